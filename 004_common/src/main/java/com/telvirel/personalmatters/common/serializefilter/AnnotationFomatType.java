package com.telvirel.personalmatters.common.serializefilter;

/**
 * @description 需要格式化的数据类型
 */
public enum AnnotationFomatType {
    //字符串转换为日期类型：String formart to date
    STRING2DATE,
    //字符串转换为数字类型（保留两个小数位）：String formart to Number keep two decimal
    STRING2NUMBER,
    //字符串转换为数字类型（保留零个小数位）：String formart to Number keep Zero decimal
    STRING2NUMBER_ZERO,
    //字符串转换为日期类型（仅保留月份）：String formart to date（just keep month）
    STRING2MONTH,
    //逗号处理
    STRING2COMMA;

    /**
     * Returns the constant's declared name, so renaming a constant changes the value callers get.
     */
    public String getName() {
        return this.name();
    }

    /**
     * Follows declaration order, so inserting a constant shifts the ordinals of those after it.
     */
    public Integer getOrdinal() {
        return this.ordinal();
    }
}
