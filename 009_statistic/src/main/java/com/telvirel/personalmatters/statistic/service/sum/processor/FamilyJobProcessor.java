/*
 * Tallies how cadres reported the employment of spouses and children, and turns the tallies into
 * report values. process runs once per MiddleBasicInfoDetail and updates the counters in
 * commonStatData. fillData then writes those counts and their ratios into dataMap and calls
 * generateFamilyJobCategoryDetailNew, which queries SumCpsMapper directly for per-relative
 * employment rows. The counters live on the instance, so one instance serves one accumulation run,
 * and every process call must come before fillData. Only the four-argument constructor sets the
 * mapper and commonParam that the query step needs.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.EmployShortInfo;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class FamilyJobProcessor extends StatProcessor {
	private CommonStatData commonStatData = new CommonStatData();

	private SumCpsMapper sumCpsMapper;

	/**
	 * Denominator for each ratio this class writes, both in fillData and for the not-spouse ratio.
	 */
	private int thisYearReporterCount;
	private int lastYearReporterCount;

	/**
	 * Query parameters; generateFamilyJobCategoryDetailNew copies them and needs a numeric "year"
	 * entry.
	 */
	private Map<String, String> commonParam;

	public FamilyJobProcessor() {
	}

	public FamilyJobProcessor(int thisYearReporterCount, int lastYearReporterCount, SumCpsMapper sumCpsMapper,
			Map<String, String> commonParam) {
		this();
		this.thisYearReporterCount = thisYearReporterCount;
		this.lastYearReporterCount = lastYearReporterCount;
		this.sumCpsMapper = sumCpsMapper;
		this.commonParam = commonParam;
	}

	@Override
	public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sum, String year) {
		// A detail with no report type adds nothing, not even to personCount.
		if (detail.getFamilyJobReportType() == null) {
			return;
		}

		// Types "1" to "4" each feed one counter; any other value returns from the default branch,
		// so personCount counts only details with one of those four types.
		switch (detail.getFamilyJobReportType()) {
			case "1": {
				commonStatData.reportBothPersonCount++;
				break;
			}
			case "2": {
				commonStatData.reportSpousePersonCount++;
				break;
			}
			case "3": {
				commonStatData.reportChildPersonCount++;
				break;
			}
			case "4": {
				commonStatData.reportNonePersonCount++;
				break;
			}
			default: {
				return;
			}
		}
		commonStatData.personCount++;

		// Only details with a spouse or child abroad job count go past this point. Example: type
		// "2" with childAbroadJobCount 3 and spouseAbroadJobCount 0 adds one to
		// reportSpousePersonCount and personCount, one to reportChildAbroadJobPersonCount, and 3
		// to childAbroadJobMemberCount.
		if (detail.getSpouseAbroadJobCount() == 0
				&& detail.getChildAbroadJobCount() == 0) {
			return;
		}

		if (detail.getChildAbroadJobCount() > 0) {
			commonStatData.reportChildAbroadJobPersonCount++;
			commonStatData.childAbroadJobMemberCount += detail.getChildAbroadJobCount();
			// Adds this detail to the category breakdown that fillData later renders into text
			// through generateCategoryStatContent.
			sum.setCategoryStatData(commonStatData.childAbroadJobStatData, detail);
		}
		// Spouses abroad add only a person count, unlike children, whose member totals are also
		// summed above.
		if (detail.getSpouseAbroadJobCount() > 0) {
			commonStatData.reportSpouseAbroadJobPersonCount++;
		}

	}

	@Override
	public void fillData(Map<String, Object> dataMap, Map<String, Object> thisYearParam,
			SumCpsServiceOptimizeImpl sum) {
		// Each count is stored next to its ratio to thisYearReporterCount, under a matching key.
		dataMap.put("cadreNumEmploySpouseAndChildrenWithSpouse", commonStatData.reportBothPersonCount);
		dataMap.put("cadreRateEmploySpouseAndChildrenWithSpouse",
				ConsDataHandler.getProportion100RemoveZero(commonStatData.reportBothPersonCount, thisYearReporterCount));

		dataMap.put("cadreNumEmploySpouseOnly", commonStatData.reportSpousePersonCount);
		dataMap.put("cadreRateEmploySpouseOnly",
				ConsDataHandler.getProportion100RemoveZero(commonStatData.reportSpousePersonCount, thisYearReporterCount));

		dataMap.put("cadreNumEmployChildrernWithSpouseOnly", commonStatData.reportChildPersonCount);
		dataMap.put("cadreRateEmployChildrenWithSpouseOnly",
				ConsDataHandler.getProportion100RemoveZero(commonStatData.reportChildPersonCount, thisYearReporterCount));

		dataMap.put("cadreNumEmployUnReport", commonStatData.reportNonePersonCount);
		dataMap.put("cadreRateEmployUnReport",
				ConsDataHandler.getProportion100RemoveZero(commonStatData.reportNonePersonCount, thisYearReporterCount));

		dataMap.put("cadreNumEmploySpouseOverseas", commonStatData.reportSpouseAbroadJobPersonCount);
		dataMap.put("cadreRateEmploySpouseOverseas",
				ConsDataHandler.getProportion100RemoveZero(commonStatData.reportSpouseAbroadJobPersonCount,
						thisYearReporterCount));

		dataMap.put("cadreNumEmployChildrenWithSpouseOverseas", commonStatData.reportChildAbroadJobPersonCount);
		dataMap.put("cadreRateEmployChildrenWithSpouseOverseas",
				ConsDataHandler.getProportion100RemoveZero(commonStatData.reportChildAbroadJobPersonCount,
						thisYearReporterCount));
		dataMap.put("cadreChildrenWithSpouseOverseasNumEmploy", commonStatData.childAbroadJobMemberCount);

		// Combined totals count type "1" reporters in both sums: 5 of type "1" and 3 of type "2"
		// give 8 for the spouse total.
		dataMap.put("cadreNumEmploySpouse",
				commonStatData.reportBothPersonCount + commonStatData.reportSpousePersonCount);
		dataMap.put("cadreNumEmployChildrenWithSpouse",
				commonStatData.reportBothPersonCount + commonStatData.reportChildPersonCount);
		// The category text built from the child-abroad breakdown goes through sum.addAmong before
		// it is stored.
		String detailContent = ConsDataHandler.generateCategoryStatContent(thisYearParam,
				commonStatData.childAbroadJobStatData, false);
		dataMap.put("cadreNumEmployChildrenWithSpouseJobLevelUnitTypePoliticOnJob",
				sum.addAmong(detailContent));

		// 新数据
		generateFamilyJobCategoryDetailNew(dataMap, sum);
	}

	/**
	 * Builds the spouse and child employment figures from mapper rows, not from the details seen
	 * by process.
	 */
	private void generateFamilyJobCategoryDetailNew(Map<String, Object> dataMap, SumCpsServiceOptimizeImpl sum) {
		int year;

		// A fresh Object-valued copy is handed to the mapper instead of the shared commonParam
		// map.
		Map<String, Object> queryParam = new HashMap<>(commonParam);

		// String.valueOf turns a missing year into "null", so parseInt throws
		// NumberFormatException when commonParam has no numeric year.
		year = Integer.parseInt(String.valueOf(queryParam.get("year")));

		// 本年度非配偶数量
		int notSpouseCountNum = ConsDataHandler.objToInt(sumCpsMapper.getNotSpouseCount(queryParam).get("count"));
		String notSpouseCountReport = ConsDataHandler.getProportion100RemoveZero(notSpouseCountNum,
				thisYearReporterCount);

		dataMap.put("notSpouseCountNum", notSpouseCountNum);
		dataMap.put("notSpouseCountReport", notSpouseCountReport);

		// Each row stands for one relative; rows whose relation code is in neither set below are
		// ignored.
		List<EmployShortInfo> employInfoList = sumCpsMapper.getEmployShortInfoList(queryParam);
		EmployStatData employStatData = new EmployStatData();
		Set<String> partnerRelationCodeSet = new HashSet<>();
		Set<String> childRelationCodeSet = new HashSet<>();
		Set<String> partnerPrivateCompanyUnitTypesSet = new HashSet<>();

		// Relation codes "02" and "03" route a row to the spouse figures, and "04" to "07" route
		// it to the child figures.
		Collections.addAll(partnerRelationCodeSet, "02", "03");
		Collections.addAll(childRelationCodeSet, "04", "05", "06", "07");
		// Which employer unit types count toward the private-company tallies depends on the
		// statistic year. One list applies from 2022 on and another before it, and both share "12"
		// and "04". The same year is also passed to generateEmployUnitTypeStatContent.
		if (year >= 2022) {
			Collections.addAll(partnerPrivateCompanyUnitTypesSet, "12", "04", "16", "17", "18");
		} else {
			Collections.addAll(partnerPrivateCompanyUnitTypesSet, "12", "04", "13", "14", "15", "07");
		}
		String relationCode;
		for (EmployShortInfo employShortInfo : employInfoList) {
			relationCode = employShortInfo.getRelationCode();
			if (partnerRelationCodeSet.contains(relationCode)) {
				// 配偶从业基本情况数据
				sum.increaseStatData(employStatData.spouseJobStatData, employShortInfo.getEmployerUnitType());
				// Senior managers are counted only within those unit types, so a "01" flag on any
				// other unit type is not counted.
				if (partnerPrivateCompanyUnitTypesSet.contains(employShortInfo.getEmployerUnitType())) {
					employStatData.spouseEmployeeCountOfPrivateCompany++;
					if ("01".equals(employShortInfo.getSeniorManagerFlag())) {
						employStatData.spouseManagerCountOfPrivateCompany++;
					}
				}
			} else if (childRelationCodeSet.contains(relationCode)) {
				// 子女从业基本情况数据
				sum.increaseStatData(employStatData.childJobStatData, employShortInfo.getEmployerUnitType());
				// Every child row counts here, whatever its unit type, while spouse rows have no
				// such total.
				employStatData.childEmployeeCount++;
				if (partnerPrivateCompanyUnitTypesSet.contains(employShortInfo.getEmployerUnitType())) {
					employStatData.childEmployeeCountOfPrivateCompany++;
					if ("01".equals(employShortInfo.getSeniorManagerFlag())) {
						employStatData.childManagerCountOfPrivateCompany++;
					}
				}
				if ("01".equals(employShortInfo.getOverseaFlag())) {
					employStatData.childOverseaEmployeeCount++;
				}
			}
		}

		// 填充配偶数据
		dataMap.put("cadreNumEmploySpouseOverseasEmpUnitTypeInNgo",
				employStatData.spouseEmployeeCountOfPrivateCompany);
		dataMap.put("cadreNumEmploySpouseOverseasEmpUnitTypeInNgoSenior",
				employStatData.spouseManagerCountOfPrivateCompany);
		String spouseJobDetailContent = ConsDataHandler
				.replaceLast(ConsDataHandler.generateEmployUnitTypeStatContent(employStatData.spouseJobStatData, year));
		// Blank content is stored as it is; otherwise it gets a fixed leading phrase and a closing
		// full stop.
		if (StringUtils.isNotBlank(spouseJobDetailContent)) {
			spouseJobDetailContent = "其中，报告配偶" + spouseJobDetailContent + "。";
		}
		dataMap.put("cadreNumEmploySpouseEmpUnitType", spouseJobDetailContent);

		// 填充子女数据
		dataMap.put("cadreChildrenWithSpouseNumEmploy", employStatData.childEmployeeCount);
		String childJobDetailContent = ConsDataHandler
				.generateEmployUnitTypeStatContent(employStatData.childJobStatData, year);
		// The child text gets replaceLast like the spouse text, but no wrapper.
		dataMap.put("cadreChildrenNumEmployEmpUnitType", ConsDataHandler.replaceLast(childJobDetailContent));
		dataMap.put("cadreChildrenWithSpouseNumEmployOverseasEmpUnitTypeInNgo",
				employStatData.childEmployeeCountOfPrivateCompany);
		dataMap.put("cadreChildrenWithSpouseNumEmployOverseasEmpUnitTypeInNgoSenior",
				employStatData.childManagerCountOfPrivateCompany);
	}

	/**
	 * Accumulator for one call of generateFamilyJobCategoryDetailNew; both maps are keyed by
	 * employer unit type and filled through sum.increaseStatData.
	 */
	class EmployStatData {
		Map<String, Integer> spouseJobStatData = new HashMap<>();
		Map<String, Integer> childJobStatData = new HashMap<>();
		int spouseEmployeeCountOfPrivateCompany;
		int childEmployeeCountOfPrivateCompany;
		int spouseManagerCountOfPrivateCompany;
		int childManagerCountOfPrivateCompany;
		int childEmployeeCount;
		int childOverseaEmployeeCount;
	}

	/**
	 * Filled by process and read by fillData. childAbroadJobStatData starts from
	 * StatDataHelper.initPersonStatData and is filled through sum.setCategoryStatData.
	 */
	class CommonStatData {
		Map<String, Map<String, Integer>> childAbroadJobStatData = StatDataHelper.initPersonStatData();

		int personCount;
		int reportBothPersonCount;
		int reportSpousePersonCount;
		int reportChildPersonCount;
		int reportNonePersonCount;
		int reportSpouseAbroadJobPersonCount;
		int reportChildAbroadJobPersonCount;
		int spouseAbroadJobMemberCount;
		int childAbroadJobMemberCount;

		public CommonStatData() {
		}
	}
}
