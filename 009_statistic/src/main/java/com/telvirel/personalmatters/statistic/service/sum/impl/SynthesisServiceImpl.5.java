package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SynthesisServiceImpl implements SynthesisService {
    @Autowired
    private SynthesisMapper synthesisMapper;

    /**
     * Fills dataMap with the un-emigrated cadre counts and their text summaries. Only the local
     * copy of param is changed. Each count query must return at least one row, because get(0) on
     * an empty list throws IndexOutOfBoundsException.
     */
    @Override
    public void consUnemigrateSituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
        // 构造临时查询参数实体类，并赋值
        Map<String, Object> t_queryParam = new HashMap<>();
        // Copy param so the groupBy and emigType keys added below never leak back into the
        // caller's map.
        t_queryParam.putAll(param);
        // Set once on the shared copy, so emigType also filters every grouped query and both
        // spouse and children counts below.
        t_queryParam.put("emigType", "2");
        // addVersion runs only when prefix is "t_i", and its result replaces the copy. Every later
        // put goes into the map it returns.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
        // get统计人数
        int t_cadreNumUnEmigrate = ConsDataHandler.objToInt(synthesisMapper.getEmigrateCount(t_queryParam).get(0).get("count"));
        // 获取占当前打印范围总人数的比例
        String t_cadreRateUnEmigrate = ConsDataHandler.getProportion100RemoveZero(t_cadreNumUnEmigrate, total);
        dataMap.put("cadreNumUnEmigrate", t_cadreNumUnEmigrate);
        dataMap.put("cadreRateUnEmigrate", t_cadreRateUnEmigrate);
        // 依次按照 级别，职级，单位性质，版本，政治面貌，标签，在职状态，进行分组统计
        t_queryParam.put("groupBy", "a.a0501b");
        List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getEmigrateCount(t_queryParam);
        t_queryParam.put("groupBy", "a.rank");
        List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getEmigrateCount(t_queryParam);
        t_queryParam.put("groupBy", "a.unit_type");
        List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getEmigrateCount(t_queryParam);
        String version = param.get("version") != null ? param.get("version").toString() : null;
        List<Map<String, Object>> t_groupByVersions = null;
        // Version grouping runs only when version is non-blank and versions is present. Otherwise
        // null goes into the summary in its place.
        if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
            t_queryParam.put("groupBy", "u.version");
            t_groupByVersions = synthesisMapper.getEmigrateCount(t_queryParam);
        }
        t_queryParam.put("groupBy", "a.a0141");
        List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getEmigrateCount(t_queryParam);
        t_queryParam.put("groupBy", "a.class_label");
        List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getEmigrateCount(t_queryParam);
        t_queryParam.put("groupBy", "a.on_job");
        List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getEmigrateCount(t_queryParam);
        // 处理分组统计数据，得到文字统计并放入变量池
        dataMap.put("cadreNumUnEmigrateJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));
        // 统计配偶及子女在所在国家地区未申请移民情况总数
        t_queryParam.remove("groupBy");
        // groupBy was removed just above, so this query returns a single total row and get(0)
        // reads that total.
        int t_cadreSpouseAndChildrenNumUnEmigrate = ConsDataHandler.objToInt(synthesisMapper.getEmigrateChildrenCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreSpouseAndChildrenNumUnEmigrate", t_cadreSpouseAndChildrenNumUnEmigrate);
        // 按照所在国家/地区分组统计配偶子女在所在国家地区未申请移民情况
        t_queryParam.put("groupBy", "e.region");
        StringBuilder t_cadreSpouseAndChildrenNumUnEmigrateRegion = new StringBuilder();
        List<Map<String, Object>> t_dataList = synthesisMapper.getEmigrateChildrenCount(t_queryParam);
        // Each row adds "在<column><count>人，". For example, rows (A, 3) and (B, 5) build
        // "在A3人，在B5人，" before replaceLast is applied.
        for (Map<String, Object> t_data : t_dataList) {
            t_cadreSpouseAndChildrenNumUnEmigrateRegion.append("在").append(t_data.get("column")).append(t_data.get("count")).append("人，");
        }
        dataMap.put("cadreSpouseAndChildrenNumUnEmigrateRegion", addAmong(ConsDataHandler.replaceLast(t_cadreSpouseAndChildrenNumUnEmigrateRegion.toString(), "。")));
    }

    /**
     * Fills dataMap with the employment counts for spouses, children and children's spouses. One
     * copied query map is reused, so every flag put in must be taken out before a query that
     * should not be filtered by it.
     */
    @Override
    public void consEmploySituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
        // A missing year becomes the string "null", and parseInt then throws
        // NumberFormatException.
        int year = Integer.parseInt(String.valueOf(param.get("year")));
        // 构造临时查询参数实体类，并赋值
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        // 如涉及的版本（prefix=t_i），需重新赋值
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
        // 统计干部配偶、子女情况中所有的数据项
        t_queryParam.put("condition", "mateAndChildrenWithMate");
        // 获取干部配偶已就业，且子女配偶也都就业总人数
        int t_cadreNumEmploySpouseAndChildrenWithSpouse = ConsDataHandler.objToInt(synthesisMapper.getEmploySituation(t_queryParam).get(0).get("count"));
        String t_cadreRateEmploySpouseAndChildrenWithSpouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmploySpouseAndChildrenWithSpouse, total);
        dataMap.put("cadreNumEmploySpouseAndChildrenWithSpouse", t_cadreNumEmploySpouseAndChildrenWithSpouse);
        dataMap.put("cadreRateEmploySpouseAndChildrenWithSpouse", t_cadreRateEmploySpouseAndChildrenWithSpouse);
        // 获取干部配偶已就业，子女无，或部分就业情况总人数
        t_queryParam.put("condition", "mateOnly");
        int t_cadreNumEmploySpouseOnly = ConsDataHandler.objToInt(synthesisMapper.getEmploySituation(t_queryParam).get(0).get("count"));
        String t_cadreRateEmploySpouseOnly = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmploySpouseOnly, total);
        dataMap.put("cadreNumEmploySpouseOnly", t_cadreNumEmploySpouseOnly);
        dataMap.put("cadreRateEmploySpouseOnly", t_cadreRateEmploySpouseOnly);
        // 获取干部配偶无或未报告，子女已就业情况总人数
        t_queryParam.put("condition", "childrenWithMateOnly");
        int t_cadreNumEmployChildrernWithSpouseOnly = ConsDataHandler.objToInt(synthesisMapper.getEmploySituation(t_queryParam).get(0).get("count"));
        String t_cadreRateEmployChildrenWithSpouseOnly = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmployChildrernWithSpouseOnly, total);
        dataMap.put("cadreNumEmployChildrernWithSpouseOnly", t_cadreNumEmployChildrernWithSpouseOnly);
        dataMap.put("cadreRateEmployChildrenWithSpouseOnly", t_cadreRateEmployChildrenWithSpouseOnly);
        // 获取干部家庭成员无或未报告情况总人数
        t_queryParam.put("condition", "none");
        int t_cadreNumEmployUnReport = ConsDataHandler.objToInt(synthesisMapper.getEmploySituation(t_queryParam).get(0).get("count"));
        String t_cadreRateEmployUnReport = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmployUnReport, total);
        dataMap.put("cadreNumEmployUnReport", t_cadreNumEmployUnReport);
        dataMap.put("cadreRateEmployUnReport", t_cadreRateEmployUnReport);
        // 获取配偶出国（境）就业情况总人数
        t_queryParam.put("condition", "mateOverseas");
        int t_cadreNumEmploySpouseOverseas = ConsDataHandler.objToInt(synthesisMapper.getEmploySituation(t_queryParam).get(0).get("count"));
        String t_cadreRateEmploySpouseOverseas = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmploySpouseOverseas, total);
        dataMap.put("cadreNumEmploySpouseOverseas", t_cadreNumEmploySpouseOverseas);
        dataMap.put("cadreRateEmploySpouseOverseas", t_cadreRateEmploySpouseOverseas);
        // 获取子女及其配偶出国（境）就业情况总人数
        t_queryParam.put("condition", "childrenWithMateOverseas");
        int t_cadreNumEmployChildrenWithSpouseOverseas = ConsDataHandler.objToInt(synthesisMapper.getEmploySituation(t_queryParam).get(0).get("count"));
        String t_cadreRateEmployChildrenWithSpouseOverseas = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmployChildrenWithSpouseOverseas, total);
        dataMap.put("cadreNumEmployChildrenWithSpouseOverseas", t_cadreNumEmployChildrenWithSpouseOverseas);
        dataMap.put("cadreRateEmployChildrenWithSpouseOverseas", t_cadreRateEmployChildrenWithSpouseOverseas);
        // Spouse employed total is the sum of the two spouse conditions. For example, 10 with
        // children plus 4 spouse only gives 14.
        int t_cadreNumEmploySpouse = t_cadreNumEmploySpouseAndChildrenWithSpouse + t_cadreNumEmploySpouseOnly;
        dataMap.put("cadreNumEmploySpouse", t_cadreNumEmploySpouse);
        t_queryParam.remove("condition");
        // 统计干部及其配偶已就业情况，对配偶就业情况进行补充，统计任职单位类型
        t_queryParam.put("condition", "mate");
        t_queryParam.put("groupBy", "e.emp_unit_type");
        List<Map<String, Object>> t_groupByEmpUnitType = synthesisMapper.getEmployCount(t_queryParam);
        String cadreNumEmploySpouseEmpUnitType = ConsDataHandler.replaceLast(ConsDataHandler.getEmployUnitTypeStat(t_groupByEmpUnitType, year));
        // The prefix and full stop are added only when there is text, so an empty statistic stays
        // empty in dataMap.
        if (StringUtils.isNotBlank(cadreNumEmploySpouseEmpUnitType)) {
            cadreNumEmploySpouseEmpUnitType = "其中，报告配偶" + cadreNumEmploySpouseEmpUnitType + "。";
        }
        dataMap.put("cadreNumEmploySpouseEmpUnitType", cadreNumEmploySpouseEmpUnitType);
        t_queryParam.remove("condition");
        t_queryParam.remove("groupBy");
        // 统计未报告配偶
        int notSpouseCountNum = ConsDataHandler.objToInt(synthesisMapper.getNotSpouseCount(t_queryParam).get("count"));
        String notSpouseCountReport = ConsDataHandler.getProportion100RemoveZero(notSpouseCountNum, total);
        dataMap.put("notSpouseCountNum", notSpouseCountNum);
        dataMap.put("notSpouseCountReport", notSpouseCountReport);
        // 出国（境）任职单位为非党政机关的人数（报告）
        t_queryParam.put("condition", "mate");
        // Years from 2022 use a different flag key. The same key must be removed later under the
        // same year test, or it would still filter the children queries.
        if (year >= 2022) {
            t_queryParam.put("empUnitTypeFlag2022", "notnull");
        } else {
            t_queryParam.put("empUnitTypeFlag", "notnull");
        }
        int t_cadreNumEmploySpouseOverseasEmpUnitTypeInNgo = ConsDataHandler.objToInt(synthesisMapper.getEmployCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreNumEmploySpouseOverseasEmpUnitTypeInNgo", t_cadreNumEmploySpouseOverseasEmpUnitTypeInNgo);
        // 出国（境）任职单位为非党政机关担任较高职务的人数（报告）
        t_queryParam.put("isSeniorPst", "01");
        int t_cadreNumEmploySpouseOverseasEmpUnitTypeInNgoSenior = ConsDataHandler.objToInt(synthesisMapper.getEmployCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreNumEmploySpouseOverseasEmpUnitTypeInNgoSenior", t_cadreNumEmploySpouseOverseasEmpUnitTypeInNgoSenior);

        // Children-with-spouse total is the sum of the two conditions that include employed
        // children. For example, 10 plus 6 gives 16.
        int t_cadreNumEmployChildrenWithSpouse = t_cadreNumEmploySpouseAndChildrenWithSpouse + t_cadreNumEmployChildrernWithSpouseOnly;
        dataMap.put("cadreNumEmployChildrenWithSpouse", t_cadreNumEmployChildrenWithSpouse);
        t_queryParam.remove("isOverseas");
        if (year >= 2022) {
            t_queryParam.remove("empUnitTypeFlag2022");
        } else {
            t_queryParam.remove("empUnitTypeFlag");
        }
        // The year flag and isSeniorPst are cleared here so the children total below is not
        // limited to senior or flagged unit types.
        t_queryParam.remove("isSeniorPst");
        // 获取子女及配偶已就业情况总人数
        t_queryParam.put("condition", "childrenWithMate");
        int t_cadreChildrenWithSpouseNumEmploy = ConsDataHandler.objToInt(synthesisMapper.getEmployCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreChildrenWithSpouseNumEmploy", t_cadreChildrenWithSpouseNumEmploy);
        // 获取子女配偶出国（境）就业人数
        t_queryParam.put("isOverseas", "01");
        int t_cadreChildrenWithSpouseOverseasNumEmploy = ConsDataHandler.objToInt(synthesisMapper.getEmployCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreChildrenWithSpouseOverseasNumEmploy", t_cadreChildrenWithSpouseOverseasNumEmploy);
        // 获取子女及配偶已就业情况总人数 (按单位类型统计)
        t_queryParam.put("groupBy", "e.emp_unit_type");
        // isOverseas is removed before grouping, so the unit-type breakdown covers all employed
        // children and spouses, not only those overseas.
        t_queryParam.remove("isOverseas");
        List<Map<String, Object>> t_groupByEmpUnitTypeChildren = synthesisMapper.getEmployCount(t_queryParam);
        // Unlike the spouse text, no leading phrase or full stop is added here.
        dataMap.put("cadreChildrenNumEmployEmpUnitType", ConsDataHandler.replaceLast(ConsDataHandler.getEmployUnitTypeStat(t_groupByEmpUnitTypeChildren, year)));
        t_queryParam.remove("groupBy");
        // 获取子女配偶出国（境）就业任职单位为非党政机关的人数
        if (year >= 2022) {
            t_queryParam.put("empUnitTypeFlag2022", "notnull");
        } else {
            t_queryParam.put("empUnitTypeFlag", "notnull");
        }
        int t_cadreChildrenWithSpouseNumEmployOverseasEmpUnitTypeInNgo = ConsDataHandler.objToInt(synthesisMapper.getEmployCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreChildrenWithSpouseNumEmployOverseasEmpUnitTypeInNgo", t_cadreChildrenWithSpouseNumEmployOverseasEmpUnitTypeInNgo);

        // 出国（境）任职单位为非党政机关担任较高职务的人数（报告）
        t_queryParam.put("isSeniorPst", "01");
        int t_cadreChildrenWithSpouseNumEmployOverseasEmpUnitTypeInNgoSenior = ConsDataHandler.objToInt(synthesisMapper.getEmployCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreChildrenWithSpouseNumEmployOverseasEmpUnitTypeInNgoSenior", t_cadreChildrenWithSpouseNumEmployOverseasEmpUnitTypeInNgoSenior);

        // These flags are cleared before the grouped queries, so the breakdown below is filtered
        // only by condition and groupBy.
        if (year >= 2022) {
            t_queryParam.remove("empUnitTypeFlag2022");
        } else {
            t_queryParam.remove("empUnitTypeFlag");
        }
        t_queryParam.remove("isOverseas");
        t_queryParam.remove("isSeniorPst");
        // 统计子女及其配偶出国（境）就业情况：家庭成员统计项
        t_queryParam.put("condition", "childrenWithMateOverseas");
        // 依次按照 单位类型，级别，职级，版本，政治面貌，标签，在职状态，进行分组统计
        t_queryParam.put("groupBy", "a.unit_type");
        List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getEmploySituation(t_queryParam);
        t_queryParam.put("groupBy", "a.a0501b");
        List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getEmploySituation(t_queryParam);
        t_queryParam.put("groupBy", "a.rank");
        List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getEmploySituation(t_queryParam);
        String version = param.get("version") != null ? param.get("version").toString() : null;
        List<Map<String, Object>> t_groupByVersion = null;
        if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
            t_queryParam.put("groupBy", "u.version");
            t_groupByVersion = synthesisMapper.getEmploySituation(t_queryParam);
        }
        t_queryParam.put("groupBy", "a.a0141");
        List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getEmploySituation(t_queryParam);
        t_queryParam.put("groupBy", "a.class_label");
        List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getEmploySituation(t_queryParam);
        t_queryParam.put("groupBy", "a.on_job");
        List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getEmploySituation(t_queryParam);
        // 处理分组统计数据，得到文字统计并放入变量池
        dataMap.put("cadreNumEmployChildrenWithSpouseJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersion, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));

    }

}
