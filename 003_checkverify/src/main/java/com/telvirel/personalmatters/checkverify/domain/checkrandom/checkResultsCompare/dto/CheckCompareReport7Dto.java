package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport7Dto {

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
