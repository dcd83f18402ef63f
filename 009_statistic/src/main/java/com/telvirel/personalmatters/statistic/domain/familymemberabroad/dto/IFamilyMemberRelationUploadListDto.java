/*
 * Holds the same family-member fields as IFamilyMemberRelationUploadDto plus promiseGiveUp and
 * unGiveUp. IFamilyMemberUploadPojo keeps a list of these in relationPojoList.
 */
package com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto;

import lombok.Data;

import java.util.Date;

@Data
public class IFamilyMemberRelationUploadListDto {

    private String id;

    private Date createDate;

    private String createBy;

    private String stfId;

    private String relation;

    private String fmlymnbrName;

    private String fmlymnbrIdcardNo;

    private String moveCityWorkUnit;

    private String moveDate;

    private Date updateDate;

    private String relationCode;

    private String moveCntryCode;

    private String moveCntry;

    private String moveTypeCode;

    private String moveType;

    /**
     * promiseGiveUp and unGiveUp are independent String values, and nothing here checks one
     * against the other.
     */
    private String promiseGiveUp;

    private String unGiveUp;
}
