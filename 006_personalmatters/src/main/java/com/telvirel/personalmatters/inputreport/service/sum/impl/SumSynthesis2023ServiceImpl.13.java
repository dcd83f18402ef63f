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
 * Builds the synthesis summary rows.
 */
@Service
public class SumSynthesis2023ServiceImpl  implements SumSynthesis2023Service {

    /**
     * Every query in this service goes through this one mapper, and the service reads no other
     * data source.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Assembles the agency-type, shareholder/position, total-amount and standard-affirm rows
     * and returns them as one list.
     */
    @Override
    public List<SumRow> getAgencyBusiness(SynthesisQueryDTO synthesisQueryDTO) {
        // Top-level rows are appended in this order: the overall "all" row, the agency-type group,
        // the three shareholder/position rows, the total-amount group and the standard-affirm
        // group. Each of the 19 leaf rows (1 + 7 + 3 + 5 + 3) takes 9 mapper calls, so one call of
        // this method issues 171 queries in sequence. Adding a leaf row adds nine more.
        List<SumRow> list = Lists.newArrayList();

        // Every query map goes through addVersion first. The job-level queries are then narrowed
        // with addJobUnitType to the unit-type set that matches the variable suffix: "1,2,5" for
        // Party, "3,4,6" for Institution and "7,8" for Enterprise.
        List<Map<String, Object>> jobLevelAll4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null)),"1,2,5"));
        // The return value of mergeData is ignored, so whatever it does happens to this list in
        // place. It runs before the rank rows are appended, so only the a0501B rows pass through
        // it. Moving the addAll above this call would hand the rank rows to mergeData as well.
        SumSynthesisUtil.mergeData(jobLevelAll4Party);
        // Only the Party column is also counted by t_i_basicinfo.rank. The Institution and
        // Enterprise columns use a0501B alone.
        List<Map<String, Object>> ZB09AAll4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null)),"1,2,5"));
        // The rank rows are appended unmerged to the Party list, and that combined list becomes
        // packSum's Party argument. The list returned by the mapper must therefore accept
        // additions.
        jobLevelAll4Party.addAll(ZB09AAll4Party);
        List<Map<String, Object>> jobLevelAll4Institution = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelAll4Institution);
        List<Map<String, Object>> jobLevelAll4Enterprise = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelAll4Enterprise);
        // The class_label, unit_type, a0141 and on_job queries skip addJobUnitType, so they cover
        // every unit type, not one of the three sets.
        List<Map<String, Object>> biaoQianAll = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, null)));
        List<Map<String, Object>> unitTypeAll = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, null)));
        List<Map<String, Object>> politicAll = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, null)));
        // The list returned by transientList replaces the a0141 rows. If the reassignment were
        // dropped, packSum would receive the mapper's rows as returned.
        politicAll = SumSynthesisUtil.transientList(politicAll);
        List<Map<String, Object>> onJobAll = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, null)));
        // Passing null as the column, with no other filter, gives the base query for this row.
        // getCount turns its result into the row total, which is packSum's last argument.
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, null, null, null,null)));
        // packSum takes on_job before unit_type, the reverse of the query order above. The list
        // arguments are all the same type and are passed by position, so a swap still compiles and
        // moves data into the wrong column without any error.
        list.add(SumSynthesisUtil.packSum("合计", "all", jobLevelAll4Party, jobLevelAll4Institution, jobLevelAll4Enterprise, biaoQianAll, onJobAll, unitTypeAll, politicAll, SumSynthesisUtil.getCount(sumAll)));

        //按机构类型
        SumRow sumRowOne = new SumRow();
        // listOne collects the children of the agency-type group. The second argument to
        // paramToMapForAgencyBusiness is the agency-type code, and each child reuses that same
        // code as its key.
        List<SumRow> listOne = Lists.newArrayList();

        //01 -- 律师
        List<Map<String, Object>> agencyType01JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01", null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(agencyType01JOBLEVEL4Party);
        List<Map<String, Object>> agencyType01ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "01", null, null, null)), "1,2,5"));
        agencyType01JOBLEVEL4Party.addAll(agencyType01ZB09A4Party);
        List<Map<String, Object>> agencyType01JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01", null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(agencyType01JOBLEVEL4Institution);
        List<Map<String, Object>> agencyType01JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "01", null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(agencyType01JOBLEVEL4Enterprise);
        List<Map<String, Object>> agencyType01BiaoQian = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "01", null, null, null)));
        List<Map<String, Object>> agencyType01UnitType = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "01", null, null, null)));
        List<Map<String, Object>> agencyType01Politic = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "01", null, null, null)));
        agencyType01Politic = SumSynthesisUtil.transientList(agencyType01Politic);
        List<Map<String, Object>> agencyType01OnJob = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "01", null, null, null)));
        List<Map<String, Object>> agencyType01Sum = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, "01", null, null,null)));
        listOne.add(SumSynthesisUtil.packSum("律师事务所", "01", agencyType01JOBLEVEL4Party, agencyType01JOBLEVEL4Institution, agencyType01JOBLEVEL4Enterprise, agencyType01BiaoQian, agencyType01OnJob, agencyType01UnitType, agencyType01Politic, SumSynthesisUtil.getCount(agencyType01Sum)));

        //02 -- 会计师事务所
        List<Map<String, Object>> agencyType02JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02", null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(agencyType02JOBLEVEL4Party);
        List<Map<String, Object>> agencyType02ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "02", null, null, null)), "1,2,5"));
        agencyType02JOBLEVEL4Party.addAll(agencyType02ZB09A4Party);
        List<Map<String, Object>> agencyType02JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02", null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(agencyType02JOBLEVEL4Institution);
        List<Map<String, Object>> agencyType02JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "02", null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(agencyType02JOBLEVEL4Enterprise);
        List<Map<String, Object>> agencyType02BiaoQian = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "02", null, null, null)));
        List<Map<String, Object>> agencyType02UnitType = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "02", null, null, null)));
        List<Map<String, Object>> agencyType02Politic = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "02", null, null, null)));
        agencyType02Politic = SumSynthesisUtil.transientList(agencyType02Politic);
        List<Map<String, Object>> agencyType02OnJob = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "02", null, null, null)));
        List<Map<String, Object>> agencyType02Sum = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, "02", null, null,null)));
        listOne.add(SumSynthesisUtil.packSum("会计师事务所", "02", agencyType02JOBLEVEL4Party, agencyType02JOBLEVEL4Institution, agencyType02JOBLEVEL4Enterprise, agencyType02BiaoQian, agencyType02OnJob, agencyType02UnitType, agencyType02Politic, SumSynthesisUtil.getCount(agencyType02Sum)));

        //03 -- 财会咨询公司
        List<Map<String, Object>> agencyType03JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "03", null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(agencyType03JOBLEVEL4Party);
        List<Map<String, Object>> agencyType03ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "03", null, null, null)), "1,2,5"));
        agencyType03JOBLEVEL4Party.addAll(agencyType03ZB09A4Party);
        List<Map<String, Object>> agencyType03JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "03", null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(agencyType03JOBLEVEL4Institution);
        List<Map<String, Object>> agencyType03JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "03", null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(agencyType03JOBLEVEL4Enterprise);
        List<Map<String, Object>> agencyType03BiaoQian = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "03", null, null, null)));
        List<Map<String, Object>> agencyType03UnitType = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "03", null, null, null)));
        List<Map<String, Object>> agencyType03Politic = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "03", null, null, null)));
        agencyType03Politic = SumSynthesisUtil.transientList(agencyType03Politic);
        List<Map<String, Object>> agencyType03OnJob = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "03", null, null, null)));
        List<Map<String, Object>> agencyType03Sum = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, "03", null, null,null)));
        listOne.add(SumSynthesisUtil.packSum("财会咨询公司", "03", agencyType03JOBLEVEL4Party, agencyType03JOBLEVEL4Institution, agencyType03JOBLEVEL4Enterprise, agencyType03BiaoQian, agencyType03OnJob, agencyType03UnitType, agencyType03Politic, SumSynthesisUtil.getCount(agencyType03Sum)));

        //04 -- 税务师
        List<Map<String, Object>> agencyType04JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "04", null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(agencyType04JOBLEVEL4Party);
        List<Map<String, Object>> agencyType04ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "04", null, null, null)), "1,2,5"));
        agencyType04JOBLEVEL4Party.addAll(agencyType04ZB09A4Party);
        List<Map<String, Object>> agencyType04JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "04", null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(agencyType04JOBLEVEL4Institution);
        List<Map<String, Object>> agencyType04JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "04", null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(agencyType04JOBLEVEL4Enterprise);
        List<Map<String, Object>> agencyType04BiaoQian = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "04", null, null, null)));
        List<Map<String, Object>> agencyType04UnitType = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "04", null, null, null)));
        List<Map<String, Object>> agencyType04Politic = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "04", null, null, null)));
        agencyType04Politic = SumSynthesisUtil.transientList(agencyType04Politic);
        List<Map<String, Object>> agencyType04OnJob = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "04", null, null, null)));
        List<Map<String, Object>> agencyType04Sum = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, "04", null, null,null)));
        listOne.add(SumSynthesisUtil.packSum("税务师事务所", "04", agencyType04JOBLEVEL4Party, agencyType04JOBLEVEL4Institution, agencyType04JOBLEVEL4Enterprise, agencyType04BiaoQian, agencyType04OnJob, agencyType04UnitType, agencyType04Politic, SumSynthesisUtil.getCount(agencyType04Sum)));

        //05 -- 资产评估
        List<Map<String, Object>> agencyType05JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "05", null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(agencyType05JOBLEVEL4Party);
        List<Map<String, Object>> agencyType05ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "05", null, null, null)), "1,2,5"));
        agencyType05JOBLEVEL4Party.addAll(agencyType05ZB09A4Party);
        List<Map<String, Object>> agencyType05JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "05", null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(agencyType05JOBLEVEL4Institution);
        List<Map<String, Object>> agencyType05JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "05", null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(agencyType05JOBLEVEL4Enterprise);
        List<Map<String, Object>> agencyType05BiaoQian = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "05", null, null, null)));
        List<Map<String, Object>> agencyType05UnitType = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "05", null, null, null)));
        List<Map<String, Object>> agencyType05Politic = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "05", null, null, null)));
        agencyType05Politic = SumSynthesisUtil.transientList(agencyType05Politic);
        List<Map<String, Object>> agencyType05OnJob = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "05", null, null, null)));
        List<Map<String, Object>> agencyType05Sum = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, "05", null, null,null)));
        listOne.add(SumSynthesisUtil.packSum("资产评估机构", "05", agencyType05JOBLEVEL4Party, agencyType05JOBLEVEL4Institution, agencyType05JOBLEVEL4Enterprise, agencyType05BiaoQian, agencyType05OnJob, agencyType05UnitType, agencyType05Politic, SumSynthesisUtil.getCount(agencyType05Sum)));

        //06 -- 商标（专利）代理事务所
        List<Map<String, Object>> agencyType06JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "06", null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(agencyType06JOBLEVEL4Party);
        List<Map<String, Object>> agencyType06ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "06", null, null, null)), "1,2,5"));
        agencyType06JOBLEVEL4Party.addAll(agencyType06ZB09A4Party);
        List<Map<String, Object>> agencyType06JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "06", null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(agencyType06JOBLEVEL4Institution);
        List<Map<String, Object>> agencyType06JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "06", null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(agencyType06JOBLEVEL4Enterprise);
        List<Map<String, Object>> agencyType06BiaoQian = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "06", null, null, null)));
        List<Map<String, Object>> agencyType06UnitType = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "06", null, null, null)));
        List<Map<String, Object>> agencyType06Politic = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "06", null, null, null)));
        agencyType06Politic = SumSynthesisUtil.transientList(agencyType06Politic);
        List<Map<String, Object>> agencyType06OnJob = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "06", null, null, null)));
        List<Map<String, Object>> agencyType06Sum = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, "06", null, null,null)));
        listOne.add(SumSynthesisUtil.packSum("商标（专利）代理事务所", "06", agencyType06JOBLEVEL4Party, agencyType06JOBLEVEL4Institution, agencyType06JOBLEVEL4Enterprise, agencyType06BiaoQian, agencyType06OnJob, agencyType06UnitType, agencyType06Politic, SumSynthesisUtil.getCount(agencyType06Sum)));

        //08 -- 国（境）外有偿社会中介或者法律服务机构
        List<Map<String, Object>> agencyType08JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "08", null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(agencyType08JOBLEVEL4Party);
        List<Map<String, Object>> agencyType08ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "08", null, null, null)), "1,2,5"));
        agencyType08JOBLEVEL4Party.addAll(agencyType08ZB09A4Party);
        List<Map<String, Object>> agencyType08JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "08", null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(agencyType08JOBLEVEL4Institution);
        List<Map<String, Object>> agencyType08JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "08", null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(agencyType08JOBLEVEL4Enterprise);
        List<Map<String, Object>> agencyType08BiaoQian = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "08", null, null, null)));
        List<Map<String, Object>> agencyType08UnitType = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "08", null, null, null)));
        List<Map<String, Object>> agencyType08Politic = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "08", null, null, null)));
        agencyType08Politic = SumSynthesisUtil.transientList(agencyType08Politic);
        List<Map<String, Object>> agencyType08OnJob = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "08", null, null, null)));
        List<Map<String, Object>> agencyType08Sum = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, "08", null, null,null)));
        listOne.add(SumSynthesisUtil.packSum("国（境）外有偿社会中介或者法律服务机构", "08", agencyType08JOBLEVEL4Party, agencyType08JOBLEVEL4Institution, agencyType08JOBLEVEL4Enterprise, agencyType08BiaoQian, agencyType08OnJob, agencyType08UnitType, agencyType08Politic, SumSynthesisUtil.getCount(agencyType08Sum)));

        //07 -- 其他
        List<Map<String, Object>> agencyType07JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "07", null, null, null)), "1,2,5"));
        SumSynthesisUtil.mergeData(agencyType07JOBLEVEL4Party);
        List<Map<String, Object>> agencyType07ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "07", null, null, null)), "1,2,5"));
        agencyType07JOBLEVEL4Party.addAll(agencyType07ZB09A4Party);
        List<Map<String, Object>> agencyType07JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "07", null, null, null)), "3,4,6"));
        SumSynthesisUtil.mergeData(agencyType07JOBLEVEL4Institution);
        List<Map<String, Object>> agencyType07JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "07", null, null, null)), "7,8"));
        SumSynthesisUtil.mergeData(agencyType07JOBLEVEL4Enterprise);
        List<Map<String, Object>> agencyType07BiaoQian = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "07", null, null, null)));
        List<Map<String, Object>> agencyType07UnitType = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "07", null, null, null)));
        List<Map<String, Object>> agencyType07Politic = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "07", null, null, null)));
        agencyType07Politic = SumSynthesisUtil.transientList(agencyType07Politic);
        List<Map<String, Object>> agencyType07OnJob = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "07", null, null, null)));
        List<Map<String, Object>> agencyType07Sum = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, "07", null, null,null)));
        listOne.add(SumSynthesisUtil.packSum("其他", "07", agencyType07JOBLEVEL4Party, agencyType07JOBLEVEL4Institution, agencyType07JOBLEVEL4Enterprise, agencyType07BiaoQian, agencyType07OnJob, agencyType07UnitType, agencyType07Politic, SumSynthesisUtil.getCount(agencyType07Sum)));

        // This group row gets only a key, a name and its children. No counts are passed to it
        // here, unlike the leaf rows built by packSum.
        sumRowOne.setKey("agencyType");
        sumRowOne.setName("按机构类型");
        sumRowOne.setChild(listOne);
        // The agency-type group is appended after the "all" row and before the
        // shareholder/position rows.
        list.add(sumRowOne);

        //股东、从业情况
        SumRow sumRowTwo = new SumRow();
        // listTwo is filled only by the total-amount rows further down. The three
        // shareholder/position rows go straight into the top-level list instead.
        List<SumRow> listTwo = Lists.newArrayList();

        //仅为机构股东（合伙人、所有人等）
        List<Map<String, Object>> shareholderJOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Party);
        List<Map<String, Object>> shareholderZB09A4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, "1", null, null)),"1,2,5"));
        shareholderJOBLEVEL4Party.addAll(shareholderZB09A4Party);
        List<Map<String, Object>> shareholderJOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Institution);
        List<Map<String, Object>> shareholderJOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", null, null)),"7,8"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Enterprise);
        List<Map<String, Object>> shareholderBiaoQian = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, "1", null, null)));
        List<Map<String, Object>> shareholderUnitType = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, "1", null, null)));
        List<Map<String, Object>> shareholderPolitic = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, "1", null, null)));
        shareholderPolitic = SumSynthesisUtil.transientList(shareholderPolitic);
        List<Map<String, Object>> shareholderOnJob = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, "1", null, null)));
        List<Map<String, Object>> shareholderSum = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, null, null, "1", null,null)));
        // This row is appended to the top-level list, not to listTwo. The key "shareholder"
        // therefore sits at the same level as the group rows.
        list.add(SumSynthesisUtil.packSum("仅为机构股东（合伙人、所有人等）的", "shareholder", shareholderJOBLEVEL4Party, shareholderJOBLEVEL4Institution, shareholderJOBLEVEL4Enterprise, shareholderBiaoQian, shareholderOnJob, shareholderUnitType, shareholderPolitic, SumSynthesisUtil.getCount(shareholderSum)));

        //仅在机构中从业的
        List<Map<String, Object>> positionJOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null)),"1,2,5"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Party);
        List<Map<String, Object>> positionZB09A4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null)),"1,2,5"));
        positionJOBLEVEL4Party.addAll(positionZB09A4Party);
        List<Map<String, Object>> positionJOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null)),"3,4,6"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Institution);
        List<Map<String, Object>> positionJOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null)),"7,8"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Enterprise);
        List<Map<String, Object>> positionBiaoQian = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null)));
        List<Map<String, Object>> positionUnitType = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null)));
        List<Map<String, Object>> positionPolitic = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null)));
        positionPolitic = SumSynthesisUtil.transientList(positionPolitic);
        List<Map<String, Object>> positionOnJob = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null)));
        List<Map<String, Object>> positionSum = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, null, null, null, "1",null)));
        list.add(SumSynthesisUtil.packSum("仅在机构中从业的", "position", positionJOBLEVEL4Party, positionJOBLEVEL4Institution, positionJOBLEVEL4Enterprise, positionBiaoQian, positionOnJob, positionUnitType, positionPolitic, SumSynthesisUtil.getCount(positionSum)));

        //为机构股东（合伙人、所有人等）且在机构中从业的
        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", "1", null)),"1,2,5"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Party);
        List<Map<String, Object>> shareholderAndPositionZB09A4Party = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, "1", "1", null)),"1,2,5"));
        shareholderAndPositionJOBLEVEL4Party.addAll(shareholderAndPositionZB09A4Party);
        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", "1", null)),"3,4,6"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Institution);
        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", "1", null)),"7,8"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Enterprise);
        List<Map<String, Object>> shareholderAndPositionBiaoQian = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, "1", "1", null)));
        List<Map<String, Object>> shareholderAndPositionUnitType = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, "1", "1", null)));
        List<Map<String, Object>> shareholderAndPositionPolitic = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, "1", "1", null)));
        shareholderAndPositionPolitic = SumSynthesisUtil.transientList(shareholderAndPositionPolitic);
        List<Map<String, Object>> shareholderAndPositionOnJob = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, "1", "1", null)));
        List<Map<String, Object>> shareholderAndPositionSum = sumSynthesisMapper.getAgencyBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness(synthesisQueryDTO, null, null, "1", "1",null)));
        list.add(SumSynthesisUtil.packSum("为机构股东（合伙人、所有人等）且在机构中从业的", "shareholderAndPosition", shareholderAndPositionJOBLEVEL4Party, shareholderAndPositionJOBLEVEL4Institution, shareholderAndPositionJOBLEVEL4Enterprise, shareholderAndPositionBiaoQian, shareholderAndPositionOnJob, shareholderAndPositionUnitType, shareholderAndPositionPolitic, SumSynthesisUtil.getCount(shareholderAndPositionSum)));

        //按总金额
        //50万元以下
        List<Map<String, Object>> total01JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "1")), "1,2,5"));
        SumSynthesisUtil.mergeData(total01JOBLEVEL4Party);
        List<Map<String, Object>> total01ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null, "1")), "1,2,5"));
        total01JOBLEVEL4Party.addAll(total01ZB09A4Party);
        List<Map<String, Object>> total01JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "1")), "3,4,6"));
        SumSynthesisUtil.mergeData(total01JOBLEVEL4Institution);
        List<Map<String, Object>> total01JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "1")), "7,8"));
        SumSynthesisUtil.mergeData(total01JOBLEVEL4Enterprise);
        List<Map<String, Object>> total01BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, null, "1")));
        List<Map<String, Object>> total01UnitType = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, null, "1")));
        List<Map<String, Object>> total01Politic = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, null, "1")));
        total01Politic = SumSynthesisUtil.transientList(total01Politic);
        List<Map<String, Object>> total01OnJob = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, null, "1")));
        List<Map<String, Object>> total01Sum = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, null, null, null,null, "1")));
        // The child key is the band written with two digits: band "1" becomes key "01". Inside
        // listTwo it names the band, not agency type "01", even though both use the same strings.
        listTwo.add(SumSynthesisUtil.packSum("50万元以下", "01", total01JOBLEVEL4Party, total01JOBLEVEL4Institution, total01JOBLEVEL4Enterprise, total01BiaoQian, total01OnJob, total01UnitType, total01Politic, SumSynthesisUtil.getCount(total01Sum)));
        //50万-100万
        List<Map<String, Object>> total02JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "2")), "1,2,5"));
        SumSynthesisUtil.mergeData(total02JOBLEVEL4Party);
        List<Map<String, Object>> total02ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null, "2")), "1,2,5"));
        total02JOBLEVEL4Party.addAll(total02ZB09A4Party);
        List<Map<String, Object>> total02JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "2")), "3,4,6"));
        SumSynthesisUtil.mergeData(total02JOBLEVEL4Institution);
        List<Map<String, Object>> total02JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "2")), "7,8"));
        SumSynthesisUtil.mergeData(total02JOBLEVEL4Enterprise);
        List<Map<String, Object>> total02BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, null, "2")));
        List<Map<String, Object>> total02UnitType = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, null, "2")));
        List<Map<String, Object>> total02Politic = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, null, "2")));
        total02Politic = SumSynthesisUtil.transientList(total02Politic);
        List<Map<String, Object>> total02OnJob = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, null, "2")));
        List<Map<String, Object>> total02Sum = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, null, null, null,null, "2")));
        listTwo.add(SumSynthesisUtil.packSum("50万-100万元", "02", total02JOBLEVEL4Party, total02JOBLEVEL4Institution, total02JOBLEVEL4Enterprise, total02BiaoQian, total02OnJob, total02UnitType, total02Politic, SumSynthesisUtil.getCount(total02Sum)));
        //100万-1000万
        List<Map<String, Object>> total03JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "3")), "1,2,5"));
        SumSynthesisUtil.mergeData(total03JOBLEVEL4Party);
        List<Map<String, Object>> total03ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null, "3")), "1,2,5"));
        total03JOBLEVEL4Party.addAll(total03ZB09A4Party);
        List<Map<String, Object>> total03JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "3")), "3,4,6"));
        SumSynthesisUtil.mergeData(total03JOBLEVEL4Institution);
        List<Map<String, Object>> total03JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "3")), "7,8"));
        SumSynthesisUtil.mergeData(total03JOBLEVEL4Enterprise);
        List<Map<String, Object>> total03BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, null, "3")));
        List<Map<String, Object>> total03UnitType = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, null, "3")));
        List<Map<String, Object>> total03Politic = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, null, "3")));
        total03Politic = SumSynthesisUtil.transientList(total03Politic);
        List<Map<String, Object>> total03OnJob = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, null, "3")));
        List<Map<String, Object>> total03Sum = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, null, null, null,null, "3")));
        listTwo.add(SumSynthesisUtil.packSum("100万-1000万元", "03", total03JOBLEVEL4Party, total03JOBLEVEL4Institution, total03JOBLEVEL4Enterprise, total03BiaoQian, total03OnJob, total03UnitType, total03Politic, SumSynthesisUtil.getCount(total03Sum)));
        //1000万-1亿
        List<Map<String, Object>> total04JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "4")), "1,2,5"));
        SumSynthesisUtil.mergeData(total04JOBLEVEL4Party);
        List<Map<String, Object>> total04ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null, "4")), "1,2,5"));
        total04JOBLEVEL4Party.addAll(total04ZB09A4Party);
        List<Map<String, Object>> total04JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "4")), "3,4,6"));
        SumSynthesisUtil.mergeData(total04JOBLEVEL4Institution);
        List<Map<String, Object>> total04JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "4")), "7,8"));
        SumSynthesisUtil.mergeData(total04JOBLEVEL4Enterprise);
        List<Map<String, Object>> total04BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, null, "4")));
        List<Map<String, Object>> total04UnitType = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, null, "4")));
        List<Map<String, Object>> total04Politic = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, null, "4")));
        total04Politic = SumSynthesisUtil.transientList(total04Politic);
        List<Map<String, Object>> total04OnJob = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, null, "4")));
        List<Map<String, Object>> total04Sum = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, null, null, null,null, "4")));
        listTwo.add(SumSynthesisUtil.packSum("1000万-1亿元", "04", total04JOBLEVEL4Party, total04JOBLEVEL4Institution, total04JOBLEVEL4Enterprise, total04BiaoQian, total04OnJob, total04UnitType, total04Politic, SumSynthesisUtil.getCount(total04Sum)));
        //1亿元及以上
        List<Map<String, Object>> total05JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "5")), "1,2,5"));
        SumSynthesisUtil.mergeData(total05JOBLEVEL4Party);
        List<Map<String, Object>> total05ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null, "5")), "1,2,5"));
        total05JOBLEVEL4Party.addAll(total05ZB09A4Party);
        List<Map<String, Object>> total05JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "5")), "3,4,6"));
        SumSynthesisUtil.mergeData(total05JOBLEVEL4Institution);
        List<Map<String, Object>> total05JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "5")), "7,8"));
        SumSynthesisUtil.mergeData(total05JOBLEVEL4Enterprise);
        List<Map<String, Object>> total05BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, null, "5")));
        List<Map<String, Object>> total05UnitType = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, null, "5")));
        List<Map<String, Object>> total05Politic = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, null, "5")));
        total05Politic = SumSynthesisUtil.transientList(total05Politic);
        List<Map<String, Object>> total05OnJob = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, null, "5")));
        List<Map<String, Object>> total05Sum = sumSynthesisMapper.getAgencyBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness(synthesisQueryDTO, null, null, null, null,null, "5")));
        listTwo.add(SumSynthesisUtil.packSum("1亿元及以上", "05", total05JOBLEVEL4Party, total05JOBLEVEL4Institution, total05JOBLEVEL4Enterprise, total05BiaoQian, total05OnJob, total05UnitType, total05Politic, SumSynthesisUtil.getCount(total05Sum)));

        sumRowTwo.setKey("total");
        // Only the group name depends on the year. The band queries above are the same for every
        // year. Example: year "2025" gives "按实缴总金额" and "2024" gives "按投资总金额". Integer.parseInt
        // throws NumberFormatException when getYear() is null or not numeric. It runs after all
        // the earlier queries, so those queries have already been issued when it fails.
        if(Integer.parseInt(synthesisQueryDTO.getYear()) >= 2025) {
            sumRowTwo.setName("按实缴总金额");
        } else {
            sumRowTwo.setName("按投资总金额");
        }
        sumRowTwo.setChild(listTwo);
        // The total-amount group is appended after the three shareholder/position rows and before
        // the standard-affirm group.
        list.add(sumRowTwo);


        //规范情况  0已规范，1正在规范，2尚未规范
        List<SumRow> standardAffirmList = new ArrayList<>();
        //业务表 -- t_i_agency_business
        String businessTable = "t_i_agency_business";
        // The table and column names reach the query map as plain strings through
        // paramToMapForStandardAffirm. A rename of either in the database must be repeated in
        // these literals, and no compile-time check catches a mismatch.
        String businessColumn = "standard_affirm";
        // The codes "0", "1" and "2" are used both as query values and as the child keys of the
        // standard-affirm group. Each child key is the raw single-digit code, not a two-digit key
        // like the bands.
        String standardAffirm0 = "0";
        String standardAffirm1 = "1";
        String standardAffirm2 = "2";

        //已规范 standard_affirm
        List<Map<String, Object>> sa0JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTable, businessColumn)), "1,2,5"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Party);
        List<Map<String, Object>> sa0ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm0, businessTable, businessColumn)), "1,2,5"));
        sa0JOBLEVEL4Party.addAll(sa0ZB09A4Party);
        List<Map<String, Object>> sa0JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTable, businessColumn)), "3,4,6"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Institution);
        List<Map<String, Object>> sa0JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTable, businessColumn)), "7,8"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Enterprise);
        List<Map<String, Object>> sa0BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm0, businessTable, businessColumn)));
        List<Map<String, Object>> sa0UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm0, businessTable, businessColumn)));
        List<Map<String, Object>> sa0Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm0, businessTable, businessColumn)));
        sa0Politic = SumSynthesisUtil.transientList(sa0Politic);
        List<Map<String, Object>> sa0OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm0, businessTable, businessColumn)));
        List<Map<String, Object>> sa0Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm0, businessTable, businessColumn)));
        // This child gets the key "0", the same string as the query value, so changing
        // standardAffirm0 changes both the filter and the key.
        standardAffirmList.add(SumSynthesisUtil.packSum("已规范", standardAffirm0, sa0JOBLEVEL4Party, sa0JOBLEVEL4Institution, sa0JOBLEVEL4Enterprise, sa0BiaoQian, sa0OnJob, sa0UnitType, sa0Politic, SumSynthesisUtil.getCount(sa0Sum)));

        //正在规范 standard_affirm
        List<Map<String, Object>> sa1JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTable, businessColumn)), "1,2,5"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Party);
        List<Map<String, Object>> sa1ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm1, businessTable, businessColumn)), "1,2,5"));
        sa1JOBLEVEL4Party.addAll(sa1ZB09A4Party);
        List<Map<String, Object>> sa1JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTable, businessColumn)), "3,4,6"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Institution);
        List<Map<String, Object>> sa1JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTable, businessColumn)), "7,8"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Enterprise);
        List<Map<String, Object>> sa1BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm1, businessTable, businessColumn)));
        List<Map<String, Object>> sa1UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm1, businessTable, businessColumn)));
        List<Map<String, Object>> sa1Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm1, businessTable, businessColumn)));
        sa1Politic = SumSynthesisUtil.transientList(sa1Politic);
        List<Map<String, Object>> sa1OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm1, businessTable, businessColumn)));
        List<Map<String, Object>> sa1Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm1, businessTable, businessColumn)));
        standardAffirmList.add(SumSynthesisUtil.packSum("正在规范", standardAffirm1, sa1JOBLEVEL4Party, sa1JOBLEVEL4Institution, sa1JOBLEVEL4Enterprise, sa1BiaoQian, sa1OnJob, sa1UnitType, sa1Politic, SumSynthesisUtil.getCount(sa1Sum)));

        //尚未规范 standard_affirm
        List<Map<String, Object>> sa2JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTable, businessColumn)), "1,2,5"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Party);
        List<Map<String, Object>> sa2ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm2, businessTable, businessColumn)), "1,2,5"));
        sa2JOBLEVEL4Party.addAll(sa2ZB09A4Party);
        List<Map<String, Object>> sa2JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTable, businessColumn)), "3,4,6"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Institution);
        List<Map<String, Object>> sa2JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTable, businessColumn)), "7,8"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Enterprise);
        List<Map<String, Object>> sa2BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm2, businessTable, businessColumn)));
        List<Map<String, Object>> sa2UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm2, businessTable, businessColumn)));
        List<Map<String, Object>> sa2Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm2, businessTable, businessColumn)));
        sa2Politic = SumSynthesisUtil.transientList(sa2Politic);
        List<Map<String, Object>> sa2OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm2, businessTable, businessColumn)));
        List<Map<String, Object>> sa2Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm2, businessTable, businessColumn)));
        standardAffirmList.add(SumSynthesisUtil.packSum("尚未规范", standardAffirm2, sa2JOBLEVEL4Party, sa2JOBLEVEL4Institution, sa2JOBLEVEL4Enterprise, sa2BiaoQian, sa2OnJob, sa2UnitType, sa2Politic, SumSynthesisUtil.getCount(sa2Sum)));


        // The standard-affirm group, like the other group rows, holds only a key, a name and its
        // children.
        SumRow sumRowStandardAffirm = new SumRow();
        sumRowStandardAffirm.setKey("standardAffirm");
        String sumRowStandardAffirmName = "该经商办企业行为按经商办企业管理规定认定规范情况（家数）";
        sumRowStandardAffirm.setName(sumRowStandardAffirmName);
        sumRowStandardAffirm.setChild(standardAffirmList);
        list.add(sumRowStandardAffirm);

        // The list is returned as built, with no sorting. The append order above is therefore the
        // output order, with the "all" row first.
        return list;
    }

}
