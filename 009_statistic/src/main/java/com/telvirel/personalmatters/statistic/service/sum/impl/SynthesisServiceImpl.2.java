package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Each method fills dataMap with the figures for one section of the combined statistics, and
 * queries the current period and the same period last year with the same set of filters. The
 * caller's param maps are copied before any key is added, so the groupBy and filter keys put later
 * never reach them.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

    @Autowired
    private SynthesisMapper synthesisMapper;

    /**
     * 综合统计-身体状况情况
     *
     * @param param            筛选条件
     * @param paramLastYear    去年同期筛选条件
     * @param dataMap          统计结果
     * @param total            全部干部数量
     * @param totalLastYear    去年同期全部干部数量
     */
    @Override
    public void consBodyStatusSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
        // A copy, because groupBy is put into this map several times further down. addVersion is
        // applied only when prefix is "t_i", and the same rule is used for last year's map.
        Map<String,Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        t_queryParam = ("t_i".equals(t_queryParam.get("prefix")))
                ? addVersion(t_queryParam) : t_queryParam;
        Map<String,Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear = ("t_i".equals(t_queryParamLastYear.get("prefix")))
                ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;
        // 身体状况
        //1.全部
        int cadreNumBodyStatus = ConsDataHandler.objToInt(synthesisMapper.getBodyStatusSituation(t_queryParam).get(0).get("count"));
        // The same total is stored under two keys.
        dataMap.put("cadreNumBodyStatus0",cadreNumBodyStatus);
        dataMap.put("cadreNumBodyStatus1",cadreNumBodyStatus);
        //占比
        String cadreRateBodyStatus = ConsDataHandler.getProportion100RemoveZero(cadreNumBodyStatus, total);
        dataMap.put("cadreRateBodyStatus",cadreRateBodyStatus);
        //去年同期
        int cadreNumBodyStatusLastYear = ConsDataHandler.objToInt(synthesisMapper.getBodyStatusSituation(t_queryParamLastYear).get(0).get("count"));
        String cadreRateBodyStatusLastYear = ConsDataHandler.getProportion100RemoveZero(cadreNumBodyStatusLastYear, totalLastYear);
        //2.同比变化人数
        //3.同比变化百分点
        dataMap.put("cadreNumBodyStatusYearOnYear",ConsDataHandler.getText(ConsDataHandler.getDifference(cadreNumBodyStatus, cadreNumBodyStatusLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        // The rate difference arrives as a string and is parsed by new BigDecimal. A value that is
        // not numeric text throws NumberFormatException here.
        String diff = ConsDataHandler.getDifferenceRemoveZero(cadreRateBodyStatus, cadreRateBodyStatusLastYear);
        dataMap.put("cadreRateBodyStatusYearOnYear",ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        // 身体状况 - 区分职级、单位类别等分组统计
        t_queryParam.put("groupBy", "a.a0501B");
        List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getBodyStatusSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.rank");
        List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getBodyStatusSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.unit_type");
        List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getBodyStatusSituation(t_queryParam);

        // Version is read from the caller's param, not from the copy. The version grouping runs
        // only when version is non-blank and versions is present; otherwise null is passed on for
        // it.
        String version = (param.get("version") != null) ? param.get("version").toString() : null;
        List<Map<String, Object>> t_groupByVersions = null;
        if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
            t_queryParam.put("groupBy", "u.version");
            t_groupByVersions = synthesisMapper.getBodyStatusSituation(t_queryParam);
        }

        t_queryParam.put("groupBy", "a.a0141");
        List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getBodyStatusSituation(t_queryParam);

        t_queryParam.put("groupBy", "a.class_label");
        List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getBodyStatusSituation(t_queryParam);

        t_queryParam.put("groupBy", "a.on_job");
        List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getBodyStatusSituation(t_queryParam);

        String cadreNumBodyStatusJobLevelUnitTypePoliticOnJob = ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501Bs, t_groupByJobLevels,t_groupByUnitTypes,t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, false);
        dataMap.put("cadreNumBodyStatusJobLevelUnitTypePoliticOnJob",addAmong(cadreNumBodyStatusJobLevelUnitTypePoliticOnJob));

        // groupBy is removed so the category count runs ungrouped.
        t_queryParam.remove("groupBy");
        List<Map<String,Object>> bodyStatusCountList = synthesisMapper.getBodyStatusCount(t_queryParam);
        Map<String,Object> bodyStatusCount = new HashMap<>();
        // Rows are keyed by String.valueOf(category). A null category becomes the key "null" and
        // is not counted below, and when a category repeats the later row wins.
        if (CollectionUtils.isNotEmpty(bodyStatusCountList)) {
            bodyStatusCountList.forEach(k->{
                bodyStatusCount.put(String.valueOf(k.get("category")), k.get("cnt"));
            });
        }
        int cadreCountBodyStatus01 = 0;
        int cadreCountBodyStatus02 = 0;
        int cadreCountBodyStatus03 = 0;
        int cadreCountBodyStatus04 = 0;
        int cadreCountBodyStatus05 = 0;
        // Only codes 01 to 05 are read. cnt must be plain integer text, or parseInt throws
        // NumberFormatException.
        if (bodyStatusCount.containsKey("01")) {
            cadreCountBodyStatus01 = Integer.parseInt(String.valueOf(bodyStatusCount.get("01")));
        }
        if (bodyStatusCount.containsKey("02")) {
            cadreCountBodyStatus02 = Integer.parseInt(String.valueOf(bodyStatusCount.get("02")));
        }
        if (bodyStatusCount.containsKey("03")) {
            cadreCountBodyStatus03 = Integer.parseInt(String.valueOf(bodyStatusCount.get("03")));
        }
        if (bodyStatusCount.containsKey("04")) {
            cadreCountBodyStatus04 = Integer.parseInt(String.valueOf(bodyStatusCount.get("04")));
        }
        if (bodyStatusCount.containsKey("05")) {
            cadreCountBodyStatus05 = Integer.parseInt(String.valueOf(bodyStatusCount.get("05")));
        }

        // Rows with other category codes are left out of this total. For example, 01=10, 02=3 and
        // no other rows gives 13.
        int cadreCountBodyStatus = cadreCountBodyStatus01 + cadreCountBodyStatus02 + cadreCountBodyStatus03 + cadreCountBodyStatus04 + cadreCountBodyStatus05;
        dataMap.put("cadreCountBodyStatus",cadreCountBodyStatus);
        dataMap.put("cadreCountBodyStatus01",cadreCountBodyStatus01);
        dataMap.put("cadreCountBodyStatus02",cadreCountBodyStatus02);
        dataMap.put("cadreCountBodyStatus03",cadreCountBodyStatus03);
        dataMap.put("cadreCountBodyStatus04",cadreCountBodyStatus04);
        dataMap.put("cadreCountBodyStatus05",cadreCountBodyStatus05);

    }

    /**
     * Private trips abroad: the current head count, its rate and the year-on-year change, then
     * grouped counts, trips per destination and trips per cause.
     */
    @Override
    public void consAbroadSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
        // 因私出国（境）现状
        Map<String,Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        // abroadType "1" is set on both periods before addVersion, so the two counts are taken on
        // the same filter.
        t_queryParam.put("abroadType","1");
        t_queryParam = ("t_i".equals(t_queryParam.get("prefix")))
                ? addVersion(t_queryParam) : t_queryParam;
        Map<String,Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear.put("abroadType","1");
        t_queryParamLastYear = ("t_i".equals(t_queryParamLastYear.get("prefix")))
                ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;
        //1. 因私出国（境）人数、占比及同比变化
        int t_cadreNumAbroad = ConsDataHandler.objToInt(synthesisMapper.getAbroadSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateAbroad = ConsDataHandler.getProportion100RemoveZero(t_cadreNumAbroad, Integer.valueOf(total));
        //去年同期
        int t_cadreNumAbroadLastYear = ConsDataHandler.objToInt(synthesisMapper.getAbroadSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateAbroadLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumAbroadLastYear, Integer.valueOf(totalLastYear));

        dataMap.put("cadreNumAbroad",t_cadreNumAbroad);
        dataMap.put("cadreRateAbroad",t_cadreRateAbroad);
        dataMap.put("cadreNumAbroadYearOnYear",ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumAbroad, t_cadreNumAbroadLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateAbroad, t_cadreRateAbroadLastYear);
        dataMap.put("cadreRateAbroadYearOnYear",ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        //2. 因私出国（境）人员按职级、单位类别等分组统计
        t_queryParam.put("groupBy", "a.a0501B");
        List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getAbroadSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.rank");
        List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getAbroadSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.unit_type");
        List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getAbroadSituation(t_queryParam);

        String version = (param.get("version") != null) ? param.get("version").toString() : null;
        List<Map<String, Object>> t_groupByVersions = null;
        if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
            t_queryParam.put("groupBy", "u.version");
            t_groupByVersions = synthesisMapper.getAbroadSituation(t_queryParam);
        }

        t_queryParam.put("groupBy", "a.a0141");
        List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getAbroadSituation(t_queryParam);

        t_queryParam.put("groupBy", "a.class_label");
        List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getAbroadSituation(t_queryParam);

        t_queryParam.put("groupBy", "a.on_job");
        List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getAbroadSituation(t_queryParam);

        String cadreNumAbroadJobLevelUnitTypePoliticOnJob = ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501Bs, t_groupByJobLevels,t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, false);
        dataMap.put("cadreNumAbroadJobLevelUnitTypePoliticOnJob",addAmong(cadreNumAbroadJobLevelUnitTypePoliticOnJob));
        t_queryParam.remove("groupBy");

        //3. 按前往地区统计人次，取前五个地区，其余归入其他国家
        t_queryParam.put("groupBy", "to_area");
        List<Map<String, Object>> t_groupByToArea = synthesisMapper.getAbroadCount(t_queryParam);
        Map<String, Integer> areaMap = Maps.newHashMap();
        if (CollectionUtils.isNotEmpty(t_groupByToArea)) {
            for (Map<String, Object> t_data : t_groupByToArea) {
                // A null column throws NullPointerException. A comma-separated column credits its
                // full count to every listed area, so a row "A,B" with count 2 adds 2 to A and 2
                // to B, and the area totals can exceed the trip rows.
                String str = t_data.get("column").toString();
                Integer value = null;
                if (str.contains(",")) {
                    for (String s : str.split(",")) {
                        value = areaMap.get(s) == null ? 0 : Integer.parseInt(areaMap.get(s).toString());
                        areaMap.put(s, value + Integer.parseInt(t_data.get("count").toString()));
                    }
                } else {
                    value = areaMap.get(str) == null ? 0 : Integer.parseInt(areaMap.get(str).toString());
                    areaMap.put(str, value + Integer.parseInt(t_data.get("count").toString()));
                }
            }
            List<Map.Entry<String, Integer>> entryList = Lists.newArrayList(areaMap.entrySet());
            int otherArea = 0;
            // Sorts in descending order of trips. Ties keep HashMap iteration order, which is not
            // fixed.
            Collections.sort(entryList, new Comparator<Map.Entry<String, Integer>>() {

                @Override
                public int compare(Map.Entry<String, Integer> entry1, Map.Entry<String, Integer> entry2) {
                    return entry2.getValue() - entry1.getValue();
                }
            });
            StringBuilder t_cadreCountAbroadArea = new StringBuilder();
            int t_cadreCountAbroad = 0;
            Iterator<Map.Entry<String, Integer>> car = entryList.iterator();
            int i = 0;
            while (car.hasNext()) {
                Map.Entry<String, Integer> entry = car.next();
                // The first five areas are listed by name and the rest are summed as 其他国家. For
                // example, areas with 9,8,6,5,4,3,2 list five and add "其他国家5", giving
                // cadreCountAbroad 37.
                if (i < 5) {
                    i++;
                    t_cadreCountAbroadArea.append("赴").append(entry.getKey()).append(entry.getValue()).append("人次，");
                    t_cadreCountAbroad += entry.getValue();
                } else {
                    otherArea += entry.getValue();
                }
            }
            if (otherArea > 0) {
                t_cadreCountAbroadArea.append("赴").append("其他国家").append(otherArea).append("人次，");
                t_cadreCountAbroad += otherArea;
            }
            dataMap.put("cadreCountAbroad",t_cadreCountAbroad);
            // When this branch runs the builder is never empty, since every row adds at least one
            // area, and it always ends with "，".
            String cadreCountAbroadArea = ConsDataHandler.replaceLast(t_cadreCountAbroadArea.toString(), "。");
            dataMap.put("cadreCountAbroadArea",addAmong(cadreCountAbroadArea));

        } else {
            // When there are no destination rows, both keys hold strings.
            dataMap.put("cadreCountAbroadArea","");
            dataMap.put("cadreCountAbroad","0");
        }
        //4. 因私出国（境）事由
        t_queryParam.put("groupBy", "cause");
        List<Map<String, Object>> t_groupByCause = synthesisMapper.getAbroadCount(t_queryParam);
        if (CollectionUtils.isNotEmpty(t_groupByCause)) {
            StringBuilder t_cadreCountAbroadCause = new StringBuilder();
            // Output follows the order of S_ABROADRSN, not the order of the query rows. Cause
            // codes that are not in S_ABROADRSN are left out, and codes are compared as
            // String.valueOf(column).
            for (Map<String, String> tMap : ConsDataHandler.S_ABROADRSN) {
                // 比较转换
                for (Map<String, Object> dMap : t_groupByCause) {
                    if (StringUtils.equals(tMap.get("code"), String.valueOf(dMap.get("column")))) {
                        t_cadreCountAbroadCause.append(tMap.get("name")).append("（").append(ConsDataHandler.objToInt(dMap.get("count"))).append("人次）").append("、");
                    }
                }
            }
            // At this point the text ends with "、".
            dataMap.put("cadreCountAbroadCause",ConsDataHandler.replaceLast(t_cadreCountAbroadCause.toString()));

        } else {
            dataMap.put("cadreCountAbroadCause","");
        }
    }

    /**
     * Passes for private travel abroad: holders and their rate with the year-on-year change,
     * grouped counts, safekeeping, and holders of each pass type.
     */
    @Override
    public void consPassSiatuation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
        // 因私出国（境）证件持有情况
        Map<String,Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        // passTypes "notnull" is put on both periods, so only pass holders are counted.
        t_queryParam.put("passTypes", "notnull");
        t_queryParam = ("t_i".equals(t_queryParam.get("prefix")))
                ? addVersion(t_queryParam) : t_queryParam;
        Map<String,Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear.put("passTypes", "notnull");
        t_queryParamLastYear = ("t_i".equals(t_queryParamLastYear.get("prefix")))
                ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        //1. 持有出国（境）证件的干部人数及比例
        int t_cadreNumHasPass = ConsDataHandler.objToInt(synthesisMapper.getPassportSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateHasPass = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasPass, total);
        //去年同期
        int t_cadreNumHasPassLastYear = ConsDataHandler.objToInt(synthesisMapper.getPassportSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateHasPassLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasPassLastYear, totalLastYear);
        // Last year's map is not used after this point.
        t_queryParamLastYear.clear();
        t_queryParamLastYear = null;

        dataMap.put("cadreNumHasPass",t_cadreNumHasPass);
        dataMap.put("cadreRateHasPass",t_cadreRateHasPass);
        dataMap.put("cadreNumHasPassYearOnYear",ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumHasPass, t_cadreNumHasPassLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateHasPass, t_cadreRateHasPassLastYear);
        dataMap.put("cadreRateHasPassYearOnYear",ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        //2. 持有证件人员按职级、单位类别等分组统计
        t_queryParam.put("groupBy", "a.a0501B");
        List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getPassportSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.rank");
        List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getPassportSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.unit_type");
        List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getPassportSituation(t_queryParam);

        String version = (param.get("version") != null) ? param.get("version").toString() : null;
        List<Map<String, Object>> t_groupByVersions = null;
        if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
            t_queryParam.put("groupBy", "u.version");
            t_groupByVersions = synthesisMapper.getPassportSituation(t_queryParam);
        }

        t_queryParam.put("groupBy", "a.a0141");
        List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getPassportSituation(t_queryParam);

        t_queryParam.put("groupBy", "a.class_label");
        List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getPassportSituation(t_queryParam);

        t_queryParam.put("groupBy", "a.on_job");
        List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getPassportSituation(t_queryParam);


        String cadreNumHasPassJobLevelUnitTypePoliticOnJob = ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501Bs, t_groupByJobLevels,t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, false);

        // Only non-blank text goes through addAmong. Blank text is stored as it is.
        if (StringUtils.isNotBlank(cadreNumHasPassJobLevelUnitTypePoliticOnJob)) {
            cadreNumHasPassJobLevelUnitTypePoliticOnJob = addAmong(cadreNumHasPassJobLevelUnitTypePoliticOnJob);
        }
        dataMap.put("cadreNumHasPassJobLevelUnitTypePoliticOnJob",cadreNumHasPassJobLevelUnitTypePoliticOnJob);

        //3. 证件保管情况：safekeep 为 02 的人数，其余计为已保管

        t_queryParam.remove("groupBy");
        t_queryParam.put("safekeep", "02");
        int t_cadreNumHasPassUnSafeKeep = ConsDataHandler.objToInt(synthesisMapper.getPassportSituation(t_queryParam).get(0).get("count"));
        dataMap.put("cadreNumHasPassUnSafeKeep",t_cadreNumHasPassUnSafeKeep);
        // safekeep is removed so the pass-type counts below are not limited to code 02.
        t_queryParam.remove("safekeep");
        // Everyone not counted under 02 counts as kept, for example 40 holders with 6 under 02
        // gives 34.
        int t_cadreNumHasPassSafeKeep = t_cadreNumHasPass - t_cadreNumHasPassUnSafeKeep;
        dataMap.put("cadreNumHasPassSafeKeep",t_cadreNumHasPassSafeKeep);

        //4.持有港澳证件、台湾证件及两类证件都有的人数与占比
        t_queryParam.put("condition", "HKAndMocao");
        int t_cadreNumHasPassHKAndMocao = ConsDataHandler.objToInt(synthesisMapper.getPassportSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateHasPassHkAndMocao = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasPassHKAndMocao, t_cadreNumHasPass);

        t_queryParam.put("condition", "Taiwan");
        int t_cadreNumHasPassTaiwan = ConsDataHandler.objToInt(synthesisMapper.getPassportSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateHasPassTaiwan =  ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasPassTaiwan, t_cadreNumHasPass);

        t_queryParam.put("condition", "BothPass");
        int t_cadreNumHasPassAll = ConsDataHandler.objToInt(synthesisMapper.getPassportSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateHasPassAll = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasPassAll, t_cadreNumHasPass);

        t_queryParam.remove("condition");

        dataMap.put("cadreNumHasPassHKAndMocao",t_cadreNumHasPassHKAndMocao);
        dataMap.put("cadreRateHasPassHkAndMocao",t_cadreRateHasPassHkAndMocao);
        dataMap.put("cadreNumHasPassTaiwan",t_cadreNumHasPassTaiwan);
        dataMap.put("cadreRateHasPassTaiwan",t_cadreRateHasPassTaiwan);
        dataMap.put("cadreNumHasPassAll",t_cadreNumHasPassAll);
        dataMap.put("cadreRateHasPassAll",t_cadreRateHasPassAll);


    }

}
