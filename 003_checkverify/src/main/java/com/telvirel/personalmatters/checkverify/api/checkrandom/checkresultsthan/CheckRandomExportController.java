/*
 * Exports the feedback results of one check batch or scheme as a zip of spreadsheets through one
 * POST endpoint. exportFbExcel picks the scheme, batch or key tables from checkType and batchid,
 * then loads a feedback DTO whose per-section date fields decide which sections exist. For each
 * present section it queries that section's service with one shared parameter map and passes the
 * rows to a writer here, in CheckProfileManager, or in CheckFbYmUtil. The writers here append a
 * fixed file name to a per-request work directory, write one EasyExcel sheet and return the file.
 * The collected files are zipped into a per-user folder, the work directory is removed, and the
 * zip's name and relative path are returned.
 */
package com.telvirel.personalmatters.checkverify.api.checkrandom.checkresultsthan;

import com.alibaba.excel.EasyExcel;
import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbKjPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLsPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbMzPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbPassportPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecordPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSbPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSgPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSwPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSxPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmProblem;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmSimilar;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbZcPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.batch.pojo.CheckRandomBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbHouseListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbInsuranceListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbLegalPersonListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbManageListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbProblemListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecertificationListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecordListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbShareholderListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbSignListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbStockListDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbPassportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbRecordService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbYmProblemService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbYmSimilarService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkprofile.CheckProfileManager;
import com.telvirel.personalmatters.checkverify.service.checkprofile.ym.CheckFbYmUtil;
import com.telvirel.personalmatters.checkverify.service.checkrandom.developRandomPlan.CheckRandomBatchService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbKjService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbLsService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbMzService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSbService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSgService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSwService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSxService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbZcService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbHouseService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbInsuranceService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbLegalPersonService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbManageService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbPassportService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbProblemService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbRecertificationService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbRecordService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbShareholderService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbSignService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbStockService;
import com.telvirel.personalmatters.checkverify.util.Exception41;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.easyexcel.EasyExcelUtil;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every field is injected, so the controller holds no per-request state. All data for one export
 * lives in local variables and in that request's own work directory.
 */
@Controller
@RequestMapping(value = "/API/checkRandomExport")
public class CheckRandomExportController {
    /**
     * These random-check feedback services are queried by exportFbExcel through getFbExcel with
     * the shared parameter map, one service per section.
     */
    @Autowired
    private CheckRandomFbInsuranceService checkRandomFbInsuranceService;
    @Autowired
    private CheckRandomFbHouseService checkRandomFbHouseService;
    @Autowired
    private CheckRandomFbLegalPersonService checkRandomFbLegalPersonService;
    @Autowired
    private CheckRandomFbShareholderService checkRandomFbShareholderService;
    @Autowired
    private CheckRandomFbManageService checkRandomFbManageService;
    @Autowired
    private CheckRandomFbStockService checkRandomFbStockService;
    @Autowired
    private CheckRandomFbSignService checkRandomFbSignService;
    @Autowired
    private CheckRandomFbRecertificationService checkRandomFbRecerrtificationService;
    @Autowired
    private CheckRandomFbRecordService checkRandomFbRecordService;
    @Autowired
    private CheckRandomFbProblemService checkRandomFbProblemService;
    @Autowired
    private CheckRandomFbPassportService checkRandomFbPassportService;

    /**
     * Resolves the batch or scheme record whose number, or else post letter number, is placed in
     * the zip file name.
     */
    @Autowired
    private CheckRandomBatchService checkRandomBatchService;

    /**
     * Writes the legal-person and shareholder workbooks into the same work directory as the other
     * sections.
     */
    @Autowired
    private CheckProfileManager checkProfileManager;

