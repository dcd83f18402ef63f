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

@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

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
}
