package com.telvirel.personalmatters.statistic.service.sum.impl;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisHouseMapper;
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
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.CodeData;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.io.IOException;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;

/**
 * Builds report text fragments and figures into the caller's dataMap. Each section queries a
 * mapper once per grouping column and hands the lists to
 * ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

    @Autowired
    private SynthesisMapper synthesisMapper;

    @Autowired
    private SysCodeMapper sysCodeMapper;

    @Autowired
    private SynthesisHouseMapper synthesisHouseMapper;

    /**
     * 【公共方法】获取报告领导干部总人数
     */
    @Override
    public int getReportCadreCount(Map<String, Object> param) {
        int t_rtn = 0;
        // Only the "t_i" prefix is routed through addVersion. Here the caller's map itself is
        // passed, not a copy. Rows are summed, so a null or empty result gives 0.
        List<Map<String, Object>> t_dataList = synthesisMapper.getBasicSituation("t_i".equals(param.get("prefix"))?addVersion(param):param);
        if(CollectionUtils.isNotEmpty(t_dataList)){
            for(Map<String, Object> t_data:t_dataList){
                t_rtn += ConsDataHandler.objToInt(t_data.get("count"));
            }
        }
        return t_rtn;
    }

    /**
     * Puts the breakdown of all reporting cadres by each grouping column into dataMap under
     * actualReportCadreNumJobLevelUnitTypePoliticOnJob.
     */
    @Override
    public void consBasicSituation(Map<String, Object> param, Map<String, Object> dataMap) {
        // The copy keeps the groupBy, presentState, lastYear and safekeep keys added below out of
        // the caller's map.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        t_queryParam = "t_i".equals(t_queryParam.get("prefix"))?addVersion(t_queryParam):t_queryParam;

        // Each query reads whichever groupBy was put last, so every put must come directly before
        // its own query.
        t_queryParam.put("groupBy", "a.a0501B");
        List<Map<String,Object>> t_groupByA0501Bs = synthesisMapper.getBasicSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.rank");
        List<Map<String,Object>> t_groupByJobLevels = synthesisMapper.getBasicSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.unit_type");
        List<Map<String,Object>> t_groupByUnitTypes = synthesisMapper.getBasicSituation(t_queryParam);
        // The version breakdown is queried only when param has a non-blank version and a versions
        // entry; otherwise null is passed on to the stat builder.
        String version = param.get("version")!=null?param.get("version").toString():null;
        List<Map<String, Object>> t_groupByVersions = null;
        if(StringUtils.isNotBlank(version) && param.get("versions")!=null){
            t_queryParam.put("groupBy", "u.version");
            t_groupByVersions = synthesisMapper.getBasicSituation(t_queryParam);
        }
        t_queryParam.put("groupBy", "a.a0141");
        List<Map<String,Object>> t_groupByPolitics = synthesisMapper.getBasicSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.class_label");
        List<Map<String,Object>> t_groupByBiaoQian = synthesisMapper.getBasicSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.on_job");
        List<Map<String,Object>> t_groupByOnJob = synthesisMapper.getBasicSituation(t_queryParam);

        // The stat builder gets the original param, not the query copy with its groupBy and
        // version keys.
        String actualReportCadreNumJobLevelUnitTypePoliticOnJob = ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE);

        dataMap.put("actualReportCadreNumJobLevelUnitTypePoliticOnJob", addAmong(actualReportCadreNumJobLevelUnitTypePoliticOnJob));
    }

    /**
     * Goes through the marriage states 01 to 04 in order. Each state gets a total, and nonzero
     * states also get a grouped breakdown. Divorced and widowed states add a count limited to the
     * report year.
     */
    @Override
    public void consMarriagesSituation(Map<String, Object> param, Map<String, Object> dataMap) {
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);

        StringBuilder t_cadreNumMrgStaStr = new StringBuilder();
        StringBuilder t_cadreMrgDetail = new StringBuilder();
        //未婚人群
        t_queryParam.put("presentState", "01");
        // addVersion runs after presentState is set, so the map it receives already carries the
        // state filter.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix"))?addVersion(t_queryParam):t_queryParam;
        // get(0) expects the ungrouped query to return at least one row; an empty result throws
        // IndexOutOfBoundsException.
        int t_unmarried = ConsDataHandler.objToInt(synthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));
        // Each state's count is appended even when it is zero, so the summary always names all
        // four states.
        t_cadreNumMrgStaStr.append("未婚").append(t_unmarried).append("人，");
        if(t_unmarried > 0){
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String,Object>> t_groupByA0501Bs = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String,Object>> t_groupByJobLevels = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String,Object>> t_groupByUnitTypes = synthesisMapper.getMarriageSituation(t_queryParam);
            String version = param.get("version")!=null?param.get("version").toString():null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getMarriageSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String,Object>> t_groupByPolitics = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String,Object>> t_groupByBiaoQian = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String,Object>> t_groupByOnJob = synthesisMapper.getMarriageSituation(t_queryParam);
            // groupBy is removed so the next state's total query is ungrouped; otherwise get(0)
            // would read only the first group's count.
            t_queryParam.remove("groupBy");

            t_cadreMrgDetail.append("在报告未婚的").append(t_unmarried).append("名领导干部中，")
                    .append(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE));
            t_queryParam.remove("presentState");
        }

        //已婚人群
        t_queryParam.put("presentState", "02");
        // presentState is overwritten here, so this total covers only state 02, whatever the
        // previous branch did.
        int t_married = ConsDataHandler.objToInt(synthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));
        t_cadreNumMrgStaStr.append("已婚").append(t_married).append("人，");
        if(t_married > 0){
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String,Object>> t_groupByA0501Bs = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String,Object>> t_groupByJobLevels = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String,Object>> t_groupByUnitTypes = synthesisMapper.getMarriageSituation(t_queryParam);
            String version = param.get("version")!=null?param.get("version").toString():null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getMarriageSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String,Object>> t_groupByPolitics = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String,Object>> t_groupByBiaoQian = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String,Object>> t_groupByOnJob = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.remove("groupBy");

            t_cadreMrgDetail.append("在报告已婚的").append(t_married).append("名领导干部中，")
                    .append(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE));
            t_queryParam.remove("presentState");
        }

        //离异人群
        t_queryParam.put("presentState", "03");
        int t_divorce = ConsDataHandler.objToInt(synthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));
        t_cadreNumMrgStaStr.append("离异").append(t_divorce).append("人，");
        if(t_divorce > 0){
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String,Object>> t_groupByA0501Bs = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String,Object>> t_groupByJobLevels = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String,Object>> t_groupByUnitTypes = synthesisMapper.getMarriageSituation(t_queryParam);
            String version = param.get("version")!=null?param.get("version").toString():null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getMarriageSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String,Object>> t_groupByPolitics = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String,Object>> t_groupByBiaoQian = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String,Object>> t_groupByOnJob = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.remove("groupBy");

            t_cadreMrgDetail.append("在报告离异的").append(t_divorce).append("名领导干部中，")
                    .append(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE));

            // 报告年度内离婚的人数
            t_queryParam.put("lastYear", dataMap.get("year"));
            // Unlike the objToInt calls, this parse needs a non-null integer-like count: a null
            // count becomes the text "null" and throws NumberFormatException. dataMap must already
            // hold "year" for both the filter and the sentence.
            int currentYearCount = Integer.parseInt(String.valueOf(synthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count")));
            // lastYear must be removed before the widowed count, or the widowed total would only
            // cover the report year.
            t_queryParam.remove("lastYear");
            t_cadreMrgDetail.append("其中，报告").append(dataMap.get("year")).append("年度离婚的领导干部").append(currentYearCount).append("人。");

            t_queryParam.remove("presentState");
        }

        //丧偶人群
        t_queryParam.put("presentState", "04");
        int t_widowed = ConsDataHandler.objToInt(synthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count"));
        t_cadreNumMrgStaStr.append("丧偶").append(t_widowed).append("人，");
        if(t_widowed > 0){
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String,Object>> t_groupByA0501Bs = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String,Object>> t_groupByJobLevels = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String,Object>> t_groupByUnitTypes = synthesisMapper.getMarriageSituation(t_queryParam);
            String version = param.get("version")!=null?param.get("version").toString():null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getMarriageSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String,Object>> t_groupByPolitics = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String,Object>> t_groupByBiaoQian = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String,Object>> t_groupByOnJob = synthesisMapper.getMarriageSituation(t_queryParam);
            t_queryParam.remove("groupBy");

            t_cadreMrgDetail.append("在报告丧偶的").append(t_widowed).append("名领导干部中，")
                    .append(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE));

            // 报告年度内丧偶的人数
            t_queryParam.put("lastYear", dataMap.get("year"));
            int currentYearCount = Integer.parseInt(String.valueOf(synthesisMapper.getMarriageSituation(t_queryParam).get(0).get("count")));
            t_queryParam.remove("lastYear");
            t_cadreMrgDetail.append("其中，报告").append(dataMap.get("year")).append("年度丧偶的领导干部").append(currentYearCount).append("人。");

            t_queryParam.remove("presentState");
        }

        t_queryParam.remove("presentState");
        dataMap.put("cadreNumMrgSta", ConsDataHandler.replaceLast(t_cadreNumMrgStaStr.toString(), "。"));//末尾标点换成句号

        String t_cadreMrgDetailStr = t_cadreMrgDetail.toString();
        // When all four counts are zero, no detail text is built and an empty string is stored, so
        // the key is always present.
        if(StringUtils.isNotBlank(t_cadreMrgDetailStr)){
            dataMap.put("cadreMrgDetail", t_cadreMrgDetailStr);
        }else{
            dataMap.put("cadreMrgDetail", "");
        }
    }

    /**
     * Fills the passport figures: the number of passports and the number of holders, the holders'
     * share of total, and the changes from last year. It also adds the grouped breakdown and the
     * split between passports handed in and not handed in.
     */
    @Override
    public void consPassportSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);

        t_queryParam = "t_i".equals(t_queryParam.get("prefix"))?addVersion(t_queryParam):t_queryParam;

        int t_cadrePassportNum = synthesisMapper.getAbroadNoCount(t_queryParam);//持有护照因私事项本年数量
        dataMap.put("cadrePassportNum", t_cadrePassportNum);

        int t_cadreNumHasPassport = ConsDataHandler.objToInt(synthesisMapper.getAbroadNoSituation(t_queryParam).get(0).get("count"));//因私事项本年持有人数
        // A share of holders against the caller's total, not against this method's own queries.
        // With 12 holders out of 48, the share is 25 percent.
        String t_cadreRateHasPassport = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasPassport, total);//因私事项本年百分比

        // Last year's query uses paramLastYear exactly as passed, with no copy, no addVersion step
        // and no groupBy.
        int t_cadreNumHasPassportlastYear = ConsDataHandler.objToInt(synthesisMapper.getAbroadNoSituation(paramLastYear).get(0).get("count"));//因私事项上年持有人数
        String t_cadreRateHasPassportLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasPassportlastYear, totalLastYear);//因私事项上年百分比
        dataMap.put("cadrePassportNum", t_cadrePassportNum); //因私持有护照数量
        dataMap.put("cadreNumHasPassport", t_cadreNumHasPassport); //因私持有护照本年人数
        dataMap.put("cadreRateHasPassport", t_cadreRateHasPassport); //因私持有护照本年百分比
        dataMap.put("cadreNumHasPassportYearOnYear",
                ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumHasPassport, t_cadreNumHasPassportlastYear), ConsDataHandler.TextTypeEnum.VALUE)); //因私持有护照人数同比变化
        String diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateHasPassport, t_cadreRateHasPassportLastYear);
        // diff must be a numeric string, since new BigDecimal throws NumberFormatException on
        // anything else.
        dataMap.put("cadreRateHasPassportYearOnYear", ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE)); //因私持有护照百分比同比变化

        // These grouped queries run after the ungrouped counts above, which must not see a
        // groupBy.
        t_queryParam.put("groupBy", "a.a0501B");
        List<Map<String,Object>> t_groupByA0501Bs = synthesisMapper.getAbroadNoSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.rank");
        List<Map<String,Object>> t_groupByJobLevels = synthesisMapper.getAbroadNoSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.unit_type");
        List<Map<String,Object>> t_groupByUnitTypes = synthesisMapper.getAbroadNoSituation(t_queryParam);
        String version = param.get("version")!=null?param.get("version").toString():null;
        List<Map<String, Object>> t_groupByVersions = null;
        if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
            t_queryParam.put("groupBy", "u.version");
            t_groupByVersions = synthesisMapper.getAbroadNoSituation(t_queryParam);
        }
        t_queryParam.put("groupBy", "a.a0141");
        List<Map<String,Object>> t_groupByPolitics = synthesisMapper.getAbroadNoSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.class_label");
        List<Map<String,Object>> t_groupByBiaoQian = synthesisMapper.getAbroadNoSituation(t_queryParam);
        t_queryParam.put("groupBy", "a.on_job");
        List<Map<String,Object>> t_groupByOnJob = synthesisMapper.getAbroadNoSituation(t_queryParam);
        String cadreNumHasPassportJobLevelUnitTypePoliticOnJob = ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes, t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE);
        dataMap.put("cadreNumHasPassportJobLevelUnitTypePoliticOnJob", addAmong(cadreNumHasPassportJobLevelUnitTypePoliticOnJob)); // 因私持有护照情况构成

        // The safekeep count must be ungrouped, so groupBy is dropped first; get(0) would
        // otherwise hold only one group's count.
        t_queryParam.remove("groupBy");
        t_queryParam.put("safekeep", "02");
        int t_cadreNumHasPassportUnSafeKeep = ConsDataHandler.objToInt(synthesisMapper.getAbroadNoSituation(t_queryParam).get(0).get("count")); // 未按规定集中管理护照人数
        t_queryParam.remove("safekeep");
        dataMap.put("cadreNumHasPassportUnSafeKeep", t_cadreNumHasPassportUnSafeKeep); //因私持有护照是否集中管理的未上交人数

        // Derived rather than queried, so it relies on both counts using the same filters. For
        // example, 40 holders with 6 not handed in gives 34.
        int t_cadreNumHasPassportSafeKeep = t_cadreNumHasPassport-t_cadreNumHasPassportUnSafeKeep; // 按规定集中管理护照人数
        dataMap.put("cadreNumHasPassportSafeKeep", t_cadreNumHasPassportSafeKeep); //因私持有护照是否集中管理的已上交存单人数
    }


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


    // region 配偶、子女涉罪情况

    /**
     * Description 配偶、子女涉罪情况
     * @param param 当前
     * @param paramLastYear 去年
     */
    @Override
    public void consCriminalSituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
        // The queries run on copies so that the groupBy and condition keys put in below never
        // reach the caller's param and paramLastYear maps.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);
        // Only a map whose prefix equals "t_i" goes through addVersion; any other is queried as
        // copied.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        // An ungrouped query is expected to return one row holding "count"; an empty result makes
        // get(0) throw IndexOutOfBoundsException.
        int t_cadreNumCriminalSpouseAndChildren = ConsDataHandler.objToInt(synthesisMapper.getCriminalSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateCriminalSpouseAndChildren = ConsDataHandler.getProportion100RemoveZero(t_cadreNumCriminalSpouseAndChildren, total);
        int t_cadreNumCriminalSpouseAndChildrenLastYear = ConsDataHandler.objToInt(synthesisMapper.getCriminalSituation(t_queryParamLastYear).get(0).get("count"));
        String t_cadreRateCriminalSpouseAndChildrenLastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumCriminalSpouseAndChildrenLastYear, totalLastYear);
        dataMap.put("cadreNumCriminalSpouseAndChildren", t_cadreNumCriminalSpouseAndChildren);
        dataMap.put("cadreRateCriminalSpouseAndChildren", t_cadreRateCriminalSpouseAndChildren);
        dataMap.put("cadreNumCriminalSpouseAndChildrenYearOnYear", ConsDataHandler.getText(
                ConsDataHandler.getDifference(t_cadreNumCriminalSpouseAndChildren, t_cadreNumCriminalSpouseAndChildrenLastYear), ConsDataHandler.TextTypeEnum.VALUE));
        // The year-on-year rate is the difference of the two formatted rate strings; the result
        // must parse as a BigDecimal, or NumberFormatException is thrown.
        String diff = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateCriminalSpouseAndChildren, t_cadreRateCriminalSpouseAndChildrenLastYear);
        dataMap.put("cadreRateCriminalSpouseAndChildrenYearOnYear", ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        // 分好几类说涉案配偶及子女的情况
        if (t_cadreNumCriminalSpouseAndChildren > 0) {
            t_queryParam.put("groupBy", "a.a0501b");
            List<Map<String, Object>> t_groupByA0501Bs = synthesisMapper.getCriminalSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevels = synthesisMapper.getCriminalSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitTypes = synthesisMapper.getCriminalSituation(t_queryParam);
            String version = param.get("version") != null ? param.get("version").toString(): null;
            List<Map<String, Object>> t_groupByVersions = null;
            // Grouping by version needs both a non-blank version and a versions entry in the
            // caller's param; otherwise null is passed on as the version breakdown.
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getCriminalSituation(t_queryParam);
            }
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitics = synthesisMapper.getCriminalSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getCriminalSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getCriminalSituation(t_queryParam);
            // 说明情况
            dataMap.put("cadreNumCriminalSpouseAndChildrenJobLevelUnitTypePoliticOnJob",
                    addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501Bs, t_groupByJobLevels, t_groupByUnitTypes,
                            t_groupByVersions, t_groupByPolitics, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));
            // The groupBy key must be cleared before the condition queries below, because each of
            // them reads only row 0 as the total; with a grouping left in place, row 0 would be a
            // single group's count.
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumCriminalSpouseAndChildrenJobLevelUnitTypePoliticOnJob", "");
        }

        // 配偶和子女同时涉案：
        t_queryParam.put("condition", "mateAndChildrenWithMate");
        // The three shares below are taken of the cadres with an involved spouse or child, not of
        // total. For example, 3 out of 12 gives 25.
        int t_cadreNumCriminalSpouseAndChildrenAll = ConsDataHandler.objToInt(synthesisMapper.getCriminalSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateCriminalSpouseAndChildrenAll = ConsDataHandler.getProportion100RemoveZero(t_cadreNumCriminalSpouseAndChildrenAll, t_cadreNumCriminalSpouseAndChildren);
        // 配偶一方涉案：
        t_queryParam.put("condition", "mateOnly");
        int t_cadreNumCriminalSpouseOnly =  ConsDataHandler.objToInt(synthesisMapper.getCriminalSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateCriminalSpouseOnly = ConsDataHandler.getProportion100RemoveZero(t_cadreNumCriminalSpouseOnly, t_cadreNumCriminalSpouseAndChildren);
        // 子女一方涉案：
        t_queryParam.put("condition", "childrenWithMateOnly");
        int t_cadreNumCriminalChildrenOnly = ConsDataHandler.objToInt(synthesisMapper.getCriminalSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateCriminalChildrenOnly = ConsDataHandler.getProportion100RemoveZero(t_cadreNumCriminalChildrenOnly, t_cadreNumCriminalSpouseAndChildren);

        t_queryParam.remove("condition");

        dataMap.put("cadreNumCriminalSpouseAndChildrenAll", t_cadreNumCriminalSpouseAndChildrenAll);
        dataMap.put("cadreRateCriminalSpouseAndChildrenAll", t_cadreRateCriminalSpouseAndChildrenAll);

        dataMap.put("cadreNumCriminalSpouseOnly", t_cadreNumCriminalSpouseOnly);
        dataMap.put("cadreRateCriminalSpouseOnly", t_cadreRateCriminalSpouseOnly);

        dataMap.put("cadreNumCriminalChildrenOnly", t_cadreNumCriminalChildrenOnly);
        dataMap.put("cadreRateCriminalChildrenOnly", t_cadreRateCriminalChildrenOnly);
    }


    /**
     * Fills dataMap with this year's salary statistics and their change against last year. These
     * cover the average income, the count and rate per income band with breakdowns, the combined
     * job-level and rank statistics, and the minimum and maximum earners. total and totalLastYear
     * are the denominators for the band rates. The caller's param and paramLastYear maps get no
     * new entries.
     */
    @Override
    public void consSalarySituation(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) throws IOException {

		// Works on new maps so that the source, money, groupBy and condition entries put below
		// never reach the caller's param. The caller's param is still read later for version,
		// versions and the code lists. putAll copies only the entries, so the values stay shared
		// with the caller's map.
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(param);
		t_queryParam.put("source", "salary");
		Map<String, Object> t_queryParamLastYear = new HashMap<>();
		t_queryParamLastYear.putAll(paramLastYear);
		t_queryParamLastYear.put("source", "salary");
		// The map is replaced by addVersion's result only when prefix equals "t_i". Comparing from
		// the literal side means a missing prefix just keeps the map.
		t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        //人均年收入
        Map<String, Object> t_lucrativeCount = synthesisMapper.getLucrativeCount(t_queryParam).get(0);
        // get(0) requires the query to return at least one row. A null count becomes the text
        // "null" through String.valueOf, and parseInt then throws NumberFormatException. A null
        // total fails the same way in parseDouble.
        String t_perCapitaAnnualSalary = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(t_lucrativeCount.get("count"))), Double.parseDouble(String.valueOf(t_lucrativeCount.get("total"))));
        Map<String, Object> t_lucrativeCountLastYear = synthesisMapper.getLucrativeCount(t_queryParamLastYear).get(0);
        String t_perCapitaAnnualSalaryYearOnYear = ConsDataHandler.getAvgRemoveZero(Integer.parseInt(String.valueOf(t_lucrativeCountLastYear.get("count"))), Double.parseDouble(String.valueOf(t_lucrativeCountLastYear.get("total"))));
        dataMap.put("perCapitaAnnualSalary", t_perCapitaAnnualSalary);
        // Year-on-year is this year's average minus last year's, both as strings. For example,
        // 12.5 against 10 gives 2.5, which is then formatted as money. The difference must parse
        // as a BigDecimal.
        String diff = ConsDataHandler.getDifferenceRemoveZero(t_perCapitaAnnualSalary, t_perCapitaAnnualSalaryYearOnYear);
        dataMap.put("perCapitaAnnualSalaryYearOnYear", ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.MONEY_VALUE));
        // Stores the raw count object from the query row, not the parsed int used for the average.
        dataMap.put("perCapitaAnnualSalaryNum", t_lucrativeCount.get("count"));


        int t_cadreNumSalaryBetween0And10;
		String t_cadreRateSalaryBetween0And10;

        // The money entry is an SQL condition text. The bands are half-open: [0,10), [10,20),
        // [20,50), [50,100) and [100, ∞). Each total falls in exactly one band, so a total of
        // exactly 10 is counted in the 10–20 band, not in 0–10. A negative total falls in no band.
        t_queryParam.put("money", "m.total >= 0 AND m.total < 10");
        t_cadreNumSalaryBetween0And10 = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        // The rate uses the caller's total as its denominator, not the count from the average
        // query above.
        t_cadreRateSalaryBetween0And10 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween0And10, total);

		/*去年*/
		int t_cadreNumSalaryBetween0And10LastYear;
		String t_cadreRateSalaryBetween0And10LastYear;

		t_queryParamLastYear.put("money", "m.total >= 0 AND m.total < 10");
		t_cadreNumSalaryBetween0And10LastYear = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
		t_cadreRateSalaryBetween0And10LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween0And10LastYear, totalLastYear);

		dataMap.put("cadreNumSalaryBetween0And10", t_cadreNumSalaryBetween0And10);
		dataMap.put("cadreRateSalaryBetween0And10", t_cadreRateSalaryBetween0And10);
		// Count change is computed on ints, while the rate change below is computed on the
		// formatted rate strings.
		dataMap.put("cadreNumSalaryBetween0And10YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumSalaryBetween0And10, t_cadreNumSalaryBetween0And10LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String ratediff0And10 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateSalaryBetween0And10, t_cadreRateSalaryBetween0And10LastYear);
		dataMap.put("cadreRateSalaryBetween0And10YearOnYear", ConsDataHandler.getText(new BigDecimal(ratediff0And10).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        //0－10
        if (t_cadreNumSalaryBetween0And10 > 0) {
			List<Map<String, Object>> t_groupByJobLevel;
			List<Map<String, Object>> t_groupByPolitic;
			List<Map<String, Object>> t_groupByBiaoQian;
			List<Map<String, Object>> t_groupByOnJob;
			List<Map<String, Object>> t_groupByUnitType;
			List<Map<String, Object>> t_groupByA0501B;
			List<Map<String, Object>> t_groupByVersions = null;

			// Each put replaces the previous groupBy, while the money condition stays set. So
			// every breakdown below covers only this band, one grouping column at a time.
			t_queryParam.put("groupBy", "a.rank");
			t_groupByJobLevel = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0141");
			t_groupByPolitic = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.class_label");
			t_groupByBiaoQian = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.on_job");
			t_groupByOnJob = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.unit_type");
			t_groupByUnitType = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0501B");
			t_groupByA0501B = synthesisMapper.getLucrativeSituation(t_queryParam);

			// version is read from the caller's param, not from the query map. The version
			// breakdown runs only when version is non-blank and versions is present. Otherwise
			// t_groupByVersions stays null when it is passed to the stat helper.
			String version = param.get("version") != null ? param.get("version").toString() : null;
			// isNotBlank treats null, empty and whitespace-only versions alike.
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getLucrativeSituation(t_queryParam);
			}

			dataMap.put("cadreNumSalaryBetween0And10JobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            // Clears groupBy before the next band's count query. Otherwise that query would come
            // back grouped and get(0) would read only the first group's count instead of the band
            // total. In the else branch groupBy was never set, so there is nothing to remove.
            t_queryParam.remove("groupBy");

        } else {
            dataMap.put("cadreNumSalaryBetween0And10JobLevelUnitTypePoliticOnJob", "");
        }


        int t_cadreNumSalaryBetween10And20;
		String t_cadreRateSalaryBetween10And20;

        // put overwrites the previous band's money condition. The groupBy left over from the
        // breakdown was removed above, so this count is ungrouped.
        t_queryParam.put("money", "m.total >= 10 AND m.total < 20");
        t_cadreNumSalaryBetween10And20 = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        t_cadreRateSalaryBetween10And20 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween10And20, total);

		/*去年*/
		int t_cadreNumSalaryBetween10And20LastYear;
		String t_cadreRateSalaryBetween10And20LastYear;

		t_queryParamLastYear.put("money", "m.total >= 10 AND m.total < 20");
		t_cadreNumSalaryBetween10And20LastYear = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
		t_cadreRateSalaryBetween10And20LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween10And20LastYear, totalLastYear);

		dataMap.put("cadreNumSalaryBetween10And20", t_cadreNumSalaryBetween10And20);
		dataMap.put("cadreRateSalaryBetween10And20", t_cadreRateSalaryBetween10And20);
		dataMap.put("cadreNumSalaryBetween10And20YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumSalaryBetween10And20, t_cadreNumSalaryBetween10And20LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff10And20 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateSalaryBetween10And20, t_cadreRateSalaryBetween10And20LastYear);
		dataMap.put("cadreRateSalaryBetween10And20YearOnYear", ConsDataHandler.getText(new BigDecimal(rateDiff10And20).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        if (t_cadreNumSalaryBetween10And20 > 0) {
			List<Map<String, Object>> t_groupByJobLevel;
			List<Map<String, Object>> t_groupByPolitic;
			List<Map<String, Object>> t_groupByBiaoQian;
			List<Map<String, Object>> t_groupByOnJob;
			List<Map<String, Object>> t_groupByUnitType;
			List<Map<String, Object>> t_groupByA0501B;
			List<Map<String, Object>> t_groupByVersions = null;

			t_queryParam.put("groupBy", "a.rank");
			t_groupByJobLevel = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0141");
			t_groupByPolitic = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.class_label");
			t_groupByBiaoQian = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.on_job");
			t_groupByOnJob = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.unit_type");
			t_groupByUnitType = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0501B");
			t_groupByA0501B = synthesisMapper.getLucrativeSituation(t_queryParam);

			String version = param.get("version") != null ? param.get("version").toString() : null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getLucrativeSituation(t_queryParam);
			}

			dataMap.put("cadreNumSalaryBetween10And20JobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            t_queryParam.remove("groupBy");

        } else {
            dataMap.put("cadreNumSalaryBetween10And20JobLevelUnitTypePoliticOnJob", "");
        }


        int t_cadreNumSalaryBetween20And50;
		String t_cadreRateSalaryBetween20And50;

        t_queryParam.put("money", "m.total >= 20 AND m.total < 50");
        t_cadreNumSalaryBetween20And50 = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        t_cadreRateSalaryBetween20And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween20And50, total);

		/*去年*/
		int t_cadreNumSalaryBetween20And50LastYear;
		String t_cadreRateSalaryBetween20And50LastYear;

		t_queryParamLastYear.put("money", "m.total >= 20 AND m.total < 50");
		t_cadreNumSalaryBetween20And50LastYear = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
		t_cadreRateSalaryBetween20And50LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween20And50LastYear, totalLastYear);

		dataMap.put("cadreNumSalaryBetween20And50", t_cadreNumSalaryBetween20And50);
		dataMap.put("cadreRateSalaryBetween20And50", t_cadreRateSalaryBetween20And50);
		dataMap.put("cadreNumSalaryBetween20And50YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumSalaryBetween20And50, t_cadreNumSalaryBetween20And50LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff20And50 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateSalaryBetween20And50, t_cadreRateSalaryBetween20And50LastYear);
		dataMap.put("cadreRateSalaryBetween20And50YearOnYear", ConsDataHandler.getText(new BigDecimal(rateDiff20And50).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        if (t_cadreNumSalaryBetween20And50 > 0) {
			List<Map<String, Object>> t_groupByJobLevel;
			List<Map<String, Object>> t_groupByPolitic;
			List<Map<String, Object>> t_groupByBiaoQian;
			List<Map<String, Object>> t_groupByOnJob;
			List<Map<String, Object>> t_groupByUnitType;
			List<Map<String, Object>> t_groupByA0501B;
			List<Map<String, Object>> t_groupByVersions = null;

			t_queryParam.put("groupBy", "a.rank");
			t_groupByJobLevel = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0141");
			t_groupByPolitic = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.class_label");
			t_groupByBiaoQian = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.on_job");
			t_groupByOnJob = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.unit_type");
			t_groupByUnitType = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0501B");
			t_groupByA0501B = synthesisMapper.getLucrativeSituation(t_queryParam);

			String version = param.get("version") != null ? param.get("version").toString() : null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getLucrativeSituation(t_queryParam);
			}

			dataMap.put("cadreNumSalaryBetween20And50JobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            t_queryParam.remove("groupBy");

        } else {
            dataMap.put("cadreNumSalaryBetween20And50JobLevelUnitTypePoliticOnJob", "");
        }


        int t_cadreNumSalaryBetween50And100;
		String t_cadreRateSalaryBetween50And100;

        t_queryParam.put("money", "m.total >= 50 AND m.total < 100");
        t_cadreNumSalaryBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        t_cadreRateSalaryBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween50And100, total);

		/*去年*/
		int t_cadreNumSalaryBetween50And100LastYear;
		String t_cadreRateSalaryBetween50And100LastYear;

		t_queryParamLastYear.put("money", "m.total >= 50 AND m.total < 100");
		t_cadreNumSalaryBetween50And100LastYear = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
		t_cadreRateSalaryBetween50And100LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryBetween50And100LastYear, totalLastYear);

		dataMap.put("cadreNumSalaryBetween50And100", t_cadreNumSalaryBetween50And100);
		dataMap.put("cadreRateSalaryBetween50And100", t_cadreRateSalaryBetween50And100);
		dataMap.put("cadreNumSalaryBetween50And100YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumSalaryBetween50And100, t_cadreNumSalaryBetween50And100LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff50and100 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateSalaryBetween50And100, t_cadreRateSalaryBetween50And100LastYear);
		dataMap.put("cadreRateSalaryBetween50And100YearOnYear", ConsDataHandler.getText(new BigDecimal(rateDiff50and100).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        if (t_cadreNumSalaryBetween50And100 > 0) {
			List<Map<String, Object>> t_groupByJobLevel;
			List<Map<String, Object>> t_groupByPolitic;
			List<Map<String, Object>> t_groupByBiaoQian;
			List<Map<String, Object>> t_groupByOnJob;
			List<Map<String, Object>> t_groupByUnitType;
			List<Map<String, Object>> t_groupByA0501B;
			List<Map<String, Object>> t_groupByVersions = null;

			t_queryParam.put("groupBy", "a.rank");
			t_groupByJobLevel = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0141");
			t_groupByPolitic = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.class_label");
			t_groupByBiaoQian = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.on_job");
			t_groupByOnJob = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.unit_type");
			t_groupByUnitType = synthesisMapper.getLucrativeSituation(t_queryParam);

			t_queryParam.put("groupBy", "a.a0501B");
			t_groupByA0501B = synthesisMapper.getLucrativeSituation(t_queryParam);

			String version = param.get("version") != null ? param.get("version").toString() : null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getLucrativeSituation(t_queryParam);
			}

			dataMap.put("cadreNumSalaryBetween50And100JobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            t_queryParam.remove("groupBy");

        } else {
            dataMap.put("cadreNumSalaryBetween50And100JobLevelUnitTypePoliticOnJob", "");
        }


        int t_cadreNumSalaryMoreThan100;
        String t_cadreRateSalaryMoreThan100;

        t_queryParam.put("money", "m.total >= 100");
        t_cadreNumSalaryMoreThan100 = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParam).get(0).get("count"));
        t_cadreRateSalaryMoreThan100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryMoreThan100, total);

		/*去年*/
		int t_cadreNumSalaryMoreThan100LastYear;
		String t_cadreRateSalaryMoreThan100LastYear;

		t_queryParamLastYear.put("money", "m.total >= 100");
		t_cadreNumSalaryMoreThan100LastYear = ConsDataHandler.objToInt(synthesisMapper.getLucrativeSituation(t_queryParamLastYear).get(0).get("count"));
		t_cadreRateSalaryMoreThan100LastYear = ConsDataHandler.getProportion100RemoveZero(t_cadreNumSalaryMoreThan100LastYear, totalLastYear);

		dataMap.put("cadreNumSalaryMoreThan100", t_cadreNumSalaryMoreThan100);
		dataMap.put("cadreRateSalaryMoreThan100", t_cadreRateSalaryMoreThan100);
		dataMap.put("cadreNumSalaryMoreThan100YearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreNumSalaryMoreThan100, t_cadreNumSalaryMoreThan100LastYear), ConsDataHandler.TextTypeEnum.VALUE));
        String rateDiff100 = ConsDataHandler.getDifferenceRemoveZero(t_cadreRateSalaryMoreThan100, t_cadreRateSalaryMoreThan100LastYear);
		dataMap.put("cadreRateSalaryMoreThan100YearOnYear", ConsDataHandler.getText(new BigDecimal(rateDiff100).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        if (t_cadreNumSalaryMoreThan100 > 0) {
			List<Map<String, Object>> t_groupByJobLevel;
			List<Map<String, Object>> t_groupByPolitic;
			List<Map<String, Object>> t_groupByBiaoQian;
			List<Map<String, Object>> t_groupByOnJob;
			List<Map<String, Object>> t_groupByUnitType;
			List<Map<String, Object>> t_groupByA0501B;
			List<Map<String, Object>> t_groupByVersions = null;

            t_queryParam.put("groupBy", "a.rank");
            t_groupByJobLevel = synthesisMapper.getLucrativeSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.a0141");
            t_groupByPolitic = synthesisMapper.getLucrativeSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.class_label");
            t_groupByBiaoQian = synthesisMapper.getLucrativeSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.on_job");
            t_groupByOnJob = synthesisMapper.getLucrativeSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.unit_type");
            t_groupByUnitType = synthesisMapper.getLucrativeSituation(t_queryParam);

            t_queryParam.put("groupBy", "a.a0501B");
            t_groupByA0501B = synthesisMapper.getLucrativeSituation(t_queryParam);

			String version = param.get("version") != null ? param.get("version").toString() : null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getLucrativeSituation(t_queryParam);
			}

            dataMap.put("cadreNumSalaryMoreThan100JobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            t_queryParam.remove("groupBy");

        } else {
            dataMap.put("cadreNumSalaryMoreThan100JobLevelUnitTypePoliticOnJob", "");
        }


        //领导干部收入水平组合统计
        t_queryParam.remove("money");
        t_queryParamLastYear.remove("money");
        // The variable names cross the keys. jobLevelList comes from a0501bList and pairs with the
        // a.a0501B grouping; rankLevelList comes from jobLevelList and pairs with the a.rank
        // grouping. The casts are unchecked, so a wrong element type only shows up when the
        // elements are read.
        List<CodeData> jobLevelList = (List<CodeData>) param.get("a0501bList");
        List<CodeData> rankLevelList = (List<CodeData>) param.get("jobLevelList");
        List<Map<String, Object>> t_groupByJobLevel;
        List<Map<String, Object>> t_groupByJobLevelLastYear;
        List<Map<String, Object>> t_groupByRankLevel;
        List<Map<String, Object>> t_groupByRankLevelLastYear;
		/*职务级别*/
        t_queryParam.put("groupBy", "a.a0501B");
        t_groupByJobLevel = synthesisMapper.getLucrativeCount(t_queryParam);
        t_queryParam.remove("groupBy");
        t_queryParamLastYear.put("groupBy", "a.a0501B");
        t_groupByJobLevelLastYear = synthesisMapper.getLucrativeCount(t_queryParamLastYear);
        t_queryParamLastYear.remove("groupBy");
		/*领导职务*/
        t_queryParam.put("groupBy", "a.rank");
        t_groupByRankLevel = synthesisMapper.getLucrativeCount(t_queryParam);
        t_queryParam.remove("groupBy");
        t_queryParamLastYear.put("groupBy", "a.rank");
        t_groupByRankLevelLastYear = synthesisMapper.getLucrativeCount(t_queryParamLastYear);
        t_queryParamLastYear.remove("groupBy");
        // At this point t_queryParam holds source and whatever addVersion added, but no money and
        // no groupBy.
        String composeGroupStat = StatDataHelper.getComposeGroupStat(jobLevelList, t_groupByJobLevel, t_groupByJobLevelLastYear, rankLevelList, t_groupByRankLevel, t_groupByRankLevelLastYear, ConsDataHandler.IncomeTypeEnum.SALARY, t_queryParam);
        dataMap.put("cadreSalaryJobGroup", composeGroupStat);


        // The min row is fetched even when the average turns out to be zero. The condition entry
        // is left set on the map afterwards.
        t_queryParam.put("condition", "min");
        Map<String, Object> t_min = synthesisMapper.getBasicinfoByLucrative(t_queryParam);
        // The minimum and maximum are reported only when the average salary is positive. With no
        // earners, or an average of 0, all six fields become "". t_perCapitaAnnualSalary must be a
        // numeric string, or new BigDecimal throws NumberFormatException.
        if (new BigDecimal(t_perCapitaAnnualSalary).doubleValue() > 0) {

            t_queryParam.put("condition", "max");
            Map<String, Object> t_max = synthesisMapper.getBasicinfoByLucrative(t_queryParam);

            dataMap.put("minSalary", handNumber(t_min.get("total")));
            dataMap.put("minSalaryUnit", t_min.get("work_unit"));
            // Expects a row from getBasicinfoByLucrative. A null result throws
            // NullPointerException on get, and a non-String a0501B or rank throws
            // ClassCastException.
            String jobLevelOrRankMin = StatisticCommonUtil.getJobLevelOrRank((String) t_min.get("a0501B"), (String) t_min.get("rank"));
            dataMap.put("minSalaryJobLevel", jobLevelOrRankMin);

            dataMap.put("maxSalary", handNumber(t_max.get("total")));
            dataMap.put("maxSalaryUnit", t_max.get("work_unit"));
            String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_max.get("a0501B"), (String) t_max.get("rank"));
            dataMap.put("maxSalaryJobLevel", jobLevelOrRankMax);

        } else {
            dataMap.put("minSalary", "");
            dataMap.put("minSalaryUnit", "");
            dataMap.put("minSalaryJobLevel", "");
            dataMap.put("maxSalary", "");
            dataMap.put("maxSalaryUnit", "");
            dataMap.put("maxSalaryJobLevel", "");
        }


    }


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


	/**
	 * Every count query is read through get(0), so each must return at least one row or an
	 * IndexOutOfBoundsException is thrown.
	 */
	@Override
	public void consHouseSituation0401(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
		// The caller's maps are copied so the many put and remove calls below never change param
		// or paramLastYear. Keys set here stay set for every later query until removed, so the
		// order of steps decides each query's filters.
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(param);
		Map<String, Object> t_queryParamLastYear = new HashMap<>();
		t_queryParamLastYear.putAll(paramLastYear);
		
		//--------------------------房产情况------------------------------------
		t_queryParam.put("inOrOut", "in");
		t_queryParamLastYear.put("inOrOut", "in");
		// Only a copy whose prefix is "t_i" goes through addVersion, and the returned map replaces
		// it.
		t_queryParam = ("t_i".equals(t_queryParam.get("prefix")))?addVersion(t_queryParam):t_queryParam;
		t_queryParamLastYear = ("t_i".equals(t_queryParamLastYear.get("prefix")))?addVersion(t_queryParamLastYear):t_queryParamLastYear;
		
		//拥有房屋的人数  --cadreNumHouse
		int t_cadreNumHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count")); 
		//房屋总数  --cadreHouseNum
		int t_cadreHouseNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParam).get(0).get("count"));
		//有住房的领导干部占总人数百分比 --cadreRateHouse
		String t_cadreRateHouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHouse,total);
		//干部人均拥有房屋 --cadreHouseNumPerFamily 计算方式：房屋总数/拥有房屋的人数
		String cadreHouseNumPerFamily = (ConsDataHandler.getProportionRemoveZero(t_cadreHouseNum, t_cadreNumHouse));
		
		//-----------------------------------去年的 房产情况 ---------------
		//拥有房屋的人数  --cadreNumHouseLastYear
		int t_cadreNumHouseLastYear = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParamLastYear).get(0).get("count")); 
		//房屋总数  --cadreHouseNumLastYear
		int t_cadreHouseNumLastYear = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParamLastYear).get(0).get("count"));
		//干部人均拥有房屋 --cadreHouseNumPerFamilyLastYear 计算方式：房屋总数/拥有房屋的人数
		String t_cadreHouseNumPerFamilyLastYear = (ConsDataHandler.getProportionRemoveZero(t_cadreHouseNumLastYear, t_cadreNumHouseLastYear));
		
		dataMap.put("cadreNumHouse", t_cadreNumHouse);
		dataMap.put("cadreRateHouse", t_cadreRateHouse);
		dataMap.put("cadreNumHouseLastYear", t_cadreNumHouseLastYear);
		dataMap.put("cadreHouseNum", t_cadreHouseNum);
		//房屋总数同比X套，X=本年度-上年度
		dataMap.put("cadreHouseNumYearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreHouseNum, t_cadreHouseNumLastYear), ConsDataHandler.TextTypeEnum.HOUSE_VALUE_INT));
		// Houses per holder is houses over holders; 12 houses among 8 holders gives 1.5.
		dataMap.put("cadreHouseNumPerFamily", cadreHouseNumPerFamily);
		//干部人均拥有房屋同比X套，X=本年度-上年度
		String diff = ConsDataHandler.getDifferenceRemoveZero(cadreHouseNumPerFamily, t_cadreHouseNumPerFamilyLastYear);
		// diff must be a plain numeric string; new BigDecimal throws NumberFormatException on an
		// empty or non-numeric value.
		dataMap.put("cadreHouseNumPerFamilyYearOnYear", ConsDataHandler.getText((new BigDecimal(diff)).doubleValue(), ConsDataHandler.TextTypeEnum.HOUSE_VALUE));
		
		//住房性质人数
		t_queryParam.put("groupBy", "h.nature");
		List<Map<String, Object>> t_cadreHouseNumHouseNat = synthesisMapper.getHouseCount0401(t_queryParam);
		// groupBy must be dropped here, or the count queries below would still group by nature.
		t_queryParam.remove("groupBy");
		dataMap.put("cadreHouseNumHouseNat", ConsDataHandler.getHouseNatStat(t_cadreHouseNumHouseNat));
		
		//房产情况中，有住房的领导干部数  --1 处
		StringBuilder t_cadreNumHasHouseNum = new StringBuilder();
		t_queryParam.put("condition", "hashouse");
		// The house key carries a HAVING clause for the mapper, together with condition hashouse;
		// the four queries below use = 1, = 2, = 3 and >= 4.
		t_queryParam.put("house", "HAVING COUNT( h.id ) = 1");
		int t_cadreNumHasOneHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasOneHouse > 0){
			t_cadreNumHasHouseNum.append("有1处房产的").append(t_cadreNumHasOneHouse).append("人，");
		}
		//房产情况中，有住房的领导干部数  --2处
		t_queryParam.put("house", "HAVING COUNT( h.id ) = 2");
		int t_cadreNumHasTwoHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasTwoHouse > 0){
			t_cadreNumHasHouseNum.append("有2处房产的").append(t_cadreNumHasTwoHouse).append("人，");
		}
		//房产情况中，有住房的领导干部数  --3处
		t_queryParam.put("house", "HAVING COUNT( h.id ) = 3");
		int t_cadreNumHasThreeHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasThreeHouse > 0){
			t_cadreNumHasHouseNum.append("有3处房产的").append(t_cadreNumHasThreeHouse).append("人，");
		}
		//房产情况中，有住房的领导干部数  --4处及以上
		t_queryParam.put("house", "HAVING COUNT( h.id ) >= 4");
		int t_cadreNumHasMoreThanFourHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasMoreThanFourHouse > 0){
			t_cadreNumHasHouseNum.append("有4处房产及以上的").append(t_cadreNumHasMoreThanFourHouse).append("人，");
		}
		// When no bucket has anyone, the builder is empty; otherwise every part ends in "，" and
		// the text is passed to replaceLast with "。".
		dataMap.put("cadreNumHasHouseNum", ConsDataHandler.replaceLast(t_cadreNumHasHouseNum.toString(),"。"));
		
		
		//房产拥有最多的管理领导干部  maxHouse  maxHouseUnit maxHouseJobLevel
		t_queryParam.remove("house");
		// The max-house query is skipped when nobody has a house. Every path sets all three keys,
		// with "" when there is no row.
		if(t_cadreNumHouse > 0){
			Map<String, Object> t_cadreHasMaxNumHouse = synthesisMapper.getBasicinfoByHouse(t_queryParam);
			if(null != t_cadreHasMaxNumHouse && !t_cadreHasMaxNumHouse.isEmpty() && t_cadreHasMaxNumHouse.size()>0){
				dataMap.put("maxHouse", ConsDataHandler.objToInt(t_cadreHasMaxNumHouse.get("count")));
				dataMap.put("maxHouseUnit", t_cadreHasMaxNumHouse.get("work_unit"));
				// a0501B and rank are cast to String, so a non-string value in either column
				// throws ClassCastException.
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String)t_cadreHasMaxNumHouse.get("a0501B"), (String)t_cadreHasMaxNumHouse.get("rank"));
				dataMap.put("maxHouseJobLevel", jobLevelOrRankMax);
			}else{
				dataMap.put("maxHouse", "");
				dataMap.put("maxHouseUnit", "");
				dataMap.put("maxHouseJobLevel", "");
			}
		}else{
			dataMap.put("maxHouse", "");
			dataMap.put("maxHouseUnit", "");
			dataMap.put("maxHouseJobLevel", "");
		}
		
		//无住房的总人数 cadreNumHasNoHouse  
		t_queryParam.put("inOrOut", "out");
		t_queryParam.put("condition", "nohouse");
		int t_cadreNumHasNoHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation(t_queryParam).get(0).get("count"));
		//占总人数百分比 cadreRateHasNoHouse
		String t_cadreRateHasNoHouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasNoHouse, total);
		
		//无房的领导干部职级分布、单位分布、政治面貌分布、拟上岗职位分布
		if(t_cadreNumHasNoHouse > 0){
			//职级分布
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getHouseSituation(t_queryParam);
			//政治面貌分布
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getHouseSituation(t_queryParam);
			//个性化标签分布
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getHouseSituation(t_queryParam);
			//拟上岗分布
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getHouseSituation(t_queryParam);
			//单位类型统计
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getHouseSituation(t_queryParam);
			//干部类型统计
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getHouseSituation(t_queryParam);
			
			//年度统计
			String version = param.get("version")!=null?param.get("version").toString() : null;
			List<Map<String, Object>> t_groupByVersions = null;
			if(StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getHouseSituation(t_queryParam);
			}
			
			dataMap.put("cadreNumHasNoHouseJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian,false)));
		
			t_queryParam.remove("groupBy");
		}else{
			dataMap.put("cadreNumHasNoHouseJobLevelUnitTypePoliticOnJob", "");
		}
		
		dataMap.put("cadreNumHasNoHouse", t_cadreNumHasNoHouse);
		dataMap.put("cadreRateHasNoHouse", t_cadreRateHasNoHouse);
		
		
		//福利房的情况 welfareHouseNum  ， cadreNumHasWelfareHouse， welfareHouseNumPerCadre
		t_queryParam.remove("condition");
		t_queryParam.put("inOrOut", "in");
		t_queryParam.put("nature", "02");//福利房：02
		
		int t_cadreNumHasWelfareHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		int t_welfareHouseNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParam).get(0).get("count"));
		String t_welfareHouseNumPerCadre = ConsDataHandler.getProportionRemoveZero(t_welfareHouseNum, t_cadreNumHasWelfareHouse);
		
		dataMap.put("welfareHouseNum", t_welfareHouseNum);
		dataMap.put("cadreNumHasWelfareHouse", t_cadreNumHasWelfareHouse);
		dataMap.put("welfareHouseNumPerCadre", t_welfareHouseNumPerCadre);
		
		//议事机构领导班子成员福利房
		List<Map<String, Object> >councilHousesStat = synthesisMapper.getCouncilHousesStatCountMoreThanOne(t_queryParam);
		Map<String, Object>  councilHouses =  synthesisMapper.getCouncilHousesCountMoreThanOne(t_queryParam);
		
		String councilHousesStatResult = ConsDataHandler.getCouncilHousesStat(councilHousesStat, councilHouses);
		dataMap.put("councilHousesStat0", councilHousesStatResult);
		// The same text is stored under two keys.
		dataMap.put("councilHousesStat1", councilHousesStatResult);
		
		//出售回来的房屋情况 houseSellNum   ，  cadreNumSellHouse  ,   houseSellNat 住房性质及情况
		t_queryParam.remove("nature");
		t_queryParam.put("inOrOut", "out");
		t_queryParam.put("source", "05");//出售回来的房屋
		
		int t_houseSellNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParam).get(0).get("count"));
		int t_cadreNumSellHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		
		dataMap.put("houseSellNum", t_houseSellNum);
		dataMap.put("cadreNumSellHouse", t_cadreNumSellHouse);
		
		if(t_cadreNumSellHouse > 0){
			t_queryParam.put("groupBy", "h.nature");
			List<Map<String, Object>> t_groupByHouseNat = synthesisMapper.getHouseCount0401(t_queryParam);
			// Only the sold-house breakdown is passed through addAmong; the gift and other
			// breakdowns are stored as returned.
			dataMap.put("houseSellNat", addAmong(ConsDataHandler.getHouseNatStat(t_groupByHouseNat)));
			t_queryParam.remove("groupBy");
		}else{
			dataMap.put("houseSellNat", "");
		}
		
		//售后继获得的房产 houseGiveNum houseGiveNat
		t_queryParam.remove("source");
		t_queryParam.put("source", "06");//售后继获得的房产
		
		int t_houseGiveNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParam).get(0).get("count"));
		int t_cadreNumGiveHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		
		dataMap.put("houseGiveNum", t_houseGiveNum);
		dataMap.put("cadreNumGiveHouse", t_cadreNumGiveHouse);
		
		if(t_cadreNumGiveHouse > 0){
			t_queryParam.put("groupBy", "h.nature");
			List<Map<String, Object>> t_groupByHouseNat = synthesisMapper.getHouseCount0401(t_queryParam);
			dataMap.put("houseGiveNat", ConsDataHandler.getHouseNatStat(t_groupByHouseNat));
			t_queryParam.remove("groupBy");
		}else{
			dataMap.put("houseGiveNat", "");
		}
		
		//其他途径获得的房产 houseOtherNum houseOtherNat  
		t_queryParam.remove("source");
		// source holds a list of two codes and sourceNum is 2; both are removed at the end.
		t_queryParam.put("source", "('07','08')");//其他房产
		t_queryParam.put("sourceNum", 2);
		
		int t_houseOtherNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParam).get(0).get("count"));
		int t_cadreNumOtherHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		
		dataMap.put("houseOtherNum", t_houseOtherNum);
		dataMap.put("cadreNumOtherHouse", t_cadreNumOtherHouse);
		
		if(t_cadreNumOtherHouse > 0){
			t_queryParam.put("groupBy", "h.nature");
			List<Map<String, Object>> t_groupByHouseNat = synthesisMapper.getHouseCount0401(t_queryParam);
			dataMap.put("houseOtherNat", ConsDataHandler.getHouseNatStat(t_groupByHouseNat));
			t_queryParam.remove("groupBy");
		}else{
			dataMap.put("houseOtherNat", "");
		}
		
		//全部标准参数恢复（键）
		t_queryParam.remove("source");
		t_queryParam.remove("sourceNum");
	}


	
	/**
	 * Writes every result into dataMap under keys ending in "No6". The dataMap keys for the
	 * largest holding, the no-house breakdown and the house-nature texts get "" when there is
	 * nothing to report. total is the denominator for both the house-holding and no-house rates.
	 * Each count query reads row 0, so the mapper must return at least one row, or get(0) throws.
	 */
	@Override
	public void consHouseSituationNo60401(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
		// Works on copies because the method keeps putting and removing filter keys, and the
		// caller's param and paramLastYear must not change.
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		t_queryParam.putAll(param);
		Map<String, Object> t_queryParamLastYear = new HashMap<String, Object>();
		t_queryParamLastYear.putAll(paramLastYear);
		t_queryParam.put("inOrOut", "in");
		t_queryParamLastYear.put("inOrOut", "in");
		// addVersion is applied only when prefix equals "t_i". Its result replaces the copy.
		t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
		t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;
		// 干部数_有房
		int t_cadreNumHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		// 房产数
		int t_cadreHouseNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParam).get(0).get("count"));
		// 有房比
		String t_cadreRateHouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHouse, total);
		// 户均套数
		String cadreHouseNumPerFamily = ConsDataHandler.getProportionRemoveZero(t_cadreHouseNum, t_cadreNumHouse);

		// 上年干部数_有房
		int t_cadreNumHouseLastYear = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParamLastYear).get(0).get("count"));
		// 上年房产数
		int t_cadreHouseNumLastYear = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParamLastYear).get(0).get("count"));
		// 上年户均套数
		String t_cadreHouseNumPerFamilyLastYear = ConsDataHandler.getProportionRemoveZero(t_cadreHouseNumLastYear, t_cadreNumHouseLastYear);

		dataMap.put("cadreNumHouseNo6", t_cadreNumHouse);
		dataMap.put("cadreRateHouseNo6", t_cadreRateHouse);
		dataMap.put("cadreNumHouseLastYearNo6", t_cadreNumHouseLastYear);
		dataMap.put("cadreHouseNumNo6", t_cadreHouseNum);
		dataMap.put("cadreHouseNumYearOnYearNo6",
				ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreHouseNum, t_cadreHouseNumLastYear),
						ConsDataHandler.TextTypeEnum.HOUSE_VALUE_INT));
		dataMap.put("cadreHouseNumPerFamilyNo6", cadreHouseNumPerFamily);
		// diff is a String and is parsed by new BigDecimal, so both per-family values must come
		// back in plain numeric form, or this throws NumberFormatException.
		String diff = ConsDataHandler.getDifferenceRemoveZero(cadreHouseNumPerFamily, t_cadreHouseNumPerFamilyLastYear);
		dataMap.put("cadreHouseNumPerFamilyYearOnYearNo6", ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.HOUSE_VALUE));

		// 房产性质
		// 根据不同的房产性质，来查询各个性质房产的数量
		t_queryParam.put("groupBy", "h.nature");
		// groupBy is removed right after this query so the later count queries stay ungrouped and
		// return their total in row 0.
		List<Map<String,Object>> t_cadreHouseNumHouseNat = synthesisMapper.getHouseCountNo60401(t_queryParam);
		t_queryParam.remove("groupBy");
		
		dataMap.put("cadreHouseNumHouseNatNo6", ConsDataHandler.getHouseNatStat(t_cadreHouseNumHouseNat));
		

		StringBuilder t_cadreNumHasHouseNum = new StringBuilder();
		// 有1处房产
		t_queryParam.put("condition", "hashouse");
		t_queryParam.put("house", "HAVING COUNT( h.id ) = 1");
		int t_cadreNumHasOneHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		// A bracket with zero cadres is left out of the sentence. If all four are zero, the
		// builder stays empty. Every appended segment ends in "，".
		if(t_cadreNumHasOneHouse > 0){
			t_cadreNumHasHouseNum.append("有1处房产的").append(t_cadreNumHasOneHouse).append("人，");
		}

		// 有2处房产
		t_queryParam.put("house", "HAVING COUNT( h.id ) = 2");
		int t_cadreNumHasTwoHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasTwoHouse > 0){
			t_cadreNumHasHouseNum.append("有2处房产的").append(t_cadreNumHasTwoHouse).append("人，");
		}

		// 有3处房产
		t_queryParam.put("house", "HAVING COUNT( h.id ) = 3");
		int t_cadreNumHasThreeHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasThreeHouse > 0){
			t_cadreNumHasHouseNum.append("有3处房产的").append(t_cadreNumHasThreeHouse).append("人，");
		}

		// 4处以上
		t_queryParam.put("house", "HAVING COUNT( h.id ) >= 4");
		int t_cadreNumHasMoreThanFourHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasMoreThanFourHouse > 0){
			t_cadreNumHasHouseNum.append("有4处房产及以上的").append(t_cadreNumHasMoreThanFourHouse).append("人，");
		}

		dataMap.put("cadreNumHasHouseNumNo6", ConsDataHandler.replaceLast(t_cadreNumHasHouseNum.toString(), "。"));

		// 查询有最多房产的干部信息
		t_queryParam.remove("house");
		// The lookup is skipped when nobody holds a house. Both fallback paths write "" so the
		// three keys are always present.
		if (t_cadreNumHouse > 0) {

			Map<String, Object> t_cadreHasMaxNumHouse = synthesisMapper.getBasicinfoByHouseNo60401(t_queryParam);

			if (null != t_cadreHasMaxNumHouse && !t_cadreHasMaxNumHouse.isEmpty() && t_cadreHasMaxNumHouse.size() > 0) {
				
				dataMap.put("maxHouseNo6", ConsDataHandler.objToInt(t_cadreHasMaxNumHouse.get("count")));
				dataMap.put("maxHouseUnitNo6", t_cadreHasMaxNumHouse.get("work_unit"));
				
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_cadreHasMaxNumHouse.get("a0501B"), (String) t_cadreHasMaxNumHouse.get("rank"));
				dataMap.put("maxHouseJobLevelNo6", jobLevelOrRankMax);
			
			} else {
				dataMap.put("maxHouseNo6", "");
				dataMap.put("maxHouseUnitNo6", "");
				dataMap.put("maxHouseJobLevelNo6", "");
			}
		} else {
			dataMap.put("maxHouseNo6", "");
			dataMap.put("maxHouseUnitNo6", "");
			dataMap.put("maxHouseJobLevelNo6", "");
		}

		
		// 无房产
		t_queryParam.put("inOrOut", "out");
		t_queryParam.put("condition", "nohouse");
		int t_cadreNumHasNoHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo6(t_queryParam).get(0).get("count"));
		// 无房比
		String t_cadreRateHasNoHouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasNoHouse, total);

		// The breakdowns run only when at least one cadre has no house. Each put of groupBy
		// replaces the previous grouping.
		if (t_cadreNumHasNoHouse > 0) {
			//职务级别
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getHouseSituationNo6(t_queryParam);
			//政治面貌
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getHouseSituationNo6(t_queryParam);
			//类型标签
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getHouseSituationNo6(t_queryParam);
			//是否在岗
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getHouseSituationNo6(t_queryParam);
			//单位类型
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getHouseSituationNo6(t_queryParam);
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getHouseSituationNo6(t_queryParam);
			// The version grouping runs only when version is non-blank and versions is non-null.
			// Otherwise null is passed for it.
			String version = param.get("version")!=null?param.get("version").toString():null;
			List<Map<String, Object>> t_groupByVersions = null;
			if(StringUtils.isNotBlank(version)){
				// 版本
				if(param.get("versions")!=null){
					t_queryParam.put("groupBy", "u.version");//版本
					t_groupByVersions = synthesisMapper.getHouseSituationNo6(t_queryParam);
				}
			}
			dataMap.put("cadreNumHasNoHouseJobLevelUnitTypePoliticOnJobNo6",
					addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B, t_groupByJobLevel,  t_groupByUnitType,t_groupByVersions, t_groupByPolitic, t_groupByOnJob,t_groupByBiaoQian, Boolean.FALSE)));
			// groupBy is set only inside this branch, so it is removed only here.
			t_queryParam.remove("groupBy");
		} else {
			dataMap.put("cadreNumHasNoHouseJobLevelUnitTypePoliticOnJobNo6", "");
		}
		dataMap.put("cadreNumHasNoHouseNo6", t_cadreNumHasNoHouse);
		dataMap.put("cadreRateHasNoHouseNo6", t_cadreRateHasNoHouse);
		// condition is cleared and inOrOut is reset to "in" so the welfare-house counts use the
		// same base as the opening counts.
		t_queryParam.remove("condition");
		t_queryParam.put("inOrOut", "in");

		
		// 购买福利房
		// --干部数
		t_queryParam.put("nature", "02");
		int t_cadreNumHasWelfareHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		int t_welfareHouseNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParam).get(0).get("count"));
		String t_welfareHouseNumPerCadre = ConsDataHandler.getProportionRemoveZero(t_welfareHouseNum, t_cadreNumHasWelfareHouse);
		dataMap.put("welfareHouseNumNo6", t_welfareHouseNum);
		dataMap.put("cadreNumHasWelfareHouseNo6", t_cadreNumHasWelfareHouse);
		dataMap.put("welfareHouseNumPerCadreNo6", t_welfareHouseNumPerCadre);
		// The nature filter is dropped so it does not narrow the source-based counts that follow.
		t_queryParam.remove("nature");

		// 出售
		t_queryParam.put("inOrOut", "out");
		t_queryParam.put("source", "05");
		// ---房产数
		int t_houseSellNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParam).get(0).get("count"));
		int t_cadreNumSellHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		dataMap.put("houseSellNumNo6", t_houseSellNum);
		dataMap.put("cadreNumSellHouseNo6", t_cadreNumSellHouse);
		if (t_cadreNumSellHouse > 0) {
			// ---房产性质
			// 根据不同的房产性质，来查询各个性质房产的数量
			t_queryParam.put("groupBy", "h.nature");
			List<Map<String,Object>> t_groupByHouseNat = synthesisMapper.getHouseCountNo60401(t_queryParam);
			
			dataMap.put("houseSellNatNo6", addAmong(ConsDataHandler.getHouseNatStat(t_groupByHouseNat)));
			t_queryParam.remove("groupBy");
		} else {
			dataMap.put("houseSellNatNo6", "");
		}

		// 赠与
		t_queryParam.remove("source");
		t_queryParam.put("source", "06");
		// ---房产数
		int t_houseGiveNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParam).get(0).get("count"));
		int t_cadreNumGiveHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		dataMap.put("houseGiveNumNo6", t_houseGiveNum);
		dataMap.put("cadreNumGiveHouseNo6", t_cadreNumGiveHouse);
		if (t_cadreNumGiveHouse > 0) {
			// ---房产性质
			// 根据不同的房产性质，来查询各个性质房产的数量
			t_queryParam.put("groupBy", "h.nature");
			List<Map<String,Object>>  t_groupByHouseNat = synthesisMapper.getHouseCountNo60401(t_queryParam);
			dataMap.put("houseGiveNatNo6", ConsDataHandler.getHouseNatStat(t_groupByHouseNat));
			t_queryParam.remove("groupBy");
		} else {
			dataMap.put("houseGiveNatNo6", "");
		}

		// 其他方式
		t_queryParam.remove("source");
		// source here is a parenthesised list of codes. sourceNum is 2, matching the two codes in
		// it.
		t_queryParam.put("source", "('07','08')");
		t_queryParam.put("sourceNum", 2);
		// ---房产数
		int t_houseOtherNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParam).get(0).get("count"));
		int t_cadreNumOtherHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		dataMap.put("houseOtherNumNo6", t_houseOtherNum);
		dataMap.put("cadreNumOtherHouseNo6", t_cadreNumOtherHouse);
		if (t_cadreNumOtherHouse > 0) {
			// ---房产性质
			// 根据不同的房产性质，来查询各个性质房产的数量
			t_queryParam.put("groupBy", "h.nature");
			List<Map<String,Object>> t_groupByHouseNat = synthesisMapper.getHouseCountNo60401(t_queryParam);
			dataMap.put("houseOtherNatNo6", ConsDataHandler.getHouseNatStat(t_groupByHouseNat));
			t_queryParam.remove("groupBy");
		} else {
			dataMap.put("houseOtherNatNo6", "");
		}

		// 重置条件
		t_queryParam.remove("source");
		t_queryParam.remove("sourceNum");
	}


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


    @Override
    public void consBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
        // Work on a copy so the groupBy, state, relation and capital keys added below never touch
        // the caller's param.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
        // The ungrouped query must return at least one row. An empty list throws here, before
        // anything is written to dataMap.
        int t_cadreNumBusiness = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
        String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusiness, total);
        dataMap.put("cadreNumBusiness", t_cadreNumBusiness);
        dataMap.put("cadreRateBusiness", t_cadreRateBusiness);
        if (t_cadreNumBusiness >= 0) {
            // 按职级、政治面貌、单位类型、标签、在职状态、职务层次分组统计
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getBusinessSituation(t_queryParam);
            // Read from param, not from the copy. Grouping by version only happens when version is
            // non-blank and versions is present; otherwise null is passed on.
            String version = (param.get("version") != null) ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getBusinessSituation(t_queryParam);
            }
            dataMap.put("cadreNumBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B,
                    t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));

            // Dropped so the count queries that follow run ungrouped and return a single total
            // row.
            t_queryParam.remove("groupBy");

            // 查询字典
            List<SysCodeListDto> bizType = sysCodeMapper.getListSysCodeByTypeFlag("bizType");

            // 按“户”统计干部填报的因私报告事项
            int t_cadreBusinessCount = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCount", t_cadreBusinessCount);

            t_queryParam.put("groupBy", "business_type");
            List<Map<String, Object>> t_groupByBizType = synthesisMapper.getBusinessCount(t_queryParam);
            StringBuilder t_cadreBusinessTypeCount = new StringBuilder();
            List<Map<String, Object>> nBiz = new ArrayList<>();
            // Each row gets a sort key from the dictionary's codeSort. Codes missing from the
            // dictionary get 999, which places them after every code whose codeSort is below 999.
            for (Map<String, Object> t_data : t_groupByBizType) {
                String column =(String) t_data.get("column");
                // 匹配sort
                Optional<SysCodeListDto> first = bizType.stream().filter(k -> k.getCode().equals(column)).findFirst();
                if (first.isPresent()) {
                    t_data.put("sort", first.get().getCodeSort());
                } else {
                    t_data.put("sort", 999);
                }
                nBiz.add(t_data);
            }
            // 升序排列
            Collections.sort(nBiz, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> leftMap, Map<String, Object> rightMap) {
                    // sort goes through String.valueOf and parseInt, so a null codeSort becomes
                    // "null" and throws NumberFormatException.
                    Integer leftCode = Integer.parseInt(String.valueOf(leftMap.get("sort")));
                    Integer rightCode = Integer.parseInt(String.valueOf(rightMap.get("sort")));
                    return leftCode - rightCode;
                }
            });
            for (Map<String, Object> t_data : nBiz) {
                String flag = (String) t_data.get("column");
                // Blank columns and the literal text "null" are skipped. Every other row appends
                // "name + count + 户，", and the trailing comma is replaced afterwards.
                if (StringUtils.isNotBlank(flag) && !"null".equals(flag)) {
                    t_cadreBusinessTypeCount.append(sysCodeMapper.getByTypeFlagAndCode("bizType", (String) t_data.get("column"), null).getCodeName()).append(t_data.get("count")).append("户，");
                }
            }
            // 把最后一个逗号替换为句号
            String strCadreBusinessTypeCount = addAmong(ConsDataHandler.replaceLast(t_cadreBusinessTypeCount.toString(), "。"));
            t_queryParam.remove("groupBy");
            // The shareholder, position and interest detail is added only when at least one record
            // exists. Otherwise the text is just the per-type summary.
            if (t_cadreBusinessCount > 0) {
                Map<String, Object> countMap = null;
                // Each state flag is put, queried and removed before the next one, so every query
                // carries exactly one of shareholderState, positionState or
                // shareholderAndPosition. interestState is left set and is only cleared further
                // down.
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                t_queryParam.put("interestState", "1");
                int interestCount = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
                // 转化数据
                String bizNewText = ConsDataHandler.textFor13_1("", "配偶、子女及其配偶", shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount, interestCount);
                strCadreBusinessTypeCount += bizNewText;
            }
            dataMap.put("cadreBusinessTypeCount", strCadreBusinessTypeCount);

            // Removed whether or not the block above ran, so the spouse queries start without
            // interestState.
            t_queryParam.remove("interestState");
            t_queryParam.put("relationPo", true);
            // The same query runs twice with identical parameters, once to read rowCnt and once to
            // read basicCnt.
            int cadreBusinessCountForSpouse = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCountForSpouse", cadreBusinessCountForSpouse);
            int cadreNumBusinessForSpouse = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumBusinessForSpouse", cadreNumBusinessForSpouse);
            String strCadreBusinessTypeCountPo = "";
            if (cadreBusinessCountForSpouse > 0) {
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                t_queryParam.put("interestState", "1");
                int interestCountPo = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
                // 转化数据
                String bizNewTextSpouse = ConsDataHandler.textFor13_1("其中，", "配偶", shareHolderBasicCountPo, shareHolderCountPo, positionBasicCountPo, positionCountPo, shareHolderAndPositionBasicCountPo, shareHolderAndPositionCountPo, interestCountPo);
                strCadreBusinessTypeCountPo += bizNewTextSpouse;
            }
            dataMap.put("cadreBusinessTypeCountForSpouse", strCadreBusinessTypeCountPo);
            t_queryParam.remove("interestState");
            // relationPo must go before relationZn is set; otherwise the children counts would
            // carry both relation filters.
            t_queryParam.remove("relationPo");
            t_queryParam.put("relationZn", true);
            int cadreNumBusinessForChildren = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumBusinessForChildren", cadreNumBusinessForChildren);
            int cadreBusinessCountForChildren = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCountForChildren", cadreBusinessCountForChildren);
            String strCadreBusinessTypeCountZn = "";
            // The children detail is gated on basicCnt, while the spouse detail at the matching
            // step is gated on rowCnt.
            if (cadreNumBusinessForChildren > 0) {
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                t_queryParam.put("interestState", "1");
                int interestCountZn = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
                // 转化数据
                String bizNewTextChild = ConsDataHandler.textFor13_1("其中，", "子女及其配偶", shareHolderBasicCountZn, shareHolderCountZn, positionBasicCountZn, positionCountZn, shareHolderAndPositionBasicCountZn, shareHolderAndPositionCountZn, interestCountZn);
                strCadreBusinessTypeCountZn += bizNewTextChild;
            }
            // From here on relationZn, and interestState when the children block ran, are still
            // set in t_queryParam, so the capital-band and top-cadre queries below run with those
            // filters.
            dataMap.put("cadreBusinessTypeCountForChildren", strCadreBusinessTypeCountZn);

            // 按注册资本区间统计
            // 0-50万
            t_queryParam.put("condition", "capital");
            // capital is passed as a literal condition string. The bands are half-open: 50 falls
            // in the 50–100 band, not 0–50, so no value is counted twice.
            t_queryParam.put("capital", "capital >= 0 AND capital < 50");
            int t_cadreNumBusinessBetween0And50 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            // Band rates are taken against t_cadreNumBusiness, not total. For example, 3 of 12 is
            // measured against 12.
            String t_cadreRateBusinessBetween0And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween0And50", t_cadreNumBusinessBetween0And50);
            dataMap.put("cadreRateBusinessBetween0And50", t_cadreRateBusinessBetween0And50);
            // 50-100万
            t_queryParam.put("capital", "capital >= 50 AND capital < 100");
            int t_cadreNumBusinessBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween50And100", t_cadreNumBusinessBetween50And100);
            dataMap.put("cadreRateBusinessBetween50And100", t_cadreRateBusinessBetween50And100);
            // 100-1000万
            t_queryParam.put("capital", "capital >= 100 AND capital < 1000");
            int t_cadreNumBusinessBetween100And1000 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000);
            dataMap.put("cadreRateBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000);
            // 1000-10000万
            t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");
            int t_cadreNumBusinessBetween1000And10000 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000);
            dataMap.put("cadreRateBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000);
            // 10000万以上
            t_queryParam.put("capital", "capital >= 10000");
            int t_cadreNumBusinessMoreThan10000 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000);
            dataMap.put("cadreRateBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000);
            t_queryParam.remove("capital");
            t_queryParam.remove("condition");

            // 填报因私报告事项最多的干部
            Map<String, Object> t_maxBusinessCadre = synthesisMapper.getBasicinfoByBusiness(t_queryParam);
            // When there is no row, an empty row or no total, the three maxBusiness keys still get
            // defaults ("0" and empty strings), so dataMap always holds them.
            if (null != t_maxBusinessCadre && !t_maxBusinessCadre.isEmpty() && t_maxBusinessCadre.get("total") != null) {
                dataMap.put("maxBusiness", handNumber(t_maxBusinessCadre.get("total")));
                dataMap.put("maxBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
                dataMap.put("maxBusinessJobLevel", jobLevelOrRankMax);
            }
            else {
                dataMap.put("maxBusiness", "0");
                dataMap.put("maxBusinessUnit", "");
                dataMap.put("maxBusinessJobLevel", "");
            }
        }
    }


	/**
	 * total is the denominator for cadreRateAgencyBusiness only. Each capital-band rate instead
	 * divides by the agency-business count queried here. param is never modified; every filter
	 * goes onto a private copy.
	 */
	@Override
	public void consAgencyBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap,
											int total) {
		// Work on a copy because the groupBy, state, relation and capital keys below are added and
		// removed repeatedly, and the caller's param must stay unchanged.
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(param);
		// Only the "t_i" prefix routes the copy through addVersion. Every later query uses the map
		// returned here.
		t_queryParam = "t_i".equals(t_queryParam.get("prefix"))? addVersion(t_queryParam) : t_queryParam;
		// Every get(0) in this method assumes the mapper returns at least one row. An empty result
		// throws IndexOutOfBoundsException.
		int t_cadreNumBusiness = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
		// 代持企业率
		String cadreRateAgencyBusiness = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusiness, total);

		dataMap.put("cadreNumAgencyBusiness", t_cadreNumBusiness);// 代持企业户数
		dataMap.put("cadreRateAgencyBusiness", cadreRateAgencyBusiness);// 代持企业率

		// The condition is true for zero as well, so all keys below are written even when there
		// are no agency businesses.
		if (t_cadreNumBusiness >= 0) {
			// 按职级+单位类别型+政审意见分组的各个领导干部数
			/** 领导干部数按职务层次 */
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getAgencyBusinessSituation(t_queryParam);

			/** 领导干部数按政审结论 */
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getAgencyBusinessSituation(t_queryParam);

			/** 领导干部数按单位所在地类别 */
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getAgencyBusinessSituation(t_queryParam);

			/**领导干部 按标签分组*/
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getAgencyBusinessSituation(t_queryParam);

			// 按在岗情况分组
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
			// 按干部类型分组
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
			// 按版本分组
			String version = param.get("version") != null ? param.get("version").toString() : null;
			List<Map<String, Object>> t_groupByVersions = null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null){
			t_queryParam.put("groupBy", "u.version");
			t_groupByVersions = synthesisMapper.getAgencyBusinessSituation(t_queryParam);}

            // 代持企业中各干部按职级+单位类别+分组
			dataMap.put("cadreNumAgencyBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B,t_groupByJobLevel,
					t_groupByUnitType,t_groupByVersions,t_groupByPolitic,t_groupByOnJob,t_groupByBiaoQian, false)));

			// 持股企业类型
			t_queryParam.remove("groupBy");
			// The code list is loaded once and reused to order the children's agency-type rows
			// further down.
			List<SysCodeListDto> agencyType = sysCodeMapper.getListSysCodeByTypeFlag("agencyType");
			int cadreAgencyBusinessCount = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam)
					.get(0).get("rowCnt"));
			dataMap.put("cadreAgencyBusinessCount", cadreAgencyBusinessCount);

			t_queryParam.put("groupBy", "agency_type");
			List<Map<String, Object>> groupByAgencyType = synthesisMapper.getAgencyBusinessCount(t_queryParam);
			StringBuilder cadreAgencyBusinessTypeCount = new StringBuilder();
			List<Map<String, Object>> nAgency = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> t_data : groupByAgencyType) {
				String column = (String) t_data.get("column");
				// Codes found in the list take their codeSort. Unknown codes get 999, so they sort
				// after listed ones.
				Optional<SysCodeListDto> first = agencyType.stream().filter(k -> k.getCode().equals(column)).findFirst();
				if (first.isPresent()) {
					t_data.put("sort", first.get().getCodeSort());
				} else {
					t_data.put("sort", 999);
				}
				nAgency.add(t_data);
			}
			// Sorts ascending by sort. Collections.sort is stable, so rows with equal sort keep
			// the query's order.
			Collections.sort(nAgency, new Comparator<Map<String, Object>>() {
				@Override
				public int compare(Map<String, Object> arg0, Map<String, Object> arg1) {
					Integer arg0Code = Integer.parseInt(String.valueOf(arg0.get("sort")));
					Integer arg1Code = Integer.parseInt(String.valueOf(arg1.get("sort")));
					return arg0Code - arg1Code;
				}
			});
			for (Map<String, Object> t_data : nAgency) {
				String flag = (String)t_data.get("column");
				// Skips blank columns and the literal text "null". Such rows are counted in the
				// totals but get no name in the sentence.
				if(StringUtils.isNotBlank(flag) && !"null".equals(flag)) {
					// Each type adds "<code name><count>户，". For example, two types give
					// "A3户，B2户，".
					cadreAgencyBusinessTypeCount.append(sysCodeMapper.getByTypeFlagAndCode("agencyType", (String) t_data.get("column"),null).getCodeName())
							.append(t_data.get("count")).append("户，");

				}
			}
			// The joined "…户，" segments go through replaceLast with "。" and addAmong. The
			// relationship text below is then appended to the result.
			String strCadreBusinessTypeCount = this.addAmong(ConsDataHandler.replaceLast(cadreAgencyBusinessTypeCount.toString(), "。"));

			// 本人配偶子女及其配偶持股情况
			t_queryParam.remove("groupBy");
			// The holding, position, both and interest breakdown is added only when at least one
			// agency business exists. Otherwise the sentence is just the type list.
			if(cadreAgencyBusinessCount > 0) {
				Map<String,Object> countMap = null;
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));//持股企业户数
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));//持股领导干部人数

				// Each state flag is removed before the next is set, so exactly one state filter
				// applies per query. Leaving one in place would combine filters and shrink later
				// counts.
				t_queryParam.remove("shareholderState");
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));//担任企业职务户数
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));//担任企业职务领导干部人数

				t_queryParam.remove("positionState");
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));//持股且担任企业职务户数
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));//持股且担任企业职务领导干部人数

				t_queryParam.remove("shareholderAndPosition");
				t_queryParam.put("interestState", "1");
				int interestCount = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("basicCnt"));

				String bizNewText = ConsDataHandler.textFor13_2("","配偶、子女及其配偶",shareHolderBasicCount, shareHolderCount,
						positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount, interestCount);
				strCadreBusinessTypeCount+=bizNewText;
			}

			dataMap.put("cadreAgencyBusinessTypeCount", strCadreBusinessTypeCount);

			// interestState must be cleared before the spouse queries whether or not the block
			// above ran.
			t_queryParam.remove("interestState");
			// 配偶持股类型
			t_queryParam.put("relationPo", true);
			int cadreAgencyBusinessCountForSpouse = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam)
					.get(0).get("rowCnt"));
			dataMap.put("cadreAgencyBusinessCountForSpouse", cadreAgencyBusinessCountForSpouse);
			int cadreNumAgencyBusinessForSpouse = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam)
					.get(0).get("basicCnt"));
			dataMap.put("cadreNumAgencyBusinessForSpouse", cadreNumAgencyBusinessForSpouse);
			String strCadreBusinessTypeCountPo = "";
			// When the spouse count is zero, the spouse sentence key is written as an empty
			// string.
			if(cadreAgencyBusinessCountForSpouse > 0) {
				Map<String,Object> countMap = null;
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int shareHolderCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));//持股企业户数
				int shareHolderBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));//持股领导干部人数

				t_queryParam.remove("shareholderState");
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int positionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));//担任企业职务户数
				int positionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));//担任企业职务领导干部人数

				t_queryParam.remove("positionState");
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));//持股且担任企业职务户数
				int shareHolderAndPositionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));//持股且担任企业职务领导干部人数

				t_queryParam.remove("shareholderAndPosition");
				t_queryParam.put("interestState", "1");
				int interestCountPo = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("basicCnt"));

				String bizNewTextSpouse = ConsDataHandler.textFor13_2("其中，","配偶",shareHolderBasicCountPo, shareHolderCountPo,
						positionBasicCountPo, positionCountPo, shareHolderAndPositionBasicCountPo, shareHolderAndPositionCountPo, interestCountPo);
				strCadreBusinessTypeCountPo+=bizNewTextSpouse;
			}

			dataMap.put("cadreAgencyBusinessTypeCountForSpouse", strCadreBusinessTypeCountPo);
			// The interest flag from the spouse block has to go before the children queries reuse
			// the map.
			t_queryParam.remove("interestState");
			// 子女持股类型
			t_queryParam.remove("relationPo");
			t_queryParam.put("relationZn", true);

			int cadreNumBusinessForChildren = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam)
					.get(0).get("basicCnt"));
			dataMap.put("cadreNumAgencyBusinessForChildren", cadreNumBusinessForChildren);
			// 持股企业户数
			int cadreBusinessCountForChildren = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam)
					.get(0).get("rowCnt"));
			dataMap.put("cadreAgencyBusinessCountForChildren", cadreBusinessCountForChildren);

			// The children's agency-type rows are grouped and sorted the same way as the overall
			// list.
			t_queryParam.put("groupBy", "agency_type");
			List<Map<String, Object>> groupByAgencyTypeZn = synthesisMapper.getAgencyBusinessCount(t_queryParam);
			StringBuilder cadreBusinessTypeCountZn = new StringBuilder();
			List<Map<String, Object>> nAgencyZn = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> t_data : groupByAgencyTypeZn) {
				String column = (String) t_data.get("column");
				Optional<SysCodeListDto> first = agencyType.stream().filter(k -> k.getCode().equals(column)).findFirst();
				if (first.isPresent()) {
					t_data.put("sort", first.get().getCodeSort());
				} else {
					t_data.put("sort", 999);
				}
				nAgencyZn.add(t_data);
			}
			Collections.sort(nAgencyZn, new Comparator<Map<String, Object>>() {
				@Override
				public int compare(Map<String, Object> arg0, Map<String, Object> arg1) {
					Integer arg0Code = Integer.parseInt(String.valueOf(arg0.get("sort")));
					Integer arg1Code = Integer.parseInt(String.valueOf(arg1.get("sort")));
					return arg0Code - arg1Code;
				}
			});
			for (Map<String, Object> t_data : nAgencyZn) {
				String flag = (String)t_data.get("column");
				if(StringUtils.isNotBlank(flag) && !"null".equals(flag)) {
					cadreBusinessTypeCountZn.append(sysCodeMapper.getByTypeFlagAndCode("agencyType", (String) t_data.get("column"), null).getCodeName())
							.append(t_data.get("count")).append("户，");
				}
			}
            // groupBy is removed before the state counts, which read single rowCnt/basicCnt rows.
            String strCadreBusinessTypeCountZn = "";
            t_queryParam.remove("groupBy");
			// The children breakdown is gated on the person count (basicCnt), not the business
			// count.
			if(cadreNumBusinessForChildren > 0) {
				Map<String,Object> countMap = null;
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int shareHolderCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));//持股企业户数
				int shareHolderBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));//持股领导干部人数

				t_queryParam.remove("shareholderState");
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int positionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));//担任企业职务户数
				int positionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));//担任企业职务领导干部人数

				t_queryParam.remove("positionState");
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));//持股且担任企业职务户数
				int shareHolderAndPositionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));//持股且担任企业职务领导干部人数

				t_queryParam.remove("shareholderAndPosition");
				t_queryParam.put("interestState", "1");
				int interestCountZn = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("basicCnt"));

				String bizNewTextChild = ConsDataHandler.textFor13_2("其中，","子女及其配偶",shareHolderBasicCountZn, shareHolderCountZn,
						positionBasicCountZn, positionCountZn, shareHolderAndPositionBasicCountZn, shareHolderAndPositionCountZn, interestCountZn);

				strCadreBusinessTypeCountZn+=bizNewTextChild;
			}
            dataMap.put("cadreAgencyBusinessTypeCountForChildren", strCadreBusinessTypeCountZn);

			t_queryParam.remove("interestState");
			// 持股企业注册资本金情况
			t_queryParam.remove("relationZn");
			// The capital bands are half-open, [0,50), [50,100), [100,1000), [1000,10000) and
			// ≥10000, so every non-negative capital falls in exactly one band. The capital value
			// is passed to the mapper as a condition string. Each rate is measured against the
			// agency-business count; for example, 3 of 12 gives a 25% share.
			t_queryParam.put("condition", "capital");
			// 1、0-50
			t_queryParam.put("capital", "capital >= 0 AND capital < 50");
			int t_cadreNumBusinessBetween0And50 = ConsDataHandler
					.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween0And50 = ConsDataHandler
					.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50, t_cadreNumBusiness);
			dataMap.put("cadreNumAgencyBusinessBetween0And50", t_cadreNumBusinessBetween0And50);
			dataMap.put("cadreRateAgencyBusinessBetween0And50", t_cadreRateBusinessBetween0And50);
			// 2、50-100
			t_queryParam.put("capital", "capital >= 50 AND capital < 100");
			int t_cadreNumBusinessBetween50And100 = ConsDataHandler
					.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween50And100 = ConsDataHandler
					.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100, t_cadreNumBusiness);
			dataMap.put("cadreNumAgencyBusinessBetween50And100", t_cadreNumBusinessBetween50And100);
			dataMap.put("cadreRateAgencyBusinessBetween50And100", t_cadreRateBusinessBetween50And100);
			// 3、100-1000
			t_queryParam.put("capital", "capital >= 100 AND capital < 1000");
			int t_cadreNumBusinessBetween100And1000 = ConsDataHandler
					.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween100And1000 = ConsDataHandler
					.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000, t_cadreNumBusiness);
			dataMap.put("cadreNumAgencyBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000);
			dataMap.put("cadreRateAgencyBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000);
			// 4、1000-10000
			t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");
			int t_cadreNumBusinessBetween1000And10000 = ConsDataHandler
					.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween1000And10000 = ConsDataHandler
					.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000, t_cadreNumBusiness);
			dataMap.put("cadreNumAgencyBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000);
			dataMap.put("cadreRateAgencyBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000);
			// 5、>=10000
			t_queryParam.put("capital", "capital >= 10000");
			int t_cadreNumBusinessMoreThan10000 = ConsDataHandler
					.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessMoreThan10000 = ConsDataHandler
					.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000, t_cadreNumBusiness);
			dataMap.put("cadreNumAgencyBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000);
			dataMap.put("cadreRateAgencyBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000);
			// Both capital keys are removed so the top-cadre query runs without a band filter.
			t_queryParam.remove("capital");
			t_queryParam.remove("condition");
			// 代持企业户数最多的领导干部
			Map<String, Object> t_maxBusinessCadre = synthesisMapper.getBasicinfoByAgencyBusiness(t_queryParam);
		
			// With no row or no total, zero and empty strings are written, so the keys always
			// exist.
			if (null != t_maxBusinessCadre && !t_maxBusinessCadre.isEmpty() && t_maxBusinessCadre.get("total")!=null) {
				dataMap.put("maxAgencyBusiness", this.handNumber(t_maxBusinessCadre.get("total")));
				dataMap.put("maxAgencyBusinessUnit", t_maxBusinessCadre.get("work_unit"));
				// work_unit, a0501B and rank are read as returned. The two rank fields are cast to
				// String, and a non-String value would throw ClassCastException.
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
				dataMap.put("maxAgencyBusinessJobLevel", jobLevelOrRankMax);
			} else {
				dataMap.put("maxAgencyBusiness", "0");
				dataMap.put("maxAgencyBusinessUnit", "");
				dataMap.put("maxAgencyBusinessJobLevel", "");
			}
		}
	}


	/**
	 * Fills dataMap with counts, rates, band breakdowns and maximum values. param is only read;
	 * every filter is added to a copy. total is the denominator only for the first rate. The
	 * capital band rates use the first count instead.
	 */
	@Override
	public void consStockBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
		// Work on a copy so the flags added and removed below never reach the caller's param map.
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		t_queryParam.putAll(param);
		// Literal-first equals is null-safe. Only the exact value "personal" is remapped, and only
		// in the copy.
		if ("personal".equals(t_queryParam.get("prefixCapital"))) {
			t_queryParam.put("prefixCapital", "paid");
		}
		// addVersion applies only when prefix is "t_i". Its result replaces the copy for every
		// query below.
		t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
		List<Map<String, Object>> stockBusinessSituation = synthesisMapper.getStockBusinessSituation(t_queryParam);
		int t_cadreNumBusiness = 0;
		// An empty result counts as 0 rather than failing on get(0).
		if (stockBusinessSituation.size() > 0) {
			t_cadreNumBusiness = ConsDataHandler.objToInt(stockBusinessSituation.get(0).get("count"));
		}
		String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusiness, total);
		dataMap.put("cadreNumStockBusiness", t_cadreNumBusiness);
		dataMap.put("cadreRateStockBusiness", t_cadreRateBusiness);

		// Also true when the count is zero, so all keys below are written to dataMap even when
		// nobody matches.
		if (t_cadreNumBusiness >= 0) {
			// All groupings share one "groupBy" key, so each put replaces the previous grouping.
			// The key must be removed before the ungrouped counts.
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getStockBusinessSituation(t_queryParam);
			// 仅在指定了版本时按版本分组统计
			String version = param.get("version") != null ? param.get("version").toString() : null;

			// Stays null unless version is non-blank and "versions" is present. Both are read from
			// the original param, not the copy.
			List<Map<String, Object>> t_groupByVersions = null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getStockBusinessSituation(t_queryParam);
			}
			
			// The grouped lists are passed in a different order from the one they were queried in.
			// A0501B comes first and versions fifth. Keep this order in step with the
			// getJobLevelUnitTypePoliticOnJobStat signature.
			dataMap.put("cadreNumStockBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));

			// Without this removal, every count query below would still be grouped by a0501B.
			t_queryParam.remove("groupBy");
			// 持股人员统计
			int t_cadreBusinessCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			dataMap.put("cadreStockBusinessCount", t_cadreBusinessCount);

			// 统计策略计算
			String strCadreBusinessTypeCount = "";
			// With no matching records the strategy text stays "" and none of the per-category
			// queries run.
			if (t_cadreBusinessCount > 0) {
				// Each category follows the same pattern: set one flag, query, read rowCnt and
				// basicCnt, then remove the flag. A flag left in place would also narrow every
				// later query.
				Map<String, Object> countMap = null;
				// 持有股票
				t_queryParam.put("stockState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);// 获取持有股票人数
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");

				// 担任经营
				t_queryParam.put("managerState", "1");// 担任企业经营人员
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");

				// 持有股票并兼任经营企业负责人
				t_queryParam.put("stockAndManager", "1");// 持有股票并担任企业经营人员
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");

				t_queryParam.put("allManager", "1");// 担任企业经营负责人
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 担任股东
				t_queryParam.put("shareholderState", "1");// 担任股东
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");

				// 担任领导
				t_queryParam.put("positionState", "1");// 担任领导职务
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");

				// 身兼"企业经营负责人"和"股东"两种或两种以上职务
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");

				// 实际控制人
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				// interestState is not removed inside this block. It is cleared before the spouse
				// counts instead.
				t_queryParam.put("interestState", "1");
				int interestCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));

				// For each category the basicCnt value comes before the rowCnt value. The self
				// text passes "" for both labels, while the spouse and children texts pass their
				// own labels.
				String bizNewText = ConsDataHandler.textFor13_3("", "", stockBasicCount, stockCount, managerBasicCount, managerCount, stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount, shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount,
						interestCount);

				strCadreBusinessTypeCount = strCadreBusinessTypeCount + bizNewText;
			}
			dataMap.put("cadreStockBusinessTypeCount", strCadreBusinessTypeCount);
			
			
			// 统计配偶
			t_queryParam.remove("interestState");
			// This relation filter is a Boolean true, unlike the "1" strings used by the state
			// flags.
			t_queryParam.put("relationPo", true);
			// 本人及配偶人员数
			int cadreBusinessCountForSpouse = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			// This count and the next come from two runs of the same query. The first reads rowCnt
			// and the second reads basicCnt.
			dataMap.put("cadreStockBusinessCountForSpouse", cadreBusinessCountForSpouse);

			// 本人及配偶人数
			int cadreNumBusinessForSpouse = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreStockBusinessForSpouse", cadreNumBusinessForSpouse);

			// 策略计算
			String strCadreBusinessTypeCountPo = "";
			// Gated on rowCnt, the same as the self section.
			if (cadreBusinessCountForSpouse > 0) {
				Map<String, Object> countMap = null;
				// 持有股票
				t_queryParam.put("stockState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);// 获取持有股票人数
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");

				// 担任经营
				t_queryParam.put("managerState", "1");// 担任企业经营人员
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");

				// 持有股票并兼任经营企业负责人
				t_queryParam.put("stockAndManager", "1");// 持有股票并担任企业经营人员
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");

				t_queryParam.put("allManager", "1");// 担任企业经营负责人
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 担任股东
				t_queryParam.put("shareholderState", "1");// 担任股东
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");

				// 担任领导
				t_queryParam.put("positionState", "1");// 担任领导职务
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");

				// 身兼"企业经营负责人"和"股东"两种或两种以上职务
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");

				// 实际控制人
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				t_queryParam.put("interestState", "1");
				int interestCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));

				// Same category sequence and argument order as the self text, labelled for
				// spouses.
				String bizNewTextSpouse = ConsDataHandler.textFor13_3("报告", "配偶", stockBasicCount, stockCount, managerBasicCount, managerCount, stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount, shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount,
						interestCount);
				strCadreBusinessTypeCountPo = strCadreBusinessTypeCountPo + bizNewTextSpouse;
			}

			dataMap.put("cadreStockBusinessTypeCountForSpouse", strCadreBusinessTypeCountPo);
			
			// 统计子女及其配偶
			t_queryParam.remove("interestState");
			t_queryParam.remove("relationPo");
			t_queryParam.put("relationZn", true);
			// 子女及其配偶人员数
			int cadreNumBusinessForChildren = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			dataMap.put("cadreStockBusinessCountForChildren", cadreNumBusinessForChildren);

			// 子女及其配偶人数
			int cadreBusinessCountForChildren = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumStockBusinessForChildren", cadreBusinessCountForChildren);

			// 策略计算
			String strCadreBusinessTypeCountZn = "";
			// Gated on rowCnt.
			if (cadreNumBusinessForChildren > 0) {
				Map<String, Object> countMap = null;
				// 持有股票
				t_queryParam.put("stockState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);// 获取持有股票人数
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");

				// 担任经营
				t_queryParam.put("managerState", "1");// 担任企业经营人员
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");

				// 持有股票并兼任经营企业负责人
				t_queryParam.put("stockAndManager", "1");// 持有股票并担任企业经营人员
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");

				t_queryParam.put("allManager", "1");// 担任企业经营负责人
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 担任股东
				t_queryParam.put("shareholderState", "1");// 担任股东
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");

				// 担任领导
				t_queryParam.put("positionState", "1");// 担任领导职务
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");

				// 身兼"企业经营负责人"和"股东"两种或两种以上职务
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");

				// 实际控制人
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				t_queryParam.put("interestState", "1");
				int interestCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));

				String bizNewTextChild = ConsDataHandler.textFor13_3("报告", "子女及其配偶", stockBasicCount, stockCount, managerBasicCount, managerCount, stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount, shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount,
						interestCount);
				strCadreBusinessTypeCountZn = strCadreBusinessTypeCountZn + bizNewTextChild;
			}

			dataMap.put("cadreStockBusinessTypeCountForChildren", strCadreBusinessTypeCountZn);
			// Clears the children filters so the allStock count and the capital bands cover all
			// relations again.
			t_queryParam.remove("interestState");
			t_queryParam.remove("relationZn");
			t_queryParam.put("allStock", "1");

			// 按人员数量
			int allStockBasicCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumStockBusinessCount", allStockBasicCount);// 持有股票的人员数量

			// 按所持股票金额（万）分段统计
			t_queryParam.remove("allStock");
			// 0-50 50-100 100-1000 1000-10000 >=10000
			t_queryParam.put("condition", "capitalStock");
			// The band is a raw condition string handed to the query. Bands are half-open: a
			// capital of exactly 50 is counted in 50-100, not 0-50. The top band has no upper
			// bound. A negative capital falls in no band.
			t_queryParam.put("capital", "capital >= 0 AND capital < 50");

			int t_cadreNumBusinessBetween0And50_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween0And50_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50_stock, t_cadreNumBusiness);

			dataMap.put("cadreNumStockBusinessBetween0And50", t_cadreNumBusinessBetween0And50_stock);
			dataMap.put("cadreRateStockBusinessBetween0And50", t_cadreRateBusinessBetween0And50_stock);

			t_queryParam.put("capital", "capital >= 50 AND capital < 100");

			int t_cadreNumBusinessBetween50And100_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween50And100_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100_stock, t_cadreNumBusiness);

			dataMap.put("cadreNumStockBusinessBetween50And100", t_cadreNumBusinessBetween50And100_stock);
			dataMap.put("cadreRateStockBusinessBetween50And100", t_cadreRateBusinessBetween50And100_stock);

			t_queryParam.put("capital", "capital >= 100 AND capital < 1000");

			int t_cadreNumBusinessBetween100And1000_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween100And1000_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000_stock, t_cadreNumBusiness);

			dataMap.put("cadreNumStockBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000_stock);
			dataMap.put("cadreRateStockBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000_stock);

			t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");

			int t_cadreNumBusinessBetween1000And10000_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween1000And10000_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000_stock, t_cadreNumBusiness);

			dataMap.put("cadreNumStockBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000_stock);
			dataMap.put("cadreRateStockBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000_stock);

			t_queryParam.put("capital", "capital >= 10000");

			int t_cadreNumBusinessMoreThan10000_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessMoreThan10000_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000_stock, t_cadreNumBusiness);

			dataMap.put("cadreNumStockBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000_stock);
			dataMap.put("cadreRateStockBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000_stock);

			// Without these removals, the allManager count would be limited to the last capital
			// band.
			t_queryParam.remove("capital");
			t_queryParam.remove("condition");

			// 担任企业负责人的情况
			t_queryParam.put("allManager", "1");

			// 按人员数量
			int allManagerBasicCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumWorkBusinessCount", allManagerBasicCount);

			// 按所担任负责人企业的注册资本（万）分段统计
			t_queryParam.remove("allManager");
			// Switches the bands to the capital of enterprises where the person is the responsible
			// manager. The band bounds are the same as for stock.
			t_queryParam.put("condition", "capitalManager");
			t_queryParam.put("capital", "capital >= 0 AND capital < 50");

			int t_cadreNumBusinessBetween0And50_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween0And50_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50_manager, t_cadreNumBusiness);

			dataMap.put("cadreNumWorkBusinessBetween0And50", t_cadreNumBusinessBetween0And50_manager);
			dataMap.put("cadreRateWorkBusinessBetween0And50", t_cadreRateBusinessBetween0And50_manager);

			t_queryParam.put("capital", "capital >= 50 AND capital < 100");

			int t_cadreNumBusinessBetween50And100_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween50And100_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100_manager, t_cadreNumBusiness);

			dataMap.put("cadreNumWorkBusinessBetween50And100", t_cadreNumBusinessBetween50And100_manager);
			dataMap.put("cadreRateWorkBusinessBetween50And100", t_cadreRateBusinessBetween50And100_manager);

			t_queryParam.put("capital", "capital >= 100 AND capital < 1000");

			int t_cadreNumBusinessBetween100And1000_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween100And1000_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000_manager, t_cadreNumBusiness);

			dataMap.put("cadreNumWorkBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000_manager);
			dataMap.put("cadreRateWorkBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000_manager);

			t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");

			int t_cadreNumBusinessBetween1000And10000_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween1000And10000_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000_manager, t_cadreNumBusiness);

			dataMap.put("cadreNumWorkBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000_manager);
			dataMap.put("cadreRateWorkBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000_manager);

			t_queryParam.put("capital", "capital >= 10000");

			int t_cadreNumBusinessMoreThan10000_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessMoreThan10000_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000_manager, t_cadreNumBusiness);

			dataMap.put("cadreNumWorkBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000_manager);
			dataMap.put("cadreRateWorkBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000_manager);

			// Both maximum queries run with only the base filters, with no band, state or relation
			// key left over.
			t_queryParam.remove("capital");
			t_queryParam.remove("condition");

			Map<String, Object> t_maxBusinessCadre = synthesisMapper.getBasicinfoByStockBusinessStock(t_queryParam);// 最大持股金额
			// A null or empty row, or a null total, falls back to "0" and empty strings, so these
			// keys are always present.
			if (null != t_maxBusinessCadre && !t_maxBusinessCadre.isEmpty() && t_maxBusinessCadre.get("total") != null) {

				dataMap.put("maxStockBusiness", handNumber(t_maxBusinessCadre.get("total")));
				dataMap.put("maxStockBusinessUnit", t_maxBusinessCadre.get("work_unit"));
				// The casts need a0501B and rank to be Strings or null. Any other column type
				// throws ClassCastException.
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
				dataMap.put("maxStockBusinessJobLevel", jobLevelOrRankMax);
			} else {
				dataMap.put("maxStockBusiness", "0");
				dataMap.put("maxStockBusinessUnit", "");
				dataMap.put("maxStockBusinessJobLevel", "");
			}

			// Runs with the same filters as the stock maximum, but looks at enterprises where the
			// person is the responsible manager.
			Map<String, Object> t_maxWorkBusinessCadre = synthesisMapper.getBasicinfoByStockBusinessManager(t_queryParam);// 担任负责人企业的最大金额
			if (null != t_maxWorkBusinessCadre && !t_maxWorkBusinessCadre.isEmpty() && t_maxWorkBusinessCadre.get("total") != null) {
				dataMap.put("maxWorkBusiness", handNumber(t_maxWorkBusinessCadre.get("total")));
				dataMap.put("maxWorkBusinessUnit", t_maxWorkBusinessCadre.get("work_unit"));
				// The same String cast rule applies to a0501B and rank here.
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxWorkBusinessCadre.get("a0501B"), (String) t_maxWorkBusinessCadre.get("rank"));
				dataMap.put("maxWorkBusinessJobLevel", jobLevelOrRankMax);
			} else {
				dataMap.put("maxWorkBusiness", "0");
				dataMap.put("maxWorkBusinessUnit", "");
				dataMap.put("maxWorkBusinessJobLevel", "");
			}
		}
	}

	
	@Override
	public void consOverseasDepositSituation( Map<String, Object> param,  Map<String, Object> dataMap, int total) {
		// Working on a copy keeps the source, groupBy, condition and money keys out of the
		// caller's param map. The copy is shallow, so values are shared with param.
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(param);
		t_queryParam.put("source", "overseas_deposit");
		// Only the "t_i" prefix sends the copy through addVersion. The map it returns replaces the
		// working copy for every query below.
		t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ?  addVersion(t_queryParam) : t_queryParam;
		/*
		 * 领导干部因私事出国(境)或到港澳定居，在境外存款统计情况
		 */
		//因私事出国(境)或到港澳定居，在境外存款人数
		List<Map<String, Object>> overseasMoneySituation = synthesisMapper.getOverseasMoneySituation(t_queryParam);
		int t_cadreNumOverseasDeposit = 0;
		
		// If no row comes back, the count stays 0 and the breakdowns below still run.
		if(overseasMoneySituation.size() > 0) {
			t_cadreNumOverseasDeposit = ConsDataHandler.objToInt(overseasMoneySituation.get(0).get("count"));
		}
			
		// The overall rate is measured against the caller's total.
		String t_cadreRateOverseasDeposit = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasDeposit, total);
		dataMap.put("cadreNumOverseasDeposit", t_cadreNumOverseasDeposit);
		dataMap.put("cadreRateOverseasDeposit", t_cadreRateOverseasDeposit);
		
		// The test also passes for a count of zero, so an empty result still writes every
		// breakdown key.
		if(t_cadreNumOverseasDeposit >= 0) {
			//职级分布
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//单位性质
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//党员比例
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolictic = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//干部标签
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//现职情况
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob= synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//领导成员
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			// This reads from param, not the working copy. The version breakdown runs only when
			// version is non-blank and versions is present; otherwise null is passed in its place.
			String version = param.get("version")!=null?param.get("version").toString():null;
	        List<Map<String, Object>> t_groupByVersions = null;
	        if(StringUtils.isNotBlank(version)&&param.get("versions")!=null) {
				t_queryParam.put("groupBy", "u.version");
		        t_groupByVersions = synthesisMapper.getOverseasMoneySituation(t_queryParam);		        
	        } 
	        dataMap.put("cadreNumOverseasDepositJobLevelUnitTypePoliticOnJob",  addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B , t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, 
					 t_groupByPolictic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));
			
			/*
			 * 干部存款的国家（地区）人次
			 */
			t_queryParam.remove("groupBy");
			// Country figures come from getOverseasMoneyCount and are counted as person-times, not
			// persons.
			t_queryParam.put("groupBy", "m.country");
			List<Map<String, Object>> t_groupByCountry = synthesisMapper.getOverseasMoneyCount(t_queryParam);			
			dataMap.put("cadreCountOverseasDepositCountry", addAmong(ConsDataHandler.getOverseasMoneyStat(t_groupByCountry, ConsDataHandler.OverseasMoneyTypeEnum.DEPOSIT)));
			// Each count is turned into text before parsing, so a null count becomes "null" and
			// Long.parseLong throws NumberFormatException. An empty list sums to 0.
			dataMap.put("cadreCountOverseasDeposit", 
					t_groupByCountry.stream().mapToLong(m-> Long.parseLong(m.get("count")+"")).sum());

			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外存款0～50万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外存款50～100万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外存款100～1000万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外存款1000～10000万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外存款10000万元及以上
			 */
			t_queryParam.remove("groupBy");
			// groupBy is removed first so each band query returns one ungrouped row, and get(0)
			// then reads that band's whole count. Bands are half-open, in units of ten thousand
			// yuan: an amount of exactly 50 falls in 50–100, not 0–50, so no amount lands in two
			// bands.
			t_queryParam.put("condition", "money");
			t_queryParam.put("money", "money >= 0 AND money < 50");
			//存款0～50万元
			int t_cadreNumOverseasDepositBetween0And50 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));		
			// The denominator is the depositor count, not total, so the five band rates are shares
			// of depositors. For example, 3 of 12 depositors gives a 25 percent share.
			String t_cadreRateOverseasDepositBetween0And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasDepositBetween0And50, t_cadreNumOverseasDeposit);
			dataMap.put("cadreNumOverseasDepositBetween0And50", t_cadreNumOverseasDepositBetween0And50);
			dataMap.put("cadreRateOverseasDepositBetween0And50", t_cadreRateOverseasDepositBetween0And50);
			
			//存款50～100万元
			t_queryParam.put("money", "money >= 50 AND money < 100");
			int t_cadreNumOverseasDepositBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasDepositBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasDepositBetween50And100, t_cadreNumOverseasDeposit);
			dataMap.put("cadreNumOverseasDepositBetween50And100", t_cadreNumOverseasDepositBetween50And100);
			dataMap.put("cadreRateOverseasDepositBetween50And100", t_cadreRateOverseasDepositBetween50And100);
			
			//存款100～1000万元
			t_queryParam.put("money", "money >= 100 AND money < 1000");
			int t_cadreNumOverseasDepositBetween100And1000 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasDepositBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasDepositBetween100And1000, t_cadreNumOverseasDeposit);
			dataMap.put("cadreNumOverseasDepositBetween100And1000", t_cadreNumOverseasDepositBetween100And1000);
			dataMap.put("cadreRateOverseasDepositBetween100And1000", t_cadreRateOverseasDepositBetween100And1000);
			
			//存款1000～10000万元
			t_queryParam.put("money", "money >= 1000 AND money < 10000");
			int t_cadreNumOverseasDepositBetween1000And10000 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasDepositBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasDepositBetween1000And10000, t_cadreNumOverseasDeposit);
			dataMap.put("cadreNumOverseasDepositBetween1000And10000", t_cadreNumOverseasDepositBetween1000And10000);
			dataMap.put("cadreRateOverseasDepositBetween1000And10000", t_cadreRateOverseasDepositBetween1000And10000);
			
			//存款10000万元及以上
			t_queryParam.put("money", "money >= 10000");
			int t_cadreNumOverseasDepositMoreThan10000 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasDepositMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasDepositMoreThan10000, t_cadreNumOverseasDeposit);
			dataMap.put("cadreNumOverseasDepositMoreThan10000", t_cadreNumOverseasDepositMoreThan10000);
			dataMap.put("cadreRateOverseasDepositMoreThan10000", t_cadreRateOverseasDepositMoreThan10000);
			
			/*
			 * 所有因私出国(境)或到港澳定居，在境外存款最大值 
			 */
			t_queryParam.remove("money");
			t_queryParam.remove("condition");		
			Map<String, Object> t_maxOverseasDeposit = synthesisMapper.getBasicinfoByOverseasMoney(t_queryParam);
			
			// A null result means no matching record. The fixed defaults keep all three keys
			// present in dataMap.
			if(t_maxOverseasDeposit != null) {
				dataMap.put("maxOverseasDeposit", handNumber(t_maxOverseasDeposit.get("total")));
				dataMap.put("maxOverseasDepositUnit", t_maxOverseasDeposit.get("work_unit"));
				// The casts assume a0501B and rank come back as strings; any other type throws
				// ClassCastException.
				String jobLevelOrRankMax=StatisticCommonUtil.getJobLevelOrRank((String)t_maxOverseasDeposit.get("a0501B"),(String)t_maxOverseasDeposit.get("rank"));
				dataMap.put("maxOverseasDepositJobLevel", jobLevelOrRankMax);
			}
			else {
				dataMap.put("maxOverseasDeposit", "0");
				dataMap.put("maxOverseasDepositUnit", "");
				dataMap.put("maxOverseasDepositJobLevel", "");
			}
			
		}
		
	}


	/**
	 * Follows the same flow as the deposit method, with source "overseas_invest" and an extra
	 * breakdown by investment type. The overall count is read with get(0) directly, so that query
	 * must return at least one row.
	 */
	@Override
	public void consOverseasInvestSituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(param);
		t_queryParam.put("source", "overseas_invest");
		t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ?  addVersion(t_queryParam) : t_queryParam;
		/*
		 * 领导干部因私事出国(境)或到港澳定居，在境外投资定居人数统计情况 
		 */
		int t_cadreNumOverseasInvest =ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));
		// The overall rate is measured against the caller's total.
		String t_cadreRateOverseasInvest = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasInvest, total);
		dataMap.put("cadreNumOverseasInvest", t_cadreNumOverseasInvest);
		dataMap.put("cadreRateOverseasInvest", t_cadreRateOverseasInvest);
		
		if(t_cadreNumOverseasInvest >= 0) {
			//职级分布
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//单位性质
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//党员比例
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolictic = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//干部标签
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//现职情况
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob= synthesisMapper.getOverseasMoneySituation(t_queryParam);
			//领导成员
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
	
			 String version = param.get("version")!=null?param.get("version").toString():null;
		        List<Map<String, Object>> t_groupByVersions = null;		       
		        if(StringUtils.isNotBlank(version)&&param.get("versions")!=null) {
					t_queryParam.put("groupBy", "u.version");
			        t_groupByVersions = synthesisMapper.getOverseasMoneySituation(t_queryParam);		        
		        } 
		        dataMap.put("cadreNumOverseasInvestJobLevelUnitTypePoliticOnJob",  addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, 
						 t_groupByPolictic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));
			
			/*
			 * 干部投资定居的国家（地区）人次
			 */
			t_queryParam.remove("groupBy");
			t_queryParam.put("groupBy", "m.country");
			List<Map<String, Object>> t_groupByCountry = synthesisMapper.getOverseasMoneyCount(t_queryParam);
			dataMap.put("cadreCountOverseasInvestCountry", addAmong(ConsDataHandler.getOverseasMoneyStat(t_groupByCountry, ConsDataHandler.OverseasMoneyTypeEnum.INVEST)));
			dataMap.put("cadreCountOverseasInvest", 
					t_groupByCountry.stream().mapToLong(m-> Long.parseLong(m.get("count")+"")).sum());

			/*
			 * 干部投资的类型人次
			 */
			t_queryParam.remove("groupBy");
			t_queryParam.put("groupBy", "m.invest_type");
			List<Map<String, Object>> t_groupByInvestType = synthesisMapper.getOverseasMoneyCount(t_queryParam);
			
			// With no rows, an empty string stands in so the key is always set.
			if(!CollectionUtils.isEmpty(t_groupByInvestType)) {
				StringBuilder t_groupByInvestTypeStr = new StringBuilder(); 
				 
				for(Map<String, Object> t_data : t_groupByInvestType) {
					// A null column is labelled 其他, and any other code is looked up under
					// "investType". Every code must resolve, because getCodeName is called on the
					// lookup result directly. Each entry ends with "，"; for example, a null column
					// with count 2 gives "其他投资2人次，".
					t_groupByInvestTypeStr.append(null == t_data.get("column") ? "其他" : 
						sysCodeMapper.getByTypeFlagAndCode("investType", (String)t_data.get("column"), null).getCodeName())
										.append("投资").append(t_data.get("count")).append("人次，");
				}
				// The joined text is passed through replaceLast with "。" before addAmong.
				dataMap.put("cadreCountOverseasInvestType", addAmong(ConsDataHandler.replaceLast(t_groupByInvestTypeStr.toString(), "。")));
			} else 
				dataMap.put("cadreCountOverseasInvestType", "");
						
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外投资额0～50万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外投资额50～100万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外投资额100～1000万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外投资额1000～10000万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外投资额10000万元及以上
			 */
			t_queryParam.remove("groupBy");
			t_queryParam.put("condition", "money");
			t_queryParam.put("money", "money >= 0 AND money < 50");
			//投资额0～50万元
			int t_cadreNumOverseasInvestBetween0And50 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));		
			// As with deposits, the band rates are shares of the investor count, not total.
			String t_cadreRateOverseasInvestBetween0And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasInvestBetween0And50, t_cadreNumOverseasInvest);
			dataMap.put("cadreNumOverseasInvestBetween0And50", t_cadreNumOverseasInvestBetween0And50);
			dataMap.put("cadreRateOverseasInvestBetween0And50", t_cadreRateOverseasInvestBetween0And50);
			 
			//投资额50～100万元
			t_queryParam.put("money", "money >= 50 AND money < 100");
			int t_cadreNumOverseasInvestBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasInvestBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasInvestBetween50And100, t_cadreNumOverseasInvest);
			dataMap.put("cadreNumOverseasInvestBetween50And100", t_cadreNumOverseasInvestBetween50And100);
			dataMap.put("cadreRateOverseasInvestBetween50And100", t_cadreRateOverseasInvestBetween50And100);
			
			//投资额100～1000万元
			t_queryParam.put("money", "money >= 100 AND money < 1000");
			int t_cadreNumOverseasInvestBetween100And1000 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasInvestBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasInvestBetween100And1000, t_cadreNumOverseasInvest);
			dataMap.put("cadreNumOverseasInvestBetween100And1000", t_cadreNumOverseasInvestBetween100And1000);
			dataMap.put("cadreRateOverseasInvestBetween100And1000", t_cadreRateOverseasInvestBetween100And1000);
			
			//投资额1000～10000万元
			t_queryParam.put("money", "money >= 1000 AND money < 10000");
			int t_cadreNumOverseasInvestBetween1000And10000 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasInvestBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasInvestBetween1000And10000, t_cadreNumOverseasInvest);
			dataMap.put("cadreNumOverseasInvestBetween1000And10000", t_cadreNumOverseasInvestBetween1000And10000);
			dataMap.put("cadreRateOverseasInvestBetween1000And10000", t_cadreRateOverseasInvestBetween1000And10000);
			
			//投资额10000万元及以上
			t_queryParam.put("money", "money >= 10000");
			int t_cadreNumOverseasInvestMoreThan10000 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasInvestMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasInvestMoreThan10000, t_cadreNumOverseasInvest);
			dataMap.put("cadreNumOverseasInvestMoreThan10000", t_cadreNumOverseasInvestMoreThan10000);
			dataMap.put("cadreRateOverseasInvestMoreThan10000", t_cadreRateOverseasInvestMoreThan10000);

			/*
			 * 所有因私出国(境)或到港澳定居，在境外投资额最大值
			 */
			t_queryParam.remove("money");
			// As with deposits, the band filter must be cleared before the maximum lookup.
			t_queryParam.remove("condition");		
			Map<String, Object> t_maxOverseasInvest = synthesisMapper.getBasicinfoByOverseasMoney(t_queryParam);
			
			if(t_maxOverseasInvest != null) {
				dataMap.put("maxOverseasInvest", handNumber(t_maxOverseasInvest.get("total")));
				dataMap.put("maxOverseasInvestUnit", t_maxOverseasInvest.get("work_unit"));
				String jobLevelOrRankMax=StatisticCommonUtil.getJobLevelOrRank((String)t_maxOverseasInvest.get("a0501B"),(String)t_maxOverseasInvest.get("rank"));
				dataMap.put("maxOverseasInvestJobLevel", jobLevelOrRankMax);
			}
			else {
				dataMap.put("maxOverseasInvest", "0");
				dataMap.put("maxOverseasInvestUnit", "");
				dataMap.put("maxOverseasInvestJobLevel", "");
			}
		}		
	}


	/**
	 * 个人有关事项综合统计表（2023版）
	 */
	@Override
	public void consStockBusinessSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int total) {
		// The method works on a copy so that the many puts and removes below never change the
		// caller's param.
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(param);
		// prefixCapital 为 personal 时按 paid 查询
		if ("personal".equals(t_queryParam.get("prefixCapital"))) {
			t_queryParam.put("prefixCapital", "paid");
		}
		// addVersion applies only when prefix is "t_i", and its returned map replaces the copy.
		t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
		// 总人数
		int t_cadreNumBusiness = ConsDataHandler.objToInt(getStockBusinessSituation(t_queryParam).get(0).get("count"));
		// 总人数占比
		String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusiness, total);
		dataMap.put("cadreNumStockBusiness", t_cadreNumBusiness);
		dataMap.put("cadreRateStockBusiness", t_cadreRateBusiness);
		if (t_cadreNumBusiness >= 0) {
			// 职级，政治面貌，单位性质
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getStockBusinessSituation(t_queryParam);
			// 标签分类
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getStockBusinessSituation(t_queryParam);
			// 职务类别
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getStockBusinessSituation(t_queryParam);
			// 届次
			String version = t_queryParam.get("version") != null ? t_queryParam.get("version").toString() : null;
			List<Map<String, Object>> t_groupByVersions = null;
			// The term grouping runs only when version is non-blank and versions is present.
			// Otherwise null is passed on in its place.
			if (StringUtils.isNotBlank(version) && t_queryParam.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getStockBusinessSituation(t_queryParam);
			}

			// t_groupByVersions may still be null here.
			dataMap.put("cadreNumStockBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParam, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));

			// 本人投资入股情况
			// 登记人数
			t_queryParam.remove("groupBy");
			int t_cadreBusinessCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			dataMap.put("cadreStockBusinessCount", t_cadreBusinessCount);
			String strCadreBusinessTypeCount = "";
			// 投资入股
			if (t_cadreBusinessCount > 0) {
				Map<String, Object> countMap = null;
				// 仅参股
				t_queryParam.put("stockState", "1");
				// Every state query follows the same pattern. One flag is put, the first row
				// supplies rowCnt and basicCnt, and the flag is removed before the next one. A
				// flag left in place would stay as an extra filter on every later query, including
				// the spouse, children and other-person blocks below.
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");
				// 仅任职
				t_queryParam.put("managerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");
				// 既参股又任职
				t_queryParam.put("stockAndManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");
				// 全部任职
				t_queryParam.put("allManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 个人仅仅持股
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");
				// 个人仅仅任职
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");
				// 个人既持股又任职
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");
				// 个人控股
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				// The two leading empty strings mark the text about the person themselves; the
				// other blocks pass "报告" and the relation name instead. The counts follow in
				// pairs, basicCnt before rowCnt, in the same order the states were queried.
				String bizNewText = ConsDataHandler.textFor13_3_2023("", "",
						stockBasicCount, stockCount, managerBasicCount, managerCount,
						stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount,
						shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount,
						shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount);
				strCadreBusinessTypeCount += bizNewText;
			}
			dataMap.put("cadreStockBusinessTypeCount", strCadreBusinessTypeCount);

			// 配偶投资入股情况
			// 登记人数
			t_queryParam.remove("interestState");
			// Only one relation flag is present at a time. Each one is removed before the next is
			// put.
			t_queryParam.put("relationPo", true);
			// The same query runs twice here. The first call supplies rowCnt as the registrant
			// count, and the second supplies basicCnt as the holding count.
			int cadreBusinessCountForSpouse = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			dataMap.put("cadreStockBusinessCountForSpouse", cadreBusinessCountForSpouse);
			// 配偶入股数
			int cadreNumBusinessForSpouse = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreStockBusinessForSpouse", cadreNumBusinessForSpouse);
			String strCadreBusinessTypeCountPo = "";
			// 投资入股
			if (cadreBusinessCountForSpouse > 0) {
				Map<String, Object> countMap = null;
				// 仅参股
				t_queryParam.put("stockState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");
				// 仅任职
				t_queryParam.put("managerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");
				// 既参股又任职
				t_queryParam.put("stockAndManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");
				// 全部任职
				t_queryParam.put("allManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 个人仅仅持股
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");
				// 个人仅仅任职
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");
				// 个人既持股又任职
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");
				// 个人控股
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				String bizNewTextSpouse = ConsDataHandler.textFor13_3_2023("报告","配偶",
						stockBasicCount, stockCount, managerBasicCount, managerCount,
						stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount,
						shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount,
						shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount);
				strCadreBusinessTypeCountPo += bizNewTextSpouse;
			}
			dataMap.put("cadreStockBusinessTypeCountForSpouse", strCadreBusinessTypeCountPo);

			// 子女及其配偶投资入股情况
			// 登记人数
			t_queryParam.remove("interestState");
			t_queryParam.remove("relationPo");
			t_queryParam.put("relationZn", true);
			// Here rowCnt is stored under cadreStockBusinessCountForChildren and basicCnt under
			// cadreNumStockBusinessForChildren. The local names run the other way, so go by the
			// keys.
			int cadreNumBusinessForChildren = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			dataMap.put("cadreStockBusinessCountForChildren", cadreNumBusinessForChildren);
			// 子女及其配偶入股数
			int cadreBusinessCountForChildren = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumStockBusinessForChildren", cadreBusinessCountForChildren);
			String strCadreBusinessTypeCountZn = "";
			// 投资入股
			if (cadreNumBusinessForChildren > 0) {
				Map<String, Object> countMap = null;
				// 仅参股
				t_queryParam.put("stockState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");
				// 仅任职
				t_queryParam.put("managerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");
				// 既参股又任职
				t_queryParam.put("stockAndManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");
				// 全部任职
				t_queryParam.put("allManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 个人仅仅持股
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");
				// 个人仅仅任职
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");
				// 个人既持股又任职
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");
				// 个人控股
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				String bizNewTextChild = ConsDataHandler.textFor13_3_2023("报告","子女及其配偶",
						stockBasicCount, stockCount, managerBasicCount, managerCount,
						stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount,
						shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount,
						shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount);
				strCadreBusinessTypeCountZn += bizNewTextChild;
			}
			dataMap.put("cadreStockBusinessTypeCountForChildren", strCadreBusinessTypeCountZn);

			// 其他人员投资入股情况
			// 登记人数
			t_queryParam.remove("interestState");
			t_queryParam.remove("relationZn");
			t_queryParam.put("relationOther", true);
			// As in the children block, rowCnt goes to cadreStockBusinessCountForOther and
			// basicCnt to cadreNumStockBusinessForOther.
			int cadreNumBusinessForOther = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			dataMap.put("cadreStockBusinessCountForOther", cadreNumBusinessForOther);
			// 其他人员入股数
			int cadreBusinessCountForOther = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumStockBusinessForOther", cadreBusinessCountForOther);
			String strCadreBusinessTypeCountOther = "";
			// 投资入股
			if (cadreNumBusinessForOther > 0) {
				Map<String, Object> countMap = null;
				// 仅参股
				t_queryParam.put("stockState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");
				// 仅任职
				t_queryParam.put("managerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");
				// 既参股又任职
				t_queryParam.put("stockAndManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");
				// 全部任职
				t_queryParam.put("allManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 个人仅仅持股
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");
				// 个人仅仅任职
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");
				// 个人既持股又任职
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");
				// 个人控股
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				String bizNewTextChild = ConsDataHandler.textFor13_3_2023("报告","其他人员",
						stockBasicCount, stockCount, managerBasicCount, managerCount,
						stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount,
						shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount,
						shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount);
				strCadreBusinessTypeCountOther += bizNewTextChild;
			}
			dataMap.put("cadreStockBusinessTypeCountForOther", strCadreBusinessTypeCountOther);

			// 总入股数
			t_queryParam.remove("interestState");
			t_queryParam.remove("relationOther");
			// No relation flag is left at this point, so allStock counts across all relations.
			t_queryParam.put("allStock", "1");
			// Only basicCnt is read from this query, and allStock is removed straight after it so
			// that the capital buckets do not see it.
			int allStockBasicCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumStockBusinessCount", allStockBasicCount);
			t_queryParam.remove("allStock");

			// 投资入股现值情况：0-49
			t_queryParam.put("condition", "capitalStock");
			// capital holds the text of a condition on the capital value. The bounds are
			// half-open, so every non-negative value lands in exactly one bucket: 49.9 counts in
			// 0-49, 50 in 50-99, 9999.5 in 1000-9999, and 10000 in the last bucket. A negative
			// value is counted in none.
			t_queryParam.put("capital", "capital >= 0 AND capital < 50");
			int t_cadreNumBusinessBetween0And50_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// The rate is taken of t_cadreNumBusiness, not of total, so the five bucket rates are
			// shares of the person count.
			String t_cadreRateBusinessBetween0And50_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50_stock, t_cadreNumBusiness);
			dataMap.put("cadreNumStockBusinessBetween0And50", t_cadreNumBusinessBetween0And50_stock);
			dataMap.put("cadreRateStockBusinessBetween0And50", t_cadreRateBusinessBetween0And50_stock);
			// 投资入股现值情况：50-99
			t_queryParam.put("capital", "capital >= 50 AND capital < 100");
			int t_cadreNumBusinessBetween50And100_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween50And100_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100_stock, t_cadreNumBusiness);
			dataMap.put("cadreNumStockBusinessBetween50And100", t_cadreNumBusinessBetween50And100_stock);
			dataMap.put("cadreRateStockBusinessBetween50And100", t_cadreRateBusinessBetween50And100_stock);
			// 投资入股现值情况：100-999
			t_queryParam.put("capital", "capital >= 100 AND capital < 1000");
			int t_cadreNumBusinessBetween100And1000_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween100And1000_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000_stock, t_cadreNumBusiness);
			dataMap.put("cadreNumStockBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000_stock);
			dataMap.put("cadreRateStockBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000_stock);
			// 投资入股现值情况：1000-9999
			t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");
			int t_cadreNumBusinessBetween1000And10000_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween1000And10000_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000_stock, t_cadreNumBusiness);
			dataMap.put("cadreNumStockBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000_stock);
			dataMap.put("cadreRateStockBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000_stock);
			// 投资入股现值情况：10000以上
			t_queryParam.put("capital", "capital >= 10000");
			int t_cadreNumBusinessMoreThan10000_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessMoreThan10000_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000_stock, t_cadreNumBusiness);
			dataMap.put("cadreNumStockBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000_stock);
			dataMap.put("cadreRateStockBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000_stock);

			// 总在任数
			t_queryParam.remove("capital");
			t_queryParam.remove("condition");
			t_queryParam.put("allManager", "1");
			int allManagerBasicCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumWorkBusinessCount", allManagerBasicCount);
			// allManager has to be gone before the manager buckets, or it would stay as an extra
			// filter on them.
			t_queryParam.remove("allManager");
			// 任职企业现值情况：0-49
			t_queryParam.put("condition", "capitalManager");
			t_queryParam.put("capital", "capital >= 0 AND capital < 50");
			int t_cadreNumBusinessBetween0And50_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// The manager bucket rates are also divided by t_cadreNumBusiness, not by total.
			String t_cadreRateBusinessBetween0And50_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50_manager, t_cadreNumBusiness);
			dataMap.put("cadreNumWorkBusinessBetween0And50", t_cadreNumBusinessBetween0And50_manager);
			dataMap.put("cadreRateWorkBusinessBetween0And50", t_cadreRateBusinessBetween0And50_manager);
			// 任职企业现值情况：50-99
			t_queryParam.put("capital", "capital >= 50 AND capital < 100");
			int t_cadreNumBusinessBetween50And100_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween50And100_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100_manager, t_cadreNumBusiness);
			dataMap.put("cadreNumWorkBusinessBetween50And100", t_cadreNumBusinessBetween50And100_manager);
			dataMap.put("cadreRateWorkBusinessBetween50And100", t_cadreRateBusinessBetween50And100_manager);
			// 任职企业现值情况：100-999
			t_queryParam.put("capital", "capital >= 100 AND capital < 1000");
			int t_cadreNumBusinessBetween100And1000_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween100And1000_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000_manager, t_cadreNumBusiness);
			dataMap.put("cadreNumWorkBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000_manager);
			dataMap.put("cadreRateWorkBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000_manager);
			// 任职企业现值情况：1000-9999
			t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");
			int t_cadreNumBusinessBetween1000And10000_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween1000And10000_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000_manager, t_cadreNumBusiness);
			dataMap.put("cadreNumWorkBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000_manager);
			dataMap.put("cadreRateWorkBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000_manager);
			// 任职企业现值情况：10000以上
			t_queryParam.put("capital", "capital >= 10000");
			int t_cadreNumBusinessMoreThan10000_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessMoreThan10000_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000_manager, t_cadreNumBusiness);
			dataMap.put("cadreNumWorkBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000_manager);
			dataMap.put("cadreRateWorkBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000_manager);

			// 单个最大投资入股金额
			t_queryParam.remove("capital");
			t_queryParam.remove("condition");
			Map<String, Object> t_maxBusinessCadre = synthesisMapper.getBasicinfoByStockBusinessStock(t_queryParam);
			if (null != t_maxBusinessCadre && !t_maxBusinessCadre.isEmpty() && t_maxBusinessCadre.get("total") != null) {
				dataMap.put("maxStockBusiness", handNumber(t_maxBusinessCadre.get("total")));
				// work_unit must come back non-null, because dataMap is a ConcurrentHashMap and a
				// put with a null value throws.
				dataMap.put("maxStockBusinessUnit", t_maxBusinessCadre.get("work_unit"));
				// a0501B and rank are cast to String, so the mapper must return them as strings or
				// null; any other type fails the cast.
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
				dataMap.put("maxStockBusinessJobLevel", jobLevelOrRankMax);
			} else {
				// The defaults are "0" and empty strings rather than null because dataMap cannot
				// hold null. Either way, all three keys are always set.
				dataMap.put("maxStockBusiness", "0");
				dataMap.put("maxStockBusinessUnit", "");
				dataMap.put("maxStockBusinessJobLevel", "");
			}
			// 单个最大任职入股金额
			Map<String, Object> t_maxWorkBusinessCadre = synthesisMapper.getBasicinfoByStockBusinessManager(t_queryParam);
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
		}
		// 按类别生成投资入股情况的说明文字
		handle133sa(t_queryParam, dataMap, "0", "StockBusinessGFText1", "StockBusinessGFText2");
		handle133sa(t_queryParam, dataMap, "1", "StockBusinessGFText3", "StockBusinessGFText4");
		handle133sa(t_queryParam, dataMap, "2", "StockBusinessGFText5", "StockBusinessGFText6");
		handle133sa(t_queryParam, dataMap, "3", "StockBusinessGFText7", "StockBusinessGFText8");
	}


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


    @Override
    public void consAgencyBusinessSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int total) {
        // Work on a copy so the groupBy, state and relation keys set below never reach the
        // caller's param map.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        // Only when prefix is "t_i" is the copy replaced by what addVersion returns. The version
        // and versions keys checked below come from this map.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;
        //经商办企业情况人数
        List<Map<String, Object>> agencyBusinessSituation = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
        // Stays 0 when the query returns no rows, so the rate and the capital-bucket rates below
        // divide by 0.
        int t_cadreNumBusiness = 0;
        if (agencyBusinessSituation.size() > 0)
            // 经商办企业数量
            t_cadreNumBusiness = ConsDataHandler.objToInt(agencyBusinessSituation.get(0).get("count"));
        // 经商办企业比例
        String cadreRateAgencyBusiness = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusiness, total);
        dataMap.put("cadreNumAgencyBusiness", t_cadreNumBusiness);
        dataMap.put("cadreRateAgencyBusiness", cadreRateAgencyBusiness);
        if (t_cadreNumBusiness >= 0) {
            // All these queries share the groupBy key. Each put must come right before its own
            // query, because the next put overwrites it.
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
            // The version breakdown is queried only when version is non-blank and versions is
            // present. Otherwise null is passed in its place.
            String version = t_queryParam.get("version") != null ? t_queryParam.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version)) {
                if (t_queryParam.get("versions") != null) {
                    t_queryParam.put("groupBy", "u.version");
                    t_groupByVersions = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
                }
            }
            dataMap.put("cadreNumAgencyBusinessJobLevelUnitTypePoliticOnJob", this.addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParam, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian,false)));
            /*----------------------经商办企业家数---------------------*/
            t_queryParam.remove("groupBy");
            //查出数据字典的所有企业类别
            List<SysCodeListDto> agencyType = sysCodeMapper.getListSysCodeByTypeFlag("agencyType");
            //第13问相关
            int cadreAgencyBusinessCount = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            // Counting below relies on the state-count query always returning at least one row,
            // since get(0) is read without a size check.
            dataMap.put("cadreAgencyBusinessCount", cadreAgencyBusinessCount);

            //经商办企业家数
            t_queryParam.put("groupBy", "agency_type");
            List<Map<String, Object>> groupByAgencyType = synthesisMapper.getAgencyBusinessCount(t_queryParam);
            StringBuilder cadreAgencyBusinessTypeCount = new StringBuilder();
            //处理成具体的企业类型
            List<Map<String, Object>> nAgency = new ArrayList<>();
            // Tag each row with its dictionary codeSort so the sentence follows dictionary order.
            // Codes not in the dictionary get 999 and sort after any entry whose codeSort is below
            // that.
            for (Map<String, Object> t_data : groupByAgencyType) {
                //字典表的code
                String column = (String) t_data.get("column");
                //过滤出对应标志的数据字典
                Optional<SysCodeListDto> first = agencyType.stream().filter(k -> k.getCode().equals(column)).findFirst();
                if (first.isPresent()) {
                    SysCodeListDto sysCodeListDto = first.get();
                    // The comparator parses this value, so each dictionary entry matched here must
                    // carry a codeSort.
                    Integer codeSort = sysCodeListDto.getCodeSort();
                    t_data.put("sort", codeSort);
                } else {
                    t_data.put("sort", 999);
                }
                nAgency.add(t_data);
            }
            //根据排序字段，对返回对list进行排序
            Collections.sort(nAgency, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                    // Ascending by sort, for example 2 and 5 give -3, so 2 comes first.
                    // Collections.sort is stable, so equal sort values keep the query order.
                    Integer type1 = Integer.parseInt(String.valueOf(o1.get("sort")));
                    Integer type2 = Integer.parseInt(String.valueOf(o2.get("sort")));
                    return type1 - type2;
                }
            });
            for (Map<String, Object> t_data : nAgency) {
                String flag = (String) t_data.get("column");
                // Rows whose column is blank or the literal text "null" are left out of the
                // sentence, and so are their counts.
                if (StringUtils.isNotBlank(flag) && !"null".equals(flag)) {
                    // Each part reads as the dictionary name, then the count, then "家，". The
                    // trailing comma is later replaced with "。".
                    cadreAgencyBusinessTypeCount.append(sysCodeMapper.getByTypeFlagAndCode("agencyType", (String) t_data.get("column"), null).getCodeName()).append(t_data.get("count")).append("家，");
                }
            }

            //去掉最后一个逗号，加上句号
            String strCadreBusinessTypeCount = addAmong(ConsDataHandler.replaceLast(cadreAgencyBusinessTypeCount.toString(), "。"));
            // Clear groupBy so the state counts below return one aggregate row, not one row per
            // type.
            t_queryParam.remove("groupBy");
            //拼上入股等情况
            if (cadreAgencyBusinessCount > 0) {
                // Only one of shareholderState, positionState and shareholderAndPosition is set at
                // a time. Each is removed before the next, so every query applies exactly one
                // filter.
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");

                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");

                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                //组装文本
                String bizNewText = ConsDataHandler.textFor13_2_2023("", "配偶、子女及其配偶", shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount);
                // The shareholding and position text is appended after the type list, and only
                // when at least one row exists.
                strCadreBusinessTypeCount = strCadreBusinessTypeCount + bizNewText;
            }
            dataMap.put("cadreAgencyBusinessTypeCount", strCadreBusinessTypeCount);
            // Drops any interestState that came from the caller's param before the spouse queries.
            t_queryParam.remove("interestState");

            // relationPo limits the state counts to spouses. It must be removed before relationZn
            // is set, or both filters would apply.
            t_queryParam.put("relationPo", true);
            // 经商办企业人数
            int cadreAgencyBusinessCountForSpouse = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreAgencyBusinessCountForSpouse", cadreAgencyBusinessCountForSpouse);
            // The same query as above, run again to read basicCnt instead of rowCnt.
            int cadreNumAgencyBusinessForSpouse = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumAgencyBusinessForSpouse", cadreNumAgencyBusinessForSpouse);
            // Stays empty when no spouse rows exist, so the key is always present.
            String strCadreBusinessTypeCountPo = "";
            if (cadreAgencyBusinessCountForSpouse > 0) {
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");

                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int positionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");

                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                //组装文本
                String bizNewTextSpouse = ConsDataHandler.textFor13_2_2023("其中，", "配偶", shareHolderBasicCountPo,shareHolderCountPo,positionBasicCountPo,positionCountPo,shareHolderAndPositionBasicCountPo,shareHolderAndPositionCountPo);
                strCadreBusinessTypeCountPo =  strCadreBusinessTypeCountPo + bizNewTextSpouse ;
            }
            dataMap.put("cadreAgencyBusinessTypeCountForSpouse", strCadreBusinessTypeCountPo);
            t_queryParam.remove("interestState");
            t_queryParam.remove("relationPo");

            // relationZn limits the following counts to children and their spouses until it is
            // removed after the child text.
            t_queryParam.put("relationZn", true);
            int cadreNumBusinessForChildren = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumAgencyBusinessForChildren", cadreNumBusinessForChildren);
            int cadreBusinessCountForChildren = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreAgencyBusinessCountForChildren", cadreBusinessCountForChildren);

            /*----------------------经商办企业家数---------------------*/
            //经商办企业家数
            t_queryParam.put("groupBy", "agency_type");
            List<Map<String, Object>> groupByAgencyType2 = synthesisMapper.getAgencyBusinessCount(t_queryParam);
            StringBuilder cadreBusinessTypeCount = new StringBuilder();
            List<Map<String, Object>> nAgency2 = new ArrayList<>();
            for (Map<String, Object> t_data : groupByAgencyType2) {
                //字典表的code
                String column = (String) t_data.get("column");
                //过滤出对应标志的数据字典
                Optional<SysCodeListDto> first = agencyType.stream().filter(k -> k.getCode().equals(column)).findFirst();
                if (first.isPresent()) {
                    SysCodeListDto sysCodeListDto = first.get();
                    Integer codeSort = sysCodeListDto.getCodeSort();
                    t_data.put("sort", codeSort);
                } else {
                    t_data.put("sort", 999);
                }
                nAgency2.add(t_data);
            }
            //根据排序字段，对返回对list进行排序
            Collections.sort(nAgency2, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> o1, Map<String, Object> o2) {
                    Integer type1 = Integer.parseInt(String.valueOf(o1.get("sort")));
                    Integer type2 = Integer.parseInt(String.valueOf(o2.get("sort")));
                    return type1 - type2;
                }
            });
            for (Map<String, Object> t_data : nAgency2) {
                String flag = (String) t_data.get("column");
                if (StringUtils.isNotBlank(flag) && !"null".equals(flag)) {
                    cadreBusinessTypeCount.append(sysCodeMapper.getByTypeFlagAndCode("agencyType", (String) t_data.get("column"), null).getCodeName()).append(t_data.get("count")).append("家，");
                }
            }
            String strCadreBusinessTypeCountZn = "";
            t_queryParam.remove("groupBy");
            // The child text is gated on the person count (basicCnt), while the spouse text is
            // gated on the row count.
            if (cadreNumBusinessForChildren > 0) {
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");

                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int positionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");

                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                //组装文本
                String bizNewTextChild = ConsDataHandler.textFor13_2_2023("其中，", "子女及其配偶", shareHolderBasicCountZn,shareHolderCountZn,positionBasicCountZn,positionCountZn,shareHolderAndPositionBasicCountZn,shareHolderAndPositionCountZn);
                strCadreBusinessTypeCountZn =  strCadreBusinessTypeCountZn + bizNewTextChild ;
            }

            dataMap.put("cadreAgencyBusinessTypeCountForChildren", strCadreBusinessTypeCountZn);
            t_queryParam.remove("interestState");
            t_queryParam.remove("relationZn");

            /*----------------------经商办企业组成分类---------------------*/
            //0-50万
            t_queryParam.put("condition", "capital");
            t_queryParam.put("capital", "capital >= 0 AND capital < 50");
            int t_cadreNumBusinessBetween0And50 = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
            // Bucket rates are relative to the people with agency business, not to total. For
            // example, 3 of 12 is a quarter of the group.
            String t_cadreRateBusinessBetween0And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50, t_cadreNumBusiness);
            dataMap.put("cadreNumAgencyBusinessBetween0And50", t_cadreNumBusinessBetween0And50);
            dataMap.put("cadreRateAgencyBusinessBetween0And50", t_cadreRateBusinessBetween0And50);
            //50-100万
            t_queryParam.put("capital", "capital >= 50 AND capital < 100");
            int t_cadreNumBusinessBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100, t_cadreNumBusiness);
            dataMap.put("cadreNumAgencyBusinessBetween50And100", t_cadreNumBusinessBetween50And100);
            dataMap.put("cadreRateAgencyBusinessBetween50And100", t_cadreRateBusinessBetween50And100);
            //100-1000万
            t_queryParam.put("capital", "capital >= 100 AND capital < 1000");
            int t_cadreNumBusinessBetween100And1000 = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000, t_cadreNumBusiness);
            dataMap.put("cadreNumAgencyBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000);
            dataMap.put("cadreRateAgencyBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000);
            //1000-10000万
            t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");
            int t_cadreNumBusinessBetween1000And10000 = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000, t_cadreNumBusiness);
            dataMap.put("cadreNumAgencyBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000);
            dataMap.put("cadreRateAgencyBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000);
            //10000万以上
            t_queryParam.put("capital", "capital >= 10000");
            int t_cadreNumBusinessMoreThan10000 = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000, t_cadreNumBusiness);
            dataMap.put("cadreNumAgencyBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000);
            dataMap.put("cadreRateAgencyBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000);
            t_queryParam.remove("capital");
            t_queryParam.remove("condition");

            // Runs with groupBy, capital, state and relation keys all removed, so it applies only
            // the base filters.
            Map<String, Object> t_maxBusinessCadre = synthesisMapper.getBasicinfoByAgencyBusiness(t_queryParam);
            if (null != t_maxBusinessCadre&&!t_maxBusinessCadre.isEmpty()&&t_maxBusinessCadre.get("total")!=null) {
                dataMap.put("maxAgencyBusiness", handNumber(t_maxBusinessCadre.get("total")));
                // work_unit must be non-null here, since dataMap rejects null values.
                dataMap.put("maxAgencyBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
                dataMap.put("maxAgencyBusinessJobLevel",jobLevelOrRankMax);
            }else {
                // The defaults keep all three max keys present when no row or no total comes back.
                dataMap.put("maxAgencyBusiness", "0");
                dataMap.put("maxAgencyBusinessUnit", "");
                dataMap.put("maxAgencyBusinessJobLevel", "");
            }
        }
        //13.2
        this.handle132sa(t_queryParam, dataMap, "0", "AgencyBusinessGF1");
        this.handle132sa(t_queryParam, dataMap, "1", "AgencyBusinessGF2");
        this.handle132sa(t_queryParam, dataMap, "2", "AgencyBusinessGF3");
    }



    /**
     * Fills dataMap with business-situation counts, shares, grouped stats and text for the cadres
     * matched by param. total is the denominator only for the overall share. dataMap is a
     * ConcurrentHashMap, which rejects null values, so everything put here must be non-null.
     */
    @Override
    public void consBusinessSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int total) {
        // Works on a copy, so the groupBy, relation and capital keys set below never reach the
        // caller's param map.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);
        // Only the "t_i" prefix goes through addVersion; any other prefix queries with the plain
        // copy.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? this.addVersion(t_queryParam) : t_queryParam;
        //计算经商办企业人数、经商办企业占比
        List<Map<String, Object>> businessSituation = synthesisMapper.getBusinessSituation(t_queryParam);
        int t_cadreNumBusiness = 0;
        if (businessSituation.size() > 0) {
            t_cadreNumBusiness = ConsDataHandler.objToInt(businessSituation.get(0).get("count"));
        }
        String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusiness, total);
        dataMap.put("cadreNumBusiness", t_cadreNumBusiness);
        dataMap.put("cadreRateBusiness", t_cadreRateBusiness);
        if (t_cadreNumBusiness >= 0) {
            // One map serves every grouping and each call reads whatever groupBy is set at that
            // moment, so each put must stay directly before its query.
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getBusinessSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getBusinessSituation(t_queryParam);
            String version = t_queryParam.get("version") != null ? t_queryParam.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            // Grouping by version runs only when version is non-blank and versions is present;
            // otherwise null is passed for that grouping.
            if (StringUtils.isNotBlank(version) && t_queryParam.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisMapper.getBusinessSituation(t_queryParam);
            }
            dataMap.put("cadreNumBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(
                    t_queryParam,
                    t_groupByA0501B,
                    t_groupByJobLevel,
                    t_groupByUnitType,
                    t_groupByVersions,
                    t_groupByPolitic,
                    t_groupByOnJob,
                    t_groupByBiaoQian,
                    false)));
            // Cleared so the count below comes back as one ungrouped row.
            t_queryParam.remove("groupBy");
            List<SysCodeListDto> bizType = sysCodeMapper.getListSysCodeByTypeFlag("bizType");
            // get(0) expects the count query to return at least one row; an empty list throws
            // IndexOutOfBoundsException. The same holds for every get(0) below.
            int t_cadreBusinessCount = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCount", t_cadreBusinessCount);
            t_queryParam.put("groupBy", "business_type");
            List<Map<String, Object>> t_groupByBizType = synthesisMapper.getBusinessCount(t_queryParam);
            StringBuilder t_cadreBusinessTypeCount = new StringBuilder();
            List<Map<String, Object>> nBiz = new ArrayList<>();
            for (Map<String, Object> t_data : t_groupByBizType) {
                String column = (String) t_data.get("column");
                // The sort key is the codeSort of the bizType code equal to the column. Columns
                // with no match get 999, so they land after listed codes with a lower sort.
                Optional<SysCodeListDto> first = bizType.stream().filter(k -> k.getCode().equals(column)).findFirst();
                if (first.isPresent()) {
                    t_data.put("sort", first.get().getCodeSort());
                } else {
                    t_data.put("sort", 999);
                }
                nBiz.add(t_data);
            }
            // Ascending by sort. Collections.sort is stable, so entries with equal sort keep query
            // order. Each sort value must print as an integer or parseInt throws.
            Collections.sort(nBiz, new Comparator<Map<String, Object>>() {
                @Override
                public int compare(Map<String, Object> arg0, Map<String, Object> arg1) {
                    Integer arg0Code = Integer.parseInt(String.valueOf(arg0.get("sort")));
                    Integer arg1Code = Integer.parseInt(String.valueOf(arg1.get("sort")));
                    return arg0Code - arg1Code;
                }
            });
            for (Map<String, Object> t_data : nBiz) {
                String flag = (String) t_data.get("column");
                // Blank columns and the literal text "null" are skipped, so enterprises without a
                // business type add nothing. Each kept entry does one more code lookup and appends
                // name, count and "家，". A type with 3 enterprises adds its name then "3家，".
                if (StringUtils.isNotBlank(flag) && !"null".equals(flag)) {
                    t_cadreBusinessTypeCount.append(sysCodeMapper.getByTypeFlagAndCode("bizType", (String) t_data.get("column"), null).getCodeName())
                            .append(t_data.get("count")).append("家，");
                }
            }
            String strCadreBusinessTypeCount = addAmong(ConsDataHandler.replaceLast(t_cadreBusinessTypeCount.toString(), "。"));
            // Cleared because getBusinessCount above ran grouped by business_type.
            t_queryParam.remove("groupBy");
            // Holding and position detail is appended only when at least one enterprise is
            // counted; otherwise the text is the type list alone.
            if (t_cadreBusinessCount > 0) {
                //占股
                Map<String, Object> countMap = null;
                // Each state flag is put, queried and removed before the next, so the three
                // filters never combine in one query. A flag left in place would narrow every
                // later count, including the spouse and children ones.
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");
                //在任
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");
                //既占股又在职
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                // The overall sentence has no lead-in. The spouse, children and other-person
                // sentences start with "其中，" so they read as parts of it.
                String bizNewText = ConsDataHandler.textFor13_1_2023("", "配偶、子女及其配偶", shareHolderBasicCount, shareHolderCount,
                        positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount);
                strCadreBusinessTypeCount += bizNewText;
            }
            dataMap.put("cadreBusinessTypeCount", strCadreBusinessTypeCount);
            //配偶
            t_queryParam.remove("interestState");
            t_queryParam.put("relationPo", true);
            // The same filtered query runs twice, once for enterprise rows (rowCnt) and once for
            // people (basicCnt).
            int cadreBusinessCountForSpouse = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCountForSpouse", cadreBusinessCountForSpouse);
            int cadreNumBusinessForSpouse = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumBusinessForSpouse", cadreNumBusinessForSpouse);
            // An empty string rather than null keeps the key present when there is nothing to
            // report.
            String strCadreBusinessTypeCountPo = "";
            // The spouse detail is gated on the enterprise count (rowCnt), while the children and
            // other-person details below are gated on the person count (basicCnt).
            if (cadreBusinessCountForSpouse > 0) {
                //配偶占股
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");

                //配偶在任
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");

                //配偶既占股又在职
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");
                String bizNewTextSpouse = ConsDataHandler.textFor13_1_2023("其中，", "配偶", shareHolderBasicCountPo, shareHolderCountPo,
                        positionBasicCountPo, positionCountPo, shareHolderAndPositionBasicCountPo, shareHolderAndPositionCountPo);
                strCadreBusinessTypeCountPo += bizNewTextSpouse;
            }
            dataMap.put("cadreBusinessTypeCountForSpouse", strCadreBusinessTypeCountPo);
            //子女
            t_queryParam.remove("interestState");
            // Each relation flag is removed before the next is set, so the spouse, children and
            // other-person filters never apply together.
            t_queryParam.remove("relationPo");
            t_queryParam.put("relationZn", true);
            int cadreNumBusinessForChildren = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumBusinessForChildren", cadreNumBusinessForChildren);
            int cadreBusinessCountForChildren = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCountForChildren", cadreBusinessCountForChildren);
            String strCadreBusinessTypeCountZn = "";
            if (cadreNumBusinessForChildren > 0) {
                //子女及其配偶占股
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");

                //子女及其配偶在任
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");

                //子女及其配偶既占股又在职
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");

                String bizNewTextChild = ConsDataHandler.textFor13_1_2023("其中，", "子女及其配偶", shareHolderBasicCountZn, shareHolderCountZn,
                        positionBasicCountZn, positionCountZn, shareHolderAndPositionBasicCountZn, shareHolderAndPositionCountZn);
                strCadreBusinessTypeCountZn += bizNewTextChild;
            }
            dataMap.put("cadreBusinessTypeCountForChildren", strCadreBusinessTypeCountZn);

            //其他人员
            t_queryParam.remove("interestState");
            t_queryParam.remove("relationZn");
            t_queryParam.put("relationOther", true);
            int cadreNumBusinessForOther = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
            dataMap.put("cadreNumBusinessForOther", cadreNumBusinessForOther);
            int cadreBusinessCountForOther = ConsDataHandler.objToInt(synthesisMapper.getBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
            dataMap.put("cadreBusinessCountForOther", cadreBusinessCountForOther);
            String strCadreBusinessTypeCountOther = "";
            if (cadreNumBusinessForOther > 0) {
                //其他人员占股
                Map<String, Object> countMap = null;
                t_queryParam.put("shareholderState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderCountOther = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderBasicCountOther = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderState");

                //其他人员在任
                t_queryParam.put("positionState", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int positionCountOther = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int positionBasicCountOther = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("positionState");

                //其他人员既占股又在职
                t_queryParam.put("shareholderAndPosition", "1");
                countMap = synthesisMapper.getBusinessStateCount(t_queryParam).get(0);
                int shareHolderAndPositionCountOther = ConsDataHandler.objToInt(countMap.get("rowCnt"));
                int shareHolderAndPositionBasicCountOther = ConsDataHandler.objToInt(countMap.get("basicCnt"));
                t_queryParam.remove("shareholderAndPosition");

                String bizNewTextChild = ConsDataHandler.textFor13_1_2023("其中，", "其他人员", shareHolderBasicCountOther, shareHolderCountOther,
                        positionBasicCountOther, positionCountOther, shareHolderAndPositionBasicCountOther, shareHolderAndPositionCountOther);
                strCadreBusinessTypeCountOther += bizNewTextChild;
            }
            dataMap.put("cadreBusinessTypeCountForOther", strCadreBusinessTypeCountOther);
            //按出资额分段统计
            t_queryParam.remove("interestState");
            t_queryParam.remove("relationOther");
            // condition marks the band query and capital carries the band text; both are removed
            // before the top-capital query.
            t_queryParam.put("condition", "capital");
            //0-50
            t_queryParam.put("capital", "capital >= 0 AND capital < 50");
            int t_cadreNumBusinessBetween0And50 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            // Shares here are taken against the number of people with business, not against total
            // as at the top. For example, 3 in this band means 3 of those 12 people, not 3 of all
            // cadres.
            String t_cadreRateBusinessBetween0And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween0And50", t_cadreNumBusinessBetween0And50);
            dataMap.put("cadreRateBusinessBetween0And50", t_cadreRateBusinessBetween0And50);
            //50-100
            t_queryParam.put("capital", "capital >= 50 AND capital < 100");
            int t_cadreNumBusinessBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween50And100", t_cadreNumBusinessBetween50And100);
            dataMap.put("cadreRateBusinessBetween50And100", t_cadreRateBusinessBetween50And100);
            //100-1000
            t_queryParam.put("capital", "capital >= 100 AND capital < 1000");
            int t_cadreNumBusinessBetween100And1000 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000);
            dataMap.put("cadreRateBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000);
            //1000-10000
            t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");
            int t_cadreNumBusinessBetween1000And10000 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000);
            dataMap.put("cadreRateBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000);
            //10000以上
            t_queryParam.put("capital", "capital >= 10000");
            int t_cadreNumBusinessMoreThan10000 = ConsDataHandler.objToInt(synthesisMapper.getBusinessSituation(t_queryParam).get(0).get("count"));
            String t_cadreRateBusinessMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000, t_cadreNumBusiness);
            dataMap.put("cadreNumBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000);
            dataMap.put("cadreRateBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000);
            t_queryParam.remove("capital");
            //最高出资额及其单位、职级
            t_queryParam.remove("condition");
            Map<String, Object> t_maxBusinessCadre =  synthesisMapper.getBasicinfoByBusiness(t_queryParam);
            // With no row or no total, "0" and empty strings are stored so these keys are always
            // present.
            if (null != t_maxBusinessCadre && !t_maxBusinessCadre.isEmpty() && t_maxBusinessCadre.get("total") != null) {
                dataMap.put("maxBusiness", handNumber(t_maxBusinessCadre.get("total")));
                dataMap.put("maxBusinessUnit", t_maxBusinessCadre.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
                dataMap.put("maxBusinessJobLevel", jobLevelOrRankMax);
            } else {
                dataMap.put("maxBusiness", "0");
                dataMap.put("maxBusinessUnit", "");
                dataMap.put("maxBusinessJobLevel", "");
            }
        }
        // Runs whether or not the branch above ran, once for each code "0" to "3", each writing
        // its own BusinessGFText key. It gets the query map after the temporary keys above have
        // been removed.
        handle131sa(t_queryParam, dataMap, "0", "BusinessGFText1");
        handle131sa(t_queryParam, dataMap, "1", "BusinessGFText2");
        handle131sa(t_queryParam, dataMap, "2", "BusinessGFText3");
        handle131sa(t_queryParam, dataMap, "3", "BusinessGFText4");
    }


    /**
     * Returns 0 for null. Any other value must print as a plain integer, or parseInt throws
     * NumberFormatException.
     */
    private int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        return Integer.parseInt(obj.toString());
    }


	/**
	 * Builds the opening sentence for one table: the count against the report total, then the
	 * change from last year in both head count and share. count comes from the caller. Only the
	 * last-year count is queried here, after moneyType is applied to paramLast.
	 */
	private String jointStock1(Map<String, Object> param, Map<String, Object> paramLast, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear,
			String moneyType, int count) {
		param.put("moneyType", moneyType);
		paramLast.put("moneyType", moneyType);
		StringBuffer sb = new StringBuffer();
		int countLast = synthesisMapper.countStock(paramLast);
		int compareLast = count - countLast;
		String rate = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
		String rateLast = ConsDataHandler.getProportion100RemoveZero(countLast, t_actualReportTotalNumLastYear);
		BigDecimal compareRateLast = new BigDecimal(rate).subtract(new BigDecimal(rateLast));
		// A change of zero reads as "增加0人", and a zero rate difference likewise reads as growth.
		String compareLastText = compareLast >= 0 ? "增加" : "减少";
		String compareRateLastText = compareRateLast.compareTo(BigDecimal.ZERO) >= 0 ? "增长" : "降低";
		sb.append("报告此项情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%，比上年度").append(compareLastText).append(Math.abs(compareLast)).append("人，占比").append(compareRateLastText).append(compareRateLast.abs())
				.append("%。");
		// Breakdowns are queried only when someone reported, so an empty result yields just the
		// first sentence. Each query reuses param with a new groupBy. The key is removed
		// afterwards so that later countStock and maxStock calls on the same map run ungrouped.
		if (count > 0) {
			param.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getStockSituation(param);
			String version = param.get("version") != null ? param.get("version").toString() : null;
			List<Map<String, Object>> t_groupByVersions = null;
			// The version breakdown is fetched only when version is non-blank and versions is
			// present. Otherwise null is passed on.
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				param.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getStockSituation(param);
			}
			sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
			param.remove("groupBy");
		}
		return sb.toString();
	}


	/**
	 * Describes one amount band within the count people who reported. The band's share is measured
	 * against count this year and countLast last year, not against the report totals.
	 */
	private String jointStock2(Map<String, Object> param, Map<String, Object> paramLast, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear,
			String moneyType, String moneyText, int count, int countLast) {
		StringBuffer sb = new StringBuffer();
		param.put("moneyType", moneyType);
		paramLast.put("moneyType", moneyType);
		int count2 = synthesisMapper.countStock(param);
		int countLast2 = synthesisMapper.countStock(paramLast);
		int compareLast2 = count2 - countLast2;
		String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
		String rateLast2 = ConsDataHandler.getProportion100RemoveZero(countLast2, countLast);
		// This is a difference of two percentages, i.e. percentage points. For example, rate2
		// "12.5" and rateLast2 "10" give 2.5, which is written as "提高2.5%".
		BigDecimal compareRateLast2 = new BigDecimal(rate2).subtract(new BigDecimal(rateLast2));
		String compareLastText2 = compareLast2 >= 0 ? "增加" : "减少";
		String compareRateLastText2 = compareRateLast2.compareTo(BigDecimal.ZERO) >= 0 ? "提高" : "降低";
		sb.append("这").append(count).append("名领导干部中，").append(moneyText).append(count2).append("人，占比").append(rate2).append("%，比上年度").append(compareLastText2).append(Math.abs(compareLast2)).append("人，占比").append(compareRateLastText2)
				.append(compareRateLast2.abs()).append("%。");
		if (count2 > 0) {
			param.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getStockSituation(param);
			String version = param.get("version") != null ? param.get("version").toString() : null;
			List<Map<String, Object>> t_groupByVersions = null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				param.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getStockSituation(param);
			}
			sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
			param.remove("groupBy");
		}
		return sb.toString();
	}


	/**
	 * Reports the single largest holding. When maxStock returns no row, the text falls back to
	 * "0万元" without a unit or rank.
	 */
	private String jointStockMax(Map<String, Object> param, String moneyText) {
		Map<String, Object> max = synthesisMapper.maxStock(param);
		StringBuffer sb = new StringBuffer();
		if (max != null) {
			BigDecimal total = new BigDecimal(max.get("total").toString());
			String jobLevel = max.get("jobLevel").toString();
			String workUnit = max.get("workUnit").toString();
			sb.append(moneyText).append(handNumber(total.toPlainString())).append("万元，系").append(workUnit).append("某").append(jobLevel).append("领导干部。");
		} else {
			sb.append(moneyText).append("0万元。");
		}
		return sb.toString();
	}


	/**
	 * Current-year variant of jointStock1, used for the overseas tables, which have no last-year
	 * comparison.
	 */
	private String jointOverseasStock1(Map<String, Object> param, int t_actualReportTotalNum, String moneyType, int count) {
		param.put("moneyType", moneyType);
		StringBuffer sb = new StringBuffer();
		String rate = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
		sb.append("报告此项情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%。");
		if (count > 0) {
			param.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getStockSituation(param);
			String version = param.get("version") != null ? param.get("version").toString() : null;
			List<Map<String, Object>> t_groupByVersions = null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				param.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getStockSituation(param);
			}
			sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
			param.remove("groupBy");
		}
		return sb.toString();
	}


	private String jointOverseasStock2(Map<String, Object> param, int count, String moneyText1, String moneyText2, String moneyText3, String moneyText4, String moneyText5) {
		// Each moneyType code pairs with the moneyText argument in the same position: 6 with
		// text1, 3 with text2, 4 with text3, 7 with text4 and 8 with text5. All five shares use
		// count as the denominator, and there is no last-year comparison. The final code, "8",
		// stays in param.
		StringBuffer sb = new StringBuffer();
		param.put("moneyType", "6");
		int count1 = synthesisMapper.countStock(param);
		String rate1 = ConsDataHandler.getProportion100RemoveZero(count1, count);
		param.put("moneyType", "3");
		int count2 = synthesisMapper.countStock(param);
		String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
		param.put("moneyType", "4");
		int count3 = synthesisMapper.countStock(param);
		String rate3 = ConsDataHandler.getProportion100RemoveZero(count3, count);
		param.put("moneyType", "7");
		int count4 = synthesisMapper.countStock(param);
		String rate4 = ConsDataHandler.getProportion100RemoveZero(count4, count);
		param.put("moneyType", "8");
		int count5 = synthesisMapper.countStock(param);
		String rate5 = ConsDataHandler.getProportion100RemoveZero(count5, count);
		sb.append("这").append(count).append("名领导干部中，").append(moneyText1).append(count1).append("人，占比").append(rate1).append("%。").append(moneyText2).append(count2).append("人，占比").append(rate2).append("%。").append(moneyText3).append(count3).append("人，占比").append(rate3).append("%。")
				.append(moneyText4).append(count4).append("人，占比").append(rate4).append("%。").append(moneyText5).append(count5).append("人，占比").append(rate5).append("%。");
		return sb.toString();
	}


	/**
	 * Lists countries with their totals, separated by "、". The list is queried only when
	 * overseasCount is positive. Otherwise the sentence closes right after the count.
	 */
	private String jointOverseasCountry(Map<String, Object> param, int count, String countryText) {
		StringBuffer sb = new StringBuffer();
		int overseasCount = synthesisMapper.countOverseasStock(param);
		sb.append("这").append(count).append(countryText).append(overseasCount).append("人次");
		if (overseasCount > 0) {
			List<Map<String, Object>> countryList = synthesisMapper.countryOverseasStock(param);
			sb.append("，主要分布在");
			for (Map<String, Object> c : countryList) {
				sb.append(c.get("country")).append("（").append(handNumber(c.get("total"))).append("万元）、");
			}
			// drop the trailing "、" before closing the sentence
			return sb.substring(0, sb.length() - 1) + "。";
		}
		sb.append("。");
		return sb.toString();
	}


	@Override
	public void consOverseasInsurance(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) {
		// 境外投资型保险持有情况
		Map<String, Object> param = new HashMap<>();
		// Copied so that the keys written below (stockColumn, stockTable, moneyType, groupBy)
		// never reach currentYearParam. The copy is shallow.
		param.putAll(currentYearParam);
		param.put("stockColumn", "rmb");
		param.put("stockTable", "t_i_overseas_insurance");
		int count = synthesisMapper.countStock(param);
		dataMap.put("OBXtext1", jointOverseasStock1(param, t_actualReportTotalNum, "0", count));
		// Counts with moneyType "0", which jointOverseasStock1 wrote into the shared param, so
		// this call must stay after OBXtext1.
		dataMap.put("OBXtext2", jointOverseasCountry(param, count, "名领导干部共报告本人、配偶、共同生活的子女国（境）外持有投资型保险的国家（地区）"));
		dataMap.put("OBXtext3", jointOverseasStock2(param, count, "报告国（境）外持有投资型保险为50万元以下的", "报告国（境）外持有投资型保险为50万元-100万元的", "报告国（境）外持有投资型保险为100万元-1000万元的", "报告国（境）外持有投资型保险为1000万元-1亿元的", "报告国（境）外持有投资型保险为1亿元及以上的"));
		// This also depends on call order. param still carries moneyType "8" from
		// jointOverseasStock2 and has no groupBy, since every helper removes groupBy before
		// returning.
		dataMap.put("OBXtext4", jointStockMax(param, "报告本人、配偶、共同生活的子女在国（境）外持有投资型保险数额最高为"));
	}


	@Override
	public void consInsurance(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) {
		// 个人境内投资型保险信息
		Map<String, Object> param = new HashMap<>();
		param.putAll(currentYearParam);
		// A separate last-year copy lets both years query the same table and column, while each
		// carries its own moneyType.
		Map<String, Object> paramLast = new HashMap<>();
		paramLast.putAll(lastYearParam);
		param.put("stockColumn", "premium");
		paramLast.put("stockColumn", "premium");
		param.put("stockTable", "t_i_insurance");
		paramLast.put("stockTable", "t_i_insurance");
		// These totals are taken before any moneyType is set. They are the denominators of every
		// BXtext2 to BXtext6 share.
		int count = synthesisMapper.countStock(param);
		int countLast = synthesisMapper.countStock(paramLast);
		dataMap.put("BXtext1", jointStock1(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "0", count));
		dataMap.put("BXtext2", jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "1", "报告境内持有投资型保险总数额为10万元以下的", count, countLast));
		dataMap.put("BXtext3", jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "2", "报告境内持有投资型保险总数额为10万-50万元的", count, countLast));
		dataMap.put("BXtext4", jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "3", "报告境内持有投资型保险总数额为50万-100万元的", count, countLast));
		dataMap.put("BXtext5", jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "4", "报告境内持有投资型保险总数额为100万-1000万元的", count, countLast));
		dataMap.put("BXtext6", jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "5", "报告境内持有投资型保险总数额为1000万元及以上的", count, countLast));
		// Runs with the moneyType the last jointStock2 call left in param ("5"), because nothing
		// resets it here. Reordering the BXtext calls changes which rows maxStock sees.
		dataMap.put("BXtext7", jointStockMax(param, "报告境内持有投资型保险总数额最高的为"));
	}


	@Override
	public void consOverseasFund(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) {
		// 境外基金持有情况
		Map<String, Object> param = new HashMap<>();
		param.putAll(currentYearParam);
		param.put("stockColumn", "rmb");
		param.put("stockTable", "t_i_overseas_fund");
		int count = synthesisMapper.countStock(param);
		dataMap.put("OJJtext1", jointOverseasStock1(param, t_actualReportTotalNum, "0", count));
		// As in consOverseasInsurance, this relies on the moneyType "0" that the OJJtext1 call
		// left in param.
		dataMap.put("OJJtext2", jointOverseasCountry(param, count, "名领导干部共报告本人、配偶、共同生活的子女国（境）外持有基金的国家（地区）"));
		dataMap.put("OJJtext3", jointOverseasStock2(param, count, "报告国（境）外持有基金为50万元以下的", "报告国（境）外持有基金为50万元-100万元的", "报告国（境）外持有基金为100万元-1000万元的", "报告国（境）外持有基金为1000万元-1亿元的", "报告国（境）外持有基金为1亿元及以上的"));
		dataMap.put("OJJtext4", jointStockMax(param, "报告本人、配偶、共同生活的子女在国（境）外持有基金数额最高为"));
	}



	/**
	 * Domestic fund holdings, valued by market_value in t_i_fund. Holder counts are taken for both
	 * years so the band texts can compare with last year.
	 */
	@Override
	public void consFund(Map<String, Object> currentYearParam,Map<String,Object> lastYearParam,ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear){
		// Working copies keep the stockColumn, stockTable, groupBy and moneyType keys out of the
		// caller's maps, so those maps can be reused across the cons* calls.
		Map<String, Object> param_map =new HashMap<String,Object>();
		param_map.putAll(currentYearParam);
		Map<String, Object> param2_map =new HashMap<String,Object>();
		param2_map.putAll(lastYearParam);
		param_map.put("stockColumn", "market_value");//按市值字段统计
		param2_map.put("stockColumn", "market_value");//按市值字段统计
		param_map.put("stockTable","t_i_fund");//按表格名称
		param2_map.put("stockTable","t_i_fund");//按表格名称

		int count= synthesisMapper.countStock(param_map);//一共持有基金人数
		int countLast= synthesisMapper.countStock(param2_map);//上年度持有基金人数

		dataMap.put("JJtext1", jointStock1(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"0", count));
		dataMap.put("JJtext2", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"1", "报告境内持有基金总数额为10万元以下的",  count , countLast));//文字描述
		dataMap.put("JJtext3", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"2", "报告境内持有基金总数额为10万-50万元的",   count , countLast));//文字描述
		dataMap.put("JJtext4", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"3", "报告境内持有基金总数额为50万-100万元的",    count , countLast));//文字描述
		dataMap.put("JJtext5", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"4", "报告境内持有基金总数额为100万-1000万元的",    count , countLast));//文字描述
		dataMap.put("JJtext6", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"5", "报告境内持有基金总数额为1000万元及以上的",    count , countLast));//文字描述

		// Only the current-year parameters feed the maximum-holding sentence.
		dataMap.put("JJtext7", jointStockMax(param_map, "报告境内持有基金总数额最高的为"));
	}


	@Override
	public void consOverseasStock(Map<String, Object> currentYearParam,Map<String, Object> lastYearParam,ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {
		Map<String, Object> param_map =new HashMap<String,Object>();
		param_map.putAll(currentYearParam);

		// Overseas holdings are summed on the rmb column, while domestic holdings use
		// market_value.
		param_map.put("stockColumn", "rmb");//按人民币字段统计
		param_map.put("stockTable", "t_i_overseas_stock");//按表格名称
		int count= synthesisMapper.countStock(param_map);//一共持有国（境）外股票人数

		dataMap.put("OGPtext1", jointOverseasStock1(param_map, t_actualReportTotalNum, "0", count ));
		dataMap.put("OGPtext2", jointOverseasCountry(param_map, count, "名领导干部共报告本人、配偶、共同生活的子女国（境）外持有股票的国家（地区）"));
		dataMap.put("OGPtext3", jointOverseasStock2(param_map, count, "报告国（境）外持有股票为50万元以下的", "报告国（境）外持有股票为50万元-100万元的","报告国（境）外持有股票为100万元-1000万元的","报告国（境）外持有股票为1000万元-1亿元的","报告国（境）外持有股票为1亿元及以上的"));//文字描述
		dataMap.put("OGPtext4", jointStockMax(param_map, "报告本人、配偶、共同生活的子女在国（境）外持有股票数额最高为"));
	}



	@Override
	public void consStock(Map<String, Object> currentYearParam,Map<String,Object> lastYearParam,ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear){
		Map<String, Object> param_map =new HashMap<String,Object>();
		param_map.putAll(currentYearParam);
		Map<String, Object> param2_map =new HashMap<String,Object>();
		param2_map.putAll(lastYearParam);
		param_map.put("stockColumn", "market_value");//按市值字段统计
		param2_map.put("stockColumn", "market_value");//按市值字段统计
		param_map.put("stockTable","t_i_stock");//按表格名称
		param2_map.put("stockTable","t_i_stock");//按表格名称

		int count= synthesisMapper.countStock(param_map);//一共持有股票人数
		int countLast= synthesisMapper.countStock(param2_map);//上年度持有股票人数

		dataMap.put("GPtext1", jointStock1(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"0", count));
		dataMap.put("GPtext2", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"1", "报告境内持有股票总数额为10万元以下的",  count , countLast));//文字描述
		dataMap.put("GPtext3", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"2", "报告境内持有股票总数额为10万-50万元的",   count , countLast));//文字描述
		dataMap.put("GPtext4", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"3", "报告境内持有股票总数额为50万-100万元的",    count , countLast));//文字描述
		dataMap.put("GPtext5", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"4", "报告境内持有股票总数额为100万-1000万元的",    count , countLast));//文字描述
		dataMap.put("GPtext6", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"5", "报告境内持有股票总数额为1000万元及以上的",    count , countLast));//文字描述

		dataMap.put("GPtext7", jointStockMax(param_map, "报告境内持有股票总数额最高的为"));
	}


	@Override
	public void consOverseasHouse(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) {
		Map<String, Object> param_map =new HashMap<String,Object>();
		param_map.putAll(currentYearParam);
		Map<String, Object> param2_map =new HashMap<String,Object>();
		param2_map.putAll(lastYearParam);
		param_map.put("stockTable","t_i_overseas_house");
		param2_map.put("stockTable","t_i_overseas_house");
		param_map.put("stockColumn", "rmb");//按人民币字段统计
		param2_map.put("stockColumn", "rmb");//按人民币字段统计

		StringBuffer sb = new StringBuffer();
		Map<String, Object> c_h = synthesisMapper.countOverseasHouse(param_map);//统计领导干部报告国（境）外不动产
		Map<String, Object> c_h_last = synthesisMapper.countOverseasHouse(param2_map);//统计上年度领导干部报告国（境）外不动产
		// countOverseasHouse must return a row for both years. A null map here throws before any
		// text is built.
		int count = toInt(c_h.get("count"));
		int total = toInt(c_h.get("total"));
		int total_last = toInt(c_h_last.get("total"));
		// For example, 5 this year and 7 last year gives -2, which prints as "减少2处". Zero prints
		// as "增加0处".
		int total_compare = total - total_last;
		// This share is over all reports this year, not over holders.
		String proportion_count = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
		String t_comp = total_compare >= 0 ? "增加" : "减少";
		sb.append("报告有不动产情况的领导干部共").append(count).append("人，占报告总人数的").append(proportion_count).append("%。这")
				.append(count).append("名领导干部共报告国（境）外不动产").append(total).append("处，比上年度").append(t_comp).
				append(Math.abs(total_compare)).append("处。");

		List<Map<String, Object>> c_h_list = synthesisMapper.childOverseasHouse(param_map);//不动产按处数分布统计
		sb.append("从报告的国（境）外不动产数量看");
		int four_count = 0;
		for(Map<String, Object> one : c_h_list){
			int h = toInt(one.get("house"));
			int c = toInt(one.get("count"));
			// Holders with 4 or more properties are merged into one bucket. For example, rows
			// (house 4, count 2) and (house 6, count 1) give "有4处及以上的3人". Rows below 4 are
			// appended in the order the query returns them. If the list is empty, the sentence
			// closes with a bare "。".
			if (h >= 4){
				four_count = four_count + c;
			}else{
				sb.append("，有").append(h).append("处的").append(c).append("人");
			}
		}
		if (four_count > 0){
			sb.append("，有4处及以上的").append(four_count).append("人。");
		}else{
			sb.append("。");
		}

		Map<String, Object> max_house= synthesisMapper.maxHouse(param_map);//最高处
		// maxHouse returns null when nobody qualifies, so 0 is reported. A non-null row must carry
		// house, jobLevel and workUnit, or toString throws.
		if (max_house != null){
			int h = Integer.parseInt(max_house.get("house").toString());
			String jobLevel = max_house.get("jobLevel").toString();
			String workUnit = max_house.get("workUnit").toString();
			sb.append("报告数量最多为").append(h).append("处，系").append(workUnit).append("某").append(jobLevel).append("领导干部。");
		}else{
			sb.append("报告数量最多为0处。");
		}


		if (count > 0) {
			// Each breakdown reuses param_map, so groupBy must be overwritten right before each
			// getStockSituation call. The order of these set-then-query pairs matters.
			param_map.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getStockSituation(param_map);//职务等级
			param_map.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getStockSituation(param_map);//政治面貌
			param_map.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getStockSituation(param_map);//工作单位类型
			param_map.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getStockSituation(param_map);//是否在岗
			param_map.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getStockSituation(param_map);//选任方式
			param_map.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getStockSituation(param_map);//是否需要标“*”
			String version = param_map.get("version")!=null?param_map.get("version").toString():null;//报告版本
			List<Map<String, Object>> t_groupByVersions = null;
			// The version breakdown is built only when a version is given and a versions entry
			// exists. Otherwise null is passed on.
			if (StringUtils.isNotBlank(version) && param_map.get("versions") != null) {//有不同版本的数据格式
				param_map.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getStockSituation(param_map);//报告版本
			}
			sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(
					param_map,t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions,
					t_groupByPolitic,t_groupByOnJob,t_groupByBiaoQian,false)));
			// Clears the grouping key so the country and value-band queries below run ungrouped on
			// the same shared parameter map.
			param_map.remove("groupBy");
		}
		dataMap.put("OHtext1", sb.toString());

		//国（境）外不动产分布国家
		StringBuffer sbHouse = new StringBuffer();
		sbHouse.append("这").append(count).append("名领导干部报告的国（境）外不动产主要分布在");
		List<Map<String, Object>> c_country_list = synthesisMapper.countryOverseasHouse(param_map);
		for(Map<String, Object> one : c_country_list){
			sbHouse.append(one.get("country")).append("（").append(one.get("total")).append("处）、");
		}
		if (c_country_list.size() > 0) {
			// Drops the trailing "、" left by the loop and closes the sentence. With no countries,
			// the text ends after "主要分布在" with no terminator.
			dataMap.put("OHtext2",sbHouse.substring(0, sbHouse.length()-1) + "。");
		}else{
			dataMap.put("OHtext2",sbHouse.toString());
		}

		//不动产价值
		StringBuffer sbHouseValue = new StringBuffer();
		// moneyType is overwritten before each count, and "8" is left in param_map afterwards.
		// Each band's share is taken over count, the holders of overseas property, not over the
		// report total.
		param_map.put("moneyType","6");
		int cMoney6 = synthesisMapper.countStock(param_map);//报告不动产价值为50万元以下的
		String cMoney6Str = ConsDataHandler.getProportion100RemoveZero(cMoney6, count);
		param_map.put("moneyType","3");
		int cMoney3 = synthesisMapper.countStock(param_map);//报告不动产价值为50万元-100万元的
		String cMoney3Str = ConsDataHandler.getProportion100RemoveZero(cMoney3, count);
		param_map.put("moneyType","4");
		int cMoney4 = synthesisMapper.countStock(param_map);//报告不动产价值为100万元-1000万元的
		String cMoney4Str = ConsDataHandler.getProportion100RemoveZero(cMoney4, count);
		param_map.put("moneyType","7");
		int cMoney7 = synthesisMapper.countStock(param_map);//报告不动产价值为1000万元-1亿元的
		String cMoney7Str = ConsDataHandler.getProportion100RemoveZero(cMoney7, count);
		param_map.put("moneyType","8");
		int cMoney8 = synthesisMapper.countStock(param_map);//报告不动产价值为1亿元及以上的
		String cMoney8Str = ConsDataHandler.getProportion100RemoveZero(cMoney8, count);

		sbHouseValue.append("这").append(count).append("名领导干部中，报告在国（境）外的房产等不动产数额为50万元以下的")
				.append(cMoney6).append("人，占比").append(cMoney6Str).append("%。")
				.append("报告在国（境）外的房产等不动产数额为50万元-100万元的")
				.append(cMoney3).append("人，占比").append(cMoney3Str).append("%。")
				.append("报告在国（境）外的房产等不动产数额为100万元-1000万元的")
				.append(cMoney4).append("人，占比").append(cMoney4Str).append("%。")
				.append("报告在国（境）外的房产等不动产数额为1000万元-1亿元的")
				.append(cMoney7).append("人，占比").append(cMoney7Str).append("%。")
				.append("报告在国（境）外的房产等不动产数额为1亿元及以上的")
				.append(cMoney8).append("人，占比").append(cMoney8Str).append("%。");

		dataMap.put("OHtext3",  sbHouseValue.toString());
	}


    /**
     * Fills the house-ownership statistics, comparing this year with last year.
     */
    @Override
    public void consHouseSituation2023(Map<String, Object> param, Map<String, Object> paramLastYear,
                                       ConcurrentHashMap<String, Object> dataMap,
                                       int total, int t_actualReportTotalNumLastYear) {
        // Copies param so the keys added below (inOrOut, groupBy, condition, house, nature,
        // source) never reach the caller's map. param itself is still read unchanged for version
        // and versions further down.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.putAll(param);

        Map<String, Object> t_queryParamLastYear = new HashMap<>();
        t_queryParamLastYear.putAll(paramLastYear);

        t_queryParam.put("inOrOut", "in");
        t_queryParamLastYear.put("inOrOut", "in");

        // Only maps whose prefix is "t_i" go through addVersion, and the returned map replaces the
        // copy.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
        t_queryParamLastYear =
                "t_i".equals(t_queryParamLastYear.get("prefix")) ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        // Each count is read as get(0).get("count"), so every such mapper call must return at
        // least one row. An empty list throws IndexOutOfBoundsException.
        int t_cadreNumHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituation(t_queryParam).get(0).get("count")); // 拥有房产人数
        int t_cadreHouseNum = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseCount(t_queryParam).get(0).get("count")); // 房产数量
        // Owners as a share of total, where total is supplied by the caller.
        String t_cadreRateHouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHouse, total); // 拥有房产占比
        // Average houses per owner, which is house count over owner count. For example, 150 houses
        // and 100 owners give 1.5.
        String cadreHouseNumPerFamily = ConsDataHandler.getProportionRemoveZero(t_cadreHouseNum, t_cadreNumHouse); // 平均拥有房产套数

        int t_cadreNumHouseLastYear; // 拥有房产人数---去年
        int t_cadreHouseNumLastYear; // 房产数量---去年
        // Last year's parameters must carry a year whose text parses as an int. A missing year
        // throws NullPointerException and any other text throws NumberFormatException.
        int lastYear = Integer.parseInt(t_queryParamLastYear.get("year").toString());
        // Years before 2022 are counted through synthesisMapper's 0401 queries and later years
        // through synthesisHouseMapper, so this year and last year can come from different
        // sources.
        if (lastYear < 2022) {
            t_cadreNumHouseLastYear = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParamLastYear).get(0).get("count"));
            t_cadreHouseNumLastYear = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParamLastYear).get(0).get("count"));
        } else {
            t_cadreNumHouseLastYear = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituation(t_queryParamLastYear).get(0).get("count"));
            t_cadreHouseNumLastYear = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseCount(t_queryParamLastYear).get(0).get("count"));
        }

        String t_cadreHouseNumPerFamilyLastYear = ConsDataHandler.getProportionRemoveZero(t_cadreHouseNumLastYear, t_cadreNumHouseLastYear); // 平均拥有房产套数

        dataMap.put("cadreNumHouse", t_cadreNumHouse);
        dataMap.put("cadreRateHouse", t_cadreRateHouse);
        dataMap.put("cadreNumHouseLastYear", t_cadreNumHouseLastYear);
        dataMap.put("cadreHouseNum", t_cadreHouseNum);
        dataMap.put("cadreHouseNumYearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreHouseNum,
                t_cadreHouseNumLastYear), ConsDataHandler.TextTypeEnum.HOUSE_VALUE_INT));
        dataMap.put("cadreHouseNumPerFamily", cadreHouseNumPerFamily);
        // The difference string goes into new BigDecimal, so it must be a plain numeric string or
        // NumberFormatException is thrown.
        String diff = ConsDataHandler.getDifferenceRemoveZero(cadreHouseNumPerFamily, t_cadreHouseNumPerFamilyLastYear);
        dataMap.put("cadreHouseNumPerFamilyYearOnYear", ConsDataHandler.getText(new BigDecimal(diff).doubleValue(),
                ConsDataHandler.TextTypeEnum.HOUSE_VALUE));

        // 按房产性质分组
        t_queryParam.put("groupBy", "h.nature");
        List<Map<String, Object>> t_cadreHouseNumHouseNat = synthesisHouseMapper.getHouseCount(t_queryParam);
        t_queryParam.remove("groupBy");
        dataMap.put("cadreHouseNumHouseNat", ConsDataHandler.getHouseNatStat(t_cadreHouseNumHouseNat));
        String t_cadreNumHasHouseNum = "";
        // The four HAVING filters split owners by house count into 1, 2, 3, and 4 or more. Each
        // non-zero bucket appends a segment ending in "，". If all four are zero, an empty string
        // is passed on.
        t_queryParam.put("condition", "hashouse");
        t_queryParam.put("house", "HAVING COUNT( h.id ) = 1");
        int t_cadreNumHasOneHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituation(t_queryParam).get(0).get("count")); // 拥有一套房产人数
        if (t_cadreNumHasOneHouse > 0)
            t_cadreNumHasHouseNum += "有1处房产的" + t_cadreNumHasOneHouse + "人，";
        t_queryParam.put("house", "HAVING COUNT( h.id ) = 2");
        int t_cadreNumHasTwoHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituation(t_queryParam).get(0).get("count")); // 拥有二套房产人数
        if (t_cadreNumHasTwoHouse > 0)
            t_cadreNumHasHouseNum += "有2处房产的" + t_cadreNumHasTwoHouse + "人，";
        t_queryParam.put("house", "HAVING COUNT( h.id ) = 3");
        int t_cadreNumHasThreeHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituation(t_queryParam).get(0).get("count")); // 拥有三套房产人数
        if (t_cadreNumHasThreeHouse > 0)
            t_cadreNumHasHouseNum += "有3处房产的" + t_cadreNumHasThreeHouse + "人，";
        t_queryParam.put("house", "HAVING COUNT( h.id ) >= 4");
        int t_cadreNumHasMoreThanFourHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituation(t_queryParam).get(0).get("count")); // 拥有四套及以上房产人数
        if (t_cadreNumHasMoreThanFourHouse > 0)
            t_cadreNumHasHouseNum += "有4处房产及以上的" + t_cadreNumHasMoreThanFourHouse + "人，";
        dataMap.put("cadreNumHasHouseNum", ConsDataHandler.replaceLast(t_cadreNumHasHouseNum, "。"));

        // Only the HAVING filter is dropped here. condition stays "hashouse" for the max-house
        // lookup below.
        t_queryParam.remove("house");
        if (t_cadreNumHouse > 0) {
            Map<String, Object> t_cadreHasMaxNumHouse = synthesisHouseMapper.getBasicinfoByHouse(t_queryParam);

            if (null != t_cadreHasMaxNumHouse && !t_cadreHasMaxNumHouse.isEmpty() && t_cadreHasMaxNumHouse.size() > 0) {
                dataMap.put("maxHouse", ConsDataHandler.objToInt(t_cadreHasMaxNumHouse.get("count")));
                // dataMap is a ConcurrentHashMap, which rejects null values, so a null work_unit
                // or job level in this row throws NullPointerException.
                dataMap.put("maxHouseUnit", t_cadreHasMaxNumHouse.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String)t_cadreHasMaxNumHouse.get("a0501B"), (String) t_cadreHasMaxNumHouse.get("rank"));
                dataMap.put("maxHouseJobLevel", jobLevelOrRankMax);
            } else {
                // These keys are always written, as empty strings when there is no row or no
                // owner, so dataMap keeps the same set of keys.
                dataMap.put("maxHouse", "");
                dataMap.put("maxHouseUnit", "");
                dataMap.put("maxHouseJobLevel", "");
            }
        } else {
            dataMap.put("maxHouse", "");
            dataMap.put("maxHouseUnit", "");
            dataMap.put("maxHouseJobLevel", "");
        }

        // 未申报有房干部问题
        t_queryParam.put("inOrOut", "out");
        t_queryParam.put("condition", "nohouse");
        int t_cadreNumHasNoHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituationNoHouse(t_queryParam).get(0).get("count")); // 未申报拥有房产人数
        String t_cadreRateHasNoHouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasNoHouse, total); // 未申报拥有房产占比
        if (t_cadreNumHasNoHouse > 0) {
            // 按照职级
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = synthesisHouseMapper.getHouseSituationNoHouse(t_queryParam);

            // 按照政治面貌
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = synthesisHouseMapper.getHouseSituationNoHouse(t_queryParam);

            // 按照标签分组
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisHouseMapper.getHouseSituationNoHouse(t_queryParam);
            // 是否在岗
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisHouseMapper.getHouseSituationNoHouse(t_queryParam);
            // 单位类型分类
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = synthesisHouseMapper.getHouseSituationNoHouse(t_queryParam);
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = synthesisHouseMapper.getHouseSituationNoHouse(t_queryParam);
            String version = param.get("version") != null ? param.get("version").toString() : null;
            List<Map<String, Object>> t_groupByVersions = null;
            // This tests the caller's param, not the copy. Unless there is both a non-blank
            // version and a versions entry, the versions grouping is passed on as null.
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy", "u.version");
                t_groupByVersions = synthesisHouseMapper.getHouseSituationNoHouse(t_queryParam);
            }
            dataMap.put("cadreNumHasNoHouseJobLevelUnitTypePoliticOnJob",
                    addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
            // groupBy is only set inside this branch, so removing it here leaves the copy
            // ungrouped for the welfare-house counts.
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumHasNoHouseJobLevelUnitTypePoliticOnJob", "");
        }

        dataMap.put("cadreNumHasNoHouse", t_cadreNumHasNoHouse);
        dataMap.put("cadreRateHasNoHouse", t_cadreRateHasNoHouse);

        // 福利房
        t_queryParam.remove("condition");
        t_queryParam.put("inOrOut", "in");
        // nature "02" stays set through both multiple-welfare-house queries and is removed only
        // before the transfer section.
        t_queryParam.put("nature", "02");
        int t_cadreNumHasWelfareHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituation(t_queryParam).get(0).get("count")); // 拥有人数
        int t_welfareHouseNum = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseCount(t_queryParam).get(0).get("count")); // 房产套数
        String t_welfareHouseNumPerCadre = ConsDataHandler.getProportionRemoveZero(t_welfareHouseNum, t_cadreNumHasWelfareHouse); // 平均房产数量
        dataMap.put("welfareHouseNum", t_welfareHouseNum);
        dataMap.put("cadreNumHasWelfareHouse", t_cadreNumHasWelfareHouse);
        dataMap.put("welfareHouseNumPerCadre", t_welfareHouseNumPerCadre);

        // 拥有多套福利房情况
        List<Map<String, Object>> councilHousesStat = synthesisHouseMapper.getCouncilHousesStatCountMoreThanOne(t_queryParam);
        Map<String, Object> councilHouses = synthesisHouseMapper.getCouncilHousesCountMoreThanOne(t_queryParam);
        String councilHousesStatResult = ConsDataHandler.getCouncilHousesStat(councilHousesStat, councilHouses);
        // The same text is stored under both councilHousesStat0 and councilHousesStat1.
        dataMap.put("councilHousesStat0", councilHousesStatResult);
        dataMap.put("councilHousesStat1", councilHousesStatResult);


        // 2.1出售房产 已调转
        t_queryParam.remove("nature");
        // With nature removed, the out-side counts below are filtered only by source: first 05,
        // then 06, then 07 and 08 together.
        t_queryParam.put("inOrOut", "out");
        t_queryParam.put("source", "05");
        int t_houseSellNum = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseCount(t_queryParam).get(0).get("count"));
        int t_cadreNumSellHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituation(t_queryParam).get(0).get("count"));
        dataMap.put("houseSellNum", t_houseSellNum);
        dataMap.put("cadreNumSellHouse", t_cadreNumSellHouse);
        if (t_cadreNumSellHouse > 0) {
            t_queryParam.put("groupBy", "h.nature");
            List<Map<String, Object>> t_groupByHouseNat = synthesisHouseMapper.getHouseCount(t_queryParam);
            // Only the sale breakdown is wrapped in addAmong. The give and other breakdowns are
            // stored as returned.
            dataMap.put("houseSellNat", addAmong(ConsDataHandler.getHouseNatStat(t_groupByHouseNat)));
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("houseSellNat", "");
        }

        // 2.2转赠房产 已调转
        t_queryParam.remove("source");
        t_queryParam.put("source", "06");
        int t_houseGiveNum = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseCount(t_queryParam).get(0).get("count"));
        int t_cadreNumGiveHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituation(t_queryParam).get(0).get("count"));
        dataMap.put("houseGiveNum", t_houseGiveNum);
        dataMap.put("cadreNumGiveHouse", t_cadreNumGiveHouse);
        if (t_cadreNumGiveHouse > 0) {
            t_queryParam.put("groupBy", "h.nature");
            List<Map<String, Object>> t_groupByHouseNat = synthesisHouseMapper.getHouseCount(t_queryParam);
            dataMap.put("houseGiveNat", ConsDataHandler.getHouseNatStat(t_groupByHouseNat));
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("houseGiveNat", "");
        }

        // 2.3销毁或其他 已调转
        t_queryParam.remove("source");
        // Here source is a parenthesised list rather than a single code. sourceNum is set only
        // alongside it, and both are removed at the end.
        t_queryParam.put("source", "('07','08')");
        t_queryParam.put("sourceNum", 2);
        int t_houseOtherNum = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseCount(t_queryParam).get(0).get("count"));
        int t_cadreNumOtherHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituation(t_queryParam).get(0).get("count"));
        dataMap.put("houseOtherNum", t_houseOtherNum);
        dataMap.put("cadreNumOtherHouse", t_cadreNumOtherHouse);
        if (t_cadreNumOtherHouse > 0) {
            t_queryParam.put("groupBy", "h.nature");
            List<Map<String, Object>> t_groupByHouseNat = synthesisHouseMapper.getHouseCount(t_queryParam);
            dataMap.put("houseOtherNat", ConsDataHandler.getHouseNatStat(t_groupByHouseNat));
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("houseOtherNat", "");
        }
        t_queryParam.remove("source");
        t_queryParam.remove("sourceNum");
    }






    /**
     * Fills dataMap with the housing figures under keys ending in No6. This year's counts come
     * from param and last year's from paramLastYear, and total is the denominator for the rate
     * strings. dataMap is a ConcurrentHashMap, which rejects null values, so the no-data branches
     * store empty strings instead.
     */
    @Override
    public void consHouseSituationNo62023(Map<String, Object> param, Map<String, Object> paramLastYear
            , ConcurrentHashMap<String, Object> dataMap ,int total,int t_actualReportTotalNumLastYear
    ) {

        /** 第六部分：房补及住房情况 */


        Map<String, Object> t_queryParam = new HashMap<>();// 本次调研数据查询参数
        // The copies keep every put and remove below off the caller's param and paramLastYear
        // maps.
        t_queryParam.putAll(param);

        Map<String, Object> t_queryParamLastYear = new HashMap<>();// 去年调研数据查询参数
        t_queryParamLastYear.putAll(paramLastYear);

        // 当前查询干部子集还是信息子集
        t_queryParam.put("inOrOut", "in");
        t_queryParamLastYear.put("inOrOut", "in");

        // Only maps whose prefix is "t_i" go through addVersion, and the result replaces the copy.
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam): t_queryParam;
        t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ?
                addVersion(t_queryParamLastYear) : t_queryParamLastYear;

        // 查参与房贴的干部数
        int t_cadreNumHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituationNo6(t_queryParam).get(0).get("count"));
        // 查拥有住房干部时的套数
        int t_cadreHouseNum = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseCountNo6(t_queryParam).get(0).get("count"));
        // 享受房贴干部占比
        String t_cadreRateHouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHouse, total);
        // 拥有住房干部的干部平均套数
        String cadreHouseNumPerFamily = ConsDataHandler.getProportionRemoveZero(t_cadreHouseNum ,t_cadreNumHouse);

        // 查参与房贴的干部数
        int t_cadreNumHouseLastYear;
        int t_cadreHouseNumLastYear;
        // paramLastYear must carry a year that parses as an int, otherwise this throws before
        // anything is stored. Years before 2022 are read through synthesisMapper's No60401 queries
        // and later years through synthesisHouseMapper.
        int lastYear = Integer.parseInt(t_queryParamLastYear.get("year").toString());
        if (lastYear < 2022){
            t_cadreNumHouseLastYear = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParamLastYear).get(0).get("count"));
            // 查拥有住房干部时的套数
            t_cadreHouseNumLastYear = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParamLastYear).get(0).get("count"));
        }else{
            t_cadreNumHouseLastYear = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituationNo6(t_queryParamLastYear).get(0).get("count"));
            // 查拥有住房干部时的套数
            t_cadreHouseNumLastYear = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseCountNo6(t_queryParamLastYear).get(0).get("count"));
        }

        // 拥有住房干部的干部平均套数
        String t_cadreHouseNumPerFamilyLastYear = ConsDataHandler.getProportionRemoveZero(t_cadreHouseNumLastYear, t_cadreNumHouseLastYear);

        dataMap.put("cadreNumHouseNo6", t_cadreNumHouse);
        dataMap.put("cadreRateHouseNo6", t_cadreRateHouse);
        dataMap.put("cadreNumHouseLastYearNo6", t_cadreNumHouseLastYear);
        dataMap.put("cadreHouseNumNo6", t_cadreHouseNum);
        dataMap.put("cadreHouseNumYearOnYearNo6", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreHouseNum, t_cadreHouseNumLastYear),
                ConsDataHandler.TextTypeEnum.HOUSE_VALUE_INT));
        dataMap.put("cadreHouseNumPerFamilyNo6", cadreHouseNumPerFamily);
        // The difference is parsed by BigDecimal, so both averages must be plain numeric strings.
        String diff = ConsDataHandler.getDifferenceRemoveZero(cadreHouseNumPerFamily, t_cadreHouseNumPerFamilyLastYear);
        dataMap.put("cadreHouseNumPerFamilyYearOnYearNo6", ConsDataHandler.getText(new BigDecimal(diff).doubleValue(),
                ConsDataHandler.TextTypeEnum.HOUSE_VALUE));
        // Grouping is set for this one query and removed right after, so later count queries
        // return a single total row.
        t_queryParam.put("groupBy", "h.nature");
        List<Map<String, Object>> t_cadreHouseNumHouseNat = synthesisHouseMapper.getHouseCountNo6(t_queryParam);
        t_queryParam.remove("groupBy");
        dataMap.put("cadreHouseNumHouseNatNo6", ConsDataHandler.getHouseNatStat(t_cadreHouseNumHouseNat));

        // 查有住房的干部拥有一个住房的干部数
        StringBuilder t_cadreNumHasHouseNum = new StringBuilder();
        // The "hashouse" condition stays in the query map through the bucket counts and the
        // max-house lookup. It is removed only before the welfare queries.
        t_queryParam.put("condition", "hashouse");
        // 拥有1处住房
        t_queryParam.put("house", "HAVING COUNT( h.id ) = 1");
        // Each "house" value is a HAVING clause passed into the query. It splits cadres into
        // disjoint buckets of 1, 2, 3 and 4 or more houses, and a bucket with zero people adds no
        // text.
        int t_cadreNumHasOneHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituationNo6(t_queryParam)
                .get(0).get("count"));
        if(t_cadreNumHasOneHouse > 0){
            t_cadreNumHasHouseNum.append("有1处房产的").append(t_cadreNumHasOneHouse).append("人，");
        }
        // 拥有住房2处
        t_queryParam.put("house", "HAVING COUNT( h.id ) = 2");
        int t_cadreNumHasTwoHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituationNo6(t_queryParam)
                .get(0).get("count"));
        if(t_cadreNumHasTwoHouse > 0){
            t_cadreNumHasHouseNum.append("有2处房产的").append(t_cadreNumHasTwoHouse).append("人，");
        }
        // 拥有住房3处
        t_queryParam.put("house", "HAVING COUNT( h.id ) = 3");
        int t_cadreNumHasThreeHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituationNo6(t_queryParam)
                .get(0).get("count"));
        if(t_cadreNumHasThreeHouse > 0){
            t_cadreNumHasHouseNum.append("有3处房产的").append(t_cadreNumHasThreeHouse).append("人，");
        }
        // 拥有住房4处以上
        t_queryParam.put("house", "HAVING COUNT( h.id ) >= 4");
        int t_cadreNumHasMoreThanFourHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituationNo6(t_queryParam)
                .get(0).get("count"));
        if(t_cadreNumHasMoreThanFourHouse > 0){
            t_cadreNumHasHouseNum.append("有4处房产及以上的").append(t_cadreNumHasMoreThanFourHouse).append("人，");
        }
        // Every fragment ends with "，" and replaceLast turns the last one into "。". When all four
        // buckets are zero the text is empty.
        dataMap.put("cadreNumHasHouseNumNo6", ConsDataHandler.replaceLast(t_cadreNumHasHouseNum.toString(), "。"));

        // 查拥有住房最多的干部
        t_queryParam.remove("house");
        // With no housing-allowance cadres the lookup is skipped, and the three keys still get
        // empty strings.
        if (t_cadreNumHouse > 0) {
            Map<String, Object> t_cadreHasMaxNumHouse = synthesisHouseMapper.getBasicinfoByHouseNo6(t_queryParam);

            if(null != t_cadreHasMaxNumHouse && !t_cadreHasMaxNumHouse.isEmpty() && t_cadreHasMaxNumHouse.size() > 0){
                dataMap.put("maxHouseNo6", ConsDataHandler.objToInt(t_cadreHasMaxNumHouse.get("count")));
                dataMap.put("maxHouseUnitNo6", t_cadreHasMaxNumHouse.get("work_unit"));
                String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_cadreHasMaxNumHouse.get("a0501B"), (String) t_cadreHasMaxNumHouse.get("rank"));
                dataMap.put("maxHouseJobLevelNo6", jobLevelOrRankMax);
            }else{
                dataMap.put("maxHouseNo6", "");
                dataMap.put("maxHouseUnitNo6", "");
                dataMap.put("maxHouseJobLevelNo6", "");
            }

        } else {
            dataMap.put("maxHouseNo6", "");
            dataMap.put("maxHouseUnitNo6", "");
            dataMap.put("maxHouseJobLevelNo6", "");
        }

        // 查无房的干部数
        t_queryParam.put("inOrOut", "out");
        t_queryParam.put("condition", "nohouse");
        // 在干部表中查询无房的干部数
        int t_cadreNumHasNoHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituationNo6NoHouse(t_queryParam)
                .get(0).get("count"));
        // 查无房干部占比
        String t_cadreRateHasNoHouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasNoHouse, total);
        if (t_cadreNumHasNoHouse > 0) {
            // 无房的干部的职级分布
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = synthesisHouseMapper.getHouseSituationNo6NoHouse(t_queryParam);
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = synthesisHouseMapper.getHouseSituationNo6NoHouse(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisHouseMapper.getHouseSituationNo6NoHouse(t_queryParam);
            // 在岗与否
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisHouseMapper.getHouseSituationNo6NoHouse(t_queryParam);

            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = synthesisHouseMapper.getHouseSituationNo6NoHouse(t_queryParam);

            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = synthesisHouseMapper.getHouseSituationNo6NoHouse(t_queryParam);


            // Version grouping runs only when the caller's param has a non-blank version and a
            // versions entry. Otherwise null is passed for that breakdown.
            String version = param.get("version") != null ? param.get("version").toString() : null;//版本号
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
                t_queryParam.put("groupBy","u.version");
                t_groupByVersions = synthesisHouseMapper.getHouseSituationNo6NoHouse(t_queryParam);
            }

            dataMap.put("cadreNumHasNoHouseJobLevelUnitTypePoliticOnJobNo6",
                    addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B,t_groupByJobLevel,t_groupByUnitType
                            ,t_groupByVersions,t_groupByPolitic, t_groupByOnJob,t_groupByBiaoQian,Boolean.FALSE)));
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("cadreNumHasNoHouseJobLevelUnitTypePoliticOnJobNo6", "");
        }
        dataMap.put("cadreNumHasNoHouseNo6", t_cadreNumHasNoHouse);
        dataMap.put("cadreRateHasNoHouseNo6", t_cadreRateHasNoHouse);


        // 福利分房情况
        t_queryParam.remove("condition");
        //当前查询干部子集还是信息子集
        t_queryParam.put("inOrOut", "in");
        // The nature filter applies to both welfare queries and is removed before the disposal
        // queries.
        t_queryParam.put("nature", "02");
        // 领导干部拥有福利房的数量
        int t_cadreNumHasWelfareHouse =ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituationNo6(t_queryParam)
                .get(0).get("count"));
        // 福利房套数
        int t_welfareHouseNum = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseCountNo6(t_queryParam)
                .get(0).get("count"));
        // 福利房人均套数
        String t_welfareHouseNumPerCadre = ConsDataHandler.getProportionRemoveZero(t_welfareHouseNum ,t_cadreNumHasWelfareHouse);

        dataMap.put("welfareHouseNumNo6", t_welfareHouseNum);
        dataMap.put("cadreNumHasWelfareHouseNo6", t_cadreNumHasWelfareHouse);
        dataMap.put("welfareHouseNumPerCadreNo6", t_welfareHouseNumPerCadre);


        // 处置房产情况
        t_queryParam.remove("nature");
        t_queryParam.put("inOrOut", "out");
        // 出售房套数
        t_queryParam.put("source", "05");
        int t_houseSellNum = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseCountNo6(t_queryParam)
                .get(0).get("count"));
        // 出售房的领导干部数
        int t_cadreNumSellHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituationNo6(t_queryParam)
                .get(0).get("count"));

        dataMap.put("houseSellNumNo6", t_houseSellNum);
        dataMap.put("cadreNumSellHouseNo6", t_cadreNumSellHouse);

        // Each disposal type is broken down by house nature only when at least one cadre reported
        // it. Otherwise the key holds an empty string.
        if (t_cadreNumSellHouse > 0) {
            t_queryParam.put("groupBy", "h.nature");
            List<Map<String, Object>> t_groupByHouseNat = synthesisHouseMapper.getHouseCountNo6(t_queryParam);
            dataMap.put("houseSellNatNo6", addAmong(ConsDataHandler.getHouseNatStat(t_groupByHouseNat)));
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("houseSellNatNo6", "");
        }

        // 赠与房套数
        t_queryParam.remove("source");
        t_queryParam.put("source", "06");
        int t_houseGiveNum = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseCountNo6(t_queryParam)
                .get(0).get("count"));
        // 赠与房的领导干部数
        int t_cadreNumGiveHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituationNo6(t_queryParam)
                .get(0).get("count"));

        dataMap.put("houseGiveNumNo6", t_houseGiveNum);
        dataMap.put("cadreNumGiveHouseNo6", t_cadreNumGiveHouse);

        if (t_cadreNumGiveHouse > 0) {
            t_queryParam.put("groupBy", "h.nature");
            List<Map<String, Object>> t_groupByHouseNat = synthesisHouseMapper.getHouseCountNo6(t_queryParam);
            dataMap.put("houseGiveNatNo6", ConsDataHandler.getHouseNatStat(t_groupByHouseNat));
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("houseGiveNatNo6", "");
        }

        // 继承和其他方式处置房套数 - 07和08
        t_queryParam.remove("source");
        // For more than one source code the value is a parenthesised list and sourceNum gives its
        // length, 2 here for '07' and '08'.
        t_queryParam.put("source", "('07','08')");
        t_queryParam.put("sourceNum", 2);
        int t_houseOtherNum = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseCountNo6(t_queryParam)
                .get(0).get("count"));
        int t_cadreNumOtherHouse = ConsDataHandler.objToInt(synthesisHouseMapper.getHouseSituationNo6(t_queryParam)
                .get(0).get("count"));

        dataMap.put("houseOtherNumNo6", t_houseOtherNum);
        dataMap.put("cadreNumOtherHouseNo6", t_cadreNumOtherHouse);

        if (t_cadreNumOtherHouse > 0) {
            t_queryParam.put("groupBy", "h.nature");
            List<Map<String, Object>> t_groupByHouseNat = synthesisHouseMapper.getHouseCountNo6(t_queryParam);
            dataMap.put("houseOtherNatNo6", ConsDataHandler.getHouseNatStat(t_groupByHouseNat));
            t_queryParam.remove("groupBy");
        } else {
            dataMap.put("houseOtherNatNo6", "");
        }

        // 处理完成后删除所有多查询参数
        t_queryParam.remove("source");
        t_queryParam.remove("sourceNum");

    }



    /**
     * 2023
     * @param param 本次调研数据查询参数
     * @param dataMap 结果存储 容器
     * @param total 本次填报人数
     */
    @Override
    public void consOverseasInvestSituation2023( Map<String, Object> param
            , Map<String, Object> dataMap, int total ){


        /**
         * 第七部分 本人、配偶、共同生活的子女在国（境）外投资合办企业情况
         */
        Map<String, Object> t_queryParam = new HashMap<>();// 本次调研数据查询参数
        // Same copy-then-addVersion step, so the caller's param is left unchanged.
        t_queryParam.putAll(param);
        t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam): t_queryParam;

        int count = synthesisMapper.countOverseasInvest(t_queryParam);
        StringBuffer sb = new StringBuffer();
        String rate = ConsDataHandler.getProportion100RemoveZero(count, total);
        sb.append("报告此项情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%。");

        // Breakdowns run only when someone reported overseas investment. The opening sentence is
        // written either way.
        if (count > 0) {
            // 职级分布
            t_queryParam.put("groupBy", "a.rank");
            List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getOverseasInvestSituation(t_queryParam);
            // 政治身份分布
            t_queryParam.put("groupBy", "a.a0141");
            List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getOverseasInvestSituation(t_queryParam);
            // 单位类别分布
            t_queryParam.put("groupBy", "a.unit_type");
            List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getOverseasInvestSituation(t_queryParam);
            // 在岗与否
            t_queryParam.put("groupBy", "a.on_job");
            List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getOverseasInvestSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.a0501B");
            List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getOverseasInvestSituation(t_queryParam);
            t_queryParam.put("groupBy", "a.class_label");
            List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getOverseasInvestSituation(t_queryParam);


            // Here version and versions are read from the query map after addVersion, not from
            // param.
            String version = t_queryParam.get("version") != null ? t_queryParam.get("version").toString() : null;//版本号
            List<Map<String, Object>> t_groupByVersions = null;
            if (StringUtils.isNotBlank(version) && t_queryParam.get("versions") != null) {
                t_queryParam.put("groupBy","u.version");
                t_groupByVersions = synthesisMapper.getOverseasInvestSituation(t_queryParam);
            }

            sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParam,t_groupByA0501B,t_groupByJobLevel,t_groupByUnitType,t_groupByVersions,t_groupByPolitic,t_groupByOnJob,t_groupByBiaoQian,Boolean.FALSE)));
            t_queryParam.remove("groupBy");
        }
        dataMap.put("OIText1", sb.toString());


        // 2.在国（境）外投资的国家（地区）及投资类型

        // 国家（地区）
        t_queryParam.put("groupBy","m.country");
        List<Map<String, Object>> t_groupByCountry = synthesisMapper.countryOverseasInvest(t_queryParam);
        // Sums the "count" column over all country rows, e.g. rows of 3 and 2 give 5 person-times.
        // Each count must print as a whole number or Long.valueOf throws.
        long count1 = t_groupByCountry.stream().mapToLong(e -> Long.valueOf(e.get("count")+"")).sum();
        String countryText = addAmong(ConsDataHandler.getOverseasMoneyStat(t_groupByCountry, ConsDataHandler.OverseasMoneyTypeEnum.INVEST));

        StringBuffer sb2 = new StringBuffer();
        sb2.append("这").append(count).append("名领导干部共报告本人、配偶、共同生活的子女在国（境）外投资的国家（地区）")
                .append(count1).append("人次。");
        sb2.append(countryText);
        dataMap.put("OIText2", sb2.toString());

        // 按类型分组
        t_queryParam.put("groupBy","m.type");

        // The type sentence quotes the same count1 total as the country sentence.
        StringBuffer sb3 = new StringBuffer();
        sb3.append("这").append(count).append("名领导干部共报告本人、配偶、共同生活的子女在国（境）外投资的类型")
                .append(count1).append("人次。");

        List<Map<String, Object>> t_groupByInvestType = synthesisMapper.countryOverseasInvest(t_queryParam);
        // With no type rows only the opening sentence is stored.
        if (!CollectionUtils.isEmpty(t_groupByInvestType)) {
            StringBuffer sb31 = new StringBuffer();
            for (Map<String, Object> t_data : t_groupByInvestType) {
                sb31.append(t_data.get("column")).append("投资").append(t_data.get("count")).append("人次，");
            }
            dataMap.put("OIText3", sb3.toString() + addAmong(ConsDataHandler.replaceLast(sb31.toString(), "。")));
        } else {
            dataMap.put("OIText3", sb3.toString());
        }

        // Removed so the joint and maximum queries below run ungrouped.
        t_queryParam.remove("groupBy");
        // 3.联合在国（境）外投资

        dataMap.put("OIText4", jointOverseasInvest(t_queryParam,count));


        // 4.在国（境）外投资数额最高于多少元的
        dataMap.put("OIText5", jointOverseasInvestMax(t_queryParam,"报告本人、配偶、共同生活的子女在国（境）外投资数额最高为"));

    }

	
	private String jointOverseasInvestMax(Map<String, Object> param, String moneyText) {
		Map<String, Object> max = synthesisMapper.maxOverseasInvest(param);
		StringBuffer sb = new StringBuffer();
		if (max != null) {
			// The row needs total, jobLevel and workUnit set, or toString throws.
			BigDecimal total = new BigDecimal(max.get("total").toString());
			String jobLevel = max.get("jobLevel").toString();// 职务级别
			String workUnit = max.get("workUnit").toString();// 所在单位名称
			sb.append(moneyText).append(handNumber(total.toPlainString())).append("万元，系")
			.append(workUnit).append("某").append(jobLevel).append("领导干部。");
		} else {
			// No row gives a sentence ending in "0万元。".
			sb.append(moneyText).append("0万元。");
		}
		return sb.toString();
	}

	
	private String jointOverseasInvest(Map<String, Object> param, int count) {
		StringBuffer sb = new StringBuffer();
		// The same param map is reused and changed for each of the five counts, and it keeps
		// moneyType "8" afterwards. Each code pairs with the band in the same position in the
		// sentence below.
		param.put("moneyType", "6");
		int count1 = synthesisMapper.countOverseasInvest(param);
		String rate1 = ConsDataHandler.getProportion100RemoveZero(count1, count);
		
		param.put("moneyType", "3");
		int count2 = synthesisMapper.countOverseasInvest(param);
		String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
		
		param.put("moneyType", "4");
		int count3 = synthesisMapper.countOverseasInvest(param);
		String rate3 = ConsDataHandler.getProportion100RemoveZero(count3, count);
		
		param.put("moneyType", "7");
		int count4 = synthesisMapper.countOverseasInvest(param);
		String rate4 = ConsDataHandler.getProportion100RemoveZero(count4, count);
		
		param.put("moneyType", "8");
		int count5 = synthesisMapper.countOverseasInvest(param);
		String rate5 = ConsDataHandler.getProportion100RemoveZero(count5, count);
		
		sb.append("这").append(count).append("名领导干部中，报告国（境）外投资为50万元以下的").append(count1).append("人，占比").append(rate1).append("%。")
		.append("报告国（境）外投资为50万元-100万元的").append(count2).append("人，占比").append(rate2).append("%。")
		.append("报告国（境）外投资为100万元-1000万元的").append(count3).append("人，占比").append(rate3).append("%。")
		.append("报告国（境）外投资为1000万元-1亿元的").append(count4).append("人，占比").append(rate4).append("%。")
		.append("报告国（境）外投资为1亿元及以上的").append(count5).append("人，占比").append(rate5).append("%。");
		return sb.toString();
	}

	
	private String addAmong(String str) {
		if (StringUtils.isNotBlank(str)) {
			str = "其中，" + str;
		}
		return str;
	}

	
	private String handNumber(Object obj) {
		if (obj == null) {
			return "";
		}
		String result = "";
		try {
			BigDecimal decimal = new BigDecimal(String.valueOf(obj));
			// Rounds half-up to two places, then drops trailing zeros; toPlainString keeps whole
			// values out of exponent form, e.g. "12.345" gives "12.35", "3.10" gives "3.1",
			// "100.00" gives "100".
			result = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
		} catch (Exception e) {
			e.printStackTrace();
			// Text that is not a number is returned unchanged.
			result = String.valueOf(obj);
		}
		return result;
	}


	
	/**
	 * 根据分支版本和系统切换标志，在系统未切换时给参数加上 versionFlag=tj
	 */
	
	public Map<String,Object> addVersion (Map<String,Object> param){
		
		// When no user is bound, the "LoginUser" entry in param is used; if both are null, the
		// next line throws.
		LoginUser loginUser = AuthUtil.getUser() == null ? (LoginUser) param.get("LoginUser") : AuthUtil.getUser();
		String cutValue = loginUser.getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName());
		// A blank switch value falls back to the switch's default.
		cutValue = StringUtils.isBlank(cutValue) ? SystemSwitchConstants.ZZB_FUNC_CUT.getValue() : cutValue;
		if(BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)&&StringUtils.equals("0", cutValue)){//如果系统未切换
			// Only added here, never removed, so a reused map keeps the flag.
			param.put("versionFlag", "tj");
		}
		return param;
	}
}
