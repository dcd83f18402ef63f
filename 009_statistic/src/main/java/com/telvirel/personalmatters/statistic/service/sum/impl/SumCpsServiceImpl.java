package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisMarriageInfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisOverseasInfoDto;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessWordDto;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTableForBussiness;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTableForAgencyBussiness;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTableForStockBussiness;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Spring service bean whose only fields are the three injected collaborators below. Every counter,
 * query map and text buffer is local to a single call, so all results leave either through the
 * dataMap argument or through a return value, and one call leaves nothing behind for the next.
 */
@Service
public class SumCpsServiceImpl implements SumCpsService {

    /**
     * Runs every statistics query in this class. Each call receives a map whose filter keys come
     * from the caller and whose flag keys (groupBy, relationType, condition, moneyType,
     * stockColumn, stockTable and the like) are set by this class just before the call and usually
     * removed right after it.
     */
    @Resource
    private SumCpsMapper sumCpsMapper;

    /**
     * Used only when overseas investments are listed by type: each non-null type code from the
     * grouped rows is resolved with getByTypeFlagAndCode under the flag "investType", and the code
     * name of the returned record is printed in the sentence.
     */
    @Resource
    private SysCodeMapper sysCodeMapper;

    /**
     * Used only by getReportCadreCount, to check the year's middle table before any cadre count is
     * summed.
     */
    @Autowired
    private StaMiddleTableService staMiddleTableService;

    /**
     * Returns the number of reported cadres for the year in param. It first asks
     * staMiddleTableService about the table named from that year; a result of 0 returns 0 at once,
     * so getBasicSituation never runs in that case. Otherwise it adds up the "count" column of
     * every row getBasicSituation returns, and an empty or null list yields 0.
     */
    @Override
    public int getReportCadreCount(Map<String, Object> param) {
        // The table name is the fixed prefix followed by the year as text, e.g. a year of 2023
        // gives "t_sta_middle_2023"; a missing year key is concatenated by Java as the text
        // "null".
        String tableName = "t_sta_middle_" + param.get("year");
        int flag = staMiddleTableService.judgeMiddleTable(tableName);
        if (flag == 0) {
            return 0;
        }
        // Running total over all returned rows, where each row carries one group's count: rows
        // with counts 3, 5 and 2 give 10. objToInt converts each raw value to an int before it is
        // added.
        int t_rtn = 0;
        List<Map<String, Object>> t_dataList = sumCpsMapper.getBasicSituation(param);
        if (CollectionUtils.isNotEmpty(t_dataList)) {
            for (Map<String, Object> t_data : t_dataList) {
                t_rtn += ConsDataHandler.objToInt(t_data.get("count"));
            }
        }
        return t_rtn;
    }

