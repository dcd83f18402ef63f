/*
 * Carries a stock entry in which every value, quantities and market value included, is a String,
 * plus reportType and year. It has no declared superclass, so Lombok @Data's equals and hashCode
 * cover every field.
 */
package com.telvirel.personalmatters.inputreport.domain.stock.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class StockBasic {

    private String marketValue;
    private String quantity;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private String serialNum;
    private String name;
    private String stockName;
    private String stockCode;
    @TranslateAtt(typeFlag="relation")
    private String relation;
    private String remark;
    private String isSupply;
    private String supplyDate;
    private String isCopy;
    private String reportDate;
    private String relationText;
    @TranslateAtt(typeFlag="reportType")
    private String reportType;
    private String year;
}
