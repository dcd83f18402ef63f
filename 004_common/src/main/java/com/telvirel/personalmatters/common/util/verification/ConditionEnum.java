/*
 * Defines a fixed set of threshold conditions, each holding an index, a field name, a string key,
 * a display text and a group label. Three static lookups scan the constants in declaration order
 * to map key to constant, field name to key, and key to group label. Keys and field names are all
 * distinct, so each lookup finds at most one match.
 */
package com.telvirel.personalmatters.common.util.verification;

/**
 * Index runs 0 to 14 in declaration order, not key order: CONDITION8 has key "8" but index 3. All
 * seven "7-x" keys share the label "情形9".
 */
public enum ConditionEnum {
    CONDITION1(0, "condition1", "1", "情形1（政策性住房情形）：n套以上且总面积超标", "情形1"),
    CONDITION2(1, "condition2", "2", "情形2（总房产情形）：n套以上", "情形2"),
    CONDITION3(2, "condition3", "3", "情形3（一线城市房产情形）：n套以上", "情形3"),
    CONDITION8(3, "condition8", "8", "情形4（境内房产总面积情形）：n平方米以上", "情形4"),
    CONDITION4(4, "condition4", "4", "情形5（境内股票、基金和投资型保险情形）：n万元以上", "情形5"),
    CONDITION5(5, "condition5", "5", "情形6（经商办企业实缴情形）：n万元以上", "情形6"),
    CONDITION6(6, "condition6", "6", "情形7（境外存款和投资情形）：n万元以上", "情形7"),
    CONDITION9(7, "condition9", "9", "情形8（家庭财产总额情形）：n万元以上", "情形8"),
    CONDITION7_2(8, "condition72", "7-b", "总房产数量增加情况：n套以上", "情形9"),
    CONDITION7_3(9, "condition73", "7-c", "一线城市房产数量增加情况：n套以上", "情形9"),
    CONDITION7_7(10, "condition77", "7-g", "境内房产总面积增加情况：n平方米以上", "情形9"),
    CONDITION7_4(11, "condition74", "7-d", "股票、基金和投资型保险总额增加情况：n万元以上", "情形9"),
    CONDITION7_5(12, "condition75", "7-e", "经商办企业实缴总额增加情况：n万元以上", "情形9"),
    CONDITION7_6(13, "condition76", "7-f", "境外存款和投资总额增加情况：n万元以上", "情形9"),
    CONDITION7_8(14, "condition78", "7-h", "家庭财产总额增加情况：n万元以上", "情形9"),
    ;
    ConditionEnum(Integer index,String fieldName, String key, String text, String type) {
        this.index = index;
        this.fieldName = fieldName;
        this.key =key;
        this.text =text ;
        this.type = type;
    }

    /**
     * Setters change the one shared instance of a constant, so a change is seen by every caller.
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
     * Returns null when nothing matches, which includes a null key because equals(null) is false;
     * "7-g" gives CONDITION7_7.
     */
    public static ConditionEnum switchKey(String key) {
        for (ConditionEnum value : ConditionEnum.values()) {
            if(value.key.equals(key)) {
                return value;
            }
        }
        return null;
    }

    public static String keyByName(String fieldName) {
        for (ConditionEnum value : ConditionEnum.values()) {
            if (value.fieldName.equals(fieldName)) {
                return value.key;
            }
        }
        return "";
    }


    /**
     * This is the only way to read type, which has no getter; "7-g" gives "情形9", and an unknown
     * key gives "".
     */
    public static String typeByKey(String key) {
        for (ConditionEnum value : ConditionEnum.values()) {
            if (value.key.equals(key)) {
                return value.type;
            }
        }
        return "";
    }
}
