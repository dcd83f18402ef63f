/*
 * Receives yearly data packages exported by data-entry users and merges them into this system.
 * importNewdata first checks that every path lies under static/dataExport and that the system
 * version is new enough. Then, for each .oxx file, it reads the XML head into HeadMsg, writes or
 * updates a merge-recording row, collects the file's id-card values with getPeopleIdCard, and
 * deletes earlier rows for those people through isDataExist. Next it starts one shared
 * MergingThread runnable on THREAD_COUNT threads and waits on a CountDownLatch; the threads share
 * four AtomicInteger counters with the controller, which are also exposed through public static
 * fields. After the last file, every uploaded file is deleted and a log line built from the
 * counters is stored through AuthUtil.
 */
package com.telvirel.personalmatters.inputreport.api.merging;

import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeRecordingPojo;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadMatters.IAbroadMattersService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.bodyStatus.IBodyStatusService;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.service.deformity.IDeformityService;
import com.telvirel.personalmatters.inputreport.service.emigrate.IEmigrateService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.foreignHonor.IForeignHonorService;
import com.telvirel.personalmatters.inputreport.service.foreignPublication.IForeignPublicationService;
import com.telvirel.personalmatters.inputreport.service.fund.IFundService;
import com.telvirel.personalmatters.inputreport.service.house.IHouseService;
import com.telvirel.personalmatters.inputreport.service.income.IIncomeService;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.inputreport.service.insurance.IInsuranceService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryFsService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryHmtService;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.inputreport.service.matterRemark.IMatterRemarkService;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeRecordingService;
import com.telvirel.personalmatters.inputreport.service.other.IOtherMattersService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasDepositService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasInvestService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasFund.IOverseasFundService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasHouse.IOverseasHouseService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasInsurance.IOverseasInsuranceService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasStock.IOverseasStockService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.inputreport.service.salary.ISalaryService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockRemarkService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.management.api.util.VersionCompareUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Per-request state lives in local variables, except for the four static counters below, which
 * each request reassigns to its own counter objects.
 */
@Api(tags = {"数据管理-年度数据合并"})
@RestController
@RequestMapping("/API/sysImport")
public class SysImportController {

    // Used only for websocket send failures and failed file deletions.
    private static Logger logger = LoggerFactory.getLogger(SysImportController.class);

    // Read only to fetch the system version row before any file is processed.
    @Autowired
    private SysUserMapper sysUserMapper;

    // Each per-category service from here down is passed to the MergingThread constructor. All of
    // them except the stock remark service are also cleared in isDataExist; iMergeRecordingService
    // and sysUserService play neither role.
    @Autowired
    private IAbroadNoService iAboradNoService;

    @Autowired
    private IAbroadService iAbroadService;

    @Autowired
    private IBusinessService iBusinessService;

    @Autowired
    private ICriminalService iCriminalService;

    @Autowired
    private IEmigrateService iEmigrateService;

    @Autowired
    private IEmployService iEmployService;

    @Autowired
    private IFundService iFundService;

    @Autowired
    private IHouseService iHouseService;

    @Autowired
    private IIncomeService iIncomeService;

    @Autowired
    private IInsuranceService iInsuranceService;

    @Autowired
    private IIntermarryFsService iIntermarryFsService;

    @Autowired
    private IIntermarryHmtService iIntermarryHmtService;

    @Autowired
    private IMarriageService iMarriageService;

    @Autowired
    private IOverseasDepositService iOverseasDepositService;

    @Autowired
    private IOtherMattersService iOtherMattersService;

    @Autowired
    private IAbroadMattersService abroadMattersService;

    @Autowired
    private IOverseasInvestService iOverseasInvestService;

    @Autowired
    private IPassportNoService iPassportNoService;

    @Autowired
    private IPassportService iPassportService;

    @Autowired
    private ISalaryService iSalaryService;

    @Autowired
    private IDeformityService iDeformityService;

    @Autowired
    private ISpouseService iSpouseService;

    @Autowired
    private IStationedAbroadService iStationedAbroadService;

    @Autowired
    private IStockService iStockService;

    @Autowired
    private IStockRemarkService iStockRemarkService;

    // Holds one receive record per year and reporting user, which is written or updated before
    // each file's data is loaded.
    @Autowired
    private IMergeRecordingService iMergeRecordingService;

    @Autowired
    private IBasicinfoService iBasicinfoService;

    @Autowired
    private IIncompleteService iIncompleteService;

