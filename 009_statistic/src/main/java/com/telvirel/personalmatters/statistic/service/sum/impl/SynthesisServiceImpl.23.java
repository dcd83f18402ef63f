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

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SynthesisServiceImpl implements SynthesisService {

    @Autowired
    private SynthesisMapper synthesisMapper;



    @Autowired
    private SynthesisHouseMapper synthesisHouseMapper;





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

}
