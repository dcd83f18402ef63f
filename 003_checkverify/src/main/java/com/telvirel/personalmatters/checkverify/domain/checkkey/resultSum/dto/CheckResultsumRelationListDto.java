/*
 * Carries one family-member move or residence row of a summary to the view. Alongside moveCntry
 * and stayCntry it keeps separate moveCntryCode and stayCntryCode fields, plus createBy and
 * delFlag.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.dto;

import lombok.Data;

/**
 * 核查结果汇总的关系人（家庭成员）列表对象，与 CheckResultsumRelationPojo 对应同一张表。
 */
@Data
public class CheckResultsumRelationListDto {

    private String id;
    /**
     * crsId names the summary row this family member belongs to.
     */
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
     * Boxed Integer, null when not given.
     */
    private Integer sort;
}
