/*
 * Holds per-unit upload totals as Lombok @Data properties.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckResulsumUploadPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckResultSumUploadDO {

    private String id;
    private String cyear;
    /**
     * The Total fields are Strings, so adding them needs parsing, and the caller must handle a
     * null or non-numeric value.
     */
    private String sbgjnlcTotal2023;
    private String sbgtzqyTotal2023;
    private String securityClass;
    private String unitId;
    private String unitName;
    private String uploadUnitId;
    private String wbgjnlcTotal2023;
    private String wbgtzbdxTotal2023;
    private String wbgtzgthTotal2023;
    private String wbgtzqyTotal2023;
}
