package com.telvirel.personalmatters.statistic.service.sum.impl;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Fills a caller-supplied result map with statistics on overseas deposits and investments. Every
 * figure comes from SynthesisMapper queries, steered by keys in a working copy of the request
 * parameters.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {    
	@Autowired
	private SynthesisMapper synthesisMapper;
	@Autowired
	private SysCodeMapper sysCodeMapper;
	
	@Override
	public void consOverseasDepositSituation( Map<String, Object> param,  Map<String, Object> dataMap, int total) {
		// Working on a copy keeps the source, groupBy, condition and money keys out of the
		// caller's param map. The copy is shallow, so values are shared with param.
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(param);
		t_queryParam.put("source", "overseas_deposit");
		// Only the "t_i" prefix sends the copy through addVersion. The map it returns replaces the
		// working copy for every query below.
		t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ?  addVersion(t_queryParam) : t_queryParam;
		/*
		 * 领导干部因私事出国(境)或到港澳定居，在境外存款统计情况
		 */
		//因私事出国(境)或到港澳定居，在境外存款人数
		List<Map<String, Object>> overseasMoneySituation = synthesisMapper.getOverseasMoneySituation(t_queryParam);
		int t_cadreNumOverseasDeposit = 0;
		
		// If no row comes back, the count stays 0 and the breakdowns below still run.
		if(overseasMoneySituation.size() > 0) {
			t_cadreNumOverseasDeposit = ConsDataHandler.objToInt(overseasMoneySituation.get(0).get("count"));
		}
			
		// The overall rate is measured against the caller's total.
		String t_cadreRateOverseasDeposit = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasDeposit, total);
		dataMap.put("cadreNumOverseasDeposit", t_cadreNumOverseasDeposit);
		dataMap.put("cadreRateOverseasDeposit", t_cadreRateOverseasDeposit);
		
		// The test also passes for a count of zero, so an empty result still writes every
		// breakdown key.
		if(t_cadreNumOverseasDeposit >= 0) {
			//职级分布
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//单位性质
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//党员比例
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolictic = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//干部标签
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//现职情况
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob= synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//领导成员
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			// This reads from param, not the working copy. The version breakdown runs only when
			// version is non-blank and versions is present; otherwise null is passed in its place.
			String version = param.get("version")!=null?param.get("version").toString():null;
	        List<Map<String, Object>> t_groupByVersions = null;
	        if(StringUtils.isNotBlank(version)&&param.get("versions")!=null) {
				t_queryParam.put("groupBy", "u.version");
		        t_groupByVersions = synthesisMapper.getOverseasMoneySituation(t_queryParam);		        
	        } 
	        dataMap.put("cadreNumOverseasDepositJobLevelUnitTypePoliticOnJob",  addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B , t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, 
					 t_groupByPolictic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));
			
			/*
			 * 干部存款的国家（地区）人次
			 */
			t_queryParam.remove("groupBy");
			// Country figures come from getOverseasMoneyCount and are counted as person-times, not
			// persons.
			t_queryParam.put("groupBy", "m.country");
			List<Map<String, Object>> t_groupByCountry = synthesisMapper.getOverseasMoneyCount(t_queryParam);			
			dataMap.put("cadreCountOverseasDepositCountry", addAmong(ConsDataHandler.getOverseasMoneyStat(t_groupByCountry, ConsDataHandler.OverseasMoneyTypeEnum.DEPOSIT)));
			// Each count is turned into text before parsing, so a null count becomes "null" and
			// Long.parseLong throws NumberFormatException. An empty list sums to 0.
			dataMap.put("cadreCountOverseasDeposit", 
					t_groupByCountry.stream().mapToLong(m-> Long.parseLong(m.get("count")+"")).sum());

			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外存款0～50万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外存款50～100万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外存款100～1000万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外存款1000～10000万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外存款10000万元及以上
			 */
			t_queryParam.remove("groupBy");
			// groupBy is removed first so each band query returns one ungrouped row, and get(0)
			// then reads that band's whole count. Bands are half-open, in units of ten thousand
			// yuan: an amount of exactly 50 falls in 50–100, not 0–50, so no amount lands in two
			// bands.
			t_queryParam.put("condition", "money");
			t_queryParam.put("money", "money >= 0 AND money < 50");
			//存款0～50万元
			int t_cadreNumOverseasDepositBetween0And50 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));		
			// The denominator is the depositor count, not total, so the five band rates are shares
			// of depositors. For example, 3 of 12 depositors gives a 25 percent share.
			String t_cadreRateOverseasDepositBetween0And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasDepositBetween0And50, t_cadreNumOverseasDeposit);
			dataMap.put("cadreNumOverseasDepositBetween0And50", t_cadreNumOverseasDepositBetween0And50);
			dataMap.put("cadreRateOverseasDepositBetween0And50", t_cadreRateOverseasDepositBetween0And50);
			
			//存款50～100万元
			t_queryParam.put("money", "money >= 50 AND money < 100");
			int t_cadreNumOverseasDepositBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasDepositBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasDepositBetween50And100, t_cadreNumOverseasDeposit);
			dataMap.put("cadreNumOverseasDepositBetween50And100", t_cadreNumOverseasDepositBetween50And100);
			dataMap.put("cadreRateOverseasDepositBetween50And100", t_cadreRateOverseasDepositBetween50And100);
			
			//存款100～1000万元
			t_queryParam.put("money", "money >= 100 AND money < 1000");
			int t_cadreNumOverseasDepositBetween100And1000 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasDepositBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasDepositBetween100And1000, t_cadreNumOverseasDeposit);
			dataMap.put("cadreNumOverseasDepositBetween100And1000", t_cadreNumOverseasDepositBetween100And1000);
			dataMap.put("cadreRateOverseasDepositBetween100And1000", t_cadreRateOverseasDepositBetween100And1000);
			
			//存款1000～10000万元
			t_queryParam.put("money", "money >= 1000 AND money < 10000");
			int t_cadreNumOverseasDepositBetween1000And10000 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasDepositBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasDepositBetween1000And10000, t_cadreNumOverseasDeposit);
			dataMap.put("cadreNumOverseasDepositBetween1000And10000", t_cadreNumOverseasDepositBetween1000And10000);
			dataMap.put("cadreRateOverseasDepositBetween1000And10000", t_cadreRateOverseasDepositBetween1000And10000);
			
			//存款10000万元及以上
			t_queryParam.put("money", "money >= 10000");
			int t_cadreNumOverseasDepositMoreThan10000 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasDepositMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasDepositMoreThan10000, t_cadreNumOverseasDeposit);
			dataMap.put("cadreNumOverseasDepositMoreThan10000", t_cadreNumOverseasDepositMoreThan10000);
			dataMap.put("cadreRateOverseasDepositMoreThan10000", t_cadreRateOverseasDepositMoreThan10000);
			
			/*
			 * 所有因私出国(境)或到港澳定居，在境外存款最大值 
			 */
			t_queryParam.remove("money");
			t_queryParam.remove("condition");		
			Map<String, Object> t_maxOverseasDeposit = synthesisMapper.getBasicinfoByOverseasMoney(t_queryParam);
			
			// A null result means no matching record. The fixed defaults keep all three keys
			// present in dataMap.
			if(t_maxOverseasDeposit != null) {
				dataMap.put("maxOverseasDeposit", handNumber(t_maxOverseasDeposit.get("total")));
				dataMap.put("maxOverseasDepositUnit", t_maxOverseasDeposit.get("work_unit"));
				// The casts assume a0501B and rank come back as strings; any other type throws
				// ClassCastException.
				String jobLevelOrRankMax=StatisticCommonUtil.getJobLevelOrRank((String)t_maxOverseasDeposit.get("a0501B"),(String)t_maxOverseasDeposit.get("rank"));
				dataMap.put("maxOverseasDepositJobLevel", jobLevelOrRankMax);
			}
			else {
				dataMap.put("maxOverseasDeposit", "0");
				dataMap.put("maxOverseasDepositUnit", "");
				dataMap.put("maxOverseasDepositJobLevel", "");
			}
			
		}
		
	}

	/**
	 * Follows the same flow as the deposit method, with source "overseas_invest" and an extra
	 * breakdown by investment type. The overall count is read with get(0) directly, so that query
	 * must return at least one row.
	 */
	@Override
	public void consOverseasInvestSituation(Map<String, Object> param, Map<String, Object> dataMap, int total) {
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(param);
		t_queryParam.put("source", "overseas_invest");
		t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ?  addVersion(t_queryParam) : t_queryParam;
		/*
		 * 领导干部因私事出国(境)或到港澳定居，在境外投资定居人数统计情况 
		 */
		int t_cadreNumOverseasInvest =ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));
		// The overall rate is measured against the caller's total.
		String t_cadreRateOverseasInvest = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasInvest, total);
		dataMap.put("cadreNumOverseasInvest", t_cadreNumOverseasInvest);
		dataMap.put("cadreRateOverseasInvest", t_cadreRateOverseasInvest);
		
		if(t_cadreNumOverseasInvest >= 0) {
			//职级分布
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//单位性质
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//党员比例
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolictic = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//干部标签
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
			//现职情况
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob= synthesisMapper.getOverseasMoneySituation(t_queryParam);
			//领导成员
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getOverseasMoneySituation(t_queryParam);
			
	
			 String version = param.get("version")!=null?param.get("version").toString():null;
		        List<Map<String, Object>> t_groupByVersions = null;		       
		        if(StringUtils.isNotBlank(version)&&param.get("versions")!=null) {
					t_queryParam.put("groupBy", "u.version");
			        t_groupByVersions = synthesisMapper.getOverseasMoneySituation(t_queryParam);		        
		        } 
		        dataMap.put("cadreNumOverseasInvestJobLevelUnitTypePoliticOnJob",  addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, 
						 t_groupByPolictic, t_groupByOnJob, t_groupByBiaoQian, Boolean.FALSE)));
			
			/*
			 * 干部投资定居的国家（地区）人次
			 */
			t_queryParam.remove("groupBy");
			t_queryParam.put("groupBy", "m.country");
			List<Map<String, Object>> t_groupByCountry = synthesisMapper.getOverseasMoneyCount(t_queryParam);
			dataMap.put("cadreCountOverseasInvestCountry", addAmong(ConsDataHandler.getOverseasMoneyStat(t_groupByCountry, ConsDataHandler.OverseasMoneyTypeEnum.INVEST)));
			dataMap.put("cadreCountOverseasInvest", 
					t_groupByCountry.stream().mapToLong(m-> Long.parseLong(m.get("count")+"")).sum());

			/*
			 * 干部投资的类型人次
			 */
			t_queryParam.remove("groupBy");
			t_queryParam.put("groupBy", "m.invest_type");
			List<Map<String, Object>> t_groupByInvestType = synthesisMapper.getOverseasMoneyCount(t_queryParam);
			
			// With no rows, an empty string stands in so the key is always set.
			if(!CollectionUtils.isEmpty(t_groupByInvestType)) {
				StringBuilder t_groupByInvestTypeStr = new StringBuilder(); 
				 
				for(Map<String, Object> t_data : t_groupByInvestType) {
					// A null column is labelled 其他, and any other code is looked up under
					// "investType". Every code must resolve, because getCodeName is called on the
					// lookup result directly. Each entry ends with "，"; for example, a null column
					// with count 2 gives "其他投资2人次，".
					t_groupByInvestTypeStr.append(null == t_data.get("column") ? "其他" : 
						sysCodeMapper.getByTypeFlagAndCode("investType", (String)t_data.get("column"), null).getCodeName())
										.append("投资").append(t_data.get("count")).append("人次，");
				}
				// The joined text is passed through replaceLast with "。" before addAmong.
				dataMap.put("cadreCountOverseasInvestType", addAmong(ConsDataHandler.replaceLast(t_groupByInvestTypeStr.toString(), "。")));
			} else 
				dataMap.put("cadreCountOverseasInvestType", "");
						
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外投资额0～50万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外投资额50～100万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外投资额100～1000万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外投资额1000～10000万元
			 */
			/*
			 * 领导干部因私事出国(境)或到港澳定居，在境外投资额10000万元及以上
			 */
			t_queryParam.remove("groupBy");
			t_queryParam.put("condition", "money");
			t_queryParam.put("money", "money >= 0 AND money < 50");
			//投资额0～50万元
			int t_cadreNumOverseasInvestBetween0And50 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));		
			// As with deposits, the band rates are shares of the investor count, not total.
			String t_cadreRateOverseasInvestBetween0And50 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasInvestBetween0And50, t_cadreNumOverseasInvest);
			dataMap.put("cadreNumOverseasInvestBetween0And50", t_cadreNumOverseasInvestBetween0And50);
			dataMap.put("cadreRateOverseasInvestBetween0And50", t_cadreRateOverseasInvestBetween0And50);
			 
			//投资额50～100万元
			t_queryParam.put("money", "money >= 50 AND money < 100");
			int t_cadreNumOverseasInvestBetween50And100 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasInvestBetween50And100 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasInvestBetween50And100, t_cadreNumOverseasInvest);
			dataMap.put("cadreNumOverseasInvestBetween50And100", t_cadreNumOverseasInvestBetween50And100);
			dataMap.put("cadreRateOverseasInvestBetween50And100", t_cadreRateOverseasInvestBetween50And100);
			
			//投资额100～1000万元
			t_queryParam.put("money", "money >= 100 AND money < 1000");
			int t_cadreNumOverseasInvestBetween100And1000 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasInvestBetween100And1000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasInvestBetween100And1000, t_cadreNumOverseasInvest);
			dataMap.put("cadreNumOverseasInvestBetween100And1000", t_cadreNumOverseasInvestBetween100And1000);
			dataMap.put("cadreRateOverseasInvestBetween100And1000", t_cadreRateOverseasInvestBetween100And1000);
			
			//投资额1000～10000万元
			t_queryParam.put("money", "money >= 1000 AND money < 10000");
			int t_cadreNumOverseasInvestBetween1000And10000 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasInvestBetween1000And10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasInvestBetween1000And10000, t_cadreNumOverseasInvest);
			dataMap.put("cadreNumOverseasInvestBetween1000And10000", t_cadreNumOverseasInvestBetween1000And10000);
			dataMap.put("cadreRateOverseasInvestBetween1000And10000", t_cadreRateOverseasInvestBetween1000And10000);
			
			//投资额10000万元及以上
			t_queryParam.put("money", "money >= 10000");
			int t_cadreNumOverseasInvestMoreThan10000 = ConsDataHandler.objToInt(synthesisMapper.getOverseasMoneySituation(t_queryParam).get(0).get("count"));	
			String t_cadreRateOverseasInvestMoreThan10000 = ConsDataHandler.getProportion100RemoveZero(t_cadreNumOverseasInvestMoreThan10000, t_cadreNumOverseasInvest);
			dataMap.put("cadreNumOverseasInvestMoreThan10000", t_cadreNumOverseasInvestMoreThan10000);
			dataMap.put("cadreRateOverseasInvestMoreThan10000", t_cadreRateOverseasInvestMoreThan10000);

			/*
			 * 所有因私出国(境)或到港澳定居，在境外投资额最大值
			 */
			t_queryParam.remove("money");
			// As with deposits, the band filter must be cleared before the maximum lookup.
			t_queryParam.remove("condition");		
			Map<String, Object> t_maxOverseasInvest = synthesisMapper.getBasicinfoByOverseasMoney(t_queryParam);
			
			if(t_maxOverseasInvest != null) {
				dataMap.put("maxOverseasInvest", handNumber(t_maxOverseasInvest.get("total")));
				dataMap.put("maxOverseasInvestUnit", t_maxOverseasInvest.get("work_unit"));
				String jobLevelOrRankMax=StatisticCommonUtil.getJobLevelOrRank((String)t_maxOverseasInvest.get("a0501B"),(String)t_maxOverseasInvest.get("rank"));
				dataMap.put("maxOverseasInvestJobLevel", jobLevelOrRankMax);
			}
			else {
				dataMap.put("maxOverseasInvest", "0");
				dataMap.put("maxOverseasInvestUnit", "");
				dataMap.put("maxOverseasInvestJobLevel", "");
			}
		}		
	}
	 
	
}
