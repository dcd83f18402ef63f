/*
 * Builds the marriage section of a yearly bureau statistics report. Each call to process reads one
 * person's MiddleBasicInfoDetail and adds to string-valued counters held in one shared
 * CommonStatData. Those counters are never reset, so fillData sees every record processed so far
 * by this instance. fillData then turns the counters into totals, divorce proportions, top-five
 * texts and a change against last year, and writes them into dataMap, calling the mapper only for
 * unit names, foreign-spouse regions and last year's count. Records are split into a local group
 * by unit version 04 to 08 and a central group by 02 or 03.
 */
package com.telvirel.personalmatters.statistic.service.sum.processor.bureau2022;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.BureauSynthesis2022Mapper;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;
import com.telvirel.personalmatters.statistic.service.sum.impl.SumCpsServiceOptimizeImpl;
import com.telvirel.personalmatters.statistic.service.sum.processor.StatProcessor;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 婚姻情况
 */
public class BureauMarriage2022Processor extends StatProcessor {

	/** 查询mapper */
	private BureauSynthesis2022Mapper mapper;
	/** 一些公共的统计数据 */
	private BureauMarriage2022Processor.CommonStatData commonStatData;
	/** 上一个年份 */
	private String lastYear;
	/** 当前年份 */
	private String currentYear;

	/** 本年开始时间 */
	private Date currentYearFirstDay;

	/**
	 * Unit lookup keyed by unit ID. It is used both to classify central units by category and to
	 * name local units; IDs absent from it fall back to the mapper in getUnitName.
	 */
	private Map<String, SysUnit> sysUnitMap;

	public BureauMarriage2022Processor(String _lastYear ,String _currentYear , BureauSynthesis2022Mapper _mapper, Map<String, SysUnit> _sysUnitMap) {

		// Fixed start of the counting window for changes in the current year. For example "2022"
		// is parsed as "20220101", which gives 1 January 2022.
		this.currentYearFirstDay = DateUtils.parse(_currentYear+"0101","yyyyMMdd");

		this.mapper = _mapper;
		this.sysUnitMap = _sysUnitMap;
		// One CommonStatData per processor, so all counters belong to this instance and grow with
		// each process call.
		commonStatData = new BureauMarriage2022Processor.CommonStatData();
		this.lastYear = _lastYear;
		this.currentYear = _currentYear;
	}

	/**
	 * 获取单位类型
	 * @param unitId 单位ID
	 * @return 单位类别，"部委机关"和"参公单位"合并为"部委机关、参公单位"，无单位或无类别时返回 "qt"
	 */
	private String getUnitType(String unitId) {
		// An unknown ID or a null category both return "qt", which becomes its own key in the
		// central maps.
		SysUnit unit = sysUnitMap.get(unitId);
		if(unit == null || unit.getUnitCategory() == null)
			return "qt";
		// The two categories share one key. A unit in "参公单位" is counted under "部委机关、参公单位", the
		// same key fillData reads for zyCnt1 and zylyCnt1.
		if("部委机关".equals(unit.getUnitCategory()) || "参公单位".equals(unit.getUnitCategory())) {
			return "部委机关、参公单位";
		}
		return unit.getUnitCategory();
	}

	/**
	 * 获取单位名称
	 * */
	private String getUnitName(String unitId) {
		// Units in the map are resolved without a query; only missing IDs cost a database call.
		SysUnit unit = sysUnitMap.get(unitId);
		if(unit == null) {
			// The query uses the currentYear field from the constructor, not any year passed to
			// fillData.
			Map<String, String> param = new HashMap<>();
			param.put("year", currentYear);
			param.put("unitId", unitId);
			Map<String, Object> u = mapper.selectUnitByUnitId(param);
			// Returns "" when the row is missing or has no "name" column, so the top-five text
			// then shows only the value and "%" or "人".
			if(u != null && u.containsKey("name"))
				return u.get("name").toString();
			else
				return "";
		}

		// A blank short name falls back to the full name, which may itself be null.
		if(StringUtils.isNotBlank(unit.getUnitName()))
			return unit.getUnitName();
		else
			return unit.getFullName();
	}


