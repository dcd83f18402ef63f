package com.telvirel.personalmatters.inputreport.service.sum.impl;

import com.google.common.collect.Lists;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.SynthesisQueryDTO;
import com.telvirel.personalmatters.inputreport.domain.sum.mapper.SumSynthesisMapper;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.inputreport.service.sum.SumSynthesisService;
import com.telvirel.personalmatters.inputreport.util.ParamToMap;
import com.telvirel.personalmatters.inputreport.util.SumSynthesisUtil;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the investment summary: one grouped row by investment type, one grouped row by total
 * amount, then three flat rows for stock, fund and insurance holdings of 100万元 and above. Each
 * record is counted once per row it matches and broken down by job level, tag, region, political
 * status and on-job status.
 */
@Service
public class SumSynthesisServiceImpl implements SumSynthesisService {

	@Autowired
	private SumSynthesisMapper sumSynthesisMapper;

	// 投资情况汇总：按投资类型、按投资总金额、股票/基金/投资型保险100万元及以上
	@Override
	public List<SumRow> getInvestment(SynthesisQueryDTO synthesisQueryDTO) {
		// 返回子记录
		List<SumRow> list = Lists.newArrayList();

		// Each returned row must carry stock, fund and insurance values, read as integers in the
		// loop below.
		List<Map<String, Object>> investmentTypeList = sumSynthesisMapper.getInvestmentTypeList(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, null)));
		// 查询投资数据
		SumRow sumRowOne = new SumRow();
		List<SumRow> listOne = Lists.newArrayList();

		/* 全部（合计） */
		List<Map<String, Object>> typeJobLevelAll_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> typeJobLevelAll_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> typeJobLevelAll_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> typeBiaoQianAll = new LinkedList();// 标签
		List<Map<String, Object>> typeUnitTypeAll = new LinkedList();// 地域
		List<Map<String, Object>> typePoliticAll = new LinkedList();// 政治身份
		List<Map<String, Object>> typeOnJobAll = new LinkedList();// 在职/退（离）
		int typeSumAll = 0;// 合计
		/* 仅持有股票 */
		List<Map<String, Object>> typeJobLevel1_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> typeJobLevel1_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> typeJobLevel1_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> typeBiaoQian1 = new LinkedList();// 标签
		List<Map<String, Object>> typeUnitType1 = new LinkedList();// 地域
		List<Map<String, Object>> typePolitic1 = new LinkedList();// 政治身份
		List<Map<String, Object>> typeOnJob1 = new LinkedList();// 在职/退（离）
		int typeSum1 = 0;// 合计
		/* 仅持有基金 */
		List<Map<String, Object>> typeJobLevel2_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> typeJobLevel2_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> typeJobLevel2_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> typeBiaoQian2 = new LinkedList();// 标签
		List<Map<String, Object>> typeUnitType2 = new LinkedList();// 地域
		List<Map<String, Object>> typePolitic2 = new LinkedList();// 政治身份
		List<Map<String, Object>> typeOnJob2 = new LinkedList();// 在职/退（离）
		int typeSum2 = 0;// 合计
		/* 仅持有投资型保险 */
		List<Map<String, Object>> typeJobLevel3_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> typeJobLevel3_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> typeJobLevel3_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> typeBiaoQian3 = new LinkedList();// 标签
		List<Map<String, Object>> typeUnitType3 = new LinkedList();// 地域
		List<Map<String, Object>> typePolitic3 = new LinkedList();// 政治身份
		List<Map<String, Object>> typeOnJob3 = new LinkedList();// 在职/退（离）
		int typeSum3 = 0;// 合计
		/* 同时投资或持有两种及以上 */
		List<Map<String, Object>> typeJobLevel4_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> typeJobLevel4_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> typeJobLevel4_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> typeBiaoQian4 = new LinkedList();// 标签
		List<Map<String, Object>> typeUnitType4 = new LinkedList();// 地域
		List<Map<String, Object>> typePolitic4 = new LinkedList();// 政治身份
		List<Map<String, Object>> typeOnJob4 = new LinkedList();// 在职/退（离）
		int typeSum4 = 0;// 合计

		// Every row counts toward the total. The first three buckets exclude each other. The
		// fourth needs at least two positive values, so it never overlaps them. A row with all
		// three at zero lands only in the total, so typeSumAll can exceed typeSum1 to typeSum4
		// added together. For example, (2,0,0) goes to "01", (1,1,0) to "04", and (0,0,0) to no
		// bucket.
		for (int i = 0; i < investmentTypeList.size(); i++) {
			// String concatenation turns a null value into "null". Integer.parseInt throws
			// NumberFormatException on that and on non-integer text such as "1.5", which ends the
			// whole method.
			String stock = investmentTypeList.get(i).get("stock") + "";
			String fund = investmentTypeList.get(i).get("fund") + "";
			String insurance = investmentTypeList.get(i).get("insurance") + "";
			// 全部（合计）
			typeSumAll++;
			// dataStatistics gets the full list plus the index, so it reads row i. The seven
			// target lists go in this order: three job-level lists, tag, region, political status,
			// on-job.
			dataStatistics(investmentTypeList, typeJobLevelAll_4Party, typeJobLevelAll_4Institution, typeJobLevelAll_4Enterprise, typeBiaoQianAll, typeUnitTypeAll, typePoliticAll, typeOnJobAll, i);
			// 仅持有股票
			if (Integer.parseInt(stock) > 0 && Integer.parseInt(fund) == 0 && Integer.parseInt(insurance) == 0) {
				typeSum1++;
				dataStatistics(investmentTypeList, typeJobLevel1_4Party, typeJobLevel1_4Institution, typeJobLevel1_4Enterprise, typeBiaoQian1, typeUnitType1, typePolitic1, typeOnJob1, i);
			}
			// 仅持有基金
			if (Integer.parseInt(fund) > 0 && Integer.parseInt(stock) == 0 && Integer.parseInt(insurance) == 0) {
				typeSum2++;
				dataStatistics(investmentTypeList, typeJobLevel2_4Party, typeJobLevel2_4Institution, typeJobLevel2_4Enterprise, typeBiaoQian2, typeUnitType2, typePolitic2, typeOnJob2, i);
			}
			// 仅持有投资型保险
			if (Integer.parseInt(insurance) > 0 && Integer.parseInt(fund) == 0 && Integer.parseInt(stock) == 0) {
				typeSum3++;
				dataStatistics(investmentTypeList, typeJobLevel3_4Party, typeJobLevel3_4Institution, typeJobLevel3_4Enterprise, typeBiaoQian3, typeUnitType3, typePolitic3, typeOnJob3, i);
			}
			// 同时投资或持有两种及以上
			if ((Integer.parseInt(stock) > 0 && Integer.parseInt(fund) > 0) || (Integer.parseInt(stock) > 0 && Integer.parseInt(insurance) > 0) || (Integer.parseInt(fund) > 0 && Integer.parseInt(insurance) > 0)) {
				typeSum4++;
				dataStatistics(investmentTypeList, typeJobLevel4_4Party, typeJobLevel4_4Institution, typeJobLevel4_4Enterprise, typeBiaoQian4, typeUnitType4, typePolitic4, typeOnJob4, i);
			}
		}
		// 各级岗位数据转换（全部）
		SumSynthesisUtil.mergeData(typeJobLevelAll_4Party);
		SumSynthesisUtil.mergeData(typeJobLevelAll_4Institution);
		SumSynthesisUtil.mergeData(typeJobLevelAll_4Enterprise);
		// 政治面貌转换（全部）
		typePoliticAll = SumSynthesisUtil.transientList(typePoliticAll);

		// 各级岗位数据转换（仅持有股票）
		SumSynthesisUtil.mergeData(typeJobLevel1_4Party);
		SumSynthesisUtil.mergeData(typeJobLevel1_4Institution);
		SumSynthesisUtil.mergeData(typeJobLevel1_4Enterprise);
		// 政治面貌转换（仅持有股票）
		typePolitic1 = SumSynthesisUtil.transientList(typePolitic1);

		// 各级岗位数据转换（仅持有基金）
		SumSynthesisUtil.mergeData(typeJobLevel2_4Party);
		SumSynthesisUtil.mergeData(typeJobLevel2_4Institution);
		SumSynthesisUtil.mergeData(typeJobLevel2_4Enterprise);
		// 政治面貌转换（仅持有基金）
		typePolitic2 = SumSynthesisUtil.transientList(typePolitic2);

		// 各级岗位数据转换（仅持有投资型保险）
		SumSynthesisUtil.mergeData(typeJobLevel3_4Party);
		SumSynthesisUtil.mergeData(typeJobLevel3_4Institution);
		SumSynthesisUtil.mergeData(typeJobLevel3_4Enterprise);
		// 政治面貌转换（仅持有投资型保险）
		typePolitic3 = SumSynthesisUtil.transientList(typePolitic3);

		// 各级岗位数据转换（同时投资或持有两种及以上）
		SumSynthesisUtil.mergeData(typeJobLevel4_4Party);
		SumSynthesisUtil.mergeData(typeJobLevel4_4Institution);
		SumSynthesisUtil.mergeData(typeJobLevel4_4Enterprise);
		// 政治面貌转换（同时投资或持有两种及以上）
		typePolitic4 = SumSynthesisUtil.transientList(typePolitic4);

		// packSum takes on-job before region and political status, unlike dataStatistics.
		// mergeData's return value is dropped, so the job-level lists are passed as the same
		// objects. Each political list is the one returned by transientList. Both steps must run
		// before packing. "all" and "01" to "04" identify children within this group only, and the
		// other groups reuse "01" onward.
		listOne.add(SumSynthesisUtil.packSum("合计", "all", typeJobLevelAll_4Party, typeJobLevelAll_4Institution, typeJobLevelAll_4Enterprise, typeBiaoQianAll, typeOnJobAll, typeUnitTypeAll, typePoliticAll, typeSumAll));
		listOne.add(SumSynthesisUtil.packSum("仅持有股票", "01", typeJobLevel1_4Party, typeJobLevel1_4Institution, typeJobLevel1_4Enterprise, typeBiaoQian1, typeOnJob1, typeUnitType1, typePolitic1, typeSum1));
		listOne.add(SumSynthesisUtil.packSum("仅持有基金", "02", typeJobLevel2_4Party, typeJobLevel2_4Institution, typeJobLevel2_4Enterprise, typeBiaoQian2, typeOnJob2, typeUnitType2, typePolitic2, typeSum2));
		listOne.add(SumSynthesisUtil.packSum("仅持有投资型保险", "03", typeJobLevel3_4Party, typeJobLevel3_4Institution, typeJobLevel3_4Enterprise, typeBiaoQian3, typeOnJob3, typeUnitType3, typePolitic3, typeSum3));
		listOne.add(SumSynthesisUtil.packSum("同时投资或持有两种及以上", "04", typeJobLevel4_4Party, typeJobLevel4_4Institution, typeJobLevel4_4Enterprise, typeBiaoQian4, typeOnJob4, typeUnitType4, typePolitic4, typeSum4));
		// The children appear in the order they were added above.
		sumRowOne.setKey("type");
		sumRowOne.setName("按投资类型");
		sumRowOne.setChild(listOne);
		// 返回子记录
		list.add(sumRowOne);

		/* 2 按投资总金额 */
		List<Map<String, Object>> investmentTotleList = sumSynthesisMapper.getInvestmentTotleList(SumSynthesisUtil.addVersion(ParamToMap.paramToMapType(synthesisQueryDTO, null, null)));// 2.查询投资数据
		SumRow sumRowTwo = new SumRow();
		List<SumRow> listTwo = Lists.newArrayList();
		/* 10万元以下 */
		List<Map<String, Object>> totleJobLevel1_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> totleJobLevel1_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> totleJobLevel1_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> totleBiaoQian1 = new LinkedList();// 标签
		List<Map<String, Object>> totleUnitType1 = new LinkedList();// 地域
		List<Map<String, Object>> totlePolitic1 = new LinkedList();// 政治身份
		List<Map<String, Object>> totleOnJob1 = new LinkedList();// 在职/退（离）
		int totleSum1 = 0;// 合计
		/* 10万-50万元 */
		List<Map<String, Object>> totleJobLevel2_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> totleJobLevel2_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> totleJobLevel2_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> totleBiaoQian2 = new LinkedList();// 标签
		List<Map<String, Object>> totleUnitType2 = new LinkedList();// 地域
		List<Map<String, Object>> totlePolitic2 = new LinkedList();// 政治身份
		List<Map<String, Object>> totleOnJob2 = new LinkedList();// 在职/退（离）
		int totleSum2 = 0;// 合计
		/* 50万-100万元 */
		List<Map<String, Object>> totleJobLevel3_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> totleJobLevel3_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> totleJobLevel3_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> totleBiaoQian3 = new LinkedList();// 标签
		List<Map<String, Object>> totleUnitType3 = new LinkedList();// 地域
		List<Map<String, Object>> totlePolitic3 = new LinkedList();// 政治身份
		List<Map<String, Object>> totleOnJob3 = new LinkedList();// 在职/退（离）
		int totleSum3 = 0;// 合计
		/* 100万-1000万元 */
		List<Map<String, Object>> totleJobLevel4_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> totleJobLevel4_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> totleJobLevel4_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> totleBiaoQian4 = new LinkedList();// 标签
		List<Map<String, Object>> totleUnitType4 = new LinkedList();// 地域
		List<Map<String, Object>> totlePolitic4 = new LinkedList();// 政治身份
		List<Map<String, Object>> totleOnJob4 = new LinkedList();// 在职/退（离）
		int totleSum4 = 0;// 合计
		/* 1000万元以上 */
		List<Map<String, Object>> totleJobLevel5_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> totleJobLevel5_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> totleJobLevel5_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> totleBiaoQian5 = new LinkedList();// 标签
		List<Map<String, Object>> totleUnitType5 = new LinkedList();// 地域
		List<Map<String, Object>> totlePolitic5 = new LinkedList();// 政治身份
		List<Map<String, Object>> totleOnJob5 = new LinkedList();// 在职/退（离）
		int totleSum5 = 0;// 合计

		// Buckets are closed below and open above: 10 goes to "10万-50万元", 9.99 to "10万元以下", and
		// 1000 to the last bucket. The thresholds are in the labels' 万元 unit, so a sum of 35 falls
		// in "10万-50万元". Each row lands in at most one bucket.
		for (int i = 0; i < investmentTotleList.size(); i++) {
			String sum = investmentTotleList.get(i).get("sum") + "";// 投资总金额
			// 将String字符串转换为double类型，无法转换时按0处理
			double sumD = 0l;
			try {
				sumD = new BigDecimal(sum.trim()).doubleValue();
			} catch (Exception e) {
				sumD = 0l;
			}
			// 10以下
			if (sumD >= 0 && sumD < 10) {
				totleSum1++;
				dataStatistics(investmentTotleList, totleJobLevel1_4Party, totleJobLevel1_4Institution, totleJobLevel1_4Enterprise, totleBiaoQian1, totleUnitType1, totlePolitic1, totleOnJob1, i);
			}
			// 10-50
			if (sumD >= 10 && sumD < 50) {
				totleSum2++;
				dataStatistics(investmentTotleList, totleJobLevel2_4Party, totleJobLevel2_4Institution, totleJobLevel2_4Enterprise, totleBiaoQian2, totleUnitType2, totlePolitic2, totleOnJob2, i);
			}
			// 50-100
			if (sumD >= 50 && sumD < 100) {
				totleSum3++;
				dataStatistics(investmentTotleList, totleJobLevel3_4Party, totleJobLevel3_4Institution, totleJobLevel3_4Enterprise, totleBiaoQian3, totleUnitType3, totlePolitic3, totleOnJob3, i);
			}
			// 100-1000
			if (sumD >= 100 && sumD < 1000) {
				totleSum4++;
				dataStatistics(investmentTotleList, totleJobLevel4_4Party, totleJobLevel4_4Institution, totleJobLevel4_4Enterprise, totleBiaoQian4, totleUnitType4, totlePolitic4, totleOnJob4, i);
			}
			// 1000以上
			if (sumD >= 1000) {
				totleSum5++;
				dataStatistics(investmentTotleList, totleJobLevel5_4Party, totleJobLevel5_4Institution, totleJobLevel5_4Enterprise, totleBiaoQian5, totleUnitType5, totlePolitic5, totleOnJob5, i);
			}
		}
		// 各级岗位数据转换（10以下）
		SumSynthesisUtil.mergeData(totleJobLevel1_4Party);
		SumSynthesisUtil.mergeData(totleJobLevel1_4Institution);
		SumSynthesisUtil.mergeData(totleJobLevel1_4Enterprise);
		// 政治面貌转换（10以下）
		totlePolitic1 = SumSynthesisUtil.transientList(totlePolitic1);

		// 各级岗位数据转换（10-50）
		SumSynthesisUtil.mergeData(totleJobLevel2_4Party);
		SumSynthesisUtil.mergeData(totleJobLevel2_4Institution);
		SumSynthesisUtil.mergeData(totleJobLevel2_4Enterprise);
		// 政治面貌转换（10-50）
		totlePolitic2 = SumSynthesisUtil.transientList(totlePolitic2);

		// 各级岗位数据转换（50-100）
		SumSynthesisUtil.mergeData(totleJobLevel3_4Party);
		SumSynthesisUtil.mergeData(totleJobLevel3_4Institution);
		SumSynthesisUtil.mergeData(totleJobLevel3_4Enterprise);
		// 政治面貌转换（50-100）
		totlePolitic3 = SumSynthesisUtil.transientList(totlePolitic3);

		// 各级岗位数据转换（100-1000）
		SumSynthesisUtil.mergeData(totleJobLevel4_4Party);
		SumSynthesisUtil.mergeData(totleJobLevel4_4Institution);
		SumSynthesisUtil.mergeData(totleJobLevel4_4Enterprise);
		// 政治面貌转换（100-1000）
		totlePolitic4 = SumSynthesisUtil.transientList(totlePolitic4);

		// 各级岗位数据转换（1000以上）
		SumSynthesisUtil.mergeData(totleJobLevel5_4Party);
		SumSynthesisUtil.mergeData(totleJobLevel5_4Institution);
		SumSynthesisUtil.mergeData(totleJobLevel5_4Enterprise);
		// 政治面貌转换（1000以上）
		totlePolitic5 = SumSynthesisUtil.transientList(totlePolitic5);

		listTwo.add(SumSynthesisUtil.packSum("10万元以下", "01", totleJobLevel1_4Party, totleJobLevel1_4Institution, totleJobLevel1_4Enterprise, totleBiaoQian1, totleOnJob1, totleUnitType1, totlePolitic1, totleSum1));
		listTwo.add(SumSynthesisUtil.packSum("10万-50万元", "02", totleJobLevel2_4Party, totleJobLevel2_4Institution, totleJobLevel2_4Enterprise, totleBiaoQian2, totleOnJob2, totleUnitType2, totlePolitic2, totleSum2));
		listTwo.add(SumSynthesisUtil.packSum("50万-100万元", "03", totleJobLevel3_4Party, totleJobLevel3_4Institution, totleJobLevel3_4Enterprise, totleBiaoQian3, totleOnJob3, totleUnitType3, totlePolitic3, totleSum3));
		listTwo.add(SumSynthesisUtil.packSum("100万-1000万元", "04", totleJobLevel4_4Party, totleJobLevel4_4Institution, totleJobLevel4_4Enterprise, totleBiaoQian4, totleOnJob4, totleUnitType4, totlePolitic4, totleSum4));
		listTwo.add(SumSynthesisUtil.packSum("1000万元及以上", "05", totleJobLevel5_4Party, totleJobLevel5_4Institution, totleJobLevel5_4Enterprise, totleBiaoQian5, totleOnJob5, totleUnitType5, totlePolitic5, totleSum5));
		sumRowTwo.setKey("total");
		sumRowTwo.setName("按投资总金额");
		sumRowTwo.setChild(listTwo);
		// 返回子记录
		list.add(sumRowTwo);
		/* 股票行 */
		List<Map<String, Object>> investment100List1 = sumSynthesisMapper.getInvestment100List(SumSynthesisUtil.addVersion(ParamToMap.paramToMap100(synthesisQueryDTO, null, "t_i_stock", "market_value")));// 查询股票市值100w及以上数据
		List<Map<String, Object>> stockJobLevel_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> stockJobLevel_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> stockJobLevel_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> stockBiaoQian = new LinkedList();// 标签
		List<Map<String, Object>> stockUnitType = new LinkedList();// 地域
		List<Map<String, Object>> stockPolitic = new LinkedList();// 政治身份
		List<Map<String, Object>> stockOnJob = new LinkedList();// 在职/退（离）
		int stockSum = 0;// 合计

		for (int i = 0; i < investment100List1.size(); i++) {
			stockSum++;
			dataStatistics(investment100List1, stockJobLevel_4Party, stockJobLevel_4Institution, stockJobLevel_4Enterprise, stockBiaoQian, stockUnitType, stockPolitic, stockOnJob, i);
		}
		// 各级岗位数据转换（股票）
		SumSynthesisUtil.mergeData(stockJobLevel_4Party);
		SumSynthesisUtil.mergeData(stockJobLevel_4Institution);
		SumSynthesisUtil.mergeData(stockJobLevel_4Enterprise);
		// 政治面貌转换（股票）
		stockPolitic = SumSynthesisUtil.transientList(stockPolitic);
		// These three rows go straight into the top-level list rather than under a grouping
		// SumRow, and they reuse codes "01" to "03".
		list.add(SumSynthesisUtil.packSum("仅持有股票市值100万元及以上", "01", stockJobLevel_4Party, stockJobLevel_4Institution, stockJobLevel_4Enterprise, stockBiaoQian, stockOnJob, stockUnitType, stockPolitic, stockSum));
		/* 基金行 */
		List<Map<String, Object>> investment100List2 = sumSynthesisMapper.getInvestment100List(SumSynthesisUtil.addVersion(ParamToMap.paramToMap100(synthesisQueryDTO, null, "t_i_fund", "market_value")));// 查询基金市值100w及以上数据
		List<Map<String, Object>> fundJobLevel_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> fundJobLevel_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> fundJobLevel_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> fundBiaoQian = new LinkedList();// 标签
		List<Map<String, Object>> fundUnitType = new LinkedList();// 地域
		List<Map<String, Object>> fundPolitic = new LinkedList();// 政治身份
		List<Map<String, Object>> fundOnJob = new LinkedList();// 在职/退（离）
		int fundSum = 0;// 合计

		for (int i = 0; i < investment100List2.size(); i++) {
			fundSum++;
			dataStatistics(investment100List2, fundJobLevel_4Party, fundJobLevel_4Institution, fundJobLevel_4Enterprise, fundBiaoQian, fundUnitType, fundPolitic, fundOnJob, i);
		}
		// 各级岗位数据转换（基金）
		SumSynthesisUtil.mergeData(fundJobLevel_4Party);
		SumSynthesisUtil.mergeData(fundJobLevel_4Institution);
		SumSynthesisUtil.mergeData(fundJobLevel_4Enterprise);
		// 政治面貌转换（基金）
		fundPolitic = SumSynthesisUtil.transientList(fundPolitic);
		list.add(SumSynthesisUtil.packSum("仅持有基金市值100万元及以上", "02", fundJobLevel_4Party, fundJobLevel_4Institution, fundJobLevel_4Enterprise, fundBiaoQian, fundOnJob, fundUnitType, fundPolitic, fundSum));
		/* 投资型保险行 */
		List<Map<String, Object>> investment100List3 = sumSynthesisMapper.getInvestment100List(SumSynthesisUtil.addVersion(ParamToMap.paramToMap100(synthesisQueryDTO, null, "t_i_insurance", "premium")));// 查询投资型保险保费100w及以上数据
		List<Map<String, Object>> insuranceJobLevel_4Party = new LinkedList();// 各级岗位_(中共)
		List<Map<String, Object>> insuranceJobLevel_4Institution = new LinkedList();// 各级岗位_(机关/人大/政协/法院/检察院)
		List<Map<String, Object>> insuranceJobLevel_4Enterprise = new LinkedList();// 各级岗位_(国有企业)
		List<Map<String, Object>> insuranceBiaoQian = new LinkedList();// 标签
		List<Map<String, Object>> insuranceUnitType = new LinkedList();// 地域
		List<Map<String, Object>> insurancePolitic = new LinkedList();// 政治身份
		List<Map<String, Object>> insuranceOnJob = new LinkedList();// 在职/退（离）
		int insuranceSum = 0;// 合计

		for (int i = 0; i < investment100List3.size(); i++) {
			insuranceSum++;
			dataStatistics(investment100List3, insuranceJobLevel_4Party, insuranceJobLevel_4Institution, insuranceJobLevel_4Enterprise, insuranceBiaoQian, insuranceUnitType, insurancePolitic, insuranceOnJob, i);
		}
		// 各级岗位数据转换（投资型保险）
		SumSynthesisUtil.mergeData(insuranceJobLevel_4Party);
		SumSynthesisUtil.mergeData(insuranceJobLevel_4Institution);
		SumSynthesisUtil.mergeData(insuranceJobLevel_4Enterprise);
		// 政治面貌转换（投资型保险）
		insurancePolitic = SumSynthesisUtil.transientList(insurancePolitic);
		list.add(SumSynthesisUtil.packSum("仅持有投资型保险市值100万元及以上", "03", insuranceJobLevel_4Party, insuranceJobLevel_4Institution, insuranceJobLevel_4Enterprise, insuranceBiaoQian, insuranceOnJob, insuranceUnitType, insurancePolitic, insuranceSum));
		// The result order is: type group, amount group, then the stock, fund and insurance rows.
		return list;
	}

}
