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
 * Builds the house summary tree by running mapper queries and grouping their rows by the "houses"
 * value.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {
    /**
     * Every query in this class goes through this mapper. The tree is built only from the rows it
     * returns.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;



    ////////////////////////////////////////处置///////////////////////////////////////////
    private SumRow getHouseOut(SynthesisQueryDTO synthesisQueryDTO){
        // Builds a three-level tree. The root is "out", with two children. "source" has one node
        // per destination (05, 06, 07). "nature" has one node per nature code (01 to 07). Each of
        // those nodes holds one row per houses key. Every such node runs the same eight mapper
        // queries, so one call issues 10 × 8 = 80 queries. Keys are unique only among siblings:
        // "05", "06" and "07" appear under both "source" and "nature".
        SumRow sumRow = new SumRow();
        sumRow.setKey("out");
        sumRow.setName("房产去向");
        List<SumRow> list = Lists.newArrayList();

        SumRow sumRowSource = new SumRow();
        sumRowSource.setKey("source");
        sumRowSource.setName("去向类型");
        List<SumRow> listSource = Lists.newArrayList();

        SumRow sumRowSourceOne = new SumRow();
        sumRowSourceOne.setKey("05");
        sumRowSourceOne.setName("出售");
        List<SumRow> listSourceCS = Lists.newArrayList();

        //群众干部人数
        List<Map<String, Object>> houseJOBLEVELCS4Party =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "05",
                                        null,1)), "1,2,5"));

        // Same query as the party one, except the job unit types are "3,4,6". The three job-level
        // queries differ in nothing else, so any other filter change must go into all three to
        // keep the columns comparable.
        List<Map<String, Object>> houseJOBLEVELCS4Institution =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "05",
                                        null,1)), "3,4,6"));

        // Same query again with job unit types "7,8". These three lists are the only inputs split
        // by job unit type.
        List<Map<String, Object>> houseJOBLEVELCS4Enterprise =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "05",
                                        null,1)), "7,8"));

        //职级
        List<Map<String, Object>> houseZX =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.rank", null,"05",null,1)), "1,2,5"));

        // Rank rows are appended to the party list before grouping. As a result, mergeData gets
        // both the a0501B rows and the rank rows for each houses key in the party column, with the
        // a0501B rows first. If this line moved below the groupingBy call, rank would drop out of
        // the party column. Rank is only queried for job unit types "1,2,5", so the institution
        // and enterprise columns never get rank rows. The addAll changes the list the mapper
        // returned in place, so that list must be modifiable.
        houseJOBLEVELCS4Party.addAll(houseZX);

        //标签
        List<Map<String, Object>> houseBiaoQianCS =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.class_label", null,"05",null,1)));

        //人员性质
        List<Map<String, Object>> houseUnitTypeCS =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.unit_type", null,"05",null,1)));

        //政治面貌
        List<Map<String, Object>> housePoliticCS =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.a0141", null,"05",null,1)));
        //在岗情况
        List<Map<String, Object>> houseOnJobCS =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", null,"05",null,1)));
        //总人数
        List<Map<String, Object>> sumCS =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, null, null, "05",null,1)));


        //群众干部人数
        Map<Object, List<Map<String, Object>>> houseJOBLEVELCSMap4Party =
                houseJOBLEVELCS4Party.stream().collect(Collectors.groupingBy(s -> s.get("houses")));

        // Collectors.groupingBy throws a NullPointerException when the classifier returns null.
        // Every row from every query in this method must therefore have a non-null "houses" value,
        // or the whole report fails. The resulting map is a HashMap and its iteration order means
        // nothing. Row order comes only from the set fkSort returns.
        Map<Object, List<Map<String, Object>>> houseJOBLEVELCSMap4Institution =
                houseJOBLEVELCS4Institution.stream().collect(Collectors.groupingBy(s -> s.get("houses")));

        // Only the job-level and rank queries get addJobUnitType. The label, unit-type, politic,
        // on-job and total queries above get addVersion alone. Those columns and the total are
        // therefore not split into the "1,2,5", "3,4,6" and "7,8" groups the job-level columns
        // use.
        Map<Object, List<Map<String, Object>>> houseJOBLEVELCSMap4Enterprise =
                houseJOBLEVELCS4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("houses")));

        //标签
        Map<Object, List<Map<String, Object>>> houseZXMap =
                houseBiaoQianCS.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //人员性质
        Map<Object, List<Map<String, Object>>> houseUnitTypeCSMap =
                houseUnitTypeCS.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //政治面貌
        Map<Object, List<Map<String, Object>>> housePoliticCSMap =
                housePoliticCS.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //在岗情况
        Map<Object, List<Map<String, Object>>> houseOnJobCSMap =
                houseOnJobCS.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //总人数
        Map<Object, List<Map<String, Object>>> sumCSTotleMap =
                sumCS.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //排序
        Set<Object> sortSet0 = this.fkSort(sumCSTotleMap);

        // Rows are produced only for the keys fkSort returns, and fkSort is given only the totals
        // map. A houses value that appears in a breakdown query but not in the totals query gets
        // no row. When a breakdown has no rows for a key, Map.get returns null, and that null is
        // passed as is to mergeData, transientList or packSum.
        for (Object key : sortSet0) {
            List<Map<String, Object>> maps =housePoliticCSMap.get(key);


            // Arguments follow the order packSum takes. First come the row name "<key>处" and the
            // key itself. Then the three merged job-level columns: party, institution, enterprise.
            // Then the label, on-job and unit-type buckets, the filtered politic bucket, and the
            // total count. On-job is passed before unit-type, although the queries run the other
            // way round. For key 3 the row is named "3处" with key "3". houseZXMap, passed sixth,
            // holds the class_label rows, not houseZX; rank reaches the row only through the party
            // column. Only the three job-level buckets go through mergeData. The label, on-job and
            // unit-type buckets are passed ungrouped.
            listSourceCS.add(SumSynthesisUtil.packSum(
                    String.valueOf(key) + "处",String.valueOf(key),
                    SumSynthesisUtil.mergeData(houseJOBLEVELCSMap4Party.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELCSMap4Institution.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELCSMap4Enterprise.get(key)),
                    houseZXMap.get(key),houseOnJobCSMap.get(key),houseUnitTypeCSMap.get(key),
                    //去除某些选项
                    SumSynthesisUtil.transientList(maps),
                    SumSynthesisUtil.getCount(sumCSTotleMap.get(key))));
        }


        // Runs on the finished child list before it is attached to its node. It is also called
        // when fkSort returned no keys, in which case it gets an empty list.
        SumSynthesisUtil.packSumNull(listSourceCS);
        sumRowSourceOne.setChild(listSourceCS);
        // The order of these add calls fixes the display order of the destination nodes: 05, then
        // 06, then 07.
        listSource.add(sumRowSourceOne);

///////////////////////////////////////////////////////////////////赠与////////////////////////////////////////

        SumRow sumRowSourceTwo = new SumRow();
        // The gift section mirrors the sale section with destination code "06" in every query. If
        // one query kept a different code, the breakdown columns and the total would stop counting
        // the same records.
        sumRowSourceTwo.setKey("06");
        sumRowSourceTwo.setName("赠与他人");
        List<SumRow> listSourceZY = Lists.newArrayList();

        //群众干部人数
        List<Map<String, Object>> houseJOBLEVELZY4Party =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "06",
                                        null,1)), "1,2,5"));

        List<Map<String, Object>> houseJOBLEVELZY4Institution =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "06",
                                        null,1)), "3,4,6"));

        List<Map<String, Object>> houseJOBLEVELZY4Enterprise =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "06",
                                        null,1)), "7,8"));

        //职级
        List<Map<String, Object>> houseZX1 =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.rank", null,"06",null,1)), "1,2,5"));

        // Same rule as in the sale section: rank rows must join the party list before it is
        // grouped.
        houseJOBLEVELZY4Party.addAll(houseZX1);

        //标签
        List<Map<String, Object>> houseBiaoQianZY =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.class_label", null,"06",null,1)));

        //人员性质
        List<Map<String, Object>> houseUnitTypeZY =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.unit_type", null,"06",null,1)));


        //政治面貌
        List<Map<String, Object>> housePoliticZY =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.a0141", null,"06",null,1)));
        //在岗情况
        List<Map<String, Object>> houseOnJobZY =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", null,"06",null,1)));
        //总人数
        List<Map<String, Object>> sumZY =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, null, null, "06",null,1)));

        //群众干部人数
        Map<Object, List<Map<String, Object>>> houseJOBLEVELZYMap4Party =
                houseJOBLEVELZY4Party.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELZYMap4Institution =
                houseJOBLEVELZY4Institution.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELZYMap4Enterprise =
                houseJOBLEVELZY4Enterprise.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //标签
        Map<Object, List<Map<String, Object>>> houseZX1Map =
                houseBiaoQianZY.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //人员性质
        Map<Object, List<Map<String, Object>>> houseUnitTypeZYMap =
                houseUnitTypeZY.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //政治面貌
        Map<Object, List<Map<String, Object>>> housePoliticZYMap =
                housePoliticZY.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //在岗情况
        Map<Object, List<Map<String, Object>>> houseOnJobZYMap =
                houseOnJobZY.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //总人数
        Map<Object, List<Map<String, Object>>> sumZYTotleMap =
                sumZY.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //排序
        Set<Object> sortSet1 = this.fkSort(sumZYTotleMap);

        // Rows follow the gift totals only. A missing bucket reaches packSum as null, as in the
        // sale section.
        for (Object key : sortSet1) {
            List<Map<String, Object>> maps =housePoliticZYMap.get(key);


            listSourceZY.add(SumSynthesisUtil.packSum(
                    String.valueOf(key) + "处",String.valueOf(key),
                    SumSynthesisUtil.mergeData(houseJOBLEVELZYMap4Party.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELZYMap4Institution.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELZYMap4Enterprise.get(key)),
                    houseZX1Map.get(key), houseOnJobZYMap.get(key), houseUnitTypeZYMap.get(key),
                    //去除某些选项
                    SumSynthesisUtil.transientList(maps),
                    SumSynthesisUtil.getCount(sumZYTotleMap.get(key))));
        }


        SumSynthesisUtil.packSumNull(listSourceZY);
        sumRowSourceTwo.setChild(listSourceZY);
        listSource.add(sumRowSourceTwo);


///////////////////////////////////////////////////////////////////其他////////////////////////////////////////

        SumRow sumRowSourceThr = new SumRow();
        // Unlike the 05 and 06 sections, every query here passes "99" as the second argument as
        // well as the code pair built below.
        sumRowSourceThr.setKey("07");
        sumRowSourceThr.setName("其他去向");
        List<SumRow> listSourceQT = Lists.newArrayList();

        //去向代码组字符串
        String repalceTemplate = "('@pa1','@pa2')";
        // Builds the argument for the destination place of the query parameters: "('@pa1','@pa2')"
        // becomes "('07','08')". The 05 and 06 sections pass a bare code instead. This one string
        // makes the single "07" node count both codes, so its figures are not the figures of one
        // code. The quotes and parentheses must stay exactly as built.
        String replace = repalceTemplate.replace("@pa1","07").replace("@pa2","08");

        //群众干部人数
        List<Map<String, Object>> houseJOBLEVELQT4Party =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "99", replace,
                                        null,1)), "1,2,5"));

        List<Map<String, Object>> houseJOBLEVELQT4Institution =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "99", replace,
                                        null,1)), "3,4,6"));

        List<Map<String, Object>> houseJOBLEVELQT4Enterprise =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "99", replace,
                                        null,1)), "7,8"));

        //职级
        List<Map<String, Object>> houseZX2 =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.rank", "99", replace,null,1)), "1,2,5"));

        // Rank rows join the party list before grouping, as in the other sections.
        houseJOBLEVELQT4Party.addAll(houseZX2);

        //标签
        List<Map<String, Object>> houseBiaoQianQT =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.class_label", "99", replace,null,1)));

        //人员性质
        List<Map<String, Object>> houseUnitTypeQT =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.unit_type", "99", replace,null,1)));


        //政治面貌
        List<Map<String, Object>> housePoliticQT =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.a0141", "99", replace,null,1)));
        //在岗情况
        List<Map<String, Object>> houseOnJobQT =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "99", replace,null,1)));
        //总人数
        List<Map<String, Object>> sumQT =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, null, "99", replace,null,1)));


        //群众干部人数
        Map<Object, List<Map<String, Object>>> houseJOBLEVELQTMap4Party =
                houseJOBLEVELQT4Party.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELQTMap4Institution =
                houseJOBLEVELQT4Institution.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELQTMap4Enterprise =
                houseJOBLEVELQT4Enterprise.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //标签
        Map<Object, List<Map<String, Object>>> houseZX2Map =
                houseBiaoQianQT.stream().collect(Collectors.groupingBy( s -> s.get("houses")));
        //人员性质
        Map<Object, List<Map<String, Object>>> houseUnitTypeQTMap =
                houseUnitTypeQT.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //政治面貌
        Map<Object, List<Map<String, Object>>> housePoliticQTMap =
                housePoliticQT.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //在岗情况
        Map<Object, List<Map<String, Object>>> houseOnJobQTMap =
                houseOnJobQT.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //总人数
        Map<Object, List<Map<String, Object>>> sumQTTotleMap =
                sumQT.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //排序
        Set<Object> sortSet2 = this.fkSort(sumQTTotleMap);

        // Rows follow the totals for the "07"/"08" pair only. Every breakdown bucket here covers
        // both codes together.
        for (Object key : sortSet2) {
            List<Map<String, Object>> maps =housePoliticQTMap.get(key);

            listSourceQT.add(SumSynthesisUtil.packSum(
                    String.valueOf(key) + "处",String.valueOf(key),
                    SumSynthesisUtil.mergeData(houseJOBLEVELQTMap4Party.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELQTMap4Institution.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELQTMap4Enterprise.get(key)),
                    houseZX2Map.get(key), houseOnJobQTMap.get(key), houseUnitTypeQTMap.get(key),
                    //去除某些选项
                    SumSynthesisUtil.transientList(maps),
                    SumSynthesisUtil.getCount(sumQTTotleMap.get(key))));
        }


        SumSynthesisUtil.packSumNull(listSourceQT);
        sumRowSourceThr.setChild(listSourceQT);
        listSource.add(sumRowSourceThr);

        // Attached only after all three destination nodes have been added, so "source" holds
        // exactly 05, 06 and 07 in that order.
        sumRowSource.setChild(listSource);
        list.add(sumRowSource);

////////////////////////////////////////////房产性质和功能类型/////////////////////////////////

        SumRow sumRowNature = new SumRow();
        sumRowNature.setKey("nature");
        sumRowNature.setName("房产性质和功能类型");
        List<SumRow> listNature = Lists.newArrayList();

        // Nature sections use the query parameters the other way round from destination sections.
        // The destination place is null, the nature code goes in the fifth place, and the second
        // place is "2". Each nature node's key equals that fifth argument, so "01" here matches
        // the "01" in every query below.
        SumRow sumRowNatureOne = new SumRow();
        sumRowNatureOne.setKey("01");
        sumRowNatureOne.setName("商品房");
        List<SumRow> listNatureSP = Lists.newArrayList();

        //群众干部人数
        List<Map<String, Object>> houseJOBLEVELSP4Party =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,
                                        "01",1)), "1,2,5"));

        List<Map<String, Object>> houseJOBLEVELSP4Institution =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,
                                        "01",1)), "3,4,6"));

        List<Map<String, Object>> houseJOBLEVELSP4Enterprise =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,
                                        "01",1)), "7,8"));

        //职级
        List<Map<String, Object>> houseZX3 =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.rank", "2", null,"01",1)), "1,2,5"));

        // Rank rows join the party list before grouping. The rank query carries the same "2" and
        // "01" as the job-level queries.
        houseJOBLEVELSP4Party.addAll(houseZX3);

        //标签
        List<Map<String, Object>> houseBiaoQianSP =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.class_label", "2", null,"01",1)));

        //人员性质
        List<Map<String, Object>> houseUnitTypeSP =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.unit_type", "2", null,"01",1)));


        //政治面貌
        List<Map<String, Object>> housePoliticSP =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.a0141", "2", null,"01",1)));
        //在岗情况
        List<Map<String, Object>> houseOnJobSP =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "2", null,"01",1)));
        //总人数
        List<Map<String, Object>> sumSP =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, null, "2", null,"01",1)));

        //群众干部人数
        Map<Object, List<Map<String, Object>>> houseJOBLEVELSPMap4Party =
                houseJOBLEVELSP4Party.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELSPMap4Institution =
                houseJOBLEVELSP4Institution.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELSPMap4Enterprise =
                houseJOBLEVELSP4Enterprise.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //标签
        Map<Object, List<Map<String, Object>>> houseZX3Map =
                houseBiaoQianSP.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //人员性质
        Map<Object, List<Map<String, Object>>> houseUnitTypeSPMap =
                houseUnitTypeSP.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //政治面貌
        Map<Object, List<Map<String, Object>>> housePoliticSPMap =
                housePoliticSP.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //在岗情况
        Map<Object, List<Map<String, Object>>> houseOnJobSPMap =
                houseOnJobSP.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //总人数
        Map<Object, List<Map<String, Object>>> sumSPTotleMap =
                sumSP.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //排序
        Set<Object> sortSet3 = this.fkSort(sumSPTotleMap);

        // Rows follow the totals for nature code "01". A breakdown with no rows for a key passes
        // null.
        for (Object key : sortSet3) {
            List<Map<String, Object>> maps =housePoliticSPMap.get(key);

            listNatureSP.add(SumSynthesisUtil.packSum(
                    String.valueOf(key) + "处",String.valueOf(key),
                    SumSynthesisUtil.mergeData(houseJOBLEVELSPMap4Party.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELSPMap4Institution.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELSPMap4Enterprise.get(key)),
                    houseZX3Map.get(key),houseOnJobSPMap.get(key),houseUnitTypeSPMap.get(key),
                    //去除某些选项
                    SumSynthesisUtil.transientList(maps),
                    SumSynthesisUtil.getCount(sumSPTotleMap.get(key))));
        }


        SumSynthesisUtil.packSumNull(listNatureSP);
        sumRowNatureOne.setChild(listNatureSP);
        // The order of these add calls fixes the display order of the nature nodes: 01 through 07.
        listNature.add(sumRowNatureOne);

/////////////////////////////////////////////////////////////////////福利房//////////////////////////////////////////

        SumRow sumRowNatureTwo = new SumRow();
        sumRowNatureTwo.setKey("02");
        sumRowNatureTwo.setName("福利房");
        List<SumRow> listNatureFL = Lists.newArrayList();

        //群众干部人数
        List<Map<String, Object>> houseJOBLEVELFL4Party =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"02",1)), "1,2,5"));

        List<Map<String, Object>> houseJOBLEVELFL4Institution =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"02",1)), "3,4,6"));

        List<Map<String, Object>> houseJOBLEVELFL4Enterprise =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"02",1)), "7,8"));

        //职级
        List<Map<String, Object>> houseZX4 =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.rank", "2", null,"02",1)), "1,2,5"));

        // Rank rows join the party list before grouping, as in the other sections.
        houseJOBLEVELFL4Party.addAll(houseZX4);

        //标签
        List<Map<String, Object>> houseBiaoQianFL =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.class_label", "2", null,"02",1)));

        //人员性质
        List<Map<String, Object>> houseUnitTypeFL =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.unit_type", "2", null,"02",1)));


        //政治面貌
        List<Map<String, Object>> housePoliticFL =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.a0141", "2", null,"02",1)));
        //在岗情况
        List<Map<String, Object>> houseOnJobFL =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "2", null,"02",1)));
        //总人数
        List<Map<String, Object>> sumFL =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, null, "2", null,"02",1)));

        //群众干部人数
        Map<Object, List<Map<String, Object>>> houseJOBLEVELFLMap4Party =
                houseJOBLEVELFL4Party.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELFLMap4Institution =
                houseJOBLEVELFL4Institution.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELFLMap4Enterprise =
                houseJOBLEVELFL4Enterprise.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //标签
        Map<Object, List<Map<String, Object>>> houseZX4Map =
                houseBiaoQianFL.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //人员性质
        Map<Object, List<Map<String, Object>>> houseUnitTypeFLMap =
                houseUnitTypeFL.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //政治面貌
        Map<Object, List<Map<String, Object>>> housePoliticFLMap =
                housePoliticFL.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //在岗情况
        Map<Object, List<Map<String, Object>>> houseOnJobFLMap =
                houseOnJobFL.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //总人数
        Map<Object, List<Map<String, Object>>> sumFLTotleMap =
                sumFL.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //排序
        Set<Object> sortSet4 = this.fkSort(sumFLTotleMap);

        // Rows follow the totals for nature code "02". A breakdown with no rows for a key passes
        // null.
        for (Object key : sortSet4) {
            List<Map<String, Object>> maps =housePoliticFLMap.get(key);

            listNatureFL.add(SumSynthesisUtil.packSum(
                    String.valueOf(key) + "处",String.valueOf(key),
                    SumSynthesisUtil.mergeData(houseJOBLEVELFLMap4Party.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELFLMap4Institution.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELFLMap4Enterprise.get(key)),
                    houseZX4Map.get(key),houseOnJobFLMap.get(key),houseUnitTypeFLMap.get(key),
                    //去除某些选项
                    SumSynthesisUtil.transientList(maps),
                    SumSynthesisUtil.getCount(sumFLTotleMap.get(key))));
        }


        SumSynthesisUtil.packSumNull(listNatureFL);
        sumRowNatureTwo.setChild(listNatureFL);
        listNature.add(sumRowNatureTwo);

/////////////////////////////////////////////////////////////////经济适用房/////////////////////////////////////////////

        SumRow sumRowNatureThr = new SumRow();
        sumRowNatureThr.setKey("03");
        sumRowNatureThr.setName("经济适用房");
        List<SumRow> listNatureJJ = Lists.newArrayList();

        //群众干部人数
        List<Map<String, Object>> houseJOBLEVELJJ4Party =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"03",1)), "1,2,5"));

        List<Map<String, Object>> houseJOBLEVELJJ4Institution =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"03",1)), "3,4,6"));

        List<Map<String, Object>> houseJOBLEVELJJ4Enterprise =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"03",1)), "7,8"));

        //职级
        List<Map<String, Object>> houseZX5 =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.rank", "2", null,"03",1)), "1,2,5"));

        // Rank rows join the party list before grouping, as in the other sections.
        houseJOBLEVELJJ4Party.addAll(houseZX5);

        //标签
        List<Map<String, Object>> houseBiaoQianJJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.class_label", "2", null,"03",1)));

        //人员性质
        List<Map<String, Object>> houseUnitTypeJJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.unit_type", "2", null,"03",1)));


        //政治面貌
        List<Map<String, Object>> housePoliticJJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.a0141", "2", null,"03",1)));
        //在岗情况
        List<Map<String, Object>> houseOnJobJJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "2", null,"03",1)));
        //总人数
        List<Map<String, Object>> sumJJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, null, "2", null,"03",1)));

        //群众干部人数
        Map<Object, List<Map<String, Object>>> houseJOBLEVELJJMap4Party =
                houseJOBLEVELJJ4Party.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELJJMap4Institution =
                houseJOBLEVELJJ4Institution.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELJJMap4Enterprise =
                houseJOBLEVELJJ4Enterprise.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //标签
        Map<Object, List<Map<String, Object>>> houseZX5Map =
                houseBiaoQianJJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //人员性质
        Map<Object, List<Map<String, Object>>> houseUnitTypeJJMap =
                houseUnitTypeJJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //政治面貌
        Map<Object, List<Map<String, Object>>> housePoliticJJMap =
                housePoliticJJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //在岗情况
        Map<Object, List<Map<String, Object>>> houseOnJobJJMap =
                houseOnJobJJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //总人数
        Map<Object, List<Map<String, Object>>> sumJJTotleMap =
                sumJJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //排序
        Set<Object> sortSet5 = this.fkSort(sumJJTotleMap);

        // Rows follow the totals for nature code "03". A breakdown with no rows for a key passes
        // null.
        for (Object key : sortSet5) {
            List<Map<String, Object>> maps =housePoliticJJMap.get(key);

            listNatureJJ.add(SumSynthesisUtil.packSum(
                    String.valueOf(key) + "处",String.valueOf(key),
                    SumSynthesisUtil.mergeData(houseJOBLEVELJJMap4Party.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELJJMap4Institution.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELJJMap4Enterprise.get(key)),
                    houseZX5Map.get(key),houseOnJobJJMap.get(key),houseUnitTypeJJMap.get(key),
                    //去除某些选项
                    SumSynthesisUtil.transientList(maps),
                    SumSynthesisUtil.getCount(sumJJTotleMap.get(key))));
        }


        SumSynthesisUtil.packSumNull(listNatureJJ);
        sumRowNatureThr.setChild(listNatureJJ);
        listNature.add(sumRowNatureThr);

/////////////////////////////////////////////////////////////////限价房///////////////////////////////////////////////////////

        SumRow sumRowNatureFou = new SumRow();
        sumRowNatureFou.setKey("04");
        sumRowNatureFou.setName("限价房");
        List<SumRow> listNatureXJ = Lists.newArrayList();

        //群众干部人数
        List<Map<String, Object>> houseJOBLEVELXJ4Party =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"04",1)), "1,2,5"));

        List<Map<String, Object>> houseJOBLEVELXJ4Institution =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"04",1)), "3,4,6"));

        List<Map<String, Object>> houseJOBLEVELXJ4Enterprise =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"04",1)), "7,8"));

        //职级
        List<Map<String, Object>> houseZX6 =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.rank", "2", null,"04",1)), "1,2,5"));

        // Rank rows join the party list before grouping, as in the other sections.
        houseJOBLEVELXJ4Party.addAll(houseZX6);

        //标签
        List<Map<String, Object>> houseBiaoQianXJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.class_label", "2", null,"04",1)));

        //人员性质
        List<Map<String, Object>> houseUnitTypeXJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.unit_type", "2", null,"04",1)));


        //政治面貌
        List<Map<String, Object>> housePoliticXJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.a0141", "2", null,"04",1)));
        //在岗情况
        List<Map<String, Object>> houseOnJobXJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "2", null,"04",1)));
        //总人数
        List<Map<String, Object>> sumXJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, null, "2", null,"04",1)));

        //群众干部人数
        Map<Object, List<Map<String, Object>>> houseJOBLEVELXJMap4Party =
                houseJOBLEVELXJ4Party.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELXJMap4Institution =
                houseJOBLEVELXJ4Institution.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELXJMap4Enterprise =
                houseJOBLEVELXJ4Enterprise.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //标签
        Map<Object, List<Map<String, Object>>> houseZX6Map =
                houseBiaoQianXJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //人员性质
        Map<Object, List<Map<String, Object>>> houseUnitTypeXJMap =
                houseUnitTypeXJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //政治面貌
        Map<Object, List<Map<String, Object>>> housePoliticXJMap =
                housePoliticXJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //在岗情况
        Map<Object, List<Map<String, Object>>> houseOnJobXJMap =
                houseOnJobXJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //总人数
        Map<Object, List<Map<String, Object>>> sumXJTotleMap =
                sumXJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //排序
        Set<Object> sortSet6 = this.fkSort(sumXJTotleMap);

        // Rows follow the totals for nature code "04". A breakdown with no rows for a key passes
        // null.
        for (Object key : sortSet6) {
            List<Map<String, Object>> maps =housePoliticXJMap.get(key);

            listNatureXJ.add(SumSynthesisUtil.packSum(
                String.valueOf(key) + "处",String.valueOf(key),
                    SumSynthesisUtil.mergeData(houseJOBLEVELXJMap4Party.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELXJMap4Institution.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELXJMap4Enterprise.get(key)),
                    houseZX6Map.get(key),houseOnJobXJMap.get(key),houseUnitTypeXJMap.get(key),
                    //去除某些选项
                    SumSynthesisUtil.transientList(maps),
                    SumSynthesisUtil.getCount(sumXJTotleMap.get(key))));
        }


        SumSynthesisUtil.packSumNull(listNatureXJ);
        sumRowNatureFou.setChild(listNatureXJ);
        listNature.add(sumRowNatureFou);

///////////////////////////////////////////////自建房/////////////////////////////////////////////////

        SumRow sumRowNatureFiv = new SumRow();
        sumRowNatureFiv.setKey("05");
        sumRowNatureFiv.setName("自建房");
        List<SumRow> listNatureZJ = Lists.newArrayList();

        //群众干部人数
        List<Map<String, Object>> houseJOBLEVELZJ4Party =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"05",1)), "1,2,5"));

        List<Map<String, Object>> houseJOBLEVELZJ4Institution =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"05",1)), "3,4,6"));

        List<Map<String, Object>> houseJOBLEVELZJ4Enterprise =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"05",1)), "7,8"));

        //职级
        List<Map<String, Object>> houseZX7 =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.rank", "2", null,"05",1)), "1,2,5"));

        // Rank rows join the party list before grouping, as in the other sections.
        houseJOBLEVELZJ4Party.addAll(houseZX7);

        //标签
        List<Map<String, Object>> houseBiaoQianZJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.class_label", "2", null,"05",1)));

        //人员性质
        List<Map<String, Object>> houseUnitTypeZJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.unit_type", "2", null,"05",1)));


        //政治面貌
        List<Map<String, Object>> housePoliticZJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.a0141", "2", null,"05",1)));
        //在岗情况
        List<Map<String, Object>> houseOnJobZJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "2", null,"05",1)));
        //总人数
        List<Map<String, Object>> sumZJ =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, null, "2", null,"05",1)));

        //群众干部人数
        Map<Object, List<Map<String, Object>>> houseJOBLEVELZJMap4Party =
                houseJOBLEVELZJ4Party.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELZJMap4Institution =
                houseJOBLEVELZJ4Institution.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELZJMap4Enterprise =
                houseJOBLEVELZJ4Enterprise.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //标签
        Map<Object, List<Map<String, Object>>> houseZX7Map =
                houseBiaoQianZJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //人员性质
        Map<Object, List<Map<String, Object>>> houseUnitTypeZJMap =
                houseUnitTypeZJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //政治面貌
        Map<Object, List<Map<String, Object>>> housePoliticZJMap =
                housePoliticZJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //在岗情况
        Map<Object, List<Map<String, Object>>> houseOnJobZJMap =
                houseOnJobZJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //总人数
        Map<Object, List<Map<String, Object>>> sumZJTotleMap =
                sumZJ.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //排序
        Set<Object> sortSet7 = this.fkSort(sumZJTotleMap);

        // Rows follow the totals for nature code "05". A breakdown with no rows for a key passes
        // null.
        for (Object key : sortSet7) {
            List<Map<String, Object>> maps =housePoliticZJMap.get(key);

            listNatureZJ.add(SumSynthesisUtil.packSum(
                    String.valueOf(key) + "处",String.valueOf(key),
                    SumSynthesisUtil.mergeData(houseJOBLEVELZJMap4Party.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELZJMap4Institution.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELZJMap4Enterprise.get(key)),
                    houseZX7Map.get(key),houseOnJobZJMap.get(key),houseUnitTypeZJMap.get(key),
                    //去除某些选项
                    SumSynthesisUtil.transientList(maps),
                    SumSynthesisUtil.getCount(sumZJTotleMap.get(key))));
        }


        SumSynthesisUtil.packSumNull(listNatureZJ);
        sumRowNatureFiv.setChild(listNatureZJ);
        listNature.add(sumRowNatureFiv);

//////////////////////////////////////////////车库、车位、储藏间////////////////////////////////////////////////////////

        SumRow sumRowNatureSix = new SumRow();
        // One node with one code "06", although the name lists three kinds of space. The three are
        // counted together, not apart.
        sumRowNatureSix.setKey("06");
        sumRowNatureSix.setName("车库、车位、储藏间");
        List<SumRow> listNatureCK = Lists.newArrayList();

        //群众干部人数
        List<Map<String, Object>> houseJOBLEVELCK4Party =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"06",1)), "1,2,5"));

        List<Map<String, Object>> houseJOBLEVELCK4Institution =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"06",1)), "3,4,6"));

        List<Map<String, Object>> houseJOBLEVELCK4Enterprise =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"06",1)), "7,8"));

        //职级
        List<Map<String, Object>> houseZX8 =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.rank", "2", null,"06",1)), "1,2,5"));

        // Rank rows join the party list before grouping, as in the other sections.
        houseJOBLEVELCK4Party.addAll(houseZX8);

        //标签
        List<Map<String, Object>> houseBiaoQianCK =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.class_label", "2", null,"06",1)));

        //人员性质
        List<Map<String, Object>> houseUnitTypeCK =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.unit_type", "2", null,"06",1)));


        //政治面貌
        List<Map<String, Object>> housePoliticCK =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.a0141", "2", null,"06",1)));
        //在岗情况
        List<Map<String, Object>> houseOnJobCK =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "2", null,"06",1)));
        //总人数
        List<Map<String, Object>> sumCK =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, null, "2", null,"06",1)));

        //群众干部人数
        Map<Object, List<Map<String, Object>>> houseJOBLEVELCKMap4Party =
                houseJOBLEVELCK4Party.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELCKMap4Institution =
                houseJOBLEVELCK4Institution.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELCKMap4Enterprise =
                houseJOBLEVELCK4Enterprise.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //标签
        Map<Object, List<Map<String, Object>>> houseZX8Map =
                houseBiaoQianCK.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //人员性质
        Map<Object, List<Map<String, Object>>> houseUnitTypeCKMap =
                houseUnitTypeCK.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //政治面貌
        Map<Object, List<Map<String, Object>>> housePoliticCKMap =
                housePoliticCK.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //在岗情况
        Map<Object, List<Map<String, Object>>> houseOnJobCKMap =
                houseOnJobCK.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //总人数
        Map<Object, List<Map<String, Object>>> sumCKTotleMap =
                sumCK.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //排序
        Set<Object> sortSet8 = this.fkSort(sumCKTotleMap);

        // Rows follow the totals for nature code "06". A breakdown with no rows for a key passes
        // null.
        for (Object key : sortSet8) {
            List<Map<String, Object>> maps =housePoliticCKMap.get(key);

            listNatureCK.add(SumSynthesisUtil.packSum(
                    String.valueOf(key) + "处",String.valueOf(key),
                    SumSynthesisUtil.mergeData(houseJOBLEVELCKMap4Party.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELCKMap4Institution.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELCKMap4Enterprise.get(key)),
                    houseZX8Map.get(key),houseOnJobCKMap.get(key),houseUnitTypeCKMap.get(key),
                    //去除某些选项
                    SumSynthesisUtil.transientList(maps),
                    SumSynthesisUtil.getCount(sumCKTotleMap.get(key))));
        }

        SumSynthesisUtil.packSumNull(listNatureCK);
        sumRowNatureSix.setChild(listNatureCK);
        listNature.add(sumRowNatureSix);


///////////////////////////////////////////其他/////////////////////////////////////////////

        SumRow sumRowNatureSev = new SumRow();
        // This nature node passes only code "07". The destination node with the same key passes
        // the pair "('07','08')".
        sumRowNatureSev.setKey("07");
        sumRowNatureSev.setName("其他");
        List<SumRow> listNatureQTN = Lists.newArrayList();

        //群众干部人数
        List<Map<String, Object>> houseJOBLEVELQTN4Party =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"07",1)), "1,2,5"));

        List<Map<String, Object>> houseJOBLEVELQTN4Institution =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"07",1)), "3,4,6"));

        List<Map<String, Object>> houseJOBLEVELQTN4Enterprise =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2", null,"07",1)), "7,8"));

        //职级
        List<Map<String, Object>> houseZX9 =
                sumSynthesisMapper.getHouseZX(
                        SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.rank", "2", null,"07",1)), "1,2,5"));

        // Rank rows join the party list before grouping, as in the other sections.
        houseJOBLEVELQTN4Party.addAll(houseZX9);

        //标签
        List<Map<String, Object>> houseBiaoQianQTN =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.class_label", "2", null,"07",1)));

        //人员性质
        List<Map<String, Object>> houseUnitTypeQTN =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.unit_type", "2", null,"07",1)));


        //政治面貌
        List<Map<String, Object>> housePoliticQTN =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, "t_i_basicinfo.a0141", "2", null,"07",1)));
        //在岗情况
        List<Map<String, Object>> houseOnJobQTN =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX(synthesisQueryDTO, "t_i_basicinfo.on_job", "2", null,"07",1)));
        //总人数
        List<Map<String, Object>> sumQTN =
                sumSynthesisMapper.getHouseZX(SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapHouseZX( synthesisQueryDTO, null, "2", null,"07",1)));

        //群众干部人数
        Map<Object, List<Map<String, Object>>> houseJOBLEVELQTNMap4Party =
                houseJOBLEVELQTN4Party.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELQTNMap4Institution =
                houseJOBLEVELQTN4Institution.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        Map<Object, List<Map<String, Object>>> houseJOBLEVELQTNMap4Enterprise =
                houseJOBLEVELQTN4Enterprise.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //标签
        Map<Object, List<Map<String, Object>>> houseZX9Map =
                houseBiaoQianQTN.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //人员性质
        Map<Object, List<Map<String, Object>>> houseUnitTypeQTNMap =
                houseUnitTypeQTN.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //政治面貌
        Map<Object, List<Map<String, Object>>> housePoliticQTNMap =
                housePoliticQTN.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //在岗情况
        Map<Object, List<Map<String, Object>>> houseOnJobQTNMap =
                houseOnJobQTN.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //总人数
        Map<Object, List<Map<String, Object>>> sumQTNTotleMap =
                sumQTN.stream().collect(Collectors.groupingBy( s -> s.get("houses")));

        //排序
        Set<Object> sortSet9 = this.fkSort(sumQTNTotleMap);

        // Rows follow the totals for nature code "07". A breakdown with no rows for a key passes
        // null.
        for (Object key : sortSet9) {
            List<Map<String, Object>> maps =housePoliticQTNMap.get(key);

            listNatureQTN.add(SumSynthesisUtil.packSum(
                    String.valueOf(key) + "处",String.valueOf(key),
                    SumSynthesisUtil.mergeData(houseJOBLEVELQTNMap4Party.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELQTNMap4Institution.get(key)),
                    SumSynthesisUtil.mergeData(houseJOBLEVELQTNMap4Enterprise.get(key)),
                    houseZX9Map.get(key),houseOnJobQTNMap.get(key),houseUnitTypeQTNMap.get(key),
                    //去除某些选项
                    SumSynthesisUtil.transientList(maps),
                    SumSynthesisUtil.getCount(sumQTNTotleMap.get(key))));
        }

        SumSynthesisUtil.packSumNull(listNatureQTN);
        sumRowNatureSev.setChild(listNatureQTN);
        listNature.add(sumRowNatureSev);



        // "nature" gets all seven nature nodes. Each was given its child list before it was added
        // here.
        sumRowNature.setChild(listNature);
        list.add(sumRowNature);
        // The root's children are "source" first, then "nature", in the order they were added to
        // the list.
        sumRow.setChild(list);
        return sumRow;
    }

}
