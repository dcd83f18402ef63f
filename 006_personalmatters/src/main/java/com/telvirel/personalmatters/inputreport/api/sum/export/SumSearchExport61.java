/*
 * Turns BasicEmigrateDto records into spreadsheet rows for one report section. withHead builds a
 * three-level column header, and transData builds one index-to-value map per record. Both methods
 * must produce the same columns in the same order, because the map key of each cell is the
 * position of its header. Both methods apply the same two optional columns: one at index 0 when
 * SecurityUtil.isFBVersion() is true, and one after the on-job status when
 * BranchCache.isZZBVersion() is true and isSta is false. The section title has a fixed default,
 * which the second constructor can replace.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicEmigrateDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExport61 extends AbstractSumSearchExport {

    /**
     * A field rather than a local, so the two-argument constructor can replace it. The anonymous
     * header lists read it through the enclosing instance when withHead runs.
     */
    private String mTitle00 = "6-1.配偶、子女移居国（境）外的情况";

    public SumSearchExport61(String file) {
        super(file);
    }

    /**
     * Same export under a caller-chosen top-level title. Only the first header row changes;
     * columns and data stay the same.
     */
    public SumSearchExport61(String file, String title) {
        super(file);
        this.mTitle00 = title;
    }

    /**
     * As in the sibling export, each inner list holds the section title, the group title and the
     * column label, built with double-brace anonymous ArrayList subclasses.
     */
    @SuppressWarnings("serial")
    @Override
    protected List<List<String>> withHead(Boolean isSta) {

        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";
        // The base layout is 22 columns (10 basic, 12 matter). Each optional column adds one, up
        // to 24.
        List<List<String>> head = new ArrayList<>();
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
        // isSta is a Boolean and is unboxed here, so a null value throws NullPointerException.
        // This happens only when isZZBVersion() is true, because && short-circuits. The condition
        // must stay identical to the one in transData.
        if (BranchCache.isZZBVersion() && !isSta) {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle11);
                    add("归口单位");
                }
            });
        }
        //有关事项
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
                add("移居国家（地区）");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("现居住城市");
            }
        });

        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("移居证件号");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("移居类别");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("移居时间");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("是否属于子女通婚情况");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("通婚情形");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("备注（现状）");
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
     * Each element must be a BasicEmigrateDto or the cast throws; empty input yields an empty
     * list. Cells are keyed by the running index i, so each key matches the header at the same
     * position. Coded fields go through TranslateExcelUtil with the named code table. Region,
     * city, card number and the migration date text are copied as stored.
     */
    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {
        List<Map<Integer, Object>> result = new ArrayList<>();
        Map<Integer, Object> map;

        for (Object o : data) {
            map = new HashMap<>();
            BasicEmigrateDto specialEmigrate = (BasicEmigrateDto) o;

            // The counter is shared by both optional columns, so whether each one appears decides
            // the indexes of everything after it.
            int i = 0;
            if (SecurityUtil.isFBVersion()) {
                map.put(i++, SecurityUtil.getSecurityClassName(specialEmigrate.getSecurityClass()));
            }
            map.put(i++, specialEmigrate.getA0101());
            map.put(i++, specialEmigrate.getA0184());
            map.put(i++, specialEmigrate.getWorkUnit());
            map.put(i++, specialEmigrate.getA0192());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("jobLevel", specialEmigrate.getA0501B()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", specialEmigrate.getClassLabel()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", specialEmigrate.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", specialEmigrate.getUnitType()));


            // Same joining rule as in the sibling export: the second code is appended after a
            // full-width comma only when A3921 is not blank.
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", specialEmigrate.getA0141());
            if (StringUtils.isNotBlank(specialEmigrate.getA3921())) {
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", specialEmigrate.getA3921());
            }
            map.put(i++, politic);
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", specialEmigrate.getOnJob()));
            // Same condition as in withHead, and isSta is unboxed here too. Example with FB and
            // ZZB both on and isSta false: index 0 is the FB column, 1 to 10 are the basic fields,
            // and 11 holds the attribute value, so the matter group starts at 12.
            if (BranchCache.isZZBVersion() && !isSta) {
                map.put(i++, specialEmigrate.getAttirtubeValue());
            }

            // The matter-data group starts here: index 10 in the base layout, 11 or 12 with one or
            // both optional columns.
            map.put(i++, specialEmigrate.getA3601());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("relation", specialEmigrate.getA3604a()));
            map.put(i++, specialEmigrate.getRegion());
            map.put(i++, specialEmigrate.getCity());
            map.put(i++, specialEmigrate.getCardNo());
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("emigCtg", specialEmigrate.getEmigCtg()));
            map.put(i++, specialEmigrate.getEmigDateText());
            // The intermarriage flag and its type each get a cell. The type is translated whether
            // or not the flag is set.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("deformConfirm", specialEmigrate.getIntermarryFlag()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("intermarryTp", specialEmigrate.getIntermarryType()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("emigMrk", specialEmigrate.getRemark()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", specialEmigrate.getReportType()));
            // Year is the final column: index 21 in the base layout, 23 with both optional
            // columns.
            map.put(i++, specialEmigrate.getYear());
            result.add(map);
        }

        return result;
    }
}
