/*
 * Serves the endpoints for receiving exported data packages: listing candidate archives,
 * extracting the chosen ones, previewing their contents, importing them into the database and
 * reporting progress. The usual call order is fileList, then start, then synchronousData, with
 * stop, status and importResult usable during or after a run. start resets every counter, extracts
 * each selected archive into a per-organisation folder named by a flag from fileNamesStandardMap,
 * backs the archives up and ends by calling check. The endpoints coordinate through the
 * DataBatchUtil singleton, which holds the per-type sums, counts, batch numbers and stop/complete
 * flags, and through the extraction folder on disk. getDataDir reports the configured directories
 * and fills four lookup maps in EhCache.
 */
package com.telvirel.personalmatters.checkverify.api.importforcs;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportSelectDataService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.api.config.ParamsConfig;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryList;
import com.telvirel.personalmatters.management.domain.code.country.mapper.CCountryMapper;
import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateListDto;
import com.telvirel.personalmatters.management.domain.code.rate.mapper.CRateMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.File;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Describe: 接收V52导出文件
 *
 */
@RestController
@RequestMapping("/API/importSelectData")
public class ImportSelectDataController {
    private static Logger logger = LoggerFactory.getLogger(ImportSelectDataController.class);

    /**
     * Supplies the data, backup and directory paths used when SysConfig.databaseType is MYSQL;
     * otherwise the SysConfig constants are used instead.
     */
    @Autowired
    private ParamsConfig paramsConfig;
    /**
     * Receives the backup, per-type XML import and proofreading calls made by this controller.
     */
    @Autowired
    private ImportSelectDataService importSelectDataService;

    /**
     * The three mappers below are read only by getDataDir, to build the cached lookup maps.
     */
    @Autowired
    private SysCodeMapper sysCodeMapper;
    @Autowired
    private CRateMapper cRateMapper;
    @Autowired
    private CCountryMapper cCountryMapper;

    /**
     * Maps the Chinese prefix of an archive file name to a flag. The flag names the extraction
     * subfolder and selects the handler and counter in check and synchronousData, and getKey maps
     * it back to the label. All eleven values are distinct, so that reverse lookup finds at most
     * one key.
     */
    private static Map<String, String> fileNamesStandardMap = Maps.newHashMap();
    static {
        fileNamesStandardMap.put("录入上报数据", "inputReport");
        fileNamesStandardMap.put("汇总统计单位数据", "summaryStatisticsUnit");
        fileNamesStandardMap.put("汇总统计人员数据", "summaryStatisticsPerson");
        fileNamesStandardMap.put("随机抽查数据", "randomCheck");
        fileNamesStandardMap.put("重点查核数据", "importCheck");
        fileNamesStandardMap.put("查核人员列表数据", "checkList");
        fileNamesStandardMap.put("查核处理结果数据", "checkResult");
        fileNamesStandardMap.put("查核处理结果汇总数据", "reportCheckResult");
        fileNamesStandardMap.put("配偶子女移居国境外人员数据", "nakedOfficer");
        fileNamesStandardMap.put("配偶子女移居国境外人员汇总数据", "reportNakedOfficer");
        fileNamesStandardMap.put("受理委托数据", "acceptEntrust");
    }

