/*
 * Builds, checks and loads the yearly statistics packages for spouses who have moved abroad, and
 * also passes simple queries and updates straight to the upload mapper. For export, exportByYear
 * asks exportReport to write XML .oxx files (header, unit info, sub-units, main records and
 * relation records, in pages of 1000) into a per-user folder, then packs them into one .zzb
 * archive. For import, importCheckData saves the upload as a per-user temp .zzb, unpacks it and
 * checks its data type, version and units, then returns a status code. importData later reopens
 * that same temp file, so it depends on importCheckData having run first for the same user. When
 * the current unit id is 000013135, exported records, sub-units and the unit's own info are masked
 * with fixed values before they are written.
 */
package com.telvirel.personalmatters.statistic.service.familymemberabroad.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.OxxFileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberPojo;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberRelationPojo;
import com.telvirel.personalmatters.inputreport.service.familyMember.IFamilyMemberRelationService;
import com.telvirel.personalmatters.inputreport.service.familyMember.IFamilyMemberService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberRelationUploadListDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberUpload;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.dto.IFamilyMemberUploadListDto;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.mapper.IFamilyMemberUploadMapper;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.pojo.IFamilyMemberRelationUploadPojo;
import com.telvirel.personalmatters.statistic.domain.familymemberabroad.pojo.IFamilyMemberUploadPojo;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImportUnit;
import com.telvirel.personalmatters.statistic.service.familymemberabroad.IFamilyMemberRelationUploadService;
import com.telvirel.personalmatters.statistic.service.familymemberabroad.IFamilyMemberUploadService;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.loginfo.SysOperLoginfoService;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
public class IFamilyMemberUploadServiceImpl implements IFamilyMemberUploadService {
    private static final Logger logger                                  = LoggerFactory
            .getLogger(IFamilyMemberUploadServiceImpl.class);
    /**
     * Per-thread switch that importData sets to true. It is turned off after the first clearData
     * call, so old data is deleted only once per import, however many data files the package
     * holds.
     */
    private static final ThreadLocal<Boolean>         flag                = new ThreadLocal<>();

    @Autowired
    private SysUnitinfoService                        sysUnitinfoService;

    @Autowired
    private IFamilyMemberUploadMapper                 iFamilyMemberUploadMapper;

    @Autowired
    private IFamilyMemberRelationUploadService        iFamilyMemberRelationUploadService;
    @Autowired
    private IFamilyMemberService ifamilyMemberService;
    @Autowired
    private SysUserMapper                        sysUserMapper;
    @Autowired
    private IFamilyMemberRelationService ifamilyMemberRelationService;
    @Autowired
    private SystemSwitchService                       systemSwitchService;
    @Resource
    private StaImportUnitService                      staImportUnitService;
    @Autowired
    private SysOperLoginfoService                     sysOperLoginfoService;

    /**
     * Delegates to the mapper and returns its affected-row count.
     */
    @Override
    public int saveOrUpdate(IFamilyMemberUploadPojo po) {
        return iFamilyMemberUploadMapper.saveOrUpdate(po);
    }

    /**
     * Returns the number of inserted rows, or 0 for a null or empty list. On a duplicate key it
     * tries to report which stored unit already holds the record, and rethrows any other failure
     * after logging it.
     */
    @Override
    public int insertPojos(List<IFamilyMemberUploadPojo> pojos) {
        int t_rtn = 0;
        try {
            if (!CollectionUtils.isNotEmpty(pojos)) {
                return t_rtn;
            }
            // batch insert unless the database is sqlite
            if (SysConfig.databaseType != DatabaseType.SQLITE) {
                t_rtn = iFamilyMemberUploadMapper.insertPojos(pojos);
                return t_rtn;
            }
            // sqlite: insert one record at a time
            for (IFamilyMemberUploadPojo pojo : pojos) {
                // The anonymous one-element list lets each record go through the same batch mapper
                // statement, one at a time.
                iFamilyMemberUploadMapper.insertPojos(new ArrayList<IFamilyMemberUploadPojo>() {
                    {
                        add(pojo);
                    }
                });
            }

            // On the one-at-a-time path the result is the list size, not the counts the mapper
            // returns.
            return pojos.size();
        } catch (Exception e) {
            if (e instanceof DuplicateKeyException) {
                // Only the cause's message is parsed, because it holds the database's own wording
                // of the duplicate.
                String causeMsg = e.getCause().getMessage();
                logger.error(causeMsg);
                String entryKey = "";
                // the duplicated key is the third word of the cause message
                if (StringUtils.isNoneBlank(causeMsg)) {
                    String[] msg = causeMsg.split(" ", -1);
                    // For a message such as "Duplicate entry 'abc' for key 'PRIMARY'", splitting
                    // on spaces gives "'abc'" at index 2, and stripping the quotes leaves "abc". A
                    // message of three words or fewer leaves the key empty.
                    if (msg != null && msg.length > 3) {
                        entryKey = msg[2];
                        String regexp = "'";
                        entryKey = entryKey.replaceAll(regexp, "");
                    }
                }
                if (StringUtils.isNoneBlank(entryKey)) {
                    // The parsed key is looked up as the id of an already stored upload record.
                    IFamilyMemberUploadPojo pojo = iFamilyMemberUploadMapper.getById(entryKey);
                    if (pojo == null) {
                        // If no stored record matches, the original duplicate exception propagates
                        // unchanged.
                        throw e;
                    }
                    // The message is built from the stored record's unit name, unit id and year,
                    // so it names the unit whose earlier data clashes.
                    throw new ApiException("\u5355\u4f4d\u3010" + pojo.getUnitName() + "\u3011\uff0c\u673a\u6784\u4ee3\u7801\u3010" + pojo.getUnitId() + "\u3011\u4e2d\uff0c\u542b\u6709\u672c\u6b21\u6570\u636e\u63a5\u6536\u7684\u4eba\u5458\u4fe1\u606f\u3002"
                            + "<br/>\u8bf7\u5728\u4e0b\u7ea7\u5355\u4f4d\u7ef4\u62a4\u4e2d\u9009\u62e9\u5220\u9664\u8be5\u5355\u4f4d" + pojo.getYear() + "\u5e74\u914d\u5076\u5df2\u79fb\u5c45\u56fd\uff08\u5883\uff09\u5916\u4fe1\u606f\uff0c\u5e76\u91cd\u65b0\u63a5\u6536\u6b64\u5355\u4f4d\u4e0a\u62a5\u6570\u636e\u5305\u3002");
                }
                // If no key can be read from the message, the duplicate is rethrown.
                throw e;
            }

            // Any failure that is not a duplicate key is logged here and then rethrown.
            logger.error("\u6c47\u603b\u7edf\u8ba1-\u914d\u5076\u5df2\u79fb\u5c45(\u56fd\u5883\u5916)\u4fe1\u606f-\u6570\u636e\u63a5\u6536\u5931\u8d25", e);
            throw e;
        }
    }

