/*
 * Backs up the database into the backup directory, restores it from a chosen backup file, checks a
 * backup before restore, and computes backup reminders, all under /API/dataBase. A backup runs
 * inside the request, but its outcome is also stored in stateMap under the client's token, and
 * pollState hands that stored result back. The direct backup response carries only "state" and, on
 * success, "success". A restore first unzips the file with KEY into a fresh folder under the temp
 * directory. More than one extracted entry sends it to newReduction, the per-module format;
 * otherwise oldReduction takes the single-file format. The backup and temp directories both come
 * from dbBackPath when it is set, otherwise from ConsDataHandler.sqlBackStatementJoin().
 */
package com.telvirel.personalmatters.management.api.backup;

import cn.hutool.core.date.DateUtil;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.Constants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.mate.mapper.CheckVersionMapper;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.service.backUp.Dto.BackUpOxxInfo;
import com.telvirel.personalmatters.management.service.backUp.Dto.BackUpUnitCode;
import com.telvirel.personalmatters.management.service.backUp.Dto.SqlDataDto;
import com.telvirel.personalmatters.management.service.backUp.Dto.SqlFileInfo;
import com.telvirel.personalmatters.management.service.branch.MateVersionService;
import com.telvirel.personalmatters.management.service.datamigration.DataMigrationService;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitAloneService;
import com.telvirel.personalmatters.management.service.user.impl.SysUserServiceImpl;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.DatabaseType;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 数据库备份还原相关api
 */
@Api(tags = "数据库备份还原相关api")
@RestController
@RequestMapping("/API/dataBase")
public class DbBackUpController {

    private static final Logger log = LoggerFactory.getLogger(DbBackUpController.class);
    /**
     * 数据库备份路径
     */
    @Value("${sysconfig.database.backpath:}")
    private String dbBackPath;
    /**
     * Latest backup outcome for each client token, written by newsqlBackUp and oldSqlBackUp and
     * read by pollState. The stored ReturnMsg data uses "state" 1 for finished or skipped and 2
     * for failed. A token with no entry reads as state 0, still running.
     */
    private ConcurrentHashMap<String, ReturnMsg> stateMap = new ConcurrentHashMap<>();
    /**
     * Zip password used both to write encrypted backups and to unzip them for restore or
     * validation, so both sides must use the same value.
     */
    private final String KEY = "<BACKUP_ZIP_PASSWORD>";
    @Autowired
    private DbBackUpService dbBackUpService;
    @Resource
    private SysUserMapper sysUserMapper;
    @Autowired
    private MateVersionService mateVersionService;
    @Autowired
    private CheckVersionMapper checkVersionMapper;
    @Resource
    private SystemSwitchService systemSwitchService;
    @Autowired
    private SysUnitAloneService sysUnitAloneService;
    @Autowired
    private DataMigrationService dataMigrationService;

    /**
     * 支持部分模块还原的最低备份文件版本
     */
    private static String MODULE_BACKUP_VERSION_LIMIT = "V1.0.7.16";

    private static String MODULE_BACKUP_VERSION_DIVISION = "V1.0.9.4";

    private static String MODULE_BACKUP_VERSION_EDITOR = "V2.0.0.1";

    /**
     * 在线升级：判断一小时之内是否备份过数据库。1、备份过；0、未备份
     *
     * @return
     */
    @ApiOperation(value = "在线升级：判断一小时之内是否备份过数据库。1、备份过；0、未备份")
    @PostMapping("/backedUp")
    public ReturnMsg backedUp() {
        // A null result means the backup directory could not be listed, so it is treated like an
        // empty one and the answer is 0.
        String[] fileNames = new File(getBackDataPath()).list((dir, name) -> name.endsWith(".data"));
        if (fileNames == null || fileNames.length == 0) {
            return ReturnMsg.consSuccess(0);
        }
        Calendar maxCalendar = null;
        for (String fn : fileNames) {
            // Each .data name must have at least three "_"-separated parts. The third part, with
            // parentheses stripped, must hold six "-"-separated integers: year, month, day, hour,
            // minute, second. A name that does not fit throws here and fails the request.
            String[] fns = fn.split("_")[2].replace("(", "").replace(")", "").split("-");
            Calendar calendar = Calendar.getInstance();
            // The month is reduced by 1 because Calendar months start at 0. The milliseconds field
            // keeps the value taken from the current time, because set does not clear it.
            calendar.set(Integer.parseInt(fns[0]), Integer.parseInt(fns[1]) - 1, Integer.parseInt(fns[2]), Integer.parseInt(fns[3]), Integer.parseInt(fns[4]), Integer.parseInt(fns[5]));
            if (maxCalendar == null) {
                maxCalendar = calendar;
            } else if (calendar.compareTo(maxCalendar) > 0) {
                maxCalendar = calendar;
            }
        }

        // 1000 * 60 * 60 = 3,600,000 ms, one hour. A newest backup 59 minutes old gives 1 and one
        // 61 minutes old gives 0. A timestamp in the future makes the difference negative, so it
        // also gives 1.
        if (System.currentTimeMillis() - maxCalendar.getTimeInMillis() <= (1000 * 60 * 60)) {
            return ReturnMsg.consSuccess(1);
        }

        return ReturnMsg.consSuccess(0);
    }

    /**
     * @return com.telviRel.framework.vo.ReturnMsg
     * @title 获取备份文件列表
     * @description 获取备份文件列表
     * @params
     */
    @ApiOperation("获取备份文件列表X:\\TFKJ\\GRSX\\DataBackup")
    @PostMapping("/getFileList")
    @Loginfo(operKind = "4", operType = "4", operContent = "【数据管理】：打开数据管理", operatorFlag = true)
    public ReturnMsg getFileList() {
        File path = new File(getBackDataPath());
        // getBackDataPath already tries to create the directory, so this branch is reached only
        // when that creation did not take effect.
        if (!path.exists()) {
            return ReturnMsg.consFail("文件未创建，请重新安装");
        }
        List<SqlDataDto> sqlFileList = dbBackUpService.getSqlFileList(new File(getBackDataPath()));
        return ReturnMsg.consSuccess(sqlFileList, "");
    }

