/*
 * Stateless helpers that turn codes, dates and free text from comparison records into report
 * wording or flags. Apart from reading BranchCache they share no state and can be called in any
 * order. The two marital-status converters use different code tables, so the right one must be
 * chosen for the data's source.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.Date;

import org.apache.commons.lang.StringUtils;

/**
 * 帐户比较工具类
 */
public class CheckCompareUtils {

    /**
     * Replaces the last character in place, so "甲、乙、" becomes "甲、乙。". The same buffer is returned,
     * and null or empty input comes back unchanged.
     */
    public static StringBuffer replaceLast(StringBuffer sb){
        if (sb != null && sb.length()>0){
           sb.deleteCharAt(sb.length() - 1)
                    .append("。");
        }
        return sb;
    }

    /**
     * 用于判断信息是否属于06的情况
     * @param nature
     * @return boolean true:属于;false:不属于
     */
    public static boolean isNature06(String nature){
        // Matching is by substring, so any nature containing one of the six keywords, such as
        // "地下车库A区", counts. Blank input gives false.
        boolean flag = false;
        if (StringUtils.isNotBlank(nature)) {
            String [] nature06Arr = {"车库", "车位", "储藏间", "地库", "地下室", "地下车库"};
            for (String nature06 : nature06Arr){
                if(nature.contains(nature06)){
                    flag=true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 中组部和中纪委的判断
     * 中组部和中纪委的比较结果累计合并
     * @param workUnitCheckBranchCode
     * @return
     */
    public static boolean isZzbAndZG(String workUnitCheckBranchCode){
        // True in the ZZB branch mode whatever the code; otherwise true only for codes "02" and
        // "03".
        return BranchCache.isZZBVersion() || "02".equals(workUnitCheckBranchCode) || "03".equals(workUnitCheckBranchCode);
    }

    /**
     * 报告时效性判断
     * 0：延期 1：超期 2：如实
     *
     * @param openDate
     * @param beginDate
     * @param resignDate
     * @return
     * */
    public static String isNoTimely(Date openDate, Date beginDate, String resignDate){

        // Empty resignDate returns "0" before any date is parsed, so openDate and beginDate go
        // unused in that case.
        if(StringUtils.isEmpty(resignDate)) {   //如果辞职时间为空，则认为人员为入职状态
            return "0";
        }

        Date resign = DateUtils.parse(resignDate, "yyyy-MM-dd" );       //核查人辞职时间
        assert resign != null;
        // The checks run in order, so input meeting the openDate test returns "0" even if the
        // beginDate test would also hold. The beginDate threshold is more than 30 days as counted
        // by DateUtils.daysBetween.
        if (DateUtils.daysBetween(resign, openDate) > 0) {      //开户时间大于辞职时间
            return "0";     //逾期
        } else if (DateUtils.daysBetween(resign, beginDate) > 30) {  //查询时间大于辞职时间30天
            return "1";   //超期
        } else {
            return "2"; //如实
        }
    }

    /**
     * 将婚姻状况转换为汉字形式
     * ----------------现状--------------------------------
     * 未婚;已婚;离异;丧偶
     *
     *
     * */
    public static String toPresentState1(String presentState1){
        // Uses the "现状" table: "02" and "03" both give 已婚, "04" gives 离异, "05" gives 丧偶, and any
        // other non-empty code gives 未婚.
        if (StringUtils.isEmpty(presentState1)){
            return "";
        }
        switch (presentState1){
            case "02"://已婚
            case "03"://复婚
                return "已婚";
            case "04"://离异
                return "离异";
            case "05"://丧偶
                return "丧偶";
            default:
                return "未婚";
        }
    }
    /**
     * 将婚姻状况转换为汉字形式
     * ----------------报告正文--------------------------------
     * 未婚;已婚;离异;丧偶
     *
     *
     * */
    public static String toPresentState2(String presentState1){
        // Differs from toPresentState1: here "03" gives 离异 and "04" gives 丧偶, so the two methods
        // cannot be swapped for the same data. Unknown codes also give 未婚.
        if (StringUtils.isEmpty(presentState1)){
            return "";
        }
        switch (presentState1){
            case "01":
                return "未婚";
            case "02"://已婚
                return "已婚";
            case "03"://离异
                return "离异";
            case "04"://丧偶
                return "丧偶";
            default:
                return "未婚";
        }
    }


    /**
     * 婚姻变化情况、发生变化的时间、
     * @param changeSituation
     * @param changeDate
     * '01', '未婚';
     * '02', '已婚';
     * '03', '再婚';
     * '04', '离异';
     * '05', '丧偶';
     * @return
     */
    public static String toChangeSituationAndChangeDate(String changeSituation, Date changeDate){
        if (StringUtils.isEmpty(changeSituation)){
            return "上一年度无变化";
        }
        String result = "";
        // The date is formatted with an unpadded month before the switch, so it is formatted even
        // for codes that end as "上一年度无变化", "01" included.
        String dateFormat = DateUtils.format(changeDate, "yyyy年M月");
        switch (changeSituation){
            case "02":
                result = dateFormat + "结婚";
                break;
            case "03":
                result = dateFormat + "再婚";
                break;
            case "04":
                result = dateFormat + "离婚";
                break;
            case "05":
                result = dateFormat + "丧偶";
                break;
            default:
                result = "上一年度无变化";
                break;
        }
        return result;
    }

}