	@Override
	public void process(MiddleBasicInfoDetail info, SumCpsServiceOptimizeImpl sumCpsService,
	  String currentYear) {
		// The marriage state code picks which counter in marryData gets one more. Codes other than
		// 01 to 04 add nothing to the totals.
		String marryStat = info.getMarriageState();					// 婚姻状况
		String version = info.getUnitVersion();		// 单位类型
		// A null version becomes "" so the equals checks below can run safely; such records match
		// neither the local nor the central group.
		if(version == null) version = "";

		// 各单位总人数
		if((version.equals("04")||version.equals("05")||version.equals("06")||version.equals("07")||version.equals("08")) && StringUtils.isNotBlank(info.getPUnitId())) {			// 地方
			// Local records are counted per parent unit ID. This total is the denominator for each
			// unit's divorce proportion in fillData.
			StatDataHelper.increaseIntData(commonStatData.dfMarryData, info.getPUnitId(), 1);
		}
		else if((version.equals("02") || version.equals("03")) && StringUtils.isNotBlank(info.getPUnitId())) {		// 中央
			// Central records are counted per unit category from getUnitType, not per unit.
			StatDataHelper.increaseIntData(commonStatData.zyMarryData, getUnitType(info.getPUnitId()), 1);
		}

		// The change-situation checks below sit inside this block, so a record with a null
		// marriage state never counts a change in the current year.
		if(marryStat != null){
			if("01".equals(marryStat)) {
				StatDataHelper.increaseIntData(commonStatData.marryData, "notMarriedPersonCount", 1);
			} else if("02".equals(marryStat)) {
				StatDataHelper.increaseIntData(commonStatData.marryData, "marriedPersonCount", 1);
			} else if("03".equals(marryStat)) {
				StatDataHelper.increaseIntData(commonStatData.marryData, "divorcedPersonCount", 1);

				// 离异人员单位属地、单位行政级别
				if((version.equals("04")||version.equals("05")||version.equals("06")||version.equals("07")||version.equals("08")) && StringUtils.isNotBlank(info.getPUnitId())) {			// 地方
					// The divorce counters use the same version and parent-unit conditions as the
					// totals at the top of process. Every key counted here is therefore also
					// present in dfMarryData or zyMarryData.
					StatDataHelper.increaseIntData(commonStatData.dfMarryLYData, info.getPUnitId(), 1);
				}
				else if((version.equals("02") || version.equals("03")) && StringUtils.isNotBlank(info.getPUnitId())) {		// 中央
					StatDataHelper.increaseIntData(commonStatData.zyMarryLYData, getUnitType(info.getPUnitId()), 1);
				}
			} else if("04".equals(marryStat)) {
				StatDataHelper.increaseIntData(commonStatData.marryData, "widowedPersonCount", 1);
			}

			// 如果婚姻情况为：已婚
			if("02".equals(info.getMarriageChangeSituation()) && DateUtils.inPeriod(info.getMarriageChangeDate(), currentYearFirstDay, info.getReportDate())) {
				StatDataHelper.increaseIntData(commonStatData.marryData, "thisYearMarriedPersonCount", 1);		// 当年新增已婚人数
			}
			//如果婚姻情况为：再婚
			else if("03".equals(info.getMarriageChangeSituation())  && DateUtils.inPeriod(info.getMarriageChangeDate(), currentYearFirstDay, info.getReportDate())) {
				StatDataHelper.increaseIntData(commonStatData.marryData, "thisYearReMarriedPersonCount", 1);		// 当年新增再婚人数
			}
			//如果婚姻情况为：离异
			else if("04".equals(info.getMarriageChangeSituation())  && DateUtils.inPeriod(info.getMarriageChangeDate(), currentYearFirstDay, info.getReportDate())) {
				StatDataHelper.increaseIntData(commonStatData.marryData, "thisYearDivorcedPersonCount", 1);		// 当年新增离异人数
			}
			//如果婚姻情况为：丧偶
			else if("05".equals(info.getMarriageChangeSituation())  && DateUtils.inPeriod(info.getMarriageChangeDate(), currentYearFirstDay, info.getReportDate())) {
				StatDataHelper.increaseIntData(commonStatData.marryData, "thisYearWidowedPersonCount", 1);		// 当年新增丧偶人数
			}
		}

		// 子女与外国籍或无国籍人员通婚
		if(info.getChildForeignMarriageCount() > 0 || info.getChildStatelessMarriageCount() > 0) {
			StatDataHelper.increaseIntData(commonStatData.InterMarryData, "marriedInterCount", 1);
		}

		// 子女与港澳台人员通婚
		if(info.getChildGAMarriageCount() > 0 || info.getChildTWMarriageCount() > 0) {
			StatDataHelper.increaseIntData(commonStatData.GATMarryData, "MarryGATCount", 1);
		}

		// 涉外婚姻（含港澳台），按地方单位、中央单位类型分别统计
		if(info.getChildForeignMarriageCount() > 0 || info.getChildStatelessMarriageCount() > 0 || info.getChildGAMarriageCount() > 0 || info.getChildTWMarriageCount() > 0) {
			if((version.equals("04")||version.equals("05")||version.equals("06")||version.equals("07")||version.equals("08")) && StringUtils.isNotBlank(info.getPUnitId())) {			// 地方
				StatDataHelper.increaseIntData(commonStatData.sumDFData, info.getPUnitId(), 1);
			}
			else if((version.equals("02") || version.equals("03")) && StringUtils.isNotBlank(info.getPUnitId())) {		// 中央
				StatDataHelper.increaseIntData(commonStatData.sumZYData, getUnitType(info.getPUnitId()), 1);
			}
		}
	}

