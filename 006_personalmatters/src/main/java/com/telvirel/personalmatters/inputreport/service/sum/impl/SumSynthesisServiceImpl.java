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
 * Spring service that assembles the marriage-status summary from SumSynthesisMapper counts. The
 * only field is the injected mapper, and every call builds its lists afresh.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Builds a two-level tree. 合计 and 未婚 are leaf rows. 已婚, 离异 and 丧偶 are parent rows whose
     * children are an unnamed status total followed by the 上年度 event rows. Each leaf takes nine
     * mapper calls: party by a0501B, party by rank, institution, enterprise, label, unit type,
     * politic, on-job and the overall count. With nine leaves, one call runs 81 queries in
     * sequence.
     */
    @Override
    public List<SumRow> getMarriageSum(SynthesisQueryDTO synthesisQueryDTO) {
        List<SumRow> list = Lists.newArrayList();
        //合计 党政 查询  1/2/5
        List<Map<String, Object>> marrByTypeJobLevelALL4Party = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, null, "t_i_basicinfo.a0501B", null, null)), "1,2,5"));
        // mergeData runs before the rank rows are appended below, so it only sees the a0501B rows.
        // Moving it after addAll would run it over the rank rows too. The variable is not
        // reassigned, so whatever mergeData does must act on this list in place.
        SumSynthesisUtil.mergeData(marrByTypeJobLevelALL4Party);
        //合计 党政 职级
        List<Map<String, Object>> marrByTypeJobLevelALL4Party4 = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, null, "t_i_basicinfo.rank", null, null)), "1,2,5"));
        // The party list now holds both groupings, merged a0501B rows first and then the unmerged
        // rank rows. packSum receives them as one list.
        marrByTypeJobLevelALL4Party.addAll(marrByTypeJobLevelALL4Party4);

        //合计 事业单位 3/4/6
        List<Map<String, Object>> marrByTypeJobLevelALL4Institution = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, null, "t_i_basicinfo.a0501B", null, null)), "3,4,6"));
        // Institution units 3,4,6 are grouped by a0501B and merged only. Unlike the party list, no
        // rank rows are appended.
        SumSynthesisUtil.mergeData(marrByTypeJobLevelALL4Institution);
        //合计 企业单位 7/8
        List<Map<String, Object>> marrByTypeJobLevelALL4Enterprise = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, null, "t_i_basicinfo.a0501B", null, null)), "7,8"));
        // Enterprise units 7,8 follow the institution pattern: a0501B only, merged, no rank rows.
        SumSynthesisUtil.mergeData(marrByTypeJobLevelALL4Enterprise);

        //合计 标签
        List<Map<String, Object>> marrByTypeBiaoQianALL = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, null, "t_i_basicinfo.class_label", null, null)));
        //合计 单位类别
        List<Map<String, Object>> marrByTypeUnitTypeALL = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, null, "t_i_basicinfo.unit_type", null, null)));
        //合计 政治面貌
        List<Map<String, Object>> marrByTypePoliticALL = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, null, "t_i_basicinfo.a0141", null, null)));
        // transientList's return value replaces the politic list, so packSum sees only the
        // returned list, not the mapper rows. This step is applied to the politic dimension and to
        // no other.
        marrByTypePoliticALL = SumSynthesisUtil.transientList(marrByTypePoliticALL);
        //合计 是否在职
        List<Map<String, Object>> marrByTypeOnJobALL = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, null, "t_i_basicinfo.on_job", null, null)));
        // With no group column this query is not split by any dimension, and getCount reduces it
        // to the row's overall count. Like the label, unit-type, politic and on-job queries, it
        // carries no unit-type filter, so it spans every unit type. Only the three job-level lists
        // are restricted by addJobUnitType.
        List<Map<String, Object>> sum = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, null, null, null, null)));

        // packSum takes party, institution, enterprise, label, on-job, unit type, politic, then
        // count. On-job comes before unit type even though they are queried the other way round.
        // Every call keeps this order; swapping two lists would put their figures under the wrong
        // columns.
        SumRow sumRow1Child = SumSynthesisUtil.packSum("合计", "all", marrByTypeJobLevelALL4Party, marrByTypeJobLevelALL4Institution, marrByTypeJobLevelALL4Enterprise, marrByTypeBiaoQianALL, marrByTypeOnJobALL, marrByTypeUnitTypeALL, marrByTypePoliticALL,SumSynthesisUtil.getCount(sum));
        // The order of adds fixes the top-level row order: 合计, 未婚, 已婚, 离异, 丧偶.
        list.add(sumRow1Child);

        //合计未婚 党政 查询 1/2/5
        List<Map<String, Object>> marrByTypeJobLevelWH4Party = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "01", "t_i_basicinfo.a0501B", null, null)), "1,2,5"));
        // Passing "01" as the status restricts all nine queries of this block to that status.
        // Otherwise the block repeats the 合计 block, including merging before the rank rows are
        // appended.
        SumSynthesisUtil.mergeData(marrByTypeJobLevelWH4Party);
        //合计未婚 党政 职级
        List<Map<String, Object>> marrByTypeJobLevelWH4Party4 = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "01", "t_i_basicinfo.rank", null, null)), "1,2,5"));
        marrByTypeJobLevelWH4Party.addAll(marrByTypeJobLevelWH4Party4);

        //合计未婚 事业单位
        List<Map<String, Object>> marrByTypeJobLevelWH4Institution = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "01", "t_i_basicinfo.a0501B", null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelWH4Institution);
        //合计未婚 企业单位
        List<Map<String, Object>> marrByTypeJobLevelWH4Enterprise = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "01", "t_i_basicinfo.a0501B", null, null)), "7,8"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelWH4Enterprise);

        //合计未婚 标签
        List<Map<String, Object>> marrByTypeBiaoQianWH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "01", "t_i_basicinfo.class_label", null, null)));
        //合计未婚 单位类别
        List<Map<String, Object>> marrByTypeUnitTypeWH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "01", "t_i_basicinfo.unit_type", null, null)));
        //合计未婚 政治面貌
        List<Map<String, Object>> marrByTypePoliticWH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "01", "t_i_basicinfo.a0141", null, null)));
        marrByTypePoliticWH = SumSynthesisUtil.transientList(marrByTypePoliticWH);
        //合计未婚 是否在职
        List<Map<String, Object>> marrByTypeOnJobWH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "01", "t_i_basicinfo.on_job", null, null)));
        //合计未婚 计算所有
        List<Map<String, Object>> sumWH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "01", null, null, null)));

        SumRow sumRow2Child = SumSynthesisUtil.packSum("未婚", "01", marrByTypeJobLevelWH4Party, marrByTypeJobLevelWH4Institution, marrByTypeJobLevelWH4Enterprise, marrByTypeBiaoQianWH, marrByTypeOnJobWH, marrByTypeUnitTypeWH, marrByTypePoliticWH,SumSynthesisUtil.getCount(sumWH));
        list.add(sumRow2Child);

        List<SumRow> listYH = Lists.newArrayList();//已婚 集合
        // Parent row for status "02". No counts are set on it here; the status-02 totals sit in
        // its first child.
        SumRow sumRow3 = new SumRow();
        sumRow3.setName("已婚");
        sumRow3.setKey("02");

        //合计已婚 党政 查询 1/2/5
        List<Map<String, Object>> marrByTypeJobLevelYH4Party = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.a0501B", null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelYH4Party);
        //合计已婚 党政 职级
        List<Map<String, Object>> marrByTypeJobLevelYH4Party4 = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.rank", null, null)), "1,2,5"));
        marrByTypeJobLevelYH4Party.addAll(marrByTypeJobLevelYH4Party4);

        //合计已婚 事业单位
        List<Map<String, Object>> marrByTypeJobLevelYH4Institution = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.a0501B", null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelYH4Institution);
        //合计已婚 企业单位
        List<Map<String, Object>> marrByTypeJobLevelYH4Enterprise = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.a0501B", null, null)), "7,8"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelYH4Enterprise);

        //合计已婚 标签
        List<Map<String, Object>> marrByTypeBiaoQianYH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.class_label", null, null)));
        //合计已婚 单位类别
        List<Map<String, Object>> marrByTypeUnitTypeYH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.unit_type", null, null)));
        //合计已婚 政治面貌
        List<Map<String, Object>> marrByTypePoliticYH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.a0141", null, null)));
        marrByTypePoliticYH = SumSynthesisUtil.transientList(marrByTypePoliticYH);
        //合计已婚 是否在职
        List<Map<String, Object>> marrByTypeOnJobYH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.on_job", null, null)));
        //合计已婚 计算所有
        List<Map<String, Object>> sumYH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", null, null, null)));

        // Empty name and key: this child is the whole 已婚 total and is identified through its
        // parent row.
        SumRow sumRow3Child = SumSynthesisUtil.packSum("", "", marrByTypeJobLevelYH4Party, marrByTypeJobLevelYH4Institution, marrByTypeJobLevelYH4Enterprise, marrByTypeBiaoQianYH, marrByTypeOnJobYH, marrByTypeUnitTypeYH, marrByTypePoliticYH,SumSynthesisUtil.getCount(sumYH));
        listYH.add(sumRow3Child);


        //上年度结婚 子集合
        int lastYear = Integer.parseInt(synthesisQueryDTO.getYear());
        //上年度结婚 党政 查询 1/2/5
        List<Map<String, Object>> marrByTypeJobLevelSJH4Party = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.a0501B", "02", String.valueOf(lastYear))), "1,2,5"));
        // lastYear was parsed from the DTO's year just above and is sent back as text, e.g. "2023"
        // gives 2023 and is passed on as "2023". A null or non-numeric year throws
        // NumberFormatException there, before any 上年度 query runs. By then the 合计, 未婚 and 已婚-total
        // queries have already executed. From here on, the fourth argument is the event code and
        // the fifth the year, while the status filter stays "02".
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSJH4Party);
        //上年度结婚 党政 职级
        List<Map<String, Object>> marrByTypeJobLevelSJH4Party4 = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.rank", "02", String.valueOf(lastYear))), "1,2,5"));
        marrByTypeJobLevelSJH4Party.addAll(marrByTypeJobLevelSJH4Party4);
        //上年度结婚 事业单位
        List<Map<String, Object>> marrByTypeJobLevelSJH4Institution = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.a0501B", "02", String.valueOf(lastYear))), "3,4,6"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSJH4Institution);
        //上年度结婚 企业单位
        List<Map<String, Object>> marrByTypeJobLevelSJH4Enterprise = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.a0501B", "02", String.valueOf(lastYear))), "7,8"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSJH4Enterprise);

        //上年度结婚 标签
        List<Map<String, Object>> marrByTypeBiaoQianSJH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.class_label", "02", String.valueOf(lastYear))));
        //上年度结婚 单位类别
        List<Map<String, Object>> marrByTypeUnitTypeSJH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.unit_type", "02", String.valueOf(lastYear))));
        //上年度结婚 政治面貌
        List<Map<String, Object>> marrByTypePoliticSJH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.a0141", "02", String.valueOf(lastYear))));
        marrByTypePoliticSJH = SumSynthesisUtil.transientList(marrByTypePoliticSJH);
        //上年度结婚 是否在职
        List<Map<String, Object>> marrByTypeOnJobSJH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.on_job", "02", String.valueOf(lastYear))));
        //上年度结婚 计算所有
        List<Map<String, Object>> sumSJH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", null, "02", String.valueOf(lastYear))));


        // Key "02" is the event code used by these queries, so it repeats the parent's status key
        // "02". Keys are unique among siblings, not across the tree.
        SumRow sumRow3Child2 = SumSynthesisUtil.packSum("上年度结婚", "02", marrByTypeJobLevelSJH4Party, marrByTypeJobLevelSJH4Institution, marrByTypeJobLevelSJH4Enterprise, marrByTypeBiaoQianSJH, marrByTypeOnJobSJH, marrByTypeUnitTypeSJH, marrByTypePoliticSJH,SumSynthesisUtil.getCount(sumSJH));
        listYH.add(sumRow3Child2);


        //上年度再婚 子集合
        //上年度再婚 党政 查询 1/2/5
        List<Map<String, Object>> marrByTypeJobLevelSZH4Party = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.a0501B", "03", String.valueOf(lastYear))), "1,2,5"));
        // 再婚 combines status "02" with event "03", so the rows counted are those currently 已婚. Its
        // key "03" is the same string as the 离异 status key.
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSZH4Party);
        //上年度再婚 党政 职级
        List<Map<String, Object>> marrByTypeJobLevelSZH4Party4 = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.rank", "03", String.valueOf(lastYear))), "1,2,5"));
        marrByTypeJobLevelSZH4Party.addAll(marrByTypeJobLevelSZH4Party4);
        //上年度再婚 事业单位
        List<Map<String, Object>> marrByTypeJobLevelSZH4Institution = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.a0501B", "03", String.valueOf(lastYear))), "3,4,6"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSZH4Institution);
        //上年度再婚 企业单位
        List<Map<String, Object>> marrByTypeJobLevelSZH4Enterprise = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.a0501B", "03", String.valueOf(lastYear))), "7,8"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSZH4Enterprise);

        //上年度再婚 标签
        List<Map<String, Object>> marrByTypeBiaoQianSZH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.class_label", "03", String.valueOf(lastYear))));
        //上年度再婚 单位类别
        List<Map<String, Object>> marrByTypeUnitTypeSZH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.unit_type", "03", String.valueOf(lastYear))));
        //上年度再婚 政治面貌
        List<Map<String, Object>> marrByTypePoliticSZH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.a0141", "03", String.valueOf(lastYear))));
        marrByTypePoliticSZH = SumSynthesisUtil.transientList(marrByTypePoliticSZH);
        //上年度再婚 是否在职
        List<Map<String, Object>> marrByTypeOnJobSZH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", "t_i_basicinfo.on_job", "03", String.valueOf(lastYear))));
        //上年度再婚 计算所有
        List<Map<String, Object>> sumSZH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "02", null, "03", String.valueOf(lastYear))));


        // Key "03" is this row's event code, not the 离异 status.
        SumRow sumRow3Child3 = SumSynthesisUtil.packSum("上年度再婚", "03", marrByTypeJobLevelSZH4Party, marrByTypeJobLevelSZH4Institution, marrByTypeJobLevelSZH4Enterprise, marrByTypeBiaoQianSZH, marrByTypeOnJobSZH, marrByTypeUnitTypeSZH, marrByTypePoliticSZH,SumSynthesisUtil.getCount(sumSZH));
        listYH.add(sumRow3Child3);

        // Children stay in insertion order: the unnamed total, 上年度结婚, then 上年度再婚.
        sumRow3.setChild(listYH);
        list.add(sumRow3);

        //封装离异 集合
        List<SumRow> listLY = Lists.newArrayList();//离异 集合
        SumRow sumRow4 = new SumRow();
        sumRow4.setName("离异");
        // Status "03" drives every query of the 离异 block below. Its 上年度 child uses event "04".
        sumRow4.setKey("03");
        //合计离异 党政 查询 1/2/5
        List<Map<String, Object>> marrByTypeJobLevelLY4Party = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.a0501B", null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelLY4Party);
        //合计离异 党政 职级
        List<Map<String, Object>> marrByTypeJobLevelLY4Party4 = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.rank", null, null)), "1,2,5"));
        marrByTypeJobLevelLY4Party.addAll(marrByTypeJobLevelLY4Party4);

        //合计离异 事业单位
        List<Map<String, Object>> marrByTypeJobLevelLY4Institution = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.a0501B", null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelLY4Institution);
        //合计离异 企业单位
        List<Map<String, Object>> marrByTypeJobLevelLY4Enterprise = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.a0501B", null, null)), "7,8"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelLY4Enterprise);

        //合计离异 标签
        List<Map<String, Object>> marrByTypeBiaoQianLY = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.class_label", null, null)));
        //合计离异 单位类别
        List<Map<String, Object>> marrByTypeUnitTypeLY = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.unit_type", null, null)));
        //合计离异 政治面貌
        List<Map<String, Object>> marrByTypePoliticLY = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.a0141", null, null)));
        marrByTypePoliticLY = SumSynthesisUtil.transientList(marrByTypePoliticLY);
        //合计离异 是否在职
        List<Map<String, Object>> marrByTypeOnJobLY = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.on_job", null, null)));
        //合计离异 计算所有
        List<Map<String, Object>> sumLY = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", null, null, null)));

        // Unnamed 离异 total; the parent row supplies the name and key.
        SumRow sumRow4Child = SumSynthesisUtil.packSum("", "", marrByTypeJobLevelLY4Party, marrByTypeJobLevelLY4Institution, marrByTypeJobLevelLY4Enterprise, marrByTypeBiaoQianLY, marrByTypeOnJobLY, marrByTypeUnitTypeLY, marrByTypePoliticLY,SumSynthesisUtil.getCount(sumLY));
        listLY.add(sumRow4Child);


        //上年度离婚 子集合
        //上年度 离婚 党政 查询 1/2/5
        List<Map<String, Object>> marrByTypeJobLevelSLH4Party = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.a0501B", "04", String.valueOf(lastYear))), "1,2,5"));
        // 上年度离婚 keeps status "03" and adds event "04" with the same year as the 已婚 children.
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSLH4Party);
        //上年度 离婚 党政 职级
        List<Map<String, Object>> marrByTypeJobLevelSLH4Party4 = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.rank", "04", String.valueOf(lastYear))), "1,2,5"));
        marrByTypeJobLevelSLH4Party.addAll(marrByTypeJobLevelSLH4Party4);
        //上年度 离婚 事业单位
        List<Map<String, Object>> marrByTypeJobLevelSLH4Institution = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.a0501B", "04", String.valueOf(lastYear))), "3,4,6"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSLH4Institution);
        //上年度离婚 企业单位
        List<Map<String, Object>> marrByTypeJobLevelSLH4Enterprise = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.a0501B", "04", String.valueOf(lastYear))), "7,8"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSLH4Enterprise);

        //上年度离婚 标签
        List<Map<String, Object>> marrByTypeBiaoQianSLH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.class_label", "04", String.valueOf(lastYear))));
        //上年度离婚 单位类别
        List<Map<String, Object>> marrByTypeUnitTypeSLH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.unit_type", "04", String.valueOf(lastYear))));
        //上年度离婚 政治面貌
        List<Map<String, Object>> marrByTypePoliticSLH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.a0141", "04", String.valueOf(lastYear))));
        marrByTypePoliticSLH = SumSynthesisUtil.transientList(marrByTypePoliticSLH);
        //上年度离婚 是否在职
        List<Map<String, Object>> marrByTypeOnJobSLH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", "t_i_basicinfo.on_job", "04", String.valueOf(lastYear))));
        //上年度离婚 计算所有
        List<Map<String, Object>> sumSLH = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "03", null, "04", String.valueOf(lastYear))));


        // Key "04" is the event code and equals the 丧偶 status key at the top level.
        SumRow sumRow4Child2 = SumSynthesisUtil.packSum("上年度离婚", "04", marrByTypeJobLevelSLH4Party, marrByTypeJobLevelSLH4Institution, marrByTypeJobLevelSLH4Enterprise, marrByTypeBiaoQianSLH, marrByTypeOnJobSLH, marrByTypeUnitTypeSLH, marrByTypePoliticSLH,SumSynthesisUtil.getCount(sumSLH));
        listLY.add(sumRow4Child2);

        // Children: the unnamed total first, then 上年度离婚.
        sumRow4.setChild(listLY);
        list.add(sumRow4);


        //封装丧偶 集合
        List<SumRow> listSO = Lists.newArrayList();//丧偶 集合
        SumRow sumRow5 = new SumRow();
        sumRow5.setName("丧偶");
        // Status "04" drives every query of the 丧偶 block below. Its 上年度 child uses event "05".
        sumRow5.setKey("04");
        //合计丧偶 党政 查询 1/2/5
        List<Map<String, Object>> marrByTypeJobLevelSO4Party = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.a0501B", null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSO4Party);
        //合计丧偶 党政 职级
        List<Map<String, Object>> marrByTypeJobLevelSO4Party4 = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.rank", null, null)), "1,2,5"));
        marrByTypeJobLevelSO4Party.addAll(marrByTypeJobLevelSO4Party4);

        //合计丧偶 事业单位
        List<Map<String, Object>> marrByTypeJobLevelSO4Institution = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.a0501B", null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSO4Institution);
        //合计丧偶 企业单位
        List<Map<String, Object>> marrByTypeJobLevelSO4Enterprise = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.a0501B", null, null)), "7,8"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSO4Enterprise);

        //合计丧偶 标签
        List<Map<String, Object>> marrByTypeBiaoQianSO = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.class_label", null, null)));
        //合计丧偶 单位类别
        List<Map<String, Object>> marrByTypeUnitTypeSO = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.unit_type", null, null)));
        //合计丧偶 政治面貌
        List<Map<String, Object>> marrByTypePoliticSO = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.a0141", null, null)));
        marrByTypePoliticSO = SumSynthesisUtil.transientList(marrByTypePoliticSO);
        //合计丧偶 是否在职
        List<Map<String, Object>> marrByTypeOnJobSO = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.on_job", null, null)));
        //合计丧偶 计算所有
        List<Map<String, Object>> sumSO = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", null, null, null)));

        // Unnamed 丧偶 total; the parent row supplies the name and key.
        SumRow sumRow5Child = SumSynthesisUtil.packSum("", "", marrByTypeJobLevelSO4Party, marrByTypeJobLevelSO4Institution, marrByTypeJobLevelSO4Enterprise, marrByTypeBiaoQianSO, marrByTypeOnJobSO, marrByTypeUnitTypeSO, marrByTypePoliticSO,SumSynthesisUtil.getCount(sumSO));
        listSO.add(sumRow5Child);


        //上年度丧偶 子集合
        //上年度 丧偶 党政 查询 1/2/5
        List<Map<String, Object>> marrByTypeJobLevelSSO4Party = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.a0501B", "05", String.valueOf(lastYear))), "1,2,5"));
        // 上年度丧偶 keeps status "04" and adds event "05" with the same year.
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSSO4Party);
        //上年度 丧偶 党政 职级
        List<Map<String, Object>> marrByTypeJobLevelSSO4Party4 = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.rank", "05", String.valueOf(lastYear))), "1,2,5"));
        marrByTypeJobLevelSSO4Party.addAll(marrByTypeJobLevelSSO4Party4);

        //上年度 丧偶 事业单位
        List<Map<String, Object>> marrByTypeJobLevelSSO4Institution = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.a0501B", "05", String.valueOf(lastYear))), "3,4,6"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSSO4Institution);
        //上年度丧偶 企业单位
        List<Map<String, Object>> marrByTypeJobLevelSSO4Enterprise = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.a0501B", "05", String.valueOf(lastYear))), "7,8"));
        SumSynthesisUtil.mergeData(marrByTypeJobLevelSSO4Enterprise);

        //上年度丧偶 标签
        List<Map<String, Object>> marrByTypeBiaoQianSSO = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.class_label", "05", String.valueOf(lastYear))));
        //上年度丧偶 单位类别
        List<Map<String, Object>> marrByTypeUnitTypeSSO = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.unit_type", "05", String.valueOf(lastYear))));
        //上年度丧偶 政治面貌
        List<Map<String, Object>> marrByTypePoliticSSO = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.a0141", "05", String.valueOf(lastYear))));
        marrByTypePoliticSSO = SumSynthesisUtil.transientList(marrByTypePoliticSSO);
        //上年度丧偶 是否在职
        List<Map<String, Object>> marrByTypeOnJobSSO = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", "t_i_basicinfo.on_job", "05", String.valueOf(lastYear))));
        //上年度丧偶 计算所有
        List<Map<String, Object>> sumSSO = sumSynthesisMapper.getMarrByType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapMarr(synthesisQueryDTO, "04", null, "05", String.valueOf(lastYear))));


        // Key "05" is used by no other row in the tree.
        SumRow sumRow5Child2 = SumSynthesisUtil.packSum("上年度丧偶", "05", marrByTypeJobLevelSSO4Party, marrByTypeJobLevelSSO4Institution, marrByTypeJobLevelSSO4Enterprise, marrByTypeBiaoQianSSO, marrByTypeOnJobSSO, marrByTypeUnitTypeSSO, marrByTypePoliticSSO,SumSynthesisUtil.getCount(sumSSO));
        listSO.add(sumRow5Child2);


        // Children: the unnamed total first, then 上年度丧偶.
        sumRow5.setChild(listSO);
        list.add(sumRow5);
        // When no exception is thrown, the result always has five top-level rows, even if every
        // count is zero.
        return list;
    }

}
