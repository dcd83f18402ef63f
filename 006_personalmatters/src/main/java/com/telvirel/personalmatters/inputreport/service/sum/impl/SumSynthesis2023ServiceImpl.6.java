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
 * Builds the fund summary as a fixed list of six rows: the overall row first, then one row per
 * amount band 1 to 5. Each row runs nine mapper queries: party by a0501B, party by rank,
 * institution, enterprise, label, unit type, political status, on-job and total. One call
 * therefore makes 54 queries.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {

    /**
     * Every figure in the report comes from getCommonInvest on this mapper. Only the parameter map
     * built for each call differs.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * 基金
     * 按金额区间统计 t_i_fund 的 market_value, 每个区间生成一行汇总
     */
    @Override
    public List<SumRow> getFund(SynthesisQueryDTO synthesisQueryDTO) {

        // These two values are passed into every parameter map. Reusing the method for another
        // investment table means changing only these, provided that table has the same amount
        // column semantics.
        String investTable = "t_i_fund";
        String investColumn = "market_value";

        // Rows are returned in the order they are added here, so the overall row always comes
        // before the bands.
        List<SumRow> allList = new ArrayList<>();

        // 对于人员信息 以下三个类型的情况 ： organtype -》 a0501B  1 2 5   rank -》 ZB09A  1 2 5
        //                              organtype -》 a0501B  3  4  6
        //                              organtype -》 a0501B  7 8
        // 步骤 1 - 首先获取 数据， 有可能是部门的金额统计， 也会有可能是 委办局的金额统计

        // 部门 金额统计
        List<Map<String, Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "1,2,5"));
        // mergeData runs on the a0501B rows before the rank rows are appended below, so only the
        // a0501B rows go through it and the rank rows reach packSum as the mapper returned them.
        // Keep this order in every band, or the party figures change.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);
        // 部门 zb09a 金额统计
        List<Map<String, Object>> money0ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null, investColumn, investTable)), "1,2,5"));
        // 合并操作
        money0JOBLEVEL4Party.addAll(money0ZB09A4Party);

        // 委办局 金额统计
        List<Map<String, Object>> money0JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "3,4,6"));
        // The three code sets given to addJobUnitType ("1,2,5", "3,4,6", "7,8") share no value.
        // Each group therefore gets its own filter.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);


        // 企业 金额统计
        List<Map<String, Object>> money0JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);

        // 标签 金额统计
        List<Map<String, Object>> money0BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null, investColumn, investTable)));

        // 单位类型 金额统计
        List<Map<String, Object>> money0UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, investColumn, investTable)));

        // 政治面貌 金额统计
        List<Map<String, Object>> money0Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null, investColumn, investTable)));
        // Unlike mergeData, transientList's result is assigned back. The reshaped list, not the
        // raw mapper rows, is what reaches packSum.
        money0Politic = SumSynthesisUtil.transientList(money0Politic);

        // 工作类型 金额统计
        List<Map<String, Object>> money0OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null, investColumn, investTable)));

        //  合计 金额统计
        List<Map<String, Object>> money0Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null, investColumn, investTable)));
        // packSum takes the groups in the order party, institution, enterprise, label, on-job,
        // unit type, political status, then the total. This differs from the order the queries run
        // in above, so swapping two same-typed lists compiles but fills the wrong columns.
        allList.add(SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution, money0JOBLEVEL4Enterprise, money0BiaoQian, money0OnJob, money0UnitType, money0Politic, SumSynthesisUtil.getCount(money0Sum)));


        // 以下 1 2 3 4 5 分别对应  10万以下  10万-50万  50万-100万  100万-1000万  1000万及以上
        String moneyType1 = "1";
        // Each band repeats the overall block with moneyType set. The label passed to packSum must
        // match the band code in the comment above.
        List<Map<String, Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);
        // 部门 zb09a 金额统计
        List<Map<String, Object>> money1ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1, investColumn, investTable)), "1,2,5"));
        // 合并操作
        money1JOBLEVEL4Party.addAll(money1ZB09A4Party);


        // 委办局 金额统计
        List<Map<String, Object>> money1JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);


        // 企业 金额统计
        List<Map<String, Object>> money1JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);

        // 标签 金额统计
        List<Map<String, Object>> money1BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1, investColumn, investTable)));

        // 单位类型 金额统计
        List<Map<String, Object>> money1UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1, investColumn, investTable)));

        // 政治面貌 金额统计
        List<Map<String, Object>> money1Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1, investColumn, investTable)));
        money1Politic = SumSynthesisUtil.transientList(money1Politic);

        // 工作类型 金额统计
        List<Map<String, Object>> money1OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1, investColumn, investTable)));

        // 合计 金额统计
        List<Map<String, Object>> money1Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1, investColumn, investTable)));

        // The second argument is the band code. The overall row uses "all" instead of a number.
        allList.add(SumSynthesisUtil.packSum("10万元以下", moneyType1, money1JOBLEVEL4Party, money1JOBLEVEL4Institution, money1JOBLEVEL4Enterprise, money1BiaoQian, money1OnJob, money1UnitType, money1Politic, SumSynthesisUtil.getCount(money1Sum)));


        // Band 2 has the same nine queries as band 1, with the same mergeData, addAll and
        // transientList steps.
        String moneyType2 = "2";
        List<Map<String, Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);
        // 部门 zb09a 金额统计
        List<Map<String, Object>> money2ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2, investColumn, investTable)), "1,2,5"));
        // 合并操作
        money2JOBLEVEL4Party.addAll(money2ZB09A4Party);


        // 委办局 金额统计
        List<Map<String, Object>> money2JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);


        // 企业 金额统计
        List<Map<String, Object>> money2JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);

        // 标签 金额统计
        List<Map<String, Object>> money2BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2, investColumn, investTable)));

        // 单位类型 金额统计
        List<Map<String, Object>> money2UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2, investColumn, investTable)));

        // 政治面貌 金额统计
        List<Map<String, Object>> money2Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2, investColumn, investTable)));
        money2Politic = SumSynthesisUtil.transientList(money2Politic);

        // On-job count for band 2, with no unit-type filter.
        List<Map<String, Object>> money2OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2, investColumn, investTable)));

        // 合计 金额统计
        List<Map<String, Object>> money2Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2, investColumn, investTable)));

        allList.add(SumSynthesisUtil.packSum("10万-50万元", moneyType2, money2JOBLEVEL4Party, money2JOBLEVEL4Institution, money2JOBLEVEL4Enterprise, money2BiaoQian, money2OnJob, money2UnitType, money2Politic, SumSynthesisUtil.getCount(money2Sum)));


        // Band 3 follows the same nine-query pattern.
        String moneyType3 = "3";
        List<Map<String, Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);
        // 部门 zb09a 金额统计
        List<Map<String, Object>> money3ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3, investColumn, investTable)), "1,2,5"));
        // 合并操作
        money3JOBLEVEL4Party.addAll(money3ZB09A4Party);


        // 委办局 金额统计
        List<Map<String, Object>> money3JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);


        // 企业 金额统计
        List<Map<String, Object>> money3JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);

        // 标签 金额统计
        List<Map<String, Object>> money3BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3, investColumn, investTable)));

        // 单位类型 金额统计
        List<Map<String, Object>> money3UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3, investColumn, investTable)));

        // 政治面貌 金额统计
        List<Map<String, Object>> money3Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3, investColumn, investTable)));
        money3Politic = SumSynthesisUtil.transientList(money3Politic);

        // On-job count for band 3, with no unit-type filter.
        List<Map<String, Object>> money3OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3, investColumn, investTable)));

        // 合计 金额统计
        List<Map<String, Object>> money3Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3, investColumn, investTable)));

        allList.add(SumSynthesisUtil.packSum("50万-100万元", moneyType3, money3JOBLEVEL4Party, money3JOBLEVEL4Institution, money3JOBLEVEL4Enterprise, money3BiaoQian, money3OnJob, money3UnitType, money3Politic, SumSynthesisUtil.getCount(money3Sum)));


        // Band 4 follows the same nine-query pattern.
        String moneyType4 = "4";
        List<Map<String, Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);
        // 部门 zb09a 金额统计
        List<Map<String, Object>> money4ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4, investColumn, investTable)), "1,2,5"));
        // 合并操作
        money4JOBLEVEL4Party.addAll(money4ZB09A4Party);


        // 委办局 金额统计
        List<Map<String, Object>> money4JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);


        // 企业 金额统计
        List<Map<String, Object>> money4JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);

        // 标签 金额统计
        List<Map<String, Object>> money4BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4, investColumn, investTable)));

        // 单位类型 金额统计
        List<Map<String, Object>> money4UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4, investColumn, investTable)));

        // 政治面貌 金额统计
        List<Map<String, Object>> money4Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4, investColumn, investTable)));
        money4Politic = SumSynthesisUtil.transientList(money4Politic);

        // On-job count for band 4, with no unit-type filter.
        List<Map<String, Object>> money4OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4, investColumn, investTable)));

        // 合计 金额统计
        List<Map<String, Object>> money4Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4, investColumn, investTable)));

        allList.add(SumSynthesisUtil.packSum("100万-1000万元", moneyType4, money4JOBLEVEL4Party, money4JOBLEVEL4Institution, money4JOBLEVEL4Enterprise, money4BiaoQian, money4OnJob, money4UnitType, money4Politic, SumSynthesisUtil.getCount(money4Sum)));


        // Band 5 is the last band and has no upper bound.
        String moneyType5 = "5";
        List<Map<String, Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);
        // 部门 zb09a 金额统计
        List<Map<String, Object>> money5ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5, investColumn, investTable)), "1,2,5"));
        // 合并操作
        money5JOBLEVEL4Party.addAll(money5ZB09A4Party);


        // 委办局 金额统计
        List<Map<String, Object>> money5JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);


        // 企业 金额统计
        List<Map<String, Object>> money5JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);

        // 标签 金额统计
        List<Map<String, Object>> money5BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5, investColumn, investTable)));

        // 单位类型 金额统计
        List<Map<String, Object>> money5UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5, investColumn, investTable)));

        // 政治面貌 金额统计
        List<Map<String, Object>> money5Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5, investColumn, investTable)));
        money5Politic = SumSynthesisUtil.transientList(money5Politic);

        // On-job count for band 5, with no unit-type filter.
        List<Map<String, Object>> money5OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5, investColumn, investTable)));

        // 合计 金额统计
        List<Map<String, Object>> money5Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5, investColumn, investTable)));

        allList.add(SumSynthesisUtil.packSum("1000万元及以上", moneyType5, money5JOBLEVEL4Party, money5JOBLEVEL4Institution, money5JOBLEVEL4Enterprise, money5BiaoQian, money5OnJob, money5UnitType, money5Politic, SumSynthesisUtil.getCount(money5Sum)));

        // Always six rows, even when no record matches, because packSum is called for every band
        // whatever the mapper returns. An exception from any query ends the call with no partial
        // list.
        return allList;
    }

}
