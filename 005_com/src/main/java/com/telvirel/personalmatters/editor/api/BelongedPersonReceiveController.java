/*
 * Serves POST endpoints under /API/editor/belongedPersonReceive for received person reports:
 * querying by year, report type, keyword and unit, deleting, exporting, and a two-step receive.
 * /import/check branches on the file extension. A .zzb upload is unpacked and checked once. A .zip
 * upload is unpacked, and each of its entries is unpacked again into its own GUID folder and
 * checked. The resulting folder names come back comma-joined as dirName, and /import passes them
 * one by one to the service, sharing a progress helper. Exception40 maps to a failure, and
 * Exception41 maps to a failure with status 41.
 */
package com.telvirel.personalmatters.editor.api;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.editor.domain.pojo.BelongedPersonReceive;
import com.telvirel.personalmatters.editor.service.IBelongedPersonReceiveService;
import com.telvirel.personalmatters.editor.util.EditorUtil;
import com.telvirel.personalmatters.editor.util.Exception40;
import com.telvirel.personalmatters.editor.util.Exception41;
import com.telvirel.personalmatters.editor.util.WsUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/API/editor/belongedPersonReceive")
public class BelongedPersonReceiveController {

    @Resource
    private IBelongedPersonReceiveService belongedPersonReceiveService;

    /**
     * 根据多参数查询接收数据
     *
     * @param year
     * @param reportType
     * @param keyword
     * @param workUnitId
     * @return
     * @throws ApiException
     */
    @PostMapping("/getList")
    public ReturnMsg getList(int year, String reportType, String keyword, String workUnitId) throws ApiException {
        // All four filters are passed unchanged to the service, which does the filtering.
        List<BelongedPersonReceive> result = belongedPersonReceiveService.getList(year, reportType, keyword, workUnitId);
        return ReturnMsg.consSuccess(result);
    }

    /**
     * 删除
     *
     * @param id
     * @return
     * @throws ApiException
     */
    @PostMapping("/remove")
    public ReturnMsg remove(String id) throws ApiException {
        belongedPersonReceiveService.remove(id);
        return ReturnMsg.consSuccess();
    }

    /**
     * 导出
     *
     * @param type
     * @param reportType
     * @param year
     * @param ids
     * @return
     * @throws Exception
     */
    @PostMapping("/export")
    public ReturnMsg export(int type, String reportType, String year, String ids, String workUnitId) throws Exception {
        try {
            // Only Exception40 becomes a failure message; other exceptions propagate.
            String filePath = belongedPersonReceiveService.export(type, reportType, year, ids, workUnitId);
            Map<String, Object> result = new HashMap<>();
            result.put("path", filePath);
            result.put("success", true);
            return ReturnMsg.consSuccess(result);
        } catch (Exception40 e) {
            return ReturnMsg.consFail(e.getMessage());
        }
    }


    /**
     * 接收检测
     *
     * @param file
     * @return
     * @throws Exception
     */
    @PostMapping("/import/check")
    @OfflineUpload(fileType = "zip;zzb", multiple = true, maxSize = 512000L)
    public ReturnMsg impCheck(MultipartFile file, String reportType, int fileType) throws Exception {
        String originalFilename = file.getOriginalFilename();
        // The suffix is taken from the last dot and compared in lower case, so "A.ZIP" takes the
        // zip branch and any other suffix is refused. fileType is not read here.
        String suffix = originalFilename.substring(originalFilename.lastIndexOf("."));
        if (suffix.toLowerCase().equals(".zzb")) {
            //zzb
            return impCheckZzb(file, reportType);
        } else if (suffix.toLowerCase().equals(".zip")) {
            //zip
            return impCheckZip(file, reportType);
        } else {
            return ReturnMsg.consFail("不支持的文件类型");
        }
    }


