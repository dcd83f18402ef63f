/*
 * Holds capital and premium figures as Strings (premium, registerCapital, personalCapital,
 * receivedCapital, proportion) together with bizType, year, reportDate and a reportType that
 * carries a translation annotation.
 */
package com.telvirel.personalmatters.inputreport.domain.insurance.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class InsuranceBasic {

    private String premium;
    private String registerCapital;
    private String personalCapital;
    private String proportion;
    private String bizType;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
    private String reportDate;
    private String receivedCapital;
}
