/*
 * Imports report packages, made of unzipped .oxx XML files, into the statistic tables, and stores
 * reports gathered for a merge. checkImport reads the head attributes of unitInfo.oxx and rejects
 * packages whose type, origin or software version don't fit the current user. It then validates
 * the package units through StaImportUnitService and answers with a statusCode map. importData
 * parses each report file in parallel into StaDulyReport objects via procReportNode, clears the
 * year's old rows for the affected units and batch-inserts them through store. The merge path
 * builds reports with the public procReportNode and writes them row by row in store4Merge.
 */
package com.telvirel.personalmatters.statistic.service.duly.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FormatUtils;
import com.telvirel.personalmatters.common.util.PathConstant;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBasicInfoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyCriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyCriminalResultMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyFamilyChangeMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyFirstMatterMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyHonorMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyInstigateMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyInvitationMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyLoseTrustMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyMediaInterviewMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyNoMatterMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyOverdueMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyPassportNoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySeriousIllnessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySocialAccountMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyWorkAvoidMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroadNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminal;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminalResult;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmigrate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmploy;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFamilyChange;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFirstMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyHonor;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInstigate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryFs;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryHmt;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInvitation;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyLoseTrust;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMediaInterview;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyNoMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyOverdue;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassportNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySeriousIllness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySocialAccount;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStationedAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStockBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyWorkAvoid;
import com.telvirel.personalmatters.inputreport.service.merge.IReportImportService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.duly.mapper.DulyReportImportMapper;
import com.telvirel.personalmatters.statistic.domain.duly.po.StaDulyReport;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.duly.IDulyReportImportService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Holds no state of its own beyond injected collaborators. The methods that touch paths, unit
 * codes or the merged unit read the current user through AuthUtil, so their results depend on who
 * is logged in when they run.
 */
@Service
public class DulyReportImportService implements IDulyReportImportService {

    /**
     * Used only by the parse tasks in importData, to record a failing file with its stack trace
     * before the failure is flagged.
     */
    private static final Logger log = LoggerFactory.getLogger(DulyReportImportService.class);

    /**
     * Batch mapper for the file-import path. Its deleteHistory clears old report rows by year and
     * unit ids, and its insert methods each take a whole list gathered by store.
     */
    @Resource
    DulyReportImportMapper dulyReportImportMapper;

    /**
     * Validates, checks, registers and deletes the package's unit records. Every call made here
     * passes the same type code 4 together with the upload year.
     */
    @Resource
    private StaImportUnitService staImportUnitService;

    /**
     * Used only by store4Merge, to find an earlier basic info with the same report date, year,
     * report type and a0184 and remove it before the merged report is written.
     */
    @Resource
    private IReportImportService reportImportService;


    /**
     * This mapper and the per-type mappers that follow are used only by store4Merge, which inserts
     * row by row. The file-import path writes through the batch methods of dulyReportImportMapper
     * instead.
     */
    @Autowired
    private DulyBasicInfoMapper dulyBasicInfoMapper;

    @Autowired
    private DulySpouseMapper dulySpouseMapper;

    @Autowired
    private DulyHonorMapper dulyHonorMapper;

    @Autowired
    private DulyInstigateMapper dulyInstigateMapper;

    @Autowired
    private DulyInvitationMapper dulyInvitationMapper;

    @Autowired
    private DulyNoMatterMapper dulyNoMatterMapper;

    @Autowired
    private DulyFirstMatterMapper dulyFirstMatterMapper;

    @Autowired
    private DulyMediaInterviewMapper dulyMediaInterviewMapper;

    @Autowired
    private DulyOverdueMapper dulyOverdueMapper;

    @Autowired
    private DulyAbroadMapper dulyAbroadMapper;

    @Autowired
    private DulyAbroadNoMapper dulyAbroadNoMapper;

    @Autowired
    private DulyBusinessMapper dulyBusinessMapper;

    @Autowired
    private DulyAgencyBusinessMapper dulyAgencyBusinessMapper;

    @Autowired
    private DulyStockBusinessMapper dulyStockBusinessMapper;

    @Autowired
    private DulyCriminalMapper dulyCriminalMapper;

    @Autowired
    private DulyCriminalResultMapper dulyCriminalResultMapper;

    @Autowired
    private DulyEmigrateMapper dulyEmigrateMapper;

    @Autowired
    private DulyEmployMapper dulyEmployMapper;

    @Autowired
    private DulyFamilyChangeMapper dulyFamilyChangeMapper;

    @Autowired
    private DulyIntermarryFsMapper dulyIntermarryFsMapper;

    @Autowired
    private DulyIntermarryHmtMapper dulyIntermarryHmtMapper;

    @Autowired
    private DulyLoseTrustMapper dulyLoseTrustMapper;

    @Autowired
    private DulyMarriageMapper dulyMarriageMapper;

    @Autowired
    private DulyPassportMapper dulyPassportMapper;

    @Autowired
    private DulyPassportNoMapper dulyPassportNoMapper;

    @Autowired
    private DulySeriousIllnessMapper dulySeriousIllnessMapper;

    @Autowired
    private DulySocialAccountMapper dulySocialAccountMapper;

    @Autowired
    private DulyStationedAbroadMapper dulyStationedAbroadMapper;

    @Autowired
    private DulyWorkAvoidMapper dulyWorkAvoidMapper;

    /**
     * Builds a per-user upload folder from three parts: the absolute class path, the duly report
     * upload folder constant, and the current user's userDir. Uploads of users with different
     * userDir values therefore land in different folders.
     */
    private String tempUploadPath() {
        return PathUtils.join(PathUtils.getAbsoluteClassPath(), PathConstant.PATH_TEMP_UPLOAD_DULYREPORT, AuthUtil.getUser().userDir());
    }


    @Override
    public String getTempUploadPath() {
        // Creates the folder before returning it, so callers can write into it straight away. The
        // path is recomputed from the current user on every call.
        String tempUploadPath = tempUploadPath();
        PathUtils.mkdirs(tempUploadPath);
        return tempUploadPath;
    }

    @Override
    public void cleanTempUploadPath() {
        // Empties the folder that getTempUploadPath hands out. The path is recomputed from the
        // current user, so this must run under the same user who uploaded, or a different folder
        // is cleaned.
        String tempUploadPath = tempUploadPath();
        PathUtils.cleanDir(tempUploadPath);
    }


    //独立数据包导入临时保存目录
    @Override
    public String getImportPath() {
        // The returned string ends in the file separator, so callers append a file name directly.
        // Unlike getTempUploadPath, this folder is the same for all users and is not created here.
        return PathUtils.getAbsoluteClassPath() + File.separator + "static" + File.separator + "dataImportDuly" + File.separator;
    }

    @Override
    public String getImportPath4Merge() {
        // Same layout as getImportPath, but a separate folder for the merge flow, which keeps
        // merge packages apart from ordinary imports.
        return PathUtils.getAbsoluteClassPath() + File.separator + "static" + File.separator + "dataImportDuly4Merge" + File.separator;
    }

