/*
 * Carries one family-member move or residence row of an uploaded summary. Compared with
 * CheckResultsumRelationListDto it adds unitId, cbatchid and the two Entry fields, and it has no
 * country code fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

/**
 * 上报的核查结果汇总的关系人（家庭成员）列表对象，与 CheckResulsumRelationUploadPojo 对应同一张表。
 */
@Data
public class CheckResulsumRelationUploadListDto {

    private String id;
    private String fmlymnbrIdcardNo;
    private String fmlymnbrName;
    private String moveDate;
    private String stayBeginDate;
    private String crsId;
    private String relation;
    private String relationCode;
    private String moveCntry;
    private String moveType;
    private String moveTypeCode;
    private String stayCntry;
    private String unitId;
    /**
     * sort is a boxed Integer, so it is null when not given.
     */
    private Integer sort;
    private String cbatchid;
    private String moveTypeEntry;
    private String stayCntryEntry;
}
