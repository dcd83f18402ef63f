/*
 * Builds the two inputs for a spreadsheet export of overseas holdings records: the column headers
 * and one row per record. withHead returns one list per column, holding three header levels from
 * top to bottom: the section title, the group ("干部基本信息" or "有关事项信息") and the column label.
 * transData turns each BasicInvestmentDto into a map from column index to cell value. Both methods
 * add the optional security-class and attribution-unit columns under the same conditions and in
 * the same order, so row key n matches header column n.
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
 * 本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况
 */
public class SumSearchExportOverseasStock extends AbstractSumSearchExport{
    /**
     * Top header level, repeated in every column. The two-argument constructor replaces it, and
     * the anonymous header lists read it through the enclosing instance.
     */
    String mTitle00 = "12.本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况";

    public SumSearchExportOverseasStock(String file) {
        super(file);
    }

    /**
     * Only the top header text changes. The group titles and column labels stay fixed.
     */
    public SumSearchExportOverseasStock(String file,String title) {
        super(file);
        mTitle00=title;
    }

    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";
        // With both optional columns on, the header has 23 columns: 1 security class, 10
        // basic-info columns, 1 attribution unit and 11 holdings columns. With neither, it has 21.
        List<List<String>> head = new ArrayList<>();
        // 干部信息
        //1.密级
        if (SecurityUtil.isFBVersion()) {
            // Double-brace initialisation creates an anonymous ArrayList subclass for each column,
            // and each one keeps a reference to this exporter.
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("密级");
            }});
        }
        //2.姓名
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("姓名");
        }});
        //3.身份证号
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("身份证号");
        }});
        //4.工作单位
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("工作单位");
        }});
        //5.现任职务
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("现任职务");
        }});
        //6.职务层次
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("职务层次");
        }});
        //7.标签
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("标签");
        }});
        //8.职级
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("职级");
        }});
        //9.人员类别
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("人员类别");
        }});
        //10.政治面貌
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("政治面貌");
        }});
        //11.在职状态
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("在职状态");
        }});
        // isSta is a Boolean that is unboxed here, so it must not be null. The same test guards
        // the attribution value in transData.
        if (BranchCache.isZZBVersion() && !isSta) {
            //12.归口单位
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("归口单位");
            }});
        }
        // The holdings group starts here. For example, with the security column on and the
        // attribution column off, this is header index 11.
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("持有人姓名");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("称谓");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("股票代码");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("股票名称");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            // The country, currency and RMB columns are what this header has beyond
            // SumSearchExportStock.
            add("国家（地区）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("持股数量");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("币种");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            // The market value stays in the record's own currency, and the next column holds the
            // RMB amount. Both are copied from the record as stored, not computed here.
            add("填报前一交易日市值（万）");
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
        // Builds one map per input record, in input order. An empty list gives an empty result.
        List<Map<Integer, Object>> result = new ArrayList<>();

        for (Object o : data) {
            Map<Integer, Object> map = new HashMap<>();
            // Every element must be a BasicInvestmentDto, or the cast throws ClassCastException.
            BasicInvestmentDto dto = (BasicInvestmentDto) o;
            // i is the next column index. It advances only when a cell is written, which keeps the
            // keys aligned with the header's optional columns.
            int i = 0;
            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(dto.getSecurityClass()));
            }
            map.put(i++, dto.getA0101());
            map.put(i++, dto.getA0184());
            map.put(i++, dto.getWorkUnit());
            map.put(i++, dto.getA0192());
            // Coded fields go through TranslateExcelUtil, with the code-set key as the first
            // argument.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", dto.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", dto.getClassLabel()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", dto.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", dto.getUnitType()));
            // If A3921 is not blank, its translation is appended after a full-width comma, giving
            // a cell such as "X，Y". Otherwise the cell holds only the A0141 translation.
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", dto.getA0141());
            if (StringUtils.isNotBlank(dto.getA3921())) {
                politic = politic + "，" + TranslateExcelUtil.getCodeNameForCode("politic", dto.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", dto.getOnJob()));
            // This condition must match the one in withHead. If the two differ, every later cell
            // shifts one column left or right.
            if (BranchCache.isZZBVersion() && !isSta) {
                map.put(i++, dto.getAttirtubeValue());
            }
            map.put(i++, dto.getName());
            // Relation is translated with getCodeNameForSplit and "," as the separator.
            // SumSearchExportStock uses the single-code lookup for this field instead.
            map.put(i++, TranslateExcelUtil.getCodeNameForSplit("relation", dto.getRelation(), ","));
            // getInsurance_code fills the 股票代码 column.
            map.put(i++, dto.getInsurance_code());
            map.put(i++, dto.getGoodsName());
            map.put(i++, dto.getCountry());
            map.put(i++, dto.getQuantity());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("currency", dto.getCurrency()));
            // Market value, then the RMB amount, both written unchanged from the record.
            map.put(i++, dto.getMarketValue());
            map.put(i++, dto.getRmb());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", dto.getReportType()));
            // Year is the last key. After it, i equals the header's column count: 21 to 23.
            map.put(i++, dto.getYear());
            result.add(map);
        }

        return result;
    }
}
