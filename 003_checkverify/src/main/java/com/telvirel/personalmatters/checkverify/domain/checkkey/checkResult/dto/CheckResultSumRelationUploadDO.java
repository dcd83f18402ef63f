/*
 * Holds the upload form of a family-member move row, linked through crsId. Compared with
 * CheckResultSumRelationDO it drops createBy, delFlag, moveCntryCode and stayCntryCode. It adds
 * unitId, cbatchid, moveTypeEntry and stayCntryEntry.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto;

import lombok.Data;

/**
 * 核查结果数据包（重点核查）DO，随核查结果数据包导入导出
 * 与 CheckResulsumRelationUploadPojo 对应同一张表（字段同名，可互相复制）。
 */
@Data
public class CheckResultSumRelationUploadDO {

    private String id;
    private String crsId;
    private String relation;
    private String relationCode;
    private String fmlymnbrName;
    private String fmlymnbrIdcardNo;
    private String moveCntry;
    private String moveType;
    private String moveTypeCode;
    private String moveDate;
    private String stayCntry;
    private String stayBeginDate;
    private String unitId;
    private Integer sort;
    private String cbatchid;
    private String moveTypeEntry;
    private String stayCntryEntry;
    private String oldCodeText;
    private String isOld;
    private String oldDataBatch;
}
