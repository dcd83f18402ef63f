/*
 * Checks 18-digit resident identity card numbers and converts them between the 15- and 18-digit
 * forms. validate runs its checks in a fixed order (blank, length, characters, region prefix,
 * birth date, check digit) and reports the first failure as a status code and message in a map.
 * checkCode computes the check character as the weighted sum of the first 17 digits modulo 11,
 * mapped through CHECK_CODES. get18Ic uses the same routine to supply the final character when it
 * lengthens a 15-digit number.
 */
package com.telvirel.personalmatters.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 居民身份证号码校验与15位、18位互转
 *
 */
public class IdentitycardUtil {

    /**
     * Weight for each of the first 17 digits, by position.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11; e.g. a remainder of 2 gives X.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 校验18位身份证号，返回 status（合法性代码）和 info（说明）：
     * 0 合法，1 不是18位，2 含有非数字和X的字符，3 校验位不对，4 地区码无效，5 出生日期无效，6 为空
     */
    public static Map<String, String> validate(String idCard) {
        Map<String, String> result = new HashMap<>();
        if (StringUtils.isBlank(idCard)) {
            return result(result, "6", "身份证号为空");
        }
        // Upper-casing lets a lowercase x in the last place pass both the pattern and the
        // check-digit comparison.
        String id = idCard.trim().toUpperCase();
        if (id.length() != 18) {
            return result(result, "1", "身份证号不是18位");
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            return result(result, "2", "身份证号号码无效(含有非数字和X的字符)");
        }
        // The first two digits must lie between 11 and 91; e.g. 10 or 92 gives status 4.
        int province = Integer.parseInt(id.substring(0, 2));
        if (province < 11 || province > 91) {
            return result(result, "4", "身份证号码无效:地区码不正确");
        }
        // Characters 6 to 13, counted from zero, hold the birth date as yyyyMMdd.
        if (!validBirthday(id.substring(6, 14))) {
            return result(result, "5", "身份证号码无效:出生日期不正确");
        }
        char check = checkCode(id.substring(0, 17));
        if (check != id.charAt(17)) {
            return result(result, "3", "身份证号码无效:校验位应为" + check);
        }
        return result(result, "0", "身份证号合法");
    }

    /**
     * 15位身份证号转为18位；已是18位的转大写后返回，其他原样返回
     */
    public static String get18Ic(String idCard) {
        if (idCard == null) {
            return null;
        }
        String id = idCard.trim();
        if (id.length() == 15 && id.matches("\\d{15}")) {
            // Inserts the century 19 before the six-digit birth field, so a birth field of 800101
            // becomes 19800101, then appends the computed check character; the result is not
            // validated.
            String body = id.substring(0, 6) + "19" + id.substring(6);
            return body + checkCode(body);
        }
        if (id.length() == 18) {
            // An 18-character input comes back trimmed and upper-cased without validation; inputs
            // of any other length come back untrimmed.
            return id.toUpperCase();
        }
        return idCard;
    }

    /**
     * 18位身份证号转为15位（去掉世纪和校验位），其他原样返回
     */
    public static String convertIdcarBy18bit(String idCard) {
        if (idCard == null) {
            return null;
        }
        String id = idCard.trim();
        if (id.length() == 18) {
            // Drops the two century digits at positions 6 and 7 and the final check character: 6 +
            // 9 = 15 characters, with no check of the content.
            return id.substring(0, 6) + id.substring(8, 17);
        }
        return idCard;
    }

    /**
     * 身份证号的另一种位数写法：18位给出15位，15位给出18位，其他原样返回
     */
    public static String getIdCardFifOrEigh(String idCard) {
        if (idCard == null) {
            return null;
        }
        String id = idCard.trim();
        if (id.length() == 18) {
            return convertIdcarBy18bit(id);
        }
        if (id.length() == 15) {
            return get18Ic(id);
        }
        return idCard;
    }

    private static Map<String, String> result(Map<String, String> map, String status, String info) {
        map.put("status", status);
        map.put("info", info);
        return map;
    }

    private static char checkCode(String first17) {
        int sum = 0;
        // Assumes all 17 characters are digits; both callers have matched a digits-only pattern
        // first.
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    private static boolean validBirthday(String yyyyMMdd) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as 20230230 instead of rolling them over into
        // March.
        sdf.setLenient(false);
        try {
            Date d = sdf.parse(yyyyMMdd);
            // Also rejects years before 1900 and any date after the current moment.
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !d.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
