/*
 * Exposes REST endpoints that pack this install's database into a password-protected .zzb archive
 * and load such an archive into another install. Export checks replication ids, writes
 * version.json, launches the export Spring Batch job once per table with that table's DTO as JSON
 * under queryParam, checks each table's data folder, writes tableDetails.json and zips the folder.
 * Import saves and unzips the upload, requires an equal system version, launches the import job
 * per data folder and compares row counts. Progress goes over WebSocket keyed by the user's token,
 * and every endpoint reuses the same temp folders under static/DataMigrationTEMP beneath the class
 * path.
 */
package com.telvirel.personalmatters.management.api.datamigration;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationTableDTO;
import com.telvirel.personalmatters.management.domain.datamigration.dto.DataMigrationVersionDTO;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.service.datamigration.DataMigrationDeleteHelper;
import com.telvirel.personalmatters.management.service.datamigration.DataMigrationService;
import com.telvirel.personalmatters.management.service.datamigration.exception.DataMigrationException;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.service.user.impl.SysUserServiceImpl;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.JobParameters;
import org.springframework.batch.core.JobParametersBuilder;
import org.springframework.batch.core.launch.JobLauncher;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 跨操作系统同步数据
 */
@Api(tags = {"跨操作系统同步数据"})
@RestController
@RequestMapping("/API/dataMigration")
public class DataMigrationController {
    // Archive password for the regular package: /export passes it to CompressUtils.zip and /import
    // passes the same value to unZip4j, so changing it leaves packages made earlier unopenable by
    // /import.
    private final String KEY = "<ZIP_PASSWORD>";
    // Archive password for the MZ package, used only by exportMZ and importMZ; because regular and
    // MZ packages are zipped with different keys, each import endpoint can unzip only packages
    // from its own export endpoint.
    private final String KEY_TEST= "<ZIP_PASSWORD_TEST>";
    private final Logger logger = LoggerFactory.getLogger(DataMigrationController.class);
    // Supplies the replication-id checks, batch schema setup, table lists with row counts, init
    // steps, per-table row counts after import, middle-table handling and sequence reset used by
    // all four endpoints.
    @Autowired
    private DataMigrationService dataMigrationService;
    @Autowired
    private SysUserService sysUserService;
    // The exit status is read right after run returns, so both export and import rely on the
    // launcher having finished the job by then.
    @Autowired
    private JobLauncher jobLauncher;
    // Launched once per table; every launch gets a DTO whose time field is set to the current
    // millis, so each launch has different parameters and Spring Batch starts a new job instance
    // instead of refusing an already completed one.
    @Autowired
    private Job dataMigrationExportJob;
    @Autowired
    private Job dataMigrationImportJob;
    // Carries an editor backup alongside the table data: backup4Editor adds a file to the regular
    // export package and restore4Editor reads EditorManagement.zip back during the regular import.
    @Autowired
    private DbBackUpService dbBackUpService;

    // Non-fatal pre-check the client can call before /export: each of three tables whose check
    // returns true adds its number to the prefix, e.g. only t_sta_basicinfo flagged gives "2."
    // followed by the question text. Both branches return success, so the message text alone tells
    // the client whether to ask the user to continue.
    @ApiOperation(value = "导出数据校验")
    @PostMapping(value = "/exportCheck")
    public ReturnMsg exportCheckData() throws DataMigrationException {
        StringBuffer sb = new StringBuffer();
        // Called with false here and with true in exportData; the shown code uses only the
        // boolean, where true means the table has a problem that is reported.
        if (dataMigrationService.checkReplicationId("t_i_basicinfo", false)) {
            sb.append("1.");
        }
        if (dataMigrationService.checkReplicationId("t_sta_basicinfo", false)) {
            sb.append("2.");
        }
        if (dataMigrationService.checkReplicationId("t_check_basicinfo", false)) {
            sb.append("3.");
        }
        if (sb.length() > 0) {
            return ReturnMsg.consSuccess(sb.toString()+"历史数据存在异常，需处理异常数据后再进行导出操作。是否继续？");
        }
        return ReturnMsg.consSuccess();
    }

