/*
 * Imports exported XML files into the database and reports progress. Each import method parses one
 * file with dom4j and hands every matching top-level element to a per-record service that returns
 * a Future. It then polls those futures and bumps the shared DataBatchUtil counter as each one
 * finishes. sendProcess runs on its own thread, compares that counter with the expected total and
 * pushes a percentage to the user's websocket every 100 ms. beforeSynchronousData is the pre-step
 * that backs up the chosen files and, in production, the database; proofreadingData sets the
 * procedure flag that sendProcess needs before it reports 100.
 */
package com.telvirel.personalmatters.checkverify.service.importforcr.impl;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumRelationUploadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumUploadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResultsumRelationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.mapper.CheckStateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.mapper.CheckRandomBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.feedback.mapper.CheckRandomFeedbackMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.mapper.CheckRandomNameListMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.scheme.mapper.CheckRandomSchemeMapper;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportAcceptEntrustService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportFamilyMemberService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportForHandleResultCRService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportForImportantCRService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportForPersonInfoCRService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportForRandomCRService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportForReportHandleResultCRService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportForReportNakedOfficerCRService;
import com.telvirel.personalmatters.checkverify.service.importforcr.ImportSelectDataService;
import com.telvirel.personalmatters.checkverify.service.importforcs.ImportForCS;
import com.telvirel.personalmatters.checkverify.service.importforcs.StaDataMigrationService;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.inputreport.domain.ImportSelectData.mapper.ImportSelectDataMapper;
import com.telvirel.personalmatters.inputreport.service.acceptEntrust.AcceptEntrustService;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateListDto;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.DataBatchUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Service;

@Service
public class ImportSelectDataServiceImpl implements ImportSelectDataService {

    /**
     * Read from the data.isProd property. beforeSynchronousData checks disk space and runs the
     * database backup only when this is true.
     */
    @Value("${data.isProd}")
    private Boolean isProd;
    /**
     * Each CR import service below backs exactly one import method: the important, random,
     * handle-result, family-member, person-info, report-handle-result and report-naked-officer
     * services feed the method with the matching name.
     */
    @Autowired
    private ImportForImportantCRService importForImportantCRService;

    @Autowired
    private ImportForRandomCRService importForRandomCRService;

    @Autowired
    private ImportForHandleResultCRService importForHandleResultCRService;

    @Autowired
    private ImportFamilyMemberService importFamilyMemberService;

    @Autowired
    private ImportForPersonInfoCRService importForPersonInfoCRService;

    @Autowired
    private ImportForReportHandleResultCRService importForReportHandleResultCRService;

    @Autowired
    private ImportForReportNakedOfficerCRService importForReportNakedOfficerCRService;

    /**
     * Per-record importer for report_info elements in csExcute; its input call also receives the
     * code-to-rate map.
     */
    @Autowired
    private ImportForCS importForCS;

    /**
     * Supplies both summary-statistics importers: inputUnit for danwei elements in saveUnitList
     * and inputPojo for report_info elements in savePojoList.
     */
    @Autowired
    private StaDataMigrationService staDataMigrationService;

    /**
     * Used only by proofreadingData.
     */
    @Autowired
    private ImportSelectDataMapper importSelectDataMapper;

    /**
     * Used together with checkResulsumMapper by handleResultExcute to delete rows matching isOld =
     * "1" before a check_result import.
     */
    @Autowired
    private CheckResultsumRelationMapper checkResultsumRelationMapper;

    @Autowired
    private CheckResulsumMapper checkResulsumMapper;

    /**
     * Runs the database backup in beforeSynchronousData; a null return from it is treated as a
     * failed backup.
     */
    @Autowired
    private DbBackUpService dbBackUpService;

    /**
     * Receives each t_check_entrust element in acceptEntrustExcute, together with the organ and
     * entrust id list from acceptEntrustService below.
     */
    @Autowired
    private ImportAcceptEntrustService importAcceptEntrustService;

