/*
 * Matches StaIntermarryFsDto field for field, but the two are separate types, so one cannot be
 * passed where the other is expected.
 */
package com.telvirel.personalmatters.statistic.domain.intermarry.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaIntermarryHmtDto {

    private String id;

    private String basicinfoId;

    private String a3604a;

    private String a3601;

    private String spouseName;

    private String workUnit;

    private String position;

    private Date registerDate;

    private Date createDate;

    private String interMarSt;

    private String createBy;

    private String spouseId;
}
