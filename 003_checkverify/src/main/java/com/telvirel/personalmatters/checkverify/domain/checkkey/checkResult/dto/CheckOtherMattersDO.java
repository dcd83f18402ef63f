/*
 * Holds one other-matters row of a check subject as Lombok @Data properties.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import java.util.Date;
import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckOtherMattersPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckOtherMattersDO {

    private String id;
    private String basicinfoId;
    private String otherMatters;
    private String reportDate;
    private String reportType;
    private String year;
    /**
     * dulyDataJson and oldDataYearJson are plain Strings, so callers parse any structure in them.
     * The class does not tie oldDataYearJson to oldDataYear1 through oldDataYear3.
     */
    private String dulyDataJson;
    private String oldDataYear1;
    private String oldDataYear2;
    private String oldDataYear3;
    private String oldDataYearJson;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
    private String createBy;
    private Date createDate;
    private String updateBy;
    private Date updateDate;
    private String dataType;
}
