package com.telvirel.personalmatters.statistic.service.sum.impl;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SumCpsMapper;
import com.telvirel.personalmatters.statistic.service.sum.SumCpsService;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;
import org.springframework.stereotype.Service;

/**
 * Service methods that fill the data map with stock, overseas stock, fund,
 * overseas fund, insurance and overseas insurance figures, built from count
 * queries and text helpers.
 */
@Service
public class SumCpsServiceImpl  implements SumCpsService {
	@Resource
	private SumCpsMapper sumCpsMapper;

	/**
	 * Writes GPtext1 to GPtext7 into dataMap. Existing values under those keys are replaced.
	 */
	@Override
	public void consStock(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {
		// The caller's maps are copied first, so the stockColumn and stockTable keys added below
		// stay out of them and cannot leak into the next cons* call that reuses the same year
		// maps.
		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(currentYearParam);

		Map<String, Object> paramLast = new HashMap<String, Object>();
		paramLast.putAll(lastYearParam);

		// Only the column is overridden for domestic figures. Any stockTable key already in the
		// caller's map is kept.
		param.put("stockColumn", "stock_total");
		paramLast.put("stockColumn", "stock_total");

		// Both counts are taken once and the same pair is passed to every band below, so all bands
		// of one category share a single base.
		int count = sumCpsMapper.countStock(param);
		int countLast = sumCpsMapper.countStock(paramLast);

		// The same param and paramLast objects go to every helper, so a key one helper adds is
		// visible to the helpers called after it.
		String GPtext1 = jointStock1(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "0", count);

		// ConcurrentHashMap rejects null values, so a null from any helper throws
		// NullPointerException here and skips the remaining keys.
		dataMap.put("GPtext1", GPtext1);

		// Band codes "1" to "5" run from the lowest amount range to the highest and must stay in
		// step with the label text beside each one. Code "0" is used only for the opening summary
		// line.
		String GPtext2 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "1",
                "报告境内持有股票总数额为10万元以下的", count, countLast);
		dataMap.put("GPtext2", GPtext2);

		String GPtext3 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "2",
                "报告境内持有股票总数额为10万-50万元的", count, countLast);
		dataMap.put("GPtext3", GPtext3);

