package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import lombok.Data;

@Data
public class CheckRandomFbInsuranceListDto {

    private String serialNum;
    private String name;
    private String sex;
    private String idCard;
    private String dataDate;
    private String insuranceName;
    private String insuranceCode;
    private String insuranceCo;
    private String premium;
    private String currency;
    private String remark;
}
