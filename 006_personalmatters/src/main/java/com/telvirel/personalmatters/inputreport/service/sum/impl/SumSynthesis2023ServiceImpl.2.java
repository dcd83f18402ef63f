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
import java.util.Set;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the housing summary table from separate mapper queries, all taking the same DTO. One call
 * to getHouse runs 99 queries, nine per block of rows, so adding a column to every block
 * multiplies that count.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {

    /**
     * Results are built only in local lists inside getHouse and never stored in fields, so
     * concurrent calls share nothing but this mapper.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Returns five top-level rows. Every block runs the same nine queries: party, institution and
     * enterprise job levels, class_label, unit_type, a0141, on_job, and one with no grouping
     * column for the total. packSum takes them in a fixed order with on_job before unit_type,
     * although unit_type is queried first. Keep that argument order when adding a block.
     */
    @Override
    public List<SumRow> getHouse(SynthesisQueryDTO synthesisQueryDTO) {
        List<SumRow> listAll = new ArrayList<>();
        // Unit types are passed as one comma-separated string. Party rows use 1,2,5, institution
        // rows 3,4,6 and enterprise rows 7,8. Only the job-level columns are filtered by unit
        // type; the other groupings below are not.
        List<Map<String, Object>> noHouseJOBLEVEL4Party = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        // The value mergeData returns is discarded here, so packSum gets this list as it stands
        // after the call. It runs before the rank rows are appended, so those rows do not go
        // through it.
        SumSynthesisUtil.mergeData(noHouseJOBLEVEL4Party);
        // The party column is built from two groupings over the same unit types: a0501B and rank.
        // The rank rows are appended to the a0501B list, so both end up in the party column.
        List<Map<String, Object>> noHouseZB09A4Party = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        noHouseJOBLEVEL4Party.addAll(noHouseZB09A4Party);
        // Institution and enterprise have no rank grouping; only the party column combines two
        // queries.
        List<Map<String, Object>> noHouseJOBLEVEL4Institution = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        SumSynthesisUtil.mergeData(noHouseJOBLEVEL4Institution);
        List<Map<String, Object>> noHouseJOBLEVEL4Enterprise = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        SumSynthesisUtil.mergeData(noHouseJOBLEVEL4Enterprise);
        List<Map<String, Object>> noHouseBiaoQian = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        List<Map<String, Object>> noHouseUnitType = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        List<Map<String, Object>> noHousePolitic = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        // transientList returns a list that replaces the raw query result. packSum therefore
        // receives the transformed a0141 rows, not the rows as queried.
        noHousePolitic = SumSynthesisUtil.transientList(noHousePolitic);
        List<Map<String, Object>> noHouseOnJob = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));
        // A null column means the query has no grouping column. getCount reduces its rows to the
        // single total passed last to packSum.
        List<Map<String, Object>> noHouseSum = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));
        // 无房产 is one flat row keyed "01" with no children. Every later section is a parent row
        // whose child list starts with a 合计 row keyed "all".
        listAll.add(SumSynthesisUtil.packSum("无房产", "01", noHouseJOBLEVEL4Party, noHouseJOBLEVEL4Institution, noHouseJOBLEVEL4Enterprise, noHouseBiaoQian, noHouseOnJob, noHouseUnitType, noHousePolitic, SumSynthesisUtil.getCount(noHouseSum)));
        // 总房产
        List<SumRow> haveHouseList = new ArrayList<>();
        // The 合计 row uses getHaveHouse, while the per-count rows below use getHaveHouseChild with
        // identical parameters. Only the mapper statement differs between them.
        List<Map<String, Object>> haveHouseJOBLEVEL4Party = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseZB09A4Party = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        haveHouseJOBLEVEL4Party.addAll(haveHouseZB09A4Party);
        List<Map<String, Object>> haveHouseJOBLEVEL4Institution = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseBiaoQian = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        List<Map<String, Object>> haveHouseUnitType = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        List<Map<String, Object>> haveHousePolitic = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        haveHousePolitic = SumSynthesisUtil.transientList(haveHousePolitic);
        List<Map<String, Object>> haveHouseOnJob = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));
        List<Map<String, Object>> haveHouseSum = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));
        haveHouseList.add(SumSynthesisUtil.packSum("合计", "all", haveHouseJOBLEVEL4Party, haveHouseJOBLEVEL4Institution, haveHouseJOBLEVEL4Enterprise, haveHouseBiaoQian, haveHouseOnJob, haveHouseUnitType, haveHousePolitic, SumSynthesisUtil.getCount(haveHouseSum)));

        // Unlike the 合计 queries above, none of these lists is merged here. Merging happens per
        // house count inside the loop, on each group as a whole.
        List<Map<String, Object>> childJOBLEVEL4Party = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        List<Map<String, Object>> childZB09A4Party = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        // The rank rows are appended before grouping. The loop's mergeData call therefore sees
        // a0501B and rank rows together in one group, unlike the 合计 row.
        childJOBLEVEL4Party.addAll(childZB09A4Party);
        List<Map<String, Object>> childJOBLEVEL4Institution = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        List<Map<String, Object>> childJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        List<Map<String, Object>> childBiaoQian = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        List<Map<String, Object>> childUnitType = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        List<Map<String, Object>> childPolitic = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        List<Map<String, Object>> childOnJob = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));
        List<Map<String, Object>> childSum = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));

        // Collectors.groupingBy throws NullPointerException when a row's "house" value is null, so
        // every child query must return a non-null house. The key keeps the type the mapper
        // returns. The loop turns it into text for the row: key 2 gives name "2处" and key "2".
        Map<Object, List<Map<String, Object>>> childJobLevelMap4Party = childJOBLEVEL4Party.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childJobLevelMap4Institution = childJOBLEVEL4Institution.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childJobLevelMap4Enterprise = childJOBLEVEL4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childBiaoQianMap = childBiaoQian.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childUnitTypeMap = childUnitType.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childPoliticMap = childPolitic.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childOnJobMap = childOnJob.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childTotalMap = childSum.stream().collect(Collectors.groupingBy(s -> s.get("house")));

        // houseSort alone decides which house counts get a row and in what order. The groupingBy
        // maps have no defined order, so the loop relies on this set's iteration order.
        Set<Object> sortSet = SumSynthesisUtil.houseSort(childTotalMap);
        for (Object key : sortSet) {
            List<Map<String, Object>> maps = childPoliticMap.get(key);
            // Only counts in childTotalMap get a row. A count that appears in another grouping but
            // not in the total grouping is dropped. For a count with no rows in some grouping,
            // Map.get returns null, and that null is passed directly to mergeData, transientList
            // or packSum.
            haveHouseList.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(childJobLevelMap4Party.get(key)), SumSynthesisUtil.mergeData(childJobLevelMap4Institution.get(key)), SumSynthesisUtil.mergeData(childJobLevelMap4Enterprise.get(key)), childBiaoQianMap.get(key), childOnJobMap.get(key), childUnitTypeMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(childTotalMap.get(key))));
        }

        // The parent row carries only a fixed key, a name and the child list. Its figures are the
        // 合计 child added first.
        SumRow sumRow = new SumRow();
        sumRow.setKey("02");
        sumRow.setName("总房产");
        sumRow.setChild(haveHouseList);
        // listAll keeps insertion order, so sections come out keyed 01, 02, 04, 03, 05. 商品房 (04)
        // is added before 福利房 (03), and a consumer that sorts by key will see a different order.
        listAll.add(sumRow);
        // 商品房

        List<SumRow> haveHouseSPList = new ArrayList<>();
        // This code goes to paramToMapForHouse together with the column. Apart from this value,
        // the 商品房 block repeats the 总房产 block query for query. 福利房 below differs only in using
        // "02".
        String natureSP = "01";
        // The nature code is applied to the 合计 queries and to the child queries alike, so both
        // levels of this section count the same subset.
        List<Map<String, Object>> haveHouseSPJOBLEVEL4Party = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureSP)), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseSPJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseSPZB09A4Party = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", natureSP)), "1,2,5"));
        haveHouseSPJOBLEVEL4Party.addAll(haveHouseSPZB09A4Party);
        List<Map<String, Object>> haveHouseSPJOBLEVEL4Institution = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureSP)), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseSPJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseSPJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureSP)), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseSPJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseSPBiaoQian = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", natureSP)));
        List<Map<String, Object>> haveHouseSPUnitType = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", natureSP)));
        List<Map<String, Object>> haveHouseSPPolitic = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", natureSP)));
        haveHouseSPPolitic = SumSynthesisUtil.transientList(haveHouseSPPolitic);
        List<Map<String, Object>> haveHouseSPOnJob = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", natureSP)));
        List<Map<String, Object>> haveHouseSPSum = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, natureSP)));
        // As in 总房产, the 合计 row comes first, before any per-count rows.
        haveHouseSPList.add(SumSynthesisUtil.packSum("合计", "all", haveHouseSPJOBLEVEL4Party, haveHouseSPJOBLEVEL4Institution, haveHouseSPJOBLEVEL4Enterprise, haveHouseSPBiaoQian, haveHouseSPOnJob, haveHouseSPUnitType, haveHouseSPPolitic, SumSynthesisUtil.getCount(haveHouseSPSum)));

        // As in 总房产, child lists are grouped first and merged per count inside the loop.
        List<Map<String, Object>> childSPJOBLEVEL4Party = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureSP)), "1,2,5"));
        List<Map<String, Object>> childSPZB09A4Party = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", natureSP)), "1,2,5"));
        childSPJOBLEVEL4Party.addAll(childSPZB09A4Party);
        List<Map<String, Object>> childSPJOBLEVEL4Institution = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureSP)), "3,4,6"));
        List<Map<String, Object>> childSPJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureSP)), "7,8"));
        List<Map<String, Object>> childSPBiaoQian = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", natureSP)));
        List<Map<String, Object>> childSPUnitType = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", natureSP)));
        List<Map<String, Object>> childSPPolitic = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", natureSP)));
        List<Map<String, Object>> childSPOnJob = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", natureSP)));
        List<Map<String, Object>> childSPSum = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, natureSP)));

        Map<Object, List<Map<String, Object>>> childSPJobLevelMap4Party = childSPJOBLEVEL4Party.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPJobLevelMap4Institution = childSPJOBLEVEL4Institution.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPJobLevelMap4Enterprise = childSPJOBLEVEL4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPBiaoQianMap = childSPBiaoQian.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPUnitTypeMap = childSPUnitType.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPPoliticMap = childSPPolitic.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPOnJobMap = childSPOnJob.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPTotalMap = childSPSum.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        // Row order and membership come from the sorted keys of childSPTotalMap only.
        Set<Object> sortSetSP = SumSynthesisUtil.houseSort(childSPTotalMap);
        for (Object key : sortSetSP) {
            // Same rules as the 总房产 loop: a count missing from one grouping yields null for that
            // argument.
            List<Map<String, Object>> maps = childSPPoliticMap.get(key);
            haveHouseSPList.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(childSPJobLevelMap4Party.get(key)), SumSynthesisUtil.mergeData(childSPJobLevelMap4Institution.get(key)), SumSynthesisUtil.mergeData(childSPJobLevelMap4Enterprise.get(key)), childSPBiaoQianMap.get(key), childSPOnJobMap.get(key), childSPUnitTypeMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(childSPTotalMap.get(key))));
        }

        SumRow sumRowSP = new SumRow();
        sumRowSP.setKey("04");
        sumRowSP.setName("商品房");
        sumRowSP.setChild(haveHouseSPList);
        // Added before the 福利房 section, so key "04" precedes "03" in the output.
        listAll.add(sumRowSP);
        // 福利房

        List<SumRow> haveHouseFLList = new ArrayList<>();
        String natureFL = "02";
        // natureFL replaces natureSP; every other argument matches the 商品房 block.
        List<Map<String, Object>> haveHouseFLJOBLEVEL4Party = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureFL)), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseFLJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseFLZB09A4Party = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", natureFL)), "1,2,5"));
        haveHouseFLJOBLEVEL4Party.addAll(haveHouseFLZB09A4Party);
        List<Map<String, Object>> haveHouseFLJOBLEVEL4Institution = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureFL)), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseFLJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseFLJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureFL)), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseFLJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseFLBiaoQian = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", natureFL)));
        List<Map<String, Object>> haveHouseFLUnitType = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", natureFL)));
        List<Map<String, Object>> haveHouseFLPolitic = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", natureFL)));
        haveHouseFLPolitic = SumSynthesisUtil.transientList(haveHouseFLPolitic);
        List<Map<String, Object>> haveHouseFLOnJob = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", natureFL)));
        List<Map<String, Object>> haveHouseFLSum = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, natureFL)));
        haveHouseFLList.add(SumSynthesisUtil.packSum("合计", "all", haveHouseFLJOBLEVEL4Party, haveHouseFLJOBLEVEL4Institution, haveHouseFLJOBLEVEL4Enterprise, haveHouseFLBiaoQian, haveHouseFLOnJob, haveHouseFLUnitType, haveHouseFLPolitic, SumSynthesisUtil.getCount(haveHouseFLSum)));

        List<Map<String, Object>> childFLJOBLEVEL4Party = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureFL)), "1,2,5"));
        List<Map<String, Object>> childFLZB09A4Party = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", natureFL)), "1,2,5"));
        childFLJOBLEVEL4Party.addAll(childFLZB09A4Party);
        List<Map<String, Object>> childFLJOBLEVEL4Institution = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureFL)), "3,4,6"));
        List<Map<String, Object>> childFLJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureFL)), "7,8"));
        List<Map<String, Object>> childFLBiaoQian = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", natureFL)));
        List<Map<String, Object>> childFLUnitType = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", natureFL)));
        List<Map<String, Object>> childFLPolitic = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", natureFL)));
        List<Map<String, Object>> childFLOnJob = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", natureFL)));
        List<Map<String, Object>> childFLSum = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, natureFL)));

        Map<Object, List<Map<String, Object>>> childFLJobLevelMap4Party = childFLJOBLEVEL4Party.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLJobLevelMap4Institution = childFLJOBLEVEL4Institution.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLJobLevelMap4Enterprise = childFLJOBLEVEL4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLBiaoQianMap = childFLBiaoQian.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLUnitTypeMap = childFLUnitType.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLPoliticMap = childFLPolitic.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLOnJobMap = childFLOnJob.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLTotalMap = childFLSum.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        // Row order and membership come from the sorted keys of childFLTotalMap only.
        Set<Object> sortSetFL = SumSynthesisUtil.houseSort(childFLTotalMap);
        for (Object key : sortSetFL) {
            // Same rules as the 总房产 loop: a count missing from one grouping yields null for that
            // argument.
            List<Map<String, Object>> maps = childFLPoliticMap.get(key);
            haveHouseFLList.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(childFLJobLevelMap4Party.get(key)), SumSynthesisUtil.mergeData(childFLJobLevelMap4Institution.get(key)), SumSynthesisUtil.mergeData(childFLJobLevelMap4Enterprise.get(key)), childFLBiaoQianMap.get(key), childFLOnJobMap.get(key), childFLUnitTypeMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(childFLTotalMap.get(key))));
        }

        SumRow sumRowFL = new SumRow();
        sumRowFL.setKey("03");
        sumRowFL.setName("福利房");
        sumRowFL.setChild(haveHouseFLList);
        listAll.add(sumRowFL);

        // 房产去向
        List<SumRow> sellHouseList = new ArrayList<>();
        // The five-argument paramToMapForHouse passes a null nature here, so house nature does not
        // filter this section. Throughout the section the last argument is 1 for a comma-separated
        // code list and 0 for a single code. Keep that pairing when a code list changes.
        String sourceSell = "05,06,07,08";
        // This section uses getHouseSell for every row and has no per-count child rows, so there
        // is no grouping by "house" here.
        List<Map<String, Object>> haveHouseSellJOBLEVEL4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceSell, 1)), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseSellJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseSellZB09A4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", null, sourceSell, 1)), "1,2,5"));
        haveHouseSellJOBLEVEL4Party.addAll(haveHouseSellZB09A4Party);
        List<Map<String, Object>> haveHouseSellJOBLEVEL4Institution = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceSell, 1)), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseSellJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseSellJOBLEVEL4Enterprise = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceSell, 1)), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseSellJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseSellBiaoQian = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", null, sourceSell, 1)));
        List<Map<String, Object>> haveHouseSellUnitType = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, sourceSell, 1)));
        List<Map<String, Object>> haveHouseSellPolitic = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", null, sourceSell, 1)));
        haveHouseSellPolitic = SumSynthesisUtil.transientList(haveHouseSellPolitic);
        List<Map<String, Object>> haveHouseSellOnJob = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", null, sourceSell, 1)));
        List<Map<String, Object>> haveHouseSellSum = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, null, sourceSell, 1)));
        // The 合计 row queries all four codes 05, 06, 07 and 08 at once. The three rows below split
        // the same codes between them.
        sellHouseList.add(SumSynthesisUtil.packSum("合计", "all", haveHouseSellJOBLEVEL4Party, haveHouseSellJOBLEVEL4Institution, haveHouseSellJOBLEVEL4Enterprise, haveHouseSellBiaoQian, haveHouseSellOnJob, haveHouseSellUnitType, haveHouseSellPolitic, SumSynthesisUtil.getCount(haveHouseSellSum)));

        // A single code, so the flag is 0.
        String sourceCS = "05";
        List<Map<String, Object>> haveHouseCSJOBLEVEL4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceCS, 0)), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseCSJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseCSZB09A4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", null, sourceCS, 0)), "1,2,5"));
        haveHouseCSJOBLEVEL4Party.addAll(haveHouseCSZB09A4Party);
        List<Map<String, Object>> haveHouseCSJOBLEVEL4Institution = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceCS, 0)), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseCSJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseCSJOBLEVEL4Enterprise = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceCS, 0)), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseCSJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseCSBiaoQian = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", null, sourceCS, 0)));
        List<Map<String, Object>> haveHouseCSUnitType = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, sourceCS, 0)));
        List<Map<String, Object>> haveHouseCSPolitic = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", null, sourceCS, 0)));
        haveHouseCSPolitic = SumSynthesisUtil.transientList(haveHouseCSPolitic);
        List<Map<String, Object>> haveHouseCSOnJob = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", null, sourceCS, 0)));
        List<Map<String, Object>> haveHouseCSSum = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, null, sourceCS, 0)));
        // The row key reuses sourceCS, so editing the code also changes this row's key.
        sellHouseList.add(SumSynthesisUtil.packSum("出售", sourceCS, haveHouseCSJOBLEVEL4Party, haveHouseCSJOBLEVEL4Institution, haveHouseCSJOBLEVEL4Enterprise, haveHouseCSBiaoQian, haveHouseCSOnJob, haveHouseCSUnitType, haveHouseCSPolitic, SumSynthesisUtil.getCount(haveHouseCSSum)));

        // A single code, so the flag is 0.
        String sourceZY = "06";
        List<Map<String, Object>> haveHouseZYJOBLEVEL4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceZY, 0)), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseZYJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseZYZB09A4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", null, sourceZY, 0)), "1,2,5"));
        haveHouseZYJOBLEVEL4Party.addAll(haveHouseZYZB09A4Party);
        List<Map<String, Object>> haveHouseZYJOBLEVEL4Institution = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceZY, 0)), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseZYJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseZYJOBLEVEL4Enterprise = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceZY, 0)), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseZYJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseZYBiaoQian = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", null, sourceZY, 0)));
        List<Map<String, Object>> haveHouseZYUnitType = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, sourceZY, 0)));
        List<Map<String, Object>> haveHouseZYPolitic = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", null, sourceZY, 0)));
        haveHouseZYPolitic = SumSynthesisUtil.transientList(haveHouseZYPolitic);
        List<Map<String, Object>> haveHouseZYOnJob = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", null, sourceZY, 0)));
        List<Map<String, Object>> haveHouseZYSum = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, null, sourceZY, 0)));
        // The row key reuses sourceZY, so editing the code also changes this row's key.
        sellHouseList.add(SumSynthesisUtil.packSum("赠与他人", sourceZY, haveHouseZYJOBLEVEL4Party, haveHouseZYJOBLEVEL4Institution, haveHouseZYJOBLEVEL4Enterprise, haveHouseZYBiaoQian, haveHouseZYOnJob, haveHouseZYUnitType, haveHouseZYPolitic, SumSynthesisUtil.getCount(haveHouseZYSum)));

        // Two codes in one string, so the flag is 1, as for the 合计 row.
        String sourceQT = "07,08";
        List<Map<String, Object>> haveHouseQTJOBLEVEL4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceQT, 1)), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseQTJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseQTZB09A4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", null, sourceQT, 1)), "1,2,5"));
        haveHouseQTJOBLEVEL4Party.addAll(haveHouseQTZB09A4Party);
        List<Map<String, Object>> haveHouseQTJOBLEVEL4Institution = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceQT, 1)), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseQTJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseQTJOBLEVEL4Enterprise = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceQT, 1)), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseQTJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseQTBiaoQian = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", null, sourceQT, 1)));
        List<Map<String, Object>> haveHouseQTUnitType = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, sourceQT, 1)));
        List<Map<String, Object>> haveHouseQTPolitic = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", null, sourceQT, 1)));
        haveHouseQTPolitic = SumSynthesisUtil.transientList(haveHouseQTPolitic);
        List<Map<String, Object>> haveHouseQTOnJob = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", null, sourceQT, 1)));
        List<Map<String, Object>> haveHouseQTSum = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, null, sourceQT, 1)));
        // The key is the literal "07" even though the query covers 07 and 08. Changing sourceQT
        // does not change this key.
        sellHouseList.add(SumSynthesisUtil.packSum("其他去向", "07", haveHouseQTJOBLEVEL4Party, haveHouseQTJOBLEVEL4Institution, haveHouseQTJOBLEVEL4Enterprise, haveHouseQTBiaoQian, haveHouseQTOnJob, haveHouseQTUnitType, haveHouseQTPolitic, SumSynthesisUtil.getCount(haveHouseQTSum)));

        // The last section. Its children are the 合计 row followed by three fixed rows, with no loop
        // over house counts.
        SumRow sumRowSell = new SumRow();
        sumRowSell.setKey("05");
        sumRowSell.setName("房产去向");
        sumRowSell.setChild(sellHouseList);
        listAll.add(sumRowSell);
        // Always five rows in the order added. A section with no data still appears, with whatever
        // packSum builds from empty lists.
        return listAll;
    }
}
