/*
 * Builds an Excel report of how many people each unit reported for a year, with one row for the
 * logged-in user's own unit followed by its subordinate units. export first checks that the year's
 * middle table exists, then fetches the header code groups once and uses them twice: head turns
 * them into a three-level header, and addData with codeValue fills each row's counts in the same
 * group and code order, so the columns line up. units decides which units appear, and sumRow gets
 * each unit's figures from the statistic services. The workbook is written under the classpath
 * static folder, and its relative path is returned to the caller.
 */
package com.telvirel.personalmatters.statistic.api.sum;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.metadata.Head;
import com.alibaba.excel.write.builder.ExcelWriterBuilder;
import com.alibaba.excel.write.builder.ExcelWriterSheetBuilder;
import com.alibaba.excel.write.style.column.AbstractHeadColumnWidthStyleStrategy;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.easyexcel.CustomRowHeightStyleStrategy;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.StatisticQueryDTO;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.sum.StatisticService;
import com.telvirel.personalmatters.statistic.util.StatisticHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import com.google.common.collect.Lists;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 各单位上报情况
 */
@RestController
@RequestMapping("/API/sumByUnit")
public class SumByUnit {

    /**
     * Supplies the subordinate units listed by units().
     */
    @Resource
    private StaImportUnitService staImportUnitService;

    /**
     * Runs the per-unit summary query in sumRow.
     */
    @Resource
    private StatisticService statisticService;

    /**
     * Turns the query DTO and the unit id into the parameter map for the summary query.
     */
    @Resource
    private StatisticHelper statisticHelper;

    /**
     * Writes a sample workbook with a fixed title, six head columns and two rows of six cells,
     * then prints where it went. It registers the same handlers as export but uses no user folder
     * and none of the injected fields, so it runs without the Spring context.
     */
    public static void main(String[] args) throws IOException {
        List<List<String>> data = new ArrayList<>();
        List<String> l = new ArrayList<>();
        l.add("c1");
        l.add("c2");
        l.add("c3");
        l.add("c4");
        l.add("c5");
        l.add("c6");
        data.add(l);
        l = new ArrayList<>();
        l.add("c1");
        l.add("c2");
        l.add("c3");
        l.add("c4");
        l.add("c5");
        l.add("c6");
        data.add(l);


            // Each inner list is one column read from the top level down; repeating the same text
            // in the two lower levels lets EasyExcel merge it into one tall cell.
            List<List<String>> headTitles = Lists.newArrayList();
            String title = "2025年各单位上报情况统计表";
            // head
            headTitles.add(Lists.newArrayList(title, "序号", "序号"));
            headTitles.add(Lists.newArrayList(title, "单位名称", "单位名称"));
            headTitles.add(Lists.newArrayList(title, "总人数", "总人数"));
            headTitles.add(Lists.newArrayList(title, "党政领导干部",
                    formatString("省部级正职及相当职务层次")));
            headTitles.add(Lists.newArrayList(title, "党政领导干部",
                    formatString("厅局级正职及相当职务层次")));
            headTitles.add(Lists.newArrayList(title, "党政领导干部",
                    formatString("乡科级正职以下及相当职务层次")));


            String fileName = "年各单位上报人数情况表.xlsx";
            String path = PathUtils.join("static", "sumByUnit", fileName);
            String filePath = PathUtils.join(PathUtils.getAbsoluteClassPath(), path);
            FileUtils.createNewPermittedFile(filePath);

            ExcelWriterBuilder excelWriterBuilder = EasyExcel.write(filePath).registerWriteHandler(EasyExcelUtil.cellStyleStrategy2())
                    .registerWriteHandler(EasyExcelUtil.customCellStyleStrategy())
                    .registerWriteHandler(
                            new CustomRowHeightStyleStrategy()
                                    .setHeadRowHeight(0, 50) // 表格高50
                                    .setHeadRowHeight(1, 50) // 表格高50
                                    .setHeadRowHeight(2, 200) // 表格高200
                    )
                    .registerWriteHandler(new ColumnWidthStrategy()) // 列宽度
                    .head(headTitles);

                ExcelWriterSheetBuilder sheet = excelWriterBuilder.sheet("sheet1");
                sheet.doWrite(data);

        System.out.println(filePath);

    }