	@Override
	public void fillData(Map<String, Object> dataMap, Map<String, Object> paramMap,
	  SumCpsServiceOptimizeImpl sumCpsService) {

		// Copies are made so the type and groupBy entries added later do not change the caller's
		// paramMap.
		Map<String, Object> t_queryParam = new HashMap<>();
		Map<String, Object> t_queryParamLastYear = new HashMap<>();

		t_queryParam.putAll(paramMap);
		t_queryParamLastYear.putAll(t_queryParam);
		// The "year" entry is stringified and decremented, so "2022" becomes "2021". A missing
		// year gives "null" and makes parseInt throw.
		t_queryParamLastYear.put("year", Integer.parseInt(t_queryParam.get("year")+"") - 1 +"");
		//已婚人数
		dataMap.put("MarriedCount", ConsDataHandler.convertWRemoveZero(commonStatData.marryData.get("marriedPersonCount")));

		//未婚人数
		dataMap.put("NoMarriedCount", ConsDataHandler.convertWRemoveZero(commonStatData.marryData.get("notMarriedPersonCount")));

		// 离异人数
		dataMap.put("DivorcedCount", ConsDataHandler.convertWRemoveZero(commonStatData.marryData.get("divorcedPersonCount")));

		// 丧偶人数
		dataMap.put("WidowedCount", ConsDataHandler.convertWRemoveZero(commonStatData.marryData.get("widowedPersonCount")));

		// 当年婚姻情况变动人次
		dataMap.put("MarriedCountInThisYear", commonStatData.marryData.get("thisYearMarriedPersonCount"));				// 当年新增已婚人数
		// These four values are put as the raw count strings. The seeded "0" in CommonStatData
		// keeps them non-null.
		dataMap.put("DivorcedCountInThisYear", commonStatData.marryData.get("thisYearDivorcedPersonCount"));			// 当年新增离异人数
		dataMap.put("WidowedCountInThisYear", commonStatData.marryData.get("thisYearWidowedPersonCount"));				// 当年新增丧偶人数
		dataMap.put("RemarryCountInThisYear", commonStatData.marryData.get("thisYearReMarriedPersonCount"));			// 当年新增再婚人数
		// Example: 5 married, 2 divorced, 1 widowed and 0 remarried in the current year give a
		// total of 8.
		int thisYearMarriedTotal = parseInt(commonStatData.marryData.get("thisYearMarriedPersonCount")) +
		  parseInt(commonStatData.marryData.get("thisYearDivorcedPersonCount")) +
		  parseInt(commonStatData.marryData.get("thisYearWidowedPersonCount")) +
		  parseInt(commonStatData.marryData.get("thisYearReMarriedPersonCount"));
		dataMap.put("MarriedTotalInThisYear", thisYearMarriedTotal);																								// 当年婚姻情况变动总数

		// 离异率
		int marriedPersonCount = parseInt(commonStatData.marryData.get("marriedPersonCount"));
		int notMarriedPersonCount = parseInt(commonStatData.marryData.get("notMarriedPersonCount"));
		int divorcedPersonCount = parseInt(commonStatData.marryData.get("divorcedPersonCount"));
		int widowedPersonCount = parseInt(commonStatData.marryData.get("widowedPersonCount"));
		// The denominator counts only states 01 to 04, so records with other or null states are
		// left out. For example 3 divorced out of 60 passes (3, 60).
		int totalPersonCount = marriedPersonCount + notMarriedPersonCount + divorcedPersonCount + widowedPersonCount;
		dataMap.put("DivorcedProportion", ConsDataHandler.getProportion100RemoveZero(divorcedPersonCount, totalPersonCount));

		// 地方  单位数据
		//获取地方离异率，取前5名，需要单位名称
		Map dfMap = new HashMap<>();
		// Each local unit's rate is its divorced count over its total count. The containsKey check
		// always passes here, because both maps are filled under the same conditions.
		for(Map.Entry<String, String> entry : commonStatData.dfMarryLYData.entrySet()) {
			String mapKey = entry.getKey();
			String mapValue = entry.getValue();
			if(commonStatData.dfMarryData.containsKey(mapKey)) {
				dfMap.put(mapKey, ConsDataHandler.getProportion100RemoveZero(mapValue, commonStatData.dfMarryData.get(mapKey)));
			}
		}
		// The five largest proportions by getMaxMin are joined as name, value, "%" and "、".
		// replaceLast then handles the trailing separator.
		List<Map.Entry<String,String>> dfMaxList = ConsDataHandler.getMaxMin(dfMap ,"max", 5);
		Iterator<Map.Entry<String, String>> dfMaxIter = dfMaxList.iterator();
		StringBuffer dfMaxStr = new StringBuffer("");
		while(dfMaxIter.hasNext()) {
			Map.Entry<String, String> entry = dfMaxIter.next();
			dfMaxStr.append(getUnitName(entry.getKey())).append(entry.getValue()).append("%").append("、");
		}
		dataMap.put("DivorcedTop5Text", ConsDataHandler.replaceLast(dfMaxStr.toString(),""));

		// 中央  类型
		// 各单位类型的离异率
		int zylyCnt1 = 0;
		// Missing category keys stay 0, so a category with no records passes (0, 0) to the
		// proportion helper.
		if(commonStatData.zyMarryLYData.containsKey("部委机关、参公单位")) zylyCnt1 = parseInt(commonStatData.zyMarryLYData.get("部委机关、参公单位"));
		int zylyCnt2 = 0;
		if(commonStatData.zyMarryLYData.containsKey("非参公事业单位")) zylyCnt2 = parseInt(commonStatData.zyMarryLYData.get("非参公事业单位"));
		int zylyCnt3 = 0;
		if(commonStatData.zyMarryLYData.containsKey("中管金融企业")) zylyCnt3 = parseInt(commonStatData.zyMarryLYData.get("中管金融企业"));
		int zylyCnt4 = 0;
		if(commonStatData.zyMarryLYData.containsKey("中管企业")) zylyCnt4 = parseInt(commonStatData.zyMarryLYData.get("中管企业"));
		int zylyCnt5 = 0;
		if(commonStatData.zyMarryLYData.containsKey("中管高校")) zylyCnt5 = parseInt(commonStatData.zyMarryLYData.get("中管高校"));

		int zyCnt1 = 0;
		if(commonStatData.zyMarryData.containsKey("部委机关、参公单位")) zyCnt1 = parseInt(commonStatData.zyMarryData.get("部委机关、参公单位"));
		int zyCnt2 = 0;
		if(commonStatData.zyMarryData.containsKey("非参公事业单位")) zyCnt2 = parseInt(commonStatData.zyMarryData.get("非参公事业单位"));
		int zyCnt3 = 0;
		if(commonStatData.zyMarryData.containsKey("中管金融企业")) zyCnt3 = parseInt(commonStatData.zyMarryData.get("中管金融企业"));
		int zyCnt4 = 0;
		if(commonStatData.zyMarryData.containsKey("中管企业")) zyCnt4 = parseInt(commonStatData.zyMarryData.get("中管企业"));
		int zyCnt5 = 0;
		if(commonStatData.zyMarryData.containsKey("中管高校")) zyCnt5 = parseInt(commonStatData.zyMarryData.get("中管高校"));

		// Proportions 1 to 5 follow the fixed category order of the zyCnt variables above.
		// Categories outside these five, such as "qt", are not reported.
		dataMap.put("DivorcedZyProportion1", ConsDataHandler.getProportion100RemoveZero(zylyCnt1, zyCnt1));
		dataMap.put("DivorcedZyProportion2", ConsDataHandler.getProportion100RemoveZero(zylyCnt2, zyCnt2));
		dataMap.put("DivorcedZyProportion3", ConsDataHandler.getProportion100RemoveZero(zylyCnt3, zyCnt3));
		dataMap.put("DivorcedZyProportion4", ConsDataHandler.getProportion100RemoveZero(zylyCnt4, zyCnt4));
		dataMap.put("DivorcedZyProportion5", ConsDataHandler.getProportion100RemoveZero(zylyCnt5, zyCnt5));

		// 与外国人结婚人数
		dataMap.put("MarryForeignersCount", parseInt(commonStatData.InterMarryData.get("marriedInterCount")));
		// 分国籍分组
		t_queryParam.put("type", "01");
		t_queryParam.put("groupBy", "region");
		List<Map<String, Object>> countryList =  mapper.getIntermarryCount(t_queryParam);

		StringBuffer countryStr = new StringBuffer("");
		for(Map<String, Object> countryMap : countryList) {
			// Concatenating a null value with "" yields the text "null", which is why that string
			// is mapped to "无国籍".
			String cRegion = countryMap.get("column") + "";
			if(cRegion == null || "null".equalsIgnoreCase(cRegion) || "".equals(cRegion))
				cRegion = "无国籍";
			// ASCII commas are replaced with full-width ones so they do not mix with the list's
			// own punctuation.
			countryStr.append(cRegion.replaceAll(",", "，")).append("、");
		}
		dataMap.put("MarryForeignersTop10", ConsDataHandler.replaceLast(countryStr.toString(), ""));

		// 与外国人结婚人数和上年相比的变化
		Map<String, String> param = new HashMap<>();
		// Last year's count comes from the stored lastYear field, not from the year in paramMap.
		param.put("year", this.lastYear);
		int lastYearCount = mapper.getMarriedForeignersCount(param);
		int currentYearCount = parseInt(commonStatData.InterMarryData.get("marriedInterCount"));
		String MarryForeignersCountChange = "";
		// Equal counts read as "增加0". For example 7 now against 10 last year gives "减少3".
		if(currentYearCount >= lastYearCount)
			MarryForeignersCountChange = "增加" + (currentYearCount - lastYearCount);
		else
			MarryForeignersCountChange = "减少" + (lastYearCount - currentYearCount);
		dataMap.put("MarryForeignersCountChange", MarryForeignersCountChange);

		// 港澳台, 与港澳台人员结婚 总人数
		dataMap.put("MarryGATCount", parseInt(commonStatData.GATMarryData.get("MarryGATCount")));

		// 地方  涉外婚姻人数取前5名，需要单位名称
		List<Map.Entry<String,String>> dfSumMaxList = ConsDataHandler.getMaxMin(commonStatData.sumDFData ,"max", 5);
		Iterator<Map.Entry<String, String>> dfSumMaxIter = dfSumMaxList.iterator();
		StringBuffer dfSumMaxStr = new StringBuffer("");
		while(dfSumMaxIter.hasNext()) {
			Map.Entry<String, String> entry = dfSumMaxIter.next();
			dfSumMaxStr.append(getUnitName(entry.getKey())).append(entry.getValue()).append("人").append("、");
		}
		dataMap.put("MarryTop5", ConsDataHandler.replaceLast(dfSumMaxStr.toString(),""));


		// 中央  按单位类型涉外婚姻人数取前5名
		List<Map.Entry<String,String>> zySumMaxList = ConsDataHandler.getMaxMin(commonStatData.sumZYData ,"max", 5);
		// Central entries are keyed by category, so the key itself is the label and no name lookup
		// is needed.
		Iterator<Map.Entry<String, String>> zySumMaxIter = zySumMaxList.iterator();
		StringBuffer zySumMaxStr = new StringBuffer("");
		while(zySumMaxIter.hasNext()) {
			Map.Entry<String, String> entry = zySumMaxIter.next();
			zySumMaxStr.append(entry.getKey()).append(entry.getValue()).append("人").append("、");
		}
		dataMap.put("MarryTop5ZY", ConsDataHandler.replaceLast(zySumMaxStr.toString(),""));

	}