    /**
     * @param unzipPath 解压后路径
     */
    @Override
    public Map<String, Object> checkImport(String unzipPath, boolean isBatch) throws Exception {
        //判断包里是否均为oxx文件且含有unitInfo.oxx
        File[] oxxFiles = new File(unzipPath).listFiles();
        // Any entry whose name doesn't end in .oxx rejects the whole package, and that includes a
        // subdirectory. The message is the same generic mismatch text used by the checks below.
        for (File oxxFile : oxxFiles) {
            if (!oxxFile.getName().endsWith(".oxx")) {
                throw new Exception("该数据包与业务不符，请重新选择");
            }
        }

        // unitInfo.oxx is mandatory. Its head/data attributes describe the upload, and getUnitInfo
        // and getHeadMsg read the same file again later.
        File unitInfoFile = new File(PathUtils.join(unzipPath, "unitInfo.oxx"));
        if (!unitInfoFile.exists()) {
            throw new Exception("该数据包与业务不符，请重新选择");
        }

        // Walks from the root to head and then to data. A null result means the head element has
        // no data child, and the package is rejected.
        Element headData = DomUtils.getXMLByFile(unitInfoFile).getRootElement().element("head").element("data");

        if (headData == null) {
            throw new Exception("该数据包与业务不符，请重新选择");
        }

        // The attributes of head/data become a map, so an attribute missing from the package
        // yields null here. uploadYear is later parsed with Integer.parseInt, which throws
        // NumberFormatException on null or on non-numeric text.
        Map<String, String> headMap = DomUtils.getAttributesFromNodeToMap(headData);
        String uploadUnitId = headMap.get("uploadUnitId");
        String uploadUnitName = headMap.get("uploadUnitName");
        String uploadYear = headMap.get("uploadYear");
        String dataType = headMap.get("dataType");
        String typeNum = headMap.get("typeNum");
        String unitVersion = headMap.get("unitVersion");

        // Only a dataType of exactly duly is accepted. The comparison is case-sensitive, and a
        // missing attribute fails as well.
        if (!"duly".equals(dataType)) {
            throw new Exception("该数据包与业务不符，请重新选择");
        }

        // When typeNum is "1", a package whose uploadUnitId equals the user's orgId is rejected
        // outright. Any other package passes only if VersionUtils.isAllowImport accepts the
        // package's unitVersion against the user's version.
        if (("1").equals(typeNum)) {
            if (StringUtils.equals(AuthUtil.getUser().getOrgId(), uploadUnitId)) {
                throw new Exception("本单位汇总统计上报导出包，不能上报接收到本单位！");
            }
            boolean flag = VersionUtils.isAllowImport(unitVersion, AuthUtil.getUser().getVersion());
            if (!flag) {
                throw new Exception("软件版本不符，不能导入数据");
            }
        } else {
            // For any other typeNum, the version check is skipped for the user's own unit and
            // applied only to packages from other units. For example, typeNum "2" from the user's
            // own org goes straight on to unit validation.
            if (!StringUtils.equals(AuthUtil.getUser().getOrgId(), uploadUnitId)) {
                boolean flag = VersionUtils.isAllowImport(unitVersion, AuthUtil.getUser().getVersion());
                if (!flag) {
                    throw new Exception("软件版本不符，不能导入数据");
                }
            }
        }

        // Unit records are built afresh here, each with a new GUID id, and importData builds them
        // again. The only thing this check hands on is the unzip path it returns in the map.
        StaImportUnit unitInfo = getUnitInfo(unzipPath);
        // This is null when the package has no subUnitList.oxx, and validate receives that null as
        // it is.
        List<StaImportUnit> subUnits = getSubUnitList(unzipPath);
        // Type code 4 and the upload year scope the validation. The same pair goes to exist here,
        // and to getUnitsThatNeedDelete, deleteHistory and save during importData.
        StaValidateUnitDto validate = staImportUnitService.validate(unitInfo, subUnits, 4, Integer.parseInt(uploadYear));
        List<String> errors = validate.getErrors();
        if (CollectionUtils.isNotEmpty(errors)) {
            // All unit errors are joined with ';' into one message, so two errors e1 and e2 give
            // "e1;e2".
            String unitsError = String.join(";", errors);
            //不允许修改机构代码,单位机构代码不一致，自动异常并返回提示
            if (isBatch || !staImportUnitService.openStatisticsunitidModify()) {
                throw new Exception(unitsError);
            } else {
                // statusCode "4" carries the validation details instead of an exception. filePath
                // echoes unzipPath, year echoes the head's uploadYear, and errorUnit and
                // packageUnits come straight from the validation result.
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("statusCode", "4");
                resultMap.put("filePath", unzipPath);
                resultMap.put("message", unitsError);
                resultMap.put("year", uploadYear);
                resultMap.put("errorUnit", validate.getErrorUnit());
                resultMap.put("packageUnits", validate.getPackageUnits());
                return resultMap;
            }
        }

        // Reached only when validation found no errors. An existing record for this unit, type 4
        // and year yields statusCode "2", with an overwrite prompt that names uploadUnitName.
        if (staImportUnitService.exist(unitInfo, 4, Integer.parseInt(uploadYear))) {
            Map<String, Object> resultMap = new HashMap<>(); //statusCode：1不存在，2存在
            resultMap.put("statusCode", "2");
            resultMap.put("filePath", unzipPath);
            resultMap.put("message", uploadUnitName + "上报的数据已存在，是否覆盖？");
            return resultMap;
        }

        // statusCode "1" means there were no unit errors and no existing data, so the message is
        // left empty.
        Map<String, Object> resultMap = new HashMap<>(); //statusCode：1不存在，2存在
        resultMap.put("statusCode", "1");
        resultMap.put("filePath", unzipPath);
        resultMap.put("message", "");
        return resultMap;
    }

