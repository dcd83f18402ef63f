package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import com.telvirel.personalmatters.statistic.util.StatisticCommonUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the agency-business statistics for the synthesis report, writing counts, rates and
 * ready-made sentences into the caller's dataMap.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

	@Autowired
	private SynthesisMapper synthesisMapper;
	@Autowired
	private SysCodeMapper sysCodeMapper;

	/**
	 * total is the denominator for cadreRateAgencyBusiness only. Each capital-band rate instead
	 * divides by the agency-business count queried here. param is never modified; every filter
	 * goes onto a private copy.
	 */
	@Override
	public void consAgencyBusinessSituation(Map<String, Object> param, Map<String, Object> dataMap,
											int total) {
		// Work on a copy because the groupBy, state, relation and capital keys below are added and
		// removed repeatedly, and the caller's param must stay unchanged.
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(param);
		// Only the "t_i" prefix routes the copy through addVersion. Every later query uses the map
		// returned here.
		t_queryParam = "t_i".equals(t_queryParam.get("prefix"))? addVersion(t_queryParam) : t_queryParam;
		// Every get(0) in this method assumes the mapper returns at least one row. An empty result
		// throws IndexOutOfBoundsException.
		int t_cadreNumBusiness = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
		// 代持企业率
		String cadreRateAgencyBusiness = ConsDataHandler.getProportion100RemoveZero(t_cadreNumBusiness, total);

		dataMap.put("cadreNumAgencyBusiness", t_cadreNumBusiness);// 代持企业户数
		dataMap.put("cadreRateAgencyBusiness", cadreRateAgencyBusiness);// 代持企业率

		// The condition is true for zero as well, so all keys below are written even when there
		// are no agency businesses.
		if (t_cadreNumBusiness >= 0) {
			// 按职级+单位类别型+政审意见分组的各个领导干部数
			/** 领导干部数按职务层次 */
			t_queryParam.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getAgencyBusinessSituation(t_queryParam);

			/** 领导干部数按政审结论 */
			t_queryParam.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getAgencyBusinessSituation(t_queryParam);

			/** 领导干部数按单位所在地类别 */
			t_queryParam.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getAgencyBusinessSituation(t_queryParam);

			/**领导干部 按标签分组*/
			t_queryParam.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getAgencyBusinessSituation(t_queryParam);

			// 按在岗情况分组
			t_queryParam.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
			// 按干部类型分组
			t_queryParam.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getAgencyBusinessSituation(t_queryParam);
			// 按版本分组
			String version = param.get("version") != null ? param.get("version").toString() : null;
			List<Map<String, Object>> t_groupByVersions = null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null){
			t_queryParam.put("groupBy", "u.version");
			t_groupByVersions = synthesisMapper.getAgencyBusinessSituation(t_queryParam);}

            // 代持企业中各干部按职级+单位类别+分组
			dataMap.put("cadreNumAgencyBusinessJobLevelUnitTypePoliticOnJob", addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param,t_groupByA0501B,t_groupByJobLevel,
					t_groupByUnitType,t_groupByVersions,t_groupByPolitic,t_groupByOnJob,t_groupByBiaoQian, false)));

			// 持股企业类型
			t_queryParam.remove("groupBy");
			// The code list is loaded once and reused to order the children's agency-type rows
			// further down.
			List<SysCodeListDto> agencyType = sysCodeMapper.getListSysCodeByTypeFlag("agencyType");
			int cadreAgencyBusinessCount = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam)
					.get(0).get("rowCnt"));
			dataMap.put("cadreAgencyBusinessCount", cadreAgencyBusinessCount);

			t_queryParam.put("groupBy", "agency_type");
			List<Map<String, Object>> groupByAgencyType = synthesisMapper.getAgencyBusinessCount(t_queryParam);
			StringBuilder cadreAgencyBusinessTypeCount = new StringBuilder();
			List<Map<String, Object>> nAgency = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> t_data : groupByAgencyType) {
				String column = (String) t_data.get("column");
				// Codes found in the list take their codeSort. Unknown codes get 999, so they sort
				// after listed ones.
				Optional<SysCodeListDto> first = agencyType.stream().filter(k -> k.getCode().equals(column)).findFirst();
				if (first.isPresent()) {
					t_data.put("sort", first.get().getCodeSort());
				} else {
					t_data.put("sort", 999);
				}
				nAgency.add(t_data);
			}
			// Sorts ascending by sort. Collections.sort is stable, so rows with equal sort keep
			// the query's order.
			Collections.sort(nAgency, new Comparator<Map<String, Object>>() {
				@Override
				public int compare(Map<String, Object> arg0, Map<String, Object> arg1) {
					Integer arg0Code = Integer.parseInt(String.valueOf(arg0.get("sort")));
					Integer arg1Code = Integer.parseInt(String.valueOf(arg1.get("sort")));
					return arg0Code - arg1Code;
				}
			});
			for (Map<String, Object> t_data : nAgency) {
				String flag = (String)t_data.get("column");
				// Skips blank columns and the literal text "null". Such rows are counted in the
				// totals but get no name in the sentence.
				if(StringUtils.isNotBlank(flag) && !"null".equals(flag)) {
					// Each type adds "<code name><count>户，". For example, two types give
					// "A3户，B2户，".
					cadreAgencyBusinessTypeCount.append(sysCodeMapper.getByTypeFlagAndCode("agencyType", (String) t_data.get("column"),null).getCodeName())
							.append(t_data.get("count")).append("户，");

				}
			}
			// The joined "…户，" segments go through replaceLast with "。" and addAmong. The
			// relationship text below is then appended to the result.
			String strCadreBusinessTypeCount = this.addAmong(ConsDataHandler.replaceLast(cadreAgencyBusinessTypeCount.toString(), "。"));

			// 本人配偶子女及其配偶持股情况
			t_queryParam.remove("groupBy");
			// The holding, position, both and interest breakdown is added only when at least one
			// agency business exists. Otherwise the sentence is just the type list.
			if(cadreAgencyBusinessCount > 0) {
				Map<String,Object> countMap = null;
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int shareHolderCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));//持股企业户数
				int shareHolderBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));//持股领导干部人数

				// Each state flag is removed before the next is set, so exactly one state filter
				// applies per query. Leaving one in place would combine filters and shrink later
				// counts.
				t_queryParam.remove("shareholderState");
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int positionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));//担任企业职务户数
				int positionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));//担任企业职务领导干部人数

				t_queryParam.remove("positionState");
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCount = ConsDataHandler.objToInt(countMap.get("rowCnt"));//持股且担任企业职务户数
				int shareHolderAndPositionBasicCount = ConsDataHandler.objToInt(countMap.get("basicCnt"));//持股且担任企业职务领导干部人数

				t_queryParam.remove("shareholderAndPosition");
				t_queryParam.put("interestState", "1");
				int interestCount = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("basicCnt"));

				String bizNewText = ConsDataHandler.textFor13_2("","配偶、子女及其配偶",shareHolderBasicCount, shareHolderCount,
						positionBasicCount, positionCount, shareHolderAndPositionBasicCount, shareHolderAndPositionCount, interestCount);
				strCadreBusinessTypeCount+=bizNewText;
			}

			dataMap.put("cadreAgencyBusinessTypeCount", strCadreBusinessTypeCount);

			// interestState must be cleared before the spouse queries whether or not the block
			// above ran.
			t_queryParam.remove("interestState");
			// 配偶持股类型
			t_queryParam.put("relationPo", true);
			int cadreAgencyBusinessCountForSpouse = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam)
					.get(0).get("rowCnt"));
			dataMap.put("cadreAgencyBusinessCountForSpouse", cadreAgencyBusinessCountForSpouse);
			int cadreNumAgencyBusinessForSpouse = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam)
					.get(0).get("basicCnt"));
			dataMap.put("cadreNumAgencyBusinessForSpouse", cadreNumAgencyBusinessForSpouse);
			String strCadreBusinessTypeCountPo = "";
			// When the spouse count is zero, the spouse sentence key is written as an empty
			// string.
			if(cadreAgencyBusinessCountForSpouse > 0) {
				Map<String,Object> countMap = null;
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int shareHolderCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));//持股企业户数
				int shareHolderBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));//持股领导干部人数

				t_queryParam.remove("shareholderState");
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int positionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));//担任企业职务户数
				int positionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));//担任企业职务领导干部人数

				t_queryParam.remove("positionState");
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCountPo = ConsDataHandler.objToInt(countMap.get("rowCnt"));//持股且担任企业职务户数
				int shareHolderAndPositionBasicCountPo = ConsDataHandler.objToInt(countMap.get("basicCnt"));//持股且担任企业职务领导干部人数

				t_queryParam.remove("shareholderAndPosition");
				t_queryParam.put("interestState", "1");
				int interestCountPo = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("basicCnt"));

				String bizNewTextSpouse = ConsDataHandler.textFor13_2("其中，","配偶",shareHolderBasicCountPo, shareHolderCountPo,
						positionBasicCountPo, positionCountPo, shareHolderAndPositionBasicCountPo, shareHolderAndPositionCountPo, interestCountPo);
				strCadreBusinessTypeCountPo+=bizNewTextSpouse;
			}

			dataMap.put("cadreAgencyBusinessTypeCountForSpouse", strCadreBusinessTypeCountPo);
			// The interest flag from the spouse block has to go before the children queries reuse
			// the map.
			t_queryParam.remove("interestState");
			// 子女持股类型
			t_queryParam.remove("relationPo");
			t_queryParam.put("relationZn", true);

			int cadreNumBusinessForChildren = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam)
					.get(0).get("basicCnt"));
			dataMap.put("cadreNumAgencyBusinessForChildren", cadreNumBusinessForChildren);
			// 持股企业户数
			int cadreBusinessCountForChildren = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam)
					.get(0).get("rowCnt"));
			dataMap.put("cadreAgencyBusinessCountForChildren", cadreBusinessCountForChildren);

			// The children's agency-type rows are grouped and sorted the same way as the overall
			// list.
			t_queryParam.put("groupBy", "agency_type");
			List<Map<String, Object>> groupByAgencyTypeZn = synthesisMapper.getAgencyBusinessCount(t_queryParam);
			StringBuilder cadreBusinessTypeCountZn = new StringBuilder();
			List<Map<String, Object>> nAgencyZn = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> t_data : groupByAgencyTypeZn) {
				String column = (String) t_data.get("column");
				Optional<SysCodeListDto> first = agencyType.stream().filter(k -> k.getCode().equals(column)).findFirst();
				if (first.isPresent()) {
					t_data.put("sort", first.get().getCodeSort());
				} else {
					t_data.put("sort", 999);
				}
				nAgencyZn.add(t_data);
			}
			Collections.sort(nAgencyZn, new Comparator<Map<String, Object>>() {
				@Override
				public int compare(Map<String, Object> arg0, Map<String, Object> arg1) {
					Integer arg0Code = Integer.parseInt(String.valueOf(arg0.get("sort")));
					Integer arg1Code = Integer.parseInt(String.valueOf(arg1.get("sort")));
					return arg0Code - arg1Code;
				}
			});
			for (Map<String, Object> t_data : nAgencyZn) {
				String flag = (String)t_data.get("column");
				if(StringUtils.isNotBlank(flag) && !"null".equals(flag)) {
					cadreBusinessTypeCountZn.append(sysCodeMapper.getByTypeFlagAndCode("agencyType", (String) t_data.get("column"), null).getCodeName())
							.append(t_data.get("count")).append("户，");
				}
			}
            // groupBy is removed before the state counts, which read single rowCnt/basicCnt rows.
            String strCadreBusinessTypeCountZn = "";
            t_queryParam.remove("groupBy");
			// The children breakdown is gated on the person count (basicCnt), not the business
			// count.
			if(cadreNumBusinessForChildren > 0) {
				Map<String,Object> countMap = null;
				t_queryParam.put("shareholderState", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int shareHolderCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));//持股企业户数
				int shareHolderBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));//持股领导干部人数

				t_queryParam.remove("shareholderState");
				t_queryParam.put("positionState", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int positionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));//担任企业职务户数
				int positionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));//担任企业职务领导干部人数

				t_queryParam.remove("positionState");
				t_queryParam.put("shareholderAndPosition", "1");
				countMap = synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0);
				int shareHolderAndPositionCountZn = ConsDataHandler.objToInt(countMap.get("rowCnt"));//持股且担任企业职务户数
				int shareHolderAndPositionBasicCountZn = ConsDataHandler.objToInt(countMap.get("basicCnt"));//持股且担任企业职务领导干部人数

				t_queryParam.remove("shareholderAndPosition");
				t_queryParam.put("interestState", "1");
				int interestCountZn = ConsDataHandler.objToInt(synthesisMapper.getAgencyBusinessStateCount(t_queryParam).get(0).get("basicCnt"));

				String bizNewTextChild = ConsDataHandler.textFor13_2("其中，","子女及其配偶",shareHolderBasicCountZn, shareHolderCountZn,
						positionBasicCountZn, positionCountZn, shareHolderAndPositionBasicCountZn, shareHolderAndPositionCountZn, interestCountZn);

				strCadreBusinessTypeCountZn+=bizNewTextChild;
			}
            dataMap.put("cadreAgencyBusinessTypeCountForChildren", strCadreBusinessTypeCountZn);

			t_queryParam.remove("interestState");
			// 持股企业注册资本金情况
			t_queryParam.remove("relationZn");
			// The capital bands are half-open, [0,50), [50,100), [100,1000), [1000,10000) and
			// ≥10000, so every non-negative capital falls in exactly one band. The capital value
			// is passed to the mapper as a condition string. Each rate is measured against the
			// agency-business count; for example, 3 of 12 gives a 25% share.
			t_queryParam.put("condition", "capital");
			// 1、0-50
			t_queryParam.put("capital", "capital >= 0 AND capital < 50");
			int t_cadreNumBusinessBetween0And50 = ConsDataHandler
					.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween0And50 = ConsDataHandler
					.getProportion100RemoveZero(t_cadreNumBusinessBetween0And50, t_cadreNumBusiness);
			dataMap.put("cadreNumAgencyBusinessBetween0And50", t_cadreNumBusinessBetween0And50);
			dataMap.put("cadreRateAgencyBusinessBetween0And50", t_cadreRateBusinessBetween0And50);
			// 2、50-100
			t_queryParam.put("capital", "capital >= 50 AND capital < 100");
			int t_cadreNumBusinessBetween50And100 = ConsDataHandler
					.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween50And100 = ConsDataHandler
					.getProportion100RemoveZero(t_cadreNumBusinessBetween50And100, t_cadreNumBusiness);
			dataMap.put("cadreNumAgencyBusinessBetween50And100", t_cadreNumBusinessBetween50And100);
			dataMap.put("cadreRateAgencyBusinessBetween50And100", t_cadreRateBusinessBetween50And100);
			// 3、100-1000
			t_queryParam.put("capital", "capital >= 100 AND capital < 1000");
			int t_cadreNumBusinessBetween100And1000 = ConsDataHandler
					.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween100And1000 = ConsDataHandler
					.getProportion100RemoveZero(t_cadreNumBusinessBetween100And1000, t_cadreNumBusiness);
			dataMap.put("cadreNumAgencyBusinessBetween100And1000", t_cadreNumBusinessBetween100And1000);
			dataMap.put("cadreRateAgencyBusinessBetween100And1000", t_cadreRateBusinessBetween100And1000);
			// 4、1000-10000
			t_queryParam.put("capital", "capital >= 1000 AND capital < 10000");
			int t_cadreNumBusinessBetween1000And10000 = ConsDataHandler
					.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessBetween1000And10000 = ConsDataHandler
					.getProportion100RemoveZero(t_cadreNumBusinessBetween1000And10000, t_cadreNumBusiness);
			dataMap.put("cadreNumAgencyBusinessBetween1000And10000", t_cadreNumBusinessBetween1000And10000);
			dataMap.put("cadreRateAgencyBusinessBetween1000And10000", t_cadreRateBusinessBetween1000And10000);
			// 5、>=10000
			t_queryParam.put("capital", "capital >= 10000");
			int t_cadreNumBusinessMoreThan10000 = ConsDataHandler
					.objToInt(synthesisMapper.getAgencyBusinessSituation(t_queryParam).get(0).get("count"));
			String t_cadreRateBusinessMoreThan10000 = ConsDataHandler
					.getProportion100RemoveZero(t_cadreNumBusinessMoreThan10000, t_cadreNumBusiness);
			dataMap.put("cadreNumAgencyBusinessMoreThan10000", t_cadreNumBusinessMoreThan10000);
			dataMap.put("cadreRateAgencyBusinessMoreThan10000", t_cadreRateBusinessMoreThan10000);
			// Both capital keys are removed so the top-cadre query runs without a band filter.
			t_queryParam.remove("capital");
			t_queryParam.remove("condition");
			// 代持企业户数最多的领导干部
			Map<String, Object> t_maxBusinessCadre = synthesisMapper.getBasicinfoByAgencyBusiness(t_queryParam);
		
			// With no row or no total, zero and empty strings are written, so the keys always
			// exist.
			if (null != t_maxBusinessCadre && !t_maxBusinessCadre.isEmpty() && t_maxBusinessCadre.get("total")!=null) {
				dataMap.put("maxAgencyBusiness", this.handNumber(t_maxBusinessCadre.get("total")));
				dataMap.put("maxAgencyBusinessUnit", t_maxBusinessCadre.get("work_unit"));
				// work_unit, a0501B and rank are read as returned. The two rank fields are cast to
				// String, and a non-String value would throw ClassCastException.
				String jobLevelOrRankMax = StatisticCommonUtil.getJobLevelOrRank((String) t_maxBusinessCadre.get("a0501B"), (String) t_maxBusinessCadre.get("rank"));
				dataMap.put("maxAgencyBusinessJobLevel", jobLevelOrRankMax);
			} else {
				dataMap.put("maxAgencyBusiness", "0");
				dataMap.put("maxAgencyBusinessUnit", "");
				dataMap.put("maxAgencyBusinessJobLevel", "");
			}
		}
	}
}
