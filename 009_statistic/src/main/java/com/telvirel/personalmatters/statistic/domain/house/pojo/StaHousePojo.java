/*
 * Holds the house fields of StaHouseDto plus tradePrice, on a class extending IBasePojo. Lombok's
 * equals and hashCode ignore inherited fields.
 */
package com.telvirel.personalmatters.statistic.domain.house.pojo;

import com.telvirel.personalmatters.inputreport.domain.IBasePojo;
import lombok.Data;

import java.util.Date;

@Data
public class StaHousePojo extends IBasePojo {

    private String id;

    private String basicinfoId;

    private String spouseId;

    private String ownerInput;

    private String name;

    private String address;

    private Date tradeTime;

    /**
     * StaHouseDto has no field for this value, and as a Double it may be null.
     */
    private Double tradePrice;

    private Date createDate;

    private String saleId;

    private String nature;

    private String source;

    private String createBy;

    private String area;

    private String relation;
}
