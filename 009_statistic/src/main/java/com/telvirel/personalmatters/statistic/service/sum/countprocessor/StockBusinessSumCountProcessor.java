/*
 * Tallies per-person detail records about investments in, and roles at, private equity funds and
 * their managers into eleven statistics maps, then turns those maps into summary rows. Each map is
 * keyed by a row key, and every key is seeded in the constructor with an empty structure from
 * getEmptyStatData. process adds one detail into each key it qualifies for. The category tests are
 * independent, so one detail can land in several maps. Callers run every detail through process
 * first, then call getResultSumRow, which reads the maps in a fixed order and emits one row per
 * map.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds running totals as mutable instance state, so one instance serves one aggregation pass, and
 * its rows reflect every detail processed so far.
 */
public class StockBusinessSumCountProcessor extends CountProcessor {

	/**
	 * In each map the outer key is a row key: either the single total key or one of five money
	 * bucket keys. The inner maps come from getEmptyStatData and are updated through
	 * fillStateData.
	 */
	private Map<String, Map<String, Map<String, Integer>>> allStatData = new HashMap<String, Map<String, Map<String, Integer>>>();
	private Map<String, Map<String, Map<String, Integer>>> onlyInvestmentStatData = new HashMap<String, Map<String, Map<String, Integer>>>();
	private Map<String, Map<String, Map<String, Integer>>> onlyWorkStatData = new HashMap<String, Map<String, Map<String, Integer>>>();
	private Map<String, Map<String, Map<String, Integer>>> leaderStatData = new HashMap<String, Map<String, Map<String, Integer>>>();
	private Map<String, Map<String, Map<String, Integer>>> investmentMoneyStatData = new HashMap<String, Map<String, Map<String, Integer>>>();
	private Map<String, Map<String, Map<String, Integer>>> onlyWorkShareholderStatData = new HashMap<String, Map<String, Map<String, Integer>>>();
	private Map<String, Map<String, Map<String, Integer>>> onlyWorkManagerStatData = new HashMap<String, Map<String, Map<String, Integer>>>();
	private Map<String, Map<String, Map<String, Integer>>> workLeaderStatData = new HashMap<String, Map<String, Map<String, Integer>>>();
	private Map<String, Map<String, Map<String, Integer>>> onlyWorkBossStatData = new HashMap<String, Map<String, Map<String, Integer>>>();
	private Map<String, Map<String, Map<String, Integer>>> workMoneyStatData = new HashMap<String, Map<String, Map<String, Integer>>>();
	private Map<String, Map<String, Map<String, Integer>>> economicStatData = new HashMap<String, Map<String, Map<String, Integer>>>();

	/**
	 * Seeding every key up front means a map that no detail ever reaches still has an entry for
	 * its row generator to read with get.
	 */
	public StockBusinessSumCountProcessor() {
		allStatData.put("合计", getEmptyStatData());
		onlyInvestmentStatData.put("合计", getEmptyStatData());
		onlyWorkStatData.put("合计", getEmptyStatData());
		leaderStatData.put("合计", getEmptyStatData());

		// These five bucket keys must match the strings used in process and in the mapper built in
		// generateInvestmentMoneySumRow, or counts and labels will not line up.
		investmentMoneyStatData.put("0-50", getEmptyStatData());
		investmentMoneyStatData.put("50-100", getEmptyStatData());
		investmentMoneyStatData.put("100-1000", getEmptyStatData());
		investmentMoneyStatData.put("1000-10000", getEmptyStatData());
		investmentMoneyStatData.put("10000", getEmptyStatData());

		onlyWorkShareholderStatData.put("合计", getEmptyStatData());
		onlyWorkManagerStatData.put("合计", getEmptyStatData());
		workLeaderStatData.put("合计", getEmptyStatData());
		onlyWorkBossStatData.put("合计", getEmptyStatData());

		workMoneyStatData.put("0-50", getEmptyStatData());
		workMoneyStatData.put("50-100", getEmptyStatData());
		workMoneyStatData.put("100-1000", getEmptyStatData());
		workMoneyStatData.put("1000-10000", getEmptyStatData());
		workMoneyStatData.put("10000", getEmptyStatData());

		economicStatData.put("合计", getEmptyStatData());
	}


