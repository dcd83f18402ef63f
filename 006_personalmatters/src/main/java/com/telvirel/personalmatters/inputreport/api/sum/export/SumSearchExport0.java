/*
 * Exports reporters' basic information as one row per IBasicinfoDto, under a two-level header: a
 * shared title above each column name. withHead and transData list the columns in the same order.
 * Both add a leading security-class column when SecurityUtil.isFBVersion() is true. Both add a
 * column before other matters when BranchCache.isZZBVersion() is true and isSta is false.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExport0 extends AbstractSumSearchExport {
    public SumSearchExport0(String file) {
        super(file);
    }

    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        // This text repeats on every column, and EasyExcel merges it into one title cell spanning
        // the sheet's 16 to 18 columns.
        String mTitle00 = "报告人基本情况";

        List<List<String>> head = new ArrayList<List<String>>();
        if (SecurityUtil.isFBVersion()) {
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add("密级");
            }});
        }
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("姓名");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("身份证号");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("年度");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("填报类型");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("性别");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("民族");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("户籍地");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("工作单位");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("现任职务");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("职务层次");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("标签");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("职级");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("人员类别");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("政治面貌");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("在职状态");
        }});

        // This is the same condition as in transData; changing one without the other misaligns
        // every later column.
        if (BranchCache.isZZBVersion() && !isSta) {
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add("归口单位");
            }});
        }

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add("其他事项");
        }});

        return head;
    }


    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        List<Map<Integer, Object>> result = new ArrayList<Map<Integer, Object>>();
        for (Object object : data) {
            Map<Integer, Object> map = new HashMap<>();
            // Elements must implement IBasicinfoDto, or the cast throws ClassCastException.
            IBasicinfoDto basicQueryList = (IBasicinfoDto) object;

            // Running column index: the puts below follow the header order. The name goes to index
            // 1 instead of 0 when the security-class column is present.
            int i = 0;
            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(basicQueryList.getSecurityClass()));
            }
            map.put(i++, basicQueryList.getA0101());
            map.put(i++, basicQueryList.getA0184());
            // Year and report type follow the identity columns here, whereas the illness export
            // puts them at the end of the row.
            map.put(i++, basicQueryList.getYear());

            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", basicQueryList.getReportType()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("sex", basicQueryList.getA0104()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ethnic", basicQueryList.getA0117()));
            map.put(i++, StringUtil.formatterAddress(basicQueryList.getA0111A()));
            map.put(i++, basicQueryList.getWorkUnit());
            map.put(i++, basicQueryList.getA0192());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", basicQueryList.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", basicQueryList.getClassLabel()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", basicQueryList.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", basicQueryList.getUnitType()));

            // As in the illness export, a non-blank A3921 adds a second translated value after a
            // full-width comma.
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", basicQueryList.getA0141());
            if (StringUtils.isNotBlank(basicQueryList.getA3921())) {
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", basicQueryList.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", basicQueryList.getOnJob()));

            if (BranchCache.isZZBVersion() && !isSta) {
                map.put(i++, basicQueryList.getAttirtubeValue());
            }

            // Other matters is always the last column: index 15 when neither optional column is
            // present, 16 with one, 17 with both.
            map.put(i++, basicQueryList.getOtherMatters());

            result.add(map);
        }

        return result;
    }

}
