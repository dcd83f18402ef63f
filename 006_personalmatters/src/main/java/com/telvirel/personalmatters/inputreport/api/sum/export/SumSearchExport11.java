/*
 * Builds spreadsheet headers and rows for property records held in BasicHouseDto. withHead lays
 * out the columns and transData fills one index-keyed map per record in the same order, since each
 * key is a column position. The caption comes from mTitle00, which the two-argument constructor
 * can replace. Besides the personal columns, the rows translate the source and nature codes,
 * format the address and trade month, and pass area and price through as returned. There are 19,
 * 20 or 21 columns, depending on SecurityUtil.isFBVersion(), BranchCache.isZZBVersion() and isSta.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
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

public class SumSearchExport11 extends AbstractSumSearchExport {

    /**
     * Caption placed on top of every column header; it is read each time withHead runs.
     */
    String mTitle00 = "11.本人、配偶、共同生活的子女为所有权人或者共有人的房产情况";

    public SumSearchExport11(String file) {
        super(file);
    }

    /**
     * Swaps only the top caption; the groups and column names are fixed.
     */
    public SumSearchExport11(String file, String title) {
        super(file);
        this.mTitle00 = title;
    }

    /**
     * Returns three strings per column (caption, group, column name) in the same order in which
     * transData writes cells. The negation below unboxes isSta, so it must not be null.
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
        // This is the same condition as in transData. If only one side changed, 产权人姓名 and every
        // later cell would sit under the wrong header.
        if (BranchCache.isZZBVersion() && !isSta) {
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("归口单位");
            }});
        }
        //有关事项信息
        head.add(new ArrayList<String>() {{
            // The nine 有关事项信息 columns match, one to one and in order, the nine cells that
            // transData writes after its 归口单位 check.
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

    /**
     * Casts each element to BasicHouseDto, so other types throw ClassCastException, and an empty
     * list yields an empty result. With both flags on, 产权人姓名 is key 12 and 年度 is key 20; with both
     * off, they are keys 10 and 18.
     */
    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        List<Map<Integer, Object>> result = new ArrayList<>();
        for (Object o : data) {
            Map<Integer, Object> map = new HashMap<>();
            BasicHouseDto specialHouse = (BasicHouseDto) o;
            int i = 0;

            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(specialHouse.getSecurityClass()));
            }

            // 干部基本信息
            map.put(i++, specialHouse.getA0101());
            map.put(i++, specialHouse.getA0184());
            map.put(i++, specialHouse.getWorkUnit());
            map.put(i++, specialHouse.getA0192());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialHouse.getA0501B())); // 职务层次
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialHouse.getClassLabel())); // 标签
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialHouse.getRank())); // 职级
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialHouse.getUnitType()));
            // 政治面貌叠加
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialHouse.getA0141());
            // The translated A3921 is added after a full-width comma only when it is non-blank.
            if (StringUtils.isNotBlank(specialHouse.getA3921())) {
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", specialHouse.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialHouse.getOnJob()));
            if (BranchCache.isZZBVersion() && !isSta) {
                map.put(i++, specialHouse.getAttirtubeValue()); // 归口单位
            }

            map.put(i++, specialHouse.getName());
            // The lookup passes the combined dictionary key "houseIn,houseOut" in a single call.
            String houseIn = TranslateExcelUtil.getCodeNameForCode("houseIn,houseOut", specialHouse.getSource());
            // When the translation is null or empty, the raw source value is written instead, so
            // an untranslated value still appears rather than a blank cell.
            map.put(i++, StringUtils.isEmpty(houseIn) ? specialHouse.getSource() : houseIn); //房产来源
            // The address is passed through StringUtil.formatterAddress rather than exported as
            // stored.
            map.put(i++, StringUtil.formatterAddress(specialHouse.getAddress()));
            map.put(i++, specialHouse.getArea());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("houseNat", specialHouse.getNature())); //房产性质
            // Trade time is reduced to year and month with the yyyy-MM pattern, matching the
            // 交易日期（年月） header.
            map.put(i++, DateUtils.format(specialHouse.getTradeTime(), "yyyy-MM")); //交易日期
            // Area above and price here are written as the DTO returns them, with no unit
            // conversion and no default for null.
            map.put(i++, specialHouse.getTradePrice());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialHouse.getReportType()));
            map.put(i++, specialHouse.getYear());

            result.add(map);
        }
        return result;
    }
}
