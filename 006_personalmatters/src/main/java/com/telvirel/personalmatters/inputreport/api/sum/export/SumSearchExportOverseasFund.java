/*
 * Supplies the column headers and the row cells for an export of fund holdings, as two overrides
 * of AbstractSumSearchExport. withHead lists the columns, and transData turns each
 * BasicInvestmentDto into a map from column index to cell value, so the two must keep the same
 * column order. Both methods test SecurityUtil.isFBVersion(), BranchCache.isZZBVersion() and isSta
 * in the same way, which keeps each optional column lined up with its cell.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicInvestmentDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExportOverseasFund extends AbstractSumSearchExport {
    /**
     * Top-level header text shared by every column. The two-argument constructor replaces it, and
     * the one-argument constructor keeps this default.
     */
    String mTitle00 = "12.本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况";

    public SumSearchExportOverseasFund(String file) {
        super(file);
    }

    public SumSearchExportOverseasFund(String file, String title) {
        super(file);
        this.mTitle00 = title;
    }

    /**
     * Builds one inner list per column, each a three-level path made of the shared title, a group
     * label and the column label. The first group holds the person's basic details and the second
     * holds the holding details. There are 21 columns, plus one when isFBVersion() is true and one
     * more when isZZBVersion() is true and isSta is false, so 21 to 23 in all.
     */
    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";
        List<List<String>> head = new ArrayList<>();

        // An optional leading column, so every later column shifts right by one when it is
        // present. transData checks the same flag, which puts the security-class cell at key 0.
        if (SecurityUtil.isFBVersion()) {
            // Each double-brace list is an anonymous ArrayList subclass whose initializer adds the
            // three header levels in order, reading mTitle00 through the enclosing instance.
            head.add(new ArrayList<String>() {{
                         add(mTitle00);
                         add(mTitle11);
                         add("密级");
                     }}
            );
        }

        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("姓名");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("身份证号");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("工作单位");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("现任职务");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("职务层次");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("标签");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("职级");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("人员类别");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("政治面貌");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("在职状态");
                 }}
        );
        // Added only when isZZBVersion() is true and isSta is false. isSta is unboxed here, so a
        // null value throws NullPointerException inside this branch.
        if (BranchCache.isZZBVersion()) {
            if (!isSta) {
                head.add(new ArrayList<String>() {{
                             add(mTitle00);
                             add(mTitle11);
                             add("归口单位");
                         }}
                );
            }
        }
        // From here on the group label is mTitle12, and these eleven columns are always present.
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("持有人姓名");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("称谓");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("基金代码");
                 }}
        );

        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("基金名称");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("国家（地区）");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("基金份额");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("币种");
                 }}
        );

        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("填报前一交易日净值（万）");
                 }}
        );

        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("人民币（万）");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("填报类型");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("年度");
                 }}
        );

        return head;
    }

    /**
     * Walks data in order and makes one map per element, with keys counted up from 0 by i so that
     * each key matches the header column at the same position. An empty list gives an empty
     * result, and any element that is not a BasicInvestmentDto throws ClassCastException at the
     * cast. For example, with both flags false the name lands at key 0 and the year at key 20;
     * with both flags true and isSta false the name is at key 1 and the year at key 22.
     */
    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        List<Map<Integer, Object>> result = new ArrayList<>();
        for (Iterator iterator = data.iterator(); iterator.hasNext(); ) {
            Map<Integer, Object> map = new HashMap<>();
            BasicInvestmentDto officer = (BasicInvestmentDto) iterator.next();
            int i = 0;
            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(officer.getSecurityClass()));
            }
            map.put(i++, officer.getA0101());
            map.put(i++, officer.getA0184());
            map.put(i++, officer.getWorkUnit());
            map.put(i++, officer.getA0192());

            // Coded fields go through TranslateExcelUtil.getCodeNameForCode with a code type
            // chosen for each column, so the cell holds the looked-up name rather than the stored
            // code.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", officer.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", officer.getClassLabel()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", officer.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", officer.getUnitType()));
            // primary political status, followed by the secondary one when present
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", officer.getA0141());
            // isNotBlank skips a secondary code that is null, empty or only whitespace. If the two
            // codes translate to X and Y, the cell reads "X，Y" with a full-width comma; otherwise
            // it reads just X.
            if (StringUtils.isNotBlank(officer.getA3921())) {
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", officer.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", officer.getOnJob()));
            // Uses the same condition as the header so that this cell sits under its unit column.
            // If the two conditions drift apart, every later cell moves by one key.
            if (BranchCache.isZZBVersion()) {
                if (!isSta) {
                    map.put(i++, officer.getAttirtubeValue());
                }
            }

            // The holding details start here, in the same eleven-column order as the header's
            // second group, from the holder's name through the year.
            map.put(i++, officer.getName());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation", officer.getRelation()));
            map.put(i++, officer.getInsurance_code());
            map.put(i++, officer.getGoodsName());
            map.put(i++, officer.getCountry());
            map.put(i++, officer.getQuantity());

            // Only the currency and the report type are translated in this group. The amounts and
            // the year are written as the DTO returns them.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("currency", officer.getCurrency()));
            map.put(i++, officer.getMarketValue());
            map.put(i++, officer.getRmb());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", officer.getReportType()));
            map.put(i++, officer.getYear());

            result.add(map);
        }
        return result;
    }
}
