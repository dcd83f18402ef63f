/*
 * Describes one overseas investment for a person or spouse: type, situation, country, city, remark
 * and an rmb amount stored as a nullable Double.
 */
package com.telvirel.personalmatters.statistic.domain.overseas.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaOverseasInvestDto {

    private String id;

    private String basicinfoId;

    private String relation;

    private String name;

    private String investType;

    private String investSituation;

    private String country;

    private String city;

    private String remark;

    private Date createDate;

    private Double rmb;

    private String createBy;

    private String spouseId;

    /**
     * Kept beside investType as a separate string, and nothing here derives one from the other.
     */
    private String investTypeEntry;
}
