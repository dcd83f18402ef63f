/*
 * Receives timely-report packages uploaded as password-protected ".zzb" archives, unpacks them
 * into temporary folders and hands them to the report import service. In the plain flow, a check
 * endpoint unpacks and validates a package and returns its unpacked path. A later import call then
 * sends back only that path, optionally with replacement organisation codes checked beforehand by
 * checkNewUnitId. In the merge flow, checkImport4Merge stores the package under a random token and
 * lists the reports that already exist. import4Merge then reopens that token's folder, keeps the
 * new reports plus the existing ones the client selected, copies their PDFs and stores them.
 */
package com.telvirel.personalmatters.statistic.api.duly;

import com.alibaba.fastjson.JSONObject;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.editor.service.IManagedPersonNewService;
import com.telvirel.personalmatters.editor.util.EditorUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.service.merge.IReportImportService;
import com.telvirel.personalmatters.inputreport.util.FileInfo;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.BatchImportWS;
import com.telvirel.personalmatters.statistic.domain.duly.po.StaDulyReport;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import com.telvirel.personalmatters.statistic.service.duly.IDulyReportImportService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 及时上报-接收
 */
@Api(tags = "及时报告-数据接收")
@RestController
@RequestMapping("/API/dulyReportImport")
public class DulyReportImportController {


    /**
     * Owns the temporary upload and merge directories, checks unpacked packages and performs the
     * imports; every endpoint here goes through it.
     */
    @Resource
    IDulyReportImportService dulyReportImportService;
    /**
     * Used only by checkNewUnitId to validate replacement organisation codes.
     */
    @Resource
    private StaImportUnitService staImportUnitService;
    /**
     * Supplies the store root under which import4Merge copies each report's PDF, grouped into one
     * folder per year.
     */
    @Resource
    private IManagedPersonNewService managedPersonNewService;
    /**
     * Queried by processOxxs to decide whether a parsed report is already on record.
     */
    @Resource
    private IReportImportService reportImportService;


    /**
     * Keeps only the text after the last forward or back slash, so a client name like "a/b\\c.zzb"
     * becomes "c.zzb"; a name with no separator is returned as is.
     */
    private static String baseName(String filename) {
        int idx = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        return idx >= 0 ? filename.substring(idx + 1) : filename;
    }

    /**
     * Saves the upload under its base name in the temp upload directory, then extracts it with the
     * fixed archive password into a sibling folder named after the file without its last
     * extension. For example, "pkg.zzb" unpacks to "<temp>/pkg". Both callers check the ".zzb"
     * suffix first, so the name always contains the dot the substring needs.
     */
    private String uploadAndUnzip(MultipartFile file) throws IOException {
        String filename = baseName(file.getOriginalFilename());
        String tempUploadPath = dulyReportImportService.getTempUploadPath();
        String tempUploadFile = PathUtils.join(tempUploadPath, filename);
        File tempFile = new File(tempUploadFile);
        // An earlier upload with the same name is removed before the new content is written in its
        // place.
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
        file.transferTo(tempFile);
        String unzipPath = PathUtils.join(tempUploadPath, filename.substring(0, filename.lastIndexOf(".")));
        PathUtils.mkOrClean(unzipPath);
        CompressUtils.unZip4j(tempFile, unzipPath, "12380User");
        return unzipPath;
    }

    //几个不符合情况： 1、未选择任何文件，点击导入。2、zzb不正确数据包
    @RequestMapping("/batchImportCheck")
    public ReturnMsg batchImportCheck(List<MultipartFile> files) {
        // The temp upload directory is cleared once per request, before any file is handled. Each
        // file is then checked on its own, and a failure only moves that file into the errors list
        // without stopping the rest.
        dulyReportImportService.cleanTempUploadPath();
        List<FileInfo> fileInfos = new ArrayList<>();
        List<FileInfo> errors = new ArrayList<>();
        for (MultipartFile f : files) {
            try {
                // Any file without the ".zzb" suffix is turned into an exception, so it is
                // reported through the same catch as a failed check.
                if (f != null && f.getOriginalFilename().endsWith(".zzb")) {
                    String unzipPath = uploadAndUnzip(f);
                    // The batch path passes true where checkImport passes false. The returned
                    // "filePath" is kept in the FileInfo so the client can submit it to
                    // batchImport, which imports by getPath().
                    Map<String, Object> checkMap = dulyReportImportService.checkImport(unzipPath, true);
                    fileInfos.add(new FileInfo(f.getOriginalFilename(), String.valueOf(checkMap.get("filePath")), f.getSize(), "上传成功"));
                } else {
                    throw new Exception("请上传正确的zzb压缩文件");
                }
            } catch (Exception e) {
                e.printStackTrace();
                errors.add(new FileInfo(f.getOriginalFilename(), null, f.getSize(), e.getMessage()));
            }
        }
        // The envelope always reports success; per-file outcomes are only in the "success" and
        // "errors" lists.
        Map<String, Object> result = new HashMap<>();
        result.put("success", fileInfos);
        result.put("errors", errors);
        return ReturnMsg.consSuccess(result, "");
    }

