package com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto;

import lombok.Data;

@Data
public class CheckRandomFbHouseListDto {

    private String serialNum;
    private String name;
    private String idCard;
    private String province;
    private String city;
    private String county;
    private String houseNo;
    private String address;
    private String area;
    private String tradePrice;
    private String nature;
    private String zrNature;
    private String registerOrg;
    private String registerType;
    private String tradeTime;
    private String owner;
    private String remark;
}
