/*
 * Carries one unit picked for a statistic query, with accessors, equals and hashCode from Lombok.
 * Because the three-argument constructor is explicit, Lombok adds no no-argument one.
 */
package com.telvirel.personalmatters.statistic.util;

import lombok.Data;

/**
 * 统计查询选中的一个单位条件：单位代码、软件版本、通讯录标题。
 */
@Data
public class StatisticUnitCondition {

    private String unitId;

    private String version;

    private String title;

    public StatisticUnitCondition(String unitId, String version, String title) {
        this.unitId = unitId;
        this.version = version;
        this.title = title;
    }
}
