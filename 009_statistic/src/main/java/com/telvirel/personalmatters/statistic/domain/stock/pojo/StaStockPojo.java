/*
 * Holds the same stock fields as StaStockDto on a class extending IBasePojo. Lombok's equals,
 * hashCode and toString use only the fields declared here.
 */
package com.telvirel.personalmatters.statistic.domain.stock.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaStockPojo extends IBasePojo {

    private String id;

    private String basicinfoId;

    /**
     * An Integer that may be null, and nothing here enforces order or uniqueness.
     */
    private Integer serialNum;

    private String relation;

    private String name;

    private String stockCode;

    private String stockName;

    private Double marketValue;

    private Double quantity;

    private Date createDate;

    private String createBy;

    private String spouseId;
}