    // Builds the regular package in order: repeated replication checks, version file, one export
    // job per table, a check that every table with rows produced files, the table-count file with
    // a total row, the optional editor backup, then the zip. Any failed or missing table aborts
    // with one DataMigrationException listing all of them; on success the response carries the
    // relative download path and the file name.
    @ApiOperation(value = "导出数据")
    @PostMapping(value = "/export")
    public ReturnMsg exportData() throws DataMigrationException {
        long start = System.currentTimeMillis();
        logger.warn("dataMigration export start:" + new Date());
        StringBuffer sb = new StringBuffer();
        // 每张表最多检查10次，第10次仍有异常则记录
         for(int i=0;i<10;i++){ boolean b = dataMigrationService.checkReplicationId("t_i_basicinfo", true); if(!b){ break; } if(i==9){
         // A table is reported only when all ten calls return true; the first false breaks out,
         // e.g. true, true, false leaves the table out of sb.
         sb.append("1."); } }
         for(int i=0;i<10;i++){ boolean b = dataMigrationService.checkReplicationId("t_sta_basicinfo", true); if(!b){ break; } if(i==9){
         sb.append("2."); } }
         for(int i=0;i<10;i++){ boolean b = dataMigrationService.checkReplicationId("t_check_basicinfo", true); if(!b){ break; } if(i==9){
         sb.append("3."); } }
        // Unlike exportCheckData, any table still flagged after ten tries stops the export with a
        // failure before the temp folder is touched.
        if (sb.length() > 0) {
            return ReturnMsg.consFail(sb.toString() + "历史数据存在异常，请联系4000000000，处理异常数据后再进行导出操作。");
        }
        // Runs before the first job launch here and in each of the other three endpoints.
        dataMigrationService.createBatchSchema();
        LoginUser user = AuthUtil.getUser();
        DataMigrationVersionDTO dataMigrationVersionDTO = new DataMigrationVersionDTO();
        // The version recorded here is what import compares for exact equality with its own system
        // version before loading anything.
        dataMigrationVersionDTO.setDataVersion(dataMigrationService.getVersion());
        dataMigrationVersionDTO.setSourceDbType(SysConfig.databaseType.name());
        dataMigrationService.initForExport();
        // The class path is URL-decoded so escaped characters such as %20 become real path
        // characters; if decoding throws, the undecoded path is kept and used.
        String realPath = PathUtils.getClassPath();
        try {
            assert realPath != null;
            realPath= URLDecoder.decode(realPath,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Every temp folder and the returned download path are built from this relative part, so
        // the client can resolve the path against the static resources.
        String filePath = "static" + File.separator + "DataMigrationTEMP";
        String exportPath = realPath + filePath + File.separator + "export" + File.separator;
        // Emptied first so files from an earlier export cannot end up inside this package; a
        // folder that does not exist yet is left alone.
        cleanTempDirectory(exportPath);
        String tempPath = exportPath + "data";
        logger.warn("dataMigration export temp path:" + tempPath);
        // version.json and tableDetails.json sit at the export root with table folders under
        // data/; import looks for exactly these names under export/ in the unzipped archive.
        writeFile(dataMigrationVersionDTO, exportPath, "version.json");
        // The counts captured here are written into tableDetails.json and become the numbers
        // import checks its loaded rows against.
        List<DataMigrationTableDTO> tableNameList = dataMigrationService.getTableList();
        int all = 0;
        int i = 1;
        List<String> errorTableList = new ArrayList<>();
        for (DataMigrationTableDTO dataMigrationTableDTO : tableNameList) {
            logger.warn("dataMigration export table[" + dataMigrationTableDTO.getTableName() + "] data count:" + dataMigrationTableDTO.getCount());
            all += dataMigrationTableDTO.getCount();
            dataMigrationTableDTO.setPath(tempPath);
            // Gives this launch a distinct JobParameters value, as explained at the job fields.
            dataMigrationTableDTO.setTime(System.currentTimeMillis());
            try {
                // Progress is table position over table count, e.g. the 3rd of 40 tables is
                // reported as step "8.00" (see sendMessage).
                sendMessage(user, tableNameList.size(), i, dataMigrationTableDTO.getTableName(), 0);
                // JobParameters hold only simple values, so the whole table DTO, including target
                // path and count, travels as one JSON string under queryParam.
                JobParameters jobParameters = new JobParametersBuilder().addString("queryParam", JSON.toJSONString(dataMigrationTableDTO)).toJobParameters();
                JobExecution run = jobLauncher.run(dataMigrationExportJob, jobParameters);
                ExitStatus exitStatus = run.getExitStatus();
                // Only an exit status equal to FAILED is recorded; an exception during launch is
                // recorded with a pointer to the server log, and either way the loop goes on so
                // every table is attempted.
                if (exitStatus.compareTo(ExitStatus.FAILED) == 0) {
                    System.out.println(exitStatus.getExitDescription());
                    errorTableList.add(dataMigrationTableDTO.getTableName() + "【" + exitStatus.getExitDescription() + "】");
                    System.out.println(exitStatus.getExitDescription());
                }
                i++;
            } catch (Exception e) {
                errorTableList.add(dataMigrationTableDTO.getTableName()+"【需要看server.log排查】");
                e.printStackTrace();
            }
        }
        List<String> lostTableList = new ArrayList<>();
        File file; File[] dataFiles;
        // Second pass over the disk: a table with a positive count whose folder under data/ is
        // missing or empty is reported as lost, e.g. count 12 with an empty folder is reported,
        // while count 0 with no folder passes.
        for (DataMigrationTableDTO tableDTO : tableNameList) {
            file = new File(tempPath + File.separator + tableDTO.getTableName());
            dataFiles = file.listFiles();
            if ((dataFiles != null && dataFiles.length != 0) || (tableDTO.getCount() <= 0)) {
                continue;
            }
            lostTableList.add(tableDTO.getTableName() + "表出现异常，该文件夹中没有数据，但查询数据库有" + tableDTO.getCount() + "条数据；");
        }
        // Failed or lost tables abort before tableDetails.json and the zip are written; the partly
        // filled export folder stays until the next export empties it.
        if (errorTableList.size() > 0 || lostTableList.size() > 0) {
            StringBuilder errorMsg = new StringBuilder("");
            if (errorTableList.size() > 0) {
                errorMsg.append("以下表导出数据失败：");
                for (String e : errorTableList) {
                    errorMsg.append(e).append(",");
                }
            }
            // The separator is appended even when one of the two sections is empty, so the message
            // always has both halves.
            errorMsg.append("#####");
            if (lostTableList.size() > 0) {
                errorMsg.append("数据包存在以下问题：");
                for (String e : lostTableList) {
                    errorMsg.append(e).append(",");
                }
            }
            errorMsg.append("请联系技术人员排查问题。");
            throw new DataMigrationException(errorMsg.toString());
        }

        // The total row uses the %ALL_COUNT% name and is added only after all jobs ran, so it
        // never becomes a job or a folder check; on import it sits in the count map and is read
        // only if a data folder had that name.
        DataMigrationTableDTO tableAllDetails = new DataMigrationTableDTO();
        tableAllDetails.setTableName("%ALL_COUNT%");
        tableAllDetails.setCount(all);
        tableNameList.add(tableAllDetails);
        writeFile(tableNameList, exportPath, "tableDetails.json");
        // The editor backup is optional: a null result skips the copy and any exception is only
        // printed, so the export still succeeds without it.
        try{
            String fileForEditor= dbBackUpService.backup4Editor();
            if(fileForEditor!=null) {
                FileUtils.copyFileToDirectory(new File(fileForEditor), new File(exportPath));
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // The zip folder is emptied so only the newest package is kept, and the file name carries
        // the current time from DateUtils.currentTime2 to tell packages apart.
        String zipPath = realPath + filePath + File.separator + "zip" + File.separator;
        cleanTempDirectory(zipPath);
        String zipfileName = "个人事项_导出数据包（用于其他操作系统导入）" + DateUtils.currentTime2() +".zzb";
        zipPath += zipfileName;
        String returnPath = filePath + File.separator + "zip" + File.separator + zipfileName;
        // Packs the whole export folder, including version.json, tableDetails.json, data/ and the
        // editor file if copied, with the regular archive password.
        CompressUtils.zip(exportPath, zipPath, true, KEY);
        long end = System.currentTimeMillis();
        logger.warn("dataMigration export ok,now time:" + new Date() + ",elapsed time:" + ((end - start) / 1000) + ",data count:" + all);
        // Once zipped, the unpacked copy is removed and only the archive under zip/ remains for
        // download.
        cleanTempDirectory(exportPath);

        try {
            // A failed final WebSocket push is only printed, so it never turns a finished export
            // into an error.
            sendOver(user);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Map<String,Object> returnMap=new HashMap<>(16);
        returnMap.put("path",returnPath);
        returnMap.put("filename",zipfileName);

        return ReturnMsg.consSuccess(returnMap, "导出成功。");
    }

    // Tells the client that parsing has begun with step "0" and over 0, before upload handling
    // starts, so the progress view opens even if the later steps take long.
    private void sendImportStartMessage(LoginUser user) throws IOException {
        Map<String, Object> websocket = new HashMap<>();
        String msg = "开始解析文件";
        websocket.put("message", msg);
        websocket.put("step", "0");
        websocket.put("over", 0);
        WebSocketServer.sendInfoToOneAddLockForCs(user.getToken(), websocket);
    }
    // Type 1 labels the message as import, any other value as export. The step is now/all rounded
    // half-up to two decimals and then multiplied by 100, e.g. 1 of 3 gives 0.33 and then "33.00",
    // 2 of 3 gives "67.00". Callers only call it inside loops over the list whose size they pass,
    // so all is at least 1 and the division cannot hit zero.
    private void sendMessage(LoginUser user, int all, int now, String tableName, int type) throws IOException {
        Map<String, Object> websocket = new HashMap<>();
        String temp=type==1?"导入":"导出";
        String msg = temp+"进度（" + now + "/" + all + "），正在"+temp+"：" + tableName;
        BigDecimal step = (BigDecimal.valueOf(now).divide(BigDecimal.valueOf(all),2,BigDecimal.ROUND_HALF_UP)).multiply(BigDecimal.valueOf(100L));
        websocket.put("message", msg);
        websocket.put("step", step.toPlainString());
        websocket.put("over", 0);
        WebSocketServer.sendInfoToOneAddLockForCs(user.getToken(), websocket);
    }

    // Marks the run as finished with over 1 and step "100"; both success and every early
    // version-mismatch return send it so the client's progress view closes.
    private void sendOver(LoginUser user) throws IOException {
        Map<String, Object> websocket = new HashMap<>();
        websocket.put("over", 1);
        websocket.put("step", "100");
        WebSocketServer.sendInfoToOneAddLockForCs(user.getToken(), websocket);
    }

    // The file path is exportPath joined to the name with no separator in between, so exportPath
    // must end with one, as every caller's does; a write failure becomes a DataMigrationException
    // naming the file.
    private void writeFile(Object data, String exportPath, String type) {
        String filePath = exportPath + type;
        File file = new File(filePath);
        try {
            FileUtils.writeStringToFile(file, JSON.toJSONString(data));
        } catch (IOException e) {
            throw new DataMigrationException("写入文件失败：" + type, e);
        }
    }

    // Loads a regular package: saves the first uploaded file, unzips it, checks the layout and the
    // version, then per data folder creates missing middle tables, runs the import job and
    // compares the row count with tableDetails.json. Per-table problems are collected instead of
    // thrown, so every table is attempted; the collected list is thrown at the end after cleanup.
    // A type of "0" stops T_STA_ tables from being added and from being count-checked.
    @ApiOperation(value = "导入数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = List.class)
    })
    @PostMapping(value = "/import")
    @ResponseBody
    @OfflineUpload
    public ReturnMsg importData(@RequestParam(value = "file", required = false) List<MultipartFile> file,String type, HttpServletRequest request) throws DataMigrationException, IOException {
        long start = System.currentTimeMillis();
        logger.warn("&&&dataMigration import start:" + new Date());
        LoginUser user = AuthUtil.getUser();
        // Sent before any file work so the client sees that parsing started while the upload is
        // copied and unzipped.
        sendImportStartMessage(user);
        dataMigrationService.createBatchSchema();
        String realPath = PathUtils.getClassPath();
        try {
            assert realPath != null;
            realPath= URLDecoder.decode(realPath,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String filePath = "static" + File.separator + "DataMigrationTEMP";
        String unzipPath = realPath + filePath + File.separator + "unzip" + File.separator;
        // The unzip folder holds two parts: zzb/ for the uploaded archive as received and temp/
        // for its extracted content.
        cleanTempDirectory(unzipPath);
        String unzipZzbPath = unzipPath + "zzb" + File.separator;
        String unzipTempPath = unzipPath + "temp" + File.separator;
        // 拷贝文件
        try {
            logger.warn("&&&dataMigration upload start..." + new Date());
            // Only the first uploaded file is used; any further files in the list are ignored.
            MultipartFile ff = file.get(0);
            File dir = new File(unzipZzbPath);
            dir.mkdirs();
            // The stored name keeps only the last path segment of the client's file name, so the
            // archive is written directly inside zzb/.
            unzipZzbPath = unzipZzbPath + uploadFileName(ff);
            ff.transferTo(new File(unzipZzbPath));
        } catch (IOException e) {
            throw new DataMigrationException("拷贝文件失败", e);
        }
        logger.warn("&&&dataMigration upload ok..." + new Date());
        // 解压文件
        logger.warn("&&&dataMigration unzip start..." + new Date());
        // A false from unZip4j, e.g. a package from exportMZ with the other password, empties the
        // unzip folder and aborts.
        if (!CompressUtils.unZip4j(new File(unzipZzbPath), unzipTempPath, KEY)) {
            cleanTempDirectory(unzipPath);
            throw new DataMigrationException("解压文件失败");
        }
        logger.warn("&&&dataMigration unzip ok..." + new Date());
        //导入前初始化
        logger.warn("&&&dataMigration init start..." + new Date());
        // Runs before the file-layout and version checks, so it has already happened when those
        // checks reject a package.
        dataMigrationService.initForImport();
        logger.warn("&&&dataMigration init ok..." + new Date());
        //检验文件
        logger.warn("&&&dataMigration check start..." + new Date());
        File versionFile = new File(unzipTempPath + "export" + File.separator + "version.json");
        File tableDetailsFile = new File(unzipTempPath + "export" + File.separator + "tableDetails.json");
        File dataFile = new File(unzipTempPath + "export" + File.separator + "data" + File.separator);
        // All three entries must exist under export/; a package missing any of them is treated as
        // the wrong file.
        if (!versionFile.exists() || !dataFile.exists() || !tableDetailsFile.exists()) {
            cleanTempDirectory(unzipPath);
            throw new DataMigrationException("文件选择错误，请重新选择");
        }
        String dbVersion="";
        // 校验版本
        try {
            String versionStr = FileUtils.readFileToString(versionFile, StandardCharsets.UTF_8.toString());
            DataMigrationVersionDTO dataMigrationVersionDTO = JSON.parseObject(versionStr, DataMigrationVersionDTO.class);
            // The mismatch branches return a failure ReturnMsg instead of throwing, after emptying
            // the unzip folder and sending the finish message so the client stops waiting.
            dbVersion=sysUserService.getSysVersionID().get("version").toString();
            if (!dataMigrationVersionDTO.getDataVersion().equals(dbVersion)) {
                cleanTempDirectory(unzipPath);
                sendOver(user);
                // The two messages show how the result is read: true means the package comes from
                // a higher version than this system, false from a lower one.
                boolean flag =SysUserServiceImpl.versionComparev2Tv1(dbVersion,dataMigrationVersionDTO.getDataVersion());
                if(flag) {
                    return ReturnMsg.consFail("所选文件来自高版本系统，当前电脑需升级系统后再尝试");
                }else{
                    return ReturnMsg.consFail("所选文件来自低版本系统，它需升级系统后再尝试");
                }
            }
            logger.warn("&&&dataMigration import ,source data version:" + dataMigrationVersionDTO.getDataVersion());
        } catch (IOException e) {
            cleanTempDirectory(unzipPath);
            throw new DataMigrationException("数据文件版本信息错误");
        }
        //检验每个表详细信息
        Map<String, Integer> importTableDetails = new HashMap<>(16);
        // Maps table name to exported row count; if a name appeared twice, the later entry would
        // replace the earlier one.
        try {
            String tableDetailsStr = FileUtils.readFileToString(tableDetailsFile, StandardCharsets.UTF_8.toString());
            List<DataMigrationTableDTO> tableDetailsList = JSON.parseObject(tableDetailsStr, new TypeReference<List<DataMigrationTableDTO>>() {
            });
            for (DataMigrationTableDTO dto : tableDetailsList) {
                importTableDetails.put(dto.getTableName(), dto.getCount());
            }
            logger.warn("&&&dataMigration import ,table details ok...");
        } catch (IOException e) {
            cleanTempDirectory(unzipPath);
            throw new DataMigrationException("检验文件信息错误", e);
        }
        // The tables to import come from the folders under data/, not from tableDetails.json; each
        // folder name is used as the table name.
        File[] filesArr = dataFile.listFiles();
        if (filesArr == null || filesArr.length == 0) {
            cleanTempDirectory(unzipPath);
            throw new DataMigrationException("数据文件数据信息错误");
        }
        List<String> errorMessageList = new ArrayList<>();

        // Collects middle tables created during this import and existing tables whose name starts
        // with T_STA_MIDDLE_, which are passed to clearOldMiddleTable after the loop.
        List<String> middleTableList = new ArrayList<>();
        //开始导入
        logger.warn("[dataMigration] check ok..." + new Date());
        int i = 1;
        int importCount;
        int count;
        int all = 0;
        String tableName;
        for (File f : filesArr) {
            tableName = f.getName();
            // 创建新中间表
            try {
                // A table missing here is passed to createMiddleTable; if that returns false, the
                // folder is skipped with an error, and if it succeeds, the table joins the
                // middle-table list. The T_STA_MIDDLE_ prefix check on existing tables is
                // case-sensitive.
                if (!dataMigrationService.hasTable(tableName)) {
                    if (!dataMigrationService.createMiddleTable(tableName)) {
                        logger.error("[dataMigration] import, table[" + tableName + "] not exist...");
                        errorMessageList.add(tableName + "不存在，但导出数据包中有该表数据；");
                        continue;
                    }
                    logger.error("[dataMigration] import, create middle table[" + tableName + "]");
                    middleTableList.add(tableName);
                } else if (tableName.startsWith("T_STA_MIDDLE_")) {
                    middleTableList.add(tableName);
                }
            }catch(Exception e){
                e.printStackTrace();
                errorMessageList.add(f.getName() + "表在创建时出现异常情况：" + e);
                continue;
            }

            // The package's row count for this folder, used both to decide the empty-folder cases
            // and for the count comparison after the job.
            importCount = importTableDetails.get(f.getName());
            File[] dataFiles = f.listFiles();
            // An empty folder with count 0 clears the target table so it matches the empty source;
            // an empty folder with a positive count is reported and the target table is left
            // untouched.
            if ((dataFiles == null || dataFiles.length == 0) && importCount == 0) {
                logger.warn("[dataMigration] import, table[" + f.getName() + "] no data files... ");
                dataMigrationService.clearData(tableName);
                continue;
            }
            if ((dataFiles == null || dataFiles.length == 0) && importCount > 0) {
                errorMessageList.add(f.getName() + "表出现异常，在数据包中没有该表数据，但原数据库有" + importCount + "条数据；");
                continue;
            }
            logger.warn("[dataMigration] import table[" + f.getName() + "]  start..." + new Date());
            DataMigrationTableDTO dataMigrationTableDTO = new DataMigrationTableDTO();
            dataMigrationTableDTO.setTableName(f.getName());
            dataMigrationTableDTO.setPath(f.getAbsolutePath());
            dataMigrationTableDTO.setTime(System.currentTimeMillis());
            // addFlag is false only when the upper-cased name starts with T_STA_ and type is "0",
            // e.g. t_sta_x with type "0" gives false, while the same table with type "1" or a
            // missing type gives true. delFlag is true for every table here.
            dataMigrationTableDTO.setAddFlag(!f.getName().toUpperCase().startsWith("T_STA_") || !"0".equals(type));
            dataMigrationTableDTO.setDelFlag(true);

            try {
                sendMessage(user, filesArr.length, i, f.getName(), 1);
                JobParameters jobParameters = new JobParametersBuilder().addString("queryParam", JSON.toJSONString(dataMigrationTableDTO)).toJobParameters();
                JobExecution run = jobLauncher.run(dataMigrationImportJob, jobParameters);
                ExitStatus exitStatus = run.getExitStatus();
                if (exitStatus.compareTo(ExitStatus.FAILED) == 0) {
                    errorMessageList.add(dataMigrationTableDTO.getTableName() + "表在任务中出现异常情况：" + exitStatus.getExitDescription());
                }

                i++;
                // 对比数据量
                count = dataMigrationService.countData(f.getName());
                logger.warn("&&&dataMigration import table[" + f.getName() + "],db count:" + count + ",import count:" + importCount);
                if (importCount != count && (!f.getName().toUpperCase().startsWith("T_STA_") || !"0".equals(type))) {
                    logger.error("&&&dataMigration import table[" + f.getName() + "]  quantity is different...db count:" + count + ",import count:" + importCount);
                    errorMessageList.add(tableName+"表接收后共" + count + "条，但导出数据包中有" + importCount + "条；");
                }
                // Sums the rows counted in the database for the final log line, not the package
                // counts.
                all += count;
                logger.warn("&&&dataMigration import table[" + f.getName() + "]  ok..." + new Date() + ",count:" + (count));
            } catch (Exception e) {
                e.printStackTrace();
                logger.warn("&&&dataMigration import table[" + f.getName() + "]  error..." + new Date());
                errorMessageList.add(f.getName() + "表出现异常情况：" + e);
            }
        }
        // Middle-table cleanup and the sequence reset after it each record their failure instead
        // of throwing, so the later steps, including temp cleanup, still run.
        try {
            //处理历史中间表数据
            dataMigrationService.clearOldMiddleTable(middleTableList);
        }catch (Exception e){
            e.printStackTrace();
            errorMessageList.add("处理原有中间表数据时出现异常"+e.getMessage());
        }
        try{
            // 重置序列
            dataMigrationService.resetSeq();
        }catch(Exception e){
            e.printStackTrace();
            errorMessageList.add("重置序列表时出现异常"+e.getMessage());
        }
        // 清除内存
        DataMigrationDeleteHelper.clearAll();
        // The editor restore reads EditorManagement.zip from the extracted package; a missing file
        // or any failure is only printed and does not count as an import error.
        try{
            dbBackUpService.restore4Editor(PathUtils.join(new String[]{unzipTempPath, "export", "EditorManagement.zip"}));
        }catch(Exception e){
            e.printStackTrace();
        }
        // The unzip folder is emptied before the result is decided, so it is cleared whether the
        // import ends in success or in the collected error.
        cleanTempDirectory(unzipPath);
        long end = System.currentTimeMillis();
        logger.warn("&&&dataMigration import ok,now time:" + new Date() + ",elapsed time:" + ((end - start) / 1000) + ",all count:" + all);

        try {
            sendOver(user);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // With errors, one DataMigrationException is thrown with the current version in the header
        // and one line per problem; nothing in this method undoes the tables already imported.
        if (errorMessageList.size() == 0) {
            return ReturnMsg.consSuccess("导入成功。");
        }
        StringBuffer sb = new StringBuffer("当前版本【"+dbVersion+"】，出现以下错误，请及时联系技术人员排查问题，以免影响后续使用\n");
        for (String s : errorMessageList) {
            sb.append(s).append("\n");
        }
        throw new DataMigrationException(sb.toString());
    }

    // String.valueOf turns a missing original name into the text "null". Everything up to the last
    // / or \ is dropped, e.g. "C:\tmp\pkg.zzb" gives "pkg.zzb" and "a/../b.zzb" gives "b.zzb". An
    // empty result, "." or ".." is rejected with an IOException, which the caller turns into the
    // copy-failed error.
    private String uploadFileName(MultipartFile ff) throws IOException {
        String name = String.valueOf(ff.getOriginalFilename());
        int idx = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        name = name.substring(idx + 1);
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            throw new IOException("文件名无效");
        }
        return name;
    }

    // Empties the folder's contents but keeps the folder itself; a path that does not exist is a
    // no-op, and an IOException becomes a DataMigrationException.
    private void cleanTempDirectory(String path) throws DataMigrationException {
        try {
            File f = new File(path);
            if (f.exists()) {
                FileUtils.cleanDirectory(new File(path));
            }
        } catch (IOException e) {
            throw new DataMigrationException("清理临时文件失败",e);
        }
    }

    // Same export flow as exportData with these differences: no replication checks, the table list
    // comes from getTableList with "t_check_fb_mz", file names end in TEST, no total row and no
    // editor backup, and the zip uses KEY_TEST. The response also returns the table list with
    // counts as text, since importMZ does not compare counts and that text is the only record of
    // them.
    @ApiOperation(value = "导出数据MZ")
    @PostMapping(value = "/exportMZ")
    public ReturnMsg exportMZ() throws DataMigrationException {
        long start = System.currentTimeMillis();
        logger.warn("dataMigration export start:" + new Date());
        dataMigrationService.createBatchSchema();
        LoginUser user = AuthUtil.getUser();
        DataMigrationVersionDTO dataMigrationVersionDTO = new DataMigrationVersionDTO();
        dataMigrationVersionDTO.setDataVersion(dataMigrationService.getVersion());
        dataMigrationVersionDTO.setSourceDbType(SysConfig.databaseType.name());
        dataMigrationService.initForExport();
        String realPath = PathUtils.getClassPath();
        try {
            assert realPath != null;
            realPath= URLDecoder.decode(realPath,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String filePath = "static" + File.separator + "DataMigrationTEMP";
        String exportPath = realPath + filePath + File.separator + "export" + File.separator;
        cleanTempDirectory(exportPath);
        String tempPath = exportPath + "data";
        logger.warn("dataMigration export temp path:" + tempPath);
        writeFile(dataMigrationVersionDTO, exportPath, "versionTEST.json");
        // The argument selects which tables the service lists; what it includes is decided inside
        // the service.
        List<DataMigrationTableDTO> tableNameList = dataMigrationService.getTableList("t_check_fb_mz");
        int all = 0;
        int i = 1;
        List<String> errorTableList = new ArrayList<>();
        for (DataMigrationTableDTO dataMigrationTableDTO : tableNameList) {
            logger.warn("dataMigration export table[" + dataMigrationTableDTO.getTableName() + "] data count:" + dataMigrationTableDTO.getCount());
            all += dataMigrationTableDTO.getCount();
            dataMigrationTableDTO.setPath(tempPath);
            dataMigrationTableDTO.setTime(System.currentTimeMillis());
            try {
                sendMessage(user, tableNameList.size(), i, dataMigrationTableDTO.getTableName(), 0);
                JobParameters jobParameters = new JobParametersBuilder().addString("queryParam", JSON.toJSONString(dataMigrationTableDTO)).toJobParameters();
                JobExecution run = jobLauncher.run(dataMigrationExportJob, jobParameters);
                ExitStatus exitStatus = run.getExitStatus();
                if (exitStatus.compareTo(ExitStatus.FAILED) == 0) {
                    System.out.println(exitStatus.getExitDescription());
                    errorTableList.add(dataMigrationTableDTO.getTableName() + "【" + exitStatus.getExitDescription() + "】");
                    System.out.println(exitStatus.getExitDescription());
                }
                i++;
            } catch (Exception e) {
                errorTableList.add(dataMigrationTableDTO.getTableName()+"【需要看server.log排查】");
                e.printStackTrace();
            }
        }
        List<String> lostTableList = new ArrayList<>();
        File file; File[] dataFiles;
        for (DataMigrationTableDTO tableDTO : tableNameList) {
            file = new File(tempPath + File.separator + tableDTO.getTableName());
            dataFiles = file.listFiles();
            if ((dataFiles != null && dataFiles.length != 0) || (tableDTO.getCount() <= 0)) {
                continue;
            }
            lostTableList.add(tableDTO.getTableName() + "表出现异常，该文件夹中没有数据，但查询数据库有" + tableDTO.getCount() + "条数据；");
        }
        if (errorTableList.size() > 0 || lostTableList.size() > 0) {
            StringBuilder errorMsg = new StringBuilder("");
            if (errorTableList.size() > 0) {
                errorMsg.append("以下表导出数据失败：");
                for (String e : errorTableList) {
                    errorMsg.append(e).append(",");
                }
            }
            errorMsg.append("#####");
            if (lostTableList.size() > 0) {
                errorMsg.append("数据包存在以下问题：");
                for (String e : lostTableList) {
                    errorMsg.append(e).append(",");
                }
            }
            errorMsg.append("请联系技术人员排查问题。");
            throw new DataMigrationException(errorMsg.toString());
        }
        // Written without the %ALL_COUNT% row, so the file holds only real tables.
        writeFile(tableNameList, exportPath, "tableDetailsTEST.json");
        String zipPath = realPath + filePath + File.separator + "zip" + File.separator;
        cleanTempDirectory(zipPath);
        String zipfileName = "个人事项_导出mz数据包（请勿使用导入数据直接接收，请联系技术支持操作）" + DateUtils.currentTime2() +".zzb";
        zipPath += zipfileName;
        String returnPath = filePath + File.separator + "zip" + File.separator + zipfileName;
        CompressUtils.zip(exportPath, zipPath, true, KEY_TEST);
        long end = System.currentTimeMillis();
        logger.warn("dataMigration export ok,now time:" + new Date() + ",elapsed time:" + ((end - start) / 1000) + ",data count:" + all);
        cleanTempDirectory(exportPath);
        try {
            sendOver(user);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Map<String,Object> returnMap=new HashMap<>(16);
        returnMap.put("path",returnPath);
        returnMap.put("filename",zipfileName);
        // The same list written to tableDetailsTEST.json, returned to the client so the user can
        // later compare it with the data by hand.
        returnMap.put("dataCountText","请记录以下内容，用于导入后计算数据量："+ JSON.toJSONString(tableNameList));
        return ReturnMsg.consSuccess(returnMap, "导出成功。");
    }
    // Loads an MZ package like importData but with KEY_TEST and TEST file names; it creates no
    // middle tables, adds every table without deleting, checks no row counts, and skips
    // middle-table cleanup, the sequence reset and the editor restore. The type parameter is not
    // read here.
    @ApiOperation(value = "导入数据MZ")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = List.class)
    })
    @PostMapping(value = "/importMZ")
    @ResponseBody
    @OfflineUpload
    public ReturnMsg importMZ(@RequestParam(value = "file", required = false) List<MultipartFile> file,String type, HttpServletRequest request) throws DataMigrationException, IOException {
        long start = System.currentTimeMillis();
        logger.warn("&&&dataMigration import start:" + new Date());
        LoginUser user = AuthUtil.getUser();
        sendImportStartMessage(user);
        dataMigrationService.createBatchSchema();
        String realPath = PathUtils.getClassPath();
        try {
            assert realPath != null;
            realPath= URLDecoder.decode(realPath,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String filePath = "static" + File.separator + "DataMigrationTEMP";
        String unzipPath = realPath + filePath + File.separator + "unzip" + File.separator;
        cleanTempDirectory(unzipPath);
        String unzipZzbPath = unzipPath + "zzb" + File.separator;
        String unzipTempPath = unzipPath + "temp" + File.separator;
        // 拷贝文件
        try {
            logger.warn("&&&dataMigration upload start..." + new Date());
            MultipartFile ff = file.get(0);
            File dir = new File(unzipZzbPath);
            dir.mkdirs();
            unzipZzbPath = unzipZzbPath + uploadFileName(ff);
            ff.transferTo(new File(unzipZzbPath));
        } catch (IOException e) {
            throw new DataMigrationException("拷贝文件失败", e);
        }
        logger.warn("&&&dataMigration upload ok..." + new Date());
        // 解压文件
        logger.warn("&&&dataMigration unzip start..." + new Date());
        if (!CompressUtils.unZip4j(new File(unzipZzbPath), unzipTempPath, KEY_TEST)) {
            cleanTempDirectory(unzipPath);
            throw new DataMigrationException("解压文件失败");
        }
        logger.warn("&&&dataMigration unzip ok..." + new Date());
        //导入前初始化
        logger.warn("&&&dataMigration init start..." + new Date());
        dataMigrationService.initForImport();
        logger.warn("&&&dataMigration init ok..." + new Date());
        //检验文件
        logger.warn("&&&dataMigration check start..." + new Date());
        // Only the TEST file names written by exportMZ pass this check.
        File versionFile = new File(unzipTempPath + "export" + File.separator + "versionTEST.json");
        File tableDetailsFile = new File(unzipTempPath + "export" + File.separator + "tableDetailsTEST.json");
        File dataFile = new File(unzipTempPath + "export" + File.separator + "data" + File.separator);
        if (!versionFile.exists() || !dataFile.exists() || !tableDetailsFile.exists()) {
            cleanTempDirectory(unzipPath);
            throw new DataMigrationException("文件选择错误，请重新选择");
        }
        String dbVersion="";
        // 校验版本
        try {
            String versionStr = FileUtils.readFileToString(versionFile, StandardCharsets.UTF_8.toString());
            DataMigrationVersionDTO dataMigrationVersionDTO = JSON.parseObject(versionStr, DataMigrationVersionDTO.class);
            dbVersion=sysUserService.getSysVersionID().get("version").toString();
            if (!dataMigrationVersionDTO.getDataVersion().equals(dbVersion)) {
                cleanTempDirectory(unzipPath);
                sendOver(user);
                boolean flag =SysUserServiceImpl.versionComparev2Tv1(dbVersion,dataMigrationVersionDTO.getDataVersion());
                if(flag) {
                    return ReturnMsg.consFail("所选文件来自高版本系统，当前电脑需升级系统后再尝试");
                }else{
                    return ReturnMsg.consFail("所选文件来自低版本系统，它需升级系统后再尝试");
                }
            }
            logger.warn("&&&dataMigration import ,source data version:" + dataMigrationVersionDTO.getDataVersion());
        } catch (IOException e) {
            cleanTempDirectory(unzipPath);
            throw new DataMigrationException("数据文件版本信息错误");
        }
        //检验每个表详细信息
        Map<String, Integer> importTableDetails = new HashMap<>(16);
        try {
            String tableDetailsStr = FileUtils.readFileToString(tableDetailsFile, StandardCharsets.UTF_8.toString());
            List<DataMigrationTableDTO> tableDetailsList = JSON.parseObject(tableDetailsStr, new TypeReference<List<DataMigrationTableDTO>>() {
            });
            for (DataMigrationTableDTO dto : tableDetailsList) {
                importTableDetails.put(dto.getTableName(), dto.getCount());
            }
            logger.warn("&&&dataMigration import ,table details ok...");
        } catch (IOException e) {
            cleanTempDirectory(unzipPath);
            throw new DataMigrationException("检验文件信息错误", e);
        }
        File[] filesArr = dataFile.listFiles();
        if (filesArr == null || filesArr.length == 0) {
            cleanTempDirectory(unzipPath);
            throw new DataMigrationException("数据文件数据信息错误");
        }
        List<String> errorMessageList = new ArrayList<>();
        List<String> middleTableList = new ArrayList<>();
        //开始导入
        logger.warn("[dataMigration] check ok..." + new Date());
        int i = 1;
        int importCount;
        int all = 0;
        String tableName;
        for (File f : filesArr) {
            tableName = f.getName();
            // Used only for the empty-folder cases here, since no count comparison follows the
            // job.
            importCount = importTableDetails.get(f.getName());
            File[] dataFiles = f.listFiles();
            if ((dataFiles == null || dataFiles.length == 0) && importCount == 0) {
                logger.warn("[dataMigration] import, table[" + f.getName() + "] no data files... ");
                dataMigrationService.clearData(tableName);
                continue;
            }
            if ((dataFiles == null || dataFiles.length == 0) && importCount > 0) {
                errorMessageList.add(f.getName() + "表出现异常，在数据包中没有该表数据，但原数据库有" + importCount + "条数据；");
                continue;
            }
            logger.warn("[dataMigration] import table[" + f.getName() + "]  start..." + new Date());
            DataMigrationTableDTO dataMigrationTableDTO = new DataMigrationTableDTO();
            dataMigrationTableDTO.setTableName(f.getName());
            dataMigrationTableDTO.setPath(f.getAbsolutePath());
            dataMigrationTableDTO.setTime(System.currentTimeMillis());
            // Every table is imported with addFlag true and delFlag false, regardless of name or
            // type.
            dataMigrationTableDTO.setAddFlag(true);
            dataMigrationTableDTO.setDelFlag(false);
            try {
                sendMessage(user, filesArr.length, i, f.getName(), 1);
                JobParameters jobParameters = new JobParametersBuilder().addString("queryParam", JSON.toJSONString(dataMigrationTableDTO)).toJobParameters();
                JobExecution run = jobLauncher.run(dataMigrationImportJob, jobParameters);
                ExitStatus exitStatus = run.getExitStatus();
                if (exitStatus.compareTo(ExitStatus.FAILED) == 0) {
                    errorMessageList.add(dataMigrationTableDTO.getTableName() + "表在任务中出现异常情况：" + exitStatus.getExitDescription());
                }
                // No row count is compared after the job; any check against the dataCountText
                // returned by exportMZ is done outside this method.
                i++;
            } catch (Exception e) {
                e.printStackTrace();
                logger.warn("&&&dataMigration import table[" + f.getName() + "]  error..." + new Date());
                errorMessageList.add(f.getName() + "表出现异常情况：" + e);
            }
        }
        // 清除内存
        DataMigrationDeleteHelper.clearAll();
        // Emptied before the result is decided, as in importData, so no extracted data remains
        // after either outcome.
        cleanTempDirectory(unzipPath);
        long end = System.currentTimeMillis();
        logger.warn("&&&dataMigration import ok,now time:" + new Date() + ",elapsed time:" + ((end - start) / 1000) + ",all count:" + all);
        try {
            sendOver(user);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (errorMessageList.size() == 0) {
            return ReturnMsg.consSuccess("导入成功。");
        }
        StringBuffer sb = new StringBuffer("当前版本【"+dbVersion+"】，出现以下错误，请及时联系技术人员排查问题，以免影响后续使用\n");
        for (String s : errorMessageList) {
            sb.append(s).append("\n");
        }
        throw new DataMigrationException(sb.toString());
    }

}
