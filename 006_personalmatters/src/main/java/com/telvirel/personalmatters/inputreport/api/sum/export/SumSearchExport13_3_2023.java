/*
 * Builds the header and the row values for an export table of cadres' relatives who invest in
 * private equity funds or hold senior posts with fund managers. withHead returns one three-level
 * path per column: the sheet title, a group (cadre basic information or matter information) and
 * the column name. transData turns each BasicStockBusinessDto into a map from column index to cell
 * value. Both methods check the same two switches, security-class mode and the 归口单位 condition, in
 * the same order, so each value's index lines up with its header column.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicStockBusinessDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 事项汇总导出 13-3
 **/
public class SumSearchExport13_3_2023 extends AbstractSumSearchExport {

    /**
     * Top-level title shared by every column. The second constructor replaces it, and withHead
     * reads it at call time, so the replacement shows in every header built afterwards.
     */
    String mTitle00 = "13-3.配偶、子女及其配偶投资私募股权投资基金或者担任高级职务的情况";

    public SumSearchExport13_3_2023(String file) {
        super(file);
    }

    /**
     * The title given here overrides the default sheet title. A null title would go into every
     * header path as it stands.
     */
    public SumSearchExport13_3_2023(String file, String title) {
        super(file);
        this.mTitle00 = title;
    }

