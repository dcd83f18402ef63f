/*
 * Builds the header and the row data of the export sheet for the section on honours, titles,
 * rewards, funding or appointments a person received from bodies abroad. withHead returns one
 * three-level header path per column, and transData turns each BasicForeignHonorDto into a map
 * from column index to cell value. Both methods add a security-class column when
 * SecurityUtil.isFBVersion() is true, and an attribute column when BranchCache.isZZBVersion() is
 * true and isSta is false. Row indices line up with header columns only while the two methods keep
 * the same order and the same conditions.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicForeignHonorDto;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SumSearchExportForeignHonor extends AbstractSumSearchExport {

    /**
     * Top header level shared by every column. The two-argument constructor replaces it, so a
     * title passed by the factory shows instead of this default.
     */
    String mTitle00 = "5.本人接受国（境）外机构、组织给予的荣誉、学术称号（职务）、奖励、资助或者聘任等情况";

    public SumSearchExportForeignHonor(String filePath) {
        super(filePath);

    }

    public SumSearchExportForeignHonor(String filePath, String title) {
        super(filePath);
        this.mTitle00 = title;

    }

    /**
     * Each inner list is one column's header path: the section title, then the basic-information
     * or matter-information group, then the column label. There are 10 basic and 9 matter columns,
     * so the sheet has 19 columns, or 21 when both optional columns are on.
     */
    @Override
    protected List<List<String>> withHead(Boolean isSta) {

        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";

        List<List<String>> head = new ArrayList<List<String>>();

        if(SecurityUtil.isFBVersion()){
            // Each column is an anonymous ArrayList filled in an instance initializer. It reads
            // mTitle00 when withHead runs, so a title set in the constructor is used.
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
        // isSta is auto-unboxed only when isZZBVersion() is true, so a null isSta throws
        // NullPointerException there and is ignored otherwise. The same test guards the matching
        // value in transData.
        if (BranchCache.isZZBVersion() && !isSta) {
            head.add(new ArrayList<String>() {
                {
                    add(mTitle00);
                    add(mTitle11);
                    add("归口单位");
                }
            });
        }



        // Matter-group columns start here. Their order must match the puts that follow the
        // optional attribute value in transData.
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("名称");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("类别");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("给予时间");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("给予缘由");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("机构（组织）");
            }
        });
        head.add(new ArrayList<String>() {
            {
                add(mTitle00);
                add(mTitle12);
                add("所在国家（地区）");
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
     * Builds one map per element, keyed by the zero-based column number that index counts up. With
     * both optional columns on, the security class is at 0, the ten basic values at 1 to 10, the
     * attribute at 11 and the nine matter values at 12 to 20. With both off, the matter values
     * fill 10 to 18.
     */
    @Override
    protected List<Map<Integer, Object>> transData(List<?> data, Boolean isSta) {

        List<Map<Integer, Object>> result = new ArrayList<>();

        for (Object o : data) {
            Map<Integer, Object> map = new HashMap<Integer, Object>();
            int index = 0;
            // Every element must be a BasicForeignHonorDto, because any other type throws
            // ClassCastException out of transData.
            BasicForeignHonorDto dto0 = (BasicForeignHonorDto) o;
            if(SecurityUtil.isFBVersion()) {
                map.put(index++, SecurityUtil.getSecurityClassName(dto0.getSecurityClass()));
            }

            map.put(index++, dto0.getA0101());
            map.put(index++, dto0.getA0184());
            map.put(index++, dto0.getWorkUnit());
            map.put(index++, dto0.getA0192());
            map.put(index++, TranslateExcelUtil.getCodeNameForCode("jobLevel", dto0.getA0501B()));
            map.put(index++, TranslateExcelUtil.getCodeNameForCode("Biaoqian", dto0.getClassLabel()));

            map.put(index++, TranslateExcelUtil.getCodeNameForCode("ZB09A", dto0.getRank()));
            map.put(index++, TranslateExcelUtil.getCodeNameForCode("unitType", dto0.getUnitType()));
            // Two values share this cell: the A0141 translation, then a full-width comma and the
            // A3921 translation when A3921 is not blank. Codes that translate to X and Y give
            // "X，Y", and a blank A3921 leaves just X.
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", dto0.getA0141());
            if(StringUtils.isNotBlank(dto0.getA3921())) {
                politic += "，"+TranslateExcelUtil.getCodeNameForCode("politic", dto0.getA3921());
            }
            map.put(index++, politic);
            map.put(index++, TranslateExcelUtil.getCodeNameForCode("onJob", dto0.getOnJob()));
            if (BranchCache.isZZBVersion() && !isSta) {
                map.put(index++, dto0.getAttirtubeValue());
            }


            map.put(index++, dto0.getHonorName());
            // The type is translated with the split variant and a comma separator, unlike the
            // single-code lookups above.
            map.put(index++, TranslateExcelUtil.getCodeNameForSplit("foreignReward", dto0.getHonorType(), ","));
            map.put(index++, dto0.getGivenDateText());
            map.put(index++, dto0.getGivenReason());
            map.put(index++, dto0.getOrganName());
            map.put(index++, dto0.getRegion());
            map.put(index++, dto0.getRemark());
            map.put(index++, TranslateExcelUtil.getCodeNameForCode("reportType", dto0.getReportType()));
            map.put(index++, dto0.getYear());
            // Rows keep the input order, and an empty data list yields an empty result.
            result.add(map);
        }
        return result;
    }
}
