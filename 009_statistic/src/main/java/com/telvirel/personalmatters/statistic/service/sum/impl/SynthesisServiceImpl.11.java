package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *
 * @ClassName: SynthesisServiceImpl
 * @Description: 综合查询
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

    /**
     * Every figure below comes from getInvestSituation or getBasicinfoByInvest. Between calls,
     * only the groupBy, condition and invest keys of the map passed in change.
     */
    @Autowired
    private SynthesisMapper synthesisMapper;

    /**
     * 投资情况统计数据处理(本年与上年)
     * @param param 投资情况统计查询所需参数(本年)
     * @param paramLastYear 投资情况统计查询所需参数(上年)
     * @param dataMap 存放查询到的记录集及统计好的数据
     * @param total 查询条件内的干部总数
     * @param totalLastYear 上年总量
     */
    @Override
    public void consInvestSituation(Map<String, Object> param , Map<String, Object> paramLastYear , Map<String, Object> dataMap ,int total ,int totalLastYear){
        /**
         * 一、数据以及参数准备
         */
        Map<String, Object> t_queryParam = new HashMap<>();
        // Work on copies so the groupBy, condition and invest keys written below never reach the
        // caller's maps. putAll copies one level only, so any object held as a value is still
        // shared with the caller.
        t_queryParam.putAll(param);
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);

        // Only a prefix equal to "t_i" sends the copy through addVersion. Any other prefix,
        // including a missing one, keeps the plain copy. The literal sits on the left so a null
        // prefix does not throw.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix"))?addVersion(t_queryParam):t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix"))?addVersion(t_queryParamLastYear):t_queryParamLastYear;

        /**
         * 二、数据统计
         */
        // 本年投资干部人数及投资干部占比
        int t_cadreNumInvest = 0;
        // 有投资行为的干部总人数
        List<Map<String, Object>> investSituation = synthesisMapper.getInvestSituation(t_queryParam);
        // An empty result list leaves the current-year investor count at 0.
        if (investSituation.size()>0) {
            t_cadreNumInvest = ConsDataHandler.objToInt(investSituation.get(0).get("count"));
        }
        // This rate and last year's rate divide by the totals passed in by the caller. The bucket
        // and type-only rates further down divide by investor counts instead.
        String t_cadreRateInvest = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvest,total);
        // 上年投资干部人数及投资干部占比
        int t_cadreNumInvestLastYear = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateInvestLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestLastYear,totalLastYear);

        // Results go into the caller's dataMap. put replaces any value already stored under these
        // keys.
        dataMap.put("cadreNumInvest", t_cadreNumInvest);//本年投资干部人数
        dataMap.put("cadreRateInvest", t_cadreRateInvest);//本年投资干部占比
        dataMap.put("cadreNumInvestYearOnYear",
                ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvest, t_cadreNumInvestLastYear),
                        ConsDataHandler.TextTypeEnum.VALUE));// 补充字段“人数有（增加/减少）”列，该列取本年投资人数与上年投资人数的差值，并填入相应的文字提示
        String rateInvestDiff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvest, t_cadreRateInvestLastYear);
        // new BigDecimal accepts only a plain decimal string and throws NumberFormatException
        // otherwise. getDifferenceRemoveZero must therefore return a numeric string here for every
        // pair of rates, including when either year has no investors.
        dataMap.put("cadreRateInvestYearOnYear", ConsDataHandler.getText(new BigDecimal(rateInvestDiff).doubleValue(),
                ConsDataHandler.TextTypeEnum.RATE));// 补充字段“占比有（增加/减少）”列，该列取本年投资干部占比与上年占比的差值，并填入相应的文字提示

        // 本年根据不同级别统计的投资情况统计
        if (t_cadreNumInvest >= 0) {
            // Each put replaces the previous groupBy, so every call below is grouped by exactly
            // one column. The value reaches the mapper as a column reference and must name a
            // column its query can see, including the a. or u. alias.
            t_queryParam.put("groupBy","a.rank");
            List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getInvestSituation(t_queryParam);

            t_queryParam.put("groupBy","a.a0141");
            List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getInvestSituation(t_queryParam);

            t_queryParam.put("groupBy","a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getInvestSituation(t_queryParam);
            // 按标签分组
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getInvestSituation(t_queryParam);

            t_queryParam.put("groupBy","a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getInvestSituation(t_queryParam);

            t_queryParam.put("groupBy","a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getInvestSituation(t_queryParam);

            // 按版本分组
            String version =  t_queryParam.get("version")!=null?t_queryParam.get("version").toString():null;
            // null here means no version grouping was run for the overall breakdown.
            List<Map<String, Object>> t_groupByVersions =null;
            // Grouping by version needs both a non-blank "version" and a non-null "versions".
            // Otherwise the list stays null and the helper receives null for that grouping.
            if(StringUtils.isNotBlank(version)&&t_queryParam.get("versions")!=null){
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getInvestSituation(t_queryParam);
            }

            // The helper takes the lists in its own order (A0501B, job level, unit type, versions,
            // politic, on job, label), not in the order they were queried above. All arguments
            // share one type, so a swap here compiles and silently mislabels the groups.
            // t_queryParam still holds the last groupBy value when it is passed in.
            dataMap.put("cadreNumInvestJobLevelUnitTypePoliticOnJob",addAmong(
                    ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(
                            t_queryParam,t_groupByA0501B,t_groupByJobLevel,t_groupByUnitType,t_groupByVersions,
                            t_groupByPolitic,t_groupByOnJob,t_groupByBiaoQian,false)));

            // 投资额 : 0 ~ 10
            t_queryParam.remove("groupBy");
            // groupBy was removed just above, so every count query from here returns a single
            // total row, which each get(0).get("count") relies on. Both maps get the same
            // condition so this year and last year count through the same query case.
            t_queryParam.put("condition","invest");
            t_queryParamLastYear.put("condition","invest");
            // The invest value is a filter expression handed to the mapper. The five buckets are
            // half-open and adjacent: [0,10), [10,50), [50,100), [100,1000) and [1000, no limit).
            // An amount of exactly 10 therefore counts only in the 10–50 bucket. Keep the
            // current-year and last-year strings identical, or the year-on-year fields compare
            // different ranges.
            t_queryParam.put("invest","invest >= 0 AND invest < 10");
            // 本年投资额在0-10(不包含)万元的渐变人数及干部占比
            int t_cadreNumInvestBetween0And10 = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParam).get(0).get("count"));
            // Bucket rates divide by the number of investing cadres, not by total, so each one is
            // a share of investors. For example, 30 cadres in this bucket out of 120 investors
            // gives the ratio 30/120 whatever the overall total is. Last year's bucket rate below
            // divides by last year's investor count in the same way.
            String t_cadreRateInvestBetween0And10 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween0And10, t_cadreNumInvest);
            // 上一年投资额在0-10(不包含)万元的渐变人数及干部占比
            t_queryParamLastYear.put("invest","invest >= 0 AND invest < 10");
            int t_cadreNumInvestBetween0And10LastYear = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
            String t_cadreRateInvestBetween0And10LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween0And10LastYear, t_cadreNumInvestLastYear);

            dataMap.put("cadreNumInvestBetween0And10", t_cadreNumInvestBetween0And10);
            dataMap.put("cadreRateInvestBetween0And10", t_cadreRateInvestBetween0And10);
            dataMap.put("cadreNumInvestBetween0And10YearOnYear",
                    ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestBetween0And10, t_cadreNumInvestBetween0And10LastYear),
                            ConsDataHandler.TextTypeEnum.VALUE));//补充字段“人数有（增加/减少）”列，该列取本年投资人数与上年投资人数的差值
            String rateInvest0And10Diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestBetween0And10, t_cadreRateInvestBetween0And10LastYear);
            dataMap.put("cadreRateInvestBetween0And10YearOnYear",
                    ConsDataHandler.getText(new BigDecimal(rateInvest0And10Diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));//补充字段“占比有（增加/减少）”列，该列取本年占比与上年占比的差值
            // 本年投资额在0-10(不包含)万元的人员统计情况
            if (t_cadreNumInvestBetween0And10>= 0){
                // The invest range stays in the map while grouping, so these breakdowns cover only
                // the cadres inside this bucket, not all investors.
                t_queryParam.put("groupBy","a.rank");
                List<Map<String, Object>> t_groupByJobLevelInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.a0141");
                List<Map<String, Object>> t_groupByPoliticInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.unit_type");
                List<Map<String, Object>> t_groupByUnitTypeInvest = synthesisMapper.getInvestSituation(t_queryParam);
                // 按标签分组
                t_queryParam.put("groupBy", "a.class_label");
                List<Map<String, Object>> t_groupByBiaoQianInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.on_job");
                List<Map<String, Object>> t_groupByOnJobInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.a0501B");
                List<Map<String, Object>> t_groupByA0501BInvest = synthesisMapper.getInvestSituation(t_queryParam);

                // 按版本分组
                String versionInvest =  t_queryParam.get("version")!=null?t_queryParam.get("version").toString():null;
                List<Map<String, Object>> t_groupByVersionsInvest =null;
                // Inside a bucket only "version" is checked before grouping by u.version.
                if(StringUtils.isNotBlank(versionInvest)){
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersionsInvest = synthesisMapper.getInvestSituation(t_queryParam);
                }

                dataMap.put("cadreNumInvestBetween0And10JobLevelUnitTypePoliticOnJob",addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(
                        t_queryParam,t_groupByA0501BInvest,t_groupByJobLevelInvest,t_groupByUnitTypeInvest,
                        t_groupByVersionsInvest,t_groupByPoliticInvest,t_groupByOnJobInvest,t_groupByBiaoQianInvest,false)));
                // Drop groupBy before the next bucket's count query. If it stayed, that query
                // would return one row per group, and get(0).get("count") would read only the
                // first group's count instead of the bucket total. The else branch never sets
                // groupBy, so it has nothing to remove.
                t_queryParam.remove("groupBy");
            } else {
                dataMap.put("cadreNumInvestBetween0And10JobLevelUnitTypePoliticOnJob", "");
            }

            // 投资额 : 10 ~ 50
            t_queryParam.put("invest","invest >= 10 AND invest < 50");
            // 本年投资额在10-50(不包含)万元的渐变人数及干部占比
            int t_cadreNumInvestBetween10And50 = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateInvestBetween10And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween10And50, t_cadreNumInvest);
            // 上一年投资额在10-50(不包含)万元的渐变人数及干部占比
            t_queryParamLastYear.put("invest","invest >= 10 AND invest < 50");
            int t_cadreNumInvestBetween10And50LastYear = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
            String t_cadreRateInvestBetween10And50LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween10And50LastYear, t_cadreNumInvestLastYear);

            dataMap.put("cadreNumInvestBetween10And50", t_cadreNumInvestBetween10And50);
            dataMap.put("cadreRateInvestBetween10And50", t_cadreRateInvestBetween10And50);
            dataMap.put("cadreNumInvestBetween10And50YearOnYear",
                    ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestBetween10And50, t_cadreNumInvestBetween10And50LastYear),
                            ConsDataHandler.TextTypeEnum.VALUE));//补充字段“人数有（增加/减少）”列，该列取本年投资人数与上年投资人数的差值
            String rateInvest10And50Diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestBetween10And50, t_cadreRateInvestBetween10And50LastYear);
            dataMap.put("cadreRateInvestBetween10And50YearOnYear",
                    ConsDataHandler.getText(new BigDecimal(rateInvest10And50Diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));//补充字段“占比有（增加/减少）”列，该列取本年占比与上年占比的差值
            // 本年投资额在10-50(不包含)万元的人员统计情况
            if (t_cadreNumInvestBetween10And50> 0){
                t_queryParam.put("groupBy","a.rank");
                List<Map<String, Object>> t_groupByJobLevelInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.a0141");
                List<Map<String, Object>> t_groupByPoliticInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.unit_type");
                List<Map<String, Object>> t_groupByUnitTypeInvest = synthesisMapper.getInvestSituation(t_queryParam);
                // 按标签分组
                t_queryParam.put("groupBy", "a.class_label");
                List<Map<String, Object>> t_groupByBiaoQianInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.on_job");
                List<Map<String, Object>> t_groupByOnJobInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.a0501B");
                List<Map<String, Object>> t_groupByA0501BInvest = synthesisMapper.getInvestSituation(t_queryParam);

                // 按版本分组
                String versionInvest =  t_queryParam.get("version")!=null?t_queryParam.get("version").toString():null;
                List<Map<String, Object>> t_groupByVersionsInvest =null;
                if(StringUtils.isNotBlank(versionInvest)){
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersionsInvest = synthesisMapper.getInvestSituation(t_queryParam);
                }

                dataMap.put("cadreNumInvestBetween10And50JobLevelUnitTypePoliticOnJob",addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(
                        t_queryParam,t_groupByA0501BInvest,t_groupByJobLevelInvest,t_groupByUnitTypeInvest,
                        t_groupByVersionsInvest,t_groupByPoliticInvest,t_groupByOnJobInvest,t_groupByBiaoQianInvest,false)));
                t_queryParam.remove("groupBy");
            } else {
                dataMap.put("cadreNumInvestBetween10And50JobLevelUnitTypePoliticOnJob", "");
            }

            // 投资额 : 50 ~ 100
            t_queryParam.put("invest","invest >= 50 AND invest < 100");
            // 本年投资额在50-100(不包含)万元的渐变人数及干部占比
            int t_cadreNumInvestBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateInvestBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween50And100, t_cadreNumInvest);
            // 上一年投资额在50-100(不包含)万元的渐变人数及干部占比
            t_queryParamLastYear.put("invest","invest >= 50 AND invest < 100");
            int t_cadreNumInvestBetween50And100LastYear = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
            String t_cadreRateInvestBetween50And100LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween50And100LastYear, t_cadreNumInvestLastYear);

            dataMap.put("cadreNumInvestBetween50And100", t_cadreNumInvestBetween50And100);
            dataMap.put("cadreRateInvestBetween50And100", t_cadreRateInvestBetween50And100);
            dataMap.put("cadreNumInvestBetween50And100YearOnYear",
                    ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestBetween50And100, t_cadreNumInvestBetween50And100LastYear),
                            ConsDataHandler.TextTypeEnum.VALUE));//补充字段“人数有（增加/减少）”列，该列取本年投资人数与上年投资人数的差值
            String rateInvest50And100Diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestBetween50And100, t_cadreRateInvestBetween50And100LastYear);
            dataMap.put("cadreRateInvestBetween50And100YearOnYear",
                    ConsDataHandler.getText(new BigDecimal(rateInvest50And100Diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));//补充字段“占比有（增加/减少）”列，该列取本年占比与上年占比的差值
            // 本年投资额在50-100(不包含)万元的人员统计情况
            if (t_cadreNumInvestBetween50And100> 0){
                t_queryParam.put("groupBy","a.rank");
                List<Map<String, Object>> t_groupByJobLevelInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.a0141");
                List<Map<String, Object>> t_groupByPoliticInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.unit_type");
                List<Map<String, Object>> t_groupByUnitTypeInvest = synthesisMapper.getInvestSituation(t_queryParam);
                // 按标签分组
                t_queryParam.put("groupBy", "a.class_label");
                List<Map<String, Object>> t_groupByBiaoInvestQian = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.on_job");
                List<Map<String, Object>> t_groupByOnJobInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.a0501B");
                List<Map<String, Object>> t_groupByA0501BInvest = synthesisMapper.getInvestSituation(t_queryParam);

                // 按版本分组
                String versionInvest =  t_queryParam.get("version")!=null?t_queryParam.get("version").toString():null;
                List<Map<String, Object>> t_groupByVersionsInvest =null;
                if(StringUtils.isNotBlank(versionInvest)){
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersionsInvest = synthesisMapper.getInvestSituation(t_queryParam);
                }

                dataMap.put("cadreNumInvestBetween50And100JobLevelUnitTypePoliticOnJob",addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(
                        t_queryParam,t_groupByA0501BInvest,t_groupByJobLevelInvest,t_groupByUnitTypeInvest,
                        t_groupByVersionsInvest,t_groupByPoliticInvest,t_groupByOnJobInvest,t_groupByBiaoInvestQian,false)));
                t_queryParam.remove("groupBy");
            } else {
                dataMap.put("cadreNumInvestBetween50And100JobLevelUnitTypePoliticOnJob", "");
            }

            // 投资额 : 100 ~ 1000
            t_queryParam.put("invest","invest >= 100 AND invest < 1000");
            // 本年投资额在100-1000(不包含)万元的渐变人数及干部占比
            int t_cadreNumInvestBetween100And1000 = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateInvestBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween100And1000, t_cadreNumInvest);
            // 上一年投资额在100-1000(不包含)万元的渐变人数及干部占比
            t_queryParamLastYear.put("invest","invest >= 100 AND invest < 1000");
            int t_cadreNumInvestBetween100And1000LastYear = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
            String t_cadreRateInvestBetween100And1000LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween100And1000LastYear, t_cadreNumInvestLastYear);

            dataMap.put("cadreNumInvestBetween100And1000", t_cadreNumInvestBetween100And1000);
            dataMap.put("cadreRateInvestBetween100And1000", t_cadreRateInvestBetween100And1000);
            dataMap.put("cadreNumInvestBetween100And1000YearOnYear",
                    ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestBetween100And1000, t_cadreNumInvestBetween100And1000LastYear),
                            ConsDataHandler.TextTypeEnum.VALUE));//补充字段“人数有（增加/减少）”列，该列取本年投资人数与上年投资人数的差值
            String rateInvest100And1000Diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestBetween100And1000, t_cadreRateInvestBetween100And1000LastYear);
            dataMap.put("cadreRateInvestBetween100And1000YearOnYear",
                    ConsDataHandler.getText(new BigDecimal(rateInvest100And1000Diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));//补充字段“占比有（增加/减少）”列，该列取本年占比与上年占比的差值

            // 本年投资额在100-1000(不包含)万元的人员统计情况
            if (t_cadreNumInvestBetween100And1000> 0){
                t_queryParam.put("groupBy","a.rank");
                List<Map<String, Object>> t_groupByJobLevelInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.a0141");
                List<Map<String, Object>> t_groupByPoliticInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.unit_type");
                List<Map<String, Object>> t_groupByUnitTypeInvest = synthesisMapper.getInvestSituation(t_queryParam);
                // 按标签分组
                t_queryParam.put("groupBy", "a.class_label");
                List<Map<String, Object>> t_groupByBiaoQianInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.on_job");
                List<Map<String, Object>> t_groupByOnJobInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.a0501B");
                List<Map<String, Object>> t_groupByA0501BInvest = synthesisMapper.getInvestSituation(t_queryParam);

                // 按版本分组
                String versionInvest =  t_queryParam.get("version")!=null?t_queryParam.get("version").toString():null;
                List<Map<String, Object>> t_groupByVersionsInvest =null;
                if(StringUtils.isNotBlank(versionInvest)){
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersionsInvest = synthesisMapper.getInvestSituation(t_queryParam);
                }

                dataMap.put("cadreNumInvestBetween100And1000JobLevelUnitTypePoliticOnJob",addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(
                        t_queryParam,t_groupByA0501BInvest,t_groupByJobLevelInvest,t_groupByUnitTypeInvest,
                        t_groupByVersionsInvest,t_groupByPoliticInvest,t_groupByOnJobInvest,t_groupByBiaoQianInvest,false)));

                t_queryParam.remove("groupBy");
            } else {
                dataMap.put("cadreNumInvestBetween100And1000JobLevelUnitTypePoliticOnJob", "");
            }
            // 投资额 : 1000 ~
            t_queryParam.put("invest","invest >= 1000");
            // 本年投资额在大于1000万元的渐变人数及干部占比
            int t_cadreNumInvestMoreThan1000 = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateInvestMoreThan1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestMoreThan1000, t_cadreNumInvest);
            // 上一年投资额在大于1000万元的渐变人数及干部占比
            t_queryParamLastYear.put("invest","invest >= 1000");
            int t_cadreNumInvestMoreThan1000LastYear = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
            String t_cadreRateInvestMoreThan1000LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestMoreThan1000LastYear, t_cadreNumInvestLastYear);

            dataMap.put("cadreNumInvestMoreThan1000", t_cadreNumInvestMoreThan1000);
            dataMap.put("cadreRateInvestMoreThan1000", t_cadreRateInvestMoreThan1000);
            dataMap.put("cadreNumInvestMoreThan1000YearOnYear",
                    ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestMoreThan1000, t_cadreNumInvestMoreThan1000LastYear),
                            ConsDataHandler.TextTypeEnum.VALUE));//补充字段“人数有（增加/减少）”列，该列取本年投资人数与上年投资人数的差值
            String rateVest1000Diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestMoreThan1000, t_cadreRateInvestMoreThan1000LastYear);
            dataMap.put("cadreRateInvestMoreThan1000YearOnYear",
                    ConsDataHandler.getText(new BigDecimal(rateVest1000Diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));//补充字段“占比有（增加/减少）”列，该列取本年占比与上年占比的差值
            // 本年投资额在大于1000万元的人员统计情况
            if (t_cadreNumInvestMoreThan1000> 0){
                t_queryParam.put("groupBy","a.rank");
                List<Map<String, Object>> t_groupByJobLevelInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.a0141");
                List<Map<String, Object>> t_groupByPoliticInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.unit_type");
                List<Map<String, Object>> t_groupByUnitTypeInvest = synthesisMapper.getInvestSituation(t_queryParam);
                // 按标签分组
                t_queryParam.put("groupBy", "a.class_label");
                List<Map<String, Object>> t_groupByBiaoQianInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.on_job");
                List<Map<String, Object>> t_groupByOnJobInvest = synthesisMapper.getInvestSituation(t_queryParam);

                t_queryParam.put("groupBy","a.a0501B");
                List<Map<String, Object>> t_groupByA0501BInvest = synthesisMapper.getInvestSituation(t_queryParam);

                // 按版本分组
                String versionInvest =  t_queryParam.get("version")!=null?t_queryParam.get("version").toString():null;
                List<Map<String, Object>> t_groupByVersionsInvest =null;
                if(StringUtils.isNotBlank(versionInvest)){
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersionsInvest = synthesisMapper.getInvestSituation(t_queryParam);
                }

                dataMap.put("cadreNumInvestMoreThan1000JobLevelUnitTypePoliticOnJob",addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(
                        t_queryParam,t_groupByA0501BInvest,t_groupByJobLevelInvest,t_groupByUnitTypeInvest,
                        t_groupByVersionsInvest,t_groupByPoliticInvest,t_groupByOnJobInvest,t_groupByBiaoQianInvest,false)));

                t_queryParam.remove("groupBy");
            } else {
                dataMap.put("cadreNumInvestMoreThan1000JobLevelUnitTypePoliticOnJob", "");
            }
            // 执行完投资额统计后移除invest参数，方便后面的操作
            t_queryParam.remove("invest");
            // With invest removed above and condition removed here, the current-year map is back
            // to its base filters. The last bucket's ">= 1000" range therefore cannot leak into
            // the type-only counts or the maximum lookup below. If the block did not run, these
            // removals change nothing.
            t_queryParam.remove("condition");
            t_queryParamLastYear.remove("invest");
            t_queryParamLastYear.remove("condition");
        }
        // 仅投资股票的干部人数及投资干部占比
        t_queryParam.put("condition","investStockOnly");
        t_queryParamLastYear.put("condition","investStockOnly");
        int t_cadreNumStockOnly = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParam).get(0).get("count"));
        // For example, 12 stock-only cadres out of 40 investors gives the ratio 12/40. This is a
        // share of investors, not of total.
        String t_cadreRateStockOnly = ConsDataHandler.getProportion100RemoveZero(t_cadreNumStockOnly, t_cadreNumInvest);
        // 上年仅投资股票的干部人数及投资干部占比
        int t_cadreNumStockOnlyLastYear = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateStockOnlyLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumStockOnlyLastYear, t_cadreNumInvestLastYear);
        dataMap.put("cadreNumStockOnly", t_cadreNumStockOnly);
        dataMap.put("cadreRateStockOnly", t_cadreRateStockOnly);
        dataMap.put("cadreNumStockOnlyYearOnYear",
                ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumStockOnly, t_cadreNumStockOnlyLastYear),
                        ConsDataHandler.TextTypeEnum.VALUE));//补充字段“人数有（增加/减少）”列，该列取本年投资人数与上年投资人数的差值
        String rateStockOnlyDiff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateStockOnly, t_cadreRateStockOnlyLastYear);
        dataMap.put("cadreRateStockOnlyYearOnYear",
                ConsDataHandler.getText(new BigDecimal(rateStockOnlyDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));//补充字段“占比有（增加/减少）”列，该列取本年占比与上年占比的差值

        // 仅投资基金的干部人数及投资干部占比
        t_queryParam.put("condition","investFundOnly");
        t_queryParamLastYear.put("condition","investFundOnly");
        int t_cadreNumFundOnly = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateFundOnly = ConsDataHandler.getProportion100RemoveZero(t_cadreNumFundOnly, t_cadreNumInvest);
        // 上年仅投资基金的干部人数及投资干部占比
        int t_cadreNumFundOnlyLastYear = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateFundOnlyLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumFundOnlyLastYear, t_cadreNumInvestLastYear);
        dataMap.put("cadreNumFundOnly", t_cadreNumFundOnly);
        dataMap.put("cadreRateFundOnly", t_cadreRateFundOnly);
        dataMap.put("cadreNumFundOnlyYearOnYear",
                ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumFundOnly, t_cadreNumFundOnlyLastYear),
                        ConsDataHandler.TextTypeEnum.VALUE));//补充字段“人数有（增加/减少）”列，该列取本年投资人数与上年投资人数的差值
        String rateFundOnlyDiff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateFundOnly, t_cadreRateFundOnlyLastYear);
        dataMap.put("cadreRateFundOnlyYearOnYear",
                ConsDataHandler.getText(new BigDecimal(rateFundOnlyDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));//补充字段“占比有（增加/减少）”列，该列取本年占比与上年占比的差值
        // 仅投资保险的干部人数及投资干部占比
        t_queryParam.put("condition","investInsuranceOnly");
        t_queryParamLastYear.put("condition","investInsuranceOnly");
        int t_cadreNumInsuranceOnly = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateInsuranceOnly = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInsuranceOnly, t_cadreNumInvest);
        // 上年仅投资保险的干部人数及投资干部占比
        int t_cadreNumInsuranceOnlyLastYear = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateInsuranceOnlyLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInsuranceOnlyLastYear, t_cadreNumInvestLastYear);
        dataMap.put("cadreNumInsuranceOnly", t_cadreNumInsuranceOnly);
        dataMap.put("cadreRateInsuranceOnly", t_cadreRateInsuranceOnly);
        dataMap.put("cadreNumInsuranceOnlyYearOnYear",
                ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInsuranceOnly, t_cadreNumInsuranceOnlyLastYear),
                        ConsDataHandler.TextTypeEnum.VALUE));//补充字段“人数有（增加/减少）”列，该列取本年投资人数与上年投资人数的差值
        String rateInsuranceOnlyDiff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInsuranceOnly, t_cadreRateInsuranceOnlyLastYear);
        dataMap.put("cadreRateInsuranceOnlyYearOnYear",
                ConsDataHandler.getText(new BigDecimal(rateInsuranceOnlyDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));//补充字段“占比有（增加/减少）”列，该列取本年占比与上年占比的差值
        // 投资股票+基金+保险中两项以上的干部人数及投资干部占比
        t_queryParam.put("condition","investMoreThanTwo");
        t_queryParamLastYear.put("condition","investMoreThanTwo");
        int t_cadreNumInvestMoreThanTwoTypes = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateInvestMoreThanTwoTypes = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestMoreThanTwoTypes, t_cadreNumInvest);
        // 上年投资股票+基金+保险中两项以上的干部人数及投资干部占比
        int t_cadreNumInvestMoreThanTwoTypesLastYear = ConsDataHandler.objToInt(synthesisMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateInvestMoreThanTwoTypesLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestMoreThanTwoTypesLastYear, t_cadreNumInvestLastYear);
        dataMap.put("cadreNumInvestMoreThanTwoTypes", t_cadreNumInvestMoreThanTwoTypes);
        dataMap.put("cadreRateInvestMoreThanTwoTypes", t_cadreRateInvestMoreThanTwoTypes);
        dataMap.put("cadreNumInvestMoreThanTwoTypesYearOnYear",
            ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestMoreThanTwoTypes, t_cadreNumInvestMoreThanTwoTypesLastYear),
                    ConsDataHandler.TextTypeEnum.VALUE));//补充字段“人数有（增加/减少）”列，该列取本年投资人数与上年投资人数的差值
        String rateTwoTypesDiff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestMoreThanTwoTypes, t_cadreRateInvestMoreThanTwoTypesLastYear);
        dataMap.put("cadreRateInvestMoreThanTwoTypesYearOnYear",
                ConsDataHandler.getText(new BigDecimal(rateTwoTypesDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        // Remove condition so the maximum-investment lookup runs with the base filters only. No
        // groupBy or invest key is present at this point either.
        t_queryParam.remove("condition");
        t_queryParamLastYear.remove("condition");
        // 个人投资过程(年度内)金额最大单位及职务
        if (t_cadreNumInvest> 0){
            Map<String, Object> t_maxInvestCadre = synthesisMapper.getBasicinfoByInvest(t_queryParam);
            // A null or empty result map falls back to empty strings, the same as having no
            // investors.
            if (null != t_maxInvestCadre && !t_maxInvestCadre.isEmpty() && t_maxInvestCadre.size() > 0){
                dataMap.put("maxInvest", handNumber(t_maxInvestCadre.get("invest")));
                dataMap.put("maxInvestUnit", t_maxInvestCadre.get("work_unit"));
                // Both values are cast to String, so the mapper must return a0501B and rank as
                // strings or null. Any other type throws ClassCastException.
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String)t_maxInvestCadre.get("a0501B"), (String)t_maxInvestCadre.get("rank"));
                dataMap.put("maxInvestJobLevel", jobLevelOrRankMax);
            } else {
                dataMap.put("maxInvest", "");
                dataMap.put("maxInvestUnit", "");
                dataMap.put("maxInvestJobLevel", "");
            }
        } else {
            dataMap.put("maxInvest", "");
            dataMap.put("maxInvestUnit", "");
            dataMap.put("maxInvestJobLevel", "");
        }
    }
}
