/*
 * Turns a job category and code into a display name through TranslateUtil code tables, returning
 * an empty string when the category is blank.
 */
package com.telvirel.personalmatters.statistic.util;

import com.telvirel.personalmatters.inputreport.util.TranslateUtil;

import org.apache.commons.lang3.StringUtils;

public class StatisticCommonUtil {

    public static String getJobLevelOrRank(String jobCategory, String code) {
        if (StringUtils.isNotBlank(jobCategory)) {
            // Any category other than "6250" ignores code and translates the category itself under
            // "jobLevel".
            if (!"6250".equals(jobCategory)) {
                return TranslateUtil.getCodeNameForCode("jobLevel", jobCategory);
            }
            return TranslateUtil.getCodeNameForCode("ZB09A", code);
        }
        return "";
    }
}
