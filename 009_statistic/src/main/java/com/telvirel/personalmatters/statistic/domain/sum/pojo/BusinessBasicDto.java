/*
 * Holds one row of business or shareholding data per person and unit. Lombok @Data generates every
 * accessor except getUnitType, which is written here, so Lombok skips generating it.
 */
package com.telvirel.personalmatters.statistic.domain.sum.pojo;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class BusinessBasicDto {
    private String id;

    private String unitType;

    private String jobLevel;

    private String relation;

    private String shareholderState;

    private String positionState;

    private String type;

    private BigDecimal personalCapital;

    private String name;

    private String workUnit;

    private int number;

    private String idCard;

    private String classLabel;

    private String rank;

    private String unitId;

    private String version;

    /*
    单位类型去除首尾空格后返回
     */
    public String getUnitType() {
        // Trimming happens only on read: after setUnitType(" A1 "), the field keeps the spaces
        // while getUnitType() returns "A1". A null field stays null instead of throwing.
        return this.unitType == null ? null : this.unitType.trim();
    }
}
