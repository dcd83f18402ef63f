/*
 * Counts passport, Hong Kong/Macao/Taiwan permit and private-travel figures from one person record
 * at a time, then turns them into labelled report values. process is called once per
 * MiddleBasicInfoDetail and adds to counters kept in the shared CommonStatData instance: overall
 * totals, totals per unit-type bucket, and per-area or per-parent-unit totals chosen by the
 * record's version code. fillData must run after the last process call. It reads those counters
 * into ratios and top-five rankings, and it runs grouped mapper queries for the top-ten
 * destination areas, leave causes and person-time totals. It writes every result into the caller's
 * dataMap under fixed keys.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesisMapper;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Holds its counters across calls, so one instance should cover exactly one statistic run; nothing
 * resets the counters between runs.
 */
public class BureauPassportProcessor extends StatProcessor {
	/**
	 * The only state that process writes and fillData reads; its maps are filled incrementally and
	 * never cleared.
	 */
	private CommonStatData	commonStatData	= new CommonStatData();
	private BureauSynthesisMapper mapper;
	private SumCpsMapper sumMapper;
	private SysCodeMapper sysCodeMapper;
	private int thisYearReporterCount;
	private int lastYearReporterCount;
	/**
	 * Only its "year" entry is read, as the year filter for unit-name lookups in fillData.
	 */
	private Map<String, String> commonParam;

	/**
	 * Leaves mapper, sysCodeMapper and commonParam null, while fillData dereferences all three, so
	 * fillData needs an instance built with the six-argument constructor.
	 */
	public BureauPassportProcessor () {}

	public BureauPassportProcessor (int thisYearReporterCount, int lastYearReporterCount,BureauSynthesisMapper mapper,SumCpsMapper sumMapper,SysCodeMapper sysCodeMapper, Map<String, String> commonParam) {
		this();
		this.thisYearReporterCount = thisYearReporterCount;
		this.lastYearReporterCount = lastYearReporterCount;
		this.mapper = mapper;
		this.sumMapper = sumMapper;
		this.sysCodeMapper = sysCodeMapper;
		this.commonParam = commonParam;
	}

	/**
	 * Adds one record to the counters and returns nothing; each call adds 1 to allTotal and to at
	 * most one counter in each of the other groups, so repeated calls with the same record count
	 * it twice.
	 */
	@Override
  public void process(MiddleBasicInfoDetail detail, SumCpsServiceOptimizeImpl sumSvc, String currentYear) {
		//基本信息机构行业
		String unitType = detail.getUnitType();
		//个人填报人版次
		String version = detail.getUnitVersion();
		// A null unit type or version becomes "", so the later equals calls cannot throw; an empty
		// value then matches no bucket or route and is counted only in the overall totals.
		if (unitType == null) {
			unitType = "";
		}
		if (version == null) {
			version = "";
		}

		//总人数
		StatDataHelper.increaseIntData(commonStatData.passportData, "allTotal", 1);
		// Versions 04 to 08 are routed to area-keyed maps and versions 02 and 03 to
		// parent-unit-keyed maps; any other version, including "", counts in allTotal but in
		// neither per-place total, so the per-place sums can be less than allTotal.
		if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
			//地方统计
			if (StringUtils.isNotBlank(detail.getArea())) {
				// A blank area is skipped, so such a record adds to allTotal but to no area.
				StatDataHelper.increaseIntData(commonStatData.dfSumData, detail.getArea(), 1);
			}
		} else if (version.equals("02") || version.equals("03")){
			//局管数据统计
			if (StringUtils.isNotBlank(detail.getPUnitId())) {
				// Keys are parent unit ids; fillData later turns them into names through
				// selectUnitByUnitId.
				StatDataHelper.increaseIntData(commonStatData.zySumData, detail.getPUnitId(), 1);
			}
		}

