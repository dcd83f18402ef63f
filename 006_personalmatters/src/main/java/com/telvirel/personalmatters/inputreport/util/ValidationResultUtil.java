/*
 * Builds readable validation-result text from two parallel comma-separated strings, where keys
 * names the conditions that were triggered and values supplies the numbers for their templates.
 * Each key is resolved through an enum whose text uses the letter n as a placeholder and whose
 * index picks the value to substitute. joinConditionOld keeps the order of keys. joinCondition
 * imposes the fixed order in orders, writes each listed condition at most once and ends the text
 * with a full stop.
 */
package com.telvirel.personalmatters.inputreport.util;

import com.telvirel.personalmatters.common.util.verification.ConditionEnum;
import com.telvirel.personalmatters.common.util.verification.ConditionEnumOld;

import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * 校验结果判断工具类
 */
@Component
public class ValidationResultUtil {
    private static final Logger S_LOG = LoggerFactory.getLogger(ValidationResultUtil.class);

    /**
     * Returns an empty string when either input is blank. Both splits use limit -1, so empty items
     * are kept and value positions still line up with the indexes the enum returns.
     */
    public static String joinConditionOld(String values, String keys) {
        if (!StringUtils.isNotBlank(values) || !StringUtils.isNotBlank(keys)) {
            return "";
        }
        boolean arriveSeven = false;
        boolean isSeven = false;

        String seven = "情形7（年度之间变化情形）：";
        String regex = ",";
        String join = "；";

        String[] split1 = values.split(regex, -1);
        String[] split2 = keys.split(regex, -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < split2.length; i++) {
            String key = split2[i];
            // The first key containing 7- sets both flags. arriveSeven puts the year-on-year
            // heading before that one item, and isSeven stops the heading from being repeated.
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
                text = "null".equalsIgnoreCase(text) ? "0" : text;
                // Every letter n in the template is replaced by the value at the enum's index, not
                // by the value at the key's position i.
                sb.append(text.replace("n", split1[conditionEnum.getIndex()]));
                // A separator follows each item except the one at the last key. Once a 7- item has
                // been written, join stays a comma, so keys 1,7-b,7-c give T1；heading T7b，T7c.
                if (i < split2.length - 1) {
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


    // 情形在结果文本中的输出顺序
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

    public static String joinCondition(String values, String keys) {
        if (!StringUtils.isNotBlank(values) || !StringUtils.isNotBlank(keys)) {
            return "";
        }
        boolean arriveSeven = false;
        boolean isSeven = false;

        String seven = "情形9（年度之间变化情形）：";
        String regex = ",";
        String join = "；";

        String[] split1 = values.split(regex, -1);
        String[] split2 = keys.split(regex, -1);
        StringBuilder sb = new StringBuilder();

        // The outer loop over orders fixes the output sequence whatever the order of keys. The
        // inner break means a key repeated in keys is written only once.
        for (String order : orders) {

            for (int i = 0; i < split2.length; i++) {
                String key =  split2[i];
                if(order.equals(key)){
                    if (key.contains("7-") && !isSeven) {
                        arriveSeven = true;
                        isSeven = true;
                    }

                    ConditionEnum conditionEnum = ConditionEnum.switchKey(key);
                    if (conditionEnum != null) {
                        if (arriveSeven) {
                            // Makes sure the heading is separated from earlier items by a
                            // semicolon, even if the previous separator was not one.
                            if(StringUtils.isNotEmpty(sb) && !StringUtils.endsWith(sb, "；")){
                                sb.append("；");
                            }
                            sb.append(seven);
                        }
                        String text = conditionEnum.getText();
                        text = "null".equalsIgnoreCase(text) ? "0" : text;
                        sb.append(text.replace("n", split1[conditionEnum.getIndex()]));
                        // Every item is followed by a separator. The final item's separator is
                        // trimmed below.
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


        // Drops the one trailing separator and closes the text with a full stop, so keys 2,1
        // produce T1；T2。. An empty result stays empty.
        String s = sb.toString();
        if(StringUtils.isNotEmpty(s)){
            if(s.endsWith("；")||s.endsWith("，")){
                s = s.substring(0,s.length()-1);
            }
            s = s + "。";
        }
        return s;
    }
}
