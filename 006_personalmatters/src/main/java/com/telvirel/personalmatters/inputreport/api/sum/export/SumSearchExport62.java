/*
 * Builds the header and row data for the 6-2 spreadsheet export, with one row per
 * BasicStationedAbroadDto. withHead returns one three-level header path per column: the report
 * title, then a group title for either the cadre's own fields or the relative's fields, then the
 * column name. transData turns each DTO into a map from column index to cell value. It counts the
 * index up in the same order as the header list, so both methods must add or skip columns under
 * the same conditions. A global flag, checked on every call, decides each of two columns: the
 * leading security-class column and the 归口单位 column.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicStationedAbroadDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * 导出 6-2
 *
 */
public class SumSearchExport62 extends AbstractSumSearchExport {
	/**
	 * Top header level shared by every column; the two-argument constructor replaces it, and
	 * withHead reads whatever value it holds when it runs.
	 */
	private String mTitle00 = "6-2.配偶、子女虽未移居国(境)外，但连续在国(境)外工作、生活一年以上的情况";
	
	public SumSearchExport62(String file) {
		super(file);
	}
	
	public SumSearchExport62(String file, String title) {
		super(file);
		mTitle00 = title;
	}
	
	/**
	 * 导出要求占位体头结构
	 */
	@Override
	protected List<List<String>> withHead(Boolean isSta) {
		final String mTitle11 = "干部基本信息";
		final String mTitle12 = "有关事项信息";
		// Each inner list is one column's header path from top to bottom, and list order is the
		// left-to-right column order. Without either optional column there are 20 columns; with
		// both there are 22.
		List<List<String>> head = new ArrayList<List<String>>();
		
		// Adds a first column only when this flag holds, which shifts every later column right by
		// one to match the extra cell that transData puts first.
		if (SecurityUtil.isFBVersion())
			head.add(new ArrayList<String>() {
				{
					add(mTitle00);
					add(mTitle11);
					add("密级");
				}
			});
		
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
		
		// Because && stops early, isSta is unboxed only when isZZBVersion() is true, and a null
		// isSta then throws NullPointerException; when isSta is true the column is left out.
		if (BranchCache.isZZBVersion() && !isSta)
			head.add(new ArrayList<String>() {
				{
					add(mTitle00);
					add(mTitle11);
					add("归口单位");
				}
			});
		
		// The second level switches to the relative's group here; these ten columns come last in
		// every variant.
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("姓名");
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
				add("所在国家（地区）");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("工作、学习、生活城市");
			}
		});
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
				add("当前情况");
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
	
	/**
	 * 格式化数据
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
		List<Map<Integer, Object>> result = new ArrayList<Map<Integer, Object>>();
		// Each element must be a BasicStationedAbroadDto, or the cast below throws
		// ClassCastException; an empty list gives an empty result.
		for (Object o : data) {
			int i;
			Map<Integer, Object> map = new HashMap();
			BasicStationedAbroadDto specialUnemigrate = (BasicStationedAbroadDto) o;
			// i is the column index and steps through the same sequence as withHead. With the
			// first flag on and the second off, the cadre's name lands at 1 and the year at 20.
			i = 0;
			
			if (SecurityUtil.isFBVersion())
				map.put(i++, SecurityUtil.getSecurityClassName(specialUnemigrate.getSecurityClass()));
			
			map.put(i++, specialUnemigrate.getA0101());
			map.put(i++, specialUnemigrate.getA0184());
			map.put(i++, specialUnemigrate.getWorkUnit());
			map.put(i++, specialUnemigrate.getA0192());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialUnemigrate.getA0501B()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialUnemigrate.getClassLabel()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialUnemigrate.getRank()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialUnemigrate.getUnitType()));
			// When getA3921() is not blank, its translated name is appended after a full-width
			// comma, so two codes share one cell; otherwise the cell holds only the first.
			String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialUnemigrate.getA0141());
			if (StringUtils.isNotBlank(specialUnemigrate.getA3921()))
				politic = politic + "，" + TranslateExcelUtil.getCodeNameForCode("politic", specialUnemigrate.getA3921());
			map.put(i++, politic);
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialUnemigrate.getOnJob()));
			
			// Same condition as the header, so the indexes stay aligned with the column list.
			if (BranchCache.isZZBVersion() && !isSta)
				map.put(i++, specialUnemigrate.getAttirtubeValue());
			
			map.put(i++, specialUnemigrate.getA3601());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation", specialUnemigrate.getA3604a()));
			map.put(i++, specialUnemigrate.getRegion());
			map.put(i++, specialUnemigrate.getCity());
			// The start is taken as ready-made text from the DTO, while the end date is formatted
			// here with the yyyy-MM pattern.
			map.put(i++, specialUnemigrate.getEmigDateText());
			map.put(i++, DateUtils.format(specialUnemigrate.getEndDate(), "yyyy-MM"));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("emigSta", specialUnemigrate.getEmigSta()));
			map.put(i++, specialUnemigrate.getRemark());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialUnemigrate.getReportType()));
			map.put(i++, specialUnemigrate.getYear());
			result.add(map);
		}
		
		return result;
	}
}
