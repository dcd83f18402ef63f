/*
 * Builds the header and row data for a tabular export of fund holdings by overriding the two hooks
 * of AbstractSumSearchExport. withHead lists each column as a path of section title, group title
 * and column name. transData writes one map per BasicInvestmentDto with integer keys that match
 * those column positions. Both methods add the security-class column only under
 * SecurityUtil.isFBVersion() and the 归口单位 column only under BranchCache.isZZBVersion() with isSta
 * false. Because of this, a row and the header always agree, at 18 to 20 columns.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicInvestmentDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExportFund extends AbstractSumSearchExport {

	/**
	 * Default top-level title for every column. The two-argument constructor overwrites it before
	 * withHead can read it.
	 */
	String mTitle00 = "12.本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况";

	public SumSearchExportFund(String file) {
		super(file);
	}

	/**
	 * Sets a caller-supplied top title in place of the default.
	 */
	public SumSearchExportFund(String file, String title) {
		super(file);
		mTitle00 = title;
	}

	/**
	 * Returns the header in column order. Index n of this list describes the cell stored under key
	 * n by transData.
	 */
	@Override
	protected List<List<String>> withHead(Boolean isSta) {
		final String mTitle11 = "干部基本信息";
		final String mTitle12 = "有关事项信息";
		List<List<String>> head = new ArrayList<List<String>>();
		// Optional leading column. With it, basic fields start at index 1 instead of 0.
		if (SecurityUtil.isFBVersion()) {
			head.add(new ArrayList<String>() {
				{
					add(mTitle00);
					add(mTitle11);
					add("密级");
				}
			});
		}
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle11);
				add("姓名");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle11);
				add("身份证号");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle11);
				add("工作单位");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle11);
				add("现任职务");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle11);
				add("职务层次");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle11);
				add("标签");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle11);
				add("职级");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle11);
				add("人员类别");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle11);
				add("政治面貌");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle11);
				add("在职状态");
			}
		});
		// The condition must stay identical to the one in transData. isSta is unboxed by !isSta,
		// so it must be non-null whenever the ZZB check is true.
		if (BranchCache.isZZBVersion() && !isSta) {
			head.add(new ArrayList<String>() {
				{
					add(mTitle00);
					add(mTitle11);
					add("归口单位");
				}
			});
		}
		// The matter-details group has eight columns, from holder name to 年度.
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("持有人姓名");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("称谓");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("基金代码");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("基金名称");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("基金份额");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("填报前一交易日净值（万元）");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("填报类型");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("年度");
			}
		});
		return head;
	}

	/**
	 * Turns each record into an index-keyed row map. No records gives an empty list.
	 */
	@Override
	protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
		List<Map<Integer, Object>> result = new ArrayList<Map<Integer, Object>>();
		for (Object o : data) {
			Map<Integer, Object> map = new HashMap<Integer, Object>();
			// Elements must be BasicInvestmentDto instances, otherwise the cast throws
			// ClassCastException.
			BasicInvestmentDto dto = (BasicInvestmentDto) o;
			// Post-increment gives consecutive keys 0, 1, 2 and so on. Reordering any put moves a
			// value under a different header.
			int i = 0;
			if (SecurityUtil.isFBVersion()) {
				map.put(i++, SecurityUtil.getSecurityClassName(dto.getSecurityClass()));
			}
			map.put(i++, dto.getA0101());
			map.put(i++, dto.getA0184());
			map.put(i++, dto.getWorkUnit());
			map.put(i++, dto.getA0192());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", dto.getA0501B()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", dto.getClassLabel()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", dto.getRank()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", dto.getUnitType()));
			// Combines the two political codes into one cell. With both present the cell is the
			// first name, a full-width comma, then the second name; a blank getA3921 leaves just
			// the first name.
			String politic = TranslateExcelUtil.getCodeNameForCode("politic", dto.getA0141());
			if (StringUtils.isNotBlank(dto.getA3921())) {
				politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", dto.getA3921());
			}
			map.put(i++, politic);
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", dto.getOnJob()));
			// Mirrors the optional 归口单位 header so that later cells keep their positions.
			if (BranchCache.isZZBVersion() && !isSta) {
				map.put(i++, dto.getAttirtubeValue());
			}
			// Holder name and translated relation, then the fund code taken from getInsurance_code
			// and the fund name from getGoodsName, followed by quantity and market value.
			map.put(i++, dto.getName());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation", dto.getRelation()));
			map.put(i++, dto.getInsurance_code());
			map.put(i++, dto.getGoodsName());
			map.put(i++, dto.getQuantity());
			map.put(i++, dto.getMarketValue());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", dto.getReportType()));
			map.put(i++, dto.getYear());
			result.add(map);
		}
		return result;
	}
}
