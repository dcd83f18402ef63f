/*
 * Static helpers shared by the random and key comparisons. They turn the type and again codes into
 * flags and table names, wrap outcomes in CheckCompareDto, and render numbers, dates and
 * proportions as plain strings. They also compare addresses, areas and owners, and append log
 * entries to one file per month. The class holds no mutable fields.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.util.CheckImportHandler;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 随机对比、关键对比处理类，提供各项比对需要的共用方法
 */
public class CheckCompareHandler {

    /**
     * Type code for random comparisons; isRandom tests against it, and commonParam treats every
     * other type as key.
     */
    public static final String random = "0";

    public static final String key = "1";

    /**
     * Value of the again argument that marks a repeat comparison; any other value, null included,
     * is a normal run.
     */
    public static final String again = "1";

    public static final String checkDateFormat = "yyyy-MM-dd";

    /**
     * 封装对比结果
     * @param content
     * @param result
     * @param remark
     * @return
     */
    public static CheckCompareDto processedCompareResult(String content, String result, String remark, boolean againFlag, boolean firstFlag){
        CheckCompareDto checkCompareDto = new CheckCompareDto();
        checkCompareDto.setContent(content);
        checkCompareDto.setSuccess(result);
        checkCompareDto.setRemark(remark);
        checkCompareDto.setAgainFlag(againFlag);
        checkCompareDto.setFirstFlag(firstFlag);
        // returnFlag is set only when the run is neither a repeat nor a first one, which is when
        // the callers return the stored outcome unchanged.
        checkCompareDto.setReturnFlag(!againFlag && !firstFlag);
        return checkCompareDto;
    }

    /**
     * 封装通用参数
     * @param id
     * @param basicId
     * @param type 0随机，1关键人
     * @return
     */
    public static Map<String, Object> commonParam(String id, String basicId, String type) {
        Map<String, Object> param = new HashMap<>();
        // Null arguments are left out of the map; a null type also selects the key tables, because
        // isRandom(null) is false.
        if (id != null) {
            param.put("id", id);
        }
        if (basicId != null) {
            param.put("basicId", basicId);
        }
        if (type != null) {
            param.put("checkType", type);
        }
        if (isRandom(type)) {
            param.put("tbl_namelist", "t_check_name_list");
            param.put("tbl_result", "t_check_compare_result");
        } else {
            param.put("tbl_namelist", "t_check_name_list_key");
            param.put("tbl_result", "t_check_compare_result_key");
        }
        return param;
    }

    public static boolean isFirst(String result) {
        // Null, empty or whitespace-only results count as first-time; e.g. "  " gives true.
        if (result == null) {
            return true;
        }
        return StringUtils.isEmpty(result.trim());
    }

    /**
     * 是否随机类型判断
     * @return
     */
    public static boolean isRandom(String type) {
        return random.equals(type);
    }

    /**
     * 是否二次比对判断
     * @return
     */
    public static boolean isAgain(String param) {
        return again.equals(param);
    }

    public static String numberFormat(String number) {
        // Empty or null gives "0"; otherwise trailing zeros are stripped without exponent form,
        // e.g. "12.500" gives "12.5" and "100" stays "100". A non-numeric string throws
        // NumberFormatException.
        if (StringUtils.isEmpty(number)) {
            return "0";
        }
        BigDecimal b = new BigDecimal(number);
        return b.stripTrailingZeros().toPlainString();
    }

    public static String numberFormat2(String number) {
        // Same as numberFormat, except that empty or null gives an empty string.
        if (StringUtils.isEmpty(number)) {
            return "";
        }
        BigDecimal b = new BigDecimal(number);
        return b.stripTrailingZeros().toPlainString();
    }

