package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessWordDto;
import com.telvirel.personalmatters.statistic.domain.middle.pojo.StaMiddleTableForStockBussiness;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class SumCpsServiceImpl implements SumCpsService {
	@Resource
	private SumCpsMapper sumCpsMapper;

	/**
	 * Fills dataMap with the stock and business statistics for the report. total is only the
	 * denominator for cadreRateStockBusiness. The per-bracket rates are taken against allNum.
	 * param itself is never modified.
	 */
	@Override
	@Deprecated
	public void consStockBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
		// Work on a copy so the flag keys put and removed below never reach the caller's param
		// map.
		Map<String, Object> t_queryParam = new HashMap<>(param);
		
		// Loaded from the unflagged copy, so these rows cover spouse and child entries together.
		// The per-relation split is done in the loop below.
		List<StaMiddleTableForStockBussiness> staMiddleTableForBussinesses = sumCpsMapper.selectStockBussinessListForMiddle(t_queryParam);

		int onlyInvestmentNum_all = 0;
		int onlyWorkNum_all = 0;
		int onlyWorkShareholderNum_all = 0;
		int onlyWorkManagerNum_all = 0;
		int onlyWorkBossNum_all = 0;
		int economicNum_all = 0;
		
		int onlyInvestmentNum_spouse = 0;
		int onlyWorkNum_spouse = 0;
		int onlyWorkShareholderNum_spouse = 0;
		int onlyWorkManagerNum_spouse = 0;
		int onlyWorkBossNum_spouse = 0;
		int economicNum_spouse = 0;
		
		int onlyInvestmentNum_child = 0;
		int onlyWorkNum_child = 0;
		int onlyWorkShareholderNum_child = 0;
		int onlyWorkManagerNum_child = 0;
		int onlyWorkBossNum_child = 0;
		int economicNum_child = 0;

		int onlyInvestmentCount_all = 0;
		int onlyWorkCount_all = 0;
		int onlyWorkShareholderCount_all = 0;
		int onlyWorkManagerCount_all = 0;
		int onlyWorkBossCount_all = 0;
		
		int onlyInvestmentCount_spouse = 0;
		int onlyWorkCount_spouse = 0;
		int onlyWorkShareholderCount_spouse = 0;
		int onlyWorkManagerCount_spouse = 0;
		int onlyWorkBossCount_spouse = 0;
		
		int onlyInvestmentCount_child = 0;
		int onlyWorkCount_child = 0;
		int onlyWorkShareholderCount_child = 0;
		int onlyWorkManagerCount_child = 0;
		int onlyWorkBossCount_child = 0;

		//出资金额统计
		int moneyInvestNum0=0;
		int moneyInvestNum50=0;
		int moneyInvestNum100=0;
		int moneyInvestNum1000=0;
		int moneyInvestNum10000=0;
		int moneyWorkNum0 =0;
		int moneyWorkNum50 = 0;
		int moneyWorkNum100 = 0;
		int moneyWorkNum1000 = 0;
		int moneyWorkNum10000 = 0;

		int investmentNum_all = 0;

		int allNum = 0;
		int allCount = 0;

		int investmentWorkNum_all = 0;
		int investmentWorkCount_all = 0;

		int workShareholderManagerNum_all = 0;
		int workShareholderManagerCount_all = 0;

		int workNum_all = 0;
		int workCount_all = 0;
	
		int allNum_spouse = 0;
		int allCount_spouse = 0;
	
		int investmentWorkNum_spouse = 0;
		int investmentWorkCount_spouse = 0;
	
		int workShareholderManagerNum_spouse = 0;
		int workShareholderManagerCount_spouse = 0;
	
		int workNum_spouse = 0;
		int workCount_spouse = 0;
		
		int allNum_child = 0;
		int allCount_child = 0;
	
		int investmentWorkNum_child = 0;
		int investmentWorkCount_child = 0;
	
		int workShareholderManagerNum_child = 0;
		int workShareholderManagerCount_child = 0;
	
		int workNum_child = 0;
		int workCount_child = 0;

		// The count queries below share one map, so the order of puts and removes matters. Each
		// flag must be removed before the next query, or it would keep filtering it. Num is the
		// number of people and Count the number of entries.
		StaBusinessWordDto businessCountAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		allNum = businessCountAll.getNum();
		allCount = businessCountAll.getCount();
		
		t_queryParam.put("stockAndManager", "1");
		StaBusinessWordDto businessCountAllAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		investmentWorkNum_all = businessCountAllAll.getNum();
		investmentWorkCount_all = businessCountAllAll.getCount();
		
		t_queryParam.remove("stockAndManager");
		t_queryParam.put("shareholderAndPosition", "1");
		StaBusinessWordDto businessCountAllWorkAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		workShareholderManagerNum_all = businessCountAllWorkAll.getNum();
		workShareholderManagerCount_all = businessCountAllWorkAll.getCount();
		
		t_queryParam.remove("shareholderAndPosition");
		t_queryParam.put("searchType", "work");
		StaBusinessWordDto businessCountAllWork = sumCpsMapper.getStockBusinessCount(t_queryParam);
		workNum_all = businessCountAllWork.getNum();
		workCount_all = businessCountAllWork.getCount();
		
		t_queryParam.remove("searchType");
		// relationType is added only after searchType is cleared, so the spouse group starts again
		// from the unfiltered form.
		t_queryParam.put("relationType", "spouse");
		StaBusinessWordDto businessCountSpouse = sumCpsMapper.getStockBusinessCount(t_queryParam);
		allNum_spouse = businessCountSpouse.getNum();
		allCount_spouse = businessCountSpouse.getCount();
		
		t_queryParam.put("stockAndManager", "1");
		StaBusinessWordDto businessCountSpouseAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		investmentWorkNum_spouse = businessCountSpouseAll.getNum();
		investmentWorkCount_spouse = businessCountSpouseAll.getCount();
		
		t_queryParam.remove("stockAndManager");
		t_queryParam.put("shareholderAndPosition", "1");
		StaBusinessWordDto businessCountSpouseWorkAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		workShareholderManagerNum_spouse = businessCountSpouseWorkAll.getNum();
		workShareholderManagerCount_spouse = businessCountSpouseWorkAll.getCount();
		
		t_queryParam.remove("shareholderAndPosition");
		t_queryParam.put("searchType", "work");
		StaBusinessWordDto businessCountSpouseWork = sumCpsMapper.getStockBusinessCount(t_queryParam);
		workNum_spouse = businessCountSpouseWork.getNum();
		workCount_spouse = businessCountSpouseWork.getCount();
		
		t_queryParam.remove("searchType");
		// A put replaces the spouse value, so relationType needs no remove before switching to
		// child.
		t_queryParam.put("relationType", "child");
		StaBusinessWordDto businessCountChild = sumCpsMapper.getStockBusinessCount(t_queryParam);
		allNum_child = businessCountChild.getNum();
		allCount_child = businessCountChild.getCount();
		
		t_queryParam.put("stockAndManager", "1");
		StaBusinessWordDto businessCountChildAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		investmentWorkNum_child = businessCountChildAll.getNum();
		investmentWorkCount_child = businessCountChildAll.getCount();
		
		t_queryParam.remove("stockAndManager");
		t_queryParam.put("shareholderAndPosition", "1");
		StaBusinessWordDto businessCountChildWorkAll = sumCpsMapper.getStockBusinessCount(t_queryParam);
		workShareholderManagerNum_child = businessCountChildWorkAll.getNum();
		workShareholderManagerCount_child = businessCountChildWorkAll.getCount();
		
		t_queryParam.remove("shareholderAndPosition");
		t_queryParam.put("searchType", "work");
		StaBusinessWordDto businessCountChildWork = sumCpsMapper.getStockBusinessCount(t_queryParam);
		workNum_child = businessCountChildWork.getNum();
		workCount_child = businessCountChildWork.getCount();
		
		// Clear the relation and search filters so the grouped queries and the max lookups below
		// cover all relations. The other two flags were already removed inside each group.
		t_queryParam.remove("relationType");
		t_queryParam.remove("searchType");
		
		// Only rows with a non-zero investment or work count for spouse or child are counted. In
		// the guard, a null count is treated as absent.
		for(StaMiddleTableForStockBussiness m : staMiddleTableForBussinesses) {
			if(m.getBusstockInvestmentNum() != null && m.getBusstockInvestmentNum() != 0 
					|| m.getBusstockWorkNum() != null && m.getBusstockWorkNum() != 0
					|| m.getBusstockInvestmentChildNum() != null && m.getBusstockInvestmentChildNum() != 0
					|| m.getBusstockWorkChildNum() != null && m.getBusstockWorkChildNum() != 0) {
				
				//仅股票投资
				if(m.getBusstockWorkNum() == 0 && m.getBusstockWorkChildNum() == 0 
						&& (m.getBusstockInvestmentNum() > 0 || m.getBusstockInvestmentChildNum() > 0)) {
					// The combined bucket needs no work entries for either relation. The spouse
					// and child buckets below look only at their own fields. So a row with spouse
					// investment 2 and child work 1 adds to onlyInvestmentNum_spouse and
					// onlyWorkNum_child, but to neither combined bucket.
					onlyInvestmentNum_all += 1;
					// Num counts rows once, while Count adds the entry totals. With investment 2
					// and child investment 1, Num grows by 1 and Count grows by 3.
					onlyInvestmentCount_all += m.getBusstockInvestmentNum() + m.getBusstockInvestmentChildNum();
				}
				if(m.getBusstockInvestmentNum() > 0 && m.getBusstockWorkNum() == 0) {
					onlyInvestmentNum_spouse += 1;
					onlyInvestmentCount_spouse += m.getBusstockInvestmentNum();
				}
				if(m.getBusstockInvestmentChildNum() > 0 && m.getBusstockWorkChildNum() == 0) {
					onlyInvestmentNum_child += 1;
					onlyInvestmentCount_child += m.getBusstockInvestmentChildNum();
				}
				
				//仅在公司任职
				if(m.getBusstockInvestmentNum() == 0 && m.getBusstockInvestmentChildNum() == 0 
						&& (m.getBusstockWorkNum() > 0 || m.getBusstockWorkChildNum() > 0)) {
					onlyWorkNum_all += 1;
					onlyWorkCount_all += m.getBusstockWorkNum() + m.getBusstockWorkChildNum();
				}
				if(m.getBusstockWorkNum() > 0 && m.getBusstockInvestmentNum() == 0) {
					onlyWorkNum_spouse += 1;
					onlyWorkCount_spouse += m.getBusstockWorkNum();
				}
				if(m.getBusstockWorkChildNum() > 0 && m.getBusstockInvestmentChildNum() == 0) {
					onlyWorkNum_child += 1;
					onlyWorkCount_child += m.getBusstockWorkChildNum();
				}
				
				//有股票投资
				if(m.getBusstockInvestmentNum() > 0 || m.getBusstockInvestmentChildNum() > 0) {
					// Counted whenever any investment exists, whatever the work counts are. This
					// is the total behind cadreNumStockBusinessCount.
					investmentNum_all += 1;
				}
				
				//仅在公司股东单位
				if(m.getBusstockWorkManagerNum() == 0 && m.getBusstockWorkManagerChildNum() == 0 
						&& (m.getBusstockWorkShareholderNum() > 0 || m.getBusstockWorkShareholderChildNum() > 0)) {
					onlyWorkShareholderNum_all += 1;
					onlyWorkShareholderCount_all += m.getBusstockWorkShareholderNum() + m.getBusstockWorkShareholderChildNum();
				}
				if(m.getBusstockWorkShareholderNum() > 0 && m.getBusstockWorkManagerNum() == 0) {
					onlyWorkShareholderNum_spouse += 1;
					onlyWorkShareholderCount_spouse += m.getBusstockWorkShareholderNum();
				}
				if(m.getBusstockWorkShareholderChildNum() > 0 && m.getBusstockWorkManagerChildNum() == 0) {
					onlyWorkShareholderNum_child += 1;
					onlyWorkShareholderCount_child += m.getBusstockWorkShareholderChildNum();
				}
				
				//仅在公司经营管理单位
				if(m.getBusstockWorkShareholderNum() == 0 && m.getBusstockWorkShareholderChildNum() == 0 
						&& (m.getBusstockWorkManagerNum() > 0 || m.getBusstockWorkManagerChildNum() > 0)) {
					onlyWorkManagerNum_all += 1;
					onlyWorkManagerCount_all += m.getBusstockWorkManagerNum() + m.getBusstockWorkManagerChildNum();
				}
				if(m.getBusstockWorkManagerNum() > 0 && m.getBusstockWorkShareholderNum() == 0) {
					onlyWorkManagerNum_spouse += 1;
					onlyWorkManagerCount_spouse += m.getBusstockWorkManagerNum();
				}
				if(m.getBusstockWorkManagerChildNum() > 0 && m.getBusstockWorkShareholderChildNum() == 0) {
					onlyWorkManagerNum_child += 1;
					onlyWorkManagerCount_child += m.getBusstockWorkManagerChildNum();
				}
				
				//仅在公司为经济负责人
				if(m.getBusstockWorkShareholderNum() == 0 && m.getBusstockWorkShareholderChildNum() == 0 
						&& m.getBusstockWorkManagerNum() == 0 && m.getBusstockWorkManagerChildNum() == 0 
						&& (m.getBusstockWorkBossNum() > 0 || m.getBusstockWorkBossChildNum() > 0)) {
					// Boss entries count only when the row has no shareholder or manager entries
					// for either relation.
					onlyWorkBossNum_all += 1;
					onlyWorkBossCount_all += m.getBusstockWorkBossNum() + m.getBusstockWorkBossChildNum();
				}
				if(m.getBusstockWorkShareholderNum() == 0 && m.getBusstockWorkManagerNum() == 0 
						&& m.getBusstockWorkBossNum() > 0) {
					onlyWorkBossNum_spouse += 1;
					onlyWorkBossCount_spouse += m.getBusstockWorkBossNum();
				}
				if(m.getBusstockWorkShareholderChildNum() == 0 && m.getBusstockWorkManagerChildNum() == 0 
						&& m.getBusstockWorkBossChildNum() > 0) {
					onlyWorkBossNum_child += 1;
					onlyWorkBossCount_child += m.getBusstockWorkBossChildNum();
				}
				
				//在亲属单位任职了经济
				if(m.getBusstockEconomicNum() > 0 || m.getBusstockEconomicChildNum() > 0) {
					// A row with both spouse and child economic entries adds 1 to the combined
					// total and 1 to each relation total.
					economicNum_all += 1;
					if(m.getBusstockEconomicNum() > 0) {
						economicNum_spouse += 1;
					}
					if(m.getBusstockEconomicChildNum() > 0) {
						economicNum_child += 1;
					}
				}
				
				//出资金额统计
				Double busInvestTotal = m.getBusstockInvestmentTotal();
				if(busInvestTotal != null) {
					// The brackets are half-open: [..,50), [50,100), [100,1000), [1000,10000),
					// [10000,..). For example, 50 lands in moneyInvestNum50 and 9999.5 in
					// moneyInvestNum1000. Negative totals fall in the first bracket. NaN fails
					// every comparison and is counted nowhere.
					if(busInvestTotal < 50){moneyInvestNum0++;}
					else if(busInvestTotal < 100) {moneyInvestNum50++;}
					else if(busInvestTotal < 1000) {moneyInvestNum100++;}
					else if(busInvestTotal < 10000) {moneyInvestNum1000++;}
					else if(busInvestTotal >= 10000) {moneyInvestNum10000++;}
				}
				
				// The work totals use the same half-open brackets as the investment totals above.
				Double busWorkTotal = m.getBusstockWorkTotal();
				if(busWorkTotal != null) {
					if(busWorkTotal < 50) {moneyWorkNum0++;}
					else if(busWorkTotal < 100) {moneyWorkNum50++;}
					else if(busWorkTotal < 1000) {moneyWorkNum100++;}
					else if(busWorkTotal < 10000) {moneyWorkNum1000++;}
					else if(busWorkTotal >= 10000) {moneyWorkNum10000++;}
				}
			}
		}
		//出资金额比例
		String moneyInvestRate0 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum0,allNum);
		String moneyInvestRate50 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum50,allNum);
		String moneyInvestRate100 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum100,allNum);
		String moneyInvestRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum1000,allNum);
		String moneyInvestRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyInvestNum10000,allNum);
		//任职金额比例
		String moneyWorkRate0 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum0,allNum);
		String moneyWorkRate50 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum50,allNum);
		String moneyWorkRate100 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum100,allNum);
		String moneyWorkRate1000 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum1000,allNum);
		String moneyWorkRate10000 = ConsDataHandler.getProportion100RemoveZero(moneyWorkNum10000,allNum);
		
		// This share is taken against the caller's total, not allNum.
		String t_cadreRateBusiness = ConsDataHandler.getProportion100RemoveZero(allNum, total);
		dataMap.put("cadreNumStockBusiness", allNum);
		dataMap.put("cadreRateStockBusiness", t_cadreRateBusiness);
		if(allNum >= 0) {
			// Every query reuses the one groupBy key. Each put replaces the previous grouping, so
			// each query is grouped by a single column.
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			// The version grouping runs only when version is non-blank and versions is present.
			// Otherwise null is passed in its place.
			String version=param.get("version")!=null?param.get("version").toString():null;
			List<Map<String, Object>> t_groupByVersions = null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = sumCpsMapper.getStockBusinessSituation(t_queryParam);
			}
			dataMap.put("cadreNumStockBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B,t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic,t_groupByOnJob,t_groupByBiaoQian, false)));
			
			// Removed so the max lookups below run without any grouping.
			t_queryParam.remove("groupBy");
			dataMap.put("cadreNumStockBusiness0", allNum);
			dataMap.put("cadreStockBusinessCount", allCount);
			
			// With no one reporting, an empty string is written instead of building the text.
			if(allNum == 0) {
				dataMap.put("cadreStockBusinessTypeCount", "");
			}else {
				// The combined text passes empty prefix and relation labels. The spouse and child
				// calls below pass their own labels.
				String bizNewText = ConsDataHandler.textFor13_3("", "", 
						onlyInvestmentNum_all, onlyInvestmentCount_all,
						onlyWorkNum_all, onlyWorkCount_all,
						investmentWorkNum_all, investmentWorkCount_all,
						workNum_all, workCount_all,
						onlyWorkShareholderNum_all, onlyWorkShareholderCount_all,
						onlyWorkManagerNum_all, onlyWorkManagerCount_all,
						workShareholderManagerNum_all, workShareholderManagerCount_all,
						onlyWorkBossNum_all, onlyWorkBossCount_all,
						economicNum_all);
				dataMap.put("cadreStockBusinessTypeCount", bizNewText);
			}
			dataMap.put("cadreNumStockBusiness1", allNum);

			dataMap.put("cadreNumStockBusinessCount", investmentNum_all);
			dataMap.put("cadreNumStockBusinessBetween0And50", moneyInvestNum0);
			dataMap.put("cadreRateStockBusinessBetween0And50", moneyInvestRate0);
			dataMap.put("cadreNumStockBusinessBetween50And100", moneyInvestNum50);
			dataMap.put("cadreRateStockBusinessBetween50And100", moneyInvestRate50);
			dataMap.put("cadreNumStockBusinessBetween100And1000", moneyInvestNum100);
			dataMap.put("cadreRateStockBusinessBetween100And1000", moneyInvestRate100);
			dataMap.put("cadreNumStockBusinessBetween1000And10000", moneyInvestNum1000);
			dataMap.put("cadreRateStockBusinessBetween1000And10000", moneyInvestRate1000);
			dataMap.put("cadreNumStockBusinessMoreThan10000", moneyInvestNum10000);
			dataMap.put("cadreRateStockBusinessMoreThan10000", moneyInvestRate10000);
			
			dataMap.put("cadreNumStockBusiness2", allNum);
			dataMap.put("cadreStockBusinessForSpouse", allNum_spouse);
			dataMap.put("cadreStockBusinessCountForSpouse", allCount_spouse);
			
			// An empty text is written when no spouse entries exist, the same as for the combined
			// figure.
			if(allNum_spouse == 0) {
				dataMap.put("cadreStockBusinessTypeCountForSpouse", "");
			}else {
				String bizNewTextSpouse = ConsDataHandler.textFor13_3("报告", "配偶", 
						onlyInvestmentNum_spouse, onlyInvestmentCount_spouse,
						onlyWorkNum_spouse, onlyWorkCount_spouse,
						investmentWorkNum_spouse, investmentWorkCount_spouse,
						workNum_spouse, workCount_spouse,
						onlyWorkShareholderNum_spouse, onlyWorkShareholderCount_spouse,
						onlyWorkManagerNum_spouse, onlyWorkManagerCount_spouse,
						workShareholderManagerNum_spouse, workShareholderManagerCount_spouse,
						onlyWorkBossNum_spouse, onlyWorkBossCount_spouse,
						economicNum_spouse);
				dataMap.put("cadreStockBusinessTypeCountForSpouse", bizNewTextSpouse);
			}
			
			dataMap.put("cadreNumStockBusiness3", allNum);
			dataMap.put("cadreNumStockBusinessForChildren", allNum_child);
			dataMap.put("cadreStockBusinessCountForChildren", allCount_child);
			
			// An empty text is written when no child entries exist, the same as for the combined
			// figure.
			if(allNum_child == 0) {
				dataMap.put("cadreStockBusinessTypeCountForChildren",  "");
			}else {
				String bizNewTextChild = ConsDataHandler.textFor13_3("报告", "子女及其配偶", 
						onlyInvestmentNum_child, onlyInvestmentCount_child,
						onlyWorkNum_child, onlyWorkCount_child,
						investmentWorkNum_child, investmentWorkCount_child,
						workNum_child, workCount_child,
						onlyWorkShareholderNum_child, onlyWorkShareholderCount_child,
						onlyWorkManagerNum_child, onlyWorkManagerCount_child,
						workShareholderManagerNum_child, workShareholderManagerCount_child,
						onlyWorkBossNum_child, onlyWorkBossCount_child,
						economicNum_child);
				dataMap.put("cadreStockBusinessTypeCountForChildren", bizNewTextChild);
			}
			
			
			dataMap.put("cadreNumStockBusiness4", allNum);
			dataMap.put("cadreNumWorkBusinessCount", workNum_all);


			dataMap.put("cadreNumWorkBusinessBetween0And50", moneyWorkNum0);
			dataMap.put("cadreRateWorkBusinessBetween0And50", moneyWorkRate0);
			dataMap.put("cadreNumWorkBusinessBetween50And100", moneyWorkNum50);
			dataMap.put("cadreRateWorkBusinessBetween50And100", moneyWorkRate50);
			dataMap.put("cadreNumWorkBusinessBetween100And1000", moneyWorkNum100);
			dataMap.put("cadreRateWorkBusinessBetween100And1000", moneyWorkRate100);
			dataMap.put("cadreNumWorkBusinessBetween1000And10000", moneyWorkNum1000);
			dataMap.put("cadreRateWorkBusinessBetween1000And10000", moneyWorkRate1000);
			dataMap.put("cadreNumWorkBusinessMoreThan10000", moneyWorkNum10000);
			dataMap.put("cadreRateWorkBusinessMoreThan10000", moneyWorkRate10000);
			// The max lookup runs with relation, search and grouping flags all cleared.
			Map<String, Object> t_maxStockBusinessCadre = sumCpsMapper.getBasicinfoByStockBusiness(t_queryParam);
			// A missing row, an empty row or a null total all fall back to "0" with an empty unit
			// and job level.
			if (null != t_maxStockBusinessCadre && !t_maxStockBusinessCadre.isEmpty()&&t_maxStockBusinessCadre.get("total")!=null) {
				dataMap.put("maxStockBusiness", handNumber(t_maxStockBusinessCadre.get("total")));
				dataMap.put("maxStockBusinessUnit", t_maxStockBusinessCadre.get("work_unit"));
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String)t_maxStockBusinessCadre.get("a0501B") ,(String)t_maxStockBusinessCadre.get("rank"));
				dataMap.put("maxStockBusinessJobLevel", jobLevelOrRankMax);
			} else {
				dataMap.put("maxStockBusiness", "0");
				dataMap.put("maxStockBusinessUnit", "");
				dataMap.put("maxStockBusinessJobLevel", "");
			}
			// The same fallback applies here as for the stock maximum.
			Map<String, Object> t_maxWorkBusinessCadre = sumCpsMapper.getBasicinfoByWorkBusiness(t_queryParam);
			if (null != t_maxWorkBusinessCadre && !t_maxWorkBusinessCadre.isEmpty()&&t_maxWorkBusinessCadre.get("total")!=null) {
				dataMap.put("maxWorkBusiness", handNumber(t_maxWorkBusinessCadre.get("total")));
				dataMap.put("maxWorkBusinessUnit", t_maxWorkBusinessCadre.get("work_unit"));
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String)t_maxWorkBusinessCadre.get("a0501B") ,(String)t_maxWorkBusinessCadre.get("rank"));
				dataMap.put("maxWorkBusinessJobLevel", jobLevelOrRankMax);
			} else {
				dataMap.put("maxWorkBusiness", "0");
				dataMap.put("maxWorkBusinessUnit", "");
				dataMap.put("maxWorkBusinessJobLevel", "");
			}
		}
	}
}
