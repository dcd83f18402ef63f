/*
 * Carries one income total linked to a person by basicinfoId. The Double total may be null, which
 * is distinct from zero.
 */
package com.telvirel.personalmatters.statistic.domain.income.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaIncomeDto {

    private String id;

    private String basicinfoId;

    private Date createDate;

    private Double total;

    private String createBy;
}
