/*
 * Static helpers that build query parameter maps and reshape count rows for summary reports. A
 * count row is a map holding a "code" and a "count", and sometimes an "id". dataStatistics fills
 * such rows from single records; transientList, mergeData, integrationData and addData regroup or
 * add them; packSum wraps seven row lists and a total into a SumRow. The count readers accept
 * Integer, Long and BigDecimal values, while the adding helpers parse a count's text form and
 * write it back as a String or a Long, so a row's count type depends on which helper touched it
 * last. Several helpers change the lists and maps they are given in place.
 */
package com.telvirel.personalmatters.inputreport.util;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumData;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumDataSub;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 汇总模块工具类
 *
 */
public class SumSynthesisUtil {


    /**
     * 分组统计返回list：02并入01，其余code合并为40
     */
    public static List<Map<String, Object>> transientList(List<Map<String, Object>> t) {
        // A null or empty list is returned as it came in, so callers may get null back.
        if(CollectionUtils.isEmpty(t)) {
            return t;
        }
        //其它人员
        long re = 0;
        // re01 is assigned rather than added, so with several "02" rows only the last one's count
        // and id are kept.
        long re01 = 0;
        String id = null;
        for(Map<String, Object> map : t) {
            // Rows with no code and rows coded "01" or "02" stay out of the "other" total.
            if(map.get(("code")) != null && !"01".equals((String) map.get("code")) && !"02".equals((String) map.get("code"))) {
                re += getCount(map);
            }
            if("02".equals((String) map.get("code"))) {
                re01 = getCount(map);
                id = (String) map.get("id");
            }
        }
        // The existing "01" row, if any, receives the "02" count; it is the same map object, so
        // the caller's row is changed.
        Map<String, Object> code = t.stream().filter(o3 -> "01".equals(o3.get("code"))).findAny().orElse(null);
        if(re01 != 0) {
            if(code != null) {
                long party = getCount(code) + re01;
                // The sum is a long, so after this merge the "01" row's count is boxed as a Long.
                code.put("count", party);
            } else {
                code = Maps.newHashMap();
                code.put("id", id);
                code.put("count", re01);
                code.put("code", "01");
                // Adding to t needs a mutable list; the new "01" row carries the id taken from the
                // "02" row.
                t.add(code);
            }
            // The "02" rows are dropped only when their count was non-zero, and the result is a
            // new list.
            t = t.stream().filter(e -> !"02".equals(e.get("code"))).collect(Collectors.toList());
        }
        // Example: [01:5, 02:3, 10:2, 20:4] gives re01 3 and re 6, so the "01" count becomes 8,
        // the "02" row is dropped, and the result is [01:8, 40:6].
        if (re != 0) {
            Map<String, Object> map  = Maps.newHashMap();
            map.put("count", re);
            map.put("code", "40");
            // Only "01" rows survive this filter, so every other row, including code-less ones, is
            // replaced by the single "40" row; when re is 0 the other rows stay untouched.
            t = t.stream().filter(e ->  "01".equals(e.get("code"))).collect(Collectors.toList());
            t.add(map);
        }
        return t;
    }