    /**
     * Services for the KJ, ZC, LS, SW, SG, SB, SX and MZ sections, each queried with the same
     * parameter map as the random-check services.
     */
    @Autowired
    private CheckFbKjService checkFbKjService;
    @Autowired
    private CheckFbZcService checkFbZcService;
    @Autowired
    private CheckFbLsService checkFbLsService;
    @Autowired
    private CheckFbSwService checkFbSwService;
    @Autowired
    private CheckFbSgService checkFbSgService;
    /**
     * The field named checkFbSdService holds the CheckFbSbService that feeds the 社保 section and
     * exportFbSdExcel.
     */
    @Autowired
    private CheckFbSbService checkFbSdService;
    @Autowired
    private CheckFbSxService checkFbSxService;
    @Autowired
    private CheckFbMzService checkFbMzService;
    /**
     * Supplies the feedback DTO when checkType is anything other than "0".
     */
    @Autowired
    private CheckSchemeKeyService checkSchemeKeyService;
    /**
     * Supplies the feedback DTO when checkType is "0", by scheme id or by batch id depending on
     * randomSchemeUtils.
     */
    @Autowired
    private CheckSchemeService checkSchemeService;

    /**
     * These four services are always loaded together and passed to CheckFbYmUtil for the single YM
     * workbook.
     */
    @Autowired
    private CheckFbPassportService checkFbPassportService;
    @Autowired
    private CheckFbRecordService checkFbRecordService;
    @Autowired
    private CheckFbYmSimilarService checkFbYmSimilarService;
    @Autowired
    private CheckFbYmProblemService checkFbYmProblemService;

