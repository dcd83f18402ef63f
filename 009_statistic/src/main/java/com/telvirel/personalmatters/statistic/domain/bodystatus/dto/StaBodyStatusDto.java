/*
 * Lombok holder of one illness entry for a reporter. It has illnessDateMonth and illnessDateText
 * as Strings, along with illnessName, actuality, illnessStatus and the creation audit fields.
 */
package com.telvirel.personalmatters.statistic.domain.bodystatus.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaBodyStatusDto {

    private String id;

    private String illnessDateMonth;

    private String illnessDateText;

    private String basicinfoId;

    private String illnessName;

    private String actuality;

    private Date createDate;

    private String illnessStatus;

    private String createBy;
}
