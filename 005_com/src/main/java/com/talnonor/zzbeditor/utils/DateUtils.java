package com.talnonor.zzbeditor.utils;

/**
 * 日期处理工具类（与 com.telvirel.personalmatters.common.util.DateUtils 相同）
 *
 */
public class DateUtils extends com.telvirel.personalmatters.common.util.DateUtils {
}
