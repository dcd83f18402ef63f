/*
 * Fund variant of the same row shape: fundName, fundCode, marketValue and share are Strings, and
 * isBold is again a nullable Boolean.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport8ForJJDto {

    private String id;
    private String name;
    private String relation;
    private String fundName;
    private String fundCode;
    private String marketValue;
    private String share;
    private String relationNum;
    private Boolean isBold;
    private String isSupply;
    private String color;
}
