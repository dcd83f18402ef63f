/*
 * Builds the header and row data for a spreadsheet export of holdings records. Its layout matches
 * SumSearchExportOverseasStock, minus the country, currency and RMB columns. withHead gives each
 * column a three-level header path: section title, group, label. transData maps each
 * BasicInvestmentDto to a column-index map, in the same column order. The optional security-class
 * and attribution-unit columns are added under identical conditions in both methods, so their
 * indexes line up.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.four.BasicInvestmentDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况
 */
public class SumSearchExportStock extends AbstractSumSearchExport{
    /**
     * Shared top header level. The two-argument constructor overwrites it, and the anonymous
     * header lists read it from this instance.
     */
    String mTitle00 = "12.本人、配偶、共同生活的子女投资或以其他方式持有股票、基金、投资型保险的情况";

    public SumSearchExportStock(String file) {
        super(file);
    }

    /**
     * Replaces only the top-level header text.
     */
    public SumSearchExportStock(String file,String title) {
        super(file);
        mTitle00=title;
    }

    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";
        // The header has 18 columns with neither optional column and 20 with both: 10 basic-info
        // columns plus 8 holdings columns, and up to 2 optional ones.
        List<List<String>> head = new ArrayList<>();
        // 干部信息
        //1.密级
        if (SecurityUtil.isFBVersion()) {
            // Each double-brace list is an anonymous ArrayList subclass holding a reference to
            // this exporter.
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("密级");
            }});
        }
        //2.姓名
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("姓名");
        }});
        //3.身份证号
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("身份证号");
        }});
        //4.工作单位
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("工作单位");
        }});
        //5.现任职务
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("现任职务");
        }});
        //6.职务层次
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("职务层次");
        }});
        //7.标签
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("标签");
        }});
        //8.职级
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("职级");
        }});
        //9.人员类别
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("人员类别");
        }});
        //10.政治面貌
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("政治面貌");
        }});
        //11.在职状态
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle11);
            add("在职状态");
        }});
        // The !isSta test unboxes a Boolean, so a null isSta throws NullPointerException here.
        if (BranchCache.isZZBVersion() && !isSta) {
            //12.归口单位
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("归口单位");
            }});
        }
        // The holdings group starts here. With only the security column on, this is index 11,
        // which is where transData writes getName.
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("持有人姓名");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("称谓");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("股票代码");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("股票名称");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("持股数量");
        }});
        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            // This label reads 万元. The market value cell is copied unconverted from the record.
            add("填报前一交易日市值（万元）");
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
        // Keeps input order, one map per record. An empty input gives an empty list.
        List<Map<Integer, Object>> result = new ArrayList<>();

        for (Object o : data) {
            Map<Integer, Object> map = new HashMap<>();
            // Any element that is not a BasicInvestmentDto raises ClassCastException.
            BasicInvestmentDto dto = (BasicInvestmentDto) o;
            // i counts the columns written so far and serves as the next map key.
            int i = 0;
            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(dto.getSecurityClass()));
            }
            map.put(i++, dto.getA0101());
            map.put(i++, dto.getA0184());
            map.put(i++, dto.getWorkUnit());
            map.put(i++, dto.getA0192());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", dto.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", dto.getClassLabel()));
            // Each coded field is translated through TranslateExcelUtil under the code-set key
            // passed as the first argument.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", dto.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", dto.getUnitType()));
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", dto.getA0141());
            // A non-blank A3921 adds a second political-status translation after a full-width
            // comma. Otherwise only the A0141 name is written.
            if (StringUtils.isNotBlank(dto.getA3921())) {
                politic = politic + "，" + TranslateExcelUtil.getCodeNameForCode("politic", dto.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", dto.getOnJob()));
            // This must stay identical to the header condition, or all later cells shift by one
            // column.
            if (BranchCache.isZZBVersion() && !isSta) {
                map.put(i++, dto.getAttirtubeValue());
            }
            map.put(i++, dto.getName());
            // Relation is translated as a single code here, whereas the overseas export splits it
            // on commas.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation", dto.getRelation()));
            // getInsurance_code supplies the stock-code cell.
            map.put(i++, dto.getInsurance_code());
            map.put(i++, dto.getGoodsName());
            map.put(i++, dto.getQuantity());
            map.put(i++, dto.getMarketValue());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", dto.getReportType()));
            // Year is the last key. After it, i equals the header size: 18 to 20.
            map.put(i++, dto.getYear());
            result.add(map);
        }

        return result;
    }
}