    /**
     * Returns null when no record has this id. Otherwise the relation rows stored under the same
     * id are attached, but only if there is at least one.
     */
    @Override
    public IFamilyMemberUploadPojo getById(String id) {
        IFamilyMemberUploadPojo iFamilyMemberUploadPojo = iFamilyMemberUploadMapper.getById(id);
        if (iFamilyMemberUploadPojo != null) {
            List<IFamilyMemberRelationUploadListDto> iFamilyMemberUploadPojoList = iFamilyMemberRelationUploadService
                    .getByStfId(id);
            if (CollectionUtils.isNotEmpty(iFamilyMemberUploadPojoList)) {
                iFamilyMemberUploadPojo.setRelationPojoList(iFamilyMemberUploadPojoList);
            }
        }
        return iFamilyMemberUploadPojo;
    }

    /**
     * Counts with the same query map that getList uses; exportReport also calls it with its own
     * filter map.
     */
    @Override
    public int getCount(Map<String, Object> queryParam) {
        return iFamilyMemberUploadMapper.getCount(queryParam);
    }

    @Override
    public List<IFamilyMemberUploadListDto> getList(Map<String, Object> queryParam) {
        return iFamilyMemberUploadMapper.getList(queryParam);
    }

    /** Exports the data of a year as oxx files packed into a .zzb archive; typeNum 1 exports the aggregated data. */
    @Override
    public Map<String, String> exportByYear(int typeNum,String year) throws Exception {
        // Holds the "path" and "filename" entries that are returned to the caller.
        Map<String, String> result = Maps.newHashMap();
        LoginUser user = AuthUtil.getUser();

        /** header of the exported files */
        Map<String, Object> headmsg = new HashMap<>();
        headmsg.put("year", year);
        headmsg.put("userId", user.getUserId());
        headmsg.put("uploadUnitId", user.getOrgId());
        SysUnitinfoPojo unitinfo = sysUnitinfoService.getById(user.getOrgId());
        // For unit 000013135 the unit name is replaced with GJAQB. The name then goes into both
        // the header and the archive file name.
        if (StringUtils.equals(unitinfo.getId(), "000013135")) {
            unitinfo.setUnitName("GJAQB");
        }
        headmsg.put("uploadUnitName", unitinfo.getUnitName());
        // A fresh GUID for each export. importData copies it into every imported record as
        // batchId.
        headmsg.put("batchId", GuidUtil.get());
        headmsg.put("dtupload", new Date());
        headmsg.put("dataType", "familymember");
        headmsg.put("unitVersion", user.getVersion());
        // importCheckData compares this sysVersion value against the configured minimum and
        // rejects packages that lack it or fall below it.
        headmsg.put("sysVersion", String.valueOf(sysUserMapper.getSysVersionID().get("version")));
        // Stored as a string; importCheckData only applies its extra checks when the value is "1".
        headmsg.put("typeNum", typeNum+"");
        String t_dir = PathUtils.getClassPath();
        // The class path is URL-decoded so that escaped characters, for example %20 for a space,
        // become a usable file-system path.
        t_dir = URLDecoder.decode(t_dir, "utf-8");
        String dirPath = "static" + File.separator +"dataExportFamily" + File.separator +  user.getUserId() + File.separator;
        String lastZipPath = t_dir + "static" + File.separator + "dataExportFamily" + File.separator + user.getUserId();
        File zipFileDir = new File(lastZipPath);
        // remove files left from the previous export
        if (zipFileDir != null && zipFileDir.exists()) {
            for (File f : zipFileDir.listFiles()) {
                FileUtils.delQuietly(f);
            }
        }

        // Writes all .oxx files into the export folder and returns the highest security class
        // among the exported records.
        String securityClass = exportReport(typeNum, year, headmsg, t_dir + dirPath);

        // collect the generated oxx files
        File dir = new File(t_dir + dirPath);
        List<File> fileList = new ArrayList<>();
        if (dirPath != null && dir != null && dir.exists()) {
            // Picks files by their extension after the last dot, so only the .oxx files written by
            // exportReport are packed.
            for (File oxxFile : dir.listFiles()) {
                if (".oxx".equals(oxxFile.getName()
                        .substring(oxxFile.getName().lastIndexOf(".")))) {
                    fileList.add(oxxFile);
                }
            }
        }
        // add the operation log when data modification logging is switched on
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // The operation-log zip is added only for aggregated exports (typeNum 1) when the
        // STA_MODIFY_DATA switch is "1". importData treats any .zip entry as such a log.
        if ("1".equals(sysConfigSwitch.get("STA_MODIFY_DATA")) && 1==typeNum) {
            String zipPath = sysOperLoginfoService.exportOperLog("3", year);
            fileList.add(new File(zipPath));
        }

        // The timestamp keeps archive names unique between exports on the same day.
        String time = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date());
        String filePath = null;
        String log = null;
        // Type 1 gets the aggregated file name and log module "1". Every other type gets the plain
        // report name and module "0".
        if(typeNum==1){
             // The file name starts with the prefix SecurityUtil derives from the highest security
             // class found by exportReport.
             filePath = SecurityUtil.prefix(securityClass) + unitinfo.getUnitName() + year + "\u5e74\u914d\u5076\u5df2\u79fb\u5c45\u56fd\uff08\u5883\uff09\u5916\u6c47\u603b\u6570\u636e\u4e0a\u62a5\u6587\u4ef6" + time + ".zzb";
             log = "\u3010\u914d\u5076\u5df2\u79fb\u5c45\u56fd\uff08\u5883\uff09\u5916\u4fe1\u606f\u3011\uff1a\u5bfc\u51fa" + year + "\u5e74\u914d\u5076\u5df2\u79fb\u5c45\u56fd(\u5883)\u5916\u4e0a\u62a5\u6570\u636e\u5305";
            AuthUtil.setLogModule("1");
        }else{
            filePath = SecurityUtil.prefix(securityClass) + unitinfo.getUnitName() + year + "\u5e74\u914d\u5076\u5df2\u79fb\u5c45\u56fd\uff08\u5883\uff09\u5916\u6570\u636e\u4e0a\u62a5\u6587\u4ef6" + time + ".zzb";
             log = "\u3010\u914d\u5076\u5df2\u79fb\u5c45\u56fd\uff08\u5883\uff09\u5916\u4fe1\u606f\u7edf\u8ba1\u8868\u3011\uff1a\u5bfc\u51fa\u914d\u5076\u5df2\u79fb\u5c45\u56fd(\u5883)\u5916\u4e0a\u62a5";
            AuthUtil.setLogModule("0");
        }
        // The archive is written into the same folder. The third argument matches the one
        // importData and importCheckData pass when unpacking.
        CompressUtils.zipFile(fileList, t_dir + dirPath + File.separator + filePath, "12380User");

