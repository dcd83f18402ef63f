/*
 * Report row holding name, relation, address, trade time and price, and both nature and
 * natureEntry and source and sourceEntry.
 */
package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport7Dto {

    private String id;
    private String name;
    private String relation;
    private String address;
    private String tradeTime;
    private String tradePrice;
    /**
     * relationNumSort and is06 are Integers and area is a Double, so unlike the String fields they
     * sort and compare numerically, and each can be null.
     */
    private Integer relationNumSort;
    private Integer is06;
    private String natureEntry;
    private String sourceEntry;
    private String source;
    private Double area;
    private String nature;
    private String relationNum;
    private String relationNum2;
    private String isSupply;
    private String color;
}
