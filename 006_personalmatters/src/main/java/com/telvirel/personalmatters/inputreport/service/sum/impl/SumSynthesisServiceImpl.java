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
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumData;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumDataSub;
import static com.telvirel.personalmatters.inputreport.util.ParamToMap.paramToMapDefault;
import static com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil.addJobUnitType;
import static com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil.addVersion;
import java.util.HashMap;
import java.util.LinkedList;
import java.math.BigDecimal;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.ArrayList;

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

    /**
     * Builds the abroad-no figures from getAbroadNo. getAbroadSum repeats every step with
     * getAbroad, so a change here belongs there too.
     */
    @Override
    public SumData getAboradNoSum(SynthesisQueryDTO synthesisQueryDTO) {
        // Party, institution and enterprise rows group on the same a0501B column but filter on
        // different job unit type lists, "1,2,5", "3,4,6" and "7,8", which share no value.
        List<Map<String, Object>> aboradNoJOBLEVEL4Party = sumSynthesisMapper.getAbroadNo(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        // The return value of mergeData is not used, so it can only take effect through changes to
        // the list it is given.
        SumSynthesisUtil.mergeData(aboradNoJOBLEVEL4Party);
        List<Map<String, Object>> synthesisMapperAboradNo4Party = sumSynthesisMapper.getAbroadNo(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")),"1,2,5"));
        // The rank rows are appended only after mergeData has run on the a0501B rows, so they are
        // left out of that merge. Moving this above the mergeData call would merge them too.
        aboradNoJOBLEVEL4Party.addAll(synthesisMapperAboradNo4Party);
        List<Map<String, Object>> aboradNoJOBLEVEL4Institution = sumSynthesisMapper.getAbroadNo(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")),"3,4,6"));
        SumSynthesisUtil.mergeData(aboradNoJOBLEVEL4Institution);
        List<Map<String, Object>> aboradNoJOBLEVEL4Enterprise = sumSynthesisMapper.getAbroadNo(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")),"7,8"));
        SumSynthesisUtil.mergeData(aboradNoJOBLEVEL4Enterprise);
        // 标签
        List<Map<String, Object>> aboradNoBiaoQian = sumSynthesisMapper.getAbroadNo(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        // 单位性质
        List<Map<String, Object>> aboradNoUnitType = sumSynthesisMapper.getAbroadNo(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        // 政治面貌
        List<Map<String, Object>> aboradNoPolitic =  sumSynthesisMapper.getAbroadNo(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        // Only the politics list goes through transientList. The variable is reassigned, so the
        // result holds the list transientList returns, not the one the mapper returned.
        aboradNoPolitic = SumSynthesisUtil.transientList(aboradNoPolitic);
        // 在岗情况
        List<Map<String, Object>> aboradNoOnJob = sumSynthesisMapper.getAbroadNo(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));
        // 最终返回的数据
        SumData sumData = new SumData();
        // 保存小分类的数据
        SumDataSub sumDataSub = new SumDataSub();
        sumDataSub.setParty(aboradNoJOBLEVEL4Party);
        sumDataSub.setInstitution(aboradNoJOBLEVEL4Institution);
        sumDataSub.setEnterprise(aboradNoJOBLEVEL4Enterprise);
        sumDataSub.setBiaoqian(aboradNoBiaoQian);
        sumDataSub.setUnitType(aboradNoUnitType);
        sumDataSub.setOnJob(aboradNoOnJob);
        sumDataSub.setPolitic(aboradNoPolitic);
        // 获取总人数
        List<Map<String, Object>> sum = sumSynthesisMapper.getAbroadNo(addVersion(paramToMapDefault(synthesisQueryDTO, null)));
        // The total comes from the same query with no grouping column and no job unit type filter.
        sumData.setTotal(SumSynthesisUtil.getCount(sum));
        // The label, unit type, politics and on-job lists carry no job unit type filter.
        sumData.setCols(sumDataSub);
        return sumData;
    }

    /**
     * Mirrors getAboradNoSum step for step, using getAbroad, so the two should be kept in step.
     */
    @Override
    public SumData getAbroadSum(SynthesisQueryDTO synthesisQueryDTO) {
        // 政党之首并齐头的数据
        List<Map<String, Object>> abroadJOBLEVEL4Party = sumSynthesisMapper.getAbroad(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")),"1,2,5"));
        SumSynthesisUtil.mergeData(abroadJOBLEVEL4Party);
        List<Map<String, Object>> sumSynthesisMapperAbroad4Party = sumSynthesisMapper.getAbroad(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")),"1,2,5"));
        // As in getAboradNoSum, the rank rows join the party list after the merge, not before it.
        abroadJOBLEVEL4Party.addAll(sumSynthesisMapperAbroad4Party);
        // 机构之首并齐头的数据
        List<Map<String, Object>> abroadJOBLEVEL4Institution = sumSynthesisMapper.getAbroad(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")),"3,4,6"));
        SumSynthesisUtil.mergeData(abroadJOBLEVEL4Institution);
        // 企业之首并齐头的数据
        List<Map<String, Object>> abroadJOBLEVEL4Enterprise = sumSynthesisMapper.getAbroad(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")),"7,8"));
        SumSynthesisUtil.mergeData(abroadJOBLEVEL4Enterprise);
        // 标签
        List<Map<String, Object>> abroadBiaoQian = sumSynthesisMapper.getAbroad(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        // 单位性质
        List<Map<String, Object>> abroadUnitType = sumSynthesisMapper.getAbroad(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        // 政治面貌
        List<Map<String, Object>> abroadPolitic =  sumSynthesisMapper.getAbroad(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        // As in getAboradNoSum, only the politics rows are replaced by the result of
        // transientList.
        abroadPolitic = SumSynthesisUtil.transientList(abroadPolitic);
        // 在岗情况
        List<Map<String, Object>> abroadOnJob = sumSynthesisMapper.getAbroad(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));
        // 最终返回的数据
        SumData sumData = new SumData();
        // 保存小分类的数据
        SumDataSub sumDataSub = new SumDataSub();
        sumDataSub.setParty(abroadJOBLEVEL4Party);
        sumDataSub.setInstitution(abroadJOBLEVEL4Institution);
        sumDataSub.setEnterprise(abroadJOBLEVEL4Enterprise);
        sumDataSub.setBiaoqian(abroadBiaoQian);
        sumDataSub.setUnitType(abroadUnitType);
        sumDataSub.setOnJob(abroadOnJob);
        sumDataSub.setPolitic(abroadPolitic);
        // 获取总人数
        List<Map<String, Object>> sum = sumSynthesisMapper.getAbroad(addVersion(paramToMapDefault(synthesisQueryDTO, null)));
        sumData.setTotal(SumSynthesisUtil.getCount(sum));
        sumData.setCols(sumDataSub);
        return sumData;
    }

    /**
     * 统计各类通行证总计人数
     * 分别查询出各持证情况在各分类下的人数
     * 并汇总数据
     */
    @Override
    public List<SumRow> getPassportNoSum(SynthesisQueryDTO synthesisQueryDTO) {
        // Rows are added in a fixed order: the total row ("all"), then "01", "02" and "01/02".
        // Callers get four rows on every successful call.
        List<SumRow> list = Lists.newArrayList();
        // 合计
        // 合计-级别党员
        List<Map<String, Object>> passportNoJOBLEVELAll4Party = sumSynthesisMapper.getPassportNo(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "1,2,5"));
        // The return value of mergeData is not used, so any effect it has must happen in the list
        // passed in. It runs before the rank rows are appended, so those rows are never passed
        // through it.
        SumSynthesisUtil.mergeData(passportNoJOBLEVELAll4Party);
        // 合计-职级 干部
        List<Map<String, Object>> synthesisMapperPassportNo4Party = sumSynthesisMapper.getPassportNo(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", null)), "1,2,5"));
        // Party is the only group that also gets rank rows. They are appended after merging, so
        // this list holds the merged level rows followed by the raw rank rows. Do not swap this
        // line with the mergeData call above.
        passportNoJOBLEVELAll4Party.addAll(synthesisMapperPassportNo4Party);
        // 合计-级别各界
        List<Map<String, Object>> passportNoJOBLEVELAll4Institution = sumSynthesisMapper.getPassportNo(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "3,4,6"));
        // The unit type groups "1,2,5", "3,4,6" and "7,8" must stay the same in all five places
        // that build these rows, or columns in different rows will count different units.
        SumSynthesisUtil.mergeData(passportNoJOBLEVELAll4Institution);
        // 合计-级别企业
        List<Map<String, Object>> passportNoJOBLEVELAll4Enterprise = sumSynthesisMapper.getPassportNo(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "7,8"));
        // The total row calls getPassportNo with a null holding code and the plain t_i_basicinfo
        // column. The per-type rows below call getPassportNoAll instead.
        SumSynthesisUtil.mergeData(passportNoJOBLEVELAll4Enterprise);
        // 合计-标签
        List<Map<String, Object>> passportNoBiaoQianAll = sumSynthesisMapper.getPassportNo(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", null)));
        // 合计-单位
        List<Map<String, Object>> passportNoUnitTypeAll = sumSynthesisMapper.getPassportNo(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", null)));
        // 合计-政治面貌
        List<Map<String, Object>> passportNoPoliticAll = sumSynthesisMapper.getPassportNo(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", null)));
        // 过滤
        passportNoPoliticAll = SumSynthesisUtil.transientList(passportNoPoliticAll);
        // 合计-在职状态
        List<Map<String, Object>> passportNoOnJobAll = sumSynthesisMapper.getPassportNo(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", null)));
        // 合计总人数
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getPassportNo(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, null)));
        // 组装 合计类型 行
        list.add(SumSynthesisUtil.packSum("合计", "all", passportNoJOBLEVELAll4Party, passportNoJOBLEVELAll4Institution,
                passportNoJOBLEVELAll4Enterprise, passportNoBiaoQianAll, passportNoOnJobAll, passportNoUnitTypeAll,
                passportNoPoliticAll, SumSynthesisUtil.getCount(sumAll)));

        // 仅持有往来港澳通行证
        // 在职党员级别
        List<Map<String, Object>> passportNoJOBLEVELGO4Party = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B".replace("t_i_basicinfo", "b"), "0")), "1,2,5"));
        // From here the column name has t_i_basicinfo replaced by the alias b, as getPassportNoAll
        // expects. The holding code "0" becomes row code "01", "1" becomes "02", and "2" becomes
        // "01/02". Each row's queries must all use the same code.
        SumSynthesisUtil.mergeData(passportNoJOBLEVELGO4Party);
        // 在职干部
        List<Map<String, Object>> passportNoAll4Party = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank".replace("t_i_basicinfo", "b"), "0")), "1,2,5"));
        // Same order as in the total row: merge the party level rows first, then append the rank
        // rows without merging.
        passportNoJOBLEVELGO4Party.addAll(passportNoAll4Party);
        // 在职各界级别
        List<Map<String, Object>> passportNoJOBLEVELGO4Institution = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B".replace("t_i_basicinfo", "b"), "0")), "3,4,6"));
        // Institution and enterprise have level rows only and no rank query.
        SumSynthesisUtil.mergeData(passportNoJOBLEVELGO4Institution);
        // 在职职级企业
        List<Map<String, Object>> passportNoJOBLEVELGO4Enterprise = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B".replace("t_i_basicinfo", "b"), "0")), "7,8"));
        // Label, unit type, politic and on-job lists are passed on without mergeData. Only the
        // politic list is replaced by the result of transientList.
        SumSynthesisUtil.mergeData(passportNoJOBLEVELGO4Enterprise);
        //标签
        List<Map<String, Object>> passportNoBiaoQianGO = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label".replace("t_i_basicinfo", "b"), "0")));
        //单位
        List<Map<String, Object>> passportNoUnitTypeGO = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type".replace("t_i_basicinfo", "b"), "0")));
        //政治面貌
        List<Map<String, Object>> passportNoPoliticGO = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141".replace("t_i_basicinfo", "b"), "0")));
        // 过滤
        passportNoPoliticGO = SumSynthesisUtil.transientList(passportNoPoliticGO);
        //在职状态
        List<Map<String, Object>> passportNoOnJobGO = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job".replace("t_i_basicinfo", "b"), "0")));
        // 总人数
        List<Map<String, Object>> sumGO = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "0")));
        // 行分类
        list.add(SumSynthesisUtil.packSum("仅持有往来港澳通行证", "01", passportNoJOBLEVELGO4Party, passportNoJOBLEVELGO4Institution,
                passportNoJOBLEVELGO4Enterprise, passportNoBiaoQianGO, passportNoOnJobGO, passportNoUnitTypeGO,
                passportNoPoliticGO, SumSynthesisUtil.getCount(sumGO)));

        // 仅持有大陆居民往来台湾通行证
        // 在职党员级别
        List<Map<String, Object>> passportNoJOBLEVELTW4Party = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B".replace("t_i_basicinfo", "b"), "1")), "1,2,5"));
        // Same steps as the "01" row, with holding code "1".
        SumSynthesisUtil.mergeData(passportNoJOBLEVELTW4Party);
        // 在职干部级别
        List<Map<String, Object>> passportNoAllTW4Party = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank".replace("t_i_basicinfo", "b"), "1")), "1,2,5"));
        // Rank rows are appended after merging, as in the other rows.
        passportNoJOBLEVELTW4Party.addAll(passportNoAllTW4Party);
        // 在职各界级别
        List<Map<String, Object>> passportNoJOBLEVELTW4Institution = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B".replace("t_i_basicinfo", "b"), "1")), "3,4,6"));
        SumSynthesisUtil.mergeData(passportNoJOBLEVELTW4Institution);
        // 在职职级企业
        List<Map<String, Object>> passportNoJOBLEVELTW4Enterprise = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B".replace("t_i_basicinfo", "b"), "1")), "7,8"));
        SumSynthesisUtil.mergeData(passportNoJOBLEVELTW4Enterprise);
        //标签
        List<Map<String, Object>> passportNoBiaoQianTW = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label".replace("t_i_basicinfo", "b"), "1")));
        //单位
        List<Map<String, Object>> passportNoUnitTypeTW = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type".replace("t_i_basicinfo", "b"), "1")));
        //政治面貌
        List<Map<String, Object>> passportNoPoliticTW = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141".replace("t_i_basicinfo", "b"), "1")));
        // 过滤
        passportNoPoliticTW = SumSynthesisUtil.transientList(passportNoPoliticTW);
        //在职状态
        List<Map<String, Object>> passportNoOnJobTW = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job".replace("t_i_basicinfo", "b"), "1")));
        // 总人数
        List<Map<String, Object>> sumTW = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "1")));
        // The packSum arguments go party, institution, enterprise, label, on-job, unit type,
        // politic, then the total. On-job comes before unit type here, which is not the order the
        // queries run in, so keep this order when editing any call.
        list.add(SumSynthesisUtil.packSum("仅持有大陆居民往来台湾通行证", "02", passportNoJOBLEVELTW4Party, passportNoJOBLEVELTW4Institution,
                passportNoJOBLEVELTW4Enterprise, passportNoBiaoQianTW, passportNoOnJobTW, passportNoUnitTypeTW,
                passportNoPoliticTW, SumSynthesisUtil.getCount(sumTW)));

        // 同时持有两证（通行证同时持有）
        // 在职党员级别
        List<Map<String, Object>> passportNoJOBLEVELDU4Party = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B".replace("t_i_basicinfo", "b"), "2")), "1,2,5"));
        // Same steps again with holding code "2". Its row is labelled "01/02".
        SumSynthesisUtil.mergeData(passportNoJOBLEVELDU4Party);
        // 在职干部级别
        List<Map<String, Object>> passportNoAllDU4Party = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank".replace("t_i_basicinfo", "b"), "2")), "1,2,5"));
        // Rank rows are appended after merging, as in the other rows.
        passportNoJOBLEVELDU4Party.addAll(passportNoAllDU4Party);
        // 在职各界级别
        List<Map<String, Object>> passportNoJOBLEVELDU4Institution = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B".replace("t_i_basicinfo", "b"), "2")), "3,4,6"));
        SumSynthesisUtil.mergeData(passportNoJOBLEVELDU4Institution);
        // 在职企业级别
        List<Map<String, Object>> passportNoJOBLEVELDU4Enterprise = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B".replace("t_i_basicinfo", "b"), "2")), "7,8"));
        SumSynthesisUtil.mergeData(passportNoJOBLEVELDU4Enterprise);
        //标签
        List<Map<String, Object>> passportNoBiaoQianDU = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label".replace("t_i_basicinfo", "b"), "2")));
        //单位
        List<Map<String, Object>> passportNoUnitTypeDU = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type".replace("t_i_basicinfo", "b"), "2")));
        //政治面貌
        List<Map<String, Object>> passportNoPoliticDU = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141".replace("t_i_basicinfo", "b"), "2")));
        // 过滤
        passportNoPoliticDU = SumSynthesisUtil.transientList(passportNoPoliticDU);
        //在职状态
        List<Map<String, Object>> passportNoOnJobDU = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job".replace("t_i_basicinfo", "b"), "2")));
        // 总人数
        List<Map<String, Object>> sumDU = sumSynthesisMapper.getPassportNoAll(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "2")));
        // The total passed in is getCount over a query with no grouping column and the same
        // holding code as the rest of the row.
        list.add(SumSynthesisUtil.packSum("同时持有两种证件", "01/02", passportNoJOBLEVELDU4Party, passportNoJOBLEVELDU4Institution,
                passportNoJOBLEVELDU4Enterprise, passportNoBiaoQianDU, passportNoOnJobDU, passportNoUnitTypeDU,
                passportNoPoliticDU, SumSynthesisUtil.getCount(sumDU)));
        // The list is built fresh on each call and always holds four rows.
        return list;
    }

    /**
     * Gives the same columns as one row of getPassportNoSum, built with paramToMapDefault and
     * without a holding code, so it is not tied to any one passport type.
     */
    @Override
    public SumData getPassport(SynthesisQueryDTO synthesisQueryDTO) {
        // 在职党员级别
        List<Map<String, Object>> passportJOBLEVEL4Party = sumSynthesisMapper.getPassport(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        // mergeData runs before the rank rows are appended, as in getPassportNoSum.
        SumSynthesisUtil.mergeData(passportJOBLEVEL4Party);
        // 在职干部级别
        List<Map<String, Object>> mapperPassport4Party = sumSynthesisMapper.getPassport(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        // Party ends with the merged level rows followed by the unmerged rank rows.
        passportJOBLEVEL4Party.addAll(mapperPassport4Party);
        // 在职各界级别
        List<Map<String, Object>> passportJOBLEVEL4Institution = sumSynthesisMapper.getPassport(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        // Uses the same unit type groups as getPassportNoSum, so the two reports split units the
        // same way.
        SumSynthesisUtil.mergeData(passportJOBLEVEL4Institution);
        // 在职企业级别
        List<Map<String, Object>> passportJOBLEVEL4Enterprise = sumSynthesisMapper.getPassport(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        // Enterprise has level rows only, with no rank query.
        SumSynthesisUtil.mergeData(passportJOBLEVEL4Enterprise);
        //标签
        List<Map<String, Object>> passportBiaoQian = sumSynthesisMapper.getPassport(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        //单位
        List<Map<String, Object>> passportUnitType = sumSynthesisMapper.getPassport(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        //政治面貌
        List<Map<String, Object>> passportPolitic = sumSynthesisMapper.getPassport(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        // The politic list is the only one filtered by transientList, and the filtered list
        // replaces the query result.
        passportPolitic = SumSynthesisUtil.transientList(passportPolitic);
        //在职状态
        List<Map<String, Object>> passportOnJob = sumSynthesisMapper.getPassport(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));
        // SumData holds the columns and the total.
        SumData sumData = new SumData();
        // The column lists are set by name here, so their order does not matter as it does for
        // packSum.
        SumDataSub sumDataSub = new SumDataSub();
        sumDataSub.setParty(passportJOBLEVEL4Party);
        sumDataSub.setInstitution(passportJOBLEVEL4Institution);
        sumDataSub.setEnterprise(passportJOBLEVEL4Enterprise);
        sumDataSub.setBiaoqian(passportBiaoQian);
        sumDataSub.setUnitType(passportUnitType);
        sumDataSub.setOnJob(passportOnJob);
        sumDataSub.setPolitic(passportPolitic);
        // 总人数
        List<Map<String, Object>> sum = sumSynthesisMapper.getPassport(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));
        // A null column gives a query with no grouping, and getCount reduces its result to the
        // single total.
        sumData.setTotal(SumSynthesisUtil.getCount(sum));
        sumData.setCols(sumDataSub);
        return sumData;
    }

    /**
     * Always returns exactly three rows in fixed order: total, then "01", then "02". Each query
     * map is built by ParamToMap, then addVersion, then addJobUnitType where the query is narrowed
     * by unit type codes, so one call makes 27 mapper queries.
     */
    @Override
    public List<SumRow> getIntermarryFsSum(SynthesisQueryDTO synthesisQueryDTO) {
        List<SumRow> list = Lists.newArrayList();


        // 总计数据
        List<Map<String, Object>> intermarryFsJOBLEVELAll4Party = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "1,2,5"));
        //  合并数据
        SumSynthesisUtil.mergeData(intermarryFsJOBLEVELAll4Party);
        // Only the party group also queries t_i_basicinfo.rank. It is fetched after mergeData has
        // already run on the a0501B rows above.
        List<Map<String, Object>> mapperIntermarryFs4Party = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", null)), "1,2,5"));

        // The rank rows are appended after the merge, so mergeData never sees them and they stay
        // as separate entries in the party list.
        intermarryFsJOBLEVELAll4Party.addAll(mapperIntermarryFs4Party);


        // The institution and enterprise groups reuse the a0501B query with the code sets "3,4,6"
        // and "7,8". Together with "1,2,5" for the party group, these sets do not overlap.
        List<Map<String, Object>> intermarryFsJOBLEVELAll4Institution = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "3,4,6"));
        //  合并数据
        SumSynthesisUtil.mergeData(intermarryFsJOBLEVELAll4Institution);
        List<Map<String, Object>> intermarryFsJOBLEVELAll4Enterprise = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "7,8"));
        //  合并数据
        SumSynthesisUtil.mergeData(intermarryFsJOBLEVELAll4Enterprise);
        //标签
        List<Map<String, Object>> intermarryFsBiaoQianAll = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", null)));
        //单位类型
        List<Map<String, Object>> intermarryFsUnitTypeAll = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", null)));
        //政治面貌
        List<Map<String, Object>> intermarryFsPoliticAll = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", null)));
        // transientList hands back a list that replaces the query result. Only the political
        // status lists go through it.
        intermarryFsPoliticAll = SumSynthesisUtil.transientList(intermarryFsPoliticAll);
        //在职状态
        List<Map<String, Object>> intermarryFsOnJobAll = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", null)));
        // With no column given, this query gives the row's overall figure through getCount rather
        // than a breakdown.
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, null)));
        // packSum takes the on-job list before the unit type list, which is the reverse of the
        // fetch order above, so keep this argument order when editing. "all" labels the block
        // queried with a null code.
        list.add(SumSynthesisUtil.packSum("合计", "all", intermarryFsJOBLEVELAll4Party, intermarryFsJOBLEVELAll4Institution, intermarryFsJOBLEVELAll4Enterprise, intermarryFsBiaoQianAll, intermarryFsOnJobAll, intermarryFsUnitTypeAll, intermarryFsPoliticAll, SumSynthesisUtil.getCount(sumAll)));


        //与外国人通婚
        List<Map<String, Object>> intermarryFsJOBLEVELWG4Party = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01")), "1,2,5"));
        //合并数据
        SumSynthesisUtil.mergeData(intermarryFsJOBLEVELWG4Party);
        List<Map<String, Object>> mapperIntermarryFsWG4Party = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "01")), "1,2,5"));

        intermarryFsJOBLEVELWG4Party.addAll(mapperIntermarryFsWG4Party);


        //与外国人通婚
        List<Map<String, Object>> intermarryFsJOBLEVELWG4Institution = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01")), "3,4,6"));
        //合并数据
        SumSynthesisUtil.mergeData(intermarryFsJOBLEVELWG4Institution);

        List<Map<String, Object>> intermarryFsJOBLEVELWG4Enterprise = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01")), "7,8"));
        //  合并数据
        SumSynthesisUtil.mergeData(intermarryFsJOBLEVELWG4Enterprise);
        //标签
        List<Map<String, Object>> intermarryFsBiaoQianWG = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "01")));
        //单位类型
        List<Map<String, Object>> intermarryFsUnitTypeWG = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "01")));
        //政治面貌
        List<Map<String, Object>> intermarryFsPoliticWG = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "01")));
        intermarryFsPoliticWG = SumSynthesisUtil.transientList(intermarryFsPoliticWG);
        //在职状态
        List<Map<String, Object>> intermarryFsOnJobWG = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "01")));
        List<Map<String, Object>> sumGO = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "01")));
        // The code "01" here must be the same one used in every query of this block, or the row
        // would mix two populations.
        list.add(SumSynthesisUtil.packSum("与外国人通婚", "01", intermarryFsJOBLEVELWG4Party, intermarryFsJOBLEVELWG4Institution, intermarryFsJOBLEVELWG4Enterprise, intermarryFsBiaoQianWG, intermarryFsOnJobWG, intermarryFsUnitTypeWG, intermarryFsPoliticWG, SumSynthesisUtil.getCount(sumGO)));


        //无国籍人通婚
        List<Map<String, Object>> intermarryFsJOBLEVELWGJ4Party = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02")), "1,2,5"));

        //合并数据
        SumSynthesisUtil.mergeData(intermarryFsJOBLEVELWGJ4Party);
        List<Map<String, Object>> mapperIntermarryFsWGJ4Party = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "02")), "1,2,5"));

        intermarryFsJOBLEVELWGJ4Party.addAll(mapperIntermarryFsWGJ4Party);


        //无国籍人通婚
        List<Map<String, Object>> intermarryFsJOBLEVELWGJ4Institution = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02")), "3,4,6"));
        //合并数据
        SumSynthesisUtil.mergeData(intermarryFsJOBLEVELWGJ4Institution);
        List<Map<String, Object>> intermarryFsJOBLEVELWGJ4Enterprise = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02")), "7,8"));
        //合并数据
        SumSynthesisUtil.mergeData(intermarryFsJOBLEVELWGJ4Enterprise);
        //标签
        List<Map<String, Object>> intermarryFsBiaoQianWGJ = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "02")));
        //单位类型
        List<Map<String, Object>> intermarryFsUnitTypeWGJ = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "02")));
        //政治面貌
        List<Map<String, Object>> intermarryFsPoliticWGJ = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "02")));
        intermarryFsPoliticWGJ = SumSynthesisUtil.transientList(intermarryFsPoliticWGJ);
        //在职状态
        List<Map<String, Object>> intermarryFsOnJobWGJ = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "02")));

        List<Map<String, Object>> sumTW = sumSynthesisMapper.getIntermarryFs(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "02")));
        // The code "02" here must be the same one used in every query of this block, or the row
        // would mix two populations.
        list.add(SumSynthesisUtil.packSum("与无国籍人通婚", "02", intermarryFsJOBLEVELWGJ4Party, intermarryFsJOBLEVELWGJ4Institution, intermarryFsJOBLEVELWGJ4Enterprise, intermarryFsBiaoQianWGJ, intermarryFsOnJobWGJ, intermarryFsUnitTypeWGJ, intermarryFsPoliticWGJ, SumSynthesisUtil.getCount(sumTW)));
        return list;
    }

    /**
     * Builds three rows in a fixed order: the total across every record, then the "01" group, then
     * the "02" group. Each row issues nine sequential mapper queries, so one request runs 27.
     */
    @Override
    public List<SumRow> getIntermarryHtmSum(SynthesisQueryDTO synthesisQueryDTO) {
        // Rows are appended in report order, and the result is never empty: it always holds
        // exactly three rows.
        List<SumRow> list = Lists.newArrayList();

        // ------------------------------------------合计----------------------------------------------
        List<Map<String, Object>> intermarryHtmJOBLEVELAll4Party = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "1,2,5"));
        // mergeData's return value is ignored, so it works on the list in place. It runs before
        // the rank rows are appended on line 31, so those rows never pass through it. Keep that
        // order.
        SumSynthesisUtil.mergeData(intermarryHtmJOBLEVELAll4Party);
        // Same filter and unit types as the line above, but grouped by rank instead of a0501B.
        List<Map<String, Object>> intermarryHtm4Party = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", null)), "1,2,5"));
        // Only the party bucket (unit types 1,2,5) also gets rank-grouped rows. The institution
        // (3,4,6) and enterprise (7,8) buckets hold a0501B rows only.
        intermarryHtmJOBLEVELAll4Party.addAll(intermarryHtm4Party);
        List<Map<String, Object>> intermarryHtmJOBLEVELAll4Institution = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "3,4,6"));
        // Like the party bucket, but for unit types 3,4,6. The result is merged in place, with no
        // rank rows added.
        SumSynthesisUtil.mergeData(intermarryHtmJOBLEVELAll4Institution);
        List<Map<String, Object>> intermarryHtmJOBLEVELAll4Enterprise = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "7,8"));
        // Enterprise bucket, unit types 7,8, merged in place.
        SumSynthesisUtil.mergeData(intermarryHtmJOBLEVELAll4Enterprise);
        // » 标签
        List<Map<String, Object>> intermarryHtmBiaoQianAll = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", null)));
        // » 单位性质
        List<Map<String, Object>> intermarryHtmUnitTypeAll = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", null)));
        // » 政治面貌
        List<Map<String, Object>> intermarryHtmPoliticAll = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", null)));
        // transientList's result is assigned back, so it yields a list rather than changing this
        // one. Only the a0141 lists pass through it.
        intermarryHtmPoliticAll = SumSynthesisUtil.transientList(intermarryHtmPoliticAll);
        // » 是否在职
        List<Map<String, Object>> intermarryHtmOnJobAll = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", null)));
        // » 合计
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, null)));
        // The lists go to packSum in the order party, institution, enterprise, class_label,
        // on_job, unit_type, a0141. That differs from the query order above, so a swap would land
        // figures in the wrong columns. The total row passes "all" as its code while its queries
        // pass null as the filter.
        list.add(SumSynthesisUtil.packSum("合计", "all", intermarryHtmJOBLEVELAll4Party, intermarryHtmJOBLEVELAll4Institution, intermarryHtmJOBLEVELAll4Enterprise, intermarryHtmBiaoQianAll, intermarryHtmOnJobAll, intermarryHtmUnitTypeAll, intermarryHtmPoliticAll, SumSynthesisUtil.getCount(sumAll)));

        // ------------------------------------------与港澳居民结婚----------------------------------------------
        List<Map<String, Object>> intermarryHtmJOBLEVELWG4Party = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01")), "1,2,5"));
        SumSynthesisUtil.mergeData(intermarryHtmJOBLEVELWG4Party);
        // Mirrors the total section, with every query limited to code "01". Any change to one
        // section must be copied to the other two, or the rows stop lining up.
        List<Map<String, Object>> mapperIntermarryHtm4Party = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "01")), "1,2,5"));
        intermarryHtmJOBLEVELWG4Party.addAll(mapperIntermarryHtm4Party);
        List<Map<String, Object>> intermarryHtmJOBLEVELWG4Institution = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01")), "3,4,6"));
        SumSynthesisUtil.mergeData(intermarryHtmJOBLEVELWG4Institution);
        List<Map<String, Object>> intermarryHtmJOBLEVELWG4Enterprise = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01")), "7,8"));
        SumSynthesisUtil.mergeData(intermarryHtmJOBLEVELWG4Enterprise);
        // » 标签
        List<Map<String, Object>> intermarryHtmBiaoQianWG = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "01")));
        // » 单位性质
        List<Map<String, Object>> intermarryHtmUnitTypeWG = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "01")));
        // » 政治面貌
        List<Map<String, Object>> intermarryHtmPoliticWG = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "01")));
        intermarryHtmPoliticWG = SumSynthesisUtil.transientList(intermarryHtmPoliticWG);
        // » 是否在职
        List<Map<String, Object>> intermarryHtmOnJobWG = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "01")));
        // » 合计
        List<Map<String, Object>> sumWG = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "01")));
        // Same argument order as the total row. Here the row code matches the filter value "01".
        list.add(SumSynthesisUtil.packSum("与港澳居民结婚", "01", intermarryHtmJOBLEVELWG4Party, intermarryHtmJOBLEVELWG4Institution, intermarryHtmJOBLEVELWG4Enterprise, intermarryHtmBiaoQianWG, intermarryHtmOnJobWG, intermarryHtmUnitTypeWG, intermarryHtmPoliticWG, SumSynthesisUtil.getCount(sumWG)));


        // ------------------------------------------与台湾居民结婚----------------------------------------------
        List<Map<String, Object>> intermarryHtmJOBLEVELWGJ4Party = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02")), "1,2,5"));
        SumSynthesisUtil.mergeData(intermarryHtmJOBLEVELWGJ4Party);
        // Mirrors the total section, with every query limited to code "02".
        List<Map<String, Object>> mapperIntermarryHtmWGJ4Party = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "02")), "1,2,5"));
        intermarryHtmJOBLEVELWGJ4Party.addAll(mapperIntermarryHtmWGJ4Party);
        List<Map<String, Object>> intermarryHtmJOBLEVELWGJ4Institution = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02")), "3,4,6"));
        SumSynthesisUtil.mergeData(intermarryHtmJOBLEVELWGJ4Institution);
        List<Map<String, Object>> intermarryHtmJOBLEVELWGJ4Enterprise = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02")), "7,8"));
        SumSynthesisUtil.mergeData(intermarryHtmJOBLEVELWGJ4Enterprise);
        // » 标签
        List<Map<String, Object>> intermarryHtmBiaoQianWGJ = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "02")));
        // » 单位性质
        List<Map<String, Object>> intermarryHtmUnitTypeWGJ = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "02")));
        // » 政治面貌
        List<Map<String, Object>> intermarryHtmPoliticWGJ = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "02")));
        intermarryHtmPoliticWGJ = SumSynthesisUtil.transientList(intermarryHtmPoliticWGJ);
        // » 是否在职
        List<Map<String, Object>> intermarryHtmOnJobWGJ = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "02")));
        // » 合计
        List<Map<String, Object>> sumWGJ = sumSynthesisMapper.getIntermarryHtm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "02")));
        // Same argument order as the total row. Here the row code matches the filter value "02".
        list.add(SumSynthesisUtil.packSum("与台湾居民结婚", "02", intermarryHtmJOBLEVELWGJ4Party, intermarryHtmJOBLEVELWGJ4Institution, intermarryHtmJOBLEVELWGJ4Enterprise, intermarryHtmBiaoQianWGJ, intermarryHtmOnJobWGJ, intermarryHtmUnitTypeWGJ, intermarryHtmPoliticWGJ, SumSynthesisUtil.getCount(sumWGJ)));

        return list;
    }

    /**
     * 移居国（境）外汇总
     */
    @Override
    public List<SumRow> getEmigrateSum(final SynthesisQueryDTO synthesisQueryDTO) {
        //最终结果
        List<SumRow> list = Lists.newArrayList();
        // Each returned map is read below under the keys parent, po, yjparent, gnparent, a0501B,
        // rank, unit_type, class_label, a0141 and on_job.
        List<Map<String, Object>> mapList = sumSynthesisMapper.getEmigrateList(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)));

        //合计
        List<Map<String, Object>> jobLevelAll4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevelAll4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevelAll4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQianAll = new LinkedList<>();//标签
        List<Map<String, Object>> unitTypeAll = new LinkedList<>();//单位性质
        List<Map<String, Object>> politicAll = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJobAll = new LinkedList<>();//现任职务
        int sumAll = 0;//数量

        //配偶、子女均已移居国（境）外
        List<Map<String, Object>> jobLevel1_4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevel1_4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevel1_4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQian1 = new LinkedList<>();//标签
        List<Map<String, Object>> unitType1 = new LinkedList<>();//单位性质
        List<Map<String, Object>> politic1 = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJob1 = new LinkedList<>();//现任职务
        int sum1 = 0;//数量

        //配偶及部分子女已移居国（境）外
        List<Map<String, Object>> jobLevel2_4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevel2_4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevel2_4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQian2 = new LinkedList<>();//标签
        List<Map<String, Object>> unitType2 = new LinkedList<>();//单位性质
        List<Map<String, Object>> politic2 = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJob2 = new LinkedList<>();//现任职务
        int sum2 = 0;//数量

        //仅配偶已移居国（境）外
        List<Map<String, Object>> jobLevel3_4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevel3_4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevel3_4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQian3 = new LinkedList<>();//标签
        List<Map<String, Object>> unitType3 = new LinkedList<>();//单位性质
        List<Map<String, Object>> politic3 = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJob3 = new LinkedList<>();//现任职务
        int sum3 = 0;//数量

        //子女均已移居国（境）外（无配偶）
        List<Map<String, Object>> jobLevel4_4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevel4_4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevel4_4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQian4 = new LinkedList<>();//标签
        List<Map<String, Object>> unitType4 = new LinkedList<>();//单位性质
        List<Map<String, Object>> politic4 = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJob4 = new LinkedList<>();//现任职务
        int sum4 = 0;//数量

        //子女均已移居国（境）外（有配偶）
        List<Map<String, Object>> jobLevel5_4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevel5_4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevel5_4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQian5 = new LinkedList<>();//标签
        List<Map<String, Object>> unitType5 = new LinkedList<>();//单位性质
        List<Map<String, Object>> politic5 = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJob5 = new LinkedList<>();//现任职务
        int sum5 = 0;//数量

        //部分子女已移居国（境）外
        List<Map<String, Object>> jobLevel6_4Party = new LinkedList<>();//职级-党政机关
        List<Map<String, Object>> jobLevel6_4Institution = new LinkedList<>();//职级-群团组织机关
        List<Map<String, Object>> jobLevel6_4Enterprise = new LinkedList<>();//职级-事企业单位
        List<Map<String, Object>> biaoQian6 = new LinkedList<>();//标签
        List<Map<String, Object>> unitType6 = new LinkedList<>();//单位性质
        List<Map<String, Object>> politic6 = new LinkedList<>();//政治面貌
        List<Map<String, Object>> onJob6 = new LinkedList<>();//现任职务
        int sum6 = 0;//数量

        // The six group tests are independent ifs, not else-ifs. A row can land in several groups
        // or in none, so sum1..sum6 need not add up to sumAll.
        for (int i = 0; i < mapList.size(); i++) {
            // A missing value becomes the text "null" here, not an empty string. So when parent
            // and po are both missing, "null".indexOf("null") matches. When po is empty,
            // indexOf("") returns 0 and every containment test on po succeeds.
            String parent = mapList.get(i).get("parent") + "";
            String po = mapList.get(i).get("po") + "";
            String yjparent = mapList.get(i).get("yjparent") + "";
            String gnparent = mapList.get(i).get("gnparent") + "";
            // Every returned row counts toward the total row, whichever groups it falls in.
            sumAll++;
            dataStatistics(mapList, jobLevelAll4Party, jobLevelAll4Institution, jobLevelAll4Enterprise, biaoQianAll, unitTypeAll, politicAll, onJobAll, i);

            // All tests here are substring checks on the raw strings, so "04" and po match
            // anywhere inside the value. For example, parent "01,04" with po "01" and an empty
            // gnparent passes every clause and is counted in group 1.
            if (parent.indexOf(po) > -1
                    && (parent.indexOf("04") > -1 || parent.indexOf("05") > -1)
                    && gnparent.indexOf("04") < 0
                    && gnparent.indexOf("05") < 0
                    && gnparent.indexOf(po) < 0
            ) {
                sum1++;
                dataStatistics(mapList, jobLevel1_4Party, jobLevel1_4Institution, jobLevel1_4Enterprise, biaoQian1, unitType1, politic1, onJob1, i);
            }
            if (parent.indexOf(po) > -1
                    && (yjparent.indexOf("04") > -1 || yjparent.indexOf("05") > -1)
                    && (gnparent.indexOf("04") > -1 || gnparent.indexOf("05") > -1)
                    && yjparent.indexOf(po) > -1
                ) {
                sum2++;
                dataStatistics(mapList, jobLevel2_4Party, jobLevel2_4Institution, jobLevel2_4Enterprise, biaoQian2, unitType2, politic2, onJob2, i);
            }
            // Unlike the other groups, this one needs yjparent to equal po exactly, not just
            // contain it.
            if (yjparent.equals(po)
            ) {
                sum3++;
                dataStatistics(mapList, jobLevel3_4Party, jobLevel3_4Institution, jobLevel3_4Enterprise, biaoQian3, unitType3, politic3, onJob3, i);
            }
            // This test differs from group 1 only in requiring parent not to contain po, so groups
            // 1 and 4 never share a row.
            if (parent.indexOf(po) < 0
                    && (parent.indexOf("04") > -1 || parent.indexOf("05") > -1)
                    && gnparent.indexOf("04") < 0
                    && gnparent.indexOf("05") < 0
                    && gnparent.indexOf(po) < 0
                ) {
                sum4++;
                dataStatistics(mapList, jobLevel4_4Party, jobLevel4_4Institution, jobLevel4_4Enterprise, biaoQian4, unitType4, politic4, onJob4, i);
            }
            // This test is the same as group 1 except that gnparent must contain po. Groups 1 and
            // 5 therefore never share a row.
            if ((parent.indexOf("04") > -1 || parent.indexOf("05") > -1)
                    && gnparent.indexOf("04") < 0
                    && gnparent.indexOf("05") < 0
                    && gnparent.indexOf(po) > -1
                ) {
                sum5++;
                dataStatistics(mapList, jobLevel5_4Party, jobLevel5_4Institution, jobLevel5_4Enterprise, biaoQian5, unitType5, politic5, onJob5, i);
            }
            // This test is the negation of group 2's po clauses with the same 04/05 clauses, so
            // groups 2 and 6 never share a row.
            if ((yjparent.indexOf(po) < 0 || parent.indexOf(po) < 0)
                    && (yjparent.indexOf("04") > -1 || yjparent.indexOf("05") > -1)
                    && (gnparent.indexOf("04") > -1 || gnparent.indexOf("05") > -1)
                ) {
                sum6++;
                dataStatistics(mapList, jobLevel6_4Party, jobLevel6_4Institution, jobLevel6_4Enterprise, biaoQian6, unitType6, politic6, onJob6, i);
            }
        }

        // The merge and transient steps must run only after every row has been counted. mergeData
        // is called for its effect on the passed list. transientList's result is assigned back, so
        // dropping the assignment would leave the unconverted list in the output.
        SumSynthesisUtil.mergeData(jobLevelAll4Party);
        SumSynthesisUtil.mergeData(jobLevelAll4Institution);
        SumSynthesisUtil.mergeData(jobLevelAll4Enterprise);
        politicAll = SumSynthesisUtil.transientList(politicAll);

        SumSynthesisUtil.mergeData(jobLevel1_4Party);
        SumSynthesisUtil.mergeData(jobLevel1_4Institution);
        SumSynthesisUtil.mergeData(jobLevel1_4Enterprise);
        politic1 = SumSynthesisUtil.transientList(politic1);

        SumSynthesisUtil.mergeData(jobLevel2_4Party);
        SumSynthesisUtil.mergeData(jobLevel2_4Institution);
        SumSynthesisUtil.mergeData(jobLevel2_4Enterprise);
        politic2 = SumSynthesisUtil.transientList(politic2);

        SumSynthesisUtil.mergeData(jobLevel3_4Party);
        SumSynthesisUtil.mergeData(jobLevel3_4Institution);
        SumSynthesisUtil.mergeData(jobLevel3_4Enterprise);
        politic3 = SumSynthesisUtil.transientList(politic3);

        SumSynthesisUtil.mergeData(jobLevel4_4Party);
        SumSynthesisUtil.mergeData(jobLevel4_4Institution);
        SumSynthesisUtil.mergeData(jobLevel4_4Enterprise);
        politic4 = SumSynthesisUtil.transientList(politic4);

        SumSynthesisUtil.mergeData(jobLevel5_4Party);
        SumSynthesisUtil.mergeData(jobLevel5_4Institution);
        SumSynthesisUtil.mergeData(jobLevel5_4Enterprise);
        politic5 = SumSynthesisUtil.transientList(politic5);

        SumSynthesisUtil.mergeData(jobLevel6_4Party);
        SumSynthesisUtil.mergeData(jobLevel6_4Institution);
        SumSynthesisUtil.mergeData(jobLevel6_4Enterprise);
        politic6 = SumSynthesisUtil.transientList(politic6);

        // packSum takes onJob before unitType and politic, which is a different order from
        // dataStatistics. Keep the arguments in this order, or the dimensions will be swapped in
        // the output.
        list.add(SumSynthesisUtil.packSum("合计", "all", jobLevelAll4Party, jobLevelAll4Institution, jobLevelAll4Enterprise, biaoQianAll, onJobAll, unitTypeAll, politicAll, sumAll));
        list.add(SumSynthesisUtil.packSum("配偶、子女均已移居国（境）外", "1", jobLevel1_4Party, jobLevel1_4Institution, jobLevel1_4Enterprise, biaoQian1, onJob1, unitType1, politic1, sum1));
        list.add(SumSynthesisUtil.packSum("配偶及部分子女已移居国（境）外", "2", jobLevel2_4Party, jobLevel2_4Institution, jobLevel2_4Enterprise, biaoQian2, onJob2, unitType2, politic2, sum2));
        list.add(SumSynthesisUtil.packSum("仅配偶已移居国（境）外", "3", jobLevel3_4Party, jobLevel3_4Institution, jobLevel3_4Enterprise, biaoQian3, onJob3, unitType3, politic3, sum3));
        list.add(SumSynthesisUtil.packSum("子女均已移居国（境）外（无配偶）", "4", jobLevel4_4Party, jobLevel4_4Institution, jobLevel4_4Enterprise, biaoQian4, onJob4, unitType4, politic4, sum4));
        list.add(SumSynthesisUtil.packSum("子女均已移居国（境）外（有配偶）", "5", jobLevel5_4Party, jobLevel5_4Institution, jobLevel5_4Enterprise, biaoQian5, onJob5, unitType5, politic5, sum5));
        list.add(SumSynthesisUtil.packSum("部分子女已移居国（境）外", "6", jobLevel6_4Party, jobLevel6_4Institution, jobLevel6_4Enterprise, biaoQian6, onJob6, unitType6, politic6, sum6));
        return list;
    }

    //将第i行数据按各维度的代码累计到对应的统计列表中
    private void dataStatistics(List<Map<String, Object>> mapList, List<Map<String, Object>> jobLevel4Party, List<Map<String, Object>> jobLevel4Institution, List<Map<String, Object>> jobLevel4Enterprise, List<Map<String, Object>> biaoQian, List<Map<String, Object>> unitType, List<Map<String, Object>> politic, List<Map<String, Object>> onJob, int i) {
        if (mapList.get(i).get("a0501B") != null && !"".equals(mapList.get(i).get("a0501B") + "")) {
            // unit_type is dereferenced without a null check, so it must be present whenever
            // a0501B is set.
            String unitTypeValue = mapList.get(i).get("unit_type").toString();
            // The unit type is matched as a substring of the literal list. Any fragment such as
            // "1,2" or "," also matches, and a value outside all three lists, or an empty one, is
            // left out of every job-level list.
            if (!unitTypeValue.isEmpty() && "1,2,5".contains(unitTypeValue)) {
                Boolean isExist = false;
                for (int i1 = 0; i1 < jobLevel4Party.size(); i1++) {
                    if (jobLevel4Party.get(i1).get("code").toString().equals(mapList.get(i).get("a0501B").toString())) {
                        isExist = true;
                        // The count is read back through its string form and reparsed, so any
                        // numeric type stored under "count" is accepted.
                        jobLevel4Party.get(i1).put("count", Integer.parseInt(jobLevel4Party.get(i1).get("count") + "") + 1);
                    }
                }
                if (!isExist) {
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("code", mapList.get(i).get("a0501B").toString());
                    dataMap.put("count", 1);
                    jobLevel4Party.add(dataMap);
                }
            } else if (!unitTypeValue.isEmpty() && "3,4,6".contains(unitTypeValue)) {
                Boolean isExist = false;
                for (int i1 = 0; i1 < jobLevel4Institution.size(); i1++) {
                    if (jobLevel4Institution.get(i1).get("code").toString().equals(mapList.get(i).get("a0501B").toString())) {
                        isExist = true;
                        jobLevel4Institution.get(i1).put("count", Integer.parseInt(jobLevel4Institution.get(i1).get("count") + "") + 1);
                    }
                }
                if (!isExist) {
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("code", mapList.get(i).get("a0501B").toString());
                    dataMap.put("count", 1);
                    jobLevel4Institution.add(dataMap);
                }
            } else if (!unitTypeValue.isEmpty() && "7,8".contains(unitTypeValue)) {
                Boolean isExist = false;
                for (int i1 = 0; i1 < jobLevel4Enterprise.size(); i1++) {
                    if (jobLevel4Enterprise.get(i1).get("code").toString().equals(mapList.get(i).get("a0501B").toString())) {
                        isExist = true;
                        jobLevel4Enterprise.get(i1).put("count", Integer.parseInt(jobLevel4Enterprise.get(i1).get("count") + "") + 1);
                    }
                }
                if (!isExist) {
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("code", mapList.get(i).get("a0501B").toString());
                    dataMap.put("count", 1);
                    jobLevel4Enterprise.add(dataMap);
                }
            }
        }
        // When a0501B is "6250", the row's rank is counted as a second code in the party list
        // only. Such a row adds two entries to that list: its a0501B code and its rank.
        if (mapList.get(i).get("rank") != null && mapList.get(i).get("a0501B") != null && "6250".equals(mapList.get(i).get("a0501B") + "") && !"".equals(mapList.get(i).get("rank") + "")) {
            String unitTypeValue = mapList.get(i).get("unit_type").toString();
            if (!unitTypeValue.isEmpty() && "1,2,5".contains(unitTypeValue)) {
                Boolean isExist = false;
                for (int i1 = 0; i1 < jobLevel4Party.size(); i1++) {
                    if (jobLevel4Party.get(i1).get("code").toString().equals(mapList.get(i).get("rank").toString())) {
                        isExist = true;
                        jobLevel4Party.get(i1).put("count", Integer.parseInt(jobLevel4Party.get(i1).get("count") + "") + 1);
                    }
                }
                if (!isExist) {
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("code", mapList.get(i).get("rank").toString());
                    dataMap.put("count", 1);
                    jobLevel4Party.add(dataMap);
                }
            }
        }
        // Each dimension is skipped when its field is null or empty, so a row can add to some
        // dimension lists and not others. The sum counters are kept by the caller, not here.
        if (mapList.get(i).get("class_label") != null && !"".equals(mapList.get(i).get("class_label") + "")) {
            Boolean isExist = false;
            for (int i1 = 0; i1 < biaoQian.size(); i1++) {
                if (biaoQian.get(i1).get("code").toString().equals(mapList.get(i).get("class_label").toString())) {
                    isExist = true;
                    biaoQian.get(i1).put("count", Integer.parseInt(biaoQian.get(i1).get("count") + "") + 1);
                }
            }
            if (!isExist) {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("code", mapList.get(i).get("class_label").toString());
                dataMap.put("count", 1);
                biaoQian.add(dataMap);
            }
        }
        if (mapList.get(i).get("unit_type") != null && !"".equals(mapList.get(i).get("unit_type") + "")) {
            Boolean isExist = false;
            for (int i1 = 0; i1 < unitType.size(); i1++) {
                if (unitType.get(i1).get("code").toString().equals(mapList.get(i).get("unit_type").toString())) {
                    isExist = true;
                    unitType.get(i1).put("count", Integer.parseInt(unitType.get(i1).get("count") + "") + 1);
                }
            }
            if (!isExist) {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("code", mapList.get(i).get("unit_type").toString());
                dataMap.put("count", 1);
                unitType.add(dataMap);
            }
        }
        if (mapList.get(i).get("a0141") != null && !"".equals(mapList.get(i).get("a0141") + "")) {
            Boolean isExist = false;
            for (int i1 = 0; i1 < politic.size(); i1++) {
                if (politic.get(i1).get("code").toString().equals(mapList.get(i).get("a0141").toString())) {
                    isExist = true;
                    politic.get(i1).put("count", Integer.parseInt(politic.get(i1).get("count") + "") + 1);
                }
            }
            if (!isExist) {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("code", mapList.get(i).get("a0141").toString());
                dataMap.put("count", 1);
                politic.add(dataMap);
            }
        }
        if (mapList.get(i).get("on_job") != null && !"".equals(mapList.get(i).get("on_job") + "")) {
            Boolean isExist = false;
            for (int i1 = 0; i1 < onJob.size(); i1++) {
                if (onJob.get(i1).get("code").toString().equals(mapList.get(i).get("on_job").toString())) {
                    isExist = true;
                    onJob.get(i1).put("count", Integer.parseInt(onJob.get(i1).get("count") + "") + 1);
                }
            }
            if (!isExist) {
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("code", mapList.get(i).get("on_job").toString());
                dataMap.put("count", 1);
                onJob.add(dataMap);
            }
        }
    }

    /**
     * Returns the stationed-abroad grouped lists in cols and the overall count in total.
     */
    @Override
    public SumData getStationedAbroad(SynthesisQueryDTO synthesisQueryDTO) {
        // party job levels: unit types 1, 2, 5, grouped by job level and by rank
        List<Map<String, Object>> stationedAbroadJOBLEVEL4Party = sumSynthesisMapper.getStationedAbroad(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        SumSynthesisUtil.mergeData(stationedAbroadJOBLEVEL4Party);
        List<Map<String, Object>> stationedAbroad4Party = sumSynthesisMapper.getStationedAbroad(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        // Rank rows are appended after mergeData, so only the a0501B rows of the party list go
        // through it. Institution and enterprise get no rank rows. addAll changes the mapper's
        // returned list in place.
        stationedAbroadJOBLEVEL4Party.addAll(stationedAbroad4Party);

        // institution job levels: unit types 3, 4, 6
        List<Map<String, Object>> stationedAbroadJOBLEVEL4Institution = sumSynthesisMapper.getStationedAbroad(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        SumSynthesisUtil.mergeData(stationedAbroadJOBLEVEL4Institution);

        // enterprise job levels: unit types 7, 8
        List<Map<String, Object>> stationedAbroadJOBLEVEL4Enterprise = sumSynthesisMapper.getStationedAbroad(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        SumSynthesisUtil.mergeData(stationedAbroadJOBLEVEL4Enterprise);

        List<Map<String, Object>> stationedAbroadBiaoQian = sumSynthesisMapper.getStationedAbroad(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));

        List<Map<String, Object>> stationedAbroadUnitType = sumSynthesisMapper.getStationedAbroad(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));

        List<Map<String, Object>> stationedAbroadPolitic = sumSynthesisMapper.getStationedAbroad(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        // The return value of transientList replaces the politic list. The other groupings keep
        // the mapper rows as returned.
        stationedAbroadPolitic = SumSynthesisUtil.transientList(stationedAbroadPolitic);

        List<Map<String, Object>> stationedAbroadOnJob = sumSynthesisMapper.getStationedAbroad(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));

        SumData sumData = new SumData();
        SumDataSub sumDataSub = new SumDataSub();
        sumDataSub.setParty(stationedAbroadJOBLEVEL4Party);
        sumDataSub.setInstitution(stationedAbroadJOBLEVEL4Institution);
        sumDataSub.setEnterprise(stationedAbroadJOBLEVEL4Enterprise);
        sumDataSub.setBiaoqian(stationedAbroadBiaoQian);
        sumDataSub.setUnitType(stationedAbroadUnitType);
        sumDataSub.setOnJob(stationedAbroadOnJob);
        sumDataSub.setPolitic(stationedAbroadPolitic);

        // total without grouping
        List<Map<String, Object>> sum = sumSynthesisMapper.getStationedAbroad(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));
        // A null grouping column gives one ungrouped query, so the total is counted separately and
        // does not depend on the grouped lists above.
        sumData.setTotal(SumSynthesisUtil.getCount(sum));
        sumData.setCols(sumDataSub);
        return sumData;
    }

    /**
     * Returns seven rows: the total first, then groups 1 to 6 by how spouse and children
     * employment was reported. Each row carries per-column lists and a count.
     */
    @Override
    public List<SumRow> getEmploySum(SynthesisQueryDTO synthesisQueryDTO) {
        List<SumRow> list = Lists.newArrayList();
        String level01 = "t_i_basicinfo.a0501B";

        // The getEmployY result without a type feeds groups 1 to 3, and the getEmployN result
        // feeds group 4.
        List<Map<String, Object>> employinfoList1 = sumSynthesisMapper.getEmployY(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, level01, null)));
        // This is the same a0501B grouping restricted with type "56". This list feeds only groups
        // 5 and 6, while groups 1 to 3 come from employinfoList1.
        List<Map<String, Object>> employinfoList2 = sumSynthesisMapper.getEmployY(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, level01, "56")));
        List<Map<String, Object>> employinfoList3 = sumSynthesisMapper.getEmployN(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, level01, null)));

        // 总数

        List<Map<String, Object>> employJOBLEVELAll_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVELAll_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVELAll_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQianAll = new LinkedList<>();

        List<Map<String, Object>> employUnitTypeAll = new LinkedList<>();

        List<Map<String, Object>> employPoliticAll = new LinkedList<>();

        List<Map<String, Object>> employOnJobAll = new LinkedList<>();

        int sumAll = 0;


        // 1
        List<Map<String, Object>> employJOBLEVEL1_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL1_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL1_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQian1 = new LinkedList<>();

        List<Map<String, Object>> employUnitType1 = new LinkedList<>();

        List<Map<String, Object>> employPolitic1 = new LinkedList<>();

        List<Map<String, Object>> employOnJob1 = new LinkedList<>();

        int sum1 = 0;

        // 2
        List<Map<String, Object>> employJOBLEVEL2_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL2_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL2_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQian2 = new LinkedList<>();

        List<Map<String, Object>> employUnitType2 = new LinkedList<>();

        List<Map<String, Object>> employPolitic2 = new LinkedList<>();

        List<Map<String, Object>> employOnJob2 = new LinkedList<>();

        int sum2 = 0;

        // 3
        List<Map<String, Object>> employJOBLEVEL3_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL3_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL3_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQian3 = new LinkedList<>();

        List<Map<String, Object>> employUnitType3 = new LinkedList<>();

        List<Map<String, Object>> employPolitic3 = new LinkedList<>();

        List<Map<String, Object>> employOnJob3 = new LinkedList<>();

        int sum3 = 0;
        // 4
        List<Map<String, Object>> employJOBLEVEL4_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL4_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL4_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQian4 = new LinkedList<>();

        List<Map<String, Object>> employUnitType4 = new LinkedList<>();

        List<Map<String, Object>> employPolitic4 = new LinkedList<>();

        List<Map<String, Object>> employOnJob4 = new LinkedList<>();

        int sum4 = 0;
        // 5
        List<Map<String, Object>> employJOBLEVEL5_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL5_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL5_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQian5 = new LinkedList<>();

        List<Map<String, Object>> employUnitType5 = new LinkedList<>();

        List<Map<String, Object>> employPolitic5 = new LinkedList<>();

        List<Map<String, Object>> employOnJob5 = new LinkedList<>();

        int sum5 = 0;
        // 6
        List<Map<String, Object>> employJOBLEVEL6_4Party = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL6_4Institution = new LinkedList<>();

        List<Map<String, Object>> employJOBLEVEL6_4Enterprise = new LinkedList<>();

        List<Map<String, Object>> mapperBiaoQian6 = new LinkedList<>();

        List<Map<String, Object>> employUnitType6 = new LinkedList<>();

        List<Map<String, Object>> employPolitic6 = new LinkedList<>();

        List<Map<String, Object>> employOnJob6 = new LinkedList<>();

        int sum6 = 0;

        // 1、2、3：报告配偶、子女及其配偶从业情况的
        for (int i = 0; i < employinfoList1.size(); i++) {
            // Codes are found by a substring search over the whole string, not by splitting it. A
            // null value becomes the text "null", which holds no code, so such a row is counted in
            // no group, here or in groups 5 and 6.
            String relation = employinfoList1.get(i).get("relations") + "";
            // Groups 1, 2 and 3 never overlap. Group 1 is "02" or "03" together with any of "04"
            // to "07", group 2 is "02"/"03" alone, and group 3 is "04" to "07" alone. For example,
            // "02,05" goes to 1, "03" to 2 and "06" to 3. A row with none of these codes lands in
            // no group, so sum1 + sum2 + sum3 can be lower than employinfoList1.size().
            if ((relation.indexOf("02") > -1 || relation.indexOf("03") > -1) &&
                    (relation.indexOf("04") > -1 || relation.indexOf("05") > -1 ||
                            relation.indexOf("06") > -1 || relation.indexOf("07") > -1)) {
                sum1++;
                dataStatistics(employinfoList1, employJOBLEVEL1_4Party, employJOBLEVEL1_4Institution,
                        employJOBLEVEL1_4Enterprise, mapperBiaoQian1, employUnitType1, employPolitic1, employOnJob1, i);
            }


            if ((relation.indexOf("02") > -1 || relation.indexOf("03") > -1) &&
                    relation.indexOf("04") < 0 && relation.indexOf("05") < 0 &&
                    relation.indexOf("06") < 0 && relation.indexOf("07") < 0) {
                sum2++;
                dataStatistics(employinfoList1, employJOBLEVEL2_4Party, employJOBLEVEL2_4Institution,
                        employJOBLEVEL2_4Enterprise, mapperBiaoQian2, employUnitType2, employPolitic2, employOnJob2, i);
            }

            if (relation.indexOf("02") < 0 && relation.indexOf("03") < 0 &&
                    (relation.indexOf("04") > -1 || relation.indexOf("05") > -1 ||
                            relation.indexOf("06") > -1 || relation.indexOf("07") > -1)) {
                sum3++;
                dataStatistics(employinfoList1, employJOBLEVEL3_4Party, employJOBLEVEL3_4Institution,
                        employJOBLEVEL3_4Enterprise, mapperBiaoQian3, employUnitType3, employPolitic3, employOnJob3, i);
            }

        }

        // 5、6：报告配偶、子女及其配偶在国（境）外从业情况的
        for (int i = 0; i < employinfoList2.size(); i++) {
            String relation = employinfoList2.get(i).get("relations") + "";
            // Unlike groups 1 to 3, groups 5 and 6 are tested independently. A row whose relations
            // hold both "02" and "06" is counted in sum5 and in sum6, and dataStatistics is called
            // for it twice.
            if (relation.indexOf("02") > -1 || relation.indexOf("03") > -1) {
                sum5++;
                dataStatistics(employinfoList2, employJOBLEVEL5_4Party, employJOBLEVEL5_4Institution,
                        employJOBLEVEL5_4Enterprise, mapperBiaoQian5, employUnitType5, employPolitic5, employOnJob5, i);

            }
            if (relation.indexOf("04") > -1 || relation.indexOf("05") > -1 ||
                    relation.indexOf("06") > -1 || relation.indexOf("07") > -1) {
                sum6++;
                dataStatistics(employinfoList2, employJOBLEVEL6_4Party, employJOBLEVEL6_4Institution,
                        employJOBLEVEL6_4Enterprise, mapperBiaoQian6, employUnitType6, employPolitic6, employOnJob6, i);
            }

        }
        // 4、未报告配偶、子女及其配偶从业情况的
        for (int i = 0; i < employinfoList3.size(); i++) {
            // Every row of the getEmployN result counts toward group 4, with no relations check.
            sum4++;
            dataStatistics(employinfoList3, employJOBLEVEL4_4Party, employJOBLEVEL4_4Institution,
                    employJOBLEVEL4_4Enterprise, mapperBiaoQian4, employUnitType4, employPolitic4, employOnJob4, i);

        }

        SumSynthesisUtil.mergeData(employJOBLEVEL1_4Party);
        SumSynthesisUtil.mergeData(employJOBLEVEL1_4Institution);
        SumSynthesisUtil.mergeData(employJOBLEVEL1_4Enterprise);
        // transientList's result replaces the variable, and the politic "all" list later sums
        // whatever this variable holds. Moving this after the employSubTypeTotal calls would feed
        // untransformed rows into the total.
        employPolitic1 = SumSynthesisUtil.transientList(employPolitic1);

        SumSynthesisUtil.mergeData(employJOBLEVEL2_4Party);
        SumSynthesisUtil.mergeData(employJOBLEVEL2_4Institution);
        SumSynthesisUtil.mergeData(employJOBLEVEL2_4Enterprise);
        employPolitic2 = SumSynthesisUtil.transientList(employPolitic2);

        SumSynthesisUtil.mergeData(employJOBLEVEL3_4Party);
        SumSynthesisUtil.mergeData(employJOBLEVEL3_4Institution);
        SumSynthesisUtil.mergeData(employJOBLEVEL3_4Enterprise);
        employPolitic3 = SumSynthesisUtil.transientList(employPolitic3);

        SumSynthesisUtil.mergeData(employJOBLEVEL4_4Party);
        SumSynthesisUtil.mergeData(employJOBLEVEL4_4Institution);
        SumSynthesisUtil.mergeData(employJOBLEVEL4_4Enterprise);
        employPolitic4 = SumSynthesisUtil.transientList(employPolitic4);

        SumSynthesisUtil.mergeData(employJOBLEVEL5_4Party);
        SumSynthesisUtil.mergeData(employJOBLEVEL5_4Institution);
        SumSynthesisUtil.mergeData(employJOBLEVEL5_4Enterprise);
        employPolitic5 = SumSynthesisUtil.transientList(employPolitic5);

        SumSynthesisUtil.mergeData(employJOBLEVEL6_4Party);
        SumSynthesisUtil.mergeData(employJOBLEVEL6_4Institution);
        SumSynthesisUtil.mergeData(employJOBLEVEL6_4Enterprise);
        employPolitic6 = SumSynthesisUtil.transientList(employPolitic6);

        // This runs after every mergeData and transientList call above, so the "all" lists are
        // built from group lists that are already merged and transformed. They get no mergeData or
        // transientList of their own. They start empty and receive groups 1 to 4 only, which
        // matches sumAll.
        employSubTypeTotal(employJOBLEVELAll_4Party, employJOBLEVEL1_4Party);
        employSubTypeTotal(employJOBLEVELAll_4Party, employJOBLEVEL2_4Party);
        employSubTypeTotal(employJOBLEVELAll_4Party, employJOBLEVEL3_4Party);
        employSubTypeTotal(employJOBLEVELAll_4Party, employJOBLEVEL4_4Party);

        employSubTypeTotal(employJOBLEVELAll_4Institution, employJOBLEVEL1_4Institution);
        employSubTypeTotal(employJOBLEVELAll_4Institution, employJOBLEVEL2_4Institution);
        employSubTypeTotal(employJOBLEVELAll_4Institution, employJOBLEVEL3_4Institution);
        employSubTypeTotal(employJOBLEVELAll_4Institution, employJOBLEVEL4_4Institution);

        employSubTypeTotal(employJOBLEVELAll_4Enterprise, employJOBLEVEL1_4Enterprise);
        employSubTypeTotal(employJOBLEVELAll_4Enterprise, employJOBLEVEL2_4Enterprise);
        employSubTypeTotal(employJOBLEVELAll_4Enterprise, employJOBLEVEL3_4Enterprise);
        employSubTypeTotal(employJOBLEVELAll_4Enterprise, employJOBLEVEL4_4Enterprise);

        employSubTypeTotal(mapperBiaoQianAll, mapperBiaoQian1);
        employSubTypeTotal(mapperBiaoQianAll, mapperBiaoQian2);
        employSubTypeTotal(mapperBiaoQianAll, mapperBiaoQian3);
        employSubTypeTotal(mapperBiaoQianAll, mapperBiaoQian4);

        employSubTypeTotal(employUnitTypeAll, employUnitType1);
        employSubTypeTotal(employUnitTypeAll, employUnitType2);
        employSubTypeTotal(employUnitTypeAll, employUnitType3);
        employSubTypeTotal(employUnitTypeAll, employUnitType4);

        employSubTypeTotal(employPoliticAll, employPolitic1);
        employSubTypeTotal(employPoliticAll, employPolitic2);
        employSubTypeTotal(employPoliticAll, employPolitic3);
        employSubTypeTotal(employPoliticAll, employPolitic4);

        employSubTypeTotal(employOnJobAll, employOnJob1);
        employSubTypeTotal(employOnJobAll, employOnJob2);
        employSubTypeTotal(employOnJobAll, employOnJob3);
        employSubTypeTotal(employOnJobAll, employOnJob4);


        // Only groups 1 to 4 make up the total. Groups 5 and 6 are the "其中" breakdown rows and
        // stay out of it. For example, sum1=3, sum2=2, sum3=1 and sum4=4 give 10, whatever sum5
        // and sum6 are.
        sumAll = sum1 + sum2 + sum3 + sum4;

        // packSum takes on-job before unit type and politic, which is not the order dataStatistics
        // uses, so keep the argument positions aligned when editing. The "all" row goes first,
        // then groups 1 to 6 in order, keyed "1" to "6".
        list.add(SumSynthesisUtil.packSum("合计","all",employJOBLEVELAll_4Party,employJOBLEVELAll_4Institution,
        		employJOBLEVELAll_4Enterprise,mapperBiaoQianAll,employOnJobAll,
        		employUnitTypeAll,employPoliticAll,sumAll));
        list.add(SumSynthesisUtil.packSum("报告配偶、子女及其配偶从业情况的","1",employJOBLEVEL1_4Party,employJOBLEVEL1_4Institution,
        		employJOBLEVEL1_4Enterprise,mapperBiaoQian1,employOnJob1,
        		employUnitType1,employPolitic1,sum1));
        list.add(SumSynthesisUtil.packSum("仅报告配偶从业情况的","2",employJOBLEVEL2_4Party,employJOBLEVEL2_4Institution,
        		employJOBLEVEL2_4Enterprise,mapperBiaoQian2,employOnJob2,
        		employUnitType2,employPolitic2,sum2));
        list.add(SumSynthesisUtil.packSum("仅报告子女及其配偶从业情况的","3",employJOBLEVEL3_4Party,employJOBLEVEL3_4Institution,
        		employJOBLEVEL3_4Enterprise,mapperBiaoQian3,employOnJob3,
        		employUnitType3,employPolitic3,sum3));
        list.add(SumSynthesisUtil.packSum("未报告配偶、子女及其配偶从业情况的","4",employJOBLEVEL4_4Party,employJOBLEVEL4_4Institution,
        		employJOBLEVEL4_4Enterprise,mapperBiaoQian4,employOnJob4,
        		employUnitType4,employPolitic4,sum4));
        list.add(SumSynthesisUtil.packSum("其中，报告配偶在国（境）外从业情况的","5",employJOBLEVEL5_4Party,employJOBLEVEL5_4Institution,
        		employJOBLEVEL5_4Enterprise,mapperBiaoQian5,employOnJob5,
        		employUnitType5,employPolitic5,sum5));
        list.add(SumSynthesisUtil.packSum("其中，报告子女及其配偶在国（境）外从业情况的","6",employJOBLEVEL6_4Party,employJOBLEVEL6_4Institution,
        		employJOBLEVEL6_4Enterprise,mapperBiaoQian6,employOnJob6,
        		employUnitType6,employPolitic6,sum6));

        return list;
    }

    /**
     * 将新数据plus到总数据中
     */
    private void employSubTypeTotal(List<Map<String, Object>> employAllList, List<Map<String, Object>> employList) {
        // Changes employAllList in place. It matches entries on the string form of "code" and adds
        // up "count" as integers. Example: a total list [{code A, count 3}] plus a new list [{code
        // A, count "2"}, {code B, count 1}] gives A with count "5" and appends B with count 1. A
        // null code throws NullPointerException, and a count that does not parse as an int throws
        // NumberFormatException.
        for (int i = 0; i < employList.size(); i++) {
            Boolean isExist = false;
            for (int j = 0; j < employAllList.size(); j++) {
                // Every new entry is found by a linear search, so the cost grows with the product
                // of both list sizes. Duplicate codes within employList are also added together,
                // because the first one is already in employAllList when the next is checked.
                if (employList.get(i).get("code").toString().equals(employAllList.get(j).get("code").toString())) {
                    isExist = true;
                    // The summed count is stored back as a String, while appended entries keep
                    // their original count object, so the count type is not uniform.
                    employAllList.get(j).put("count", Integer.parseInt(employAllList.get(j).get("count") + "") + Integer.parseInt(employList.get(i).get("count") + "") + "");
                    break;
                }
            }
            if (!isExist) {
                // Only code and count are copied; any other keys of the new entry are dropped.
                Map<String, Object> dataMap = new HashMap<String, Object>();
                dataMap.put("code", employList.get(i).get("code"));
                dataMap.put("count", employList.get(i).get("count"));
                employAllList.add(dataMap);
            }
        }
    }

    /**
     * The rows always come back in the order total ("all"), "1", "2", "3". Each row runs nine
     * mapper queries that differ only in grouping column, type filter and, for the party,
     * institution and enterprise columns, the job unit type list.
     */
    @Override
    public List<SumRow> getCriminal(SynthesisQueryDTO synthesisQueryDTO) {
        List<SumRow> list = Lists.newArrayList();
        ///JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELAll4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "1,2,5"));
        // mergeData runs on the a0501B rows before the rank rows are appended, so the rank rows
        // never pass through it; keep this order.
        SumSynthesisUtil.mergeData(criminalJOBLEVELAll4Party);
        //rank  合计
        List<Map<String, Object>> criminal4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", null)), "1,2,5"));
        // The party columns combine a0501B and rank results in one list; the institution and
        // enterprise columns use a0501B only.
        criminalJOBLEVELAll4Party.addAll(criminal4Party);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELAll4Institution = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "3,4,6"));
        // Unit type lists are "1,2,5" for party, "3,4,6" here and "7,8" for enterprise; the label,
        // unit type, politics and on-job queries use no such list.
        SumSynthesisUtil.mergeData(criminalJOBLEVELAll4Institution);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELAll4Enterprise = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "7,8"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELAll4Enterprise);
        //标签合计
        List<Map<String, Object>> criminalBiaoQianAll = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", null)));
        //单位类型合计
        List<Map<String, Object>> criminalUnitTypeAll = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", null)));
        //政治合计
        List<Map<String, Object>> criminalPoliticAll = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", null)));
        // The list returned by transientList replaces the query result, so the reassignment is
        // needed.
        criminalPoliticAll = SumSynthesisUtil.transientList(criminalPoliticAll);
        //在职合计
        List<Map<String, Object>> criminalOnJobAll = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", null)));
        //合计
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, null)));
        // packSum takes on-job before unit type, which is not the order of the queries above. Its
        // arguments are positional, so swapping two of them mixes up columns without any error.
        // The overall count comes from the query with no grouping column.
        list.add(SumSynthesisUtil.packSum("合计", "all", criminalJOBLEVELAll4Party, criminalJOBLEVELAll4Institution, criminalJOBLEVELAll4Enterprise, criminalBiaoQianAll, criminalOnJobAll, criminalUnitTypeAll, criminalPoliticAll, SumSynthesisUtil.getCount(sumAll)));


        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELOne4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "1,2,5"));
        // Same sequence as the total row, filtered to type "1"; the code passed to packSum matches
        // this filter.
        SumSynthesisUtil.mergeData(criminalJOBLEVELOne4Party);
        //rank  合计
        List<Map<String, Object>> criminalOne4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "1")), "1,2,5"));
        criminalJOBLEVELOne4Party.addAll(criminalOne4Party);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELOne4Institution = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "3,4,6"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELOne4Institution);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELOne4Enterprise = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "7,8"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELOne4Enterprise);
        //标签合计
        List<Map<String, Object>> criminalBiaoQianOne = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "1")));
        //单位类型合计
        List<Map<String, Object>> criminalUnitTypeOne = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1")));
        //政治合计
        List<Map<String, Object>> criminalPoliticOne = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "1")));
        criminalPoliticOne = SumSynthesisUtil.transientList(criminalPoliticOne);
        //在职合计
        List<Map<String, Object>> criminalOnJobOne = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "1")));
        //合计
        List<Map<String, Object>> sumOne = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "1")));

        String name1 = "配偶、子女及其配偶被追究刑事责任的";
        // getYear must be a numeric string. Null or non-digit text throws NumberFormatException
        // after all queries for the earlier rows have run, and no rows are returned. From 2022 on,
        // the label adds 留置 alongside criminal liability.
        if (Integer.parseInt(synthesisQueryDTO.getYear()) >= 2022) {
            name1 = "配偶、子女及其配偶被留置或者追究刑事责任的";
        }
        list.add(SumSynthesisUtil.packSum(name1, "1", criminalJOBLEVELOne4Party, criminalJOBLEVELOne4Institution, criminalJOBLEVELOne4Enterprise, criminalBiaoQianOne, criminalOnJobOne, criminalUnitTypeOne, criminalPoliticOne, SumSynthesisUtil.getCount(sumOne)));

        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELTWO4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "1,2,5"));
        // Same sequence filtered to type "2".
        SumSynthesisUtil.mergeData(criminalJOBLEVELTWO4Party);
        //rank  合计
        List<Map<String, Object>> criminalTWO4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "2")), "1,2,5"));
        criminalJOBLEVELTWO4Party.addAll(criminalTWO4Party);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELTWO4Institution = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "3,4,6"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELTWO4Institution);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELTWO4Enterprise = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "7,8"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELTWO4Enterprise);
        //标签合计
        List<Map<String, Object>> criminalBiaoQianTWO = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "2")));
        //单位类型合计
        List<Map<String, Object>> criminalUnitTypeTWO = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "2")));
        //政治合计
        List<Map<String, Object>> criminalPoliticTWO = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "2")));
        criminalPoliticTWO = SumSynthesisUtil.transientList(criminalPoliticTWO);
        //在职合计
        List<Map<String, Object>> criminalOnJobTWO = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "2")));
        //合计
        List<Map<String, Object>> sumTWO = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "2")));


        String name2 = "仅配偶被追究刑事责任的";
        // Same year rule as for the type "1" label.
        if (Integer.parseInt(synthesisQueryDTO.getYear()) >= 2022) {
            name2 = "仅配偶被留置或者追究刑事责任的";
        }
        list.add(SumSynthesisUtil.packSum(name2, "2", criminalJOBLEVELTWO4Party, criminalJOBLEVELTWO4Institution, criminalJOBLEVELTWO4Enterprise, criminalBiaoQianTWO, criminalOnJobTWO, criminalUnitTypeTWO, criminalPoliticTWO, SumSynthesisUtil.getCount(sumTWO)));


        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELTHR4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "1,2,5"));
        // Same sequence filtered to type "3".
        SumSynthesisUtil.mergeData(criminalJOBLEVELTHR4Party);
        //rank  合计
        List<Map<String, Object>> criminalTHR4Party = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "3")), "1,2,5"));
        criminalJOBLEVELTHR4Party.addAll(criminalTHR4Party);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELTHR4Institution = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "3,4,6"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELTHR4Institution);
        //JOB_LEVEL 合计
        List<Map<String, Object>> criminalJOBLEVELTHR4Enterprise = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "7,8"));
        SumSynthesisUtil.mergeData(criminalJOBLEVELTHR4Enterprise);
        //标签合计
        List<Map<String, Object>> criminalBiaoQianTHR = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "3")));
        //单位类型合计
        List<Map<String, Object>> criminalUnitTypeTHR = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "3")));
        //政治合计
        List<Map<String, Object>> criminalPoliticTHR = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "3")));
        criminalPoliticTHR = SumSynthesisUtil.transientList(criminalPoliticTHR);
        //在职合计
        List<Map<String, Object>> criminalOnJobTHR = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "3")));
        //合计
        List<Map<String, Object>> sumTHR = sumSynthesisMapper.getCriminal(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "3")));
        String name3 = "仅子女及其配偶被追究刑事责任的";
        if (Integer.parseInt(synthesisQueryDTO.getYear()) >= 2022) {
            name3 = "仅子女及其配偶被留置或者追究刑事责任的";
        }
        list.add(SumSynthesisUtil.packSum(name3, "3", criminalJOBLEVELTHR4Party, criminalJOBLEVELTHR4Institution, criminalJOBLEVELTHR4Enterprise, criminalBiaoQianTHR, criminalOnJobTHR, criminalUnitTypeTHR, criminalPoliticTHR, SumSynthesisUtil.getCount(sumTHR)));
        // Always exactly four rows, even when every query returns nothing.
        return list;
    }

    /**
     * Gathers salary groups for each salary band and packs them into summary rows.
     */
    @Override
    public List<SumRow> getSalary(SynthesisQueryDTO synthesisQueryDTO) {
        // The order rows are added here is the output order: the total row first, then bands "1"
        // to "5".
        List<SumRow> list = Lists.newArrayList();

        // 0全部
        List<Map<String, Object>> salaryJOBLEVELAll4Party = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "1,2,5"));
        // mergeData's return value is ignored, so only its in-place changes to this list count. It
        // runs before the rank rows are appended below, so only the a0501B rows take part in the
        // merge.
        SumSynthesisUtil.mergeData(salaryJOBLEVELAll4Party);
        // This uses the same job unit types "1,2,5" as the a0501B query above but groups by rank.
        // Its rows are kept as returned and joined onto the party list.
        List<Map<String, Object>> salary4Party = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", null)), "1,2,5"));
        // addAll changes the list the mapper returned, so that list must be modifiable or this
        // throws UnsupportedOperationException. Moving this line above the mergeData call would
        // pull the rank rows into the merge.
        salaryJOBLEVELAll4Party.addAll(salary4Party);
        // The institution and enterprise lists use only the a0501B grouping, with job unit types
        // "3,4,6" and "7,8". Neither gets rank rows appended.
        List<Map<String, Object>> salaryJOBLEVELAll4Institution = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "3,4,6"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELAll4Institution);
        List<Map<String, Object>> salaryJOBLEVELAll4Enterprise = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "7,8"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELAll4Enterprise);
        // From here on the queries carry only the version and no job unit type filter, so they
        // span all unit types.
        List<Map<String, Object>> salaryBiaoQianAll = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", null)));
        List<Map<String, Object>> salaryUnitTypeAll = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", null)));
        List<Map<String, Object>> salaryPoliticAll = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", null)));
        // The result of transientList replaces the list, so its output, not the raw a0141 rows, is
        // what reaches packSum.
        salaryPoliticAll = SumSynthesisUtil.transientList(salaryPoliticAll);
        List<Map<String, Object>> salaryOnJobAll = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", null)));
        // With no grouping column, getCount turns this query's rows into the head count for the
        // row.
        List<Map<String, Object>> sumAll = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, null)));
        // packSum takes the lists in its own order, which differs from the query order above:
        // on_job comes before unit_type, and a0141 comes last. All of these are the same type, so
        // swapping two still compiles but puts figures under the wrong columns. The key "all"
        // marks the total row, whose queries pass a null band value.
        list.add(SumSynthesisUtil.packSum("合计", "all", salaryJOBLEVELAll4Party, salaryJOBLEVELAll4Institution, salaryJOBLEVELAll4Enterprise, salaryBiaoQianAll, salaryOnJobAll, salaryUnitTypeAll, salaryPoliticAll, Integer.valueOf(SumSynthesisUtil.getCount(sumAll))));

        // 1 10万元以下
        List<Map<String, Object>> salaryJOBLEVELOne4Party = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "1,2,5"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELOne4Party);
        List<Map<String, Object>> salaryOne4Party = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "1")), "1,2,5"));
        salaryJOBLEVELOne4Party.addAll(salaryOne4Party);
        List<Map<String, Object>> salaryJOBLEVELOne4Institution = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "3,4,6"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELOne4Institution);
        List<Map<String, Object>> salaryJOBLEVELOne4Enterprise = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "7,8"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELOne4Enterprise);
        List<Map<String, Object>> salaryBiaoQianOne = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "1")));
        List<Map<String, Object>> salaryUnitTypeOne = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1")));
        List<Map<String, Object>> salaryPoliticOne = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "1")));
        salaryPoliticOne = SumSynthesisUtil.transientList(salaryPoliticOne);
        List<Map<String, Object>> salaryOnJobOne = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "1")));
        List<Map<String, Object>> sumOne = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "1")));
        // The key passed here must equal the band value given to every query in this block ("1").
        // Otherwise the row's label and its figures disagree. The same holds for "2" to "5" in the
        // blocks below.
        list.add(SumSynthesisUtil.packSum("10万元以下", "1", salaryJOBLEVELOne4Party, salaryJOBLEVELOne4Institution, salaryJOBLEVELOne4Enterprise, salaryBiaoQianOne, salaryOnJobOne, salaryUnitTypeOne, salaryPoliticOne, Integer.valueOf(SumSynthesisUtil.getCount(sumOne))));

        // 2 10万-20万元
        List<Map<String, Object>> salaryJOBLEVELTWO4Party = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "1,2,5"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELTWO4Party);
        List<Map<String, Object>> salaryTWO4Party = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "2")), "1,2,5"));
        salaryJOBLEVELTWO4Party.addAll(salaryTWO4Party);
        List<Map<String, Object>> salaryJOBLEVELTWO4Institution = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "3,4,6"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELTWO4Institution);
        List<Map<String, Object>> salaryJOBLEVELTWO4Enterprise = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "7,8"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELTWO4Enterprise);
        List<Map<String, Object>> salaryBiaoQianTWO = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "2")));
        List<Map<String, Object>> salaryUnitTypeTWO = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "2")));
        List<Map<String, Object>> salaryPoliticTWO = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "2")));
        salaryPoliticTWO = SumSynthesisUtil.transientList(salaryPoliticTWO);
        List<Map<String, Object>> salaryOnJobTWO = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "2")));
        List<Map<String, Object>> sumTWO = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "2")));
        list.add(SumSynthesisUtil.packSum("10万-20万元", "2", salaryJOBLEVELTWO4Party, salaryJOBLEVELTWO4Institution, salaryJOBLEVELTWO4Enterprise, salaryBiaoQianTWO, salaryOnJobTWO, salaryUnitTypeTWO, salaryPoliticTWO, Integer.valueOf(SumSynthesisUtil.getCount(sumTWO))));

        // 3 20万-50万元
        List<Map<String, Object>> salaryJOBLEVELTHR4Party = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "1,2,5"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELTHR4Party);
        List<Map<String, Object>> salaryTHR4Party = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "3")), "1,2,5"));
        salaryJOBLEVELTHR4Party.addAll(salaryTHR4Party);
        List<Map<String, Object>> salaryJOBLEVELTHR4Institution = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "3,4,6"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELTHR4Institution);
        List<Map<String, Object>> salaryJOBLEVELTHR4Enterprise = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "7,8"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELTHR4Enterprise);
        List<Map<String, Object>> salaryBiaoQianTHR = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "3")));
        List<Map<String, Object>> salaryUnitTypeTHR = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "3")));
        List<Map<String, Object>> salaryPoliticTHR = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "3")));
        salaryPoliticTHR = SumSynthesisUtil.transientList(salaryPoliticTHR);
        List<Map<String, Object>> salaryOnJobTHR = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "3")));
        List<Map<String, Object>> sumTHR = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "3")));
        list.add(SumSynthesisUtil.packSum("20万-50万元", "3", salaryJOBLEVELTHR4Party, salaryJOBLEVELTHR4Institution, salaryJOBLEVELTHR4Enterprise, salaryBiaoQianTHR, salaryOnJobTHR, salaryUnitTypeTHR, salaryPoliticTHR, Integer.valueOf(SumSynthesisUtil.getCount(sumTHR))));

        // 4 50万-100万元
        List<Map<String, Object>> salaryJOBLEVELFOU4Party = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "4")), "1,2,5"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELFOU4Party);
        List<Map<String, Object>> salaryFOU4Party = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "4")), "1,2,5"));
        salaryJOBLEVELFOU4Party.addAll(salaryFOU4Party);
        List<Map<String, Object>> salaryJOBLEVELFOU4Institution = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "4")), "3,4,6"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELFOU4Institution);
        List<Map<String, Object>> salaryJOBLEVELFOU4Enterprise = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "4")), "7,8"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELFOU4Enterprise);
        List<Map<String, Object>> salaryBiaoQianFOU = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "4")));
        List<Map<String, Object>> salaryUnitTypeFOU = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "4")));
        List<Map<String, Object>> salaryPoliticFOU = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "4")));
        salaryPoliticFOU = SumSynthesisUtil.transientList(salaryPoliticFOU);
        List<Map<String, Object>> salaryOnJobFOU = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "4")));
        List<Map<String, Object>> sumFOU = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "4")));
        list.add(SumSynthesisUtil.packSum("50万-100万元", "4", salaryJOBLEVELFOU4Party, salaryJOBLEVELFOU4Institution, salaryJOBLEVELFOU4Enterprise, salaryBiaoQianFOU, salaryOnJobFOU, salaryUnitTypeFOU, salaryPoliticFOU, Integer.valueOf(SumSynthesisUtil.getCount(sumFOU))));

        // 5 100万元及以上
        List<Map<String, Object>> salaryJOBLEVELFIV4Party = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "5")), "1,2,5"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELFIV4Party);
        List<Map<String, Object>> salaryFIV4Party = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "5")), "1,2,5"));
        salaryJOBLEVELFIV4Party.addAll(salaryFIV4Party);
        List<Map<String, Object>> salaryJOBLEVELFIV4Institution = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "5")), "3,4,6"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELFIV4Institution);
        List<Map<String, Object>> salaryJOBLEVELFIV4Enterprise = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "5")), "7,8"));
        SumSynthesisUtil.mergeData(salaryJOBLEVELFIV4Enterprise);
        List<Map<String, Object>> salaryBiaoQianFIV = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "5")));
        List<Map<String, Object>> salaryUnitTypeFIV = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "5")));
        List<Map<String, Object>> salaryPoliticFIV = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "5")));
        salaryPoliticFIV = SumSynthesisUtil.transientList(salaryPoliticFIV);
        List<Map<String, Object>> salaryOnJobFIV = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "5")));
        List<Map<String, Object>> sumFIV = this.sumSynthesisMapper.getSalary(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "5")));
        list.add(SumSynthesisUtil.packSum("100万元及以上", "5", salaryJOBLEVELFIV4Party, salaryJOBLEVELFIV4Institution, salaryJOBLEVELFIV4Enterprise, salaryBiaoQianFIV, salaryOnJobFIV, salaryUnitTypeFIV, salaryPoliticFIV, Integer.valueOf(SumSynthesisUtil.getCount(sumFIV))));

        // The list always holds six rows. A band with no matching records still gets a row, built
        // from whatever its queries returned.
        return list;
    }

    /**
     * 收入数据统计
     */
    @Override
    public List<SumRow> getIncome(SynthesisQueryDTO paramDTO) {
        // Rows are appended in display order: the total row first, then the five income bands with
        // codes "1" to "5". Each row costs nine mapper calls, so one request runs 6 × 9 = 54
        // queries. A new band needs all nine repeated with its own value.
        List<SumRow> list = Lists.newArrayList();
        //合计
        List<Map<String, Object>> incomeJOBLEVELAll4Party = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", null)), "1,2,5"));
        // mergeData runs before the rank rows are appended, so only the a0501B rows pass through
        // it. Moving this call below the addAll would also feed the rank rows into it. Every band
        // keeps this same order.
        SumSynthesisUtil.mergeData(incomeJOBLEVELAll4Party);
        List<Map<String, Object>> mapperIncome4Party = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.rank", null)), "1,2,5"));
        // The party list holds the a0501B grouping followed by the rank grouping. Both are limited
        // to unit types 1, 2 and 5, and packSum receives them as one list.
        incomeJOBLEVELAll4Party.addAll(mapperIncome4Party);

        // Institution uses unit types 3, 4 and 6, and enterprise uses 7 and 8. With the party set,
        // the three sets do not overlap and together cover types 1 to 8. These two take only the
        // a0501B grouping and have no rank query.
        List<Map<String, Object>> incomeJOBLEVELAll4Institution = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", null)), "3,4,6"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELAll4Institution);

        List<Map<String, Object>> incomeJOBLEVELAll4Enterprise = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", null)), "7,8"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELAll4Enterprise);


        // These four groupings get no unit type filter, so each one spans all unit types, unlike
        // the three job level lists above.
        List<Map<String, Object>> incomeBiaoQianAll = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.class_label", null)));
        List<Map<String, Object>> incomeUnitTypeAll = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.unit_type", null)));
        List<Map<String, Object>> incomePoliticAll = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0141", null)));
        // transientList returns a list, and that list replaces the query result. In every row,
        // only the a0141 grouping goes through it. The class_label, unit_type and on_job results
        // reach packSum unchanged.
        incomePoliticAll = SumSynthesisUtil.transientList(incomePoliticAll);
        List<Map<String, Object>> incomeOnJobAll = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.on_job", null)));

        // With no grouping column, only getCount of this result is passed to packSum as the row
        // count. The grouped lists above do not feed that count.
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, null, null)));
        // packSum takes on_job before unit_type, which is the reverse of the query order above.
        // Keep each list in its own argument slot when editing, or the columns will swap silently.
        list.add(SumSynthesisUtil.packSum("合计", "all", incomeJOBLEVELAll4Party, incomeJOBLEVELAll4Institution, incomeJOBLEVELAll4Enterprise,
                incomeBiaoQianAll, incomeOnJobAll, incomeUnitTypeAll, incomePoliticAll, SumSynthesisUtil.getCount(sumAll)));

        //10万以下
        List<Map<String, Object>> incomeJOBLEVELOne4Party = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "1")), "1,2,5"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELOne4Party);
        List<Map<String, Object>> mapperIncomeOne4Party = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.rank", "1")), "1,2,5"));
        incomeJOBLEVELOne4Party.addAll(mapperIncomeOne4Party);

        List<Map<String, Object>> incomeJOBLEVELOne4Institution = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "1")), "3,4,6"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELOne4Institution);

        List<Map<String, Object>> incomeJOBLEVELOne4Enterprise = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "1")), "7,8"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELOne4Enterprise);


        List<Map<String, Object>> incomeBiaoQianOne = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.class_label", "1")));
        List<Map<String, Object>> incomeUnitTypeOne = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.unit_type", "1")));
        List<Map<String, Object>> incomePoliticOne = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0141", "1")));
        incomePoliticOne = SumSynthesisUtil.transientList(incomePoliticOne);
        List<Map<String, Object>> incomeOnJobOne = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.on_job", "1")));

        List<Map<String, Object>> sumOne = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, null, "1")));
        list.add(SumSynthesisUtil.packSum("10万元以下", "1", incomeJOBLEVELOne4Party, incomeJOBLEVELOne4Institution, incomeJOBLEVELOne4Enterprise,
                incomeBiaoQianOne, incomeOnJobOne, incomeUnitTypeOne, incomePoliticOne, SumSynthesisUtil.getCount(sumOne)));


        //10-20万
        List<Map<String, Object>> incomeJOBLEVELTWO4Party = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "2")), "1,2,5"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELTWO4Party);
        List<Map<String, Object>> mapperIncomeTWO4Party = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.rank", "2")), "1,2,5"));
        incomeJOBLEVELTWO4Party.addAll(mapperIncomeTWO4Party);

        List<Map<String, Object>> incomeJOBLEVELTWO4Institution = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "2")), "3,4,6"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELTWO4Institution);

        List<Map<String, Object>> incomeJOBLEVELTWO4Enterprise = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "2")), "7,8"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELTWO4Enterprise);

        List<Map<String, Object>> incomeBiaoQianTWO = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.class_label", "2")));
        List<Map<String, Object>> incomeUnitTypeTWO = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.unit_type", "2")));
        List<Map<String, Object>> incomePoliticTWO = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0141", "2")));
        incomePoliticTWO = SumSynthesisUtil.transientList(incomePoliticTWO);
        List<Map<String, Object>> incomeOnJobTWO = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.on_job", "2")));

        List<Map<String, Object>> sumTWO = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, null, "2")));
        list.add(SumSynthesisUtil.packSum("10万-20万元", "2", incomeJOBLEVELTWO4Party, incomeJOBLEVELTWO4Institution, incomeJOBLEVELTWO4Enterprise,
                incomeBiaoQianTWO, incomeOnJobTWO, incomeUnitTypeTWO, incomePoliticTWO, SumSynthesisUtil.getCount(sumTWO)));

        //20-50万
        List<Map<String, Object>> incomeJOBLEVELTHR4Party = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "3")), "1,2,5"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELTHR4Party);
        List<Map<String, Object>> mapperIncomeTHR4Party = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.rank", "3")), "1,2,5"));
        incomeJOBLEVELTHR4Party.addAll(mapperIncomeTHR4Party);

        List<Map<String, Object>> incomeJOBLEVELTHR4Institution = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "3")), "3,4,6"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELTHR4Institution);

        List<Map<String, Object>> incomeJOBLEVELTHR4Enterprise = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "3")), "7,8"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELTHR4Enterprise);

        List<Map<String, Object>> incomeBiaoQianTHR = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.class_label", "3")));
        List<Map<String, Object>> incomeUnitTypeTHR = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.unit_type", "3")));
        List<Map<String, Object>> incomePoliticTHR = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0141", "3")));
        incomePoliticTHR = SumSynthesisUtil.transientList(incomePoliticTHR);
        List<Map<String, Object>> incomeOnJobTHR = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.on_job", "3")));

        List<Map<String, Object>> sumTHR = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, null, "3")));
        list.add(SumSynthesisUtil.packSum("20万-50万元", "3", incomeJOBLEVELTHR4Party, incomeJOBLEVELTHR4Institution, incomeJOBLEVELTHR4Enterprise,
                incomeBiaoQianTHR, incomeOnJobTHR, incomeUnitTypeTHR, incomePoliticTHR, SumSynthesisUtil.getCount(sumTHR)));


        //50-100万
        List<Map<String, Object>> incomeJOBLEVELFOU4Party = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "4")), "1,2,5"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELFOU4Party);
        List<Map<String, Object>> mapperIncomeFOU4Party = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.rank", "4")), "1,2,5"));
        incomeJOBLEVELFOU4Party.addAll(mapperIncomeFOU4Party);

        List<Map<String, Object>> incomeJOBLEVELFOU4Institution = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "4")), "3,4,6"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELFOU4Institution);

        List<Map<String, Object>> incomeJOBLEVELFOU4Enterprise = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "4")), "7,8"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELFOU4Enterprise);

        List<Map<String, Object>> incomeBiaoQianFOU = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.class_label", "4")));
        List<Map<String, Object>> incomeUnitTypeFOU = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.unit_type", "4")));
        List<Map<String, Object>> incomePoliticFOU = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0141", "4")));
        incomePoliticFOU = SumSynthesisUtil.transientList(incomePoliticFOU);
        List<Map<String, Object>> incomeOnJobFOU = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.on_job", "4")));

        List<Map<String, Object>> sumFOU = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, null, "4")));
        list.add(SumSynthesisUtil.packSum("50万-100万元", "4", incomeJOBLEVELFOU4Party, incomeJOBLEVELFOU4Institution, incomeJOBLEVELFOU4Enterprise,
                incomeBiaoQianFOU, incomeOnJobFOU, incomeUnitTypeFOU, incomePoliticFOU, SumSynthesisUtil.getCount(sumFOU)));

        //100万及以上
        List<Map<String, Object>> incomeJOBLEVELFIV4Party = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "5")), "1,2,5"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELFIV4Party);
        List<Map<String, Object>> mapperIncomeFIV4Party = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.rank", "5")), "1,2,5"));
        incomeJOBLEVELFIV4Party.addAll(mapperIncomeFIV4Party);

        List<Map<String, Object>> incomeJOBLEVELFIV4Institution = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "5")), "3,4,6"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELFIV4Institution);

        List<Map<String, Object>> incomeJOBLEVELFIV4Enterprise = sumSynthesisMapper.getIncome(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0501B", "5")), "7,8"));
        SumSynthesisUtil.mergeData(incomeJOBLEVELFIV4Enterprise);

        List<Map<String, Object>> incomeBiaoQianFIV = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.class_label", "5")));
        List<Map<String, Object>> incomeUnitTypeFIV = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.unit_type", "5")));
        List<Map<String, Object>> incomePoliticFIV = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.a0141", "5")));
        incomePoliticFIV = SumSynthesisUtil.transientList(incomePoliticFIV);
        List<Map<String, Object>> incomeOnJobFIV = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, "t_i_basicinfo.on_job", "5")));

        List<Map<String, Object>> sumFIV = sumSynthesisMapper.getIncome(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(paramDTO, null, "5")));
        list.add(SumSynthesisUtil.packSum("100万元及以上", "5", incomeJOBLEVELFIV4Party, incomeJOBLEVELFIV4Institution, incomeJOBLEVELFIV4Enterprise,
                incomeBiaoQianFIV, incomeOnJobFIV, incomeUnitTypeFIV, incomePoliticFIV, SumSynthesisUtil.getCount(sumFIV)));
        // This is always six rows, in the order they were added: the total row, then bands "1" to
        // "5". Callers that index rows by position depend on that order.
        return list;
    }

    /**
     * Returns seven top-level entries in this order: the overall total, the group of seven type
     * rows, the shareholder, position and combined rows, the group of five amount band rows, and
     * the interest row. That makes 17 data rows at nine queries each, so one call issues 153
     * mapper queries.
     */
    @Override
    public List<SumRow> getBusiness(SynthesisQueryDTO synthesisQueryDTO) {
        // The order of the add calls below is the order of the returned table.
        List<SumRow> list = Lists.newArrayList();
        //合计
        List<Map<String, Object>> businessTypeJOBLEVELAll4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "1,2,5"));
        // mergeData works on the list in place and any return value is ignored, so only changes it
        // makes to this list count. It runs before the rank rows are appended, so those rows are
        // never passed through mergeData.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELAll4Party);
        // The rank query reuses the Party set "1,2,5". Institution and Enterprise have no rank
        // query.
        List<Map<String, Object>> businessTypeAll4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", null)), "1,2,5"));
        // Only the Party list gets a second query's rows, on the rank column, appended after
        // merging. This needs the list returned by getBusinessType to accept additions.
        businessTypeJOBLEVELAll4Party.addAll(businessTypeAll4Party);
        // This is the same a0501B query as the Party one, restricted to "3,4,6" instead.
        List<Map<String, Object>> businessTypeJOBLEVELAll4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELAll4Institution);
        // "1,2,5", "3,4,6" and "7,8" share no value and together list 1 through 8. Changing one
        // set without the others changes which values reach which of the Party, Institution and
        // Enterprise lists.
        List<Map<String, Object>> businessTypeJOBLEVELAll4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELAll4Enterprise);
        // The class_label, unit_type, a0141 and on_job queries skip addJobUnitType. These
        // breakdowns take no job unit type set, unlike the three a0501B lists above.
        List<Map<String, Object>> businessTypeBiaoQianAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", null)));
        List<Map<String, Object>> businessTypeUnitTypeAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", null)));
        List<Map<String, Object>> businessTypePoliticAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", null)));
        // transientList returns a list that replaces the one the mapper gave, so its result must
        // be assigned back. Only the a0141 lists go through it, once per row.
        businessTypePoliticAll = SumSynthesisUtil.transientList(businessTypePoliticAll);
        List<Map<String, Object>> businessTypeOnJobAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", null)));
        // A null column gives the query with no breakdown column. getCount turns its result into
        // the single count that packSum takes as its last argument.
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, null)));
        // packSum takes OnJob before UnitType, while the queries above run UnitType first. All
        // eight lists have the same type, so swapping two of them still compiles but puts counts
        // under the wrong heading.
        list.add(SumSynthesisUtil.packSum("\u5408\u8ba1", "all"
                , businessTypeJOBLEVELAll4Party, businessTypeJOBLEVELAll4Institution, businessTypeJOBLEVELAll4Enterprise, businessTypeBiaoQianAll, businessTypeOnJobAll, businessTypeUnitTypeAll, businessTypePoliticAll, SumSynthesisUtil.getCount(sumAll)));

        //按投资类型统计
        SumRow sumRowOne = new SumRow();
        // Children are added in the order 05, 06, 01, 02, 03, 07, 04, not in numeric order. The
        // order of the add calls is the order the rows appear.
        List<SumRow> listOne = Lists.newArrayList();
        //投资类型05，股份有限公司
        List<Map<String, Object>> businessTypeJOBLEVELFIV4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "05")), "1,2,5"));
        // The type rows repeat the overall total block, with the type code as the last argument of
        // paramToMapType. Here the filter value "05" is also the row key passed to packSum.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFIV4Party);
        List<Map<String, Object>> businessTypeFIV4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "05")), "1,2,5"));
        businessTypeJOBLEVELFIV4Party.addAll(businessTypeFIV4Party);
        List<Map<String, Object>> businessTypeJOBLEVELFIV4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "05")), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFIV4Institution);
        List<Map<String, Object>> businessTypeJOBLEVELFIV4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "05")), "7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFIV4Enterprise);
        List<Map<String, Object>> businessTypeBiaoQianFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "05")));
        List<Map<String, Object>> businessTypeUnitTypeFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "05")));
        List<Map<String, Object>> businessTypePoliticFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "05")));
        businessTypePoliticFIV = SumSynthesisUtil.transientList(businessTypePoliticFIV);
        List<Map<String, Object>> businessTypeOnJobFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "05")));
        List<Map<String, Object>> sumFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "05")));
        // For type rows the key matches the filter value used in the queries above.
        listOne.add(SumSynthesisUtil.packSum("\u80a1\u4efd\u6709\u9650\u516c\u53f8", "05"
                , businessTypeJOBLEVELFIV4Party, businessTypeJOBLEVELFIV4Institution, businessTypeJOBLEVELFIV4Enterprise, businessTypeBiaoQianFIV, businessTypeOnJobFIV, businessTypeUnitTypeFIV, businessTypePoliticFIV, SumSynthesisUtil.getCount(sumFIV)));

        //投资类型06，有限责任公司
        List<Map<String, Object>> businessTypeJOBLEVELSIX4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "06")), "1,2,5"));
        // Same nine-query pattern with filter "06". The Party list again merges the a0501B rows
        // before the rank rows are appended.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSIX4Party);
        List<Map<String, Object>> businessTypeSIX4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "06")), "1,2,5"));
        businessTypeJOBLEVELSIX4Party.addAll(businessTypeSIX4Party);
        List<Map<String, Object>> businessTypeJOBLEVELSIX4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "06")), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSIX4Institution);
        List<Map<String, Object>> businessTypeJOBLEVELSIX4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "06")), "7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSIX4Enterprise);
        List<Map<String, Object>> businessTypeBiaoQianSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "06")));
        List<Map<String, Object>> businessTypeUnitTypeSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "06")));
        List<Map<String, Object>> businessTypePoliticSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "06")));
        businessTypePoliticSIX = SumSynthesisUtil.transientList(businessTypePoliticSIX);
        List<Map<String, Object>> businessTypeOnJobSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "06")));
        List<Map<String, Object>> sumSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "06")));
        listOne.add(SumSynthesisUtil.packSum("\u6709\u9650\u8d23\u4efb\u516c\u53f8", "06"
                , businessTypeJOBLEVELSIX4Party, businessTypeJOBLEVELSIX4Institution, businessTypeJOBLEVELSIX4Enterprise, businessTypeBiaoQianSIX, businessTypeOnJobSIX, businessTypeUnitTypeSIX, businessTypePoliticSIX, SumSynthesisUtil.getCount(sumSIX)));

        //投资类型01，个体工商户
        List<Map<String, Object>> businessTypeJOBLEVELOne4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01")), "1,2,5"));
        // Same pattern with filter "01". Its position among the children follows the order of the
        // add calls, not the code.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELOne4Party);
        List<Map<String, Object>> businessTypeOne4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "01")), "1,2,5"));
        businessTypeJOBLEVELOne4Party.addAll(businessTypeOne4Party);
        List<Map<String, Object>> businessTypeJOBLEVELOne4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01")), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELOne4Institution);
        List<Map<String, Object>> businessTypeJOBLEVELOne4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01")), "7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELOne4Enterprise);
        List<Map<String, Object>> businessTypeBiaoQianOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "01")));
        List<Map<String, Object>> businessTypeUnitTypeOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "01")));
        List<Map<String, Object>> businessTypePoliticOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "01")));
        businessTypePoliticOne = SumSynthesisUtil.transientList(businessTypePoliticOne);
        List<Map<String, Object>> businessTypeOnJobOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "01")));
        List<Map<String, Object>> sumOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "01")));
        listOne.add(SumSynthesisUtil.packSum("\u4e2a\u4f53\u5de5\u5546\u6237", "01"
                , businessTypeJOBLEVELOne4Party, businessTypeJOBLEVELOne4Institution, businessTypeJOBLEVELOne4Enterprise, businessTypeBiaoQianOne, businessTypeOnJobOne, businessTypeUnitTypeOne, businessTypePoliticOne, SumSynthesisUtil.getCount(sumOne)));

        //投资类型02，个人独资企业
        List<Map<String, Object>> businessTypeJOBLEVELTWO4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02")), "1,2,5"));
        // Same pattern with filter "02".
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTWO4Party);
        List<Map<String, Object>> businessTypeTWO4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "02")), "1,2,5"));
        businessTypeJOBLEVELTWO4Party.addAll(businessTypeTWO4Party);
        List<Map<String, Object>> businessTypeJOBLEVELTWO4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02")), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTWO4Institution);
        List<Map<String, Object>> businessTypeJOBLEVELTWO4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02")), "7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTWO4Enterprise);
        List<Map<String, Object>> businessTypeBiaoQianTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "02")));
        List<Map<String, Object>> businessTypeUnitTypeTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "02")));
        List<Map<String, Object>> businessTypePoliticTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "02")));
        businessTypePoliticTWO = SumSynthesisUtil.transientList(businessTypePoliticTWO);
        List<Map<String, Object>> businessTypeOnJobTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "02")));
        List<Map<String, Object>> sumTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "02")));
        listOne.add(SumSynthesisUtil.packSum("\u4e2a\u4eba\u72ec\u8d44\u4f01\u4e1a", "02"
                , businessTypeJOBLEVELTWO4Party, businessTypeJOBLEVELTWO4Institution, businessTypeJOBLEVELTWO4Enterprise, businessTypeBiaoQianTWO, businessTypeOnJobTWO, businessTypeUnitTypeTWO, businessTypePoliticTWO, SumSynthesisUtil.getCount(sumTWO)));

        //投资类型03,合伙企业
        List<Map<String, Object>> businessTypeJOBLEVELTHR4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "03")), "1,2,5"));
        // Same pattern with filter "03".
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTHR4Party);
        List<Map<String, Object>> businessTypeTHR4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "03")), "1,2,5"));
        businessTypeJOBLEVELTHR4Party.addAll(businessTypeTHR4Party);
        List<Map<String, Object>> businessTypeJOBLEVELTHR4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "03")), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTHR4Institution);
        List<Map<String, Object>> businessTypeJOBLEVELTHR4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "03")), "7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTHR4Enterprise);
        List<Map<String, Object>> businessTypeBiaoQianTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "03")));
        List<Map<String, Object>> businessTypeUnitTypeTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "03")));
        List<Map<String, Object>> businessTypePoliticTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "03")));
        businessTypePoliticTHR = SumSynthesisUtil.transientList(businessTypePoliticTHR);
        List<Map<String, Object>> businessTypeOnJobTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "03")));
        List<Map<String, Object>> sumTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "03")));
        listOne.add(SumSynthesisUtil.packSum("\u5408\u4f19\u4f01\u4e1a", "03"
                , businessTypeJOBLEVELTHR4Party, businessTypeJOBLEVELTHR4Institution, businessTypeJOBLEVELTHR4Enterprise, businessTypeBiaoQianTHR, businessTypeOnJobTHR, businessTypeUnitTypeTHR, businessTypePoliticTHR, SumSynthesisUtil.getCount(sumTHR)));

        //投资类型07,国（境）外企业
        List<Map<String, Object>> businessTypeJOBLEVELSEV4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "07")), "1,2,5"));
        // Same pattern with filter "07". It is added before the "04" row.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSEV4Party);
        List<Map<String, Object>> businessTypeSEV4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "07")), "1,2,5"));
        businessTypeJOBLEVELSEV4Party.addAll(businessTypeSEV4Party);
        List<Map<String, Object>> businessTypeJOBLEVELSEV4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "07")), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSEV4Institution);
        List<Map<String, Object>> businessTypeJOBLEVELSEV4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "07")), "7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSEV4Enterprise);
        List<Map<String, Object>> businessTypeBiaoQianSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "07")));
        List<Map<String, Object>> businessTypeUnitTypeSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "07")));
        List<Map<String, Object>> businessTypePoliticSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "07")));
        businessTypePoliticSEV = SumSynthesisUtil.transientList(businessTypePoliticSEV);
        List<Map<String, Object>> businessTypeOnJobSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "07")));
        List<Map<String, Object>> sumSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "07")));
        listOne.add(SumSynthesisUtil.packSum("\u56fd\uff08\u5883\uff09\u5916\u4f01\u4e1a", "07"
                , businessTypeJOBLEVELSEV4Party, businessTypeJOBLEVELSEV4Institution, businessTypeJOBLEVELSEV4Enterprise, businessTypeBiaoQianSEV, businessTypeOnJobSEV, businessTypeUnitTypeSEV, businessTypePoliticSEV, SumSynthesisUtil.getCount(sumSEV)));

        //投资类型04，其他
        List<Map<String, Object>> businessTypeJOBLEVELFOU4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "04")), "1,2,5"));
        // Same pattern with filter "04". It is the last child of the type group.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFOU4Party);
        List<Map<String, Object>> businessTypeFOU4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "04")), "1,2,5"));
        businessTypeJOBLEVELFOU4Party.addAll(businessTypeFOU4Party);
        List<Map<String, Object>> businessTypeJOBLEVELFOU4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "04")), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFOU4Institution);
        List<Map<String, Object>> businessTypeJOBLEVELFOU4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "04")), "7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFOU4Enterprise);
        List<Map<String, Object>> businessTypeBiaoQianFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "04")));
        List<Map<String, Object>> businessTypeUnitTypeFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "04")));
        List<Map<String, Object>> businessTypePoliticFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "04")));
        businessTypePoliticFOU = SumSynthesisUtil.transientList(businessTypePoliticFOU);
        List<Map<String, Object>> businessTypeOnJobFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "04")));
        List<Map<String, Object>> sumFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "04")));
        listOne.add(SumSynthesisUtil.packSum("\u5176\u4ed6", "04"
                , businessTypeJOBLEVELFOU4Party, businessTypeJOBLEVELFOU4Institution, businessTypeJOBLEVELFOU4Enterprise, businessTypeBiaoQianFOU, businessTypeOnJobFOU, businessTypeUnitTypeFOU, businessTypePoliticFOU, SumSynthesisUtil.getCount(sumFOU)));

        // The group row gets only a key, a name and its children. It never goes through packSum,
        // so none of its count fields are filled here.
        sumRowOne.setKey("type");
        sumRowOne.setName("\u6309\u6295\u8d44\u7c7b\u578b");
        sumRowOne.setChild(listOne);
        // The group is added only after all seven children are in listOne. It sits right after the
        // overall total row.
        list.add(sumRowOne);

        //仅为股东（合伙人、所有人）
        List<Map<String, Object>> shareholderJOBLEVEL4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1",null, null)), "1,2,5"));
        // In paramToMapForBusiness the third argument is always null in this method. This row sets
        // "1" in the fourth argument only. The position row sets only the fifth, the combined row
        // sets the fourth and fifth, and the interest row sets only the sixth.
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Party);
        List<Map<String, Object>> shareholderZB09A4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, "1",null, null)), "1,2,5"));
        shareholderJOBLEVEL4Party.addAll(shareholderZB09A4Party);
        List<Map<String, Object>> shareholderJOBLEVEL4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1",null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Institution);
        List<Map<String, Object>> shareholderJOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1",null, null)), "7,8"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Enterprise);
        List<Map<String, Object>> shareholderBiaoQian = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, "1",null, null)));
        List<Map<String, Object>> shareholderUnitType = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, "1",null, null)));
        List<Map<String, Object>> shareholderPolitic = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, "1",null, null)));
        shareholderPolitic = SumSynthesisUtil.transientList(shareholderPolitic);
        List<Map<String, Object>> shareholderOnJob = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, "1",null, null)));
        List<Map<String, Object>> shareholderSum = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, null, null, "1",null, null)));
        // The key "shareholder" identifies this row. Its count comes from the query above, which
        // has a null column and the same fourth-argument flag.
        list.add(SumSynthesisUtil.packSum("\u4ec5\u4e3a\u80a1\u4e1c\uff08\u5408\u4f19\u4eba\u3001\u6240\u6709\u4eba\uff09\u7684", "shareholder"
                , shareholderJOBLEVEL4Party, shareholderJOBLEVEL4Institution, shareholderJOBLEVEL4Enterprise, shareholderBiaoQian, shareholderOnJob, shareholderUnitType, shareholderPolitic, SumSynthesisUtil.getCount(shareholderSum)));

        //仅担任高级职务
        List<Map<String, Object>> positionJOBLEVEL4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null)), "1,2,5"));
        // Here "1" is in the fifth argument only. The rest of the block matches the shareholder
        // row.
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Party);
        List<Map<String, Object>> positionZB09A4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null)), "1,2,5"));
        positionJOBLEVEL4Party.addAll(positionZB09A4Party);
        List<Map<String, Object>> positionJOBLEVEL4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null)), "3,4,6"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Institution);
        List<Map<String, Object>> positionJOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null)), "7,8"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Enterprise);
        List<Map<String, Object>> positionBiaoQian = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null)));
        List<Map<String, Object>> positionUnitType = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null)));
        List<Map<String, Object>> positionPolitic = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null)));
        positionPolitic = SumSynthesisUtil.transientList(positionPolitic);
        List<Map<String, Object>> positionOnJob = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null)));
        List<Map<String, Object>> positionSum = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, null, null, null, "1", null)));
        list.add(SumSynthesisUtil.packSum("\u4ec5\u62c5\u4efb\u9ad8\u7ea7\u804c\u52a1\u7684", "position"
                , positionJOBLEVEL4Party, positionJOBLEVEL4Institution, positionJOBLEVEL4Enterprise, positionBiaoQian, positionOnJob, positionUnitType, positionPolitic, SumSynthesisUtil.getCount(positionSum)));

        //既为股东（合伙人、所有人）又担任高级职务
        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", "1", null)), "1,2,5"));
        // Both the fourth and fifth arguments are "1" here, so this row's filters combine those of
        // the two rows before it.
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Party);
        List<Map<String, Object>> shareholderAndPositionZB09A4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, "1", "1", null)), "1,2,5"));
        shareholderAndPositionJOBLEVEL4Party.addAll(shareholderAndPositionZB09A4Party);
        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", "1", null)), "3,4,6"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Institution);
        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", "1", null)), "7,8"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Enterprise);
        List<Map<String, Object>> shareholderAndPositionBiaoQian = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, "1", "1", null)));
        List<Map<String, Object>> shareholderAndPositionUnitType = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, "1", "1", null)));
        List<Map<String, Object>> shareholderAndPositionPolitic = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, "1", "1", null)));
        shareholderAndPositionPolitic = SumSynthesisUtil.transientList(shareholderAndPositionPolitic);
        List<Map<String, Object>> shareholderAndPositionOnJob = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, "1", "1", null)));
        List<Map<String, Object>> shareholderAndPositionSum = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, null, null, "1", "1", null)));
        // Like the other flag rows, this one is added directly to the top-level list rather than
        // under a group.
        list.add(SumSynthesisUtil.packSum("\u4e3a\u80a1\u4e1c\uff08\u5408\u4f19\u4eba\u3001\u6240\u6709\u4eba\uff09\u4e14\u62c5\u4efb\u9ad8\u7ea7\u804c\u52a1\u7684", "shareholderAndPosition"
                , shareholderAndPositionJOBLEVEL4Party, shareholderAndPositionJOBLEVEL4Institution, shareholderAndPositionJOBLEVEL4Enterprise, shareholderAndPositionBiaoQian, shareholderAndPositionOnJob, shareholderAndPositionUnitType, shareholderAndPositionPolitic, SumSynthesisUtil.getCount(shareholderAndPositionSum)));

        //按总金额
        SumRow sumRowTwo = new SumRow();
        // listTwo collects the five amount band rows in ascending band order, "1" through "5".
        List<SumRow> listTwo = Lists.newArrayList();
        //01  50万以下
        List<Map<String, Object>> businessTotelJOBLEVELOne4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "1,2,5"));
        // Amount bands use getBusinessTotel, not getBusinessType, and filter on the one-digit
        // values "1" to "5". The row keys passed to packSum are the two-digit "01" to "05", so the
        // key cannot be reused as the filter here.
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELOne4Party);
        List<Map<String, Object>> businessTotelOne4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "1")), "1,2,5"));
        businessTotelJOBLEVELOne4Party.addAll(businessTotelOne4Party);
        List<Map<String, Object>> businessTotelJOBLEVELOne4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELOne4Institution);
        List<Map<String, Object>> businessTotelJOBLEVELOne4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1")), "7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELOne4Enterprise);
        List<Map<String, Object>> businessTotelBiaoQianOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "1")));
        List<Map<String, Object>> businessTotelUnitTypeOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1")));
        List<Map<String, Object>> businessTotelPoliticOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "1")));
        businessTotelPoliticOne = SumSynthesisUtil.transientList(businessTotelPoliticOne);
        List<Map<String, Object>> businessTotelOnJobOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "1")));
        List<Map<String, Object>> sumTotelOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "1")));
        // The key "01" is a display key only; the query for this band used "1".
        listTwo.add(SumSynthesisUtil.packSum("50\u4e07\u5143\u4ee5\u4e0b", "01"
                , businessTotelJOBLEVELOne4Party, businessTotelJOBLEVELOne4Institution, businessTotelJOBLEVELOne4Enterprise, businessTotelBiaoQianOne, businessTotelOnJobOne, businessTotelUnitTypeOne, businessTotelPoliticOne, SumSynthesisUtil.getCount(sumTotelOne)));

        //02  50万-100万元
        List<Map<String, Object>> businessTotelJOBLEVELTWO4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "1,2,5"));
        // Same band pattern with filter "2", again through getBusinessTotel for all nine queries.
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTWO4Party);
        List<Map<String, Object>> businessTotelTWO4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "2")), "1,2,5"));
        businessTotelJOBLEVELTWO4Party.addAll(businessTotelTWO4Party);
        List<Map<String, Object>> businessTotelJOBLEVELTWO4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTWO4Institution);
        List<Map<String, Object>> businessTotelJOBLEVELTWO4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "2")), "7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTWO4Enterprise);
        List<Map<String, Object>> businessTotelBiaoQianTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "2")));
        List<Map<String, Object>> businessTotelUnitTypeTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "2")));
        List<Map<String, Object>> businessTotelPoliticTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "2")));
        businessTotelPoliticTWO = SumSynthesisUtil.transientList(businessTotelPoliticTWO);
        List<Map<String, Object>> businessTotelOnJobTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "2")));
        List<Map<String, Object>> sumTotelTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "2")));
        listTwo.add(SumSynthesisUtil.packSum("50\u4e07-100\u4e07\u5143", "02"
                , businessTotelJOBLEVELTWO4Party, businessTotelJOBLEVELTWO4Institution, businessTotelJOBLEVELTWO4Enterprise, businessTotelBiaoQianTWO, businessTotelOnJobTWO, businessTotelUnitTypeTWO, businessTotelPoliticTWO, SumSynthesisUtil.getCount(sumTotelTWO)));

        //03  100万-1000万元
        List<Map<String, Object>> businessTotelJOBLEVELTHR4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "1,2,5"));
        // Same band pattern with filter "3".
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTHR4Party);
        List<Map<String, Object>> businessTotelTHR4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "3")), "1,2,5"));
        businessTotelJOBLEVELTHR4Party.addAll(businessTotelTHR4Party);
        List<Map<String, Object>> businessTotelJOBLEVELTHR4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTHR4Institution);
        List<Map<String, Object>> businessTotelJOBLEVELTHR4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "3")), "7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTHR4Enterprise);
        List<Map<String, Object>> businessTotelBiaoQianTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "3")));
        List<Map<String, Object>> businessTotelUnitTypeTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "3")));
        List<Map<String, Object>> businessTotelPoliticTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "3")));
        businessTotelPoliticTHR = SumSynthesisUtil.transientList(businessTotelPoliticTHR);
        List<Map<String, Object>> businessTotelOnJobTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "3")));
        List<Map<String, Object>> sumTotelTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "3")));
        listTwo.add(SumSynthesisUtil.packSum("100\u4e07-1000\u4e07\u5143", "03"
                , businessTotelJOBLEVELTHR4Party, businessTotelJOBLEVELTHR4Institution, businessTotelJOBLEVELTHR4Enterprise, businessTotelBiaoQianTHR, businessTotelOnJobTHR, businessTotelUnitTypeTHR, businessTotelPoliticTHR, SumSynthesisUtil.getCount(sumTotelTHR)));

        //04  1000万-1亿元
        List<Map<String, Object>> businessTotelJOBLEVELFOU4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "4")), "1,2,5"));
        // Same band pattern with filter "4".
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFOU4Party);
        List<Map<String, Object>> businessTotelFOU4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "4")), "1,2,5"));
        businessTotelJOBLEVELFOU4Party.addAll(businessTotelFOU4Party);
        List<Map<String, Object>> businessTotelJOBLEVELFOU4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "4")), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFOU4Institution);
        List<Map<String, Object>> businessTotelJOBLEVELFOU4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "4")), "7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFOU4Enterprise);
        List<Map<String, Object>> businessTotelBiaoQianFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "4")));
        List<Map<String, Object>> businessTotelUnitTypeFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "4")));
        List<Map<String, Object>> businessTotelPoliticFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "4")));
        businessTotelPoliticFOU = SumSynthesisUtil.transientList(businessTotelPoliticFOU);
        List<Map<String, Object>> businessTotelOnJobFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "4")));
        List<Map<String, Object>> sumTotelFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "4")));
        listTwo.add(SumSynthesisUtil.packSum("1000\u4e07-1\u4ebf\u5143", "04"
                , businessTotelJOBLEVELFOU4Party, businessTotelJOBLEVELFOU4Institution, businessTotelJOBLEVELFOU4Enterprise, businessTotelBiaoQianFOU, businessTotelOnJobFOU, businessTotelUnitTypeFOU, businessTotelPoliticFOU, SumSynthesisUtil.getCount(sumTotelFOU)));

        //05  1亿元及以上
        List<Map<String, Object>> businessTotelJOBLEVELFIV4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "5")), "1,2,5"));
        // Same band pattern with filter "5". It is the last child of the amount group.
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFIV4Party);
        List<Map<String, Object>> businessTotelFIV4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.rank", "5")), "1,2,5"));
        businessTotelJOBLEVELFIV4Party.addAll(businessTotelFIV4Party);
        List<Map<String, Object>> businessTotelJOBLEVELFIV4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "5")), "3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFIV4Institution);
        List<Map<String, Object>> businessTotelJOBLEVELFIV4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", "5")), "7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFIV4Enterprise);
        List<Map<String, Object>> businessTotelBiaoQianFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.class_label", "5")));
        List<Map<String, Object>> businessTotelUnitTypeFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.unit_type", "5")));
        List<Map<String, Object>> businessTotelPoliticFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0141", "5")));
        businessTotelPoliticFIV = SumSynthesisUtil.transientList(businessTotelPoliticFIV);
        List<Map<String, Object>> businessTotelOnJobFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.on_job", "5")));
        List<Map<String, Object>> sumTotelFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, "5")));
        listTwo.add(SumSynthesisUtil.packSum("1\u4ebf\u5143\u53ca\u4ee5\u4e0a", "05"
                , businessTotelJOBLEVELFIV4Party, businessTotelJOBLEVELFIV4Institution, businessTotelJOBLEVELFIV4Enterprise, businessTotelBiaoQianFIV, businessTotelOnJobFIV, businessTotelUnitTypeFIV, businessTotelPoliticFIV, SumSynthesisUtil.getCount(sumTotelFIV)));


        // Like the type group, this row carries only a key, a name and its children, with no
        // counts of its own.
        sumRowTwo.setKey("total");
        sumRowTwo.setName("\u6309\u6295\u8d44\u603b\u91d1\u989d");
        sumRowTwo.setChild(listTwo);
        list.add(sumRowTwo);

        //与报告人所在单位直接发生过经济往来的
        List<Map<String, Object>> interestJOBLEVEL4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null,"1")), "1,2,5"));
        // The interest row sets "1" only in the sixth argument and queries through
        // getBusinessType, not getBusinessTotel.
        SumSynthesisUtil.mergeData(interestJOBLEVEL4Party);
        List<Map<String, Object>> interestZB09A4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null,"1")), "1,2,5"));
        interestJOBLEVEL4Party.addAll(interestZB09A4Party);
        List<Map<String, Object>> interestJOBLEVEL4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null,"1")), "3,4,6"));
        SumSynthesisUtil.mergeData(interestJOBLEVEL4Institution);
        List<Map<String, Object>> interestJOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null,"1")), "7,8"));
        SumSynthesisUtil.mergeData(interestJOBLEVEL4Enterprise);
        List<Map<String, Object>> interestBiaoQian = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null,"1")));
        List<Map<String, Object>> interestUnitType = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null,"1")));
        List<Map<String, Object>> interestPolitic = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null,"1")));
        interestPolitic = SumSynthesisUtil.transientList(interestPolitic);
        List<Map<String, Object>> interestOnJob = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null,"1")));
        // With a null column this query gives the row's count, filtered only by the sixth-argument
        // flag.
        List<Map<String, Object>> interestSum = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, null, null, null, null,"1")));
        list.add(SumSynthesisUtil.packSum("\u4e0e\u62a5\u544a\u4eba\u6240\u5728\u5355\u4f4d\uff08\u7cfb\u7edf\uff09\u76f4\u63a5\u53d1\u751f\u8fc7\u5546\u54c1\u3001\u52b3\u52a1\u3001\u670d\u52a1\u7b49\u7ecf\u6d4e\u5173\u7cfb\u7684", "interest"
                , interestJOBLEVEL4Party, interestJOBLEVEL4Institution, interestJOBLEVEL4Enterprise, interestBiaoQian, interestOnJob, interestUnitType, interestPolitic, SumSynthesisUtil.getCount(interestSum)));

        // Both group entries hold their data rows as children. All other top-level entries are
        // data rows built by packSum.
        return list;
    }

    /**
     * 机构业务部分统计
     * @param synthesisQueryDTO synthesisQueryDTO
     * @return List<SumRow>
     */
    @Override
    public List<SumRow> getAgencyBusiness(SynthesisQueryDTO synthesisQueryDTO){
        // The returned list always has seven top-level entries in this order: 合计, the agency type
        // group (seven children), three shareholder/position rows, the investment total group
        // (five children) and the interest row. Rows are added whatever the data, so this shape
        // never changes. Each leaf row costs nine mapper calls, so 17 leaf rows make 153 queries
        // per call.
        List<SumRow> list = Lists.newArrayList();

        //职务合计
        //合计列表
        List<Map<String, Object>> jobLevelAll4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null)),"1,2,5"));
        // mergeData runs before the rank rows are appended, so it only sees the a0501B rows.
        // Moving the addAll above it would feed the rank rows through mergeData too. Its return
        // value is not used, so any effect must be made on this list in place.
        SumSynthesisUtil.mergeData(jobLevelAll4Party);
        // Only the Party column gets this second, rank-grouped query. The Institution and
        // Enterprise columns are built from a0501B alone.
        List<Map<String, Object>> ZB09AAll4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,null)),"1,2,5"));
        // addAll changes the list the mapper returned, so that list must be modifiable or this
        // throws UnsupportedOperationException. From here on the Party column is one list: the
        // merged a0501B rows first, then the rank rows.
        jobLevelAll4Party.addAll(ZB09AAll4Party);

        // The unit type set "3,4,6" shares no code with "1,2,5" or "7,8". The three columns
        // therefore filter on disjoint unit type codes, covering 1 to 8 between them.
        List<Map<String, Object>> jobLevelAll4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelAll4Institution);

        // This is the third a0501B query with the same filters. Only the unit type set differs,
        // and it is "7,8" here.
        List<Map<String, Object>> jobLevelAll4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelAll4Enterprise);

        // No addJobUnitType is applied, so this column and the ones below are not narrowed to any
        // unit type set.
        List<Map<String, Object>> biaoQianAll = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,null)));

        // This query groups by unit_type itself, which is why no unit type filter is added to it.
        List<Map<String, Object>> unitTypeAll = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,null)));

        // Political status is grouped on a0141 over the same scope as the other columns.
        List<Map<String, Object>> politicAll = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,null)));
        // transientList returns the list that is used from here on. Keeping the original reference
        // would pass the raw a0141 rows to packSum. Only the politic column goes through this
        // step.
        politicAll = SumSynthesisUtil.transientList(politicAll);
        // The on_job column is queried after unit_type, but packSum takes it before unit_type.
        List<Map<String, Object>> onJobAll = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,null)));

        // A null grouping column yields the plain total for the scope, which getCount turns into
        // the row's single count.
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,null)));

        // packSum takes onJob before unitType, the reverse of the order the queries ran in.
        // Swapping these two arguments swaps the columns in the output. The key "all" marks the
        // overall total row.
        list.add(SumSynthesisUtil.packSum("合计", "all", jobLevelAll4Party,jobLevelAll4Institution,jobLevelAll4Enterprise,
                biaoQianAll,onJobAll,unitTypeAll,politicAll,SumSynthesisUtil.getCount(sumAll)));


        //机构类型
        SumRow sumRowOne = new SumRow();
        // listOne collects the agency type rows in display order. That order comes from the add
        // calls below, not from the code values.
        List<SumRow> listOne = Lists.newArrayList();

        //律师事务所
        List<Map<String, Object>> agencyType01JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","01",null,null,null)),"1,2,5"));
        // This block repeats the 合计 pattern with agency type "01" as the third argument of every
        // query, the sum query included. The columns and the row total therefore share the same
        // filter.
        SumSynthesisUtil.mergeData(agencyType01JOBLEVEL4Party);
        List<Map<String, Object>> agencyType01ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","01",null,null,null)),"1,2,5"));
        // As in the 合计 row, the rank rows are appended after mergeData has run on the a0501B rows.
        agencyType01JOBLEVEL4Party.addAll(agencyType01ZB09A4Party);

        List<Map<String, Object>> agencyType01JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","01",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType01JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType01JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","01",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType01JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType01BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","01",null,null,null)));

        List<Map<String, Object>> agencyType01UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","01",null,null,null)));

        List<Map<String, Object>> agencyType01Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","01",null,null,null)));
        // The result of transientList replaces the list, as it does for every politic column.
        agencyType01Politic = SumSynthesisUtil.transientList(agencyType01Politic);
        List<Map<String, Object>> agencyType01OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","01",null,null,null)));

        // The row total is filtered on "01" only, with no grouping column.
        List<Map<String, Object>> agencyType01Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"01",null,null,null)));

        // The key "01" passed to packSum is the same code used in the queries above. When adding
        // or renumbering a type, keep the two in step.
        listOne.add(SumSynthesisUtil.packSum("律师事务所", "01", agencyType01JOBLEVEL4Party,agencyType01JOBLEVEL4Institution,
                agencyType01JOBLEVEL4Enterprise,agencyType01BiaoQian,agencyType01OnJob,
                agencyType01UnitType,agencyType01Politic,SumSynthesisUtil.getCount(agencyType01Sum)));


        //会计师（审计师）事务所
        List<Map<String, Object>> agencyType02JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","02",null,null,null)),"1,2,5"));
        // Agency type "02" is used throughout this block, with the same nine queries in the same
        // order.
        SumSynthesisUtil.mergeData(agencyType02JOBLEVEL4Party);
        List<Map<String, Object>> agencyType02ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","02",null,null,null)),"1,2,5"));
        agencyType02JOBLEVEL4Party.addAll(agencyType02ZB09A4Party);

        List<Map<String, Object>> agencyType02JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","02",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType02JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType02JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","02",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType02JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType02BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","02",null,null,null)));

        List<Map<String, Object>> agencyType02UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","02",null,null,null)));

        List<Map<String, Object>> agencyType02Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","02",null,null,null)));
        agencyType02Politic = SumSynthesisUtil.transientList(agencyType02Politic);
        List<Map<String, Object>> agencyType02OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","02",null,null,null)));

        List<Map<String, Object>> agencyType02Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"02",null,null,null)));

        // Key "02" matches the filter code used in this block's queries.
        listOne.add(SumSynthesisUtil.packSum("会计师（审计师）事务所", "02", agencyType02JOBLEVEL4Party,agencyType02JOBLEVEL4Institution,
                agencyType02JOBLEVEL4Enterprise,agencyType02BiaoQian,agencyType02OnJob,
                agencyType02UnitType,agencyType02Politic,SumSynthesisUtil.getCount(agencyType02Sum)));


        //财会咨询公司
        List<Map<String, Object>> agencyType03JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","03",null,null,null)),"1,2,5"));
        // Agency type "03" is used throughout this block.
        SumSynthesisUtil.mergeData(agencyType03JOBLEVEL4Party);
        List<Map<String, Object>> agencyType03ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","03",null,null,null)),"1,2,5"));
        agencyType03JOBLEVEL4Party.addAll(agencyType03ZB09A4Party);

        List<Map<String, Object>> agencyType03JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","03",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType03JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType03JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","03",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType03JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType03BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","03",null,null,null)));

        List<Map<String, Object>> agencyType03UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","03",null,null,null)));

        List<Map<String, Object>> agencyType03Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","03",null,null,null)));
        agencyType03Politic = SumSynthesisUtil.transientList(agencyType03Politic);
        List<Map<String, Object>> agencyType03OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","03",null,null,null)));

        List<Map<String, Object>> agencyType03Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"03",null,null,null)));

        // Key "03" matches the filter code used in this block's queries.
        listOne.add(SumSynthesisUtil.packSum("财会咨询公司", "03", agencyType03JOBLEVEL4Party,agencyType03JOBLEVEL4Institution,
                agencyType03JOBLEVEL4Enterprise,agencyType03BiaoQian,agencyType03OnJob,
                agencyType03UnitType,agencyType03Politic,SumSynthesisUtil.getCount(agencyType03Sum)));


        //税务师事务所
        List<Map<String, Object>> agencyType04JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","04",null,null,null)),"1,2,5"));
        // Agency type "04" is used throughout this block.
        SumSynthesisUtil.mergeData(agencyType04JOBLEVEL4Party);
        List<Map<String, Object>> agencyType04ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","04",null,null,null)),"1,2,5"));
        agencyType04JOBLEVEL4Party.addAll(agencyType04ZB09A4Party);

        List<Map<String, Object>> agencyType04JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","04",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType04JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType04JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","04",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType04JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType04BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","04",null,null,null)));

        List<Map<String, Object>> agencyType04UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","04",null,null,null)));

        List<Map<String, Object>> agencyType04Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","04",null,null,null)));
        agencyType04Politic = SumSynthesisUtil.transientList(agencyType04Politic);
        List<Map<String, Object>> agencyType04OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","04",null,null,null)));

        List<Map<String, Object>> agencyType04Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"04",null,null,null)));

        // Key "04" matches the filter code used in this block's queries.
        listOne.add(SumSynthesisUtil.packSum("税务师事务所", "04", agencyType04JOBLEVEL4Party,agencyType04JOBLEVEL4Institution,
                agencyType04JOBLEVEL4Enterprise,agencyType04BiaoQian,agencyType04OnJob,
                agencyType04UnitType,agencyType04Politic,SumSynthesisUtil.getCount(agencyType04Sum)));


        //资产评估公司（事务所）
        List<Map<String, Object>> agencyType05JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","05",null,null,null)),"1,2,5"));
        // Agency type "05" is used throughout this block.
        SumSynthesisUtil.mergeData(agencyType05JOBLEVEL4Party);
        List<Map<String, Object>> agencyType05ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","05",null,null,null)),"1,2,5"));
        agencyType05JOBLEVEL4Party.addAll(agencyType05ZB09A4Party);

        List<Map<String, Object>> agencyType05JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","05",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType05JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType05JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","05",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType05JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType05BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","05",null,null,null)));

        List<Map<String, Object>> agencyType05UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","05",null,null,null)));

        List<Map<String, Object>> agencyType05Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","05",null,null,null)));
        agencyType05Politic = SumSynthesisUtil.transientList(agencyType05Politic);
        List<Map<String, Object>> agencyType05OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","05",null,null,null)));

        List<Map<String, Object>> agencyType05Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"05",null,null,null)));

        // Key "05" matches the filter code used in this block's queries.
        listOne.add(SumSynthesisUtil.packSum("资产评估公司（事务所）", "05", agencyType05JOBLEVEL4Party,agencyType05JOBLEVEL4Institution,
                agencyType05JOBLEVEL4Enterprise,agencyType05BiaoQian,agencyType05OnJob,
                agencyType05UnitType,agencyType05Politic,SumSynthesisUtil.getCount(agencyType05Sum)));


        //商标（专利）代理事务所
        List<Map<String, Object>> agencyType06JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","06",null,null,null)),"1,2,5"));
        // Agency type "06" is used throughout this block.
        SumSynthesisUtil.mergeData(agencyType06JOBLEVEL4Party);
        List<Map<String, Object>> agencyType06ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","06",null,null,null)),"1,2,5"));
        agencyType06JOBLEVEL4Party.addAll(agencyType06ZB09A4Party);

        List<Map<String, Object>> agencyType06JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","06",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType06JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType06JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","06",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType06JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType06BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","06",null,null,null)));

        List<Map<String, Object>> agencyType06UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","06",null,null,null)));

        List<Map<String, Object>> agencyType06Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","06",null,null,null)));
        agencyType06Politic = SumSynthesisUtil.transientList(agencyType06Politic);
        List<Map<String, Object>> agencyType06OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","06",null,null,null)));

        List<Map<String, Object>> agencyType06Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"06",null,null,null)));

        // Key "06" matches the filter code used in this block's queries.
        listOne.add(SumSynthesisUtil.packSum("商标（专利）代理事务所", "06", agencyType06JOBLEVEL4Party,agencyType06JOBLEVEL4Institution,
                agencyType06JOBLEVEL4Enterprise,agencyType06BiaoQian,agencyType06OnJob,
                agencyType06UnitType,agencyType06Politic,SumSynthesisUtil.getCount(agencyType06Sum)));


        //国（境）外有偿社会中介或者法律服务机构
        List<Map<String, Object>> agencyType08JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","08",null,null,null)),"1,2,5"));
        // Code "08" is built before "07", so the row for "07" (其他) ends up last among the
        // children.
        SumSynthesisUtil.mergeData(agencyType08JOBLEVEL4Party);
        List<Map<String, Object>> agencyType08ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","08",null,null,null)),"1,2,5"));
        agencyType08JOBLEVEL4Party.addAll(agencyType08ZB09A4Party);

        List<Map<String, Object>> agencyType08JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","08",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType08JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType08JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","08",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType08JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType08BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","08",null,null,null)));

        List<Map<String, Object>> agencyType08UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","08",null,null,null)));

        List<Map<String, Object>> agencyType08Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","08",null,null,null)));
        agencyType08Politic = SumSynthesisUtil.transientList(agencyType08Politic);
        List<Map<String, Object>> agencyType08OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","08",null,null,null)));

        List<Map<String, Object>> agencyType08Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"08",null,null,null)));

        // This adds "08" as the seventh child's predecessor. Inserting a new type after this line
        // would place it after 其他's neighbour but still before 其他.
        listOne.add(SumSynthesisUtil.packSum("国（境）外有偿社会中介或者法律服务机构", "08", agencyType08JOBLEVEL4Party,agencyType08JOBLEVEL4Institution,
                agencyType08JOBLEVEL4Enterprise,agencyType08BiaoQian,agencyType08OnJob,
                agencyType08UnitType,agencyType08Politic,SumSynthesisUtil.getCount(agencyType08Sum)));


        //其他
        List<Map<String, Object>> agencyType07JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","07",null,null,null)),"1,2,5"));
        // Agency type "07" is used throughout this block. It is the last block of the agency type
        // group.
        SumSynthesisUtil.mergeData(agencyType07JOBLEVEL4Party);
        List<Map<String, Object>> agencyType07ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","07",null,null,null)),"1,2,5"));
        agencyType07JOBLEVEL4Party.addAll(agencyType07ZB09A4Party);

        List<Map<String, Object>> agencyType07JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","07",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType07JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType07JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","07",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType07JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType07BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","07",null,null,null)));

        List<Map<String, Object>> agencyType07UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","07",null,null,null)));

        List<Map<String, Object>> agencyType07Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","07",null,null,null)));
        agencyType07Politic = SumSynthesisUtil.transientList(agencyType07Politic);
        List<Map<String, Object>> agencyType07OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","07",null,null,null)));

        List<Map<String, Object>> agencyType07Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"07",null,null,null)));

        // 其他 with key "07" is the last entry of listOne, which holds seven children in all.
        listOne.add(SumSynthesisUtil.packSum("其他", "07", agencyType07JOBLEVEL4Party,agencyType07JOBLEVEL4Institution,
                agencyType07JOBLEVEL4Enterprise,agencyType07BiaoQian,agencyType07OnJob,
                agencyType07UnitType,agencyType07Politic,SumSynthesisUtil.getCount(agencyType07Sum)));

        // The group row is given only a key, a name and its children here. No counts are packed
        // for it.
        sumRowOne.setKey("agencyType");
        sumRowOne.setName("按机构类型");
        sumRowOne.setChild(listOne);
        // The group row goes in second, after 合计, because of where this add sits.
        list.add(sumRowOne);


        //按总金额
        SumRow sumRowTwo = new SumRow();
        // listTwo is filled only by the five investment total rows further down. The three rows
        // built in between are added straight to the top-level list.
        List<SumRow> listTwo = Lists.newArrayList();

        //仅为机构股东（合伙人、所有人等）的
        List<Map<String, Object>> shareholderJOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,"1",null,null)),"1,2,5"));
        // These rows use paramToMapForBusiness with "1" as the fourth argument and no agency type.
        // They therefore span all agency types.
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Party);
        List<Map<String, Object>> shareholderZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,"1",null,null)),"1,2,5"));
        // As in the other rows, the rank rows are appended after mergeData has run on the a0501B
        // rows.
        shareholderJOBLEVEL4Party.addAll(shareholderZB09A4Party);

        List<Map<String, Object>> shareholderJOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,"1",null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Institution);

        List<Map<String, Object>> shareholderJOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,"1",null,null)),"7,8"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Enterprise);

        List<Map<String, Object>> shareholderBiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,"1",null,null)));

        List<Map<String, Object>> shareholderUnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,"1",null,null)));

        List<Map<String, Object>> shareholderPolitic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,"1",null,null)));
        shareholderPolitic = SumSynthesisUtil.transientList(shareholderPolitic);
        List<Map<String, Object>> shareholderOnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,"1",null,null)));

        // The row total carries the same fourth-argument "1" filter as the columns.
        List<Map<String, Object>> shareholderSum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, null,null,"1",null,null)));

        // This row goes to list, not listTwo, so it sits at top level after the agency type group.
        // Its key is "shareholder".
        list.add(SumSynthesisUtil.packSum("仅为机构股东（合伙人、所有人等）的", "shareholder", shareholderJOBLEVEL4Party,shareholderJOBLEVEL4Institution,
                shareholderJOBLEVEL4Enterprise,shareholderBiaoQian,
                shareholderOnJob,shareholderUnitType,shareholderPolitic,SumSynthesisUtil.getCount(shareholderSum)));


        //仅在机构中从业的
        List<Map<String, Object>> positionJOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,"1",null)),"1,2,5"));
        // Here "1" moves to the fifth argument and the fourth is null. That is the only difference
        // from the shareholder block.
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Party);
        List<Map<String, Object>> positionZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,"1",null)),"1,2,5"));
        positionJOBLEVEL4Party.addAll(positionZB09A4Party);

        List<Map<String, Object>> positionJOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,"1",null)),"3,4,6"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Institution);

        List<Map<String, Object>> positionJOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,"1",null)),"7,8"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Enterprise);

        List<Map<String, Object>> positionBiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,"1",null)));

        List<Map<String, Object>> positionUnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,"1",null)));

        List<Map<String, Object>> positionPolitic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,"1",null)));
        positionPolitic = SumSynthesisUtil.transientList(positionPolitic);
        List<Map<String, Object>> positionOnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,"1",null)));

        // The row total carries the same fifth-argument "1" filter as the columns.
        List<Map<String, Object>> positionSum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, null,null,null,"1",null)));

        // This is the second of the three top-level rows between the two groups. Its key is
        // "position".
        list.add(SumSynthesisUtil.packSum("仅在机构中从业的", "position", positionJOBLEVEL4Party,positionJOBLEVEL4Institution,
                positionJOBLEVEL4Enterprise,positionBiaoQian,
                positionOnJob,positionUnitType,positionPolitic,SumSynthesisUtil.getCount(positionSum)));

        //为机构股东（合伙人、所有人等）且在机构中从业的
        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,"1","1",null)),"1,2,5"));
        // Both the fourth and fifth arguments are "1" here, combining the filters of the two
        // previous blocks.
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Party);
        List<Map<String, Object>> shareholderAndPositionZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,"1","1",null)),"1,2,5"));
        shareholderAndPositionJOBLEVEL4Party.addAll(shareholderAndPositionZB09A4Party);

        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,"1","1",null)),"3,4,6"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Institution);

        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,"1","1",null)),"7,8"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Enterprise);

        List<Map<String, Object>> shareholderAndPositionBiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,"1","1",null)));

        List<Map<String, Object>> shareholderAndPositionUnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,"1","1",null)));

        List<Map<String, Object>> shareholderAndPositionPolitic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,"1","1",null)));
        shareholderAndPositionPolitic = SumSynthesisUtil.transientList(shareholderAndPositionPolitic);
        List<Map<String, Object>> shareholderAndPositionOnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,"1","1",null)));

        // The row total uses the same combined filter as the columns.
        List<Map<String, Object>> shareholderAndPositionSum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, null,null,"1","1",null)));

        // This is the last of the three rows added between the two groups. Its key is
        // "shareholderAndPosition".
        list.add(SumSynthesisUtil.packSum("为机构股东（合伙人、所有人等）且在机构中从业的", "shareholderAndPosition", shareholderAndPositionJOBLEVEL4Party,
                shareholderAndPositionJOBLEVEL4Institution,shareholderAndPositionJOBLEVEL4Enterprise,
                shareholderAndPositionBiaoQian,shareholderAndPositionOnJob,
                shareholderAndPositionUnitType,shareholderAndPositionPolitic,
                SumSynthesisUtil.getCount(shareholderAndPositionSum)));


        //50万元以下
        List<Map<String, Object>> total01JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"1")),"1,2,5"));
        // The investment total rows call getAgencyBusinessTotel instead of getAgencyBusinessType.
        // They also use the seven-argument paramToMapForAgencyBusiness, with the bucket code as
        // the last argument, "1" here.
        SumSynthesisUtil.mergeData(total01JOBLEVEL4Party);
        List<Map<String, Object>> total01ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,null,"1")),"1,2,5"));
        // The Party column again lists the merged a0501B rows first and then the rank rows.
        total01JOBLEVEL4Party.addAll(total01ZB09A4Party);

        List<Map<String, Object>> total01JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"1")),"3,4,6"));
        SumSynthesisUtil.mergeData(total01JOBLEVEL4Institution);

        List<Map<String, Object>> total01JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"1")),"7,8"));
        SumSynthesisUtil.mergeData(total01JOBLEVEL4Enterprise);

        List<Map<String, Object>> total01BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,null,"1")));

        List<Map<String, Object>> total01UnitType = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,null,"1")));

        List<Map<String, Object>> total01Politic = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,null,"1")));
        // The politic column of each investment bucket goes through transientList in the same way.
        total01Politic = SumSynthesisUtil.transientList(total01Politic);
        List<Map<String, Object>> total01OnJob = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,null,"1")));

        // The bucket total also goes through getAgencyBusinessTotel. Mixing the two mapper methods
        // within one row would count different scopes in one row.
        List<Map<String, Object>> total01Sum = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,null,"1")));

        // The key is the bucket code padded to two digits. Bucket "1" gets key "01" and the label
        // 50万元以下. The same "01" to "05" keys appear under the agency type group, so a key is only
        // unique within its parent row.
        listTwo.add(SumSynthesisUtil.packSum("50万元以下", "01", total01JOBLEVEL4Party,total01JOBLEVEL4Institution,
                total01JOBLEVEL4Enterprise,total01BiaoQian,total01OnJob,
                total01UnitType,total01Politic,SumSynthesisUtil.getCount(total01Sum)));


        //50-100万元
        List<Map<String, Object>> total02JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"2")),"1,2,5"));
        // This block uses bucket "2", with the same nine queries as bucket "1".
        SumSynthesisUtil.mergeData(total02JOBLEVEL4Party);
        List<Map<String, Object>> total02ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,null,"2")),"1,2,5"));
        total02JOBLEVEL4Party.addAll(total02ZB09A4Party);

        List<Map<String, Object>> total02JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"2")),"3,4,6"));
        SumSynthesisUtil.mergeData(total02JOBLEVEL4Institution);

        List<Map<String, Object>> total02JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"2")),"7,8"));
        SumSynthesisUtil.mergeData(total02JOBLEVEL4Enterprise);

        List<Map<String, Object>> total02BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,null,"2")));

        List<Map<String, Object>> total02UnitType = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,null,"2")));

        List<Map<String, Object>> total02Politic = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,null,"2")));
        total02Politic = SumSynthesisUtil.transientList(total02Politic);
        List<Map<String, Object>> total02OnJob = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,null,"2")));

        List<Map<String, Object>> total02Sum = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,null,"2")));

        // Bucket "2" pairs with key "02" and the label shown.
        listTwo.add(SumSynthesisUtil.packSum("50万-100万元", "02", total02JOBLEVEL4Party,total02JOBLEVEL4Institution,
                total02JOBLEVEL4Enterprise,total02BiaoQian,total02OnJob,
                total02UnitType,total02Politic,SumSynthesisUtil.getCount(total02Sum)));


        //100万-1000万元
        List<Map<String, Object>> total03JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"3")),"1,2,5"));
        // This block uses bucket "3".
        SumSynthesisUtil.mergeData(total03JOBLEVEL4Party);
        List<Map<String, Object>> total03ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,null,"3")),"1,2,5"));
        total03JOBLEVEL4Party.addAll(total03ZB09A4Party);

        List<Map<String, Object>> total03JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"3")),"3,4,6"));
        SumSynthesisUtil.mergeData(total03JOBLEVEL4Institution);

        List<Map<String, Object>> total03JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"3")),"7,8"));
        SumSynthesisUtil.mergeData(total03JOBLEVEL4Enterprise);

        List<Map<String, Object>> total03BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,null,"3")));

        List<Map<String, Object>> total03UnitType = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,null,"3")));

        List<Map<String, Object>> total03Politic = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,null,"3")));
        total03Politic = SumSynthesisUtil.transientList(total03Politic);
        List<Map<String, Object>> total03OnJob = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,null,"3")));

        List<Map<String, Object>> total03Sum = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,null,"3")));

        // Bucket "3" pairs with key "03" and the label 100万-1000万元.
        listTwo.add(SumSynthesisUtil.packSum("100万-1000万元", "03", total03JOBLEVEL4Party,total03JOBLEVEL4Institution,
                total03JOBLEVEL4Enterprise,total03BiaoQian,total03OnJob,
                total03UnitType,total03Politic,SumSynthesisUtil.getCount(total03Sum)));


        //1000万-1亿元
        List<Map<String, Object>> total04JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"4")),"1,2,5"));
        // This block uses bucket "4".
        SumSynthesisUtil.mergeData(total04JOBLEVEL4Party);
        List<Map<String, Object>> total04ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,null,"4")),"1,2,5"));
        total04JOBLEVEL4Party.addAll(total04ZB09A4Party);

        List<Map<String, Object>> total04JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"4")),"3,4,6"));
        SumSynthesisUtil.mergeData(total04JOBLEVEL4Institution);

        List<Map<String, Object>> total04JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"4")),"7,8"));
        SumSynthesisUtil.mergeData(total04JOBLEVEL4Enterprise);

        List<Map<String, Object>> total04BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,null,"4")));

        List<Map<String, Object>> total04UnitType = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,null,"4")));

        List<Map<String, Object>> total04Politic = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,null,"4")));
        total04Politic = SumSynthesisUtil.transientList(total04Politic);
        List<Map<String, Object>> total04OnJob = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,null,"4")));

        List<Map<String, Object>> total04Sum = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,null,"4")));

        // Bucket "4" pairs with key "04".
        listTwo.add(SumSynthesisUtil.packSum("1000万-1亿元", "04", total04JOBLEVEL4Party,total04JOBLEVEL4Institution,
                total04JOBLEVEL4Enterprise,total04BiaoQian,total04OnJob,
                total04UnitType,total04Politic,SumSynthesisUtil.getCount(total04Sum)));


        //1亿元及以上
        List<Map<String, Object>> total05JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"5")),"1,2,5"));
        // This block uses bucket "5", the last bucket.
        SumSynthesisUtil.mergeData(total05JOBLEVEL4Party);
        List<Map<String, Object>> total05ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,null,"5")),"1,2,5"));
        total05JOBLEVEL4Party.addAll(total05ZB09A4Party);

        List<Map<String, Object>> total05JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"5")),"3,4,6"));
        SumSynthesisUtil.mergeData(total05JOBLEVEL4Institution);

        List<Map<String, Object>> total05JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"5")),"7,8"));
        SumSynthesisUtil.mergeData(total05JOBLEVEL4Enterprise);

        List<Map<String, Object>> total05BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,null,"5")));

        List<Map<String, Object>> total05UnitType = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,null,"5")));

        List<Map<String, Object>> total05Politic = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,null,"5")));
        total05Politic = SumSynthesisUtil.transientList(total05Politic);
        List<Map<String, Object>> total05OnJob = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,null,"5")));

        List<Map<String, Object>> total05Sum = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,null,"5")));

        // Bucket "5" pairs with key "05". listTwo now holds its five children.
        listTwo.add(SumSynthesisUtil.packSum("1亿元及以上", "05", total05JOBLEVEL4Party,total05JOBLEVEL4Institution,
                total05JOBLEVEL4Enterprise,total05BiaoQian,total05OnJob,
                total05UnitType,total05Politic,SumSynthesisUtil.getCount(total05Sum)));

        // The display name here is 按投资总金额. The row is found by the key "total".
        sumRowTwo.setKey("total");
        sumRowTwo.setName("按投资总金额");
        sumRowTwo.setChild(listTwo);
        // The investment total group goes in sixth, after the three shareholder/position rows.
        list.add(sumRowTwo);


        //与报告人所在单位（系统）直接发生过经济关系的
        List<Map<String, Object>> interestJOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,"1")),"1,2,5"));
        // The interest rows go back to getAgencyBusinessType and the six-argument overload, with
        // "1" as the sixth argument. They are not narrowed by agency type or by
        // shareholder/position.
        SumSynthesisUtil.mergeData(interestJOBLEVEL4Party);
        List<Map<String, Object>> interestZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,"1")),"1,2,5"));
        // The rank rows are appended after mergeData has run on the a0501B rows, as in every other
        // row.
        interestJOBLEVEL4Party.addAll(interestZB09A4Party);

        List<Map<String, Object>> interestJOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,"1")),"3,4,6"));
        SumSynthesisUtil.mergeData(interestJOBLEVEL4Institution);

        List<Map<String, Object>> interestJOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,"1")),"7,8"));
        SumSynthesisUtil.mergeData(interestJOBLEVEL4Enterprise);

        List<Map<String, Object>> interestBiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,"1")));

        List<Map<String, Object>> interestUnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,"1")));

        List<Map<String, Object>> interestPolitic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,"1")));
        interestPolitic = SumSynthesisUtil.transientList(interestPolitic);
        List<Map<String, Object>> interestOnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,"1")));

        // The row total carries the same sixth-argument "1" filter as the columns.
        List<Map<String, Object>> interestSum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,"1")));

        // The interest row is the seventh and last top-level entry. Its key is "interest".
        list.add(SumSynthesisUtil.packSum("与报告人所在单位（系统）直接发生过经济关系的", "interest", interestJOBLEVEL4Party,
                interestJOBLEVEL4Institution, interestJOBLEVEL4Enterprise,interestBiaoQian,
                interestOnJob,interestUnitType,interestPolitic,SumSynthesisUtil.getCount(interestSum)));

        // The list is never null and always has the fixed shape described at the top of the
        // method. Empty query results still produce rows.
        return list;
    }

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
    /**
     * Builds six rows in a fixed order: the total row first, then bands "01" to "05". Each row
     * runs nine mapper queries: a0501B and rank for party, institution, enterprise, label, unit
     * type, political identity, on-job and the plain count. One call therefore makes 6 × 9 = 54
     * queries. Every query map goes through addVersion. Only the party, rank, institution and
     * enterprise queries are also narrowed by addJobUnitType, so the label, unit type, political
     * and on-job counts are not limited to any job unit type set.
     */
    @Override
    public List<SumRow> getOverseas(SynthesisQueryDTO synthesisQueryDTO) {
        // 境外投资人汇总：合计行及各效益区间行
        List<SumRow> data = Lists.newArrayList();
        /*---------------------------------------------合计----------------------------------------------------*/
        //按 a0501B 分组的查询结果
        List<Map<String, Object>> overseasJOBLEVELAll4Party = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B",null))
                        ,"1,2,5")
        );
        // The return value of mergeData is ignored, so whatever it does reaches packSum only
        // through changes to this same list object.
        SumSynthesisUtil.mergeData(overseasJOBLEVELAll4Party);
        //        合计/地厅级及以上
        List<Map<String, Object>> overseas4Party = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank",null))
                        ,"1,2,5")
        );
        // The rank-grouped rows are appended after mergeData has already run on the a0501B rows,
        // so only the a0501B rows pass through mergeData. Moving this addAll above line 34 would
        // feed the rank rows into mergeData as well. The combined list becomes the single party
        // argument to packSum.
        overseasJOBLEVELAll4Party.addAll(overseas4Party);
        //        合计/机关/设国级机关、副省级机关、地（市）级机关,县（区）级机关及以下،党委、人大、政府、司法机关/各级党委政府、领导班子
        List<Map<String, Object>> overseasJOBLEVELAll4Institution = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B",null))
                        ,"3,4,6")
        );
        // The job unit type sets "1,2,5", "3,4,6" and "7,8" share no value, so the party,
        // institution and enterprise lists come from separate queries. The institution list gets
        // no rank rows added, unlike the party list.
        SumSynthesisUtil.mergeData(overseasJOBLEVELAll4Institution);
        //        境外投资人/担任厂长（经理）的企业国有企业、集体企业、三资企业（中央/地方）
        List<Map<String, Object>> overseasJOBLEVELAll4Enterprise = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B",null))
                        ,"7,8")
        );
        // The enterprise list uses the same a0501B grouping with the "7,8" set, and mergeData runs
        // on it in place before packSum reads it.
        SumSynthesisUtil.mergeData(overseasJOBLEVELAll4Enterprise);
        //        境外投资人标签分类
        List<Map<String, Object>> overseasBiaoQianAll = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label",null))
        );
        //        境外投资人所在单位分类
        List<Map<String, Object>> overseasUnitTypeAll = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type",null))
        );
        //        境外投资人政治身份分类
        List<Map<String, Object>> overseasPoliticAll = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141",null))
        );
        // transientList hands back its result, which is assigned over the query rows. Only the
        // returned list reaches packSum, so the reassignment has to stay.
        overseasPoliticAll =SumSynthesisUtil.transientList(overseasPoliticAll);
        //        境外投资人是否在任
        List<Map<String, Object>> overseasOnJobAll = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job",null))
        );
        // With no group column and no band, this query is only read through getCount, which
        // reduces it to the single number passed last to packSum.
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,null,null))
        );
        // packSum takes its lists by position, and they all have the type List<Map<String,
        // Object>>, so swapped arguments still compile. Note that on-job is passed before unit
        // type here, the reverse of the order in which they are queried above. The second argument
        // is "all" for the total row and a two-digit band code for the other rows.
        data.add(SumSynthesisUtil.packSum("合计","all",overseasJOBLEVELAll4Party,
                overseasJOBLEVELAll4Institution,overseasJOBLEVELAll4Enterprise,
                overseasBiaoQianAll,overseasOnJobAll,overseasUnitTypeAll,overseasPoliticAll,
                SumSynthesisUtil.getCount(sumAll)));

        /*---------------------------------------------50万元以下----------------------------------------------------*/
        //         合计/地厅级及以上
        List<Map<String, Object>> overseasJOBLEVELOne4Party = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","1"))
                        ,"1,2,5")
        );
        // Same steps as the total row, but every ParamToMap call in this block carries band "1".
        // mergeData must still run before the rank rows are added below.
        SumSynthesisUtil.mergeData(overseasJOBLEVELOne4Party);
        List<Map<String, Object>> overseasOne4Party =  sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","1"))
                        ,"1,2,5")
        );
        // The rank rows for band "1" join the party list after mergeData, as in the total row.
        overseasJOBLEVELOne4Party.addAll(overseasOne4Party);
        //        合计/机关/设国级机关、副省级机关、地（市）级机关,县（区）级机关及以下,党委、人大、政府、司法机关/各级党委政府、领导班子
        List<Map<String, Object>> overseasJOBLEVELOne4Institution = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","1"))
                        ,"3,4,6")
        );
        SumSynthesisUtil.mergeData(overseasJOBLEVELOne4Institution);
        //        境外投资人/担任厂长（经理）的企业/国有企业、集体企业、三资企业（中央/地方）
        List<Map<String, Object>> overseasJOBLEVELOne4Enterprise = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","1"))
                        ,"7,8")
        );
        SumSynthesisUtil.mergeData(overseasJOBLEVELOne4Enterprise);
        //        境外投资人标签分类
        List<Map<String, Object>> overseasBiaoQianOne = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","1"))
        );
        //        境外投资人所在单位分类
        List<Map<String, Object>> overseasUnitTypeOne = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","1"))
        );
        //        境外投资人政治身份分类
        List<Map<String, Object>> overseasPoliticOne = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","1"))
        );
        // Keep the reassignment; only the transientList result is passed on.
        overseasPoliticOne =SumSynthesisUtil.transientList(overseasPoliticOne);
        //        境外投资人是否在任
        List<Map<String, Object>> overseasOnJobOne = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","1"))
        );
        // This is the band "1" count, with no group column; it feeds getCount.
        List<Map<String, Object>> sumOne = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,null,"1"))
        );
        // "01" pairs with the "1" passed to ParamToMap throughout this block. Adding or
        // renumbering a band means changing both literals and every ParamToMap call of the block
        // together.
        data.add(SumSynthesisUtil.packSum("50万元以下","01",overseasJOBLEVELOne4Party,
                overseasJOBLEVELOne4Institution,overseasJOBLEVELOne4Enterprise,
                overseasBiaoQianOne,overseasOnJobOne,overseasUnitTypeOne,overseasPoliticOne,
                SumSynthesisUtil.getCount(sumOne)));
        /*---------------------------------------------50万-100万元----------------------------------------------------*/
        //          合计/地厅级及以上
        List<Map<String, Object>> overseasJOBLEVELTWO4Party = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","2"))
                        ,"1,2,5")
        );
        // Band "2" block; it follows the same order of steps as band "1".
        SumSynthesisUtil.mergeData(overseasJOBLEVELTWO4Party);
        List<Map<String, Object>> overseasTWO4Party =  sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","2"))
                        ,"1,2,5")
        );
        // As in the other bands, the rank rows are appended only after mergeData.
        overseasJOBLEVELTWO4Party.addAll(overseasTWO4Party);
        //        合计/机关/设国级机关、副省级机关、地（市）级机关,县（区）级机关及以下,党委、人大、政府、司法机关/各级党委政府、领导班子
        List<Map<String, Object>> overseasJOBLEVELTWO4Institution = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","2"))
                        ,"3,4,6")
        );
        SumSynthesisUtil.mergeData(overseasJOBLEVELTWO4Institution);
        //        境外投资人/担任厂长（经理）的企业/国有企业、集体企业、三资企业（中央/地方）
        List<Map<String, Object>> overseasJOBLEVELTWO4Enterprise = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","2"))
                        ,"7,8")
        );
        SumSynthesisUtil.mergeData(overseasJOBLEVELTWO4Enterprise);
        //        境外投资人标签分类
        List<Map<String, Object>> overseasBiaoQianTWO = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","2"))
        );
        //        境外投资人所在单位分类
        List<Map<String, Object>> overseasUnitTypeTWO = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","2"))
        );
        //        境外投资人政治身份分类
        List<Map<String, Object>> overseasPoliticTWO = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","2"))
        );
        // Keep the reassignment; only the transientList result is passed on.
        overseasPoliticTWO = SumSynthesisUtil.transientList(overseasPoliticTWO);
        //        境外投资人是否在任
        List<Map<String, Object>> overseasOnJobTWO = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","2"))
        );
        List<Map<String, Object>> sumTWO = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,null,"2"))
        );
        // "02" pairs with the "2" passed to ParamToMap in this block.
        data.add(SumSynthesisUtil.packSum("50万-100万元","02",overseasJOBLEVELTWO4Party,
                overseasJOBLEVELTWO4Institution,overseasJOBLEVELTWO4Enterprise,
                overseasBiaoQianTWO,overseasOnJobTWO,overseasUnitTypeTWO,overseasPoliticTWO,
                SumSynthesisUtil.getCount(sumTWO)));
        /*---------------------------------------------100万-1000万元----------------------------------------------------*/

        //          合计/地厅级及以上
        List<Map<String, Object>> overseasJOBLEVELTHR4Party = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","3"))
                        ,"1,2,5")
        );
        // Band "3" block; it follows the same order of steps as band "1".
        SumSynthesisUtil.mergeData(overseasJOBLEVELTHR4Party);
        List<Map<String, Object>> overseasTHR4Party =  sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","3"))
                        ,"1,2,5")
        );
        // As in the other bands, the rank rows are appended only after mergeData.
        overseasJOBLEVELTHR4Party.addAll(overseasTHR4Party);
        //        合计/机关/设国级机关、副省级机关、地（市）级机关,县（区）级机关及以下,党委、人大、政府、司法机关/各级党委政府、领导班子
        List<Map<String, Object>> overseasJOBLEVELTHR4Institution = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","3"))
                        ,"3,4,6")
        );
        SumSynthesisUtil.mergeData(overseasJOBLEVELTHR4Institution);
        //        境外投资人/担任厂长（经理）的企业/国有企业、集体企业、三资企业（中央/地方）
        List<Map<String, Object>> overseasJOBLEVELTHR4Enterprise = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","3"))
                        ,"7,8")
        );
        SumSynthesisUtil.mergeData(overseasJOBLEVELTHR4Enterprise);
        //        境外投资人标签分类
        List<Map<String, Object>> overseasBiaoQianTHR = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","3"))
        );
        //        境外投资人所在单位分类
        List<Map<String, Object>> overseasUnitTypeTHR = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","3"))
        );
        //        境外投资人政治身份分类
        List<Map<String, Object>> overseasPoliticTHR = sumSynthesisMapper.getOverseas(
         SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","3"))
        );
        // Keep the reassignment; only the transientList result is passed on.
        overseasPoliticTHR = SumSynthesisUtil.transientList(overseasPoliticTHR);
        //        境外投资人是否在任
        List<Map<String, Object>> overseasOnJobTHR = sumSynthesisMapper.getOverseas(
          SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","3"))
        );
        List<Map<String, Object>> sumTHR = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,null,"3"))
        );
        // "03" pairs with the "3" passed to ParamToMap in this block.
        data.add(SumSynthesisUtil.packSum("100万-1000万元","03",overseasJOBLEVELTHR4Party,
                overseasJOBLEVELTHR4Institution,overseasJOBLEVELTHR4Enterprise,
                overseasBiaoQianTHR,overseasOnJobTHR,overseasUnitTypeTHR,overseasPoliticTHR,
                SumSynthesisUtil.getCount(sumTHR)));
        /*---------------------------------------------1000万-1亿元----------------------------------------------------*/
        //          合计/地厅级及以上
        List<Map<String, Object>> overseasJOBLEVELFOU4Party = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","4"))
                        ,"1,2,5")
        );
        // Band "4" block; it follows the same order of steps as band "1".
        SumSynthesisUtil.mergeData(overseasJOBLEVELFOU4Party);
        List<Map<String, Object>> overseasFOU4Party =  sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","4"))
                        ,"1,2,5")
        );
        // As in the other bands, the rank rows are appended only after mergeData.
        overseasJOBLEVELFOU4Party.addAll(overseasFOU4Party);
        //        合计/机关/设国级机关、副省级机关、地（市）级机关,县（区）级机关及以下،党委、人大、政府、司法机关/各级党委政府、领导班子
        List<Map<String, Object>> overseasJOBLEVELFOU4Institution = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","4"))
                        ,"3,4,6")
        );
        SumSynthesisUtil.mergeData(overseasJOBLEVELFOU4Institution);
        //        境外投资人/担任厂长（经理）的企业/国有企业、集体企业、三资企业（中央/地方）
        List<Map<String, Object>> overseasJOBLEVELFOU4Enterprise = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","4"))
                        ,"7,8")
        );
        SumSynthesisUtil.mergeData(overseasJOBLEVELFOU4Enterprise);
        //        境外投资人标签分类
        List<Map<String, Object>> overseasBiaoQianFOU = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","4"))
        );
        //        境外投资人所在单位分类
        List<Map<String, Object>> overseasUnitTypeFOU = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","4"))
        );
        //        境外投资人政治身份分类
        List<Map<String, Object>> overseasPoliticFOU = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","4"))
        );
        // Keep the reassignment; only the transientList result is passed on.
        overseasPoliticFOU = SumSynthesisUtil.transientList(overseasPoliticFOU);
        //        境外投资人是否在任
        List<Map<String, Object>> overseasOnJobFOU = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","4"))
        );
        List<Map<String, Object>> sumFOU = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,null,"4"))
        );
        // "04" pairs with the "4" passed to ParamToMap in this block.
        data.add(SumSynthesisUtil.packSum("1000万-1亿元","04",overseasJOBLEVELFOU4Party,
                overseasJOBLEVELFOU4Institution,overseasJOBLEVELFOU4Enterprise,
                overseasBiaoQianFOU,overseasOnJobFOU,overseasUnitTypeFOU,overseasPoliticFOU,
                SumSynthesisUtil.getCount(sumFOU)));

        /*---------------------------------------------1亿元及以上----------------------------------------------------*/
        //          合计/地厅级及以上
        List<Map<String, Object>> overseasJOBLEVELFIV4Party = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","5"))
                        ,"1,2,5")
        );
        // Band "5" block; it follows the same order of steps as band "1".
        SumSynthesisUtil.mergeData(overseasJOBLEVELFIV4Party);
        List<Map<String, Object>> overseasFIV4Party =  sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","5"))
                        ,"1,2,5")
        );
        // As in the other bands, the rank rows are appended only after mergeData.
        overseasJOBLEVELFIV4Party.addAll(overseasFIV4Party);
        //        合计/机关/设国级机关、副省级机关、地（市）级机关,县（区）级机关及以下,党委、人大、政府、司法机关/各级党委政府、领导班子
        List<Map<String, Object>> overseasJOBLEVELFIV4Institution = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","5"))
                        ,"3,4,6")
        );
        SumSynthesisUtil.mergeData(overseasJOBLEVELFIV4Institution);
        //        境外投资人/担任厂长（经理）的企业/国有企业、集体企业、三资企业（中央/地方）
        List<Map<String, Object>> overseasJOBLEVELFIV4Enterprise = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","5"))
                        ,"7,8")
        );
        SumSynthesisUtil.mergeData(overseasJOBLEVELFIV4Enterprise);
        //        境外投资人标签分类
        List<Map<String, Object>> overseasBiaoQianFIV = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","5"))
        );
        //        境外投资人所在单位分类
        List<Map<String, Object>> overseasUnitTypeFIV = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","5"))
        );
        //        境外投资人政治身份分类
        List<Map<String, Object>> overseasPoliticFIV = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","5"))
        );
        // Keep the reassignment; only the transientList result is passed on.
        overseasPoliticFIV = SumSynthesisUtil.transientList(overseasPoliticFIV);
        //        境外投资人是否在任
        List<Map<String, Object>> overseasOnJobFIV = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","5"))
        );
        List<Map<String, Object>> sumFIV = sumSynthesisMapper.getOverseas(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapType(synthesisQueryDTO,null,"5"))
        );
        // "05" pairs with the "5" passed to ParamToMap in this block.
        data.add(SumSynthesisUtil.packSum("1亿元及以上","05",overseasJOBLEVELFIV4Party,
                overseasJOBLEVELFIV4Institution,overseasJOBLEVELFIV4Enterprise,
                overseasBiaoQianFIV,overseasOnJobFIV,overseasUnitTypeFIV,overseasPoliticFIV,
                SumSynthesisUtil.getCount(sumFIV)));
        // The rows come back in insertion order: the total row, then "01" to "05". Callers get
        // exactly six rows whatever the query results hold.
        return data;
    }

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

	// 投资情况汇总：按投资类型、按投资总金额、股票/基金/投资型保险100万元及以上
	@Override
	public List<SumRow> getInvestment(SynthesisQueryDTO synthesisQueryDTO) {
		// 返回子记录
		List<SumRow> list = Lists.newArrayList();

		// Each returned row must carry stock, fund and insurance values, read as integers in the
		// loop below.
		List<Map<String, Object>> investmentTypeList = sumSynthesisMapper.getInvestmentTypeList(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, null)));
		// 查询投资数据
		SumRow sumRowOne = new SumRow();
		List<SumRow> listOne = Lists.newArrayList();

		/* 全部（合计） */
		List<Map<String, Object>> typeJobLevelAll_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> typeJobLevelAll_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> typeJobLevelAll_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> typeBiaoQianAll = new LinkedList();// 标签
		List<Map<String, Object>> typeUnitTypeAll = new LinkedList();// 地域
		List<Map<String, Object>> typePoliticAll = new LinkedList();// 政治身份
		List<Map<String, Object>> typeOnJobAll = new LinkedList();// 在职/退（离）
		int typeSumAll = 0;// 合计
		/* 仅持有股票 */
		List<Map<String, Object>> typeJobLevel1_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> typeJobLevel1_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> typeJobLevel1_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> typeBiaoQian1 = new LinkedList();// 标签
		List<Map<String, Object>> typeUnitType1 = new LinkedList();// 地域
		List<Map<String, Object>> typePolitic1 = new LinkedList();// 政治身份
		List<Map<String, Object>> typeOnJob1 = new LinkedList();// 在职/退（离）
		int typeSum1 = 0;// 合计
		/* 仅持有基金 */
		List<Map<String, Object>> typeJobLevel2_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> typeJobLevel2_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> typeJobLevel2_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> typeBiaoQian2 = new LinkedList();// 标签
		List<Map<String, Object>> typeUnitType2 = new LinkedList();// 地域
		List<Map<String, Object>> typePolitic2 = new LinkedList();// 政治身份
		List<Map<String, Object>> typeOnJob2 = new LinkedList();// 在职/退（离）
		int typeSum2 = 0;// 合计
		/* 仅持有投资型保险 */
		List<Map<String, Object>> typeJobLevel3_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> typeJobLevel3_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> typeJobLevel3_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> typeBiaoQian3 = new LinkedList();// 标签
		List<Map<String, Object>> typeUnitType3 = new LinkedList();// 地域
		List<Map<String, Object>> typePolitic3 = new LinkedList();// 政治身份
		List<Map<String, Object>> typeOnJob3 = new LinkedList();// 在职/退（离）
		int typeSum3 = 0;// 合计
		/* 同时投资或持有两种及以上 */
		List<Map<String, Object>> typeJobLevel4_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> typeJobLevel4_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> typeJobLevel4_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> typeBiaoQian4 = new LinkedList();// 标签
		List<Map<String, Object>> typeUnitType4 = new LinkedList();// 地域
		List<Map<String, Object>> typePolitic4 = new LinkedList();// 政治身份
		List<Map<String, Object>> typeOnJob4 = new LinkedList();// 在职/退（离）
		int typeSum4 = 0;// 合计

		// Every row counts toward the total. The first three buckets exclude each other. The
		// fourth needs at least two positive values, so it never overlaps them. A row with all
		// three at zero lands only in the total, so typeSumAll can exceed typeSum1 to typeSum4
		// added together. For example, (2,0,0) goes to "01", (1,1,0) to "04", and (0,0,0) to no
		// bucket.
		for (int i = 0; i < investmentTypeList.size(); i++) {
			// String concatenation turns a null value into "null". Integer.parseInt throws
			// NumberFormatException on that and on non-integer text such as "1.5", which ends the
			// whole method.
			String stock = investmentTypeList.get(i).get("stock") + "";
			String fund = investmentTypeList.get(i).get("fund") + "";
			String insurance = investmentTypeList.get(i).get("insurance") + "";
			// 全部（合计）
			typeSumAll++;
			// dataStatistics gets the full list plus the index, so it reads row i. The seven
			// target lists go in this order: three job-level lists, tag, region, political status,
			// on-job.
			dataStatistics(investmentTypeList, typeJobLevelAll_4Party, typeJobLevelAll_4Institution, typeJobLevelAll_4Enterprise, typeBiaoQianAll, typeUnitTypeAll, typePoliticAll, typeOnJobAll, i);
			// 仅持有股票
			if (Integer.parseInt(stock) > 0 && Integer.parseInt(fund) == 0 && Integer.parseInt(insurance) == 0) {
				typeSum1++;
				dataStatistics(investmentTypeList, typeJobLevel1_4Party, typeJobLevel1_4Institution, typeJobLevel1_4Enterprise, typeBiaoQian1, typeUnitType1, typePolitic1, typeOnJob1, i);
			}
			// 仅持有基金
			if (Integer.parseInt(fund) > 0 && Integer.parseInt(stock) == 0 && Integer.parseInt(insurance) == 0) {
				typeSum2++;
				dataStatistics(investmentTypeList, typeJobLevel2_4Party, typeJobLevel2_4Institution, typeJobLevel2_4Enterprise, typeBiaoQian2, typeUnitType2, typePolitic2, typeOnJob2, i);
			}
			// 仅持有投资型保险
			if (Integer.parseInt(insurance) > 0 && Integer.parseInt(fund) == 0 && Integer.parseInt(stock) == 0) {
				typeSum3++;
				dataStatistics(investmentTypeList, typeJobLevel3_4Party, typeJobLevel3_4Institution, typeJobLevel3_4Enterprise, typeBiaoQian3, typeUnitType3, typePolitic3, typeOnJob3, i);
			}
			// 同时投资或持有两种及以上
			if ((Integer.parseInt(stock) > 0 && Integer.parseInt(fund) > 0) || (Integer.parseInt(stock) > 0 && Integer.parseInt(insurance) > 0) || (Integer.parseInt(fund) > 0 && Integer.parseInt(insurance) > 0)) {
				typeSum4++;
				dataStatistics(investmentTypeList, typeJobLevel4_4Party, typeJobLevel4_4Institution, typeJobLevel4_4Enterprise, typeBiaoQian4, typeUnitType4, typePolitic4, typeOnJob4, i);
			}
		}
		// 各级岗位数据转换（全部）
		SumSynthesisUtil.mergeData(typeJobLevelAll_4Party);
		SumSynthesisUtil.mergeData(typeJobLevelAll_4Institution);
		SumSynthesisUtil.mergeData(typeJobLevelAll_4Enterprise);
		// 政治面貌转换（全部）
		typePoliticAll = SumSynthesisUtil.transientList(typePoliticAll);

		// 各级岗位数据转换（仅持有股票）
		SumSynthesisUtil.mergeData(typeJobLevel1_4Party);
		SumSynthesisUtil.mergeData(typeJobLevel1_4Institution);
		SumSynthesisUtil.mergeData(typeJobLevel1_4Enterprise);
		// 政治面貌转换（仅持有股票）
		typePolitic1 = SumSynthesisUtil.transientList(typePolitic1);

		// 各级岗位数据转换（仅持有基金）
		SumSynthesisUtil.mergeData(typeJobLevel2_4Party);
		SumSynthesisUtil.mergeData(typeJobLevel2_4Institution);
		SumSynthesisUtil.mergeData(typeJobLevel2_4Enterprise);
		// 政治面貌转换（仅持有基金）
		typePolitic2 = SumSynthesisUtil.transientList(typePolitic2);

		// 各级岗位数据转换（仅持有投资型保险）
		SumSynthesisUtil.mergeData(typeJobLevel3_4Party);
		SumSynthesisUtil.mergeData(typeJobLevel3_4Institution);
		SumSynthesisUtil.mergeData(typeJobLevel3_4Enterprise);
		// 政治面貌转换（仅持有投资型保险）
		typePolitic3 = SumSynthesisUtil.transientList(typePolitic3);

		// 各级岗位数据转换（同时投资或持有两种及以上）
		SumSynthesisUtil.mergeData(typeJobLevel4_4Party);
		SumSynthesisUtil.mergeData(typeJobLevel4_4Institution);
		SumSynthesisUtil.mergeData(typeJobLevel4_4Enterprise);
		// 政治面貌转换（同时投资或持有两种及以上）
		typePolitic4 = SumSynthesisUtil.transientList(typePolitic4);

		// packSum takes on-job before region and political status, unlike dataStatistics.
		// mergeData's return value is dropped, so the job-level lists are passed as the same
		// objects. Each political list is the one returned by transientList. Both steps must run
		// before packing. "all" and "01" to "04" identify children within this group only, and the
		// other groups reuse "01" onward.
		listOne.add(SumSynthesisUtil.packSum("合计", "all", typeJobLevelAll_4Party, typeJobLevelAll_4Institution, typeJobLevelAll_4Enterprise, typeBiaoQianAll, typeOnJobAll, typeUnitTypeAll, typePoliticAll, typeSumAll));
		listOne.add(SumSynthesisUtil.packSum("仅持有股票", "01", typeJobLevel1_4Party, typeJobLevel1_4Institution, typeJobLevel1_4Enterprise, typeBiaoQian1, typeOnJob1, typeUnitType1, typePolitic1, typeSum1));
		listOne.add(SumSynthesisUtil.packSum("仅持有基金", "02", typeJobLevel2_4Party, typeJobLevel2_4Institution, typeJobLevel2_4Enterprise, typeBiaoQian2, typeOnJob2, typeUnitType2, typePolitic2, typeSum2));
		listOne.add(SumSynthesisUtil.packSum("仅持有投资型保险", "03", typeJobLevel3_4Party, typeJobLevel3_4Institution, typeJobLevel3_4Enterprise, typeBiaoQian3, typeOnJob3, typeUnitType3, typePolitic3, typeSum3));
		listOne.add(SumSynthesisUtil.packSum("同时投资或持有两种及以上", "04", typeJobLevel4_4Party, typeJobLevel4_4Institution, typeJobLevel4_4Enterprise, typeBiaoQian4, typeOnJob4, typeUnitType4, typePolitic4, typeSum4));
		// The children appear in the order they were added above.
		sumRowOne.setKey("type");
		sumRowOne.setName("按投资类型");
		sumRowOne.setChild(listOne);
		// 返回子记录
		list.add(sumRowOne);

		/* 2 按投资总金额 */
		List<Map<String, Object>> investmentTotleList = sumSynthesisMapper.getInvestmentTotleList(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, null)));// 2.查询投资数据
		SumRow sumRowTwo = new SumRow();
		List<SumRow> listTwo = Lists.newArrayList();
		/* 10万元以下 */
		List<Map<String, Object>> totleJobLevel1_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> totleJobLevel1_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> totleJobLevel1_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> totleBiaoQian1 = new LinkedList();// 标签
		List<Map<String, Object>> totleUnitType1 = new LinkedList();// 地域
		List<Map<String, Object>> totlePolitic1 = new LinkedList();// 政治身份
		List<Map<String, Object>> totleOnJob1 = new LinkedList();// 在职/退（离）
		int totleSum1 = 0;// 合计
		/* 10万-50万元 */
		List<Map<String, Object>> totleJobLevel2_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> totleJobLevel2_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> totleJobLevel2_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> totleBiaoQian2 = new LinkedList();// 标签
		List<Map<String, Object>> totleUnitType2 = new LinkedList();// 地域
		List<Map<String, Object>> totlePolitic2 = new LinkedList();// 政治身份
		List<Map<String, Object>> totleOnJob2 = new LinkedList();// 在职/退（离）
		int totleSum2 = 0;// 合计
		/* 50万-100万元 */
		List<Map<String, Object>> totleJobLevel3_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> totleJobLevel3_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> totleJobLevel3_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> totleBiaoQian3 = new LinkedList();// 标签
		List<Map<String, Object>> totleUnitType3 = new LinkedList();// 地域
		List<Map<String, Object>> totlePolitic3 = new LinkedList();// 政治身份
		List<Map<String, Object>> totleOnJob3 = new LinkedList();// 在职/退（离）
		int totleSum3 = 0;// 合计
		/* 100万-1000万元 */
		List<Map<String, Object>> totleJobLevel4_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> totleJobLevel4_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> totleJobLevel4_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> totleBiaoQian4 = new LinkedList();// 标签
		List<Map<String, Object>> totleUnitType4 = new LinkedList();// 地域
		List<Map<String, Object>> totlePolitic4 = new LinkedList();// 政治身份
		List<Map<String, Object>> totleOnJob4 = new LinkedList();// 在职/退（离）
		int totleSum4 = 0;// 合计
		/* 1000万元以上 */
		List<Map<String, Object>> totleJobLevel5_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> totleJobLevel5_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> totleJobLevel5_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> totleBiaoQian5 = new LinkedList();// 标签
		List<Map<String, Object>> totleUnitType5 = new LinkedList();// 地域
		List<Map<String, Object>> totlePolitic5 = new LinkedList();// 政治身份
		List<Map<String, Object>> totleOnJob5 = new LinkedList();// 在职/退（离）
		int totleSum5 = 0;// 合计

		// Buckets are closed below and open above: 10 goes to "10万-50万元", 9.99 to "10万元以下", and
		// 1000 to the last bucket. The thresholds are in the labels' 万元 unit, so a sum of 35 falls
		// in "10万-50万元". Each row lands in at most one bucket.
		for (int i = 0; i < investmentTotleList.size(); i++) {
			String sum = investmentTotleList.get(i).get("sum") + "";// 投资总金额
			// 将String字符串转换为double类型，无法转换时按0处理
			double sumD = 0l;
			try {
				sumD = new BigDecimal(sum.trim()).doubleValue();
			} catch (Exception e) {
				sumD = 0l;
			}
			// 10以下
			if (sumD >= 0 && sumD < 10) {
				totleSum1++;
				dataStatistics(investmentTotleList, totleJobLevel1_4Party, totleJobLevel1_4Institution, totleJobLevel1_4Enterprise, totleBiaoQian1, totleUnitType1, totlePolitic1, totleOnJob1, i);
			}
			// 10-50
			if (sumD >= 10 && sumD < 50) {
				totleSum2++;
				dataStatistics(investmentTotleList, totleJobLevel2_4Party, totleJobLevel2_4Institution, totleJobLevel2_4Enterprise, totleBiaoQian2, totleUnitType2, totlePolitic2, totleOnJob2, i);
			}
			// 50-100
			if (sumD >= 50 && sumD < 100) {
				totleSum3++;
				dataStatistics(investmentTotleList, totleJobLevel3_4Party, totleJobLevel3_4Institution, totleJobLevel3_4Enterprise, totleBiaoQian3, totleUnitType3, totlePolitic3, totleOnJob3, i);
			}
			// 100-1000
			if (sumD >= 100 && sumD < 1000) {
				totleSum4++;
				dataStatistics(investmentTotleList, totleJobLevel4_4Party, totleJobLevel4_4Institution, totleJobLevel4_4Enterprise, totleBiaoQian4, totleUnitType4, totlePolitic4, totleOnJob4, i);
			}
			// 1000以上
			if (sumD >= 1000) {
				totleSum5++;
				dataStatistics(investmentTotleList, totleJobLevel5_4Party, totleJobLevel5_4Institution, totleJobLevel5_4Enterprise, totleBiaoQian5, totleUnitType5, totlePolitic5, totleOnJob5, i);
			}
		}
		// 各级岗位数据转换（10以下）
		SumSynthesisUtil.mergeData(totleJobLevel1_4Party);
		SumSynthesisUtil.mergeData(totleJobLevel1_4Institution);
		SumSynthesisUtil.mergeData(totleJobLevel1_4Enterprise);
		// 政治面貌转换（10以下）
		totlePolitic1 = SumSynthesisUtil.transientList(totlePolitic1);

		// 各级岗位数据转换（10-50）
		SumSynthesisUtil.mergeData(totleJobLevel2_4Party);
		SumSynthesisUtil.mergeData(totleJobLevel2_4Institution);
		SumSynthesisUtil.mergeData(totleJobLevel2_4Enterprise);
		// 政治面貌转换（10-50）
		totlePolitic2 = SumSynthesisUtil.transientList(totlePolitic2);

		// 各级岗位数据转换（50-100）
		SumSynthesisUtil.mergeData(totleJobLevel3_4Party);
		SumSynthesisUtil.mergeData(totleJobLevel3_4Institution);
		SumSynthesisUtil.mergeData(totleJobLevel3_4Enterprise);
		// 政治面貌转换（50-100）
		totlePolitic3 = SumSynthesisUtil.transientList(totlePolitic3);

		// 各级岗位数据转换（100-1000）
		SumSynthesisUtil.mergeData(totleJobLevel4_4Party);
		SumSynthesisUtil.mergeData(totleJobLevel4_4Institution);
		SumSynthesisUtil.mergeData(totleJobLevel4_4Enterprise);
		// 政治面貌转换（100-1000）
		totlePolitic4 = SumSynthesisUtil.transientList(totlePolitic4);

		// 各级岗位数据转换（1000以上）
		SumSynthesisUtil.mergeData(totleJobLevel5_4Party);
		SumSynthesisUtil.mergeData(totleJobLevel5_4Institution);
		SumSynthesisUtil.mergeData(totleJobLevel5_4Enterprise);
		// 政治面貌转换（1000以上）
		totlePolitic5 = SumSynthesisUtil.transientList(totlePolitic5);

		listTwo.add(SumSynthesisUtil.packSum("10万元以下", "01", totleJobLevel1_4Party, totleJobLevel1_4Institution, totleJobLevel1_4Enterprise, totleBiaoQian1, totleOnJob1, totleUnitType1, totlePolitic1, totleSum1));
		listTwo.add(SumSynthesisUtil.packSum("10万-50万元", "02", totleJobLevel2_4Party, totleJobLevel2_4Institution, totleJobLevel2_4Enterprise, totleBiaoQian2, totleOnJob2, totleUnitType2, totlePolitic2, totleSum2));
		listTwo.add(SumSynthesisUtil.packSum("50万-100万元", "03", totleJobLevel3_4Party, totleJobLevel3_4Institution, totleJobLevel3_4Enterprise, totleBiaoQian3, totleOnJob3, totleUnitType3, totlePolitic3, totleSum3));
		listTwo.add(SumSynthesisUtil.packSum("100万-1000万元", "04", totleJobLevel4_4Party, totleJobLevel4_4Institution, totleJobLevel4_4Enterprise, totleBiaoQian4, totleOnJob4, totleUnitType4, totlePolitic4, totleSum4));
		listTwo.add(SumSynthesisUtil.packSum("1000万元及以上", "05", totleJobLevel5_4Party, totleJobLevel5_4Institution, totleJobLevel5_4Enterprise, totleBiaoQian5, totleOnJob5, totleUnitType5, totlePolitic5, totleSum5));
		sumRowTwo.setKey("total");
		sumRowTwo.setName("按投资总金额");
		sumRowTwo.setChild(listTwo);
		// 返回子记录
		list.add(sumRowTwo);
		/* 股票行 */
		List<Map<String, Object>> investment100List1 = sumSynthesisMapper.getInvestment100List(SumSynthesisUtil.addVersion(ParamToMap.paramToMap100(synthesisQueryDTO, null, "t_i_stock", "market_value")));// 查询股票市值100w及以上数据
		List<Map<String, Object>> stockJobLevel_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> stockJobLevel_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> stockJobLevel_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> stockBiaoQian = new LinkedList();// 标签
		List<Map<String, Object>> stockUnitType = new LinkedList();// 地域
		List<Map<String, Object>> stockPolitic = new LinkedList();// 政治身份
		List<Map<String, Object>> stockOnJob = new LinkedList();// 在职/退（离）
		int stockSum = 0;// 合计

		for (int i = 0; i < investment100List1.size(); i++) {
			stockSum++;
			dataStatistics(investment100List1, stockJobLevel_4Party, stockJobLevel_4Institution, stockJobLevel_4Enterprise, stockBiaoQian, stockUnitType, stockPolitic, stockOnJob, i);
		}
		// 各级岗位数据转换（股票）
		SumSynthesisUtil.mergeData(stockJobLevel_4Party);
		SumSynthesisUtil.mergeData(stockJobLevel_4Institution);
		SumSynthesisUtil.mergeData(stockJobLevel_4Enterprise);
		// 政治面貌转换（股票）
		stockPolitic = SumSynthesisUtil.transientList(stockPolitic);
		// These three rows go straight into the top-level list rather than under a grouping
		// SumRow, and they reuse codes "01" to "03".
		list.add(SumSynthesisUtil.packSum("仅持有股票市值100万元及以上", "01", stockJobLevel_4Party, stockJobLevel_4Institution, stockJobLevel_4Enterprise, stockBiaoQian, stockOnJob, stockUnitType, stockPolitic, stockSum));
		/* 基金行 */
		List<Map<String, Object>> investment100List2 = sumSynthesisMapper.getInvestment100List(SumSynthesisUtil.addVersion(ParamToMap.paramToMap100(synthesisQueryDTO, null, "t_i_fund", "market_value")));// 查询基金市值100w及以上数据
		List<Map<String, Object>> fundJobLevel_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> fundJobLevel_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> fundJobLevel_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> fundBiaoQian = new LinkedList();// 标签
		List<Map<String, Object>> fundUnitType = new LinkedList();// 地域
		List<Map<String, Object>> fundPolitic = new LinkedList();// 政治身份
		List<Map<String, Object>> fundOnJob = new LinkedList();// 在职/退（离）
		int fundSum = 0;// 合计

		for (int i = 0; i < investment100List2.size(); i++) {
			fundSum++;
			dataStatistics(investment100List2, fundJobLevel_4Party, fundJobLevel_4Institution, fundJobLevel_4Enterprise, fundBiaoQian, fundUnitType, fundPolitic, fundOnJob, i);
		}
		// 各级岗位数据转换（基金）
		SumSynthesisUtil.mergeData(fundJobLevel_4Party);
		SumSynthesisUtil.mergeData(fundJobLevel_4Institution);
		SumSynthesisUtil.mergeData(fundJobLevel_4Enterprise);
		// 政治面貌转换（基金）
		fundPolitic = SumSynthesisUtil.transientList(fundPolitic);
		list.add(SumSynthesisUtil.packSum("仅持有基金市值100万元及以上", "02", fundJobLevel_4Party, fundJobLevel_4Institution, fundJobLevel_4Enterprise, fundBiaoQian, fundOnJob, fundUnitType, fundPolitic, fundSum));
		/* 投资型保险行 */
		List<Map<String, Object>> investment100List3 = sumSynthesisMapper.getInvestment100List(SumSynthesisUtil.addVersion(ParamToMap.paramToMap100(synthesisQueryDTO, null, "t_i_insurance", "premium")));// 查询投资型保险保费100w及以上数据
		List<Map<String, Object>> insuranceJobLevel_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> insuranceJobLevel_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> insuranceJobLevel_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> insuranceBiaoQian = new LinkedList();// 标签
		List<Map<String, Object>> insuranceUnitType = new LinkedList();// 地域
		List<Map<String, Object>> insurancePolitic = new LinkedList();// 政治身份
		List<Map<String, Object>> insuranceOnJob = new LinkedList();// 在职/退（离）
		int insuranceSum = 0;// 合计

		for (int i = 0; i < investment100List3.size(); i++) {
			insuranceSum++;
			dataStatistics(investment100List3, insuranceJobLevel_4Party, insuranceJobLevel_4Institution, insuranceJobLevel_4Enterprise, insuranceBiaoQian, insuranceUnitType, insurancePolitic, insuranceOnJob, i);
		}
		// 各级岗位数据转换（投资型保险）
		SumSynthesisUtil.mergeData(insuranceJobLevel_4Party);
		SumSynthesisUtil.mergeData(insuranceJobLevel_4Institution);
		SumSynthesisUtil.mergeData(insuranceJobLevel_4Enterprise);
		// 政治面貌转换（投资型保险）
		insurancePolitic = SumSynthesisUtil.transientList(insurancePolitic);
		list.add(SumSynthesisUtil.packSum("仅持有投资型保险市值100万元及以上", "03", insuranceJobLevel_4Party, insuranceJobLevel_4Institution, insuranceJobLevel_4Enterprise, insuranceBiaoQian, insuranceOnJob, insuranceUnitType, insurancePolitic, insuranceSum));
		// The result order is: type group, amount group, then the stock, fund and insurance rows.
		return list;
	}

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

	@Override
	public List<SumRow> getHouseSpecial(SynthesisQueryDTO synthesisQueryDTO) {
		// Rows are returned in a fixed order: 01, then 02 with its children, then the transfer-in
		// row, then the transfer-out row.
		List<SumRow> list = Lists.newArrayList();

		// 01 无 房产
		// 领导职务层次 1,2,5
		List<Map<String, Object>> houseJOBLEVELWU4Party = sumSynthesisMapper.getHouseWU(
				SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "a0501B")), "1,2,5"));
		SumSynthesisUtil.mergeData(houseJOBLEVELWU4Party);
		// 领导职务层次 3,4,6
		List<Map<String, Object>> houseJOBLEVELWU4Institution = sumSynthesisMapper.getHouseWU(
				SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "a0501B")), "3,4,6"));
		SumSynthesisUtil.mergeData(houseJOBLEVELWU4Institution);
		// 领导职务层次 7,8
		List<Map<String, Object>> houseJOBLEVELWU4Enterprise = sumSynthesisMapper.getHouseWU(
				SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "a0501B")), "7,8"));
		SumSynthesisUtil.mergeData(houseJOBLEVELWU4Enterprise);

		// rank 计入 1,2,5
		List<Map<String, Object>> houseWU4Party = sumSynthesisMapper.getHouseWU(
				SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "rank")), "1,2,5"));
		// The rank rows are appended after mergeData has already run on the a0501B rows, so they
		// do not pass through it. Both sets end up in the party column.
		houseJOBLEVELWU4Party.addAll(houseWU4Party);

		List<Map<String, Object>> houseBiaoQianWU = sumSynthesisMapper
				.getHouseWU(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "class_label")));
		List<Map<String, Object>> houseUnitTypeWU = sumSynthesisMapper
				.getHouseWU(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "unit_type")));
		List<Map<String, Object>> housePoliticWU = sumSynthesisMapper
				.getHouseWU(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "a0141")));
		// Only the politics lists go through transientList, and the returned list replaces the
		// original. The per-key rows get the same treatment in the loop.
		housePoliticWU = SumSynthesisUtil.transientList(housePoliticWU);
		List<Map<String, Object>> houseOnJobWU = sumSynthesisMapper
				.getHouseWU(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "on_job")));
		List<Map<String, Object>> sumWU = sumSynthesisMapper
				.getHouseWU(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));
		// packSum takes on_job before unit_type and puts politics last, unlike the query order
		// above. The final argument is the count from the query with no grouping column.
		list.add(SumSynthesisUtil.packSum("无房产", "01", houseJOBLEVELWU4Party, houseJOBLEVELWU4Institution, houseJOBLEVELWU4Enterprise,
				houseBiaoQianWU, houseOnJobWU, houseUnitTypeWU, housePoliticWU, SumSynthesisUtil.getCount(sumWU)));

		// 02 总 房产
		SumRow sumRowOne = new SumRow();
		sumRowOne.setKey("02");
		sumRowOne.setName("总房产");
		List<SumRow> listOne = Lists.newArrayList();

		// With a null third argument paramToMapHouse gives the totals for the "合计" child. The
		// queries further down pass "1" and are split by the "houses" column.
		List<Map<String, Object>> houseJOBLEVELALLTotle4Party = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null)), "1,2,5"));
		SumSynthesisUtil.mergeData(houseJOBLEVELALLTotle4Party);
		List<Map<String, Object>> houseJOBLEVELALLTotle4Institution = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null)), "3,4,6"));
		SumSynthesisUtil.mergeData(houseJOBLEVELALLTotle4Institution);
		List<Map<String, Object>> houseJOBLEVELALLTotle4Enterprise = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null)), "7,8"));
		SumSynthesisUtil.mergeData(houseJOBLEVELALLTotle4Enterprise);

		// rank 计入 1,2,5
		List<Map<String, Object>> houseALL4Party = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.rank", null, null)), "1,2,5"));
		// As in the 01 block, the rank rows are added after the merge and skip mergeData.
		houseJOBLEVELALLTotle4Party.addAll(houseALL4Party);

		// 班子标签 class_label
		List<Map<String, Object>> houseBiaoQianALLTotle = sumSynthesisMapper.getHouseALL(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null)));
		// 单位类别 unit_type
		List<Map<String, Object>> houseUnitTypeALLTotle = sumSynthesisMapper.getHouseALL(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null)));
		// 政治面貌 a0141
		List<Map<String, Object>> housePoliticALLTotle = sumSynthesisMapper
				.getHouseALL(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null)));
		housePoliticALLTotle = SumSynthesisUtil.transientList(housePoliticALLTotle);
		// 是否在岗 on_job
		List<Map<String, Object>> houseOnJobALLTotle = sumSynthesisMapper
				.getHouseALL(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null)));
		// 合计
		List<Map<String, Object>> sumALLTotle = sumSynthesisMapper
				.getHouseALL(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, null, null, null)));
		listOne.add(SumSynthesisUtil.packSum("合计", "all", houseJOBLEVELALLTotle4Party, houseJOBLEVELALLTotle4Institution,
				houseJOBLEVELALLTotle4Enterprise, houseBiaoQianALLTotle, houseOnJobALLTotle, houseUnitTypeALLTotle,
				housePoliticALLTotle, SumSynthesisUtil.getCount(sumALLTotle)));
		// 领导职务层次
		List<Map<String, Object>> houseJOBLEVELALL4Party = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null)), "1,2,5"));
		List<Map<String, Object>> houseJOBLEVELALL4Institution = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null)), "3,4,6"));
		List<Map<String, Object>> houseJOBLEVELALL4Enterprise = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null)), "7,8"));
		// rank 计入 1,2,5
		List<Map<String, Object>> houseALL14Party = sumSynthesisMapper.getHouseALL(SumSynthesisUtil.addJobUnitType(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null)), "1,2,5"));
		// Here the rank rows join before any merge. mergeData then runs per key inside the loop,
		// over a0501B and rank rows together.
		houseJOBLEVELALL4Party.addAll(houseALL14Party);

		// 班子标签 class_label
		List<Map<String, Object>> houseBiaoQianALL = sumSynthesisMapper.getHouseALL(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null)));
		// 单位类别 unit_type
		List<Map<String, Object>> houseUnitTypeALL = sumSynthesisMapper.getHouseALL(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null)));
		// 政治面貌 a0141
		List<Map<String, Object>> housePoliticALL = sumSynthesisMapper
				.getHouseALL(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null)));
		// 是否在岗 on_job
		List<Map<String, Object>> houseOnJobALL = sumSynthesisMapper
				.getHouseALL(SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null)));

		// 按处分类
		List<Map<String, Object>> sumALL = sumSynthesisMapper.getHouseALL(
				SumSynthesisUtil.addVersion(ParamToMap.paramToMapHouse(synthesisQueryDTO, null, "1", null)));

		// Collectors.groupingBy throws NullPointerException on a null classifier key, so every row
		// returned by the "1" queries needs a non-null "houses" value.
		Map<Object, List<Map<String, Object>>> houseJOBLEVELALLMap4Party = houseJOBLEVELALL4Party.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> houseJOBLEVELALLMap4Institution = houseJOBLEVELALL4Institution.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> houseJOBLEVELALLMap4Enterprise = houseJOBLEVELALL4Enterprise.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> houseBiaoQianALLMap = houseBiaoQianALL.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> houseUnitTypeALLMap = houseUnitTypeALL.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> housePoliticALLMap = housePoliticALL.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> houseOnJobALLMap = houseOnJobALL.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		Map<Object, List<Map<String, Object>>> sumALLTotleMap = sumALL.stream()
				.collect(Collectors.groupingBy(s -> s.get("houses")));
		
		// Row order and membership come only from the keys of the ungrouped-column sumALL query. A
		// key absent from another category map gets null from get, and that null is what reaches
		// mergeData, packSum and transientList.
		Set<Object> sortSet = fkSort(sumALLTotleMap);
		for (Object key : sortSet) {
			List<Map<String, Object>> maps = housePoliticALLMap.get(key);

			// Row name is the key followed by "处", and the row key is the same key as a string.
			listOne.add(SumSynthesisUtil.packSum(String.valueOf(key) + "处", String.valueOf(key),
					SumSynthesisUtil.mergeData(houseJOBLEVELALLMap4Party.get(key)), SumSynthesisUtil.mergeData(houseJOBLEVELALLMap4Institution.get(key)),
					SumSynthesisUtil.mergeData(houseJOBLEVELALLMap4Enterprise.get(key)), houseBiaoQianALLMap.get(key),
					houseOnJobALLMap.get(key), houseUnitTypeALLMap.get(key), SumSynthesisUtil.transientList(maps),
					SumSynthesisUtil.getCount(sumALLTotleMap.get(key))));
		}

		// Runs once, after the "合计" row and every per-key row are in listOne.
		SumSynthesisUtil.packSumNull(listOne);

		sumRowOne.setChild(listOne);
		list.add(sumRowOne);

		// 转入
		SumRow sumFirstin = getHouseIn(synthesisQueryDTO);
		list.add(sumFirstin);

		// 转出
		SumRow sumFirstout = getHouseOut(synthesisQueryDTO);
		list.add(sumFirstout);

		return list;
	}
	
	// 按数值大小对分组键排序
	private Set<Object> fkSort(Map<Object, List<Map<String, Object>>> map){
		// Keys are compared as integers parsed from toString, so "10" sorts after "9". A key that
		// is not an integer string throws NumberFormatException. Keys with the same numeric value,
		// such as "01" and "1", count as one entry, and only one of them is kept.
		Set<Object> sortSet = new TreeSet<>((o1, o2) -> {
			String key1 = o1.toString();
			String key2 = o2.toString();
			Integer num1 = Integer.valueOf(key1);
			Integer num2 = Integer.valueOf(key2);
			return num1.compareTo(num2);
		});
		sortSet.addAll(map.keySet());
		return sortSet;
	}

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
        String replaceTemplate = "('@pa1','@pa2')";
        // Builds the argument for the destination place of the query parameters: "('@pa1','@pa2')"
        // becomes "('07','08')". The 05 and 06 sections pass a bare code instead. This one string
        // makes the single "07" node count both codes, so its figures are not the figures of one
        // code. The quotes and parentheses must stay exactly as built.
        String replace = replaceTemplate.replace("@pa1","07").replace("@pa2","08");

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




    /**
     * 房号级别汇总（汇总）
     */
    @Override
    public List<SumRow> getHouse_No(Map<String, Object> param, String key, String name) {
        // Always returns a single summary row named and keyed by the caller's arguments.
        List<SumRow> result = new ArrayList<>();

        //合计
        List<Map<String, Object>> totalList = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addVersion(param));


        // The caller's map is mutated throughout this method, so the total query above runs with
        // whatever "sort" the caller passed in. Each later query reads the "sort" value set just
        // before it.
        param.put("sort", "a0501B");

        //党内职务
        List<Map<String, Object>> jobLevelList4Party = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(param), "1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelList4Party);
        //机关单位职务
        List<Map<String, Object>> jobLevelList4Institution = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(param), "3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelList4Institution);
        //国企单位职务
        List<Map<String, Object>> jobLevelList4Enterprise = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(param), "7,8"));
        SumSynthesisUtil.mergeData(jobLevelList4Enterprise);

        // The rank query reuses only the party unit types. Its rows are appended after mergeData
        // has run on the party list, so they are never merged with the job rows.
        param.put("sort", "rank");
        List<Map<String, Object>> rankList4Party = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(param), "1,2,5"));
        //职务、职级合并数据
        jobLevelList4Party.addAll(rankList4Party);
        // Drop the unit-type filter so the label, unit-type, political and on-job queries cover
        // all unit types.
        removeJobUnitType(param);

        //标签
        param.put("sort", "class_label");
        List<Map<String, Object>> biaoQianList = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addVersion(param));
        //单位性质
        param.put("sort", "unit_type");
        List<Map<String, Object>> unitTypeList = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addVersion(param));
        //政治面貌
        param.put("sort", "a0141");
        List<Map<String, Object>> politicList = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addVersion(param));
        //政治面貌翻译
        politicList = SumSynthesisUtil.transientList(politicList);
        //在职、离退休
        param.put("sort", "on_job");
        List<Map<String, Object>> onJobList = sumSynthesisMapper.getHouse_No(SumSynthesisUtil.addVersion(param));

        // Leave the caller's map without "sort" so a later call on the same map does not inherit
        // "rank" or "on_job".
        param.remove("sort");

        SumRow sum = SumSynthesisUtil.packSum(name,
                key,
                jobLevelList4Party,
                jobLevelList4Institution,
                jobLevelList4Enterprise,
                biaoQianList,
                onJobList,
                unitTypeList,
                politicList,
                SumSynthesisUtil.getCount(totalList));
        result.add(sum);
        return result;
    }


    /**
     * Removes only the "jobUnitType" entry and leaves every other parameter in place.
     */
    public void removeJobUnitType(Map<String, Object> param) {
        param.remove("jobUnitType");
    }



    /**
     * 房号级别汇总（有无）
     */
    @Override
    public List<SumRow> getHouse_Have(Map<String, Object> params, String key, String name) {
        List<SumRow> result = new ArrayList<>();
        List<SumRow> childList = new ArrayList<>();
        // The parent row carries the caller's key and name. Its children are the "all" total row
        // followed by one row per house.
        SumRow parent = new SumRow();
        parent.setKey(key);
        parent.setName(name);

        //合计
        List<Map<String, Object>> totalList = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addVersion(params));
        //党内职务
        params.put("type", "a0501B");
        // This method filters by "type" where getHouse_No uses "sort". The two parameter names are
        // not interchangeable.
        List<Map<String, Object>> jobLevelList4Party = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelList4Party);
        //机关单位职务
        List<Map<String, Object>> jobLevelList4Institution = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelList4Institution);
        //国企单位职务
        List<Map<String, Object>> jobLevelList4Enterprise = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "7,8"));
        SumSynthesisUtil.mergeData(jobLevelList4Enterprise);

        params.put("type", "rank");
        List<Map<String, Object>> rankList4Party = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "1,2,5"));
        //职务、职级合并数据
        jobLevelList4Party.addAll(rankList4Party);
        removeJobUnitType(params);

        //标签
        params.put("type", "class_label");
        List<Map<String, Object>> biaoQianList = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addVersion(params));
        //单位性质
        params.put("type", "unit_type");
        List<Map<String, Object>> unitTypeList = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addVersion(params));
        //政治面貌
        params.put("type", "a0141");
        List<Map<String, Object>> politicList = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addVersion(params));
        //政治面貌翻译
        politicList = SumSynthesisUtil.transientList(politicList);

        //在职、离退休
        params.put("type", "on_job");
        List<Map<String, Object>> onJobList = sumSynthesisMapper.getHouse_Have(SumSynthesisUtil.addVersion(params));
        params.remove("type");
        // The overall total row is added first, so it always precedes the per-house rows.
        SumRow hj = SumSynthesisUtil.packSum("合计",
                "all",
                jobLevelList4Party,
                jobLevelList4Institution,
                jobLevelList4Enterprise,
                biaoQianList,
                onJobList,
                unitTypeList,
                politicList,
                SumSynthesisUtil.getCount(totalList));
        childList.add(hj);

        // Runs after "type" and "jobUnitType" are removed, so the per-house totals are unfiltered.
        List<Map<String, Object>> childTotalList = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addVersion(params));
        //党内职务
        params.put("type", "a0501B");
        List<Map<String, Object>> childJobLevelList4Party = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "1,2,5"));
        //机关单位职务
        params.put("type", "a0501B");
        List<Map<String, Object>> childJobLevelList4Institution = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "3,4,6"));
        //国企单位职务
        params.put("type", "a0501B");
        List<Map<String, Object>> childJobLevelList4Enterprise = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "7,8"));

        params.put("type", "rank");
        List<Map<String, Object>> houseHaveChlid4Party = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(params), "1,2,5"));
        //职务、职级合并数据
        childJobLevelList4Party.addAll(houseHaveChlid4Party);
        removeJobUnitType(params);
        //标签
        params.put("type", "class_label");
        List<Map<String, Object>> childBiaoQianList = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addVersion(params));
        //单位性质
        params.put("type", "unit_type");
        List<Map<String, Object>> childUnitTypeList = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addVersion(params));
        //政治面貌
        params.put("type", "a0141");
        List<Map<String, Object>> childPoliticList = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addVersion(params));
        //在职、离退休
        params.put("type", "on_job");
        List<Map<String, Object>> childOnJobList = sumSynthesisMapper.getHouse_Have_Chlid(SumSynthesisUtil.addVersion(params));
        params.remove("type");
        // Collectors.groupingBy throws NullPointerException if any row has a null "house" value.
        Map<Object, List<Map<String, Object>>> childJobLevelMap4Party = childJobLevelList4Party.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> houseHaveChlidMap4Institution = childJobLevelList4Institution.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> houseHaveChlidMap4Enterprise = childJobLevelList4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childBiaoQianMap = childBiaoQianList.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childUnitTypeMap = childUnitTypeList.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childPoliticMap = childPoliticList.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childOnJobMap = childOnJobList.stream().collect(Collectors.groupingBy(s -> s.get("house")));

        Map<Object, List<Map<String, Object>>> childTotalMap = childTotalList.stream().collect(Collectors.groupingBy(s -> s.get("house")));

        // Only houses returned for the totals map get a row, in fkSort's order. A house that
        // appears only in the other lists is dropped.
        Set<Object> sortSet = fkSort(childTotalMap);
        for (Object o : sortSet) {
            // Any of these map lookups returns null for a house with no rows of that kind. The
            // helpers here therefore receive null lists.
            List<Map<String, Object>> maps = childPoliticMap.get(o);
            // For house 3, the name is "3处" and the key is "3".
            SumRow sumRow = SumSynthesisUtil.packSum(o + "处",
                    String.valueOf(o),
                    SumSynthesisUtil.mergeData(childJobLevelMap4Party.get(o)),
                    SumSynthesisUtil.mergeData(houseHaveChlidMap4Institution.get(o)),
                    SumSynthesisUtil.mergeData(houseHaveChlidMap4Enterprise.get(o)),
                    childBiaoQianMap.get(o),
                    childOnJobMap.get(o),
                    childUnitTypeMap.get(o),
                    SumSynthesisUtil.transientList(maps),
                    SumSynthesisUtil.getCount(childTotalMap.get(o)));

            childList.add(sumRow);
        }
        parent.setChild(childList);
        result.add(parent);
        return result;
    }

    /**
     * 报告人总数：一行“合计”，各分类列同其他统计项
     */
    @Override
    public List<SumRow> getReportAll(SynthesisQueryDTO synthesisQueryDTO) {
        List<SumRow> list = Lists.newArrayList();
        List<Map<String, Object>> reportAll4Party = sumSynthesisMapper.getReportAll(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        SumSynthesisUtil.mergeData(reportAll4Party);
        // As in the other items, the rank rows join the party list after the merge.
        reportAll4Party.addAll(sumSynthesisMapper.getReportAll(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5")));
        List<Map<String, Object>> reportAll4Institution = sumSynthesisMapper.getReportAll(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        SumSynthesisUtil.mergeData(reportAll4Institution);
        List<Map<String, Object>> reportAll4Enterprise = sumSynthesisMapper.getReportAll(addJobUnitType(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        SumSynthesisUtil.mergeData(reportAll4Enterprise);
        List<Map<String, Object>> reportAllBiaoQian = sumSynthesisMapper.getReportAll(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        List<Map<String, Object>> reportAllUnitType = sumSynthesisMapper.getReportAll(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        List<Map<String, Object>> reportAllPolitic = SumSynthesisUtil.transientList(sumSynthesisMapper.getReportAll(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141"))));
        List<Map<String, Object>> reportAllOnJob = sumSynthesisMapper.getReportAll(addVersion(paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));
        List<Map<String, Object>> sum = sumSynthesisMapper.getReportAll(addVersion(paramToMapDefault(synthesisQueryDTO, null)));
        list.add(SumSynthesisUtil.packSum("合计", "all", reportAll4Party, reportAll4Institution, reportAll4Enterprise, reportAllBiaoQian, reportAllOnJob, reportAllUnitType, reportAllPolitic, SumSynthesisUtil.getCount(sum)));
        return list;
    }
}
