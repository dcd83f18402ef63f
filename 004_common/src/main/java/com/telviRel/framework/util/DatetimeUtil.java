/*
 * Static date-formatting helper.
 */
package com.telviRel.framework.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间工具。
 */
public class DatetimeUtil {

    private DatetimeUtil() {
    }

    /**
     * 按 pattern（SimpleDateFormat 格式）格式化日期。
     */
    public static String format(Date date, String pattern) {
        // Builds a new SimpleDateFormat on each call because instances are not thread-safe. A null
        // date throws.
        return new SimpleDateFormat(pattern).format(date);
    }
}
