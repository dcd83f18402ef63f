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
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service that builds a summary tree from mapper queries. Each query returns rows that
 * carry a "houses" value, and rows are grouped by that value.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    /**
     * Field-injected mapper, the only data source here. Every list it returns is grouped by its
     * "houses" entry, so each row must carry that key.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * 房产信息：按来源类型和房产性质分组，汇总每个房产处数下的人员分布
     */
    private SumRow getHouseIn(SynthesisQueryDTO synthesisQueryDTO) {
        // Builds the tree root "in" with two children: "source" (four categories) and "nature"
        // (seven categories). Each category holds one row per distinct "houses" value. Each of the
        // 11 category blocks runs 9 queries, so one call issues 11 × 9 = 99 mapper queries.
        // Children appear in the order they are added below.
        SumRow sumRow = new SumRow();
        sumRow.setKey("in");
        sumRow.setName("房产来源");
        List<SumRow> list = Lists.newArrayList();

        // 来源
        SumRow sumRowSource = new SumRow();
        // The source blocks pass their source code as the fourth argument of paramToMapHouseZX and
        // null in the third and fifth positions.
        sumRowSource.setKey("source");
        sumRowSource.setName("来源类型");
        List<SumRow> listSource = Lists.newArrayList();
        SumRow sumRowSourceOne = new SumRow();
        // This key must match the code passed to every query in this block ("01"). Changing one
        // without the other puts the counts under the wrong label.
        sumRowSourceOne.setKey("01");
        sumRowSourceOne.setName("购买");
        List<SumRow> listSourceGM = Lists.newArrayList();
        // The three job-level queries use the same column, a0501B. They differ only in the
        // unit-type list handed to addJobUnitType: "1,2,5" for Party, "3,4,6" for Institution and
        // "7,8" for Enterprise.
        List<Map<String, Object>> houseJOBLEVELGM4Party = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "01", null, 0)), "1,2,5"));
        List<Map<String, Object>> houseJOBLEVELGM4Institution = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "01", null, 0)), "3,4,6"));
        List<Map<String, Object>> houseJOBLEVELGM4Enterprise = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "01", null, 0)), "7,8"));
        // The rank query uses the same unit-type list as the Party query ("1,2,5"), so its rows
        // belong in the Party column.
        List<Map<String, Object>> houseZX = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.rank", null, "01", null, 0)), "1,2,5"));
        // The rank rows must be appended before the grouping at line 53. Appended later, they
        // would never reach the Party map. This call needs the list the mapper returns to accept
        // addAll. After the merge, one "houses" key can hold rows from both a0501B and rank, and
        // mergeData receives them together.
        houseJOBLEVELGM4Party.addAll(houseZX);
        // The label, unit type, politics and on-job breakdowns get no addJobUnitType call, so they
        // are not split by unit type.
        List<Map<String, Object>> houseBiaoQianGM = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.class_label", null, "01", null, 0)));
        List<Map<String, Object>> houseUnitTypeGM = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, "01", null, 0)));
        List<Map<String, Object>> housePoliticGM = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0141", null, "01", null, 0)));
        List<Map<String, Object>> houseOnJobGM = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", null, "01", null, 0)));
        // The total query passes a null column and no unit-type list. Its groups decide which
        // "houses" values get a row at all.
        List<Map<String, Object>> sumGM = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, null, null, "01", null, 0)));
        // groupingBy throws a NullPointerException if any row's "houses" value is null. Keys are
        // compared with equals, so the Integer 2, the Long 2 and the String "2" are three
        // different keys. Each breakdown map's keys must have the same type as the total map's
        // keys, or the lookups at line 64 return null.
        Map<Object, List<Map<String, Object>>> houseJOBLEVELGMMap4Party = houseJOBLEVELGM4Party.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELGMMap4Institution = houseJOBLEVELGM4Institution.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELGMMap4Enterprise = houseJOBLEVELGM4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseBiaoQianGMMap = houseBiaoQianGM.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseUnitTypeGMMap = houseUnitTypeGM.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> housePoliticGMMap = housePoliticGM.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseOnJobGMMap = houseOnJobGM.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> sumGMTotleMap = sumGM.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        // Rows are emitted in the iteration order of the set fkSort returns for the total map. A
        // "houses" value that appears in a breakdown query but not in the totals gets no row.
        Set<Object> sortSet0 = fkSort(sumGMTotleMap);
        for (Object key : sortSet0) {
            // Only the politics rows go through transientList. The other breakdowns are passed to
            // packSum as grouped.
            List<Map<String, Object>> maps = housePoliticGMMap.get(key);
            // If a breakdown has no rows for this key, get returns null and that null goes
            // straight on to mergeData or packSum. For a key of 3 the row name is "3处" and its key
            // is "3". The last argument is the count taken from the total group for the same key.
            listSourceGM.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(houseJOBLEVELGMMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELGMMap4Institution.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELGMMap4Enterprise.get(key)),
                    houseBiaoQianGMMap.get(key), houseOnJobGMMap.get(key), houseUnitTypeGMMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(sumGMTotleMap.get(key))));
        }
        // Runs once, after every row for this category has been added, so it sees the complete
        // list.
        SumSynthesisUtil.packSumNull(listSourceGM);
        sumRowSourceOne.setChild(listSourceGM);
        listSource.add(sumRowSourceOne);

        // Same steps as the "01" block with source code "02". Only the code, the label and the
        // variable names differ.
        SumRow sumRowSourceTwo = new SumRow();
        sumRowSourceTwo.setKey("02");
        sumRowSourceTwo.setName("继承");
        List<SumRow> listSourceJC = Lists.newArrayList();
        List<Map<String, Object>> houseJOBLEVELJC4Party = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "02", null, 0)), "1,2,5"));
        List<Map<String, Object>> houseJOBLEVELJC4Institution = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "02", null, 0)), "3,4,6"));
        List<Map<String, Object>> houseJOBLEVELJC4Enterprise = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "02", null, 0)), "7,8"));
        // Rank rows for unit types "1,2,5" join the Party list before grouping, as in the "01"
        // block.
        List<Map<String, Object>> houseZX1 = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.rank", null, "02", null, 0)), "1,2,5"));
        houseJOBLEVELJC4Party.addAll(houseZX1);
        List<Map<String, Object>> houseBiaoQianJC = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.class_label", null, "02", null, 0)));
        List<Map<String, Object>> houseUnitTypeJC = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, "02", null, 0)));
        List<Map<String, Object>> housePoliticJC = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0141", null, "02", null, 0)));
        List<Map<String, Object>> houseOnJobJC = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", null, "02", null, 0)));
        List<Map<String, Object>> sumJC = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, null, null, "02", null, 0)));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELJCMap4Party = houseJOBLEVELJC4Party.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELJCMap4Institution = houseJOBLEVELJC4Institution.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELJCMap4Enterprise = houseJOBLEVELJC4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseBiaoQianJCMap = houseBiaoQianJC.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseUnitTypeJCMap = houseUnitTypeJC.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> housePoliticJCMap = housePoliticJC.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseOnJobJCMap = houseOnJobJC.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> sumJCTotleMap = sumJC.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        // As in the "01" block, only keys present in the totals produce rows.
        Set<Object> sortSet1 = fkSort(sumJCTotleMap);
        for (Object key : sortSet1) {
            List<Map<String, Object>> maps = housePoliticJCMap.get(key);
            listSourceJC.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(houseJOBLEVELJCMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELJCMap4Institution.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELJCMap4Enterprise.get(key)),
                    houseBiaoQianJCMap.get(key), houseOnJobJCMap.get(key), houseUnitTypeJCMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(sumJCTotleMap.get(key))));
        }
        SumSynthesisUtil.packSumNull(listSourceJC);
        sumRowSourceTwo.setChild(listSourceJC);
        listSource.add(sumRowSourceTwo);

        // Same steps as the "01" block with source code "03".
        SumRow sumRowSourceThr = new SumRow();
        sumRowSourceThr.setKey("03");
        sumRowSourceThr.setName("接受赠与");
        List<SumRow> listSourceJS = Lists.newArrayList();
        List<Map<String, Object>> houseJOBLEVELJS4Party = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "03", null, 0)), "1,2,5"));
        List<Map<String, Object>> houseJOBLEVELJS4Institution = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "03", null, 0)), "3,4,6"));
        List<Map<String, Object>> houseJOBLEVELJS4Enterprise = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "03", null, 0)), "7,8"));
        // Rank rows are appended to the Party list before grouping.
        List<Map<String, Object>> houseZX2 = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.rank", null, "03", null, 0)), "1,2,5"));
        houseJOBLEVELJS4Party.addAll(houseZX2);
        List<Map<String, Object>> houseBiaoQianJS = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.class_label", null, "03", null, 0)));
        List<Map<String, Object>> houseUnitTypeJS = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, "03", null, 0)));
        List<Map<String, Object>> housePoliticJS = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0141", null, "03", null, 0)));
        List<Map<String, Object>> houseOnJobJS = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", null, "03", null, 0)));
        List<Map<String, Object>> sumJS = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, null, null, "03", null, 0)));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELJSMap4Party = houseJOBLEVELJS4Party.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELJSMap4Institution = houseJOBLEVELJS4Institution.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELJSMap4Enterprise = houseJOBLEVELJS4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseBiaoQianJSMap = houseBiaoQianJS.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseUnitTypeJSMap = houseUnitTypeJS.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> housePoliticJSMap = housePoliticJS.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseOnJobJSMap = houseOnJobJS.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> sumJSTotleMap = sumJS.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        // Row set and order come from the totals for source "03".
        Set<Object> sortSet2 = fkSort(sumJSTotleMap);
        for (Object key : sortSet2) {
            List<Map<String, Object>> maps = housePoliticJSMap.get(key);
            listSourceJS.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(houseJOBLEVELJSMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELJSMap4Institution.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELJSMap4Enterprise.get(key)),
                    houseBiaoQianJSMap.get(key), houseOnJobJSMap.get(key), houseUnitTypeJSMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(sumJSTotleMap.get(key))));
        }
        SumSynthesisUtil.packSumNull(listSourceJS);
        sumRowSourceThr.setChild(listSourceJS);
        listSource.add(sumRowSourceThr);

        // Same steps as the "01" block with source code "04".
        SumRow sumRowSourceFou = new SumRow();
        sumRowSourceFou.setKey("04");
        sumRowSourceFou.setName("其他来源");
        List<SumRow> listSourceQT = Lists.newArrayList();
        List<Map<String, Object>> houseJOBLEVELQT4Party = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "04", null, 0)), "1,2,5"));
        List<Map<String, Object>> houseJOBLEVELQT4Institution = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "04", null, 0)), "3,4,6"));
        List<Map<String, Object>> houseJOBLEVELQT4Enterprise = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "04", null, 0)), "7,8"));
        // Rank rows are appended to the Party list before grouping.
        List<Map<String, Object>> houseZX3 = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.rank", null, "04", null, 0)), "1,2,5"));
        houseJOBLEVELQT4Party.addAll(houseZX3);
        List<Map<String, Object>> houseBiaoQianQT = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.class_label", null, "04", null, 0)));
        List<Map<String, Object>> houseUnitTypeQT = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, "04", null, 0)));
        List<Map<String, Object>> housePoliticQT = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0141", null, "04", null, 0)));
        List<Map<String, Object>> houseOnJobQT = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", null, "04", null, 0)));
        List<Map<String, Object>> sumQT = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, null, null, "04", null, 0)));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELQTMap4Party = houseJOBLEVELQT4Party.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELQTMap4Institution = houseJOBLEVELQT4Institution.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELQTMap4Enterprise = houseJOBLEVELQT4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseBiaoQianQTMap = houseBiaoQianQT.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseUnitTypeQTMap = houseUnitTypeQT.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> housePoliticQTMap = housePoliticQT.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseOnJobQTMap = houseOnJobQT.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> sumQTTotleMap = sumQT.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        // Row set and order come from the totals for source "04".
        Set<Object> sortSet3 = fkSort(sumQTTotleMap);
        for (Object key : sortSet3) {
            List<Map<String, Object>> maps = housePoliticQTMap.get(key);
            listSourceQT.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(houseJOBLEVELQTMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELQTMap4Institution.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELQTMap4Enterprise.get(key)),
                    houseBiaoQianQTMap.get(key), houseOnJobQTMap.get(key), houseUnitTypeQTMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(sumQTTotleMap.get(key))));
        }
        SumSynthesisUtil.packSumNull(listSourceQT);
        sumRowSourceFou.setChild(listSourceQT);
        listSource.add(sumRowSourceFou);

        // Attached only after all four source categories are filled. The "source" child therefore
        // always has exactly four children, even when some have no rows.
        sumRowSource.setChild(listSource);
        list.add(sumRowSource);

        // 房产性质和功能类型
        SumRow sumRowNature = new SumRow();
        // The nature blocks pass "1" in the third position of paramToMapHouseZX, null in the
        // fourth and their nature code in the fifth. The source blocks put their code in the
        // fourth position instead.
        sumRowNature.setKey("nature");
        sumRowNature.setName("房产性质和功能类型");
        List<SumRow> listNature = Lists.newArrayList();
        SumRow sumRowNatureOne = new SumRow();
        // Keys "01" to "07" must match the nature code passed to the queries in the same block.
        sumRowNatureOne.setKey("01");
        sumRowNatureOne.setName("商品房");
        List<SumRow> listNatureSP = Lists.newArrayList();
        // Same three job-level queries as the source blocks: Party "1,2,5", Institution "3,4,6",
        // Enterprise "7,8". Here they are filtered by nature code "01" instead of a source code.
        List<Map<String, Object>> houseJOBLEVELSP4Party = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "01", 0)), "1,2,5"));
        List<Map<String, Object>> houseJOBLEVELSP4Institution = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "01", 0)), "3,4,6"));
        List<Map<String, Object>> houseJOBLEVELSP4Enterprise = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "01", 0)), "7,8"));
        List<Map<String, Object>> houseZX4 = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, "01", 0)), "1,2,5"));
        // Rank rows must join the Party list before the grouping at line 189, or they are lost.
        houseJOBLEVELSP4Party.addAll(houseZX4);
        List<Map<String, Object>> houseBiaoQianSP = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, "01", 0)));
        List<Map<String, Object>> houseUnitTypeSP = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, "01", 0)));
        List<Map<String, Object>> housePoliticSP = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, "01", 0)));
        List<Map<String, Object>> houseOnJobSP = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, "01", 0)));
        // The nature total query, like the source one, has a null column, and its keys define the
        // rows.
        List<Map<String, Object>> sumSP = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, null, "1", null, "01", 0)));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELSPMap4Party = houseJOBLEVELSP4Party.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELSPMap4Institution = houseJOBLEVELSP4Institution.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELSPMap4Enterprise = houseJOBLEVELSP4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseBiaoQianSPMap = houseBiaoQianSP.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseUnitTypeSPMap = houseUnitTypeSP.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> housePoliticSPMap = housePoliticSP.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseOnJobSPMap = houseOnJobSP.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> sumSPTotleMap = sumSP.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        // Only keys present in the nature "01" totals produce rows, in fkSort's order.
        Set<Object> sortSet4 = fkSort(sumSPTotleMap);
        for (Object key : sortSet4) {
            List<Map<String, Object>> maps = housePoliticSPMap.get(key);
            listNatureSP.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(houseJOBLEVELSPMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELSPMap4Institution.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELSPMap4Enterprise.get(key)),
                    houseBiaoQianSPMap.get(key), houseOnJobSPMap.get(key), houseUnitTypeSPMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(sumSPTotleMap.get(key))));
        }
        SumSynthesisUtil.packSumNull(listNatureSP);
        sumRowNatureOne.setChild(listNatureSP);
        listNature.add(sumRowNatureOne);

        // Same steps as nature block "01" with nature code "02".
        SumRow sumRowNatureTwo = new SumRow();
        sumRowNatureTwo.setKey("02");
        sumRowNatureTwo.setName("福利房");
        List<SumRow> listNatureFL = Lists.newArrayList();
        List<Map<String, Object>> houseJOBLEVELFL4Party = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "02", 0)), "1,2,5"));
        List<Map<String, Object>> houseJOBLEVELFL4Institution = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "02", 0)), "3,4,6"));
        List<Map<String, Object>> houseJOBLEVELFL4Enterprise = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "02", 0)), "7,8"));
        // Rank rows are appended to the Party list before grouping.
        List<Map<String, Object>> houseZX5 = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, "02", 0)), "1,2,5"));
        houseJOBLEVELFL4Party.addAll(houseZX5);
        List<Map<String, Object>> houseBiaoQianFL = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, "02", 0)));
        List<Map<String, Object>> houseUnitTypeFL = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, "02", 0)));
        List<Map<String, Object>> housePoliticFL = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, "02", 0)));
        List<Map<String, Object>> houseOnJobFL = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, "02", 0)));
        List<Map<String, Object>> sumFL = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, null, "1", null, "02", 0)));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELFLMap4Party = houseJOBLEVELFL4Party.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELFLMap4Institution = houseJOBLEVELFL4Institution.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELFLMap4Enterprise = houseJOBLEVELFL4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseBiaoQianFLMap = houseBiaoQianFL.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseUnitTypeFLMap = houseUnitTypeFL.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> housePoliticFLMap = housePoliticFL.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseOnJobFLMap = houseOnJobFL.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> sumFLTotleMap = sumFL.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        // Row set and order come from the totals for nature "02".
        Set<Object> sortSet5 = fkSort(sumFLTotleMap);
        for (Object key : sortSet5) {
            List<Map<String, Object>> maps = housePoliticFLMap.get(key);
            listNatureFL.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(houseJOBLEVELFLMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELFLMap4Institution.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELFLMap4Enterprise.get(key)),
                    houseBiaoQianFLMap.get(key), houseOnJobFLMap.get(key), houseUnitTypeFLMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(sumFLTotleMap.get(key))));
        }
        SumSynthesisUtil.packSumNull(listNatureFL);
        sumRowNatureTwo.setChild(listNatureFL);
        listNature.add(sumRowNatureTwo);

        // Same steps as nature block "01" with nature code "03".
        SumRow sumRowNatureThr = new SumRow();
        sumRowNatureThr.setKey("03");
        sumRowNatureThr.setName("经济适用房");
        List<SumRow> listNatureJJ = Lists.newArrayList();
        List<Map<String, Object>> houseJOBLEVELJJ4Party = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "03", 0)), "1,2,5"));
        List<Map<String, Object>> houseJOBLEVELJJ4Institution = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "03", 0)), "3,4,6"));
        List<Map<String, Object>> houseJOBLEVELJJ4Enterprise = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "03", 0)), "7,8"));
        // Rank rows are appended to the Party list before grouping.
        List<Map<String, Object>> houseZX6 = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, "03", 0)), "1,2,5"));
        houseJOBLEVELJJ4Party.addAll(houseZX6);
        List<Map<String, Object>> houseBiaoQianJJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, "03", 0)));
        List<Map<String, Object>> houseUnitTypeJJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, "03", 0)));
        List<Map<String, Object>> housePoliticJJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, "03", 0)));
        List<Map<String, Object>> houseOnJobJJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, "03", 0)));
        List<Map<String, Object>> sumJJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, null, "1", null, "03", 0)));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELJJMap4Party = houseJOBLEVELJJ4Party.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELJJMap4Institution = houseJOBLEVELJJ4Institution.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELJJMap4Enterprise = houseJOBLEVELJJ4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseBiaoQianJJMap = houseBiaoQianJJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseUnitTypeJJMap = houseUnitTypeJJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> housePoliticJJMap = housePoliticJJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseOnJobJJMap = houseOnJobJJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> sumJJTotleMap = sumJJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        // Row set and order come from the totals for nature "03".
        Set<Object> sortSet6 = fkSort(sumJJTotleMap);
        for (Object key : sortSet6) {
            List<Map<String, Object>> maps = housePoliticJJMap.get(key);
            listNatureJJ.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(houseJOBLEVELJJMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELJJMap4Institution.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELJJMap4Enterprise.get(key)),
                    houseBiaoQianJJMap.get(key), houseOnJobJJMap.get(key), houseUnitTypeJJMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(sumJJTotleMap.get(key))));
        }
        SumSynthesisUtil.packSumNull(listNatureJJ);
        sumRowNatureThr.setChild(listNatureJJ);
        listNature.add(sumRowNatureThr);

        // Same steps as nature block "01" with nature code "04".
        SumRow sumRowNatureFou = new SumRow();
        sumRowNatureFou.setKey("04");
        sumRowNatureFou.setName("限价房");
        List<SumRow> listNatureXJ = Lists.newArrayList();
        List<Map<String, Object>> houseJOBLEVELXJ4Party = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "04", 0)), "1,2,5"));
        List<Map<String, Object>> houseJOBLEVELXJ4Institution = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "04", 0)), "3,4,6"));
        List<Map<String, Object>> houseJOBLEVELXJ4Enterprise = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "04", 0)), "7,8"));
        // Rank rows are appended to the Party list before grouping.
        List<Map<String, Object>> houseZX7 = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, "04", 0)), "1,2,5"));
        houseJOBLEVELXJ4Party.addAll(houseZX7);
        List<Map<String, Object>> houseBiaoQianXJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, "04", 0)));
        List<Map<String, Object>> houseUnitTypeXJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, "04", 0)));
        List<Map<String, Object>> housePoliticXJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, "04", 0)));
        List<Map<String, Object>> houseOnJobXJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, "04", 0)));
        List<Map<String, Object>> sumXJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, null, "1", null, "04", 0)));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELXJMap4Party = houseJOBLEVELXJ4Party.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELXJMap4Institution = houseJOBLEVELXJ4Institution.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELXJMap4Enterprise = houseJOBLEVELXJ4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseBiaoQianXJMap = houseBiaoQianXJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseUnitTypeXJMap = houseUnitTypeXJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> housePoliticXJMap = housePoliticXJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseOnJobXJMap = houseOnJobXJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> sumXJTotleMap = sumXJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        // Row set and order come from the totals for nature "04".
        Set<Object> sortSet7 = fkSort(sumXJTotleMap);
        for (Object key : sortSet7) {
            List<Map<String, Object>> maps = housePoliticXJMap.get(key);
            listNatureXJ.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(houseJOBLEVELXJMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELXJMap4Institution.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELXJMap4Enterprise.get(key)),
                    houseBiaoQianXJMap.get(key), houseOnJobXJMap.get(key), houseUnitTypeXJMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(sumXJTotleMap.get(key))));
        }
        SumSynthesisUtil.packSumNull(listNatureXJ);
        sumRowNatureFou.setChild(listNatureXJ);
        listNature.add(sumRowNatureFou);

        // Same steps as nature block "01" with nature code "05".
        SumRow sumRowNatureFiv = new SumRow();
        sumRowNatureFiv.setKey("05");
        sumRowNatureFiv.setName("自建房");
        List<SumRow> listNatureZJ = Lists.newArrayList();
        List<Map<String, Object>> houseJOBLEVELZJ4Party = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "05", 0)), "1,2,5"));
        List<Map<String, Object>> houseJOBLEVELZJ4Institution = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "05", 0)), "3,4,6"));
        List<Map<String, Object>> houseJOBLEVELZJ4Enterprise = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "05", 0)), "7,8"));
        // Rank rows are appended to the Party list before grouping.
        List<Map<String, Object>> houseZX8 = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, "05", 0)), "1,2,5"));
        houseJOBLEVELZJ4Party.addAll(houseZX8);
        List<Map<String, Object>> houseBiaoQianZJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, "05", 0)));
        List<Map<String, Object>> houseUnitTypeZJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, "05", 0)));
        List<Map<String, Object>> housePoliticZJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, "05", 0)));
        List<Map<String, Object>> houseOnJobZJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, "05", 0)));
        List<Map<String, Object>> sumZJ = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, null, "1", null, "05", 0)));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELZJMap4Party = houseJOBLEVELZJ4Party.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELZJMap4Institution = houseJOBLEVELZJ4Institution.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELZJMap4Enterprise = houseJOBLEVELZJ4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseBiaoQianZJMap = houseBiaoQianZJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseUnitTypeZJMap = houseUnitTypeZJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> housePoliticZJMap = housePoliticZJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseOnJobZJMap = houseOnJobZJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> sumZJTotleMap = sumZJ.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        // Row set and order come from the totals for nature "05".
        Set<Object> sortSet8 = fkSort(sumZJTotleMap);
        for (Object key : sortSet8) {
            List<Map<String, Object>> maps = housePoliticZJMap.get(key);
            listNatureZJ.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(houseJOBLEVELZJMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELZJMap4Institution.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELZJMap4Enterprise.get(key)),
                    houseBiaoQianZJMap.get(key), houseOnJobZJMap.get(key), houseUnitTypeZJMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(sumZJTotleMap.get(key))));
        }
        SumSynthesisUtil.packSumNull(listNatureZJ);
        sumRowNatureFiv.setChild(listNatureZJ);
        listNature.add(sumRowNatureFiv);

        // Same steps as nature block "01" with nature code "06".
        SumRow sumRowNatureSix = new SumRow();
        sumRowNatureSix.setKey("06");
        sumRowNatureSix.setName("车库、车位、储藏间");
        List<SumRow> listNatureCK = Lists.newArrayList();
        List<Map<String, Object>> houseJOBLEVELCK4Party = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "06", 0)), "1,2,5"));
        List<Map<String, Object>> houseJOBLEVELCK4Institution = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "06", 0)), "3,4,6"));
        List<Map<String, Object>> houseJOBLEVELCK4Enterprise = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "06", 0)), "7,8"));
        // Rank rows are appended to the Party list before grouping.
        List<Map<String, Object>> houseZX9 = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, "06", 0)), "1,2,5"));
        houseJOBLEVELCK4Party.addAll(houseZX9);
        List<Map<String, Object>> houseBiaoQianCK = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, "06", 0)));
        List<Map<String, Object>> houseUnitTypeCK = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, "06", 0)));
        List<Map<String, Object>> housePoliticCK = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, "06", 0)));
        List<Map<String, Object>> houseOnJobCK = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, "06", 0)));
        List<Map<String, Object>> sumCK = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, null, "1", null, "06", 0)));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELCKMap4Party = houseJOBLEVELCK4Party.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELCKMap4Institution = houseJOBLEVELCK4Institution.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELCKMap4Enterprise = houseJOBLEVELCK4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseBiaoQianCKMap = houseBiaoQianCK.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseUnitTypeCKMap = houseUnitTypeCK.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> housePoliticCKMap = housePoliticCK.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseOnJobCKMap = houseOnJobCK.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> sumCKTotleMap = sumCK.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        // Row set and order come from the totals for nature "06".
        Set<Object> sortSet9 = fkSort(sumCKTotleMap);
        for (Object key : sortSet9) {
            List<Map<String, Object>> maps = housePoliticCKMap.get(key);
            listNatureCK.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(houseJOBLEVELCKMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELCKMap4Institution.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELCKMap4Enterprise.get(key)),
                    houseBiaoQianCKMap.get(key), houseOnJobCKMap.get(key), houseUnitTypeCKMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(sumCKTotleMap.get(key))));
        }
        SumSynthesisUtil.packSumNull(listNatureCK);
        sumRowNatureSix.setChild(listNatureCK);
        listNature.add(sumRowNatureSix);

        // Same steps as nature block "01" with nature code "07".
        SumRow sumRowNatureSev = new SumRow();
        sumRowNatureSev.setKey("07");
        sumRowNatureSev.setName("其他");
        List<SumRow> listNatureQTN = Lists.newArrayList();
        List<Map<String, Object>> houseJOBLEVELQTN4Party = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "07", 0)), "1,2,5"));
        List<Map<String, Object>> houseJOBLEVELQTN4Institution = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "07", 0)), "3,4,6"));
        List<Map<String, Object>> houseJOBLEVELQTN4Enterprise = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, "07", 0)), "7,8"));
        // Rank rows are appended to the Party list before grouping.
        List<Map<String, Object>> houseZX10 = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, "07", 0)), "1,2,5"));
        houseJOBLEVELQTN4Party.addAll(houseZX10);
        List<Map<String, Object>> houseBiaoQianQTN = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, "07", 0)));
        List<Map<String, Object>> houseUnitTypeQTN = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, "07", 0)));
        List<Map<String, Object>> housePoliticQTN = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, "07", 0)));
        List<Map<String, Object>> houseOnJobQTN = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, "07", 0)));
        List<Map<String, Object>> sumQTN = sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouseZX(synthesisQueryDTO, null, "1", null, "07", 0)));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELQTNMap4Party = houseJOBLEVELQTN4Party.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELQTNMap4Institution = houseJOBLEVELQTN4Institution.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseJOBLEVELQTNMap4Enterprise = houseJOBLEVELQTN4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseBiaoQianQTNMap = houseBiaoQianQTN.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseUnitTypeQTNMap = houseUnitTypeQTN.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> housePoliticQTNMap = housePoliticQTN.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> houseOnJobQTNMap = houseOnJobQTN.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        Map<Object, List<Map<String, Object>>> sumQTNTotleMap = sumQTN.stream().collect(Collectors.groupingBy(s -> s.get("houses")));
        // Row set and order come from the totals for nature "07".
        Set<Object> sortSet10 = fkSort(sumQTNTotleMap);
        for (Object key : sortSet10) {
            List<Map<String, Object>> maps = housePoliticQTNMap.get(key);
            listNatureQTN.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(houseJOBLEVELQTNMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELQTNMap4Institution.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELQTNMap4Enterprise.get(key)),
                    houseBiaoQianQTNMap.get(key), houseOnJobQTNMap.get(key), houseUnitTypeQTNMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(sumQTNTotleMap.get(key))));
        }
        SumSynthesisUtil.packSumNull(listNatureQTN);
        sumRowNatureSev.setChild(listNatureQTN);
        listNature.add(sumRowNatureSev);

        // Attached after all seven nature categories, so "nature" always has seven children in
        // code order "01" to "07".
        sumRowNature.setChild(listNature);
        list.add(sumRowNature);

        // "source" is added before "nature", and that order is the order of the root's children.
        sumRow.setChild(list);
        // The whole tree is built from local objects on each call. Nothing is kept in the service
        // between calls apart from the injected mapper.
        return sumRow;
    }

}
