/*
 * Deprecated helpers that tidy strings: decimal text is cut to a fixed number of places and
 * stripped of trailing zeros, compact dates are hyphenated, addresses are cleaned or normalised
 * for comparison, and integers are recognised. Each method is static and independent of the
 * others.
 */
package com.telvirel.personalmatters.common.util;

import cn.hutool.core.util.ObjectUtil;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * String处理的工具类
 *
 */
@Deprecated
public class StringUtil {

    /**
     * 截取至四位小数，并去掉末尾最多两个0
     * @param str
     * @return
     */
    public static String keepTwoDecimal(String str) {
        if(StringUtils.isEmpty(str)) {
            return str;
        }

        if (str.contains(".")) {
            // Only values with four or more fractional digits change: they are cut, not rounded,
            // to four, e.g. 1.23456 becomes 1.2345; shorter fractions return as given.
            if (str.substring(str.indexOf(".")).length()>=5){
                int len = str.indexOf(".");
                str = str.substring(0,len) + str.substring(len,len+5);
                // 去掉后面的0
                StringBuffer s = new StringBuffer(str).reverse();
                // Working on the reversed text, at most two trailing zeros go and the dot stays:
                // 1.2000 gives 1.20, 1.2340 gives 1.234.
                if(s.indexOf("00")==0){
                    str = new StringBuffer(s.substring(2)).reverse().toString();
                }else if (s.indexOf("0")==0){
                    str = new StringBuffer(s.substring(1)).reverse().toString();
                }
            }
        }
        return str;
    }

    /**
     * 去除小数的零
     * @param o
     * @return
     */
    public static String keepZeroDecimal(Object o) {
        return ObjectUtil.isEmpty(o) ? "" : keepZeroDecimal(String.valueOf(o));
    }

    /**
     * 去除小数的零
     * @param str
     * @return
     */
    public static String keepZeroDecimal(String str) {
        if(StringUtils.isEmpty(str)) {
            return str;
        }

        if (str.contains(".")) {

            // Each branch cuts the fraction to at most four digits (no rounding) and then drops
            // trailing zeros, removing the dot too when the whole fraction was zero: 1.2500 gives
            // 1.25, 3.0000 gives 3, 1.23456 gives 1.2345.
            if (str.substring(str.indexOf(".")).length()>=5){
                int len = str.indexOf(".");
                str = str.substring(0,len) + str.substring(len,len+5);
                // 去掉后面的0
                StringBuffer s = new StringBuffer(str).reverse();
                if (s.indexOf("0000")==0){
                    str = new StringBuffer(s.substring(5)).reverse().toString();
                }else if(s.indexOf("000")==0){
                    str = new StringBuffer(s.substring(3)).reverse().toString();
                }else if(s.indexOf("00")==0){
                    str = new StringBuffer(s.substring(2)).reverse().toString();
                }else if (s.indexOf("0")==0){
                    str = new StringBuffer(s.substring(1)).reverse().toString();
                }
            }else if (str.substring(str.indexOf(".")).length()>=4){
                int len = str.indexOf(".");
                str = str.substring(0,len) + str.substring(len,len+4);
                // 去掉后面的0
                StringBuffer s = new StringBuffer(str).reverse();

                // With three zero digits, four characters go, the zeros plus the dot: 2.000 gives
                // 2.
                if(s.indexOf("000")==0){
                    str = new StringBuffer(s.substring(4)).reverse().toString();
                }else if(s.indexOf("00")==0){
                    str = new StringBuffer(s.substring(2)).reverse().toString();
                }else if (s.indexOf("0")==0){
                    str = new StringBuffer(s.substring(1)).reverse().toString();
                }
            } else if (str.substring(str.indexOf(".")).length()>=3){
                int len = str.indexOf(".");
                str = str.substring(0,len) + str.substring(len,len+3);
                // 去掉后面的0
                StringBuffer s = new StringBuffer(str).reverse();

                // For two digits, two zeros plus the dot are removed as three characters: 2.00
                // gives 2, while 2.50 gives 2.5.
                if(s.indexOf("00")==0){
                    str = new StringBuffer(s.substring(3)).reverse().toString();
                }else if (s.indexOf("0")==0){
                    str = new StringBuffer(s.substring(1)).reverse().toString();
                }
            } else if (str.substring(str.indexOf(".")).length()>=2){
                int len = str.indexOf(".");
                str = str.substring(0,len) + str.substring(len,len+2);
                // 去掉后面的0
                StringBuffer s = new StringBuffer(str).reverse();
                // A single zero digit goes together with its dot: 2.0 gives 2, and text ending in
                // a bare dot such as 2. is returned unchanged.
                if (s.indexOf("0")==0){
                    str = new StringBuffer(s.substring(2)).reverse().toString();
                }
            }
        }
        return str;
    }

