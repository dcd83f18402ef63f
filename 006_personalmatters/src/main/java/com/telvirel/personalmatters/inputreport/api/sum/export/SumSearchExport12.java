/*
 * Builds the Excel header and data rows for the report on domestic stock, fund and
 * investment-insurance holdings. It does this by filling the two hooks of AbstractSumSearchExport.
 * withHead returns one header path per column: the report title, then the group "干部基本信息" or
 * "有关事项信息", then the column name. transData turns each BasicInvestmentDto into a map from column
 * index to cell value. Two flags add columns to both methods. SecurityUtil.isFBVersion() puts a
 * classification column first. BranchCache.isZZBVersion() combined with a false isSta adds "归口单位"
 * after the basic-information group.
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

/**
 * Exports the domestic stock, fund and investment insurance rows (item 12). withHead and transData
 * must keep the same column order and the same conditions, because values are placed only by
 * index.
 */
public class SumSearchExport12 extends AbstractSumSearchExport{
	/**
	 * Top header level shared by every column; withHead reads it each time it runs, so a title set
	 * in the constructor is the one that appears.
	 */
	String mTitle00 = "12.本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况";
	 public SumSearchExport12(String file) {
	        super(file);
	    }
	 /**
	  * Replaces the default top-level title; the file argument is passed on unchanged, exactly as
	  * in the other constructor.
	  */
	 public SumSearchExport12(String file,String title) {
	        super(file);
	        mTitle00=title;
	    }
	@Override
	protected List<List<String>> withHead(Boolean isSta) {
		String mTitle11 = "干部基本信息";
		String mTitle12 = "有关事项信息";
        List<List<String>> head = new ArrayList<>();
        if (SecurityUtil.isFBVersion()) {
            // Each double-brace list is an anonymous ArrayList subclass holding one column's three
            // header levels, top to bottom.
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
        // The basic group has 10 fixed columns and the matter group 10 more, so the sheet has 20,
        // 21 or 22 columns depending on the two flags.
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
            add("姓名");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("称谓");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("投资类型");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("市值（保费）/万");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("股票（基金、投资型保险）名称"); 
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("股票、基金代码/投资型保险单号"); 
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("股票（基金）数量"); 
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("保险公司名称"); 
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
	protected List<Map<Integer, Object>> transData(List<?> data,Boolean isSta) {
		 List<Map<Integer, Object>> result = new ArrayList<>();
	        for (Object o : data) {
	            Map<Integer, Object> map = new HashMap<>();
	            BasicInvestmentDto specialstock = (BasicInvestmentDto) o;
	            // i advances once per cell, so a conditional column shifts every later index. For
	            // example, with the FB flag on and ZZB off, 姓名 lands at 1 and 年度 at 20.
	            int i = 0;
	            if (SecurityUtil.isFBVersion()) {
	                map.put(i++, SecurityUtil.getSecurityClassName(specialstock.getSecurityClass()));
	            }
	            map.put(i++, specialstock.getA0101());
	            map.put(i++, specialstock.getA0184());
	            map.put(i++, specialstock.getWorkUnit());
	            map.put(i++, specialstock.getA0192());
	            // Code-valued fields are turned into display names through TranslateExcelUtil,
	            // each looked up in the code table named by the first argument.
	            map.put(i++,TranslateExcelUtil.getCodeNameForCode("jobLevel", specialstock.getA0501B()));
	            map.put(i++,TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialstock.getClassLabel()));
	            map.put(i++,TranslateExcelUtil.getCodeNameForCode("ZB09A", specialstock.getRank()));
	            map.put(i++,TranslateExcelUtil.getCodeNameForCode("unitType", specialstock.getUnitType()));
	            // A second political status, when non-blank, is appended after a full-width comma,
	            // giving a cell such as "name1，name2".
	            String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialstock.getA0141());
	            if (StringUtils.isNotBlank(specialstock.getA3921())) {
	                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", specialstock.getA3921());
	            }
	            map.put(i++, politic);
	            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialstock.getOnJob()));
	            if (BranchCache.isZZBVersion()&&!isSta) {
		        	 map.put(i++, specialstock.getAttirtubeValue());
		        }
	            map.put(i++, specialstock.getName());
	            // Relation may hold several codes; getCodeNameForSplit receives "," as the
	            // separator to translate them together.
	            map.put(i++, TranslateExcelUtil.getCodeNameForSplit("relation", specialstock.getRelation(), ","));
	            // Investment type is written as stored, with no code translation, unlike the
	            // relation and report-type cells.
	            map.put(i++, specialstock.getType());
	            map.put(i++, digitalFormat(specialstock.getMarketValue(), 4));
	            map.put(i++, specialstock.getGoodsName());
	            map.put(i++, specialstock.getInsurance_code());
	            map.put(i++, specialstock.getQuantity());
	            map.put(i++, specialstock.getInsurance_co());
	            // Report type is translated; year is written raw as the last cell, matching the
	            // final header column.
	            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialstock.getReportType()));
	            map.put(i++, specialstock.getYear());
	            result.add(map);
	        }
	        return result;
	}

}
