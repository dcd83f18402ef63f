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
 * @description
 * 2023 新版汇总统计实现
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {
    /**
     * getCommonInvest on this mapper is the only data source here; every row and count above comes
     * from it.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    //保险理财
    @Override
    public List<SumRow> getInsurance(SynthesisQueryDTO synthesisQueryDTO) {
        // Builds six rows in a fixed order: the 合计 row with no amount filter, then bands "1" to
        // "5". Each block runs nine getCommonInvest queries, so one call issues 6 x 9 = 54
        // queries.
        final String TABLENAME = "t_i_insurance";
        // COLUMN_NAME and TABLENAME go into every query together with the band code, so changing
        // either one changes all six rows at once.
        final String COLUMN_NAME = "premium";

        // Rows appear in the order of the add calls, with the total row first. Callers reading by
        // position depend on this order.
        List<SumRow> allList = new ArrayList<>();
        // 汇总行
        SumRow sumMap;

        // The Party list is built from two queries with the same unit type codes "1,2,5". The
        // first is grouped by a0501B and the second by rank. Both also carry this block's band
        // code, which is null here.
        List<Map<String, Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // mergeData runs on the a0501B rows only, before the rank rows are appended. Its return
        // value is not kept, so only the list passed in is read afterwards. Moving the addAll
        // above this call would send the rank rows through mergeData as well.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);
        // The rank rows are not passed to mergeData. Appending them with addAll needs the mapper
        // to return a modifiable list.
        List<Map<String, Object>> money0ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // 把ZB09A也放入Party列表
        money0JOBLEVEL4Party.addAll(money0ZB09A4Party);
        // Institution ("3,4,6") and Enterprise ("7,8") take only the a0501B query, with no rank
        // query. The three code sets passed to addJobUnitType share no value.
        List<Map<String, Object>> money0JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, COLUMN_NAME, TABLENAME)), "3,4,6")
        );
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);
        List<Map<String, Object>> money0JOBLEVEL4Enterprise =sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, COLUMN_NAME, TABLENAME)), "7,8")
        );
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);
        // The class_label, unit_type, a0141 and on_job queries skip addJobUnitType, so they are
        // not narrowed to any of the unit type code sets above.
        List<Map<String, Object>> money0BiaoQian = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money0UnitType = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money0Politic = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null, COLUMN_NAME, TABLENAME))
        );
        // Unlike mergeData, transientList's result replaces the list. Only the a0141 rows go
        // through it, in every block.
        money0Politic = SumSynthesisUtil.transientList(money0Politic);
        // on_job is queried after unit_type but is passed to packSum before it. packSum takes
        // Party, Institution, Enterprise, class_label, on_job, unit_type, a0141 and then the
        // count. Keep that argument order when editing any block.
        List<Map<String, Object>> money0OnJob = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null, COLUMN_NAME, TABLENAME))
        );
        // A null group column gives the ungrouped query. Its getCount becomes the row's count, so
        // the count comes from its own query and is not added up from the breakdown lists.
        List<Map<String, Object>> money0Sum = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null, COLUMN_NAME, TABLENAME))
        );
        // 0 代表不限金额，合计行数据
        sumMap = SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution, money0JOBLEVEL4Enterprise,
                money0BiaoQian, money0OnJob, money0UnitType, money0Politic,SumSynthesisUtil.getCount(money0Sum) );
        // sumMap is reassigned in each block. Each value is added here before the next packSum
        // call overwrites the variable.
        allList.add(sumMap);

        // 10万元以下
        String moneyType1 = "1";
        // Band "1" repeats the total block with moneyType1 in every query. The five band blocks
        // differ only in code and label. A query left on a different code would mix bands within
        // one row.
        List<Map<String, Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // As in the total block, the merge happens before the rank rows for this band are
        // appended.
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);
        List<Map<String, Object>> money1ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // 把ZB09A也放入Party列表
        money1JOBLEVEL4Party.addAll(money1ZB09A4Party);
        List<Map<String, Object>> money1JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, COLUMN_NAME, TABLENAME)), "3,4,6")
        );
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);
        List<Map<String, Object>> money1JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, COLUMN_NAME, TABLENAME)), "7,8")
        );
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);
        List<Map<String, Object>> money1BiaoQian = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money1UnitType = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money1Politic = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1, COLUMN_NAME, TABLENAME))
        );
        // The result is reassigned here too; dropping the assignment would pass unconverted a0141
        // rows to packSum.
        money1Politic = SumSynthesisUtil.transientList(money1Politic);
        List<Map<String, Object>> money1OnJob = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1, COLUMN_NAME, TABLENAME))
        );
        // The band total still uses a null group column, so getCount counts every record in band
        // "1" regardless of unit type.
        List<Map<String, Object>> money1Sum = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1, COLUMN_NAME, TABLENAME))
        );
        // The first argument is the row label and the second is the band code. The total row
        // passes "all" there instead of a code.
        sumMap = SumSynthesisUtil.packSum("10万元以下", moneyType1, money1JOBLEVEL4Party, money1JOBLEVEL4Institution, money1JOBLEVEL4Enterprise,
                money1BiaoQian, money1OnJob, money1UnitType, money1Politic, SumSynthesisUtil.getCount(money1Sum));
        allList.add(sumMap);

        // 10万-50万元
        String moneyType2 = "2";
        // Band "2" follows the same nine-query order. Only moneyType2 and the label differ from
        // band "1".
        List<Map<String, Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);
        List<Map<String, Object>> money2ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // 把ZB09A也放入Party列表
        money2JOBLEVEL4Party.addAll(money2ZB09A4Party);
        List<Map<String, Object>> money2JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, COLUMN_NAME, TABLENAME)), "3,4,6")
        );
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);
        List<Map<String, Object>> money2JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, COLUMN_NAME, TABLENAME)), "7,8")
        );
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);
        List<Map<String, Object>> money2BiaoQian = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money2UnitType = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money2Politic = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2, COLUMN_NAME, TABLENAME))
        );
        money2Politic = SumSynthesisUtil.transientList(money2Politic);
        List<Map<String, Object>> money2OnJob = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money2Sum = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2, COLUMN_NAME, TABLENAME))
        );
        sumMap = SumSynthesisUtil.packSum("10万-50万元", moneyType2, money2JOBLEVEL4Party, money2JOBLEVEL4Institution, money2JOBLEVEL4Enterprise,
                money2BiaoQian, money2OnJob, money2UnitType, money2Politic, SumSynthesisUtil.getCount(money2Sum));
        allList.add(sumMap);

        // 50万-100万元
        String moneyType3 = "3";
        // Band "3", same structure. moneyType3 must appear in all nine queries of this block.
        List<Map<String, Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);
        List<Map<String, Object>> money3ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // 把ZB09A也放入Party列表
        money3JOBLEVEL4Party.addAll(money3ZB09A4Party);
        List<Map<String, Object>> money3JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, COLUMN_NAME, TABLENAME)), "3,4,6")
        );
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);
        List<Map<String, Object>> money3JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, COLUMN_NAME, TABLENAME)), "7,8")
        );
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);
        List<Map<String, Object>> money3BiaoQian = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money3UnitType = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money3Politic = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3, COLUMN_NAME, TABLENAME))
        );
        money3Politic = SumSynthesisUtil.transientList(money3Politic);
        List<Map<String, Object>> money3OnJob = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money3Sum = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3, COLUMN_NAME, TABLENAME))
        );
        sumMap = SumSynthesisUtil.packSum("50万-100万元", moneyType3, money3JOBLEVEL4Party, money3JOBLEVEL4Institution, money3JOBLEVEL4Enterprise,
                money3BiaoQian, money3OnJob, money3UnitType, money3Politic, SumSynthesisUtil.getCount(money3Sum));
        allList.add(sumMap);

        // 100万-1000万元
        String moneyType4 = "4";
        // Band "4", same structure with moneyType4.
        List<Map<String, Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);
        List<Map<String, Object>> money4ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // 把ZB09A也放入Party列表
        money4JOBLEVEL4Party.addAll(money4ZB09A4Party);
        List<Map<String, Object>> money4JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, COLUMN_NAME, TABLENAME)), "3,4,6")
        );
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);
        List<Map<String, Object>> money4JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, COLUMN_NAME, TABLENAME)), "7,8")
        );
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);
        List<Map<String, Object>> money4BiaoQian = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money4UnitType = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money4Politic = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4, COLUMN_NAME, TABLENAME))
        );
        money4Politic = SumSynthesisUtil.transientList(money4Politic);
        List<Map<String, Object>> money4OnJob = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money4Sum = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4, COLUMN_NAME, TABLENAME))
        );
        sumMap = SumSynthesisUtil.packSum("100万-1000万元", moneyType4, money4JOBLEVEL4Party, money4JOBLEVEL4Institution, money4JOBLEVEL4Enterprise,
                money4BiaoQian, money4OnJob, money4UnitType, money4Politic, SumSynthesisUtil.getCount(money4Sum));
        allList.add(sumMap);

        // 1000万元及以上
        String moneyType5 = "5";
        // Band "5" is the last block. Its row is added last, so it ends the returned list.
        List<Map<String, Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);
        List<Map<String, Object>> money5ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // 把ZB09A也放入Party列表
        money5JOBLEVEL4Party.addAll(money5ZB09A4Party);
        List<Map<String, Object>> money5JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, COLUMN_NAME, TABLENAME)), "3,4,6")
        );
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);
        List<Map<String, Object>> money5JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, COLUMN_NAME, TABLENAME)), "7,8")
        );
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);
        List<Map<String, Object>> money5BiaoQian = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money5UnitType = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money5Politic = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5, COLUMN_NAME, TABLENAME))
        );
        money5Politic = SumSynthesisUtil.transientList(money5Politic);
        List<Map<String, Object>> money5OnJob = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money5Sum = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5, COLUMN_NAME, TABLENAME))
        );
        sumMap = SumSynthesisUtil.packSum("1000万元及以上", moneyType5, money5JOBLEVEL4Party, money5JOBLEVEL4Institution, money5JOBLEVEL4Enterprise,
                money5BiaoQian, money5OnJob, money5UnitType, money5Politic, SumSynthesisUtil.getCount(money5Sum));
        allList.add(sumMap);

        // Returns exactly six rows: the total row followed by bands "1" to "5", with no filtering
        // or sorting after the adds.
        return allList;
    }
}
