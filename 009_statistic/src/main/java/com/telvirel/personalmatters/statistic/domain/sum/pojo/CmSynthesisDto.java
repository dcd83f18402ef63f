/*
 * A plain data holder with Lombok-generated accessors. It carries a name, count and column, the
 * identity strings, and BigDecimal amounts for stock, fund, insurance and investment.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class CmSynthesisDto {

    private String name;

    private Integer count;

    private String column;

    private String workUnit;

    private BigDecimal stock;

    private BigDecimal fund;

    private BigDecimal insurance;

    private BigDecimal investment;

    private String idcard;

    private String id;
}
