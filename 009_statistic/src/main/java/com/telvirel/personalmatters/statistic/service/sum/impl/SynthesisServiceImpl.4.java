package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@SuppressWarnings({"unchecked", "rawtypes"})
@Service
public class SynthesisServiceImpl implements SynthesisService {

    @Autowired
    private SynthesisMapper synthesisMapper;

    /**
     * Fills the emigration statistics in the data map: counts, rates and year-on-year figures
     * for cadres and their family members, with grouped breakdowns where a count is positive.
     */
    @Override
    public void consEmigrateSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
        // Copy the map so that emigType, condition and groupBy added below never reach the
        // caller's param. param is read again later for version and versions, and it is passed on
        // to getJobLevelUnitTypePoliticOnJobStat.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        // emigType "1" is fixed for every query in this method, for both years and for all family
        // categories.
        t_queryParam.put("emigType", "1");
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear.put("emigType", "1");

        // Only maps whose prefix is "t_i" go through addVersion, and its return value replaces the
        // copy, so every later put lands in the map it returns. Any other prefix queries with the
        // copy unchanged.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        //获取有因私出国（境）证件的人员数量
        int t_cadreNumEmigrate = ConsDataHandler.objToInt(synthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));
        // This rate is taken against total, while every family-category rate below is taken
        // against t_cadreNumEmigrate.
        String t_cadreRateEmigrate = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmigrate, total);
        //获取去年有因私出国（境）证件的人员数量
        int t_cadreNumEmigrateLastYear = ConsDataHandler.objToInt(synthesisMapper.getEmigrateSituation(t_queryParamLastYear).get(0).get("count"));
        // Last year is compared only for this overall count and rate. The family categories below
        // get no last-year figures.
        String t_cadreRateEmigrateLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmigrateLastYear, totalLastYear);
        dataMap.put("cadreNumEmigrate", t_cadreNumEmigrate);        //干部报告-总签注人数
        dataMap.put("cadreRateEmigrate", t_cadreRateEmigrate);      //干部报告-总签注占比
        dataMap.put("cadreNumEmigrateLastYear", t_cadreNumEmigrateLastYear);        //干部报告-去年总签注人数
        // Arguments go this year first, last year second, the same order as the rate difference
        // below.
        dataMap.put("cadreNumEmigrateYearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumEmigrate, t_cadreNumEmigrateLastYear), ConsDataHandler.TextTypeEnum.VALUE));        //干部报告-签注人数同比
        // This compares the rate strings, not the counts, so a change in total moves it even when
        // the counts match. For example, 10 of 100 this year against 10 of 50 last year gives 10
        // and 20 percent, a change of 10 points with no change in count.
        String diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateEmigrate, t_cadreRateEmigrateLastYear);
        // new BigDecimal needs diff to be a plain decimal string. Null throws
        // NullPointerException, and non-numeric text throws NumberFormatException.
        dataMap.put("cadreRateEmigrateYearOnYear", ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));        //干部报告-签注同比

        // Breakdowns are queried only when the count is positive. A zero count writes an empty
        // string instead, so the key is always present in dataMap.
        if (t_cadreNumEmigrate > 0) {
            // The same map serves every grouping. Each put replaces the previous groupBy, and any
            // condition already in the map still applies, so a section's breakdown covers the same
            // people as its count.
            t_queryParam.put("groupBy", "a.a0501b");
            List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getEmigrateSituation(t_queryParam);
            // version and versions are read from the caller's param, not from t_queryParam, so
            // keys added to the copy do not decide whether the version breakdown runs.
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            // isNotBlank treats a whitespace-only version as absent. When this test fails,
            // t_groupByVersions stays null and the helper receives null for that breakdown.
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getEmigrateSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getEmigrateSituation(t_queryParam);
            // Arguments follow the helper's order, not the query order: the politics and on-job
            // results come before the class_label results.
            dataMap.put("cadreNumEmigrateJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));      //干部报告-签注按职务级别、入党时间、单位性质
            // Without this removal the next count query would still be grouped, and get(0) would
            // read only the first group's count.
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumEmigrateJobLevelUnitTypePoliticOnJob", StringUtils.EMPTY);
        }

        //获取配偶及全部子女的人员数量
        t_queryParam.put("condition", "mateAndAllChildren");
        // The condition set above narrows the same emigType query to one family category. It stays
        // in the map until the next section overwrites it or it is removed before the
        // intermarriage query.
        int t_cadreNumEmigrateSpouseAndAllChildren = ConsDataHandler.objToInt(synthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));
        // This is a share within cadres who hold certificates; for example, 6 of 24 is a quarter.
        // When t_cadreNumEmigrate is 0 the divisor is zero, and the result is whatever
        // getProportion100RemoveZero returns for that.
        String t_cadreRateEmigrateSpouseAndAllChildren = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmigrateSpouseAndAllChildren, t_cadreNumEmigrate);
        dataMap.put("cadreNumEmigrateSpouseAndAllChildren", t_cadreNumEmigrateSpouseAndAllChildren);        //干部报告-配偶及全部子女签注人数
        dataMap.put("cadreRateEmigrateSpouseAndAllChildren", t_cadreRateEmigrateSpouseAndAllChildren);      //干部报告-配偶及全部子女签注占比

        // Same breakdown sequence as the first block, now filtered by condition
        // mateAndAllChildren. It must remove groupBy before the next section's count query.
        if (t_cadreNumEmigrateSpouseAndAllChildren > 0) {
            t_queryParam.put("groupBy", "a.a0501b");
            List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getEmigrateSituation(t_queryParam);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getEmigrateSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getEmigrateSituation(t_queryParam);
            dataMap.put("cadreNumEmigrateSpouseAndAllChildrenJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));      //干部报告-配偶及全部子女签注按职务级别、入党时间、单位性质
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumEmigrateSpouseAndAllChildrenJobLevelUnitTypePoliticOnJob", StringUtils.EMPTY);
        }

        //获取配偶及部分子女的人员数量
        t_queryParam.put("condition", "mateAndPartChildren");
        // Each section only swaps the condition value; every other key, including emigType and
        // whatever addVersion returned, carries over from the section before.
        int t_cadreNumEmigrateSpouseAndPartChildren = ConsDataHandler.objToInt(synthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateEmigrateSpouseAndPartChildren = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmigrateSpouseAndPartChildren, t_cadreNumEmigrate);
        dataMap.put("cadreNumEmigrateSpouseAndPartChildren", t_cadreNumEmigrateSpouseAndPartChildren);        //干部报告-配偶及部分子女签注人数
        dataMap.put("cadreRateEmigrateSpouseAndPartChildren", t_cadreRateEmigrateSpouseAndPartChildren);      //干部报告-配偶及部分子女签注占比

        if (t_cadreNumEmigrateSpouseAndPartChildren > 0) {
            t_queryParam.put("groupBy", "a.a0501b");
            List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getEmigrateSituation(t_queryParam);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getEmigrateSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getEmigrateSituation(t_queryParam);
            dataMap.put("cadreNumEmigrateSpouseAndPartChildrenJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));      //干部报告-配偶及部分子女签注按职务级别、入党时间、单位性质
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumEmigrateSpouseAndPartChildrenJobLevelUnitTypePoliticOnJob", StringUtils.EMPTY);
        }

        //获取配偶的人员数量
        t_queryParam.put("condition", "mateOnly");
        int t_cadreNumEmigrateSpouse = ConsDataHandler.objToInt(synthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));
        // Family-category counts are separate queries with overlapping conditions, so their shares
        // of t_cadreNumEmigrate are not expected to add up to one hundred.
        String t_cadreRateEmigrateSpouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmigrateSpouse, t_cadreNumEmigrate);
        dataMap.put("cadreNumEmigrateSpouse", t_cadreNumEmigrateSpouse);        //干部报告-配偶签注人数
        dataMap.put("cadreRateEmigrateSpouse", t_cadreRateEmigrateSpouse);      //干部报告-配偶签注占比

        if (t_cadreNumEmigrateSpouse > 0) {
            t_queryParam.put("groupBy", "a.a0501b");
            List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getEmigrateSituation(t_queryParam);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getEmigrateSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getEmigrateSituation(t_queryParam);
            dataMap.put("cadreNumEmigrateSpouseJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));      //干部报告-配偶签注按职务级别、入党时间、单位性质
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumEmigrateSpouseJobLevelUnitTypePoliticOnJob", StringUtils.EMPTY);
        }

        //获取全部子女（不含配偶）的人员数量
        t_queryParam.put("condition", "allChildrenWithoutMate");
        int t_cadreNumEmigrateAllChildrenWithoutSpouse = ConsDataHandler.objToInt(synthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateEmigrateAllChildrenWithoutSpouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmigrateAllChildrenWithoutSpouse, t_cadreNumEmigrate);
        dataMap.put("cadreNumEmigrateAllChildrenWithoutSpouse", t_cadreNumEmigrateAllChildrenWithoutSpouse);        //干部报告-不含配偶全部子女签注人数
        dataMap.put("cadreRateEmigrateAllChildrenWithoutSpouse", t_cadreRateEmigrateAllChildrenWithoutSpouse);      //干部报告-不含配偶全部子女签注占比

        if (t_cadreNumEmigrateAllChildrenWithoutSpouse > 0) {
            t_queryParam.put("groupBy", "a.a0501b");
            List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getEmigrateSituation(t_queryParam);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getEmigrateSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getEmigrateSituation(t_queryParam);
            dataMap.put("cadreNumEmigrateAllChildrenWithoutSpouseJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));      //干部报告-不含配偶全部子女签注按职务级别、入党时间、单位性质
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumEmigrateAllChildrenWithoutSpouseJobLevelUnitTypePoliticOnJob", StringUtils.EMPTY);
        }

        //获取全部子女及配偶的人员数量
        t_queryParam.put("condition", "allChildrenWithMate");
        int t_cadreNumEmigrateAllChildrenWithSpouse = ConsDataHandler.objToInt(synthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateEmigrateAllChildrenWithSpouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmigrateAllChildrenWithSpouse, t_cadreNumEmigrate);
        dataMap.put("cadreNumEmigrateAllChildrenWithSpouse", t_cadreNumEmigrateAllChildrenWithSpouse);        //干部报告-含配偶全部子女签注人数
        dataMap.put("cadreRateEmigrateAllChildrenWithSpouse", t_cadreRateEmigrateAllChildrenWithSpouse);      //干部报告-含配偶全部子女签注占比

        if (t_cadreNumEmigrateAllChildrenWithSpouse > 0) {
            t_queryParam.put("groupBy", "a.a0501b");
            List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getEmigrateSituation(t_queryParam);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getEmigrateSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getEmigrateSituation(t_queryParam);
            dataMap.put("cadreNumEmigrateAllChildrenWithSpouseJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));      //干部报告-含配偶全部子女签注按职务级别、入党时间、单位性质
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumEmigrateAllChildrenWithSpouseJobLevelUnitTypePoliticOnJob", StringUtils.EMPTY);
        }

        //获取部分子女的人员数量
        t_queryParam.put("condition", "partChildren");
        int t_cadreNumEmigratePartChildren = ConsDataHandler.objToInt(synthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateEmigratePartChildren = ConsDataHandler.getProportion100RemoveZero(t_cadreNumEmigratePartChildren, t_cadreNumEmigrate);
        dataMap.put("cadreNumEmigratePartChildren", t_cadreNumEmigratePartChildren);        //干部报告-不含配偶部分子女签注人数
        dataMap.put("cadreRateEmigratePartChildren", t_cadreRateEmigratePartChildren);      //干部报告-不含配偶部分子女签注占比

        if (t_cadreNumEmigratePartChildren > 0) {
            t_queryParam.put("groupBy", "a.a0501b");
            List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getEmigrateSituation(t_queryParam);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getEmigrateSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getEmigrateSituation(t_queryParam);

            dataMap.put("cadreNumEmigratePartChildrenJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));      //干部报告-不含配偶部分子女签注按职务级别、入党时间、单位性质
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumEmigratePartChildrenJobLevelUnitTypePoliticOnJob", StringUtils.EMPTY);
        }

        //获取部分子女及配偶的人员数量
        t_queryParam.put("condition", "partChildrenSpouseOnly");
        // partChildrenSpouseOnly and partChildrenSpouse are distinct conditions and write distinct
        // dataMap keys.
        int cadreNumEmigratePartChildrenSpouseOnly = ConsDataHandler.objToInt(synthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));
        String cadreRateEmigratePartChildrenSpouseOnly = ConsDataHandler.getProportion100RemoveZero(cadreNumEmigratePartChildrenSpouseOnly, t_cadreNumEmigrate);
        dataMap.put("cadreNumEmigratePartChildrenSpouseOnly", cadreNumEmigratePartChildrenSpouseOnly);        //干部报告-含配偶部分子女签注人数
        dataMap.put("cadreRateEmigratePartChildrenSpouseOnly", cadreRateEmigratePartChildrenSpouseOnly);      //干部报告-含配偶部分子女签注占比

        if (cadreNumEmigratePartChildrenSpouseOnly > 0) {
            t_queryParam.put("groupBy", "a.a0501b");
            List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getEmigrateSituation(t_queryParam);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getEmigrateSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getEmigrateSituation(t_queryParam);
            dataMap.put("cadreNumEmigratePartChildrenSpouseOnlyJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));      //干部报告-含配偶部分子女签注按职务级别、入党时间、单位性质
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumEmigratePartChildrenSpouseOnlyJobLevelUnitTypePoliticOnJob", StringUtils.EMPTY);
        }

        //获取部分子女及配偶的人员数量
        t_queryParam.put("condition", "partChildrenSpouse");
        // This count uses the partChildrenSpouse condition set just above, not
        // partChildrenSpouseOnly.
        int cadreNumEmigratePartChildrenSpouse = ConsDataHandler.objToInt(synthesisMapper.getEmigrateSituation(t_queryParam).get(0).get("count"));
        String cadreRateEmigratePartChildrenSpouse = ConsDataHandler.getProportion100RemoveZero(cadreNumEmigratePartChildrenSpouse, t_cadreNumEmigrate);
        dataMap.put("cadreNumEmigratePartChildrenSpouse", cadreNumEmigratePartChildrenSpouse);        //干部报告-含配偶部分子女签注人数
        dataMap.put("cadreRateEmigratePartChildrenSpouse", cadreRateEmigratePartChildrenSpouse);      //干部报告-含配偶部分子女签注占比

        if (cadreNumEmigratePartChildrenSpouse > 0) {
            t_queryParam.put("groupBy", "a.a0501b");
            List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getEmigrateSituation(t_queryParam);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getEmigrateSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getEmigrateSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getEmigrateSituation(t_queryParam);

            dataMap.put("cadreNumEmigratePartChildrenSpouseJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));      //干部报告-含配偶部分子女签注按职务级别、入党时间、单位性质
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumEmigratePartChildrenSpouseJobLevelUnitTypePoliticOnJob", StringUtils.EMPTY);
        }

        // Clear the family condition so the intermarriage count and its breakdowns run without it.
        // emigType and any keys from addVersion stay in the map.
        t_queryParam.remove("condition");

        //获取子女通婚的人员数量
        int cadreNumEmigratePartChildrenMarriage = ConsDataHandler.objToInt(synthesisMapper.getEmigrateIntermarrySituation(t_queryParam).get(0).get("count"));
        // The intermarriage count comes from a separate mapper method, but it is still shared
        // against t_cadreNumEmigrate rather than total.
        String cadreRateEmigratePartChildrenMarriage = ConsDataHandler.getProportion100RemoveZero(cadreNumEmigratePartChildrenMarriage, t_cadreNumEmigrate);
        dataMap.put("cadreNumEmigratePartChildrenMarriage", cadreNumEmigratePartChildrenMarriage);        //干部报告-子女通婚人数
        dataMap.put("cadreRateEmigratePartChildrenMarriage", cadreRateEmigratePartChildrenMarriage);      //干部报告-子女通婚占比

        // Every grouped query here also uses getEmigrateIntermarrySituation, so the breakdown
        // matches this count rather than the certificate count.
        if (cadreNumEmigratePartChildrenMarriage > 0) {
            t_queryParam.put("groupBy", "a.a0501b");
            List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getEmigrateIntermarrySituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getEmigrateIntermarrySituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getEmigrateIntermarrySituation(t_queryParam);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            // The version check repeats the one in the other sections and again reads the caller's
            // param, not t_queryParam.
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getEmigrateIntermarrySituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getEmigrateIntermarrySituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getEmigrateIntermarrySituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getEmigrateIntermarrySituation(t_queryParam);
            dataMap.put("cadreNumEmigratePartChildrenMarriageJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));      //干部报告-子女通婚按职务级别、入党时间、单位性质
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumEmigratePartChildrenMarriageJobLevelUnitTypePoliticOnJob", StringUtils.EMPTY);
        }

    }

}