    /**
     * Describe: 接收压缩文件目录列表
     */
    @RequestMapping("/fileList")
    @ResponseBody
    public ReturnMsg fileList(@RequestParam(required = false) String userFilePath) throws Exception {
        // Lists the archives in the data directory that look importable, each with a rounded-up
        // size in KB. A missing directory is reported as success with an empty list and a notice,
        // not as a failure.
        File file = new File(resolveDataPath(userFilePath));
        if (!file.exists()) {
            return ReturnMsg.consSuccess(Lists.newArrayList(), "文件夹不存在");
        }
        List<Map<String, Object>> listFile = Lists.newArrayList();
        for (File it : file.listFiles()) {

            Map<String, Object> map = Maps.newHashMap();
            // Zero-length entries show '--'; otherwise the size is rounded up, so 1500 bytes gives
            // ceil(1.46) = 2KB and exactly 1024 bytes gives 1KB.
            if (it.length() != 0) {
                map.put("size", (int) Math.ceil(it.length() / 1024.0) + "KB");
            } else {
                map.put("size", "--");
            }
            map.put("name", it.getName());

            try {
                // A name is standard when its prefix is a key of fileNamesStandardMap and the
                // extension after the last dot is .xv5. The prefix is the text before the first
                // underscore, or the whole name minus its last four characters if there is no
                // underscore. For example 随机抽查数据_x.xv5 gives the prefix 随机抽查数据, which maps to
                // randomCheck, so it is accepted.
                map.put("isStandard", null != fileNamesStandardMap
                        .get(it.getName().substring(0, it.getName().indexOf("_") == -1 ? it.getName().length() - 4 : it.getName().indexOf("_"))) 
                        && ".xv5".equals(it.getName().substring(it.getName().lastIndexOf("."))));
            } catch (Exception e) {
                // Substring errors land here and mark the entry as not standard instead of failing
                // the request. Examples are a name with no dot (lastIndexOf gives -1) or one
                // shorter than four characters with no underscore.
                map.put("isStandard", false);
            } finally {
                // Every entry is added here, standard or not; the filter below is what drops the
                // non-standard ones.
                listFile.add(map);
            }
        }
        // Only entries whose isStandard is true are returned, and the flag stays on each map.
        listFile = listFile.stream().filter(i -> Boolean.valueOf(i.get("isStandard").toString())).collect(Collectors.toList());
        return ReturnMsg.consSuccess(listFile);
    }

    /**
     * Picks the directory holding the archives: a non-blank caller-supplied path wins, otherwise
     * the MySQL configuration path or the SysConfig default, the same choice getDataDir reports.
     */
    private String resolveDataPath(String userFilePath) {
        return StringUtils.isNotBlank(userFilePath) ? userFilePath
                : (SysConfig.databaseType == DatabaseType.MYSQL ? paramsConfig.getFilePath() : SysConfig.PATH_V52DATA);
    }

