/*
 * Counts the people whose abroad flag is set, one record per process call, and keeps their
 * category breakdown. fillData then writes this year's count and rate into dataMap. It compares
 * both with last year's figures from selectAbroadSummaryData and adds two text summaries, one
 * grouped by destination country and one by cause. Every process call must come before fillData,
 * because fillData only reads the counters that process builds in commonStatData. Each of the
 * three mapper queries in fillData runs on its own copy of commonParam, so the shared map is never
 * changed.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class GoAbroadProcessor extends StatProcessor {
    /**
     * Holds the running totals for the whole life of the processor; nothing resets them, so one
     * instance serves one statistics run.
     */
    private CommonStatData commonStatData = new CommonStatData();
    private SumCpsMapper mapper;
    /**
     * Denominators for this year's and last year's rates; fillData passes them to
     * ConsDataHandler.getProportion100RemoveZero.
     */
    private int thisYearReporterCount;
    private int lastYearReporterCount;
    private Map<String, String> commonParam;

    public GoAbroadProcessor() {

    }

    public GoAbroadProcessor(int thisYearReporterCount, int lastYearReporterCount, SumCpsMapper mapper, Map<String, String> commonParam) {
        this();
        this.thisYearReporterCount = thisYearReporterCount;
        this.lastYearReporterCount = lastYearReporterCount;
        this.mapper = mapper;
        this.commonParam = commonParam;
    }

    @Override
    public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
        // A null flag or "0" means no trip abroad, so the record is skipped; any other non-null
        // value counts the person once.
        if (detail.getHasAbroadFlag() == null || "0".equals(detail.getHasAbroadFlag())) {
            return;
        }
        commonStatData.personCount ++;
        // The same record also updates the per-category tallies that generateCategoryStatContent
        // later turns into text.
        sumSvc.setCategoryStatData(commonStatData.personStatData, detail);
    }

    @Override
    public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
        String thisYearRate = ConsDataHandler.getProportion100RemoveZero(commonStatData.personCount, thisYearReporterCount);
        dataMap.put("cadreNumAbroad", commonStatData.personCount);
        dataMap.put("cadreRateAbroad", thisYearRate);

        // Copies commonParam so that rewriting "year" does not leak into other users of the shared
        // map; "year" must parse as an integer, and N becomes N-1 for the previous-year query.
        Map<String, String> paramMap = new HashMap<String, String>(commonParam);
        int lastYear = Integer.parseInt(paramMap.get("year"))-1;
        paramMap.put("year", lastYear+"");
        Map<String, Object> lastYearData = mapper.selectAbroadSummaryData(paramMap);
        int lastYearPersonCount = ConsDataHandler.objToInt(lastYearData.get("personCount"));
        double personCountDiff = ConsDataHandler.getDifference(commonStatData.personCount, lastYearPersonCount);
        dataMap.put("cadreNumAbroadYearOnYear", ConsDataHandler.getText(personCountDiff, ConsDataHandler.TextTypeEnum.VALUE));
        String lastYearRate = ConsDataHandler.getProportion100RemoveZero(lastYearPersonCount, lastYearReporterCount);
        // The rate change is computed from the two formatted rate strings, and the result must be
        // a numeric string because new BigDecimal parses it next.
        String rateDiff = ConsDataHandler.getDifferenceRemoveZero(thisYearRate, lastYearRate);
        dataMap.put("cadreRateAbroadYearOnYear", ConsDataHandler.getText(new BigDecimal(rateDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

        String detailContent = ConsDataHandler.generateCategoryStatContent(currentYearParam, commonStatData.personStatData, false);
        dataMap.put("cadreNumAbroadJobLevelUnitTypePoliticOnJob", sumSvc.addAmong(detailContent));

        generateCategoryDataByTargetCountry(dataMap, sumSvc);
        generateCategoryDataByCause(dataMap, sumSvc);
    }

    /**
     * One person may list several countries in a single comma-separated column, so counts are
     * first summed per country, then sorted, and the five largest are named while the rest are
     * merged into one "其他国家" clause. For example, rows "A,B"=3 and "A"=2 give A=5 and B=3.
     * cadreCountAbroad is the sum over countries, so a row naming two countries contributes its
     * count twice.
     */
    private void generateCategoryDataByTargetCountry(Map<String, Object> dataMap, SumCpsServiceOptimizeImpl sumSvc) {
        Map<String, Object> paramMap = new HashMap<String, Object>(commonParam);
        paramMap.put("groupBy", "to_area");
        List<Map<String, Object>> t_groupByToArea = mapper.getAbroadCount(paramMap);
		/*
		 * 一人可赴多个国家（以逗号分隔），先按国家汇总人次，然后挑5个最多的，剩下的合并为其他国家
		 */
        Map<String, Integer> areaMap = Maps.newHashMap();
        // With no grouped rows, the area text is empty and the total is the string "0" rather than
        // an int.
        if (CollectionUtils.isEmpty(t_groupByToArea)) {
            dataMap.put("cadreCountAbroadArea", "");
            dataMap.put("cadreCountAbroad", "0");
            return;
        } else {
            for (Map<String, Object> t_data : t_groupByToArea) {
                String column = t_data.get("column").toString();
                Integer value = null;
                if (column.contains(",")) {
                    for (String area : column.split(",")) {
                        // Each country in a multi-country row receives that row's full count,
                        // added to whatever that country has collected so far.
                        value = areaMap.get(area) == null ? 0 : Integer.parseInt(areaMap.get(area).toString());
                        areaMap.put(area, value += Integer.parseInt(t_data.get("count").toString()));
                    }
                } else {
                    value = areaMap.get(column) == null ? 0 : Integer.parseInt(areaMap.get(column).toString());
                    areaMap.put(column, value += Integer.parseInt(t_data.get("count").toString()));
                }
            }
            List<Map.Entry<String, Integer>> entryList = Lists.newArrayList(areaMap.entrySet());
            int otherArea = 0;
            // Sorts by count, largest first; ties keep HashMap iteration order, so which of two
            // equal countries makes the top five is not fixed.
            Collections.sort(entryList, new Comparator<Map.Entry<String, Integer>>() {
                public int compare(Map.Entry<String, Integer> entry1, Map.Entry<String, Integer> entry2) {
                    return entry2.getValue() - entry1.getValue();
                }
            });
            StringBuilder t_cadreCountAbroadArea = new StringBuilder();
            int t_cadreCountAbroad = 0;
            Iterator<Map.Entry<String, Integer>> entryIterator = entryList.iterator();
            int i = 0;
            while (entryIterator.hasNext()) {
                Map.Entry<String, Integer> entry = entryIterator.next();
                // The first five entries of the sorted list each get their own "赴…人次，" clause;
                // every later entry only adds to otherArea.
                if (i < 5) {
                    i++;
                    t_cadreCountAbroadArea.append("赴").append(entry.getKey()).append(entry.getValue()).append("人次，");
                    t_cadreCountAbroad += entry.getValue();
                } else {
                    otherArea += entry.getValue();
                }
            }
            // The "other countries" clause appears only when more than five countries exist.
            if (otherArea > 0) {
                t_cadreCountAbroadArea.append("赴").append("其他国家").append(otherArea).append("人次，");
                t_cadreCountAbroad += otherArea;
            }
            dataMap.put("cadreCountAbroad", t_cadreCountAbroad);
            String cadreCountAbroadArea = ConsDataHandler.replaceLast(t_cadreCountAbroadArea.toString(), "。");
            dataMap.put("cadreCountAbroadArea", sumSvc.addAmong(cadreCountAbroadArea));
        }
    }

    /**
     * Output follows the order of ConsDataHandler.S_ABROADRSN, not query order. A grouped row
     * whose column (via String.valueOf, so null becomes "null") matches no code in that list is
     * left out of the text. An empty query result gives an empty string.
     */
    private void generateCategoryDataByCause(Map<String, Object> dataMap, SumCpsServiceOptimizeImpl sumSvc) {
        Map<String, Object> paramMap = new HashMap<String, Object>(commonParam);
        paramMap.put("groupBy", "cause");
        List<Map<String, Object>> t_groupByCause = mapper.getAbroadCount(paramMap);

        if (CollectionUtils.isEmpty(t_groupByCause)) {
            dataMap.put("cadreCountAbroadCause", "");
        } else {
            StringBuilder t_cadreCountAbroadCause = new StringBuilder();
            for (Map<String, String> tMap : ConsDataHandler.S_ABROADRSN) {
                for (Map<String, Object> dMap : t_groupByCause) {
                    if (StringUtils.equals(tMap.get("code"), String.valueOf(dMap.get("column")))) {
                        t_cadreCountAbroadCause.append(tMap.get("name")).append("（").append(ConsDataHandler.objToInt(dMap.get("count"))).append("人次）、");
                    }
                }
            }
            dataMap.put("cadreCountAbroadCause", ConsDataHandler.replaceLast(t_cadreCountAbroadCause.toString()));
        }
    }

    /**
     * Per-run accumulator: personStatData starts from StatDataHelper.initPersonStatData() and
     * personCount starts at zero.
     */
    class CommonStatData {
        Map<String, Map<String, Integer>> personStatData = StatDataHelper.initPersonStatData();
        int personCount;

        public CommonStatData() {
        }
    }
}
