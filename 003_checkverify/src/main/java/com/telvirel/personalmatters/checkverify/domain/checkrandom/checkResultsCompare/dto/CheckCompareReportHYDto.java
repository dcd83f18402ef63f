/*
 * Report row pairing a person's name and idCard with a spouse's, plus presentState,
 * changeSituation and detail; changeDate and supplyDate are Dates but updateDate is a String.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import java.util.Date;
import lombok.Data;

@Data
public class CheckCompareReportHYDto {

    private String spouseIdCard;
    private String spouseName;
    private String presentState;
    private String changeSituation;
    private String isSupply;
    private String color;
    private String dulyFlag;
    private String detail;
    private Date changeDate;
    private String idCard;
    private String name;
    private String updateDate;
    private Date supplyDate;
}