    /**
     * Prepares an import: resets every sum and count in DataBatchUtil, clears this organisation's
     * extraction folder and extracts each archive named in the comma-separated fileNames. It then
     * stores a new batch number per user and flag, backs the archives up and returns check() so
     * the caller sees what was extracted. Names are matched exactly against the directory listing,
     * so a name not present is ignored.
     */
    @RequestMapping("/start")
    @ResponseBody
    public ReturnMsg start(@RequestParam(required = true) String fileNames, 
            @RequestParam(required = false) String userFilePath) throws Exception {
        // An empty selection returns a success message rather than a failure, so the caller must
        // read the message to notice that nothing happened.
        if ("".equals(fileNames) || null == fileNames) {
            return ReturnMsg.consSuccess("请选择要导入的文件");
        }

        // 登录信息
        LoginUser user = AuthUtil.getUser();
        // 数据量
        DataBatchUtil.getInstance().setDataCount(0);
        // Zeroing the data count matters beyond display: check reads count.xml files only while
        // getDataCount() is 0, so without this reset a new import would keep the previous total.
        DataBatchUtil.getInstance().setCurCount(0);
        DataBatchUtil.getInstance().setImportCheckCount(0);
        DataBatchUtil.getInstance().setRandomCheckCount(0);
        DataBatchUtil.getInstance().setInputReportCount(0);
        DataBatchUtil.getInstance().setCheckResultCount(0);
        DataBatchUtil.getInstance().setSummaryStatisticsUnitCount(0);
        DataBatchUtil.getInstance().setSummaryStatisticsPersonCount(0);

        DataBatchUtil.getInstance().setReportCheckResultCount(0);
        DataBatchUtil.getInstance().setNakedOfficerCount(0);
        DataBatchUtil.getInstance().setReportNakedOfficerCount(0);
        DataBatchUtil.getInstance().setCheckListCount(0);

        DataBatchUtil.getInstance().setAcceptEntrustCount(0);


        // The Sum fields hold the record totals declared in each package's count.xml, filled in by
        // check; the Count fields above are what importResult reports next to them.
        DataBatchUtil.getInstance().setImportCheckSum(0);
        DataBatchUtil.getInstance().setRandomCheckSum(0);
        DataBatchUtil.getInstance().setInputReportSum(0);
        DataBatchUtil.getInstance().setCheckResultSum(0);
        DataBatchUtil.getInstance().setSummaryStatisticsUnitSum(0);
        DataBatchUtil.getInstance().setSummaryStatisticsPersonSum(0);

        DataBatchUtil.getInstance().setReportCheckResultSum(0);
        DataBatchUtil.getInstance().setNakedOfficerSum(0);
        DataBatchUtil.getInstance().setReportNakedOfficerSum(0);
        DataBatchUtil.getInstance().setCheckListSum(0);

        DataBatchUtil.getInstance().setAcceptEntrustSum(0);

        // 解压路径
        String unZipDirPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "importData"
                + File.separator + user.getOrgName();
        // 解压路径删除
        FileUtils.delQuietly(unZipDirPath);
        // 等待解压目录删除完成
        boolean delFileFlag = true;
        // The old extraction folder must be gone before unzipping, or files from an earlier import
        // would be imported again. Polling every 10 ms, the loop gives up after about 200 waits,
        // roughly two seconds, and fails the request.
        int delWaitCount = 0;
        while (delFileFlag) {
            File file = new File(unZipDirPath);
            if (!file.exists()) {
                delFileFlag = false;
            } else if (delWaitCount++ >= 200) {
                return ReturnMsg.consFail("解压目录删除失败");
            } else {
                Thread.sleep(10L);
            }
        }

        // This folder is checked only after the extraction folder has been cleared, so a missing
        // data folder still leaves the previous extraction deleted.
        File file = new File(resolveDataPath(userFilePath));
        if (!file.exists()) {
            return ReturnMsg.consFail("文件夹不存在");
        }
        // 压缩包存放路径
        String newUnZipDirPath = "";
        // Holds the flag of the archive being handled; it is reassigned on each match.
        String fileFlag = "";

        List<File> selectFileList = new ArrayList<>();
        // Splitting on commas means a file name that itself contains a comma cannot be selected.
        List<String> fileNameList = Arrays.asList(fileNames.split(","));
        //遍历所有数据包
        for (File zipFile : file.listFiles()) {
            String fileName = zipFile.getName();
            if (fileNameList.contains(fileName)) {

                selectFileList.add(zipFile);
                //数据包名称标签化并去后缀
                fileFlag = fileNamesStandardMap.get(fileName.substring(0, fileName.indexOf("_") == -1 ? fileName.length() - 4 : fileName.indexOf("_")));
                fileName = fileName.substring(0, fileName.lastIndexOf("."));

                // 每次导入更新批次号
                fileName = fileName.length() > 30 ? fileName.substring(0, 30) : fileName;
                // The batch number is the name without extension, cut to 30 characters, plus an
                // underscore and the current time as yyyyMMddHHmmss; a 40-character name becomes
                // its first 30 characters, an underscore and 14 digits. It is stored under the
                // user id joined with the flag. Two archives of one type in a single selection
                // therefore leave only the later batch number and share one subfolder.
                String dataBatch = fileName + "_" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
                //数据更新批次号
                DataBatchUtil.getInstance().setDataBatchMap(AuthUtil.getUser().getUserId() + fileFlag, dataBatch);
                //拼接解压路径
                newUnZipDirPath = unZipDirPath + File.separator + fileFlag + File.separator;
                //解压数据包
                CompressUtils.unZip4j(zipFile, newUnZipDirPath, "12380User");
            }
        }
        // 数据包备份路径及数据包目录
        String backupPath = SysConfig.databaseType == DatabaseType.MYSQL ? paramsConfig.getFileBackUpPath() : SysConfig.PATH_V52DATABACKUP;
        // Backup and directory paths follow the same MySQL-or-default rule as resolveDataPath, but
        // a user-supplied path does not change them.
        String dirPath = SysConfig.databaseType == DatabaseType.MYSQL ? paramsConfig.getFileDirPath() : SysConfig.PATH_DATABACKUP;
        // 备份选择的文件
        boolean backUpFlag = importSelectDataService.beforeSynchronousData(selectFileList, backupPath, dirPath);
        // If the backup fails the request stops here, leaving the archives extracted but not
        // previewed.
        if (!backUpFlag) {
            return ReturnMsg.consFail("数据文件备份失败");
        }

        // Ending with check() returns the same preview the /check endpoint gives, and this first
        // call is the one that loads the count.xml totals.
        return check();
    }

