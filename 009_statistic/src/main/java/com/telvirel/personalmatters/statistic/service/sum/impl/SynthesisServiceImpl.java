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

}
