package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport8ForBXDto {

    private String premium;
    private String relationNum;
    private Boolean isBold;
    private String isSupply;
    private String color;
}
