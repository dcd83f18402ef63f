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
 * Each summary row comes from nine mapper queries: four job-level, class label, unit type, a0141,
 * on job and total. Six rows (the total plus five brackets) means one call to getOverseasFund
 * issues 9 × 6 = 54 getCommonInvest calls, one after another.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {
    /**
     * getCommonInvest on this mapper is the only data source; every figure in the returned rows
     * comes from its results.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Builds the overseas fund summary rows: one total row followed by one row per money bracket.
     */
    @Override
    public List<SumRow> getOverseasFund(SynthesisQueryDTO synthesisQueryDTO) {
        // Every query in this method is built from this table and this column, passed unchanged to
        // paramToMapForMoney. Changing either one changes all 54 queries together.
        String investTable = "t_i_overseas_fund";
        String investColumn = "rmb";
        // Rows are appended in block order. Index 0 is the total row, and indexes 1 to 5 hold
        // money types "1" to "5" in ascending order.
        List<SumRow> allList = new ArrayList<>();
        //合计
        List<Map<String, Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "1,2,5"));
        // Every query is wrapped in addVersion. The job-level queries also get addJobUnitType
        // applied on top of it, so each job-level query carries both.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);
        List<Map<String, Object>> money0ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null, investColumn, investTable)), "1,2,5"));
        // mergeData has already run on the a0501B rows when the rank rows are appended here, so
        // rank rows never pass through it. Moving this addAll above the merge would change what
        // mergeData sees. The same order holds in every bracket below.
        money0JOBLEVEL4Party.addAll(money0ZB09A4Party);
        // The job-level lists split by unit type codes 1,2,5 for party, 3,4,6 for institution and
        // 7,8 for enterprise. No code appears in two sets. All three group by a0501B, and only the
        // party list also gets the rank rows.
        List<Map<String, Object>> money0JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);
        List<Map<String, Object>> money0JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);
        // The class label, unit type, a0141, on job and total queries have no addJobUnitType
        // filter. Their counts span every unit type, not just the eight codes used by the
        // job-level lists.
        List<Map<String, Object>> money0BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null, investColumn, investTable)));
        List<Map<String, Object>> money0UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, investColumn, investTable)));
        List<Map<String, Object>> money0Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null, investColumn, investTable)));
        // a0141 is the only grouping whose result is replaced by transientList before packing. The
        // job-level lists go through mergeData instead, and the class label, unit type and on job
        // lists reach packSum as the mapper returned them.
        money0Politic = SumSynthesisUtil.transientList(money0Politic);
        List<Map<String, Object>> money0OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null, investColumn, investTable)));
        // The grouping column is null here, and getCount reduces the result to the single count
        // that packSum takes as its last argument for this row.
        List<Map<String, Object>> money0Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null, investColumn, investTable)));
        // packSum takes party, institution, enterprise, class label, on job, unit type, politic,
        // then count, which is not the order the queries run in: on job comes before unit type
        // here. Keep this argument order when adding or reordering columns.
        allList.add(SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution, money0JOBLEVEL4Enterprise, money0BiaoQian, money0OnJob, money0UnitType, money0Politic, SumSynthesisUtil.getCount(money0Sum)));
        //10万以下
        String moneyType1 = "1";
        // Same nine queries as the total row, with moneyType1 in place of null as the money
        // argument. The key passed to packSum is the money type string, where the total row uses
        // "all".
        List<Map<String, Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);
        List<Map<String, Object>> money1ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1, investColumn, investTable)), "1,2,5"));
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
        //10-50万
        String moneyType2 = "2";
        // Same query set as the other brackets with moneyType2. A change to a filter, grouping
        // column or merge order in one block needs the same change in the other five so every row
        // is built the same way.
        List<Map<String, Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);
        List<Map<String, Object>> money2ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2, investColumn, investTable)), "1,2,5"));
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
        //50-100万
        String moneyType3 = "3";
        // Same query set as the other brackets with moneyType3. The party list again takes the
        // rank rows only after mergeData.
        List<Map<String, Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);
        List<Map<String, Object>> money3ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3, investColumn, investTable)), "1,2,5"));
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
        //100-1000万元
        String moneyType4 = "4";
        // Same query set as the other brackets with moneyType4. The label passed to packSum is the
        // only other value that differs from the neighbouring blocks.
        List<Map<String, Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);
        List<Map<String, Object>> money4ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4, investColumn, investTable)), "1,2,5"));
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
        //1000万元及以上
        String moneyType5 = "5";
        // Same query set as the other brackets with moneyType5, the last bracket. A new bracket
        // would need its own block and label after this one to keep the ascending order.
        List<Map<String, Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);
        List<Map<String, Object>> money5ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5, investColumn, investTable)), "1,2,5"));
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

        // Every block calls add without a condition, so the list always has six entries, even when
        // a bracket matches no records.
        return allList;
    }
}