        // remove the packed oxx files
        for (File file : dir.listFiles()) {
            if (".oxx".equals(file.getName().substring(
                    file.getName().lastIndexOf(".")))) {
                FileUtils.delQuietly(file);
            }
        }

        // The returned path is relative to the class path, with a leading separator.
        result.put("path", File.separator + dirPath + File.separator + filePath);
        result.put("filename", filePath);
        AuthUtil.setLogContent(log);
        
        return result;
    }

    /**
     * Writes the oxx files into dir and returns the highest security class of the exported data.
     * typeNum 1 exports the data received from sub-units, otherwise this unit's own data.
     */
    private String exportReport(int typeNum, String year, Map<String, Object> headmsg, String dir) throws Exception {
        // unitIds starts as the current unit id. For type 1 each sub-unit id is appended, for
        // example "A" becomes "A,B,C".
        String unitIds = AuthUtil.getUser().getUnit().getId();
        headmsg.put("unitIds", unitIds);
        Map<String,Object> param = new HashMap<>();
        // Both branches only export rows that are not marked deleted and were created by the
        // current user.
        param.put("delFlag","0");
        param.put("createBy",AuthUtil.getUser().getUserId());
        // Stays "0" when the queries return no security class.
        String securityClass="0";
        if(typeNum==1){
            // Sub-units are keyed by the year before the report year, so year "2023" looks up
            // 2022.
            List<StaImportUnit> subUnits = getSubUnitListForExport(AuthUtil.getUser().getOrgId(), Integer.valueOf(year)-1);
            for (StaImportUnit subUnit : subUnits) {
                String unitId = subUnit.getUnitId();
                unitIds = unitIds + "," + unitId;
            }
            headmsg.put("unitIds", unitIds);
            // subUnitList.oxx is written only for type 1. For other packages importData finds no
            // such file and gets a null sub-unit list.
            OxxFileUtils.createAndOutXml(subUnits, headmsg, "subUnitList", dir, "subUnitList");
            param.put("iBatchYear",year);
            // The count and maximum security class are computed before any paging keys are added,
            // so they cover all matching records.
            int mainInfocount = getCount(param);
            securityClass = getMaxSecurityClass(param);
            headmsg.put("count", mainInfocount);
            // With zero records an empty familymember file is still written, so the package
            // carries a header with count 0. The page loop below then runs zero times.
            if (mainInfocount == 0) {
                OxxFileUtils.createAndOutXml(new ArrayList(), headmsg, "familymember", dir);
            }
            int realationcount = iFamilyMemberRelationUploadService.getCountFromMainInfo(param);
            // export in pages of 1000 records
            int pageCount = (mainInfocount + 1000 - 1) / 1000;
            // Resets the counter used by getListForExport to build masked names, but only when the
            // current unit is not 000013135.
            if (!"000013135".equals(AuthUtil.getUser().getUnit().getId())) {
                GJAQB_REPORTNAME_SERIALNUM = 1;
            }
            for (int i = 1; i <= pageCount; i++) {
                // Paging keys are set only above 1000 records. For 2500 the pages start at 0, 1000
                // and 2000 with 1000 rows each; at 1000 or fewer a single unpaged query is made.
                if(mainInfocount>1000){
                    int startIndex=(i-1)*1000;
                    param.put("startLine", startIndex);
                    param.put("rows", 1000);
                }
                List<IFamilyMemberUploadListDto> list = getListForExport(param);
                OxxFileUtils.createAndOutXml(list, headmsg, "familymember", dir);
            }
            // The main-record paging keys are removed so they do not carry over into the relation
            // query when it needs no paging.
            param.remove("startLine");
            param.remove("rows");
            // Relations are paged by their own count, independently of the main records.
            int pageCount2 = (realationcount + 1000 - 1) / 1000;
            for (int i = 1; i <= pageCount2; i++) {
                if(realationcount>1000){
                    int startIndex=(i-1)*1000;
                    param.put("startLine", startIndex);
                    param.put("rows", 1000);
                }
                List<IFamilyMemberRelationUploadListDto> list = getRelationListForExport(param);
                OxxFileUtils.createAndOutXml(list, headmsg, "familymemberrelation", dir);
            }
        }else{
            // This unit's own data comes from the input-report services, filtered to state code
            // "3" and the form year, not from the upload tables.
            param.put("stateCode","3");
            param.put("fyear",year);
            int mainInfocount =ifamilyMemberService.getCount(param);
            securityClass = ifamilyMemberService.getMaxSecurityClass(param);
            headmsg.put("count", mainInfocount);
            if (mainInfocount == 0) {
                OxxFileUtils.createAndOutXml(new ArrayList(), headmsg, "familymember", dir);
            }
            int realationcount = ifamilyMemberRelationService.getCountFromMainInfo(param);
            // export in pages of 1000 records
            int pageCount = (mainInfocount + 1000 - 1) / 1000;
            for (int i = 1; i <= pageCount; i++) {
                if(mainInfocount>1000){
                    int startIndex=(i-1)*1000;
                    param.put("startLine", startIndex);
                    param.put("rows", 1000);
                }
                List<IFamilyMemberPojo> list = ifamilyMemberService.getListNoRelation(param);
                OxxFileUtils.createAndOutXml(list, headmsg, "familymember", dir);
            }
            param.remove("startLine");
            param.remove("rows");
            int pageCount2 = (realationcount + 1000 - 1) / 1000;
            for (int i = 1; i <= pageCount2; i++) {
                if(realationcount>1000){
                    int startIndex=(i-1)*1000;
                    param.put("startLine", startIndex);
                    param.put("rows", 1000);
                }
                List<IFamilyMemberRelationPojo> list = ifamilyMemberRelationService.getListFromMainInfo(param);
                OxxFileUtils.createAndOutXml(list, headmsg, "familymemberrelation", dir);
            }

        }
        // unitInfo.oxx is written in every case. importCheckData rejects a package without it, and
        // importData reads the header and the uploading unit from it.
        StaImportUnit sysUnit = staImportUnitService.getSysUnit();
        // mask the unit's own contact data
        if (typeNum == 1 && "000013135".equals(AuthUtil.getUser().getUnit().getId())
                && StringUtils.equals(sysUnit.getUnitId(), "000013135")) {
            sysUnit.setUnitName("GJAQB");
            if (StringUtils.isNotBlank(sysUnit.getContact())) {
                sysUnit.setContact("XXX");
            }
            if (StringUtils.isNotBlank(sysUnit.getPhone())) {
                sysUnit.setPhone("XXX");
            }
            if (StringUtils.isNotBlank(sysUnit.getMobile())) {
                sysUnit.setMobile("XXX");
            }
        }
        List<StaImportUnit> sysUnits = new ArrayList<>();
        sysUnits.add(sysUnit);
        OxxFileUtils.createAndOutXml(sysUnits, headmsg, "unitInfo", dir, "unitInfo");
        return securityClass;
    }

    /**
     * Imports the previously checked package; when newUnitIdList is not null, old unit ids are replaced by the new ones.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importData(String file, String type, List<StaValidateUnitSubDto> newUnitIdList) throws Exception {

        // Must be set before the file loop so that clearData runs before the first insert.
        flag.set(true);
        // The archive read here is the per-user temp file that importCheckData saved.
        File zipFile = new File(getTempUploadFile());
        String unzipPath = getTempUploadUnzipPath();
        File unzipDir = new File(unzipPath);
        // The unpack folder is emptied, or created if missing, so that no files from an earlier
        // check get imported.
        if (unzipDir.exists() && unzipDir.isDirectory()) {
            FileUtils.cleanDirectory(unzipDir);
        } else {
            FileUtils.mkPermittedDirs(unzipDir);
        }
        CompressUtils.unZip4j(zipFile, unzipPath, "12380User");

        // Read before the data files; when the package comes from another unit, the current unit's
        // codes are set on it as parent codes.
        StaImportUnit unitInfo = getUnitInfo(unzipPath);

        List<StaImportUnit> subUnitList = getSubUnitList(unzipPath);
        // data files, without the unit info files
        File[] oxxFiles = unzipDir.listFiles((dir, name) -> !StringUtils.equals(name, "unitInfo.oxx")
                && !StringUtils.equals(name, "subUnitList.oxx"));

        // import the operation log packed as zip
        boolean isDel = false;
        List<File> fileList = new ArrayList<>(oxxFiles.length);
        Collections.addAll(fileList, oxxFiles);
        // Each .zip entry is imported as an operation log and dropped from the list, so only XML
        // files reach the parsing loop below.
        for (Iterator<File> iterator = fileList.iterator(); iterator.hasNext();) {
            File ff = iterator.next();
            String fileName = ff.getName();
            if (fileName.endsWith(".zip")) {
                isDel = true;
                sysOperLoginfoService.importOperLog(ff);
                iterator.remove();
            }
        }
        oxxFiles = fileList.toArray(new File[fileList.size()]);
        Map<String, String> headMap = getHeadMsg(unzipPath);

        // If the package has no log zip, the stored operation log of type "3" for the header's
        // unit and year is cleared.
        if (!isDel) {
            sysOperLoginfoService.clearOperLog("3", headMap.get("uploadUnitId"), headMap.get("year"));
        }

        Map<String, String> newUnitIdMap = new HashMap<>();
        // A null list means no replacement. Otherwise replaceNewUnitId fills newUnitIdMap with old
        // id to new id, and the header's uploading unit is switched too, so clearData and the
        // stamped records both use the new id.
        if (newUnitIdList != null) {
            staImportUnitService.replaceNewUnitId(unitInfo, subUnitList, newUnitIdList, newUnitIdMap);

            String unitId = headMap.get("uploadUnitId");
            if (newUnitIdMap.containsKey(unitId)) {
                unitId = newUnitIdMap.get(unitId);
                headMap.put("uploadUnitId", unitId);
            }
        }

        String year = headMap.get("year");
        // The unit tables are keyed by the previous year: "2023" gives "2022".
        String unitYear = (Integer.parseInt(year) - 1) + "";
        for (File oxxFile : oxxFiles) {
            Document document = DomUtils.getXMLByFile(oxxFile);
            Element rootElement = document.getRootElement();
            // Each child of report is a node named after a record type, such as familymember. Each
            // grandchild is one record whose attributes hold the fields.
            Element reportElement = rootElement.element("report");
            List<Element> elements = reportElement.elements();
            // node name -> records of the node
            Map<String, JSONArray> nodeDataMap = Maps.newHashMap();
            for (Element ele : elements) {
                String nodename = ele.getName();
                JSONArray resultInfo = new JSONArray();
                List<Element> childElements = DomUtils.getChildElements(ele);
                for (Element element : childElements) {
                    JSONObject info = new JSONObject();
                    List<Attribute> dataattributes = element.attributes();
                    for (Attribute att : dataattributes) {
                        String attributeName = att.getName();
                        // Attribute values are trimmed, and each record becomes a JSON object
                        // keyed by attribute name, which upload later maps onto the pojo.
                        String attributeValue = att.getValue().trim();
                        info.put(attributeName, attributeValue);
                    }
                    // Every record gets the header's uploading unit, batch id and export time,
                    // plus the current time and the report year.
                    info.put("uploadDate", new Date());
                    info.put("uploadUnitId", headMap.get("uploadUnitId"));
                    info.put("uploadUnitName", headMap.get("uploadUnitName"));
                    info.put("iBatchYear", year);
                    info.put("batchId", headMap.get("batchId"));
                    info.put("dtupload", headMap.get("dtupload"));
                    resultInfo.add(info);
                }
                // If a file repeats a node name, the later node's records replace the earlier ones
                // in this map.
                nodeDataMap.put(nodename, resultInfo);
            }
            // clear the old data only once per import
            if (flag.get()) {
                clearData(year, unitYear, headMap.get("uploadUnitId"), subUnitList);
                flag.set(Boolean.FALSE);
            }
            upload(nodeDataMap, newUnitIdMap);
        }
        // Unit records are saved only after all data files are loaded, under type 2 and the
        // previous year.
        staImportUnitService.save(unitInfo, subUnitList, 2, Integer.parseInt(unitYear));
        // Temp files are removed only on success. An exception rolls the transaction back, because
        // rollbackFor covers Exception, and leaves the files in place.
        FileUtils.delQuietly(zipFile);
        FileUtils.deleteDirectory(unzipDir);
        String count = headMap.get("count");
        String upName = headMap.get("uploadUnitName");
        String log="";
        // Only year "2021" adds a year range to the log text; for other years that part is empty.
        if ("2021".equals(year)) {
            log = "2014\u81f32021";
        }
        // The count comes from the package header as written at export, not from the number of
        // rows inserted.
        log = "\u3010\u914d\u5076\u5df2\u79fb\u5c45\u56fd\uff08\u5883\uff09\u5916\u4fe1\u606f\u3011\uff1a\u5bfc\u5165\u4e86" + log + "\u5e74" + upName + "\u914d\u5076\u5df2\u79fb\u5c45\u56fd(\u5883)\u5916\u6570\u636e\u5305\uff0c\u5171\u8ba1" + count + "\u540d\u62a5\u544a\u4eba\u4fe1\u606f";
        AuthUtil.setLogContent(log);

    }

    @Override
    public String getTempUploadPath() {
        String tempUploadPath = getTempUploadUnzipPath();
        PathUtils.mkdirs(tempUploadPath);
        return tempUploadPath;
    }

    @Override
    public void cleanTempUploadPath() {
        PathUtils.cleanDir(getTempUploadUnzipPath());
    }

    /**
     * Builds the base folder static/familyMember under the absolute class path and creates it on
     * every call.
     */
    private String initUploadPath() {
        String uploadPath = PathUtils.join(PathUtils.getAbsoluteClassPath(), "static", "familyMember");
        FileUtils.mkPermittedDirs(uploadPath);
        return uploadPath;
    }

    private String getTempUploadFile() {
        // One temp archive per user, named after the user id, so a new check overwrites that
        // user's previous upload.
        return initUploadPath() + File.separator + AuthUtil.getUser().getUserId() + ".zzb";
    }

    private String getTempUploadUnzipPath() {
        // The trailing separator lets callers append file names such as "unitInfo.oxx" directly.
        return initUploadPath() + File.separator + AuthUtil.getUser().getUserId() + File.separator;
    }

    @Override
    public Map<String, Object> importCheckData(MultipartFile file, String type) throws Exception {
        // Only the file-name ending is checked here; the content is checked after unpacking.
        if (file == null || !file.getOriginalFilename().endsWith(".zzb")) {
            throw new RuntimeException("\u8bf7\u4e0a\u4f20\u6b63\u786eZIP\u538b\u7f29\u6587\u4ef6");
        }
        String tempFile = getTempUploadFile();
        // Any earlier temp archive of this user is deleted before the new upload is stored in its
        // place.
        FileUtils.delFile(tempFile);
        file.transferTo(new File(tempFile));
        FileUtils.setPermissions(tempFile);

        String unzipPath = getTempUploadUnzipPath();
        File unzipDir = new File(unzipPath);
        if (unzipDir.exists() && unzipDir.isDirectory()) {
            FileUtils.cleanDirectory(unzipDir);
        } else {
            FileUtils.mkPermittedDirs(unzipDir);
        }

        File zipFile = new File(tempFile);
        CompressUtils.unZip4j(zipFile, unzipPath, "12380User");
        // the package may only contain oxx and zip files
        File[] oxxFiles = unzipDir.listFiles();
        // Any entry that is neither .oxx nor .zip rejects the whole package.
        for (File oxxFile : oxxFiles) {
            if (!oxxFile.getName().endsWith(".oxx") && !oxxFile.getName().endsWith(".zip")) {
                throw new RuntimeException("\u8be5\u6570\u636e\u5305\u4e0e\u4e1a\u52a1\u4e0d\u7b26\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
            }
        }
        File unitInfoFile = new File(unzipPath + "unitInfo.oxx");
        if (!unitInfoFile.exists()) {
            throw new RuntimeException("\u8be5\u6570\u636e\u5305\u4e0e\u4e1a\u52a1\u4e0d\u7b26\u6216\u7248\u672c\u8f83\u4f4e\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
        }
        // The head/data element of unitInfo.oxx holds the attributes that exportByYear put into
        // the header map.
        Element headData = DomUtils.getXMLByFile(unitInfoFile).getRootElement().element("head").element("data");
        if (headData == null) {
            throw new RuntimeException("\u8be5\u6570\u636e\u5305\u4e0e\u4e1a\u52a1\u4e0d\u7b26\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
        }
        Map<String, String> attributesFromNodeToMap = DomUtils.getAttributesFromNodeToMap(headData);
        // dataType must be "familymember", the value exportByYear writes, so packages from other
        // modules are refused.
        if (!"familymember".equals(attributesFromNodeToMap.get("dataType"))) {
            throw new RuntimeException("\u8be5\u6570\u636e\u5305\u4e0e\u4e1a\u52a1\u4e0d\u7b26\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9");
        }
        String uploadUnitId = attributesFromNodeToMap.get("uploadUnitId");
        String uploadUnitName = attributesFromNodeToMap.get("uploadUnitName");
        String year = attributesFromNodeToMap.get("year");
        int unitYear = Integer.parseInt(year) - 1;
        // The minimum package version comes from a system switch, falling back to the constant's
        // default when the switch is blank.
        String versionlimit = systemSwitchService.getSwitchByName(SystemSwitchConstants.SPOUSE_RECEVER_LIMIT.getName());
        if (StringUtils.isBlank(versionlimit)) {
            versionlimit = SystemSwitchConstants.SPOUSE_RECEVER_LIMIT.getValue();
        }
        String versionMsg = "\u5f53\u524d\u4e0a\u62a5\u6570\u636e\u5305\u7248\u672c\u8f83\u4f4e\uff0c\u4e3a\u9632\u6b62\u6570\u636e\u6709\u8bef\uff0c\u9700\u4e0b\u7ea7\u5355\u4f4d\u5347\u7ea7\u81f3" + versionlimit + "\u53ca\u4ee5\u4e0a\u7248\u672c\u540e\uff0c\u91cd\u65b0\u5bfc\u51fa\u4e0a\u62a5\u6570\u636e\u5305\uff0c\u5e76\u4e0a\u62a5\u7ed9\u672c\u5355\u4f4d\uff0c\u91cd\u65b0\u63a5\u6536\uff01";
        // A package without sysVersion, or with one lower than the limit, is refused with the same
        // message.
        if (!attributesFromNodeToMap.containsKey("sysVersion")) {
            throw new RuntimeException(versionMsg);
        }
        String dataVersion = attributesFromNodeToMap.get("sysVersion");
        if (VersionUtils.compareSoftVersion(dataVersion, versionlimit) < 0) {
            throw new RuntimeException(versionMsg);
        }

        StaImportUnit unitInfo = getUnitInfo(unzipPath);

        String typeNum = attributesFromNodeToMap.get("typeNum");
        // Aggregated packages (typeNum "1") cannot be received by the unit that exported them, and
        // their unit version must be accepted by VersionUtils against the current user's version.
        if ("1".equals(typeNum)) {
            if (StringUtils.equals(AuthUtil.getUser().getOrgId(), uploadUnitId)) {
                throw new RuntimeException("\u672c\u5355\u4f4d\u6c47\u603b\u7edf\u8ba1\u4e0a\u62a5\u5bfc\u51fa\u5305\uff0c\u4e0d\u80fd\u4e0a\u62a5\u63a5\u6536\u5230\u672c\u5355\u4f4d\uff01");
            }
            // Prefers unitVersion from the header and falls back to the version in the unit info.
            String unitVersion = getUnitVersion(attributesFromNodeToMap, unitInfo);

            boolean flag = VersionUtils.isAllowImport(unitVersion, AuthUtil.getUser().getVersion());
            if (!flag) {
                throw new RuntimeException("\u8f6f\u4ef6\u7248\u672c\u4e0d\u7b26\uff0c\u4e0d\u80fd\u5bfc\u5165\u6570\u636e");
            }
        }

        List<StaImportUnit> subUnits = getSubUnitList(unzipPath);

        // Validation runs under type 2 for the previous year, the same keys importData uses when
        // it saves the units.
        StaValidateUnitDto validate = staImportUnitService.validate(unitInfo, subUnits, 2, unitYear);
        List<String> errors = validate.getErrors();
        if (CollectionUtils.isNotEmpty(errors)) {
            String unitsError = String.join(";", errors);

            // Only the unpack folder is removed; the temp archive stays so importData can reuse it
            // after the user chooses new unit ids.
            FileUtils.deleteDirectory(unzipDir);
            // When unit ids may be changed, status "4" returns the errors and units so the caller
            // can send a newUnitIdList back to importData. Otherwise the errors, joined with ";",
            // are thrown.
            if (staImportUnitService.openStatisticsunitidModify()) {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap.put("statusCode", "4");
                resultMap.put("filePath", zipFile.getAbsolutePath());
                resultMap.put("message", unitsError);
                resultMap.put("year", unitYear);
                resultMap.put("errorUnit", validate.getErrorUnit());
                resultMap.put("packageUnits", validate.getPackageUnits());
                return resultMap;
            }
            throw new RuntimeException(unitsError);
        }

        /** data of this unit already exists: ask whether to overwrite */
        boolean exist = staImportUnitService.exist(unitInfo, 2, unitYear);
        if (exist) {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("statusCode", "2");
            resultMap.put("filePath", zipFile.getAbsolutePath());
            resultMap.put("message", uploadUnitName + "\u4e0a\u62a5\u7684\u6570\u636e\u5df2\u5b58\u5728\uff0c\u662f\u5426\u8986\u76d6\uff1f");
            FileUtils.deleteDirectory(unzipDir);
            return resultMap;
        }

        // Status "1" means the package can be imported straight away; importData cleans the unpack
        // folder that is still present.
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("statusCode", "1");
        resultMap.put("filePath", zipFile.getAbsolutePath());
        resultMap.put("message", "");
        return resultMap;
    }

    /**
     * Header unitVersion wins whenever the key is present, even if its value is empty.
     */
    private String getUnitVersion(Map<String, String> headMap, StaImportUnit unitInfo) {
        if (headMap.containsKey("unitVersion")) {
            return headMap.get("unitVersion");
        } else {
            return unitInfo.getVersion();
        }
    }

    /**
     * Deletes the previously imported data of the uploading unit and its sub-units.
     */
    private void clearData(String iBatchYear, String unitYear, String uploadUnitId, List<StaImportUnit> subUnits) {
        // The set removes duplicates among the uploading unit, its sub-units and the extra units
        // the service returns.
        Set<String> unitList = new HashSet<>();
        unitList.add(uploadUnitId);
        if (CollectionUtils.isNotEmpty(subUnits)) {
            subUnits.stream().forEach(e -> unitList.add(e.getUnitId()));
        }

        List<String> unitsThatNeedDelete = staImportUnitService.getUnitsThatNeedDelete(uploadUnitId, 2, Integer.parseInt(unitYear));
        if (CollectionUtils.isNotEmpty(unitsThatNeedDelete)) {
            unitsThatNeedDelete.stream().forEach(e -> unitList.add(e));
        }

        logger.info("------------------clearData start... ");

        // Unit records are deleted by the previous year, while the upload rows below are deleted
        // by the report year as an integer.
        staImportUnitService.deleteHistory(new ArrayList<>(unitList), 2, Integer.parseInt(unitYear));
        Map<String, Object> param = new HashMap<>();
        param.put("iBatchYear", Integer.parseInt(iBatchYear));
        param.put("unitIdList", unitList);
        iFamilyMemberUploadMapper.deleteHistory(param);
        logger.info("------------------clearData end. ");

    }

    /**
     * Inserts the parsed records node by node, skipping null or empty arrays. Node names other
     * than the two handled cases are ignored.
     */
    void upload(Map<String, JSONArray> data, Map<String, String> newUnitIdMap) {

        Set<String> keySet = data.keySet();
        for (String nodeName : keySet) {
            JSONArray infoArray = data.get(nodeName);
            if (infoArray == null || infoArray.size() == 0) {
                continue;
            }
            switch (nodeName) {
                case "familymember": {
                    // Records are turned into pojos through their JSON text, so attribute names
                    // must match the pojo's property names.
                    List<IFamilyMemberUploadPojo> iFamilyMemberPojos = JSONArray.parseArray(infoArray.toJSONString(), IFamilyMemberUploadPojo.class);
                    for (IFamilyMemberUploadPojo pojo : iFamilyMemberPojos) {
                        // A blank security class gets SecurityUtil's default, which later counts
                        // in getMaxSecurityClass.
                        if (StringUtils.isBlank(pojo.getSecurityClass())) {
                            pojo.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
                        }

                        // replace old unit ids
                        String unitId = pojo.getUnitId();
                        // Unit id and uploading unit id are swapped only when the map holds an
                        // entry for the old value; an empty map leaves both unchanged.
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

                    this.insertPojos(iFamilyMemberPojos);
                }
                    break;
                case "familymemberrelation": {
                    // Relation records are inserted without any unit id replacement.
                    List<IFamilyMemberRelationUploadPojo> ifamilyMemberRelationPojos = JSONArray.parseArray(infoArray.toJSONString(),
                            IFamilyMemberRelationUploadPojo.class);
                    iFamilyMemberRelationUploadService.insertPojos(ifamilyMemberRelationPojos);
                }
                    break;
            }
        }
    }

    @Override
    public String checkUniques(String fyear) {
        return iFamilyMemberUploadMapper.checkUniques(fyear);
    }

    @Override
    public int update(IFamilyMemberUpload newIFamilyMemberUpload) {
        return iFamilyMemberUploadMapper.update(newIFamilyMemberUpload);
    }

    @Override
    public int delete(String id) {
        return iFamilyMemberUploadMapper.delete(id);
    }

    @Override
    public IFamilyMemberUpload getIFamilyMemberUpload(String id) {
        return iFamilyMemberUploadMapper.getIFamilyMemberUpload(id);
    }

    // serial number used for the masked reporter names
    private int GJAQB_REPORTNAME_SERIALNUM = 1;

    /**
     * Loads the records to export; for unit 000013135 the personal data is masked.
     */
    private List<IFamilyMemberUploadListDto> getListForExport(Map<String, Object> queryParam) {
        // Other units get the list unchanged; only unit 000013135 has every record masked.
        List<IFamilyMemberUploadListDto> list = iFamilyMemberUploadMapper.getList(queryParam);
        if (!"000013135".equals(AuthUtil.getUser().getUnit().getId())) {
            return list;
        }
        for (IFamilyMemberUploadListDto po : list) {
            int serial;
            synchronized (this) {
                serial = GJAQB_REPORTNAME_SERIALNUM++;
            }
            // Each record takes the next serial, zero-padded to six digits: serial 1 gives
            // "Z000001", serial 42 gives "Z000042".
            po.setReporterName("Z" + String.format("%06d", serial));
            po.setReporterIdcardNo("000000000000000000");
            po.setUnit("GJAQB");
            po.setUnitCode("GJAQB");
            po.setUnitZw("XXX");
            // Optional fields are replaced only when non-blank, so empty values stay empty in the
            // export.
            if (StringUtils.isNotBlank(po.getSpouseName())) {
                po.setSpouseName("XXX");
            }
            if (StringUtils.isNotBlank(po.getSpouseIdcard())) {
                po.setSpouseIdcard("000000000000000000");
            }
            if (StringUtils.isNotBlank(po.getSpouseUnitPost())) {
                po.setSpouseUnitPost("XXX");
            }
            if (StringUtils.isNotBlank(po.getNewPostOrUnAdjustReason())) {
                po.setNewPostOrUnAdjustReason("XXX");
            }
            if (StringUtils.isNotBlank(po.getDealInfo())) {
                po.setDealInfo("XXX");
            }
            if (StringUtils.isNotBlank(po.getWorkUnit())) {
                po.setWorkUnit("XXX");
            }
            if (StringUtils.isNotBlank(po.getA0192())) {
                po.setA0192("XXX");
            }
            if (StringUtils.isNotBlank(po.getNakedOffReason())) {
                po.setNakedOffReason("XXX");
            }
            if (StringUtils.isNotBlank(po.getRemark())) {
                po.setRemark("XXX");
            }
            // unit names are replaced by the unit ids
            if (StringUtils.isNotBlank(po.getUnitId())) {
                if (StringUtils.equals(po.getUnitId(), "000013135")) {
                    po.setUnitName("GJAQB");
                } else {
                    po.setUnitName(po.getUnitId());
                }
            } else {
                po.setUnitName("");
            }
            if (StringUtils.isNotBlank(po.getUploadUnitId())) {
                if (StringUtils.equals(po.getUploadUnitId(), "000013135")) {
                    po.setUploadUnitName("GJAQB");
                } else {
                    po.setUploadUnitName(po.getUploadUnitId());
                }
            } else {
                po.setUploadUnitName("");
            }
            po.setCreateDate(CommonConstants.GJAQB_EMPTY_DATE);
            po.setUpdateDate(CommonConstants.GJAQB_EMPTY_DATE);

        }
        return list;
    }

    /**
     * For unit 000013135 each relation row has its name, id number, work unit and dates replaced;
     * other units get the rows unchanged.
     */
    private List<IFamilyMemberRelationUploadListDto> getRelationListForExport(Map<String, Object> param) {
        List<IFamilyMemberRelationUploadListDto> list = iFamilyMemberRelationUploadService.getListFromMainInfo(param);
        if (!"000013135".equals(AuthUtil.getUser().getUnit().getId())) {
            return list;
        }
        for (IFamilyMemberRelationUploadListDto po : list) {
            po.setFmlymnbrName("XXX");
            po.setFmlymnbrIdcardNo("0");
            po.setMoveCityWorkUnit("XXX");
            // dates are replaced by placeholder dates
            po.setMoveDate("1900-01-01");
            po.setCreateDate(CommonConstants.GJAQB_EMPTY_DATE);
            po.setUpdateDate(CommonConstants.GJAQB_EMPTY_DATE);
        }
        return list;
    }

    /**
     * For unit 000013135 sub-unit names are replaced by their ids and contact fields with "XXX",
     * each only when non-blank.
     */
    private List<StaImportUnit> getSubUnitListForExport(String unitId, int year) {
        List<StaImportUnit> list = staImportUnitService.getSubUnits(unitId, 2, year);
        if (!"000013135".equals(AuthUtil.getUser().getUnit().getId())) {
            return list;
        }
        for (StaImportUnit po : list) {
            if (StringUtils.isNotBlank(po.getUnitName())) {
                po.setUnitName(po.getUnitId());
            }
            if (StringUtils.isNotBlank(po.getContact())) {
                po.setContact("XXX");
            }
            if (StringUtils.isNotBlank(po.getPhone())) {
                po.setPhone("XXX");
            }
            if (StringUtils.isNotBlank(po.getMobile())) {
                po.setMobile("XXX");
            }
        }
        return list;
    }

    /**
     * Reads the header attributes from unitInfo.oxx.
     *
     * @param unzipPath
     *            directory of the unpacked package
     */
    private Map<String, String> getHeadMsg(String unzipPath) {
        // Returns the head/data attributes of unitInfo.oxx as strings; importData takes year,
        // uploading unit, batch and count from them.
        Document document = DomUtils.getXMLByFile(new File(unzipPath + "unitInfo.oxx"));
        Element rootElement = document.getRootElement();
        Element head = rootElement.element("head");
        Element headData = DomUtils.getChildElement(head, "data");
        return DomUtils.getAttributesFromNodeToMap(headData);
    }

    /**
     * Reads the uploading unit from unitInfo.oxx.
     */
    private StaImportUnit getUnitInfo(String unzipPath) {
        File oxxFile = new File(unzipPath + "unitInfo.oxx");
        Element unitsElement = DomUtils.getXMLByFile(oxxFile).getRootElement().element("report").element("unitInfo");
        List<StaImportUnit> list = getStaImportUnit(unitsElement);
        // Takes the first unitInfo entry as the uploading unit; an empty list makes get(0) throw.
        StaImportUnit result = list.get(0);
        // A package from another unit gets the current unit's codes as its parent codes, linking
        // it under the receiver.
        if (!(AuthUtil.getUser().getOrgId()).equals(result.getUnitId())) {
            result.setParentCode(AuthUtil.getUser().getUnit().getUnitCode());
            result.setParentCodeSub(AuthUtil.getUser().getUnit().getUnitCodeSub());
        }
        return result;
    }

    /**
     * Reads the sub-units from subUnitList.oxx, or null when the file is missing.
     *
     * @param unzipPath
     *            directory of the unpacked package
     */
    private List<StaImportUnit> getSubUnitList(String unzipPath) {
        File oxxFile = new File(unzipPath + "subUnitList.oxx");
        // A null result, not an empty list, signals a package without sub-units, such as a type 0
        // export.
        if (!oxxFile.exists()) {
            return null;
        }
        Element unitsElement = DomUtils.getXMLByFile(oxxFile).getRootElement().element("report").element("subUnitList");
        return getStaImportUnit(unitsElement);
    }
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
            // Each unit is marked as reported. The package's id moves to unitId, and a new GUID
            // becomes the row id, so repeated imports do not reuse row ids.
            info.put("isReport", "1");
            info.put("unitId", info.get("id"));
            info.put("id", GuidUtil.get());
            result.add(JSONObject.toJavaObject(info, StaImportUnit.class));
        }
        return result;
    }

    @Override
    public String getMaxSecurityClass(Map<String, Object> paramMap) {
        String securityClass = iFamilyMemberUploadMapper.getMaxSecurityClass(paramMap);
        if (StringUtils.isBlank(securityClass)) {
            securityClass = "0";
        }
        return securityClass;
    }
}
