package com.telvirel.personalmatters.statistic.service.sum.impl;

import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the textual summaries for insurance, overseas insurance and overseas
 * fund statistics.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

	@Autowired
	private SynthesisMapper synthesisMapper;

	/**
	 * Builds the opening sentence for one table: the count against the report total, then the
	 * change from last year in both head count and share. count comes from the caller. Only the
	 * last-year count is queried here, after moneyType is applied to paramLast.
	 */
	private String jointStock1(Map<String, Object> param, Map<String, Object> paramLast, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear,
			String moneyType, int count) {
		param.put("moneyType", moneyType);
		paramLast.put("moneyType", moneyType);
		StringBuffer sb = new StringBuffer();
		int countLast = synthesisMapper.countStock(paramLast);
		int compareLast = count - countLast;
		String rate = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
		String rateLast = ConsDataHandler.getProportion100RemoveZero(countLast, t_actualReportTotalNumLastYear);
		BigDecimal compareRateLast = new BigDecimal(rate).subtract(new BigDecimal(rateLast));
		// A change of zero reads as "增加0人", and a zero rate difference likewise reads as growth.
		String compareLastText = compareLast >= 0 ? "增加" : "减少";
		String compareRateLastText = compareRateLast.compareTo(BigDecimal.ZERO) >= 0 ? "增长" : "降低";
		sb.append("报告此项情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%，比上年度").append(compareLastText).append(Math.abs(compareLast)).append("人，占比").append(compareRateLastText).append(compareRateLast.abs())
				.append("%。");
		// Breakdowns are queried only when someone reported, so an empty result yields just the
		// first sentence. Each query reuses param with a new groupBy. The key is removed
		// afterwards so that later countStock and maxStock calls on the same map run ungrouped.
		if (count > 0) {
			param.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getStockSituation(param);
			String version = param.get("version") != null ? param.get("version").toString() : null;
			List<Map<String, Object>> t_groupByVersions = null;
			// The version breakdown is fetched only when version is non-blank and versions is
			// present. Otherwise null is passed on.
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				param.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getStockSituation(param);
			}
			sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
			param.remove("groupBy");
		}
		return sb.toString();
	}

	/**
	 * Describes one amount band within the count people who reported. The band's share is measured
	 * against count this year and countLast last year, not against the report totals.
	 */
	private String jointStock2(Map<String, Object> param, Map<String, Object> paramLast, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear,
			String moneyType, String moneyText, int count, int countLast) {
		StringBuffer sb = new StringBuffer();
		param.put("moneyType", moneyType);
		paramLast.put("moneyType", moneyType);
		int count2 = synthesisMapper.countStock(param);
		int countLast2 = synthesisMapper.countStock(paramLast);
		int compareLast2 = count2 - countLast2;
		String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
		String rateLast2 = ConsDataHandler.getProportion100RemoveZero(countLast2, countLast);
		// This is a difference of two percentages, i.e. percentage points. For example, rate2
		// "12.5" and rateLast2 "10" give 2.5, which is written as "提高2.5%".
		BigDecimal compareRateLast2 = new BigDecimal(rate2).subtract(new BigDecimal(rateLast2));
		String compareLastText2 = compareLast2 >= 0 ? "增加" : "减少";
		String compareRateLastText2 = compareRateLast2.compareTo(BigDecimal.ZERO) >= 0 ? "提高" : "降低";
		sb.append("这").append(count).append("名领导干部中，").append(moneyText).append(count2).append("人，占比").append(rate2).append("%，比上年度").append(compareLastText2).append(Math.abs(compareLast2)).append("人，占比").append(compareRateLastText2)
				.append(compareRateLast2.abs()).append("%。");
		if (count2 > 0) {
			param.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getStockSituation(param);
			String version = param.get("version") != null ? param.get("version").toString() : null;
			List<Map<String, Object>> t_groupByVersions = null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				param.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getStockSituation(param);
			}
			sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
			param.remove("groupBy");
		}
		return sb.toString();
	}

	/**
	 * Reports the single largest holding. When maxStock returns no row, the text falls back to
	 * "0万元" without a unit or rank.
	 */
	private String jointStockMax(Map<String, Object> param, String moneyText) {
		Map<String, Object> max = synthesisMapper.maxStock(param);
		StringBuffer sb = new StringBuffer();
		if (max != null) {
			BigDecimal total = new BigDecimal(max.get("total").toString());
			String jobLevel = max.get("jobLevel").toString();
			String workUnit = max.get("workUnit").toString();
			sb.append(moneyText).append(handNumber(total.toPlainString())).append("万元，系").append(workUnit).append("某").append(jobLevel).append("领导干部。");
		} else {
			sb.append(moneyText).append("0万元。");
		}
		return sb.toString();
	}

	/**
	 * Current-year variant of jointStock1, used for the overseas tables, which have no last-year
	 * comparison.
	 */
	private String jointOverseasStock1(Map<String, Object> param, int t_actualReportTotalNum, String moneyType, int count) {
		param.put("moneyType", moneyType);
		StringBuffer sb = new StringBuffer();
		String rate = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
		sb.append("报告此项情况的领导干部共").append(count).append("人，占报告总人数的").append(rate).append("%。");
		if (count > 0) {
			param.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getStockSituation(param);
			param.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getStockSituation(param);
			String version = param.get("version") != null ? param.get("version").toString() : null;
			List<Map<String, Object>> t_groupByVersions = null;
			if (StringUtils.isNotBlank(version) && param.get("versions") != null) {
				param.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getStockSituation(param);
			}
			sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(param, t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions, t_groupByPolitic, t_groupByOnJob, t_groupByBiaoQian, false)));
			param.remove("groupBy");
		}
		return sb.toString();
	}

	private String jointOverseasStock2(Map<String, Object> param, int count, String moneyText1, String moneyText2, String moneyText3, String moneyText4, String moneyText5) {
		// Each moneyType code pairs with the moneyText argument in the same position: 6 with
		// text1, 3 with text2, 4 with text3, 7 with text4 and 8 with text5. All five shares use
		// count as the denominator, and there is no last-year comparison. The final code, "8",
		// stays in param.
		StringBuffer sb = new StringBuffer();
		param.put("moneyType", "6");
		int count1 = synthesisMapper.countStock(param);
		String rate1 = ConsDataHandler.getProportion100RemoveZero(count1, count);
		param.put("moneyType", "3");
		int count2 = synthesisMapper.countStock(param);
		String rate2 = ConsDataHandler.getProportion100RemoveZero(count2, count);
		param.put("moneyType", "4");
		int count3 = synthesisMapper.countStock(param);
		String rate3 = ConsDataHandler.getProportion100RemoveZero(count3, count);
		param.put("moneyType", "7");
		int count4 = synthesisMapper.countStock(param);
		String rate4 = ConsDataHandler.getProportion100RemoveZero(count4, count);
		param.put("moneyType", "8");
		int count5 = synthesisMapper.countStock(param);
		String rate5 = ConsDataHandler.getProportion100RemoveZero(count5, count);
		sb.append("这").append(count).append("名领导干部中，").append(moneyText1).append(count1).append("人，占比").append(rate1).append("%。").append(moneyText2).append(count2).append("人，占比").append(rate2).append("%。").append(moneyText3).append(count3).append("人，占比").append(rate3).append("%。")
				.append(moneyText4).append(count4).append("人，占比").append(rate4).append("%。").append(moneyText5).append(count5).append("人，占比").append(rate5).append("%。");
		return sb.toString();
	}

	/**
	 * Lists countries with their totals, separated by "、". The list is queried only when
	 * overseasCount is positive. Otherwise the sentence closes right after the count.
	 */
	private String jointOverseasCountry(Map<String, Object> param, int count, String countryText) {
		StringBuffer sb = new StringBuffer();
		int overseasCount = synthesisMapper.countOverseasStock(param);
		sb.append("这").append(count).append(countryText).append(overseasCount).append("人次");
		if (overseasCount > 0) {
			List<Map<String, Object>> countryList = synthesisMapper.countryOverseasStock(param);
			sb.append("，主要分布在");
			for (Map<String, Object> c : countryList) {
				sb.append(c.get("country")).append("（").append(handNumber(c.get("total"))).append("万元）、");
			}
			// drop the trailing "、" before closing the sentence
			return sb.substring(0, sb.length() - 1) + "。";
		}
		sb.append("。");
		return sb.toString();
	}

	@Override
	public void consOverseasInsurance(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) {
		// 境外投资型保险持有情况
		Map<String, Object> param = new HashMap<>();
		// Copied so that the keys written below (stockColumn, stockTable, moneyType, groupBy)
		// never reach currentYearParam. The copy is shallow.
		param.putAll(currentYearParam);
		param.put("stockColumn", "rmb");
		param.put("stockTable", "t_i_overseas_insurance");
		int count = synthesisMapper.countStock(param);
		dataMap.put("OBXtext1", jointOverseasStock1(param, t_actualReportTotalNum, "0", count));
		// Counts with moneyType "0", which jointOverseasStock1 wrote into the shared param, so
		// this call must stay after OBXtext1.
		dataMap.put("OBXtext2", jointOverseasCountry(param, count, "名领导干部共报告本人、配偶、共同生活的子女国（境）外持有投资型保险的国家（地区）"));
		dataMap.put("OBXtext3", jointOverseasStock2(param, count, "报告国（境）外持有投资型保险为50万元以下的", "报告国（境）外持有投资型保险为50万元-100万元的", "报告国（境）外持有投资型保险为100万元-1000万元的", "报告国（境）外持有投资型保险为1000万元-1亿元的", "报告国（境）外持有投资型保险为1亿元及以上的"));
		// This also depends on call order. param still carries moneyType "8" from
		// jointOverseasStock2 and has no groupBy, since every helper removes groupBy before
		// returning.
		dataMap.put("OBXtext4", jointStockMax(param, "报告本人、配偶、共同生活的子女在国（境）外持有投资型保险数额最高为"));
	}

	@Override
	public void consInsurance(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) {
		// 个人境内投资型保险信息
		Map<String, Object> param = new HashMap<>();
		param.putAll(currentYearParam);
		// A separate last-year copy lets both years query the same table and column, while each
		// carries its own moneyType.
		Map<String, Object> paramLast = new HashMap<>();
		paramLast.putAll(lastYearParam);
		param.put("stockColumn", "premium");
		paramLast.put("stockColumn", "premium");
		param.put("stockTable", "t_i_insurance");
		paramLast.put("stockTable", "t_i_insurance");
		// These totals are taken before any moneyType is set. They are the denominators of every
		// BXtext2 to BXtext6 share.
		int count = synthesisMapper.countStock(param);
		int countLast = synthesisMapper.countStock(paramLast);
		dataMap.put("BXtext1", jointStock1(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "0", count));
		dataMap.put("BXtext2", jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "1", "报告境内持有投资型保险总数额为10万元以下的", count, countLast));
		dataMap.put("BXtext3", jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "2", "报告境内持有投资型保险总数额为10万-50万元的", count, countLast));
		dataMap.put("BXtext4", jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "3", "报告境内持有投资型保险总数额为50万-100万元的", count, countLast));
		dataMap.put("BXtext5", jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "4", "报告境内持有投资型保险总数额为100万-1000万元的", count, countLast));
		dataMap.put("BXtext6", jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "5", "报告境内持有投资型保险总数额为1000万元及以上的", count, countLast));
		// Runs with the moneyType the last jointStock2 call left in param ("5"), because nothing
		// resets it here. Reordering the BXtext calls changes which rows maxStock sees.
		dataMap.put("BXtext7", jointStockMax(param, "报告境内持有投资型保险总数额最高的为"));
	}

	@Override
	public void consOverseasFund(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) {
		// 境外基金持有情况
		Map<String, Object> param = new HashMap<>();
		param.putAll(currentYearParam);
		param.put("stockColumn", "rmb");
		param.put("stockTable", "t_i_overseas_fund");
		int count = synthesisMapper.countStock(param);
		dataMap.put("OJJtext1", jointOverseasStock1(param, t_actualReportTotalNum, "0", count));
		// As in consOverseasInsurance, this relies on the moneyType "0" that the OJJtext1 call
		// left in param.
		dataMap.put("OJJtext2", jointOverseasCountry(param, count, "名领导干部共报告本人、配偶、共同生活的子女国（境）外持有基金的国家（地区）"));
		dataMap.put("OJJtext3", jointOverseasStock2(param, count, "报告国（境）外持有基金为50万元以下的", "报告国（境）外持有基金为50万元-100万元的", "报告国（境）外持有基金为100万元-1000万元的", "报告国（境）外持有基金为1000万元-1亿元的", "报告国（境）外持有基金为1亿元及以上的"));
		dataMap.put("OJJtext4", jointStockMax(param, "报告本人、配偶、共同生活的子女在国（境）外持有基金数额最高为"));
	}

}
