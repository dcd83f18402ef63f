/*
 * Receives yearly statistics packages (.zzb archives) from lower units, checks them and loads
 * their records into the statistics tables. Uploads are stored under a staUploads folder on the
 * class path. checkFile unzips a package, reads the head of its first .oxx file and checks
 * version, file code, unit and duplicates, then deletes the unzipped folder but keeps the package.
 * importFile unzips again, imports operation logs from .zip entries and clears the previous import
 * for the unit tree. It then hands each .oxx file to StaDataImportService and waits on a
 * CountDownLatch before saving unit rows and a merge record. Client-sent paths go through
 * isInUploadPath before any import, and batch delete checks them too.
 */
package com.telvirel.personalmatters.statistic.api.staDataExport;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeRecordingPojo;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeRecordingService;
import com.telvirel.personalmatters.management.api.util.VersionCompareUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.db.component.DBDataMonitor;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.aborad.StaAboradNoService;
import com.telvirel.personalmatters.statistic.service.abroad.StaAbroadService;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.bodystatus.StaBodyStatusService;
import com.telvirel.personalmatters.statistic.service.business.StaBusinessService;
import com.telvirel.personalmatters.statistic.service.criminal.StaCriminalService;
import com.telvirel.personalmatters.statistic.service.deformity.StaDeformityService;
import com.telvirel.personalmatters.statistic.service.emigrate.StaEmigrateService;
import com.telvirel.personalmatters.statistic.service.employ.StaEmployService;
import com.telvirel.personalmatters.statistic.service.foreignhonor.StaForeignHonorService;
import com.telvirel.personalmatters.statistic.service.foreignpublication.StaForeignPublicationService;
import com.telvirel.personalmatters.statistic.service.fund.StaFundService;
import com.telvirel.personalmatters.statistic.service.house.StaHouseService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.income.StaIncomeService;
import com.telvirel.personalmatters.statistic.service.insurance.StaInsuranceService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryFsService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryHmtService;
import com.telvirel.personalmatters.statistic.service.loginfo.SysOperLoginfoService;
import com.telvirel.personalmatters.statistic.service.marriage.StaMarriageService;
import com.telvirel.personalmatters.statistic.service.matterremark.StaMatterRemarkService;
import com.telvirel.personalmatters.statistic.service.middle.StaMiddleTableService;
import com.telvirel.personalmatters.statistic.service.other.StaOtherMattersService;
import com.telvirel.personalmatters.statistic.service.overseas.StaOverseasDepositService;
import com.telvirel.personalmatters.statistic.service.overseas.StaOverseasInvestService;
import com.telvirel.personalmatters.statistic.service.overseasfund.StaOverseasFundService;
import com.telvirel.personalmatters.statistic.service.overseashouse.StaOverseasHouseService;
import com.telvirel.personalmatters.statistic.service.overseasinsurance.StaOverseasInsuranceService;
import com.telvirel.personalmatters.statistic.service.overseasstock.StaOverseasStockService;
import com.telvirel.personalmatters.statistic.service.passporno.StaPasspornoService;
import com.telvirel.personalmatters.statistic.service.passport.StaPassportService;
import com.telvirel.personalmatters.statistic.service.salary.StaSalaryService;
import com.telvirel.personalmatters.statistic.service.spouse.StaSpouseService;
import com.telvirel.personalmatters.statistic.service.staDataExport.StaDataImportService;
import com.telvirel.personalmatters.statistic.service.staDataExport.impl.StaDataImportServiceImpl;
import com.telvirel.personalmatters.statistic.service.stationed.StaStationedAbroadService;
import com.telvirel.personalmatters.statistic.service.stock.StaStockRemarkService;
import com.telvirel.personalmatters.statistic.service.stock.StaStockService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * REST controller under /API/staDataMerging; it keeps no per-request state in fields, only
 * injected services and constant file codes.
 */
@Api(tags = "年度集中-数据接收")
@RestController
@RequestMapping("/API/staDataMerging")
public class StaDataImportController {

    private static Logger logger = LoggerFactory.getLogger(StaDataImportController.class);
    /**
     * File code values for the package head; checkFile accepts a head only when its fileCode
     * equals fileCodeType2 ("2").
     */
    private String fileCodeType1 = "1";
    private String fileCodeType2 = "2";
    private String fileCodeType3 = "3";

    @Autowired
    private IMergeRecordingService iMergeRecordingService;
    /**
     * The Sta*Service beans from here on are each called with the same parameter map by
     * isStaDataExist or clearExistData, so that a re-import removes the rows of the earlier import
     * for the same year and units.
     */
    @Autowired
    private StaBasicinfoService staBasicinfoService;
    @Autowired
    private StaCriminalService staCriminalService;
    @Autowired
    private StaAboradNoService staAboradNoService;
    @Autowired
    private StaAbroadService staAbroadService;
    @Autowired
    private StaBusinessService staBusinessService;
    @Autowired
    private StaDeformityService staDeformityService;
    @Autowired
    private StaEmigrateService staEmigrateService;
    @Autowired
    private StaStationedAbroadService staStationedAbroadService;
    @Autowired
    private StaEmployService staEmployService;
    @Autowired
    private StaFundService staFundService;
    @Autowired
    private StaHouseService staHouseService;
    @Autowired
    private StaIncomeService staIncomeService;
    @Autowired
    private StaInsuranceService staInsuranceService;
    @Autowired
    private StaIntermarryFsService staIntermarryFsService;
    @Autowired
    private StaIntermarryHmtService staIntermarryHmtService;
    @Autowired
    private StaMarriageService staMarriageService;
    @Autowired
    private StaOtherMattersService staOtherMattersService;
    @Autowired
    private StaOverseasDepositService staOverseasDepositService;
    @Autowired
    private StaOverseasInvestService staOverseasInvestService;
    @Autowired
    private StaPasspornoService staPasspornoService;
    @Autowired
    private StaPassportService staPassportService;
    @Autowired
    private StaSalaryService staSalaryService;
    @Autowired
    private StaSpouseService staSpouseService;
    @Autowired
    private StaStockService staStockService;
    @Autowired
    private StaStockRemarkService staStockRemarkService;
    @Autowired
    private StaMiddleTableService staMiddleTableService;
    /**
     * Parses the first .oxx file into a head and document, and imports each .oxx file either on
     * the calling thread or asynchronously.
     */
    @Autowired
    private StaDataImportService staDataImportService;
    /**
     * Supplies the receive-version switch values read by checkFile and checkSoftVersion.
     */
    @Autowired
    private SystemSwitchService systemSwitchService;
    /**
     * Gives importMultiStaData the system version it compares before a batch import.
     */
    @Autowired
    private SysUserMapper sysUserMapper;
    /**
     * Notified after every single or batch import, whether it succeeded or not.
     */
    @Autowired
    private DBDataMonitor dbDataMonitor;
    /**
     * Validates, detects, saves and deletes imported unit rows; every call here that takes a type
     * argument receives the literal 1.
     */
    @Resource
    private StaImportUnitService staImportUnitService;
    /**
     * Imports operation logs from .zip entries of a package, or clears them when the package has
     * none.
     */
    @Autowired
    private SysOperLoginfoService sysOperLoginfoService;
    @Autowired
    private StaBodyStatusService staBodyStatusService;
    @Autowired
    private StaForeignHonorService staForeignHonorService;
    @Autowired
    private StaForeignPublicationService staForeignPublicationService;
    @Autowired
    private StaOverseasHouseService staOverseasHouseService;
    @Autowired
    private StaOverseasStockService staOverseasStockService;
    @Autowired
    private StaOverseasFundService staOverseasFundService;
    @Autowired
    private StaOverseasInsuranceService staOverseasInsuranceService;
    @Autowired
    private StaMatterRemarkService staMatterRemarkService;

