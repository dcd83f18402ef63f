/*
 * Report row of Strings: relation, name, region, remark and remarkEntry, plus the dulyFlag, color
 * and isSupply display fields.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport5Dto {

    private String relation;
    private String name;
    private String region;
    private String remarkEntry;
    private String remark;
    private String dulyFlag;
    private String color;
    private String isSupply;
}