    @Autowired
    private AcceptEntrustService acceptEntrustService;

    @Autowired
    private CheckRandomBatchMapper checkRandomBatchMapper;
    @Autowired
    private CheckRandomNameListMapper checkRandomNameListMapper;
    @Autowired
    private CheckRandomFeedbackMapper checkRandomFeedbackMapper;
    @Autowired
    private CheckStateMapper checkStateMapper;
    @Autowired
    private CheckRandomSchemeMapper checkRandomSchemeMapper;

    private static Logger logger = LoggerFactory.getLogger(ImportSelectDataServiceImpl.class);

    /**
     * Passed as the key argument to CompressUtils.zip when the database backup is compressed.
     */
    private final String KEY = "ZIP_PASSWORD_PLACEHOLDER";

    /**
     * Queried in beforeSynchronousData for the ISENCODE switch; the value "1" turns on compressing
     * the backup file.
     */
    @Autowired
    private SystemSwitchService systemSwitchService;

    @Override
    public boolean beforeSynchronousData(List<File> selectFileList, String fileBackUpPath, String fileDirPath) throws Exception {
        try{
            // The logged-in user supplies the org folder name. The timestamp is computed once, so
            // every file of this call lands in the same folder.
            LoginUser user = AuthUtil.getUser();
            String targetBasePath = fileBackUpPath + File.separator + user.getOrgName() + File.separator + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
            String targetPath = "";
            // Directories in the list are skipped. File names are flattened into one folder, so of
            // two files with the same name from different places only the first is copied.
            for(File file: selectFileList){
                //如果当前目标下没有文件
                if(file.isFile()){
                    targetPath = targetBasePath + File.separator  + file.getName();
                    File target = new File(targetPath);
                    // An existing target with the same name is left as it is, and the file is not
                    // copied again.
                    if(target.exists() && target.isFile()){
                        continue;
                    }
                    FileUtils.copyFile(file,target);
                }
            }

        }catch (Exception e){
            // Any failure here, including a missing logged-in user, ends the method with false.
            // Files already copied stay in place.
            logger.error("文件备份失败");
            return false;
        }

        //数据库备份
        boolean flag = true;
        Map<String, String> map = null;
        String backup = null;
        if(isProd){

            try {
                // Returns before the backup when the backup path has too little free space; see
                // getRemaineSpace.
                if(!getRemaineSpace()){
                    logger.error("磁盘已满");
                    return false;
                }

                // The map built by ConsDataHandler is extended with the destination fileDirPath
                // and a backup type before it is handed to dbBackUpService.
                map = ConsDataHandler.sqlBackStatementJoin();
                map.put("finalFile",fileDirPath);
                map.put("backupType","jslssj");
                backup = dbBackUpService.backup(map);
                // backup holds the path of the produced file; null means the service produced
                // none.
                if(backup == null){
                    logger.error("数据备份失败");
                    flag = false;
                }
            } catch (Exception e) {
                logger.error("数据备份失败");
                flag = false;
            }finally {
                // This block runs even after an exception, but it only acts when a backup path
                // came back. The map check keeps it inactive when building the map failed.
                if(StringUtils.isNotBlank(backup) && map != null){
                        String  isEncode = systemSwitchService.getSwitchByName( SystemSwitchConstants.ISENCODE.getName());
                        if("1".equals(isEncode)&& StringUtils.isNotBlank(backup)){
                            // Swaps the extension for .data, so "/bak/db_1.sql" becomes
                            // "/bak/db_1.data". The zip is written there with KEY and the
                            // uncompressed file is then deleted, leaving only the .data file.
                            String substring = backup.substring(0,backup.lastIndexOf(".")) + ".data";
                            CompressUtils.zip(backup,
                            substring,
                            false,
                            KEY);
                            FileUtils.delQuietly(backup);
                        }
                    }
            }
        }
        return flag;
    }