    /**
     * Describe: 获取导入数据
     */
    @RequestMapping("/check")
    @ResponseBody
    public ReturnMsg check() throws Exception {

        // 登录信息
        LoginUser user = AuthUtil.getUser();

        // 解压路径
        String unZipDirPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "importData"
                + File.separator + user.getOrgName();
        // Builds a preview of the extracted folder: one entry per data file with its type label,
        // flag, size and decoded name, plus the record total. Each subfolder of the organisation's
        // extraction folder is expected to be a flag folder holding data files and one count.xml.
        File file = new File(unZipDirPath);
        File[] tempList = file.listFiles();
        List<Map<String, Object>> fileInfoList = new ArrayList<>();
        // 导入数据总数
        int sum = DataBatchUtil.getInstance().getDataCount();

        String typeName = "";
        int xmlCountInfo = 0;

        // A missing extraction folder gives a null listing, which yields the stored sum and an
        // empty file list.
        if (null != tempList) {
            for (File temp : tempList) {
                File everyFile = new File(unZipDirPath + File.separator + temp.getName());
                File[] xmlFileList = everyFile.listFiles();
                for (File xmlFile : xmlFileList) {
                    if (!"count.xml".equalsIgnoreCase(xmlFile.getName())) {
                        Map<String, Object> fileInfoMap = Maps.newHashMap();
                        // 导出项目
                        typeName = getKey(fileNamesStandardMap, temp.getName());

                        // typeName is the Chinese label found by reversing fileNamesStandardMap
                        // from the folder name; a folder not in the map gets an empty label.
                        fileInfoMap.put("typeName", typeName == null ? "" : typeName.replace(".xv5", ""));
                        // 导出项目编码
                        fileInfoMap.put("typeCode", temp.getName());
                        // 大小
                        fileInfoMap.put("size", (xmlFile.length() / 1024 == 0 ? 1 : xmlFile.length() / 1024 + 1) + "KB");
                        // 文件名
                        fileInfoMap.put("name", URLDecoder.decode(xmlFile.getName(), "UTF-8"));
                        // The size above is truncated then incremented, unlike fileList: 500 bytes
                        // gives 1KB, 1500 bytes gives 1 + 1 = 2KB and 2048 bytes gives 2 + 1 =
                        // 3KB.
                        fileInfoList.add(fileInfoMap);
                    } else {
                        // count.xml totals are read only while the stored data count is 0, which
                        // holds right after start resets it; later calls to /check reuse the
                        // stored total instead of adding the same files again. If every count.xml
                        // declares 0 records the condition stays true and they are re-read, which
                        // still adds nothing.
                        if (DataBatchUtil.getInstance().getDataCount() == 0) {
                            // getDataInfo reads the declared record total from this count.xml, and
                            // the switch stores it in the Sum field matching the folder name.
                            xmlCountInfo = DataBatchUtil.getInstance()
                                    .getDataInfo(unZipDirPath + File.separator + temp.getName() + File.separator + "count.xml");
                            switch (temp.getName()) {
                                case "importCheck":
                                    DataBatchUtil.getInstance().setImportCheckSum(xmlCountInfo);
                                    break;
                                case "randomCheck":
                                    DataBatchUtil.getInstance().setRandomCheckSum(xmlCountInfo);
                                    break;
                                case "inputReport":
                                    DataBatchUtil.getInstance().setInputReportSum(xmlCountInfo);
                                    break;
                                case "checkResult":
                                    DataBatchUtil.getInstance().setCheckResultSum(xmlCountInfo);
                                    break;
                                case "summaryStatisticsUnit":
                                    DataBatchUtil.getInstance().setSummaryStatisticsUnitSum(xmlCountInfo);
                                    break;
                                case "summaryStatisticsPerson":
                                    DataBatchUtil.getInstance().setSummaryStatisticsPersonSum(xmlCountInfo);
                                    break;

                                case "reportCheckResult":
                                    DataBatchUtil.getInstance().setReportCheckResultSum(xmlCountInfo);
                                    break;
                                case "nakedOfficer":
                                    DataBatchUtil.getInstance().setNakedOfficerSum(xmlCountInfo);

                                    break;
                                case "reportNakedOfficer":
                                    DataBatchUtil.getInstance().setReportNakedOfficerSum(xmlCountInfo);
                                    break;
                                case "checkList":
                                    DataBatchUtil.getInstance().setCheckListSum(xmlCountInfo);
                                    break;

                                case "acceptEntrust":
                                    DataBatchUtil.getInstance().setAcceptEntrustSum(xmlCountInfo);
                                    break;

                                // An unknown folder name skips to the next file, so its count is
                                // neither stored nor added to the total.
                                default:
                                    continue;

                            }
                            // Totals accumulate across folders: packages declaring 120 and 30
                            // records give sum = 150.
                            sum = sum + xmlCountInfo;
                        }
                    }
                }
            }
        }
        // Writing the total back makes later calls see a non-zero count and skip re-reading
        // count.xml.
        DataBatchUtil.getInstance().setDataCount(sum);
        Map<String, Object> resultMap = Maps.newHashMap();
        resultMap.put("sum", sum);
        resultMap.put("fileSum", fileInfoList.size());
        resultMap.put("fileInfoList", fileInfoList);
        return ReturnMsg.consSuccess(resultMap);
    }


