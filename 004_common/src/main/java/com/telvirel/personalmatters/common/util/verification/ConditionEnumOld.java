/*
 * An earlier set of twelve threshold conditions with the same attributes and the same three
 * lookups as ConditionEnum, but with different constants. It has key "7-a" (condition71) and lacks
 * "7-g", "7-h", "8" and "9". Its six "7-x" keys share the group label "情形7". Here indexes 0 to 11
 * follow declaration order and also match key order.
 */
package com.telvirel.personalmatters.common.util.verification;

// 情形枚举类
public enum ConditionEnumOld {
    CONDITION1(0, "condition1", "1", "情形1（政策性住房情形）：n套及以上", "情形1"),
    CONDITION2(1, "condition2", "2", "情形2（总房产情形）：n套及以上", "情形2"),
    CONDITION3(2, "condition3", "3", "情形3（一线城市房产情形）：n套及以上", "情形3"),
    CONDITION4(3, "condition4", "4", "情形4（股票基金投资型保险情形）：n万元及以上", "情形4"),
    CONDITION5(4, "condition5", "5", "情形5（经商办企业情形）：n万元及以上", "情形5"),
    CONDITION6(5, "condition6", "6", "情形6（境外存款和投资情形）：n万元及以上", "情形6"),
    CONDITION7_1(6, "condition71", "7-a", "政策性住房数量变化情况：n套及以上", "情形7"),
    CONDITION7_2(7, "condition72", "7-b", "总房产数量变化情况：n套及以上", "情形7"),
    CONDITION7_3(8, "condition73", "7-c", "一线城市房产数量变化情况：n套及以上", "情形7"),
    CONDITION7_4(9, "condition74", "7-d", "股票、基金和投资型保险总额变化情况：n万元及以上", "情形7"),
    CONDITION7_5(10, "condition75", "7-e", "经商办企业出资总额变化情况：n万元及以上", "情形7"),
    CONDITION7_6(11, "condition76", "7-f", "境外存款和投资总额变化情况：n万元及以上", "情形7");


    ConditionEnumOld(Integer index, String fieldName, String key, String text, String type) {
        this.index = index;
        this.fieldName = fieldName;
        this.key =key;
        this.text =text ;
        this.type = type;
    }

    /**
     * These fields can be changed through the setters, and each constant is one shared instance,
     * so a change is visible to every caller.
     */
    private Integer index;
    private String fieldName;
    private String key;
    private String text;
    private String type;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Linear scan that returns null when nothing matches, which includes a null key because
     * equals(null) is false; "7-a" gives CONDITION7_1.
     */
    public static ConditionEnumOld switchKey(String key) {
        for (ConditionEnumOld value : ConditionEnumOld.values()) {
            if(value.key.equals(key)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Falls back to the empty string, not null; "condition71" gives "7-a", a name that
     * ConditionEnum would not resolve.
     */
    public static String keyByName(String fieldName) {
        for (ConditionEnumOld value : ConditionEnumOld.values()) {
            if (value.fieldName.equals(fieldName)) {
                return value.key;
            }
        }
        return "";
    }


    /**
     * type has no getter, so this is its only reader; "7-c" gives "情形7", and an unknown key gives
     * "".
     */
    public static String typeByKey(String key) {
        for (ConditionEnumOld value : ConditionEnumOld.values()) {
            if (value.key.equals(key)) {
                return value.type;
            }
        }
        return "";
    }
}
