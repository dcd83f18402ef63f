package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ReportEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.SearchEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.dto.CheckFundDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.dto.CheckInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.dto.CheckStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Builds the stock, fund and investment-type insurance sections. Rows are grouped by the key
 * "relation,name", and the resulting text lists are stored in resultMap under fixed keys.
 */
@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService,
		InitializingBean {

	public String noSearchWord = "未查询到此类情况";
	@Autowired
	private CheckAuditProcessMapper checkAuditProcessMapper;

	private void processReportEight(List<CheckStockDto> tbStockList,
			List<CheckFundDto> tbFundList,
			List<CheckInsuranceDto> tbInsuranceList,
			List<String> reportEightList, Map<String, Object> resultMap) {
		Map<String, ReportEighthItemsData> tempMap = new HashMap<String, ReportEighthItemsData>();
		for (CheckStockDto stock : tbStockList) {
			// 使用 关系,姓名 作为key
			if (!tempMap.containsKey(stock.getRelation() + "," + stock.getName())) {
				tempMap.put(stock.getRelation() + "," + stock.getName(),
						new ReportEighthItemsData());
			}
			ReportEighthItemsData eightData = tempMap.get(stock.getRelation()
					+ "," + stock.getName());
			// Counts and totals are kept as strings on the data object, so each row parses, adds
			// and writes them back. For example, count "2" becomes "3", and total "100.5" plus 20
			// becomes "120.5".
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getStockCount()) ? "0" : eightData.getStockCount()) + 1;
			// A null market value counts as zero. BigDecimal.valueOf(double) goes through the
			// double's shortest string, so 0.1 adds exactly 0.1.
			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getStockTotal()) ? "0"
							: eightData.getStockTotal())
					.add(BigDecimal.valueOf(stock.getMarketValue() == null ? 0.0
							: stock.getMarketValue().doubleValue()));
			eightData.setStockCount(count.toString());
			// toPlainString keeps the stored total free of exponent form, e.g. 1E+3 is written as
			// 1000.
			eightData.setStockTotal(total.toPlainString());
			// The descriptive fields are overwritten on every row, so the last row for a key
			// decides them.
			eightData.setName(stock.getName());
			eightData.setRelation(stock.getRelation());
			eightData.setWorkUnit(stock.getWorkUnit());
			eightData.setPosition(stock.getPosition());
			eightData.setStockIsSupply(stock.getIsSupply());
			eightData.setStockSupplyDate(stock.getSupplyDate());
			tempMap.put(stock.getRelation() + "," + stock.getName(), eightData);
		}
		for (CheckFundDto fund : tbFundList) {
			// 使用 关系,姓名 作为key
			if (!tempMap.containsKey(fund.getRelation() + "," + fund.getName())) {
				tempMap.put(fund.getRelation() + "," + fund.getName(),
						new ReportEighthItemsData());
			}
			ReportEighthItemsData eightData = tempMap.get(fund.getRelation()
					+ "," + fund.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getFundCount()) ? "0" : eightData.getFundCount()) + 1;
			// Fund market value is a string. Empty means zero, and non-numeric text throws
			// NumberFormatException.
			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getFundTotal()) ? "0"
							: eightData.getFundTotal())
					.add(new BigDecimal(
							StringUtils.isEmpty(fund.getMarketValue()) ? "0"
									: fund.getMarketValue()));
			eightData.setFundCount(count.toString());
			eightData.setFundTotal(total.toPlainString());
			eightData.setName(fund.getName());
			eightData.setRelation(fund.getRelation());
			eightData.setWorkUnit(fund.getWorkUnit());
			eightData.setPosition(fund.getPosition());
			eightData.setFundIsSupply(fund.getIsSupply());
			eightData.setFundSupplyDate(fund.getSupplyDate());
			tempMap.put(fund.getRelation() + "," + fund.getName(), eightData);
		}
		for (CheckInsuranceDto insurance : tbInsuranceList) {
			// 使用 关系,姓名 作为key
			if (!tempMap.containsKey(insurance.getRelation() + ","
					+ insurance.getName())) {
				tempMap.put(insurance.getRelation() + ","
						+ insurance.getName(), new ReportEighthItemsData());
			}
			ReportEighthItemsData eightData = tempMap.get(insurance
					.getRelation() + "," + insurance.getName());
			// Insurance counts follow the same string round-trip as stock, and its total adds the
			// premium instead of a market value.
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getInsuranceCount()) ? "0" : eightData.getInsuranceCount()) + 1;

			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getInsuranceTotal()) ? "0"
							: eightData.getInsuranceTotal())
					.add(BigDecimal.valueOf(insurance.getPremium() == null ? 0.0
							: insurance.getPremium().doubleValue()));
			eightData.setInsuranceCount(count.toString());
			eightData.setInsuranceTotal(total.toPlainString());
			eightData.setName(insurance.getName());
			eightData.setRelation(insurance.getRelation());
			eightData.setWorkUnit(insurance.getWorkUnit());
			eightData.setPosition(insurance.getPosition());
			eightData.setInsuranceIsSupply(insurance.getIsSupply());
			eightData.setInsuranceSupplyDate(insurance.getSupplyDate());
			tempMap.put(
					insurance.getRelation() + "," + insurance.getName(),
					eightData);
		}
		// 处理为合格格式
		processReportEightContentList(tempMap, reportEightList);
		// The list is both filled by the caller's reference and stored under "reportEight".
		resultMap.put("reportEight", reportEightList);
	}

	private void processReportEightContentList(
			Map<String, ReportEighthItemsData> tempMap,
			List<String> reportEightList) {
		List<ReportEighthItemsData> reportDataEight = new ArrayList<ReportEighthItemsData>();
		// HashMap iteration order is undefined, so the sort below is what fixes the output order
		// of the main list.
		for (String key : tempMap.keySet()) {
			reportDataEight.add(tempMap.get(key));
		}
		// 关系为11的单独列出
		List<ReportEighthItemsData> otherReportList = new ArrayList<>();
		Iterator<ReportEighthItemsData> iterator = reportDataEight.iterator();
		while (iterator.hasNext()) {
			ReportEighthItemsData eighth = iterator.next();
			// Rows with relation code 11 are listed separately after a caption and are not
			// numbered.
			if ("11".equals(eighth.getRelation())) {
				otherReportList.add(eighth);
				iterator.remove();
			}
		}

		String content = "";
		int i = 0;
		// The count is taken after relation-11 rows are removed, so the numbering and the closing
		// "。" cover only the main list.
		int count = reportDataEight.size();
		this.sortReportEight(reportDataEight);
		for (ReportEighthItemsData reportData : reportDataEight) {
			content = getReportEightContent(reportData);
			i++;
			if (count > 1) {
				content = i + "." + content;
			}
			// Every entry has at least one count of 1 or more, so its text always ends with "；".
			// That last character is swapped for the row separator. With two rows A and B the
			// output is "1.A；" then "2.B。".
			content = content.substring(0, content.length() - 1);
			if (i < count) {
				content += "；";
			} else {
				content += "。";
			}
			reportEightList.add(content);
		}
		// The caption line is added only when at least one relation-11 row exists.
		if (!otherReportList.isEmpty()) {
			content = "委托代持、隐名投资等情况：";
			reportEightList.add(content);
			i = 0;
			for (ReportEighthItemsData reportData : otherReportList) {
				content = getReportEightContent(reportData);
				i++;
				// Here, too, the trailing "；" is replaced, and the last separate row ends with
				// "。".
				content = content.substring(0, content.length() - 1);
				if (i < otherReportList.size()) {
					content += "；";
				} else {
					content += "。";
				}
				reportEightList.add(content);
			}
		}
	}

	private String getReportEightContent(ReportEighthItemsData reportData) {
		String content = "";
		String relation = reportData.getRelation();
		// Relation 11 and an empty relation are neither translated nor prepended. In those cases
		// the check below compares the raw code, so the name is always appended.
		if (StringUtils.isNotEmpty(relation) && !"11".equals(relation)) {
			relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
			content += relation;
		}
		// The name is left out only when the translated relation label is "本人".
		if (!"本人".equals(relation)) {
			content += reportData.getName();
		}
		// A holding type is skipped when its count is null or "0".
		if (reportData.getStockCount() != null && !"0".equals(reportData.getStockCount())) {
			String t = moneyFormat(reportData.getStockTotal());
			content += ("持有"
					+ reportData.getStockCount()
					+ "只股票，"
					+ CheckCompareEightEnum.GP.getUnit(reportData.getStockCount())
					+ t
					+ "元"
					+ supplyContent(reportData.getStockIsSupply(),
							reportData.getStockSupplyDate()) + "；");
		}
		if (reportData.getFundCount() != null && !"0".equals(reportData.getFundCount())) {
			String t = moneyFormat(reportData.getFundTotal());
			content += ("持有"
					+ reportData.getFundCount()
					+ "只基金，"
					+ CheckCompareEightEnum.JJ.getUnit(reportData.getFundCount())
					+ t
					+ "元"
					+ supplyContent(reportData.getFundIsSupply(),
							reportData.getFundSupplyDate()) + "；");
		}
		if (reportData.getInsuranceCount() != null && !"0".equals(reportData.getInsuranceCount())) {
			String t = moneyFormat(reportData.getInsuranceTotal());
			content += ("持有"
					+ reportData.getInsuranceCount()
					+ "只投资型保险，"
					+ CheckCompareEightEnum.BX.getUnit(reportData.getInsuranceCount())
					+ t
					+ "元"
					+ supplyContent(reportData.getInsuranceIsSupply(),
							reportData.getInsuranceSupplyDate()) + "；");
		}
		return content;
	}

	@Override
	public void getAuditEightFk(String eightContent,
			Map<String, Object> resultMap, Map<String, Object> paramMap) {
		// The caller's paramMap is changed in place. "type" is overwritten before the second
		// query, so the insurance query also runs with "基金", and the map is left holding that
		// value.
		paramMap.put("type", "股票");
		List<CheckFbStockDto> fkStockList = this.checkAuditProcessMapper
				.getCheckFbStockList(paramMap);
		paramMap.put("type", "基金");
		List<CheckFbStockDto> fkFundList = this.checkAuditProcessMapper
				.getCheckFbStockList(paramMap);
		List<CheckFbInsuranceDto> fkInsuranceList = this.checkAuditProcessMapper
				.getCheckFbInsuranceList(paramMap);
		// resultMap must hold a Boolean under "exportFlag"; a missing value fails here with a
		// NullPointerException when unboxed.
		boolean exportFlag = (Boolean) resultMap.get("exportFlag");
		List<String> searchEightList = new ArrayList<String>();
		List<String> searchEightListX = new ArrayList<>();

		// The split per-category lists are used only for the SC version and only when exporting;
		// every other case goes through the combined path below.
		if ("SC".equals(BranchCache.version) && exportFlag) {
			processSearchEight4SC(fkStockList, fkFundList, fkInsuranceList, searchEightList,
					searchEightListX, resultMap);
		} else {
			// When all three queries return nothing, the caller's eightContent is used as-is and
			// the section is flagged for centering.
			if (fkStockList.isEmpty() && fkFundList.isEmpty() && fkInsuranceList.isEmpty()) {
				searchEightList.add(eightContent);
				resultMap.put("searchEight", searchEightList);
				resultMap.put("searchEight_center", "1");
			} else {
				this.processSearchEight(fkStockList, fkFundList, fkInsuranceList, searchEightList,
						searchEightListX, resultMap);
			}
		}

		// resultMap must also hold "compareResultDto"; a missing entry fails on the next line.
		CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap
				.get("compareResultDto");
		String investContent = compareResultDto.getInvestContent();
		// A null invest content is stored as an empty string, but the centering check still
		// receives the raw value.
		resultMap.put("compareResultEight", investContent == null ? ""
				: investContent);
		if (this.useCenter(investContent)) {
			resultMap.put("compareResultEight_center", "1");
		}

	}

	private void processSearchEight4SC(List<CheckFbStockDto> fkStockList, List<CheckFbStockDto> fkFundList,
			List<CheckFbInsuranceDto> fkInsuranceList, List<String> searchEightList, List<String> searchEightListX,
			Map<String, Object> resultMap) {
		// Each category gets its own map and its own result list, so a person holding both stock
		// and funds appears in both lists.
		Map<String, SearchEighthItemsData> tempMap = new HashMap<String, SearchEighthItemsData>();
		for (CheckFbStockDto stock : fkStockList) {
			if (!tempMap.containsKey(stock.getRelation() + ","
					+ stock.getName())) {
				tempMap.put(stock.getRelation() + ","
						+ stock.getName(), new SearchEighthItemsData());
			}
			SearchEighthItemsData eightData = tempMap.get(stock.getRelation()
					+ "," + stock.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getStockCount()) ? "0" : eightData.getStockCount()) + 1;
			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getStockTotal()) ? "0"
							: eightData.getStockTotal())
					.add(new BigDecimal(
							StringUtils.isEmpty(stock.getMarketValue()) ? "0"
									: stock.getMarketValue()));
			eightData.setStockCount(count.toString());
			eightData.setStockTotal(total.toPlainString());
			eightData.setName(stock.getName());
			eightData.setRelation(stock.getRelation());
			eightData.setLiveToge(stock.getLiveToge());

			tempMap.put(stock.getRelation() + "," + stock.getName(), eightData);
		}
		List<String> searchEightList1 = new ArrayList<>();
		// An empty category yields a single noSearchWord line rather than an empty list.
		if (tempMap.isEmpty()) {
			searchEightList1.add(noSearchWord);
		} else {
			processSearchEightContentList(tempMap, searchEightList1);
			// Numbering is applied only to non-empty categories; the placeholder line is never
			// numbered.
			this.addNum(searchEightList1);
		}
		resultMap.put("searchEightGP", searchEightList1);

		// A fresh map keeps fund rows from merging into the stock entries just stored.
		tempMap = new HashMap<String, SearchEighthItemsData>();
		for (CheckFbStockDto fund : fkFundList) {
			if (!tempMap.containsKey(fund.getRelation() + "," + fund.getName())) {
				tempMap.put(fund.getRelation() + "," + fund.getName(),
						new SearchEighthItemsData());
			}
			SearchEighthItemsData eightData = tempMap.get(fund.getRelation()
					+ "," + fund.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getFundCount()) ? "0" : eightData.getFundCount()) + 1;
			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getFundTotal()) ? "0"
							: eightData.getFundTotal())
					.add(new BigDecimal(
							StringUtils.isEmpty(fund.getMarketValue()) ? "0"
									: fund.getMarketValue()));
			eightData.setFundCount(count.toString());
			eightData.setFundTotal(total.toPlainString());
			eightData.setName(fund.getName());
			eightData.setRelation(fund.getRelation());
			eightData.setLiveToge(fund.getLiveToge());

			tempMap.put(fund.getRelation() + "," + fund.getName(), eightData);
		}
		List<String> searchEightList2 = new ArrayList<>();
		if (tempMap.isEmpty()) {
			searchEightList2.add(noSearchWord);
		} else {
			processSearchEightContentList(tempMap, searchEightList2);
			this.addNum(searchEightList2);
		}
		resultMap.put("searchEightJJ", searchEightList2);

		// A fresh map again, so insurance rows start from zero counts and no currency totals.
		tempMap = new HashMap<String, SearchEighthItemsData>();
		for (CheckFbInsuranceDto insurance : fkInsuranceList) {
			if (!tempMap.containsKey(insurance.getRelation() + ","
					+ insurance.getName())) {
				tempMap.put(insurance.getRelation() + ","
						+ insurance.getName(), new SearchEighthItemsData());
			}

			SearchEighthItemsData eightData = tempMap.get(insurance
					.getRelation() + "," + insurance.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getInsuranceCount()) ? "0" : eightData.getInsuranceCount()) + 1;

			eightData.setInsuranceCount(count.toString());

			// 按币种累计保费
			if (eightData.getInsuranceTotal0604() == null) {
				eightData.setInsuranceTotal0604(new HashMap<>());
			}
			Map<String, BigDecimal> hehe = eightData.getInsuranceTotal0604();
			// Premiums are summed per currency because amounts in different currencies cannot be
			// added into one figure. For example, 100 under one currency and 50 under another stay
			// as two entries. A null currency becomes its own key.
			BigDecimal mlb = hehe.containsKey(insurance.getCurrency()) ? hehe.get(insurance.getCurrency()) : BigDecimal.ZERO;
			mlb = mlb.add(StringUtils.isEmpty(insurance.getPremium()) ? BigDecimal.ZERO : new BigDecimal(insurance.getPremium()));
			hehe.put(insurance.getCurrency(), mlb);
			eightData.setInsuranceTotal0604(hehe);

			eightData.setName(insurance.getName());
			eightData.setRelation(insurance.getRelation());
			eightData.setLiveToge(insurance.getLiveToge());

			tempMap.put(
					insurance.getRelation() + "," + insurance.getName(),
					eightData);
		}
		List<String> searchEightList3 = new ArrayList<>();

		if (tempMap.isEmpty()) {
			searchEightList3.add(this.noSearchWord);
		} else {
			processSearchEightContentList(tempMap, searchEightList3);
			this.addNum(searchEightList3);
		}
		resultMap.put("searchEightBX", searchEightList3);

	}

	private void processSearchEight(List<CheckFbStockDto> fkStockList,
			List<CheckFbStockDto> fkFundList,
			List<CheckFbInsuranceDto> fkInsuranceList,
			List<String> searchEightList, List<String> searchEightListX, Map<String, Object> resultMap) {
		// All three categories share one map, so each person appears once with all their holdings.
		Map<String, SearchEighthItemsData> tempMap = new HashMap<String, SearchEighthItemsData>();
		for (CheckFbStockDto stock : fkStockList) {
			if (!tempMap.containsKey(stock.getRelation() + ","
					+ stock.getName())) {
				tempMap.put(stock.getRelation() + ","
						+ stock.getName(), new SearchEighthItemsData());
			}
			SearchEighthItemsData eightData = tempMap.get(stock.getRelation()
					+ "," + stock.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getStockCount()) ? "0" : eightData.getStockCount()) + 1;
			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getStockTotal()) ? "0"
							: eightData.getStockTotal())
					.add(new BigDecimal(
							StringUtils.isEmpty(stock.getMarketValue()) ? "0"
									: stock.getMarketValue()));
			eightData.setStockCount(count.toString());
			eightData.setStockTotal(total.toPlainString());
			eightData.setName(stock.getName());
			eightData.setRelation(stock.getRelation());
			eightData.setLiveToge(stock.getLiveToge());

			tempMap.put(stock.getRelation() + "," + stock.getName(), eightData);
		}
		for (CheckFbStockDto fund : fkFundList) {
			if (!tempMap.containsKey(fund.getRelation() + "," + fund.getName())) {
				tempMap.put(fund.getRelation() + "," + fund.getName(),
						new SearchEighthItemsData());
			}
			SearchEighthItemsData eightData = tempMap.get(fund.getRelation()
					+ "," + fund.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getFundCount()) ? "0" : eightData.getFundCount()) + 1;
			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getFundTotal()) ? "0"
							: eightData.getFundTotal())
					.add(new BigDecimal(
							StringUtils.isEmpty(fund.getMarketValue()) ? "0"
									: fund.getMarketValue()));
			eightData.setFundCount(count.toString());
			eightData.setFundTotal(total.toPlainString());
			eightData.setName(fund.getName());
			eightData.setRelation(fund.getRelation());
			eightData.setLiveToge(fund.getLiveToge());

			tempMap.put(fund.getRelation() + "," + fund.getName(), eightData);
		}
		for (CheckFbInsuranceDto insurance : fkInsuranceList) {
			if (!tempMap.containsKey(insurance.getRelation() + ","
					+ insurance.getName())) {
				tempMap.put(insurance.getRelation() + ","
						+ insurance.getName(), new SearchEighthItemsData());
			}

			SearchEighthItemsData eightData = tempMap.get(insurance
					.getRelation() + "," + insurance.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getInsuranceCount()) ? "0" : eightData.getInsuranceCount()) + 1;

			eightData.setInsuranceCount(count.toString());

			// 按币种累计保费
			if (eightData.getInsuranceTotal0604() == null) {
				eightData.setInsuranceTotal0604(new HashMap<>());
			}
			Map<String, BigDecimal> hehe = eightData.getInsuranceTotal0604();
			BigDecimal mlb = hehe.containsKey(insurance.getCurrency()) ? hehe.get(insurance.getCurrency()) : BigDecimal.ZERO;
			mlb = mlb.add(StringUtils.isEmpty(insurance.getPremium()) ? BigDecimal.ZERO : new BigDecimal(insurance.getPremium()));
			hehe.put(insurance.getCurrency(), mlb);
			eightData.setInsuranceTotal0604(hehe);

			eightData.setName(insurance.getName());
			eightData.setRelation(insurance.getRelation());
			eightData.setLiveToge(insurance.getLiveToge());

			tempMap.put(
					insurance.getRelation() + "," + insurance.getName(),
					eightData);
		}

		// The same built list is punctuated two ways. The formatPunctuateX result goes to
		// "searchEight" and the formatPunctuate result goes to "searchEightX".
		this.processSearchEightContentList(tempMap, searchEightList);

		List<String> list1 = this.formatPunctuateX(searchEightList, searchEightListX);
		List<String> list2 = this.formatPunctuate(searchEightList, searchEightListX);

		resultMap.put("searchEight", list1);
		resultMap.put("searchEightX", list2);
	}

}
