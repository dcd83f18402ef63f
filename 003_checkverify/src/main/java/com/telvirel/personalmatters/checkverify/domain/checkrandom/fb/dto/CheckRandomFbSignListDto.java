package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import lombok.Data;

@Data
public class CheckRandomFbSignListDto {

    private String serialNum;
    private String name;
    private String sex;
    private String idCard;
    private String engName;
    private String engSex;
    private String born;
    private String cardNo;
    private String nationality;
    private String handleDate;
    private String issueDate;
    private String visaType;
    private String validity;
    private String stay;
    private String times;
    private String visaPaperNo;
    private String issuedOrgan;
    private String remark;
}
