/*
 * Imports unit information (type "1") or personnel data (any other type; the endpoints send "2")
 * from an uploaded zip. It follows the same upload, list, import and stop cycle as the other
 * migration controller, but it keeps its own maps, so a stop here does not affect that controller.
 * importZIP stores and unpacks the zip into a folder chosen by type and organisation, accepting it
 * only if every file ends in "xml". check lists the waiting files, and conti feeds each one to
 * StaDataMigrationService, deleting it after success and reporting progress over a websocket. stop
 * sets a per-organisation flag that conti reads before each file.
 */
package com.telvirel.personalmatters.checkverify.api.importforcs;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.service.importforcs.StaDataMigrationService;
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
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 单位信息及数据的迁移导入
 */
@RestController
@RequestMapping("/API/staDataMigration")
public class ImportStaDataForCSController {

    private static final Logger log = LoggerFactory.getLogger(ImportStaDataForCSController.class);

    @Autowired
    private StaDataMigrationService staDataMigrationService;
    /**
     * Keyed by organisation id and shared by all requests to this singleton controller. conti
     * depends on the zip name stored by importZIP and on the flag set by stop.
     */
    private final Map<String, Boolean> stopMap = new ConcurrentHashMap<>();
    private final Map<String, String> zipNameMap = new ConcurrentHashMap<>();
    
    /**
     * Type codes sent by clients. TYPE_UNIT selects the unitInfo root and the HZTJDWXX subfolder;
     * any other value selects staDataMigration and HZTJRYXX.
     */
    public static final String TYPE_UNIT = "1";
    public static final String TYPE_DATA = "2";

    @RequestMapping("/importData")
    @ResponseBody
    public ReturnMsg importData(@RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        return importZIP(file, TYPE_DATA);
    }
    
    @RequestMapping("/importUnit")
    @ResponseBody
    public ReturnMsg importUnit(@RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        return importZIP(file, TYPE_UNIT);
    }
    