    /**
     * Decides whether a batchid names a random scheme, which switches both the table for the
     * file-name lookup and the DTO lookup method.
     */
    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    /**
     * 导出反馈结果，打包为zip
     *
     * @param name 压缩包文件名前缀
     * @param batchid   随机表id
     * @param checkType 区分随机和精准
     */
    @RequestMapping(value = "/exportFbExcel", method = RequestMethod.POST)
    @ResponseBody
    public ReturnMsg exportFbExcel(String bid,String name,String batchid,String checkType,String year) throws UnsupportedEncodingException, ZipException, Exception41 {
        // The login user supplies the organization id for the work directory and the user id for
        // the zip folder.
        LoginUser user = AuthUtil.getUser();
        String version = user.getVersion();
        boolean zzFlag = false;
        if ("01".equals(version)|| "02".equals(version)|| "03".equals(version)) {
            zzFlag = true;
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // pattern contains only digits and Chinese unit characters, so the stamp adds no slash or
        // colon to the file name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
        String date = sdf.format(new Date());
        // Default name when no batch number applies; for example, name "report" gives
        // "report_<stamp>.zip".
        String filename = name + "_" + date + ".zip";

        // With a batchid, the record's number, or failing that its post letter number, goes
        // between name and stamp; number "N1" gives "report_N1_<stamp>.zip". If both are blank,
        // the default name stays.
        if(StringUtils.isNotEmpty(batchid)){
            Map<String, Object> paramMap = new HashMap<>();
            // A checkType of "0" reads t_check_scheme when batchid is a known random scheme and
            // t_check_batch otherwise. Any other checkType reads t_check_scheme_key.
            if("0".equals(checkType)) {
                if(randomSchemeUtils.existsRandomScheme(batchid)) {
                    paramMap.put("tableName", "t_check_scheme");
                }else{
                    paramMap.put("tableName", "t_check_batch");
                }
            }else {
                paramMap.put("tableName", "t_check_scheme_key");
            }
            paramMap.put("id", batchid);
            CheckRandomBatchPojo pojo = checkRandomBatchService.getBatchNo(paramMap);
            if (StringUtils.isNotBlank(pojo.getNumber())) {
                filename = name + "_" + pojo.getNumber() + "_" + date + ".zip";
            } else if (StringUtils.isNotBlank(pojo.getPostLetterNumber())) {
                filename = name + "_" + pojo.getPostLetterNumber() + "_" + date + ".zip";
            }
        }

        // The class path is URL-decoded first so that encoded characters such as %20 become real
        // path characters. The random UUID level keeps concurrent exports for the same
        // organization apart. The trailing separator is required because each writer appends a
        // bare file name.
        String filePath = URLDecoder.decode(PathUtils.getClassPath(), "UTF-8")  + "static" + File.separator + "FbExport" + File.separator + user.getOrgId() 	+ File.separator + UUID.randomUUID().toString() + File.separator;
        new File(filePath).mkdirs();
        List<File> fileList = new ArrayList<>();
        // Every section query below receives this map. tableName selects the name-list table that
        // matches checkType, and bid is passed through unchanged.
        Map<String, Object> paramMap = new HashMap<>();
        CheckFeedbackDto entrustBackResult;
        // The DTO is chosen with the same scheme-or-batch test as the file-name lookup. Its
        // per-section date fields act as switches: a null date leaves that section out entirely.
        if("0".equals(checkType)) {
           if ( randomSchemeUtils.existsRandomScheme(batchid)){
               entrustBackResult = checkSchemeService.getCheckSchemeDtoBySchemeId(batchid);
           }else{
               entrustBackResult = checkSchemeService.getCheckSchemeDtoById(batchid);
           }
            paramMap.put("tableName", "t_check_name_list");
        }else{
            paramMap.put("tableName", "t_check_name_list_key");
            entrustBackResult = checkSchemeKeyService.getCheckSchemeDtoById(batchid);
        }
        paramMap.put("bid", bid);
        // 保险
        if (entrustBackResult.getInsuranceDate() != null) {
            List<CheckRandomFbInsuranceListDto> fbInsuranceList = checkRandomFbInsuranceService.getFbExcel(paramMap);
            fileList.add(exportFbInsurance(fbInsuranceList, filePath));
        }
        // 房产
        if (entrustBackResult.getHouseDate() != null) {
            List<CheckRandomFbHouseListDto> fbHouseList = checkRandomFbHouseService.getFbExcel(paramMap);
            fileList.add(exportFbHouse(fbHouseList, filePath));
        }
        // 法人
        if (entrustBackResult.getLegalPersonDate() != null) {
            List<CheckRandomFbLegalPersonListDto> fbLegalPersonList = checkRandomFbLegalPersonService.getFbExcel(paramMap);
            // Legal-person and shareholder workbooks come back from CheckProfileManager as files
            // in the same directory, so they are zipped with the rest.
            fileList.add(checkProfileManager.exportFbPersonExcel(fbLegalPersonList, filePath, true));
        }
        // 股东
        if (entrustBackResult.getShareholderDate() != null) {
            List<CheckRandomFbShareholderListDto> fbShareHoldList = checkRandomFbShareholderService.getFbExcel(paramMap);
            fileList.add(checkProfileManager.exportFbShareHoldExcel(fbShareHoldList, filePath, true));
        }
        // 管理
        if (entrustBackResult.getManageDate() != null) {
            List<CheckRandomFbManageListDto> fbManageList = checkRandomFbManageService.getFbExcel(paramMap);
            fileList.add(exportFbManageExcel(fbManageList, filePath));
        }
        // 股票
        if (entrustBackResult.getStockDate() != null) {
            List<CheckRandomFbStockListDto> fbStockList = checkRandomFbStockService.getFbExcel(paramMap);
            fileList.add(exportFbStockExcel(fbStockList, filePath));
        }
        // 签名
        if (entrustBackResult.getSignDate() != null) {
            List<CheckRandomFbSignListDto> fbSignList = checkRandomFbSignService.getFbExcel(paramMap);
            fileList.add(exportFbSignExcel(fbSignList, filePath));
        }
        // 复证
        if (entrustBackResult.getRecertificationDate() != null) {
            List<CheckRandomFbRecertificationListDto> fbRecertificationList = checkRandomFbRecerrtificationService.getFbExcel(paramMap);
            fileList.add(exportFbRecertificationExcel(fbRecertificationList, filePath));
        }
        // 问题
        if (entrustBackResult.getProblemDate() != null) {
            List<CheckRandomFbProblemListDto> FbProblemList = checkRandomFbProblemService.getFbExcel(paramMap);
            fileList.add(exportFbProblemExcel(FbProblemList, filePath));
        }
        // 证件
        if (entrustBackResult.getPassportDate() != null) {
            // The YM section is a single .xlsx built from four lists loaded with the same map. The
            // last argument is true only when the DTO's version is non-blank.
            String file = filePath + "YM-查核结果.xlsx";
            List<CheckFbPassportPojo> checkFbPassportPojos = checkFbPassportService.getListByBasicinfoId(paramMap);
            List<CheckFbRecordPojo> checkFbRecordPojos = checkFbRecordService.getListByBasicinfoId(paramMap);
            List<CheckFbYmSimilar> checkFbYmSimilars = checkFbYmSimilarService.getListByBasicinfoId(paramMap);
            List<CheckFbYmProblem> checkFbYmProblems = checkFbYmProblemService.getListByBasicinfoId(paramMap);
            CheckFbYmUtil.exportYmExcel(file, checkFbPassportPojos, checkFbRecordPojos, checkFbYmSimilars, checkFbYmProblems, StringUtils.isNotBlank(entrustBackResult.getVersion()));
            fileList.add(new File(file));
        }
        // 开具
        if (entrustBackResult.getKjDate() != null) {
            List<CheckFbKjPojo> fbKjList = checkFbKjService.getFbExcel(paramMap);
            fileList.add(exportFbKjExcel(fbKjList, filePath));
        }
        // 资产
        if (entrustBackResult.getZcDate() != null) {
            List<CheckFbZcPojo> fbZcList = checkFbZcService.getFbExcel(paramMap);
            fileList.add(exportFbZcExcel(fbZcList, filePath));
        }
        // 履税
        if (entrustBackResult.getLsDate() != null) {
            List<CheckFbLsPojo> fbLsList = checkFbLsService.getFbExcel(paramMap);
            fileList.add(exportFbLsExcel(fbLsList, filePath));
        }
        // 税务
        if (entrustBackResult.getSwDate() != null) {
            List<CheckFbSwPojo> fbSwList = checkFbSwService.getFbExcel(paramMap);
            fileList.add(exportFbSwExcel(fbSwList, filePath));
        }
        // 工商
        if (entrustBackResult.getSgDate() != null) {
            List<CheckFbSgPojo> fbSgList = checkFbSgService.getFbExcel(paramMap);
            fileList.add(exportFbSgExcel(fbSgList, filePath));
        }
        // 社保
        if (entrustBackResult.getSbDate() != null) {
            List<CheckFbSbPojo> fbSdList = checkFbSdService.getFbExcel(paramMap);
            fileList.add(exportFbSdExcel(fbSdList, filePath));
        }
        // 诉讼
        if (entrustBackResult.getSxDate() != null) {
            List<CheckFbSxPojo> fbSxList = checkFbSxService.getFbExcel(paramMap);
            fileList.add(exportFbSxExcel(fbSxList, filePath));
        }
        // 婚姻
        if (entrustBackResult.getMzDate() != null) {
            List<CheckFbMzPojo> fbMzList = checkFbMzService.getFbExcel(paramMap);
            fileList.add(exportFbMzExcel(fbMzList, filePath));
        }

        // fileList is empty only when every section date on the DTO is null.
        if(fileList.size() == 0){
            return ReturnMsg.consFail("暂无反馈结果可导出");
        }

        // downPath stays relative so it can be returned to the client, while zipPath is its
        // absolute form under the decoded class path, one folder per user id.
        String downPath = "static" + File.separator + "allFbExcel" + File.separator + user.getUserId();
        String zipPath = PathUtils.getDecodedClassPath() + downPath;

        File f = new File(zipPath);
        // Both paths are normalized so that ".." segments coming from the caller's name are
        // resolved before comparison. For example, name "../x" makes the target resolve into the
        // parent of zipDir, which fails startsWith and is rejected. A target that equals zipDir is
        // rejected as well.
        Path zipDir = f.toPath().toAbsolutePath().normalize();
        Path zipTarget = zipDir.resolve(filename).normalize();
        if (!zipTarget.startsWith(zipDir) || zipTarget.equals(zipDir)) {
            return ReturnMsg.consFail("文件名不合法");
        }
        // Each user's folder is created on first use, and later exports reuse it.
        if(!f.exists()){
            f.mkdirs();
        }
        // Zipping must come before deleting the work directory, because the archive is built from
        // the files stored there.
        CompressUtils.zipFile(fileList,zipPath + File.separator + filename,null);
        FileUtils.delDirectory(filePath);
        // The map carries the zip's bare file name and its path relative to the class-path root,
        // built from the same downPath as the file actually written.
        Map<String, String> resultMap = Maps.newHashMap();
        resultMap.put("filename",filename);
        resultMap.put("path",downPath+ File.separator + filename);
        resultMap.put("mgs","sucessful");
        return ReturnMsg.consSuccess(resultMap);
    }

    /**
     * A null code becomes an empty string; any other code is looked up in the "sex" dictionary of
     * TranslateExcelUtil.
     */
    private String fkSex(String sex){
        return sex == null ? "" : TranslateExcelUtil.getCodeNameForCode("sex",sex);
    }

    /**
     * 文服问题结果导出Excel
     */
    private File exportFbProblemExcel(List<CheckRandomFbProblemListDto> list, String filePath) {
        // All writers share one work directory, so each section's file name must stay distinct, or
        // a later section would overwrite an earlier one before zipping.
        filePath= filePath+"WT-查核结果.xls";
        FileUtils.createFile(filePath);
        // Column headers and order come from the annotations on the DTO class given to
        // EasyExcel.write, so the export layout is changed there, not here.
        EasyExcel.write(filePath, CheckRandomFbProblemListDto.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服犯罪信息结果导出Excel
     */
    private File exportFbRecordExcel(List<CheckRandomFbRecordListDto> list, String filePath, boolean zzFlag) {
        // When zzFlag is true, the full DTO is written. Otherwise the column whose field name is
        // "vehicle" is excluded, so this literal must match the DTO field name.
        filePath= filePath+"JL-查核结果.xls";
        FileUtils.createFile(filePath);
        if (zzFlag){
            EasyExcel.write(filePath, CheckRandomFbRecordListDto.class)
                    .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        }else {
            List<String> excludeColumnFiledNames = new ArrayList<>();
            excludeColumnFiledNames.add("vehicle");
            EasyExcel.write(filePath, CheckRandomFbRecordListDto.class).excludeColumnFiledNames(excludeColumnFiledNames)
                    .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        }
        return new File(filePath);
    }

    /**
     * 文服复证问题结果导出Excel
     */
    private File exportFbRecertificationExcel(List<CheckRandomFbRecertificationListDto> list, String filePath) {
        // Recertification rows are written exactly as queried, with no value conversion.
        filePath= filePath+"HF-查核结果.xls";
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, CheckRandomFbRecertificationListDto.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服工商变更签名结果导出Excel
     */
    private File exportFbSignExcel(List<CheckRandomFbSignListDto> list, String filePath) {
        // Sign rows are written as queried, one sheet named sheet1, like the other writers.
        filePath= filePath+"GQ-查核结果.xls";
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, CheckRandomFbSignListDto.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服股票信息结果导出Excel
     */
    private File exportFbStockExcel(List<CheckRandomFbStockListDto> list, String filePath) {
        filePath= filePath+"GP-查核结果.xls";
        FileUtils.createFile(filePath);
        // Rows are changed in place before writing. Quantity loses trailing zeros ("100.00"
        // becomes "100"), and market value is multiplied by 10000 ("1.5" becomes "15000").
        // toPlainString matters because stripTrailingZeros on 15000 yields 1.5E+4. Both values
        // must be numeric strings, since new BigDecimal throws on null or non-numeric text and the
        // whole export then fails.
        for(CheckRandomFbStockListDto dto : list) {
            dto.setQuantity(new BigDecimal(dto.getQuantity()).stripTrailingZeros().toPlainString());
            dto.setMarketValue(new BigDecimal(dto.getMarketValue()).multiply(new BigDecimal(10000)).stripTrailingZeros().toPlainString());
        }

        EasyExcel.write(filePath, CheckRandomFbStockListDto.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服关联企业董监高信息结果导出Excel
     */
    private File exportFbManageExcel(List<CheckRandomFbManageListDto> list, String filePath) {
        // Management rows are written as queried, with no scaling.
        filePath= filePath+"GL-查核结果.xls";
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, CheckRandomFbManageListDto.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }



    /**
     * 文服保险信息结果导出Excel
     */
    public File exportFbInsurance(List<CheckRandomFbInsuranceListDto> list, String filePath) {
        filePath = filePath+"BX-查核结果.xls";
        FileUtils.createFile(filePath);
        // Premium is scaled by 10000 in the same way; "0.25" becomes "2500". A null or non-numeric
        // premium throws and stops the export.
        for(CheckRandomFbInsuranceListDto dto : list) {
            dto.setPremium(new BigDecimal(dto.getPremium()).multiply(new BigDecimal(10000)).stripTrailingZeros().toPlainString());
        }
        EasyExcel.write(filePath, CheckRandomFbInsuranceListDto.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服房产信息结果导出Excel
     */
    public File exportFbHouse(List<CheckRandomFbHouseListDto> list, String filePath) {
        // House rows are written unchanged to their own file in the work directory.
        filePath = filePath +"FC-查核结果.xls";
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, CheckRandomFbHouseListDto.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服开具信息结果导出Excel
     */
    public File exportFbKjExcel(List<CheckFbKjPojo> list, String filePath) {
        // KJ rows are written directly from the pojo, which also serves as the sheet model.
        filePath = filePath +"KJ-查核结果.xls";
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, CheckFbKjPojo.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服资产信息结果导出Excel
     */
    public File exportFbZcExcel(List<CheckFbZcPojo> list, String filePath) {
        // Asset rows are written unchanged, unlike the SW section, whose capital fields are scaled
        // first.
        filePath = filePath +"ZC-查核结果.xls";
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, CheckFbZcPojo.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服履税信息结果导出Excel
     */
    public File exportFbLsExcel(List<CheckFbLsPojo> list, String filePath) {
        // Tax-compliance rows are written as returned by checkFbLsService.
        filePath = filePath + "LS-查核结果.xls";
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, CheckFbLsPojo.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服税务信息结果导出Excel
     */
    public File exportFbSwExcel(List<CheckFbSwPojo> list, String filePath) {
        filePath = filePath + "SW-查核结果.xls";
        FileUtils.createFile(filePath);

        // These capital fields are Doubles. Nulls are left as they are; other values are scaled by
        // 10000 and parsed back, so 1.5 becomes 15000.0. BigDecimal.valueOf uses the double's
        // shortest decimal string, so 0.1 scales to exactly 1000 rather than carrying binary error
        // into the product.
        for(CheckFbSwPojo dto: list){
            if(dto.getRegisterCapital() != null){
                dto.setRegisterCapital(Double.parseDouble(BigDecimal.valueOf(dto.getRegisterCapital() ).multiply(new BigDecimal(10000)).stripTrailingZeros().toPlainString()));
            }
            if(dto.getPersonalCapital() != null){
                dto.setPersonalCapital(Double.parseDouble(BigDecimal.valueOf(dto.getPersonalCapital() ).multiply(new BigDecimal(10000)).stripTrailingZeros().toPlainString()));
            }
        }

        EasyExcel.write(filePath, CheckFbSwPojo.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服工商信息结果导出Excel
     */
    public File exportFbSgExcel(List<CheckFbSgPojo> list, String filePath) {
        // Business-registration rows are written without conversion.
        filePath = filePath + "SG-查核结果.xls";
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, CheckFbSgPojo.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服社保信息结果导出Excel
     */
    public File exportFbSdExcel(List<CheckFbSbPojo> list, String filePath) {
        // The 社保 section's rows from checkFbSdService are written without conversion.
        filePath = filePath + "SB-查核结果.xls";
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, CheckFbSbPojo.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服诉讼信息结果导出Excel
     */
    public File exportFbSxExcel(List<CheckFbSxPojo> list, String filePath) {
        // Litigation rows are written without conversion.
        filePath = filePath + "SX-查核结果.xls";
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, CheckFbSxPojo.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }

    /**
     * 文服婚姻信息结果导出Excel
     */
    public File exportFbMzExcel(List<CheckFbMzPojo> list, String filePath) {
        // Marriage rows are written without conversion, as the last section in the zip.
        filePath = filePath + "HY-查核结果.xls";
        FileUtils.createFile(filePath);
        EasyExcel.write(filePath, CheckFbMzPojo.class)
                .registerWriteHandler(EasyExcelUtil.cellStyleStrategy()).sheet("sheet1").doWrite(list);
        return new File(filePath);
    }


}
