/*
 * Builds a bundle of six Excel workbooks and returns its location. exportExcelData() calls six
 * private builders in order, and each builder fetches rows from one ExcelExportInfoService query.
 * Each builder fills an .xls template under the class path's static folder and writes the result
 * into static/excelExportOther under a unique name. The caller zips the six files into one
 * timestamped archive in that same directory, deletes the six .xls files, and returns the archive
 * path relative to "static". A builder signals failure by returning null, and in that case the
 * whole export stops before zipping.
 */
package com.telvirel.personalmatters.inputreport.api.loginfo;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.service.loginfo.ExcelExportInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "天津版：导出管控平台数据")
@RestController
@RequestMapping("/API/excelExportInfo")
public class ExcelExportInfoController {

    private static final Logger log = LoggerFactory.getLogger(ExcelExportInfoController.class);

    @Resource
    private ExcelExportInfoService excelExportInfoService;

    @ApiOperation(value = "导出管控平台数据")
    @PostMapping("/exportExcelData")
    public ReturnMsg exportExcelData() throws Exception {
        // The six builders run one after another, and each writes its workbook before the next
        // starts. A failed builder leaves null, while the others may already have written files.
        String excel11 = baseInfo();
        String excel22 = baseInfo2();
        String excel33 = baseInfo3();
        String excel44 = baseInfo4();
        String excel55 = baseInfo5();
        String excel66 = baseInfo6();
        // isAnyEmpty treats null as empty. If any builder failed, the method returns the "导出失败"
        // text, and no zip is made and no file is deleted.
        if(StringUtils.isAnyEmpty(excel11, excel22, excel33, excel44, excel55, excel66)) {
            return ReturnMsg.consSuccess("导出失败");
        }
        List<File> fileList = new ArrayList<>();
        // The order of the File objects here sets the order of entries passed to the zip utility.
        File file1 = new File(excel11);
        File file2 = new File(excel22);
        File file3 = new File(excel33);
        File file4 = new File(excel44);
        File file5 = new File(excel55);
        File file6 = new File(excel66);
        fileList.add(file1);
        fileList.add(file2);
        fileList.add(file3);
        fileList.add(file4);
        fileList.add(file5);
        fileList.add(file6);

        // The zip name is the current time formatted by the shared no-cut time format, plus
        // ".zip". Two exports formatted to the same text would target the same zip path.
        String zipfileName = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date()) + ".zip";
        // The archive goes into the same excelExportOther directory the builders write to. The
        // builders create that directory, so it exists by this point.
        String zipPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportOther" + File.separator;
        String zipfileFull = zipPath + zipfileName;
        CompressUtils.zipFile(fileList, zipfileFull, null);

