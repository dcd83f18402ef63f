/*
 * Spring component whose static helpers use two mappers to expand a unit into its descendant
 * units, find the current year's batch for a unit, and turn a comma-separated condition into a
 * list stored in a condition map. Static methods reach the mappers through the instance saved at
 * @PostConstruct, so they work only after Spring has built the bean.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitinfoMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component 
public class OperatingUtil {

    @Autowired
    private SysUnitinfoMapper sysUnitinfoMapper;
    
    @Autowired
    private CheckBatchMapper checkBatchMapper;

    private static OperatingUtil operatingUtil;

    /**
     * Stores the container-built instance in the static field. Until this runs, the static mapper
     * calls throw NullPointerException.
     */
    @PostConstruct
    private void init() {
        operatingUtil = this;
        operatingUtil.sysUnitinfoMapper = sysUnitinfoMapper;
        operatingUtil.checkBatchMapper = checkBatchMapper;
    }

    /**
     * Returns the id followed by all of its descendants, level by level. If A has children B and C
     * and B has child D, the result is [A, B, C, D].
     */
    public static List<String> getSubUnitIdList(String id){
        List<String> result = new ArrayList<>();
        result.add(id);
        List<String> list = new ArrayList<>();
        list.add(id);
        formartSubUnit(list,result);
        return result;
    }

    public static void formartSubUnit(List<String> list, List<String> result){
        List<String> unitList = new ArrayList<>();
        for (String id : list) {
            List<String> unitIdList = operatingUtil.sysUnitinfoMapper.getSubUnitIdList(id);
            if(!unitIdList.isEmpty()){
                for (String unitId : unitIdList) {
                    unitList.add(unitId);
                    result.add(unitId);
                }
            }
        }
        // Recursion ends once a whole level yields no children.
        if(!unitList.isEmpty()){
            formartSubUnit(unitList,result);
        }
    }
    
    public static String getBatchId(String unitId) {
        Map<String, Object> condtion = new HashMap<>();
        condtion.put("unitId", unitId);
        // The year is the first four characters of DateUtils.currentDate(). Any mapper exception
        // is rethrown as an IllegalStateException that names the unit.
        condtion.put("year", DateUtils.currentDate().substring(0, 4));
        try {
            return operatingUtil.checkBatchMapper.getBatchId(condtion);
        } catch (Exception e) {
            throw new IllegalStateException("Batch lookup failed for unit " + unitId, e);
        }
    }
    
    /**
     * Splits conditions[1] on the full-width comma when one is present and collects every code
     * whose mapped name equals a trimmed piece. For example, {1: X, 2: Y} with "X，Y" gives [1, 2]
     * in key-iteration order. The list is stored even when it is empty.
     */
    public static void createConditionMap(String typeFlag,Map<String, String> codeMap,String[] conditions,Map<String, Object> condtionMap) {
        List<String> codeItem= new ArrayList<>();
        for (String code : codeMap.keySet()) {
            if(conditions[1].contains("，")) {
                for (String name : conditions[1].split("，")) {
                    if (name.trim().equals(codeMap.get(code))) {
                        codeItem.add(code);
                    }
                }
            }
            else {
                if(conditions[1].trim().equals(codeMap.get(code))) {
                    codeItem.add(code);
                }
            }
        }
        condtionMap.put(typeFlag, codeItem);
    }
    
    public static void createWorkUnitMap(String typeFlag,List<String> unitList,String[] conditions,Map<String, Object> condtionMap) {
        if(unitList.size()>0) {
            List<String> codeItem= new ArrayList<>();
            String condition = conditions[1];
            String regex = null;
            // The ASCII comma takes precedence over the full-width one, and limit -1 keeps
            // trailing empty pieces, so "a,b," gives [a, b, ""]. Nothing is stored when unitList
            // is empty.
            if(condition.contains(",")){
                regex=",";
            }else if(condition.contains("，")){
                regex="，";
            }
            if(regex!=null){
                codeItem.addAll(Arrays.asList(condition.split(regex, -1)));
            }else{
                codeItem.add(condition);
            }
            condtionMap.put(typeFlag, codeItem);
        }
    }


}