    /**
     * Imports a checked package. Each report file is parsed in its own async task. Old data is
     * cleared and the new reports are stored only after every file parsed, in one transaction, so
     * any failure leaves the earlier data in place. Returns the number of report nodes parsed.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public long importData(String unzipPath, List<StaValidateUnitSubDto> newUnitIdList) throws Exception {
        // Unit info, sub units and head attributes are read again from the package rather than
        // taken from checkImport. importData therefore depends only on the unzip path and the
        // optional list of new unit ids.
        StaImportUnit unitInfo = getUnitInfo(unzipPath);
        List<StaImportUnit> subUnitList = getSubUnitList(unzipPath);
        Map<String, String> headMap = getHeadMsg(unzipPath);
        String uploadYear = headMap.get("uploadYear");

        // unitId starts as the package's uploadUnitId. It is the id that clearData later treats as
        // the uploader.
        String unitId = headMap.get("uploadUnitId");
        //处理需要重新生成新id的单位
        Map<String, String> newUnitIdMap = new HashMap<>();// 记录添加过的新单位，为了给人员也重新赋值新的单位ID。
        // With a null list, the package's unit ids are kept. Otherwise replaceNewUnitId gets the
        // units, the requested list and the empty map, and the map is read as old id to new id.
        // For example, {U1 -> N1} turns unitId U1 into N1 for clearData, and procBasicInfo4Upload
        // applies the same map to each report.
        if (newUnitIdList != null) {
            staImportUnitService.replaceNewUnitId(unitInfo, subUnitList, newUnitIdList, newUnitIdMap);
            if (newUnitIdMap.containsKey(unitId)) {
                unitId = newUnitIdMap.get(unitId);
            }
        }
        // Both are shared by every parse task: existErrors turns true if any file fails, and
        // succeed counts parsed report nodes across all files. Atomics are used because the tasks
        // run on other threads.
        AtomicBoolean existErrors = new AtomicBoolean(false);
        AtomicLong succeed = new AtomicLong(0);
        List<CompletableFuture<List<StaDulyReport>>> syncList = new ArrayList<>();
        // Every file except the two unit description files is treated as a report file, since
        // those two hold unit data rather than reports.
        File[] oxxFiles = new File(unzipPath).listFiles((dir, name) -> {
            return !(StringUtils.equals(name, "unitInfo.oxx") || StringUtils.equals(name, "subUnitList.oxx"));
        });
        // One async task per file. Without an executor argument, supplyAsync runs on the common
        // ForkJoinPool, so files parse in parallel and finish in any order, while syncList keeps
        // the order in which they were submitted.
        for (File oxxFile : oxxFiles) {
            final Map<String, String> finalNewUnitIdMap = newUnitIdMap;
            syncList.add(CompletableFuture.supplyAsync(() -> {
                // Each task fills its own list, so no locking is needed. On failure a task returns
                // the reports parsed before the error, and these are discarded because existErrors
                // stops the import.
                List<StaDulyReport> datas = new ArrayList<>();
                try {
                    Document document = DomUtils.getXMLByFile(oxxFile);
                    Element rootElement = document.getRootElement();
                    List<Element> allEls = DomUtils.getChildElements(rootElement);
                    // Only direct children of the root named report are processed, and other root
                    // children are ignored.
                    List<Element> reporters = allEls
                            .stream().filter(element -> "report".equals(element.getName()))
                            .collect(Collectors.toList());

                    for (Element report : reporters) {
                        // isMerge false stamps each report's basic info with the upload date, unit
                        // and year from the head map, and applies newUnitIdMap to it.
                        datas.add(procReportNode(report, headMap, finalNewUnitIdMap, false));
                        // The count rises right after each node parses, so a file that fails
                        // midway still adds its earlier nodes. That count is never returned,
                        // because the failure throws first.
                        succeed.getAndIncrement();
                    }

                } catch (Exception e) {
                    // Any exception raised while reading, parsing or mapping a file is logged and
                    // swallowed here. The flag set next is the only signal back to the calling
                    // thread.
                    log.error(e.getMessage(), e);
                    existErrors.getAndSet(true);
                }
                return datas;
            }));
        }

        // Each task catches its own exceptions, so failures show up only through existErrors.
        // This join just waits until every file has been parsed, whatever the outcome.
        CompletableFuture.allOf(syncList.toArray(new CompletableFuture[syncList.size()])).join();
        if (existErrors.get()) {
            // A failed file stops the import before anything is cleared or stored, so the earlier
            // data stays. The throw also skips the unit registration save below.
            throw new Exception("数据异常");
        }

        // Deletes the year's old rows for the uploader, the package's sub units and the units
        // named by getUnitsThatNeedDelete. It runs inside the transaction and before any insert.
        clearData(uploadYear, unitId, subUnitList);
        // Joining again here cannot block, because allOf has already completed every future. Files
        // are stored in the order held by syncList.
        for (CompletableFuture<List<StaDulyReport>> sync : syncList) {
            // All reports of one file are stored together. A failure rolls back the clearing
            // above with the rest of the transaction.
            store(sync.join());
        }

        // Unit records are saved last, with type 4 and the upload year, after every report has
        // been stored.
        staImportUnitService.save(unitInfo, subUnitList, 4, Integer.parseInt(uploadYear));
        // The number of report nodes parsed across all files. A package with no report files
        // returns 0.
        return succeed.get();
    }

    /**
     * Collects the uploader, the package's sub units and any unit that getUnitsThatNeedDelete
     * returns, then deletes the unit history and the report rows for that year. For example,
     * uploader A, sub units B and C, and units to delete [C, D] give the set {A, B, C, D}, with
     * the HashSet dropping the duplicate C.
     */
    private void clearData(String uploadYear, String uploadUnitId, List<StaImportUnit> subUnits) {
        Set<String> unitList = new HashSet<>();
        unitList.add(uploadUnitId);
        // subUnits is null when the package has no subUnitList.oxx, and isNotEmpty treats that
        // like an empty list.
        if (CollectionUtils.isNotEmpty(subUnits)) {
            subUnits.stream().forEach(e -> unitList.add(e.getUnitId()));
        }
        //获取所有应该删除的单位ID
        List<String> unitsThatNeedDelete = staImportUnitService.getUnitsThatNeedDelete(uploadUnitId, 4, Integer.parseInt(uploadYear));
        if (CollectionUtils.isNotEmpty(unitsThatNeedDelete)) {
            unitsThatNeedDelete.stream().forEach(e -> unitList.add(e));
        }

        // Unit history is deleted using a list copied from the set. The report mapper below gets
        // the set itself under unitIdList, with the year as an int.
        staImportUnitService.deleteHistory(new ArrayList<>(unitList), 4, Integer.parseInt(uploadYear));

        Map<String, Object> param = new HashMap<>();
        param.put("year", Integer.parseInt(uploadYear));
        param.put("unitIdList", unitList);
        dulyReportImportMapper.deleteHistory(param);
    }

    /**
     * Rebuilds the same head/data attribute map that checkImport examined, read again from
     * unitInfo.oxx.
     */
    private Map<String, String> getHeadMsg(String unzipPath) {
        File oxxFile = new File(PathUtils.join(unzipPath, "unitInfo.oxx"));
        Element element = DomUtils.getXMLByFile(oxxFile)
                .getRootElement()
                .element("head")
                .element("data");
        return DomUtils.getAttributesFromNodeToMap(element);
    }

    /**
     * 获取导入包的上报单位信息
     *
     * @return 导入包的上报单位信息
     */
    private StaImportUnit getUnitInfo(String unzipPath) {
        // Reads report/unitInfo of unitInfo.oxx and returns only the first unit listed there. If
        // unitInfo has no children, list.get(0) throws IndexOutOfBoundsException.
        File oxxFile = new File(PathUtils.join(unzipPath, "unitInfo.oxx"));

        Element unitsElement = DomUtils.getXMLByFile(oxxFile)
                .getRootElement()
                .element("report")
                .element("unitInfo");
        List<StaImportUnit> list = getStaImportUnit(unitsElement);
        StaImportUnit result = list.get(0);
        // A package from another unit gets the current user's unit code and sub code as parentCode
        // and parentCodeSub. A package from the user's own org keeps whatever codes it carried.
        if (!AuthUtil.getUser().getOrgId().equals(result.getUnitId())) {
            result.setParentCode(AuthUtil.getUser().getUnit().getUnitCode());
            result.setParentCodeSub(AuthUtil.getUser().getUnit().getUnitCodeSub());
        }
        return result;
    }

    /**
     * 获取导入包的下属单位信息
     *
     * @return 导入包的下属单位信息
     */
    private List<StaImportUnit> getSubUnitList(String unzipPath) {
        // The file is optional. Without it the method returns null rather than an empty list, so
        // every caller must allow for null.
        File oxxFile = new File(PathUtils.join(unzipPath, "subUnitList.oxx"));
        if (!oxxFile.exists()) {
            return null;
        }
        // Units sit under report/subUnitList, with one child element per unit.
        Element unitsElement = DomUtils.getXMLByFile(oxxFile)
                .getRootElement()
                .element("report")
                .element("subUnitList");
        return getStaImportUnit(unitsElement);
    }

