/*
 * Turns a list of BasicMarriageHmtDto records into spreadsheet rows for one report section.
 * withHead builds a three-level column header, and transData builds one map per record from column
 * index to cell value. The two methods must stay in lockstep: the header list at position n
 * describes the cell stored under key n, so adding, removing or reordering a column in one method
 * needs the same change in the other. Both methods check SecurityUtil.isFBVersion(), and when it
 * is true one extra column goes in at index 0, shifting every other column by one.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicMarriageHmtDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Takes the file argument only to pass it to the parent constructor; the whole column layout lives
 * in the two overrides below.
 */
public class SumSearchExport5 extends AbstractSumSearchExport {
    public SumSearchExport5(String file) {
        super(file);
    }

    /**
     * Each inner list is one column, read top to bottom: the shared section title, then the group
     * title (basic data for the first block, matter data for the second), then the column label.
     * The lists use double-brace initialisation, which makes anonymous ArrayList subclasses, so
     * the serial warning is suppressed.
     */
    @SuppressWarnings("serial")
    @Override
    protected List<List<String>> withHead(Boolean isSta) {

        String mTitle00 = "5.子女与港澳及台湾居民通婚的情况";
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";

        // Without the FB flag this yields 20 columns, 10 per group; with it there are 21.
        List<List<String>> head = new ArrayList<>();
        // Must use the same condition as the matching check in transData, or every later header
        // sits one column off its data.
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
        //有关事项
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("子女姓名");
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
                add("姓名");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("地区");
            }
        });

        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("通婚情况");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("工作（学习）单位");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("职务");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("登记时间");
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
     * Each element of data must be a BasicMarriageHmtDto, or the cast throws ClassCastException;
     * an empty list yields an empty result. Coded fields are turned into display names through
     * TranslateExcelUtil, using the code table named in each call.
     */
    @Override
    protected List<Map<Integer,Object>> transData(List<?> data, Boolean isSta) {
        List<Map<Integer,Object>> result = new ArrayList<>();
        Map<Integer,Object> map ;

        for(Object o : data){
            // A fresh map per record, so rows never share cells.
            map = new HashMap<>();
            BasicMarriageHmtDto specialGensMarry = (BasicMarriageHmtDto)o;

            // i starts at 0 and is incremented after each put, so each cell's key equals the
            // position of its header.
            int i = 0;
            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(specialGensMarry.getSecurityClass()));
            }
            // First basic-data cell: index 0 without the FB column, 1 with it.
            map.put(i++, specialGensMarry.getA0101());
            map.put(i++, specialGensMarry.getA0184());
            map.put(i++, specialGensMarry.getWorkUnit());
            map.put(i++, specialGensMarry.getA0192());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialGensMarry.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialGensMarry.getClassLabel()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialGensMarry.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialGensMarry.getUnitType()));


            // Joins the two political-status codes. If A0141 maps to name X and A3921 is not blank
            // and maps to Y, the cell reads X，Y with a full-width comma. A blank A3921 leaves just
            // X.
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialGensMarry.getA0141());
            if(StringUtils.isNotBlank(specialGensMarry.getA3921())){
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic",specialGensMarry.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialGensMarry.getOnJob()));


            // The matter-data group starts here, at index 10 without the FB column and 11 with it.
            map.put(i++, specialGensMarry.getA3601());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation", specialGensMarry.getA3604a()));
            map.put(i++, specialGensMarry.getSpouseName());


            // Region is translated through a code table here, unlike the plain stored values
            // around it.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("specialReg", specialGensMarry.getRegion()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unintMarSt", specialGensMarry.getInterMarSt()));
            map.put(i++, specialGensMarry.getSWorkUnit());
            map.put(i++, specialGensMarry.getPosition());
            // The register date is written as year-month-day text, not as a date value.
            map.put(i++, DateUtils.format(specialGensMarry.getRegisterDate(), "yyyy-MM-dd"));

            map.put(i++,TranslateExcelUtil.getCodeNameForCode("reportType",specialGensMarry.getReportType()));
            // Year is the last column, at index 19 or 20, matching the final header.
            map.put(i++,specialGensMarry.getYear());

            result.add(map);
        }

        return result;
    }
}