    /**
     * 判断备份磁盘是否还有足够的空间
     */
    private boolean getRemaineSpace(){
        // Picks the backup folder from the ConsDataHandler map by operating system: backDataPath
        // on Windows, backDataPathLinux elsewhere. If building the map throws, the check falls
        // back to "c:".
        String backDataPath = "";
        try {
            Map<String, String> map = ConsDataHandler.sqlBackStatementJoin();
            if(SystemUtils.IS_OS_WINDOWS) {
                backDataPath = map.get("backDataPath");
            }else {
                backDataPath =  map.get("backDataPathLinux");
            }
        } catch (Exception e) {
            e.printStackTrace();
            backDataPath = "c:";
        }
        File file = new File(backDataPath);
        // File.getFreeSpace returns bytes, and 0 when the path does not name a partition. In that
        // case the method returns false.
        long freeSpace = file.getFreeSpace();
        // Any amount above 2 bytes passes: a free space of 0 fails and 3 passes.
        if(freeSpace > 2){
            return true;
        }
        return false;
    }

    /**
     * Loops on Spring's async executor until the import finishes, is stopped, or the socket keeps
     * failing. Each pass sends a map holding "now" (the percent) and, when stopped, "stop" to the
     * websocket identified by user.getToken(). The Future always completes with true, so callers
     * learn only that the loop ended.
     */
    @Override
    @Async
    public Future<Boolean> sendProcess(LoginUser user) throws Exception {
        int failCount = 0;
        Map<String, Object> websocket = Maps.newHashMap();
        // The total is read once here and not reread while running, so the running percentage uses
        // the total as of this call. Only the stop branch reads it again.
        Integer sum = DataBatchUtil.getInstance().getDataCount();
        //标识是否完成
        boolean processFlag = true ;
        int curCount;
        while(processFlag){
            // Stop branch: sends one last message with stop = true, then returns whether or not
            // the send worked.
            if(DataBatchUtil.getInstance().getRealyStop()){
                try{
                    websocket.put("stop", true);
                    curCount = DataBatchUtil.getInstance().getCurCount();


                    sum = DataBatchUtil.getInstance().getDataCount();
                    // Integer division here, unlike the running branch: curCount 45 of 200 gives
                    // 45*100/200 = 22. A total of 0 reports 0 instead of dividing by zero.
                    websocket.put("now", sum == 0 ? 0 : (curCount * 100/sum));
                    WebSocketServer.sendInfoToOneAddLockForCs(user.getToken(), websocket);
                }catch (Exception e){
                    logger.error("websocket 异常断开，暂停消息发送失败");
                }
                return new AsyncResult<>(true);
            }

            try{
                curCount = DataBatchUtil.getInstance().getCurCount();
                // The running percent is a double shifted down by 0.1. For example, 45 of 200
                // gives 22.4 and 200 of 200 gives 99.9, so the bar stays below 100 until the check
                // below replaces it.
                websocket.put("now", sum == 0 ? 0 : (curCount * 100.00/sum - 0.1));
                // 100 is sent only when every record is counted and proofreadingData has set the
                // procedure flag. The complete flag alone ends the loop but keeps the last
                // computed percent.
                if((DataBatchUtil.getInstance().getCurCount() >= sum ) && DataBatchUtil.getInstance().getProcedureFlag()){
                        websocket.put("now", 100);
                    processFlag = false;
                }else if(DataBatchUtil.getInstance().getComplateFlag()){
                    processFlag = false;
                }
                WebSocketServer.sendInfoToOneAddLockForCs(user.getToken(), websocket);
                // Reset after each successful send, so only consecutive failures count toward the
                // limit.
                failCount = 0;
            }catch (Exception e){
                failCount++;
                // Gives up after 301 failures in a row; with the 100 ms pause that is about 30
                // seconds of failed sends.
                if(failCount > 300){
                    processFlag = false;
                    logger.error("websocket 异常断开，同步进度发送失败");
                }
            }finally {
                // The pause sits in finally, so it follows both successful and failed sends,
                // giving about ten updates per second.
                Thread.sleep(100);
            }
        }
        return new AsyncResult<>(true);

    }

