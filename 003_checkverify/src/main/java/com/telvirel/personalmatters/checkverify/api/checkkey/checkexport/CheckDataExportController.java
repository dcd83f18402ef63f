/*
 * Builds two Excel exports of business-interest data and returns the saved file's path trimmed to
 * start at "static". The POST endpoint compares each person's basic-info record for the previous
 * year with the year before. It keeps people whose job level stayed the same while their work unit
 * changed, adds their filed business entries and feedback, and writes an 8-column sheet through
 * exportExcelNew. exportFbExcel walks every person returned by getAllInputreportIdcard and gathers
 * three kinds of rows: reported appendix rows, enterprise-search rows and filed-data rows. It
 * normalises those rows and writes a 32-column sheet through exportExcel. Both writers share
 * createCell, which turns code values into dictionary names when a dictionary key is given.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.checkexport;

import cn.hutool.core.date.DateUtil;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReport9Dto;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.CheckExportEmployDTO;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.CheckExportForBussinessDTO;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.CheckInputreportDTO;
import com.telvirel.personalmatters.checkverify.domain.tianjin.checkexport.dto.ExportForBussinessDTO;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.tianjin.checkexport.CheckDataExportForTianJinService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 核验数据导出
 */
@RestController
@RequestMapping("/API/checkDataExport")
public class CheckDataExportController {
    /**
     * Supplies the business-table, feedback, employment and check-data lookups used by both
     * exports.
     */
    @Autowired
    private CheckDataExportForTianJinService checkDataExportForTianJinService;
    /**
     * Used only by the POST export, to load basic-info lists for one year at a time.
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;

    //生成经商办专项数据excel
    @RequestMapping(value = "/exportForBussiness", method = RequestMethod.POST)
    @ResponseBody
    public ReturnMsg exportForBussinessExcel() throws Exception {
        // One query map serves both year queries; only "year" is changed between them, so the user
        // and type filters carry over.
        Map<String, Object> t_queryParam = new HashMap<>();
        String userId = AuthUtil.getUser().getUserId();
        // Only the first data role is checked; an empty role list makes get(0) throw before any
        // query runs.
        String roleType = AuthUtil.getUser().getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        // When NETWORK_VERSION is "0", results are always limited to the current user's records.
        // Otherwise they are limited only when the first data role is "0", and any other role
        // queries without a createBy filter.
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            t_queryParam.put("createBy", userId);
        } else {
            if ("0".equals(roleType)) {
                t_queryParam.put("createBy", userId);
            }
        }
        // If the current year is Y, this first query uses Y-1 and the second uses Y-2.
        int year = DateUtil.year(new Date()) - 1;
        t_queryParam.put("year", year);
        t_queryParam.put("reportType", "01");
        t_queryParam.put("isTransfer", "0");
        List<IBasicinfoListDto> list = iBasicinfoService.getList(t_queryParam);//查询上年所有人员信息
        //再上一年数据
        t_queryParam.put("year", --year);
        List<IBasicinfoListDto> last = iBasicinfoService.getList(t_queryParam);
        // Records are keyed by getA0184, the same value later written as idCard. The merge
        // function keeps the first record when a key repeats; without it toMap would throw on
        // duplicates.
        Map<String, IBasicinfoListDto> collect = last.stream().collect(Collectors.toMap(e -> e.getA0184(), e -> e,
                (v1, v2) -> v1));
        List<ExportForBussinessDTO> bList = new ArrayList<>();
        // A person is kept only when the earlier year has a record for them, the getA0501B values
        // match and the work units differ. StringUtils.equals counts two nulls as equal, so two
        // null levels pass, while a null unit against a filled one counts as a change.
        list.stream().forEach(e -> {//比对 当年和上年的工作单位 和职务层次 1.一致 2.工作单位不一致(当年的工作单位)
            IBasicinfoListDto lastDto = collect.get(e.getA0184());
            if (lastDto != null && org.apache.commons.lang3.StringUtils.equals(e.getA0501B(), lastDto.getA0501B()) &&
                    !org.apache.commons.lang3.StringUtils.equals(e.getWorkUnit(), lastDto.getWorkUnit())) {
                ExportForBussinessDTO dd = new ExportForBussinessDTO();
                dd.setId(e.getId());
                dd.setYear(String.valueOf(e.getYear()));
                dd.setName(e.getA0101());
                dd.setIdCard(e.getA0184());
                // The formatted yyyy-MM-dd string is later sent as the reportDate parameter of the
                // feedback query.
                dd.setReportDate(DateUtil.formatDate(e.getReportDate()));
                dd.setJobLevel(e.getA0501B());
                dd.setPosition(e.getA0192());
                dd.setWorkUnit(e.getWorkUnit());
                dd.setWorkUnitPre(lastDto.getWorkUnit());//上年工作单位
                bList.add(dd);
            }
        });
        // Entries to drop are collected here and removed after the loop, because removing from
        // bList inside the for-each would throw ConcurrentModificationException.
        List<ExportForBussinessDTO> removeList = new ArrayList<>();
        for (ExportForBussinessDTO dto : bList) {//补充经商办专项、反馈信息
            Map<String, Object> map = new HashMap<>();
            map.put("basicinfoId", dto.getId());
            // Business rows are fetched by the basic-info id, one query per candidate.
            List<String> businessTb = checkDataExportForTianJinService.getBusinessTb(map);//查询经商办表
            if (CollectionUtils.isNotEmpty(businessTb)) {
                String businessTbStr = String.join("\n", businessTb);//每个经商办数据换行
                dto.setBussiness(businessTbStr);
                //查询办结情况
                Map<String, Object> param = new HashMap<>();
                // Feedback is matched by id card, year string and formatted report date rather
                // than by the basic-info id.
                param.put("idCard", dto.getIdCard());
                param.put("year", dto.getYear());
                param.put("reportDate", dto.getReportDate());
                List<String> businessFk = checkDataExportForTianJinService.getBusinessFk(param);
                if (CollectionUtils.isNotEmpty(businessFk)) {
                    // The pieces are joined with a full-width semicolon and a newline, so
                    // ["A","B"] becomes "A；\nB".
                    String businessFkStr = String.join("；\n", businessFk);
                    // A trailing "；" remains only when the last piece ends with one. For example
                    // "A；\nB；" becomes "A；\nB", and the next step turns it into "A；\nB。".
                    if (businessFkStr.endsWith("；")) {//去掉最后的；
                        businessFkStr = businessFkStr.substring(0, businessFkStr.lastIndexOf("；"));
                    }
                    if (!businessFkStr.endsWith("。"))//添加。
                        businessFkStr += "。";
                    dto.setBussinessFk(businessFkStr);
                }
            } else {//没有填报数据 则删除
                removeList.add(dto);
            }
        }
        // removeAll drops every element that equals one in removeList.
        bList.removeAll(removeList);
        // Returns a failure message instead of writing an empty workbook.
        if (CollectionUtils.isEmpty(bList)) {
            return ReturnMsg.consFail("当前年度暂无符合条件数据。");
        }
        // Rows that were kept all carry a joined business string, and this filter also drops any
        // whose string is only whitespace.
        String exportExcel = exportExcelNew(bList.stream().filter(e -> StringUtils.isNotBlank(e.getBussiness())).collect(Collectors.toList()));
        // The path is cut from the first "static", which the export's file path contains, leaving
        // a path relative to the classpath root; a path without it would make substring(-1) throw.
        return ReturnMsg.consSuccess(exportExcel.substring(exportExcel.indexOf("static")), "导出成功");
    }

    /**
     * Writes a header row and then one row per DTO, in list order, to a new folder and returns
     * what ExcelUtil.writeExcel returns.
     */
    public String exportExcelNew(List<ExportForBussinessDTO> list) throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("经商办专项数据");
        /**
         * 设置列宽
         */
        int[] headWidth = {4000, 6000, 6000, 6000, 5000, 5000, 9000, 9000};
        /**
         * 第一层表头
         */
        String[] headTitle = {"姓名", "身份证号", "今年工作单位", "去年工作单位", "职务层次", "现任职务", "经商办企业内容\n(填报的）", "经商办企业内容\n(查询的)"};
        //第一层表头样式
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 14, "楷体", true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 1200, style_head, 1);
        //设置正文样式
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "楷体", false, "center", "center", "thin");
        for (int i = 0; i < list.size(); i++) {
            ExportForBussinessDTO bIE = list.get(i);
            // Data rows start at index 1, leaving row 0 for the header written above.
            Row row = sheet.createRow(i + 1);
            row.setHeightInPoints(48);
            createCell(0, row, style_text, bIE.getName(), null);
            createCell(1, row, style_text, bIE.getIdCard(), null);
            createCell(2, row, style_text, bIE.getWorkUnit(), null);
            createCell(3, row, style_text, bIE.getWorkUnitPre(), null);
            // The "jobLevel" key makes createCell show the dictionary name for the level code
            // instead of the raw code.
            createCell(4, row, style_text, bIE.getJobLevel(), "jobLevel");
            createCell(5, row, style_text, bIE.getPosition(), null);
            createCell(6, row, style_text, bIE.getBussiness(), null);
            createCell(7, row, style_text, bIE.getBussinessFk(), null);
        }
        // The classpath is URL-decoded so encoded characters such as %20 become real path
        // characters. A random UUID folder per call stops repeated exports, which all use the same
        // workbook name, from overwriting each other.
        String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static"
                + File.separator + "dataExport" + File.separator + UUID.randomUUID().toString() + File.separator;
        return ExcelUtil.writeExcel(wb, "经商办专项数据", filePath);
    }

    //生成经商办专项数据excel
    public ReturnMsg exportFbExcel() throws Exception {
        //分支的核对接口
        CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
        // Each entry carries an id, a basicinfoId and getA0184; which branch below handles it
        // depends on the first two.
        List<CheckInputreportDTO> allInputreportIdcard = checkDataExportForTianJinService.getAllInputreportIdcard();//获取当前年度人员
        List<CheckExportForBussinessDTO> reportList9All = new ArrayList<>();//第8、9附表数据
        List<CheckExportForBussinessDTO> searchList9All = new ArrayList<>();//企业查询数据
        List<CheckExportForBussinessDTO> inputreportDataAll = new ArrayList<>();//填报经商办数据
        for (CheckInputreportDTO dto : allInputreportIdcard) {
            // An entry missing either id takes the filed-data branch and ends with continue; only
            // entries with both ids reach the report and search queries below.
            if (dto.getId() == null || dto.getBasicinfoId() == null) {//有核验没报告
                //根据身份证号查询填报经商办内容
                //查询附表数据
                Map<String, Object> param1 = new HashMap<>();
                param1.put("idCard", dto.getA0184());
                List<CheckExportForBussinessDTO> inputreportData = checkDataExportForTianJinService.getInputreportData(param1);
                //查询填报经商办、填报人员信息
                Map<String, Object> param0 = new HashMap<>();
                param0.put("idCard", dto.getA0184());
                List<CheckExportEmployDTO> checkEmploy = checkDataExportForTianJinService.getInputreportEmploy(param0);
                // Keys are the text before the first comma of a work unit, so "X,Y" is stored as
                // "X". When a key repeats, the later employment row wins, and lookups use the
                // business name in getA12.
                Map<String, String> workUnitCache = new HashMap<>();
                Map<String, String> liveTogeCache = new HashMap<>();
                for (CheckExportEmployDTO d : checkEmploy) {
                    if (org.apache.commons.lang3.StringUtils.isNotEmpty(d.getWorkUnit())) {
                        String[] split = d.getWorkUnit().split(",");
                        workUnitCache.put(split[0], d.getEmpUnitType());
                    }
                    // The key is relation followed by name, in the same order as the getA9() +
                    // getA10() lookup below, so both sides must keep that order.
                    if (org.apache.commons.lang3.StringUtils.isNotEmpty(d.getName()) && org.apache.commons.lang3.StringUtils.isNotEmpty(d.getRelation()))
                        liveTogeCache.put(d.getRelation() + d.getName(), d.getLiveToge());
                }
                for (CheckExportForBussinessDTO b : inputreportData) {
                    b.setA13(CheckCompareHandler.numberFormat(b.getA13()));
                    b.setA15(CheckCompareHandler.numberFormat(b.getA15()));
                    b.setA16(CheckCompareHandler.numberFormat(b.getA16()));
                    // Filed rows have no check date, so an empty string keeps that cell blank
                    // rather than null.
                    b.setCheckDate("");
                    b.setInputreportState("已填报");
                    b.setTogether(liveTogeCache.get(b.getA9() + b.getA10()));
                    //营业单位类型
                    b.setBussinessState(workUnitCache.get(b.getA12()));
                }
                inputreportDataAll.addAll(inputreportData);
                continue;
            }
            //查询填报人员信息
            Map<String, Object> param0 = new HashMap<>();
            param0.put("bid", dto.getBasicinfoId());
            // This lookup only fills the unit-type cache; the live-together value for these rows
            // comes from the report and search rows themselves.
            List<CheckExportEmployDTO> checkEmploy = checkDataExportForTianJinService.getCheckEmploy(param0);
            Map<String, String> workUnitCache = new HashMap<>();
            for (CheckExportEmployDTO d : checkEmploy) {
                if (org.apache.commons.lang3.StringUtils.isNotEmpty(d.getWorkUnit())) {
                    String[] split = d.getWorkUnit().split(",");
                    workUnitCache.put(split[0], d.getEmpUnitType());
                }
            }
            //查询第8、9附表数据
            Map<String, Map<String, String>> reportCache = new HashMap<>();
            List<CheckCompareReport9Dto> reportList9 = checkCompareService.getReportList9(dto.getBasicinfoId());
            for (CheckCompareReport9Dto s : reportList9) {
                //本人数据
                if (org.apache.commons.lang3.StringUtils.isEmpty(s.getRelationNum())) {
                    String bid = s.getBasicinfoId();
                    Map<String, Object> param = new HashMap<>();
                    param.put("bid", bid);
                    // One check-data query is made per own row, and the report values below
                    // overwrite its A8 to A24 and place fields.
                    CheckExportForBussinessDTO checkData = checkDataExportForTianJinService.getCheckDataTemp(param);
                    checkData.setA8(s.getInvestMold());
                    checkData.setA9(s.getRelation());
                    checkData.setA10(s.getName());
                    checkData.setA11(s.getCreditCode());//统一社会信用代码
                    checkData.setA12(s.getBusinessName());
                    checkData.setA13(s.getRegisterCapital());
                    checkData.setA14(s.getRegisterType());
                    checkData.setA15(s.getPersonalCapital());
                    checkData.setA16(s.getProportion());
                    // Dates are formatted as yyyy-MM-dd strings for the sheet.
                    checkData.setA17(DateUtils.format(s.getChangeDate(), "yyyy-MM-dd"));
                    checkData.setA18(s.getPosition());
                    checkData.setA19(DateUtils.format(s.getPositionDate(), "yyyy-MM-dd"));
                    checkData.setA20(s.getOperateScope());
                    checkData.setA21(s.getInterestState());
                    checkData.setA22(s.getBusinessType());
                    checkData.setA23(s.getPracticeName());
                    checkData.setA24(s.getPracticeCode());
                    checkData.setRegisterPlace(s.getRegisterPlace());
                    checkData.setCity(s.getCity());
                    checkData.setOperatePlace(s.getOperatePlace());
                    checkData.setInputreportState("已填报");
                    checkData.setTogether(s.getLiveToge());
                    checkData.setBussinessState(workUnitCache.get(s.getBusinessName()));
                    reportList9All.add(checkData);
                } else {
                    //家庭成员
                    if (!reportCache.containsKey(s.getRelationNum())) {
                        reportCache.put(s.getRelationNum(), new HashMap<>());
                    }
                    Map<String, String> map = reportCache.get(s.getRelationNum());
                    // investMold values for the same relationNum are appended with no separator,
                    // so "A" then "B" gives "AB". The other keys are overwritten, so the last row
                    // for that relationNum wins.
                    if (map.containsKey("investMold")) {
                        String investMold = map.get("investMold");
                        map.put("investMold", investMold + s.getInvestMold());
                    } else {
                        map.put("investMold", s.getInvestMold());
                    }
                    map.put("businessName", s.getBusinessName());
                    map.put("registerPlace", s.getRegisterPlace());
                    map.put("city", s.getCity());
                    map.put("operatePlace", s.getOperatePlace());
                    map.put("interestState", s.getInterestState());
                    map.put("practiceName", s.getPracticeName());
                    map.put("practiceCode", s.getPracticeCode());
                }
            }
            //查询企业查询数据
            List<BusinessSearchDto> searchList9 = checkCompareService.getSearchList9New(dto.getId(), "1", dto.getBasicinfoId());
            for (BusinessSearchDto s : searchList9) {
                String fid = s.getFid();
                Map<String, Object> param = new HashMap<>();
                param.put("fid", fid);
                CheckExportForBussinessDTO checkData = checkDataExportForTianJinService.getCheckData(param);
                Map<String, String> reportCacheMap;
                // With no relationNum, an empty map makes every getOrDefault below return "", so
                // the report-only columns stay blank.
                if (org.apache.commons.lang3.StringUtils.isEmpty(s.getRelationNum())) {
                    reportCacheMap = new HashMap<>();
                } else {
                    if (reportCache.containsKey(s.getRelationNum())) {
                        reportCacheMap = reportCache.get(s.getRelationNum());
                    } else {
                        reportCacheMap = new HashMap<>();
                    }
                }
                checkData.setA8(reportCacheMap.getOrDefault("investMold", ""));
                checkData.setA9(s.getRelation());
                checkData.setA10(s.getName());
                // Null or empty codes become "" before the two are concatenated; for example, only
                // a register code "R" gives "R".
                String creditCode = org.apache.commons.lang3.StringUtils.isEmpty(s.getCreditCode()) ? "" : s.getCreditCode();
                String registerCode = org.apache.commons.lang3.StringUtils.isEmpty(s.getRegisterCode()) ? "" : s.getRegisterCode();
                checkData.setA11(creditCode + registerCode);//统一社会信用代码
                checkData.setA12(s.getBusinessName());
                checkData.setA13(s.getRegisterCapital());
                checkData.setA14(s.getRegisterType());
                checkData.setA15(s.getPersonalCapital());
                checkData.setA16(s.getProportion());
                checkData.setA17(s.getInvestDate());
                // With isFR "1" and a position "P", the cell reads "P，法定代表人", and with an empty
                // position just "法定代表人". When isFR is not "1", the cell holds the position, or ""
                // if it is null.
                checkData.setA18(org.apache.commons.lang3.StringUtils.defaultString(s.getPosition()) + ("1".equals(s.getIsFR()) ? (org.apache.commons.lang3.StringUtils.isEmpty(s.getPosition()) ? "法定代表人" : "，法定代表人") : ""));
                checkData.setA19(s.getStartDateGL());
                checkData.setA20(s.getOperateScope());
                checkData.setA22(s.getBusinessType());
                checkData.setA25(s.getCancelDate());
                checkData.setA26(s.getRevokedDate());
                // A search row counts as filed only when it carries a relationNum.
                checkData.setInputreportState(org.apache.commons.lang3.StringUtils.isEmpty(s.getRelationNum()) ? "未填报" : "已填报");
                checkData.setTogether(s.getLiveToge());
                // The unit type of the reported business name is preferred when that lookup gives
                // a non-empty value; otherwise the searched business name's unit type is used.
                String reportBusinessName = reportCacheMap.getOrDefault("businessName", "");
                if (org.apache.commons.lang3.StringUtils.isEmpty(reportBusinessName))
                    checkData.setBussinessState(workUnitCache.get(s.getBusinessName()));
                else
                    checkData.setBussinessState(org.apache.commons.lang3.StringUtils.isEmpty(workUnitCache.get(reportBusinessName)) ? workUnitCache.get(s.getBusinessName()) : workUnitCache.get(reportBusinessName));
                //从第9表获取
                String registerPlace = reportCacheMap.getOrDefault("registerPlace", "");
                String city = reportCacheMap.getOrDefault("city", "");
                String operatePlace = reportCacheMap.getOrDefault("operatePlace", "");
                String interestState = reportCacheMap.getOrDefault("interestState", "");
                String practiceName = reportCacheMap.getOrDefault("practiceName", "");
                String practiceCode = reportCacheMap.getOrDefault("practiceCode", "");
                checkData.setA21(interestState);
                checkData.setA23(practiceName);
                checkData.setA24(practiceCode);
                checkData.setRegisterPlace(registerPlace);
                checkData.setCity(city);
                checkData.setOperatePlace(operatePlace);
                searchList9All.add(checkData);
            }
        }
        // Rows are grouped by source (own report rows, then search rows, then filed rows), not by
        // person.
        List<CheckExportForBussinessDTO> allList = new ArrayList<>();
        allList.addAll(reportList9All);
        allList.addAll(searchList9All);
        allList.addAll(inputreportDataAll);
        for (CheckExportForBussinessDTO dto : allList) {
            //拼接注册地
            String rp = (org.apache.commons.lang3.StringUtils.isEmpty(dto.getRegisterPlace()) ? "" : dto.getRegisterPlace()) +
                    (org.apache.commons.lang3.StringUtils.isEmpty(dto.getCity()) ? "" : dto.getCity());
            dto.setRegisterPlace(rp);
            // The emptiness check must come first, because switching on a null string throws
            // NullPointerException.
            if (org.apache.commons.lang3.StringUtils.isEmpty(dto.getA21())) {
                dto.setA21("");
                continue;
            }
            // "1" becomes "是" and "0" becomes "否"; any other value is left as it is.
            switch (dto.getA21()) {
                case "1":
                    dto.setA21("是");
                    break;
                case "0":
                    dto.setA21("否");
                    break;
            }
        }
        String exportExcel = exportExcel(allList);
        // The returned path is trimmed the same way as in the POST export.
        return ReturnMsg.consSuccess(exportExcel.substring(exportExcel.indexOf("static")), "导出成功");
    }

    /**
     * Writes a 32-column sheet in the same way as exportExcelNew; column order follows headTitle.
     */
    public String exportExcel(List<CheckExportForBussinessDTO> list) throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("经商办专项数据");
        /**
         * 设置列宽
         */
        int[] headWidth = {4000, 4000, 4000, 7000, 4000, 4000, 4000, 4000, 2800, 2800, 2800, 6500, 6500, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 10000, 4000, 4000, 4000, 4000, 4000, 4000, 4000, 4000};
        /**
         * 第一层表头
         */
        String[] headTitle = {"报告人", "身份证号", "报告日期", "工作单位", "职务", "职务层次", "职级", "查核日期", "姓名", "称谓", "共同生活", "统一社会信用代码/注册号", "企业或其他市场主体名称", "企业性质", "是否填报", "投资类型", "注册资本（万元）", "企业状态", "个人出资金额\n（万元）", "出资比例\n（%）", "投资时间", "所担任高级职务", "担任高级职务的时间", "经营范围", "注册地", "经营地", "是否直接发生过经济关系", "营业单位类型", "执业资格名称", "执业证号","注销日期","吊销日期"};
        //第一层表头样式
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 14, "楷体", true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 1200, style_head, 1); //这里写表头宽度和标题
        //设置正文样式
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "楷体", false, "center", "center", "thin");
        for (int i = 0; i < list.size(); i++) {
            CheckExportForBussinessDTO bIE = list.get(i);
            Row row = sheet.createRow(i + 1);
            row.setHeightInPoints(48);//行高
            createCell(0, row, style_text, bIE.getA1(), null);
            createCell(1, row, style_text, bIE.getA2(), null);
            createCell(2, row, style_text, bIE.getA3(), null);
            createCell(3, row, style_text, bIE.getA4(), null);
            createCell(4, row, style_text, bIE.getA5(), null);
            createCell(5, row, style_text, bIE.getA6(), "jobLevel");
            // Passing a dictionary key such as "ZB09A", "relation" or "regType" makes createCell
            // replace the code with its dictionary name when one exists.
            createCell(6, row, style_text, bIE.getA7(), "ZB09A");
            createCell(7, row, style_text, bIE.getCheckDate(), null);
            createCell(8, row, style_text, bIE.getA10(), null);
            createCell(9, row, style_text, bIE.getA9(), "relation");
            // The live-together value is translated only when it is "01" or "02"; any other value
            // leaves the cell blank.
            if (org.apache.commons.lang3.StringUtils.isNotEmpty(bIE.getTogether()) && ("01".equals(bIE.getTogether()) || "02".equals(bIE.getTogether())))
                createCell(10, row, style_text, bIE.getTogether(), "liveToge");
            else
                createCell(10, row, style_text, "", null);
            createCell(11, row, style_text, bIE.getA11(), null);
            createCell(12, row, style_text, bIE.getA12(), null);
            createCell(13, row, style_text, bIE.getBussinessState(), "empUnTp");
            createCell(14, row, style_text, bIE.getInputreportState(), null);
            createCell(15, row, style_text, bIE.getA8(), null);
            createCell(16, row, style_text, bIE.getA13(), null);
            createCell(17, row, style_text, bIE.getA14(), "regType");
            createCell(18, row, style_text, bIE.getA15(), null);
            createCell(19, row, style_text, bIE.getA16(), null);
            createCell(20, row, style_text, bIE.getA17(), null);
            // A literal "null" string in the position text is written as an empty cell.
            createCell(21, row, style_text, "null".equals(bIE.getA18()) ? "" : bIE.getA18(), null);
            createCell(22, row, style_text, bIE.getA19(), null);
            createCell(23, row, style_text, bIE.getA20(), null);
            createCell(24, row, style_text, bIE.getRegisterPlace(), null);
            createCell(25, row, style_text, bIE.getOperatePlace(), null);
            createCell(26, row, style_text, bIE.getA21(), null);
            createCell(27, row, style_text, bIE.getA22(), "bizType");
            createCell(28, row, style_text, bIE.getA23(), null);
            createCell(29, row, style_text, bIE.getA24(), null);
            createCell(30, row, style_text, bIE.getA25(), null);
            createCell(31, row, style_text, bIE.getA26(), null);
        }
        String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static"
                + File.separator + "dataExport" + File.separator + UUID.randomUUID().toString() + File.separator;
        return ExcelUtil.writeExcel(wb, "经商办专项数据", filePath);
    }

    /**
     * Without a dictionary key, the cell gets the text, or "" for null or empty. With a key, the
     * trimmed text is looked up in that dictionary; if no name comes back, the original untrimmed
     * text is kept, and empty text gives "".
     */
    private void createCell(int index, Row row, HSSFCellStyle style_text, String text, String translate) {
        Cell c0 = row.createCell(index);
        c0.setCellStyle(style_text);
        if (StringUtils.isEmpty(translate)) {
            c0.setCellValue(org.apache.commons.lang3.StringUtils.isEmpty(text) ? "" : text);
        } else {
            String temp = "";
            if (!StringUtils.isEmpty(text)) {
                temp = (org.apache.commons.lang3.StringUtils.isEmpty(text) ? "" : TranslateUtil.getCodeNameForCode(translate, text.trim()));
                if (StringUtils.isEmpty(temp))
                    temp = text;
            }
            c0.setCellValue(temp);
        }
    }
}
