package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesis2023Service;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the stock investment summary as a list of SumRow rows: one total row and five rows by
 * amount band. Each row combines grouped counts by job level, rank, class label, unit type, a0141
 * and on-job status.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {

    /**
     * All figures come from this mapper's getCommonInvest. The service keeps no other state, so
     * each call starts from fresh query results.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * 本期期实有股票投资
     */
    @Override
    public List<SumRow> getStock(SynthesisQueryDTO synthesisQueryDTO) {
        String investTable = "t_i_stock";
        // Every query in this method reads market_value from t_i_stock. Changing these two strings
        // moves all 54 queries to another table and column at once.
        String investColumn = "market_value";
        // Rows are appended in report order: the total first, then bands "1" to "5" from the
        // lowest amount to the highest. Each row costs nine mapper queries, so one call runs 54
        // queries.
        List<SumRow> allList = new ArrayList<>();
        // 总额
        List<Map<String, Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "1,2,5"));
        // mergeData runs on the a0501B rows alone, before the rank rows are appended below, so the
        // rank rows never pass through it. Moving this call after the addAll would change what it
        // works on. It is called only for its effect on the list passed in, since no result is
        // kept.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);
        // The party column also takes a grouping by rank under the same job unit types "1,2,5".
        // Its rows are added to the a0501B list instead of being kept apart, so packSum receives
        // both groupings in one list as the party column.
        List<Map<String, Object>> money0ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null, investColumn, investTable)), "1,2,5"));
        // 合并
        money0JOBLEVEL4Party.addAll(money0ZB09A4Party);
        // Institution and enterprise use the same a0501B grouping as the party column. They differ
        // only in the job unit types handed to addJobUnitType: "3,4,6" here and "7,8" below. With
        // "1,2,5" for the party column, the three lists name types 1 to 8 between them.
        List<Map<String, Object>> money0JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);
        List<Map<String, Object>> money0JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);
        // The class_label, unit_type, a0141 and on_job queries skip addJobUnitType, so they are
        // not limited to any job unit types, unlike the three a0501B columns. Every query, with or
        // without that step, passes its parameter map through addVersion first.
        List<Map<String, Object>> money0BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null, investColumn, investTable)));
        List<Map<String, Object>> money0UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, investColumn, investTable)));
        List<Map<String, Object>> money0Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null, investColumn, investTable)));
        // Unlike mergeData, transientList is used through its return value, so this reassignment
        // is needed. Without it packSum would get the a0141 rows as the mapper returned them.
        money0Politic = SumSynthesisUtil.transientList(money0Politic);
        List<Map<String, Object>> money0OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null, investColumn, investTable)));
        // With no group column, this query is not split by any field. getCount turns its result
        // into the single figure that packSum takes as the row's overall count.
        List<Map<String, Object>> money0Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null, investColumn, investTable)));
        // The total row passes null as the money type and "all" as its row code. Each band row
        // below passes its own string, "1" to "5", as both the money filter and the row code, so
        // the two must stay the same within a band.
        allList.add(SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution, money0JOBLEVEL4Enterprise, money0BiaoQian, money0OnJob, money0UnitType, money0Politic, SumSynthesisUtil.getCount(money0Sum)));
        // 10万元以下
        String moneyType1 = "1";
        // Each band repeats the total row's nine queries, with the band code as the money filter.
        // The queries, their merge steps and the argument order to packSum must stay in step
        // across all six blocks. Otherwise one row's columns would not line up with the others.
        List<Map<String, Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);
        List<Map<String, Object>> money1ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1, investColumn, investTable)), "1,2,5"));
        // 合并
        money1JOBLEVEL4Party.addAll(money1ZB09A4Party);
        List<Map<String, Object>> money1JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);
        List<Map<String, Object>> money1JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);
        List<Map<String, Object>> money1BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1, investColumn, investTable)));
        List<Map<String, Object>> money1UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1, investColumn, investTable)));
        List<Map<String, Object>> money1Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1, investColumn, investTable)));
        money1Politic = SumSynthesisUtil.transientList(money1Politic);
        List<Map<String, Object>> money1OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1, investColumn, investTable)));
        List<Map<String, Object>> money1Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("10万元以下", moneyType1, money1JOBLEVEL4Party, money1JOBLEVEL4Institution, money1JOBLEVEL4Enterprise, money1BiaoQian, money1OnJob, money1UnitType, money1Politic, SumSynthesisUtil.getCount(money1Sum)));
        // 10-50万元
        String moneyType2 = "2";
        List<Map<String, Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);
        List<Map<String, Object>> money2ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2, investColumn, investTable)), "1,2,5"));
        // 合并
        money2JOBLEVEL4Party.addAll(money2ZB09A4Party);
        List<Map<String, Object>> money2JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);
        List<Map<String, Object>> money2JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);
        List<Map<String, Object>> money2BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2, investColumn, investTable)));
        List<Map<String, Object>> money2UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2, investColumn, investTable)));
        List<Map<String, Object>> money2Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2, investColumn, investTable)));
        money2Politic = SumSynthesisUtil.transientList(money2Politic);
        List<Map<String, Object>> money2OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2, investColumn, investTable)));
        List<Map<String, Object>> money2Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("10万-50万元", moneyType2, money2JOBLEVEL4Party, money2JOBLEVEL4Institution, money2JOBLEVEL4Enterprise, money2BiaoQian, money2OnJob, money2UnitType, money2Politic, SumSynthesisUtil.getCount(money2Sum)));
        // 50-100万元
        String moneyType3 = "3";
        List<Map<String, Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);
        List<Map<String, Object>> money3ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3, investColumn, investTable)), "1,2,5"));
        // 合并
        money3JOBLEVEL4Party.addAll(money3ZB09A4Party);
        List<Map<String, Object>> money3JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);
        List<Map<String, Object>> money3JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);
        List<Map<String, Object>> money3BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3, investColumn, investTable)));
        List<Map<String, Object>> money3UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3, investColumn, investTable)));
        List<Map<String, Object>> money3Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3, investColumn, investTable)));
        money3Politic = SumSynthesisUtil.transientList(money3Politic);
        List<Map<String, Object>> money3OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3, investColumn, investTable)));
        List<Map<String, Object>> money3Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("50万-100万元", moneyType3, money3JOBLEVEL4Party, money3JOBLEVEL4Institution, money3JOBLEVEL4Enterprise, money3BiaoQian, money3OnJob, money3UnitType, money3Politic, SumSynthesisUtil.getCount(money3Sum)));
        // 100-1000万元
        String moneyType4 = "4";
        List<Map<String, Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);
        List<Map<String, Object>> money4ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4, investColumn, investTable)), "1,2,5"));
        // 合并
        money4JOBLEVEL4Party.addAll(money4ZB09A4Party);
        List<Map<String, Object>> money4JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);
        List<Map<String, Object>> money4JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);
        List<Map<String, Object>> money4BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4, investColumn, investTable)));
        List<Map<String, Object>> money4UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4, investColumn, investTable)));
        List<Map<String, Object>> money4Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4, investColumn, investTable)));
        money4Politic = SumSynthesisUtil.transientList(money4Politic);
        List<Map<String, Object>> money4OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4, investColumn, investTable)));
        List<Map<String, Object>> money4Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("100万-1000万元", moneyType4, money4JOBLEVEL4Party, money4JOBLEVEL4Institution, money4JOBLEVEL4Enterprise, money4BiaoQian, money4OnJob, money4UnitType, money4Politic, SumSynthesisUtil.getCount(money4Sum)));
        // 1000万元及以上
        String moneyType5 = "5";
        List<Map<String, Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);
        List<Map<String, Object>> money5ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5, investColumn, investTable)), "1,2,5"));
        // 合并
        money5JOBLEVEL4Party.addAll(money5ZB09A4Party);
        List<Map<String, Object>> money5JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);
        List<Map<String, Object>> money5JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);
        List<Map<String, Object>> money5BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5, investColumn, investTable)));
        List<Map<String, Object>> money5UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5, investColumn, investTable)));
        List<Map<String, Object>> money5Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5, investColumn, investTable)));
        money5Politic = SumSynthesisUtil.transientList(money5Politic);
        List<Map<String, Object>> money5OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5, investColumn, investTable)));
        List<Map<String, Object>> money5Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("1000万元及以上", moneyType5, money5JOBLEVEL4Party, money5JOBLEVEL4Institution, money5JOBLEVEL4Enterprise, money5BiaoQian, money5OnJob, money5UnitType, money5Politic, SumSynthesisUtil.getCount(money5Sum)));
        // packSum is called once for the total and once for each band, whatever the queries
        // return. The list handed back therefore holds six rows in the order they were added.
        return allList;
    }
}
