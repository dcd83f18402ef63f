/*
 * Counts cadres whose children have marriages in the GA or TW counts, and reports them with a
 * year-on-year comparison. process adds one person for each detail with any such marriage and
 * records that detail in a category breakdown. fillData then fetches last year's summary through
 * the mapper, writes counts, ratios and differences, and calls generateDetailContent for three
 * more mapper counts. Counter state lives on the instance, so every process call must come before
 * fillData.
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

public class GATMarriageProcessor extends StatProcessor {
	private CommonStatData commonStatData = new CommonStatData();

	private SumCpsMapper mapper;

	private int thisYearReporterCount;
	private int lastYearReporterCount;

	private Map<String, String> commonParam;

	public GATMarriageProcessor() {
	}

	public GATMarriageProcessor(int thisYearReporterCount, int lastYearReporterCount, SumCpsMapper mapper,
			Map<String, String> commonParam) {
		this();
		this.thisYearReporterCount = thisYearReporterCount;
		this.lastYearReporterCount = lastYearReporterCount;
		this.mapper = mapper;
		this.commonParam = commonParam;
	}

	@Override
	public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sum, String year) {
		// Details with neither count are skipped and not counted.
		if (detail.getChildGAMarriageCount() == 0 && detail.getChildTWMarriageCount() == 0) {
			return;
		}

		if (detail.getChildGAMarriageCount() > 0) {
			commonStatData.GAMarriageCount += detail.getChildGAMarriageCount();
		}
		if (detail.getChildTWMarriageCount() > 0) {
			commonStatData.TWMarriageCount += detail.getChildTWMarriageCount();
		}
		// Each qualifying detail adds one person, however many marriages it has: GA 2 and TW 1 add
		// 2 and 1 to the marriage totals but only 1 to personCount.
		commonStatData.personCount++;
		sum.setCategoryStatData(commonStatData.personStatData, detail);
	}

	@Override
	public void fillData(Map<String, Object> dataMap, Map<String, Object> thisYearParam,
			SumCpsServiceOptimizeImpl sum) {
		// Only the copy is changed, so commonParam keeps this year, which generateDetailContent
		// reads afterwards; year N becomes N - 1 in the copy alone.
		Map<String, String> lastYearParam = new HashMap<>(commonParam);
		int lastYear = Integer.parseInt(lastYearParam.get("year")) - 1;
		lastYearParam.put("year", lastYear + "");
		Map<String, Object> lastYearStatData = mapper.selectGATMarriageSummaryData(lastYearParam);
		int lastYearPersonCount = ConsDataHandler.objToInt(lastYearStatData.get("personCount"));

		String thisYearMarriedPercentage = ConsDataHandler.getProportion100RemoveZero(commonStatData.personCount,
				thisYearReporterCount);
		// The count difference is taken against the personCount returned by last year's summary
		// query.
		double personCountDiff = ConsDataHandler.getDifference(commonStatData.personCount, lastYearPersonCount);
		String lastYearMarriedPercentage = ConsDataHandler.getProportion100RemoveZero(lastYearPersonCount,
				lastYearReporterCount);
		// The rate change compares the two percentage strings; the BigDecimal below needs diff to
		// be a numeric string.
		String diff = ConsDataHandler.getDifferenceRemoveZero(thisYearMarriedPercentage, lastYearMarriedPercentage);

		String detailContent = ConsDataHandler.generateCategoryStatContent(thisYearParam,
				commonStatData.personStatData, false);

		dataMap.put("cadreNumChildrenGensMarryJobLevelUnitTypePoliticOnJob", sum.addAmong(detailContent));
		dataMap.put("cadreNumChildrenGensMarry", commonStatData.personCount);
		dataMap.put("cadreRateChildrenGensMarry", thisYearMarriedPercentage);
		dataMap.put("cadreNumChildrenGensMarryYearOnYear",
				ConsDataHandler.getText(personCountDiff, ConsDataHandler.TextTypeEnum.VALUE));
		dataMap.put("cadreRateChildrenGensMarryYearOnYear",
				ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

		generateDetailContent(dataMap, sum);

	}

	private void generateDetailContent(Map<String, Object> dataMap, SumCpsServiceOptimizeImpl sum) {
		// All three queries share this map. The unfiltered total must run first, before interMarSt
		// is set, and each later put replaces the previous filter.
		Map<String, Object> t_queryParam = new HashMap<>(commonParam);
		// Takes the count column of the first returned row.
		int t_cadreChildrenNumChildrenGensMarry = ConsDataHandler
				.objToInt(mapper.getIntermarryHtmCount(t_queryParam).get(0).get("count"));
		dataMap.put("cadreChildrenNumChildrenGensMarry", t_cadreChildrenNumChildrenGensMarry);

		t_queryParam.put("interMarSt", "01");
		int t_cadreChildrenNumChildrenGensMarryHKAndMocao = ConsDataHandler
				.objToInt(mapper.getIntermarryHtmCount(t_queryParam).get(0).get("count"));

		dataMap.put("cadreChildrenNumChildrenGensMarryHKAndMocao", t_cadreChildrenNumChildrenGensMarryHKAndMocao);
		// Both rates use the unfiltered total as denominator, not the reporter count.
		dataMap.put("cadreChildrenRateChildrenGensMarryHKAndMocao", ConsDataHandler
				.getProportion100RemoveZero(t_cadreChildrenNumChildrenGensMarryHKAndMocao, t_cadreChildrenNumChildrenGensMarry));

		t_queryParam.put("interMarSt", "02");
		int t_cadreChildrenNumChildrenGensMarryTaiwan = ConsDataHandler
				.objToInt(mapper.getIntermarryHtmCount(t_queryParam).get(0).get("count"));
		dataMap.put("cadreChildrenNumChildrenGensMarryTaiwan", t_cadreChildrenNumChildrenGensMarryTaiwan);
		dataMap.put("cadreChildrenRateChildrenGensMarryTaiwan", ConsDataHandler
				.getProportion100RemoveZero(t_cadreChildrenNumChildrenGensMarryTaiwan, t_cadreChildrenNumChildrenGensMarry));

	}

	/**
	 * personStatData starts from StatDataHelper.initPersonStatData; the GA and TW marriage totals
	 * are kept alongside personCount.
	 */
	class CommonStatData {
		Map<String, Map<String, Integer>> personStatData = StatDataHelper.initPersonStatData();

		int personCount;
		int GAMarriageCount;
		int TWMarriageCount;

		public CommonStatData() {
		}
	}
}
