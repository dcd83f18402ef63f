/*
 * Carries one fund holding row with every value held as a String, including serialNum, marketValue
 * and share, so numbers pass through as text without any numeric parsing.
 */
package com.telvirel.personalmatters.inputreport.domain.fund.dto;

import lombok.Data;

@Data
public class FundList {

    private String id;
    private String basicinfoId;
    private String spouseId;
    private String serialNum;
    private String name;
    private String fundName;
    private String fundCode;
    private String marketValue;
    private String share;
    private String relation;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    private String reportDate;
    private String relationText;
}
