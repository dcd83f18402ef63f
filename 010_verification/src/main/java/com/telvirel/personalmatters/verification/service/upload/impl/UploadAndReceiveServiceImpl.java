/*
 * Moves each year's verification result data between units as password-protected .zzb packages,
 * and builds summary tables from the data it receives. On the sending side, exportByYear has
 * exportResult write XML .oxx files into a per-user folder: a header, paged result rows, unit
 * lists and statistics. zipFile then packs those files. On the receiving side, checkImportFile
 * unpacks a package, checks its header, the sender's version and unit-id conflicts, and returns a
 * status code. The caller then passes the stored path to importResultData, which parses every
 * file, applies corrected unit ids and inserts rows in one transaction. startStatistics and
 * exportStatistics define table rows in calculateUnitInfo, sum them in calculateStatisticsData and
 * fill an Excel template.
 */
package com.telvirel.personalmatters.verification.service.upload.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;
import cn.hutool.core.comparator.CompareUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.common.util.verification.DataProcess;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaValidateUnitSubDto;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImportUnitService;
import com.telvirel.personalmatters.statistic.service.sum.util.StatDataHelper;
import com.telvirel.personalmatters.statistic.util.StatisticHelper;
import com.telvirel.personalmatters.verification.domain.constant.VerifyConstant;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultCountReportDto;
import com.telvirel.personalmatters.verification.domain.result.mapper.ValidationResultPojoMapper;
import com.telvirel.personalmatters.verification.domain.upload.dto.HeaderMsgDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ParamPegDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ParamResultUploadDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ReturnFileInfoDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.TempUnitInfoDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationResultUploadDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationStatisticsUploadDto;
import com.telvirel.personalmatters.verification.domain.upload.dto.ValidationUnitSubDto;
import com.telvirel.personalmatters.verification.domain.upload.mapper.UploadAndReceiveMapper;
import com.telvirel.personalmatters.verification.domain.upload.mapper.ValResultUploadMapper;
import com.telvirel.personalmatters.verification.domain.upload.mapper.ValidationImportUnitPojoMapper;
import com.telvirel.personalmatters.verification.domain.upload.mapper.ValidationResultUploadPojoMapper;
import com.telvirel.personalmatters.verification.domain.upload.mapper.ValidationStatisticsUploadPojoMapper;
import com.telvirel.personalmatters.verification.domain.upload.pojo.ValidationImportUnitPojo;
import com.telvirel.personalmatters.verification.domain.upload.pojo.ValidationResultUploadPojo;
import com.telvirel.personalmatters.verification.domain.upload.pojo.ValidationStatisticsUploadPojo;
import com.telvirel.personalmatters.verification.service.upload.UploadAndReceiveService;
import com.telvirel.personalmatters.verification.service.util.DataDealUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * Most methods read the current user through AuthUtil.getUser() for ids, unit data and versions,
 * so they depend on a logged-in user being present on the calling thread. The only per-call state
 * kept outside local variables is the ThreadLocal flag that links importResultData to upload.
 */
@Service
public class UploadAndReceiveServiceImpl implements UploadAndReceiveService {
    private static final Logger log = LoggerFactory.getLogger(UploadAndReceiveServiceImpl.class);

    @Autowired
    private StatisticHelper statisticHelper;

    @Autowired
    private SystemSwitchService systemSwitchService;

    @Autowired
    private SysUserMapper sysUserMapper;

    @Autowired
    private ValidationStatisticsUploadPojoMapper statisticsUploadPojoMapper;

    @Autowired
    private ValidationResultPojoMapper resultPojoMapper;

    @Autowired
    private ValidationResultUploadPojoMapper resultUploadPojoMapper;

    @Autowired
    private ValidationImportUnitPojoMapper unitPojoMapper;

    @Autowired
    private UploadAndReceiveMapper mapper;

    @Autowired
    private ValResultUploadMapper valResultUploadMapper;

    @Resource
    private StaImportUnitService staImportUnitService;

    /**
     * 导出数据
     *
     * @param dto
     * @return
     * @throws Exception
     */
    @Override
    public ReturnFileInfoDto exportByYear(ParamResultUploadDto dto) throws Exception {
        // The export folder is keyed by user id, so each user has one export folder and a new
        // export replaces whatever the previous export left there.
        LoginUser user = AuthUtil.getUser();
        ReturnFileInfoDto ret = new ReturnFileInfoDto();
        String rootPath = getRootPath();
        String aPath = "static" + File.separator + "dataExportValidationResult" + File.separator + user.getUserId();
        String dirPath = aPath + File.separator;
        String fullDirPath = rootPath + dirPath;
        // lastZipPath and fullDirPath name the same folder, one without and one with the trailing
        // separator. Clearing it first removes the previous .zzb and any leftover .oxx files, so
        // the zip step packs only files written by this run.
        String lastZipPath = rootPath + aPath;
        // 清理之前的文件
        clearFiles(lastZipPath);
        // 生成临时目录
        int total = exportResult(dto, fullDirPath);
        String fileName = zipFile(fullDirPath, dto);
        // 清理临时文件
        clearFiles(fullDirPath, ".oxx");

        // The returned path is relative to the root and starts with a separator, for example
        // /static/dataExportValidationResult/<userId>/<zip name>.
        ret.setFilePath(File.separator + dirPath + fileName);
        ret.setMessage("成功导出" + dto.getYear() + "年查核验证数据" + total + "人");
        return ret;
    }

    /**
     * 接收zip数据
     * 验证zip判断是否存入是本单位数据、本单位下级数据|单位信息或重复数据。或是数据包内重复
     *
     * @param file
     * @return
     */
    @Override
    public ReturnFileInfoDto checkImportFile(MultipartFile file) throws Exception {
        // Status codes set below: "1" means ready to import. "2" means the same unit was received
        // before and the user should confirm an overwrite. "3" means rejected or nothing to
        // import. "4" means unit-id conflicts that the user may correct using the returned error
        // and package lists. Format and version failures end the check with an exception instead
        // of a status.
        ReturnFileInfoDto ret = new ReturnFileInfoDto();
        String fileName = AuthUtil.getUser().getUserId();
        SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
        // 目录
        String dirPath = createValidationResultPath();
        // 上传文件
        if (file == null) {
            throw new ApiException("请选择要接收的文件");
        }
        // The upload is stored under the user's id inside static/validationResult. Its absolute
        // path goes back in filePath and is later handed to importResultData, which accepts only
        // paths inside this folder.
        File zip = uploadFile2Temp(file, dirPath, fileName);
        // 是否正确zip文件
        checkZZB(zip);
        // 解压zip到临时路径
        String zipDir = dirPath + File.separator + fileName + File.separator;
        // The user's unpack folder is cleared first so that files left from an earlier package do
        // not show up in the entry list.
        clearFiles(zipDir);
        String[] list = unzipFilePathList(zip, zipDir);
        ret.setFilePath(zip.getAbsolutePath());
        // File.list returns null when the unpack folder does not exist, and that case is reported
        // as a package with nothing to receive.
        if (list == null) {
            ret.setStatusCode("3");
            ret.setMessage("无可接收数据，请检查后重试！");
            return ret;
        }
        // Every entry must be an .oxx file; a single file of any other kind rejects the whole
        // package as belonging to another business.
        for (String name : list) {
            if (!name.endsWith(".oxx")) {
                throw new ApiException("该数据包与业务不符，请重新选择");
            }
        }
        Set<String> sameUnitName = new TreeSet<>();
        Set<String> sameUnitId = new TreeSet<>();
        Set<String> sameUnit = new TreeSet<>();
        boolean uploaded = false;
        boolean fullUploaded = false;
        // The header is read only from the first listed file, and all of the header checks below
        // rely on it standing for the whole package.
        Document oneDoc = DomUtils.getXMLByFilePath(zipDir + list[0]);
        HeaderMsgDto headerMsgDto = parseHeader(oneDoc);
        String unitVersion = headerMsgDto.getUnitVersion();
        // A blank unit version is treated as a package from an older export, which the receiver
        // refuses.
        if (StringUtils.isBlank(unitVersion)) {
            throw new RuntimeException("请用新版本系统导出数据");
        }
        String dataType = headerMsgDto.getDataType();
        if (!Objects.equals(dataType, "validationResult")) {
            throw new ApiException("该数据包与业务不符，请重新选择");
        }
        // This is the minimum sender software version. For data years 2025 and later, the system
        // switch value is used, or the constant's default when the switch is blank. For earlier
        // years, the 2024 constant always applies and the switch is ignored, so a 2024 package is
        // judged against the 2024 limit whatever the switch holds.
        String versionlimit = systemSwitchService.getSwitchByName(SystemSwitchConstants.VERIFICATION_RECEVER_LIMIT.getName());

        if(headerMsgDto.getYear() >= 2025) {
            if (StringUtils.isBlank(versionlimit)) {
                versionlimit = SystemSwitchConstants.VERIFICATION_RECEVER_LIMIT.getValue();
            }
        }else {
            versionlimit = SystemSwitchConstants.VERIFICATION_RECEVER_LIMIT_2024.getValue();
        }
        String versionMsg = "当前上报数据包版本较低，为防止数据有误，需下级单位升级至" + versionlimit + "及以上版本后，重新导出上报数据包，并上报给本单位，重新接收！";
        // A missing sender version fails with the same message as a version below the limit.
        if (StringUtils.isBlank(headerMsgDto.getSysVersion())) {
            throw new RuntimeException(versionMsg);
        }
        if (VersionUtils.compareSoftVersion(headerMsgDto.getSysVersion(), versionlimit) < 0) {
            throw new RuntimeException(versionMsg);
        }
        String uploadUnitId = headerMsgDto.getUploadUnitId();
        String uploadUnitName = headerMsgDto.getUploadUnitName();
        // 查询上报单位是否已接收过
        ParamResultUploadDto headParam = new ParamResultUploadDto();
        headParam.setUnitId(uploadUnitId);
        headParam.setUnitName(uploadUnitName);
        headParam.setYear(headerMsgDto.getYear());
        // Looks up units already received for this uploader and year. Any row sets uploaded. A row
        // matching both id and name sets fullUploaded, which turns a clean check into the
        // overwrite prompt (status "2"). uploaded is also passed on as finalUploaded, which stops
        // verifySubUnitForSame from reporting already-received units.
        List<ValidationImportUnitPojo> uploadedList = mapper.getSubUnitForVerify(headParam);
        if (!CollectionUtils.isEmpty(uploadedList)) {
            uploaded = true;
            for (ValidationImportUnitPojo pojo : uploadedList) {
                if (Objects.equals(uploadUnitId, pojo.getUnitid()) &&
                        Objects.equals(uploadUnitName, pojo.getUnitname())) {
                    fullUploaded = true;
                    break;
                }
            }
        }

        // errorUnits1 collects same-id, different-name conflicts, and errorUnits2 collects
        // same-name, different-id conflicts. packageUnits lists every unit read from the package;
        // all three go to the id-correction dialog when status "4" is returned.
        List<ValidationUnitSubDto> errorUnits1 = new ArrayList<>();
        List<ValidationUnitSubDto> errorUnits2 = new ArrayList<>();
        //本数据包内的单位
        List<ValidationUnitSubDto> packageUnits = new ArrayList<>();
        // 下级单位信息|只允许下级单位上报数据
        String subUnitListPath = zipDir + "subUnitList" + ".oxx";
        File subUnitListFile = new File(subUnitListPath);
        // Only the relay export (typeNum 1) writes a subUnitList file, so its presence marks a
        // package forwarded from a lower unit. Such a package is refused when its uploader is the
        // receiving unit itself.
        if (subUnitListFile.exists()) {
            if (Objects.equals(uploadUnitId, unit.getId())) {
                throw new ApiException("请勿接收本单位数据");
            }
            // isAllowImport compares the package's unit version with the receiver's version, and a
            // mismatch stops the import.
            boolean flag = VersionUtils.isAllowImport(unitVersion, AuthUtil.getUser().getVersion());
            if (!flag) {
                throw new RuntimeException("软件版本不符，不能导入数据");
            }
            //检查下级单位中是否存在机构代码相同
            verifySubUnitForSame(subUnitListFile, "subUnitList", sameUnitName, sameUnitId, sameUnit, uploaded, errorUnits1, errorUnits2, packageUnits);
        } else {
            //如果比自己版本低，则不允许导入
            if (!StringUtils.equals(AuthUtil.getUser().getOrgId(), uploadUnitId)) {
                boolean flag = VersionUtils.isAllowImport(unitVersion, AuthUtil.getUser().getVersion());
                if (!flag) {
                    throw new RuntimeException("软件版本不符，不能导入数据");
                }
            }
        }
        //检查同级机构中是否存在机构代码相同
        String unitInfoPath = zipDir + "unitInfo" + ".oxx";
        File unitInfoFile = new File(unitInfoPath);
        if (unitInfoFile.exists()) {
            // unitInfo entries are checked into the same sets and lists, so conflicts from both
            // files are reported together.
            verifySubUnitForSame(unitInfoFile, "unitInfo", sameUnitName, sameUnitId, sameUnit, uploaded, errorUnits1, errorUnits2, packageUnits);
        }

        // The unpacked files are removed now, but the .zzb stays, because importResultData unpacks
        // it again from the returned path.
        FileUtils.delDirectory(zipDir);
        ret.setStatusCode("3");
        // Conflicts are reported in a fixed priority: same id with a different name first, then
        // same name with a different id, then already-received units. Only the first non-empty set
        // is reported. Status "4" with the lists is returned only when openStatisticsunitidModify
        // allows new ids to be assigned; otherwise status "3" carries just the message.
        if (!sameUnitName.isEmpty()) {
            if (staImportUnitService.openStatisticsunitidModify()) {
                ret.setMessage(StringUtils.join(sameUnitName, "、") + "的机构代码相同，请查验后重试");
                ret.setErrorUnit(errorUnits1);
                ret.setPackageUnits(packageUnits);
                ret.setYear(headerMsgDto.getYear() + "");
                ret.setStatusCode("4");
                return ret;
            }
            ret.setMessage(StringUtils.join(sameUnitName, "、") + "的机构代码相同，请查验后重试");
            return ret;
        } else if (!sameUnitId.isEmpty()) {
            if (staImportUnitService.openStatisticsunitidModify()) {
                ret.setMessage(StringUtils.join(sameUnitId, "、") + "的机构代码与已存在的不同，请查验后重试");
                ret.setErrorUnit(errorUnits2);
                ret.setPackageUnits(packageUnits);
                ret.setYear(headerMsgDto.getYear() + "");
                ret.setStatusCode("4");
                return ret;
            }
            ret.setMessage(StringUtils.join(sameUnitId, "、") + "的机构代码与已存在的不同，请查验后重试");
            return ret;
        } else if (!sameUnit.isEmpty()) {
            ret.setMessage(StringUtils.join(sameUnit, "、") + "的单位数据已接收，无法再次接收，请查验后重试");
            return ret;
        }
        //校验完成，上报或接收。弹出是否覆盖上次，是的话，替换，否则直接接收
        if (fullUploaded) {
            ret.setStatusCode("2");
            ret.setMessage("该单位数据已存在，是否覆盖上次数据");
            return ret;
        } else {
            ret.setStatusCode("1");
            ret.setMessage("");
            return ret;
        }
    }

