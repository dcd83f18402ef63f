/*
 * Builds a downloadable .zzb archive of one year's collected personnel data for the logged-in
 * user's unit, through two POST endpoints that share one pipeline. Each endpoint checks that the
 * unit's data has been received for the year and that merge records exist. It then clears old .zzb
 * files from a per-user folder under the classpath, counts people across the unit and the child
 * unit ids returned for it, and splits that count into pages. Each page goes to
 * StaDataExportService, either synchronously or asynchronously, and the controller waits on a
 * shared CountDownLatch before zipping every .oxx file found in the folder and deleting those
 * files. exportByYear also rewrites merge records, may add an operation-log file and passes a
 * password to the zip call.
 */
package com.telvirel.personalmatters.statistic.api.staDataExport;

import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeRecordingPojo;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeRecordingService;
import com.telvirel.personalmatters.management.api.config.ReportConfig;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.loginfo.SysOperLoginfoService;
import com.telvirel.personalmatters.statistic.service.staDataExport.StaDataExportService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "年度集中-数据上报")
@RestController
@RequestMapping("/API/staDataExport")
public class StaDataExportController {

    private static Logger logger = LoggerFactory.getLogger(StaDataExportController.class);


    @Autowired
    private StaBasicinfoService staBasicinfoService;

    @Autowired
    private IMergeRecordingService iMergeRecordingService;


    @Autowired
    private StaDataExportService staDataExportService;


    /**
     * Supplies getPersonNum(), the page size used to split the people count into export tasks; it
     * must be positive or the page arithmetic divides by zero.
     */
    @Autowired
    private ReportConfig reportConfig;

    @Autowired
    private SysUserService sysUserService;


    /**
     * Used both for the received-data gate for the user's unit and year and for the list of child
     * unit ids that widens the count and page queries.
     */
    @Resource
    private StaImportUnitService staImportUnitService;

    /**
     * Only consulted when the user's STA_MODIFY_DATA switch is "1"; it produces an extra file that
     * is added to the archive.
     */
    @Autowired
    private SysOperLoginfoService sysOperLoginfoService;

