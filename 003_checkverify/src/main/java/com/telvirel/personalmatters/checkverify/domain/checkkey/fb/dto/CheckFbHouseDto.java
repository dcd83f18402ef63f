/*
 * Carries one house feedback row for display: the location parts, area, trade price and time,
 * relation data, and the display hints isBold and color. Here area and tradePrice are Strings,
 * whereas CheckFbHouseAreaEctDto holds area as a BigDecimal. Any numeric use of these two
 * therefore needs parsing first.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import lombok.Data;

/**
 * 查核反馈（重点核查）传输对象
 */
@Data
public class CheckFbHouseDto {

    private String id;
    private String address;
    private String area;
    private String city;
    private String county;
    private String dulyFlag;
    private String houseSituation;
    private Integer is06;
    private Boolean isBold;
    private String isSame1;
    private String liveToge;
    private String name;
    private String nature;
    private String number;
    private String owner;
    private String province;
    private String relation;
    private String relationNum;
    private String relationNum2;
    private Integer relationNumSort;
    private String remark;
    private String reportDate;
    private String tradePrice;
    private String tradeTime;
    private String zrNature;
    private String color;
}
