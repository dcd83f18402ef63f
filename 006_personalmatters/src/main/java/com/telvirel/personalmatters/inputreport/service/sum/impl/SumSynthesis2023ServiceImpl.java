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
 * Spring service for the 2023 synthesis report. Its only field is the injected mapper; every
 * result is built per call and nothing is cached between calls.
 */
@Service
public class SumSynthesis2023ServiceImpl implements SumSynthesis2023Service {

    @Autowired
    private SumSynthesisMapper sumSynthesisMapper;

    /**
     * Builds the illness status summary rows: one row for all serious illnesses and one per
     * illness status code, each grouped by job level, label, on-job status, unit type and politics.
     */
    @Override
    public List<SumRow> getBodyStatus(SynthesisQueryDTO synthesisQueryDTO) {
        // Status codes passed as the last argument of paramToMapForIllnessStatus and as the code
        // of each packed row. The summary block passes null as the filter and "all" as the code,
        // so it is not limited to any one status.
        String illnessSta01 = "01";
        String illnessSta02 = "02";
        String illnessSta03 = "03";
        String illnessSta04 = "04";
        String illnessSta05 = "05";
        // Rows are returned in add order: the summary row first, then codes 01 to 05, six rows in
        // all. Each block issues nine mapper queries, so one call runs 6 × 9 = 54 queries one
        // after another.
        List<SumRow> list = Lists.newArrayList();
        {
            // 身患重大疾病
            {
                // Party job-level column, grouped by a0501B and limited to unit types "1,2,5". The
                // three unit-type lists used here ("1,2,5", "3,4,6" and "7,8") do not overlap and
                // together cover 1 to 8. Each unit type therefore feeds at most one of the three
                // job-level columns. addVersion is applied first and addJobUnitType wraps its
                // result.
                List<Map<String, Object>> row0JOBLEVEL4Party =
                    sumSynthesisMapper.getBodyStatus(
                        SumSynthesisUtil.addJobUnitType(
                            SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)
                            ),
                            "1,2,5"
                        )
                    );
                // mergeData runs on the a0501B rows only, and it runs before the rank rows are
                // appended. The rank rows therefore reach packSum without passing through it.
                // Moving the addAll above this line would change which rows it sees.
                SumSynthesisUtil.mergeData(row0JOBLEVEL4Party);
                // Same unit-type filter as the party query, but grouped by rank instead of a0501B.
                // These rows end up in the party column alongside the a0501B rows.
                List<Map<String, Object>> row0ZB09A4Party =
                    sumSynthesisMapper.getBodyStatus(
                        SumSynthesisUtil.addJobUnitType(
                            SumSynthesisUtil.addVersion(
                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.rank", null)
                            ),
                            "1,2,5"
                        )
                    );
                // Appends to the list the mapper returned, so this relies on that list being
                // modifiable. After this line the party column holds the merged a0501B rows
                // followed by the rank rows.
                row0JOBLEVEL4Party.addAll(row0ZB09A4Party);

                // The institution column has only a0501B rows; unlike the party column, it has no
                // rank query appended.
                List<Map<String, Object>> row0JOBLEVEL4Institution =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)
                                        ),
                                        "3,4,6"
                                )
                        );
                SumSynthesisUtil.mergeData(row0JOBLEVEL4Institution);

                // The enterprise column is built the same way as the institution column, limited
                // to unit types "7,8".
                List<Map<String, Object>> row0JOBLEVEL4Enterprise =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)
                                        ),
                                        "7,8"
                                )
                        );
                SumSynthesisUtil.mergeData(row0JOBLEVEL4Enterprise);

                // The label, unit-type, politics and on-job queries have no unit-type filter. They
                // span every unit type, unlike the three job-level columns above.
                List<Map<String, Object>> row0BiaoQian =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.class_label", null)
                                )
                        );

                List<Map<String, Object>> row0UnitType =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.unit_type", null)
                                )
                        );
                List<Map<String, Object>> row0Politic =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0141", null)
                                )
                        );
                // Only the politics rows go through transientList. Its return value replaces the
                // variable, so packSum receives the returned list and not the one the mapper
                // produced.
                row0Politic = SumSynthesisUtil.transientList(row0Politic);
                List<Map<String, Object>> row0OnJob =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.on_job", null)
                                )
                        );
                // A null group column gives the ungrouped total for this status filter. The count
                // handed to packSum comes from this query alone; none of the breakdown lists feed
                // into it.
                List<Map<String, Object>> row0Sum =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, null, null)
                                )
                        );

                // In packSum the on-job list comes before the unit-type list, the reverse of the
                // order they are queried in. Keep this argument order when editing any block.
                // "all" stands where the other blocks pass their status code.
                SumRow illness00 = SumSynthesisUtil.packSum("身患重大疾病", "all",
                        row0JOBLEVEL4Party, row0JOBLEVEL4Institution, row0JOBLEVEL4Enterprise,
                        row0BiaoQian, row0OnJob, row0UnitType, row0Politic,
                        SumSynthesisUtil.getCount(row0Sum));
                // Added unconditionally, so this row is present even when every query returns
                // nothing.
                list.add(illness00);
            }

            // 恶性肿瘤
            {
                // Same nine queries as the summary block, with illnessSta01 as the status filter.
                // The six blocks differ only in this filter and the packed name and code, so a
                // change to one block's queries needs the same change in the others.
                List<Map<String, Object>> row1JOBLEVEL4Party =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta01)
                                        ),
                                        "1,2,5"
                                )
                        );
                // As in the summary block, merge the a0501B rows before the rank rows are
                // appended.
                SumSynthesisUtil.mergeData(row1JOBLEVEL4Party);
                List<Map<String, Object>> row1ZB09A4Party =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.rank", illnessSta01)
                                        ),
                                        "1,2,5"
                                )
                        );
                // The rank rows join the party column after mergeData, so they are not merged.
                row1JOBLEVEL4Party.addAll(row1ZB09A4Party);

                List<Map<String, Object>> row1JOBLEVEL4Institution =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta01)
                                        ),
                                        "3,4,6"
                                )
                        );
                SumSynthesisUtil.mergeData(row1JOBLEVEL4Institution);

                List<Map<String, Object>> row1JOBLEVEL4Enterprise =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta01)
                                        ),
                                        "7,8"
                                )
                        );
                SumSynthesisUtil.mergeData(row1JOBLEVEL4Enterprise);

                List<Map<String, Object>> row1BiaoQian =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.class_label", illnessSta01)
                                )
                        );

                List<Map<String, Object>> row1UnitType =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.unit_type", illnessSta01)
                                )
                        );

                List<Map<String, Object>> row1Politic =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0141", illnessSta01)
                                )
                        );
                // As above, packSum must receive the list returned here.
                row1Politic = SumSynthesisUtil.transientList(row1Politic);
                List<Map<String, Object>> row1OnJob =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.on_job", illnessSta01)
                                )
                        );
                List<Map<String, Object>> row1Sum =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, null, illnessSta01)
                                )
                        );

                // Same packSum argument order as the summary row, with the code "01" in place of
                // "all".
                SumRow illness01 = SumSynthesisUtil.packSum("恶性肿瘤", illnessSta01,
                        row1JOBLEVEL4Party, row1JOBLEVEL4Institution, row1JOBLEVEL4Enterprise,
                        row1BiaoQian, row1OnJob, row1UnitType, row1Politic,
                        SumSynthesisUtil.getCount(row1Sum));
                list.add(illness01);
            }

            // 严重心脑血管疾病
            {
                // Same queries as the block above, filtered to illnessSta02.
                List<Map<String, Object>> row2JOBLEVEL4Party =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta02)
                                        ),
                                        "1,2,5"
                                )
                        );
                // Merge before the rank rows are appended, as in the other blocks.
                SumSynthesisUtil.mergeData(row2JOBLEVEL4Party);
                List<Map<String, Object>> row2ZB09A4Party =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.rank", illnessSta02)
                                        ),
                                        "1,2,5"
                                )
                        );
                row2JOBLEVEL4Party.addAll(row2ZB09A4Party);

                List<Map<String, Object>> row2JOBLEVEL4Institution =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta02)
                                        ),
                                        "3,4,6"
                                )
                        );
                SumSynthesisUtil.mergeData(row2JOBLEVEL4Institution);

                List<Map<String, Object>> row2JOBLEVEL4Enterprise =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta02)
                                        ),
                                        "7,8"
                                )
                        );
                SumSynthesisUtil.mergeData(row2JOBLEVEL4Enterprise);

                List<Map<String, Object>> row2BiaoQian =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.class_label", illnessSta02)
                                )
                        );

                List<Map<String, Object>> row2UnitType =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.unit_type", illnessSta02)
                                )
                        );

                List<Map<String, Object>> row2Politic =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0141", illnessSta02)
                                )
                        );
                // packSum must receive the list returned here.
                row2Politic = SumSynthesisUtil.transientList(row2Politic);
                List<Map<String, Object>> row2OnJob =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.on_job", illnessSta02)
                                )
                        );
                List<Map<String, Object>> row2Sum =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, null, illnessSta02)
                                )
                        );

                SumRow illness02 = SumSynthesisUtil.packSum("严重心脑血管疾病", illnessSta02,
                        row2JOBLEVEL4Party, row2JOBLEVEL4Institution, row2JOBLEVEL4Enterprise,
                        row2BiaoQian, row2OnJob, row2UnitType, row2Politic,
                        SumSynthesisUtil.getCount(row2Sum));
                list.add(illness02);
            }

            // 终末期肾病
            {
                // Same queries as the block above, filtered to illnessSta03.
                List<Map<String, Object>> row3JOBLEVEL4Party =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta03)
                                        ),
                                        "1,2,5"
                                )
                        );
                // Merge before the rank rows are appended, as in the other blocks.
                SumSynthesisUtil.mergeData(row3JOBLEVEL4Party);
                List<Map<String, Object>> row3ZB09A4Party =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.rank", illnessSta03)
                                        ),
                                        "1,2,5"
                                )
                        );
                row3JOBLEVEL4Party.addAll(row3ZB09A4Party);

                List<Map<String, Object>> row3JOBLEVEL4Institution =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta03)
                                        ),
                                        "3,4,6"
                                )
                        );
                SumSynthesisUtil.mergeData(row3JOBLEVEL4Institution);

                List<Map<String, Object>> row3JOBLEVEL4Enterprise =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta03)
                                        ),
                                        "7,8"
                                )
                        );
                SumSynthesisUtil.mergeData(row3JOBLEVEL4Enterprise);

                List<Map<String, Object>> row3BiaoQian =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.class_label", illnessSta03)
                                )
                        );

                List<Map<String, Object>> row3UnitType =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.unit_type", illnessSta03)
                                )
                        );

                List<Map<String, Object>> row3Politic =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0141", illnessSta03)
                                )
                        );
                // packSum must receive the list returned here.
                row3Politic = SumSynthesisUtil.transientList(row3Politic);
                List<Map<String, Object>> row3OnJob =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.on_job", illnessSta03)
                                )
                        );
                List<Map<String, Object>> row3Sum =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, null, illnessSta03)
                                )
                        );

                SumRow illness03 = SumSynthesisUtil.packSum("终末期肾病", illnessSta03,
                        row3JOBLEVEL4Party, row3JOBLEVEL4Institution, row3JOBLEVEL4Enterprise,
                        row3BiaoQian, row3OnJob, row3UnitType, row3Politic,
                        SumSynthesisUtil.getCount(row3Sum));
                list.add(illness03);
            }

            // 重性精神疾病
            {
                // Same queries as the block above, filtered to illnessSta04.
                List<Map<String, Object>> row4JOBLEVEL4Party =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta04)
                                        ),
                                        "1,2,5"
                                )
                        );
                // Merge before the rank rows are appended, as in the other blocks.
                SumSynthesisUtil.mergeData(row4JOBLEVEL4Party);
                List<Map<String, Object>> row4ZB09A4Party =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.rank", illnessSta04)
                                        ),
                                        "1,2,5"
                                )
                        );
                row4JOBLEVEL4Party.addAll(row4ZB09A4Party);

                List<Map<String, Object>> row4JOBLEVEL4Institution =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta04)
                                        ),
                                        "3,4,6"
                                )
                        );
                SumSynthesisUtil.mergeData(row4JOBLEVEL4Institution);

                List<Map<String, Object>> row4JOBLEVEL4Enterprise =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta04)
                                        ),
                                        "7,8"
                                )
                        );
                SumSynthesisUtil.mergeData(row4JOBLEVEL4Enterprise);

                List<Map<String, Object>> row4BiaoQian =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.class_label", illnessSta04)
                                )
                        );

                List<Map<String, Object>> row4UnitType =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.unit_type", illnessSta04)
                                )
                        );

                List<Map<String, Object>> row4Politic =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0141", illnessSta04)
                                )
                        );
                // packSum must receive the list returned here.
                row4Politic = SumSynthesisUtil.transientList(row4Politic);
                List<Map<String, Object>> row4OnJob =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.on_job", illnessSta04)
                                )
                        );
                List<Map<String, Object>> row4Sum =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, null, illnessSta04)
                                )
                        );

                SumRow illness04 = SumSynthesisUtil.packSum("重性精神疾病", illnessSta04,
                        row4JOBLEVEL4Party, row4JOBLEVEL4Institution, row4JOBLEVEL4Enterprise,
                        row4BiaoQian, row4OnJob, row4UnitType, row4Politic,
                        SumSynthesisUtil.getCount(row4Sum));
                list.add(illness04);
            }

            // 其他
            {
                // Same queries as the block above, filtered to illnessSta05. This is the last row
                // of the result.
                List<Map<String, Object>> row5JOBLEVEL4Party =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta05)
                                        ),
                                        "1,2,5"
                                )
                        );
                // Merge before the rank rows are appended, as in the other blocks.
                SumSynthesisUtil.mergeData(row5JOBLEVEL4Party);
                List<Map<String, Object>> row5ZB09A4Party =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.rank", illnessSta05)
                                        ),
                                        "1,2,5"
                                )
                        );
                row5JOBLEVEL4Party.addAll(row5ZB09A4Party);

                List<Map<String, Object>> row5JOBLEVEL4Institution =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta05)
                                        ),
                                        "3,4,6"
                                )
                        );
                SumSynthesisUtil.mergeData(row5JOBLEVEL4Institution);

                List<Map<String, Object>> row5JOBLEVEL4Enterprise =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addJobUnitType(
                                        SumSynthesisUtil.addVersion(
                                                ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0501B", illnessSta05)
                                        ),
                                        "7,8"
                                )
                        );
                SumSynthesisUtil.mergeData(row5JOBLEVEL4Enterprise);

                List<Map<String, Object>> row5BiaoQian =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.class_label", illnessSta05)
                                )
                        );

                List<Map<String, Object>> row5UnitType =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.unit_type", illnessSta05)
                                )
                        );
                List<Map<String, Object>> row5Politic =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.a0141", illnessSta05)
                                )
                        );
                // packSum must receive the list returned here.
                row5Politic = SumSynthesisUtil.transientList(row5Politic);
                List<Map<String, Object>> row5OnJob =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, "t_i_basicinfo.on_job", illnessSta05)
                                )
                        );
                List<Map<String, Object>> row5Sum =
                        sumSynthesisMapper.getBodyStatus(
                                SumSynthesisUtil.addVersion(
                                        ParamToMap.paramToMapForIllnessStatus(synthesisQueryDTO, null, illnessSta05)
                                )
                        );

                // Closes the fixed set of six rows; adding another status means adding another
                // full block of nine queries here.
                SumRow illness05 = SumSynthesisUtil.packSum("其他", illnessSta05,
                        row5JOBLEVEL4Party, row5JOBLEVEL4Institution, row5JOBLEVEL4Enterprise,
                        row5BiaoQian, row5OnJob, row5UnitType, row5Politic,
                        SumSynthesisUtil.getCount(row5Sum));
                list.add(illness05);
            }
        }
        // When the method returns normally the list always has six entries, in the order added. An
        // exception from any query or util call propagates, and no partial list is returned.
        return list;
    }
}
