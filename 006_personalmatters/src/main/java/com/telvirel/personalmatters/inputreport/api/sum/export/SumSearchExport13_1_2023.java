/*
 * Builds the header and the per-record row data for a tabular export of enterprise-investment
 * records about relatives. withHead returns one three-level header path per column: the top title,
 * a group label (cadre basic info or matter info), then the column name. transData turns each
 * BasicBusinessDto into a map keyed by column index. The two methods must add the same optional
 * columns under the same conditions (SecurityUtil.isFBVersion(), and BranchCache.isZZBVersion()
 * with isSta false) so that each row key lines up with its header column.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicBusinessDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 人员信息导出
 */
public class SumSearchExport13_1_2023 extends AbstractSumSearchExport {


    /**
     * Top-level title used as the first level of every header column; the field initializer sets
     * the default, and the two-argument constructor overwrites it.
     */
    String mTitle00="13-1.配偶、子女及其配偶投资企业或者担任高级职务的情况";
    /**
     * Keeps the default top-level title.
     */
    public SumSearchExport13_1_2023(String file) {
        super(file);
    }

    /**
     * The custom title is assigned in the body, after super(file) and the field initializer have
     * run, so it replaces the default.
     */
    public SumSearchExport13_1_2023(String file,String title) {
        super(file);
        this.mTitle00=title;
    }

    /**
     * Column count is 34 in the base case (10 basic-info columns plus 24 matter columns), plus 1
     * in the FB version and 1 more when the ZZB condition holds, so 36 at most. The anonymous
     * ArrayList subclasses read mTitle00 when this method runs, so they pick up the title the
     * constructor set.
     */
    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        String mTitle11="干部基本信息";
        String mTitle12="有关事项信息";
        List<List<String>> head = new ArrayList<>();
        // The security-class column goes first, so in this mode every later column shifts right by
        // one; transData checks the same flag to keep keys aligned.
        if(SecurityUtil.isFBVersion()){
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
        // This condition must stay identical to the one in transData, or every matter column after
        // it would be paired with the wrong header.
        if(BranchCache.isZZBVersion()&&!isSta){
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("归口单位");
            }});
        }
        // From here the second-level label switches to the matter-info group; the relative's name
        // column repeats the basic group's name label under a different group.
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
            add("统一社会信用代码/注册号");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("企业名称");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("成立日期");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("经营范围");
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
            add("经营地");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("企业类型");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("注册资本（金）或资金数额（出资额）（人民币万元）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("企业状态");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("是否为股东（合伙人、所有人）");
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
            add("投资时间");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("是否担任高级职务");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("所担任的高级职务名称");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("担任高级职务的时间");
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

        return head;
    }

    /**
     * Each element is cast to BasicBusinessDto, so a list holding another type fails with
     * ClassCastException. The counter i starts at 0 and is post-incremented once per put, so keys
     * run 0..n-1 in header order. Example: with the FB flag on and the ZZB column off, the
     * security class is key 0, getA0101 is key 1, the last basic column (onJob) is key 10, the
     * first matter column is key 11, and the year is key 34.
     */
    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        List<Map<Integer, Object>> result = new ArrayList<>();
        for (Object o : data) {
            Map<Integer, Object> map = new HashMap<>();
            BasicBusinessDto specialbusiness = (BasicBusinessDto) o;
            int i = 0;
            if(SecurityUtil.isFBVersion()){
                map.put(i++, SecurityUtil.getSecurityClassName(specialbusiness.getSecurityClass()));
            }
            map.put(i++, specialbusiness.getA0101());
            map.put(i++, specialbusiness.getA0184());
            map.put(i++,specialbusiness.getWorkUnit());
            map.put(i++,specialbusiness.getA0192());
            // Coded fields are turned into display names through TranslateExcelUtil, and each
            // lookup names the code dictionary to use.
            map.put(i++,TranslateExcelUtil.getCodeNameForCode("jobLevel",specialbusiness.getA0501B()));
            map.put(i++,TranslateExcelUtil.getCodeNameForCode("Biaoqian",specialbusiness.getClassLabel()));
            map.put(i++,TranslateExcelUtil.getCodeNameForCode("ZB09A",specialbusiness.getRank()));
            map.put(i++,TranslateExcelUtil.getCodeNameForCode("unitType",specialbusiness.getUnitType()));

            // The second code is appended after a full-width comma only when it is not blank. Two
            // present codes give "nameA，nameB". A blank one leaves just the first name.
            String politic= TranslateExcelUtil.getCodeNameForCode("politic",specialbusiness.getA0141());
            if(StringUtils.isNotBlank(specialbusiness.getA3921())){
                politic+="，"+TranslateExcelUtil.getCodeNameForCode("politic",specialbusiness.getA3921());
            }
            map.put(i++,politic);

            map.put(i++,TranslateExcelUtil.getCodeNameForCode("onJob",specialbusiness.getOnJob()));

            // Same guard as in withHead, so the optional column keeps the same index in both.
            if(BranchCache.isZZBVersion()&&!isSta){
                map.put(i++,specialbusiness.getAttirtubeValue());
            }

            map.put(i++,specialbusiness.getA3601());
            map.put(i++,TranslateExcelUtil.getCodeNameForCode("relation",specialbusiness.getA3604a()));
            map.put(i++,specialbusiness.getCreditCode());
            map.put(i++,specialbusiness.getBusinessName());
            // The establishment date is written as yyyy-MM-dd text. The investment and position
            // dates further down are taken as ready-made text from the getters.
            map.put(i++, DateUtils.format(specialbusiness.getEstablishDate(), "yyyy-MM-dd"));
            map.put(i++,specialbusiness.getOperateScope());
            map.put(i++,specialbusiness.getRegisterPlace());
            map.put(i++,specialbusiness.getCity());
            map.put(i++,specialbusiness.getOperatePlace());
            map.put(i++,TranslateExcelUtil.getCodeNameForCode("bizType",specialbusiness.getBusinessType()));
            // The capital amounts pass 4 and the proportion passes 2 to digitalFormat, so the
            // three amount columns share one setting and the percentage uses the other.
            map.put(i++,digitalFormat(specialbusiness.getRegisterCapital(),4));
            map.put(i++,TranslateExcelUtil.getCodeNameForCode("regType",specialbusiness.getRegisterType()));
            // Shareholder status and position status both use the same "deformConfirm" dictionary.
            // They differ only in which DTO field they read.
            map.put(i++,TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialbusiness.getShareholderState()));
            map.put(i++,digitalFormat(specialbusiness.getPersonalCapital(),4));
            map.put(i++,digitalFormat(specialbusiness.getProportion(),2));
            map.put(i++,digitalFormat(specialbusiness.getReceivedCapital(),4));
            map.put(i++,specialbusiness.getChangeDateText());
            map.put(i++,TranslateExcelUtil.getCodeNameForCode("deformConfirm",specialbusiness.getPositionState()));
            map.put(i++,specialbusiness.getPosition());
            map.put(i++,specialbusiness.getPositionDateText());
            map.put(i++,TranslateExcelUtil.getCodeNameForCode("normStatus",specialbusiness.getStandardAffirm()));
            map.put(i++,specialbusiness.getRemark());
            map.put(i++,TranslateExcelUtil.getCodeNameForCode("reportType",specialbusiness.getReportType()));
            // The year is stored as returned, without a lookup. It is the last key, so its index
            // equals the header count minus one.
            map.put(i++,specialbusiness.getYear());
            // One map is added per input element in input order. An empty data list therefore
            // yields an empty result.
            result.add(map);
        }
        return result;
    }


}