    /**
     * Fills the investment section: investor count and share of total for this and last year,
     * year-on-year texts, a grouped breakdown, five amount bands with their own breakdowns, four
     * holding-composition counts and the largest investor. Both parameter maps are copied first,
     * so the condition, invest and groupBy keys set below never reach the caller's maps. Every
     * ungrouped count is read as get(0).get("count"), so each such query must return at least one
     * row.
     */
    @Override
    public void consInvestSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);

        //投资人数
        int t_cadreNumInvest = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
        // Share of this year's investors among all reported cadres. The last-year share below uses
        // totalLastYear, so the year-on-year rate compares two shares, not two counts: 40 of 200
        // this year against 30 of 200 last year are 20 and 15 percent shares.
        String t_cadreRateInvest = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvest,total);
        // The same ungrouped count against the last-year copy. At this point neither copy carries
        // condition, invest or groupBy, so both counts use only the caller's own filters and are
        // directly comparable.
        int t_cadreNumInvestLastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateInvestLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestLastYear,totalLastYear);
        dataMap.put("cadreNumInvest",t_cadreNumInvest);
        dataMap.put("cadreRateInvest",t_cadreRateInvest);
        // The count difference between this year and last year is handed to getText with the VALUE
        // type, which turns the signed number into the report's wording; the RATE variant below
        // does the same for the share difference.
        dataMap.put("cadreNumInvestYearOnYear",ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvest,t_cadreNumInvestLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        // The difference is taken on the two rate strings and comes back as text; it is parsed by
        // new BigDecimal on the next line, so it must be plain numeric text or a
        // NumberFormatException stops the whole section before anything further is written.
        String rateDiff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvest,t_cadreRateInvestLastYear);
        dataMap.put("cadreRateInvestYearOnYear",ConsDataHandler.getText(new BigDecimal(rateDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        // Grouped breakdown and amount bands for this year's investors. Inside, groupBy is set to
        // one column expression at a time; each put replaces the previous value, so every
        // getInvestSituation call is grouped by exactly one dimension.
        if(t_cadreNumInvest>=0){
            //投资信息，职务层次
            t_queryParam.put("groupBy", "a.rank");
            // Grouped by the rank column. The lists for political status (a0141), unit type,
            // on-job state, a0501B and class label follow the same pattern, and all of them are
            // passed together to getJobLevelUnitTypePoliticOnJobStat to form one sentence.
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
            if(StringUtils.isNotBlank(version)&&param.get("versions") != null){
                //投资信息，版本
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getInvestSituation(t_queryParam);
            }
            // The combined breakdown sentence goes through addAmong, which prefixes "其中，" only
            // when the text is non-blank, so an empty breakdown stays empty instead of becoming a
            // bare prefix.
            dataMap.put("cadreNumInvestJobLevelUnitTypePoliticOnJob",
                    addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B,t_groupByJobLevel,t_groupByUnitType,t_groupByVersions,t_groupByPolitic,t_groupByOnJob,t_groupByBiaoQian,Boolean.FALSE)));
            // groupBy is removed so the band counts below run ungrouped and get(0) reads the
            // overall count instead of one group's row.
            t_queryParam.remove("groupBy");

            // condition "invest" together with the "invest" key, which holds a raw SQL predicate
            // on stock_fund_inus_total, selects one amount band. Both maps get the same predicate
            // so this year and last year are cut identically. Bands are half-open: [0,10),
            // [10,50), [50,100), [100,1000) and 1000 or more, so a value of exactly 10 lands in
            // the second band.
            t_queryParam.put("condition","invest");
            t_queryParamLastYear.put("condition","invest");
            //投资信息，投资金额：0-10
            t_queryParam.put("invest", "a.stock_fund_inus_total >= 0 AND a.stock_fund_inus_total < 10");
            // Band shares are taken among investors, not among all cadres: the denominator is
            // t_cadreNumInvest this year and t_cadreNumInvestLastYear last year. For example 12 of
            // 40 investors is a 30 percent share, whatever the number of reported cadres.
            int t_cadreNumInvestBetween0And10 = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateInvestBetween0And10 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween0And10,t_cadreNumInvest);
            t_queryParamLastYear.put("invest", "a.stock_fund_inus_total >= 0 AND a.stock_fund_inus_total < 10");
            int t_cadreNumInvestBetween0And10LastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
            String t_cadreRateInvestBetween0And10LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestBetween0And10LastYear,t_cadreNumInvestLastYear);
            dataMap.put("cadreNumInvestBetween0And10", t_cadreNumInvestBetween0And10);
            dataMap.put("cadreRateInvestBetween0And10", t_cadreRateInvestBetween0And10);
            dataMap.put("cadreNumInvestBetween0And10YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestBetween0And10,t_cadreNumInvestBetween0And10LastYear), ConsDataHandler.TextTypeEnum.VALUE));
            String rate0And10Diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestBetween0And10,t_cadreRateInvestBetween0And10LastYear);
            dataMap.put("cadreRateInvestBetween0And10YearOnYear", ConsDataHandler.getText(new BigDecimal(rate0And10Diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
            // The band's own breakdown is built only when the band has members this year;
            // otherwise an empty string is written, so the key is present in every case. Here the
            // version grouping needs only a non-blank version, without the "versions" key check
            // used above.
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
                // Only groupBy is removed here; the invest predicate and condition stay on the
                // copy so the next band reuses the condition once its predicate is overwritten.
                t_queryParam.remove("groupBy");
            }else {
                dataMap.put("cadreNumInvestBetween0And10JobLevelUnitTypePoliticOnJob","");
            }

            //投资信息，投资金额：10-50
            t_queryParam.put("invest", "a.stock_fund_inus_total >= 10 AND a.stock_fund_inus_total < 50");
            // Second band, 10 up to but not including 50. The put above replaced the first band's
            // predicate in the this-year copy, and the last-year copy is updated the same way
            // before its own count, keeping the two years aligned.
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
            // Same breakdown pattern as the first band, run only when the 10–50 band has members,
            // and stored under the 10–50 key names.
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
            // Third band, 50 up to but not including 100, counted, compared with last year and
            // broken down exactly like the previous two bands.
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
            // Fourth band, 100 up to but not including 1000, handled in the same way with its own
            // keys.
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
            // Top band, 1000 or more, with no upper bound; together with the four bands above it
            // covers every non-negative amount exactly once.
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
            // Both the band predicate and condition are cleared from both maps so the composition
            // queries below carry only their own condition.
            t_queryParam.remove("invest");
            t_queryParam.remove("condition");
            t_queryParamLastYear.remove("invest");
            t_queryParamLastYear.remove("condition");
        }

        //投资信息，仅投资股票占投资人数比例
        t_queryParam.put("condition","investStockOnly");
        // Four composition conditions follow: stock only, fund only, insurance only and more than
        // two kinds. Each put on condition overwrites the previous one on both maps, and each
        // share is taken among that year's investors, not among all cadres.
        t_queryParamLastYear.put("condition","investStockOnly");
        // Count of investors holding only stock this year; the last-year count and share follow
        // with the last-year copy and last year's investor total as denominator.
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
        // Fund-only investors, counted and compared in the same way after condition was switched
        // to "investFundOnly" on both maps.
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
        // Insurance-only investors, with condition "investInsuranceOnly" on both maps.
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
        // Investors holding more than two kinds, with condition "investMoreThanTwo"; this is the
        // last condition before it is cleared.
        int t_cadreNumInvestMoreThanTwoTypes = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateInvestMoreThanTwoTypes = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestMoreThanTwoTypes,t_cadreNumInvest);
        int t_cadreNumInvestMoreThanTwoTypesLastYear = ConsDataHandler.objToInt(sumCpsMapper.getInvestSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateInvestMoreThanTwoTypesLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumInvestMoreThanTwoTypesLastYear,t_cadreNumInvestLastYear);
        dataMap.put("cadreNumInvestMoreThanTwoTypes", t_cadreNumInvestMoreThanTwoTypes);
        dataMap.put("cadreRateInvestMoreThanTwoTypes", t_cadreRateInvestMoreThanTwoTypes);
        dataMap.put("cadreNumInvestMoreThanTwoTypesYearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumInvestMoreThanTwoTypes,t_cadreNumInvestMoreThanTwoTypesLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateInvestMoreThanTwoTypesDiff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateInvestMoreThanTwoTypes,t_cadreRateInvestMoreThanTwoTypesLastYear);
        dataMap.put("cadreRateInvestMoreThanTwoTypesYearOnYear", ConsDataHandler.getText(new BigDecimal(rateInvestMoreThanTwoTypesDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        // condition is removed from both maps so getBasicinfoByInvest below receives only the
        // caller's filters.
        t_queryParam.remove("condition");
        t_queryParamLastYear.remove("condition");
        //投资信息，投资金额最大者
        if (t_cadreNumInvest > 0) {
            // The largest investor is looked up only when this year has at least one investor. The
            // three max keys are written on every path, with "" when there is no investor or no
            // row, so the template can always read them.
            Map<String, Object> t_maxInvestCadre = sumCpsMapper.getBasicinfoByInvest(t_queryParam);
            if(null!=t_maxInvestCadre && !t_maxInvestCadre.isEmpty() && t_maxInvestCadre.size()>0){
                // handNumber rounds to two decimals and drops trailing zeros, e.g. 1234.500
                // becomes "1234.5" and 80.00 becomes "80".
                dataMap.put("maxInvest", handNumber(t_maxInvestCadre.get("invest")));
                dataMap.put("maxInvestUnit", t_maxInvestCadre.get("work_unit"));
                // Both columns are cast to String, so the mapper must return them as strings;
                // getJobLevelOrRank builds the level text from a0501B and rank together.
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


    /**
     * 领导干部配偶、子女及其配偶经商办企业情况
     */
    @Override
    public void consBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int total)
    {
        // Fills the relatives' business section. Totals come from getBusinessCount under changing
        // flags, while only-shareholder, only-manager, economic, amount-band and business-type
        // figures are tallied by looping over the middle-table rows. The map is copied at once, so
        // flags put here never reach the caller's param.
        Map<String, Object> t_queryParam = new HashMap<String, Object>(param);
        // One entry per middle-table record; the loop further down adds each qualifying entry's
        // figures into the counters declared next.
        List<StaMiddleTableForBussiness> staMiddleTableForBussinesses = sumCpsMapper.selectBussinessListForMiddle(t_queryParam);

        //经营实体
        int busShares = 0;
        // Counters for each business type; each one adds a row's value only when that value is
        // positive.
        int busRespon = 0;
        int busCircle = 0;
        int busPropriet = 0;
        int busPartner = 0;
        int busExit = 0;
        int busOther = 0;

        // Per-relation counters: the Num variants count rows, and the Count variants add up the
        // rows' role numbers. Example: a row with spouse shareholder 2, child shareholder 1 and no
        // manager role adds 1 to onlyShareholderNum_all and 3 to onlyShareholderCount_all.
        int onlyShareholderNum_all = 0;
        int onlyManagerNum_all = 0;
        int onlyShareholderCount_all = 0;
        int onlyManagerCount_all = 0;
        int economicNum_all = 0;
        int onlyShareholderNum_spouse = 0;
        int onlyManagerNum_spouse = 0;
        int onlyShareholderCount_spouse = 0;
        int onlyManagerCount_spouse = 0;
        int economicNum_spouse = 0;
        int onlyShareholderNum_child = 0;
        int onlyManagerNum_child = 0;
        int onlyShareholderCount_child = 0;
        int onlyManagerCount_child = 0;
        int economicNum_child = 0;

        //投资金额区间
        int moneyNum0 = 0;
        // Row counts per amount band from busInvestTotal; their shares are later taken against
        // allNum from the mapper, not against the number of rows looped.
        int moneyNum50 = 0;
        int moneyNum100 = 0;
        int moneyNum1000 = 0;
        int moneyNum10000 = 0;

        // Overall num and count for all relations; allNum is both the denominator of every band
        // share and the numerator of the section's share of total cadres.
        StaBusinessWordDto businessCountAll = sumCpsMapper.getBusinessCount(t_queryParam);
        int allNum = businessCountAll.getNum();
        int allCount = businessCountAll.getCount();
        // The shareholderAndPosition flag is put, used for one query and removed, so the next
        // relation's plain count runs without it.
        t_queryParam.put("shareholderAndPosition", "1");
        StaBusinessWordDto businessCountAllAll = sumCpsMapper.getBusinessCount(t_queryParam);
        int shareholderManagerNum_all = businessCountAllAll.getNum();
        int shareholderManagerCount_all = businessCountAllAll.getCount();
        t_queryParam.remove("shareholderAndPosition");

        // relationType stays set while shareholderAndPosition is toggled, giving the spouse's
        // plain and dual-role counts; the child block then overwrites relationType with "child" by
        // a plain put.
        t_queryParam.put("relationType", "spouse");
        StaBusinessWordDto businessCountSpouse = sumCpsMapper.getBusinessCount(t_queryParam);
        int allNum_spouse = businessCountSpouse.getNum();
        int allCount_spouse = businessCountSpouse.getCount();
        t_queryParam.put("shareholderAndPosition", "1");
        StaBusinessWordDto businessCountSpouseAll = sumCpsMapper.getBusinessCount(t_queryParam);
        int shareholderManagerNum_spouse = businessCountSpouseAll.getNum();
        int shareholderManagerCount_spouse = businessCountSpouseAll.getCount();
        t_queryParam.remove("shareholderAndPosition");

        t_queryParam.put("relationType", "child");
        StaBusinessWordDto businessCountChild = sumCpsMapper.getBusinessCount(t_queryParam);
        int allNum_child = businessCountChild.getNum();
        int allCount_child = businessCountChild.getCount();
        t_queryParam.put("shareholderAndPosition", "1");
        StaBusinessWordDto businessCountChildAll = sumCpsMapper.getBusinessCount(t_queryParam);
        int shareholderManagerNum_child = businessCountChildAll.getNum();
        int shareholderManagerCount_child = businessCountChildAll.getCount();
        t_queryParam.remove("shareholderAndPosition");

        // relationType is removed so the grouped queries and the max lookup further down cover all
        // relations together.
        t_queryParam.remove("relationType");
        for (StaMiddleTableForBussiness m : staMiddleTableForBussinesses)
        {
            // A row takes part only if at least one of the four shareholder or manager numbers is
            // non-null and non-zero; any other row adds nothing to any counter, including the
            // bands and business types.
            if ((m.getBuscompanyShareholderNum() != null && m.getBuscompanyShareholderNum() != 0)
                || (m.getBuscompanyShareholderChildNum() != null && m.getBuscompanyShareholderChildNum() != 0)
                || (m.getBuscompanyManagerNum() != null && m.getBuscompanyManagerNum() != 0)
                || (m.getBuscompanyManagerChildNum() != null && m.getBuscompanyManagerChildNum() != 0)
            )
            {

                // Only-shareholder across both relations: no manager role on either side and a
                // shareholder role on at least one. A row with a manager role on either side is
                // left out here even when the other side is only a shareholder.
                if (m.getBuscompanyManagerNum() == 0
                    && m.getBuscompanyManagerChildNum() == 0
                    && (m.getBuscompanyShareholderNum() > 0 || m.getBuscompanyShareholderChildNum() > 0)
                )
                {
                    onlyShareholderNum_all++;
                    onlyShareholderCount_all = onlyShareholderCount_all + m.getBuscompanyShareholderNum() + m.getBuscompanyShareholderChildNum();
                }
                // The spouse-level test reads only the spouse fields, so one row can count here
                // and as a child only-manager while matching neither combined test. Example:
                // spouse shareholder 1 and child manager 1 add to onlyShareholderNum_spouse and
                // onlyManagerNum_child only.
                if (m.getBuscompanyShareholderNum() > 0 && m.getBuscompanyManagerNum() == 0)
                {
                    onlyShareholderNum_spouse++;
                    onlyShareholderCount_spouse += m.getBuscompanyShareholderNum();
                }
                if (m.getBuscompanyShareholderChildNum() > 0 && m.getBuscompanyManagerChildNum() == 0)
                {
                    onlyShareholderNum_child++;
                    onlyShareholderCount_child += m.getBuscompanyShareholderChildNum();
                }
                // Only-manager across both relations, the mirror of the only-shareholder test: no
                // shareholder role on either side and a manager role on at least one.
                if (m.getBuscompanyShareholderNum() == 0
                    && m.getBuscompanyShareholderChildNum() == 0
                    && (m.getBuscompanyManagerNum() > 0 || m.getBuscompanyManagerChildNum() > 0)
                    && (m.getBuscompanyManagerNum() > 0 || m.getBuscompanyManagerChildNum() > 0)
                )
                {
                    onlyManagerNum_all++;
                    onlyManagerCount_all = onlyManagerCount_all + m.getBuscompanyManagerNum() + m.getBuscompanyManagerChildNum();
                }
                if (m.getBuscompanyManagerNum() > 0 && m.getBuscompanyShareholderNum() == 0)
                {
                    onlyManagerNum_spouse++;
                    onlyManagerCount_spouse += m.getBuscompanyManagerNum();
                }
                if (m.getBuscompanyManagerChildNum() > 0 && m.getBuscompanyShareholderChildNum() == 0)
                {
                    onlyManagerNum_child++;
                    onlyManagerCount_child += m.getBuscompanyManagerChildNum();
                }
                // A row counts once in economicNum_all even when both sides are positive, but once
                // on each side in the spouse and child counters; both sides positive therefore
                // adds 1 to all three.
                if (m.getBuscompanyEconomicNum() > 0 || m.getBuscompanyEconomicChildNum() > 0)
                {
                    economicNum_all++;
                    if (m.getBuscompanyEconomicNum() > 0)
                    {
                        economicNum_spouse++;
                    }
                    if (m.getBuscompanyEconomicChildNum() > 0)
                    {
                        economicNum_child++;
                    }
                }
                // Band thresholds: below 50, [50,100), [100,1000), [1000,10000) and 10000 or more;
                // exactly 50.0 goes to moneyNum50 and exactly 10000.0 to moneyNum10000. A null
                // total leaves every band unchanged.
                Double busInvestTotal = m.getBusInvestTotal();
                if (busInvestTotal != null)
                {
                    if (busInvestTotal < 50.0D)
                    {
                        moneyNum0++;
                    }
                    else if (busInvestTotal < 100.0D)
                    {
                        moneyNum50++;
                    }
                    else if (busInvestTotal < 1000D)
                    {
                        moneyNum100++;
                    }
                    else if (busInvestTotal < 10000D)
                    {
                        moneyNum1000++;
                    }
                    else if (busInvestTotal >= 10000D)
                    {
                        moneyNum10000++;
                    }
                }


                // Business-type totals add a row's value only when it is positive, so a zero or
                // negative value never lowers a total.
                if (m.getBusShares() > 0)
                {
                    busShares += m.getBusShares();
                }
                if (m.getBusRespon() > 0)
                {
                    busRespon += m.getBusRespon();
                }
                if (m.getBusCircle() > 0)
                {
                    busCircle += m.getBusCircle();
                }
                if (m.getBusPropriet() > 0)
                {
                    busPropriet += m.getBusPropriet();
                }
                if (m.getBusPartner() > 0)
                {
                    busPartner += m.getBusPartner();
                }
                if (m.getBusExit() > 0)
                {
                    busExit += m.getBusExit();
                }
                if (m.getBusOther() > 0)
                {
                    busOther += m.getBusOther();
                }
            }
        }
        // Band shares are taken over allNum; since rows add to a band only when their total is
        // non-null, the five shares need not add up to 100.
        String moneyRate0 = ConsDataHandler.getProportion100RemoveZero(moneyNum0, allNum);
        String moneyRate50 = ConsDataHandler.getProportion100RemoveZero(moneyNum50, allNum);
        String moneyRate100 = ConsDataHandler.getProportion100RemoveZero(moneyNum100, allNum);
        String moneyRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyNum1000, allNum);
        String moneyRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyNum10000, allNum);

        // Share of cadres with relatives in business among all reported cadres, using the caller's
        // total as denominator.
        String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(allNum, total);
        dataMap.put("cadreNumBusiness", allNum);
        dataMap.put("cadreRateBusiness", t_cadreRateBusiness);
        if (allNum >= 0)
        {
            // Same one-column-at-a-time grouping as elsewhere, now through getBusinessSituation;
            // relationType is already gone, so every list covers all relations.
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getBusinessSituation(t_queryParam);
            // The version list is built only with a non-blank version and a "versions" key in the
            // caller's param; otherwise null is passed to the stat builder.
            String version = param.get("version") == null ? null : param.get("version").toString();
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null)
            {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getBusinessSituation(t_queryParam);
            }

            dataMap.put("cadreNumBusinessJobLevelUnitTypePoliticOnJob", this.addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));
            t_queryParam.remove("groupBy");

            // allNum is written here and again under cadreNumBusiness1, 2 and 3 further down, so
            // all four keys hold the same value; the band counts and shares follow in ascending
            // order.
            dataMap.put("cadreNumBusiness0", allNum);
            dataMap.put("cadreNumBusinessBetween0And50", moneyNum0);
            dataMap.put("cadreRateBusinessBetween0And50", moneyRate0);
            dataMap.put("cadreNumBusinessBetween50And100", moneyNum50);
            dataMap.put("cadreRateBusinessBetween50And100", moneyRate50);
            dataMap.put("cadreNumBusinessBetween100And1000", moneyNum100);
            dataMap.put("cadreRateBusinessBetween100And1000", moneyRate100);
            dataMap.put("cadreNumBusinessBetween1000And10000", moneyNum1000);
            dataMap.put("cadreRateBusinessBetween1000And10000", moneyRate1000);
            dataMap.put("cadreNumBusinessMoreThan10000", moneyNum10000);
            dataMap.put("cadreRateBusinessMoreThan10000", moneyRate10000);

            dataMap.put("cadreNumBusiness1", allNum);
            dataMap.put("cadreBusinessCount", allCount);
            // With no business cadres the type text is empty; otherwise it lists each positive
            // business type with its count and then appends the role sentence.
            if (allNum == 0)
            {
                dataMap.put("cadreBusinessTypeCount", "");
            }
            else
            {
                // Each entry is a type name, its number and "户，", e.g. three limited liability
                // companies give "有限责任公司3户，". replaceLast is then applied with "。" and addAmong
                // adds the "其中，" prefix to a non-blank result.
                StringBuffer bizTypeTemp = new StringBuffer();
                if (busShares > 0)
                {
                    bizTypeTemp.append("股份有限公司").append(busShares).append("户，");
                }
                if (busRespon > 0)
                {
                    bizTypeTemp.append("有限责任公司").append(busRespon).append("户，");
                }
                if (busCircle > 0)
                {
                    bizTypeTemp.append("个体工商户").append(busCircle).append("户，");
                }
                if (busPropriet > 0)
                {
                    bizTypeTemp.append("个人独资企业").append(busPropriet).append("户，");
                }
                if (busPartner > 0)
                {
                    bizTypeTemp.append("合伙企业").append(busPartner).append("户，");
                }
                if (busExit > 0)
                {
                    bizTypeTemp.append("国（境）外企业").append(busExit).append("户，");
                }
                if (busOther > 0)
                {
                    bizTypeTemp.append("其他").append(busOther).append("户，");
                }
                String bizTypeText = this.addAmong(ConsDataHandler.replaceLast(bizTypeTemp.toString(), "。"));
                // textFor13_1 gets an empty lead, the subject label covering spouses, children and
                // their spouses, and the all-relation counts, including the dual-role figures from
                // the shareholderAndPosition query and economicNum_all.
                String bizNewText = ConsDataHandler.textFor13_1("", "配偶、子女及其配偶", onlyShareholderNum_all, onlyShareholderCount_all, onlyManagerNum_all, onlyManagerCount_all, shareholderManagerNum_all, shareholderManagerCount_all, economicNum_all);
                dataMap.put("cadreBusinessTypeCount", bizTypeText + bizNewText);
            }
            dataMap.put("cadreNumBusiness2", allNum);
            dataMap.put("cadreNumBusinessForSpouse", allNum_spouse);
            dataMap.put("cadreBusinessCountForSpouse", allCount_spouse);
            // The spouse sentence is built only when the spouse count is non-zero, with lead
            // "其中，"; otherwise the key holds "".
            if (allNum_spouse == 0)
            {
                dataMap.put("cadreBusinessTypeCountForSpouse", "");
            }
            else
            {
                String bizNewTextSpouse = ConsDataHandler.textFor13_1("其中，", "配偶", onlyShareholderNum_spouse, onlyShareholderCount_spouse, onlyManagerNum_spouse, onlyManagerCount_spouse, shareholderManagerNum_spouse, shareholderManagerCount_spouse, economicNum_spouse);
                dataMap.put("cadreBusinessTypeCountForSpouse", bizNewTextSpouse);
            }

            dataMap.put("cadreNumBusiness3", allNum);
            dataMap.put("cadreNumBusinessForChildren", allNum_child);
            dataMap.put("cadreBusinessCountForChildren", allCount_child);
            // Same rule for children and their spouses, using the child counters and the child
            // dual-role figures.
            if (allNum_child == 0)
            {
                dataMap.put("cadreBusinessTypeCountForChildren", "");
            }
            else
            {
                String bizNewTextChild = ConsDataHandler.textFor13_1("其中，", "子女及其配偶", onlyShareholderNum_child, onlyShareholderCount_child, onlyManagerNum_child, onlyManagerCount_child, shareholderManagerNum_child, shareholderManagerCount_child, economicNum_child);
                dataMap.put("cadreBusinessTypeCountForChildren", bizNewTextChild);
            }

            // Cadre with the largest business total. A null or empty row, or a null total, writes
            // "0" with empty unit and level; note this is the string "0", where the investment
            // section writes "".
            Map<String, Object> t_maxBusinessCadre = sumCpsMapper.getBasicinfoByBusiness(t_queryParam);
            if (null == t_maxBusinessCadre
                || true == t_maxBusinessCadre.isEmpty()
                || t_maxBusinessCadre.get("total") == null
            )
            {
                dataMap.put("maxBusiness", "0");
                dataMap.put("maxBusinessUnit", "");
                dataMap.put("maxBusinessJobLevel", "");
            }
            else
            {
                dataMap.put("maxBusiness", this.handNumber(t_maxBusinessCadre.get("total")));
                dataMap.put("maxBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
                dataMap.put("maxBusinessJobLevel", jobLevelOrRankMax);
            }

        }
    }


    @Override
    public void consAgencyBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
        // Fills the agency section the same way as consBusinessSituation, but over agency
        // middle-table rows with getAgencyBusinessCount, getAgencyBusinessSituation and
        // textFor13_2. The copy keeps the flags put below away from the caller's param.
        Map<String, Object> t_queryParam = new HashMap<>(param);
        //查询所有中间表，用来统计人员担任律师事务所合伙人或者财会顾问、法律顾问等劳务报酬等情况
        //所有的报酬类型列表数据
        List<StaMiddleTableForAgencyBussiness> staMiddleTableForAgencyBussinesses = sumCpsMapper.selectAgencyBussinessListForMiddle(t_queryParam);
        int busagencyLawyer = 0;//律师事务所数量
        int busagencyAccountant = 0;//会计师事务所数量
        int busagencyFinance = 0;//财会咨询公司数量
        int busagencyTax = 0;//税务师事务所数量
        int busagencyAppraisal = 0;//资产评估公司（事务所）数量
        int busagencyBrand = 0;//商标（专利）代理事务所数量
        int busagencyService = 0;//国(境)外有偿社会中介或者法律服务机构
        int busagencyOther = 0;//其他数量
        int onlyShareholderNum_all = 0;//仅持股人员数量
        int onlyManagerNum_all = 0;//仅兼任职务人员数量
        int onlyShareholderCount_all = 0;//仅持股的人次
        int onlyManagerCount_all = 0;//仅兼任职务的人次
        int economicNum_all = 0;//经济类数量大于0的记录数
        int onlyShareholderNum_spouse = 0;//配偶仅持股数量
        int onlyManagerNum_spouse = 0;//配偶仅兼任职务数量
        int onlyShareholderCount_spouse = 0;//配偶仅持股的人次
        int onlyManagerCount_spouse = 0;//配偶仅兼任职务的人次
        int economicNum_spouse = 0;//配偶经济类数量大于0的记录数
        int onlyShareholderNum_child = 0;//子女仅持股人员数量
        int onlyManagerNum_child = 0;//子女仅兼任职务人员数量
        int onlyShareholderCount_child = 0;//子女仅持股的人次
        int onlyManagerCount_child = 0;//子女仅兼任职务的人次
        int economicNum_child = 0;//子女经济类数量大于0的记录数
        int moneyNum0 = 0;//注册资本或者出资额<50的人数
        int moneyNum50 = 0;//注册资本或者出资额[50,100)的人数
        int moneyNum100 = 0;//注册资本或者出资额[100,1000)的人数
        int moneyNum1000 = 0;//注册资本或者出资额[1000,10000)的人数
        int moneyNum10000 = 0;//注册资本或者出资额≥10000的人数
        //1.查询担任法务中介等劳务报酬人数和人次（可能一对多关系）
        //1.1查询总人数和总人次

        StaBusinessWordDto businessCountAll= sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        // Overall num and count for all relations; allNum is the denominator for every band share
        // below and the numerator of the section share.
        int allNum  = businessCountAll.getNum();
        int allCount = businessCountAll.getCount();
        t_queryParam.put("shareholderAndPosition","1");//既持股又任职
        // shareholderAndPosition is set for this single query and then removed, before
        // relationType is added for the spouse block.
        StaBusinessWordDto businessCountAllAll= sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int shareholderManagerNum_all  = businessCountAllAll.getNum();
        int shareholderManagerCount_all = businessCountAllAll.getCount();
        t_queryParam.remove("shareholderAndPosition");

        //1.2查询配偶总人数和总人次
        t_queryParam.put("relationType","spouse");
        // Spouse totals; relationType stays "spouse" while the dual-role flag is toggled for the
        // next query.
        StaBusinessWordDto businessCountSpouse= sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int  allNum_spouse  = businessCountSpouse.getNum();
        int allCount_spouse = businessCountSpouse.getCount();

        t_queryParam.put("shareholderAndPosition","1");//配偶既持股又任职
        StaBusinessWordDto businessCountSpouseAll= sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int shareholderManagerNum_spouse  = businessCountSpouseAll.getNum();
        int shareholderManagerCount_spouse = businessCountSpouseAll.getCount();
        t_queryParam.remove("shareholderAndPosition");
        //1.3查询子女（含子女配偶）总人数和总人次
        t_queryParam.put("relationType","child");
        // Child totals; the put replaced "spouse", and the dual-role flag put next stays set until
        // both keys are cleared after this block.
        StaBusinessWordDto businessCountChild= sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int  allNum_child  = businessCountChild.getNum();
        int allCount_child = businessCountChild.getCount();
        t_queryParam.put("shareholderAndPosition","1");//子女及其配偶既持股又任职
        StaBusinessWordDto businessCountChildAll= sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int shareholderManagerNum_child  = businessCountChildAll.getNum();
        int shareholderManagerCount_child = businessCountChildAll.getCount();


        //去除查询条件，处理其他的数据
        t_queryParam.remove("relationType");
        // Both flags are removed together so the grouped queries and the max lookup use only the
        // caller's filters.
        t_queryParam.remove("shareholderAndPosition");

        // Same inclusion rule as the business loop: at least one of the four shareholder or
        // manager values must be non-null and non-zero, or the row adds nothing.
        for (StaMiddleTableForAgencyBussiness m:staMiddleTableForAgencyBussinesses) {
            //统计各类型的数量
            //判断持股、任职四项数据是否均为空，只要有一个不为零即参与统计
            if (!(m.getBusagencyShareholderNum() == null || m.getBusagencyShareholderNum() == 0)
                    || !(m.getBusagencyShareholderChildNum() == null || m.getBusagencyShareholderChildNum() == 0)
                    || !(m.getBusagencyManagerNum() == null || m.getBusagencyManagerNum() == 0)
                    || !(m.getBusagencyManagerChildNum() == null || m.getBusagencyManagerChildNum() == 0)) {
                //对是否兼任高管进行判断
                if ( m.getBusagencyManagerNum() ==0 && m.getBusagencyManagerChildNum()==0) {
                    // Inside the no-manager branch, a row counts as only-shareholder when either
                    // side holds shares; its person-times add both sides, so spouse 1 and child 2
                    // give 3.
                    if ((m.getBusagencyShareholderNum() > 0) || (m.getBusagencyShareholderChildNum() > 0)) {
                        onlyShareholderNum_all++;
                        onlyShareholderCount_all = onlyShareholderCount_all + m.getBusagencyShareholderNum() + m.getBusagencyShareholderChildNum();
                    }
                }
                // Spouse-only and child-only shareholder tests read just their own side, so a row
                // can count on one side while failing the combined test above.
                if( m.getBusagencyShareholderNum() > 0 && m.getBusagencyManagerNum() ==0){
                    onlyShareholderNum_spouse++;
                    onlyShareholderCount_spouse = onlyShareholderCount_spouse + m.getBusagencyShareholderNum();
                }
                if( m.getBusagencyShareholderChildNum() > 0 && m.getBusagencyManagerChildNum() ==0){
                    onlyShareholderNum_child++;
                    onlyShareholderCount_child = onlyShareholderCount_child + m.getBusagencyShareholderChildNum();
                }

                if (m.getBusagencyShareholderNum() == 0 && m.getBusagencyShareholderChildNum() == 0) {
                    // Mirror of the shareholder test: no shares on either side and a manager role
                    // on at least one; person-times again add both sides.
                    if ((m.getBusagencyManagerNum() > 0) || (m.getBusagencyManagerChildNum() > 0)) {
                        onlyManagerNum_all++;
                        onlyManagerCount_all = onlyManagerCount_all + m.getBusagencyManagerNum() + m.getBusagencyManagerChildNum();
                    }
                }

                if(m.getBusagencyManagerNum() >0 && m.getBusagencyShareholderNum()==0) {
                    onlyManagerNum_spouse++;
                    onlyManagerCount_spouse= onlyManagerCount_spouse +m.getBusagencyManagerNum();
                }
                if(m.getBusagencyManagerChildNum() >0 && m.getBusagencyShareholderChildNum()==0) {
                    onlyManagerNum_child++;
                    onlyManagerCount_child= onlyManagerCount_child + m.getBusagencyManagerChildNum();
                }

                // economicNum_all counts a row once even when both sides qualify, while the side
                // counters can each gain one from that same row.
                if ((m.getBusagencyEconomicNum() > 0) || (m.getBusagencyEconomicChildNum() > 0)) {
                    economicNum_all++;
                    if ((m.getBusagencyEconomicNum() > 0)) {
                        economicNum_spouse++;
                    }
                    if ((m.getBusagencyEconomicChildNum() > 0)) {
                        economicNum_child++;
                    }
                }

                //注册资本或者出资额区段人数统计
                Double busInvestTotal = m.getBusagencyInvestTotal();
                // Same half-open bands as the business section, applied to busagencyInvestTotal; a
                // null total is skipped and touches no band.
                if(busInvestTotal!=null){
                    if (busInvestTotal<50) {
                        moneyNum0++;
                    } else if (busInvestTotal < 100) {
                        moneyNum50++;
                    } else if (busInvestTotal < 1000) {
                        moneyNum100++;
                    } else if (busInvestTotal < 10000) {
                        moneyNum1000++;
                    } else if (busInvestTotal >= 10000) {
                        moneyNum10000++;
                    }
                }
                // Each agency type total adds only positive row values, so the type list never
                // shows a zero or negative entry.
                if(m.getBusagencyLawyer()>0){
                    busagencyLawyer=busagencyLawyer+m.getBusagencyLawyer();
                }
                if(m.getBusagencyAccountant()>0){
                    busagencyAccountant = busagencyAccountant+m.getBusagencyAccountant();
                }
                if(m.getBusagencyFinance()>0){
                    busagencyFinance = busagencyFinance +m.getBusagencyFinance();
                }
                if(m.getBusagencyTax()>0){
                    busagencyTax = busagencyTax + m.getBusagencyTax();
                }
                if(m.getBusagencyAppraisal()>0){
                    busagencyAppraisal = busagencyAppraisal + m.getBusagencyAppraisal();
                }
                if(m.getBusagencyBrand()>0){
                    busagencyBrand = busagencyBrand + m.getBusagencyBrand();
                }
                if(m.getBusagencyService()>0){
                    busagencyService = busagencyService + m.getBusagencyService();
                }
                if(m.getBusagencyOther()>0){
                    busagencyOther = busagencyOther + m.getBusagencyOther();
                }
            }
        }

        //计算各条件的百分比
        String moneyRate0 = ConsDataHandler.getProportion100RemoveZero(moneyNum0, allNum);
        // Band shares use allNum from the mapper, not the number of rows looped, as in the
        // business section.
        String moneyRate50 = ConsDataHandler.getProportion100RemoveZero(moneyNum50, allNum);
        String moneyRate100 = ConsDataHandler.getProportion100RemoveZero(moneyNum100, allNum);
        String moneyRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyNum1000, allNum);
        String moneyRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyNum10000, allNum);

        // Share of cadres with agency ties among all reported cadres, from the caller's total.
        String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(allNum, total);
        //所有人数
        dataMap.put("cadreNumAgencyBusiness", allNum);
        dataMap.put("cadreRateAgencyBusiness", t_cadreRateBusiness);
        // Grouped breakdowns, one groupBy column per query through getAgencyBusinessSituation,
        // then the band figures and the sentences.
        if (allNum >= 0) {
            //领取报酬人员中
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            //领取报酬人员中
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            //领取报酬人员中
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            //领取报酬人员中
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            //领取报酬人员中
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            //领取报酬人员中
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            List<Map<String, Object>> t_groupByVersions=null;
            // The version list needs a non-blank version and a "versions" key in the caller's
            // param; otherwise null is passed.
            String version = param.get("version") != null ? param.get("version").toString() : null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                //领取报酬人员中
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            }
            //按职级、政治面貌、单位类型、在职情况、标签等分组统计
            dataMap.put("cadreNumAgencyBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            //去除分组查询条件，处理其他的数据
            t_queryParam.remove("groupBy");
            // allNum is repeated under cadreNumAgencyBusiness0 to 3, and the bands follow in
            // ascending order with Num and Rate keys in pairs.
            dataMap.put("cadreNumAgencyBusiness0", allNum);
            dataMap.put("cadreNumAgencyBusinessBetween0And50", moneyNum0);
            dataMap.put("cadreRateAgencyBusinessBetween0And50", moneyRate0);
            dataMap.put("cadreNumAgencyBusinessBetween50And100", moneyNum50);
            dataMap.put("cadreRateAgencyBusinessBetween50And100", moneyRate50);
            dataMap.put("cadreNumAgencyBusinessBetween100And1000", moneyNum100);
            dataMap.put("cadreRateAgencyBusinessBetween100And1000", moneyRate100);
            dataMap.put("cadreNumAgencyBusinessBetween1000And10000", moneyNum1000);
            dataMap.put("cadreRateAgencyBusinessBetween1000And10000", moneyRate1000);
            dataMap.put("cadreNumAgencyBusinessMoreThan10000", moneyNum10000);
            dataMap.put("cadreRateAgencyBusinessMoreThan10000", moneyRate10000);

            dataMap.put("cadreNumAgencyBusiness1", allNum);
            dataMap.put("cadreAgencyBusinessCount", allCount);
            //判断是否有记录
            if(allNum==0){
                // No agency cadres gives an empty type text; otherwise each positive agency type
                // is listed as name, count and "户，" before the role sentence.
                dataMap.put("cadreAgencyBusinessTypeCount", "");
            }else{
                StringBuffer bizTypeTemp = new StringBuffer();
                if (busagencyLawyer > 0) {
                    bizTypeTemp.append("律师事务所").append(busagencyLawyer).append("户，");
                }
                if (busagencyAccountant > 0) {
                    bizTypeTemp.append("会计师（审计师）事务所").append(busagencyAccountant).append("户，");
                }
                if (busagencyFinance > 0) {
                    bizTypeTemp.append("财会咨询公司").append(busagencyFinance).append("户，");
                }
                if (busagencyTax > 0) {
                    bizTypeTemp.append("税务师事务所").append(busagencyTax).append("户，");
                }
                if (busagencyAppraisal > 0) {
                    bizTypeTemp.append("资产评估公司（事务所）").append(busagencyAppraisal).append("户，");
                }
                if (busagencyBrand > 0) {
                    bizTypeTemp.append("商标（专利）代理事务所").append(busagencyBrand).append("户，");}
                if (busagencyService > 0) {
                    bizTypeTemp.append("国（境）外有偿社会中介或者法律服务机构").append(busagencyService).append("户，");
                }
                if (busagencyOther > 0) {
                    bizTypeTemp.append("其他").append(busagencyOther).append("户，");
                }

                String bizTypeText = addAmong(ConsDataHandler.replaceLast(bizTypeTemp.toString(), "。"));
                // textFor13_2 receives the all-relation counters, including the dual-role figures
                // and economicNum_all, and its text is appended after the type list.
                String bizNewText  = ConsDataHandler.textFor13_2( "","配偶、子女及其配偶",onlyShareholderNum_all,
                        onlyShareholderCount_all,   onlyManagerNum_all, onlyManagerCount_all,shareholderManagerNum_all,shareholderManagerCount_all,economicNum_all );
                dataMap.put("cadreAgencyBusinessTypeCount", bizTypeText + bizNewText);
            }

            dataMap.put("cadreNumAgencyBusiness2", allNum);
            dataMap.put("cadreNumAgencyBusinessForSpouse", allNum_spouse);
            dataMap.put("cadreAgencyBusinessCountForSpouse", allCount_spouse);
            //判断是否有记录
            if(allNum_spouse==0){
                // Spouse sentence only for a non-zero spouse count, with lead "其中，"; otherwise the
                // key holds "".
                dataMap.put("cadreAgencyBusinessTypeCountForSpouse", "");
            }else{
                String bizNewTextSpouse  = ConsDataHandler.textFor13_2( "其中，","配偶",onlyShareholderNum_spouse,
                        onlyShareholderCount_spouse,  onlyManagerNum_spouse, onlyManagerCount_spouse,shareholderManagerNum_spouse,shareholderManagerCount_spouse ,economicNum_spouse );
                dataMap.put("cadreAgencyBusinessTypeCountForSpouse", bizNewTextSpouse);

            }
            dataMap.put("cadreNumAgencyBusiness3", allNum);
            dataMap.put("cadreNumAgencyBusinessForChildren", allNum_child);
            dataMap.put("cadreAgencyBusinessCountForChildren", allCount_child);

            //判断子女是否有记录（子女及其配偶）
            if(allNum_child==0){
                // Child sentence only for a non-zero child count, with the same lead; otherwise
                // "".
                dataMap.put("cadreAgencyBusinessTypeCountForChildren", "");
            }else{
                String bizNewTextChild  = ConsDataHandler.textFor13_2( "其中，","子女及其配偶",onlyShareholderNum_child,
                        onlyShareholderCount_child,  onlyManagerNum_child, onlyManagerCount_child,shareholderManagerNum_child,shareholderManagerCount_child, economicNum_child );
                dataMap.put("cadreAgencyBusinessTypeCountForChildren",bizNewTextChild);
            }
            // Largest agency total; a missing or empty row, or a null total, writes "0" and two
            // empty strings.
            Map<String, Object> t_maxBusinessCadre = sumCpsMapper.getBasicinfoByAgencyBusiness(t_queryParam);
            if (null == t_maxBusinessCadre || t_maxBusinessCadre.isEmpty() || t_maxBusinessCadre.get("total") == null) {
                dataMap.put("maxAgencyBusiness", "0");
                dataMap.put("maxAgencyBusinessUnit", "");
                dataMap.put("maxAgencyBusinessJobLevel", "");
            } else {

                dataMap.put("maxAgencyBusiness", handNumber(t_maxBusinessCadre.get("total")));
                dataMap.put("maxAgencyBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
                dataMap.put("maxAgencyBusinessJobLevel", jobLevelOrRankMax);
            }
        }

    }


	/**
	 * Deprecated stock-company section. For all, spouse and child relations it queries plain,
	 * stockAndManager, shareholderAndPosition and searchType "work" counts, then loops over the
	 * stock middle-table rows to tally only-investment, only-work, only-shareholder, only-manager
	 * and only-boss splits plus investment and work amount bands. consStockBusinessSituation2023
	 * reads most of these splits from mapper flags instead.
	 */
	@Override
	@Deprecated
	public void consStockBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
		// The copy keeps the stockAndManager, shareholderAndPosition, searchType and relationType
		// flags away from the caller's param.
		Map<String, Object> t_queryParam = new HashMap<>(param);
		
		// Rows for the loop below; every counter declared next starts at zero and only grows
		// inside the loop or is set from mapper results.
		List<StaMiddleTableForStockBussiness> staMiddleTableForBussinesses = sumCpsMapper.selectStockBussinessListForMiddle(t_queryParam);

		// Per-relation counters of rows (Num) and of summed role values (Count); the _all forms
		// read both sides of a row, and the _spouse and _child forms read one side each.
		int onlyInvestmentNum_all = 0;
		int onlyWorkNum_all = 0;
		int onlyWorkShareholderNum_all = 0;
		int onlyWorkManagerNum_all = 0;
		int onlyWorkBossNum_all = 0;
		int economicNum_all = 0;
		
		int onlyInvestmentNum_spouse = 0;
		int onlyWorkNum_spouse = 0;
		int onlyWorkShareholderNum_spouse = 0;
		int onlyWorkManagerNum_spouse = 0;
		int onlyWorkBossNum_spouse = 0;
		int economicNum_spouse = 0;
		
		int onlyInvestmentNum_child = 0;
		int onlyWorkNum_child = 0;
		int onlyWorkShareholderNum_child = 0;
		int onlyWorkManagerNum_child = 0;
		int onlyWorkBossNum_child = 0;
		int economicNum_child = 0;

		int onlyInvestmentCount_all = 0;
		int onlyWorkCount_all = 0;
		int onlyWorkShareholderCount_all = 0;
		int onlyWorkManagerCount_all = 0;
		int onlyWorkBossCount_all = 0;
		
		int onlyInvestmentCount_spouse = 0;
		int onlyWorkCount_spouse = 0;
		int onlyWorkShareholderCount_spouse = 0;
		int onlyWorkManagerCount_spouse = 0;
		int onlyWorkBossCount_spouse = 0;
		
		int onlyInvestmentCount_child = 0;
		int onlyWorkCount_child = 0;
		int onlyWorkShareholderCount_child = 0;
		int onlyWorkManagerCount_child = 0;
		int onlyWorkBossCount_child = 0;

		//出资金额统计
		int moneyInvestNum0=0;
		// Two sets of five bands: investment totals and work totals are cut separately, so one row
		// can fall into a band in each set.
		int moneyInvestNum50=0;
		int moneyInvestNum100=0;
		int moneyInvestNum1000=0;
		int moneyInvestNum10000=0;
		int moneyWorkNum0 =0;
		int moneyWorkNum50 = 0;
		int moneyWorkNum100 = 0;
		int moneyWorkNum1000 = 0;
		int moneyWorkNum10000 = 0;

		// Rows with any investment on either side; written later as cadreNumStockBusinessCount.
		int investmentNum_all = 0;

		int allNum = 0;
		int allCount = 0;

		int investmentWorkNum_all = 0;
		int investmentWorkCount_all = 0;

		int workShareholderManagerNum_all = 0;
		int workShareholderManagerCount_all = 0;

		int workNum_all = 0;
		int workCount_all = 0;
	
		int allNum_spouse = 0;
		int allCount_spouse = 0;
	
		int investmentWorkNum_spouse = 0;
		int investmentWorkCount_spouse = 0;
	
		int workShareholderManagerNum_spouse = 0;
		int workShareholderManagerCount_spouse = 0;
	
		int workNum_spouse = 0;
		int workCount_spouse = 0;
		
		int allNum_child = 0;
		int allCount_child = 0;
	
		int investmentWorkNum_child = 0;
		int investmentWorkCount_child = 0;
	
		int workShareholderManagerNum_child = 0;
		int workShareholderManagerCount_child = 0;
	
		int workNum_child = 0;
		int workCount_child = 0;

		// Each flag below is put, used for one query and removed before the next is set, so every
		// query carries at most one of stockAndManager, shareholderAndPosition and searchType,
		// plus the current relationType.
		StaBusinessWordDto businessCountAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		allNum = businessCountAll.getNum();
		allCount = businessCountAll.getCount();
		
		t_queryParam.put("stockAndManager", "1");
		StaBusinessWordDto businessCountAllAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		investmentWorkNum_all = businessCountAllAll.getNum();
		investmentWorkCount_all = businessCountAllAll.getCount();
		
		t_queryParam.remove("stockAndManager");
		t_queryParam.put("shareholderAndPosition", "1");
		StaBusinessWordDto businessCountAllWorkAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		workShareholderManagerNum_all = businessCountAllWorkAll.getNum();
		workShareholderManagerCount_all = businessCountAllWorkAll.getCount();
		
		t_queryParam.remove("shareholderAndPosition");
		t_queryParam.put("searchType", "work");
		StaBusinessWordDto businessCountAllWork = sumCpsMapper.getStockBusinessCount(t_queryParam);
		workNum_all = businessCountAllWork.getNum();
		workCount_all = businessCountAllWork.getCount();
		
		t_queryParam.remove("searchType");
		// From here relationType is "spouse" for four queries; the child block then overwrites it
		// with "child".
		t_queryParam.put("relationType", "spouse");
		StaBusinessWordDto businessCountSpouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
		allNum_spouse = businessCountSpouse.getNum();
		allCount_spouse = businessCountSpouse.getCount();
		
		t_queryParam.put("stockAndManager", "1");
		StaBusinessWordDto businessCountSpouseAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		investmentWorkNum_spouse = businessCountSpouseAll.getNum();
		investmentWorkCount_spouse = businessCountSpouseAll.getCount();
		
		t_queryParam.remove("stockAndManager");
		t_queryParam.put("shareholderAndPosition", "1");
		StaBusinessWordDto businessCountSpouseWorkAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		workShareholderManagerNum_spouse = businessCountSpouseWorkAll.getNum();
		workShareholderManagerCount_spouse = businessCountSpouseWorkAll.getCount();
		
		t_queryParam.remove("shareholderAndPosition");
		t_queryParam.put("searchType", "work");
		StaBusinessWordDto businessCountSpouseWork = sumCpsMapper.getStockBusinessCount(t_queryParam);
		workNum_spouse = businessCountSpouseWork.getNum();
		workCount_spouse = businessCountSpouseWork.getCount();
		
		t_queryParam.remove("searchType");
		t_queryParam.put("relationType", "child");
		StaBusinessWordDto businessCountChild = sumCpsMapper.getStockBusinessCount(t_queryParam);
		allNum_child = businessCountChild.getNum();
		allCount_child = businessCountChild.getCount();
		
		t_queryParam.put("stockAndManager", "1");
		StaBusinessWordDto businessCountChildAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		investmentWorkNum_child = businessCountChildAll.getNum();
		investmentWorkCount_child = businessCountChildAll.getCount();
		
		t_queryParam.remove("stockAndManager");
		t_queryParam.put("shareholderAndPosition", "1");
		StaBusinessWordDto businessCountChildWorkAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		workShareholderManagerNum_child = businessCountChildWorkAll.getNum();
		workShareholderManagerCount_child = businessCountChildWorkAll.getCount();
		
		t_queryParam.remove("shareholderAndPosition");
		t_queryParam.put("searchType", "work");
		StaBusinessWordDto businessCountChildWork = sumCpsMapper.getStockBusinessCount(t_queryParam);
		workNum_child = businessCountChildWork.getNum();
		workCount_child = businessCountChildWork.getCount();
		
		// Both keys are cleared so the grouped queries and the two max lookups use only the
		// caller's filters.
		t_queryParam.remove("relationType");
		t_queryParam.remove("searchType");
		
		for(StaMiddleTableForStockBussiness m : staMiddleTableForBussinesses) {
			// && binds tighter than ||, so each line is a non-null and non-zero pair; a row takes
			// part when any of the four investment or work values qualifies.
			if(m.getBusstockInvestmentNum() != null && m.getBusstockInvestmentNum() != 0 
					|| m.getBusstockWorkNum() != null && m.getBusstockWorkNum() != 0
					|| m.getBusstockInvestmentChildNum() != null && m.getBusstockInvestmentChildNum() != 0
					|| m.getBusstockWorkChildNum() != null && m.getBusstockWorkChildNum() != 0) {
				
				//仅股票投资
				if(m.getBusstockWorkNum() == 0 && m.getBusstockWorkChildNum() == 0 
						&& (m.getBusstockInvestmentNum() > 0 || m.getBusstockInvestmentChildNum() > 0)) {
					// Only-investment across both sides: no work on either side and investment on
					// at least one; person-times add both sides, so 2 and 1 give 3.
					onlyInvestmentNum_all += 1;
					onlyInvestmentCount_all += m.getBusstockInvestmentNum() + m.getBusstockInvestmentChildNum();
				}
				if(m.getBusstockInvestmentNum() > 0 && m.getBusstockWorkNum() == 0) {
					onlyInvestmentNum_spouse += 1;
					onlyInvestmentCount_spouse += m.getBusstockInvestmentNum();
				}
				if(m.getBusstockInvestmentChildNum() > 0 && m.getBusstockWorkChildNum() == 0) {
					onlyInvestmentNum_child += 1;
					onlyInvestmentCount_child += m.getBusstockInvestmentChildNum();
				}
				
				//仅在公司任职
				if(m.getBusstockInvestmentNum() == 0 && m.getBusstockInvestmentChildNum() == 0 
						&& (m.getBusstockWorkNum() > 0 || m.getBusstockWorkChildNum() > 0)) {
					// Only-work mirror: no investment on either side and work on at least one,
					// with person-times from both sides.
					onlyWorkNum_all += 1;
					onlyWorkCount_all += m.getBusstockWorkNum() + m.getBusstockWorkChildNum();
				}
				if(m.getBusstockWorkNum() > 0 && m.getBusstockInvestmentNum() == 0) {
					onlyWorkNum_spouse += 1;
					onlyWorkCount_spouse += m.getBusstockWorkNum();
				}
				if(m.getBusstockWorkChildNum() > 0 && m.getBusstockInvestmentChildNum() == 0) {
					onlyWorkNum_child += 1;
					onlyWorkCount_child += m.getBusstockWorkChildNum();
				}
				
				//有股票投资
				if(m.getBusstockInvestmentNum() > 0 || m.getBusstockInvestmentChildNum() > 0) {
					// Counts rows with investment on either side, whatever their work values are.
					investmentNum_all += 1;
				}
				
				//仅在公司股东单位
				if(m.getBusstockWorkManagerNum() == 0 && m.getBusstockWorkManagerChildNum() == 0 
						&& (m.getBusstockWorkShareholderNum() > 0 || m.getBusstockWorkShareholderChildNum() > 0)) {
					// Among work roles, only-shareholder means no manager role on either side and
					// a shareholder role on at least one; the side tests that follow read one side
					// each.
					onlyWorkShareholderNum_all += 1;
					onlyWorkShareholderCount_all += m.getBusstockWorkShareholderNum() + m.getBusstockWorkShareholderChildNum();
				}
				if(m.getBusstockWorkShareholderNum() > 0 && m.getBusstockWorkManagerNum() == 0) {
					onlyWorkShareholderNum_spouse += 1;
					onlyWorkShareholderCount_spouse += m.getBusstockWorkShareholderNum();
				}
				if(m.getBusstockWorkShareholderChildNum() > 0 && m.getBusstockWorkManagerChildNum() == 0) {
					onlyWorkShareholderNum_child += 1;
					onlyWorkShareholderCount_child += m.getBusstockWorkShareholderChildNum();
				}
				
				//仅在公司经营管理单位
				if(m.getBusstockWorkShareholderNum() == 0 && m.getBusstockWorkShareholderChildNum() == 0 
						&& (m.getBusstockWorkManagerNum() > 0 || m.getBusstockWorkManagerChildNum() > 0)) {
					// Only-manager, the mirror of the shareholder-unit test: no shareholder role
					// on either side.
					onlyWorkManagerNum_all += 1;
					onlyWorkManagerCount_all += m.getBusstockWorkManagerNum() + m.getBusstockWorkManagerChildNum();
				}
				if(m.getBusstockWorkManagerNum() > 0 && m.getBusstockWorkShareholderNum() == 0) {
					onlyWorkManagerNum_spouse += 1;
					onlyWorkManagerCount_spouse += m.getBusstockWorkManagerNum();
				}
				if(m.getBusstockWorkManagerChildNum() > 0 && m.getBusstockWorkShareholderChildNum() == 0) {
					onlyWorkManagerNum_child += 1;
					onlyWorkManagerCount_child += m.getBusstockWorkManagerChildNum();
				}
				
				//仅在公司为经济负责人
				if(m.getBusstockWorkShareholderNum() == 0 && m.getBusstockWorkShareholderChildNum() == 0 
						&& m.getBusstockWorkManagerNum() == 0 && m.getBusstockWorkManagerChildNum() == 0 
						&& (m.getBusstockWorkBossNum() > 0 || m.getBusstockWorkBossChildNum() > 0)) {
					// Only-boss needs no shareholder and no manager role on either side, so a row
					// with a boss role plus any other work role is not counted here.
					onlyWorkBossNum_all += 1;
					onlyWorkBossCount_all += m.getBusstockWorkBossNum() + m.getBusstockWorkBossChildNum();
				}
				if(m.getBusstockWorkShareholderNum() == 0 && m.getBusstockWorkManagerNum() == 0 
						&& m.getBusstockWorkBossNum() > 0) {
					// The side-level boss tests check only that side's shareholder and manager
					// values before counting its boss value.
					onlyWorkBossNum_spouse += 1;
					onlyWorkBossCount_spouse += m.getBusstockWorkBossNum();
				}
				if(m.getBusstockWorkShareholderChildNum() == 0 && m.getBusstockWorkManagerChildNum() == 0 
						&& m.getBusstockWorkBossChildNum() > 0) {
					onlyWorkBossNum_child += 1;
					onlyWorkBossCount_child += m.getBusstockWorkBossChildNum();
				}
				
				//在亲属单位任职了经济
				if(m.getBusstockEconomicNum() > 0 || m.getBusstockEconomicChildNum() > 0) {
					// A row counts once in economicNum_all; the side counters can each gain one
					// from the same row.
					economicNum_all += 1;
					if(m.getBusstockEconomicNum() > 0) {
						economicNum_spouse += 1;
					}
					if(m.getBusstockEconomicChildNum() > 0) {
						economicNum_child += 1;
					}
				}
				
				//出资金额统计
				Double busInvestTotal = m.getBusstockInvestmentTotal();
				// Investment total bands: below 50, [50,100), [100,1000), [1000,10000) and 10000
				// or more; a null total is skipped.
				if(busInvestTotal != null) {
					if(busInvestTotal < 50){moneyInvestNum0++;}
					else if(busInvestTotal < 100) {moneyInvestNum50++;}
					else if(busInvestTotal < 1000) {moneyInvestNum100++;}
					else if(busInvestTotal < 10000) {moneyInvestNum1000++;}
					else if(busInvestTotal >= 10000) {moneyInvestNum10000++;}
				}
				
				Double busWorkTotal = m.getBusstockWorkTotal();
				// Work total bands, cut the same way and independent of the investment bands for
				// the same row.
				if(busWorkTotal != null) {
					if(busWorkTotal < 50) {moneyWorkNum0++;}
					else if(busWorkTotal < 100) {moneyWorkNum50++;}
					else if(busWorkTotal < 1000) {moneyWorkNum100++;}
					else if(busWorkTotal < 10000) {moneyWorkNum1000++;}
					else if(busWorkTotal >= 10000) {moneyWorkNum10000++;}
				}
			}
		}
		//出资金额比例
		String moneyInvestRate0 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum0,allNum);
		// Investment band shares are taken against allNum, the plain mapper count.
		String moneyInvestRate50 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum50,allNum);
		String moneyInvestRate100 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum100,allNum);
		String moneyInvestRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum1000,allNum);
		String moneyInvestRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum10000,allNum);
		//任职金额比例
		String moneyWorkRate0 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum0,allNum);
		// Work band shares also use allNum, not workNum_all, so they are shares of all
		// stock-business cadres.
		String moneyWorkRate50 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum50,allNum);
		String moneyWorkRate100 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum100,allNum);
		String moneyWorkRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum1000,allNum);
		String moneyWorkRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum10000,allNum);
		
		// Share of stock-business cadres among all reported cadres, from the caller's total.
		String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(allNum, total);
		dataMap.put("cadreNumStockBusiness", allNum);
		dataMap.put("cadreRateStockBusiness", t_cadreRateBusiness);
		if(allNum >= 0) {
			// One grouping column per query through getStockBusinessSituation; relationType was
			// removed, so every list covers all relations.
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			String version=param.get("version")!=null?param.get("version").toString():null;
			List<Map<String, Object>> t_groupByVersions = null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			}
			dataMap.put("cadreNumStockBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B,t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic,t_groupByOnJob,t_groupByBiaoQian, false)));
			
			t_queryParam.remove("groupBy");
			dataMap.put("cadreNumStockBusiness0", allNum);
			dataMap.put("cadreStockBusinessCount", allCount);
			
			if(allNum == 0) {
				dataMap.put("cadreStockBusinessTypeCount", "");
			}else {
				// textFor13_3 gets an empty lead and subject and every all-relation pair, ending
				// with economicNum_all.
				String bizNewText = ConsDataHandler.textFor13_3("", "", 
						onlyInvestmentNum_all, onlyInvestmentCount_all,
						onlyWorkNum_all, onlyWorkCount_all,
						investmentWorkNum_all, investmentWorkCount_all,
						workNum_all, workCount_all,
						onlyWorkShareholderNum_all, onlyWorkShareholderCount_all,
						onlyWorkManagerNum_all, onlyWorkManagerCount_all,
						workShareholderManagerNum_all, workShareholderManagerCount_all,
						onlyWorkBossNum_all, onlyWorkBossCount_all,
						economicNum_all);
				dataMap.put("cadreStockBusinessTypeCount", bizNewText);
			}
			dataMap.put("cadreNumStockBusiness1", allNum);

			// cadreNumStockBusinessCount is the loop's count of rows with investment; the band
			// counts below come from the same loop.
			dataMap.put("cadreNumStockBusinessCount", investmentNum_all);
			dataMap.put("cadreNumStockBusinessBetween0And50", moneyInvestNum0);
			dataMap.put("cadreRateStockBusinessBetween0And50", moneyInvestRate0);
			dataMap.put("cadreNumStockBusinessBetween50And100", moneyInvestNum50);
			dataMap.put("cadreRateStockBusinessBetween50And100", moneyInvestRate50);
			dataMap.put("cadreNumStockBusinessBetween100And1000", moneyInvestNum100);
			dataMap.put("cadreRateStockBusinessBetween100And1000", moneyInvestRate100);
			dataMap.put("cadreNumStockBusinessBetween1000And10000", moneyInvestNum1000);
			dataMap.put("cadreRateStockBusinessBetween1000And10000", moneyInvestRate1000);
			dataMap.put("cadreNumStockBusinessMoreThan10000", moneyInvestNum10000);
			dataMap.put("cadreRateStockBusinessMoreThan10000", moneyInvestRate10000);
			
			dataMap.put("cadreNumStockBusiness2", allNum);
			dataMap.put("cadreStockBusinessForSpouse", allNum_spouse);
			dataMap.put("cadreStockBusinessCountForSpouse", allCount_spouse);
			
			if(allNum_spouse == 0) {
				dataMap.put("cadreStockBusinessTypeCountForSpouse", "");
			}else {
				// Spouse sentence with lead "报告" and subject "配偶", built only for a non-zero
				// spouse count; otherwise "".
				String bizNewTextSpouse = ConsDataHandler.textFor13_3("报告", "配偶", 
						onlyInvestmentNum_spouse, onlyInvestmentCount_spouse,
						onlyWorkNum_spouse, onlyWorkCount_spouse,
						investmentWorkNum_spouse, investmentWorkCount_spouse,
						workNum_spouse, workCount_spouse,
						onlyWorkShareholderNum_spouse, onlyWorkShareholderCount_spouse,
						onlyWorkManagerNum_spouse, onlyWorkManagerCount_spouse,
						workShareholderManagerNum_spouse, workShareholderManagerCount_spouse,
						onlyWorkBossNum_spouse, onlyWorkBossCount_spouse,
						economicNum_spouse);
				dataMap.put("cadreStockBusinessTypeCountForSpouse", bizNewTextSpouse);
			}
			
			dataMap.put("cadreNumStockBusiness3", allNum);
			dataMap.put("cadreNumStockBusinessForChildren", allNum_child);
			dataMap.put("cadreStockBusinessCountForChildren", allCount_child);
			
			if(allNum_child == 0) {
				dataMap.put("cadreStockBusinessTypeCountForChildren",  "");
			}else {
				String bizNewTextChild = ConsDataHandler.textFor13_3("报告", "子女及其配偶", 
						onlyInvestmentNum_child, onlyInvestmentCount_child,
						onlyWorkNum_child, onlyWorkCount_child,
						investmentWorkNum_child, investmentWorkCount_child,
						workNum_child, workCount_child,
						onlyWorkShareholderNum_child, onlyWorkShareholderCount_child,
						onlyWorkManagerNum_child, onlyWorkManagerCount_child,
						workShareholderManagerNum_child, workShareholderManagerCount_child,
						onlyWorkBossNum_child, onlyWorkBossCount_child,
						economicNum_child);
				dataMap.put("cadreStockBusinessTypeCountForChildren", bizNewTextChild);
			}
			
			
			dataMap.put("cadreNumStockBusiness4", allNum);
			// cadreNumWorkBusinessCount comes from the searchType "work" query, not from the loop.
			dataMap.put("cadreNumWorkBusinessCount", workNum_all);


			dataMap.put("cadreNumWorkBusinessBetween0And50", moneyWorkNum0);
			dataMap.put("cadreRateWorkBusinessBetween0And50", moneyWorkRate0);
			dataMap.put("cadreNumWorkBusinessBetween50And100", moneyWorkNum50);
			dataMap.put("cadreRateWorkBusinessBetween50And100", moneyWorkRate50);
			dataMap.put("cadreNumWorkBusinessBetween100And1000", moneyWorkNum100);
			dataMap.put("cadreRateWorkBusinessBetween100And1000", moneyWorkRate100);
			dataMap.put("cadreNumWorkBusinessBetween1000And10000", moneyWorkNum1000);
			dataMap.put("cadreRateWorkBusinessBetween1000And10000", moneyWorkRate1000);
			dataMap.put("cadreNumWorkBusinessMoreThan10000", moneyWorkNum10000);
			dataMap.put("cadreRateWorkBusinessMoreThan10000", moneyWorkRate10000);
			// Largest stock-investment total; a missing or empty row, or a null total, writes "0"
			// and two empty strings.
			Map<String, Object> t_maxStockBusinessCadre = sumCpsMapper.getBasicinfoByStockBusiness(t_queryParam);
			if (null != t_maxStockBusinessCadre && !t_maxStockBusinessCadre.isEmpty()&&t_maxStockBusinessCadre.get("total")!=null) {
				dataMap.put("maxStockBusiness", handNumber(t_maxStockBusinessCadre.get("total")));
				dataMap.put("maxStockBusinessUnit", t_maxStockBusinessCadre.get("work_unit"));
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String)t_maxStockBusinessCadre.get("a0501B") ,(String)t_maxStockBusinessCadre.get("rank"));
				dataMap.put("maxStockBusinessJobLevel", jobLevelOrRankMax);
			} else {
				dataMap.put("maxStockBusiness", "0");
				dataMap.put("maxStockBusinessUnit", "");
				dataMap.put("maxStockBusinessJobLevel", "");
			}
			// Largest work total, looked up on the same map and written the same way under the
			// maxWork keys.
			Map<String, Object> t_maxWorkBusinessCadre = sumCpsMapper.getBasicinfoByWorkBusiness(t_queryParam);
			if (null != t_maxWorkBusinessCadre && !t_maxWorkBusinessCadre.isEmpty()&&t_maxWorkBusinessCadre.get("total")!=null) {
				dataMap.put("maxWorkBusiness", handNumber(t_maxWorkBusinessCadre.get("total")));
				dataMap.put("maxWorkBusinessUnit", t_maxWorkBusinessCadre.get("work_unit"));
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String)t_maxWorkBusinessCadre.get("a0501B") ,(String)t_maxWorkBusinessCadre.get("rank"));
				dataMap.put("maxWorkBusinessJobLevel", jobLevelOrRankMax);
			} else {
				dataMap.put("maxWorkBusiness", "0");
				dataMap.put("maxWorkBusinessUnit", "");
				dataMap.put("maxWorkBusinessJobLevel", "");
			}
		}
	}


    /**
     * Fills the overseas deposit section: count and share of total, grouped breakdown, per-country
     * person-times, five deposit bands taken among depositors, and the largest depositor. source
     * "overseas_deposit" is set on the copy once and stays for every query below.
     */
    @Override
    public void consOverseasDepositSituation(Map<String, Object> queryParam, Map<String, Object> dataMap, int cadreNum) {

        Map<String, Object> queryParamClone = new HashMap<>();
        queryParamClone.putAll(queryParam);

        //境外存款
        // 境外存款人数(占比)
        queryParamClone.put("source", "overseas_deposit");
        // Ungrouped count read from the first row, so the query must return at least one row.
        int cadreNumOverseasDeposit = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
        String cadreRateOverseasDeposit = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasDeposit, cadreNum);
        dataMap.put("cadreNumOverseasDeposit", cadreNumOverseasDeposit);
        dataMap.put("cadreRateOverseasDeposit", cadreRateOverseasDeposit);
        // The breakdown, country list, bands and max lookup all sit inside this block.
        if (cadreNumOverseasDeposit >= 0) {
            // 按职级、单位分类、政治面貌、是否在职、a0501B、标签分组
            queryParamClone.put("groupBy", "a.rank");
            List<Map<String, Object>> groupByJobLevel = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.unit_type");
            List<Map<String, Object>> groupByUnitType = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.a0141");
            List<Map<String, Object>> groupByPolictic = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.on_job");
            List<Map<String, Object>> groupByOnJob = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.a0501B");
            List<Map<String, Object>> groupByA0501B = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.class_label");
            List<Map<String, Object>> groupByBiaoQian = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            List<Map<String, Object>> groupByVersions = null;// 按版本分组
            // The version is read from the original queryParam; the version grouping needs a
            // non-blank value and a "versions" key.
            String version = queryParam.get("version") != null ? queryParam.get("version").toString() : null;
            if (StringUtils.isNotBlank(version) && queryParam.get("versions") != null) {
                queryParamClone.put("groupBy", "u.version");
                groupByVersions = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            }
            dataMap.put("cadreNumOverseasDepositJobLevelUnitTypePoliticOnJob",
                    addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(queryParam, groupByA0501B, groupByJobLevel, groupByUnitType, groupByVersions,
                            groupByPolictic, groupByOnJob, groupByBiaoQian, Boolean.FALSE)));

            // 按国家统计    某国 xx人	某国 xx人....
            queryParamClone.remove("groupBy");
            // Country grouping goes through getOverseasMoneyCount, and the sum of the per-country
            // counts is the total person-times, e.g. rows of 3 and 2 give 5. Each count is turned
            // into text and parsed as a Long.
            queryParamClone.put("groupBy", "m.country");
            List<Map<String, Object>> groupByCountry = sumCpsMapper.getOverseasMoneyCount(queryParamClone);
            dataMap.put("cadreCountOverseasDepositCountry",
                    addAmong(ConsDataHandler.getOverseasMoneyStat(groupByCountry, ConsDataHandler.OverseasMoneyTypeEnum.DEPOSIT)));
            // 总人次为按国家统计结果之和
            dataMap.put("cadreCountOverseasDeposit", groupByCountry.stream()
                    .mapToLong(e -> Long.valueOf(e.get("count") + "")).sum());

            queryParamClone.remove("groupBy");
            // condition "money" plus the "money" key, a raw SQL predicate on a.abroad_deposit,
            // picks one band; each put below replaces the previous predicate.
            queryParamClone.put("condition", "money");

            // 0~50（包括0）		xx人(占比)
            queryParamClone.put("money", "a.abroad_deposit >= 0 AND a.abroad_deposit < 50");
            // Band shares use the depositor count as denominator, so 6 of 24 depositors is a 25
            // percent share. Bands are half-open, so exactly 50 counts in the 50–100 band.
            int cadreNumOverseasDepositBetween0And50 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasDepositBetween0And50 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasDepositBetween0And50, cadreNumOverseasDeposit);
            dataMap.put("cadreNumOverseasDepositBetween0And50", cadreNumOverseasDepositBetween0And50);
            dataMap.put("cadreRateOverseasDepositBetween0And50", cadreRateOverseasDepositBetween0And50);

            // 50~100（包括50）			xx人(占比)
            queryParamClone.put("money", "a.abroad_deposit >= 50 AND a.abroad_deposit < 100");
            int cadreNumOverseasDepositBetween50And100 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasDepositBetween50And100 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasDepositBetween50And100, cadreNumOverseasDeposit);
            dataMap.put("cadreNumOverseasDepositBetween50And100", cadreNumOverseasDepositBetween50And100);
            dataMap.put("cadreRateOverseasDepositBetween50And100", cadreRateOverseasDepositBetween50And100);

            // 100~1000（包括100）		xx人(占比)
            queryParamClone.put("money", "a.abroad_deposit >= 100 AND a.abroad_deposit < 1000");
            int cadreNumOverseasDepositBetween100And1000 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasDepositBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasDepositBetween100And1000, cadreNumOverseasDeposit);
            dataMap.put("cadreNumOverseasDepositBetween100And1000", cadreNumOverseasDepositBetween100And1000);
            dataMap.put("cadreRateOverseasDepositBetween100And1000", cadreRateOverseasDepositBetween100And1000);

            // 1000~10000（包括1000）		xx人(占比)
            queryParamClone.put("money", "a.abroad_deposit >= 1000 AND a.abroad_deposit < 10000");
            int cadreNumOverseasDepositBetween1000And10000 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasDepositBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasDepositBetween1000And10000, cadreNumOverseasDeposit);
            dataMap.put("cadreNumOverseasDepositBetween1000And10000", cadreNumOverseasDepositBetween1000And10000);
            dataMap.put("cadreRateOverseasDepositBetween1000And10000", cadreRateOverseasDepositBetween1000And10000);

            // ≥10000		xx人(占比)
            queryParamClone.put("money", "a.abroad_deposit >= 10000");
            int cadreNumOverseasDepositMoreThan10000 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasDepositMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasDepositMoreThan10000, cadreNumOverseasDeposit);
            dataMap.put("cadreNumOverseasDepositMoreThan10000", cadreNumOverseasDepositMoreThan10000);
            dataMap.put("cadreRateOverseasDepositMoreThan10000", cadreRateOverseasDepositMoreThan10000);

            // Both band keys are cleared so the max query sees only source and the caller's
            // filters.
            queryParamClone.remove("money");
            queryParamClone.remove("condition");

            //境外存款额度最大值
            Map<String, Object> maxOverseasDeposit = sumCpsMapper.getBasicinfoByOverseasMoney(queryParamClone);
            // Only a null row is treated as missing here; a row without a total gives "" through
            // handNumber rather than "0".
            if (maxOverseasDeposit != null) {
                dataMap.put("maxOverseasDeposit", handNumber(maxOverseasDeposit.get("total")));
                dataMap.put("maxOverseasDepositUnit", maxOverseasDeposit.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) maxOverseasDeposit.get("a0501B"), (String) maxOverseasDeposit.get("rank"));
                dataMap.put("maxOverseasDepositJobLevel", jobLevelOrRankMax);
            } else {
                dataMap.put("maxOverseasDeposit", "0");
                dataMap.put("maxOverseasDepositUnit", "");
                dataMap.put("maxOverseasDepositJobLevel", "");
            }
        }
    }


    /**
     * Same flow as the deposit section with source "overseas_invest" and bands on a.invest_total,
     * plus a list of person-times by investment type.
     */
    @Override
    public void consOverseasInvestSituation(Map<String, Object> queryParam, Map<String, Object> dataMap, int cadreNum) {

        Map<String, Object> queryParamClone = new HashMap<>();
        queryParamClone.putAll(queryParam);

        //境外投资
        // 境外投资人数(占比)
        queryParamClone.put("source", "overseas_invest");
        // Ungrouped count of overseas investors; the first row must exist.
        int cadreNumOverseasInvest = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
        String cadreRateOverseasInvest = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasInvest, cadreNum);
        dataMap.put("cadreNumOverseasInvest", cadreNumOverseasInvest);
        dataMap.put("cadreRateOverseasInvest", cadreRateOverseasInvest);
        if (cadreNumOverseasInvest >= 0) {
            // 按职级、单位分类、政治面貌、是否在职、a0501B、标签分组
            queryParamClone.put("groupBy", "a.rank");
            List<Map<String, Object>> groupByJobLevel = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.unit_type");
            List<Map<String, Object>> groupByUnitType = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.a0141");
            List<Map<String, Object>> groupByPolictic = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.on_job");
            List<Map<String, Object>> groupByOnJob = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.a0501B");
            List<Map<String, Object>> groupByA0501B = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            queryParamClone.put("groupBy", "a.class_label");
            List<Map<String, Object>> groupByBiaoQian = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            List<Map<String, Object>> groupByVersions = null;// 按版本分组
            String version = queryParam.get("version") != null ? queryParam.get("version").toString() : null;
            if (StringUtils.isNotBlank(version) && queryParam.get("versions") != null) {
                queryParamClone.put("groupBy", "u.version");
                groupByVersions = sumCpsMapper.getOverseasMoneySituation(queryParamClone);
            }
            dataMap.put("cadreNumOverseasInvestJobLevelUnitTypePoliticOnJob",
                    addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(queryParam, groupByA0501B, groupByJobLevel, groupByUnitType, groupByVersions,
                            groupByPolictic, groupByOnJob, groupByBiaoQian, Boolean.FALSE)));

            // 按国家    xx统计
            queryParamClone.remove("groupBy");
            queryParamClone.put("groupBy", "m.country");
            // Per-country person-times, summed from the grouped counts as in the deposit section.
            List<Map<String, Object>> groupByCountry = sumCpsMapper.getOverseasMoneyCount(queryParamClone);
            dataMap.put("cadreCountOverseasInvestCountry",
                    addAmong(ConsDataHandler.getOverseasMoneyStat(groupByCountry, ConsDataHandler.OverseasMoneyTypeEnum.INVEST)));
            // 总人次为按国家统计结果之和
            dataMap.put("cadreCountOverseasInvest", groupByCountry.stream().mapToLong(e -> Long.valueOf(e.get("count") + "")).sum());

            // 按投资类型统计
            queryParamClone.remove("groupBy");
            // Type grouping: each row's "column" is a type code. A null code prints "其他";
            // otherwise the code's name comes from sysCodeMapper with one lookup per row, and that
            // lookup must return a record for getCodeName to be read.
            queryParamClone.put("groupBy", "m.invest_type");
            List<Map<String, Object>> groupByInvestType = sumCpsMapper.getOverseasMoneyCount(queryParamClone);
            if (!CollectionUtils.isEmpty(groupByInvestType)) {
                StringBuilder groupByInvestTypeStr = new StringBuilder();
                for (Map<String, Object> t_data : groupByInvestType) {
                    groupByInvestTypeStr.append(null == t_data.get("column") ? "其他" : sysCodeMapper.getByTypeFlagAndCode("investType", (String) t_data.get("column"), null).getCodeName())
                            .append("投资").append(t_data.get("count")).append("人次，");
                }
                // Each entry reads name, "投资", count and "人次，"; replaceLast with "。" and the "其中，"
                // prefix finish it, while an empty list writes "".
                dataMap.put("cadreCountOverseasInvestType", addAmong(ConsDataHandler.replaceLast(groupByInvestTypeStr.toString(), "。")));
            } else {
                dataMap.put("cadreCountOverseasInvestType", "");
            }

            queryParamClone.remove("groupBy");
            // Bands on a.invest_total through condition "money"; shares are taken among overseas
            // investors.
            queryParamClone.put("condition", "money");

            // 0~50（包括0）			xx人(占比)
            queryParamClone.put("money", "a.invest_total >= 0 AND a.invest_total < 50");
            // First band, 0 up to but not including 50; the next four bands follow with the same
            // pattern and denominator.
            int cadreNumOverseasInvestBetween0And50 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasInvestBetween0And50 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasInvestBetween0And50, cadreNumOverseasInvest);
            dataMap.put("cadreNumOverseasInvestBetween0And50", cadreNumOverseasInvestBetween0And50);
            dataMap.put("cadreRateOverseasInvestBetween0And50", cadreRateOverseasInvestBetween0And50);

            // 50~100（包括50）			xx人(占比)
            queryParamClone.put("money", "a.invest_total >= 50 AND a.invest_total < 100");
            int cadreNumOverseasInvestBetween50And100 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasInvestBetween50And100 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasInvestBetween50And100, cadreNumOverseasInvest);
            dataMap.put("cadreNumOverseasInvestBetween50And100", cadreNumOverseasInvestBetween50And100);
            dataMap.put("cadreRateOverseasInvestBetween50And100", cadreRateOverseasInvestBetween50And100);

            // 100~ < 1000（包括100）		xx人(占比)
            queryParamClone.put("money", "a.invest_total >= 100 AND a.invest_total < 1000");
            int cadreNumOverseasInvestBetween100And1000 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasInvestBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasInvestBetween100And1000, cadreNumOverseasInvest);
            dataMap.put("cadreNumOverseasInvestBetween100And1000", cadreNumOverseasInvestBetween100And1000);
            dataMap.put("cadreRateOverseasInvestBetween100And1000", cadreRateOverseasInvestBetween100And1000);

            // 1000~ < 10000（包括1000）	xx人(占比)
            queryParamClone.put("money", "a.invest_total >= 1000 AND a.invest_total < 10000");
            int cadreNumOverseasInvestBetween1000And10000 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasInvestBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasInvestBetween1000And10000, cadreNumOverseasInvest);
            dataMap.put("cadreNumOverseasInvestBetween1000And10000", cadreNumOverseasInvestBetween1000And10000);
            dataMap.put("cadreRateOverseasInvestBetween1000And10000", cadreRateOverseasInvestBetween1000And10000);

            // ≥10000	xx人(占比)
            queryParamClone.put("money", "a.invest_total >= 10000");
            int cadreNumOverseasInvestMoreThan10000 = ConsDataHandler.objToInt(sumCpsMapper.getOverseasMoneySituation(queryParamClone).get(0).get("count"));
            String cadreRateOverseasInvestMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(cadreNumOverseasInvestMoreThan10000, cadreNumOverseasInvest);
            dataMap.put("cadreNumOverseasInvestMoreThan10000", cadreNumOverseasInvestMoreThan10000);
            dataMap.put("cadreRateOverseasInvestMoreThan10000", cadreRateOverseasInvestMoreThan10000);

            // Band keys are removed before the max lookup so it sees only source and the caller's
            // filters.
            queryParamClone.remove("money");
            queryParamClone.remove("condition");

            // 境外投资：每人境外投资额度最大值
            Map<String, Object> maxOverseasInvest = sumCpsMapper.getBasicinfoByOverseasMoney(queryParamClone);
            // As in the deposit section, only a null row writes the "0" defaults.
            if (maxOverseasInvest != null) {
                dataMap.put("maxOverseasInvest", handNumber(maxOverseasInvest.get("total")));
                dataMap.put("maxOverseasInvestUnit", maxOverseasInvest.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) maxOverseasInvest.get("a0501B"), (String) maxOverseasInvest.get("rank"));
                dataMap.put("maxOverseasInvestJobLevel", jobLevelOrRankMax);
            } else {
                dataMap.put("maxOverseasInvest", "0");
                dataMap.put("maxOverseasInvestUnit", "");
                dataMap.put("maxOverseasInvestJobLevel", "");
            }
        }
    }


    /**
     * Builds three overseas-property sentences into OHtext1 to OHtext3: count, share and change in
     * property total against last year with a per-house-count distribution, the largest holder and
     * a breakdown; the country list; and five value bands. Only the this-year copy receives
     * stockColumn, groupBy, stockTable and moneyType.
     */
    @Override
    public void consOverseasHouse(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) {
        Map<String, Object> param = new HashMap<>();
        param.putAll(currentYearParam);
        Map<String, Object> paramLast = new HashMap<>();
        paramLast.putAll(lastYearParam);
        // Collects OHtext1 in this order: count sentence, house distribution, largest holder,
        // breakdown.
        StringBuffer sb = new StringBuffer();
        // 本年度
        Map<String, Object> countMap = sumCpsMapper.countOverseasHouse(param);
        // Last year's figures come from the caller's last-year map directly; only its "total" is
        // read.
        Map<String, Object> countMap1 = sumCpsMapper.countOverseasHouse(lastYearParam);
        // The count must be present, since its text is parsed as an int; a null total is read as
        // zero instead.
        int count = Integer.parseInt(countMap.get("count").toString());
        BigDecimal total = countMap.get("total") == null ? BigDecimal.ZERO : new BigDecimal(countMap.get("total").toString());
        // 上一年度
        BigDecimal total1 = countMap1.get("total") == null ? BigDecimal.ZERO : new BigDecimal(countMap1.get("total").toString());
        // 上次对比
        BigDecimal total2 = total.subtract(total1);
        // Share of this year's holders among reported cadres; the change clause compares property
        // totals, not people.
        String rate = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
        // A difference of zero reads as an increase: totals of 7 and 7 print "增加0处", and 5 against
        // 8 prints "减少3处" through abs.
        String text_gtlt = total2.compareTo(BigDecimal.ZERO) >= 0 ? "增加" : "减少";
        sb.append("报告有不动产情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%。这").append(count).append("名领导干部共报告国（境）外不动产").append(total).append("处，比上年度")
                .append(text_gtlt).append(total2.abs()).append("处。");
        // 本年度
        List<Map<String, Object>> childMap = sumCpsMapper.childOverseasHouse(param);
        sb.append("从报告的国（境）外不动产数量看");
        // Holders of four or more properties are merged into one figure. Example: rows (1,10),
        // (2,3), (4,1), (6,2) print "，有1处的10人，有2处的3人" and then "，有4处及以上的3人。".
        int c4 = 0;
        for (Map<String, Object> cMap : childMap) {
            // toInt turns null into 0, so a row without a house value is printed as a 0-property
            // group.
            int h = toInt(cMap.get("house"));
            int c = toInt(cMap.get("count"));
            if (h >= 4) {
                c4 += c;
            }else {
                sb.append("，有").append(h).append("处的").append(c).append("人");
            }
        }
        // Without a four-plus group the sentence just closes with "。".
        if (c4 >0) {
            sb.append("，有4处及以上的").append(c4).append("人。");
        }else {
            sb.append("。");
        }
        // stockColumn selects the house-count column for maxStock; its total is parsed as an int,
        // and jobLevel and workUnit must be non-null.
        param.put("stockColumn", "overseas_house_count");
        Map<String, Object> max = sumCpsMapper.maxStock(param);
        if (max != null) {
            int h = Integer.parseInt(max.get("total").toString());
            String jobLevel = max.get("jobLevel").toString();
            String workUnit = max.get("workUnit").toString();
            sb.append("报告数量最多为").append(h).append("处，系").append(workUnit).append("某").append(jobLevel).append("领导干部。");
        }else {
            sb.append("报告数量最多为0处。");
        }
        // The breakdown runs only when there are holders; groupBy is set one column at a time
        // through getStockSituation, with stockColumn still set.
        if (count > 0) {
            param.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getStockSituation(param);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                param.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getStockSituation(param);
            }
            sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian,Boolean.FALSE)));
            param.remove("groupBy");
        }
        // OHtext1 is complete at this point.
        dataMap.put("OHtext1", sb.toString());

        StringBuffer sb2 = new StringBuffer();
        sb2.append("这").append(count).append("名领导干部报告的国（境）外不动产主要分布在");
        // stockTable points the country query at the overseas house table; each entry is
        // "country（total处）、".
        param.put("stockTable", "t_sta_overseas_house");
        List<Map<String, Object>> countryList = sumCpsMapper.countryOverseasHouse(param);
        for (Map<String, Object> c : countryList) {
            sb2.append(c.get("country")).append("（").append(c.get("total")).append("处）、");
        }
        // With countries, the final "、" is cut and "。" added, so two countries end as
        // "A（2处）、B（1处）。"; with none, the lead sentence is stored as built, without a full stop.
        if (countryList.size() > 0) {
            dataMap.put("OHtext2", sb2.substring(0, sb2.length() - 1) + "。");
        }else {
            dataMap.put("OHtext2", sb2.toString());
        }
        StringBuffer sb3 = new StringBuffer();
        // 总数额
        param.put("stockColumn", "overseas_house_total");
        // stockColumn now names the property value column, and the moneyType codes "6", "3", "4",
        // "7", "8" are queried in that order; their counts fill the five band sentences in the
        // same order, each as a share of this year's holders.
        param.put("moneyType", "6");
        int count1 = sumCpsMapper.countStock(param);
        String rate1 = ConsDataHandler.getProportion100RemoveZero(count1, count);
        param.put("moneyType", "3");
        int count2 = sumCpsMapper.countStock(param);
        String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
        param.put("moneyType", "4");
        int count3 = sumCpsMapper.countStock(param);
        String rate3 = ConsDataHandler.getProportion100RemoveZero(count3, count);
        param.put("moneyType", "7");
        int count4 = sumCpsMapper.countStock(param);
        String rate4 = ConsDataHandler.getProportion100RemoveZero(count4, count);
        param.put("moneyType", "8");
        int count5 = sumCpsMapper.countStock(param);
        String rate5 = ConsDataHandler.getProportion100RemoveZero(count5, count);
        // The five band sentences are appended in the order of the queries above, each with its
        // count and share.
        sb3.append("这").append(count).append("名领导干部中，")
                .append("报告在国（境）外的房产等不动产数额为50万元以下的").append(count1).append("人，占比").append(rate1).append("%。")
                .append("报告在国（境）外的房产等不动产数额为50万元-100万元的").append(count2).append("人，占比").append(rate2).append("%。")
                .append("报告在国（境）外的房产等不动产数额为100万元-1000万元的").append(count3).append("人，占比").append(rate3).append("%。")
                .append("报告在国（境）外的房产等不动产数额为1000万元-1亿元的").append(count4).append("人，占比").append(rate4).append("%。")
                .append("报告在国（境）外的房产等不动产数额为1亿元及以上的").append(count5).append("人，占比").append(rate5).append("%。");

        dataMap.put("OHtext3", sb3.toString());

    }


    /**
     * Builds the first sentence of a domestic holding section: holder count, share of reported
     * cadres, change in people and in share against last year, then the breakdown. It puts
     * moneyType into both maps it is given, so the value outlasts the call until the next helper
     * overwrites it.
     */
    private String jointStock1(Map<String, Object> param, Map<String, Object> paramLast, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear, String moneyType, int count) {
        param.put("moneyType", moneyType);
        paramLast.put("moneyType", moneyType);
        StringBuffer sb = new StringBuffer();
        // Last year's holders for the same column and moneyType; this year's count is passed in by
        // the caller.
        int countLast = sumCpsMapper.countStock(paramLast);
        // 对比上年
        int compareLast = count - countLast;
        // The two shares use different totals: 30 of 300 and 25 of 250 are both 10 percent, so the
        // people change is 5 while the share change is 0.
        String rate = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
        String rateLast = ConsDataHandler.getProportion100RemoveZero(countLast, t_actualReportTotalNumLastYear);
        // Both rate strings are parsed by new BigDecimal, so they must be plain numeric text.
        BigDecimal compareRateLast = new BigDecimal(rate).subtract(new BigDecimal(rateLast));
        // 上次对比文本描述
        String compareLastText = compareLast >= 0 ? "增加" : "减少";
        // A zero or positive share change takes the "增长" wording, a negative one "降低", printed
        // with the absolute value.
        String compareRateLastText = compareRateLast.compareTo(BigDecimal.ZERO) >= 0 ? "增长" : "降低";
        sb.append("报告此项情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%，比上年度").append(compareLastText).append(Math.abs(compareLast)).append("人，占比")
                .append(compareRateLastText).append(compareRateLast.abs()).append("%。");
        // Breakdown grouped one column at a time with getStockSituation; afterwards groupBy is
        // removed and moneyType stays on param.
        if (count > 0) {
            param.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getStockSituation(param);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                param.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getStockSituation(param);
            }
            sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian,Boolean.FALSE)));
            param.remove("groupBy");
        }
        return sb.toString();
    }


    /**
     * Builds one amount-band sentence: band count this year and last year, the change in people,
     * and the change in the band's share among all holders, then a breakdown when the band has
     * members. moneyType is written into both maps and left there.
     */
    private String jointStock2(Map<String, Object> param, Map<String, Object> paramLast, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear, String moneyType, String moneyText, int count, int countLast) {
        StringBuffer sb = new StringBuffer();
        param.put("moneyType", moneyType);
        paramLast.put("moneyType", moneyType);
        // Band counts use the stockColumn the caller already set on each map.
        int count2 = sumCpsMapper.countStock(param);
        int countLast2 = sumCpsMapper.countStock(paramLast);
        int compareLast2 = count2 - countLast2;
        // Shares are among holders of that year, not among all cadres: this year over count and
        // last year over countLast, so 8 of 40 and 6 of 30 are both 20 percent.
        String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
        String rateLast2 = ConsDataHandler.getProportion100RemoveZero(countLast2, countLast);

        BigDecimal compareRateLast2 = new BigDecimal(rate2).subtract(new BigDecimal(rateLast2));
        // 上次对比文本描述
        String compareLastText2 = compareLast2 >= 0 ? "增加" : "减少";
        // Wording rules: a zero or positive people change reads "增加", and a zero or positive share
        // change reads "提高".
        String compareRateLastText2 = compareRateLast2.compareTo(BigDecimal.ZERO) >= 0 ? "提高" : "降低";
        sb.append("这").append(count).append("名领导干部中，").append(moneyText).append(count2).append("人，占比").append(rate2).append("%，比上年度").append(compareLastText2).append(Math.abs(compareLast2)).append("人，占比")
                .append(compareRateLastText2).append(compareRateLast2.abs()).append("%。");
        // The breakdown runs only when this year's band has members.
        if (count2 > 0) {
            param.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getStockSituation(param);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                param.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getStockSituation(param);
            }
            sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian,Boolean.FALSE)));
            param.remove("groupBy");
        }
        return sb.toString();
    }


    /**
     * Appends the largest single holding: the given lead text, the total rounded by handNumber,
     * "万元", the unit and the level. total, jobLevel and workUnit must be non-null when a row is
     * returned; no row gives the lead followed by "0万元。".
     */
    private String jointStockMax(Map<String, Object> param, String moneyText) {
        Map<String, Object> max = sumCpsMapper.maxStock(param);
        StringBuffer sb = new StringBuffer();
        if (max != null) {
            // The total goes through toPlainString and then handNumber, so 1234.567 becomes
            // "1234.57".
            BigDecimal total = new BigDecimal(max.get("total").toString());
            String jobLevel = max.get("jobLevel").toString();
            String workUnit = max.get("workUnit").toString();
            sb.append(moneyText).append(handNumber(total.toPlainString())).append("万元，系").append(workUnit).append("某").append(jobLevel).append("领导干部。");
        }else {
            sb.append(moneyText).append("0万元。");
        }
        return sb.toString();
    }


    /**
     * Overseas counterpart of jointStock1 with no last-year comparison: count, share of reported
     * cadres and, when there are holders, the breakdown. moneyType is left set on param.
     */
    private String jointOverseasStock1(Map<String, Object> param, int t_actualReportTotalNum, String moneyType, int count) {
        param.put("moneyType", moneyType);
        StringBuffer sb = new StringBuffer();
        // Share of reported cadres; 12 holders among 240 reported cadres is a 5 percent share.
        String rate = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
        sb.append("报告此项情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%。");
        if (count > 0) {
            param.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getStockSituation(param);
            param.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getStockSituation(param);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                param.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getStockSituation(param);
            }
            sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian,Boolean.FALSE)));
            param.remove("groupBy");
        }
        return sb.toString();
    }


    /**
     * Five band sentences for an overseas holding. The moneyType codes "6", "3", "4", "7", "8" are
     * queried in this order and their counts are paired with moneyText1 to moneyText5 in the same
     * order; each share is over count, the holder total. moneyType stays "8" after the call.
     */
    private String jointOverseasStock2(Map<String, Object> param, int count, String moneyText1, String moneyText2, String moneyText3, String moneyText4, String moneyText5) {
        StringBuffer sb = new StringBuffer();
        // 总数额
        param.put("moneyType", "6");
        int count1 = sumCpsMapper.countStock(param);
        String rate1 = ConsDataHandler.getProportion100RemoveZero(count1, count);
        param.put("moneyType", "3");
        int count2 = sumCpsMapper.countStock(param);
        String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
        param.put("moneyType", "4");
        int count3 = sumCpsMapper.countStock(param);
        String rate3 =  ConsDataHandler.getProportion100RemoveZero(count3, count);
        param.put("moneyType", "7");
        int count4 = sumCpsMapper.countStock(param);
        String rate4 = ConsDataHandler.getProportion100RemoveZero(count4, count);
        param.put("moneyType", "8");
        int count5 = sumCpsMapper.countStock(param);
        String rate5 = ConsDataHandler.getProportion100RemoveZero(count5, count);
        sb.append("这").append(count).append("名领导干部中，")
                .append(moneyText1).append(count1).append("人，占比").append(rate1).append("%。")
                .append(moneyText2).append(count2).append("人，占比").append(rate2).append("%。")
                .append(moneyText3).append(count3).append("人，占比").append(rate3).append("%。")
                .append(moneyText4).append(count4).append("人，占比").append(rate4).append("%。")
                .append(moneyText5).append(count5).append("人，占比").append(rate5).append("%。");
        return sb.toString();
    }


    /**
     * Builds the country sentence: person-times from countOverseasStock and, when above zero, each
     * country with its rounded total in 万元. The trailing "、" is replaced by "。"; with no
     * person-times only a full stop is added.
     */
    private String jointOverseasCountry(Map<String, Object> param, int count, String countryText) {
        StringBuffer sb = new StringBuffer();
        // 数量
        int overseasCount = sumCpsMapper.countOverseasStock(param);
        sb.append("这").append(count).append(countryText).append(overseasCount).append("人次");
        if (overseasCount > 0) {
            List<Map<String, Object>> countryList = sumCpsMapper.countryOverseasStock(param);
            sb.append("，主要分布在");
            for (Map<String, Object> c : countryList) {
                // Entry format "country（amount万元）、"; a total of 120.50 prints as "（120.5万元）、"
                // after handNumber.
                sb.append(c.get("country")).append("（").append(handNumber(c.get("total"))).append("万元）、");
            }
            return sb.substring(0, sb.length() - 1) + "。";
        }else {
            sb.append("。");
            return sb.toString();
        }
    }


	/**
	 * Domestic stock section GPtext1 to GPtext7: overall sentence, five band sentences and the top
	 * holder. Both copies get stockColumn "stock_total", and the helpers write moneyType into them
	 * in turn.
	 */
	@Override
	public void consStock(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(currentYearParam);

		Map<String, Object> paramLast = new HashMap<String, Object>();
		paramLast.putAll(lastYearParam);

		// stockColumn is set on both copies so this year's and last year's counts read the same
		// column.
		param.put("stockColumn", "stock_total");
		paramLast.put("stockColumn", "stock_total");

		// count and countLast are the holders of each year; the band helpers use them as their
		// denominators.
		int count = sumCpsMapper.countStock(param);
		int countLast = sumCpsMapper.countStock(paramLast);

		// This section passes moneyType "0" for its overall sentence; the band sentences pass "1"
		// to "5" with the labels printed beside them.
		String GPtext1 = jointStock1(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "0", count);

		dataMap.put("GPtext1", GPtext1);

		String GPtext2 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "1",
                "报告境内持有股票总数额为10万元以下的", count, countLast);
		dataMap.put("GPtext2", GPtext2);

		String GPtext3 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "2",
                "报告境内持有股票总数额为10万-50万元的", count, countLast);
		dataMap.put("GPtext3", GPtext3);

		String GPtext4 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "3",
                "报告境内持有股票总数额为50万-100万元的", count, countLast);
		dataMap.put("GPtext4", GPtext4);

		String GPtext5 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "4",
                "报告境内持有股票总数额为100万-1000万元的", count, countLast);
		dataMap.put("GPtext5", GPtext5);

		String GPtext6 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "5",
                "报告境内持有股票总数额为1000万元及以上的", count, countLast);
		dataMap.put("GPtext6", GPtext6);

		// The top-holder lookup receives the copy as the band calls left it, with moneyType "5"
		// still set.
		String GPtext7 = jointStockMax(param, "报告境内持有股票总数额最高的为");
		dataMap.put("GPtext7", GPtext7);
	}


	/**
	 * Overseas stock section OGPtext1 to OGPtext4, built from this year's copy alone: overall
	 * sentence, country sentence, five bands and top holder, with stockColumn and stockTable
	 * naming the overseas stock column and table.
	 */
	@Override
	public void consOverseasStock(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(currentYearParam);

		param.put("stockColumn", "overseas_stock_total");
		param.put("stockTable", "t_sta_overseas_stock");

		// Holder count; it is both the lead figure and the denominator of every band share.
		int overseasCount = sumCpsMapper.countStock(param);
		String OGPtext1 = jointOverseasStock1(param, t_actualReportTotalNum, "0", overseasCount);
		dataMap.put("OGPtext1", OGPtext1);

		// The country sentence reads the same copy, which now also carries moneyType "0" from the
		// helper above.
		String OGPtext2 = jointOverseasCountry(param, overseasCount, "名领导干部共报告本人、配偶、共同生活的子女国（境）外持有股票的国家（地区）");
		dataMap.put("OGPtext2", OGPtext2);

		// Band codes and labels are paired in order inside jointOverseasStock2.
		String OGPtext3 = jointOverseasStock2(param, overseasCount,
				"报告国（境）外持有股票为50万元以下的", "报告国（境）外持有股票为50万元-100万元的", "报告国（境）外持有股票为100万元-1000万元的",
				"报告国（境）外持有股票为1000万元-1亿元的", "报告国（境）外持有股票为1亿元及以上的");
		dataMap.put("OGPtext3", OGPtext3);

		// The top holder is queried with moneyType "8" left on the copy by the band helper.
		String OGPtext4 = jointStockMax(param, "报告本人、配偶、共同生活的子女在国（境）外持有股票数额最高为");
		dataMap.put("OGPtext4", OGPtext4);
	}


	/**
	 * Domestic fund section JJtext1 to JJtext7, built exactly like consStock but on the fund_total
	 * column with fund labels.
	 */
	@Override
	public void consFund(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {

		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(currentYearParam);

		Map<String, Object> paramLast = new HashMap<String, Object>();
		paramLast.putAll(lastYearParam);

		// Both copies read the fund total column so the year-on-year counts compare like with
		// like.
		param.put("stockColumn", "fund_total");
		paramLast.put("stockColumn", "fund_total");

		int count = sumCpsMapper.countStock(param);
		int countLast = sumCpsMapper.countStock(paramLast);

		String JJtext1 = jointStock1(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "0", count);
		dataMap.put("JJtext1", JJtext1);

		String JJtext2 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "1",
                "报告境内持有基金总数额为10万元以下的", count, countLast);
		dataMap.put("JJtext2", JJtext2);

		String JJtext3 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "2",
                "报告境内持有基金总数额为10万-50万元的", count, countLast);
		dataMap.put("JJtext3", JJtext3);

		String JJtext4 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "3",
                "报告境内持有基金总数额为50万-100万元的", count, countLast);
		dataMap.put("JJtext4", JJtext4);

		String JJtext5 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "4",
                "报告境内持有基金总数额为100万-1000万元的", count, countLast);
		dataMap.put("JJtext5", JJtext5);

		String JJtext6 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "5",
                "报告境内持有基金总数额为1000万元及以上的", count, countLast);
		dataMap.put("JJtext6", JJtext6);

		// Top fund holder, queried with moneyType "5" still set from the last band sentence.
		String JJtext7 = jointStockMax(param, "报告境内持有基金总数额最高的为");
		dataMap.put("JJtext7", JJtext7);

	}


	/**
	 * Overseas fund section OJJtext1 to OJJtext4, mirroring consOverseasStock with the overseas
	 * fund column and table.
	 */
	@Override
	public void consOverseasFund(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(currentYearParam);

		param.put("stockColumn", "overseas_fund_total");
		param.put("stockTable", "t_sta_overseas_fund");

		// Fund holder count, also the denominator of the band shares.
		int overseasCount = sumCpsMapper.countStock(param);

		String OJJtext1 = jointOverseasStock1(param, t_actualReportTotalNum, "0", overseasCount);
		dataMap.put("OJJtext1", OJJtext1);

		String OJJtext2 = jointOverseasCountry(param, overseasCount, "名领导干部共报告本人、配偶、共同生活的子女国（境）外持有基金的国家（地区）");
		dataMap.put("OJJtext2", OJJtext2);

		String OJJtext3 = jointOverseasStock2(param, overseasCount,
				"报告国（境）外持有基金为50万元以下的", "报告国（境）外持有基金为50万元-100万元的", "报告国（境）外持有基金为100万元-1000万元的",
				"报告国（境）外持有基金为1000万元-1亿元的", "报告国（境）外持有基金为1亿元及以上的");
		dataMap.put("OJJtext3", OJJtext3);

		String OJJtext4 = jointStockMax(param, "报告本人、配偶、共同生活的子女在国（境）外持有基金数额最高为");
		dataMap.put("OJJtext4", OJJtext4);
	}


	/**
	 * Domestic investment-insurance section BXtext1 to BXtext7, mirroring consStock on the
	 * inus_total column.
	 */
	@Override
	public void consInsurance(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(currentYearParam);

		Map<String, Object> paramLast = new HashMap<String, Object>();
		paramLast.putAll(lastYearParam);

		param.put("stockColumn", "inus_total");
		paramLast.put("stockColumn", "inus_total");

		// Holders this year and last year, passed to every band helper as denominators.
		int count = sumCpsMapper.countStock(param);
		int countLast = sumCpsMapper.countStock(paramLast);


		String BXtext1 = jointStock1(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "0", count);
		dataMap.put("BXtext1", BXtext1);

		String BXtext2 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "1",
                "报告境内持有投资型保险总数额为10万元以下的", count, countLast);
		dataMap.put("BXtext2", BXtext2);

    	String BXtext3 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "2",
                "报告境内持有投资型保险总数额为10万-50万元的", count, countLast);
	    dataMap.put("BXtext3", BXtext3);

		String BXtext4 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "3",
                "报告境内持有投资型保险总数额为50万-100万元的", count, countLast);
		dataMap.put("BXtext4", BXtext4);

		String BXtext5 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "4",
                "报告境内持有投资型保险总数额为100万-1000万元的", count, countLast);
		dataMap.put("BXtext5", BXtext5);

		String BXtext6 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "5",
                "报告境内持有投资型保险总数额为1000万元及以上的", count, countLast);
		dataMap.put("BXtext6", BXtext6);

		String BXtext7 = jointStockMax(param, "报告境内持有投资型保险总数额最高的为");
		dataMap.put("BXtext7", BXtext7);

	}


	/**
	 * Overseas insurance section OBXtext1 to OBXtext4, mirroring consOverseasStock with the
	 * overseas insurance column and table.
	 */
	@Override
	public void consOverseasInsurance(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(currentYearParam);

		param.put("stockColumn", "overseas_insurance_total");
		param.put("stockTable", "t_sta_overseas_insurance");

		// Insurance holder count and band denominator.
		int overseasCount = sumCpsMapper.countStock(param);

		String OBXtext1 = jointOverseasStock1(param, t_actualReportTotalNum, "0", overseasCount);
		dataMap.put("OBXtext1", OBXtext1);

		String OBXtext2 = jointOverseasCountry(param, overseasCount, "名领导干部共报告本人、配偶、共同生活的子女国（境）外持有投资型保险的国家（地区）");
		dataMap.put("OBXtext2", OBXtext2);

		String OBXtext3 = jointOverseasStock2(param, overseasCount,
				"报告国（境）外持有投资型保险为50万元以下的", "报告国（境）外持有投资型保险为50万元-100万元的", "报告国（境）外持有投资型保险为100万元-1000万元的",
				"报告国（境）外持有投资型保险为1000万元-1亿元的", "报告国（境）外持有投资型保险为1亿元及以上的");
		dataMap.put("OBXtext3", OBXtext3);

		String OBXtext4 = jointStockMax(param, "报告本人、配偶、共同生活的子女在国（境）外持有投资型保险数额最高为");
		dataMap.put("OBXtext4", OBXtext4);
	}


    /**
     * Builds the business-situation statistics (shareholder and manager counts, investment amount bands
     * and business types) and writes the results into the data map.
     */
    @Override
    public void consBusinessSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int total) {
        // Declared outside the block below, which only scopes the counters; the list itself is
        // assigned inside.
        List<StaMiddleTableForBussiness> staMiddleTableForBussinesses = null;
        {
            // Copy of the caller's param, so relationType, shareholderAndPosition and groupBy
            // never reach the original.
            Map<String, Object> t_queryParamForBussinss = new HashMap<>(param);
            int busShares = 0;
            int busRespon =0;
            int busCircle = 0;
            int busPropriet = 0;
            int busPartner = 0;
            int busExit = 0;
            int busOther = 0;
            int onlyShareholderNum_all = 0;
            int onlyManagerNum_all = 0;
            int onlyShareholderCount_all = 0;
            int onlyManagerCount_all = 0;
            int onlyShareholderNum_spouse = 0;
            int onlyManagerNum_spouse = 0;
            int onlyShareholderCount_spouse = 0;
            int onlyManagerCount_spouse = 0;
            int onlyShareholderNum_child = 0;
            int onlyManagerNum_child = 0;
            int onlyShareholderCount_child = 0;
            int onlyManagerCount_child = 0;
            int moneyNum0 = 0;
            int moneyNum50 = 0;
            int moneyNum100 = 0;
            int moneyNum1000 = 0;
            int moneyNum10000 = 0;
            // Counters for the third relation, "other", tallied from each row's Other fields.
            int onlyShareholderNum_other = 0;
            int onlyManagerNum_other=  0;
            int onlyShareholderCount_other = 0;
            int onlyManagerCount_other = 0;
            // sa01 to sa03 count rows with a positive Sa value, and the C forms add those values
            // up.
            int sa01 = 0;
            int sa02 = 0;
            int sa03 = 0;
            int sa01C = 0;
            int sa02C = 0;
            int sa03C = 0;

            staMiddleTableForBussinesses = this.sumCpsMapper.selectBussinessListForMiddle(t_queryParamForBussinss);

            //全部
            StaBusinessWordDto businessCountAll = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            // Overall num and count; allNum is the denominator of the band shares.
            int allNum = businessCountAll.getNum();
            int allCount = businessCountAll.getCount();
            //双重
            t_queryParamForBussinss.put("shareholderAndPosition","1");
            // Dual-role count, with shareholderAndPosition set for this one query only.
            StaBusinessWordDto businessCountAllAll = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int shareholderManagerNum_all = businessCountAllAll.getNum();
            int shareholderManagerCount_all = businessCountAllAll.getCount();
            t_queryParamForBussinss.remove("shareholderAndPosition");


            //配偶
            t_queryParamForBussinss.put("relationType","spouse");
            // Spouse plain and dual-role counts under relationType "spouse".
            StaBusinessWordDto businessCountSpouse = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int allNum_spouse = businessCountSpouse.getNum();
            int allCount_spouse = businessCountSpouse.getCount();
            //双重
            t_queryParamForBussinss.put("shareholderAndPosition","1");
            StaBusinessWordDto businessCountSpouseAll = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int shareholderManagerNum_spouse = businessCountSpouseAll.getNum();
            int shareholderManagerCount_spouse = businessCountSpouseAll.getCount();
            t_queryParamForBussinss.remove("shareholderAndPosition");

            //子女及其配偶
            t_queryParamForBussinss.put("relationType","child");
            // Child counts; the put replaces the spouse relation.
            StaBusinessWordDto businessCountChild = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int allNum_child = businessCountChild.getNum();
            int allCount_child = businessCountChild.getCount();
            //双重
            t_queryParamForBussinss.put("shareholderAndPosition","1");
            StaBusinessWordDto businessCountChildAll = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int shareholderManagerNum_child = businessCountChildAll.getNum();
            int shareholderManagerCount_child = businessCountChildAll.getCount();
            t_queryParamForBussinss.remove("shareholderAndPosition");

            //其他人员
            t_queryParamForBussinss.put("relationType","other");
            // Other-relation counts; both flags are removed after the dual query, leaving the map
            // with only the caller's filters.
            StaBusinessWordDto businessCountOther = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int allNum_other = businessCountOther.getNum();
            int allCount_other= businessCountOther.getCount();
            //双重
            t_queryParamForBussinss.put("shareholderAndPosition","1");
            StaBusinessWordDto businessCountOtherAll = this.sumCpsMapper.getBusinessCount(t_queryParamForBussinss);
            int shareholderManagerNum_other = businessCountOtherAll.getNum();
            int shareholderManagerCount_other = businessCountOtherAll.getCount();
            t_queryParamForBussinss.remove("shareholderAndPosition");
            t_queryParamForBussinss.remove("relationType");


            for (StaMiddleTableForBussiness t_sta : staMiddleTableForBussinesses) {
                // A row takes part when any of the six shareholder or manager values on the
                // spouse, child or other side is non-null and non-zero; && binds before ||.
                if (t_sta.getBuscompanyShareholderNum() != null && t_sta.getBuscompanyShareholderNum() != 0
                        || t_sta.getBuscompanyShareholderChildNum() != null && t_sta.getBuscompanyShareholderChildNum() != 0
                        || t_sta.getBuscompanyManagerNum() != null && t_sta.getBuscompanyManagerNum() != 0
                        || t_sta.getBuscompanyManagerChildNum() != null && t_sta.getBuscompanyManagerChildNum() != 0
                        || t_sta.getBuscompanyShareholderOtherNum() != null && t_sta.getBuscompanyShareholderOtherNum() != 0
                        || t_sta.getBuscompanyManagerOtherNum() != null && t_sta.getBuscompanyManagerOtherNum() != 0) {// 存在公司任职情况
                    //仅为股东
                    if (t_sta.getBuscompanyManagerNum() == 0 && t_sta.getBuscompanyManagerChildNum() == 0 && t_sta.getBuscompanyManagerOtherNum() == 0
                            && (t_sta.getBuscompanyShareholderNum() > 0 || t_sta.getBuscompanyShareholderChildNum() > 0 || t_sta.getBuscompanyShareholderOtherNum() > 0)) {
                        // Only-shareholder across all three sides: no manager role anywhere and
                        // shares on at least one side; person-times add all three, so 1, 0 and 2
                        // give 3.
                        onlyShareholderNum_all++;
                        onlyShareholderCount_all += t_sta.getBuscompanyShareholderNum() + t_sta.getBuscompanyShareholderChildNum() + t_sta.getBuscompanyShareholderOtherNum();
                    }

                    //仅为股东配偶
                    if (t_sta.getBuscompanyShareholderNum() > 0 && t_sta.getBuscompanyManagerNum() == 0) {
                        // Side-level tests compare one side's shareholder and manager values only.
                        onlyShareholderNum_spouse++;
                        onlyShareholderCount_spouse += t_sta.getBuscompanyShareholderNum();
                    }
                    //仅为股东子女
                    if (t_sta.getBuscompanyShareholderChildNum() > 0 && t_sta.getBuscompanyManagerChildNum() == 0) {
                        onlyShareholderNum_child++;
                        onlyShareholderCount_child += t_sta.getBuscompanyShareholderChildNum();
                    }
                    //仅为股东其他人员
                    if (t_sta.getBuscompanyShareholderOtherNum() > 0 && t_sta.getBuscompanyManagerOtherNum() == 0) {
                        // The other side is counted in the same way as spouse and child.
                        onlyShareholderNum_other++;
                        onlyShareholderCount_other += t_sta.getBuscompanyShareholderOtherNum();
                    }
                    //仅为管理人员
                    if (t_sta.getBuscompanyShareholderNum() == 0 && t_sta.getBuscompanyShareholderChildNum() == 0 && t_sta.getBuscompanyShareholderOtherNum() == 0 &&
                            (t_sta.getBuscompanyManagerNum() > 0 || t_sta.getBuscompanyManagerChildNum() > 0 || t_sta.getBuscompanyManagerOtherNum() > 0)
                            && (t_sta.getBuscompanyManagerNum() > 0 || t_sta.getBuscompanyManagerChildNum() > 0 || t_sta.getBuscompanyManagerOtherNum() > 0)) {
                        // Only-manager across all three sides, the mirror of the shareholder test.
                        onlyManagerNum_all++;
                        onlyManagerCount_all += t_sta.getBuscompanyManagerNum() + t_sta.getBuscompanyManagerChildNum() + t_sta.getBuscompanyManagerOtherNum();
                    }


                    //仅为管理人员配偶
                    if (t_sta.getBuscompanyManagerNum() > 0 && t_sta.getBuscompanyShareholderNum() == 0) {
                        onlyManagerNum_spouse++;
                        onlyManagerCount_spouse += t_sta.getBuscompanyManagerNum();
                    }
                    //仅为管理人员子女
                    if (t_sta.getBuscompanyManagerChildNum() > 0 && t_sta.getBuscompanyShareholderChildNum() == 0) {
                        onlyManagerNum_child++;
                        onlyManagerCount_child += t_sta.getBuscompanyManagerChildNum();
                    }
                    //仅为管理人员其他人员
                    if (t_sta.getBuscompanyManagerOtherNum() > 0 && t_sta.getBuscompanyShareholderOtherNum() == 0) {
                        onlyManagerNum_other++;
                        onlyManagerCount_other += t_sta.getBuscompanyManagerOtherNum();
                    }
                    //领导干部经商办企业事项认定情况
                    if (t_sta.getSa01() > 0) {
                        // Each positive Sa value adds 1 to its row count and its value to the sum;
                        // Sa01 values 2 and 3 on two rows give sa01 2 and sa01C 5.
                        sa01 ++;
                        sa01C += t_sta.getSa01();
                    }
                    if (t_sta.getSa02() > 0) {
                        sa02 ++;
                        sa02C += t_sta.getSa02();
                    }
                    if (t_sta.getSa03() > 0) {
                        sa03 ++;
                        sa03C += t_sta.getSa03();
                    }

                    //按投入本金分段计数
                    Double t_limit = t_sta.getBusInvestTotal();
                    // Same half-open bands as consBusinessSituation: below 50, [50,100),
                    // [100,1000), [1000,10000) and 10000 or more; a null total is skipped.
                    if (t_limit != null) {
                        if (t_limit < 50) {
                            moneyNum0 ++;
                        } else if (t_limit < 100) {
                            moneyNum50 ++;
                        } else if (t_limit < 1000) {
                            moneyNum100 ++;
                        } else if (t_limit < 10000) {
                            moneyNum1000 ++;
                        } else if (t_limit >= 10000) {
                            moneyNum10000 ++;
                        }
                    }

                    // Business types add only positive values.
                    if (t_sta.getBusShares() > 0) { busShares += t_sta.getBusShares(); }
                    if (t_sta.getBusRespon() > 0) { busRespon += t_sta.getBusRespon(); }
                    if (t_sta.getBusCircle() > 0) { busCircle += t_sta.getBusCircle(); }
                    if (t_sta.getBusPropriet() > 0) { busPropriet += t_sta.getBusPropriet(); }
                    if (t_sta.getBusPartner() > 0) { busPartner += t_sta.getBusPartner(); }
                    if (t_sta.getBusExit() > 0) { busExit += t_sta.getBusExit(); }
                    if (t_sta.getBusOther() > 0) { busOther += t_sta.getBusOther(); }
                }
            }
            // Band shares over allNum.
            String moneyRate0 = ConsDataHandler.getProportion100RemoveZero(moneyNum0, allNum);
            String moneyRate50 = ConsDataHandler.getProportion100RemoveZero(moneyNum50, allNum);
            String moneyRate100 = ConsDataHandler.getProportion100RemoveZero(moneyNum100, allNum);
            String moneyRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyNum1000, allNum);
            String moneyRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyNum10000, allNum);

            // Share of business cadres among the caller's total.
            String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(allNum, total);
            dataMap.put("cadreNumBusiness", allNum);
            dataMap.put("cadreRateBusiness", t_cadreRateBusiness);

            if (allNum >= 0) {
                List<Map<String, Object>> t_groupByJobLevel, t_groupByPolitic, t_groupByUnitType, t_groupByOnJob, t_groupByA0501B, t_groupByBiaoQian, t_groupByVersions;

                // The groupBy value is a column expression handed to the mapper. Each put replaces
                // the previous one, and the key is removed after the last grouped query so the
                // queries that follow run ungrouped. relationType was removed after the last
                // count block, so these queries and those that follow cover every relation.
                t_queryParamForBussinss.put("groupBy", "a.rank");
                t_groupByJobLevel = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                t_queryParamForBussinss.put("groupBy", "a.a0141");
                t_groupByPolitic = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                t_queryParamForBussinss.put("groupBy", "a.unit_type");
                t_groupByUnitType = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                t_queryParamForBussinss.put("groupBy", "a.on_job");
                t_groupByOnJob = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                t_queryParamForBussinss.put("groupBy", "a.a0501B");
                t_groupByA0501B = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                t_queryParamForBussinss.put("groupBy","a.class_label");
                t_groupByBiaoQian = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                // The version comes from the copy, which holds the caller's value; the version
                // list needs a non-blank version and a "versions" key.
                String version = t_queryParamForBussinss.get("version") != null ? t_queryParamForBussinss.get("version").toString() : null;
                t_groupByVersions = null;
                if (StringUtils.isNotBlank(version) && t_queryParamForBussinss.get("versions") != null) {
                    t_queryParamForBussinss.put("groupBy", "u.version");
                    t_groupByVersions = this.sumCpsMapper.getBusinessSituation(t_queryParamForBussinss);
                }
                // The copy itself, with groupBy still set, is handed to
                // getJobLevelUnitTypePoliticOnJobStat.
                String tmp = ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParamForBussinss, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE);
                dataMap.put("cadreNumBusinessJobLevelUnitTypePoliticOnJob", addAmong(tmp));
                t_queryParamForBussinss.remove("groupBy");

                //企业经商主体总体情况
                dataMap.put("cadreNumBusiness0", allNum);

                //投入本金分段的数量与占比
                dataMap.put("cadreNumBusinessBetween0And50", moneyNum0);
                // Band counts and shares in ascending order, each pair under matching Num and Rate
                // keys.
                dataMap.put("cadreRateBusinessBetween0And50", moneyRate0);
                dataMap.put("cadreNumBusinessBetween50And100", moneyNum50);
                dataMap.put("cadreRateBusinessBetween50And100", moneyRate50);
                dataMap.put("cadreNumBusinessBetween100And1000", moneyNum100);
                dataMap.put("cadreRateBusinessBetween100And1000", moneyRate100);
                dataMap.put("cadreNumBusinessBetween1000And10000", moneyNum1000);
                dataMap.put("cadreRateBusinessBetween1000And10000", moneyRate1000);
                dataMap.put("cadreNumBusinessMoreThan10000", moneyNum10000);
                dataMap.put("cadreRateBusinessMoreThan10000", moneyRate10000);

                //企业类型统计
                dataMap.put("cadreNumBusiness1", allNum);
                dataMap.put("cadreBusinessCount", allCount);
                // Empty when there are no business cadres; otherwise the positive types are listed
                // with "家，" as unit.
                if (allNum == 0) {
                    dataMap.put("cadreBusinessTypeCount", "");
                } else {
                    StringBuffer bizTypeTemp = new StringBuffer();
                    if (busShares > 0) { bizTypeTemp.append("股份有限公司").append(busShares).append("家，"); }
                    if (busRespon > 0) { bizTypeTemp.append("有限责任公司").append(busRespon).append("家，"); }
                    if (busCircle > 0) { bizTypeTemp.append("个体工商户").append(busCircle).append("家，"); }
                    if (busPropriet > 0) { bizTypeTemp.append("个人独资企业").append(busPropriet).append("家，"); }
                    if (busPartner > 0) { bizTypeTemp.append("合伙企业").append(busPartner).append("家，"); }
                    if (busExit > 0) { bizTypeTemp.append("国（境）外企业").append(busExit).append("家，");}
                    if (busOther > 0) { bizTypeTemp.append("其他").append(busOther).append("家，"); }
                    String t_value = addAmong(ConsDataHandler.replaceLast(bizTypeTemp.toString(), "。"));
                    // textFor13_1_2023 takes the all-relation only-shareholder, only-manager and
                    // dual-role pairs; no economic count is passed.
                    String bizNewText = ConsDataHandler.textFor13_1_2023("", "配偶、子女及其配偶",
                            onlyShareholderNum_all, onlyShareholderCount_all, onlyManagerNum_all, onlyManagerCount_all, shareholderManagerNum_all, shareholderManagerCount_all);
                    dataMap.put("cadreBusinessTypeCount", t_value + bizNewText);
                }

                //配偶
                dataMap.put("cadreNumBusiness2", allNum);
                dataMap.put("cadreNumBusinessForSpouse", allNum_spouse);
                dataMap.put("cadreBusinessCountForSpouse", allCount_spouse);
                // Spouse sentence only when the spouse count is non-zero.
                if (allNum_spouse == 0) {
                    dataMap.put("cadreBusinessTypeCountForSpouse", "");
                } else {
                    String bizNewTextSpouse = ConsDataHandler.textFor13_1_2023("其中，", "配偶",
                            onlyShareholderNum_spouse, onlyShareholderCount_spouse, onlyManagerNum_spouse, onlyManagerCount_spouse, shareholderManagerNum_spouse, shareholderManagerCount_spouse);
                    dataMap.put("cadreBusinessTypeCountForSpouse", bizNewTextSpouse);
                }

                //子女及其配偶
                dataMap.put("cadreNumBusiness3", allNum);
                dataMap.put("cadreNumBusinessForChildren", allNum_child);
                dataMap.put("cadreBusinessCountForChildren", allCount_child);
                // Child sentence only when the child count is non-zero.
                if (allNum_child == 0) {
                    dataMap.put("cadreBusinessTypeCountForChildren", "");
                } else {
                    String bizNewTextChild = ConsDataHandler.textFor13_1_2023("其中，", "子女及其配偶",
                            onlyShareholderNum_child, onlyShareholderCount_child, onlyManagerNum_child, onlyManagerCount_child, shareholderManagerNum_child, shareholderManagerCount_child);
                    dataMap.put("cadreBusinessTypeCountForChildren", bizNewTextChild);
                }

                //其他人员
                dataMap.put("cadreNumBusinessOther", allNum);
                // Other-relation figures; allNum is also written under cadreNumBusinessOther.
                dataMap.put("cadreNumBusinessForOther", allNum_other);
                dataMap.put("cadreBusinessCountForOther", allCount_other);
                if (allNum_other == 0) {
                    dataMap.put("cadreBusinessTypeCountForOther", "");
                } else {
                    String bizNewTextOther = ConsDataHandler.textFor13_1_2023("其中，", "其他人员",
                            onlyShareholderNum_other, onlyShareholderCount_other, onlyManagerNum_other, onlyManagerCount_other, shareholderManagerNum_other, shareholderManagerCount_other);
                    dataMap.put("cadreBusinessTypeCountForOther", bizNewTextOther);
                }

                //投资额度最大的干部
                Map<String, Object> t_maxBusinessCadre = this.sumCpsMapper.getBasicinfoByBusiness(t_queryParamForBussinss);
                // dataMap is a ConcurrentHashMap, which rejects null values, so work_unit must be
                // present when a max row is found; a missing row or total writes "0" and empty
                // strings.
                if (null != t_maxBusinessCadre && !t_maxBusinessCadre.isEmpty() && t_maxBusinessCadre.get("total") != null) {
                    dataMap.put("maxBusiness", handNumber(t_maxBusinessCadre.get("total")));
                    dataMap.put("maxBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                    String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank(((String) t_maxBusinessCadre.get("a0501B")), ((String) t_maxBusinessCadre.get("rank")));
                    dataMap.put("maxBusinessJobLevel", jobLevelOrRankMax);
                } else {
                    dataMap.put("maxBusiness", "0");
                    dataMap.put("maxBusinessUnit", "");
                    dataMap.put("maxBusinessJobLevel", "");
                }

                //认定规范情况
                String saText = ConsDataHandler.textFor13StandardAffirm("报告按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);
                // The first standard-affirm sentence uses the row tallies above; the three calls
                // below query the same kind of figures per saA3604aType through the mapper.
                dataMap.put("BusinessGFText1", saText);

                // Each call copies the map, so the saA3604aType and standardAffirm keys it sets do
                // not affect the next call.
                this.handle131sa(t_queryParamForBussinss, dataMap, "1", "BusinessGFText2");
                this.handle131sa(t_queryParamForBussinss, dataMap, "2", "BusinessGFText3");
                this.handle131sa(t_queryParamForBussinss, dataMap, "3", "BusinessGFText4");

            }
        }
    }


    /**
     * Writes one standard-affirm sentence for a given saA3604aType under key t1. It runs
     * countStandardAffirm131 three times on a private copy, with standardAffirm "0", "1" and "2",
     * and reads count and total from each result, which must be a non-null map.
     */
    private void handle131sa(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, String saA3604aType, String t1) {
        Map<String, Object> param1 = new HashMap<>();
        param1.putAll(param);
        // The type key is set once and kept for all three queries; only standardAffirm changes
        // between them.
        param1.put("saA3604aType", saA3604aType);

        param1.put("standardAffirm", "0");
        Map<String, Object> map1 = this.sumCpsMapper.countStandardAffirm131(param1);

        param1.put("standardAffirm", "1");
        Map<String, Object> map2 = this.sumCpsMapper.countStandardAffirm131(param1);

        param1.put("standardAffirm", "2");
        Map<String, Object> map3 = this.sumCpsMapper.countStandardAffirm131(param1);

        //各认定类型的数量
        int sa01 = toInt(map1.get("count"));
        // toInt turns a missing value into 0 and parses the rest as int, so a value such as "12.5"
        // throws NumberFormatException.
        int sa02 = toInt(map2.get("count"));
        int sa03 = toInt(map3.get("count"));

        //各认定类型的金额
        int sa01C = toInt(map1.get("total"));
        int sa02C = toInt(map2.get("total"));
        int sa03C = toInt(map3.get("total"));

        // The three counts and totals fill the same sentence shape as the row-tallied one, stored
        // under key t1.
        String saText = ConsDataHandler.textFor13StandardAffirm("报告按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);
        dataMap.put(t1, saText);
    }


    /**
     *  处理报告按经商办企业管理规定认定规范情况
     * @param param
     * @param dataMap
     * @param saA3604aType
     * @param t1
     */
    private void handle132sa(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, String saA3604aType, String t1) {
        // Same flow as handle131sa, through countStandardAffirm132; called from the 2023 agency
        // section with types "1" and "2".
        Map<String, Object> param1 = new HashMap<>();
        param1.putAll(param);
        param1.put("saA3604aType", saA3604aType);

        param1.put("standardAffirm", "0");
        Map<String, Object> map1 = sumCpsMapper.countStandardAffirm132(param1);
        param1.put("standardAffirm", "1");
        Map<String, Object> map2 = sumCpsMapper.countStandardAffirm132(param1);
        param1.put("standardAffirm", "2");
        Map<String, Object> map3 = sumCpsMapper.countStandardAffirm132(param1);

        // Missing counts or totals read as 0 through toInt.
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
     *  处理报告投资私募股权基金及其管理人按经商办企业管理规定认定规范情况
     * @param param
     * @param dataMap
     * @param saA3604aType
     * @param t1
     * @param t2
     */
    private void handle133sa(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, String saA3604aType, String t1, String t2) {
        // Runs countStandardAffirm133 and countStandardAffirm134 for each standardAffirm value
        // "0", "1", "2" on one copy, then writes the fund sentence under t1 and the fund-manager
        // sentence under t2.
        Map<String, Object> param1 = new HashMap<>();
        param1.putAll(param);
        param1.put("saA3604aType", saA3604aType);

        param1.put("standardAffirm", "0");
        Map<String, Object> map1 = sumCpsMapper.countStandardAffirm133(param1);
        // The 134 query runs right after the 133 one with the same standardAffirm, so each pair
        // shares its filter.
        Map<String, Object> map11 = sumCpsMapper.countStandardAffirm134(param1);
        param1.put("standardAffirm", "1");
        Map<String, Object> map2 = sumCpsMapper.countStandardAffirm133(param1);
        Map<String, Object> map22 = sumCpsMapper.countStandardAffirm134(param1);
        param1.put("standardAffirm", "2");
        Map<String, Object> map3 = sumCpsMapper.countStandardAffirm133(param1);
        Map<String, Object> map33 = sumCpsMapper.countStandardAffirm134(param1);

        int sa01 = toInt(map1.get("count"));
        int sa02 = toInt(map2.get("count"));
        int sa03 = toInt(map3.get("count"));

        int sa01C = toInt(map1.get("total"));
        int sa02C = toInt(map2.get("total"));
        int sa03C = toInt(map3.get("total"));


        // The m-prefixed figures come from the 134 results and feed the second sentence.
        int msa01 = toInt(map11.get("count"));
        int msa02 = toInt(map22.get("count"));
        int msa03 = toInt(map33.get("count"));

        int msa01C = toInt(map11.get("total"));
        int msa02C = toInt(map22.get("total"));
        int msa03C = toInt(map33.get("total"));


        String saText1 = ConsDataHandler.textFor13StandardAffirm("报告投资私募股权基金按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);
        String saText2 = ConsDataHandler.textFor13StandardAffirm("报告投资私募股权基金管理人按经商办企业管理规定认定规范情况，", msa01, msa02, msa03, msa01C, msa02C, msa03C);

        dataMap.put(t1, saText1);
        dataMap.put(t2, saText2);

    }



    /**
     * Agency section for the 2023 template: the same counts, loop, bands and sentences as
     * consAgencyBusinessSituation, plus standard-affirm tallies. textFor13_2_2023 receives no
     * economic count, type entries use "家", and the standard-affirm texts are written after the
     * main block.
     */
    @Override
    public void consAgencyBusinessSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int total) {
        // 查询条件
        Map<String, Object> t_queryParam = new HashMap<>(param);

        // 中间表数据
        List<StaMiddleTableForAgencyBussiness> staMiddleTableForAgencyBussinesses = sumCpsMapper.selectAgencyBussinessListForMiddle(t_queryParam);


        // 经商办企业单位类型【用于后续拼接描述】
        int busagencyLawyer = 0;
        // Agency type totals, each adding only positive row values.
        int busagencyAccountant = 0;
        int busagencyFinance = 0;
        int busagencyTax = 0;
        int busagencyAppraisal = 0;
        int busagencyBrand = 0;
        int busagencyService = 0;
        int busagencyOther = 0;

        // 仅担任股东、仅担任总经理的人数、人次（配偶及子女合计）
        int onlyShareholderNum_all = 0;
        // Counters across both relations; Num counts rows and Count adds role values.
        int onlyManagerNum_all = 0;
        int onlyShareholderCount_all = 0;
        int onlyManagerCount_all = 0;

        // 配偶相关
        int onlyShareholderNum_spouse = 0;
        int onlyManagerNum_spouse = 0;
        int onlyShareholderCount_spouse = 0;
        int onlyManagerCount_spouse = 0;
        // 子女相关
        int onlyShareholderNum_child = 0;
        int onlyManagerNum_child = 0;
        int onlyShareholderCount_child = 0;
        int onlyManagerCount_child = 0;

        //投资金额（万元）
        int moneyNum0 = 0;
        // Band row counts; their shares are later taken over allNum.
        int moneyNum50 = 0;
        int moneyNum100 = 0;
        int moneyNum1000 = 0;
        int moneyNum10000 = 0;

        // 认定规则
        int sa01 = 0;
        // Row count and summed value for each positive Sa field.
        int sa02 = 0;
        int sa03 = 0;
        int sa01C = 0;
        int sa02C = 0;
        int sa03C = 0;

        // 干部数量
        StaBusinessWordDto businessCountAll = sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        // Overall num and count for all relations.
        int allNum = businessCountAll.getNum();
        int allCount = businessCountAll.getCount();

        // 股东兼任职务
        t_queryParam.put("shareholderAndPosition", "1");
        // Dual-role count; the flag is removed only after the query, just before the spouse
        // relation is set.
        StaBusinessWordDto businessCountAllAll = sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int shareholderManagerNum_all = businessCountAllAll.getNum();
        int shareholderManagerCount_all = businessCountAllAll.getCount();

        // 配偶
        t_queryParam.remove("shareholderAndPosition");
        // Spouse counts, then the dual-role figure with shareholderAndPosition added.
        t_queryParam.put("relationType", "spouse");
        StaBusinessWordDto businessCountSpouse = sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int allNum_spouse = businessCountSpouse.getNum();
        int allCount_spouse = businessCountSpouse.getCount();

        // 配偶 股东兼任职务
        t_queryParam.put("shareholderAndPosition", "1");
        StaBusinessWordDto businessCountSpouseAll = sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int shareholderManagerNum_spouse = businessCountSpouseAll.getNum();
        int shareholderManagerCount_spouse = businessCountSpouseAll.getCount();

        // 子女
        t_queryParam.remove("shareholderAndPosition");
        // Child counts replace the spouse relation.
        t_queryParam.put("relationType", "child");
        StaBusinessWordDto businessCountChild = sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int allNum_child = businessCountChild.getNum();
        int allCount_child = businessCountChild.getCount();

        // 子女 股东兼任职务
        t_queryParam.put("shareholderAndPosition", "1");
        StaBusinessWordDto businessCountChildAll = sumCpsMapper.getAgencyBusinessCount(t_queryParam);
        int shareholderManagerNum_child = businessCountChildAll.getNum();
        int shareholderManagerCount_child = businessCountChildAll.getCount();

        // 清空查询条件
        t_queryParam.remove("shareholderAndPosition");
        t_queryParam.remove("relationType");
        // Same inclusion test as in consAgencyBusinessSituation: at least one of the four
        // shareholder or manager values non-null and non-zero.
        for (StaMiddleTableForAgencyBussiness m : staMiddleTableForAgencyBussinesses) {
            // 经商办企业人数
            if (
                    (m.getBusagencyShareholderNum() != null && m.getBusagencyShareholderNum() != 0)
                            || (m.getBusagencyShareholderChildNum() != null && m.getBusagencyShareholderChildNum() != 0)
                            || (m.getBusagencyManagerNum() != null && m.getBusagencyManagerNum() != 0)
                            || (m.getBusagencyManagerChildNum() != null && m.getBusagencyManagerChildNum() != 0)

            ) {

                // 担任股东但不是总经理
                if (
                        m.getBusagencyManagerNum() == 0
                                && m.getBusagencyManagerChildNum() == 0
                                && (m.getBusagencyShareholderNum() > 0 || m.getBusagencyShareholderChildNum() > 0)
                ) {
                    // Only-shareholder across both sides; spouse 1 and child 2 shares with no
                    // manager role add 1 row and 3 person-times.
                    onlyShareholderNum_all++;
                    onlyShareholderCount_all += (m.getBusagencyShareholderNum() + m.getBusagencyShareholderChildNum());
                }
                // 配偶 自己是股东,但不是总经理
                if (m.getBusagencyShareholderNum() > 0 && m.getBusagencyManagerNum() == 0) {
                    // Side-level shareholder tests read only that side.
                    onlyShareholderNum_spouse++;
                    onlyShareholderCount_spouse += m.getBusagencyShareholderNum();
                }
                // 子女 自己是股东,但不是总经理
                if (m.getBusagencyShareholderChildNum() > 0 && m.getBusagencyManagerChildNum() == 0) {
                    onlyShareholderNum_child++;
                    onlyShareholderCount_child += m.getBusagencyShareholderChildNum();
                }

                // 担任总经理但不是股东
                if (
                        m.getBusagencyShareholderNum() == 0
                                && m.getBusagencyShareholderChildNum() == 0
                                && (m.getBusagencyManagerNum() > 0 || m.getBusagencyManagerChildNum() > 0)
                ) {
                    // Only-manager across both sides.
                    onlyManagerNum_all++;
                    onlyManagerCount_all += (m.getBusagencyManagerNum() + m.getBusagencyManagerChildNum());
                }
                // 配偶 自己是总经理,但不是股东
                if (m.getBusagencyManagerNum() > 0 && m.getBusagencyShareholderNum() == 0) {
                    onlyManagerNum_spouse++;
                    onlyManagerCount_spouse += m.getBusagencyManagerNum();
                }
                // 子女 自己是总经理,但不是股东
                if (m.getBusagencyManagerChildNum() > 0 && m.getBusagencyShareholderChildNum() == 0) {
                    onlyManagerNum_child++;
                    onlyManagerCount_child += m.getBusagencyManagerChildNum();
                }


                // 认定规则
                if (m.getSa01() > 0) {
                    // Standard-affirm tallies are made only for rows that pass the inclusion test.
                    sa01++;
                    sa01C += m.getSa01();
                }
                if (m.getSa02() > 0) {
                    sa02++;
                    sa02C += m.getSa02();
                }
                if (m.getSa03() > 0) {
                    sa03++;
                    sa03C += m.getSa03();
                }

                // 投资金额
                Double businessInvestTotal = m.getBusagencyInvestTotal();
                // Same half-open bands; a null total is skipped.
                if (null != businessInvestTotal) {
                    if (businessInvestTotal < 50) {
                        moneyNum0++;
                    } else if (businessInvestTotal < 100) {
                        moneyNum50++;
                    } else if (businessInvestTotal < 1000) {
                        moneyNum100++;
                    } else if (businessInvestTotal < 10000) {
                        moneyNum1000++;
                    } else if (businessInvestTotal >= 10000) {
                        moneyNum10000++;
                    }
                }

                // 经商办企业单位类型【用于后续拼接描述】
                if (m.getBusagencyLawyer() > 0) {
                    busagencyLawyer += m.getBusagencyLawyer();
                }
                if (m.getBusagencyAccountant() > 0) {
                    busagencyAccountant += m.getBusagencyAccountant();
                }
                if (m.getBusagencyFinance() > 0) {
                    busagencyFinance += m.getBusagencyFinance();
                }
                if (m.getBusagencyTax() > 0) {
                    busagencyTax += m.getBusagencyTax();
                }
                if (m.getBusagencyAppraisal() > 0) {
                    busagencyAppraisal += m.getBusagencyAppraisal();
                }
                if (m.getBusagencyBrand() > 0) {
                    busagencyBrand += m.getBusagencyBrand();
                }
                if (m.getBusagencyService() > 0) {
                    busagencyService += m.getBusagencyService();
                }
                if (m.getBusagencyOther() > 0) {
                    busagencyOther += m.getBusagencyOther();
                }

            }
        }

        // 计算投资占比
        String moneyRate0 = ConsDataHandler.getProportion100RemoveZero(moneyNum0, allNum);
        // Band shares over allNum.
        String moneyRate50 = ConsDataHandler.getProportion100RemoveZero(moneyNum50, allNum);
        String moneyRate100 = ConsDataHandler.getProportion100RemoveZero(moneyNum100, allNum);
        String moneyRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyNum1000, allNum);
        String moneyRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyNum10000, allNum);

        // 占比
        String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(allNum, total);
        // Count and share of agency cadres among the caller's total.
        dataMap.put("cadreNumAgencyBusiness", allNum);
        dataMap.put("cadreRateAgencyBusiness", t_cadreRateBusiness);


        if (allNum >= 0) {

            // Grouped queries, one groupBy per call.
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);

            // The version list needs a non-blank version and a "versions" key in the copy.
            String version = (t_queryParam.get("version") != null) ? t_queryParam.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && t_queryParam.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getAgencyBusinessSituation(t_queryParam);
            }
            dataMap.put("cadreNumAgencyBusinessJobLevelUnitTypePoliticOnJob",
                    addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParam,
                            t_groupByA0501B,
                            t_groupByJobLevel,
                            t_groupByUnitType,
                            t_groupByVersions,
                            t_groupByPolitic,
                            t_groupByOnJob,
                            t_groupByBiaoQian,
                            Boolean.FALSE)));
            // groupBy is removed before the band figures and the max lookup.
            t_queryParam.remove("groupBy");

            // 有投资申报经商办企业管理人员数0<= X <50
            dataMap.put("cadreNumAgencyBusiness0", allNum);

            // Band counts with their shares, in ascending order.
            dataMap.put("cadreNumAgencyBusinessBetween0And50", moneyNum0);
            dataMap.put("cadreRateAgencyBusinessBetween0And50", moneyRate0);

            // 有投资申报经商办企业管理人员数50<= X <100
            dataMap.put("cadreNumAgencyBusinessBetween50And100", moneyNum50);
            dataMap.put("cadreRateAgencyBusinessBetween50And100", moneyRate50);

            // 有投资申报经商办企业管理人员数100<= X <1000
            dataMap.put("cadreNumAgencyBusinessBetween100And1000", moneyNum100);
            dataMap.put("cadreRateAgencyBusinessBetween100And1000", moneyRate100);

            // 有投资申报经商办企业管理人员数1000<= X <10000
            dataMap.put("cadreNumAgencyBusinessBetween1000And10000", moneyNum1000);
            dataMap.put("cadreRateAgencyBusinessBetween1000And10000", moneyRate1000);

            // 有投资申报经商办企业管理人员数X>=10000
            dataMap.put("cadreNumAgencyBusinessMoreThan10000", moneyNum10000);
            dataMap.put("cadreRateAgencyBusinessMoreThan10000", moneyRate10000);

            dataMap.put("cadreNumAgencyBusiness1", allNum);
            dataMap.put("cadreAgencyBusinessCount", allCount);

            // 经商办企业单位类型【用于后续拼接描述】
            if (allNum == 0) {
                dataMap.put("cadreAgencyBusinessTypeCount", "");
            } else {
                // The type list uses "家，"; replaceLast with "。" and addAmong finish it.
                StringBuffer bizTypeTemp = new StringBuffer();
                if (busagencyLawyer > 0) {
                    bizTypeTemp.append("律师事务所").append(busagencyLawyer).append("家，");
                }
                if (busagencyAccountant > 0) {
                    bizTypeTemp.append("会计师事务所").append(busagencyAccountant).append("家，");
                }
                if (busagencyFinance > 0) {
                    bizTypeTemp.append("财会咨询公司").append(busagencyFinance).append("家，");
                }
                if (busagencyTax > 0) {
                    bizTypeTemp.append("税务师事务所").append(busagencyTax).append("家，");
                }
                if (busagencyAppraisal > 0) {
                    bizTypeTemp.append("资产评估机构").append(busagencyAppraisal).append("家，");
                }
                if (busagencyBrand > 0) {
                    bizTypeTemp.append("商标（专利）代理事务所").append(busagencyBrand).append("家，");
                }
                if (busagencyService > 0) {
                    bizTypeTemp.append("国（境）外有偿社会中介或者法律服务机构").append(busagencyService).append("家，");
                }
                if (busagencyOther > 0) {
                    bizTypeTemp.append("其他").append(busagencyOther).append("家，");
                }
                String bizTypeText = addAmong(ConsDataHandler.replaceLast(bizTypeTemp.toString(), "。"));
                // All-relation sentence from the counters and the dual-role query.
                String bizNewText = ConsDataHandler.textFor13_2_2023("", "配偶、子女及其配偶",
                        onlyShareholderNum_all, onlyShareholderCount_all, onlyManagerNum_all, onlyManagerCount_all,
                        shareholderManagerNum_all, shareholderManagerCount_all
                );
                dataMap.put("cadreAgencyBusinessTypeCount", bizTypeText + bizNewText);
            }

            // 经商办企业数量（配偶）
            dataMap.put("cadreNumAgencyBusiness2", allNum);
            dataMap.put("cadreNumAgencyBusinessForSpouse", allNum_spouse);
            dataMap.put("cadreAgencyBusinessCountForSpouse", allCount_spouse);
            // Spouse sentence only for a non-zero spouse count.
            if (allNum_spouse == 0) {
                dataMap.put("cadreAgencyBusinessTypeCountForSpouse", "");
            } else {
                String bizNewTextSpouse = ConsDataHandler.textFor13_2_2023("其中，", "配偶",
                        onlyShareholderNum_spouse, onlyShareholderCount_spouse, onlyManagerNum_spouse, onlyManagerCount_spouse,
                        shareholderManagerNum_spouse, shareholderManagerCount_spouse
                );
                dataMap.put("cadreAgencyBusinessTypeCountForSpouse", bizNewTextSpouse);
            }

            // 经商办企业数量（子女）
            dataMap.put("cadreNumAgencyBusiness3", allNum);
            dataMap.put("cadreNumAgencyBusinessForChildren", allNum_child);
            dataMap.put("cadreAgencyBusinessCountForChildren", allCount_child);
            // Child sentence only for a non-zero child count.
            if (allNum_child == 0) {
                dataMap.put("cadreAgencyBusinessTypeCountForChildren", "");
            } else {
                String bizNewTextChild = ConsDataHandler.textFor13_2_2023("其中，", "子女及其配偶",
                        onlyShareholderNum_child, onlyShareholderCount_child, onlyManagerNum_child, onlyManagerCount_child,
                        shareholderManagerNum_child, shareholderManagerCount_child
                );
                dataMap.put("cadreAgencyBusinessTypeCountForChildren", bizNewTextChild);
            }

            //经商办企业管理最多的干部情况
            Map<String,Object> t_maxBusinessCadre = sumCpsMapper.getBasicinfoByAgencyBusiness(t_queryParam);
            // Largest agency total; a missing row or total writes "0" and empty strings.
            if (null == t_maxBusinessCadre || t_maxBusinessCadre.isEmpty() || t_maxBusinessCadre.get("total") == null) {
                dataMap.put("maxAgencyBusiness", "0");
                dataMap.put("maxAgencyBusinessUnit", "");
                dataMap.put("maxAgencyBusinessJobLevel", "");
            } else {
                dataMap.put("maxAgencyBusiness", handNumber(t_maxBusinessCadre.get("total")));
                dataMap.put("maxAgencyBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
                dataMap.put("maxAgencyBusinessJobLevel", jobLevelOrRankMax);
            }
        }

        // The row-tallied standard-affirm sentence and the two per-type sentences are written
        // after the block, using the copy with only the caller's filters.
        String saText = ConsDataHandler.textFor13StandardAffirm("报告按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);
        dataMap.put("AgencyBusinessGF1", saText);
        handle132sa(t_queryParam, dataMap, "1", "AgencyBusinessGF2");
        handle132sa(t_queryParam, dataMap, "2", "AgencyBusinessGF3");
    }


  /**
   * Stock-company section for the 2023 template. Instead of tallying role splits from rows, it
   * queries getStockBusinessCount once per state flag (stockAndManager, stockState, managerState,
   * shareholderAndPosition, shareholderState, positionState, controllerState, searchType "work")
   * for all, spouse, child and, from year 2022, other. The row loop only counts investors, the Sa
   * and Msa tallies and the two sets of bands.
   */
  @Override
  public void consStockBusinessSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int total) {
    Map<String, Object> t_queryParam = new HashMap<>(param);
    // Rows for the loop further down, queried before any flag is set.
    List<StaMiddleTableForStockBussiness> staMiddleTableForBussinesses = sumCpsMapper.selectStockBussinessListForMiddle(t_queryParam);

    // Investment-total band counts.
    int moneyInvestNum0 = 0;
    int moneyInvestNum50 = 0;
    int moneyInvestNum100 = 0;
    int moneyInvestNum1000 = 0;
    int moneyInvestNum10000 = 0;

    // Work-total band counts, kept apart from the investment bands.
    int moneyWorkNum0 = 0;
    int moneyWorkNum50 = 0;
    int moneyWorkNum100 = 0;
    int moneyWorkNum1000 = 0;
    int moneyWorkNum10000 = 0;

    int investmentNum_all = 0;
    // Sa tallies: count of rows with a positive value and sum of values, per field.
    int sa01 = 0, sa02 = 0, sa03 = 0, sa01C = 0, sa02C = 0, sa03C = 0;
    // Msa tallies, filled the same way from the Msa fields.
    int msa01 = 0, msa02 = 0, msa03 = 0, msa01C = 0, msa02C = 0, msa03C = 0;

    // Plain all-relation num and count; allNum is the denominator of all ten band shares.
    StaBusinessWordDto businessCountAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int allNum = businessCountAll.getNum();
    int allCount = businessCountAll.getCount();

    // Each state flag is put, used for one query and removed before the next, so every query has
    // exactly one flag on top of the current relation.
    t_queryParam.put("stockAndManager", "1");
    StaBusinessWordDto investmentWorkDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int investmentWorkNum_all = investmentWorkDTO.getNum();
    int investmentWorkCount_all = investmentWorkDTO.getCount();
    t_queryParam.remove("stockAndManager");

    // stockState "1" gives the only-investment pair.
    t_queryParam.put("stockState", "1");
    StaBusinessWordDto onlyInvestmentDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyInvestmentNum_all = onlyInvestmentDTO.getNum();
    int onlyInvestmentCount_all = onlyInvestmentDTO.getCount();
    t_queryParam.remove("stockState");

    // managerState "1" gives the only-work pair.
    t_queryParam.put("managerState", "1");
    StaBusinessWordDto onlyWorkDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkNum_all = onlyWorkDTO.getNum();
    int onlyWorkCount_all = onlyWorkDTO.getCount();
    t_queryParam.remove("managerState");

    t_queryParam.put("shareholderAndPosition", "1");
    StaBusinessWordDto workShareholderManagerDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int workShareholderManagerNum_all = workShareholderManagerDTO.getNum();
    int workShareholderManagerCount_all = workShareholderManagerDTO.getCount();
    t_queryParam.remove("shareholderAndPosition");

    // shareholderState, positionState and controllerState give the only-shareholder, only-manager
    // and only-boss pairs in turn.
    t_queryParam.put("shareholderState", "1");
    StaBusinessWordDto onlyWorkShareholderDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkShareholderNum_all = onlyWorkShareholderDTO.getNum();
    int onlyWorkShareholderCount_all = onlyWorkShareholderDTO.getCount();
    t_queryParam.remove("shareholderState");

    t_queryParam.put("positionState", "1");
    StaBusinessWordDto onlyWorkManagerDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkManagerNum_all = onlyWorkManagerDTO.getNum();
    int onlyWorkManagerCount_all = onlyWorkManagerDTO.getCount();
    t_queryParam.remove("positionState");

    t_queryParam.put("controllerState", "1");
    StaBusinessWordDto onlyWorkBossDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkBossNum_all = onlyWorkBossDTO.getNum();
    int onlyWorkBossCount_all = onlyWorkBossDTO.getCount();
    t_queryParam.remove("controllerState");

    // searchType "work" gives the work pair, later also written as cadreNumWorkBusinessCount.
    t_queryParam.put("searchType", "work");
    StaBusinessWordDto workDTO = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int workNum_all = workDTO.getNum();
    int workCount_all = workDTO.getCount();
    t_queryParam.remove("searchType");

    // The same nine queries repeat with relationType "spouse", then "child"; relationType stays
    // set across each group.
    t_queryParam.put("relationType", "spouse");
    StaBusinessWordDto businessCountAllspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int allNum_spouse = businessCountAllspouse.getNum();
    int allCount_spouse = businessCountAllspouse.getCount();

    t_queryParam.put("stockAndManager", "1");
    StaBusinessWordDto investmentWorkDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int investmentWorkNum_spouse = investmentWorkDTOspouse.getNum();
    int investmentWorkCount_spouse = investmentWorkDTOspouse.getCount();
    t_queryParam.remove("stockAndManager");

    t_queryParam.put("stockState", "1");
    StaBusinessWordDto onlyInvestmentDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyInvestmentNum_spouse = onlyInvestmentDTOspouse.getNum();
    int onlyInvestmentCount_spouse = onlyInvestmentDTOspouse.getCount();
    t_queryParam.remove("stockState");

    t_queryParam.put("managerState", "1");
    StaBusinessWordDto onlyWorkDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkNum_spouse = onlyWorkDTOspouse.getNum();
    int onlyWorkCount_spouse = onlyWorkDTOspouse.getCount();
    t_queryParam.remove("managerState");

    t_queryParam.put("shareholderAndPosition", "1");
    StaBusinessWordDto workShareholderManagerDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int workShareholderManagerNum_spouse = workShareholderManagerDTOspouse.getNum();
    int workShareholderManagerCount_spouse = workShareholderManagerDTOspouse.getCount();
    t_queryParam.remove("shareholderAndPosition");

    t_queryParam.put("shareholderState", "1");
    StaBusinessWordDto onlyWorkShareholderDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkShareholderNum_spouse = onlyWorkShareholderDTOspouse.getNum();
    int onlyWorkShareholderCount_spouse = onlyWorkShareholderDTOspouse.getCount();
    t_queryParam.remove("shareholderState");

    t_queryParam.put("positionState", "1");
    StaBusinessWordDto onlyWorkManagerDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkManagerNum_spouse = onlyWorkManagerDTOspouse.getNum();
    int onlyWorkManagerCount_spouse = onlyWorkManagerDTOspouse.getCount();
    t_queryParam.remove("positionState");

    t_queryParam.put("controllerState", "1");
    StaBusinessWordDto onlyWorkBossDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkBossNum_spouse = onlyWorkBossDTOspouse.getNum();
    int onlyWorkBossCount_spouse = onlyWorkBossDTOspouse.getCount();
    t_queryParam.remove("controllerState");

    t_queryParam.put("searchType", "work");
    StaBusinessWordDto workDTOspouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int workNum_spouse = workDTOspouse.getNum();
    int workCount_spouse = workDTOspouse.getCount();
    t_queryParam.remove("searchType");

    t_queryParam.remove("relationType");
    // Child group, started after the spouse relation is removed.
    t_queryParam.put("relationType", "child");
    StaBusinessWordDto businessCountAllchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int allNum_child = businessCountAllchild.getNum();
    int allCount_child = businessCountAllchild.getCount();

    t_queryParam.put("stockAndManager", "1");
    StaBusinessWordDto investmentWorkDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int investmentWorkNum_child = investmentWorkDTOchild.getNum();
    int investmentWorkCount_child = investmentWorkDTOchild.getCount();
    t_queryParam.remove("stockAndManager");

    t_queryParam.put("stockState", "1");
    StaBusinessWordDto onlyInvestmentDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyInvestmentNum_child = onlyInvestmentDTOchild.getNum();
    int onlyInvestmentCount_child = onlyInvestmentDTOchild.getCount();
    t_queryParam.remove("stockState");

    t_queryParam.put("managerState", "1");
    StaBusinessWordDto onlyWorkDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkNum_child = onlyWorkDTOchild.getNum();
    int onlyWorkCount_child = onlyWorkDTOchild.getCount();
    t_queryParam.remove("managerState");

    t_queryParam.put("shareholderAndPosition", "1");
    StaBusinessWordDto workShareholderManagerDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int workShareholderManagerNum_child = workShareholderManagerDTOchild.getNum();
    int workShareholderManagerCount_child = workShareholderManagerDTOchild.getCount();
    t_queryParam.remove("shareholderAndPosition");

    t_queryParam.put("shareholderState", "1");
    StaBusinessWordDto onlyWorkShareholderDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkShareholderNum_child = onlyWorkShareholderDTOchild.getNum();
    int onlyWorkShareholderCount_child = onlyWorkShareholderDTOchild.getCount();
    t_queryParam.remove("shareholderState");

    t_queryParam.put("positionState", "1");
    StaBusinessWordDto onlyWorkManagerDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkManagerNum_child = onlyWorkManagerDTOchild.getNum();
    int onlyWorkManagerCount_child = onlyWorkManagerDTOchild.getCount();
    t_queryParam.remove("positionState");

    t_queryParam.put("controllerState", "1");
    StaBusinessWordDto onlyWorkBossDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int onlyWorkBossNum_child = onlyWorkBossDTOchild.getNum();
    int onlyWorkBossCount_child = onlyWorkBossDTOchild.getCount();
    t_queryParam.remove("controllerState");

    t_queryParam.put("searchType", "work");
    StaBusinessWordDto workDTOchild = sumCpsMapper.getStockBusinessCount(t_queryParam);
    int workNum_child = workDTOchild.getNum();
    int workCount_child = workDTOchild.getCount();
    t_queryParam.remove("searchType");
    // relationType is cleared so the optional other group starts from the caller's filters.
    t_queryParam.remove("relationType");

    // Other-relation figures default to 0, which leaves their sentence empty when the queries
    // below are skipped.
    int onlyInvestmentNum_other = 0;
    int onlyWorkNum_other = 0;
    int onlyWorkShareholderNum_other = 0;
    int onlyWorkManagerNum_other = 0;
    int onlyWorkBossNum_other = 0;

    int onlyInvestmentCount_other = 0;
    int onlyWorkCount_other = 0;
    int onlyWorkShareholderCount_other = 0;
    int onlyWorkManagerCount_other = 0;
    int onlyWorkBossCount_other = 0;

    int investmentWorkNum_other = 0;
    int investmentWorkCount_other = 0;
    int workShareholderManagerNum_other = 0;
    int workShareholderManagerCount_other = 0;
    int workNum_other = 0;
    int workCount_other = 0;
    int allNum_other = 0;
    int allCount_other = 0;

    // The year must be present and integer text; "2021" skips the other-relation queries, "2022"
    // runs them.
    String year = param.get("year").toString();
    if (Integer.parseInt(year) >= 2022) {
      t_queryParam.put("relationType", "other");
      StaBusinessWordDto businessCountAllother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      allNum_other = businessCountAllother.getNum();
      allCount_other = businessCountAllother.getCount();

      t_queryParam.put("stockAndManager", "1");
      StaBusinessWordDto investmentWorkDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      investmentWorkNum_other = investmentWorkDTOother.getNum();
      investmentWorkCount_other = investmentWorkDTOother.getCount();
      t_queryParam.remove("stockAndManager");

      t_queryParam.put("stockState", "1");
      StaBusinessWordDto onlyInvestmentDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      onlyInvestmentNum_other = onlyInvestmentDTOother.getNum();
      onlyInvestmentCount_other = onlyInvestmentDTOother.getCount();
      t_queryParam.remove("stockState");

      t_queryParam.put("managerState", "1");
      StaBusinessWordDto onlyWorkDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      onlyWorkNum_other = onlyWorkDTOother.getNum();
      onlyWorkCount_other = onlyWorkDTOother.getCount();
      t_queryParam.remove("managerState");

      t_queryParam.put("shareholderAndPosition", "1");
      StaBusinessWordDto workShareholderManagerDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      workShareholderManagerNum_other = workShareholderManagerDTOother.getNum();
      workShareholderManagerCount_other = workShareholderManagerDTOother.getCount();
      t_queryParam.remove("shareholderAndPosition");

      t_queryParam.put("shareholderState", "1");
      StaBusinessWordDto onlyWorkShareholderDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      onlyWorkShareholderNum_other = onlyWorkShareholderDTOother.getNum();
      onlyWorkShareholderCount_other = onlyWorkShareholderDTOother.getCount();
      t_queryParam.remove("shareholderState");

      t_queryParam.put("positionState", "1");
      StaBusinessWordDto onlyWorkManagerDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      onlyWorkManagerNum_other = onlyWorkManagerDTOother.getNum();
      onlyWorkManagerCount_other = onlyWorkManagerDTOother.getCount();
      t_queryParam.remove("positionState");

      t_queryParam.put("controllerState", "1");
      StaBusinessWordDto onlyWorkBossDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      onlyWorkBossNum_other = onlyWorkBossDTOother.getNum();
      onlyWorkBossCount_other = onlyWorkBossDTOother.getCount();
      t_queryParam.remove("controllerState");

      t_queryParam.put("searchType", "work");
      StaBusinessWordDto workDTOother = sumCpsMapper.getStockBusinessCount(t_queryParam);
      workNum_other = workDTOother.getNum();
      workCount_other = workDTOother.getCount();
      t_queryParam.remove("searchType");
      t_queryParam.remove("relationType");
    }


    // A row takes part when any of the six investment or work values on the spouse, child or other
    // side is non-null and non-zero.
    for (StaMiddleTableForStockBussiness m : staMiddleTableForBussinesses) {
      if ((m.getBusstockInvestmentNum() != null && m.getBusstockInvestmentNum() != 0) ||
          (m.getBusstockWorkNum() != null && m.getBusstockWorkNum() != 0) ||
          (m.getBusstockInvestmentChildNum() != null && m.getBusstockInvestmentChildNum() != 0) ||
          (m.getBusstockWorkChildNum() != null && m.getBusstockWorkChildNum() != 0) ||
          (m.getBusstockInvestmentOtherNum() != null && m.getBusstockInvestmentOtherNum() != 0) ||
          (m.getBusstockWorkOtherNum() != null && m.getBusstockWorkOtherNum() != 0)
      ) {
        // Explicit null checks here, so a null on one side does not stop the test; any positive
        // investment counts the row once.
        if ((m.getBusstockInvestmentNum() != null && m.getBusstockInvestmentNum() > 0)
            || (m.getBusstockInvestmentChildNum() != null && m.getBusstockInvestmentChildNum() > 0)
            || (m.getBusstockInvestmentOtherNum() != null && m.getBusstockInvestmentOtherNum() > 0)) {
          investmentNum_all++;
        }

        // Positive Sa and Msa values each add 1 to their row count and their value to the sum.
        if (m.getSa01() > 0) {
          sa01++;
          sa01C += m.getSa01();
        }
        if (m.getSa02() > 0) {
          sa02++;
          sa02C += m.getSa02();
        }
        if (m.getSa03() > 0) {
          sa03++;
          sa03C += m.getSa03();
        }
        if (m.getMsa01() > 0) {
          msa01++;
          msa01C += m.getMsa01();
        }
        if (m.getMsa02() > 0) {
          msa02++;
          msa02C += m.getMsa02();
        }
        if (m.getMsa03() > 0) {
          msa03++;
          msa03C += m.getMsa03();
        }
        // Investment bands: below 50, [50,100), [100,1000), [1000,10000) and 10000 or more; a null
        // total is skipped.
        Double busInvestTotal = m.getBusstockInvestmentTotal();
        if (busInvestTotal != null) {
          if (busInvestTotal < 50) {
            moneyInvestNum0++;
          } else if (busInvestTotal < 100) {
            moneyInvestNum50++;
          } else if (busInvestTotal < 1000) {
            moneyInvestNum100++;
          } else if (busInvestTotal < 10000) {
            moneyInvestNum1000++;
          } else if (busInvestTotal >= 10000) {
            moneyInvestNum10000++;
          }
        }
        // Work bands on the work total, cut the same way; a row can fall into one band of each
        // set.
        Double busWorkTotal = m.getBusstockWorkTotal();
        if (busWorkTotal != null) {
          if (busWorkTotal < 50) {
            moneyWorkNum0++;
          } else if (busWorkTotal < 100) {
            moneyWorkNum50++;
          } else if (busWorkTotal < 1000) {
            moneyWorkNum100++;
          } else if (busWorkTotal < 10000) {
            moneyWorkNum1000++;
          } else if (busWorkTotal >= 10000) {
            moneyWorkNum10000++;
          }
        }
      }
    }

    // Investment band shares over allNum.
    String moneyInvestRate0 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum0, allNum);

    String moneyInvestRate50 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum50, allNum);

    String moneyInvestRate100 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum100, allNum);

    String moneyInvestRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum1000, allNum);

    String moneyInvestRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum10000, allNum);

    // Work band shares are also over allNum, not workNum_all.
    String moneyWorkRate0 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum0, allNum);

    String moneyWorkRate50 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum50, allNum);

    String moneyWorkRate100 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum100, allNum);

    String moneyWorkRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum1000, allNum);

    String moneyWorkRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum10000, allNum);
    // Share of stock-business cadres among the caller's total.
    String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(allNum, total);
    dataMap.put("cadreNumStockBusiness", allNum);
    dataMap.put("cadreRateStockBusiness", t_cadreRateBusiness);

    if (allNum >= 0) {
      // Grouped queries, one column per call, through getStockBusinessSituation.
      t_queryParam.put("groupBy", "a.rank");
      List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getStockBusinessSituation(t_queryParam);

      t_queryParam.put("groupBy", "a.a0141");
      List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getStockBusinessSituation(t_queryParam);

      t_queryParam.put("groupBy", "a.unit_type");
      List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getStockBusinessSituation(t_queryParam);

      t_queryParam.put("groupBy", "a.on_job");
      List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getStockBusinessSituation(t_queryParam);

      t_queryParam.put("groupBy", "a.a0501B");
      List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getStockBusinessSituation(t_queryParam);

      t_queryParam.put("groupBy", "a.class_label");
      List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getStockBusinessSituation(t_queryParam);

      // The version list needs a non-blank version and a "versions" key.
      String version = t_queryParam.get("version") != null ? t_queryParam.get("version").toString() : null;
      List<Map<String, Object>> t_groupByVersions = null;
      if (StringUtils.isNotBlank(version) && t_queryParam.get("versions") != null) {
        t_queryParam.put("groupBy", "u.version");
        t_groupByVersions = sumCpsMapper.getStockBusinessSituation(t_queryParam);
      }

      dataMap.put("cadreNumStockBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParam, t_groupByA0501B, t_groupByJobLevel,
          t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));

      // groupBy is removed before the max lookups.
      t_queryParam.remove("groupBy");
      dataMap.put("cadreNumStockBusiness0", allNum);
      dataMap.put("cadreStockBusinessCount", allCount);
      if (allNum == 0) {
        dataMap.put("cadreStockBusinessTypeCount", "");
      } else {
        // textFor13_3_2023 takes the all-relation pairs with empty lead and subject and no
        // economic count.
        String bizNewText = ConsDataHandler.textFor13_3_2023("", "", onlyInvestmentNum_all, onlyInvestmentCount_all, onlyWorkNum_all, onlyWorkCount_all, investmentWorkNum_all, investmentWorkCount_all,
            workNum_all, workCount_all, onlyWorkShareholderNum_all, onlyWorkShareholderCount_all, onlyWorkManagerNum_all, onlyWorkManagerCount_all, workShareholderManagerNum_all,
            workShareholderManagerCount_all, onlyWorkBossNum_all, onlyWorkBossCount_all);
        dataMap.put("cadreStockBusinessTypeCount", bizNewText);
      }

      dataMap.put("cadreNumStockBusiness1", allNum);
      // cadreNumStockBusinessCount comes from the loop: rows with positive investment on any side.
      dataMap.put("cadreNumStockBusinessCount", investmentNum_all);

      dataMap.put("cadreNumStockBusinessBetween0And50", moneyInvestNum0);
      dataMap.put("cadreRateStockBusinessBetween0And50", moneyInvestRate0);

      dataMap.put("cadreNumStockBusinessBetween50And100", moneyInvestNum50);
      dataMap.put("cadreRateStockBusinessBetween50And100", moneyInvestRate50);

      dataMap.put("cadreNumStockBusinessBetween100And1000", moneyInvestNum100);
      dataMap.put("cadreRateStockBusinessBetween100And1000", moneyInvestRate100);

      dataMap.put("cadreNumStockBusinessBetween1000And10000", moneyInvestNum1000);
      dataMap.put("cadreRateStockBusinessBetween1000And10000", moneyInvestRate1000);

      dataMap.put("cadreNumStockBusinessMoreThan10000", moneyInvestNum10000);
      dataMap.put("cadreRateStockBusinessMoreThan10000", moneyInvestRate10000);

      dataMap.put("cadreNumStockBusiness2", allNum);
      dataMap.put("cadreStockBusinessForSpouse", allNum_spouse);
      dataMap.put("cadreStockBusinessCountForSpouse", allCount_spouse);
      // Spouse sentence with lead "报告", only for a non-zero spouse count.
      if (allNum_spouse == 0) {
        dataMap.put("cadreStockBusinessTypeCountForSpouse", "");
      } else {
        String bizNewTextSpouse = ConsDataHandler.textFor13_3_2023("报告", "配偶", onlyInvestmentNum_spouse, onlyInvestmentCount_spouse, onlyWorkNum_spouse, onlyWorkCount_spouse,
            investmentWorkNum_spouse, investmentWorkCount_spouse, workNum_spouse, workCount_spouse,
            onlyWorkShareholderNum_spouse, onlyWorkShareholderCount_spouse, onlyWorkManagerNum_spouse, onlyWorkManagerCount_spouse, workShareholderManagerNum_spouse,
            workShareholderManagerCount_spouse, onlyWorkBossNum_spouse, onlyWorkBossCount_spouse);
        dataMap.put("cadreStockBusinessTypeCountForSpouse", bizNewTextSpouse);
      }

      dataMap.put("cadreNumStockBusiness3", allNum);
      dataMap.put("cadreNumStockBusinessForChildren", allNum_child);
      dataMap.put("cadreStockBusinessCountForChildren", allCount_child);
      // Child sentence, under the same rule.
      if (allNum_child == 0) {
        dataMap.put("cadreStockBusinessTypeCountForChildren", "");
      } else {
        String bizNewTextChild = ConsDataHandler.textFor13_3_2023("报告", "子女及其配偶", onlyInvestmentNum_child, onlyInvestmentCount_child, onlyWorkNum_child, onlyWorkCount_child,
            investmentWorkNum_child, investmentWorkCount_child, workNum_child, workCount_child,
            onlyWorkShareholderNum_child, onlyWorkShareholderCount_child, onlyWorkManagerNum_child, onlyWorkManagerCount_child, workShareholderManagerNum_child,
            workShareholderManagerCount_child, onlyWorkBossNum_child, onlyWorkBossCount_child);
        dataMap.put("cadreStockBusinessTypeCountForChildren", bizNewTextChild);
      }

      dataMap.put("cadreNumStockBusinessOther", allNum);
      dataMap.put("cadreNumStockBusinessForOther", allNum_other);
      dataMap.put("cadreStockBusinessCountForOther", allCount_other);
      // Other sentence only when the other count is non-zero; for years before 2022 the queries
      // are skipped, the count stays 0 and the key holds "".
      if (allNum_other == 0) {
        dataMap.put("cadreStockBusinessTypeCountForOther", "");
      } else {
        String bizNewTextOther = ConsDataHandler.textFor13_3_2023("报告", "其他人员", onlyInvestmentNum_other, onlyInvestmentCount_other, onlyWorkNum_other, onlyWorkCount_other,
            investmentWorkNum_other, investmentWorkCount_other, workNum_other, workCount_other,
            onlyWorkShareholderNum_other, onlyWorkShareholderCount_other, onlyWorkManagerNum_other, onlyWorkManagerCount_other, workShareholderManagerNum_other,
            workShareholderManagerCount_other, onlyWorkBossNum_other, onlyWorkBossCount_other);
        dataMap.put("cadreStockBusinessTypeCountForOther", bizNewTextOther);
      }

      dataMap.put("cadreNumStockBusiness4", allNum);
      // Work count from the searchType "work" query.
      dataMap.put("cadreNumWorkBusinessCount", workNum_all);

      dataMap.put("cadreNumWorkBusinessBetween0And50", moneyWorkNum0);
      dataMap.put("cadreRateWorkBusinessBetween0And50", moneyWorkRate0);

      dataMap.put("cadreNumWorkBusinessBetween50And100", moneyWorkNum50);
      dataMap.put("cadreRateWorkBusinessBetween50And100", moneyWorkRate50);

      dataMap.put("cadreNumWorkBusinessBetween100And1000", moneyWorkNum100);
      dataMap.put("cadreRateWorkBusinessBetween100And1000", moneyWorkRate100);

      dataMap.put("cadreNumWorkBusinessBetween1000And10000", moneyWorkNum1000);
      dataMap.put("cadreRateWorkBusinessBetween1000And10000", moneyWorkRate1000);

      dataMap.put("cadreNumWorkBusinessMoreThan10000", moneyWorkNum10000);
      dataMap.put("cadreRateWorkBusinessMoreThan10000", moneyWorkRate10000);

      // Largest investment; a missing row or total writes "0" and empty strings. dataMap rejects
      // null values, so work_unit must be present.
      Map<String, Object> t_maxStockBusinessCadre = sumCpsMapper.getBasicinfoByStockBusiness(t_queryParam);
      if (null != t_maxStockBusinessCadre && !t_maxStockBusinessCadre.isEmpty() && t_maxStockBusinessCadre.get("total") != null) {
        dataMap.put("maxStockBusiness", handNumber(t_maxStockBusinessCadre.get("total")));
        dataMap.put("maxStockBusinessUnit", t_maxStockBusinessCadre.get("work_unit"));
        String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxStockBusinessCadre.get("a0501B"), (String) t_maxStockBusinessCadre.get("rank"));
        dataMap.put("maxStockBusinessJobLevel", jobLevelOrRankMax);
      } else {
        dataMap.put("maxStockBusiness", "0");
        dataMap.put("maxStockBusinessUnit", "");
        dataMap.put("maxStockBusinessJobLevel", "");
      }
      // Largest work total, under the same rules.
      Map<String, Object> t_maxWorkBusinessCadre = sumCpsMapper.getBasicinfoByWorkBusiness(t_queryParam);
      if (null != t_maxWorkBusinessCadre && !t_maxWorkBusinessCadre.isEmpty() && t_maxWorkBusinessCadre.get("total") != null) {
        dataMap.put("maxWorkBusiness", handNumber(t_maxWorkBusinessCadre.get("total")));
        dataMap.put("maxWorkBusinessUnit", t_maxWorkBusinessCadre.get("work_unit"));
        String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxWorkBusinessCadre.get("a0501B"), (String) t_maxWorkBusinessCadre.get("rank"));
        dataMap.put("maxWorkBusinessJobLevel", jobLevelOrRankMax);
      } else {
        dataMap.put("maxWorkBusiness", "0");
        dataMap.put("maxWorkBusinessUnit", "");
        dataMap.put("maxWorkBusinessJobLevel", "");
      }

      // Two row-tallied sentences, the Sa figures with the fund lead text and the Msa figures with
      // the fund-manager lead text.
      String saText = ConsDataHandler.textFor13StandardAffirm("报告投资私募股权基金按经商办企业管理规定认定规范情况，", sa01, sa02, sa03, sa01C, sa02C, sa03C);
      dataMap.put("StockBusinessGFText1", saText);

      String saText2 = ConsDataHandler.textFor13StandardAffirm("报告投资私募股权基金管理人按经商办企业管理规定认定规范情况，", msa01, msa02, msa03, msa01C, msa02C, msa03C);
      dataMap.put("StockBusinessGFText2", saText2);

      // Per-type pairs for saA3604aType "1", "2" and "3", each written under two keys through
      // handle133sa.
      handle133sa(t_queryParam, dataMap, "1", "StockBusinessGFText3", "StockBusinessGFText4");
      handle133sa(t_queryParam, dataMap, "2", "StockBusinessGFText5", "StockBusinessGFText6");
      handle133sa(t_queryParam, dataMap, "3", "StockBusinessGFText7", "StockBusinessGFText8");
    }
  }


    /**
     * Overseas investment texts OIText1 to OIText5 for the 2023 template: count sentence with
     * breakdown, country sentence, type sentence, five band sentences and the largest investor,
     * all from one copy with source "overseas_invest".
     */
    @Override
    public void consOverseasInvestSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum) {
        //上报情况
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        t_queryParam.put("source", "overseas_invest");
        // Investor count; also the lead figure of every later sentence and the band denominator.
        int count = sumCpsMapper.countOverseasInvest(t_queryParam);
        StringBuffer sb = new StringBuffer();
        // Share of reported cadres; 6 of 300 is a 2 percent share.
        String rate = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
        sb.append("报告此项情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%。");
        // The breakdown runs only when there are investors, with groupBy set to one column per
        // query.
        if (count > 0) {
            //职级
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            //政治面貌
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            //单位类别
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            //在职退二线
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            //标签
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            //版本
            String version = t_queryParam.get("version") != null ? t_queryParam.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && t_queryParam.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = sumCpsMapper.getOverseasInvestSituation(t_queryParam);
            }
            sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParam, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));
            t_queryParam.remove("groupBy");
        }
        // OIText1 is done; groupBy was removed inside the block.
        dataMap.put("OIText1", sb.toString());
        //国家
        t_queryParam.put("groupBy", "m.country");
        // Country rows come from countryOverseasInvest, and person-times are the sum of their
        // counts, so 4 and 1 give 5.
        List<Map<String, Object>> t_groupByCountry = sumCpsMapper.countryOverseasInvest(t_queryParam);
        long count1 = t_groupByCountry.stream().mapToLong(e -> Long.valueOf(e.get("count") + "")).sum();
        // Per-country text via getOverseasMoneyStat with the INVEST type, prefixed by addAmong
        // when non-blank.
        String countryText = addAmong(ConsDataHandler.getOverseasMoneyStat(t_groupByCountry, ConsDataHandler.OverseasMoneyTypeEnum.INVEST));
        StringBuffer sb2 = new StringBuffer();
        sb2.append("这").append(count).append("名领导干部共报告本人、配偶、共同生活的子女在国（境）外投资的国家（地区）").append(count1).append("人次。");
        sb2.append(countryText);
        dataMap.put("OIText2", sb2.toString());
        //类型
        t_queryParam.put("groupBy", "m.type");
        StringBuffer sb3 = new StringBuffer();
        // The put above replaced groupBy with "m.type" for the same query method.
        List<Map<String, Object>> t_groupByInvestType = sumCpsMapper.countryOverseasInvest(t_queryParam);
        // Type person-times, summed like the country ones.
        long count2 = t_groupByInvestType.stream().mapToLong(e -> Long.valueOf(e.get("count") + "")).sum();
        sb3.append("这").append(count).append("名领导干部共报告本人、配偶、共同生活的子女在国（境）外投资的类型").append(count2).append("人次。");
        // Each type row appends its column value as returned, then "投资", the count and "人次，"; an
        // empty list leaves just the lead sentence.
        if (!CollectionUtils.isEmpty(t_groupByInvestType)) {
            StringBuffer sb31 = new StringBuffer();
            for (Map<String, Object> t_data : t_groupByInvestType) {
                sb31.append(t_data.get("column")).append("投资").append(t_data.get("count")).append("人次，");
            }
            dataMap.put("OIText3", sb3.toString() + addAmong(ConsDataHandler.replaceLast(sb31.toString(), "。")));
        } else {
            dataMap.put("OIText3", sb3.toString());
        }

        // groupBy is removed so the band and max queries run ungrouped.
        t_queryParam.remove("groupBy");
        //金额区间情况
        dataMap.put("OIText4", jointOverseasInvest(t_queryParam, count));
        //最高值

        dataMap.put("OIText5", jointOverseasInvestMax(t_queryParam, "报告本人、配偶、共同生活的子女在国（境）外投资数额最高为"));
    }


    /**
     * 国外投资最高值
     */
    private String jointOverseasInvestMax(Map<String, Object> param, String moneyText) {
        // The largest overseas investment row; total, jobLevel and workUnit must be non-null when
        // a row exists.
        Map<String, Object> max = sumCpsMapper.maxOverseasInvest(param);
        StringBuffer sb = new StringBuffer();
        if (max != null) {
            // A total of 1234.567 prints as "1234.57万元".
            BigDecimal total = new BigDecimal(max.get("total").toString());
            String jobLevel = max.get("jobLevel").toString();
            String workUnit = max.get("workUnit").toString();
            sb.append(moneyText).append(handNumber(total.toPlainString())).append("万元，系").append(workUnit).append("某").append(jobLevel).append("领导干部。");
        } else {
            sb.append(moneyText).append("0").append("万元。");
        }
        return sb.toString();
    }


    /**
     * 国外投资
     */
    private String jointOverseasInvest(Map<String, Object> param, int count) {
        // moneyType "6", "3", "4", "7", "8" are queried in order and printed in that order after
        // their labels; each share is over count. moneyType is left on param.
        StringBuffer sb = new StringBuffer();
        param.put("moneyType", "6");
        //50万以下
        int count1 = sumCpsMapper.countOverseasInvest(param);
        // 3 of 12 investors is a 25 percent share.
        String rate1 = ConsDataHandler.getProportion100RemoveZero(count1, count);
        param.put("moneyType", "3");
        //50万－100万
        int count2 = sumCpsMapper.countOverseasInvest(param);
        String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
        param.put("moneyType", "4");
        //100万－1000万
        int count3 = sumCpsMapper.countOverseasInvest(param);
        String rate3 = ConsDataHandler.getProportion100RemoveZero(count3, count);
        param.put("moneyType", "7");
        //1000万－1亿
        int count4 = sumCpsMapper.countOverseasInvest(param);
        String rate4 = ConsDataHandler.getProportion100RemoveZero(count4, count);
        param.put("moneyType", "8");
        //1亿及以上
        int count5 = sumCpsMapper.countOverseasInvest(param);
        String rate5 = ConsDataHandler.getProportion100RemoveZero(count5, count);
        sb.append("这").append(count).append("名领导干部中，报告国（境）外投资为50万元以下的").append(count1).append("人，占比").append(rate1).append("%。");
        sb.append("报告国（境）外投资为50万元-100万元的").append(count2).append("人，占比").append(rate2).append("%。");
        sb.append("报告国（境）外投资为100万元-1000万元的").append(count3).append("人，占比").append(rate3).append("%。");
        sb.append("报告国（境）外投资为1000万元-1亿元的").append(count4).append("人，占比").append(rate4).append("%。");
        sb.append("报告国（境）外投资为1亿元及以上的").append(count5).append("人，占比").append(rate5).append("%。");
        return sb.toString();
    }


    /**
     * Prefixes "其中，" to non-blank text; null, empty and whitespace-only input are returned
     * unchanged, so "A" becomes "其中，A" and "" stays "".
     */
    private String addAmong(String str) {
        if (StringUtils.isNotBlank(str)) {
            str = "其中，" + str;
        }
        return str;
    }


    /**
     * null gives 0; anything else is parsed from its toString, so "12" gives 12, while "12.5" or a
     * value beyond int range throws NumberFormatException.
     */
    private int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        return Integer.parseInt(obj.toString());
    }


    /**
     * null gives "". Otherwise it rounds to two decimals half up, strips trailing zeros and prints
     * without exponent: 1234.567 gives "1234.57", 100.00 gives "100" rather than "1E+2", and 0.005
     * gives "0.01". Non-numeric input prints a stack trace and returns "".
     */
    private String handNumber(Object obj) {
        if (obj == null) {
            return "";
        }
        String result = "";
        try {
            BigDecimal decimal = new BigDecimal(String.valueOf(obj));
            result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the mapper's marriage list as is.
     */
    @Override
    public List<SynthesisMarriageInfoDto> getMarriageInfo() {
        return sumCpsMapper.getListForMarriage();
    }

    /**
     * Returns the mapper's overseas list as is.
     */
    @Override
    public List<SynthesisOverseasInfoDto> getOverseasInfo() {
        return sumCpsMapper.getListForOverseas();
    }
}
