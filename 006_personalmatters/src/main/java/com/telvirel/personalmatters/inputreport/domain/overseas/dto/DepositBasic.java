/*
 * A Lombok data holder of six String fields pairing deposit totals with report date, report type,
 * year and supply flag, where reportType carries a TranslateAtt flag.
 */
package com.telvirel.personalmatters.inputreport.domain.overseas.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class DepositBasic {

    /**
     * sumMoney is a String here, while the deposit records declare it as Double, so moving a value
     * between them needs a conversion.
     */
    private String sumMoney;
    private String rmb;
    private String isSupply;
    private String reportDate;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
}
