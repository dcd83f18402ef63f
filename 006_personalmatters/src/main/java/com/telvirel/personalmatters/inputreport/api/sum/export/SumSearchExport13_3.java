/*
 * Builds the header and the per-record cell maps for the 13-3 spreadsheet export, which covers
 * private equity fund investments and senior posts held by spouses, children and their spouses.
 * Both methods override AbstractSumSearchExport. withHead returns one list per column, each
 * holding a three-level header path: the sheet title, a group title, then the column name.
 * transData turns each BasicStockBusinessDto into a map from zero-based column index to cell
 * value, in the same order. Both methods add a leading classification column only when
 * SecurityUtil.isFBVersion() is true, so any column that is added, removed or moved must be
 * changed in both methods together.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicStockBusinessDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExport13_3 extends AbstractSumSearchExport {
    /**
     * Top header level shared by every column; the two-argument constructor replaces this default.
     */
    String mTitle00 = "13-3.配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况";

    /**
     * Keeps the default sheet title and hands the file argument to the base class.
     */
    public SumSearchExport13_3(String file) {
        super(file);
    }

    public SumSearchExport13_3(String file, String title) {
        super(file);
        this.mTitle00 = title;
    }

    /**
     * 设置表头
     */
    @Override
    protected List<List<String>> withHead(Boolean isSta) {

        // The first 10 columns (11 in FB mode) sit under mTitle11 and the remaining 24 sit under
        // mTitle12, giving 34 or 35 columns in all.
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";
        List<List<String>> head = new ArrayList<>();
        // In FB mode the classification column becomes column 0 and shifts every other column
        // right by one; transData makes the same check so that the cells stay aligned with this
        // header.
        if (SecurityUtil.isFBVersion()) {
            // Double-brace initialization builds an anonymous ArrayList subclass whose initializer
            // adds the three header levels in order: title, group, leaf name.
            head.add(new ArrayList<String>() {{
                this.add(mTitle00);
                this.add(mTitle11);
                this.add("密级");
            }});
        }
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle11);
            this.add("姓名");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle11);
            this.add("身份证号");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle11);
            this.add("工作单位");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle11);
            this.add("现任职务");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle11);
            this.add("职务层次");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle11);
            this.add("标签");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle11);
            this.add("职级");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle11);
            this.add("人员类别");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle11);
            this.add("政治面貌");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle11);
            this.add("在职状态");
        }});
        // First column of the second group; transData fills it from getName, the relative's name,
        // while the cadre's own name column is filled from getA0101.
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("姓名");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("称谓");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("投资的私募股权投资基金产品名称");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("编码");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("基金总实缴金额（人民币万元）");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("个人实缴金额（人民币万元）");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("基金投向");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("基金合同签署日");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("基金合同约定的到期日");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("私募股权投资基金管理人名称");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("登记编号");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("是否为该基金管理人的实际控制人");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("是否为该基金管理人的股东（合伙人）");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("认缴金额（人民币万元）");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("认缴比例（%）");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("认缴时间");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("是否担任该基金管理人高级职务");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("所担任的高级职务名称");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("担任高级职务的时间");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("基金管理人的经营范围");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("是否与报告人所在单位（系统）直接发生过经济关系");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("备注");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("填报类型");
        }});
        head.add(new ArrayList<String>() {{
            this.add(mTitle00);
            this.add(mTitle12);
            this.add("年度");
        }});
        return head;
    }

    /**
     * 设置导出数据
     */
    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        // Holds one map per input record in input order, so an empty data list gives an empty
        // result; a null list would throw NullPointerException when the loop starts.
        List<Map<Integer, Object>> result = new ArrayList<>();
        // Each element is cast to BasicStockBusinessDto, so an element of any other type throws
        // ClassCastException.
        for (Object o : data) {
            Map<Integer, Object> map = new HashMap<>();
            // 【投资的私募股权投资基金产品名称】, 【编码】, 【基金总实缴金额】, 【个人实缴金额】, 【基金投向】, 【基金合同签署日】, 【基金合同约定的到期日】,
            // 【私募股权投资基金管理人名称】, 【登记编号】, 【是否为该基金管理人的实际控制人】, 【是否为该基金管理人的股东（合伙人）】, 【认缴金额】,
            // 【认缴比例】, 【认缴时间】, 【是否担任该基金管理人高级职务】, 【所担任的高级职务名称】, 【担任高级职务的时间】, 【基金管理人的经营范围】,
            // 【是否与报告人所在单位（系统）直接发生过经济关系】, 【备注】, 【填报类型】, 【年度】
            BasicStockBusinessDto specialbusiness = (BasicStockBusinessDto) o;
            // Running column index. Each put uses it and then increments it, so the order of the
            // puts below must match the order of the header columns.
            int i = 0;
            // For example, in FB mode the classification goes to index 0 and the cadre name to
            // index 1; otherwise the name goes to index 0.
            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(specialbusiness.getSecurityClass()));
            }
            map.put(i++, specialbusiness.getA0101());
            map.put(i++, specialbusiness.getA0184());
            map.put(i++, specialbusiness.getWorkUnit());
            map.put(i++, specialbusiness.getA0192());
            // Coded fields are turned into display names through TranslateExcelUtil, using the
            // dictionary named by the first argument.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialbusiness.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialbusiness.getClassLabel()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialbusiness.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialbusiness.getUnitType()));
            // Political status cell: the translated A0141 value, followed by the translated A3921
            // value after a full-width comma when A3921 is not blank. If A3921 is null, empty or
            // whitespace, only the first value is written.
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialbusiness.getA0141());
            if (StringUtils.isNotBlank(specialbusiness.getA3921())) {
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", specialbusiness.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialbusiness.getOnJob()));

            map.put(i++, specialbusiness.getName());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation", specialbusiness.getRelation()));
            map.put(i++, specialbusiness.getStockName());
            map.put(i++, specialbusiness.getStockCode());
            // A null amount is written as an empty string, because concatenating null with ""
            // would give the text "null". A non-null amount is written as its string form.
            if (specialbusiness.getStockCapital() == null) {
                map.put(i++, "");
            } else {
                map.put(i++, specialbusiness.getStockCapital() + "");
            }
            if (specialbusiness.getPersonalCapital() == null) {
                map.put(i++, "");
            } else {
                map.put(i++, specialbusiness.getPersonalCapital() + "");
            }
            map.put(i++, specialbusiness.getStockTo());
            // Sign and due dates are formatted here with the yyyy-MM-dd pattern, while the
            // subscription and position dates further down come from text getters as they are.
            map.put(i++, DateUtils.format(specialbusiness.getSignDate(), "yyyy-MM-dd"));
            map.put(i++, DateUtils.format(specialbusiness.getDueDate(), "yyyy-MM-dd"));
            map.put(i++, specialbusiness.getManagerName());
            map.put(i++, specialbusiness.getManagerCode());
            // The deformConfirm dictionary translates four flag columns: controller, shareholder,
            // senior post and direct economic relation.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("deformConfirm", specialbusiness.getControllerState()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("deformConfirm", specialbusiness.getShareholderState()));
            // Subscribed amount is passed to digitalFormat with 4 decimal places, and the
            // subscription ratio below with 2.
            map.put(i++, digitalFormat(specialbusiness.getPaidCapital(), 4));
            map.put(i++, digitalFormat(specialbusiness.getProportion(), 2));
            // Subscription time is taken as already prepared text and is not formatted with a date
            // pattern here.
            map.put(i++, specialbusiness.getPaidDateText());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("deformConfirm", specialbusiness.getPositionState()));
            map.put(i++, specialbusiness.getPosition());
            map.put(i++, specialbusiness.getPositionDateText());
            map.put(i++, specialbusiness.getManagerScope());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("deformConfirm", specialbusiness.getInterestState()));
            map.put(i++, specialbusiness.getDetail());
            // Report type is translated through the reportType dictionary, while the year is
            // written as stored.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialbusiness.getReportType()));
            // Last cell: index 33 without FB mode or 34 with it, matching the final 年度 header
            // column.
            map.put(i++, specialbusiness.getYear());
            // The map is added only after all of its cells are filled, so every row has the full
            // column count.
            result.add(map);
        }
        return result;
    }
}