    /**
     * Turns each child element into a StaImportUnit through a JSONObject. Every attribute is
     * copied with its value trimmed, the file's id moves to unitId, and id receives a fresh GUID.
     * For example, id="X1" name=" Foo " becomes unitId X1, name Foo, isReport 1 and a new id, and
     * an attribute already named unitId is overwritten by the file's id.
     */
    private List<StaImportUnit> getStaImportUnit(Element unitsElement) {
        List<StaImportUnit> result = new ArrayList<>();
        for (Element element : DomUtils.getChildElements(unitsElement)) {
            JSONObject info = new JSONObject();
            List<Attribute> attributes = element.attributes();
            for (Attribute att : attributes) {
                String attributeName = att.getName();
                String attributeValue = att.getValue().trim();
                info.put(attributeName, attributeValue);
            }
            // isReport is forced to "1" on every unit read from a package, whatever the file says.
            info.put("isReport", "1");
            info.put("unitId", info.get("id"));
            //原id作为unitId，重新生成id
            info.put("id", GuidUtil.get());
            result.add(JSONObject.toJavaObject(info, StaImportUnit.class));
        }

        return result;
    }

    /**
     * 处理独立包汇总时的上报节点
     */
    @Override
    public StaDulyReport procReportNode(Element report) throws IllegalAccessException {
        // Merge mode passes no head map and no id map, because the upload stamping in
        // procBasicInfo4Upload is skipped. The basic info therefore keeps the unit fields from the
        // file until store4Merge sets unitId.
        return procReportNode(report, null, null, true);
    }

    /**
     * Stamps an uploaded report with the current date and with the uploading unit's id, name and
     * year from the head map. It redirects both uploadUnitId and the report's own unitId through
     * newUnitIdMap. For example, head uploadUnitId U1, map {U1 -> N1} and unitId U2 give
     * uploadUnitId N1 while unitId stays U2. newUnitIdMap must not be null, and importData always
     * passes a map, possibly empty.
     */
    private void procBasicInfo4Upload(DulyBasicInfo basicInfo, Map<String, String> headMap, Map<String, String> newUnitIdMap) {
        basicInfo.setUploadDate(new Date());
        String uploadUnitId = headMap.get("uploadUnitId");
        if (newUnitIdMap.containsKey(uploadUnitId)) {
            uploadUnitId = newUnitIdMap.get(uploadUnitId);
        }
        basicInfo.setUploadUnitId(uploadUnitId);
        basicInfo.setUploadUnitName(headMap.get("uploadUnitName"));
        // uploadYear must be numeric text, or parseInt throws and the whole file fails in
        // importData.
        basicInfo.setUploadYear(Integer.parseInt(headMap.get("uploadYear")));
        String bunitId = basicInfo.getUnitId();
        if (newUnitIdMap.containsKey(bunitId)) {
            bunitId = newUnitIdMap.get(bunitId);
            basicInfo.setUnitId(bunitId);
        }
    }

