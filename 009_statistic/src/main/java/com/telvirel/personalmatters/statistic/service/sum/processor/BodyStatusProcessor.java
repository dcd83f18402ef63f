/*
 * Counts cadres whose detail records carry a positive value in any of the five body-status fields,
 * then reports those counts, their share of this year's reporters and the year-on-year
 * differences. process runs per detail and accumulates into CommonStatData. fillData is called
 * afterwards: it reads those totals, queries last year's summary through the mapper, and writes
 * rates, differences and the category breakdown into dataMap. fillData relies on mapper and
 * commonParam, so the processor must be built with the four-argument constructor before fillData
 * is used.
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

public class BodyStatusProcessor extends StatProcessor {

    private CommonStatData commonStatData;

    private SumCpsMapper mapper;

    // 本年上报单位数量
    private int thisYearReporterCount;
    // 去年上报单位数量
    private int lastYearReporterCount;

    private Map<String, String> commonParam;

    public BodyStatusProcessor() {
        commonStatData = new CommonStatData();
    }

    public BodyStatusProcessor(int thisYearReporterCount, int lastYearReporterCount, SumCpsMapper mapper, Map<String, String> commonParam) {
        // Delegating to the no-argument constructor first makes sure commonStatData and its
        // category map exist before the other fields are set.
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;

        this.mapper = mapper;

        this.commonParam = commonParam;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // Null fields count as zero through value, so a missing status neither throws on unboxing
        // nor adds to any total.
        int bodyStatus01 = value(detail.getBodyStatus01());
        int bodyStatus02 = value(detail.getBodyStatus02());
        int bodyStatus03 = value(detail.getBodyStatus03());
        int bodyStatus04 = value(detail.getBodyStatus04());
        int bodyStatus05 = value(detail.getBodyStatus05());
        // A detail is counted only if at least one status is positive; a record whose five fields
        // are all null or non-positive is skipped entirely.
        if (bodyStatus01 <= 0 && bodyStatus02 <= 0 && bodyStatus03 <= 0 && bodyStatus04 <= 0 && bodyStatus05 <= 0) {
            return;
        }
        // cadreNumBodyStatus counts people while cadreCountBodyStatus sums the five status values.
        // For statuses 1, 0, null, 2, 0 the person count rises by 1, the overall sum by 3, field
        // 01 by 1 and field 04 by 2.
        ++commonStatData.cadreNumBodyStatus;
        sumSvc.setCategoryStatData(commonStatData.personStatData, detail);
        commonStatData.cadreCountBodyStatus01 += bodyStatus01;
        commonStatData.cadreCountBodyStatus += bodyStatus01;
        commonStatData.cadreCountBodyStatus02 += bodyStatus02;
        commonStatData.cadreCountBodyStatus += bodyStatus02;
        commonStatData.cadreCountBodyStatus03 += bodyStatus03;
        commonStatData.cadreCountBodyStatus += bodyStatus03;
        commonStatData.cadreCountBodyStatus04 += bodyStatus04;
        commonStatData.cadreCountBodyStatus += bodyStatus04;
        commonStatData.cadreCountBodyStatus05 += bodyStatus05;
        commonStatData.cadreCountBodyStatus += bodyStatus05;
    }

    private int value(Integer v) {
        if (v == null) {
            return 0;
        }
        return v;
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        // 上报身体亚健康干部总数
        dataMap.put("cadreNumBodyStatus0", commonStatData.cadreNumBodyStatus);
        dataMap.put("cadreNumBodyStatus1", commonStatData.cadreNumBodyStatus);
        // 上报身体亚健康干部占总上报率
        String thisYearRate = ConsDataHandler.getProportion100RemoveZero(commonStatData.cadreNumBodyStatus, thisYearReporterCount);
        dataMap.put("cadreRateBodyStatus", thisYearRate);
        // 与去年比较增长数
        Map<String, String> paramMap = new HashMap<>(commonParam);
        int lastYear = Integer.parseInt(paramMap.get("year")) - 1;
        paramMap.put("year", lastYear + "");
        Map<String, Object> lastYearData = mapper.selectBodyStatusSummaryData(paramMap);
        int lastYearPersonCount = ConsDataHandler.objToInt(lastYearData.get("personCount"));
        // The difference compares this year's counted cadres with the personCount that the summary
        // query returns for the previous year.
        double personCountDiff = ConsDataHandler.getDifference(commonStatData.cadreNumBodyStatus, lastYearPersonCount);
        dataMap.put("cadreNumBodyStatusYearOnYear", ConsDataHandler.getText(personCountDiff, ConsDataHandler.TextTypeEnum.VALUE));
        // 上报身体亚健康干部占总上报率与去年比较增长值
        String lastYearRate = ConsDataHandler.getProportion100RemoveZero(lastYearPersonCount, lastYearReporterCount);
        String rateDiff = ConsDataHandler.getDifferenceRemoveZero(thisYearRate, lastYearRate);
        // rateDiff is parsed as a BigDecimal, so it must be a numeric string; otherwise
        // construction throws NumberFormatException.
        dataMap.put("cadreRateBodyStatusYearOnYear", ConsDataHandler.getText(new BigDecimal(rateDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
        // 上报干部职务职级单位类别政治面貌统计
        String detailContent = ConsDataHandler.generateCategoryStatContent(currentYearParam, commonStatData.personStatData, false);
        dataMap.put("cadreNumBodyStatusJobLevelUnitTypePoliticOnJob", sumSvc.addAmong(detailContent));
        // 身体状况总数量
        dataMap.put("cadreCountBodyStatus", commonStatData.cadreCountBodyStatus);
        dataMap.put("cadreCountBodyStatus01", commonStatData.cadreCountBodyStatus01);
        dataMap.put("cadreCountBodyStatus02", commonStatData.cadreCountBodyStatus02);
        dataMap.put("cadreCountBodyStatus03", commonStatData.cadreCountBodyStatus03);
        dataMap.put("cadreCountBodyStatus04", commonStatData.cadreCountBodyStatus04);
        dataMap.put("cadreCountBodyStatus05", commonStatData.cadreCountBodyStatus05);
    }

    class CommonStatData {
        Map<String, Map<String, Integer>> personStatData;
        public CommonStatData() {
            personStatData = StatDataHelper.initPersonStatData();
        }

        /**
         * Incremented once per qualifying detail; the cadreCount fields below hold summed status
         * values instead.
         */
        int cadreNumBodyStatus;

        int cadreCountBodyStatus;
        int cadreCountBodyStatus01;
        int cadreCountBodyStatus02;
        int cadreCountBodyStatus03;
        int cadreCountBodyStatus04;
        int cadreCountBodyStatus05;
    }

}
