/*
 * Maps three asset categories to a display name and a unit label; the count-aware getUnit
 * overloads put "总" before the unit when more than one item is meant.
 */
package com.telvirel.personalmatters.checkverify.util;

public enum CheckCompareEightEnum {
    BX("投资型保险", "金额"),
    JJ("基金", "净值"),
    GP("股票", "市值");
    private String name;
    private String unit;

    CheckCompareEightEnum(String name, String unit) {
        this.name = name;
        this.unit = unit;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnit(int count) {
        if (count > 1) {
            return "总" + unit;
        }
        return unit;
    }

    /**
     * Anything other than exactly "1", including null or "01", counts as plural here, so
     * getUnit(null) returns the prefixed unit.
     */
    public String getUnit(String count) {
        if (!"1".equals(count)) {
            return "总" + unit;
        }
        return unit;
    }
}
