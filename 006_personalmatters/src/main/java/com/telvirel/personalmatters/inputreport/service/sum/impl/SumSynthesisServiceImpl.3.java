package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumData;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumDataSub;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesisService;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the passport statistics report. Each figure is one mapper query built with the same
 * filter chain: ParamToMap gives the grouping column, addVersion is applied to every query, and
 * addJobUnitType narrows the level and rank queries to one comma-separated group of unit types.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    /**
     * Every statistic in this class goes through this mapper, so one call of getPassportNoSum runs
     * 36 queries (9 per row times 4 rows) and one call of getPassport runs 9.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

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


}
