package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 名称：综合维络表实现类
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

    @Autowired
    private SynthesisMapper synthesisMapper;

    @Autowired
    private SysCodeMapper sysCodeMapper;

    /**
     * Fills dataMap with the exit figures for abroadType 2. These are the current and last-year
     * counts, rates against total and totalLastYear, current-year breakdowns, and trip counts by
     * area and by cause.
     */
    @Override
    public void consExitSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
        // Work on a copy so that abroadType, groupBy and the addVersion result never reach the
        // caller's param. The caller's param is read again below for version.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        t_queryParam.put("abroadType", "2");

        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear.put("abroadType", "2");

        // Only parameters whose prefix is t_i pass through addVersion. Its result replaces the
        // copy, so every later put goes into the returned map.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;
        // get(0) expects the ungrouped query to return at least one row. An empty list throws
        // IndexOutOfBoundsException.
        int t_cadreNumExit = ConsDataHandler.objToInt(synthesisMapper.getExitSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateExit = ConsDataHandler.getProportion100RemoveZero(t_cadreNumExit, total);
        int t_cadreNumExitLastYear = ConsDataHandler.objToInt(synthesisMapper.getExitSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateExitLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumExitLastYear, totalLastYear);
        // The year-on-year count compares raw counts, while the rate change below compares the two
        // rate strings.
        dataMap.put("cadreNumExit", t_cadreNumExit);
        dataMap.put("cadreRateExit", t_cadreRateExit);
        dataMap.put("cadreNumExitYearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumExit, t_cadreNumExitLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateExit, t_cadreRateExitLastYear);
        // The rate difference comes back as text and is parsed with BigDecimal, which throws
        // NumberFormatException if it is not a plain number.
        dataMap.put("cadreRateExitYearOnYear", ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        //职务属性
        t_queryParam.put("groupBy", "a.a0501B");
        List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getExitSituation(t_queryParam);

        //职务层次
        t_queryParam.put("groupBy", "a.rank");
        List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getExitSituation(t_queryParam);

        //所在单位类型
        t_queryParam.put("groupBy", "a.unit_type");
        List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getExitSituation(t_queryParam);

        //全局是否按届统计
        String version = param.get("version") != null ? param.get("version").toString() : null;
        List<Map<String, Object>> t_groupByVersions = null;
        if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
            //版次
            t_queryParam.put("groupBy", "u.version");
            t_groupByVersions = synthesisMapper.getExitSituation(t_queryParam);
        }

        //政治面貌
        t_queryParam.put("groupBy", "a.a0141");
        List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getExitSituation(t_queryParam);

        //标签类别
        t_queryParam.put("groupBy", "a.class_label");
        List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getExitSituation(t_queryParam);

        //在任状态
        t_queryParam.put("groupBy", "a.on_job");
        List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getExitSituation(t_queryParam);

        dataMap.put("cadreNumExitJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes,
                t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, false)));

        // Grouping must be cleared before the total-trips query. Otherwise the mapper returns one
        // row per group and get(0) reads only the first group's count.
        t_queryParam.remove("groupBy");
        //出国（境）/赴港澳次数
        int t_cadreCountExit = ConsDataHandler.objToInt(synthesisMapper.getPassportCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreCountExit", t_cadreCountExit);

        //地区
        t_queryParam.put("groupBy", "to_area");
        List<Map<String, Object>> t_groupByToArea = synthesisMapper.getPassportCount(t_queryParam);
        if (CollectionUtils.isNotEmpty(t_groupByToArea)) {
            StringBuilder t_cadreCountExitArea = new StringBuilder();
            for (Map<String, Object> t_data : t_groupByToArea) {
                // A null area is looked up as an empty code. Any row without a matching specialReg
                // code is skipped, so the listed trips can add up to less than cadreCountExit.
                SysCodePojo byTypeFlagAndCode = sysCodeMapper.getByTypeFlagAndCode("specialReg", t_data.get("column") == null ? "" : t_data.get("column").toString(), null);
                if (byTypeFlagAndCode != null) {
                    t_cadreCountExitArea.append("赴").append(byTypeFlagAndCode.getCodeName()).append(ConsDataHandler.objToInt(t_data.get("count"))).append("人次，");
                }
            }
            // The closing full stop is added only when at least one area was written.
            if (org.apache.commons.lang3.StringUtils.isNotBlank(t_cadreCountExitArea)) {
                t_cadreCountExitArea.append("。");
            }
            dataMap.put("cadreCountExitArea", addAmong(ConsDataHandler.replaceLast(t_cadreCountExitArea.toString())));
        } else {
            dataMap.put("cadreCountExitArea", "");
        }

        //事由
        t_queryParam.put("groupBy", "cause");
        List<Map<String, Object>> t_groupByCause = synthesisMapper.getPassportCount(t_queryParam);
        if (CollectionUtils.isNotEmpty(t_groupByCause)) {
            StringBuilder t_cadreCountExitCause = new StringBuilder();
            // The outer loop walks S_ABROADRSN, so causes come out in that list's order, not the
            // query's. A row whose column matches no code in the list is left out of the text.
            for (Map<String, String> tMap : ConsDataHandler.S_ABROADRSN) {
                for (Map<String, Object> dMap : t_groupByCause) {
                    // String.valueOf turns a null column into the text null, so a row with no
                    // cause does not match an ordinary code.
                    if (org.apache.commons.lang3.StringUtils.equals(tMap.get("code"), String.valueOf(dMap.get("column")))) {
                        t_cadreCountExitCause.append(tMap.get("name")).append("（").append(ConsDataHandler.objToInt(dMap.get("count"))).append("人次）、");
                    }
                }
            }
            dataMap.put("cadreCountExitCause", ConsDataHandler.replaceLast(t_cadreCountExitCause.toString()));
        } else {
            dataMap.put("cadreCountExitCause", "");
        }

    }

    /**
     * Fills dataMap with the figures for intermarryType 1 in the same pattern as
     * consExitSituation. It then counts marriages split by interMarSt 01 and 02.
     */
    @Override
    public void consIntermarrySituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        t_queryParam.put("intermarryType", "1");

        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear.put("intermarryType", "1");

        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;
        int t_cadreNumChildrenIntermarry = ConsDataHandler.objToInt(synthesisMapper.getIntermarrySituation(t_queryParam).get(0).get("count"));
        String t_cadreRateChildrenIntermarry = ConsDataHandler.getProportion100RemoveZero(t_cadreNumChildrenIntermarry, total);
        int t_cadreNumChildrenIntermarryLastYear = ConsDataHandler.objToInt(synthesisMapper.getIntermarrySituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateChildrenIntermarryLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumChildrenIntermarryLastYear, totalLastYear);
        dataMap.put("cadreNumChildrenIntermarry", t_cadreNumChildrenIntermarry);
        dataMap.put("cadreRateChildrenIntermarry", t_cadreRateChildrenIntermarry);
        dataMap.put("cadreNumChildrenIntermarryYearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumChildrenIntermarry, t_cadreNumChildrenIntermarryLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateChildrenIntermarry, t_cadreRateChildrenIntermarryLastYear);
        dataMap.put("cadreRateChildrenIntermarryYearOnYear", ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        //职务属性
        t_queryParam.put("groupBy", "a.a0501b");
        List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getIntermarrySituation(t_queryParam);

        //职务层次
        t_queryParam.put("groupBy", "a.rank");
        List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getIntermarrySituation(t_queryParam);

        //所在单位类型
        t_queryParam.put("groupBy", "a.unit_type");
        List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getIntermarrySituation(t_queryParam);

        //全局是否按届统计
        String version = param.get("version") != null ? param.get("version").toString() : null;
        List<Map<String, Object>> t_groupByVersions = null;
        if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
            //版次
            t_queryParam.put("groupBy", "u.version");
            t_groupByVersions = synthesisMapper.getIntermarrySituation(t_queryParam);
        }

        //政治面貌
        t_queryParam.put("groupBy", "a.a0141");
        List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getIntermarrySituation(t_queryParam);

        //标签类别
        t_queryParam.put("groupBy", "a.class_label");
        List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getIntermarrySituation(t_queryParam);

        //在任状态
        t_queryParam.put("groupBy", "a.on_job");
        List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getIntermarrySituation(t_queryParam);

        dataMap.put("cadreNumChildrenIntermarryJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes,
                t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, false)));

        // Clearing groupBy makes the next count a single total. The interMarSt value set here
        // stays in the map, so the region breakdown that follows also covers only rows with value
        // 01.
        t_queryParam.remove("groupBy");
        //涉外婚姻人数
        t_queryParam.put("interMarSt", "01");
        int t_cadreChildrenNumChildrenIntermarry = ConsDataHandler.objToInt(synthesisMapper.getIntermarryCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreChildrenNumChildrenIntermarry", t_cadreChildrenNumChildrenIntermarry);

        //地区
        t_queryParam.put("groupBy", "i.region");
        List<Map<String, Object>> t_groupByRegion = synthesisMapper.getIntermarryCount(t_queryParam);
        if (CollectionUtils.isNotEmpty(t_groupByRegion)) {
            StringBuilder t_cadreChildrenNumChildrenIntermarryRegion = new StringBuilder();
            for (Map<String, Object> t_data : t_groupByRegion) {
                // A null region is written as an empty name. ASCII commas inside the region text
                // are turned into full-width ones to match the surrounding Chinese text.
                String regions = t_data.get("column") == null ? "" : t_data.get("column").toString();
                t_cadreChildrenNumChildrenIntermarryRegion.append("与").append(regions.replaceAll(",", "，")).append("通婚的").append(ConsDataHandler.objToInt(t_data.get("count"))).append("人，");
            }
            String cadreChildrenNumChildrenIntermarryRegion = ConsDataHandler.replaceLast(t_cadreChildrenNumChildrenIntermarryRegion.toString());
            // The parentheses are added only when rows exist. With no rows the value is an empty
            // string rather than empty brackets.
            cadreChildrenNumChildrenIntermarryRegion = "（" + cadreChildrenNumChildrenIntermarryRegion + "）";
            dataMap.put("cadreChildrenNumChildrenIntermarryRegion", cadreChildrenNumChildrenIntermarryRegion);
        } else {
            dataMap.put("cadreChildrenNumChildrenIntermarryRegion", "");
        }

        //涉外婚姻中无国籍人士人数
        t_queryParam.remove("groupBy");
        t_queryParam.put("interMarSt", "02");
        int t_cadreChildrenNumChildrenIntermarryStateless = ConsDataHandler.objToInt(synthesisMapper.getIntermarryCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreChildrenNumChildrenIntermarryStateless", t_cadreChildrenNumChildrenIntermarryStateless);

    }

    /**
     * Fills dataMap with the figures for intermarryType 2. It then splits their total by
     * interMarSt into two counts, each with its share of that total.
     */
    @Override
    public void consGensMarryySituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        t_queryParam.put("intermarryType", "2");

        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear.put("intermarryType", "2");

        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;
        int t_cadreNumChildrenGensMarry = ConsDataHandler.objToInt(synthesisMapper.getIntermarryHtmSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateChildrenGensMarry = ConsDataHandler.getProportion100RemoveZero(t_cadreNumChildrenGensMarry, total);
        int t_cadreNumChildrenGensMarryLastYear = ConsDataHandler.objToInt(synthesisMapper.getIntermarryHtmSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateChildrenGensMarryLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumChildrenGensMarryLastYear, totalLastYear);
        dataMap.put("cadreNumChildrenGensMarry", t_cadreNumChildrenGensMarry);
        dataMap.put("cadreRateChildrenGensMarry", t_cadreRateChildrenGensMarry);
        dataMap.put("cadreNumChildrenGensMarryYearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumChildrenGensMarry, t_cadreNumChildrenGensMarryLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateChildrenGensMarry, t_cadreRateChildrenGensMarryLastYear);
        dataMap.put("cadreRateChildrenGensMarryYearOnYear", ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        //职务属性
        t_queryParam.put("groupBy", "a.a0501b");
        List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getIntermarryHtmSituation(t_queryParam);

        //职务层次
        t_queryParam.put("groupBy", "a.rank");
        List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getIntermarryHtmSituation(t_queryParam);

        //所在单位类型
        t_queryParam.put("groupBy", "a.unit_type");
        List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getIntermarryHtmSituation(t_queryParam);

        //全局是否按届统计
        String version = param.get("version") != null ? param.get("version").toString() : null;
        List<Map<String, Object>> t_groupByVersions = null;
        if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
            //版次
            t_queryParam.put("groupBy", "u.version");
            t_groupByVersions = synthesisMapper.getIntermarryHtmSituation(t_queryParam);
        }

        //政治面貌
        t_queryParam.put("groupBy", "a.a0141");
        List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getIntermarryHtmSituation(t_queryParam);

        //标签类别
        t_queryParam.put("groupBy", "a.class_label");
        List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getIntermarryHtmSituation(t_queryParam);

        //在任状态
        t_queryParam.put("groupBy", "a.on_job");
        List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getIntermarryHtmSituation(t_queryParam);

        dataMap.put("cadreNumChildrenGensMarryJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes,
                t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, false)));

        // With groupBy cleared and no interMarSt set yet, this count is the total that both rates
        // below use as their denominator.
        t_queryParam.remove("groupBy");
        //涉港澳台关系人数
        int t_cadreChildrenNumChildrenGensMarry = ConsDataHandler.objToInt(synthesisMapper.getIntermarryHtmCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreChildrenNumChildrenGensMarry", t_cadreChildrenNumChildrenGensMarry);

        //涉及港澳人数
        t_queryParam.put("interMarSt", "01");
        int t_cadreChildrenNumChildrenGensMarryHKAndMocao = ConsDataHandler.objToInt(synthesisMapper.getIntermarryHtmCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreChildrenNumChildrenGensMarryHKAndMocao", t_cadreChildrenNumChildrenGensMarryHKAndMocao);
        dataMap.put("cadreChildrenRateChildrenGensMarryHKAndMocao", ConsDataHandler.getProportion100RemoveZero(t_cadreChildrenNumChildrenGensMarryHKAndMocao, t_cadreChildrenNumChildrenGensMarry));

        //涉及台湾人数
        t_queryParam.put("interMarSt", "02");
        int t_cadreChildrenNumChildrenGensMarryTaiwan = ConsDataHandler.objToInt(synthesisMapper.getIntermarryHtmCount(t_queryParam).get(0).get("count"));
        dataMap.put("cadreChildrenNumChildrenGensMarryTaiwan", t_cadreChildrenNumChildrenGensMarryTaiwan);
        dataMap.put("cadreChildrenRateChildrenGensMarryTaiwan", ConsDataHandler.getProportion100RemoveZero(t_cadreChildrenNumChildrenGensMarryTaiwan, t_cadreChildrenNumChildrenGensMarry));

    }

}
