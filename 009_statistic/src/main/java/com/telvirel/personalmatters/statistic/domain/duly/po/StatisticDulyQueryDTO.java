/*
 * Bundles statistics query filters, and every one, including the includeSub flag and both year
 * fields, is a String.
 */
package com.telvirel.personalmatters.statistic.domain.duly.po;

import lombok.Data;

@Data
public class StatisticDulyQueryDTO {

    private String unitId;

    private String unitYear;

    private String includeSub;

    private String versions;

    private String year;

    private String name;

    private String idCard;

    private String title;
}
