/*
 * Imports a migration package in steps driven by the client. importData stores the uploaded zip
 * under the user's organisation and unpacks it into a per-organisation folder, accepting it only
 * if every extracted file ends in "xml". check lists what is waiting there, and conti imports the
 * files one at a time through ImportForCS, deleting each after success and pushing progress over a
 * websocket. stop sets a per-organisation flag that conti reads before each file, so an import
 * halts between files and the remaining files stay for a later conti. Two maps keyed by
 * organisation id carry that flag and the uploaded zip name from request to request.
 */
package com.telvirel.personalmatters.checkverify.api.importforcs;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.service.importforcs.ImportForCS;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.constants.DataMigrationDirType;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传并导入迁移数据包
 */
@RestController
@RequestMapping("/API/importForCS")
public class ImportForCSController {

    @Autowired
    private ImportForCS importForCS;
    /**
     * A Spring controller is a singleton by default, so these maps are shared by all requests, and
     * ConcurrentHashMap lets concurrent requests update them.
     */
    private final Map<String, Boolean> stopMap = new ConcurrentHashMap<>();
    private final Map<String, String> zipNameMap = new ConcurrentHashMap<>();


    @RequestMapping("/importData")
    @ResponseBody
    public ReturnMsg importData(@RequestParam(value = "file", required = false) MultipartFile file) throws IOException, InterruptedException {
        LoginUser user = AuthUtil.getUser();
        //生成文件路径
        String zipDirPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "importZip" + File.separator + user.getOrgName() + File.separator + DataMigrationDirType.LRSB.getName();
        String zipPath = zipDirPath + File.separator + file.getOriginalFilename();
        // Rejects a name that would resolve outside the target folder or into a subfolder, such as
        // "../x.zip" or "a/x.zip"; only a plain file name lands directly in zipDirPath.
        if (!isDirectChild(new File(zipDirPath), new File(zipPath))) {
            return ReturnMsg.consFail("文件名有误");
        }
        // Stored per organisation so that a later conti can derive its batch name from the most
        // recent upload.
        zipNameMap.put(user.getOrgId(), file.getOriginalFilename());
        //创建文件
        FileUtils.createFile(zipPath);
        File zipFile = new File(zipPath);
        //文件上传
        file.transferTo(zipFile);
        //生成解压文件夹路径
        String unZipDirPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "importData" + File.separator + user.getOrgName() + File.separator + DataMigrationDirType.LRSB.getName() + File.separator;
        //解压文件
        CompressUtils.unZip4j(zipFile, unZipDirPath, "<ZIP_PASSWORD>");
        //获取解压后的文件
        List<String> listFile = CheckVerifyUtils.getFiles(unZipDirPath);
        //验证文件后缀
        boolean allXml = listFile.stream().allMatch(e -> "xml".equals(e.substring(e.lastIndexOf(".") + 1)));
        //删除源文件
        FileUtils.delFile(zipFile);
        // The test reads the text after the last dot and is case-sensitive, so "a.XML" fails. The
        // zip has already been deleted at this point, so a rejected package must be uploaded
        // again.
        if (!allXml) {
            FileUtils.delDirectory(unZipDirPath);
            return ReturnMsg.consFail("文件格式有误");
        }
        return ReturnMsg.consSuccess(listFile, "文件上传成功，开始导入");
    }

    @RequestMapping("/stop")
    @ResponseBody
    public ReturnMsg stop() throws IOException, InterruptedException {
        stopMap.put(AuthUtil.getUser().getOrgId(), true);
        return ReturnMsg.consSuccess("正在停止，请不要退出...");
    }

