/*
 * Counts reporting records by their family criminal-involvement type, then writes counts, rates,
 * year-on-year comparisons and a category breakdown into a report map. process runs once per
 * MiddleBasicInfoDetail and only adds to commonStatData. fillData reads those totals and also
 * fetches last year's summary through the mapper, using a copy of commonParam. Nothing is
 * recomputed in fillData, so the totals are complete only if it is called after every detail has
 * gone through process.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 家庭成员涉刑情况汇总服务
 *
 */
public class CriminalProcessor extends StatProcessor {

    /**
     * These running totals are shared by process and fillData, and nothing here resets them, so
     * one instance covers one aggregation run.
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

    public CriminalProcessor() {
    }

    /**
     * The two reporter counts are the denominators for this year's and last year's rates.
     * commonParam must hold a numeric "year" entry, because fillData parses it.
     */
    public CriminalProcessor(int thisYearReporterCount, int lastYearReporterCount, SumCpsMapper mapper, Map<String, String> commonParam) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;
        this.mapper = mapper;
        this.commonParam = commonParam;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        //涉刑情况
        if (detail.getFamilyCriminalType() == null || "0".equals(detail.getFamilyCriminalType())) {
            return;
        }

        // Only codes 1, 2 and 3 are counted. Type "2" adds one to spouseCriminalCount and, after
        // the switch, one to personCount. An unknown code such as "4" returns before any counter
        // changes, so personCount always equals the sum of the three sub-counts.
        switch (detail.getFamilyCriminalType()) {
            case "1":
                commonStatData.bothCriminalCount++;
                break;
            case "2":
                commonStatData.spouseCriminalCount++;
                break;
            case "3":
                commonStatData.childCriminalCount++;
                break;
            default:
                //其他情况则不统计
                return;
        }

        commonStatData.personCount++;
        // The breakdown is updated only for records that were counted, which keeps it in step with
        // personCount.
        sumSvc.setCategoryStatData(commonStatData.personStatData, detail);
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        //今年比例
        String thisYearRate = ConsDataHandler.getProportion100RemoveZero(commonStatData.personCount, thisYearReporterCount);

        // This year's rate is built from personCount over thisYearReporterCount.
        dataMap.put("cadreNumCriminalSpouseAndChildren", commonStatData.personCount);
        dataMap.put("cadreRateCriminalSpouseAndChildren", thisYearRate);

        //去年汇总数据
        Map<String, String> paramMap = new HashMap<>(commonParam);
        //去年年份修改
        int lastYear = Integer.parseInt(paramMap.get("year")) - 1;
        // The copy keeps the shared commonParam unchanged while "year" is lowered by one.
        // Integer.parseInt throws NumberFormatException if the entry is missing or is not a whole
        // number.
        paramMap.put("year", lastYear + "");

        Map<String, Object> lastYearData = mapper.selectCriminalSummaryData(paramMap);
        // Last year's count is read from the stored summary for the previous year, not rebuilt by
        // process.
        int lastYearPersonCount = ConsDataHandler.objToInt(lastYearData.get("personCount"));

        //去年人数同比
        double personCountDiff = ConsDataHandler.getDifference(commonStatData.personCount, lastYearPersonCount);
        dataMap.put("cadreNumCriminalSpouseAndChildrenYearOnYear", ConsDataHandler.getText(personCountDiff, ConsDataHandler.TextTypeEnum.VALUE));

        //比例同比(rate类型特殊处理)
        String lastYearRate = ConsDataHandler.getProportion100RemoveZero(lastYearPersonCount, lastYearReporterCount);
        // The two rates are compared as the strings produced above. rateDiff is then parsed with
        // new BigDecimal, which throws NumberFormatException unless it is a plain decimal number.
        String rateDiff = ConsDataHandler.getDifferenceRemoveZero(thisYearRate, lastYearRate);

        dataMap.put("cadreRateCriminalSpouseAndChildrenYearOnYear",
                ConsDataHandler.getText(new BigDecimal(rateDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        //按干部类别、职级、单位类别、政治面貌、在职退休分别统计
        if (commonStatData.personCount > 0) {
            // The breakdown text is built only when someone was counted. Otherwise an empty string
            // is stored, so the key is always present.
            String detailContent = ConsDataHandler.generateCategoryStatContent(currentYearParam, commonStatData.personStatData, false);
            dataMap.put("cadreNumCriminalSpouseAndChildrenJobLevelUnitTypePoliticOnJob", sumSvc.addAmong(detailContent));
        } else {
            dataMap.put("cadreNumCriminalSpouseAndChildrenJobLevelUnitTypePoliticOnJob", "");
        }

        //存在涉刑情况情况及细分
        dataMap.put("cadreNumCriminalSpouseAndChildrenAll", commonStatData.bothCriminalCount);
        // The sub-type rates use personCount as the denominator, not the reporter count. With 4
        // counted people, 1 of them type 1, the share is computed from 1 and 4.
        dataMap.put("cadreRateCriminalSpouseAndChildrenAll", ConsDataHandler.getProportion100RemoveZero(commonStatData.bothCriminalCount, commonStatData.personCount));

        dataMap.put("cadreNumCriminalSpouseOnly", commonStatData.spouseCriminalCount);
        dataMap.put("cadreRateCriminalSpouseOnly", ConsDataHandler.getProportion100RemoveZero(commonStatData.spouseCriminalCount, commonStatData.personCount));

        dataMap.put("cadreNumCriminalChildrenOnly", commonStatData.childCriminalCount);
        dataMap.put("cadreRateCriminalChildrenOnly", ConsDataHandler.getProportion100RemoveZero(commonStatData.childCriminalCount, commonStatData.personCount));
    }

    /**
     * Holds one processor's counters. personStatData starts from StatDataHelper.initPersonStatData
     * and is filled by setCategoryStatData in process.
     */
    class CommonStatData {

        /**
         * 存在涉刑情况的人员数量
         */
        int personCount;

        /**
         * 配偶子女均有情况人员数
         */
        int bothCriminalCount;

        /**
         * 配偶有情况人数
         */
        int spouseCriminalCount;

        /**
         * 子女有情况人数
         */
        int childCriminalCount;

        Map<String, Map<String, Integer>> personStatData = StatDataHelper.initPersonStatData();

    }
}
