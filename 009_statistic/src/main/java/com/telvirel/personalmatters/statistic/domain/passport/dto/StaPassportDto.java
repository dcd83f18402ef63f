/*
 * Holds a startDate and a toArea string for one of a person's entries, plus creation data.
 */
package com.telvirel.personalmatters.statistic.domain.passport.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaPassportDto {

    private String id;

    private String basicinfoId;

    private Date startDate;

    private String toArea;

    private Date createDate;

    private String createBy;
}
