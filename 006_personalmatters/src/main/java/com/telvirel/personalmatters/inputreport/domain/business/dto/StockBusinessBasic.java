/*
 * Carries a stock holding summary with report metadata as a Lombok bean; with no superclass,
 * equals and hashCode cover every field. It shares much with IStockBusinessPojo but holds
 * receivedCapital and personalCapital as Strings, so copying from that class's Doubles needs a
 * conversion.
 */
package com.telvirel.personalmatters.inputreport.domain.business.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class StockBusinessBasic {

    private String detail;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private String managerState;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String shareholderState;
    private String receivedCapital;
    private String stockState;
    @TranslateAtt(typeFlag = "normStatus")
    private String stockStandardAffirm;
    @TranslateAtt(typeFlag = "normStatus")
    private String managerStandardAffirm;
    private String stockName;
    private String managerName;
    private String name;
    private String paidDateMonth;
    private String paidDateText;
    private String positionDateMonth;
    private String positionDateText;
    @TranslateAtt(typeFlag = "relation")
    private String relation;
    private String personalCapital;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    @TranslateAtt(typeFlag = "deformConfirm")
    private String interestState;
    /**
     * There are eleven BigDecimal totals: businessTotal plus five overseas / liveOverseas pairs.
     * Each stays null until set, so any sum must check every value for null first.
     */
    private BigDecimal businessTotal;
    private BigDecimal overseasStockTotal;
    private BigDecimal liveOverseasStockTotal;
    private BigDecimal overseasFundTotal;
    private BigDecimal liveOverseasFundTotal;
    private BigDecimal overseasInsuranceTotal;
    private BigDecimal liveOverseasInsuranceTotal;
    private BigDecimal overseasDepositTotal;
    private BigDecimal liveOverseasDepositTotal;
    private BigDecimal overseasHousePrice;
    private BigDecimal liveOverseasHousePrice;
    /**
     * reportDate is a String, so sorting on it is lexical, where '9' sorts after '10'.
     */
    private String reportDate;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
}
