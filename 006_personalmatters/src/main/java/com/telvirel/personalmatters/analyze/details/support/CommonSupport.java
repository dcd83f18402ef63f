/*
 * Static helpers used while building detail text. They turn a comma list of condition values into
 * keyed entries, join work-unit and position strings, and test whether a house address lies in one
 * of four large cities. getConditionMap accepts exactly two layouts, chosen by element count, and
 * returns an empty map for any other count. Callers use the map size to choose templates. The
 * address test checks the opening characters for a city name, then for addresses starting with 广东
 * checks for a district name.
 */
package com.telvirel.personalmatters.analyze.details.support;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CommonSupport{


	/**
	 * Values are read by position. The 12-entry layout fills keys 1–6 and 7-a to 7-f. The caller
	 * must pass a non-null list, since split is called on it directly.
	 */
	public static Map<String,String> getConditionMap(String conditionList){
		Map<String,String> conditionMap = new HashMap<>();
		// The -1 limit keeps trailing empty strings, so empty values at the end still count.
		String[] allCondition = conditionList.split(",", -1);
		if(allCondition.length == 12){//原情形
			conditionMap.put("1", allCondition[0]);
			conditionMap.put("2", allCondition[1]);
			conditionMap.put("3", allCondition[2]);
			conditionMap.put("4", allCondition[3]);
			conditionMap.put("5", allCondition[4]);
			conditionMap.put("6", allCondition[5]);

            conditionMap.put("7-a", allCondition[6]);
            conditionMap.put("7-b", allCondition[7]);
            conditionMap.put("7-c", allCondition[8]);
            conditionMap.put("7-d", allCondition[9]);
            conditionMap.put("7-e", allCondition[10]);
            conditionMap.put("7-f", allCondition[11]);
		}
        else if(allCondition.length == 15){//新情形
            // Position order differs from key order: index 3 goes to key "8" and index 7 to "9",
            // so key "4" reads index 4. This layout has no "7-a" and adds "7-g" and "7-h".
            conditionMap.put("1", allCondition[0]);
            conditionMap.put("2", allCondition[1]);
            conditionMap.put("3", allCondition[2]);
            conditionMap.put("8", allCondition[3]);
            conditionMap.put("4", allCondition[4]);
            conditionMap.put("5", allCondition[5]);
            conditionMap.put("6", allCondition[6]);
            conditionMap.put("9", allCondition[7]);

            conditionMap.put("7-b", allCondition[8]);
            conditionMap.put("7-c", allCondition[9]);
            conditionMap.put("7-g", allCondition[10]);
            conditionMap.put("7-d", allCondition[11]);
            conditionMap.put("7-e", allCondition[12]);
            conditionMap.put("7-f", allCondition[13]);
            conditionMap.put("7-h", allCondition[14]);
        }
		return conditionMap;
	}

    /**
     * 取第一个单位和第一个职务拼接
     */
    public static String getUnitPosition(String workUnit, String position){
        String unitPosition = "";
        if(StringUtils.isNoneBlank(workUnit, position)){
            String[] unitStrs = workUnit.split(",");
            String[] positionStrs = position.split(",");
            unitPosition = unitStrs[0] + positionStrs[0];
        }else{
            if(StringUtils.isNotBlank(workUnit)){
                String[] unitStrs = workUnit.split(",");
                unitPosition = unitStrs[0];
            }else if(StringUtils.isNotBlank(position)){
                String[] positionStrs = position.split(",");
                unitPosition = positionStrs[0];
            }
        }
        return unitPosition;
    }
    /**
     * 当数量不等时 全部单位和职务用逗号分隔
     */
    public static String getAllUnitPosition(String workUnit, String position){
        String unitPosition = "";
        if(StringUtils.isNoneBlank(workUnit, position)){
            String[] unitStrs = workUnit.split(",");
            String[] positionStrs = position.split(",");
            if(unitStrs.length > positionStrs.length){
                for(int i=0; i<unitStrs.length; i++){
                    unitPosition += unitStrs[i];
                    if(i < positionStrs.length){
                        unitPosition += positionStrs[i];
                    }
                    unitPosition += "，";
                }

            }else{
                for(int i=0; i<positionStrs.length; i++){
                    if(i < unitStrs.length){
                        unitPosition += unitStrs[i];
                    }
                    unitPosition += positionStrs[i];
                    unitPosition += "，";
                }
            }
            unitPosition = unitPosition.substring(0, unitPosition.length()-1);
        }else{
            unitPosition = StringUtils.defaultString(workUnit) + StringUtils.defaultString(position);
        }
        return unitPosition;
    }

    /**
     * 政策性住房情形
     * @param houseAddress	房产地址
     */
    public static boolean validFirstHouse(String houseAddress) {
    	houseAddress = houseAddress.replace("&&", "");
    	//北京、上海、广州、深圳
    	boolean b = validFirstHouseByCity(houseAddress);
    	if(!b && validGD(houseAddress)) {
    		return validFirstHouseByQu(houseAddress);
    	}
    	return b;
    }

    private static boolean validGD(String houseAddress) {
        return houseAddress.startsWith("广东");
    }

    private static boolean validFirstHouseByQu(String houseAddress){
        if(StringUtils.isNotEmpty(houseAddress)){
        	String houseAddressTemp;
        	// Longer addresses keep a 3-character window, widened to 5 when it holds 广东. With a
        	// "广东省" prefix only two district characters remain, e.g. "广东省天河区" becomes "广东省天河",
        	// which matches 天河.
        	if(houseAddress.length() > 3) {
        		houseAddressTemp = houseAddress.substring(0, 3);
        		if(houseAddressTemp.contains("广东")) {
        			if(houseAddress.length() > 5) {
                		houseAddressTemp = houseAddress.substring(0, 5);
                	}else {
                		houseAddressTemp = houseAddress;
                	}
        		}
        	}else {
        		houseAddressTemp = houseAddress;
        	}
            String beJiRegexQu = "东城|西城|朝阳|丰台|石景山|海淀|门头沟|房山|通州|顺义|昌平|大兴|怀柔|平谷|密云|延庆";
            String shangHaiRegexQu = "黄浦|徐汇|长宁|静安|普陀|虹口|杨浦|闵行|宝山|嘉定|浦东新|金山|松江|青浦|奉贤|崇明";
            String guangzhouRegexQu = "荔湾|越秀|海珠|天河|白云|黄埔|番禺|花都|南沙|从化|增城";
            String shenzhenRegexQu = "罗湖|福田|南山|宝安|龙岗|盐田|龙华|坪山|光明";

            // The pattern tests whether the window contains any district name from all four
            // cities' lists, not only those in Guangdong.
            boolean matches = houseAddressTemp.matches(".*(" + beJiRegexQu + "|" + shangHaiRegexQu + "|" + guangzhouRegexQu + "|" + shenzhenRegexQu + ").*");
            return matches;
        }
        return Boolean.FALSE;
    }

    private static boolean validFirstHouseByCity(String houseAddress) {
        if(StringUtils.isNotEmpty(houseAddress)){
        	// Only the first 5 characters are searched, so a city name later in the address is
        	// ignored. For example, "浙江省杭州市北京路" is cut to "浙江省杭州" and gives false.
        	if(houseAddress.length() >= 5){
        		houseAddress = houseAddress.substring(0, 5);
        	}
        	if(houseAddress.contains("北京") || houseAddress.contains("上海") || houseAddress.contains("广州") || houseAddress.contains("深圳")){
        		return Boolean.TRUE;
        	}
        }
        return Boolean.FALSE;
    }

}
