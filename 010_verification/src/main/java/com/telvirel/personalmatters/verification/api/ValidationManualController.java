/*
 * Exposes a POST endpoint that checks exchange-rate data before auto-adding verification targets.
 * Unless the configured source key is "1", it asks the service for the years and names lacking
 * rates since January 1 of two years ago. It lets ReportDataUtil try to fill each one and drops
 * those it resolves. If nothing remains, it saves the temporary auto-add data and returns plain
 * success. Otherwise it returns success with code 1 and a message listing what still needs rates.
 */
package com.telvirel.personalmatters.verification.api;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.verification.service.manual.ValidationManualService;

import io.swagger.annotations.ApiOperation;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 * 类功能说明 手动筛选API
 * 
 */
@RestController
@RequestMapping("/API/manual")
public class ValidationManualController {
    
    @Autowired
    private ValidationManualService validationManualService;

    @Autowired
    private ReportDataUtil reportDataUtil;

    /**
     * 
     * @Title: validData4Rate
     * @Description: 本方法在对应的url返回一个ReturnMsg对象
     */
    @ApiOperation("添加查核验证对象：自动/手动筛选添加")
    @PostMapping("/validData4Rate")
    public ReturnMsg validData4Rate() {
        String sourceKey = validationManualService.getConfigSourceKey();
        // The window starts on January 1 of the year two before the current one.
        int year = Calendar.getInstance().get(Calendar.YEAR)-2;
        String startYear = year+"-01-01";
        Map<String,Set<String>> stringSetMap = null;
        if(!"1".equals(sourceKey)){
            stringSetMap = validationManualService.selectRateNull(startYear,null,null);
            if(!CollectionUtils.isEmpty(stringSetMap)) {
                // Keys are copied so the map can be changed by put and remove inside the loop
                // without a concurrent-modification failure.
                Set<String> keySet = new HashSet<>();
                keySet.addAll(stringSetMap.keySet());
                for(String key : keySet){
                    Set<String> nameSet = new HashSet<>();
                    nameSet.addAll(stringSetMap.get(key));
                    for(String val: stringSetMap.get(key)){
                        // A true result means the rate for this year and name was resolved, so the
                        // name no longer needs reporting.
                        if(reportDataUtil.checkAndUpdateRateInfo(key, null, val)){
                            nameSet.remove(val);
                        }
                    }
                    // Years left with no unresolved names are removed, so a fully resolved map
                    // counts as empty below.
                    if(nameSet.size()>0){
                        stringSetMap.put(key, nameSet);
                    }else{
                        stringSetMap.remove(key);
                    }
                }
            }
        }
        // The map is null when the source key is "1" or the query returned null, and both cases go
        // straight to saving.
        if(stringSetMap == null || stringSetMap.keySet().size() == 0) {
            validationManualService.saveTemp4AutoAdd();
            return ReturnMsg.consSuccess();
        }else{
            return ReturnMsg.consSuccess(Integer.valueOf(1), retMsg(stringSetMap));
        }
    }

    /**
     * Called only with a non-empty map. It builds one segment per year, trims the final full-width
     * comma and appends the suffix; for example, 2023 mapped to A and B gives "2023年度A、B需维护汇率".
     */
    private String retMsg(Map<String, Set<String>> msgMap){
        StringBuilder sb = new StringBuilder();
        for(String year:msgMap.keySet()){
            Set<String> set = msgMap.get(year);
            sb.append(year).append("年度").append(StringUtils.join(set, "、")).append("，");
        }

        return sb.substring(0,sb.lastIndexOf("，"))+"需维护汇率";
    }
}
