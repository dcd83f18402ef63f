/*
 * Transfers out the reports of people chosen by ID card. A query map scoped to the logged-in user
 * selects the matching people. For each one not yet transferred, the code writes a merge record
 * and stamps the current year as isTransfer. It then rebuilds a temporary export directory, writes
 * the report files and a transfer-list workbook, zips the directory and returns the download path,
 * file name and counts. The same query map feeds getTurnList, downloadData and
 * getExcelBasicContainDuly, so the scope set at the start applies to all three. All writes share
 * one transaction.
 */
package com.telvirel.personalmatters.inputreport.api.dataReporting;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineDownload;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListTurnDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeDataPojo;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.ICurrentUnitDto;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeDataService;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.inputreport.util.ExportReportUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds no request state of its own beyond the injected services; each call keeps its working data
 * in local maps and lists.
 */
@Api(tags = "数据管理-数据转出")
@RestController
@RequestMapping("/API/dataExport")
public class ClickOnDataOutController {

    /**
     * Produces the per-person report files through downloadData and supplies the temp export
     * directory path.
     */
    @Autowired
    private ExportReportUtil exportReportUtil;

    @Autowired
    private IBasicinfoService basicinfoService;

    /**
     * Receives the isTransfer stamp instead of basicinfoService for rows whose reportType is "05".
     */
    @Autowired
    private DulyBasicInfoService dulyBasicInfoService;

    /**
     * Stores one merge record per person transferred out for the first time.
     */
    @Autowired
    private IMergeDataService iMergeDataService;

    /**
     * Used only in the ZZB branch, to flag current-unit entries by ID card number.
     */
    @Autowired
    private IUnitService unitService;

    /**
     * 导出
     */
    @ApiOperation("数据转出")
    @ApiImplicitParams({
            // typeNum is not checked here; it is passed unchanged to downloadData.
            @ApiImplicitParam(name = "typeNum", paramType = "query",
                    value = "类型：2，数据转出", required = true, dataTypeClass = int.class),
            @ApiImplicitParam(name = "idCards", paramType = "query",
                    value = "转出人员身份证号集合", required = true, dataTypeClass = List.class)
    })
    @PostMapping(value = {"/exportByIdCard"})
    @ResponseBody
    @OfflineDownload
    @Loginfo(operKind = "5", operType = "0", operContent = "【数据转出】：导出转出数据", operatorFlag = true)
    @Transactional(rollbackFor = Exception.class)
    public ReturnMsg exportByIdCard(int typeNum, @RequestParam("idCards") List<String> idCards) throws ApiException,
            IOException, IllegalAccessException, InterruptedException, ZipException {
        // An empty list is rejected before any query or write, so the transaction has nothing to
        // undo.
        if (CollectionUtils.isEmpty(idCards)) {
            throw new ApiException("参数错误");
        }
        LoginUser user = AuthUtil.getUser();
        // Every key put into this map shapes all three later queries, so adding or removing one
        // changes the workbook and the report files as well as the turn list.
        Map<String, Object> param = new HashMap<>();
        //查询加密处理
        param.put("idCards", AesUtil.encrypt(idCards));

        // Only the first data role is consulted; an empty role list makes get(0) throw before any
        // write.
        String roleType = user.getDataRoleList().get(0);

        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // NETWORK_VERSION "0" always limits the query to the user's own reports. Otherwise only
        // roleType "0" does. For example, a networked user whose first role is "1" gets no userId
        // key and sees a wider set.
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            //单机版只能导出本人上报数据
            param.put("userId", user.getUserId());
        } else {
            //角色类型为0时只能导出本人上报数据
            if ("0".equals(roleType)) {
                param.put("userId", user.getUserId());
            }
        }
        // Unit, source type and token are set on every request, whichever scope branch ran above.
        param.put("unitId", user.getOrgId());
        param.put("unitName", user.getOrgName());
        param.put("sourceType", 0);
        param.put("token", user.getToken());
        //按照basicinfoId分组
        param.put("groupBy", "basicinfoId");
        // Because of the groupBy key, each returned row stands for one basicinfoId.
        List<IBasicinfoListTurnDto> iBasicinfoListTurnDtoList = basicinfoService.getTurnList(param);

