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
 * Spring service that builds the agency business synthesis table. Every figure comes from its own
 * mapper query, and the rows are put together here in the order they are shown.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

    /**
     * The mapper is injected into this field by Spring. An instance made with new has it null, so
     * the first query would throw a NullPointerException.
     */
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * 机构业务部分统计
     * @param synthesisQueryDTO synthesisQueryDTO
     * @return List<SumRow>
     */
    @Override
    public List<SumRow> getAgencyBusiness(SynthesisQueryDTO synthesisQueryDTO){
        // The returned list always has seven top-level entries in this order: 合计, the agency type
        // group (seven children), three shareholder/position rows, the investment total group
        // (five children) and the interest row. Rows are added whatever the data, so this shape
        // never changes. Each leaf row costs nine mapper calls, so 17 leaf rows make 153 queries
        // per call.
        List<SumRow> list = Lists.newArrayList();

        //职务合计
        //合计列表
        List<Map<String, Object>> jobLevelAll4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null)),"1,2,5"));
        // mergeData runs before the rank rows are appended, so it only sees the a0501B rows.
        // Moving the addAll above it would feed the rank rows through mergeData too. Its return
        // value is not used, so any effect must be made on this list in place.
        SumSynthesisUtil.mergeData(jobLevelAll4Party);
        // Only the Party column gets this second, rank-grouped query. The Institution and
        // Enterprise columns are built from a0501B alone.
        List<Map<String, Object>> ZB09AAll4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,null)),"1,2,5"));
        // addAll changes the list the mapper returned, so that list must be modifiable or this
        // throws UnsupportedOperationException. From here on the Party column is one list: the
        // merged a0501B rows first, then the rank rows.
        jobLevelAll4Party.addAll(ZB09AAll4Party);

        // The unit type set "3,4,6" shares no code with "1,2,5" or "7,8". The three columns
        // therefore filter on disjoint unit type codes, covering 1 to 8 between them.
        List<Map<String, Object>> jobLevelAll4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelAll4Institution);

        // This is the third a0501B query with the same filters. Only the unit type set differs,
        // and it is "7,8" here.
        List<Map<String, Object>> jobLevelAll4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelAll4Enterprise);

        // No addJobUnitType is applied, so this column and the ones below are not narrowed to any
        // unit type set.
        List<Map<String, Object>> biaoQianAll = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,null)));

        // This query groups by unit_type itself, which is why no unit type filter is added to it.
        List<Map<String, Object>> unitTypeAll = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,null)));

        // Political status is grouped on a0141 over the same scope as the other columns.
        List<Map<String, Object>> politicAll = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,null)));
        // transientList returns the list that is used from here on. Keeping the original reference
        // would pass the raw a0141 rows to packSum. Only the politic column goes through this
        // step.
        politicAll = SumSynthesisUtil.transientList(politicAll);
        // The on_job column is queried after unit_type, but packSum takes it before unit_type.
        List<Map<String, Object>> onJobAll = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,null)));

        // A null grouping column yields the plain total for the scope, which getCount turns into
        // the row's single count.
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,null)));

        // packSum takes onJob before unitType, the reverse of the order the queries ran in.
        // Swapping these two arguments swaps the columns in the output. The key "all" marks the
        // overall total row.
        list.add(SumSynthesisUtil.packSum("合计", "all", jobLevelAll4Party,jobLevelAll4Institution,jobLevelAll4Enterprise,
                biaoQianAll,onJobAll,unitTypeAll,politicAll,SumSynthesisUtil.getCount(sumAll)));


        //机构类型
        SumRow sumRowOne = new SumRow();
        // listOne collects the agency type rows in display order. That order comes from the add
        // calls below, not from the code values.
        List<SumRow> listOne = Lists.newArrayList();

        //律师事务所
        List<Map<String, Object>> agencyType01JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","01",null,null,null)),"1,2,5"));
        // This block repeats the 合计 pattern with agency type "01" as the third argument of every
        // query, the sum query included. The columns and the row total therefore share the same
        // filter.
        SumSynthesisUtil.mergeData(agencyType01JOBLEVEL4Party);
        List<Map<String, Object>> agencyType01ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","01",null,null,null)),"1,2,5"));
        // As in the 合计 row, the rank rows are appended after mergeData has run on the a0501B rows.
        agencyType01JOBLEVEL4Party.addAll(agencyType01ZB09A4Party);

        List<Map<String, Object>> agencyType01JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","01",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType01JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType01JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","01",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType01JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType01BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","01",null,null,null)));

        List<Map<String, Object>> agencyType01UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","01",null,null,null)));

        List<Map<String, Object>> agencyType01Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","01",null,null,null)));
        // The result of transientList replaces the list, as it does for every politic column.
        agencyType01Politic = SumSynthesisUtil.transientList(agencyType01Politic);
        List<Map<String, Object>> agencyType01OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","01",null,null,null)));

        // The row total is filtered on "01" only, with no grouping column.
        List<Map<String, Object>> agencyType01Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"01",null,null,null)));

        // The key "01" passed to packSum is the same code used in the queries above. When adding
        // or renumbering a type, keep the two in step.
        listOne.add(SumSynthesisUtil.packSum("律师事务所", "01", agencyType01JOBLEVEL4Party,agencyType01JOBLEVEL4Institution,
                agencyType01JOBLEVEL4Enterprise,agencyType01BiaoQian,agencyType01OnJob,
                agencyType01UnitType,agencyType01Politic,SumSynthesisUtil.getCount(agencyType01Sum)));


        //会计师（审计师）事务所
        List<Map<String, Object>> agencyType02JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","02",null,null,null)),"1,2,5"));
        // Agency type "02" is used throughout this block, with the same nine queries in the same
        // order.
        SumSynthesisUtil.mergeData(agencyType02JOBLEVEL4Party);
        List<Map<String, Object>> agencyType02ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","02",null,null,null)),"1,2,5"));
        agencyType02JOBLEVEL4Party.addAll(agencyType02ZB09A4Party);

        List<Map<String, Object>> agencyType02JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","02",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType02JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType02JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","02",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType02JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType02BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","02",null,null,null)));

        List<Map<String, Object>> agencyType02UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","02",null,null,null)));

        List<Map<String, Object>> agencyType02Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","02",null,null,null)));
        agencyType02Politic = SumSynthesisUtil.transientList(agencyType02Politic);
        List<Map<String, Object>> agencyType02OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","02",null,null,null)));

        List<Map<String, Object>> agencyType02Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"02",null,null,null)));

        // Key "02" matches the filter code used in this block's queries.
        listOne.add(SumSynthesisUtil.packSum("会计师（审计师）事务所", "02", agencyType02JOBLEVEL4Party,agencyType02JOBLEVEL4Institution,
                agencyType02JOBLEVEL4Enterprise,agencyType02BiaoQian,agencyType02OnJob,
                agencyType02UnitType,agencyType02Politic,SumSynthesisUtil.getCount(agencyType02Sum)));


        //财会咨询公司
        List<Map<String, Object>> agencyType03JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","03",null,null,null)),"1,2,5"));
        // Agency type "03" is used throughout this block.
        SumSynthesisUtil.mergeData(agencyType03JOBLEVEL4Party);
        List<Map<String, Object>> agencyType03ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","03",null,null,null)),"1,2,5"));
        agencyType03JOBLEVEL4Party.addAll(agencyType03ZB09A4Party);

        List<Map<String, Object>> agencyType03JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","03",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType03JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType03JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","03",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType03JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType03BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","03",null,null,null)));

        List<Map<String, Object>> agencyType03UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","03",null,null,null)));

        List<Map<String, Object>> agencyType03Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","03",null,null,null)));
        agencyType03Politic = SumSynthesisUtil.transientList(agencyType03Politic);
        List<Map<String, Object>> agencyType03OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","03",null,null,null)));

        List<Map<String, Object>> agencyType03Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"03",null,null,null)));

        // Key "03" matches the filter code used in this block's queries.
        listOne.add(SumSynthesisUtil.packSum("财会咨询公司", "03", agencyType03JOBLEVEL4Party,agencyType03JOBLEVEL4Institution,
                agencyType03JOBLEVEL4Enterprise,agencyType03BiaoQian,agencyType03OnJob,
                agencyType03UnitType,agencyType03Politic,SumSynthesisUtil.getCount(agencyType03Sum)));


        //税务师事务所
        List<Map<String, Object>> agencyType04JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","04",null,null,null)),"1,2,5"));
        // Agency type "04" is used throughout this block.
        SumSynthesisUtil.mergeData(agencyType04JOBLEVEL4Party);
        List<Map<String, Object>> agencyType04ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","04",null,null,null)),"1,2,5"));
        agencyType04JOBLEVEL4Party.addAll(agencyType04ZB09A4Party);

        List<Map<String, Object>> agencyType04JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","04",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType04JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType04JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","04",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType04JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType04BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","04",null,null,null)));

        List<Map<String, Object>> agencyType04UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","04",null,null,null)));

        List<Map<String, Object>> agencyType04Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","04",null,null,null)));
        agencyType04Politic = SumSynthesisUtil.transientList(agencyType04Politic);
        List<Map<String, Object>> agencyType04OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","04",null,null,null)));

        List<Map<String, Object>> agencyType04Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"04",null,null,null)));

        // Key "04" matches the filter code used in this block's queries.
        listOne.add(SumSynthesisUtil.packSum("税务师事务所", "04", agencyType04JOBLEVEL4Party,agencyType04JOBLEVEL4Institution,
                agencyType04JOBLEVEL4Enterprise,agencyType04BiaoQian,agencyType04OnJob,
                agencyType04UnitType,agencyType04Politic,SumSynthesisUtil.getCount(agencyType04Sum)));


        //资产评估公司（事务所）
        List<Map<String, Object>> agencyType05JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","05",null,null,null)),"1,2,5"));
        // Agency type "05" is used throughout this block.
        SumSynthesisUtil.mergeData(agencyType05JOBLEVEL4Party);
        List<Map<String, Object>> agencyType05ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","05",null,null,null)),"1,2,5"));
        agencyType05JOBLEVEL4Party.addAll(agencyType05ZB09A4Party);

        List<Map<String, Object>> agencyType05JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","05",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType05JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType05JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","05",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType05JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType05BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","05",null,null,null)));

        List<Map<String, Object>> agencyType05UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","05",null,null,null)));

        List<Map<String, Object>> agencyType05Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","05",null,null,null)));
        agencyType05Politic = SumSynthesisUtil.transientList(agencyType05Politic);
        List<Map<String, Object>> agencyType05OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","05",null,null,null)));

        List<Map<String, Object>> agencyType05Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"05",null,null,null)));

        // Key "05" matches the filter code used in this block's queries.
        listOne.add(SumSynthesisUtil.packSum("资产评估公司（事务所）", "05", agencyType05JOBLEVEL4Party,agencyType05JOBLEVEL4Institution,
                agencyType05JOBLEVEL4Enterprise,agencyType05BiaoQian,agencyType05OnJob,
                agencyType05UnitType,agencyType05Politic,SumSynthesisUtil.getCount(agencyType05Sum)));


        //商标（专利）代理事务所
        List<Map<String, Object>> agencyType06JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","06",null,null,null)),"1,2,5"));
        // Agency type "06" is used throughout this block.
        SumSynthesisUtil.mergeData(agencyType06JOBLEVEL4Party);
        List<Map<String, Object>> agencyType06ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","06",null,null,null)),"1,2,5"));
        agencyType06JOBLEVEL4Party.addAll(agencyType06ZB09A4Party);

        List<Map<String, Object>> agencyType06JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","06",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType06JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType06JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","06",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType06JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType06BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","06",null,null,null)));

        List<Map<String, Object>> agencyType06UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","06",null,null,null)));

        List<Map<String, Object>> agencyType06Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","06",null,null,null)));
        agencyType06Politic = SumSynthesisUtil.transientList(agencyType06Politic);
        List<Map<String, Object>> agencyType06OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","06",null,null,null)));

        List<Map<String, Object>> agencyType06Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"06",null,null,null)));

        // Key "06" matches the filter code used in this block's queries.
        listOne.add(SumSynthesisUtil.packSum("商标（专利）代理事务所", "06", agencyType06JOBLEVEL4Party,agencyType06JOBLEVEL4Institution,
                agencyType06JOBLEVEL4Enterprise,agencyType06BiaoQian,agencyType06OnJob,
                agencyType06UnitType,agencyType06Politic,SumSynthesisUtil.getCount(agencyType06Sum)));


        //国（境）外有偿社会中介或者法律服务机构
        List<Map<String, Object>> agencyType08JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","08",null,null,null)),"1,2,5"));
        // Code "08" is built before "07", so the row for "07" (其他) ends up last among the
        // children.
        SumSynthesisUtil.mergeData(agencyType08JOBLEVEL4Party);
        List<Map<String, Object>> agencyType08ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","08",null,null,null)),"1,2,5"));
        agencyType08JOBLEVEL4Party.addAll(agencyType08ZB09A4Party);

        List<Map<String, Object>> agencyType08JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","08",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType08JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType08JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","08",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType08JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType08BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","08",null,null,null)));

        List<Map<String, Object>> agencyType08UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","08",null,null,null)));

        List<Map<String, Object>> agencyType08Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","08",null,null,null)));
        agencyType08Politic = SumSynthesisUtil.transientList(agencyType08Politic);
        List<Map<String, Object>> agencyType08OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","08",null,null,null)));

        List<Map<String, Object>> agencyType08Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"08",null,null,null)));

        // This adds "08" as the seventh child's predecessor. Inserting a new type after this line
        // would place it after 其他's neighbour but still before 其他.
        listOne.add(SumSynthesisUtil.packSum("国（境）外有偿社会中介或者法律服务机构", "08", agencyType08JOBLEVEL4Party,agencyType08JOBLEVEL4Institution,
                agencyType08JOBLEVEL4Enterprise,agencyType08BiaoQian,agencyType08OnJob,
                agencyType08UnitType,agencyType08Politic,SumSynthesisUtil.getCount(agencyType08Sum)));


        //其他
        List<Map<String, Object>> agencyType07JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","07",null,null,null)),"1,2,5"));
        // Agency type "07" is used throughout this block. It is the last block of the agency type
        // group.
        SumSynthesisUtil.mergeData(agencyType07JOBLEVEL4Party);
        List<Map<String, Object>> agencyType07ZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank","07",null,null,null)),"1,2,5"));
        agencyType07JOBLEVEL4Party.addAll(agencyType07ZB09A4Party);

        List<Map<String, Object>> agencyType07JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","07",null,null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(agencyType07JOBLEVEL4Institution);

        List<Map<String, Object>> agencyType07JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B","07",null,null,null)),"7,8"));
        SumSynthesisUtil.mergeData(agencyType07JOBLEVEL4Enterprise);

        List<Map<String, Object>> agencyType07BiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label","07",null,null,null)));

        List<Map<String, Object>> agencyType07UnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type","07",null,null,null)));

        List<Map<String, Object>> agencyType07Politic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141","07",null,null,null)));
        agencyType07Politic = SumSynthesisUtil.transientList(agencyType07Politic);
        List<Map<String, Object>> agencyType07OnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job","07",null,null,null)));

        List<Map<String, Object>> agencyType07Sum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,"07",null,null,null)));

        // 其他 with key "07" is the last entry of listOne, which holds seven children in all.
        listOne.add(SumSynthesisUtil.packSum("其他", "07", agencyType07JOBLEVEL4Party,agencyType07JOBLEVEL4Institution,
                agencyType07JOBLEVEL4Enterprise,agencyType07BiaoQian,agencyType07OnJob,
                agencyType07UnitType,agencyType07Politic,SumSynthesisUtil.getCount(agencyType07Sum)));

        // The group row is given only a key, a name and its children here. No counts are packed
        // for it.
        sumRowOne.setKey("agencyType");
        sumRowOne.setName("按机构类型");
        sumRowOne.setChild(listOne);
        // The group row goes in second, after 合计, because of where this add sits.
        list.add(sumRowOne);


        //按总金额
        SumRow sumRowTwo = new SumRow();
        // listTwo is filled only by the five investment total rows further down. The three rows
        // built in between are added straight to the top-level list.
        List<SumRow> listTwo = Lists.newArrayList();

        //仅为机构股东（合伙人、所有人等）的
        List<Map<String, Object>> shareholderJOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,"1",null,null)),"1,2,5"));
        // These rows use paramToMapForBusiness with "1" as the fourth argument and no agency type.
        // They therefore span all agency types.
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Party);
        List<Map<String, Object>> shareholderZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,"1",null,null)),"1,2,5"));
        // As in the other rows, the rank rows are appended after mergeData has run on the a0501B
        // rows.
        shareholderJOBLEVEL4Party.addAll(shareholderZB09A4Party);

        List<Map<String, Object>> shareholderJOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,"1",null,null)),"3,4,6"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Institution);

        List<Map<String, Object>> shareholderJOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,"1",null,null)),"7,8"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Enterprise);

        List<Map<String, Object>> shareholderBiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,"1",null,null)));

        List<Map<String, Object>> shareholderUnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,"1",null,null)));

        List<Map<String, Object>> shareholderPolitic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,"1",null,null)));
        shareholderPolitic = SumSynthesisUtil.transientList(shareholderPolitic);
        List<Map<String, Object>> shareholderOnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,"1",null,null)));

        // The row total carries the same fourth-argument "1" filter as the columns.
        List<Map<String, Object>> shareholderSum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, null,null,"1",null,null)));

        // This row goes to list, not listTwo, so it sits at top level after the agency type group.
        // Its key is "shareholder".
        list.add(SumSynthesisUtil.packSum("仅为机构股东（合伙人、所有人等）的", "shareholder", shareholderJOBLEVEL4Party,shareholderJOBLEVEL4Institution,
                shareholderJOBLEVEL4Enterprise,shareholderBiaoQian,
                shareholderOnJob,shareholderUnitType,shareholderPolitic,SumSynthesisUtil.getCount(shareholderSum)));


        //仅在机构中从业的
        List<Map<String, Object>> positionJOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,"1",null)),"1,2,5"));
        // Here "1" moves to the fifth argument and the fourth is null. That is the only difference
        // from the shareholder block.
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Party);
        List<Map<String, Object>> positionZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,"1",null)),"1,2,5"));
        positionJOBLEVEL4Party.addAll(positionZB09A4Party);

        List<Map<String, Object>> positionJOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,"1",null)),"3,4,6"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Institution);

        List<Map<String, Object>> positionJOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,"1",null)),"7,8"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Enterprise);

        List<Map<String, Object>> positionBiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,"1",null)));

        List<Map<String, Object>> positionUnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,"1",null)));

        List<Map<String, Object>> positionPolitic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,"1",null)));
        positionPolitic = SumSynthesisUtil.transientList(positionPolitic);
        List<Map<String, Object>> positionOnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,"1",null)));

        // The row total carries the same fifth-argument "1" filter as the columns.
        List<Map<String, Object>> positionSum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, null,null,null,"1",null)));

        // This is the second of the three top-level rows between the two groups. Its key is
        // "position".
        list.add(SumSynthesisUtil.packSum("仅在机构中从业的", "position", positionJOBLEVEL4Party,positionJOBLEVEL4Institution,
                positionJOBLEVEL4Enterprise,positionBiaoQian,
                positionOnJob,positionUnitType,positionPolitic,SumSynthesisUtil.getCount(positionSum)));

        //为机构股东（合伙人、所有人等）且在机构中从业的
        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,"1","1",null)),"1,2,5"));
        // Both the fourth and fifth arguments are "1" here, combining the filters of the two
        // previous blocks.
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Party);
        List<Map<String, Object>> shareholderAndPositionZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,"1","1",null)),"1,2,5"));
        shareholderAndPositionJOBLEVEL4Party.addAll(shareholderAndPositionZB09A4Party);

        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,"1","1",null)),"3,4,6"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Institution);

        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,"1","1",null)),"7,8"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Enterprise);

        List<Map<String, Object>> shareholderAndPositionBiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,"1","1",null)));

        List<Map<String, Object>> shareholderAndPositionUnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,"1","1",null)));

        List<Map<String, Object>> shareholderAndPositionPolitic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,"1","1",null)));
        shareholderAndPositionPolitic = SumSynthesisUtil.transientList(shareholderAndPositionPolitic);
        List<Map<String, Object>> shareholderAndPositionOnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,"1","1",null)));

        // The row total uses the same combined filter as the columns.
        List<Map<String, Object>> shareholderAndPositionSum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForBusiness
                        (synthesisQueryDTO, null,null,"1","1",null)));

        // This is the last of the three rows added between the two groups. Its key is
        // "shareholderAndPosition".
        list.add(SumSynthesisUtil.packSum("为机构股东（合伙人、所有人等）且在机构中从业的", "shareholderAndPosition", shareholderAndPositionJOBLEVEL4Party,
                shareholderAndPositionJOBLEVEL4Institution,shareholderAndPositionJOBLEVEL4Enterprise,
                shareholderAndPositionBiaoQian,shareholderAndPositionOnJob,
                shareholderAndPositionUnitType,shareholderAndPositionPolitic,
                SumSynthesisUtil.getCount(shareholderAndPositionSum)));


        //50万元以下
        List<Map<String, Object>> total01JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"1")),"1,2,5"));
        // The investment total rows call getAgencyBusinessTotel instead of getAgencyBusinessType.
        // They also use the seven-argument paramToMapForAgencyBusiness, with the bucket code as
        // the last argument, "1" here.
        SumSynthesisUtil.mergeData(total01JOBLEVEL4Party);
        List<Map<String, Object>> total01ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,null,"1")),"1,2,5"));
        // The Party column again lists the merged a0501B rows first and then the rank rows.
        total01JOBLEVEL4Party.addAll(total01ZB09A4Party);

        List<Map<String, Object>> total01JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"1")),"3,4,6"));
        SumSynthesisUtil.mergeData(total01JOBLEVEL4Institution);

        List<Map<String, Object>> total01JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"1")),"7,8"));
        SumSynthesisUtil.mergeData(total01JOBLEVEL4Enterprise);

        List<Map<String, Object>> total01BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,null,"1")));

        List<Map<String, Object>> total01UnitType = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,null,"1")));

        List<Map<String, Object>> total01Politic = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,null,"1")));
        // The politic column of each investment bucket goes through transientList in the same way.
        total01Politic = SumSynthesisUtil.transientList(total01Politic);
        List<Map<String, Object>> total01OnJob = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,null,"1")));

        // The bucket total also goes through getAgencyBusinessTotel. Mixing the two mapper methods
        // within one row would count different scopes in one row.
        List<Map<String, Object>> total01Sum = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,null,"1")));

        // The key is the bucket code padded to two digits. Bucket "1" gets key "01" and the label
        // 50万元以下. The same "01" to "05" keys appear under the agency type group, so a key is only
        // unique within its parent row.
        listTwo.add(SumSynthesisUtil.packSum("50万元以下", "01", total01JOBLEVEL4Party,total01JOBLEVEL4Institution,
                total01JOBLEVEL4Enterprise,total01BiaoQian,total01OnJob,
                total01UnitType,total01Politic,SumSynthesisUtil.getCount(total01Sum)));


        //50-100万元
        List<Map<String, Object>> total02JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"2")),"1,2,5"));
        // This block uses bucket "2", with the same nine queries as bucket "1".
        SumSynthesisUtil.mergeData(total02JOBLEVEL4Party);
        List<Map<String, Object>> total02ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,null,"2")),"1,2,5"));
        total02JOBLEVEL4Party.addAll(total02ZB09A4Party);

        List<Map<String, Object>> total02JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"2")),"3,4,6"));
        SumSynthesisUtil.mergeData(total02JOBLEVEL4Institution);

        List<Map<String, Object>> total02JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"2")),"7,8"));
        SumSynthesisUtil.mergeData(total02JOBLEVEL4Enterprise);

        List<Map<String, Object>> total02BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,null,"2")));

        List<Map<String, Object>> total02UnitType = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,null,"2")));

        List<Map<String, Object>> total02Politic = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,null,"2")));
        total02Politic = SumSynthesisUtil.transientList(total02Politic);
        List<Map<String, Object>> total02OnJob = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,null,"2")));

        List<Map<String, Object>> total02Sum = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,null,"2")));

        // Bucket "2" pairs with key "02" and the label shown.
        listTwo.add(SumSynthesisUtil.packSum("50万-100万元", "02", total02JOBLEVEL4Party,total02JOBLEVEL4Institution,
                total02JOBLEVEL4Enterprise,total02BiaoQian,total02OnJob,
                total02UnitType,total02Politic,SumSynthesisUtil.getCount(total02Sum)));


        //100万-1000万元
        List<Map<String, Object>> total03JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"3")),"1,2,5"));
        // This block uses bucket "3".
        SumSynthesisUtil.mergeData(total03JOBLEVEL4Party);
        List<Map<String, Object>> total03ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,null,"3")),"1,2,5"));
        total03JOBLEVEL4Party.addAll(total03ZB09A4Party);

        List<Map<String, Object>> total03JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"3")),"3,4,6"));
        SumSynthesisUtil.mergeData(total03JOBLEVEL4Institution);

        List<Map<String, Object>> total03JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"3")),"7,8"));
        SumSynthesisUtil.mergeData(total03JOBLEVEL4Enterprise);

        List<Map<String, Object>> total03BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,null,"3")));

        List<Map<String, Object>> total03UnitType = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,null,"3")));

        List<Map<String, Object>> total03Politic = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,null,"3")));
        total03Politic = SumSynthesisUtil.transientList(total03Politic);
        List<Map<String, Object>> total03OnJob = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,null,"3")));

        List<Map<String, Object>> total03Sum = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,null,"3")));

        // Bucket "3" pairs with key "03" and the label 100万-1000万元.
        listTwo.add(SumSynthesisUtil.packSum("100万-1000万元", "03", total03JOBLEVEL4Party,total03JOBLEVEL4Institution,
                total03JOBLEVEL4Enterprise,total03BiaoQian,total03OnJob,
                total03UnitType,total03Politic,SumSynthesisUtil.getCount(total03Sum)));


        //1000万-1亿元
        List<Map<String, Object>> total04JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"4")),"1,2,5"));
        // This block uses bucket "4".
        SumSynthesisUtil.mergeData(total04JOBLEVEL4Party);
        List<Map<String, Object>> total04ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,null,"4")),"1,2,5"));
        total04JOBLEVEL4Party.addAll(total04ZB09A4Party);

        List<Map<String, Object>> total04JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"4")),"3,4,6"));
        SumSynthesisUtil.mergeData(total04JOBLEVEL4Institution);

        List<Map<String, Object>> total04JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"4")),"7,8"));
        SumSynthesisUtil.mergeData(total04JOBLEVEL4Enterprise);

        List<Map<String, Object>> total04BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,null,"4")));

        List<Map<String, Object>> total04UnitType = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,null,"4")));

        List<Map<String, Object>> total04Politic = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,null,"4")));
        total04Politic = SumSynthesisUtil.transientList(total04Politic);
        List<Map<String, Object>> total04OnJob = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,null,"4")));

        List<Map<String, Object>> total04Sum = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,null,"4")));

        // Bucket "4" pairs with key "04".
        listTwo.add(SumSynthesisUtil.packSum("1000万-1亿元", "04", total04JOBLEVEL4Party,total04JOBLEVEL4Institution,
                total04JOBLEVEL4Enterprise,total04BiaoQian,total04OnJob,
                total04UnitType,total04Politic,SumSynthesisUtil.getCount(total04Sum)));


        //1亿元及以上
        List<Map<String, Object>> total05JOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"5")),"1,2,5"));
        // This block uses bucket "5", the last bucket.
        SumSynthesisUtil.mergeData(total05JOBLEVEL4Party);
        List<Map<String, Object>> total05ZB09A4Party = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,null,"5")),"1,2,5"));
        total05JOBLEVEL4Party.addAll(total05ZB09A4Party);

        List<Map<String, Object>> total05JOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"5")),"3,4,6"));
        SumSynthesisUtil.mergeData(total05JOBLEVEL4Institution);

        List<Map<String, Object>> total05JOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,null,"5")),"7,8"));
        SumSynthesisUtil.mergeData(total05JOBLEVEL4Enterprise);

        List<Map<String, Object>> total05BiaoQian = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,null,"5")));

        List<Map<String, Object>> total05UnitType = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,null,"5")));

        List<Map<String, Object>> total05Politic = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,null,"5")));
        total05Politic = SumSynthesisUtil.transientList(total05Politic);
        List<Map<String, Object>> total05OnJob = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,null,"5")));

        List<Map<String, Object>> total05Sum = sumSynthesisMapper.getAgencyBusinessTotel
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,null,"5")));

        // Bucket "5" pairs with key "05". listTwo now holds its five children.
        listTwo.add(SumSynthesisUtil.packSum("1亿元及以上", "05", total05JOBLEVEL4Party,total05JOBLEVEL4Institution,
                total05JOBLEVEL4Enterprise,total05BiaoQian,total05OnJob,
                total05UnitType,total05Politic,SumSynthesisUtil.getCount(total05Sum)));

        // The display name here is 按投资总金额. The row is found by the key "total".
        sumRowTwo.setKey("total");
        sumRowTwo.setName("按投资总金额");
        sumRowTwo.setChild(listTwo);
        // The investment total group goes in sixth, after the three shareholder/position rows.
        list.add(sumRowTwo);


        //与报告人所在单位（系统）直接发生过经济关系的
        List<Map<String, Object>> interestJOBLEVEL4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,"1")),"1,2,5"));
        // The interest rows go back to getAgencyBusinessType and the six-argument overload, with
        // "1" as the sixth argument. They are not narrowed by agency type or by
        // shareholder/position.
        SumSynthesisUtil.mergeData(interestJOBLEVEL4Party);
        List<Map<String, Object>> interestZB09A4Party = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.rank",null,null,null,"1")),"1,2,5"));
        // The rank rows are appended after mergeData has run on the a0501B rows, as in every other
        // row.
        interestJOBLEVEL4Party.addAll(interestZB09A4Party);

        List<Map<String, Object>> interestJOBLEVEL4Institution = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,"1")),"3,4,6"));
        SumSynthesisUtil.mergeData(interestJOBLEVEL4Institution);

        List<Map<String, Object>> interestJOBLEVEL4Enterprise = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0501B",null,null,null,"1")),"7,8"));
        SumSynthesisUtil.mergeData(interestJOBLEVEL4Enterprise);

        List<Map<String, Object>> interestBiaoQian = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.class_label",null,null,null,"1")));

        List<Map<String, Object>> interestUnitType = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.unit_type",null,null,null,"1")));

        List<Map<String, Object>> interestPolitic = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.a0141",null,null,null,"1")));
        interestPolitic = SumSynthesisUtil.transientList(interestPolitic);
        List<Map<String, Object>> interestOnJob = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, "t_i_basicinfo.on_job",null,null,null,"1")));

        // The row total carries the same sixth-argument "1" filter as the columns.
        List<Map<String, Object>> interestSum = sumSynthesisMapper.getAgencyBusinessType
                (SumSynthesisUtil.addVersion(ParamToMap.paramToMapForAgencyBusiness
                        (synthesisQueryDTO, null,null,null,null,"1")));

        // The interest row is the seventh and last top-level entry. Its key is "interest".
        list.add(SumSynthesisUtil.packSum("与报告人所在单位（系统）直接发生过经济关系的", "interest", interestJOBLEVEL4Party,
                interestJOBLEVEL4Institution, interestJOBLEVEL4Enterprise,interestBiaoQian,
                interestOnJob,interestUnitType,interestPolitic,SumSynthesisUtil.getCount(interestSum)));

        // The list is never null and always has the fixed shape described at the top of the
        // method. Empty query results still produce rows.
        return list;
    }
}
