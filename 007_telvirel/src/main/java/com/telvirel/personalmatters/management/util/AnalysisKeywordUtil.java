/*
 * Turns a free-text search string into groups of code keys by fuzzy-matching each space-separated
 * token against cached code tables. analysis walks the sex, ethnic, politic, onJob, unitType,
 * ZB09A and jobLevel tables from getCodeListByType for every token. It keeps each code key whose
 * name scores high enough under getSimilarityRatio, which rests on the case-insensitive edit
 * distance from compare. The category lists are shared by all tokens, so the result collects
 * matches from the whole input.
 */
package com.telvirel.personalmatters.management.util;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AnalysisKeywordUtil {
    /**
     * 计算两个字符串的编辑距离（忽略大小写）
     */
    private static int compare(String str, String target) {
        // Dynamic-programming table: d[i][j] is the cost of turning the first i chars of str into
        // the first j chars of target, where each insert, delete or substitution costs 1.
        int n = str.length();
        int m = target.length();

        if (n == 0) {
            return m;
        }
        if (m == 0) {
            return n;
        }
        int[][] d = new int[n + 1][m + 1];
        int i;

        for (i = 0; i <= n; i++) {
            d[i][0] = i;
        }

        int j;
        for (j = 0; j <= m; j++) {
            d[0][j] = j;
        }

        for (i = 1; i <= n; i++) {
            char ch1 = str.charAt(i - 1);
            for (j = 1; j <= m; j++) {
                char ch2 = target.charAt(j - 1);
                int temp = ch1 == ch2 || Character.toLowerCase(ch1) == Character.toLowerCase(ch2) ? 0 : 1;
                d[i][j] = min(d[i - 1][j] + 1, d[i][j - 1] + 1, d[i - 1][j - 1] + temp);
            }
        }

        return d[n][m];
    }

    private static int min(int o, int t, int th) {
        // Reuses o to hold the smaller of o and t, then compares that with th; min(3, 1, 2) gives
        // 1.
        return (o = o < t ? o : t) < th ? o : th;
    }

    /**
     * 根据编辑距离计算两个字符串的相似度
     */
    public static float getSimilarityRatio(
            String str, String target) {
        // The distance is scaled by the longer length: "abc" vs "abd" has distance 1, giving 1 -
        // 1/3 ≈ 0.67, while identical strings give 1.
        return 1 - (float) compare(str, target) / Math.max(str.length(), target.length());
    }

    public static Map<String, Object> analysis(String s) {
        Map<String, Object> map = new HashMap<>();
        List<String> list_jobLevel = new ArrayList<>();
        List<String> list_sex = new ArrayList<>();
        List<String> list_ethnic = new ArrayList<>();
        List<String> list_politic = new ArrayList<>();
        List<String> list_onJob = new ArrayList<>();
        List<String> list_rank = new ArrayList<>();
        List<String> list_unitType = new ArrayList<>();
        List<String> list_otherKey = new ArrayList<>();
        // 处理传入的关键字/关键词
        if (StringUtils.isEmpty(s)) {
            return map;
        }
        // 去除首尾空格后按空格拆分关键字
        String reg = " ";
        // Splitting on a single space turns runs of spaces into empty tokens. An empty token
        // scores 0 against any non-empty code name, so it only adds an empty string to other_key.
        String[] split = s.trim().split(reg);
        for (int i = 0; i < split.length; i++) {
            // Holds the score of the last accepted match for this token, carried across the
            // categories checked so far.
            float ratio = 0;
            // 关键词比较（使用编辑距离相似度）
            for (Map.Entry<String, SysCodePojo> entry : getCodeListByType("sex").entrySet()) {
                float f = getSimilarityRatio(split[i], entry.getValue().getCodeName());
                if (f >= 0.4) {
                    ratio = f;
                    list_sex.add(entry.getKey());
                }
            }
            for (Map.Entry<String, SysCodePojo> entry : getCodeListByType("ethnic").entrySet()) {
                float f = getSimilarityRatio(split[i], entry.getValue().getCodeName());
                if (f >= 0.8) {
                    ratio = f;
                    list_ethnic.add(entry.getKey());
                }
            }
            for (Map.Entry<String, SysCodePojo> entry : getCodeListByType("politic").entrySet()) {
                float f = getSimilarityRatio(split[i], entry.getValue().getCodeName());
                // Politic has no fixed threshold. A code is kept only when it beats ratio, which
                // may already hold a sex or ethnic score, and each kept code raises the bar. As a
                // result, several keys can be kept depending on map iteration order.
                if (f > 0 && f > ratio) {
                    ratio = f;
                    list_politic.add(entry.getKey());
                }
            }
            for (Map.Entry<String, SysCodePojo> entry : getCodeListByType("onJob").entrySet()) {
                float f = getSimilarityRatio(split[i], entry.getValue().getCodeName());
                if (f >= 0.4) {
                    ratio = f;
                    list_onJob.add(entry.getKey());
                }
            }
            for (Map.Entry<String, SysCodePojo> entry : getCodeListByType("unitType").entrySet()) {
                float f = getSimilarityRatio(split[i], entry.getValue().getCodeName());
                if (f >= 0.4) {
                    ratio = f;
                    list_unitType.add(entry.getKey());
                }
            }
            for (Map.Entry<String, SysCodePojo> entry : getCodeListByType("ZB09A").entrySet()) {
                float f = getSimilarityRatio(split[i], entry.getValue().getCodeName());
                if (f >= 0.4) {
                    ratio = f;
                    list_rank.add(entry.getKey());
                }
            }
            for (Map.Entry<String, SysCodePojo> entry : getCodeListByType("jobLevel").entrySet()) {
                float f = 0F;
                // When the token and the code name both contain the same marker character, that
                // character and the second escaped character are stripped from both before
                // scoring.
                if (split[i].indexOf("\u6b63") >= 0
                        && entry.getValue().getCodeName().indexOf("\u6b63") >= 0) {
                    f = getSimilarityRatio(split[i].replace("\u6b63", "")
                                    .replace("\u7ea7", ""),
                            entry.getValue().getCodeName().replace("\u6b63", "")
                                    .replace("\u7ea7", ""));
                } else if (split[i].indexOf("\u526f") >= 0 && entry.getValue().getCodeName().indexOf("\u526f") >= 0) {
                    f = getSimilarityRatio(split[i].replace("\u526f", "")
                                    .replace("\u7ea7", ""),
                            entry.getValue().getCodeName().replace("\u526f", "")
                                    .replace("\u7ea7", ""));
                } else {
                    f = getSimilarityRatio(split[i], entry.getValue().getCodeName());
                }

                // A four-char token must match exactly (score 1.0) after any stripping, while any
                // other length needs only 0.4.
                if (split[i].length() == 4 && f == 1.0F) {
                    ratio = f;
                    list_jobLevel.add(entry.getKey());
                } else if (split[i].length() != 4 && f >= 0.4) {
                    ratio = f;
                    list_jobLevel.add(entry.getKey());
                }
            }
            // Every token is kept as %token% for free-text matching, and an empty token is stored
            // as an empty string.
            list_otherKey.add(StringUtils.isEmpty(split[i]) ? "" : "%" + split[i] + "%");
            // Runs after each token, but the map holds the same list objects, so later tokens just
            // grow lists already in it. Only categories with at least one match get a key.
            if (list_otherKey.size() > 0) {
                map.put("other_key", list_otherKey);
            }
            if (list_jobLevel.size() > 0) {
                map.put("jobLevel_key", list_jobLevel);
            }
            if (list_sex.size() > 0) {
                map.put("sex_key", list_sex);
            }
            if (list_ethnic.size() > 0) {
                map.put("ethnic_key", list_ethnic);
            }
            if (list_politic.size() > 0) {
                map.put("politic_key", list_politic);
            }
            if (list_onJob.size() > 0) {
                map.put("onJob_key", list_onJob);
            }
            if (list_unitType.size() > 0) {
                map.put("unitType_key", list_unitType);
            }
            if (list_rank.size() > 0) {
                map.put("rank_key", list_rank);
            }
        }
        return map;
    }

    /**
     * 从缓存中获取指定类型的代码表
     */
    private static Map<String, SysCodePojo> getCodeListByType(String type) {
        // A missing table becomes an empty map, so the matching loops above simply do nothing for
        // that type.
        Object t_obj = EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, type);
        Map<String, SysCodePojo> t_codeMap = Maps.newHashMap();
        if (null != t_obj) {
            t_codeMap = (Map<String, SysCodePojo>) t_obj;
        }
        return t_codeMap;
    }

}
