package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the house-holding statistics for the No6 report section, comparing the current period
 * against the previous one.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

	@Autowired
	private SynthesisMapper synthesisMapper;

	
	/**
	 * Writes every result into dataMap under keys ending in "No6". The dataMap keys for the
	 * largest holding, the no-house breakdown and the house-nature texts get "" when there is
	 * nothing to report. total is the denominator for both the house-holding and no-house rates.
	 * Each count query reads row 0, so the mapper must return at least one row, or get(0) throws.
	 */
	@Override
	public void consHouseSituationNo60401(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
		// Works on copies because the method keeps putting and removing filter keys, and the
		// caller's param and paramLastYear must not change.
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		t_queryParam.putAll(param);
		Map<String, Object> t_queryParamLastYear = new HashMap<String, Object>();
		t_queryParamLastYear.putAll(paramLastYear);
		t_queryParam.put("inOrOut", "in");
		t_queryParamLastYear.put("inOrOut", "in");
		// addVersion is applied only when prefix equals "t_i". Its result replaces the copy.
		t_queryParam = "t_i".equals(t_queryParam.get("prefix")) ? addVersion(t_queryParam) : t_queryParam;
		t_queryParamLastYear = "t_i".equals(t_queryParamLastYear.get("prefix")) ? addVersion(t_queryParamLastYear) : t_queryParamLastYear;
		// 干部数_有房
		int t_cadreNumHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		// 房产数
		int t_cadreHouseNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParam).get(0).get("count"));
		// 有房比
		String t_cadreRateHouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHouse, total);
		// 户均套数
		String cadreHouseNumPerFamily = ConsDataHandler.getProportionRemoveZero(t_cadreHouseNum, t_cadreNumHouse);

		// 上年干部数_有房
		int t_cadreNumHouseLastYear = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParamLastYear).get(0).get("count"));
		// 上年房产数
		int t_cadreHouseNumLastYear = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParamLastYear).get(0).get("count"));
		// 上年户均套数
		String t_cadreHouseNumPerFamilyLastYear = ConsDataHandler.getProportionRemoveZero(t_cadreHouseNumLastYear, t_cadreNumHouseLastYear);

		dataMap.put("cadreNumHouseNo6", t_cadreNumHouse);
		dataMap.put("cadreRateHouseNo6", t_cadreRateHouse);
		dataMap.put("cadreNumHouseLastYearNo6", t_cadreNumHouseLastYear);
		dataMap.put("cadreHouseNumNo6", t_cadreHouseNum);
		dataMap.put("cadreHouseNumYearOnYearNo6",
				ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreHouseNum, t_cadreHouseNumLastYear),
						ConsDataHandler.TextTypeEnum.HOUSE_VALUE_INT));
		dataMap.put("cadreHouseNumPerFamilyNo6", cadreHouseNumPerFamily);
		// diff is a String and is parsed by new BigDecimal, so both per-family values must come
		// back in plain numeric form, or this throws NumberFormatException.
		String diff = ConsDataHandler.getDifferenceRemoveZero(cadreHouseNumPerFamily, t_cadreHouseNumPerFamilyLastYear);
		dataMap.put("cadreHouseNumPerFamilyYearOnYearNo6", ConsDataHandler.getText(new BigDecimal(diff).doubleValue(), ConsDataHandler.TextTypeEnum.HOUSE_VALUE));

		// 房产性质
		// 根据不同的房产性质，来查询各个性质房产的数量
		t_queryParam.put("groupBy", "h.nature");
		// groupBy is removed right after this query so the later count queries stay ungrouped and
		// return their total in row 0.
		List<Map<String,Object>> t_cadreHouseNumHouseNat = synthesisMapper.getHouseCountNo60401(t_queryParam);
		t_queryParam.remove("groupBy");
		
		dataMap.put("cadreHouseNumHouseNatNo6", ConsDataHandler.getHouseNatStat(t_cadreHouseNumHouseNat));
		

		StringBuilder t_cadreNumHasHouseNum = new StringBuilder();
		// 有1处房产
		t_queryParam.put("condition", "hashouse");
		t_queryParam.put("house", "HAVING COUNT( h.id ) = 1");
		int t_cadreNumHasOneHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		// A bracket with zero cadres is left out of the sentence. If all four are zero, the
		// builder stays empty. Every appended segment ends in "，".
		if(t_cadreNumHasOneHouse > 0){
			t_cadreNumHasHouseNum.append("有1处房产的").append(t_cadreNumHasOneHouse).append("人，");
		}

		// 有2处房产
		t_queryParam.put("house", "HAVING COUNT( h.id ) = 2");
		int t_cadreNumHasTwoHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasTwoHouse > 0){
			t_cadreNumHasHouseNum.append("有2处房产的").append(t_cadreNumHasTwoHouse).append("人，");
		}

		// 有3处房产
		t_queryParam.put("house", "HAVING COUNT( h.id ) = 3");
		int t_cadreNumHasThreeHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasThreeHouse > 0){
			t_cadreNumHasHouseNum.append("有3处房产的").append(t_cadreNumHasThreeHouse).append("人，");
		}

		// 4处以上
		t_queryParam.put("house", "HAVING COUNT( h.id ) >= 4");
		int t_cadreNumHasMoreThanFourHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasMoreThanFourHouse > 0){
			t_cadreNumHasHouseNum.append("有4处房产及以上的").append(t_cadreNumHasMoreThanFourHouse).append("人，");
		}

		dataMap.put("cadreNumHasHouseNumNo6", ConsDataHandler.replaceLast(t_cadreNumHasHouseNum.toString(), "。"));

		// 查询有最多房产的干部信息
		t_queryParam.remove("house");
		// The lookup is skipped when nobody holds a house. Both fallback paths write "" so the
		// three keys are always present.
		if (t_cadreNumHouse > 0) {

			Map<String, Object> t_cadreHasMaxNumHouse = synthesisMapper.getBasicinfoByHouseNo60401(t_queryParam);

			if (null != t_cadreHasMaxNumHouse && !t_cadreHasMaxNumHouse.isEmpty() && t_cadreHasMaxNumHouse.size() > 0) {
				
				dataMap.put("maxHouseNo6", ConsDataHandler.objToInt(t_cadreHasMaxNumHouse.get("count")));
				dataMap.put("maxHouseUnitNo6", t_cadreHasMaxNumHouse.get("work_unit"));
				
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_cadreHasMaxNumHouse.get("a0501B"), (String) t_cadreHasMaxNumHouse.get("rank"));
				dataMap.put("maxHouseJobLevelNo6", jobLevelOrRankMax);
			
			} else {
				dataMap.put("maxHouseNo6", "");
				dataMap.put("maxHouseUnitNo6", "");
				dataMap.put("maxHouseJobLevelNo6", "");
			}
		} else {
			dataMap.put("maxHouseNo6", "");
			dataMap.put("maxHouseUnitNo6", "");
			dataMap.put("maxHouseJobLevelNo6", "");
		}

		
		// 无房产
		t_queryParam.put("inOrOut", "out");
		t_queryParam.put("condition", "nohouse");
		int t_cadreNumHasNoHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo6(t_queryParam).get(0).get("count"));
		// 无房比
		String t_cadreRateHasNoHouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasNoHouse, total);

		// The breakdowns run only when at least one cadre has no house. Each put of groupBy
		// replaces the previous grouping.
		if (t_cadreNumHasNoHouse > 0) {
			//职务级别
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getHouseSituationNo6(t_queryParam);
			//政治面貌
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getHouseSituationNo6(t_queryParam);
			//类型标签
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getHouseSituationNo6(t_queryParam);
			//是否在岗
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getHouseSituationNo6(t_queryParam);
			//单位类型
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getHouseSituationNo6(t_queryParam);
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getHouseSituationNo6(t_queryParam);
			// The version grouping runs only when version is non-blank and versions is non-null.
			// Otherwise null is passed for it.
			String version = param.get("version")!=null?param.get("version").toString():null;
			List<Map<String, Object>> t_groupByVersions = null;
			if(StringUtils.isNotBlank(version)){
				// 版本
				if(param.get("versions")!=null){
					t_queryParam.put("groupBy", "u.version");//版本
					t_groupByVersions = synthesisMapper.getHouseSituationNo6(t_queryParam);
				}
			}
			dataMap.put("cadreNumHasNoHouseJobLevelUnitTypePoliticOnJobNo6",
					addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B, t_groupByJobLevel,  t_groupByUnitType,t_groupByVersions, t_groupByPolitic, t_groupByOnJob,t_groupByBiaoQian, Boolean.FALSE)));
			// groupBy is set only inside this branch, so it is removed only here.
			t_queryParam.remove("groupBy");
		} else {
			dataMap.put("cadreNumHasNoHouseJobLevelUnitTypePoliticOnJobNo6", "");
		}
		dataMap.put("cadreNumHasNoHouseNo6", t_cadreNumHasNoHouse);
		dataMap.put("cadreRateHasNoHouseNo6", t_cadreRateHasNoHouse);
		// condition is cleared and inOrOut is reset to "in" so the welfare-house counts use the
		// same base as the opening counts.
		t_queryParam.remove("condition");
		t_queryParam.put("inOrOut", "in");

		
		// 购买福利房
		// --干部数
		t_queryParam.put("nature", "02");
		int t_cadreNumHasWelfareHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		int t_welfareHouseNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParam).get(0).get("count"));
		String t_welfareHouseNumPerCadre = ConsDataHandler.getProportionRemoveZero(t_welfareHouseNum, t_cadreNumHasWelfareHouse);
		dataMap.put("welfareHouseNumNo6", t_welfareHouseNum);
		dataMap.put("cadreNumHasWelfareHouseNo6", t_cadreNumHasWelfareHouse);
		dataMap.put("welfareHouseNumPerCadreNo6", t_welfareHouseNumPerCadre);
		// The nature filter is dropped so it does not narrow the source-based counts that follow.
		t_queryParam.remove("nature");

		// 出售
		t_queryParam.put("inOrOut", "out");
		t_queryParam.put("source", "05");
		// ---房产数
		int t_houseSellNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParam).get(0).get("count"));
		int t_cadreNumSellHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		dataMap.put("houseSellNumNo6", t_houseSellNum);
		dataMap.put("cadreNumSellHouseNo6", t_cadreNumSellHouse);
		if (t_cadreNumSellHouse > 0) {
			// ---房产性质
			// 根据不同的房产性质，来查询各个性质房产的数量
			t_queryParam.put("groupBy", "h.nature");
			List<Map<String,Object>> t_groupByHouseNat = synthesisMapper.getHouseCountNo60401(t_queryParam);
			
			dataMap.put("houseSellNatNo6", addAmong(ConsDataHandler.getHouseNatStat(t_groupByHouseNat)));
			t_queryParam.remove("groupBy");
		} else {
			dataMap.put("houseSellNatNo6", "");
		}

		// 赠与
		t_queryParam.remove("source");
		t_queryParam.put("source", "06");
		// ---房产数
		int t_houseGiveNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParam).get(0).get("count"));
		int t_cadreNumGiveHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		dataMap.put("houseGiveNumNo6", t_houseGiveNum);
		dataMap.put("cadreNumGiveHouseNo6", t_cadreNumGiveHouse);
		if (t_cadreNumGiveHouse > 0) {
			// ---房产性质
			// 根据不同的房产性质，来查询各个性质房产的数量
			t_queryParam.put("groupBy", "h.nature");
			List<Map<String,Object>>  t_groupByHouseNat = synthesisMapper.getHouseCountNo60401(t_queryParam);
			dataMap.put("houseGiveNatNo6", ConsDataHandler.getHouseNatStat(t_groupByHouseNat));
			t_queryParam.remove("groupBy");
		} else {
			dataMap.put("houseGiveNatNo6", "");
		}

		// 其他方式
		t_queryParam.remove("source");
		// source here is a parenthesised list of codes. sourceNum is 2, matching the two codes in
		// it.
		t_queryParam.put("source", "('07','08')");
		t_queryParam.put("sourceNum", 2);
		// ---房产数
		int t_houseOtherNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCountNo60401(t_queryParam).get(0).get("count"));
		int t_cadreNumOtherHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituationNo60401(t_queryParam).get(0).get("count"));
		dataMap.put("houseOtherNumNo6", t_houseOtherNum);
		dataMap.put("cadreNumOtherHouseNo6", t_cadreNumOtherHouse);
		if (t_cadreNumOtherHouse > 0) {
			// ---房产性质
			// 根据不同的房产性质，来查询各个性质房产的数量
			t_queryParam.put("groupBy", "h.nature");
			List<Map<String,Object>> t_groupByHouseNat = synthesisMapper.getHouseCountNo60401(t_queryParam);
			dataMap.put("houseOtherNatNo6", ConsDataHandler.getHouseNatStat(t_groupByHouseNat));
			t_queryParam.remove("groupBy");
		} else {
			dataMap.put("houseOtherNatNo6", "");
		}

		// 重置条件
		t_queryParam.remove("source");
		t_queryParam.remove("sourceNum");
	}

}
