package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesisService;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the summary rows for getCriminal: one total row, then one row each for types "1", "2" and
 * "3", each filled from its own set of mapper queries.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * 将新数据plus到总数据中
     */
    private void employSubTypeTotal(List<Map<String, Object>> employAllList, List<Map<String, Object>> employList) {
        // Changes employAllList in place. It matches entries on the string form of "code" and adds
        // up "count" as integers. Example: a total list [{code A, count 3}] plus a new list [{code
        // A, count "2"}, {code B, count 1}] gives A with count "5" and appends B with count 1. A
        // null code throws NullPointerException, and a count that does not parse as an int throws
        // NumberFormatException.
        for (int i = 0; i < employList.size(); i++) {
            Boolean isexsit = false;
            for (int j = 0; j < employAllList.size(); j++) {
                // Every new entry is found by a linear search, so the cost grows with the product
                // of both list sizes. Duplicate codes within employList are also added together,
                // because the first one is already in employAllList when the next is checked.
                if (employList.get(i).get("code").toString().equals(employAllList.get(j).get("code").toString())) {
                    isexsit = true;
                    // The summed count is stored back as a String, while appended entries keep
                    // their original count object, so the count type is not uniform.
                    employAllList.get(j).put("count", Integer.parseInt(employAllList.get(j).get("count") + "") + Integer.parseInt(employList.get(i).get("count") + "") + "");
                    break;
                }
            }
            if (!isexsit) {
                // Only code and count are copied; any other keys of the new entry are dropped.
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("code", employList.get(i).get("code"));
                dataMap.put("count", employList.get(i).get("count"));
                employAllList.add(dataMap);
            }
        }
    }

    /**
     * The rows always come back in the order total ("all"), "1", "2", "3". Each row runs nine
     * mapper queries that differ only in grouping column, type filter and, for the party,
     * institution and enterprise columns, the job unit type list.
     */
    @Override
    public List<SumRow> getCriminal(SynthesisQueryDTO synthesisQueryDTO) {
        List<SumRow> list = Lists.newArrayList();
        ///JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELAll4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "1,2,5"));
        // mergeData runs on the a0501B rows before the rank rows are appended, so the rank rows
        // never pass through it; keep this order.
        SumSynthesisUtil.mergeData(criminalJOBLEVELAll4Party);
        //rank  合计
        List<Map<String, Object>> criminal4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", null)), "1,2,5"));
        // The party columns combine a0501B and rank results in one list; the institution and
        // enterprise columns use a0501B only.
        criminalJOBLEVELAll4Party.addAll(criminal4Party);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELAll4Institution = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "3,4,6"));
        // Unit type lists are "1,2,5" for party, "3,4,6" here and "7,8" for enterprise; the label,
        // unit type, politics and on-job queries use no such list.
        SumSynthesisUtil.mergeData(criminalJOBLEVELAll4Institution);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELAll4Enterprise = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "7,8"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELAll4Enterprise);
        //标签合计
        List<Map<String, Object>> criminalBiaoQianAll = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", null)));
        //单位类型合计
        List<Map<String, Object>> criminalUnitTypeAll = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", null)));
        //政治合计
        List<Map<String, Object>> criminalPoliticAll = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", null)));
        // The list returned by transientList replaces the query result, so the reassignment is
        // needed.
        criminalPoliticAll = SumSynthesisUtil.transientList(criminalPoliticAll);
        //在职合计
        List<Map<String, Object>> criminalOnJobAll = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", null)));
        //合计
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, null)));
        // packSum takes on-job before unit type, which is not the order of the queries above. Its
        // arguments are positional, so swapping two of them mixes up columns without any error.
        // The overall count comes from the query with no grouping column.
        list.add(SumSynthesisUtil.packSum("合计", "all", criminalJOBLEVELAll4Party, criminalJOBLEVELAll4Institution, criminalJOBLEVELAll4Enterprise, criminalBiaoQianAll, criminalOnJobAll, criminalUnitTypeAll, criminalPoliticAll, SumSynthesisUtil.getCount(sumAll)));


        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELOne4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "1,2,5"));
        // Same sequence as the total row, filtered to type "1"; the code passed to packSum matches
        // this filter.
        SumSynthesisUtil.mergeData(criminalJOBLEVELOne4Party);
        //rank  合计
        List<Map<String, Object>> criminalOne4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "1")), "1,2,5"));
        criminalJOBLEVELOne4Party.addAll(criminalOne4Party);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELOne4Institution = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "3,4,6"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELOne4Institution);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELOne4Enterprise = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "7,8"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELOne4Enterprise);
        //标签合计
        List<Map<String, Object>> criminalBiaoQianOne = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "1")));
        //单位类型合计
        List<Map<String, Object>> criminalUnitTypeOne = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1")));
        //政治合计
        List<Map<String, Object>> criminalPoliticOne = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "1")));
        criminalPoliticOne = SumSynthesisUtil.transientList(criminalPoliticOne);
        //在职合计
        List<Map<String, Object>> criminalOnJobOne = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "1")));
        //合计
        List<Map<String, Object>> sumOne = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "1")));

        String name1 = "配偶、子女及其配偶被追究刑事责任的";
        // getYear must be a numeric string. Null or non-digit text throws NumberFormatException
        // after all queries for the earlier rows have run, and no rows are returned. From 2022 on,
        // the label adds 留置 alongside criminal liability.
        if (Integer.parseInt(synthesisQueryDTO.getYear()) >= 2022) {
            name1 = "配偶、子女及其配偶被留置或者追究刑事责任的";
        }
        list.add(SumSynthesisUtil.packSum(name1, "1", criminalJOBLEVELOne4Party, criminalJOBLEVELOne4Institution, criminalJOBLEVELOne4Enterprise, criminalBiaoQianOne, criminalOnJobOne, criminalUnitTypeOne, criminalPoliticOne, SumSynthesisUtil.getCount(sumOne)));

        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELTWO4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "1,2,5"));
        // Same sequence filtered to type "2".
        SumSynthesisUtil.mergeData(criminalJOBLEVELTWO4Party);
        //rank  合计
        List<Map<String, Object>> criminalTWO4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "2")), "1,2,5"));
        criminalJOBLEVELTWO4Party.addAll(criminalTWO4Party);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELTWO4Institution = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "3,4,6"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELTWO4Institution);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELTWO4Enterprise = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "7,8"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELTWO4Enterprise);
        //标签合计
        List<Map<String, Object>> criminalBiaoQianTWO = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "2")));
        //单位类型合计
        List<Map<String, Object>> criminalUnitTypeTWO = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "2")));
        //政治合计
        List<Map<String, Object>> criminalPoliticTWO = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "2")));
        criminalPoliticTWO = SumSynthesisUtil.transientList(criminalPoliticTWO);
        //在职合计
        List<Map<String, Object>> criminalOnJobTWO = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "2")));
        //合计
        List<Map<String, Object>> sumTWO = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "2")));


        String name2 = "仅配偶被追究刑事责任的";
        // Same year rule as for the type "1" label.
        if (Integer.parseInt(synthesisQueryDTO.getYear()) >= 2022) {
            name2 = "仅配偶被留置或者追究刑事责任的";
        }
        list.add(SumSynthesisUtil.packSum(name2, "2", criminalJOBLEVELTWO4Party, criminalJOBLEVELTWO4Institution, criminalJOBLEVELTWO4Enterprise, criminalBiaoQianTWO, criminalOnJobTWO, criminalUnitTypeTWO, criminalPoliticTWO, SumSynthesisUtil.getCount(sumTWO)));


        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELTHR4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "1,2,5"));
        // Same sequence filtered to type "3".
        SumSynthesisUtil.mergeData(criminalJOBLEVELTHR4Party);
        //rank  合计
        List<Map<String, Object>> criminalTHR4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "3")), "1,2,5"));
        criminalJOBLEVELTHR4Party.addAll(criminalTHR4Party);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELTHR4Institution = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "3,4,6"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELTHR4Institution);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELTHR4Enterprise = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "7,8"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELTHR4Enterprise);
        //标签合计
        List<Map<String, Object>> criminalBiaoQianTHR = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "3")));
        //单位类型合计
        List<Map<String, Object>> criminalUnitTypeTHR = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "3")));
        //政治合计
        List<Map<String, Object>> criminalPoliticTHR = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "3")));
        criminalPoliticTHR = SumSynthesisUtil.transientList(criminalPoliticTHR);
        //在职合计
        List<Map<String, Object>> criminalOnJobTHR = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "3")));
        //合计
        List<Map<String, Object>> sumTHR = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "3")));
        String name3 = "仅子女及其配偶被追究刑事责任的";
        if (Integer.parseInt(synthesisQueryDTO.getYear()) >= 2022) {
            name3 = "仅子女及其配偶被留置或者追究刑事责任的";
        }
        list.add(SumSynthesisUtil.packSum(name3, "3", criminalJOBLEVELTHR4Party, criminalJOBLEVELTHR4Institution, criminalJOBLEVELTHR4Enterprise, criminalBiaoQianTHR, criminalOnJobTHR, criminalUnitTypeTHR, criminalPoliticTHR, SumSynthesisUtil.getCount(sumTHR)));
        // Always exactly four rows, even when every query returns nothing.
        return list;
    }
}
