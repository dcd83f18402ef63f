/*
 * Turns BasicPassportDto records into an export table for private trips: withHead lists the column
 * header paths and transData fills one index-keyed row per record in the same order. Each header
 * is section title, then group, then column name. The section title can be replaced through the
 * two-argument constructor. As in the other passport export, a leading security-class column
 * depends on SecurityUtil.isFBVersion(), and an attribution-unit column depends on
 * BranchCache.isZZBVersion() together with a false isSta. Both methods must apply these conditions
 * identically so cells stay under their headers.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExport32 extends AbstractSumSearchExport {
	/**
	 * Default section title shared by every header column; the two-argument constructor overwrites
	 * it.
	 */
	String mTitle00 = "3-2.本人因私往来港澳、台湾的情况";
	
	public SumSearchExport32(String file) {
		super(file);
	}
	
	/**
	 * Lets a caller replace the default section title.
	 */
	public SumSearchExport32(String file,String title) {
		super(file);
		mTitle00 = title;
	}

	@Override
	protected List<List<String>>  withHead(Boolean isSta) {
		// Captured by the anonymous initializers below, so every column header uses the title in
		// force when this method runs.
		final String mTitle00 = this.mTitle00;
		final String mTitle11 = "干部基本信息";
		final String mTitle12 = "有关事项信息";
		
		// Yields 10 basic plus 8 matter columns, 18 in all, growing to 19 or 20 with the optional
		// security and attribution columns.
		List<List<String>> head = new ArrayList<>();
		// Kept as the first column, in step with the first cell transData writes under the same
		// test.
		if(SecurityUtil.isFBVersion()) {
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
		// Unboxing isSta throws NullPointerException when it is null; transData repeats this exact
		// test so the indexes still match.
		if(BranchCache.isZZBVersion() && !isSta) {
			head.add(new ArrayList<String>() {{
				add(mTitle00);
				add(mTitle11);
				add("归口单位");
			}});
		}
		// The matter columns here (start, end, destination, cause, approving body, card number,
		// report type, year) must keep the order transData writes them in.
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("起始时间");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("终止时间");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("所到地区");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("事由");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("审批机构");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("所用证件号码");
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


	@Override
	protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
		List<Map<Integer, Object>> result = new ArrayList<>();
		for (Object o : data) {
			Map<Integer, Object> map = new HashMap<>();
			BasicPassportDto specialabroadExit = (BasicPassportDto) o;
			int i=0;
			if(SecurityUtil.isFBVersion()) {
				map.put(i++, SecurityUtil.getSecurityClassName(specialabroadExit.getSecurityClass()));
			}
			map.put(i++,  specialabroadExit.getA0101());
			map.put(i++,  specialabroadExit.getA0184());
			map.put(i++,  specialabroadExit.getWorkUnit());
			map.put(i++,  specialabroadExit.getA0192());
			map.put(i++,  TranslateExcelUtil.getCodeNameForCode("jobLevel", specialabroadExit.getA0501B()));
			map.put(i++,  TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialabroadExit.getClassLabel()));
			map.put(i++,  TranslateExcelUtil.getCodeNameForCode("ZB09A", specialabroadExit.getRank()));
			map.put(i++,  TranslateExcelUtil.getCodeNameForCode("unitType", specialabroadExit.getUnitType()));

			// Joins a second translated political status after a full-width comma only when A3921
			// is not blank.
			String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialabroadExit.getA0141());
			if (StringUtils.isNotBlank(specialabroadExit.getA3921())) {
				politic += ("，" + TranslateExcelUtil.getCodeNameForCode("politic", specialabroadExit.getA3921()));
			}
			map.put(i++, politic);
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialabroadExit.getOnJob()));
			if(BranchCache.isZZBVersion() && !isSta) {
				map.put(i++, specialabroadExit.getAttirtubeValue());
			}
			// Start and end dates become yyyy-MM-dd strings.
			map.put(i++,  DateUtils.format(specialabroadExit.getStartDate(),"yyyy-MM-dd"));
			map.put(i++,  DateUtils.format(specialabroadExit.getEndDate(),"yyyy-MM-dd"));
			// Destination and cause are codes translated through their own code tables; approving
			// body and card number are written as stored.
			map.put(i++,  TranslateExcelUtil.getCodeNameForCode("specialReg", specialabroadExit.getToArea()));
			map.put(i++,  TranslateExcelUtil.getCodeNameForCode("abroadRsn", specialabroadExit.getCause()));
			map.put(i++,  specialabroadExit.getApproveOrg());
			map.put(i++,  specialabroadExit.getCardNo());
			map.put(i++,  TranslateExcelUtil.getCodeNameForCode("reportType", specialabroadExit.getReportType()));
			// Year is written untranslated as the last cell, matching the last header column.
			map.put(i++,  specialabroadExit.getYear());
			result.add(map);
		}
		
		return result;
	}
}
