/*
 * A flat Lombok @Data view of a foreign honor entry with no audit fields. givenDate is a String
 * here, unlike the Date in IForeignHonorDto, and reportType and year sit beside the entry's own
 * fields.
 */
package com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto;

import com.telvirel.personalmatters.common.translate.TranslateAtt;
import lombok.Data;

@Data
public class ForeignHonorBasic {

    private String id;
    private String basicinfoId;
    private String honorName;
    @TranslateAtt(typeFlag = "foreignReward")
    private String honorType;
    private String givenDate;
    private String givenReason;
    private String organName;
    private String givenDateMonth;
    private String givenDateText;
    private String isRevise;
    private String isCopy;
    private String region;
    private String isSupply;
    private String supplyDate;
    private String honorTypeEntry;
    private String reportDate;
    @TranslateAtt(typeFlag = "reportType")
    private String reportType;
    private String year;
}
