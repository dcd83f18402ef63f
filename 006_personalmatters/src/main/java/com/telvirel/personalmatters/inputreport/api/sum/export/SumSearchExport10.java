/*
 * Builds spreadsheet headers and rows for labour-income records held in BasicIncomeDto. withHead
 * lays out the columns and transData fills one index-keyed map per record in the same order, since
 * each map key is a column position. The top header text comes from the mTitle00 field, which the
 * two-argument constructor replaces. The count is 19, 20 or 21 columns, depending on
 * SecurityUtil.isFBVersion(), BranchCache.isZZBVersion() and isSta.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicIncomeDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExport10 extends AbstractSumSearchExport {

    /**
     * Top-level header text placed over every column. It is read when withHead runs, so a title
     * set in the constructor applies to the whole header.
     */
    String mTitle00 = "10.本人从事讲学、写作、咨询、审稿、书画等劳务所得情况";

    public SumSearchExport10(String file) {
        super(file);
    }

    /**
     * Replaces only the top-level caption; the group titles and column names stay the same.
     */
    public SumSearchExport10(String file, String title) {
        super(file);
        this.mTitle00 = title;
    }

    /**
     * Builds three header strings per column (caption, group, column name) in output order. The
     * anonymous ArrayList subclasses read mTitle00 through the enclosing instance, so they see its
     * value at the moment withHead is called. The negation below unboxes isSta, so it must not be
     * null.
     */
    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";
        List<List<String>> head = new ArrayList<>();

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

        // This must use exactly the condition used in transData; a mismatch would put every amount
        // cell under the wrong heading.
        if (BranchCache.isZZBVersion() && !isSta) {
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("归口单位");
            }});
        }
        //有关事项信息
        head.add(new ArrayList<String>() {{
            // The amount columns, from 讲学 to 合计, must stay in the same order as the seven amount
            // cells written in transData.
            add(mTitle00);
            add(mTitle12);
            add("讲学（万元/年）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("写作（万元/年）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("咨询（万元/年）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("审稿（万元/年）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("书画（万元/年）");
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

    /**
     * Casts each element to BasicIncomeDto, so other types throw ClassCastException, and an empty
     * list yields an empty result. i is the column index: with 密级 off and 归口单位 on, 讲学 is key 11
     * and 合计 is key 17.
     */
    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        List<Map<Integer, Object>> result = new ArrayList<>();
        for (Object o : data) {
            Map<Integer, Object> map = new HashMap<>();
            BasicIncomeDto specialIncome = (BasicIncomeDto) o;
            int i = 0;

            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(specialIncome.getSecurityClass()));
            }

            // 干部基本信息
            map.put(i++, specialIncome.getA0101());
            map.put(i++, specialIncome.getA0184());
            map.put(i++, specialIncome.getWorkUnit());
            map.put(i++, specialIncome.getA0192());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialIncome.getA0501B())); // 职务层次
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialIncome.getClassLabel())); // 标签
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialIncome.getRank())); // 职级
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialIncome.getUnitType()));
            // 政治面貌叠加
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialIncome.getA0141());
            // The translated A3921 is appended after a full-width comma only when it is non-blank.
            if (StringUtils.isNotBlank(specialIncome.getA3921())) {
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", specialIncome.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialIncome.getOnJob()));

            if (BranchCache.isZZBVersion() && !isSta) {
                map.put(i++, specialIncome.getAttirtubeValue()); // 归口单位
            }

            // A null amount is written as the string "0", so a cell holds either the getter's
            // value or that string, and i advances either way.
            map.put(i++, specialIncome.getLectures() != null ? specialIncome.getLectures() : "0"); //讲学
            map.put(i++, specialIncome.getWriting() != null ? specialIncome.getWriting() : "0"); //写作
            map.put(i++, specialIncome.getConsult() != null ? specialIncome.getConsult() : "0"); //咨询
            map.put(i++, specialIncome.getReview() != null ? specialIncome.getReview() : "0"); //审稿
            map.put(i++, specialIncome.getPainting() != null ? specialIncome.getPainting() : "0"); //书画
            map.put(i++, specialIncome.getOther() != null ? specialIncome.getOther() : "0"); //其他
            // 合计 is taken as returned by getTotal, not summed from the six amounts above. A null
            // total therefore shows 0 even when other amounts are set.
            map.put(i++, specialIncome.getTotal() != null ? specialIncome.getTotal() : "0"); //合计
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialIncome.getReportType()));
            map.put(i++, specialIncome.getYear());

            result.add(map);
        }
        return result;
    }
}
