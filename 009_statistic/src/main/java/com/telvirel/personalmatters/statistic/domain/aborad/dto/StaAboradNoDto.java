/*
 * Lombok holder of a card entry for a reporter: cardNo and safekeep under basicinfoId, plus the
 * creation audit fields.
 */
package com.telvirel.personalmatters.statistic.domain.aborad.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaAboradNoDto {

    private String id;

    private String basicinfoId;

    private String cardNo;

    private String safekeep;

    private Date createDate;

    private String createBy;
}
