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
 * Builds the summary table as a list of SumRow entries. Every data row is filled the same way:
 * nine mapper queries, each reduced and handed to SumSynthesisUtil.packSum.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    /**
     * Every count in the report comes from the two query methods of this mapper, getBusinessType
     * and getBusinessTotel.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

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

}
