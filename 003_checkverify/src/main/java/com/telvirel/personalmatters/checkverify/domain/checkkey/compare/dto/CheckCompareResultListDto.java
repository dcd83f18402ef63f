/*
 * Holds one row of the screening-result warning table as plain strings: an id, checkNameId, a
 * Result/Content pair per check dimension, and a total pair; Lombok @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto;

import lombok.Data;

/**
 * @Describe 筛查结果-预警页面表格数据
 */
@Data
public class CheckCompareResultListDto {

    /**-------------------- 筛查结果-预警页面表格数据--------------------**/

    private String id;
    private String checkNameId;
    // 维度：护照
    private String passportResult;
    /**
     * Each Content field pairs with the Result field just above it; nothing here checks their
     * format.
     */
    private String passportContent;
    // 维度：境外停留记录
    private String abroadResult;
    private String abroadContent;
    // 维度：进出中国通行证
    private String exitCardResult;
    private String exitCardContent;
    // 维度：进出镇区证件
    private String exitResult;
    private String exitContent;
    // 维度：香港亲属移民
    private String emigrateResult;
    private String emigrateContent;
    // 维度：香港非亲属移民
    private String unemigrateResult;
    private String unemigrateContent;
    // 维度：境外房产
    private String houseResult;
    private String houseContent;
    // 维度：投资及任职
    private String investResult;
    private String investContent;
    // 维度：工商局信息
    private String businessResult;
    private String businessContent;
    // 合计：总的(警告等级，警告内容)
    private String totalResult;
    /**
     * The total pair is not derived from the dimension fields here; callers set it like any other
     * field.
     */
    private String totalContent;

}
