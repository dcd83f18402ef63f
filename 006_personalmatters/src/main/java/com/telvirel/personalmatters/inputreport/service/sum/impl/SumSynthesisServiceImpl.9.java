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
 * Builds the salary summary table: one total row followed by one row per salary band. Every row is
 * filled from the same set of grouped salary queries.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {
    /**
     * Every query in getSalary goes through this mapper. Each row costs ten calls, so one request
     * makes sixty.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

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
}
