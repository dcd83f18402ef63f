/*
 * Lombok transfer form of one enterprise entry for a reporter, with the same fields as
 * StaBusinessPojo. a3604a and a3601 sit where the agency and stock shapes have relation and name,
 * and spouseId links a family member. changeDate and positionDate each have Month and Text String
 * companions beside the Date.
 */
package com.telvirel.personalmatters.statistic.domain.business.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaBusinessDto {

    private String id;

    private String changeDateMonth;

    private String changeDateText;

    private String positionDateMonth;

    private String positionDateText;

    private String basicinfoId;

    private String a3604a;

    private String a3601;

    private String businessName;

    private String creditCode;

    private Date changeDate;

    private Date positionDate;

    private Date establishDate;

    private Date createDate;

    private String operateScope;

    private String registerPlace;

    private String city;

    private String operatePlace;

    private String position;

    private String remark;

    private String createBy;

    private String registerType;

    private String businessType;

    private String shareholderState;

    private Double personalCapital;

    private String positionState;

    private String interestState;

    private String standardAffirm;

    private String spouseId;

    private Double receivedCapital;
}
