/*
 * Carries one insurance feedback row for display, with relation data and the hints isBold and
 * color. Premium stays a String, as in CheckFbInsurancePojo, so totals need parsing.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import lombok.Data;

/**
 * 查核反馈（重点核查）传输对象
 */
@Data
public class CheckFbInsuranceDto {

    private String id;
    private String currency;
    private String dulyFlag;
    private String insuranceCode;
    private String insuranceName;
    private Boolean isBold;
    private String liveToge;
    private String name;
    private String premium;
    private String relation;
    private String relationNum;
    private String remark;
    private String color;
}
