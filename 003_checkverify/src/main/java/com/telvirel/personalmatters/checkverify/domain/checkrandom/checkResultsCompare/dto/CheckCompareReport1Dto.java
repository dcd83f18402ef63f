package com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto;

import lombok.Data;

@Data
public class CheckCompareReport1Dto {

    private String remark;
    private String remarkEntry;
    private String dulyFlag;
    private String color;
    private String isSupply;
    private String passType;
}
