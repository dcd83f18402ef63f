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

// Builds the overseas stock synthesis report by querying invested amounts for each money bracket
// and packing the results.
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {

    /**
     * The only data source of this service; every figure in the report comes from getCommonInvest.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /*************************************海外证券********************************************************************/
    @Override
    public List<SumRow> getOverseasStock(SynthesisQueryDTO synthesisQueryDTO) {
        // Returns six rows in a fixed order: the unbracketed total first, then money types "1" to
        // "5" as listed below. Each row makes nine mapper calls, so one call runs 6 × 9 = 54
        // queries. All of them use the same table and column, so changing these two values changes
        // every row at once.
        String tableName = "t_i_overseas_stock";
        String column = "rmb";
        // 全部
        List<SumRow> allList = new ArrayList<>();
        // 合计
        String sumName = "合计";
        // "all" is only the label handed to packSum. The queries of this row pass null as money
        // type, so they carry no bracket filter.
        String moneyType0 = "all";
        // 省部级以上单位-- 现职 正职 【1,2,5】
        List<Map<String,Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,column,tableName)),"1,2,5"));
        // mergeData's return value is not kept, so only changes it makes to this list itself reach
        // packSum. It must run before the addAll below, or the rank rows would be included in what
        // it sees.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);
        // 省部级以上单位-- 现职 副职 【ZB09A=4】
        List<Map<String,Object>> money0ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.rank",null,column,tableName)),"1,2,5"));
        // The rank-column rows are appended after mergeData has already run on the a0501B rows.
        // They are never merged with those rows and reach packSum as separate entries in the same
        // list. This needs the list returned by getCommonInvest to be modifiable, or addAll throws
        // UnsupportedOperationException.
        money0JOBLEVEL4Party.addAll(money0ZB09A4Party);
        // 省部级以上单位-- 机关事业及社会团体 正职 【3,4,6】
        List<Map<String,Object>> money0JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,column,tableName)),"3,4,6"));
        // The institution and enterprise lists use the same a0501B column as the party list. They
        // differ only in the unit-type list given to addJobUnitType, and each of the three is
        // merged on its own.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);
        // 省部级以上单位-- 省部级以上单位-- 企业C
        List<Map<String,Object>> money0JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,column,tableName)),"7,8"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);
        // The class_label and unit_type results go to packSum as queried, with no mergeData or
        // transientList applied.
        List<Map<String,Object>> money0BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.class_label",null,column,tableName)));
        List<Map<String,Object>> money0UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.unit_type",null,column,tableName)));
        // 政治面貌
        List<Map<String,Object>> money0Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0141",null,column,tableName)));
        // transientList returns a list that replaces the one queried, so the result must be
        // reassigned before packSum uses it.
        money0Politic = SumSynthesisUtil.transientList(money0Politic);
        List<Map<String,Object>> money0OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.on_job",null,column,tableName)));
        // Passing null as the column gives the row's total query. getCount reduces its result to
        // the single figure passed last to packSum.
        List<Map<String,Object>> money0Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,null,null,column,tableName)));
        // packSum takes its lists by position, so this order (party, institution, enterprise,
        // label, on-job, unit type, politic, count) must match its parameters. On-job comes before
        // unit type here, unlike the query order above.
        allList.add(SumSynthesisUtil.packSum(sumName,moneyType0,money0JOBLEVEL4Party,money0JOBLEVEL4Institution,money0JOBLEVEL4Enterprise,money0BiaoQian,money0OnJob,money0UnitType,money0Politic,SumSynthesisUtil.getCount(money0Sum)));

        // 10万元以下
        String sumName1 = "10万元以下";
        // The money type is passed both as the query filter and as packSum's second argument, so
        // the filter and the row label always carry the same value.
        String moneyType1 = "1";
        // 省部级以上单位-- 现职 正职 【1,2,5】
        List<Map<String,Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType1,column,tableName)),"1,2,5"));
        // Each bracket block repeats the "all" block with its money type added to every query,
        // including the total. A change to one block's queries has to be repeated in the other
        // five, or the rows no longer line up.
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);
        // 省部级以上单位-- 现职 副职 【ZB09A=4】
        List<Map<String,Object>> money1ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.rank",moneyType1,column,tableName)),"1,2,5"));
        // As in the "all" row, the a0501B rows are merged first and the rank rows are then
        // appended unmerged.
        money1JOBLEVEL4Party.addAll(money1ZB09A4Party);
        // 省部级以上单位-- 机关事业及社会团体 正职 【3,4,6】
        List<Map<String,Object>> money1JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType1,column,tableName)),"3,4,6"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);
        // 省部级以上单位-- 省部级以上单位-- 企业C
        List<Map<String,Object>> money1JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType1,column,tableName)),"7,8"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);
        List<Map<String,Object>> money1BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.class_label",moneyType1,column,tableName)));
        List<Map<String,Object>> money1UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.unit_type",moneyType1,column,tableName)));
        List<Map<String,Object>> money1Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0141",moneyType1,column,tableName)));
        money1Politic = SumSynthesisUtil.transientList(money1Politic);
        List<Map<String,Object>> money1OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.on_job",moneyType1,column,tableName)));
        List<Map<String,Object>> money1Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,null,moneyType1,column,tableName)));
        allList.add(SumSynthesisUtil.packSum(sumName1,moneyType1,money1JOBLEVEL4Party,money1JOBLEVEL4Institution,money1JOBLEVEL4Enterprise,money1BiaoQian,money1OnJob,money1UnitType,money1Politic,SumSynthesisUtil.getCount(money1Sum)));
        // 10-50万元
        String sumName2 = "10万-50万元";
        String moneyType2 = "2";
        // 省部级以上单位-- 现职 正职 【1,2,5】
        List<Map<String,Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType2,column,tableName)),"1,2,5"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);
        // 省部级以上单位-- 现职 副职 【ZB09A=4】
        List<Map<String,Object>> money2ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.rank",moneyType2,column,tableName)),"1,2,5"));
        money2JOBLEVEL4Party.addAll(money2ZB09A4Party);
        // 省部级以上单位-- 机关事业及社会团体 正职 【3,4,6】
        List<Map<String,Object>> money2JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType2,column,tableName)),"3,4,6"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);
        // 省部级以上单位-- 省部级以上单位-- 企业C
        List<Map<String,Object>> money2JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType2,column,tableName)),"7,8"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);
        List<Map<String,Object>> money2BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.class_label",moneyType2,column,tableName)));
        List<Map<String,Object>> money2UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.unit_type",moneyType2,column,tableName)));
        List<Map<String,Object>> money2Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0141",moneyType2,column,tableName)));
        money2Politic = SumSynthesisUtil.transientList(money2Politic);
        List<Map<String,Object>> money2OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.on_job",moneyType2,column,tableName)));
        List<Map<String,Object>> money2Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,null,moneyType2,column,tableName)));
        allList.add(SumSynthesisUtil.packSum(sumName2,moneyType2,money2JOBLEVEL4Party,money2JOBLEVEL4Institution,money2JOBLEVEL4Enterprise,money2BiaoQian,money2OnJob,money2UnitType,money2Politic,SumSynthesisUtil.getCount(money2Sum)));
        // 50-100万元
        String sumName3 = "50万-100万元";
        String moneyType3 = "3";
        // 省部级以上单位-- 现职 正职 【1,2,5】
        List<Map<String,Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType3,column,tableName)),"1,2,5"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);
        // 省部级以上单位-- 现职 副职 【ZB09A=4】
        List<Map<String,Object>> money3ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.rank",moneyType3,column,tableName)),"1,2,5"));
        money3JOBLEVEL4Party.addAll(money3ZB09A4Party);
        // 省部级以上单位-- 机关事业及社会团体 正职 【3,4,6】
        List<Map<String,Object>> money3JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType3,column,tableName)),"3,4,6"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);
        // 省部级以上单位-- 省部级以上单位-- 企业C
        List<Map<String,Object>> money3JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType3,column,tableName)),"7,8"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);
        List<Map<String,Object>> money3BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.class_label",moneyType3,column,tableName)));
        List<Map<String,Object>> money3UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.unit_type",moneyType3,column,tableName)));
        List<Map<String,Object>> money3Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0141",moneyType3,column,tableName)));
        money3Politic = SumSynthesisUtil.transientList(money3Politic);
        List<Map<String,Object>> money3OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.on_job",moneyType3,column,tableName)));
        List<Map<String,Object>> money3Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,null,moneyType3,column,tableName)));
        allList.add(SumSynthesisUtil.packSum(sumName3,moneyType3,money3JOBLEVEL4Party,money3JOBLEVEL4Institution,money3JOBLEVEL4Enterprise,money3BiaoQian,money3OnJob,money3UnitType,money3Politic,SumSynthesisUtil.getCount(money3Sum)));
        // 100-1000万元
        String sumName4 = "100万-1000万元";
        String moneyType4 = "4";
        // 省部级以上单位-- 现职 正职 【1,2,5】
        List<Map<String,Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType4,column,tableName)),"1,2,5"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);
        // 省部级以上单位-- 现职 副职 【ZB09A=4】
        List<Map<String,Object>> money4ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.rank",moneyType4,column,tableName)),"1,2,5"));
        money4JOBLEVEL4Party.addAll(money4ZB09A4Party);
        // 省部级以上单位-- 机关事业及社会团体 正职 【3,4,6】
        List<Map<String,Object>> money4JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType4,column,tableName)),"3,4,6"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);
        // 省部级以上单位-- 省部级以上单位-- 企业C
        List<Map<String,Object>> money4JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType4,column,tableName)),"7,8"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);
        List<Map<String,Object>> money4BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.class_label",moneyType4,column,tableName)));
        List<Map<String,Object>> money4UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.unit_type",moneyType4,column,tableName)));
        List<Map<String,Object>> money4Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0141",moneyType4,column,tableName)));
        money4Politic = SumSynthesisUtil.transientList(money4Politic);
        List<Map<String,Object>> money4OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.on_job",moneyType4,column,tableName)));
        List<Map<String,Object>> money4Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,null,moneyType4,column,tableName)));
        allList.add(SumSynthesisUtil.packSum(sumName4,moneyType4,money4JOBLEVEL4Party,money4JOBLEVEL4Institution,money4JOBLEVEL4Enterprise,money4BiaoQian,money4OnJob,money4UnitType,money4Politic,SumSynthesisUtil.getCount(money4Sum)));
        // 1000万元及以上
        String sumName5 = "1000万元及以上";
        String moneyType5 = "5";
        // 省部级以上单位-- 现职 正职 【1,2,5】
        List<Map<String,Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType5,column,tableName)),"1,2,5"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);
        // 省部级以上单位-- 现职 副职 【ZB09A=4】
        List<Map<String,Object>> money5ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.rank",moneyType5,column,tableName)),"1,2,5"));
        money5JOBLEVEL4Party.addAll(money5ZB09A4Party);
        // 省部级以上单位-- 机关事业及社会团体 正职 【3,4,6】
        List<Map<String,Object>> money5JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType5,column,tableName)),"3,4,6"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);
        // 省部级以上单位-- 省部级以上单位-- 企业C
        List<Map<String,Object>> money5JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType5,column,tableName)),"7,8"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);
        List<Map<String,Object>> money5BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.class_label",moneyType5,column,tableName)));
        List<Map<String,Object>> money5UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.unit_type",moneyType5,column,tableName)));
        List<Map<String,Object>> money5Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0141",moneyType5,column,tableName)));
        money5Politic = SumSynthesisUtil.transientList(money5Politic);
        List<Map<String,Object>> money5OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.on_job",moneyType5,column,tableName)));
        List<Map<String,Object>> money5Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,null,moneyType5,column,tableName)));
        allList.add(SumSynthesisUtil.packSum(sumName5,moneyType5,money5JOBLEVEL4Party,money5JOBLEVEL4Institution,money5JOBLEVEL4Enterprise,money5BiaoQian,money5OnJob,money5UnitType,money5Politic,SumSynthesisUtil.getCount(money5Sum)));
        // allList always holds exactly six rows. packSum is called for every bracket, so a bracket
        // with no data still produces a row.
        return allList;
    }

}