    /**
     * @return com.telviRel.framework.vo.ReturnMsg
     * @title 备份还原过程中轮询检查token是否有效
     * @description 备份还原过程中轮询检查token是否有效
     * @params
     */
    @ApiOperation("备份还原过程中轮询检查token是否有效")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", paramType = "query", value = "token", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/pollState")
    public ReturnMsg pollState(String token) {
        // The stored ReturnMsg is returned as it is, so a finished backup keeps reporting its
        // final state on every later poll with the same token.
        ReturnMsg returnMsg = stateMap.get(token);
        if (returnMsg == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("state", 0);
            return ReturnMsg.consSuccess(map);
        } else {
            return returnMsg;
        }
    }

    @ApiIgnore
    @PostMapping("/branchBackUp")
    public ReturnMsg branchBackUp() {
        // Reports whether the DBBACKUP switch is "1"; that switch decides whether a backup takes
        // the newsqlBackUp route or the oldSqlBackUp route.
        String switchers = systemSwitchService.getSwitchByName(SystemSwitchConstants.DBBACKUP.getName());
        if ("1".equals(switchers)) {
            return ReturnMsg.consSuccess(1);
        }
        return ReturnMsg.consSuccess(0);
    }

    /**
     * @return com.telviRel.framework.vo.ReturnMsg
     * @title 数据备份
     * @description 数据备份
     * @params
     */
    @ApiOperation("数据备份")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", paramType = "query", value = "token", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "type", paramType = "query", value = "是否强制备份数据库：1、是；（转出接收）", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "backupType", paramType = "query", value = "rgbf：人工备份；sjhb：数据合并；sjzc：数据转出；sjjs：数据接收；sjhy：数据还原；drbd：导入比对", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "introduction", paramType = "query", value = "备份说明", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/backupSql")
    @Loginfo(operKind = "9", operType = "4", operContent = "【数据管理】：进行了数据库备份操作", operatorFlag = true)
    public ReturnMsg sqlBackUp(String token, String type, String backupType, String introduction) throws Exception {
        try {
            // A failure to clear the batch schema is printed and ignored, so the backup still goes
            // ahead.
            dataMigrationService.clearBatchSchema();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Here the DBBACKUP value is read from the logged-in user's cached switch map, not from
        // systemSwitchService as branchBackUp does. "1" selects the multi-file backup, and
        // anything else selects the single-file one.
        String switchers = AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.DBBACKUP.getName());
        ReturnMsg res;
        if ("1".equals(switchers)) {
            // Backup types sjhy and xtsj replace any caller-given introduction with a fixed text.
            // Only the new route records an introduction at all.
            if ("sjhy".equals(backupType)) {
                introduction = "默认自动备份";
            } else if ("xtsj".equals(backupType)) {
                introduction = "系统升级前进行备份";
            }
            res = newsqlBackUp(token, type, backupType, introduction);
        } else {
            res = oldSqlBackUp(token, type, backupType);
        }
        // Both backup routes return Map data that holds "success" only after a successful backup.
        // A skipped or failed backup therefore reaches the generic failure below, while its
        // detailed reason stays in stateMap.
        Map<String, Object> data = (Map<String, Object>) res.getData();
        if (data.get("success") != null) {
            return res;
        }
        return ReturnMsg.consFail("数据库备份失败。");
    }

    /**
     * Multi-file backup. dbBackUpService.fkBackup writes several files into a temporary path. When
     * the ISENCODE switch is "1", the finally block then zips those files with KEY into the export
     * name and deletes the temporary path.
     */
    private ReturnMsg newsqlBackUp(String token, String type, String backupType, String introduction) throws ZipException {
        String log = null;
        Map<String, Object> conMap = new HashMap<>();
        Map<String, Object> newMap = new HashMap<>();
        newMap.put("state", 0);
        Map<String, String> map = null;
        String backup = null;
        SqlFileInfo backupResult = null;
        ReturnMsg returnMsg = ReturnMsg.consSuccess(newMap, "");
        //获取是否强制备份开关状态
        String isOpenBack = systemSwitchService.getSwitchByName(SystemSwitchConstants.ISOPENBACK.getName());
        // The backup goes ahead only when the caller forces it with type "1" or the ISOPENBACK
        // switch is "1". Otherwise the token gets state 1 with a "forced backup off" message, but
        // the direct response lacks "success", so sqlBackUp answers with its failure text.
        if (!"1".equals(type) && !"1".equals(isOpenBack)) {
            conMap.put("state", 1);
            stateMap.put(token, ReturnMsg.consSuccess(conMap, "强制备份关闭"));
            log = "【数据备份】：强制备份关闭。";
            AuthUtil.setLogContent(log);
            return returnMsg;
        }
        try {
            map = ConsDataHandler.sqlBackStatementJoin();
            String backDataPath = null;
            // Without a configured dbBackPath, the disk to check comes from backDataPath with all
            // backslashes removed, so a value like "D:\\" becomes "D:".
            if (StringUtils.isEmpty(dbBackPath)) {
                backDataPath = map.get("backDataPath").replace("\\\\", "").replace("\\", "");
            } else {
                backDataPath = dbBackPath;
            }
            // Less than 2 GiB free on the target stops the backup with state 2. isSpecial "1"
            // marks the message for the client.
            if (!getRemaineSpace(backDataPath)) {
                conMap.put("isSpecial", "1");
                conMap.put("state", 2);
                // Removing ":" from the path leaves the drive letter in the message, for example
                // "D:" gives "D".
                stateMap.put(token, ReturnMsg.consSuccess(conMap, "无法执行该操作，备份数据时发现" + backDataPath.replace(":", "") + "盘空间不足2G，请清理后尝试"));
                log = "【数据备份】：无法执行该操作，备份数据时发现" + backDataPath.replace(":", "") + "盘空间不足2G，请清理后尝试。";
                AuthUtil.setLogContent(log);
                return returnMsg;
            }
            // The current unit code and version are merged into the map that fkBackup receives,
            // together with the connection settings from sqlBackStatementJoin.
            Map<String, String> unitAndVersion = sysUserMapper.getUnitAndVersion();
            map.putAll(unitAndVersion);
            if (StringUtils.isEmpty(introduction)) {
                introduction = "默认备份说明";
            }
            // An introduction made only of "_" and "-" characters counts as empty and gets the
            // default text. ASCII commas are then turned into full-width ones before the map is
            // handed on.
            if (StringUtils.isEmpty(introduction.replaceAll("_", "").replaceAll("-", ""))) {
                introduction = "默认备份说明";
            }
            introduction = introduction.replaceAll(",", "，");
            map.put("introduction", introduction);
            map.put("finalFile", getBackDataPath());
            map.put("backupType", backupType);
            backupResult = dbBackUpService.fkBackup(map);
            backup = backupResult.getExportName();
            // On failure the half-written temporary files are deleted before the token is marked
            // failed.
            if (!backupResult.isSuccess()) {
                FileUtils.delDirectory(backupResult.getTempPath());
                conMap.put("state", 2);
                stateMap.put(token, ReturnMsg.consSuccess(conMap, "数据库备份失败"));
                log = "【数据备份】：数据库备份失败。";
                AuthUtil.setLogContent(log);
                return returnMsg;
            }
            conMap.put("path", backup);
            conMap.put("state", 1);
            log = "【数据备份】：备份数据库成功，备份路径为" + backup;
            AuthUtil.setLogContent(log);
            stateMap.put(token, ReturnMsg.consSuccess(conMap, "数据库备份成功"));
            // Adding "success" here is the only way the caller in sqlBackUp treats this backup as
            // successful.
            newMap.put("success", 0);
            returnMsg.setData(newMap);
            return returnMsg;
        } catch (Exception e) {
            e.printStackTrace();
            conMap.put("isSpecial", "1");
            conMap.put("state", 2);
            // getCause() can be null, in which case the message ends in "null".
            stateMap.put(token, ReturnMsg.consSuccess(conMap, "数据库备份失败：" + e.getCause()));
            log = "【数据备份】：数据库备份失败：" + e.getCause();
            AuthUtil.setLogContent(log);
            return returnMsg;
        } finally {
            // This block runs after every return above. backup is non-blank only once fkBackup has
            // returned, so early exits zip nothing. An exception thrown here replaces whatever
            // value was being returned.
            if (StringUtils.isNotBlank(backup) && map != null) {
                String isEncode = systemSwitchService.getSwitchByName(SystemSwitchConstants.ISENCODE.getName());
                // With ISENCODE off, the backup files stay unzipped in the temporary path and are
                // not deleted.
                if ("1".equals(isEncode) && StringUtils.isNotBlank(backup) && backupResult.isSuccess()) {
                    List<File> fileList = backupResult.getFilePathList().stream().map(item -> new File(item)).collect(Collectors.toList());
                    CompressUtils.zipFile(fileList, backup, KEY);
                    FileUtils.delDirectory(backupResult.getTempPath());
                }
            }
        }
    }

    /**
     * Single-file backup. dbBackUpService.backup returns one file path, or null on failure. When
     * ISENCODE is "1", the finally block zips that file with KEY into a .data file and deletes the
     * original.
     */
    private ReturnMsg oldSqlBackUp(String token, String type, String backupType) {
        String log = null;
        Map<String, Object> conMap = new HashMap<>();
        Map<String, Object> newMap = new HashMap<>();
        newMap.put("state", 0);
        Map<String, String> map = null;
        String backup = null;
        ReturnMsg returnMsg = ReturnMsg.consSuccess(newMap, "");
        //获取是否强制备份开关状态
        String isOpenBack = systemSwitchService.getSwitchByName(SystemSwitchConstants.ISOPENBACK.getName());
        if (!"1".equals(type)&&!"1".equals(isOpenBack)) {
            conMap.put("state", 1);
            stateMap.put(token, ReturnMsg.consSuccess(conMap, "强制备份关闭"));
            log = "【数据备份】：强制备份关闭。";
            AuthUtil.setLogContent(log);
            return returnMsg;
        }
        try {
            map = ConsDataHandler.sqlBackStatementJoin();
            String backDataPath = "";
            // Unlike newsqlBackUp, the disk to check is picked by operating system rather than by
            // whether dbBackPath is set: Windows uses backDataPath with backslashes removed, and
            // other systems use dbBackPath.
            if (SystemUtils.IS_OS_WINDOWS) {
                backDataPath = map.get("backDataPath").replace("\\\\", "").replace("\\", "");
            } else {
                backDataPath = dbBackPath;
            }
            if (!getRemaineSpace(backDataPath)) {
                conMap.put("isSpecial", "1");
                conMap.put("state", 2);
                stateMap.put(token, ReturnMsg.consSuccess(conMap, "无法执行该操作，备份数据时发现" + backDataPath.replace(":", "") + "盘空间不足2G，请清理后尝试"));
                log = "【数据备份】：无法执行该操作，备份数据时发现" + backDataPath.replace(":", "") + "盘空间不足2G，请清理后尝试。";
                AuthUtil.setLogContent(log);
                return returnMsg;
            }
            map.put("finalFile", getBackDataPath());
            map.put("backupType", backupType);
            backup = dbBackUpService.backup(map);
            // A null path from the service is the only failure signal on this route. Exceptions
            // are handled by the catch below.
            if (backup == null) {
                conMap.put("state", 2);
                stateMap.put(token, ReturnMsg.consSuccess(conMap, "数据库备份失败"));
                log = "【数据备份】：数据库备份失败。";
                AuthUtil.setLogContent(log);
                return returnMsg;
            }
            conMap.put("path", backup);
            conMap.put("state", 1);
            stateMap.put(token, ReturnMsg.consSuccess(conMap, "数据库备份成功"));
            newMap.put("success", 0);
            returnMsg.setData(newMap);
            return returnMsg;
        } catch (Exception e) {
            e.printStackTrace();
            conMap.put("state", 2);
            stateMap.put(token, ReturnMsg.consSuccess(conMap, "数据库备份失败"));
            log = "【数据备份】：数据库备份失败。";
            AuthUtil.setLogContent(log);
            return returnMsg;
        } finally {
            // The success log is written only here, so with ISENCODE off a successful old-style
            // backup leaves no success log content.
            if (StringUtils.isNotBlank(backup) && map != null) {
                String isEncode = systemSwitchService.getSwitchByName(SystemSwitchConstants.ISENCODE.getName());
                if ("1".equals(isEncode) && StringUtils.isNotBlank(backup)) {
                    // The extension is swapped after the last dot, so a file named "x.sql" is
                    // compressed into "x.data" beside it, and then "x.sql" is removed.
                    String substring = backup.substring(0, backup.lastIndexOf(".")) + ".data";
                    log = "【数据备份】：备份数据库成功，备份路径为" + substring;
                    AuthUtil.setLogModule("4");
                    AuthUtil.setLogContent(log);
                    CompressUtils.zip(backup, substring, false, KEY);
                    FileUtils.delFile(backup);
                }
            }
        }
    }

    /**
     * @return com.telviRel.framework.vo.ReturnMsg
     * @title 还原数据库
     * @description 还原数据库
     * @params
     */
    @ApiOperation("数据还原")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "realPath", paramType = "query", value = "备份文件地址", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "moduleTypes", paramType = "query", value = "所选模块，‘,’分隔：1: "
                    + "'录入上报模块',2: '汇总统计模块',3: '抽查核实模块',4: '查核验证模块'", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "selectedUnit", paramType = "query", value = "用户选择的9位机构编码", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/reductionSql")
    @Loginfo(operKind = "10", operType = "4", operContent = "【数据管理】：进行了还原数据库操作", operatorFlag = true)
    public ReturnMsg reduction(String realPath, String moduleTypes, String selectedUnit) throws Exception {
        // Leftover extraction folders are cleared before each restore on non-Windows systems; on
        // Windows this happens only at startup through deleteAllTemp.
        if (!SystemUtils.IS_OS_WINDOWS) {
            cleanTemp();
        }
        // The existence check runs only for a non-blank path; a blank path goes straight on to
        // extraction.
        if (StringUtils.isNotBlank(realPath)) {
            File reduceFile = new File(realPath);
            if (!reduceFile.exists()) {
                return ReturnMsg.consFail("还原失败，请确认文件后重试！");
            }
        }
        // A random UUID with its dashes removed gives each restore its own extraction folder, so
        // concurrent restores do not share files.
        String descPath = getTempDataPath() + "/" + UUID.randomUUID().toString().replaceAll("-", "");
        //解压备份文件
        CompressUtils.unZip4j(new File(realPath), descPath, KEY);
        //判断解压编的文件个数
        int fileNum = fileNumByDirectry(descPath);
        //判断是否是分库备份文件
        if (fileNum > 1) {
            return newReduction(realPath, moduleTypes, selectedUnit, descPath);
        }
        return oldReduction(realPath, descPath);
    }

    /**
     * @param realPath
     * @param moduleTypes
     * @param selectedUnit
     * @param descPath
     * @return com.telviRel.framework.vo.ReturnMsg
     * @description 分库还原
     */
    private ReturnMsg newReduction(String realPath, String moduleTypes, String selectedUnit, String descPath) throws Exception {
        // Restores a multi-file backup, either completely or for the chosen modules. It reads the
        // backup's .oxx description, builds the list of .sql files to apply, and calls
        // dbBackUpService.reduction. It then updates the module version records, rebinds the unit
        // code when one was selected, and restores the editor data. The extraction folder is
        // deleted afterwards when ISENCODE is "1".
        Map<String, String> dbMap = ConsDataHandler.sqlBackStatementJoin();
        try {
            //全库还原标志
            boolean all = "all".equalsIgnoreCase(moduleTypes);
            //分库备份xml获取备份信息
            String oxxfileInfo = descPath + "/" + getFirstFileName(descPath, ".oxx");
            BackUpOxxInfo oxxResultInfo = dbBackUpService.getRecordOxxInfo(oxxfileInfo);

            List<String> reductionList = new ArrayList<>();
            if (!all) {
                // Only per-module dumps are candidates: names that start with DatabaseBackup and
                // end with .sql, excluding the full dump that ends with all.sql.
                File[] moduleList = new File(descPath).listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return name.startsWith("DatabaseBackup") && name.endsWith(".sql") && !name.endsWith("all.sql");
                    }
                });
                int match = 0;
                String noMatch = "";

                // For each selected type, the first module file ending with that type's suffix is
                // queued. A type with no such file adds its bracketed module name to noMatch.
                String[] moduleTypess = StringUtils.split(moduleTypes, ",");
                for (String type : moduleTypess) {
                    String moduleSql = Constants.BackUpSqlEnum.getModelSql(type);
                    String modelName = "【" + Constants.BackUpSqlEnum.getModelName(type) + "】";
                    for (File file : moduleList) {
                        if (file.getName().endsWith(moduleSql)) {
                            reductionList.add(file.getAbsolutePath());
                            match++;
                            modelName = "";
                            break;
                        }
                    }

                    noMatch += modelName;
                }

                // match counts selections, not distinct files. If the count equals the number of
                // module files, the request is promoted to a full restore. For example, choosing
                // all 3 modules of a backup that holds 3 module files restores the all.sql dump
                // instead. A selection that matches nothing is refused. A partly matching
                // selection proceeds with the matched files only, and noMatch is not reported.
                if (match == moduleList.length) {
                    all = true;
                    reductionList.clear();
                } else if (match == 0) {
                    return ReturnMsg.consFail("该备份文件不包含" + noMatch + "模块，请重新选择。");
                }
            }

            if (all) {
                // A full restore applies the single file whose name ends with the "all" suffix
                // from BackUpSqlEnum.
                String rp = descPath + "/" + getFirstFileName(descPath, Constants.BackUpSqlEnum.getModelSql("all"));
                reductionList.add(rp);
            }

            // Several module files are passed to the service as one comma-separated realPath
            // value.
            String realPaths = StringUtils.join(reductionList, ",");
            dbMap.put("finalFile", getBackDataPath());
            dbMap.put("realPath", realPaths);

            // Partial restores need a backup whose version is at least
            // MODULE_BACKUP_VERSION_LIMIT. Full restores accept any version.
            if (!all && VersionUtils.compareSoftVersion(oxxResultInfo.getVersion(), MODULE_BACKUP_VERSION_LIMIT) < 0) {
                AuthUtil.setLogContent("分库还原失败： 备份文件版本过低");
                return ReturnMsg.consFail("该备份文件不支持部分模块还原，需选择" + MODULE_BACKUP_VERSION_LIMIT + "及以上版本的备份文件");
            }


            //还原前读取当前系统机构代码，全库还原会覆盖机构表
            String dbunitCode = StringUtils.isNotEmpty(selectedUnit) ? sysUserMapper.getUnitAndVersion().get("unitCode") : null;
            boolean reduction = dbBackUpService.reduction(dbMap, all);
            if (reduction) {
                // The applied file paths are stored on the backup info so that updateModuleVersion
                // can tell which modules were restored.
                oxxResultInfo.setModuleNameList(reductionList);
                try {
                    dbBackUpService.updateModuleVersion(oxxResultInfo);
                } catch (Exception e) {
                    AuthUtil.setLogContent("分库版本表更新失败：" + e.getMessage());
                    return ReturnMsg.consFail("分库版本表更新失败");
                }
                //刷新绑定机构代码
                if (StringUtils.isNotEmpty(selectedUnit)) {
                    try {
                        // The unit code is rebound in whichever direction the user chose. Suppose
                        // the database had A and the backup has B. Selecting A calls
                        // updatedwcode(B, A), so the restored data takes the machine's code.
                        // Selecting B calls updatedwcode(A, B). Any other selection is refused.
                        // When the selected code equals both, the first branch applies.
                        String oxxUnitCode = oxxResultInfo.getUnitCode();
                        oxxResultInfo.setUnitCode(selectedUnit);
                        //调用存储过程
                        String oldUnitCode;
                        String newUnitCode;
                        if (dbunitCode.equals(selectedUnit)) {
                            oldUnitCode = oxxUnitCode;
                            newUnitCode = dbunitCode;
                        } else if (oxxUnitCode.equals(selectedUnit)) {
                            oldUnitCode = dbunitCode;
                            newUnitCode = oxxUnitCode;
                        } else {
                            AuthUtil.setLogContent("调用存储过程失败：前端缺少机构id");
                            return ReturnMsg.consFail("调用存储过程失败：前端缺少机构id");
                        }
                        String dbBackResult = sysUnitAloneService.updatedwcode(oldUnitCode, newUnitCode);
                        if (!"success".equals(dbBackResult)) {
                            return ReturnMsg.consFail("调用存储过程失败");
                        }
                    } catch (Exception e) {
                        AuthUtil.setLogContent("调用存储过程失败：" + e.getMessage());
                        return ReturnMsg.consFail("调用存储过程失败");
                    }
                }
                // The introduction is overwritten with the backup file's name so that the log
                // entry built by backUpInfo names the restored file.
                oxxResultInfo.setIntroduction(new File(realPath).getName());
                AuthUtil.setLogContent(oxxResultInfo.backUpInfo());
                if (!all) {
                    //备份文件版本与当前系统版本不一致时删除对应的版本记录
                    if (!StringUtils.equals(oxxResultInfo.getVersion(), SysConfig.VERSION)) {
                        dbBackUpService.deleteDbVersion(oxxResultInfo.getVersion());
                    }

                    //分库还原如果选中了编辑端模块则另外操作
                    String[] moduleTypess = StringUtils.split(moduleTypes, ",");
                    for (String moduleType : moduleTypess) {
                        // Module "6" additionally restores editor data from EditorManagement.zip.
                        // Errors there are only printed, so the restore is still reported as
                        // successful.
                        if (StringUtils.equals("6", moduleType)) {
                            try {
                                dbBackUpService.restore4Editor(PathUtils.join(descPath, "EditorManagement.zip"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    //全库还原时同时还原编辑端数据
                    try {
                        dbBackUpService.restore4Editor(PathUtils.join(descPath, "EditorManagement.zip"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return ReturnMsg.consSuccess((all ? "全库" : "分库") + "还原成功");
            }
            return ReturnMsg.consFail((all ? "全库" : "分库") + "还原失败，请联系管理员");
        } catch (Exception e) {
            // Any exception in the restore steps, including a missing module file list, ends here
            // with a generic failure and the message written to the log.
            AuthUtil.setLogContent("还原失败" + e.getMessage());
            return ReturnMsg.consFail("还原失败");
        } finally {
            // Extracted files are deleted only when ISENCODE is "1"; otherwise the folder stays
            // until the next cleanTemp.
            if (StringUtils.isNotBlank(descPath) && dbMap != null && !descPath.endsWith(".data")) {
                String isEncode = systemSwitchService.getSwitchByName(SystemSwitchConstants.ISENCODE.getName());
                if ("1".equals(isEncode)) {
                    FileUtils.delQuietly(descPath);
                }
            }
            // The cached sysCode entry is dropped after every restore attempt, so later reads do
            // not get a value cached before the restore.
            EhCacheUtil.remove("sysCode");
        }
    }

    /**
     * @param realPath
     * @param descPath
     * @return com.telviRel.framework.vo.ReturnMsg
     * @description 旧版备份文件还原
     */
    private ReturnMsg oldReduction(String realPath, String descPath) throws Exception {
        // Restores a single-file backup: the first .sql file found in the extraction folder is
        // always applied as a full restore. Exceptions are printed and end in the plain consFail()
        // at the bottom.
        String log = null;
        Map<String, String> dbMap = ConsDataHandler.sqlBackStatementJoin();
        try {
            String newRealPath = descPath + File.separator + getFirstFileName(descPath);
            dbMap.put("finalFile", getBackDataPath());
            dbMap.put("realPath", newRealPath);
            boolean reduction = dbBackUpService.reduction(dbMap, true);
            if (reduction) {
                log = "【数据还原】：还原数据成功";
                AuthUtil.setLogModule("4");
                AuthUtil.setLogContent(log);
                return ReturnMsg.consSuccess("还原成功");
            }
            return ReturnMsg.consFail("还原失败");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //删除解压文件
            if (StringUtils.isNotBlank(descPath) && dbMap != null && !descPath.endsWith(".data")) {
                String isEncode = systemSwitchService.getSwitchByName(SystemSwitchConstants.ISENCODE.getName());
                if ("1".equals(isEncode)) {
                    // Uses delFile here, whereas newReduction removes its folder with delQuietly.
                    FileUtils.delFile(descPath);
                }
            }
            EhCacheUtil.remove("sysCode");
        }
        return ReturnMsg.consFail();
    }

    /**
     * @param realPath
     * @return com.telviRel.framework.vo.ReturnMsg
     * @title 查询备份文件是新是老
     * @description 0、老的备份文件；1、分库备份文件；2、SQLite数据库下的分库备份文件
     */
    @ApiOperation("是否分库备份文件：1、分库备份文件；2、老的备份文件")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "realPath", paramType = "query", value = "备份文件地址", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getNewOldFile")
    public ReturnMsg getNewOldFile(String realPath) {
        // Classifies a backup file by counting its zip entries without extracting it. One entry
        // means the old format (0). More entries mean the per-module format: 2 on an SQLite
        // database, otherwise 1. A blank path reaches the final failure.
        try {
            if (StringUtils.isNotBlank(realPath)) {
                File reduceFile = new File(realPath);
                if (!reduceFile.exists()) {
                    return ReturnMsg.consFail("还原失败，请确认文件后重试！");
                }
                //判断zip文件中文件个数
                int fileNum = fileNumInZip(realPath);
                if (fileNum == 1) {
                    return ReturnMsg.consSuccess(0);
                } else if (SysConfig.databaseType == DatabaseType.SQLITE) {
                    return ReturnMsg.consSuccess(2);
                } else {
                    return ReturnMsg.consSuccess(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("新老文件获得失败");
        }
        return ReturnMsg.consFail("新老文件获得失败");
    }


    /**
     * @param realPath
     * @return com.telviRel.framework.vo.ReturnMsg
     * @title 校验
     * @description 检查备份文件版本和机构代码
     */
    @ApiOperation("检查备份文件版本和机构代码")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "realPath", paramType = "query", value = "备份文件地址", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/reductionSqlValidate")
    public ReturnMsg reduction(String realPath) {
        if (StringUtils.isBlank(realPath)) {
            return ReturnMsg.consFail("请选择文件");
        }

        String descPath = null;
        try {
            File reduceFile = new File(realPath);
            if (!reduceFile.exists()) {
                return ReturnMsg.consFail("还原失败，请确认文件后重试！");
            }

            descPath = getTempDataPath() + "/" + UUID.randomUUID().toString().replaceAll("-", "");
            boolean unZip = CompressUtils.unZip4j(new File(realPath), descPath, KEY);
            // Unlike the restore endpoint, this one refuses the file when extraction reports
            // failure.
            if (!unZip) {
                return ReturnMsg.consFail("解析失败，备份文件错误或已损坏，请确认文件后重试！");
            }

            //判断解压编的文件个数
            int fileNum = fileNumByDirectry(descPath);
            //判断是否是分库备份文件
            if (fileNum == 1) {
                return ReturnMsg.consSuccess();
            }
            Map<String, String> unitAndVersion = sysUserMapper.getUnitAndVersion();
            String unitCode = unitAndVersion.get("unitCode");
            //获得xxxOxx.oxx文件
            String oxxfile = descPath + "/" + getFirstFileName(descPath, ".oxx");
            BackUpOxxInfo oxxResultInfo = dbBackUpService.getRecordOxxInfo(oxxfile);
            if (oxxResultInfo.getDeviceInfo() != null && oxxResultInfo.getDeviceInfo().startsWith("Windows") && !SystemUtils.IS_OS_WINDOWS) {
                return ReturnMsg.consFail("当前备份文件为Windows版数据备份文件，不适用于非Windows系统");
            }

            String fromUnitCode = oxxResultInfo.getUnitCode();
            String sysVersion = SysConfig.VERSION;
            oxxResultInfo.setCodeVersion(sysVersion);
            //从备份文件中获取版本信息
            String dbVersion = oxxResultInfo.getVersion();
            //版本比较
            Boolean flag = SysUserServiceImpl.versionComparev2Tv1(dbVersion, sysVersion);
            if (!flag) {
                return ReturnMsg.consFail("当前系统版本低于备份文件版本，请先升级当前系统至" + dbVersion + "或以上");
            }

            if (StringUtils.isAnyEmpty(unitCode, fromUnitCode)) {
                return ReturnMsg.consFail("机构代码为空,请检查");
            }
            if (unitCode.length() != 9 || fromUnitCode.length() != 9) {
                return ReturnMsg.consFail("机构代码位数错误");
            }

            if (!unitCode.equals(fromUnitCode)){
                String hintInfo = "您要还原的文件内机构代码为："+fromUnitCode+"，但当前系统机构代码为："+unitCode+"，需选择本机要使用的机构码。";
                BackUpUnitCode hint = new BackUpUnitCode();
                hint.setDbUnitCode(unitCode);
                hint.setXmlUnitCode(fromUnitCode);
                hint.setHint(hintInfo);
                return ReturnMsg.consSuccess(hint);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return ReturnMsg.consFail("备份还原校验失败");
        } finally {
            //删除解压文件
            if (StringUtils.isNotBlank(descPath)) {
                FileUtils.delQuietly(descPath);
            }
        }
        return ReturnMsg.consSuccess();
    }

    @ApiOperation("获取当前数据库版本和机构代码")
    @PostMapping("/getBackUpInfo")
    public ReturnMsg getBackUpInfo() {
        BackUpOxxInfo result = dbBackUpService.getBackUpInfo();
        return ReturnMsg.consSuccess(result, "当前信息");
    }

    @ApiOperation("是否有备份按钮，250728新疆DM用，还原有问题暂时屏蔽")
    @PostMapping("/hasReductionBtn")
    public ReturnMsg hasReductionBtn() {
        Map<String, String> result = new HashMap();
        // The restore button flag is "0" when the database type is DM and "1" for every other
        // type.
        result.put("flag", SysConfig.databaseType == DatabaseType.DM ? "0" : "1");
        return ReturnMsg.consSuccess(result);
    }

    // 可用空间是否不少于2G
    private boolean getRemaineSpace(String diskName) {
        // getFreeSpace returns 0 for a path that does not name a partition, so an unknown path
        // counts as full. Integer division floors to whole GiB, so 1.9 GiB gives 1 and false,
        // while 2.0 GiB gives 2 and true.
        File file = new File(diskName);
        long freeSpace = file.getFreeSpace();
        long l = freeSpace / 1024 / 1024 / 1024;
        if (l > 1) {
            return true;
        }
        return false;
    }

    /**
     * 获取备份文件路径
     *
     * @return
     */
    private String getBackDataPath() {
        // A configured dbBackPath wins. Otherwise backDataPath and backDataFilePath are joined
        // with no separator added. The directory is created when it is missing, and any exception
        // yields null.
        try {
            String path = "";
            if (StringUtils.isNotEmpty(dbBackPath)) {
                path = dbBackPath;
            } else {
                Map<String, String> map = ConsDataHandler.sqlBackStatementJoin();
                path = map.get("backDataPath") + map.get("backDataFilePath");
            }
            File d = new File(path);
            if (!d.exists() || !d.isDirectory()) {
                d.mkdirs();
            }
            return path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param dirPath
     * @param type
     * @return java.lang.String
     * @title 获取目录下第一个以指定后缀结尾的文件名
     */
    private String getFirstFileName(String dirPath, String type) {
        // Returns the first regular file, in listFiles order, whose name ends with type, or ""
        // when the inputs are blank or nothing matches. That order is not guaranteed, so several
        // matches give an unpredictable choice.
        if (StringUtils.isBlank(dirPath) || StringUtils.isBlank(type)) {
            return "";
        }
        File file = new File(dirPath);
        if (file.isDirectory()) {
            File[] tempList = file.listFiles();
            for (int i = 0; i < tempList.length; i++) {
                if (tempList[i].isFile()) {
                    String name = tempList[i].getName();
                    if (StringUtils.isNotBlank(name) && name.endsWith(type)) {
                        return name;
                    }
                }
            }
        }
        return "";
    }

    /**
     * @param dirPath
     * @return java.lang.String
     * @title 获取目录下第一个sql文件名
     */
    private String getFirstFileName(String dirPath) {
        // Same as the two-argument version with the suffix fixed to ".sql". oldReduction relies on
        // the extraction folder holding a single dump.
        if (StringUtils.isBlank(dirPath)) {
            return "";
        }
        File file = new File(dirPath);
        if (file.isDirectory()) {
            File[] tempList = file.listFiles();
            for (int i = 0; i < tempList.length; i++) {
                if (tempList[i].isFile()) {
                    String name = tempList[i].getName();
                    if (StringUtils.isNotBlank(name) && name.endsWith(".sql")) {
                        return name;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Maps module numbers "1" to "6" to their BackUpSqlEnum file suffixes; any other string maps
     * to TALL, the full dump.
     */
    private String getModuleSql(String moduleType) throws Exception {
        String moduleSqlName;
        switch (moduleType) {
            case "1":
                moduleSqlName = Constants.BackUpSqlEnum.TI.getModelSql();
                break;
            case "2":
                moduleSqlName = Constants.BackUpSqlEnum.TSTA.getModelSql();
                break;
            case "3":
                moduleSqlName = Constants.BackUpSqlEnum.TCHECK.getModelSql();
                break;
            case "4":
                moduleSqlName = Constants.BackUpSqlEnum.TVALIDATION.getModelSql();
                break;
            case "5":
                moduleSqlName = Constants.BackUpSqlEnum.TNORM.getModelSql();
                break;
            case "6":
                moduleSqlName = Constants.BackUpSqlEnum.TEDITOR.getModelSql();
                break;
            default:
                moduleSqlName = Constants.BackUpSqlEnum.TALL.getModelSql();
                break;
        }
        return moduleSqlName;
    }

    /**
     * @return java.lang.String
     * @title 获取临时文件路径
     * @description 获取临时文件路径
     */
    private String getTempDataPath() {
        // "ProgramDatas" is appended to the path string directly, so it becomes a subfolder only
        // when the base path ends with a separator; "/backup/" gives "/backup/ProgramDatas". The
        // folder is created when needed, and errors yield null.
        try {
            String temp = "";
            if (StringUtils.isNotEmpty(dbBackPath)) {
                temp = dbBackPath + "ProgramDatas";
            } else {
                Map<String, String> stringStringMap = ConsDataHandler.sqlBackStatementJoin();
                temp = stringStringMap.get("backDataPath") + stringStringMap.get("backDataFilePath") + "ProgramDatas";
            }
            FileUtils.mkPermittedDirs(temp);
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @title 删除所有临时文件
     * @description 删除所有临时文件
     */
    @PostConstruct
    private void deleteAllTemp() {
        // Runs once after the bean's fields are injected, clearing extraction folders left by
        // restores that did not finish their own cleanup.
        cleanTemp();
    }

    /**
     * @title 清空temp文件夹下文件
     * @description 清空temp文件夹下文件
     */
    private void cleanTemp() {
        try {
            // Only IOException is caught, and it is printed; the directory itself is kept and only
            // its contents are removed.
            FileUtils.cleanDirectory(new File(getTempDataPath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param
     * @return int
     * @title 返回指定文件夹下文件的个数
     * @description 返回指定文件夹下文件的个数
     */
    private int fileNumByDirectry(String path) {
        // Counts every entry, files and subfolders alike, and returns 0 for an empty path or one
        // that is not a directory.
        if (org.springframework.util.StringUtils.isEmpty(path) || !new File(path).isDirectory()) {
            return 0;
        } else {
            return new File(path).list().length;
        }
    }

    /**
     * @param
     * @return
     * @title 返回指定压缩文件中文件的数量
     * @description 返回指定压缩文件中文件的数量
     */
    private int fileNumInZip(String path) throws Exception {
        // Counts the archive's file headers through zip4j without extracting or using the
        // password. A missing file and an empty path each throw.
        if (!org.springframework.util.StringUtils.isEmpty(path)) {
            File zipFile = new File(path);
            if (zipFile.exists()) {
                ZipFile zFile = new ZipFile(zipFile);
                List<FileHeader> headerList = zFile.getFileHeaders();
                return headerList.size();
            }
            throw new Exception("该文件不存在");
        }
        throw new Exception("路径不能为空");
    }

    /**
     * 备份提醒弹窗，7天、14天
     *
     * @return
     */
    @ApiOperation("备份提醒弹窗，7天、14天")
    @PostMapping("/remindBackUpInfo")
    public ReturnMsg remindBackUpInfo() {
        // Decides how strongly to remind the user to back up, from the days since the last backup
        // and the BACKUP_TIMEOUT_TIPS switch. The rules are tried in order. With the switch "0" on
        // a ZZB version there is no reminder. With the switch "1" and more than 14 days the
        // reminder is forced ("2"). At most 7 days with the switch not "0" gives none. Everything
        // else reminds ("1"), but with the switch "0" only once every 7 days.
        LoginUser user = AuthUtil.getUser();
        Map<String, Object> map = new HashMap<>();
        //提醒7天，强制14天
        Integer warnDays = 7;
        String version = user.getUnit().getVersion();
        // Both outcomes of the version test give 14, so the forced threshold is 14 days for every
        // version.
        Integer forceDays = "01,02,04,06".contains(version) ? 14 : 14;
        int days = dbBackUpService.remindBackUpInfo();
        map.put("days", days);
        //获取备份提醒开关
        Map<String, Object> configSwitch = systemSwitchService.getConfigSwitchByName(SystemSwitchConstants.BACKUP_TIMEOUT_TIPS.getName());
        //未维护，默认提醒
        String confValue = "1";
        //开关更新时间，默认为当前时间
        Date lastDate = new Date();
        // With no stored switch, the defaults apply: reminders on and lastDate now, which makes
        // tipsDays 0.
        if (configSwitch != null) {
            confValue = configSwitch.get("confValue") == null ? "1" : String.valueOf(configSwitch.get("confValue"));
            //update_date为空说明没维护
            lastDate = configSwitch.get("updateDate") == null ? null : (Date) configSwitch.get("updateDate");
        }
        // A stored switch with no updateDate measures the reminder interval by the backup age
        // instead. For example, days 9 with no updateDate gives tipsDays 9.
        int tipsDays = lastDate == null ? days : (int) DateUtil.betweenDay(new Date(), lastDate, true);
        //提醒关闭且为ZZB版本 -> 不提醒
        if ("0".equals(confValue) && BranchCache.isZZBVersion()) {
            map.put("remind", 0);
            //强制备份 -> 到强制天数
        } else if (days > forceDays && "1".equals(confValue)) {
            // Values are mixed: "remind" is the String "2", "1" or "0" on these branches, but the
            // Integer 0 on the ZZB and throttled branches.
            map.put("remind", "2");
            //非强制备份 -> 没到提醒天数
        } else if (days <= warnDays && !"0".equals(confValue)) {
            map.put("remind", "0");
        } else {
            //非强制备份,且到了提醒天数 -> 每7天提醒
            map.put("remind", "1");
            // confValue can be "0" only when a stored switch was found, so configSwitch is
            // non-null inside this block. For example, switch "0" on a non-ZZB version with days 3
            // and tipsDays 8 reminds and resets updateDate, while tipsDays 5 suppresses the
            // reminder.
            if ("0".equals(confValue)) {
                if (tipsDays >= 7) {
                    configSwitch.put("updateDate", new Date());
                    systemSwitchService.updateConfigSwitchByParam(configSwitch);
                } else {
                    map.put("remind", 0);
                }
            }
        }
        return ReturnMsg.consSuccess(map, "备份提醒信息");
    }
}