    /**
     * Has no mapping of its own; both upload endpoints delegate here with a fixed type, so type is
     * never null on this path.
     */
    public ReturnMsg importZIP(MultipartFile file, String type) throws Exception {
    	
        LoginUser user = AuthUtil.getUser();
        //生成文件路径
        String zipPath = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + getFileName(type) + File.separator 
        		+ user.getOrgName() + File.separator + (type.equalsIgnoreCase(TYPE_UNIT) ? DataMigrationDirType.HZTJDWXX.getName() : DataMigrationDirType.HZTJRYXX.getName())
        		+ File.separator + file.getOriginalFilename(), "UTF-8");
        // The whole path, uploaded name included, is URL-decoded, so an encoded name such as
        // "a%20b.zip" is stored as "a b.zip".
        String zipDirPath = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + getFileName(type) + File.separator 
        		+ user.getOrgName() + File.separator + (type.equalsIgnoreCase(TYPE_UNIT) ? DataMigrationDirType.HZTJDWXX.getName() : DataMigrationDirType.HZTJRYXX.getName()), "UTF-8");
        // Runs after decoding, so an encoded "..%2F" in the name is caught as well; only a plain
        // name that resolves directly inside zipDirPath passes.
        if (!isDirectChild(new File(zipDirPath), new File(zipPath))) {
            return ReturnMsg.consFail("文件名有误");
        }
        // Stored per organisation rather than per type, so a unit upload replaces the name that a
        // data conti would otherwise use.
        zipNameMap.put(user.getOrgId(), file.getOriginalFilename());
        //创建文件
        FileUtils.createFile(zipPath);
        File zipFile = new File(zipPath);
        //文件上传
        file.transferTo(zipFile);
        //生成解压文件夹路径
        String unZipDirPath = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + getFileName(type) + File.separator 
        		+ user.getOrgName() + File.separator + (type.equalsIgnoreCase(TYPE_UNIT) ? DataMigrationDirType.HZTJDWXX.getName() : DataMigrationDirType.HZTJRYXX.getName())
        		+ File.separator, "UTF-8");
        //解压文件
        CompressUtils.unZip4j(zipFile, unZipDirPath, "<ZIP_PASSWORD>");
        //删除源文件
        FileUtils.delFile(zipFile);
        //获取解压后的文件
        List<String> listFile = CheckVerifyUtils.getFiles(unZipDirPath);
        //验证文件后缀
        boolean allXml = listFile.stream().allMatch(e -> "xml".equals(e.substring(e.lastIndexOf(".") + 1)));
        // The extension test is case-sensitive on the text after the last dot, so "a.XML" fails.
        // The zip was already deleted above, so a rejected package must be uploaded again.
        if (!allXml) {
            FileUtils.delDirectory(unZipDirPath);
            return ReturnMsg.consFail("文件格式有误");
        }
        return ReturnMsg.consSuccess(listFile, "文件上传成功，开始导入");
    }

    @RequestMapping("/stop")
    @ResponseBody
    public ReturnMsg stop() throws Exception {
        stopMap.put(AuthUtil.getUser().getOrgId(), true);
        return ReturnMsg.consSuccess("正在停止，请不要退出...");
    }

    /**
     * type is a required parameter, so Spring rejects a request without it before check runs.
     */
    @RequestMapping("/check")
    @ResponseBody
    public ReturnMsg check(@RequestParam("type") String type) throws Exception {
        LoginUser user = AuthUtil.getUser();
        String unZipDirPath = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + getFileName(type) + File.separator 
        		+ user.getOrgName() + File.separator + (type.equalsIgnoreCase(TYPE_UNIT) ? DataMigrationDirType.HZTJDWXX.getName() : DataMigrationDirType.HZTJRYXX.getName())
        		+ File.separator, "UTF-8");
        List<Map<String, Object>> listFile = Lists.newArrayList();
        File file = new File(unZipDirPath);
        if (!file.exists()) {
            return ReturnMsg.consSuccess(null);
        }
        // Every file is listed here, count.xml included; sizes are whole kilobytes by integer
        // division.
        for (File it : file.listFiles()) {
            Map<String, Object> map = Maps.newHashMap();
            map.put("size", it.length() / 1024 + "KB");
            map.put("name", it.getName());
            listFile.add(map);
        }
        return ReturnMsg.consSuccess(listFile);
    }

    @RequestMapping("/conti")
    @ResponseBody
    public ReturnMsg conti(@RequestParam("type") String type) throws Exception {
        Map<String, Integer> websocket = Maps.newHashMap();
        LoginUser user = AuthUtil.getUser();
        // Resets the stop flag so that an earlier stop does not halt this run at its first file.
        stopMap.put(user.getOrgId(), false);
        String unZipDirPath = URLDecoder.decode(PathUtils.getClassPath() + "static" + File.separator + getFileName(type) + File.separator 
        		+ user.getOrgName() + File.separator + (type.equalsIgnoreCase(TYPE_UNIT) ? DataMigrationDirType.HZTJDWXX.getName() : DataMigrationDirType.HZTJRYXX.getName())
        		+ File.separator, "UTF-8");
        List<String> listFile = CheckVerifyUtils.getFiles(unZipDirPath);
        String zipName = zipNameMap.get(user.getOrgId());
        if (zipName == null) {
            return ReturnMsg.consFail("未找到上传文件，请重新上传");
        }
        // The batch name is the zip name without its last extension, at most 30 characters, plus a
        // yyyyMMddHHmmss timestamp; "units.zip" gives "units" followed by 14 digits.
        String fileName = zipName.lastIndexOf(".") < 0 ? zipName : zipName.substring(0, zipName.lastIndexOf("."));
        fileName = fileName.length() > 30 ? fileName.substring(0, 30) : fileName;
        websocket.put("all", listFile.size());
        int i = 0;
        String dataBatch = fileName + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        // Emptied once per run so that the collected field-element entries start fresh for this
        // batch.
        DataBatchUtil.getInstance().clearAbsenceFieldElementMap();
        DataBatchUtil.getInstance().clearSpareFieldElementMap();
        for (String str : listFile) {
            // When set, progress is reset to 0 on the websocket and the folder path is returned,
            // leaving the unprocessed files for the next conti.
            if (Boolean.TRUE.equals(stopMap.get(user.getOrgId()))) {
                websocket.put("now", 0);
                WebSocketServer.sendInfoToOneAddLockForCs(user.getToken(), websocket);
                return ReturnMsg.consSuccess(unZipDirPath);
            }
            try {
            	// A type other than "1" or "2" calls neither service method.
            	if(TYPE_UNIT.equals(type)) {
            		staDataMigrationService.saveUnitList(str, dataBatch);
                } else if(TYPE_DATA.equals(type)) {
                	staDataMigrationService.savePojoList(str, dataBatch);
                }
            } catch(Exception e) {
            	// Any exception from the service is logged with its type, path and stack trace and
            	// ends the run; the failing file and the ones after it stay in the folder.
            	log.error("类型type:{}，路径:{}, 异常:{}", type, str, ExceptionUtils.getStackTrace(e));
            	return ReturnMsg.consFail("导入失败，已回滚");
            }
            
            // Each file is deleted only after it succeeds, so the folder holds the files still to
            // import, which is what check shows and what a resumed conti works through.
            FileUtils.delFile(str);
            i++;
            websocket.put("now", i);
            WebSocketServer.sendInfoToOneAddLockForCs(user.getToken(), websocket);
        }
        
        FileUtils.delDirectory(unZipDirPath);
        return ReturnMsg.consSuccess("导入成功");
    }
    
    /**
     * Maps "1" to the unitInfo root and every other value, null included, to staDataMigration.
     */
    private String getFileName(String type) {
    	return TYPE_UNIT.equals(type) ? "unitInfo" : "staDataMigration";
    }

    /**
     * Resolves both paths canonically and returns true only when child's immediate parent is dir
     * itself.
     */
    private static boolean isDirectChild(File dir, File child) throws IOException {
        File parent = child.getCanonicalFile().getParentFile();
        return parent != null && parent.equals(dir.getCanonicalFile());
    }

}
