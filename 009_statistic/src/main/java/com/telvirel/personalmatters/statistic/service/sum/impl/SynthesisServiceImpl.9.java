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

@Service
public class SynthesisServiceImpl implements SynthesisService {

	@Autowired
	private SynthesisMapper synthesisMapper;

	/**
	 * Every count query is read through get(0), so each must return at least one row or an
	 * IndexOutOfBoundsException is thrown.
	 */
	@Override
	public void consHouseSituation0401(Map<String, Object> param, Map<String, Object> paramLastYear, Map<String, Object> dataMap, int total, int totalLastYear) {
		// The caller's maps are copied so the many put and remove calls below never change param
		// or paramLastYear. Keys set here stay set for every later query until removed, so the
		// order of steps decides each query's filters.
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(param);
		Map<String, Object> t_queryParamLastYear = new HashMap<>();
		t_queryParamLastYear.putAll(paramLastYear);
		
		//--------------------------房产情况------------------------------------
		t_queryParam.put("inOrOut", "in");
		t_queryParamLastYear.put("inOrOut", "in");
		// Only a copy whose prefix is "t_i" goes through addVersion, and the returned map replaces
		// it.
		t_queryParam = ("t_i".equals(t_queryParam.get("prefix")))?addVersion(t_queryParam):t_queryParam;
		t_queryParamLastYear = ("t_i".equals(t_queryParamLastYear.get("prefix")))?addVersion(t_queryParamLastYear):t_queryParamLastYear;
		
		//拥有房屋的人数  --cadreNumHouse
		int t_cadreNumHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count")); 
		//房屋总数  --cadreHouseNum
		int t_cadreHouseNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParam).get(0).get("count"));
		//有住房的领导干部占总人数百分比 --cadreRateHouse
		String t_cadreRateHouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHouse,total);
		//干部人均拥有房屋 --cadreHouseNumPerFamily 计算方式：房屋总数/拥有房屋的人数
		String cadreHouseNumPerFamily = (ConsDataHandler.getProportionRemoveZero(t_cadreHouseNum, t_cadreNumHouse));
		
		//-----------------------------------去年的 房产情况 ---------------
		//拥有房屋的人数  --cadreNumHouseLastYear
		int t_cadreNumHouseLastYear = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParamLastYear).get(0).get("count")); 
		//房屋总数  --cadreHouseNumLastYear
		int t_cadreHouseNumLastYear = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParamLastYear).get(0).get("count"));
		//干部人均拥有房屋 --cadreHouseNumPerFamilyLastYear 计算方式：房屋总数/拥有房屋的人数
		String t_cadreHouseNumPerFamilyLastYear = (ConsDataHandler.getProportionRemoveZero(t_cadreHouseNumLastYear, t_cadreNumHouseLastYear));
		
		dataMap.put("cadreNumHouse", t_cadreNumHouse);
		dataMap.put("cadreRateHouse", t_cadreRateHouse);
		dataMap.put("cadreNumHouseLastYear", t_cadreNumHouseLastYear);
		dataMap.put("cadreHouseNum", t_cadreHouseNum);
		//房屋总数同比X套，X=本年度-上年度
		dataMap.put("cadreHouseNumYearOnYear", ConsDataHandler.getText(ConsDataHandler.getDifference(t_cadreHouseNum, t_cadreHouseNumLastYear), ConsDataHandler.TextTypeEnum.HOUSE_VALUE_INT));
		// Houses per holder is houses over holders; 12 houses among 8 holders gives 1.5.
		dataMap.put("cadreHouseNumPerFamily", cadreHouseNumPerFamily);
		//干部人均拥有房屋同比X套，X=本年度-上年度
		String diff = ConsDataHandler.getDifferenceRemoveZero(cadreHouseNumPerFamily, t_cadreHouseNumPerFamilyLastYear);
		// diff must be a plain numeric string; new BigDecimal throws NumberFormatException on an
		// empty or non-numeric value.
		dataMap.put("cadreHouseNumPerFamilyYearOnYear", ConsDataHandler.getText((new BigDecimal(diff)).doubleValue(), ConsDataHandler.TextTypeEnum.HOUSE_VALUE));
		
		//住房性质人数
		t_queryParam.put("groupBy", "h.nature");
		List<Map<String, Object>> t_cadreHouseNumHouseNat = synthesisMapper.getHouseCount0401(t_queryParam);
		// groupBy must be dropped here, or the count queries below would still group by nature.
		t_queryParam.remove("groupBy");
		dataMap.put("cadreHouseNumHouseNat", ConsDataHandler.getHouseNatStat(t_cadreHouseNumHouseNat));
		
		//房产情况中，有住房的领导干部数  --1 处
		StringBuilder t_cadreNumHasHouseNum = new StringBuilder();
		t_queryParam.put("condition", "hashouse");
		// The house key carries a HAVING clause for the mapper, together with condition hashouse;
		// the four queries below use = 1, = 2, = 3 and >= 4.
		t_queryParam.put("house", "HAVING COUNT( h.id ) = 1");
		int t_cadreNumHasOneHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasOneHouse > 0){
			t_cadreNumHasHouseNum.append("有1处房产的").append(t_cadreNumHasOneHouse).append("人，");
		}
		//房产情况中，有住房的领导干部数  --2处
		t_queryParam.put("house", "HAVING COUNT( h.id ) = 2");
		int t_cadreNumHasTwoHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasTwoHouse > 0){
			t_cadreNumHasHouseNum.append("有2处房产的").append(t_cadreNumHasTwoHouse).append("人，");
		}
		//房产情况中，有住房的领导干部数  --3处
		t_queryParam.put("house", "HAVING COUNT( h.id ) = 3");
		int t_cadreNumHasThreeHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasThreeHouse > 0){
			t_cadreNumHasHouseNum.append("有3处房产的").append(t_cadreNumHasThreeHouse).append("人，");
		}
		//房产情况中，有住房的领导干部数  --4处及以上
		t_queryParam.put("house", "HAVING COUNT( h.id ) >= 4");
		int t_cadreNumHasMoreThanFourHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		if(t_cadreNumHasMoreThanFourHouse > 0){
			t_cadreNumHasHouseNum.append("有4处房产及以上的").append(t_cadreNumHasMoreThanFourHouse).append("人，");
		}
		// When no bucket has anyone, the builder is empty; otherwise every part ends in "，" and
		// the text is passed to replaceLast with "。".
		dataMap.put("cadreNumHasHouseNum", ConsDataHandler.replaceLast(t_cadreNumHasHouseNum.toString(),"。"));
		
		
		//房产拥有最多的管理领导干部  maxHouse  maxHouseUnit maxHouseJobLevel
		t_queryParam.remove("house");
		// The max-house query is skipped when nobody has a house. Every path sets all three keys,
		// with "" when there is no row.
		if(t_cadreNumHouse > 0){
			Map<String, Object> t_cadreHasMaxNumHouse = synthesisMapper.getBasicinfoByHouse(t_queryParam);
			if(null != t_cadreHasMaxNumHouse && !t_cadreHasMaxNumHouse.isEmpty() && t_cadreHasMaxNumHouse.size()>0){
				dataMap.put("maxHouse", ConsDataHandler.objToInt(t_cadreHasMaxNumHouse.get("count")));
				dataMap.put("maxHouseUnit", t_cadreHasMaxNumHouse.get("work_unit"));
				// a0501B and rank are cast to String, so a non-string value in either column
				// throws ClassCastException.
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String)t_cadreHasMaxNumHouse.get("a0501B"), (String)t_cadreHasMaxNumHouse.get("rank"));
				dataMap.put("maxHouseJobLevel", jobLevelOrRankMax);
			}else{
				dataMap.put("maxHouse", "");
				dataMap.put("maxHouseUnit", "");
				dataMap.put("maxHouseJobLevel", "");
			}
		}else{
			dataMap.put("maxHouse", "");
			dataMap.put("maxHouseUnit", "");
			dataMap.put("maxHouseJobLevel", "");
		}
		
		//无住房的总人数 cadreNumHasNoHouse  
		t_queryParam.put("inOrOut", "out");
		t_queryParam.put("condition", "nohouse");
		int t_cadreNumHasNoHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation(t_queryParam).get(0).get("count"));
		//占总人数百分比 cadreRateHasNoHouse
		String t_cadreRateHasNoHouse = ConsDataHandler.getProportion100RemoveZero(t_cadreNumHasNoHouse, total);
		
		//无房的领导干部职级分布、单位分布、政治面貌分布、拟上岗职位分布
		if(t_cadreNumHasNoHouse > 0){
			//职级分布
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getHouseSituation(t_queryParam);
			//政治面貌分布
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getHouseSituation(t_queryParam);
			//个性化标签分布
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getHouseSituation(t_queryParam);
			//拟上岗分布
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getHouseSituation(t_queryParam);
			//单位类型统计
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getHouseSituation(t_queryParam);
			//干部类型统计
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getHouseSituation(t_queryParam);
			
			//年度统计
			String version = param.get("version")!=null?param.get("version").toString() : null;
			List<Map<String, Object>> t_groupByVersions = null;
			if(StringUtils.isNotBlank(version) && param.get("versions") != null) {
				t_queryParam.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getHouseSituation(t_queryParam);
			}
			
			dataMap.put("cadreNumHasNoHouseJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian,false)));
		
			t_queryParam.remove("groupBy");
		}else{
			dataMap.put("cadreNumHasNoHouseJobLevelUnitTypePoliticOnJob", "");
		}
		
		dataMap.put("cadreNumHasNoHouse", t_cadreNumHasNoHouse);
		dataMap.put("cadreRateHasNoHouse", t_cadreRateHasNoHouse);
		
		
		//福利房的情况 welfareHouseNum  ， cadreNumHasWelfareHouse， welfareHouseNumPerCadre
		t_queryParam.remove("condition");
		t_queryParam.put("inOrOut", "in");
		t_queryParam.put("nature", "02");//福利房：02
		
		int t_cadreNumHasWelfareHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		int t_welfareHouseNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParam).get(0).get("count"));
		String t_welfareHouseNumPerCadre = ConsDataHandler.getProportionRemoveZero(t_welfareHouseNum, t_cadreNumHasWelfareHouse);
		
		dataMap.put("welfareHouseNum", t_welfareHouseNum);
		dataMap.put("cadreNumHasWelfareHouse", t_cadreNumHasWelfareHouse);
		dataMap.put("welfareHouseNumPerCadre", t_welfareHouseNumPerCadre);
		
		//议事机构领导班子成员福利房
		List<Map<String, Object> >councilHousesStat = synthesisMapper.getCouncilHousesStatCountMoreThanOne(t_queryParam);
		Map<String, Object>  councilHouses =  synthesisMapper.getCouncilHousesCountMoreThanOne(t_queryParam);
		
		String councilHousesStatResult = ConsDataHandler.getCouncilHousesStat(councilHousesStat, councilHouses);
		dataMap.put("councilHousesStat0", councilHousesStatResult);
		// The same text is stored under two keys.
		dataMap.put("councilHousesStat1", councilHousesStatResult);
		
		//出售回来的房屋情况 houseSellNum   ，  cadreNumSellHouse  ,   houseSellNat 住房性质及情况
		t_queryParam.remove("nature");
		t_queryParam.put("inOrOut", "out");
		t_queryParam.put("source", "05");//出售回来的房屋
		
		int t_houseSellNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParam).get(0).get("count"));
		int t_cadreNumSellHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		
		dataMap.put("houseSellNum", t_houseSellNum);
		dataMap.put("cadreNumSellHouse", t_cadreNumSellHouse);
		
		if(t_cadreNumSellHouse > 0){
			t_queryParam.put("groupBy", "h.nature");
			List<Map<String, Object>> t_groupByHouseNat = synthesisMapper.getHouseCount0401(t_queryParam);
			// Only the sold-house breakdown is passed through addAmong; the gift and other
			// breakdowns are stored as returned.
			dataMap.put("houseSellNat", addAmong(ConsDataHandler.getHouseNatStat(t_groupByHouseNat)));
			t_queryParam.remove("groupBy");
		}else{
			dataMap.put("houseSellNat", "");
		}
		
		//售后继获得的房产 houseGiveNum houseGiveNat
		t_queryParam.remove("source");
		t_queryParam.put("source", "06");//售后继获得的房产
		
		int t_houseGiveNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParam).get(0).get("count"));
		int t_cadreNumGiveHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		
		dataMap.put("houseGiveNum", t_houseGiveNum);
		dataMap.put("cadreNumGiveHouse", t_cadreNumGiveHouse);
		
		if(t_cadreNumGiveHouse > 0){
			t_queryParam.put("groupBy", "h.nature");
			List<Map<String, Object>> t_groupByHouseNat = synthesisMapper.getHouseCount0401(t_queryParam);
			dataMap.put("houseGiveNat", ConsDataHandler.getHouseNatStat(t_groupByHouseNat));
			t_queryParam.remove("groupBy");
		}else{
			dataMap.put("houseGiveNat", "");
		}
		
		//其他途径获得的房产 houseOtherNum houseOtherNat  
		t_queryParam.remove("source");
		// source holds a list of two codes and sourceNum is 2; both are removed at the end.
		t_queryParam.put("source", "('07','08')");//其他房产
		t_queryParam.put("sourceNum", 2);
		
		int t_houseOtherNum = ConsDataHandler.objToInt(synthesisMapper.getHouseCount0401(t_queryParam).get(0).get("count"));
		int t_cadreNumOtherHouse = ConsDataHandler.objToInt(synthesisMapper.getHouseSituation0401(t_queryParam).get(0).get("count"));
		
		dataMap.put("houseOtherNum", t_houseOtherNum);
		dataMap.put("cadreNumOtherHouse", t_cadreNumOtherHouse);
		
		if(t_cadreNumOtherHouse > 0){
			t_queryParam.put("groupBy", "h.nature");
			List<Map<String, Object>> t_groupByHouseNat = synthesisMapper.getHouseCount0401(t_queryParam);
			dataMap.put("houseOtherNat", ConsDataHandler.getHouseNatStat(t_groupByHouseNat));
			t_queryParam.remove("groupBy");
		}else{
			dataMap.put("houseOtherNat", "");
		}
		
		//全部标准参数恢复（键）
		t_queryParam.remove("source");
		t_queryParam.remove("sourceNum");
	}

}
