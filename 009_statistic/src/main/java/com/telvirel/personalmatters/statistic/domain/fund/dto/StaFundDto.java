/*
 * Describes one fund holding for a person or spouse: serial number, relation, holder name, fund
 * code and name, market value and share.
 */
package com.telvirel.personalmatters.statistic.domain.fund.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaFundDto {

    private String id;

    private String basicinfoId;

    private Integer serialNum;

    private String relation;

    private String name;

    private String fundCode;

    private String fundName;

    /**
     * marketValue and share are Double, so null is possible and is distinct from 0.0.
     */
    private Double marketValue;

    private Double share;

    private Date createDate;

    private String createBy;

    private String spouseId;
}