	@Override
	public void process(MiddleBasicInfoDetail detail) {
		// 既未投资也未任职，直接返回
		if (isSameAsZero(detail.getBusstockInvestmentNum())
				&& isSameAsZero(detail.getBusstockWorkNum())) {
			// A detail with both counts zero is left out of every map, including the money buckets
			// and the economic-relation count, even if those fields are set.
			return;
		}

		// 全部参与
		fillStateData(allStatData, "合计", detail);

		// 仅投资私募股权投资基金
		if (isMoreThanZero(detail.getBusstockInvestmentNum())
				&& isSameAsZero(detail.getBusstockWorkNum())) {
			fillStateData(onlyInvestmentStatData, "合计", detail);
		}

		// 仅投资私募股权投资基金管理人
		if (isMoreThanZero(detail.getBusstockWorkNum())
				&& isSameAsZero(detail.getBusstockInvestmentNum())) {
			fillStateData(onlyWorkStatData, "合计", detail);
		}

		// 同时参与
		if (isMoreThanZero(detail.getBusstockInvestmentNum())
				&& isMoreThanZero(detail.getBusstockWorkNum())) {
			// Each of the three tests above requires a different combination of the investment and
			// work counts.
			fillStateData(leaderStatData, "合计", detail);
		}

		// 以上分类中按照投资私募个人实缴金额需要额外统计
		Double investMoney = detail.getBusstockInvestmentTotal();
		// Money buckets are filled for every detail that got past the early return, whatever
		// category it fell into. They are skipped only when the total is null. Each upper bound is
		// exclusive: 50 goes to 50-100, 999.5 to 100-1000, 10000 to the top bucket, and a negative
		// total falls into 0-50.
		if (investMoney != null) {
			if (investMoney.doubleValue() < 50) {
				fillStateData(investmentMoneyStatData, "0-50", detail);
			} else if (investMoney.doubleValue() < 100) {
				fillStateData(investmentMoneyStatData, "50-100", detail);
			} else if (investMoney.doubleValue() < 1000) {
				fillStateData(investmentMoneyStatData, "100-1000", detail);
			} else if (investMoney.doubleValue() < 10000) {
				fillStateData(investmentMoneyStatData, "1000-10000", detail);
			} else {
				fillStateData(investmentMoneyStatData, "10000", detail);
			}
		}


		// 仅作为私募股权投资基金管理人的股东（合伙人）的
		if (isMoreThanZero(detail.getBusstockWorkShareholderNum())
				&& isSameAsZero(detail.getBusstockWorkManagerNum())) {
			fillStateData(onlyWorkShareholderStatData, "合计", detail);
		}

		// 仅担任高级职务的
		if (isMoreThanZero(detail.getBusstockWorkManagerNum())
				&& isSameAsZero(detail.getBusstockWorkShareholderNum())) {
			fillStateData(onlyWorkManagerStatData, "合计", detail);
		}

		// 为该基金管理人的股东（合伙人）且担任高级职务的
		if (isMoreThanZero(detail.getBusstockWorkShareholderNum())
				&& isMoreThanZero(detail.getBusstockWorkManagerNum())) {
			fillStateData(workLeaderStatData, "合计", detail);
		}

		// 仅作为股权投资基金管理人的实际控制人的
		if (isMoreThanZero(detail.getBusstockWorkBossNum())
				&& isSameAsZero(detail.getBusstockWorkManagerNum())
				&& isSameAsZero(detail.getBusstockWorkShareholderNum())) {
			// Unlike the shareholder and manager cases, the controller case also needs both the
			// manager and shareholder counts to be zero. A controller who also holds a share or a
			// post is counted only in those other maps.
			fillStateData(onlyWorkBossStatData, "合计", detail);
		}

		// 按照投资私募股权投资基金管理人总金额额外统计
		Double workMoney = detail.getBusstockWorkTotal();
		// Uses the same thresholds and exclusive upper bounds as the investment amount, applied to
		// the work total; for example, 1000 goes to 1000-10000 and 49.9 to 0-50.
		if (workMoney != null) {
			if (workMoney.doubleValue() < 50) {
				fillStateData(workMoneyStatData, "0-50", detail);
			} else if (workMoney.doubleValue() < 100) {
				fillStateData(workMoneyStatData, "50-100", detail);
			} else if (workMoney.doubleValue() < 1000) {
				fillStateData(workMoneyStatData, "100-1000", detail);
			} else if (workMoney.doubleValue() < 10000) {
				fillStateData(workMoneyStatData, "1000-10000", detail);
			} else {
				fillStateData(workMoneyStatData, "10000", detail);
			}
		}

		// 与报告人所在单位（系统）直接发生过经济关系的
		if (isMoreThanZero(detail.getBusstockEconomicNum())) {
			fillStateData(economicStatData, "合计", detail);
		}
	}

