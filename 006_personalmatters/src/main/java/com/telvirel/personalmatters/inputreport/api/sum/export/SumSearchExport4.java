/*
 * Exports a table about children married to foreign or stateless persons, built from
 * BasicMarriageFsDto records: withHead defines the header paths and transData writes the rows
 * whose cell indexes follow that order. The section title is fixed inside withHead, and this class
 * has no title-override constructor. Only the security-class column is optional, shown first when
 * SecurityUtil.isFBVersion() holds. Neither method reads isSta and there is no attribution-unit
 * column, so the layout does not change with that flag.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageFsDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Unlike the passport exports, the layout here does not vary with BranchCache or isSta.
 */
public class SumSearchExport4 extends AbstractSumSearchExport {
	
	public SumSearchExport4(String file) {
		super(file);
	}

	@Override
	protected List<List<String>>  withHead(Boolean isSta) {
		// The title is a local constant here, so every export of this class carries the same top
		// header.
		final String mTitle00 = "4.子女与外国人、无国籍人通婚的情况";
		final String mTitle11 = "干部基本信息";
		final String mTitle12 = "有关事项信息";
		
		// Gives 10 basic plus 10 matter columns, 20 in all, or 21 with the security column.
		List<List<String>> head = new ArrayList<>();
		// Must match the leading security cell in transData, or every data column would sit one
		// place off.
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
		// Matter columns start right after on-job status, since this layout has no attribution
		// column between them.
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("子女姓名");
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
				add("配偶姓名");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("通婚情况");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("国家");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("工作（学习）单位");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("职务");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("登记时间");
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
	protected List<Map<Integer, Object>> transData(List<?> data,Boolean isSta) {

		List<Map<Integer, Object>> result = new ArrayList<>();
		for (Object o : data) {
			Map<Integer, Object> map = new HashMap<>();
			BasicMarriageFsDto specialIntermarry = (BasicMarriageFsDto) o;
			int i=0;
			if(SecurityUtil.isFBVersion()) {
				map.put(i++, SecurityUtil.getSecurityClassName(specialIntermarry.getSecurityClass()));
			}
			
			map.put(i++, specialIntermarry.getA0101());
			map.put(i++, specialIntermarry.getA0184());
			map.put(i++, specialIntermarry.getWorkUnit());
			map.put(i++, specialIntermarry.getA0192());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialIntermarry.getA0501B()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialIntermarry.getClassLabel()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialIntermarry.getRank()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialIntermarry.getUnitType()));

			// If A3921 is not blank, its translated status is appended after a full-width comma to
			// the A0141 status.
			String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialIntermarry.getA0141());
			if (StringUtils.isNotBlank(specialIntermarry.getA3921())) {
				politic += ("，" + TranslateExcelUtil.getCodeNameForCode("politic", specialIntermarry.getA3921()));
			}
			map.put(i++, politic);
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialIntermarry.getOnJob()));

			// Child name, spouse name, country, work unit and position are written as stored;
			// relation, intermarriage status and report type go through their code tables.
			map.put(i++,  specialIntermarry.getA3601());
			map.put(i++,  TranslateExcelUtil.getCodeNameForCode("relation", specialIntermarry.getA3604a()));
			map.put(i++,  specialIntermarry.getSpouseName());
			map.put(i++,  TranslateExcelUtil.getCodeNameForCode("interMarSt", specialIntermarry.getInterMarSt()));
			map.put(i++,  specialIntermarry.getRegion());
			map.put(i++,  specialIntermarry.getSWorkUnit());
			map.put(i++,  specialIntermarry.getPosition());
			// Registration date is formatted as yyyy-MM-dd before it is stored.
			map.put(i++,  DateUtils.format(specialIntermarry.getRegisterDate(),"yyyy-MM-dd"));
			map.put(i++,  TranslateExcelUtil.getCodeNameForCode("reportType", specialIntermarry.getReportType()));
			// Year closes the row, in the same final position as the last header column.
			map.put(i++,  specialIntermarry.getYear());

			result.add(map);
		}
		return result;
	}
}