		String GPtext4 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "3",
                "报告境内持有股票总数额为50万-100万元的", count, countLast);
		dataMap.put("GPtext4", GPtext4);

		String GPtext5 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "4",
                "报告境内持有股票总数额为100万-1000万元的", count, countLast);
		dataMap.put("GPtext5", GPtext5);

		String GPtext6 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "5",
                "报告境内持有股票总数额为1000万元及以上的", count, countLast);
		dataMap.put("GPtext6", GPtext6);

		String GPtext7 = jointStockMax(param, "报告境内持有股票总数额最高的为");
		dataMap.put("GPtext7", GPtext7);
	}

	/**
	 * Uses only the current year. lastYearParam and t_actualReportTotalNumLastYear are ignored, so
	 * nothing is compared with the previous year.
	 */
	@Override
	public void consOverseasStock(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(currentYearParam);

		// Overseas figures set both the column and the table. The domestic methods set only the
		// column.
		param.put("stockColumn", "overseas_stock_total");
		param.put("stockTable", "t_sta_overseas_stock");

		// This one count feeds the summary, country and band texts, so all three rest on the same
		// number.
		int overseasCount = sumCpsMapper.countStock(param);
		String OGPtext1 = jointOverseasStock1(param, t_actualReportTotalNum, "0", overseasCount);
		dataMap.put("OGPtext1", OGPtext1);

		String OGPtext2 = jointOverseasCountry(param, overseasCount, "名领导干部共报告本人、配偶、共同生活的子女国（境）外持有股票的国家（地区）");
		dataMap.put("OGPtext2", OGPtext2);

		// The five labels are in ascending order of amount, matching the overseas ranges, which
		// differ from the domestic ones: the first band ends at 500,000 rather than 100,000.
		String OGPtext3 = jointOverseasStock2(param, overseasCount,
				"报告国（境）外持有股票为50万元以下的", "报告国（境）外持有股票为50万元-100万元的", "报告国（境）外持有股票为100万元-1000万元的",
				"报告国（境）外持有股票为1000万元-1亿元的", "报告国（境）外持有股票为1亿元及以上的");
		dataMap.put("OGPtext3", OGPtext3);

		String OGPtext4 = jointStockMax(param, "报告本人、配偶、共同生活的子女在国（境）外持有股票数额最高为");
		dataMap.put("OGPtext4", OGPtext4);
	}

	/**
	 * Same steps as consStock over fund_total, writing JJtext1 to JJtext7.
	 */
	@Override
	public void consFund(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {

		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(currentYearParam);

		Map<String, Object> paramLast = new HashMap<String, Object>();
		paramLast.putAll(lastYearParam);

		param.put("stockColumn", "fund_total");
		paramLast.put("stockColumn", "fund_total");

		int count = sumCpsMapper.countStock(param);
		int countLast = sumCpsMapper.countStock(paramLast);

		String JJtext1 = jointStock1(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "0", count);
		dataMap.put("JJtext1", JJtext1);

		String JJtext2 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "1",
                "报告境内持有基金总数额为10万元以下的", count, countLast);
		dataMap.put("JJtext2", JJtext2);

		String JJtext3 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "2",
                "报告境内持有基金总数额为10万-50万元的", count, countLast);
		dataMap.put("JJtext3", JJtext3);

		String JJtext4 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "3",
                "报告境内持有基金总数额为50万-100万元的", count, countLast);
		dataMap.put("JJtext4", JJtext4);

		String JJtext5 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "4",
                "报告境内持有基金总数额为100万-1000万元的", count, countLast);
		dataMap.put("JJtext5", JJtext5);

		String JJtext6 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "5",
                "报告境内持有基金总数额为1000万元及以上的", count, countLast);
		dataMap.put("JJtext6", JJtext6);

		String JJtext7 = jointStockMax(param, "报告境内持有基金总数额最高的为");
		dataMap.put("JJtext7", JJtext7);

	}

	/**
	 * Same steps as consOverseasStock over the overseas fund table, writing OJJtext1 to OJJtext4.
	 */
	@Override
	public void consOverseasFund(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(currentYearParam);

		param.put("stockColumn", "overseas_fund_total");
		param.put("stockTable", "t_sta_overseas_fund");

		int overseasCount = sumCpsMapper.countStock(param);

		String OJJtext1 = jointOverseasStock1(param, t_actualReportTotalNum, "0", overseasCount);
		dataMap.put("OJJtext1", OJJtext1);

		String OJJtext2 = jointOverseasCountry(param, overseasCount, "名领导干部共报告本人、配偶、共同生活的子女国（境）外持有基金的国家（地区）");
		dataMap.put("OJJtext2", OJJtext2);

		String OJJtext3 = jointOverseasStock2(param, overseasCount,
				"报告国（境）外持有基金为50万元以下的", "报告国（境）外持有基金为50万元-100万元的", "报告国（境）外持有基金为100万元-1000万元的",
				"报告国（境）外持有基金为1000万元-1亿元的", "报告国（境）外持有基金为1亿元及以上的");
		dataMap.put("OJJtext3", OJJtext3);

		String OJJtext4 = jointStockMax(param, "报告本人、配偶、共同生活的子女在国（境）外持有基金数额最高为");
		dataMap.put("OJJtext4", OJJtext4);
	}

	/**
	 * Same steps as consStock over inus_total, writing BXtext1 to BXtext7.
	 */
	@Override
	public void consInsurance(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(currentYearParam);

		Map<String, Object> paramLast = new HashMap<String, Object>();
		paramLast.putAll(lastYearParam);

		param.put("stockColumn", "inus_total");
		paramLast.put("stockColumn", "inus_total");

		int count = sumCpsMapper.countStock(param);
		int countLast = sumCpsMapper.countStock(paramLast);


		String BXtext1 = jointStock1(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "0", count);
		dataMap.put("BXtext1", BXtext1);

		String BXtext2 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "1",
                "报告境内持有投资型保险总数额为10万元以下的", count, countLast);
		dataMap.put("BXtext2", BXtext2);

    	String BXtext3 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "2",
                "报告境内持有投资型保险总数额为10万-50万元的", count, countLast);
	    dataMap.put("BXtext3", BXtext3);

		String BXtext4 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "3",
                "报告境内持有投资型保险总数额为50万-100万元的", count, countLast);
		dataMap.put("BXtext4", BXtext4);

		String BXtext5 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "4",
                "报告境内持有投资型保险总数额为100万-1000万元的", count, countLast);
		dataMap.put("BXtext5", BXtext5);

		String BXtext6 = jointStock2(param, paramLast, t_actualReportTotalNum, t_actualReportTotalNumLastYear, "5",
                "报告境内持有投资型保险总数额为1000万元及以上的", count, countLast);
		dataMap.put("BXtext6", BXtext6);

		String BXtext7 = jointStockMax(param, "报告境内持有投资型保险总数额最高的为");
		dataMap.put("BXtext7", BXtext7);

	}

	/**
	 * Same steps as consOverseasStock over the overseas insurance table, writing OBXtext1 to
	 * OBXtext4.
	 */
	@Override
	public void consOverseasInsurance(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.putAll(currentYearParam);

		param.put("stockColumn", "overseas_insurance_total");
		param.put("stockTable", "t_sta_overseas_insurance");

		int overseasCount = sumCpsMapper.countStock(param);

		String OBXtext1 = jointOverseasStock1(param, t_actualReportTotalNum, "0", overseasCount);
		dataMap.put("OBXtext1", OBXtext1);

		String OBXtext2 = jointOverseasCountry(param, overseasCount, "名领导干部共报告本人、配偶、共同生活的子女国（境）外持有投资型保险的国家（地区）");
		dataMap.put("OBXtext2", OBXtext2);

		String OBXtext3 = jointOverseasStock2(param, overseasCount,
				"报告国（境）外持有投资型保险为50万元以下的", "报告国（境）外持有投资型保险为50万元-100万元的", "报告国（境）外持有投资型保险为100万元-1000万元的",
				"报告国（境）外持有投资型保险为1000万元-1亿元的", "报告国（境）外持有投资型保险为1亿元及以上的");
		dataMap.put("OBXtext3", OBXtext3);

		String OBXtext4 = jointStockMax(param, "报告本人、配偶、共同生活的子女在国（境）外持有投资型保险数额最高为");
		dataMap.put("OBXtext4", OBXtext4);
	}

}