    @PostMapping(value = "/export")
    public ReturnMsg export(String town, int year) throws IOException {

        // The summary is read from a per-year table, so year 2024 checks t_sta_middle_2024; a
        // result of zero or less stops the export with a message before any file is made.
        int exist = staMiddleTableService.judgeMiddleTable("t_sta_middle_"+year);
        if(exist <= 0) {
            return ReturnMsg.consFail("本年度汇总统计表尚未生成，请执行生成汇总统计数据工具或接收数据后重试！");
        }

        // Fetched once and passed both to head and to the row loop, so header and data use the
        // same code lists in the same order. Because head throws when any of the seven groups is
        // missing or empty, the loop below only runs with non-empty lists.
        List<Map<String, Object>> headCodes = ConsDataHandler.sumHead(town, "2", AuthUtil.getUser().getVersion(), year);
        List<List<String>> head = head(year, headCodes);
        List<List<String>> data = new ArrayList<>();

        // 取单位数量
        List<StaImportUnit> units = units(year);

        // Row numbers start at 0: num++ yields 0 for the own unit, 1 for the first subordinate,
        // and so on.
        int num = 0;
        for (StaImportUnit unit : units) {
            // 查询各单位上报情况
            SumRow sumRow = sumRow(year, town, unit);
            // sumRow queries once per unit, so the export makes one summary query for each listed
            // unit.
            List<String> l = new ArrayList<>();
            l.add(num++ +"");
            l.add(unit.getUnitName());
            // Three fixed cells come first, then one cell per code in each group; the group order
            // here must match the order in head, or counts land under the wrong headings.
            l.add(sumRow.getData().getTotal()+"");
            addData(l, sumRow.getData().getCols().getParty(), getCodes("党政领导干部", headCodes));
            addData(l, sumRow.getData().getCols().getInstitution(), getCodes("事业单位领导干部", headCodes));
            addData(l, sumRow.getData().getCols().getEnterprise(), getCodes("企业领导干部", headCodes));
            addData(l, sumRow.getData().getCols().getUnitType(), getCodes("人员类别", headCodes));
            addData(l, sumRow.getData().getCols().getPolitic(), getCodes("政治面貌", headCodes));
            addData(l, sumRow.getData().getCols().getOnJob(), getCodes("是否现职", headCodes));
            addData(l, sumRow.getData().getCols().getBiaoqian(), getCodes("标签", headCodes));
            data.add(l);
        }

        // The file name and the sheet title both use year + 1. Each user's export is kept in that
        // user's own folder, where the next export of the same year replaces it.
        String fileName = (year+1)+"年各单位上报人数情况表.xlsx";
        String path = PathUtils.join("static", "sumByUnit", AuthUtil.getUser().userDir(), fileName);
        // The file is written at the absolute classpath location, while only the relative path is
        // returned to the client.
        String filePath = PathUtils.join(PathUtils.getAbsoluteClassPath(), path);
        FileUtils.createNewPermittedFile(filePath);

        // The third head row is 200 high because formatString puts code names one character per
        // line; the two rows above it hold the title and the group names.
        ExcelWriterBuilder excelWriterBuilder = EasyExcel.write(filePath).registerWriteHandler(EasyExcelUtil.cellStyleStrategy2())
                .registerWriteHandler(EasyExcelUtil.customCellStyleStrategy())
                .registerWriteHandler(
                        new CustomRowHeightStyleStrategy()
                                .setHeadRowHeight(0, 50) // 表格高50
                                .setHeadRowHeight(1, 50) // 表格高50
                                .setHeadRowHeight(2, 200) // 表格高200
                )
                .registerWriteHandler(new ColumnWidthStrategy()) // 列宽度
                .head(head);

        // One sheet holds the header and all rows, and doWrite writes the data and finishes the
        // file.
        ExcelWriterSheetBuilder sheet = excelWriterBuilder.sheet("sheet1");
        sheet.doWrite(data);

        // The client gets the relative path, the bare file name and a success flag.
        HashMap<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path);
        returnMap.put("filename", fileName);
        returnMap.put("success", true);

