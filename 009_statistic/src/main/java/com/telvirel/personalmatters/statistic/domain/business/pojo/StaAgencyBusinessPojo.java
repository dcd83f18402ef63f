/*
 * Entity form of the agency enterprise entry, extending IBasePojo, with exactly the same members
 * as StaAgencyBusinessDto, so a column added to one belongs in the other too. Capital amounts are
 * Doubles, and changeDate and entryDate each have Month and Text String companions kept apart from
 * the Date.
 */
package com.telvirel.personalmatters.statistic.domain.business.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaAgencyBusinessPojo extends IBasePojo {

    private String id;

    private String changeDateMonth;

    private String changeDateText;

    private String entryDateMonth;

    private String entryDateText;

    private String basicinfoId;

    private String relation;

    private String name;

    private String businessName;

    private String creditCode;

    private String operateScope;

    private Date changeDate;

    private Date entryDate;

    private Date establishDate;

    private Date createDate;

    private String region;

    private String city;

    private String operatePlace;

    private String position;

    private String detail;

    private String createBy;

    private String agencyType;

    private String shareholderState;

    private Double personalCapital;

    private String positionState;

    private String interestState;

    private String standardAffirm;

    private String spouseId;

    private Double receivedCapital;
}
