package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.mapper.CheckResulsumUploadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumRelationUploadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResulsumUploadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.resultSum.pojo.CheckResultsumRelationPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumRelationUploadService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResulsumUploadService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckResultsumRelationService;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
import org.springframework.web.multipart.MultipartFile;

@Service
public class CheckResulsumUploadServiceImpl implements CheckResulsumUploadService {

    private final static Logger logger = LoggerFactory
            .getLogger(CheckResulsumUploadServiceImpl.class);

    /**
     * Per-thread marker that importStaData sets true on entry and clears after the first deletion
     * of history. This keeps clearData to one call per import.
     */
    private final static ThreadLocal<Boolean> flag = new ThreadLocal<>();

    @Autowired
    private CheckResulsumUploadMapper checkResulsumUploadMapper;

    @Autowired
    private CheckResultsumRelationService checkResultsumRelationService;

    @Autowired
    private CheckResulsumRelationUploadService checkResulsumRelationUploadService;

    @Autowired
    private CheckResulsumService checkResulsumService;

    @Autowired
    private SystemSwitchService systemSwitchService;

    @Resource
    private StaImportUnitService staImportUnitService;

    private static String checkresult_upload_path;

    @Transactional
    @Override
    public void importStaData(String file, String type, List<StaValidateUnitSubDto> newUnitIdList) throws Exception {
        flag.set(true);
        // Reads the zip stored for this user by importCheckData. The path comes from the current
        // user id, not from the file argument.
        File zipFile = new File(getTempUploadFile());
        // 解压
        String unzipPath = getTempUploadUnzipPath();
        File unzipDir = new File(unzipPath);
        if (unzipDir.exists() && unzipDir.isDirectory()) {
            // Leftovers from an earlier upload are removed first. Every file in this directory is
            // later read as data.
            FileUtils.cleanDirectory(unzipDir);
        } else {
            unzipDir.mkdirs();
        }
        CompressUtils.unZip4j(zipFile, unzipPath, "12380User");
        // 获取上报单位信息 头部信息
        StaImportUnit unitInfo = getUnitInfo(unzipPath);
        List<StaImportUnit> subUnitList = getSubUnitList(unzipPath);
        Map<String, String> headMap = getHeadMsg(unzipPath);
        Map<String, String> newUnitIdMap = new HashMap<>();
        if (newUnitIdList != null) {
            // Fills newUnitIdMap from old to new unit id. The header's upload unit id is swapped
            // too, so stamped records and clearData use the new id.
            staImportUnitService.replaceNewUnitId(unitInfo, subUnitList, newUnitIdList, newUnitIdMap);
            String unitId = headMap.get("uploadUnitId");
            if (newUnitIdMap.containsKey(unitId)) {
                unitId = newUnitIdMap.get(unitId);
                headMap.put("uploadUnitId", unitId);
            }
        }
        // Used only in the log text. A missing count shows as "0".
        String count = headMap.get("count") == null ? "0" : headMap.get("count");
        String year = headMap.get("year");
        String upName = headMap.get("uploadUnitName");
        // 读取除单位信息外的数据文件
        File[] oxxFiles = unzipDir.listFiles((dir, name) -> !StringUtils.equals(name, "unitInfo.oxx") && !StringUtils.equals(name, "subUnitList.oxx"));
        for (File oxxFile : oxxFiles) {
            Document document = DomUtils.getXMLByFile(oxxFile);
            Element rootElement = document.getRootElement();
            Element reportElement = rootElement.element("report");
            List<Element> elements = reportElement.elements();
            Map<String, JSONArray> nodeDataMap = Maps.newHashMap();
            for (Element nodeElement : elements) {
                String nodename = nodeElement.getName();
                JSONArray resultInfo = new JSONArray();
                List<Element> childElements = DomUtils.getChildElements(nodeElement);
                for (Element element : childElements) {
                    // 所有数据
                    JSONObject info = new JSONObject();
                    List<Attribute> attributes = element.attributes();
                    for (Attribute att : attributes) {
                        String attributeName = att.getName();
                        String attributeValue = att.getValue().trim();
                        info.put(attributeName, attributeValue);
                    }
                    // Header values are written after the attributes, so they replace any
                    // attribute with the same name.
                    info.put("uploadDate", new Date());
                    info.put("uploadUnitId", headMap.get("uploadUnitId"));
                    info.put("uploadUnitName", headMap.get("uploadUnitName"));
                    info.put("ibatchyear", year);
                    info.put("batchId", headMap.get("batchId"));
                    info.put("dtupload", headMap.get("dtupload"));
                    resultInfo.add(info);
                }
                nodeDataMap.put(nodename, resultInfo);
            }
            // Runs only for the first data file of an import. The flag was set true at the start,
            // so history for the year and units is deleted once, before any insert, and later
            // files in the same package add to it instead of wiping it.
            if (flag.get()) {
                //如果有重复的信息,先删除后添加
                clearData(headMap.get("year"), headMap.get("uploadUnitId"), subUnitList);
                flag.set(false);
            }
            upload(nodeDataMap, newUnitIdMap);
        }
        // Import type 3, the same code used by validate, exist and clearData. Fails with
        // NumberFormatException if the header has no numeric year.
        staImportUnitService.save(unitInfo, subUnitList, 3, Integer.parseInt(year));
        // Temp files are removed only when the whole import succeeds. An exception leaves them in
        // place.
        FileUtils.delQuietly(zipFile);
        FileUtils.deleteDirectory(unzipDir);
        String log = "【查核结果信息】：导入了" + year + "年度" + upName + "查核处理情况数据包，共计" + count + "名报告人信息";
        AuthUtil.setLogModule("1");
        AuthUtil.setLogContent(log);
    }

