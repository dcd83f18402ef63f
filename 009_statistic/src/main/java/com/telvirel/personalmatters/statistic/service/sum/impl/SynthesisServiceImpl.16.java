package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This service builds the 2023 summary statistics into the caller's dataMap through
 * SynthesisMapper. It keeps no state besides the mapper, so concurrent calls share nothing except
 * the maps they are given.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

	@Autowired
	private SynthesisMapper synthesisMapper;

	/**
	 * 个人有关事项综合统计表（2023版）
	 */
	@Override
	public void consStockBusinessSituation2023(Map<String, Object> param, ConcurrentHashMap<String, Object> dataMap, int total) {
		// The method works on a copy so that the many puts and removes below never change the
		// caller's param.
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(param);
		// prefixCapital 为 personal 时按 paid 查询
		if ("personal".equals(t_queryParam.get("prefixCapital"))) {
			t_queryParam.put("prefixCapital", "paid");
		}
		// addVersion applies only when prefix is "t_i", and its returned map replaces the copy.
		t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
		// 总人数
		int t_cadreNumBusiness = ConsDataHandler.objToInt(getStockBusinessSituation(t_queryParam).get(0).get("count"));
		// 总人数占比
		String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusiness, total);
		dataMap.put("cadreNumStockBusiness", t_cadreNumBusiness);
		dataMap.put("cadreRateStockBusiness", t_cadreRateBusiness);
		if (t_cadreNumBusiness >= 0) {
			// 职级，政治面貌，单位性质
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getStockBusinessSituation(t_queryParam);
			// 标签分类
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getStockBusinessSituation(t_queryParam);
			// 职务类别
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getStockBusinessSituation(t_queryParam);
			// 届次
			String version = t_queryParam.get("version") != null ? t_queryParam.get("version").toString() : null;
			List<Map<String, Object>> t_groupByVersions = null;
			// The term grouping runs only when version is non-blank and versions is present.
			// Otherwise null is passed on in its place.
			if (StringUtils.isNotBlank(version) && t_queryParam.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getStockBusinessSituation(t_queryParam);
			}

			// t_groupByVersions may still be null here.
			dataMap.put("cadreNumStockBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(t_queryParam, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));

			// 本人投资入股情况
			// 登记人数
			t_queryParam.remove("groupBy");
			int t_cadreBusinessCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			dataMap.put("cadreStockBusinessCount", t_cadreBusinessCount);
			String strCadreBusinessTypeCount = "";
			// 投资入股
			if (t_cadreBusinessCount > 0) {
				Map<String, Object> countMap = null;
				// 仅参股
				t_queryParam.put("stockState", "1");
				// Every state query follows the same pattern. One flag is put, the first row
				// supplies rowCnt and basicCnt, and the flag is removed before the next one. A
				// flag left in place would stay as an extra filter on every later query, including
				// the spouse, children and other-person blocks below.
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");
				// 仅任职
				t_queryParam.put("managerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");
				// 既参股又任职
				t_queryParam.put("stockAndManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");
				// 全部任职
				t_queryParam.put("allManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 个人仅仅持股
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");
				// 个人仅仅任职
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");
				// 个人既持股又任职
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");
				// 个人控股
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				// The two leading empty strings mark the text about the person themselves; the
				// other blocks pass "报告" and the relation name instead. The counts follow in
				// pairs, basicCnt before rowCnt, in the same order the states were queried.
				String bizNewText = ConsDataHandler.textFor13_3_2023("", "",
						stockBasicCount, stockCount, managerBasicCount, managerCount,
						stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount,
						shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount,
						shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount);
				strCadreBusinessTypeCount += bizNewText;
			}
			dataMap.put("cadreStockBusinessTypeCount", strCadreBusinessTypeCount);

			// 配偶投资入股情况
			// 登记人数
			t_queryParam.remove("interestState");
			// Only one relation flag is present at a time. Each one is removed before the next is
			// put.
			t_queryParam.put("relationPo", true);
			// The same query runs twice here. The first call supplies rowCnt as the registrant
			// count, and the second supplies basicCnt as the holding count.
			int cadreBusinessCountForSpouse = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			dataMap.put("cadreStockBusinessCountForSpouse", cadreBusinessCountForSpouse);
			// 配偶入股数
			int cadreNumBusinessForSpouse = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreStockBusinessForSpouse", cadreNumBusinessForSpouse);
			String strCadreBusinessTypeCountPo = "";
			// 投资入股
			if (cadreBusinessCountForSpouse > 0) {
				Map<String, Object> countMap = null;
				// 仅参股
				t_queryParam.put("stockState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");
				// 仅任职
				t_queryParam.put("managerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");
				// 既参股又任职
				t_queryParam.put("stockAndManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");
				// 全部任职
				t_queryParam.put("allManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 个人仅仅持股
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");
				// 个人仅仅任职
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");
				// 个人既持股又任职
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");
				// 个人控股
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				String bizNewTextSpouse = ConsDataHandler.textFor13_3_2023("报告","配偶",
						stockBasicCount, stockCount, managerBasicCount, managerCount,
						stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount,
						shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount,
						shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount);
				strCadreBusinessTypeCountPo += bizNewTextSpouse;
			}
			dataMap.put("cadreStockBusinessTypeCountForSpouse", strCadreBusinessTypeCountPo);

			// 子女及其配偶投资入股情况
			// 登记人数
			t_queryParam.remove("interestState");
			t_queryParam.remove("relationPo");
			t_queryParam.put("relationZn", true);
			// Here rowCnt is stored under cadreStockBusinessCountForChildren and basicCnt under
			// cadreNumStockBusinessForChildren. The local names run the other way, so go by the
			// keys.
			int cadreNumBusinessForChildren = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			dataMap.put("cadreStockBusinessCountForChildren", cadreNumBusinessForChildren);
			// 子女及其配偶入股数
			int cadreBusinessCountForChildren = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumStockBusinessForChildren", cadreBusinessCountForChildren);
			String strCadreBusinessTypeCountZn = "";
			// 投资入股
			if (cadreNumBusinessForChildren > 0) {
				Map<String, Object> countMap = null;
				// 仅参股
				t_queryParam.put("stockState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");
				// 仅任职
				t_queryParam.put("managerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");
				// 既参股又任职
				t_queryParam.put("stockAndManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");
				// 全部任职
				t_queryParam.put("allManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 个人仅仅持股
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");
				// 个人仅仅任职
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");
				// 个人既持股又任职
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");
				// 个人控股
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				String bizNewTextChild = ConsDataHandler.textFor13_3_2023("报告","子女及其配偶",
						stockBasicCount, stockCount, managerBasicCount, managerCount,
						stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount,
						shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount,
						shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount);
				strCadreBusinessTypeCountZn += bizNewTextChild;
			}
			dataMap.put("cadreStockBusinessTypeCountForChildren", strCadreBusinessTypeCountZn);

			// 其他人员投资入股情况
			// 登记人数
			t_queryParam.remove("interestState");
			t_queryParam.remove("relationZn");
			t_queryParam.put("relationOther", true);
			// As in the children block, rowCnt goes to cadreStockBusinessCountForOther and
			// basicCnt to cadreNumStockBusinessForOther.
			int cadreNumBusinessForOther = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("rowCnt"));
			dataMap.put("cadreStockBusinessCountForOther", cadreNumBusinessForOther);
			// 其他人员入股数
			int cadreBusinessCountForOther = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumStockBusinessForOther", cadreBusinessCountForOther);
			String strCadreBusinessTypeCountOther = "";
			// 投资入股
			if (cadreNumBusinessForOther > 0) {
				Map<String, Object> countMap = null;
				// 仅参股
				t_queryParam.put("stockState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockState");
				// 仅任职
				t_queryParam.put("managerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int managerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int managerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("managerState");
				// 既参股又任职
				t_queryParam.put("stockAndManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int stockAndManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int stockAndManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("stockAndManager");
				// 全部任职
				t_queryParam.put("allManager", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int allManagerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int allManagerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("allManager");

				// 个人仅仅持股
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderState");
				// 个人仅仅任职
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("positionState");
				// 个人既持股又任职
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("shareholderAndPosition");
				// 个人控股
				t_queryParam.put("controllerState", "1");
				countMap = synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0);
				int controllerCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));
				int controllerBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));
				t_queryParam.remove("controllerState");

				String bizNewTextChild = ConsDataHandler.textFor13_3_2023("报告","其他人员",
						stockBasicCount, stockCount, managerBasicCount, managerCount,
						stockAndManagerBasicCount, stockAndManagerCount, allManagerBasicCount, allManagerCount,
						shareHolderBasicCount, shareHolderCount, positionBasicCount, positionCount,
						shareHolderAndPositionBasicCount, shareHolderAndPositionCount, controllerBasicCount, controllerCount);
				strCadreBusinessTypeCountOther += bizNewTextChild;
			}
			dataMap.put("cadreStockBusinessTypeCountForOther", strCadreBusinessTypeCountOther);

			// 总入股数
			t_queryParam.remove("interestState");
			t_queryParam.remove("relationOther");
			// No relation flag is left at this point, so allStock counts across all relations.
			t_queryParam.put("allStock", "1");
			// Only basicCnt is read from this query, and allStock is removed straight after it so
			// that the capital buckets do not see it.
			int allStockBasicCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumStockBusinessCount", allStockBasicCount);
			t_queryParam.remove("allStock");

			// 投资入股现值情况：0-49
			t_queryParam.put("condition", "capitalStock");
			// capital holds the text of a condition on the capital value. The bounds are
			// half-open, so every non-negative value lands in exactly one bucket: 49.9 counts in
			// 0-49, 50 in 50-99, 9999.5 in 1000-9999, and 10000 in the last bucket. A negative
			// value is counted in none.
			t_queryParam.put("capital", "capital >= 0 AND capital < 50");
			int t_cadreNumBusinessBetween0And50_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// The rate is taken of t_cadreNumBusiness, not of total, so the five bucket rates are
			// shares of the person count.
			String t_cadreRateBusinessBetween0And50_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50_stock, t_cadreNumBusiness);
			dataMap.put("cadreNumStockBusinessBetween0And50", t_cadreNumBusinessBetween0And50_stock);
			dataMap.put("cadreRateStockBusinessBetween0And50", t_cadreRateBusinessBetween0And50_stock);
			// 投资入股现值情况：50-99
			t_queryParam.put("capital", "capital >= 50 AND capital < 100");
			int t_cadreNumBusinessBetween50And100_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween50And100_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100_stock, t_cadreNumBusiness);
			dataMap.put("cadreNumStockBusinessBetween50And100", t_cadreNumBusinessBetween50And100_stock);
			dataMap.put("cadreRateStockBusinessBetween50And100", t_cadreRateBusinessBetween50And100_stock);
			// 投资入股现值情况：100-999
			t_queryParam.put("capital", "capital >= 100 AND capital < 1000");
			int t_cadreNumBusinessBetween100And1000_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween100And1000_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000_stock, t_cadreNumBusiness);
			dataMap.put("cadreNumStockBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000_stock);
			dataMap.put("cadreRateStockBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000_stock);
			// 投资入股现值情况：1000-9999
			t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");
			int t_cadreNumBusinessBetween1000And10000_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween1000And10000_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000_stock, t_cadreNumBusiness);
			dataMap.put("cadreNumStockBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000_stock);
			dataMap.put("cadreRateStockBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000_stock);
			// 投资入股现值情况：10000以上
			t_queryParam.put("capital", "capital >= 10000");
			int t_cadreNumBusinessMoreThan10000_stock = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessMoreThan10000_stock = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000_stock, t_cadreNumBusiness);
			dataMap.put("cadreNumStockBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000_stock);
			dataMap.put("cadreRateStockBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000_stock);

			// 总在任数
			t_queryParam.remove("capital");
			t_queryParam.remove("condition");
			t_queryParam.put("allManager", "1");
			int allManagerBasicCount = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessStateCount(t_queryParam).get(0).get("basicCnt"));
			dataMap.put("cadreNumWorkBusinessCount", allManagerBasicCount);
			// allManager has to be gone before the manager buckets, or it would stay as an extra
			// filter on them.
			t_queryParam.remove("allManager");
			// 任职企业现值情况：0-49
			t_queryParam.put("condition", "capitalManager");
			t_queryParam.put("capital", "capital >= 0 AND capital < 50");
			int t_cadreNumBusinessBetween0And50_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			// The manager bucket rates are also divided by t_cadreNumBusiness, not by total.
			String t_cadreRateBusinessBetween0And50_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50_manager, t_cadreNumBusiness);
			dataMap.put("cadreNumWorkBusinessBetween0And50", t_cadreNumBusinessBetween0And50_manager);
			dataMap.put("cadreRateWorkBusinessBetween0And50", t_cadreRateBusinessBetween0And50_manager);
			// 任职企业现值情况：50-99
			t_queryParam.put("capital", "capital >= 50 AND capital < 100");
			int t_cadreNumBusinessBetween50And100_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween50And100_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100_manager, t_cadreNumBusiness);
			dataMap.put("cadreNumWorkBusinessBetween50And100", t_cadreNumBusinessBetween50And100_manager);
			dataMap.put("cadreRateWorkBusinessBetween50And100", t_cadreRateBusinessBetween50And100_manager);
			// 任职企业现值情况：100-999
			t_queryParam.put("capital", "capital >= 100 AND capital < 1000");
			int t_cadreNumBusinessBetween100And1000_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween100And1000_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000_manager, t_cadreNumBusiness);
			dataMap.put("cadreNumWorkBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000_manager);
			dataMap.put("cadreRateWorkBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000_manager);
			// 任职企业现值情况：1000-9999
			t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");
			int t_cadreNumBusinessBetween1000And10000_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween1000And10000_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000_manager, t_cadreNumBusiness);
			dataMap.put("cadreNumWorkBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000_manager);
			dataMap.put("cadreRateWorkBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000_manager);
			// 任职企业现值情况：10000以上
			t_queryParam.put("capital", "capital >= 10000");
			int t_cadreNumBusinessMoreThan10000_manager = ConsDataHandler.objToInt(synthesisMapper.getStockBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessMoreThan10000_manager = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000_manager, t_cadreNumBusiness);
			dataMap.put("cadreNumWorkBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000_manager);
			dataMap.put("cadreRateWorkBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000_manager);

			// 单个最大投资入股金额
			t_queryParam.remove("capital");
			t_queryParam.remove("condition");
			Map<String, Object> t_maxBusinessCadre = synthesisMapper.getBasicinfoByStockBusinessStock(t_queryParam);
			if (null != t_maxBusinessCadre && !t_maxBusinessCadre.isEmpty() && t_maxBusinessCadre.get("total") != null) {
				dataMap.put("maxStockBusiness", handNumber(t_maxBusinessCadre.get("total")));
				// work_unit must come back non-null, because dataMap is a ConcurrentHashMap and a
				// put with a null value throws.
				dataMap.put("maxStockBusinessUnit", t_maxBusinessCadre.get("work_unit"));
				// a0501B and rank are cast to String, so the mapper must return them as strings or
				// null; any other type fails the cast.
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
				dataMap.put("maxStockBusinessJobLevel", jobLevelOrRankMax);
			} else {
				// The defaults are "0" and empty strings rather than null because dataMap cannot
				// hold null. Either way, all three keys are always set.
				dataMap.put("maxStockBusiness", "0");
				dataMap.put("maxStockBusinessUnit", "");
				dataMap.put("maxStockBusinessJobLevel", "");
			}
			// 单个最大任职入股金额
			Map<String, Object> t_maxWorkBusinessCadre = synthesisMapper.getBasicinfoByStockBusinessManager(t_queryParam);
			if (null != t_maxWorkBusinessCadre && !t_maxWorkBusinessCadre.isEmpty() && t_maxWorkBusinessCadre.get("total") != null) {
				dataMap.put("maxWorkBusiness", handNumber(t_maxWorkBusinessCadre.get("total")));
				dataMap.put("maxWorkBusinessUnit", t_maxWorkBusinessCadre.get("work_unit"));
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxWorkBusinessCadre.get("a0501B"), (String) t_maxWorkBusinessCadre.get("rank"));
				dataMap.put("maxWorkBusinessJobLevel", jobLevelOrRankMax);
			} else {
				dataMap.put("maxWorkBusiness", "0");
				dataMap.put("maxWorkBusinessUnit", "");
				dataMap.put("maxWorkBusinessJobLevel", "");
			}
		}
		// 按类别生成投资入股情况的说明文字
		handle133sa(t_queryParam, dataMap, "0", "StockBusinessGFText1", "StockBusinessGFText2");
		handle133sa(t_queryParam, dataMap, "1", "StockBusinessGFText3", "StockBusinessGFText4");
		handle133sa(t_queryParam, dataMap, "2", "StockBusinessGFText5", "StockBusinessGFText6");
		handle133sa(t_queryParam, dataMap, "3", "StockBusinessGFText7", "StockBusinessGFText8");
	}
}
