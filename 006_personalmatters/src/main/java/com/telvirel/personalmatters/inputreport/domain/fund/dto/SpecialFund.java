/*
 * Flattens a fund holding together with the reporter's and the report's details into one
 * all-String record, such as unitType, workUnit, reportType, year, rank and pdfFile, next to
 * fundCode, share and marketValue.
 */
package com.telvirel.personalmatters.inputreport.domain.fund.dto;

import lombok.Data;

@Data
public class SpecialFund {

    private String share;
    private String marketValue;
    private String unitType;
    private String spName;
    private String relation;
    private String fundCode;
    private String fundName;
    private String reportType;
    private String year;
    private String reportDate;
    private String id;
    private String basicinfoId;
    private String spouseId;
    private String serialNum;
    private String name;
    private String isSupply;
    private String supplyDate;
    private String isRevise;
    private String isCopy;
    private String relationText;
    private String a0501b;
    private String a0184;
    private String a0192;
    private String workUnit;
    private String a0141;
    private String a0101;
    private String onJob;
    /**
     * Lombok derives getAttirtubeValue and setAttirtubeValue from this exact spelling, so renaming
     * the field also renames the accessors that callers use.
     */
    private String attirtubeValue;
    private String rank;
    private String a3921;
    private String classLabel;
    private String pdfFile;
    private String securityClass;
    private String internalRank;
}
