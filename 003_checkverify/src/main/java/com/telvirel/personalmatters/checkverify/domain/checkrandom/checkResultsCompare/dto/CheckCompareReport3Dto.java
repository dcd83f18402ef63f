/*
 * Has the same twelve String fields as CheckCompareReport1Dto, with passType declared second;
 * because it is a separate type, values move between the two only by copying, and Lombok equality
 * never matches across them.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport3Dto {

    private String id;
    private String passType;
    private String cardNo;
    private String issueDate;
    private String validityDate;
    private String safekeep;
    private String custodian;
    private String remark;
    private String remarkEntry;
    private String dulyFlag;
    private String color;
    private String isSupply;
}
