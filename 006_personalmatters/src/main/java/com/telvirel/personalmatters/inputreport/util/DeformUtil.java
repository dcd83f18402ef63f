/*
 * Each checker takes one declared total or count for a report item and compares it with a fixed
 * threshold. It returns a new HashMap: on a hit the map holds matter, content, matterCode and item
 * plus flag true; otherwise it holds only flag false. Callers must test flag before reading the
 * other keys, since a miss has none of them. getContentByMatter returns the same display data
 * looked up by matterCode string instead of by amount, without a flag entry, so each text exists
 * twice and editing one copy leaves the other unchanged. No state is shared; each call builds a
 * fresh map.
 */
package com.telvirel.personalmatters.inputreport.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 判断填报金额或数量是否达到报告事项条件，返回报告事项等信息
 */
public class DeformUtil {


    /**
     * 第9项：工资判断
     */
    public static Map<String,Object> isSalaryDeform(double totalSum){
        // Worked case: 200.0 reaches the threshold and yields a five-entry map with flag true,
        // while 199.99 yields a one-entry map holding only flag false. A NaN total fails the
        // comparison and also lands in the false branch.
        Map<String,Object> map = new HashMap<String, Object>();
        // The threshold 200 agrees with the content text 2百万元 only if totalSum is measured in 万元
        // (units of ten thousand yuan); the other amount checkers read the same way, e.g. 500 for
        // 500万元 and 1000 for 1千万元.
        if(totalSum >= 200){
            map.put("matter", "第9项");
            map.put("content", "工资填报大于等于2百万元");
            map.put("matterCode", "9");
            map.put("item", "工资情况");
            map.put("flag", true);
        }else{
            // The miss map carries no matter, content, matterCode or item entry, so map.get on
            // those keys returns null here.
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第10项：劳务判断
     */
    public static Map<String,Object> isIncomeDeform(double totalSum){
        Map<String,Object> map = new HashMap<String, Object>();
        // Same inclusive 200 threshold as the salary check, applied to the separately passed
        // service-income total.
        if(totalSum >= 200){
            map.put("matter", "第10项");
            map.put("content", "劳务所得填报大于等于2百万元");
            map.put("matterCode", "10");
            map.put("item", "劳务所得");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第11-1项：房产判断
     */
    public static Map<String,Object> isCouncilHouseDeform(int coucilcount){
        Map<String,Object> map = new HashMap<String, Object>();
        // Inclusive count: exactly 2 welfare houses reports and 1 does not. Items 11-1 and 11-2
        // share the display matter 第11项 and are told apart only by matterCode.
        if(coucilcount >= 2){
            map.put("matter", "第11项");
            map.put("content", "房产填报存在2套及以上福利房");
            map.put("matterCode", "11-1");
            map.put("item", "房产情况");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第11-2项：房产判断
     */
    public static Map<String,Object> isHouseDeform(int count){
        Map<String,Object> map = new HashMap<String, Object>();
        // Five or more properties trigger 11-2. The content text excludes garages, parking spaces
        // and storerooms, but that exclusion must already be applied to count, because the method
        // only compares the number.
        if(count >= 5){
            map.put("matter", "第11项");
            map.put("content", "总房产填报5套及以上（不包括车库、车位、储藏间）");
            map.put("matterCode", "11-2");
            map.put("item", "房产情况");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第12-1项：股票判断
     */
    public static Map<String,Object> isStockDeform(double sum){
        Map<String,Object> map = new HashMap<String, Object>();
        // Each of the three 12-x checks compares its own holding with an inclusive 500,
        // independently of the others.
        if(sum >= 500){
            map.put("matter", "第12-1项");
            map.put("content", "持有股票填报大于等于500万元");
            map.put("matterCode", "12-1");
            map.put("item", "股票");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第12-2项：基金判断
     */
    public static Map<String,Object> isFundDeform(double sum){
        Map<String,Object> map = new HashMap<String, Object>();
        if(sum >= 500){
            map.put("matter", "第12-2项");
            map.put("content", "持有基金填报大于等于500万元");
            map.put("matterCode", "12-2");
            map.put("item", "基金");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第12-3项：投资型保险情况
     */
    public static Map<String,Object> isInsuranceDeform(double sum){
        Map<String,Object> map = new HashMap<String, Object>();
        if(sum >= 500){
            map.put("matter", "第12-3项");
            map.put("content", "持有投资型保险填报大于等于500万元");
            map.put("matterCode", "12-3");
            map.put("item", "投资型保险");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第12项：股票、基金、投资型保险判断
     */
    public static Map<String,Object> isSFIDeform(double sum){
        Map<String,Object> map = new HashMap<String, Object>();
        // The combined item 12 uses 1000 against one passed sum, twice the 500 of each 12-x check.
        // If a caller passes the sum of the three holdings, 400 + 400 + 300 = 1100 fires item 12
        // while none of the 500 checks fires.
        if(sum >= 1000){
            map.put("matter", "第12项");
            map.put("content", "持有股票、基金、投资型保险填报大于等于1千万元");
            map.put("matterCode", "12");
            map.put("item", "股票、基金、投资型保险");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第13项：经商办企业判断
     */
    public static Map<String,Object> isBusinessDeform(double total){
        Map<String,Object> map = new HashMap<String, Object>();
        // Items 13 and 13-1 both use an inclusive 1000 threshold and differ only in the texts and
        // codes returned.
        if(total >= 1000){
            map.put("matter", "第13项");
            map.put("content", "经商办企业填报出资额大于等于1千万元");
            map.put("matterCode", "13");
            map.put("item", "经商办企业");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第13-1项：投资企业判断
     */
    public static Map<String,Object> isBusinessDeformNew(double total){
        Map<String,Object> map = new HashMap<String, Object>();
        if(total >= 1000){
            map.put("matter", "第13-1项");
            map.put("content", "投资企业个人认缴出资额大于等于1千万元");
            map.put("matterCode", "13-1");
            map.put("item", "投资企业");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第13-2项：投资有偿中介机构个人认缴出资额判断
     */
    public static Map<String,Object> isAgencyBusinessDeform(double total){
        Map<String,Object> map = new HashMap<String, Object>();
        if(total >= 1000){
            map.put("matter", "第13-2项");
            map.put("content", "投资有偿中介机构个人认缴出资额大于等于1千万元");
            map.put("matterCode", "13-2");
            map.put("item", "投资有偿中介机构");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第13-3项：投资私募股权基金情况
     */
    public static Map<String,Object> isStockBusinessDeform(double total){
        Map<String,Object> map = new HashMap<String, Object>();
        if(total >= 1000){
            map.put("matter", "第13-3项");
            map.put("content", "投资私募股权基金个人实缴额大于等于1千万");
            // matterCode gets a sub-suffix (13-3.1) while matter stays 第13-3项, so two distinct
            // hits show under the same heading; getContentByMatter recognises the suffixed code.
            map.put("matterCode", "13-3.1");
            map.put("item", "投资私募股权基金");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第13-3项：投资私募股权基金管理人情况
     */
    public static Map<String,Object> isStockBusinessDeform2(double total){
        Map<String,Object> map = new HashMap<String, Object>();
        if(total >= 1000){
            map.put("matter", "第13-3项");
            map.put("content", "投资私募股权基金管理人认缴金额大于等于1千万");
            // Second variant of 13-3, with code 13-3.2 and the same item text as 13-3.1; only
            // content and matterCode tell the two apart.
            map.put("matterCode", "13-3.2");
            map.put("item", "投资私募股权基金");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 第14-1项：国(境)外存款情况
     */
    public static Map<String,Object> isOverseasDeposit(double total){
        Map<String,Object> map = new HashMap<String, Object>();
        // Strictly greater, unlike the other checks: a total of 50 gives flag false and 50.01
        // gives flag true, matching the 大于50万元 wording.
        if(total > 50){
            map.put("matter", "第14-1项");
            map.put("content", "本人、配偶、共同生活的子女国境外存款金额大于50万元");
            map.put("matterCode", "14-1");
            map.put("item", "国境外存款");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }
    /**
     * 第14-2项：国(境)外投资情况
     */
    public static Map<String,Object> isOverseasInvest(double total){
        Map<String,Object> map = new HashMap<String, Object>();
        // Same strict comparison as the deposit check, so exactly 50 is not reported.
        if(total > 50){
            map.put("matter", "第14-2项");
            map.put("content", "本人、配偶、共同生活的子女国境外投资金额大于50万元");
            map.put("matterCode", "14-2");
            map.put("item", "国境外投资");
            map.put("flag", true);
        }else{
            map.put("flag", false);
        }
        return map;
    }

    /**
     * 根据报告事项返回报告内容、项等信息，未知事项返回null
     */
    public static Map<String,Object> getContentByMatter(String matter){
        // The result carries no flag key, unlike the checker maps, so code that reads flag from it
        // gets null.
        Map<String,Object> map;
        // Constant-first equals makes a null matter fall through every branch to the null result
        // instead of throwing.
        if("9".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第9项");
            map.put("content", "工资填报大于等于2百万元");
            map.put("matterCode", "9");
            map.put("item", "工资情况");
        }else if("10".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第10项");
            map.put("content", "劳务所得填报大于等于2百万元");
            map.put("matterCode", "10");
            map.put("item", "劳务所得");
        }else if("11-1".equals(matter)){
            map = new HashMap<String, Object>();
            // Codes 11-1 and 11-2 both map to matter 第11项, so only matterCode distinguishes the
            // two results.
            map.put("matter", "第11项");
            map.put("content", "房产填报存在2套及以上福利房");
            map.put("matterCode", "11-1");
            map.put("item", "房产情况");
        }else if("11-2".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第11项");
            map.put("content", "总房产填报5套及以上（不包括车库、车位、储藏间）");
            map.put("matterCode", "11-2");
            map.put("item", "房产情况");
        }else if("12-1".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第12-1项");
            map.put("content", "持有股票填报大于等于500万元");
            map.put("matterCode", "12-1");
            map.put("item", "股票");
        }else if("12-2".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第12-2项");
            map.put("content", "持有基金填报大于等于500万元");
            map.put("matterCode", "12-2");
            map.put("item", "基金");
        }else if("12-3".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第12-3项");
            map.put("content", "持有投资型保险填报大于等于500万元");
            map.put("matterCode", "12-3");
            map.put("item", "投资型保险");
        }else if("12".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第12项");
            map.put("content", "持有股票、基金、投资型保险填报大于等于1千万元");
            map.put("matterCode", "12");
            map.put("item", "股票、基金、投资型保险");
        }else if("13".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第13项");
            map.put("content", "经商办企业填报出资额大于等于1千万元");
            map.put("matterCode", "13");
            map.put("item", "经商办企业");
        }else if("13-1".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第13-1项");
            map.put("content", "投资企业个人认缴出资额大于等于1千万元");
            map.put("matterCode", "13-1");
            map.put("item", "投资企业");
        }else if("13-2".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第13-2项");
            map.put("content", "投资有偿中介机构个人认缴出资额大于等于1千万元");
            map.put("matterCode", "13-2");
            map.put("item", "投资有偿中介机构");
        }else if("13-3.1".equals(matter)){
            // Only the suffixed codes 13-3.1 and 13-3.2 are recognised; the bare string 13-3
            // reaches the else branch and returns null.
            map = new HashMap<String, Object>();
            map.put("matter", "第13-3项");
            map.put("content", "投资私募股权基金个人实缴额大于等于1千万");
            map.put("matterCode", "13-3.1");
            map.put("item", "投资私募股权基金");
        }else if("13-3.2".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第13-3项");
            map.put("content", "投资私募股权基金管理人认缴金额大于等于1千万");
            map.put("matterCode", "13-3.2");
            map.put("item", "投资私募股权基金");
        }else if("14-1".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第14-1项");
            map.put("content", "本人、配偶、共同生活的子女国境外存款金额大于50万元");
            map.put("matterCode", "14-1");
            map.put("item", "国境外存款");
        }else if("14-2".equals(matter)){
            map = new HashMap<String, Object>();
            map.put("matter", "第14-2项");
            map.put("content", "本人、配偶、共同生活的子女国境外投资金额大于50万元");
            map.put("matterCode", "14-2");
            map.put("item", "国境外投资");
        }else{
            // Any unrecognised code, including one that differs only in spacing or letter case,
            // returns null, so callers must null-check the result before reading keys.
            map = null;
        }
        return map;
    }
}
