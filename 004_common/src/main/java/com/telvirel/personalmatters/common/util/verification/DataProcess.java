/*
 * Turns verification data into Chinese display text, using only static methods and no per-call
 * state. The joinCondition variants pair comma-separated condition keys with comma-separated
 * values. Each key is looked up in ConditionEnum or ConditionEnumOld, and the chosen enum depends
 * on the year. pjProblem and chuliReason read 0/1 flags on a ValidationResult and join a phrase
 * for each flag that is set. parallelJoin and split are string helpers. The only shared state is
 * the fixed orders set, which sets the output order for joinCondition.
 */
package com.telvirel.personalmatters.common.util.verification;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 数据处理类
 **/
public final class DataProcess {

    private DataProcess() {
    }

    /**
     * Keys are handled in the order given. Each key that ConditionEnumOld resolves adds its text,
     * with every "n" replaced by the value at the entry's index. The seven prefix is written once,
     * before the first key containing "7-". Items are separated by "；" until that key; from then
     * on they are separated by "，". For example, keys "1,7-b,7-c" give T1；prefix T7b，T7c.
     */
    public static String joinConditionOld(String valueText, String keyText) {
        if (StringUtils.isBlank(valueText) || StringUtils.isBlank(keyText)) {
            return "";
        }
        boolean arriveSeven = false, isSeven = false;
        String seven = "情形7（年度之间变化情形）："
                , regex = ","
                , join = "；";
        // The limit -1 keeps trailing empty entries, so each value stays at its position. Values
        // are read by the enum's index, not by the key's position. An index past the end of values
        // throws ArrayIndexOutOfBoundsException.
        String[] values = valueText.split(regex, -1), keys = keyText.split(regex, -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            if (key.contains("7-") && !isSeven) {
                arriveSeven = true;
                isSeven = true;
            }
            ConditionEnumOld conditionEnum = ConditionEnumOld.switchKey(key);
            if (conditionEnum != null) {
                if (arriveSeven) {
                    sb.append(seven);
                }
                String text = conditionEnum.getText();
                // An entry whose text is "null" in any case prints as "0", since "0" contains no
                // "n" to replace.
                text = "null".equalsIgnoreCase(text) ? "0" : text;
                sb.append(text.replace("n", values[conditionEnum.getIndex()]));
                if (i < keys.length - 1) {
                    if (arriveSeven) {
                        join = "，";
                    }
                    sb.append(join);
                }
                arriveSeven = false;
            }
        }

        return sb.toString();
    }

    // 按输出顺序排列的条件键
    private static Set<String> orders = new LinkedHashSet<String>() {
        {
            add("1");
            add("2");
            add("3");
            add("8");
            add("4");
            add("5");
            add("6");
            add("9");
            add("7-b");
            add("7-c");
            add("7-g");
            add("7-d");
            add("7-e");
            add("7-f");
            add("7-h");
        }
    };