    /**
     * 1).获取上传文件路经
     *
     * @return path
     */
    private String getUploadPath() throws FileNotFoundException, UnsupportedEncodingException {
        // The class path comes URL-encoded, so it is decoded before use; an encoded space such as
        // "%20" would otherwise become part of the folder name.
        String classPath = URLDecoder.decode(PathUtils.getClassPath(), "UTF-8");
        String path = classPath + "static" + File.separator + "staUploads";
        File file = new File(path);
        // Created on first use so that MultipartFile.transferTo has an existing target folder; the
        // returned path has no trailing separator.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        return path;
    }

    /**
     * 判断文件路径是否位于上传目录内
     *
     * @param filePath 文件路径
     * @return 是否位于上传目录内
     */
    private boolean isInUploadPath(String filePath) {
        try {
            // Canonical paths resolve ".." and links, so "staUploads/../x.zzb" lands outside and
            // fails; the added separator keeps a sibling such as "staUploadsX" from passing the
            // prefix test.
            String base = new File(getUploadPath()).getCanonicalPath() + File.separator;
            return new File(filePath).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // Any failure to resolve either path counts as outside the upload folder, so callers
            // refuse the file.
            return false;
        }
    }

    /**
     * 实现校验公共方法
     *
     * @param file 文件
     */
    private ImportCheckResult checkFile(String file, int type) throws Exception {

        ImportCheckResult result;
        // Check order matters: name, existence, unzip, then entries; type is 0 from the single
        // check endpoint and 1 from the batch import, and only type 0 may offer new unit codes.
        if (!file.endsWith(".zzb")) {
            return ImportCheckResult.fail("文件不符合要求");
        }
        String unZipPath;
        String path;
        String name;
        File f = new File(file);
        if (!f.exists() || !f.isFile()) {
            return ImportCheckResult.fail("文件不存在");
        }
        // Example: "/u/staUploads/a.zzb" gives path "/u/staUploads", name "a" and unZipPath
        // "/u/staUploads/a/"; importFile derives the same folder.
        path = file.substring(0, file.lastIndexOf(File.separator));
        name = file.substring(file.lastIndexOf(File.separator) + 1, file.lastIndexOf("."));
        unZipPath = path + File.separator + name + File.separator;
        CompressUtils.unZip4j(f, unZipPath, "ZIP_PASSWORD_PLACEHOLDER");

        // Only the first .oxx entry has its head checked; once it passes every check, first
        // becomes false and later entries are checked only by extension.
        boolean first = true;

        result = ImportCheckResult.success();
        File[] list = new File(unZipPath).listFiles();

        // listFiles returns null when the folder cannot be read; an empty or unreadable package is
        // refused at once.
        if (list == null || list.length == 0) {
            return ImportCheckResult.fail("数据包内容为空");
        }
        for (File f1 : list) {
            // Any entry other than .oxx or .zip fails the whole package, and the loop stops.
            if (!f1.getName().endsWith(".oxx") && !f1.getName().endsWith(".zip")) {
                result = ImportCheckResult.fail("该数据包与业务不符，请重新选择!");
                break;
            }
            if (first && f1.getName().endsWith(".oxx")) {

                // 校验版本
                String versioncheck =systemSwitchService.getSwitchByName(SystemSwitchConstants.RECIVEVERSIONSWITCH.getName());
                // The second switch is only used in the message below, to tell the lower unit
                // which version it must reach.
                String checkresultReceiveVersionlimit=systemSwitchService.getSwitchByName(SystemSwitchConstants.RECEIVEVERSIONSWITCHLIMIT.getName());
                // The head's data element is mapped onto HeadMsg, which carries version, file
                // code, unit id, report type and year for the checks below.
                Document document = DomUtils.getXMLByFile(f1);
                Element root2 = document.getRootElement();
                Element head = root2.element("head");
                Element headData = DomUtils.getChildElement(head, "data");
                HeadMsg headm = DomUtils.formatData(headData, new HeadMsg());

                String sysVersion = headm.getSysVersion();
                // The software version is tested only when the switch is "1"; checkSoftVersion
                // also returns false if reading the switches throws.
                if (StringUtils.equals("1", versioncheck) && checkSoftVersion(sysVersion) == false) {
                    result = ImportCheckResult.fail("当前上报数据包版本较低，为防止数据有误，需下级单位升级至" + checkresultReceiveVersionlimit
                            + "及以上版本后，重新导出上报数据包，并上报给本单位，重新接收！");
                    break;
                }
                String fileCode = headm.getFileCode();

                if (!fileCodeType2.equals(fileCode)) {
                    result = ImportCheckResult.fail("该数据包与业务不符，请重新选择！");
                    break;
                }

                // A package exported by the receiving org itself is refused only when it carries a
                // report type; without one it goes on to the checks below.
                if (headm.getUnitId().equals(AuthUtil.getUser().getOrgId()) && StringUtils.isNotBlank(headm.getReportType())) {
                    result = ImportCheckResult.fail("本单位汇总统计上报导出包，不能再次接收到本单位！");
                    break;
                }
                // 核验版本为不能比数据包版本小,除去本单位导出
                if (!headm.getUnitId().equals(AuthUtil.getUser().getOrgId())) {
                    String version = headm.getVersion();
                    if (org.apache.commons.lang3.StringUtils.isEmpty(version)) {
                        result = ImportCheckResult.fail("请用新版本系统导出数据！");
                        break;
                    } else if (!VersionUtils.isAllowImport(headm.getVersion(), AuthUtil.getUser().getVersion())) {
                        result = ImportCheckResult.fail("软件版本不符，不能导入数据！");
                        break;
                    }
                }

                // The head year selects the unit record; getUnitInfo also reparents it under the
                // receiver when it belongs to another org.
                StaImportUnit unitInfo = getUnitInfo(Integer.parseInt(headm.getYear()), root2.element("unitInfo"));
                List<StaImportUnit> subUnits = getSubUnitList(root2.element("subUnitList"));

                // 基础数据校验
                StaValidateUnitDto validate = staImportUnitService.validate(unitInfo, subUnits, 1, Integer.parseInt(headm.getYear()));
                List<String> errors = validate.getErrors();
                // 手动修改机构代码
                if (CollectionUtils.isNotEmpty(errors)) {
                    if (staImportUnitService.openStatisticsunitidModify() && type == 0) {
                        result = ImportCheckResult.success(4, String.join(";", errors));
                        result.setErrorUnit(validate.getErrorUnit());
                        result.setPackageUnits(validate.getPackageUnits());
                        result.setYear(headm.getYear());
                    } else {
                        result = ImportCheckResult.fail(String.join(";", errors));
                    }
                    break;
                }
                // Existing data for the unit and year gives a success with code 2, a question
                // about overwriting; the batch path treats it as a pass and overwrites.
                if (staImportUnitService.exist(unitInfo, 1, Integer.parseInt(headm.getYear()))) {
                    result = ImportCheckResult.success(2, unitInfo.getUnitName() + "上报的数据已存在，是否覆盖？");
                    break;
                }
                first = false;
            }
        }
        // Codes 2 and 4 are successes too, so they also carry the package path back to the client.
        if (result.isSuccess()) {
            result.setFilePath(file);
        }
        // The unzipped folder is removed once a check ends, but the .zzb stays for the import
        // call; the early returns above skip this step.
        FileUtils.delDirectory(unZipPath);
        return result;
    }