	/**
	 * A null becomes 0, so absent map entries read as zero. Any non-numeric text still makes
	 * Integer.parseInt throw.
	 */
	private int parseInt(String value) {
		if(value == null)
			return 0;
		else
			return Integer.parseInt(value);
	}

	/**
	 * 公共的中间数据对象，主要用来中间参与统计
	 */
	class CommonStatData {
		/**
		 * Shared counters stored as decimal strings. They are read back through parseInt or passed
		 * straight into dataMap.
		 */
		Map<String, String> marryData = new HashMap<>();

		//婚姻状况
		Map<String, String> dfMarryLYData = new HashMap<>();    //地方二级单位 离异人数
		Map<String, String> dfMarryData = new HashMap<>();    //地方二级单位 总人数
		Map<String, String> zyMarryLYData = new HashMap<>();    //中央 离异人数
		Map<String, String> zyMarryData = new HashMap<>();    //中央 总人数

		Map<String, String> InterMarryData = new HashMap<>();    //与外国人结婚人数

		Map<String, String> GATMarryData = new HashMap<>();        //与港澳台人员结婚人数

		/**
		 * Per-person counts of children in foreign or Hong Kong, Macao and Taiwan marriages, split
		 * into local units and central categories.
		 */
		Map<String, String> sumDFData = new HashMap<>();    //地方
		Map<String, String> sumZYData = new HashMap<>();    //中央