        for (IBasicinfoListTurnDto listTurnDto : iBasicinfoListTurnDtoList) {
            // Only rows not yet transferred (isTransfer 0 or empty) get a merge record and a year stamp.
            // Exporting the same person again in a later request adds no second merge record.
            if ("0".equals(StringUtils.defaultIfEmpty(listTurnDto.getIsTransfer(), "0"))) {
                //新增导出记录
                IMergeDataPojo mergeDataPojo = new IMergeDataPojo();
                // Each merge record gets a fresh GUID and points back to the basicinfo id through
                // setBasicinfoId.
                mergeDataPojo.setId(GuidUtil.get());
                mergeDataPojo.setBasicinfoId(listTurnDto.getId());
                mergeDataPojo.setName(listTurnDto.getA0101());
                mergeDataPojo.setSex(listTurnDto.getA0104());
                mergeDataPojo.setIdCard(listTurnDto.getA0184());
                mergeDataPojo.setNation(listTurnDto.getA0117());
                mergeDataPojo.setOutUnitId(listTurnDto.getUnitId());
                mergeDataPojo.setOutUnitName(listTurnDto.getUnitName());
                // The turn-out time is the moment of this request.
                mergeDataPojo.setTurnoutData(new Date());
                // A new merge record starts as not received, with source type "0".
                mergeDataPojo.setIsReceive("0");
                mergeDataPojo.setSourceType("0");
                mergeDataPojo.setSecurityClass(listTurnDto.getSecurityClass());
                iMergeDataService.insert(mergeDataPojo);
                //将isTransfer更新为当前年份
                Calendar calendar = Calendar.getInstance();
                // The current calendar year is stored as an int. Any value other than "0" or empty
                // then fails the isTransfer check above on later exports.
                int year = calendar.get(Calendar.YEAR);
                // Rows of report type "05" are stamped through dulyBasicInfoService; every other
                // type goes through basicinfoService.update. Both update objects carry only the id
                // and the year.
                if ("05".equals(listTurnDto.getReportType())) {
                    DulyBasicInfo dulyBasicInfo = new DulyBasicInfo();
                    dulyBasicInfo.setId(listTurnDto.getId());
                    dulyBasicInfo.setIsTransfer(year);
                    dulyBasicInfoService.updateBasicinfoForExport(dulyBasicInfo);
                } else {
                    IBasicinfoPojo basicinfoPojo = new IBasicinfoPojo();
                    basicinfoPojo.setId(listTurnDto.getId());
                    basicinfoPojo.setIsTransfer(year);
                    basicinfoService.update(basicinfoPojo);
                }
            }
        }