    // Only resolves the exporting user's nickname for the log text.
    @Autowired
    private SysUserService sysUserService;
    @Autowired
    private IBodyStatusService iBodyStatusService;
    @Autowired
    private IForeignHonorService iForeignHonorService;
    @Autowired
    private IForeignPublicationService iForeignPublicationService;
    @Autowired
    private IOverseasHouseService iOverseasHouseService;
    @Autowired
    private IOverseasStockService iOverseasStockService;
    @Autowired
    private IOverseasFundService iOverseasFundService;
    @Autowired
    private IOverseasInsuranceService iOverseasInsuranceService;
    @Autowired
    private IMatterRemarkService iMatterRemarkService;

    // After each file starts processing, this points to the same object as the local total, so
    // increments made by the worker threads are visible here as well.
    public static AtomicInteger AtomicInteger;

    // Same object as totalSuccess for the file being processed.
    public static AtomicInteger AtomicInteger_success;

    // Same object as totalFail for the file being processed.
    public static AtomicInteger AtomicInteger_fail;

    // Same object as totalSave for the file being processed.
    public static AtomicInteger AtomicInteger_save;

    // Sets both the number of threads started per file and the latch count, so the two always
    // match.
    public static final int THREAD_COUNT = 10;


    @ApiOperation("合并录入员数据")
    @ApiImplicitParams({
            // "-1" in idCards makes every person in the file a deletion target; otherwise, only
            // people whose id card is not in this list are deleted before loading.
            @ApiImplicitParam(name = "urlList", paramType = "query", value = "文件路径", required = true,dataTypeClass = List.class),
            @ApiImplicitParam(name = "idCards", paramType = "query", value = "覆盖人员身份证号（-1为全覆盖）", required = true,dataTypeClass = List.class)})

