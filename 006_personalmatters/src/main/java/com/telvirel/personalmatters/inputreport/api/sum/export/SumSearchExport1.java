/*
 * Turns a list of marriage-status records into spreadsheet export data. withHead builds the column
 * headers and transData builds one map of cells per record, keyed by column index, through the
 * overrides of AbstractSumSearchExport. The two methods must emit columns in the same order,
 * because a cell's map key is its column position. A leading 密级 column is added when
 * SecurityUtil.isFBVersion() is true, and a 归口单位 column after 在职状态 when BranchCache.isZZBVersion()
 * is true and isSta is false, so the export has 15, 16 or 17 columns.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarrDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExport1 extends AbstractSumSearchExport {

    public SumSearchExport1(String file) {
        super(file);
    }

    /**
     * Each column is a list of three strings: the section title, the group title (mTitle11 or
     * mTitle12), then the column's own name. Columns are added in output order, and isSta must be
     * non-null because the negation below unboxes it.
     */
    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        String mTitle00 = "1.本人的婚姻情况";
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";
        List<List<String>> head = new ArrayList<List<String>>();


        // Any conditional column here needs the same condition in transData, otherwise every later
        // cell moves one column away from its header.
        if (SecurityUtil.isFBVersion()) {
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("密级");
            }});
        }

        //干部基本信息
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
        // With the branch flag on and isSta false, this column comes right after 在职状态, for example
        // at zero-based column 10 when there is no 密级 column.
        if (BranchCache.isZZBVersion() && !isSta) {
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("归口单位");
            }});
        }

        //有关事项信息
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("现状");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("变化情况");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("变化时间");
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

    /**
     * Casts each element of data to BasicMarrDto, so any other element type throws
     * ClassCastException, and an empty list gives an empty result. The counter i is the column
     * index and advances once per header column: with both flags on, 姓名 is key 1 and 现状 is key 12;
     * with both off, they are keys 0 and 10.
     */
    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        List<Map<Integer, Object>> result = new ArrayList<Map<Integer, Object>>();
        for (Object o : data) {
            Map<Integer, Object> map = new HashMap<>();
            BasicMarrDto marriage = (BasicMarrDto) o;
            int i = 0;

            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(marriage.getSecurityClass()));
            }

            // 干部基本信息
            map.put(i++, marriage.getA0101());
            map.put(i++, marriage.getA0184());
            map.put(i++, marriage.getWorkUnit());
            map.put(i++, marriage.getA0192());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", marriage.getA0501B())); // 职务层次
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", marriage.getClassLabel())); // 标签
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", marriage.getRank())); // 职级
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", marriage.getUnitType()));
            // 政治面貌叠加
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", marriage.getA0141());
            // A second political code is appended after a full-width comma only when A3921 is
            // non-blank, so if A0141 translates to X and A3921 to Y, the cell reads X，Y.
            if (StringUtils.isNotBlank(marriage.getA3921())) {
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", marriage.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", marriage.getOnJob()));


            if (BranchCache.isZZBVersion() && !isSta) {
                map.put(i++, marriage.getAttirtubeValue()); // 归口单位
            }

            // A null code is written as an empty string rather than skipped, so i still advances
            // and later columns keep their positions. The same holds for the next two columns.
            if (marriage.getPresentState() != null) map.put(i++, TranslateExcelUtil.getCodeNameForCode("mrgPstSta", marriage.getPresentState())); //现状
            else
                map.put(i++, "");
            if (marriage.getChangeSituation() != null)
                map.put(i++, TranslateExcelUtil.getCodeNameForCode("mrgChgSit", marriage.getChangeSituation())); //变化情况
            else
                map.put(i++, "");

            // The null test is on getChangeDate, but the value written comes from
            // getChangeDateText.
            if (marriage.getChangeDate() != null) map.put(i++, marriage.getChangeDateText()); //变化时间
            else
                map.put(i++, "");

            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", marriage.getReportType()));
            map.put(i++, marriage.getYear());

            result.add(map);
        }
        return result;
    }
}