    /**
     * 年度数据接收校验
     *
     * @param file 导入文件
     * @return 返回导入校验结果
     */
    @ApiOperation(value = "年度数据接收校验")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class)
    })
    @PostMapping("/importCheckStaData")
    @OfflineUpload
    public ReturnMsg importCheckStaDataOptimize(@RequestParam(value = "file", required = false) List<MultipartFile> file) throws Exception {

        // An empty upload still returns a success envelope; the failed check result travels in the
        // map.
        if (CollectionUtils.isEmpty(file)) {
            return ReturnMsg.consSuccess(ImportCheckResult.fail("数据包为空，请重新选择!").toMap(), "数据包为空，请重新选择!");
        }
        ImportCheckResult cr = ImportCheckResult.success();
        String filePath = "";
        String uploadPath = getUploadPath();
        for (MultipartFile mf : file) {
            // A null part or any name not ending in .zzb stops the loop; files already stored by
            // this request are deleted below.
            if (mf == null || !mf.getOriginalFilename().endsWith(".zzb")) {
                cr = ImportCheckResult.fail("文件不符合要求!");
                break;
            }
            // getName drops any folders in the client-sent name, so "../x.zzb" is stored as
            // staUploads/x.zzb.
            String zzbFile = uploadPath + File.separator + new File(mf.getOriginalFilename()).getName();
            mf.transferTo(new File(zzbFile));
            // Paths collect as a comma-joined list, e.g. "p/a.zzb,p/b.zzb,"; importStaData later
            // splits it and imports only the first entry.
            filePath += zzbFile + ",";
            cr = checkFile(zzbFile, 0);
            // A failure, or a question for the user (overwrite, unit codes), ends the check here.
            if (!cr.isSuccess() || cr.getCode() != 1) {
                break;
            }
        }
        // Removes the trailing comma, e.g. "p/a.zzb,p/b.zzb," becomes "p/a.zzb,p/b.zzb"; on
        // success at least one path was added, so the list is not empty.
        if (cr.isSuccess()) {
            cr.setFilePath(filePath.substring(0, filePath.length() - 1));
        }
        if (!cr.isSuccess()) {
            // 数据有问题，清空导入的文件
            for (String uploaded : filePath.split(",")) {
                if (!uploaded.isEmpty()) deleteFileAndDic(uploaded);
            }
        }
        return ReturnMsg.consSuccess(cr.toMap(), cr.getMessage());
    }

    /**
     * 导入zzb文件
     *
     * @param zzbFile 文件
     * @throws Exception 异常
     */

    private Map<String, Object> importFile(String isLast, String zzbFile, List<StaValidateUnitSubDto> newUnitIdList) throws Exception {

        // isLast is "0" for a single import, which writes its own log text, and "1" from the batch
        // import; newUnitIdList is non-null only from importStaDataModifyUnitId.
        long begin = System.currentTimeMillis();
        String unZipPath;
        String path;
        String name;
        path = zzbFile.substring(0, zzbFile.lastIndexOf(File.separator));
        name = zzbFile.substring(zzbFile.lastIndexOf(File.separator) + 1, zzbFile.lastIndexOf("."));
        unZipPath = path + File.separator + name + File.separator;
        // The finally block removes the unzipped folder and the .zzb on every outcome, so a
        // package cannot be imported twice from the same path.
        try {
        // 解压文件
        CompressUtils.unZip4j(new File(zzbFile), unZipPath, "ZIP_PASSWORD_PLACEHOLDER");
        File[] oxxFiles = new File(unZipPath).listFiles();
        boolean isDel = false;
        //导入zip中的操作日志，并从待导入文件中移除zip
        List<File> fileList = new ArrayList<>(oxxFiles.length);
        Collections.addAll(fileList, oxxFiles);
        Iterator<File> iterator = fileList.iterator();
        while (iterator.hasNext()) {
            File file = iterator.next();
            String fileName = file.getName();
            if (fileName.endsWith(".zip")) {
                isDel = true;
                sysOperLoginfoService.importOperLog(file);
                iterator.remove();
            }
        }

        oxxFiles = fileList.toArray(new File[fileList.size()]);
        LoginUser user = AuthUtil.getUser();
        // The head is read from the first remaining file, which after removing .zip entries is
        // expected to be an .oxx file.
        StaDataImportServiceImpl.DocElement docElement = staDataImportService.getDocElement(oxxFiles[0]);
        HeadMsg headMsg = docElement.getHeadMsg();
        String upUnitName = docElement.getUpUnitName();
        //单位信息解析
        StaImportUnit unitInfo = getUnitInfo(Integer.parseInt(headMsg.getYear()), docElement.getDocument().getRootElement().element("unitInfo"));
        List<StaImportUnit> subUnits = getSubUnitList(docElement.getDocument().getRootElement().element("subUnitList"));
        //释放内存
        docElement.setDocument(null);
        //数据包中所需要参数
        String unitId = headMsg.getUnitId();
        String year = headMsg.getYear();
        String userId = headMsg.getUserId();
        // Without a log archive in the package, earlier operation logs for this unit and year are
        // cleared, so stale logs are not kept.
        if (!isDel) {
            sysOperLoginfoService.clearOperLog("1", unitId, year);
        }
        Map<String, String> newUnitIdMap = new HashMap<>();
        // replaceNewUnitId rewrites unitInfo and subUnits with the client's new codes and fills
        // newUnitIdMap with old-to-new pairs; the upload unit id is swapped too, so clearing, the
        // merge record and the message all use the new code.
        if (newUnitIdList != null) {
            //替换新的组织机构代码
            staImportUnitService.replaceNewUnitId(unitInfo, subUnits, newUnitIdList, newUnitIdMap);
            if (newUnitIdMap.containsKey(unitId)) unitId = newUnitIdMap.get(unitId);
        }
        long start_clear = System.currentTimeMillis();
        // Clearing runs before any insert, so importing the same unit and year again replaces the
        // earlier rows rather than adding to them.
        clearExistData(year, userId, unitId, subUnits);
        long end_clear = System.currentTimeMillis();
        logger.info("=================================【批量导入--" + zzbFile + "】，step1.重复导入清理上次数据耗时：" + (end_clear - start_clear));
        long start_data = System.currentTimeMillis();
        //按中间件类型同步或异步导入各数据文件
        CountDownLatch countDownLatch = new CountDownLatch(oxxFiles.length);
        // 计数实际导入条数
        AtomicInteger processCounterTotal = new AtomicInteger();
        AtomicInteger processCounterSuccess = new AtomicInteger();
        AtomicInteger processCounterFail = new AtomicInteger();
        // 导入报告人数总数
        int totalCount = Integer.parseInt(headMsg.getTotalCount());
        for (int i = 0; i < oxxFiles.length; i++) {
            String fileName = oxxFiles[i].getPath();
            // middlewareType 0 imports each file on this thread; any other value uses the
            // asynchronous method, and await joins both paths.
            if (SysConfig.middlewareType == 0) {
                staDataImportService.importNewStaDataNoAsync(fileName, user, processCounterTotal, processCounterSuccess, processCounterFail, totalCount, countDownLatch, newUnitIdMap);
            } else {
                staDataImportService.importNewStaDataAsync(fileName, user, processCounterTotal, processCounterSuccess, processCounterFail, totalCount, countDownLatch, newUnitIdMap);
            }
        }
        // 等待子线程全部执行完成后在继续
        countDownLatch.await();
        long end_data = System.currentTimeMillis();
        logger.info("=================================【批量导入--" + zzbFile + "】,step2.导入数据耗时：" + (end_data - start_data));

        // 更新机构表信息
        long start_update = System.currentTimeMillis();
        // Unit rows are saved after the data import, once clearExistData has removed the unit
        // history for these units.
        staImportUnitService.save(unitInfo, subUnits, 1, Integer.parseInt(year));
        long end_update = System.currentTimeMillis();
        logger.info("=================================【批量导入--" + zzbFile + "】,step3.组织机构入库耗时：" + (end_update - start_update));
        // 返回结果
        Map<String, Object> result = new HashMap<>();
        // When no record was processed the map stays empty; importStaData then returns an empty
        // message and importMultiStaData records a null message.
        if (processCounterTotal.get() > 0) {
            result.put("success", true);
            result.put("sucNum", processCounterSuccess.get());
            result.put("failNum", processCounterFail.get());
            // Example text: 120 processed, 118 succeeded, 2 failed, followed by the year-on-year
            // sentence from importAddMesaage.
            result.put("msg", "导入成功，共导入" + processCounterTotal.get() + "条数据。"
                    + "其中，成功" + processCounterSuccess.get() + "人，失败" + processCounterFail.get() + "人。"
                    + importAddMesaage(unitId, year));
            result.put("unitList", getUnitIdList(unitInfo, subUnits));
            result.put("upunitname", upUnitName);
            result.put("importNum", processCounterSuccess.get());
            result.put("year", year);

            //导入记录表中添加一条记录，并记录导入时间 累计年度信息
            InsertMergeRecord(user, year, processCounterSuccess.get(), headMsg, userId, unitId, null);
            // Only a single import sets the log module and text here; the batch import writes one
            // summary log for all files.
            if ("0".equals(isLast)) {
                String log = "【汇总统计-年度集中报告】：导入了【" + year + "】年度【" + upUnitName + "】年度集中数据包，共计"
                        + processCounterTotal.get() + "名报告人信息," + "其中成功" + processCounterSuccess.get()
                        + "人，失败" + processCounterFail.get() + "人。";
                AuthUtil.setLogModule("1");
                AuthUtil.setLogContent(log);
            }
            long end = System.currentTimeMillis();
            logger.info("/API/staDataMerging/importStaData end. import=" + processCounterSuccess.get() +
                    ",cost=" + (end - begin) + "(ms)");
        }

        return result;
        } finally {
            FileUtils.delDirectory(unZipPath);
            FileUtils.delQuietly(new File(zzbFile));
        }
    }

    /**
     * Sub-unit ids come first and the upload unit last; null sub-units or a null unit are skipped.
     */
    List<String> getUnitIdList(StaImportUnit unitInfo, List<StaImportUnit> subUnits) {
        List<String> result = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(subUnits)) {
            subUnits.stream().forEach(e -> result.add(e.getUnitId()));
        }
        if (unitInfo != null) result.add(unitInfo.getUnitId());
        return result;
    }

    private String importAddMesaage(String unitId, String year) throws ApiException {
        // Compares the unit's yearly count with the year before. Example: 115 against 100 gives
        // 0.1500, times 100 and cut to two places, "增加15.00%"; 80 against 100 gives "减少20.00%";
        // 105 against 100 gives 5.00, under ten, so an empty string.
        int y = Integer.parseInt(year);
        BigDecimal thisYearCount = new BigDecimal(staImportUnitService.getYearCount(unitId, y));
        int ly = y - 1;
        BigDecimal lastYearCount = new BigDecimal(staImportUnitService.getYearCount(unitId, ly));
        // With a zero count for last year the division is avoided and a fixed 100% rise is
        // reported, even when this year's count is also zero.
        if (lastYearCount.compareTo(BigDecimal.ZERO) == 0) return "该单位及下级比上年度增加100%。";
        // Scale 4 with HALF_UP before multiplying keeps two decimals after the shift, e.g. 1/3
        // becomes 0.3333, then 33.33.
        BigDecimal b = thisYearCount.subtract(lastYearCount).divide(lastYearCount, 4, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN);
        // zf is 1 for a rise; a zero change gives 0, but its size is under ten, so no text is
        // returned.
        int zf = b.compareTo(BigDecimal.ZERO) > 0 ? 1 : 0;
        if (b.abs().compareTo(BigDecimal.TEN) >= 0)
            return "该单位及下级比上年度" + (zf == 1 ? "增加" : "减少") + b.abs().toPlainString() + "%。";
        return "";
    }

    /**
     * Single-package import for a path returned by the check; the Loginfo annotation records the
     * operation, and the text set in importFile adds the counts.
     */
    @ApiOperation(value = "年度数据接收导入")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "isLast", paramType = "query", value = "0，非批量导入", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "files", paramType = "query", value = "文件路径", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIdList", paramType = "query", value = "机构代码集合", required = true, dataTypeClass = List.class),
    })
    @PostMapping("/importStaData")
    @Loginfo(operKind = "6", operType = "1", operContent = "【年度集中报告】:导入了年度集中上报包", operatorFlag = true)
    public ReturnMsg importStaData(String isLast, String files) throws IllegalStateException, IllegalArgumentException {
        logger.info("/API/staDataMerging/importStaData start ... {}",new Date());

        ReturnMsg result = importStaData(isLast, files, null);

        logger.info("/API/staDataMerging/importStaData end ... {}",new Date());
        return result;
    }

    /**
     * Shared by both import endpoints; it turns every exception into a message inside a success
     * envelope, so the client reads the outcome from the map.
     */
    private ReturnMsg importStaData(String isLast, String files, List<StaValidateUnitSubDto> unitIdList) throws IllegalStateException, IllegalArgumentException {
        Map<String, Object> result = new HashMap<>();
        try {
            // Only the first path of the comma-joined list is imported, and it must lie inside the
            // upload folder.
            String zzbFile = files.split(",")[0];
            if (!isInUploadPath(zzbFile)) {
                throw new IllegalArgumentException("文件不符合要求");
            }
            result = importFile(isLast, zzbFile, unitIdList);
        } catch (InterruptedException e) {
            e.printStackTrace();
            result.put("success", false);
            result.put("msg", "执行导入失败，请重新导入!");
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            e.printStackTrace();
            result.put("success", false);
            result.put("msg", "数据包错误，请重新选择!");
        }
        String returnMsg="";
        if (result.get("msg") != null){
         returnMsg =  result.get("msg") + "";
        }

        // Other views are told the data changed even when the import failed, since clearing may
        // already have removed rows.
        dbDataMonitor.notifyDataChange();
        return ReturnMsg.consSuccess(result,returnMsg);
    }

    /**
     * Import used after a code 4 check, with new unit codes chosen by the user and checked by
     * checkNewUnitId.
     */
    @ApiOperation(value = "年度数据接收导入(可覆盖机构代码)")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "isLast", paramType = "query", value = "0，非批量导入", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "files", paramType = "query", value = "文件路径", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "unitIdList", paramType = "query", value = "机构代码集合", required = true, dataTypeClass = List.class),
    })
    @PostMapping("/importStaDataModifyUnitId")
    @Loginfo(operKind = "6", operType = "1", operContent = "【年度集中报告】:导入了年度集中上报包", operatorFlag = true)
    public ReturnMsg importStaDataModifyUnitId(String isLast, String files, String unitIdList) throws IllegalStateException, IllegalArgumentException {
        logger.info("/API/staDataMerging/importStaDataModifyUnitId start ... {}",new Date());
        // unitIdList is a JSON array of StaValidateUnitSubDto, the same shape checkNewUnitId
        // accepts.
        List<StaValidateUnitSubDto> uList = JSONObject.parseArray(unitIdList, StaValidateUnitSubDto.class);

        ReturnMsg result = importStaData(isLast, files, uList);
        logger.info("/API/staDataMerging/importStaDataModifyUnitId end ... {}",new Date());
        return result;
    }

    /**
     * Records one received package: the report side comes from the head and the package unit,
     * while the receive person and target unit are both the receiver's org id.
     */
    private void InsertMergeRecord(LoginUser user, String year, int importNum, HeadMsg headm, String userId,
                                   String unitId, String listDtoId) {
        IMergeRecordingPojo mergeRecordingPojo = new IMergeRecordingPojo();
        // An empty or null listDtoId means a new GUID; the caller in this class passes null.
        if (!StringUtils.isEmpty(listDtoId)) {
            mergeRecordingPojo.setId(listDtoId);
        } else {
            mergeRecordingPojo.setId(GuidUtil.get());
        }
        mergeRecordingPojo.setYear(year);
        mergeRecordingPojo.setYearCount(String.valueOf(importNum));
        mergeRecordingPojo.setReportUnit(unitId);
        mergeRecordingPojo.setReportPerson(userId);
        mergeRecordingPojo.setReportDate(headm.getReportTime());
        mergeRecordingPojo.setReceiveDate(new Date());
        mergeRecordingPojo.setReceivePerson(user.getOrgId());
        mergeRecordingPojo.setIsReceive("1");
        mergeRecordingPojo.setSourceType("0");
        mergeRecordingPojo.setFileCode(headm.getFileCode());
        mergeRecordingPojo.setTargetUnit(user.getOrgId());
        iMergeRecordingService.insert(mergeRecordingPojo);
    }

    /**
     * 清理上次导入的数据
     *
     * @param year 年度
     */
    private void clearExistData(String year, String userId, String uploadUnitId, List<StaImportUnit> subUnits) {
        // A Set collects the upload unit, its sub-units and the units the service says need
        // deleting, so a unit listed twice is cleared once.
        Set<String> unitList = new HashSet<>();
        unitList.add(uploadUnitId);
        if (CollectionUtils.isNotEmpty(subUnits)) {
            subUnits.stream().forEach(e -> unitList.add(e.getUnitId()));
        }
        List<String> unitsThatNeedDelete = staImportUnitService.getUnitsThatNeedDelete(uploadUnitId, 1, Integer.parseInt(year));
        if (CollectionUtils.isNotEmpty(unitsThatNeedDelete)) {
            unitsThatNeedDelete.stream().forEach(e -> unitList.add(e));
        }

        // Middle data is kept in one table per year, e.g. "t_sta_middle_2023" for year 2023.
        String middleTableName = "t_sta_middle_" + year;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("year", year);
        paramMap.put("unitList", unitList);
        LoginUser user = AuthUtil.getUser();
        // When NETWORK_VERSION is "0", or the user's first data role is "0", deletion is limited
        // to rows created by this user; otherwise no creator filter is added.
        String roleType = user.getDataRoleList().get(0);
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
            paramMap.put("createBy", user.getUserId());
        } else if ("0".equals(roleType)) {
            paramMap.put("createBy", user.getUserId());
        }
        long start_clear = System.currentTimeMillis();
        // Child tables are cleared first, then basic info, then the middle table, then unit
        // history.
        isStaDataExist(paramMap);
        long end_clear = System.currentTimeMillis();
        logger.info("=================================【批量导入】，1-1清理从表数据耗时：" + (end_clear - start_clear));

        long start_clear1 = System.currentTimeMillis();
        staBasicinfoService.deletePreData(paramMap);
        long end_clear1 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，1-2清理基础表数据耗时：" + (end_clear1 - start_clear1));

        // tableName is added only now; the deletes above have already run with the map as it was.
        paramMap.put("tableName", middleTableName);
        // A missing year table is created instead of cleared, so the data import has a target.
        if (staMiddleTableService.hasYearTable(middleTableName) > 0) {
            long start_clear2 = System.currentTimeMillis();
            staMiddleTableService.deleteByParam(paramMap);
            long end_clear2 = System.currentTimeMillis();
            logger.info("=================================【批量导入】，1-3清理中间表数据耗时：" + (end_clear2 - start_clear2));
        } else {
            staMiddleTableService.createTable(year);
        }

        long start_clear3 = System.currentTimeMillis();
        // Unit history for every collected unit is removed so the save after the data import does
        // not duplicate unit rows.
        staImportUnitService.deleteHistory(new ArrayList<>(unitList), 1, Integer.parseInt(year));
        long end_clear3 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，1-3清理组织机构数据耗时：" + (end_clear3 - start_clear3));

        logger.info("/API/staDataMerging/importStaData clear ... {} ---- unitids: {}",new Date(), unitList);
    }

    /**
     * 清理各从表中上次导入的数据
     *
     * @param param param
     */
    private void isStaDataExist(Map<String, Object> param) {
        // Runs the delete of each child table with the same year, unit and optional creator
        // parameters; each step up to the two extra business deletes is timed, and the last eight
        // run without timing.
        long start_clear0 = System.currentTimeMillis();
        staSpouseService.deletePreData(param);
        long end_clear0 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staSpouse耗时：" + (end_clear0 - start_clear0));

        long start_clear1 = System.currentTimeMillis();
        staMarriageService.deletePreData(param);
        long end_clear1 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staMarriage耗时：" + (end_clear1 - start_clear1));

        long start_clear2 = System.currentTimeMillis();
        staPassportService.deletePreData(param);
        long end_clear2 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staPassport耗时：" + (end_clear2 - start_clear2));

        long start_clear3 = System.currentTimeMillis();
        staPasspornoService.deletePreData(param);
        long end_clear3 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staPassporno耗时：" + (end_clear3 - start_clear3));

        long start_clear4 = System.currentTimeMillis();
        staAbroadService.deletePreData(param);
        long end_clear4 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staAbroad耗时：" + (end_clear4 - start_clear4));

        long start_clear5 = System.currentTimeMillis();
        staAboradNoService.deletePreData(param);
        long end_clear5 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staAboradNo耗时：" + (end_clear5 - start_clear5));

        long start_clear6 = System.currentTimeMillis();
        staIntermarryFsService.deletePreData(param);
        long end_clear6 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staIntermarryFs耗时：" + (end_clear6 - start_clear6));

        long start_clear7 = System.currentTimeMillis();
        staIntermarryHmtService.deletePreData(param);
        long end_clear7 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staIntermarryHmt耗时：" + (end_clear7 - start_clear7));

        long start_clear8 = System.currentTimeMillis();
        staEmigrateService.deletePreData(param);
        long end_clear8 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staEmigrate耗时：" + (end_clear8 - start_clear8));

        long start_clear9 = System.currentTimeMillis();
        staStationedAbroadService.deletePreData(param);
        long end_clear9 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staStationedAbroad耗时：" + (end_clear9 - start_clear9));

        long start_clear10 = System.currentTimeMillis();
        staEmployService.deletePreData(param);
        long end_clear10 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staEmploy耗时：" + (end_clear10 - start_clear10));

        long start_clear11 = System.currentTimeMillis();
        staCriminalService.deletePreData(param);
        long end_clear11 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staCriminal耗时：" + (end_clear11 - start_clear11));

        long start_clear12 = System.currentTimeMillis();
        staSalaryService.deletePreData(param);
        long end_clear12 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staSalary耗时：" + (end_clear12 - start_clear12));

        long start_clear13 = System.currentTimeMillis();
        staIncomeService.deletePreData(param);
        long end_clear13 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staIncome耗时：" + (end_clear13 - start_clear13));

        long start_clear14 = System.currentTimeMillis();
        staHouseService.deletePreData(param);
        long end_clear14 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staHouse耗时：" + (end_clear14 - start_clear14));

        long start_clear15 = System.currentTimeMillis();
        staStockService.deletePreData(param);
        long end_clear15 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staStock耗时：" + (end_clear15 - start_clear15));

        long start_clear16 = System.currentTimeMillis();
        staFundService.deletePreData(param);
        long end_clear16 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staFund耗时：" + (end_clear16 - start_clear16));

        long start_clear17 = System.currentTimeMillis();
        staInsuranceService.deletePreData(param);
        long end_clear17 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staInsurance耗时：" + (end_clear17 - start_clear17));

        long start_clear18 = System.currentTimeMillis();
        staBusinessService.deletePreData(param);
        long end_clear18 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staBusiness耗时：" + (end_clear18 - start_clear18));

        long start_clear19 = System.currentTimeMillis();
        staOverseasDepositService.deletePreData(param);
        long end_clear19 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staOverseasDeposit耗时：" + (end_clear19 - start_clear19));

        long start_clear20 = System.currentTimeMillis();
        staOverseasInvestService.deletePreData(param);
        long end_clear20 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staOverseasInvest耗时：" + (end_clear20 - start_clear20));

        long start_clear21 = System.currentTimeMillis();
        staOtherMattersService.deletePreData(param);
        long end_clear21 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staOtherMatters耗时：" + (end_clear21 - start_clear21));

        long start_clear22 = System.currentTimeMillis();
        staDeformityService.deletePreData(param);
        long end_clear22 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staDeformity耗时：" + (end_clear22 - start_clear22));

        long start_clear23 = System.currentTimeMillis();
        staStockRemarkService.deletePreData(param);
        long end_clear23 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据staStockRemark耗时：" + (end_clear23 - start_clear23));

        long start_clear24 = System.currentTimeMillis();
        // staBusinessService clears two more tables besides its own: the agency business and the
        // stock business tables.
        staBusinessService.deletePreDataForAgency(param);
        long end_clear24 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据t_sta_agency_business耗时：" + (end_clear24 - start_clear24));

        long start_clear25 = System.currentTimeMillis();
        staBusinessService.deletePreDataForStock(param);
        long end_clear25 = System.currentTimeMillis();
        logger.info("=================================【批量导入】，清理从表数据t_sta_stock_business耗时：" + (end_clear25 - start_clear25));
      staBodyStatusService.deletePreData(param);
      staForeignHonorService.deletePreData(param);
      staForeignPublicationService.deletePreData(param);
      staOverseasHouseService.deletePreData(param);
      staOverseasStockService.deletePreData(param);
      staOverseasFundService.deletePreData(param);
      staOverseasInsuranceService.deletePreData(param);
      staMatterRemarkService.deletePreData(param);
    }

    private boolean checkSoftVersion(String dataVersion) {
        try {
            // Switch "0" turns the check off; otherwise the package version must not compare below
            // the configured limit.
            String versioncheck =systemSwitchService.getSwitchByName(SystemSwitchConstants.RECIVEVERSIONSWITCH.getName());
            if (org.apache.commons.lang3.StringUtils.equals("0", versioncheck)) {
                return true;
            }
            String versionlimit =systemSwitchService.getSwitchByName(SystemSwitchConstants.RECEIVEVERSIONSWITCHLIMIT.getName());
            if (VersionUtils.compareSoftVersion(dataVersion, versionlimit) < 0) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            logger.error("软件版本校验异常", e);
            // Any failure while reading switches or comparing counts as a failed check, so
            // checkFile refuses the package.
            return false;
        }
    }

    /**
     * 批量导入接口(报文)
     *
     * @param file 上传文件
     * @return modelmap
     */
    @ApiOperation(value = "批量导入")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "file", paramType = "form", value = "文件", required = true, dataTypeClass = MultipartFile.class)
    })
    @PostMapping("/importFile")
    @ResponseBody
    @OfflineUpload
    public ReturnMsg importFile(@RequestParam(value = "file", required = false) MultipartFile file) throws Exception {
        String cleanPath;
        // getName drops any folders in the client's name before it is used in a server path.
        String fileName = file == null ? null : file.getOriginalFilename();
        if (fileName != null) {
            fileName = new File(fileName).getName();
        }
        Map<String, Object> map = Maps.newHashMap();
        if (fileName != null && !"".equals(fileName)) {
            // A wrong extension still returns a success envelope; the map's result field carries
            // the refusal, and type is the extension, e.g. ".txt", or "" for a name without a dot.
            if (!fileName.endsWith(".zzb")) {
                map.put("zipPath", "");
                map.put("fileName", fileName);
                map.put("type", fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "");
                map.put("size", file.getSize());
                map.put("result", "文件不符合要求");
                return ReturnMsg.consSuccess(map);
            }
            // Same folder as getUploadPath, but without creating it.
            cleanPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "staUploads";

            String zipPath = cleanPath + File.separator + fileName;
            File tmp = new File(zipPath);
            // A package and an unzipped folder left from an earlier upload of the same name are
            // removed, e.g. staUploads/a.zzb and staUploads/a, so the new upload replaces them.
            if (tmp.exists()) {
                FileUtils.delFile(tmp);
            }
            String dir = cleanPath + File.separator + fileName.substring(0, fileName.lastIndexOf("."));
            File tmpDir = new File(dir);
            if (tmpDir.exists()) {
                FileUtils.delDirectory(dir);
            }
            FileUtils.createFile(zipPath);
            File zipFile = new File(zipPath);
            file.transferTo(zipFile);
            map.put("zipPath", zipPath);
            map.put("fileName", fileName);
            map.put("type", fileName.substring(fileName.lastIndexOf(".")));
            map.put("size", file.getSize());
            map.put("result", "上传成功");
            return ReturnMsg.consSuccess(map);
        } else {
            return ReturnMsg.consFail("未获取到文件名");
        }

    }

    @ApiOperation(value = "批量导入")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "filePath", paramType = "query", value = "文件路径", required = true, dataTypeClass = List.class)
    })

    @PostMapping("/importMultiStaData")
    @Loginfo(operKind = "6", operType = "1", operContent = "【年度集中报告】:批量导入年度集中上报包", operatorFlag = true)
    public ReturnMsg importMultiStaData(@RequestParam("filePath") List<String> filePath,
                                        HttpServletRequest request)
            throws Exception {
        //==========校验版本
        String sysVersion2 = (String) sysUserMapper.getSysVersionID().get("version");
        boolean flagVersion = VersionCompareUtils.versionCompareRecive(sysVersion2);
        if (!flagVersion) {
            Map<String, Object> map = new HashMap<>();
            map.put("msg", "软件版本不符，不能导入数据。");
            map.put("success", false);
            return ReturnMsg.consSuccess(map);
        }

        LoginUser user = AuthUtil.getUser();
        // One map is reused for all progress messages to the user's WebSocket session; each send
        // overwrites its fields.
        Map<String, Object> syn_map = new HashMap();
        // 返回结果
        Map<String, Object> resultMap = new LinkedHashMap<>();
        int num = 0;
        for (String singlePath : filePath) {

            String fileName = "";
            try {
                File file = new File(singlePath);
                if (file.exists()) {
                    fileName = file.getName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (StringUtils.isBlank(fileName)) {
                // When the file is missing, the name is cut from the path; split takes a regex,
                // and on Windows the doubled separator is the regex for one backslash.
                String[] pathArray = singlePath.split(File.separator + File.separator);
                fileName = pathArray[pathArray.length - 1];
            }
            // A path outside the upload folder is reported and skipped without being deleted.
            if (!isInUploadPath(singlePath)) {
                resultMap.put("【" + fileName + "】", "文件不符合要求");
                continue;
            }
            // split takes a regex, so the dot matches any character; for "a.zzb" the progress name
            // is "a".
            syn_map.put("fileName", fileName.split(".zzb")[0]);
            syn_map.put("importStep", "0");
            syn_map.put("over", 0);
            syn_map.put("multiOver", 0);
            try {
                WebSocketServer.sendInfoToOneAddLock(user.getToken(), syn_map);
            } catch (Exception e) {
                e.printStackTrace();
            }
            logger.info("======================================================================》" +
                    "【批量导入--" + fileName + "】，开始");
            long start = System.currentTimeMillis();
            try {
            //1.进行数据校验
            ImportCheckResult checkResult = checkFile(singlePath, 1);
            long end = System.currentTimeMillis();
            logger.info("=================================【批量导入--" + fileName + "】，数据检查耗时：" + (end - start));
            //2.检验通过，开始入库
            if (checkResult.isSuccess()) {
                // Clearing the message keeps a check question, such as the overwrite prompt, out
                // of the text stored for this file.
                checkResult.setMessage("");
                long start_import = System.currentTimeMillis();
                Map<String, Object> importResult = importFile("1", singlePath, null);
                long end_import = System.currentTimeMillis();
                logger.info("=================================【批量导入--" + fileName + "】，文件导入总耗时："
                        + (end_import - start_import));
                if (Boolean.parseBoolean(String.valueOf(importResult.get("success")))) {
                    resultMap.put("【" + fileName + "】", checkResult.getMessage() + importResult.get("msg").toString());
                    num++;
                } else {
                    resultMap.put("【" + fileName + "】", importResult.get("msg"));
                }
            } else {
                resultMap.put("【" + fileName + "】", checkResult.getMessage());
            }
            } catch (Exception e) {
                e.printStackTrace();
                // A checked InterruptedException from the latch wait is caught here; the flag is
                // set again and the loop goes on to the next file.
                if (e instanceof InterruptedException) Thread.currentThread().interrupt();
                resultMap.put("【" + fileName + "】", "数据包错误，请重新选择!");
            }
            logger.info("======================================================================》" +
                    "【批量导入--" + fileName + "】，结束");
            // The package and its unzipped folder are deleted after each file, whatever the
            // outcome.
            deleteFileAndDic(singlePath);
        }
        // A final progress message with over and multiOver set to 1 tells the client the whole
        // batch has ended.
        syn_map.put("fileName", "");
        syn_map.put("importStep", "100");
        syn_map.put("over", 1);
        syn_map.put("multiOver", 1);
        try {
            WebSocketServer.sendInfoToOneAddLock(user.getToken(), syn_map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Builds the detail part of the summary, e.g. "(1)【a】:导入成功…(2)【b】:数据包错误…".
        StringBuffer log = new StringBuffer("");
        int i = 1;
        for (Map.Entry<String, Object> entry : resultMap.entrySet()) {
            log.append("(").append(i).append(")").append(entry.getKey()).append(":").
                    append(entry.getValue());
            i++;
        }
        AuthUtil.setLogModule("1");
        // The failure count is the number of paths minus successes, so skipped paths and empty
        // imports count as failures.
        AuthUtil.setLogContent("【汇总统计-年度集中报告】批量导入文件数量为【" + filePath.size() + "】个，其中成功" + num + "个," + "失败" + (filePath.size() - num) + "个。" + log.toString());
        dbDataMonitor.notifyDataChange();
        return ReturnMsg.consSuccess(resultMap, "数据导入结束");
    }

    @ApiOperation(value = "文件删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "filePathList", paramType = "query", value = "文件路径", required = true, dataTypeClass = List.class)
    })
    @PostMapping("/deleteTempFileList")
    public ReturnMsg deleteTempFileList(@RequestParam("filePathList") List<String> filePathList) {
        // Empty or null entries and paths outside the upload folder are skipped silently; the
        // envelope reports success either way.
        for (String filePath : filePathList) {
            if("".equals(filePath) || filePath == null || !isInUploadPath(filePath)){
                continue;
            }
            FileUtils.delFile(filePath);
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * 删除数据包和解压包
     * @param filePath 数据包路径
     */
    private void deleteFileAndDic(String filePath){
        // Every ".zzb" is removed from the path, so "p/a.zzb" also names the unzipped folder "p/a"
        // made by checkFile.
        String dic = filePath.replace(".zzb", "");
        if(!"".equals(filePath) && filePath != null){
            FileUtils.delFile(filePath);
        }
        if(!"".equals(dic) && dic != null){
            FileUtils.delFile(dic);
        }
    }


    /**
     * 根据年度筛选的单位信息
     *
     * @param year         导入数据包年度
     * @param unitsElement 机构集合
     * @return 选择后的单位信息
     */
    private StaImportUnit getUnitInfo(Integer year, Element unitsElement) {

        List<StaImportUnit> list = getStaImportUnit(unitsElement);
        StaImportUnit result = null;
        // One record is used as is; with several, the first whose year equals the package year
        // wins, else the first record.
        if (list.size() != 1) {
            for (StaImportUnit u : list) {
                if (year.equals(u.getYear())) {
                    result = u;
                    break;
                }
            }
            if (result == null) result = list.get(0);
        } else {
            result = list.get(0);
        }
        // The year is forced to the package year so the record is stored under the imported year.
        if (!year.equals(result.getYear())) result.setYear(year);
        // A unit other than the receiver's org is linked under the receiver by taking its unit
        // codes as parent codes.
        if (!AuthUtil.getUser().getOrgId().equals(result.getUnitId())) {
            result.setParentCode(AuthUtil.getUser().getUnit().getUnitCode());
            result.setParentCodeSub(AuthUtil.getUser().getUnit().getUnitCodeSub());
        }
        return result;
    }

    /**
     * 返回下级机构信息
     *
     * @param unitsElement 机构集合
     * @return 单位信息
     */
    private List<StaImportUnit> getSubUnitList(Element unitsElement) {
        // Returns null when the package has no subUnitList element; callers guard with isNotEmpty.
        return getStaImportUnit(unitsElement);
    }

    private List<StaImportUnit> getStaImportUnit(Element unitsElement) {
        // A missing element gives null rather than an empty list.
        if (unitsElement == null) return null;
        List<StaImportUnit> result = new ArrayList<>();
        // Each child element becomes one unit: its attributes, trimmed, become JSON fields, e.g.
        // id="X" unitName="A" gives unitId "X", unitName "A" and a fresh GUID as id.
        for (Element element : DomUtils.getChildElements(unitsElement)) {
            JSONObject info = new JSONObject();
            List<Attribute> attributes = element.attributes();
            for (Attribute att : attributes) {
                String attributeName = att.getName();
                String attributeValue = att.getValue().trim();
                info.put(attributeName, attributeValue);
            }
            // isReport is set to "1" on every unit read from a package.
            info.put("isReport", "1");
            info.put("unitId", info.get("id"));
            info.put("id", GuidUtil.get());
            result.add(JSONObject.toJavaObject(info, StaImportUnit.class));
        }
        return result;
    }

    // 校验组织机构代码
    @ApiOperation("年度数据接收校验新覆盖机构代码")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "unitIdList", paramType = "query", value = "机构代码集合", required = true, dataTypeClass = List.class),
            @ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/checkNewUnitId")
    public ReturnMsg checkNewUnitId(String unitIdList, String packageList, String year) {
        // packageList carries the package units sent back from a code 4 check, and unitIdList
        // carries the new codes chosen for them.
        List<StaValidateUnitSubDto> uList = JSONObject.parseArray(unitIdList, StaValidateUnitSubDto.class);
        List<StaValidateUnitSubDto> pList = JSONObject.parseArray(packageList, StaValidateUnitSubDto.class);
        List<StaValidateUnitSubDto> error = staImportUnitService.checkNewUnitId(uList, year, 1, pList);
        // A null result means the new codes contain duplicates; a non-empty list goes back as data
        // for the client to show, and an empty list means the codes pass.
        if (error == null) {
            return ReturnMsg.consFail("新组织机构代码存在重复，请重新填写");
        }
        if (error.size() > 0) {
            ReturnMsg returnMsg = ReturnMsg.consSuccess();
            returnMsg.setData(error);
            return returnMsg;
        }
        return ReturnMsg.consSuccess();
    }
}
