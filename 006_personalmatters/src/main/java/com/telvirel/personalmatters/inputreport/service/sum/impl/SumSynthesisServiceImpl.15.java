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
 * Builds the overseas investment summary as a two-level tree of SumRow. One group splits people by
 * investment type and the other by total amount bracket. Each child row is packed from separate
 * queries, one per dimension: level and rank per unit-type group, label, unit type, political
 * status, on-job status, and an overall count. The class keeps no state besides the injected
 * mapper, so every call rebuilds the whole tree from fresh queries.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {
    /**
     * Every query in this class goes through this mapper. One call to getOverseasInvest makes 99
     * mapper calls. Each child row needs 9 queries: party level, party rank, institution level,
     * enterprise level, label, unit type, political status, on-job status and the count. There are
     * 11 child rows: 5 types plus 1 overall and 5 amount brackets. Adding a dimension adds 11
     * queries.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * @param synthesisQueryDTO 查询参数
     * @Description 境外投资汇总
     */
    @Override
    public List<SumRow> getOverseasInvest(SynthesisQueryDTO synthesisQueryDTO) {
        //汇总结果
        List<SumRow> list = Lists.newArrayList();
        // The returned list always has exactly two top-level rows, "type" first and "total"
        // second. This row is created here but is only filled and added after all five of its
        // children exist.
        SumRow sumRowOne = new SumRow();
        //按投资类型
        List<SumRow> listOne = Lists.newArrayList();
        //级别（单位类型1,2,5）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELOne4Party = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01")), "1,2,5"));
        // mergeData runs on the level rows before the rank rows are appended below. So rank rows
        // never pass through it. If the addAll moved above this call, the rank rows would go
        // through mergeData as well.
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELOne4Party);
        //职级，并入同组级别数据
        List<Map<String, Object>> overseasInvestTypeOne4Party = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "01")), "1,2,5"));
        // Only the party group (unit types 1,2,5) gets rank rows appended to its level rows. The
        // institution and enterprise groups hold level rows alone. This appends to the list the
        // mapper returned, so that list has to accept additions.
        overseasInvestTypeJOBLEVELOne4Party.addAll(overseasInvestTypeOne4Party);
        //级别（单位类型3,4,6）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELOne4Institution = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01")), "3,4,6"));
        // Each unit-type group query carries its own addJobUnitType filter. The label, unit type,
        // political status, on-job and count queries below carry none, so they span all unit
        // types.
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELOne4Institution);
        //级别（单位类型7,8）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELOne4Enterprise = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01")), "7,8"));
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELOne4Enterprise);
        //标签
        List<Map<String, Object>> overseasInvestTypeBiaoQianOne = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "01")));
        //单位
        List<Map<String, Object>> overseasInvestTypeUnitTypeOne = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "01")));
        //政治面貌
        List<Map<String, Object>> overseasInvestTypePoliticOne = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "01")));
        // transientList's result replaces the query result. From here on, packSum only sees the
        // transformed political-status list, never the raw rows. Only the political-status lists
        // go through this step, in every row of both groups.
        overseasInvestTypePoliticOne = SumSynthesisUtil.transientList(overseasInvestTypePoliticOne);
        //在岗情况
        List<Map<String, Object>> overseasInvestTypeOnJobOne = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "01")));
        //合计
        List<Map<String, Object>> sumOne = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "01")));
        // packSum takes on-job status before unit type, which is the reverse of the order the
        // queries run in. Swapping the two arguments would hand each list to the other's
        // parameter. The last argument reduces the query with a null column to a single count for
        // the row. The row code "01" matches the type value used in all nine queries above. All
        // nine must use the same value, or the row would mix figures from different investment
        // types.
        listOne.add(SumSynthesisUtil.packSum("购置不动产", "01", overseasInvestTypeJOBLEVELOne4Party, overseasInvestTypeJOBLEVELOne4Institution,
                overseasInvestTypeJOBLEVELOne4Enterprise, overseasInvestTypeBiaoQianOne, overseasInvestTypeOnJobOne, overseasInvestTypeUnitTypeOne,
                overseasInvestTypePoliticOne, SumSynthesisUtil.getCount(sumOne)));
        //级别（单位类型1,2,5）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELTWO4Party = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02")), "1,2,5"));
        // Same order as the first row: merge the level rows first, then append rank rows to the
        // party group only.
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELTWO4Party);
        //职级，并入同组级别数据
        List<Map<String, Object>> overseasInvestTypeTWO4Party = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "02")), "1,2,5"));
        overseasInvestTypeJOBLEVELTWO4Party.addAll(overseasInvestTypeTWO4Party);
        //级别（单位类型3,4,6）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELTWO4Institution = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02")), "3,4,6"));
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELTWO4Institution);
        //级别（单位类型7,8）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELTWO4Enterprise = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02")), "7,8"));
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELTWO4Enterprise);
        //标签
        List<Map<String, Object>> overseasInvestTypeBiaoQianTWO = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "02")));
        //单位
        List<Map<String, Object>> overseasInvestTypeUnitTypeTWO = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "02")));
        //政治面貌
        List<Map<String, Object>> overseasInvestTypePoliticTWO = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "02")));
        overseasInvestTypePoliticTWO = SumSynthesisUtil.transientList(overseasInvestTypePoliticTWO);
        //在岗情况
        List<Map<String, Object>> overseasInvestTypeOnJobTWO = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "02")));
        //合计
        List<Map<String, Object>> sumTWO = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "02")));
        // Second type row. All nine queries above use "02", and packSum gets "02" as its row code.
        // The argument order is the same as in the first row, with on-job before unit type.
        listOne.add(SumSynthesisUtil.packSum("股票", "02", overseasInvestTypeJOBLEVELTWO4Party,
                overseasInvestTypeJOBLEVELTWO4Institution,
                overseasInvestTypeJOBLEVELTWO4Enterprise,
                overseasInvestTypeBiaoQianTWO,
                overseasInvestTypeOnJobTWO,
                overseasInvestTypeUnitTypeTWO,
                overseasInvestTypePoliticTWO, SumSynthesisUtil.getCount(sumTWO)));
        //级别（单位类型1,2,5）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELTHR4Party = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "03")), "1,2,5"));
        // Merge before append, as in the rows above.
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELTHR4Party);
        //职级，并入同组级别数据
        List<Map<String, Object>> overseasInvestTypeTHR4Party = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "03")), "1,2,5"));
        overseasInvestTypeJOBLEVELTHR4Party.addAll(overseasInvestTypeTHR4Party);
        //级别（单位类型3,4,6）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELTHR4Institution = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "03")), "3,4,6"));
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELTHR4Institution);
        //级别（单位类型7,8）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELTHR4Enterprise = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "03")), "7,8"));
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELTHR4Enterprise);
        //标签
        List<Map<String, Object>> overseasInvestTypeBiaoQianTHR = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "03")));
        //单位
        List<Map<String, Object>> overseasInvestTypeUnitTypeTHR = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "03")));
        //政治面貌
        List<Map<String, Object>> overseasInvestTypePoliticTHR = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "03")));
        overseasInvestTypePoliticTHR = SumSynthesisUtil.transientList(overseasInvestTypePoliticTHR);
        //在岗情况
        List<Map<String, Object>> overseasInvestTypeOnJobTHR = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "03")));
        //合计
        List<Map<String, Object>> sumTHR = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "03")));
        // Third type row. Its nine queries and its row code all use "03".
        listOne.add(SumSynthesisUtil.packSum("基金", "03", overseasInvestTypeJOBLEVELTHR4Party,
                overseasInvestTypeJOBLEVELTHR4Institution,
                overseasInvestTypeJOBLEVELTHR4Enterprise,
                overseasInvestTypeBiaoQianTHR,
                overseasInvestTypeOnJobTHR,
                overseasInvestTypeUnitTypeTHR,
                overseasInvestTypePoliticTHR, SumSynthesisUtil.getCount(sumTHR)));
        //级别（单位类型1,2,5）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELFOU4Party = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "04")), "1,2,5"));
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELFOU4Party);
        //职级，并入同组级别数据
        List<Map<String, Object>> overseasInvestTypeFOU4Party = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "04")), "1,2,5"));
        overseasInvestTypeJOBLEVELFOU4Party.addAll(overseasInvestTypeFOU4Party);
        //级别（单位类型3,4,6）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELFOU4Institution = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "04")), "3,4,6"));
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELFOU4Institution);
        //级别（单位类型7,8）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELFOU4Enterprise = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "04")), "7,8"));
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELFOU4Enterprise);
        //标签
        List<Map<String, Object>> overseasInvestTypeBiaoQianFOU = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "04")));
        //单位
        List<Map<String, Object>> overseasInvestTypeUnitTypeFOU = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "04")));
        //政治面貌
        List<Map<String, Object>> overseasInvestTypePoliticFOU = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "04")));
        overseasInvestTypePoliticFOU = SumSynthesisUtil.transientList(overseasInvestTypePoliticFOU);
        //在岗情况
        List<Map<String, Object>> overseasInvestTypeOnJobFOU = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "04")));
        //合计
        List<Map<String, Object>> sumFOU = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "04")));
        // Fourth type row. Its nine queries and its row code all use "04".
        listOne.add(SumSynthesisUtil.packSum("投资型保险", "04", overseasInvestTypeJOBLEVELFOU4Party,
                overseasInvestTypeJOBLEVELFOU4Institution,
                overseasInvestTypeJOBLEVELFOU4Enterprise,
                overseasInvestTypeBiaoQianFOU,
                overseasInvestTypeOnJobFOU,
                overseasInvestTypeUnitTypeFOU,
                overseasInvestTypePoliticFOU, SumSynthesisUtil.getCount(sumFOU)));
        //级别（单位类型1,2,5）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELFIV4Party = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "05")), "1,2,5"));
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELFIV4Party);
        //职级，并入同组级别数据
        List<Map<String, Object>> overseasInvestTypeFIV4Party = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "05")), "1,2,5"));
        overseasInvestTypeJOBLEVELFIV4Party.addAll(overseasInvestTypeFIV4Party);
        //级别（单位类型3,4,6）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELFIV4Institution = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "05")), "3,4,6"));
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELFIV4Institution);
        //级别（单位类型7,8）
        List<Map<String, Object>> overseasInvestTypeJOBLEVELFIV4Enterprise = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "05")), "7,8"));
        SumSynthesisUtil.mergeData(overseasInvestTypeJOBLEVELFIV4Enterprise);
        //标签
        List<Map<String, Object>> overseasInvestTypeBiaoQianFIV = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "05")));
        //单位
        List<Map<String, Object>> overseasInvestTypeUnitTypeFIV = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "05")));
        //政治面貌
        List<Map<String, Object>> overseasInvestTypePoliticFIV = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "05")));
        overseasInvestTypePoliticFIV = SumSynthesisUtil.transientList(overseasInvestTypePoliticFIV);
        //在岗情况
        List<Map<String, Object>> overseasInvestTypeOnJobFIV = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "05")));
        //合计
        List<Map<String, Object>> sumFIV = sumSynthesisMapper.getOverseasInvestType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "05")));
        // Last type row. Its nine queries and its row code all use "05". This group has no overall
        // row. Its children are only the five types, in code order.
        listOne.add(SumSynthesisUtil.packSum("其他", "05", overseasInvestTypeJOBLEVELFIV4Party,
                overseasInvestTypeJOBLEVELFIV4Institution,
                overseasInvestTypeJOBLEVELFIV4Enterprise,
                overseasInvestTypeBiaoQianFIV,
                overseasInvestTypeOnJobFIV,
                overseasInvestTypeUnitTypeFIV,
                overseasInvestTypePoliticFIV, SumSynthesisUtil.getCount(sumFIV)));
        // "type" is the key of the first top-level row, and its children are the five rows built
        // above. The amount group uses "total" instead.
        sumRowOne.setKey("type");
        sumRowOne.setName("按投资类型");
        sumRowOne.setChild(listOne);
        list.add(sumRowOne);

        //按投资总金额
        SumRow sumRowTwo = new SumRow();
        // The amount group gets six children: the overall row first, then five brackets in
        // ascending amount order. Its queries go through getOverseasInvestTotle, not
        // getOverseasInvestType.
        List<SumRow> listTwo = Lists.newArrayList();
        //级别（单位类型1,2,5）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELAll4Party = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "1,2,5"));
        // Same rule as in the type group: merge the level rows before the rank rows are appended.
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELAll4Party);
        //职级，并入同组级别数据
        List<Map<String, Object>> overseasInvestTotle4Party = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", null)), "1,2,5"));
        // The rank rows join the party group's level rows for the overall row, just as they do for
        // each bracket.
        overseasInvestTotelJOBLEVELAll4Party.addAll(overseasInvestTotle4Party);
        //级别（单位类型3,4,6）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELAll4Institution = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "3,4,6"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELAll4Institution);
        //级别（单位类型7,8）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELAll4Enterprise = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "7,8"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELAll4Enterprise);
        //标签
        List<Map<String, Object>> overseasInvestTotelBiaoQianAll = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", null)));
        //单位
        List<Map<String, Object>> overseasInvestTotelUnitTypeAll = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", null)));
        //政治面貌
        List<Map<String, Object>> overseasInvestTotelPoliticAll = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", null)));
        // The overall row's political-status list is also replaced by its transientList result
        // before packing.
        overseasInvestTotelPoliticAll = SumSynthesisUtil.transientList(overseasInvestTotelPoliticAll);
        //在岗情况
        List<Map<String, Object>> overseasInvestTotelOnJobAll = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", null)));
        //合计
        List<Map<String, Object>> sumTotelAll = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, null)));
        // Every query for this row passes null as the filter value, not a bracket value. Its row
        // code is "all", not a numbered code. It comes first among the amount children only
        // because it is added before the brackets.
        listTwo.add(SumSynthesisUtil.packSum("合计", "all", overseasInvestTotelJOBLEVELAll4Party,
                overseasInvestTotelJOBLEVELAll4Institution,
                overseasInvestTotelJOBLEVELAll4Enterprise,
                overseasInvestTotelBiaoQianAll,
                overseasInvestTotelOnJobAll,
                overseasInvestTotelUnitTypeAll,
                overseasInvestTotelPoliticAll, SumSynthesisUtil.getCount(sumTotelAll)));

        //级别（单位类型1,2,5）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELOne4Party = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "1,2,5"));
        // Bracket queries pass "1" to "5" as the filter value, not the two-digit strings used by
        // the type group.
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELOne4Party);
        //职级，并入同组级别数据
        List<Map<String, Object>> overseasInvestTotleOne4Party = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "1")), "1,2,5"));
        overseasInvestTotelJOBLEVELOne4Party.addAll(overseasInvestTotleOne4Party);
        //级别（单位类型3,4,6）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELOne4Institution = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "3,4,6"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELOne4Institution);
        //级别（单位类型7,8）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELOne4Enterprise = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "7,8"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELOne4Enterprise);
        //标签
        List<Map<String, Object>> overseasInvestTotelBiaoQianOne = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "1")));
        //单位
        List<Map<String, Object>> overseasInvestTotelUnitTypeOne = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1")));
        //政治面貌
        List<Map<String, Object>> overseasInvestTotelPoliticOne = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "1")));
        overseasInvestTotelPoliticOne = SumSynthesisUtil.transientList(overseasInvestTotelPoliticOne);
        //在岗情况
        List<Map<String, Object>> overseasInvestTotelOnJobOne = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "1")));
        //合计
        List<Map<String, Object>> sumTotelOne = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "1")));
        // The queries for this row filter on "1", but packSum gets "01" as the row code. The two
        // are separate arguments, so changing one does not change the other. In the type group
        // they are the same string.
        listTwo.add(SumSynthesisUtil.packSum("50万元以下", "01", overseasInvestTotelJOBLEVELOne4Party,
                overseasInvestTotelJOBLEVELOne4Institution,
                overseasInvestTotelJOBLEVELOne4Enterprise,
                overseasInvestTotelBiaoQianOne,
                overseasInvestTotelOnJobOne,
                overseasInvestTotelUnitTypeOne,
                overseasInvestTotelPoliticOne, SumSynthesisUtil.getCount(sumTotelOne)));

        //级别（单位类型1,2,5）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELTWO4Party = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "1,2,5"));
        // Merge before append, as in the first bracket.
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELTWO4Party);
        //职级，并入同组级别数据
        List<Map<String, Object>> overseasInvestTotleTWO4Party = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "2")), "1,2,5"));
        overseasInvestTotelJOBLEVELTWO4Party.addAll(overseasInvestTotleTWO4Party);
        //级别（单位类型3,4,6）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELTWO4Institution = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "3,4,6"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELTWO4Institution);
        //级别（单位类型7,8）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELTWO4Enterprise = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "7,8"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELTWO4Enterprise);
        //标签
        List<Map<String, Object>> overseasInvestTotelBiaoQianTWO = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "2")));
        //单位
        List<Map<String, Object>> overseasInvestTotelUnitTypeTWO = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "2")));
        //政治面貌
        List<Map<String, Object>> overseasInvestTotelPoliticTWO = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "2")));
        overseasInvestTotelPoliticTWO = SumSynthesisUtil.transientList(overseasInvestTotelPoliticTWO);
        //在岗情况
        List<Map<String, Object>> overseasInvestTotelOnJobTWO = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "2")));
        //合计
        List<Map<String, Object>> sumTotelTWO = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "2")));
        // Second bracket: the queries filter on "2" and the row code is "02".
        listTwo.add(SumSynthesisUtil.packSum("50万-100万元", "02", overseasInvestTotelJOBLEVELTWO4Party,
                overseasInvestTotelJOBLEVELTWO4Institution,
                overseasInvestTotelJOBLEVELTWO4Enterprise,
                overseasInvestTotelBiaoQianTWO,
                overseasInvestTotelOnJobTWO,
                overseasInvestTotelUnitTypeTWO,
                overseasInvestTotelPoliticTWO, SumSynthesisUtil.getCount(sumTotelTWO)));

        //级别（单位类型1,2,5）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELTHR4Party = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "1,2,5"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELTHR4Party);
        //职级，并入同组级别数据
        List<Map<String, Object>> overseasInvestTotleTHR4Party = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "3")), "1,2,5"));
        overseasInvestTotelJOBLEVELTHR4Party.addAll(overseasInvestTotleTHR4Party);
        //级别（单位类型3,4,6）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELTHR4Institution = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "3,4,6"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELTHR4Institution);
        //级别（单位类型7,8）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELTHR4Enterprise = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "7,8"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELTHR4Enterprise);
        //标签
        List<Map<String, Object>> overseasInvestTotelBiaoQianTHR = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "3")));
        //单位
        List<Map<String, Object>> overseasInvestTotelUnitTypeTHR = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "3")));
        //政治面貌
        List<Map<String, Object>> overseasInvestTotelPoliticTHR = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "3")));
        overseasInvestTotelPoliticTHR = SumSynthesisUtil.transientList(overseasInvestTotelPoliticTHR);
        //在岗情况
        List<Map<String, Object>> overseasInvestTotelOnJobTHR = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "3")));
        //合计
        List<Map<String, Object>> sumTotelTHR = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "3")));
        // Third bracket: the queries filter on "3" and the row code is "03".
        listTwo.add(SumSynthesisUtil.packSum("100万-1000万元", "03", overseasInvestTotelJOBLEVELTHR4Party,
                overseasInvestTotelJOBLEVELTHR4Institution,
                overseasInvestTotelJOBLEVELTHR4Enterprise,
                overseasInvestTotelBiaoQianTHR,
                overseasInvestTotelOnJobTHR,
                overseasInvestTotelUnitTypeTHR,
                overseasInvestTotelPoliticTHR, SumSynthesisUtil.getCount(sumTotelTHR)));

        //级别（单位类型1,2,5）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELFOU4Party = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "4")), "1,2,5"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELFOU4Party);
        //职级，并入同组级别数据
        List<Map<String, Object>> overseasInvestTotleFOU4Party = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "4")), "1,2,5"));
        overseasInvestTotelJOBLEVELFOU4Party.addAll(overseasInvestTotleFOU4Party);
        //级别（单位类型3,4,6）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELFOU4Institution = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "4")), "3,4,6"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELFOU4Institution);
        //级别（单位类型7,8）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELFOU4Enterprise = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "4")), "7,8"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELFOU4Enterprise);
        //标签
        List<Map<String, Object>> overseasInvestTotelBiaoQianFOU = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "4")));
        //单位
        List<Map<String, Object>> overseasInvestTotelUnitTypeFOU = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "4")));
        //政治面貌
        List<Map<String, Object>> overseasInvestTotelPoliticFOU = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "4")));
        overseasInvestTotelPoliticFOU = SumSynthesisUtil.transientList(overseasInvestTotelPoliticFOU);
        //在岗情况
        List<Map<String, Object>> overseasInvestTotelOnJobFOU = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "4")));
        //合计
        List<Map<String, Object>> sumTotelFOU = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "4")));
        // Fourth bracket: the queries filter on "4" and the row code is "04".
        listTwo.add(SumSynthesisUtil.packSum("1000万-1亿元", "04", overseasInvestTotelJOBLEVELFOU4Party,
                overseasInvestTotelJOBLEVELFOU4Institution,
                overseasInvestTotelJOBLEVELFOU4Enterprise,
                overseasInvestTotelBiaoQianFOU,
                overseasInvestTotelOnJobFOU,
                overseasInvestTotelUnitTypeFOU,
                overseasInvestTotelPoliticFOU, SumSynthesisUtil.getCount(sumTotelFOU)));

        //级别（单位类型1,2,5）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELFIV4Party = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "5")), "1,2,5"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELFIV4Party);
        //职级，并入同组级别数据
        List<Map<String, Object>> overseasInvestTotleFIV4Party = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "5")), "1,2,5"));
        overseasInvestTotelJOBLEVELFIV4Party.addAll(overseasInvestTotleFIV4Party);
        //级别（单位类型3,4,6）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELFIV4Institution = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "5")), "3,4,6"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELFIV4Institution);
        //级别（单位类型7,8）
        List<Map<String, Object>> overseasInvestTotelJOBLEVELFIV4Enterprise = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "5")), "7,8"));
        SumSynthesisUtil.mergeData(overseasInvestTotelJOBLEVELFIV4Enterprise);
        //标签
        List<Map<String, Object>> overseasInvestTotelBiaoQianFIV = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "5")));
        //单位
        List<Map<String, Object>> overseasInvestTotelUnitTypeFIV = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "5")));
        //政治面貌
        List<Map<String, Object>> overseasInvestTotelPoliticFIV = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "5")));
        overseasInvestTotelPoliticFIV = SumSynthesisUtil.transientList(overseasInvestTotelPoliticFIV);
        //在岗情况
        List<Map<String, Object>> overseasInvestTotelOnJobFIV = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "5")));
        //合计
        List<Map<String, Object>> sumTotelFIV = sumSynthesisMapper.getOverseasInvestTotle(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "5")));
        // Last bracket: the queries filter on "5" and the row code is "05". It is added after the
        // others, so the brackets stay in ascending order.
        listTwo.add(SumSynthesisUtil.packSum("1亿元及以上", "05", overseasInvestTotelJOBLEVELFIV4Party,
                overseasInvestTotelJOBLEVELFIV4Institution,
                overseasInvestTotelJOBLEVELFIV4Enterprise,
                overseasInvestTotelBiaoQianFIV,
                overseasInvestTotelOnJobFIV,
                overseasInvestTotelUnitTypeFIV,
                overseasInvestTotelPoliticFIV, SumSynthesisUtil.getCount(sumTotelFIV)));

        // "total" is the key of the second top-level row. Its children are the overall row
        // followed by the five brackets.
        sumRowTwo.setKey("total");
        sumRowTwo.setName("按投资总金额");
        sumRowTwo.setChild(listTwo);
        list.add(sumRowTwo);
        // The list is built anew on every call, and nothing is cached between calls. Each request
        // therefore reruns all 99 queries.
        return list;
    }
}
