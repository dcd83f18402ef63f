/*
 * Supplies the column headers and the row cells for an export of real estate held abroad, as two
 * overrides of AbstractSumSearchExport. withHead builds three-level column paths, and transData
 * maps each BasicOverseasHouseDto to cells keyed by column index. The two methods must list
 * columns in the same order and apply the same SecurityUtil.isFBVersion(),
 * BranchCache.isZZBVersion() and isSta checks, or the cells land under the wrong headers.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicOverseasHouseDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExportOverseasHouse extends AbstractSumSearchExport {

    /**
     * Top-level header text for every column. The two-argument constructor overwrites it, and the
     * one-argument constructor keeps this default.
     */
    private String title = "12.本人、配偶、共同生活的子女在国（境）外的房产等不动产情况";

    public SumSearchExportOverseasHouse(String file) {
        super(file);
    }

    public SumSearchExportOverseasHouse(String file, String title) {
        super(file);
        this.title = title;
    }

    /**
     * Returns one list per column, each holding the title, a group label and a column label in
     * that order. The first group is the person's basic details and the second is the property
     * details. The count is 21, plus one for the security-class column under isFBVersion() and one
     * for the unit column when isZZBVersion() is true and isSta is false.
     */
    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        // The field is copied into a local that the anonymous list initializers below capture. The
        // value is read on each call, so a title passed to the constructor appears at the top of
        // every column.
        String mTitle00 = title;
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";
        List<List<String>> head = new ArrayList<>();

        // When this column is present, every later column moves right by one; transData mirrors
        // this by putting the security-class cell at key 0.
        if (SecurityUtil.isFBVersion()) {
            head.add(new ArrayList<String>() {{
                         add(mTitle00);
                         add(mTitle11);
                         add("密级");
                     }}
            );
        }

        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("姓名");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("身份证号");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("工作单位");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("现任职务");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("职务层次");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("标签");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("职级");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("人员类别");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("政治面貌");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle11);
                     add("在职状态");
                 }}
        );
        // The unit column appears only under isZZBVersion() with isSta false. Unboxing isSta here
        // throws NullPointerException if it is null.
        if (BranchCache.isZZBVersion()) {
            if (!isSta) {
                head.add(new ArrayList<String>() {{
                             add(mTitle00);
                             add(mTitle11);
                             add("归口单位");
                         }}
                );
            }
        }
        // The second group starts here with eleven fixed columns, from the owner's name through
        // the year.
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("产权人姓名");
                 }}
        );

        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("来源");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("国家（地区）");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("具体地址");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("面积（平方米）");
                 }}
        );

        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("购买时间（年月）");
                 }}
        );

        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("币种");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("交易价格（万）");
                 }}
        );

        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("人民币（万）");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("填报类型");
                 }}
        );
        head.add(new ArrayList<String>() {{
                     add(mTitle00);
                     add(mTitle12);
                     add("年度");
                 }}
        );

        return head;
    }

    /**
     * Produces one map per element of data, in list order, with keys taken from the counter i,
     * which advances once per cell. Each key must equal the index of the header column it belongs
     * under. An empty list yields an empty result, and an element that is not a
     * BasicOverseasHouseDto throws ClassCastException at the cast. For example, with both flags
     * off the owner's name is at key 10 and the year at key 20; with both flags on and isSta
     * false, they are at keys 12 and 22.
     */
    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        List<Map<Integer, Object>> result = new ArrayList<>();
        for (Iterator iterator = data.iterator(); iterator.hasNext(); ) {
            Map<Integer, Object> map = new HashMap<>();
            BasicOverseasHouseDto specialHouse = (BasicOverseasHouseDto) iterator.next();
            int i = 0;
            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(specialHouse.getSecurityClass()));
            }
            // These ten cells are always written, in the same order as the basic-details header
            // columns, whatever the version flags say.
            map.put(i++, specialHouse.getA0101());
            map.put(i++, specialHouse.getA0184());
            map.put(i++, specialHouse.getWorkUnit());
            map.put(i++, specialHouse.getA0192());

            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialHouse.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialHouse.getClassLabel()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialHouse.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialHouse.getUnitType()));
            // primary political status, followed by the secondary one when present
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialHouse.getA0141());
            // A secondary code that is null, empty or whitespace is left out. When it is present,
            // its translated name is appended after a full-width comma, so codes that translate to
            // X and Y give "X，Y".
            if (StringUtils.isNotBlank(specialHouse.getA3921())) {
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", specialHouse.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialHouse.getOnJob()));
            // Repeats the header's condition exactly, so the unit cell is written only when its
            // column exists and the keys that follow stay aligned.
            if (BranchCache.isZZBVersion()) {
                if (!isSta) {
                    map.put(i++, specialHouse.getAttirtubeValue());
                }
            }

            map.put(i++, specialHouse.getName());
            // fall back to the raw source value when no code name is found
            String houseIn = TranslateExcelUtil.getCodeNameForCode("houseIn,houseOut", specialHouse.getSource());
            // StringUtils.isEmpty counts only null and the empty string as missing, so a
            // whitespace-only translation is kept. The lookup passes the single code-type string
            // "houseIn,houseOut".
            map.put(i++, StringUtils.isEmpty(houseIn) ? specialHouse.getSource() : houseIn);
            map.put(i++, specialHouse.getCountry());
            // The address goes through StringUtil.formatterAddress before it is written, while the
            // country, area and trade time pass through unchanged.
            map.put(i++, StringUtil.formatterAddress(specialHouse.getAddress()));
            map.put(i++, specialHouse.getArea());
            map.put(i++, specialHouse.getTradeTime());

            // The currency is translated to its display name. The total price and the RMB amount
            // that follow are written exactly as the DTO returns them.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("currency", specialHouse.getCurrency()));
            map.put(i++, specialHouse.getTotalPrice());
            map.put(i++, specialHouse.getRmb());
            // The report type is translated and the year is written as is, closing the row at the
            // last header column.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialHouse.getReportType()));
            map.put(i++, specialHouse.getYear());

            result.add(map);
        }
        return result;
    }
}
