/*
 * Holds one family-member move row linked to a summary row through crsId, as Lombok @Data
 * properties.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckResultsumRelationPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckResultSumRelationDO {

    private String id;
    private String crsId;
    private String fmlymnbrName;
    private String createBy;
    private String delFlag;
    private String relation;
    private String relationCode;
    private String fmlymnbrIdcardNo;
    private String moveCntry;
    private String moveCntryCode;
    private String moveType;
    private String moveTypeCode;
    private String moveDate;
    private String stayCntry;
    private String stayCntryCode;
    private String stayBeginDate;
    /**
     * sort is a boxed Integer, so ordering by it must place nulls explicitly; calling compareTo on
     * a null throws NullPointerException.
     */
    private Integer sort;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
}