    /**
     * 处理上报节点
     *
     * @param isMerge      是否为独立数据包汇总导入
     */
    private StaDulyReport procReportNode(Element report, Map<String, String> headMap
            , Map<String, String> newUnitIdMap, boolean isMerge) throws IllegalAccessException {
        // Every row built below gets a new GUID id and points to the new basic info id through
        // basicinfoId, so stored rows don't reuse ids from the package. The old basic info id
        // survives only as oldId.
        StaDulyReport staDulyReport = new StaDulyReport();

        // The basicInfo element and its data child are read without a null check, so a report
        // lacking either throws, and in importData that fails the file.
        DulyBasicInfo basicInfo = DomUtils.formatData(report.element("basicInfo").element("data"), new DulyBasicInfo());
        // A blank securityClass falls back to SecurityUtil.DEFAULT_SECURITY_CLASS.
        if (StringUtils.isBlank(basicInfo.getSecurityClass())) {
            basicInfo.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
        }
        // oldId has to be captured before the id is replaced on the next line.
        basicInfo.setOldId(basicInfo.getId());
        basicInfo.setId(GuidUtil.get());
        if (!isMerge) {
            procBasicInfo4Upload(basicInfo, headMap, newUnitIdMap);
        }

        staDulyReport.setBasicInfo(basicInfo);

        // Each spouse row is filled from its data element by DomUtils.formatData. spouseIdMapping
        // maps each spouse's id in the file to its new GUID, and later loops use it to repoint
        // mateId and the spouseId of related rows.
        List<DulySpouse> spouses = new ArrayList<>();
        Map<String, String> spouseIdMapping = new HashMap<>();

        for (Element dataEl : getChildElements(report.element("spouses"))) {
            DulySpouse dulySpouse = DomUtils.formatData(dataEl, new DulySpouse());
            String newId = GuidUtil.get();
            spouseIdMapping.put(dulySpouse.getId(), newId);
            dulySpouse.setId(newId);
            dulySpouse.setBasicinfoId(basicInfo.getId());
            spouses.add(dulySpouse);
        }

        // A second pass is needed because a mate may appear later in the list than the spouse that
        // points to it. For example, spouses s1 (mate s2) and s2 (mate s1) map to g1 and g2, after
        // which their mateIds become g2 and g1. A blank mateId, or one naming no spouse in this
        // report, stays as it is.
        for (DulySpouse dulySpouse : spouses) {
            if (StringUtils.isNotBlank(dulySpouse.getMateId()) && spouseIdMapping.containsKey(dulySpouse.getMateId())) {
                dulySpouse.setMateId(spouseIdMapping.get(dulySpouse.getMateId()));
            }
        }
        staDulyReport.setSpouses(spouses);

        // The overdue element itself must exist, and only its data child is optional. Without that
        // child the report has no overdue row and overdue stays null.
        Element overdue = report.element("overdue").element("data");
        if (overdue != null) {
            DulyOverdue dulyOverdue = DomUtils.formatData(overdue, new DulyOverdue());
            dulyOverdue.setId(GuidUtil.get());
            dulyOverdue.setBasicinfoId(basicInfo.getId());
            staDulyReport.setOverdue(dulyOverdue);
        }

        // The marriage section follows the same rule: its element is required, its data child is
        // optional, and marriage stays null when data is absent.
        Element marriage = report.element("marriage").element("data");
        if (marriage != null) {
            DulyMarriage dulyMarriage = DomUtils.formatData(marriage, new DulyMarriage());
            dulyMarriage.setId(GuidUtil.get());
            dulyMarriage.setBasicinfoId(basicInfo.getId());
            staDulyReport.setMarriage(dulyMarriage);
        }

        // Abroad and abroadNo rows link to the report only through basicinfoId, and no spouse id
        // is rewritten for them.
        List<DulyAbroad> abroads = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("abroads"))) {
            DulyAbroad dulyAbroad = DomUtils.formatData(dataEl, new DulyAbroad());
            dulyAbroad.setId(GuidUtil.get());
            dulyAbroad.setBasicinfoId(basicInfo.getId());
            abroads.add(dulyAbroad);
        }
        staDulyReport.setAbroads(abroads);

        List<DulyAbroadNo> abroadNos = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("abroadNos"))) {
            DulyAbroadNo dulyAbroadNo = DomUtils.formatData(dataEl, new DulyAbroadNo());
            dulyAbroadNo.setId(GuidUtil.get());
            dulyAbroadNo.setBasicinfoId(basicInfo.getId());
            abroadNos.add(dulyAbroadNo);
        }
        staDulyReport.setAbroadNos(abroadNos);

        // A spouseId found in spouseIdMapping is replaced with that spouse's new id, and any other
        // value, blank included, is kept. For example, spouseId s2 becomes g2, while an id naming
        // no spouse of this report stays unchanged.
        List<DulyBusiness> businesses = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("businesses"))) {
            DulyBusiness dulyBusiness = DomUtils.formatData(dataEl, new DulyBusiness());
            dulyBusiness.setId(GuidUtil.get());
            dulyBusiness.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyBusiness.getSpouseId())) {
                dulyBusiness.setSpouseId(spouseIdMapping.get(dulyBusiness.getSpouseId()));
            }
            businesses.add(dulyBusiness);
        }
        staDulyReport.setBusinesses(businesses);

        // Agency business rows get the same spouseId rewrite, so they stay tied to the renamed
        // spouse.
        List<DulyAgencyBusiness> agencyBusinesses = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("agencyBusinesses"))) {
            DulyAgencyBusiness dulyAgencyBusiness = DomUtils.formatData(dataEl, new DulyAgencyBusiness());
            dulyAgencyBusiness.setId(GuidUtil.get());
            dulyAgencyBusiness.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyAgencyBusiness.getSpouseId())) {
                dulyAgencyBusiness.setSpouseId(spouseIdMapping.get(dulyAgencyBusiness.getSpouseId()));
            }
            agencyBusinesses.add(dulyAgencyBusiness);
        }
        staDulyReport.setAgencyBusinesses(agencyBusinesses);

        // Stock business rows follow the same pattern. A section with no children simply yields an
        // empty list.
        List<DulyStockBusiness> stockBusinesses = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("stockBusinesses"))) {
            DulyStockBusiness dulyStockBusiness = DomUtils.formatData(dataEl, new DulyStockBusiness());
            dulyStockBusiness.setId(GuidUtil.get());
            dulyStockBusiness.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyStockBusiness.getSpouseId())) {
                dulyStockBusiness.setSpouseId(spouseIdMapping.get(dulyStockBusiness.getSpouseId()));
            }
            stockBusinesses.add(dulyStockBusiness);
        }
        staDulyReport.setStockBusinesses(stockBusinesses);

        // Criminal rows rewrite spouseId as well.
        List<DulyCriminal> criminals = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("criminals"))) {
            DulyCriminal dulyCriminal = DomUtils.formatData(dataEl, new DulyCriminal());
            dulyCriminal.setId(GuidUtil.get());
            dulyCriminal.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyCriminal.getSpouseId())) {
                dulyCriminal.setSpouseId(spouseIdMapping.get(dulyCriminal.getSpouseId()));
            }
            criminals.add(dulyCriminal);
        }
        staDulyReport.setCriminals(criminals);

        // Criminal results, unlike criminals, only have id and basicinfoId set, and no spouseId is
        // rewritten.
        List<DulyCriminalResult> criminalResults = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("criminalResults"))) {
            DulyCriminalResult dulyCriminalResult = DomUtils.formatData(dataEl, new DulyCriminalResult());
            dulyCriminalResult.setId(GuidUtil.get());
            dulyCriminalResult.setBasicinfoId(basicInfo.getId());
            criminalResults.add(dulyCriminalResult);
        }
        staDulyReport.setCriminalResults(criminalResults);

        // Emigrate rows get the spouseId rewrite too. The id map is local to one report, so a
        // spouse id from another report in the same file is never matched.
        List<DulyEmigrate> emigrates = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("emigrates"))) {
            DulyEmigrate dulyEmigrate = DomUtils.formatData(dataEl, new DulyEmigrate());
            dulyEmigrate.setId(GuidUtil.get());
            dulyEmigrate.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyEmigrate.getSpouseId())) {
                dulyEmigrate.setSpouseId(spouseIdMapping.get(dulyEmigrate.getSpouseId()));
            }
            emigrates.add(dulyEmigrate);
        }
        staDulyReport.setEmigrates(emigrates);

        // A new GuidUtil id is drawn for every row, whatever id the file gave it. For child rows
        // like these, the file's own id is not kept anywhere.
        List<DulyEmploy> employs = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("employs"))) {
            DulyEmploy dulyEmploy = DomUtils.formatData(dataEl, new DulyEmploy());
            dulyEmploy.setId(GuidUtil.get());
            dulyEmploy.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyEmploy.getSpouseId())) {
                dulyEmploy.setSpouseId(spouseIdMapping.get(dulyEmploy.getSpouseId()));
            }
            employs.add(dulyEmploy);
        }
        staDulyReport.setEmploys(employs);

        List<DulyFamilyChange> familyChanges = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("familyChanges"))) {
            DulyFamilyChange dulyFamilyChange = DomUtils.formatData(dataEl, new DulyFamilyChange());
            dulyFamilyChange.setId(GuidUtil.get());
            dulyFamilyChange.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyFamilyChange.getSpouseId())) {
                dulyFamilyChange.setSpouseId(spouseIdMapping.get(dulyFamilyChange.getSpouseId()));
            }
            familyChanges.add(dulyFamilyChange);
        }
        staDulyReport.setFamilyChanges(familyChanges);

        List<DulyFirstMatter> firstMatters = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("firstMatters"))) {
            DulyFirstMatter dulyFirstMatter = DomUtils.formatData(dataEl, new DulyFirstMatter());
            dulyFirstMatter.setId(GuidUtil.get());
            dulyFirstMatter.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyFirstMatter.getSpouseId())) {
                dulyFirstMatter.setSpouseId(spouseIdMapping.get(dulyFirstMatter.getSpouseId()));
            }
            firstMatters.add(dulyFirstMatter);
        }
        staDulyReport.setFirstMatters(firstMatters);

        // Honors here, and invitations, media interviews, passports, passport numbers, serious
        // illnesses and social accounts below, only set id and basicinfoId. No spouseId is
        // rewritten for them.
        List<DulyHonor> honors = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("honors"))) {
            DulyHonor dulyHonor = DomUtils.formatData(dataEl, new DulyHonor());
            dulyHonor.setId(GuidUtil.get());
            dulyHonor.setBasicinfoId(basicInfo.getId());
            honors.add(dulyHonor);
        }
        staDulyReport.setHonors(honors);

        // Instigates, both intermarry sections, lose trusts, no matters, stationed abroads and
        // work avoids all rewrite spouseId through spouseIdMapping.
        List<DulyInstigate> instigates = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("instigates"))) {
            DulyInstigate dulyInstigate = DomUtils.formatData(dataEl, new DulyInstigate());
            dulyInstigate.setId(GuidUtil.get());
            dulyInstigate.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyInstigate.getSpouseId())) {
                dulyInstigate.setSpouseId(spouseIdMapping.get(dulyInstigate.getSpouseId()));
            }
            instigates.add(dulyInstigate);
        }
        staDulyReport.setInstigates(instigates);

        List<DulyIntermarryFs> intermarryFss = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("intermarryFss"))) {
            DulyIntermarryFs dulyIntermarryFs = DomUtils.formatData(dataEl, new DulyIntermarryFs());
            dulyIntermarryFs.setId(GuidUtil.get());
            dulyIntermarryFs.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyIntermarryFs.getSpouseId())) {
                dulyIntermarryFs.setSpouseId(spouseIdMapping.get(dulyIntermarryFs.getSpouseId()));
            }
            intermarryFss.add(dulyIntermarryFs);
        }
        staDulyReport.setIntermarryFss(intermarryFss);

        List<DulyIntermarryHmt> intermarryHmts = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("intermarryHmts"))) {
            DulyIntermarryHmt dulyIntermarryHmt = DomUtils.formatData(dataEl, new DulyIntermarryHmt());
            dulyIntermarryHmt.setId(GuidUtil.get());
            dulyIntermarryHmt.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyIntermarryHmt.getSpouseId())) {
                dulyIntermarryHmt.setSpouseId(spouseIdMapping.get(dulyIntermarryHmt.getSpouseId()));
            }
            intermarryHmts.add(dulyIntermarryHmt);
        }
        staDulyReport.setIntermarryHmts(intermarryHmts);

        List<DulyInvitation> invitations = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("invitations"))) {
            DulyInvitation dulyInvitation = DomUtils.formatData(dataEl, new DulyInvitation());
            dulyInvitation.setId(GuidUtil.get());
            dulyInvitation.setBasicinfoId(basicInfo.getId());
            invitations.add(dulyInvitation);
        }
        staDulyReport.setInvitations(invitations);

        List<DulyLoseTrust> loseTrusts = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("loseTrusts"))) {
            DulyLoseTrust dulyLoseTrust = DomUtils.formatData(dataEl, new DulyLoseTrust());
            dulyLoseTrust.setId(GuidUtil.get());
            dulyLoseTrust.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyLoseTrust.getSpouseId())) {
                dulyLoseTrust.setSpouseId(spouseIdMapping.get(dulyLoseTrust.getSpouseId()));
            }
            loseTrusts.add(dulyLoseTrust);
        }
        staDulyReport.setLoseTrusts(loseTrusts);

        List<DulyMediaInterview> mediaInterviews = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("mediaInterviews"))) {
            DulyMediaInterview dulyMediaInterview = DomUtils.formatData(dataEl, new DulyMediaInterview());
            dulyMediaInterview.setId(GuidUtil.get());
            dulyMediaInterview.setBasicinfoId(basicInfo.getId());
            mediaInterviews.add(dulyMediaInterview);
        }
        staDulyReport.setMediaInterviews(mediaInterviews);

        List<DulyNoMatter> noMatters = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("noMatters"))) {
            DulyNoMatter dulyNoMatter = DomUtils.formatData(dataEl, new DulyNoMatter());
            dulyNoMatter.setId(GuidUtil.get());
            dulyNoMatter.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyNoMatter.getSpouseId())) {
                dulyNoMatter.setSpouseId(spouseIdMapping.get(dulyNoMatter.getSpouseId()));
            }
            noMatters.add(dulyNoMatter);
        }
        staDulyReport.setNoMatters(noMatters);

        List<DulyPassport> passports = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("passports"))) {
            DulyPassport dulyPassport = DomUtils.formatData(dataEl, new DulyPassport());
            dulyPassport.setId(GuidUtil.get());
            dulyPassport.setBasicinfoId(basicInfo.getId());
            passports.add(dulyPassport);
        }
        staDulyReport.setPassports(passports);

        List<DulyPassportNo> passportNos = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("passportNos"))) {
            DulyPassportNo dulyPassportNo = DomUtils.formatData(dataEl, new DulyPassportNo());
            dulyPassportNo.setId(GuidUtil.get());
            dulyPassportNo.setBasicinfoId(basicInfo.getId());
            passportNos.add(dulyPassportNo);
        }
        staDulyReport.setPassportNos(passportNos);

        List<DulySeriousIllness> seriousIllnesses = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("seriousIllnesses"))) {
            DulySeriousIllness dulySeriousIllness = DomUtils.formatData(dataEl, new DulySeriousIllness());
            dulySeriousIllness.setId(GuidUtil.get());
            dulySeriousIllness.setBasicinfoId(basicInfo.getId());
            seriousIllnesses.add(dulySeriousIllness);
        }
        staDulyReport.setSeriousIllnesses(seriousIllnesses);

        List<DulySocialAccount> socialAccounts = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("socialAccounts"))) {
            DulySocialAccount dulySocialAccount = DomUtils.formatData(dataEl, new DulySocialAccount());
            dulySocialAccount.setId(GuidUtil.get());
            dulySocialAccount.setBasicinfoId(basicInfo.getId());
            socialAccounts.add(dulySocialAccount);
        }
        staDulyReport.setSocialAccounts(socialAccounts);

        List<DulyStationedAbroad> stationedAbroads = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("stationedAbroads"))) {
            DulyStationedAbroad dulyStationedAbroad = DomUtils.formatData(dataEl, new DulyStationedAbroad());
            dulyStationedAbroad.setId(GuidUtil.get());
            dulyStationedAbroad.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyStationedAbroad.getSpouseId())) {
                dulyStationedAbroad.setSpouseId(spouseIdMapping.get(dulyStationedAbroad.getSpouseId()));
            }
            stationedAbroads.add(dulyStationedAbroad);
        }
        staDulyReport.setStationedAbroads(stationedAbroads);

        List<DulyWorkAvoid> workAvoids = new ArrayList<>();
        for (Element dataEl : getChildElements(report.element("workAvoids"))) {
            DulyWorkAvoid dulyWorkAvoid = DomUtils.formatData(dataEl, new DulyWorkAvoid());
            dulyWorkAvoid.setId(GuidUtil.get());
            dulyWorkAvoid.setBasicinfoId(basicInfo.getId());
            if (spouseIdMapping.containsKey(dulyWorkAvoid.getSpouseId())) {
                dulyWorkAvoid.setSpouseId(spouseIdMapping.get(dulyWorkAvoid.getSpouseId()));
            }
            workAvoids.add(dulyWorkAvoid);
        }
        staDulyReport.setWorkAvoids(workAvoids);

        // Every list section ends up as a non-null list, empty when the package had no rows, while
        // overdue and marriage stay null when absent. store and store4Merge rely on that shape.
        return staDulyReport;
    }

    /**
     * A null list from DomUtils.getChildElements becomes an empty list, so the loops in
     * procReportNode simply do nothing.
     */
    private List<Element> getChildElements(Element node) {
        List<Element> result = DomUtils.getChildElements(node);
        return result == null ? Collections.emptyList() : result;
    }

    /**
     * Merges the reports of one file into one list per table, converts line breaks in free-text
     * fields, then writes each non-empty list with a single batch insert, basic infos first. For
     * example, two reports with 3 and 0 abroads give one insertAbroads call with 3 rows, and no
     * insertMarriages call is made if neither report has a marriage.
     */
    private void store(List<StaDulyReport> datas) {
        //汇总各上报数据后批量存储
        List<DulyBasicInfo> basicInfos = new ArrayList<>();

        List<DulyOverdue> overdues = new ArrayList<>();

        List<DulyMarriage> marriages = new ArrayList<>();

        List<DulyAbroad> abroads = new ArrayList<>();

        List<DulyAbroadNo> abroadNos = new ArrayList<>();

        List<DulyBusiness> businesses = new ArrayList<>();

        List<DulyAgencyBusiness> agencyBusinesses = new ArrayList<>();

        List<DulyStockBusiness> stockBusinesses = new ArrayList<>();

        List<DulyCriminal> criminals = new ArrayList<>();

        List<DulyCriminalResult> criminalResults = new ArrayList<>();

        List<DulyEmigrate> emigrates = new ArrayList<>();

        List<DulyEmploy> employs = new ArrayList<>();

        List<DulyFamilyChange> familyChanges = new ArrayList<>();

        List<DulyFirstMatter> firstMatters = new ArrayList<>();

        List<DulyHonor> honors = new ArrayList<>();

        List<DulyInstigate> instigates = new ArrayList<>();

        List<DulyIntermarryFs> intermarryFss = new ArrayList<>();

        List<DulyIntermarryHmt> intermarryHmts = new ArrayList<>();

        List<DulyInvitation> invitations = new ArrayList<>();

        List<DulyLoseTrust> loseTrusts = new ArrayList<>();

        List<DulyMediaInterview> mediaInterviews = new ArrayList<>();

        List<DulyNoMatter> noMatters = new ArrayList<>();

        List<DulyPassport> passports = new ArrayList<>();

        List<DulyPassportNo> passportNos = new ArrayList<>();

        List<DulySeriousIllness> seriousIllnesses = new ArrayList<>();

        List<DulySocialAccount> socialAccounts = new ArrayList<>();

        List<DulySpouse> spouses = new ArrayList<>();

        List<DulyStationedAbroad> stationedAbroads = new ArrayList<>();

        List<DulyWorkAvoid> workAvoids = new ArrayList<>();

        for (StaDulyReport data : datas) {
            DulyBasicInfo basicInfo = data.getBasicInfo();
            // Every basic info written here is recorded as created by CommonConstants.ADMINID, not
            // by the importing user.
            basicInfo.setCreateBy(CommonConstants.ADMINID);
            basicInfos.add(basicInfo);

            // overdue and marriage are single optional rows, so null is filtered out. The list
            // getters are non-null for reports built by procReportNode, which the addAll calls
            // depend on.
            if (data.getOverdue() != null) {
                overdues.add(data.getOverdue());
            }
            if (data.getMarriage() != null) {
                marriages.add(data.getMarriage());
            }
            abroads.addAll(data.getAbroads());
            abroadNos.addAll(data.getAbroadNos());
            businesses.addAll(data.getBusinesses());
            agencyBusinesses.addAll(data.getAgencyBusinesses());
            stockBusinesses.addAll(data.getStockBusinesses());
            criminals.addAll(data.getCriminals());
            criminalResults.addAll(data.getCriminalResults());
            emigrates.addAll(data.getEmigrates());
            employs.addAll(data.getEmploys());
            familyChanges.addAll(data.getFamilyChanges());
            firstMatters.addAll(data.getFirstMatters());
            honors.addAll(data.getHonors());
            instigates.addAll(data.getInstigates());
            intermarryFss.addAll(data.getIntermarryFss());
            intermarryHmts.addAll(data.getIntermarryHmts());
            invitations.addAll(data.getInvitations());
            loseTrusts.addAll(data.getLoseTrusts());
            mediaInterviews.addAll(data.getMediaInterviews());
            noMatters.addAll(data.getNoMatters());
            passports.addAll(data.getPassports());
            passportNos.addAll(data.getPassportNos());
            seriousIllnesses.addAll(data.getSeriousIllnesses());
            socialAccounts.addAll(data.getSocialAccounts());
            spouses.addAll(data.getSpouses());
            stationedAbroads.addAll(data.getStationedAbroads());
            workAvoids.addAll(data.getWorkAvoids());
        }
        // Free text passes through FormatUtils.handleLineBreakForImport before insert: overdue
        // uses overdueReason and the other child tables use detail. Spouses and basic infos are
        // left as they are.
        overdues.forEach(e -> e.setOverdueReason(FormatUtils.handleLineBreakForImport(e.getOverdueReason())));
        marriages.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        abroads.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        abroadNos.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        businesses.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        agencyBusinesses.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        stockBusinesses.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        criminals.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        criminalResults.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        emigrates.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        employs.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        familyChanges.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        firstMatters.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        honors.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        instigates.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        intermarryFss.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        intermarryHmts.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        invitations.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        loseTrusts.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        mediaInterviews.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        noMatters.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        passports.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        passportNos.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        seriousIllnesses.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        socialAccounts.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        stationedAbroads.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));
        workAvoids.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail())));

        // Each table is written at most once per file, and a table with no rows in this file gets
        // no mapper call at all.
        if (CollectionUtils.isNotEmpty(basicInfos)) {
            dulyReportImportMapper.insertBasicInfos(basicInfos);
        }
        if (CollectionUtils.isNotEmpty(overdues)) {
            dulyReportImportMapper.insertOverdues(overdues);
        }
        if (CollectionUtils.isNotEmpty(marriages)) {
            dulyReportImportMapper.insertMarriages(marriages);
        }
        if (CollectionUtils.isNotEmpty(abroads)) {
            dulyReportImportMapper.insertAbroads(abroads);
        }
        if (CollectionUtils.isNotEmpty(abroadNos)) {
            dulyReportImportMapper.insertAbroadNos(abroadNos);
        }
        if (CollectionUtils.isNotEmpty(businesses)) {
            dulyReportImportMapper.insertBusinesses(businesses);
        }
        if (CollectionUtils.isNotEmpty(agencyBusinesses)) {
            dulyReportImportMapper.insertAgencyBusinesses(agencyBusinesses);
        }
        if (CollectionUtils.isNotEmpty(stockBusinesses)) {
            dulyReportImportMapper.insertStockBusinesses(stockBusinesses);
        }
        if (CollectionUtils.isNotEmpty(criminals)) {
            dulyReportImportMapper.insertCriminals(criminals);
        }
        if (CollectionUtils.isNotEmpty(criminalResults)) {
            dulyReportImportMapper.insertCriminalResults(criminalResults);
        }
        if (CollectionUtils.isNotEmpty(emigrates)) {
            dulyReportImportMapper.insertEmigrates(emigrates);
        }
        if (CollectionUtils.isNotEmpty(employs)) {
            dulyReportImportMapper.insertEmploys(employs);
        }
        if (CollectionUtils.isNotEmpty(familyChanges)) {
            dulyReportImportMapper.insertFamilyChanges(familyChanges);
        }
        if (CollectionUtils.isNotEmpty(firstMatters)) {
            dulyReportImportMapper.insertFirstMatters(firstMatters);
        }
        if (CollectionUtils.isNotEmpty(honors)) {
            dulyReportImportMapper.insertHonors(honors);
        }
        if (CollectionUtils.isNotEmpty(instigates)) {
            dulyReportImportMapper.insertInstigates(instigates);
        }
        if (CollectionUtils.isNotEmpty(intermarryFss)) {
            dulyReportImportMapper.insertIntermarryFss(intermarryFss);
        }
        if (CollectionUtils.isNotEmpty(intermarryHmts)) {
            dulyReportImportMapper.insertIntermarryHmts(intermarryHmts);
        }
        if (CollectionUtils.isNotEmpty(invitations)) {
            dulyReportImportMapper.insertInvitations(invitations);
        }
        if (CollectionUtils.isNotEmpty(loseTrusts)) {
            dulyReportImportMapper.insertLoseTrusts(loseTrusts);
        }
        if (CollectionUtils.isNotEmpty(mediaInterviews)) {
            dulyReportImportMapper.insertMediaInterviews(mediaInterviews);
        }
        if (CollectionUtils.isNotEmpty(noMatters)) {
            dulyReportImportMapper.insertNoMatters(noMatters);
        }
        if (CollectionUtils.isNotEmpty(passports)) {
            dulyReportImportMapper.insertPassports(passports);
        }
        if (CollectionUtils.isNotEmpty(passportNos)) {
            dulyReportImportMapper.insertPassportNos(passportNos);
        }
        if (CollectionUtils.isNotEmpty(seriousIllnesses)) {
            dulyReportImportMapper.insertSeriousIllnesses(seriousIllnesses);
        }
        if (CollectionUtils.isNotEmpty(socialAccounts)) {
            dulyReportImportMapper.insertSocialAccounts(socialAccounts);
        }
        // Spouses are inserted late in the sequence, after the rows that already carry their new
        // ids as spouseId.
        if (CollectionUtils.isNotEmpty(spouses)) {
            dulyReportImportMapper.insertSpouses(spouses);
        }
        if (CollectionUtils.isNotEmpty(stationedAbroads)) {
            dulyReportImportMapper.insertStationedAbroads(stationedAbroads);
        }
        if (CollectionUtils.isNotEmpty(workAvoids)) {
            dulyReportImportMapper.insertWorkAvoids(workAvoids);
        }
    }

    /**
     * Stores merged reports one at a time through the per-type mappers, with no batch inserts as
     * in store. For each report it removes an earlier basic info with the same report date, year,
     * report type and a0184, moves the new one to the current user's org as a non-copy, and shares
     * any PDF path already known for that year and a0184.
     */
    @Override
    public void store4Merge(List<StaDulyReport> datas) {
        for (StaDulyReport data : datas) {
            DulyBasicInfo basicInfo = data.getBasicInfo();
            // The lookup key is reportDate, year, reportType and a0184. A match is passed to
            // deleteDuly4IfExists4Editor before the new rows are written.
            IBasicinfoDto oldBasicinfo = reportImportService.getBasicinfo(basicInfo.getReportDate(),
                    basicInfo.getYear(), basicInfo.getReportType(), basicInfo.getA0184());
            if (oldBasicinfo != null) {
                reportImportService.deleteDuly4IfExists4Editor(oldBasicinfo);
            }

            // Resets the copy fields and the transfer flag, and assigns the current user's org as
            // the unit, whatever unit the merged package carried.
            basicInfo.setCopyId("");
            basicInfo.setIsCopy("0");
            basicInfo.setUnitId(AuthUtil.getUser().getOrgId());
            basicInfo.setIsTransfer(0);
            //查询有没有pdf文档并且设置相同路径
            Map<String, Object> param = new HashMap<>();
            param.put("year", basicInfo.getYear());
            param.put("a0184", basicInfo.getA0184());
            // Searches by year and a0184 only, so rows with other report dates and types count
            // too. The new basic info is not inserted yet, so it is not part of this list.
            List<DulyBasicInfo> list = dulyBasicInfoMapper.getList(param);
            if (CollectionUtil.isNotEmpty(list)) {
                // The first row with a non-blank pdfFile wins: its path is copied to the new basic
                // info and written to every other listed row, then the loop stops. For example, r1
                // (no PDF), r2 (p.pdf) and r3 (no PDF) give the new row p.pdf and update r1 and
                // r3. The filter leaves out r2, which is the same object as info4, and with no PDF
                // anywhere nothing changes.
                for (DulyBasicInfo info4 : list) {
                    if (StringUtils.isNotBlank(info4.getPdfFile())){
                        basicInfo.setPdfFile(info4.getPdfFile());
                        list.stream().filter(e -> e.getId() != info4.getId()).forEach(e -> {
                            DulyBasicInfo update = new DulyBasicInfo();
                            update.setId(e.getId());
                            update.setPdfFile(info4.getPdfFile());
                            dulyBasicInfoMapper.update(update);
                        });
                        break;
                    }
                }
            }
            // The basic info is inserted before its child rows, each of which refers to it through
            // basicinfoId.
            dulyBasicInfoMapper.insert(basicInfo);
            // Child rows get the same line-break conversion as in store, then are inserted one at
            // a time with their own mapper.
            if (data.getOverdue() != null) {
                data.getOverdue().setOverdueReason(
                        FormatUtils.handleLineBreakForImport(data.getOverdue().getOverdueReason()));
                dulyOverdueMapper.insert(data.getOverdue());
            }

            if (data.getMarriage() != null) {
                data.getMarriage().setDetail(
                        FormatUtils.handleLineBreakForImport(data.getMarriage().getDetail()));
                dulyMarriageMapper.insert(data.getMarriage());
            }

            if (CollectionUtils.isNotEmpty(data.getAbroads())) {
                data.getAbroads().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyAbroadMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getAbroadNos())) {
                data.getAbroadNos().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyAbroadNoMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getBusinesses())) {
                data.getBusinesses().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyBusinessMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getAgencyBusinesses())) {
                data.getAgencyBusinesses().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyAgencyBusinessMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getStockBusinesses())) {
                data.getStockBusinesses().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyStockBusinessMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getCriminals())) {
                data.getCriminals().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyCriminalMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getCriminalResults())) {
                data.getCriminalResults().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyCriminalResultMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getEmigrates())) {
                data.getEmigrates().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyEmigrateMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getEmploys())) {
                data.getEmploys().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyEmployMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getFamilyChanges())) {
                data.getFamilyChanges().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyFamilyChangeMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getFirstMatters())) {
                data.getFirstMatters().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyFirstMatterMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getHonors())) {
                data.getHonors().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyHonorMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getInstigates())) {
                data.getInstigates().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyInstigateMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getIntermarryFss())) {
                data.getIntermarryFss().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyIntermarryFsMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getIntermarryHmts())) {
                data.getIntermarryHmts().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyIntermarryHmtMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getInvitations())) {
                data.getInvitations().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyInvitationMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getLoseTrusts())) {
                data.getLoseTrusts().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyLoseTrustMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getMediaInterviews())) {
                data.getMediaInterviews().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyMediaInterviewMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getNoMatters())) {
                data.getNoMatters().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyNoMatterMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getPassports())) {
                data.getPassports().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyPassportMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getPassportNos())) {
                data.getPassportNos().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyPassportNoMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getSeriousIllnesses())) {
                data.getSeriousIllnesses().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulySeriousIllnessMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getSocialAccounts())) {
                data.getSocialAccounts().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulySocialAccountMapper.insert(e);
                });

            }
            // Spouse rows are inserted without line-break conversion, as in store.
            if (CollectionUtils.isNotEmpty(data.getSpouses())) {
                data.getSpouses().forEach(dulySpouse -> dulySpouseMapper.insert(dulySpouse));
            }
            if (CollectionUtils.isNotEmpty(data.getStationedAbroads())) {
                data.getStationedAbroads().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyStationedAbroadMapper.insert(e);
                });

            }
            if (CollectionUtils.isNotEmpty(data.getWorkAvoids())) {
                data.getWorkAvoids().forEach(e -> {
                    e.setDetail(FormatUtils.handleLineBreakForImport(e.getDetail()));
                    dulyWorkAvoidMapper.insert(e);
                });
            }
        }
    }

}
