package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import lombok.Data;

@Data
public class CheckRandomFbManageListDto {

    private String serialnum;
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
    private String position;
    private String establishedDate;
    private String registerUnit;
    private String cancelDate;
    private String revokedDate;
}