    /**
     * Per-thread marker saying that the next upload call must first remove earlier data for the
     * package. importResultData sets it to true. upload clears the history on the first file and
     * sets it to false, so history is removed once per import even when the package holds several
     * files.
     */
    private static final ThreadLocal<Boolean> flag = new ThreadLocal<>();

    /**
     * 导入数据到服务器
     *
     * @param filePath 第一步上传的文件位置
     */
    @Override
    @Transactional
    public void importResultData(ParamResultUploadDto filePath, List<StaValidateUnitSubDto> unitIdList) throws Exception {
        // Because the method is @Transactional, an exception in any step rolls back the database
        // deletes and inserts made during this call. Files on disk are not covered by the
        // transaction.
        String logs = null;
        // 数据库已存在相同单位数据,就需要先删除
        flag.set(true);
        LoginUser user = AuthUtil.getUser();
        String fileName = user.getUserId();
        // 目录
        String dirPath = createValidationResultPath();
        // 已上传的文件
        File zip = new File(filePath.getFilePath());
        // The stored path comes back from the caller, so it is resolved canonically and must lie
        // strictly inside static/validationResult. A path outside that folder, or the folder
        // itself, is rejected in the same way as a missing file.
        if (!isInsideDir(zip, dirPath) || !zip.exists()) {
            throw new ApiException("接收的文件不存在，请重试");
        }
        // Maps each old unit id to the new id chosen in the correction dialog. When no corrections
        // were sent the map is empty, and replaceNewUnitId then returns every id unchanged.
        Map<String, String> newUnitIdMap = new HashMap<>();
        if (unitIdList != null && unitIdList.size() > 0) {
            for (StaValidateUnitSubDto unitSubDto : unitIdList) {
                newUnitIdMap.put(unitSubDto.getUnitId(), unitSubDto.getNewUnitId());
            }
        }
        String zipDir = dirPath + File.separator + fileName + File.separator;
        // The package is unpacked again into the user's folder. File.list gives no defined order,
        // and only the file processed first triggers the history clear.
        String[] list = unzipFilePathList(zip, zipDir);
        Integer year = null;
        if (list != null) {
            for (String name : list) {
                Document document = DomUtils.getLargeXMLByFilePath(zipDir + name);
                HeaderMsgDto headerMsgDto = parseHeader(document);
                // The uploader id is remapped before the header is used by upload and
                // clearDataResult, so earlier data is looked up and stored under the corrected id.
                if (newUnitIdMap.containsKey(headerMsgDto.getUploadUnitId())) {
                    //修改上报单位ID
                    headerMsgDto.setUploadUnitId(newUnitIdMap.get(headerMsgDto.getUploadUnitId()));
                }
                // unitIds is a comma-joined string, and String.replace substitutes every
                // occurrence of each old id in it. For example, "A,B," with the map {B→C} becomes
                // "A,C,".
                for (String key : newUnitIdMap.keySet()) {
                    //替换头信息中的旧机构代码
                    String unitIds = headerMsgDto.getUnitIds();
                    if (unitIds != null && unitIds.contains(key)) {
                        headerMsgDto.setUnitIds(unitIds.replace(key, newUnitIdMap.get(key)));
                    }
                }
                // year and logs keep the values from the last file processed. They drive the log
                // entry and the updates that run after the loop.
                year = headerMsgDto.getYear();

                logs = "【接收上报】：导入" + year + "年" + headerMsgDto.getUploadUnitName() + "的查核验证数据成功";

                Element rootElement = document.getRootElement();
                Element elementResult = rootElement.element("validationResult");
                // Each child element of validationResult becomes one list in objectMap, keyed by
                // the element name. Unknown names are stored as empty lists, which upload skips.
                List<Element> elements = elementResult.elements();
                Map<String, List<?>> objectMap = Maps.newHashMap();
                for (Element element : elements) {
                    String elementName = element.getName();
                    List<?> objectList = new ArrayList<>();
                    // unitInfo rows come from a direct (typeNum 0) package. When the uploader is
                    // not the receiver's own org, the receiver's unit becomes their parent.
                    if ("unitInfo".equals(elementName)) {
                        final Map<String, String> finalNewUnitIdMap = newUnitIdMap;
                        objectList = parseData(element, ValidationImportUnitPojo.class, dto -> {
                            SysUnitinfoPojo unit = user.getUnit();
                            if (!Objects.equals(user.getOrgId(), headerMsgDto.getUploadUnitId())) {
                                dto.setParentcode(unit.getUnitCode());
                                dto.setParentcodesub(unit.getUnitCodeSub());
                            }
                            // unitid takes the exported id, remapped if it was corrected, before
                            // id is overwritten with a fresh GUID. replaceParentAll must also run
                            // before that overwrite, because it reads the old id from dto.getId().
                            String unitId = replaceNewUnitId(dto.getId(), finalNewUnitIdMap);
                            // Parent code and sub code are joined, remapped as one id, and split
                            // back 8+1 when the result has 9 characters. For example,
                            // "ABCDEFGH"+"1" remapped to "QRSTUVWX2" gives parentcode "QRSTUVWX"
                            // and parentcodesub "2". Results of any other length leave both fields
                            // as they were.
                            String unitIdP = replaceNewUnitId(dto.getParentcode() + dto.getParentcodesub(), finalNewUnitIdMap);
                            if (unitIdP.length() == 9) {
                                dto.setParentcode(unitIdP.substring(0, 8));
                                dto.setParentcodesub(unitIdP.substring(8));
                            }
                            // The unit's own code pair is remapped the same way, so the code
                            // fields and unitid stay consistent after a correction.
                            String unitIdM = replaceNewUnitId(dto.getUnitcode() + dto.getUnitcodesub(), finalNewUnitIdMap);
                            if (unitIdM.length() == 9) {
                                dto.setUnitcode(unitIdM.substring(0, 8));
                                dto.setUnitcodesub(unitIdM.substring(8));
                            }
                            dto.setUnitid(unitId);
                            dto.setdParentAll(replaceParentAll(unitId, dto.getId(), dto.getdParentAll()));
                            dto.setYear(headerMsgDto.getYear());
                            dto.setUploadUnitId(headerMsgDto.getUploadUnitId());
                            dto.setUploadUnitName(headerMsgDto.getUploadUnitName());
                            // yearcount stores the header's result-row count with each unitInfo
                            // row.
                            dto.setYearcount(String.valueOf(headerMsgDto.getCount()));
                            dto.setId(GuidUtil.get());
                        });
                    } else if ("subUnitList".equals(elementName)) {
                        final Map<String, String> finalNewUnitIdMap = newUnitIdMap;
                        // subUnitList rows from a relay package are handled like unitInfo rows,
                        // except that the parent is filled only when missing and no yearcount is
                        // set.
                        objectList = parseData(element, ValidationImportUnitPojo.class, dto -> {
                            if (Objects.isNull(dto.getParentcode())) {
                                SysUnitinfoPojo unit = user.getUnit();
                                dto.setParentcode(unit.getUnitCode());
                                dto.setParentcodesub(unit.getUnitCodeSub());
                            }
                            String unitId = replaceNewUnitId(dto.getId(), finalNewUnitIdMap);

                            String unitIdP = replaceNewUnitId(dto.getParentcode() + dto.getParentcodesub(), finalNewUnitIdMap);
                            if (unitIdP.length() == 9) {
                                dto.setParentcode(unitIdP.substring(0, 8));
                                dto.setParentcodesub(unitIdP.substring(8));
                            }
                            String unitIdM = replaceNewUnitId(dto.getUnitcode() + dto.getUnitcodesub(), finalNewUnitIdMap);
                            if (unitIdM.length() == 9) {
                                dto.setUnitcode(unitIdM.substring(0, 8));
                                dto.setUnitcodesub(unitIdM.substring(8));
                            }
                            dto.setUnitid(unitId);
                            dto.setdParentAll(replaceParentAll(unitId, dto.getId(), dto.getdParentAll()));
                            dto.setYear(headerMsgDto.getYear());
                            dto.setUploadUnitId(headerMsgDto.getUploadUnitId());
                            dto.setUploadUnitName(headerMsgDto.getUploadUnitName());
                            dto.setId(GuidUtil.get());
                        });
                    } else if ("result".equals(elementName)) {
                        final Map<String, String> finalNewUnitIdMap = newUnitIdMap;
                        // Result rows get the current time as upload date. Batch id and export
                        // time come from the header, which ties every row of the package to one
                        // batch.
                        objectList = parseData(element, ValidationResultUploadPojo.class, dto -> {
                            String unitId = replaceNewUnitId(dto.getUnitId(), finalNewUnitIdMap);
                            dto.setUnitId(unitId);
                            dto.setUploadDate(new Date());
                            dto.setUploadUnitId(headerMsgDto.getUploadUnitId());
                            dto.setUploadUnitName(headerMsgDto.getUploadUnitName());
                            dto.setiBatchYear(headerMsgDto.getYear());
                            dto.setBatchId(headerMsgDto.getBatchId());
                            dto.setDtupload(headerMsgDto.getDtUpload());
                        });
                    } else if ("statistics".equals(elementName)) {
                        final Map<String, String> finalNewUnitIdMap = newUnitIdMap;
                        // Statistics rows only need their unit id remapped and the uploader fields
                        // set.
                        objectList = parseData(element, ValidationStatisticsUploadPojo.class, dto -> {
                            String unitId = replaceNewUnitId(dto.getUnitid(), finalNewUnitIdMap);
                            dto.setUnitid(unitId);
                            dto.setUploadUnitId(headerMsgDto.getUploadUnitId());
                            dto.setUploadUnitName(headerMsgDto.getUploadUnitName());
                        });
                    }
                    objectMap.put(elementName, objectList);
                }
                // 进行数据库插入操作
                upload(objectMap, headerMsgDto);
            }
        }
        // The log entry records the message built for the last file processed.
        AuthUtil.setLogModule("3");
        AuthUtil.setLogContent(logs);
        // The zip and unpacked files are removed only after every file was inserted, so an
        // exception earlier leaves them on disk.
        FileUtils.delQuietly(zip);
        clearFiles(zipDir);
        // 更新单位数据的 parentALL字段
        if (year != null) {
            //更新T表
            updateUnitParentAll("t_validation_import_unit", year + "");
            updateValVersion(year);
        }
    }

