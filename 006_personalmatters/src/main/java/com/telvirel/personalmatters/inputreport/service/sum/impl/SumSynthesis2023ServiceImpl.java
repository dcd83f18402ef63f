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
import java.util.ArrayList;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.LinkedList;
import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.mapper.IOverseasFundMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.mapper.IOverseasHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.mapper.IOverseasInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.mapper.IOverseasStockMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SpouseOverseasInfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisMarriageInfoDto;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisOverseasInfoDto;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.mapper.IUnitMapper;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import org.apache.commons.lang3.StringUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import java.math.BigDecimal;
import java.util.HashSet;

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

    /**
     * Returns five top-level rows. Every block runs the same nine queries: party, institution and
     * enterprise job levels, class_label, unit_type, a0141, on_job, and one with no grouping
     * column for the total. packSum takes them in a fixed order with on_job before unit_type,
     * although unit_type is queried first. Keep that argument order when adding a block.
     */
    @Override
    public List<SumRow> getHouse(SynthesisQueryDTO synthesisQueryDTO) {
        List<SumRow> listAll = new ArrayList<>();
        // Unit types are passed as one comma-separated string. Party rows use 1,2,5, institution
        // rows 3,4,6 and enterprise rows 7,8. Only the job-level columns are filtered by unit
        // type; the other groupings below are not.
        List<Map<String, Object>> noHouseJOBLEVEL4Party = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        // The value mergeData returns is discarded here, so packSum gets this list as it stands
        // after the call. It runs before the rank rows are appended, so those rows do not go
        // through it.
        SumSynthesisUtil.mergeData(noHouseJOBLEVEL4Party);
        // The party column is built from two groupings over the same unit types: a0501B and rank.
        // The rank rows are appended to the a0501B list, so both end up in the party column.
        List<Map<String, Object>> noHouseZB09A4Party = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        noHouseJOBLEVEL4Party.addAll(noHouseZB09A4Party);
        // Institution and enterprise have no rank grouping; only the party column combines two
        // queries.
        List<Map<String, Object>> noHouseJOBLEVEL4Institution = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        SumSynthesisUtil.mergeData(noHouseJOBLEVEL4Institution);
        List<Map<String, Object>> noHouseJOBLEVEL4Enterprise = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        SumSynthesisUtil.mergeData(noHouseJOBLEVEL4Enterprise);
        List<Map<String, Object>> noHouseBiaoQian = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        List<Map<String, Object>> noHouseUnitType = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        List<Map<String, Object>> noHousePolitic = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        // transientList returns a list that replaces the raw query result. packSum therefore
        // receives the transformed a0141 rows, not the rows as queried.
        noHousePolitic = SumSynthesisUtil.transientList(noHousePolitic);
        List<Map<String, Object>> noHouseOnJob = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));
        // A null column means the query has no grouping column. getCount reduces its rows to the
        // single total passed last to packSum.
        List<Map<String, Object>> noHouseSum = sumSynthesisMapper.getNoHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));
        // 无房产 is one flat row keyed "01" with no children. Every later section is a parent row
        // whose child list starts with a 合计 row keyed "all".
        listAll.add(SumSynthesisUtil.packSum("无房产", "01", noHouseJOBLEVEL4Party, noHouseJOBLEVEL4Institution, noHouseJOBLEVEL4Enterprise, noHouseBiaoQian, noHouseOnJob, noHouseUnitType, noHousePolitic, SumSynthesisUtil.getCount(noHouseSum)));
        // 总房产
        List<SumRow> haveHouseList = new ArrayList<>();
        // The 合计 row uses getHaveHouse, while the per-count rows below use getHaveHouseChild with
        // identical parameters. Only the mapper statement differs between them.
        List<Map<String, Object>> haveHouseJOBLEVEL4Party = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseZB09A4Party = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        haveHouseJOBLEVEL4Party.addAll(haveHouseZB09A4Party);
        List<Map<String, Object>> haveHouseJOBLEVEL4Institution = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseBiaoQian = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        List<Map<String, Object>> haveHouseUnitType = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        List<Map<String, Object>> haveHousePolitic = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        haveHousePolitic = SumSynthesisUtil.transientList(haveHousePolitic);
        List<Map<String, Object>> haveHouseOnJob = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));
        List<Map<String, Object>> haveHouseSum = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));
        haveHouseList.add(SumSynthesisUtil.packSum("合计", "all", haveHouseJOBLEVEL4Party, haveHouseJOBLEVEL4Institution, haveHouseJOBLEVEL4Enterprise, haveHouseBiaoQian, haveHouseOnJob, haveHouseUnitType, haveHousePolitic, SumSynthesisUtil.getCount(haveHouseSum)));

        // Unlike the 合计 queries above, none of these lists is merged here. Merging happens per
        // house count inside the loop, on each group as a whole.
        List<Map<String, Object>> childJOBLEVEL4Party = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "1,2,5"));
        List<Map<String, Object>> childZB09A4Party = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.rank")), "1,2,5"));
        // The rank rows are appended before grouping. The loop's mergeData call therefore sees
        // a0501B and rank rows together in one group, unlike the 合计 row.
        childJOBLEVEL4Party.addAll(childZB09A4Party);
        List<Map<String, Object>> childJOBLEVEL4Institution = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "3,4,6"));
        List<Map<String, Object>> childJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0501B")), "7,8"));
        List<Map<String, Object>> childBiaoQian = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.class_label")));
        List<Map<String, Object>> childUnitType = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.unit_type")));
        List<Map<String, Object>> childPolitic = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.a0141")));
        List<Map<String, Object>> childOnJob = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, "t_i_basicinfo.on_job")));
        List<Map<String, Object>> childSum = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapDefault(synthesisQueryDTO, null)));

        // Collectors.groupingBy throws NullPointerException when a row's "house" value is null, so
        // every child query must return a non-null house. The key keeps the type the mapper
        // returns. The loop turns it into text for the row: key 2 gives name "2处" and key "2".
        Map<Object, List<Map<String, Object>>> childJobLevelMap4Party = childJOBLEVEL4Party.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childJobLevelMap4Institution = childJOBLEVEL4Institution.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childJobLevelMap4Enterprise = childJOBLEVEL4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childBiaoQianMap = childBiaoQian.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childUnitTypeMap = childUnitType.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childPoliticMap = childPolitic.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childOnJobMap = childOnJob.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childTotalMap = childSum.stream().collect(Collectors.groupingBy(s -> s.get("house")));

        // houseSort alone decides which house counts get a row and in what order. The groupingBy
        // maps have no defined order, so the loop relies on this set's iteration order.
        Set<Object> sortSet = SumSynthesisUtil.houseSort(childTotalMap);
        for (Object key : sortSet) {
            List<Map<String, Object>> maps = childPoliticMap.get(key);
            // Only counts in childTotalMap get a row. A count that appears in another grouping but
            // not in the total grouping is dropped. For a count with no rows in some grouping,
            // Map.get returns null, and that null is passed directly to mergeData, transientList
            // or packSum.
            haveHouseList.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(childJobLevelMap4Party.get(key)), SumSynthesisUtil.mergeData(childJobLevelMap4Institution.get(key)), SumSynthesisUtil.mergeData(childJobLevelMap4Enterprise.get(key)), childBiaoQianMap.get(key), childOnJobMap.get(key), childUnitTypeMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(childTotalMap.get(key))));
        }

        // The parent row carries only a fixed key, a name and the child list. Its figures are the
        // 合计 child added first.
        SumRow sumRow = new SumRow();
        sumRow.setKey("02");
        sumRow.setName("总房产");
        sumRow.setChild(haveHouseList);
        // listAll keeps insertion order, so sections come out keyed 01, 02, 04, 03, 05. 商品房 (04)
        // is added before 福利房 (03), and a consumer that sorts by key will see a different order.
        listAll.add(sumRow);
        // 商品房

        List<SumRow> haveHouseSPList = new ArrayList<>();
        // This code goes to paramToMapForHouse together with the column. Apart from this value,
        // the 商品房 block repeats the 总房产 block query for query. 福利房 below differs only in using
        // "02".
        String natureSP = "01";
        // The nature code is applied to the 合计 queries and to the child queries alike, so both
        // levels of this section count the same subset.
        List<Map<String, Object>> haveHouseSPJOBLEVEL4Party = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureSP)), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseSPJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseSPZB09A4Party = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", natureSP)), "1,2,5"));
        haveHouseSPJOBLEVEL4Party.addAll(haveHouseSPZB09A4Party);
        List<Map<String, Object>> haveHouseSPJOBLEVEL4Institution = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureSP)), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseSPJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseSPJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureSP)), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseSPJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseSPBiaoQian = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", natureSP)));
        List<Map<String, Object>> haveHouseSPUnitType = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", natureSP)));
        List<Map<String, Object>> haveHouseSPPolitic = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", natureSP)));
        haveHouseSPPolitic = SumSynthesisUtil.transientList(haveHouseSPPolitic);
        List<Map<String, Object>> haveHouseSPOnJob = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", natureSP)));
        List<Map<String, Object>> haveHouseSPSum = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, natureSP)));
        // As in 总房产, the 合计 row comes first, before any per-count rows.
        haveHouseSPList.add(SumSynthesisUtil.packSum("合计", "all", haveHouseSPJOBLEVEL4Party, haveHouseSPJOBLEVEL4Institution, haveHouseSPJOBLEVEL4Enterprise, haveHouseSPBiaoQian, haveHouseSPOnJob, haveHouseSPUnitType, haveHouseSPPolitic, SumSynthesisUtil.getCount(haveHouseSPSum)));

        // As in 总房产, child lists are grouped first and merged per count inside the loop.
        List<Map<String, Object>> childSPJOBLEVEL4Party = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureSP)), "1,2,5"));
        List<Map<String, Object>> childSPZB09A4Party = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", natureSP)), "1,2,5"));
        childSPJOBLEVEL4Party.addAll(childSPZB09A4Party);
        List<Map<String, Object>> childSPJOBLEVEL4Institution = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureSP)), "3,4,6"));
        List<Map<String, Object>> childSPJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureSP)), "7,8"));
        List<Map<String, Object>> childSPBiaoQian = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", natureSP)));
        List<Map<String, Object>> childSPUnitType = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", natureSP)));
        List<Map<String, Object>> childSPPolitic = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", natureSP)));
        List<Map<String, Object>> childSPOnJob = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", natureSP)));
        List<Map<String, Object>> childSPSum = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, natureSP)));

        Map<Object, List<Map<String, Object>>> childSPJobLevelMap4Party = childSPJOBLEVEL4Party.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPJobLevelMap4Institution = childSPJOBLEVEL4Institution.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPJobLevelMap4Enterprise = childSPJOBLEVEL4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPBiaoQianMap = childSPBiaoQian.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPUnitTypeMap = childSPUnitType.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPPoliticMap = childSPPolitic.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPOnJobMap = childSPOnJob.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childSPTotalMap = childSPSum.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        // Row order and membership come from the sorted keys of childSPTotalMap only.
        Set<Object> sortSetSP = SumSynthesisUtil.houseSort(childSPTotalMap);
        for (Object key : sortSetSP) {
            // Same rules as the 总房产 loop: a count missing from one grouping yields null for that
            // argument.
            List<Map<String, Object>> maps = childSPPoliticMap.get(key);
            haveHouseSPList.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(childSPJobLevelMap4Party.get(key)), SumSynthesisUtil.mergeData(childSPJobLevelMap4Institution.get(key)), SumSynthesisUtil.mergeData(childSPJobLevelMap4Enterprise.get(key)), childSPBiaoQianMap.get(key), childSPOnJobMap.get(key), childSPUnitTypeMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(childSPTotalMap.get(key))));
        }

        SumRow sumRowSP = new SumRow();
        sumRowSP.setKey("04");
        sumRowSP.setName("商品房");
        sumRowSP.setChild(haveHouseSPList);
        // Added before the 福利房 section, so key "04" precedes "03" in the output.
        listAll.add(sumRowSP);
        // 福利房

        List<SumRow> haveHouseFLList = new ArrayList<>();
        String natureFL = "02";
        // natureFL replaces natureSP; every other argument matches the 商品房 block.
        List<Map<String, Object>> haveHouseFLJOBLEVEL4Party = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureFL)), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseFLJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseFLZB09A4Party = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", natureFL)), "1,2,5"));
        haveHouseFLJOBLEVEL4Party.addAll(haveHouseFLZB09A4Party);
        List<Map<String, Object>> haveHouseFLJOBLEVEL4Institution = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureFL)), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseFLJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseFLJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureFL)), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseFLJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseFLBiaoQian = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", natureFL)));
        List<Map<String, Object>> haveHouseFLUnitType = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", natureFL)));
        List<Map<String, Object>> haveHouseFLPolitic = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", natureFL)));
        haveHouseFLPolitic = SumSynthesisUtil.transientList(haveHouseFLPolitic);
        List<Map<String, Object>> haveHouseFLOnJob = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", natureFL)));
        List<Map<String, Object>> haveHouseFLSum = sumSynthesisMapper.getHaveHouse(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, natureFL)));
        haveHouseFLList.add(SumSynthesisUtil.packSum("合计", "all", haveHouseFLJOBLEVEL4Party, haveHouseFLJOBLEVEL4Institution, haveHouseFLJOBLEVEL4Enterprise, haveHouseFLBiaoQian, haveHouseFLOnJob, haveHouseFLUnitType, haveHouseFLPolitic, SumSynthesisUtil.getCount(haveHouseFLSum)));

        List<Map<String, Object>> childFLJOBLEVEL4Party = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureFL)), "1,2,5"));
        List<Map<String, Object>> childFLZB09A4Party = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", natureFL)), "1,2,5"));
        childFLJOBLEVEL4Party.addAll(childFLZB09A4Party);
        List<Map<String, Object>> childFLJOBLEVEL4Institution = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureFL)), "3,4,6"));
        List<Map<String, Object>> childFLJOBLEVEL4Enterprise = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", natureFL)), "7,8"));
        List<Map<String, Object>> childFLBiaoQian = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", natureFL)));
        List<Map<String, Object>> childFLUnitType = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", natureFL)));
        List<Map<String, Object>> childFLPolitic = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", natureFL)));
        List<Map<String, Object>> childFLOnJob = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", natureFL)));
        List<Map<String, Object>> childFLSum = sumSynthesisMapper.getHaveHouseChild(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, natureFL)));

        Map<Object, List<Map<String, Object>>> childFLJobLevelMap4Party = childFLJOBLEVEL4Party.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLJobLevelMap4Institution = childFLJOBLEVEL4Institution.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLJobLevelMap4Enterprise = childFLJOBLEVEL4Enterprise.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLBiaoQianMap = childFLBiaoQian.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLUnitTypeMap = childFLUnitType.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLPoliticMap = childFLPolitic.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLOnJobMap = childFLOnJob.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        Map<Object, List<Map<String, Object>>> childFLTotalMap = childFLSum.stream().collect(Collectors.groupingBy(s -> s.get("house")));
        // Row order and membership come from the sorted keys of childFLTotalMap only.
        Set<Object> sortSetFL = SumSynthesisUtil.houseSort(childFLTotalMap);
        for (Object key : sortSetFL) {
            // Same rules as the 总房产 loop: a count missing from one grouping yields null for that
            // argument.
            List<Map<String, Object>> maps = childFLPoliticMap.get(key);
            haveHouseFLList.add(SumSynthesisUtil.packSum(key + "处", String.valueOf(key), SumSynthesisUtil.mergeData(childFLJobLevelMap4Party.get(key)), SumSynthesisUtil.mergeData(childFLJobLevelMap4Institution.get(key)), SumSynthesisUtil.mergeData(childFLJobLevelMap4Enterprise.get(key)), childFLBiaoQianMap.get(key), childFLOnJobMap.get(key), childFLUnitTypeMap.get(key), SumSynthesisUtil.transientList(maps), SumSynthesisUtil.getCount(childFLTotalMap.get(key))));
        }

        SumRow sumRowFL = new SumRow();
        sumRowFL.setKey("03");
        sumRowFL.setName("福利房");
        sumRowFL.setChild(haveHouseFLList);
        listAll.add(sumRowFL);

        // 房产去向
        List<SumRow> sellHouseList = new ArrayList<>();
        // The five-argument paramToMapForHouse passes a null nature here, so house nature does not
        // filter this section. Throughout the section the last argument is 1 for a comma-separated
        // code list and 0 for a single code. Keep that pairing when a code list changes.
        String sourceSell = "05,06,07,08";
        // This section uses getHouseSell for every row and has no per-count child rows, so there
        // is no grouping by "house" here.
        List<Map<String, Object>> haveHouseSellJOBLEVEL4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceSell, 1)), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseSellJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseSellZB09A4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", null, sourceSell, 1)), "1,2,5"));
        haveHouseSellJOBLEVEL4Party.addAll(haveHouseSellZB09A4Party);
        List<Map<String, Object>> haveHouseSellJOBLEVEL4Institution = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceSell, 1)), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseSellJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseSellJOBLEVEL4Enterprise = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceSell, 1)), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseSellJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseSellBiaoQian = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", null, sourceSell, 1)));
        List<Map<String, Object>> haveHouseSellUnitType = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, sourceSell, 1)));
        List<Map<String, Object>> haveHouseSellPolitic = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", null, sourceSell, 1)));
        haveHouseSellPolitic = SumSynthesisUtil.transientList(haveHouseSellPolitic);
        List<Map<String, Object>> haveHouseSellOnJob = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", null, sourceSell, 1)));
        List<Map<String, Object>> haveHouseSellSum = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, null, sourceSell, 1)));
        // The 合计 row queries all four codes 05, 06, 07 and 08 at once. The three rows below split
        // the same codes between them.
        sellHouseList.add(SumSynthesisUtil.packSum("合计", "all", haveHouseSellJOBLEVEL4Party, haveHouseSellJOBLEVEL4Institution, haveHouseSellJOBLEVEL4Enterprise, haveHouseSellBiaoQian, haveHouseSellOnJob, haveHouseSellUnitType, haveHouseSellPolitic, SumSynthesisUtil.getCount(haveHouseSellSum)));

        // A single code, so the flag is 0.
        String sourceCS = "05";
        List<Map<String, Object>> haveHouseCSJOBLEVEL4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceCS, 0)), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseCSJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseCSZB09A4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", null, sourceCS, 0)), "1,2,5"));
        haveHouseCSJOBLEVEL4Party.addAll(haveHouseCSZB09A4Party);
        List<Map<String, Object>> haveHouseCSJOBLEVEL4Institution = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceCS, 0)), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseCSJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseCSJOBLEVEL4Enterprise = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceCS, 0)), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseCSJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseCSBiaoQian = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", null, sourceCS, 0)));
        List<Map<String, Object>> haveHouseCSUnitType = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, sourceCS, 0)));
        List<Map<String, Object>> haveHouseCSPolitic = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", null, sourceCS, 0)));
        haveHouseCSPolitic = SumSynthesisUtil.transientList(haveHouseCSPolitic);
        List<Map<String, Object>> haveHouseCSOnJob = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", null, sourceCS, 0)));
        List<Map<String, Object>> haveHouseCSSum = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, null, sourceCS, 0)));
        // The row key reuses sourceCS, so editing the code also changes this row's key.
        sellHouseList.add(SumSynthesisUtil.packSum("出售", sourceCS, haveHouseCSJOBLEVEL4Party, haveHouseCSJOBLEVEL4Institution, haveHouseCSJOBLEVEL4Enterprise, haveHouseCSBiaoQian, haveHouseCSOnJob, haveHouseCSUnitType, haveHouseCSPolitic, SumSynthesisUtil.getCount(haveHouseCSSum)));

        // A single code, so the flag is 0.
        String sourceZY = "06";
        List<Map<String, Object>> haveHouseZYJOBLEVEL4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceZY, 0)), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseZYJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseZYZB09A4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", null, sourceZY, 0)), "1,2,5"));
        haveHouseZYJOBLEVEL4Party.addAll(haveHouseZYZB09A4Party);
        List<Map<String, Object>> haveHouseZYJOBLEVEL4Institution = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceZY, 0)), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseZYJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseZYJOBLEVEL4Enterprise = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceZY, 0)), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseZYJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseZYBiaoQian = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", null, sourceZY, 0)));
        List<Map<String, Object>> haveHouseZYUnitType = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, sourceZY, 0)));
        List<Map<String, Object>> haveHouseZYPolitic = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", null, sourceZY, 0)));
        haveHouseZYPolitic = SumSynthesisUtil.transientList(haveHouseZYPolitic);
        List<Map<String, Object>> haveHouseZYOnJob = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", null, sourceZY, 0)));
        List<Map<String, Object>> haveHouseZYSum = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, null, sourceZY, 0)));
        // The row key reuses sourceZY, so editing the code also changes this row's key.
        sellHouseList.add(SumSynthesisUtil.packSum("赠与他人", sourceZY, haveHouseZYJOBLEVEL4Party, haveHouseZYJOBLEVEL4Institution, haveHouseZYJOBLEVEL4Enterprise, haveHouseZYBiaoQian, haveHouseZYOnJob, haveHouseZYUnitType, haveHouseZYPolitic, SumSynthesisUtil.getCount(haveHouseZYSum)));

        // Two codes in one string, so the flag is 1, as for the 合计 row.
        String sourceQT = "07,08";
        List<Map<String, Object>> haveHouseQTJOBLEVEL4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceQT, 1)), "1,2,5"));
        SumSynthesisUtil.mergeData(haveHouseQTJOBLEVEL4Party);
        List<Map<String, Object>> haveHouseQTZB09A4Party = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.rank", null, sourceQT, 1)), "1,2,5"));
        haveHouseQTJOBLEVEL4Party.addAll(haveHouseQTZB09A4Party);
        List<Map<String, Object>> haveHouseQTJOBLEVEL4Institution = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceQT, 1)), "3,4,6"));
        SumSynthesisUtil.mergeData(haveHouseQTJOBLEVEL4Institution);
        List<Map<String, Object>> haveHouseQTJOBLEVEL4Enterprise = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, sourceQT, 1)), "7,8"));
        SumSynthesisUtil.mergeData(haveHouseQTJOBLEVEL4Enterprise);
        List<Map<String, Object>> haveHouseQTBiaoQian = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.class_label", null, sourceQT, 1)));
        List<Map<String, Object>> haveHouseQTUnitType = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, sourceQT, 1)));
        List<Map<String, Object>> haveHouseQTPolitic = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.a0141", null, sourceQT, 1)));
        haveHouseQTPolitic = SumSynthesisUtil.transientList(haveHouseQTPolitic);
        List<Map<String, Object>> haveHouseQTOnJob = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, "t_i_basicinfo.on_job", null, sourceQT, 1)));
        List<Map<String, Object>> haveHouseQTSum = sumSynthesisMapper.getHouseSell(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForHouse(synthesisQueryDTO, null, null, sourceQT, 1)));
        // The key is the literal "07" even though the query covers 07 and 08. Changing sourceQT
        // does not change this key.
        sellHouseList.add(SumSynthesisUtil.packSum("其他去向", "07", haveHouseQTJOBLEVEL4Party, haveHouseQTJOBLEVEL4Institution, haveHouseQTJOBLEVEL4Enterprise, haveHouseQTBiaoQian, haveHouseQTOnJob, haveHouseQTUnitType, haveHouseQTPolitic, SumSynthesisUtil.getCount(haveHouseQTSum)));

        // The last section. Its children are the 合计 row followed by three fixed rows, with no loop
        // over house counts.
        SumRow sumRowSell = new SumRow();
        sumRowSell.setKey("05");
        sumRowSell.setName("房产去向");
        sumRowSell.setChild(sellHouseList);
        listAll.add(sumRowSell);
        // Always five rows in the order added. A section with no data still appears, with whatever
        // packSum builds from empty lists.
        return listAll;
    }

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

    /**
     * 本期期实有股票投资
     */
    @Override
    public List<SumRow> getStock(SynthesisQueryDTO synthesisQueryDTO) {
        String investTable = "t_i_stock";
        // Every query in this method reads market_value from t_i_stock. Changing these two strings
        // moves all 54 queries to another table and column at once.
        String investColumn = "market_value";
        // Rows are appended in report order: the total first, then bands "1" to "5" from the
        // lowest amount to the highest. Each row costs nine mapper queries, so one call runs 54
        // queries.
        List<SumRow> allList = new ArrayList<>();
        // 总额
        List<Map<String, Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "1,2,5"));
        // mergeData runs on the a0501B rows alone, before the rank rows are appended below, so the
        // rank rows never pass through it. Moving this call after the addAll would change what it
        // works on. It is called only for its effect on the list passed in, since no result is
        // kept.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);
        // The party column also takes a grouping by rank under the same job unit types "1,2,5".
        // Its rows are added to the a0501B list instead of being kept apart, so packSum receives
        // both groupings in one list as the party column.
        List<Map<String, Object>> money0ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null, investColumn, investTable)), "1,2,5"));
        // 合并
        money0JOBLEVEL4Party.addAll(money0ZB09A4Party);
        // Institution and enterprise use the same a0501B grouping as the party column. They differ
        // only in the job unit types handed to addJobUnitType: "3,4,6" here and "7,8" below. With
        // "1,2,5" for the party column, the three lists name types 1 to 8 between them.
        List<Map<String, Object>> money0JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);
        List<Map<String, Object>> money0JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);
        // The class_label, unit_type, a0141 and on_job queries skip addJobUnitType, so they are
        // not limited to any job unit types, unlike the three a0501B columns. Every query, with or
        // without that step, passes its parameter map through addVersion first.
        List<Map<String, Object>> money0BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null, investColumn, investTable)));
        List<Map<String, Object>> money0UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, investColumn, investTable)));
        List<Map<String, Object>> money0Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null, investColumn, investTable)));
        // Unlike mergeData, transientList is used through its return value, so this reassignment
        // is needed. Without it packSum would get the a0141 rows as the mapper returned them.
        money0Politic = SumSynthesisUtil.transientList(money0Politic);
        List<Map<String, Object>> money0OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null, investColumn, investTable)));
        // With no group column, this query is not split by any field. getCount turns its result
        // into the single figure that packSum takes as the row's overall count.
        List<Map<String, Object>> money0Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null, investColumn, investTable)));
        // The total row passes null as the money type and "all" as its row code. Each band row
        // below passes its own string, "1" to "5", as both the money filter and the row code, so
        // the two must stay the same within a band.
        allList.add(SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution, money0JOBLEVEL4Enterprise, money0BiaoQian, money0OnJob, money0UnitType, money0Politic, SumSynthesisUtil.getCount(money0Sum)));
        // 10万元以下
        String moneyType1 = "1";
        // Each band repeats the total row's nine queries, with the band code as the money filter.
        // The queries, their merge steps and the argument order to packSum must stay in step
        // across all six blocks. Otherwise one row's columns would not line up with the others.
        List<Map<String, Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);
        List<Map<String, Object>> money1ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1, investColumn, investTable)), "1,2,5"));
        // 合并
        money1JOBLEVEL4Party.addAll(money1ZB09A4Party);
        List<Map<String, Object>> money1JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);
        List<Map<String, Object>> money1JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);
        List<Map<String, Object>> money1BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1, investColumn, investTable)));
        List<Map<String, Object>> money1UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1, investColumn, investTable)));
        List<Map<String, Object>> money1Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1, investColumn, investTable)));
        money1Politic = SumSynthesisUtil.transientList(money1Politic);
        List<Map<String, Object>> money1OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1, investColumn, investTable)));
        List<Map<String, Object>> money1Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("10万元以下", moneyType1, money1JOBLEVEL4Party, money1JOBLEVEL4Institution, money1JOBLEVEL4Enterprise, money1BiaoQian, money1OnJob, money1UnitType, money1Politic, SumSynthesisUtil.getCount(money1Sum)));
        // 10-50万元
        String moneyType2 = "2";
        List<Map<String, Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);
        List<Map<String, Object>> money2ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2, investColumn, investTable)), "1,2,5"));
        // 合并
        money2JOBLEVEL4Party.addAll(money2ZB09A4Party);
        List<Map<String, Object>> money2JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);
        List<Map<String, Object>> money2JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);
        List<Map<String, Object>> money2BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2, investColumn, investTable)));
        List<Map<String, Object>> money2UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2, investColumn, investTable)));
        List<Map<String, Object>> money2Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2, investColumn, investTable)));
        money2Politic = SumSynthesisUtil.transientList(money2Politic);
        List<Map<String, Object>> money2OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2, investColumn, investTable)));
        List<Map<String, Object>> money2Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("10万-50万元", moneyType2, money2JOBLEVEL4Party, money2JOBLEVEL4Institution, money2JOBLEVEL4Enterprise, money2BiaoQian, money2OnJob, money2UnitType, money2Politic, SumSynthesisUtil.getCount(money2Sum)));
        // 50-100万元
        String moneyType3 = "3";
        List<Map<String, Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);
        List<Map<String, Object>> money3ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3, investColumn, investTable)), "1,2,5"));
        // 合并
        money3JOBLEVEL4Party.addAll(money3ZB09A4Party);
        List<Map<String, Object>> money3JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);
        List<Map<String, Object>> money3JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);
        List<Map<String, Object>> money3BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3, investColumn, investTable)));
        List<Map<String, Object>> money3UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3, investColumn, investTable)));
        List<Map<String, Object>> money3Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3, investColumn, investTable)));
        money3Politic = SumSynthesisUtil.transientList(money3Politic);
        List<Map<String, Object>> money3OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3, investColumn, investTable)));
        List<Map<String, Object>> money3Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("50万-100万元", moneyType3, money3JOBLEVEL4Party, money3JOBLEVEL4Institution, money3JOBLEVEL4Enterprise, money3BiaoQian, money3OnJob, money3UnitType, money3Politic, SumSynthesisUtil.getCount(money3Sum)));
        // 100-1000万元
        String moneyType4 = "4";
        List<Map<String, Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);
        List<Map<String, Object>> money4ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4, investColumn, investTable)), "1,2,5"));
        // 合并
        money4JOBLEVEL4Party.addAll(money4ZB09A4Party);
        List<Map<String, Object>> money4JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);
        List<Map<String, Object>> money4JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);
        List<Map<String, Object>> money4BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4, investColumn, investTable)));
        List<Map<String, Object>> money4UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4, investColumn, investTable)));
        List<Map<String, Object>> money4Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4, investColumn, investTable)));
        money4Politic = SumSynthesisUtil.transientList(money4Politic);
        List<Map<String, Object>> money4OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4, investColumn, investTable)));
        List<Map<String, Object>> money4Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("100万-1000万元", moneyType4, money4JOBLEVEL4Party, money4JOBLEVEL4Institution, money4JOBLEVEL4Enterprise, money4BiaoQian, money4OnJob, money4UnitType, money4Politic, SumSynthesisUtil.getCount(money4Sum)));
        // 1000万元及以上
        String moneyType5 = "5";
        List<Map<String, Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);
        List<Map<String, Object>> money5ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5, investColumn, investTable)), "1,2,5"));
        // 合并
        money5JOBLEVEL4Party.addAll(money5ZB09A4Party);
        List<Map<String, Object>> money5JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);
        List<Map<String, Object>> money5JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);
        List<Map<String, Object>> money5BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5, investColumn, investTable)));
        List<Map<String, Object>> money5UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5, investColumn, investTable)));
        List<Map<String, Object>> money5Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5, investColumn, investTable)));
        money5Politic = SumSynthesisUtil.transientList(money5Politic);
        List<Map<String, Object>> money5OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5, investColumn, investTable)));
        List<Map<String, Object>> money5Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("1000万元及以上", moneyType5, money5JOBLEVEL4Party, money5JOBLEVEL4Institution, money5JOBLEVEL4Enterprise, money5BiaoQian, money5OnJob, money5UnitType, money5Politic, SumSynthesisUtil.getCount(money5Sum)));
        // packSum is called once for the total and once for each band, whatever the queries
        // return. The list handed back therefore holds six rows in the order they were added.
        return allList;
    }

    /*************************************海外证券********************************************************************/
    @Override
    public List<SumRow> getOverseasStock(SynthesisQueryDTO synthesisQueryDTO) {
        // Returns six rows in a fixed order: the unbracketed total first, then money types "1" to
        // "5" as listed below. Each row makes nine mapper calls, so one call runs 6 × 9 = 54
        // queries. All of them use the same table and column, so changing these two values changes
        // every row at once.
        String tableName = "t_i_overseas_stock";
        String column = "rmb";
        // 全部
        List<SumRow> allList = new ArrayList<>();
        // 合计
        String sumName = "合计";
        // "all" is only the label handed to packSum. The queries of this row pass null as money
        // type, so they carry no bracket filter.
        String moneyType0 = "all";
        // 省部级以上单位-- 现职 正职 【1,2,5】
        List<Map<String,Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,column,tableName)),"1,2,5"));
        // mergeData's return value is not kept, so only changes it makes to this list itself reach
        // packSum. It must run before the addAll below, or the rank rows would be included in what
        // it sees.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);
        // 省部级以上单位-- 现职 副职 【ZB09A=4】
        List<Map<String,Object>> money0ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.rank",null,column,tableName)),"1,2,5"));
        // The rank-column rows are appended after mergeData has already run on the a0501B rows.
        // They are never merged with those rows and reach packSum as separate entries in the same
        // list. This needs the list returned by getCommonInvest to be modifiable, or addAll throws
        // UnsupportedOperationException.
        money0JOBLEVEL4Party.addAll(money0ZB09A4Party);
        // 省部级以上单位-- 机关事业及社会团体 正职 【3,4,6】
        List<Map<String,Object>> money0JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,column,tableName)),"3,4,6"));
        // The institution and enterprise lists use the same a0501B column as the party list. They
        // differ only in the unit-type list given to addJobUnitType, and each of the three is
        // merged on its own.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);
        // 省部级以上单位-- 省部级以上单位-- 企业C
        List<Map<String,Object>> money0JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,column,tableName)),"7,8"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);
        // The class_label and unit_type results go to packSum as queried, with no mergeData or
        // transientList applied.
        List<Map<String,Object>> money0BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.class_label",null,column,tableName)));
        List<Map<String,Object>> money0UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.unit_type",null,column,tableName)));
        // 政治面貌
        List<Map<String,Object>> money0Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0141",null,column,tableName)));
        // transientList returns a list that replaces the one queried, so the result must be
        // reassigned before packSum uses it.
        money0Politic = SumSynthesisUtil.transientList(money0Politic);
        List<Map<String,Object>> money0OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.on_job",null,column,tableName)));
        // Passing null as the column gives the row's total query. getCount reduces its result to
        // the single figure passed last to packSum.
        List<Map<String,Object>> money0Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,null,null,column,tableName)));
        // packSum takes its lists by position, so this order (party, institution, enterprise,
        // label, on-job, unit type, politic, count) must match its parameters. On-job comes before
        // unit type here, unlike the query order above.
        allList.add(SumSynthesisUtil.packSum(sumName,moneyType0,money0JOBLEVEL4Party,money0JOBLEVEL4Institution,money0JOBLEVEL4Enterprise,money0BiaoQian,money0OnJob,money0UnitType,money0Politic,SumSynthesisUtil.getCount(money0Sum)));

        // 10万元以下
        String sumName1 = "10万元以下";
        // The money type is passed both as the query filter and as packSum's second argument, so
        // the filter and the row label always carry the same value.
        String moneyType1 = "1";
        // 省部级以上单位-- 现职 正职 【1,2,5】
        List<Map<String,Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType1,column,tableName)),"1,2,5"));
        // Each bracket block repeats the "all" block with its money type added to every query,
        // including the total. A change to one block's queries has to be repeated in the other
        // five, or the rows no longer line up.
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);
        // 省部级以上单位-- 现职 副职 【ZB09A=4】
        List<Map<String,Object>> money1ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.rank",moneyType1,column,tableName)),"1,2,5"));
        // As in the "all" row, the a0501B rows are merged first and the rank rows are then
        // appended unmerged.
        money1JOBLEVEL4Party.addAll(money1ZB09A4Party);
        // 省部级以上单位-- 机关事业及社会团体 正职 【3,4,6】
        List<Map<String,Object>> money1JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType1,column,tableName)),"3,4,6"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);
        // 省部级以上单位-- 省部级以上单位-- 企业C
        List<Map<String,Object>> money1JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType1,column,tableName)),"7,8"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);
        List<Map<String,Object>> money1BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.class_label",moneyType1,column,tableName)));
        List<Map<String,Object>> money1UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.unit_type",moneyType1,column,tableName)));
        List<Map<String,Object>> money1Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0141",moneyType1,column,tableName)));
        money1Politic = SumSynthesisUtil.transientList(money1Politic);
        List<Map<String,Object>> money1OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.on_job",moneyType1,column,tableName)));
        List<Map<String,Object>> money1Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,null,moneyType1,column,tableName)));
        allList.add(SumSynthesisUtil.packSum(sumName1,moneyType1,money1JOBLEVEL4Party,money1JOBLEVEL4Institution,money1JOBLEVEL4Enterprise,money1BiaoQian,money1OnJob,money1UnitType,money1Politic,SumSynthesisUtil.getCount(money1Sum)));
        // 10-50万元
        String sumName2 = "10万-50万元";
        String moneyType2 = "2";
        // 省部级以上单位-- 现职 正职 【1,2,5】
        List<Map<String,Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType2,column,tableName)),"1,2,5"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);
        // 省部级以上单位-- 现职 副职 【ZB09A=4】
        List<Map<String,Object>> money2ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.rank",moneyType2,column,tableName)),"1,2,5"));
        money2JOBLEVEL4Party.addAll(money2ZB09A4Party);
        // 省部级以上单位-- 机关事业及社会团体 正职 【3,4,6】
        List<Map<String,Object>> money2JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType2,column,tableName)),"3,4,6"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);
        // 省部级以上单位-- 省部级以上单位-- 企业C
        List<Map<String,Object>> money2JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType2,column,tableName)),"7,8"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);
        List<Map<String,Object>> money2BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.class_label",moneyType2,column,tableName)));
        List<Map<String,Object>> money2UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.unit_type",moneyType2,column,tableName)));
        List<Map<String,Object>> money2Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0141",moneyType2,column,tableName)));
        money2Politic = SumSynthesisUtil.transientList(money2Politic);
        List<Map<String,Object>> money2OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.on_job",moneyType2,column,tableName)));
        List<Map<String,Object>> money2Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,null,moneyType2,column,tableName)));
        allList.add(SumSynthesisUtil.packSum(sumName2,moneyType2,money2JOBLEVEL4Party,money2JOBLEVEL4Institution,money2JOBLEVEL4Enterprise,money2BiaoQian,money2OnJob,money2UnitType,money2Politic,SumSynthesisUtil.getCount(money2Sum)));
        // 50-100万元
        String sumName3 = "50万-100万元";
        String moneyType3 = "3";
        // 省部级以上单位-- 现职 正职 【1,2,5】
        List<Map<String,Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType3,column,tableName)),"1,2,5"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);
        // 省部级以上单位-- 现职 副职 【ZB09A=4】
        List<Map<String,Object>> money3ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.rank",moneyType3,column,tableName)),"1,2,5"));
        money3JOBLEVEL4Party.addAll(money3ZB09A4Party);
        // 省部级以上单位-- 机关事业及社会团体 正职 【3,4,6】
        List<Map<String,Object>> money3JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType3,column,tableName)),"3,4,6"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);
        // 省部级以上单位-- 省部级以上单位-- 企业C
        List<Map<String,Object>> money3JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType3,column,tableName)),"7,8"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);
        List<Map<String,Object>> money3BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.class_label",moneyType3,column,tableName)));
        List<Map<String,Object>> money3UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.unit_type",moneyType3,column,tableName)));
        List<Map<String,Object>> money3Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0141",moneyType3,column,tableName)));
        money3Politic = SumSynthesisUtil.transientList(money3Politic);
        List<Map<String,Object>> money3OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.on_job",moneyType3,column,tableName)));
        List<Map<String,Object>> money3Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,null,moneyType3,column,tableName)));
        allList.add(SumSynthesisUtil.packSum(sumName3,moneyType3,money3JOBLEVEL4Party,money3JOBLEVEL4Institution,money3JOBLEVEL4Enterprise,money3BiaoQian,money3OnJob,money3UnitType,money3Politic,SumSynthesisUtil.getCount(money3Sum)));
        // 100-1000万元
        String sumName4 = "100万-1000万元";
        String moneyType4 = "4";
        // 省部级以上单位-- 现职 正职 【1,2,5】
        List<Map<String,Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType4,column,tableName)),"1,2,5"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);
        // 省部级以上单位-- 现职 副职 【ZB09A=4】
        List<Map<String,Object>> money4ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.rank",moneyType4,column,tableName)),"1,2,5"));
        money4JOBLEVEL4Party.addAll(money4ZB09A4Party);
        // 省部级以上单位-- 机关事业及社会团体 正职 【3,4,6】
        List<Map<String,Object>> money4JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType4,column,tableName)),"3,4,6"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);
        // 省部级以上单位-- 省部级以上单位-- 企业C
        List<Map<String,Object>> money4JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType4,column,tableName)),"7,8"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);
        List<Map<String,Object>> money4BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.class_label",moneyType4,column,tableName)));
        List<Map<String,Object>> money4UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.unit_type",moneyType4,column,tableName)));
        List<Map<String,Object>> money4Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0141",moneyType4,column,tableName)));
        money4Politic = SumSynthesisUtil.transientList(money4Politic);
        List<Map<String,Object>> money4OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.on_job",moneyType4,column,tableName)));
        List<Map<String,Object>> money4Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,null,moneyType4,column,tableName)));
        allList.add(SumSynthesisUtil.packSum(sumName4,moneyType4,money4JOBLEVEL4Party,money4JOBLEVEL4Institution,money4JOBLEVEL4Enterprise,money4BiaoQian,money4OnJob,money4UnitType,money4Politic,SumSynthesisUtil.getCount(money4Sum)));
        // 1000万元及以上
        String sumName5 = "1000万元及以上";
        String moneyType5 = "5";
        // 省部级以上单位-- 现职 正职 【1,2,5】
        List<Map<String,Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType5,column,tableName)),"1,2,5"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);
        // 省部级以上单位-- 现职 副职 【ZB09A=4】
        List<Map<String,Object>> money5ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.rank",moneyType5,column,tableName)),"1,2,5"));
        money5JOBLEVEL4Party.addAll(money5ZB09A4Party);
        // 省部级以上单位-- 机关事业及社会团体 正职 【3,4,6】
        List<Map<String,Object>> money5JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType5,column,tableName)),"3,4,6"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);
        // 省部级以上单位-- 省部级以上单位-- 企业C
        List<Map<String,Object>> money5JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0501B",moneyType5,column,tableName)),"7,8"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);
        List<Map<String,Object>> money5BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.class_label",moneyType5,column,tableName)));
        List<Map<String,Object>> money5UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.unit_type",moneyType5,column,tableName)));
        List<Map<String,Object>> money5Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.a0141",moneyType5,column,tableName)));
        money5Politic = SumSynthesisUtil.transientList(money5Politic);
        List<Map<String,Object>> money5OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,"t_i_basicinfo.on_job",moneyType5,column,tableName)));
        List<Map<String,Object>> money5Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO,null,moneyType5,column,tableName)));
        allList.add(SumSynthesisUtil.packSum(sumName5,moneyType5,money5JOBLEVEL4Party,money5JOBLEVEL4Institution,money5JOBLEVEL4Enterprise,money5BiaoQian,money5OnJob,money5UnitType,money5Politic,SumSynthesisUtil.getCount(money5Sum)));
        // allList always holds exactly six rows. packSum is called for every bracket, so a bracket
        // with no data still produces a row.
        return allList;
    }

    /**
     * 基金
     * 按金额区间统计 t_i_fund 的 market_value, 每个区间生成一行汇总
     */
    @Override
    public List<SumRow> getFund(SynthesisQueryDTO synthesisQueryDTO) {

        // These two values are passed into every parameter map. Reusing the method for another
        // investment table means changing only these, provided that table has the same amount
        // column semantics.
        String investTable = "t_i_fund";
        String investColumn = "market_value";

        // Rows are returned in the order they are added here, so the overall row always comes
        // before the bands.
        List<SumRow> allList = new ArrayList<>();

        // 对于人员信息 以下三个类型的情况 ： organtype -》 a0501B  1 2 5   rank -》 ZB09A  1 2 5
        //                              organtype -》 a0501B  3  4  6
        //                              organtype -》 a0501B  7 8
        // 步骤 1 - 首先获取 数据， 有可能是部门的金额统计， 也会有可能是 委办局的金额统计

        // 部门 金额统计
        List<Map<String, Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "1,2,5"));
        // mergeData runs on the a0501B rows before the rank rows are appended below, so only the
        // a0501B rows go through it and the rank rows reach packSum as the mapper returned them.
        // Keep this order in every band, or the party figures change.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);
        // 部门 zb09a 金额统计
        List<Map<String, Object>> money0ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null, investColumn, investTable)), "1,2,5"));
        // 合并操作
        money0JOBLEVEL4Party.addAll(money0ZB09A4Party);

        // 委办局 金额统计
        List<Map<String, Object>> money0JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "3,4,6"));
        // The three code sets given to addJobUnitType ("1,2,5", "3,4,6", "7,8") share no value.
        // Each group therefore gets its own filter.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);


        // 企业 金额统计
        List<Map<String, Object>> money0JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);

        // 标签 金额统计
        List<Map<String, Object>> money0BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null, investColumn, investTable)));

        // 单位类型 金额统计
        List<Map<String, Object>> money0UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, investColumn, investTable)));

        // 政治面貌 金额统计
        List<Map<String, Object>> money0Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null, investColumn, investTable)));
        // Unlike mergeData, transientList's result is assigned back. The reshaped list, not the
        // raw mapper rows, is what reaches packSum.
        money0Politic = SumSynthesisUtil.transientList(money0Politic);

        // 工作类型 金额统计
        List<Map<String, Object>> money0OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null, investColumn, investTable)));

        //  合计 金额统计
        List<Map<String, Object>> money0Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null, investColumn, investTable)));
        // packSum takes the groups in the order party, institution, enterprise, label, on-job,
        // unit type, political status, then the total. This differs from the order the queries run
        // in above, so swapping two same-typed lists compiles but fills the wrong columns.
        allList.add(SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution, money0JOBLEVEL4Enterprise, money0BiaoQian, money0OnJob, money0UnitType, money0Politic, SumSynthesisUtil.getCount(money0Sum)));


        // 以下 1 2 3 4 5 分别对应  10万以下  10万-50万  50万-100万  100万-1000万  1000万及以上
        String moneyType1 = "1";
        // Each band repeats the overall block with moneyType set. The label passed to packSum must
        // match the band code in the comment above.
        List<Map<String, Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);
        // 部门 zb09a 金额统计
        List<Map<String, Object>> money1ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1, investColumn, investTable)), "1,2,5"));
        // 合并操作
        money1JOBLEVEL4Party.addAll(money1ZB09A4Party);


        // 委办局 金额统计
        List<Map<String, Object>> money1JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);


        // 企业 金额统计
        List<Map<String, Object>> money1JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);

        // 标签 金额统计
        List<Map<String, Object>> money1BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1, investColumn, investTable)));

        // 单位类型 金额统计
        List<Map<String, Object>> money1UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1, investColumn, investTable)));

        // 政治面貌 金额统计
        List<Map<String, Object>> money1Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1, investColumn, investTable)));
        money1Politic = SumSynthesisUtil.transientList(money1Politic);

        // 工作类型 金额统计
        List<Map<String, Object>> money1OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1, investColumn, investTable)));

        // 合计 金额统计
        List<Map<String, Object>> money1Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1, investColumn, investTable)));

        // The second argument is the band code. The overall row uses "all" instead of a number.
        allList.add(SumSynthesisUtil.packSum("10万元以下", moneyType1, money1JOBLEVEL4Party, money1JOBLEVEL4Institution, money1JOBLEVEL4Enterprise, money1BiaoQian, money1OnJob, money1UnitType, money1Politic, SumSynthesisUtil.getCount(money1Sum)));


        // Band 2 has the same nine queries as band 1, with the same mergeData, addAll and
        // transientList steps.
        String moneyType2 = "2";
        List<Map<String, Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);
        // 部门 zb09a 金额统计
        List<Map<String, Object>> money2ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2, investColumn, investTable)), "1,2,5"));
        // 合并操作
        money2JOBLEVEL4Party.addAll(money2ZB09A4Party);


        // 委办局 金额统计
        List<Map<String, Object>> money2JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);


        // 企业 金额统计
        List<Map<String, Object>> money2JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);

        // 标签 金额统计
        List<Map<String, Object>> money2BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2, investColumn, investTable)));

        // 单位类型 金额统计
        List<Map<String, Object>> money2UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2, investColumn, investTable)));

        // 政治面貌 金额统计
        List<Map<String, Object>> money2Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2, investColumn, investTable)));
        money2Politic = SumSynthesisUtil.transientList(money2Politic);

        // On-job count for band 2, with no unit-type filter.
        List<Map<String, Object>> money2OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2, investColumn, investTable)));

        // 合计 金额统计
        List<Map<String, Object>> money2Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2, investColumn, investTable)));

        allList.add(SumSynthesisUtil.packSum("10万-50万元", moneyType2, money2JOBLEVEL4Party, money2JOBLEVEL4Institution, money2JOBLEVEL4Enterprise, money2BiaoQian, money2OnJob, money2UnitType, money2Politic, SumSynthesisUtil.getCount(money2Sum)));


        // Band 3 follows the same nine-query pattern.
        String moneyType3 = "3";
        List<Map<String, Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);
        // 部门 zb09a 金额统计
        List<Map<String, Object>> money3ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3, investColumn, investTable)), "1,2,5"));
        // 合并操作
        money3JOBLEVEL4Party.addAll(money3ZB09A4Party);


        // 委办局 金额统计
        List<Map<String, Object>> money3JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);


        // 企业 金额统计
        List<Map<String, Object>> money3JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);

        // 标签 金额统计
        List<Map<String, Object>> money3BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3, investColumn, investTable)));

        // 单位类型 金额统计
        List<Map<String, Object>> money3UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3, investColumn, investTable)));

        // 政治面貌 金额统计
        List<Map<String, Object>> money3Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3, investColumn, investTable)));
        money3Politic = SumSynthesisUtil.transientList(money3Politic);

        // On-job count for band 3, with no unit-type filter.
        List<Map<String, Object>> money3OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3, investColumn, investTable)));

        // 合计 金额统计
        List<Map<String, Object>> money3Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3, investColumn, investTable)));

        allList.add(SumSynthesisUtil.packSum("50万-100万元", moneyType3, money3JOBLEVEL4Party, money3JOBLEVEL4Institution, money3JOBLEVEL4Enterprise, money3BiaoQian, money3OnJob, money3UnitType, money3Politic, SumSynthesisUtil.getCount(money3Sum)));


        // Band 4 follows the same nine-query pattern.
        String moneyType4 = "4";
        List<Map<String, Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);
        // 部门 zb09a 金额统计
        List<Map<String, Object>> money4ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4, investColumn, investTable)), "1,2,5"));
        // 合并操作
        money4JOBLEVEL4Party.addAll(money4ZB09A4Party);


        // 委办局 金额统计
        List<Map<String, Object>> money4JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);


        // 企业 金额统计
        List<Map<String, Object>> money4JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);

        // 标签 金额统计
        List<Map<String, Object>> money4BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4, investColumn, investTable)));

        // 单位类型 金额统计
        List<Map<String, Object>> money4UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4, investColumn, investTable)));

        // 政治面貌 金额统计
        List<Map<String, Object>> money4Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4, investColumn, investTable)));
        money4Politic = SumSynthesisUtil.transientList(money4Politic);

        // On-job count for band 4, with no unit-type filter.
        List<Map<String, Object>> money4OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4, investColumn, investTable)));

        // 合计 金额统计
        List<Map<String, Object>> money4Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4, investColumn, investTable)));

        allList.add(SumSynthesisUtil.packSum("100万-1000万元", moneyType4, money4JOBLEVEL4Party, money4JOBLEVEL4Institution, money4JOBLEVEL4Enterprise, money4BiaoQian, money4OnJob, money4UnitType, money4Politic, SumSynthesisUtil.getCount(money4Sum)));


        // Band 5 is the last band and has no upper bound.
        String moneyType5 = "5";
        List<Map<String, Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);
        // 部门 zb09a 金额统计
        List<Map<String, Object>> money5ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5, investColumn, investTable)), "1,2,5"));
        // 合并操作
        money5JOBLEVEL4Party.addAll(money5ZB09A4Party);


        // 委办局 金额统计
        List<Map<String, Object>> money5JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);


        // 企业 金额统计
        List<Map<String, Object>> money5JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);

        // 标签 金额统计
        List<Map<String, Object>> money5BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5, investColumn, investTable)));

        // 单位类型 金额统计
        List<Map<String, Object>> money5UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5, investColumn, investTable)));

        // 政治面貌 金额统计
        List<Map<String, Object>> money5Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5, investColumn, investTable)));
        money5Politic = SumSynthesisUtil.transientList(money5Politic);

        // On-job count for band 5, with no unit-type filter.
        List<Map<String, Object>> money5OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5, investColumn, investTable)));

        // 合计 金额统计
        List<Map<String, Object>> money5Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5, investColumn, investTable)));

        allList.add(SumSynthesisUtil.packSum("1000万元及以上", moneyType5, money5JOBLEVEL4Party, money5JOBLEVEL4Institution, money5JOBLEVEL4Enterprise, money5BiaoQian, money5OnJob, money5UnitType, money5Politic, SumSynthesisUtil.getCount(money5Sum)));

        // Always six rows, even when no record matches, because packSum is called for every band
        // whatever the mapper returns. An exception from any query ends the call with no partial
        // list.
        return allList;
    }

    /**
     * Builds the overseas fund summary rows: one total row followed by one row per money bracket.
     */
    @Override
    public List<SumRow> getOverseasFund(SynthesisQueryDTO synthesisQueryDTO) {
        // Every query in this method is built from this table and this column, passed unchanged to
        // paramToMapForMoney. Changing either one changes all 54 queries together.
        String investTable = "t_i_overseas_fund";
        String investColumn = "rmb";
        // Rows are appended in block order. Index 0 is the total row, and indexes 1 to 5 hold
        // money types "1" to "5" in ascending order.
        List<SumRow> allList = new ArrayList<>();
        //合计
        List<Map<String, Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "1,2,5"));
        // Every query is wrapped in addVersion. The job-level queries also get addJobUnitType
        // applied on top of it, so each job-level query carries both.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);
        List<Map<String, Object>> money0ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null, investColumn, investTable)), "1,2,5"));
        // mergeData has already run on the a0501B rows when the rank rows are appended here, so
        // rank rows never pass through it. Moving this addAll above the merge would change what
        // mergeData sees. The same order holds in every bracket below.
        money0JOBLEVEL4Party.addAll(money0ZB09A4Party);
        // The job-level lists split by unit type codes 1,2,5 for party, 3,4,6 for institution and
        // 7,8 for enterprise. No code appears in two sets. All three group by a0501B, and only the
        // party list also gets the rank rows.
        List<Map<String, Object>> money0JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);
        List<Map<String, Object>> money0JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);
        // The class label, unit type, a0141, on job and total queries have no addJobUnitType
        // filter. Their counts span every unit type, not just the eight codes used by the
        // job-level lists.
        List<Map<String, Object>> money0BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null, investColumn, investTable)));
        List<Map<String, Object>> money0UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, investColumn, investTable)));
        List<Map<String, Object>> money0Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null, investColumn, investTable)));
        // a0141 is the only grouping whose result is replaced by transientList before packing. The
        // job-level lists go through mergeData instead, and the class label, unit type and on job
        // lists reach packSum as the mapper returned them.
        money0Politic = SumSynthesisUtil.transientList(money0Politic);
        List<Map<String, Object>> money0OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null, investColumn, investTable)));
        // The grouping column is null here, and getCount reduces the result to the single count
        // that packSum takes as its last argument for this row.
        List<Map<String, Object>> money0Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null, investColumn, investTable)));
        // packSum takes party, institution, enterprise, class label, on job, unit type, politic,
        // then count, which is not the order the queries run in: on job comes before unit type
        // here. Keep this argument order when adding or reordering columns.
        allList.add(SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution, money0JOBLEVEL4Enterprise, money0BiaoQian, money0OnJob, money0UnitType, money0Politic, SumSynthesisUtil.getCount(money0Sum)));
        //10万以下
        String moneyType1 = "1";
        // Same nine queries as the total row, with moneyType1 in place of null as the money
        // argument. The key passed to packSum is the money type string, where the total row uses
        // "all".
        List<Map<String, Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);
        List<Map<String, Object>> money1ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1, investColumn, investTable)), "1,2,5"));
        money1JOBLEVEL4Party.addAll(money1ZB09A4Party);
        List<Map<String, Object>> money1JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);
        List<Map<String, Object>> money1JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);
        List<Map<String, Object>> money1BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1, investColumn, investTable)));
        List<Map<String, Object>> money1UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1, investColumn, investTable)));
        List<Map<String, Object>> money1Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1, investColumn, investTable)));
        money1Politic = SumSynthesisUtil.transientList(money1Politic);
        List<Map<String, Object>> money1OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1, investColumn, investTable)));
        List<Map<String, Object>> money1Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("10万元以下", moneyType1, money1JOBLEVEL4Party, money1JOBLEVEL4Institution, money1JOBLEVEL4Enterprise, money1BiaoQian, money1OnJob, money1UnitType, money1Politic, SumSynthesisUtil.getCount(money1Sum)));
        //10-50万
        String moneyType2 = "2";
        // Same query set as the other brackets with moneyType2. A change to a filter, grouping
        // column or merge order in one block needs the same change in the other five so every row
        // is built the same way.
        List<Map<String, Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);
        List<Map<String, Object>> money2ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2, investColumn, investTable)), "1,2,5"));
        money2JOBLEVEL4Party.addAll(money2ZB09A4Party);
        List<Map<String, Object>> money2JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);
        List<Map<String, Object>> money2JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);
        List<Map<String, Object>> money2BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2, investColumn, investTable)));
        List<Map<String, Object>> money2UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2, investColumn, investTable)));
        List<Map<String, Object>> money2Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2, investColumn, investTable)));
        money2Politic = SumSynthesisUtil.transientList(money2Politic);
        List<Map<String, Object>> money2OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2, investColumn, investTable)));
        List<Map<String, Object>> money2Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("10万-50万元", moneyType2, money2JOBLEVEL4Party, money2JOBLEVEL4Institution, money2JOBLEVEL4Enterprise, money2BiaoQian, money2OnJob, money2UnitType, money2Politic, SumSynthesisUtil.getCount(money2Sum)));
        //50-100万
        String moneyType3 = "3";
        // Same query set as the other brackets with moneyType3. The party list again takes the
        // rank rows only after mergeData.
        List<Map<String, Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);
        List<Map<String, Object>> money3ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3, investColumn, investTable)), "1,2,5"));
        money3JOBLEVEL4Party.addAll(money3ZB09A4Party);
        List<Map<String, Object>> money3JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);
        List<Map<String, Object>> money3JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);
        List<Map<String, Object>> money3BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3, investColumn, investTable)));
        List<Map<String, Object>> money3UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3, investColumn, investTable)));
        List<Map<String, Object>> money3Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3, investColumn, investTable)));
        money3Politic = SumSynthesisUtil.transientList(money3Politic);
        List<Map<String, Object>> money3OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3, investColumn, investTable)));
        List<Map<String, Object>> money3Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("50万-100万元", moneyType3, money3JOBLEVEL4Party, money3JOBLEVEL4Institution, money3JOBLEVEL4Enterprise, money3BiaoQian, money3OnJob, money3UnitType, money3Politic, SumSynthesisUtil.getCount(money3Sum)));
        //100-1000万元
        String moneyType4 = "4";
        // Same query set as the other brackets with moneyType4. The label passed to packSum is the
        // only other value that differs from the neighbouring blocks.
        List<Map<String, Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);
        List<Map<String, Object>> money4ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4, investColumn, investTable)), "1,2,5"));
        money4JOBLEVEL4Party.addAll(money4ZB09A4Party);
        List<Map<String, Object>> money4JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);
        List<Map<String, Object>> money4JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);
        List<Map<String, Object>> money4BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4, investColumn, investTable)));
        List<Map<String, Object>> money4UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4, investColumn, investTable)));
        List<Map<String, Object>> money4Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4, investColumn, investTable)));
        money4Politic = SumSynthesisUtil.transientList(money4Politic);
        List<Map<String, Object>> money4OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4, investColumn, investTable)));
        List<Map<String, Object>> money4Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("100万-1000万元", moneyType4, money4JOBLEVEL4Party, money4JOBLEVEL4Institution, money4JOBLEVEL4Enterprise, money4BiaoQian, money4OnJob, money4UnitType, money4Politic, SumSynthesisUtil.getCount(money4Sum)));
        //1000万元及以上
        String moneyType5 = "5";
        // Same query set as the other brackets with moneyType5, the last bracket. A new bracket
        // would need its own block and label after this one to keep the ascending order.
        List<Map<String, Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "1,2,5"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);
        List<Map<String, Object>> money5ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5, investColumn, investTable)), "1,2,5"));
        money5JOBLEVEL4Party.addAll(money5ZB09A4Party);
        List<Map<String, Object>> money5JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "3,4,6"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);
        List<Map<String, Object>> money5JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "7,8"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);
        List<Map<String, Object>> money5BiaoQian = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5, investColumn, investTable)));
        List<Map<String, Object>> money5UnitType = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5, investColumn, investTable)));
        List<Map<String, Object>> money5Politic = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5, investColumn, investTable)));
        money5Politic = SumSynthesisUtil.transientList(money5Politic);
        List<Map<String, Object>> money5OnJob = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5, investColumn, investTable)));
        List<Map<String, Object>> money5Sum = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5, investColumn, investTable)));
        allList.add(SumSynthesisUtil.packSum("1000万元及以上", moneyType5, money5JOBLEVEL4Party, money5JOBLEVEL4Institution, money5JOBLEVEL4Enterprise, money5BiaoQian, money5OnJob, money5UnitType, money5Politic, SumSynthesisUtil.getCount(money5Sum)));

        // Every block calls add without a condition, so the list always has six entries, even when
        // a bracket matches no records.
        return allList;
    }

    //保险理财
    @Override
    public List<SumRow> getInsurance(SynthesisQueryDTO synthesisQueryDTO) {
        // Builds six rows in a fixed order: the 合计 row with no amount filter, then bands "1" to
        // "5". Each block runs nine getCommonInvest queries, so one call issues 6 x 9 = 54
        // queries.
        final String TABLENAME = "t_i_insurance";
        // COLUMN_NAME and TABLENAME go into every query together with the band code, so changing
        // either one changes all six rows at once.
        final String COLUMN_NAME = "premium";

        // Rows appear in the order of the add calls, with the total row first. Callers reading by
        // position depend on this order.
        List<SumRow> allList = new ArrayList<>();
        // 汇总行
        SumRow sumMap;

        // The Party list is built from two queries with the same unit type codes "1,2,5". The
        // first is grouped by a0501B and the second by rank. Both also carry this block's band
        // code, which is null here.
        List<Map<String, Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // mergeData runs on the a0501B rows only, before the rank rows are appended. Its return
        // value is not kept, so only the list passed in is read afterwards. Moving the addAll
        // above this call would send the rank rows through mergeData as well.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);
        // The rank rows are not passed to mergeData. Appending them with addAll needs the mapper
        // to return a modifiable list.
        List<Map<String, Object>> money0ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // 把ZB09A也放入Party列表
        money0JOBLEVEL4Party.addAll(money0ZB09A4Party);
        // Institution ("3,4,6") and Enterprise ("7,8") take only the a0501B query, with no rank
        // query. The three code sets passed to addJobUnitType share no value.
        List<Map<String, Object>> money0JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, COLUMN_NAME, TABLENAME)), "3,4,6")
        );
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);
        List<Map<String, Object>> money0JOBLEVEL4Enterprise =sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, COLUMN_NAME, TABLENAME)), "7,8")
        );
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);
        // The class_label, unit_type, a0141 and on_job queries skip addJobUnitType, so they are
        // not narrowed to any of the unit type code sets above.
        List<Map<String, Object>> money0BiaoQian = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money0UnitType = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money0Politic = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null, COLUMN_NAME, TABLENAME))
        );
        // Unlike mergeData, transientList's result replaces the list. Only the a0141 rows go
        // through it, in every block.
        money0Politic = SumSynthesisUtil.transientList(money0Politic);
        // on_job is queried after unit_type but is passed to packSum before it. packSum takes
        // Party, Institution, Enterprise, class_label, on_job, unit_type, a0141 and then the
        // count. Keep that argument order when editing any block.
        List<Map<String, Object>> money0OnJob = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null, COLUMN_NAME, TABLENAME))
        );
        // A null group column gives the ungrouped query. Its getCount becomes the row's count, so
        // the count comes from its own query and is not added up from the breakdown lists.
        List<Map<String, Object>> money0Sum = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null, COLUMN_NAME, TABLENAME))
        );
        // 0 代表不限金额，合计行数据
        sumMap = SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution, money0JOBLEVEL4Enterprise,
                money0BiaoQian, money0OnJob, money0UnitType, money0Politic,SumSynthesisUtil.getCount(money0Sum) );
        // sumMap is reassigned in each block. Each value is added here before the next packSum
        // call overwrites the variable.
        allList.add(sumMap);

        // 10万元以下
        String moneyType1 = "1";
        // Band "1" repeats the total block with moneyType1 in every query. The five band blocks
        // differ only in code and label. A query left on a different code would mix bands within
        // one row.
        List<Map<String, Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // As in the total block, the merge happens before the rank rows for this band are
        // appended.
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);
        List<Map<String, Object>> money1ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // 把ZB09A也放入Party列表
        money1JOBLEVEL4Party.addAll(money1ZB09A4Party);
        List<Map<String, Object>> money1JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, COLUMN_NAME, TABLENAME)), "3,4,6")
        );
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);
        List<Map<String, Object>> money1JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, COLUMN_NAME, TABLENAME)), "7,8")
        );
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);
        List<Map<String, Object>> money1BiaoQian = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money1UnitType = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money1Politic = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1, COLUMN_NAME, TABLENAME))
        );
        // The result is reassigned here too; dropping the assignment would pass unconverted a0141
        // rows to packSum.
        money1Politic = SumSynthesisUtil.transientList(money1Politic);
        List<Map<String, Object>> money1OnJob = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1, COLUMN_NAME, TABLENAME))
        );
        // The band total still uses a null group column, so getCount counts every record in band
        // "1" regardless of unit type.
        List<Map<String, Object>> money1Sum = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1, COLUMN_NAME, TABLENAME))
        );
        // The first argument is the row label and the second is the band code. The total row
        // passes "all" there instead of a code.
        sumMap = SumSynthesisUtil.packSum("10万元以下", moneyType1, money1JOBLEVEL4Party, money1JOBLEVEL4Institution, money1JOBLEVEL4Enterprise,
                money1BiaoQian, money1OnJob, money1UnitType, money1Politic, SumSynthesisUtil.getCount(money1Sum));
        allList.add(sumMap);

        // 10万-50万元
        String moneyType2 = "2";
        // Band "2" follows the same nine-query order. Only moneyType2 and the label differ from
        // band "1".
        List<Map<String, Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);
        List<Map<String, Object>> money2ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // 把ZB09A也放入Party列表
        money2JOBLEVEL4Party.addAll(money2ZB09A4Party);
        List<Map<String, Object>> money2JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, COLUMN_NAME, TABLENAME)), "3,4,6")
        );
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);
        List<Map<String, Object>> money2JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, COLUMN_NAME, TABLENAME)), "7,8")
        );
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);
        List<Map<String, Object>> money2BiaoQian = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money2UnitType = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money2Politic = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2, COLUMN_NAME, TABLENAME))
        );
        money2Politic = SumSynthesisUtil.transientList(money2Politic);
        List<Map<String, Object>> money2OnJob = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money2Sum = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2, COLUMN_NAME, TABLENAME))
        );
        sumMap = SumSynthesisUtil.packSum("10万-50万元", moneyType2, money2JOBLEVEL4Party, money2JOBLEVEL4Institution, money2JOBLEVEL4Enterprise,
                money2BiaoQian, money2OnJob, money2UnitType, money2Politic, SumSynthesisUtil.getCount(money2Sum));
        allList.add(sumMap);

        // 50万-100万元
        String moneyType3 = "3";
        // Band "3", same structure. moneyType3 must appear in all nine queries of this block.
        List<Map<String, Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);
        List<Map<String, Object>> money3ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // 把ZB09A也放入Party列表
        money3JOBLEVEL4Party.addAll(money3ZB09A4Party);
        List<Map<String, Object>> money3JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, COLUMN_NAME, TABLENAME)), "3,4,6")
        );
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);
        List<Map<String, Object>> money3JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, COLUMN_NAME, TABLENAME)), "7,8")
        );
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);
        List<Map<String, Object>> money3BiaoQian = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money3UnitType = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money3Politic = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3, COLUMN_NAME, TABLENAME))
        );
        money3Politic = SumSynthesisUtil.transientList(money3Politic);
        List<Map<String, Object>> money3OnJob = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money3Sum = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3, COLUMN_NAME, TABLENAME))
        );
        sumMap = SumSynthesisUtil.packSum("50万-100万元", moneyType3, money3JOBLEVEL4Party, money3JOBLEVEL4Institution, money3JOBLEVEL4Enterprise,
                money3BiaoQian, money3OnJob, money3UnitType, money3Politic, SumSynthesisUtil.getCount(money3Sum));
        allList.add(sumMap);

        // 100万-1000万元
        String moneyType4 = "4";
        // Band "4", same structure with moneyType4.
        List<Map<String, Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);
        List<Map<String, Object>> money4ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // 把ZB09A也放入Party列表
        money4JOBLEVEL4Party.addAll(money4ZB09A4Party);
        List<Map<String, Object>> money4JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, COLUMN_NAME, TABLENAME)), "3,4,6")
        );
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);
        List<Map<String, Object>> money4JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, COLUMN_NAME, TABLENAME)), "7,8")
        );
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);
        List<Map<String, Object>> money4BiaoQian = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money4UnitType = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money4Politic = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4, COLUMN_NAME, TABLENAME))
        );
        money4Politic = SumSynthesisUtil.transientList(money4Politic);
        List<Map<String, Object>> money4OnJob = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money4Sum = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4, COLUMN_NAME, TABLENAME))
        );
        sumMap = SumSynthesisUtil.packSum("100万-1000万元", moneyType4, money4JOBLEVEL4Party, money4JOBLEVEL4Institution, money4JOBLEVEL4Enterprise,
                money4BiaoQian, money4OnJob, money4UnitType, money4Politic, SumSynthesisUtil.getCount(money4Sum));
        allList.add(sumMap);

        // 1000万元及以上
        String moneyType5 = "5";
        // Band "5" is the last block. Its row is added last, so it ends the returned list.
        List<Map<String, Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);
        List<Map<String, Object>> money5ZB09A4Party = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5, COLUMN_NAME, TABLENAME)), "1,2,5")
        );
        // 把ZB09A也放入Party列表
        money5JOBLEVEL4Party.addAll(money5ZB09A4Party);
        List<Map<String, Object>> money5JOBLEVEL4Institution = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, COLUMN_NAME, TABLENAME)), "3,4,6")
        );
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);
        List<Map<String, Object>> money5JOBLEVEL4Enterprise = sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, COLUMN_NAME, TABLENAME)), "7,8")
        );
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);
        List<Map<String, Object>> money5BiaoQian = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money5UnitType = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money5Politic = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5, COLUMN_NAME, TABLENAME))
        );
        money5Politic = SumSynthesisUtil.transientList(money5Politic);
        List<Map<String, Object>> money5OnJob = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5, COLUMN_NAME, TABLENAME))
        );
        List<Map<String, Object>> money5Sum = sumSynthesisMapper.getCommonInvest(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5, COLUMN_NAME, TABLENAME))
        );
        sumMap = SumSynthesisUtil.packSum("1000万元及以上", moneyType5, money5JOBLEVEL4Party, money5JOBLEVEL4Institution, money5JOBLEVEL4Enterprise,
                money5BiaoQian, money5OnJob, money5UnitType, money5Politic, SumSynthesisUtil.getCount(money5Sum));
        allList.add(sumMap);

        // Returns exactly six rows: the total row followed by bands "1" to "5", with no filtering
        // or sorting after the adds.
        return allList;
    }

	/**
	 * Builds the overseas insurance summary rows, one group per money bracket, by querying
	 * the mapper for each party, institution, enterprise, tag, unit type,
	 * political status, on-job and total breakdown.
	 */
	@Override
	public List<SumRow> getOverseasInsurance(SynthesisQueryDTO synthesisQueryDTO) {
		// Every query in the method reads this table and this column, so changing either here
		// changes all six rows.
		final String investTable = "t_i_overseas_insurance";
		final String investColumn = "rmb";

		// Rows are added in a fixed order: the total first, then the brackets for codes "1" to
		// "5".
		List<SumRow> allList = new ArrayList<>();

		/**
		 * 合计
		 */
		{
			// 党政机关
			{
					// The party, institution and enterprise groups filter on the unit type sets
					// "1,2,5", "3,4,6" and "7,8". No code appears in two sets, so no unit type is
					// counted under two groups. This total block passes null where the bracket
					// blocks pass a money type code, and its row key is "all".
					List<Map<String, Object>> money0JOBLEVEL4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
						.addJobUnitType(
							SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "1,2,5"));
				// Nothing is read back from mergeData, so its effect must land in the list it is
				// given. The party row relies on that having happened before the rank rows are
				// appended below.
				SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);

					// This uses the same unit type set as the a0501B query above, so both parts of
					// the party row cover the same units.
					List<Map<String, Object>> money0ZB09A4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null, investColumn, investTable)), "1,2,5"));

				// This runs after mergeData, so only the a0501B rows are merged, and the rank rows
				// are appended as the query returned them. The list from the mapper must accept
				// additions, or addAll throws.
				money0JOBLEVEL4Party.addAll(money0ZB09A4Party);

					// 事业机构
					List<Map<String, Object>> money0JOBLEVEL4Institution = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "3,4,6"));
					// Institution and enterprise come from a0501B alone; no rank query is added to
					// them.
					SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);
					// 企业
					List<Map<String, Object>> money0JOBLEVEL4Enterprise = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, investColumn, investTable)), "7,8"));
					SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);

				// 标签
				List<Map<String, Object>> money0BiaoQian = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null, investColumn, investTable)));
				// 统计单位类别
				List<Map<String, Object>> money0UnitType = this.sumSynthesisMapper
					.getCommonInvest(SumSynthesisUtil
						.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, investColumn, investTable)));

				// 统计政治面貌
				List<Map<String, Object>> money0Politic = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null, investColumn, investTable)));
				// Unlike mergeData, transientList hands back the list to use, so this reassignment
				// must stay. Without it, packSum receives the raw query rows for political status.
				money0Politic = SumSynthesisUtil.transientList(money0Politic);

				// 统计现任职务
				List<Map<String, Object>> money0OnJob = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null, investColumn, investTable)));
				// 统计总数
				List<Map<String, Object>> money0Sum = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
					ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null, investColumn, investTable)));

				// packSum takes the on-job list before the unit type list, the reverse of the
				// order the queries run in. Both have the same type, so swapping them compiles and
				// silently puts each breakdown in the other's slot. The total query groups by no
				// column, and getCount reduces its rows to the single count this row carries.
				allList.add(SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution,
					money0JOBLEVEL4Enterprise, money0BiaoQian, money0OnJob, money0UnitType, money0Politic, SumSynthesisUtil.getCount(money0Sum)));
			}
		}

		/**
		 * 10万元以下
		 */
		{
			// Each bracket block repeats the total block's nine queries with this code as the
			// money type. The same code is passed to packSum as the row key, next to the bracket
			// label.
			String moneyType1 = "1";
			// 党政机关
			{
				List<Map<String, Object>> money1JOBLEVEL4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
					.addJobUnitType(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "1,2,5"));
				// Merged before the rank rows are added, as in the total block.
				SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);

					List<Map<String, Object>> money1ZB09A4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1, investColumn, investTable)), "1,2,5"));

					// The rank rows stay unmerged here as well.
					money1JOBLEVEL4Party.addAll(money1ZB09A4Party);


					// 事业机构
					List<Map<String, Object>> money1JOBLEVEL4Institution = this.sumSynthesisMapper.getCommonInvest(
						SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "3,4,6"));
					// As in the total block, institution and enterprise get mergeData but no rank
					// rows.
					SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);
					// 企业
					List<Map<String, Object>> money1JOBLEVEL4Enterprise = this.sumSynthesisMapper
						.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, investColumn, investTable)), "7,8"));
					SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);

				// 标签
				List<Map<String, Object>> money1BiaoQian = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1, investColumn, investTable)));

				// 统计单位类别
				List<Map<String, Object>> money1UnitType = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1, investColumn, investTable)));

				// 统计政治面貌
				List<Map<String, Object>> money1Politic = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1, investColumn, investTable)));
				// Reassigned for the same reason as in the total block.
				money1Politic = SumSynthesisUtil.transientList(money1Politic);

				// 统计现任职务
				List<Map<String, Object>> money1OnJob = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1, investColumn, investTable)));

				// 统计总数
				List<Map<String, Object>> money1Sum = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1, investColumn, investTable)));

				// The argument order matches the total row; on-job again comes before unit type.
				allList.add(SumSynthesisUtil.packSum("10万元以下", moneyType1, money1JOBLEVEL4Party, money1JOBLEVEL4Institution,
					money1JOBLEVEL4Enterprise, money1BiaoQian, money1OnJob, money1UnitType, money1Politic, SumSynthesisUtil.getCount(money1Sum)));
			}
		}

		/**
		 * 10万-50万
		 */
		{
			// Code "2" is paired with the label "10万-50万元" when the row is packed.
			String moneyType2 = "2";
			// 党政机关
			{
				List<Map<String, Object>> money2JOBLEVEL4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
					.addJobUnitType(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "1,2,5"));
				// Merged before the rank rows are added, as in the total block.
				SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);

					List<Map<String, Object>> money2ZB09A4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2, investColumn, investTable)), "1,2,5"));

					// The rank rows stay unmerged here as well.
					money2JOBLEVEL4Party.addAll(money2ZB09A4Party);


					// 事业机构
					List<Map<String, Object>> money2JOBLEVEL4Institution = this.sumSynthesisMapper.getCommonInvest(
						SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "3,4,6"));
					SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);
					// 企业
					List<Map<String, Object>> money2JOBLEVEL4Enterprise = this.sumSynthesisMapper
						.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, investColumn, investTable)), "7,8"));
					SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);

				// 标签
				List<Map<String, Object>> money2BiaoQian = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2, investColumn, investTable)));
				// 统计单位类别
				List<Map<String, Object>> money2UnitType = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2, investColumn, investTable)));
				// 统计政治面貌
				List<Map<String, Object>> money2Politic = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2, investColumn, investTable)));
				// Reassigned for the same reason as in the total block.
				money2Politic = SumSynthesisUtil.transientList(money2Politic);

				// 统计现任职务
				List<Map<String, Object>> money2OnJob = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2, investColumn, investTable)));
				// 统计总数
				List<Map<String, Object>> money2Sum = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2, investColumn, investTable)));

				// The argument order matches the total row; on-job again comes before unit type.
				allList.add(SumSynthesisUtil.packSum("10万-50万元", moneyType2, money2JOBLEVEL4Party, money2JOBLEVEL4Institution,
					money2JOBLEVEL4Enterprise, money2BiaoQian, money2OnJob, money2UnitType, money2Politic, SumSynthesisUtil.getCount(money2Sum)));
			}
		}

		/**
		 * 50万-100万
		 */
		{
			// Code "3" is paired with the label "50万-100万元" when the row is packed.
			String moneyType3 = "3";
			// 党政机关
			{
				List<Map<String, Object>> money3JOBLEVEL4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
					.addJobUnitType(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "1,2,5"));
				// Merged before the rank rows are added, as in the total block.
				SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);

					List<Map<String, Object>> money3ZB09A4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3, investColumn, investTable)), "1,2,5"));

					// The rank rows stay unmerged here as well.
					money3JOBLEVEL4Party.addAll(money3ZB09A4Party);


					// 事业机构
					List<Map<String, Object>> money3JOBLEVEL4Institution = this.sumSynthesisMapper.getCommonInvest(
						SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "3,4,6"));
					SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);
					// 企业
					List<Map<String, Object>> money3JOBLEVEL4Enterprise = this.sumSynthesisMapper
						.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, investColumn, investTable)), "7,8"));
					SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);

				// 标签
				List<Map<String, Object>> money3BiaoQian = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3, investColumn, investTable)));
				// 统计单位类别
				List<Map<String, Object>> money3UnitType = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3, investColumn, investTable)));
				// 统计政治面貌
				List<Map<String, Object>> money3Politic = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3, investColumn, investTable)));
				// Reassigned for the same reason as in the total block.
				money3Politic = SumSynthesisUtil.transientList(money3Politic);

				// 统计现任职务
				List<Map<String, Object>> money3OnJob = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3, investColumn, investTable)));
				// 统计总数
				List<Map<String, Object>> money3Sum = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3, investColumn, investTable)));

				// The argument order matches the total row; on-job again comes before unit type.
				allList.add(SumSynthesisUtil.packSum("50万-100万元", moneyType3, money3JOBLEVEL4Party, money3JOBLEVEL4Institution,
					money3JOBLEVEL4Enterprise, money3BiaoQian, money3OnJob, money3UnitType, money3Politic, SumSynthesisUtil.getCount(money3Sum)));
			}
		}

		/**
		 * 100万-1000万
		 */
		{
			// Code "4" is paired with the label "100万-1000万元" when the row is packed.
			String moneyType4 = "4";
			// 党政机关
			{
				List<Map<String, Object>> money4JOBLEVEL4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
					.addJobUnitType(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "1,2,5"));
				// Merged before the rank rows are added, as in the total block.
				SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);

					List<Map<String, Object>> money4ZB09A4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4, investColumn, investTable)), "1,2,5"));

					// The rank rows stay unmerged here as well.
					money4JOBLEVEL4Party.addAll(money4ZB09A4Party);


					// 事业机构
					List<Map<String, Object>> money4JOBLEVEL4Institution = this.sumSynthesisMapper.getCommonInvest(
						SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "3,4,6"));
					SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);
					// 企业
					List<Map<String, Object>> money4JOBLEVEL4Enterprise = this.sumSynthesisMapper
						.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, investColumn, investTable)), "7,8"));
					SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);

				// 标签
				List<Map<String, Object>> money4BiaoQian = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4, investColumn, investTable)));
				// 统计单位类别
				List<Map<String, Object>> money4UnitType = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4, investColumn, investTable)));
				// 统计政治面貌
				List<Map<String, Object>> money4Politic = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4, investColumn, investTable)));
				// Reassigned for the same reason as in the total block.
				money4Politic = SumSynthesisUtil.transientList(money4Politic);

				// 统计现任职务
				List<Map<String, Object>> money4OnJob = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4, investColumn, investTable)));
				// 统计总数
				List<Map<String, Object>> money4Sum = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4, investColumn, investTable)));

				// The argument order matches the total row; on-job again comes before unit type.
				allList.add(SumSynthesisUtil.packSum("100万-1000万元", moneyType4, money4JOBLEVEL4Party, money4JOBLEVEL4Institution,
					money4JOBLEVEL4Enterprise, money4BiaoQian, money4OnJob, money4UnitType, money4Politic, SumSynthesisUtil.getCount(money4Sum)));
			}
		}

		/**
		 * 1000万及以上
		 */
		{
			// Code "5" is paired with the label "1000万元及以上" when the row is packed.
			String moneyType5 = "5";
			// 党政机关
			{
				List<Map<String, Object>> money5JOBLEVEL4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
					.addJobUnitType(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "1,2,5"));
				// Merged before the rank rows are added, as in the total block.
				SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);

					List<Map<String, Object>> money5ZB09A4Party = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addJobUnitType(
						SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5, investColumn, investTable)), "1,2,5"));

					// The rank rows stay unmerged here as well.
					money5JOBLEVEL4Party.addAll(money5ZB09A4Party);


					// 事业机构
					List<Map<String, Object>> money5JOBLEVEL4Institution = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil
						.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "3,4,6"));
					SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);
					// 企业
					List<Map<String, Object>> money5JOBLEVEL4Enterprise = this.sumSynthesisMapper
						.getCommonInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
							ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, investColumn, investTable)), "7,8"));
					SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);

				// 标签
				List<Map<String, Object>> money5BiaoQian = this.sumSynthesisMapper.getCommonInvest(SumSynthesisUtil.addVersion(
						ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5, investColumn, investTable)));
				// 统计单位类别
				List<Map<String, Object>> money5UnitType = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5, investColumn, investTable)));
				// 统计政治面貌
				List<Map<String, Object>> money5Politic = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5, investColumn, investTable)));
				// Reassigned for the same reason as in the total block.
				money5Politic = SumSynthesisUtil.transientList(money5Politic);

				// 统计现任职务
				List<Map<String, Object>> money5OnJob = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5, investColumn, investTable)));
				// 统计总数
				List<Map<String, Object>> money5Sum = this.sumSynthesisMapper.getCommonInvest(
					SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5, investColumn, investTable)));

				// The argument order matches the total row; on-job again comes before unit type.
				allList.add(SumSynthesisUtil.packSum("1000万元及以上", moneyType5, money5JOBLEVEL4Party, money5JOBLEVEL4Institution,
					money5JOBLEVEL4Enterprise, money5BiaoQian, money5OnJob, money5UnitType, money5Politic, SumSynthesisUtil.getCount(money5Sum)));
			}
		}
		// Each block adds exactly one row, so a call that completes returns six rows, even when
		// some queries find nothing.
		return allList;
	}

	/**
	 * Builds the domestic investment summary rows: one total row, then one row per money band.
	 */
	@Override
	public List<SumRow> getDomesticInvest(SynthesisQueryDTO synthesisQueryDTO) {
		// Null investColumn and investTable leave the investment filter open. The same two values
		// go to all sixty queries, so setting them narrows the total row and every band row in the
		// same way.
		String investColumn = null;//不限
		String investTable = null;//不限
		//所有金额数据  合计数据list
		List<SumRow> allList = new ArrayList<SumRow>();
		//合计为all
		//add version
		List<Map<String,Object>> money0JOBLEVEL4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null,investColumn,investTable)),"1,2,5"));
		// mergeData must run before the rank rows are appended on line 36. Running it after addAll
		// would also pass the rank rows through mergeData.
		SumSynthesisUtil.mergeData(money0JOBLEVEL4Party);//合并同级别不同班子
		// The rank query uses the same job unit types "1,2,5" as the a0501B party query. It covers
		// the same group of people, grouped by a different column.
		List<Map<String, Object>> money0ZB09A4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null,investColumn,investTable)),"1,2,5"));
		// From here on, the party list holds merged a0501B rows followed by unmerged rank rows.
		// packSum receives both through one argument.
		money0JOBLEVEL4Party.addAll(money0ZB09A4Party);
		// The three a0501B queries differ only in the job unit type list: "1,2,5", "3,4,6" and
		// "7,8". Each result feeds its own packSum argument, in that order.
		List<Map<String,Object>> money0JOBLEVEL4Institution =  sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null,investColumn,investTable)),"3,4,6"));
        // The result of mergeData is not assigned, so only its effect on the list itself reaches
        // packSum.
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Institution);//合并同级别不同班子
		List<Map<String,Object>> money0JOBLEVEL4Enterprise =  sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null,investColumn,investTable)),"7,8"));
        SumSynthesisUtil.mergeData(money0JOBLEVEL4Enterprise);//合并同级别不同班子
		// The class_label, unit_type, a0141 and on_job queries skip addJobUnitType. These
		// breakdowns are therefore not limited to any job unit type group.
		List<Map<String,Object>> money0BiaoQian = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null,investColumn,investTable)));
		List<Map<String,Object>> money0UnitType = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null,investColumn,investTable))); 
		List<Map<String,Object>> money0Politic = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null,investColumn,investTable)));
		// The list returned by transientList replaces the query result. Only the a0141 rows go
		// through it.
		money0Politic = SumSynthesisUtil.transientList(money0Politic);
		List<Map<String,Object>> money0OnJob = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null,investColumn,investTable)));
		// A null grouping column gives one ungrouped result. getCount reduces it to the row's
		// overall count, which becomes the last packSum argument.
		List<Map<String,Object>> money0Sum = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null,investColumn,investTable)));
		// packSum takes the on_job list before the unit_type list, which is the reverse of the
		// query order above. Keep this argument order when editing any block. The null money type
		// makes this the total row, keyed "all".
		allList.add(SumSynthesisUtil.packSum("合计", "all", money0JOBLEVEL4Party, money0JOBLEVEL4Institution,
				money0JOBLEVEL4Enterprise, money0BiaoQian, money0OnJob, money0UnitType, money0Politic,SumSynthesisUtil.getCount(money0Sum)));//合计
				
		//全部为1 表示 10万元以下
		String moneyType1 = "1";
		// Each band block repeats the total block with moneyType set. A change to any query, to
		// mergeData or transientList use, or to the packSum arguments has to be made in all six
		// blocks, or the rows will be built from different queries. With ten mapper calls per
		// block, one request makes 6 × 10 = 60 queries.
		List<Map<String,Object>> money1JOBLEVEL4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1,investColumn,investTable)),"1,2,5"));
		// As in the total block, merge before the rank rows for this band are appended below.
		SumSynthesisUtil.mergeData(money1JOBLEVEL4Party);//合并同级别不同班子
		List<Map<String, Object>> money1ZB09A4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1,investColumn,investTable)),"1,2,5"));
		money1JOBLEVEL4Party.addAll(money1ZB09A4Party);
		List<Map<String, Object>> money1JOBLEVEL4Institution = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1,investColumn,investTable)),"3,4,6"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Institution);//合并同级别不同班子
		List<Map<String, Object>> money1JOBLEVEL4Enterprise = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1,investColumn,investTable)),"7,8"));
        SumSynthesisUtil.mergeData(money1JOBLEVEL4Enterprise);//合并同级别不同班子
		List<Map<String, Object>> money1BiaoQian = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1,investColumn,investTable)));
		List<Map<String, Object>> money1UnitType = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1,investColumn,investTable)));
		List<Map<String, Object>> money1Politic = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1,investColumn,investTable)));
		money1Politic = SumSynthesisUtil.transientList(money1Politic);
		List<Map<String, Object>> money1OnJob = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1,investColumn,investTable)));
		// With moneyType set, this count covers only the people in this band.
		List<Map<String, Object>> money1Sum = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1,investColumn,investTable)));
		allList.add(SumSynthesisUtil.packSum("10万元以下", moneyType1, money1JOBLEVEL4Party, money1JOBLEVEL4Institution,
				money1JOBLEVEL4Enterprise, money1BiaoQian, money1OnJob, money1UnitType, money1Politic, SumSynthesisUtil.getCount(money1Sum)));//10万元以下
				
		//2代表10-50万
		String moneyType2 = "2";
		// Same ten queries as the blocks above; only moneyType is "2" here.
		List<Map<String,Object>> money2JOBLEVEL4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2,investColumn,investTable)),"1,2,5"));
		SumSynthesisUtil.mergeData(money2JOBLEVEL4Party);//合并同级别不同班子
		List<Map<String, Object>> money2ZB09A4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2,investColumn,investTable)),"1,2,5"));
		money2JOBLEVEL4Party.addAll(money2ZB09A4Party);
		List<Map<String, Object>> money2JOBLEVEL4Institution = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2,investColumn,investTable)),"3,4,6"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Institution);//合并同级别不同班子
		List<Map<String, Object>> money2JOBLEVEL4Enterprise = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2,investColumn,investTable)),"7,8"));
        SumSynthesisUtil.mergeData(money2JOBLEVEL4Enterprise);//合并同级别不同班子
		List<Map<String, Object>> money2BiaoQian = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2,investColumn,investTable)));
		List<Map<String, Object>> money2UnitType = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2,investColumn,investTable)));
		List<Map<String, Object>> money2Politic = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2,investColumn,investTable)));
		money2Politic = SumSynthesisUtil.transientList(money2Politic);
		List<Map<String, Object>> money2OnJob = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2,investColumn,investTable)));
		List<Map<String, Object>> money2Sum = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2,investColumn,investTable)));
		allList.add(SumSynthesisUtil.packSum("10万-50万元",moneyType2, money2JOBLEVEL4Party, money2JOBLEVEL4Institution,
				money2JOBLEVEL4Enterprise, money2BiaoQian, money2OnJob, money2UnitType, money2Politic, SumSynthesisUtil.getCount(money2Sum)));//10-50万元
						
		//3代表50-100w
		String moneyType3 = "3";
		// Same ten queries as the blocks above; only moneyType is "3" here.
		List<Map<String,Object>> money3JOBLEVEL4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3,investColumn,investTable)),"1,2,5"));
		SumSynthesisUtil.mergeData(money3JOBLEVEL4Party);//合并同级别不同班子
		List<Map<String, Object>> money3ZB09A4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3,investColumn,investTable)),"1,2,5"));
		money3JOBLEVEL4Party.addAll(money3ZB09A4Party);
		List<Map<String, Object>> money3JOBLEVEL4Institution = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3,investColumn,investTable)),"3,4,6"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Institution);//合并同级别不同班子
		List<Map<String, Object>> money3JOBLEVEL4Enterprise = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3,investColumn,investTable)),"7,8"));
        SumSynthesisUtil.mergeData(money3JOBLEVEL4Enterprise);//合并同级别不同班子
		List<Map<String, Object>> money3BiaoQian = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3,investColumn,investTable)));
		List<Map<String, Object>> money3UnitType = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3,investColumn,investTable)));
		List<Map<String, Object>> money3Politic = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3,investColumn,investTable)));
		money3Politic = SumSynthesisUtil.transientList(money3Politic);
		List<Map<String, Object>> money3OnJob = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3,investColumn,investTable)));
		List<Map<String, Object>> money3Sum = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3,investColumn,investTable)));
		allList.add(SumSynthesisUtil.packSum("50万-100万元",moneyType3, money3JOBLEVEL4Party, money3JOBLEVEL4Institution,
				money3JOBLEVEL4Enterprise, money3BiaoQian, money3OnJob, money3UnitType, money3Politic, SumSynthesisUtil.getCount(money3Sum)));//50-100万元
								
		//4代表100-1000w
		String moneyType4 = "4";
		// Same ten queries as the blocks above; only moneyType is "4" here.
		List<Map<String,Object>> money4JOBLEVEL4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4,investColumn,investTable)),"1,2,5"));
		SumSynthesisUtil.mergeData(money4JOBLEVEL4Party);//合并同级别不同班子
		List<Map<String, Object>> money4ZB09A4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4,investColumn,investTable)),"1,2,5"));
		money4JOBLEVEL4Party.addAll(money4ZB09A4Party);
		List<Map<String, Object>> money4JOBLEVEL4Institution = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4,investColumn,investTable)),"3,4,6"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Institution);//合并同级别不同班子
		List<Map<String, Object>> money4JOBLEVEL4Enterprise = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4,investColumn,investTable)),"7,8"));
        SumSynthesisUtil.mergeData(money4JOBLEVEL4Enterprise);//合并同级别不同班子
		List<Map<String, Object>> money4BiaoQian = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4,investColumn,investTable)));
		List<Map<String, Object>> money4UnitType = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4,investColumn,investTable)));
		List<Map<String, Object>> money4Politic = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4,investColumn,investTable)));
		money4Politic = SumSynthesisUtil.transientList(money4Politic);
		List<Map<String, Object>> money4OnJob = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4,investColumn,investTable)));
		List<Map<String, Object>> money4Sum = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4,investColumn,investTable)));
		allList.add(SumSynthesisUtil.packSum("100万-1000万元",moneyType4, money4JOBLEVEL4Party, money4JOBLEVEL4Institution,
				money4JOBLEVEL4Enterprise, money4BiaoQian, money4OnJob, money4UnitType, money4Politic, SumSynthesisUtil.getCount(money4Sum)));//100-1000万元
										
		//5代表1000w及以上
		String moneyType5 = "5";
		// Same ten queries as the blocks above; only moneyType is "5" here. No block handles
		// values above "5".
		List<Map<String,Object>> money5JOBLEVEL4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5,investColumn,investTable)),"1,2,5"));
		SumSynthesisUtil.mergeData(money5JOBLEVEL4Party);//合并同级别不同班子
		List<Map<String, Object>> money5ZB09A4Party = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5,investColumn,investTable)),"1,2,5"));
		money5JOBLEVEL4Party.addAll(money5ZB09A4Party);
		List<Map<String, Object>> money5JOBLEVEL4Institution = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5,investColumn,investTable)),"3,4,6"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Institution);//合并同级别不同班子
		List<Map<String, Object>> money5JOBLEVEL4Enterprise = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5,investColumn,investTable)),"7,8"));
        SumSynthesisUtil.mergeData(money5JOBLEVEL4Enterprise);//合并同级别不同班子
		List<Map<String, Object>> money5BiaoQian = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5,investColumn,investTable)));
		List<Map<String, Object>> money5UnitType = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5,investColumn,investTable)));
		List<Map<String, Object>> money5Politic = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5,investColumn,investTable)));
		money5Politic = SumSynthesisUtil.transientList(money5Politic);
		List<Map<String, Object>> money5OnJob = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5,investColumn,investTable)));
		List<Map<String, Object>> money5Sum = sumSynthesisMapper.getDomesticInvest(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5,investColumn,investTable)));
		allList.add(SumSynthesisUtil.packSum("1000万元及以上", moneyType5, money5JOBLEVEL4Party, money5JOBLEVEL4Institution,
				money5JOBLEVEL4Enterprise, money5BiaoQian, money5OnJob, money5UnitType, money5Politic,SumSynthesisUtil.getCount(money5Sum)));//1000万元及以上
		// Rows are added in a fixed order. Index 0 is the total row and index n holds money type
		// "n"; for example, index 3 is "3", labelled 50万-100万元. The list always has six entries,
		// even when a band's queries return nothing.
		return allList;
	}


	/**
	 * @Description: 海外投资统计，按金额区间分组
	 */
	@Override
	public List<SumRow> getOverseasInvest(SynthesisQueryDTO synthesisQueryDTO) {
		// money and count are never assigned. Every paramToMapForMoney call in this method gets
		// null for both.
		String money = null;
		String count = null;
		List<Map<String, Object>> JOBLEVEL4Party;
		List<Map<String, Object>> ZB09A4Party;
		List<Map<String, Object>> JOBLEVEL4Institution;
		List<Map<String, Object>> JOBLEVEL4Enterprise;
		List<Map<String, Object>> BiaoQian;
		List<Map<String, Object>> UnitType;
		List<Map<String, Object>> Politic;
		List<Map<String, Object>> OnJob;
		List<Map<String, Object>> Sum;

		/*************************************start 按款项来分*************************************/

		//1.全部的统计
		List<SumRow> allList = new ArrayList<>();
		// Each query gets its own param from a new paramToMapForMoney call. A job-unit-type filter
		// added for one query is therefore never carried into the next query by reuse of this
		// variable.
		Map<String, Object> param = null;

		// Groups by a0501B with a null amount band, so this block counts every amount. packSum
		// labels that row "all".
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, money, count));
		// Job unit types "1,2,5" form the party group. Institutions use "3,4,6" and enterprises
		// use "7,8" below. Each of those three queries has the unit-type filter, and the later
		// queries have none.
		JOBLEVEL4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		// The return value of mergeData is not used. Any merging it does must happen inside the
		// list passed in.
		SumSynthesisUtil.mergeData(JOBLEVEL4Party);		//同岗合并

		//ZB09A
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", null, money, count));
		// The rank-grouped rows for the same "1,2,5" unit types are appended to JOBLEVEL4Party
		// after mergeData has run. They never go through that merge. addAll also needs the mapper
		// to return a list that can be modified.
		ZB09A4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		//JOBLEVEL4Party+ZB09A4Party
		JOBLEVEL4Party.addAll(ZB09A4Party);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, money, count));
		// Same a0501B grouping as the party query, limited to unit types "3,4,6". It is merged on
		// its own, with no rank rows added.
		JOBLEVEL4Institution = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "3,4,6"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Institution);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, money, count));
		// Same a0501B grouping limited to unit types "7,8", merged on its own.
		JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "7,8"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Enterprise);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", null, money, count));
		// From here on there is no addJobUnitType, so these groupings cover every unit type.
		BiaoQian = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, money, count));
		UnitType = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", null, money, count));
		Politic = sumSynthesisMapper.getOverseasInvest(param);
		// Unlike mergeData, transientList's return value replaces Politic. Only the returned list
		// reaches packSum.
		Politic = SumSynthesisUtil.transientList(Politic);		//翻译List

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", null, money, count));
		OnJob = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, null, money, count));
		// Passing null for the column builds the query whose result getCount turns into the row's
		// final packSum argument.
		Sum = sumSynthesisMapper.getOverseasInvest(param);

		// Arguments go in this order: party, institution, enterprise, label, OnJob, UnitType,
		// Politic. OnJob comes before UnitType here, while its query runs after. A reorder on
		// either side changes which list fills which slot.
		allList.add(SumSynthesisUtil.packSum("\u5408\u8ba1", "all", JOBLEVEL4Party, JOBLEVEL4Institution,
				JOBLEVEL4Enterprise, BiaoQian, OnJob, UnitType, Politic, SumSynthesisUtil.getCount(Sum)));

		//2.50万元以下
		String moneyType1 = "1";

		// This block repeats the all-amount block with band "1" in place of null. Every query in
		// the block must pass the same band, or the row mixes counts from different bands.
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, money, count));
		JOBLEVEL4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Party);		//同岗合并
		//ZB09A
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType1, money, count));
		ZB09A4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		// Same as above: the rank rows are appended after this band's merge of the a0501B rows.
		JOBLEVEL4Party.addAll(ZB09A4Party);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, money, count));
		JOBLEVEL4Institution = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "3,4,6"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Institution);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType1, money, count));
		JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "7,8"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Enterprise);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType1, money, count));
		BiaoQian = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType1, money, count));
		UnitType = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType1, money, count));
		Politic = sumSynthesisMapper.getOverseasInvest(param);
		Politic = SumSynthesisUtil.transientList(Politic);		//翻译List

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType1, money, count));
		OnJob = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType1, money, count));
		Sum = sumSynthesisMapper.getOverseasInvest(param);

		// The band code "1" is passed to packSum as well as the label, so the row carries the same
		// code its queries were filtered by.
		allList.add(SumSynthesisUtil.packSum("50\u4e07\u5143\u4ee5\u4e0b", moneyType1, JOBLEVEL4Party, JOBLEVEL4Institution,
				JOBLEVEL4Enterprise, BiaoQian, OnJob, UnitType, Politic, SumSynthesisUtil.getCount(Sum)));

		//3.50-100万元
		String moneyType2 = "2";

		// Band "2". Same nine queries and the same order of merge, append and translate as band
		// "1".
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, money, count));
		JOBLEVEL4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Party);		//同岗合并
		//ZB09A
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType2, money, count));
		ZB09A4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		JOBLEVEL4Party.addAll(ZB09A4Party);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, money, count));
		JOBLEVEL4Institution = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "3,4,6"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Institution);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType2, money, count));
		JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "7,8"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Enterprise);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType2, money, count));
		BiaoQian = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType2, money, count));
		UnitType = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType2, money, count));
		Politic = sumSynthesisMapper.getOverseasInvest(param);
		Politic = SumSynthesisUtil.transientList(Politic);		//翻译List

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType2, money, count));
		OnJob = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType2, money, count));
		Sum = sumSynthesisMapper.getOverseasInvest(param);

		allList.add(SumSynthesisUtil.packSum("50\u4e07-100\u4e07\u5143", moneyType2, JOBLEVEL4Party, JOBLEVEL4Institution,
				JOBLEVEL4Enterprise, BiaoQian, OnJob, UnitType, Politic, SumSynthesisUtil.getCount(Sum)));

		//4.100-1000万元
		String moneyType3 = "3";

		// Band "3". Same nine queries and the same order of merge, append and translate as band
		// "1".
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, money, count));
		JOBLEVEL4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Party);		//同岗合并
		//ZB09A
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType3, money, count));
		ZB09A4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		JOBLEVEL4Party.addAll(ZB09A4Party);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, money, count));
		JOBLEVEL4Institution = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "3,4,6"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Institution);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType3, money, count));
		JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "7,8"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Enterprise);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType3, money, count));
		BiaoQian = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType3, money, count));
		UnitType = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType3, money, count));
		Politic = sumSynthesisMapper.getOverseasInvest(param);
		Politic = SumSynthesisUtil.transientList(Politic);		//翻译List

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType3, money, count));
		OnJob = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType3, money, count));
		Sum = sumSynthesisMapper.getOverseasInvest(param);

		allList.add(SumSynthesisUtil.packSum("100\u4e07-1000\u4e07\u5143", moneyType3, JOBLEVEL4Party, JOBLEVEL4Institution,
				JOBLEVEL4Enterprise, BiaoQian, OnJob, UnitType, Politic, SumSynthesisUtil.getCount(Sum)));

		//5.1000万-1亿元
		String moneyType4 = "4";

		// Band "4". Same nine queries and the same order of merge, append and translate as band
		// "1".
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, money, count));
		JOBLEVEL4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Party);		//同岗合并
		//ZB09A
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType4, money, count));
		ZB09A4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		JOBLEVEL4Party.addAll(ZB09A4Party);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, money, count));
		JOBLEVEL4Institution = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "3,4,6"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Institution);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType4, money, count));
		JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "7,8"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Enterprise);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType4, money, count));
		BiaoQian = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType4, money, count));
		UnitType = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType4, money, count));
		Politic = sumSynthesisMapper.getOverseasInvest(param);
		Politic = SumSynthesisUtil.transientList(Politic);		//翻译List

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType4, money, count));
		OnJob = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType4, money, count));
		Sum = sumSynthesisMapper.getOverseasInvest(param);

		allList.add(SumSynthesisUtil.packSum("1000\u4e07-1\u4ebf\u5143", moneyType4, JOBLEVEL4Party, JOBLEVEL4Institution,
				JOBLEVEL4Enterprise, BiaoQian, OnJob, UnitType, Politic, SumSynthesisUtil.getCount(Sum)));

		//6.1亿元及以上
		String moneyType5 = "5";

		// Band "5" is the last band. Its row is the sixth and last entry in allList.
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, money, count));
		JOBLEVEL4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Party);		//同岗合并
		//ZB09A
		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.rank", moneyType5, money, count));
		ZB09A4Party = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "1,2,5"));
		JOBLEVEL4Party.addAll(ZB09A4Party);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, money, count));
		JOBLEVEL4Institution = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "3,4,6"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Institution);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0501B", moneyType5, money, count));
		JOBLEVEL4Enterprise = sumSynthesisMapper.getOverseasInvest(SumSynthesisUtil.addJobUnitType(param, "7,8"));
		SumSynthesisUtil.mergeData(JOBLEVEL4Enterprise);		//同岗合并

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.class_label", moneyType5, money, count));
		BiaoQian = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.unit_type", moneyType5, money, count));
		UnitType = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.a0141", moneyType5, money, count));
		Politic = sumSynthesisMapper.getOverseasInvest(param);
		Politic = SumSynthesisUtil.transientList(Politic);		//翻译List

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, "t_i_basicinfo.on_job", moneyType5, money, count));
		OnJob = sumSynthesisMapper.getOverseasInvest(param);

		param = SumSynthesisUtil.addVersion(ParamToMap.paramToMapForMoney(synthesisQueryDTO, null, moneyType5, money, count));
		Sum = sumSynthesisMapper.getOverseasInvest(param);

		// Adding a band means a new block with its own code and its own packSum call here. The row
		// order of the result follows the order of these add calls.
		allList.add(SumSynthesisUtil.packSum("1\u4ebf\u5143\u53ca\u4ee5\u4e0a", moneyType5, JOBLEVEL4Party, JOBLEVEL4Institution,
				JOBLEVEL4Enterprise, BiaoQian, OnJob, UnitType, Politic, SumSynthesisUtil.getCount(Sum)));

		/*************************************end 按款项来分*************************************/

		return allList;
	}

    /**
     * Builds the summary rows for business data: grouped by investment type, by shareholding
     * and position, by total amount and by standard affirmation.
     */
    @Override
    public List<SumRow> getBusiness(SynthesisQueryDTO synthesisQueryDTO) {
        // Top-level output order: 合计, the 按投资类型 parent, the three 1.3 rows, the amount parent, and
        // the standard-affirm parent. That is 7 entries, 15 nested children, 19 data rows in all.
        List<SumRow> list = Lists.newArrayList();

        // 1.1 合计
        List<Map<String, Object>> businessTypeJOBLEVELAll4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B",null)),"1,2,5"));
        // mergeData's return value, if any, is discarded, so whatever it does happens to this list
        // in place. It runs before the rank rows are appended on the next lines, so only the
        // a0501B rows are merged. The rank rows are added afterwards exactly as the mapper
        // returned them. Moving the addAll above this call would pull the rank rows into the merge
        // too. Every party list in this method follows the same order: merge first, then append.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELAll4Party);

        // This is the same filter as the a0501B query two lines up, including job unit types
        // "1,2,5", but grouped by t_i_basicinfo.rank instead.
        List<Map<String, Object>> businessTypeAll4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank",null)),"1,2,5"));
        // The party column is the merged a0501B rows followed by the raw rank rows in one list.
        // Only the party column gets the extra rank query; institution and enterprise are built
        // from a0501B alone.
        businessTypeJOBLEVELAll4Party.addAll(businessTypeAll4Party);

        // Institution column: a0501B grouped and limited to job unit types "3,4,6". It is merged
        // on its own with no rank rows.
        List<Map<String, Object>> businessTypeJOBLEVELAll4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B",null)),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELAll4Institution);

        // Enterprise column: a0501B grouped and limited to job unit types "7,8". It is merged on
        // its own with no rank rows.
        List<Map<String, Object>> businessTypeJOBLEVELAll4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B",null)),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELAll4Enterprise);

        // The class_label, unit_type, a0141 and on_job queries, and the ungrouped count, are not
        // passed through addJobUnitType. No job unit type restriction is added to them here,
        // unlike the three job-level columns above.
        List<Map<String, Object>> businessTypeBiaoQianAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label",null)));

        List<Map<String, Object>> businessTypeUnitTypeAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type",null)));

        List<Map<String, Object>> businessTypePoliticAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141",null)));
        // The list is replaced by whatever transientList returns, so the raw a0141 rows are not
        // used after this line. Every a0141 query in this method is reshaped this way before it
        // reaches packSum.
        businessTypePoliticAll = SumSynthesisUtil.transientList(businessTypePoliticAll);

        List<Map<String, Object>> businessTypeOnJobAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job",null)));

        // A null group column asks for the ungrouped query under the same filters. getCount then
        // reduces that result to the single number passed as packSum's last argument. This is the
        // row total, counted on its own rather than summed from the seven grouped lists.
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,null)));

        // packSum takes eight positional arguments in a fixed order: party, institution,
        // enterprise, class_label, on_job, unit_type, a0141, then the count. That order differs
        // from the order the queries run above, where unit_type comes before on_job. All seven
        // lists have the same type, so swapping two of them still compiles and silently moves
        // numbers into the wrong column. Every packSum call in this method uses this exact
        // argument order.
        list.add(SumSynthesisUtil.packSum("合计","all",
                businessTypeJOBLEVELAll4Party,
                businessTypeJOBLEVELAll4Institution,
                businessTypeJOBLEVELAll4Enterprise,
                businessTypeBiaoQianAll,
                businessTypeOnJobAll,
                businessTypeUnitTypeAll,
                businessTypePoliticAll,
                SumSynthesisUtil.getCount(sumAll)));

        /**
         *      1.2 按投资类型
         */
        SumRow sumRowOne = new SumRow();
        // sumRowOne is filled in and attached only after all seven children are added. Until then
        // it is not in the top-level list.
        List<SumRow> listOne =  Lists.newArrayList();

        // 1.2.1 股份有限公司
        List<Map<String, Object>> businessTypeJOBLEVELFIV4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","05")),"1,2,5"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFIV4Party);

        // The type code "05" appears in all nine queries of this row and again as the packSum key
        // two statements below. Changing it in one place and not the others makes the cells and
        // the key disagree.
        List<Map<String, Object>> businessTypeFIV4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","05")),"1,2,5"));
        businessTypeJOBLEVELFIV4Party.addAll(businessTypeFIV4Party);

        List<Map<String, Object>> businessTypeJOBLEVELFIV4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","05")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFIV4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELFIV4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","05")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFIV4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","05")));

        List<Map<String, Object>> businessTypeUnitTypeFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","05")));

        List<Map<String, Object>> businessTypePoliticFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","05")));
        businessTypePoliticFIV = SumSynthesisUtil.transientList(businessTypePoliticFIV);

        List<Map<String, Object>> businessTypeOnJobFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","05")));

        List<Map<String, Object>> sumFIV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"05")));

        // Rows appear in the order they are added, not in code order. Here that is 05, 06, 01, 02,
        // 03, 07, then 04 for 其他. Any new investment type has to be inserted at the position where
        // it should be displayed.
        listOne.add(SumSynthesisUtil.packSum("股份有限公司","05",
                businessTypeJOBLEVELFIV4Party,
                businessTypeJOBLEVELFIV4Institution,
                businessTypeJOBLEVELFIV4Enterprise,
                businessTypeBiaoQianFIV,
                businessTypeOnJobFIV,
                businessTypeUnitTypeFIV,
                businessTypePoliticFIV,
                SumSynthesisUtil.getCount(sumFIV)));

        // 1.2.2 有限责任公司
        List<Map<String, Object>> businessTypeJOBLEVELSIX4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","06")),"1,2,5"));
        // Same nine-query shape as the row above, with code "06": merge the party a0501B rows,
        // then append rank.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSIX4Party);

        List<Map<String, Object>> businessTypeSIX4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","06")),"1,2,5"));
        businessTypeJOBLEVELSIX4Party.addAll(businessTypeSIX4Party);

        List<Map<String, Object>> businessTypeJOBLEVELSIX4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","06")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSIX4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELSIX4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","06")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSIX4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","06")));

        List<Map<String, Object>> businessTypeUnitTypeSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","06")));

        List<Map<String, Object>> businessTypePoliticSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","06")));
        businessTypePoliticSIX = SumSynthesisUtil.transientList(businessTypePoliticSIX);

        List<Map<String, Object>> businessTypeOnJobSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","06")));

        List<Map<String, Object>> sumSIX = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"06")));

        listOne.add(SumSynthesisUtil.packSum("有限责任公司","06",
                businessTypeJOBLEVELSIX4Party,
                businessTypeJOBLEVELSIX4Institution,
                businessTypeJOBLEVELSIX4Enterprise,
                businessTypeBiaoQianSIX,
                businessTypeOnJobSIX,
                businessTypeUnitTypeSIX,
                businessTypePoliticSIX,
                SumSynthesisUtil.getCount(sumSIX)));

        // 1.2.3 个体工商户
        List<Map<String, Object>> businessTypeJOBLEVELOne4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","01")),"1,2,5"));
        // Code "01". The shape is unchanged, and the merge must still come before the rank rows
        // are appended.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELOne4Party);

        List<Map<String, Object>> businessTypeOne4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","01")),"1,2,5"));
        businessTypeJOBLEVELOne4Party.addAll(businessTypeOne4Party);

        List<Map<String, Object>> businessTypeJOBLEVELOne4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","01")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELOne4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELOne4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","01")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELOne4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","01")));

        List<Map<String, Object>> businessTypeUnitTypeOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","01")));

        List<Map<String, Object>> businessTypePoliticOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","01")));
        businessTypePoliticOne = SumSynthesisUtil.transientList(businessTypePoliticOne);

        List<Map<String, Object>> businessTypeOnJobOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","01")));

        List<Map<String, Object>> sumOne = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"01")));

        listOne.add(SumSynthesisUtil.packSum("个体工商户","01",
                businessTypeJOBLEVELOne4Party,
                businessTypeJOBLEVELOne4Institution,
                businessTypeJOBLEVELOne4Enterprise,
                businessTypeBiaoQianOne,
                businessTypeOnJobOne,
                businessTypeUnitTypeOne,
                businessTypePoliticOne,
                SumSynthesisUtil.getCount(sumOne)));

        // 1.2.4 个人独资企业
        List<Map<String, Object>> businessTypeJOBLEVELTWO4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","02")),"1,2,5"));
        // Code "02". Same pattern: merge first, then append the rank rows.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTWO4Party);

        List<Map<String, Object>> businessTypeTWO4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","02")),"1,2,5"));
        businessTypeJOBLEVELTWO4Party.addAll(businessTypeTWO4Party);

        List<Map<String, Object>> businessTypeJOBLEVELTWO4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","02")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTWO4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELTWO4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","02")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTWO4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","02")));

        List<Map<String, Object>> businessTypeUnitTypeTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","02")));

        List<Map<String, Object>> businessTypePoliticTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","02")));
        businessTypePoliticTWO = SumSynthesisUtil.transientList(businessTypePoliticTWO);

        List<Map<String, Object>> businessTypeOnJobTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","02")));

        List<Map<String, Object>> sumTWO = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"02")));


        listOne.add(SumSynthesisUtil.packSum("个人独资企业","02",
                businessTypeJOBLEVELTWO4Party,
                businessTypeJOBLEVELTWO4Institution,
                businessTypeJOBLEVELTWO4Enterprise,
                businessTypeBiaoQianTWO,
                businessTypeOnJobTWO,
                businessTypeUnitTypeTWO,
                businessTypePoliticTWO,
                SumSynthesisUtil.getCount(sumTWO)));

        // 1.2.5 合伙企业
        List<Map<String, Object>> businessTypeJOBLEVELTHR4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","03")),"1,2,5"));
        // Code "03". Same pattern: merge first, then append the rank rows.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTHR4Party);

        List<Map<String, Object>> businessTypeTHR4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","03")),"1,2,5"));
        businessTypeJOBLEVELTHR4Party.addAll(businessTypeTHR4Party);

        List<Map<String, Object>> businessTypeJOBLEVELTHR4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","03")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTHR4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELTHR4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","03")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELTHR4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","03")));

        List<Map<String, Object>> businessTypeUnitTypeTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","03")));

        List<Map<String, Object>> businessTypePoliticTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","03")));
        businessTypePoliticTHR = SumSynthesisUtil.transientList(businessTypePoliticTHR);

        List<Map<String, Object>> businessTypeOnJobTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","03")));

        List<Map<String, Object>> sumTHR = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"03")));

        listOne.add(SumSynthesisUtil.packSum("合伙企业","03",
                businessTypeJOBLEVELTHR4Party,
                businessTypeJOBLEVELTHR4Institution,
                businessTypeJOBLEVELTHR4Enterprise,
                businessTypeBiaoQianTHR,
                businessTypeOnJobTHR,
                businessTypeUnitTypeTHR,
                businessTypePoliticTHR,
                SumSynthesisUtil.getCount(sumTHR)));

        // 1.2.6 国（境）外企业
        List<Map<String, Object>> businessTypeJOBLEVELSEV4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","07")),"1,2,5"));
        // Code "07". It is listed before "04" because 其他 is meant to come last.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSEV4Party);

        List<Map<String, Object>> businessTypeSEV4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","07")),"1,2,5"));
        businessTypeJOBLEVELSEV4Party.addAll(businessTypeSEV4Party);

        List<Map<String, Object>> businessTypeJOBLEVELSEV4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","07")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSEV4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELSEV4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","07")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELSEV4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","07")));

        List<Map<String, Object>> businessTypeUnitTypeSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","07")));

        List<Map<String, Object>> businessTypePoliticSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","07")));
        businessTypePoliticSEV = SumSynthesisUtil.transientList(businessTypePoliticSEV);

        List<Map<String, Object>> businessTypeOnJobSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","07")));

        List<Map<String, Object>> sumSEV = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"07")));

        listOne.add(SumSynthesisUtil.packSum("国（境）外企业","07",
                businessTypeJOBLEVELSEV4Party,
                businessTypeJOBLEVELSEV4Institution,
                businessTypeJOBLEVELSEV4Enterprise,
                businessTypeBiaoQianSEV,
                businessTypeOnJobSEV,
                businessTypeUnitTypeSEV,
                businessTypePoliticSEV,
                SumSynthesisUtil.getCount(sumSEV)));

        // 1.2.7 其他
        List<Map<String, Object>> businessTypeJOBLEVELFOU4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","04")),"1,2,5"));
        // Code "04", which is the 其他 row and the last child of 按投资类型.
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFOU4Party);

        List<Map<String, Object>> businessTypeFOU4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","04")),"1,2,5"));
        businessTypeJOBLEVELFOU4Party.addAll(businessTypeFOU4Party);

        List<Map<String, Object>> businessTypeJOBLEVELFOU4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","04")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFOU4Institution);

        List<Map<String, Object>> businessTypeJOBLEVELFOU4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","04")),"7,8"));
        SumSynthesisUtil.mergeData(businessTypeJOBLEVELFOU4Enterprise);

        List<Map<String, Object>> businessTypeBiaoQianFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","04")));

        List<Map<String, Object>> businessTypeUnitTypeFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","04")));

        List<Map<String, Object>> businessTypePoliticFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","04")));
        businessTypePoliticFOU = SumSynthesisUtil.transientList(businessTypePoliticFOU);

        List<Map<String, Object>> businessTypeOnJobFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","04")));

        List<Map<String, Object>> sumFOU = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"04")));

        listOne.add(SumSynthesisUtil.packSum("其他","04",
                businessTypeJOBLEVELFOU4Party,
                businessTypeJOBLEVELFOU4Institution,
                businessTypeJOBLEVELFOU4Enterprise,
                businessTypeBiaoQianFOU,
                businessTypeOnJobFOU,
                businessTypeUnitTypeFOU,
                businessTypePoliticFOU,
                SumSynthesisUtil.getCount(sumFOU)));

        // Key "type" identifies this parent row; its children's keys are the raw investment type
        // codes.
        sumRowOne.setKey("type");
        sumRowOne.setName("按投资类型");
        sumRowOne.setChild(listOne);
        list.add(sumRowOne);


        /**
         *      1.3 按股东
         */
        SumRow sumRowTwo = new SumRow();
        // listTwo is created here but stays empty through the 1.3 rows, which go to the top-level
        // list. It only collects the five amount bands in 1.4 and is attached to sumRowTwo after
        // the last band.
        List<SumRow> listTwo =  Lists.newArrayList();

        // 1.3.1 仅为股东（合伙人、所有人）的
        List<Map<String, Object>> shareholderJOBLEVEL4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,"1",null,null)),
                "1,2,5"));
        // paramToMapForBusiness takes two flags as its fourth and fifth arguments. This row passes
        // "1" and null. The position-only row passes null and "1", and the combined row passes "1"
        // and "1". Those flag pairs are the only difference between the three 1.3 rows; everything
        // else in their nine queries is identical.
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Party);

        List<Map<String, Object>> shareholderZB09A4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.rank",null,"1",null,null)),
                "1,2,5"));
        shareholderJOBLEVEL4Party.addAll(shareholderZB09A4Party);

        List<Map<String, Object>> shareholderJOBLEVEL4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,"1",null,null)),
                "3,4,6"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Institution);

        List<Map<String, Object>> shareholderJOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,"1",null,null)),
                "7,8"));
        SumSynthesisUtil.mergeData(shareholderJOBLEVEL4Enterprise);

        List<Map<String, Object>> shareholderBiaoQian = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.class_label",null,"1",null,null)));

        List<Map<String, Object>> shareholderUnitType = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.unit_type",null,"1",null,null)));

        List<Map<String, Object>> shareholderPolitic= sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0141",null,"1",null,null)));
        shareholderPolitic = SumSynthesisUtil.transientList(shareholderPolitic);

        List<Map<String, Object>> shareholderOnJob = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job",null,"1",null,null)));

        List<Map<String, Object>> shareholderSum = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,null,null,"1",null,null)));

        // These three 1.3 rows are added straight to the top-level list, not to a child list under
        // a parent row. They end up as siblings of 合计 and of the 按投资类型 row. Each row's key
        // ("shareholder", "position", "shareholderAndPosition") is the only thing that tells them
        // apart from the parent rows around them.
        list.add(SumSynthesisUtil.packSum("仅为股东（合伙人、所有人）的","shareholder",
                shareholderJOBLEVEL4Party,
                shareholderJOBLEVEL4Institution,
                shareholderJOBLEVEL4Enterprise,
                shareholderBiaoQian,
                shareholderOnJob,
                shareholderUnitType,
                shareholderPolitic,
                SumSynthesisUtil.getCount(shareholderSum)));

        // 1.3.2 仅担任高级职务的
        List<Map<String, Object>> positionJOBLEVEL4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,null,"1",null)),
                "1,2,5"));
        // Position-only variant of the 1.3 pattern: flags null, "1". The party column still gets
        // the rank rows appended after the merge.
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Party);

        List<Map<String, Object>> positionZB09A4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.rank",null,null,"1",null)),
                "1,2,5"));
        positionJOBLEVEL4Party.addAll(positionZB09A4Party);

        List<Map<String, Object>> positionJOBLEVEL4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,null,"1",null)),
                "3,4,6"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Institution);

        List<Map<String, Object>> positionJOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,null,"1",null)),
                "7,8"));
        SumSynthesisUtil.mergeData(positionJOBLEVEL4Enterprise);

        List<Map<String, Object>> positionBiaoQian = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.class_label",null,null,"1",null)));

        List<Map<String, Object>> positionUnitType = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.unit_type",null,null,"1",null)));

        List<Map<String, Object>> positionPolitic= sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0141",null,null,"1",null)));
        positionPolitic = SumSynthesisUtil.transientList(positionPolitic);

        List<Map<String, Object>> positionOnJob = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job",null,null,"1",null)));

        List<Map<String, Object>> positionSum = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,null,null,null,"1",null)));

        list.add(SumSynthesisUtil.packSum("仅担任高级职务的","position",
                positionJOBLEVEL4Party,
                positionJOBLEVEL4Institution,
                positionJOBLEVEL4Enterprise,
                positionBiaoQian,
                positionOnJob,
                positionUnitType,
                positionPolitic,
                SumSynthesisUtil.getCount(positionSum)));

        // 1.3.3 为股东（合伙人、所有人）且担任高级职务的
        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,"1","1",null)),
                "1,2,5"));
        // Combined variant of the 1.3 pattern: both flags "1".
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Party);

        List<Map<String, Object>> shareholderAndPositionZB09A4Party = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.rank",null,"1","1",null)),
                "1,2,5"));
        // Same append order as the other party lists: the rank rows come after the merged a0501B
        // rows.
        shareholderAndPositionJOBLEVEL4Party.addAll(shareholderAndPositionZB09A4Party);


        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Institution = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,"1","1",null)),
                "3,4,6"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Institution);

        List<Map<String, Object>> shareholderAndPositionJOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0501B",null,"1","1",null)),
                "7,8"));
        SumSynthesisUtil.mergeData(shareholderAndPositionJOBLEVEL4Enterprise);

        List<Map<String, Object>> shareholderAndPositionBiaoQian = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.class_label",null,"1","1",null)));

        List<Map<String, Object>> shareholderAndPositionUnitType = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.unit_type",null,"1","1",null)));

        List<Map<String, Object>> shareholderAndPositionPolitic= sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.a0141",null,"1","1",null)));
        shareholderAndPositionPolitic = SumSynthesisUtil.transientList(shareholderAndPositionPolitic);

        List<Map<String, Object>> shareholderAndPositionOnJob = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,"t_i_basicinfo.on_job",null,"1","1",null)));

        List<Map<String, Object>> shareholderAndPositionSum = sumSynthesisMapper.getBusinessType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForBusiness(synthesisQueryDTO,null,null,"1","1",null)));

        list.add(SumSynthesisUtil.packSum("为股东（合伙人、所有人）且担任高级职务的","shareholderAndPosition",
                shareholderAndPositionJOBLEVEL4Party,
                shareholderAndPositionJOBLEVEL4Institution,
                shareholderAndPositionJOBLEVEL4Enterprise,
                shareholderAndPositionBiaoQian,
                shareholderAndPositionOnJob,
                shareholderAndPositionUnitType,
                shareholderAndPositionPolitic,
                SumSynthesisUtil.getCount(shareholderAndPositionSum)));

        /**
         *      1.4 按总金额
         */
        synthesisQueryDTO.setSearchType("businss");
        // The searchType set on the line above writes "businss" into the caller's DTO. It stays
        // set for every parameter map built from here on, including the standard-affirm maps
        // further down. It is also still set after this method returns. The maps for sections 1.1
        // to 1.3 were built before it was set. From here to the end of the amount bands, queries
        // go through getBusinessTotel, and the type argument is the band "1" to "5" rather than an
        // investment type code.
        List<Map<String, Object>> businessTotelJOBLEVELOne4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","1")),"1,2,5"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELOne4Party);

        List<Map<String, Object>> businessTotelOne4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","1")),"1,2,5"));
        businessTotelJOBLEVELOne4Party.addAll(businessTotelOne4Party);

        List<Map<String, Object>> businessTotelJOBLEVELOne4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","1")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELOne4Institution);

        List<Map<String, Object>> businessTotelJOBLEVELOne4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","1")),"7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELOne4Enterprise);

        List<Map<String, Object>> businessTotelBiaoQianOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","1")));

        List<Map<String, Object>> businessTotelUnitTypeOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","1")));

        List<Map<String, Object>> businessTotelPoliticOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","1")));
        businessTotelPoliticOne = SumSynthesisUtil.transientList(businessTotelPoliticOne);

        List<Map<String, Object>> businessTotelOnJobOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","1")));

        List<Map<String, Object>> sumTotelOne = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"1")));

        // The row key is the two-digit "01", but the nine queries for this band filter on the
        // one-digit "1". The same split holds for every band: "2" gives key "02", and so on up to
        // "5" giving "05". If one side is renumbered, the other has to change with it.
        listTwo.add(SumSynthesisUtil.packSum("50万元以下","01",
                businessTotelJOBLEVELOne4Party,
                businessTotelJOBLEVELOne4Institution,
                businessTotelJOBLEVELOne4Enterprise,
                businessTotelBiaoQianOne,
                businessTotelOnJobOne,
                businessTotelUnitTypeOne,
                businessTotelPoliticOne,
                SumSynthesisUtil.getCount(sumTotelOne)));

        // Band "2", key "02". It still queries getBusinessTotel and still depends on the
        // searchType set before band "1".
        List<Map<String, Object>> businessTotelJOBLEVELTWO4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","2")),"1,2,5"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTWO4Party);

        List<Map<String, Object>> businessTotelTWO4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","2")),"1,2,5"));
        businessTotelJOBLEVELTWO4Party.addAll(businessTotelTWO4Party);

        List<Map<String, Object>> businessTotelJOBLEVELTWO4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","2")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTWO4Institution);

        List<Map<String, Object>> businessTotelJOBLEVELTWO4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","2")),"7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTWO4Enterprise);

        List<Map<String, Object>> businessTotelBiaoQianTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","2")));

        List<Map<String, Object>> businessTotelUnitTypeTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","2")));

        List<Map<String, Object>> businessTotelPoliticTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","2")));
        businessTotelPoliticTWO = SumSynthesisUtil.transientList(businessTotelPoliticTWO);

        List<Map<String, Object>> businessTotelOnJobTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","2")));

        List<Map<String, Object>> sumTotelTWO = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"2")));

        listTwo.add(SumSynthesisUtil.packSum("50万-100万元","02",
                businessTotelJOBLEVELTWO4Party,
                businessTotelJOBLEVELTWO4Institution,
                businessTotelJOBLEVELTWO4Enterprise,
                businessTotelBiaoQianTWO,
                businessTotelOnJobTWO,
                businessTotelUnitTypeTWO,
                businessTotelPoliticTWO,
                SumSynthesisUtil.getCount(sumTotelTWO)));

        // Band "3", key "03".
        List<Map<String, Object>> businessTotelJOBLEVELTHR4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","3")),"1,2,5"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTHR4Party);

        List<Map<String, Object>> businessTotelTHR4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","3")),"1,2,5"));
        businessTotelJOBLEVELTHR4Party.addAll(businessTotelTHR4Party);

        List<Map<String, Object>> businessTotelJOBLEVELTHR4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","3")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTHR4Institution);

        List<Map<String, Object>> businessTotelJOBLEVELTHR4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","3")),"7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELTHR4Enterprise);

        List<Map<String, Object>> businessTotelBiaoQianTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","3")));

        List<Map<String, Object>> businessTotelUnitTypeTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","3")));

        List<Map<String, Object>> businessTotelPoliticTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","3")));
        businessTotelPoliticTHR = SumSynthesisUtil.transientList(businessTotelPoliticTHR);

        List<Map<String, Object>> businessTotelOnJobTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","3")));

        List<Map<String, Object>> sumTotelTHR = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"3")));

        listTwo.add(SumSynthesisUtil.packSum("100万-1000万元","03",
                businessTotelJOBLEVELTHR4Party,
                businessTotelJOBLEVELTHR4Institution,
                businessTotelJOBLEVELTHR4Enterprise,
                businessTotelBiaoQianTHR,
                businessTotelOnJobTHR,
                businessTotelUnitTypeTHR,
                businessTotelPoliticTHR,
                SumSynthesisUtil.getCount(sumTotelTHR)));

        // Band "4", key "04".
        List<Map<String, Object>> businessTotelJOBLEVELFOU4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","4")),"1,2,5"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFOU4Party);

        List<Map<String, Object>> businessTotelFOU4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","4")),"1,2,5"));
        businessTotelJOBLEVELFOU4Party.addAll(businessTotelFOU4Party);

        List<Map<String, Object>> businessTotelJOBLEVELFOU4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","4")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFOU4Institution);

        List<Map<String, Object>> businessTotelJOBLEVELFOU4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","4")),"7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFOU4Enterprise);

        List<Map<String, Object>> businessTotelBiaoQianFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","4")));

        List<Map<String, Object>> businessTotelUnitTypeFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","4")));

        List<Map<String, Object>> businessTotelPoliticFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","4")));
        businessTotelPoliticFOU = SumSynthesisUtil.transientList(businessTotelPoliticFOU);

        List<Map<String, Object>> businessTotelOnJobFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","4")));

        List<Map<String, Object>> sumTotelFOU = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"4")));

        listTwo.add(SumSynthesisUtil.packSum("1000万-1亿元","04",
                businessTotelJOBLEVELFOU4Party,
                businessTotelJOBLEVELFOU4Institution,
                businessTotelJOBLEVELFOU4Enterprise,
                businessTotelBiaoQianFOU,
                businessTotelOnJobFOU,
                businessTotelUnitTypeFOU,
                businessTotelPoliticFOU,
                SumSynthesisUtil.getCount(sumTotelFOU)));

        // Band "5", key "05". This is the last band added to listTwo.
        List<Map<String, Object>> businessTotelJOBLEVELFIV4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","5")),"1,2,5"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFIV4Party);

        List<Map<String, Object>> businessTotelFIV4Party = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.rank","5")),"1,2,5"));
        businessTotelJOBLEVELFIV4Party.addAll(businessTotelFIV4Party);

        List<Map<String, Object>> businessTotelJOBLEVELFIV4Institution = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","5")),"3,4,6"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFIV4Institution);

        List<Map<String, Object>> businessTotelJOBLEVELFIV4Enterprise = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0501B","5")),"7,8"));
        SumSynthesisUtil.mergeData(businessTotelJOBLEVELFIV4Enterprise);

        List<Map<String, Object>> businessTotelBiaoQianFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.class_label","5")));

        List<Map<String, Object>> businessTotelUnitTypeFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.unit_type","5")));

        List<Map<String, Object>> businessTotelPoliticFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.a0141","5")));
        businessTotelPoliticFIV = SumSynthesisUtil.transientList(businessTotelPoliticFIV);

        List<Map<String, Object>> businessTotelOnJobFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,"t_i_basicinfo.on_job","5")));

        List<Map<String, Object>> sumTotelFIV = sumSynthesisMapper.getBusinessTotel(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO,null,"5")));

        listTwo.add(SumSynthesisUtil.packSum("1亿元及以上","05",
                businessTotelJOBLEVELFIV4Party,
                businessTotelJOBLEVELFIV4Institution,
                businessTotelJOBLEVELFIV4Enterprise,
                businessTotelBiaoQianFIV,
                businessTotelOnJobFIV,
                businessTotelUnitTypeFIV,
                businessTotelPoliticFIV,
                SumSynthesisUtil.getCount(sumTotelFIV)));

        // Key "total" stays fixed across years; only the display name below changes.
        sumRowTwo.setKey("total");
        // Year must be a numeric string. Integer.parseInt throws NumberFormatException for null,
        // empty or non-numeric input, and that happens here, after every query above has already
        // run. Only this label depends on the year. For example, "2024" gives 按投资总金额 and "2025" or
        // later gives 按实缴总金额.
        if (Integer.parseInt(synthesisQueryDTO.getYear()) >= 2025) {
            sumRowTwo.setName("按实缴总金额");
        } else {
            sumRowTwo.setName("按投资总金额");
        }
        sumRowTwo.setChild(listTwo);
        list.add(sumRowTwo);

        /**
         * 该经商办企业行为按经商办企业管理规定认定规范情况（家数）
         */
        List<SumRow> standardAffirmList = new ArrayList<>();
        // The table and column names are passed as plain strings to paramToMapForStandardAffirm.
        // Unlike the earlier sections, these queries go through getBusinessStandardAffirm.
        String businessTable = "t_i_business";
        String businessColumn = "standard_affirm";
        // Status codes for standard_affirm. Each code is both the query filter and the row key of
        // its packSum row: "0" is 已规范, "1" is 正在规范, "2" is 尚未规范.
        String standardAffirm0 = "0";
        String standardAffirm1 = "1";
        String standardAffirm2 = "2";

        // Same nine-query shape as every other row: the a0501B party list is merged before the
        // rank rows are appended, and institution and enterprise use a0501B only.
        List<Map<String, Object>> sa0JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm0,businessTable,businessColumn)),
                "1,2,5"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Party);

        List<Map<String, Object>> sa0ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.rank",standardAffirm0,businessTable,businessColumn)),
                "1,2,5"));
        sa0JOBLEVEL4Party.addAll(sa0ZB09A4Party);

        List<Map<String, Object>> sa0JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm0,businessTable,businessColumn)),
                "3,4,6"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Institution);

        List<Map<String, Object>> sa0JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm0,businessTable,businessColumn)),
                "7,8"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Enterprise);

        List<Map<String, Object>> sa0BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.class_label",standardAffirm0,businessTable,businessColumn)));

        List<Map<String, Object>> sa0UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.unit_type",standardAffirm0,businessTable,businessColumn)));

        List<Map<String, Object>> sa0Politic= sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0141",standardAffirm0,businessTable,businessColumn)));
        sa0Politic = SumSynthesisUtil.transientList(sa0Politic);

        List<Map<String, Object>> sa0OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.on_job",standardAffirm0,businessTable,businessColumn)));

        List<Map<String, Object>> sa0Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,null,standardAffirm0,businessTable,businessColumn)));

        // The key here is the raw status code "0", not a descriptive key like the 1.3 rows use.
        standardAffirmList.add(SumSynthesisUtil.packSum("已规范",standardAffirm0,
                sa0JOBLEVEL4Party,
                sa0JOBLEVEL4Institution,
                sa0JOBLEVEL4Enterprise,
                sa0BiaoQian,
                sa0OnJob,
                sa0UnitType,
                sa0Politic,
                SumSynthesisUtil.getCount(sa0Sum)));

        // Status "1". The structure is identical to status "0", with only the status argument
        // changed.
        List<Map<String, Object>> sa1JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm1,businessTable,businessColumn)),
                "1,2,5"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Party);

        List<Map<String, Object>> sa1ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.rank",standardAffirm1,businessTable,businessColumn)),
                "1,2,5"));
        sa1JOBLEVEL4Party.addAll(sa1ZB09A4Party);

        List<Map<String, Object>> sa1JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm1,businessTable,businessColumn)),
                "3,4,6"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Institution);

        List<Map<String, Object>> sa1JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm1,businessTable,businessColumn)),
                "7,8"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Enterprise);

        List<Map<String, Object>> sa1BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.class_label",standardAffirm1,businessTable,businessColumn)));
        List<Map<String, Object>> sa1UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.unit_type",standardAffirm1,businessTable,businessColumn)));

        List<Map<String, Object>> sa1Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0141",standardAffirm1,businessTable,businessColumn)));
        sa1Politic = SumSynthesisUtil.transientList(sa1Politic);

        List<Map<String, Object>> sa1OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.on_job",standardAffirm1,businessTable,businessColumn)));

        List<Map<String, Object>> sa1Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,null,standardAffirm1,businessTable,businessColumn)));

        standardAffirmList.add(SumSynthesisUtil.packSum("正在规范",standardAffirm1,
                sa1JOBLEVEL4Party,
                sa1JOBLEVEL4Institution,
                sa1JOBLEVEL4Enterprise,
                sa1BiaoQian,
                sa1OnJob,
                sa1UnitType,
                sa1Politic,
                SumSynthesisUtil.getCount(sa1Sum)));

        // Status "2". This is the last child of the standard-affirm parent.
        List<Map<String, Object>> sa2JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm2,businessTable,businessColumn)),
                "1,2,5"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Party);

        List<Map<String, Object>> sa2ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.rank",standardAffirm2,businessTable,businessColumn)),
                "1,2,5"));
        sa2JOBLEVEL4Party.addAll(sa2ZB09A4Party);

        List<Map<String, Object>> sa2JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm2,businessTable,businessColumn)),
                "3,4,6"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Institution);

        List<Map<String, Object>> sa2JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0501B",standardAffirm2,businessTable,businessColumn)),
                "7,8"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Enterprise);

        List<Map<String, Object>> sa2BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.class_label",standardAffirm2,businessTable,businessColumn)));

        List<Map<String, Object>> sa2UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.unit_type",standardAffirm2,businessTable,businessColumn)));

        List<Map<String, Object>> sa2Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.a0141",standardAffirm2,businessTable,businessColumn)));
        sa2Politic = SumSynthesisUtil.transientList(sa2Politic);

        List<Map<String, Object>> sa2OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,"t_i_basicinfo.on_job",standardAffirm2,businessTable,businessColumn)));

        List<Map<String, Object>> sa2Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO,null,standardAffirm2,businessTable,businessColumn)));

        standardAffirmList.add(SumSynthesisUtil.packSum("尚未规范",standardAffirm2,
                sa2JOBLEVEL4Party,
                sa2JOBLEVEL4Institution,
                sa2JOBLEVEL4Enterprise,
                sa2BiaoQian,
                sa2OnJob,
                sa2UnitType,
                sa2Politic,
                SumSynthesisUtil.getCount(sa2Sum)));

        // This parent row is added last, after all three status rows exist, so it closes the
        // top-level list.
        SumRow sumRowStandardAffirm = new SumRow();
        sumRowStandardAffirm.setKey("standardAffirm");
        sumRowStandardAffirm.setName("该经商办企业行为按经商办企业管理规定认定规范情况（家数）");
        sumRowStandardAffirm.setChild(standardAffirmList);
        list.add(sumRowStandardAffirm);

        // The returned list always has these 7 top-level entries. The year only changes the amount
        // parent's name, and the counts come back from the mapper.
        return list;
    }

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

    /**
     * Builds the whole summary table in one call. There are 24 blocks: four flag rows, five stock
     * bands, three stock standard-affirm rows, four more flag rows, five manager bands and three
     * manager standard-affirm rows. Each block issues nine mapper queries, so one request runs 24
     * × 9 = 216 queries in sequence on the calling thread. Rows come back in the order of the
     * list.add calls below, and grouped entries nest their sub-rows as children.
     */
    @Override
    public List<SumRow> getStockBusiness(SynthesisQueryDTO synthesisQueryDTO) {

        // Mutable list. Top-level rows and group rows are appended to it in report order.
        List<SumRow> list = Lists.newArrayList();
        
        //合计开始
        List<Map<String, Object>> jobLevelAll4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, null, null, null)),"1,2,5"));
        // The value mergeData returns is not kept, so only its effect on this list reaches
        // packSum. It runs before the rank rows are appended on purpose. Moving it after addAll
        // would hand the rank rows to mergeData as well and change what the party column receives.
        SumSynthesisUtil.mergeData(jobLevelAll4Party);
        // Only the party group gets a second breakdown by t_i_basicinfo.rank, with the same
        // unit-type filter "1,2,5". The institution and enterprise groups use a0501B alone.
        List<Map<String, Object>> ZB09AAll4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null, null, null, null)),"1,2,5"));
        // The rank rows are appended after the merged a0501B rows, so the party list holds both
        // kinds of row. Only the a0501B part has been through mergeData.
        jobLevelAll4Party.addAll(ZB09AAll4Party);

        // Institution group, unit types "3,4,6". It has no rank query, so mergeData alone shapes
        // this list.
        List<Map<String, Object>> jobLevelAll4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelAll4Institution);
        // Enterprise group, unit types "7,8", handled the same way as the institution group.
        List<Map<String, Object>> jobLevelAll4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelAll4Enterprise);
        // From here to the total, the queries carry no unit-type filter, because addJobUnitType is
        // not applied. These breakdowns cover every unit type, unlike the three job-level lists
        // above.
        List<Map<String, Object>> biaoQianAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, null, null, null, null)));
        List<Map<String, Object>> unitTypeAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, null, null, null, null)));
        List<Map<String, Object>> politicAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, null, null, null, null)));
        // The list transientList returns replaces the query result, so packSum receives the
        // returned list and not the raw mapper rows. Every block reassigns its politic list the
        // same way. Dropping the assignment but keeping the call would pass the unconverted rows.
        politicAll = SumSynthesisUtil.transientList(politicAll);
        List<Map<String, Object>> onJobAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, null, null, null, null)));
        // A null group column asks for an ungrouped result. getCount reduces it to the single
        // total passed last to packSum. In this block every flag argument is null; each later
        // block differs from this one only in which flag or band arguments it sets.
        List<Map<String, Object>> sumAll = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, null, null, null, null, null)));
        // packSum takes its lists by position: party, institution, enterprise, class label,
        // on-job, unit type, politic, then the total count. On-job is passed before unit type here
        // even though unit type is fetched first, so follow the parameter order when editing, not
        // the fetch order. Swapping two lists of the same type compiles without error but fills
        // the wrong columns.
        SumRow sumRow =  SumSynthesisUtil.packSum("合计", "all", jobLevelAll4Party, jobLevelAll4Institution, jobLevelAll4Enterprise, biaoQianAll, onJobAll, unitTypeAll, politicAll, SumSynthesisUtil.getCount(sumAll));
        // The 合计 row with key "all" is always the first entry of the result.
        list.add(sumRow);
        //合计结束

        //投资私募股权投资基金的开始
        List<Map<String, Object>> jobLevelStockState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelStockState4Party);
        List<Map<String, Object>> ZB09AStockState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, null)),"1,2,5"));
        jobLevelStockState4Party.addAll(ZB09AStockState4Party);

        List<Map<String, Object>> jobLevelStockState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelStockState4Institution);
        List<Map<String, Object>> jobLevelStockState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelStockState4Enterprise);
        List<Map<String, Object>> biaoQianStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, null)));
        List<Map<String, Object>> unitTypeStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, null)));
        List<Map<String, Object>> politicStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, null)));
        politicStockState = SumSynthesisUtil.transientList(politicStockState);
        List<Map<String, Object>> onJobStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, null)));
        List<Map<String, Object>> sumStockState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, null)));
        // The row label starts with 仅 while the surrounding block comments do not. The label and
        // the key "stockState" are what reach the result.
        SumRow sumRowStockState =  SumSynthesisUtil.packSum("仅投资私募股权投资基金的", "stockState", jobLevelStockState4Party, jobLevelStockState4Institution, jobLevelStockState4Enterprise, biaoQianStockState, onJobStockState, unitTypeStockState, politicStockState, SumSynthesisUtil.getCount(sumStockState));
        list.add(sumRowStockState);
        //投资私募股权投资基金的结束

        //仅投资私募股权投资基金管理人的开始
        List<Map<String, Object>> jobLevelManagerState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", null, null, null, null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelManagerState4Party);
        List<Map<String, Object>> ZB09AManagerState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, "1", null, null, null, null, null)),"1,2,5"));
        jobLevelManagerState4Party.addAll(ZB09AManagerState4Party);

        List<Map<String, Object>> jobLevelManagerState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", null, null, null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelManagerState4Institution);
        List<Map<String, Object>> jobLevelManagerState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, "1", null, null, null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelManagerState4Enterprise);
        List<Map<String, Object>> biaoQianManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, "1", null, null, null, null, null)));
        List<Map<String, Object>> unitTypeManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, "1", null, null, null, null, null)));
        List<Map<String, Object>> politicManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, "1", null, null, null, null, null)));
        politicManagerState = SumSynthesisUtil.transientList(politicManagerState);
        List<Map<String, Object>> onJobManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, "1", null, null, null, null, null)));
        List<Map<String, Object>> sumManagerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, "1", null, null, null, null, null)));
        // Key "managerState". The label mentions both investing in a manager and holding a senior
        // post there, but the queries set only the fourth argument.
        SumRow sumRowManagerState =  SumSynthesisUtil.packSum("仅投资私募股权投资基金管理人或在其担任高级职务的", "managerState", jobLevelManagerState4Party, jobLevelManagerState4Institution, jobLevelManagerState4Enterprise, biaoQianManagerState, onJobManagerState, unitTypeManagerState, politicManagerState, SumSynthesisUtil.getCount(sumManagerState));
        list.add(sumRowManagerState);
        //仅投资私募股权投资基金管理人的结束

        //投资私募股权投资基金且投资私募股权投资基金管理人的开始
        List<Map<String, Object>> jobLevelStockAndManager4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", "1", null, null, null, null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelStockAndManager4Party);
        List<Map<String, Object>> ZB09AStockAndManager4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", "1", null, null, null, null, null)),"1,2,5"));
        jobLevelStockAndManager4Party.addAll(ZB09AStockAndManager4Party);

        List<Map<String, Object>> jobLevelStockAndManager4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", "1", null, null, null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelStockAndManager4Institution);
        List<Map<String, Object>> jobLevelStockAndManager4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", "1", null, null, null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelStockAndManager4Enterprise);
        List<Map<String, Object>> biaoQianStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", "1", null, null, null, null, null)));
        List<Map<String, Object>> unitTypeStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", "1", null, null, null, null, null)));
        List<Map<String, Object>> politicStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", "1", null, null, null, null, null)));
        politicStockAndManager = SumSynthesisUtil.transientList(politicStockAndManager);
        List<Map<String, Object>> onJobStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", "1", null, null, null, null, null)));
        List<Map<String, Object>> sumStockAndManager = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", "1", null, null, null, null, null)));
        SumRow sumRowStockAndManager =  SumSynthesisUtil.packSum("投资私募股权投资基金且投资私募股权投资基金管理人或在其担任高级职务的", "stockAndManager", jobLevelStockAndManager4Party, jobLevelStockAndManager4Institution, jobLevelStockAndManager4Enterprise, biaoQianStockAndManager, onJobStockAndManager, unitTypeStockAndManager, politicStockAndManager, SumSynthesisUtil.getCount(sumStockAndManager));
        list.add(sumRowStockAndManager);
        //投资私募股权投资基金且投资私募股权投资基金管理人的结束

        //按投资私募股权投资基金管理人实缴总金额的开始
        SumRow sumRowOne = new SumRow();
        // Holds the band rows in ascending amount order; the order of the add calls is the order
        // shown.
        List<SumRow> listOne = Lists.newArrayList();
        //50万元以下 卡片1
        List<Map<String, Object>> totalStock01JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "1")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalStock01JOBLEVEL4Party);
        List<Map<String, Object>> totalStock01ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "1")),"1,2,5"));
        totalStock01JOBLEVEL4Party.addAll(totalStock01ZB09A4Party);

        List<Map<String, Object>> totalStock01JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "1")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalStock01JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock01JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "1")),"7,8"));
        SumSynthesisUtil.mergeData(totalStock01JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock01BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "1")));
        List<Map<String, Object>> totalStock01UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "1")));
        List<Map<String, Object>> totalStock01Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "1")));
        totalStock01Politic = SumSynthesisUtil.transientList(totalStock01Politic);
        List<Map<String, Object>> totalStock01OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "1")));
        List<Map<String, Object>> totalStock01Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "1")));
        // The band code and the row key are kept in step only by these literals: band "1" is keyed
        // "01" and labelled 50万元以下. Changing one without the others pairs counts with the wrong
        // label.
        listOne.add(SumSynthesisUtil.packSum("50万元以下", "01", totalStock01JOBLEVEL4Party, totalStock01JOBLEVEL4Institution, totalStock01JOBLEVEL4Enterprise, totalStock01BiaoQian, totalStock01OnJob, totalStock01UnitType, totalStock01Politic, SumSynthesisUtil.getCount(totalStock01Sum)));
        //50万-100万元 卡片2
        List<Map<String, Object>> totalStock02JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "2")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalStock02JOBLEVEL4Party);
        List<Map<String, Object>> totalStock02ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "2")),"1,2,5"));
        totalStock02JOBLEVEL4Party.addAll(totalStock02ZB09A4Party);

        List<Map<String, Object>> totalStock02JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "2")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalStock02JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock02JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "2")),"7,8"));
        SumSynthesisUtil.mergeData(totalStock02JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock02BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "2")));
        List<Map<String, Object>> totalStock02UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "2")));
        List<Map<String, Object>> totalStock02Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "2")));
        totalStock02Politic = SumSynthesisUtil.transientList(totalStock02Politic);
        List<Map<String, Object>> totalStock02OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "2")));
        List<Map<String, Object>> totalStock02Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "2")));
        listOne.add(SumSynthesisUtil.packSum("50万-100万元", "02", totalStock02JOBLEVEL4Party, totalStock02JOBLEVEL4Institution, totalStock02JOBLEVEL4Enterprise, totalStock02BiaoQian, totalStock02OnJob, totalStock02UnitType, totalStock02Politic, SumSynthesisUtil.getCount(totalStock02Sum)));
        //100万-1000万元 卡片3
        List<Map<String, Object>> totalStock03JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "3")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalStock03JOBLEVEL4Party);
        List<Map<String, Object>> totalStock03ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "3")),"1,2,5"));
        totalStock03JOBLEVEL4Party.addAll(totalStock03ZB09A4Party);

        List<Map<String, Object>> totalStock03JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "3")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalStock03JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock03JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "3")),"7,8"));
        SumSynthesisUtil.mergeData(totalStock03JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock03BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "3")));
        List<Map<String, Object>> totalStock03UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "3")));
        List<Map<String, Object>> totalStock03Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "3")));
        totalStock03Politic = SumSynthesisUtil.transientList(totalStock03Politic);
        List<Map<String, Object>> totalStock03OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "3")));
        List<Map<String, Object>> totalStock03Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "3")));
        listOne.add(SumSynthesisUtil.packSum("100万-1000万元", "03", totalStock03JOBLEVEL4Party, totalStock03JOBLEVEL4Institution, totalStock03JOBLEVEL4Enterprise, totalStock03BiaoQian, totalStock03OnJob, totalStock03UnitType, totalStock03Politic, SumSynthesisUtil.getCount(totalStock03Sum)));
        //1000万-1亿元 卡片4
        List<Map<String, Object>> totalStock04JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "4")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalStock04JOBLEVEL4Party);
        List<Map<String, Object>> totalStock04ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "4")),"1,2,5"));
        totalStock04JOBLEVEL4Party.addAll(totalStock04ZB09A4Party);

        List<Map<String, Object>> totalStock04JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "4")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalStock04JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock04JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "4")),"7,8"));
        SumSynthesisUtil.mergeData(totalStock04JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock04BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "4")));
        List<Map<String, Object>> totalStock04UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "4")));
        List<Map<String, Object>> totalStock04Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "4")));
        totalStock04Politic = SumSynthesisUtil.transientList(totalStock04Politic);
        List<Map<String, Object>> totalStock04OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "4")));
        List<Map<String, Object>> totalStock04Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "4")));
        listOne.add(SumSynthesisUtil.packSum("1000万-1亿元", "04", totalStock04JOBLEVEL4Party, totalStock04JOBLEVEL4Institution, totalStock04JOBLEVEL4Enterprise, totalStock04BiaoQian, totalStock04OnJob, totalStock04UnitType, totalStock04Politic, SumSynthesisUtil.getCount(totalStock04Sum)));
        //1亿元及以上 卡片5
        List<Map<String, Object>> totalStock05JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "5")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalStock05JOBLEVEL4Party);
        List<Map<String, Object>> totalStock05ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", "1", null, null, null, null, null, "5")),"1,2,5"));
        totalStock05JOBLEVEL4Party.addAll(totalStock05ZB09A4Party);

        List<Map<String, Object>> totalStock05JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "5")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalStock05JOBLEVEL4Institution);
        List<Map<String, Object>> totalStock05JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", "1", null, null, null, null, null, "5")),"7,8"));
        SumSynthesisUtil.mergeData(totalStock05JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalStock05BiaoQian = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", "1", null, null, null, null, null, "5")));
        List<Map<String, Object>> totalStock05UnitType = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", "1", null, null, null, null, null, "5")));
        List<Map<String, Object>> totalStock05Politic = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", "1", null, null, null, null, null, "5")));
        totalStock05Politic = SumSynthesisUtil.transientList(totalStock05Politic);
        List<Map<String, Object>> totalStock05OnJob = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", "1", null, null, null, null, null, "5")));
        List<Map<String, Object>> totalStock05Sum = sumSynthesisMapper.getStockBusinessTotelStock(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, "1", null, null, null, null, null, "5")));
        listOne.add(SumSynthesisUtil.packSum("1亿元及以上", "05", totalStock05JOBLEVEL4Party, totalStock05JOBLEVEL4Institution, totalStock05JOBLEVEL4Enterprise, totalStock05BiaoQian, totalStock05OnJob, totalStock05UnitType, totalStock05Politic, SumSynthesisUtil.getCount(totalStock05Sum)));

        // The group key stays "totalStock" whatever the year; only the display name below depends
        // on the year.
        sumRowOne.setKey("totalStock");
        // Integer.parseInt needs a plain decimal year string. A null, blank or non-numeric year
        // such as "2024年" throws NumberFormatException. This check runs only after every
        // totalStock query above has executed, so a bad year fails the whole request late and no
        // list is returned. The cutoff is inclusive: "2025" gives the 按投资私募股权投资基金管理人实缴总金额 label
        // and "2024" gives the 投资私募股权投资基金个人实缴金额 label. Only the parent label depends on the year;
        // the five band queries above run the same way for every year.
        if (Integer.parseInt(synthesisQueryDTO.getYear())>=2025) {
            sumRowOne.setName("按投资私募股权投资基金管理人实缴总金额");
        }else {
            sumRowOne.setName("投资私募股权投资基金个人实缴金额");
        }
        // The five band rows become children of the group row rather than top-level entries of the
        // result.
        sumRowOne.setChild(listOne);
        // The stock band group comes fifth in the result, after the four flag rows.
        list.add(sumRowOne);
        //按投资私募股权投资基金管理人实缴总金额的结束

        //认定规范情况的开始（针对投资私募股权投资基金数）
        List<SumRow> standardAffirmList = new ArrayList<>();
        // The table and column are passed to the param map as plain strings, so a renamed column
        // in t_i_stock_business must be changed here too. This column is stock_standard_affirm;
        // the manager group further down uses manager_standard_affirm in the same table.
        String businessTable = "t_i_stock_business";
        String businessColumn = "stock_standard_affirm";
        // Status codes "0", "1" and "2" map to 已规范, 正在规范 and 尚未规范 in the packSum calls. Each code
        // is also used as that sub-row's key, so the key and the filter value can never differ.
        String standardAffirm0 = "0";
        String standardAffirm1 = "1";
        String standardAffirm2 = "2";
        // paramToMapForStandardAffirm takes no flag or band arguments, only the group column, the
        // status code and the table and column. The unit-type and version wrapping is the same as
        // in the other blocks.
        List<Map<String, Object>> sa0JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTable, businessColumn)),"1,2,5"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Party);
        List<Map<String, Object>> sa0ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm0, businessTable, businessColumn)),"1,2,5"));
        sa0JOBLEVEL4Party.addAll(sa0ZB09A4Party);

        List<Map<String, Object>> sa0JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTable, businessColumn)),"3,4,6"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Institution);
        List<Map<String, Object>> sa0JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTable, businessColumn)),"7,8"));
        SumSynthesisUtil.mergeData(sa0JOBLEVEL4Enterprise);
        List<Map<String, Object>> sa0BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm0, businessTable, businessColumn)));
        List<Map<String, Object>> sa0UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm0, businessTable, businessColumn)));
        List<Map<String, Object>> sa0Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm0, businessTable, businessColumn)));
        sa0Politic = SumSynthesisUtil.transientList(sa0Politic);
        List<Map<String, Object>> sa0OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm0, businessTable, businessColumn)));
        List<Map<String, Object>> sa0Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm0, businessTable, businessColumn)));
        // The status code is passed both as the filter and as the row key, so the 已规范 row is keyed
        // "0".
        standardAffirmList.add(SumSynthesisUtil.packSum("已规范", standardAffirm0, sa0JOBLEVEL4Party, sa0JOBLEVEL4Institution, sa0JOBLEVEL4Enterprise, sa0BiaoQian, sa0OnJob, sa0UnitType, sa0Politic, SumSynthesisUtil.getCount(sa0Sum)));

        // Status "1", keyed "1", labelled 正在规范. The structure is identical to the status "0" rows.
        List<Map<String, Object>> sa1JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTable, businessColumn)),"1,2,5"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Party);
        List<Map<String, Object>> sa1ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm1, businessTable, businessColumn)),"1,2,5"));
        sa1JOBLEVEL4Party.addAll(sa1ZB09A4Party);

        List<Map<String, Object>> sa1JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTable, businessColumn)),"3,4,6"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Institution);
        List<Map<String, Object>> sa1JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTable, businessColumn)),"7,8"));
        SumSynthesisUtil.mergeData(sa1JOBLEVEL4Enterprise);
        List<Map<String, Object>> sa1BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm1, businessTable, businessColumn)));
        List<Map<String, Object>> sa1UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm1, businessTable, businessColumn)));
        List<Map<String, Object>> sa1Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm1, businessTable, businessColumn)));
        sa1Politic = SumSynthesisUtil.transientList(sa1Politic);
        List<Map<String, Object>> sa1OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm1, businessTable, businessColumn)));
        List<Map<String, Object>> sa1Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm1, businessTable, businessColumn)));
        standardAffirmList.add(SumSynthesisUtil.packSum("正在规范", standardAffirm1, sa1JOBLEVEL4Party, sa1JOBLEVEL4Institution, sa1JOBLEVEL4Enterprise, sa1BiaoQian, sa1OnJob, sa1UnitType, sa1Politic, SumSynthesisUtil.getCount(sa1Sum)));

        // Status "2", keyed "2", labelled 尚未规范.
        List<Map<String, Object>> sa2JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTable, businessColumn)),"1,2,5"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Party);
        List<Map<String, Object>> sa2ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm2, businessTable, businessColumn)),"1,2,5"));
        sa2JOBLEVEL4Party.addAll(sa2ZB09A4Party);

        List<Map<String, Object>> sa2JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTable, businessColumn)),"3,4,6"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Institution);
        List<Map<String, Object>> sa2JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTable, businessColumn)),"7,8"));
        SumSynthesisUtil.mergeData(sa2JOBLEVEL4Enterprise);
        List<Map<String, Object>> sa2BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm2, businessTable, businessColumn)));
        List<Map<String, Object>> sa2UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm2, businessTable, businessColumn)));
        List<Map<String, Object>> sa2Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm2, businessTable, businessColumn)));
        sa2Politic = SumSynthesisUtil.transientList(sa2Politic);
        List<Map<String, Object>> sa2OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm2, businessTable, businessColumn)));
        List<Map<String, Object>> sa2Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm2, businessTable, businessColumn)));
        standardAffirmList.add(SumSynthesisUtil.packSum("尚未规范", standardAffirm2, sa2JOBLEVEL4Party, sa2JOBLEVEL4Institution, sa2JOBLEVEL4Enterprise, sa2BiaoQian, sa2OnJob, sa2UnitType, sa2Politic, SumSynthesisUtil.getCount(sa2Sum)));

        // Group row for the stock standard-affirm status. As with the band group, only key, name
        // and child are set.
        SumRow sumRowStandardAffirm = new SumRow();
        sumRowStandardAffirm.setKey("stockStandardAffirm");
        // The label names the 投资私募股权基金数 basis. The manager group at the end uses the same three
        // statuses under a 家数 label.
        sumRowStandardAffirm.setName("该经商办企业行为按经商办企业管理规定认定规范情况（投资私募股权基金数）");
        sumRowStandardAffirm.setChild(standardAffirmList);
        // Sixth entry of the result, directly after the stock band group.
        list.add(sumRowStandardAffirm);
        //认定规范情况的结束（针对投资私募股权投资基金数）

        //仅为该基金管理人的股东（合伙人）的开始
        List<Map<String, Object>> jobLevelShareholderState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelShareholderState4Party);
        List<Map<String, Object>> ZB09AShareholderState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, null)),"1,2,5"));
        jobLevelShareholderState4Party.addAll(ZB09AShareholderState4Party);

        List<Map<String, Object>> jobLevelShareholderState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelShareholderState4Institution);
        List<Map<String, Object>> jobLevelShareholderState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelShareholderState4Enterprise);
        List<Map<String, Object>> biaoQianShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, null)));
        List<Map<String, Object>> unitTypeShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, null)));
        List<Map<String, Object>> politicShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, null)));
        politicShareholderState = SumSynthesisUtil.transientList(politicShareholderState);
        List<Map<String, Object>> onJobShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null, null, null, null)));
        List<Map<String, Object>> sumShareholderState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", null, null, null, null)));
        // Key "shareholderState". The totalManager band group is filtered on the same flag as this
        // row.
        SumRow sumRowShareholderState =  SumSynthesisUtil.packSum("仅为该基金管理人的股东（合伙人）的", "shareholderState", jobLevelShareholderState4Party, jobLevelShareholderState4Institution, jobLevelShareholderState4Enterprise, biaoQianShareholderState, onJobShareholderState, unitTypeShareholderState, politicShareholderState, SumSynthesisUtil.getCount(sumShareholderState));
        list.add(sumRowShareholderState);
        //仅为该基金管理人的股东（合伙人）的结束

        //仅担任高级职务的开始
        List<Map<String, Object>> jobLevelPositionState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, "1", null, null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelPositionState4Party);
        List<Map<String, Object>> ZB09APositionState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, "1", null, null, null)),"1,2,5"));
        jobLevelPositionState4Party.addAll(ZB09APositionState4Party);

        List<Map<String, Object>> jobLevelPositionState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, "1", null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelPositionState4Institution);
        List<Map<String, Object>> jobLevelPositionState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, "1", null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelPositionState4Enterprise);
        List<Map<String, Object>> biaoQianPositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, "1", null, null, null)));
        List<Map<String, Object>> unitTypePositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, "1", null, null, null)));
        List<Map<String, Object>> politicPositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, "1", null, null, null)));
        politicPositionState = SumSynthesisUtil.transientList(politicPositionState);
        List<Map<String, Object>> onJobPositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, "1", null, null, null)));
        List<Map<String, Object>> sumPositionState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, null, "1", null, null, null)));
        SumRow sumRowPositionState =  SumSynthesisUtil.packSum("仅担任高级职务的", "positionState", jobLevelPositionState4Party, jobLevelPositionState4Institution, jobLevelPositionState4Enterprise, biaoQianPositionState, onJobPositionState, unitTypePositionState, politicPositionState, SumSynthesisUtil.getCount(sumPositionState));
        list.add(sumRowPositionState);
        //仅担任高级职务的结束

        //既为该基金管理人的股东（合伙人），又担任高级职务的开始
        List<Map<String, Object>> jobLevelShareholderAndPosition4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", "1", null, null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelShareholderAndPosition4Party);
        List<Map<String, Object>> ZB09AShareholderAndPosition4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", "1", null, null, null)),"1,2,5"));
        jobLevelShareholderAndPosition4Party.addAll(ZB09AShareholderAndPosition4Party);

        List<Map<String, Object>> jobLevelShareholderAndPosition4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", "1", null, null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelShareholderAndPosition4Institution);
        List<Map<String, Object>> jobLevelShareholderAndPosition4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", "1", null, null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelShareholderAndPosition4Enterprise);
        List<Map<String, Object>> biaoQianShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", "1", null, null, null)));
        List<Map<String, Object>> unitTypeShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", "1", null, null, null)));
        List<Map<String, Object>> politicShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", "1", null, null, null)));
        politicShareholderAndPosition = SumSynthesisUtil.transientList(politicShareholderAndPosition);
        List<Map<String, Object>> onJobShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", "1", null, null, null)));
        List<Map<String, Object>> sumShareholderAndPosition = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", "1", null, null, null)));
        SumRow sumRowShareholderAndPosition =  SumSynthesisUtil.packSum("为该基金管理人的股东（合伙人）且担任高级职务的", "shareholderAndPosition", jobLevelShareholderAndPosition4Party, jobLevelShareholderAndPosition4Institution, jobLevelShareholderAndPosition4Enterprise, biaoQianShareholderAndPosition, onJobShareholderAndPosition, unitTypeShareholderAndPosition, politicShareholderAndPosition, SumSynthesisUtil.getCount(sumShareholderAndPosition));
        list.add(sumRowShareholderAndPosition);
        //既为该基金管理人的股东（合伙人），又担任高级职务的结束

        //仅为该基金管理人实际控制人的开始
        List<Map<String, Object>> jobLevelControllerState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "1", null, null)),"1,2,5"));
        SumSynthesisUtil.mergeData(jobLevelControllerState4Party);
        List<Map<String, Object>> ZB09AControllerState4Party = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, null, null, "1", null, null)),"1,2,5"));
        jobLevelControllerState4Party.addAll(ZB09AControllerState4Party);

        List<Map<String, Object>> jobLevelControllerState4Institution = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "1", null, null)),"3,4,6"));
        SumSynthesisUtil.mergeData(jobLevelControllerState4Institution);
        List<Map<String, Object>> jobLevelControllerState4Enterprise = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, null, null, "1", null, null)),"7,8"));
        SumSynthesisUtil.mergeData(jobLevelControllerState4Enterprise);
        List<Map<String, Object>> biaoQianControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, null, null, "1", null, null)));
        List<Map<String, Object>> unitTypeControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, null, null, "1", null, null)));
        List<Map<String, Object>> politicControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, null, null, "1", null, null)));
        politicControllerState = SumSynthesisUtil.transientList(politicControllerState);
        List<Map<String, Object>> onJobControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, null, null, "1", null, null)));
        List<Map<String, Object>> sumControllerState = sumSynthesisMapper.getStockBusinessType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, null, null, "1", null, null)));
        SumRow sumRowControllerState =  SumSynthesisUtil.packSum("仅为该基金管理人实际控制人的", "controllerState", jobLevelControllerState4Party, jobLevelControllerState4Institution, jobLevelControllerState4Enterprise, biaoQianControllerState, onJobControllerState, unitTypeControllerState, politicControllerState, SumSynthesisUtil.getCount(sumControllerState));
        list.add(sumRowControllerState);
        //仅为该基金管理人实际控制人的结束

        //按投资私募股权投资基金管理人总金额的开始
        SumRow sumRowTwo = new SumRow();
        // Band rows in ascending amount order, keyed "01" to "05" exactly like the stock bands.
        List<SumRow> listTwo = Lists.newArrayList();
        //50万元以下 卡片1
        List<Map<String, Object>> totalManager01JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "1")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalManager01JOBLEVEL4Party);
        List<Map<String, Object>> totalManager01ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "1")),"1,2,5"));
        totalManager01JOBLEVEL4Party.addAll(totalManager01ZB09A4Party);

        List<Map<String, Object>> totalManager01JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "1")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalManager01JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager01JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "1")),"7,8"));
        SumSynthesisUtil.mergeData(totalManager01JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager01BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "1")));
        List<Map<String, Object>> totalManager01UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "1")));
        List<Map<String, Object>> totalManager01Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "1")));
        totalManager01Politic = SumSynthesisUtil.transientList(totalManager01Politic);
        List<Map<String, Object>> totalManager01OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null, null, null, "1")));
        List<Map<String, Object>> totalManager01Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", null, null, null, "1")));
        // Band "1", keyed "01", labelled 50万元以下. The labels and keys repeat the stock group's, so
        // a consumer can only tell the two apart by the parent key.
        listTwo.add(SumSynthesisUtil.packSum("50万元以下", "01", totalManager01JOBLEVEL4Party, totalManager01JOBLEVEL4Institution, totalManager01JOBLEVEL4Enterprise, totalManager01BiaoQian, totalManager01OnJob, totalManager01UnitType, totalManager01Politic, SumSynthesisUtil.getCount(totalManager01Sum)));
        //50万-100万元 卡片2
        List<Map<String, Object>> totalManager02JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "2")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalManager02JOBLEVEL4Party);
        List<Map<String, Object>> totalManager02ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "2")),"1,2,5"));
        totalManager02JOBLEVEL4Party.addAll(totalManager02ZB09A4Party);

        List<Map<String, Object>> totalManager02JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "2")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalManager02JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager02JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "2")),"7,8"));
        SumSynthesisUtil.mergeData(totalManager02JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager02BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "2")));
        List<Map<String, Object>> totalManager02UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "2")));
        List<Map<String, Object>> totalManager02Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "2")));
        totalManager02Politic = SumSynthesisUtil.transientList(totalManager02Politic);
        List<Map<String, Object>> totalManager02OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null, null, null, "2")));
        List<Map<String, Object>> totalManager02Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", null, null, null, "2")));
        listTwo.add(SumSynthesisUtil.packSum("50万-100万元", "02", totalManager02JOBLEVEL4Party, totalManager02JOBLEVEL4Institution, totalManager02JOBLEVEL4Enterprise, totalManager02BiaoQian, totalManager02OnJob, totalManager02UnitType, totalManager02Politic, SumSynthesisUtil.getCount(totalManager02Sum)));
        //100万-1000万元 卡片3
        List<Map<String, Object>> totalManager03JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "3")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalManager03JOBLEVEL4Party);
        List<Map<String, Object>> totalManager03ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "3")),"1,2,5"));
        totalManager03JOBLEVEL4Party.addAll(totalManager03ZB09A4Party);

        List<Map<String, Object>> totalManager03JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "3")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalManager03JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager03JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "3")),"7,8"));
        SumSynthesisUtil.mergeData(totalManager03JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager03BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "3")));
        List<Map<String, Object>> totalManager03UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "3")));
        List<Map<String, Object>> totalManager03Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "3")));
        totalManager03Politic = SumSynthesisUtil.transientList(totalManager03Politic);
        List<Map<String, Object>> totalManager03OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null, null, null, "3")));
        List<Map<String, Object>> totalManager03Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", null, null, null, "3")));
        listTwo.add(SumSynthesisUtil.packSum("100万-1000万元", "03", totalManager03JOBLEVEL4Party, totalManager03JOBLEVEL4Institution, totalManager03JOBLEVEL4Enterprise, totalManager03BiaoQian, totalManager03OnJob, totalManager03UnitType, totalManager03Politic, SumSynthesisUtil.getCount(totalManager03Sum)));
        //1000万-1亿元 卡片4
        List<Map<String, Object>> totalManager04JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "4")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalManager04JOBLEVEL4Party);
        List<Map<String, Object>> totalManager04ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "4")),"1,2,5"));
        totalManager04JOBLEVEL4Party.addAll(totalManager04ZB09A4Party);

        List<Map<String, Object>> totalManager04JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "4")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalManager04JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager04JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "4")),"7,8"));
        SumSynthesisUtil.mergeData(totalManager04JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager04BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "4")));
        List<Map<String, Object>> totalManager04UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "4")));
        List<Map<String, Object>> totalManager04Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "4")));
        totalManager04Politic = SumSynthesisUtil.transientList(totalManager04Politic);
        List<Map<String, Object>> totalManager04OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null, null, null, "4")));
        List<Map<String, Object>> totalManager04Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", null, null, null, "4")));
        listTwo.add(SumSynthesisUtil.packSum("1000万-1亿元", "04", totalManager04JOBLEVEL4Party, totalManager04JOBLEVEL4Institution, totalManager04JOBLEVEL4Enterprise, totalManager04BiaoQian, totalManager04OnJob, totalManager04UnitType, totalManager04Politic, SumSynthesisUtil.getCount(totalManager04Sum)));
        //1亿元及以上 卡片5
        List<Map<String, Object>> totalManager05JOBLEVEL4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "5")),"1,2,5"));
        SumSynthesisUtil.mergeData(totalManager05JOBLEVEL4Party);
        List<Map<String, Object>> totalManager05ZB09A4Party = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.rank", null, null, "1", null, null, null, "5")),"1,2,5"));
        totalManager05JOBLEVEL4Party.addAll(totalManager05ZB09A4Party);

        List<Map<String, Object>> totalManager05JOBLEVEL4Institution = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "5")),"3,4,6"));
        SumSynthesisUtil.mergeData(totalManager05JOBLEVEL4Institution);
        List<Map<String, Object>> totalManager05JOBLEVEL4Enterprise = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0501B", null, null, "1", null, null, null, "5")),"7,8"));
        SumSynthesisUtil.mergeData(totalManager05JOBLEVEL4Enterprise);
        List<Map<String, Object>> totalManager05BiaoQian = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.class_label", null, null, "1", null, null, null, "5")));
        List<Map<String, Object>> totalManager05UnitType = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.unit_type", null, null, "1", null, null, null, "5")));
        List<Map<String, Object>> totalManager05Politic = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.a0141", null, null, "1", null, null, null, "5")));
        totalManager05Politic = SumSynthesisUtil.transientList(totalManager05Politic);
        List<Map<String, Object>> totalManager05OnJob = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, "t_i_basicinfo.on_job", null, null, "1", null, null, null, "5")));
        List<Map<String, Object>> totalManager05Sum = sumSynthesisMapper.getStockBusinessTotelManager(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStockBusiness(synthesisQueryDTO, null, null, null, "1", null, null, null, "5")));
        listTwo.add(SumSynthesisUtil.packSum("1亿元及以上", "05", totalManager05JOBLEVEL4Party, totalManager05JOBLEVEL4Institution, totalManager05JOBLEVEL4Enterprise, totalManager05BiaoQian, totalManager05OnJob, totalManager05UnitType, totalManager05Politic, SumSynthesisUtil.getCount(totalManager05Sum)));

        // The key "totalManager" is what separates this group from "totalStock", because the child
        // keys and labels are identical.
        sumRowTwo.setKey("totalManager");
        sumRowTwo.setName("按投资私募股权投资基金管理人总金额");
        sumRowTwo.setChild(listTwo);
        // Eleventh entry of the result, after the four manager-related flag rows.
        list.add(sumRowTwo);
        //按投资私募股权投资基金管理人总金额的结束

        //认定规范情况的开始（针对投资私募股权投资基金管理人数）
        List<SumRow> standardAffirmMList = new ArrayList<>();
        // Same table as the stock standard-affirm group; only the column differs.
        String businessTableM = "t_i_stock_business";
        // Swapping this to stock_standard_affirm would make this group repeat the earlier stock
        // group's figures under a different label.
        String businessColumnM = "manager_standard_affirm";
        // Same nine-query pattern as the stock standard-affirm block, differing only in the table
        // and column arguments.
        List<Map<String, Object>> sam0JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTableM, businessColumnM)),"1,2,5"));
        SumSynthesisUtil.mergeData(sam0JOBLEVEL4Party);
        List<Map<String, Object>> sam0ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm0, businessTableM, businessColumnM)),"1,2,5"));
        sam0JOBLEVEL4Party.addAll(sam0ZB09A4Party);

        List<Map<String, Object>> sam0JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTableM, businessColumnM)),"3,4,6"));
        SumSynthesisUtil.mergeData(sam0JOBLEVEL4Institution);
        List<Map<String, Object>> sam0JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm0, businessTableM, businessColumnM)),"7,8"));
        SumSynthesisUtil.mergeData(sam0JOBLEVEL4Enterprise);
        List<Map<String, Object>> sam0BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm0, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam0UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm0, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam0Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm0, businessTableM, businessColumnM)));
        sam0Politic = SumSynthesisUtil.transientList(sam0Politic);
        List<Map<String, Object>> sam0OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm0, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam0Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm0, businessTableM, businessColumnM)));
        // Status "0", keyed "0", labelled 已规范. The label and key pairs match the stock group, so
        // the parent key tells them apart.
        standardAffirmMList.add(SumSynthesisUtil.packSum("已规范", standardAffirm0, sam0JOBLEVEL4Party, sam0JOBLEVEL4Institution, sam0JOBLEVEL4Enterprise, sam0BiaoQian, sam0OnJob, sam0UnitType, sam0Politic, SumSynthesisUtil.getCount(sam0Sum)));

        // Status "1", keyed "1", labelled 正在规范.
        List<Map<String, Object>> sam1JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTableM, businessColumnM)),"1,2,5"));
        SumSynthesisUtil.mergeData(sam1JOBLEVEL4Party);
        List<Map<String, Object>> sam1ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm1, businessTableM, businessColumnM)),"1,2,5"));
        sam1JOBLEVEL4Party.addAll(sam1ZB09A4Party);

        List<Map<String, Object>> sam1JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTableM, businessColumnM)),"3,4,6"));
        SumSynthesisUtil.mergeData(sam1JOBLEVEL4Institution);
        List<Map<String, Object>> sam1JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm1, businessTableM, businessColumnM)),"7,8"));
        SumSynthesisUtil.mergeData(sam1JOBLEVEL4Enterprise);
        List<Map<String, Object>> sam1BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm1, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam1UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm1, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam1Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm1, businessTableM, businessColumnM)));
        sam1Politic = SumSynthesisUtil.transientList(sam1Politic);
        List<Map<String, Object>> sam1OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm1, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam1Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm1, businessTableM, businessColumnM)));
        standardAffirmMList.add(SumSynthesisUtil.packSum("正在规范", standardAffirm1, sam1JOBLEVEL4Party, sam1JOBLEVEL4Institution, sam1JOBLEVEL4Enterprise, sam1BiaoQian, sam1OnJob, sam1UnitType, sam1Politic, SumSynthesisUtil.getCount(sam1Sum)));

        // Status "2", keyed "2", labelled 尚未规范.
        List<Map<String, Object>> sam2JOBLEVEL4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTableM, businessColumnM)),"1,2,5"));
        SumSynthesisUtil.mergeData(sam2JOBLEVEL4Party);
        List<Map<String, Object>> sam2ZB09A4Party = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.rank", standardAffirm2, businessTableM, businessColumnM)),"1,2,5"));
        sam2JOBLEVEL4Party.addAll(sam2ZB09A4Party);

        List<Map<String, Object>> sam2JOBLEVEL4Institution = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTableM, businessColumnM)),"3,4,6"));
        SumSynthesisUtil.mergeData(sam2JOBLEVEL4Institution);
        List<Map<String, Object>> sam2JOBLEVEL4Enterprise = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addJobUnitType(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0501B", standardAffirm2, businessTableM, businessColumnM)),"7,8"));
        SumSynthesisUtil.mergeData(sam2JOBLEVEL4Enterprise);
        List<Map<String, Object>> sam2BiaoQian = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.class_label", standardAffirm2, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam2UnitType = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.unit_type", standardAffirm2, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam2Politic = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.a0141", standardAffirm2, businessTableM, businessColumnM)));
        sam2Politic = SumSynthesisUtil.transientList(sam2Politic);
        List<Map<String, Object>> sam2OnJob = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, "t_i_basicinfo.on_job", standardAffirm2, businessTableM, businessColumnM)));
        List<Map<String, Object>> sam2Sum = sumSynthesisMapper.getBusinessStandardAffirm(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForStandardAffirm(synthesisQueryDTO, null, standardAffirm2, businessTableM, businessColumnM)));
        standardAffirmMList.add(SumSynthesisUtil.packSum("尚未规范", standardAffirm2, sam2JOBLEVEL4Party, sam2JOBLEVEL4Institution, sam2JOBLEVEL4Enterprise, sam2BiaoQian, sam2OnJob, sam2UnitType, sam2Politic, SumSynthesisUtil.getCount(sam2Sum)));

        // Group row for the manager status. Only key, name and child are set.
        SumRow sumRowStandardAffirmM = new SumRow();
        sumRowStandardAffirmM.setKey("managerStandardAffirm");
        // Counted on a 家数 basis, unlike the earlier group's 投资私募股权基金数 label.
        sumRowStandardAffirmM.setName("该经商办企业行为按经商办企业管理规定认定规范情况（家数）");
        sumRowStandardAffirmM.setChild(standardAffirmMList);
        // Twelfth and last entry of the result.
        list.add(sumRowStandardAffirmM);
        //认定规范情况的结束（针对投资私募股权投资基金管理人数）

        return list;
    }

    /**
     * Builds the overseas-emigration summary: nine rows, the total first and then categories 1 to
     * 8. An empty record set still yields all nine rows, each with a count of 0.
     */
    @Override
    public List<SumRow> getEmigrateHmtSum(SynthesisQueryDTO synthesisQueryDTO) {
        List<SumRow> list = Lists.newArrayList();
        Map<String, Object> paramMap = ParamToMap.paramToMapType(synthesisQueryDTO, "t_i_basicinfo.a0501B", null);
        // addVersion's result replaces the map, so the query below runs with the map it returns.
        paramMap = SumSynthesisUtil.addVersion(paramMap);
        // 获取记录集
        List<Map<String, Object>> emigrateList = sumSynthesisMapper.getEmigrateList(paramMap);
        // 总计
        List<Map<String, Object>> emigrateJobLevelAll4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevelAll4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevelAll4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQianAll = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitTypeAll = new LinkedList<>();
        List<Map<String, Object>> emigratePoliticAll = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJobAll = new LinkedList<>();
        int sumAll = 0;
        // 配偶、子女均已移居国（境）外
        List<Map<String, Object>> emigrateJobLevel1_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel1_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel1_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian1 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType1 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic1 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob1 = new LinkedList<>();
        int sum1 = 0;
        //配偶及部分子女已移居国（境）外
        List<Map<String, Object>> emigrateJobLevel2_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel2_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel2_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian2 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType2 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic2 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob2 = new LinkedList<>();
        int sum2 = 0;
        // 仅配偶已移居国（境）外（含子女的配偶同时移居的情况）
        List<Map<String, Object>> emigrateJobLevel3_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel3_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel3_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian3 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType3 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic3 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob3 = new LinkedList<>();
        int sum3 = 0;
        // 子女均已移居国（境）外（无配偶）
        List<Map<String, Object>> emigrateJobLevel4_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel4_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel4_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian4 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType4 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic4 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob4 = new LinkedList<>();
        int sum4 = 0;
        // 子女均已移居国（境）外（有配偶）
        List<Map<String, Object>> emigrateJobLevel5_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel5_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel5_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian5 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType5 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic5 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob5 = new LinkedList<>();
        int sum5 = 0;
        // 部分子女已移居国（境）外
        List<Map<String, Object>> emigrateJobLevel6_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel6_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel6_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian6 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType6 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic6 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob6 = new LinkedList<>();
        int sum6 = 0;
        // 仅子女的配偶移居国（境）外
        List<Map<String, Object>> emigrateJobLevel7_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel7_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel7_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian7 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType7 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic7 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob7 = new LinkedList<>();
        int sum7 = 0;
        // 其中，报告子女的配偶移居国（境）外的
        List<Map<String, Object>> emigrateJobLevel8_4Party = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel8_4Institution = new LinkedList<>();
        List<Map<String, Object>> emigrateJobLevel8_4Enterprise = new LinkedList<>();
        List<Map<String, Object>> emigrateBiaoQian8 = new LinkedList<>();
        List<Map<String, Object>> emigrateUnitType8 = new LinkedList<>();
        List<Map<String, Object>> emigratePolitic8 = new LinkedList<>();
        List<Map<String, Object>> emigrateOnJob8 = new LinkedList<>();
        int sum8 = 0;
        // The category tests below are independent ifs, not else-ifs, so one record can be counted
        // in several rows. Only the total row counts each record exactly once, and the category
        // sums need not add up to sumAll.
        for (int i = 0; i < emigrateList.size(); i++) {

            // Concatenating with "" turns a null column into the text "null" instead of throwing.
            // Every test below is a substring check on these texts, so a null po and a null parent
            // still count as one containing the other.
            String parent = emigrateList.get(i).get("parent") + "";
            String po = emigrateList.get(i).get("po") + "";
            String yjparent = emigrateList.get(i).get("yjparent") + "";
            String gnparent = emigrateList.get(i).get("gnparent") + "";
            // After the loop sumAll equals emigrateList.size(); the category counters count
            // records, not bucket entries.
            sumAll++;
            //总计
            SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevelAll4Party, emigrateJobLevelAll4Institution, emigrateJobLevelAll4Enterprise, emigrateBiaoQianAll, emigrateUnitTypeAll, emigratePoliticAll, emigrateOnJobAll, i);
            //配偶、子女均已移居国（境）外
            if (parent.indexOf(po) > -1 && (parent.indexOf("04") > -1 || parent.indexOf("05") > -1)
                    && gnparent.indexOf("04") < 0 && gnparent.indexOf("05") < 0 && gnparent.indexOf(po) < 0
            ) {
                sum1++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel1_4Party, emigrateJobLevel1_4Institution, emigrateJobLevel1_4Enterprise, emigrateBiaoQian1, emigrateUnitType1, emigratePolitic1, emigrateOnJob1, i);
            }
            //配偶及部分子女已移居国（境）外
            if (parent.indexOf(po) > -1 && (yjparent.indexOf("04") > -1 || yjparent.indexOf("05") > -1)
                    && (gnparent.indexOf("04") > -1 || gnparent.indexOf("05") > -1)
                    && yjparent.indexOf(po) > -1
            ) {
                sum2++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel2_4Party, emigrateJobLevel2_4Institution, emigrateJobLevel2_4Enterprise, emigrateBiaoQian2, emigrateUnitType2, emigratePolitic2, emigrateOnJob2, i);
            }
            //仅配偶已移居国（境）外（含子女的配偶同时移居的情况）
            if (yjparent.indexOf("04") < 0 && yjparent.indexOf("05") < 0
                    && (yjparent.indexOf("02") > -1 || yjparent.indexOf("03") > -1)
            ) {
                sum3++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel3_4Party, emigrateJobLevel3_4Institution, emigrateJobLevel3_4Enterprise, emigrateBiaoQian3, emigrateUnitType3, emigratePolitic3, emigrateOnJob3, i);
            }
            //子女均已移居国（境）外（无配偶）
            if (parent.indexOf(po) < 0 && (parent.indexOf("04") > -1 || parent.indexOf("05") > -1)
                    && gnparent.indexOf("04") < 0 && gnparent.indexOf("05") < 0 && gnparent.indexOf(po) < 0
            ) {
                sum4++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel4_4Party, emigrateJobLevel4_4Institution, emigrateJobLevel4_4Enterprise, emigrateBiaoQian4, emigrateUnitType4, emigratePolitic4, emigrateOnJob4, i);
            }
            //子女均已移居国（境）外（有配偶）
            if ((parent.indexOf("04") > -1 || parent.indexOf("05") > -1)
                    && gnparent.indexOf("04") < 0 && gnparent.indexOf("05") < 0 && gnparent.indexOf(po) > -1
            ) {
                sum5++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel5_4Party, emigrateJobLevel5_4Institution, emigrateJobLevel5_4Enterprise, emigrateBiaoQian5, emigrateUnitType5, emigratePolitic5, emigrateOnJob5, i);
            }
            //部分子女已移居国（境）外
            if ((yjparent.indexOf(po) < 0 || parent.indexOf(po) < 0)
                    && (yjparent.indexOf("04") > -1 || yjparent.indexOf("05") > -1)
                    && (gnparent.indexOf("04") > -1 || gnparent.indexOf("05") > -1)
            ) {
                sum6++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel6_4Party, emigrateJobLevel6_4Institution, emigrateJobLevel6_4Enterprise, emigrateBiaoQian6, emigrateUnitType6, emigratePolitic6, emigrateOnJob6, i);
            }
            //仅子女的配偶移居国（境）外
            if ((yjparent.indexOf("06") > -1 || yjparent.indexOf("07") > -1)
                    && yjparent.indexOf("02") < 0 && yjparent.indexOf("03") < 0
                    && yjparent.indexOf("04") < 0 && yjparent.indexOf("05") < 0
            ) {
                sum7++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel7_4Party, emigrateJobLevel7_4Institution, emigrateJobLevel7_4Enterprise, emigrateBiaoQian7, emigrateUnitType7, emigratePolitic7, emigrateOnJob7, i);
            }
            //其中，报告子女的配偶移居国（境）外的
            if (yjparent.indexOf("06") > -1 || yjparent.indexOf("07") > -1
            ) {
                sum8++;
                SumSynthesisUtil.dataStatistics(emigrateList, emigrateJobLevel8_4Party, emigrateJobLevel8_4Institution, emigrateJobLevel8_4Enterprise, emigrateBiaoQian8, emigrateUnitType8, emigratePolitic8, emigrateOnJob8, i);
            }
        }
        //总计性质聚合
        SumSynthesisUtil.mergeData(emigrateJobLevelAll4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevelAll4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevelAll4Enterprise);
        emigratePoliticAll = SumSynthesisUtil.transientList(emigratePoliticAll);
        //配偶、子女均已移居国（境）外
        SumSynthesisUtil.mergeData(emigrateJobLevel1_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel1_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel1_4Enterprise);
        emigratePolitic1 = SumSynthesisUtil.transientList(emigratePolitic1);
        //配偶及部分子女已移居国（境）外
        SumSynthesisUtil.mergeData(emigrateJobLevel2_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel2_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel2_4Enterprise);
        emigratePolitic2 = SumSynthesisUtil.transientList(emigratePolitic2);
        //仅配偶已移居国（境）外（含子女的配偶同时移居的情况）
        SumSynthesisUtil.mergeData(emigrateJobLevel3_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel3_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel3_4Enterprise);
        emigratePolitic3 = SumSynthesisUtil.transientList(emigratePolitic3);
        //子女均已移居国（境）外（无配偶）
        SumSynthesisUtil.mergeData(emigrateJobLevel4_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel4_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel4_4Enterprise);
        emigratePolitic4 = SumSynthesisUtil.transientList(emigratePolitic4);
        //子女均已移居国（境）外（有配偶）
        SumSynthesisUtil.mergeData(emigrateJobLevel5_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel5_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel5_4Enterprise);
        emigratePolitic5 = SumSynthesisUtil.transientList(emigratePolitic5);
        //部分子女已移居国（境）外
        SumSynthesisUtil.mergeData(emigrateJobLevel6_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel6_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel6_4Enterprise);
        emigratePolitic6 = SumSynthesisUtil.transientList(emigratePolitic6);
        //仅子女的配偶移居国（境）外
        SumSynthesisUtil.mergeData(emigrateJobLevel7_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel7_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel7_4Enterprise);
        emigratePolitic7 = SumSynthesisUtil.transientList(emigratePolitic7);
        //其中，报告子女的配偶移居国（境）外的
        SumSynthesisUtil.mergeData(emigrateJobLevel8_4Party);
        SumSynthesisUtil.mergeData(emigrateJobLevel8_4Institution);
        SumSynthesisUtil.mergeData(emigrateJobLevel8_4Enterprise);
        emigratePolitic8 = SumSynthesisUtil.transientList(emigratePolitic8);

        //总计
        list.add(SumSynthesisUtil.packSum("合计", "all", emigrateJobLevelAll4Party, emigrateJobLevelAll4Institution, emigrateJobLevelAll4Enterprise, emigrateBiaoQianAll, emigrateOnJobAll, emigrateUnitTypeAll, emigratePoliticAll, sumAll));
        //配偶、子女均已移居国（境）外
        list.add(SumSynthesisUtil.packSum("配偶、子女均已移居国（境）外", "1", emigrateJobLevel1_4Party, emigrateJobLevel1_4Institution, emigrateJobLevel1_4Enterprise, emigrateBiaoQian1, emigrateOnJob1, emigrateUnitType1, emigratePolitic1, sum1));
        //配偶及部分子女已移居国（境）外
        list.add(SumSynthesisUtil.packSum("配偶及部分子女已移居国（境）外", "2", emigrateJobLevel2_4Party, emigrateJobLevel2_4Institution, emigrateJobLevel2_4Enterprise, emigrateBiaoQian2, emigrateOnJob2, emigrateUnitType2, emigratePolitic2, sum2));
        //仅配偶已移居国（境）外（含子女的配偶同时移居的情况）
        list.add(SumSynthesisUtil.packSum("仅配偶已移居国（境）外（含子女的配偶同时移居的情况）", "3", emigrateJobLevel3_4Party, emigrateJobLevel3_4Institution, emigrateJobLevel3_4Enterprise, emigrateBiaoQian3, emigrateOnJob3, emigrateUnitType3, emigratePolitic3, sum3));
        //子女均已移居国（境）外（无配偶）
        list.add(SumSynthesisUtil.packSum("子女均已移居国（境）外（无配偶）", "4", emigrateJobLevel4_4Party, emigrateJobLevel4_4Institution, emigrateJobLevel4_4Enterprise, emigrateBiaoQian4, emigrateOnJob4, emigrateUnitType4, emigratePolitic4, sum4));
        //子女均已移居国（境）外（有配偶）
        list.add(SumSynthesisUtil.packSum("子女均已移居国（境）外（有配偶）", "5", emigrateJobLevel5_4Party, emigrateJobLevel5_4Institution, emigrateJobLevel5_4Enterprise, emigrateBiaoQian5, emigrateOnJob5, emigrateUnitType5, emigratePolitic5, sum5));
        //部分子女已移居国（境）外
        list.add(SumSynthesisUtil.packSum("部分子女已移居国（境）外", "6", emigrateJobLevel6_4Party, emigrateJobLevel6_4Institution, emigrateJobLevel6_4Enterprise, emigrateBiaoQian6, emigrateOnJob6, emigrateUnitType6, emigratePolitic6, sum6));
        //仅子女的配偶移居国（境）外
        list.add(SumSynthesisUtil.packSum("仅子女的配偶移居国（境）外", "7", emigrateJobLevel7_4Party, emigrateJobLevel7_4Institution, emigrateJobLevel7_4Enterprise, emigrateBiaoQian7, emigrateOnJob7, emigrateUnitType7, emigratePolitic7, sum7));
        //其中，报告子女的配偶移居国（境）外的
        list.add(SumSynthesisUtil.packSum("其中，报告子女的配偶移居国（境）外的", "8", emigrateJobLevel8_4Party, emigrateJobLevel8_4Institution, emigrateJobLevel8_4Enterprise, emigrateBiaoQian8, emigrateOnJob8, emigrateUnitType8, emigratePolitic8, sum8));

        // Rows are returned in the order added: "all" first, then "1" to "8". packSum takes tag,
        // on-job, unit-type, political, unlike dataStatistics, which takes tag, unit-type,
        // political, on-job. The calls above follow that difference, so swapping arguments to
        // match the loop would put data in the wrong columns.
        return list;
    }

    /**
     * Builds the foreign publication summary as exactly three SumRow entries, in this order: the
     * total with no publication type filter, then articles ("0"), then published works ("1"). Each
     * row runs nine mapper queries, so one call makes 27. A null type in
     * paramToMapForForeignPublication leaves the rows unfiltered by publication type.
     */
    @Override
    public List<SumRow> getForeignPublication(SynthesisQueryDTO synthesisQueryDTO) {
        //发表文章标识
        String publType0 = "0";
        //出版著作标识
        String publType1 = "1";
        // 总共需要返回的结构的数据
        List<SumRow> list = Lists.newArrayList();

        /*-----------------------获组合数据-----------------------*/
        /* 合计。根据表头获取组合所需的数据 */
        /* 组 */
        List<Map<String, Object>> row0JOBLEVEL4Party = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "1,2,5"));
        // 合并相同数数据
        SumSynthesisUtil.mergeData(row0JOBLEVEL4Party);
        /*该字段用于查询职级和科级 如果有说明两个都有*/
        List<Map<String, Object>> row0ZB09A4Party = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.rank", null)), "1,2,5"));
        // The rank rows are appended after mergeData has run, so they never pass through it.
        // Moving this line above the merge would change what gets merged.
        row0JOBLEVEL4Party.addAll(row0ZB09A4Party);

        /*事业单位查询*/
        List<Map<String, Object>> row0JOBLEVEL4Institution = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "3,4,6"));
        // mergeData is called only for its effect on the list passed in. Any return value is
        // ignored.
        SumSynthesisUtil.mergeData(row0JOBLEVEL4Institution);

        /*企业查询*/
        List<Map<String, Object>> row0JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", null)), "7,8"));
        SumSynthesisUtil.mergeData(row0JOBLEVEL4Enterprise);

        //人员标签查询
        List<Map<String, Object>> row0BiaoQian = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.class_label", null)));
        //部门分类编码查询
        List<Map<String, Object>> row0UnitType = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.unit_type", null)));
        // 政治面貌查询
        List<Map<String, Object>> row0Politic = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0141", null)));
        // The result is reassigned, so packSum receives the list from transientList, not the raw
        // query result.
        row0Politic = SumSynthesisUtil.transientList(row0Politic);
        //是否在职查询
        List<Map<String, Object>> row0OnJob = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.on_job", null)));

        // 合计数量统计
        List<Map<String, Object>> row0Sum = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, null, null)));

        // The argument order follows packSum's parameters, not the query order: on-job comes
        // before unit type here. Swapping them would fill the wrong columns. "all" is the type key
        // for the total row; the other rows pass their publication type.
        list.add(SumSynthesisUtil.packSum("合计", "all", row0JOBLEVEL4Party, row0JOBLEVEL4Institution, row0JOBLEVEL4Enterprise,
                row0BiaoQian, row0OnJob, row0UnitType, row0Politic, SumSynthesisUtil.getCount(row0Sum)));


        /* 发表文章。根据表头获取组合所需的数据 */
        /* 组 */
        List<Map<String, Object>> row1JOBLEVEL4Party = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", publType0)), "1,2,5"));
        // Merged before the rank rows are appended, as in the total row.
        SumSynthesisUtil.mergeData(row1JOBLEVEL4Party);
        /*该字段用于查询职级和科级 如果有说明两个都有*/
        List<Map<String, Object>> row1ZB09A4Party = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.rank", publType0)), "1,2,5"));
        // Rank rows for party-type units, with article type "0", are added without merging.
        row1JOBLEVEL4Party.addAll(row1ZB09A4Party);

        /*事业单位查询*/
        List<Map<String, Object>> row1JOBLEVEL4Institution = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", publType0)), "3,4,6"));
        // Institution units use job unit types "3,4,6", which are disjoint from party "1,2,5" and
        // enterprise "7,8".
        SumSynthesisUtil.mergeData(row1JOBLEVEL4Institution);

        /*企业查询*/
        List<Map<String, Object>> row1JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", publType0)), "7,8"));
        // Enterprise units use job unit types "7,8".
        SumSynthesisUtil.mergeData(row1JOBLEVEL4Enterprise);

        //人员标签查询
        List<Map<String, Object>> row1BiaoQian = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.class_label", publType0)));
        //部门分类编码查询
        List<Map<String, Object>> row1UnitType = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.unit_type", publType0)));
        // 政治面貌查询
        List<Map<String, Object>> row1Politic = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0141", publType0)));
        // Reassigned for the same reason as in the total row.
        row1Politic = SumSynthesisUtil.transientList(row1Politic);
        //是否在职查询
        List<Map<String, Object>> row1OnJob = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.on_job", publType0)));

        // 合计数量统计
        List<Map<String, Object>> row1Sum = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, null, publType0)));

        //最终返回的类
        list.add(SumSynthesisUtil.packSum("发表文章", publType0, row1JOBLEVEL4Party, row1JOBLEVEL4Institution, row1JOBLEVEL4Enterprise,
                row1BiaoQian, row1OnJob, row1UnitType, row1Politic, SumSynthesisUtil.getCount(row1Sum)));


        /* 出版著作。根据表头获取组合所需的数据 */
		/* 组 */
        List<Map<String, Object>> row2JOBLEVEL4Party = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", publType1)), "1,2,5"));
        // Merged before the rank rows are appended, as in the other rows.
        SumSynthesisUtil.mergeData(row2JOBLEVEL4Party);
        /*该字段用于查询职级和科级 如果有说明两个都有*/
        List<Map<String, Object>> row2ZB09A4Party = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.rank", publType1)), "1,2,5"));
        // Rank rows for published works are added unmerged.
        row2JOBLEVEL4Party.addAll(row2ZB09A4Party);


        /*事业单位查询*/
        List<Map<String, Object>> row2JOBLEVEL4Institution = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", publType1)), "3,4,6"));
        // Uses the same unit split as the other rows, filtered to type "1".
        SumSynthesisUtil.mergeData(row2JOBLEVEL4Institution);


        /*企业查询*/
        List<Map<String, Object>> row2JOBLEVEL4Enterprise = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addJobUnitType(
                SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0501B", publType1)), "7,8"));
        // Enterprise units use job unit types "7,8", filtered to type "1".
        SumSynthesisUtil.mergeData(row2JOBLEVEL4Enterprise);

        //人员标签查询
        List<Map<String, Object>> row2BiaoQian = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.class_label", publType1)));
        //部门分类编码查询
        List<Map<String, Object>> row2UnitType = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.unit_type", publType1)));
        // 政治面貌查询
        List<Map<String, Object>> row2Politic = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.a0141", publType1)));
        // packSum must receive the transformed list, not the raw query result.
        row2Politic = SumSynthesisUtil.transientList(row2Politic);
        //是否在职查询
        List<Map<String, Object>> row2OnJob = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(
                ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, "t_i_basicinfo.on_job", publType1)));

        // 合计数量统计
        List<Map<String, Object>> row2Sum = sumSynthesisMapper.getForeignPublication(SumSynthesisUtil.addVersion(ParamToMap.paramToMapForForeignPublication(synthesisQueryDTO, null, publType1)));
        //最终返回类
        list.add(SumSynthesisUtil.packSum("出版著作", publType1, row2JOBLEVEL4Party, row2JOBLEVEL4Institution, row2JOBLEVEL4Enterprise,
                row2BiaoQian, row2OnJob, row2UnitType, row2Politic, SumSynthesisUtil.getCount(row2Sum)));
        // Always three entries, and callers rely on their position, so this order must be kept.
        return list;
    }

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

    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;
    @Autowired
    private ISpouseService iSpouseService;
    @Autowired
    private IOverseasStockMapper iOverseasStockMapper;
    @Autowired
    private IOverseasFundMapper iOverseasFundMapper;
    @Autowired
    private IOverseasInsuranceMapper iOverseasInsuranceMapper;
    @Autowired
    private IOverseasHouseMapper iOverseasHouseMapper;
    @Autowired
    private IOverseasDepositMapper iOverseasDepositMapper;
    @Autowired
    private IBusinessMapper iBusinessMapper;
    @Autowired
    private IAgencyBusinessMapper iAgencyBusinessMapper;
    @Autowired
    private IEmigrateMapper iEmigrateMapper;
    @Autowired
    private IStationedAbroadMapper iStationedAbroadMapper;
    @Autowired
    private IEmployMapper iEmployMapper;
    @Autowired
    private IUnitMapper iUnitMapper;


    /**
     * param is passed unchanged to iBasicinfoMapper.getList. The result is sorted by unit order,
     * A0501B and A0101, then numbered from 1.
     */
    @Override
    public List<SynthesisOverseasInfoDto> getOverseasInfo(Map<String, Object> param) {
        List<IBasicinfoListDto> list = iBasicinfoMapper.getList(param);
        List<IUnitDto> unitList = iUnitMapper.getListUnit();
        // Collectors.toMap throws on a duplicate unit id and on a null sort value.
        Map<String, Integer> unitSort = unitList.stream().collect(Collectors.toMap(IUnitDto::getId, IUnitDto::getSort));

        // 码表获取
        Map<String, Object> relation = (Map) EhCacheUtil.hget("sysCode", "relation");
        Map<String, Object> currency = (Map) EhCacheUtil.hget("sysCode", "currency");
        Map<String, Object> emigCtg = (Map) EhCacheUtil.hget("sysCode", "emigCtg");
        Map<String, Object> registerType = (Map) EhCacheUtil.hget("sysCode", "regType");
        Map<String, Object> operationType = (Map) EhCacheUtil.hget("sysCode", "operationType");
        Map<String, Object> overseasType = (Map) EhCacheUtil.hget("sysCode", "overseasType");
        Map<String, Object> unitType = (Map) EhCacheUtil.hget("sysCode", "unitType");
        Map<String, Object> jobLevel = (Map) EhCacheUtil.hget("sysCode", "jobLevel");
        // The regType cache entry is stored under the key "registerType". The relation table is
        // also used directly when building display names.
        Map<String, Map<String, Object>> codeInfo = new HashMap<>();
        codeInfo.put("relation", relation);
        codeInfo.put("currency", currency);
        codeInfo.put("registerType", registerType);
        codeInfo.put("operationType", operationType);
        codeInfo.put("emigCtg", emigCtg);
        codeInfo.put("overseasType", overseasType);
        codeInfo.put("unitType", unitType);
        codeInfo.put("jobLevel", jobLevel);

        List<SynthesisOverseasInfoDto> infoList = new ArrayList<>();
        for (IBasicinfoListDto basicinfo : list) {
            SynthesisOverseasInfoDto dto = new SynthesisOverseasInfoDto();
            // Same-named properties are copied from the basic-info row into the summary entry.
            BeanUtil.copyProperties(basicinfo, dto);
            // 工作单位排序
            Integer unitSortNum = unitSort.get(basicinfo.getWorkUnitId().split(",")[0]);
            // 如果有单位id，但是单位名称没有进行维护，则按照最末展示顺序展示
            dto.setUnitSort(unitSortNum != null ? unitSortNum : list.size() + 1);
            Map<String, Object> map = new HashMap<>();
            map.put("basicinfoId", basicinfo.getId());
            // Family members are looked up by basicinfoId, and their ids are what record spouseIds
            // are matched against.
            List<ISpouseDto> spouseData = iSpouseService.getSpouseData(map);
            // 查询本人所有有效境外投资信息
            List<IOverseasHousePojo> houseList = iOverseasHouseMapper.getByBasicinfoId(basicinfo.getId());
            List<IOverseasStockPojo> stockList = iOverseasStockMapper.getByBasicinfoId(basicinfo.getId());
            List<IOverseasFundPojo> fundList = iOverseasFundMapper.getByBasicinfoId(basicinfo.getId());
            List<IOverseasInsurancePojo> insuranceList = iOverseasInsuranceMapper.getByBasicinfoId(basicinfo.getId());
            List<IOverseasDepositPojo> depositList = iOverseasDepositMapper.getByBasicinfoId(basicinfo.getId());
            List<IBusinessPojo> businessList = iBusinessMapper.getByBasicinfoId(basicinfo.getId());
            // Only business type "07" and agency type "08" records are kept.
            businessList = businessList.stream().filter(e -> "07".equals(e.getBusinessType())).collect(Collectors.toList());
            List<IAgencyBusinessPojo> agencyBusinessList = iAgencyBusinessMapper.getByBasicinfoId(basicinfo.getId());
            agencyBusinessList = agencyBusinessList.stream().filter(e -> "08".equals(e.getAgencyType())).collect(Collectors.toList());
            List<IEmigratePojo> emigrateList = iEmigrateMapper.getByBasicinfoId(basicinfo.getId());
            List<IStationedAbroadPojo> stationedAbroadList = iStationedAbroadMapper.getByBasicinfoId(basicinfo.getId());
            List<IEmployPojo> employList = iEmployMapper.getByBasicinfoId(basicinfo.getId());
            // Employment records need a non-blank overseasType to count.
            employList = employList.stream().filter(e -> StringUtils.isNotBlank(e.getOverseasType())).collect(Collectors.toList());
            // A person with none of these records is left out of the result. Employment records
            // alone do not keep a person in.
            if (CollectionUtil.isEmpty(houseList) && CollectionUtil.isEmpty(stockList)
                    && CollectionUtil.isEmpty(fundList) && CollectionUtil.isEmpty(insuranceList)
                    && CollectionUtil.isEmpty(depositList) && CollectionUtil.isEmpty(businessList)
                    && CollectionUtil.isEmpty(agencyBusinessList) && CollectionUtil.isEmpty(emigrateList)
                    && CollectionUtil.isEmpty(stationedAbroadList)) {
                continue;
            }
            // 拼接家庭成员显示名称：本人；子女区分是否共同生活；其他成员加关系前缀
            spouseData.stream().forEachOrdered(e -> {
                String name = e.getName();
                String relationText = translateCode(relation, e.getRelation());
                // Relation 01 is always shown as "本人", whatever name is stored.
                if ("01".equals(e.getRelation())) {
                    name = "本人";
                } else if ("04,05".contains(e.getRelation())) {
                    name = ("01".equals(e.getLiveToge()) ? "共同生活" : "非共同生活") + relationText + name;
                } else {
                    name = relationText + name;
                }
                e.setName(name);
            });
            // Family members are ordered by relation, liveToge, then idCard, and a null in any of
            // these throws. The spouseMap built next also throws on duplicate member ids or a null
            // display name.
            spouseData = spouseData.stream().sorted(Comparator.comparing(ISpouseDto::getRelation).thenComparing(ISpouseDto::getLiveToge).thenComparing(ISpouseDto::getIdCard)).collect(Collectors.toList());
            // 进行归类
            Map<String, String> spouseMap = spouseData.stream().collect(Collectors.toMap(ISpouseDto::getId, ISpouseDto::getName));
            // A house group is keyed by the family member id when spouseId matches one, and the
            // record's name becomes that member's display name. Otherwise the key is a built name.
            // A single id gives ownerInput, or an empty string when it is null. A comma list joins
            // each member's display name with a fullwidth comma, using ownerInput for an unknown
            // id. Example: spouseId "a,b", where a is shown as "妻子X", b is unknown and ownerInput
            // is "Y", gives the key "妻子X，Y". spouseId must not be null here.
            Map<String, List<IOverseasHousePojo>> collectHouse = CollectionUtil.isEmpty(houseList) ? new HashMap<>() : houseList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setName(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                String input = e.getOwnerInput() == null ? "" : e.getOwnerInput();
                StringBuffer name = new StringBuffer();
                if (!e.getSpouseId().contains(",")) {
                    name.append(input);
                } else {
                    for (String s1 : e.getSpouseId().split(",")) {
                        String str = spouseMap.get(s1) == null ? input : spouseMap.get(s1);
                        name.append(name.length() > 0 ? "，" : "").append(str);
                    }
                }
                e.setName(name.toString());
                return e.getName();
            }));
            // Stock, fund, insurance, deposit, business and agency records with an unmatched
            // spouseId fall back to the record's own name as the key; business records use A3601.
            // groupingBy throws when that key is null.
            Map<String, List<IOverseasStockPojo>> collectStock = CollectionUtil.isEmpty(stockList) ? new HashMap<>() : stockList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setName(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                return e.getName();
            }));
            Map<String, List<IOverseasFundPojo>> collectFund = CollectionUtil.isEmpty(fundList) ? new HashMap<>() : fundList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setName(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                return e.getName();
            }));
            Map<String, List<IOverseasInsurancePojo>> collectInsurance = CollectionUtil.isEmpty(insuranceList) ? new HashMap<>() : insuranceList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setName(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                return e.getName();
            }));
            Map<String, List<IOverseasDepositPojo>> collectDeposit = CollectionUtil.isEmpty(depositList) ? new HashMap<>() : depositList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setName(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                return e.getName();
            }));
            Map<String, List<IBusinessPojo>> collectBusiness = CollectionUtil.isEmpty(businessList) ? new HashMap<>() : businessList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setA3601(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                return e.getA3601();
            }));
            Map<String, List<IAgencyBusinessPojo>> collectAgencyBusiness = CollectionUtil.isEmpty(agencyBusinessList) ? new HashMap<>() : agencyBusinessList.stream().collect(Collectors.groupingBy(e -> {
                if (spouseMap.containsKey(e.getSpouseId())) {
                    e.setName(spouseMap.get(e.getSpouseId()));
                    return e.getSpouseId();
                }
                return e.getName();
            }));
            // Emigration, stationed-abroad and employment records are grouped by spouseId alone.
            // An id with no matching member becomes an extra row whose display name is the raw id.
            Map<String, List<IEmigratePojo>> collectEmigrate = CollectionUtil.isEmpty(emigrateList) ? new HashMap<>() : emigrateList.stream().collect(Collectors.groupingBy(e -> e.getSpouseId()));
            Map<String, List<IStationedAbroadPojo>> collectStationedAbroad = CollectionUtil.isEmpty(stationedAbroadList) ? new HashMap<>() : stationedAbroadList.stream().collect(Collectors.groupingBy(e -> e.getSpouseId()));
            Map<String, List<IEmployPojo>> collectEmploy = CollectionUtil.isEmpty(employList) ? new HashMap<>() : employList.stream().collect(Collectors.groupingBy(e -> e.getSpouseId()));

            // Keys keep the order of the first category they appeared in. Once member ids are
            // removed below, only unmatched keys remain. This order survives the stable sort for
            // rows that share a group code.
            Set<String> keySet = new LinkedHashSet<>();
            keySet.addAll(collectStock.keySet());
            keySet.addAll(collectHouse.keySet());
            keySet.addAll(collectFund.keySet());
            keySet.addAll(collectInsurance.keySet());
            keySet.addAll(collectDeposit.keySet());
            keySet.addAll(collectBusiness.keySet());
            keySet.addAll(collectAgencyBusiness.keySet());
            keySet.addAll(collectEmigrate.keySet());
            keySet.addAll(collectStationedAbroad.keySet());
            keySet.addAll(collectEmploy.keySet());
            List<SpouseOverseasInfoDto> spouseInfo = new ArrayList<>();
            for (ISpouseDto spouse : spouseData) {
                SpouseOverseasInfoDto soi = new SpouseOverseasInfoDto();
                BeanUtil.copyProperties(spouse, soi);
                spouseInfo.add(soi);
                keySet.remove(spouse.getId());
            }
            // Each unmatched key becomes a row with id and name both set to the key. The lookups
            // below find its records by id, and the name drives the group code.
            for (String s : keySet) {
                SpouseOverseasInfoDto soi = new SpouseOverseasInfoDto();
                soi.setId(s);
                soi.setName(s);
                spouseInfo.add(soi);
            }
            // 根据显示名称确定排序分组代码
            for (SpouseOverseasInfoDto spouse : spouseInfo) {
                // The name is split on ASCII commas and each part is tested by prefix. A joint
                // house name built with fullwidth commas stays as one part, so only its first
                // owner decides the code. The first matching rule wins, so any part starting with
                // "本人" always gets 0101. The liveToge value copied from the member is overwritten
                // with this group code.
                List<String> l = Arrays.asList(spouse.getName().split(","));
                if (contains(l, "本人")) {
                    spouse.setLiveToge("0101");
                } else if (contains(l, "妻子") || contains(l, "丈夫")) {
                    spouse.setLiveToge("0102");
                } else if (contains(l, "共同生活儿子")) {
                    spouse.setLiveToge("0104");
                } else if (contains(l, "共同生活女儿")) {
                    spouse.setLiveToge("0105");
                } else if (contains(l, "非共同生活儿子")) {
                    spouse.setLiveToge("0204");
                } else if (contains(l, "非共同生活女儿")) {
                    spouse.setLiveToge("0205");
                } else if (contains(l, "儿媳")) {
                    spouse.setLiveToge("0206");
                } else if (contains(l, "女婿")) {
                    spouse.setLiveToge("0207");
                } else {
                    spouse.setLiveToge("0211");
                }
            }
            // Rows sort by group code, then by relation with nulls last. Extra rows never have
            // relation set, so they follow family members with the same code.
            spouseInfo = spouseInfo.stream().sorted(Comparator.comparing(SpouseOverseasInfoDto::getLiveToge).thenComparing(SpouseOverseasInfoDto::getRelation, Comparator.nullsLast(Comparator.naturalOrder()))).collect(Collectors.toList());
            // 填充数据
            for (SpouseOverseasInfoDto spouse : spouseInfo) {
                Map<String, Object> dataMap = new LinkedHashMap<>();
                // A list is attached only when it is non-empty; otherwise that field keeps the
                // DTO's default.
                List<IOverseasHousePojo> iOverseasHousePojos = collectHouse.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iOverseasHousePojos)) {
                    spouse.setOverseasHouseList(iOverseasHousePojos);
                }
                List<IOverseasStockPojo> iOverseasStockPojos = collectStock.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iOverseasStockPojos)) {
                    spouse.setOverseasStockList(iOverseasStockPojos);
                }
                List<IOverseasFundPojo> iOverseasFundPojos = collectFund.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iOverseasFundPojos)) {
                    spouse.setOverseasFundList(iOverseasFundPojos);
                }
                List<IOverseasInsurancePojo> iOverseasInsurancePojos = collectInsurance.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iOverseasInsurancePojos)) {
                    spouse.setOverseasInsuranceList(iOverseasInsurancePojos);
                }
                List<IOverseasDepositPojo> iOverseasDepositPojos = collectDeposit.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iOverseasDepositPojos)) {
                    spouse.setOverseasDepositList(iOverseasDepositPojos);
                }
                List<IBusinessPojo> iBusinessPojos = collectBusiness.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iBusinessPojos)) {
                    spouse.setOverseasBusinessList(iBusinessPojos);
                }
                List<IAgencyBusinessPojo> iAgencyBusinessPojos = collectAgencyBusiness.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iAgencyBusinessPojos)) {
                    spouse.setOverseasAgencyBusinessList(iAgencyBusinessPojos);
                }
                List<IEmigratePojo> iEmigratePojos = collectEmigrate.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iEmigratePojos)) {
                    spouse.setEmigrateList(iEmigratePojos);
                }
                List<IStationedAbroadPojo> iStationedAbroadPojos = collectStationedAbroad.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iStationedAbroadPojos)) {
                    spouse.setStationedAbroadList(iStationedAbroadPojos);
                }
                List<IEmployPojo> iEmployPojos = collectEmploy.get(spouse.getId());
                if (CollectionUtil.isNotEmpty(iEmployPojos)) {
                    spouse.setEmployList(iEmployPojos);
                }
                // Every iteration sets the same list, so the entry ends up holding all rows in
                // sorted order.
                dto.setSpouseList(spouseInfo);
            }
            infoList.add(dto);
        }
        // unitSort is always set, but a null A0501B or A0101 throws. Sorting happens before code
        // translation, so it orders by raw values.
        infoList.sort(Comparator.comparing(SynthesisOverseasInfoDto::getUnitSort).thenComparing(SynthesisOverseasInfoDto::getA0501B).thenComparing(SynthesisOverseasInfoDto::getA0101));
        for (int i = 0; i < infoList.size(); i++) {
            SynthesisOverseasInfoDto dto = infoList.get(i);
            // Sequence numbers start at 1 and follow the sorted order.
            dto.setSort(i + 1);
            // securityClass is replaced by its display name, so the raw value is gone after this.
            dto.setSecurityClass(SecurityUtil.getSecurityClassName(dto.getSecurityClass()));
            convertSynthesisOverseasInfoDto(dto, codeInfo);
        }

        return infoList;
    }

    /**
     * Returns true when any element starts with the given prefix, and false for an empty list.
     * Prefix matching lets a name like "妻子X" match "妻子".
     */
    private boolean contains(List<String> list, String start) {
        for (String s : list) {
            if (s.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds two report texts from the spouse list: overseasAssets (assets, numbered per person
     * with assets) and overseasLive (overseas residence, numbered separately). codeInfo must hold
     * every key read below, because translateCode reads from the map it is given. The spouse list
     * must not be null.
     */
    public static void convertSynthesisOverseasInfoDto(SynthesisOverseasInfoDto infoDto, Map<String, Map<String, Object>> codeInfo) {
        StringBuffer overseasAssets = new StringBuffer();
        StringBuffer overseasLive = new StringBuffer();

        Map<String, Object> relation = codeInfo.get("relation");
        Map<String, Object> currency = codeInfo.get("currency");
        Map<String, Object> registerType = codeInfo.get("registerType");
        Map<String, Object> operationType = codeInfo.get("operationType");
        Map<String, Object> emigCtg = codeInfo.get("emigCtg");
        Map<String, Object> overseasType = codeInfo.get("overseasType");
        Map<String, Object> unitType = codeInfo.get("unitType");
        Map<String, Object> jobLevel = codeInfo.get("jobLevel");

        // 翻译单位类型和职级
        infoDto.setUnitType(translateCode(unitType, infoDto.getUnitType()));
        infoDto.setA0501B(translateCode(jobLevel, infoDto.getA0501B()));
        int spouseSort = 0;
        int foreignSort = 0;
        BigDecimal totalAssets = new BigDecimal(0);
        List<SpouseOverseasInfoDto> spouseList = infoDto.getSpouseList();
        for (SpouseOverseasInfoDto spouse : spouseList) {
            // The map is reset per spouse so one person's capital never counts toward another's.
            spouse.setAssetsMap(new HashMap<>());
            StringBuffer assetsMsg = new StringBuffer();
            // Enterprise lists also qualify a spouse for a numbered entry, even when none of the
            // five asset lists has data.
            if (CollectionUtil.isNotEmpty(spouse.getOverseasHouseList()) ||
                    CollectionUtil.isNotEmpty(spouse.getOverseasStockList()) ||
                    CollectionUtil.isNotEmpty(spouse.getOverseasFundList()) ||
                    CollectionUtil.isNotEmpty(spouse.getOverseasInsuranceList()) ||
                    CollectionUtil.isNotEmpty(spouse.getOverseasDepositList()) ||
                    CollectionUtil.isNotEmpty(spouse.getOverseasBusinessList()) ||
                    CollectionUtil.isNotEmpty(spouse.getOverseasAgencyBusinessList())) {
                // 有境外资产
                if (++spouseSort > 1) {
                    // Every entry after the first is preceded by "；" and a CRLF line break.
                    assetsMsg.append("；");
                    assetsMsg.append("\r\n");
                }
                assetsMsg.append(spouseSort + ".").append(spouse.getName());

                Boolean isFirst = true;
                if (CollectionUtil.isNotEmpty(spouse.getOverseasHouseList()) ||
                        CollectionUtil.isNotEmpty(spouse.getOverseasStockList()) ||
                        CollectionUtil.isNotEmpty(spouse.getOverseasFundList()) ||
                        CollectionUtil.isNotEmpty(spouse.getOverseasInsuranceList()) ||
                        CollectionUtil.isNotEmpty(spouse.getOverseasDepositList())) {
                    Map<String, Map<String, BigDecimal>> overseasHouseMap = spouse.getOverseasHouseMap();
                    Map<String, List<IOverseasHousePojo>> overseasHouseListMap = new HashMap<>();
                    if (CollectionUtil.isNotEmpty(spouse.getOverseasHouseList()))
                        overseasHouseListMap.putAll(spouse.getOverseasHouseList().stream().collect(Collectors.groupingBy(IOverseasHousePojo::getCountry)));
                    Map<String, Map<String, BigDecimal>> overseasStockMap = spouse.getOverseasStockMap();
                    Map<String, Map<String, BigDecimal>> overseasFundMap = spouse.getOverseasFundMap();
                    Map<String, Map<String, BigDecimal>> overseasInsuranceMap = spouse.getOverseasInsuranceMap();
                    Map<String, Map<String, BigDecimal>> overseasDepositMap = spouse.getOverseasDepositMap();
                    HashSet<String> countrySet = new HashSet<>();
                    countrySet.addAll(overseasHouseMap.keySet());
                    countrySet.addAll(overseasStockMap.keySet());
                    countrySet.addAll(overseasFundMap.keySet());
                    countrySet.addAll(overseasInsuranceMap.keySet());
                    countrySet.addAll(overseasDepositMap.keySet());
                    Map<String, Map<String, BigDecimal>> assetsMap = new LinkedHashMap<>();
                    String matter0 = "不动产";
                    String matter1 = "股票";
                    String matter2 = "基金";
                    String matter3 = "投资型保险";
                    String matter4 = "存款";

                    // countrySet is a HashSet, so countries appear in hash order, not input order.
                    // Every map read at lines 88-92 must be non-null, since keySet is called
                    // before the emptiness checks below.
                    for (String country : countrySet) {
                        boolean countryFirst = true;

                        Map<String, BigDecimal> mergeMap0 = new HashMap<>();
                        Map<String, BigDecimal> mergeMap1 = new HashMap<>();
                        Map<String, BigDecimal> mergeMap2 = new HashMap<>();
                        Map<String, BigDecimal> mergeMap3 = new HashMap<>();
                        Map<String, BigDecimal> mergeMap4 = new HashMap<>();

                        // Within one country the parts always come in this order: deposits, real
                        // estate, stocks, funds, insurance. countryFirst writes "在<country>持有"
                        // only once per country. isFirst adds "，" before every country but the
                        // first for this spouse.
                        if (CollectionUtil.isNotEmpty(overseasDepositMap) && CollectionUtil.isNotEmpty(overseasDepositMap.get(country))) {
                            overseasDepositMap.get(country).forEach((key, value) -> {
                                // Amounts are summed per currency code. mergeMap is a HashMap, so
                                // currencies are listed in hash order.
                                BigDecimal decimal = mergeMap4.put(key, mergeMap4.getOrDefault(key, new BigDecimal(0)).add(value));
                            });

                            String start = (isFirst ? "" : "，") + "在" + country + "持有";
                            assetsMsg.append(countryFirst ? start : "，");
                            assetsMsg.append(matter4);
                            String dstr = "";
                            for (String s : mergeMap4.keySet()) {
                                // The text before the first "|" of the code name is used as the
                                // currency label. An unknown code gives "".
                                String currencyStr = translateCode(currency, s).split("\\|")[0];
                                // Amounts are in units of 万. Values are rounded half-up to 2
                                // places, then trailing zeros are dropped: 12.345 becomes "12.35",
                                // 3.10 becomes "3.1", 5.00 becomes "5".
                                assetsMsg.append(dstr).append(mergeMap4.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                                dstr = "、";
                            }

                            isFirst = false;
                            countryFirst = false;
                        }
                        if (CollectionUtil.isNotEmpty(overseasHouseMap) && CollectionUtil.isNotEmpty(overseasHouseMap.get(country))) {
                            overseasHouseMap.get(country).forEach((key, value) -> {
                                BigDecimal decimal = mergeMap0.put(key, mergeMap0.getOrDefault(key, new BigDecimal(0)).add(value));
                            });
                            String start = (isFirst ? "" : "，") + "在" + country + "持有";
                            assetsMsg.append(countryFirst ? start : "，");

                            // This needs a house record for every country key in overseasHouseMap.
                            // Otherwise houseList is null here. getArea must also be non-null.
                            List<IOverseasHousePojo> houseList = overseasHouseListMap.get(country);
                            BigDecimal areaTotal = houseList.stream().map(e -> new BigDecimal(e.getArea().toString())).reduce(BigDecimal.ZERO, BigDecimal::add);

                            // Example output: "2套不动产，150.5平米，" followed by the per-currency
                            // values.
                            assetsMsg.append(houseList.size() + "套" + matter0 + "，" + areaTotal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "平米，");
                            String dstr = "";
                            for (String s : mergeMap0.keySet()) {
                                String currencyStr = translateCode(currency, s).split("\\|")[0];
                                assetsMsg.append(dstr).append(mergeMap0.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                                dstr = "、";
                            }

                            isFirst = false;
                            countryFirst = false;
                        }
                        if (CollectionUtil.isNotEmpty(overseasStockMap) && CollectionUtil.isNotEmpty(overseasStockMap.get(country))) {
                            overseasStockMap.get(country).forEach((key, value) -> {
                                BigDecimal decimal = mergeMap1.put(key, mergeMap1.getOrDefault(key, new BigDecimal(0)).add(value));
                            });

                            String start = (isFirst ? "" : "，") + "在" + country + "持有";
                            assetsMsg.append(countryFirst ? start : "，");
                            String md = "";
                            assetsMsg.append(matter1);
                            String dstr = "";
                            for (String s : mergeMap1.keySet()) {
                                String currencyStr = translateCode(currency, s).split("\\|")[0];
                                assetsMsg.append(dstr).append(mergeMap1.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                                dstr = "、";
                            }

                            isFirst = false;
                            countryFirst = false;
                        }
                        if (CollectionUtil.isNotEmpty(overseasFundMap) && CollectionUtil.isNotEmpty(overseasFundMap.get(country))) {
                            overseasFundMap.get(country).forEach((key, value) -> {
                                BigDecimal decimal = mergeMap2.put(key, mergeMap2.getOrDefault(key, new BigDecimal(0)).add(value));
                            });

                            String start = (isFirst ? "" : "，") + "在" + country + "持有";
                            assetsMsg.append(countryFirst ? start : "，");
                            assetsMsg.append(matter2);
                            String dstr = "";
                            for (String s : mergeMap2.keySet()) {
                                String currencyStr = translateCode(currency, s).split("\\|")[0];
                                assetsMsg.append(dstr).append(mergeMap2.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                                dstr = "、";
                            }

                            isFirst = false;
                            countryFirst = false;
                        }

                        if (CollectionUtil.isNotEmpty(overseasInsuranceMap) && CollectionUtil.isNotEmpty(overseasInsuranceMap.get(country))) {
                            overseasInsuranceMap.get(country).forEach((key, value) -> {
                                BigDecimal decimal = mergeMap3.put(key, mergeMap3.getOrDefault(key, new BigDecimal(0)).add(value));
                            });

                            String start = (isFirst ? "" : "，") + "在" + country + "持有";
                            assetsMsg.append(countryFirst ? start : "，");
                            assetsMsg.append(matter3);
                            String dstr = "";
                            for (String s : mergeMap3.keySet()) {
                                String currencyStr = translateCode(currency, s).split("\\|")[0];
                                assetsMsg.append(dstr).append(mergeMap3.get(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万" + currencyStr);
                                dstr = "、";
                            }

                            isFirst = false;
                            countryFirst = false;
                        }

                    }
                }

                List<IBusinessPojo> overseasBusinessList = spouse.getOverseasBusinessList();
                List<IAgencyBusinessPojo> overseasAgencyBusinessList = spouse.getOverseasAgencyBusinessList();
                if (CollectionUtil.isNotEmpty(overseasBusinessList) || CollectionUtil.isNotEmpty(overseasAgencyBusinessList)) {
                    // "，" is added only when asset text was already written for this spouse.
                    assetsMsg.append(isFirst ? "" : "，").append("投资企业");
                    int businessCount = 0;
                    BigDecimal capital = new BigDecimal(0);

                    if (CollectionUtil.isNotEmpty(overseasBusinessList)) {
                        businessCount += overseasBusinessList.size();
                        capital = capital.add(
                                overseasBusinessList.stream().map(e -> new BigDecimal(e.getPersonalCapital() == null ? "0" : e.getPersonalCapital().toString())).reduce(BigDecimal.ZERO, BigDecimal::add));
                    }
                    if (CollectionUtil.isNotEmpty(overseasAgencyBusinessList)) {
                        businessCount += overseasAgencyBusinessList.size();
                        capital = capital.add(overseasAgencyBusinessList.stream().map(e -> new BigDecimal(e.getPersonalCapital() == null ? "0" : e.getPersonalCapital().toString())).reduce(BigDecimal.ZERO, BigDecimal::add));
                    }
                    // Example: "3家，实缴金额共120万元人民币，". When the total is exactly zero, the amount
                    // clause is left out.
                    assetsMsg.append(businessCount + "家，" + (capital.compareTo(BigDecimal.ZERO) == 0 ? "" : "实缴金额共" + capital.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元人民币，"));

                    String bussinessDilimiter = "";
                    if (CollectionUtil.isNotEmpty(overseasBusinessList)) {
                        for (IBusinessPojo pojo : overseasBusinessList) {
                            // The capital clause appears only when capital is above 0. The
                            // position clause appears only when positionState is "1".
                            assetsMsg.append(bussinessDilimiter)
                                    .append(pojo.getBusinessName() + "（" + pojo.getCreditCode() + "），")
                                    .append(translateCode(registerType, pojo.getRegisterType()))
                                    .append(pojo.getPersonalCapital() != null && pojo.getPersonalCapital().doubleValue() > 0
                                            ? "，实缴金额" + new BigDecimal(pojo.getPersonalCapital().toString()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元人民币"
                                            : "").append("1".equals(pojo.getPositionState()) ? ",担任" + pojo.getPosition() + "职务" : "");
                            bussinessDilimiter = "，";
                        }
                    }
                    if (CollectionUtil.isNotEmpty(overseasAgencyBusinessList)) {
                        for (IAgencyBusinessPojo pojo : overseasAgencyBusinessList) {
                            assetsMsg.append(bussinessDilimiter).append(pojo.getBusinessName() + "（" + pojo.getCreditCode() + "），")
                                    .append(translateCode(operationType, pojo.getOperationType()) + "，")
                                    .append(pojo.getPracticeName() + "（" + pojo.getPracticeCode() + "）")
                                    .append(pojo.getPersonalCapital() != null && pojo.getPersonalCapital().doubleValue() > 0
                                            ? "，实缴金额" + new BigDecimal(pojo.getPersonalCapital().toString()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元人民币"
                                            : "").append("1".equals(pojo.getPositionState()) ? "，在该机构中担任" + pojo.getPosition() : "");
                            bussinessDilimiter = "，";
                        }
                    }
                    // The combined capital of both enterprise lists is stored under "bussiness"
                    // and summed into totalAssets below.
                    spouse.getAssetsMap().put("bussiness", capital);
                }
                // The assets map is rebuilt empty for each spouse, and in this method only the
                // "bussiness" entry is put into it. So the running total is the sum of reported
                // enterprise capital, not of the per-currency amounts written above.
                totalAssets = totalAssets.add(spouse.getAssetsMap().values().stream().reduce(BigDecimal.ZERO, BigDecimal::add));
            }

            // The residence text is independent of the asset text. A spouse can appear in one,
            // both or neither, and foreignSort numbers only those with residence data.
            StringBuffer foreignMsg = new StringBuffer();
            List<IEmployPojo> employList = spouse.getEmployList();
            List<IEmigratePojo> emigrateList = spouse.getEmigrateList();
            List<IStationedAbroadPojo> stationedAbroadList = spouse.getStationedAbroadList();
            if (CollectionUtil.isNotEmpty(employList) || CollectionUtil.isNotEmpty(emigrateList) || CollectionUtil.isNotEmpty(stationedAbroadList)) {
                // 有境外生活情况
                if (++foreignSort > 1) {
                    foreignMsg.append("；");
                    foreignMsg.append("\r\n");
                }
                // Residence entries start with the translated relation, not the name.
                foreignMsg.append(translateCode(relation, spouse.getRelation()));
                String delimiter = "";
                if (CollectionUtil.isNotEmpty(emigrateList)) {
                    // The record with the latest emigDate is used. A null emigDate in the list
                    // makes the comparator throw.
                    IEmigratePojo first = emigrateList.stream().sorted(Comparator.comparing(IEmigratePojo::getEmigDate).reversed()).findFirst().get();
                    // Both ASCII and full-width commas in the region become "、".
                    String region = first.getRegion().replace(",", "、").replace("，", "、");
                    // "外国" is removed from the translated category name.
                    foreignMsg.append("于").append(DateUtils.format(first.getEmigDate(), "yyyy年M月")).append("获得" + region + translateCode(emigCtg, first.getEmigCtg()).replace("外国", ""));
                    delimiter = "，";
                }
                if (CollectionUtil.isNotEmpty(stationedAbroadList)) {
                    IStationedAbroadPojo first = stationedAbroadList.stream().sorted(Comparator.comparing(IStationedAbroadPojo::getEmigDate).reversed()).findFirst().get();
                    String region = first.getRegion().replace(",", "、").replace("，", "、");
                    foreignMsg.append(delimiter).append("自").append(DateUtils.format(first.getEmigDate(), "yyyy年M月")).append("至今在" + region);
                    delimiter = "，";
                }
                if (CollectionUtil.isNotEmpty(employList)) {
                    // Only the first employment record is used, and only the first comma-separated
                    // part of its unit and position.
                    IEmployPojo employPojo = employList.get(0);
                    String work = StringUtils.isBlank(employPojo.getWorkUnit()) ? "" : employPojo.getWorkUnit().split(",")[0];
                    String position = StringUtils.isBlank(employPojo.getPosition()) ? "" : employPojo.getPosition().split(",")[0];
                    foreignMsg.append(delimiter).append("目前在国（境）外" + translateCode(overseasType, employPojo.getOverseasType()) + "，" + work + position);
                }
            }
            overseasAssets.append(assetsMsg);
            overseasLive.append(foreignMsg);
        }

        if (spouseSort == 1) {
            // With exactly one person having assets, the text starts with "1." from the numbering.
            // Deleting the first two characters drops that number, so a single entry reads without
            // "1.". Spouses without assets add nothing, so those two characters are always the
            // "1.".
            overseasAssets.delete(0, 2);
        }
        if (overseasAssets.length() > 0) {
            // The header with the total is added only when at least one spouse has asset text.
            overseasAssets.insert(0, "家庭国（境）外投资、存款共" + totalAssets.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万元人民币：\r\n");
        }
        overseasAssets.append(overseasAssets.length() > 0 ? "。" : "");
        overseasLive.append(overseasLive.length() > 0 ? "。" : "");
        // A blank asset text becomes "无此类情况". The residence text stays empty instead.
        infoDto.setOverseasAssets(StringUtils.isNotBlank(overseasAssets.toString()) ? overseasAssets.toString() : "无此类情况");
        infoDto.setOverseasLive(overseasLive.toString());
    }

    /**
     * Returns the code name for code, or "" when the code is null or not in the map. Values must
     * be SysCodePojo, and codeMap must not be null.
     */
    public static String translateCode(Map<String, Object> codeMap, String code) {
        if (codeMap.get(code) != null) {
            SysCodePojo codePojo = (SysCodePojo) codeMap.get(code);
            return codePojo.getCodeName();
        } else {
            return "";
        }
    }

    /**
     * Returns true only for two non-empty sets of equal size where every element of set1 is in
     * set2. Two empty or null sets give false.
     */
    public static Boolean setEqual(Set<String> set1, Set<String> set2) {
        if (CollectionUtil.isNotEmpty(set1) && CollectionUtil.isNotEmpty(set2) && set1.size() == set2.size()) {
            for (String s : set1) {
                if (!set2.contains(s)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 配偶、子女、父母结婚变更情况，按 paramMap 的条件查询
     */
    @Override
    public List<SynthesisMarriageInfoDto> getMarriageInfo(Map<String, Object> paramMap) {
        return sumSynthesisMapper.getMarriageInfo(paramMap);
    }
}
