/*
 * A flat Lombok @Data row in which every field, marketValue and share included, is a String, so
 * numbers need parsing before arithmetic. relation and relationText are separate fields, and no
 * field carries an annotation.
 */
package com.telvirel.personalmatters.inputreport.domain.fund.dto;

import lombok.Data;

@Data
public class FundBasic {

    private String marketValue;
    private String share;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private String serialNum;
    private String name;
    private String fundName;
    private String fundCode;
    private String relation;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    private String reportDate;
    private String relationText;
    private String reportType;
    private String year;
}
