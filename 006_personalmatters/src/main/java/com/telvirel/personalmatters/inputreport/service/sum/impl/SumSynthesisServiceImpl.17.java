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
 * Service that builds the property-disposition summary rows for the synthesis report. Every figure
 * comes from sumSynthesisMapper.getHouseGO, run once per source group and grouping column.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Returns a single top-level row (key "05") whose children are the total row followed by the
     * rows for source "05", "06" and the combined "07"/"08" group. All of it is assembled from
     * about 36 separate getHouseGO calls.
     */
    @Override
    public List<SumRow> getHouse(SynthesisQueryDTO synthesisQueryDTO) {
        List<SumRow> list = Lists.newArrayList();
        SumRow sumRowFOU = new SumRow();
        sumRowFOU.setKey("05");
        sumRowFOU.setName("房产去向");
        List<SumRow> listFOU = Lists.newArrayList();
        // 出售
        //单位级别
        List<Map<String, Object>> houseJOBLEVELCS4Party = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "05")), "1,2,5"));
        // mergeData runs on the a0501B rows before the rank rows are appended, so it never touches
        // the rank rows. Moving the addAll above this call would change that.
        SumSynthesisUtil.mergeData(houseJOBLEVELCS4Party);
        //公务员级别
        List<Map<String, Object>> houseGOCS4Party = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "05")), "1,2,5"));
        // Rank rows are restricted to the same unit types "1,2,5" and are appended after the
        // a0501B rows, so this one list carries both groupings.
        houseJOBLEVELCS4Party.addAll(houseGOCS4Party);
        //机关单位事业人员级别
        List<Map<String, Object>> houseJOBLEVELCS4Institution = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "05")), "3,4,6"));
        SumSynthesisUtil.mergeData(houseJOBLEVELCS4Institution);
        //企业列表
        List<Map<String, Object>> houseJOBLEVELCS4Enterprise = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "05")), "7,8"));
        SumSynthesisUtil.mergeData(houseJOBLEVELCS4Enterprise);
        List<Map<String, Object>> houseBiaoQianCS = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "05")));
        List<Map<String, Object>> houseUnitTypeCS = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "05")));
        List<Map<String, Object>> housePoliticCS = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "05")));
        // transientList returns the list that is kept here. The result must be reassigned, because
        // only the returned list goes into packSum.
        housePoliticCS = SumSynthesisUtil.transientList(housePoliticCS);
        List<Map<String, Object>> houseOnJobCS = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "05")));
        // A null grouping column asks for the ungrouped result, and getCount reduces it to the
        // overall count for this source.
        List<Map<String, Object>> sumCS = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "05")));
        // Arguments follow packSum's parameter order, not query order: on_job comes before
        // unit_type here even though unit_type is queried first.
        listFOU.add(SumSynthesisUtil.packSum("出售", "05", houseJOBLEVELCS4Party, houseJOBLEVELCS4Institution, houseJOBLEVELCS4Enterprise, houseBiaoQianCS, houseOnJobCS, houseUnitTypeCS, housePoliticCS, SumSynthesisUtil.getCount(sumCS)));

        // 赠与他人
        //单位级别
        List<Map<String, Object>> houseJOBLEVELZY4Party = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "06")), "1,2,5"));
        SumSynthesisUtil.mergeData(houseJOBLEVELZY4Party);
        //公务员级别
        List<Map<String, Object>> houseGOZY4Party = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "06")), "1,2,5"));
        houseJOBLEVELZY4Party.addAll(houseGOZY4Party);
        //机关单位事业人员级别
        List<Map<String, Object>> houseJOBLEVELZY4Institution = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "06")), "3,4,6"));
        SumSynthesisUtil.mergeData(houseJOBLEVELZY4Institution);
        //企业列表
        List<Map<String, Object>> houseJOBLEVELZY4Enterprise = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "06")), "7,8"));
        SumSynthesisUtil.mergeData(houseJOBLEVELZY4Enterprise);
        List<Map<String, Object>> houseBiaoQianZY = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "06")));
        List<Map<String, Object>> houseUnitTypeZY = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "06")));
        List<Map<String, Object>> housePoliticZY = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "06")));
        housePoliticZY = SumSynthesisUtil.transientList(housePoliticZY);
        List<Map<String, Object>> houseOnJobZY = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "06")));
        List<Map<String, Object>> sumZY = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "06")));
        listFOU.add(SumSynthesisUtil.packSum("赠与他人", "06", houseJOBLEVELZY4Party, houseJOBLEVELZY4Institution, houseJOBLEVELZY4Enterprise, houseBiaoQianZY, houseOnJobZY, houseUnitTypeZY, housePoliticZY, SumSynthesisUtil.getCount(sumZY)));

        // 其他去向
        StringBuilder sorces = new StringBuilder();
        // Multi-source groups pass a quoted, parenthesised list in place of a single code. For
        // this group it yields ('07','08').
        sorces.append("(").append("'").append("07").append("'").append(",");
        sorces.append("'").append("08").append("'").append(")");
        String strSource = sorces.toString();
        //单位级别
        Map<String, Object> map4Party = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", strSource);
        // Only the multi-source queries set "ftl" to 0; the single-code queries for "05" and "06"
        // never put this key. Each query builds its own map, so setting it on one map does not
        // carry over to another.
        map4Party.put("ftl", 0);
        List<Map<String, Object>> houseJOBLEVELQT4Party = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(map4Party), "1,2,5"));
        SumSynthesisUtil.mergeData(houseJOBLEVELQT4Party);
        //公务员级别
        Map<String, Object> map1 = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", strSource);
        map1.put("ftl", 0);
        List<Map<String, Object>> houseGOQT4Party = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(map1), "1,2,5"));
        houseJOBLEVELQT4Party.addAll(houseGOQT4Party);
        //机关单位事业人员级别
        Map<String, Object> map4Institution = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", strSource);
        map4Institution.put("ftl", 0);
        List<Map<String, Object>> houseJOBLEVELQT4Institution = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(map4Institution), "3,4,6"));
        SumSynthesisUtil.mergeData(houseJOBLEVELQT4Institution);
        //企业列表
        Map<String, Object> map4Enterprise = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", strSource);
        map4Enterprise.put("ftl", 0);
        List<Map<String, Object>> houseJOBLEVELQT4Enterprise = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(map4Enterprise), "7,8"));
        SumSynthesisUtil.mergeData(houseJOBLEVELQT4Enterprise);
        Map<String, Object> mapBiaoQian = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", strSource);
        mapBiaoQian.put("ftl", 0);
        List<Map<String, Object>> houseBiaoQianQT = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(mapBiaoQian));

        Map<String, Object> map2 = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", strSource);
        map2.put("ftl", 0);
        List<Map<String, Object>> houseUnitTypeQT = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(map2));
        Map<String, Object> map3 = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", strSource);
        map3.put("ftl", 0);
        List<Map<String, Object>> housePoliticQT = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(map3));
        housePoliticQT = SumSynthesisUtil.transientList(housePoliticQT);
        Map<String, Object> map4 = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", strSource);
        map4.put("ftl", 0);
        List<Map<String, Object>> houseOnJobQT = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(map4));
        Map<String, Object> map5 = ParamToMap.paramToMapType(synthesisQueryDTO, null, strSource);
        map5.put("ftl", 0);
        List<Map<String, Object>> sumQT = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(map5));
        // This row carries key "07" although its queries cover both "07" and "08".
        listFOU.add(SumSynthesisUtil.packSum("其他去向", "07", houseJOBLEVELQT4Party, houseJOBLEVELQT4Institution, houseJOBLEVELQT4Enterprise, houseBiaoQianQT, houseOnJobQT, houseUnitTypeQT, housePoliticQT, SumSynthesisUtil.getCount(sumQT)));

        // 合计
        StringBuilder sorcesAll = new StringBuilder();
        // The total spans every source shown in the other rows, giving ('06','05','07','08'). A
        // new source row must also be added to this list, or the total will not include it.
        sorcesAll.append("(").append("'").append("06").append("'").append(",");
        sorcesAll.append("'").append("05").append("'").append(",");
        sorcesAll.append("'").append("07").append("'").append(",");
        sorcesAll.append("'").append("08").append("'").append(")");
        String strSourceAll = sorcesAll.toString();
        //单位级别
        Map<String, Object> map4PartyAll = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", strSourceAll);
        map4PartyAll.put("ftl", 0);
        List<Map<String, Object>> houseJOBLEVEL4PartyAll = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(map4PartyAll), "1,2,5"));
        SumSynthesisUtil.mergeData(houseJOBLEVEL4PartyAll);
        //公务员级别
        Map<String, Object> map1All = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", strSourceAll);
        map1All.put("ftl", 0);
        List<Map<String, Object>> houseGO4PartyAll = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(map1All), "1,2,5"));
        houseJOBLEVEL4PartyAll.addAll(houseGO4PartyAll);
        //机关单位事业人员级别
        Map<String, Object> map4InstitutionAll = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", strSourceAll);
        map4InstitutionAll.put("ftl", 0);
        List<Map<String, Object>> houseJOBLEVEL4InstitutionAll = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(map4InstitutionAll), "3,4,6"));
        SumSynthesisUtil.mergeData(houseJOBLEVEL4InstitutionAll);
        //企业列表
        Map<String, Object> map4EnterpriseAll = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", strSourceAll);
        map4EnterpriseAll.put("ftl", 0);
        List<Map<String, Object>> houseJOBLEVEL4EnterpriseAll = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(map4EnterpriseAll), "7,8"));
        SumSynthesisUtil.mergeData(houseJOBLEVEL4EnterpriseAll);
        Map<String, Object> mapBiaoQianAll = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", strSourceAll);
        mapBiaoQianAll.put("ftl", 0);
        List<Map<String, Object>> houseBiaoQianAll = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(mapBiaoQianAll));
        Map<String, Object> map2All = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", strSourceAll);
        map2All.put("ftl", 0);
        List<Map<String, Object>> houseUnitTypeAll = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(map2All));
        Map<String, Object> map3All = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", strSourceAll);
        map3All.put("ftl", 0);
        List<Map<String, Object>> housePoliticAll = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(map3All));
        housePoliticAll = SumSynthesisUtil.transientList(housePoliticAll);
        Map<String, Object> map4All = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", strSourceAll);
        map4All.put("ftl", 0);
        List<Map<String, Object>> houseOnJobAll = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(map4All));
        Map<String, Object> map5All = ParamToMap.paramToMapType(synthesisQueryDTO, null, strSourceAll);
        map5All.put("ftl", 0);
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getHouseGO(SumSynthesisUtil.addVersion(map5All));
        // The total is computed last but inserted at index 0, so it is the first child ahead of
        // the "05", "06" and "07" rows.
        listFOU.add(0, SumSynthesisUtil.packSum("合计", "all", houseJOBLEVEL4PartyAll, houseJOBLEVEL4InstitutionAll, houseJOBLEVEL4EnterpriseAll, houseBiaoQianAll, houseOnJobAll, houseUnitTypeAll, housePoliticAll, SumSynthesisUtil.getCount(sumAll)));

        // The children are attached only after all four rows exist, so the child list is already
        // complete when it is set.
        sumRowFOU.setChild(listFOU);
        list.add(sumRowFOU);
        return list;
    }

}