	@Override
	public List<SumRow> getResultSumRow() {
		// The order of these adds fixes the order of rows in the result: eleven rows, with the two
		// money rows placed after the leader row and after the controller row.
		List<SumRow> result = new ArrayList<SumRow>();

		result.add(generateRowForAll());
		result.add(generateRowForOnlyInvestment());
		result.add(generateRowForOnlyWork());
		result.add(generateRowForLeader());
		result.add(generateInvestmentMoneySumRow());
		result.add(generateRowForOnlyWorkShareholder());
		result.add(generateRowForOnlyWorkManager());
		result.add(generateRowForWorkLeader());
		result.add(generateRowForOnlyWorkBoss());
		result.add(generateWorkMoneySumRow());
		result.add(generateRowForEconomic());

		return result;
	}

	// 全部人员
	private SumRow generateRowForAll() {
		// Each single-total row passes a row key, a display name and the inner map stored under
		// the total key seeded in the constructor.
		return generateRow("all", "合计", allStatData.get("合计"));
	}

	private SumRow generateRowForOnlyInvestment() {
		return generateRow("stockState", "仅投资私募股权投资基金的", onlyInvestmentStatData.get("合计"));
	}

	private SumRow generateRowForOnlyWork() {
		return generateRow("managerState", "仅投资私募股权投资基金管理人或在其担任高级职务的", onlyWorkStatData.get("合计"));
	}

	private SumRow generateRowForLeader() {
		return generateRow("stockAndManager", "投资私募股权投资基金且投资私募股权投资基金管理人或在其担任高级职务的", leaderStatData.get("合计"));
	}

	private SumRow generateInvestmentMoneySumRow() {
		// Maps each bucket key to a three-element array holding a code, a display label and a
		// third value, and builds a new map on every call. Its keys must be the same five strings
		// seeded in the constructor for investmentMoneyStatData.
		Map<String, String[]> mapData = new HashMap<String, String[]>();
		mapData.put("0-50", new String[]{"01", "50万元以下", "1"});
		mapData.put("50-100", new String[]{"02", "50万-100万元", "2"});
		mapData.put("100-1000", new String[]{"03", "100万-1000万元", "3"});
		mapData.put("1000-10000", new String[]{"04", "1000万-1亿元", "4"});
		mapData.put("10000", new String[]{"05", "1亿元及以上", "5"});
		return generateRowForStatData("totalStock", "投资私募股权投资基金个人实缴金额", investmentMoneyStatData,
				new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
	}

	private SumRow generateRowForOnlyWorkShareholder() {
		return generateRow("shareholderState", "仅为该基金管理人的股东（合伙人）的", onlyWorkShareholderStatData.get("合计"));
	}

	private SumRow generateRowForOnlyWorkManager() {
		return generateRow("positionState", "仅担任高级职务的", onlyWorkManagerStatData.get("合计"));
	}

	private SumRow generateRowForWorkLeader() {
		return generateRow("shareholderAndPosition", "为该基金管理人的股东（合伙人）且担任高级职务的", workLeaderStatData.get("合计"));
	}

	private SumRow generateRowForOnlyWorkBoss() {
		return generateRow("controllerState", "仅为该基金管理人实际控制人的", onlyWorkBossStatData.get("合计"));
	}

	/**
	 * Builds the same key-to-label table as the investment amount row, so the two money rows share
	 * buckets and labels but read different maps and carry different row keys.
	 */
	private SumRow generateWorkMoneySumRow() {
		Map<String, String[]> mapData = new HashMap<String, String[]>();
		mapData.put("0-50", new String[]{"01", "50万元以下", "1"});
		mapData.put("50-100", new String[]{"02", "50万-100万元", "2"});
		mapData.put("100-1000", new String[]{"03", "100万-1000万元", "3"});
		mapData.put("1000-10000", new String[]{"04", "1000万-1亿元", "4"});
		mapData.put("10000", new String[]{"05", "1亿元及以上", "5"});
		return generateRowForStatData("totalManager", "按投资私募股权投资基金管理人总金额", workMoneyStatData,
				new EnumerableKeyRowKeyToRowNameMapper(mapData), false);
	}

	private SumRow generateRowForEconomic() {
		return generateRow("interest", "与报告人所在单位（系统）直接发生过经济关系的", economicStatData.get("合计"));
	}
}