    /**
     * Describe: 同步数据
     */
    @RequestMapping("/synchronousData")
    @ResponseBody
    @Loginfo(operKind = "6", operType = "4", operContent = "【接收V5.2数据】", operatorFlag = true)
    public ReturnMsg synchronousData() throws Exception {
        // Imports every extracted data file folder by folder, deleting each file once its handler
        // succeeds and checking the stop flag before each file. The four flags are cleared first
        // so that a stop requested in an earlier run does not end this one at once, and status
        // does not report the earlier completion.
        DataBatchUtil.getInstance().setRealyStop(false);
        DataBatchUtil.getInstance().setStop(false);
        DataBatchUtil.getInstance().setComplateFlag(false);
        DataBatchUtil.getInstance().setProcedureFlag(false);

        // 登录信息
        LoginUser user = AuthUtil.getUser();
        Map<String, Object> websocket = Maps.newHashMap();

        // 解压路径
        String unZipDirPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "importData"
                + File.separator + user.getOrgName();
        File file = new File(unZipDirPath);
        File[] tempList = file.listFiles();
        // A missing extraction folder is treated as empty, so the method goes straight to
        // reporting results.
        tempList = null == tempList ? new File[0] : tempList;

        importSelectDataService.sendProcess(user);

        // Collects the folder names joined by commas; it later decides whether proofreading runs.
        String tempNames = "";
        for (File temp : tempList) {
            List<String> listFilePath = CheckVerifyUtils.getFiles(unZipDirPath + File.separator + temp.getName());
            tempNames = tempNames + "," + temp.getName();
            for (String xmlFilePath : listFilePath) {
                // Each file is handled inside its own try, so an exception is logged and the loop
                // goes on to the next file. That file is not deleted, because the delete below is
                // never reached.
                try {
                    // 暂时停止
                    if (DataBatchUtil.getInstance().getStop()) {
                        // The stop request takes effect only between files; realyStop marks that
                        // the loop actually halted, and complete stays false. Files already
                        // imported were deleted, so the files left in the folder are the remaining
                        // work.
                        DataBatchUtil.getInstance().setRealyStop(true);
                        return ReturnMsg.consSuccess();
                    }

                    // The folder name decides the handler, one per flag in fileNamesStandardMap; a
                    // folder with any other name is skipped with continue.
                    Boolean excute = false;
                    switch (temp.getName()) {
                        // 重点查核
                        case "importCheck":
                            excute = importSelectDataService.importantExcute(xmlFilePath);
                            break;
                        // 随机抽查
                        case "randomCheck":
                            excute = importSelectDataService.randomExcute(xmlFilePath);
                            break;
                        // 上报数据处理
                        case "inputReport":
                            excute = importSelectDataService.csExcute(xmlFilePath);
                            break;
                        // 查核处理结果
                        case "checkResult":
                            excute = importSelectDataService.handleResultExcute(xmlFilePath);
                            break;
                        // 汇总统计单位
                        case "summaryStatisticsUnit":
                            excute = importSelectDataService.saveUnitList(xmlFilePath);
                            break;
                        // 汇总统计人员
                        case "summaryStatisticsPerson":
                            excute = importSelectDataService.savePojoList(xmlFilePath);
                            break;

                        // 查核处理结果汇总
                        case "reportCheckResult":
                            excute = importSelectDataService.reportHandleResultExcute(xmlFilePath);
                            break;
                        // 配偶子女移居国境外人员数据
                        case "nakedOfficer":
                            excute = importSelectDataService.familyMemberRelationExcute(xmlFilePath);
                            break;
                        // 配偶子女移居国境外人员汇总数据
                        case "reportNakedOfficer":
                            excute = importSelectDataService.reportNakedOfficerExcute(xmlFilePath);
                            break;
                        // 查核人员列表数据
                        case "checkList":
                            excute = importSelectDataService.personInfoExcute(xmlFilePath);
                            break;

                        // 受理委托数据
                        case "acceptEntrust":
                            excute = importSelectDataService.acceptEntrustExcute(xmlFilePath);
                            break;

                        default:
                            continue;

                    }
                    // Deleting a file only after its handler returns true keeps the folder as the
                    // list of work not yet done. A false result ends the whole run at once with a
                    // failure, without setting the complete flag or sending the final progress.
                    if (excute) {
                        FileUtils.delFile(xmlFilePath);
                    } else {
                        return ReturnMsg.consFail("导入失败，已回滚");
                    }
                } catch (Exception e) {
                    // 记录格式错误的文件
                    logger.error("文件格式有误：{}，文件地址为：{}", temp.getName(), xmlFilePath);
                }
            }
        }
        // Reached only when every file was handled or skipped without a stop request or a false
        // result.
        DataBatchUtil.getInstance().setComplateFlag(true);

        // The result list built by importResult is reused to write the operation log text.
        ReturnMsg returnMsg = importResult();

        String log = "";
        if (returnMsg != null) {
            StringBuffer resultLog = new StringBuffer();
            // The cast relies on importResult returning an ArrayList as its data.
            ArrayList<Map<String, Object>> resultList = (ArrayList<Map<String, Object>>) returnMsg.getData();
            resultList.stream().forEach(e -> resultLog.append(e.get("name") + "接收" + e.get("sum") + "条数据，成功导入"
                    + e.get("count") + "条数据；"));

            if (resultLog != null && resultLog.length() > 0) {
                // Each entry ends with a Chinese semicolon; the final one is removed and a full
                // stop added, so two entries read as A；B。
                log = resultLog.toString().substring(0, resultLog.length() - 1) + "。";
            }
        }

        // 更新日志【接收V5.2数据】
        AuthUtil.setLogContent("【接收V5.2数据】：接收V5.2数据成功。" + log);

        ReturnMsg syncResult = ReturnMsg.consSuccess();
        // Proofreading runs only when an importCheck, randomCheck or checkList folder was present.
        // A failure there turns the returned result into a failure, and this method takes no
        // further step on the imported data.
        if (tempNames.contains("importCheck") || tempNames.contains("randomCheck") || tempNames.contains("checkList")) {
            // 同步完成后执行一次数据校对
            try {
                importSelectDataService.proofreadingData();
                logger.info("校对数据成功");

                AuthUtil.addLogToList("同步V5.2数据成功！");
            } catch (Exception e) {
                logger.error("校对数据失败：" + e.getMessage());
                
                syncResult = ReturnMsg.consFail("校对数据失败");

                AuthUtil.addLogToList("同步V5.2数据失败！");
            }
        }

        // 发送完成进度，失败时重试
        boolean completeFlag = true;
        // Progress 100 is pushed over the websocket for this user's token, and a send that throws
        // is retried every 10 ms. Once the attempt counter reaches 200 the loop stops even if no
        // send succeeded, so at most 201 attempts are made.
        int completeSendCount = 0;
        while (completeFlag) {
            try {
                websocket.put("now", 100);
                WebSocketServer.sendInfoToOneAddLockForCs(user.getToken(), websocket);
                completeFlag = false;
            } catch (Exception e) {
                if (completeSendCount >= 200) completeFlag = false;
                completeSendCount++;
                Thread.sleep(10L);
            }
        }

        // The result reflects only the proofreading step; per-file exceptions earlier were logged,
        // not returned.
        return syncResult;
    }

