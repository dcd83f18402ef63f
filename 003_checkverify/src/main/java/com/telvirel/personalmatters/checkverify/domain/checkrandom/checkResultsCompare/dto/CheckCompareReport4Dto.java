/*
 * Has the same ten String fields as CheckCompareReport2Dto in the same order, but is a distinct
 * type, so a value of one is not accepted where the other is expected.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport4Dto {

    private String id;
    private String cardNo;
    private String toArea;
    private String startDate;
    private String endDate;
    private String cause;
    private String approveOrg;
    private String dulyFlag;
    private String color;
    private String isSupply;
}
