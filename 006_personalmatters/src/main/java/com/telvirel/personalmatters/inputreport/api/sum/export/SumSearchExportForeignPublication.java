/*
 * Builds the header and row data for a tabular export of foreign publication records by overriding
 * the two hooks of AbstractSumSearchExport. withHead returns one three-level title path per
 * column: the section title, then a group (basic cadre information or matter details), then the
 * column name. transData turns each BasicForeignPublicationDto into a map from column index to
 * cell value, filling the same columns in the same order. Two columns are optional in both
 * methods. The security-class column appears only when SecurityUtil.isFBVersion() is true, and the
 * 归口单位 column only when BranchCache.isZZBVersion() is true and isSta is false, so headers and rows
 * both have 18 to 20 columns.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicForeignPublicationDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExportForeignPublication extends AbstractSumSearchExport {

	/**
	 * Top-level title shared by every column. The two-argument constructor replaces it, and
	 * withHead reads the current value each time it runs.
	 */
	String mTitle00 = "6.本人在国（境）外发表文章、出版著作的情况";

	public SumSearchExportForeignPublication(String file) {
		super(file);
	}

	/**
	 * Works like the one-argument constructor but uses a caller-given top title instead of the
	 * default.
	 */
	public SumSearchExportForeignPublication(String file, String title) {
		super(file);
		mTitle00 = title;
	}

	/**
	 * Each entry is [top title, group title, column title], and its position in the list is the
	 * column index that the map keys from transData must match.
	 */
	@Override
	protected List<List<String>> withHead(Boolean isSta) {
		final String mTitle11 = "干部基本信息";
		final String mTitle12 = "有关事项信息";
		List<List<String>> head = new ArrayList<List<String>>();
		// When this optional first column is present, every later column shifts right by one. For
		// example, 姓名 moves from index 0 to index 1, and transData shifts the same way.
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
		// This must use the same condition as transData. When the ZZB check is true, isSta must
		// not be null, because !isSta unboxes it.
		if (BranchCache.isZZBVersion() && !isSta) {
			head.add(new ArrayList<String>() {
				{
					add(mTitle00);
					add(mTitle11);
					add("归口单位");
				}
			});
		}
		// The second group, matter details, starts here: eight columns ending with 年度.
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("类型");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("文章（著作）名称");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("发表（出版）时间");
			}
		});
		head.add(new ArrayList<String>() {
			{
				add(mTitle00);
				add(mTitle12);
				add("发表刊物（出版机构）");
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
				add("所属学科领域");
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
	 * Converts each record into one row map keyed by column index. An empty input list gives an
	 * empty result.
	 */
	@Override
	protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
		List<Map<Integer, Object>> result = new ArrayList<Map<Integer, Object>>();
		for (Object o : data) {
			Map<Integer, Object> map = new HashMap<Integer, Object>();
			// Each element must be a BasicForeignPublicationDto, or this cast throws
			// ClassCastException.
			BasicForeignPublicationDto dto = (BasicForeignPublicationDto) o;
			// i is the running column index, and each put takes the next index, so the order of
			// puts must follow the header order exactly.
			int i = 0;
			if (SecurityUtil.isFBVersion()) {
				map.put(i++, SecurityUtil.getSecurityClassName(dto.getSecurityClass()));
			}
			map.put(i++, dto.getA0101());
			map.put(i++, dto.getA0184());
			map.put(i++, dto.getWorkUnit());
			map.put(i++, dto.getA0192());
			// Coded fields go through TranslateExcelUtil with a code-set name to get their display
			// name. Plain text fields are written as they are.
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", dto.getA0501B()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", dto.getClassLabel()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", dto.getRank()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", dto.getUnitType()));
			// Joins two political-affiliation codes into one cell. If getA3921 is set, the cell
			// reads first name, a full-width comma, then second name; if it is blank, only the
			// first name remains.
			String politic = TranslateExcelUtil.getCodeNameForCode("politic", dto.getA0141());
			if (StringUtils.isNotBlank(dto.getA3921())) {
				politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", dto.getA3921());
			}
			map.put(i++, politic);
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", dto.getOnJob()));
			// Same condition as in withHead, so this extra cell lands under the 归口单位 column.
			if (BranchCache.isZZBVersion() && !isSta) {
				map.put(i++, dto.getAttirtubeValue());
			}
			// Publication details follow in header order: type, name, date text, agency, country,
			// subject field, report type and year.
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("publType", dto.getPublType()));
			map.put(i++, dto.getPublName());
			map.put(i++, dto.getPublishDateText());
			map.put(i++, dto.getPublishAgency());
			map.put(i++, dto.getPublishCountry());
			map.put(i++, dto.getSubjectDomain());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", dto.getReportType()));
			map.put(i++, dto.getYear());
			result.add(map);
		}
		return result;
	}
}