    /**
     * Describe: 导入结果展示
     *
     * @return
     */
    @RequestMapping("/importResult")
    @ResponseBody
    public ReturnMsg importResult() throws Exception {
        // Reports, in a fixed order of eleven entries, each type's display name, imported count
        // and declared sum from DataBatchUtil. It only reads shared state, so it can be polled
        // during a run and gives the last run's figures afterwards.
        ArrayList<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
        Map<String, Object> singleMap = Maps.newHashMap();
        singleMap.put("name", "录入上报数据");
        singleMap.put("count", DataBatchUtil.getInstance().getInputReportCount());
        singleMap.put("sum", DataBatchUtil.getInstance().getInputReportSum());
        resultList.add(singleMap);
        singleMap = Maps.newHashMap();
        singleMap.put("name", "汇总统计人员数据");
        singleMap.put("count", DataBatchUtil.getInstance().getSummaryStatisticsPersonCount());
        singleMap.put("sum", DataBatchUtil.getInstance().getSummaryStatisticsPersonSum());
        resultList.add(singleMap);
        singleMap = Maps.newHashMap();
        singleMap.put("name", "汇总统计单位数据");
        singleMap.put("count", DataBatchUtil.getInstance().getSummaryStatisticsUnitCount());
        singleMap.put("sum", DataBatchUtil.getInstance().getSummaryStatisticsUnitSum());
        resultList.add(singleMap);
        singleMap = Maps.newHashMap();
        singleMap.put("name", "重点查核数据");
        singleMap.put("count", DataBatchUtil.getInstance().getImportCheckCount());
        singleMap.put("sum", DataBatchUtil.getInstance().getImportCheckSum());
        resultList.add(singleMap);
        singleMap = Maps.newHashMap();
        singleMap.put("name", "随机抽查数据");
        singleMap.put("count", DataBatchUtil.getInstance().getRandomCheckCount());
        singleMap.put("sum", DataBatchUtil.getInstance().getRandomCheckSum());
        resultList.add(singleMap);
        singleMap = Maps.newHashMap();
        singleMap.put("name", "查核人员列表数据");
        singleMap.put("count", DataBatchUtil.getInstance().getCheckListCount());
        singleMap.put("sum", DataBatchUtil.getInstance().getCheckListSum());
        resultList.add(singleMap);
        singleMap = Maps.newHashMap();
        singleMap.put("name", "查核处理结果数据");
        singleMap.put("count", DataBatchUtil.getInstance().getCheckResultCount());
        singleMap.put("sum", DataBatchUtil.getInstance().getCheckResultSum());
        resultList.add(singleMap);
        singleMap = Maps.newHashMap();
        singleMap.put("name", "查核处理结果汇总数据");
        singleMap.put("count", DataBatchUtil.getInstance().getReportCheckResultCount());
        singleMap.put("sum", DataBatchUtil.getInstance().getReportCheckResultSum());
        resultList.add(singleMap);

        singleMap = Maps.newHashMap();
        singleMap.put("name", "配偶子女移居国境外人员数据");
        singleMap.put("count", DataBatchUtil.getInstance().getNakedOfficerCount());
        singleMap.put("sum", DataBatchUtil.getInstance().getNakedOfficerSum());
        resultList.add(singleMap);

        singleMap = Maps.newHashMap();
        singleMap.put("name", "配偶子女移居国境外人员汇总数据");
        singleMap.put("count", DataBatchUtil.getInstance().getReportNakedOfficerCount());
        singleMap.put("sum", DataBatchUtil.getInstance().getReportNakedOfficerSum());
        resultList.add(singleMap);

        singleMap = Maps.newHashMap();
        singleMap.put("name", "受理委托数据");
        singleMap.put("count", DataBatchUtil.getInstance().getAcceptEntrustCount());
        singleMap.put("sum", DataBatchUtil.getInstance().getAcceptEntrustSum());
        resultList.add(singleMap);


        return ReturnMsg.consSuccess(resultList);
    }

