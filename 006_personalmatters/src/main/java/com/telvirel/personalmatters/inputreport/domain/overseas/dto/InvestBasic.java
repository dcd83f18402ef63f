/*
 * A Lombok data holder of six String fields pairing an investment total with report type, year,
 * report date, investment type and investTypeEntry.
 */
package com.telvirel.personalmatters.inputreport.domain.overseas.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

/**
 * sumMoney is a String here, unlike the Double sumMoney of the investment records.
 */
@Data
public class InvestBasic {

    private String sumMoney;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
    private String reportDate;
    @TranslateAtt(typeFlag = "investType")
    private String investType;
    private String investTypeEntry;
}
