/*
 * Builds the header and row data for a tabular export of investment-type insurance holdings by
 * overriding the two hooks of AbstractSumSearchExport. withHead gives each column a three-part
 * title of section, group and column name. transData fills one map per BasicInvestmentDto using
 * column indexes in that same order. The security-class column is added only when
 * SecurityUtil.isFBVersion() is true, and the 归口单位 column only when BranchCache.isZZBVersion() is
 * true and isSta is false, in both methods alike. Each row therefore matches the header at 18 to
 * 20 columns.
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

public class SumSearchExportInsurance extends AbstractSumSearchExport {

	/**
	 * Top-level title placed over every column. The second constructor replaces this default.
	 */
	String mTitle00 = "12.本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况";

	public SumSearchExportInsurance(String file) {
		super(file);
	}

	/**
	 * Uses the given title instead of the default top-level title.
	 */
	public SumSearchExportInsurance(String file, String title) {
		super(file);
		mTitle00 = title;
	}

	/**
	 * Position in the returned list equals the integer key that transData uses for that column's
	 * cell.
	 */
	@Override
	protected List<List<String>> withHead(Boolean isSta) {
		final String mTitle11 = "干部基本信息";
		final String mTitle12 = "有关事项信息";
		List<List<String>> head = new ArrayList<List<String>>();
		// Optional first column that shifts all later columns one place right, in step with
		// transData.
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
		// Same test as in transData. isSta must not be null here when the ZZB check passes, since
		// it is unboxed.
		if (BranchCache.isZZBVersion() && !isSta) {
			head.add(new ArrayList<String>() {
				{
					add(mTitle00);
					add(mTitle11);
					add("归口单位");
				}
			});
		}
		// Eight matter-detail columns follow, ending with 填报类型 and 年度.
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("投保人姓名");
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
				add("保险产品全称");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("保单号");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("保险公司名称");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("累计缴纳保费、投资金（万元）");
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
	 * Builds one row map per record, keyed by column index. An empty list yields no rows.
	 */
	@Override
	protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
		List<Map<Integer, Object>> result = new ArrayList<Map<Integer, Object>>();
		for (Object o : data) {
			Map<Integer, Object> map = new HashMap<Integer, Object>();
			// A non-BasicInvestmentDto element makes this cast throw ClassCastException.
			BasicInvestmentDto dto = (BasicInvestmentDto) o;
			// Running column index. Every put consumes the next value, so puts must follow header
			// order.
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
			// Puts both political codes in one cell. If getA3921 is non-blank the result is the
			// first name, a full-width comma, then the second name; otherwise only the first name.
			String politic = TranslateExcelUtil.getCodeNameForCode("politic", dto.getA0141());
			if (StringUtils.isNotBlank(dto.getA3921())) {
				politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", dto.getA3921());
			}
			map.put(i++, politic);
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", dto.getOnJob()));
			// Present under exactly the same condition as the 归口单位 header.
			if (BranchCache.isZZBVersion() && !isSta) {
				map.put(i++, dto.getAttirtubeValue());
			}
			// Here getGoodsName fills the product-name column and getInsurance_code the
			// policy-number column. This is the reverse of their order in the fund export, which
			// uses the same DTO.
			map.put(i++, dto.getName());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation", dto.getRelation()));
			map.put(i++, dto.getGoodsName());
			map.put(i++, dto.getInsurance_code());
			// The insurer name cell, followed by the accumulated premium taken from
			// getMarketValue.
			map.put(i++, dto.getInsurance_co());
			map.put(i++, dto.getMarketValue());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", dto.getReportType()));
			map.put(i++, dto.getYear());
			result.add(map);
		}
		return result;
	}
}