    /**
     * Columns are produced in a fixed order that transData repeats index by index, so any column
     * added, removed or moved here needs the same change there. With both optional columns off
     * there are 35 columns; with both on there are 37.
     */
    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        // Second-level group labels: the cadre's own data first, then the reported matter.
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";
        // Each double-brace initializer creates an anonymous ArrayList subclass that keeps a
        // reference to this exporter, which is how it reads mTitle00.
        List<List<String>> head = new ArrayList<>();
        // In security-class mode the classification column comes first and shifts every later
        // column right by one.
        if (SecurityUtil.isFBVersion()) {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle11);
                    add("密级");
                }
            });
        }
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("姓名");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("身份证号");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("工作单位");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("现任职务");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("职务层次");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("标签");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("职级");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("人员类别");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("政治面貌");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle11);
                add("在职状态");
            }
        });
        // Added only when the ZZB version is active and the export is not statistical. isSta is
        // unboxed only after isZZBVersion() returns true, so a null isSta fails only in that case.
        if (BranchCache.isZZBVersion() && !isSta) {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle11);
                    add("归口单位");
                }
            });
        }

        // Matter columns start here: 10 at the earliest, 12 at the latest.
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
                add("私募股权投资基金产品名称");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("编码");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("基金总实缴金额（人民币万元）");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("个人实缴金额（人民币万元）");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("基金投向");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("基金合同签署日");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("基金合同约定的到期日");
            }
        });
        // This compliance column belongs to the fund investment. The identically named column
        // further down holds the fund-manager judgement, so the two are told apart only by
        // position.
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("该经商办企业行为按经商办企业管理规定认定规范情况");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("私募股权投资基金管理人名称");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("登记编号");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("是否为该基金管理人的实际控制人");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("是否为该基金管理人的股东（合伙人）");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("认缴金额（人民币万元）");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("认缴比例（%）");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("认缴时间");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("实缴金额（人民币万元）");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("是否担任该基金管理人高级职务");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("担任的高级职务名称");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("担任高级职务的时间");
            }
        });
        // Second compliance column, filled in transData from the manager's standard affirmation
        // rather than the fund's.
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("该经商办企业行为按经商办企业管理规定认定规范情况");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("备注");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("填报类型");
            }
        });
        // Last column. Its index is 34 when neither optional column is present and 36 when both
        // are.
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
     * Produces one index-to-value map per input element, in input order. Every element must be a
     * BasicStockBusinessDto or the cast fails with ClassCastException, and a null list fails at
     * the loop.
     */
    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        List<Map<Integer, Object>> result = new ArrayList<>();
        for (Object o : data) {
            Map<Integer, Object> map = new HashMap<>();
            BasicStockBusinessDto specialbusiness = (BasicStockBusinessDto)o;
            // The running index i mirrors the column order of withHead. Each put advances it once,
            // so a skipped put would shift every later value into the wrong column.
            int i = 0;
            // Same condition as the header's first optional column, which keeps index 0 consistent
            // with the header.
            if (SecurityUtil.isFBVersion()) {
                map.put(i++,SecurityUtil.getSecurityClassName(specialbusiness.getSecurityClass()));
            }
            map.put(i++, specialbusiness.getA0101());
            map.put(i++, specialbusiness.getA0184());
            map.put(i++, specialbusiness.getWorkUnit());
            map.put(i++, specialbusiness.getA0192());
            // Code fields are turned into display names through the named code tables ("jobLevel",
            // "Biaoqian" and so on), not written out as raw codes.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel",specialbusiness.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian",specialbusiness.getClassLabel()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A",specialbusiness.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType",specialbusiness.getUnitType()));
            // Political status joins two translated codes. If A3921 is not blank, A0141's name, a
            // full-width comma and A3921's name become a single cell such as "X，Y". Otherwise only
            // A0141's name is used.
            String politic = TranslateExcelUtil.getCodeNameForCode("politic",specialbusiness.getA0141());
            if(StringUtils.isNotBlank(specialbusiness.getA3921())){
                politic = politic + "，" + TranslateExcelUtil.getCodeNameForCode("politic",specialbusiness.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob",specialbusiness.getOnJob()));
            // Must stay in step with the header's 归口单位 condition. If only one side adds the
            // column, every matter value lands one column off.
            if (BranchCache.isZZBVersion() && !isSta){
                map.put(i++, specialbusiness.getAttirtubeValue());
            }
            map.put(i++, specialbusiness.getName());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation",specialbusiness.getRelation()));
            map.put(i++, specialbusiness.getStockName());
            map.put(i++, specialbusiness.getStockCode());
            // A null amount becomes an empty cell instead of the text "null", which string
            // concatenation would otherwise produce. Any other value is written through its string
            // form.
            if (specialbusiness.getStockCapital() == null){
                map.put(i++, "");
            }else {
                map.put(i++, specialbusiness.getStockCapital()+"");
            }
            if (specialbusiness.getPersonalCapital() == null){
                map.put(i++, "");
            }else {
                map.put(i++, specialbusiness.getPersonalCapital()+"");
            }
            map.put(i++, specialbusiness.getStockTo());
            // Sign and due dates are written as year-month-day text using the "yyyy-MM-dd"
            // pattern.
            map.put(i++, DateUtils.format(specialbusiness.getSignDate(),"yyyy-MM-dd"));
            map.put(i++, DateUtils.format(specialbusiness.getDueDate(),"yyyy-MM-dd"));
            // Fund compliance uses the "normStatus" table, the same table as the manager
            // compliance column near the end.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("normStatus",specialbusiness.getStockStandardAffirm()));
            map.put(i++, specialbusiness.getManagerName());
            map.put(i++, specialbusiness.getManagerCode());
            // Controller, shareholder and senior-post flags all translate through the
            // "deformConfirm" code table.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialbusiness.getControllerState()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialbusiness.getShareholderState()));
            // The subscribed amount, shown under the 认缴金额 header, is formatted through
            // digitalFormat with 4 as its second argument. Proportion gets 2 and the received
            // capital 4.
            map.put(i++,digitalFormat(specialbusiness.getPaidCapital(), 4));
            map.put(i++,digitalFormat(specialbusiness.getProportion(), 2));
            // Subscription and post dates come pre-rendered as text fields and are written without
            // formatting.
            map.put(i++, specialbusiness.getPaidDateText());
            map.put(i++,digitalFormat(specialbusiness.getReceivedCapital(), 4));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialbusiness.getPositionState()));
            map.put(i++, specialbusiness.getPosition());
            map.put(i++, specialbusiness.getPositionDateText());
            // Manager compliance fills the second 规范情况 column. Its place after the post date must
            // match the header order.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("normStatus",specialbusiness.getManagerStandardAffirm()));
            map.put(i++, specialbusiness.getDetail());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType",specialbusiness.getReportType()));
            // Year goes in unconverted at the last index, closing the 25 matter columns that start
            // after the basic columns.
            map.put(i++,specialbusiness.getYear());
            // A new HashMap is created for each element, so rows share no state. The result has
            // exactly one map per input element, and an empty list gives an empty result.
            result.add(map);
        }
        return result;
    }

}
