/*
 * List-item form of an exchange-rate record; year and rate stay Strings, with deposit and invest
 * currencies alongside.
 */
package com.telvirel.personalmatters.management.domain.code.rate.dto;


import lombok.Data;

/**
 * 汇率码表列表项
 */
@Data
public class CRateListDto {

    private String id;

    private String code;

    private String name;

    private String year;

    private String rate;

    private String depositCurrency;

    private String investCurrency;

}
