/*
 * Builds the downloadable files for spot-check verification exports: Excel sheets written cell by
 * cell with POI or filled into EasyExcel templates, Word letters rendered from FreeMarker
 * templates, XML data packages built with dom4j and encrypted with DESUtil, and zip archives that
 * bundle them. Most endpoints first delete a per-organization folder under the class path's static
 * directory, regenerate every file there, and return a relative path plus a download name. Letter
 * numbers and batch numbers are generated or reused through service calls, and entrust records and
 * their name-list links are rewritten in the database before the files are produced. The helper
 * methods share one parameter map whose keys (unitName, letterNum, year, checkType, organ and
 * others) the calling endpoint must fill before calling them. The logged-in user from AuthUtil
 * supplies the organization name, id, version and configuration switches used throughout.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.checkexport;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.alibaba.excel.write.metadata.fill.FillConfig;
import com.alibaba.fastjson.JSON;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckHanHaoDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckNameListEntrustMapDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckNumberChptDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.pojo.CheckEntrustPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckTypeListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.CheckExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.dto.ExcelExport;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustQueryService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckEntrustService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBatchService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckExportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckExportZJBService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameListService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.ReadAndWriteDoc_FreeMaker;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.easyexcel.ExcelMergeUtil;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.common.util.ZipUtil;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.code.city.CCityService;
import com.telvirel.personalmatters.management.service.db.MateService;
import com.telvirel.personalmatters.management.service.file.FileService;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.PrintSetup;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import static java.io.File.separator;

/**
 * 抽查核实 - 导出接口
 */
@RestController
@RequestMapping("/API/checkExportMajor")
public class CheckExportMajorController {

    /**
     * Basic-info service; its getCountByYears supplies the denominator of the check ratio when the
     * selected records' relation value has no "1", and its getCount supplies the people count for
     * the random-check letter rate.
     */
    @Autowired
    private IBasicinfoService iBasicinfoService;
    /**
     * Service that reads export rows and checks records; its createXmlData, exportWTHExcel,
     * exportCheckInfoEntrustLetter and exportJBXXExcel are separate from this controller's methods
     * of the same names and are used by exportWorkList.
     */
    @Autowired
    private CheckExportService checkExportService;
    @Autowired
    private CheckSchemeService checkSchemeService;
    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;
    @Autowired
    private CheckNameLiskeyService checkNameLiskeyService;
    @Autowired
    private CheckNameListService checkNameListService;
    @Autowired
    private SysUnitinfoService sysUnitinfoService;
    @Autowired
    private CheckEntrustService checkEntrustService;
    @Autowired
    private CheckBatchService checkBatchService;
    @Autowired
    private CheckSystemSetupService checkSystemSetupService;
    @Autowired
    private CCityService cCityService;
    /**
     * Statistics-side basic-info service; chosen instead of iBasicinfoService for the ratio
     * denominator when the relation value from getChecknumByentrust contains "1".
     */
    @Autowired
    private StaBasicinfoService staBasicinfoService;
    @Autowired
    private FileService fileService;
    @Autowired
    private MateService mateService;

    /**
     * Converts batch strings to BigInteger and back so batch lists can be sorted numerically, and
     * produces batch numbers when data is moved to entrust records.
     */
    @Autowired
    private CheckProfileManager checkProfileManager;
    /**
     * Used directly by getProDomicileAdd to resolve a household-registration value to a city row
     * and its parent row.
     */
    @Autowired
    private CCityMapper cCityMapper;

