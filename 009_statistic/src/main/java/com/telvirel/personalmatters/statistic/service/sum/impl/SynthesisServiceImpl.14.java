package com.telvirel.personalmatters.statistic.service.sum.impl;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the stock and business statistics for the summary report by running many filtered counts
 * through SynthesisMapper and writing the results into the caller's dataMap.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

	@Autowired
	private SynthesisMapper synthesisMapper;

	/**
	 * Fills dataMap with counts, rates, band breakdowns and maximum values. param is only read;
	 * every filter is added to a copy. total is the denominator only for the first rate. The
	 * capital band rates use the first count instead.
	 */
	@Override
	public void consStockBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
		// Work on a copy so the flags added and removed below never reach the caller's param map.
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		t_queryParam.putAll(param);
		// Literal-first equals is null-safe. Only the exact value "personal" is remapped, and only
		// in the copy.
		if ("personal".equals(t_queryParam.get("prefixCapital"))) {
			t_queryParam.put("prefixCapital", "paid");
		}
		// addVersion applies only when prefix is "t_i". Its result replaces the copy for every
		// query below.
		t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
		List<Map<String, Object>> stockBusinessSituation = synthesisMapper.getStockBusinessSituation(t_queryParam);
		int t_cadreNumBusiness = 0;
		// An empty result counts as 0 rather than failing on get(0).
		if (stockBusinessSituation.size() > 0) {
			t_cadreNumBusiness = ConsDataHandler.objToInt(stockBusinessSituation.get(0).get("count"));
		}
		String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusiness, total);
		dataMap.put("cadreNumStockBusiness", t_cadreNumBusiness);
		dataMap.put("cadreRateStockBusiness", t_cadreRateBusiness);

		// Also true when the count is zero, so all keys below are written to dataMap even when
		// nobody matches.
		if (t_cadreNumBusiness >= 0) {
			// All groupings share one "groupBy" key, so each put replaces the previous grouping.
			// The key must be removed before the ungrouped counts.
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getStockBusinessSituation(t_queryParam);
			// 仅在指定了版本时按版本分组统计
			String version = param.get("version") != null ? param.get("version").toString() : null;

			// Stays null unless version is non-blank and "versions" is present. Both are read from
			// the original param, not the copy.
			List<Map<String, Object>> t_groupByVersions = null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getStockBusinessSituation(t_queryParam);
			}
			
			// The grouped lists are passed in a different order from the one they were queried in.
			// A0501B comes first and versions fifth. Keep this order in step with the
			// getJobLevelUnitTypePoliticOnJobStat signature.
			dataMap.put("cadreNumStockBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));

			// Without this removal, every count query below would still be grouped by a0501B.
			t_queryParam.remove("groupBy");
			// 持股人员统计
			int t_cadreBusinessCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			dataMap.put("cadreStockBusinessCount", t_cadreBusinessCount);

			// 统计策略计算
			String strCadreBusinessTypeCount = "";
			// With no matching records the strategy text stays "" and none of the per-category
			// queries run.
			if (t_cadreBusinessCount > 0) {
				// Each category follows the same pattern: set one flag, query, read rowCnt and
				// basicCnt, then remove the flag. A flag left in place would also narrow every
				// later query.
				Map<String, Object> countMap = null;
				// 持有股票
				t_queryParam.put("stockState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);// 获取持有股票人数
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");

				// 担任经营
				t_queryParam.put("managerState", "1");// 担任企业经营人员
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");

				// 持有股票并兼任经营企业负责人
				t_queryParam.put("stockAndManager", "1");// 持有股票并担任企业经营人员
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");

				t_queryParam.put("allManager", "1");// 担任企业经营负责人
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 担任股东
				t_queryParam.put("shareholderState", "1");// 担任股东
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");

				// 担任领导
				t_queryParam.put("positionState", "1");// 担任领导职务
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");

				// 身兼"企业经营负责人"和"股东"两种或两种以上职务
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");

				// 实际控制人
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				// interestState is not removed inside this block. It is cleared before the spouse
				// counts instead.
				t_queryParam.put("interestState", "1");
				int interestCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));

				// For each category the basicCnt value comes before the rowCnt value. The self
				// text passes "" for both labels, while the spouse and children texts pass their
				// own labels.
				String bizNewText = ConsDataHandler.textFor13_3("", "", stockBasicCount, stockCount, managerBasicCount, managerCount, stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount, shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount,
						interestCount);

				strCadreBusinessTypeCount = strCadreBusinessTypeCount + bizNewText;
			}
			dataMap.put("cadreStockBusinessTypeCount", strCadreBusinessTypeCount);
			
			
			// 统计配偶
			t_queryParam.remove("interestState");
			// This relation filter is a Boolean true, unlike the "1" strings used by the state
			// flags.
			t_queryParam.put("relationPo", true);
			// 本人及配偶人员数
			int cadreBusinessCountForSpouse = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			// This count and the next come from two runs of the same query. The first reads rowCnt
			// and the second reads basicCnt.
			dataMap.put("cadreStockBusinessCountForSpouse", cadreBusinessCountForSpouse);

			// 本人及配偶人数
			int cadreNumBusinessForSpouse = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreStockBusinessForSpouse", cadreNumBusinessForSpouse);

			// 策略计算
			String strCadreBusinessTypeCountPo = "";
			// Gated on rowCnt, the same as the self section.
			if (cadreBusinessCountForSpouse > 0) {
				Map<String, Object> countMap = null;
				// 持有股票
				t_queryParam.put("stockState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);// 获取持有股票人数
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");

				// 担任经营
				t_queryParam.put("managerState", "1");// 担任企业经营人员
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");

				// 持有股票并兼任经营企业负责人
				t_queryParam.put("stockAndManager", "1");// 持有股票并担任企业经营人员
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");

				t_queryParam.put("allManager", "1");// 担任企业经营负责人
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 担任股东
				t_queryParam.put("shareholderState", "1");// 担任股东
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");

				// 担任领导
				t_queryParam.put("positionState", "1");// 担任领导职务
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");

				// 身兼"企业经营负责人"和"股东"两种或两种以上职务
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");

				// 实际控制人
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				t_queryParam.put("interestState", "1");
				int interestCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));

				// Same category sequence and argument order as the self text, labelled for
				// spouses.
				String bizNewTextSpouse = ConsDataHandler.textFor13_3("报告", "配偶", stockBasicCount, stockCount, managerBasicCount, managerCount, stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount, shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount,
						interestCount);
				strCadreBusinessTypeCountPo = strCadreBusinessTypeCountPo + bizNewTextSpouse;
			}

			dataMap.put("cadreStockBusinessTypeCountForSpouse", strCadreBusinessTypeCountPo);
			
			// 统计子女及其配偶
			t_queryParam.remove("interestState");
			t_queryParam.remove("relationPo");
			t_queryParam.put("relationZn", true);
			// 子女及其配偶人员数
			int cadreNumBusinessForChildren = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			dataMap.put("cadreStockBusinessCountForChildren", cadreNumBusinessForChildren);

			// 子女及其配偶人数
			int cadreBusinessCountForChildren = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumStockBusinessForChildren", cadreBusinessCountForChildren);

			// 策略计算
			String strCadreBusinessTypeCountZn = "";
			// Gated on rowCnt.
			if (cadreNumBusinessForChildren > 0) {
				Map<String, Object> countMap = null;
				// 持有股票
				t_queryParam.put("stockState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);// 获取持有股票人数
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");

				// 担任经营
				t_queryParam.put("managerState", "1");// 担任企业经营人员
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");

				// 持有股票并兼任经营企业负责人
				t_queryParam.put("stockAndManager", "1");// 持有股票并担任企业经营人员
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");

				t_queryParam.put("allManager", "1");// 担任企业经营负责人
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 担任股东
				t_queryParam.put("shareholderState", "1");// 担任股东
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");

				// 担任领导
				t_queryParam.put("positionState", "1");// 担任领导职务
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");

				// 身兼"企业经营负责人"和"股东"两种或两种以上职务
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");

				// 实际控制人
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				t_queryParam.put("interestState", "1");
				int interestCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));

				String bizNewTextChild = ConsDataHandler.textFor13_3("报告", "子女及其配偶", stockBasicCount, stockCount, managerBasicCount, managerCount, stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount, shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount,
						interestCount);
				strCadreBusinessTypeCountZn = strCadreBusinessTypeCountZn + bizNewTextChild;
			}

			dataMap.put("cadreStockBusinessTypeCountForChildren", strCadreBusinessTypeCountZn);
			// Clears the children filters so the allStock count and the capital bands cover all
			// relations again.
			t_queryParam.remove("interestState");
			t_queryParam.remove("relationZn");
			t_queryParam.put("allStock", "1");

			// 按人员数量
			int allStockBasicCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumStockBusinessCount", allStockBasicCount);// 持有股票的人员数量

			// 按所持股票金额（万）分段统计
			t_queryParam.remove("allStock");
			// 0-50 50-100 100-1000 1000-10000 >=10000
			t_queryParam.put("condition", "capitalStock");
			// The band is a raw condition string handed to the query. Bands are half-open: a
			// capital of exactly 50 is counted in 50-100, not 0-50. The top band has no upper
			// bound. A negative capital falls in no band.
			t_queryParam.put("capital", "capital >= 0 AND capital < 50");

			int t_cadreNumBusinessBetween0And50_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween0And50_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50_stock, t_cadreNumBusiness);

			dataMap.put("cadreNumStockBusinessBetween0And50", t_cadreNumBusinessBetween0And50_stock);
			dataMap.put("cadreRateStockBusinessBetween0And50", t_cadreRateBusinessBetween0And50_stock);

			t_queryParam.put("capital", "capital >= 50 AND capital < 100");

			int t_cadreNumBusinessBetween50And100_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween50And100_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100_stock, t_cadreNumBusiness);

			dataMap.put("cadreNumStockBusinessBetween50And100", t_cadreNumBusinessBetween50And100_stock);
			dataMap.put("cadreRateStockBusinessBetween50And100", t_cadreRateBusinessBetween50And100_stock);

			t_queryParam.put("capital", "capital >= 100 AND capital < 1000");

			int t_cadreNumBusinessBetween100And1000_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween100And1000_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000_stock, t_cadreNumBusiness);

			dataMap.put("cadreNumStockBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000_stock);
			dataMap.put("cadreRateStockBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000_stock);

			t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");

			int t_cadreNumBusinessBetween1000And10000_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween1000And10000_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000_stock, t_cadreNumBusiness);

			dataMap.put("cadreNumStockBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000_stock);
			dataMap.put("cadreRateStockBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000_stock);

			t_queryParam.put("capital", "capital >= 10000");

			int t_cadreNumBusinessMoreThan10000_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessMoreThan10000_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000_stock, t_cadreNumBusiness);

			dataMap.put("cadreNumStockBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000_stock);
			dataMap.put("cadreRateStockBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000_stock);

			// Without these removals, the allManager count would be limited to the last capital
			// band.
			t_queryParam.remove("capital");
			t_queryParam.remove("condition");

			// 担任企业负责人的情况
			t_queryParam.put("allManager", "1");

			// 按人员数量
			int allManagerBasicCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumWorkBusinessCount", allManagerBasicCount);

			// 按所担任负责人企业的注册资本（万）分段统计
			t_queryParam.remove("allManager");
			// Switches the bands to the capital of enterprises where the person is the responsible
			// manager. The band bounds are the same as for stock.
			t_queryParam.put("condition", "capitalManager");
			t_queryParam.put("capital", "capital >= 0 AND capital < 50");

			int t_cadreNumBusinessBetween0And50_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween0And50_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50_manager, t_cadreNumBusiness);

			dataMap.put("cadreNumWorkBusinessBetween0And50", t_cadreNumBusinessBetween0And50_manager);
			dataMap.put("cadreRateWorkBusinessBetween0And50", t_cadreRateBusinessBetween0And50_manager);

			t_queryParam.put("capital", "capital >= 50 AND capital < 100");

			int t_cadreNumBusinessBetween50And100_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween50And100_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100_manager, t_cadreNumBusiness);

			dataMap.put("cadreNumWorkBusinessBetween50And100", t_cadreNumBusinessBetween50And100_manager);
			dataMap.put("cadreRateWorkBusinessBetween50And100", t_cadreRateBusinessBetween50And100_manager);

			t_queryParam.put("capital", "capital >= 100 AND capital < 1000");

			int t_cadreNumBusinessBetween100And1000_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween100And1000_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000_manager, t_cadreNumBusiness);

			dataMap.put("cadreNumWorkBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000_manager);
			dataMap.put("cadreRateWorkBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000_manager);

			t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");

			int t_cadreNumBusinessBetween1000And10000_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessBetween1000And10000_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000_manager, t_cadreNumBusiness);

			dataMap.put("cadreNumWorkBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000_manager);
			dataMap.put("cadreRateWorkBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000_manager);

			t_queryParam.put("capital", "capital >= 10000");

			int t_cadreNumBusinessMoreThan10000_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// 这些干部占持有股票统计干部人数的比例
			String t_cadreRateBusinessMoreThan10000_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000_manager, t_cadreNumBusiness);

			dataMap.put("cadreNumWorkBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000_manager);
			dataMap.put("cadreRateWorkBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000_manager);

			// Both maximum queries run with only the base filters, with no band, state or relation
			// key left over.
			t_queryParam.remove("capital");
			t_queryParam.remove("condition");

			Map<String, Object> t_maxBusinessCadre = synthesisMapper.getBasicinfoByStockBusinessStock(t_queryParam);// 最大持股金额
			// A null or empty row, or a null total, falls back to "0" and empty strings, so these
			// keys are always present.
			if (null != t_maxBusinessCadre && !t_maxBusinessCadre.isEmpty() && t_maxBusinessCadre.get("total") != null) {

				dataMap.put("maxStockBusiness", handNumber(t_maxBusinessCadre.get("total")));
				dataMap.put("maxStockBusinessUnit", t_maxBusinessCadre.get("work_unit"));
				// The casts need a0501B and rank to be Strings or null. Any other column type
				// throws ClassCastException.
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
				dataMap.put("maxStockBusinessJobLevel", jobLevelOrRankMax);
			} else {
				dataMap.put("maxStockBusiness", "0");
				dataMap.put("maxStockBusinessUnit", "");
				dataMap.put("maxStockBusinessJobLevel", "");
			}

			// Runs with the same filters as the stock maximum, but looks at enterprises where the
			// person is the responsible manager.
			Map<String, Object> t_maxWorkBusinessCadre = synthesisMapper.getBasicinfoByStockBusinessManager(t_queryParam);// 担任负责人企业的最大金额
			if (null != t_maxWorkBusinessCadre && !t_maxWorkBusinessCadre.isEmpty() && t_maxWorkBusinessCadre.get("total") != null) {
				dataMap.put("maxWorkBusiness", handNumber(t_maxWorkBusinessCadre.get("total")));
				dataMap.put("maxWorkBusinessUnit", t_maxWorkBusinessCadre.get("work_unit"));
				// The same String cast rule applies to a0501B and rank here.
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxWorkBusinessCadre.get("a0501B"), (String) t_maxWorkBusinessCadre.get("rank"));
				dataMap.put("maxWorkBusinessJobLevel", jobLevelOrRankMax);
			} else {
				dataMap.put("maxWorkBusiness", "0");
				dataMap.put("maxWorkBusinessUnit", "");
				dataMap.put("maxWorkBusinessJobLevel", "");
			}
		}
	}

	
}
