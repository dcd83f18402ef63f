/*
 * Describes one insurance policy for a person or spouse: insurer, policy name and code, serial
 * number and a Double premium that may be null.
 */
package com.telvirel.personalmatters.statistic.domain.insurance.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaInsuranceDto {

    private String id;

    private String basicinfoId;

    private Integer serialNum;

    private String relation;

    private String name;

    private String insuranceName;

    private Double premium;

    private String insuranceCode;

    private String insuranceCo;

    private Date createDate;

    private String createBy;

    private String spouseId;
}
