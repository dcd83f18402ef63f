/*
 * Carries one salary total linked to a person by basicinfoId. The Double total may be null, which
 * is distinct from zero.
 */
package com.telvirel.personalmatters.statistic.domain.salary.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaSalaryDto {

    private String id;

    private String basicinfoId;

    private Date createDate;

    private String createBy;

    private Double total;
}
