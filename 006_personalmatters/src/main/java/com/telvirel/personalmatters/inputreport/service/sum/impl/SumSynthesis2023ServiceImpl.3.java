package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesis2023Service;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Each getOverseasHouse call issues 81 separate mapper queries. There are nine blocks (no-house,
 * with-house, per-house-count, all-money and five money bands), each running nine queries: three
 * job-level groups, the extra rank query for the party group, label, unit type, politics, on-job
 * state and the total.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Overseas-house summary: counts without and with overseas property, the
     * per-house-count breakdown and the money-band breakdown, each grouped by
     * job level, label, unit type, politics and on-job state.
     */
    @Override
    public List<SumRow> getOverseasHouse(SynthesisQueryDTO synthesisQueryDTO) {
        //总数据
        List<SumRow> listAll = new ArrayList<>();
        //1无1
        List<Map<String, Object>> noHouseJOBLEVEL4Party = sumSynthesisMapper.getNoOverseasHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        // This runs before the rank-grouped rows are appended below, so only the a0501B-grouped
        // rows go through it. Moving it after addAll would change which rows are merged. The
        // return value is discarded, so the call has effect only through what it does to the list
        // passed in.
        SumSynthesisUtil.mergeData(noHouseJOBLEVEL4Party);
        List<Map<String, Object>> noHouseZB09A4Party = sumSynthesisMapper.getNoOverseasHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        // Only the party group (unit types 1, 2 and 5) gets a second breakdown by rank appended.
        // The institution and enterprise groups use a0501B alone. addAll needs the mapper to
        // return a modifiable list, otherwise it throws UnsupportedOperationException.
        noHouseJOBLEVEL4Party.addAll(noHouseZB09A4Party);
        //3无1
        List<Map<String, Object>> noHouseJOBLEVEL4Institution = sumSynthesisMapper.getNoOverseasHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        SumSynthesisUtil.mergeData(noHouseJOBLEVEL4Institution);
        //7无1
        List<Map<String, Object>> noHouseJOBLEVEL4Enterprise = sumSynthesisMapper.getNoOverseasHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        SumSynthesisUtil.mergeData(noHouseJOBLEVEL4Enterprise);
        //标签
        List<Map<String, Object>> noHouseBiaoQian = sumSynthesisMapper.getNoOverseasHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        //单位性质
        List<Map<String, Object>> noHouseUnitType = sumSynthesisMapper.getNoOverseasHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        //政治面貌
        List<Map<String, Object>> noHousePolitic = sumSynthesisMapper.getNoOverseasHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        // Only the returned list reaches packSum, so the reassignment has to stay. The same
        // pattern is repeated in every block for the a0141 breakdown.
        noHousePolitic = SumSynthesisUtil.transientList(noHousePolitic);
        List<Map<String, Object>> noHouseOnJob = sumSynthesisMapper.getNoOverseasHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));

        // A null grouping column yields the ungrouped query. getCount turns it into the row total,
        // which is read separately rather than summed from the breakdowns above.
        List<Map<String, Object>> noHouseSum = sumSynthesisMapper.getNoOverseasHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));
        // Every packSum call in this method passes on-job before unit type, the reverse of the
        // query order. New calls must keep the same argument order.
        listAll.add(SumSynthesisUtil.packSum("无房产", "overseasHouseNo", noHouseJOBLEVEL4Party, noHouseJOBLEVEL4Institution, noHouseJOBLEVEL4Enterprise,
                noHouseBiaoQian, noHouseOnJob, noHouseUnitType, noHousePolitic, SumSynthesisUtil.getCount(noHouseSum)));
        //有房
        List<SumRow> haveHouseList = new ArrayList<>();
        // This block mirrors the no-house block with getHaveOverseasHouse. Its packSum row, keyed
        // "all", becomes the first child of the house-count parent, ahead of the per-house-count
        // rows.
        List<Map<String, Object>> haveHouseJOBLEVEL4Party = sumSynthesisMapper.getHaveOverseasHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseZB09A4Party = sumSynthesisMapper.getHaveOverseasHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        haveHouseJOBLEVEL4Party.addAll(haveHouseZB09A4Party);

        // The institution group uses unit types 3, 4 and 6 with the a0501B grouping only, and is
        // merged on its own.
        List<Map<String, Object>> haveHouseJOBLEVEL4Institution = sumSynthesisMapper.getHaveOverseasHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseJOBLEVEL4Institution);

        // The enterprise group uses unit types 7 and 8 with the a0501B grouping only, and is
        // merged on its own.
        List<Map<String, Object>> haveHouseJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveOverseasHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseJOBLEVEL4Enterprise);

        List<Map<String, Object>> haveHouseBiaoQian = sumSynthesisMapper.getHaveOverseasHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));

        List<Map<String, Object>> haveHouseUnitType = sumSynthesisMapper.getHaveOverseasHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));

        List<Map<String, Object>> haveHousePolitic = sumSynthesisMapper.getHaveOverseasHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        haveHousePolitic = SumSynthesisUtil.transientList(haveHousePolitic);

        List<Map<String, Object>> haveHouseOnJob = sumSynthesisMapper.getHaveOverseasHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));

        List<Map<String, Object>> haveHouseSum = sumSynthesisMapper.getHaveOverseasHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));
        haveHouseList.add(SumSynthesisUtil.packSum("合计", "all", haveHouseJOBLEVEL4Party, haveHouseJOBLEVEL4Institution, haveHouseJOBLEVEL4Enterprise,
                haveHouseBiaoQian, haveHouseOnJob, haveHouseUnitType, haveHousePolitic, SumSynthesisUtil.getCount(haveHouseSum)));

        //处
        List<Map<String, Object>> childJOBLEVEL4Party = sumSynthesisMapper.getHaveOverseasHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        // The child rows are not merged at this point. Merging happens per house-count bucket
        // inside the loop below, after grouping.
        List<Map<String, Object>> childZB09A4Party = sumSynthesisMapper.getHaveOverseasHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        childJOBLEVEL4Party.addAll(childZB09A4Party);

        List<Map<String, Object>> childJOBLEVEL4Institution = sumSynthesisMapper.getHaveOverseasHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));

        List<Map<String, Object>> childJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveOverseasHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));

        List<Map<String, Object>> childBiaoQian = sumSynthesisMapper.getHaveOverseasHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));

        List<Map<String, Object>> childUnitType = sumSynthesisMapper.getHaveOverseasHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));

        List<Map<String, Object>> childPolitic = sumSynthesisMapper.getHaveOverseasHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));

        List<Map<String, Object>> childOnJob = sumSynthesisMapper.getHaveOverseasHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));

        List<Map<String, Object>> childSum = sumSynthesisMapper.getHaveOverseasHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));

        // Collectors.groupingBy throws NullPointerException when the classifier returns null. One
        // child row with no "house" value therefore fails the whole report, and that holds for all
        // eight groupings here.
        Map<Object, List<Map<String, Object>>> childJobLevelMap4Party = childJOBLEVEL4Party.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childJobLevelMap4Institution = childJOBLEVEL4Institution.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childJobLevelMap4Enterprise = childJOBLEVEL4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childBiaoQianMap = childBiaoQian.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childUnitTypeMap = childUnitType.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childPoliticMap = childPolitic.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childOnJobMap = childOnJob.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childTotalMap = childSum.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        //排序
        Set<Object> sortSet = SumSynthesisUtil.houseSort(childTotalMap);
        // Only house counts that appear in the total query become rows. A count that shows up in a
        // breakdown but not in childSum is dropped. A count missing from a breakdown makes get()
        // return null, so mergeData, transientList and packSum receive null for that column and
        // must accept it.
        for (Object key : sortSet) {
            // This bucket is passed through transientList inside the packSum call, matching what
            // the top-level blocks do to their a0141 lists.
            List<Map<String, Object>> maps = childPoliticMap.get(key);
            // In the top-level blocks, mergeData runs before the rank rows are appended. Here the
            // party bucket already holds both the a0501B rows and the rank rows for this house
            // count, so mergeData sees both kinds.
            haveHouseList.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(childJobLevelMap4Party.get(key)), SumSynthesisUtil.mergeData(childJobLevelMap4Institution.get(key)), SumSynthesisUtil.mergeData(childJobLevelMap4Enterprise.get(key)), childBiaoQianMap.get(key), childOnJobMap.get(key), childUnitTypeMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(childTotalMap.get(key))));
        }
        // The house-count rows are nested under one parent row rather than added to listAll
        // directly. This parent gets only a key, a name and its children.
        SumRow sumRow = new SumRow();
        sumRow.setKey("overseasHouseCount");
        sumRow.setName("总房产");
        sumRow.setChild(haveHouseList);
        listAll.add(sumRow);

        //投资额
        List<SumRow> moneyList = new ArrayList<>();
        //所有有房
        List<Map<String, Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        // As in the other blocks, merging happens before the rank rows are appended, so the
        // rank-grouped rows stay unmerged.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);
        List<Map<String, Object>> money0ZB09A4Party = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        money0JOBLEVEL4Party.addAll(money0ZB09A4Party);

        List<Map<String, Object>> money0JOBLEVEL4Institution = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);

        List<Map<String, Object>> money0JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);

        List<Map<String, Object>> money0BiaoQian = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));

        List<Map<String, Object>> money0UnitType = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));

        List<Map<String, Object>> money0Politic = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        money0Politic = SumSynthesisUtil.transientList(money0Politic);

        List<Map<String, Object>> money0OnJob = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));

        List<Map<String, Object>> money0Sum = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));
        // The "all" row uses paramToMapDefault with no money band. It therefore counts across
        // every band on its own query instead of adding up the five band rows below.
        moneyList.add(SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution,
                money0JOBLEVEL4Enterprise, money0BiaoQian, money0OnJob, money0UnitType, money0Politic, SumSynthesisUtil.getCount(money0Sum)));

        //50万以下
        String moneyType1 = "1";
        // From here on, each band repeats the same nine queries with paramToMapForMoney and a band
        // code. The code string is both the query filter and the row key passed to packSum, so the
        // code, its filter and its label have to change together.
        List<Map<String, Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1)), "1,2,5"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);
        List<Map<String, Object>> money1ZB09A4Party = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1)), "1,2,5"));
        money1JOBLEVEL4Party.addAll(money1ZB09A4Party);

        List<Map<String, Object>> money1JOBLEVEL4Institution = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1)), "3,4,6"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);

        List<Map<String, Object>> money1JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1)), "7,8"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);

        List<Map<String, Object>> money1BiaoQian = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1)));

        List<Map<String, Object>> money1UnitType = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1)));

        List<Map<String, Object>> money1Politic = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1)));
        money1Politic = SumSynthesisUtil.transientList(money1Politic);

        List<Map<String, Object>> money1OnJob = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1)));

        List<Map<String, Object>> money1Sum = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1)));
        moneyList.add(SumSynthesisUtil.packSum("50万元以下", moneyType1, money1JOBLEVEL4Party, money1JOBLEVEL4Institution,
                money1JOBLEVEL4Enterprise, money1BiaoQian, money1OnJob, money1UnitType, money1Politic, SumSynthesisUtil.getCount(money1Sum)));


        // Bands "2" to "5" repeat band "1" with only the code and label changed. Adding a band
        // needs all nine queries plus its own packSum call, or the band row is built from an
        // incomplete set of breakdowns.
        String moneyType2 = "2";
        List<Map<String, Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2)), "1,2,5"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);
        List<Map<String, Object>> money2ZB09A4Party = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2)), "1,2,5"));
        money2JOBLEVEL4Party.addAll(money2ZB09A4Party);

        List<Map<String, Object>> money2JOBLEVEL4Institution = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2)), "3,4,6"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);

        List<Map<String, Object>> money2JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2)), "7,8"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);

        List<Map<String, Object>> money2BiaoQian = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2)));

        List<Map<String, Object>> money2UnitType = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2)));

        List<Map<String, Object>> money2Politic = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2)));
        money2Politic = SumSynthesisUtil.transientList(money2Politic);

        List<Map<String, Object>> money2OnJob = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2)));

        List<Map<String, Object>> money2Sum = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2)));
        moneyList.add(SumSynthesisUtil.packSum("50万-100万元", moneyType2, money2JOBLEVEL4Party, money2JOBLEVEL4Institution,
                money2JOBLEVEL4Enterprise, money2BiaoQian, money2OnJob, money2UnitType, money2Politic, SumSynthesisUtil.getCount(money2Sum)));

        String moneyType3 = "3";
        List<Map<String, Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3)), "1,2,5"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);
        List<Map<String, Object>> money3ZB09A4Party = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3)), "1,2,5"));
        money3JOBLEVEL4Party.addAll(money3ZB09A4Party);

        List<Map<String, Object>> money3JOBLEVEL4Institution = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3)), "3,4,6"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);

        List<Map<String, Object>> money3JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3)), "7,8"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);

        List<Map<String, Object>> money3BiaoQian = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3)));

        List<Map<String, Object>> money3UnitType = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3)));

        List<Map<String, Object>> money3Politic = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3)));
        money3Politic = SumSynthesisUtil.transientList(money3Politic);

        List<Map<String, Object>> money3OnJob = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3)));

        List<Map<String, Object>> money3Sum = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3)));
        moneyList.add(SumSynthesisUtil.packSum("100万-1000万元", moneyType3, money3JOBLEVEL4Party, money3JOBLEVEL4Institution,
                money3JOBLEVEL4Enterprise, money3BiaoQian, money3OnJob, money3UnitType, money3Politic, SumSynthesisUtil.getCount(money3Sum)));

        String moneyType4 = "4";
        List<Map<String, Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4)), "1,2,5"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);
        List<Map<String, Object>> money4ZB09A4Party = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4)), "1,2,5"));
        money4JOBLEVEL4Party.addAll(money4ZB09A4Party);

        List<Map<String, Object>> money4JOBLEVEL4Institution = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4)), "3,4,6"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);

        List<Map<String, Object>> money4JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4)), "7,8"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);

        List<Map<String, Object>> money4BiaoQian = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4)));

        List<Map<String, Object>> money4UnitType = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4)));

        List<Map<String, Object>> money4Politic = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4)));
        money4Politic = SumSynthesisUtil.transientList(money4Politic);

        List<Map<String, Object>> money4OnJob = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4)));

        List<Map<String, Object>> money4Sum = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4)));
        moneyList.add(SumSynthesisUtil.packSum("1000万-1亿元", moneyType4, money4JOBLEVEL4Party, money4JOBLEVEL4Institution,
                money4JOBLEVEL4Enterprise, money4BiaoQian, money4OnJob, money4UnitType, money4Politic, SumSynthesisUtil.getCount(money4Sum)));

        String moneyType5 = "5";
        List<Map<String, Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5)), "1,2,5"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);
        List<Map<String, Object>> money5ZB09A4Party = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5)), "1,2,5"));
        money5JOBLEVEL4Party.addAll(money5ZB09A4Party);

        List<Map<String, Object>> money5JOBLEVEL4Institution = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5)), "3,4,6"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);

        List<Map<String, Object>> money5JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5)), "7,8"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);

        List<Map<String, Object>> money5BiaoQian = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5)));

        List<Map<String, Object>> money5UnitType = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5)));

        List<Map<String, Object>> money5Politic = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5)));
        money5Politic = SumSynthesisUtil.transientList(money5Politic);

        List<Map<String, Object>> money5OnJob = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5)));

        List<Map<String, Object>> money5Sum = sumSynthesisMapper.getOverseasHouseMoney(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5)));
        moneyList.add(SumSynthesisUtil.packSum("1亿元及以上", moneyType5, money5JOBLEVEL4Party, money5JOBLEVEL4Institution,
                money5JOBLEVEL4Enterprise, money5BiaoQian, money5OnJob, money5UnitType, money5Politic, SumSynthesisUtil.getCount(money5Sum)));

        // listAll ends up with three rows in a fixed order: no-house, house-count parent, money
        // parent. The order of the adds fixes the order of the result.
        SumRow sumRowMoney = new SumRow();
        sumRowMoney.setKey("overseasHouseMoney");
        sumRowMoney.setName("按投资额");
        sumRowMoney.setChild(moneyList);
        listAll.add(sumRowMoney);
        return listAll;
    }

}
