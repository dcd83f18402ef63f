/*
 * Produces the sheet of ordinary passports held by the person. withHead builds the headers, and
 * transData maps each BasicAbroadNoDto to a row keyed by column index. Two optional columns shift
 * everything after them. The security class comes first when SecurityUtil.isFBVersion() is true.
 * The attribute-unit column follows the on-job status when BranchCache.isZZBVersion() is true and
 * isSta is false. Both methods test the same conditions at the same point, so a row has 18 to 20
 * cells, always matching the header count.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicAbroadNoDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExport21 extends AbstractSumSearchExport {

	/**
	 * Top-level title placed first in every header entry. It is read when withHead runs, so a
	 * title set by the two-argument constructor is the one used.
	 */
	String mTitle00 = "2-1.本人持有普通护照的情况";

	public SumSearchExport21(String file) {
		super(file);
	}

	/**
	 * Lets a caller reuse this column layout under another sheet title; the file goes to the
	 * parent unchanged.
	 */
	public SumSearchExport21(String file, String title) {
		super(file);
		this.mTitle00 = title;
	}

	@Override
	protected List<List<String>> withHead(Boolean isSta) {
		final String mTitle11 = "干部基本信息";
		final String mTitle12 = "有关事项信息";
		List<List<String>> head = new ArrayList<List<String>>();

		if ( SecurityUtil.isFBVersion()) {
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
		// isSta is a Boolean unboxed here, so it must not be null. When it is true this column is
		// left out, and transData leaves out the matching cell.
		if (BranchCache.isZZBVersion() && !isSta) {
			head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle11); add("归口单位");}});
		}

		// Eight related-matter columns follow, filled by the last eight puts in transData.
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("护照号");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("签发日期");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("有效期至");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("是否由组织集中保管");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("保管机构");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("备注");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("填报类型");}});
		head.add(new ArrayList<String>() {{add(mTitle00);add(mTitle12); add("年度");}});
		return head;
	}

	/**
	 * Every element is cast to BasicAbroadNoDto, and any other type raises ClassCastException.
	 * Example with both flags on and isSta false: the name goes to index 1, the on-job status to
	 * 10, the attribute value to 11, the passport number to 12, and the year to 19.
	 */
	@Override
	protected List<Map<Integer, Object>> transData(List<?> data,Boolean isSta) {
		List<Map<Integer, Object>> result = new ArrayList<Map<Integer, Object>>();

		for (Object o : data) {
			Map<Integer, Object> map = new HashMap<Integer, Object>();
			BasicAbroadNoDto specialqueryPassport = (BasicAbroadNoDto) o;
			int i = 0;
			if (SecurityUtil.isFBVersion()) {
				map.put(i++,
						SecurityUtil.getSecurityClassName(specialqueryPassport.getSecurityClass()));
			}
			map.put(i++, specialqueryPassport.getA0101());
			map.put(i++, specialqueryPassport.getA0184());
			map.put(i++, specialqueryPassport.getWorkUnit());
			map.put(i++, specialqueryPassport.getA0192());
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialqueryPassport.getA0501B()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialqueryPassport.getClassLabel()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialqueryPassport.getRank()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialqueryPassport.getUnitType()));
			String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialqueryPassport.getA0141());
			// A blank second affiliation is skipped. Otherwise the two translated values share one
			// cell, separated by a full-width comma.
			if (StringUtils.isNotBlank(specialqueryPassport.getA3921())) {
				// append the second political affiliation
				politic += "，"+TranslateExcelUtil.getCodeNameForCode("politic", specialqueryPassport.getA3921());
			}
			map.put(i++, politic);
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialqueryPassport.getOnJob()));
			
			if (BranchCache.isZZBVersion() && !isSta) {
				map.put(i++, specialqueryPassport.getAttirtubeValue());
			}

			map.put(i++, specialqueryPassport.getCardNo());
			// Both dates are written as yyyy-MM-dd text through DateUtils.format, not as date
			// values.
			map.put(i++, DateUtils.format(specialqueryPassport.getIssueDate(), "yyyy-MM-dd"));
			map.put(i++, DateUtils.format(specialqueryPassport.getValidityDate(), "yyyy-MM-dd"));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("safekeep", specialqueryPassport.getSafekeep()));
			map.put(i++, specialqueryPassport.getCustodian());
			// The remark is passed to getCodeNameForCode with the passportPs key. The investment
			// export, by contrast, writes its remark as stored.
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("passportPs",specialqueryPassport.getRemark()));
			map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialqueryPassport.getReportType()));
			// Final cell, written at index 17, 18 or 19 depending on how many optional columns
			// were added.
			map.put(i++, specialqueryPassport.getYear());
			result.add(map);
		}
		return result;
	}

}
