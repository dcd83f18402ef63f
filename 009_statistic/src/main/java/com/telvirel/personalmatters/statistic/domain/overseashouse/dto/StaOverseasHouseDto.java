/*
 * Describes one overseas property for a person or spouse: owner, address, country, trade time and
 * an rmb value stored as a nullable Double.
 */
package com.telvirel.personalmatters.statistic.domain.overseashouse.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaOverseasHouseDto {

    private String id;

    private String basicinfoId;

    private String spouseId;

    private String ownerInput;

    private String name;

    private Double rmb;

    private String address;

    private String country;

    private Date tradeTime;

    private Date createDate;

    private String relation;

    private String createBy;
}
