/*
 * Flat row for one business entry plus its report fields, mostly as String: receivedCapital and
 * personalCapital are text, while businessTotal alone is a BigDecimal. Several fields carry
 * TranslateAtt, with shareholderState, interestState and positionState sharing the deformConfirm
 * flag, and Lombok @Data generates accessors, toString and all-field equality.
 */
package com.telvirel.personalmatters.inputreport.domain.business.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class AgencyBusinessBasic {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;
    private String receivedCapital;
    @TranslateAtt(typeFlag = "normStatus")
    private String standardAffirm;
    private String name;
    private String businessName;
    private String changeDateMonth;
    private String changeDateText;
    private String entryDateMonth;
    private String entryDateText;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    private String establishDate;
    private String operateScope;
    private String operatePlace;
    private String region;
    private String city;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;
    /**
     * BigDecimal equals compares scale as well as value, so a total of 1.0 and one of 1.00 make
     * two otherwise identical rows unequal under the Lombok-generated equals.
     */
    private BigDecimal businessTotal;
    @TranslateAtt(typeFlag = "agencyType")
    private String agencyType;
    private String personalCapital;
    private String creditCode;
    @TranslateAtt(typeFlag = "operationType")
    private String operationType;
    private String practiceName;
    private String practiceCode;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String positionState;
    private String position;
    private String reportDate;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
}
