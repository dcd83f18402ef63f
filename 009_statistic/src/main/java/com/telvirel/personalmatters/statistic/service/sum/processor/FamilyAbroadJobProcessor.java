/*
 * Counts reporters who have at least one spouse or child holding a job abroad and sums those
 * family members. It then writes the totals, a rate, a category breakdown and a per-region list
 * into the report map. process adds to commonStatData for each detail. fillData reads those totals
 * and, through generateCategoryDataByCountry, runs a grouped mapper query built from commonParam.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 子女配偶是否在国（境）外任职处理器
 */
public class FamilyAbroadJobProcessor extends StatProcessor {

    /**
     * This state builds up across all process calls, and nothing here resets it.
     */
    private CommonStatData commonStatData = new CommonStatData();

    private SumCpsMapper mapper;

    /**
     * 今年填报人数
     */
    private int thisYearReporterCount;

    /**
     * 去年填报人数
     */
    private int lastYearReporterCount;

    private Map<String, String> commonParam;

    public FamilyAbroadJobProcessor() {
    }

    public FamilyAbroadJobProcessor(int thisYearReporterCount, int lastYearReporterCount, SumCpsMapper mapper, Map<String, String> commonParam) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;
        this.mapper = mapper;
        this.commonParam = commonParam;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        //子女配偶中从外国（境）任职（就职）人数大于0时，说明该填报人符合条件
        if (detail.getAbroadJobCount() == 0) {
            return;
        }

        // Only nonzero abroad-job counts reach this point. Across three details with counts 2, 0
        // and 1, personCount ends at 2 and familyMemberCount at 3.
        commonStatData.personCount++;
        commonStatData.familyMemberCount += detail.getAbroadJobCount();
        sumSvc.setCategoryStatData(commonStatData.personStatData, detail);
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        //今年比例
        String thisYearRate = ConsDataHandler.getProportion100RemoveZero(commonStatData.personCount, thisYearReporterCount);
        dataMap.put("cadreNumUnEmigrate", commonStatData.personCount);
        dataMap.put("cadreRateUnEmigrate", thisYearRate);
        //按干部类别、职级、单位类别、政治面貌、在职退休分别统计
        String detailContent = ConsDataHandler.generateCategoryStatContent(currentYearParam, commonStatData.personStatData, false);
        // The breakdown is generated and stored without any personCount check.
        dataMap.put("cadreNumUnEmigrateJobLevelUnitTypePoliticOnJob", sumSvc.addAmong(detailContent));
        //填报人子女配偶人数
        dataMap.put("cadreSpouseAndChildrenNumUnEmigrate", commonStatData.familyMemberCount);
        //按配偶与子女所在的国家和地区统计
        generateCategoryDataByCountry(dataMap, sumSvc);
    }

    /**
     * 按配偶与子女所在的国家和地区统计
     * @param dataMap
     * @param sumSvc
     */
    private void generateCategoryDataByCountry(Map<String, Object> dataMap, SumCpsServiceOptimizeImpl sumSvc) {
        // The copy leaves commonParam unchanged. The "groupBy" value "e.region" goes to
        // getEmigrateCount, and each returned row is read through its "column" and "count"
        // entries.
        Map<String, Object> paramMap = new HashMap<>(commonParam);
        paramMap.put("groupBy", "e.region");

        StringBuilder t_cadreSpouseAndChildrenNumUnEmigrateRegion = new StringBuilder();
        //各国家和地区的人数
        List<Map<String, Object>> t_dataList = mapper.getEmigrateCount(paramMap);

        for (Map<String, Object> t_data : t_dataList) {
            // A row with column X and count 2 adds the fragment 在X2人，. An empty result leaves the
            // builder empty.
            t_cadreSpouseAndChildrenNumUnEmigrateRegion.append("在").append(t_data.get("column")).append(t_data.get("count")).append("人，");
        }

        // The joined text and a full stop go through ConsDataHandler.replaceLast, and the result
        // then goes through sumSvc.addAmong.
        dataMap.put("cadreSpouseAndChildrenNumUnEmigrateRegion", sumSvc.addAmong(ConsDataHandler.replaceLast(t_cadreSpouseAndChildrenNumUnEmigrateRegion.toString(), "。")));
    }

    /**
     * familyMemberCount counts family members, while personCount counts reporters.
     */
    class CommonStatData {

        /**
         * 符合条件的填报人数
         */
        int personCount;

        /**
         * 子女配偶总人数
         */
        int familyMemberCount;

        /**
         * 分类统计
         */
        Map<String, Map<String, Integer>> personStatData = StatDataHelper.initPersonStatData();

    }
}
