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

/**
 * Fills dataMap with this year's counts and rates, their change from last year, and a breakdown of
 * the involved cadres.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

    @Autowired
    private SynthesisMapper synthesisMapper;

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
    // endregion

}