    /**
     * Returns true when the check switch is "0". Otherwise returns true only when dataVersion is
     * not below the configured limit. Any exception counts as a failed check.
     */
    private boolean checkSoftVersion(String dataVersion) {
        try {
            String versioncheck = systemSwitchService.getSwitchByName(SystemSwitchConstants.CHECKREREVERCHECK.getName());
            if (StringUtils.equals("0", versioncheck)) {
                return true;
            }
            String versionlimit = systemSwitchService.getSwitchByName(SystemSwitchConstants.CHECKRECEVERLIMIT.getName());
            int i = VersionUtils.compareSoftVersion(dataVersion, versionlimit);
            if (i < 0) return false;
            else return true;
        } catch (Exception e) {
            logger.error("软件版本校验异常", e);
            return false;
        }
    }

    /**
     * One temp zip per user id, for example "<path>/u1.zzb". A second upload by the same user
     * replaces the first.
     */
    private String getTempUploadFile() {
        return checkresult_upload_path + File.separator + AuthUtil.getUser().getUserId() + ".zzb";
    }

    /**
     * Ends with a separator so file names can be appended directly, as with "unitInfo.oxx".
     */
    private String getTempUploadUnzipPath() {
        return checkresult_upload_path + File.separator + AuthUtil.getUser().getUserId() + File.separator;
    }