    /**
     * 合并数据
     */
    public static List<Map<String, Object>> mergeData(List<Map<String, Object>> t) {
        if(CollectionUtils.isEmpty(t)) {
            return t;
        }
        //6201、6202、6211合计
        long re = 0;
        for(Map map : t) {
            if((map.get("code") != null && ("6201".equals((String) map.get("code")) || "6202".equals((String) map.get("code")) ||"6211".equals((String) map.get("code"))))) {
                re += getCount(map);
            }
        }
        // Only the first "6211" row is overwritten with the total, in place, and the method
        // returns at once; the "6201" and "6202" rows are kept.
        for(Map entity : t) {
            // Example: 6201:2, 6202:3 and 6211:1 give re 6, so the "6211" row's count becomes 6 (a
            // Long).
            if("6211".equals(entity.get("code"))) {
                entity.put("count", re);
                return t;
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("code", "6211");
        // When no "6211" row exists, the new row's count is stored as text, unlike the Long
        // written in the branch above.
        map.put("count", String.valueOf(re));
        t.add(map);
        return t;
    }

    //封装
    public static SumRow packSum(String name, String key, List<Map<String, Object>> party, List<Map<String, Object>> institution,
                                 List<Map<String, Object>> enterprise, List<Map<String, Object>> biaoqian, List<Map<String, Object>> onJob,
                                 List<Map<String, Object>> unitType, List<Map<String, Object>> politic, Integer sum) {
        // Each null list becomes a new empty list so the row always has seven lists; the total is
        // stored as given and may be null.
        SumRow sumRow = new SumRow();
        sumRow.setName(name);
        sumRow.setKey(key);
        SumDataSub sumDataSub = new SumDataSub();
        sumDataSub.setParty(party == null ? new ArrayList<>() : party);
        sumDataSub.setInstitution(institution == null ? new ArrayList<>() : institution);
        sumDataSub.setEnterprise(enterprise == null ? new ArrayList<>() : enterprise);
        sumDataSub.setBiaoqian(biaoqian == null ? new ArrayList<>() : biaoqian);
        sumDataSub.setOnJob(onJob == null ? new ArrayList<>() : onJob);
        sumDataSub.setPolitic(politic == null ? new ArrayList<>() : politic);
        sumDataSub.setUnitType(unitType == null ? new ArrayList<>() : unitType);
        SumData sumData = new SumData();
        sumData.setCols(sumDataSub);
        //设置总人数
        sumData.setTotal(sum);
        sumRow.setData(sumData);
        return sumRow;
    }

    /**
     * 获取table字段
     */
    public static String getTableField(String kind, String code, String table) {
        // A null kind gives null, whereas an unknown kind falls through to the default and gives
        // an empty string.
        if(kind == null) {
            return null;
        }
        String kindName = "";
        switch (kind) {
            case "party":
                // Quotes and parentheses are stripped first, so an SQL-style "('6201')" becomes
                // "6201", which starts with "62" and selects the a0501B column; a null code
                // becomes "" and selects rank.
                String temp = code == null ? "" : code.replace("\'", "").replace("(", "").replace(")", "");
                if (temp.startsWith("62")){
                    kindName = table + "." + "a0501B";
                }else {
                    kindName = table + "." + "rank";
                }
                break;
            case "enterprise":
                kindName = table + "." + "a0501B";
                break;
            case "institution":
                kindName = table + "." + "a0501B";
                break;
            case "unitType":
                kindName = table + "." + "unit_type";
                break;
            case "politic":
                kindName = table + "." + "a0141";
                break;
            case "onJob":
                kindName = table + "." + "on_job";
                break;
            case "biaoqian":
                kindName = table + "." + "class_label";
                break;
            default:
                break;
        }
        return kindName;
    }

    /**
     * 获取字段
     */
    public static String getTableFieldNoTableName(String kind, String code) {
        // Switching on a null String throws NullPointerException, so kind must not be null here,
        // unlike in getTableField.
        switch (kind) {
            case "party":
                // The code is not stripped here, so a code wrapped in quotes or parentheses does
                // not start with "62" and maps to rank.
                if (code != null && code.startsWith("62")){
                    return "a0501B";
                } else {
                    return "rank";
                }
            case "enterprise":
                return "a0501B";
            case "institution":
                return "a0501B";
            case "unitType":
                return "unit_type";
            case "politic":
                return "a0141";
            case "onJob":
                return "on_job";
            case "biaoqian":
                return "class_label";
            default:
                return "";
        }
    }

    /**
     * 获取字段
     */
    public static String  getTableFieldNoTableName(String kind) {
        // With no code, the "party" kind always maps to rank.
        return getTableFieldNoTableName(kind, null);
    }

    //当该处室数据没有值时组合个默认的无数据的汇总返回值
    public static void packSumNull(List<SumRow> listSourceJC) {
        // The list must be non-null because the placeholder is added to it; a non-empty list is
        // left unchanged.
        if(CollectionUtils.isEmpty(listSourceJC)) {
            //无数据时的提示
            listSourceJC.add(SumSynthesisUtil.packSum( "0处", "0",null, null, null, null,null, null, null, 0));
        }
    }

    /**
     * 合并source到target
     * @Param: type 1------------->按code合并
     *          其它-------------> 按位置合并
     */
    public static List<Map<String, Object>> integrationData(List<Map<String, Object>> source, List<Map<String, Object>> target, String type) {
        // An empty target returns source itself, not a copy, and the target list is not touched.
        if(target.isEmpty()) {
            return source;
        }
        // In code mode, each source row is added into every target row with an equal code, not
        // just the first match.
        if("1".equals(type)) {
            for (Map<String, Object> map : source) {
                boolean isAdd = true;
                String code = (String) map.get("code");
                for(Map<String, Object> targetMap : target) {
                    if(targetMap.get("code") != null && targetMap.get("code").equals(code)) {
                        // sumCount parses both counts as int text and stores the sum as a String,
                        // e.g. 5 and 2 give "7".
                        targetMap.put("count", sumCount(targetMap.get("count"), map.get("count")));
                        isAdd = false;
                    }
                }
                if(isAdd) {
                    // code后面没有的，则需要把数据加上
                    target.add(map);
                }
            }
        } else {
            // In position mode, codes are ignored: source row i is added to target row i, whatever
            // their codes.
            for (int i = 0; i< source.size(); i++) {
                Map<String, Object> map = source.get(i);
                // The count is read through its text form, so it must be integer text; the sum is
                // written back as a Long.
                String count = String.valueOf(map.get("count"));
                // Source rows past the end of target are appended by reference. Example: source
                // [3, 4, 9] and target [1, 2] give [4, 6, 9].
                if(i < target.size()) {
                    Map<String, Object> map1 = target.get(i);
                    // 查找到了直接加上
                    map1.put("count", Long.valueOf(sumCount(count, map1.get("count"))));
                } else {
                    // code后面没有的，则需要把数据加上
                    target.add(map);
                }
            }
        }
        return target;
    }

    /**
     * 两个值相加
     */
    private static String sumCount(Object count1, Object count2) {
        // Null or empty text counts as 0, so sumCount(null, 7) returns "7".
        if(count1 == null || "".equals(String.valueOf(count1))) {
            count1 = "0";
        }
        if(count2 == null || "".equals(String.valueOf(count2))) {
            count2 = "0";
        }
        // Both values must be plain integer text; a value such as "2.5" throws
        // NumberFormatException, and the int addition wraps past Integer.MAX_VALUE.
        int sum = Integer.parseInt(String.valueOf(count1)) + Integer.parseInt(String.valueOf(count2));
        return String.valueOf(sum);
    }

    /**
     * source为07时扩展为('07','08')并设置ftl
     */
    public static Map<String, Object> handleParamsByHouse(Map<String, Object> map) {
        // A null map is returned as null, and a map without "source" is returned unchanged.
        if(map!=null){
            Object source = map.get("source");
            if(source != null){
                String s = String.valueOf(source);
                // Only "07" is rewritten, into the list 07, 08 that the mappers iterate, and ftl is set
                // to "0". The map is changed in place, and any other value passes through.
                if("07".equals(s)){
                    map.put("source", Arrays.asList("07", "08"));
                    map.put("ftl","0");
                   return map;
                }
            }
            return map;
        }
        return map;
    }

    /**
     * 获取count
     *
     * @param obj
     * @return
     */
    public static int getCount(Map<String, Object> obj) {
        // A null row, a missing count or a count of any other type (a String, for example) reads
        // as 0.
        if(obj == null) {
            return 0;
        }
        if(obj.get("count") == null) {
            return 0;
        }

        if(obj.get("count") instanceof Long) {
            // intValue narrows a Long outside the int range and truncates a BigDecimal, so 3.9
            // reads as 3.
            return ((Long) obj.get("count")).intValue();
        }
        if(obj.get("count") instanceof BigDecimal) {
            return ((BigDecimal) obj.get("count")).intValue();
        }
        if(obj.get("count") instanceof Integer) {
            return (Integer) obj.get("count");
        }
        return 0;
    }

    /**
     * 合并数据
     *
     * @param lists
     * @return
     */
    public static List<Map<String, Object>> addData(List<Map<String, Object>>... lists) {
        // The result is a new list, and each new code enters as a copy, so the caller's row maps
        // are never changed.
        List<Map<String, Object>> tarList = new ArrayList<>();
        if (lists.length > 0) {
            for (int i = 0; i < lists.length; i++) {
                List<Map<String, Object>> source = lists[i]; // 要合并的数据

                for (int j = 0; j < source.size(); j++) {
                    Map<String, Object> map = source.get(j); // 要合并的数据值

                    String code = (String) map.get("code");
                    // size is taken before the inner loop, so only rows already in the result are
                    // compared; a null code never matches and gets its own copy.
                    int size = tarList.size();
                    boolean isAdd = true;
                    for (int k = 0; k < size; k++) {
                        Map<String, Object> targetMap = tarList.get(k);
                        if (targetMap.get("code") != null && targetMap.get("code").equals(code)) {

                            // Matching counts are summed as int text and stored as a String.
                            // Example: addData([01:2], [01:3, 40:1]) gives [01:"5", 40:1].
                            targetMap.put("count", sumCount(targetMap.get("count"), map.get("count")));
                            isAdd = false;

                        }
                    }
                    if (isAdd) {
                        Map<String, Object> copyMap = new HashMap<>();
                        copyMap.putAll(map);
                        tarList.add(copyMap);
                    }
                }
            }
        }
        return tarList;
    }

    /**
     * 获取数据
     *
     * @param lists
     * @return
     */
    public static int getCountBySum(List<Map<String, Object>>... lists) {
        // Only the first row of each list is read, so every list passed must have at least one
        // element, or get(0) throws.
        int sumcCount = 0;
        if (lists.length > 0) {
            for (int i = 0; i < lists.length; i++) {
                List<Map<String, Object>> list = lists[i];
                if(list.get(0) != null){
                    Object countValue = list.get(0).get("count");
                    String count = countValue == null ? "" : String.valueOf(countValue);
                    // A null or blank count is skipped; any other value must be integer text.
                    // Example: first rows with counts 4 and 6 give 10.
                    if(StringUtils.isNotBlank(count)){
                        sumcCount += Integer.parseInt(count);
                    }
                }
            }
        }

        return sumcCount;

    }

    /**
     * 将逗号分隔的jobUnitType拆分后放入参数
     */
    public static Map<String, Object> addJobUnitType(Map<String, Object> param, String jobUnitType) {
        // A null or empty value leaves param unchanged; otherwise "1,2" is stored as the array
        // {"1", "2"}.
        if(StringUtils.isNotEmpty(jobUnitType)){
            param.put("jobUnitType",jobUnitType.split(","));
        }
        return param;
    }

    /**
     * ZZB版本且功能开关值为0时添加versionFlag
     */
    public static Map<String, Object> addVersion(Map<String, Object> param) {
        // The switch value comes from the current user's system config map and falls back to the
        // constant's default when it is blank.
        String cutValue = AuthUtil.getUser().getSysConfigSwitch()
                .get(SystemSwitchConstants.ZZB_FUNC_CUT.getName());

        cutValue = StringUtils.isBlank(cutValue) ? SystemSwitchConstants.ZZB_FUNC_CUT.getValue() : cutValue;
        // versionFlag is set only when the cached branch version is the ZZB one and the switch
        // value is "0"; otherwise param is returned unchanged.
        if(BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)
            && StringUtils.equals("0", cutValue)){
            param.put("versionFlag","tj");
        }
        return param;
    }

    /**
     * 获取count
     * @param list
     * @return
     */
    public static int getCount(List<Map<String,Object>> list){
        // Like the Map overload, only the first row's count is read, and null, empty or an
        // unrecognized count type all give 0.
        int count = 0 ;
        if(CollectionUtils.isEmpty(list)){
            return count;
        }
        if(list.get(0) == null){
            return count;
        }
        if(list.get(0).get("count") == null){
            return count;
        }
        if(list.get(0).get("count") instanceof Integer ){
            count = (Integer)list.get(0).get("count");
        }
        if(list.get(0).get("count") instanceof Long ){
            count = ((Long)list.get(0).get("count")).intValue();
        }
        if(list.get(0).get("count") instanceof BigDecimal ){
            count = ((BigDecimal)list.get(0).get("count")).intValue();
        }
        return count;
    }

    /**
     * 功能描述:<br>
     * 按数值大小对key排序
     */
    public static Set<Object> houseSort(Map<Object, List<Map<String, Object>>> map) {
        // Keys are compared as integers, so "9" sorts before "10"; every key must parse as an int,
        // and keys with equal numbers such as "07" and "7" collapse into one entry.
        Set<Object> sortSet = new TreeSet<>((o1, o2) -> {
            String key1 = o1.toString();
            String key2 = o2.toString();
            Integer num1 = Integer.valueOf(key1);
            Integer num2 = Integer.valueOf(key2);
            return num1.compareTo(num2);
        });
        // The map itself is not reordered; callers iterate this set to visit its keys in numeric
        // order.
        sortSet.addAll(map.keySet());
        return sortSet;
    }

    /**
     *功能描述：<br>
     *数据统计汇总
     **/
    public static void dataStatistics(List<Map<String,Object>> infoList,List<Map<String,Object>> partyList,List<Map<String,Object>> institutionList,
                                     List<Map<String,Object>> enterpriseList,List<Map<String,Object>> biaoQianList,List<Map<String,Object>> unitTypeList, List<Map<String,Object>> politicList,
                                     List<Map<String,Object>> onJobList, int i){
        // Handles only record i and adds to the seven accumulator lists, so the caller loops i
        // over infoList while sharing the same lists between calls.
        if(infoList.get(i).get("a0501B")!=null&&!"".equals(infoList.get(i).get("a0501B")+"")) {//党内外职
            // unit_type must be present whenever a0501B is set, since toString is called on it
            // without a null check.
            String unitType =infoList.get(i).get("unit_type").toString() ;//单位性质
            // contains tests for substrings, which is why the empty check comes first: "" is
            // contained in every string. Example: unit type "1" counts for party, "3" for
            // institution and "7" for enterprise.
            if(!unitType.isEmpty() && "1,2,5".contains(unitType)){//党委
                Boolean isExist=false;
                for(int i1=0;i1<partyList.size();i1++){
                    // Every existing row with the same code is incremented; list rows must have a
                    // non-null code and an integer count text.
                    if(partyList.get(i1).get("code").toString().equals(infoList.get(i).get("a0501B").toString())){
                        isExist=true;
                        partyList.get(i1).put("count",Integer.parseInt(partyList.get(i1).get("count")+"")+1);
                    }
                }
                if(!isExist){
                    Map<String,Object> dataMap = new HashMap<>();
                    dataMap.put("code",infoList.get(i).get("a0501B").toString());
                    // New rows start with an Integer count of 1, and increments are stored as
                    // Integer too.
                    dataMap.put("count",1);
                    partyList.add(dataMap);
                }
            }else if(!unitType.isEmpty() && "3,4,6".contains(unitType)){//事业单位
                Boolean isExist=false;
                for(int i1=0;i1<institutionList.size();i1++){
                    if(institutionList.get(i1).get("code").toString().equals(infoList.get(i).get("a0501B").toString())){
                        isExist=true;
                        institutionList.get(i1).put("count",Integer.parseInt(institutionList.get(i1).get("count")+"")+1);
                    }
                }
                if(!isExist){
                    Map<String,Object> dataMap = new HashMap<>();
                    dataMap.put("code",infoList.get(i).get("a0501B").toString());
                    dataMap.put("count",1);
                    institutionList.add(dataMap);
                }
            }else if(!unitType.isEmpty() && "7,8".contains(unitType)){//企业
                Boolean isExist=false;
                for(int i1=0;i1<enterpriseList.size();i1++){
                    if(enterpriseList.get(i1).get("code").toString().equals(infoList.get(i).get("a0501B").toString())){
                        isExist=true;
                        enterpriseList.get(i1).put("count",Integer.parseInt(enterpriseList.get(i1).get("count")+"")+1);
                    }
                }
                if(!isExist){
                    Map<String,Object> dataMap = new HashMap<>();
                    dataMap.put("code",infoList.get(i).get("a0501B").toString());
                    dataMap.put("count",1);
                    enterpriseList.add(dataMap);
                }
            }
        }
        // A record whose a0501B is "6250" and whose rank is non-empty, in a unit of type 1, 2 or
        // 5, counts in partyList twice: once above under "6250" and once here under its rank code.
        if(infoList.get(i).get("rank")!=null&&infoList.get(i).get("a0501B")!=null&&"6250".equals(infoList.get(i).get("a0501B")+"")&&!"".equals(infoList.get(i).get("rank")+"")) {//党内外职
            String unitType =infoList.get(i).get("unit_type").toString() ;//单位性质
            if(!unitType.isEmpty() && "1,2,5".contains(unitType)){//党委
                Boolean isExist=false;
                for(int  i1=0;i1<partyList.size();i1++){
                    if(partyList.get(i1).get("code").toString().equals(infoList.get(i).get("rank").toString())){
                        isExist=true;
                        partyList.get(i1).put("count",Integer.parseInt(partyList.get(i1).get("count")+"")+1);
                    }
                }
                if(!isExist){
                    Map<String,Object> dataMap = new HashMap<>();
                    dataMap.put("code",infoList.get(i).get("rank").toString());
                    dataMap.put("count",1);
                    partyList.add(dataMap);
                }
            }
        }
        // The remaining four tallies are independent of unit type; each counts records by the
        // field's text value and skips null or empty values.
        if(infoList.get(i).get("class_label") !=null&&!"".equals(infoList.get(i).get("class_label")+"") ) {
            Boolean isExist=false;
            for(int i1=0;i1<biaoQianList.size();i1++){
                if(biaoQianList.get(i1).get("code").toString().equals(infoList.get(i).get("class_label").toString())){
                    isExist=true;
                    biaoQianList.get(i1).put("count",Integer.parseInt(biaoQianList.get(i1).get("count")+"")+1);
                }
            }
            if(!isExist){
                Map<String,Object> dataMap = new HashMap<>();
                dataMap.put("code",infoList.get(i).get("class_label").toString());
                dataMap.put("count",1);
                biaoQianList.add(dataMap);
            }
        }
        if(infoList.get(i).get("unit_type") !=null&&!"".equals(infoList.get(i).get("unit_type")+"") ) {
            Boolean isExist=false;
            for(int i1=0;i1<unitTypeList.size();i1++){
                if(unitTypeList.get(i1).get("code").toString().equals(infoList.get(i).get("unit_type").toString())){
                    isExist=true;
                    unitTypeList.get(i1).put("count",Integer.parseInt(unitTypeList.get(i1).get("count")+"")+1);
                }
            }
            if(!isExist){
                Map<String,Object> dataMap = new HashMap<>();
                dataMap.put("code",infoList.get(i).get("unit_type").toString());
                dataMap.put("count",1);
                unitTypeList.add(dataMap);
            }
        }
        if(infoList.get(i).get("a0141") !=null&&!"".equals(infoList.get(i).get("a0141")+"") ) {
            Boolean isExist=false;
            for(int i1=0;i1<politicList.size();i1++){
                if(politicList.get(i1).get("code").toString().equals(infoList.get(i).get("a0141").toString())){
                    isExist=true;
                    politicList.get(i1).put("count",Integer.parseInt(politicList.get(i1).get("count")+"")+1);
                }
            }
            if(!isExist){
                Map<String,Object> dataMap = new HashMap<>();
                dataMap.put("code",infoList.get(i).get("a0141").toString());
                dataMap.put("count",1);
                politicList.add(dataMap);
            }
        }
        if(infoList.get(i).get("on_job") !=null&&!"".equals(infoList.get(i).get("on_job")+"") ) {
            Boolean isExist=false;
            for(int i1=0;i1<onJobList.size();i1++){
                if(onJobList.get(i1).get("code").toString().equals(infoList.get(i).get("on_job").toString())){
                    isExist=true;
                    onJobList.get(i1).put("count",Integer.parseInt(onJobList.get(i1).get("count")+"")+1);
                }
            }
            if(!isExist){
                Map<String,Object> dataMap = new HashMap<>();
                dataMap.put("code",infoList.get(i).get("on_job").toString());
                dataMap.put("count",1);
                onJobList.add(dataMap);
            }
        }
    }

    /**
     * 封装统一数据
     */
    public static Map<String,Object> paramToMapDefault(String year, String userId, String groupBy){
        // Only non-empty values are put, so a missing argument leaves its key absent rather than
        // set to null or "".
        Map<String,Object> result = Maps.newHashMap();
        if(StringUtils.isNotEmpty(userId)){
            result.put("userId",userId);
        }
        if(StringUtils.isNotEmpty(groupBy)){
            result.put("groupBy",groupBy);
        }
        if(StringUtils.isNotEmpty(year)){
            result.put("year",year);
        }
        return result;
    }
}
