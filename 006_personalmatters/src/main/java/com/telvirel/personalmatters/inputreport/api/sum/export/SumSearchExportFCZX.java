/*
 * Builds the spreadsheet header and rows for a property export, one row per property record. Each
 * row holds the owner's basic profile fields followed by the property's holder name, source,
 * address, floor area, nature, trade month, trade price, report type and year. withHead returns
 * one three-level header per column, and transData maps each BasicHouseDto to a
 * column-index-to-value map in the same order. A leading classification column appears in both
 * only when SecurityUtil.isFBVersion() is true, giving 20 columns instead of 19. There is no
 * optional unit column and isSta is never read.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicHouseDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 房产专项
 */
public class SumSearchExportFCZX extends AbstractSumSearchExport {

    /**
     * The file argument goes to the parent export unchanged; the top header text is fixed in
     * withHead, with no constructor to override it.
     */
    public SumSearchExportFCZX(String file) {
        super(file);
    }

    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        // The first string is the top header of every column; the other two split the columns into
        // the basic-profile group and the property-detail group.
        String mTitle00 = "房产专项.本人、配偶、共同生活的子女为所有权人或者共有人的房产情况", mTitle11 = "干部基本信息", mTitle12 = "有关事项信息";

        List<List<String>> head = new ArrayList<>();
        // Optional first column; transData applies the identical check so its index 0 matches this
        // header.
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

        // Property-detail columns start here, at index 11 when the classification column is
        // present and at index 10 otherwise.
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("产权人姓名");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("房产来源（去向）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("具体地址");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("建筑面积（m²）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("房产性质和功能类型");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("交易日期（年月）");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("交易价格（万元）");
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

        // Each element must be a BasicHouseDto or the cast throws ClassCastException; an empty
        // data list gives an empty result.
        for (Object o : data) {
            Map<Integer, Object> map = new HashMap<>();
            BasicHouseDto specialHouse = (BasicHouseDto) o;
            // Running column index: every put uses it and then advances it, so the put order must
            // follow the header order exactly.
            int i = 0;
            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(specialHouse.getSecurityClass()));
            }
            map.put(i++, specialHouse.getA0101());
            map.put(i++, specialHouse.getA0184());
            map.put(i++, specialHouse.getWorkUnit());
            map.put(i++, specialHouse.getA0192());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialHouse.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialHouse.getClassLabel()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialHouse.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialHouse.getUnitType()));
            // When the second political code is non-blank, its display name is appended after a
            // full-width comma, e.g. "X" and "Y" give "X，Y".
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialHouse.getA0141());
            if (StringUtils.isNotBlank(specialHouse.getA3921())) {
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", specialHouse.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialHouse.getOnJob()));
            map.put(i++, specialHouse.getName());
            // The source code is looked up with the single string "houseIn,houseOut" as the first
            // argument; if the lookup returns null or an empty string, the raw code is written
            // instead so the cell still shows something.
            String houseIn = TranslateExcelUtil.getCodeNameForCode("houseIn,houseOut", specialHouse.getSource());
            map.put(i++, StringUtils.isEmpty(houseIn) ? specialHouse.getSource() : houseIn);
            // The address text is passed through StringUtil.formatterAddress before being written.
            map.put(i++, StringUtil.formatterAddress(specialHouse.getAddress()));
            // A null area or null price becomes an empty string; otherwise the number is written
            // in its string form, e.g. a value of 120.5 becomes the text "120.5".
            map.put(i++, specialHouse.getArea() == null ? "" : specialHouse.getArea() + "");
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("houseNat", specialHouse.getNature()));
            // The trade time is written as year and month only, using the pattern "yyyy-MM", which
            // matches the 年月 header label.
            map.put(i++, DateUtils.format(specialHouse.getTradeTime(), "yyyy-MM"));
            map.put(i++, specialHouse.getTradePrice() == null ? "" : specialHouse.getTradePrice() + "");
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialHouse.getReportType()));
            map.put(i++, specialHouse.getYear());
            result.add(map);
        }
        return result;
    }

}
