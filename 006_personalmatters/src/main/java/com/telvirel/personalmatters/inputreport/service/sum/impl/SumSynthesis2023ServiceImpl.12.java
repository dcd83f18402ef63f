package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesis2023Service;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the business summary table as a tree of SumRow. Every cell list comes from a separate
 * mapper call; nothing is cached or reused between rows.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {

    /**
     * This is the only data source here. Each row issues nine queries: a0501B three times (once
     * per job unit type group), rank once, then class_label, unit_type, a0141, on_job and one
     * ungrouped count. That gives 9 × 19 = 171 mapper calls per invocation, run one after another.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Builds the summary rows for business data: grouped by investment type, by shareholding
     * and position, by total amount and by standard affirmation.
     */
    @Override
    public List<SumRow> getBusiness(SynthesisQueryDTO synthesisQueryDTO) {
        // Top-level output order: 合计, the 按投资类型 parent, the three 1.3 rows, the amount parent, and
        // the standard-affirm parent. That is 7 entries, 15 nested children, 19 data rows in all.
        List<SumRow> list = Lists.newArrayList();

        // 1.1 合计
        List<Map<String, Object>> businessTypeJOBLEVELAll4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B",null)),"1,2,5"));
        // mergeData's return value, if any, is discarded, so whatever it does happens to this list
        // in place. It runs before the rank rows are appended on the next lines, so only the
        // a0501B rows are merged. The rank rows are added afterwards exactly as the mapper
        // returned them. Moving the addAll above this call would pull the rank rows into the merge
        // too. Every party list in this method follows the same order: merge first, then append.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELAll4Party);

        // This is the same filter as the a0501B query two lines up, including job unit types
        // "1,2,5", but grouped by t_i_basicinfo.rank instead.
        List<Map<String, Object>> businessTypeAll4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank",null)),"1,2,5"));
        // The party column is the merged a0501B rows followed by the raw rank rows in one list.
        // Only the party column gets the extra rank query; institution and enterprise are built
        // from a0501B alone.
        businessTypeJOBLEVELAll4Party.addAll(businessTypeAll4Party);

        // Institution column: a0501B grouped and limited to job unit types "3,4,6". It is merged
        // on its own with no rank rows.
        List<Map<String, Object>> businessTypeJOBLEVELAll4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B",null)),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELAll4Institution);

        // Enterprise column: a0501B grouped and limited to job unit types "7,8". It is merged on
        // its own with no rank rows.
        List<Map<String, Object>> businessTypeJOBLEVELAll4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B",null)),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELAll4Enterprise);

        // The class_label, unit_type, a0141 and on_job queries, and the ungrouped count, are not
        // passed through addJobUnitType. No job unit type restriction is added to them here,
        // unlike the three job-level columns above.
        List<Map<String, Object>> businessTypeBiaoQianAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label",null)));

        List<Map<String, Object>> businessTypeUnitTypeAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type",null)));

        List<Map<String, Object>> businessTypePoliticAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141",null)));
        // The list is replaced by whatever transientList returns, so the raw a0141 rows are not
        // used after this line. Every a0141 query in this method is reshaped this way before it
        // reaches packSum.
        businessTypePoliticAll = SumSynthesisUtil.transientList(businessTypePoliticAll);

        List<Map<String, Object>> businessTypeOnJobAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job",null)));

        // A null group column asks for the ungrouped query under the same filters. getCount then
        // reduces that result to the single number passed as packSum's last argument. This is the
        // row total, counted on its own rather than summed from the seven grouped lists.
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,null)));

        // packSum takes eight positional arguments in a fixed order: party, institution,
        // enterprise, class_label, on_job, unit_type, a0141, then the count. That order differs
        // from the order the queries run above, where unit_type comes before on_job. All seven
        // lists have the same type, so swapping two of them still compiles and silently moves
        // numbers into the wrong column. Every packSum call in this method uses this exact
        // argument order.
        list.add(SumSynthesisUtil.packSum("合计","all",
                businessTypeJOBLEVELAll4Party,
                businessTypeJOBLEVELAll4Institution,
                businessTypeJOBLEVELAll4Enterprise,
                businessTypeBiaoQianAll,
                businessTypeOnJobAll,
                businessTypeUnitTypeAll,
                businessTypePoliticAll,
                SumSynthesisUtil.getCount(sumAll)));

        /**
         *      1.2 按投资类型
         */
        SumRow sumRowOne = new SumRow();
        // sumRowOne is filled in and attached only after all seven children are added. Until then
        // it is not in the top-level list.
        List<SumRow> listOne =  Lists.newArrayList();

        // 1.2.1 股份有限公司
        List<Map<String, Object>> businessTypeJOBLEVELFIV4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","05")),"1,2,5"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFIV4Party);

        // The type code "05" appears in all nine queries of this row and again as the packSum key
        // two statements below. Changing it in one place and not the others makes the cells and
        // the key disagree.
        List<Map<String, Object>> businessTypeFIV4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","05")),"1,2,5"));
        businessTypeJOBLEVELFIV4Party.addAll(businessTypeFIV4Party);

        List<Map<String, Object>> businessTypeJOBLEVELFIV4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","05")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFIV4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELFIV4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","05")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFIV4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","05")));

        List<Map<String, Object>> businessTypeUnitTypeFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","05")));

        List<Map<String, Object>> businessTypePoliticFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","05")));
        businessTypePoliticFIV = SumSynthesisUtil.transientList(businessTypePoliticFIV);

        List<Map<String, Object>> businessTypeOnJobFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","05")));

        List<Map<String, Object>> sumFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"05")));

        // Rows appear in the order they are added, not in code order. Here that is 05, 06, 01, 02,
        // 03, 07, then 04 for 其他. Any new investment type has to be inserted at the position where
        // it should be displayed.
        listOne.add(SumSynthesisUtil.packSum("股份有限公司","05",
                businessTypeJOBLEVELFIV4Party,
                businessTypeJOBLEVELFIV4Institution,
                businessTypeJOBLEVELFIV4Enterprise,
                businessTypeBiaoQianFIV,
                businessTypeOnJobFIV,
                businessTypeUnitTypeFIV,
                businessTypePoliticFIV,
                SumSynthesisUtil.getCount(sumFIV)));

        // 1.2.2 有限责任公司
        List<Map<String, Object>> businessTypeJOBLEVELSIX4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","06")),"1,2,5"));
        // Same nine-query shape as the row above, with code "06": merge the party a0501B rows,
        // then append rank.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSIX4Party);

        List<Map<String, Object>> businessTypeSIX4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","06")),"1,2,5"));
        businessTypeJOBLEVELSIX4Party.addAll(businessTypeSIX4Party);

        List<Map<String, Object>> businessTypeJOBLEVELSIX4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","06")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSIX4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELSIX4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","06")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSIX4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","06")));

        List<Map<String, Object>> businessTypeUnitTypeSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","06")));

        List<Map<String, Object>> businessTypePoliticSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","06")));
        businessTypePoliticSIX = SumSynthesisUtil.transientList(businessTypePoliticSIX);

        List<Map<String, Object>> businessTypeOnJobSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","06")));

        List<Map<String, Object>> sumSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"06")));

        listOne.add(SumSynthesisUtil.packSum("有限责任公司","06",
                businessTypeJOBLEVELSIX4Party,
                businessTypeJOBLEVELSIX4Institution,
                businessTypeJOBLEVELSIX4Enterprise,
                businessTypeBiaoQianSIX,
                businessTypeOnJobSIX,
                businessTypeUnitTypeSIX,
                businessTypePoliticSIX,
                SumSynthesisUtil.getCount(sumSIX)));

        // 1.2.3 个体工商户
        List<Map<String, Object>> businessTypeJOBLEVELOne4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","01")),"1,2,5"));
        // Code "01". The shape is unchanged, and the merge must still come before the rank rows
        // are appended.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELOne4Party);

        List<Map<String, Object>> businessTypeOne4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","01")),"1,2,5"));
        businessTypeJOBLEVELOne4Party.addAll(businessTypeOne4Party);

        List<Map<String, Object>> businessTypeJOBLEVELOne4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","01")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELOne4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELOne4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","01")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELOne4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","01")));

        List<Map<String, Object>> businessTypeUnitTypeOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","01")));

        List<Map<String, Object>> businessTypePoliticOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","01")));
        businessTypePoliticOne = SumSynthesisUtil.transientList(businessTypePoliticOne);

        List<Map<String, Object>> businessTypeOnJobOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","01")));

        List<Map<String, Object>> sumOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"01")));

        listOne.add(SumSynthesisUtil.packSum("个体工商户","01",
                businessTypeJOBLEVELOne4Party,
                businessTypeJOBLEVELOne4Institution,
                businessTypeJOBLEVELOne4Enterprise,
                businessTypeBiaoQianOne,
                businessTypeOnJobOne,
                businessTypeUnitTypeOne,
                businessTypePoliticOne,
                SumSynthesisUtil.getCount(sumOne)));

        // 1.2.4 个人独资企业
        List<Map<String, Object>> businessTypeJOBLEVELTWO4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","02")),"1,2,5"));
        // Code "02". Same pattern: merge first, then append the rank rows.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTWO4Party);

        List<Map<String, Object>> businessTypeTWO4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","02")),"1,2,5"));
        businessTypeJOBLEVELTWO4Party.addAll(businessTypeTWO4Party);

        List<Map<String, Object>> businessTypeJOBLEVELTWO4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","02")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTWO4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELTWO4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","02")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTWO4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","02")));

        List<Map<String, Object>> businessTypeUnitTypeTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","02")));

        List<Map<String, Object>> businessTypePoliticTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","02")));
        businessTypePoliticTWO = SumSynthesisUtil.transientList(businessTypePoliticTWO);

        List<Map<String, Object>> businessTypeOnJobTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","02")));

        List<Map<String, Object>> sumTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"02")));


        listOne.add(SumSynthesisUtil.packSum("个人独资企业","02",
                businessTypeJOBLEVELTWO4Party,
                businessTypeJOBLEVELTWO4Institution,
                businessTypeJOBLEVELTWO4Enterprise,
                businessTypeBiaoQianTWO,
                businessTypeOnJobTWO,
                businessTypeUnitTypeTWO,
                businessTypePoliticTWO,
                SumSynthesisUtil.getCount(sumTWO)));

        // 1.2.5 合伙企业
        List<Map<String, Object>> businessTypeJOBLEVELTHR4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","03")),"1,2,5"));
        // Code "03". Same pattern: merge first, then append the rank rows.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTHR4Party);

        List<Map<String, Object>> businessTypeTHR4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","03")),"1,2,5"));
        businessTypeJOBLEVELTHR4Party.addAll(businessTypeTHR4Party);

        List<Map<String, Object>> businessTypeJOBLEVELTHR4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","03")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTHR4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELTHR4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","03")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTHR4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","03")));

        List<Map<String, Object>> businessTypeUnitTypeTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","03")));

        List<Map<String, Object>> businessTypePoliticTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","03")));
        businessTypePoliticTHR = SumSynthesisUtil.transientList(businessTypePoliticTHR);

        List<Map<String, Object>> businessTypeOnJobTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","03")));

        List<Map<String, Object>> sumTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"03")));

        listOne.add(SumSynthesisUtil.packSum("合伙企业","03",
                businessTypeJOBLEVELTHR4Party,
                businessTypeJOBLEVELTHR4Institution,
                businessTypeJOBLEVELTHR4Enterprise,
                businessTypeBiaoQianTHR,
                businessTypeOnJobTHR,
                businessTypeUnitTypeTHR,
                businessTypePoliticTHR,
                SumSynthesisUtil.getCount(sumTHR)));

        // 1.2.6 国（境）外企业
        List<Map<String, Object>> businessTypeJOBLEVELSEV4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","07")),"1,2,5"));
        // Code "07". It is listed before "04" because 其他 is meant to come last.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSEV4Party);

        List<Map<String, Object>> businessTypeSEV4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","07")),"1,2,5"));
        businessTypeJOBLEVELSEV4Party.addAll(businessTypeSEV4Party);

        List<Map<String, Object>> businessTypeJOBLEVELSEV4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","07")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSEV4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELSEV4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","07")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSEV4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","07")));

        List<Map<String, Object>> businessTypeUnitTypeSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","07")));

        List<Map<String, Object>> businessTypePoliticSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","07")));
        businessTypePoliticSEV = SumSynthesisUtil.transientList(businessTypePoliticSEV);

        List<Map<String, Object>> businessTypeOnJobSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","07")));

        List<Map<String, Object>> sumSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"07")));

        listOne.add(SumSynthesisUtil.packSum("国（境）外企业","07",
                businessTypeJOBLEVELSEV4Party,
                businessTypeJOBLEVELSEV4Institution,
                businessTypeJOBLEVELSEV4Enterprise,
                businessTypeBiaoQianSEV,
                businessTypeOnJobSEV,
                businessTypeUnitTypeSEV,
                businessTypePoliticSEV,
                SumSynthesisUtil.getCount(sumSEV)));

        // 1.2.7 其他
        List<Map<String, Object>> businessTypeJOBLEVELFOU4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","04")),"1,2,5"));
        // Code "04", which is the 其他 row and the last child of 按投资类型.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFOU4Party);

        List<Map<String, Object>> businessTypeFOU4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","04")),"1,2,5"));
        businessTypeJOBLEVELFOU4Party.addAll(businessTypeFOU4Party);

        List<Map<String, Object>> businessTypeJOBLEVELFOU4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","04")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFOU4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELFOU4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","04")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFOU4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","04")));

        List<Map<String, Object>> businessTypeUnitTypeFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","04")));

        List<Map<String, Object>> businessTypePoliticFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","04")));
        businessTypePoliticFOU = SumSynthesisUtil.transientList(businessTypePoliticFOU);

        List<Map<String, Object>> businessTypeOnJobFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","04")));

        List<Map<String, Object>> sumFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"04")));

        listOne.add(SumSynthesisUtil.packSum("其他","04",
                businessTypeJOBLEVELFOU4Party,
                businessTypeJOBLEVELFOU4Institution,
                businessTypeJOBLEVELFOU4Enterprise,
                businessTypeBiaoQianFOU,
                businessTypeOnJobFOU,
                businessTypeUnitTypeFOU,
                businessTypePoliticFOU,
                SumSynthesisUtil.getCount(sumFOU)));

        // Key "type" identifies this parent row; its children's keys are the raw investment type
        // codes.
        sumRowOne.setKey("type");
        sumRowOne.setName("按投资类型");
        sumRowOne.setChild(listOne);
        list.add(sumRowOne);


        /**
         *      1.3 按股东
         */
        SumRow sumRowTwo = new SumRow();
        // listTwo is created here but stays empty through the 1.3 rows, which go to the top-level
        // list. It only collects the five amount bands in 1.4 and is attached to sumRowTwo after
        // the last band.
        List<SumRow> listTwo =  Lists.newArrayList();

        // 1.3.1 仅为股东（合伙人、所有人）的
        List<Map<String, Object>> shareholderJOBLEVEL4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,"1",null,null)),
                "1,2,5"));
        // paramToMapForBusiness takes two flags as its fourth and fifth arguments. This row passes
        // "1" and null. The position-only row passes null and "1", and the combined row passes "1"
        // and "1". Those flag pairs are the only difference between the three 1.3 rows; everything
        // else in their nine queries is identical.
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Party);

        List<Map<String, Object>> shareholderZB09A4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.rank",null,"1",null,null)),
                "1,2,5"));
        shareholderJOBLEVEL4Party.addAll(shareholderZB09A4Party);

        List<Map<String, Object>> shareholderJOBLEVEL4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,"1",null,null)),
                "3,4,6"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Institution);

        List<Map<String, Object>> shareholderJOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,"1",null,null)),
                "7,8"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Enterprise);

        List<Map<String, Object>> shareholderBiaoQian = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.class_label",null,"1",null,null)));

        List<Map<String, Object>> shareholderUnitType = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.unit_type",null,"1",null,null)));

        List<Map<String, Object>> shareholderPolitic= sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0141",null,"1",null,null)));
        shareholderPolitic = SumSynthesisUtil.transientList(shareholderPolitic);

        List<Map<String, Object>> shareholderOnJob = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job",null,"1",null,null)));

        List<Map<String, Object>> shareholderSum = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,null,null,"1",null,null)));

        // These three 1.3 rows are added straight to the top-level list, not to a child list under
        // a parent row. They end up as siblings of 合计 and of the 按投资类型 row. Each row's key
        // ("shareholder", "position", "shareholderAndPosition") is the only thing that tells them
        // apart from the parent rows around them.
        list.add(SumSynthesisUtil.packSum("仅为股东（合伙人、所有人）的","shareholder",
                shareholderJOBLEVEL4Party,
                shareholderJOBLEVEL4Institution,
                shareholderJOBLEVEL4Enterprise,
                shareholderBiaoQian,
                shareholderOnJob,
                shareholderUnitType,
                shareholderPolitic,
                SumSynthesisUtil.getCount(shareholderSum)));

        // 1.3.2 仅担任高级职务的
        List<Map<String, Object>> positionJOBLEVEL4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,null,"1",null)),
                "1,2,5"));
        // Position-only variant of the 1.3 pattern: flags null, "1". The party column still gets
        // the rank rows appended after the merge.
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Party);

        List<Map<String, Object>> positionZB09A4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.rank",null,null,"1",null)),
                "1,2,5"));
        positionJOBLEVEL4Party.addAll(positionZB09A4Party);

        List<Map<String, Object>> positionJOBLEVEL4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,null,"1",null)),
                "3,4,6"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Institution);

        List<Map<String, Object>> positionJOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,null,"1",null)),
                "7,8"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Enterprise);

        List<Map<String, Object>> positionBiaoQian = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.class_label",null,null,"1",null)));

        List<Map<String, Object>> positionUnitType = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.unit_type",null,null,"1",null)));

        List<Map<String, Object>> positionPolitic= sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0141",null,null,"1",null)));
        positionPolitic = SumSynthesisUtil.transientList(positionPolitic);

        List<Map<String, Object>> positionOnJob = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job",null,null,"1",null)));

        List<Map<String, Object>> positionSum = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,null,null,null,"1",null)));

        list.add(SumSynthesisUtil.packSum("仅担任高级职务的","position",
                positionJOBLEVEL4Party,
                positionJOBLEVEL4Institution,
                positionJOBLEVEL4Enterprise,
                positionBiaoQian,
                positionOnJob,
                positionUnitType,
                positionPolitic,
                SumSynthesisUtil.getCount(positionSum)));

        // 1.3.3 为股东（合伙人、所有人）且担任高级职务的
        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,"1","1",null)),
                "1,2,5"));
        // Combined variant of the 1.3 pattern: both flags "1".
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Party);

        List<Map<String, Object>> shareholderAndPositionZB09A4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.rank",null,"1","1",null)),
                "1,2,5"));
        // Same append order as the other party lists: the rank rows come after the merged a0501B
        // rows.
        shareholderAndPositionJOBLEVEL4Party.addAll(shareholderAndPositionZB09A4Party);


        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,"1","1",null)),
                "3,4,6"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Institution);

        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,"1","1",null)),
                "7,8"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Enterprise);

        List<Map<String, Object>> shareholderAndPositionBiaoQian = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.class_label",null,"1","1",null)));

        List<Map<String, Object>> shareholderAndPositionUnitType = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.unit_type",null,"1","1",null)));

        List<Map<String, Object>> shareholderAndPositionPolitic= sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0141",null,"1","1",null)));
        shareholderAndPositionPolitic = SumSynthesisUtil.transientList(shareholderAndPositionPolitic);

        List<Map<String, Object>> shareholderAndPositionOnJob = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job",null,"1","1",null)));

        List<Map<String, Object>> shareholderAndPositionSum = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,null,null,"1","1",null)));

        list.add(SumSynthesisUtil.packSum("为股东（合伙人、所有人）且担任高级职务的","shareholderAndPosition",
                shareholderAndPositionJOBLEVEL4Party,
                shareholderAndPositionJOBLEVEL4Institution,
                shareholderAndPositionJOBLEVEL4Enterprise,
                shareholderAndPositionBiaoQian,
                shareholderAndPositionOnJob,
                shareholderAndPositionUnitType,
                shareholderAndPositionPolitic,
                SumSynthesisUtil.getCount(shareholderAndPositionSum)));

        /**
         *      1.4 按总金额
         */
        synthesisQueryDTO.setSearchType("businss");
        // The searchType set on the line above writes "businss" into the caller's DTO. It stays
        // set for every parameter map built from here on, including the standard-affirm maps
        // further down. It is also still set after this method returns. The maps for sections 1.1
        // to 1.3 were built before it was set. From here to the end of the amount bands, queries
        // go through getBusinessTotel, and the type argument is the band "1" to "5" rather than an
        // investment type code.
        List<Map<String, Object>> businessTotelJOBLEVELOne4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","1")),"1,2,5"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELOne4Party);

        List<Map<String, Object>> businessTotelOne4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","1")),"1,2,5"));
        businessTotelJOBLEVELOne4Party.addAll(businessTotelOne4Party);

        List<Map<String, Object>> businessTotelJOBLEVELOne4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","1")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELOne4Institution);

        List<Map<String, Object>> businessTotelJOBLEVELOne4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","1")),"7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELOne4Enterprise);

        List<Map<String, Object>> businessTotelBiaoQianOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","1")));

        List<Map<String, Object>> businessTotelUnitTypeOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","1")));

        List<Map<String, Object>> businessTotelPoliticOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","1")));
        businessTotelPoliticOne = SumSynthesisUtil.transientList(businessTotelPoliticOne);

        List<Map<String, Object>> businessTotelOnJobOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","1")));

        List<Map<String, Object>> sumTotelOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"1")));

        // The row key is the two-digit "01", but the nine queries for this band filter on the
        // one-digit "1". The same split holds for every band: "2" gives key "02", and so on up to
        // "5" giving "05". If one side is renumbered, the other has to change with it.
        listTwo.add(SumSynthesisUtil.packSum("50万元以下","01",
                businessTotelJOBLEVELOne4Party,
                businessTotelJOBLEVELOne4Institution,
                businessTotelJOBLEVELOne4Enterprise,
                businessTotelBiaoQianOne,
                businessTotelOnJobOne,
                businessTotelUnitTypeOne,
                businessTotelPoliticOne,
                SumSynthesisUtil.getCount(sumTotelOne)));

        // Band "2", key "02". It still queries getBusinessTotel and still depends on the
        // searchType set before band "1".
        List<Map<String, Object>> businessTotelJOBLEVELTWO4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","2")),"1,2,5"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTWO4Party);

        List<Map<String, Object>> businessTotelTWO4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","2")),"1,2,5"));
        businessTotelJOBLEVELTWO4Party.addAll(businessTotelTWO4Party);

        List<Map<String, Object>> businessTotelJOBLEVELTWO4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","2")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTWO4Institution);

        List<Map<String, Object>> businessTotelJOBLEVELTWO4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","2")),"7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTWO4Enterprise);

        List<Map<String, Object>> businessTotelBiaoQianTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","2")));

        List<Map<String, Object>> businessTotelUnitTypeTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","2")));

        List<Map<String, Object>> businessTotelPoliticTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","2")));
        businessTotelPoliticTWO = SumSynthesisUtil.transientList(businessTotelPoliticTWO);

        List<Map<String, Object>> businessTotelOnJobTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","2")));

        List<Map<String, Object>> sumTotelTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"2")));

        listTwo.add(SumSynthesisUtil.packSum("50万-100万元","02",
                businessTotelJOBLEVELTWO4Party,
                businessTotelJOBLEVELTWO4Institution,
                businessTotelJOBLEVELTWO4Enterprise,
                businessTotelBiaoQianTWO,
                businessTotelOnJobTWO,
                businessTotelUnitTypeTWO,
                businessTotelPoliticTWO,
                SumSynthesisUtil.getCount(sumTotelTWO)));

        // Band "3", key "03".
        List<Map<String, Object>> businessTotelJOBLEVELTHR4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","3")),"1,2,5"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTHR4Party);

        List<Map<String, Object>> businessTotelTHR4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","3")),"1,2,5"));
        businessTotelJOBLEVELTHR4Party.addAll(businessTotelTHR4Party);

        List<Map<String, Object>> businessTotelJOBLEVELTHR4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","3")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTHR4Institution);

        List<Map<String, Object>> businessTotelJOBLEVELTHR4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","3")),"7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTHR4Enterprise);

        List<Map<String, Object>> businessTotelBiaoQianTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","3")));

        List<Map<String, Object>> businessTotelUnitTypeTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","3")));

        List<Map<String, Object>> businessTotelPoliticTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","3")));
        businessTotelPoliticTHR = SumSynthesisUtil.transientList(businessTotelPoliticTHR);

        List<Map<String, Object>> businessTotelOnJobTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","3")));

        List<Map<String, Object>> sumTotelTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"3")));

        listTwo.add(SumSynthesisUtil.packSum("100万-1000万元","03",
                businessTotelJOBLEVELTHR4Party,
                businessTotelJOBLEVELTHR4Institution,
                businessTotelJOBLEVELTHR4Enterprise,
                businessTotelBiaoQianTHR,
                businessTotelOnJobTHR,
                businessTotelUnitTypeTHR,
                businessTotelPoliticTHR,
                SumSynthesisUtil.getCount(sumTotelTHR)));

        // Band "4", key "04".
        List<Map<String, Object>> businessTotelJOBLEVELFOU4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","4")),"1,2,5"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFOU4Party);

        List<Map<String, Object>> businessTotelFOU4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","4")),"1,2,5"));
        businessTotelJOBLEVELFOU4Party.addAll(businessTotelFOU4Party);

        List<Map<String, Object>> businessTotelJOBLEVELFOU4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","4")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFOU4Institution);

        List<Map<String, Object>> businessTotelJOBLEVELFOU4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","4")),"7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFOU4Enterprise);

        List<Map<String, Object>> businessTotelBiaoQianFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","4")));

        List<Map<String, Object>> businessTotelUnitTypeFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","4")));

        List<Map<String, Object>> businessTotelPoliticFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","4")));
        businessTotelPoliticFOU = SumSynthesisUtil.transientList(businessTotelPoliticFOU);

        List<Map<String, Object>> businessTotelOnJobFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","4")));

        List<Map<String, Object>> sumTotelFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"4")));

        listTwo.add(SumSynthesisUtil.packSum("1000万-1亿元","04",
                businessTotelJOBLEVELFOU4Party,
                businessTotelJOBLEVELFOU4Institution,
                businessTotelJOBLEVELFOU4Enterprise,
                businessTotelBiaoQianFOU,
                businessTotelOnJobFOU,
                businessTotelUnitTypeFOU,
                businessTotelPoliticFOU,
                SumSynthesisUtil.getCount(sumTotelFOU)));

        // Band "5", key "05". This is the last band added to listTwo.
        List<Map<String, Object>> businessTotelJOBLEVELFIV4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","5")),"1,2,5"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFIV4Party);

        List<Map<String, Object>> businessTotelFIV4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","5")),"1,2,5"));
        businessTotelJOBLEVELFIV4Party.addAll(businessTotelFIV4Party);

        List<Map<String, Object>> businessTotelJOBLEVELFIV4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","5")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFIV4Institution);

        List<Map<String, Object>> businessTotelJOBLEVELFIV4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","5")),"7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFIV4Enterprise);

        List<Map<String, Object>> businessTotelBiaoQianFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","5")));

        List<Map<String, Object>> businessTotelUnitTypeFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","5")));

        List<Map<String, Object>> businessTotelPoliticFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","5")));
        businessTotelPoliticFIV = SumSynthesisUtil.transientList(businessTotelPoliticFIV);

        List<Map<String, Object>> businessTotelOnJobFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","5")));

        List<Map<String, Object>> sumTotelFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"5")));

        listTwo.add(SumSynthesisUtil.packSum("1亿元及以上","05",
                businessTotelJOBLEVELFIV4Party,
                businessTotelJOBLEVELFIV4Institution,
                businessTotelJOBLEVELFIV4Enterprise,
                businessTotelBiaoQianFIV,
                businessTotelOnJobFIV,
                businessTotelUnitTypeFIV,
                businessTotelPoliticFIV,
                SumSynthesisUtil.getCount(sumTotelFIV)));

        // Key "total" stays fixed across years; only the display name below changes.
        sumRowTwo.setKey("total");
        // Year must be a numeric string. Integer.parseInt throws NumberFormatException for null,
        // empty or non-numeric input, and that happens here, after every query above has already
        // run. Only this label depends on the year. For example, "2024" gives 按投资总金额 and "2025" or
        // later gives 按实缴总金额.
        if (Integer.parseInt(synthesisQueryDTO.getYear()) >= 2025) {
            sumRowTwo.setName("按实缴总金额");
        } else {
            sumRowTwo.setName("按投资总金额");
        }
        sumRowTwo.setChild(listTwo);
        list.add(sumRowTwo);

        /**
         * 该经商办企业行为按经商办企业管理规定认定规范情况（家数）
         */
        List<SumRow> standardAffirmList = new ArrayList<>();
        // The table and column names are passed as plain strings to paramToMapForStandardAffirm.
        // Unlike the earlier sections, these queries go through getBusinessStandardAffirm.
        String businessTable = "t_i_business";
        String businessColumn = "standard_affirm";
        // Status codes for standard_affirm. Each code is both the query filter and the row key of
        // its packSum row: "0" is 已规范, "1" is 正在规范, "2" is 尚未规范.
        String standardAffirm0 = "0";
        String standardAffirm1 = "1";
        String standardAffirm2 = "2";

        // Same nine-query shape as every other row: the a0501B party list is merged before the
        // rank rows are appended, and institution and enterprise use a0501B only.
        List<Map<String, Object>> sa0JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm0,businessTable,businessColumn)),
                "1,2,5"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Party);

        List<Map<String, Object>> sa0ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.rank",standardAffirm0,businessTable,businessColumn)),
                "1,2,5"));
        sa0JOBLEVEL4Party.addAll(sa0ZB09A4Party);

        List<Map<String, Object>> sa0JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm0,businessTable,businessColumn)),
                "3,4,6"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Institution);

        List<Map<String, Object>> sa0JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm0,businessTable,businessColumn)),
                "7,8"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Enterprise);

        List<Map<String, Object>> sa0BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.class_label",standardAffirm0,businessTable,businessColumn)));

        List<Map<String, Object>> sa0UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.unit_type",standardAffirm0,businessTable,businessColumn)));

        List<Map<String, Object>> sa0Politic= sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0141",standardAffirm0,businessTable,businessColumn)));
        sa0Politic = SumSynthesisUtil.transientList(sa0Politic);

        List<Map<String, Object>> sa0OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.on_job",standardAffirm0,businessTable,businessColumn)));

        List<Map<String, Object>> sa0Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,null,standardAffirm0,businessTable,businessColumn)));

        // The key here is the raw status code "0", not a descriptive key like the 1.3 rows use.
        standardAffirmList.add(SumSynthesisUtil.packSum("已规范",standardAffirm0,
                sa0JOBLEVEL4Party,
                sa0JOBLEVEL4Institution,
                sa0JOBLEVEL4Enterprise,
                sa0BiaoQian,
                sa0OnJob,
                sa0UnitType,
                sa0Politic,
                SumSynthesisUtil.getCount(sa0Sum)));

        // Status "1". The structure is identical to status "0", with only the status argument
        // changed.
        List<Map<String, Object>> sa1JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm1,businessTable,businessColumn)),
                "1,2,5"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Party);

        List<Map<String, Object>> sa1ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.rank",standardAffirm1,businessTable,businessColumn)),
                "1,2,5"));
        sa1JOBLEVEL4Party.addAll(sa1ZB09A4Party);

        List<Map<String, Object>> sa1JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm1,businessTable,businessColumn)),
                "3,4,6"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Institution);

        List<Map<String, Object>> sa1JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm1,businessTable,businessColumn)),
                "7,8"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Enterprise);

        List<Map<String, Object>> sa1BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.class_label",standardAffirm1,businessTable,businessColumn)));
        List<Map<String, Object>> sa1UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.unit_type",standardAffirm1,businessTable,businessColumn)));

        List<Map<String, Object>> sa1Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0141",standardAffirm1,businessTable,businessColumn)));
        sa1Politic = SumSynthesisUtil.transientList(sa1Politic);

        List<Map<String, Object>> sa1OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.on_job",standardAffirm1,businessTable,businessColumn)));

        List<Map<String, Object>> sa1Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,null,standardAffirm1,businessTable,businessColumn)));

        standardAffirmList.add(SumSynthesisUtil.packSum("正在规范",standardAffirm1,
                sa1JOBLEVEL4Party,
                sa1JOBLEVEL4Institution,
                sa1JOBLEVEL4Enterprise,
                sa1BiaoQian,
                sa1OnJob,
                sa1UnitType,
                sa1Politic,
                SumSynthesisUtil.getCount(sa1Sum)));

        // Status "2". This is the last child of the standard-affirm parent.
        List<Map<String, Object>> sa2JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm2,businessTable,businessColumn)),
                "1,2,5"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Party);

        List<Map<String, Object>> sa2ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.rank",standardAffirm2,businessTable,businessColumn)),
                "1,2,5"));
        sa2JOBLEVEL4Party.addAll(sa2ZB09A4Party);

        List<Map<String, Object>> sa2JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm2,businessTable,businessColumn)),
                "3,4,6"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Institution);

        List<Map<String, Object>> sa2JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm2,businessTable,businessColumn)),
                "7,8"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Enterprise);

        List<Map<String, Object>> sa2BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.class_label",standardAffirm2,businessTable,businessColumn)));

        List<Map<String, Object>> sa2UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.unit_type",standardAffirm2,businessTable,businessColumn)));

        List<Map<String, Object>> sa2Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0141",standardAffirm2,businessTable,businessColumn)));
        sa2Politic = SumSynthesisUtil.transientList(sa2Politic);

        List<Map<String, Object>> sa2OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.on_job",standardAffirm2,businessTable,businessColumn)));

        List<Map<String, Object>> sa2Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,null,standardAffirm2,businessTable,businessColumn)));

        standardAffirmList.add(SumSynthesisUtil.packSum("尚未规范",standardAffirm2,
                sa2JOBLEVEL4Party,
                sa2JOBLEVEL4Institution,
                sa2JOBLEVEL4Enterprise,
                sa2BiaoQian,
                sa2OnJob,
                sa2UnitType,
                sa2Politic,
                SumSynthesisUtil.getCount(sa2Sum)));

        // This parent row is added last, after all three status rows exist, so it closes the
        // top-level list.
        SumRow sumRowStandardAffirm = new SumRow();
        sumRowStandardAffirm.setKey("standardAffirm");
        sumRowStandardAffirm.setName("该经商办企业行为按经商办企业管理规定认定规范情况（家数）");
        sumRowStandardAffirm.setChild(standardAffirmList);
        list.add(sumRowStandardAffirm);

        // The returned list always has these 7 top-level entries. The year only changes the amount
        // parent's name, and the counts come back from the mapper.
        return list;
    }

}
