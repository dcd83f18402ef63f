/*
 * Formats, parses and compares dates, and normalizes loosely written date text. parseAny
 * recognizes the common shapes: handleDM converts 年, 月, dot and slash separators to dashes and
 * pads month and day, then parse(String, String) does a strict parse. format(String, ...),
 * parseStr and daysBetween(String, ...) are built on parseAny. Each call creates its own
 * SimpleDateFormat or Calendar, so no formatter is shared. Day arithmetic truncates to midnight in
 * the default time zone.
 */
package com.telvirel.personalmatters.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * 日期处理工具类
 *
 */
public class DateUtils {

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String currentDate() {
        return format(new Date(), "yyyy-MM-dd");
    }

    /**
     * 当前日期 yyyyMMdd（用于文件名）
     */
    public static String currentDate2() {
        return format(new Date(), "yyyyMMdd");
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String currentTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 当前时间 yyyyMMddHHmmss（用于文件名）
     */
    public static String currentTime2() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    /**
     * 日期按格式转为字符串，日期为空时返回空串
     */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is created per call because instances are not thread-safe. It
        // uses the default locale and time zone.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 字符串日期按格式重新格式化；为空时返回空串，无法识别时原样返回
     */
    public static String format(String date, String pattern) {
        if (StringUtils.isBlank(date)) {
            return "";
        }
        Date d = parseAny(date.trim());
        if (d == null) {
            // Unrecognized text is returned as given, untrimmed.
            return date;
        }
        return format(d, pattern);
    }

    /**
     * 识别手填的年月（日）文字，如 2020年3月、2020.3、2020-03-05、202003：
     * 能识别时返回 text（yyyyMM 或 yyyyMMdd），否则返回空Map
     */
    public static Map<String, Object> parse(String date) {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isBlank(date)) {
            return map;
        }
        String s = date.trim();
        // Example: 202003 becomes 2020-03, and 20200305 becomes 2020-03-05, before handleDM runs.
        if (s.matches("\\d{6}|\\d{8}")) {
            s = s.substring(0, 4) + "-" + s.substring(4, 6) + (s.length() == 8 ? "-" + s.substring(6) : "");
        }
        s = handleDM(s);
        // The strict parse rejects impossible values, so 2020-13 or 2020-02-30 leave the map
        // empty. 2020年3月 normalizes to 2020-03 and yields the text 202003.
        if (s != null && s.matches("\\d{4}-\\d{2}(-\\d{2})?")) {
            String pattern = s.length() == 7 ? "yyyy-MM" : "yyyy-MM-dd";
            if (parse(s, pattern) != null) {
                map.put("text", s.replace("-", ""));
            }
        }
        return map;
    }