    @Override
    public Map<String, Object> importCheckData(MultipartFile file, String type, String filterInfo) throws Exception {
        if (file == null || !file.getOriginalFilename().endsWith(".zzb")) {
            throw new RuntimeException("请上传正确ZIP压缩文件");
        }

        File zipFile = new File(getTempUploadFile());
        if (zipFile.exists() && zipFile.isFile()) {
            FileUtils.delQuietly(zipFile);
        }
        file.transferTo(zipFile);
        // 解压
        String unzipPath = getTempUploadUnzipPath();
        File unzipDir = new File(unzipPath);
        if (unzipDir.exists() && unzipDir.isDirectory()) {
            FileUtils.cleanDirectory(unzipDir);
        } else {
            unzipDir.mkdirs();
        }
        CompressUtils.unZip4j(zipFile, unzipPath, "12380User");

        //先检查一下文件名；
        File[] oxxFiles = unzipDir.listFiles();
        for (File oxxFile : oxxFiles) {
            if (!oxxFile.getName().endsWith(".oxx")) {
                throw new RuntimeException("该数据包与业务不符，请重新选择");
            }
        }
        File unitInfoFile = new File(unzipPath + "unitInfo.oxx");
        if (!unitInfoFile.exists()) {
            throw new RuntimeException("该数据包与业务不符或版本较低，请重新选择");
        }
        Element headData = DomUtils.getXMLByFile(unitInfoFile).getRootElement().element("head").element("data");
        if (headData == null) {
            throw new RuntimeException("该数据包与业务不符，请重新选择");
        }
        Map<String, String> attributesFromNodeToMap = DomUtils.getAttributesFromNodeToMap(headData);
        String versionlimit = systemSwitchService.getSwitchByName(SystemSwitchConstants.CHECKRECEVERLIMIT.getName());
        String versioncheck = systemSwitchService.getSwitchByName(SystemSwitchConstants.CHECKREREVERCHECK.getName());
        if (StringUtils.equals("1", versioncheck)) {
            if (!attributesFromNodeToMap.containsKey("sysVersion") || !checkSoftVersion(attributesFromNodeToMap.get("sysVersion"))) {
                throw new RuntimeException("当前上报数据包版本较低，为防止数据有误，需下级单位升级至" + versionlimit + "及以上版本后，重新导出上报数据包，并上报给本单位，重新接收！");
            }
        }
        if (!"checkResult".equals(attributesFromNodeToMap.get("dataType"))) {
            throw new RuntimeException("该数据包与业务不符，请重新选择");
        }
        // A package exported by this same unit that carries unitIds is its own summary export and
        // cannot be received by itself.
        if (attributesFromNodeToMap.get("uploadUnitId").equals(AuthUtil.getUser().getOrgId())
                && StringUtils.isNotBlank(attributesFromNodeToMap.get("unitIds"))) {
            throw new RuntimeException("本单位汇总统计上报导出包，不能上报接收到本单位！");
        }
        // Packages from other units must name their unitVersion, and it must be allowed against
        // the current user's version.
        if (!attributesFromNodeToMap.get("uploadUnitId").equals(AuthUtil.getUser().getOrgId())) {
            String version = attributesFromNodeToMap.get("unitVersion");
            if (StringUtils.isBlank(version)) {
                throw new RuntimeException("请用新版本系统导出数据");
            }
            //判断临近版本
            boolean flag = VersionUtils.isAllowImport(attributesFromNodeToMap.get("unitVersion"), AuthUtil.getUser().getVersion());
            if (!flag) {
                throw new RuntimeException("软件版本不符，不能导入数据");
            }
        }
        // 获取上报单位信息 头部信息
        StaImportUnit unitInfo = getUnitInfo(unzipPath);
        List<StaImportUnit> subUnits = getSubUnitList(unzipPath);
        StaValidateUnitDto validate = staImportUnitService.validate(unitInfo, subUnits, 3,
                Integer.parseInt(attributesFromNodeToMap.get("year")));
        List<String> errors = validate.getErrors();
        if (CollectionUtils.isNotEmpty(errors)) {
            String unitsError = String.join(";", errors);
            // Only the extracted directory is removed. The zip stays at filePath, so a confirmed
            // import can reread it.
            FileUtils.deleteDirectory(unzipDir);
            if (staImportUnitService.openStatisticsunitidModify()) {
                Map<String, Object> resultMap = new HashMap<>();
                // Status "4" lets the caller remap unit ids when modification is switched on.
                // Otherwise the unit errors are thrown.
                resultMap.put("statusCode", "4");
                resultMap.put("filePath", zipFile.getAbsolutePath());
                resultMap.put("message", unitsError);
                resultMap.put("year", attributesFromNodeToMap.get("year"));
                resultMap.put("errorUnit", validate.getErrorUnit());
                resultMap.put("packageUnits", validate.getPackageUnits());
                return resultMap;
            } else {
                throw new RuntimeException(unitsError);
            }
        }
        boolean exist = staImportUnitService.exist(unitInfo, 3,
                Integer.parseInt(attributesFromNodeToMap.get("year")));
        if (exist) {
            Map<String, Object> resultMap = new HashMap<>();
            // Status "2" asks to overwrite existing data; status "1" means the package can be
            // imported directly. Either way importStaData does the import.
            resultMap.put("statusCode", "2");
            resultMap.put("filePath", zipFile.getAbsolutePath());
            resultMap.put("message", attributesFromNodeToMap.get("uploadUnitName") + "上报的数据已存在，是否覆盖？");
            FileUtils.deleteDirectory(unzipDir);
            return resultMap;
        }
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("statusCode", "1");
        resultMap.put("filePath", zipFile.getAbsolutePath());
        resultMap.put("message", "");
        return resultMap;
    }

