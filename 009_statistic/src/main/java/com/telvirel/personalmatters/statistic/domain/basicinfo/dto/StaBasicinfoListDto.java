/*
 * List or query row for reporter records. year is an Integer, while startYear and endYear are
 * Strings, and a3921 appears only here among the basic-info shapes.
 */
package com.telvirel.personalmatters.statistic.domain.basicinfo.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaBasicinfoListDto {

    private Integer year;

    private String startYear;

    private String endYear;

    private String a0101;

    private String a0184;

    private String securityClass;

    private String a0104;

    private Date reportDate;

    private String reportType;

    private String workUnit;

    private String a0192;

    private String a0501B;

    private String classLabel;

    private String rank;

    private String unitName;

    private String a0141;

    private String a3921;

    private String onJob;
}
