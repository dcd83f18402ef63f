/*
 * Counts cadres holding a passport of type "1", "2" or "3", splits them by type and by commit
 * flag, and writes counts, ratios and year-on-year changes. process updates the instance counters
 * once per detail. fillData reads those counters, queries last year's summary through the mapper
 * with the year decremented, and writes everything into dataMap. The counters are per instance, so
 * every process call comes before fillData.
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

public class GATPassportProcessor extends StatProcessor {
	private CommonStatData commonStatData = new CommonStatData();

	private SumCpsMapper mapper;

	private int thisYearReporterCount;
	private int lastYearReporterCount;

	private Map<String, String> commonParam;

	public GATPassportProcessor() {
	}

	public GATPassportProcessor(int thisYearReporterCount, int lastYearReporterCount, SumCpsMapper mapper,
			Map<String, String> commonParam) {
		this();
		this.thisYearReporterCount = thisYearReporterCount;
		this.lastYearReporterCount = lastYearReporterCount;
		this.mapper = mapper;
		this.commonParam = commonParam;
	}

	@Override
	public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sum, String year) {
		if (detail.getGATPassportType() == null) {
			return;
		}

		// Only these three types reach the owner count; any other value returns, so
		// passportOwnerCount always equals the sum of the three type counters.
		switch (detail.getGATPassportType()) {
			case "1": {
				commonStatData.GAPassportOwnerCount++;
				break;
			}
			case "2": {
				commonStatData.TWPassportOwnerCount++;
				break;
			}
			case "3": {
				commonStatData.bothPassportOwnerCount++;
				break;
			}
			default: {
				return;
			}
		}
		commonStatData.passportOwnerCount++;

		// Only owners are added to the category breakdown that fillData renders.
		sum.setCategoryStatData(commonStatData.personStatData, detail);

		// Any flag other than "1", null included, counts as not committed, so the two commit
		// counters also add up to passportOwnerCount.
		if ("1".equals(detail.getGATPassportCommitFlag())) {
			commonStatData.committedPassportOwnerCount++;
		} else {
			commonStatData.notCommittedPassportOwnerCount++;
		}
	}

	@Override
	public void fillData(Map<String, Object> dataMap, Map<String, Object> thisYearParam,
			SumCpsServiceOptimizeImpl sum) {
		String thisYearHasPassPercentage = ConsDataHandler.getProportion100RemoveZero(commonStatData.passportOwnerCount,
				thisYearReporterCount);
		dataMap.put("cadreNumHasPass", commonStatData.passportOwnerCount);
		dataMap.put("cadreRateHasPass", thisYearHasPassPercentage);

		// The year is changed on a copy, so the shared commonParam keeps this year.
		Map<String, String> lastYearParam = new HashMap<>(commonParam);
		int lastYear = Integer.parseInt(lastYearParam.get("year")) - 1;
		lastYearParam.put("year", lastYear + "");
		// Last year's owner count from this query is the base for both the count difference and
		// last year's ratio.
		Map<String, Object> lastYearStatData = mapper.selectGATPassportSummaryData(lastYearParam);
		int lastYearPersonCount = ConsDataHandler.objToInt(lastYearStatData.get("personCount"));

		double personCountDiff = ConsDataHandler.getDifference(commonStatData.passportOwnerCount, lastYearPersonCount);
		dataMap.put("cadreNumHasPassYearOnYear",
				ConsDataHandler.getText(personCountDiff, ConsDataHandler.TextTypeEnum.VALUE));

		String lastYearHasPassPercentage = ConsDataHandler.getProportion100RemoveZero(lastYearPersonCount,
				lastYearReporterCount);
		// Compares the two percentage strings; new BigDecimal below needs diff to be a numeric
		// string.
		String diff = ConsDataHandler.getDifferenceRemoveZero(thisYearHasPassPercentage, lastYearHasPassPercentage);
		dataMap.put("cadreRateHasPassYearOnYear",
				ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.RATE));

		String detailContent = ConsDataHandler.generateCategoryStatContent(thisYearParam,
				commonStatData.personStatData, false);

		dataMap.put("cadreNumHasPassJobLevelUnitTypePoliticOnJob", sum.addAmong(detailContent));

		dataMap.put("cadreNumHasPassUnSafeKeep", commonStatData.notCommittedPassportOwnerCount);
		dataMap.put("cadreNumHasPassSafeKeep", commonStatData.committedPassportOwnerCount);
		// The three type ratios use passportOwnerCount as denominator, not the reporter count: 10
		// owners with 4 of type "1" give the ratio of 4 to 10.
		dataMap.put("cadreNumHasPassHKAndMocao", commonStatData.GAPassportOwnerCount);
		dataMap.put("cadreRateHasPassHkAndMocao", ConsDataHandler.getProportion100RemoveZero(commonStatData.GAPassportOwnerCount,
				commonStatData.passportOwnerCount));
		dataMap.put("cadreNumHasPassTaiwan", commonStatData.TWPassportOwnerCount);
		dataMap.put("cadreRateHasPassTaiwan", ConsDataHandler.getProportion100RemoveZero(commonStatData.TWPassportOwnerCount,
				commonStatData.passportOwnerCount));
		dataMap.put("cadreNumHasPassAll", commonStatData.bothPassportOwnerCount);
		dataMap.put("cadreRateHasPassAll", ConsDataHandler.getProportion100RemoveZero(commonStatData.bothPassportOwnerCount,
				commonStatData.passportOwnerCount));
	}

	/**
	 * Filled by process and read by fillData; personStatData starts from
	 * StatDataHelper.initPersonStatData and is filled through sum.setCategoryStatData.
	 */
	class CommonStatData {
		Map<String, Map<String, Integer>> personStatData = StatDataHelper.initPersonStatData();

		int passportOwnerCount;
		int GAPassportOwnerCount;
		int TWPassportOwnerCount;
		int bothPassportOwnerCount;
		int committedPassportOwnerCount;
		int notCommittedPassportOwnerCount;

		public CommonStatData() {
		}
	}

}
