/*
 * Lists the chart data formats a request can ask for, each pairing a string code from "0" to "10"
 * with a display name. RequestTypeFactory keys its converters by these codes.
 */
package com.telvirel.webtool.enums;

/**
 * 图表类型格式枚举
 */
public enum  ChartTypeEnum {

    COMMON("0", "通用数据类型"),
    ARRAY("1", "数组类型"),
    CAROUSEL("2", "轮播数据类型"),
    TABLE("3", "表格数据格式类型"),
    RADAR("4", "雷达数据类型"),
    RELATION("5", "关系图数据类型"),
    SCROLLING("6", "滚动数据类型"),
    TREE("7", "树形数据类型"),
    UNIQUE("8", "单一值数据类型"),
    SELECT("9", "选择器数据类型"),
    MAP("10", "地图数据类型");
    /**
     * The code is text, so lookups must use the string form, for example "10" for MAP.
     */
    private String type;
    private String name;

    ChartTypeEnum(){}
    ChartTypeEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
