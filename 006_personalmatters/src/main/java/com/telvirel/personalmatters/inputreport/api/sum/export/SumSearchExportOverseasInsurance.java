/*
 * Builds a spreadsheet export of overseas insurance holdings from two hooks that the shared base
 * export calls. withHead returns one three-level header per column: the sheet title, then a group,
 * then the column label. transData turns each BasicInvestmentDto into a map from column index to
 * cell value. Both methods add the same columns in the same order and skip the same two optional
 * columns under the same conditions, so the header at position n labels map key n. Adding,
 * removing or reordering a column in one method but not the other shifts every later cell.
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

public class SumSearchExportOverseasInsurance extends AbstractSumSearchExport{
		/**
		 * Top header line shared by every column. Field initializers run before the constructor
		 * body, so the two-argument constructor's title replaces this default.
		 */
		String mTitle00 = "12.本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况";
		 public SumSearchExportOverseasInsurance(String file) {
		        super(file);
		    }
		 public SumSearchExportOverseasInsurance(String file,String title) {
		        super(file);
		        mTitle00=title;
		    }
		@Override
		protected List<List<String>> withHead(Boolean isSta) {
			String mTitle11 = "干部基本信息";
			String mTitle12 = "有关事项信息";
	        List<List<String>> head = new ArrayList<>();
	        // The 密级 column comes first and exists only in the FB build. transData puts its value
	        // at key 0 under the same check, so when it is present 姓名 moves from index 0 to 1.
	        if (SecurityUtil.isFBVersion()) {
                head.add(new ArrayList<String>() {{
                    add(mTitle00);
                    add(mTitle11);
                    add("密级");
                }});
            }
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle11);
	            add("姓名");
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle11);
	            add("身份证号");
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle11);
	            add("工作单位");
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle11);
	            add("现任职务");
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle11);
	            add("职务层次");
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle11);
	            add("标签");
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle11);
	            add("职级");
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle11);
	            add("人员类别");
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle11);
	            add("政治面貌");
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle11);
	            add("在职状态");
	        }});
	        // 归口单位 appears only in the ZZB build when isSta is false. && evaluates isSta only
	        // after isZZBVersion() returns true, and it is unboxed there, so it must not be null
	        // in that build. The 10 basic columns plus 11 detail columns give 21 columns. With
	        // both optional columns there are 23, with 投保人姓名 at index 12 and 年度 at 22.
	        if(BranchCache.isZZBVersion()&&!isSta) {
	        	head.add(new ArrayList<String>() {{
		            add(mTitle00);
		            add(mTitle11);
		            add("归口单位");
		        }});
	        }
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle12);
	            add("投保人姓名");
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle12);
	            add("称谓");
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle12);
	            add("保险产品全称");
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle12);
	            add("保单号"); 
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle12);
	            add("国家（地区）"); 
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle12);
	            add("保险公司名称"); 
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle12);
	            add("币种"); 
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle12);
	            add("累计缴纳保费、投资金（万）"); 
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle12);
	            add("人民币（万）"); 
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle12);
	            add("填报类型"); 
	        }});
	        head.add(new ArrayList<String>() {{
	            add(mTitle00);
	            add(mTitle12);
	            add("年度"); 
	        }});
	        return head;
		}

		@Override
		protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
			 List<Map<Integer, Object>> result = new ArrayList<>();
		        for (Object o : data) {
		            // Each row gets a fresh map keyed by column index. The counter i must advance
		            // exactly once per header column, so no put may be skipped even when its value
		            // is empty.
		            Map<Integer, Object> map = new HashMap<>();
		            // The cast requires every element of data to be a BasicInvestmentDto; any
		            // other type throws ClassCastException.
		            BasicInvestmentDto info = (BasicInvestmentDto) o;
		            int i = 0;
		            if (SecurityUtil.isFBVersion()) {
		                map.put(i++, SecurityUtil.getSecurityClassName(info.getSecurityClass()));
		            }
		            map.put(i++, info.getA0101());
		            map.put(i++, info.getA0184());
		            map.put(i++, info.getWorkUnit());
		            map.put(i++, info.getA0192());
		            // Each coded field is looked up in the dictionary named by the first argument.
		            // The order matches the header labels 职务层次, 标签, 职级 and 人员类别.
		            map.put(i++,TranslateExcelUtil.getCodeNameForCode("jobLevel", info.getA0501B()));
		            map.put(i++,TranslateExcelUtil.getCodeNameForCode("Biaoqian", info.getClassLabel()));
		            map.put(i++,TranslateExcelUtil.getCodeNameForCode("ZB09A", info.getRank()));
		            map.put(i++,TranslateExcelUtil.getCodeNameForCode("unitType", info.getUnitType()));
		            // Political status joins the primary code's name and the secondary code's name
		            // with a full-width comma, so names X and Y give "X，Y". A blank A3921 leaves
		            // just X.
		            String politic = TranslateExcelUtil.getCodeNameForCode("politic", info.getA0141());
		            if (StringUtils.isNotBlank(info.getA3921())) {
		                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", info.getA3921());
		            }
		            map.put(i++, politic);
		            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", info.getOnJob()));
		            // This uses the same condition as withHead, so the optional value lands under
		            // 归口单位. If the two conditions differed, every later cell would sit one column
		            // off.
		            if (BranchCache.isZZBVersion()&&!isSta) {
			        	 map.put(i++, info.getAttirtubeValue());
			        }
		            map.put(i++, info.getName());
		            map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation",info.getRelation()));
		            map.put(i++, info.getGoodsName());
		            map.put(i++, info.getInsurance_code());
		            map.put(i++, info.getCountry());
		            map.put(i++, info.getInsurance_co());
		            map.put(i++, TranslateExcelUtil.getCodeNameForCode("currency",info.getCurrency()));
		            // The premium total and RMB amount are stored as returned. The investment
		            // export passes the same getters through digitalFormat.
		            map.put(i++, info.getMarketValue());
		            map.put(i++, info.getRmb());
		            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType",info.getReportType()));
		            map.put(i++, info.getYear());
		            result.add(map);
		        }
		        return result;
		}

}
