package com.telvirel.personalmatters.statistic.service.sum.impl;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.sum.mapper.SynthesisMapper;
import com.telvirel.personalmatters.statistic.service.sum.SynthesisService;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds report paragraphs and stores them in dataMap under template keys (JJtext*, GPtext*,
 * OGPtext*, OHtext*). dataMap is a ConcurrentHashMap, which rejects null values, so every text
 * passed to put must be non-null.
 */
@Service
public class SynthesisServiceImpl implements SynthesisService {

	@Autowired
	private SynthesisMapper synthesisMapper;


	/**
	 * Domestic fund holdings, valued by market_value in t_i_fund. Holder counts are taken for both
	 * years so the band texts can compare with last year.
	 */
	@Override
	public void consFund(Map<String, Object> currentYearParam,Map<String,Object> lastYearParam,ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear){
		// Working copies keep the stockColumn, stockTable, groupBy and moneyType keys out of the
		// caller's maps, so those maps can be reused across the cons* calls.
		Map<String, Object> param_map =new HashMap<String,Object>();
		param_map.putAll(currentYearParam);
		Map<String, Object> param2_map =new HashMap<String,Object>();
		param2_map.putAll(lastYearParam);
		param_map.put("stockColumn", "market_value");//按市值字段统计
		param2_map.put("stockColumn", "market_value");//按市值字段统计
		param_map.put("stockTable","t_i_fund");//按表格名称
		param2_map.put("stockTable","t_i_fund");//按表格名称

		int count= synthesisMapper.countStock(param_map);//一共持有基金人数
		int countLast= synthesisMapper.countStock(param2_map);//上年度持有基金人数

		dataMap.put("JJtext1", jointStock1(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"0", count));
		dataMap.put("JJtext2", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"1", "报告境内持有基金总数额为10万元以下的",  count , countLast));//文字描述
		dataMap.put("JJtext3", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"2", "报告境内持有基金总数额为10万-50万元的",   count , countLast));//文字描述
		dataMap.put("JJtext4", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"3", "报告境内持有基金总数额为50万-100万元的",    count , countLast));//文字描述
		dataMap.put("JJtext5", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"4", "报告境内持有基金总数额为100万-1000万元的",    count , countLast));//文字描述
		dataMap.put("JJtext6", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"5", "报告境内持有基金总数额为1000万元及以上的",    count , countLast));//文字描述

		// Only the current-year parameters feed the maximum-holding sentence.
		dataMap.put("JJtext7", jointStockMax(param_map, "报告境内持有基金总数额最高的为"));
	}

	@Override
	public void consOverseasStock(Map<String, Object> currentYearParam,Map<String, Object> lastYearParam,ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear) {
		Map<String, Object> param_map =new HashMap<String,Object>();
		param_map.putAll(currentYearParam);

		// Overseas holdings are summed on the rmb column, while domestic holdings use
		// market_value.
		param_map.put("stockColumn", "rmb");//按人民币字段统计
		param_map.put("stockTable", "t_i_overseas_stock");//按表格名称
		int count= synthesisMapper.countStock(param_map);//一共持有国（境）外股票人数

		dataMap.put("OGPtext1", jointOverseasStock1(param_map, t_actualReportTotalNum, "0", count ));
		dataMap.put("OGPtext2", jointOverseasCountry(param_map, count, "名领导干部共报告本人、配偶、共同生活的子女国（境）外持有股票的国家（地区）"));
		dataMap.put("OGPtext3", jointOverseasStock2(param_map, count, "报告国（境）外持有股票为50万元以下的", "报告国（境）外持有股票为50万元-100万元的","报告国（境）外持有股票为100万元-1000万元的","报告国（境）外持有股票为1000万元-1亿元的","报告国（境）外持有股票为1亿元及以上的"));//文字描述
		dataMap.put("OGPtext4", jointStockMax(param_map, "报告本人、配偶、共同生活的子女在国（境）外持有股票数额最高为"));
	}


	@Override
	public void consStock(Map<String, Object> currentYearParam,Map<String,Object> lastYearParam,ConcurrentHashMap<String, Object> dataMap,int t_actualReportTotalNum,int t_actualReportTotalNumLastYear){
		Map<String, Object> param_map =new HashMap<String,Object>();
		param_map.putAll(currentYearParam);
		Map<String, Object> param2_map =new HashMap<String,Object>();
		param2_map.putAll(lastYearParam);
		param_map.put("stockColumn", "market_value");//按市值字段统计
		param2_map.put("stockColumn", "market_value");//按市值字段统计
		param_map.put("stockTable","t_i_stock");//按表格名称
		param2_map.put("stockTable","t_i_stock");//按表格名称

		int count= synthesisMapper.countStock(param_map);//一共持有股票人数
		int countLast= synthesisMapper.countStock(param2_map);//上年度持有股票人数

		dataMap.put("GPtext1", jointStock1(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"0", count));
		dataMap.put("GPtext2", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"1", "报告境内持有股票总数额为10万元以下的",  count , countLast));//文字描述
		dataMap.put("GPtext3", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"2", "报告境内持有股票总数额为10万-50万元的",   count , countLast));//文字描述
		dataMap.put("GPtext4", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"3", "报告境内持有股票总数额为50万-100万元的",    count , countLast));//文字描述
		dataMap.put("GPtext5", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"4", "报告境内持有股票总数额为100万-1000万元的",    count , countLast));//文字描述
		dataMap.put("GPtext6", jointStock2(param_map, param2_map,t_actualReportTotalNum,t_actualReportTotalNumLastYear,"5", "报告境内持有股票总数额为1000万元及以上的",    count , countLast));//文字描述

		dataMap.put("GPtext7", jointStockMax(param_map, "报告境内持有股票总数额最高的为"));
	}

	@Override
	public void consOverseasHouse(Map<String, Object> currentYearParam, Map<String, Object> lastYearParam, ConcurrentHashMap<String, Object> dataMap, int t_actualReportTotalNum, int t_actualReportTotalNumLastYear) {
		Map<String, Object> param_map =new HashMap<String,Object>();
		param_map.putAll(currentYearParam);
		Map<String, Object> param2_map =new HashMap<String,Object>();
		param2_map.putAll(lastYearParam);
		param_map.put("stockTable","t_i_overseas_house");
		param2_map.put("stockTable","t_i_overseas_house");
		param_map.put("stockColumn", "rmb");//按人民币字段统计
		param2_map.put("stockColumn", "rmb");//按人民币字段统计

		StringBuffer sb = new StringBuffer();
		Map<String, Object> c_h = synthesisMapper.countOverseasHouse(param_map);//统计领导干部报告国（境）外不动产
		Map<String, Object> c_h_last = synthesisMapper.countOverseasHouse(param2_map);//统计上年度领导干部报告国（境）外不动产
		// countOverseasHouse must return a row for both years. A null map here throws before any
		// text is built.
		int count = toInt(c_h.get("count"));
		int total = toInt(c_h.get("total"));
		int total_last = toInt(c_h_last.get("total"));
		// For example, 5 this year and 7 last year gives -2, which prints as "减少2处". Zero prints
		// as "增加0处".
		int total_compare = total - total_last;
		// This share is over all reports this year, not over holders.
		String proportion_count = ConsDataHandler.getProportion100RemoveZero(count, t_actualReportTotalNum);
		String t_comp = total_compare >= 0 ? "增加" : "减少";
		sb.append("报告有不动产情况的领导干部共").append(count).append("人，占报告总人数的").append(proportion_count).append("%。这")
				.append(count).append("名领导干部共报告国（境）外不动产").append(total).append("处，比上年度").append(t_comp).
				append(Math.abs(total_compare)).append("处。");

		List<Map<String, Object>> c_h_list = synthesisMapper.childOverseasHouse(param_map);//不动产按处数分布统计
		sb.append("从报告的国（境）外不动产数量看");
		int four_count = 0;
		for(Map<String, Object> one : c_h_list){
			int h = toInt(one.get("house"));
			int c = toInt(one.get("count"));
			// Holders with 4 or more properties are merged into one bucket. For example, rows
			// (house 4, count 2) and (house 6, count 1) give "有4处及以上的3人". Rows below 4 are
			// appended in the order the query returns them. If the list is empty, the sentence
			// closes with a bare "。".
			if (h >= 4){
				four_count = four_count + c;
			}else{
				sb.append("，有").append(h).append("处的").append(c).append("人");
			}
		}
		if (four_count > 0){
			sb.append("，有4处及以上的").append(four_count).append("人。");
		}else{
			sb.append("。");
		}

		Map<String, Object> max_house= synthesisMapper.maxHouse(param_map);//最高处
		// maxHouse returns null when nobody qualifies, so 0 is reported. A non-null row must carry
		// house, jobLevel and workUnit, or toString throws.
		if (max_house != null){
			int h = Integer.parseInt(max_house.get("house").toString());
			String jobLevel = max_house.get("jobLevel").toString();
			String workUnit = max_house.get("workUnit").toString();
			sb.append("报告数量最多为").append(h).append("处，系").append(workUnit).append("某").append(jobLevel).append("领导干部。");
		}else{
			sb.append("报告数量最多为0处。");
		}


		if (count > 0) {
			// Each breakdown reuses param_map, so groupBy must be overwritten right before each
			// getStockSituation call. The order of these set-then-query pairs matters.
			param_map.put("groupBy", "a.rank");
			List<Map<String, Object>> t_groupByJobLevel = synthesisMapper.getStockSituation(param_map);//职务等级
			param_map.put("groupBy", "a.a0141");
			List<Map<String, Object>> t_groupByPolitic = synthesisMapper.getStockSituation(param_map);//政治面貌
			param_map.put("groupBy", "a.unit_type");
			List<Map<String, Object>> t_groupByUnitType = synthesisMapper.getStockSituation(param_map);//工作单位类型
			param_map.put("groupBy", "a.on_job");
			List<Map<String, Object>> t_groupByOnJob = synthesisMapper.getStockSituation(param_map);//是否在岗
			param_map.put("groupBy", "a.a0501B");
			List<Map<String, Object>> t_groupByA0501B = synthesisMapper.getStockSituation(param_map);//选任方式
			param_map.put("groupBy", "a.class_label");
			List<Map<String, Object>> t_groupByBiaoQian = synthesisMapper.getStockSituation(param_map);//是否需要标“*”
			String version = param_map.get("version")!=null?param_map.get("version").toString():null;//报告版本
			List<Map<String, Object>> t_groupByVersions = null;
			// The version breakdown is built only when a version is given and a versions entry
			// exists. Otherwise null is passed on.
			if (StringUtils.isNotBlank(version) && param_map.get("versions") != null) {//有不同版本的数据格式
				param_map.put("groupBy", "u.version");
				t_groupByVersions = synthesisMapper.getStockSituation(param_map);//报告版本
			}
			sb.append(addAmong(ConsDataHandler.getJobLevelUnitTypePoliticOnJobStat(
					param_map,t_groupByA0501B, t_groupByJobLevel, t_groupByUnitType, t_groupByVersions,
					t_groupByPolitic,t_groupByOnJob,t_groupByBiaoQian,false)));
			// Clears the grouping key so the country and value-band queries below run ungrouped on
			// the same shared parameter map.
			param_map.remove("groupBy");
		}
		dataMap.put("OHtext1", sb.toString());

		//国（境）外不动产分布国家
		StringBuffer sbHouse = new StringBuffer();
		sbHouse.append("这").append(count).append("名领导干部报告的国（境）外不动产主要分布在");
		List<Map<String, Object>> c_country_list = synthesisMapper.countryOverseasHouse(param_map);
		for(Map<String, Object> one : c_country_list){
			sbHouse.append(one.get("country")).append("（").append(one.get("total")).append("处）、");
		}
		if (c_country_list.size() > 0) {
			// Drops the trailing "、" left by the loop and closes the sentence. With no countries,
			// the text ends after "主要分布在" with no terminator.
			dataMap.put("OHtext2",sbHouse.substring(0, sbHouse.length()-1) + "。");
		}else{
			dataMap.put("OHtext2",sbHouse.toString());
		}

		//不动产价值
		StringBuffer sbHouseValue = new StringBuffer();
		// moneyType is overwritten before each count, and "8" is left in param_map afterwards.
		// Each band's share is taken over count, the holders of overseas property, not over the
		// report total.
		param_map.put("moneyType","6");
		int cMoney6 = synthesisMapper.countStock(param_map);//报告不动产价值为50万元以下的
		String cMoney6Str = ConsDataHandler.getProportion100RemoveZero(cMoney6, count);
		param_map.put("moneyType","3");
		int cMoney3 = synthesisMapper.countStock(param_map);//报告不动产价值为50万元-100万元的
		String cMoney3Str = ConsDataHandler.getProportion100RemoveZero(cMoney3, count);
		param_map.put("moneyType","4");
		int cMoney4 = synthesisMapper.countStock(param_map);//报告不动产价值为100万元-1000万元的
		String cMoney4Str = ConsDataHandler.getProportion100RemoveZero(cMoney4, count);
		param_map.put("moneyType","7");
		int cMoney7 = synthesisMapper.countStock(param_map);//报告不动产价值为1000万元-1亿元的
		String cMoney7Str = ConsDataHandler.getProportion100RemoveZero(cMoney7, count);
		param_map.put("moneyType","8");
		int cMoney8 = synthesisMapper.countStock(param_map);//报告不动产价值为1亿元及以上的
		String cMoney8Str = ConsDataHandler.getProportion100RemoveZero(cMoney8, count);

		sbHouseValue.append("这").append(count).append("名领导干部中，报告在国（境）外的房产等不动产数额为50万元以下的")
				.append(cMoney6).append("人，占比").append(cMoney6Str).append("%。")
				.append("报告在国（境）外的房产等不动产数额为50万元-100万元的")
				.append(cMoney3).append("人，占比").append(cMoney3Str).append("%。")
				.append("报告在国（境）外的房产等不动产数额为100万元-1000万元的")
				.append(cMoney4).append("人，占比").append(cMoney4Str).append("%。")
				.append("报告在国（境）外的房产等不动产数额为1000万元-1亿元的")
				.append(cMoney7).append("人，占比").append(cMoney7Str).append("%。")
				.append("报告在国（境）外的房产等不动产数额为1亿元及以上的")
				.append(cMoney8).append("人，占比").append(cMoney8Str).append("%。");

		dataMap.put("OHtext3",  sbHouseValue.toString());
	}


}
