/*
 * Counts the people who have at least one child married to a foreign or stateless person, and sums
 * the two kinds of child marriages separately. A category breakdown is kept alongside. fillData
 * turns these totals into counts, a rate and year-on-year changes against
 * selectInterMarriageSummaryData for the previous year. It then adds a per-region text built from
 * getIntermarryCount. process must run for every record before fillData, which only reads
 * commonStatData.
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

public class InterMarriageProcessor extends StatProcessor {

	/**
	 * Totals accumulate for the life of the processor and are never reset.
	 */
	private CommonStatData commonStatData = new CommonStatData();
	private SumCpsMapper mapper;
	private int thisYearReporterCount;
	private int lastYearReporterCount;
	private Map<String, String> commonParam;

	public InterMarriageProcessor() {

	}

	public InterMarriageProcessor(int thisYearReporterCount, int lastYearReporterCount, SumCpsMapper mapper,
			Map<String, String> commonParam) {
		this();
		this.thisYearReporterCount = thisYearReporterCount;
		this.lastYearReporterCount = lastYearReporterCount;
		this.mapper = mapper;
		this.commonParam = commonParam;
	}

	@Override
	public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
		// 只统计子女与境外或无国籍人员通婚的。
		if (detail.getChildForeignMarriageCount() == 0 && detail.getChildStatelessMarriageCount() == 0) {
			return;
		}
		// The person counts once, while the marriage totals add every child. For example, 2
		// foreign and 1 stateless marriage give personCount +1, foreignMarriageCount +2 and
		// statelessMarriageCount +1.
		if (detail.getChildForeignMarriageCount() > 0) {
			commonStatData.foreignMarriageCount += detail.getChildForeignMarriageCount();
		}
		if (detail.getChildStatelessMarriageCount() > 0) {
			commonStatData.statelessMarriageCount += detail.getChildStatelessMarriageCount();
		}
		commonStatData.personCount++;
		sumSvc.setCategoryStatData(commonStatData.personStatData, detail);
	}

	@Override
	public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam,
			SumCpsServiceOptimizeImpl sumSvc) {
		// Last year's query uses a copy of commonParam with "year" lowered by one; the year must
		// parse as an integer.
		Map<String, String> paramMap = new HashMap<String, String>(commonParam);
		int lastYear = Integer.parseInt(paramMap.get("year")) - 1;
		paramMap.put("year", lastYear + "");
		Map<String, Object> lastYearData = mapper.selectInterMarriageSummaryData(paramMap);

		String thisYearRate = ConsDataHandler.getProportion100RemoveZero(commonStatData.personCount,
				thisYearReporterCount);
		int lastYearPersonCount = ConsDataHandler.objToInt(lastYearData.get("personCount"));
		double personCountDiff = ConsDataHandler.getDifference(commonStatData.personCount, lastYearPersonCount);
		String lastYearRate = ConsDataHandler.getProportion100RemoveZero(lastYearPersonCount, lastYearReporterCount);
		// The rate change is derived from the two formatted rate strings and is parsed back with
		// BigDecimal below.
		String rateDiff = ConsDataHandler.getDifferenceRemoveZero(thisYearRate, lastYearRate);
		String detailContent = ConsDataHandler.generateCategoryStatContent(currentYearParam,
				commonStatData.personStatData, false);

		dataMap.put("cadreNumChildrenIntermarryJobLevelUnitTypePoliticOnJob", sumSvc.addAmong(detailContent));
		dataMap.put("cadreNumChildrenIntermarry", commonStatData.personCount);
		dataMap.put("cadreRateChildrenIntermarry", thisYearRate);
		dataMap.put("cadreNumChildrenIntermarryYearOnYear",
				ConsDataHandler.getText(personCountDiff, ConsDataHandler.TextTypeEnum.VALUE));
		dataMap.put("cadreRateChildrenIntermarryYearOnYear",
				ConsDataHandler.getText(new BigDecimal(rateDiff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));
		dataMap.put("cadreChildrenNumChildrenIntermarry", commonStatData.foreignMarriageCount);
		dataMap.put("cadreChildrenNumChildrenIntermarryStateless", commonStatData.statelessMarriageCount);

		generateDetailContent(dataMap, sumSvc);
	}

	private void generateDetailContent(Map<String, Object> dataMap, SumCpsServiceOptimizeImpl sumSvc) {
		Map<String, Object> paramMap = new HashMap<String, Object>(commonParam);
		// Filters with interMarSt "01" and groups by the i.region column of the intermarriage
		// query.
		paramMap.put("interMarSt", "01");
		paramMap.put("groupBy", "i.region");
		List<Map<String, Object>> t_groupByRegion = mapper.getIntermarryCount(paramMap);
		if (CollectionUtils.isNotEmpty(t_groupByRegion)) {
			StringBuilder t_cadreChildrenNumChildrenIntermarryRegion = new StringBuilder();
			for (Map<String, Object> t_data : t_groupByRegion) {
				String columnStr = "";
				if (t_data.get("column") != null) {
					// Commas inside a region value are swapped for the full-width comma so the
					// text reads evenly; a null region leaves an empty name in "与通婚的N人".
					columnStr = t_data.get("column").toString().replace(",", "，");
				}
				t_cadreChildrenNumChildrenIntermarryRegion.append("与").append(columnStr).append("通婚的")
						.append(ConsDataHandler.objToInt(t_data.get("count"))).append("人，");
			}
			String cadreChildrenNumChildrenIntermarryRegion = ConsDataHandler
					.replaceLast(t_cadreChildrenNumChildrenIntermarryRegion.toString());
			// The whole region list is wrapped in full-width parentheses; an empty result gives an
			// empty string with no parentheses.
			cadreChildrenNumChildrenIntermarryRegion = "（" + cadreChildrenNumChildrenIntermarryRegion + "）";
			dataMap.put("cadreChildrenNumChildrenIntermarryRegion", cadreChildrenNumChildrenIntermarryRegion);
		} else {
			dataMap.put("cadreChildrenNumChildrenIntermarryRegion", "");
		}
		paramMap.remove("groupBy");
	}

	/**
	 * Per-run accumulator with zero-initialised counters and a breakdown map from
	 * StatDataHelper.initPersonStatData().
	 */
	class CommonStatData {
		Map<String, Map<String, Integer>> personStatData = StatDataHelper.initPersonStatData();
		int personCount;
		int foreignMarriageCount;
		int statelessMarriageCount;

		public CommonStatData() {
		}
	}
}