    /**
     * Imports every Naked_official element through importFamilyMemberService under a batch key of
     * the user id plus "nakedOfficer", then waits for all tasks and always returns true. An
     * element whose submission throws is only printed and never counted toward progress. An
     * interrupt during the wait is caught, not passed on.
     */
    @Override
    public Boolean familyMemberRelationExcute(String filePath) throws NoSuchMethodException, NoSuchFieldException, InstantiationException, IllegalAccessException, InvocationTargetException {
        // getDataBatchMap is keyed by user id plus a per-import suffix, so each import type of one
        // user gets its own batch value. That value is passed unchanged to every record.
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true,AuthUtil.getUser().getUserId()+"nakedOfficer");
        List<Future<Boolean>> futureList = new ArrayList<>();
        LoginUser user = AuthUtil.getUser();
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> naked_officials = rootElement.elementIterator("Naked_official");
        // Keeps only the part after the last backslash or slash, e.g. "D:\in\member.xml" gives
        // "member.xml". A path with neither is kept whole.
        String fileName = FilenameUtils.getName(filePath);
        while (naked_officials.hasNext()) {
            Element next = naked_officials.next();
            try {
                // Each element is passed with the shared user, batch value and file name. The
                // returned Future is collected for the wait loop below.
                futureList.add(importFamilyMemberService.input(next, user, dataBatch, fileName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Future<Boolean> future = null;
        //依次判断任务是否完成
        int index = 0;
        // Wait loop: picks a random pending future, sleeps 1 ms if it is not done, otherwise
        // counts and removes it. With 3 futures and Math.random() = 0.7 the index is (int)(0.7*3)
        // = 2. Only isDone is checked, so a task that ended with an exception counts the same as a
        // success.
        while (futureList.size() != 0) {
            //随机获取一条线程执行结果
            index = (int) (Math.random()*futureList.size());
            future = futureList.get(index);
            if(!future.isDone()){
                try
                {
                    Thread.sleep(1);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                    // The interrupt flag is restored and polling continues. With the flag set,
                    // each later Thread.sleep throws at once, so the loop keeps checking without
                    // pausing until every future is done.
                    Thread.currentThread().interrupt();
                }
                continue;
            }
            //只要出现任务完成就更新进度信息
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if(futureList.size() == 0){
                break;
            }
        }
        return true;
    }

    /**
     * Returns true at once when the DataBatchUtil check-result total is 0. Otherwise it deletes
     * rows flagged isOld = "1" from the relation table and then the sum table, and imports
     * check_result elements under the suffix "checkResult". An InterruptedException from the
     * wait's sleep propagates, leaving the remaining futures uncounted.
     */
    @Override
    public Boolean handleResultExcute(String filePath) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException, ExecutionException, InterruptedException {

        if( DataBatchUtil.getInstance().getCheckResultSum()==0){
            return true;
        }

        // The same map filters both deletes. Neither delete is guarded here, so a failure in
        // either stops the method before any element is read.
        Map<String,Object>  args = new HashMap<>();
        args.put("isOld","1");
        checkResultsumRelationMapper.deleteByParam(args);
        checkResulsumMapper.deleteByParam(args);

        LoginUser user = AuthUtil.getUser();
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true,AuthUtil.getUser().getUserId()+"checkResult");
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> checkResults = rootElement.elementIterator("check_result");
        List<Future<Boolean>> futureList = new ArrayList<>();
        String fileName = FilenameUtils.getName(filePath);
        while (checkResults.hasNext()) {
            try {
                Element next = checkResults.next();
                // A failure while submitting one element is logged and skipped; the other elements
                // still run.
                futureList.add(importForHandleResultCRService.input(next, user,dataBatch,fileName));
            } catch (Exception e1) {
                logger.error("**************import history data error: "+"导入查核处理数据出错" + e1.getMessage());
            }
        }
        Future<Boolean> future = null;
        //依次判断任务是否完成
        int index = 0;
        while (futureList.size() != 0) {
            //随机获取一条线程执行结果
            index = (int) (Math.random()*futureList.size());
            future = futureList.get(index);
            if(!future.isDone()){
                Thread.sleep(1);
                continue;
            }
            //只要出现任务完成就更新进度信息
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if(futureList.size() == 0){
                break;
            }
        }
        return true;
    }

    /**
     * Imports important_check elements through importForImportantCRService under the suffix
     * "importCheck". Unlike handleResultExcute, nothing is deleted first. Submission errors are
     * logged, and an interrupt during the wait propagates to the caller.
     */
    @Override
    public Boolean importantExcute(String filePath) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException, InterruptedException {
        LoginUser user = AuthUtil.getUser();
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true, AuthUtil.getUser().getUserId()+"importCheck");
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> importantChecks = rootElement.elementIterator("important_check");
        List<Future<Boolean>> futureList = new ArrayList<>();
        String fileName = FilenameUtils.getName(filePath);
        while (importantChecks.hasNext()) {
            try {
                Element next = importantChecks.next();
                 futureList.add(importForImportantCRService.input(next,user,dataBatch,fileName));
            } catch (Exception e1) {
                logger.error("**************import history data error: "+"导入重点查核数据出错"+e1.getMessage());
            }
        }
        Future<Boolean> future = null;
        //依次判断任务是否完成
        int index = 0;
        while (futureList.size() != 0) {
            //随机获取一条线程执行结果
            index = (int) (Math.random()*futureList.size());
            future = futureList.get(index);
            if(!future.isDone()){
                Thread.sleep(1);
                continue;
            }
            //只要出现任务完成就更新进度信息
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if(futureList.size() == 0){
                break;
            }
        }
        return true;
    }

    /**
     * Imports report_info elements through importForPersonInfoCRService under the suffix
     * "checkList". Submission errors are only printed, and an interrupt during the wait is caught
     * and polling goes on, as in familyMemberRelationExcute.
     */
    @Override
    public Boolean personInfoExcute(String filePath) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException {
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true, AuthUtil.getUser().getUserId()+"checkList");
        LoginUser user = AuthUtil.getUser();
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        String fileName = FilenameUtils.getName(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> importantChecks = rootElement.elementIterator("report_info");
        List<Future<Boolean>> futureList = new ArrayList<>();
        while (importantChecks.hasNext()) {
            try {
                Element next = importantChecks.next();
                futureList.add(importForPersonInfoCRService.input(next,user,dataBatch, fileName));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        Future<Boolean> future = null;
        //依次判断任务是否完成
        int index = 0;
        while (futureList.size() != 0) {
            //随机获取一条线程执行结果
            index = (int) (Math.random()*futureList.size());
            future = futureList.get(index);
            if(!future.isDone()){
                try
                {
                    Thread.sleep(1);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
                continue;
            }
            //只要出现任务完成就更新进度信息
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if(futureList.size() == 0){
                break;
            }
        }
        return true;
    }

    /**
     * Imports random_check elements through importForRandomCRService under the suffix
     * "randomCheck". Submission errors are logged, and an interrupt during the wait propagates to
     * the caller.
     */
    @Override
    public Boolean randomExcute(String filePath) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException, InterruptedException {

        LoginUser user = AuthUtil.getUser();
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true, AuthUtil.getUser().getUserId()+"randomCheck");
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> randomChecks = rootElement.elementIterator("random_check");
        List<Future<Boolean>> futureList = new ArrayList<>();
        String fileName = FilenameUtils.getName(filePath);
        while (randomChecks.hasNext()) {
            try {
                Element next = randomChecks.next();
                futureList.add(importForRandomCRService.input(next,user,dataBatch, fileName));
            } catch (Exception e1) {
                logger.error("**************import history data error: "+"导入随机查核数据出错"+e1.getMessage());
            }
        }
        Future<Boolean> future = null;
        //依次判断任务是否完成
        int index = 0;
        while (futureList.size() != 0) {
            //随机获取一条线程执行结果
            index = (int) (Math.random()*futureList.size());
            future = futureList.get(index);
            if(!future.isDone()){
                Thread.sleep(1);
                continue;
            }
            //只要出现任务完成就更新进度信息
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if(futureList.size() == 0){
                break;
            }
        }
        return true;
    }

    /**
     * Does the same for the upload tables. It returns true at once when the report check-result
     * total is 0; otherwise it deletes isOld = "1" rows and imports batch_info elements under the
     * suffix "reportCheckResult".
     */
    @Override
    public Boolean reportHandleResultExcute(String filePath) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException, InterruptedException {

        if( DataBatchUtil.getInstance().getReportCheckResultSum()==0){
            return true;
        }

        Map<String,Object>  args = new HashMap<>();
        args.put("isOld","1");
        // Here the sum table is cleared before the relation table, the reverse of the order in
        // handleResultExcute.
        checkResulsumUploadMapper.deleteByParam(args);
        checkResulsumRelationUploadMapper.deleteByParam(args);

        LoginUser user = AuthUtil.getUser();
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true,AuthUtil.getUser().getUserId()+"reportCheckResult");
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> batchInfos = rootElement.elementIterator("batch_info");
        List<Future<Boolean>> futureList = new ArrayList<>();
        String fileName = FilenameUtils.getName(filePath);
        while (batchInfos.hasNext()) {
            try {
                Element next = batchInfos.next();
                futureList.add(importForReportHandleResultCRService.input(next,user,dataBatch, fileName));
            } catch (Exception e1) {
                logger.error("**************import history data error: "+"导入上报查核处理数据出错"+e1.getMessage());
            }
        }
        Future<Boolean> future = null;
        //依次判断任务是否完成
        int index = 0;
        while (futureList.size() != 0) {
            //随机获取一条线程执行结果
            index = (int) (Math.random()*futureList.size());
            future = futureList.get(index);
            if(!future.isDone()){
                Thread.sleep(1);
                continue;
            }
            //只要出现任务完成就更新进度信息
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if(futureList.size() == 0){
                break;
            }
        }
        return true;
    }

    /**
     * Reads the same Naked_official element name as familyMemberRelationExcute but sends each
     * element to the report importer under the suffix "reportNakedOfficer", so the two imports
     * keep separate batch values. Errors are logged, and an interrupt propagates.
     */
    @Override
    public Boolean reportNakedOfficerExcute(String filePath) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException, InterruptedException {
        LoginUser user = AuthUtil.getUser();
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true,AuthUtil.getUser().getUserId()+"reportNakedOfficer");
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> nakedOfficials = rootElement.elementIterator("Naked_official");
        List<Future<Boolean>> futureList = new ArrayList<>();
        String fileName = FilenameUtils.getName(filePath);
        while (nakedOfficials.hasNext()) {
            try {
                Element next = nakedOfficials.next();
                futureList.add(importForReportNakedOfficerCRService.input(next,user,dataBatch, fileName));
            } catch (Exception e1) {
                logger.error("**************import history data error: "+"导入上报裸官数据出错"+e1.getMessage());
            }
        }
        Future<Boolean> future = null;
        //依次判断任务是否完成
        int index = 0;
        while (futureList.size() != 0) {
            //随机获取一条线程执行结果
            index = (int) (Math.random()*futureList.size());
            future = futureList.get(index);
            if(!future.isDone()){
                Thread.sleep(1);
                continue;
            }
            //只要出现任务完成就更新进度信息
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if(futureList.size() == 0){
                break;
            }
        }
        return true;
    }

    /**
     * Imports report_info elements through importForCS under the suffix "inputReport", with a
     * code-to-rate lookup shared by every record. Submission errors are printed, and an interrupt
     * during the wait is caught and polling goes on.
     */
    @Override
    public Boolean csExcute(String filePath) throws InterruptedException, InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException {

        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true,AuthUtil.getUser().getUserId()+"inputReport");
        LoginUser user = AuthUtil.getUser();
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> report_infos = rootElement.elementIterator("report_info");
        List<Future<Boolean>> futureList = new ArrayList<>();
        String fileName = FilenameUtils.getName(filePath);
        Map<String, String> rateMap = new HashMap<>();
        // The rate list is fetched only if the file has at least one report_info. For an empty
        // file, rateMap stays an empty map and no query runs.
        if(report_infos.hasNext()){
            rateMap = new HashMap<>();
            Map<String, Object> args = new HashMap<>();
            // Rates are filtered by a fixed year value, not by anything read from the imported
            // file.
            args.put("year","2019");
            List<CRateListDto>  cRateListDtos = this.cRateService.getList(args);
            if(!cRateListDtos.isEmpty()){
                // Duplicate codes keep the first rate seen: rows (A, 0.1) and (A, 0.2) give A ->
                // 0.1. An empty list leaves rateMap empty.
                rateMap =  cRateListDtos.stream().collect(Collectors.toMap(CRateListDto::getCode, CRateListDto::getRate,(v1,v2)->v1));
            }
        }
        while (report_infos.hasNext()) {
            Element next = report_infos.next();
            try {
                    // Every task receives the same rateMap instance.
                    futureList.add(importForCS.input(next,user, dataBatch, fileName, rateMap ));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        Future<Boolean> future = null;
        //依次判断任务是否完成
        int index = 0;
        while (futureList.size() != 0) {
            //随机获取一条线程执行结果
            index = (int) (Math.random()*futureList.size());
            future = futureList.get(index);
            if(!future.isDone()){
                try
                {
                    Thread.sleep(1);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
                continue;
            }
            //只要出现任务完成就更新进度信息
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if(futureList.size() == 0){
                break;
            }
        }
        return true;
    }

    /**
     * Imports danwei elements through staDataMigrationService.inputUnit under the suffix
     * "summaryStatisticsUnit". Submission errors are printed and skipped, and an interrupt during
     * the wait is caught and polling goes on.
     */
    @Override
    public Boolean saveUnitList(String filePath) throws Exception {
        List<Future<Boolean>> futureList = new ArrayList<>();
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true,AuthUtil.getUser().getUserId()+"summaryStatisticsUnit");
        LoginUser user = AuthUtil.getUser();
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> danweis = rootElement.elementIterator("danwei");
        String fileName = FilenameUtils.getName(filePath);
        while (danweis.hasNext()) {
            Element next = danweis.next();
            try {
                futureList.add(staDataMigrationService.inputUnit(next, user,dataBatch, fileName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Future<Boolean> future = null;
        //依次判断任务是否完成
        int index = 0;

        while (futureList.size() != 0) {
            //随机获取一条线程执行结果
            index = (int) (Math.random()*futureList.size());
            future = futureList.get(index);
            if(!future.isDone()){
                try
                {
                    Thread.sleep(1);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
                continue;
            }
            //只要出现任务完成就更新进度信息
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if(futureList.size() == 0){
                break;
            }
        }
        return true;
    }

    /**
     * Follows the same flow for report_info elements through inputPojo under the suffix
     * "summaryStatisticsPerson". Errors and interrupts are handled as in saveUnitList.
     */
    @Override
    public Boolean savePojoList(String filePath) throws Exception {
        List<Future<Boolean>> futureList = new ArrayList<>();
        LoginUser user = AuthUtil.getUser();
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true,AuthUtil.getUser().getUserId()+"summaryStatisticsPerson");
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> report_infos = rootElement.elementIterator("report_info");
        String fileName = FilenameUtils.getName(filePath);
        while (report_infos.hasNext()) {
            Element next = report_infos.next();
            try {
                futureList.add(staDataMigrationService.inputPojo(next, user,dataBatch, fileName));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Future<Boolean> future = null;
        //依次判断任务是否完成
        int index = 0;
        while (futureList.size() != 0) {
            //随机获取一条线程执行结果
            index = (int) (Math.random()*futureList.size());
            future = futureList.get(index);
            if(!future.isDone()){
                try
                {
                    Thread.sleep(1);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
                continue;
            }
            //只要出现任务完成就更新进度信息
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if(futureList.size() == 0){
                break;
            }
        }
        return true;
    }

    /**
     * Imports t_check_entrust elements under the suffix "acceptEntrust". Submission errors are
     * logged, and an interrupt during the wait propagates.
     */
    @Override
    public Boolean acceptEntrustExcute(String filePath) throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, NoSuchFieldException, InterruptedException {
        LoginUser user = AuthUtil.getUser();
        String dataBatch = DataBatchUtil.getInstance().getDataBatchMap(true,AuthUtil.getUser().getUserId()+"acceptEntrust");
        Document xmlByFilePath = DomUtils.getXMLByFilePath(filePath);
        Element rootElement = xmlByFilePath.getRootElement();
        Iterator<Element> checkEntrust = rootElement.elementIterator("t_check_entrust");
        List<Future<Boolean>> futureList = new ArrayList<>();
        String fileName = FilenameUtils.getName(filePath);
        // The organ and the list of existing entrust ids are loaded once, before any element is
        // read, and the same values go to every input call.
        String organ = acceptEntrustService.getOrgan();
        List<String> allEntrustIds = acceptEntrustService.getEntrustIdList();
        while (checkEntrust.hasNext()) {
            try {
                Element next = checkEntrust.next();
                futureList.add(importAcceptEntrustService.input(next,user,dataBatch,fileName,organ,allEntrustIds));
            } catch (Exception e1) {
                logger.error("**************import history data error: "+"导入受理委托数据出错"+e1.getMessage());
            }
        }
        Future<Boolean> future = null;
        //依次判断任务是否完成
        int index = 0;
        while (futureList.size() != 0) {
            //随机获取一条线程执行结果
            index = (int) (Math.random()*futureList.size());
            future = futureList.get(index);
            if(!future.isDone()){
                Thread.sleep(1);
                continue;
            }
            //只要出现任务完成就更新进度信息
            DataBatchUtil.getInstance().addCurCount();
            futureList.remove(index);
            if(futureList.size() == 0){
                break;
            }
        }
        return true;
    }


    /**
     * Passes a map holding an empty "result" entry to the mapper, then logs that entry from the
     * same map, so whatever the mapper writes back is what gets logged. It then sets the procedure
     * flag; sendProcess reports 100 only once this flag is true and the counter has reached the
     * total.
     */
    @Override
    public void proofreadingData() throws Exception{
        Map<String, Object> param = new HashMap<>();
        param.put("result","");
        importSelectDataMapper.proofreadingData(param);
        logger.info(param.get("result").toString());
        DataBatchUtil.getInstance().setProcedureFlag(true);
    }


    /**
     * Upload-table mapper used, together with the relation mapper below, only by
     * reportHandleResultExcute for the isOld = "1" cleanup.
     */
    @Autowired
    private CheckResulsumUploadMapper checkResulsumUploadMapper;

    @Autowired
    private CheckResulsumRelationUploadMapper checkResulsumRelationUploadMapper;

/**
 * Supplies the rate list that csExcute turns into the code-to-rate map.
 */
@Autowired
private CRateService cRateService;
}
