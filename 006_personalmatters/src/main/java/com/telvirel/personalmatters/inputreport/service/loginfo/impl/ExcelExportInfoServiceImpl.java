/*
 * Runs the six export queries. Each calls the matching ExcelExportInfoMapper method with the
 * caller's parameter map, then passes the typed result list through TranslateUtil.TranslateAtt,
 * then turns every row object into a map with MapUtils.object2Map. The returned list keeps the
 * mapper's row order and size. getListMap alone first reads the "other.excel1" entry from
 * ConsDataHandler.getExcludeCode() and returns an empty list without querying when that entry is
 * "0". getListMap2 and getListMap3 both use the ExcelExportInfo2 row type, while the other methods
 * each use their own row type.
 */
package com.telvirel.personalmatters.inputreport.service.loginfo.impl;

import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.service.loginfo.ExcelExportInfoService;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.loginfo.dto.ExcelExportInfo;
import com.telvirel.personalmatters.management.domain.loginfo.dto.ExcelExportInfo2;
import com.telvirel.personalmatters.management.domain.loginfo.dto.ExcelExportInfo4;
import com.telvirel.personalmatters.management.domain.loginfo.dto.ExcelExportInfo5;
import com.telvirel.personalmatters.management.domain.loginfo.dto.ExcelExportInfo6;
import com.telvirel.personalmatters.management.domain.loginfo.mapper.ExcelExportInfoMapper;
import com.telvirel.personalmatters.management.util.ConsDataHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExcelExportInfoServiceImpl implements ExcelExportInfoService {

    private static final Logger log = LoggerFactory.getLogger(ExcelExportInfoServiceImpl.class);

    /**
     * Injected by Spring. It is the only data source for every query in this class.
     */
    @Resource
    private ExcelExportInfoMapper excelExportInfoMapper;

    @Override
    public List<Map<String, Object>> getListMap(Map<String, Object> queryParam) throws Exception {

        Map<String, String> excludeCode = ConsDataHandler.getExcludeCode();
        // A null excel1 value, or any value other than exactly "0", falls through to the normal
        // query.
        String excel1 = excludeCode.get("other.excel1");

        if("0".equals(excel1)){
            // Collections.emptyList() is immutable, so callers must not add to the result of this
            // branch.
            return Collections.emptyList();
        }

        List<ExcelExportInfo> list = excelExportInfoMapper.getListMap(queryParam);
        // TranslateAtt runs on the typed row objects before conversion, so any change it makes to
        // them is carried into the maps.
        TranslateUtil.TranslateAtt(list);
        List<Map<String, Object>> arrayListMap = new ArrayList<>();

        // Each row becomes one map and is appended in turn. The output therefore has exactly as
        // many entries as the mapper returned, in the same order.
        list.stream().forEach(obj -> {
            Map<String, Object> objToMap = MapUtils.object2Map(obj);
            arrayListMap.add(objToMap);
        });

        return arrayListMap;
    }

    @Override
    public List<Map<String, Object>> getListMap2(Map<String, Object> queryParam) {

        // Same pipeline as getListMap, but without the excel1 check, so it always queries.
        List<ExcelExportInfo2> list2 = excelExportInfoMapper.getListMap2(queryParam);
        TranslateUtil.TranslateAtt(list2);
        List<Map<String, Object>> arrayListMap = new ArrayList<>();

        list2.stream().forEach(obj -> {
            Map<String, Object> objToMap = MapUtils.object2Map(obj);
            arrayListMap.add(objToMap);
        });

        return arrayListMap;
    }

    @Override
    public List<Map<String, Object>> getListMap3(Map<String, Object> queryParam) {

        // Uses the same ExcelExportInfo2 row type as getListMap2, but reads from the mapper's
        // getListMap3 query.
        List<ExcelExportInfo2> list2 = excelExportInfoMapper.getListMap3(queryParam);
        TranslateUtil.TranslateAtt(list2);
        List<Map<String, Object>> arrayListMap = new ArrayList<>();

        list2.stream().forEach(obj -> {
            Map<String, Object> objToMap = MapUtils.object2Map(obj);
            arrayListMap.add(objToMap);
        });

        return arrayListMap;
    }

    @Override
    public List<Map<String, Object>> getListMap4(Map<String, Object> queryParam) {

        // From here on, each method differs from the others only in its mapper query and its row
        // type.
        List<ExcelExportInfo4> list2 = excelExportInfoMapper.getListMap4(queryParam);
        TranslateUtil.TranslateAtt(list2);
        List<Map<String, Object>> arrayListMap = new ArrayList<>();

        list2.stream().forEach(obj -> {
            Map<String, Object> objToMap = MapUtils.object2Map(obj);
            arrayListMap.add(objToMap);
        });

        return arrayListMap;
    }

    @Override
    public List<Map<String, Object>> getListMap5(Map<String, Object> queryParam) {

        List<ExcelExportInfo5> list2 = excelExportInfoMapper.getListMap5(queryParam);
        TranslateUtil.TranslateAtt(list2);
        List<Map<String, Object>> arrayListMap = new ArrayList<>();

        list2.stream().forEach(obj -> {
            Map<String, Object> objToMap = MapUtils.object2Map(obj);
            arrayListMap.add(objToMap);
        });

        return arrayListMap;
    }

    @Override
    public List<Map<String, Object>> getListMap6(Map<String, Object> queryParam) {

        List<ExcelExportInfo6> list2 = excelExportInfoMapper.getListMap6(queryParam);
        TranslateUtil.TranslateAtt(list2);
        List<Map<String, Object>> arrayListMap = new ArrayList<>();

        list2.stream().forEach(obj -> {
            Map<String, Object> objToMap = MapUtils.object2Map(obj);
            arrayListMap.add(objToMap);
        });

        return arrayListMap;
    }
}
