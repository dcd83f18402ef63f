/*
 * Defines the column header and the row data for a spreadsheet export of BasicCriminalDto records.
 * withHead returns one three-level header per column: the title, then a group, then the column
 * name. transData turns each record into a map from column index to cell value in the same order.
 * Both methods add the same optional columns under the same conditions, so any column added,
 * removed or moved in one must be mirrored in the other, or cells will land under the wrong
 * headers.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicCriminalDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExport8 extends AbstractSumSearchExport {

    /**
     * Default top-level header text shared by every column; only the two-argument constructor
     * replaces it.
     */
    private String title = "8.配偶、子女及其配偶被司法机关追究刑事责任的情况";

    public SumSearchExport8(String file) {
        super(file);
    }

    /**
     * Uses the given title as the top header level of every column instead of the default.
     */
    public SumSearchExport8(String file, String title) {
        super(file);
        this.title = title;
    }

    /**
     * Without the optional columns there are 18 columns: 10 under the first group and 8 under the
     * second. The security-class column and the extra column after on-job status can raise this to
     * 19 or 20.
     */
    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        String mTitle00 = title;
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";
        List<List<String>> head = new ArrayList<>();
        // When this check holds, the security-class column becomes the first column, and transData
        // writes that value at key 0 under the same check.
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
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("在职状态");
            }
        });
        // isSta is unboxed only when isZZBVersion() is true, because && stops early otherwise; a
        // null isSta then throws NullPointerException.
        if (BranchCache.isZZBVersion() && !isSta) {
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("归口单位");
            }});
        }
        // The columns from here on describe the reported matter and sit under the second group
        // header.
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
                add("留置或者追究时间");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("留置或者追究原因");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("处理阶段");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("处理结果");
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
     * Each element is cast to BasicCriminalDto, so any other element type throws
     * ClassCastException. The counter i gives contiguous keys that follow the header order. For
     * example, with neither optional column, name is key 0 and year is key 17; with both optional
     * columns, name is key 1 and year is key 19.
     */
    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        List<Map<Integer, Object>> result = new ArrayList<>();
        BasicCriminalDto specialCriminal;
        for (Object o : data) {
            Map<Integer, Object> map = new HashMap<>();
            specialCriminal = (BasicCriminalDto) o;
            int i = 0;
            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(specialCriminal.getSecurityClass()));
            }
            map.put(i++, specialCriminal.getA0101());
            map.put(i++, specialCriminal.getA0184());
            map.put(i++, specialCriminal.getWorkUnit());
            map.put(i++, specialCriminal.getA0192());
            // Stored codes are turned into display text by looking them up in the named
            // dictionary; fields without a lookup are written as they are.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialCriminal.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialCriminal.getClassLabel()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialCriminal.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialCriminal.getUnitType()));
            // A second political-status code is appended after a full-width comma, so two codes
            // produce "first，second" in one cell.
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialCriminal.getA0141());
            if (StringUtils.isNotBlank(specialCriminal.getA3921()))
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", specialCriminal.getA3921());
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialCriminal.getOnJob()));
            // Uses the same condition as the header, so this value lands under the extra column
            // and every later key shifts by one.
            if (BranchCache.isZZBVersion() && !isSta) {
                map.put(i++, specialCriminal.getAttirtubeValue());
            }
            // The second group's values start here; their keys depend on how many optional columns
            // were written before them.
            map.put(i++, specialCriminal.getA3601());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation", specialCriminal.getA3604a()));
            map.put(i++, specialCriminal.getInvestigateDateText());
            map.put(i++, specialCriminal.getReason());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("processStg", specialCriminal.getProcessStage()));
            map.put(i++, specialCriminal.getResult());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialCriminal.getReportType()));
            map.put(i++, specialCriminal.getYear());
            // Each map is one spreadsheet row, and rows keep the order of the input list.
            result.add(map);
        }
        return result;
    }
}
