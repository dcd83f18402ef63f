package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the cadre statistics summary from the per-year middle tables. All queries go through
 * SumCpsMapper, and the results are written as plain keys into a caller-supplied map.
 */
@Service
public class SumCpsServiceImpl implements SumCpsService {

    @Resource
    private SumCpsMapper sumCpsMapper;

    @Resource
    private SysCodeMapper sysCodeMapper;

    @Autowired
    private StaMiddleTableService staMiddleTableService;

    /**
     * Returns the total cadre count for param's year by summing the "count" column of every row
     * from getBasicSituation. For example, rows with counts 3, 5 and 0 give 8. If judgeMiddleTable
     * reports 0 for the year's table, it returns 0 without querying, so a year with no middle
     * table reads as no cadres rather than a query error.
     */
    @Override
    public int getReportCadreCount(Map<String, Object> param) {
        // The table name comes from the "year" entry alone. Year 2023 checks "t_sta_middle_2023",
        // and a missing year checks "t_sta_middle_null".
        String tableName = "t_sta_middle_" + param.get("year");
        int flag = staMiddleTableService.judgeMiddleTable(tableName);
        if (flag == 0) {
            return 0;
        }
        int t_rtn = 0;
        List<Map<String, Object>> t_dataList = sumCpsMapper.getBasicSituation(param);
        // A null or empty result list leaves the sum at 0. Each row's "count" is converted with
        // objToInt, so rows may carry any numeric type the mapper returns.
        if (CollectionUtils.isNotEmpty(t_dataList)) {
            for (Map<String, Object> t_data : t_dataList) {
                t_rtn += ConsDataHandler.objToInt(t_data.get("count"));
            }
        }
        return t_rtn;
    }

    /**
     * Fills dataMap with this year's and last year's investment counts, rates and year-on-year
     * text. It uses param for the current year and paramLastYear for the comparison year. total
     * and totalLastYear are the denominators only for the overall investor rate. Every bucket and
     * category rate below is taken over the investor count of its own year instead. The caller
     * owns dataMap, and keys are overwritten if already present.
     */
    @Override
    public void consInvestSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
        // Works on copies so the groupBy, condition and invest keys added below never reach the
        // caller's param maps. The copy is shallow: only the key set is private, while the values
        // are shared.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);