    /**
     * Output follows the orders set, not the order of the keys. For each order entry, the first
     * matching key that resolves is printed and the break stops the scan, so a duplicated key
     * appears only once. Every printed item is followed by a separator, and the last one is
     * trimmed at the end.
     */
    public static String joinCondition(String valueText, String keyText) {
        if (StringUtils.isBlank(valueText) || StringUtils.isBlank(keyText)) {
            return "";
        }
        boolean arriveSeven = false, isSeven = false;
        String seven = "情形9（年度之间数额增加情形）："
                , regex = ","
                , join = "；";
        String[] values = valueText.split(regex, -1), keys = keyText.split(regex, -1);

        StringBuilder sb = new StringBuilder();
        for (String order : orders) {
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];
                if (order.equals(key)) {
                    if (key.contains("7-") && !isSeven) {
                        arriveSeven = true;
                        isSeven = true;
                    }
                    ConditionEnum conditionEnum = ConditionEnum.switchKey(key);
                    if (conditionEnum != null) {
                        if (arriveSeven) {
                            // The item before already ended with "；", so this check writes one
                            // only when the builder is non-empty and lacks it. This stops a
                            // doubled separator before the prefix.
                            if (StringUtils.isNotEmpty(sb) && !StringUtils.endsWith(sb, "；")) sb.append("；");
                            sb.append(seven);
                        }
                        String text = conditionEnum.getText();
                        text = "null".equalsIgnoreCase(text) ? "0" : text;
                        sb.append(text.replace("n", values[conditionEnum.getIndex()]));
                        // Once the 7- group is reached, every later item ends with "，" instead of
                        // "；".
                        if (arriveSeven) {
                            join = "，";
                        }
                        sb.append(join);
                        arriveSeven = false;
                        break;
                    }
                }
            }
        }

        // For keys "1,7-b", the builder holds T1；prefix T7b，. It then becomes T1；prefix T7b。 and
        // blank input returns "".
        String s = sb.toString();
        if (StringUtils.isNotEmpty(s)) {
            // The separator after the last condition is removed before the full stop is added.
            if (s.endsWith("；") || s.endsWith("，")) s = s.substring(0, s.length() - 1);
            s = s + "。";
        }

        return s;
    }

    public static String joinCondition(String valueText, String keyText, Object year) {
        // A null year becomes "". That compares below "2025", so it takes the old format.
        String yearStr = year == null ? "" : String.valueOf(year);
        // 2025 年之前使用旧版条件
        if ("2025".compareTo(yearStr) > 0) return joinConditionOld(valueText, keyText);
        return joinCondition(valueText, keyText);
    }

    public static String parallelJoin(String a, String b) {
        return parallelJoin(a, b, null, null);
    }

    /**
     * Item i of a and item i of b are joined with no gap between them, and each such pair is split
     * from the next by join. For example, a="x,y" and b="1" give "x1，y". A null input adds
     * nothing, so when both are null the result is "". regex is used as a regular expression.
     */
    public static String parallelJoin(String a, String b, String regex, String join) {
        StringBuilder sb = new StringBuilder();
        if (regex == null) regex = ",";
        if (join == null) join = "，";
        String[] as = split(a, regex), bs = split(b, regex);
        int la = as.length, lb = bs.length, m = Math.max(la, lb);
        for (int i = 0; i < m; i++) {
            if (i < la) sb.append(as[i]);
            if (i < lb) sb.append(bs[i]);
            if (i < m - 1) sb.append(join);
        }
        return sb.toString();
    }

    public static String[] split(String target, String regex) {
        // A null target gives an empty array rather than an exception. A non-null target keeps its
        // trailing empty fields because of the -1 limit.
        if (target != null) return target.split(regex, -1);
        return new String[0];
    }

    /**
     * This looks only at fields declared on cls itself, not inherited ones. It returns null when
     * there is no such field.
     */
    private static Field getField(Class<?> cls, String field) {
        try {
            return cls.getDeclaredField(field);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * Each entry is split at ":", and entries with no colon are skipped. Text after a second colon
     * is dropped. A repeated key keeps the last value seen.
     */
    private static Map<Object, String> arr2Map(String[] arr) {
        Map<Object, String> map = new HashMap<>();
        for (String s : arr) {
            String[] s2 = s.split(":");
            if (s2.length > 1) map.put(s2[0], s2[1]);
        }
        return map;
    }

    /**
     * 拼接存在的问题描述
     */
    public static String pjProblem(ValidationResult dto) {
        // For years after 2024, the year-change phrase reads as an increase. Every flag below is
        // read with intValue(), so a null flag throws NullPointerException, and only the value 1
        // counts.
        boolean isNew = dto.getVerificationYear().compareTo(2024) > 0;
        String yzczProblem = "";
        // 政策性住房方面问题
        if (dto.getFlffmczwt().intValue() == 1) {
            yzczProblem += "政策性住房方面存在问题,";
        }
        // 总房产方面问题
        if (dto.getZfcfmczwt().intValue() == 1) {
            yzczProblem += "总房产方面存在问题,";
        }
        // 一线城市房产方面问题
        if (dto.getYxcsfcfmczwt().intValue() == 1) {
            yzczProblem += "一线城市房产方面存在问题,";
        }
        // 股票、基金和投资型保险方面问题
        if (dto.getGpjjhtzxbxfnczwt().intValue() == 1) {
            yzczProblem += "股票、基金和投资型保险方面存在问题,";
        }
        // 经商办企业方面问题
        if (dto.getJsbqyfmczwt().intValue() == 1) {
            yzczProblem += "经商办企业方面存在问题,";
        }
        // 境外存款和投资方面问题
        if (dto.getJwckhtzfmczwt().intValue() == 1) {
            yzczProblem += "境外存款和投资方面存在问题,";
        }
        // 年度之间变化方面问题
        if (dto.getNdzjbhfmczwt().intValue() == 1) {
            yzczProblem += isNew ? "年度之间数额增加方面存在问题," : "年度之间变化方面存在问题,";
        }
        // 房产总面积方面问题
        if (dto.getHouseAreaProblem().intValue() == 1) {
            yzczProblem += "房产总面积方面存在问题,";
        }
        // 家庭财产总额方面问题
        if (dto.getFamilyPropertyProblem().intValue() == 1) {
            yzczProblem += "家庭财产总额方面存在问题,";
        }
        //删除末尾逗号
        if (yzczProblem.length() > 0) {
            yzczProblem = yzczProblem.substring(0, yzczProblem.length() - 1);
        }
        //无问题，并且说明情况清楚
        if (yzczProblem.length() == 0 && dto.getNoProblem().intValue() == 1) {
            yzczProblem = "说明基本清楚，未发现问题";
        }
        return yzczProblem;
    }

    /**
     * 拼接处理方式
     */
    public static String chuliReason(ValidationResult dto) {
        // Phrases are added in the fixed order of these checks, each followed by a comma that is
        // trimmed at the end. If no flag is set, the result is "".
        String chuliReason = "";
        if (dto.getZzclPpjy().intValue() == 1) {
            chuliReason += "批评教育,";
        }
        if (dto.getZzclZlzzjc().intValue() == 1) {
            // From 2026 the shorter wording is used. A null verification year would throw when
            // unboxed.
            chuliReason += dto.getVerificationYear() >= 2026 ? "责令检查," : "责令作出检查,";
        }
        if (dto.getZzclXqgz().intValue() == 1) {
            chuliReason += "限期改正,";
        }
        if (dto.getZzclTb().intValue() == 1) {
            chuliReason += "通报,";
        }
        if (dto.getZzclJm().intValue() == 1) {
            chuliReason += "诫勉,";
        }
        if (dto.getZzclQxkcdxzg().intValue() == 1) {
            chuliReason += "取消考察对象（优秀年轻干部人选）资格,";
        }
        if (dto.getZzclQxzgKcdx().intValue() == 1) {
            chuliReason += "取消考察对象资格,";
        }
        if (dto.getZzclQxzgYxnqgbrx().intValue() == 1) {
            chuliReason += "取消优秀年轻干部人选资格,";
        }
        if (dto.getZzclZhsyhwzrx().intValue() == 1) {
            chuliReason += "暂缓使用或未作人选,";
        }
        if (dto.getZzclTzjc().intValue() == 1) {
            chuliReason += "停职检查,";
        }
        if (dto.getZzclDlgw().intValue() == 1) {
            chuliReason += dto.getVerificationYear() >= 2026 ? "调整职务," : "调离岗位,";
        }
        if (dto.getZzclGrzj().intValue() == 1) {
            chuliReason += "改任职级,";
        }
        if (dto.getZzclGrfldzwhzj().intValue() == 1) {
            chuliReason += "改任非领导职务或职级,";
        }
        if (dto.getZzclYjcz().intValue() == 1) {
            chuliReason += "引咎辞职,";
        }
        if (dto.getZzclZlcz().intValue() == 1) {
            chuliReason += "责令辞职,";
        }
        if (dto.getZzclMz().intValue() == 1) {
            chuliReason += "免职,";
        }
        if (dto.getZzclJz().intValue() == 1) {
            chuliReason += "降职,";
        }
        if (dto.getJlcfJg().intValue() == 1) {
            chuliReason += "警告,";
        }
        if (dto.getJlcfYzjg().intValue() == 1) {
            chuliReason += "严重警告,";
        }
        if (dto.getJlcfCxdnzw().intValue() == 1) {
            chuliReason += "撤销党内职务,";
        }
        if (dto.getJlcfLdck().intValue() == 1) {
            chuliReason += "留党察看,";
        }
        if (dto.getJlcfKcdj().intValue() == 1) {
            chuliReason += "开除党籍,";
        }
        // This adds the same text as the party-discipline warning above, so both flags set print
        // "警告" twice.
        if (dto.getZwcfWarning().intValue() == 1) {
            chuliReason += "警告,";
        }
        if (dto.getZwcfJg().intValue() == 1) {
            chuliReason += "记过,";
        }
        if (dto.getZwcfJdg().intValue() == 1) {
            chuliReason += "记大过,";
        }
        if (dto.getZwcfJj().intValue() == 1) {
            chuliReason += "降级,";
        }
        if (dto.getZwcfCz().intValue() == 1) {
            chuliReason += "撤职,";
        }
        if (dto.getZwcfKc().intValue() == 1) {
            chuliReason += "开除,";
        }
        if (dto.getTransferFlag().intValue() == 1) {
            chuliReason += "移交执纪执法机关尚未完成处置,";
        }

        if (dto.getHaveOther().intValue() == 1) {
            chuliReason += "其他,";
        }
        //删除末尾逗号
        if (chuliReason.length() > 0) {
            chuliReason = chuliReason.substring(0, chuliReason.length() - 1);
        }
        return chuliReason;
    }

    /**
     * Any value other than "0" or "1", null included, keeps the default label.
     */
    public static String makeCheckType(String checkType) {
        String label = "暂无";
        if ("0".equals(checkType)) {
            label = "随机抽查";
        } else if ("1".equals(checkType)) {
            label = "重点查核";
        }
        return label;
    }
}
