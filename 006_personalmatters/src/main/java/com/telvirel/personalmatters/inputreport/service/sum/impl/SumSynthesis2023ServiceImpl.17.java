package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesis2023Service;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This is a Spring-managed bean. The mapper is injected into a field, so an instance created with
 * new outside the container has a null sumSynthesisMapper and throws NullPointerException on the
 * first query.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {
    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Builds the foreign honor summary rows, querying the mapper for each reward category
     * and each breakdown and packing the results.
     */
    @Override
    public List<SumRow> getForeignHonor(SynthesisQueryDTO synthesisQueryDTO) {
        // Only these six reward codes are queried. With the total row first, the result always has
        // seven rows: all, 01, 02, 03, 04, 05, 07.
        String foreignReward01 = "01";
        String foreignReward02 = "02";
        String foreignReward03 = "03";
        String foreignReward04 = "04";
        String foreignReward05 = "05";
        String foreignReward07 = "07";

        // Rows are added in the order they should appear. Each block makes nine mapper calls, so
        // one invocation runs 63 queries. Any mapper exception propagates, and no partial list is
        // returned.
        List<SumRow> list = Lists.newArrayList();

        // This first block passes null as the reward category, and packSum files it under the code
        // "all". Every later block passes one of the reward codes. The parameter map is built from
        // the DTO and the grouping column, then addVersion is applied, then addJobUnitType with
        // the unit-type list. Every query in this method goes through addVersion.
        List<Map<String, Object>> row0JOBLEVEL4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)
                        ), "1,2,5"));
        // mergeData runs before the rank rows are appended below, so only the a0501B rows are
        // merged. Its return value is ignored, so this step relies on it changing the list in
        // place. Moving the addAll above this call would merge the rank rows as well.
        SumSynthesisUtil.mergeData(row0JOBLEVEL4Party);
        List<Map<String, Object>> row0ZB09A4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.rank", null)
                        ), "1,2,5"));
        // The party column joins two groupings for unit types 1,2,5: the merged a0501B rows
        // followed by the raw rank rows. Only the party column gets the rank rows. This adds to
        // the list the mapper returned, so that list must accept additions.
        row0JOBLEVEL4Party.addAll(row0ZB09A4Party);
        // The institution column uses unit types 3,4,6 and only the a0501B grouping, merged, with
        // no rank query.
        List<Map<String, Object>> row0JOBLEVEL4Institution = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)
                        ), "3,4,6"));
        SumSynthesisUtil.mergeData(row0JOBLEVEL4Institution);
        // The enterprise column uses unit types 7,8. Across the party, institution and enterprise
        // queries, the three unit-type lists do not overlap.
        List<Map<String, Object>> row0JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)
                        ), "7,8"));
        SumSynthesisUtil.mergeData(row0JOBLEVEL4Enterprise);
        // The class_label, unit_type, a0141 and on_job queries carry no unit-type filter, so they
        // span every unit type.
        List<Map<String, Object>> row0BiaoQian = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.class_label", null)
                ));
        List<Map<String, Object>> row0UnitType = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.unit_type", null)
                ));
        // The a0141 grouping is the only one passed through transientList before packing.
        List<Map<String, Object>> row0Politic = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0141", null)
                ));
        // The list returned by transientList replaces the mapper's list, so packSum receives the
        // returned list. Dropping the assignment would pass the mapper's list instead.
        row0Politic = SumSynthesisUtil.transientList(row0Politic);
        List<Map<String, Object>> row0OnJob = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.on_job", null)
                ));
        // A null grouping column gives the ungrouped query. getCount turns it into the row's
        // total.
        List<Map<String, Object>> row0Sum = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, null, null)
                ));
        // packSum takes its lists by position, and the order here (party, institution, enterprise,
        // class label, on job, unit type, politic) differs from the query order above. Swapping
        // two of these arguments still compiles but puts figures under the wrong column. The last
        // argument is the count from the ungrouped query.
        list.add(SumSynthesisUtil.packSum("合计", "all", row0JOBLEVEL4Party, row0JOBLEVEL4Institution, row0JOBLEVEL4Enterprise, row0BiaoQian, row0OnJob, row0UnitType, row0Politic, SumSynthesisUtil.getCount(row0Sum)));

        // From here on each block repeats the total row's nine steps for one reward code. A change
        // to the step order, unit-type lists or packSum arguments has to be made in all seven
        // blocks to keep the columns consistent.
        List<Map<String, Object>> row1JOBLEVEL4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward01)
                        ), "1,2,5"));
        // This has the same ordering rule as the total row: merge first, then append the rank
        // rows.
        SumSynthesisUtil.mergeData(row1JOBLEVEL4Party);
        List<Map<String, Object>> row1ZB09A4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.rank", foreignReward01)
                        ), "1,2,5"));
        row1JOBLEVEL4Party.addAll(row1ZB09A4Party);
        List<Map<String, Object>> row1JOBLEVEL4Institution = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward01)
                        ), "3,4,6"));
        SumSynthesisUtil.mergeData(row1JOBLEVEL4Institution);
        List<Map<String, Object>> row1JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward01)
                        ), "7,8"));
        SumSynthesisUtil.mergeData(row1JOBLEVEL4Enterprise);
        List<Map<String, Object>> row1BiaoQian = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.class_label", foreignReward01)
                ));
        List<Map<String, Object>> row1UnitType = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.unit_type", foreignReward01)
                ));
        List<Map<String, Object>> row1Politic = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0141", foreignReward01)
                ));
        row1Politic = SumSynthesisUtil.transientList(row1Politic);
        List<Map<String, Object>> row1OnJob = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.on_job", foreignReward01)
                ));
        List<Map<String, Object>> row1Sum = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, null, foreignReward01)
                ));
        // The label and code passed here become the row's label and category.
        list.add(SumSynthesisUtil.packSum("荣誉", foreignReward01, row1JOBLEVEL4Party, row1JOBLEVEL4Institution, row1JOBLEVEL4Enterprise, row1BiaoQian, row1OnJob, row1UnitType, row1Politic, SumSynthesisUtil.getCount(row1Sum)));

        List<Map<String, Object>> row2JOBLEVEL4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward02)
                        ), "1,2,5"));
        // Merge happens before the rank rows are appended, as in the blocks above.
        SumSynthesisUtil.mergeData(row2JOBLEVEL4Party);
        List<Map<String, Object>> row2ZB09A4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.rank", foreignReward02)
                        ), "1,2,5"));
        row2JOBLEVEL4Party.addAll(row2ZB09A4Party);
        List<Map<String, Object>> row2JOBLEVEL4Institution = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward02)
                        ), "3,4,6"));
        SumSynthesisUtil.mergeData(row2JOBLEVEL4Institution);
        List<Map<String, Object>> row2JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward02)
                        ), "7,8"));
        SumSynthesisUtil.mergeData(row2JOBLEVEL4Enterprise);
        List<Map<String, Object>> row2BiaoQian = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.class_label", foreignReward02)
                ));
        List<Map<String, Object>> row2UnitType = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.unit_type", foreignReward02)
                ));
        List<Map<String, Object>> row2Politic = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0141", foreignReward02)
                ));
        row2Politic = SumSynthesisUtil.transientList(row2Politic);
        List<Map<String, Object>> row2OnJob = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.on_job", foreignReward02)
                ));
        List<Map<String, Object>> row2Sum = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, null, foreignReward02)
                ));
        list.add(SumSynthesisUtil.packSum("学术称号（职务）", foreignReward02, row2JOBLEVEL4Party, row2JOBLEVEL4Institution, row2JOBLEVEL4Enterprise, row2BiaoQian, row2OnJob, row2UnitType, row2Politic, SumSynthesisUtil.getCount(row2Sum)));

        List<Map<String, Object>> row3JOBLEVEL4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward03)
                        ), "1,2,5"));
        // Merge happens before the rank rows are appended, as in the blocks above.
        SumSynthesisUtil.mergeData(row3JOBLEVEL4Party);
        List<Map<String, Object>> row3ZB09A4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.rank", foreignReward03)
                        ), "1,2,5"));
        row3JOBLEVEL4Party.addAll(row3ZB09A4Party);
        List<Map<String, Object>> row3JOBLEVEL4Institution = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward03)
                        ), "3,4,6"));
        SumSynthesisUtil.mergeData(row3JOBLEVEL4Institution);
        List<Map<String, Object>> row3JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward03)
                        ), "7,8"));
        SumSynthesisUtil.mergeData(row3JOBLEVEL4Enterprise);
        List<Map<String, Object>> row3BiaoQian = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.class_label", foreignReward03)
                ));
        List<Map<String, Object>> row3UnitType = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.unit_type", foreignReward03)
                ));
        List<Map<String, Object>> row3Politic = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0141", foreignReward03)
                ));
        row3Politic = SumSynthesisUtil.transientList(row3Politic);
        List<Map<String, Object>> row3OnJob = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.on_job", foreignReward03)
                ));
        List<Map<String, Object>> row3Sum = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, null, foreignReward03)
                ));
        list.add(SumSynthesisUtil.packSum("奖励", foreignReward03, row3JOBLEVEL4Party, row3JOBLEVEL4Institution, row3JOBLEVEL4Enterprise, row3BiaoQian, row3OnJob, row3UnitType, row3Politic, SumSynthesisUtil.getCount(row3Sum)));

        List<Map<String, Object>> row4JOBLEVEL4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward04)
                        ), "1,2,5"));
        // Merge happens before the rank rows are appended, as in the blocks above.
        SumSynthesisUtil.mergeData(row4JOBLEVEL4Party);
        List<Map<String, Object>> row4ZB09A4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.rank", foreignReward04)
                        ), "1,2,5"));
        row4JOBLEVEL4Party.addAll(row4ZB09A4Party);
        List<Map<String, Object>> row4JOBLEVEL4Institution = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward04)
                        ), "3,4,6"));
        SumSynthesisUtil.mergeData(row4JOBLEVEL4Institution);
        List<Map<String, Object>> row4JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward04)
                        ), "7,8"));
        SumSynthesisUtil.mergeData(row4JOBLEVEL4Enterprise);
        List<Map<String, Object>> row4BiaoQian = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.class_label", foreignReward04)
                ));
        List<Map<String, Object>> row4UnitType = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.unit_type", foreignReward04)
                ));
        List<Map<String, Object>> row4Politic = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0141", foreignReward04)
                ));
        row4Politic = SumSynthesisUtil.transientList(row4Politic);
        List<Map<String, Object>> row4OnJob = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.on_job", foreignReward04)
                ));
        List<Map<String, Object>> row4Sum = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, null, foreignReward04)
                ));
        list.add(SumSynthesisUtil.packSum("资助", foreignReward04, row4JOBLEVEL4Party, row4JOBLEVEL4Institution, row4JOBLEVEL4Enterprise, row4BiaoQian, row4OnJob, row4UnitType, row4Politic, SumSynthesisUtil.getCount(row4Sum)));

        List<Map<String, Object>> row5JOBLEVEL4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward05)
                        ), "1,2,5"));
        // Merge happens before the rank rows are appended, as in the blocks above.
        SumSynthesisUtil.mergeData(row5JOBLEVEL4Party);
        List<Map<String, Object>> row5ZB09A4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.rank", foreignReward05)
                        ), "1,2,5"));
        row5JOBLEVEL4Party.addAll(row5ZB09A4Party);
        List<Map<String, Object>> row5JOBLEVEL4Institution = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward05)
                        ), "3,4,6"));
        SumSynthesisUtil.mergeData(row5JOBLEVEL4Institution);
        List<Map<String, Object>> row5JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward05)
                        ), "7,8"));
        SumSynthesisUtil.mergeData(row5JOBLEVEL4Enterprise);
        List<Map<String, Object>> row5BiaoQian = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.class_label", foreignReward05)
                ));
        List<Map<String, Object>> row5UnitType = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.unit_type", foreignReward05)
                ));
        List<Map<String, Object>> row5Politic = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0141", foreignReward05)
                ));
        row5Politic = SumSynthesisUtil.transientList(row5Politic);
        List<Map<String, Object>> row5OnJob = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.on_job", foreignReward05)
                ));
        List<Map<String, Object>> row5Sum = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, null, foreignReward05)
                ));
        list.add(SumSynthesisUtil.packSum("聘任", foreignReward05, row5JOBLEVEL4Party, row5JOBLEVEL4Institution, row5JOBLEVEL4Enterprise, row5BiaoQian, row5OnJob, row5UnitType, row5Politic, SumSynthesisUtil.getCount(row5Sum)));

        // Code 07 follows 05 directly. This is the last row in the result.
        List<Map<String, Object>> row7JOBLEVEL4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward07)
                        ), "1,2,5"));
        // Merge happens before the rank rows are appended, as in the blocks above.
        SumSynthesisUtil.mergeData(row7JOBLEVEL4Party);
        List<Map<String, Object>> row7ZB09A4Party = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.rank", foreignReward07)
                        ), "1,2,5"));
        row7JOBLEVEL4Party.addAll(row7ZB09A4Party);
        List<Map<String, Object>> row7JOBLEVEL4Institution = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward07)
                        ), "3,4,6"));
        SumSynthesisUtil.mergeData(row7JOBLEVEL4Institution);
        List<Map<String, Object>> row7JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addJobUnitType(
                        SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0501B", foreignReward07)
                        ), "7,8"));
        SumSynthesisUtil.mergeData(row7JOBLEVEL4Enterprise);
        List<Map<String, Object>> row7BiaoQian = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.class_label", foreignReward07)
                ));
        List<Map<String, Object>> row7UnitType = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.unit_type", foreignReward07)
                ));
        List<Map<String, Object>> row7Politic = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.a0141", foreignReward07)
                ));
        row7Politic = SumSynthesisUtil.transientList(row7Politic);
        List<Map<String, Object>> row7OnJob = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, "t_i_basicinfo.on_job", foreignReward07)
                ));
        List<Map<String, Object>> row7Sum = sumSynthesisMapper.getForeignHonor(
                SumSynthesisUtil.addVersion(
                        ParamToMap.paramToMapForForeignHonor(synthesisQueryDTO, null, foreignReward07)
                ));
        // The final row is added after all of its nine queries have returned.
        list.add(SumSynthesisUtil.packSum("其他", foreignReward07, row7JOBLEVEL4Party, row7JOBLEVEL4Institution, row7JOBLEVEL4Enterprise, row7BiaoQian, row7OnJob, row7UnitType, row7Politic, SumSynthesisUtil.getCount(row7Sum)));

        // The list always holds seven rows, one per block, even when a category has no data. Empty
        // groupings are packed as they are.
        return list;
    }

}
