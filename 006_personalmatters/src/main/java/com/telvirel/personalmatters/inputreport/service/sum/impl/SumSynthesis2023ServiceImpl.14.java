package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Lists;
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
 * Spring service that assembles the private-equity-fund business summary from many narrow count
 * queries. Each row is built the same way: job-level breakdowns split into three unit-type groups,
 * four whole-population breakdowns, and a plain total, all packed by SumSynthesisUtil.packSum.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {
    /**
     * The mapper is the only collaborator with state. Every count in the report comes from one of
     * its four query methods used in this class.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Builds the whole summary table in one call. There are 24 blocks: four flag rows, five stock
     * bands, three stock standard-affirm rows, four more flag rows, five manager bands and three
     * manager standard-affirm rows. Each block issues nine mapper queries, so one request runs 24
     * × 9 = 216 queries in sequence on the calling thread. Rows come back in the order of the
     * list.add calls below, and grouped entries nest their sub-rows as children.
     */
    @Override
    public List<SumRow> getStockBusiness(SynthesisQueryDTO synthesisQueryDTO) {

        // Mutable list. Top-level rows and group rows are appended to it in report order.
        List<SumRow> list = Lists.newArrayList();
        
        //合计开始
        List<Map<String, Object>> jobLevelAll4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, null, null, null)),"1,2,5"));
        // The value mergeData returns is not kept, so only its effect on this list reaches
        // packSum. It runs before the rank rows are appended on purpose. Moving it after addAll
        // would hand the rank rows to mergeData as well and change what the party column receives.
        SumSynthesisUtil.mergeData(jobLevelAll4Party);
        // Only the party group gets a second breakdown by t_i_basicinfo.rank, with the same
        // unit-type filter "1,2,5". The institution and enterprise groups use a0501B alone.
        List<Map<String, Object>> ZB09AAll4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null, null, null, null)),"1,2,5"));
        // The rank rows are appended after the merged a0501B rows, so the party list holds both
        // kinds of row. Only the a0501B part has been through mergeData.
        jobLevelAll4Party.addAll(ZB09AAll4Party);

        // Institution group, unit types "3,4,6". It has no rank query, so mergeData alone shapes
        // this list.
        List<Map<String, Object>> jobLevelAll4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelAll4Institution);
        // Enterprise group, unit types "7,8", handled the same way as the institution group.
        List<Map<String, Object>> jobLevelAll4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelAll4Enterprise);
        // From here to the total, the queries carry no unit-type filter, because addJobUnitType is
        // not applied. These breakdowns cover every unit type, unlike the three job-level lists
        // above.
        List<Map<String, Object>> biaoQianAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, null, null, null, null)));
        List<Map<String, Object>> unitTypeAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, null, null, null, null)));
        List<Map<String, Object>> politicAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, null, null, null, null)));
        // The list transientList returns replaces the query result, so packSum receives the
        // returned list and not the raw mapper rows. Every block reassigns its politic list the
        // same way. Dropping the assignment but keeping the call would pass the unconverted rows.
        politicAll = SumSynthesisUtil.transientList(politicAll);
        List<Map<String, Object>> onJobAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, null, null, null, null)));
        // A null group column asks for an ungrouped result. getCount reduces it to the single
        // total passed last to packSum. In this block every flag argument is null; each later
        // block differs from this one only in which flag or band arguments it sets.
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, null, null, null, null, null)));
        // packSum takes its lists by position: party, institution, enterprise, class label,
        // on-job, unit type, politic, then the total count. On-job is passed before unit type here
        // even though unit type is fetched first, so follow the parameter order when editing, not
        // the fetch order. Swapping two lists of the same type compiles without error but fills
        // the wrong columns.
        SumRow sumRow =  SumSynthesisUtil.packSum("合计", "all", jobLevelAll4Party, jobLevelAll4Institution, jobLevelAll4Enterprise, biaoQianAll, onJobAll, unitTypeAll, politicAll, SumSynthesisUtil.getCount(sumAll));
        // The 合计 row with key "all" is always the first entry of the result.
        list.add(sumRow);
        //合计结束

        //投资私募股权投资基金的开始
        List<Map<String, Object>> jobLevelStockState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelStockState4Party);
        List<Map<String, Object>> ZB09AStockState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, null)),"1,2,5"));
        jobLevelStockState4Party.addAll(ZB09AStockState4Party);

        List<Map<String, Object>> jobLevelStockState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelStockState4Institution);
        List<Map<String, Object>> jobLevelStockState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelStockState4Enterprise);
        List<Map<String, Object>> biaoQianStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, null)));
        List<Map<String, Object>> unitTypeStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, null)));
        List<Map<String, Object>> politicStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, null)));
        politicStockState = SumSynthesisUtil.transientList(politicStockState);
        List<Map<String, Object>> onJobStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, null)));
        List<Map<String, Object>> sumStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, null)));
        // The row label starts with 仅 while the surrounding block comments do not. The label and
        // the key "stockState" are what reach the result.
        SumRow sumRowStockState =  SumSynthesisUtil.packSum("仅投资私募股权投资基金的", "stockState", jobLevelStockState4Party, jobLevelStockState4Institution, jobLevelStockState4Enterprise, biaoQianStockState, onJobStockState, unitTypeStockState, politicStockState, SumSynthesisUtil.getCount(sumStockState));
        list.add(sumRowStockState);
        //投资私募股权投资基金的结束

        //仅投资私募股权投资基金管理人的开始
        List<Map<String, Object>> jobLevelManagerState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", null, null, null, null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelManagerState4Party);
        List<Map<String, Object>> ZB09AManagerState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, "1", null, null, null, null, null)),"1,2,5"));
        jobLevelManagerState4Party.addAll(ZB09AManagerState4Party);

        List<Map<String, Object>> jobLevelManagerState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", null, null, null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelManagerState4Institution);
        List<Map<String, Object>> jobLevelManagerState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", null, null, null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelManagerState4Enterprise);
        List<Map<String, Object>> biaoQianManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, "1", null, null, null, null, null)));
        List<Map<String, Object>> unitTypeManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, "1", null, null, null, null, null)));
        List<Map<String, Object>> politicManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, "1", null, null, null, null, null)));
        politicManagerState = SumSynthesisUtil.transientList(politicManagerState);
        List<Map<String, Object>> onJobManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, "1", null, null, null, null, null)));
        List<Map<String, Object>> sumManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, "1", null, null, null, null, null)));
        // Key "managerState". The label mentions both investing in a manager and holding a senior
        // post there, but the queries set only the fourth argument.
        SumRow sumRowManagerState =  SumSynthesisUtil.packSum("仅投资私募股权投资基金管理人或在其担任高级职务的", "managerState", jobLevelManagerState4Party, jobLevelManagerState4Institution, jobLevelManagerState4Enterprise, biaoQianManagerState, onJobManagerState, unitTypeManagerState, politicManagerState, SumSynthesisUtil.getCount(sumManagerState));
        list.add(sumRowManagerState);
        //仅投资私募股权投资基金管理人的结束

        //投资私募股权投资基金且投资私募股权投资基金管理人的开始
        List<Map<String, Object>> jobLevelStockAndManager4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", "1", null, null, null, null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelStockAndManager4Party);
        List<Map<String, Object>> ZB09AStockAndManager4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", "1", null, null, null, null, null)),"1,2,5"));
        jobLevelStockAndManager4Party.addAll(ZB09AStockAndManager4Party);

        List<Map<String, Object>> jobLevelStockAndManager4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", "1", null, null, null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelStockAndManager4Institution);
        List<Map<String, Object>> jobLevelStockAndManager4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", "1", null, null, null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelStockAndManager4Enterprise);
        List<Map<String, Object>> biaoQianStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", "1", null, null, null, null, null)));
        List<Map<String, Object>> unitTypeStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", "1", null, null, null, null, null)));
        List<Map<String, Object>> politicStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", "1", null, null, null, null, null)));
        politicStockAndManager = SumSynthesisUtil.transientList(politicStockAndManager);
        List<Map<String, Object>> onJobStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", "1", null, null, null, null, null)));
        List<Map<String, Object>> sumStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", "1", null, null, null, null, null)));
        SumRow sumRowStockAndManager =  SumSynthesisUtil.packSum("投资私募股权投资基金且投资私募股权投资基金管理人或在其担任高级职务的", "stockAndManager", jobLevelStockAndManager4Party, jobLevelStockAndManager4Institution, jobLevelStockAndManager4Enterprise, biaoQianStockAndManager, onJobStockAndManager, unitTypeStockAndManager, politicStockAndManager, SumSynthesisUtil.getCount(sumStockAndManager));
        list.add(sumRowStockAndManager);
        //投资私募股权投资基金且投资私募股权投资基金管理人的结束

        //按投资私募股权投资基金管理人实缴总金额的开始
        SumRow sumRowOne = new SumRow();
        // Holds the band rows in ascending amount order; the order of the add calls is the order
        // shown.
        List<SumRow> listOne = Lists.newArrayList();
        //50万元以下 卡片1
        List<Map<String, Object>> totalStock01JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "1")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalStock01JOBLEVEL4Party);
        List<Map<String, Object>> totalStock01ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "1")),"1,2,5"));
        totalStock01JOBLEVEL4Party.addAll(totalStock01ZB09A4Party);

        List<Map<String, Object>> totalStock01JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "1")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalStock01JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock01JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "1")),"7,8"));
        SumSynthesisUtil.mergeData(totalStock01JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock01BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "1")));
        List<Map<String, Object>> totalStock01UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "1")));
        List<Map<String, Object>> totalStock01Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "1")));
        totalStock01Politic = SumSynthesisUtil.transientList(totalStock01Politic);
        List<Map<String, Object>> totalStock01OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "1")));
        List<Map<String, Object>> totalStock01Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "1")));
        // The band code and the row key are kept in step only by these literals: band "1" is keyed
        // "01" and labelled 50万元以下. Changing one without the others pairs counts with the wrong
        // label.
        listOne.add(SumSynthesisUtil.packSum("50万元以下", "01", totalStock01JOBLEVEL4Party, totalStock01JOBLEVEL4Institution, totalStock01JOBLEVEL4Enterprise, totalStock01BiaoQian, totalStock01OnJob, totalStock01UnitType, totalStock01Politic, SumSynthesisUtil.getCount(totalStock01Sum)));
        //50万-100万元 卡片2
        List<Map<String, Object>> totalStock02JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "2")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalStock02JOBLEVEL4Party);
        List<Map<String, Object>> totalStock02ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "2")),"1,2,5"));
        totalStock02JOBLEVEL4Party.addAll(totalStock02ZB09A4Party);

        List<Map<String, Object>> totalStock02JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "2")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalStock02JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock02JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "2")),"7,8"));
        SumSynthesisUtil.mergeData(totalStock02JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock02BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "2")));
        List<Map<String, Object>> totalStock02UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "2")));
        List<Map<String, Object>> totalStock02Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "2")));
        totalStock02Politic = SumSynthesisUtil.transientList(totalStock02Politic);
        List<Map<String, Object>> totalStock02OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "2")));
        List<Map<String, Object>> totalStock02Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "2")));
        listOne.add(SumSynthesisUtil.packSum("50万-100万元", "02", totalStock02JOBLEVEL4Party, totalStock02JOBLEVEL4Institution, totalStock02JOBLEVEL4Enterprise, totalStock02BiaoQian, totalStock02OnJob, totalStock02UnitType, totalStock02Politic, SumSynthesisUtil.getCount(totalStock02Sum)));
        //100万-1000万元 卡片3
        List<Map<String, Object>> totalStock03JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "3")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalStock03JOBLEVEL4Party);
        List<Map<String, Object>> totalStock03ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "3")),"1,2,5"));
        totalStock03JOBLEVEL4Party.addAll(totalStock03ZB09A4Party);

        List<Map<String, Object>> totalStock03JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "3")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalStock03JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock03JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "3")),"7,8"));
        SumSynthesisUtil.mergeData(totalStock03JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock03BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "3")));
        List<Map<String, Object>> totalStock03UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "3")));
        List<Map<String, Object>> totalStock03Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "3")));
        totalStock03Politic = SumSynthesisUtil.transientList(totalStock03Politic);
        List<Map<String, Object>> totalStock03OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "3")));
        List<Map<String, Object>> totalStock03Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "3")));
        listOne.add(SumSynthesisUtil.packSum("100万-1000万元", "03", totalStock03JOBLEVEL4Party, totalStock03JOBLEVEL4Institution, totalStock03JOBLEVEL4Enterprise, totalStock03BiaoQian, totalStock03OnJob, totalStock03UnitType, totalStock03Politic, SumSynthesisUtil.getCount(totalStock03Sum)));
        //1000万-1亿元 卡片4
        List<Map<String, Object>> totalStock04JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "4")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalStock04JOBLEVEL4Party);
        List<Map<String, Object>> totalStock04ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "4")),"1,2,5"));
        totalStock04JOBLEVEL4Party.addAll(totalStock04ZB09A4Party);

        List<Map<String, Object>> totalStock04JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "4")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalStock04JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock04JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "4")),"7,8"));
        SumSynthesisUtil.mergeData(totalStock04JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock04BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "4")));
        List<Map<String, Object>> totalStock04UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "4")));
        List<Map<String, Object>> totalStock04Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "4")));
        totalStock04Politic = SumSynthesisUtil.transientList(totalStock04Politic);
        List<Map<String, Object>> totalStock04OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "4")));
        List<Map<String, Object>> totalStock04Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "4")));
        listOne.add(SumSynthesisUtil.packSum("1000万-1亿元", "04", totalStock04JOBLEVEL4Party, totalStock04JOBLEVEL4Institution, totalStock04JOBLEVEL4Enterprise, totalStock04BiaoQian, totalStock04OnJob, totalStock04UnitType, totalStock04Politic, SumSynthesisUtil.getCount(totalStock04Sum)));
        //1亿元及以上 卡片5
        List<Map<String, Object>> totalStock05JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "5")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalStock05JOBLEVEL4Party);
        List<Map<String, Object>> totalStock05ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "5")),"1,2,5"));
        totalStock05JOBLEVEL4Party.addAll(totalStock05ZB09A4Party);

        List<Map<String, Object>> totalStock05JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "5")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalStock05JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock05JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "5")),"7,8"));
        SumSynthesisUtil.mergeData(totalStock05JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock05BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "5")));
        List<Map<String, Object>> totalStock05UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "5")));
        List<Map<String, Object>> totalStock05Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "5")));
        totalStock05Politic = SumSynthesisUtil.transientList(totalStock05Politic);
        List<Map<String, Object>> totalStock05OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "5")));
        List<Map<String, Object>> totalStock05Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "5")));
        listOne.add(SumSynthesisUtil.packSum("1亿元及以上", "05", totalStock05JOBLEVEL4Party, totalStock05JOBLEVEL4Institution, totalStock05JOBLEVEL4Enterprise, totalStock05BiaoQian, totalStock05OnJob, totalStock05UnitType, totalStock05Politic, SumSynthesisUtil.getCount(totalStock05Sum)));

        // The group key stays "totalStock" whatever the year; only the display name below depends
        // on the year.
        sumRowOne.setKey("totalStock");
        // Integer.parseInt needs a plain decimal year string. A null, blank or non-numeric year
        // such as "2024年" throws NumberFormatException. This check runs only after every
        // totalStock query above has executed, so a bad year fails the whole request late and no
        // list is returned. The cutoff is inclusive: "2025" gives the 按投资私募股权投资基金管理人实缴总金额 label
        // and "2024" gives the 投资私募股权投资基金个人实缴金额 label. Only the parent label depends on the year;
        // the five band queries above run the same way for every year.
        if (Integer.parseInt(synthesisQueryDTO.getYear())>=2025) {
            sumRowOne.setName("按投资私募股权投资基金管理人实缴总金额");
        }else {
            sumRowOne.setName("投资私募股权投资基金个人实缴金额");
        }
        // The five band rows become children of the group row rather than top-level entries of the
        // result.
        sumRowOne.setChild(listOne);
        // The stock band group comes fifth in the result, after the four flag rows.
        list.add(sumRowOne);
        //按投资私募股权投资基金管理人实缴总金额的结束

        //认定规范情况的开始（针对投资私募股权投资基金数）
        List<SumRow> standardAffirmList = new ArrayList<>();
        // The table and column are passed to the param map as plain strings, so a renamed column
        // in t_i_stock_business must be changed here too. This column is stock_standard_affirm;
        // the manager group further down uses manager_standard_affirm in the same table.
        String businessTable = "t_i_stock_business";
        String businessColumn = "stock_standard_affirm";
        // Status codes "0", "1" and "2" map to 已规范, 正在规范 and 尚未规范 in the packSum calls. Each code
        // is also used as that sub-row's key, so the key and the filter value can never differ.
        String standardAffirm0 = "0";
        String standardAffirm1 = "1";
        String standardAffirm2 = "2";
        // paramToMapForStandardAffirm takes no flag or band arguments, only the group column, the
        // status code and the table and column. The unit-type and version wrapping is the same as
        // in the other blocks.
        List<Map<String, Object>> sa0JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTable, businessColumn)),"1,2,5"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Party);
        List<Map<String, Object>> sa0ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm0, businessTable, businessColumn)),"1,2,5"));
        sa0JOBLEVEL4Party.addAll(sa0ZB09A4Party);

        List<Map<String, Object>> sa0JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTable, businessColumn)),"3,4,6"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Institution);
        List<Map<String, Object>> sa0JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTable, businessColumn)),"7,8"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Enterprise);
        List<Map<String, Object>> sa0BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm0, businessTable, businessColumn)));
        List<Map<String, Object>> sa0UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm0, businessTable, businessColumn)));
        List<Map<String, Object>> sa0Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm0, businessTable, businessColumn)));
        sa0Politic = SumSynthesisUtil.transientList(sa0Politic);
        List<Map<String, Object>> sa0OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm0, businessTable, businessColumn)));
        List<Map<String, Object>> sa0Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm0, businessTable, businessColumn)));
        // The status code is passed both as the filter and as the row key, so the 已规范 row is keyed
        // "0".
        standardAffirmList.add(SumSynthesisUtil.packSum("已规范", standardAffirm0, sa0JOBLEVEL4Party, sa0JOBLEVEL4Institution, sa0JOBLEVEL4Enterprise, sa0BiaoQian, sa0OnJob, sa0UnitType, sa0Politic, SumSynthesisUtil.getCount(sa0Sum)));

        // Status "1", keyed "1", labelled 正在规范. The structure is identical to the status "0" rows.
        List<Map<String, Object>> sa1JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTable, businessColumn)),"1,2,5"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Party);
        List<Map<String, Object>> sa1ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm1, businessTable, businessColumn)),"1,2,5"));
        sa1JOBLEVEL4Party.addAll(sa1ZB09A4Party);

        List<Map<String, Object>> sa1JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTable, businessColumn)),"3,4,6"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Institution);
        List<Map<String, Object>> sa1JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTable, businessColumn)),"7,8"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Enterprise);
        List<Map<String, Object>> sa1BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm1, businessTable, businessColumn)));
        List<Map<String, Object>> sa1UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm1, businessTable, businessColumn)));
        List<Map<String, Object>> sa1Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm1, businessTable, businessColumn)));
        sa1Politic = SumSynthesisUtil.transientList(sa1Politic);
        List<Map<String, Object>> sa1OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm1, businessTable, businessColumn)));
        List<Map<String, Object>> sa1Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm1, businessTable, businessColumn)));
        standardAffirmList.add(SumSynthesisUtil.packSum("正在规范", standardAffirm1, sa1JOBLEVEL4Party, sa1JOBLEVEL4Institution, sa1JOBLEVEL4Enterprise, sa1BiaoQian, sa1OnJob, sa1UnitType, sa1Politic, SumSynthesisUtil.getCount(sa1Sum)));

        // Status "2", keyed "2", labelled 尚未规范.
        List<Map<String, Object>> sa2JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTable, businessColumn)),"1,2,5"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Party);
        List<Map<String, Object>> sa2ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm2, businessTable, businessColumn)),"1,2,5"));
        sa2JOBLEVEL4Party.addAll(sa2ZB09A4Party);

        List<Map<String, Object>> sa2JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTable, businessColumn)),"3,4,6"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Institution);
        List<Map<String, Object>> sa2JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTable, businessColumn)),"7,8"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Enterprise);
        List<Map<String, Object>> sa2BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm2, businessTable, businessColumn)));
        List<Map<String, Object>> sa2UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm2, businessTable, businessColumn)));
        List<Map<String, Object>> sa2Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm2, businessTable, businessColumn)));
        sa2Politic = SumSynthesisUtil.transientList(sa2Politic);
        List<Map<String, Object>> sa2OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm2, businessTable, businessColumn)));
        List<Map<String, Object>> sa2Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm2, businessTable, businessColumn)));
        standardAffirmList.add(SumSynthesisUtil.packSum("尚未规范", standardAffirm2, sa2JOBLEVEL4Party, sa2JOBLEVEL4Institution, sa2JOBLEVEL4Enterprise, sa2BiaoQian, sa2OnJob, sa2UnitType, sa2Politic, SumSynthesisUtil.getCount(sa2Sum)));

        // Group row for the stock standard-affirm status. As with the band group, only key, name
        // and child are set.
        SumRow sumRowStandardAffirm = new SumRow();
        sumRowStandardAffirm.setKey("stockStandardAffirm");
        // The label names the 投资私募股权基金数 basis. The manager group at the end uses the same three
        // statuses under a 家数 label.
        sumRowStandardAffirm.setName("该经商办企业行为按经商办企业管理规定认定规范情况（投资私募股权基金数）");
        sumRowStandardAffirm.setChild(standardAffirmList);
        // Sixth entry of the result, directly after the stock band group.
        list.add(sumRowStandardAffirm);
        //认定规范情况的结束（针对投资私募股权投资基金数）

        //仅为该基金管理人的股东（合伙人）的开始
        List<Map<String, Object>> jobLevelShareholderState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelShareholderState4Party);
        List<Map<String, Object>> ZB09AShareholderState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, null)),"1,2,5"));
        jobLevelShareholderState4Party.addAll(ZB09AShareholderState4Party);

        List<Map<String, Object>> jobLevelShareholderState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelShareholderState4Institution);
        List<Map<String, Object>> jobLevelShareholderState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelShareholderState4Enterprise);
        List<Map<String, Object>> biaoQianShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, null)));
        List<Map<String, Object>> unitTypeShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, null)));
        List<Map<String, Object>> politicShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, null)));
        politicShareholderState = SumSynthesisUtil.transientList(politicShareholderState);
        List<Map<String, Object>> onJobShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null, null, null, null)));
        List<Map<String, Object>> sumShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", null, null, null, null)));
        // Key "shareholderState". The totalManager band group is filtered on the same flag as this
        // row.
        SumRow sumRowShareholderState =  SumSynthesisUtil.packSum("仅为该基金管理人的股东（合伙人）的", "shareholderState", jobLevelShareholderState4Party, jobLevelShareholderState4Institution, jobLevelShareholderState4Enterprise, biaoQianShareholderState, onJobShareholderState, unitTypeShareholderState, politicShareholderState, SumSynthesisUtil.getCount(sumShareholderState));
        list.add(sumRowShareholderState);
        //仅为该基金管理人的股东（合伙人）的结束

        //仅担任高级职务的开始
        List<Map<String, Object>> jobLevelPositionState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, "1", null, null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelPositionState4Party);
        List<Map<String, Object>> ZB09APositionState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, "1", null, null, null)),"1,2,5"));
        jobLevelPositionState4Party.addAll(ZB09APositionState4Party);

        List<Map<String, Object>> jobLevelPositionState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, "1", null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelPositionState4Institution);
        List<Map<String, Object>> jobLevelPositionState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, "1", null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelPositionState4Enterprise);
        List<Map<String, Object>> biaoQianPositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, "1", null, null, null)));
        List<Map<String, Object>> unitTypePositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, "1", null, null, null)));
        List<Map<String, Object>> politicPositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, "1", null, null, null)));
        politicPositionState = SumSynthesisUtil.transientList(politicPositionState);
        List<Map<String, Object>> onJobPositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, "1", null, null, null)));
        List<Map<String, Object>> sumPositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, null, "1", null, null, null)));
        SumRow sumRowPositionState =  SumSynthesisUtil.packSum("仅担任高级职务的", "positionState", jobLevelPositionState4Party, jobLevelPositionState4Institution, jobLevelPositionState4Enterprise, biaoQianPositionState, onJobPositionState, unitTypePositionState, politicPositionState, SumSynthesisUtil.getCount(sumPositionState));
        list.add(sumRowPositionState);
        //仅担任高级职务的结束

        //既为该基金管理人的股东（合伙人），又担任高级职务的开始
        List<Map<String, Object>> jobLevelShareholderAndPosition4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", "1", null, null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelShareholderAndPosition4Party);
        List<Map<String, Object>> ZB09AShareholderAndPosition4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", "1", null, null, null)),"1,2,5"));
        jobLevelShareholderAndPosition4Party.addAll(ZB09AShareholderAndPosition4Party);

        List<Map<String, Object>> jobLevelShareholderAndPosition4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", "1", null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelShareholderAndPosition4Institution);
        List<Map<String, Object>> jobLevelShareholderAndPosition4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", "1", null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelShareholderAndPosition4Enterprise);
        List<Map<String, Object>> biaoQianShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", "1", null, null, null)));
        List<Map<String, Object>> unitTypeShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", "1", null, null, null)));
        List<Map<String, Object>> politicShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", "1", null, null, null)));
        politicShareholderAndPosition = SumSynthesisUtil.transientList(politicShareholderAndPosition);
        List<Map<String, Object>> onJobShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", "1", null, null, null)));
        List<Map<String, Object>> sumShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", "1", null, null, null)));
        SumRow sumRowShareholderAndPosition =  SumSynthesisUtil.packSum("为该基金管理人的股东（合伙人）且担任高级职务的", "shareholderAndPosition", jobLevelShareholderAndPosition4Party, jobLevelShareholderAndPosition4Institution, jobLevelShareholderAndPosition4Enterprise, biaoQianShareholderAndPosition, onJobShareholderAndPosition, unitTypeShareholderAndPosition, politicShareholderAndPosition, SumSynthesisUtil.getCount(sumShareholderAndPosition));
        list.add(sumRowShareholderAndPosition);
        //既为该基金管理人的股东（合伙人），又担任高级职务的结束

        //仅为该基金管理人实际控制人的开始
        List<Map<String, Object>> jobLevelControllerState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "1", null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelControllerState4Party);
        List<Map<String, Object>> ZB09AControllerState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null, "1", null, null)),"1,2,5"));
        jobLevelControllerState4Party.addAll(ZB09AControllerState4Party);

        List<Map<String, Object>> jobLevelControllerState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "1", null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelControllerState4Institution);
        List<Map<String, Object>> jobLevelControllerState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "1", null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelControllerState4Enterprise);
        List<Map<String, Object>> biaoQianControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, null, "1", null, null)));
        List<Map<String, Object>> unitTypeControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, null, "1", null, null)));
        List<Map<String, Object>> politicControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, null, "1", null, null)));
        politicControllerState = SumSynthesisUtil.transientList(politicControllerState);
        List<Map<String, Object>> onJobControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, null, "1", null, null)));
        List<Map<String, Object>> sumControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, null, null, "1", null, null)));
        SumRow sumRowControllerState =  SumSynthesisUtil.packSum("仅为该基金管理人实际控制人的", "controllerState", jobLevelControllerState4Party, jobLevelControllerState4Institution, jobLevelControllerState4Enterprise, biaoQianControllerState, onJobControllerState, unitTypeControllerState, politicControllerState, SumSynthesisUtil.getCount(sumControllerState));
        list.add(sumRowControllerState);
        //仅为该基金管理人实际控制人的结束

        //按投资私募股权投资基金管理人总金额的开始
        SumRow sumRowTwo = new SumRow();
        // Band rows in ascending amount order, keyed "01" to "05" exactly like the stock bands.
        List<SumRow> listTwo = Lists.newArrayList();
        //50万元以下 卡片1
        List<Map<String, Object>> totalManager01JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "1")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalManager01JOBLEVEL4Party);
        List<Map<String, Object>> totalManager01ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "1")),"1,2,5"));
        totalManager01JOBLEVEL4Party.addAll(totalManager01ZB09A4Party);

        List<Map<String, Object>> totalManager01JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "1")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalManager01JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager01JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "1")),"7,8"));
        SumSynthesisUtil.mergeData(totalManager01JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager01BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "1")));
        List<Map<String, Object>> totalManager01UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "1")));
        List<Map<String, Object>> totalManager01Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "1")));
        totalManager01Politic = SumSynthesisUtil.transientList(totalManager01Politic);
        List<Map<String, Object>> totalManager01OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null, null, null, "1")));
        List<Map<String, Object>> totalManager01Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", null, null, null, "1")));
        // Band "1", keyed "01", labelled 50万元以下. The labels and keys repeat the stock group's, so
        // a consumer can only tell the two apart by the parent key.
        listTwo.add(SumSynthesisUtil.packSum("50万元以下", "01", totalManager01JOBLEVEL4Party, totalManager01JOBLEVEL4Institution, totalManager01JOBLEVEL4Enterprise, totalManager01BiaoQian, totalManager01OnJob, totalManager01UnitType, totalManager01Politic, SumSynthesisUtil.getCount(totalManager01Sum)));
        //50万-100万元 卡片2
        List<Map<String, Object>> totalManager02JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "2")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalManager02JOBLEVEL4Party);
        List<Map<String, Object>> totalManager02ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "2")),"1,2,5"));
        totalManager02JOBLEVEL4Party.addAll(totalManager02ZB09A4Party);

        List<Map<String, Object>> totalManager02JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "2")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalManager02JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager02JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "2")),"7,8"));
        SumSynthesisUtil.mergeData(totalManager02JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager02BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "2")));
        List<Map<String, Object>> totalManager02UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "2")));
        List<Map<String, Object>> totalManager02Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "2")));
        totalManager02Politic = SumSynthesisUtil.transientList(totalManager02Politic);
        List<Map<String, Object>> totalManager02OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null, null, null, "2")));
        List<Map<String, Object>> totalManager02Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", null, null, null, "2")));
        listTwo.add(SumSynthesisUtil.packSum("50万-100万元", "02", totalManager02JOBLEVEL4Party, totalManager02JOBLEVEL4Institution, totalManager02JOBLEVEL4Enterprise, totalManager02BiaoQian, totalManager02OnJob, totalManager02UnitType, totalManager02Politic, SumSynthesisUtil.getCount(totalManager02Sum)));
        //100万-1000万元 卡片3
        List<Map<String, Object>> totalManager03JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "3")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalManager03JOBLEVEL4Party);
        List<Map<String, Object>> totalManager03ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "3")),"1,2,5"));
        totalManager03JOBLEVEL4Party.addAll(totalManager03ZB09A4Party);

        List<Map<String, Object>> totalManager03JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "3")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalManager03JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager03JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "3")),"7,8"));
        SumSynthesisUtil.mergeData(totalManager03JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager03BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "3")));
        List<Map<String, Object>> totalManager03UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "3")));
        List<Map<String, Object>> totalManager03Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "3")));
        totalManager03Politic = SumSynthesisUtil.transientList(totalManager03Politic);
        List<Map<String, Object>> totalManager03OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null, null, null, "3")));
        List<Map<String, Object>> totalManager03Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", null, null, null, "3")));
        listTwo.add(SumSynthesisUtil.packSum("100万-1000万元", "03", totalManager03JOBLEVEL4Party, totalManager03JOBLEVEL4Institution, totalManager03JOBLEVEL4Enterprise, totalManager03BiaoQian, totalManager03OnJob, totalManager03UnitType, totalManager03Politic, SumSynthesisUtil.getCount(totalManager03Sum)));
        //1000万-1亿元 卡片4
        List<Map<String, Object>> totalManager04JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "4")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalManager04JOBLEVEL4Party);
        List<Map<String, Object>> totalManager04ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "4")),"1,2,5"));
        totalManager04JOBLEVEL4Party.addAll(totalManager04ZB09A4Party);

        List<Map<String, Object>> totalManager04JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "4")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalManager04JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager04JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "4")),"7,8"));
        SumSynthesisUtil.mergeData(totalManager04JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager04BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "4")));
        List<Map<String, Object>> totalManager04UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "4")));
        List<Map<String, Object>> totalManager04Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "4")));
        totalManager04Politic = SumSynthesisUtil.transientList(totalManager04Politic);
        List<Map<String, Object>> totalManager04OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null, null, null, "4")));
        List<Map<String, Object>> totalManager04Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", null, null, null, "4")));
        listTwo.add(SumSynthesisUtil.packSum("1000万-1亿元", "04", totalManager04JOBLEVEL4Party, totalManager04JOBLEVEL4Institution, totalManager04JOBLEVEL4Enterprise, totalManager04BiaoQian, totalManager04OnJob, totalManager04UnitType, totalManager04Politic, SumSynthesisUtil.getCount(totalManager04Sum)));
        //1亿元及以上 卡片5
        List<Map<String, Object>> totalManager05JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "5")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalManager05JOBLEVEL4Party);
        List<Map<String, Object>> totalManager05ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "5")),"1,2,5"));
        totalManager05JOBLEVEL4Party.addAll(totalManager05ZB09A4Party);

        List<Map<String, Object>> totalManager05JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "5")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalManager05JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager05JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "5")),"7,8"));
        SumSynthesisUtil.mergeData(totalManager05JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager05BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "5")));
        List<Map<String, Object>> totalManager05UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "5")));
        List<Map<String, Object>> totalManager05Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "5")));
        totalManager05Politic = SumSynthesisUtil.transientList(totalManager05Politic);
        List<Map<String, Object>> totalManager05OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null, null, null, "5")));
        List<Map<String, Object>> totalManager05Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", null, null, null, "5")));
        listTwo.add(SumSynthesisUtil.packSum("1亿元及以上", "05", totalManager05JOBLEVEL4Party, totalManager05JOBLEVEL4Institution, totalManager05JOBLEVEL4Enterprise, totalManager05BiaoQian, totalManager05OnJob, totalManager05UnitType, totalManager05Politic, SumSynthesisUtil.getCount(totalManager05Sum)));

        // The key "totalManager" is what separates this group from "totalStock", because the child
        // keys and labels are identical.
        sumRowTwo.setKey("totalManager");
        sumRowTwo.setName("按投资私募股权投资基金管理人总金额");
        sumRowTwo.setChild(listTwo);
        // Eleventh entry of the result, after the four manager-related flag rows.
        list.add(sumRowTwo);
        //按投资私募股权投资基金管理人总金额的结束

        //认定规范情况的开始（针对投资私募股权投资基金管理人数）
        List<SumRow> standardAffirmMList = new ArrayList<>();
        // Same table as the stock standard-affirm group; only the column differs.
        String businessTableM = "t_i_stock_business";
        // Swapping this to stock_standard_affirm would make this group repeat the earlier stock
        // group's figures under a different label.
        String businessColumnM = "manager_standard_affirm";
        // Same nine-query pattern as the stock standard-affirm block, differing only in the table
        // and column arguments.
        List<Map<String, Object>> sam0JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTableM, businessColumnM)),"1,2,5"));
        SumSynthesisUtil.mergeData(sam0JOBLEVEL4Party);
        List<Map<String, Object>> sam0ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm0, businessTableM, businessColumnM)),"1,2,5"));
        sam0JOBLEVEL4Party.addAll(sam0ZB09A4Party);

        List<Map<String, Object>> sam0JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTableM, businessColumnM)),"3,4,6"));
        SumSynthesisUtil.mergeData(sam0JOBLEVEL4Institution);
        List<Map<String, Object>> sam0JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTableM, businessColumnM)),"7,8"));
        SumSynthesisUtil.mergeData(sam0JOBLEVEL4Enterprise);
        List<Map<String, Object>> sam0BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm0, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam0UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm0, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam0Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm0, businessTableM, businessColumnM)));
        sam0Politic = SumSynthesisUtil.transientList(sam0Politic);
        List<Map<String, Object>> sam0OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm0, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam0Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm0, businessTableM, businessColumnM)));
        // Status "0", keyed "0", labelled 已规范. The label and key pairs match the stock group, so
        // the parent key tells them apart.
        standardAffirmMList.add(SumSynthesisUtil.packSum("已规范", standardAffirm0, sam0JOBLEVEL4Party, sam0JOBLEVEL4Institution, sam0JOBLEVEL4Enterprise, sam0BiaoQian, sam0OnJob, sam0UnitType, sam0Politic, SumSynthesisUtil.getCount(sam0Sum)));

        // Status "1", keyed "1", labelled 正在规范.
        List<Map<String, Object>> sam1JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTableM, businessColumnM)),"1,2,5"));
        SumSynthesisUtil.mergeData(sam1JOBLEVEL4Party);
        List<Map<String, Object>> sam1ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm1, businessTableM, businessColumnM)),"1,2,5"));
        sam1JOBLEVEL4Party.addAll(sam1ZB09A4Party);

        List<Map<String, Object>> sam1JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTableM, businessColumnM)),"3,4,6"));
        SumSynthesisUtil.mergeData(sam1JOBLEVEL4Institution);
        List<Map<String, Object>> sam1JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTableM, businessColumnM)),"7,8"));
        SumSynthesisUtil.mergeData(sam1JOBLEVEL4Enterprise);
        List<Map<String, Object>> sam1BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm1, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam1UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm1, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam1Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm1, businessTableM, businessColumnM)));
        sam1Politic = SumSynthesisUtil.transientList(sam1Politic);
        List<Map<String, Object>> sam1OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm1, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam1Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm1, businessTableM, businessColumnM)));
        standardAffirmMList.add(SumSynthesisUtil.packSum("正在规范", standardAffirm1, sam1JOBLEVEL4Party, sam1JOBLEVEL4Institution, sam1JOBLEVEL4Enterprise, sam1BiaoQian, sam1OnJob, sam1UnitType, sam1Politic, SumSynthesisUtil.getCount(sam1Sum)));

        // Status "2", keyed "2", labelled 尚未规范.
        List<Map<String, Object>> sam2JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTableM, businessColumnM)),"1,2,5"));
        SumSynthesisUtil.mergeData(sam2JOBLEVEL4Party);
        List<Map<String, Object>> sam2ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm2, businessTableM, businessColumnM)),"1,2,5"));
        sam2JOBLEVEL4Party.addAll(sam2ZB09A4Party);

        List<Map<String, Object>> sam2JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTableM, businessColumnM)),"3,4,6"));
        SumSynthesisUtil.mergeData(sam2JOBLEVEL4Institution);
        List<Map<String, Object>> sam2JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTableM, businessColumnM)),"7,8"));
        SumSynthesisUtil.mergeData(sam2JOBLEVEL4Enterprise);
        List<Map<String, Object>> sam2BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm2, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam2UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm2, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam2Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm2, businessTableM, businessColumnM)));
        sam2Politic = SumSynthesisUtil.transientList(sam2Politic);
        List<Map<String, Object>> sam2OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm2, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam2Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm2, businessTableM, businessColumnM)));
        standardAffirmMList.add(SumSynthesisUtil.packSum("尚未规范", standardAffirm2, sam2JOBLEVEL4Party, sam2JOBLEVEL4Institution, sam2JOBLEVEL4Enterprise, sam2BiaoQian, sam2OnJob, sam2UnitType, sam2Politic, SumSynthesisUtil.getCount(sam2Sum)));

        // Group row for the manager status. Only key, name and child are set.
        SumRow sumRowStandardAffirmM = new SumRow();
        sumRowStandardAffirmM.setKey("managerStandardAffirm");
        // Counted on a 家数 basis, unlike the earlier group's 投资私募股权基金数 label.
        sumRowStandardAffirmM.setName("该经商办企业行为按经商办企业管理规定认定规范情况（家数）");
        sumRowStandardAffirmM.setChild(standardAffirmMList);
        // Twelfth and last entry of the result.
        list.add(sumRowStandardAffirmM);
        //认定规范情况的结束（针对投资私募股权投资基金管理人数）

        return list;
    }
}
