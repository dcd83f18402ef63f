package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SynthesisServiceImpl implements SynthesisService {
    @Autowired
    private SynthesisMapper synthesisMapper;

    /**
     * 证券公司业务情况
     */
    private List<Map<String, Object>> getStockBusinessSituation(Map<String, Object> t_queryParam) {
        return synthesisMapper.getStockBusinessSituation(t_queryParam);
    }

    /**
     * 按认定规范情况 0、1、2 分别统计（countStandardAffirm131），生成报告文本放入 dataMap 的 t1 键
     */
    private void handle131sa(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, String saA3604aType, String t1) {
        // Work on a copy so the caller's param never gets saA3604aType or standardAffirm added to
        // it.
        Map<String, Object> param1 = new HashMap<String, Object>();
        param1.putAll(param);
        param1.put("saA3604aType", saA3604aType);
        param1.put("standardAffirm", "0");

        // The same param1 is reused, so each standardAffirm value must be set right before its own
        // query.
        Map<String, Object> map1 = synthesisMapper.countStandardAffirm131(param1);
        param1.put("standardAffirm", "1");
        Map<String, Object> map2 = synthesisMapper.countStandardAffirm131(param1);
        param1.put("standardAffirm", "2");
        Map<String, Object> map3 = synthesisMapper.countStandardAffirm131(param1);
        // Each query must return a row, or this line throws before any text is stored.
        int sa01 = toInt(map1.get("count"));
        int sa02 = toInt(map2.get("count"));
        int sa03 = toInt(map3.get("count"));
        int sa01C = toInt(map1.get("total"));
        int sa02C = toInt(map2.get("total"));
        int sa03C = toInt(map3.get("total"));

        // Pass the three counts first, then the three totals, in the order 0, 1, 2. For example,
        // sa01 is paired with sa01C.
        String saText = ConsDataHandler.textFor13StandardAffirm("报告按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);

        // ConcurrentHashMap rejects a null key or value, so t1 and saText must not be null.
        dataMap.put(t1, saText);
    }

    /**
     * 按认定规范情况 0、1、2 分别统计（countStandardAffirm132），生成报告文本放入 dataMap 的 t1 键
     */
    private void handle132sa(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, String saA3604aType, String t1) {
        Map<String, Object> param1 = new HashMap<String, Object>();
        param1.putAll(param);
        param1.put("saA3604aType", saA3604aType);
        param1.put("standardAffirm", "0");
        // The same param1 is reused, so each standardAffirm value must be set right before its own
        // query.
        Map<String, Object> map1 = synthesisMapper.countStandardAffirm132(param1);
        param1.put("standardAffirm", "1");
        Map<String, Object> map2 = synthesisMapper.countStandardAffirm132(param1);
        param1.put("standardAffirm", "2");
        Map<String, Object> map3 = synthesisMapper.countStandardAffirm132(param1);

        int sa01 = toInt(map1.get("count"));
        int sa02 = toInt(map2.get("count"));
        int sa03 = toInt(map3.get("count"));
        int sa01C = toInt(map1.get("total"));
        int sa02C = toInt(map2.get("total"));
        int sa03C = toInt(map3.get("total"));

        String saText = ConsDataHandler.textFor13StandardAffirm("报告按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);

        dataMap.put(t1, saText);
    }

    /**
     * 投资私募股权基金（countStandardAffirm133）及其管理人（countStandardAffirm134）按认定规范情况 0、1、2 分别统计，
     * 报告文本分别放入 dataMap 的 t1、t2 键
     */
    private void handle133sa(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, String saA3604aType, String t1, String t2) {
        Map<String, Object> param1 = new HashMap<String, Object>();
        param1.putAll(param);
        param1.put("saA3604aType", saA3604aType);
        // Both the 133 and 134 queries must run before standardAffirm changes. This keeps each
        // fund row paired with its manager row at the same value.
        param1.put("standardAffirm", "0");
        Map<String, Object> map1 = synthesisMapper.countStandardAffirm133(param1);
        Map<String, Object> map11 = synthesisMapper.countStandardAffirm134(param1);

        param1.put("standardAffirm", "1");
        Map<String, Object> map2 = synthesisMapper.countStandardAffirm133(param1);
        Map<String, Object> map22 = synthesisMapper.countStandardAffirm134(param1);

        param1.put("standardAffirm", "2");
        Map<String, Object> map3 = synthesisMapper.countStandardAffirm133(param1);
        Map<String, Object> map33 = synthesisMapper.countStandardAffirm134(param1);

        int sa01 = toInt(map1.get("count"));
        int sa02 = toInt(map2.get("count"));
        int sa03 = toInt(map3.get("count"));
        int sa01C = toInt(map1.get("total"));
        int sa02C = toInt(map2.get("total"));
        int sa03C = toInt(map3.get("total"));

        int msa01 = toInt(map11.get("count"));
        int msa02 = toInt(map22.get("count"));
        int msa03 = toInt(map33.get("count"));
        int msa01C = toInt(map11.get("total"));
        int msa02C = toInt(map22.get("total"));
        int msa03C = toInt(map33.get("total"));

        String saText1 = ConsDataHandler.textFor13StandardAffirm("报告投资私募股权基金按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);
        String saText2 = ConsDataHandler.textFor13StandardAffirm("报告投资私募股权基金管理人按经商办企业管理规定认定规范情况，", msa01, msa02, msa03, msa01C, msa02C, msa03C);

        // Both keys are written only after all six queries succeed, so a failure leaves neither t1
        // nor t2 set.
        dataMap.put(t1, saText1);
        dataMap.put(t2, saText2);

    }

}
