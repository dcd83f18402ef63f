/*
 * Carries one passport row: card number and type, issue and validity dates as strings, and a
 * display color.
 */
package com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto;

import lombok.Data;

/**
 * 查核反馈（重点核查）传输对象
 */
@Data
public class CheckFbPassportDto {

    private String id;
    private String cardNo;
    private String cardType;
    private String issueDate;
    private String validityDate;
    private String color;
}
