package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import lombok.Data;

@Data
public class CheckRandomFbPassportListDto {

    private String serialNum;
    private String name;
    private String sex;
    private String personNum;
    private String born;
    private String cardType;
    private String idCard;
    private String cardNo;
    private String birthplace;
    private String issueUnit;
    private String validityDate;
    private String issueDate;
    private String nationality;
    private String passportState;
}
