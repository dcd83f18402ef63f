/*
 * Carries one key-check comparison result for a checked name, linked by checkNameId. Each of nine
 * check areas (passport, abroad, exit card, exit, emigrate, unemigrate, house, invest, business)
 * has four String fields: a result, content, remark and compare result. Overall totals sit beside
 * them. Every field is a String, and Lombok @Data generates the accessors, equals, hashCode and
 * toString. Copying by property name to CheckCompareResulkeyPojo depends on identical names, so
 * renaming a field here silently stops it from being copied.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto;

import lombok.Data;

/**
 * 核查比对结果（重点核查）传输对象
 * 与 CheckCompareResulkeyPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckCompareResulkeyListDto {

    private String id;
    private String checkNameId;
    private String passportResult;
    private String passportContent;
    private String abroadResult;
    private String abroadContent;
    private String exitCardResult;
    private String exitCardContent;
    private String exitResult;
    private String exitContent;
    private String emigrateResult;
    private String emigrateContent;
    private String unemigrateResult;
    private String unemigrateContent;
    private String houseResult;
    private String houseContent;
    private String investResult;
    private String investContent;
    /**
     * The only extra invest field; the other areas have no counterpart to it.
     */
    private String investContentForTJ;
    private String businessResult;
    private String businessContent;
    private String totalResult;
    private String totalContent;
    private String recordContent;
    private String passportRemark;
    private String abroadRemark;
    private String exitCardRemark;
    private String exitRemark;
    private String emigrateRemark;
    private String unemigrateRemark;
    private String houseRemark;
    private String investRemark;
    private String businessRemark;
    private String passportCompareResult;
    private String abroadCompareResult;
    private String exitCardCompareResult;
    private String exitCompareResult;
    private String emigrateCompareResult;
    private String unemigrateCompareResult;
    private String houseCompareResult;
    private String investCompareResult;
    private String businessCompareResult;
    private String autoTotalResult;
}
