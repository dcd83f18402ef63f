/*
 * Carries a house's id, source, nature, sale id and count alongside the inherited basic info
 * fields.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

import lombok.Data;

@Data
public class StatHouseWithBasicInfo extends BasicShortInfo {
    private String houseId;
    private String source;
    private String nature;
    private String saleId;
    private int houseTotal;
}