    public static String calculateProportion(String registerCapital, String personalCapital) {
        // A missing value, a zero registered capital or any parse failure gives "0".
        if (StringUtils.isEmpty(registerCapital) || StringUtils.isEmpty(personalCapital)) {
            return "0";
        }
        try {
            BigDecimal a = new BigDecimal(registerCapital);
            BigDecimal b = new BigDecimal(personalCapital);
            if (a.compareTo(BigDecimal.ZERO) == 0) {
                return "0";
            }
            // The share becomes a percentage: divide to four decimals, multiply by 100, round to
            // two decimals, then strip trailing zeros. E.g. 50 of 200 gives 0.2500, then 25.0000,
            // 25.00 and "25"; 1 of 3 gives "33.33".
            return b.divide(a, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    public static String dateFormat(String date) {
        return DateUtils.format(date, checkDateFormat);
    }
    /**
     * Overload for callers that hold the raw again code; firstFlag comes from the result passed
     * in, so a blank result counts as a first run.
     */
    public static CheckCompareDto processedCompareResult(String again,String content, String result, String remark) {
        boolean againFlag = isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(result);
        return CheckCompareHandler.processedCompareResult(content, result, remark, againFlag, firstFlag);
    }

    /**
     * 判断报告中的姓名是否包含查询到的姓名或房屋所有人
     * @param reportName
     * @param searchName
     * @param searchOwner
     * @return
     */
    public static boolean containsHouseOwner(String reportName, String searchName, String searchOwner) {
        // Only ASCII spaces are removed before the substring test. Because && binds tighter than
        // ||, a non-empty reportName must contain either the non-empty searchName or the non-empty
        // searchOwner.
        if(StringUtils.isNotEmpty(reportName) && (StringUtils.isNotEmpty(searchName) && reportName.replace(" ", "").contains(searchName.replace(" ", ""))
                || StringUtils.isNotEmpty(searchOwner) && reportName.replace(" ", "").contains(searchOwner.replace(" ", "")))) {
            return true;
        }
        return false;
    }

    /**
     * 比对房屋地址
     * @param fkAddress
     * @param tbAddress
     * @return
     */
    public static boolean compareAddress(String fkAddress, String tbAddress) {

        // A missing address on either side is never a match.
        if(!StringUtils.isNotEmpty(fkAddress) || !StringUtils.isNotEmpty(tbAddress)){
            return false;
        }

        // 格式化反馈、填报的房产地址
        fkAddress = CheckCompareHandler.formatAddress(fkAddress);
        tbAddress = CheckCompareHandler.formatAddress(tbAddress);

        System.out.println("反馈房产地址：" + fkAddress);
        System.out.println("填报房产地址：" + tbAddress);

        // If either formatted address is empty, meaning it had none of 0-9 or uppercase A-F, there
        // is no match, even when both sides are empty.
        if(StringUtils.isNotEmpty(fkAddress) &&  StringUtils.isNotEmpty(tbAddress) && fkAddress.equals(tbAddress)) {
            return true;
        }

        return false;
    }

    /**
     * 房屋地址格式化方法：从地址末尾倒序读取数字及A-F字符，最多取三段，段之间以“-”分隔
     * @param address
     * @return
     */
    public static String formatAddress(String address) {
        // Only these characters count as address digits; lowercase a-f and every other character
        // act as separators.
        String[] format = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9","A", "B", "C", "D", "E", "F"};
        List<String> formatList = new ArrayList<>();
        Collections.addAll(formatList, format);
        StringBuffer sb = new StringBuffer();
        // 分隔次数
        int num = 0;
        // Characters are appended while scanning backwards, so segments come out reversed:
        // "Building 12 Unit 3 Room 501" gives "105-3-21". The B of Building is dropped because
        // three segments have already been read.
        for (int i = address.length() - 1; i >= 0; i--) {
            if (formatList.contains(String.valueOf(address.charAt(i)))) {
                if (num < 3) {
                    sb.append(address.charAt(i));
                }
            } else if (StringUtils.isNotEmpty(sb.toString())) {
                // Characters that don't match before the first match are ignored, because sb is
                // still empty. At most two separators are written, and a run of such characters
                // adds only one, since nothing is added while the last character is already "-".
                // After the second separator, the next run only raises num to 3, which stops all
                // further characters.
                if (num < 2) {
                    // 连续的非数字字符只记一次分隔
                    if (sb.length() - 1 != sb.lastIndexOf("-")) {
                        sb.append("-");
                        num++;
                    }
                } else {
                    if (sb.length() - 1 != sb.lastIndexOf("-")) {
                        num++;
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * 写入日志
     * @param content
     */
    public static void writeLog(String letterNumber, String content, String type) {
        if (StringUtils.isBlank(content)) {
            return;
        }
        // Each type writes to one file per month under the base path, e.g. type X writes to
        // XLogs/X.<year-month>.log. The directory is created when missing, and entries are
        // appended.
        String logPath = CheckImportHandler.getBasePath() + File.separator + type + "Logs" + File.separator + type + "."
                + DateUtils.format(new Date(),"yyyy-MM") + ".log";
        File logFile = new File(logPath);
        if(!logFile.getParentFile().exists()){
            logFile.getParentFile().mkdirs();
        }
        // Each entry puts the bracketed current time and letterNumber on one line, then the
        // content on the next line, indented by one space.
        String logStr = String.format("[%s] %s%n %s%n", DateUtils.currentTime(), letterNumber, content);
        // Write failures are printed and swallowed, so logging never interrupts a comparison.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(logFile, true))){
            writer.write(logStr);
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * 比对面积
     * @param tbArea
     * @param fkArea
     * @return
     */
    public static boolean compareArea(Double tbArea, String fkArea) {
        // BigDecimal.compareTo ignores scale, so 89.5 and "89.50" match. A missing value on either
        // side is no match, and a non-numeric fkArea throws NumberFormatException.
        if (tbArea == null || StringUtils.isBlank(fkArea)){
            return false;
        } else {
            BigDecimal tbAreaBig = BigDecimal.valueOf(tbArea);
            BigDecimal fkAreaBig = new BigDecimal(fkArea);
            if ( tbAreaBig.compareTo( fkAreaBig) == 0){
                return true;
            }
        }
        return false;
    }

    /**
     * 比对房产权利人
     * @param tbHouseOwner
     * @param fkHouseOwner
     * @return
     */
    public static boolean compareHouseOwner(String tbHouseOwner,String fkHouseOwner) {
        if( StringUtils.isNotBlank(tbHouseOwner) && StringUtils.isNotBlank(fkHouseOwner)){
            // Owner lists are split on ASCII commas, full-width commas and 、, and any exactly
            // shared entry is a match. Entries are not trimmed, so "A, B" holds " B".
            List<String> tbList = Arrays.asList(tbHouseOwner.split("[,，、]"));
            List<String> fkList = Arrays.asList(fkHouseOwner.split("[,，、]"));
            for (String fk : fkList){
                if (tbList.contains(fk)){
                    return true;
                }
            }
        }
        return false;
    }
}
