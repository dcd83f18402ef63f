package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import lombok.Data;

@Data
public class CheckRandomFbLegalPersonListDto {

    private String serialNum;
    private String request;
    private String result;
    private String name;
    private String businessName;
    private String registerCode;
    private String creditCode;
    private String businessType;
    private String registerCapital;
    private String currency;
    private String registerType;
    private String establishedDate;
    private String cancelDate;
    private String revokedDate;
    private String registerUnit;
    private String approvalDate;
}
