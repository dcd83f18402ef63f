/*
 * Exports serious-illness records as a sheet that joins each person's basic details with their
 * illness details. withHead builds a three-level header: the BodyStatus title, then a group label
 * for basic information or related matters, then the column name. transData turns each
 * BasicBodyStatusDto into a row keyed by column position. Both methods add a leading
 * security-class column when SecurityUtil.isFBVersion() is true. Both also add a column after
 * on-job status when BranchCache.isZZBVersion() is true and isSta is false, so the two methods
 * must change together.
 */
package com.telvirel.personalmatters.inputreport.api.sum.export;

import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.inputreport.domain.sum.dto.three.BasicBodyStatusDto;
import com.telvirel.personalmatters.inputreport.service.sum.config.SumConfig2022Enum;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class BodyStatusExport extends AbstractSumSearchExport {

    public BodyStatusExport(String file) {
        super(file);
    }

    @Override
    protected List<List<String>> withHead(Boolean isSta) {
        // The same top-level text goes on every column, and the group texts repeat across
        // neighbouring columns; EasyExcel merges identical adjacent header cells into spanning
        // cells.
        String mTitle00 = SumConfig2022Enum.BodyStatus.getTitle();
        String mTitle11 = "干部基本信息";
        String mTitle12 = "有关事项信息";

        List<List<String>> head = new ArrayList<List<String>>();
        // There are 18 fixed columns, plus this optional one and the optional attributable-unit
        // column, so the sheet has 18 to 20 columns.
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

        // When isSta is true this column is dropped even in the ZZB version; transData applies the
        // same test at the same position.
        if (BranchCache.isZZBVersion() && !isSta) {
            head.add(new ArrayList<String>() {{
                add(mTitle00);
                add(mTitle11);
                add("归口单位");
            }});
        }

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("身患重大疾病类型");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("疾病名称");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("是否影响正常履职");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("确诊时间");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("诊断医疗机构");
        }});

        head.add(new ArrayList<String>() {{
            add(mTitle00);
            add(mTitle12);
            add("治疗康复情况");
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
        List<Map<Integer, Object>> result = new ArrayList<Map<Integer, Object>>();
        // Each element must be a BasicBodyStatusDto, or the cast throws ClassCastException.
        for (Object object : data) {
            Map<Integer, Object> map = new HashMap<>();
            BasicBodyStatusDto dto = (BasicBodyStatusDto) object;

            // i is the next column index and every put increments it. A skipped optional column
            // therefore shifts all later values left by one, just as the header does.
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
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("ZB09A", dto.getRank()));
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("unitType", dto.getUnitType()));

            // A second political affiliation is added only when A3921 is not blank. For translated
            // values P and Q the cell reads "P，Q" with a full-width comma; a blank A3921 leaves
            // just P.
            String politic = TranslateExcelUtil.getCodeNameForCode("politic", dto.getA0141());
            if (StringUtils.isNotBlank(dto.getA3921())) {
                politic += "，" + TranslateExcelUtil.getCodeNameForCode("politic", dto.getA3921());
            }
            map.put(i++, politic);

            map.put(i++, TranslateExcelUtil.getCodeNameForCode("onJob", dto.getOnJob()));

            if (BranchCache.isZZBVersion() && !isSta) {
                map.put(i++, dto.getAttirtubeValue());
            }

            // Each null-checked field below writes an empty string instead of skipping the put.
            // This keeps the index advancing, so report type and year stay in the last two
            // columns.
            String illnessSta = "";
            if (dto.getIllnessStatus() != null) {
                illnessSta = TranslateExcelUtil.getCodeNameForCode("illnessSta", dto.getIllnessStatus());
            }
            map.put(i++, illnessSta);

            if (dto.getIllnessName() != null) {
                map.put(i++, dto.getIllnessName());
            } else {
                map.put(i++, "");
            }

            if (dto.getAffectNormalWork() != null) {
                map.put(i++, TranslateExcelUtil.getCodeNameForCode("boolean", dto.getAffectNormalWork()));
            } else {
                map.put(i++, "");
            }

            // Only the presence of illnessDate is tested; the written text comes from
            // getIllnessDateText.
            if (dto.getIllnessDate() != null) {
                map.put(i++, dto.getIllnessDateText());
            } else {
                map.put(i++, "");
            }

            if (dto.getHospital() != null) {
                map.put(i++, dto.getHospital());
            } else {
                map.put(i++, "");
            }

            if (dto.getActuality() != null) {
                map.put(i++, dto.getActuality());
            } else {
                map.put(i++, "");
            }

            // Report type and year close the row, matching the last two header columns.
            map.put(i++, TranslateExcelUtil.getCodeNameForCode("reportType", dto.getReportType()));

            map.put(i++, dto.getYear());

            result.add(map);
        }

        return result;
    }

}