    /**
     * Exports the reporting package for a year. Along the way it copies or refreshes the merge
     * records for the current org, then returns the archive path and a message whose person total
     * comes from the page tasks.
     */
    @ApiOperation(value = "导出年度集中数据上报的数据包")
    @ApiImplicitParams(
            {
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            })
    @PostMapping(value = "/exportByYear")
    @Loginfo(operKind = "5", operType = "1", operContent = "【年度集中报告】:导出${year}年度年度集中数据上报的数据", operatorFlag = true)
    public ReturnMsg exportByYear(String year) throws Exception {
        // Every unit, org and token value used below comes from this login user, so the export is
        // scoped to the caller's own unit.
        LoginUser user = AuthUtil.getUser();
        logger.info("/API/staDataExport/exportByYear start ... {}", new Date());
        Map<String, Object> param = new HashMap<String, Object>();
        // map starts with unitId and is reused as the response body, both for the no-merge-record
        // return and for the final success return.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("unitId",user.getUnit().getId());
        // year is parsed without a null or blank check here, so a missing or non-numeric year
        // throws NumberFormatException before any work is done.
        StaImportUnit currentUnit = staImportUnitService.getByUnitId(user.getUnit().getId(),1,Integer.parseInt(year));
        if(currentUnit== null){
            // A missing received-data record is reported as a success-type ReturnMsg carrying a
            // message, not as an error.
            return ReturnMsg.consSuccess("尚未接收本单位上报数据，无法导出！");
        }
        logger.info("/API/staDataExport/exportByYear -- {}","staImportUnitService.getByUnitId");

        SysUnitinfoPojo unitInfo = user.getUnit();
        // param is the shared context for the count query and, copied per page, for every export
        // task; unitInfo is put in whole as well as split into fields.
        param.put("token", user.getToken());
        param.put("year", year);
        param.put("userId", user.getUserId());
        param.put("unitId", unitInfo.getId());
        param.put("unitName", unitInfo.getUnitName());
        param.put("version", unitInfo.getVersion());
        param.put("unitCode", unitInfo.getUnitCode());
        param.put("unitCodeSub", unitInfo.getUnitCodeSub());
        param.put("unitInfo",unitInfo);


        Map<String, Object> mrMap=new HashMap<String, Object>();
        mrMap.put("year", year);
        mrMap.put("fileCodeT","2");
        // The first lookup is filtered only by year and fileCodeT "2"; it decides whether records
        // exist and which isReceive filter the second lookup uses.
        List<IMergeRecordingPojo> iMergeRecordingPojoList1 = iMergeRecordingService.getMergeRecordingList(mrMap);
        logger.info("/API/staDataExport/exportByYear -- {}","iMergeRecordingService.getMergeRecordingList");
        // Null entries are removed so that neither the emptiness check nor the org comparison
        // below meets a null element.
        iMergeRecordingPojoList1.removeAll(Collections.singleton(null));
        if(CollectionUtils.isNotEmpty(iMergeRecordingPojoList1)){
            // A record reported by the current org sets isReceive to "0" and ends the loop;
            // otherwise the filter for the second query is "1".
            for(IMergeRecordingPojo mergeRecordingPojo:iMergeRecordingPojoList1){
                // equals is called on user.getOrgId(), so the login user needs a non-null org id.
                // For records reported by orgs A, B and C with the user in org B, A sets "1", then
                // B sets "0" and stops the loop.
                if(user.getOrgId().equals(mergeRecordingPojo.getReportPerson())){
                    mrMap.put("isReceive", "0");
                    break;
                }else {
                    mrMap.put("isReceive", "1");
                }
            }
        }else{
            // This early return still carries the unitId put into map above, next to success and
            // msg.
            map.put("success",true);
            map.put("msg","本年度无上报信息，无数据可导出！");
            return ReturnMsg.consSuccess(map);
        }
        // The second query runs with isReceive set. Each received record ("1") is inserted as a new
        // row with a fresh id; on a repeat export the query returns the rows copied before ("0"),
        // which are updated under their own id. The previous receiver becomes the reporter, and
        // the current org becomes both receiver and target.
        boolean reported = "0".equals(mrMap.get("isReceive"));
        List<IMergeRecordingPojo> iMergeRecordingPojoList = iMergeRecordingService.getMergeRecordingList(mrMap);
        logger.info("/API/staDataExport/exportByYear -- {}","iMergeRecordingService.getMergeRecordingList");
        for(IMergeRecordingPojo mergeRecordingPojo:iMergeRecordingPojoList){
            if(!reported){
                mergeRecordingPojo.setId(GuidUtil.get());
            }
            mergeRecordingPojo.setYear(year);
            mergeRecordingPojo.setYearCount(mergeRecordingPojo.getYearCount());
            mergeRecordingPojo.setReportUnit(mergeRecordingPojo.getReportUnit());
            mergeRecordingPojo.setReportPerson(mergeRecordingPojo.getReceivePerson());
            mergeRecordingPojo.setReportDate(new Date());
            mergeRecordingPojo.setReceiveDate(new Date());
            mergeRecordingPojo.setReceivePerson(user.getOrgId());
            mergeRecordingPojo.setIsReceive("0");
            mergeRecordingPojo.setSourceType("0");
            mergeRecordingPojo.setFileCode("2");
            mergeRecordingPojo.setTargetUnit(user.getOrgId());
            if(reported){
                iMergeRecordingService.update(mergeRecordingPojo);
            }else{
                iMergeRecordingService.insert(mergeRecordingPojo);
            }
            logger.info("/API/staDataExport/exportByYear -- {}","iMergeRecordingService.insert");
        }


        // The classpath is URL-decoded as UTF-8 so that percent-encoded characters in the path
        // become a real directory name; exportForAnalysis uses getDecodedClassPath for the same
        // purpose.
        String classpathBasePath = PathUtils.getClassPath();
        classpathBasePath = URLDecoder.decode(classpathBasePath, "utf-8");
        //为了避免各种单位同时导出存在命名冲突的情况，加了userDir确保唯一性
        String relativePath = "static" + File.separator + "dataExport" + File.separator + user.userDir() + File.separator;
        // lastZipPath ends with a separator, so file names are appended to it directly below.
        String lastZipPath = classpathBasePath + File.separator + relativePath;

        //删除历史文件
        File zipFileDir = new File(lastZipPath);
        // Only files whose suffix from the last dot is ".zzb" are removed. A failed delete is only
        // logged, and the export continues.
        if (zipFileDir != null && zipFileDir.exists()) {
            for (File f : zipFileDir.listFiles()) {
                if (".zzb".equals(f.getName().substring(f.getName().lastIndexOf(".")))) {
                    if (!f.delete()) {
                        logger.error("delete failed");
                    }
                }

            }
        }

        //先查询总的人数
        List<String> childIdList = staImportUnitService.getUnitsByDParentAll(param.get("unitId").toString(), 1,
                Integer.parseInt(param.get("year").toString()));
        // The child unit ids go into param, so both the count query and every page task see the
        // same unit set.
        param.put("childIdList", childIdList);
        logger.info("/API/staDataExport/exportByYear -- {}","staImportUnitService.getUnitsByDParentAll");
        int count = staBasicinfoService.getBasicInfoDataCount(param);
        logger.info("/API/staDataExport/exportByYear -- {}","staBasicinfoService.getBasicInfoDataCount");
        //查询结果为空，then return
        param.put("totalCount", count);
        int peopleCount=0;
        // With nobody to export, an over=1 message is pushed over the WebSocket keyed by the login
        // token. A send failure is printed and ignored, and the method returns without creating
        // files.
        if (count == 0) {
            String token = param.get("token").toString();
            Map<String, Object> syn_map = new HashMap<String, Object>();
            syn_map.put("over", 1);
            try {
                WebSocketServer.sendInfoToOneAddLock(token, syn_map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ReturnMsg.consSuccess(null, "本年度无上报信息，无数据可导出");
        }
        //查询到人员予以抽取数据
        //查询一次版本号，防止多次查询
        String sysVersion = sysUserService.getSysVersionID().get("version").toString();
        // atomicInteger and progress are shared by all page tasks; being atomic, concurrent
        // asynchronous tasks can update them. atomicInteger is read after the wait for the final
        // message.
        AtomicInteger atomicInteger = new AtomicInteger(0);
        AtomicInteger progress = new AtomicInteger(0);
        logger.info("/API/staDataExport/exportByYear -- multiThread start ");
        //按每页人数分页，每页一个任务
        int pageCount=(count+reportConfig.getPersonNum()-1)/reportConfig.getPersonNum();
        // The latch starts at the page count and is passed to every task, so await below returns
        // only after it has been counted down that many times.
        CountDownLatch countDownLatch = new CountDownLatch(pageCount);
        for(int i = 1; i <= pageCount; i++){
            // Each page gets its own shallow copy of param, so startIndex and pageSize never leak
            // between tasks, while objects such as unitInfo and childIdList stay shared
            // references.
            Map<String, Object> param1 = new HashMap<>();
            param1.putAll(param);
            // When everything fits in one page, no paging keys are set and the single task gets
            // the unpaged query. Otherwise page 3 with personNum 1000 gets startIndex 2000 and
            // pageSize 1000.
            if(!(count<=reportConfig.getPersonNum())){
                int startIndex=(i-1)*reportConfig.getPersonNum();
                param1.put("startIndex", startIndex);
                param1.put("pageSize", reportConfig.getPersonNum());
            }
            // middlewareType 0 selects the non-async service method; any other value selects the
            // async one. Both receive the same arguments.
            if (SysConfig.middlewareType == 0) {
                staDataExportService.downloadDataNoAsync(i, param1, user, atomicInteger, progress, sysVersion,countDownLatch);
            } else {
                staDataExportService.downloadDataAsync(i, param1, user, atomicInteger, progress, sysVersion,countDownLatch);
            }

        }
        //等待所有数据完成
        countDownLatch.await();
        logger.info("/API/staDataExport/exportByYear -- multiThread end ");
        //所有数据已收集
        File dir = new File(lastZipPath);
        List<File> fileList = new ArrayList<File>();
        // Every file in the user folder with an ".oxx" suffix is collected, whichever task
        // produced it.
        for (File oxxFile : dir.listFiles()) {
            if (".oxx".equals(oxxFile.getName().substring(oxxFile.getName().lastIndexOf(".")))) {
                fileList.add(oxxFile);
            }
        }

        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // Only the exact string "1" for STA_MODIFY_DATA adds the operation-log file; a missing key
        // or any other value skips it.
        if ("1".equals(sysConfigSwitch.get("STA_MODIFY_DATA"))) {
            String zipPath = sysOperLoginfoService.exportOperLog("1", year);
            logger.info("/API/staDataExport/exportByYear -- {}","sysOperLoginfoService.exportOperLog");
            fileList.add(new File(zipPath));
        }
        // The formatted current time goes into the file name, so archives exported at different
        // times get distinct names within the same folder.
        String time = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date());
        String filePath = user.getOrgName() + year +"汇总统计年度集中报告数据上报的数据"+ "-"+ time + ".zzb";
        // This export uses the zipFile overload that takes a password, unlike exportForAnalysis.
        CompressUtils.zipFile(fileList, lastZipPath + filePath,"ZIP_PASSWORD_PLACEHOLDER");

        //清除残留oxx文件
        for (File file : dir.listFiles()) {
            // The .oxx files are deleted after zipping because the collection step above takes
            // every .oxx file in this folder. Failed deletes are only logged.
            if (".oxx".equals(file.getName().substring(file.getName().lastIndexOf(".")))) {
                if (!file.delete()) {
                    logger.error("delete failed");
                }
            }

        }
        map.put("success", true);
        // The returned path is relative to the classpath root, in the form
        // static/dataExport/<userDir>/<archive name>, matching where the archive was written.
        map.put("path", relativePath + filePath);
        map.put("filename", filePath);
        map.put("count", count);
        map.put("year", param.get("year").toString());

        String log = "【年度集中报告】：导出" + param.get("year") + "年度年度集中数据上报的数据";
        // The final log text is handed to AuthUtil after the export has completed.
        AuthUtil.setLogContent(log);
        logger.info("/API/staDataExport/exportByYear end ... {}", new Date());
        // The success message reports atomicInteger as the tasks left it, while the map's count
        // field holds the total from the count query.
        return ReturnMsg.consSuccess(map,"年度数据上报成功，" + param.get("year").toString() + "年度共上报" + atomicInteger.get() + "人。");
    }

    /**
     * Runs the same paged export as exportByYear but leaves merge records untouched, adds no
     * operation log and zips without a password. It also tolerates a missing year.
     */
    @ApiOperation(value = "导出查询分析数据")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
            })
    @PostMapping(value = "/exportForAnalysis")
    @Loginfo(operKind = "5", operType = "4", operContent = "导出查询分析数据", operatorFlag = true)
    public ReturnMsg exportForAnalysis(String year)  throws Exception {
        //data validate
        if (year==null||"".equals(year)){
            // Java evaluates this left to right, so the subtraction happens before the string
            // concatenation: the current year minus one becomes the default year.
            year = DateUtils.getYear(new Date())-1 + "";
        }
        LoginUser user = AuthUtil.getUser();
        logger.info("/API/staDataExport/exportForAnalysis start ... {}", new Date());
        Map<String, Object> param = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("unitId",user.getUnit().getId());
        // year is non-empty by this point, but a non-numeric value still makes parseInt throw.
        StaImportUnit currentUnit = staImportUnitService.getByUnitId(user.getUnit().getId(),1,Integer.parseInt(year));
        if(currentUnit== null){
            return ReturnMsg.consSuccess(year+"年度尚未接收本单位上报数据，无法导出！");
        }

        SysUnitinfoPojo unitInfo = user.getUnit();
        param.put("token", user.getToken());
        param.put("year", year);
        param.put("userId", user.getUserId());
        param.put("unitId", unitInfo.getId());
        param.put("unitName", unitInfo.getUnitName());
        param.put("version", unitInfo.getVersion());
        param.put("unitCode", unitInfo.getUnitCode());
        param.put("unitCodeSub", unitInfo.getUnitCodeSub());
        param.put("unitInfo",unitInfo);
        Map<String, Object> mrMap=new HashMap<String, Object>();
        mrMap.put("year", year);
        mrMap.put("fileCodeT","2");
        // Here the merge records serve only as an existence check for the year; they are neither
        // copied nor updated.
        List<IMergeRecordingPojo> iMergeRecordingPojoList1 = iMergeRecordingService.getMergeRecordingList(mrMap);

        iMergeRecordingPojoList1.removeAll(Collections.singleton(null));
        if(CollectionUtils.isEmpty(iMergeRecordingPojoList1)){
            map.put("success",true);
            map.put("msg",year+"年度无数据可导出");
            return ReturnMsg.consSuccess(map);
        }

        // getDecodedClassPath replaces the explicit URLDecoder step used by exportByYear.
        String classpathBasePath = PathUtils.getDecodedClassPath();
        String relativePath = "static" + File.separator + "dataExport" + File.separator + user.userDir() + File.separator;
        String lastZipPath = classpathBasePath + File.separator + relativePath;

        //删除历史文件
        File zipFileDir = new File(lastZipPath);
        // As in exportByYear, only ".zzb" files are removed before the new run, and delete
        // failures are only logged.
        if (zipFileDir != null && zipFileDir.exists()) {
            for (File f : zipFileDir.listFiles()) {
                if (".zzb".equals(f.getName().substring(f.getName().lastIndexOf(".")))) {
                    if (!f.delete()) {
                        logger.error("delete failed");
                    }
                }

            }
        }

        //先查询总的人数
        List<String> childIdList = staImportUnitService.getUnitsByDParentAll(param.get("unitId").toString(), 1,
                Integer.parseInt(param.get("year").toString()));
        param.put("childIdList", childIdList);
        // The count covers the user's unit plus the child unit ids stored in param just above.
        int count = staBasicinfoService.getBasicInfoDataCount(param);

        //查询结果为空，then return
        param.put("totalCount", count);
        int peopleCount=0;
        // The zero-count branch pushes the same over=1 WebSocket message, but any send exception
        // is dropped without output.
        if (count == 0) {
            String token = param.get("token").toString();
            Map<String, Object> syn_map = new HashMap<String, Object>();
            syn_map.put("over", 1);
            try {
                WebSocketServer.sendInfoToOneAddLock(token, syn_map);
            } catch (Exception e) {
            }
            return ReturnMsg.consSuccess(null, year+"年度无数据可导出");
        }
        //查询到人员予以抽取数据
        //查询一次版本号，防止多次查询
        String sysVersion = sysUserService.getSysVersionID().get("version").toString();
        AtomicInteger atomicInteger = new AtomicInteger(0);
        AtomicInteger progress = new AtomicInteger(0);
        //按每页人数分页，每页一个任务
        int pageCount=(count+reportConfig.getPersonNum()-1)/reportConfig.getPersonNum();
        CountDownLatch countDownLatch = new CountDownLatch(pageCount);
        for(int i = 1; i <= pageCount; i++){
            Map<String, Object> param1 = new HashMap<>();
            param1.putAll(param);
            // A count that fits in one page leaves out the paging keys, so the single task queries
            // all rows.
            if(!(count<=reportConfig.getPersonNum())){
                int startIndex=(i-1)*reportConfig.getPersonNum();
                param1.put("startIndex", startIndex);
                param1.put("pageSize", reportConfig.getPersonNum());
            }
            if (SysConfig.middlewareType == 0) {
                staDataExportService.downloadDataNoAsync(i, param1, user, atomicInteger, progress, sysVersion,countDownLatch);
            } else {
                staDataExportService.downloadDataAsync(i, param1, user, atomicInteger, progress, sysVersion,countDownLatch);
            }

        }
        //等待所有数据完成
        countDownLatch.await();
        //所有数据已收集
        File dir = new File(lastZipPath);
        List<File> fileList = new ArrayList<File>();
        for (File oxxFile : dir.listFiles()) {
            if (".oxx".equals(oxxFile.getName().substring(oxxFile.getName().lastIndexOf(".")))) {
                fileList.add(oxxFile);
            }
        }
        
        String time = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date());
        // The timestamp is appended directly after the fixed label with no dash, unlike the
        // exportByYear file name.
        String filePath = user.getOrgName() + year + "年度集中报告数据（用于查询分析）"+ time + ".zzb";
        // This two-argument zipFile call passes no password.
        CompressUtils.zipFile(fileList, lastZipPath + filePath);

        //清除残留oxx文件
        for (File file : dir.listFiles()) {
            // The .oxx files are removed after zipping so a later export in the same user folder
            // does not collect them again.
            if (".oxx".equals(file.getName().substring(file.getName().lastIndexOf(".")))) {
                if (!file.delete()) {
                    logger.error("delete failed");
                }
            }

        }
        map.put("success", true);
        map.put("path", relativePath + filePath);
        map.put("filename", filePath);
        map.put("count", count);
        map.put("year", param.get("year").toString());

        String log = "导出" + param.get("year") + "年度集中报告数据用于查询分析系统";
        AuthUtil.setLogContent(log);
        logger.info("/API/staDataExport/exportForAnalysis end ... {}", new Date());
        // The person total in the message again comes from atomicInteger, not from the queried
        // count stored in map.
        return ReturnMsg.consSuccess(map,"成功导出" + param.get("year").toString()
                    + "年度集中报告数据" + atomicInteger.get() + "人。");
    }


}
