package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumData;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumDataSub;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesisService;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds report summaries from SumSynthesisMapper queries, one query per grouping column, each
 * with its parameters passed through addVersion.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Returns the stationed-abroad grouped lists in cols and the overall count in total.
     */
    @Override
    public SumData getStationedAbroad(SynthesisQueryDTO synthesisQueryDTO) {
        // party job levels: unit types 1, 2, 5, grouped by job level and by rank
        List<Map<String, Object>> stationedAbroadJOBLEVEL4Party = sumSynthesisMapper.getStationedAbroad(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        SumSynthesisUtil.mergeData(stationedAbroadJOBLEVEL4Party);
        List<Map<String, Object>> stationedAbroad4Party = sumSynthesisMapper.getStationedAbroad(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        // Rank rows are appended after mergeData, so only the a0501B rows of the party list go
        // through it. Institution and enterprise get no rank rows. addAll changes the mapper's
        // returned list in place.
        stationedAbroadJOBLEVEL4Party.addAll(stationedAbroad4Party);

        // institution job levels: unit types 3, 4, 6
        List<Map<String, Object>> stationedAbroadJOBLEVEL4Institution = sumSynthesisMapper.getStationedAbroad(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        SumSynthesisUtil.mergeData(stationedAbroadJOBLEVEL4Institution);

        // enterprise job levels: unit types 7, 8
        List<Map<String, Object>> stationedAbroadJOBLEVEL4Enterprise = sumSynthesisMapper.getStationedAbroad(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        SumSynthesisUtil.mergeData(stationedAbroadJOBLEVEL4Enterprise);

        List<Map<String, Object>> stationedAbroadBiaoQian = sumSynthesisMapper.getStationedAbroad(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));

        List<Map<String, Object>> stationedAbroadUnitType = sumSynthesisMapper.getStationedAbroad(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));

        List<Map<String, Object>> stationedAbroadPolitic = sumSynthesisMapper.getStationedAbroad(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        // The return value of transientList replaces the politic list. The other groupings keep
        // the mapper rows as returned.
        stationedAbroadPolitic = SumSynthesisUtil.transientList(stationedAbroadPolitic);

        List<Map<String, Object>> stationedAbroadOnJob = sumSynthesisMapper.getStationedAbroad(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));

        SumData sumData = new SumData();
        SumDataSub sumDataSub = new SumDataSub();
        sumDataSub.setParty(stationedAbroadJOBLEVEL4Party);
        sumDataSub.setInstitution(stationedAbroadJOBLEVEL4Institution);
        sumDataSub.setEnterprise(stationedAbroadJOBLEVEL4Enterprise);
        sumDataSub.setBiaoqian(stationedAbroadBiaoQian);
        sumDataSub.setUnitType(stationedAbroadUnitType);
        sumDataSub.setOnJob(stationedAbroadOnJob);
        sumDataSub.setPolitic(stationedAbroadPolitic);

        // total without grouping
        List<Map<String, Object>> sum = sumSynthesisMapper.getStationedAbroad(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));
        // A null grouping column gives one ungrouped query, so the total is counted separately and
        // does not depend on the grouped lists above.
        sumData.setTotal(SumSynthesisUtil.getCount(sum));
        sumData.setCols(sumDataSub);
        return sumData;
    }

    /**
     * Returns seven rows: the total first, then groups 1 to 6 by how spouse and children
     * employment was reported. Each row carries per-column lists and a count.
     */
    @Override
    public List<SumRow> getEmploySum(SynthesisQueryDTO synthesisQueryDTO) {
        List<SumRow> list = Lists.newArrayList();
        String level01 = "t_i_basicinfo.a0501B";

        // The getEmployY result without a type feeds groups 1 to 3, and the getEmployN result
        // feeds group 4.
        List<Map<String, Object>> employinfoList1 = sumSynthesisMapper.getEmployY(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, level01, null)));
        // This is the same a0501B grouping restricted with type "56". This list feeds only groups
        // 5 and 6, while groups 1 to 3 come from employinfoList1.
        List<Map<String, Object>> employinfoList2 = sumSynthesisMapper.getEmployY(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, level01, "56")));
        List<Map<String, Object>> employinfoList3 = sumSynthesisMapper.getEmployN(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, level01, null)));

        // 总数

        List<Map<String, Object>> employJOBLEVELAll_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVELAll_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVELAll_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQianAll = new LinkedList<>();

        List<Map<String, Object>> employUnitTypeAll = new LinkedList<>();

        List<Map<String, Object>> employPoliticAll = new LinkedList<>();

        List<Map<String, Object>> employOnJobAll = new LinkedList<>();

        int sumAll = 0;


        // 1
        List<Map<String, Object>> employJOBLEVEL1_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL1_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL1_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQian1 = new LinkedList<>();

        List<Map<String, Object>> employUnitType1 = new LinkedList<>();

        List<Map<String, Object>> employPolitic1 = new LinkedList<>();

        List<Map<String, Object>> employOnJob1 = new LinkedList<>();

        int sum1 = 0;

        // 2
        List<Map<String, Object>> employJOBLEVEL2_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL2_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL2_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQian2 = new LinkedList<>();

        List<Map<String, Object>> employUnitType2 = new LinkedList<>();

        List<Map<String, Object>> employPolitic2 = new LinkedList<>();

        List<Map<String, Object>> employOnJob2 = new LinkedList<>();

        int sum2 = 0;

        // 3
        List<Map<String, Object>> employJOBLEVEL3_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL3_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL3_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQian3 = new LinkedList<>();

        List<Map<String, Object>> employUnitType3 = new LinkedList<>();

        List<Map<String, Object>> employPolitic3 = new LinkedList<>();

        List<Map<String, Object>> employOnJob3 = new LinkedList<>();

        int sum3 = 0;
        // 4
        List<Map<String, Object>> employJOBLEVEL4_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL4_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL4_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQian4 = new LinkedList<>();

        List<Map<String, Object>> employUnitType4 = new LinkedList<>();

        List<Map<String, Object>> employPolitic4 = new LinkedList<>();

        List<Map<String, Object>> employOnJob4 = new LinkedList<>();

        int sum4 = 0;
        // 5
        List<Map<String, Object>> employJOBLEVEL5_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL5_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL5_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQian5 = new LinkedList<>();

        List<Map<String, Object>> employUnitType5 = new LinkedList<>();

        List<Map<String, Object>> employPolitic5 = new LinkedList<>();

        List<Map<String, Object>> employOnJob5 = new LinkedList<>();

        int sum5 = 0;
        // 6
        List<Map<String, Object>> employJOBLEVEL6_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL6_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL6_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQian6 = new LinkedList<>();

        List<Map<String, Object>> employUnitType6 = new LinkedList<>();

        List<Map<String, Object>> employPolitic6 = new LinkedList<>();

        List<Map<String, Object>> employOnJob6 = new LinkedList<>();

        int sum6 = 0;

        // 1、2、3：报告配偶、子女及其配偶从业情况的
        for (int i = 0; i < employinfoList1.size(); i++) {
            // Codes are found by a substring search over the whole string, not by splitting it. A
            // null value becomes the text "null", which holds no code, so such a row is counted in
            // no group, here or in groups 5 and 6.
            String relation = employinfoList1.get(i).get("relations") + "";
            // Groups 1, 2 and 3 never overlap. Group 1 is "02" or "03" together with any of "04"
            // to "07", group 2 is "02"/"03" alone, and group 3 is "04" to "07" alone. For example,
            // "02,05" goes to 1, "03" to 2 and "06" to 3. A row with none of these codes lands in
            // no group, so sum1 + sum2 + sum3 can be lower than employinfoList1.size().
            if ((relation.indexOf("02") > -1 || relation.indexOf("03") > -1) &&
                    (relation.indexOf("04") > -1 || relation.indexOf("05") > -1 ||
                            relation.indexOf("06") > -1 || relation.indexOf("07") > -1)) {
                sum1++;
                dataStatistics(employinfoList1, employJOBLEVEL1_4Party, employJOBLEVEL1_4Institution,
                        employJOBLEVEL1_4Enterprise, mapperBiaoQian1, employUnitType1, employPolitic1, employOnJob1, i);
            }


            if ((relation.indexOf("02") > -1 || relation.indexOf("03") > -1) &&
                    relation.indexOf("04") < 0 && relation.indexOf("05") < 0 &&
                    relation.indexOf("06") < 0 && relation.indexOf("07") < 0) {
                sum2++;
                dataStatistics(employinfoList1, employJOBLEVEL2_4Party, employJOBLEVEL2_4Institution,
                        employJOBLEVEL2_4Enterprise, mapperBiaoQian2, employUnitType2, employPolitic2, employOnJob2, i);
            }

            if (relation.indexOf("02") < 0 && relation.indexOf("03") < 0 &&
                    (relation.indexOf("04") > -1 || relation.indexOf("05") > -1 ||
                            relation.indexOf("06") > -1 || relation.indexOf("07") > -1)) {
                sum3++;
                dataStatistics(employinfoList1, employJOBLEVEL3_4Party, employJOBLEVEL3_4Institution,
                        employJOBLEVEL3_4Enterprise, mapperBiaoQian3, employUnitType3, employPolitic3, employOnJob3, i);
            }

        }

        // 5、6：报告配偶、子女及其配偶在国（境）外从业情况的
        for (int i = 0; i < employinfoList2.size(); i++) {
            String relation = employinfoList2.get(i).get("relations") + "";
            // Unlike groups 1 to 3, groups 5 and 6 are tested independently. A row whose relations
            // hold both "02" and "06" is counted in sum5 and in sum6, and dataStatistics is called
            // for it twice.
            if (relation.indexOf("02") > -1 || relation.indexOf("03") > -1) {
                sum5++;
                dataStatistics(employinfoList2, employJOBLEVEL5_4Party, employJOBLEVEL5_4Institution,
                        employJOBLEVEL5_4Enterprise, mapperBiaoQian5, employUnitType5, employPolitic5, employOnJob5, i);

            }
            if (relation.indexOf("04") > -1 || relation.indexOf("05") > -1 ||
                    relation.indexOf("06") > -1 || relation.indexOf("07") > -1) {
                sum6++;
                dataStatistics(employinfoList2, employJOBLEVEL6_4Party, employJOBLEVEL6_4Institution,
                        employJOBLEVEL6_4Enterprise, mapperBiaoQian6, employUnitType6, employPolitic6, employOnJob6, i);
            }

        }
        // 4、未报告配偶、子女及其配偶从业情况的
        for (int i = 0; i < employinfoList3.size(); i++) {
            // Every row of the getEmployN result counts toward group 4, with no relations check.
            sum4++;
            dataStatistics(employinfoList3, employJOBLEVEL4_4Party, employJOBLEVEL4_4Institution,
                    employJOBLEVEL4_4Enterprise, mapperBiaoQian4, employUnitType4, employPolitic4, employOnJob4, i);

        }

        SumSynthesisUtil.mergeData(employJOBLEVEL1_4Party);
        SumSynthesisUtil.mergeData(employJOBLEVEL1_4Institution);
        SumSynthesisUtil.mergeData(employJOBLEVEL1_4Enterprise);
        // transientList's result replaces the variable, and the politic "all" list later sums
        // whatever this variable holds. Moving this after the employSubTypeTotal calls would feed
        // untransformed rows into the total.
        employPolitic1 = SumSynthesisUtil.transientList(employPolitic1);

        SumSynthesisUtil.mergeData(employJOBLEVEL2_4Party);
        SumSynthesisUtil.mergeData(employJOBLEVEL2_4Institution);
        SumSynthesisUtil.mergeData(employJOBLEVEL2_4Enterprise);
        employPolitic2 = SumSynthesisUtil.transientList(employPolitic2);

        SumSynthesisUtil.mergeData(employJOBLEVEL3_4Party);
        SumSynthesisUtil.mergeData(employJOBLEVEL3_4Institution);
        SumSynthesisUtil.mergeData(employJOBLEVEL3_4Enterprise);
        employPolitic3 = SumSynthesisUtil.transientList(employPolitic3);

        SumSynthesisUtil.mergeData(employJOBLEVEL4_4Party);
        SumSynthesisUtil.mergeData(employJOBLEVEL4_4Institution);
        SumSynthesisUtil.mergeData(employJOBLEVEL4_4Enterprise);
        employPolitic4 = SumSynthesisUtil.transientList(employPolitic4);

        SumSynthesisUtil.mergeData(employJOBLEVEL5_4Party);
        SumSynthesisUtil.mergeData(employJOBLEVEL5_4Institution);
        SumSynthesisUtil.mergeData(employJOBLEVEL5_4Enterprise);
        employPolitic5 = SumSynthesisUtil.transientList(employPolitic5);

        SumSynthesisUtil.mergeData(employJOBLEVEL6_4Party);
        SumSynthesisUtil.mergeData(employJOBLEVEL6_4Institution);
        SumSynthesisUtil.mergeData(employJOBLEVEL6_4Enterprise);
        employPolitic6 = SumSynthesisUtil.transientList(employPolitic6);

        // This runs after every mergeData and transientList call above, so the "all" lists are
        // built from group lists that are already merged and transformed. They get no mergeData or
        // transientList of their own. They start empty and receive groups 1 to 4 only, which
        // matches sumAll.
        employSubTypeTotal(employJOBLEVELAll_4Party, employJOBLEVEL1_4Party);
        employSubTypeTotal(employJOBLEVELAll_4Party, employJOBLEVEL2_4Party);
        employSubTypeTotal(employJOBLEVELAll_4Party, employJOBLEVEL3_4Party);
        employSubTypeTotal(employJOBLEVELAll_4Party, employJOBLEVEL4_4Party);

        employSubTypeTotal(employJOBLEVELAll_4Institution, employJOBLEVEL1_4Institution);
        employSubTypeTotal(employJOBLEVELAll_4Institution, employJOBLEVEL2_4Institution);
        employSubTypeTotal(employJOBLEVELAll_4Institution, employJOBLEVEL3_4Institution);
        employSubTypeTotal(employJOBLEVELAll_4Institution, employJOBLEVEL4_4Institution);

        employSubTypeTotal(employJOBLEVELAll_4Enterprise, employJOBLEVEL1_4Enterprise);
        employSubTypeTotal(employJOBLEVELAll_4Enterprise, employJOBLEVEL2_4Enterprise);
        employSubTypeTotal(employJOBLEVELAll_4Enterprise, employJOBLEVEL3_4Enterprise);
        employSubTypeTotal(employJOBLEVELAll_4Enterprise, employJOBLEVEL4_4Enterprise);

        employSubTypeTotal(mapperBiaoQianAll, mapperBiaoQian1);
        employSubTypeTotal(mapperBiaoQianAll, mapperBiaoQian2);
        employSubTypeTotal(mapperBiaoQianAll, mapperBiaoQian3);
        employSubTypeTotal(mapperBiaoQianAll, mapperBiaoQian4);

        employSubTypeTotal(employUnitTypeAll, employUnitType1);
        employSubTypeTotal(employUnitTypeAll, employUnitType2);
        employSubTypeTotal(employUnitTypeAll, employUnitType3);
        employSubTypeTotal(employUnitTypeAll, employUnitType4);

        employSubTypeTotal(employPoliticAll, employPolitic1);
        employSubTypeTotal(employPoliticAll, employPolitic2);
        employSubTypeTotal(employPoliticAll, employPolitic3);
        employSubTypeTotal(employPoliticAll, employPolitic4);

        employSubTypeTotal(employOnJobAll, employOnJob1);
        employSubTypeTotal(employOnJobAll, employOnJob2);
        employSubTypeTotal(employOnJobAll, employOnJob3);
        employSubTypeTotal(employOnJobAll, employOnJob4);


        // Only groups 1 to 4 make up the total. Groups 5 and 6 are the "其中" breakdown rows and
        // stay out of it. For example, sum1=3, sum2=2, sum3=1 and sum4=4 give 10, whatever sum5
        // and sum6 are.
        sumAll = sum1 + sum2 + sum3 + sum4;

        // packSum takes on-job before unit type and politic, which is not the order dataStatistics
        // uses, so keep the argument positions aligned when editing. The "all" row goes first,
        // then groups 1 to 6 in order, keyed "1" to "6".
        list.add(SumSynthesisUtil.packSum("合计","all",employJOBLEVELAll_4Party,employJOBLEVELAll_4Institution,
        		employJOBLEVELAll_4Enterprise,mapperBiaoQianAll,employOnJobAll,
        		employUnitTypeAll,employPoliticAll,sumAll));
        list.add(SumSynthesisUtil.packSum("报告配偶、子女及其配偶从业情况的","1",employJOBLEVEL1_4Party,employJOBLEVEL1_4Institution,
        		employJOBLEVEL1_4Enterprise,mapperBiaoQian1,employOnJob1,
        		employUnitType1,employPolitic1,sum1));
        list.add(SumSynthesisUtil.packSum("仅报告配偶从业情况的","2",employJOBLEVEL2_4Party,employJOBLEVEL2_4Institution,
        		employJOBLEVEL2_4Enterprise,mapperBiaoQian2,employOnJob2,
        		employUnitType2,employPolitic2,sum2));
        list.add(SumSynthesisUtil.packSum("仅报告子女及其配偶从业情况的","3",employJOBLEVEL3_4Party,employJOBLEVEL3_4Institution,
        		employJOBLEVEL3_4Enterprise,mapperBiaoQian3,employOnJob3,
        		employUnitType3,employPolitic3,sum3));
        list.add(SumSynthesisUtil.packSum("未报告配偶、子女及其配偶从业情况的","4",employJOBLEVEL4_4Party,employJOBLEVEL4_4Institution,
        		employJOBLEVEL4_4Enterprise,mapperBiaoQian4,employOnJob4,
        		employUnitType4,employPolitic4,sum4));
        list.add(SumSynthesisUtil.packSum("其中，报告配偶在国（境）外从业情况的","5",employJOBLEVEL5_4Party,employJOBLEVEL5_4Institution,
        		employJOBLEVEL5_4Enterprise,mapperBiaoQian5,employOnJob5,
        		employUnitType5,employPolitic5,sum5));
        list.add(SumSynthesisUtil.packSum("其中，报告子女及其配偶在国（境）外从业情况的","6",employJOBLEVEL6_4Party,employJOBLEVEL6_4Institution,
        		employJOBLEVEL6_4Enterprise,mapperBiaoQian6,employOnJob6,
        		employUnitType6,employPolitic6,sum6));

        return list;
    }


}
