package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport4Dto {

    private String dulyFlag;
    private String color;
    private String isSupply;
}
