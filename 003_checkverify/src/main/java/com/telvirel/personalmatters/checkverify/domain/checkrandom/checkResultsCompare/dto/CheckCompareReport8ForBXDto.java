/*
 * Report row for one insurance item of a named relation, with insuranceName, insuranceCode,
 * insuranceCo and premium held as Strings.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport8ForBXDto {

    private String id;
    private String name;
    private String relation;
    private String insuranceName;
    private String insuranceCode;
    private String insuranceCo;
    private String premium;
    private String relationNum;
    /**
     * This is a Boolean wrapper, so it can be null, and Lombok names its getter getIsBold.
     */
    private Boolean isBold;
    private String isSupply;
    private String color;
}
