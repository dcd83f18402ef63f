/*
 * Row of the exchange-rate code table, holding year, rate and the deposit and invest currencies as
 * Strings.
 */
package com.telvirel.personalmatters.management.domain.code.rate.pojo;


import lombok.Data;

/**
 * 汇率码表（t_c_rate）
 */
@Data
public class CRatePojo {

    private String id;

    private String code;

    private String name;

    private String year;

    private String rate;

    private String depositCurrency;

    private String investCurrency;

}
