/*
 * Builds the header and row data for the 7 spreadsheet export, with one row per BasicEmployDto.
 * withHead returns one three-level header path per column: the report title, then a group title
 * for the cadre or for the relative, then the column name. transData turns each DTO into a map
 * from column index to cell value. The index in transData counts up in exactly the header's order,
 * so a column added, removed or moved in one method must change in the other too. Two global
 * flags, checked on each call, decide whether the leading security-class column and the 归口单位
 * column appear.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicEmployDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * 导出 7
 *
 */
public class SumSearchExport7 extends AbstractSumSearchExport {
	/**
	 * Top header level for all columns; the two-argument constructor replaces it, and withHead
	 * reads it each time it runs.
	 */
	private String mTitle00 = "7.配偶、子女及其配偶从业情况";
	
	public SumSearchExport7(String file) {
		super(file);
	}
	
	public SumSearchExport7(String file, String title) {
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
		// One inner list per column, top header level first. The list holds 24 columns without
		// either optional column and 26 with both.
		List<List<String>> head = new ArrayList<List<String>>();
		
		// Only under this flag does a first column appear, and it moves every following column
		// right by one in step with transData.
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
		
		// Since && stops early, isSta is unboxed only after isZZBVersion() returns true, so a null
		// isSta throws NullPointerException only then; isSta true drops the column.
		if (BranchCache.isZZBVersion() && !isSta)
			head.add(new ArrayList<String>() {
				{
					add(mTitle00);
					add(mTitle11);
					add("归口单位");
				}
			});
		
		// These fourteen columns under the second group describe the relative and always come
		// after the cadre columns.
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
		
		// This relative's political status is a separate column from the cadre's, which sits in
		// the first group.
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("政治面貌");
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
				add("是否为共同生活子女");
			}
		});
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
				add("工作（学习）单位");
			}
		});
		
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("单位性质");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("现任职务");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("是否担任高级职务");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("是否在国（境）外");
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
		// Every element must be a BasicEmployDto, or the cast throws ClassCastException; an empty
		// list returns an empty result.
		for (Object o : data) {
			int i;
			Map<Integer, Object> map = new HashMap();
			BasicEmployDto specialEmploy = (BasicEmployDto) o;
			// The column index restarts for each row. For example, with the first flag off and the
			// second on, the 归口单位 value is at 10 and the year at 24.
			i = 0;
			
			if (SecurityUtil.isFBVersion())
				map.put(i++, SecurityUtil.getSecurityClassName(specialEmploy.getSecurityClass()));
			
			map.put(i++, specialEmploy.getA0101());
			map.put(i++, specialEmploy.getA0184());
			map.put(i++, specialEmploy.getWorkUnit());
			map.put(i++, specialEmploy.getA0192());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialEmploy.getA0501B()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialEmploy.getClassLabel()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialEmploy.getRank()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialEmploy.getUnitType()));
			// A blank getA3921() leaves the cell as the translated getA0141() alone; otherwise
			// both translated names are joined by a full-width comma.
			String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialEmploy.getA0141());
			if (StringUtils.isNotBlank(specialEmploy.getA3921()))
				politic = politic + "，" + TranslateExcelUtil.getCodeNameForCode("politic", specialEmploy.getA3921());
			map.put(i++, politic);
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialEmploy.getOnJob()));
			
			// Mirrors the header's condition so each later value keeps its column.
			if (BranchCache.isZZBVersion() && !isSta)
				map.put(i++, specialEmploy.getAttirtubeValue());
			
			map.put(i++, specialEmploy.getA3601());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation", specialEmploy.getA3604a()));
			
			// The same politic code table serves both the cadre's and the relative's political
			// status.
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("politic", specialEmploy.getPolitics()));
			map.put(i++, specialEmploy.getSpouseName());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("liveToge", specialEmploy.getLiveToge()));
			
			// Card type is translated through a code table, while the number beside it is copied
			// as is.
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("cardType", specialEmploy.getCardType()));
			map.put(i++, specialEmploy.getSpIdCard());
			
			map.put(i++, specialEmploy.getSpWorkUnit());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("empUnTp", specialEmploy.getEmpUnTp()));
			map.put(i++, specialEmploy.getSPosition());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("isSenPst", specialEmploy.getIsSeniorPst()));
			// The senior-post and overseas cells go through the separate code tables isSenPst and
			// overseas rather than being written as raw codes.
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("overseas", specialEmploy.getIsOverseas()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialEmploy.getReportType()));
			map.put(i++, specialEmploy.getYear());
			result.add(map);
		}
		
		return result;
	}
}