    @PostMapping("/importNewdata")
    @Loginfo(operKind = "6",operType = "0",operContent = "【年度数据合并】导入录入数据",operatorFlag = true)
    public ReturnMsg importNewdata(@RequestParam(value = "urlList") List<String> urlList,
                                   @RequestParam(value = "idCards") List<String> idCards) throws IllegalArgumentException, IllegalStateException{
        // Stays null unless some file's userId matches a user, and it is used only in the log
        // text.
        String upname = null;
        // The login user supplies the org id compared with the file, the receiver id, the data
        // roles, the config switches and the websocket token.
        LoginUser user = AuthUtil.getUser();
        Map<String, Object> map = new HashMap<>();
        // Used only for the "over" message sent when a file is rejected.
        Map<String, Object> syn_map = new HashMap<>();
        // Runs once at request start, before any validation, so it also runs for requests that are
        // rejected.
        SyncHelper.initSyncStep();
        // Declared outside the try so the log text after the catch can read them. They are
        // replaced for each file but start from the previous file's totals.
        AtomicInteger total = new AtomicInteger();
        AtomicInteger totalSuccess = new AtomicInteger();
        AtomicInteger totalFail = new AtomicInteger();
        AtomicInteger totalSave = new AtomicInteger();

        try {
            // A null or empty list returns before any logging content is set through AuthUtil.
            if(urlList == null || urlList.size() == 0){
                map.put("success", false);
                map.put("msg", "导入失败!");
                return ReturnMsg.consSuccess(map,"导入失败");
            }
            //只读取、删除数据接收上传目录（static/dataExport）中的文件
            String baseDir = new File(PathUtils.join(PathUtils.getDecodedClassPath(), "static", "dataExport")).getCanonicalPath() + File.separator;
            // getCanonicalPath resolves ".." and links, so static/dataExport/../x.oxx resolves
            // outside baseDir and is refused. The trailing separator keeps a sibling folder such
            // as dataExportX from passing the prefix test. One bad path rejects the whole request
            // before any file is read.
            for (String url : urlList) {
                if (!new File(url).getCanonicalPath().startsWith(baseDir)) {
                    map.put("success", false);
                    map.put("msg", "导入失败!");
                    return ReturnMsg.consSuccess(map,"导入失败");
                }
            }

            boolean importFlag = false;
            int importNum = 0;
            int idCardNum = 0;

            // These seed the counters. After each file they take the counter values, so the second
            // file's counters begin where the first file's ended, giving cumulative totals.
            int finish = 0;
            int fail = 0;
            int success = 0;
            int save = 0;

            // Ends up holding the year from the last file's header, which is what the response
            // reports.
            String year= "";

            // Replaced with a fresh list for each file, so each file deletes only its own people.
            List<String> delIdCards = null;

            //判断系统版本
            String sysVersion2 = (String) sysUserMapper.getSysVersionID().get("version");
            // Like every early return in this method, a failed version check skips the
            // file-deletion loop at the end, so the uploaded files stay on disk.
            boolean flagVersion = VersionCompareUtils.versionCompareRecive(sysVersion2);

            if (!flagVersion) {
                String logmsg = "当前使用软件版本较低，请升级至V1.0.1.19及以上版本后，再重新接收，以防数据有误！";
                map.put("sysVersion", false);
                map.put("msg", logmsg);
                return ReturnMsg.consSuccess(map,logmsg);
            }

            for (int i = 0; i < urlList.size(); i++) {
                // The check takes the text from the last dot and is case-sensitive: "a.b.oxx"
                // passes and "x.OXX" fails. A name with no dot gives lastIndexOf -1, so
                // substring(-1) throws and the outer catch handles it. The check runs per file, so
                // a bad later file returns after earlier files were already merged.
                if (!".oxx".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))) {
                    map.put("success", false);
                    map.put("msg", "请上传正确的数据包!");
                    return ReturnMsg.consSuccess(map,"请上传正确的数据包!");
                }
                // Filled in place by getPeopleIdCard below.
                delIdCards = new ArrayList<>();
                //读取文件
                Document document = DomUtils.getXMLByFilePath(urlList.get(i));
                //获取所有节点
                Element rootElement = document.getRootElement();
                //获取标头内容
                Element head = rootElement.element("head");
                //生成报表对象（封面信息）
                Element headData = DomUtils.getChildElement(head, "data");
                // Maps the head/data element onto HeadMsg; the year, user id, unit id, file code,
                // counts and report time all come from here.
                HeadMsg headm = DomUtils.formatData(headData, new HeadMsg());

                year = headm.getYear();

                // Id of the exporting user, used for the merge record and passed to MergingThread.
                // It is distinct from the login user stored as receiver.
                String userId = headm.getUserId();
                // With several files, the nickname from the last matching file is the one logged.
                SysUserPojo sysUserPojo = sysUserService.getById(userId);
                if (sysUserPojo!=null){
                    upname = sysUserPojo.getNickname();
                }
                // A file is accepted only when fileCode is "1" and unitId equals the login user's
                // org id. A null unitId throws here and lands in the outer catch.
                String unitId = headm.getUnitId();
                String fileCode = headm.getFileCode();

                //封面回显信息
                String yearCount = headm.getReportCount();
                // totalCount is passed to MergingThread, and yearCount is stored on the merge
                // record. The next line parses the same file a second time to collect id cards.
                String totalCount = headm.getTotalCount();
                // 读取人员身份证
                getPeopleIdCard(urlList.get(i), delIdCards);

                //判断formdata导出类型
                if ("1".equals(fileCode) && unitId.equals(user.getOrgId())) {
                    // The lookup key is year plus reporting user.
                    Map<String, Object> t_query = new HashMap<>();
                    t_query.put("year", year);
                    t_query.put("reportPerson", userId);
                    List<IMergeRecordingPojo> list = iMergeRecordingService.getMergeRecordingList(t_query);
                    // Both an empty list and a list holding one null element are treated as having
                    // no existing record.
                    if (list.size() == 0 || (list.size() == 1 && list.get(0) == null)) {
                        // New record with a fresh GUID. The target unit is the login user's org,
                        // which equals unitId at this point.
                        IMergeRecordingPojo mergeRecordingPojo = new IMergeRecordingPojo();
                        mergeRecordingPojo.setId(GuidUtil.get());
                        mergeRecordingPojo.setYear(year);
                        mergeRecordingPojo.setYearCount(yearCount);
                        mergeRecordingPojo.setReportUnit(unitId);
                        mergeRecordingPojo.setReportPerson(userId);
                        mergeRecordingPojo.setReportDate(headm.getReportTime());
                        mergeRecordingPojo.setReceiveDate(new Date());
                        mergeRecordingPojo.setReceivePerson(user.getUserId());
                        mergeRecordingPojo.setIsReceive("1");
                        mergeRecordingPojo.setSourceType("0");
                        mergeRecordingPojo.setFileCode(fileCode);
                        mergeRecordingPojo.setTargetUnit(user.getOrgId());
                        iMergeRecordingService.insert(mergeRecordingPojo);
                    } else {
                        // A matching row is updated in place under its existing id, and any other
                        // row causes one new row to be inserted. Because the outer condition
                        // guarantees unitId equals the org id, both branches store the same target
                        // unit.
                        for (IMergeRecordingPojo listDto : list) {
                            if(listDto.getReportPerson().equals(userId)){
                                IMergeRecordingPojo iMergeRecordingPojo = new IMergeRecordingPojo();
                                iMergeRecordingPojo.setId(listDto.getId());
                                iMergeRecordingPojo.setYear(year);
                                iMergeRecordingPojo.setYearCount(yearCount);
                                iMergeRecordingPojo.setReportUnit(unitId);
                                iMergeRecordingPojo.setReportPerson(userId);
                                iMergeRecordingPojo.setReportDate(headm.getReportTime());
                                iMergeRecordingPojo.setReceiveDate(new Date());
                                iMergeRecordingPojo.setReceivePerson(user.getUserId());
                                iMergeRecordingPojo.setIsReceive("1");
                                iMergeRecordingPojo.setSourceType("0");
                                iMergeRecordingPojo.setFileCode(fileCode);
                                iMergeRecordingPojo.setTargetUnit(user.getOrgId());
                                iMergeRecordingService.update(iMergeRecordingPojo);
                            }else{
                                IMergeRecordingPojo mergeRecordingPojo = new IMergeRecordingPojo();
                                mergeRecordingPojo.setId(GuidUtil.get());
                                mergeRecordingPojo.setYear(year);
                                mergeRecordingPojo.setYearCount(yearCount);
                                mergeRecordingPojo.setReportUnit(unitId);
                                mergeRecordingPojo.setReportPerson(userId);
                                mergeRecordingPojo.setReportDate(headm.getReportTime());
                                mergeRecordingPojo.setReceiveDate(new Date());
                                mergeRecordingPojo.setReceivePerson(user.getUserId());
                                mergeRecordingPojo.setIsReceive("1");
                                mergeRecordingPojo.setSourceType("0");
                                mergeRecordingPojo.setFileCode(fileCode);
                                mergeRecordingPojo.setTargetUnit(unitId);
                                iMergeRecordingService.insert(mergeRecordingPojo);

                            }
                        }
                    }
                    //覆盖数据的删除条件
                    Map<String, Object> param = new HashMap<>();
                    // Deletion is always scoped to the file's year.
                    param.put("year", year);
                    // 根据权限 设置现在人为登录人
                    String roleType = user.getDataRoleList().get(0);
                    Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
                    // When NETWORK_VERSION is "0" or the first data role is "0", deletions are
                    // limited to rows created by the login user. Otherwise no createBy key is
                    // added.
                    if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
                        param.put("createBy", user.getUserId());
                    } else if("0".equals(roleType)){
                        param.put("createBy", user.getUserId());
                    }

                    //如果身份证集合包-1，就是都覆盖   如果不包含就是全部里以身份证的集合删除数据
                    List delCards = Collections.emptyList();

                    // For example, if the file holds cards A, B and C and idCards is ["-1"], then
                    // A, B and C are all deletion targets.
                    if (idCards.contains("-1")) {
                        delCards = delIdCards;
                        param.put("delIdCards", delCards);


                    } else {
                        // For example, if the file holds A, B and C and idCards is ["B"], then A
                        // and C are deleted and B's existing rows are kept.
                        List filtered = delIdCards.stream().filter(e -> !idCards.contains(e)).collect(Collectors.toList());
                        delCards = filtered;
                        param.put("delIdCards", delCards);
                    }

                    // Every deletePreData call receives this report type along with the year, the
                    // card list and the optional creator.
                    param.put("reportType", "01");
                    // With no cards to delete, isDataExist is skipped entirely, for instance when
                    // the file has no basicInfo entries.
                    if (delCards.size()>0){
                        isDataExist(param);
                    }


                    //将存有节点的集合作为参数传递 开启多线程 传递队列大小 总成功数 总失败数 总保存数 传入引用计数器 循环判断是否存在 再保存

                    AtomicInteger = total = new AtomicInteger(finish);

                    // The chained assignments make each static field and its local variable refer
                    // to the same counter object.
                    AtomicInteger_success = totalSuccess = new AtomicInteger(success);

                    AtomicInteger_fail = totalFail = new AtomicInteger(fail);

                    AtomicInteger_save = totalSave = new AtomicInteger(save);

                    //获取数据集合
                    List<Element> allEls = DomUtils.getChildElements(rootElement);
                    // count covers only the report elements, while allEls holds every child of the
                    // root, and both are passed to the workers.
                    int count = rootElement.elements("report").size();
                    // await returns only after countDown has been called THREAD_COUNT times. Only
                    // MergingThread holds this latch, so it must do those calls.
                    CountDownLatch countDownLatch = new CountDownLatch(THREAD_COUNT);
                    // One runnable instance is shared by all threads, so every thread works on the
                    // same element list, counters and latch.
                    MergingThread mergingThread = new MergingThread(iAboradNoService, iAbroadService, iBusinessService, iCriminalService, iEmigrateService,
                            iEmployService, iFundService, iHouseService,
                            iIncomeService, iInsuranceService,
                            iIntermarryFsService, iIntermarryHmtService, iMarriageService, iOverseasDepositService, iOtherMattersService,
                            abroadMattersService, iOverseasInvestService, iPassportNoService, iPassportService, iSalaryService,
                            iDeformityService, iSpouseService, iStationedAbroadService,
                            iStockService, iStockRemarkService,  iBasicinfoService, iIncompleteService,
                            allEls, allEls.size(), countDownLatch,total,totalSuccess,
                            totalFail,totalSave,count,user,userId,year,totalCount,idCards,this,
                            iBodyStatusService,iForeignHonorService,iForeignPublicationService,
                            iOverseasHouseService,iOverseasStockService,iOverseasFundService,iOverseasInsuranceService,iMatterRemarkService);
                    // Plain threads are started fresh for each file; completion is detected only
                    // through the latch.
                    for (int j = 0; j < THREAD_COUNT; j++) {
                        Thread t = new Thread(mergingThread);
                        t.start();
                    }

                    // Runs on the request thread while the workers are already running.
                    SyncHelper.sendWs(this);
                    // Only a request to the JVM; it does not guarantee a collection.
                    System.gc();
                    try {
                        countDownLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // On interruption the flag is restored and processing continues, so the
                        // counters read next may not be final.
                        Thread.currentThread().interrupt();
                    }
                    //是否全部执行完成并保存
                    finish = total.get();
                    fail = totalFail.get();
                    success = totalSuccess.get();
                    save = totalSave.get();

                    map.put("dataYear", year);
                    map.put("dataUser", user.getUsername());
                    // These entries are overwritten for each file, so the response shows the
                    // cumulative counters after the last file together with that file's year.
                    map.put("sucNum", totalSuccess.get());
                    map.put("failNum", totalFail.get());
                    map.put("importNum", total.get());
                    map.put("success", true);
                    map.put("msg", "导入成功，共导入" + totalSuccess.get() + "人。");
                } else {
                    // A foreign file returns at once, but earlier files in the list may already be
                    // merged. The websocket "over" message is sent, and a send failure is only
                    // logged.
                    map.put("success", false);
                    map.put("message", "只能接收来自录入员年度数据导出的数据！");
                    syn_map.put("over", 1);
                    try {
                        WebSocketServer.sendInfoToOneAddLock(user.getToken(), syn_map);
                    } catch (Exception e) {
                        logger.error("send websocket message failed", e);
                    }
                    return ReturnMsg.consSuccess(map,"只能接收来自录入员年度数据导出的数据！");


                }
            }
            String path = "";
            // Reached only when no early return happened. Every uploaded file is deleted, and a
            // failed delete is logged without changing the response.
            for (int i = 0; i < urlList.size(); i++) {
                if (".oxx".equals(urlList.get(i).substring(urlList.get(i).lastIndexOf(".")))) {
                    path = urlList.get(i).substring(0, urlList.get(i).lastIndexOf(File.separator));
                }
                File tempFile = new File(urlList.get(i));
                if (!tempFile.delete()) {
                    logger.error("delete failed");
                }
            }
        } catch (Exception e) {
            // Any exception from parsing, services or the checks above sets success to false. The
            // counters keep whatever they reached, and the code falls through to logging.
            e.printStackTrace();
            map.put("success", false);
            map.put("msg", "导入失败");
        }

        //记录日志
        String log = "【年度数据合并】：导入" + upname + "录入数据，共" + total.get() + "人，其中成功" + totalSuccess.get() + "人，失败" + totalFail.get() + "人";
        // The log text reads the counters directly; a null upname is printed as "null" by string
        // concatenation.
        AuthUtil.setLogModule("0");
        AuthUtil.setLogContent(log);
        // consSuccess is returned in every path with the same message text; the map's success flag
        // is what signals failure.
        return ReturnMsg.consSuccess(map,"导入成功，共导入" + totalSuccess.get() + "人。");
    }

    // Sends the same param map to one delete call per category, and returns nothing.
    // iIncomeService.deletePreData runs twice with identical parameters, iBusinessService runs
    // three separate deletes, and the stock remark service is not called here.
    private void isDataExist(Map<String, Object> param) {
        //配偶
        iSpouseService.deletePreData(param);
        //婚姻
        iMarriageService.deletePreData(param);
        //因私证件
        iPassportService.deletePreData(param);
        //因私证件是否出境
        iPassportNoService.deletePreData(param);
        //境外旅居原因
        iAbroadService.deletePreData(param);
        //婚后子女，已婚
        iIntermarryFsService.deletePreData(param);
        //未婚子女
        iIntermarryHmtService.deletePreData(param);
        //移民
        iEmigrateService.deletePreData(param);
        //任职兼职
        iEmployService.deletePreData(param);
        //纪律处分
        iCriminalService.deletePreData(param);
        //薪金，收入
        iSalaryService.deletePreData(param);
        iIncomeService.deletePreData(param);
        //房产
        iHouseService.deletePreData(param);
        //股票
        iStockService.deletePreData(param);
        //基金
        iFundService.deletePreData(param);
        //保险
        iInsuranceService.deletePreData(param);
        //非上市公司（企业）
        iBusinessService.deletePreData(param);
        //上市公司商业信托委托管理
        iBusinessService.deletePreDataForAgencyBusiness(param);
        //上市公司股票投资
        iBusinessService.deletePreDataForStockBusiness(param);
        //投资信息，境外存款
        iOverseasDepositService.deletePreData(param);
        iOverseasInvestService.deletePreData(param);
        //婚丧、出国（境）、房产、拥有非上市公司（企业）股权或上市公司股票、其他重大事项、请说明
        iOtherMattersService.deletePreData(param);
        abroadMattersService.deletePreData(param);
        //残疾原因
        iDeformityService.deletePreData(param);
        //挂职、锻炼、学习
        iStationedAbroadService.deletePreData(param);
        //赴港澳台通行证号，因私证件号码
        iAboradNoService.deletePreData(param);
        //个人报告附表
        iIncomeService.deletePreData(param);
        //基本信息补充
        iBasicinfoService.deletePreData(param);
        //录入不全名单
        iIncompleteService.deletePreData(param);
        //身体状况
        iBodyStatusService.deletePreData(param);
        //荣誉等
        iForeignHonorService.deletePreData(param);
        //刊物
        iForeignPublicationService.deletePreData(param);
        //境外持有房产
        iOverseasHouseService.deletePreData(param);
        //境外投资所持股票
        iOverseasStockService.deletePreData(param);
        // 境外基金
        iOverseasFundService.deletePreData(param);
        // 境外持有保险
        iOverseasInsuranceService.deletePreData(param);
        // 特殊情况情节说明
        iMatterRemarkService.deletePreData(param);
    }
    //获取身份证集合，方便全覆盖做真的覆盖
    private List<String> getPeopleIdCard(String filepath, List<String> idCards) throws IllegalAccessException {
        // Reads the file from disk again, independent of the Document already parsed by the
        // caller.
        Document document = DomUtils.getXMLByFilePath(filepath);
        //获取所有节点
        Element rootElement = document.getRootElement();
        // Only report elements directly under the root are scanned, and within each only children
        // named basicInfo. Each child of basicInfo becomes one BasicInfoExport whose A0184 value
        // is appended, with duplicates and nulls kept as they are.
        List<Element> reportElements = rootElement.elements("report");
        for (Element repelement : reportElements) {
            List<Element> childElements = DomUtils.getChildElements(repelement);
            for (Element dataEls : childElements) {
                if ("basicInfo".equals(dataEls.getName())) {
                    List<Element> basicInfoEl = DomUtils.getChildElements(dataEls);
                    for (Element dataEl : basicInfoEl) {
                        BasicInfoExport basicInfo = DomUtils.formatData(dataEl, new BasicInfoExport());
                        idCards.add(basicInfo.getA0184());
                    }
                }
            }
        }
        // Returns the same list that was passed in. The caller ignores the return value and uses
        // the list it filled in place.
        return idCards;
    }

}