    public File uploadFile2temp(MultipartFile file, String dirpath, String fileName) throws Exception {
        String originalFilename = file.getOriginalFilename();
        int dotIndex = originalFilename != null ? originalFilename.lastIndexOf(".") : -1;
        // Suffix taken from the last dot. For "a.b.zzb" and fileName "x" the result is "x.zzb".
        // With no dot or no name the file has no suffix.
        String suffix = dotIndex >= 0 ? originalFilename.substring(dotIndex) : "";
        String filename = fileName + suffix;
        File dir = new File(dirpath);
        FileUtils.mkPermittedDirs(dirpath);
        String filePath = dir + File.separator + filename;
        File dest = new File(filePath);
        try {
            file.transferTo(dest);
            FileUtils.setPermissions(dest);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException("保存文件失败");
        }
        return dest;
    }

    /**
     * JSONObject list 处理
     */
    void merge(List<Map<String, JSONArray>> mergeList, String filterInfo) {
        List<CheckResulsumPojo> cList = new ArrayList<>();
        List<CheckResultsumRelationPojo> rList = new ArrayList<>();
        for (Map<String, JSONArray> data : mergeList) {
            Set<String> keySet = data.keySet();
            for (String nodeName : keySet) {
                JSONArray infoArray = data.get(nodeName);
                if (infoArray == null || infoArray.size() == 0) {
                    continue;
                }
                // A blank filter becomes "" so contains() below can be called on it.
                if (StringUtils.isBlank(filterInfo)) {
                    filterInfo = "";
                }
                switch (nodeName) {
                    case "checkResult":
                        List<CheckResulsumPojo> checkPojos = JSONArray.parseArray(infoArray.toJSONString(), CheckResulsumPojo.class);
                        List<CheckResulsumPojo> resultSum = new ArrayList<>();
                        for (CheckResulsumPojo checkPojo : checkPojos) {
                            // Matching is by substring of filterInfo, so an id contained in a
                            // longer listed value is skipped too.
                            if (filterInfo.contains(checkPojo.getId())) {
                                continue;
                            }
                            // Earlier rows with the same check time and reporter ID card number,
                            // created by this user, are deleted before the new rows are inserted.
                            Map<String, Object> delParam = Maps.newHashMap();
                            delParam.put("dtcheck", DateUtils.format(checkPojo.getDtcheck(), "yyyy-MM-dd HH:mm:ss"));
                            delParam.put("creporteridcardno", checkPojo.getCreporteridcardno());
                            delParam.put("createBy", AuthUtil.getUser().getUserId());
                            this.checkResulsumService.deleteHistory(delParam);
                            cList.add(checkPojo);
                        }
                        break;
                    case "checkResultRelation":
                        List<CheckResultsumRelationPojo> relationPojos = JSONArray.parseArray(infoArray.toJSONString(), CheckResultsumRelationPojo.class);
                        // Copied into an effectively final local so the lambda can use it.
                        String finalFilterInfo = filterInfo;
                        List<CheckResultsumRelationPojo> resultRelation = relationPojos.stream().filter(s1 -> !finalFilterInfo.contains(s1.getCrsId())).collect(Collectors.toList());
                        rList.addAll(resultRelation);
                        break;
                }
            }
        }
        //相当于新增+修改；
        for (CheckResulsumPojo c : cList) {
            String newCId = GuidUtil.get();
            // Relations whose crsId matches no kept summary keep their original id and crsId, and
            // are inserted unchanged.
            for (CheckResultsumRelationPojo r : rList) {
                if (StringUtils.equals(r.getCrsId(), c.getId())) {
                    r.setId(GuidUtil.get());
                    r.setCrsId(newCId);
                    r.setCreateBy(AuthUtil.getUser().getUserId());
                }
            }
            // The new id is set only after the inner loop. The relations must still be matched
            // against the old summary id; setting it first would leave every relation unmatched.
            c.setId(newCId);
            c.setCreateBy(AuthUtil.getUser().getUserId());
        }
        this.checkResulsumService.insertPojos(cList);
        this.checkResultsumRelationService.insertPojos(rList);
    }


