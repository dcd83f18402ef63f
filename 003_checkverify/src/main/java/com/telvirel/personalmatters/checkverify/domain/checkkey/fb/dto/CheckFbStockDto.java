/*
 * Carries one stock feedback row for display: code, simple, quantity and market value as strings,
 * relation data, and the hints isBold and color. Numbers need parsing before sums.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import lombok.Data;

/**
 * 查核反馈（重点核查）传输对象
 */
@Data
public class CheckFbStockDto {

    private String id;
    private String code;
    private String dulyFlag;
    private Boolean isBold;
    private String liveToge;
    private String marketValue;
    private String name;
    private String quantity;
    private String relation;
    private String relationNum;
    private String simple;
    private String color;
    private String remark;
}