        //投资人数
        int t_cadreNumInvest = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateInvest = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvest,total);
        int t_cadreNumInvestLastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateInvestLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestLastYear,totalLastYear);
        dataMap.put("cadreNumInvest",t_cadreNumInvest);
        dataMap.put("cadreRateInvest",t_cadreRateInvest);
        // Current-year value first, last year second. Every year-on-year pair below keeps this
        // order, so swapping the arguments flips the reported direction.
        dataMap.put("cadreNumInvestYearOnYear",ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvest,t_cadreNumInvestLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvest,t_cadreRateInvestLastYear);
        // new BigDecimal needs rateDiff to be a plain numeric string. A null throws
        // NullPointerException, and any other text throws NumberFormatException. The same rule
        // holds for every rate difference below.
        dataMap.put("cadreRateInvestYearOnYear",ConsDataHandler.getText(new BigDecimal(rateDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        if(t_cadreNumInvest>=0){
            //投资信息，职务层次
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getInvestSituation(t_queryParam);
            //投资信息，政治面貌
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getInvestSituation(t_queryParam);
            //投资信息，单位类别
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getInvestSituation(t_queryParam);
            //投资信息，所在岗位
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getInvestSituation(t_queryParam);
            //投资信息，按a0501B分组
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getInvestSituation(t_queryParam);
            //投资信息，标签
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getInvestSituation(t_queryParam);
            //版本
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            // At this level the version grouping runs only when "version" is non-blank and
            // "versions" is present. The bucket breakdowns below test "version" alone. When the
            // grouping is skipped, null is passed for the version list.
            if(StringUtils.isNotBlank(version)&&param.get("versions") != null){
                //投资信息，版本
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getInvestSituation(t_queryParam);
            }
            // The seven grouped lists are passed in the order getJobLevelUnitTypePoliticOnJobStat
            // expects: a0501B, rank, unit type, version, politic, on job, class label. Reordering
            // them would mislabel the breakdown. Boolean.FALSE is passed for every call in this
            // method.
            dataMap.put("cadreNumInvestJobLevelUnitTypePoliticOnJob",
                    addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B,t_groupByJobLevel,t_groupByUnitType,t_groupByVersions,t_groupByPolitic,t_groupByOnJob,t_groupByBiaoQian,Boolean.FALSE)));
            // Must be removed before the bucket counts. Otherwise the next query would still be
            // grouped, and get(0) would read only the first group's count.
            t_queryParam.remove("groupBy");

            // Both maps get the same condition and the same range text, so each year-on-year
            // figure compares the same bucket in both years.
            t_queryParam.put("condition","invest");
            t_queryParamLastYear.put("condition","invest");
            //投资信息，投资金额：0-10
            t_queryParam.put("invest", "a.stock_fund_inus_total >= 0 AND a.stock_fund_inus_total < 10");
            int t_cadreNumInvestBetween0And10 = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
            // The denominator is this year's investor count, not total. Each bucket rate is
            // therefore a share of investors, and last year's rate uses last year's investor
            // count.
            String t_cadreRateInvestBetween0And10 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween0And10,t_cadreNumInvest);
            t_queryParamLastYear.put("invest", "a.stock_fund_inus_total >= 0 AND a.stock_fund_inus_total < 10");
            int t_cadreNumInvestBetween0And10LastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
            String t_cadreRateInvestBetween0And10LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween0And10LastYear,t_cadreNumInvestLastYear);
            dataMap.put("cadreNumInvestBetween0And10", t_cadreNumInvestBetween0And10);
            dataMap.put("cadreRateInvestBetween0And10", t_cadreRateInvestBetween0And10);
            dataMap.put("cadreNumInvestBetween0And10YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestBetween0And10,t_cadreNumInvestBetween0And10LastYear), ConsDataHandler.TextTypeEnum.VALUE));
            String rate0And10Diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestBetween0And10,t_cadreRateInvestBetween0And10LastYear);
            dataMap.put("cadreRateInvestBetween0And10YearOnYear", ConsDataHandler.getText(new BigDecimal(rate0And10Diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
            // The breakdown queries run only for a non-empty bucket. An empty bucket still gets
            // its key set to "", so readers of dataMap always find every key.
            if (t_cadreNumInvestBetween0And10 > 0) {
                //投资信息，职务层次
                t_queryParam.put("groupBy", "a.rank");
                List<Map<String, Object>> t_groupByJobLevelInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，政治面貌
                t_queryParam.put("groupBy", "a.a0141");
                List<Map<String, Object>> t_groupByPoliticInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，单位类别
                t_queryParam.put("groupBy", "a.unit_type");
                List<Map<String, Object>> t_groupByUnitTypeInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，所在岗位
                t_queryParam.put("groupBy", "a.on_job");
                List<Map<String, Object>> t_groupByOnJobInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，按a0501B分组
                t_queryParam.put("groupBy", "a.a0501B");
                List<Map<String, Object>> t_groupByA0501BInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，标签
                t_queryParam.put("groupBy", "a.class_label");
                List<Map<String, Object>> t_groupByBiaoQianInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //版本
                String versionInvest = param.get("version") != null ? param.get("version").toString() : null;
                List<Map<String, Object>> t_groupByVersionsInvest = null;
                if(StringUtils.isNotBlank(versionInvest)){
                    //投资信息，版本
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersionsInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                }
                dataMap.put("cadreNumInvestBetween0And10JobLevelUnitTypePoliticOnJob",
                        addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501BInvest,t_groupByJobLevelInvest,t_groupByUnitTypeInvest,t_groupByVersionsInvest,t_groupByPoliticInvest,t_groupByOnJobInvest,t_groupByBiaoQianInvest,Boolean.FALSE)));
                // Cleared so the next bucket's count query is ungrouped. The "invest" range is
                // kept because the next bucket overwrites it.
                t_queryParam.remove("groupBy");
            }else {
                dataMap.put("cadreNumInvestBetween0And10JobLevelUnitTypePoliticOnJob","");
            }

            //投资信息，投资金额：10-50
            t_queryParam.put("invest", "a.stock_fund_inus_total >= 10 AND a.stock_fund_inus_total < 50");
            int t_cadreNumInvestBetween10And50 = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateInvestBetween10And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween10And50,t_cadreNumInvest);
            t_queryParamLastYear.put("invest", "a.stock_fund_inus_total >= 10 AND a.stock_fund_inus_total < 50");
            int t_cadreNumInvestBetween10And50LastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
            String t_cadreRateInvestBetween10And50LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween10And50LastYear,t_cadreNumInvestLastYear);
            dataMap.put("cadreNumInvestBetween10And50", t_cadreNumInvestBetween10And50);
            dataMap.put("cadreRateInvestBetween10And50", t_cadreRateInvestBetween10And50);
            dataMap.put("cadreNumInvestBetween10And50YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestBetween10And50,t_cadreNumInvestBetween10And50LastYear), ConsDataHandler.TextTypeEnum.VALUE));
            String rate10And50Diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestBetween10And50,t_cadreRateInvestBetween10And50LastYear);
            dataMap.put("cadreRateInvestBetween10And50YearOnYear", ConsDataHandler.getText(new BigDecimal(rate10And50Diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
            if (t_cadreNumInvestBetween10And50 > 0) {
                //投资信息，职务层次
                t_queryParam.put("groupBy", "a.rank");
                List<Map<String, Object>> t_groupByJobLevelInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，政治面貌
                t_queryParam.put("groupBy", "a.a0141");
                List<Map<String, Object>> t_groupByPoliticInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，单位类别
                t_queryParam.put("groupBy", "a.unit_type");
                List<Map<String, Object>> t_groupByUnitTypeInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，所在岗位
                t_queryParam.put("groupBy", "a.on_job");
                List<Map<String, Object>> t_groupByOnJobInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，按a0501B分组
                t_queryParam.put("groupBy", "a.a0501B");
                List<Map<String, Object>> t_groupByA0501BInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，标签
                t_queryParam.put("groupBy", "a.class_label");
                List<Map<String, Object>> t_groupByBiaoQianInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //版本
                String versionInvest = param.get("version") != null ? param.get("version").toString() : null;
                List<Map<String, Object>> t_groupByVersionsInvest = null;
                if(StringUtils.isNotBlank(versionInvest)){
                    //投资信息，版本
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersionsInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                }
                dataMap.put("cadreNumInvestBetween10And50JobLevelUnitTypePoliticOnJob",
                        addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501BInvest,t_groupByJobLevelInvest,t_groupByUnitTypeInvest,t_groupByVersionsInvest,t_groupByPoliticInvest,t_groupByOnJobInvest,t_groupByBiaoQianInvest,Boolean.FALSE)));
                t_queryParam.remove("groupBy");
            }else {
                dataMap.put("cadreNumInvestBetween10And50JobLevelUnitTypePoliticOnJob","");
            }
            //投资信息，投资金额：50-100
            t_queryParam.put("invest", "a.stock_fund_inus_total >= 50 AND a.stock_fund_inus_total < 100");
            int t_cadreNumInvestBetween50And100 = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateInvestBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween50And100,t_cadreNumInvest);
            t_queryParamLastYear.put("invest", "a.stock_fund_inus_total >= 50 AND a.stock_fund_inus_total < 100");
            int t_cadreNumInvestBetween50And100LastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
            String t_cadreRateInvestBetween50And100LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween50And100LastYear,t_cadreNumInvestLastYear);
            dataMap.put("cadreNumInvestBetween50And100", t_cadreNumInvestBetween50And100);
            dataMap.put("cadreRateInvestBetween50And100", t_cadreRateInvestBetween50And100);
            dataMap.put("cadreNumInvestBetween50And100YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestBetween50And100,t_cadreNumInvestBetween50And100LastYear), ConsDataHandler.TextTypeEnum.VALUE));
            String rate50And100Diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestBetween50And100,t_cadreRateInvestBetween50And100LastYear);
            dataMap.put("cadreRateInvestBetween50And100YearOnYear", ConsDataHandler.getText(new BigDecimal(rate50And100Diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
            if (t_cadreNumInvestBetween50And100 > 0) {
                //投资信息，职务层次
                t_queryParam.put("groupBy", "a.rank");
                List<Map<String, Object>> t_groupByJobLevelInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，政治面貌
                t_queryParam.put("groupBy", "a.a0141");
                List<Map<String, Object>> t_groupByPoliticInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，单位类别
                t_queryParam.put("groupBy", "a.unit_type");
                List<Map<String, Object>> t_groupByUnitTypeInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，所在岗位
                t_queryParam.put("groupBy", "a.on_job");
                List<Map<String, Object>> t_groupByOnJobInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，按a0501B分组
                t_queryParam.put("groupBy", "a.a0501B");
                List<Map<String, Object>> t_groupByA0501BInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，标签
                t_queryParam.put("groupBy", "a.class_label");
                List<Map<String, Object>> t_groupByBiaoQianInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //版本
                String versionInvest = param.get("version") != null ? param.get("version").toString() : null;
                List<Map<String, Object>> t_groupByVersionsInvest = null;
                if(StringUtils.isNotBlank(versionInvest)){
                    //投资信息，版本
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersionsInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                }
                dataMap.put("cadreNumInvestBetween50And100JobLevelUnitTypePoliticOnJob",
                        addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501BInvest,t_groupByJobLevelInvest,t_groupByUnitTypeInvest,t_groupByVersionsInvest,t_groupByPoliticInvest,t_groupByOnJobInvest,t_groupByBiaoQianInvest,Boolean.FALSE)));
                t_queryParam.remove("groupBy");
            }else {
                dataMap.put("cadreNumInvestBetween50And100JobLevelUnitTypePoliticOnJob","");
            }
            //投资信息，投资金额：100-1000
            t_queryParam.put("invest", "a.stock_fund_inus_total >= 100 AND a.stock_fund_inus_total < 1000");
            int t_cadreNumInvestBetween100And1000 = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateInvestBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween100And1000,t_cadreNumInvest);
            t_queryParamLastYear.put("invest", "a.stock_fund_inus_total >= 100 AND a.stock_fund_inus_total < 1000");
            int t_cadreNumInvestBetween100And1000LastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
            String t_cadreRateInvestBetween100And1000LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween100And1000LastYear,t_cadreNumInvestLastYear);
            dataMap.put("cadreNumInvestBetween100And1000", t_cadreNumInvestBetween100And1000);
            dataMap.put("cadreRateInvestBetween100And1000", t_cadreRateInvestBetween100And1000);
            dataMap.put("cadreNumInvestBetween100And1000YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestBetween100And1000,t_cadreNumInvestBetween100And1000LastYear), ConsDataHandler.TextTypeEnum.VALUE));
            String rate100And1000Diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestBetween100And1000,t_cadreRateInvestBetween100And1000LastYear);
            dataMap.put("cadreRateInvestBetween100And1000YearOnYear", ConsDataHandler.getText(new BigDecimal(rate100And1000Diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
            if (t_cadreNumInvestBetween100And1000 > 0) {
                //投资信息，职务层次
                t_queryParam.put("groupBy", "a.rank");
                List<Map<String, Object>> t_groupByJobLevelInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，政治面貌
                t_queryParam.put("groupBy", "a.a0141");
                List<Map<String, Object>> t_groupByPoliticInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，单位类别
                t_queryParam.put("groupBy", "a.unit_type");
                List<Map<String, Object>> t_groupByUnitTypeInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，所在岗位
                t_queryParam.put("groupBy", "a.on_job");
                List<Map<String, Object>> t_groupByOnJobInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，按a0501B分组
                t_queryParam.put("groupBy", "a.a0501B");
                List<Map<String, Object>> t_groupByA0501BInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，标签
                t_queryParam.put("groupBy", "a.class_label");
                List<Map<String, Object>> t_groupByBiaoQianInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //版本
                String versionInvest = param.get("version") != null ? param.get("version").toString() : null;
                List<Map<String, Object>> t_groupByVersionsInvest = null;
                if(StringUtils.isNotBlank(versionInvest)){
                    //投资信息，版本
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersionsInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                }
                dataMap.put("cadreNumInvestBetween100And1000JobLevelUnitTypePoliticOnJob",
                        addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501BInvest,t_groupByJobLevelInvest,t_groupByUnitTypeInvest,t_groupByVersionsInvest,t_groupByPoliticInvest,t_groupByOnJobInvest,t_groupByBiaoQianInvest,Boolean.FALSE)));
                t_queryParam.remove("groupBy");
            }else {
                dataMap.put("cadreNumInvestBetween100And1000JobLevelUnitTypePoliticOnJob","");
            }
            //投资信息，投资金额：1000及以上
            t_queryParam.put("invest", "a.stock_fund_inus_total >= 1000");
            int t_cadreNumInvestMoreThan1000 = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateInvestMoreThan1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestMoreThan1000,t_cadreNumInvest);
            t_queryParamLastYear.put("invest", "a.stock_fund_inus_total >= 1000");
            int t_cadreNumInvestMoreThan1000LastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
            String t_cadreRateInvestMoreThan1000LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestMoreThan1000LastYear,t_cadreNumInvestLastYear);
            dataMap.put("cadreNumInvestMoreThan1000", t_cadreNumInvestMoreThan1000);
            dataMap.put("cadreRateInvestMoreThan1000", t_cadreRateInvestMoreThan1000);
            dataMap.put("cadreNumInvestMoreThan1000YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestMoreThan1000,t_cadreNumInvestMoreThan1000LastYear), ConsDataHandler.TextTypeEnum.VALUE));
            String rateMoreThan1000Diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestMoreThan1000,t_cadreRateInvestMoreThan1000LastYear);
            dataMap.put("cadreRateInvestMoreThan1000YearOnYear", ConsDataHandler.getText(new BigDecimal(rateMoreThan1000Diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
            if (t_cadreNumInvestMoreThan1000 > 0) {
                //投资信息，职务层次
                t_queryParam.put("groupBy", "a.rank");
                List<Map<String, Object>> t_groupByJobLevelInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，政治面貌
                t_queryParam.put("groupBy", "a.a0141");
                List<Map<String, Object>> t_groupByPoliticInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，单位类别
                t_queryParam.put("groupBy", "a.unit_type");
                List<Map<String, Object>> t_groupByUnitTypeInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，所在岗位
                t_queryParam.put("groupBy", "a.on_job");
                List<Map<String, Object>> t_groupByOnJobInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，按a0501B分组
                t_queryParam.put("groupBy", "a.a0501B");
                List<Map<String, Object>> t_groupByA0501BInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //投资信息，标签
                t_queryParam.put("groupBy", "a.class_label");
                List<Map<String, Object>> t_groupByBiaoQianInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                //版本
                String versionInvest = param.get("version") != null ? param.get("version").toString() : null;
                List<Map<String, Object>> t_groupByVersionsInvest = null;
                if(StringUtils.isNotBlank(versionInvest)){
                    //投资信息，版本
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersionsInvest = sumCpsMapper.getInvestSituation(t_queryParam);
                }
                dataMap.put("cadreNumInvestMoreThan1000JobLevelUnitTypePoliticOnJob",
                        addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501BInvest,t_groupByJobLevelInvest,t_groupByUnitTypeInvest,t_groupByVersionsInvest,t_groupByPoliticInvest,t_groupByOnJobInvest,t_groupByBiaoQianInvest,Boolean.FALSE)));
                t_queryParam.remove("groupBy");
            }else {
                dataMap.put("cadreNumInvestMoreThan1000JobLevelUnitTypePoliticOnJob","");
            }
            // Both "invest" and "condition" must leave both maps here. A lingering "invest" would
            // restrict the category counts below to the 1000+ bucket.
            t_queryParam.remove("invest");
            t_queryParam.remove("condition");
            t_queryParamLastYear.remove("invest");
            t_queryParamLastYear.remove("condition");
        }

        //投资信息，仅投资股票占投资人数比例
        t_queryParam.put("condition","investStockOnly");
        t_queryParamLastYear.put("condition","investStockOnly");
        int t_cadreNumStockOnly = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateStockOnly = ConsDataHandler.getProportion100RemoveZero(t_cadreNumStockOnly,t_cadreNumInvest);
        int t_cadreNumStockOnlyLastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateStockOnlyLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumStockOnlyLastYear,t_cadreNumInvestLastYear);
        dataMap.put("cadreNumStockOnly", t_cadreNumStockOnly);
        dataMap.put("cadreRateStockOnly", t_cadreRateStockOnly);
        dataMap.put("cadreNumStockOnlyYearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumStockOnly,t_cadreNumStockOnlyLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateStockOnlyDiff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateStockOnly,t_cadreRateStockOnlyLastYear);
        dataMap.put("cadreRateStockOnlyYearOnYear", ConsDataHandler.getText(new BigDecimal(rateStockOnlyDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        //投资信息，仅投资基金占投资人数比例
        t_queryParam.put("condition","investFundOnly");
        t_queryParamLastYear.put("condition","investFundOnly");
        int t_cadreNumFundOnly = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateFundOnly = ConsDataHandler.getProportion100RemoveZero(t_cadreNumFundOnly,t_cadreNumInvest);
        int t_cadreNumFundOnlyLastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateFundOnlyLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumFundOnlyLastYear,t_cadreNumInvestLastYear);
        dataMap.put("cadreNumFundOnly", t_cadreNumFundOnly);
        dataMap.put("cadreRateFundOnly", t_cadreRateFundOnly);
        dataMap.put("cadreNumFundOnlyYearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumFundOnly,t_cadreNumFundOnlyLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateFundOnlyDiff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateFundOnly,t_cadreRateFundOnlyLastYear);
        dataMap.put("cadreRateFundOnlyYearOnYear", ConsDataHandler.getText(new BigDecimal(rateFundOnlyDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        //投资信息，仅投资保险产品占投资人数比例
        t_queryParam.put("condition","investInsuranceOnly");
        t_queryParamLastYear.put("condition","investInsuranceOnly");
        int t_cadreNumInsuranceOnly = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateInsuranceOnly = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInsuranceOnly,t_cadreNumInvest);
        int t_cadreNumInsuranceOnlyLastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateInsuranceOnlyLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInsuranceOnlyLastYear,t_cadreNumInvestLastYear);
        dataMap.put("cadreNumInsuranceOnly", t_cadreNumInsuranceOnly);
        dataMap.put("cadreRateInsuranceOnly", t_cadreRateInsuranceOnly);
        dataMap.put("cadreNumInsuranceOnlyYearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInsuranceOnly,t_cadreNumInsuranceOnlyLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateInsuranceOnlyDiff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInsuranceOnly,t_cadreRateInsuranceOnlyLastYear);
        dataMap.put("cadreRateInsuranceOnlyYearOnYear", ConsDataHandler.getText(new BigDecimal(rateInsuranceOnlyDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        //投资信息，投资类别在两类以上占投资人数比例
        t_queryParam.put("condition","investMoreThanTwo");
        t_queryParamLastYear.put("condition","investMoreThanTwo");
        int t_cadreNumInvestMoreThanTwoTypes = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateInvestMoreThanTwoTypes = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestMoreThanTwoTypes,t_cadreNumInvest);
        int t_cadreNumInvestMoreThanTwoTypesLastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateInvestMoreThanTwoTypesLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestMoreThanTwoTypesLastYear,t_cadreNumInvestLastYear);
        dataMap.put("cadreNumInvestMoreThanTwoTypes", t_cadreNumInvestMoreThanTwoTypes);
        dataMap.put("cadreRateInvestMoreThanTwoTypes", t_cadreRateInvestMoreThanTwoTypes);
        dataMap.put("cadreNumInvestMoreThanTwoTypesYearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestMoreThanTwoTypes,t_cadreNumInvestMoreThanTwoTypesLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateInvestMoreThanTwoTypesDiff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestMoreThanTwoTypes,t_cadreRateInvestMoreThanTwoTypesLastYear);
        dataMap.put("cadreRateInvestMoreThanTwoTypesYearOnYear", ConsDataHandler.getText(new BigDecimal(rateInvestMoreThanTwoTypesDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        // After this removal the copies hold only the caller's original keys. getBasicinfoByInvest
        // therefore queries with the same filters as the first investor count.
        t_queryParam.remove("condition");
        t_queryParamLastYear.remove("condition");
        //投资信息，投资金额最大者
        if (t_cadreNumInvest > 0) {
            Map<String, Object> t_maxInvestCadre = sumCpsMapper.getBasicinfoByInvest(t_queryParam);
            // A null or empty row gets the same three blank keys as having no investors.
            if(null!=t_maxInvestCadre && !t_maxInvestCadre.isEmpty() && t_maxInvestCadre.size()>0){
                dataMap.put("maxInvest", handNumber(t_maxInvestCadre.get("invest")));
                dataMap.put("maxInvestUnit", t_maxInvestCadre.get("work_unit"));
                // Both values are cast to String, so the mapper must return these columns as
                // strings or null. Any other type throws ClassCastException.
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxInvestCadre.get("a0501B"),(String) t_maxInvestCadre.get("rank"));
                dataMap.put("maxInvestJobLevel", jobLevelOrRankMax);
            }else{
                dataMap.put("maxInvest", "");
                dataMap.put("maxInvestUnit", "");
                dataMap.put("maxInvestJobLevel", "");
            }
        }else{
            dataMap.put("maxInvest", "");
            dataMap.put("maxInvestUnit", "");
            dataMap.put("maxInvestJobLevel", "");
        }
    }

}
