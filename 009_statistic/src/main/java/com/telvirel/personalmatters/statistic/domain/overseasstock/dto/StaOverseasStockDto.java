/*
 * Describes one overseas stock product for a person or spouse, with the same fields as
 * StaOverseasFundDto. quantity and rmb are nullable Doubles.
 */
package com.telvirel.personalmatters.statistic.domain.overseasstock.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaOverseasStockDto {

    private String id;

    private String basicinfoId;

    private Double rmb;

    private String relation;

    private String name;

    private String productCode;

    private String productName;

    private String country;

    private Double quantity;

    private Date createDate;

    private String spouseId;

    private String createBy;
}