        return ReturnMsg.consSuccess(returnMap, "导出成功！");

    }

    /**
     * Appends one cell per code to the row being built, following the code list's order.
     */
    private void addData(List<String> list, List<Map<String, Object>> subData, List<SysCodeListDto> codes) {
        for (SysCodeListDto code : codes) {
            list.add(codeValue(code, subData));
        }
    }

    // 按代码取对应人数，无数据时为 "-"
    private String codeValue(SysCodeListDto code, List<Map<String, Object>> subData) {
        // Null or empty subData gives "-" for every code, and so does a code not found in it.
        // Otherwise the first map whose code matches wins, and its count becomes the cell text;
        // for example, code "1" with count 3 gives "3".
        if(CollectionUtils.isEmpty(subData)) {
            return "-";
        }
        for (Map<String, Object> m : subData) {
            if(StringUtils.equals(String.valueOf(m.get("code")), code.getCode())) {
                return String.valueOf(m.get("count"));
            }
        }
        return "-";
    }

    /**
     * The own unit is always first and is built from the logged-in user's org data rather than
     * queried; the subordinate units returned for the year follow it.
     */
    private List<StaImportUnit> units(int year) {
        String unitId = AuthUtil.getUser().getOrgId();

        List<StaImportUnit> units = new ArrayList<>();

        // 单位自己
        StaImportUnit self = new StaImportUnit();
        self.setUnitId(AuthUtil.getUser().getOrgId());
        self.setUnitName(AuthUtil.getUser().getOrgName());
        self.setVersion(AuthUtil.getUser().getVersion());
        units.add(self);

        // 下级单位
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("year", year);
        // The org id is split before its last character: for "3301", parentCode is "330" and
        // parentCodeSub is "1". An empty org id makes substring throw.
        params.put("parentCode", unitId.substring(0, unitId.length() - 1));
        params.put("parentCodeSub", unitId.substring(unitId.length()-1));
        List<StaImportUnit> subList = staImportUnitService.getListForCategory(params);
        units.addAll(subList);

        return units;
    }

    /**
     * Builds the query for one unit: the user's own unit gets inclSubFlg "0" and every other unit
     * gets "1", while title, version and town come from the unit and the request.
     */
    private SumRow sumRow(int year, String town, StaImportUnit unit) {
        StatisticQueryDTO statisticQueryDTO = new StatisticQueryDTO();
        statisticQueryDTO.setYear(year+"");
        // 单位自己的那个上0下0
        if(StringUtils.equals(unit.getUnitId(), AuthUtil.getUser().getOrgId())) {
            statisticQueryDTO.setInclSubFlg("0");
        } else {
            statisticQueryDTO.setInclSubFlg("1");
        }

        statisticQueryDTO.setTitle(unit.getUnitName());
        statisticQueryDTO.setVersions(unit.getVersion());
        statisticQueryDTO.setTown(town);

        HashMap<String, String> paramMap = statisticHelper.generateParamMap(statisticQueryDTO, Lists.newArrayList(unit.getUnitId()));
        // Only the first row is used, since a single unit id is passed; an empty result makes
        // get(0) throw.
        List<SumRow> list = statisticService.getReportAll(paramMap);

        return list.get(0);
    }

    /**
     * Returns the "list" entry of the first map whose keyName equals the given name, or null when
     * none does; the unchecked cast assumes that entry holds SysCodeListDto objects.
     */
    @SuppressWarnings("unchecked")
    private List<SysCodeListDto> getCodes(String keyName, List<Map<String, Object>> headCodes) {
        for (Map<String, Object> map : headCodes) {
            String inKeyName = String.valueOf(map.get("keyName"));
            if(StringUtils.equals(keyName, inKeyName)) {
                return (List<SysCodeListDto>) map.get("list");
            }
        }
        return null;
    }

    /**
     * Builds a three-level header: the title spans every column, the second level names the group
     * and the third gives the code name. The first three columns repeat their name so it fills
     * both lower levels, and the title uses year + 1 like the file name.
     */
    private List<List<String>> head(int year, List<Map<String, Object>> headCodes) {
        String title = (year+1)+"年各单位上报情况统计表";
        List<List<String>> headTitles = Lists.newArrayList();
        // head
        headTitles.add(Lists.newArrayList(title, "序号", "序号"));
        headTitles.add(Lists.newArrayList(title, "单位名称", "单位名称"));
        headTitles.add(Lists.newArrayList(title, "总人数", "总人数"));

        List<SysCodeListDto> partyList = getCodes("党政领导干部", headCodes);
        // Each group must have at least one code. An empty or missing group aborts with a
        // RuntimeException whose message names the group, before export creates any file.
        if(CollectionUtils.isEmpty(partyList)) {
            throw new RuntimeException("党政领导干部分类异常");
        }
        for (SysCodeListDto sysCode : partyList) {
            headTitles.add(Lists.newArrayList(title, "党政领导干部",
                    formatString(sysCode.getCodeName())));
        }

        List<SysCodeListDto> institutionList = getCodes("事业单位领导干部", headCodes);
        if(CollectionUtils.isEmpty(institutionList)) {
            throw new RuntimeException("事业单位领导干部");
        }
        for (SysCodeListDto sysCode : institutionList) {
            headTitles.add(Lists.newArrayList(title, "事业单位领导干部",
                    formatString(sysCode.getCodeName())));
        }

        List<SysCodeListDto> enterpriseList = getCodes("企业领导干部", headCodes);
        if(CollectionUtils.isEmpty(enterpriseList)) {
            throw new RuntimeException("企业领导干部");
        }
        for (SysCodeListDto sysCode : enterpriseList) {
            headTitles.add(Lists.newArrayList(title, "企业领导干部",
                    formatString(sysCode.getCodeName())));
        }

        List<SysCodeListDto> unitType = getCodes("人员类别", headCodes);
        if(CollectionUtils.isEmpty(unitType)) {
            throw new RuntimeException("人员类别");
        }
        for (SysCodeListDto sysCode : unitType) {
            headTitles.add(Lists.newArrayList(title, "人员类别",
                    formatString(sysCode.getCodeName())));
        }

        List<SysCodeListDto> politic = getCodes("政治面貌", headCodes);
        if(CollectionUtils.isEmpty(politic)) {
            throw new RuntimeException("政治面貌");
        }
        for (SysCodeListDto sysCode : politic) {
            headTitles.add(Lists.newArrayList(title, "政治面貌",
                    formatString(sysCode.getCodeName())));
        }

        List<SysCodeListDto> onJob = getCodes("是否现职", headCodes);
        if(CollectionUtils.isEmpty(onJob)) {
            throw new RuntimeException("是否现职");
        }
        for (SysCodeListDto sysCode : onJob) {
            headTitles.add(Lists.newArrayList(title, "是否现职",
                    formatString(sysCode.getCodeName())));
        }

        List<SysCodeListDto> biaoqian = getCodes("标签", headCodes);
        if(CollectionUtils.isEmpty(biaoqian)) {
            throw new RuntimeException("标签");
        }
        for (SysCodeListDto sysCode : biaoqian) {
            headTitles.add(Lists.newArrayList(title, "标签",
                    formatString(sysCode.getCodeName())));
        }

        return headTitles;
    }

    /**
     * Prepares a code name for a vertical header cell: full-width parentheses become their
     * vertical presentation forms, and a CR LF goes between characters but none after the last.
     * For "正职" the result is 正, CR LF, 职; a null or blank name gives an empty string.
     */
    private static String formatString(String str) {
        StringBuilder  builder = new StringBuilder();
        if(StringUtils.isNotBlank(str)) {
            str = str.replaceAll("\\（", "︵");
            str = str.replaceAll("\\）", "︶");
            for (int i = 0; i < str.length(); i++) {
                if(i < str.length() -1) {
                    builder.append(str.charAt(i)).append("\r\n");
                } else {
                    builder.append(str.charAt(i));
                }
            }
        }
        return builder.toString();
    }

    /**
     * Checks whether the year's middle table exists before export builds anything.
     */
    @Autowired
    private StaMiddleTableService staMiddleTableService;

    /**
     * 自定义列宽度
     **/
    static class ColumnWidthStrategy extends AbstractHeadColumnWidthStyleStrategy {
        /**
         * Fixed widths by column index: columns 0 and 2 get 10, column 1 (the unit name) gets 20,
         * and every code column gets 5, which fits the one-character-per-line headers.
         */
        @Override
        protected Integer columnWidth(Head head, Integer columnIndex) {
            if (0 == columnIndex) {
                return 10;
            } else if (1 == columnIndex) {
                return 20;
            } else if(2 == columnIndex) {
                return 10;
            } else {
                return 5;
            }
        }

    }
}
