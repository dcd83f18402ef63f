/*
 * Carries one free-text remark entry linked to a person by basicinfoId, with its own id and
 * creation date.
 */
package com.telvirel.personalmatters.statistic.domain.foreignhonor.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaForeignHonorDto {

    private String remark;

    private Date createDate;

    private String basicinfoId;

    private String id;
}
