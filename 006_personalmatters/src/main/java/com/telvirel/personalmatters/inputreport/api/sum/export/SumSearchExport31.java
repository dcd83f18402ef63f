/*
 * Turns a list of BasicPassportNoDto records into one export table: withHead builds the column
 * headers and transData builds the matching data rows for the same sheet. Each header column is a
 * three-level path: the section title, then a group (cadre basic information or matter
 * information), then the column name. transData writes its cells under indexes that must line up
 * with that header order. Two switches change the layout, and both methods test them the same way:
 * a security-class column first when SecurityUtil.isFBVersion() holds, and an attribution-unit
 * column after the on-job column when BranchCache.isZZBVersion() holds and isSta is false.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicPassportNoDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExport31 extends AbstractSumSearchExport {
	/**
	 * Top-level header text placed on every column; the two-argument constructor replaces it.
	 */
	String mTitle00 = "3-1.本人持往来港澳通行证、因私持有大陆居民往来台湾通行证的情况";
	
	public SumSearchExport31(String file) {
		super(file);
	}
	
	/**
	 * Same as the one-argument form, but overrides the top-level header text used by withHead.
	 */
	public SumSearchExport31(String file,String title) {
		super(file);
		mTitle00 = title;
	}

	
	@Override
	protected List<List<String>>  withHead(Boolean isSta) {
		// The local copy shadows the field, so every anonymous column initializer below adds this
		// one captured value.
		final String mTitle00 = this.mTitle00;
		final String mTitle11 = "干部基本信息";
		final String mTitle12 = "有关事项信息";
		
		// Columns come out in a fixed order: 10 basic columns, then 9 matter columns, so 19 in
		// all, 20 with the security column, and 21 when the attribution column is added too.
		List<List<String>> head = new ArrayList<>();
		// This must stay first and under the same condition as in transData, or every later data
		// cell shifts one column off its header.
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
		// isSta is unboxed here, so a null value throws NullPointerException; the same test in
		// transData keeps the optional column aligned.
		if(BranchCache.isZZBVersion() && !isSta) {
			head.add(new ArrayList<String>() {{
				add(mTitle00);
				add(mTitle11);
				add("归口单位");
			}});
		}
		// The matter-information group starts here; its order must match the cells written after
		// the on-job column in transData.
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("证件名称");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("证件号码");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("起始有效期");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("终止有效期");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("是否组织集中保管");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("保管机构");
			}
		});	
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("备注");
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
			BasicPassportNoDto specialquerychapass = (BasicPassportNoDto) o;
			int i=0;
			if(SecurityUtil.isFBVersion()) {
				map.put(i++, SecurityUtil.getSecurityClassName(specialquerychapass.getSecurityClass()));
			}
			map.put(i++, specialquerychapass.getA0101());
			map.put(i++, specialquerychapass.getA0184());
			map.put(i++, specialquerychapass.getWorkUnit());
			map.put(i++, specialquerychapass.getA0192());
			// The first argument names the code table that TranslateExcelUtil uses to turn the
			// stored code into its display name.
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialquerychapass.getA0501B()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialquerychapass.getClassLabel()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialquerychapass.getRank()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialquerychapass.getUnitType()));

			// Political status is the translated A0141 value, plus a full-width comma and the
			// translated A3921 value when A3921 is not blank, giving for example "A，B".
			String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialquerychapass.getA0141());
			if (StringUtils.isNotBlank(specialquerychapass.getA3921())) {
				politic += ("，" + TranslateExcelUtil.getCodeNameForCode("politic", specialquerychapass.getA3921()));
			}
			map.put(i++, politic);
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialquerychapass.getOnJob()));
			if(BranchCache.isZZBVersion() && !isSta) {
				map.put(i++, specialquerychapass.getAttirtubeValue());
			}

			map.put(i++, TranslateExcelUtil.getCodeNameForCode("passType", specialquerychapass.getPassType()));
			map.put(i++, specialquerychapass.getCardNo());
			// Validity dates are written as yyyy-MM-dd strings through DateUtils.
			map.put(i++, DateUtils.format(specialquerychapass.getIssueDate(), "yyyy-MM-dd"));
			map.put(i++, DateUtils.format(specialquerychapass.getValidityDate(), "yyyy-MM-dd"));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("safekeep", specialquerychapass.getSafekeep()));
			map.put(i++, specialquerychapass.getCustodian());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("passportPs", specialquerychapass.getRemark()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialquerychapass.getReportType()));
			// The year is stored as returned, without translation, and it closes the row in the
			// same final position as the last header column.
			map.put(i++, specialquerychapass.getYear());
			result.add(map);
		}
		return result;
	}
}
