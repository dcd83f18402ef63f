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
 * Builds the intermarriage summary report as one row for all records, one for marriage to
 * foreigners ("01") and one for marriage to stateless persons ("02"). Every row runs the same nine
 * mapper queries, and only that code changes between rows.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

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

}
