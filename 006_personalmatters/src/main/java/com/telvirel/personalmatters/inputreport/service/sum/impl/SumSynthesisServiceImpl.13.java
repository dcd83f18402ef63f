package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesisService;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service that builds the stock business summary report from mapper queries. The method
 * keeps every intermediate list in local variables, so concurrent calls share nothing except the
 * injected mapper.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    /**
     * Field injection: the mapper is only set when the container creates this bean. An instance
     * made with new has a null mapper and fails on the first query.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Builds the stock business summary rows, one per holder category, plus two grouped
     * rows broken down by amount range.
     */
    @Override
    public List<SumRow> getStockBusiness(SynthesisQueryDTO synthesisQueryDTO) {
        // Every row below follows one recipe: nine mapper calls that differ only in the group
        // column, then one packSum call. After the DTO and the group column come seven slots.
        // Going by the row keys that set them, they are, in order: stockState, managerState,
        // shareholderState, positionState, controllerState, interest, and an amount-range code
        // used only by the child rows. There are 9 flat rows and 10 child rows, so one call issues
        // 19 × 9 = 171 mapper calls. Each query gets its own paramToMapForStockBusiness call, so
        // addVersion and addJobUnitType work on a separate map every time rather than on one
        // shared map.
        List<SumRow> list = Lists.newArrayList();
        // Job level column for the Party group, restricted to unit type codes "1,2,5". The
        // Institution query ("3,4,6") and the Enterprise query ("7,8") below cover the remaining
        // codes, so the three groups together list codes 1 to 8, each exactly once.
        List<Map<String, Object>> jobLevelAll4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, null, null, null)), "1,2,5"));
        // mergeData runs before the rank rows are appended on the next lines, so only the a0501B
        // rows pass through it. Moving this call after addAll would also feed the rank rows to
        // mergeData. Nothing is taken from its result, so the list is used afterwards exactly as
        // mergeData leaves it.
        SumSynthesisUtil.mergeData(jobLevelAll4Party);
        // Rank is queried for the Party group only; the Institution and Enterprise groups never
        // get rank rows.
        List<Map<String, Object>> ZB09AAll4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null, null, null, null)), "1,2,5"));
        // The rank rows go after the merged job level rows, so packSum receives both as one Party
        // list. addAll needs the mapper's list to accept additions: an unmodifiable list would
        // throw UnsupportedOperationException, and a null list from either query would throw
        // NullPointerException.
        jobLevelAll4Party.addAll(ZB09AAll4Party);
        // Institution group: same column and slots as the Party query, but with unit type codes
        // "3,4,6" and no rank query after it.
        List<Map<String, Object>> jobLevelAll4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelAll4Institution);
        // Enterprise group, with unit type codes "7,8". Like the Institution list, it holds merged
        // a0501B rows only.
        List<Map<String, Object>> jobLevelAll4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(jobLevelAll4Enterprise);
        // Queries without addJobUnitType are not split by unit type group. The class label, unit
        // type, politic and on-job breakdowns therefore cover all three groups at once.
        List<Map<String, Object>> biaoQianAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, null, null, null, null)));
        // Unit type is itself the group column here, so no unit type filter is added.
        List<Map<String, Object>> unitTypeAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, null, null, null, null)));
        // The a0141 result is the only one passed through transientList, and this holds in every
        // row of the method.
        List<Map<String, Object>> politicAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, null, null, null, null)));
        // The variable is reassigned, so packSum receives the list transientList returns, not the
        // mapper's list.
        politicAll = SumSynthesisUtil.transientList(politicAll);
        // On-job breakdown across all unit type groups.
        List<Map<String, Object>> onJobAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, null, null, null, null)));
        // A null group column gives the ungrouped query. getCount reduces its result to the single
        // total for the row, so that total comes from its own query rather than from adding up the
        // lists above.
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, null, null, null, null, null)));
        // packSum takes the on-job list before the unit type list, the reverse of the order the
        // queries run in above. Keep this argument order rather than the query order. The label is
        // the row name and "all" is the row key.
        list.add(SumSynthesisUtil.packSum("合计", "all",jobLevelAll4Party, jobLevelAll4Institution, jobLevelAll4Enterprise, biaoQianAll, onJobAll, unitTypeAll, politicAll, SumSynthesisUtil.getCount(sumAll)));

        // From here each row repeats the nine calls of the "all" row with one or more slots set.
        // All nine calls of a row must carry the same slot values, otherwise the row's total and
        // its breakdown lists describe different sets of records. In this row the stockState slot
        // is "1".
        List<Map<String, Object>> jobLevelStockState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelStockState4Party);
        // Party rank rows for this row, appended unmerged after mergeData, as in the "all" row.
        List<Map<String, Object>> ZB09AStockState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, null)), "1,2,5"));
        jobLevelStockState4Party.addAll(ZB09AStockState4Party);
        List<Map<String, Object>> jobLevelStockState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelStockState4Institution);
        List<Map<String, Object>> jobLevelStockState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(jobLevelStockState4Enterprise);
        List<Map<String, Object>> biaoQianStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, null)));
        List<Map<String, Object>> unitTypeStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, null)));
        List<Map<String, Object>> politicStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, null)));
        politicStockState = SumSynthesisUtil.transientList(politicStockState);
        List<Map<String, Object>> onJobStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, null)));
        // Row total with only the stockState slot set. The grouped lists above must carry the same
        // "1" in the same slot.
        List<Map<String, Object>> sumStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, null)));
        // Key "stockState". The packSum argument order is the same as in the "all" row.
        list.add(SumSynthesisUtil.packSum("仅投资私募股权投资基金的","stockState", jobLevelStockState4Party, jobLevelStockState4Institution, jobLevelStockState4Enterprise, biaoQianStockState, onJobStockState, unitTypeStockState, politicStockState,  SumSynthesisUtil.getCount(sumStockState)));

        // managerState row: the second slot is "1" and the stockState slot stays null in all nine
        // calls.
        List<Map<String, Object>> jobLevelManagerState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", null, null, null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelManagerState4Party);
        List<Map<String, Object>> ZB09AManagerState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, "1", null, null, null, null, null)), "1,2,5"));
        jobLevelManagerState4Party.addAll(ZB09AManagerState4Party);
        List<Map<String, Object>> jobLevelManagerState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", null, null, null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelManagerState4Institution);
        List<Map<String, Object>> jobLevelManagerState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", null, null, null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(jobLevelManagerState4Enterprise);
        List<Map<String, Object>> biaoQianManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, "1", null, null, null, null, null)));
        List<Map<String, Object>> unitTypeManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, "1", null, null, null, null, null)));
        List<Map<String, Object>> politicManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, "1", null, null, null, null, null)));
        politicManagerState = SumSynthesisUtil.transientList(politicManagerState);
        List<Map<String, Object>> onJobManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, "1", null, null, null, null, null)));
        List<Map<String, Object>> sumManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, "1", null, null, null, null, null)));
        // Key "managerState". Its total comes from the ungrouped query just above.
        list.add(SumSynthesisUtil.packSum("仅投资私募股权投资基金管理人或在其担任高级职务的","managerState",jobLevelManagerState4Party, jobLevelManagerState4Institution, jobLevelManagerState4Enterprise, biaoQianManagerState, onJobManagerState, unitTypeManagerState, politicManagerState, SumSynthesisUtil.getCount(sumManagerState)));

        // stockAndManager row: both the stockState and managerState slots are "1" in all nine
        // calls.
        List<Map<String, Object>> jobLevelStockAndManager4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", "1", null, null, null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelStockAndManager4Party);
        List<Map<String, Object>> ZB09AStockAndManager4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", "1", null, null, null, null, null)), "1,2,5"));
        jobLevelStockAndManager4Party.addAll(ZB09AStockAndManager4Party);
        List<Map<String, Object>> jobLevelStockAndManager4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", "1", null, null, null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelStockAndManager4Institution);
        List<Map<String, Object>> jobLevelStockAndManager4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", "1", null, null, null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(jobLevelStockAndManager4Enterprise);
        List<Map<String, Object>> biaoQianStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", "1", null, null, null, null, null)));
        List<Map<String, Object>> unitTypeStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", "1", null, null, null, null, null)));
        List<Map<String, Object>> politicStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", "1", null, null, null, null, null)));
        politicStockAndManager = SumSynthesisUtil.transientList(politicStockAndManager);
        List<Map<String,Object>> onJobStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job","1","1", null, null, null, null, null)));
        List<Map<String,Object>> sumStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", "1", null, null, null, null, null)));
        // Key "stockAndManager". This is the last flat row before the first amount-range parent.
        list.add(SumSynthesisUtil.packSum("投资私募股权投资基金且投资私募股权投资基金管理人或在其担任高级职务的", "stockAndManager", jobLevelStockAndManager4Party, jobLevelStockAndManager4Institution, jobLevelStockAndManager4Enterprise, biaoQianStockAndManager, onJobStockAndManager, unitTypeStockAndManager, politicStockAndManager, SumSynthesisUtil.getCount(sumStockAndManager)));

        // Parent row for the first set of amount-range children. It is created here but added to
        // the list only after its five children are built, so it lands at index 4, right after
        // stockAndManager. Only key, name and child are set on it in this method.
        SumRow sumRowOne = new SumRow();

        // Five child rows, one per amount-range code from "1" to "5".
        List<SumRow> listOne = Lists.newArrayList();
        // The range children use getStockBusinessTotelStock instead of getStockBusinessType. Each
        // call sets the stockState slot to "1" and the last slot to the range code, here "1".
        List<Map<String, Object>> totalStock01JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "1")), "1,2,5"));
        // Same merge-then-append order as the flat rows: only the a0501B rows are merged.
        SumSynthesisUtil.mergeData(totalStock01JOBLEVEL4Party);
        List<Map<String, Object>> totalStock01ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "1")), "1,2,5"));
        totalStock01JOBLEVEL4Party.addAll(totalStock01ZB09A4Party);
        List<Map<String, Object>> totalStock01JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "1")), "3,4,6"));
        SumSynthesisUtil.mergeData(totalStock01JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock01JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "1")), "7,8"));
        SumSynthesisUtil.mergeData(totalStock01JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock01BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "1")));
        List<Map<String, Object>> totalStock01UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "1")));
        List<Map<String, Object>> totalStock01Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "1")));
        totalStock01Politic = SumSynthesisUtil.transientList(totalStock01Politic);
        List<Map<String, Object>> totalStock01OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "1")));
        // Total for range code "1" with the stockState slot set.
        List<Map<String, Object>> totalStock01Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "1")));
        // Child key "01" pairs with range code "1", and keys "02" to "05" below pair with codes
        // "2" to "5" the same way. When changing a range, keep the code in all nine calls, the key
        // and the label in step.
        listOne.add(SumSynthesisUtil.packSum("50万元以下", "01",totalStock01JOBLEVEL4Party, totalStock01JOBLEVEL4Institution, totalStock01JOBLEVEL4Enterprise, totalStock01BiaoQian, totalStock01OnJob, totalStock01UnitType, totalStock01Politic, SumSynthesisUtil.getCount(totalStock01Sum)));

        // Range code "2"; otherwise identical to the code "1" block.
        List<Map<String, Object>> totalStock02JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "2")), "1,2,5"));
        SumSynthesisUtil.mergeData(totalStock02JOBLEVEL4Party);
        List<Map<String, Object>> totalStock02ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "2")), "1,2,5"));
        totalStock02JOBLEVEL4Party.addAll(totalStock02ZB09A4Party);
        List<Map<String, Object>> totalStock02JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "2")), "3,4,6"));
        SumSynthesisUtil.mergeData(totalStock02JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock02JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "2")), "7,8"));
        SumSynthesisUtil.mergeData(totalStock02JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock02BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "2")));
        List<Map<String, Object>> totalStock02UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "2")));
        List<Map<String, Object>> totalStock02Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "2")));
        totalStock02Politic = SumSynthesisUtil.transientList(totalStock02Politic);
        List<Map<String, Object>> totalStock02OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "2")));
        List<Map<String, Object>> totalStock02Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "2")));
        listOne.add(SumSynthesisUtil.packSum("50万-100万元", "02",totalStock02JOBLEVEL4Party, totalStock02JOBLEVEL4Institution, totalStock02JOBLEVEL4Enterprise, totalStock02BiaoQian, totalStock02OnJob, totalStock02UnitType, totalStock02Politic, SumSynthesisUtil.getCount(totalStock02Sum)));

        // Range code "3"; otherwise identical to the code "1" block.
        List<Map<String, Object>> totalStock03JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "3")), "1,2,5"));
        SumSynthesisUtil.mergeData(totalStock03JOBLEVEL4Party);
        List<Map<String, Object>> totalStock03ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "3")), "1,2,5"));
        totalStock03JOBLEVEL4Party.addAll(totalStock03ZB09A4Party);
        List<Map<String, Object>> totalStock03JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "3")), "3,4,6"));
        SumSynthesisUtil.mergeData(totalStock03JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock03JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "3")), "7,8"));
        SumSynthesisUtil.mergeData(totalStock03JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock03BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "3")));
        List<Map<String, Object>> totalStock03UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "3")));
        List<Map<String, Object>> totalStock03Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "3")));
        totalStock03Politic = SumSynthesisUtil.transientList(totalStock03Politic);
        List<Map<String, Object>> totalStock03OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "3")));
        List<Map<String, Object>> totalStock03Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "3")));
        listOne.add(SumSynthesisUtil.packSum("100万-1000万元", "03",totalStock03JOBLEVEL4Party, totalStock03JOBLEVEL4Institution, totalStock03JOBLEVEL4Enterprise, totalStock03BiaoQian, totalStock03OnJob, totalStock03UnitType, totalStock03Politic, SumSynthesisUtil.getCount(totalStock03Sum)));

        // Range code "4"; otherwise identical to the code "1" block.
        List<Map<String, Object>> totalStock04JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "4")), "1,2,5"));
        SumSynthesisUtil.mergeData(totalStock04JOBLEVEL4Party);
        List<Map<String, Object>> totalStock04ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "4")), "1,2,5"));
        totalStock04JOBLEVEL4Party.addAll(totalStock04ZB09A4Party);
        List<Map<String, Object>> totalStock04JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "4")), "3,4,6"));
        SumSynthesisUtil.mergeData(totalStock04JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock04JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "4")), "7,8"));
        SumSynthesisUtil.mergeData(totalStock04JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock04BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "4")));
        List<Map<String, Object>> totalStock04UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "4")));
        List<Map<String, Object>> totalStock04Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "4")));
        totalStock04Politic = SumSynthesisUtil.transientList(totalStock04Politic);
        List<Map<String, Object>> totalStock04OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "4")));
        List<Map<String, Object>> totalStock04Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "4")));
        listOne.add(SumSynthesisUtil.packSum("1000万-1亿元", "04",totalStock04JOBLEVEL4Party, totalStock04JOBLEVEL4Institution, totalStock04JOBLEVEL4Enterprise, totalStock04BiaoQian, totalStock04OnJob, totalStock04UnitType, totalStock04Politic, SumSynthesisUtil.getCount(totalStock04Sum)));

        // Range code "5", the last child of this group.
        List<Map<String, Object>> totalStock05JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "5")), "1,2,5"));
        SumSynthesisUtil.mergeData(totalStock05JOBLEVEL4Party);
        List<Map<String, Object>> totalStock05ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "5")), "1,2,5"));
        totalStock05JOBLEVEL4Party.addAll(totalStock05ZB09A4Party);
        List<Map<String, Object>> totalStock05JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "5")), "3,4,6"));
        SumSynthesisUtil.mergeData(totalStock05JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock05JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "5")), "7,8"));
        SumSynthesisUtil.mergeData(totalStock05JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock05BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "5")));
        List<Map<String, Object>> totalStock05UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "5")));
        List<Map<String, Object>> totalStock05Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "5")));
        totalStock05Politic = SumSynthesisUtil.transientList(totalStock05Politic);
        List<Map<String, Object>> totalStock05OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "5")));
        List<Map<String, Object>> totalStock05Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "5")));
        listOne.add(SumSynthesisUtil.packSum("1亿元及以上", "05",totalStock05JOBLEVEL4Party, totalStock05JOBLEVEL4Institution, totalStock05JOBLEVEL4Enterprise, totalStock05BiaoQian, totalStock05OnJob, totalStock05UnitType, totalStock05Politic, SumSynthesisUtil.getCount(totalStock05Sum)));

        // Parent key "totalStock"; its children carry keys "01" to "05".
        sumRowOne.setKey("totalStock");
        sumRowOne.setName("投资私募股权投资基金个人实缴金额");
        sumRowOne.setChild(listOne);
        // Added after stockAndManager and before shareholderState.
        list.add(sumRowOne);

        // shareholderState row: the third slot is "1". Flat rows go back to getStockBusinessType
        // from here.
        List<Map<String, Object>> jobLevelShareholderState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelShareholderState4Party);
        List<Map<String, Object>> ZB09AShareholderState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, null)), "1,2,5"));
        jobLevelShareholderState4Party.addAll(ZB09AShareholderState4Party);
        List<Map<String, Object>> jobLevelShareholderState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelShareholderState4Institution);
        List<Map<String, Object>> jobLevelShareholderState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(jobLevelShareholderState4Enterprise);
        List<Map<String, Object>> biaoQianShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, null)));
        List<Map<String, Object>> unitTypeShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, null)));
        List<Map<String, Object>> politicShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, null)));
        politicShareholderState = SumSynthesisUtil.transientList(politicShareholderState);
        List<Map<String, Object>> onJobShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job", null, null, "1", null, null, null, null)));
        // Row total with only the third slot set.
        List<Map<String,Object>> sumShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,null, null, null, "1", null, null, null, null)));
        list.add(SumSynthesisUtil.packSum("仅为该基金管理人的股东（合伙人）的","shareholderState", jobLevelShareholderState4Party, jobLevelShareholderState4Institution, jobLevelShareholderState4Enterprise, biaoQianShareholderState, onJobShareholderState, unitTypeShareholderState, politicShareholderState, SumSynthesisUtil.getCount(sumShareholderState)));

        // positionState row: the fourth slot is "1".
        List<Map<String, Object>> jobLevelPositionState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, "1", null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelPositionState4Party);
        List<Map<String, Object>> ZB09APositionState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, "1", null, null, null)), "1,2,5"));
        jobLevelPositionState4Party.addAll(ZB09APositionState4Party);
        List<Map<String, Object>> jobLevelPositionState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, "1", null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelPositionState4Institution);
        List<Map<String, Object>> jobLevelPositionState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, "1", null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(jobLevelPositionState4Enterprise);
        List<Map<String, Object>> biaoQianPositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, "1", null, null, null)));
        List<Map<String, Object>> unitTypePositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, "1", null, null, null)));
        List<Map<String, Object>> politicPositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, "1", null, null, null)));
        politicPositionState = SumSynthesisUtil.transientList(politicPositionState);
        List<Map<String, Object>> onJobPositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job", null, null, null, "1", null, null, null)));
        // Row total with only the fourth slot set.
        List<Map<String,Object>> sumPositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,null, null, null, null, "1", null, null, null)));
        list.add(SumSynthesisUtil.packSum("仅担任高级职务的", "positionState", jobLevelPositionState4Party, jobLevelPositionState4Institution, jobLevelPositionState4Enterprise, biaoQianPositionState, onJobPositionState, unitTypePositionState, politicPositionState, SumSynthesisUtil.getCount(sumPositionState)));

        // shareholderAndPosition row: the third and fourth slots are both "1" in all nine calls.
        List<Map<String, Object>> jobLevelShareholderAndPosition4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", "1", null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelShareholderAndPosition4Party);
        // Same slot values as the other calls of this row, with the rank column.
        List<Map<String, Object>> ZB09AShareholderAndPosition4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,"t_i_basicinfo.rank", null,null,"1","1", null, null, null)),"1,2,5"));
        jobLevelShareholderAndPosition4Party.addAll(ZB09AShareholderAndPosition4Party);
        List<Map<String, Object>> jobLevelShareholderAndPosition4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", "1", null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelShareholderAndPosition4Institution);
        List<Map<String, Object>> jobLevelShareholderAndPosition4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", "1", null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(jobLevelShareholderAndPosition4Enterprise);
        List<Map<String, Object>> biaoQianShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", "1", null, null, null)));
        List<Map<String, Object>> unitTypeShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", "1", null, null, null)));
        List<Map<String, Object>> politicShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", "1", null, null, null)));
        politicShareholderAndPosition = SumSynthesisUtil.transientList(politicShareholderAndPosition);
        List<Map<String, Object>> onJobShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job", null, null, "1", "1", null, null, null)));
        // Row total with both the third and fourth slots set.
        List<Map<String,Object>> sumShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,null, null, null, "1", "1", null, null, null)));
        list.add(SumSynthesisUtil.packSum("为该基金管理人的股东（合伙人）且担任高级职务的", "shareholderAndPosition", jobLevelShareholderAndPosition4Party, jobLevelShareholderAndPosition4Institution, jobLevelShareholderAndPosition4Enterprise, biaoQianShareholderAndPosition, onJobShareholderAndPosition, unitTypeShareholderAndPosition, politicShareholderAndPosition, SumSynthesisUtil.getCount(sumShareholderAndPosition)));

        // controllerState row: the fifth slot is "1".
        List<Map<String, Object>> jobLevelControllerState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "1", null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelControllerState4Party);
        List<Map<String, Object>> ZB09AControllerState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null, "1", null, null)), "1,2,5"));
        jobLevelControllerState4Party.addAll(ZB09AControllerState4Party);
        List<Map<String, Object>> jobLevelControllerState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "1", null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelControllerState4Institution);
        List<Map<String, Object>> jobLevelControllerState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "1", null, null)), "7,8"));
        SumSynthesisUtil.mergeData(jobLevelControllerState4Enterprise);
        List<Map<String, Object>> biaoQianControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, null, "1", null, null)));
        List<Map<String, Object>> unitTypeControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, null, "1", null, null)));
        List<Map<String, Object>> politicControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, null, "1", null, null)));
        politicControllerState = SumSynthesisUtil.transientList(politicControllerState);
        List<Map<String, Object>> onJobControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job", null, null, null, null, "1", null, null)));
        // Row total with only the fifth slot set.
        List<Map<String,Object>> sumControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,null, null, null, null, null, "1", null, null)));
        list.add(SumSynthesisUtil.packSum("仅为该基金管理人实际控制人的","controllerState", jobLevelControllerState4Party, jobLevelControllerState4Institution, jobLevelControllerState4Enterprise, biaoQianControllerState, onJobControllerState, unitTypeControllerState, politicControllerState, SumSynthesisUtil.getCount(sumControllerState)));

        // Second amount-range parent. Like sumRowOne, it is added after its children are built and
        // ends at index 9, right after controllerState.
        SumRow sumRowTwo = new SumRow();

        List<SumRow> listTwo = Lists.newArrayList();
        // These children use getStockBusinessTotelManager and set the third slot to "1", the same
        // slot the shareholderState row uses. The managerState slot stays null here. The last slot
        // is again the amount-range code.
        List<Map<String, Object>> totalManager01JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "1")), "1,2,5"));
        // Only the a0501B rows are merged; the rank rows are appended after.
        SumSynthesisUtil.mergeData(totalManager01JOBLEVEL4Party);
        List<Map<String, Object>> totalManager01ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "1")), "1,2,5"));
        totalManager01JOBLEVEL4Party.addAll(totalManager01ZB09A4Party);
        List<Map<String, Object>> totalManager01JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "1")), "3,4,6"));
        SumSynthesisUtil.mergeData(totalManager01JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager01JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "1")), "7,8"));
        SumSynthesisUtil.mergeData(totalManager01JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager01BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "1")));
        List<Map<String, Object>> totalManager01UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "1")));
        List<Map<String, Object>> totalManager01Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "1")));
        totalManager01Politic = SumSynthesisUtil.transientList(totalManager01Politic);
        List<Map<String, Object>> totalManager01OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job",  null,  null,"1", null, null, null, "1")));
        // Ungrouped total with the third slot set and range code "1".
        List<Map<String,Object>> totalManager01Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,null, null, null, "1", null, null, null, "1")));
        // Same code-to-key pairing as the first group: code "1" gives key "01".
        listTwo.add(SumSynthesisUtil.packSum("50万元以下", "01",totalManager01JOBLEVEL4Party, totalManager01JOBLEVEL4Institution, totalManager01JOBLEVEL4Enterprise, totalManager01BiaoQian, totalManager01OnJob, totalManager01UnitType, totalManager01Politic, SumSynthesisUtil.getCount(totalManager01Sum)));

        // Range code "2"; otherwise identical to the code "1" block of this group.
        List<Map<String, Object>> totalManager02JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "2")), "1,2,5"));
        SumSynthesisUtil.mergeData(totalManager02JOBLEVEL4Party);
        List<Map<String, Object>> totalManager02ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "2")), "1,2,5"));
        totalManager02JOBLEVEL4Party.addAll(totalManager02ZB09A4Party);
        List<Map<String, Object>> totalManager02JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "2")), "3,4,6"));
        SumSynthesisUtil.mergeData(totalManager02JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager02JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "2")), "7,8"));
        SumSynthesisUtil.mergeData(totalManager02JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager02BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "2")));
        List<Map<String, Object>> totalManager02UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "2")));
        List<Map<String, Object>> totalManager02Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "2")));
        totalManager02Politic = SumSynthesisUtil.transientList(totalManager02Politic);
        List<Map<String, Object>> totalManager02OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job",  null,  null,"1", null, null, null, "2")));
        List<Map<String,Object>> totalManager02Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,null, null, null, "1", null, null, null, "2")));
        listTwo.add(SumSynthesisUtil.packSum("50万-100万元", "02",totalManager02JOBLEVEL4Party, totalManager02JOBLEVEL4Institution, totalManager02JOBLEVEL4Enterprise, totalManager02BiaoQian, totalManager02OnJob, totalManager02UnitType, totalManager02Politic, SumSynthesisUtil.getCount(totalManager02Sum)));

        // Range code "3"; otherwise identical to the code "1" block of this group.
        List<Map<String, Object>> totalManager03JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "3")), "1,2,5"));
        SumSynthesisUtil.mergeData(totalManager03JOBLEVEL4Party);
        List<Map<String, Object>> totalManager03ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "3")), "1,2,5"));
        totalManager03JOBLEVEL4Party.addAll(totalManager03ZB09A4Party);
        List<Map<String, Object>> totalManager03JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "3")), "3,4,6"));
        SumSynthesisUtil.mergeData(totalManager03JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager03JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "3")), "7,8"));
        SumSynthesisUtil.mergeData(totalManager03JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager03BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "3")));
        List<Map<String, Object>> totalManager03UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "3")));
        List<Map<String, Object>> totalManager03Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "3")));
        totalManager03Politic = SumSynthesisUtil.transientList(totalManager03Politic);
        List<Map<String, Object>> totalManager03OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job",  null,  null,"1", null, null, null, "3")));
        List<Map<String,Object>> totalManager03Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,null, null, null, "1", null, null, null, "3")));
        listTwo.add(SumSynthesisUtil.packSum("100万-1000万元", "03",totalManager03JOBLEVEL4Party, totalManager03JOBLEVEL4Institution, totalManager03JOBLEVEL4Enterprise, totalManager03BiaoQian, totalManager03OnJob, totalManager03UnitType, totalManager03Politic, SumSynthesisUtil.getCount(totalManager03Sum)));

        // Range code "4"; otherwise identical to the code "1" block of this group.
        List<Map<String, Object>> totalManager04JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "4")), "1,2,5"));
        SumSynthesisUtil.mergeData(totalManager04JOBLEVEL4Party);
        List<Map<String, Object>> totalManager04ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "4")), "1,2,5"));
        totalManager04JOBLEVEL4Party.addAll(totalManager04ZB09A4Party);
        List<Map<String, Object>> totalManager04JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "4")), "3,4,6"));
        SumSynthesisUtil.mergeData(totalManager04JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager04JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "4")), "7,8"));
        SumSynthesisUtil.mergeData(totalManager04JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager04BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "4")));
        List<Map<String, Object>> totalManager04UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "4")));
        List<Map<String, Object>> totalManager04Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "4")));
        totalManager04Politic = SumSynthesisUtil.transientList(totalManager04Politic);
        List<Map<String, Object>> totalManager04OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job",  null,  null,"1", null, null, null, "4")));
        List<Map<String,Object>> totalManager04Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,null, null, null, "1", null, null, null, "4")));
        listTwo.add(SumSynthesisUtil.packSum("1000万-1亿元", "04",totalManager04JOBLEVEL4Party, totalManager04JOBLEVEL4Institution, totalManager04JOBLEVEL4Enterprise, totalManager04BiaoQian, totalManager04OnJob, totalManager04UnitType, totalManager04Politic, SumSynthesisUtil.getCount(totalManager04Sum)));

        // Range code "5", the last child of this group.
        List<Map<String, Object>> totalManager05JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "5")), "1,2,5"));
        SumSynthesisUtil.mergeData(totalManager05JOBLEVEL4Party);
        List<Map<String, Object>> totalManager05ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "5")), "1,2,5"));
        totalManager05JOBLEVEL4Party.addAll(totalManager05ZB09A4Party);
        List<Map<String, Object>> totalManager05JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "5")), "3,4,6"));
        SumSynthesisUtil.mergeData(totalManager05JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager05JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "5")), "7,8"));
        SumSynthesisUtil.mergeData(totalManager05JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager05BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "5")));
        List<Map<String, Object>> totalManager05UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "5")));
        List<Map<String, Object>> totalManager05Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "5")));
        totalManager05Politic = SumSynthesisUtil.transientList(totalManager05Politic);
        List<Map<String, Object>> totalManager05OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job",  null,  null,"1", null, null, null, "5")));
        List<Map<String,Object>> totalManager05Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO,null, null, null, "1", null, null, null, "5")));
        listTwo.add(SumSynthesisUtil.packSum("1亿元及以上", "05",totalManager05JOBLEVEL4Party, totalManager05JOBLEVEL4Institution, totalManager05JOBLEVEL4Enterprise, totalManager05BiaoQian, totalManager05OnJob, totalManager05UnitType, totalManager05Politic, SumSynthesisUtil.getCount(totalManager05Sum)));

        // Parent key "totalManager"; its children carry keys "01" to "05".
        sumRowTwo.setKey("totalManager");
        sumRowTwo.setName("按投资私募股权投资基金管理人总金额");
        sumRowTwo.setChild(listTwo);
        // Index 9 of the result, before the interest row.
        list.add(sumRowTwo);

        // interest row: the sixth slot is "1" and no other slot is set.
        List<Map<String, Object>> interestJOBLEVEL4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B",null, null, null, null, null, "1", null)), "1,2,5"));
        SumSynthesisUtil.mergeData(interestJOBLEVEL4Party);
        List<Map<String, Object>> interestZB09A4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null, null, "1", null)), "1,2,5"));
        interestJOBLEVEL4Party.addAll(interestZB09A4Party);
        List<Map<String, Object>> interestJOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B",null, null, null, null, null, "1", null)), "3,4,6"));
        SumSynthesisUtil.mergeData(interestJOBLEVEL4Institution);
        List<Map<String, Object>> interestJOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B",null, null, null, null, null,"1", null)), "7,8"));
        SumSynthesisUtil.mergeData(interestJOBLEVEL4Enterprise);
        List<Map<String, Object>> interestBiaoQian = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label",null, null, null, null, null, "1", null)));
        List<Map<String, Object>> interestUnitType = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type",null, null, null, null, null, "1", null)));
        List<Map<String, Object>> interestPolitic = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141",null, null, null, null, null, "1", null)));
        interestPolitic = SumSynthesisUtil.transientList(interestPolitic);
        List<Map<String, Object>> interestOnJob = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job",null, null, null, null, null, "1", null)));
        // Row total with only the sixth slot set.
        List<Map<String, Object>> interestSum = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null,null, null, null, null, null, "1", null)));
        // Last flat row, at index 10.
        list.add(SumSynthesisUtil.packSum("与报告人所在单位（系统）直接发生过经济关系的", "interest", interestJOBLEVEL4Party, interestJOBLEVEL4Institution, interestJOBLEVEL4Enterprise, interestBiaoQian, interestOnJob, interestUnitType, interestPolitic, SumSynthesisUtil.getCount(interestSum)));
        // The result holds 11 top-level rows in a fixed order. Indices 4 ("totalStock") and 9
        // ("totalManager") each hold five children. Each call issues all 171 mapper calls again.
        return list;
    }


}