		//持有因私护照人数
		if (detail.getPassportCount() > 0) {
			// A person with any positive passport count adds exactly 1 here, so this counts
			// holders, not passports.
			StatDataHelper.increaseIntData(commonStatData.passportData, "passportCount", 1);
			// The three buckets exclude each other, and unit types outside the listed codes add to
			// no bucket. DZ + SY + QY can therefore be less than passportCount, for example 10
			// holders with 2 of unknown type give a bucket sum of 8.
			if (unitType.equals("1") || unitType.equals("2") || unitType.equals("5")) {//独资
				StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountDZ", 1);
			} else if (unitType.equals("3") || unitType.equals("4") || unitType.equals("6")) {//事业
				StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountSY", 1);
			} else if (unitType.equals("7") || unitType.equals("8")) {//企业
				StatDataHelper.increaseIntData(commonStatData.passportData, "passportCountQY", 1);
			}

			// Uses the same version and area tests as the per-place totals above, so every key
			// written to dfPassportData or zyPassportData is also a key in dfSumData or zySumData.
			if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
				//地方统计
				if (StringUtils.isNotBlank(detail.getArea())) {
					StatDataHelper.increaseIntData(commonStatData.dfPassportData, detail.getArea(), 1);
				}
			} else if (version.equals("02") || version.equals("03")){
				//局管数据统计
				if (StringUtils.isNotBlank(detail.getPUnitId())) {
					StatDataHelper.increaseIntData(commonStatData.zyPassportData, detail.getPUnitId(), 1);
				}
			}
		}

		//去过因私出国的人数
		if ((detail.getHasAbroadFlag() != null) && (!"0".equals(detail.getHasAbroadFlag()))) {
			// Any non-null flag other than "0" counts, including "" or unexpected codes.
			StatDataHelper.increaseIntData(commonStatData.goPassportData, "goPassportCount", 1);
			if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
				//地方统计
				if (StringUtils.isNotBlank(detail.getArea())) {
					StatDataHelper.increaseIntData(commonStatData.dfGoPassportData, detail.getArea(), 1);
				}
			} else if (version.equals("02") || version.equals("03")){
				//局管数据统计
				if (StringUtils.isNotBlank(detail.getPUnitId())) {
					StatDataHelper.increaseIntData(commonStatData.zyGoPassportData, detail.getPUnitId(), 1);
				}
			}
		}

		//持有因私港澳通行证和台湾同胞来往内地通行证人数
		if (StringUtils.isNotBlank(detail.getGATPassportType())) {
			// Any non-blank permit type adds 1 to GATPCount, including types other than 1, 2 or 3,
			// which then add to neither GAPCount nor TWPCount.
			StatDataHelper.increaseIntData(commonStatData.GATPData, "GATPCount", 1);
			// Type 3 adds to both GAPCount and TWPCount but to GATPCount only once. For example,
			// records of types 1, 2 and 3 give GATPCount 3, GAPCount 2 and TWPCount 2, so the two
			// permit counts can sum to more than GATPCount.
			if ("1".equals(detail.getGATPassportType())) {
				StatDataHelper.increaseIntData(commonStatData.GATPData, "GAPCount", 1);
			} else if ("2".equals(detail.getGATPassportType())) {
				StatDataHelper.increaseIntData(commonStatData.GATPData, "TWPCount", 1);
			} else if ("3".equals(detail.getGATPassportType())) {
				StatDataHelper.increaseIntData(commonStatData.GATPData, "GAPCount", 1);
				StatDataHelper.increaseIntData(commonStatData.GATPData, "TWPCount", 1);
			}

			if (unitType.equals("1") || unitType.equals("2") || unitType.equals("5")) {//独资
				StatDataHelper.increaseIntData(commonStatData.GATPData, "GATPCountDZ", 1);
			} else if (unitType.equals("3") || unitType.equals("4") || unitType.equals("6")) {//事业
				StatDataHelper.increaseIntData(commonStatData.GATPData, "GATPCountSY", 1);
			} else if (unitType.equals("7") || unitType.equals("8")) {//企业
				StatDataHelper.increaseIntData(commonStatData.GATPData, "GATPCountQY", 1);
			}

			if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
				//地方统计
				if (StringUtils.isNotBlank(detail.getArea())) {
					StatDataHelper.increaseIntData(commonStatData.dfGATPData, detail.getArea(), 1);
				}
			} else if (version.equals("02") || version.equals("03")){
				//局管数据统计
				if (StringUtils.isNotBlank(detail.getPUnitId())) {
					StatDataHelper.increaseIntData(commonStatData.zyGATPData, detail.getPUnitId(), 1);
				}
			}
		}

		//去过因私出国出境或赴台的人数
		if ((detail.getHasExitFlag() != null) && (!"0".equals(detail.getHasExitFlag()))) {
			// Mirrors the private-abroad block above: any non-null flag other than "0" counts, and
			// the same version routing applies.
			StatDataHelper.increaseIntData(commonStatData.goGATPData, "goGATPCount", 1);
			if (version.equals("04") || version.equals("05") || version.equals("06") || version.equals("07") || version.equals("08")) {
				//地方统计
				if (StringUtils.isNotBlank(detail.getArea())) {
					StatDataHelper.increaseIntData(commonStatData.dfGoGATPData, detail.getArea(), 1);
				}
			} else if (version.equals("02") || version.equals("03")){
				//局管数据统计
				if (StringUtils.isNotBlank(detail.getPUnitId())) {
					StatDataHelper.increaseIntData(commonStatData.zyGoGATPData, detail.getPUnitId(), 1);
				}
			}
		}
  }

	/**
	 * Reads the totals that process has built up, so it must be called after the last process
	 * call. It also issues mapper and sysCodeMapper queries. Ratios divide by allTotal, and every
	 * output key is written, using "0" or "" when there is no data.
	 */
	@Override
  public void fillData(Map<String, Object> dataMap, Map<String, Object> currentYearParam, SumCpsServiceOptimizeImpl sumSvc) {
		// Copies currentYearParam, so the groupBy and order keys added below never touch the
		// caller's map.
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		Map<String, Object> t_queryParamLastYear = new HashMap<String, Object>();
		t_queryParam.putAll(currentYearParam);
		//上一年的参数
		t_queryParamLastYear.putAll(t_queryParam);
		t_queryParamLastYear.put("year",(Integer.parseInt(t_queryParam.get("year") + "") -1) + "");
		//持有因私护照人数
		dataMap.put("PassportCount", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCount")));

		//持有因私护照人数占比
		String rate1 = ConsDataHandler.getProportion100RemoveZero(Integer.valueOf(Integer.parseInt(commonStatData.passportData.get("passportCount"))), Integer.valueOf(Integer.parseInt(commonStatData.passportData.get("allTotal"))));
		dataMap.put("PassportRatio", rate1);

		//持有因私护照人员（独资、合资单位）
		dataMap.put("PassportCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountDZ")));

		//持有因私护照人员（事业单位）
		dataMap.put("PassportCountOnSY", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountSY")));

		//持有因私护照人员（企业单位）
		dataMap.put("PassportCountOnQY", ConsDataHandler.convertWRemoveZero(commonStatData.passportData.get("passportCountQY")));

		//持证比例最高前五名（市、区）
		Map dfMap = new HashMap();
		// Builds a ratio for each area from its holder count over its record count. The
		// containsKey test always passes for keys that process wrote, because both maps are filled
		// under the same conditions.
		for (Map.Entry<String, String> entry : commonStatData.dfPassportData.entrySet()) {
			String mapKey = entry.getKey();
			String mapValue = entry.getValue();
			if (commonStatData.dfSumData.containsKey(mapKey)) {
				dfMap.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
			}
		}
		// Passes the area ratios to getMaxMin with "max" and 5 to get the ranked entries that are
		// listed.
		List<Map.Entry<String,String>> dfMaxList = ConsDataHandler.getMaxMin(dfMap, "max",5);
		Iterator<Map.Entry<String,String>> dfMaxIter = dfMaxList.iterator();
		StringBuffer dfMaxStr = new StringBuffer("");
		while (dfMaxIter.hasNext()) {
			Map.Entry<String,String> entry = dfMaxIter.next();
			// Each entry becomes key + ratio + "%" + "、". For example, area A with ratio 12.5
			// yields "A12.5%、".
			dfMaxStr.append(entry.getKey()).append(entry.getValue()).append("%").append("、");
		}
		// Handed to replaceLast before it is stored; an empty ranking stores the result for "".
		dataMap.put("PassportRatioTop5", ConsDataHandler.replaceLast(dfMaxStr.toString(), ""));

		//持证比例最高前五名（局直属单位）
		Map<String, String> param = new HashMap<>();
		// One param map is reused for every unit-name lookup in this method: year stays fixed and
		// unitId is overwritten before each query.
		param.put("year",commonParam.get("year"));
		Map zyMap = new HashMap();
		for (Map.Entry<String, String> entry : commonStatData.zyPassportData.entrySet()) {
			String mapKey = entry.getKey();
			String mapValue = entry.getValue();
			if (commonStatData.zySumData.containsKey(mapKey)) {
				zyMap.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
			}
		}
		List<Map.Entry<String,String>> zyMaxList = ConsDataHandler.getMaxMin(zyMap, "max",5);
		Iterator<Map.Entry<String,String>> zyMaxIter = zyMaxList.iterator();
		StringBuffer zyMaxStr = new StringBuffer("");
		while (zyMaxIter.hasNext()) {
			Map.Entry<String,String> entry = zyMaxIter.next();
			// A unit that is not found, or has no name, is listed with an empty name but keeps its
			// ratio and "%".
			param.put("unitId",entry.getKey());
			Map<String, Object> stringObjectMap = mapper.selectUnitByUnitId(param);
			String unitName = "";
			if(stringObjectMap!=null&&stringObjectMap.get("name")!= null){
				unitName = stringObjectMap.get("name").toString();
			}
			zyMaxStr.append(unitName).append(entry.getValue()).append("%").append("、");
		}
		dataMap.put("PassportRatioTop5ZY", ConsDataHandler.replaceLast(zyMaxStr.toString(), ""));

		//去过因私出国（境）总人数
		dataMap.put("AbroadForPrivateCount", ConsDataHandler.convertWRemoveZero(commonStatData.goPassportData.get("goPassportCount")));

		//去过因私出国（境）人数占比
		String rate2 = ConsDataHandler.getProportion100RemoveZero(Integer.valueOf(Integer.parseInt(commonStatData.goPassportData.get("goPassportCount"))), Integer.valueOf(Integer.parseInt(commonStatData.passportData.get("allTotal"))));
		dataMap.put("AbroadForPrivateRatio", rate2);

		//去过因私出国（境）的人，总人数排名（地区）前10
		t_queryParam.put("groupBy","to_area");
		// Grouped by destination; each row is expected to carry "column" and "count".
		List<Map<String, Object>> t_groupByToArea = mapper.getAbroadCount(t_queryParam);
		// groupBy is removed right after each grouped query, so later queries that use
		// t_queryParam run ungrouped unless they set it again.
		t_queryParam.remove("groupBy");
		//将国家放到map中
		Map<String, Integer> areaMap = Maps.newHashMap();
		if(CollectionUtils.isNotEmpty(t_groupByToArea)){
			for (Map<String, Object> t_data : t_groupByToArea) {
				// A row without a destination area counts under "". Every row must have a non-null
				// count, or parseInt throws.
				String str = t_data.get("column") == null ? "" : t_data.get("column").toString();
				Integer value = null;
				//截取拼接的地区信息
				if (str.contains(",")){
					// A combined value adds the row's full count to every part. For example, "X,Y"
					// with count 4 adds 4 to X and 4 to Y, so the area totals can exceed the sum
					// of the row counts.
					String[] s1 = str.split(",");
					for (String s : s1) {
						value = areaMap.get(s) == null ? 0 : Integer.parseInt(areaMap.get(s).toString());
						areaMap.put(s, value + Integer.parseInt(t_data.get("count").toString()));
					}
				}else {
					value = areaMap.get(str) == null ? 0 : Integer.parseInt(areaMap.get(str).toString());
					areaMap.put(str, value + Integer.parseInt(t_data.get("count").toString()));
				}
			}
			List<Map.Entry<String,Integer>> entryList = Lists.newArrayList(areaMap.entrySet());
			int otherArea = 0;
			// Sorts areas by count from highest to lowest; areas with equal counts keep no defined
			// order, because they come from a HashMap.
			Collections.sort(entryList, new Comparator<Map.Entry<String, Integer>>() {
				public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
					return (o2.getValue() - o1.getValue());
				}
			});
			//取人数最多的前十个地区
			StringBuilder t_cadreCountAbroadArea = new StringBuilder();
			int t_cadreCountAbroad = 0;
			Iterator<Map.Entry<String, Integer>> car = entryList.iterator();
			int i = 0;
			while (car.hasNext()) {
				Map.Entry<String, Integer> entry = car.next();
				// Only the first ten areas are named; every later area's count goes into
				// otherArea.
				if(i<10){
					++i;
					t_cadreCountAbroadArea.append(entry.getKey()).append("、");
					t_cadreCountAbroad = t_cadreCountAbroad+entry.getValue();
				}else{
					otherArea = otherArea+entry.getValue();
				}
			}
			//这里的其他指的是其他国家排名从前十开始的加起来
			if(otherArea>0){
				// Adds the remaining areas back in, so the stored total is the sum over all areas,
				// not just the top ten. For example, 12 areas of 1 each give 10 names and a total
				// of 12.
				t_cadreCountAbroad = t_cadreCountAbroad+otherArea;
			}
			dataMap.put("AbroadForPrivateTotal", ConsDataHandler.convertWRemoveZero(t_cadreCountAbroad+""));
			dataMap.put("AbroadForPrivateTop10", ConsDataHandler.replaceLast(t_cadreCountAbroadArea.toString(), ""));
		}else {
			// No grouped rows gives the literal "0" and "", not values passed through
			// ConsDataHandler.
			dataMap.put("AbroadForPrivateTotal", "0");
			dataMap.put("AbroadForPrivateTop10","");
		}

		//去过因私出国（境）的人　问原因　离开原因
		t_queryParam.put("groupBy","cause");
		List<Map<String, Object>> t_groupByCause = mapper.getAbroadCount(t_queryParam);
		t_queryParam.remove("groupBy");
		if (CollectionUtils.isNotEmpty(t_groupByCause)) {
			StringBuilder t_cadreCountAbroadCause = new StringBuilder();
			for (Map<String, Object> t_data : t_groupByCause) {
				// Each cause code is looked up under "abroadRsn", in the row order the mapper
				// returns.
				SysCodePojo code = sysCodeMapper.getByTypeFlagAndCode("abroadRsn", (String) t_data.get("column"), null);
				if (null != code && null != code.getCodeName()) {
						t_cadreCountAbroadCause.append(code.getCodeName()).append("、");
					}else {
						// An unknown code still adds a "、", so the list keeps one slot per row,
						// for example "A、、B、".
						t_cadreCountAbroadCause.append("").append("、");
					}
				}
			// Uses the one-argument replaceLast, unlike the two-argument calls used for the
			// rankings.
			dataMap.put("AbroadForPrivateReason", ConsDataHandler.replaceLast(t_cadreCountAbroadCause.toString()));
		} else {
			dataMap.put("AbroadForPrivateReason", "");
		}

		//去过因私出国（境）的人占比（市、区）最高前五名（地方）
		Map dfMap2 = new HashMap();
		// Same area-ratio ranking as above, with private-abroad counts over the area's record
		// count.
		for (Map.Entry<String, String> entry : commonStatData.dfGoPassportData.entrySet()) {
			String mapKey = entry.getKey();
			String mapValue = entry.getValue();
			if (commonStatData.dfSumData.containsKey(mapKey)) {
				dfMap2.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
			}
		}
		List<Map.Entry<String,String>> dfMaxList2 = ConsDataHandler.getMaxMin(dfMap2, "max",5);
		Iterator<Map.Entry<String,String>> dfMaxIter2 = dfMaxList2.iterator();
		StringBuffer dfMaxStr2 = new StringBuffer("");
		while (dfMaxIter2.hasNext()) {
			Map.Entry<String,String> entry = dfMaxIter2.next();
			dfMaxStr2.append(entry.getKey()).append(entry.getValue()).append("%").append("、");
		}
		dataMap.put("AbroadForPrivateRatioTop5", ConsDataHandler.replaceLast(dfMaxStr2.toString(), ""));

		//去过因私出国（境）的人占比最高前五名（局直）
		Map zyMap2 = new HashMap();
		// Same parent-unit ranking as above, with private-abroad counts, and it reuses param with
		// only unitId changing.
		for (Map.Entry<String, String> entry : commonStatData.zyGoPassportData.entrySet()) {
			String mapKey = entry.getKey();
			String mapValue = entry.getValue();
			if (commonStatData.zySumData.containsKey(mapKey)) {
				zyMap2.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
			}
		}
		List<Map.Entry<String,String>> zyMaxList2 = ConsDataHandler.getMaxMin(zyMap2, "max",5);
		Iterator<Map.Entry<String,String>> zyMaxIter2 = zyMaxList2.iterator();
		StringBuffer zyMaxStr2 = new StringBuffer("");
		while (zyMaxIter2.hasNext()) {
			Map.Entry<String,String> entry = zyMaxIter2.next();
			param.put("unitId",entry.getKey());
			Map<String, Object> stringObjectMap = mapper.selectUnitByUnitId(param);
			String unitName = "";
			if(stringObjectMap!=null&&stringObjectMap.get("name")!= null){
				unitName = stringObjectMap.get("name").toString();
			}
			zyMaxStr2.append(unitName).append(entry.getValue()).append("%").append("、");
		}
		dataMap.put("AbroadForPrivateRatioTop5ZY", ConsDataHandler.replaceLast(zyMaxStr2.toString(), ""));

		//持有因私港澳通行证总人数
		dataMap.put("PassportHKMCount", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("GAPCount")));

		//持有台湾同胞来往内地通行证总人数
		dataMap.put("PassportTwCount", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("TWPCount")));

		//持有因私港澳通行证和台湾同胞来往内地通行证人数占比
		String rate3 = ConsDataHandler.getProportion100RemoveZero(Integer.valueOf(Integer.parseInt(commonStatData.GATPData.get("GATPCount"))), Integer.valueOf(Integer.parseInt(commonStatData.passportData.get("allTotal"))));
		// The numerator is GATPCount, which counts each permit holder once even for type 3, so
		// this ratio cannot be raised by the double counting in GAPCount and TWPCount.
		dataMap.put("PassportHMTRatio", rate3);

		//持有因私港澳通行证和台湾同胞来往内地通行证人员（独资、合资单位）
		dataMap.put("PassportHMTCountOnDZ", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("GATPCountDZ")));

		//持有因私港澳通行证和台湾同胞来往内地通行证人员（事业单位）
		dataMap.put("PassportHMTCountOnSY", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("GATPCountSY")));

		//持有因私港澳通行证和台湾同胞来往内地通行证人员（企业单位）
		dataMap.put("PassportHMTCountOnQY", ConsDataHandler.convertWRemoveZero(commonStatData.GATPData.get("GATPCountQY")));

		//持证比例最高前五名（市、区）（地方）
		Map dfMap3 = new HashMap();
		// Same area ranking pattern, applied to permit holders per area.
		for (Map.Entry<String, String> entry : commonStatData.dfGATPData.entrySet()) {
			String mapKey = entry.getKey();
			String mapValue = entry.getValue();
			if (commonStatData.dfSumData.containsKey(mapKey)) {
				dfMap3.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
			}
		}
		List<Map.Entry<String,String>> dfMaxList3 = ConsDataHandler.getMaxMin(dfMap3, "max",5);
		Iterator<Map.Entry<String,String>> dfMaxIter3 = dfMaxList3.iterator();
		StringBuffer dfMaxStr3 = new StringBuffer("");
		while (dfMaxIter3.hasNext()) {
			Map.Entry<String,String> entry = dfMaxIter3.next();
			dfMaxStr3.append(entry.getKey()).append(entry.getValue()).append("%").append("、");
		}
		dataMap.put("PassportHMTRatioTop5", ConsDataHandler.replaceLast(dfMaxStr3.toString(), ""));

		//持证比例最高前五名（局直）
		Map zyMap3 = new HashMap();
		// Same parent-unit ranking pattern, applied to permit holders per unit.
		for (Map.Entry<String, String> entry : commonStatData.zyGATPData.entrySet()) {
			String mapKey = entry.getKey();
			String mapValue = entry.getValue();
			if (commonStatData.zySumData.containsKey(mapKey)) {
				zyMap3.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
			}
		}
		List<Map.Entry<String,String>> zyMaxList3 = ConsDataHandler.getMaxMin(zyMap3, "max",5);
		Iterator<Map.Entry<String,String>> zyMaxIter3 = zyMaxList3.iterator();
		StringBuffer zyMaxStr3 = new StringBuffer("");
		while (zyMaxIter3.hasNext()) {
			Map.Entry<String,String> entry = zyMaxIter3.next();
			param.put("unitId",entry.getKey());
			Map<String, Object> stringObjectMap = mapper.selectUnitByUnitId(param);
			String unitName = "";
			if(stringObjectMap!=null&&stringObjectMap.get("name")!= null){
				unitName = stringObjectMap.get("name").toString();
			}
			zyMaxStr3.append(unitName).append(entry.getValue()).append("%").append("、");
		}
		dataMap.put("PassportHMTRatioTop5ZY", ConsDataHandler.replaceLast(zyMaxStr3.toString(), ""));

		//去过因私出国出境或赴台的人
		dataMap.put("AbroadForPrivateHMTCount", ConsDataHandler.convertWRemoveZero(commonStatData.goGATPData.get("goGATPCount")));

		//去过因私出国出境或赴台的人占总人数的比例
		String rate4 = ConsDataHandler.getProportion100RemoveZero(Integer.valueOf(Integer.parseInt(commonStatData.goGATPData.get("goGATPCount"))), Integer.valueOf(Integer.parseInt(commonStatData.passportData.get("allTotal"))));
		// Divides by allTotal like the other three overall ratios, not by the per-version totals.
		dataMap.put("AbroadForPrivateHMTRatio", rate4);

		//去过因私出国出境或赴台的人总人次
		StringBuffer goGAT = new StringBuffer("");
		// Ungrouped total from getPassportCount; only the "count" of the first row is used, and it
		// is suffixed with "万人次".
		goGAT.append(ConsDataHandler.convertWRemoveZero(mapper.getPassportCount(t_queryParam).get(0).get("count") + "")).append("万人次");

		//按去往地区分类统计人次
		t_queryParam.put("groupBy","to_area");
		List<Map<String, Object>> t_groupByToArea1 = mapper.getPassportCount(t_queryParam);
		t_queryParam.remove("groupBy");
		if(CollectionUtils.isNotEmpty(t_groupByToArea1)){
			// The "，其中，" joiner is added only when grouped rows exist, so with no rows the value
			// is just the total.
			goGAT.append("，其中，");
			for (Map<String, Object> t_data : t_groupByToArea1) {
				SysCodePojo byTypeFlagAndCode = sysCodeMapper.getByTypeFlagAndCode("specialReg", t_data.get("column") == null ? "" : t_data.get("column").toString(), null);
				// Regions with no "specialReg" code are left out entirely, unlike the abroad-cause
				// list above, which keeps an empty slot.
				if(byTypeFlagAndCode != null){
					goGAT.append(byTypeFlagAndCode.getCodeName()).append(ConsDataHandler.convertWRemoveZero(t_data.get("count")+"")).append("万人次、");
				}
			}
		}
		dataMap.put("AbroadForPrivateHMTTotal", ConsDataHandler.replaceLast(goGAT.toString(), ""));


		//去过因私出国出境或赴台的人　离开原因
		t_queryParam.put("groupBy","cause");
		// order is set only for this cause query and removed right after it, together with
		// groupBy.
		t_queryParam.put("order","desc");
		List<Map<String, Object>> t_groupByCause1 = mapper.getPassportCount(t_queryParam);
		t_queryParam.remove("groupBy");
		t_queryParam.remove("order");
		if (CollectionUtils.isNotEmpty(t_groupByCause1)) {
			StringBuilder t_cadreCountExitCause = new StringBuilder();
			for (Map<String, Object> t_data : t_groupByCause1) {
				// Unknown cause codes are skipped here, so this list, unlike
				// AbroadForPrivateReason, has no empty slots.
				SysCodePojo byTypeFlagAndCode = sysCodeMapper.getByTypeFlagAndCode("abroadRsn", t_data.get("column").toString(), null);
				if (byTypeFlagAndCode != null){
					t_cadreCountExitCause.append(byTypeFlagAndCode.getCodeName()).append("、");
				}
			}
			dataMap.put("AbroadForPrivateHMTReason", ConsDataHandler.replaceLast(t_cadreCountExitCause.toString()));
		} else {
			dataMap.put("AbroadForPrivateHMTReason", "");
		}

		//去过因私出国出境或赴台的人占比（市、区）最高前五名（地方）
		Map dfMap4 = new HashMap();
		// Same area ranking pattern, applied to people who went abroad, to Hong Kong/Macao or to
		// Taiwan.
		for (Map.Entry<String, String> entry : commonStatData.dfGoGATPData.entrySet()) {
			String mapKey = entry.getKey();
			String mapValue = entry.getValue();
			if (commonStatData.dfSumData.containsKey(mapKey)) {
				dfMap4.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfSumData.get(mapKey)));
			}
		}
		List<Map.Entry<String,String>> dfMaxList4 = ConsDataHandler.getMaxMin(dfMap4, "max",5);
		Iterator<Map.Entry<String,String>> dfMaxIter4 = dfMaxList4.iterator();
		StringBuffer dfMaxStr4 = new StringBuffer("");
		while (dfMaxIter4.hasNext()) {
			Map.Entry<String,String> entry = dfMaxIter4.next();
			dfMaxStr4.append(entry.getKey()).append(entry.getValue()).append("%").append("、");
		}
		dataMap.put("AbroadForPrivateHMTRatioTop5", ConsDataHandler.replaceLast(dfMaxStr4.toString(), ""));

		//去过因私出国出境或赴台的人占比最高前五名（局直）
		Map zyMap4 = new HashMap();
		for (Map.Entry<String, String> entry : commonStatData.zyGoGATPData.entrySet()) {
			String mapKey = entry.getKey();
			String mapValue = entry.getValue();
			if (commonStatData.zySumData.containsKey(mapKey)) {
				zyMap4.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.zySumData.get(mapKey)));
			}
		}
		// The last parent-unit ranking; each listed unit costs one selectUnitByUnitId call, so up
		// to five queries.
		List<Map.Entry<String,String>> zyMaxList4 = ConsDataHandler.getMaxMin(zyMap4, "max",5);
		Iterator<Map.Entry<String,String>> zyMaxIter4 = zyMaxList4.iterator();
		StringBuffer zyMaxStr4 = new StringBuffer("");
		while (zyMaxIter4.hasNext()) {
			Map.Entry<String,String> entry = zyMaxIter4.next();
			param.put("unitId",entry.getKey());
			Map<String, Object> stringObjectMap = mapper.selectUnitByUnitId(param);
			String unitName = "";
			if(stringObjectMap!=null&&stringObjectMap.get("name")!= null){
				unitName = stringObjectMap.get("name").toString();
			}
			zyMaxStr4.append(unitName).append(entry.getValue()).append("%").append("、");
		}
		dataMap.put("AbroadForPrivateHMTRatioTop5ZY", ConsDataHandler.replaceLast(zyMaxStr4.toString(), ""));
  }

	/**
	 * Holds counters as decimal strings, keyed either by a fixed name or by area or parent unit
	 * id. fillData reads them with Integer.parseInt.
	 */
	class CommonStatData {
		//持有因私护照
		Map<String, String>	passportData;
		Map<String, String>	dfPassportData;
		Map<String, String>	zyPassportData;
		/**
		 * Counts records per area and per parent unit for versions 04 to 08 and 02 to 03; these
		 * are the denominators for every per-place ratio.
		 */
		Map<String, String>	dfSumData;
		Map<String, String>	zySumData;
		//去过因私出国
		Map<String, String>	goPassportData;
		Map<String, String>	dfGoPassportData;
		Map<String, String>	zyGoPassportData;
		//持有因私港澳通行证和台湾同胞来往内地通行证
		Map<String, String>	GATPData;
		Map<String, String>	dfGATPData;
		Map<String, String>	zyGATPData;
		//去过因私出国出境或赴台
		Map<String, String>	goGATPData;
		Map<String, String>	dfGoGATPData;
		Map<String, String>	zyGoGATPData;

		public CommonStatData() {
			// Every map starts empty. The per-place maps gain a key only when a record first adds
			// to it, so places with no matching record never appear in any ranking.
			this.dfSumData = new HashMap<String, String>();
			this.zySumData = new HashMap<String, String>();
			this.passportData = new HashMap<String, String>();
			this.dfPassportData = new HashMap<String, String>();
			this.zyPassportData = new HashMap<String, String>();
			this.goPassportData = new HashMap<String, String>();
			this.dfGoPassportData = new HashMap<String, String>();
			this.zyGoPassportData = new HashMap<String, String>();
			this.GATPData = new HashMap<String, String>();
			this.dfGATPData = new HashMap<String, String>();
			this.zyGATPData = new HashMap<String, String>();
			this.goGATPData = new HashMap<String, String>();
			this.dfGoGATPData = new HashMap<String, String>();
			this.zyGoGATPData = new HashMap<String, String>();

			// Seeds each fixed key with "0", so fillData can parse them and write zero results
			// even when process was never called.
			passportData.put("allTotal", "0");
			passportData.put("passportCount", "0");
			passportData.put("passportCountDZ", "0");
			passportData.put("passportCountSY", "0");
			passportData.put("passportCountQY", "0");
			goPassportData.put("goPassportCount", "0");
			GATPData.put("GAPCount", "0");
			GATPData.put("TWPCount", "0");
			GATPData.put("GATPCount", "0");
			GATPData.put("GATPCountDZ", "0");
			GATPData.put("GATPCountSY", "0");
			GATPData.put("GATPCountQY", "0");
			goGATPData.put("goGATPCount", "0");
		}
	}
}