		public CommonStatData() {

			// Pre-seeding with "0" means the eight keys read in fillData are never null, even when
			// process was never called.
			marryData.put("marriedPersonCount", "0");                        //已婚人数
			marryData.put("notMarriedPersonCount", "0");                    //未婚人数
			marryData.put("divorcedPersonCount", "0");                        //离异人数
			marryData.put("widowedPersonCount", "0");                        //丧偶人数

			marryData.put("thisYearMarriedPersonCount", "0");                    //当年新增已婚人数
			marryData.put("thisYearReMarriedPersonCount", "0");                //当年新增再婚人数
			marryData.put("thisYearDivorcedPersonCount", "0");                //当年新增离异人数
			marryData.put("thisYearWidowedPersonCount", "0");                //当年新增丧偶人数

			// Seeded so that fillData has a value when no one had a child marry abroad.
			InterMarryData.put("marriedInterCount", "0");

			//港澳台
			GATMarryData.put("MarryHKCount", "0");                                //与香港人员结婚总数
			// process only ever increases MarryGATCount, which is not seeded here and reads as 0
			// through parseInt when absent; these six seeded keys are never read back.
			GATMarryData.put("MarryHKTotal", "0");                                //与香港人员结婚人员总数
			GATMarryData.put("MarryMOCount", "0");                                //与澳门人员结婚总数
			GATMarryData.put("MarryMOTotal", "0");                                //与澳门人员结婚人员
			GATMarryData.put("MarryTWCount", "0");                                //与台湾人员结婚总数
			GATMarryData.put("MarryTWTotal", "0");                                //与台湾人员结婚人员


		}
	}

}
