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
 * Spring service behind SumSynthesisService. Every row it returns is built from
 * SumSynthesisMapper.getOverseas results combined by SumSynthesisUtil.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    /**
     * Field injection. This one mapper serves every query in getOverseas, and all query maps start
     * from ParamToMap.paramToMapType.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;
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
}