    /**
     * 将yyyyMMdd格式化为yyyy-MM-dd
     * @param dateStr
     * @return
     */
    public static String stringFormatter(String dateStr) {
        // Only 8-character input is split into 4, 2 and 2 characters, e.g. 12345678 gives
        // 1234-56-78; other lengths return unchanged.
        if (StringUtils.isNotEmpty(dateStr) && dateStr.length() == 8) {
            String year = dateStr.substring(0, 4);
            String month = dateStr.substring(4, 6);
            String date = dateStr.substring(6, 8);
            return year + "-" + month + "-" + date;
        }
        return dateStr;
    }

    /**
     * 将yyyy-MM-dd格式化为yyyy-MM
     * @param dateStr
     * @return
     */
    public static String stringFormatter2Month(String dateStr) {
        // Needs exactly 10 characters and rebuilds the first 7 with a hyphen, e.g. 1234-56-78
        // gives 1234-56; the separators are not checked.
        if (StringUtils.isNotEmpty(dateStr) && dateStr.length() == 10) {
            String year = dateStr.substring(0, 4);
            String month = dateStr.substring(5, 7);
            return year + "-" + month;
        }
        return dateStr;
    }

    /**
     * 格式化拼接的地址
     * @param address
     * @return
     */
    public static String formatterAddress(String address) {
        if (StringUtils.isNotEmpty(address)) {
            // Removes the && joiners and carriage returns; null becomes an empty string.
            address = address.replace("&&", "");
            return StringUtils.replace(address, "\r", "");
        }

        return address == null ? "" : address;
    }

    /**
     * 格式化拼接的地址 相较于 formatterAddress 格式化场景不同
     * @param address
     * @return
     */
    public static String formatterAddress2Compare(String address) {
        if (StringUtils.isNotEmpty(address)) {
            String[] numStr = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
            String[] num = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
            // Rewrites tens before the digit mapping: 二十三 gives 二三 then 23, 二十 gives 二0 then 20,
            // 十三 gives 一三 then 13, and a lone 十 becomes 10 in the loop below.
            address = address.replaceAll("(?<=[一二三四五六七八九])十(?=[一二三四五六七八九])", "")
                    .replaceAll("(?<=[一二三四五六七八九])十", "0")
                    .replaceAll("十(?=[一二三四五六七八九])", "一");
            for (int i = 0; i < numStr.length; i++) {
                address = address.replace(numStr[i], num[i]);
            }
            // Unit and building suffixes become hyphens, so 三号楼二单元 becomes 3-2- and matches an
            // address already written that way.
            return address.replace("单元", "-").replace("号楼", "-");
        }
        return address;
    }

    /**
     * 去除浮点数的尾零
     *
     * @param decimalStr 浮点数
     * @return
     */
    public static String stripTrailingZeros(String decimalStr) {
        if (StringUtils.isEmpty(decimalStr)) {
            decimalStr = "0";
        }
        BigDecimal b = new BigDecimal(decimalStr);
        // toPlainString avoids exponent form, so 100 stays 100 after stripping rather than
        // printing as 1E+2, and 1.500 gives 1.5; empty input counts as zero.
        return b.stripTrailingZeros().toPlainString();
    }

    /**
     * 格式化浮点数并去除尾零
     *
     * @param decimalStr 浮点数
     * @param num        保留小数位数
     * @return
     */
    public static String stripFormatAndZeros(String decimalStr, int num) {
        if (StringUtils.isEmpty(decimalStr)) {
            decimalStr = "0";
        }
        BigDecimal b = new BigDecimal(decimalStr);
        // Rounds half up before stripping: ("2.345", 2) gives 2.35 and ("2.0049", 2) gives 2.
        BigDecimal new_decimal = b.setScale(num, BigDecimal.ROUND_HALF_UP);
        return new_decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * 判断是否为整数（可带正负号）
     *
     * @param str
     * @return
     */
    public static boolean isInteger(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        // Accepts an optional sign and digits only, so +12 and -3 match but 1.0 and 1e3 do not;
        // there is no range limit.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(str).matches();
    }


    /**
     * 根据保留小数位数格式化数字
     *
     * @param digital 待格式化数字
     * @param d       待保留小数位数
     * @return
     */
    public static String digitalFormat(String digital, int d) {
        if (StringUtils.isEmpty(digital)) {
            return "";
        }

        // Same rounding as stripFormatAndZeros, but empty input yields an empty string instead of
        // 0.
        return new BigDecimal(digital).setScale(d, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

}
