/*
 * Builds one sheet of a summary export listing overseas investments of a person, their spouse and
 * co-resident children. withHead lays out the column headers, and transData turns each record into
 * one row. Both methods walk the same column order. transData keys each cell by a counter starting
 * at 0, so cell n lands under header entry n. The security-class column comes first only when
 * SecurityUtil.isFBVersion() is true, and both methods test that flag, so a sheet has 23 columns
 * with it or 22 without.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasInvestDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExport14_2 extends AbstractSumSearchExport {
	/**
	 * The file argument goes straight to the AbstractSumSearchExport constructor; this class keeps
	 * no state of its own.
	 */
	public SumSearchExport14_2(String file) {
		super(file);
	}
	
	/**
	 * Each header entry is a list of three strings: the sheet title, the group title, then the
	 * column name. Adding, removing or moving a column here needs the same change in transData, or
	 * every later cell lands under the wrong heading.
	 */
	@Override
	protected List<List<String>> withHead(Boolean isSta) {
		final String mTitle00 = "14-2.本人、配偶、共同生活的子女在国（境）外的投资情况";
		final String mTitle11 = "干部基本信息";
		final String mTitle12 = "有关事项信息";
		List<List<String>> head = new ArrayList<List<String>>();
		
		// Optional leading column. transData checks the same flag, so index 0 holds the security
		// class only when this header exists.
		if (SecurityUtil.isFBVersion()) {
			head.add( new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("密级");}});
		}
		head.add( new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("姓名");}});
				head.add( new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("身份证号");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle11); add("工作单位");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle11); add("现任职务");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle11); add("职务层次");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle11); add("标签");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle11); add("职级");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle11); add("人员类别");}});
			head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle11); add("政治面貌");}});
			head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle11); add("在职状态");}});
		
		// From here on the columns fall under the second group title. They take the twelve values
		// that transData writes after the on-job status, in this order.
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("投资人姓名");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("称谓");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("投资的国家（地区）");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("城市");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("投资类型");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("投资情况");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("币种");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("金额（外币/万）");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("金额（人民币/万）");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("备注");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("填报类型");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("年度");}});
		return head;
		}
	
	/**
	 * Each element of data is cast to BasicOverseasInvestDto, so a list holding any other type
	 * fails with ClassCastException. An empty list gives an empty result. Each record gets its own
	 * HashMap, so rows share no state.
	 */
	@Override
	protected List<Map<Integer, Object>> transData(List<?> data,Boolean isSta) {
		List<Map<Integer, Object>> result = new ArrayList<Map<Integer, Object>>();
		
		for(Object o:data) {
			 Map<Integer, Object> map = new HashMap<Integer, Object>();
			 BasicOverseasInvestDto specialOverSeasinvest=(BasicOverseasInvestDto) o;
			 // Restarting the counter at 0 for every record keeps each row's keys matching the
			 // header positions.
			 int i = 0;
			 
				if (SecurityUtil.isFBVersion()) {
					map.put(i++,SecurityUtil.getSecurityClassName(specialOverSeasinvest.getSecurityClass()));
				}
				map.put(i++, specialOverSeasinvest.getA0101());
					map.put(i++, specialOverSeasinvest.getA0184());
				map.put(i++, specialOverSeasinvest.getWorkUnit());
				map.put(i++, specialOverSeasinvest.getA0192());
				// Coded fields are passed to TranslateExcelUtil.getCodeNameForCode with a
				// dictionary key, and the cell holds what that call returns. Plain fields such as
				// the name and ID number are written as stored.
				map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialOverSeasinvest.getA0501B()));
				map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialOverSeasinvest.getClassLabel()));
				map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialOverSeasinvest.getRank()));
				map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialOverSeasinvest.getUnitType()));
				String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialOverSeasinvest.getA0141());
				// A blank or whitespace-only second affiliation is skipped. Otherwise both
				// translated values share one cell, joined by a full-width comma: first "A" and
				// second "B" give "A，B".
				if (StringUtils.isNotBlank(specialOverSeasinvest.getA3921())) {
					// append the second political affiliation
					politic += "，"+TranslateExcelUtil.getCodeNameForCode("politic", specialOverSeasinvest.getA3921());
				}
				map.put(i++, politic);
				map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialOverSeasinvest.getOnJob()));
				map.put(i++, specialOverSeasinvest.getName());
				map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation",specialOverSeasinvest.getRelation()));
				map.put(i++, specialOverSeasinvest.getCountry());
				map.put(i++, specialOverSeasinvest.getCity());
				map.put(i++, TranslateExcelUtil.getCodeNameForCode("investType",specialOverSeasinvest.getInvestType()));
				map.put(i++, specialOverSeasinvest.getInvestSituation());
				map.put(i++, TranslateExcelUtil.getCodeNameForCode("currency",specialOverSeasinvest.getCurrency()));
				// The foreign-currency amount and the RMB amount are written untranslated, in the
				// order of the two amount headers.
				map.put(i++, specialOverSeasinvest.getSumMoney());
				map.put(i++, specialOverSeasinvest.getRmb());
				map.put(i++, specialOverSeasinvest.getRemark());
				map.put(i++,  TranslateExcelUtil.getCodeNameForCode("reportType", specialOverSeasinvest.getReportType()));
				// Last cell: index 22 when the security column is present, 21 otherwise, matching
				// the 23 or 22 header entries.
				map.put(i++,  specialOverSeasinvest.getYear());
			 result.add(map);
		}
		return result;
	}

}
