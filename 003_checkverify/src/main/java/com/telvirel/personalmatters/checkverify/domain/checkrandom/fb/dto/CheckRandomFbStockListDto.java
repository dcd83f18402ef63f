package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import lombok.Data;

@Data
public class CheckRandomFbStockListDto {

    private String serialNum;
    private String idCard;
    private String dataDate;
    private String name;
    private String type;
    private String account;
    private String code;
    private String simple;
    private String quantity;
    private String marketValue;
}
