/*
 * Counts the people whose exit flag is set, one record per process call, and keeps their category
 * breakdown. fillData then writes this year's count and rate into dataMap and compares them with
 * the previous year from selectGoGATSummaryData. It also adds the category text and passport-count
 * summaries: a total, a breakdown by destination area and a breakdown by cause. All process calls
 * must finish before fillData reads the counters in commonStatData. The queries run on copies of
 * commonParam, so the shared map keeps its values.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class GoGATProcessor extends StatProcessor {
    /**
     * Running totals for one statistics run; no method resets them.
     */
    private CommonStatData commonStatData = new CommonStatData();
    private SumCpsMapper sumCpsMapper;
    private int thisYearReporterCount;
    private int lastYearReporterCount;
    private Map<String, String> commonParam;

    public GoGATProcessor() {

    }

    public GoGATProcessor(int thisYearReporterCount, int lastYearReporterCount, SumCpsMapper mapper, Map<String, String> commonParam) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;
        this.sumCpsMapper = mapper;
        this.commonParam = commonParam;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // A null or "0" exit flag skips the record; any other non-null value counts the person
        // once.
        if (detail.getHasExitFlag() == null || "0".equals(detail.getHasExitFlag())) {
            return;
        }
        commonStatData.personCount++;
        sumSvc.setCategoryStatData(commonStatData.personStatData, detail);
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        String thisYearRate = ConsDataHandler.getProportion100RemoveZero(commonStatData.personCount, thisYearReporterCount);
        dataMap.put("cadreNumExit", commonStatData.personCount);
        dataMap.put("cadreRateExit", thisYearRate);

        // Works on a copy so that the "year" change stays local; a year N is queried as N-1.
        Map<String, String> paramMap = new HashMap<String, String>(commonParam);
        int lastYear = Integer.parseInt(paramMap.get("year")) - 1;
        paramMap.put("year", lastYear + "");
        Map<String, Object> lastYearData = sumCpsMapper.selectGoGATSummaryData(paramMap);
        int lastYearPersonCount = ConsDataHandler.objToInt(lastYearData.get("personCount"));
        double personCountDiff = ConsDataHandler.getDifference(commonStatData.personCount, lastYearPersonCount);
        dataMap.put("cadreNumExitYearOnYear", ConsDataHandler.getText(personCountDiff, ConsDataHandler.TextTypeEnum.VALUE));
        String lastYearRate = ConsDataHandler.getProportion100RemoveZero(lastYearPersonCount, lastYearReporterCount);
        // The difference is taken between the two formatted rate strings and must stay parseable
        // by BigDecimal.
        String rateDiff = ConsDataHandler.getDifferenceRemoveZero(thisYearRate, lastYearRate);
        dataMap.put("cadreRateExitYearOnYear", ConsDataHandler.getText(new BigDecimal(rateDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        String detailContent = ConsDataHandler.generateCategoryStatContent(currentYearParam, commonStatData.personStatData, false);
        dataMap.put("cadreNumExitJobLevelUnitTypePoliticOnJob", sumSvc.addAmong(detailContent));

        generateCategoryDataByTargetDistrict(dataMap, sumSvc);
    }

    /**
     * All three getPassportCount calls share one copied map. The first runs before any groupBy is
     * set and is read as the total from the count of its first row, so that query is expected to
     * return at least one row. groupBy is then set to "to_area" and later overwritten with
     * "cause".
     */
    private void generateCategoryDataByTargetDistrict(Map<String, Object> dataMap, SumCpsServiceOptimizeImpl sumSvc) {
        Map<String, Object> paramMap = new HashMap<String, Object>(commonParam);
        int t_cadreCountExit = ConsDataHandler.objToInt((sumCpsMapper.getPassportCount(paramMap).get(0)).get("count"));
        dataMap.put("cadreCountExit", t_cadreCountExit);
        paramMap.put("groupBy", "to_area");
        List<Map<String, Object>> t_groupByToArea = sumCpsMapper.getPassportCount(paramMap);
        if (CollectionUtils.isNotEmpty(t_groupByToArea)) {
            // Area codes are turned into names through the "specialReg" code table; a row whose
            // code has no name is left out of the text.
            Map<String, String> abroadReasonCodeToNameMap = sumSvc.getSysCodeToNameMapper("specialReg");
            StringBuilder t_cadreCountExitArea = new StringBuilder();
            for (Map<String, Object> t_data : t_groupByToArea) {
                String codeName = abroadReasonCodeToNameMap.get(t_data.get("column"));
                if (codeName != null) {
                    t_cadreCountExitArea.append("赴").append(codeName).append(ConsDataHandler.objToInt(t_data.get("count"))).append("人次，");
                }
            }
            // The full stop is appended only when at least one area clause was written, so an
            // all-unmapped result stays blank.
            if (StringUtils.isNotBlank(t_cadreCountExitArea)) {
                t_cadreCountExitArea.append("。");
            }
            dataMap.put("cadreCountExitArea", sumSvc.addAmong(ConsDataHandler.replaceLast(t_cadreCountExitArea.toString())));
        } else {
            dataMap.put("cadreCountExitArea", "");
        }

        paramMap.put("groupBy", "cause");
        List<Map<String, Object>> t_groupByCause = sumCpsMapper.getPassportCount(paramMap);
        if (CollectionUtils.isNotEmpty(t_groupByCause)) {
            StringBuilder t_cadreCountExitCause = new StringBuilder();
            // Causes are listed in S_ABROADRSN order, and rows with an unlisted code are dropped.
            for (Map<String, String> tMap : ConsDataHandler.S_ABROADRSN) {
                for (Map<String, Object> dMap : t_groupByCause) {
                    if (StringUtils.equals(tMap.get("code"), String.valueOf(dMap.get("column")))) {
                        t_cadreCountExitCause.append(tMap.get("name")).append("（").append(ConsDataHandler.objToInt(dMap.get("count"))).append("人次）、");
                    }
                }
            }
            dataMap.put("cadreCountExitCause", ConsDataHandler.replaceLast(t_cadreCountExitCause.toString()));
        } else {
            dataMap.put("cadreCountExitCause", "");
        }
    }

    class CommonStatData {
        Map<String, Map<String, Integer>> personStatData = StatDataHelper.initPersonStatData();
        int personCount;

        public CommonStatData() {
        }
    }
}