    /**
     * Describe: 停止
     *
     * @return
     */
    @RequestMapping("/stop")
    @ResponseBody
    public ReturnMsg stop() throws Exception {
        // Only requests a stop: synchronousData sees it before its next file and returns, so
        // callers should poll status. The flag stays set until the next synchronousData clears it.
        DataBatchUtil.getInstance().setStop(true);
        return ReturnMsg.consSuccess("正在停止，请不要退出...");
    }

    /**
     * @return ReturnMsg 停止标志与完成标志
     */
    @RequestMapping("/status")
    @ResponseBody
    public ReturnMsg status() throws Exception {
        // stop reflects the request, not whether the import has actually halted; complete is set
        // only after a run gets through all its files.
        Map<String, Boolean> statusMap = Maps.newHashMap();
        statusMap.put("stop", DataBatchUtil.getInstance().getStop());
        statusMap.put("complete", DataBatchUtil.getInstance().getComplateFlag());
        return ReturnMsg.consSuccess(statusMap);
    }

    /**
     * 获取数据路径，按是否是mysql取不同配置，并将基础代码信息写入缓存
     *
     * @return
     */
    @RequestMapping("/getDataDir")
    @ResponseBody
    public ReturnMsg getDataDir() {
        // Returns the three configured directories for the current database type. As a side effect
        // it fills the EhCache lookup maps when any of the four is missing.
        Map<String, String> dataMap = Maps.newHashMap();
        if (SysConfig.databaseType == DatabaseType.MYSQL) {
            dataMap.put("filePath", paramsConfig.getFilePath());
            dataMap.put("fileBackUpPath", paramsConfig.getFileBackUpPath());
            dataMap.put("fileDirPath", paramsConfig.getFileDirPath());
        } else {
            dataMap.put("filePath", SysConfig.PATH_V52DATA);
            dataMap.put("fileBackUpPath", SysConfig.PATH_V52DATABACKUP);
            dataMap.put("fileDirPath", SysConfig.PATH_DATABACKUP);

        }

        // 基础信息写入缓存
        if (null == EhCacheUtil.get("nameMap") ||
                null == EhCacheUtil.get("rateMap") ||
                null == EhCacheUtil.get("countryMap") ||
                null == EhCacheUtil.get("nameListMap")) {

            // If even one of the four cache entries is missing, all four are rebuilt from the
            // database and overwritten.
            Map<String, String> nameMap = null;
            Map<String, String> rateMap = null;
            Map<String, String> countryMap = null;

            Map<String, Map<String, String>> nameListMap = null;

            List<SysCodeListDto> codeNameList = sysCodeMapper.getListAll();

            //处理nameListMap
            nameListMap = new HashMap<>();
            // nameListMap groups codes by type flag, each inner map going from code name to code;
            // a repeated name within one type keeps the later code.
            for (SysCodeListDto s : codeNameList) {
                String typeFlag = s.getTypeFlag();
                String code = s.getCode();
                String codeName = s.getCodeName();
                if (!nameListMap.containsKey(s.getTypeFlag())) {
                    Map codeMap = new HashMap<>();
                    codeMap.put(codeName, code);
                    nameListMap.put(typeFlag, codeMap);
                } else {
                    nameListMap.get(typeFlag).put(codeName, code);
                }

            }

            // nameMap flattens all types, and the merge function keeps the first code when the
            // same name appears in several types.
            nameMap = codeNameList.stream().collect(Collectors.toMap(SysCodeListDto::getCodeName, SysCodeListDto::getCode, (key1, key2) -> key1));

            List<CRateListDto> rateList = cRateMapper.getList(null);
            // Rates are mapped from name to code, keeping the first entry on duplicate names.
            rateMap = rateList.stream().collect(Collectors.toMap(CRateListDto::getName, CRateListDto::getCode, (key1, key2) -> key1));

            Map<String, Object> queryParam = new HashMap<>();
            queryParam.put("china", "0");
            queryParam.put("gangaotai", "1");
            // Countries are queried with the two fixed parameters shown and mapped from label to
            // id, again keeping the first entry on duplicates.
            List<CountryList> countryList = cCountryMapper.getCountryList(queryParam);
            countryMap = countryList.stream().collect(Collectors.toMap(CountryList::getLabel, CountryList::getId, (key1, key2) -> key1));

            EhCacheUtil.put("nameMap", nameMap);
            EhCacheUtil.put("rateMap", rateMap);
            EhCacheUtil.put("countryMap", countryMap);
            EhCacheUtil.put("nameListMap", nameListMap);
        }


        return ReturnMsg.consSuccess(dataMap);
    }


    /**
     * Reverse lookup of a key by value: it scans all entries and returns the last match, or null
     * when none matches. With fileNamesStandardMap the values are distinct, so the result is the
     * single matching label.
     */
    private String getKey(Map<String, String> map, String value) {
        String key = null;
        // 按值反查键
        for (String getKey : map.keySet()) {
            if (map.get(getKey).equals(value)) {
                key = getKey;
            }
        }
        return key;
    }
}
