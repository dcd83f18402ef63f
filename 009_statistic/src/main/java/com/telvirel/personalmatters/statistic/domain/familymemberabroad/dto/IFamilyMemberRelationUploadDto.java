/*
 * Describes one family member linked to a staff record by stfId, with relation, identity and move
 * details. Each coded item comes as a code field paired with a text field.
 */
package com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto;

import lombok.Data;

import java.util.Date;

@Data
public class IFamilyMemberRelationUploadDto {

    private String id;

    private Date createDate;

    private String createBy;

    private String stfId;

    private String relationCode;

    private String relation;

    private String fmlymnbrName;

    private String fmlymnbrIdcardNo;

    private String moveCntryCode;

    private String moveCntry;

    private String moveTypeCode;

    private String moveType;

    private String moveCityWorkUnit;

    /**
     * moveDate is a String, while createDate and updateDate are Dates, so the two kinds of date
     * are handled differently.
     */
    private String moveDate;

    private Date updateDate;
}