    /**
     * Substitutes the new id for the old one throughout the ancestor string. For example, new "X",
     * old "B" and "A,B," give "A,X,". When the ids are equal, or the string is empty or null, it
     * is returned unchanged. newUnitId must not be null.
     */
    private String replaceParentAll(String newUnitId, String oldUnitId, String dParentAll) {
        if (newUnitId.equals(oldUnitId)) {
            return dParentAll;
        }
        if (StringUtils.isNotEmpty(dParentAll)) {
            return dParentAll.replace(oldUnitId, newUnitId);
        }
        return dParentAll;
    }

    /**
     * Returns the mapped id when the map has the key. A null or empty id, an unmapped id or a null
     * map returns the input as given.
     */
    private String replaceNewUnitId(String unitId, Map<String, String> map) {
        if (map != null && StringUtils.isNotEmpty(unitId) && map.containsKey(unitId)) {
            return map.get(unitId);
        }
        return unitId;
    }

    @Override
    public void deleteUnitAndData(ParamResultUploadDto unitId) {
        // The list from getChildUnitIdList is put into the dto first, so deleteUnitAndData
        // receives both the given unit and that id list.
        unitId.setUnitIds(mapper.getChildUnitIdList(unitId));
        mapper.deleteUnitAndData(unitId);
    }

    @Override
    public List<ValidationStatisticsUploadDto> startStatistics(ParamResultUploadDto param, boolean zzbSpecialExport) {
        // Row definitions, each with a display name and unit ids, are built first and then summed.
        // The output keeps calculateUnitInfo's row order, which the Excel template fills top to
        // bottom.
        List<TempUnitInfoDto> tempUnitInfoDtoList = calculateUnitInfo(param, zzbSpecialExport);
        return calculateStatisticsData(tempUnitInfoDtoList, param.getYear());
    }

