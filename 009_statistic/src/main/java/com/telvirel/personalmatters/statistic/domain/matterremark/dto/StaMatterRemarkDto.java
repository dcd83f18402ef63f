/*
 * Attaches a remark to one matter of a person, picked by the matterFlag string. Nothing here
 * limits how many remarks share a flag.
 */
package com.telvirel.personalmatters.statistic.domain.matterremark.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaMatterRemarkDto {

    private String basicinfoId;

    private String matterFlag;

    private String remark;

    private String id;

    private Date createDate;

    private String createBy;
}
