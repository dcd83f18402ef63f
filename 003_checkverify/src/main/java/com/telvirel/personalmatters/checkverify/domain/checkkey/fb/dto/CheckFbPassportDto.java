package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import lombok.Data;

@Data
public class CheckFbPassportDto {

    private String id;
    private String cardNo;
    private String cardType;
    private String content;
    private String issueDate;
    private String validityDate;
    private String color;
}
