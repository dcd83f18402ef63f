/*
 * Carries one emigration entry, linked to a person through basicinfoId and, when filled, to a
 * spouse through spouseId.
 */
package com.telvirel.personalmatters.statistic.domain.emigrate.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaEmigrateDto {

    private String id;

    /**
     * The emigration date is held three ways: emigDateMonth and emigDateText as strings and
     * emigDate as a Date. Nothing here keeps them in agreement.
     */
    private String emigDateMonth;

    private String emigDateText;

    private String basicinfoId;

    private String a3604a;

    private String a3601;

    private String city;

    private String cardNo;

    private String remark;

    private String remarkEntry;

    private Date emigDate;

    private Date createDate;

    private String createBy;

    private String spouseId;

    private String intermarryFlag;

    private String intermarryType;
}
