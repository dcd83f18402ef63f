/*
 * Describes one marriage change for a person: the change date in Date, text and month forms, plus
 * chgMarriage, presentState and changeSituation strings.
 */
package com.telvirel.personalmatters.statistic.domain.marriage.dto;

import lombok.Data;

import java.util.Date;

@Data
public class StaMarriageDto {

    private String id;

    private String changeDateText;

    /**
     * The Date form sits beside the text and month strings, and nothing here keeps the three in
     * agreement.
     */
    private Date changeDate;

    private String changeDateMonth;

    private String basicinfoId;

    private String chgMarriage;

    private Date createDate;

    private String presentState;

    private String changeSituation;
}