        // This runs for every person the scoped query returned, and only when both the ZZB version
        // and ZZB_FUNC_CUT "0" hold.
        if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants
                .ZZB_FUNC_CUT.getName()))) {
            // Unlike the merge loop, this loop does not look at isTransfer.
            for (IBasicinfoListTurnDto listTurnDto : iBasicinfoListTurnDtoList) {
                // 转出时关闭当办事员在系统办事 的标识
                ICurrentUnitDto dto = new ICurrentUnitDto();
                // The update is keyed only by ID card number, with delFlag "1".
                dto.setA0184(listTurnDto.getA0184());
                dto.setDelFlag("1");
                unitService.updateCurrentUnit(dto);
            }
        }

        //清空文件目录
        String tempExportPath = ExportReportUtil.tempExportPath();
        // The zip takes every file in this directory, so it is emptied first to keep an earlier
        // export's files out. If the directory is missing it is created instead; the mkdirs result
        // is not checked.
        File tempDir = new File(tempExportPath);
        if (tempDir.exists() && tempDir.isDirectory()) {
            FileUtils.cleanDirectory(new File(tempExportPath));
        } else {
            tempDir.mkdirs();
        }

        //导出报告人信息
        AtomicInteger atomicInteger = new AtomicInteger(0);
        // The counter starts at 0 and is handed to downloadData; nothing here reads it afterwards.
        Map<String, Object> map = exportReportUtil.downloadData(typeNum, param, user, 0, atomicInteger);
        // When this check fails, the merge records and isTransfer stamps above are rolled back, so
        // a zero-success export marks no one as transferred.
        if (map.containsKey("successCount")) {
            // When downloadData returns no successCount key, the export goes on without this
            // check.
            int successCount = (int) map.get("successCount");
            List<String> errors = (List<String>) map.get("errors");
            if (successCount == 0) {
                // The method returns normally here rather than throwing, so rollback is requested
                // through the current transaction status. This only works while the call runs
                // inside the @Transactional proxy.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                // With errors ["A", "B"], the reply reads "无可转出报告；A，B，无法转出。".
                String errorMessage = String.join("，", errors) + "，无法转出。";
                return ReturnMsg.consFail("无可转出报告；" + errorMessage);
            }
        }
        //导出转出清单
        exportExcel(param, user);

        //生成压缩包
        String zipfileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(iBasicinfoListTurnDtoList))
                + "向其他干部汇总转出的数据-" +
                CommonConstants.getInstance().getDateFormat().format(new Date()) + ".zip";
        // The directory is listed after exportExcel, so anything it wrote there is included. The
        // listing happens before the zip is created in the same directory, so the zip never
        // contains itself.
        List<File> fileList = Arrays.asList(new File(tempExportPath).listFiles());
        // The zip name begins with the prefix for the highest security class among the returned
        // rows.
        createZip(fileList, PathUtils.join(new String[]{tempExportPath, zipfileName}));

        //返回结果处理
        map.put("idsNumber", idCards.size());
        // The current milliseconds are appended as a query string, so every response gives a
        // distinct URL for the same relative zip path.
        map.put("path", "static" + File.separator + "dataExport" + File.separator + user.userDir() + File.separator +
                zipfileName + "?" + System.currentTimeMillis());
        // The offered download name uses the ".zzb" extension with the date in parentheses, while
        // the file on disk keeps the ".zip" name.
        map.put("filename", SecurityUtil.prefix(SecurityUtil.maxSecurityClass(iBasicinfoListTurnDtoList))
                + "向其他干部汇总转出的数据(" +
                CommonConstants.getInstance().getDateFormat().format(new Date()) + ").zzb");

        // count defaults to "0" when downloadData reports none; it is used only in the log text.
        String count = map.containsKey("count") ? map.get("count").toString() : "0";
        String log = "【数据转出】：导出转出数据，共计" + count + "条报告人信息";
        // Log module "0" and the content are set on AuthUtil for this request's log entry.
        AuthUtil.setLogModule("0");
        AuthUtil.setLogContent(log);

        //todo 生成转出日志表数据
        String msg = "当前登录用户：" + user.getShowname() + ",数据转出成功。";
        // Partial failures still return success. For example, errors ["X"] turn the message into
        // "当前登录用户：…,数据转出成功。X，无法转出。".
        if (map.containsKey("errors")) {
            List<String> errors = (List<String>) map.get("errors");
            if (errors.size() > 0) {
                msg += String.join("，", errors) + "，无法转出。";
            }
        }
        return ReturnMsg.consSuccess(map, msg);
    }

    /**
     * Builds a one-sheet workbook with one data row per exported basic-info record and returns the
     * path from writeExcel. Data rows start at index 1 because row 0 is left for the header.
     */
    private String exportExcel(Map<String, Object> param, LoginUser user) throws IllegalArgumentException,
            IllegalAccessException, FileNotFoundException, UnsupportedEncodingException {
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("转出清单");
        //设置宽度
        int[] headWidth = {4000, 2500, 6200, 2500, 5000, 4000, 2500, 12000, 7000, 7000, 4000, 5000, 5000};
        //设置标题
        String[] headTitle = {"姓名", "性别", "身份证号", "年度", "报告日期", "填报类型", "民族", "户籍地", "工作单位", "现任职务", "职务层次",
                "职级", "政治面貌"};

        // The FB version adds a leading 密级 column of width 4000, so both arrays grow from 13 to 14
        // entries. They must stay the same length and follow the order in which cells are created
        // below.
        if (SecurityUtil.isFBVersion()) {
            headWidth = new int[]{4000, 4000, 2500, 6200, 2500, 5000, 4000, 2500, 12000, 7000, 7000, 4000, 5000, 5000};
            headTitle = new String[]{"密级", "姓名", "性别", "身份证号", "年度", "报告日期", "填报类型", "民族", "户籍地",
                    "工作单位", "现任职务", "职务层次", "职级", "政治面貌"};
        }

        // Header and body styles share font and centering; they differ in size (14 against 12) and
        // the boolean flag.
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 14, "楷体",
                true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 700, style_head, 1);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "楷体",
                false, "center", "center", "thin");
        //从数据库导出需要记录的数据
        List<BasicInfoExport> basicInfoById = basicinfoService.getExcelBasicContainDuly(param);
        for (int i = 0; i < basicInfoById.size(); i++) {
            BasicInfoExport bIE = basicInfoById.get(i);
            // c advances once per cell, so in the FB version every later column shifts right by
            // one. For example, 姓名 lands in column 1 there and in column 0 otherwise.
            Row row = sheet.createRow(i + 1);
            int c = 0;
            if (SecurityUtil.isFBVersion()) {
                //密级
                Cell cx = row.createCell(c++);
                cx.setCellStyle(style_text);
                cx.setCellValue(SecurityUtil.getSecurityClassName(bIE.getSecurityClass()));
            }

            //姓名：A0101
            Cell c0 = row.createCell(c++);
            c0.setCellStyle(style_text);
            // A null field becomes an empty string. Coded fields are translated through
            // TranslateUtil only when non-null.
            c0.setCellValue(bIE.getA0101() == null ? "" : bIE.getA0101());

            //性别：A0104
            Cell c1 = row.createCell(c++);
            c1.setCellStyle(style_text);
            // Sex is looked up in the "sex" dictionary.
            c1.setCellValue(bIE.getA0104() == null ? "" : TranslateUtil.getCodeNameForCode("sex",
                    bIE.getA0104()));

            //身份证号：A0184
            Cell c2 = row.createCell(c++);
            c2.setCellStyle(style_text);
            c2.setCellValue(bIE.getA0184() == null ? "" : bIE.getA0184());

            //年度
            Cell c3 = row.createCell(c++);
            c3.setCellStyle(style_text);
            c3.setCellValue(bIE.getYear() == null ? "" : bIE.getYear());

            //报告日期：reportDate
            Cell c4 = row.createCell(c++);
            c4.setCellStyle(style_text);
            c4.setCellValue(bIE.getReportDate() == null ? "" : bIE.getReportDate());

            //填报类型:reportType
            Cell c5 = row.createCell(c++);
            c5.setCellStyle(style_text);
            // The report type is shown by its dictionary name, not its raw code.
            c5.setCellValue(bIE.getReportType() == null ? "" :
                    TranslateUtil.getCodeNameForCode("reportType", bIE.getReportType()));

            //民族：A0117
            Cell c6 = row.createCell(c++);
            c6.setCellStyle(style_text);
            c6.setCellValue(bIE.getA0117() == null ? "" :
                    TranslateUtil.getCodeNameForCode("ethnic", bIE.getA0117()));

            //户籍地：A0111A
            Cell c7 = row.createCell(c++);
            c7.setCellStyle(style_text);
            // A null address becomes "" before formatterAddress, so the formatter never receives
            // null.
            c7.setCellValue(StringUtil.formatterAddress(bIE.getA0111A() == null ? "" : bIE.getA0111A()));

            //工作单位
            Cell c8 = row.createCell(c++);
            c8.setCellStyle(style_text);
            c8.setCellValue(bIE.getWorkUnit() == null ? "" : bIE.getWorkUnit());

            //现职务：A0192
            Cell c9 = row.createCell(c++);
            c9.setCellStyle(style_text);
            c9.setCellValue(bIE.getA0192() == null ? "" : bIE.getA0192());

            //职务层次：A0501B
            Cell c10 = row.createCell(c++);
            c10.setCellStyle(style_text);
            c10.setCellValue(bIE.getA0501B() == null ? "" :
                    TranslateUtil.getCodeNameForCode("jobLevel", bIE.getA0501B()));

            //职级：ZB09A
            Cell c11 = row.createCell(c++);
            c11.setCellStyle(style_text);
            // Rank codes are translated with the "ZB09A" dictionary.
            c11.setCellValue(bIE.getRank() == null ? "" :
                    TranslateUtil.getCodeNameForCode("ZB09A", bIE.getRank()));

            //政治面貌：A0141
            Cell c12 = row.createCell(c++);
            c12.setCellStyle(style_text);
            String politic = bIE.getA0141() == null ? "" :
                    TranslateUtil.getCodeNameForCode("politic", bIE.getA0141());
            // A non-blank A3921 is translated and appended after "，". For codes translating to P
            // and Q this gives "P，Q"; a null A0141 with A3921 set gives "，Q".
            politic = StringUtils.isBlank(bIE.getA3921()) ? politic : politic + "，" +
                    TranslateUtil.getCodeNameForCode("politic", bIE.getA3921());
            c12.setCellValue(politic);

        }
        // The class path is URL-decoded as UTF-8, so escaped characters such as %20 become real
        // path characters. The target is static/dataExport/<userDir>/ under it.
        String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator +
                "dataExport" + File.separator + user.userDir() + File.separator;

        // The workbook name uses prefixDefault, not the highest security class used for the zip
        // name.
        String path = ExcelUtil.writeExcel(wb, SecurityUtil.prefixDefault() + "转出清单", filePath);

        return path;
    }

    private void createZip(List<File> fileList, String zipPath) throws FileNotFoundException, ZipException {
        // Passes null as the third argument of zipFile, unchanged.
        CompressUtils.zipFile(fileList, zipPath, null);
    }

}
