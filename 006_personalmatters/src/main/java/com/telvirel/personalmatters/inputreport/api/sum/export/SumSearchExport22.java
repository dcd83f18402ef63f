/*
 * Produces the sheet of the person's private trips abroad. withHead builds the headers, and
 * transData maps each BasicAbroadDto to a row keyed by column index. The column order is shared:
 * an optional security class first when SecurityUtil.isFBVersion() is true, then the cadre fields,
 * then an attribute-unit column when BranchCache.isZZBVersion() is true and isSta is false, then
 * eight trip columns. Both methods check the same conditions in the same place, so headers and
 * cells stay aligned at 18 to 20 columns.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicAbroadDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExport22 extends AbstractSumSearchExport {
	/**
	 * Sheet title placed first in every header entry; the two-argument constructor can replace it
	 * before withHead runs.
	 */
	String mTitle00 = "2-2.本人因私出国的情况";

	public SumSearchExport22(String file) {
		super(file);
	}

	/**
	 * Same layout under a caller-chosen title; the file goes to the parent unchanged.
	 */
	public SumSearchExport22(String file, String title) {
		super(file);
		this.mTitle00 = title;
	}

	@Override
	protected List<List<String>> withHead(Boolean isSta) {
		final String mTitle11 = "干部基本信息";
		final String mTitle12 = "有关事项信息";
		List<List<String>> head = new ArrayList<List<String>>();
		if (SecurityUtil.isFBVersion()) {
			head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("密级");}});
		}
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("姓名");}});
				head.add( new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("身份证号");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("工作单位");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("现任职务");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("职务层次");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("标签");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("职级");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("人员类别");}});

		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("政治面貌");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("在职状态");}});
		// isSta is unboxed, so it must be non-null. The matching cell in transData uses the
		// identical test, so header and value appear or vanish together.
		if (BranchCache.isZZBVersion()  && !isSta) {
			head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle11); add("归口单位");}});
		}

		// Eight trip columns, filled by the last eight puts in transData.
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle12); add("起始时间");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle12); add("终止时间");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle12); add("所到国家");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle12); add("事由");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle12); add("审批机构");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle12); add("所用护照号");}});
		
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle12); add("填报类型");}});
		head.add(new ArrayList<String>() {{ add(mTitle00);add(mTitle12); add("年度");}});
		return head;
	}

	/**
	 * Each element is cast to BasicAbroadDto. Example with neither flag on: the name is at index
	 * 0, the on-job status at 9, the start date at 10, the passport number at 15, and the year at
	 * 17, giving 18 cells.
	 */
	@Override
	protected List<Map<Integer, Object>> transData(List<?> data,Boolean isSta) {
		List<Map<Integer, Object>> result = new ArrayList<Map<Integer, Object>>();

		for (Object o : data) {
			Map<Integer, Object> map = new HashMap<Integer, Object>();
			BasicAbroadDto specialqueryAbroad = (BasicAbroadDto) o;
			int i = 0;
			if (SecurityUtil.isFBVersion()) {
				map.put(i++,
						SecurityUtil.getSecurityClassName(specialqueryAbroad.getSecurityClass()));
			}
			map.put(i++, specialqueryAbroad.getA0101());
			map.put(i++, specialqueryAbroad.getA0184());
			map.put(i++, specialqueryAbroad.getWorkUnit());
			map.put(i++, specialqueryAbroad.getA0192());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialqueryAbroad.getA0501B()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialqueryAbroad.getClassLabel()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialqueryAbroad.getRank()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialqueryAbroad.getUnitType()));
			String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialqueryAbroad.getA0141());
			// A whitespace-only second affiliation counts as blank and is skipped. Otherwise it is
			// appended after a full-width comma.
			if (StringUtils.isNotBlank(specialqueryAbroad.getA3921())) {
				// append the second political affiliation
				politic += "，"+TranslateExcelUtil.getCodeNameForCode("politic", specialqueryAbroad.getA3921());
			}
			map.put(i++, politic);
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialqueryAbroad.getOnJob()));

			if (BranchCache.isZZBVersion()  && !isSta) {
				map.put(i++, specialqueryAbroad.getAttirtubeValue());
			}

			// Start and end dates become yyyy-MM-dd text via DateUtils.format.
			map.put(i++, DateUtils.format(specialqueryAbroad.getStartDate(), "yyyy-MM-dd"));
			map.put(i++, DateUtils.format(specialqueryAbroad.getEndDate(), "yyyy-MM-dd"));

			map.put(i++, specialqueryAbroad.getToArea());
			// The reason is passed to getCodeNameForCode with the abroadRsn key, while the
			// destination, approving body and passport number are written as stored.
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("abroadRsn",specialqueryAbroad.getCause()));
			map.put(i++, specialqueryAbroad.getApproveOrg());
			map.put(i++, specialqueryAbroad.getCardNo());
			map.put(i++,  TranslateExcelUtil.getCodeNameForCode("reportType", specialqueryAbroad.getReportType()));
			// Final cell, at the last header position: index 17 to 19 depending on the optional
			// columns.
			map.put(i++,  specialqueryAbroad.getYear());
			result.add(map);
		}
		return result;
	}
}
