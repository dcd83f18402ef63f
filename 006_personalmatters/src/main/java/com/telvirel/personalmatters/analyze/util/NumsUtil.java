/*
 * Formats numeric text by rounding it half-up with BigDecimal and then dropping trailing zeros, so
 * no binary floating-point error enters the result.
 */
package com.telvirel.personalmatters.analyze.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字格式化工具
 */
public class NumsUtil {

    /**
     * 把数字文本保留到 scale 位小数（四舍五入），再去掉末尾多余的 0，不用科学计数法输出。
     * 例如 ("12.50", 2) 得到 "12.5"，("3.005", 2) 得到 "3.01"，("100", 2) 得到 "100"。
     */
    public static String stripFormatAndZeros(String value, int scale) {
        // Surrounding whitespace is trimmed first; null input throws NullPointerException and
        // non-numeric text throws NumberFormatException.
        return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
