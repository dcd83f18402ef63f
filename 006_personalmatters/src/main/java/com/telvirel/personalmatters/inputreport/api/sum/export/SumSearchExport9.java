/*
 * Builds the column headers and row data for a spreadsheet export of each person's salary, bonus,
 * other income and total, alongside their basic profile fields. withHead returns one three-level
 * header per column: the sheet title, then a group, then a leaf label. transData turns each
 * BasicSalaryDto into a map from column index to cell value. The two must stay in step, so any
 * column added or skipped in one must be added or skipped at the same position in the other. Both
 * methods check SecurityUtil.isFBVersion() for a leading classification column, and
 * BranchCache.isZZBVersion() together with isSta for an extra unit column before the amount
 * columns.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicSalaryDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 9.本人的工资及各类奖金、津贴、补贴等情况
 */
public class SumSearchExport9 extends AbstractSumSearchExport {

    /**
     * Top-level header text shared by every column; the two-argument constructor replaces it,
     * otherwise this default is used.
     */
    private String title = "9.本人的工资及各类奖金、津贴、补贴等情况";

    public SumSearchExport9(String file) {
        super(file);
    }

    /**
     * Same as the one-argument form but with a caller-chosen top header, which withHead then
     * places above every column.
     */
    public SumSearchExport9(String file, String title) {
        super(file);
        this.title = title;
    }

    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        // Each column is a list of three header rows: the shared title, then the group (basic
        // profile or matter details), then the leaf label, so the first two entries repeat across
        // neighbouring columns.
        String mTitle00 = title, mTitle11 = "干部基本信息", mTitle12 = "有关事项信息";

        List<List<String>> head = new ArrayList<>();
        // Optional leading column that shifts every later column right by one; transData applies
        // the same check first so its index 0 lines up.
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
        // Added only when the ZZB branch is active and isSta is false; isSta is unboxed here, so a
        // null value throws NullPointerException whenever isZZBVersion() is true. With both
        // optional columns the sheet has 18 columns, with neither 16.
        if (BranchCache.isZZBVersion() && !isSta) {
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("归口单位");
            }});
        }

        // Amount columns; the labels give the unit as 万元 per year, and transData writes the stored
        // values without conversion.
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("工资（含津贴、补贴）（万元/年）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("奖金（万元/年）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("其他（万元/年）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("合计（万元/年）");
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

        // Each element is cast to BasicSalaryDto, so any other type in data fails with
        // ClassCastException; an empty list yields an empty result.
        for (Object o : data) {
            Map<Integer, Object> map = new HashMap<>();
            BasicSalaryDto specialsalary = (BasicSalaryDto) o;
            // i is the running column index; each put uses it and then advances it, so the order
            // of puts must match the order of columns in withHead.
            int i = 0;
            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(specialsalary.getSecurityClass()));
            }
            map.put(i++, specialsalary.getA0101());
            map.put(i++, specialsalary.getA0184());
            map.put(i++, specialsalary.getWorkUnit());
            map.put(i++, specialsalary.getA0192());
            // Coded fields go through TranslateExcelUtil with a dictionary name, turning the
            // stored code into its display name for the cell.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialsalary.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialsalary.getClassLabel()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialsalary.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialsalary.getUnitType()));
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialsalary.getA0141());
            // A second political status, when non-blank, is appended after a full-width comma,
            // e.g. display names "X" and "Y" become "X，Y".
            if (StringUtils.isNotBlank(specialsalary.getA3921())) {
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", specialsalary.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialsalary.getOnJob()));
            // Mirrors the optional column check in withHead so the unit value sits at the same
            // index as its header.
            if (BranchCache.isZZBVersion() && !isSta) {
                map.put(i++, specialsalary.getAttirtubeValue());
            }
            map.put(i++, specialsalary.getSalary());
            map.put(i++, specialsalary.getBonus());
            map.put(i++, specialsalary.getOther());
            map.put(i++, specialsalary.getTotal());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialsalary.getReportType()));
            map.put(i++, specialsalary.getYear());
            result.add(map);
        }
        return result;
    }

}
