/*
 * Holds salary figures as text together with the report date, a translatable reportType and a
 * year. Each salary record is tied to its report context, and no amounts are computed.
 */
package com.telvirel.personalmatters.inputreport.domain.salary.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class SalaryBasic {

    private String id;
    private String basicinfoId;
    private String other;
    private String salary;
    private String bonus;
    private String total;
    private String isSupply;
    private String reportDate;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
}