    void upload(Map<String, JSONArray> data, Map<String, String> newUnitIdMap) {
        Set<String> keySet = data.keySet();
        for (String nodeName : keySet) {
            JSONArray infoArray = data.get(nodeName);
            if (infoArray == null || infoArray.size() == 0) {
                continue;
            }
            switch (nodeName) {
                case "checkResult":
                    List<CheckResulsumUploadPojo> result = JSONArray.parseArray(infoArray.toJSONString(), CheckResulsumUploadPojo.class);
                    for (CheckResulsumUploadPojo pojo : result) {
                        // Records without a security class get the default one.
                        if (StringUtils.isBlank(pojo.getSecurityClass())) {
                            pojo.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
                        }
                        String unitId = pojo.getUnitId();
                        // Both unit ids are moved to their new values when a mapping exists.
                        // Relation records below are inserted without remapping.
                        if (StringUtils.isNotEmpty(unitId) && newUnitIdMap.containsKey(unitId)) {
                            unitId = newUnitIdMap.get(unitId);
                            pojo.setUnitId(unitId);
                        }
                        String uploadUnitId = pojo.getUploadUnitId();
                        if (StringUtils.isNotEmpty(uploadUnitId) && newUnitIdMap.containsKey(uploadUnitId)) {
                            uploadUnitId = newUnitIdMap.get(uploadUnitId);
                            pojo.setUploadUnitId(uploadUnitId);
                        }
                    }
                    this.insertPojos(result);
                    break;
                case "checkResultRelation":
                    List<CheckResulsumRelationUploadPojo> relationUploadPojos = JSONArray.parseArray(infoArray.toJSONString(), CheckResulsumRelationUploadPojo.class);
                    this.checkResulsumRelationUploadService.insertPojos(relationUploadPojos);
                    break;
            }
        }
    }

    private void clearData(String iBatchYear, String uploadUnitId, List<StaImportUnit> subUnits) {
        // A set, so a unit listed both as a sub-unit and by getUnitsThatNeedDelete is deleted only
        // once.
        Set<String> unitList = new HashSet<>();
        unitList.add(uploadUnitId);
        if (CollectionUtils.isNotEmpty(subUnits)) {
            subUnits.stream().forEach(e -> unitList.add(e.getUnitId()));
        }

        List<String> unitsThatNeedDelete = staImportUnitService.getUnitsThatNeedDelete(uploadUnitId, 3, Integer.parseInt(iBatchYear));
        if (CollectionUtils.isNotEmpty(unitsThatNeedDelete)) {
            unitsThatNeedDelete.stream().forEach(e -> unitList.add(e));
        }

        logger.info("------------------clearData start... ");
        // Clears the import-unit records and the upload result rows for the same units and year.
        staImportUnitService.deleteHistory(new ArrayList<>(unitList), 3, Integer.parseInt(iBatchYear));
        Map<String, Object> param = new HashMap<>();
        param.put("iBatchYear", Integer.parseInt(iBatchYear));
        param.put("unitIdList", unitList);
        checkResulsumUploadMapper.deleteHistory(param);
        logger.info("------------------clearData end. ");
    }

}