        // The six .xls files are removed only after zipFile returns, because the archive is built
        // from them. If zipFile throws, they stay on disk.
        file1.delete();
        file2.delete();
        file3.delete();
        file4.delete();
        file5.delete();
        file6.delete();
        // Cuts the absolute path at the first "static", giving for example
        // "static/excelExportOther/<time>.zip". This requires that the class path itself does not
        // contain "static".
        return ReturnMsg.consSuccess(zipfileFull.substring(zipfileFull.indexOf("static")), "导出成功");
    }

    private String baseInfo() throws Exception {
        Map<String, Object> t_queryParam = new HashMap<>();
        // The query runs outside the try block. A failure here propagates out of exportExcelData
        // instead of turning into a null return.
        List<Map<String, Object>> listMap = excelExportInfoService.getListMap(t_queryParam);
        try {
            // Target directory for the workbook. It is created on first use, together with any
            // missing parents.
            String tempPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportOther";
            File file = new File(tempPath);
            if(!file.exists()) {
                file.mkdirs();
            }

            // Template excelExportTemplate1.xls is read from the class path's static folder.
            String templatePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportTemplate1.xls";
            TemplateExportParams template = new TemplateExportParams(templatePath);
            Map<String, Object> dataMap = Maps.newHashMap();
            // The query rows are the only entry of the model map that is passed to the template
            // engine.
            dataMap.put("data", listMap);
            // EasyPOI's ExcelExportUtil.exportExcel fills the template with the model map and
            // returns an in-memory workbook. Nothing is written to disk until the write below.
            Workbook workbook = ExcelExportUtil.exportExcel(template, dataMap);

            // The "excelN" prefix keeps the six names apart within one export, e.g.
            // "excel1(yyyy-MM-dd-HH-mm-ss)_<random>.xls". The random suffix keeps the names of
            // exports started in the same second apart.
            DateFormat dateFormat = new SimpleDateFormat("(yyyy-MM-dd-HH-mm-ss)"); // 设置时间格式
            String fileName = "excel1" + dateFormat.format(new Date()) + "_" + UUID.randomUUID().toString().replace("-", "") + ".xls";

            // tempPath is decoded a second time before the file name is appended. The result is
            // the absolute path of the new .xls file.
            tempPath = URLDecoder.decode(tempPath, "utf-8");
            tempPath = tempPath + File.separator + fileName;
            FileOutputStream fos = new FileOutputStream(tempPath);
            workbook.write(fos);
            fos.close();

            // The absolute path is returned. exportExcelData wraps it in a File for zipping and
            // deleting.
            return tempPath;
        } catch (Exception e) {
            // Any failure in the template, fill or write steps is logged with the workbook number
            // and turns into a null return.
            log.error("导出excel1失败", e);
        }
        return null;
    }

    private String baseInfo2() throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<>();
        // Same steps as baseInfo with getListMap2 rows and excelExportTemplate2.xls. The file name
        // starts with "excel2".
        List<Map<String, Object>> listMap = excelExportInfoService.getListMap2(t_queryParam);
        try {
            String tempPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportOther";
            File file = new File(tempPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            String templatePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportTemplate2.xls";
            TemplateExportParams template = new TemplateExportParams(templatePath);
            Map<String, Object> dataMap = Maps.newHashMap();
            dataMap.put("data", listMap);
            Workbook workbook = ExcelExportUtil.exportExcel(template, dataMap);

            DateFormat dateFormat = new SimpleDateFormat("(yyyy-MM-dd-HH-mm-ss)");
            String fileName = "excel2" + dateFormat.format(new Date()) + "_" + UUID.randomUUID().toString().replace("-", "") + ".xls";

            tempPath = URLDecoder.decode(tempPath, "utf-8");
            tempPath = tempPath + File.separator + fileName;
            FileOutputStream fos = new FileOutputStream(tempPath);
            workbook.write(fos);
            fos.close();

            return tempPath;
        } catch (Exception e) {
            log.error("导出excel2失败", e);
        }
        return null;
    }

    private String baseInfo3() {
        Map<String, Object> t_queryParam = new HashMap<>();
        // Same steps with getListMap3 rows, the template path shown below, and an "excel3" file
        // name prefix.
        List<Map<String, Object>> listMap = excelExportInfoService.getListMap3(t_queryParam);
        try {
            String tempPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportOther";
            File file = new File(tempPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            String templatePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportTemplate2.xls";
            TemplateExportParams template = new TemplateExportParams(templatePath);
            Map<String, Object> dataMap = Maps.newHashMap();
            dataMap.put("data", listMap);
            Workbook workbook = ExcelExportUtil.exportExcel(template, dataMap);

            DateFormat dateFormat = new SimpleDateFormat("(yyyy-MM-dd-HH-mm-ss)");
            String fileName = "excel3" + dateFormat.format(new Date()) + "_" + UUID.randomUUID().toString().replace("-", "") + ".xls";

            tempPath = URLDecoder.decode(tempPath, "utf-8");
            tempPath = tempPath + File.separator + fileName;
            FileOutputStream fos = new FileOutputStream(tempPath);
            workbook.write(fos);
            fos.close();

            return tempPath;
        } catch (Exception e) {
            log.error("导出excel3失败", e);
        }
        return null;
    }

    private String baseInfo4() {
        Map<String, Object> t_queryParam = new HashMap<>();
        // Same steps with getListMap4 rows and excelExportTemplate4.xls. The file name starts with
        // "excel4".
        List<Map<String, Object>> listMap = excelExportInfoService.getListMap4(t_queryParam);
        try {
            String tempPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportOther";
            File file = new File(tempPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            String templatePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportTemplate4.xls";
            TemplateExportParams template = new TemplateExportParams(templatePath);
            Map<String, Object> dataMap = Maps.newHashMap();
            dataMap.put("data", listMap);
            Workbook workbook = ExcelExportUtil.exportExcel(template, dataMap);

            DateFormat dateFormat = new SimpleDateFormat("(yyyy-MM-dd-HH-mm-ss)");
            String fileName = "excel4" + dateFormat.format(new Date()) + "_" + UUID.randomUUID().toString().replace("-", "") + ".xls";

            tempPath = URLDecoder.decode(tempPath, "utf-8");
            tempPath = tempPath + File.separator + fileName;
            FileOutputStream fos = new FileOutputStream(tempPath);
            workbook.write(fos);
            fos.close();

            return tempPath;
        } catch (Exception e) {
            log.error("导出excel4失败", e);
        }
        return null;
    }

    private String baseInfo5() {
        Map<String, Object> t_queryParam = new HashMap<>();
        // Same steps with getListMap5 rows and excelExportTemplate5.xls. The file name starts with
        // "excel5".
        List<Map<String, Object>> listMap = excelExportInfoService.getListMap5(t_queryParam);
        try {
            String tempPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportOther";
            File file = new File(tempPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            String templatePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportTemplate5.xls";
            TemplateExportParams template = new TemplateExportParams(templatePath);
            Map<String, Object> dataMap = Maps.newHashMap();
            dataMap.put("data", listMap);
            Workbook workbook = ExcelExportUtil.exportExcel(template, dataMap);

            DateFormat dateFormat = new SimpleDateFormat("(yyyy-MM-dd-HH-mm-ss)");
            String fileName = "excel5" + dateFormat.format(new Date()) + "_" + UUID.randomUUID().toString().replace("-", "") + ".xls";

            tempPath = URLDecoder.decode(tempPath, "utf-8");
            tempPath = tempPath + File.separator + fileName;
            FileOutputStream fos = new FileOutputStream(tempPath);
            workbook.write(fos);
            fos.close();

            return tempPath;
        } catch (Exception e) {
            log.error("导出excel5失败", e);
        }
        return null;
    }

    private String baseInfo6() {
        Map<String, Object> t_queryParam = new HashMap<>();
        // Same steps with getListMap6 rows and excelExportTemplate6.xls. The file name starts with
        // "excel6". This is the last workbook before zipping.
        List<Map<String, Object>> listMap = excelExportInfoService.getListMap6(t_queryParam);
        try {
            String tempPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportOther";
            File file = new File(tempPath);
            if (!file.exists()) {
                file.mkdirs();
            }

            String templatePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "excelExportTemplate6.xls";
            TemplateExportParams template = new TemplateExportParams(templatePath);
            Map<String, Object> dataMap = Maps.newHashMap();
            dataMap.put("data", listMap);
            Workbook workbook = ExcelExportUtil.exportExcel(template, dataMap);

            DateFormat dateFormat = new SimpleDateFormat("(yyyy-MM-dd-HH-mm-ss)");
            // The "excel6" prefix plus timestamp and random hex suffix keeps this file apart from
            // the other five workbooks in the shared directory.
            String fileName = "excel6" + dateFormat.format(new Date()) + "_" + UUID.randomUUID().toString().replace("-", "") + ".xls";

            tempPath = URLDecoder.decode(tempPath, "utf-8");
            tempPath = tempPath + File.separator + fileName;
            FileOutputStream fos = new FileOutputStream(tempPath);
            workbook.write(fos);
            fos.close();

            return tempPath;
        } catch (Exception e) {
            log.error("导出excel6失败", e);
        }
        return null;
    }
}