    @ApiOperation("数据接收校验")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class)})
    @PostMapping("checkImport")
    @OfflineUpload
    public ReturnMsg checkImport(MultipartFile file) throws Exception {
        // The temp upload directory is cleared before validation. A missing file or a wrong suffix
        // is then rejected before anything is written.
        dulyReportImportService.cleanTempUploadPath();
        if (file == null || (file != null && !file.getOriginalFilename().endsWith(".zzb"))) {
            return ReturnMsg.consFail("请上传正确ZIP压缩文件");
        }
        // Failures while saving or unzipping are outside the try and propagate out of the method;
        // only failures inside the service check become a fail message.
        String unzipPath = uploadAndUnzip(file);
        try {
            Map<String, Object> checkResult = dulyReportImportService.checkImport(unzipPath, false);
            return ReturnMsg.consSuccess(checkResult);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }


    @RequestMapping("/batchImport")
    public ReturnMsg batchImport(@RequestBody List<FileInfo> files) {
        // Imports previously checked packages by their stored paths. Before each file it pushes
        // progress as the count already done and the total; for example, the third of five files
        // is announced with 2 and 5. This response uses the key "error", while batchImportCheck
        // uses "errors".
        List<FileInfo> success = new ArrayList<>();
        List<FileInfo> errors = new ArrayList<>();
        int processed = 0;
        for (FileInfo fileInfo : files) {
            BatchImportWS.write(fileInfo.getName(), processed, files.size());
            try {
                // No replacement code list is passed here, unlike importModifyUnitId.
                dulyReportImportService.importData(fileInfo.getPath(), null);
                fileInfo.setMessage("导入成功");
                success.add(fileInfo);
            } catch (Exception e) {
                e.printStackTrace();
                fileInfo.setMessage("导入失败：" + e.getMessage());
                errors.add(fileInfo);
            }
            processed++;
        }
        // Progress is closed once, after every file has been attempted.
        BatchImportWS.end();
        Map<String, Object> result = new HashMap<>();
        result.put("success", success);
        result.put("error", errors);
        return ReturnMsg.consSuccess(result,"");
    }


    @ApiOperation("数据接收")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件路径", required = true, dataTypeClass = String.class)})
    @PostMapping("import")
    public ReturnMsg importData(@RequestParam("file") String file) throws Exception {
        try {
            // The parameter is the unpacked path returned by checkImport, not an uploaded file.
            // The service's count of stored reports goes into the success message.
            long succeed = dulyReportImportService.importData(file, null);
            String msg = "成功接收及时报告" + succeed + "条。";
            return ReturnMsg.consSuccess(msg);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    /**
     * Same flow as the public importData, except that it forwards a list of replacement
     * organisation codes to the service.
     */
    private ReturnMsg importData(String temp, List<StaValidateUnitSubDto> unitIdList) throws Exception {
        try {
            long succeed = dulyReportImportService.importData(temp, unitIdList);
            String msg = "成功接收及时报告" + succeed + "条。";
            return ReturnMsg.consSuccess(msg);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }
    }

    @ApiOperation("数据接收(可覆盖机构代码)")
    @ApiImplicitParams({@ApiImplicitParam(name = "file", paramType = "form", value = "文件路径", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIdList", paramType = "query", value = "机构代码集合", required = true, dataTypeClass = List.class)
    })
    @PostMapping("importModifyUnitId")
    public ReturnMsg importModifyUnitId(@RequestParam("file") String file, String unitIdList) throws Exception {
        //解析传入的机构代码集合
        List<StaValidateUnitSubDto> uList = JSONObject.parseArray(unitIdList, StaValidateUnitSubDto.class);
        //导入文件
        try {
            // The JSON array from unitIdList is parsed into DTOs and handed to the service
            // together with the package path. Any service failure becomes a fail message carrying
            // its text.
            long succeed = dulyReportImportService.importData(file, uList);
            String msg = "成功接收及时报告" + succeed + "条。";
            return ReturnMsg.consSuccess(msg);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail(e.getMessage());
        }

    }

    @ApiOperation("及时报告接收校验新覆盖机构代码")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "unitIdList", paramType = "query", value = "机构代码集合", required = true, dataTypeClass = List.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/checkNewUnitId")
    public ReturnMsg checkNewUnitId(String unitIdList, String packageList, String year) {
        // Both JSON arrays are parsed into the same DTO type and passed with the year and a fixed
        // argument to the unit service.
        List<StaValidateUnitSubDto> uList = JSONObject.parseArray(unitIdList, StaValidateUnitSubDto.class);
        List<StaValidateUnitSubDto> pList = JSONObject.parseArray(packageList, StaValidateUnitSubDto.class);
        List<StaValidateUnitSubDto> error = staImportUnitService.checkNewUnitId(uList, year, 4, pList);
        // There are three outcomes. A null result means the new codes repeat and the request
        // fails. A non-empty list is returned as data under a success status so the caller can
        // show the problem rows. An empty list is a plain success.
        if (error == null) {
            return ReturnMsg.consFail("新组织机构代码存在重复，请重新填写");
        }
        if (error.size() > 0) {
            ReturnMsg returnMsg = ReturnMsg.consSuccess();
            returnMsg.setData(error);
            return returnMsg;
        } else {
            return ReturnMsg.consSuccess();
        }

    }

    /*数据接收 merge*/

    @PostMapping("/checkImport4Merge")
    public ReturnMsg checkImport4Merge(MultipartFile file) throws Exception {
        // Unlike checkImport, this does not clear the temp upload directory. It uses the separate
        // merge directory, which is cleaned if present, otherwise created, before the package is
        // stored.
        if (file == null || (file != null && !file.getOriginalFilename().endsWith(".zzb"))) {
            return ReturnMsg.consFail("请上传正确ZIP压缩文件");
        }
        String tempPath = dulyReportImportService.getImportPath4Merge();
        File tempD = new File(tempPath);
        if (tempD.exists() && tempD.isDirectory()) {
            FileUtils.cleanDirectory(tempD);
        } else {
            tempD.mkdirs();
        }
        //得到压缩包
        String random = UUID.randomUUID().toString().replace("-", "");
        // The path is built by plain concatenation, so getImportPath4Merge must end with a
        // separator for the archive and folder to land inside it.
        String tempFile = tempPath + random + ".zzb";
        file.transferTo(new File(tempFile));
        //解压缩导。
        String unzipPath = tempPath + random + File.separator;
        File unzipD = new File(unzipPath);
        if (unzipD.exists() && unzipD.isDirectory()) {
            FileUtils.cleanDirectory(unzipD);
        } else {
            unzipD.mkdirs();
        }
        File zipFile = new File(tempFile);
        CompressUtils.unZip4j(zipFile, unzipPath, "12380User");
        // Only files directly in the unpacked folder with the ".oxx" suffix are read. listFiles
        // gives null if the folder is missing.
        File[] oxxFiles = new File(unzipPath).listFiles(f -> f.isFile() && f.getName().endsWith(".oxx"));
        // 校验zip中数据。
        if (oxxFiles == null || oxxFiles.length == 0) {
            return ReturnMsg.consFail("数据包中无数据文件");
        }
        File oxxFile = oxxFiles[0];
        Document document = DomUtils.getXMLByFile(oxxFile);
        Element rootElement = document.getRootElement();
        Element headEl = rootElement.element("head");

        //校验数据重复
        Map<String, List<StaDulyReport>> datas = processOxxs(oxxFiles);
        // The random token is returned as "temp"; import4Merge needs it to find this unpacked
        // folder again.
        Map<String, Object> result = new HashMap<>();
        result.put("temp", random);
        List<StaDulyReport> exists = datas.get("exists");
        if (CollectionUtils.isNotEmpty(exists)) {
            for (StaDulyReport dulyReport : exists) {
                // Existing reports get their id reset to the package's oldId and are translated
                // before being sent out. The client therefore sees the ids that contain later
                // matches against oldId.
                dulyReport.getBasicInfo().setId(dulyReport.getBasicInfo().getOldId());
                TranslateUtil.TranslateAtt(dulyReport.getBasicInfo());
            }
        }
        result.put("exists", exists);
        return ReturnMsg.consSuccess(result, "");
    }

    /**
     * 从file中分析得到不存在的，已经存在所有数据
     */
    private Map<String, List<StaDulyReport>> processOxxs(File[] oxxFiles) throws IllegalAccessException {
        // Parses every "report" element of each file with procReportNode and looks up a stored
        // record by report date, year, report type and A0184. A match puts the report in "exists",
        // otherwise it goes in "notExists". import4Merge calls this again instead of reusing the
        // check result, so the split reflects the records stored at import time.
        List<StaDulyReport> notExists = new ArrayList<>();
        List<StaDulyReport> exists = new ArrayList<>();
        for (int i = 0; i < oxxFiles.length; i++) {
            File oxxFile = oxxFiles[i];
            Document document = DomUtils.getXMLByFile(oxxFile);
            Element rootElement = document.getRootElement();
            List<Element> allEls = DomUtils.getChildElements(rootElement);
            // Only direct children named "report" are parsed; other children of the root are
            // ignored.
            List<Element> reporters = allEls.stream().filter(element -> "report".equals(element.getName())).collect(Collectors.toList());
            // 取每一个数据分别解析
            for (Element report : reporters) {
                StaDulyReport staDulyReport = dulyReportImportService.procReportNode(report);
                //校验业务规则
                DulyBasicInfo dulyBasicInfo = staDulyReport.getBasicInfo();
                IBasicinfoDto oldBasicinfo = reportImportService.getBasicinfo(
                        dulyBasicInfo.getReportDate(),
                        dulyBasicInfo.getYear(),
                        dulyBasicInfo.getReportType(),
                        dulyBasicInfo.getA0184());
                if (oldBasicinfo != null) {
                    exists.add(staDulyReport);
                } else {
                    notExists.add(staDulyReport);
                }
            }
        }
        return new HashMap<String, List<StaDulyReport>>() {{
            put("exists", exists);
            put("notExists", notExists);
        }};
    }

    @PostMapping("/import4Merge")
    public ReturnMsg import4Merge(@RequestParam("temp") String temp, @RequestParam("ids") String ids) throws Exception {
        // The unpacked folder is found from the temp token. Both paths are made canonical, and a
        // token whose folder falls outside the merge directory gets the same "package does not
        // exist" reply as a missing one.
        String importPath = dulyReportImportService.getImportPath4Merge();
        String unzipPath = PathUtils.join(importPath, temp);
        File importBase = new File(importPath).getCanonicalFile();
        File unzipDir = new File(unzipPath).getCanonicalFile();
        if (!unzipDir.toPath().startsWith(importBase.toPath())) {
            return ReturnMsg.consFail("数据包不存在");
        }
        File[] oxxFiles = new File(unzipPath).listFiles(f -> f.isFile() && f.getName().endsWith(".oxx"));
        // listFiles returns null when the folder is missing or is not a directory.
        if (oxxFiles == null) {
            return ReturnMsg.consFail("数据包不存在");
        }
        Map<String, List<StaDulyReport>> dataMap = processOxxs(oxxFiles);
        List<StaDulyReport> exists = dataMap.get("exists");
        List<StaDulyReport> notExists = dataMap.get("notExists");
        List<StaDulyReport> datas = new ArrayList<>();
        // Every new report is stored. Existing ones are added only when their oldId appears in
        // ids; for example, ids "a1,b2" keeps existing reports with oldId a1 or b2 and skips the
        // rest.
        datas.addAll(notExists);
        //处理覆盖的id
        for (StaDulyReport exist : exists) {
            if (contain(ids, exist)) {
                datas.add(exist);
            }
        }
        //复制pdf文件
        for (StaDulyReport p : datas) {
            // Each PDF is read from the package's "pdf" folder under its oldId and copied into a
            // per-year store folder under its id. All copies run before store4Merge, so a copy
            // failure stops the method before anything is stored.
            String srcPdf = PathUtils.join(unzipPath, "pdf", p.getBasicInfo().getOldId() + ".pdf");
            String yearPath = PathUtils.join(managedPersonNewService.getStorePath(), p.getBasicInfo().getYear() + "");
            EditorUtil.mk(yearPath);
            String targetPdf = PathUtils.join(yearPath, p.getBasicInfo().getId() + ".pdf");
            EditorUtil.copyFile(new File(srcPdf), new File(targetPdf));
        }
        // 入库
        dulyReportImportService.store4Merge(datas);
        return ReturnMsg.consSuccess();
    }

    private boolean contain(String ids, StaDulyReport p) {
        // The ids are split on commas with no trimming, so " a1" does not match "a1", and a null
        // oldId never matches.
        for (String id : ids.split(",")) {
            if (StringUtils.equals(id, p.getBasicInfo().getOldId())) {
                return true;
            }
        }
        return false;
    }

}