    @RequestMapping("/check")
    @ResponseBody
    public ReturnMsg check() throws IOException, InterruptedException {
        LoginUser user = AuthUtil.getUser();
        String unZipDirPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "importData" + File.separator + user.getOrgName() + File.separator + DataMigrationDirType.LRSB.getName() + File.separator;
        List<Map<String, Object>> listFile = Lists.newArrayList();
        File file = new File(unZipDirPath);
        if (!file.exists()) {
            return ReturnMsg.consSuccess(null);
        }
        for (File it : file.listFiles()) {
            Map<String, Object> map = Maps.newHashMap();
            // Size is whole kilobytes by integer division, so a 1500-byte file shows as "1KB" and
            // anything under 1024 bytes as "0KB".
            map.put("size", it.length() / 1024 + "KB");
            map.put("name", it.getName());
            // count.xml is left out of the listing; conti deletes it without importing it.
            if (!"count.xml".equalsIgnoreCase(it.getName())) {
                listFile.add(map);
            }
        }
        return ReturnMsg.consSuccess(listFile);
    }

    @RequestMapping("/conti")
    @ResponseBody
    public ReturnMsg conti() throws IOException, InterruptedException, IllegalAccessException, InstantiationException, NoSuchMethodException, NoSuchFieldException, InvocationTargetException {
        Map<String, Integer> websocket = Maps.newHashMap();
        LoginUser user = AuthUtil.getUser();
        // Clears an earlier stop request so that the new run does not halt at its first file.
        stopMap.put(user.getOrgId(), false);
        String unZipDirPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "importData" + File.separator + user.getOrgName() + File.separator + DataMigrationDirType.LRSB.getName();
        List<String> listFile = CheckVerifyUtils.getFiles(unZipDirPath);
        int i = 0;
        websocket.put("all", listFile.size());
        String zipName = zipNameMap.get(user.getOrgId());
        // With no name stored by importData for this organisation there is no batch name, so the
        // run does not start. The map lives only in memory.
        if (zipName == null) {
            return ReturnMsg.consFail("未找到上传文件，请重新上传");
        }
        // The batch name is the zip name without its last extension, cut to 30 characters, plus a
        // 14-digit timestamp; "data.v2.zip" gives "data.v2" followed by the timestamp.
        String fileName = zipName.lastIndexOf(".") < 0 ? zipName : zipName.substring(0, zipName.lastIndexOf("."));
        fileName = fileName.length() > 30 ? fileName.substring(0, 30) : fileName;
        String dataBatch = fileName + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        // Both shared field-element collections are emptied at the start of each run, so entries
        // from an earlier import do not carry into this one.
        DataBatchUtil.getInstance().clearAbsenceFieldElementMap();
        DataBatchUtil.getInstance().clearSpareFieldElementMap();
        for (String str : listFile) {
            // Checked before each file, so a stop takes effect between files. Progress is reset to
            // 0, the folder path is returned and the unprocessed files remain.
            if (Boolean.TRUE.equals(stopMap.get(user.getOrgId()))) {
                websocket.put("now", 0);
                WebSocketServer.sendInfoToOneAddLockForCs(user.getToken(), websocket);
                return ReturnMsg.consSuccess(unZipDirPath);
            }
            if ("count.xml".equalsIgnoreCase(new File(str).getName())) {
                FileUtils.delFile(str);
                continue;
            }
            // On a false result the run ends, and the failing file and every later one stay in the
            // folder.
            Boolean excute = importForCS.excute(str, dataBatch);
            if (!excute) {
                return ReturnMsg.consFail("导入失败，已回滚");
            }
            // Each file is deleted only after it succeeds, so the folder holds exactly the work
            // still to do, which is what check reports and what a resumed conti picks up.
            FileUtils.delFile(str);
            i++;
            websocket.put("now", i);
            WebSocketServer.sendInfoToOneAddLockForCs(user.getToken(), websocket);
        }
        FileUtils.delDirectory(unZipDirPath);
        return ReturnMsg.consSuccess("导入成功");
    }

    /**
     * Compares canonical paths, so "." and ".." segments and links are resolved before child's
     * parent is matched against dir. A child with no parent gives false.
     */
    private static boolean isDirectChild(File dir, File child) throws IOException {
        File parent = child.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(dir.getCanonicalFile());
    }

}
