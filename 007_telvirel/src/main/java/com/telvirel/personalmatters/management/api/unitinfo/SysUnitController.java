/*
 * Serves the unit address book: create or update entries, delete, fetch one, page through, and
 * move data in and out as Excel files. Saving first checks full name, short name and unit id for
 * duplicates, then either assigns a new GUID with creation fields or stamps update fields. Import
 * and export both stage files under a temp folder inside the class path. TMP_PATH_LOCK serialises
 * clearing that folder, and import also holds it while writing and processing the upload. Export
 * fills a template workbook with the matching rows and returns a relative path and file name.
 */
package com.telvirel.personalmatters.management.api.unitinfo;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnit;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "t_sys_unit 通讯录-zzb")
@RestController
@RequestMapping("/API/sysunit")
public class SysUnitController {

    @Autowired
    private SysUnitService sysUnitService;

    /**
     * The path is relative to the decoded class path. Import writes uploads directly into this
     * folder, and export creates one subfolder per call.
     */
    private static final String tmp_path = "static/sysunit/temp/";

    /**
     * Shared by import and export so the temp folder is cleared by one request at a time.
     */
    private static final Object TMP_PATH_LOCK = new Object();

    @ApiOperation("通讯录新增联系人")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "通讯录信息", required = true, dataTypeClass = SysUnit.class)
    })
    @PostMapping("/save")
    public ReturnMsg save(SysUnit saveParam) throws ApiException {
        // The checks run in order: full name, short name, then unit id, so only the first
        // duplicate is reported. Each check gets the record's own id along with the value.
        if (sysUnitService.isDuplicatedFullName(saveParam.getId(), saveParam.getFullName())) {
            throw new ApiException("单位全称重复");
        } else if (sysUnitService.isDuplicatedUnitName(saveParam.getId(), saveParam.getUnitName())) {
            throw new ApiException("单位简称重复");
        } else if (sysUnitService.isDuplicatedUnitId(saveParam.getId(), saveParam.getUnitId())) {
            throw new ApiException("组织机构代码重复");
        }

        // A blank id marks a new record; otherwise the record with this id is updated.
        if (StringUtils.isBlank(saveParam.getId())) {
            //新增
            saveParam.setId(GuidUtil.get());
            saveParam.setCreateBy(AuthUtil.getUser().getUserId());
            saveParam.setCreateDate(new Date());
            sysUnitService.insert(saveParam);
        } else {
            //修改
            saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
            saveParam.setUpdateDate(new Date());
            sysUnitService.update(saveParam);
        }
        return ReturnMsg.consSuccess();
    }

    @ApiOperation("获取最大排序号")
    @PostMapping("/getMaxSort")
    public ReturnMsg getMaxSort() {
        return ReturnMsg.consSuccess().setData(sysUnitService.getMaxSort());
    }

    @ApiOperation("根据id删除数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/delete")
    public ReturnMsg delete(String id) throws ApiException {
        // A blank id is rejected before any service call.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        sysUnitService.deleteById(id);
        return ReturnMsg.consSuccess();
    }

    /**
     * 根据id获取数据
     */
    @ApiOperation("根据id获取数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getById")
    public ReturnMsg getSysUnitinfoById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        return ReturnMsg.consSuccess(sysUnitService.getById(id), "查询成功");
    }

    /**
     * 获取分页数据
     */
    @ApiOperation("获取分页数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pager", paramType = "query", value = "分页信息", required = true, dataTypeClass = Pager.class),
            @ApiImplicitParam(name = "SysUnit", paramType = "query", value = "搜索条件", required = false, dataTypeClass = SysUnit.class)
    })
    @PostMapping("/getList")
    @Translate
    public ReturnPageMsg getList(Pager pager, SysUnit SysUnit) throws ApiException {
        // The search bean becomes the query map, and the count runs on filters alone.
        Map<String, Object> queryParam = new HashMap<>();
        queryParam.putAll(ConvertUtil.beanToMap(SysUnit));
        int rowCount = sysUnitService.getCount(queryParam);
        List<SysUnit> list = new ArrayList<>();
        // The page query runs only for a non-zero count, so an empty result returns count 0 with
        // an empty list.
        if (rowCount > 0) {
            // Paging keys are added to the same map only after counting, so they never affect the
            // total.
            queryParam.putAll(pager.initPage());
            list = sysUnitService.getList(queryParam);
        }
        return ReturnPageMsg.consSuccess(rowCount, list, "查询成功");
    }

    /**
     * 单位通讯录下载模板
     */
    @ApiOperation("下载模板-单位通讯录.xlsx")
    @PostMapping("/downTemplate")
    public ReturnMsg downTemplate() {
        // Only the relative path and name of the fixed template under static are returned; nothing
        // is read or checked here.
        String filename = "模板-单位通讯录.xlsx";
        String path = "static" + File.separator + filename;
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path);
        returnMap.put("filename", filename);
        return ReturnMsg.consSuccess(returnMap);
    }

    /**
     * 单位通讯录导入
     */
    @ApiOperation(value = "导入模板数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class)
    })
    @PostMapping(value = "/import")
    public ReturnMsg importSysUnits(MultipartFile file) throws Exception {
        String error;
        // Clearing the folder, writing the upload and processing it all happen under one lock.
        // Another import or export therefore cannot clear the folder while this file is read.
        synchronized (TMP_PATH_LOCK) {
            clearTmpPath();
            // The class path is URL-decoded so encoded characters become usable file-path
            // characters. The file is named by the current epoch milliseconds plus .xlsx.
            String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + tmp_path + System.currentTimeMillis() + ".xlsx";
            file.transferTo(new File(filePath));
            error = sysUnitService.importSysUnits(filePath);
        }
        // A blank error text from the service means success; any other text is returned as the
        // failure message.
        if (StringUtils.isBlank(error)) {
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail(error);
    }

    /**
     * 单位通讯录导出
     */
    @ApiOperation("导出通讯录数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "SysUnit", paramType = "query", value = "搜索条件", required = false, dataTypeClass = SysUnit.class)
    })
    @PostMapping("/export")
    public ReturnMsg export(SysUnit param) throws Exception {
        // The lock covers only the clearing; the folder creation and workbook writing below happen
        // after it is released.
        synchronized (TMP_PATH_LOCK) {
            clearTmpPath();
        }
        String fileName = "单位通讯录.xlsx";
        // Each export writes into a folder of its own, so a simultaneous export does not overwrite its file.
        String folder = tmp_path + GuidUtil.get() + File.separator;
        String filePath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + folder;
        new File(filePath).mkdirs();
        // The filters go in without paging keys, so every matching row is exported.
        List<SysUnit> dataList = sysUnitService.getList(ConvertUtil.beanToMap(param));
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("dataList", dataList);
        // The template's data comes from the "dataList" key filled above, and its sheet is named
        // before export.
        TemplateExportParams templateExportParams = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/sysUnit.xlsx");
        templateExportParams.setSheetName(new String[]{"通讯录"});
        Workbook workbook = ExcelExportUtil.exportExcel(templateExportParams, dataMap);
        // try-with-resources closes the stream even if writing fails.
        try (FileOutputStream out = new FileOutputStream(filePath + File.separator + fileName)) {
            workbook.write(out);
        }
        Map<String, Object> hashMap = new HashMap();
        // The returned path is relative to the class path (temp folder, GUID folder, file name),
        // not absolute.
        hashMap.put("path", folder + fileName);
        hashMap.put("filename", fileName);
        return ReturnMsg.consSuccess(hashMap, "文件信息");
    }

    /**
     * Creates the temp folder on first use, otherwise empties it. If the path exists but is not a
     * directory, nothing happens.
     */
    private void clearTmpPath() {
        String tmp_path = PathUtils.getDecodedClassPath() + SysUnitController.tmp_path;
        File tmpFile = new File(tmp_path);
        if (!tmpFile.exists()) {
            tmpFile.mkdirs();
        } else if (tmpFile.isDirectory()) {
            try {
                // An IOException while cleaning is printed and swallowed, so the caller carries
                // on.
                FileUtils.cleanDirectory(tmpFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
