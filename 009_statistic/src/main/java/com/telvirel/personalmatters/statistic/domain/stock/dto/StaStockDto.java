/*
 * Describes one stock holding for a person or spouse: serial number, relation, holder name, stock
 * code and name, and Double market value and quantity.
 */
package com.telvirel.personalmatters.statistic.domain.stock.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaStockDto {

    private String id;

    private String basicinfoId;

    private Integer serialNum;

    private String relation;

    private String name;

    private String stockCode;

    private String stockName;

    /**
     * marketValue and quantity are Double, so null is possible and is distinct from 0.0.
     */
    private Double marketValue;

    private Double quantity;

    private Date createDate;

    private String createBy;

    private String spouseId;
}