    @Override
    public ReturnFileInfoDto exportStatistics(ParamResultUploadDto param) throws Exception {
        // The special layout applies only to the ZZB build, with version "02", the title 中央单位管理干部
        // and includeSubFlag 1. It adds one row per unit under each category and turns on the
        // colouring pass.
        boolean zzbSpecialExport = BranchCache.isZZBVersion() && "02".equals(param.getVersion()) &&
                "中央单位管理干部".equals(param.getTitle()) && param.getIncludeSubFlag() == 1;
        List<ValidationStatisticsUploadDto> list = startStatistics(param, zzbSpecialExport);
        ReturnFileInfoDto fileInfoDto = new ReturnFileInfoDto();
        String rootPath = getRootPath();
        String pathRelativeDir = File.separator + "static" + File.separator + "statistics" + File.separator+ AuthUtil.getUser().getOrgId();
        FileUtils.mkPermittedDirs(rootPath + pathRelativeDir);
        String fileName = SecurityUtil.prefixDefault();
        // The year in the file name and the template is the first row's year, or the current year
        // when there are no rows.
        Integer year = DateUtils.getYear(new Date());
        if (!CollectionUtils.isEmpty(list)) {
            year = list.get(0).getYear();
        }
        fileName += year + "年领导干部个人有关事项报告查核验证情况统计表 - 上报接收.xlsx";
        String tempName = "valUpload-temp.xlsx";
        // The template is chosen by year: 2026 and later use the _2026 file, exactly 2025 uses
        // _2025, and earlier years use the base file. For example, 2024 gives valUpload-temp.xlsx.
        if(CompareUtil.compare(year,2026)>=0){
            tempName = "valUpload-temp_2026.xlsx";
        }
        else if(CompareUtil.compare(year,2025)==0){
            tempName = "valUpload-temp_2025.xlsx";
        }
        TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/"+tempName);
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("year",year);
        dataMap.put("maplist",list);
        params.setSheetName(new String[]{"统计表"});
        // try-with-resources closes both the workbook and the stream, even when writing fails.
        try (Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
             FileOutputStream out = new FileOutputStream(rootPath + pathRelativeDir + File.separator + fileName)) {
            workbook.write(out);
        }

        // The colouring pass reopens and rewrites the saved file. Its failures are only printed,
        // in which case the file keeps the template's styling.
        if (zzbSpecialExport) {
            try {
                // list.size() is passed so that exactly the data rows are styled.
                customColorStyle(rootPath + pathRelativeDir + File.separator + fileName, list.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Permissions are set after the last write to the file, which includes the colouring pass.
        FileUtils.setPermissions(rootPath + pathRelativeDir + File.separator + fileName);
        fileInfoDto.setFilePath(pathRelativeDir + File.separator + fileName);
        fileInfoDto.setMessage(fileName);
        return fileInfoDto;
    }

    @Override
    public int getCount(ParamPegDto param) {
        // Counts upload-table rows matching the SQL fragment for the checkKey, for the given units
        // and year. The fragment comes from VerifyConstant.SQL. For c7 and c8 it is replaced by
        // dialect-specific text on KINGBASE, SQLITE, DM and HIGHGO; other database types keep the
        // constant's text.
        Map map = new HashMap();
        map.put("unitIds", param.getUnitIds());
        map.put("year", param.getYear());
        String key = param.getCheckKey();
        String sql = VerifyConstant.SQL.get(key);

        // c7 selects rows whose condition_str holds none of the values 1–6, 8 or 9, so "7" matches
        // and "1,7" does not. KINGBASE tests each value with FIND_IN_SET, while the other dialects
        // use substring LIKE tests.
        if (key.equals("c7")) {
            switch (SysConfig.databaseType) {
                case KINGBASE:
                    sql = "( FIND_IN_SET('1',condition_str) IS NULL and  FIND_IN_SET('2',condition_str) IS NULL and  FIND_IN_SET('3',condition_str) IS NULL and  FIND_IN_SET('4',condition_str) IS NULL and  FIND_IN_SET('5',condition_str) IS NULL and  FIND_IN_SET('6',condition_str) IS NULL and  FIND_IN_SET('8',condition_str) IS NULL and  FIND_IN_SET('9',condition_str) IS NULL )";
                    break;
                case SQLITE:
                case DM:
                case HIGHGO:
                    sql = "( condition_str not like '%1%' and  condition_str not like '%2%' and  condition_str not like '%3%' and  condition_str not like '%4%' and  condition_str not like '%5%' and  condition_str not like '%6%' and  condition_str not like '%8%' and  condition_str not like '%9%' )";
                    break;
            }
        }
        // For KINGBASE, c8 strips commas and matches two or more of 1–6, 8, 9, or at least one of
        // them together with a 7. So "1,7" and "1,2" match, while "7" and "1" do not. The LIKE
        // form instead requires a comma, plus either no 7 or one of the other digits together with
        // a 7.
        if (key.equals("c8")) {
            switch (SysConfig.databaseType) {
                case KINGBASE:
                    sql = "(REGEXP_LIKE(REPLACE ( condition_str, ',', '' ),'[1-689]{2,}')  OR (REGEXP_LIKE(REPLACE ( condition_str, ',', '' ),'[1-689]+') AND REGEXP_LIKE(REPLACE(condition_str, ',', '' ),'[7]+')))";
                    break;
                case SQLITE:
                case DM:
                case HIGHGO:
                    sql = " ( (condition_str LIKE '%,%' AND condition_str NOT LIKE '%7%') OR ( condition_str LIKE '%,%'  AND (condition_str LIKE '%1%' OR condition_str LIKE '%2%' OR condition_str LIKE '%3%' OR condition_str LIKE '%4%' OR condition_str LIKE '%5%' OR condition_str LIKE '%6%' OR condition_str LIKE '%8%' OR condition_str LIKE '%9%') AND condition_str LIKE '%7%' ) )";
                    break;
            }
        }
        // The chosen fragment and the table name from param.getUpload() go to the mapper in the
        // same map as the unit ids and year.
        map.put("sql", sql);
        map.put("tableName", param.getUpload());
        int count = valResultUploadMapper.getCheckCount(map);
        return count;
    }

    @Override
    public List<ValidationResultUploadDto> getList(ParamPegDto param) {
        // Uses the same condition selection as getCount, with paging through startLine and rows.
        // Each returned row then gets its display fields filled in before the attribute codes are
        // translated.
        Map map = new HashMap();
        map.put("unitIds", param.getUnitIds());
        map.put("year", param.getYear());
        String key = param.getCheckKey();
        String sql = VerifyConstant.SQL.get(key);
        if (key.equals("c7")) {
            switch (SysConfig.databaseType) {
                case KINGBASE:
                    sql = "( FIND_IN_SET('1',condition_str) IS NULL and  FIND_IN_SET('2',condition_str) IS NULL and  FIND_IN_SET('3',condition_str) IS NULL and  FIND_IN_SET('4',condition_str) IS NULL and  FIND_IN_SET('5',condition_str) IS NULL and  FIND_IN_SET('6',condition_str) IS NULL and  FIND_IN_SET('8',condition_str) IS NULL and  FIND_IN_SET('9',condition_str) IS NULL )";
                    break;
                case SQLITE:
                case DM:
                case HIGHGO:
                    sql = "( condition_str not like '%1%' and  condition_str not like '%2%' and  condition_str not like '%3%' and  condition_str not like '%4%' and  condition_str not like '%5%' and  condition_str not like '%6%' and  condition_str not like '%8%' and  condition_str not like '%9%' )";
                    break;
            }
        }
        if (key.equals("c8")) {
            switch (SysConfig.databaseType) {
                case KINGBASE:
                    sql = "(REGEXP_LIKE(REPLACE ( condition_str, ',', '' ),'[1-689]{2,}')  OR (REGEXP_LIKE(REPLACE ( condition_str, ',', '' ),'[1-689]+') AND REGEXP_LIKE(REPLACE(condition_str, ',', '' ),'[7]+')))";
                    break;
                case SQLITE:
                case DM:
                case HIGHGO:
                    sql = " ( (condition_str LIKE '%,%' AND condition_str NOT LIKE '%7%') OR ( condition_str LIKE '%,%'  AND (condition_str LIKE '%1%' OR condition_str LIKE '%2%' OR condition_str LIKE '%3%' OR condition_str LIKE '%4%' OR condition_str LIKE '%5%' OR condition_str LIKE '%6%' OR condition_str LIKE '%8%' OR condition_str LIKE '%9%') AND condition_str LIKE '%7%' ) )";
                    break;
            }
        }
        map.put("sql", sql);
        map.put("tableName", param.getUpload());
        map.put("startLine", param.getStartLine());
        map.put("rows", param.getRows());
        List<ValidationResultUploadDto> list = valResultUploadMapper.getCheckList(map);
        for (int i = 0; i < list.size(); i++) {

            // joinCondition builds readable condition text from the condition list, the raw
            // condition string and the verification year. The problem and handling-reason texts
            // come from ValResultUploadServiceImpl's static helpers.
            String conditionString = DataProcess.joinCondition(list.get(i).getConditionList(), list.get(i).getConditionStr(), list.get(i).getVerificationYear());
            list.get(i).setConditionString(conditionString);
            list.get(i).setYzczProblem(ValResultUploadServiceImpl.pjProblem(list.get(i)));
            list.get(i).setChuliReason(ValResultUploadServiceImpl.chuliReason(list.get(i)));
        }
        // TranslateAtt runs once over the whole page, after the display fields are set.
        TranslateUtil.TranslateAtt(list);
        return list;
    }

    @Override
    public Map<String, Object> getExportList(ParamPegDto param) throws Exception {
        // Uses the same selection as getList but without paging, so every matching row is written
        // into the Excel template. It returns the relative path, the file name and a success flag.
        Map map = new HashMap();
        map.put("unitIds", param.getUnitIds());
        map.put("year", param.getYear());
        String key = param.getCheckKey();
        String sql = VerifyConstant.SQL.get(key);
        if (key.equals("c7")) {
            switch (SysConfig.databaseType) {
                case KINGBASE:
                    sql = "( FIND_IN_SET('1',condition_str) IS NULL and  FIND_IN_SET('2',condition_str) IS NULL and  FIND_IN_SET('3',condition_str) IS NULL and  FIND_IN_SET('4',condition_str) IS NULL and  FIND_IN_SET('5',condition_str) IS NULL and  FIND_IN_SET('6',condition_str) IS NULL and  FIND_IN_SET('8',condition_str) IS NULL and  FIND_IN_SET('9',condition_str) IS NULL )";
                    break;
                case SQLITE:
                case DM:
                case HIGHGO:
                    sql = "( condition_str not like '%1%' and  condition_str not like '%2%' and  condition_str not like '%3%' and  condition_str not like '%4%' and  condition_str not like '%5%' and  condition_str not like '%6%' and  condition_str not like '%8%' and  condition_str not like '%9%' )";
                    break;
            }
        }
        if (key.equals("c8")) {
            switch (SysConfig.databaseType) {
                case KINGBASE:
                    sql = "(REGEXP_LIKE(REPLACE ( condition_str, ',', '' ),'[1-689]{2,}')  OR (REGEXP_LIKE(REPLACE ( condition_str, ',', '' ),'[1-689]+') AND REGEXP_LIKE(REPLACE(condition_str, ',', '' ),'[7]+')))";
                    break;
                case SQLITE:
                case DM:
                case HIGHGO:
                    sql = " ( (condition_str LIKE '%,%' AND condition_str NOT LIKE '%7%') OR ( condition_str LIKE '%,%'  AND (condition_str LIKE '%1%' OR condition_str LIKE '%2%' OR condition_str LIKE '%3%' OR condition_str LIKE '%4%' OR condition_str LIKE '%5%' OR condition_str LIKE '%6%' OR condition_str LIKE '%8%' OR condition_str LIKE '%9%') AND condition_str LIKE '%7%' ) )";
                    break;
            }
        }
        map.put("sql", sql);
        map.put("tableName", param.getUpload());
        List<ValidationResultUploadDto> list = valResultUploadMapper.getCheckList(map);
        for (int i = 0; i < list.size(); i++) {
            String conditionString = DataProcess.joinCondition(list.get(i).getConditionList(), list.get(i).getConditionStr(), list.get(i).getVerificationYear());
            list.get(i).setConditionString(conditionString);
            list.get(i).setYzczProblem(ValResultUploadServiceImpl.pjProblem(list.get(i)));
            list.get(i).setChuliReason(ValResultUploadServiceImpl.chuliReason(list.get(i)));
        }
        TranslateUtil.TranslateAtt(list);
        List<Map<String, Object>> maplist = new ArrayList<Map<String, Object>>();
        // Each row becomes a map for the template, with verificationDate formatted as yyyy-MM-dd;
        // for example, 5 March 2024 becomes "2024-03-05".
        list.stream().forEach(item -> {
            Map<String, Object> paramMap = Maps.newHashMap();
            paramMap.putAll(ConvertUtil.beanToMap(item));
            Date verificationDate = (Date) paramMap.get("verificationDate");
            paramMap.put("verificationDate", new SimpleDateFormat("yyyy-MM-dd").format(verificationDate));
            maplist.add(paramMap);
        });
        // The output goes under the decoded class path, in a per-org subfolder of
        // valResultUploadExport.
        String t_dir = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
        String pathRelativeDir = File.separator + "static" + File.separator + "valResultUploadExport" + File.separator + AuthUtil.getUser().getOrgId();
        FileUtils.mkPermittedDirs(t_dir + pathRelativeDir);
        String verificationYear = param.getYear().toString();
        // Year 2024 becomes "2024年", which is used in both the file name and the template header.
        verificationYear = StringUtils.isEmpty(verificationYear) ? "" : verificationYear + "年";
        String fileName = SecurityUtil.prefixDefault() + verificationYear + "查核验证" + param.getUnitName() + param.getConditionField() + "统计明细表.xlsx";
        TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/valResultUploadExport-temp" + SecurityUtil.templateSuffix() + ".xlsx");
        Map<String, Object> dataMap = new HashMap<String, Object>();
        dataMap.put("verificationYear", verificationYear);
        dataMap.put("unitName", param.getUnitName());
        dataMap.put("conditionField", param.getConditionField());
        dataMap.put("maplist", maplist);
        params.setSheetName(new String[]{"查核验证统计明细表"});
        try (Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
             FileOutputStream out = new FileOutputStream(t_dir + pathRelativeDir + File.separator + fileName)) {
            workbook.write(out);
        }
        FileUtils.setPermissions(t_dir + pathRelativeDir + File.separator + fileName);
        Map<String, Object> resultmap = new HashMap<>();
        resultmap.put("path", pathRelativeDir + File.separator + fileName);
        resultmap.put("filename", fileName);
        resultmap.put("success", true);
        return resultmap;
    }

    @Override
    public List<TempUnitInfoDto> calculateUnitInfo(ParamResultUploadDto param, boolean zzbSpecialExport) {
        // Builds the row definitions. The first row is always 合计, and the chosen helper sets its
        // ids. Without includeSubFlag only the own unit is used. Otherwise the checks run in
        // order: version 01 gives the country layout, versionId 04 the province layout, the title
        // 中央单位管理干部 the category breakdown, any other category title a single category, and
        // anything else addIncludeSub. version is checked before versionId, so version "01" wins.
        List<TempUnitInfoDto> list = new ArrayList<>();

        Integer includeSubFlag = param.getIncludeSubFlag();
        String version = param.getVersion();
        String versionId = param.getVersionId();
        //添加合计，默认添加
        TempUnitInfoDto total = new TempUnitInfoDto();
        total.setTempUnitName("合计");
        total.setFirst(true);

        if (includeSubFlag == null || Objects.equals(includeSubFlag, 0)) {
            // 没有包含下级,检索本单位。
            addExclusiveSub(list, param, total);
        } else {
            if (Objects.equals(version, "01")) {
                //检索全国单位，本单位，省级单位，中央单位
                addCountrySub(list, param, total);
            } else if (Objects.equals(versionId, "04")) {
                //检索省级单位 无需判断是否存在下级省单位
                addProvinceSub(list, param, total);
            } else if ("中央单位管理干部".equals(param.getTitle())) {
                addUnitCategorySub(list, param, total, zzbSpecialExport);
            } else if (StatDataHelper.getUnitCategoryList().contains(param.getTitle())) {
                addUnitCategorySub2(list, param, total);
            } else {
                //其他单位包含下级
                addIncludeSub(list, param, total);
            }
        }
        return list;
    }

    /**
     * Has three layouts: category rows for the 04 to 07 versions, the central-unit layout for
     * versionId 02, and by default a full unit tree.
     */
    private void addIncludeSub(List<TempUnitInfoDto> list, ParamResultUploadDto param, TempUnitInfoDto total) {
        String unitId = param.getUnitId();
        String versionId = param.getVersionId();
        Integer year = param.getYear();
        String version = param.getVersion();
        // The first layout is used for version 04, or when versionId is given together with
        // version 05, 06 or 07.
        if (Objects.equals("04", version)
                || (StringUtils.isNotBlank(versionId)
                && (Objects.equals("05", version) || Objects.equals("06", version) || Objects.equals("07", version)))) {
            Set<String> totalUnitIds = new TreeSet<>();

            list.add(total);

            List<TempUnitInfoDto> provinceChildUnit;
            // With a versionId there is one row for that category, named from VERSION. Without one
            // there are three fixed rows for 05, 06 and 07 plus an unnamed row for the unit
            // itself. For example, version "04" without a versionId gives 合计, own unit, 05, 06 and
            // 07.
            if (StringUtils.isNotBlank(versionId)) {
                TempUnitInfoDto dto = new TempUnitInfoDto();
                dto.setUnitId(unitId);
                dto.setTempUnitName(VerifyConstant.VERSION.get(versionId));
                dto.setVersion(versionId);
                provinceChildUnit = Collections.singletonList(dto);
            } else {
                provinceChildUnit = createProvinceChildUnit(unitId);
                // 省纪委"本单位"统计数据
                TempUnitInfoDto the = new TempUnitInfoDto();
                the.setUnitIds(Collections.singletonList(unitId));
                list.add(the);
                totalUnitIds.add(unitId);
            }

            for (TempUnitInfoDto dto : provinceChildUnit) {
                dto.setYear(year);
                dto.setFirst(true);
                list.add(dto);
                // initUnits fills each category row's ids, and the total becomes their sorted
                // union, including the own id when the own-unit row was added.
                initUnits(dto);
                totalUnitIds.addAll(dto.getUnitIds());
            }

            total.setUnitIds(new ArrayList<>(totalUnitIds));
        } else if (Objects.equals(versionId, "02")) {
            TempUnitInfoDto dto = new TempUnitInfoDto();
            dto.setUnitId(unitId);
            dto.setYear(year);
            dto.setVersion("02");
            dto.setFirst(true);
            //添加中央国家机关数据到合计中
            TempUnitInfoDto centre = new TempUnitInfoDto();
            centre.setTempUnitName(VerifyConstant.VERSION.get("02"));
            list.add(total);
            list.add(centre);
            List<TempUnitInfoDto> unitTree = getUnitTree(list, dto);
            List<String> unitIds = tempUnitInfoDtoList2UnitIds(unitTree);
            total.setUnitIds(unitIds);
            centre.setUnitIds(unitIds);
        } else {
            // By default the rows are 合计, the own unit, and then the whole subtree, depth first.
            // The total is the union of the own id and every row's ids, deduplicated in a HashSet
            // with no order.
            TempUnitInfoDto dto = new TempUnitInfoDto();
            dto.setUnitId(unitId);
            dto.setYear(year);
            dto.setFirst(true);

            list.add(total);

            TempUnitInfoDto the = new TempUnitInfoDto();
            the.setUnitIds(Collections.singletonList(unitId));
            list.add(the);

            getUnitTree(list, dto);

            Set<String> unitSet = new HashSet<>();
            unitSet.add(unitId);
            for (TempUnitInfoDto t : list) {
                if (t.getUnitIds() != null && !t.getUnitIds().isEmpty()) {
                    unitSet.addAll(t.getUnitIds());
                }
            }
            total.setUnitIds(new ArrayList<>(unitSet));
        }
    }

    /**
     * Queries the child ids of the row's unit for its year, filtered by a version text written as
     * a quoted list: 05 gives '05', 06 gives '06','08' and 07 gives '07'. Any other version leaves
     * the filter unset.
     */
    private void initUnits(TempUnitInfoDto dto) {
        ParamResultUploadDto uploadDto = new ParamResultUploadDto();
        uploadDto.setUnitId(dto.getUnitId());
        uploadDto.setYear(dto.getYear());
        if (Objects.equals(dto.getVersion(), "05")) {
            uploadDto.setVersion("'05'");
        } else if (Objects.equals(dto.getVersion(), "06")) {
            uploadDto.setVersion("'06','08'");
        } else if (Objects.equals(dto.getVersion(), "07")) {
            uploadDto.setVersion("'07'");
        }
        List<String> idList = mapper.getChildUnitIdList(uploadDto);

        dto.setUnitIds(idList);
    }

    /**
     * 获取下级单位的树形结构
     *
     * @param list  存储所有单位
     * @param param 本级单位的信息
     * @return
     */
    private List<TempUnitInfoDto> getUnitTree(List<TempUnitInfoDto> list, TempUnitInfoDto param) {
        // Appends the immediate children to list. For any version but 02 it recurses into each
        // child, so list ends up holding the subtree depth first, each child followed by its
        // descendants. Only the immediate children are returned; an empty list comes back for a
        // leaf.
        List<TempUnitInfoDto> child = mapper.getImmediateChild(param);
        String version = param.getVersion();
        if (child.size() > 0) {
            for (TempUnitInfoDto dto : child) {
                list.add(dto);
                // When the parent is a first-level row, each child first gets the full descendant
                // id list. In version 02 mode that list is kept and summed.
                if (param.isFirst()) {
                    ParamResultUploadDto uploadDto = new ParamResultUploadDto();
                    uploadDto.setUnitId(dto.getUnitId());
                    uploadDto.setYear(dto.getYear());
                    List<String> idList = mapper.getChildUnitIdList(uploadDto);
                    dto.setUnitIds(idList);
                }
                // Outside version 02, each child's ids are replaced by just its own id, and a copy
                // with the same properties becomes the parent for the next level. Each row then
                // counts only its own unit, and the recursion stops at units without children.
                if (!Objects.equals(version, "02")) {
                    TempUnitInfoDto copy = new TempUnitInfoDto();
                    BeanUtils.copyProperties(dto, copy);
                    copy.setUnitIds(Collections.singletonList(dto.getUnitId()));
                    dto.setUnitIds(copy.getUnitIds());

                    getUnitTree(list, copy);
                }
            }

            return child;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Creates three category rows (05, 06, 07) for the same unit, named from VERSION. initUnits
     * later fills each row's id list by version.
     */
    private List<TempUnitInfoDto> createProvinceChildUnit(String unitId) {
        List<TempUnitInfoDto> list = new ArrayList<>();
        TempUnitInfoDto sz = new TempUnitInfoDto();
        sz.setVersion("05");
        sz.setUnitId(unitId);
        sz.setTempUnitName(VerifyConstant.VERSION.get(sz.getVersion()));

        TempUnitInfoDto fs = new TempUnitInfoDto();
        fs.setVersion("06");
        fs.setUnitId(unitId);
        fs.setTempUnitName(VerifyConstant.VERSION.get(fs.getVersion()));

        TempUnitInfoDto sg = new TempUnitInfoDto();
        sg.setVersion("07");
        sg.setUnitId(unitId);
        sg.setTempUnitName(VerifyConstant.VERSION.get(sg.getVersion()));

        list.add(sz);
        list.add(fs);
        list.add(sg);
        return list;
    }

    /**
     * Returns the sorted, deduplicated union of the rows' id lists, or an empty list when the
     * input is null or empty. For example, [A,B] and [B,C] give [A,B,C]. Every row's unitIds must
     * be non-null.
     */
    private List<String> tempUnitInfoDtoList2UnitIds(List<TempUnitInfoDto> dtoList) {
        Set<String> set = new TreeSet<>();
        if (!CollectionUtils.isEmpty(dtoList)) {
            for (TempUnitInfoDto infoDto : dtoList) {
                set.addAll(infoDto.getUnitIds());
            }
        }
        return new ArrayList<>(set);
    }

    /**
     * Without a versionId, both rows hold only the given unit id. With a versionId the list stays
     * empty, and the second row carries only a name: the title if it is a category, else the
     * VERSION name. total and the second row share the same list instance.
     */
    private void addExclusiveSub(List<TempUnitInfoDto> list, ParamResultUploadDto param, TempUnitInfoDto total) {
        String unitId = param.getUnitId();
        String versionId = param.getVersionId();
        List<String> unitIds = new ArrayList<>();
        TempUnitInfoDto the = new TempUnitInfoDto();
        String theUnitName = null;

        List<String> unitCategoryList = StatDataHelper.getUnitCategoryList();
        if (StringUtils.isBlank(versionId)) {
            unitIds = Collections.singletonList(unitId);
        } else if (unitCategoryList.contains(param.getTitle())) {
            theUnitName = param.getTitle();
        } else {
            theUnitName = VerifyConstant.VERSION.get(versionId);
        }

        total.setUnitIds(unitIds);
        list.add(total);

        the.setUnitIds(unitIds);
        the.setTempUnitName(theUnitName);
        the.setTitle(param.getTitle());
        list.add(the);
    }

    private void addCountrySub(List<TempUnitInfoDto> list, ParamResultUploadDto param, TempUnitInfoDto total) {
        //总计
        Set<String> totalUnitIds = new TreeSet<>();
        //条件查询
        ParamResultUploadDto queryParam = new ParamResultUploadDto();
        //年度
        queryParam.setYear(param.getYear());

        //本单位
        TempUnitInfoDto zzb = new TempUnitInfoDto();
        List<String> zzbUnitIds = Collections.singletonList(param.getUnitId());
        zzb.setUnitIds(zzbUnitIds);

        //省纪委
        TempUnitInfoDto province = new TempUnitInfoDto();
        province.setTempUnitName(VerifyConstant.VERSION.get("04"));
        queryParam.setVersionId("04");
        List<String> provinceUnitIds = mapper.getSecondUnitIds(queryParam);
        province.setUnitIds(provinceUnitIds);
        //中央国家机关 中央单位
        TempUnitInfoDto center = new TempUnitInfoDto();
        center.setTempUnitName(VerifyConstant.VERSION.get("02"));
        queryParam.setVersionId("02|03");
        List<String> centerUnitIds = mapper.getSecondUnitIds(queryParam);
        center.setUnitIds(centerUnitIds);

        totalUnitIds.addAll(zzbUnitIds);
        totalUnitIds.addAll(provinceUnitIds);
        totalUnitIds.addAll(centerUnitIds);

        total.setUnitIds(new ArrayList<>(totalUnitIds));

        list.add(total);
        list.add(zzb);
        list.add(province);
        list.add(center);
    }

    private void addProvinceSub(List<TempUnitInfoDto> list, ParamResultUploadDto param, TempUnitInfoDto total) {
        //条件查询
        ParamResultUploadDto queryParam = new ParamResultUploadDto();
        //年度
        queryParam.setYear(param.getYear());

        //省纪委
        TempUnitInfoDto province = new TempUnitInfoDto();
        // The province row's ids for versionId 04 also serve as the total. Further rows from
        // getProvinceListByVersion, queried with the same year and versionId, are appended as
        // returned.
        province.setTempUnitName(VerifyConstant.VERSION.get("04"));
        queryParam.setVersionId("04");
        List<String> provinceUnitIds = mapper.getSecondUnitIds(queryParam);
        province.setUnitIds(provinceUnitIds);

        //省纪委下级统计数据获取
        List<TempUnitInfoDto> provinceList = mapper.getProvinceListByVersion(queryParam);

        total.setUnitIds(provinceUnitIds);
        list.add(total);
        list.add(province);
        list.addAll(provinceList);
    }

    private void addUnitCategorySub(List<TempUnitInfoDto> list, ParamResultUploadDto param, TempUnitInfoDto total, boolean zzbSpecialExport) {
        //总计
        Set<String> totalUnitIds = new TreeSet<>();
        //条件查询
        ParamResultUploadDto queryParam = new ParamResultUploadDto();
        //年度
        queryParam.setYear(param.getYear());

        //中央国家机关 中央单位
        TempUnitInfoDto center = new TempUnitInfoDto();
        // The total gets only the central ids (02|03), not the sum of the category rows that
        // follow.
        center.setTempUnitName(VerifyConstant.VERSION.get("02"));
        queryParam.setVersionId("02|03");
        List<String> centerUnitIds = mapper.getSecondUnitIds(queryParam);
        center.setUnitIds(centerUnitIds);
        //单位分类
        List<String> categoryList = StatDataHelper.getUnitCategoryList();
        List<TempUnitInfoDto> categoryTempList = new ArrayList<>();
        // Adds one row per category. queryParam is reused across iterations, so each pass sets the
        // category fields it needs before querying.
        for (String category : categoryList) {
            TempUnitInfoDto c = new TempUnitInfoDto();
            c.setTitle(category);
            c.setYear(param.getYear());
            c.setTempUnitName(category);
            //获取title下的单位机构代码
            if (!"其他".equals(category)) {
                queryParam.setUnitCategory(category);
            } else {
                List<String> noUnitCategory = StatDataHelper.getUnitCategoryList();
                noUnitCategory.remove("其他");
                queryParam.setUnitCategory(null);
                queryParam.setNoUnitCategory(noUnitCategory);
            }
            //获取全部单位机构代码，中央和其他单位
            queryParam.setVersion("02','03");
            List<TempUnitInfoDto> centerUnit = mapper.getSecondUnitIdsByTitle(queryParam);
            List<String> unitIds = centerUnit.stream().map(TempUnitInfoDto::getUnitId).collect(Collectors.toList());
            c.setUnitIds(unitIds);
            categoryTempList.add(c);
            // In the special export, each unit of the category also becomes its own row with a
            // single-id list, placed right after its category row, so the sheet lists units
            // beneath each heading.
            if (zzbSpecialExport) {
                for (TempUnitInfoDto u : centerUnit) {
                    u.setYear(c.getYear());
                    List<String> a = new ArrayList<>();
                    a.add(u.getUnitId());
                    u.setUnitIds(a);
                }
                categoryTempList.addAll(centerUnit);
            }
        }

        totalUnitIds.addAll(centerUnitIds);

        total.setUnitIds(new ArrayList<>(totalUnitIds));

        list.add(total);
        list.add(center);
        list.addAll(categoryTempList);
    }

    private void addUnitCategorySub2(List<TempUnitInfoDto> list, ParamResultUploadDto param, TempUnitInfoDto total) {
        //总计
        Set<String> totalUnitIds = new TreeSet<>();
        //条件查询
        ParamResultUploadDto queryParam = new ParamResultUploadDto();
        //年度
        queryParam.setYear(param.getYear());

        //中央 title
        TempUnitInfoDto center = new TempUnitInfoDto();
        // For a single category the rows are 合计, the category row, and then one row per unit. The
        // total and the category row carry the same ids, and version is passed through from param.
        center.setTempUnitName(param.getTitle());
        center.setTitle(param.getTitle());

        if (!"其他".equals(param.getTitle())) {
            queryParam.setUnitCategory(param.getTitle());
        } else {
            List<String> categoryList = StatDataHelper.getUnitCategoryList();
            categoryList.remove("其他");
            queryParam.setNoUnitCategory(categoryList);
        }
        queryParam.setVersion(param.getVersion());
        List<TempUnitInfoDto> centerUnit = mapper.getSecondUnitIdsByTitle(queryParam);
        List<String> centerUnitIds = new ArrayList<>();
        for (TempUnitInfoDto u : centerUnit) {
            u.setYear(param.getYear());
            List<String> a = new ArrayList<>();
            a.add(u.getUnitId());
            u.setUnitIds(a);
            centerUnitIds.add(u.getUnitId());
        }


        center.setUnitIds(centerUnitIds);
        totalUnitIds.addAll(centerUnitIds);

        total.setUnitIds(new ArrayList<>(totalUnitIds));

        list.add(total);
        list.add(center);

        list.addAll(centerUnit);
    }

    private List<ValidationStatisticsUploadDto> calculateStatisticsData(List<TempUnitInfoDto> tempUnitInfoDtoList, Integer year) {
        List<ValidationStatisticsUploadDto> list = new ArrayList<>();
        if (CollectionUtils.isEmpty(tempUnitInfoDtoList)) {
            return list;
        }
        List<String> unitCategoryList = StatDataHelper.getUnitCategoryList();
        // Turns each definition into one statistics row, in the same order. There are four cases.
        // Named rows that are not categories are summed. Category rows are summed too. Unnamed
        // rows without ids stay blank. Unnamed rows with ids read a single stored statistics row.
        for (TempUnitInfoDto tempUnitInfoDto : tempUnitInfoDtoList) {
            String tempUnitName = tempUnitInfoDto.getTempUnitName();
            String title = tempUnitInfoDto.getTitle();
            List<String> unitIds = tempUnitInfoDto.getUnitIds();
            ValidationStatisticsUploadDto dto;
            // Named non-category rows, such as 合计 and the version rows, are summed by countTotal
            // over their ids, and unitid is set to the comma-joined ids, so [A,B] gives "A,B". A
            // named row with no ids gives a blank row that carries only its name and year.
            if (StringUtils.isNotBlank(tempUnitName) && !unitCategoryList.contains(title)) {
                // 有对应的版本
                if (!CollectionUtils.isEmpty(unitIds)) {
                    // The year is set on the definition before countTotal so the sum uses the
                    // requested year. A null result from countTotal becomes an empty row, which
                    // keeps the table's row count stable.
                    tempUnitInfoDto.setYear(year);
                    dto = statisticsUploadPojoMapper.countTotal(tempUnitInfoDto);
                    if (dto == null) {
                        dto = new ValidationStatisticsUploadDto();
                    }
                    dto.setUnitid(StringUtils.join(unitIds, ","));
                } else {
                    dto = new ValidationStatisticsUploadDto();
                }
                dto.setUnitname(tempUnitName);
                if (dto != null && dto.getYear() == null) {
                    dto.setYear(year);
                }
                list.add(dto);
            } else if (unitCategoryList.contains(title)) {
                Map<String, Object> subObjectMap = new HashMap<>();
                subObjectMap.put("year",year);
                subObjectMap.put("subVersion","02");
                subObjectMap.put("title",tempUnitInfoDto.getTitle());
                subObjectMap.put("inclSubFlg","1");
                subObjectMap.put("unitId","000000000");
                tempUnitInfoDto.setUnitIds(unitIds);
                // 有对应的版本
                if (!CollectionUtils.isEmpty(unitIds)) {
                    tempUnitInfoDto.setYear(year);
                    dto = statisticsUploadPojoMapper.countTotal(tempUnitInfoDto);
                    if (dto == null) {
                        dto = new ValidationStatisticsUploadDto();
                    }
                    dto.setUnitid(StringUtils.join(unitIds, ","));
                } else {
                    dto = new ValidationStatisticsUploadDto();
                }
                dto.setUnitname(tempUnitName);
                if (dto.getYear() == null) {
                    dto.setYear(year);
                }
                list.add(dto);
            } else if (CollectionUtils.isEmpty(unitIds)) {
                dto = new ValidationStatisticsUploadDto();
                dto.setYear(year);
                list.add(dto);
            } else {
                // An unnamed row with ids, such as the own-unit row, reads the stored statistics
                // row for its first id and the year. If none exists, the row stays blank and is
                // named after the user's unit when the ids match. More than one stored row is an
                // error, and exactly one is converted field by field through fastjson.
                ValidationStatisticsUploadPojo param = new ValidationStatisticsUploadPojo();
                String unitId = unitIds.get(0);
                param.setYear(year);
                param.setUnitid(unitId);
                List<ValidationStatisticsUploadPojo> select = statisticsUploadPojoMapper.select(param);
                if (CollectionUtils.isEmpty(select)) {
                    dto = new ValidationStatisticsUploadDto();
                    SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
                    if (Objects.equals(unitId, unit.getId())) {
                        dto.setUnitname(unit.getUnitName());
                    }
                    if (dto != null && dto.getYear() == null) {
                        dto.setYear(year);
                    }
                    list.add(dto);
                } else if (select.size() > 1) {
                    throw new ApiException("统计结果有误，请联系管理员");
                } else {
                    ValidationStatisticsUploadPojo pojo = select.get(0);
                    dto = JSONObject.toJavaObject((JSON) JSONObject.toJSON(pojo), ValidationStatisticsUploadDto.class);
                    if (dto != null && dto.getYear() == null) {
                        dto.setYear(year);
                    }
                    list.add(dto);
                }
            }
        }
        return list;
    }

    /**
     * For each unit under eleName, adds it to packageUnits and compares it with the stored units
     * returned by getSubUnitForVerify for its year, id and name. Same id with a different name
     * adds "A和B" to sameUnitName and the unit to errorUnits1. A different id with the same name
     * adds to sameUnitId and errorUnits2. An identical unit goes into sameUnit only when
     * finalUploaded is false. For example, package (X,"甲") against stored (X,"乙") gives "甲和乙".
     */
    private void verifySubUnitForSame(File unitInfoFile, String eleName, Set<String> sameUnitName, Set<String> sameUnitId, Set<String> sameUnit, boolean finalUploaded, List<ValidationUnitSubDto> errorUnits1, List<ValidationUnitSubDto> errorUnits2, List<ValidationUnitSubDto> packageUnits) throws IllegalAccessException {
        Document document = DomUtils.getXMLByFile(unitInfoFile);
        parseUnitData(document, eleName, dto -> {
            ParamResultUploadDto param = new ParamResultUploadDto();
            String unitId = dto.getUnitid();
            String unitName = dto.getUnitname();
            param.setYear(dto.getYear());
            param.setUnitId(unitId);
            param.setUnitName(unitName);
            packageUnits.add(new ValidationUnitSubDto(unitId, unitName));
            List<ValidationImportUnitPojo> subUnitList = mapper.getSubUnitForVerify(param);
            for (ValidationImportUnitPojo unitPojo : subUnitList) {
                String pojoUnitName = unitPojo.getUnitname();
                String pojoUnitId = unitPojo.getUnitid();
                boolean errorFlag1 = false;
                boolean errorFlag2 = false;

                // The two conflict tests exclude each other, so a stored row lands in at most one
                // error list.
                if (unitId.equals(pojoUnitId) && !unitName.equals(pojoUnitName)) {
                    sameUnitName.add(unitName + "和" + pojoUnitName);
                    errorFlag1 = true;
                }

                if (!unitId.equals(pojoUnitId) && unitName.equals(pojoUnitName)) {
                    sameUnitId.add(unitName);
                    errorFlag2 = true;
                }

                if (errorFlag1 || errorFlag2) {
                    ValidationUnitSubDto unitSub = new ValidationUnitSubDto();
                    unitSub.setUnitId(unitId);
                    unitSub.setInDbUnitId(pojoUnitId);
                    unitSub.setUnitName(unitName);
                    unitSub.setInDbUnitName(pojoUnitName);
                    if (errorFlag1) {
                        errorUnits1.add(unitSub);
                    } else {
                        errorUnits2.add(unitSub);
                    }
                }

                if (!finalUploaded) {
                    if (unitId.equals(pojoUnitId) && unitName.equals(pojoUnitName)) {
                        sameUnit.add(pojoUnitName);
                    }
                }
            }
        });
    }


    /**
     * 将解析后的数据批量insert数据库
     *
     * @param data
     * @param headerMsgDto 头文件信息
     */
    private void upload(Map<String, List<?>> data, HeaderMsgDto headerMsgDto) {
        // The first call after importResultData sets the flag clears the history, and later calls
        // only insert. Nodes come in HashMap order. Each list is inserted row by row through
        // castInsertList, and empty lists and unknown names are skipped.
        if (flag.get()) {
            clearDataResult(headerMsgDto);
            flag.set(false);
        }
        Set<String> keySet = data.keySet();
        for (String nodeName : keySet) {
            List<?> list = data.get(nodeName);
            if (CollectionUtils.isEmpty(list)) {
                continue;
            }
            switch (nodeName) {
                case "unitInfo":
                case "subUnitList":
                    castInsertList(list, ValidationImportUnitPojo.class);
                    break;
                case "result":
                    castInsertList(list, ValidationResultUploadPojo.class);
                    break;
                case "statistics":
                    castInsertList(list, ValidationStatisticsUploadPojo.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 接收包存在上报期数以及单位相同的数据
     *
     * @param headerMsgDto
     */
    private void clearDataResult(HeaderMsgDto headerMsgDto) {
        // Builds the delete parameters: uploader id, year, and the header's unitIds split at
        // commas. "A,B," gives [A,B], because split drops trailing empty strings. When unitIds is
        // blank, the list stays unset.
        ParamResultUploadDto param = new ParamResultUploadDto();
        param.setUnitId(headerMsgDto.getUploadUnitId());
        param.setYear(headerMsgDto.getYear());
        String unitIds = headerMsgDto.getUnitIds();
        if (StringUtils.isNotBlank(unitIds)) {
            param.setUnitIds(Arrays.asList(unitIds.split(",")));
        }
        mapper.deleteHistory(param);
    }

    /**
     * 导入操作结束后,更新validationVersion字段的单位信息（本单位最终的版本信息）
     */
    private void updateValVersion(Integer year) {
        // For each unit of the year with version 07, walks the ids in its dParentAll. If any of
        // them is a version 06 unit that year, or is the user's own org while the user's version
        // is 06, valVersion becomes 08 and the row is updated. mapper.updateValVersion(year) then
        // runs for the whole year.
        LoginUser user = AuthUtil.getUser();
        ValidationImportUnitPojo pojo = new ValidationImportUnitPojo();
        pojo.setYear(year);
        pojo.setVersion("07");
        boolean isFlag = false;
        List<ValidationImportUnitPojo> pojos = unitPojoMapper.select(pojo);
        for (ValidationImportUnitPojo unitPojo : pojos) {
            String[] unitIds = unitPojo.getdParentAll().split(",");
            // The query object is rebuilt once per 07 unit and reused for each ancestor id, with
            // only unitid changing between lookups.
            pojo = new ValidationImportUnitPojo();
            pojo.setYear(year);
            pojo.setVersion("06");
            for (String unitId : unitIds) {
                pojo.setUnitid(unitId);
                List<ValidationImportUnitPojo> list = unitPojoMapper.select(pojo);
                if (list.size() > 0 || (unitId.equals(user.getOrgId()) && "06".equals(user.getVersion()))) {
                    isFlag = true;
                    break;
                }
            }
            if (isFlag) {
                unitPojo.setValVersion("08");
                unitPojoMapper.updateByPrimaryKey(unitPojo);
                // isFlag is reset so the next 07 unit starts without a match.
                isFlag = false;
            }
        }
        mapper.updateValVersion(year);
    }

    /**
     * 创建导出验证数据的头文件信息
     *
     * @param year
     * @return
     */
    private HeaderMsgDto createHeader(Integer year) {
        // Creates the package header from the current user and unit. Each export gets a new GUID
        // batch id, so every package forms a distinct batch on the receiver. sysVersion and count
        // are set later by exportResult.
        LoginUser user = AuthUtil.getUser();
        SysUnitinfoPojo userUnit = user.getUnit();
        return new HeaderMsgDto()
                .setYear(year)
                .setUserId(user.getUserId())
                .setUploadUnitId(user.getOrgId())
                .setUploadUnitName(userUnit.getUnitName())
                .setBatchId(GuidUtil.get())
                .setDtUpload(new Date())
                .setDataType("validationResult")
                .setUnitVersion(user.getVersion());
    }

    private void clearFiles(String filePath) {
        clearFiles(filePath, null);
    }

    /**
     * Deletes the direct children of a folder, either all of them or only those whose names end
     * with the suffix; subfolders are handed to delQuietly too. A missing path, or one that is not
     * a directory, does nothing.
     */
    private void clearFiles(String filePath, String appointedFile) {
        File zipFileDir = new File(filePath);
        if (zipFileDir.exists() && zipFileDir.isDirectory()) {
            File[] listFiles = zipFileDir.listFiles();
            if (listFiles == null) return;
            for (File f : listFiles) {
                if (appointedFile == null || f.getName().endsWith(appointedFile)) {
                    FileUtils.delQuietly(f);
                }
            }
        } else {
            return;
        }
    }

    /**
     * 导出查核验证数据到临时目录
     *
     * @param dto
     * @return 导出行数
     */
    private int exportResult(ParamResultUploadDto dto, String fullDirPath) {
        //========================头文件信息=============================
        HeaderMsgDto headerMsg = createHeader(dto.getYear());
        // The system version written here is what checkImportFile compares against the minimum on
        // the receiving side.
        headerMsg.setSysVersion(String.valueOf(sysUserMapper.getSysVersionID().get("version")));
        Integer typeNum = dto.getTypeNum();
        // This count fills the header's count, sets the number of result pages, and is the value
        // returned.
        int mainInfoCount = mapper.getResultCount(dto);
        headerMsg.setCount(mainInfoCount);
        Map<String, Object> headerMap;
        List<ValidationStatisticsUploadPojo> statisticsList;
        // typeNum 0 exports the unit's own data. Result rows come from getTheList in pages,
        // statistics are computed from the count report, and the unit list comes from the system
        // units.
        if (typeNum == 0) {
            //========================导出XML格式文件=============================
            // 1 单位信息：仅自己本单位信息，不包含下级
            headerMap = MapUtils.object2Map(headerMsg);
            // autoCompleteUnitId runs before the paged result query.
            autoCompleteUnitId();
            createPageDataXml(headerMap, fullDirPath, mainInfoCount, dto, param -> mapper.getTheList(param));
            //========================导出统计数据=============================
            List<ValidationResultCountReportDto> countReport = new ArrayList<>();
            // Data years 2025 and later use getCountReport2025; earlier years use getCountReport.
            if (dto.getYear().compareTo(2025) >= 0) {
                countReport.addAll(resultPojoMapper.getCountReport2025(headerMap));
            } else {
                countReport.addAll(resultPojoMapper.getCountReport(headerMap));
            }
            statisticsList = mapperStatisticsUpload(countReport);
            //========================导出‘单位 unitInfo’XML格式文件=============================
            createUnitInfoXml(headerMap, fullDirPath);
        } else if (typeNum == 1) {
            //========================导出XML格式文件=============================
            if ("000013135".equals(AuthUtil.getUser().getOrgId())){
                headerMsg.setUploadUnitName("GJAQB");
            }
            StringBuilder unitIds = new StringBuilder();
            // 先检查是否已接收本单位数据
            dto.setUnitId(AuthUtil.getUser().getOrgId());
            List<ValidationImportUnitPojo> subUnitList = mapper.getSubUnitList(dto);
            if (CollectionUtils.isEmpty(subUnitList)) {
                throw new ApiException("尚未接收本单位数据，无法上报");
            }
            dto.setUnitId(null);
            subUnitList = mapper.getSubUnitList(dto);
            for (ValidationImportUnitPojo pojo : subUnitList) {
                // The ids are joined with a trailing comma, as in "A,B,". The receiver's
                // clearDataResult splits them back into [A,B].
                unitIds.append(pojo.getUnitid()).append(",");
            }
            headerMsg.setUnitIds(unitIds.toString());
            headerMap = MapUtils.object2Map(headerMsg);

            // Masking is applied before subUnitList is written. The statistics rows are masked
            // after they are selected.
            handlerUnitForGA(subUnitList);
            createAndOutXml(subUnitList, headerMap, "subUnitList", fullDirPath, "subUnitList");
            createPageDataXml(headerMap, fullDirPath, mainInfoCount, dto, param -> mapper.getSubList(param));
            ValidationStatisticsUploadPojo pojo = new ValidationStatisticsUploadPojo();
            pojo.setYear(headerMsg.getYear());
            statisticsList = statisticsUploadPojoMapper.select(pojo);
            handlerStatisForGA(statisticsList);
        } else {
            throw new ApiException("类型参数有误！");
        }
        // A statistics file is written for both types, using the header map built in the chosen
        // branch.
        createAndOutXml(statisticsList, headerMap, "statistics", fullDirPath, "statistics");

        return mainInfoCount;
    }

    /**
     * Only when the current org equals the fixed id: that unit's names become the fixed label,
     * every other unit is named "Z" followed by its id, and contact, phone and mobile become
     * "XXX". For other orgs the rows are left unchanged.
     */
    private void handlerUnitForGA(List<ValidationImportUnitPojo> subUnitList) {
        if ("000013135".equals(AuthUtil.getUser().getOrgId())){
            for (ValidationImportUnitPojo pojo : subUnitList){
                if ("000013135".equals(pojo.getUnitid())) {
                    pojo.setUploadUnitName("GJAQB");
                    pojo.setUnitname("GJAQB");
                    pojo.setContact("XXX");
                    pojo.setPhone("XXX");
                    pojo.setMobile("XXX");
                }else {
                    pojo.setUploadUnitName("Z" + pojo.getUnitid());
                    pojo.setUnitname("Z" + pojo.getUnitid());
                    pojo.setContact("XXX");
                    pojo.setPhone("XXX");
                    pojo.setMobile("XXX");
                }
            }
        }
    }

    /**
     * Applies the same renaming as handlerUnitForGA to statistics rows, which have no contact
     * fields.
     */
    private void handlerStatisForGA(List<ValidationStatisticsUploadPojo> statisticsList) {
        if ("000013135".equals(AuthUtil.getUser().getOrgId())){
            for (ValidationStatisticsUploadPojo pojo : statisticsList){
                if ("000013135".equals(pojo.getUnitid())) {
                    pojo.setUnitname("GJAQB");
                    pojo.setUploadUnitName("GJAQB");
                }else {
                    pojo.setUnitname("Z" + pojo.getUnitid());
                    pojo.setUploadUnitName("Z" + pojo.getUnitid());
                }
            }
        }
    }

    private void autoCompleteUnitId() {
        // Calls autoCompleteUnitId with the user's unit id and logs the count it returns at warn
        // level.
        String unitId = AuthUtil.getUser().getUnit().getId();
        int count = mapper.autoCompleteUnitId(unitId);
        log.warn("自动补全单位id数据{}条", count);
    }

    /**
     * Each report row is rounded to at most two decimals and copied by
     * DataDealUtil.beanWeakMapper. It then gets a GUID, a year parsed from validationYear, which
     * must be numeric, and the user's unit as both the unit and the uploader.
     */
    private List<ValidationStatisticsUploadPojo> mapperStatisticsUpload(List<ValidationResultCountReportDto> countReport) {
        List<ValidationStatisticsUploadPojo> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(countReport)) {
            SysUnitinfoPojo unit = AuthUtil.getUser().getUnit();
            for (ValidationResultCountReportDto reportDto : countReport) {
                //统计值最多保留两位小数
                reportDto.keepTwoUpValue();

                ValidationStatisticsUploadPojo pojo = DataDealUtil.beanWeakMapper(reportDto, ValidationStatisticsUploadPojo.class);
                pojo.setId(GuidUtil.get());
                pojo.setYear(Integer.parseInt(reportDto.getValidationYear()));
                pojo.setUnitid(unit.getId());
                pojo.setUnitname(unit.getUnitName());
                pojo.setVersion(unit.getVersion());
                pojo.setUploadUnitId(unit.getId());
                pojo.setUploadUnitName(unit.getUnitName());
                list.add(pojo);
            }
        }
        return list;
    }

    /**
     * 创建分页导出查验数据
     *
     * @param headMsg
     * @param dir
     * @param total
     * @param param     查询参数，总数超过每页最大行数时分页
     * @param fun       function
     */
    private void createPageDataXml(Map<String, Object> headMsg, String dir, Integer total, ParamResultUploadDto param, Function fun) {
        int pageCount = (total + MAX_ROWS - 1) / MAX_ROWS;
        for (int i = 1; i <= pageCount; i++) {
            if (total > MAX_ROWS) {
                int startIndex = (i - 1) * MAX_ROWS;
                param.setStartLine(startIndex);
                param.setRows(MAX_ROWS);
            }
            // typeNum goes into the header of each page, and each page is written as its own
            // result file.
            headMsg.put("typeNum", param.getTypeNum().toString());
            createAndOutXml(fun.getList(param), headMsg, "result", dir, null);
        }
    }

    // unitInfo
    private void createUnitInfoXml(Map<String, Object> headMsg, String dir) {
        // Exports the system unit list with each row's year set from the header map, which must
        // hold an Integer under "year".
        List<ValidationImportUnitPojo> theUnitListSys = mapper.getTheUnitListSys();
        theUnitListSys.forEach(e -> {
            e.setYear((Integer) headMsg.get("year"));
        });
        createAndOutXml(theUnitListSys, headMsg, "unitInfo", dir, "unitInfo");
    }

    /**
     * The name is the prefix, unit name, year, a label shared by both types and a timestamp,
     * ending in .zzb; other types are refused. Only the folder's .oxx files are packed, using the
     * password that unzipFilePathList uses to open packages.
     */
    private String zipFile(String fullDirPath, ParamResultUploadDto dto) throws ZipException {
        LoginUser user = AuthUtil.getUser();
        SysUnitinfoPojo userUnit = user.getUnit();
        String time = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date());
        Integer typeNum = dto.getTypeNum();
        Integer year = dto.getYear();
        String specialName;
        if (typeNum == 0) {
            specialName = "年查核验证数据上报文件";
        } else if (typeNum == 1) {
            specialName = "年查核验证数据上报文件";
        } else {
            throw new ApiException("类型参数有误！");
        }
        String fileName = SecurityUtil.prefixDefault() + userUnit.getUnitName() + year + specialName + time + ".zzb";
        // 查找文件
        File dir = new File(fullDirPath);
        List<File> fileList = new ArrayList<>();
        if (dir.exists() && dir.isDirectory()) {
            File[] list = dir.listFiles((file, name) -> name.endsWith(".oxx"));
            if (list != null) {
                Collections.addAll(fileList, list);
            }
        }
        CompressUtils.zipFile(fileList, fullDirPath + fileName, "<zip-password>");
        return fileName;
    }

    private String getRootPath() throws Exception {
        return PathUtils.getDecodedClassPath();
    }

    private String createValidationResultPath() throws Exception {
        // Joins the root and static/validationResult; no separator is added after the root path.
        String rootPath = getRootPath();
        return rootPath + "static" + File.separator + "validationResult";
    }

    /**
     * Canonical paths resolve ".." and links. The result is true only for paths strictly below the
     * folder. For example, validationResult/u1.zzb is true, while the folder itself and
     * validationResult/../x are false.
     */
    private boolean isInsideDir(File file, String dirPath) throws IOException {
        java.nio.file.Path base = new File(dirPath).getCanonicalFile().toPath();
        java.nio.file.Path target = file.getCanonicalFile().toPath();
        return !target.equals(base) && target.startsWith(base);
    }

    /**
     * Checks only that the name ends in "zzb"; the content is checked when it is unzipped.
     */
    private void checkZZB(File zip) {
        String zipFileName = zip.getName();
        if (!zipFileName.endsWith("zzb")) {
            throw new ApiException("请上传正确ZIP压缩文件");
        }
    }

    /**
     * A failed extraction aborts with an error. On success, the names of all entries now in the
     * folder are returned, or null when the folder is absent.
     */
    private String[] unzipFilePathList(File zip, String zipDir) {
        boolean flag = CompressUtils.unZip4j(zip, zipDir, "<zip-password>");
        if (!flag) {
            throw new ApiException("数据包解析异常");
        }
        File zipDirFile = new File(zipDir);
        return zipDirFile.list();
    }

    /**
     * Copies head/data into a HeaderMsgDto using DomUtils.formatData. A missing data element means
     * the package belongs to another business.
     */
    private HeaderMsgDto parseHeader(Document document) throws IllegalAccessException {
        Element rootElement = document.getRootElement();
        /*header*/
        Element head = rootElement.element("head");
        Element headData = DomUtils.getChildElement(head, "data");
        if (headData == null) {
            throw new ApiException("该数据包与业务不符，请重新选择");
        }
        HeaderMsgDto headerMsgDto = new HeaderMsgDto();
        DomUtils.formatData(headData, headerMsgDto);
        return headerMsgDto;
    }

    /**
     * Reads the children of validationResult/eleName. Each one is mapped to a unit pojo, passed to
     * the callback and collected in document order.
     */
    private List<ValidationImportUnitPojo> parseUnitData(Document document, String eleName, FunctionToDo<ValidationImportUnitPojo> toDo) throws IllegalAccessException {
        List<ValidationImportUnitPojo> list = new ArrayList<>();
        Element rootElement = document.getRootElement();
        Element content = rootElement.element("validationResult");
        Element targetElement = content.element(eleName);
        List<Element> childElements = DomUtils.getChildElements(targetElement);
        for (Element data : childElements) {
            ValidationImportUnitPojo pojo = new ValidationImportUnitPojo();
            DomUtils.formatData(data, pojo);
            toDo.doSth(pojo);
            list.add(pojo);
        }
        return list;
    }

    private <T> List<T> parseData(Element targetElement, Class<T> tClass, FunctionToDo<T> toDo) throws Exception {
        List<T> list = new ArrayList<>();
        List<Element> childElements = DomUtils.getChildElements(targetElement);
        for (Element data : childElements) {
            T pojo = tClass.newInstance();
            DomUtils.formatData(data, pojo);
            if (toDo != null) {
                toDo.doSth(pojo);
            }
            list.add(pojo);
        }
        return list;
    }

    /**
     * Casts each item to tClass, which throws on a mismatch, and inserts it on its own, choosing
     * the mapper by simple class name. Result rows get the default security class when theirs is
     * blank, and SQLite uses insertSelective4Sqlite.
     */
    private <T> List<T> castInsertList(List<?> list, Class<T> tClass) {
        List<T> ret = new ArrayList<>();
        list.forEach(item -> {
            ret.add(tClass.cast(item));
            switch (tClass.getSimpleName()) {
                case "ValidationImportUnitPojo":
                    unitPojoMapper.insertSelective((ValidationImportUnitPojo) item);
                    break;
                case "ValidationResultUploadPojo":
                    ValidationResultUploadPojo p = ((ValidationResultUploadPojo) item);
                    if (StringUtils.isBlank(p.getSecurityClass())) {
                        p.setSecurityClass(SecurityUtil.DEFAULT_SECURITY_CLASS);
                    }
                    if (SysConfig.databaseType == DatabaseType.SQLITE) {
                        resultUploadPojoMapper.insertSelective4Sqlite(p);
                    } else {
                        resultUploadPojoMapper.insertSelective(p);
                    }
                    break;
                case "ValidationStatisticsUploadPojo":
                    statisticsUploadPojoMapper.insertSelective((ValidationStatisticsUploadPojo) item);
                    break;
                default:
                    break;
            }
        });
        return ret;
    }

    /**
     * 生成本单位的所有上级原来位置的 d_parent_all 数据
     *
     * @param unitTable 单位表名
     */
    private void updateUnitParentAll(String unitTable, String year) {
        // Rebuilds d_parent_all for every unit of the year in the table. A map from unit to parent
        // lets each chain be built root first and ending with the unit. For example, with C above
        // B above A, unit A gets "C,B,A,". When unit ids repeat, the last row's parent wins.
        Map<String, Object> param = new HashMap<>();
        param.put("unitTable", unitTable);
        param.put("year", year);
        List<Map<String, Object>> unitList = mapper.getUnitListByYear(param);
        if (unitList != null && unitList.size() > 0) {
            Map<String, Object> unitMap = new HashMap<>();
            for (Map<String, Object> unit : unitList) {
                unitMap.put(unit.get("unitId") + "", unit.get("parentUnitId"));
            }
            for (Map.Entry<String, Object> entry : unitMap.entrySet()) {
                // 本单位的全部上级
                StringBuffer dParentAll = new StringBuffer(entry.getKey() + ",");
                // 递归父节点
                getParentIds(unitMap, entry.getKey(), dParentAll);
                // The buffer always starts with the unit id and a comma, so every mapped unit gets
                // an update.
                if (dParentAll != null && !"".equals(dParentAll + "")) {
                    //生成完整的本单位上级单位的上报关系
                    param.put("unitId", entry.getKey());
                    param.put("d_parent_all", dParentAll.toString());
                    mapper.updateUnitParentAll(param);
                }

            }
        }
    }

    /**
     * Prepends the parent id and a comma, then recurses from the parent, and stops when the parent
     * is null or empty. Parent links must end at a root for the recursion to finish.
     */
    private void getParentIds(Map<String, Object> units, String unitId, StringBuffer dParentAll) {
        Object pentUnitId = units.get(unitId);
        if (pentUnitId != null && !"".equals(pentUnitId)) {
            dParentAll.insert(0, ",").insert(0, pentUnitId);
            getParentIds(units, pentUnitId + "", dParentAll);
        }
    }

    /**
     * 检查新机构代码是否包含包裹内维一
     *
     * @param unitIdList
     * @param year
     * @return
     */
    @Override
    public List<StaValidateUnitSubDto> checkNewUnitId(List<StaValidateUnitSubDto> unitIdList, String year, List<StaValidateUnitSubDto> pList) {
        // Checks the proposed new ids. When a new id repeats an earlier entry's new id, null is
        // returned at once. Otherwise an entry is flagged when its new id is the own org id, is
        // already used in the package (pList), or belongs to a stored unit for the year. Unflagged
        // entries keep their message untouched, and year must parse as an int.
        Set<String> temp = new HashSet<>();
        Map<String, String> packageMap = new HashMap<>();
        for (StaValidateUnitSubDto subDto : pList) {
            packageMap.put(subDto.getUnitId(), subDto.getUnitName());
        }
        for (StaValidateUnitSubDto subDto : unitIdList) {
            if (temp.contains(subDto.getNewUnitId())) {
                return null;
            } else {
                if (AuthUtil.getUser().getOrgId().equals(subDto.getNewUnitId())) {
                    subDto.setMessage("该机构代码为本单位机构代码");
                } else if (packageMap.containsKey(subDto.getNewUnitId())) {
                    subDto.setMessage("数据包内已有该机构代码");
                } else if (unitPojoMapper.countByUnitId(subDto.getNewUnitId(), Integer.parseInt(year)) > 0) {
                    subDto.setMessage("已存在，请重新输入");
                }
            }
            temp.add(subDto.getNewUnitId());
        }
        return unitIdList;
    }

    //自定义样式
    public void customColorStyle(String file, int rows) throws IOException {
        Workbook workbook;
        try (FileInputStream in = new FileInputStream(file)) {
            workbook = WorkbookFactory.create(in);
        }
        CellStyle defaultStyle = defaultStyle(workbook);
        CellStyle colorStyle = colorStyle(workbook);
        Sheet sheet = workbook.getSheetAt(0);
        for (int j = 5; j < 5 + rows; j++) {
            Row row = sheet.getRow(j);
            row.setHeightInPoints(30);
            String unitName = row.getCell(0).getStringCellValue();
            boolean colorful = StatDataHelper.getUnitCategoryList().contains(unitName) || "合计".equals(unitName) || "中央单位管理干部".equals(unitName);
            for (int i = 0; i < row.getLastCellNum(); i++) {
                Cell cell = row.getCell(i);
                if (row.getCell(i) != null) {
                    cell.setCellStyle(colorful ? colorStyle : defaultStyle);
                }
            }
        }
        // Writing starts after the input stream is closed, so the same file can be overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }
        workbook.close();
    }

    /**
     * Creates one centred, thin-bordered, non-bold style, shared by every plain cell in the
     * colouring pass.
     */
    private CellStyle defaultStyle(Workbook workbook) {
        CellStyle defaultStyle = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setBold(false);
        defaultStyle.setFont(font);
        defaultStyle.setAlignment(HorizontalAlignment.CENTER); // 水平居中
        defaultStyle.setVerticalAlignment(VerticalAlignment.CENTER); // 垂直居中
        defaultStyle.setBorderBottom(BorderStyle.THIN);
        defaultStyle.setBorderLeft(BorderStyle.THIN);
        defaultStyle.setBorderRight(BorderStyle.THIN);
        defaultStyle.setBorderTop(BorderStyle.THIN);
        return defaultStyle;
    }

    /**
     * Same as defaultStyle, but bold with a solid yellow fill, for the heading and total rows.
     */
    private CellStyle colorStyle(Workbook workbook) {
        CellStyle colorStyle = workbook.createCellStyle();
        Font font = workbook.createFont();
        font.setBold(true);
        colorStyle.setFont(font);
        colorStyle.setAlignment(HorizontalAlignment.CENTER); // 水平居中
        colorStyle.setVerticalAlignment(VerticalAlignment.CENTER); // 垂直居中
        colorStyle.setBorderBottom(BorderStyle.THIN);
        colorStyle.setBorderLeft(BorderStyle.THIN);
        colorStyle.setBorderRight(BorderStyle.THIN);
        colorStyle.setBorderTop(BorderStyle.THIN);
        colorStyle.setFillForegroundColor(IndexedColors.YELLOW.getIndex()); // 设置背景色
        colorStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND); // 设置填充类型
        return colorStyle;
    }
}
