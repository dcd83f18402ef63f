/*
 * Pairs a record id with a turnout date, which stays null until it is set.
 */
package com.telvirel.personalmatters.statistic.domain.duly.po;

import lombok.Data;

import java.util.Date;

@Data
public class StaDulyBasicInfo {

    private String id;

    private Date turnoutDate;
}