    /**
     * 字符串按格式转为日期，为空或无法解析时返回null
     */
    public static Date parse(String date, String pattern) {
        if (StringUtils.isBlank(date)) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // Non-lenient parsing rejects overflows such as month 13 instead of rolling them into
            // the next year. DateFormat.parse still stops at the end of the pattern and ignores
            // any trailing text.
            sdf.setLenient(false);
            return sdf.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 字符串日期（任意常见格式）转为指定格式的字符串；为空时返回空串，无法识别时原样返回
     */
    public static String parseStr(String pattern, String date) {
        return format(date, pattern);
    }

    /**
     * 年份
     */
    public static int getYear(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    /**
     * 月份（1-12）
     */
    public static int getMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH counts from 0, so January (0) is returned as 1.
        return c.get(Calendar.MONTH) + 1;
    }

    /**
     * 两个日期相差的天数（end - start），只按日计
     */
    public static long daysBetween(Date start, Date end) {
        long s = truncate(start).getTime();
        long e = truncate(end).getTime();
        // Rounding absorbs daylight-saving days of 23 or 25 hours. Example: Mar 1 23:59 to Mar 2
        // 00:01 gives 1, because both are truncated to midnight first.
        return Math.round((e - s) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * 两个字符串日期（任意常见格式）相差的天数（end - start），任一为空时为0
     */
    public static long daysBetween(String start, String end) {
        if (StringUtils.isBlank(start) || StringUtils.isBlank(end)) {
            // The result is also 0 when either text cannot be parsed, which cannot be told apart
            // from two dates on the same day.
            return 0;
        }
        Date s = parseAny(start.trim());
        Date e = parseAny(end.trim());
        if (s == null || e == null) {
            return 0;
        }
        return daysBetween(s, e);
    }

    /**
     * 日期是否在 [start, end] 之内（按日计，含两端），任一为空时为false
     */
    public static boolean inPeriod(Date date, Date start, Date end) {
        if (date == null || start == null || end == null) {
            return false;
        }
        // Both ends are inclusive because a difference of 0 days passes the >= 0 checks. Time of
        // day is ignored.
        return daysBetween(start, date) >= 0 && daysBetween(date, end) >= 0;
    }

    /**
     * 按格式比较两个字符串日期：date1 晚于 date2 时为true；任一无法解析时为false
     */
    public static boolean dateCompare(String date1, String date2, String pattern) {
        Date d1 = parse(date1, pattern);
        Date d2 = parse(date2, pattern);
        if (d1 == null || d2 == null) {
            return false;
        }
        // Equal dates give false.
        return d1.after(d2);
    }

    /**
     * 统一年月日期写法：年、月、日之间的 . / 年 月 换为 -，去掉末尾的“日”，月和日补足两位；
     * 已处理过的值再处理一次不变，空值原样返回
     */
    public static String handleDM(String date) {
        if (StringUtils.isBlank(date)) {
            return date;
        }
        // Example: 2020年3月5日 becomes 2020-3-5日 here, loses the 日 next, and is padded to
        // 2020-03-05. 2020年3月 becomes 2020-3-, loses the trailing dash, and ends as 2020-03.
        String s = date.trim().replace('.', '-').replace('/', '-').replace('年', '-').replace('月', '-');
        s = StringUtils.removeEnd(s, "日");
        s = StringUtils.removeEnd(s, "-");
        // Text that is not a year followed by up to two parts of 1 or 2 digits is returned
        // unchanged, so callers check the shape of the result.
        if (!s.matches("\\d{4}(-\\d{1,2}){0,2}")) {
            return date;
        }
        String[] parts = s.split("-");
        StringBuilder sb = new StringBuilder(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            sb.append('-').append(StringUtils.leftPad(parts[i], 2, '0'));
        }
        return sb.toString();
    }

    /**
     * 从给定日期起往后数若干个工作日（跳过周六、周日）
     */
    public static Date businessDaysFrom(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int added = 0;
        // A days value of 0 or less returns the start date even if it falls on a weekend. Each
        // step moves forward one day and counts only Monday through Friday. Example: Friday plus 1
        // gives Monday.
        while (added < days) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            int dow = c.get(Calendar.DAY_OF_WEEK);
            if (dow != Calendar.SATURDAY && dow != Calendar.SUNDAY) {
                added++;
            }
        }
        return c.getTime();
    }

    /**
     * 识别常见写法的日期文字：yyyyMMdd、yyyyMM、yyyyMMddHHmmss，或年月日之间用 - / . 年 月 分隔
     * （月、日可不补零），后面可跟 HH:mm[:ss[.S]] 时间；无法识别时返回null
     */
    private static Date parseAny(String date) {
        String s = date.trim();
        if (s.matches("\\d{14}")) {
            return parse(s, "yyyyMMddHHmmss");
        }
        if (s.matches("\\d{8}")) {
            return parse(s, "yyyyMMdd");
        }
        if (s.matches("\\d{6}")) {
            return parse(s, "yyyyMM");
        }
        String datePart = s;
        String timePart = "";
        // Date and time are split at the first space, or at a T when there is no space, as in
        // 2020-03-05T08:30.
        int sp = s.indexOf(' ') > 0 ? s.indexOf(' ') : s.indexOf('T');
        if (sp > 0) {
            datePart = s.substring(0, sp);
            timePart = s.substring(sp + 1).trim();
        }
        String d = handleDM(datePart);
        String pattern;
        if (d.matches("\\d{4}-\\d{2}-\\d{2}")) {
            pattern = "yyyy-MM-dd";
        } else if (d.matches("\\d{4}-\\d{2}")) {
            pattern = "yyyy-MM";
        } else if (d.matches("\\d{4}")) {
            pattern = "yyyy";
        } else {
            return null;
        }
        // A time is used only with a full date, and fractional seconds are dropped. A time part
        // that does not match is ignored, so 2020-03-05 abc parses as the date alone.
        if (pattern.length() == 10 && timePart.matches("\\d{1,2}:\\d{2}(:\\d{2})?(\\.\\d+)?")) {
            String t = timePart.replaceAll("\\.\\d+$", "");
            // A length over 5 means seconds are present. 8:30:15 has length 7 and is parsed with
            // seconds; 08:30 has length 5 and is parsed without.
            return parse(d + " " + t, t.length() > 5 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm");
        }
        return parse(d, pattern);
    }

    private static Date truncate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Truncation happens in the default time zone, so day boundaries follow that zone.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
