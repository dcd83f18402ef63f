/*
 * Turns the family-agency records of table 13-2 into spreadsheet rows: withHead builds the column
 * headers and transData builds one row per record in the same column order. Each header is a
 * three-level path: the sheet title, then a group for the cadre's basic information or for the
 * reported matter, then the column name. Two columns appear only under some settings: a
 * security-level column when SecurityUtil.isFBVersion() is true, and an attributing-unit column
 * when BranchCache.isZZBVersion() is true and isSta is false. Both methods test the same
 * conditions, so the headers and the cells stay aligned.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicAgencyBusinessDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Only the header and row layout are set here; the inherited base class uses these two overrides
 * to write the file.
 */
public class SumSearchExport13_2_2023  extends AbstractSumSearchExport {

    /**
     * This is the top header level above every column. Because each header column reads the field
     * when withHead runs, a title passed to the two-argument constructor appears in all of them.
     */
    String mTitle00 = "13-2.配偶、子女及其配偶开办有偿社会中介和法律服务机构或者从业的情况";

    public SumSearchExport13_2_2023(String file){
        super(file);
    }
    /**
     * Works like the one-argument constructor, except that the given title replaces the default
     * top header for this instance.
     */
    public SumSearchExport13_2_2023(String file,String title){
        super(file);
        mTitle00=title;
    }

    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";
        List<List<String>> head = new ArrayList<>();
        // This check must match the one at the start of transData. If only one of them runs, every
        // later cell shifts one column against its header.
        if (SecurityUtil.isFBVersion()) { // 密级列
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("密级");
            }});
        }
        // The double-brace lists are anonymous ArrayList subclasses. They read mTitle00 from this
        // instance when each list is built.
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

        // The isSta flag must be the same value passed to transData. For example, with isSta true
        // this column is left out in both methods, and the relative's name becomes the first
        // column of the matter group in both.
        if (BranchCache.isZZBVersion() && !isSta) { //中组部
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("归口单位");
            }});
        }
        // The matter group has 26 fixed columns from here to the year column, and transData writes
        // 26 values in the same order. A header added here needs a matching put there.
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
            add("执业资格名称");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("执业证号");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("开办或者所在机构名称");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("统一社会信用代码/注册号");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("经营（服务）范围");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("成立日期");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("注册地");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("城市");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("经营（服务）地");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("机构类型");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("注册资本（金）或资金数额（出资额）（人民币万元）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("机构状态");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("是否为机构股东（合伙人、所有人等）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("个人认缴出资额或个人出资额（人民币万元）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("个人认缴出资比例或个人出资比例（%）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("个人实缴出资额（人民币万元）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("入股（合伙）时间");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("是否在该机构中从业");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("所担任的职务名称");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("入职时间");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("该经商办企业行为按经商办企业管理规定认定规范情况");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("备注");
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

        // The list has 36 columns when neither optional column is shown, and 38 when both are.
        return head;
    }

    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        List<Map<Integer, Object>> result = new ArrayList<>();
        for (Object o : data) {
            // The keys are zero-based column indices, and i increases after each put. A skipped
            // optional column therefore moves the later keys down instead of leaving a gap.
            Map<Integer, Object> map = new HashMap<>();
            BasicAgencyBusinessDto specialbusiness = (BasicAgencyBusinessDto) o;
            int i = 0;
            // Example with both optional columns on: the security level is key 0, the on-job
            // status is key 10, the attributing unit is key 11 and the relative's name is key 12.
            // With both off, the name is key 0 and the relative's name is key 10.
            if (SecurityUtil.isFBVersion()) { // 密级
                map.put(i++, SecurityUtil.getSecurityClassName(specialbusiness.getSecurityClass()));
            }
            map.put(i++, specialbusiness.getA0101());//姓名
            map.put(i++, specialbusiness.getA0184());//身份证号
            map.put(i++, specialbusiness.getWorkUnit());//工作单位
            map.put(i++, specialbusiness.getA0192());//现任职务
            // Each getCodeNameForCode call passes a code-table name and the stored code. It
            // returns the text placed in the cell for that code.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialbusiness.getA0501B()));//职务层次
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialbusiness.getClassLabel())); //标签
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialbusiness.getRank()));//* 职级
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialbusiness.getUnitType())); //人员类别
            //politic
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialbusiness.getA0141());
            // A second political status is added only when A3921 is not blank. If A0141 translates
            // to X and A3921 to Y, the cell reads X，Y with a full-width comma, and only X when the
            // second code is blank.
            if (StringUtils.isNotBlank(specialbusiness.getA3921())) {
                politic = politic + '，' + TranslateExcelUtil.getCodeNameForCode("politic", specialbusiness.getA3921());
            }
            map.put(i++, politic);//* 政治面貌
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialbusiness.getOnJob()));//在职状态
            if (BranchCache.isZZBVersion() && !isSta) { //中组部：归口单位
                map.put(i++, specialbusiness.getAttirtubeValue());
            }
            map.put(i++, specialbusiness.getName());//姓名
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation", specialbusiness.getRelation())); //称谓
            map.put(i++, specialbusiness.getPracticeName());//执业资格名称
            map.put(i++, specialbusiness.getPracticeCode());//执业证号
            map.put(i++, specialbusiness.getBusinessName());//开办或者所在机构名称
            map.put(i++, specialbusiness.getCreditCode());//统一社会信用代码/注册号
            map.put(i++, specialbusiness.getOperateScope());//经营（服务）范围
            // The establishment date is formatted here as year-month-day. The share and entry
            // dates further down come from getters that already return text.
            map.put(i++, DateUtils.format(specialbusiness.getEstablishDate(), "yyyy-MM-dd"));//成立日期
            map.put(i++, specialbusiness.getRegion());//注册地
            map.put(i++, specialbusiness.getCity());//城市
            map.put(i++, specialbusiness.getOperatePlace());//经营（服务）地
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("agencyType", specialbusiness.getAgencyType()));//机构类型
            // The second argument to digitalFormat is 4 for each amount column in ten-thousand
            // yuan and 2 for the percentage column.
            map.put(i++, digitalFormat(specialbusiness.getRegisterCapital(),4));//注册资本（金）或资金数额（出资额）（人民币万元）
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("operationType",specialbusiness.getOperationType()));//机构状态
            // The shareholder column and the employed-at-agency column both translate through the
            // deformConfirm table.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("deformConfirm", specialbusiness.getShareholderState()));//是否为机构股东（合伙人、所有人等）
            map.put(i++, digitalFormat(specialbusiness.getPersonalCapital(),4));//个人认缴出资额或个人出资额（人民币万元）
            map.put(i++, digitalFormat(specialbusiness.getProportion(),2));//个人认缴出资比例或个人出资比例（%）
            map.put(i++, digitalFormat(specialbusiness.getReceivedCapital(),4));//个人实缴出资额（人民币万元）
            map.put(i++, specialbusiness.getChangeDateText());//入股（合伙）时间
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialbusiness.getPositionState()));//是否在该机构中从业
            map.put(i++, specialbusiness.getPosition()); //所担任的职务名称
            map.put(i++, specialbusiness.getEntryDateText());//入职时间
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("normStatus",specialbusiness.getStandardAffirm()));//该经商办企业行为按经商办企业管理规定认定规范情况
            map.put(i++, specialbusiness.getDetail());//备注
            // The last two puts must stay last, because the header list ends with the report type
            // and year columns.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialbusiness.getReportType()));//13-2 填报类型
            map.put(i++, specialbusiness.getYear());//13-2 年度

            result.add(map);
        }
        return result;
    }
}
