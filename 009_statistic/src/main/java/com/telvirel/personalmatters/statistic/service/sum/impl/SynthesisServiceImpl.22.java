package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisHouseMapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Writes all results into the caller's dataMap under fixed keys and returns nothing.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

    /**
     * Used only for years before 2022.
     */
    @Autowired private SynthesisMapper synthesisMapper;
    @Autowired private SynthesisHouseMapper synthesisHouseMapper;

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

}
