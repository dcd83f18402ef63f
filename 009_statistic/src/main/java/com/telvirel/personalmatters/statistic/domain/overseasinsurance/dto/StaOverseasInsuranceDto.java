/*
 * Describes one overseas insurance product for a person or spouse: product name, code and company,
 * country, and an rmb value stored as a nullable Double.
 */
package com.telvirel.personalmatters.statistic.domain.overseasinsurance.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaOverseasInsuranceDto {

    private String id;

    private String basicinfoId;

    private Double rmb;

    private String relation;

    private String name;

    private String productName;

    private String productCode;

    private String country;

    private String productCompany;

    private Date createDate;

    private String spouseId;

    private String createBy;
}
