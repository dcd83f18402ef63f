/*
 * Describes a unit for statistics, holding the ids of its lower units together with the year,
 * version and title to report under.
 */
package com.telvirel.personalmatters.normative.domain.importunit.dto;

import java.util.List;

import lombok.Data;

/**
 * 统计用单位信息（含其下级单位ID列表）
 */
@Data
public class NormUnitInfoDto {

    private String unitId;

    /** 临时单位名称 */
    private String tempUnitName;

    /** 下级单位ID列表 */
    private List<String> unitIds;

    /** 年度 */
    private Integer year;

    /** 版本 */
    private String version;

    /** 标题 */
    private String title;

    /** 是否为第一项（Lombok 生成 isFirst/setFirst） */
    private boolean first;
}
