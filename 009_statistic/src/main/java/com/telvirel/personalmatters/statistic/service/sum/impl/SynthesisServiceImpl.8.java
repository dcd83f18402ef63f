package com.telvirel.personalmatters.statistic.service.sum.impl;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.CodeData;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Income statistics for the synthesis report. Every figure comes from a SynthesisMapper query run
 * with a copy of the caller's parameters.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {
    @Autowired
    private SynthesisMapper synthesisMapper;

    /**
     * Fills dataMap with the income section: the overall earner count and share, breakdowns by
     * several attributes, five income bands with year-on-year changes, and the top earner. The
     * extra query keys only go onto copies, so this method only reads param and paramLastYear.
     * total is the denominator for the overall share only; the band shares divide by the earner
     * count instead.
     */
    @Override
    public void consIncomeSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) throws IOException {
        // 收入情况
        //复制参数，并加入来源参数
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        // The copies keep the "source", "groupBy", "money" and "condition" keys added below out of
        // the caller's maps. putAll makes a shallow copy, so values such as lists are still shared
        // with the caller.
        t_queryParam.putAll(param);
        t_queryParam.put("source", "income");
        Map<String, Object> t_queryParamLastYear = new HashMap<String, Object>();
        t_queryParamLastYear.putAll(paramLastYear);
        t_queryParamLastYear.put("source", "income");
        // addVersion runs only when the copy's "prefix" is "t_i". Its result replaces the copy, so
        // every later put and query uses the returned map.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? this.addVersion(t_queryParamLastYear) : t_queryParamLastYear;
        //按条件查询收入人数1
        int t_cadreNumIncome = ConsDataHandler.objToInt(this.synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        // Both count reads take get(0) and so expect at least one row; an empty result throws
        // IndexOutOfBoundsException. This method has not set groupBy yet, so each query yields a
        // single total row.
        int t_cadreNumIncomeLast = ConsDataHandler.objToInt(this.synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
        //收入人数比例1
        String t_cadreRateIncome = ConsDataHandler.getProportion100RemoveZero(t_cadreNumIncome, total);
        // dataMap is the output and is filled in place; a key written again later replaces the
        // earlier value.
        dataMap.put("cadreNumIncome", t_cadreNumIncome);
        dataMap.put("cadreRateIncome", t_cadreRateIncome);
        //查询收入情况按职务层次分类
        t_queryParam.put("groupBy", "a.rank");
        // Each group-by query reuses t_queryParam and overwrites the previous groupBy value. No
        // money filter has been set yet, so these breakdowns cover all earners.
        List<Map<String, Object>> t_groupByJobLevelTotal = this.synthesisMapper.getLucrativeSituation(t_queryParam);
        //查询收入情况按政治面貌分类
        t_queryParam.put("groupBy", "a.a0141");
        List<Map<String, Object>> t_groupByPoliticTotal = this.synthesisMapper.getLucrativeSituation(t_queryParam);
        //查询收入情况按专项标签
        t_queryParam.put("groupBy", "a.class_label");
        List<Map<String, Object>> t_groupByBiaoQianTotal = this.synthesisMapper.getLucrativeSituation(t_queryParam);
        //查询收入情况按兼职情况
        t_queryParam.put("groupBy", "a.on_job");
        List<Map<String, Object>> t_groupByOnJobTotal = this.synthesisMapper.getLucrativeSituation(t_queryParam);
        //查询收入情况按单位性质分类
        t_queryParam.put("groupBy", "a.unit_type");
        List<Map<String, Object>> t_groupByUnitTypeTotal = this.synthesisMapper.getLucrativeSituation(t_queryParam);
        //查询收入情况按领导职数级别
        t_queryParam.put("groupBy", "a.a0501B");
        List<Map<String, Object>> t_groupByA0501BTotal = this.synthesisMapper.getLucrativeSituation(t_queryParam);
        //获取信息集名称
        String versionTotal = param.get("version") != null ? param.get("version").toString() : null;
        List<Map<String, Object>> t_groupByVersionsTotal = null;
        // The overall version grouping needs only a non-blank "version"; when it is skipped, null
        // is passed for the version rows. Whichever groupBy value is set last stays on the map
        // until the a.a0501B count query below overwrites it.
        if (StringUtils.isNotBlank(versionTotal)) {
            //查询收入情况按信息集分类
            t_queryParam.put("groupBy", "u.version");
            t_groupByVersionsTotal = this.synthesisMapper.getLucrativeSituation(t_queryParam);
        }
        //            处理后数据加入data
        //合并输出文字模板用数据
        dataMap.put("cadreNumIncomeJobLevelUnitTypePoliticOnJob",
                this.addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501BTotal, t_groupByJobLevelTotal, t_groupByUnitTypeTotal, t_groupByVersionsTotal, t_groupByPoliticTotal, t_groupByOnJobTotal, t_groupByBiaoQianTotal, false)));
        // jobLevelList is read from the "a0501bList" entry and rankLevelList from "jobLevelList".
        // Below they are paired with the a.a0501B counts and the a.rank counts respectively. Both
        // casts are unchecked: a non-List value throws ClassCastException here, a missing entry
        // passes on as null, and a wrong element type only fails where the elements are used.
        List<CodeData> jobLevelList = (List<CodeData>) param.get("a0501bList");
        List<CodeData> rankLevelList = (List<CodeData>) param.get("jobLevelList");
        // 增加groupBy字段分组统计人数
        t_queryParam.put("groupBy", "a.a0501B");
        List<Map<String, Object>> t_countGroupByJobLevel = this.synthesisMapper.getLucrativeCount(t_queryParam);
        // groupBy must be absent whenever a result is read with get(0).get("count"), because a
        // grouped result's first row holds only one group's count. These removals leave both maps
        // ungrouped before the band counts below.
        t_queryParam.remove("groupBy");
        t_queryParamLastYear.put("groupBy", "a.a0501B");
        // The year-on-year grouped counts use the same grouping column as the current-year query
        // directly above, so getComposeGroupStat can match the two lists group by group.
        List<Map<String, Object>> t_countGroupByJobLevelLastYear = this.synthesisMapper.getLucrativeCount(t_queryParamLastYear);
        t_queryParamLastYear.remove("groupBy");
        t_queryParam.put("groupBy", "a.rank");
        List<Map<String, Object>> t_countGroupByRankLevel = this.synthesisMapper.getLucrativeCount(t_queryParam);
        t_queryParam.remove("groupBy");
        t_queryParamLastYear.put("groupBy", "a.rank");
        List<Map<String, Object>> t_countGroupByRankLevelLastYear = this.synthesisMapper.getLucrativeCount(t_queryParamLastYear);
        t_queryParamLastYear.remove("groupBy");
        // t_queryParam is passed here without a groupBy key, since both groupings were removed
        // just above.
        String composeGroupStat = StatDataHelper.getComposeGroupStat(jobLevelList, t_countGroupByJobLevel, t_countGroupByJobLevelLastYear, rankLevelList, t_countGroupByRankLevel, t_countGroupByRankLevelLastYear, ConsDataHandler.IncomeTypeEnum.INCOME, t_queryParam);
        dataMap.put("cadreIncomeJobGroup", composeGroupStat);

        //获取收入0-10万元人数
        t_queryParam.put("money", "m.total >= 0 AND m.total < 10");
        // The "money" filter set just above stays on t_queryParam for this band's count and for
        // every group-by query in the if block below, so those breakdowns cover only people in
        // this band. The bands are half-open, [0,10), [10,20), [20,50), [50,100) and >= 100, so
        // nobody is counted twice and exactly 10 falls in the second band. A total below 0 falls
        // in no band.
        int t_cadreNumIncomeBetween0And10 = ConsDataHandler.objToInt(this.synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        //收入人数比例2
        String t_cadreRateIncomeBetween0And10 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumIncomeBetween0And10, t_cadreNumIncome);
        //收入人数和比例同比
        t_queryParamLastYear.put("money", "m.total >= 0 AND m.total < 10");
        // Last year's band count uses the same bounds on the copy of paramLastYear. That copy
        // carries no groupBy because it was removed after the a.rank count.
        int t_cadreNumIncomeBetween0And10LastYear = ConsDataHandler.objToInt(this.synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
        // Band shares are taken against the same year's earner count, not total. For example, 15
        // people in a band out of 60 earners is a share of one quarter. Last year's share is taken
        // against t_cadreNumIncomeLast.
        String t_cadreRateIncomeBetween0And10LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumIncomeBetween0And10LastYear, t_cadreNumIncomeLast);
        //            处理后数据加入data
        //单一指标用数据
        dataMap.put("cadreNumIncomeBetween0And10", t_cadreNumIncomeBetween0And10);
        dataMap.put("cadreRateIncomeBetween0And10", t_cadreRateIncomeBetween0And10);
        dataMap.put("cadreNumIncomeBetween0And10YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumIncomeBetween0And10, t_cadreNumIncomeBetween0And10LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String ratediff0And10 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateIncomeBetween0And10, t_cadreRateIncomeBetween0And10LastYear);
        // new BigDecimal throws NumberFormatException unless the difference string is a plain
        // number, so getDifferenceRemoveZero has to return numeric text here.
        dataMap.put("cadreRateIncomeBetween0And10YearOnYear", ConsDataHandler.getText((new BigDecimal(ratediff0And10)).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        // The breakdown text is built only for a non-empty band. Otherwise the key is still
        // written, as an empty string, so the template always finds it.
        if(t_cadreNumIncomeBetween0And10 > 0){
            //查询收入情况按职务层次分类
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按政治面貌分类
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按专项标签
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按兼职情况
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按单位性质分类
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按领导职数级别
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //获取信息集名称
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version)) {
                //查询收入情况按信息集分类
                if(param.get("versions") != null){
                    // Unlike the overall breakdown, the per-band version grouping also needs a
                    // non-null "versions" entry in param. If either check fails, null is passed in
                    // place of the version rows.
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersions = this.synthesisMapper.getLucrativeSituation(t_queryParam);
                }
            }
            //            处理后数据加入data
            dataMap.put("cadreNumIncomeBetween0And10JobLevelUnitTypePoliticOnJob",
                    this.addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            // Removing groupBy here keeps the next band's count query ungrouped. The else branch
            // needs no removal because groupBy is already absent on that path.
            t_queryParam.remove("groupBy");
        }else{
            dataMap.put("cadreNumIncomeBetween0And10JobLevelUnitTypePoliticOnJob", "");
        }

        //获取收入10-20万元人数
        t_queryParam.put("money", "m.total >= 10 AND m.total < 20");
        int t_cadreNumIncomeBetween10And20 = ConsDataHandler.objToInt(this.synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        //收入人数比例3
        String t_cadreRateIncomeBetween10And20 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumIncomeBetween10And20, t_cadreNumIncome);
        //收入人数和比例同比
        t_queryParamLastYear.put("money", "m.total >= 10 AND m.total < 20");
        int t_cadreNumIncomeBetween10And20LastYear = ConsDataHandler.objToInt(this.synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateIncomeBetween10And20LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumIncomeBetween10And20LastYear, t_cadreNumIncomeLast);
        //            处理后数据加入data
        dataMap.put("cadreNumIncomeBetween10And20", t_cadreNumIncomeBetween10And20);
        dataMap.put("cadreRateIncomeBetween10And20", t_cadreRateIncomeBetween10And20);
        dataMap.put("cadreNumIncomeBetween10And20YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumIncomeBetween10And20, t_cadreNumIncomeBetween10And20LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff10And20 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateIncomeBetween10And20, t_cadreRateIncomeBetween10And20LastYear);
        dataMap.put("cadreRateIncomeBetween10And20YearOnYear", ConsDataHandler.getText((new BigDecimal(rateDiff10And20)).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        if(t_cadreNumIncomeBetween10And20 > 0){
            //查询收入情况按职务层次分类
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按政治面貌分类
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按专项标签
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按兼职情况
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按单位性质分类
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按领导职数级别
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //获取信息集名称
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version)) {
                //查询收入情况按信息集分类
                if(param.get("versions") != null){
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersions = this.synthesisMapper.getLucrativeSituation(t_queryParam);
                }
            }
            //            处理后数据加入data
            dataMap.put("cadreNumIncomeBetween10And20JobLevelUnitTypePoliticOnJob",
                    this.addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            t_queryParam.remove("groupBy");
        }else{
            dataMap.put("cadreNumIncomeBetween10And20JobLevelUnitTypePoliticOnJob", "");
        }


        //获取收入20-50万元人数
        t_queryParam.put("money", "m.total >= 20 AND m.total < 50");
        int t_cadreNumIncomeBetween20And50 = ConsDataHandler.objToInt(this.synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        //收入人数比例4
        String t_cadreRateIncomeBetween20And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumIncomeBetween20And50, t_cadreNumIncome);
        //收入人数和比例同比
        t_queryParamLastYear.put("money", "m.total >= 20 AND m.total < 50");
        int t_cadreNumIncomeBetween20And50LastYear = ConsDataHandler.objToInt(this.synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateIncomeBetween20And50LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumIncomeBetween20And50LastYear, t_cadreNumIncomeLast);
        //            处理后数据加入data
        dataMap.put("cadreNumIncomeBetween20And50", t_cadreNumIncomeBetween20And50);
        dataMap.put("cadreRateIncomeBetween20And50", t_cadreRateIncomeBetween20And50);
        dataMap.put("cadreNumIncomeBetween20And50YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumIncomeBetween20And50, t_cadreNumIncomeBetween20And50LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff20And50 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateIncomeBetween20And50, t_cadreRateIncomeBetween20And50LastYear);
        dataMap.put("cadreRateIncomeBetween20And50YearOnYear", ConsDataHandler.getText((new BigDecimal(rateDiff20And50)).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        if(t_cadreNumIncomeBetween20And50 > 0){
            //查询收入情况按职务层次分类
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按政治面貌分类
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按专项标签
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按兼职情况
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按单位性质分类
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按领导职数级别
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //获取信息集名称
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version)) {
                //查询收入情况按信息集分类
                if(param.get("versions") != null){
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersions = this.synthesisMapper.getLucrativeSituation(t_queryParam);
                }
            }
            //            处理后数据加入data
            dataMap.put("cadreNumIncomeBetween20And50JobLevelUnitTypePoliticOnJob",
                    this.addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            t_queryParam.remove("groupBy");
        }else{
            dataMap.put("cadreNumIncomeBetween20And50JobLevelUnitTypePoliticOnJob", "");
        }


        //获取收入50-100万元人数
        t_queryParam.put("money", "m.total >= 50 AND m.total < 100");
        int t_cadreNumIncomeBetween50And100 = ConsDataHandler.objToInt(this.synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        //收入人数比例5
        String t_cadreRateIncomeBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumIncomeBetween50And100, t_cadreNumIncome);
        //收入人数和比例同比
        t_queryParamLastYear.put("money", "m.total >= 50 AND m.total < 100");
        int t_cadreNumIncomeBetween50And100LastYear = ConsDataHandler.objToInt(this.synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateIncomeBetween50And100LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumIncomeBetween50And100LastYear, t_cadreNumIncomeLast);
        //            处理后数据加入data
        dataMap.put("cadreNumIncomeBetween50And100", t_cadreNumIncomeBetween50And100);
        dataMap.put("cadreRateIncomeBetween50And100", t_cadreRateIncomeBetween50And100);
        dataMap.put("cadreNumIncomeBetween50And100YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumIncomeBetween50And100, t_cadreNumIncomeBetween50And100LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff50And100 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateIncomeBetween50And100, t_cadreRateIncomeBetween50And100LastYear);
        dataMap.put("cadreRateIncomeBetween50And100YearOnYear", ConsDataHandler.getText((new BigDecimal(rateDiff50And100)).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        if(t_cadreNumIncomeBetween50And100 > 0){
            //查询收入情况按职务层次分类
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按政治面貌分类
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按专项标签
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按兼职情况
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按单位性质分类
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按领导职数级别
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //获取信息集名称
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version)) {
                //查询收入情况按信息集分类
                if(param.get("versions") != null){
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersions = this.synthesisMapper.getLucrativeSituation(t_queryParam);
                }
            }
            //            处理后数据加入data
            dataMap.put("cadreNumIncomeBetween50And100JobLevelUnitTypePoliticOnJob",
                    this.addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            t_queryParam.remove("groupBy");
        }else{
            dataMap.put("cadreNumIncomeBetween50And100JobLevelUnitTypePoliticOnJob", "");
        }

        //获取收入100万元及以上人数
        t_queryParam.put("money", "m.total >= 100");
        int t_cadreNumIncomeMoreThan100 = ConsDataHandler.objToInt(this.synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        //收入人数比例6
        String t_cadreRateIncomeMoreThan100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumIncomeMoreThan100, t_cadreNumIncome);
        //收入人数和比例同比
        t_queryParamLastYear.put("money", "m.total >= 100");
        int t_cadreNumIncomeMoreThan100LastYear = ConsDataHandler.objToInt(this.synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateIncomeMoreThan100LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumIncomeMoreThan100LastYear, t_cadreNumIncomeLast);
        //            处理后数据加入data
        dataMap.put("cadreNumIncomeMoreThan100", t_cadreNumIncomeMoreThan100);
        dataMap.put("cadreRateIncomeMoreThan100", t_cadreRateIncomeMoreThan100);
        dataMap.put("cadreNumIncomeMoreThan100YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumIncomeMoreThan100, t_cadreNumIncomeMoreThan100LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff100 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateIncomeMoreThan100, t_cadreRateIncomeMoreThan100LastYear);
        dataMap.put("cadreRateIncomeMoreThan100YearOnYear", ConsDataHandler.getText((new BigDecimal(rateDiff100)).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        if(t_cadreNumIncomeMoreThan100 > 0){
            //查询收入情况按职务层次分类
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按政治面貌分类
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按专项标签
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按兼职情况
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按单位性质分类
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //查询收入情况按领导职数级别
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = this.synthesisMapper.getLucrativeSituation(t_queryParam);
            //获取信息集名称
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version)) {
                //查询收入情况按信息集分类
                if(param.get("versions") != null){
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersions = this.synthesisMapper.getLucrativeSituation(t_queryParam);
                }
            }
            //            处理后数据加入data
            dataMap.put("cadreNumIncomeMoreThan100JobLevelUnitTypePoliticOnJob",
                    this.addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            t_queryParam.remove("groupBy");
        }else{
            dataMap.put("cadreNumIncomeMoreThan100JobLevelUnitTypePoliticOnJob", "");
        }

        // Dropping the band filter makes the top-earner query look at all earners rather than only
        // the last band.
        t_queryParam.remove("money");
        t_queryParamLastYear.remove("money");
        // The top earner is looked up only when someone has income. t_max is then read without a
        // null check, and its a0501B and rank values are cast to String.
        if(t_cadreNumIncome > 0){
            //查询条件：收入最高
            t_queryParam.put("condition", "max");
            //获取收入最高的人
            Map<String, Object> t_max = this.synthesisMapper.getBasicinfoByLucrative(t_queryParam);
            dataMap.put("maxIncome", this.handNumber(t_max.get("total")));
            dataMap.put("maxIncomeUnit", t_max.get("work_unit"));
            String jobLevelOrRank = StatisticCommonUtil.getJobLevelOrRank((String)t_max.get("a0501B"), (String)t_max.get("rank"));
            dataMap.put("maxIncomeJobLevel", jobLevelOrRank);
        }else{
            // Empty strings keep the top-earner keys present when nobody has income.
            dataMap.put("maxIncome", "");
            dataMap.put("maxIncomeUnit", "");
            dataMap.put("maxIncomeJobLevel", "");

        }
    }
}
