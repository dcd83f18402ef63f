/*
 * Carries one free-text stock remark linked to a person by basicinfoId, with its creation data.
 */
package com.telvirel.personalmatters.statistic.domain.stock.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaStockRemarkDto {

    private String basicinfoId;

    private String id;

    private String createBy;

    private Date createDate;

    private String remark;
}