    /**
     * Saves and unpacks one upload into a GUID folder, like the person controller's check, but
     * passes reportType to the service.
     */
    public ReturnMsg impCheckZzb(MultipartFile file, String reportType) throws Exception {
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), belongedPersonReceiveService.getRelativeTempUserPath());
        EditorUtil.mk(userIdPath);

        String tempFile = PathUtils.join(userIdPath, uploadFileName(userIdPath, file.getOriginalFilename()));
        file.transferTo(new File(tempFile));

        String dirName = GuidUtil.get();
        String unzipPath = PathUtils.join(userIdPath, dirName);
        EditorUtil.mk(unzipPath);
        EditorUtil.unZipUpload(tempFile, unzipPath, "<zip-password>");

        try {
            Map<String, Object> checkResult = belongedPersonReceiveService.impCheckZzb(unzipPath, reportType);
            checkResult.put("dirName", dirName);
            return ReturnMsg.consSuccess(checkResult);
        } catch (Exception40 e) {
            return ReturnMsg.consFail(e.getMessage());
        } catch (Exception41 e) {
            ReturnMsg returnMsg = ReturnMsg.consFail(e.getMessage());
            returnMsg.setStatus(41);
            return returnMsg;
        }
    }

    //先将zip解压到临时文件夹，然后逐个解压其中的文件并检测，报错则终止接收。
    public ReturnMsg impCheckZip(MultipartFile file, String reportType) throws Exception {
        // The outer upload is saved and unpacked here, and each entry it contains is treated as an
        // inner archive in the loop below.
        String userIdPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), belongedPersonReceiveService.getRelativeTempUserPath());
        EditorUtil.mk(userIdPath);

        String tempFile = PathUtils.join(userIdPath, uploadFileName(userIdPath, file.getOriginalFilename()));
        file.transferTo(new File(tempFile));

        String dirName = GuidUtil.get();
        String unzipPath = PathUtils.join(userIdPath, dirName);
        EditorUtil.mk(unzipPath);
        EditorUtil.unZipUpload(tempFile, unzipPath, "<zip-password>");

        File[] zzbFiles = new File(unzipPath).listFiles();
        //不属于该单位人员姓名
        String notBelongs = "";
        //检测返回的说明信息
        String messages = "";
        //报告类型提示信息
        String messageReportType = "";
        //文件名
        String dirNames = "";
        //总数
        int total = 0;
        // Every entry gets its own GUID folder; an Exception40 or Exception41 on any entry ends
        // the whole check at once with that failure.
        for (File f : zzbFiles) {
            String dir = GuidUtil.get();
            String unzip = PathUtils.join(userIdPath, dir);
            EditorUtil.mk(unzip);
            CompressUtils.unZip4j(f, unzip, "<zip-password>");
            try {
                Map<String, Object> cr = belongedPersonReceiveService.impCheckZip(unzip, reportType);

                // Names and messages from each entry are appended with "、" separators, and
                // messageReportType keeps the first non-blank value seen.
                String notBelong = String.valueOf(cr.get("notBelong"));
                if (StringUtils.isNotBlank(notBelong)) {
                    notBelongs += (notBelong + "、");
                }
                String message = String.valueOf(cr.get("message"));
                if (StringUtils.isNotBlank(message)) {
                    messages += (message + "、");
                }
                if (StringUtils.isBlank(messageReportType)) {
                    messageReportType = String.valueOf(cr.get("messageReportType"));
                }
            } catch (Exception40 e) {
                return ReturnMsg.consFail(e.getMessage());
            } catch (Exception41 e) {
                ReturnMsg returnMsg = ReturnMsg.consFail(e.getMessage());
                returnMsg.setStatus(41);
                return returnMsg;
            }
            // Folder names and the count grow only for entries that passed, so three good entries
            // give "g1,g2,g3," and 3.
            dirNames += (dir + ",");
            total++;

        }
        // Each trailing separator is dropped, turning "x、y、" into "x、y", and it is only trimmed
        // when something was added.
        if (StringUtils.isNotBlank(notBelongs)) {
            notBelongs = notBelongs.substring(0, notBelongs.length() - 1);
        }
        if (StringUtils.isNotBlank(messages)) {
            messages = messages.substring(0, messages.length() - 1);
        }
        if (StringUtils.isNotBlank(dirNames)) {
            dirNames = dirNames.substring(0, dirNames.length() - 1);
        }

        // The outer folder is removed because its entries now live in their own folders, and those
        // folders stay behind for /import.
        FileUtils.delDirectory(unzipPath);

        // total and dirName are what the client must send back to /import.
        Map<String, Object> result = new HashMap<>();
        result.put("total", total);
        result.put("notBelong", notBelongs);
        result.put("message", messages);
        result.put("messageReportType", messageReportType);
        result.put("dirName", dirNames);
        return ReturnMsg.consSuccess(result);
    }


    /**
     * 报表正式接收，带进度条反馈
     *
     * @param dirNames
     * @param reportType
     * @param total
     * @param fileType
     * @return
     * @throws Exception
     */
    @PostMapping("/import")
    public ReturnMsg imp(String dirNames, String reportType, int total, int fileType) throws Exception {
        //接收间隔进度条反馈。
        WsUtil.Helper helper = WsUtil.start(total);
        // dirNames is split on commas, and the helper is ended in finally even if one directory
        // fails.
        try {
            for (String dirName : dirNames.split(",")) {
                belongedPersonReceiveService.imp(dirName, reportType, helper, fileType);
            }
        } finally {
            WsUtil.end(helper);
        }

        return ReturnMsg.consSuccess();
    }

    /**
     * Same file-name rule as in the person controller: only the base name is kept, and it must
     * resolve directly inside dir, or an IOException is thrown.
     */
    private static String uploadFileName(String dir, String originalFilename) throws IOException {
        String name = StringUtils.substringAfterLast("/" + StringUtils.defaultString(originalFilename).replace('\\', '/'), "/");
        File base = new File(dir).getCanonicalFile();
        File target = new File(base, name).getCanonicalFile();
        if (!base.equals(target.getParentFile())) {
            throw new IOException("不支持的文件名");
        }
        return name;
    }
}
