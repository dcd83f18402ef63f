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
 * Builds the income summary table. Each row comes from the same grouped mapper query, run
 * repeatedly with different grouping columns and band values taken from one query DTO. addVersion
 * is applied to every parameter map.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    /**
     * This is the only data source. Every figure in the returned rows comes from its getIncome
     * method.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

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

}
