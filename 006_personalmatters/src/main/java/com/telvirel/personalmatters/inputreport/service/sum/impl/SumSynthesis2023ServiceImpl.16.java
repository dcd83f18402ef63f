package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesis2023Service;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Builds the foreign publication summary as exactly three SumRow entries, in this order: the
     * total with no publication type filter, then articles ("0"), then published works ("1"). Each
     * row runs nine mapper queries, so one call makes 27. A null type in
     * paramToMapForForeignPublication leaves the rows unfiltered by publication type.
     */
    @Override
    public List<SumRow> getForeignPublication(SynthesisQueryDTO synthesisQueryDTO) {
        //发表文章标识
        String publType0 = "0";
        //出版著作标识
        String publType1 = "1";
        // 总共需要返回的结构的数据
        List<SumRow> list = Lists.newArrayList();

        /*-----------------------获组合数据-----------------------*/
        /* 合计。根据表头获取组合所需的数据 */
        /* 组 */
        List<Map<String, Object>> row0JOBLEVEL4Party = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "1,2,5"));
        // 合并相同数数据
        SumSynthesisUtil.mergeData(row0JOBLEVEL4Party);
        /*该字段用于查询职级和科级 如果有说明两个都有*/
        List<Map<String, Object>> row0ZB09A4Party = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.rank", null)), "1,2,5"));
        // The rank rows are appended after mergeData has run, so they never pass through it.
        // Moving this line above the merge would change what gets merged.
        row0JOBLEVEL4Party.addAll(row0ZB09A4Party);

        /*事业单位查询*/
        List<Map<String, Object>> row0JOBLEVEL4Institution = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "3,4,6"));
        // mergeData is called only for its effect on the list passed in. Any return value is
        // ignored.
        SumSynthesisUtil.mergeData(row0JOBLEVEL4Institution);

        /*企业查询*/
        List<Map<String, Object>> row0JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "7,8"));
        SumSynthesisUtil.mergeData(row0JOBLEVEL4Enterprise);

        //人员标签查询
        List<Map<String, Object>> row0BiaoQian = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.class_label", null)));
        //部门分类编码查询
        List<Map<String, Object>> row0UnitType = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.unit_type", null)));
        // 政治面貌查询
        List<Map<String, Object>> row0Politic = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0141", null)));
        // The result is reassigned, so packSum receives the list from transientList, not the raw
        // query result.
        row0Politic = SumSynthesisUtil.transientList(row0Politic);
        //是否在职查询
        List<Map<String, Object>> row0OnJob = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.on_job", null)));

        // 合计数量统计
        List<Map<String, Object>> row0Sum = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, null, null)));

        // The argument order follows packSum's parameters, not the query order: on-job comes
        // before unit type here. Swapping them would fill the wrong columns. "all" is the type key
        // for the total row; the other rows pass their publication type.
        list.add(SumSynthesisUtil.packSum("合计", "all", row0JOBLEVEL4Party, row0JOBLEVEL4Institution, row0JOBLEVEL4Enterprise,
                row0BiaoQian, row0OnJob, row0UnitType, row0Politic, SumSynthesisUtil.getCount(row0Sum)));


        /* 发表文章。根据表头获取组合所需的数据 */
        /* 组 */
        List<Map<String, Object>> row1JOBLEVEL4Party = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", publType0)), "1,2,5"));
        // Merged before the rank rows are appended, as in the total row.
        SumSynthesisUtil.mergeData(row1JOBLEVEL4Party);
        /*该字段用于查询职级和科级 如果有说明两个都有*/
        List<Map<String, Object>> row1ZB09A4Party = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.rank", publType0)), "1,2,5"));
        // Rank rows for party-type units, with article type "0", are added without merging.
        row1JOBLEVEL4Party.addAll(row1ZB09A4Party);

        /*事业单位查询*/
        List<Map<String, Object>> row1JOBLEVEL4Institution = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", publType0)), "3,4,6"));
        // Institution units use job unit types "3,4,6", which are disjoint from party "1,2,5" and
        // enterprise "7,8".
        SumSynthesisUtil.mergeData(row1JOBLEVEL4Institution);

        /*企业查询*/
        List<Map<String, Object>> row1JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", publType0)), "7,8"));
        // Enterprise units use job unit types "7,8".
        SumSynthesisUtil.mergeData(row1JOBLEVEL4Enterprise);

        //人员标签查询
        List<Map<String, Object>> row1BiaoQian = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.class_label", publType0)));
        //部门分类编码查询
        List<Map<String, Object>> row1UnitType = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.unit_type", publType0)));
        // 政治面貌查询
        List<Map<String, Object>> row1Politic = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0141", publType0)));
        // Reassigned for the same reason as in the total row.
        row1Politic = SumSynthesisUtil.transientList(row1Politic);
        //是否在职查询
        List<Map<String, Object>> row1OnJob = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.on_job", publType0)));

        // 合计数量统计
        List<Map<String, Object>> row1Sum = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, null, publType0)));

        //最终返回的类
        list.add(SumSynthesisUtil.packSum("发表文章", publType0, row1JOBLEVEL4Party, row1JOBLEVEL4Institution, row1JOBLEVEL4Enterprise,
                row1BiaoQian, row1OnJob, row1UnitType, row1Politic, SumSynthesisUtil.getCount(row1Sum)));


        /* 出版著作。根据表头获取组合所需的数据 */
		/* 组 */
        List<Map<String, Object>> row2JOBLEVEL4Party = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", publType1)), "1,2,5"));
        // Merged before the rank rows are appended, as in the other rows.
        SumSynthesisUtil.mergeData(row2JOBLEVEL4Party);
        /*该字段用于查询职级和科级 如果有说明两个都有*/
        List<Map<String, Object>> row2ZB09A4Party = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.rank", publType1)), "1,2,5"));
        // Rank rows for published works are added unmerged.
        row2JOBLEVEL4Party.addAll(row2ZB09A4Party);


        /*事业单位查询*/
        List<Map<String, Object>> row2JOBLEVEL4Institution = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", publType1)), "3,4,6"));
        // Uses the same unit split as the other rows, filtered to type "1".
        SumSynthesisUtil.mergeData(row2JOBLEVEL4Institution);


        /*企业查询*/
        List<Map<String, Object>> row2JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", publType1)), "7,8"));
        // Enterprise units use job unit types "7,8", filtered to type "1".
        SumSynthesisUtil.mergeData(row2JOBLEVEL4Enterprise);

        //人员标签查询
        List<Map<String, Object>> row2BiaoQian = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.class_label", publType1)));
        //部门分类编码查询
        List<Map<String, Object>> row2UnitType = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.unit_type", publType1)));
        // 政治面貌查询
        List<Map<String, Object>> row2Politic = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0141", publType1)));
        // packSum must receive the transformed list, not the raw query result.
        row2Politic = SumSynthesisUtil.transientList(row2Politic);
        //是否在职查询
        List<Map<String, Object>> row2OnJob = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.on_job", publType1)));

        // 合计数量统计
        List<Map<String, Object>> row2Sum = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, null, publType1)));
        //最终返回类
        list.add(SumSynthesisUtil.packSum("出版著作", publType1, row2JOBLEVEL4Party, row2JOBLEVEL4Institution, row2JOBLEVEL4Enterprise,
                row2BiaoQian, row2OnJob, row2UnitType, row2Politic, SumSynthesisUtil.getCount(row2Sum)));
        // Always three entries, and callers rely on their position, so this order must be kept.
        return list;
    }

}