    /**
     * 导出名单
     *
     * @param id
     * @return
     * @throws IOException
     */
    @RequestMapping("/exportPersonList")
    @Loginfo(operKind = "5", operType = "2")
    public ReturnMsg exportPersonList(String id) throws IOException {
        // The organization name is used as a folder name, so each organization only clears and
        // rewrites its own export folder; deleting it first means no file from an earlier export
        // is left to be downloaded by mistake.
        String orgName = AuthUtil.getUser().getOrgName();
        String delPath = PathUtils.getClassPath() + "static" + separator + "checkExport" + separator + orgName;
        // The class path can contain percent escapes (spaces or non-ASCII folder names), so it is
        // decoded before it is used as a real file-system path; the same decode appears before
        // every file access in this class.
        delPath = URLDecoder.decode(delPath, "utf-8");
        FileUtils.delDirectory(delPath);
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        // Loads the scheme key rows for the given id; get(0) below requires at least one row,
        // otherwise an IndexOutOfBoundsException ends the request.
        List<CheckSchemeKeyPojo> checkSchemeKeyList = checkSchemeKeyService.getBySchemeKeyId(param);
        // Translates the scheme's check-type code to its display name with the "signCheckType"
        // dictionary; the name appears both in the file name and in the template title.
        String schemeName = TranslateExcelUtil.getCodeNameForCode("signCheckType", checkSchemeKeyList.get(0).getKeyCheckType());
        Map<String, Object> mapKey = new HashMap<>();
        mapKey.put("schemeKeyId", id);
        // Target "01" restricts the list to the reporters themselves, so relatives are not listed
        // and the total below counts reporters only.
        mapKey.put("target", "01");
        SecurityUtil.addSecurityParam(mapKey);
        List<CheckNameKeyDto> list = checkNameLiskeyService.getCheckNameKeyList(mapKey);
        // Numbers rows from 1 in list order and replaces the sex code with its dictionary name in
        // place, because the template prints these fields as they are.
        int i = 1;
        for (CheckNameKeyDto dto : list) {
            dto.setRowNum(i);
            dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
            i++;
        }
        // The file name starts with the marker for the highest security class found among the
        // listed rows, followed by the scheme name; for a scheme named S the result is the marker
        // plus "S抽查核实对象名单.xls".
        String fileName = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(list)) + schemeName + "抽查核实对象名单.xls";
        String path = "static" + separator + "checkExport" + separator + orgName + separator + fileName;
        String filePath = PathUtils.getClassPath() + path;
        filePath = URLDecoder.decode(filePath, "utf-8");
        // The target file is created before EasyExcel writes to it, so missing parent folders
        // exist at write time.
        FileUtils.createNewPermittedFile(filePath);
        String tempPath = PathUtils.getDecodedClassPath() + separator + "static" + separator + "easyexcel" + separator + "exportPersonListTemp.xls";
        ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
        WriteSheet writeSheet = EasyExcel.writerSheet().build();
        // forceNewRow inserts a new row for every list element, pushing any template rows below
        // the list placeholder down instead of overwriting them.
        FillConfig fillConfig = FillConfig.builder().forceNewRow(Boolean.TRUE).build();
        // The list is filled first and the single values second; finish flushes and closes the
        // workbook, and without it the file on disk would be incomplete.
        excelWriter.fill(list, fillConfig, writeSheet);
        // Single-value placeholders of the template: scheme name, organization, current date and
        // the number of listed reporters.
        Map<String, Object> map = new HashMap<>();
        map.put("schemeName", schemeName);
        map.put("orgName", AuthUtil.getUser().getOrgName());
        map.put("date", DateUtils.currentDate());
        map.put("total", list.size());
        excelWriter.fill(map, writeSheet);
        excelWriter.finish();
        Map<String, Object> returnMap = new HashMap<>();
        returnMap.put("path", path);
        returnMap.put("fileName", fileName);
        return ReturnMsg.consSuccess(returnMap);
    }

    /**
     * 查询函号设置
     *
     * @return
     */
    @RequestMapping("/queryLetterNumber")
    public ReturnMsg queryLetterNumber(String id) {
        // Reads the unit's system setup by the user's organization id and the scheme key by id;
        // only the setup object is sent back as the response data.
        HashMap<String, Object> map = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        String unitId = user.getOrgId();
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetup(unitId);
        CheckSchemeKeyPojo checkSchemeKeyPojo = checkSchemeKeyService.getById(id);
        map.put("checkSystemSetupPojo", checkSystemSetupPojo);
        map.put("checkSchemeKeyPojo", checkSchemeKeyPojo);
        if (map != null) {
            return ReturnMsg.consSuccess(checkSystemSetupPojo, "查询成功");
        } else {
            return ReturnMsg.consSuccess(null);
        }
    }

    /**
     * 验证函号是否被使用过
     *
     * @param letterNumber
     * @return
     */
    @PostMapping("/verifyLetterNumber")
    public ReturnMsg verifyLetterNumber(String letterNumber, String type) {
        // Both the number and its type are required; a blank value of either returns a failure
        // before any query runs.
        if (StringUtils.isBlank(letterNumber) || StringUtils.isBlank(type)) {
            return ReturnMsg.consFail("参数错误");
        }
        Map<String, Object> param = new HashMap<>();
        // Type "0" checks the assist-query number format and type "1" the entrust number format;
        // with the current year Y and letterNumber "12" they become "【Y】12号" and "〔Y〕12号". Any
        // other type leaves the map empty.
        if ("0".equals(type)) {
            param.put("assistNum", "【" + DateUtils.getYear(new Date()) + "】" + letterNumber + "号");
        }
        if ("1".equals(type)) {
            param.put("entrustNum", "〔" + DateUtils.getYear(new Date()) + "〕" + letterNumber + "号");
        }
        // A positive count means the formatted number already exists; the endpoint still answers
        // with success and only the message tells the client that the number is taken, so callers
        // must read the message.
        int count = checkExportService.verifyLetterNumber(param);
        if (count > 0) {
            return ReturnMsg.consSuccess("该函号已被使用");
        }
        return ReturnMsg.consSuccess();
    }

    /**
     * 导出协助查询工作表
     *
     * @param id           方案主键id
     * @param letterNumber 函号
     * @return
     */

    @RequestMapping("/exportWorkList")
    @Loginfo(operKind = "5", operType = "2", operContent = "【受理委托查询】导出协助查询", operatorFlag = true)
    public ReturnMsg exportWorkList(String id, String letterNumber, String oldLetterNumber) throws Exception {
        // Exports the assist-query work package for one key-check scheme: validates regions, fixes
        // the letter number, builds three documents and an encrypted XML package through
        // CheckExportService, then zips them.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        // 生成函号
        Map<String, Object> logMap = null;
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // 判断是否流转
        if ("1".equals(sysConfigSwitch.get("TRANSFER_BUTTON"))) {
            List<String> noList = new ArrayList<>();
            Map<String, Object> keyMap = new HashMap<>();
            keyMap.put("schemeKeyId", id);
            List<CheckNameKeyDto> keyList = checkNameLiskeyService.getIdCheckList(keyMap);
            for (CheckNameKeyDto dto : keyList) {
                if ("本人".equals(dto.getTarget()) && (StringUtils.isBlank(dto.getRegionNow()) || StringUtils.isBlank(dto.getRegionEver())) && !noList.contains(dto.getName())) {
                    noList.add(dto.getName());
                }
            }
            // Names are joined with 、 and the last separator is cut off, so names A and B give
            // "…人员：A、B，请维护后，继续操作"; the export stops before any file or number is changed.
            if (!noList.isEmpty()) {
                String msg = "存在未填写现任职地、曾任职地人员：";
                for (String name : noList) {
                    msg += name + "、";
                }
                msg = msg.substring(0, msg.length() - 1) + "，请维护后，继续操作";
                return ReturnMsg.consFail(msg);
            }
        }
        // Only a non-empty letterNumber creates or changes the scheme's letter number; the
        // returned map carries logLetterNum and batch. Otherwise an empty map is used, so the name
        // and log pieces taken from it come out as "" or null.
        if (!StringUtils.isEmpty(letterNumber)) {
            logMap = checkSchemeKeyService.createLetterNumber(letterNumber, id, user.getOrgId(), oldLetterNumber);
        } else {
            logMap = new HashMap<>();
        }

        // The export folder is wiped only after validation passed, so a rejected request leaves
        // the previous download in place.
        String delPath = PathUtils.getClassPath() + "static" + separator + "checkExport" + separator + user.getOrgName();
        delPath = URLDecoder.decode(delPath, "utf-8");
        FileUtils.delDirectory(delPath);
        //读文件名为 excel文件 word 各生成到指定位置
        CheckSchemeKeyPojo checkSchemeKey = checkSchemeKeyService.getById(id);
        param.put("dataVersion", checkSchemeKey.getVersion());
        String keyCheckType = checkSchemeKey.getKeyCheckType();
        map.put("unitId", user.getOrgId());
        // Takes the first parent unit of the user's organization; its id, name and codes are put
        // into param, so the package identifies the parent unit rather than the user's own unit. A
        // unit without a parent makes get(0) throw.
        SysUnitinfoListDto sysUnitinfoListDto = sysUnitinfoService.getParentUnitList(map).get(0);
        param.put("sysVersion", SysConfig.VERSION);
        param.put("id", id);
        param.put("unitId", sysUnitinfoListDto.getId());
        param.put("unitName", sysUnitinfoListDto.getUnitName());
        param.put("keyCheckType", keyCheckType);
        param.put("unitCode", sysUnitinfoListDto.getUnitCode());
        param.put("unitCodeSub", sysUnitinfoListDto.getUnitCodeSub());
        param.put("userId", user.getUserId());
        // typeNum "1" and the fileName are read by the service's createXmlData, which returns the
        // written path and the highest security class of the exported rows.
        param.put("typeNum", "1");
        param.put("fileName", user.getOrgName() + "抽查核实上报数据包.xml");
        SecurityUtil.addSecurityParam(param);
        List<String> list = new ArrayList<>();
        Map<String, Object> objectMap = checkExportService.createXmlData(param, list);
        // A missing security class becomes "", so the security prefix helper and the zip name
        // receive an empty value instead of null.
        String maxSecurityClass = objectMap.get("maxSecurityClass") == null ? "" : objectMap.get("maxSecurityClass").toString();
        param.put("maxSecurityClass", maxSecurityClass);
        // 打包
        String excelPath = checkExportService.exportWTHExcel(param);
        String wordPath = checkExportService.exportCheckInfoEntrustLetter(param);
        String pathExcel = checkExportService.exportJBXXExcel(param);
        String xmlPath = objectMap.get("path").toString();
        // The service returns the XML path relative to static/checkExport, so the absolute path is
        // rebuilt here.
        String sourcesXmlPath = PathUtils.getClassPath() + "static" + separator + "checkExport" + separator + xmlPath;
        sourcesXmlPath = URLDecoder.decode(sourcesXmlPath, "utf-8");
        // With a letter number L the suffix is "-L"; an XML named "pkg.xml" becomes "pkg-L.cc",
        // and without a number it becomes "pkg.cc".
        String logLetterNum = logMap.get("logLetterNum") == null ? "" : "-" + logMap.get("logLetterNum");
        String ccFilePath = sourcesXmlPath.replaceAll(".xml", logLetterNum + ".cc");

        // The encrypted output file is created and given permissions before DESUtil writes into
        // it.
        File decXmlFilecc = FileUtils.createNewFile(ccFilePath);
        FileUtils.setPermissions(decXmlFilecc);
        String desXmlFilePath = decXmlFilecc.getPath();
        // The plain XML is encrypted into the .cc file and then deleted, so only the encrypted
        // package goes into the zip; an exception here returns a failure and no zip is built.
        try (FileInputStream inputStream = new FileInputStream(new File(sourcesXmlPath))) {
            DESUtil.encrypt(inputStream, desXmlFilePath);
            FileUtils.delFile(sourcesXmlPath);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("数据包加密失败");
        }

        // The zip goes into a "zip" subfolder of the same organization folder, created with
        // permissions if missing.
        String zipPath = PathUtils.getClassPath() + "static" + separator + "checkExport" + separator + user.getOrgName();
        zipPath = URLDecoder.decode(zipPath, "utf-8");
        String zipDirPath = "zip";
        FileUtils.mkPermittedDirs(zipPath + separator + zipDirPath);
        String suffix = "";
        // Units in locate area "nx" whose version appears in the listed codes get a suffix in the
        // archive name when the server runs on Windows.
        if ("nx".equals(user.getUnit().getLocateArea()) && "04,05,06,07".contains(user.getUnit().getVersion()) && SystemUtils.IS_OS_WINDOWS) {
            suffix = "（非信创环境）";
        }
        // Archive name = security prefix + letter number (or "") + "-" + organization + "查询工作表" +
        // suffix; with letter number L and organization O and no prefix or suffix it is
        // "L-O查询工作表".
        String name = SecurityUtil.prefix(maxSecurityClass) + (logMap.get("logLetterNum") == null ? "" : logMap.get("logLetterNum")) + "-" + user.getOrgName() + "查询工作表" + suffix;
        String zipfileName = separator + name + ".zip";
        List<File> fileList = new ArrayList<>();
        // The archive holds four files: the entrust letter sheet, the Word letter, the basic
        // information sheet and the encrypted data package.
        fileList.add(new File(excelPath));
        fileList.add(new File(wordPath));
        fileList.add(new File(pathExcel));
        desXmlFilePath = URLDecoder.decode(desXmlFilePath, "utf-8");
        fileList.add(new File(desXmlFilePath));
        try {
            // CompressUtils.zipFile is called with null as its third argument; a ZipException
            // returns a failure message.
            CompressUtils.zipFile(fileList, zipPath + separator + zipDirPath + zipfileName, null);
        } catch (ZipException e) {
            e.printStackTrace();
            return ReturnMsg.consFail("压缩文件失败");
        }
        // The service result map is reused as the response, with its path replaced by the zip's
        // relative path and a download file name added.
        objectMap.put("path", "static" + separator + "checkExport" + separator + user.getOrgName() + separator + zipDirPath + zipfileName);
        objectMap.put("filename", name + ".zip");
        AuthUtil.setLogModule("2");
        // The operation log records the batch and letter number from logMap; when no letter number
        // was given both print as null.
        AuthUtil.setLogContent("【重点查核】：导出协助查询工作表，批次号为" + logMap.get("batch") + "，函号（委托单位文号）为【" + logMap.get("logLetterNum") + "】");
        return ReturnMsg.consSuccess(objectMap, "导出成功");
    }

    @RequestMapping("/getByNumber")
    public ReturnMsg getByNumber(String batch) {
        // Reports whether an entrust record exists for the given batch in the user's unit,
        // returning the first record's id when found.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        // A null or empty batch skips the query and answers success=false with the message
        // "false".
        if (batch != null && !"".equals(batch)) {
            param.put("unitId", user.getOrgId());
            param.put("batch", batch);
            List<CheckEntrustDto> list = checkEntrustService.getByLetterNumber(param);
            if (list.size() > 0) {
                map.put("success", true);
                map.put("entrustId", list.get(0).getId());
            } else {
                map.put("success", false);
            }
            return ReturnMsg.consSuccess(map);
        } else {
            map.put("success", false);
            return ReturnMsg.consSuccess(map, "false");
        }
    }

    @RequestMapping("/copySchemeData")
    @Loginfo(operKind = "17", operType = "2", operContent = "本级数据转到受理委托", operatorFlag = true)
    public ReturnMsg copySchemeData(CheckSchemeKeyDto check) throws IllegalArgumentException, IllegalAccessException {
        // Moves one key-check scheme's selected people into the entrust (受理委托) tables: optional
        // region check, batch number, replacement of any earlier entrust record, then one link row
        // per person.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        CheckSchemeKeyPojo checkSchemeKeyPojo = checkSchemeKeyService.getById(check.getId());
        // The scheme key's data version is copied onto the new entrust record.
        String dataVersion = checkSchemeKeyPojo.getVersion();
        param.put("schemeKeyId", check.getId());
        // 判断是否流转
        Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
        // Same region validation as in exportWorkList: reporters missing a current or former work
        // region block the transfer and are listed by name.
        if ("1".equals(sysConfigSwitch.get("TRANSFER_BUTTON"))) {
            List<String> noList = new ArrayList<>();
            List<CheckNameKeyDto> keyList = checkNameLiskeyService.getIdCheckList(param);
            for (CheckNameKeyDto dto : keyList) {
                if ("本人".equals(dto.getTarget()) && (StringUtils.isBlank(dto.getRegionNow()) || StringUtils.isBlank(dto.getRegionEver())) && !noList.contains(dto.getName())) {
                    noList.add(dto.getName());
                }
            }
            if (!noList.isEmpty()) {
                String msg = "存在未填写现任职地、曾任职地人员：";
                for (String name : noList) {
                    msg += name + "、";
                }
                msg = msg.substring(0, msg.length() - 1) + "，请维护后，继续操作";
                return ReturnMsg.consFail(msg);
            }
        }
        //生成批次号
        if (StringUtils.isEmpty(checkSchemeKeyPojo.getNumber())) {
            checkSchemeKeyService.createNumber(check.getId(), check.getKeyCheckDate().toString(), user.getOrgId());
            checkSchemeKeyPojo = checkSchemeKeyService.getById(check.getId());
            checkProfileManager.importantConverCommission(check, checkSchemeKeyPojo);
        } else {
            // A scheme that already has a number only pushes the request's number to its name rows
            // as batchNo.
            param.put("batchNo", check.getNumber());
            checkNameLiskeyService.updateBatchNo(param);
        }

        //获取所有方案间关联的数据
        List<CheckNameKeyDto> list = checkNameLiskeyService.getCheckNameKeyList(param);
        String keyCheckType = checkSchemeKeyService.getById(check.getId()).getKeyCheckType();
        CheckEntrustDto checkEntrustDto = checkEntrustService.getEntrustDataById(param);

        // Defaults for a first transfer: empty numbers, no feedback date, and "否" for both the
        // function-department and assist flags.
        String functionTempNum = "";
        String assistTempNum = "";
        String postAssistNum = "";
        Date feedBackDate = null;
        String entrustFunction = "否";
        String entrustAssist = "否";
        // When an earlier entrust record exists, its numbers, feedback date and flags are carried
        // over and the record is deleted, so repeating the transfer replaces it while keeping
        // already issued letter numbers.
        if (checkEntrustDto != null && checkEntrustDto.getId() != null && !"".equals(checkEntrustDto.getId())) {
            functionTempNum = checkEntrustDto.getFunctionNum();
            assistTempNum = checkEntrustDto.getAssistNum();
            postAssistNum = checkEntrustDto.getPostAssistNum();
            feedBackDate = checkEntrustDto.getFeedbackDate();
            entrustFunction = checkEntrustDto.getEntrustFunction();
            entrustAssist = checkEntrustDto.getEntrustAssist();
            //重新生成新数据
            checkEntrustService.deleteById(checkEntrustDto.getId());
        }


        // Counts only reporters (target "01") of the scheme; this is the people count stored per
        // check type.
        Map<String, Object> t_queryParam = new HashMap<>();
        t_queryParam.put("schemeKeyId", check.getId());
        t_queryParam.put("target", "01");
        int peopleNum = checkNameLiskeyService.getCheckNameKeyList(t_queryParam).size();


        //t_check_entrust表新增数据
        CheckEntrustDto CE = new CheckEntrustDto();
        // Serial number 1 and check type "1" mark records from key checks; copySchemeDataForRandom
        // writes 2 and "0".
        CE.setId(GuidUtil.get());
        CE.setSerialNum(1);
        CE.setImportDate(new Date());
        CE.setCheckType("1");
        CE.setKeyCheckType(keyCheckType);
        // 按查核类别记录人数
        Map<String, Integer> checkTypeMap = new HashMap<>();
        checkTypeMap.put(keyCheckType, peopleNum);
        String checkTypeJson = JSON.toJSONString(checkTypeMap);

        CE.setCheckTypeJson(checkTypeJson);
        CE.setFeedback("0");
        CE.setFeedbackDate(feedBackDate);
        CE.setBatch(check.getNumber());
        CE.setFunctionNum(functionTempNum);
        CE.setAssistNum(assistTempNum);
        CE.setPostAssistNum(postAssistNum);
        // The entrust number is the scheme key's letter number, taken from the reloaded object
        // when a number was just created.
        CE.setEntrustNum(checkSchemeKeyPojo.getLetterNumber());
        CE.setEntrustUnitId(user.getOrgId());
        CE.setEntrustUnit(user.getOrgName());
        CE.setEntrustFunction(entrustFunction);
        CE.setEntrustAssist(entrustAssist);
        // The contact and phone come from the first unit matching the user's unit id and sub code;
        // an empty result leaves both as "".
        param.put("unitId", user.getOrgId());
        param.put("unitCodeSub", user.getUnit().getUnitCodeSub());
        List<SysUnitinfoListDto> unitList = sysUnitinfoService.getUnitList(param);
        CE.setContact(unitList.size() > 0 ? unitList.get(0).getContact() : "");
        CE.setContactPhone(unitList.size() > 0 ? unitList.get(0).getPhone() : "");
        CE.setCreateBy(user.getOrgId());
        CE.setCreateUserId(user.getUserId());
        CE.setCreateDate(new Date());
        CE.setVersion(dataVersion);
        checkEntrustService.insertCheckEntrust(CE);

        //t_check_name_key_list_entrust表新增数据
        for (CheckNameKeyDto CN : list) {
            //先删除关联关系
            if (checkEntrustDto != null && checkEntrustDto.getId() != null && !"".equals(checkEntrustDto.getId())) {
                String nameListId = CN.getId();
                checkNameLiskeyService.deleteEntrustId(nameListId);
            }

            CheckNameLiskeyPojo pojo = new CheckNameLiskeyPojo();
            pojo.setId(GuidUtil.get());
            pojo.setNameListId(CN.getId());
            pojo.setEntrustId(CE.getId());

            checkNameLiskeyService.insertNameListEntrustMap(pojo);
        }
        map.put("msg", "数据转出成功!");
        // The log line names the batch number sent in the request.
        AuthUtil.setLogContent("【查核对象选取】：批次号【" + check.getNumber() + "】转到受理委托成功");
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Thin wrapper over the two-argument CompressUtils.zipFile; used for the department-package
     * archives.
     */
    public void createZip(List<File> fileList, String zipPath) throws ZipException {
        CompressUtils.zipFile(fileList, zipPath);
    }

    /**
     * Writes a zip through ZipUtil into a stream opened on zipPath; the 4JL export uses it for the
     * outer archive, whose list contains a folder as well as a zip file.
     */
    private void createZip2(List<File> fileList, String zipPath) throws FileNotFoundException {
        //获取bos流
        FileOutputStream fos2 = new FileOutputStream(new File(zipPath));
        ZipUtil.toZip(fileList, fos2);
    }


    /**
     * 自选: 导出基本信息情况表
     *
     * @param year 年份
     * @return
     */
    @PostMapping("/exportPersonByYear")
    public ReturnMsg exportPersonByYear(int year, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        // Builds the yearly random-check person list with POI directly (no template) and returns
        // its download info.
        LoginUser user = AuthUtil.getUser();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String delPath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
        delPath = URLDecoder.decode(delPath, "utf-8");
        FileUtils.delDirectory(delPath);
        // Layout: title at row 0 merged over columns A–E, unit name (A–C) and today's date (D–E)
        // at row 1, headers written by ExcelUtil.generateHead, data from row index 3, then a total
        // row.
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb, (short) 24, "宋体", true, "center", "center", "none");
        Row row1 = sheet.createRow(0);
        row1.setHeight((short) 1200);
        Cell ce = row1.createCell(0);
        ce.setCellStyle(style1);
        ce.setCellValue(year + "年度随机抽查核实对象名单");
        CellRangeAddress region = new CellRangeAddress(0, 0, 0, 4);
        sheet.addMergedRegion(region);
        Row row2 = sheet.createRow(1);
        row2.setHeight((short) 450);
        HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "left", "none");
        Cell ce1 = row2.createCell(0);
        ce1.setCellStyle(style2);
        ce1.setCellValue("单位: " + user.getOrgName());
        HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "right", "right", "none");
        Cell ce2 = row2.createCell(3);
        ce2.setCellStyle(style3);
        ce2.setCellValue("日期: " + sdf.format(new Date()));
        CellRangeAddress re1 = new CellRangeAddress(1, 1, 0, 2);
        sheet.addMergedRegion(re1);
        CellRangeAddress re2 = new CellRangeAddress(1, 1, 3, 4);
        sheet.addMergedRegion(re2);

        int headWidth[] = {3500, 6000, 4500, 8000, 8000};
        String headTitle[] = new String[]{"序号", "姓名", "性别", "单位", "职务"};
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 500, style_head, 3);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "center", "center", "thin");
        Map<String, Object> param = new HashMap<>();
        param.put("year", year);
        List<CheckExport> listExport = checkExportService.selDataByYear(param);
        // Sex codes are replaced by their dictionary names in the loaded list before any cell is
        // written.
        listExport.stream().forEach(it -> it.setSex(TranslateExcelUtil.getCodeNameForCode("sex", it.getSex())));
        // s keeps the index of the last data row so the total row can go right after it: 5 rows
        // fill indexes 3–7, s ends at 4, and the total lands at index 8. With no rows s stays 0
        // and the total is at index 4.
        int s = 0;
        for (int i = 0; i < listExport.size(); i++) {
            CheckExport CE = listExport.get(i);
            int rowNum = i + 3;
            int index = i + 1;
            Row row = sheet.createRow(rowNum);
            row.setHeight((short) 500);
            Cell c0 = row.createCell(0);
            c0.setCellStyle(style_text);
            c0.setCellValue(index);
            Cell c1 = row.createCell(1);
            c1.setCellStyle(style_text);
            // Null name, sex, unit or position fields are written as "", so every cell in the row
            // exists and shows its border style.
            c1.setCellValue(CE.getName() == null ? "" : CE.getName());
            Cell c2 = row.createCell(2);
            c2.setCellStyle(style_text);
            c2.setCellValue(CE.getSex() == null ? "" : CE.getSex());
            Cell c3 = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue(CE.getWorkUnit() == null ? "" : CE.getWorkUnit());
            Cell c4 = row.createCell(4);
            c4.setCellStyle(style_text);
            c4.setCellValue(CE.getPosition() == null ? "" : CE.getPosition());
            s = i;
        }
        HSSFCellStyle style = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", true, "right", "right", "none");
        Row row = sheet.createRow(s + 4);
        row.setHeight((short) 500);
        Cell cell = row.createCell(0);
        cell.setCellStyle(style);
        cell.setCellValue("合计: " + listExport.size() + "人");
        // The total row is merged across columns A–E so the "合计" text spans the table width.
        CellRangeAddress cra1 = new CellRangeAddress(s + 4, (short) s + 4, 0, 4);
        sheet.addMergedRegion(cra1);
        //保存Excel文件
        String filePath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
        filePath = URLDecoder.decode(filePath, "utf-8");
        // ExcelUtil.writeExcel saves the workbook in the organization's checkData folder; the path
        // returned to the client assumes it adds the ".xls" extension to the given name.
        ExcelUtil.writeExcel(wb, year + "年度随机抽取结果明细表", filePath);
        Map<String, Object> map = new HashMap<>();
        map.put("path", "static" + separator + "checkData" + separator + user.getOrgName() + separator + year + "年度随机抽取结果明细表.xls");
        map.put("filename", year + "年度随机抽取结果明细表.xls");
        // The download info map and the optional pwd (default "") pass through
        // CompressUtils.compress, whose result becomes the response data.
        return ReturnMsg.consSuccess(CompressUtils.compress(map,pwd), "导出成功");
    }

    /**
     * 获取上级单位信息
     *
     * @return ReturnMsg
     */
    @PostMapping("/getUnitList")
    public ReturnMsg getUnitList() throws IllegalArgumentException, IllegalAccessException {
        // Returns the user's parent units together with their count under "num".
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        String unitId = AuthUtil.getUser().getOrgId();
        map.put("unitId", unitId);
        List<SysUnitinfoListDto> list = sysUnitinfoService.getParentUnitList(map);
        param.put("num", list.size());
        param.put("list", list);
        return ReturnMsg.consSuccess(param, "上级单位信息");
    }

    /**
     * 自选 : 导出协助查询，委托查询
     *
     * @param excel
     * @return
     */
    @PostMapping("/exportWorkByYear")
    public ReturnMsg exportWorkByYear(ExcelExport excel) throws IllegalArgumentException, IOException {
        // Builds the yearly random-check report package with this controller's own helpers:
        // entrust letter sheet, Word letter, basic-information sheet and XML data, zipped
        // together.
        Map<String, Object> param = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        Map<String, Object> t_param = new HashMap<>();
        t_param.put("unitId", user.getOrgId());
        List<SysUnitinfoListDto> list = sysUnitinfoService.getParentUnitList(t_param);
        // The package is addressed to the parent unit, so a unit without parents is rejected
        // before anything is deleted.
        if (CollectionUtils.isEmpty(list)) {
            return ReturnMsg.consFail("无上级单位");
        }
        String delPath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
        delPath = URLDecoder.decode(delPath, "utf-8");
        try {
            FileUtils.delDirectory(delPath);
            param.put("year", excel.getYear());
            param.put("version", user.getVersion());
            // letterNum comes from the request's entrustNum; exportWTHExcel and createDocumentType
            // call toString on it, so a missing value raises an exception that the catch below
            // turns into the generic failure.
            param.put("letterNum", excel.getEntrustNum());
            param.put("batchId", excel.getBatchId());
            param.put("userId", user.getUserId());
            // The first parent unit's id, name and codes go into param; the helpers therefore
            // write their files under a folder named after the parent unit, while the zip and the
            // deleted folder use the user's own organization name.
            param.put("unitId", list.get(0).getId());
            param.put("unitName", list.get(0).getUnitName());
            param.put("unitCode", list.get(0).getUnitCode());
            param.put("unitCodeSub", list.get(0).getUnitCodeSub());
            // 读文件名为 excel文件word各生成到指定位置
            String excelPath = exportWTHExcel(param);
            String wordPath = exportCheckInfoEntrustLetter(param);
            String pathExcel = exportJBXXExcel(param);
            // typeNum "1" makes createXmlData build the unit-based document through
            // createDocumentType.
            param.put("typeNum", "1");
            param.put("fileName", "随机抽查核实上报数据包.cc");
            Map<String, Object> map = createXmlData(param, new ArrayList<>());
            // createXmlData reports IO failures through "success" instead of throwing, so anything
            // other than Boolean.TRUE stops the export here.
            if (!Boolean.TRUE.equals(map.get("success"))) {
                return ReturnMsg.consFail("生成数据包失败");
            }
            String xmlPath = map.get("path").toString();
            // 打包
            String zipPath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
            zipPath = URLDecoder.decode(zipPath, "utf-8");
            String zipDirPath = "zip";
            File f = new File(zipPath + separator + zipDirPath);
            if (!f.exists()) {
                f.mkdirs();
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
            // The stored archive gets a timestamp and the ".zzb" extension, while the download
            // name returned below ends in ".zip".
            String zipfileName = separator + user.getOrgName() + "随机抽查上报工作表" + sdf.format(new Date()) + ".zzb";
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(excelPath));
            fileList.add(new File(wordPath));
            fileList.add(new File(pathExcel));
            // createXmlData returns a path relative to static, so only "static" is prefixed here.
            String basicinfo_path = PathUtils.getClassPath() + "static" + separator + xmlPath;
            basicinfo_path = URLDecoder.decode(basicinfo_path, "utf-8");
            fileList.add(new File(basicinfo_path));
            // The archive is written with a fixed password argument.
            CompressUtils.zipFile(fileList, zipPath + separator + zipDirPath + zipfileName, "<zip-password>");
            map.put("path", "static" + separator + "checkData" + separator + user.getOrgName() + separator + zipDirPath + zipfileName);
            map.put("filename", user.getOrgName() + "随机抽查上报工作表" + sdf.format(new Date()) + ".zip");
            return ReturnMsg.consSuccess(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ReturnMsg.consFail("导出失败");
    }

    /**
     * 创建xml数据文件
     *
     * @param param
     * @return
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    public Map<String, Object> createXmlData(Map<String, Object> param, List<String> list) throws IllegalArgumentException, FileNotFoundException, IllegalAccessException, UnsupportedEncodingException {
        // 得到一个out输出对象来保存XML文件
        Writer out = null;
        // Writes an XML document for the given param to static/checkData/<unitName>/<fileName> and
        // returns success, relative path, file name and row count.
        File dir = null;
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> result = new HashMap<>();
        String path = PathUtils.getClassPath();
        path = URLDecoder.decode(path, "utf-8");
        String dirPath = "checkData" + separator + param.get("unitName");
        String filePath = separator + param.get("fileName");
        try {
            // The target folder is created on demand; the file is written as pretty-printed UTF-8
            // through an OutputStreamWriter.
            dir = new File(path + "static" + separator + dirPath);
            dir.mkdirs();
            out = new OutputStreamWriter(new FileOutputStream(path + "static" + separator + dirPath + filePath), "UTF-8");
            // 格式排版对象
            OutputFormat format = OutputFormat.createPrettyPrint();
            // 设置XML文件的编码格式
            format.setEncoding("UTF-8");
            // 初始化输出对象
            XMLWriter writer = new XMLWriter(out, format);
            // 将document中的内容写入文件中
            if ("1".equals(param.get("typeNum"))) {
                // 根据单位id导出上报随机抽查数据包
                result = createDocumentType(param);
            } else {
                // 根据委托id导出上报委托查询数据包
                result = createDocumentByEntrustId(param, list);
            }
            writer.write(result.get("document"));
        } catch (IOException e) {
            e.printStackTrace();
            map.put("success", false);
        } finally {
            // After a successful close, putIfAbsent keeps a false set by the catch and sets true
            // otherwise; path, name and count are filled in either case, so callers must check
            // "success" before trusting the path.
            if (out != null) {
                try {
                    out.close();
                    map.putIfAbsent("success", true);
                    // The path is relative to static ("checkData/<unitName>/<fileName>"), and
                    // callers prefix the static folder themselves.
                    map.put("path", dirPath + filePath);
                    map.put("filename", result.get("filename"));
                    map.put("count", result.get("count"));
                } catch (IOException e) {
                    e.printStackTrace();
                    map.put("success", false);
                }
            }
        }
        return map;
    }

    /**
     * 导出委拖函Excel
     *
     * @param param （委托批次号）
     * @return
     */

    public String exportWTHExcel(Map<String, Object> param) throws IllegalArgumentException, IllegalAccessException {
        // Builds the random-check entrust letter sheet: one row per exported person with the
        // places where property is to be queried; param must carry unitName and letterNum, plus
        // whatever keys getUnitList and selExportWorkData read.
        String fileName = "随机抽查查询委托函";
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        // Landscape A4 printing with narrow top and bottom margins, set by the private helper at
        // the end of this class.
        setSimpleLandscape(sheet);
        // The first matching unit supplies the "填表人" contact; an empty result makes get(0) throw.
        SysUnitinfoListDto ul = sysUnitinfoService.getUnitList(param).get(0);
        HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb, (short) 22, "宋体", true, "center", "center", "none");
        Row row1 = sheet.createRow(0);
        row1.setHeight((short) 1200);
        Cell ce = row1.createCell(0);
        ce.setCellStyle(style1);
        ce.setCellValue("查询对象基本信息表");
        // Title row merged over A–F; the second row carries the entrusting unit (A–D) and the
        // contact (E–F).
        CellRangeAddress region = new CellRangeAddress(0, 0, 0, 5);
        sheet.addMergedRegion(region);
        Row row2 = sheet.createRow(1);
        row2.setHeight((short) 450);
        HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "left", "none");
        Cell ce1 = row2.createCell(0);
        ce1.setCellStyle(style2);
        ce1.setCellValue("委托单位: " + param.get("unitName"));
        HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "right", "right", "none");
        Cell ce2 = row2.createCell(4);
        ce2.setCellStyle(style3);
        ce2.setCellValue("填表人: " + ul.getContact());
        CellRangeAddress re1 = new CellRangeAddress(1, 1, 0, 3);
        sheet.addMergedRegion(re1);
        CellRangeAddress re2 = new CellRangeAddress(1, 1, 4, 5);
        sheet.addMergedRegion(re2);
        int headWidth[] = {2500, 4500, 2500, 6000, 8000, 5000};
        String headTitle[] = new String[]{"序号", "姓名", "性别", "身份证号", "房产查询地", "填报日期"};
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 12, "黑体", true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 700, style_head, 3);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "center", "center", "thin");
        List<CheckExport> listExport = checkExportService.selExportWorkData(param);
        Map<String, String> map = new HashMap<>();
        // Builds the name from the letter number: with letterNum "【Y】7号" and 3 rows, "【" is
        // dropped and "】" becomes "-", giving "随机抽查查询委托函Y-7号(查询对象3人)".
        fileName = fileName + param.get("letterNum").toString().replace("【", "") + "(查询对象" + listExport.size() + "人)";
        fileName = fileName.replace("】", "-");
        String sex = "";
        for (int i = 0; i < listExport.size(); i++) {
            int rowNum = i + 3;
            int index = i + 1;
            CheckExport CE = listExport.get(i);
            Row row = sheet.createRow(rowNum);
            row.setHeight((short) 450);
            Cell c0 = row.createCell(0);
            c0.setCellStyle(style_text);
            c0.setCellValue(index);
            Cell c1 = row.createCell(1);
            c1.setCellStyle(style_text);
            c1.setCellValue(CE.getName() == null ? "" : CE.getName());
            Cell c2 = row.createCell(2);
            c2.setCellStyle(style_text);
            // Sex is translated per row; a null code is written as "".
            sex = TranslateExcelUtil.getCodeNameForCode("sex", CE.getSex());
            c2.setCellValue(CE.getSex() == null ? "" : sex);
            Cell c3 = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue(CE.getIdCard() == null ? "" : CE.getIdCard());
            // The property-query places are collected per reporter: every row sharing the same
            // spouse basicinfoId contributes its current region and each part of its former region
            // split on "，".
            String str = "";
            // Results are cached by basicinfoId in map, so the first row of a reporter's group
            // computes the string and the other rows reuse it; an empty result is not cached and
            // is recomputed.
            if (map.get(CE.getCheckSpouse().getBasicinfoId()) != null) {
                str = map.get(CE.getCheckSpouse().getBasicinfoId());
            } else {
                for (CheckExport check : listExport) {
                    if (CE.getCheckSpouse().getBasicinfoId().equals(check.getCheckSpouse().getBasicinfoId())) {
                        // A place is skipped when str already contains it as a substring; rows
                        // with current "A" and former "A，B" give "A、B".
                        if (check.getRegionNow() != null && !"".equals(check.getRegionNow()) && !str.contains(check.getRegionNow())) {
                            str += check.getRegionNow() + "、";
                        }
                        if (check.getRegionEver() != null && !"".equals(check.getRegionEver())) {
                            if (check.getRegionEver().contains("，")) {
                                for (String addr : check.getRegionEver().split("，")) {
                                    if (!str.contains(addr)) {
                                        str += addr + "、";
                                    }
                                }
                            } else {
                                if (!str.contains(check.getRegionEver())) {
                                    str += check.getRegionEver() + "、";
                                }
                            }
                        }
                    }
                }
                // The trailing "、" is cut before caching, so the stored text never ends in a
                // separator.
                if (str != null && !"".equals(str)) {
                    str = str.substring(0, str.length() - 1);
                    map.put(CE.getCheckSpouse().getBasicinfoId(), str);
                }
            }
            Cell c4 = row.createCell(4);
            c4.setCellStyle(style_text);
            c4.setCellValue(str);
            // str is reset so the next row starts empty when its group is not cached yet.
            str = "";
            Cell c5 = row.createCell(5);
            c5.setCellStyle(style_text);
            // The report date must be non-null; its dashes are stripped so a yyyy-MM-dd value
            // prints as yyyyMMdd.
            c5.setCellValue(CE.getReportDate().replaceAll("-", ""));
        }
        String filePath = null;
        try {
            filePath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + param.get("unitName");
            filePath = URLDecoder.decode(filePath, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ExcelUtil.writeExcel(wb, fileName, filePath);
    }

    /**
     * 导出基本信息情况表
     *
     * @return
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    public String exportJBXXExcel(Map<String, Object> param) throws IllegalArgumentException, IllegalAccessException, UnsupportedEncodingException {
        // Builds the basic-information sheet of checked people, one row per person, grouped by
        // reporter with a shared, merged sequence number.
        String fileName = "随机抽查核实对象基本信息情况表";
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        // Uses ExcelUtil's landscape setup, unlike exportWTHExcel, which uses the private copy in
        // this class.
        ExcelUtil.setSimpleLandscape(sheet);
        SysUnitinfoListDto ul = sysUnitinfoService.getUnitList(param).get(0);
        HSSFCellStyle style1 = ExcelUtil.generateHeadStyle(wb, (short) 24, "宋体", true, "center", "center", "none");
        Row row1 = sheet.createRow(0);
        row1.setHeight((short) 1000);
        Cell ce = row1.createCell(0);
        ce.setCellStyle(style1);
        ce.setCellValue("抽查核实对象基本信息表");
        // Title merged over A–J; the second row shows the entrusting unit (A–E) and the contact
        // (I–J).
        CellRangeAddress region = new CellRangeAddress(0, 0, 0, 9);
        sheet.addMergedRegion(region);
        Row row2 = sheet.createRow(1);
        row2.setHeight((short) 500);
        HSSFCellStyle style2 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "left", "none");
        Cell ce1 = row2.createCell(0);
        ce1.setCellStyle(style2);
        ce1.setCellValue("委托单位: " + param.get("unitName"));
        HSSFCellStyle style3 = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "right", "right", "none");
        Cell ce2 = row2.createCell(8);
        ce2.setCellStyle(style3);
        ce2.setCellValue("填表人: " + ul.getContact());
        CellRangeAddress re1 = new CellRangeAddress(1, 1, 0, 4);
        sheet.addMergedRegion(re1);
        CellRangeAddress re2 = new CellRangeAddress(1, 1, 8, 9);
        sheet.addMergedRegion(re2);

        int headWidth[] = {1500, 1500, 2000, 1500, 5500, 5000, 5000, 5000, 3400, 3000};
        String headTitle[] = new String[]{"序号", "对象", "姓 名", "性别", "身份证号", "户  籍  地", "现任职地", "曾任职地", "是否为共同\r\n生活的子女", "填报日期"};
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 12, "黑体", true, "center", "center", "thin");
        // Wrapping is enabled on the header style because one header title contains a line break.
        style_head.setWrapText(true);
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 700, style_head, 3);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "center", "center", "thin");
        HSSFCellStyle left_style_text = ExcelUtil.generateHeadStyle(wb, (short) 12, "宋体", false, "left", "center", "thin");
        //获取导出情况表全部数据
        List<CheckExport> listExport = checkExportService.selExportWorkData(param);
        //确定合并数

        Map<String, Integer> map = new LinkedHashMap<>();
        for (CheckExport ch : listExport) {
            int num = 0;
            if (map.get(ch.getCheckSpouse().getBasicinfoId()) == null) {
                for (CheckExport cc : listExport) {
                    if (ch.getCheckSpouse().getBasicinfoId().equals(cc.getCheckSpouse().getBasicinfoId())) {
                        num++;
                    }
                }
                map.put(ch.getCheckSpouse().getBasicinfoId(), num);
            }
        }
        int num = 1;
        int count = 0;
        String sex = "";
        String liveTog = "";
        String relation = "";
        // Groups are written in first-appearance order; each row is placed at index 3 plus its
        // position in listExport, while the merge uses the running count, so the merged ranges
        // match only when each reporter's rows are adjacent in the query result.
        for (String str : map.keySet()) {
            Integer value = map.get(str);
            for (int i = 0; i < listExport.size(); i++) {
                CheckExport CE = listExport.get(i);
                if (str.equals(CE.getCheckSpouse().getBasicinfoId())) {
                    System.out.println("行数：  " + (i + 3));
                    Row row = sheet.createRow(3 + i);
                    // The household address is shown only for reporters (target "01") with basic
                    // info and is formatted by StringUtil.formatterAddress; relatives get "".
                    String domicileAdd =
                            CE.getBasicInfo() != null && "01".equals(CE.getTarget())
                                    ? CE.getBasicInfo().getDomicileAdd() == null ? "" :
                                    StringUtil.formatterAddress(CE.getBasicInfo().getDomicileAdd())
                                    : "";
                    String regionNow = CE.getRegionNow() == null ? "" :CE.getRegionNow();
                    String regionEver = CE.getRegionEver()== null ? "" : CE.getRegionEver();
                    // Rows whose longest address text is at most 8 characters get a fixed 450
                    // height; longer ones keep the sheet's default row height.
                    int maxLen = Math.max(Math.max(domicileAdd.length(), regionNow.length()), regionEver.length());
                    if(maxLen<=8) {
                        row.setHeight((short) 450);
                    }
                    Cell c0 = row.createCell(0);
                    c0.setCellStyle(style_text);
                    // All rows of one group carry the same sequence number, which is later merged
                    // in column A.
                    c0.setCellValue(num);
                    Cell c1 = row.createCell(1);
                    c1.setCellStyle(style_text);
                    // Target "01" is labelled as the reporter; other targets are translated
                    // through the "relation" dictionary.
                    if ("01".equals(CE.getTarget())) {
                        relation = "报告人";
                    } else {
                        relation = TranslateExcelUtil.getCodeNameForCode("relation", CE.getTarget());
                    }
                    c1.setCellValue(CE.getTarget() == null ? "" : relation);
                    Cell c2 = row.createCell(2);
                    c2.setCellStyle(style_text);
                    c2.setCellValue(CE.getName() == null ? "" : CE.getName());
                    Cell c3 = row.createCell(3);
                    c3.setCellStyle(style_text);
                    sex = TranslateExcelUtil.getCodeNameForCode("sex", CE.getSex());
                    c3.setCellValue(CE.getSex() == null ? "" : sex);
                    Cell c4 = row.createCell(4);
                    c4.setCellStyle(style_text);
                    c4.setCellValue(CE.getIdCard());
                    Cell c5 = row.createCell(5);
                    c5.setCellStyle(left_style_text);
                    c5.setCellValue(domicileAdd);
                    Cell c6 = row.createCell(6);
                    c6.setCellStyle(left_style_text);
                    c6.setCellValue(regionNow);
                    Cell c7 = row.createCell(7);
                    c7.setCellStyle(left_style_text);
                    c7.setCellValue(regionEver);
                    Cell c8 = row.createCell(8);
                    c8.setCellStyle(style_text);
                    // The live-together code is translated for every row; a null code is written
                    // as "".
                    liveTog = TranslateExcelUtil.getCodeNameForCode("liveToge", CE.getLiveToge());
                    c8.setCellValue(CE.getLiveToge() == null ? "" : liveTog);
                    Cell c9 = row.createCell(9);
                    c9.setCellStyle(style_text);
                    c9.setCellValue(CE.getReportDate() == null ? "" : CE.getReportDate().replaceAll("-", ""));
                }
            }
            // Only groups with more than one row are merged: with groups {X=2, Z=1}, X occupies
            // indexes 3–4 and column A is merged over them, while Z at index 5 stays a single
            // cell.
            if (value > 1) {
                CellRangeAddress re = new CellRangeAddress(count + 3, (short) count + 3 + value - 1, 0, 0);
                sheet.addMergedRegion(re);
            }
            // num numbers reporters, not rows, and count advances by the group size so the next
            // merge starts below the current group.
            num++;
            count += value;
        }
        String filePath = null;
        filePath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + param.get("unitName");
        filePath = URLDecoder.decode(filePath, "utf-8");
        return ExcelUtil.writeExcel(wb, fileName, filePath);
    }

    /**
     * 根据函号获取委托方案
     *
     * @param letterNumber
     * @return
     */
    @PostMapping("/getByLetterNumber")
    public ReturnMsg getByLetterNumber(String letterNumber) {
        // Checks whether a random-check batch was already transferred to an entrust record
        // (checkTypeFlag "0").
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        param.put("unitId", user.getOrgId());
        param.put("batch", letterNumber);
        param.put("checkTypeFlag", "0");
        List<CheckEntrustDto> list = checkExportService.getByLetterNumber(param);
        // The success flag is inverted on purpose for the client: an existing record yields
        // success=false with its id and an overwrite prompt, while an empty letterNumber or no
        // match yields success=true.
        if (list.size() > 0 && !StringUtils.isEmpty(letterNumber)) {
            map.put("success", false);
            map.put("entrustId", list.get(0).getId());
            return ReturnMsg.consSuccess(map, "当前随机抽查记录已转出受理委托,是否覆盖？");
        } else {
            map.put("success", true);
            return ReturnMsg.consSuccess(map, "准备转出");
        }
    }

    /**
     * 随机抽查数据转出到受理委托
     *
     * @param check
     * @return
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    @PostMapping("/copySchemeDataForRandom")
    public ReturnMsg copySchemeData(CheckExport check) throws IllegalArgumentException, IllegalAccessException {
        // Moves the current random-check batch into the entrust tables: ensures a batch number,
        // replaces the old entrust record if one was given, inserts a new one, and links every
        // name row of every scheme in the batch.
        Map<String, Object> param = new HashMap<>();
        Map<String, Object> map = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        //生成批次号
        param.put("year", new SimpleDateFormat("yyyy").format(new Date()));
        param.put("unitId", user.getOrgId());
        String letterNumber = check.getLetterNumber();
        // Without a letter number from the request, one is derived from the unit's batch record by
        // randomConverCommission.
        if (letterNumber == null || "".equals(letterNumber)) {
            CheckBatchPojo ch = checkExportService.getBatchIdByUnitId(user.getOrgId());
            letterNumber = checkProfileManager.randomConverCommission(ch);
        }
        map.put("number", letterNumber);
        // The batch's number is updated with the final letter number before the schemes are read.
        checkBatchService.updateNumber(map);
        //根据批次号获取所有方案
        List<CheckSchemeDto> list = checkSchemeService.getSchemeListByBatchId(param);
        //删除要转出的旧数据
        if (!"".equals(check.getEntrustId())) {
            checkEntrustService.deleteById(check.getEntrustId());
        }
        //保存t_check_entrust表
        CheckEntrustDto CE = new CheckEntrustDto();
        CE.setId(GuidUtil.get());
        // Serial number 2 and check type "0" mark entrust records that come from random checks.
        CE.setSerialNum(2);
        CE.setImportDate(new Date());
        CE.setCheckType("0");
        CE.setBatch(letterNumber);
        CE.setFunctionNum("");
        CE.setAssistNum("");
        CE.setEntrustUnitId(user.getOrgId());
        CE.setEntrustUnit(user.getOrgName());
        param.put("unitId", user.getOrgId());
        List<SysUnitinfoListDto> sysUnitinfoListDtos = sysUnitinfoService.getParentUnitList(param);
        // When the unit has a parent, its codes are added to param before the unit lookup that
        // supplies contact and phone; an empty lookup leaves both as "".
        if(null!=sysUnitinfoListDtos&&sysUnitinfoListDtos.size()>0){
            param.put("parentCode",sysUnitinfoListDtos.get(0).getParentCode());
            param.put("parentCodeSub",sysUnitinfoListDtos.get(0).getParentCodeSub());
        }
        List<SysUnitinfoListDto> unitList = sysUnitinfoService.getUnitList(param); //根据单位ID,获取上级单位信息
        CE.setContact(unitList.size() > 0 ? unitList.get(0).getContact() : "");
        CE.setContactPhone(unitList.size() > 0 ? unitList.get(0).getPhone() : "");
        CE.setEntrustFunction("否");
        CE.setEntrustAssist("否");
        CE.setFeedbackDate(null);
        CE.setCreateBy(user.getOrgId());
        CE.setCreateDate(new Date());
        checkEntrustService.insertCheckEntrust(CE);
        //保存t_check_name_list_entrust表
        CheckNameListEntrustMapDto CN = null;
        String oldEntrust = check.getEntrustId();
        if (oldEntrust == null || "".equals(oldEntrust)) {
            oldEntrust = "null";
        }
        // For each scheme of the batch, each name row gets a new link row to the new entrust
        // record; "id" in param is overwritten per scheme.
        for (CheckSchemeDto CS : list) {
            param.put("id", CS.getId());
            List<CheckNameListPojo> cnList = checkNameListService.getCheckNameDtoList(param);
            if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(cnList)) {
                for (CheckNameListPojo CND : cnList) {
                    CN = new CheckNameListEntrustMapDto();
                    CN.setId(GuidUtil.get());
                    CN.setNameListId(CND.getId());
                    CN.setEntrustId(CE.getId());
                    checkNameListService.insertEntrustId(CN);
                }
            }
        }

        return ReturnMsg.consSuccess("数据转出成功!");
    }

    /**
     * 分类明细表
     *
     * @return
     */
    @PostMapping("/exportClassData")
    public ReturnMsg exportClassData(Map<String, Object> param, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        // Builds the classification detail sheet for the current year's schemes and returns its
        // download info.
        LoginUser user = AuthUtil.getUser();
        String delPath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
        delPath = URLDecoder.decode(delPath, "utf-8");
        FileUtils.delDirectory(delPath);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // The file is labelled with the previous year while the query uses the current one: in
        // year N the file is "(N-1)年度分类明细" but the data are for year N.
        Integer year = (Integer.parseInt(sdf.format(date)) - 1);
        String fileName = year + "年度分类明细";
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        int headWidth[] = {4500, 6000, 4000, 4000, 6000, 4000};
        String headTitle[] = {"分类分级名称", "分类分级条件", "报告人数", "可抽取人数", "实际抽取比例(%)", "应抽取人数"};
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
        // The header is written on the first row, so data rows start at index 1.
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 700, style_head, 1);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
        Map<String, Object> map = new HashMap<>();
        map.put("year", (year + 1));
        String unitId = AuthUtil.getUser().getOrgId();
        map.put("unitId", unitId);
        List<CheckSchemeDto> list = checkExportService.selCheckSchemeList(map);
        for (int i = 0; i < list.size(); i++) {
            CheckSchemeDto CS = list.get(i);
            Row row = sheet.createRow(i + 1);
            Cell c0 = row.createCell(0);
            c0.setCellStyle(style_text);
            c0.setCellValue(CS.getName() == null ? "" : CS.getName());
            Cell c1 = row.createCell(1);
            c1.setCellStyle(style_text);
            // A condition text loses everything from its last ";" onwards, e.g. "a;b;" becomes
            // "a;b".
            if (CS.getCondition() != null && CS.getCondition().lastIndexOf(";") != -1) {
                CS.setCondition(CS.getCondition().substring(0, CS.getCondition().lastIndexOf(";")));
            }
            c1.setCellValue(CS.getCondition() == null ? "" : CS.getCondition());
            Cell c2 = row.createCell(2);
            c2.setCellStyle(style_text);
            c2.setCellValue(CS.getReportNum());
            Cell c3 = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue(CS.getCheckTotal());
            Cell c4 = row.createCell(4);
            c4.setCellStyle(style_text);
            // The ratio is written as a number, so checkPer must be non-null.
            c4.setCellValue(CS.getCheckPer().doubleValue());
            Cell c5 = row.createCell(5);
            c5.setCellStyle(style_text);
            c5.setCellValue(CS.getCheckNum());
        }
        String filePath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
        filePath = URLDecoder.decode(filePath, "utf-8");
        ExcelUtil.writeExcel(wb, fileName, filePath);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("path", "static" + separator + "checkData" + separator + user.getOrgName() + separator + year + "年度分类明细.xls");
        hashMap.put("filename", year + "年度分类明细.xls");
        return ReturnMsg.consSuccess(CompressUtils.compress(hashMap,pwd), "文件信息");
    }

    /**
     * 导出人员列表
     *
     * @param checkId 分类分级id
     * @return
     */
    @PostMapping("/exportSchemeData")
    public ReturnMsg exportSchemeData(String checkId, String className, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        // Builds the list of people of one classification (checkId) and returns its download info;
        // className goes into the file name.
        LoginUser user = AuthUtil.getUser();
        String delPath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
        delPath = URLDecoder.decode(delPath, "utf-8");
        FileUtils.delDirectory(delPath);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        Integer year = (Integer.parseInt(sdf.format(date)) - 1);
        // In year N the file is named "(N-1)年度分类<className>人员列表".
        String fileName = year + "年度分类" + className + "人员列表";
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet("Sheet1");
        int headWidth[] = {4500, 2500, 6000, 8000, 6000, 8000, 6000};
        String headTitle[] = {"姓名", "性别", "身份证号", "工作单位", "现任职务", "身份证校验情况", "抽查状态"};
        HSSFCellStyle style_head = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", true, "center", "center", "thin");
        ExcelUtil.generateHead(sheet, headWidth, headTitle, (short) 700, style_head, 1);
        HSSFCellStyle style_text = ExcelUtil.generateHeadStyle(wb, (short) 10, "宋体", false, "center", "center", "thin");
        Map<String, Object> map = new HashMap<>();
        map.put("checkId", checkId);
        String sex = "";
        List<CheckExport> list = checkExportService.getPersonByCheckId(map);

        for (int i = 0; i < list.size(); i++) {
            CheckExport CE = list.get(i);
            Row row = sheet.createRow(i + 1);
            Cell c0 = row.createCell(0);
            c0.setCellStyle(style_text);
            c0.setCellValue(CE.getName() == null ? "" : CE.getName());
            Cell c1 = row.createCell(1);
            c1.setCellStyle(style_text);
            sex = TranslateExcelUtil.getCodeNameForCode("sex", CE.getSex());
            c1.setCellValue(CE.getSex() == null ? "" : sex);
            Cell c2 = row.createCell(2);
            c2.setCellStyle(style_text);
            c2.setCellValue(CE.getIdCard() == null ? "" : CE.getIdCard());
            Cell c3 = row.createCell(3);
            c3.setCellStyle(style_text);
            c3.setCellValue(CE.getWorkUnit() == null ? "" : CE.getWorkUnit());
            Cell c4 = row.createCell(4);
            c4.setCellStyle(style_text);
            c4.setCellValue(CE.getPosition() == null ? "" : CE.getPosition());
            Cell c5 = row.createCell(5);
            c5.setCellStyle(style_text);
            c5.setCellValue(CE.getCheckResult() == null ? "" : CE.getCheckResult());
            Cell c6 = row.createCell(6);
            c6.setCellStyle(style_text);
            c6.setCellValue(CE.getRandomState() == null ? "" : CE.getRandomState());
        }
        String filePath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
        filePath = URLDecoder.decode(filePath, "utf-8");
        // className comes from the request, so the resolved file must sit directly in the
        // organization folder; a name such as "../x" resolves elsewhere and the request is refused
        // before writing.
        if (!isFileInDirectory(filePath, fileName + ".xls")) {
            return ReturnMsg.consFail("文件名称不合法");
        }
        String path = ExcelUtil.writeExcel(wb, fileName, filePath);
        // writeExcel's returned path is only printed; the response path is rebuilt from the folder
        // and file name.
        System.out.println(path);
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("path", "static" + separator + "checkData" + separator + user.getOrgName() + separator + fileName + ".xls");
        hashMap.put("filename", fileName + ".xls");
        return ReturnMsg.consSuccess(CompressUtils.compress(hashMap,pwd), "导出文件信息");
    }

    /**
     * 根据单位ID或上级单位生成xml文件数据
     *
     * @param param
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    public Map<String, Object> createDocumentType(Map<String, Object> param) throws IllegalArgumentException, IllegalAccessException {
        // Builds the unit-based XML document (root "reports" with "head" and "person") for the
        // random-check package; param must hold year, version, letterNum, batchId and the unit
        // fields, since each is read with toString.
        Map<String, Object> map = new HashMap<>();
        //获取上级单位信息
        List<SysUnitinfoListDto> UnitList = sysUnitinfoService.getUnitList(param);
        // An empty unit lookup leaves an empty DTO, so contact and phone become "" instead of
        // failing.
        SysUnitinfoListDto ul = new SysUnitinfoListDto();
        if (UnitList.size() > 0) {
            ul = UnitList.get(0);
        }

        // 向XML文档中写入节点及对应的值
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        Element head = root.addElement("head");
        ExcelExport excel = new ExcelExport();
        excel.setYear(param.get("year").toString());
        excel.setVersion(param.get("version").toString());
        excel.setEntrustNum(param.get("letterNum").toString());
        excel.setBatchId(param.get("batchId").toString());

        excel.setUnitId(param.get("unitId").toString());
        excel.setUnitName(param.get("unitName").toString());
        excel.setUnitCode(param.get("unitCode").toString());
        excel.setUnitCodeSub(param.get("unitCodeSub").toString());
        excel.setContactName(ul.getContact() == null ? "" : ul.getContact());
        excel.setPhone(ul.getPhone() == null ? "" : ul.getPhone());
        // Check type "0" marks the package as a random check in the head element.
        excel.setCheckType("0");
        String filename = "随机抽查核实上报数据包.cc";
        List<ExcelExport> head_list = new ArrayList<>();
        head_list.add(excel);
        DomUtils.addAttributes(head, head_list);
        List<CheckExport> listExport = checkExportService.selExportWorkData(param);
        List<CheckExport> list_export = new ArrayList<>();
        Element person = root.addElement("person");
        // Each exported row is copied into a fresh CheckExport holding only the fields that should
        // appear as XML attributes; the relation value is stored as target.
        for (CheckExport obj : listExport) {
            CheckExport ce = new CheckExport();
            ce.setId(obj.getId());
            ce.setSchemeId(obj.getSchemeId());
            ce.setYear(obj.getYear());
            ce.setTarget(obj.getRelation());//重新赋值别名为target
            ce.setSpouseId(obj.getSpouseId());
            ce.setName(obj.getName());
            ce.setSex(obj.getSex());
            ce.setIdCard(obj.getIdCard());
            ce.setIsLegal(obj.getIsLegal());
            ce.setCheckResult(obj.getCheckResult());
            ce.setCheckInfo(obj.getCheckInfo());
            ce.setWorkUnit(obj.getWorkUnit());
            ce.setPosition(obj.getPosition());
            ce.setRegionNow(obj.getRegionNow());
            ce.setRegionEver(obj.getRegionEver());
            ce.setLiveToge(obj.getLiveToge());
            ce.setReportDate(obj.getReportDate());
            ce.setEntrustId(obj.getEntrustId());
            ce.setCheckType(obj.getCheckType());
            ce.setBatchNo(obj.getBatchNo());
            list_export.add(ce);
        }
        DomUtils.addAttributes(person, list_export);
        // The copied list is cleared after DomUtils has written its attributes; the document does
        // not depend on the list afterwards.
        list_export.clear();
        map.put("document", document);
        // count is the number of exported person rows and filename is fixed; createXmlData copies
        // both into its result.
        map.put("count", listExport.size());
        map.put("filename", filename);
        return map;
    }

    /**
     * 协助查询
     *
     * @param idListStr 委托查询记录id集合
     * @return ReturnMsg
     */
    @PostMapping("/exprotSJAssistQuery")
    @Loginfo(operKind = "5", operType = "2", operContent = "【受理委托】 ：导出协助查询工作表", operatorFlag = true)
    public ReturnMsg exprotSJAssistQuery(String idListStr, String batchListStr, String startLetterNum) throws IllegalArgumentException, IOException {
        // Exports the assist-query work package for selected entrust records: fixes a shared
        // assist letter number for the batch set, builds the letters, the basic information sheet
        // and an encrypted XML package, and zips them.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> t_map = new HashMap<>();
        if (StringUtils.isEmpty(idListStr) || StringUtils.isEmpty(batchListStr)) {
            return ReturnMsg.consFail("请选择导出数据");
        }
        // Ids and batches arrive as comma-separated strings; both are required.
        List<String> idList = Arrays.asList(idListStr.split(","));
        t_map.put("idList", idList);
        // 判断所选批次记录中是否有核查对象
        int c = checkEntrustService.checkReporterCount(t_map);
        if (0 == c) {
            return ReturnMsg.consFail("所选批次存在无查核对象的情况，请检查后重试");
        }
        LoginUser user = AuthUtil.getUser();
        //获取批次号合并信息
        List<String> batchList = Arrays.asList(batchListStr.split(","));
        List<BigInteger> batchList_new = new ArrayList<>();
        Integer batchListCount = batchList.size();
        // Batches are converted to numbers, sorted and converted back so the same set of batches
        // always yields the same key string, whatever order the client sent.
        for (String batchId : batchList) {
            batchList_new.add(checkProfileManager.converBatch2Int(batchId));
        }
        Collections.sort(batchList_new);
        StringBuffer sb = new StringBuffer();
        for (BigInteger bigInteger : batchList_new) {
            sb.append(checkProfileManager.converBatch2String(bigInteger));
            sb.append(",");
        }
        //对批次进行排序
        batchListStr = sb.toString().substring(0, sb.lastIndexOf(","));

        List<String> creatLetterIdList = new ArrayList<>();
        List<CheckEntrustPojo> list = checkExportService.checkoutType(t_map);
        List<CheckEntrustPojo> list2 = new ArrayList<>();
        // checkoutType returns one row per distinct check type; more than one means mixed random
        // and key records, which cannot share one package.
        String checkType = list.get(0).getCheckType();
        if (list.size() > 1) {
            return ReturnMsg.consFail("选择的记录存在不同的查核种类!");
        }
        list2 = checkExportService.checkoutList(t_map);
        String unitId = user.getOrgId();
        String letterNumber = "";
        String letterNum = "";
        // Records without an assist number yet need one; if every record already has one, an
        // existing number for the same batch set can be reused.
        for (int i = 0; i < list2.size(); i++) {
            if (StringUtils.isEmpty(list2.get(i).getAssistNum())) {
                creatLetterIdList.add(list2.get(i).getId());
            }
        }
        //判断是否存在协助单位函号
        Integer letterNumberStart = 0;
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(unitId, year);
        // The start number comes from the request or from this year's system setup; a non-numeric
        // request value throws NumberFormatException before the try block.
        if (StringUtils.isEmpty(startLetterNum)) {
            letterNumberStart = checkSystemSetupPojo.getLetterNumber();
        } else {
            letterNumberStart = Integer.valueOf(startLetterNum);
        }
        letterNumber = String.valueOf(letterNumberStart);
        Calendar now = Calendar.getInstance();
        // The provisional number for the current year Y and start N reads "【Y】N号".
        letterNum = "【" + now.get(Calendar.YEAR) + "】" + String.valueOf(letterNumberStart) + "号";

        String delPath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
        delPath = URLDecoder.decode(delPath, "utf-8");
        try {
            FileUtils.delDirectory(delPath);
            // When all records are numbered and a number for this exact batch set and count
            // exists, it is written back to every selected record, with postAssistNum prefixed by
            // the organ when one is set, and becomes the letter number of the export.
            if (creatLetterIdList.isEmpty()) {
                //查询 t_check_han_hao 是否存在本次导出记录
                List<CheckHanHaoDto> checkHanHaoDtos = checkEntrustService.getComposeFlag(batchListStr, batchListCount);
                if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(checkHanHaoDtos)) {
                    String oldLetterNum = checkHanHaoDtos.get(0).getAssistNum();
                    for (String id : idList) {
                        CheckEntrustPojo checkEntrustPojo = new CheckEntrustPojo();
                        CheckEntrustDto checkEntrustDtos = checkEntrustService.getEntrustById(id);
                        checkEntrustDtos.setAssistNum(oldLetterNum);
                        checkEntrustDtos.setPostAssistNum(checkSystemSetupPojo.getOrgan() == null ? oldLetterNum : checkSystemSetupPojo.getOrgan() + oldLetterNum);
                        BeanUtils.copyProperties(checkEntrustDtos, checkEntrustPojo);
                        checkEntrustService.update(checkEntrustPojo);
                    }
                    letterNum = oldLetterNum;
                } else {
                    //生成合并的xml数据
                    String assistNum = checkEntrustService.createAndSetAssistNum(idList, letterNumber, unitId);
                    //将生成的合并函号插入 CheckHanHaoDto
                    CheckHanHaoDto checkHanHaoDto = new CheckHanHaoDto();
                    checkHanHaoDto.setId(GuidUtil.get());
                    checkHanHaoDto.setBatchIds(batchListStr);
                    checkHanHaoDto.setCount(batchListCount);
                    checkHanHaoDto.setAssistNum(assistNum);
                    checkEntrustService.insertHanHao(checkHanHaoDto);
                }
            } else {
                //生成合并的xml数据
                String assistNum = checkEntrustService.createAndSetAssistNum(idList, letterNumber, unitId);
                //将生成的合并函号插入 CheckHanHaoDto
                CheckHanHaoDto checkHanHaoDto = new CheckHanHaoDto();
                checkHanHaoDto.setId(GuidUtil.get());
                checkHanHaoDto.setBatchIds(batchListStr);
                checkHanHaoDto.setCount(batchListCount);
                checkHanHaoDto.setAssistNum(assistNum);
                checkEntrustService.insertHanHao(checkHanHaoDto);
            }
            //更新委托记录的是否为协助查询
            Map<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("idList", idList);
            hashMap.put("entrustAssist", "是");
            // All selected records are flagged as assist queries ("是").
            checkEntrustService.upEntrustById(hashMap);
            Map<String, Object> param = new HashMap<>();
            param.put("sysVersion", SysConfig.VERSION);
            param.put("unitId", user.getOrgId());
            param.put("year", year);
            param.put("userId", user.getUserId());
            param.put("letterNum", letterNum);
            param.put("unitName", user.getOrgName());
            param.put("checkType", checkType);
            param.put("organ", checkSystemSetupPojo.getOrgan() == null ? "" : checkSystemSetupPojo.getOrgan());
            Set<String> importDateStr = new HashSet<>();
            Calendar nowCalendar = Calendar.getInstance();
            // The ratio denominator covers the previous calendar year only.
            nowCalendar.add(Calendar.YEAR, -1);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
            importDateStr.add(simpleDateFormat.format(nowCalendar.getTime()));
            // The check type chooses which name-list table the checked count comes from.
            if ("0".equals(checkType)) {     // 如果是随机抽查

                t_map.put("tableName", "t_check_name_list");
            } else {							// 如果是重点抽查
                t_map.put("tableName", "t_check_name_list_key");
            }
            Map checknumByentrust = checkEntrustService.getChecknumByentrust(t_map);
            BigDecimal num = new BigDecimal(checknumByentrust.get("num").toString());
            String relation = String.valueOf(checknumByentrust.get("relation"));
            t_map.put("yearList", importDateStr);
            t_map.put("createBy", user.getUserId());
            long countByYears = 0l;
            // The relation value decides which basic-info service counts reporters for the
            // previous year: containing "1" uses the statistics service.
            if (relation.indexOf("1") > -1) {
                countByYears = staBasicinfoService.getCountByYears(t_map);
            } else {
                countByYears = iBasicinfoService.getCountByYears(t_map);
            }
            BigDecimal percent = BigDecimal.valueOf(0);
            // ratio = checked / reported × 100: with 3 checked of 40, 3/40 rounds to 0.0750 at
            // four places, times 100 gives 7.5000, scaled to 7.50, shown as "7.50%"; a zero count
            // gives "0.00%".
            if (countByYears != 0) {
                percent = num.divide(BigDecimal.valueOf(countByYears), 4, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100));
                percent = percent.setScale(2, BigDecimal.ROUND_HALF_UP);
            } else {
                percent = percent.setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            String ratio = percent.toString() + "%";
            param.put("ratio", ratio);
            // 导出委拖函(excel格式)、委拖函（word格式）、基本信息情况表(excel格式)
            String excelPath = exportEntrustExcel(param, idList);
            String pathExcel = exportCCHSExcel(param, idList);
            String wordPath = checkEntrustService.exportEntrustLetter(param, idList);

//			生成xml数据包
            param.put("typeNum", "2");
            if (StringUtils.isNotBlank(checkType) && "0".equals(checkType)) {
                param.put("fileName", user.getOrgName() + "随机抽查核实上报数据包-" + param.get("organ") + param.get("letterNum") + ".xml");
            } else {
                param.put("fileName", user.getOrgName() + "重点抽查核实上报数据包-" + param.get("organ") + param.get("letterNum") + ".xml");
            }

            Map<String, Object> hm = createXmlData(param, idList);
            if (!Boolean.TRUE.equals(hm.get("success"))) {
                return ReturnMsg.consFail("生成数据包失败");
            }
            String xmlPath = hm.get("path").toString();
            // 打包

            String sourcesXmlPath = PathUtils.getClassPath() + "static" + separator + xmlPath;
            sourcesXmlPath = URLDecoder.decode(sourcesXmlPath, "utf-8");
            // The plain XML is encrypted into a .cc file of the same name and then deleted; an
            // encryption failure is only printed and the .cc file is still zipped.
            String ccFilePath = sourcesXmlPath.replaceAll(".xml", ".cc");
            File decXmlFilecc = FileUtils.createNewFile(ccFilePath);
            String desXmlFilePath = decXmlFilecc.getPath();
            try (FileInputStream inputStream = new FileInputStream(new File(sourcesXmlPath))) {
                DESUtil.encrypt(inputStream, desXmlFilePath);
                FileUtils.delFile(sourcesXmlPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String zipPath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
            zipPath = URLDecoder.decode(zipPath, "utf-8");
            String zipDirPath = "zip";
            File f = new File(zipPath + separator + zipDirPath);
            if (!f.exists()) {
                f.mkdirs();
            }
            String suffix = "";
            if ("nx".equals(user.getUnit().getLocateArea())
                    && "04,05,06,07".contains(user.getUnit().getVersion())
                    && SystemUtils.IS_OS_WINDOWS) {
                suffix = "（非信创环境）";
            }
            // Archive name = organ (or "") + letter number + "-" + organization + "查询工作表" + suffix
            // + ".zip".
            String zipfileName = separator + (checkSystemSetupPojo.getOrgan() == null ? "" : checkSystemSetupPojo.getOrgan()) + letterNum + "-" + user.getOrgName() + "查询工作表" + suffix + ".zip";
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(excelPath));
            fileList.add(new File(wordPath));
            fileList.add(new File(pathExcel));
            String basicinfo_path = desXmlFilePath;
            basicinfo_path = URLDecoder.decode(basicinfo_path, "utf-8");
            fileList.add(new File(basicinfo_path));
            CompressUtils.zipFile(fileList, zipPath + separator + zipDirPath + zipfileName, null);

            map.put("path", "static" + separator + "checkData" + separator + user.getOrgName() + separator + zipDirPath + zipfileName);
            map.put("filename", letterNum + "-" + user.getOrgName() + "查询工作表" + suffix + ".zip");
            String log = "【受理委托】 ：导出协助查询工作表，批次号为" + batchListStr + "，委托函号（协助单位）" + letterNum;
            AuthUtil.setLogModule("2");
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess(map);
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("导出失败");
        }
    }

    /**
     * 生成委托查询记录excel
     *
     * @param param
     * @param list 委托查询记录id集合
     * @return
     */
    public String exportEntrustExcel(Map<String, Object> param, List<String> list) throws UnsupportedEncodingException {
        // Fills the assist entrust letter template with every checked person of the given entrust
        // records, each with the combined places where property is to be queried.
        List<CheckNameListDto> cnList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        for (String entrustId : list) {
            paramMap.put("entrustId", entrustId);
            List<CheckNameListDto> t_cnList = null;
            //根据抽查记录id获取报告人和家成员
            if ("0".equals(param.get("checkType"))) { // 如果是随机抽查
                t_cnList = checkExportService.getByEntrustId(paramMap);
            } else if ("1".equals(param.get("checkType"))) { // 如果是重点抽查
                t_cnList = checkExportService.getKeyByEntrustId(paramMap);
            }
            cnList.addAll(t_cnList);
        }
        int i = 1;
        Map<String, String> addrMap = new HashMap<>();
        // Row numbers run from 1 across all records, and sex codes are replaced by their names in
        // place.
        for (CheckNameListDto dto : cnList) {
            dto.setRowNum(i);
            dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
            LinkedHashSet<String> addrSet = new LinkedHashSet<>();
            String str = "";
            String tmp = "";
            // Places are computed once per personFid and cached in addrMap; rows of the same
            // person reuse the cached text.
            if (addrMap.get(dto.getPersonFid()) != null) {
                str = addrMap.get(dto.getPersonFid());
            } else {
                for (CheckNameListDto check : cnList) {
                    // Rows without a personFid match nothing, so their place text stays empty.
                    if (dto.getPersonFid()==null||check.getPersonFid()==null) {
                        continue;
                    }
                    if (dto.getPersonFid().equals(check.getPersonFid())) {

                        // 获取户籍地全称
                        if ("01".equals(check.getTarget()) && StringUtils.isNotBlank(check.getDomicileAdd())) {
                            String proDomicileAdd = getProDomicileAdd(check.getDomicileAdd());
                            if (StringUtils.isNotBlank(proDomicileAdd)) {
                                for (String addr : proDomicileAdd.split("，")) {
                                    addrSet.add(addr);
                                }
                            }
                        }

                        // 获取现任职地
                        if (StringUtils.isNotBlank(check.getRegionNow())) {
                            for (String addr : check.getRegionNow().split("，")) {
                                addrSet.add(addr);
                            }
                        }

                        // 获取曾任职地
                        if (StringUtils.isNotBlank(check.getRegionEver())) {
                            // Former regions may use ASCII commas, which are turned into "，"
                            // before splitting so both separators work.
                            tmp = check.getRegionEver().replace(",","，");
                            for (String addr : tmp.split("，")) {
                                addrSet.add(addr);
                            }
                        }
                    }
                }

                // 将addrSet中数据拼接到str中
                for (String addr : addrSet) {
                    str += addr + "、";
                }
                if (StringUtils.isNotEmpty(str)) {
                    if (str.contains("、")) {
                        str = str.substring(0, str.length() - 1);
                    }
                    addrMap.put(dto.getPersonFid(), str);
                }
            }
            if (StringUtils.isNotEmpty(str)) {
                // removeDuplicate splits again on 、, "," and "，" and rejoins with 、, dropping
                // repeats that became visible only after joining.
                str = removeDuplicate(str);
            }
            dto.setHouseAddr(str.replace("，", "、"));
            dto.setReportDateStr(DateUtils.format(dto.getReportDate(), "yyyyMMdd"));
            i++;
        }
        // With organ G, letter number L and 5 rows the file is "查询委托函GL(查询对象5人).xls".
        String fileName = "查询委托函" + param.get("organ") + param.get("letterNum") + "(查询对象" + cnList.size() + "人).xls";
        String filePath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + param.get("unitName") + separator + fileName;
        filePath = URLDecoder.decode(filePath, "utf-8");
        com.telvirel.personalmatters.common.util.FileUtils.createFile(filePath);
        String tempPath = PathUtils.getDecodedClassPath() + separator + "static" + separator + "easyexcel" + separator + "exportAssistTemp.xls";
        // The list fills the template's repeating rows and the map fills organization and contact;
        // finish must run for the file to be complete.
        ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
        WriteSheet writeSheet = EasyExcel.writerSheet().build();
        excelWriter.fill(cnList, writeSheet);
        Map<String, Object> map = new HashMap<>();
        map.put("orgName", param.get("unitName"));
        SysUnitinfoListDto unitInfo = sysUnitinfoService.getUnitList(param).get(0);
        map.put("contact", unitInfo.getContact());
        excelWriter.fill(map, writeSheet);
        excelWriter.finish();
        return filePath;
    }

    /**
     * 生成查核对象基本信息表
     *
     * @param param
     * @param list 委托查询记录id集合
     * @return
     */
    public String exportCCHSExcel(Map<String, Object> param, List<String> list) throws UnsupportedEncodingException {
        // Fills the checked-person basic information template for the given entrust records,
        // giving all rows of one reporter the same sequence number.
        List<CheckNameListDto> writeList = new ArrayList<>();
        int i = 1;
        for (String entrustId : list) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("entrustId", entrustId);
            List<CheckNameListDto> listExport = null;

            //根据抽查记录id获取报告人和家成员
            if ("0".equals(param.get("checkType"))) { // 如果是随机抽查
                listExport = checkExportService.getByEntrustId(paramMap);
            } else if ("1".equals(param.get("checkType"))) { // 如果是重点抽查
                listExport = checkExportService.getKeyByEntrustId(paramMap);
            }

            // numMap is reset per record while i keeps counting, so one record's rows reporter A,
            // A's spouse, reporter B get 1, 1, 2, and the next record starts at 3.
            Map<String, Integer> numMap = new HashMap<>();
            for (CheckNameListDto dto : listExport) {
                if (numMap.containsKey(dto.getBasicinfoId())) {
                    dto.setRowNum(numMap.get(dto.getBasicinfoId()));
                } else {
                    dto.setRowNum(i);
                    numMap.put(dto.getBasicinfoId(), i);
                    i++;
                }
                dto.setSex(TranslateExcelUtil.getCodeNameForCode("sex", dto.getSex()));
                // The household address is shown only for reporters ("01") and formatted; regions
                // have "，" replaced by 、 and nulls become "".
                dto.setDomicileAdd("01".equals(dto.getTarget()) ? StringUtils.isNotEmpty(dto.getDomicileAdd()) ? StringUtil.formatterAddress(dto.getDomicileAdd()) : "" : "");
                dto.setRegionNow(StringUtils.isNotEmpty(dto.getRegionNow()) ? dto.getRegionNow().replace("，", "、") : "");
                dto.setRegionEver(StringUtils.isNotEmpty(dto.getRegionEver()) ? dto.getRegionEver().replace("，", "、") : "");
                //判断是否为子女
                if ("04".equals(dto.getTarget()) || "05".equals(dto.getTarget())) {
                    dto.setLiveToge(TranslateExcelUtil.getCodeNameForCode("liveToge", (StringUtils.isNotEmpty(dto.getLiveToge()) ? dto.getLiveToge() : "")));
                } else {
                    dto.setLiveToge("");
                }
                // The target code is translated only after the checks above, which compare raw
                // codes.
                dto.setTarget(TranslateExcelUtil.getCodeNameForCode("relation", dto.getTarget()));
                dto.setReportDateStr(DateUtils.format(dto.getReportDate(), "yyyyMMdd"));
                writeList.add(dto);
            }


        }

        String filePath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + param.get("unitName") + separator + "抽查核实对象基本信息表.xls";
        filePath = URLDecoder.decode(filePath, "utf-8");
        com.telvirel.personalmatters.common.util.FileUtils.createFile(filePath);
        String tempPath = PathUtils.getDecodedClassPath() + separator + "static" + separator + "easyexcel" + separator + "exportAssistInfoTemp.xls";
        int[] mergeColumeIndex = {0};    //需要合并的列
        int mergeRowIndex = 3;   //从哪一行开始合并
        ExcelWriter excelWriter = EasyExcel.write(filePath).withTemplate(tempPath).build();
        // The merge handler is registered with row index 3 and column 0, the sequence-number
        // column, so equal numbers of one reporter's adjacent rows can be merged.
        WriteSheet writeSheet = EasyExcel.writerSheet().registerWriteHandler(new ExcelMergeUtil(mergeRowIndex, mergeColumeIndex)).build();
        excelWriter.fill(writeList, writeSheet);
        Map<String, Object> map = new HashMap<>();
        map.put("orgName", param.get("unitName"));
        SysUnitinfoListDto unitInfo = sysUnitinfoService.getUnitList(param).get(0);
        map.put("contact", unitInfo.getContact());
        excelWriter.fill(map, writeSheet);
        excelWriter.finish();
        return filePath;
    }

    /**
     * 根据委托记录ID集合创建XML文档对象
     *
     * @param param
     * @param list 委托记录ID集合
     * @return
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     */
    public Map<String, Object> createDocumentByEntrustId(Map<String, Object> param, List<String> list) throws IllegalArgumentException, IllegalAccessException {
        // Builds the entrust-based XML document: a "head" with unit and letter data, a "person"
        // element with every checked person of the given records, and an "entrust" element with
        // people counts per check type.
        String dataVersion = null;
        // The data version is SysConfig.VERSION as soon as one selected record has a non-blank
        // version; otherwise it stays null.
        for (String id : list) {
            CheckEntrustDto dto = checkEntrustService.getEntrustById(id);
            if (StringUtils.isNotBlank(dto.getVersion())) {
                dataVersion = SysConfig.VERSION;
                break;
            }
        }
        Map<String, Object> map = new HashMap<>();
        //获取上级单位信息
        List<SysUnitinfoListDto> UnitList = sysUnitinfoService.getUnitList(param);
        SysUnitinfoListDto ul = new SysUnitinfoListDto();
        if (UnitList.size() > 0) {
            ul = UnitList.get(0);
        }
        // 向XML文档中写入节点及对应的值
        Document document = DocumentHelper.createDocument();
        Element root = document.addElement("reports");
        Element head = root.addElement("head");
        ExcelExport excel = new ExcelExport();
        excel.setDataVersion(dataVersion);
        excel.setSysVersion(param.get("sysVersion").toString());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The head year is the previous calendar year, and the entrust number is organ +
        // letterNum.
        excel.setYear((Integer.parseInt(sdf.format(new Date())) - 1) + "");
        excel.setEntrustNum(param.get("organ") + param.get("letterNum").toString());
        // The batch id comes from the unit's assist batch record, which must exist for getNumber
        // to work.
        CheckBatchPojo checkBatch = checkExportService.getBatchIdByUnitIdForAssist(param.get("unitId").toString());
        excel.setBatchId(checkBatch.getNumber());
        excel.setUnitId(ul.getId() == null ? "" : ul.getId());
        excel.setUnitName(ul.getUnitName() == null ? "" : ul.getUnitName());
        excel.setUnitCode(ul.getUnitCode() == null ? "" : ul.getUnitCode());
        excel.setUnitCodeSub(ul.getUnitCodeSub() == null ? "" : ul.getUnitCodeSub());
        excel.setParentCode(ul.getParentCode() == null ? "" : ul.getParentCode());
        excel.setParentCodeSub(ul.getParentCodeSub() == null ? "" : ul.getParentCodeSub());
        excel.setContactName(ul.getContact() == null ? "" : ul.getContact());
        excel.setPhone(ul.getPhone() == null ? "" : ul.getPhone());
        excel.setCheckType(param.get("checkType").toString());
        String filename = param.get("fileName").toString();
        List<ExcelExport> head_list = new ArrayList<>();
        head_list.add(excel);
        DomUtils.addAttributes(head, head_list);

        //保存人员列表
        Element person = root.addElement("person");
        Map<String, Object> hashMap = null;
        List<CheckNameListDto> list_export = new ArrayList<>();  //用来存储所有的查核对象信息
        for (String entrustId : list) {
            //每个受理委托记录群查核对象集合
            hashMap = new HashMap<>();
            hashMap.put("entrustId", entrustId);
            List<CheckNameListDto> listExport = null;
            //用来存储每一个受理委托记录下的查核对象信息
            //根据抽查记录id获取报告人和家成员
            if ("0".equals(param.get("checkType"))) { // 如果是随机抽查
                listExport = checkExportService.getByEntrustId(hashMap);
            } else if ("1".equals(param.get("checkType"))) { // 如果是重点抽查
                listExport = checkExportService.getKeyByEntrustId(hashMap);
            }
            // Rows with a household address also get the expanded form from getProDomicileAdd in
            // proDomicileAdd.
            for (CheckNameListDto dto : listExport) {
                if (StringUtils.isNotBlank(dto.getDomicileAdd())) {
                    // 处理地址
                    dto.setProDomicileAdd(getProDomicileAdd(dto.getDomicileAdd()));
                }
            }
            for (int i = 0; i < listExport.size(); i++) {
                list_export.add(listExport.get(i));
            }

        }
        DomUtils.addAttributes(person, list_export);
        list_export.clear();
        //保存委托查询中的委托统计信息
        Element entrust = root.addElement("entrust");
        Map<String, Object> t_queryParam = new HashMap<>();
        List<CheckTypeListDto> list_checkType = new ArrayList<>();
        // For each record, the first person's key check type is used when present, with its count
        // from getBasicPersonCount.
        for (String id : list) {
            t_queryParam.put("id", id);
            t_queryParam.put("checkType", param.get("checkType"));

            String keyCheckType = checkEntrustService.getPersonList(t_queryParam).get(0).getKeyCheckType();
            if (keyCheckType != null && !"".equals(keyCheckType)) {
                int peopleNum = checkEntrustService.getBasicPersonCount(t_queryParam);
                CheckTypeListDto checkTypeListDto = new CheckTypeListDto();
                checkTypeListDto.setKeyCheckType(keyCheckType);
                checkTypeListDto.setPeopleNum(peopleNum);
                list_checkType.add(checkTypeListDto);
            } else {
                // 按委托记录中保存的查核类别人数统计
                String check_Type_json = checkEntrustService.getById(t_queryParam.get("id").toString()).getCheckTypeJson();
                if (StringUtils.isNotBlank(check_Type_json)) {
                    Map<String, Object> mapType = JSON.parseObject(check_Type_json);
                    for (Map.Entry<String, Object> entry : mapType.entrySet()) {
                        CheckTypeListDto t_check_type = new CheckTypeListDto();
                        t_check_type.setKeyCheckType(entry.getKey());
                        t_check_type.setPeopleNum((Integer) entry.getValue());
                        list_checkType.add(t_check_type);
                    }
                }
            }
        }
        DomUtils.addAttributes(entrust, list_checkType);
        map.put("document", document);
        // count is the number of entrust records, not the number of persons.
        map.put("count", list.size());
        map.put("filename", filename);
        return map;
    }

    /**
     * Expands a household registration value using the city table: a value matching a row's full
     * name is first replaced by that row's code; area type "5" yields the parent code, "，", then
     * the code; area type "6" yields only the parent code; any other type yields the value itself.
     * An unknown value yields "". E.g. a type-5 row with code C under parent P gives "P，C".
     */
    public String getProDomicileAdd(String domicileAdd) {
        String proDomicileAdd = "";
        CCityPojo pojo = cCityMapper.getByCode(domicileAdd);
        if (pojo != null) {
            // 判断当前户籍地是否为名称, 是则赋值代码
            if(domicileAdd.equals(pojo.getFullName()) && !domicileAdd.equals(pojo.getCode())){
                domicileAdd = pojo.getCode();
            }
            if ("5".equals(pojo.getAreaType())) {
                CCityPojo fPojo = cCityMapper.getById(pojo.getParentId());
                proDomicileAdd = fPojo.getCode() + "，" + domicileAdd;
            } else if ("6".equals(pojo.getAreaType())) {
                CCityPojo fPojo = cCityMapper.getById(pojo.getParentId());
                proDomicileAdd = fPojo.getCode();
            } else {
                proDomicileAdd = domicileAdd;
            }
        }
        return proDomicileAdd;
    }


    /**
     * 导出委托查询工作表
     *
     * @param idListStr 委托统计表id 主键
     * @return ReturnMsg
     */
    @RequestMapping("/exprotSJEntrustmentQuery")
    @Loginfo(operKind = "5", operType = "2", operContent = "【受理委托查询】:导出委托查询工作表", operatorFlag = true)
    public ReturnMsg exprotSJEntrustmentQuery(String idListStr, String feedbackDate, String startLetterNum, String batchListStr, String startLetterNumXZ, String liveToge) throws Exception {
        // 校验日期
        try {
            // A parseable feedback date is rewritten in zero-padded yyyy-MM-dd form; an
            // unparseable one is only printed and passed on unchanged.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (StringUtils.isNotEmpty(feedbackDate)) {
                Date date = sdf.parse(feedbackDate);
                feedbackDate = sdf.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 校验版本
        int validCh = mateService.validCh();
        if (validCh == 1) {
            return exprotSJEntrustmentQuery4JL(idListStr, feedbackDate, startLetterNum, batchListStr, startLetterNumXZ, liveToge);
        }
        return exprotSJEntrustmentQuery4nch(idListStr, feedbackDate, startLetterNum, validCh);
    }

    private ReturnMsg exprotSJEntrustmentQuery4nch(String idListStr, String feedbackDate,
            String startLetterNum, int validCh) throws Exception {
        // Exports the entrust work package made of per-department data packages, assigning
        // department letter numbers to records that still lack one.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> t_map = new HashMap<>();
        if (org.springframework.util.StringUtils.isEmpty(idListStr)) {
            return ReturnMsg.consFail("请选择导出记录");
        }
        List<String> idList = Arrays.asList(idListStr.split(","));
        t_map.put("idList", idList);
        // 判断所选批次记录中是否有核查对象
        int c = checkEntrustService.checkReporterCount(t_map);
        if (0 == c) {
            return ReturnMsg.consFail("所选批次存在无查核对象的情况，请检查后重试");
        }
        List<String> creatLetterIdList = new ArrayList<>();
        LoginUser user = AuthUtil.getUser();
        String unitId = user.getOrgId();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        String letterNumber = "";
        Boolean flag = false;
        // 确定需要生成委托函号的委托记录id
        List<CheckEntrustPojo> checkoutList = checkExportService.checkoutList(t_map);
        // Records without a department number need one; flag is set when at least one exists.
        for (int i = 0; i < checkoutList.size(); i++) {
            if (StringUtils.isEmpty(checkoutList.get(i).getFunctionNum())) {
                flag = true;
                creatLetterIdList.add(checkoutList.get(i).getId());
            }
        }
//        判断是否存在委托单位函号
        if (flag) {
//	        	委托单位函号
            if (StringUtils.isEmpty(startLetterNum)) {
                // The start number comes from the request or from this year's setup, defaulting to
                // 1 when the setup holds none.
                Integer letterNumberStart = checkSystemSetupService.getCheckSystemSetupByYear(unitId, year).getLetterDeptNumber();
                letterNumber = String.valueOf(letterNumberStart == null ? 1 : letterNumberStart);
            } else {
                letterNumber = startLetterNum;
            }
        }

        String delPath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
        delPath = URLDecoder.decode(delPath, "utf-8");
        FileUtils.delDirectory(delPath);
        // New department numbers start at letterNumber; those records also get the feedback date
        // and the "是" department flag.
        if (!creatLetterIdList.isEmpty()) {
            checkEntrustService.createAndSetfunctionNum(creatLetterIdList, letterNumber, unitId, feedbackDate);
            Map<String, Object> param = new HashMap<>();
            param.put("idList", creatLetterIdList);
            param.put("feedbackDate", feedbackDate);
            param.put("entrustFunction", "是");
            checkEntrustService.updateFeedbackDate(param);
        }

        // The numeric part between "〕" and "号" is parsed from each number, e.g. "〔Y〕12号" gives 12;
        // minimum and maximum are passed to the package builders. An empty list makes
        // Collections.min throw NoSuchElementException.
        List<String> functionNum = checkExportService.getFunctionNumList(t_map);
        List<Integer> fNumber = new ArrayList<>();
        functionNum.stream().forEach(it -> {
            Integer k = Integer.valueOf(it.substring(it.indexOf("〕") + 1, it.indexOf("号")));
            fNumber.add(k);
        });
        Integer minNum = Collections.min(fNumber);
        Integer maxNum = Collections.max(fNumber);

        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("unitId", user.getOrgId());
        SysUnitinfoListDto sysUnitinfoListDto = sysUnitinfoService.getParentUnitList(hashMap).get(0);
        hashMap.put("unitName", user.getOrgName());
        hashMap.put("parentCode", sysUnitinfoListDto.getParentCode());
        hashMap.put("parentCodeSub", sysUnitinfoListDto.getParentCodeSub());
        hashMap.put("minNum", minNum);
        hashMap.put("maxNum", maxNum);
        hashMap.put("locateArea", sysUnitinfoListDto.getLocateArea());
        hashMap.put("validCh", validCh);
        // The unit's system setup is passed to every package builder.
        CheckSystemSetupPojo entrust = checkSystemSetupService.getCheckSystemSetup(unitId);

        // 导出各职能部门数据包
        List<File> fileList = new ArrayList<>();
        String msg = "";
        try {

            Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
            List<String> packetsList = new ArrayList<>();
            // With the NEW_FUNCTION_DEPT switch on, eleven department packages are built;
            // otherwise six.
            if ("1".equals(sysConfigSwitch.get("NEW_FUNCTION_DEPT"))) {
                String[] packets = {"保监","市场监管","移民","外交","证监","会计","资产评估","司法","税务", "基金业协会","民政"};
                packetsList = Arrays.asList(packets);
            } else {
                String[] packets = {"保监","市场监管","移民","外交","证监","民政"};
                packetsList = Arrays.asList(packets);
            }
            for (String sign:packetsList){
                System.out.println("开始生成："+sign);
                CheckEntrustQueryService checkEntrustQueryService = BranchServiceManagerUtil.getCheckEntrustQueryService();
	    		Map<String, Object> returnMap = checkEntrustQueryService.exportZipData(hashMap,idList,sign,entrust);
                // Only results with a filePath are zipped; for 市场监管 every other key is a batch and
                // its value the number of people left out, e.g. {B1=2, B2=1} yields
                // "…导出的B1、B2批次中分别有2、1人…".
                if(returnMap.containsKey("filePath")){
                    System.out.println("生成"+sign+"压缩文件地址："+returnMap.get("filePath"));
                    fileList.add(new File(returnMap.get("filePath").toString()));
                    //过滤返回错误提示
                    if("市场监管".equals(sign)){
                        String batchNoStr = "";
                        String notIncStr = "";
                        for(String key:returnMap.keySet()){
                            if("filePath".equals(key)){
                                continue;
                            }
                            batchNoStr +=key+ "、";
                            notIncStr +=returnMap.get(key)+"、";
                        }
                        if(StringUtils.isNoneBlank(batchNoStr,notIncStr)){
                            msg = "注：按照市场监管总局查询时对证件号的要求，导出的" + batchNoStr.substring(0, batchNoStr.length()-1) + "批次中分别有" + notIncStr.substring(0, notIncStr.length()-1) + "人不计入市场监管查询委托函中的总人数。";
                        }
                    }
                }
            }
            System.out.println("开始生成：住建部zip包");
            CheckExportZJBService checkExportZJBService = BranchServiceManagerUtil.getCheckExportZJBService();
            // The SiChuan branch version adds its extra packages; the second package list is added
            // for every version.
            if (BranchVersionEnum.SiChuan.getVersion().equals(BranchCache.version)) {
                List<String> zjbPathList = checkExportZJBService.exportZJBData(hashMap, idList, entrust);
                zjbPathList.forEach(e -> fileList.add(new File(e)));
            }
            String zjbPath = checkExportZJBService.exportZRZYData(hashMap, idList, entrust);
            System.out.println("生成住建部文件地址：" + zjbPath);
            fileList.add(new File(zjbPath));
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("导出文件时发生异常，请稍后重试。");
        }
        //规定文件夹位置
        String zipPath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName() + separator + "委托查询" + separator + "下载";
        zipPath = URLDecoder.decode(zipPath, "utf-8");
        File f = new File(zipPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String zipfileName = separator + user.getOrgName() + "查询工作表" + sdf.format(new Date());
        // 压缩包名称中加入编号
        if (validCh == 2) {
            String batchIds = checkEntrustService.getBatchIdsByEntrustId(t_map);
            String number = checkEntrustService.getNumberByBatchIds(batchIds);
            if (StringUtils.isEmpty(number)) {
                String nowDate = DateUtils.format(new Date(), "yyyyMMdd");
                // The counter starts at today's yyyyMMdd digits followed by "001"; when a number
                // exists for today, its last 11 digits plus one are used, so a number ending in
                // D003 gives D004.
                Long currentNum = Long.valueOf(nowDate + "001");
                String numberMax = checkEntrustService.getNumberMax(nowDate);
                if (StringUtils.isNotEmpty(numberMax)) {
                    currentNum = Long.valueOf(numberMax.substring(numberMax.length() - 11)) + 1;
                }
                number = user.getUnit().getLocateArea() + unitId + currentNum;
                CheckNumberChptDto checkNumberChptDto = new CheckNumberChptDto();
                checkNumberChptDto.setId(GuidUtil.get());
                checkNumberChptDto.setBatchIds(batchIds);
                checkNumberChptDto.setNumber(number);
                checkNumberChptDto.setCount(idList.size());
                checkNumberChptDto.setCreateDate(new Date());
                checkEntrustService.insertCheckNumberChpt(checkNumberChptDto);
            }
            zipfileName = separator + user.getOrgName() + "_" + number + "_" + sdf.format(new Date());
        }
        // 追加xml压缩包
        if (validCh == 3) {
            List<String> xmlZipList = checkEntrustService.createXmlZip(idList);
            xmlZipList.forEach(e ->
                    fileList.add(new File(e))
            );
        }

        System.out.println("开始创建委托查询压缩包······");
        for (File file : fileList) {
            System.out.println("压缩包包含文件：" + file.getPath());
        }
        String suffix = "";
        if ("nx".equals(user.getUnit().getLocateArea())
                && "04,05,06,07".contains(user.getUnit().getVersion())
                && SystemUtils.IS_OS_WINDOWS) {
            suffix = "（非信创环境）";
        }
        zipfileName = zipfileName + suffix + ".zip";
        createZip(fileList, zipPath + zipfileName);

        map.put("path", "static" + separator + "checkData" + separator + user.getOrgName() + separator + "委托查询" + separator + "下载" + zipfileName);
        map.put("filename", user.getOrgName() + "委托查询工作表" + sdf.format(new Date()) + suffix + ".zip");

        // The log falls back to the first record's stored feedback date when none was sent.
        if (StringUtils.isEmpty(feedbackDate)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            feedbackDate = format.format(checkoutList.get(0).getFeedbackDate());
        }
        String log = "【受理委托】 ：导出委托查询工作表，批次号为" + checkoutList.get(0).getBatch()
                + "，委托函号（职能部门）" + functionNum.get(0) + "，要求反馈时间" + feedbackDate;
        //更新委托查询记录的上次导出时间
        SimpleDateFormat edf = new SimpleDateFormat("yyyy-MM-dd");
        String exportDate = edf.format(new Date());
        Map<String, Object> t_param = new HashMap<>();
        t_param.put("idList", idList);
        t_param.put("exportDate", exportDate);
        // Stores today's date as the last export date of every selected record.
        checkEntrustService.updateExportDate(t_param);
        AuthUtil.setLogModule("2");
        AuthUtil.setLogContent(log);
        map.put("msg", msg);
        return ReturnMsg.consSuccess(map);
    }

    private void createEntrustQueryZip(List<File> fileList) {
    }

    /**
     * 导出随机抽查方案
     *
     * @return
     */
    @RequestMapping("/exportScheme")
    public ReturnMsg exportScheme(@RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
        // Renders the random-check plan as a Word document from randomScheme.ftl and returns its
        // download info.
        LoginUser user = AuthUtil.getUser();
        String delPath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
        delPath = URLDecoder.decode(delPath, "utf-8");
        FileUtils.delDirectory(delPath);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Date date = new Date();
        // The document is labelled with the previous year while schemes and batch are read for the
        // current year.
        Integer yearInt = (Integer.parseInt(sdf.format(date)) - 1);
        String year = String.valueOf(yearInt);
        String realPath = PathUtils.getClassPath();
        realPath = URLDecoder.decode(realPath, "utf-8");
        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        Map<String, String> map = new HashMap<>();
        map.put("year", String.valueOf(yearInt + 1));
        String unitId = user.getOrgId();
        String unitName = user.getOrgName();
        map.put("unitId", unitId);
        // The batch record for the current year must exist, since its regulation percentage is
        // read without a null check.
        CheckBatchPojo batch = checkBatchService.getBatch(map);
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.putAll(map);
        List<CheckSchemeDto> list = checkExportService.selCheckSchemeList(queryMap);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("year", year);
        dataMap.put("regulatePer", batch.getRegulatePer());
        int reportNumTotal = 0;
        if (!CollectionUtils.isEmpty(list)) {
            List<String> schemeList = new ArrayList<>(list.size());
            for (int i = 0; i < list.size(); i++) {
                CheckSchemeDto checkScheme = list.get(i);
                //拼接随机抽查方案每一条数据
                String scheme = new StringBuffer().append(i + 1).append("、").append(checkScheme.getName()).append("：")
                        .append("报告人数为").append(checkScheme.getReportNum()).append("人，")
                        .append("可抽取").append(checkScheme.getCheckTotal()).append("人，")
                        .append("按").append(checkScheme.getCheckPer().doubleValue()).append("%的比例抽取到").append(checkScheme.getCheckNum()).append("人；")
                        .toString();
                schemeList.add(scheme);
                //统计报告人总数
                reportNumTotal += checkScheme.getReportNum();
            }
            dataMap.put("schemeList", schemeList);
        }
        dataMap.put("reportNumTotal", reportNumTotal);
        String fileName = "随机抽查方案(" + year + ").doc";
        doc.createDoc(dataMap, realPath, "randomScheme.ftl", "static" + separator + "checkData" + separator + unitName, fileName);
        Map<String, Object> result = new HashMap<>();
        result.put("path", "static" + separator + "checkData" + separator + unitName + separator + fileName);
        result.put("filename", fileName);
        return ReturnMsg.consSuccess(CompressUtils.compress(result,pwd));
    }

    /**
     * 导出委托查询信息表
     *
     * @param param
     * @return
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws UnsupportedEncodingException
     * @throws FileNotFoundException
     */
    public String exportCheckInfoEntrustLetter(Map<String, Object> param) throws IllegalArgumentException, IllegalAccessException, FileNotFoundException, UnsupportedEncodingException {
        // 读取资源文件路径
        String realPath = PathUtils.getClassPath();
        // Renders the random-check entrust letter from checkInfoEntrustLetterNew3.ftl; returns
        // null when selEntrustByUnitId finds no entrust data for the param.
        realPath = URLDecoder.decode(realPath, "utf-8");
        String filePath = null;
        //判断是否需要导出内容数据
        ReadAndWriteDoc_FreeMaker doc = new ReadAndWriteDoc_FreeMaker();
        CheckExport checkExport = checkExportService.selEntrustByUnitId(param);
        // The people count is taken for the param's user and year with report type "01".
        Map<String, Object> dto_queryParam = new HashMap<>();
        dto_queryParam.put("userId", param.get("userId"));
        dto_queryParam.put("year", param.get("year"));
        dto_queryParam.put("reportType", "01");

        if (null != checkExport) {
            List<CheckExport> listExport = checkExportService.selExportWorkData(param);
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("keyCheckType", "随机抽查");
            dataMap.put("organ", checkExport.getOrgan());
            dataMap.put("letterNum", param.get("letterNum"));
            dataMap.put("assistUnit", checkExport.getAssistUnit());
            dataMap.put("checkNum", CollectionUtils.isEmpty(listExport) ? 0 : listExport.size());
            dataMap.put("unitName", param.get("unitName"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            dataMap.put("currentDate", sdf.format(new Date()));
            //获取拟抽取比例
            int peopleCount = iBasicinfoService.getCount(dto_queryParam);
            float checkPeople = Integer.valueOf(dataMap.get("checkNum").toString()) * 100;

            // The rate is checked × 100 / people to two places, half up: 3 checked of 40 gives
            // 300/40 = 7.50; zero people gives 0.00.
            BigDecimal checkRate = peopleCount == 0 ? BigDecimal.ZERO.setScale(2) : BigDecimal.valueOf(checkPeople).divide(BigDecimal.valueOf(peopleCount), 2, BigDecimal.ROUND_HALF_UP);
            dataMap.put("checkRate", checkRate.toPlainString());
            filePath = doc.createDoc(dataMap, realPath, "checkInfoEntrustLetterNew3.ftl", "static" + separator + "checkData" + separator + param.get("unitName"),
                    "随机抽查个人有关事项报告核实信息查询委托函.doc");
        }
        return filePath;
    }

    /**
     * 获取委托查询委托函号
     *
     * @return
     */
    @RequestMapping("/getStartLetterNumForEntrust")
    public ReturnMsg getStartLetterNumForEntrust() {
        // Suggests the next department letter number from this year's setup, defaulting to 1; a
        // missing setup for this year makes the getter throw.
        Map<String, Object> map = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        String letterNumber = "";
        String unitId = user.getOrgId();
        Integer letterNumberStart = checkSystemSetupService.getCheckSystemSetupByYear(unitId, year).getLetterDeptNumber();
        letterNumber = String.valueOf(letterNumberStart == null ? 1 : letterNumberStart);
        map.put("success", true);
        map.put("startLetterNum", letterNumber);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * 获取协助查询委托函号
     *
     * @return
     */
    @RequestMapping("/getStartLetterNumForAssist")
    public ReturnMsg getStartLetterNumForAssist() {
        // Suggests the next assist letter number from this year's setup, defaulting to 1.
        Map<String, Object> map = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        String letterNumber = "";
        String unitId = user.getOrgId();
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(unitId, year);
        Integer letterNumberStart = checkSystemSetupPojo.getLetterNumber();
        letterNumber = String.valueOf(letterNumberStart == null ? 1 : letterNumberStart);
        map.put("success", true);
        map.put("startLetterNum", letterNumber);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * 导出委托查询工作表（同时生成协助查询函号）
     */
    public ReturnMsg exprotSJEntrustmentQuery4JL(String idListStr, String feedbackDate,
            String startLetterNum, String batchListStr,
            String startLetterNumXZ, String liveToge) throws IOException, IllegalArgumentException,
            IllegalAccessException, ZipException {
        // Exports the entrust work package and assigns assist numbers in the same run: letters and
        // basic information sheet, department packages, optional attachments, all inside one outer
        // archive.
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> t_map = new HashMap<>();
        LoginUser user = AuthUtil.getUser();
        if (StringUtils.isEmpty(idListStr) || StringUtils.isEmpty(batchListStr)) {
            return ReturnMsg.consFail("请选择导出记录");
        }
        List<String> idList = Arrays.asList(idListStr.split(","));
        t_map.put("idList", idList);
        // 判断所选批次记录中是否有核查对象
        int c = checkEntrustService.checkReporterCount(t_map);
        if (0 == c) {
            return ReturnMsg.consFail("所选批次存在无查核对象的情况，请检查后重试");
        }
        List<String> creatLetterIdList4WT = new ArrayList<>();
        List<String> creatLetterIdList4XZ = new ArrayList<>();
        // Records of different check types cannot be exported together; one type per selection is
        // required.
        List<CheckEntrustPojo> list = checkExportService.checkoutType(t_map);
        String checkType = list.get(0).getCheckType();
        if (list.size() > 1) {
            return ReturnMsg.consFail("选择的记录存在不同的查核种类!");
        }

        List<CheckEntrustPojo> checkoutList = new ArrayList<>();
        checkoutList = checkExportService.checkoutList(t_map);
        //获取批次号合并信息
        List<String> batchList = Arrays.asList(batchListStr.split(","));
        List<BigInteger> batchList_new = new ArrayList<>();
        Integer batchListCount = batchList.size();
        for (String batchId : batchList) {
            batchList_new.add(checkProfileManager.converBatch2Int(batchId));
        }
        Collections.sort(batchList_new);
        StringBuffer sb = new StringBuffer();
        for (BigInteger bigInteger : batchList_new) {
            sb.append(checkProfileManager.converBatch2String(bigInteger));
            sb.append(",");
        }
        //对批次进行排序
        batchListStr = sb.toString().substring(0, sb.lastIndexOf(","));

        // The ratio denominator covers only the previous calendar year.
        Set<String> importDateStr = new HashSet<>();
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.add(Calendar.YEAR, -1);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        importDateStr.add(simpleDateFormat.format(nowCalendar.getTime()));
        //确定协助查询的委托记录id
        for (int i = 0; i < checkoutList.size(); i++) {
            if (StringUtils.isEmpty(checkoutList.get(i).getAssistNum())) {
                creatLetterIdList4XZ.add(checkoutList.get(i).getId());
            }
        }
        String unitId = user.getOrgId();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        String letterNumber4WT = "";
        String letterNumber4XZ = "";
        String letterNum4XZ = "";
        Boolean flag = false;
        //判断协助查询是否存在协助单位函号
        Integer letterNumberStart4XZ = 0;
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupService.getCheckSystemSetupByYear(unitId, year);
        // The assist start number comes from the request or from this year's setup, and
        // provisionally reads "【Y】N号".
        if (StringUtils.isEmpty(startLetterNumXZ)) {
            letterNumberStart4XZ = checkSystemSetupPojo.getLetterNumber();
        } else {
            letterNumberStart4XZ = Integer.valueOf(startLetterNumXZ);
        }
        letterNumber4XZ = String.valueOf(letterNumberStart4XZ);
        letterNum4XZ = "【" + year + "】" + letterNumberStart4XZ + "号";
        //确定委托查询的委托记录id
        for (int i = 0; i < checkoutList.size(); i++) {
            if (StringUtils.isEmpty(checkoutList.get(i).getFunctionNum())) {
                flag = true;
                creatLetterIdList4WT.add(checkoutList.get(i).getId());
            }
        }
        //判断委托查询是否存在委托单位函号
        if (flag) {
//	        	委托单位函号
            if (StringUtils.isEmpty(startLetterNum)) {
                Integer letterNumberStart = checkSystemSetupPojo.getLetterDeptNumber();
                letterNumber4WT = String.valueOf(letterNumberStart == null ? 1 : letterNumberStart);
            } else {
                letterNumber4WT = startLetterNum;
            }
        }


        //清除原有数据包
        String delPath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName();
        delPath = URLDecoder.decode(delPath, "utf-8");
        FileUtils.delDirectory(delPath);
        //重复导出，不产生委托函号
        if (!creatLetterIdList4WT.isEmpty()) {
            checkEntrustService.createAndSetfunctionNum(creatLetterIdList4WT, letterNumber4WT, unitId, feedbackDate);
            //更新要求反馈时间
            Map<String, Object> param = new HashMap<>();
            param.put("idList", creatLetterIdList4WT);
            param.put("feedbackDate", feedbackDate);
            param.put("entrustFunction", "是");
            checkEntrustService.updateFeedbackDate(param);
        }
        //重复导出，不产生协助函号
        if (creatLetterIdList4XZ.isEmpty()) {
            List<CheckHanHaoDto> checkHanHaoDtos = checkEntrustService.getComposeFlag(batchListStr, batchListCount);
            if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(checkHanHaoDtos)) {
                String oldLetterNum = checkHanHaoDtos.get(0).getAssistNum();
                for (String id : idList) {
                    CheckEntrustPojo checkEntrustPojo = new CheckEntrustPojo();
                    CheckEntrustDto checkEntrustDtos = checkEntrustService.getEntrustById(id);
                    checkEntrustDtos.setAssistNum(oldLetterNum);
                    checkEntrustDtos.setPostAssistNum(checkSystemSetupPojo.getOrgan() == null ? oldLetterNum : checkSystemSetupPojo.getOrgan() + oldLetterNum);
                    BeanUtils.copyProperties(checkEntrustDtos, checkEntrustPojo);
                    checkEntrustService.update(checkEntrustPojo);
                }
                letterNum4XZ = oldLetterNum;
            } else {
                //生成合并的xml数据
                String assistNum = checkEntrustService.createAndSetAssistNum(idList, letterNumber4XZ, unitId);
                //将生成的合并函号插入 CheckHanHaoDto
                CheckHanHaoDto checkHanHaoDto = new CheckHanHaoDto();
                checkHanHaoDto.setId(GuidUtil.get());
                checkHanHaoDto.setBatchIds(batchListStr);
                checkHanHaoDto.setCount(batchListCount);
                checkHanHaoDto.setAssistNum(assistNum);
                checkEntrustService.insertHanHao(checkHanHaoDto);
            }
        } else {
            //生成合并的xml数据
            String assistNum = checkEntrustService.createAndSetAssistNum(idList, letterNumber4XZ, unitId);
            //将生成的合并函号插入 CheckHanHaoDto
            CheckHanHaoDto checkHanHaoDto = new CheckHanHaoDto();
            checkHanHaoDto.setId(GuidUtil.get());
            checkHanHaoDto.setBatchIds(batchListStr);
            checkHanHaoDto.setCount(batchListCount);
            checkHanHaoDto.setAssistNum(assistNum);
            checkEntrustService.insertHanHao(checkHanHaoDto);
        }


        //更新委托记录的是否为协助查询
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("idList", idList);
        hashMap.put("entrustAssist", "是");
        checkEntrustService.upEntrustById(hashMap);
        Map<String, Object> param = new HashMap<>();
        param.put("unitId", user.getOrgId());
        Map checknumByentrust = null;
        //查询批次号抽查人数
        if ("0".equals(checkType)) {
            t_map.put("tableName", "t_check_name_list");
            checknumByentrust = checkEntrustService.getChecknumByentrust(t_map);
        } else {
            t_map.put("tableName", "t_check_name_list_key");
            checknumByentrust = checkEntrustService.getChecknumByentrust(t_map);
        }
        BigDecimal num = new BigDecimal(String.valueOf(checknumByentrust.get("num")));
        String relation = String.valueOf(checknumByentrust.get("relation"));
        t_map.put("yearList", importDateStr);
        t_map.put("createBy", user.getUserId());
        long countByYears = 0l;
        // 判断是本人还是配偶
        if (relation.indexOf("1") > -1) {
            countByYears = staBasicinfoService.getCountByYears(t_map);
        } else {
            countByYears = iBasicinfoService.getCountByYears(t_map);
        }
        BigDecimal percent = BigDecimal.valueOf(0);
        // Same ratio as the assist export: 3 checked of 40 gives "7.50%", a zero denominator
        // "0.00%".
        if (countByYears != 0) {
            percent = num.divide(BigDecimal.valueOf(countByYears), 4, BigDecimal.ROUND_HALF_UP).multiply(BigDecimal.valueOf(100));
            percent = percent.setScale(2, BigDecimal.ROUND_HALF_UP);
        } else {
            percent = percent.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        String ratio = percent.toString() + "%";
        param.put("ratio", ratio);
        param.put("year", year);
        param.put("userId", user.getUserId());
        param.put("letterNum", letterNum4XZ);
        param.put("unitName", user.getOrgName());
        param.put("checkType", checkType);
        param.put("organ", checkSystemSetupPojo.getOrgan() == null ? "" : checkSystemSetupPojo.getOrgan());
        // 导出委拖函(excel格式)、委拖函（word格式）、基本信息情况表(excel格式)
        String excelPath = exportEntrustExcel(param, idList);
        String pathExcel = exportCCHSExcel(param, idList);
        String wordPath = checkEntrustService.exportEntrustLetter(param, idList);
        List<String> functionNum = checkExportService.getFunctionNumList(t_map);
        List<Integer> fNumber = new ArrayList<>();
        // The department numbers are parsed after the documents are built; "〔Y〕12号" gives 12, and
        // min and max go to the package builders.
        functionNum.stream().forEach(it -> {
            Integer k = Integer.valueOf(it.substring(it.indexOf("〕") + 1, it.indexOf("号")));
            fNumber.add(k);
        });
        Integer minNum = Collections.min(fNumber);
        Integer maxNum = Collections.max(fNumber);

        hashMap = new HashMap<>();
        hashMap.put("unitId", user.getOrgId());
        SysUnitinfoListDto sysUnitinfoListDto = sysUnitinfoService.getParentUnitList(hashMap).get(0);
        hashMap.put("unitName", user.getOrgName());
        hashMap.put("parentCode", sysUnitinfoListDto.getParentCode());
        hashMap.put("parentCodeSub", sysUnitinfoListDto.getParentCodeSub());
        hashMap.put("checkType", checkType);
        hashMap.put("minNum", minNum);
        hashMap.put("maxNum", maxNum);
        hashMap.put("locateArea", sysUnitinfoListDto.getLocateArea());
        hashMap.put("liveToge", liveToge);
        // validCh 1 and liveToge are passed so the package builders know which export they serve.
        hashMap.put("validCh", 1);
        CheckSystemSetupPojo entrust = checkSystemSetupService.getCheckSystemSetup(unitId);
        // 导出各职能部门数据包
        List<File> fileListZip = new ArrayList<>();
        String msg = "";
        try {

            Map<String, String> sysConfigSwitch = user.getSysConfigSwitch();
            List<String> packetsList = new ArrayList<>();
            if ("1".equals(sysConfigSwitch.get("NEW_FUNCTION_DEPT"))) {
                String[] packets = {"保监", "市场监管", "移民", "外交", "证监", "会计", "资产评估", "司法", "税务", "基金业协会", "民政"};
                packetsList = Arrays.asList(packets);
            } else {
                String[] packets = {"保监", "市场监管", "移民", "外交", "证监", "民政"};
                packetsList = Arrays.asList(packets);
            }
            for (String sign : packetsList) {
                System.out.println("开始生成：" + sign);
                CheckEntrustQueryService checkEntrustQueryService = BranchServiceManagerUtil.getCheckEntrustQueryService();
                Map<String, Object> returnMap = checkEntrustQueryService.exportZipData(hashMap, idList, sign, entrust);
                if (returnMap.containsKey("filePath")) {
                    System.out.println("生成" + sign + "压缩文件地址：" + returnMap.get("filePath"));
                    fileListZip.add(new File(returnMap.get("filePath").toString()));
                    //过滤返回错误提示
                    if ("市场监管".equals(sign)) {
                        String batchNoStr = "";
                        String notIncStr = "";
                        for (String key : returnMap.keySet()) {
                            if ("filePath".equals(key)) {
                                continue;
                            }
                            batchNoStr += key + "、";
                            notIncStr += returnMap.get(key) + "、";
                        }
                        if (StringUtils.isNoneBlank(batchNoStr, notIncStr)) {
                            msg = "注：按照市场监管总局查询时对证件号的要求，导出的" + batchNoStr.substring(0, batchNoStr.length() - 1) + "批次中分别有" + notIncStr.substring(0, notIncStr.length() - 1) + "人不计入市场监管查询委托函中的总人数。";
                        }
                    }
                }
            }
            System.out.println("开始生成：住建部zip包");
            CheckExportZJBService checkExportZJBService = BranchServiceManagerUtil.getCheckExportZJBService();
            // The second package list is always built in this path, and each returned file is
            // added.
            List<String> zjbPathList = checkExportZJBService.exportZJBData(hashMap, idList, entrust);
            if (!CollectionUtils.isEmpty(zjbPathList)) {
                for (String filePath : zjbPathList) {
                    System.out.println("生成住建部文件地址：" + filePath);
                    fileListZip.add(new File(filePath));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnMsg.consFail("导出文件时发生异常，请稍后重试。");
        }
        //规定文件夹位置
        String zipPath = PathUtils.getClassPath() + "static" + separator + "checkData" + separator + user.getOrgName() + separator + "委托查询" + separator + "下载";
        zipPath = URLDecoder.decode(zipPath, "utf-8");
        File f = new File(zipPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String keyCheckType = null;
        // Random checks are labelled "01"; key checks use the distinct key check types of the
        // records joined by commas, in HashSet order.
        if ("0".equals(checkType)) {
            keyCheckType = "01";

        } else {
            Map paramMap = new HashMap<>();
            paramMap.put("idList", idList);
            List keyCheckTypeByEntrustId = checkEntrustService.getKeyCheckTypeByEntrustId(paramMap);
            Set idsArr = new HashSet(keyCheckTypeByEntrustId);
            keyCheckType = StringUtils.join(idsArr, ",");
        }
        // Inner archive name = organization _ first batch _ check types _ ratio _ timestamp, e.g.
        // "O_B_01_7.50%_<time>.zip".
        String zipfileName = user.getOrgName() + "_" + checkoutList.get(0).getBatch() + "_" + keyCheckType
                + "_" + ratio + "_" + sdf.format(new Date()) + ".zip";
        List<File> fileList = new ArrayList<>();

        //打包附件
        if (!"0".equals(checkType)) {
            List<String> checkSchemeKeyFile = checkEntrustService.getCheckSchemeKeyFile(t_map);
            String encPath = zipPath + separator + "附件" + ".cc";
            try {
                List<String> checkSchemeKeyFileFilter = checkSchemeKeyFile.stream().filter(t -> StringUtils.isNotEmpty(t)).collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(checkSchemeKeyFileFilter)) {
                    List<File> listTemp = new ArrayList<>();
                    for (String fileId : checkSchemeKeyFileFilter) {
                        if (StringUtils.isNotEmpty(fileId)) {
                            File file = fileService.getFile(fileId);
                            listTemp.add(file);
                        }
                    }
                    CompressUtils.zipFile(listTemp, encPath, "<attachment-zip-password>");
                }
            } catch (ZipException e) {
                e.printStackTrace();
            }
            File file = new File(encPath);
            if (file.exists()) {
                fileListZip.add(file);
            }
        }

        // 复制
        String fileName2WT = user.getOrgName() + "上报工作表" + sdf.format(new Date());
        File file2WT = new File(zipPath + separator + fileName2WT);
        if (!file2WT.exists()) {
            file2WT.mkdirs();
        }
        File excel2WT = new File(excelPath);
        File word2WT = new File(wordPath);
        File pathExcel2file = new File(pathExcel);
        com.telvirel.personalmatters.common.util.FileUtils.copyFile(excel2WT, new File(zipPath + separator + fileName2WT + separator + excel2WT.getName()));
        com.telvirel.personalmatters.common.util.FileUtils.copyFile(word2WT, new File(zipPath + separator + fileName2WT + separator + word2WT.getName()));
        com.telvirel.personalmatters.common.util.FileUtils.copyFile(pathExcel2file, new File(zipPath + separator + fileName2WT + separator + pathExcel2file.getName()));
        fileList.add(file2WT);
        String filePath = zipPath + separator + zipfileName;

        System.out.println("开始创建委托查询压缩包······");
        for (File file : fileListZip) {
            System.out.println("压缩包包含文件：" + file.getPath());
        }
        // The inner archive holds the department packages and attachments; the outer one
        // (createZip2) holds the folder and the inner archive.
        createZip(fileListZip, filePath);

        fileList.add(new File(filePath));
        String suffix = "";
        if ("nx".equals(user.getUnit().getLocateArea())
                && "04,05,06,07".contains(user.getUnit().getVersion())
                && SystemUtils.IS_OS_WINDOWS) {
            suffix = "（非信创环境）";
        }
        createZip2(fileList, zipPath + separator + fileName2WT + suffix + ".zip");
        map.put("path", "static" + separator + "checkData" + separator + user.getOrgName() + separator + "委托查询" + separator + "下载" + separator + fileName2WT + suffix + ".zip");
        map.put("filename", user.getOrgName() + "委托查询工作表" + sdf.format(new Date()) + suffix + ".zip");

        if (StringUtils.isEmpty(feedbackDate)) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            feedbackDate = format.format(checkoutList.get(0).getFeedbackDate());
        }
        // The feedback date falls back to the first record's stored date for the log line.
        String log = "【受理委托】 ：导出委托查询工作表，批次号为" + checkoutList.get(0).getBatch()
                + "，委托函号（职能部门）" + functionNum.get(0) + "要求反馈时间，" + feedbackDate;
        //更新委托查询记录的上次导出时间
        SimpleDateFormat edf = new SimpleDateFormat("yyyy-MM-dd");
        String exportDate = edf.format(new Date());
        Map<String, Object> t_param = new HashMap<>();
        t_param.put("idList", idList);
        t_param.put("exportDate", exportDate);
        checkEntrustService.updateExportDate(t_param);
        AuthUtil.setLogModule("2");
        AuthUtil.setLogContent(log);
        map.put("msg", msg);
        return ReturnMsg.consSuccess(map);
    }

    /**
     * Resolves both paths canonically (removing "." and ".." parts and following links) and
     * accepts only a file whose parent is exactly the folder: "x.xls" passes, "../x.xls" and
     * "a/x.xls" do not.
     */
    private boolean isFileInDirectory(String dirPath, String fileName) throws IOException {
        File dir = new File(dirPath).getCanonicalFile();
        File target = new File(dir, fileName).getCanonicalFile();
        return dir.equals(target.getParentFile());
    }

    /**
     * Splits on 、, "," and "，", drops repeats through a HashSet and joins with 、; "A、B，A" gives A
     * and B, in the HashSet's iteration order rather than input order.
     */
    private String removeDuplicate(String str) {
        List<String> t_str = Arrays.asList(str.split("[、,，]"));
        Set set = new HashSet();
        List newList = new ArrayList();
        set.addAll(t_str);
        newList.addAll(set);
        return StringUtils.join(newList, "、");
    }

    /**
     * Landscape A4 printing with 0.5-inch top and bottom margins and the sheet centred
     * horizontally on the page.
     */
    private void setSimpleLandscape(Sheet sheet) {
        sheet.getPrintSetup().setLandscape(true);
        PrintSetup ps = sheet.getPrintSetup();
        ps.setLandscape(true); // 打印方向，true：横向，false：纵向
        ps.setPaperSize(PrintSetup.A4_PAPERSIZE); //纸张
        sheet.setMargin(Sheet.BottomMargin, 0.5);//下边距
        sheet.setMargin(Sheet.TopMargin, 0.5);//上边距
        sheet.setHorizontallyCenter(true);
    }

}
