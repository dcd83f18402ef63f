package com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.impl;

import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Maps registry status and approval date to crawl and compare decisions.
 */
public class CheckCompareBusinessHandler {
    /**
     * 判断是否需要爬取第三方系统数据
     * @param registerType 工商中的企业登记状态
     * @param approvalDate 工商核准信息的核准日期（yyyyMMdd）
     * @param year 工商公示报表的报送年度
     * @param reportDate 报表日期
     * @return false: 不需要爬取第三方系统数据
     *         true: 需要爬取第三方系统数据
     */
    public static boolean needSearch(String registerType, String approvalDate, int year, Date reportDate) {
        // Scenarios 0 and 1 crawl; only 2 skips.
        return nineSpecial(registerType, approvalDate, year, reportDate) != 2;
    }

    /**
     * 判断代码中是否用注销错误描述文言
     * @param registerType 工商中的企业登记状态
     * @param approvalDate 工商核准信息的核准日期（yyyyMMdd）
     * @param year 工商公示报表的报送年度
     * @param reportDate 报表日期
     * @return false: 代码中不用注销错误描述文言
     *         true: 代码中用注销错误描述文言
     */
    public static boolean hasLogoutText(String registerType, String approvalDate, int year, Date reportDate) {
        // The logouted check excludes scenario 0 companies that are not deregistered.
        return nineSpecial(registerType, approvalDate, year, reportDate) != 2 && logouted(registerType);
    }

    /**
     * 判断是否需要进行各项指标数据比对
     * @param registerType 工商中的企业登记状态
     * @param approvalDate 工商核准信息的核准日期（yyyyMMdd）
     * @param year 工商公示报表的报送年度
     * @param reportDate 报表日期
     * @return false: 不需要比对各项指标数据
     *         true: 需要比对各项指标数据
     */
    public static boolean needCompare(String registerType, String approvalDate, int year, Date reportDate) {
        // Scenario 1 crawls without comparing.
        return nineSpecial(registerType, approvalDate, year, reportDate) == 0;
    }

    /**
     * 判断是否为已注销，根据工商中的状态进行判断（非数据库中的企业状态）
     * @param registerType 工商中的企业登记状态
     * @return false: 未注销
     *         true: 已注销
     */
    public static boolean logouted(String registerType) {
        // Matching is exact, so the full-width and ASCII comma spellings are both listed.
        List<String> logoutTypes = Arrays.asList("吊销并注销", "注销", "吊销，已注销", "吊销,已注销", "注销企业", "撤销", "已撤销登记", "手动注销");
        return logoutTypes.contains(registerType);
    }

    /**
     * 特殊情景处理
     * @param registerType 工商中的企业登记状态
     * @param approvalDate 工商核准信息的核准日期（yyyyMMdd）
     * @param year 工商公示报表的报送年度
     * @param reportDate 报表日期
     * @return 0: 该情景下需要进行爬取和比对
     *          1: 该情景下需要爬取，但不比对各项指标数据
     *          2: 该情景下不需要在代码中添加任何错误描述文言
     */
    private static int nineSpecial(String registerType, String approvalDate, int year, Date reportDate) {
        if (!logouted(registerType)) {
            return 0;
        }
        if (StringUtils.isEmpty(approvalDate)) {
            return 1;
        }
        // approvalDate must start with four digits, or this throws.
        int approvalYear = Integer.parseInt(approvalDate.substring(0, 4));
        // Example: approved 20180315 with year 2019 gives 2018 < 2019, so 2.
        if (approvalYear < year) {
            return 2;
        }
        Date date1 = DateUtils.parse(approvalDate, "yyyyMMdd");
        // An approval on or after reportDate gives 0; an unparsable date gives 1.
        if (date1 != null && date1.compareTo(reportDate) >= 0) {
            return 0;
        }
        return 1;
    }
}
