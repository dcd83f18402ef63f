/*
 * Holds emigSta and emigStaEntry, an end date kept both as endDate and as endDateText, and
 * dulyFlag, color and isSupply, all as Strings.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport6Dto {

    private String emigStaEntry;
    private String emigSta;
    private String dulyFlag;
    private String color;
    private String isSupply;
    private String endDate;
    private String endDateText;
}
