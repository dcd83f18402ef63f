package com.telvirel.personalmatters.checkverify.service.henan.checkauditprocess.impl;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.CheckBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckExportNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.mapper.CheckAuditProcessForHeNanMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHyService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.ExportNineWordForHeNanUtils;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.CheckAboradNoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.dto.CheckAbroadDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineListDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbPassportDto;
import java.util.Arrays;
import java.util.Collections;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.dto.CheckEmigrateDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbMzDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.dto.CheckPasspornoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.dto.CheckPassportDto;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.HyUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbForSixDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.dto.CheckStationedAbroadDto;
import java.text.ParseException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.dto.CheckHouseDto;
import com.telvirel.personalmatters.checkverify.util.ExportNineWordUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import java.math.BigDecimal;
import org.springframework.beans.BeanUtils;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckFundForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckInsuranceForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckStockForHeNanDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.ReportEighthItemsForHeNanData;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.SearchEighthItemsForHeNanData;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightUtils;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import java.util.LinkedHashMap;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessAfter2022Dto;
import java.util.Iterator;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordBoldDTO;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import java.util.Comparator;
import java.util.stream.Collectors;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ExportNineWordSortDTO;
import com.google.common.collect.Lists;
import java.util.LinkedHashSet;

// Henan-specific audit process: searching audit data, building the nine-table
// export documents, and assembling the audit sections for a check record.
@Service
public class CheckAuditProcessServiceForHeNanImpl extends CheckAuditProcessServiceImpl {

    @Autowired
    private CheckSystemSetupService checkSystemSetupService;

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;
    @Autowired
    private SysCodeMapper sysCodeMapper;
    @Autowired
    private CheckAuditProcessForHeNanMapper checkAuditProcessForHeNanMapper;
    @Autowired
    private SystemSwitchService systemSwitchService;
    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;
    @Autowired
    private CheckSchemeMapper checkSchemeMapper;
    @Autowired
    private SysCodeService sysCodeService;
    @Autowired
    private CheckBatchMapper checkBatchMapper;
    @Autowired
    private CheckCompareHyService checkCompareHyService;
    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    @Override
    public String getVersion() {
        return BranchVersionEnum.HeNan.getVersion();
    }

    @Override
    public Map<String, Object> searchDataForAuditProcess(String id, String basicId, String type, boolean isChpt) {
        Map<String, Object> resultMap = new HashMap<>();
        String unitId = AuthUtil.getUser().getOrgId();
        CheckSystemSetupPojo systemSetupPojo = checkSystemSetupService.getCheckSystemSetup(unitId);
        boolean isPatrol = false;
        String supervOrg = systemSetupPojo.getCheckSupervOrg();
        String relevantOrg = systemSetupPojo.getCheckRelevantOrg();
        String fileTitle = systemSetupPojo.getCheckTitle();
        // Only type "1" can switch to the patrol organisations and title. Any other type always
        // uses the check settings.
        if ("1".equals(type)) {
            isPatrol = isPatrol(id);
            if (isPatrol) {
                supervOrg = systemSetupPojo.getPatrolSupervOrg();
                relevantOrg = systemSetupPojo.getPatrolRelevantOrg();
                fileTitle = systemSetupPojo.getPatrolTitle();
            }
        }
        // Uses whichever relevantOrg was chosen above, so patrol records get the patrol
        // organisation's label.
        String opinionsStr = relevantOrg + "处理意见";
        resultMap.put("version", getVersion());
        resultMap.put("exportFlag", false);
        // This must fill "resultList", because it is read back and appended to without a null
        // check.
        searchAuditProcessData(resultMap, id, basicId, type, isPatrol, isChpt);
        List<String> resultList = (List<String>) resultMap.get("resultList");
        // The appendText7408 lines are added after the regular audit lines, never before them.
        if (resultMap.containsKey("appendText7408")) {
            List<String> appendText7408List = (List) resultMap.get("appendText7408");
            resultList.addAll(appendText7408List);
        }
        resultMap.put("resultList", resultList);
        CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
        List<String> remarks = checkCompareService.getRemarks(id, type);
        resultMap.put("remarksList", remarks);
        resultMap.put("isPatrol", isPatrol);
        resultMap.put("SupervOrg", supervOrg);
        resultMap.put("RelevantOrg", relevantOrg);
        resultMap.put("fileTitle", fileTitle);
        resultMap.put("opinionsStr", opinionsStr);
        return resultMap;
    }

    @Override
    public String searchDataForNineTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId, boolean patrolFlag, String exportType) throws Exception{
        //核实情况表导出
        String pathMsg = "";
        // isExportChpt is false and basePath is null, so zipPath is always realPath + filePath
        // here.
        CheckExportNineDto checkExportNineDto = getNineFileList(idList,idBasicIds,type,isChpt,batchId,false,null,exportType);
        //生成zip文件
        String zipDirPath = "zip" ;
        //定义存放zip文件的路径
        File file = new File(checkExportNineDto.getZipPath() + File.separator + zipDirPath);
        //判断该路径是否存在，不存在就建立该文件夹
        if(!file.exists()){
            file.mkdirs();
        }
        String zipfileName;
        if("0".equals(type)){
            CheckBatchPojo pojo;
            // A random scheme takes the place of a batch. Only the three fields needed for naming
            // are copied into a throwaway CheckBatchPojo.
            if(randomSchemeUtils.existsRandomScheme(batchId)){//判断是否存在随机方案
                CheckSchemePojo schemePojo = checkSchemeMapper.getById(batchId);
                pojo = new CheckBatchPojo();
                pojo.setNumber(schemePojo.getNumber());
                pojo.setPostLetterNumber(schemePojo.getPostLetterNumber());
                pojo.setLetterNumber(schemePojo.getLetterNumber());
            }else {
                pojo = checkBatchMapper.getById(batchId);
            }
            // The zip name is prefixed with the post letter number if present, otherwise the
            // number, otherwise nothing.
            zipfileName = (StringUtils.isNotBlank(pojo.getPostLetterNumber())?pojo.getPostLetterNumber()+"-":
                    StringUtils.isNotBlank(pojo.getNumber())?pojo.getNumber()+"-":"")+"随机抽查核实情况表.zip";
        }else{
            CheckSchemeKeyPojo keyPojo = checkSchemeKeyMapper.getById(batchId);
            String typeName = sysCodeService.getByTypeFlagAndCode("signCheckType",keyPojo.getKeyCheckType(),null).getCodeName();
            zipfileName = (StringUtils.isNotBlank(keyPojo.getPostLetterNumber())?keyPojo.getPostLetterNumber()+"-":
                    StringUtils.isNotBlank(keyPojo.getNumber())?keyPojo.getNumber()+"-":"")+
                    typeName+"抽查核实情况表.zip";
        }
        // The zip is written under the absolute zipPath.
        String s = checkExportNineDto.getZipPath() + File.separator + zipDirPath + File.separator + zipfileName;
        Zip4jUtil.zip(checkExportNineDto.getFileList(),s,null,null);
        // The returned path is built from the relative filePath, so it points to the same file
        // relative to the class path root.
        pathMsg = checkExportNineDto.getFilePath() + File.separator + zipDirPath + File.separator + zipfileName;
        return pathMsg;
    }

    @Override
    public CheckExportNineDto getNineFileList(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId, boolean isExportChpt, String basePath, String exportType) throws Exception {
        boolean isPatrol = false;
        // Boolean.parseBoolean gives false for null or anything other than "true" in any case. A
        // missing switch therefore selects the noedit templates.
        boolean editSwitch = Boolean.parseBoolean(systemSwitchService.getSwitchByName("editSwitch"));
        // With type "0" and both lists empty, the caller's own lists are filled in place with
        // every name in the batch. They must therefore be mutable, and the caller sees them grow.
        if("0".equals(type) && idList.size() == 0 && idBasicIds.size() == 0){
            List<CheckRandomNameDto> checkRandomNameList = checkAuditProcessMapper.getCheckNameListByBatchId(batchId);
            if(!checkRandomNameList.isEmpty()){
                for(CheckRandomNameDto checkRandomNameDto:checkRandomNameList){
                    idList.add(checkRandomNameDto.getId());
                    idBasicIds.add(checkRandomNameDto.getBasicId());
                }
            }
        }
        List<File> fileList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        String unitId = AuthUtil.getUser().getOrgId();
        String unitName = AuthUtil.getUser().getOrgName();
        String typePath = "";
        if("0".equals(type)){
            paramMap.put("tableName", "t_check_name_list");
            typePath = "random";
        }else{
            paramMap.put("tableName", "t_check_name_list_key");
            typePath = "key";
        }
        CheckSystemSetupPojo checkSystemSetup = checkSystemSetupService.getCheckSystemSetup(unitId);
        String realPath = PathUtils.getClassPath();
        //解决中文乱码问题
        realPath = URLDecoder.decode(realPath, "utf-8");
        String filePath = "static"+ File.separator+"exportNine"+ File.separator+unitName+File.separator+typePath;
        String zipPath = "";
        if(isExportChpt){
            zipPath = basePath;
        }else{
            zipPath = realPath + filePath;
        }
        // Only a chapter export with isChpt keeps the existing contents of zipPath. Every other
        // call wipes the whole unit/type directory first, including files from a previous export.
        if(!isExportChpt || !isChpt){
            FileUtils.delDirectory(zipPath);
        }
        // idList and idBasicIds are paired by index, so idBasicIds must be at least as long as
        // idList.
        for(int i=0;i<idList.size();i++){
            Map<String, Object> resultMap = new HashMap<String, Object>();
            resultMap.put("version", getVersion());
            resultMap.put("exportFlag", true);
            String id = idList.get(i);
            String basicId = idBasicIds.get(i);
            // Patrol status is decided for each record, so one export can mix patrol and
            // non-patrol templates. RelevantOrgHH is set only on the patrol branch.
            if(isPatrol(id)){
                resultMap.put("fileTitle", checkSystemSetup.getPatrolTitle());
                resultMap.put("SupervOrg", checkSystemSetup.getPatrolSupervOrg());
                resultMap.put("RelevantOrg", checkSystemSetup.getPatrolRelevantOrg());
                resultMap.put("RelevantOrgHH", checkSystemSetup.getPatrolRelevantOrg());
                resultMap.put("SupervOrg1", checkSystemSetup.getPatrolSupervOrg());
                resultMap.put("RelevantOrg1", checkSystemSetup.getPatrolRelevantOrg());
                resultMap.put("SupervOrg2", checkSystemSetup.getPatrolSupervOrg());
                resultMap.put("RelevantOrg2", checkSystemSetup.getPatrolRelevantOrg());
                resultMap.put("SupervOrg3", checkSystemSetup.getPatrolSupervOrg());
                resultMap.put("RelevantOrg3", checkSystemSetup.getPatrolRelevantOrg());
                isPatrol = true;
            }else{
                resultMap.put("fileTitle", checkSystemSetup.getCheckTitle());
                resultMap.put("SupervOrg", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg1", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg1", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg2", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg2", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg3", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg3", checkSystemSetup.getCheckRelevantOrg());
                isPatrol = false;
            }
            File templateFile = null;
            if(isPatrol){
                if(editSwitch){
                    templateFile = new File(realPath + "preview/henan/patrolnine/edit/exportPatrol"+exportType+"ItemsEdit.doc");
                }else{
                    templateFile = new File(realPath + "preview/henan/patrolnine/noedit/exportPatrol"+exportType+"ItemsNoEdit.doc");
                }
            }else{
                if(editSwitch){
                    templateFile = new File(realPath + "preview/henan/nine/edit/export"+exportType+"ItemsEdit.doc");
                }else{
                    templateFile = new File(realPath + "preview/henan/nine/noedit/export"+exportType+"ItemsNoEdit.doc");
                }
            }
            // Must run before new Document(...), because the path built above includes the
            // caller-supplied exportType.
            checkTemplateInside(templateFile, realPath + "preview/henan");
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            paramMap.put("id", id);
            CheckNameDto checkName = getCheckNameInfo(paramMap);
            String fileName;
            if(isExportChpt){
                if(isChpt){
                    fileName = checkName.getName()+"_"+checkName.getIdCard()+"_自动比对.doc";
                }else{
                    fileName = checkName.getName()+"_"+checkName.getIdCard()+".doc";
                }
            }else{
                // Plain exports number files from 1, in list order. Chapter exports use
                // name_idCard, with "_自动比对" added when isChpt is set.
                fileName = (1+i)+"、"+checkName.getName()+"【"+checkName.getIdCard()+"】.doc";
            }
            resultMap.put("name", checkName.getName());
            resultMap.put("workUnit",checkName.getWorkUnit());
            resultMap.put("position",checkName.getPosition());
            resultMap.put("year", checkName.getYear());
            SimpleDateFormat sdf = CommonConstants.getInstance().getDateFormat();
            if(StringUtils.isNotEmpty(checkName.getReportDate())){
                Date reportDate = sdf.parse(checkName.getReportDate());
                Calendar ca = Calendar.getInstance();
                ca.setTime(reportDate);
                resultMap.put("reportYear", String.valueOf(ca.get(Calendar.YEAR)));
                // Calendar.MONTH is zero-based, so a March report date gives 2 and is written as
                // 3.
                resultMap.put("reportMonth", ca.get(Calendar.MONTH)+1);
                resultMap.put("reportDay", ca.get(Calendar.DATE));
            }
            searchAuditProcessData(resultMap, id, basicId, type, isPatrol,isChpt);
            formatWorkUnitMap(resultMap);
            Calendar calendar = Calendar.getInstance();
            // This replaces the "year" taken from checkName earlier, so the exported year is
            // always the current calendar year at export time.
            resultMap.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
            // Every key in resultMap is handed to writeData, including helper entries such as
            // compareResultDto. HashMap gives no key order, so writeData must not depend on the
            // order of calls.
            resultMap.keySet().forEach((e)->{
                ExportNineWordForHeNanUtils.writeData(builder,resultMap,e);
            });
            doc.save(zipPath + File.separator + fileName);
            fileList.add(new File(zipPath + File.separator + fileName));
        }
        CheckExportNineDto dto = new CheckExportNineDto();
        dto.setFileList(fileList);
        dto.setFilePath(filePath);
        dto.setZipPath(zipPath);
        return dto;
    }

    /**
     * Guards against exportType steering the template path. exportType is concatenated into the
     * file name, so ".." segments or separators could resolve to a file outside preview/henan.
     * Both paths are made canonical, and a separator is appended to the base so that a sibling
     * such as "henanX" does not pass the prefix test. The check throws before Aspose opens
     * anything.
     */
    private static void checkTemplateInside(File templateFile, String baseDir) throws IOException {
        String base = new File(baseDir).getCanonicalPath() + File.separator;
        if (!templateFile.getCanonicalPath().startsWith(base)) {
            throw new IllegalArgumentException("Invalid export type");
        }
    }

    @Override
    public void searchAuditProcessData(Map<String, Object> resultMap, String id, String basicId, String type, boolean isPatrol, boolean isChpt) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("checkNameId", id);
        //获取基本比对数据
        if("0".equals(type)){
            paramMap.put("tableName", "t_check_compare_result");
        }else{
            paramMap.put("tableName", "t_check_compare_result_key");
        }
        CheckCompareResultForHeNanDto compareResultDto = checkAuditProcessForHeNanMapper.getCompareResultById(paramMap);
        // A missing compare result becomes an empty DTO, so the later sections never see null.
        resultMap.put("compareResultDto", compareResultDto!=null?compareResultDto:new CheckCompareResultForHeNanDto());
        createAuditProcess(resultMap, id, basicId, type, isPatrol,isChpt);
    }

    @Override
    protected void createAuditProcess(Map<String, Object> resultMap, String id, String basicId, String type, boolean isPatrol, boolean isChpt) {
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("id", id);
        paramMap.put("basicId", basicId);
        paramMap.put("checkType", type);
        if("0".equals(type)){
            paramMap.put("tableName", "t_check_name_list");
        }else{
            paramMap.put("tableName", "t_check_name_list_key");
        }
        paramMap.put("isPatrol", isPatrol);
        CheckBasicinfoDto checkBasicinfo = checkAuditProcessMapper.getCheckBasicinfo(paramMap);
        // This is the default when no basic info row exists: one less than getSysYear(). A found
        // row's own year replaces it.
        int year = getSysYear() - 1;
        String reportType = "";
        String reportDate = "";

        if(checkBasicinfo!=null){
            reportType = checkBasicinfo.getReportType();
            // reportType and reportDate stay "" when no basic info row exists. The section queries
            // then receive empty strings, not null.
            reportDate = DateUtils.format(checkBasicinfo.getReportDate(), "yyyy-MM-dd");
            year = checkBasicinfo.getYear();
        }
        paramMap.put("year", year);
        paramMap.put("reportType", reportType);
        paramMap.put("reportDate", reportDate);
        CheckCompareResultForHeNanDto compareResultDto = (CheckCompareResultForHeNanDto)resultMap.get("compareResultDto");
        // Repeats the null fallback for callers that reach this method without going through
        // searchAuditProcessData.
        if(compareResultDto == null) {
            compareResultDto = new CheckCompareResultForHeNanDto();
        }
        // The compare result is loaded first. The HY section and sections one to nine follow in a
        // fixed order, and appendText7408 comes last because it also receives checkBasicinfo,
        // which may be null.
        getCompareResult(resultMap, compareResultDto,isChpt);
        getAuditHY(resultMap,paramMap);
        getAuditOne(resultMap, paramMap);
        getAuditTwo(resultMap, paramMap);
        getAuditThree(resultMap, paramMap);
        getAuditFour(resultMap, paramMap);
        getAuditFive(resultMap, paramMap);
        getAuditSix(resultMap, paramMap);
        getAuditSeven(resultMap, paramMap);
        getAuditEight(resultMap, paramMap);
        getAuditNine(resultMap, paramMap);
        appendText7408(paramMap,resultMap,checkBasicinfo,(boolean) resultMap.get("exportFlag"));
    }


    /**
     * 返回查核经过
     *
     * @param resultMap
     */
    public void getCompareResult(Map<String, Object> resultMap, CheckCompareResultForHeNanDto compareResultDto, boolean isChpt) {
        // The pattern matches either a literal backslash followed by n or a real newline. Blank
        // content yields an empty list instead of a list holding one empty string.
        String[] split = StringUtils.isBlank(compareResultDto.getTotalContent()) ? new String[0] : compareResultDto.getTotalContent().split("\\\\n|\n");
        List<String> resultList = new ArrayList<>(split.length);
        Collections.addAll(resultList, split);
        resultMap.put("resultList", resultList);
        String totalResult = compareResultDto.getTotalResult();
        resultMap.put("totalResult", totalResult);
        // "1" and "2" give the same wording here. Any other value, including null, leaves both
        // keys as empty strings.
        if ("1".equals(totalResult)) {
            resultMap.put("result", "查核结果与本人填报情况基本一致。");
            resultMap.put("compareResult", "查核结果与本人填报情况基本一致。");
        } else if ("2".equals(totalResult)) {
            resultMap.put("result", "查核结果与本人填报情况基本一致。");
            resultMap.put("compareResult", "查核结果与本人填报情况基本一致。");
        } else if ("3".equals(totalResult)) {
            resultMap.put("result", "查核结果与本人填报情况不一致：");
            resultMap.put("compareResult", "查核结果与本人填报情况不一致：");
        } else {
            resultMap.put("result", "");
            resultMap.put("compareResult", "");
        }
        // Only when isChpt is set are the nine per-check texts and the automatic combined result
        // added to resultMap.
        if (isChpt) {
            String auto1 = compareResultDto.getPassportCompareResult();
            String auto2 = compareResultDto.getAbroadCompareResult();
            String auto3 = compareResultDto.getExitCardCompareResult();
            String auto4 = compareResultDto.getExitCompareResult();
            String auto5 = compareResultDto.getEmigrateCompareResult();
            String auto6 = compareResultDto.getUnemigrateCompareResult();
            String auto7 = compareResultDto.getHouseCompareResult();
            String auto8 = compareResultDto.getInvestCompareResult();
            String auto9 = compareResultDto.getBusinessCompareResult();
            resultMap.put("auto_compareResultOne", auto1);
            resultMap.put("auto_compareResultTwo", auto2);
            resultMap.put("auto_compareResultThree", auto3);
            resultMap.put("auto_compareResultFour", auto4);
            resultMap.put("auto_compareResultFive", auto5);
            resultMap.put("auto_compareResultSix", auto6);
            resultMap.put("auto_compareResultSeven", auto7);
            resultMap.put("auto_compareResultEight", auto8);
            resultMap.put("auto_compareResultNine", auto9);
            String autoTotalResult = compareResultDto.getAutoTotalResult();
            int difCount = 0;
            String autoTotalContent = "";
            // The numbering counts only the texts that pass autoJudge, so the list runs 1, 2, 3
            // with no gaps. The order of the nine checks here fixes their order in the combined
            // text.
            if (StringUtils.isNotEmpty(auto1) && autoJudge(auto1)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto1;
            }
            if (StringUtils.isNotEmpty(auto2) && autoJudge(auto2)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto2;
            }
            if (StringUtils.isNotEmpty(auto3) && autoJudge(auto3)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto3;
            }
            if (StringUtils.isNotEmpty(auto4) && autoJudge(auto4)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto4;
            }
            if (StringUtils.isNotEmpty(auto5) && autoJudge(auto5)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto5;
            }
            if (StringUtils.isNotEmpty(auto6) && autoJudge(auto6)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto6;
            }
            if (StringUtils.isNotEmpty(auto7) && autoJudge(auto7)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto7;
            }
            if (StringUtils.isNotEmpty(auto8) && autoJudge(auto8)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto8;
            }
            if (StringUtils.isNotEmpty(auto9) && autoJudge(auto9)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto9;
            }
            // Each "。" becomes "；" plus a literal backslash-n (three characters), and that literal
            // sequence is what the split below breaks lines on. Only a "。" in the source texts
            // starts a new line. Example: "1．甲。2．乙。" becomes "1．甲；\n2．乙；\n" before the trailing
            // fix.
            StringBuilder sb = new StringBuilder(autoTotalContent.replace("。", "；\\n"));
            // The length check guards substring. The last "；\n" is turned back into "。" so the
            // final line ends with a full stop, giving ["1．甲；", "2．乙。"] after the split.
            if (StringUtils.isNotEmpty(sb.toString()) && sb.length() >= 3 && "；\\n".equals(sb.substring(sb.length() - 3, sb.length()))) {
                autoTotalContent = sb.replace(sb.length() - 3, sb.length(), "。").toString();
            } else {
                autoTotalContent = sb.toString();
            }
            String[] splitChpt = StringUtils.isBlank(autoTotalContent) ? new String[0] : autoTotalContent.split("\\\\n|\n");
            List<String> listChpt = new ArrayList<>(splitChpt.length);
            Collections.addAll(listChpt, splitChpt);
            resultMap.put("auto_resultList", listChpt);
            // Unlike totalResult above, "1" here maps to "如实报告" rather than the 基本一致 wording.
            if ("1".equals(autoTotalResult)) {
                resultMap.put("auto_compareResult", "如实报告");
            } else if ("2".equals(autoTotalResult)) {
                resultMap.put("auto_compareResult", "查核结果与本人填报情况基本一致");
            } else if ("3".equals(autoTotalResult)) {
                resultMap.put("auto_compareResult", "查核结果与本人填报情况不一致：");
            } else {
                resultMap.put("auto_compareResult", "");
            }
        }
    }


    @Override
    public boolean autoJudge(String str) { //判断是否要放在综合结果中
        // Texts that report a match or defer to manual comparison stay out of the combined result,
        // and so do whitespace-only texts. str must not be null; the callers here check isNotEmpty
        // first.
        if (str.contains("如实填报")
                || str.contains("基本一致")
                || str.contains("此项需人工比对")) {
            return false;
        }
        if (StringUtils.isEmpty(str.trim())) {
            return false;
        }
        return true;
    }


    /**
     * 获取综合查核还存的景象
     *
     * @param resultMap
     * @param paramMap
     */
    @Override
    public void getAuditHY(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // The superclass fills reportHY and searchHY. If either is missing, nothing is converted,
        // and outside export mode both lists stay as the superclass put them.
        super.getAuditHY(resultMap, paramMap);
        if (!resultMap.containsKey("reportHY") || !resultMap.containsKey("searchHY"))
            return;
        // exportFlag must be present in resultMap, because unboxing a missing value throws
        // NullPointerException. In export mode compareResultDto must be present too.
        boolean clFlag = (boolean) resultMap.get("exportFlag");
        if(clFlag) { // 导出
            ExportNineListDTO listDTO = new ExportNineListDTO();
            listDTO.setTbList(new ArrayList<>());
            listDTO.setFkList(new ArrayList<>());
            List<String> reportHY = (List<String>) resultMap.get("reportHY");
            List<String> searchHY = (List<String>) resultMap.get("searchHY");
            if(reportHY != null)
                for(String s : reportHY) {
                    // The placeholder row is used only when the placeholder is the list's sole
                    // entry. Anywhere else it is written like an ordinary row.
                    if(noReportWord.equals(s) && reportHY.size() == 1) {
                        listDTO.getTbList().add(new ExportNineWordDTO(false,true, true, s, new String[0]));
                        break;
                    }
                    listDTO.getTbList().add(new ExportNineWordDTO(false,false, true, s, new String[0]));
                }
            if(searchHY != null)
                for(String s : searchHY) {
                    if(noSearchWord.equals(s) && searchHY.size() == 1) {
                        listDTO.getFkList().add(new ExportNineWordDTO(false,true, true, s, new String[0]));
                        break;
                    }
                    listDTO.getFkList().add(new ExportNineWordDTO(false,false, true, s, new String[0]));
                }
            resultMap.put("reportHY", listDTO.getTbList());
            resultMap.put("searchHY", listDTO.getFkList());
            CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
            String result = compare.getHyContent() == null ? "" : compare.getHyContent();
            listDTO.getResult().add(new ExportNineWordDTO(true, true, true,result, new String[0]));
            resultMap.put("compareResultHY", listDTO.getResult());
        }
    }


    /**
     * 获取综合查核还存的渠道1
     *
     * @param resultMap
     * @param paramMap
     */
    @Override
    public void getAuditOne(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        boolean clFlag = (boolean) resultMap.get("exportFlag");
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        ExportNineListDTO listDTO = new ExportNineListDTO();
        List<CheckAboradNoDto> tbList1 = checkAuditProcessMapper.getCheckAboradNoList(paramMap);
        List<CheckFbPassportDto> fkList1 = checkAuditProcessMapper.getCGCheckFbPassportList(paramMap);
        List<String> tbListNB = new ArrayList<>(); // 已匹配的(上报)
        List<String> fkListNB = new ArrayList<>(); // 已匹配的(返回)
        // Matching runs only when both sides have rows. Otherwise the matched-id lists stay empty
        // and every row is marked "2".
        if(tbList1.size() > 0 && fkList1.size() > 0) { // 上报有返回有,判断是否不一致
            // A returned passport counts as matched when any reported passport has the same card
            // number. The break records its id at most once per reported passport. The next loop
            // does the same for reported passports. Once both lists are non-empty, a null card
            // number on the side whose getCardNo is dereferenced throws NullPointerException.
            tbList1.forEach(e -> {
                for(CheckFbPassportDto fk : fkList1) {
                    if(fk.getCardNo().equals(e.getCardNo())) {
                        fkListNB.add(fk.getId());
                        break;
                    }
                }
            });
            fkList1.forEach(e -> {
                for(CheckAboradNoDto tb : tbList1) {
                    if(tb.getCardNo().equals(e.getCardNo())) {
                        tbListNB.add(tb.getId());
                        break;
                    }
                }
            });
        }
        // 上报
        String line1 = "本人持有普通护照";
        String line2 = "（证件号码：${card}）";
        String line3 = "有效期${start}-${end}";
        if(tbList1.isEmpty()) { // 无上报数据
            listDTO.getTbList().add(new ExportNineWordDTO(false, true, true, noReportWord, new String[0]));
        } else {
            tbList1.forEach(e -> {
                boolean b = !tbListNB.contains(e.getId()); // 是否有不一致的地方
                String start = formatDateForHN(e.getIssueDate());
                String end = formatDateForHN(e.getValidityDate());
                // rowsBefore is the row count before this passport's rows, so the first, second and third
                // passport get 0, 3 and 6. The three rows of one passport share status, card
                // number and date key and differ only in the part index 1 to 3.
                String rowsBefore = listDTO.getTbList().size() + "";
                listDTO.getTbList().add(new ExportNineWordDTO(false, true, line1, new String[] {b ? "2" : "1", e.getCardNo(), "DESC|" + start, "1", rowsBefore}));
                listDTO.getTbList().add(new ExportNineWordDTO(false, true, line2.replace("${card}", e.getCardNo()), new String[] {b ? "2" : "1", e.getCardNo(), "DESC|" + start, "2", rowsBefore}));
                listDTO.getTbList().add(new ExportNineWordDTO(false, true, line3.replace("${start}", start).replace("${end}", end), new String[] {b ? "2" : "1", e.getCardNo(), "DESC|" + start, "3", rowsBefore}));
            });
            listDTO.setTbList(sorted(listDTO.getTbList()));
        }
        // 返回
        if(fkList1.isEmpty()) { // 无返回数据
            listDTO.getFkList().add(new ExportNineWordDTO(false, true, true, noSearchWord, new String[0]));
        } else {
            fkList1.forEach(e -> {
                boolean b = !fkListNB.contains(e.getId()); // 是否有不一致的地方
                String start = formatDateForHN(e.getIssueDate());
                String end = formatDateForHN(e.getValidityDate());
                String rowsBefore = listDTO.getTbList().size() + "";
                // On the returned side the first flag carries the mismatch, so only returned rows
                // are marked. Reported rows always pass false.
                listDTO.getFkList().add(new ExportNineWordDTO(b, true, line1, new String[] {b ? "2" : "1", e.getCardNo(), "DESC|" + start, "1", rowsBefore}));
                listDTO.getFkList().add(new ExportNineWordDTO(b, true, line2.replace("${card}", e.getCardNo()), new String[] {b ? "2" : "1", e.getCardNo(), "DESC|" + start, "2", rowsBefore}));
                listDTO.getFkList().add(new ExportNineWordDTO(b, true, line3.replace("${start}", start).replace("${end}", end), new String[] {b ? "2" : "1", e.getCardNo(), "DESC|" + start, "3", rowsBefore}));
            });
            listDTO.setFkList(sorted(listDTO.getFkList()));
        }
        // 筛查结果
        String result = compare.getPassportContent() == null ? "" : compare.getPassportContent();
        // The output keys change type with the mode. They hold plain strings when not exporting
        // and ExportNineWordDTO lists when exporting, with the screening text wrapped as a
        // single-element list.
        if(!clFlag) { // 不导出
            List<String> reportContents = new ArrayList<>();
            listDTO.getTbList().forEach(e->reportContents.add(e.getContent()));
            List<String> searchContents = new ArrayList<>();
            listDTO.getFkList().forEach(e->searchContents.add(e.getContent()));
            resultMap.put("reportOne", reportContents);
            resultMap.put("searchOne", searchContents);
            resultMap.put("compareResultOne", result);
        } else {
            resultMap.put("reportOne", listDTO.getTbList());
            resultMap.put("searchOne", listDTO.getFkList());
            listDTO.getResult().add(new ExportNineWordDTO(true, true, true, result, new String[0]));
            resultMap.put("compareResultOne", listDTO.getResult());
        }
    }


    /**
     * 获取综合查核还存的渠道2
     */
    @Override
    public void getAuditTwo(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        boolean clFlag = (boolean) resultMap.get("exportFlag");

        ExportNineListDTO listDTO = new ExportNineListDTO();
        List<CheckAbroadDto> tbList2 = checkAuditProcessMapper.getCheckAbroadList(paramMap);
        List<RecordfbDto> fkList2 = checkAuditProcessForHeNanMapper.getSearchDataTwo0604(paramMap);
        List<String> tbListNB = new ArrayList<>(); // 已匹配的(上报)
        List<String> fkListNB = new ArrayList<>(); // 已匹配的(返回)
        if(tbList2.size() > 0 && fkList2.size() > 0) { // 上报有返回有,判断是否不一致
            tbList2.forEach(e -> {
                // Reported destinations are a comma-separated list. A null area becomes an empty
                // string, which splits into one empty entry.
                String abroadAddress = e.getToArea() == null ? "" : e.getToArea();
                String[] split = abroadAddress.split(","); //国家地区分离
                List<String> addressList = Arrays.asList(split);
                for(RecordfbDto fk : fkList2) {
                    String s1 = formatDateForHN(e.getStartDate());
                    String e1 = formatDateForHN(e.getEndDate());
                    String s2 = formatDateForHN(fk.getExitDate());
                    String e2 = formatDateForHN(fk.getEntryDate());
                    // A trip matches when the formatted start and end dates equal the returned
                    // exit and entry dates and compareAddress accepts the area. Dates are compared
                    // after formatting, so values that format to the same text match.
                    if(s1.equals(s2) && e1.equals(e2) && compareAddress(addressList, fk.getToArea())) {
                        fkListNB.add(fk.getId());
                        break;
                    }
                }
            });
            fkList2.forEach(e -> {
                for(CheckAbroadDto tb : tbList2) {
                    String abroadAddress = tb.getToArea() == null ? "" : tb.getToArea();
                    String[] split = abroadAddress.split(","); //国家地区分离
                    List<String> addressList = Arrays.asList(split);
                    String s1 = formatDateForHN(tb.getStartDate());
                    String e1 = formatDateForHN(tb.getEndDate());
                    String s2 = formatDateForHN(e.getExitDate());
                    String e2 = formatDateForHN(e.getEntryDate());
                    if(s1.equals(s2) && e1.equals(e2) && compareAddress(addressList, e.getToArea())) {
                        tbListNB.add(tb.getId());
                        break;
                    }
                }
            });
        }
        // 上报
        String line1 = "本人自${start}至${end}往来${area}";
        String line2 = "本人${start}时间前往${area}地，未查到相关入境记录";
        String line3 = "本人${end}入境，未查到相关出境记录";
        if(tbList2.isEmpty()) {
            listDTO.getTbList().add(new ExportNineWordDTO(false, true, true, noReportWord, new String[0]));
        } else {
            tbList2.forEach(e -> {
                boolean b = !tbListNB.contains(e.getId()); // 是否有不一致的地方
                String start = formatDateForHN(e.getStartDate());
                String end = formatDateForHN(e.getEndDate());
                String toArea = e.getToArea() == null ? "" : e.getToArea();
                listDTO.getTbList().add(new ExportNineWordDTO(false, false, line1.replace("${start}", start).replace("${end}", end).replace("${area}", toArea), new String[] {b ? "2" : "1", "DESC|" + start}));
            });
            listDTO.setTbList(sorted(listDTO.getTbList()));
        }
        // 返回
        if(fkList2.isEmpty()) {
            listDTO.getFkList().add(new ExportNineWordDTO(false, true, true, noSearchWord, new String[0]));
        } else {
            fkList2.forEach(e -> {
                boolean b = !fkListNB.contains(e.getId()); // 是否有不一致的地方
                String start = formatDateForHN(e.getExitDate());
                String end = formatDateForHN(e.getEntryDate());
                String toArea = StringUtils.isEmpty(e.getToArea()) ? "" : e.getToArea();
                // A returned record whose formatted exit date is empty is written as an entry-only
                // line and gets the key "DESC|00000000" in place of a date. One whose entry date
                // is empty is written as an exit-only line.
                if(StringUtils.isEmpty(start))
                    listDTO.getFkList().add(new ExportNineWordDTO(b, false, line3.replace("${end}", end), new String[] {b ? "2" : "1", "DESC|00000000"}));
                else if(StringUtils.isEmpty(end))
                    listDTO.getFkList().add(new ExportNineWordDTO(b, false, line2.replace("${start}", start).replace("${area}", toArea), new String[] {b ? "2" : "1", "DESC|" + start}));
                else
                    listDTO.getFkList().add(new ExportNineWordDTO(b, false, line1.replace("${start}", start).replace("${end}", end).replace("${area}", toArea), new String[] {b ? "2" : "1", "DESC|" + start}));
            });
            listDTO.setFkList(sorted(listDTO.getFkList()));
        }
        // 筛查结果
        String result = compare.getAbroadContent() == null ? "" : compare.getAbroadContent();
        if(!clFlag) { // 不导出
            List<String> reportContents = new ArrayList<>();
            listDTO.getTbList().forEach(e->reportContents.add(e.getContent()));
            List<String> searchContents = new ArrayList<>();
            listDTO.getFkList().forEach(e->searchContents.add(e.getContent()));
            resultMap.put("reportTwo", reportContents);
            resultMap.put("searchTwo", searchContents);
            resultMap.put("compareResultTwo", result);
        } else {
            resultMap.put("reportTwo", listDTO.getTbList());
            resultMap.put("searchTwo", listDTO.getFkList());
            listDTO.getResult().add(new ExportNineWordDTO(true, true, true, result, new String[0]));
            resultMap.put("compareResultTwo", listDTO.getResult());
        }
    }


    @Override
    public void getAuditThree(Map<String, Object> resultMap, Map<String, Object> paramMap) {

        // resultMap must hold a CheckCompareResultForHeNanDto under this key, or the cast throws
        // ClassCastException.
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");

        // Unboxing throws NullPointerException if "exportFlag" is absent.
        boolean clFlag = (boolean) resultMap.get("exportFlag");

        ExportNineListDTO listDTO = new ExportNineListDTO();

        // 3，因私护照
        List<CheckPasspornoDto> tbList3 = checkAuditProcessMapper.getCheckPassportNoList(paramMap);
        List<CheckFbPassportDto> fkList3 = checkAuditProcessMapper.getCJCheckFbPassportList(paramMap);

        // tbListNB collects ids of report records whose card number appears in the search list,
        // and fkListNB collects the reverse. Only the first matching record is recorded for each
        // outer element.
        List<String> tbListNB = new ArrayList<>();
        List<String> fkListNB = new ArrayList<>();
        // With either list empty nothing is matched, so every record below is treated as
        // unmatched.
        if(tbList3.size()>0 && fkList3.size()>0){
            tbList3.forEach(e->{
                for (CheckFbPassportDto fk : fkList3) {
                    // Search card numbers are dereferenced here, so they must be non-null.
                    if(fk.getCardNo().equals(e.getCardNo())){
                        fkListNB.add(fk.getId());
                        break;
                    }
                }
            });
            fkList3.forEach(e->{
                for (CheckPasspornoDto tb : tbList3) {
                    if(tb.getCardNo().equals(e.getCardNo())){
                        tbListNB.add(tb.getId());
                        break;
                    }
                }
            });
        }

        String line1 = "本人持有${cardType}";
        String line2 = "（证件号码：${card}）";
        String line3 = "有效期${start}-${end}";
        if(tbList3.isEmpty()){
            listDTO.getTbList().add(new ExportNineWordDTO(false, true, true, noReportWord, new String[0]));
        }else{
            tbList3.forEach(e->{
                // b is true for unmatched records. The first sort key is "1" for matched records
                // and "2" for unmatched ones.
                boolean b = !tbListNB.contains(e.getId());
                // Report dates go through DateUtils.format first, while the search side passes its
                // dates to formatDateForHN directly.
                String start = formatDateForHN(DateUtils.format(e.getIssueDate(), "yyyy-MM-dd"));
                String end = formatDateForHN(DateUtils.format(e.getValidityDate(), "yyyy-MM-dd"));
                // Runs after the dates are read and before getPassType and getCardNo are read, so
                // the lines show translated values. On IllegalAccessException the stack trace is
                // printed and the record is still added.
                try {
                    TranslateUtil.TranslateAtt(e);
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }
                // This is the list size before the record's three lines are added, so all three
                // share it. For example, the second passport gets "3".
                String rowsBefore=listDTO.getTbList().size()+"";

                // The fourth key, "1", "2" or "3", keeps the three lines of one passport in order.
                // Unlike the search rows, report rows always pass false as the first flag.
                listDTO.getTbList().add(new ExportNineWordDTO(false, true, line1.replace("${cardType}", e.getPassType()), new String[]{b?"2":"1",e.getCardNo(),"DESC|"+start,"1",rowsBefore}));
                listDTO.getTbList().add(new ExportNineWordDTO(false, true, line2.replace("${card}", e.getCardNo()), new String[]{b?"2":"1",e.getCardNo(),"DESC|"+start,"2",rowsBefore}));
                listDTO.getTbList().add(new ExportNineWordDTO(false, true, line3.replace("${start}", start).replace("${end}", end), new String[]{b?"2":"1",e.getCardNo(),"DESC|"+start,"3",rowsBefore}));
            });
            listDTO.setTbList(sorted(listDTO.getTbList()));
        }


        if(fkList3.isEmpty()){
            listDTO.getFkList().add(new ExportNineWordDTO(false, true, true, noSearchWord, new String[0]));
        }else{
            fkList3.forEach(e->{
                boolean b = !fkListNB.contains(e.getId());
                String start = formatDateForHN(e.getIssueDate());
                String end = formatDateForHN(e.getValidityDate());

                String rowsBefore=listDTO.getFkList().size()+"";
                // Here the first flag carries b, so it is true for unmatched search records.
                listDTO.getFkList().add(new ExportNineWordDTO(b, true, line1.replace("${cardType}", e.getCardType()), new String[]{b?"2":"1",e.getCardNo(),"DESC|"+start,"1",rowsBefore}));
                listDTO.getFkList().add(new ExportNineWordDTO(b, true, line2.replace("${card}", e.getCardNo()), new String[]{b?"2":"1",e.getCardNo(),"DESC|"+start,"2",rowsBefore}));
                listDTO.getFkList().add(new ExportNineWordDTO(b, true, line3.replace("${start}", start).replace("${end}", end), new String[]{b?"2":"1",e.getCardNo(),"DESC|"+start,"3",rowsBefore}));
            });
            listDTO.setFkList(sorted(listDTO.getFkList()));
        }

        // A null comparison text becomes "".
        String result = compare.getExitCardContent() == null ? "" : compare.getExitCardContent();



        // Without export the sections are stored as plain strings. With export they are stored as
        // DTO lists, and the comparison text is wrapped in a single DTO.
        if(!clFlag){
            List<String> reportContents = new ArrayList<>();
            listDTO.getTbList().forEach(e->{reportContents.add(e.getContent());});

            List<String> searchContents = new ArrayList<>();
            listDTO.getFkList().forEach(e->{searchContents.add(e.getContent());});

            resultMap.put("reportThree", reportContents);
            resultMap.put("searchThree", searchContents);
            resultMap.put("compareResultThree", result);
        }else{
            resultMap.put("reportThree", listDTO.getTbList());
            resultMap.put("searchThree", listDTO.getFkList());

            listDTO.getResult().add(new ExportNineWordDTO(true, true, true, result, new String[0]));
            resultMap.put("compareResultThree", listDTO.getResult());
        }

    }


    @Override
    public void getAuditFour(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        boolean clFlag = (boolean) resultMap.get("exportFlag");

        ExportNineListDTO listDTO = new ExportNineListDTO();

        // 4,本人出入境记录
        List<CheckPassportDto> tbList4 = checkAuditProcessMapper.getCheckPassportList(paramMap);
        List<RecordfbDto> fkList4 = checkAuditProcessMapper.getCJCheckFbRecordList(paramMap);
        List<String> tbListNB = new ArrayList<>();
        List<String> fkListNB = new ArrayList<>();
        if(tbList4.size()>0 && fkList4.size()>0){
            tbList4.forEach(e->{
                // Report trips with no destination code are never matched.
                if(e.getToArea()==null){
                    return;
                }
                // getCodeName is called on the lookup result, so every code must exist under
                // "specialReg".
                String area = sysCodeMapper.getByTypeFlagAndCode("specialReg", e.getToArea(), null).getCodeName();
                for (RecordfbDto fk : fkList4) {
                    String s1=formatDateForHN(e.getStartDate());
                    String e1=formatDateForHN(e.getEndDate());
                    String s2=formatDateForHN(fk.getExitDate());
                    String e2=formatDateForHN(fk.getEntryDate());
                    // A trip matches when its start equals the exit date, its end equals the entry
                    // date, and the code name contains the search area. An empty or null search
                    // area matches any area.
                    if(s1.equals(s2) && e1.equals(e2) && area.contains(StringUtils.isEmpty(fk.getToArea())?"":fk.getToArea())){
                        fkListNB.add(fk.getId());
                        break;
                    }
                }
            });
            fkList4.forEach(e->{
                for (CheckPassportDto tb : tbList4) {
                    // In this pass a null search area never matches, while an empty one still
                    // matches any area.
                    if(e.getToArea()==null){
                        continue;
                    }
                    String area = sysCodeMapper.getByTypeFlagAndCode("specialReg", tb.getToArea(), null).getCodeName();
                    String s1=formatDateForHN(tb.getStartDate());
                    String e1=formatDateForHN(tb.getEndDate());
                    String s2=formatDateForHN(e.getExitDate());
                    String e2=formatDateForHN(e.getEntryDate());
                    if(s1.equals(s2) && e1.equals(e2) && area.contains(e.getToArea())){
                        tbListNB.add(tb.getId());
                        break;
                    }
                }
            });
        }

        // line1 is for a complete trip, line2 for an exit with no entry, and line3 for an entry
        // with no exit.
        String line1 = "本人自${start}至${end}往来${area}";
        String line2 = "本人${start}时间前往${area}地，未查到相关入境记录";
        String line3 = "本人${end}入境，未查到相关出境记录";
        if(tbList4.isEmpty()){
            listDTO.getTbList().add(new ExportNineWordDTO(false, true, true, noReportWord, new String[0]));
        }else{
            tbList4.forEach(e->{
                boolean b = !tbListNB.contains(e.getId());
                String start = formatDateForHN(e.getStartDate());
                String end = formatDateForHN(e.getEndDate());
                String area = sysCodeMapper.getByTypeFlagAndCode("specialReg", e.getToArea(), null).getCodeName();
                // The sort keys are the match flag and the start date.
                listDTO.getTbList().add(new ExportNineWordDTO(false, false, line1.replace("${start}", start).replace("${end}", end).replace("${area}", area), new String[]{b?"2":"1","DESC|"+start}));
            });
            listDTO.setTbList(sorted(listDTO.getTbList()));
        }

        if(fkList4.isEmpty()){
            listDTO.getFkList().add(new ExportNineWordDTO(false, true, true, noSearchWord, new String[0]));
        }else{
            fkList4.forEach(e->{
                boolean b = !fkListNB.contains(e.getId());
                String start = formatDateForHN(e.getExitDate());
                String end = formatDateForHN(e.getEntryDate());
                String toArea = StringUtils.isEmpty(e.getToArea())?"":e.getToArea();
                // The start date is checked first, so a record with neither date uses line3 with a
                // blank end. It gets the fixed key "00000000" in place of the missing start.
                if(StringUtils.isEmpty(start)){
                    listDTO.getFkList().add(new ExportNineWordDTO(b, false, line3.replace("${end}", end), new String[]{b?"2":"1","DESC|00000000"}));
                }else if(StringUtils.isEmpty(end)){
                    listDTO.getFkList().add(new ExportNineWordDTO(b, false, line2.replace("${start}", start).replace("${area}", toArea), new String[]{b?"2":"1","DESC|"+start}));
                }else{
                    listDTO.getFkList().add(new ExportNineWordDTO(b, false, line1.replace("${start}", start).replace("${end}", end).replace("${area}", toArea), new String[]{b?"2":"1","DESC|"+start}));
                }
            });
            listDTO.setFkList(sorted(listDTO.getFkList()));
        }

        String result = compare.getExitContent() == null ? "" : compare.getExitContent();

        if(!clFlag){
            List<String> reportContents = new ArrayList<>();
            listDTO.getTbList().forEach(e->{reportContents.add(e.getContent());});

            List<String> searchContents = new ArrayList<>();
            listDTO.getFkList().forEach(e->{searchContents.add(e.getContent());});

            resultMap.put("reportFour", reportContents);
            resultMap.put("searchFour", searchContents);
            resultMap.put("compareResultFour", result);
        }else{
            resultMap.put("reportFour", listDTO.getTbList());
            resultMap.put("searchFour", listDTO.getFkList());

            listDTO.getResult().add(new ExportNineWordDTO(true, true, true, result, new String[0]));
            resultMap.put("compareResultFour", listDTO.getResult());
        }
    }


    @Override
    public void getAuditFive(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        boolean clFlag = (boolean) resultMap.get("exportFlag");

        ExportNineListDTO listDTO = new ExportNineListDTO();

        // 5, 本人家庭成员及社会关系基本情况 (移居)

        List<CheckEmigrateDto> tbList5 = checkAuditProcessMapper.getCheckEmigrateList(paramMap);
        // String.replace throws on a null replacement, so relation and name must be non-null after
        // translation.
        String line1 = "${relation}${name}自${date}移居${area}，移居证件号：${card}";

        if(tbList5.isEmpty()){
            listDTO.getTbList().add(new ExportNineWordDTO(false, true, true, noReportWord, new String[0]));
        }else{
            tbList5.forEach(e->{
                // the untranslated relation code is used for sorting
                String sortR = e.getRelation();
                try {
                    TranslateUtil.TranslateAtt(e);
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                }

                String date=formatDateForHN(e.getEmigDate());
                // A missing region or card number is given "无" as the fallback.
                String region=toStrNoNull(e.getRegion(),"无");
                String cardNo=toStrNoNull(e.getCardNo(),"无");
                // The sort keys are the untranslated relation code, then the emigration date.
                listDTO.getTbList().add(new ExportNineWordDTO(false, false, line1.replace("${relation}", e.getRelation())
                        .replace("${name}", e.getName()).replace("${date}", date).replace("${area}", region).replace("${card}", cardNo),new String[]{sortR,"DESC|"+date}));
            });
            listDTO.setTbList(sorted(listDTO.getTbList()));
        }

        String result = compare.getEmigrateContent() == null ? "" : compare.getEmigrateContent();

        if(!clFlag){
            List<String> reportContents = new ArrayList<>();
            listDTO.getTbList().forEach(e->{reportContents.add(e.getContent());});
            resultMap.put("reportFive", reportContents);

            List<String> list = new ArrayList<>();
            List<CheckFbMzDto> fkHYList = new ArrayList<>();
            // checkType, basicId and id must all be present, or toString throws
            // NullPointerException.
            String type = paramMap.get("checkType").toString();
            String basicId = paramMap.get("basicId").toString();
            String id = paramMap.get("id").toString();
            // When hasMz is false the search list stays empty and the section shows noSearchWord.
            if(checkCompareHyService.hasMz(id,basicId,type)){
                Map<String, Object> map = new HashMap<>();
                // checkType "1" reads t_check_name_list_key; any other value reads
                // t_check_name_list.
                if("1".equals(type)){
                    map.put("tbl_namelist", "t_check_name_list_key");
                }else{
                    map.put("tbl_namelist", "t_check_name_list");
                }
                map.put("checkType", type);
                map.put("basicId", basicId);
                fkHYList = checkCompareMapper.getSearchDataHY(map);
            }

            // Unlike the export branch, spouse records are not merged before sorting and
            // filtering.
            List<CheckFbMzDto> fkHYList2 = HyUtils.filterSupply(fkHYList);

            HyUtils.sort(fkHYList2);

            fkHYList2 = HyUtils.filterNotMe(fkHYList2);
            fkHYList2 = HyUtils.filterCN(fkHYList2);

            fkHYList2 = HyUtils.filterMe(fkHYList2);

            if (fkHYList2.size() == 0) {
                list.add(noSearchWord);
                resultMap.put("searchFive", list);
            }else{
                if (fkHYList2.size() > 0) {
                    for (CheckFbMzDto dto : fkHYList2) {
                        // The month is not zero-padded. March 2021 becomes "2021年3月".
                        String yyyyM = DateUtils.format(dto.getRegisterDate(), "yyyy年M月");
                        String type1 = "";
                        // "外国人" becomes nationality + "人", for example "美国人". "华侨" becomes
                        // nationality + "华侨". Any other id type is prefixed with the nationality
                        // only when that nationality is set and is neither "中国" nor "中华人民共和国".
                        if ("外国人".equals(dto.getIdType())) {
                            type1 = dto.getNationality() + "人";
                        } else if ("华侨".equals(dto.getIdType())) {
                            type1 = dto.getNationality() + "华侨";
                        } else if (StringUtils.isNotEmpty(dto.getNationality()) && !"中国".equals(dto.getNationality()) && !"中华人民共和国".equals(dto.getNationality())) {
                            type1 = dto.getNationality() + dto.getIdType();
                        } else {
                            type1 = dto.getIdType();
                        }
                        String content = CheckVerifyUtils.getRelationForMz(dto.getTarget()) + dto.getName() + yyyyM + "办理婚姻登记时为" + type1;
                        // The non-export text ends each entry with "。", whereas the export branch
                        // adds none before formatPunctuate.
                        list.add(content + "。");
                    }
                }
                if(list.size()>0){
                    List<String> list1 = formatPunctuate(new ArrayList<>(), list);
                    resultMap.put("searchFive", list1);
                }else{
                    list.add(thanWord);
                    resultMap.put("searchFive", list);
                }
            }

            resultMap.put("searchFive", list);

            // The manual-comparison marker is stored as an empty result in both branches.
            if("此项需人工比对".equals(result)){
                resultMap.put("compareResultFive", "");
            }else{
                resultMap.put("compareResultFive", result);
            }
        }else{
            resultMap.put("reportFive", listDTO.getTbList());

            List<String> list = new ArrayList<>();
            List<String> list1 = new ArrayList<>();
            // c marks that the search side holds only a placeholder message. Those rows are added
            // with flags (false, true, true), while real entries use (false, false, false).
            boolean c = false;

            List<CheckFbMzDto> fkHYList = new ArrayList<>();
            String type = paramMap.get("checkType").toString();
            String basicId = paramMap.get("basicId").toString();
            String id = paramMap.get("id").toString();
            if(checkCompareHyService.hasMz(id,basicId,type)){
                Map<String, Object> map = new HashMap<>();
                if("1".equals(type)){
                    map.put("tbl_namelist", "t_check_name_list_key");
                }else{
                    map.put("tbl_namelist", "t_check_name_list");
                }
                map.put("checkType", type);
                map.put("basicId", basicId);
                fkHYList = checkCompareMapper.getSearchDataHY(map);
            }

            List<CheckFbMzDto> fkHYList2 = HyUtils.filterSupply(fkHYList);
            fkHYList2 = HyUtils.mergeSpouse(fkHYList2);

            HyUtils.sort(fkHYList2);

            fkHYList2 = HyUtils.filterNotMe(fkHYList2);
            fkHYList2 = HyUtils.filterCN(fkHYList2);

            fkHYList2 = HyUtils.filterMe(fkHYList2);

            if (fkHYList2.size() == 0) {
                list.add(noSearchWord);
                c = true;
            }else{
                if (fkHYList2.size() > 0) {
                    for (CheckFbMzDto dto : fkHYList2) {
                        String yyyyM = DateUtils.format(dto.getRegisterDate(), "yyyy年M月");
                        String type1 = "";
                        if ("外国人".equals(dto.getIdType())) {
                            type1 = dto.getNationality() + "人";
                        } else if ("华侨".equals(dto.getIdType())) {
                            type1 = dto.getNationality() + "华侨";
                        } else if (StringUtils.isNotEmpty(dto.getNationality()) && !"中国".equals(dto.getNationality()) && !"中华人民共和国".equals(dto.getNationality())) {
                            type1 = dto.getNationality() + dto.getIdType();
                        } else {
                            type1 = dto.getIdType();
                        }
                        String content = CheckVerifyUtils.getRelationForMz(dto.getTarget()) + dto.getName() + yyyyM + "办理婚姻登记时为" + type1;
                        list.add(content);
                    }
                }
                if(list.size()>0){
                    list1 = formatPunctuate(new ArrayList<>(), list);
                }else{
                    list.add(thanWord);
                    c = true;
                }
            }

            resultMap.put("searchFive", list);

            if(c){
                for (String s : list) {
                    listDTO.getFkList().add(new ExportNineWordDTO(false, true, true, s, new String[0]));
                }
            }else{
                // These rows come from formatPunctuate, not the raw list.
                for (String s : list1) {
                    listDTO.getFkList().add(new ExportNineWordDTO(false, false, false, s, new String[0]));
                }
            }

            // This replaces the plain string list stored above, so export callers receive DTO
            // rows.
            resultMap.put("searchFive", listDTO.getFkList());

            if("此项需人工比对".equals(result)){
                listDTO.getResult().add(new ExportNineWordDTO(true, true, true, "", new String[0]));
                resultMap.put("compareResultFive", listDTO.getResult());
            }else{
                listDTO.getResult().add(new ExportNineWordDTO(true, true, true, result, new String[0]));
                resultMap.put("compareResultFive", listDTO.getResult());
            }
        }

    }


    /**
     * Builds the sixth audit section: stationed-abroad records, the search results
     * and the comparison result, and fills them into the result map.
     */
    @Override
    public void getAuditSix(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // Must hold a CheckCompareResultForHeNanDto, and it must not be null because it is
        // dereferenced below.
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        // Unboxing cast, so "exportFlag" must be present in resultMap as a Boolean or this throws.
        boolean clFlag = (boolean)resultMap.get("exportFlag");
        ExportNineListDTO listDTO = new ExportNineListDTO();
        List<CheckStationedAbroadDto> tbList6 = checkAuditProcessMapper.getCheckStationedAbroadList(paramMap);
        String line1 = "${relation}${name}自${date}在${area}${city}";
        // With no stationed-abroad records, the list holds only the noReportWord placeholder and
        // is not sorted.
        if (tbList6.isEmpty()) {
            listDTO.getTbList().add(new ExportNineWordDTO(false, true, true, this.noReportWord, new String[0]));
        }else {
            tbList6.forEach(e -> {
                // Keeps the relation from before translation and grouping, so the sort key keeps
                // its own value after the display relation becomes spouse or children.
                String sortR = e.getRelation();
                try {
                    TranslateUtil.TranslateAtt(e);
                    if ("本人".equals(e.getRelation())) {
                        e.setRelation(e.getRelation());
                    } else if ("丈夫".equals(e.getRelation()) || "妻子".equals(e.getRelation())) {
                        e.setRelation("配偶");
                    } else if ("儿子".equals(e.getRelation()) || "女儿".equals(e.getRelation())) {
                        e.setRelation("子女");
                    } else {
                        e.setRelation(e.getRelation());
                    }
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd");
                String date = formatDateForHN(e.getEmigDate());
                // For example "20200315" becomes "2020年03月15日". If parsing fails, the unformatted
                // value from formatDateForHN is kept in the text and the sort key.
                try {
                    Date parse = format1.parse(date);
                    date = format.format(parse);
                } catch (ParseException ex) {
                    ex.printStackTrace();
                }
                String region = toStrNoNull(e.getRegion(), "无");
                String city = toStrNoNull(e.getCity(), "无");
                // Sort keys are the raw relation and the formatted date, the date marked "DESC|".
                listDTO.getTbList().add(new ExportNineWordDTO(false, false, line1.replace("${relation}", e.getRelation()).replace("${name}", e.getName()).replace("${date}", date).replace("${area}", region).replace("${city}", city), new String[]{sortR,"DESC|"+date}));
            });
            listDTO.setTbList(sorted(listDTO.getTbList()));
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("checkType",paramMap.get("checkType"));
        map.put("id",paramMap.get("id"));
        map.put("year",paramMap.get("year"));
        // A checkType of "0" reads the plain name list by scheme_id; any other value, including
        // null, reads the key list by scheme_key_id.
        if ("0".equals(paramMap.get("checkType"))){
            map.put("tblName","t_check_name_list");
            map.put("skid","scheme_id");
        }else {
            map.put("tblName","t_check_name_list_key");
            map.put("skid","scheme_key_id");
        }
        map.put("basicId",paramMap.get("basicId"));
        // The % wildcards let any card type containing 普通 match.
        map.put("cardType","%普通%");
        List<RecordfbForSixDto> searchDataSixCGJL = checkAuditProcessForHeNanMapper.getSearchDataSixCGJLForShOrNine(map);
        searchDataSixCGJL.forEach(s -> {
            if (s != null) {
                // Removing hyphens turns "2020-03-15" into "20200315". Null rows and empty dates
                // are skipped.
                if (!StringUtils.isEmpty(s.getEntryDate())) {
                    s.setEntryDate(s.getEntryDate().replace("-", ""));
                }
                if (!StringUtils.isEmpty(s.getExitDate())) {
                    s.setExitDate(s.getExitDate().replace("-", ""));
                }
            }
        });
        TranslateUtil.TranslateAtt(searchDataSixCGJL);
        getSearchDataSixCGJLContent(searchDataSixCGJL, listDTO);
        String result = compare.getUnemigrateContent() == null?"":compare.getUnemigrateContent();
        // Without export, the three sections are plain strings; with export, they are
        // ExportNineWordDTO lists.
        if (!clFlag){
            List<String> reportContents = new ArrayList<>();
            listDTO.getTbList().forEach(e -> reportContents.add(e.getContent()));
            resultMap.put("reportSix", reportContents);
            List<String> searchContents = new ArrayList<>();
            // When the search found no rows, only the noSearchWord placeholder is shown, whatever
            // getSearchDataSixCGJLContent added.
            if (searchDataSixCGJL.isEmpty()) {
                searchContents.add(this.noSearchWord);
            } else {
                listDTO.getFkList().forEach(e -> searchContents.add(e.getContent()));
            }
            resultMap.put("searchSix", searchContents);
            // The manual-comparison marker is shown as an empty result.
            if ("此项需人工比对".equals(result)) {
                resultMap.put("compareResultSix", "");
            } else {
                resultMap.put("compareResultSix", result);
            }
        }else {
            resultMap.put("reportSix", listDTO.getTbList());
            if (searchDataSixCGJL.isEmpty()) {
                listDTO.getFkList().add(new ExportNineWordDTO(false, true, true, this.noSearchWord, new String[0]));
                resultMap.put("searchSix", listDTO.getFkList());
            }else {
                resultMap.put("searchSix", listDTO.getFkList());
            }
            if ("此项需人工比对".equals(result)) {
                listDTO.getResult().add(new ExportNineWordDTO(true, true, true, "", new String[0]));
                resultMap.put("compareResultSix", listDTO.getResult());
            }else {
                listDTO.getResult().add(new ExportNineWordDTO(true, true, true, result, new String[0]));
                resultMap.put("compareResultSix", listDTO.getResult());
            }
        }
    }


    /**
     * 获取第7模块审核信息
     */
    @Override
    public void getAuditSeven(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // Builds the report and search text for module 7 in text or letter mode, depending on
        // exportFlag, and writes the results into resultMap. resultMap must hold compareResultDto
        // and a Boolean exportFlag, and paramMap a Boolean isPatrol. A missing flag throws
        // NullPointerException when it is unboxed.
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        boolean clFlag = (boolean) resultMap.get("exportFlag");
        boolean isPatrol = (boolean) paramMap.get("isPatrol");

        // 获取数据
        List<CheckHouseDto> tbList7 = checkAuditProcessMapper.getCheckHouseList(paramMap);
        tbList7.forEach(e -> {
            // Names are later joined to the other fields with this same separator character. It is
            // replaced inside names so a name cannot appear to split into extra fields.
            if (StringUtils.isNotBlank(e.getName()) && e.getName().contains("\uff0c")) {
                e.setName(e.getName().replace("\uff0c", "\u3001"));
            }
        });
        List<CheckFbHouseDto> fkList7 = checkAuditProcessForHeNanMapper.getCheckFbHouseList(paramMap);

        //标粗id集合
        List<String> tbFCListForBold = new ArrayList<>();
        List<String> fkFCListForBold = new ArrayList<>();
        //填写房产&&查询房产的面积不一致
        //遍历填写房产
        if (!tbList7.isEmpty()) {
            // i counts only filled houses with an empty relation number. It can reach
            // tbList7.size() only on the last element, and only if no filled house had a relation
            // number. Only then are all query houses bolded.
            int i = 0;
            for (CheckHouseDto tbHouse : tbList7) {
            	//填写房产的关系号为空的话，直接标非粗；否则进入else与查询房产进行匹配；
                if(StringUtils.isEmpty(tbHouse.getRelationNum())) {
                	i++;
                    tbHouse.setIsBold(false);
                    //如果填写房产没有一条是有关系号的，查询房产就全部加粗
                    if(i == tbList7.size() && !fkList7.isEmpty()) {
	                    for (CheckFbHouseDto checkFbHouseDto : fkList7) {
	                        checkFbHouseDto.setIsBold(true);
	                    }
                    }
                }else {
                	//遍历查询房产,和填写房产做匹配；
                    for (CheckFbHouseDto fkHouse : fkList7) {
                        // A query house without a relation number cannot be matched. It is bolded
                        // as unreported unless it is a reduction row with number "-1". This is
                        // re-evaluated for every filled house that has a relation number, with the
                        // same result each time.
                        if(!StringUtils.isEmpty(fkHouse.getRelationNum())) {
                        	//填写房产 !isBlank(关系号)  & 查询房产 !isBlank(关系号) & 填写房产 == 查询房产（按关系号）
                            if(StringUtils.isNotEmpty(tbHouse.getRelationNum()) && tbHouse.getRelationNum().equals(fkHouse.getRelationNum())) {
                                //两个房产实体的面积比较
                                BigDecimal tbHouseArea = new BigDecimal(tbHouse.getArea().toString());
                                BigDecimal fkHouseArea = new BigDecimal(fkHouse.getArea());
                                if (tbHouseArea.compareTo(fkHouseArea) == 0) {
                                    tbHouse.setIsBold(false);
                                    fkHouse.setIsBold(false);
                                } else {
                                    // Sources "05" to "08" are the same set that later routes a
                                    // house into the sold section. Such houses are never recorded
                                    // as a mismatch from this branch.
                                    if ("05".equals(tbHouse.getSource()) || "06".equals(tbHouse.getSource()) || "07".equals(tbHouse.getSource()) || "08".equals(tbHouse.getSource())) { //出售房产在填报房产里不标粗
                                        tbHouse.setIsBold(false);
                                    } else { //住房面积是不一样的
                                        tbHouse.setIsBold(false);
                                        tbFCListForBold.add(tbHouse.getId());
                                        fkFCListForBold.add(fkHouse.getId());
                                    }
                                    // Whether or not this branch adds them, both ids are added
                                    // again here. This happens for every pair except a reduction
                                    // row with number "-1". So an id can appear twice in a list.
                                    if ("\u51cf\u5c11".equals(fkHouse.getHouseSituation()) && "-1".equals(fkHouse.getNumber())) {
                                    	//出售房产房产  房产不加 *
                                    	fkHouse.setIsBold(false);
                                    } else {
                                    	//查询房产 住房面积不一样 房产加*
                                    	fkHouse.setIsBold(false);
                                    	fkFCListForBold.add(fkHouse.getId());
                                    	tbFCListForBold.add(tbHouse.getId());
                                    }
                                }
                            }
                        }else {
                        	//查询房产的关系号为空的话,视为房产未填报，整体加粗（减少的出售房产除外）
                            if ("\u51cf\u5c11".equals(fkHouse.getHouseSituation()) && "-1".equals(fkHouse.getNumber())) {
                                fkHouse.setIsBold(false);
                            } else {
	                            fkHouse.setIsBold(true);
                            }
                        }
                    }
                }
            }
        } else {
            //没有填写房产时，查询房产全部加粗
            if(!fkList7.isEmpty()) {
                for (CheckFbHouseDto checkFbHouseDto : fkList7) {
                    checkFbHouseDto.setIsBold(true);
                }
            }
        }

        // Applied to the filled houses after bold matching and before any text is built.
        TranslateUtil.TranslateAtt(tbList7);

        // 填报查询结果
        List<String> reportSevenCheckList = new ArrayList<>();
        // 填报查询结果-信纸模式
        List<ExportNineWordDTO> reportSevenNIneList = new ArrayList<>();

        // 当导出不为信纸模式时
        if (!clFlag) {
            if (tbList7.isEmpty()) {
                reportSevenCheckList.add(noReportWord);
                resultMap.put("reportSeven_center", "1");
                resultMap.put("reportSeven", reportSevenCheckList);
                resultMap.put("reportSevenTitle", "");
                resultMap.put("align7_1", "center");
            } else {
                // 数量
                int count = tbList7.size();
                int index = 0;
                // 总面积
                BigDecimal totalArea = BigDecimal.ZERO;
                int sellNum = 0;
                // 首先遍历一次 去除出售有效数据
                for (CheckHouseDto house : tbList7) {
                    // A house whose saleId is not "0" is left out of the numbered list and of
                    // totalArea. It is counted in sellNum only when its source is "05" to "08".
                    // Houses with another source are dropped from this list but still included in
                    // count.
                    if (!"0".equals(house.getSaleId())) {
                        if ("05".equals(house.getSource()) || "06".equals(house.getSource()) || "07".equals(house.getSource()) || "08".equals(house.getSource())) {
                            sellNum++;
                        }
                        continue;
                    }
                    index++;
                    String content = "";
                    totalArea = totalArea.add(BigDecimal.valueOf(house.getArea().doubleValue()));
                    // 多条数据添加序号
                    if (count > 1) {
                        content += index + ". ";
                    }
                    String area = this.formatTwoDecimal1225(house.getArea().toString());
                    // 房屋名称 + 面积 + 地址 + 性质 多个性质
                    content += house.getName() + "\uff0c" + StringUtil.keepZeroDecimal(area) + "\u5e73\u7c73\uff0c" + StringUtil.formatterAddress(house.getAddress())
                            + CheckVerifyUtils.natureJoin(house.getNature());
                    reportSevenCheckList.add(content);
                }
                if (sellNum != 0) {
                    reportSevenCheckList.add("\u51fa\u552e\uff1a");
                    int indexCount = 0;
                    for (CheckHouseDto house : tbList7) {
                        if (house != null) {
                            String content = "";
                            if (!"0".equals(house.getSaleId())) {
                                if ("05".equals(house.getSource()) || "06".equals(house.getSource()) || "07".equals(house.getSource()) || "08".equals(house.getSource())) {
                                    indexCount++;
                                    // 多条数据添加序号
                                    if (sellNum >= 1) {
                                        content += indexCount + ". ";
                                    }
                                    // 房屋名称 + 面积 + 地址 + 性质 多个性质
                                    content += house.getName() + "\uff0c" + StringUtil.keepZeroDecimal(house.getArea().toString()) + "\u5e73\u7c73\uff0c" + StringUtil.formatterAddress(house.getAddress())
                                            + CheckVerifyUtils.natureJoin(house.getNature());
                                }
                            }
                            // One entry is added for every non-null house, including an empty
                            // string for houses that are not sold. The list therefore grows by
                            // tbList7.size() beyond the header.
                            reportSevenCheckList.add(content);
                        }
                    }

                }
                resultMap.put("reportSeven", reportSevenCheckList);
                // The title counts count minus sellNum. For example, 5 rows with 2 sold by source
                // "05" give 3. totalArea holds only the rows kept in the first loop.
                resultMap.put("reportSevenTitle", formatTao1225(count - sellNum, totalArea));
                resultMap.put("align7_1","both");

            }
        } else {
            if (tbList7.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setRelationNum(noReportWord);

                reportSevenNIneList.add(exportNineWordDTO);
                // The DTO is already in the list, but it is the same object, so setting this
                // afterwards still takes effect.
                exportNineWordDTO.setVerticalCenter(true);
                resultMap.put("reportSeven_center", "1");

                resultMap.put("reportSeven", reportSevenNIneList);
                resultMap.put("reportSevenTitle", "");
                resultMap.put("align7_1", "center");
            } else {
                // 数量
                int count = tbList7.size();
                int index = 0;
                // 总面积
                BigDecimal totalArea = BigDecimal.ZERO;
                int sellNum = 0;
                // 首先遍历一次 去除出售有效数据
                for (CheckHouseDto house : tbList7) {
                    if (!"0".equals(house.getSaleId())) {
                        if ("05".equals(house.getSource()) || "06".equals(house.getSource()) || "07".equals(house.getSource()) || "08".equals(house.getSource())) {
                            sellNum++;
                        }
                        continue;
                    }
                    index++;
                    String content = "";
                    totalArea = totalArea.add(BigDecimal.valueOf(house.getArea().doubleValue()));
                    // 多条数据添加序号
                    if (count > 1) {
                        content += index + ". ";

                    }
                    ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                    // boldColumnForHN receives the formatted area and may record styling on the
                    // DTO. If it returns empty, the area and its unit are left out of the text.
                    String area = boldColumnForHN(tbFCListForBold, exportNineWordDTO, StringUtil.keepZeroDecimal(this.formatTwoDecimal1225(house.getArea().toString())), house.getId());
                    // 房屋名称 + 面积 + 地址 + 性质 多个性质
                    if (StringUtils.isNotEmpty(area)) {
                        content += house.getName() + "\uff0c" + area
                                + "\u5e73\u7c73\uff0c" + (house.getTradePrice() == null ? "" : StringUtil.keepZeroDecimal(house.getTradePrice().toString()) + "\u4e07\u5143\uff0c") + (house.getTradeTime() == null ? "" : new SimpleDateFormat("yyyyMMdd").format(house.getTradeTime()) + "\uff0c")  + StringUtil.formatterAddress(house.getAddress()) + CheckVerifyUtils.natureJoin(house.getNature());
                    } else {
                        content += house.getName() + "\uff0c"
                                + (house.getTradePrice() == null ? "" : StringUtil.keepZeroDecimal(house.getTradePrice().toString()) + "\u4e07\u5143\uff0c") + (house.getTradeTime() == null ? "" : new SimpleDateFormat("yyyyMMdd").format(house.getTradeTime()) + "\uff0c")  + StringUtil.formatterAddress(house.getAddress()) + CheckVerifyUtils.natureJoin(house.getNature());
                    }

                    // isBold stays as set by the matching above. Filled houses with a relation
                    // number that matched nothing keep whatever value they arrived with.
                    if (house.getIsBold()) {
                        exportNineWordDTO.setBold(true);
                    } else {
                        exportNineWordDTO.setBold(false);
                    }
                    exportNineWordDTO.setContent(content);
                    if (StringUtils.isNotEmpty(house.getRelationNum())) {
                        // The keyWord is built the same way on both sides: name, then relation
                        // number, then address with "&&" removed. A report house and a search
                        // house that share all three therefore share a keyWord. A row without a
                        // relation number gets a fresh GUID. That GUID ends up in both keyWord and
                        // relationNum, so the row can never match the other side and always
                        // receives a placeholder opposite.
                        exportNineWordDTO.setKeyWord(house.getName() + house.getRelationNum() + house.getAddress().replaceAll("&&", ""));
                        exportNineWordDTO.setRelationNum(house.getRelationNum());
                    } else {
                        String relationNum = GuidUtil.get();
                        exportNineWordDTO.setKeyWord(house.getName() + relationNum + house.getAddress().replaceAll("&&", ""));
                        exportNineWordDTO.setRelationNum(relationNum);
                    }
                    reportSevenNIneList.add(exportNineWordDTO);
                }

                if (sellNum != 0) {
                    // The sold-section header gets two independent GUIDs, so it pairs with
                    // nothing. The alignment passes will give it a blank row in the search list.
                    ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                    exportNineWordDTO.setBold(false);
                    exportNineWordDTO.setContent("\u51fa\u552e\uff1a");
                    exportNineWordDTO.setKeyWord(GuidUtil.get());
                    exportNineWordDTO.setRelationNum(GuidUtil.get());
                    reportSevenNIneList.add(exportNineWordDTO);
                    int indexCount = 0;
                    for (CheckHouseDto house : tbList7) {
                        if (house != null) {
                            String content = "";
                            if (!"0".equals(house.getSaleId())) {
                                if ("05".equals(house.getSource()) || "06".equals(house.getSource()) || "07".equals(house.getSource()) || "08".equals(house.getSource())) {
                                    indexCount++;
                                    // 多条数据添加序号
                                    if (sellNum >= 1) {
                                        content += indexCount + ". ";
                                    }
                                    String area = StringUtil.keepZeroDecimal(house.getArea().toString());
                                    // 房屋名称 + 面积 + 地址 + 性质 多个性质
                                    if (StringUtils.isNotEmpty(area)) {
                                        content += house.getName() + "\uff0c" + StringUtil.keepZeroDecimal(house.getArea().toString())
                                                + "\u5e73\u7c73\uff0c" + (house.getTradePrice() == null ? "" : StringUtil.keepZeroDecimal(house.getTradePrice().toString()) + "\u4e07\u5143\uff0c") + (house.getTradeTime() == null ? "" : new SimpleDateFormat("yyyyMMdd").format(house.getTradeTime()) + "\uff0c")  + StringUtil.formatterAddress(house.getAddress()) + CheckVerifyUtils.natureJoin(house.getNature());
                                    } else {
                                        content += house.getName() + "\uff0c"
                                                + (house.getTradePrice() == null ? "" : StringUtil.keepZeroDecimal(house.getTradePrice().toString()) + "\u4e07\u5143\uff0c") + (house.getTradeTime() == null ? "" : new SimpleDateFormat("yyyyMMdd").format(house.getTradeTime()) + "\uff0c")  + StringUtil.formatterAddress(house.getAddress()) + CheckVerifyUtils.natureJoin(house.getNature());
                                    }


                                }
                                // A row is added for every house whose saleId is not "0", even
                                // when its source is outside "05" to "08" and its content is
                                // empty.
                                exportNineWordDTO = new ExportNineWordDTO();
                                if (house.getIsBold()) {
                                    exportNineWordDTO.setBold(true);
                                } else {
                                    exportNineWordDTO.setBold(false);
                                }
                                exportNineWordDTO.setContent(content);
                                if (StringUtils.isNotEmpty(house.getRelationNum())) {
                                    exportNineWordDTO.setKeyWord(house.getName() + house.getRelationNum() + house.getAddress().replaceAll("&&", ""));
                                    exportNineWordDTO.setRelationNum(house.getRelationNum());
                                } else {
                                    String relationNum = GuidUtil.get();
                                    exportNineWordDTO.setKeyWord(house.getName() + relationNum + house.getAddress().replaceAll("&&", ""));
                                    exportNineWordDTO.setRelationNum(relationNum);
                                }
                                reportSevenNIneList.add(exportNineWordDTO);
                            }
                        }
                    }
                }

                resultMap.put("reportSeven", reportSevenNIneList);
                resultMap.put("reportSevenTitle", formatTao1225(count - sellNum, totalArea));
                resultMap.put("align7_1", "both");

            }
        }

        // 查询结果
        List<String> searchSevenCheckList = new ArrayList<>();
        // 查询结果-信纸模式
        List<ExportNineWordDTO> searchSevenNineList = new ArrayList<>();

        // 当导出不为信纸模式时
        if (!clFlag) {
            if (fkList7.isEmpty()) {
                searchSevenCheckList.add(noReportWord);
                resultMap.put("searchSeven_center", "1");
                resultMap.put("searchSevenSevenTitle", "");
                resultMap.put("searchSeven", searchSevenCheckList);
                resultMap.put("align7_2", "center");

            } else {
                // 住房面积
                BigDecimal totalArea = BigDecimal.ZERO;
                for (CheckFbHouseDto house : fkList7) {
                    // New formatters are created for each row. A parse failure is printed, and the
                    // date affected by it stays null.
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    Date tradeDate = null;
                    Date reportTime = null;
                    try {
                        if (StringUtils.isNotEmpty(house.getTradeTime())){
                            tradeDate = format.parse(house.getTradeTime());
                        }
                        reportTime = format1.parse(house.getReportDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //此处仅是为了方便判断进入出售情况展示的逻辑 或者-1并且产权登记在截图时间半年前或者一年前
                    if ("\u73b0\u6709".equals(house.getHouseSituation()) && !"-1".equals(house.getNumber())) {
                        //房产
                        String area = formatTwoDecimal1225(house.getArea());
                        // 内容
                        String content = "";
                        if (StringUtils.isNotEmpty(area)){
                            // 房屋名称（房屋具体业主） + 面积 + 地址 + 性质
                            content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c"
                                    + StringUtil.keepZeroDecimal(area) + "\u5e73\u7c73\uff0c" + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                        }else {
                            // 房屋名称（房屋具体业主） + 地址 + 性质
                            content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c" + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);

                        }
                        totalArea = totalArea.add(new BigDecimal(house.getArea()));
                        // 填报日期后增加的房产加注说明
                        String reportDate = house.getReportDate();
                        String tradeTime = house.getTradeTime();
                        //tradTime > reportTime 该套房产为填报日期后增加 tradTime <= reportTime 填报日期前存在的房产进行标记
                        long reportNum = StringUtils.isEmpty(reportDate) ? 0 : Long.valueOf(reportDate.replace("-", ""));
                        long tradeNum = StringUtils.isEmpty(tradeTime) ? 0 : Long.valueOf(tradeTime.replace("-", ""));
                        String textFK = "";
                        // The note is appended only for houses acquired after the report date.
                        // Houses with an earlier or equal date get nothing.
                        if (tradeNum > reportNum){ // 该套房产为填报日期后增加的房产
                            textFK = "\uff08\u8be5\u5957\u4f4f\u623f\u4e3a\u586b\u62a5\u65e5\u671f\u540e\u589e\u52a0\u7684\u623f\u4ea7\uff09";
                        }else{ //tradTime <= reportTime 没有房产变动或者填报日期后减少的房产
                            textFK  = "";
                        }
                        content += textFK;
                        searchSevenCheckList.add(content);
                    } else if("\u51cf\u5c11".equals(house.getHouseSituation()) && "-1".equals(house.getNumber())
                            && DateUtils.getYear(tradeDate) >= DateUtils.getYear(reportTime) - 1) {//减少的出售房产
                            String area = formatTwoDecimal1225(house.getArea());
                            String content = "";
                            if (StringUtils.isNotEmpty(area)) {
                                content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c" + StringUtil.keepZeroDecimal(area) + "\u5e73\u7c73\uff0c" + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                            } else {
                                content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c" + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                            }
                            searchSevenCheckList.add(content);
                    }

                }
                // The title counts every listed row, including kept reduction rows. Its area is
                // totalArea, which excludes those rows.
                List<String> list2 = formatPunctuateNew(searchSevenCheckList);
                resultMap.put("searchSeven", list2);
                // With more than one punctuated row, the title uses the longer wording with an
                // extra word before the total.
                if (list2.size() > 1) {
                    resultMap.put("searchSevenSevenTitle", "\u6709" + searchSevenCheckList.size() + "\u5957\u623f\u4ea7\uff0c\u5171" + StringUtil.keepZeroDecimal(formatTwoDecimal1225(totalArea.toPlainString())) + "\u5e73\u7c73\uff1b");
                } else {
                    resultMap.put("searchSevenSevenTitle", "\u6709" + searchSevenCheckList.size() + "\u5957\u623f\u4ea7\uff0c" + StringUtil.keepZeroDecimal(formatTwoDecimal1225(totalArea.toPlainString())) + "\u5e73\u7c73\uff1b");
                }
                resultMap.put("align7_2", "both");

            }
        } else {
            if (fkList7.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setRelationNum(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                searchSevenNineList.add(exportNineWordDTO);
                resultMap.put("searchSeven_center", "1");

                resultMap.put("searchSevenSevenTitle", "");
                resultMap.put("searchSeven", searchSevenNineList);
                resultMap.put("align7_2", "center");

            } else {
                // 住房面积
                BigDecimal totalArea = BigDecimal.ZERO;
                for (CheckFbHouseDto house : fkList7) {
                    ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    Date tradeDate = null;//交易时间
                    Date reportTime = null;//截图时间
                    try {
                        if (StringUtils.isNotEmpty(house.getTradeTime())){
                            tradeDate = format.parse(house.getTradeTime());
                        }
                        reportTime = format1.parse(house.getReportDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //此处仅是为了方便判断进入出售情况展示的逻辑 或者-1并且产权登记在截图时间半年前或者一年前
                    if ("\u73b0\u6709".equals(house.getHouseSituation()) && !"-1".equals(house.getNumber())) {
                        //房产
                        String area = boldColumnForHN(fkFCListForBold, exportNineWordDTO, StringUtil.keepZeroDecimal(this.formatTwoDecimal1225(house.getArea())), house.getId());
                        // 内容
                        String content = "";
                        if (StringUtils.isNotEmpty(area)){
                            // 房屋名称（房屋具体业主） + 面积 + 地址 + 性质
                            content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c"
                                    + area + "\u5e73\u7c73\uff0c" + (house.getTradeTime() == null ? "" : (house.getTradeTime().replace("-", "")) + "\uff0c") + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                        }else {
                            // 房屋名称（房屋具体业主） + 地址 + 性质
                            content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c" + (house.getTradeTime() == null ? "" : (house.getTradeTime().replace("-", "")) + "\uff0c") + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                        }
                        totalArea = totalArea.add(new BigDecimal(house.getArea()));
                        // 填报日期后增加的房产加注说明
                        String reportDate = house.getReportDate();
                        String tradeTime = house.getTradeTime();
                        long reportNum = StringUtils.isEmpty(reportDate) ? 0 : Long.valueOf(reportDate.replace("-", ""));
                        long tradeNum = StringUtils.isEmpty(tradeTime) ? 0 : Long.valueOf(tradeTime.replace("-", ""));
                        String textFK = "";
                        if (tradeNum > reportNum){ // 该套房产为填报日期后增加的房产
                            textFK  = "\uff08\u8be5\u5957\u4f4f\u623f\u4e3a\u586b\u62a5\u65e5\u671f\u540e\u589e\u52a0\u7684\u623f\u4ea7\uff09";
                        }else{ //tradTime <= reportTime 没有房产变动或者填报日期后减少的房产
                            textFK  = "";
                        }
                        content += textFK;
                        exportNineWordDTO.setContent(content);

                        if (StringUtils.isNotEmpty(house.getRelationNum())) {
                            exportNineWordDTO.setKeyWord(house.getName() + house.getRelationNum() + house.getAddress().replaceAll("&&", ""));
                            exportNineWordDTO.setRelationNum(house.getRelationNum());
                        } else {
                            String relationNum = GuidUtil.get();
                            exportNineWordDTO.setKeyWord(house.getName() + relationNum + house.getAddress().replaceAll("&&", ""));
                            exportNineWordDTO.setRelationNum(relationNum);
                        }
                        // The query-side isBold comes from the matching step. It can be true only
                        // for houses that were bolded as unreported or because no filled house had
                        // a relation number.
                        if (house.getIsBold()) {
                            exportNineWordDTO.setBold(true);
                        } else {
                            exportNineWordDTO.setBold(false);
                        }
                        searchSevenNineList.add(exportNineWordDTO);
                    }else if("\u51cf\u5c11".equals(house.getHouseSituation())
                            && "-1".equals(house.getNumber())
                            && DateUtils.getYear(tradeDate) >= DateUtils.getYear(reportTime) - 1){
                            //房产
                            String area = boldColumnForHN(fkFCListForBold, exportNineWordDTO, StringUtil.keepZeroDecimal(this.formatTwoDecimal1225(house.getArea())), house.getId());
                            // 内容
                            String content = "";
                            if (StringUtils.isNotEmpty(area)) {
                                // 房屋名称（房屋具体业主） + 面积 + 地址 + 性质
                                content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c"
                                        + area + "\u5e73\u7c73\uff0c" + (house.getTradeTime() == null ? "" : (house.getTradeTime().replace("-", "")) + "\uff0c") + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                            } else {
                                // 房屋名称（房屋具体业主） + 地址 + 性质
                                content = house.getName() + (StringUtils.isEmpty(house.getOwner()) ? "" : ("\uff0c" + house.getOwner())) + "\uff0c" + (house.getTradeTime() == null ? "" : (house.getTradeTime().replace("-", "")) + "\uff0c") + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);
                            }
                            exportNineWordDTO.setContent(content);

                            if (StringUtils.isNotEmpty(house.getRelationNum())) {
                                exportNineWordDTO.setKeyWord(house.getName() + house.getRelationNum() + house.getAddress().replaceAll("&&", ""));
                                exportNineWordDTO.setRelationNum(house.getRelationNum());
                            } else {
                                String relationNum = GuidUtil.get();
                                exportNineWordDTO.setKeyWord(house.getName() + relationNum + house.getAddress().replaceAll("&&", ""));
                                exportNineWordDTO.setRelationNum(relationNum);
                            }
                            if (house.getIsBold()) {
                                exportNineWordDTO.setBold(true);
                            } else {
                                exportNineWordDTO.setBold(false);
                            }
                            searchSevenNineList.add(exportNineWordDTO);
                    }

                }
                List<ExportNineWordDTO> list2 = formatPunctuateNineNew(searchSevenNineList);
                resultMap.put("searchSeven", list2);
                if (list2.size() > 1) {
                    resultMap.put("searchSevenSevenTitle", "\u6709" + searchSevenNineList.size() + "\u5957\u623f\u4ea7\uff0c\u5171" + StringUtil.keepZeroDecimal(formatTwoDecimal1225(totalArea.toPlainString())) + "\u5e73\u7c73\uff1b");
                } else {
                    resultMap.put("searchSevenSevenTitle", "\u6709" + searchSevenNineList.size() + "\u5957\u623f\u4ea7\uff0c" + StringUtil.keepZeroDecimal(formatTwoDecimal1225(totalArea.toPlainString())) + "\u5e73\u7c73\uff1b");
                }
                resultMap.put("align7_2", "both");


            }
        }

        if (clFlag) {
            // 填报多余下标分布
            List<Integer> tbIndex = new ArrayList<>();
            // 填报多余数据
            List<ExportNineWordDTO> tbExportWordDTO = new ArrayList<>();

            // 查询多余数据下标分布
            List<Integer> fkIndex = new ArrayList<>();
            // 查询多余数据
            List<ExportNineWordDTO> fkExportWordDTO = new ArrayList<>();
            // 校验填报是否在查询中存在
            for (int i = 0; i < reportSevenNIneList.size(); i++) {
                boolean flag = false;
                ExportNineWordDTO tbExportNineWordDTO = reportSevenNIneList.get(i);
                for (int j = 0; j < searchSevenNineList.size(); j++) {
                    ExportNineWordDTO fkExportNineWordDTO = searchSevenNineList.get(j);
                    // 填写房产在查询房产中是否已经存在
                    if (tbExportNineWordDTO != null && fkExportNineWordDTO != null &&
                            (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord()) && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord())
                                    || (StringUtils.isNotEmpty(tbExportNineWordDTO.getRelationNum()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getRelationNum()) && tbExportNineWordDTO.getRelationNum().equals(fkExportNineWordDTO.getRelationNum())))) {
                        if (!fkExportNineWordDTO.getIfMerge() && !tbExportNineWordDTO.getIfMerge()) {
                            flag = true;
                            // 双方标记合并，避免重复合并
                            tbExportNineWordDTO.setIfMerge(true);
                            fkExportNineWordDTO.setIfMerge(true);
                        }
                    }
                }
                // 不存在添加空数据和下标，表格成功后前后数据保持一致
                if (!flag) {
                    // fkIndex holds positions in the report list, not the search list. The
                    // placeholder copies the report row's keyWord and relationNum. Because of
                    // that, the second pass matches it straight back to its report row instead of
                    // creating a reverse placeholder for it.
                    fkIndex.add(i);
                    ExportNineWordDTO dto = new ExportNineWordDTO();
                    dto.setKeyWord(tbExportNineWordDTO.getKeyWord());
                    dto.setTransparent(true);
                    dto.setContent("");
                    dto.setRelationNum(tbExportNineWordDTO.getRelationNum());
                    fkExportWordDTO.add(dto);
                }
            }
            // 根据下标进行处理
            for (int i = 0; i < fkIndex.size(); i++) {
                searchSevenNineList.add(fkIndex.get(i), fkExportWordDTO.get(i));
            }
            // 合并数据初始化
            reportSevenNIneList.forEach(e -> {
                e.setIfMerge(false);
            });

            searchSevenNineList.forEach(e -> {
                e.setIfMerge(false);
            });

            // 校验查询是否在填报中存在
            for (int i = 0; i < searchSevenNineList.size(); i++) {
                boolean flag = false;
                ExportNineWordDTO fkExportNineWordDTO = searchSevenNineList.get(i);
                for (int j = 0; j < reportSevenNIneList.size(); j++) {
                    ExportNineWordDTO tbExportNineWordDTO = reportSevenNIneList.get(j);
                    // 查询房产在填写房产中是否已经存在
                    if (fkExportNineWordDTO != null && ((StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord()) && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()))
                            || (StringUtils.isNotEmpty(fkExportNineWordDTO.getRelationNum()) && StringUtils.isNotEmpty(tbExportNineWordDTO.getRelationNum()) && fkExportNineWordDTO.getRelationNum().equals(tbExportNineWordDTO.getRelationNum())))) {
                        if (!tbExportNineWordDTO.getIfMerge() && !fkExportNineWordDTO.getIfMerge()) {
                            flag = true;
                            // 双方标记合并，避免重复合并
                            tbExportNineWordDTO.setIfMerge(true);
                            fkExportNineWordDTO.setIfMerge(true);
                        }
                    }
                }
                // 不存在添加空数据和下标，表格成功后前后数据保持一致
                if (!flag) {
                    tbIndex.add(i);
                    ExportNineWordDTO dto = new ExportNineWordDTO();
                    dto.setKeyWord(fkExportNineWordDTO.getKeyWord());
                    dto.setTransparent(true);
                    dto.setContent("");
                    dto.setRelationNum(fkExportNineWordDTO.getRelationNum());
                    tbExportWordDTO.add(dto);
                }
            }
            // 根据下标进行处理
            for (int i = 0; i < tbIndex.size(); i++) {
                reportSevenNIneList.add(tbIndex.get(i), tbExportWordDTO.get(i));
            }
            // 合并数据初始化
            reportSevenNIneList.forEach(e -> {
                e.setIfMerge(false);
            });

            searchSevenNineList.forEach(e -> {
                e.setIfMerge(false);
            });
            // 都有数据添加title
            if ((!tbList7.isEmpty()) && (!fkList7.isEmpty())) {
                // 填写房产title
                ExportNineWordDTO tbExportNineWordDTOTitle = new ExportNineWordDTO();
                tbExportNineWordDTOTitle.setContent((String) resultMap.get("reportSevenTitle"));
                // 查询房产title
                ExportNineWordDTO fkExportNineWordDTOTitle = new ExportNineWordDTO();
                fkExportNineWordDTOTitle.setContent((String) resultMap.get("searchSevenSevenTitle"));

                reportSevenNIneList.add(0, tbExportNineWordDTOTitle);
                searchSevenNineList.add(0, fkExportNineWordDTOTitle);

                resultMap.put("sSevenFlag", false);
                resultMap.put("rSevenFlag", false);

            } else {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent("\u65e0\u6b64\u7c7b\u60c5\u51b5");
                exportNineWordDTO.setVerticalCenter(true);
                // 查询无数据，填写有数据，填写添加title
                if (fkList7.isEmpty() && !tbList7.isEmpty()) {
                    // When the search side is empty, every row in the search list is overwritten
                    // in place with the properties of the shared "none" row. This covers the
                    // noReportWord row and any placeholders. The rows are emptied but kept, so the
                    // list keeps the same length as the report list.
                    searchSevenNineList.stream().forEach(e -> {
                        BeanUtils.copyProperties(exportNineWordDTO, e);
                    });
                    resultMap.put("sSevenFlag", true);
                    resultMap.put("rSevenFlag", false);
                    // 填写房产title
                    ExportNineWordDTO tbExportNineWordDTOTitle = new ExportNineWordDTO();
                    tbExportNineWordDTOTitle.setContent((String) resultMap.get("reportSevenTitle"));
                    reportSevenNIneList.add(0, tbExportNineWordDTOTitle);

                    searchSevenNineList.add(0, exportNineWordDTO);
                    // 填写无数据，查询有数据，查询添加title
                } else if (!fkList7.isEmpty() && tbList7.isEmpty()) {
                    reportSevenNIneList.stream().forEach(e -> {
                        BeanUtils.copyProperties(exportNineWordDTO, e);
                    });
                    resultMap.put("rSevenFlag", true);
                    resultMap.put("sSevenFlag", false);
                    // 查询房产title
                    ExportNineWordDTO fkExportNineWordDTOTitle = new ExportNineWordDTO();
                    fkExportNineWordDTOTitle.setContent((String) resultMap.get("searchSevenSevenTitle"));

                    reportSevenNIneList.add(0, exportNineWordDTO);
                    searchSevenNineList.add(0, fkExportNineWordDTOTitle);
                    // 无数据
                } else if (fkList7.isEmpty() && tbList7.isEmpty()) {
                    // The same DTO instance is added four times to each list. A change to one
                    // entry changes all of them and the leading row.
                    reportSevenNIneList.add(exportNineWordDTO);
                    reportSevenNIneList.add(exportNineWordDTO);
                    reportSevenNIneList.add(exportNineWordDTO);
                    reportSevenNIneList.add(exportNineWordDTO);

                    searchSevenNineList.add(exportNineWordDTO);
                    searchSevenNineList.add(exportNineWordDTO);
                    searchSevenNineList.add(exportNineWordDTO);
                    searchSevenNineList.add(exportNineWordDTO);

                    resultMap.put("sSevenFlag", true);
                    resultMap.put("rSevenFlag", true);
                }
            }

            HashMap<String, List<ExportNineWordDTO>> map = new HashMap<>();
            map.put("reportSeven", reportSevenNIneList);
            map.put("searchSeven", searchSevenNineList);
            resultMap.put("Seven", map);

        }

        List<ExportNineWordDTO> compareResultSeven = new ArrayList<>();
        if (!clFlag) {
            // Text mode writes the plain string. Letter mode wraps it in a single bold, vertically
            // centred row.
            resultMap.put("compareResultSeven", compare.getHouseContent() == null ? "" : compare.getHouseContent());
        } else {
            String houseContent = compare.getHouseContent() == null ? "" : compare.getHouseContent();
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            exportNineWordDTO.setVerticalCenter(true);
            exportNineWordDTO.setBold(true);
            exportNineWordDTO.setContent(houseContent);
            compareResultSeven.add(exportNineWordDTO);
            resultMap.put("compareResultSeven", compareResultSeven);
        }

        // useCenter decides centring from the raw content, which may be null, not from the emptied
        // string.
        if (useCenter(compare.getHouseContent())) {
            resultMap.put("compareResultSeven_center", "1");
        }

        // Result "3" is justified, and every other value is centred.
        if ("3".equals(compare.getHouseResult())) {
            resultMap.put("align7_3","both");

        } else {
            resultMap.put("align7_3","center");

        }


        // 非住巡查显示未共同生活家庭成员房屋
        if (isPatrol) {
            // Patrol mode only adds houses of family members who do not live together. Each of
            // these rows adds to totalArea, whatever its change note.
            List<CheckFbHouseDto> houseList = checkAuditProcessMapper.getNotLiveTogeHouse(paramMap);
            TranslateUtil.TranslateAtt(houseList);
            List<String> notLiveTogeHoseList = new ArrayList<>();
            if (houseList.isEmpty()) {
                notLiveTogeHoseList.add(noSearchWord);
                resultMap.put("notLiveTogeHose", notLiveTogeHoseList);
                resultMap.put("notLiveTogeHose_center", "1");
            } else {
                // 数量
                int count = houseList.size();
                int index = 0;
                // 总面积
                BigDecimal totalArea = BigDecimal.ZERO;
                // 增加数量
                int addNum = 0;
                // 减少数量
                int subNum = 0;
                // 增加面积
                BigDecimal addArea = BigDecimal.ZERO;
                // 减少面积
                BigDecimal subArea = BigDecimal.ZERO;
                for (CheckFbHouseDto house : houseList) {
                    index++;
                    String content = "";
                    totalArea = totalArea.add(new BigDecimal(house.getArea()));
                    // 多条数据添加序号
                    if (count > 1) {
                        content += index + ". ";
                    }
                    // 房屋名称 + 面积 + 地址 + 性质 多个性质
                    content += house.getName() + "\uff0c" + new BigDecimal(house.getArea()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "\u5e73\u7c73\uff0c" + (StringUtils.isEmpty(house.getProvince()) ? "" : house.getProvince()) + StringUtil.formatterAddress(house.getAddress()) + ExportNineWordUtils.getHouseNature(house);

                    // 填报日期后变动的房产加注说明
                    String reportDate = house.getReportDate();
                    String tradeTime = house.getTradeTime();
                    long reportNum = StringUtils.isEmpty(reportDate) ? 0 : Long.valueOf(reportDate.replace("-", ""));
                    long tradeNum = StringUtils.isEmpty(tradeTime) ? 0 : Long.valueOf(tradeTime.replace("-", ""));
                    String number = house.getNumber();
                    String textFK  = "";
                    // tradeNum > reportNum 该套房产在填报日期后变动，number 为 -1 表示减少
                    if (tradeNum > reportNum){
                        if("-1".equals(number)){
                            textFK  = "\uff08\u8be5\u5957\u4f4f\u623f\u4e3a\u586b\u62a5\u65e5\u671f\u540e\u51cf\u5c11\u7684\u623f\u4ea7\uff09";
                            subNum++;
                            subArea = subArea.add(new BigDecimal(house.getArea()));
                        }else{
                            textFK  = "\uff08\u8be5\u5957\u4f4f\u623f\u4e3a\u586b\u62a5\u65e5\u671f\u540e\u589e\u52a0\u7684\u623f\u4ea7\uff09";
                            addNum++;
                            addArea = addArea.add(new BigDecimal(house.getArea()));
                        }
                    }
                    content += textFK;
                    // Every row but the last ends with one punctuation mark, and the last ends
                    // with another. The title is inserted at index 0 afterwards, so the numbering
                    // is unaffected.
                    if (index < count) {
                        content += "\uff1b";
                    } else {
                        content += "\u3002";
                    }
                    notLiveTogeHoseList.add(content);
                }

                // 添加标题头
                if (count > 1){
                    notLiveTogeHoseList.add(0, "\u6709" + count + "\u5957\u623f\u4ea7\uff0c\u5171" + totalArea.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "\u5e73\u7c73\uff1a");
                }else{
                    notLiveTogeHoseList.add(0, "\u6709" + count + "\u5957\u623f\u4ea7\uff0c" + totalArea.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "\u5e73\u7c73\uff1a");
                }
                resultMap.put("notLiveTogeHose", notLiveTogeHoseList);
                resultMap.put("align7_4","both");

            }
        }
    }

    
    /**
     * Builds section eight (stocks, funds, investment insurance) for both the check results (tb
     * lists) and the feedback (fk lists), and writes it into resultMap. exportFlag in resultMap
     * picks the output: false gives plain text lines, true gives ExportNineWordDTO rows plus
     * per-group maps for Excel. resultMap must hold a Boolean exportFlag and paramMap a Boolean
     * isPatrol, because a missing flag fails when it is unboxed. paramMap is also passed to every
     * mapper query.
     */
    @Override
    public void getAuditEight(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // 导出标识
        boolean clFlag = (Boolean)resultMap.get("exportFlag");
        
        // 是否巡视
        boolean isPatrol = (Boolean)paramMap.get("isPatrol");
        
        // compare is dereferenced further down without a null check, so compareResultDto must be
        // present in resultMap.
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto)resultMap.get("compareResultDto");
        
        // 核查到股票数据数据
        List<CheckStockForHeNanDto> tbList8GP = checkAuditProcessForHeNanMapper.getCheckStockList(paramMap);
        // 核查到基金数据
        List<CheckFundForHeNanDto> tbList8JJ = checkAuditProcessForHeNanMapper.getCheckFundList(paramMap);
        // 核查到投资险数据
        List<CheckInsuranceForHeNanDto> tbList8BX = checkAuditProcessForHeNanMapper.getCheckInsuranceList(paramMap);
        // 反馈回来股票数据
        paramMap.put("type", "股票");
        // The feedback query is shared by stocks and funds and filtered by the "type" entry, so
        // "type" must be written before each call. paramMap is changed in place: it still holds 基金
        // when the insurance feedback query and the patrol query run below, and when control
        // returns to the caller.
        List<CheckFbStockDto> fkList8GP = checkAuditProcessMapper.getCheckFbStockList(paramMap);
        // 反馈回来基金数据
        paramMap.put("type", "基金");
        List<CheckFbStockDto> fkList8JJ = checkAuditProcessMapper.getCheckFbStockList(paramMap);
        // 反馈回来投资险数据
        List<CheckFbInsuranceDto> fkList8BX = checkAuditProcessMapper.getCheckFbInsuranceList(paramMap);
        // Ids of paired rows whose amounts differ, one list per side and category. The matching
        // passes below fill them, and boldColumnForHN reads them when the Excel rows are built.
        List<String> tbGPListForBold = new ArrayList<>();
        List<String> tbJJListForBold = new ArrayList<>();
        List<String> tbBXListForBold = new ArrayList<>();
        List<String> fkGPListForBold = new ArrayList<>();
        List<String> fkJJListForBold = new ArrayList<>();
        List<String> fkBXListForBold = new ArrayList<>();
        // Matching pass for stocks. A check row and a feedback row pair up only when both
        // relationNum values are non-empty and equal. If a paired row's market values are both
        // non-empty and differ as strings, both rows get isBold false and both ids go into the
        // lists later read by boldColumnForHN. The comparison is on text, so "1.5" and "1.50"
        // count as different. Feedback rows without relationNum are set bold. Feedback rows that
        // have a relationNum but no counterpart are not touched by this pass. A relationNum
        // repeated on one side can add the same id more than once.
        if(!tbList8GP.isEmpty()) {
            for (CheckStockForHeNanDto checkStockListDto : tbList8GP) {
                // A check row without relationNum can never pair with a feedback row, so it is
                // fixed as not bold before the inner loop.
                if(StringUtils.isEmpty(checkStockListDto.getRelationNum())) {
                    checkStockListDto.setIsBold(false);
                }
                for (CheckFbStockDto checkFbStockDto : fkList8GP) {
                    if(StringUtils.isEmpty(checkFbStockDto.getRelationNum())) {
                        // This runs again for every check row and gives the same result each time.
                        // It is reached only when the check list is non-empty; the else branch
                        // covers the empty case.
                        checkFbStockDto.setIsBold(true);
                    }else if(StringUtils.isNotEmpty(checkStockListDto.getRelationNum())&& StringUtils.isNotEmpty(checkFbStockDto.getRelationNum())&&checkStockListDto.getRelationNum().equals(checkFbStockDto.getRelationNum())) {
                        if(StringUtils.isNotEmpty(checkStockListDto.getMarketValue())&& StringUtils.isNotEmpty(checkFbStockDto.getMarketValue())) {
                            if(!checkStockListDto.getMarketValue().equals(checkFbStockDto.getMarketValue())) {
                                checkStockListDto.setIsBold(false);
                                checkFbStockDto.setIsBold(false);
                                tbGPListForBold.add(checkStockListDto.getId());
                                fkGPListForBold.add(checkFbStockDto.getId());
                            }
                        }
                    }
                }
            }
        } else {
            // 如果核查出来得为空而反馈回来的有数据，就反馈来的全部加粗
            if(!fkList8GP.isEmpty()) {
                // When nothing was found on the check side, every feedback row is bold, including
                // rows that have a relationNum.
                for (CheckFbStockDto checkFbStockDto : fkList8GP) {
                    checkFbStockDto.setIsBold(true);
                }
            }
        }
        
        // Same pairing rules as the stock pass, applied to funds. Feedback funds come from the
        // same feedback query as stocks, with type set to 基金.
        if(!tbList8JJ.isEmpty()) {
            for (CheckFundForHeNanDto checkFundListDto : tbList8JJ) {
                if(StringUtils.isEmpty(checkFundListDto.getRelationNum())) {
                    checkFundListDto.setIsBold(false);
                }
                for (CheckFbStockDto checkFbStockDto : fkList8JJ) {
                    if(StringUtils.isEmpty(checkFbStockDto.getRelationNum())) {
                        checkFbStockDto.setIsBold(true);
                    }else if(StringUtils.isNotEmpty(checkFundListDto.getRelationNum())&& StringUtils.isNotEmpty(checkFbStockDto.getRelationNum())&&checkFundListDto.getRelationNum().equals(checkFbStockDto.getRelationNum())) {
                        if(StringUtils.isNotEmpty(checkFundListDto.getMarketValue())&& StringUtils.isNotEmpty(checkFbStockDto.getMarketValue())) {
                            if(!checkFundListDto.getMarketValue().equals(checkFbStockDto.getMarketValue())) {
                                checkFundListDto.setIsBold(false);
                                checkFbStockDto.setIsBold(false);
                                tbJJListForBold.add(checkFundListDto.getId());
                                fkJJListForBold.add(checkFbStockDto.getId());
                            }
                        }
                    }
                }
            }
        } else {
            // 如果核查出来得为空而反馈回来的有数据，就反馈来的全部加粗
            if(!fkList8JJ.isEmpty()) {
                for (CheckFbStockDto checkFbStockDto : fkList8JJ) {
                    checkFbStockDto.setIsBold(true);
                }
            }
        }
        
        // Same pairing rules for investment insurance, comparing premium instead of market value.
        if(!tbList8BX.isEmpty()) {
            for(CheckInsuranceForHeNanDto tbCheckInsurance:tbList8BX  ) {
                if(StringUtils.isEmpty(tbCheckInsurance.getRelationNum())) {
                    tbCheckInsurance.setIsBold(false);
                }
                for(CheckFbInsuranceDto fbCheckFbInsurance:fkList8BX) {
                    if(StringUtils.isEmpty(fbCheckFbInsurance.getRelationNum())) {
                        fbCheckFbInsurance.setIsBold(true);
                    }else if(StringUtils.isNotEmpty(tbCheckInsurance.getRelationNum())&& StringUtils.isNotEmpty(fbCheckFbInsurance.getRelationNum())&&tbCheckInsurance.getRelationNum().equals(fbCheckFbInsurance.getRelationNum())) {
                        if(StringUtils.isNotEmpty(tbCheckInsurance.getPremium())&& StringUtils.isNotEmpty(fbCheckFbInsurance.getPremium())) {
                            if(!tbCheckInsurance.getPremium().equals(fbCheckFbInsurance.getPremium())) {
                                tbCheckInsurance.setIsBold(false);
                                fbCheckFbInsurance.setIsBold(false);
                                tbBXListForBold.add(tbCheckInsurance.getId());
                                fkBXListForBold.add(fbCheckFbInsurance.getId());
                            }
                        }
                    }
                }
            }
        } else {
            // 如果核查出来得为空而反馈回来的有数据，就反馈来的全部加粗
            if(!fkList8BX.isEmpty()) {
                for(CheckFbInsuranceDto list8BX:fkList8BX  ) {
                    list8BX.setIsBold(true);
                }
            }
        }
        // ================================================================================================================
        //    核查结果第八项
        // ================================================================================================================
        
        List<String> reportEightList = new ArrayList<>();
        // 核查情况第八项(Excel)
        List<ExportNineWordDTO> reportEightNineList = new ArrayList<>();
        // 核查情况第八项基金(Excel)
        List<ExportNineWordDTO> reportEightJJNineList = new ArrayList<>();
        // 核查情况第八项投资险(Excel)
        List<ExportNineWordDTO> reportEightBXNineList = new ArrayList<>();
        // 核查情况第八项
        List<ExportNineWordDTO> reportEight = new ArrayList<>();
        // 业务类型分组（核查）
        LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMap = new LinkedHashMap<>();
        LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMapJJ = new LinkedHashMap<>();
        LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMapBX = new LinkedHashMap<>();
        List<ExportNineWordDTO> tbGroupEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> tbJJGroupEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> tbBXGroupEightNineList = new ArrayList<>();
        
        if (!clFlag) {
            // The single centered "none" line is used only when all three check lists are empty;
            // otherwise an empty category just adds no lines.
            if (tbList8GP.isEmpty() && tbList8JJ.isEmpty() && tbList8BX.isEmpty()) {
                reportEightList.add(noReportWord);
                resultMap.put("reportEight", reportEightList);
                resultMap.put("reportEight_center", "1");
                resultMap.put("align8_1", "center");
            } else {
                // 第八项 股票
                // 按照关系人+姓名进行分组
                Map<String, List<ReportEighthItemsForHeNanData>> mapStock = new LinkedHashMap<>();
                BigDecimal totalStock = BigDecimal.ZERO;
                String titleContentStock = "";
                String titleRelationContentStock = "";
                Map<String, String> relationMapStock = new LinkedHashMap<>();
                List<ReportEighthItemsForHeNanData> listStock = null;
                // 将数据导出到文本
                for (CheckStockForHeNanDto tbStock : tbList8GP) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", tbStock.getRelation());
                    // relationMap is keyed by relation code plus name, so a person with many
                    // holdings is named once in the title, in order of first appearance. 本人 is
                    // shown by relation alone. Codes 04 and 05 with liveToge 01 get the 共同生活
                    // prefix. Other relatives are listed only when liveToge is not 02. 本人 is
                    // listed whatever its liveToge.
                    if ("本人".equals(relation)) {
                        relationMapStock.put(tbStock.getRelation() + tbStock.getName(), relation);
                    } else if (("04".equals(tbStock.getRelation()) || "05".equals(tbStock.getRelation()))
                            && StringUtils.isNotEmpty(tbStock.getLiveToge()) && "01".equals(tbStock.getLiveToge())) {
                        relationMapStock.put(tbStock.getRelation() + tbStock.getName(), "共同生活" + relation + tbStock.getName());
                    } else {
                        if (!"02".equals(tbStock.getLiveToge())) {
                            relationMapStock.put(tbStock.getRelation() + tbStock.getName(), relation + tbStock.getName());
                        }
                    }
                    // Rows with liveToge 02 are left out of the total and the detail lines. new
                    // BigDecimal needs a numeric market value: null throws NullPointerException
                    // and non-numeric text throws NumberFormatException, and either one aborts the
                    // whole method.
                    if (!"02".equals(tbStock.getLiveToge())) {
                        totalStock = totalStock.add(new BigDecimal(tbStock.getMarketValue()));
                        // Text rows carry no id or relationNum; only the Excel rows need them, for
                        // the bold lookup and for keyWords.
                        ReportEighthItemsForHeNanData dataStock = new ReportEighthItemsForHeNanData();
                        dataStock.setName(tbStock.getName());
                        dataStock.setStockName(tbStock.getStockName());
                        dataStock.setStockCode(tbStock.getStockCode());
                        dataStock.setRelation(tbStock.getRelation());
                        dataStock.setStockTotal(tbStock.getMarketValue());
                        dataStock.setStockQuantity(tbStock.getQuantity());
                        dataStock.setIsBold(tbStock.getIsBold());
                        // Details are grouped by translated relation name plus person name, not by
                        // code as in relationMap, and keep first-seen order.
                        if (!mapStock.containsKey(relation + tbStock.getName())) {
                            listStock = new ArrayList<>();
                            listStock.add(dataStock);
                        } else {
                            listStock = mapStock.get(relation + tbStock.getName());
                            listStock.add(dataStock);
                        }
                        mapStock.put(relation + tbStock.getName(), listStock);
                    }
                }
                
                // Joins the title names with 、 and cuts off the trailing one: entries A and B give
                // "A、B、", then "A、B". If every row was skipped the string stays empty and no title
                // line is written.
                for (String relation : relationMapStock.values()) {
                    titleRelationContentStock += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentStock)) {
                    titleRelationContentStock = titleRelationContentStock.substring(0, titleRelationContentStock.lastIndexOf("、"));
                    // The total is the sum of the market values, for example "12.5" and "3.25" add
                    // to 15.75, formatted by digitalFormat to two places.
                    titleContentStock = titleRelationContentStock + "持有股票总共为" + digitalFormat(totalStock, 2) + "万元";
                    reportEightList.add(titleContentStock);
                }
                
                for (Map.Entry<String, List<ReportEighthItemsForHeNanData>> entry : mapStock.entrySet()) {
                    String key = entry.getKey();
                    List<ReportEighthItemsForHeNanData> value = entry.getValue();
                    
                    // Any group key that contains 本人, not only an exact match, is printed as just
                    // 本人.
                    if (key.contains("本人")) {
                        reportEightList.add("本人");
                    } else {
                        reportEightList.add(key);
                    }
                    
                    for (ReportEighthItemsForHeNanData item : value) {
                        String content = "";
                        content += CheckCompareEightUtils.formatEightNameCode(item.getStockName(),
                                item.getStockCode(),
                                item.getStockQuantity() + "股 ",
                                digitalFormat(item.getStockTotal(), 2));
                        
                        reportEightList.add(content);
                    }
                }
                
                // 第八项 基金
                // 按照关系人+姓名进行分组
                Map<String, List<ReportEighthItemsForHeNanData>> mapFund = new LinkedHashMap<>();
                BigDecimal totalFund = BigDecimal.ZERO;
                String titleContentFund = "";
                String titleRelationContentFund = "";
                Map<String, String> relationMapFund = new LinkedHashMap<>();
                List<ReportEighthItemsForHeNanData> listFund = null;
                // 将数据导出到文本
                for (CheckFundForHeNanDto tbFund : tbList8JJ) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", tbFund.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapFund.put(tbFund.getRelation() + tbFund.getName(), relation);
                    } else if (("04".equals(tbFund.getRelation()) || "05".equals(tbFund.getRelation()))
                            && StringUtils.isNotEmpty(tbFund.getLiveToge()) && "01".equals(tbFund.getLiveToge())) {
                        relationMapFund.put(tbFund.getRelation() + tbFund.getName(), "共同生活" + relation + tbFund.getName());
                    } else {
                        if (!"02".equals(tbFund.getLiveToge())) {
                            relationMapFund.put(tbFund.getRelation() + tbFund.getName(), relation + tbFund.getName());
                        }
                    }
                    if (!"02".equals(tbFund.getLiveToge())) {
                        totalFund = totalFund.add(new BigDecimal(tbFund.getMarketValue()));
                        ReportEighthItemsForHeNanData dataFund = new ReportEighthItemsForHeNanData();
                        dataFund.setName(tbFund.getName());
                        dataFund.setFundName(tbFund.getFundName());
                        dataFund.setFundCode(tbFund.getFundCode());
                        dataFund.setRelation(tbFund.getRelation());
                        dataFund.setFundTotal(tbFund.getMarketValue());
                        dataFund.setFundShare(tbFund.getShare());
                        if (!mapFund.containsKey(relation + tbFund.getName())) {
                            listFund = new ArrayList<>();
                            listFund.add(dataFund);
                        } else {
                            listFund = mapFund.get(relation + tbFund.getName());
                            listFund.add(dataFund);
                        }
                        mapFund.put(relation + tbFund.getName(), listFund);
                    }
                }
                
                for (String relation : relationMapFund.values()) {
                    titleRelationContentFund += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentFund)) {
                    titleRelationContentFund = titleRelationContentFund.substring(0, titleRelationContentFund.lastIndexOf("、"));
                    titleContentFund = titleRelationContentFund + "持有基金总共为" + digitalFormat(totalFund, 2) + "万元";
                    // A blank line separates funds from stocks only when the check stock list is
                    // non-empty, even if none of its rows reached the output.
                    if (!tbList8GP.isEmpty()) {
                        reportEightList.add("\r\n ");
                    }
                    reportEightList.add(titleContentFund);
                }
                
                for (Map.Entry<String, List<ReportEighthItemsForHeNanData>> entry : mapFund.entrySet()) {
                    String key = entry.getKey();
                    List<ReportEighthItemsForHeNanData> value = entry.getValue();
                    
                    if (key.contains("本人")) {
                        reportEightList.add("本人");
                    } else {
                        reportEightList.add(key);
                    }
                    
                    for (ReportEighthItemsForHeNanData item : value) {
                        String content = "";
                        content += CheckCompareEightUtils.formatEightNameCode(item.getFundName(),
                                item.getFundCode(),
                                StringUtil.keepZeroDecimal(item.getFundShare()) + "份 ",
                                digitalFormat(item.getFundTotal(), 2));
                        
                        reportEightList.add(content);
                    }
                }
                
                // 第八项 投资型保险
                Map<String, List<ReportEighthItemsForHeNanData>> mapInsure = new LinkedHashMap<>();
                BigDecimal totalInsure = BigDecimal.ZERO;
                String titleContentInsure = "";
                String titleRelationContentInsure = "";
                Map<String, String> relationMapInsure = new LinkedHashMap<>();
                List<ReportEighthItemsForHeNanData> listInsure = null;
                // 将数据导出到文本
                for (CheckInsuranceForHeNanDto tbInsurance : tbList8BX) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", tbInsurance.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapInsure.put(tbInsurance.getRelation() + tbInsurance.getName(), relation);
                    } else if (("04".equals(tbInsurance.getRelation()) || "05".equals(tbInsurance.getRelation()))
                            && StringUtils.isNotEmpty(tbInsurance.getLiveToge()) && "01".equals(tbInsurance.getLiveToge())) {
                        relationMapInsure.put(tbInsurance.getRelation() + tbInsurance.getName(), "共同生活" + relation + tbInsurance.getName());
                    } else {
                        if (!"02".equals(tbInsurance.getLiveToge())) {
                            relationMapInsure.put(tbInsurance.getRelation() + tbInsurance.getName(), relation + tbInsurance.getName());
                        }
                    }
                    if (!"02".equals(tbInsurance.getLiveToge())) {
                        totalInsure = totalInsure.add(new BigDecimal(tbInsurance.getPremium()));
                        ReportEighthItemsForHeNanData dataInsure = new ReportEighthItemsForHeNanData();
                        dataInsure.setName(tbInsurance.getName());
                        dataInsure.setInsuranceName(tbInsurance.getInsuranceName());
                        dataInsure.setInsuranceCode(tbInsurance.getInsuranceCode());
                        dataInsure.setRelation(tbInsurance.getRelation());
                        dataInsure.setInsuranceTotal(tbInsurance.getPremium());
                        if (!mapInsure.containsKey(relation + tbInsurance.getName())) {
                            listInsure = new ArrayList<>();
                            listInsure.add(dataInsure);
                        } else {
                            listInsure = mapInsure.get(relation + tbInsurance.getName());
                            listInsure.add(dataInsure);
                        }
                        mapInsure.put(relation + tbInsurance.getName(), listInsure);
                    }
                }
                
                for (String relation : relationMapInsure.values()) {
                    titleRelationContentInsure += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentInsure)) {
                    titleRelationContentInsure = titleRelationContentInsure.substring(0, titleRelationContentInsure.lastIndexOf("、"));
                    titleContentInsure = titleRelationContentInsure + "持有投资型保险总共为" + digitalFormat(totalInsure, 2) + "万元";
                    // The separator before insurance depends only on the fund list, so with stocks
                    // but no funds the insurance title follows the stock lines directly.
                    if (!tbList8JJ.isEmpty()) {
                        reportEightList.add("\r\n ");
                    }
                    reportEightList.add(titleContentInsure);
                }
                
                for (Map.Entry<String, List<ReportEighthItemsForHeNanData>> entry : mapInsure.entrySet()) {
                    String key = entry.getKey();
                    List<ReportEighthItemsForHeNanData> value = entry.getValue();
                    
                    if (key.contains("本人")) {
                        // Unlike stocks and funds, every insurance group name is preceded by a
                        // line break.
                        reportEightList.add("\r\n");
                        reportEightList.add("本人");
                    } else {
                        reportEightList.add("\r\n");
                        reportEightList.add(key);
                    }
                    
                    for (ReportEighthItemsForHeNanData item : value) {
                        String content = "";
                        // Insurance has no quantity, so a single space is passed in its place.
                        content += CheckCompareEightUtils.formatEightNameCode(item.getInsuranceName(),
                                item.getInsuranceCode(), " ", digitalFormat(item.getInsuranceTotal(), 2));
                        reportEightList.add(content);
                    }
                }
                
                // Text mode writes reportEight once, after all three categories are done.
                resultMap.put("reportEight", reportEightList);
                resultMap.put("align8_1", "both");
            }
        } else {
            
            // 股票 Excel导出
            if (tbList8GP.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                reportEightNineList.add(exportNineWordDTO);
                // 核查情况第八项(Excel)
                resultMap.put("reportEight", reportEight.addAll(reportEightNineList));
                resultMap.put("reportEight_center", "1");
            } else {
                // 第八项 股票
                // 按照关系人+姓名进行分组
                Map<String, List<ReportEighthItemsForHeNanData>> mapStock = new LinkedHashMap<>();
                BigDecimal totalStock = BigDecimal.ZERO;
                String titleContentStock = "";
                String titleRelationContentStock = "";
                Map<String, String> relationMapStock = new LinkedHashMap<>();
                List<ReportEighthItemsForHeNanData> listStock = null;
                for (CheckStockForHeNanDto tbStock : tbList8GP) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", tbStock.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapStock.put(tbStock.getRelation() + tbStock.getName(), relation);
                    } else if (("04".equals(tbStock.getRelation()) || "05".equals(tbStock.getRelation()))
                            && StringUtils.isNotEmpty(tbStock.getLiveToge()) && "01".equals(tbStock.getLiveToge())) {
                        relationMapStock.put(tbStock.getRelation() + tbStock.getName(), "共同生活" + relation + tbStock.getName());
                    } else {
                        if (!"02".equals(tbStock.getLiveToge())) {
                            relationMapStock.put(tbStock.getRelation() + tbStock.getName(), relation + tbStock.getName());
                        }
                    }
                    if (!"02".equals(tbStock.getLiveToge())) {
                        totalStock = totalStock.add(new BigDecimal(tbStock.getMarketValue()));
                        ReportEighthItemsForHeNanData dataStock = new ReportEighthItemsForHeNanData();
                        // The id is what boldColumnForHN looks up in tbGPListForBold, so the Excel
                        // rows must carry it.
                        dataStock.setId(tbStock.getId());
                        dataStock.setName(tbStock.getName());
                        dataStock.setStockName(tbStock.getStockName());
                        dataStock.setStockCode(tbStock.getStockCode());
                        dataStock.setRelation(tbStock.getRelation());
                        dataStock.setStockTotal(tbStock.getMarketValue());
                        dataStock.setStockQuantity(tbStock.getQuantity());
                        dataStock.setIsBold(tbStock.getIsBold());
                        // Rows without relationNum get a fresh GUID, so that each detail row's
                        // keyWord ("stock" + group key + relationNum) stays distinct within its
                        // group. Paired check and feedback rows whose group keys are also equal
                        // end up with the same keyWord.
                        if(StringUtils.isNotEmpty(tbStock.getRelationNum())) {
                            dataStock.setRelationNum(tbStock.getRelationNum());
                        }else {
                            dataStock.setRelationNum(GuidUtil.get());
                        }
                        if (!mapStock.containsKey(relation + tbStock.getName())) {
                            listStock = new ArrayList<>();
                            listStock.add(dataStock);
                        } else {
                            listStock = mapStock.get(relation + tbStock.getName());
                            listStock.add(dataStock);
                        }
                        mapStock.put(relation + tbStock.getName(), listStock);
                    }
                }
                
                // 股票 Excel导出
                ExportNineWordDTO exportNineWord = null;
                
                for (String relation : relationMapStock.values()) {
                    titleRelationContentStock += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentStock)) {
                    titleRelationContentStock = titleRelationContentStock.substring(0, titleRelationContentStock.lastIndexOf("、"));
                    titleContentStock = titleRelationContentStock + "持有股票总共为" + digitalFormat(totalStock, 2) + "万元";
                    
                    // Header row for the category. The head and the title each sit alone in their
                    // own group of tbLinkedHashMap, under stockHead and stockTitle.
                    exportNineWord = new ExportNineWordDTO(true, false, "股票");
                    exportNineWord.setKeyWord("stockHead");
                    exportNineWord.setGroupWord("stockHead");
                    reportEightNineList.add(exportNineWord);
                    tbGroupEightNineList = new ArrayList<>();
                    tbGroupEightNineList.add(exportNineWord);
                    tbLinkedHashMap.put(exportNineWord.getGroupWord(), tbGroupEightNineList);
                    // 标题1
                    exportNineWord = new ExportNineWordDTO();
                    exportNineWord.setBold(false);
                    exportNineWord.setContent(titleContentStock);
                    exportNineWord.setKeyWord("stockTitle");
                    exportNineWord.setGroupWord("stockTitle");
                    reportEightNineList.add(exportNineWord);
                    tbGroupEightNineList = new ArrayList<>();
                    tbGroupEightNineList.add(exportNineWord);
                    tbLinkedHashMap.put(exportNineWord.getGroupWord(), tbGroupEightNineList);
                }
                
                for (Map.Entry<String, List<ReportEighthItemsForHeNanData>> entry : mapStock.entrySet()) {
                    // A fresh group list for each relation+name group. The group name row, the
                    // optional spacer and all detail rows share the groupWord "stock" + key.
                    tbGroupEightNineList = new ArrayList<>();
                    String key = entry.getKey();
                    List<ReportEighthItemsForHeNanData> value = entry.getValue();
                    // 组名
                    exportNineWord = new ExportNineWordDTO();
                    // 本人's name row uses the keyWord "stock本人" while its groupWord keeps the full
                    // key. Other groups get a spacer row first: a full-width space in the flat
                    // list and an empty string in the group list.
                    if (key.contains("本人")) {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　本人");
                        exportNineWord.setKeyWord("stock" + "本人");
                        exportNineWord.setGroupWord("stock" + key);
                        reportEightNineList.add(exportNineWord);
                        // 股票(Excel)
                        tbGroupEightNineList.add(exportNineWord);
                    } else {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　" + key);
                        exportNineWord.setKeyWord("stock" + key);
                        exportNineWord.setGroupWord("stock" + key);
                        reportEightNineList.add(new ExportNineWordDTO(false, "　"));
                        reportEightNineList.add(exportNineWord);
                        // 股票(Excel)
                        tbGroupEightNineList.add(new ExportNineWordDTO(false, ""));
                        tbGroupEightNineList.add(exportNineWord);
                    }
                    
                    for (ReportEighthItemsForHeNanData item : value) {
                        exportNineWord = new ExportNineWordDTO();
                        String content = "";
                        String temp = digitalFormat(item.getStockTotal(), 2);
                        // boldColumnForHN receives the ids of paired rows with differing amounts.
                        // Its return value, not the plain formatted amount, goes into the line.
                        String amount = boldColumnForHN(tbGPListForBold, exportNineWord, temp, item.getId());
                        
                        content += CheckCompareEightUtils.formatEightNameCode(item.getStockName(),
                                item.getStockCode(),
                                item.getStockQuantity() + "股 ",
                                        amount);

                         //报告内容加粗
                        if(item.getIsBold()) {
                            exportNineWord.setBold(true);
                        }else {
                            exportNineWord.setBold(false);
                        }
                        // Detail rows are indented by four full-width spaces and group names by
                        // two.
                        exportNineWord.setContent("　　　　" + content);
                        exportNineWord.setKeyWord("stock" + key + item.getRelationNum());
                        exportNineWord.setGroupWord("stock" + key);
                        reportEightNineList.add(exportNineWord);
                        // 股票(Excel)
                        tbGroupEightNineList.add(exportNineWord);
                        // The same list is put again for every item, so the map ends up holding
                        // the complete group.
                        tbLinkedHashMap.put(exportNineWord.getGroupWord(), tbGroupEightNineList);
                    }
                }
            }
            
            // 核查情况第八项(Excel)
            resultMap.put("reportEight", reportEight.addAll(reportEightNineList));
            
            // 基金 Excel导出
            if (tbList8JJ.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                reportEightJJNineList.add(exportNineWordDTO);
                // 核查情况第八项(Excel)
                resultMap.put("reportEight", reportEight.addAll(reportEightJJNineList));
                resultMap.put("reportEight_center", "1");
            } else {
                // 第八项 基金
                // 按照关系人+姓名进行分组
                Map<String, List<ReportEighthItemsForHeNanData>> mapFund = new LinkedHashMap<>();
                BigDecimal totalFund = BigDecimal.ZERO;
                String titleContentFund = "";
                String titleRelationContentFund = "";
                Map<String, String> relationMapFund = new LinkedHashMap<>();
                List<ReportEighthItemsForHeNanData> listFund = null;
                // Same grouping, id, GUID fallback and bold rules as the Excel stock block, with
                // fund prefixes for keyWord and groupWord.
                for (CheckFundForHeNanDto tbFund : tbList8JJ) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", tbFund.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapFund.put(tbFund.getRelation() + tbFund.getName(), relation);
                    } else if (("04".equals(tbFund.getRelation()) || "05".equals(tbFund.getRelation()))
                            && StringUtils.isNotEmpty(tbFund.getLiveToge()) && "01".equals(tbFund.getLiveToge())) {
                        relationMapFund.put(tbFund.getRelation() + tbFund.getName(), "共同生活" + relation + tbFund.getName());
                    } else {
                        if (!"02".equals(tbFund.getLiveToge())) {
                            relationMapFund.put(tbFund.getRelation() + tbFund.getName(), relation + tbFund.getName());
                        }
                    }
                    if (!"02".equals(tbFund.getLiveToge())) {
                        totalFund = totalFund.add(new BigDecimal(tbFund.getMarketValue()));
                        ReportEighthItemsForHeNanData dataFund = new ReportEighthItemsForHeNanData();
                        dataFund.setId(tbFund.getId());
                        dataFund.setName(tbFund.getName());
                        dataFund.setFundName(tbFund.getFundName());
                        dataFund.setFundCode(tbFund.getFundCode());
                        dataFund.setRelation(tbFund.getRelation());
                        dataFund.setFundTotal(tbFund.getMarketValue());
                        dataFund.setFundShare(tbFund.getShare());
                        dataFund.setIsBold(tbFund.getIsBold());
                        if(StringUtils.isNotEmpty(tbFund.getRelationNum())) {
                            dataFund.setRelationNum(tbFund.getRelationNum());
                        }else {
                            dataFund.setRelationNum(GuidUtil.get());
                        }
                        if (!mapFund.containsKey(relation + tbFund.getName())) {
                            listFund = new ArrayList<>();
                            listFund.add(dataFund);
                        } else {
                            listFund = mapFund.get(relation + tbFund.getName());
                            listFund.add(dataFund);
                        }
                        mapFund.put(relation + tbFund.getName(), listFund);
                    }
                }
                
                // 基金 Excel导出
                ExportNineWordDTO exportNineWord = null;
                
                for (String relation : relationMapFund.values()) {
                    titleRelationContentFund += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentFund)) {
                    titleRelationContentFund = titleRelationContentFund.substring(0, titleRelationContentFund.lastIndexOf("、"));
                    titleContentFund = titleRelationContentFund + "持有基金总共为" + digitalFormat(totalFund, 2) + "万元";
                    
                    exportNineWord = new ExportNineWordDTO(true, false, "基金");
                    exportNineWord.setKeyWord("fundHead");
                    exportNineWord.setGroupWord("fundHead");
                    reportEightJJNineList.add(exportNineWord);
                    tbJJGroupEightNineList = new ArrayList<>();
                    tbJJGroupEightNineList.add(exportNineWord);
                    tbLinkedHashMapJJ.put(exportNineWord.getGroupWord(), tbJJGroupEightNineList);
                    // 标题1
                    exportNineWord = new ExportNineWordDTO();
                    exportNineWord.setBold(false);
                    exportNineWord.setContent(titleContentFund);
                    exportNineWord.setKeyWord("fundTitle");
                    exportNineWord.setGroupWord("fundTitle");
                    reportEightJJNineList.add(exportNineWord);
                    tbJJGroupEightNineList = new ArrayList<>();
                    tbJJGroupEightNineList.add(exportNineWord);
                    tbLinkedHashMapJJ.put(exportNineWord.getGroupWord(), tbJJGroupEightNineList);
                }
                
                for (Map.Entry<String, List<ReportEighthItemsForHeNanData>> entry : mapFund.entrySet()) {
                    tbJJGroupEightNineList = new ArrayList<>();
                    String key = entry.getKey();
                    List<ReportEighthItemsForHeNanData> value = entry.getValue();
                    // 组名
                    exportNineWord = new ExportNineWordDTO();
                    if (key.contains("本人")) {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　本人");
                        exportNineWord.setKeyWord("fund" + "本人");
                        exportNineWord.setGroupWord("fund" + key);
                        reportEightJJNineList.add(exportNineWord);
                        tbJJGroupEightNineList.add(exportNineWord);
                    } else {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　" + key);
                        exportNineWord.setKeyWord("fund" + key);
                        exportNineWord.setGroupWord("fund" + key);
                        reportEightJJNineList.add(new ExportNineWordDTO(false, "　"));
                        reportEightJJNineList.add(exportNineWord);
                        tbJJGroupEightNineList.add(new ExportNineWordDTO(false, ""));
                        tbJJGroupEightNineList.add(exportNineWord);
                    }
                    
                    for (ReportEighthItemsForHeNanData item : value) {
                        exportNineWord = new ExportNineWordDTO();
                        String content = "";
                        String temp = digitalFormat(item.getFundTotal(), 2);
                        String amount = boldColumnForHN(tbJJListForBold, exportNineWord, temp, item.getId());
                        
                        content += CheckCompareEightUtils.formatEightNameCode(item.getFundName(),
                                item.getFundCode(),
                                StringUtil.keepZeroDecimal(item.getFundShare()) + "份 ",
                                        amount);
                        
                        if(item.getIsBold()) {
                            exportNineWord.setBold(true);
                        }else {
                            exportNineWord.setBold(false);
                        }
                        exportNineWord.setContent("　　　　" + content);
                        exportNineWord.setKeyWord("fund" + key + item.getRelationNum());
                        exportNineWord.setGroupWord("fund" + key);
                        reportEightJJNineList.add(exportNineWord);
                        tbJJGroupEightNineList.add(exportNineWord);
                        tbLinkedHashMapJJ.put(exportNineWord.getGroupWord(), tbJJGroupEightNineList);
                    }
                }
            }
            // 核查情况第八项(Excel)
            resultMap.put("reportEight", reportEight.addAll(reportEightJJNineList));
            
            // 投资型保险--Excel导出
            if (tbList8BX.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                reportEightBXNineList.add(exportNineWordDTO);
                // 核查情况第八项(Excel)
                resultMap.put("reportEight", reportEight.addAll(reportEightJJNineList));
                resultMap.put("reportEight_center", "1");
            } else {
                // 第八项 投资型保险
                // 按照关系人+姓名进行分组
                Map<String, List<ReportEighthItemsForHeNanData>> mapInsure = new LinkedHashMap<>();
                BigDecimal totalInsure = BigDecimal.ZERO;
                String titleContentInsure = "";
                String titleRelationContentInsure = "";
                Map<String, String> relationMapInsure = new LinkedHashMap<>();
                List<ReportEighthItemsForHeNanData> listInsure = null;
                // Same rules again for investment insurance, with the premium as the amount and
                // insure prefixes.
                for (CheckInsuranceForHeNanDto tbInsurance : tbList8BX) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", tbInsurance.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapInsure.put(tbInsurance.getRelation() + tbInsurance.getName(), relation);
                    } else if (("04".equals(tbInsurance.getRelation()) || "05".equals(tbInsurance.getRelation()))
                            && StringUtils.isNotEmpty(tbInsurance.getLiveToge()) && "01".equals(tbInsurance.getLiveToge())) {
                        relationMapInsure.put(tbInsurance.getRelation() + tbInsurance.getName(), "共同生活" + relation + tbInsurance.getName());
                    } else {
                        if (!"02".equals(tbInsurance.getLiveToge())) {
                            relationMapInsure.put(tbInsurance.getRelation() + tbInsurance.getName(), relation + tbInsurance.getName());
                        }
                    }
                    if (!"02".equals(tbInsurance.getLiveToge())) {
                        totalInsure = totalInsure.add(new BigDecimal(tbInsurance.getPremium()));
                        ReportEighthItemsForHeNanData dataInsure = new ReportEighthItemsForHeNanData();
                        dataInsure.setId(tbInsurance.getId());
                        dataInsure.setName(tbInsurance.getName());
                        dataInsure.setInsuranceName(tbInsurance.getInsuranceName());
                        dataInsure.setInsuranceCode(tbInsurance.getInsuranceCode());
                        dataInsure.setRelation(tbInsurance.getRelation());
                        dataInsure.setInsuranceTotal(tbInsurance.getPremium());
                        dataInsure.setIsBold(tbInsurance.getIsBold());
                        if(StringUtils.isNotEmpty(tbInsurance.getRelationNum())) {
                            dataInsure.setRelationNum(tbInsurance.getRelationNum());
                        }else {
                            dataInsure.setRelationNum(GuidUtil.get());
                        }
                        if (!mapInsure.containsKey(relation + tbInsurance.getName())) {
                            listInsure = new ArrayList<>();
                            listInsure.add(dataInsure);
                        } else {
                            listInsure = mapInsure.get(relation + tbInsurance.getName());
                            listInsure.add(dataInsure);
                        }
                        mapInsure.put(relation + tbInsurance.getName(), listInsure);
                    }
                }
                
                // 投资型保险 Excel导出
                ExportNineWordDTO exportNineWord = null;
                
                for (String relation : relationMapInsure.values()) {
                    titleRelationContentInsure += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentInsure)) {
                    titleRelationContentInsure = titleRelationContentInsure.substring(0, titleRelationContentInsure.lastIndexOf("、"));
                    titleContentInsure = titleRelationContentInsure + "持有投资型保险总共为" + digitalFormat(totalInsure, 2) + "万元";
                    
                    exportNineWord = new ExportNineWordDTO(true, false, "投资型保险");
                    exportNineWord.setKeyWord("insureHead");
                    exportNineWord.setGroupWord("insureHead");
                    reportEightBXNineList.add(exportNineWord);
                    tbBXGroupEightNineList = new ArrayList<>();
                    tbBXGroupEightNineList.add(exportNineWord);
                    tbLinkedHashMapBX.put(exportNineWord.getGroupWord(), tbBXGroupEightNineList);
                    // 标题2
                    exportNineWord = new ExportNineWordDTO();
                    exportNineWord.setBold(false);
                    exportNineWord.setContent(titleContentInsure);
                    exportNineWord.setKeyWord("insureTitle");
                    exportNineWord.setGroupWord("insureTitle");
                    reportEightBXNineList.add(exportNineWord);
                    tbBXGroupEightNineList = new ArrayList<>();
                    tbBXGroupEightNineList.add(exportNineWord);
                    tbLinkedHashMapBX.put(exportNineWord.getGroupWord(), tbBXGroupEightNineList);
                }
                
                for (Map.Entry<String, List<ReportEighthItemsForHeNanData>> entry : mapInsure.entrySet()) {
                    tbBXGroupEightNineList = new ArrayList<>();
                    String key = entry.getKey();
                    List<ReportEighthItemsForHeNanData> value = entry.getValue();
                    // 组名
                    exportNineWord = new ExportNineWordDTO();
                    if (key.contains("本人")) {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　本人");
                        exportNineWord.setKeyWord("insure" + "本人");
                        exportNineWord.setGroupWord("insure" + key);
                        reportEightBXNineList.add(exportNineWord);
                        tbBXGroupEightNineList.add(exportNineWord);
                    } else {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　" + key);
                        exportNineWord.setKeyWord("insure" + key);
                        exportNineWord.setGroupWord("insure" + key);
                        reportEightBXNineList.add(new ExportNineWordDTO(false, "　"));
                        reportEightBXNineList.add(exportNineWord);
                        tbBXGroupEightNineList.add(new ExportNineWordDTO(false, ""));
                        tbBXGroupEightNineList.add(exportNineWord);
                    }
                    
                    for (ReportEighthItemsForHeNanData item : value) {
                        exportNineWord = new ExportNineWordDTO();
                        String content = "";
                        String temp = digitalFormat(item.getInsuranceTotal(), 2);
                        String amount = boldColumnForHN(tbBXListForBold, exportNineWord, temp, item.getId());
                        
                        content += CheckCompareEightUtils.formatEightNameCode(item.getInsuranceName(), item.getInsuranceCode(), " ", amount);
                        if(item.getIsBold()) {
                            exportNineWord.setBold(true);
                        }else {
                            exportNineWord.setBold(false);
                        }
                        exportNineWord.setContent("　　　　" + content);
                        exportNineWord.setKeyWord("insure" + key + item.getRelationNum());
                        exportNineWord.setGroupWord("insure" + key);
                        reportEightBXNineList.add(exportNineWord);
                        tbBXGroupEightNineList.add(exportNineWord);
                        tbLinkedHashMapBX.put(exportNineWord.getGroupWord(), tbBXGroupEightNineList);
                    }
                }
            }
            // 核查情况第八项(Excel)
            resultMap.put("reportEight", reportEight.addAll(reportEightBXNineList));
            
            resultMap.put("align8_1", "both");
        }
        
        // ================================================================================================================
        // 查询情况第八项
        // ================================================================================================================
        // 反馈情况第八项
        List<String> searchEightList = new ArrayList<>();
        // 反馈情况第八项(Excel)
        List<ExportNineWordDTO> searchEight = new ArrayList<>();
        List<ExportNineWordDTO> searchEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> searchJJEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> searchBXEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> fkGroupEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> fkJJGroupEightNineList = new ArrayList<>();
        List<ExportNineWordDTO> fkBXGroupEightNineList = new ArrayList<>();
        LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMap = new LinkedHashMap<>();
        LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMapJJ = new LinkedHashMap<>();
        LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMapBX = new LinkedHashMap<>();
        
        // Feedback text mode uses the same grouping and title rules as the check side. Names and
        // codes come from getSimple and getCode, and no line breaks are inserted between
        // categories.
        if (!clFlag) {
            // The "none" line is used only when all three feedback lists are empty.
            if (fkList8GP.isEmpty() && fkList8JJ.isEmpty() && fkList8BX.isEmpty()) {
                searchEightList.add(noReportWord);
                resultMap.put("searchEight", searchEightList);
                resultMap.put("searchEight_center", "1");
                resultMap.put("align8_2", "center");
            } else {
                // 第八项 股票
                // 按照关系人+姓名进行分组
                Map<String, List<SearchEighthItemsForHeNanData>> mapStock = new LinkedHashMap<>();
                BigDecimal totalStock = BigDecimal.ZERO;
                String titleContentStock = "";
                String titleRelationContentStock = "";
                Map<String, String> relationMapStock = new LinkedHashMap<>();
                List<SearchEighthItemsForHeNanData> listStock = null;
                // 将数据导出到文本
                for (CheckFbStockDto fkStock : fkList8GP) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", fkStock.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapStock.put(fkStock.getRelation() + fkStock.getName(), relation);
                    } else if (("04".equals(fkStock.getRelation()) || "05".equals(fkStock.getRelation()))
                            && StringUtils.isNotEmpty(fkStock.getLiveToge()) && "01".equals(fkStock.getLiveToge())) {
                        relationMapStock.put(fkStock.getRelation() + fkStock.getName(), "共同生活" + relation + fkStock.getName());
                    } else {
                        if (!"02".equals(fkStock.getLiveToge())) {
                            relationMapStock.put(fkStock.getRelation() + fkStock.getName(), relation + fkStock.getName());
                        }
                    }
                    if (!"02".equals(fkStock.getLiveToge())) {
                        totalStock = totalStock.add(new BigDecimal(fkStock.getMarketValue()));
                        SearchEighthItemsForHeNanData dataStock = new SearchEighthItemsForHeNanData();
                        dataStock.setName(fkStock.getName());
                        dataStock.setStockName(fkStock.getSimple());
                        dataStock.setStockCode(fkStock.getCode());
                        dataStock.setRelation(fkStock.getRelation());
                        dataStock.setStockTotal(fkStock.getMarketValue());
                        dataStock.setStockQuantity(fkStock.getQuantity());
                        if (!mapStock.containsKey(relation + fkStock.getName())) {
                            listStock = new ArrayList<>();
                            listStock.add(dataStock);
                        } else {
                            listStock = mapStock.get(relation + fkStock.getName());
                            listStock.add(dataStock);
                        }
                        mapStock.put(relation + fkStock.getName(), listStock);
                    }
                }
                
                for (String relation : relationMapStock.values()) {
                    titleRelationContentStock += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentStock)) {
                    titleRelationContentStock = titleRelationContentStock.substring(0, titleRelationContentStock.lastIndexOf("、"));
                    titleContentStock = titleRelationContentStock + "持有股票总共为" + digitalFormat(totalStock, 2) + "万元";
                    searchEightList.add(titleContentStock);
                }
                
                for (Map.Entry<String, List<SearchEighthItemsForHeNanData>> entry : mapStock.entrySet()) {
                    String key = entry.getKey();
                    List<SearchEighthItemsForHeNanData> value = entry.getValue();
                    
                    if (key.contains("本人")) {
                        searchEightList.add("本人");
                    } else {
                        searchEightList.add(key);
                    }
                    
                    // Feedback quantities go through keepZeroDecimal; on the check side only fund
                    // shares do.
                    for (SearchEighthItemsForHeNanData item : value) {
                        String content = "";
                        content += CheckCompareEightUtils.formatEightNameCode(item.getStockName(),
                                item.getStockCode(),
                                StringUtil.keepZeroDecimal(item.getStockQuantity()) + "股 ",
                                digitalFormat(item.getStockTotal(), 2));
                        searchEightList.add(content);
                    }
                }
                
                // 第八项 基金
                // 按照关系人+姓名进行分组
                Map<String, List<SearchEighthItemsForHeNanData>> mapFund = new LinkedHashMap<>();
                BigDecimal totalFund = BigDecimal.ZERO;
                String titleContentFund = "";
                String titleRelationContentFund = "";
                Map<String, String> relationMapFund = new LinkedHashMap<>();
                List<SearchEighthItemsForHeNanData> listFund = null;
                // 将数据导出到文本
                for (CheckFbStockDto fkFund : fkList8JJ) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", fkFund.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapFund.put(fkFund.getRelation() + fkFund.getName(), relation);
                    } else if (("04".equals(fkFund.getRelation()) || "05".equals(fkFund.getRelation()))
                            && StringUtils.isNotEmpty(fkFund.getLiveToge()) && "01".equals(fkFund.getLiveToge())) {
                        relationMapFund.put(fkFund.getRelation() + fkFund.getName(), "共同生活" + relation + fkFund.getName());
                    } else {
                        if (!"02".equals(fkFund.getLiveToge())) {
                            relationMapFund.put(fkFund.getRelation() + fkFund.getName(), relation + fkFund.getName());
                        }
                    }
                    if (!"02".equals(fkFund.getLiveToge())) {
                        totalFund = totalFund.add(new BigDecimal(fkFund.getMarketValue()));
                        SearchEighthItemsForHeNanData dataFund = new SearchEighthItemsForHeNanData();
                        dataFund.setName(fkFund.getName());
                        dataFund.setFundName(fkFund.getSimple());
                        dataFund.setFundCode(fkFund.getCode());
                        dataFund.setRelation(fkFund.getRelation());
                        dataFund.setFundTotal(fkFund.getMarketValue());
                        dataFund.setFundQuantity(fkFund.getQuantity());
                        if (!mapFund.containsKey(relation + fkFund.getName())) {
                            listFund = new ArrayList<>();
                            listFund.add(dataFund);
                        } else {
                            listFund = mapFund.get(relation + fkFund.getName());
                            listFund.add(dataFund);
                        }
                        mapFund.put(relation + fkFund.getName(), listFund);
                    }
                }
                
                for (String relation : relationMapFund.values()) {
                    titleRelationContentFund += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentFund)) {
                    titleRelationContentFund = titleRelationContentFund.substring(0, titleRelationContentFund.lastIndexOf("、"));
                    titleContentFund = titleRelationContentFund + "持有基金总共为" + digitalFormat(totalFund, 2) + "万元";
                    searchEightList.add(titleContentFund);
                }
                
                for (Map.Entry<String, List<SearchEighthItemsForHeNanData>> entry : mapFund.entrySet()) {
                    String key = entry.getKey();
                    List<SearchEighthItemsForHeNanData> value = entry.getValue();
                    
                    if (key.contains("本人")) {
                        searchEightList.add("本人");
                    } else {
                        searchEightList.add(key);
                    }
                    
                    for (SearchEighthItemsForHeNanData item : value) {
                        String content = "";
                        content += CheckCompareEightUtils.formatEightNameCode(item.getFundName(),
                                item.getFundCode(),
                                StringUtil.keepZeroDecimal(item.getFundQuantity()) + "份 ",
                                digitalFormat(item.getFundTotal(), 2));
                        searchEightList.add(content);
                    }
                }
                
                // 第八项 投资型保险
                Map<String, List<SearchEighthItemsForHeNanData>> mapInsure = new LinkedHashMap<>();
                BigDecimal totalInsure = BigDecimal.ZERO;
                String titleContentInsure = "";
                String titleRelationContentInsure = "";
                Map<String, String> relationMapInsure = new LinkedHashMap<>();
                List<SearchEighthItemsForHeNanData> listInsure = null;
                // 将数据导出到文本
                for (CheckFbInsuranceDto fkInsurance : fkList8BX) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", fkInsurance.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapInsure.put(fkInsurance.getRelation() + fkInsurance.getName(), relation);
                    } else if (("04".equals(fkInsurance.getRelation()) || "05".equals(fkInsurance.getRelation()))
                            && StringUtils.isNotEmpty(fkInsurance.getLiveToge()) && "01".equals(fkInsurance.getLiveToge())) {
                        relationMapInsure.put(fkInsurance.getRelation() + fkInsurance.getName(), "共同生活" + relation + fkInsurance.getName());
                    } else {
                        if (!"02".equals(fkInsurance.getLiveToge())) {
                            relationMapInsure.put(fkInsurance.getRelation() + fkInsurance.getName(), relation + fkInsurance.getName());
                        }
                    }
                    if (!"02".equals(fkInsurance.getLiveToge())) {
                        totalInsure = totalInsure.add(new BigDecimal(fkInsurance.getPremium()));
                        SearchEighthItemsForHeNanData dataInsure = new SearchEighthItemsForHeNanData();
                        dataInsure.setName(fkInsurance.getName());
                        dataInsure.setInsuranceName(fkInsurance.getInsuranceName());
                        dataInsure.setInsuranceCode(fkInsurance.getInsuranceCode());
                        dataInsure.setRelation(fkInsurance.getRelation());
                        dataInsure.setInsuranceTotal(fkInsurance.getPremium());
                        if (!mapInsure.containsKey(relation + fkInsurance.getName())) {
                            listInsure = new ArrayList<>();
                            listInsure.add(dataInsure);
                        } else {
                            listInsure = mapInsure.get(relation + fkInsurance.getName());
                            listInsure.add(dataInsure);
                        }
                        mapInsure.put(relation + fkInsurance.getName(), listInsure);
                    }
                }
                
                for (String relation : relationMapInsure.values()) {
                    titleRelationContentInsure += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentInsure)) {
                    titleRelationContentInsure = titleRelationContentInsure.substring(0, titleRelationContentInsure.lastIndexOf("、"));
                    titleContentInsure = titleRelationContentInsure + "持有投资型保险总共为" + digitalFormat(totalInsure, 2) + "万元";
                    searchEightList.add(titleContentInsure);
                }
                
                for (Map.Entry<String, List<SearchEighthItemsForHeNanData>> entry : mapInsure.entrySet()) {
                    String key = entry.getKey();
                    List<SearchEighthItemsForHeNanData> value = entry.getValue();
                    
                    if (key.contains("本人")) {
                        searchEightList.add("本人");
                    } else {
                        searchEightList.add(key);
                    }
                    
                    for (SearchEighthItemsForHeNanData item : value) {
                        String content = "";
                        content += CheckCompareEightUtils.formatEightNameCode(item.getInsuranceName(),
                                item.getInsuranceCode(), " ", digitalFormat(item.getInsuranceTotal(), 2));
                        searchEightList.add(content);
                    }
                }
                
                resultMap.put("searchEight", searchEightList);
                resultMap.put("align8_2", "both");
            }
        } else {
            // 股票 Excel导出
            if (fkList8GP.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                searchEightNineList.add(exportNineWordDTO);
                // 反馈情况第八项(Excel)
                resultMap.put("searchEight", searchEight.addAll(searchEightNineList));
                resultMap.put("searchEight_center", "1");
            } else {
                // 第八项 股票
                // 按照关系人+姓名进行分组
                Map<String, List<SearchEighthItemsForHeNanData>> mapStock = new LinkedHashMap<>();
                BigDecimal totalStock = BigDecimal.ZERO;
                String titleContentStock = "";
                String titleRelationContentStock = "";
                Map<String, String> relationMapStock = new LinkedHashMap<>();
                List<SearchEighthItemsForHeNanData> listStock = null;
                for (CheckFbStockDto fkStock : fkList8GP) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", fkStock.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapStock.put(fkStock.getRelation() + fkStock.getName(), relation);
                    } else if (("04".equals(fkStock.getRelation()) || "05".equals(fkStock.getRelation()))
                            && StringUtils.isNotEmpty(fkStock.getLiveToge()) && "01".equals(fkStock.getLiveToge())) {
                        relationMapStock.put(fkStock.getRelation() + fkStock.getName(), "共同生活" + relation + fkStock.getName());
                    } else {
                        if (!"02".equals(fkStock.getLiveToge())) {
                            relationMapStock.put(fkStock.getRelation() + fkStock.getName(), relation + fkStock.getName());
                        }
                    }
                    if (!"02".equals(fkStock.getLiveToge())) {
                        totalStock = totalStock.add(new BigDecimal(fkStock.getMarketValue()));
                        SearchEighthItemsForHeNanData dataStock = new SearchEighthItemsForHeNanData();
                        // The id is needed for the lookup in fkGPListForBold.
                        dataStock.setId(fkStock.getId());
                        dataStock.setName(fkStock.getName());
                        dataStock.setStockName(fkStock.getSimple());
                        dataStock.setStockCode(fkStock.getCode());
                        dataStock.setRelation(fkStock.getRelation());
                        dataStock.setStockTotal(fkStock.getMarketValue());
                        dataStock.setStockQuantity(fkStock.getQuantity());
                        dataStock.setIsBold(fkStock.getIsBold());
                        if(StringUtils.isNotEmpty(fkStock.getRelationNum())) {
                            dataStock.setRelationNum(fkStock.getRelationNum());
                        }else {
                            dataStock.setRelationNum(GuidUtil.get());
                        }
                        if (!mapStock.containsKey(relation + fkStock.getName())) {
                            listStock = new ArrayList<>();
                            listStock.add(dataStock);
                        } else {
                            listStock = mapStock.get(relation + fkStock.getName());
                            listStock.add(dataStock);
                        }
                        mapStock.put(relation + fkStock.getName(), listStock);
                    }
                }
                
                // 股票 Excel导出
                ExportNineWordDTO exportNineWord = null;
                
                for (String relation : relationMapStock.values()) {
                    titleRelationContentStock += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentStock)) {
                    titleRelationContentStock = titleRelationContentStock.substring(0, titleRelationContentStock.lastIndexOf("、"));
                    titleContentStock = titleRelationContentStock + "持有股票总共为" + digitalFormat(totalStock, 2) + "万元";
                    
                    exportNineWord = new ExportNineWordDTO(true, false, "股票");
                    exportNineWord.setKeyWord("stockHead");
                    exportNineWord.setGroupWord("stockHead");
                    searchEightNineList.add(exportNineWord);
                    fkGroupEightNineList = new ArrayList<>();
                    fkGroupEightNineList.add(exportNineWord);
                    fkLinkedHashMap.put(exportNineWord.getGroupWord(), fkGroupEightNineList);
                    // 标题1
                    exportNineWord = new ExportNineWordDTO();
                    exportNineWord.setBold(false);
                    exportNineWord.setContent(titleContentStock);
                    exportNineWord.setKeyWord("stockTitle");
                    exportNineWord.setGroupWord("stockTitle");
                    searchEightNineList.add(exportNineWord);
                    fkGroupEightNineList = new ArrayList<>();
                    fkGroupEightNineList.add(exportNineWord);
                    fkLinkedHashMap.put(exportNineWord.getGroupWord(), fkGroupEightNineList);
                }
                
                for (Map.Entry<String, List<SearchEighthItemsForHeNanData>> entry : mapStock.entrySet()) {
                    fkGroupEightNineList = new ArrayList<>();
                    String key = entry.getKey();
                    List<SearchEighthItemsForHeNanData> value = entry.getValue();
                    // 组名
                    exportNineWord = new ExportNineWordDTO();
                    if (key.contains("本人")) {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　本人");
                        exportNineWord.setKeyWord("stock" + "本人");
                        exportNineWord.setGroupWord("stock" + key);
                        searchEightNineList.add(exportNineWord);
                        fkGroupEightNineList.add(exportNineWord);
                    } else {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　" + key);
                        exportNineWord.setKeyWord("stock" + key);
                        exportNineWord.setGroupWord("stock" + key);
                        searchEightNineList.add(new ExportNineWordDTO(false, " "));
                        searchEightNineList.add(exportNineWord);
                        fkGroupEightNineList.add(new ExportNineWordDTO(false, ""));
                        fkGroupEightNineList.add(exportNineWord);
                    }
                    
                    for (SearchEighthItemsForHeNanData item : value) {
                        exportNineWord = new ExportNineWordDTO();
                        String content = "";
                        String temp = digitalFormat(item.getStockTotal(), 2);
                        String amount = boldColumnForHN(fkGPListForBold, exportNineWord, temp, item.getId());
                        content += CheckCompareEightUtils.formatEightNameCode(item.getStockName(),
                                item.getStockCode(),
                                StringUtil.keepZeroDecimal(item.getStockQuantity()) + "股 ",
                                        amount);
                        //内容加粗
                        if(item.getIsBold()) {
                            exportNineWord.setBold(true);
                        }else {
                            exportNineWord.setBold(false);
                        }
                        exportNineWord.setContent("　　　　" + content);
                        exportNineWord.setKeyWord("stock" + key + item.getRelationNum());
                        exportNineWord.setGroupWord("stock" + key);
                        searchEightNineList.add(exportNineWord);
                        fkGroupEightNineList.add(exportNineWord);
                        fkLinkedHashMap.put(exportNineWord.getGroupWord(), fkGroupEightNineList);
                    }
                }
            }
            
            // 反馈情况第八项(Excel)
            resultMap.put("searchEight", searchEight.addAll(searchEightNineList));
            
            // 基金 Excel导出
            if (fkList8JJ.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                searchJJEightNineList.add(exportNineWordDTO);
                // 反馈情况第八项(Excel)
                resultMap.put("searchEight", searchEight.addAll(searchJJEightNineList));
                resultMap.put("searchEight_center", "1");
            } else {
                // 第八项 基金
                // 按照关系人+姓名进行分组
                Map<String, List<SearchEighthItemsForHeNanData>> mapFund = new LinkedHashMap<>();
                BigDecimal totalFund = BigDecimal.ZERO;
                String titleContentFund = "";
                String titleRelationContentFund = "";
                Map<String, String> relationMapFund = new LinkedHashMap<>();
                List<SearchEighthItemsForHeNanData> listFund = null;
                for (CheckFbStockDto fkFund : fkList8JJ) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", fkFund.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapFund.put(fkFund.getRelation() + fkFund.getName(), relation);
                    } else if (("04".equals(fkFund.getRelation()) || "05".equals(fkFund.getRelation()))
                            && StringUtils.isNotEmpty(fkFund.getLiveToge()) && "01".equals(fkFund.getLiveToge())) {
                        relationMapFund.put(fkFund.getRelation() + fkFund.getName(), "共同生活" + relation + fkFund.getName());
                    } else {
                        if (!"02".equals(fkFund.getLiveToge())) {
                            relationMapFund.put(fkFund.getRelation() + fkFund.getName(), relation + fkFund.getName());
                        }
                    }
                    if (!"02".equals(fkFund.getLiveToge())) {
                        totalFund = totalFund.add(new BigDecimal(fkFund.getMarketValue()));
                        SearchEighthItemsForHeNanData dataFund = new SearchEighthItemsForHeNanData();
                        dataFund.setId(fkFund.getId());
                        dataFund.setName(fkFund.getName());
                        dataFund.setFundName(fkFund.getSimple());
                        dataFund.setFundCode(fkFund.getCode());
                        dataFund.setRelation(fkFund.getRelation());
                        dataFund.setFundTotal(fkFund.getMarketValue());
                        dataFund.setFundQuantity(fkFund.getQuantity());
                        dataFund.setIsBold(fkFund.getIsBold());
                        if(StringUtils.isNotEmpty(fkFund.getRelationNum())) {
                            dataFund.setRelationNum(fkFund.getRelationNum());
                        }else {
                            dataFund.setRelationNum(GuidUtil.get());
                        }
                        if (!mapFund.containsKey(relation + fkFund.getName())) {
                            listFund = new ArrayList<>();
                            listFund.add(dataFund);
                        } else {
                            listFund = mapFund.get(relation + fkFund.getName());
                            listFund.add(dataFund);
                        }
                        mapFund.put(relation + fkFund.getName(), listFund);
                    }
                }
                
                // 基金 Excel导出
                ExportNineWordDTO exportNineWord = null;
                
                for (String relation : relationMapFund.values()) {
                    titleRelationContentFund += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentFund)) {
                    titleRelationContentFund = titleRelationContentFund.substring(0, titleRelationContentFund.lastIndexOf("、"));
                    titleContentFund = titleRelationContentFund + "持有基金总共为" + digitalFormat(totalFund, 2) + "万元";
                    
                    exportNineWord = new ExportNineWordDTO(true, false, "基金");
                    exportNineWord.setKeyWord("fundHead");
                    exportNineWord.setGroupWord("fundHead");
                    searchJJEightNineList.add(exportNineWord);
                    fkJJGroupEightNineList = new ArrayList<>();
                    fkJJGroupEightNineList.add(exportNineWord);
                    fkLinkedHashMapJJ.put(exportNineWord.getGroupWord(), fkJJGroupEightNineList);
                    // 标题1
                    exportNineWord = new ExportNineWordDTO();
                    exportNineWord.setBold(false);
                    exportNineWord.setContent(titleContentFund);
                    exportNineWord.setKeyWord("fundTitle");
                    exportNineWord.setGroupWord("fundTitle");
                    searchJJEightNineList.add(exportNineWord);
                    fkJJGroupEightNineList = new ArrayList<>();
                    fkJJGroupEightNineList.add(exportNineWord);
                    fkLinkedHashMapJJ.put(exportNineWord.getGroupWord(), fkJJGroupEightNineList);
                }
                
                for (Map.Entry<String, List<SearchEighthItemsForHeNanData>> entry : mapFund.entrySet()) {
                    fkJJGroupEightNineList = new ArrayList<>();
                    String key = entry.getKey();
                    List<SearchEighthItemsForHeNanData> value = entry.getValue();
                    // 组名
                    exportNineWord = new ExportNineWordDTO();
                    if (key.contains("本人")) {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　本人");
                        exportNineWord.setKeyWord("fund" + "本人");
                        exportNineWord.setGroupWord("fund" + key);
                        searchJJEightNineList.add(exportNineWord);
                        fkJJGroupEightNineList.add(exportNineWord);
                    } else {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　" + key);
                        exportNineWord.setKeyWord("fund" + key);
                        exportNineWord.setGroupWord("fund" + key);
                        searchJJEightNineList.add(new ExportNineWordDTO(false, "　"));
                        searchJJEightNineList.add(exportNineWord);
                        fkJJGroupEightNineList.add(new ExportNineWordDTO(false, ""));
                        fkJJGroupEightNineList.add(exportNineWord);
                    }
                    
                    for (SearchEighthItemsForHeNanData item : value) {
                        exportNineWord = new ExportNineWordDTO();
                        String content = "";
                        String temp = digitalFormat(item.getFundTotal(), 2);
                        String amount = boldColumnForHN(fkJJListForBold, exportNineWord, temp, item.getId());
                        content += CheckCompareEightUtils.formatEightNameCode(item.getFundName(),
                                item.getFundCode(),
                                StringUtil.keepZeroDecimal(item.getFundQuantity()) + "份 ",
                                        amount);
                        if(item.getIsBold()) {
                            exportNineWord.setBold(true);
                        }else {
                            exportNineWord.setBold(false);
                        }
                        exportNineWord.setContent("　　　　" + content);
                        exportNineWord.setKeyWord("fund" + key + item.getRelationNum());
                        exportNineWord.setGroupWord("fund" + key);
                        searchJJEightNineList.add(exportNineWord);
                        fkJJGroupEightNineList.add(exportNineWord);
                        fkLinkedHashMapJJ.put(exportNineWord.getGroupWord(), fkJJGroupEightNineList);
                    }
                }
            }
            // 反馈情况第八项(Excel)
            resultMap.put("searchEight", searchEight.addAll(searchJJEightNineList));
            
            // 投资型保险-- Excel导出
            if (fkList8BX.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                searchBXEightNineList.add(exportNineWordDTO);
                // 反馈情况第八项(Excel)
                resultMap.put("searchEight", searchEight.addAll(searchBXEightNineList));
                resultMap.put("searchEight_center", "1");
            } else {
                // 第八项 投资型保险
                // 按照关系人+姓名进行分组
                Map<String, List<SearchEighthItemsForHeNanData>> mapInsure = new LinkedHashMap<>();
                BigDecimal totalInsure = BigDecimal.ZERO;
                String titleContentInsure = "";
                String titleRelationContentInsure = "";
                Map<String, String> relationMapInsure = new LinkedHashMap<>();
                List<SearchEighthItemsForHeNanData> listInsure = null;
                for (CheckFbInsuranceDto fkInsurance : fkList8BX) {
                    String relation = TranslateExcelUtil.getCodeNameForCode("relation", fkInsurance.getRelation());
                    if ("本人".equals(relation)) {
                        relationMapInsure.put(fkInsurance.getRelation() + fkInsurance.getName(), relation);
                    } else if (("04".equals(fkInsurance.getRelation()) || "05".equals(fkInsurance.getRelation()))
                            && StringUtils.isNotEmpty(fkInsurance.getLiveToge()) && "01".equals(fkInsurance.getLiveToge())) {
                        relationMapInsure.put(fkInsurance.getRelation() + fkInsurance.getName(), "共同生活" + relation + fkInsurance.getName());
                    } else {
                        if (!"02".equals(fkInsurance.getLiveToge())) {
                            relationMapInsure.put(fkInsurance.getRelation() + fkInsurance.getName(), relation + fkInsurance.getName());
                        }
                    }
                    if (!"02".equals(fkInsurance.getLiveToge())) {
                        totalInsure = totalInsure.add(new BigDecimal(fkInsurance.getPremium()));
                        SearchEighthItemsForHeNanData dataInsure = new SearchEighthItemsForHeNanData();
                        dataInsure.setId(fkInsurance.getId());
                        dataInsure.setName(fkInsurance.getName());
                        dataInsure.setInsuranceName(fkInsurance.getInsuranceName());
                        dataInsure.setInsuranceCode(fkInsurance.getInsuranceCode());
                        dataInsure.setRelation(fkInsurance.getRelation());
                        dataInsure.setInsuranceTotal(fkInsurance.getPremium());
                        dataInsure.setIsBold(fkInsurance.getIsBold());
                        if(StringUtils.isNotEmpty(fkInsurance.getRelationNum())) {
                            dataInsure.setRelationNum(fkInsurance.getRelationNum());
                        }else {
                            dataInsure.setRelationNum(GuidUtil.get());
                        }
                        if (!mapInsure.containsKey(relation + fkInsurance.getName())) {
                            listInsure = new ArrayList<>();
                            listInsure.add(dataInsure);
                        } else {
                            listInsure = mapInsure.get(relation + fkInsurance.getName());
                            listInsure.add(dataInsure);
                        }
                        mapInsure.put(relation + fkInsurance.getName(), listInsure);
                    }
                }
                
                // 投资型保险 Excel导出
                ExportNineWordDTO exportNineWord = null;
                
                for (String relation : relationMapInsure.values()) {
                    titleRelationContentInsure += relation + "、";
                }
                if (StringUtils.isNotEmpty(titleRelationContentInsure)) {
                    titleRelationContentInsure = titleRelationContentInsure.substring(0, titleRelationContentInsure.lastIndexOf("、"));
                    titleContentInsure = titleRelationContentInsure + "持有投资型保险总共为" + digitalFormat(totalInsure, 2) + "万元";
                    
                    exportNineWord = new ExportNineWordDTO(true, false, "投资型保险");
                    exportNineWord.setKeyWord("insureHead");
                    exportNineWord.setGroupWord("insureHead");
                    searchBXEightNineList.add(exportNineWord);
                    fkBXGroupEightNineList = new ArrayList<>();
                    fkBXGroupEightNineList.add(exportNineWord);
                    fkLinkedHashMapBX.put(exportNineWord.getGroupWord(), fkBXGroupEightNineList);
                    // 标题2
                    exportNineWord = new ExportNineWordDTO();
                    exportNineWord.setBold(false);
                    exportNineWord.setContent(titleContentInsure);
                    exportNineWord.setKeyWord("insureTitle");
                    exportNineWord.setGroupWord("insureTitle");
                    searchBXEightNineList.add(exportNineWord);
                    fkBXGroupEightNineList = new ArrayList<>();
                    fkBXGroupEightNineList.add(exportNineWord);
                    fkLinkedHashMapBX.put(exportNineWord.getGroupWord(), fkBXGroupEightNineList);
                }
                
                for (Map.Entry<String, List<SearchEighthItemsForHeNanData>> entry : mapInsure.entrySet()) {
                    fkBXGroupEightNineList = new ArrayList<>();
                    String key = entry.getKey();
                    List<SearchEighthItemsForHeNanData> value = entry.getValue();
                    // 组名
                    exportNineWord = new ExportNineWordDTO();
                    if (key.contains("本人")) {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　本人");
                        exportNineWord.setKeyWord("insure" + "本人");
                        exportNineWord.setGroupWord("insure" + key);
                        searchBXEightNineList.add(exportNineWord);
                        fkBXGroupEightNineList.add(exportNineWord);
                    } else {
                        exportNineWord.setBold(true);
                        exportNineWord.setColor(false);
                        exportNineWord.setContent("　　" + key);
                        exportNineWord.setKeyWord("insure" + key);
                        exportNineWord.setGroupWord("insure" + key);
                        searchBXEightNineList.add(new ExportNineWordDTO(false, "　"));
                        searchBXEightNineList.add(exportNineWord);
                        fkBXGroupEightNineList.add(new ExportNineWordDTO(false, ""));
                        fkBXGroupEightNineList.add(exportNineWord);
                    }
                    
                    for (SearchEighthItemsForHeNanData item : value) {
                        exportNineWord = new ExportNineWordDTO();
                        String content = "";
                        String temp = digitalFormat(item.getInsuranceTotal(), 2);
                        String amount = boldColumnForHN(fkBXListForBold, exportNineWord, temp, item.getId());
                        content += CheckCompareEightUtils.formatEightNameCode(item.getInsuranceName(), item.getInsuranceCode(), " ", amount);
                        if(item.getIsBold()) {
                            exportNineWord.setBold(true);
                        }else {
                            exportNineWord.setBold(false);
                        }
                        exportNineWord.setContent("　　　　" + content);
                        exportNineWord.setKeyWord("insure" + key + item.getRelationNum());
                        exportNineWord.setGroupWord("insure" + key);
                        searchBXEightNineList.add(exportNineWord);
                        fkBXGroupEightNineList.add(exportNineWord);
                        fkLinkedHashMapBX.put(exportNineWord.getGroupWord(), fkBXGroupEightNineList);
                    }
                }
                
                // 差额内容不为空时，空两行后加粗输出
                if (StringUtils.isNotEmpty(compare.getSubMoneyContent())) {
                    // The difference text from compare is appended in bold after two spacer rows,
                    // and only when the feedback insurance list is non-empty. It goes into the
                    // flat list only, not into fkLinkedHashMapBX.
                    searchBXEightNineList.add(new ExportNineWordDTO(false, "　"));
                    searchBXEightNineList.add(new ExportNineWordDTO(false, "　"));
                    searchBXEightNineList.add(new ExportNineWordDTO(true, false, "　　" + compare.getSubMoneyContent()));
                }
            }
            // 反馈情况第八项(Excel)
            resultMap.put("searchEight", searchEight.addAll(searchBXEightNineList));
            resultMap.put("align8_2", "both");
        }
        
        // 股票(Excel)
        contentEightMergeForNineGP(resultMap,
                clFlag,
                tbList8GP,
                fkList8GP,
                tbLinkedHashMap,
                fkLinkedHashMap,
                compare);
        // 基金(Excel)
        contentEightMergeForNineJJ(resultMap,
                clFlag,
                tbList8JJ,
                fkList8JJ,
                tbLinkedHashMapJJ,
                fkLinkedHashMapJJ,
                compare);
        // 投资型保险(Excel)
        contentEightMergeForNineBX(resultMap,
                clFlag,
                tbList8BX,
                fkList8BX,
                tbLinkedHashMapBX,
                fkLinkedHashMapBX,
                compare);
        
        // 核查比对结果第八项(Excel)
        List<ExportNineWordDTO> compareResultEight = new ArrayList<>();
        if (!clFlag) {
            // Text mode stores the comparison text as a string, empty when null. Excel mode wraps
            // it in one bold, vertically centered row.
            resultMap.put("compareResultEight", (compare.getInvestContent() == null ? "" : compare.getInvestContent()));
        } else {
            String investContent = compare.getInvestContent() == null ? "" : compare.getInvestContent();
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            exportNineWordDTO.setBold(true);
            exportNineWordDTO.setVerticalCenter(true);
            exportNineWordDTO.setContent(investContent);
            compareResultEight.add(exportNineWordDTO);
            resultMap.put("compareResultEight", compareResultEight);
            // 万元 is appended only when totalMoneyEight is non-empty; otherwise the value stays "".
            resultMap.put("totalMoneyEight", StringUtils.isEmpty(compare.getTotalMoneyEight()) ? "" : compare.getTotalMoneyEight() + "万元");
        }
        
        // useCenter receives the raw investContent, which can be null here.
        if (useCenter(compare.getInvestContent())) {
            resultMap.put("compareResultEight_center", "1");
        }
        // Only investResult "3" gets justified alignment; any other value, including null, is
        // centered.
        if ("3".equals(compare.getInvestResult())) {
            resultMap.put("align8_3", "both");
        } else {
            resultMap.put("align8_3", "center");
        }
        
        // Patrol output adds the section-eight entries of people who do not live together, queried
        // with the same paramMap.
        if (isPatrol) {
            // 巡视时查询非共同生活人员的第八项数据
            List<SearchEighthItemsForHeNanData> notLiveTogeSearchData = checkAuditProcessForHeNanMapper.getNotLiveTogeEightItemsData(paramMap);
            List<String> notLiveTogeEightList = new ArrayList<>();
            if (notLiveTogeSearchData.isEmpty()) {
                notLiveTogeEightList.add(noSearchWord);
                resultMap.put("notLiveTogeEight", notLiveTogeEightList);
                resultMap.put("align8_4", "center");
                resultMap.put("notLiveTogeEight_center", "1");
            } else {
                // 序号
                int index = 0;
                // Three entries give "1. …；", "2. …；", "3. …。". A single entry gets no number and
                // ends with "。".
                int count = notLiveTogeSearchData.size();
                for (SearchEighthItemsForHeNanData searchData : notLiveTogeSearchData) {
                    String content = "";
                    // 第N项
                    index += 1;
                    if (count > 1) {
                        content += index + ". ";
                    }
                    // 关系人和名字
                    String relation = searchData.getRelation();
                    // Only a non-empty relation code is translated. When it translates to 本人, no
                    // name follows.
                    if (StringUtils.isNotEmpty(relation)) {
                        relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                    }
                    content += relation;
                    // 名字
                    if (!"本人".equals(relation)) {
                        content += searchData.getName();
                    }
                    // 持有*只*
                    if (!"0".equals(searchData.getCount())) {
                        // A null total becomes 0. The total is rounded half-up to two places and
                        // trailing zeros are stripped, and toPlainString keeps it out of exponent
                        // form: "12.345" gives "12.35", "3.10" gives "3.1", "5.00" gives "5", and
                        // "100" gives "100" rather than "1E+2".
                        content += "持有" + searchData.getCount() + "只" + searchData.getType() + "，";
                        if ("投资型保险".equals(searchData.getType())) {
                            // Any type other than 投资型保险 or 基金 gets the stock unit.
                            content += CheckCompareEightEnum.BX.getUnit(99);
                        } else if ("基金".equals(searchData.getType())) {
                            content += CheckCompareEightEnum.JJ.getUnit();
                        } else {
                            content += CheckCompareEightEnum.GP.getUnit(99);
                        }
                        // 总金额
                        content += new BigDecimal(searchData.getTotal() == null ? "0" : searchData.getTotal()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
                                + "万元";
                    }
                    // 结尾符号
                    if (index < count) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    notLiveTogeEightList.add(content);
                }
                resultMap.put("notLiveTogeEight", notLiveTogeEightList);
                resultMap.put("align8_4", "both");
            }
        }
    }


    @Override
    public void getAuditNine(Map<String, Object> resultMap, Map<String, Object> paramMap) {

        // The first four characters of reportDate are read as the year; without that key the year
        // is null and the older layout is used.
        String reportYear = paramMap.containsKey("reportDate")?paramMap.get("reportDate").toString().substring(0, 4):null;

        // Report years 2022 and later use the 2023 layout.
        if (reportYear != null && Integer.parseInt(reportYear) >= 2022){
            getAuditNineHA2023(resultMap, paramMap);
        } else {
            getAuditNineHA(resultMap, paramMap);
        }

    }


    /**
     * 处理九条加粗标记
     * @param tbList 填报数据
     * @param fkList 反馈数据
     * @param tbBusinessListForBold 填报加粗数据
     * @param fkBusinessListForBold 反馈加粗数据
     */
    private void handleNineBold(List<CheckBusinessAfter2022Dto> tbList,List<BusinessSearchAfter2022Dto> fkList,
                                List<String> tbBusinessListForBold,List<String> fkBusinessListForBold) {
        if (!tbList.isEmpty() && !fkList.isEmpty()) {
            // Every filled entry is compared with every feedback entry, so one id can be added
            // more than once when several pairs match.
            for (CheckBusinessAfter2022Dto tbDto : tbList) {
                for (BusinessSearchAfter2022Dto fkDto : fkList) {
                    if (StringUtils.isNotEmpty(tbDto.getRelationNum()) && StringUtils.isNotEmpty(fkDto.getRelationNum())
                            && tbDto.getRelationNum().equals(fkDto.getRelationNum())
                            && StringUtils.isNotEmpty(tbDto.getPersonalCapital()) && StringUtils.isNotEmpty(fkDto.getPersonalCapital())) {
                        // Both values go through Double before BigDecimal, so a non-numeric
                        // capital string throws NumberFormatException.
                        BigDecimal tbBigDecimal = BigDecimal.valueOf(new Double(tbDto.getPersonalCapital()));
                        BigDecimal fkBigDecimal = BigDecimal.valueOf(new Double(fkDto.getPersonalCapital()));
                        // Only a strictly larger feedback capital marks the pair, e.g. "12"
                        // against "10.5" bolds both ids, while equal values do not.
                        if (fkBigDecimal.compareTo(tbBigDecimal) > 0) {
                            tbBusinessListForBold.add(tbDto.getId());
                            fkBusinessListForBold.add(fkDto.getId());
                        }
                    }
                }
            }
        }
    }


    /**
     * 处理九条报告
     * @param tbList 填报数据列表
     * @param reportNineListNine 报告九条
     */
    private List<ExportNineWordDTO> handleNineReport(List<CheckBusinessAfter2022Dto> tbList, List<ExportNineWordDTO> reportNineListNine,
                                                     Map<String,Object> resultMap) {

        if(tbList.isEmpty()){
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO(noReportWord);
            exportNineWordDTO.setBold(false);
            exportNineWordDTO.setKeyWord(noReportWord);
            exportNineWordDTO.setVerticalCenter(true);
            reportNineListNine.add(exportNineWordDTO);

            // This centring flag is set only when there is nothing to report; line 128 sets "both"
            // otherwise.
            resultMap.put("reportNine_center","1");
            resultMap.put("align9_1","center");
        } else {
            List<CheckBusinessAfter2022Dto> otherReportList = new ArrayList<>();
            // Entries with relation "11" are removed from the caller's tbList and listed in their
            // own section after the numbered items.
            for(Iterator<CheckBusinessAfter2022Dto> iterator = tbList.iterator(); iterator.hasNext();){
                CheckBusinessAfter2022Dto business = iterator.next();
                if("11".equals(business.getRelation())){
                    otherReportList.add(business);
                    iterator.remove();
                }
            }
            // The count is taken after that removal, e.g. three entries with one "11" give items
            // "1." and "2.".
            int count = tbList.size();
            int index = 0;
            for (CheckBusinessAfter2022Dto business : tbList) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();

                String content = getReportNineContent(business);

                index++;
                // A single remaining entry gets no number prefix.
                if (count > 1)
                    content = index + "." + content;
                if(StringUtils.isNotEmpty(business.getRelationNum())) {
                    exportNineWordDTO.setBold(false);
                    exportNineWordDTO.setKeyWord(business.getRelationNum());
                } else {
                    //如果空则设为随机数
                    exportNineWordDTO.setKeyWord(GuidUtil.get());
                }
                exportNineWordDTO.setContent(content);
                reportNineListNine.add(exportNineWordDTO);
            }
            if(!otherReportList.isEmpty()){
                ExportNineWordDTO exportNineWordDTO1 = new ExportNineWordDTO("委托代持、隐名投资等情况：");
                exportNineWordDTO1.setKeyWord("zzzzz" + GuidUtil.get());
                reportNineListNine.add(exportNineWordDTO1);
                for (CheckBusinessAfter2022Dto business : otherReportList){
                    ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                    String content = getReportNineContent(business);
                    if(StringUtils.isNotEmpty(business.getRelationNum())) {
                        exportNineWordDTO.setBold(false);
                        exportNineWordDTO.setKeyWord(business.getRelationNum());
                    } else {
                        // Entries here keep the same "zzzzz" prefix as their section heading.
                        exportNineWordDTO.setKeyWord("zzzzz" + GuidUtil.get());
                    }
                    exportNineWordDTO.setContent(content);
                    reportNineListNine.add(exportNineWordDTO);
                }
            }

            resultMap.put("align9_1","both");
        }
        return reportNineListNine;
    }


    /**
     * 拼写第九段工商查询结果的段落
     *
     * @param resultMap   自定义业务的字段
     * @param reportDateA 填报日期
     */

    private List<ExportNineWordDTO> handleNineSearch(boolean clFlag, List<String> fkBusinessListForBold, List<BusinessSearchAfter2022Dto> fkList, List<ExportNineWordDTO> searchNineListNine, Map<String, Object> resultMap, Date reportDateA) {

        // 按企业名称、关系、姓名去重
        Map<String, BusinessSearchNineDto> businessData = new HashMap<>();
        for (BusinessSearchAfter2022Dto search : fkList) {
            // Rows with the same business name, relation and name share one DTO, so a person with
            // several roles in one business gets one merged paragraph. Null parts become the text
            // "null" in the key.
            String key = search.getBusinessName() + search.getRelation() + search.getName();
            // 避免重复
            if (!businessData.containsKey(key)) {
                String relation = "";
                if (StringUtils.isNotEmpty(search.getRelation())) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", search.getRelation());
                }
                businessData.put(key, new BusinessSearchNineDto(
                        search.getId(),
                        search.getRelation(),
                        relation,
                        search.getName(),
                        search.getBusinessName(),
                        search.getRegisterType()
                ));
            }

            // This runs for new and existing entries alike, so every row adds its role flags to
            // the shared DTO.
            BusinessSearchNineDto dto = businessData.get(key);
            // The switch on a String throws NullPointerException when investMold is null. Unknown
            // kinds still create an entry with no flags, which renders as "name担任business".
            switch (search.getInvestMold()) { // 投资方式
                case "企业法人": {
                    dto.setFR(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    // 企业法人第二
                    sort(2, dto);
                    String positionDateText = "";
                    if (StringUtils.isNotBlank(search.getEndDate())) {
                        Date endDate = getNine2022Date(search.getEndDate());
                        if (endDate != null && endDate.before(reportDateA)) {
                            positionDateText = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    // The start-date check runs after the end-date check, so when both apply the
                    // "new after report date" note overwrites the "no longer holds" note. Dates
                    // that getNine2022Date returns as null add no note.
                    if (StringUtils.isNotBlank(search.getStartDate())) {
                        Date startDate = getNine2022Date(search.getStartDate());
                        if (startDate != null && startDate.after(reportDateA)) {
                            positionDateText = "（该职务为填报日期之后新任职）";
                        }
                    }
                    // The trailing "、" separates this from any following position text. If nothing
                    // follows, it is trimmed before output.
                    dto.setPositionFR("企业法定代表人" + positionDateText + "、");
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    break;
                }
                case "企业股东":
                    dto.setGD(true);
                    // 股东第一
                    sort(1, dto);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    dto.setPersonalCapital(search.getPersonalCapital());
                    // 增加设立投资日期与吊销日期
                    dto.setEstablishedDate(search.getEstablishedDate());
                    dto.setInvestDate(search.getInvestDate());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setRevokedDate(search.getRevokedDate());
                    break;
                case "管理人员": {
                    dto.setGL(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    // 管理人员第二
                    sort(2, dto);
                    String positionDateTextGL = "";
                    if (StringUtils.isNotBlank(search.getEndDate())) {
                        Date endDate = getNine2022Date(search.getEndDate());
                        if (endDate != null && endDate.before(reportDateA)) {
                            positionDateTextGL = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    if (StringUtils.isNotBlank(search.getStartDate())) {
                        Date startDate = getNine2022Date(search.getStartDate());
                        if (startDate != null && startDate.after(reportDateA)) {
                            positionDateTextGL = "（该职务为填报日期之后新任职）";
                        }
                    }
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.getPosition().add(StringUtils.isNotBlank(search.getPosition()) ? search.getPosition() + positionDateTextGL : "无" + positionDateTextGL);
                    break;
                }
                case "资产评估机构":
                case "会计师事务所":
                case "律师事务所":
                case "税务师事务所":
                    dto.setSWS(true);
                    // A non-null original personal capital is what marks these firms as
                    // shareholdings. Without it only the SWS flag is set.
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        // 股东第一
                        sort(1, dto);
                    }
                    dto.setRegisterCapitalSWS(search.getRegisterCapital());
                    dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    // 设立投资日期
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    // Only the start-date note is applied to these positions.
                    if (StringUtils.isNotEmpty(search.getPosition())) {
                        dto.setGL(true);
                        sort(2, dto);
                        String positionDateTextGLSWS = "";
                        if (StringUtils.isNotBlank(search.getStartDate())) {
                            Date startDate = getNine2022Date(search.getStartDate());
                            if (startDate != null && startDate.after(reportDateA)) {
                                positionDateTextGLSWS = "（该职务为填报日期之后新任职）";
                            }
                        }
                        dto.getPositionSWS().add(search.getPosition() + positionDateTextGLSWS);
                    }
                    break;
                case "私募股权投资基金信息":
                    dto.setSX(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    //可能会存在没有认缴实缴的基金
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    }
                    break;
                // 私募股权投资基金管理人
                case "私募股权投资基金管理人":
                    dto.setSG(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    //可能会存在只有基金却没有认缴实缴的情况
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                        dto.setProportion(search.getProportion());
                    }
                    if (StringUtils.isNotEmpty(search.getPosition())) {
                        dto.setGL(true);
                        sort(2, dto);
                        String positionDateTextGLSM = "";
                        if (StringUtils.isNotBlank(search.getStartDate())) {
                            Date startDate = getNine2022Date(search.getStartDate());
                            if (startDate != null && startDate.after(reportDateA)) {
                                positionDateTextGLSM = "（该职务为填报日期之后新任职）";
                            }
                        }
                        dto.getPositionSWS().add(search.getPosition() + positionDateTextGLSM);
                    }
                    break;
                default:
            }
        }
        // 判断是否为空
        if (businessData.isEmpty()) {
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            exportNineWordDTO.setBold(false);
            exportNineWordDTO.setContent(noReportWord);
            exportNineWordDTO.setKeyWord(noReportWord);
            exportNineWordDTO.setVerticalCenter(true);
            searchNineListNine.add(exportNineWordDTO);
            resultMap.put("searchNine_center", "1");
            resultMap.put("align9_2", "center");
        } else {
            List<BusinessSearchNineDto> list = new ArrayList<>();
            for (Map.Entry<String, BusinessSearchNineDto> data : businessData.entrySet()) {
                list.add(data.getValue());
            }
            // The HashMap gives no stable order, so entries are sorted by relation code, then by
            // sort value. Both keys must be non-null for every entry, or the comparator throws.
            list.sort(Comparator.comparing(BusinessSearchNineDto::getRelationCode).thenComparing(BusinessSearchNineDto::getSort));
            // 缓存关系人员编号
            Map<String, String> relationNumCache = new HashMap<>();
            for (BusinessSearchNineDto dto : list) {
                if (StringUtils.isNotEmpty(dto.getRelationNum())) {
                    relationNumCache.put(dto.getRelation() + "_" + dto.getName() + "_" + dto.getBusinessName(), dto.getRelationNum());
                }
            }

            // 合并数据相同数据
            for (BusinessSearchNineDto dto : list) {
                // A null or zero amount falls back to the SWS value. Any non-null amount must be
                // numeric text, since new BigDecimal throws NumberFormatException otherwise,
                // including on "".
                if (dto.getRegisterCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getRegisterCapital())) == 0) {
                    dto.setRegisterCapital(dto.getRegisterCapitalSWS());
                }
                if (dto.getPersonalCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getPersonalCapital())) == 0) {
                    dto.setPersonalCapital(dto.getPersonalCapitalSWS());
                }
                // This is checked after the fallback, so a capital that came only from an SWS row
                // still makes the entry a shareholder.
                if (dto.getPersonalCapital() != null) {
                    dto.setGD(true);
                    sort(1, dto);
                }
                // SWS positions join the general list, and distinct() then drops repeats while
                // keeping first-seen order.
                dto.getPosition().addAll(dto.getPositionSWS());
                if (dto.getPosition().size() > 0) {
                    dto.setGL(true);
                }
                List<String> tempList = dto.getPosition().stream().distinct().collect(Collectors.toList());
                dto.setPosition(tempList);
            }


            List<ExportNineWordBoldDTO> boldList = new ArrayList<>();
            for (BusinessSearchNineDto dto : list) {
                String name = "本人".equals(dto.getRelation()) ? dto.getRelation() : dto.getRelation() + dto.getName();
                StringBuilder content = new StringBuilder();

                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                if (dto.isGD()) {
                    String established = "";
                    if (StringUtils.isNotEmpty(dto.getEstablishedDate())) {
                        Date establishedDate = getNine2022Date(dto.getEstablishedDate());
                        if (establishedDate != null && establishedDate.after(reportDateA)) {
                            established = "（为填报日期之后新投资）";
                        }
                    }
                    String revoked = "";
                    try {
                        if (StringUtils.isNotBlank(dto.getRevokedDate())) {
                            // Separators are stripped first. For example, "2020-05-03" becomes
                            // "20200503", then "2020年05月03日", and "2020/05" becomes "2020年05月".
                            // Other lengths are shown as the bare digits. SimpleDateFormat is
                            // lenient by default, so "202013" becomes "2021年01月".
                            String a = dto.getRevokedDate().replace("-", "").replace("/", "").replace(".", "");
                            if (a.length() == 6) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                                Date parse = sdf.parse(a);
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
                                a = sdf2.format(parse);
                            } else if (a.length() == 8) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                Date parse = sdf.parse(a);
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                                a = sdf2.format(parse);
                            }
                            revoked = "（营业执照已于" + a + "被吊销，但未注销）";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If parsing fails, the raw revoked date is used unformatted.
                        revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + dto.getRevokedDate() + "被吊销，但未注销）";
                    }

                    // 数字格式化
                    String t1 = digitalFormat(dto.getRegisterCapital(), 2);//注册资本
                    String t2;//个人出资额
                    if (clFlag) {
                        //如果是导出文档则执行此处代码逻辑，添加加粗
                        String temp = StringUtil.keepZeroDecimal(dto.getPersonalCapital());
                        t2 = boldColumnForHN(fkBusinessListForBold, exportNineWordDTO, temp, dto.getId());
                        // boldColumnForHN also stores bold ranges on this temporary DTO. They are
                        // copied out here because the DTO is replaced at the end of the loop, and
                        // the copy is then attached to the final one.
                        boldList = exportNineWordDTO.getBoldList();
                    } else {
                        t2 = digitalFormat(dto.getPersonalCapital(), 2);
                    }
                    String t3 = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());//出资比例
                    // SG is tested before SX and before the general form, so an entry with several
                    // flags takes the first matching wording.
                    if (dto.isSG()) {
                        // Rounding is ROUND_HALF_UP: "12.345" gives "12.35" and "10.500"
                        // gives "10.5". The proportion must be numeric and non-null here.
                        String proportion = new BigDecimal(dto.getProportion()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                        content
                                .append(name).append("投资")
                                .append(dto.getBusinessName())
                                .append(revoked).append(established).append("，")
                                .append("认缴金额").append(t2).append("万元，")
                                .append("出资比例").append(proportion).append("%，");
                    } else if (dto.isSX()) {
                        content
                                .append(name).append("投资")
                                .append(dto.getBusinessName())
                                .append(revoked).append(established).append("，")
                                .append("实缴金额").append(t2).append("万元，");
                    } else {
                        String word = dto.isSWS() ? "开办" : "投资";
                        content
                                .append(name).append(word)
                                .append(dto.getBusinessName())
                                .append(revoked).append(established).append("，")
                                .append("注册资本").append(t1).append("万元，")
                                .append("个人出资额").append(t2).append("万元，")
                                .append("出资比例").append(t3).append("%，");
                    }
                    // "并担任" is added only when a legal-representative or position text will follow
                    // it.
                    if (dto.isFR() || (dto.isGL() && dto.getPosition().size() > 0)) {
                        content.append("并担任");
                    }
                } else {
                    content.append(name).append("担任").append(dto.getBusinessName());
                }

                if (dto.isFR()) {
                    content.append(dto.getPositionFR());
                }

                if (dto.isGL() && dto.getPosition().size() > 0) {
                    String temp = "";
                    for (String p : dto.getPosition()) {
                        temp += p + "、";
                    }
                    // Drops the last "、" from the joined positions, e.g. "经理、董事、" becomes "经理、董事".
                    temp = temp.substring(0, temp.length() - 1);
                    content.append(temp).append("职务");
                }


                // Removes a single trailing separator, such as the "、" after a lone
                // legal-representative role or the "，" after a shareholding-only sentence.
                if (content.toString().endsWith("、") || content.toString().endsWith("，")) {
                    content.replace(content.length() - 1, content.length(), "");
                }

                // The key must match the format used when filling the cache.
                String relationNum = relationNumCache.get(dto.getRelation() + "_" + dto.getName() + "_" + dto.getBusinessName());
                if (StringUtils.isNotEmpty(relationNum)) {
                    exportNineWordDTO = new ExportNineWordDTO(false, false, content.toString(), new String[]{relationNum, dto.getRelation()});
                    exportNineWordDTO.setKeyWord(dto.getRelationNum());
                } else {
                    // Entries without a relation number get the fixed code "9999" and a fresh GUID
                    // keyword, so their keywords never collide.
                    exportNineWordDTO = new ExportNineWordDTO(true, false, content.toString(), new String[]{"9999", dto.getRelation()});
                    exportNineWordDTO.setKeyWord(GuidUtil.get());
                }
                // 设置加粗
                exportNineWordDTO.setBoldList(boldList);
                searchNineListNine.add(exportNineWordDTO);
            }
            //排序
            searchNineListNine = sorted(searchNineListNine);
            if (!clFlag) {
                for (int i = 0; i < searchNineListNine.size(); i++) {
                    ExportNineWordDTO dto = searchNineListNine.get(i);
                    dto.setContent((i + 1) + "." + dto.getContent());
                }
            }

            // 判断文字对齐
            resultMap.put("align9_2", "both");
        }
        return searchNineListNine;
    }


    /**
     * 河南省第九段的填报内容、查询结果与比对结果处理
     *
     * @param resultMap         自定义业务的字段
     * @param dateParamForCheck 查询的自定义参数
     */
    public void getAuditNineHA2023(Map<String, Object> resultMap, Map<String, Object> dateParamForCheck) {
        // 获取填写报告的信息
        List<CheckBusinessAfter2022Dto> tbList = checkAuditProcessMapper.getCheckBusinessAfter2022List(dateParamForCheck);
        // 获取查询结果的信息
        List<BusinessSearchAfter2022Dto> fkList = checkAuditProcessMapper.getCheckFbBusinessAfter2022List(dateParamForCheck);

        // exportFlag must be present; casting null to boolean throws NullPointerException.
        boolean clFlag = (boolean) resultMap.get("exportFlag");
        // compare must be non-null, since its content and result are read below.
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");

        // 加粗词条判断
        List<String> tbBusinessListForBold = new ArrayList<>(); // 存储要加粗的tb数据
        List<String> fkBusinessListForBold = new ArrayList<>();// 存储要加粗的fk数据
        // This fills both bold lists and must run before handleNineSearch, which reads
        // fkBusinessListForBold.
        handleNineBold(tbList, fkList, tbBusinessListForBold, fkBusinessListForBold);
        // 填报内容处理
        List<ExportNineWordDTO> reportNineListNine = new ArrayList<>();
        reportNineListNine = handleNineReport(tbList, reportNineListNine, resultMap);


        // -------------------------- 查询结果数据拼写 --------------------------
        List<ExportNineWordDTO> searchNineListNine = new ArrayList<>();

        // reportDate must be present in yyyy-MM-dd form. A missing value throws on toString().
        Date reportDateA = DateUtils.parse(dateParamForCheck.get("reportDate").toString(), "yyyy-MM-dd");
        // 河南单独查询结果处理
        searchNineListNine = handleNineSearch(clFlag, fkBusinessListForBold, fkList, searchNineListNine, resultMap, reportDateA);


        // 导出和在线预览区分
        if (clFlag) {
            // 导出最后再处理格式
            resultMap.put("reportNine", reportNineListNine);
            resultMap.put("searchNine", searchNineListNine);
        } else {
            List<String> reportList = new ArrayList<>();
            List<String> searchList = new ArrayList<>();
            reportNineListNine.forEach(e -> {
                reportList.add(e.getContent());
            });
            searchNineListNine.forEach(e -> {
                searchList.add(e.getContent());
            });
            resultMap.put("reportNine", reportList);
            resultMap.put("searchNine", searchList);
        }

        // 第九段段落合并处理
        contentNineMergeForNine2022(resultMap, clFlag, tbList.isEmpty(), reportNineListNine, fkList.isEmpty(), searchNineListNine);


        // -------------------------- 比对结果处理数据 --------------------------
        ArrayList<ExportNineWordDTO> compareResultNine = new ArrayList<>();// 自动比对的词库
        if (!clFlag) {
            String businessContent = (compare.getBusinessContent() == null) ? "" : compare.getBusinessContent();
            // Content that needs manual comparison is shown blank. Preview stores an empty string,
            // while export stores a one-item list with blank bold content.
            if ("此项需人工比对".equals(businessContent)) {
                resultMap.put("compareResultNine", "");
            } else {
                List<String> returnList = new ArrayList<>();
                returnList.add(businessContent);
                resultMap.put("compareResultNine", returnList);
            }
        } else {
            String businessContent = (compare.getBusinessContent() == null) ? "" : compare.getBusinessContent();
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            if ("此项需人工比对".equals(businessContent)) {
                exportNineWordDTO.setBold(true);
                exportNineWordDTO.setVerticalCenter(true);
                exportNineWordDTO.setContent("");
                compareResultNine.add(exportNineWordDTO);
                resultMap.put("compareResultNine", compareResultNine);
            } else {
                exportNineWordDTO.setBold(true);
                exportNineWordDTO.setVerticalCenter(true);
                exportNineWordDTO.setContent(businessContent);
                compareResultNine.add(exportNineWordDTO);
                resultMap.put("compareResultNine", compareResultNine);
            }
        }

        // -------------------------- 判断是否居中 --------------------------
        if (useCenter(compare.getBusinessContent())) {
            resultMap.put("compareResultNine_center", "1");
        }
        // Result code "3" is justified to both sides; every other value, including null, is
        // centered.
        if ("3".equals(compare.getBusinessResult())) {
            resultMap.put("align9_3", "both");
        } else {
            resultMap.put("align9_3", "center");
        }
    }


    /**
     * Fills resultMap for section 9: 9.1 from registration data, 9.2 from classified official-site
     * data, and 9.3 from the comparison text. exportFlag false gives plain string lists; true
     * gives ExportNineWordDTO lists carrying bold and keyword data.
     */
    public void getAuditNineHA2022(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // exportFlag must be a Boolean in resultMap. Unboxing a missing value throws
        // NullPointerException.
        boolean clFlag = (boolean) resultMap.get("exportFlag");
        // 数据核对结果描述
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        /* ---------------------------------------------- 进行粗体处理 ---------------------------------------------- */
        // 标粗集合
        List<String> tbBusinessListForBold = new ArrayList<>();
        List<String> fkBusinessListForBold = new ArrayList<>();
        // 查询核查工商信息数据（页面展示）
        List<CheckBusinessDto> tbList9 = checkAuditProcessForHeNanMapper.getCheckBusinessAfter2022List(paramMap);
        // 查询核查分类官网信息数据（页面展示）
        List<BusinessSearchDto> fkList9 = checkAuditProcessMapper.getCheckFbBusinessList(paramMap);
        // 两端数据都有，这里判断 将核查填单位出资额大于核查工商出资额的数据进行标粗
        if (!tbList9.isEmpty() && !fkList9.isEmpty()) {
            // Every registration row is compared with every official-site row, so the cost is n×m.
            // One id can be added to a bold list several times if it matches several rows on the
            // other side. The comparison runs before the cancelled-business filter below, so a
            // cancelled registration row can still mark an official-site row bold.
            for (CheckBusinessDto tbDto : tbList9) {
                for (BusinessSearchDto fkDto : fkList9) {
                    // A pair counts only when both relation numbers are non-empty and equal and
                    // both capitals are non-empty. The capitals are parsed through Double, so a
                    // non-numeric string throws NumberFormatException and ends the whole method.
                    // For example, registration "10.5" against filled "12" marks both ids.
                    if (StringUtils.isNotEmpty(tbDto.getRelationNum()) &&
                            StringUtils.isNotEmpty(fkDto.getRelationNum()) &&
                            tbDto.getRelationNum().equals(fkDto.getRelationNum()) &&
                            StringUtils.isNotEmpty(tbDto.getPersonalCapital()) &&
                            StringUtils.isNotEmpty(fkDto.getPersonalCapital())) {
                        // 工商核查个人出资金额字段
                        BigDecimal tbBigDecimal = BigDecimal.valueOf(new Double(tbDto.getPersonalCapital()));
                        // 填单位核查个人出资金额字段
                        BigDecimal fkBigDecimal = BigDecimal.valueOf(new Double(fkDto.getPersonalCapital()));
                        // 若填报的出资额大于工商的出资额，则记录两边的数据以便标粗展示
                        if( fkBigDecimal.compareTo(tbBigDecimal) > 0){
                            tbBusinessListForBold.add(tbDto.getId());
                            // Only the official-site ids are read later, at 350, to bold the
                            // personal contribution amount.
                            fkBusinessListForBold.add(fkDto.getId());
                        }
                    }
                }
            }
        }
        /* ---------------------------------------------- 进行粗体处理 ---------------------------------------------- */
        // 字典值转换
        TranslateUtil.<CheckBusinessDto>TranslateAtt(tbList9);
        // 不统计注销
        tbList9 = tbList9.stream().filter(checkBusinessDto -> {
            // Dictionary translation runs before this filter, so a row is dropped whether its type
            // is still the raw code "2" or the translated label "注销". Null elements are kept. Only
            // 9.1 is filtered, and the emptiness flag passed to the merge call uses this filtered
            // list.
            if (checkBusinessDto != null) {
                if ("2".equals(checkBusinessDto.getRegisterType()) || "注销".equals(checkBusinessDto.getRegisterType())) {
                    return false;
                } else {
                    return true;
                }
            }
            return true;
        }).collect(Collectors.toList());
        List<String> reportNineList = new ArrayList<String>();
        // Only one list of each pair is filled, depending on clFlag. The export lists are still
        // passed to the merge call when empty.
        List<ExportNineWordDTO> reportNineListNine = new ArrayList<ExportNineWordDTO>();
        if (!clFlag) {
            // If nothing is left after filtering, a single centred placeholder line is written.
            if (tbList9.isEmpty()) {
                reportNineList.add(noReportWord);
                resultMap.put("reportNine", reportNineList);
                resultMap.put("reportNine_center", "1");
                resultMap.put("align9_1", "center");
            } else {
                int count = tbList9.size();
                int index = 0;
                for (CheckBusinessDto business : tbList9) {
                    index++;
                    String content = "";
                    // Numbering is added only when there is more than one row. Every line but the
                    // last ends with "；" and the last ends with "。". For example, three rows give
                    // "1. …；", "2. …；", "3. …。".
                    if (count > 1) {
                        content += index + ". ";
                    }
                    // Values are rounded half-up to 2 places and trailing zeros are stripped.
                    // Examples: "100.500" becomes "100.5", "100.00" becomes "100" (toPlainString
                    // avoids "1E+2"), and an empty value becomes "0". A non-numeric value throws
                    // NumberFormatException. Proportion drops "%" first, so "33.335%" becomes
                    // "33.34".
                    String registerCapital = StringUtils.isNotEmpty(business.getRegisterCapital()) ? (new BigDecimal(business.getRegisterCapital()).setScale(2, BigDecimal.ROUND_HALF_UP)).stripTrailingZeros().toPlainString() : "0";
                    String personalCapital = StringUtils.isNotEmpty(business.getPersonalCapital()) ? (new BigDecimal(business.getPersonalCapital()).setScale(2, BigDecimal.ROUND_HALF_UP)).stripTrailingZeros().toPlainString() : "0";
                    String proportion = (new BigDecimal(business.getProportion() == null ? "0" : business.getProportion().toString().replace("%", ""))).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    // 既是股东，又是与填单人有关的工作人员，股东优先
                    if ("1".equals(business.getShareholderState()) && "1".equals(business.getPositionState())) {
                        // Shareholder takes priority over position. BusType "4" leaves out
                        // registered capital and BusType "3" leaves out proportion. If no branch
                        // matches, content holds only the number prefix and the closing
                        // punctuation.
                        content += business.getRelation() + business.getName() + "投资" + business.getBusinessName();
                        if (!"4".equals(business.getBusType())) {
                            content += "，注册资本" + registerCapital + "万元";
                        }
                        content += "，个人出资额" + personalCapital + "万元";
                        if (!"3".equals(business.getBusType())) {
                            content += "，出资比例" + proportion + "%";
                        }
                        content += "，并担任" + business.getPosition() + "职务";
                    } else if ("1".equals(business.getShareholderState())) {
                        content += business.getRelation() + business.getName() + "投资" + business.getBusinessName();
                        if (!"4".equals(business.getBusType())) {
                            content += "，注册资本" + registerCapital + "万元";
                        }
                        content += "，个人出资额" + personalCapital + "万元";
                        if (!"3".equals(business.getBusType())) {
                            content += "，出资比例" + proportion + "%";
                        }
                    } else if ("1".equals(business.getPositionState())) {
                        content += business.getRelation() + business.getName() + "担任" + business.getBusinessName() + business.getPosition() + "职务";
                    } else if ("4".equals(business.getBusType())) {
                        // 个人为工商所属企业实控人
                        content += business.getRelation() + business.getName() + "仅为" + business.getBusinessName() + "的实际控制人";
                    }
                    if (index < count) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    reportNineList.add(content);
                }
                resultMap.put("reportNine", reportNineList);
                resultMap.put("align9_1", "both");
            }
        } else {
            if (tbList9.isEmpty()) {
                // The placeholder uses its own text as the keyword and is vertically centred.
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                reportNineListNine.add(exportNineWordDTO);
                resultMap.put("reportNine", reportNineListNine);
                resultMap.put("reportNine_center", "1");
                resultMap.put("align9_1", "center");
            } else {
                int count = tbList9.size();
                int index = 0;
                for (CheckBusinessDto business : tbList9) {
                    index++;
                    String content = "";
                    if (count > 1) {
                        content += index + ". ";
                    }
                    ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                    String registerCapital = StringUtils.isNotEmpty(business.getRegisterCapital()) ? (new BigDecimal(business.getRegisterCapital()).setScale(2, BigDecimal.ROUND_HALF_UP)).stripTrailingZeros().toPlainString() : "0";
                    String personalCapital = StringUtils.isNotEmpty(business.getPersonalCapital()) ? (new BigDecimal(business.getPersonalCapital()).setScale(2, BigDecimal.ROUND_HALF_UP)).stripTrailingZeros().toPlainString() : "0";
                    String proportion = (new BigDecimal(business.getProportion() == null ? "0" : business.getProportion().toString().replace("%", ""))).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    // 既是股东，又是与填单人有关的工作人员，股东优先
                    if ("1".equals(business.getShareholderState()) && "1".equals(business.getPositionState())) {
                        content += business.getRelation() + business.getName() + "投资" + business.getBusinessName();
                        if (!"4".equals(business.getBusType())) {
                            content += "，注册资本" + registerCapital + "万元";
                        }
                        content += "，个人出资额" + personalCapital + "万元";
                        if (!"3".equals(business.getBusType())) {
                            content += "，出资比例" + proportion + "%";
                        }
                        content += "，并担任" + business.getPosition() + "职务";
                    } else if ("1".equals(business.getShareholderState())) {
                        content += business.getRelation() + business.getName() + "投资" + business.getBusinessName();
                        if (!"4".equals(business.getBusType())) {
                            content += "，注册资本" + registerCapital + "万元";
                        }
                        content += "，个人出资额" + personalCapital + "万元";
                        if (!"3".equals(business.getBusType())) {
                            content += "，出资比例" + proportion + "%";
                        }
                    } else if ("1".equals(business.getPositionState())) {
                        content += business.getRelation() + business.getName() + "担任" + business.getBusinessName() + business.getPosition() + "职务";
                    } else if ("4".equals(business.getBusType())) {
                        // 个人为工商所属企业实控人
                        content += business.getRelation() + business.getName() + "仅为" + business.getBusinessName() + "的实际控制人";
                    }
                    if (index < count) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    // The keyword is the relation number when there is one. Otherwise a new GUID
                    // gives each such row its own keyword.
                    if (StringUtils.isNotEmpty(business.getRelationNum())) {
                        exportNineWordDTO.setBold(false);
                        exportNineWordDTO.setKeyWord(business.getRelationNum());
                    } else {
                        exportNineWordDTO.setKeyWord(GuidUtil.get());
                    }
                    exportNineWordDTO.setContent(content);
                    reportNineListNine.add(exportNineWordDTO);
                }
                resultMap.put("reportNine", reportNineListNine);
                resultMap.put("align9_1", "both");
            }
        }
        List<String> searchNineList = new ArrayList<String>();
        List<ExportNineWordDTO> searchNineListNine = new ArrayList<ExportNineWordDTO>();
        // 组装9.2数据
        if (!clFlag) {
            List<ExportNineWordDTO> sortDTOS = new ArrayList<>();
            if (!fkList9.isEmpty()) {
                // grouping by relation name businessName进行分组
                Map<String, Map<String, Map<String, List<BusinessSearchDto>>>> collect = fkList9.stream()
                        .collect(Collectors.groupingBy(BusinessSearchDto::getRelation,
                                Collectors.groupingBy(BusinessSearchDto::getName,
                                        Collectors.groupingBy(BusinessSearchDto::getBusinessName))));
                // groupingBy builds HashMaps, so group order here is undefined and the output
                // order comes only from sorted() at 308. groupingBy throws NullPointerException if
                // any row has a null relation, name or businessName.
                for (Map.Entry<String, Map<String, Map<String, List<BusinessSearchDto>>>> entry : collect.entrySet()) {
                    for (Map.Entry<String, Map<String, List<BusinessSearchDto>>> mapEntry : entry.getValue().entrySet()) {
                        for (Map.Entry<String, List<BusinessSearchDto>> listEntry : mapEntry.getValue().entrySet()) {
                            StringBuilder sb = new StringBuilder();
                            // The relation code is shown through the "relation" dictionary label.
                            sb.append(TranslateUtil.getCodeNameForCode("relation", entry.getKey()) );
                            sb.append(mapEntry.getKey());
                            sb.append("任").append(listEntry.getKey());
                            List<BusinessSearchDto> listEntryValue = listEntry.getValue();
                            String content = "";
                            // Each counter lets only the first row of its kind add amounts. Later
                            // rows of the same kind add only their role label.
                            int countGd=0,countGl=0,countFr=0;
                            for (BusinessSearchDto dto : listEntryValue) {
                                // Order matters inside a group. A shareholder row writes capital
                                // with a trailing "，". Legal-representative and manager rows add
                                // capital only if "注册资本" is not present yet, and without the
                                // comma. Example: shareholder then legal representative gives
                                // "…任X企业股东、企业法人代表，注册资本100万元，个人认缴出资额20万元，出资比例20%".
                                if ("企业股东".equals(dto.getInvestMold())){
                                    sb.append(dto.getInvestMold()).append("、");
                                    countGd++;
                                    if(countGd <=1){
                                        if (StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元，";
                                        }
                                        if (StringUtils.isNotEmpty(dto.getPersonalCapital())) {
                                            content +=  "个人认缴出资额" + StringUtil.keepZeroDecimal(dto.getPersonalCapital()) + "万元，";
                                        }
                                        if (StringUtils.isNotEmpty(dto.getProportion())) {
                                            // The presence check uses the stored proportion, but
                                            // the printed value is calculated from registered and
                                            // personal capital.
                                            String t = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                                            content +=  "出资比例" + t + "%";
                                        }
                                        // reportDate must be present in paramMap, or this throws
                                        // NullPointerException. Dates are compared as strings once
                                        // the separators are removed, so both must reduce to
                                        // zero-padded yyyyMMdd. Example: "2022-06-30" becomes
                                        // "20220630", which sorts before "2023/01/05" →
                                        // "20230105", so the note is added.
                                        String reportDate = paramMap.get("reportDate").toString();
                                        //填单日期-【附】成立日期，对于填报日期之后登陆的企业股东任职情况，在信息描述里面标明。
                                        if(StringUtils.isNotEmpty(dto.getEstablishedDate())
                                                && (reportDate.replace("-","")
                                                .compareTo( dto.getEstablishedDate()
                                                .replace("-","").replace("/","").replace(".","")) < 0)){
                                            content += "（该企业为填报日期后成立的企业）";
                                        }
                                    }
                                    continue;
                                }
                                if ("企业法人".equals(dto.getInvestMold())){
                                    sb.append(dto.getInvestMold()+ "代表").append("、");
                                    countGl++;
                                    if(countGl <=1){
                                        if (!content.contains("注册资本") && StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                        }
                                    }
                                    continue;
                                }
                                // A manager row counts only if it has a registered capital, and
                                // its label is its position rather than investMold. Rows with any
                                // other investMold add nothing.
                                if ("管理人员".equals(dto.getInvestMold()) ){
                                    if(StringUtils.isNotEmpty(dto.getRegisterCapital())){
                                        sb.append(dto.getPosition()).append("、");
                                        countFr++;
                                        if(countFr <=1){
                                            if (!content.contains("注册资本")) {
                                                content +=  "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                            }
                                        }
                                    }
                                    continue;
                                }
                            }
                            // Removes the last character appended; each matched role leaves a "、"
                            // after itself.
                            if (!listEntryValue.isEmpty()) {
                                sb=sb.deleteCharAt(sb.length() - 1);
                            }

                            // The "，" between the heading and the details is written only when
                            // details exist. A trailing "，" is then cut, so "注册资本100万元，" becomes
                            // "注册资本100万元".
                            if(StringUtils.isNotEmpty(content)) {
                                sb.append("，");
                            }
                            if(StringUtils.isNotEmpty(content) && content.endsWith("，")) {
                                content = content.substring(0, content.lastIndexOf("，"));
                            }
                            sb.append(content);
                            String s = sb.toString();
                            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                            // The keyword uses the last non-empty relation number in the group.
                            // Groups without one fall back to the literal "9999". The relation
                            // code stays raw in the second element.
                            boolean flag = false;
                            String relationNum = "";
                            for (BusinessSearchDto searchDto : listEntryValue) {
                                if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                                    flag = true;
                                    relationNum =searchDto.getRelationNum();
                                }
                            }
                            if (flag) {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{ relationNum, entry.getKey()});
                            } else {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{"9999", entry.getKey()});
                            }
                            exportNineWordDTO.setContent(s);
                            sortDTOS.add(exportNineWordDTO);
                        }
                    }
                }
                // sorted() sets the order before numbers are assigned.
                sortDTOS = sorted(sortDTOS);
                for (int i = 0; i < sortDTOS.size(); i++) {
                    ExportNineWordDTO dto = sortDTOS.get(i);
                    // i+1 is added first and then concatenated, so i=0 gives "1." with no space.
                    // The 9.1 list uses "1. " with a space.
                    searchNineList.add(i+1 + "." + dto.getContent());
                }
                resultMap.put("searchNine", searchNineList);
                resultMap.put("align9_2", "both");
            } else {
                searchNineList.add(noReportWord);
                resultMap.put("searchNine_center", "1");
                resultMap.put("searchNine", searchNineList);
                resultMap.put("align9_2", "center");
            }
        } else {
            if (!fkList9.isEmpty()) {
                // grouping by relation name businessName进行分组
                Map<String, Map<String, Map<String, List<BusinessSearchDto>>>> collect = fkList9.stream()
                        .collect(Collectors.groupingBy(BusinessSearchDto::getRelation,
                                Collectors.groupingBy(BusinessSearchDto::getName,
                                        Collectors.groupingBy(BusinessSearchDto::getBusinessName))));
                for (Map.Entry<String, Map<String, Map<String, List<BusinessSearchDto>>>> entry : collect.entrySet()) {
                    for (Map.Entry<String, Map<String, List<BusinessSearchDto>>> mapEntry : entry.getValue().entrySet()) {
                        for (Map.Entry<String, List<BusinessSearchDto>> listEntry : mapEntry.getValue().entrySet()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(TranslateUtil.getCodeNameForCode("relation", entry.getKey()) );
                            sb.append(mapEntry.getKey());
                            sb.append("任").append(listEntry.getKey());
                            List<BusinessSearchDto> listEntryValue = listEntry.getValue();
                            String content = "";
                            int countGd=0,countGl=0,countFr=0;
                            // This DTO collects the bold list from boldColumnForHN, but it is
                            // replaced at 413 or 422. That is why boldList is held in a local and
                            // put back onto the new object at 427. Dropping either step loses the
                            // bold markup.
                            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                            List<ExportNineWordBoldDTO> boldList = new ArrayList<>();
                            for (BusinessSearchDto dto : listEntryValue) {
                                if ("企业股东".equals(dto.getInvestMold())){
                                    sb.append(dto.getInvestMold()).append("、");
                                    countGd++;
                                    if(countGd <=1){
                                        if (StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元，";
                                        }
                                        if (StringUtils.isNotEmpty(dto.getPersonalCapital())) {
                                            String temp = StringUtil.keepZeroDecimal(dto.getPersonalCapital());
                                            // Passes the official-site ids chosen for bolding and
                                            // this row's id. The returned text is printed in place
                                            // of the amount.
                                            String amount = boldColumnForHN(fkBusinessListForBold, exportNineWordDTO, temp, dto.getId());
                                            content +=  "个人认缴出资额" + amount + "万元，";
                                            boldList = exportNineWordDTO.getBoldList();
                                        }
                                        if (StringUtils.isNotEmpty(dto.getProportion())) {
                                            String t = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                                            content +=  "出资比例" + t + "%";
                                        }
                                        String reportDate = paramMap.get("reportDate").toString();
                                        //填单日期-【附】成立日期，对于填报日期之后登陆的企业股东任职情况，在信息描述里面标明。
                                        if(StringUtils.isNotEmpty(dto.getEstablishedDate())
                                                && (reportDate.replace("-","")
                                                .compareTo( dto.getEstablishedDate()
                                                        .replace("-","").replace("/","").replace(".","")) < 0)){
                                            content += "（该企业为填报日期后成立的企业）";
                                        }
                                    }

                                    continue;
                                }
                                if ("企业法人".equals(dto.getInvestMold())){
                                    sb.append(dto.getInvestMold()+ "代表").append("、");
                                    countGl++;
                                    if(countGl <=1){
                                        if (!content.contains("注册资本") && StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                        }
                                    }
                                    continue;
                                }
                                if ("管理人员".equals(dto.getInvestMold()) ){
                                    if(StringUtils.isNotEmpty(dto.getRegisterCapital())){
                                        sb.append(dto.getPosition()).append("、");
                                        countFr++;
                                        if(countFr <=1){
                                            if (!content.contains("注册资本")) {
                                                content +=  "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                            }
                                        }
                                    }
                                    continue;
                                }
                            }
                            if (!listEntryValue.isEmpty()) {
                                sb=sb.deleteCharAt(sb.length() - 1);
                            }

                            if(StringUtils.isNotEmpty(content)) {
                                sb.append("，");
                            }
                            if(StringUtils.isNotEmpty(content) && content.endsWith("，")) {
                                content = content.substring(0, content.lastIndexOf("，"));
                            }
                            sb.append(content);
                            boolean flag = false;
                            String relationNum = "";
                            for (BusinessSearchDto searchDto : listEntryValue) {
                                if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                                    flag = true;
                                    relationNum =searchDto.getRelationNum();
                                }
                            }
                            if (flag) {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{ relationNum, entry.getKey()});
                                if(StringUtils.isNotEmpty(relationNum)){
                                    exportNineWordDTO.setBold(false);
                                    exportNineWordDTO.setKeyWord(relationNum);
                                }else {
                                    // Rows without a relation number are bold and get a fresh GUID
                                    // keyword.
                                    exportNineWordDTO.setBold(true);
                                    exportNineWordDTO.setKeyWord(GuidUtil.get());
                                }
                            } else {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{"9999", entry.getKey()});
                                exportNineWordDTO.setBold(true);
                                exportNineWordDTO.setKeyWord(GuidUtil.get());
                            }
                            exportNineWordDTO.setContent(sb.toString());
                            exportNineWordDTO.setBoldList(boldList);
                            searchNineListNine.add(exportNineWordDTO);
                        }
                    }
                }
                // Sorting happens before numbering, so the numbers follow the sorted order. Here
                // the prefix is written into each DTO's content.
                searchNineListNine = sorted(searchNineListNine);
                for (int i = 0; i < searchNineListNine.size(); i++) {
                    ExportNineWordDTO dto = searchNineListNine.get(i);
                    dto.setContent(i+1 + "." + dto.getContent());
                }
                resultMap.put("searchNine", searchNineListNine);
                resultMap.put("align9_2", "both");
            } else {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                searchNineListNine.add(exportNineWordDTO);
                resultMap.put("searchNine_center", "1");
                resultMap.put("searchNine", searchNineListNine);
                resultMap.put("align9_2", "center");
            }
        }

        // 合并本表与评估表的股东任职情况数据
        contentNineMergeForNine2022(resultMap, clFlag, tbList9.isEmpty(), reportNineListNine, fkList9.isEmpty(), searchNineListNine);

        //9.3 数据核对结果
        List<ExportNineWordDTO> compareResultNine = new ArrayList<>();
        if (!clFlag) {
            // A null comparison text is treated as "". For "此项需人工比对", the plain path stores an
            // empty String instead of a list, while the export path stores one DTO with empty
            // content. Consumers of "compareResultNine" must accept both types.
            String businessContent = compare.getBusinessContent() == null ?"":compare.getBusinessContent();
            if ("此项需人工比对".equals(businessContent)) {
                resultMap.put("compareResultNine", "");
            } else {
                List<String> returnList = new ArrayList<>();
                returnList.add(businessContent);
                resultMap.put("compareResultNine",returnList);
            }
        } else {
            String businessContent = compare.getBusinessContent() == null ?"":compare.getBusinessContent();
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            if ("此项需人工比对".equals(businessContent)) {
                exportNineWordDTO.setBold(true);
                exportNineWordDTO.setVerticalCenter(true);
                exportNineWordDTO.setContent("");
                compareResultNine.add(exportNineWordDTO);
                resultMap.put("compareResultNine", compareResultNine);
            } else {
                exportNineWordDTO.setBold(true);
                exportNineWordDTO.setVerticalCenter(true);
                exportNineWordDTO.setContent(businessContent);
                compareResultNine.add(exportNineWordDTO);
                resultMap.put("compareResultNine",compareResultNine);
            }
        }
        // useCenter receives the raw value, which may be null, not the "" substitute used above.
        if (useCenter(compare.getBusinessContent())) {
            resultMap.put("compareResultNine_center", "1");
        }
        // Justified alignment applies only when the result code is "3". Null or any other code is
        // centred.
        if ("3".equals(compare.getBusinessResult())) {
            resultMap.put("align9_3", "both");
        } else {
            resultMap.put("align9_3", "center");
        }
    }


    /**
     * This fills resultMap with section 9: 9.1 reported investments, 9.2 queried investments and
     * 9.3 comparison, plus alignment and centering flags for each. 9.1 comes from the HeNan mapper
     * and 9.2 from the shared mapper.
     */
    public void getAuditNineHA(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // exportFlag must be present. Unboxing a missing value throws NullPointerException. False
        // produces plain strings, true produces ExportNineWordDTO rows carrying bold and keyword
        // data.
        boolean clFlag = (boolean) resultMap.get("exportFlag");
        // compare must be present, because its business content and result are read for 9.3.
        CheckCompareResultForHeNanDto compare = (CheckCompareResultForHeNanDto) resultMap.get("compareResultDto");
        /** 获取加粗数据 */
        List<String> tbBusinessListForBold = new ArrayList<>();
        List<String> fkBusinessListForBold = new ArrayList<>();
        /** 9.1. 人工填报对外投资情况 **/
        List<CheckBusinessDto> tbList9 = checkAuditProcessForHeNanMapper.getCheckBusinessList(paramMap);
        List<BusinessSearchDto> fkList9 = checkAuditProcessMapper.getCheckFbBusinessList(paramMap);

        /***
         * 关联关系加粗规则（货币单位不考虑）
         * 第一步，9.1和9.2关联关系相同的
         * 第二步，9.2 投资额大于 9.1 投资额
         */
        if (!(tbList9.isEmpty() || fkList9.isEmpty())) {
            // Bold pairs need the same non-empty relation number on both sides and a strictly
            // larger 9.2 amount. Currency units are ignored. One 9.1 id is added again for every
            // 9.2 row it matches.
            for (CheckBusinessDto tbDto : tbList9) {
                for (BusinessSearchDto fkDto : fkList9) {
                    if (StringUtils.isNotEmpty(tbDto.getRelationNum()) && StringUtils.isNotEmpty(fkDto.getRelationNum())) {
                        if (tbDto.getRelationNum().equals(fkDto.getRelationNum())) {
                            if (StringUtils.isNotEmpty(tbDto.getPersonalCapital()) && StringUtils.isNotEmpty(fkDto.getPersonalCapital())) {
                                // The amounts must parse as numbers or NumberFormatException is
                                // thrown. compareTo ignores scale, so "50" and "50.00" are equal
                                // and do not bold.
                                BigDecimal tbBigDecimal = BigDecimal.valueOf(new Double(tbDto.getPersonalCapital()));
                                BigDecimal fkBigDecimal = BigDecimal.valueOf(new Double(fkDto.getPersonalCapital()));
                                if (fkBigDecimal.compareTo(tbBigDecimal) > 0) {
                                    tbBusinessListForBold.add(tbDto.getId());
                                    fkBusinessListForBold.add(fkDto.getId());
                                }
                            }
                        }
                    }
                }
            }
        }

        // Bold matching runs on the untranslated, unfiltered list. Rows removed by the filter
        // below may still have ids in the bold list, but they are never rendered.
        TranslateUtil.TranslateAtt(tbList9);
        tbList9 = tbList9.stream().filter(checkBusinessDto -> {
            if (checkBusinessDto != null) {
                // Both the code "2" and the text "注销" are tested, so cancelled registrations are
                // dropped either way. If every row is dropped, 9.1 shows noReportWord.
                if ("2".equals(checkBusinessDto.getRegisterType()) || "注销".equals(checkBusinessDto.getRegisterType())) {
                    return false;
                }
            }
            return true;
        }).collect(Collectors.toList());

        List<String> reportNineList = new ArrayList<>();
        List<ExportNineWordDTO> reportNineListNine = new ArrayList<>();
        if (!clFlag) {
            if (tbList9.isEmpty()) {
                reportNineList.add(noReportWord);
                resultMap.put("reportNine", reportNineList);
                // The center flags are set only for the empty case. They are never cleared
                // otherwise.
                resultMap.put("reportNine_center", "1");
                resultMap.put("align9_1", "center");
            } else {
                // Entries are numbered only when there are two or more. Every entry ends in "；"
                // except the last, which ends in "。".
                int count = tbList9.size();
                int index = 0;
                for (CheckBusinessDto reportData : tbList9) {
                    index++;
                    String content = "";
                    if (count > 1) {
                        content += index + ". ";
                    }
                    String relation = reportData.getRelation();
                    if (StringUtils.isNotEmpty(relation)) {
                        relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                    }
                    // Registered capital must be a non-null numeric string. Example: "100" scales
                    // to 100.00, strips to 1E+2, and toPlainString prints "100". "100.505" prints
                    // "100.51".
                    String t1 = new BigDecimal(reportData.getRegisterCapital()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    // Blank personal capital is printed as 0.
                    String personalCapital = StringUtils.isNotBlank(reportData.getPersonalCapital()) ? reportData.getPersonalCapital() : "0";
                    String t2 = new BigDecimal(personalCapital).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    // A trailing "%" is removed before parsing. For example, "33.333%" is printed
                    // as 33.33.
                    String t3 = reportData.getProportion() == null ? "0" : reportData.getProportion().toString().replace("%", "");
                    content += relation + reportData.getName() + "投资" + reportData.getBusinessName();
                    content += "，注册资本" + StringUtil.keepZeroDecimal(t1) + "万元，个人出资额" + StringUtil.keepZeroDecimal(t2) + "万元，出资比例" + new BigDecimal(t3).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "%";
                    if (index < count) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    reportNineList.add(content);
                }
                resultMap.put("reportNine", reportNineList);
                resultMap.put("align9_1", "both");
            }
        } else {
            if (tbList9.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                // The keyword equals the noReportWord text, so empty 9.1 and 9.2 rows carry the
                // same key.
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                reportNineListNine.add(exportNineWordDTO);
                resultMap.put("reportNine", reportNineListNine);
                resultMap.put("reportNine_center", "1");
                resultMap.put("align9_1", "center");
            } else {
                int count = tbList9.size();
                int index = 0;
                for (CheckBusinessDto reportData : tbList9) {
                    index++;
                    String content = "";
                    if (count > 1) {
                        content += index + ". ";
                    }
                    String relation = reportData.getRelation();
                    if (StringUtils.isNotEmpty(relation)) {
                        relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                    }
                    String t1 = new BigDecimal(reportData.getRegisterCapital()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    String personalCapital = StringUtils.isNotBlank(reportData.getPersonalCapital()) ? reportData.getPersonalCapital() : "0";
                    String t2 = new BigDecimal(personalCapital).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                    String t3 = reportData.getProportion() == null ? "0" : reportData.getProportion().toString().replace("%", "");
                    ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                    // The return value of boldColumnForHN replaces the amount text. This is passed
                    // the DTO built for this row.
                    String temp = StringUtil.keepZeroDecimal(t2);
                    temp = boldColumnForHN(tbBusinessListForBold, exportNineWordDTO, temp, reportData.getId());
                    content += relation + reportData.getName() + "投资" + reportData.getBusinessName();
                    content += "，注册资本" + StringUtil.keepZeroDecimal(t1) + "万元，个人出资额" + temp + "万元，出资比例" + new BigDecimal(t3).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "%";
                    if (index < count) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    // A relation number becomes the keyword, so this row shares its key with any
                    // 9.2 row carrying the same number. Otherwise a fresh GUID keeps the keyword
                    // unique.
                    if (StringUtils.isNotEmpty(reportData.getRelationNum())) {
                        exportNineWordDTO.setBold(false);
                        exportNineWordDTO.setKeyWord(reportData.getRelationNum());
                    } else {
                        exportNineWordDTO.setKeyWord(GuidUtil.get());
                    }
                    exportNineWordDTO.setContent(content);
                    reportNineListNine.add(exportNineWordDTO);
                }
                resultMap.put("reportNine", reportNineListNine);
                resultMap.put("align9_1", "both");
            }
        }

        /** 9.2. 查询的对外投资情况 **/
        List<String> searchNineList = new ArrayList<>();
        List<ExportNineWordDTO> searchNineListNine = new ArrayList<>();
        if (!clFlag) {
            List<ExportNineWordDTO> sortDTOS = new ArrayList<>();
            if (!fkList9.isEmpty()) {
                // Collectors.groupingBy throws NullPointerException when relation, name or
                // business name is null. Each output line is one relation, person and company,
                // with all their roles merged. Map order is arbitrary, which is why the lines are
                // sorted before numbering.
                Map<String, Map<String, Map<String, List<BusinessSearchDto>>>> collect = fkList9.stream().collect(Collectors.groupingBy(BusinessSearchDto::getRelation, Collectors.groupingBy(BusinessSearchDto::getName, Collectors.groupingBy(BusinessSearchDto::getBusinessName))));
                for (Map.Entry<String, Map<String, Map<String, List<BusinessSearchDto>>>> entry : collect.entrySet()) {
                    Map<String, Map<String, List<BusinessSearchDto>>> ma2 = entry.getValue();
                    for (Map.Entry<String, Map<String, List<BusinessSearchDto>>> mapEntry : ma2.entrySet()) {
                        Map<String, List<BusinessSearchDto>> ma3 = mapEntry.getValue();
                        for (Map.Entry<String, List<BusinessSearchDto>> listEntry : ma3.entrySet()) {
                            StringBuilder sb = new StringBuilder();
                            // 关系
                            sb.append(TranslateUtil.getCodeNameForCode("relation", entry.getKey()));
                            // 人名
                            sb.append(mapEntry.getKey());
                            // 动作
                            sb.append("任").append(listEntry.getKey());
                            List<BusinessSearchDto> listEntryValue = listEntry.getValue();
                            String content = "";

                            // Only the first 企业股东 record adds capital, personal capital and
                            // proportion. 企业法人 and 管理人员 add registered capital only when no "注册资本"
                            // text exists yet, so it appears at most once per line.
                            int countGd = 0;
                            int countGl = 0;
                            int countFr = 0;
                            for (BusinessSearchDto dto : listEntryValue) {
                                if ("企业股东".equals(dto.getInvestMold())) {
                                    sb.append(dto.getInvestMold()).append("、");
                                    countGd++;
                                    if (countGd <= 1) {
                                        if (StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元，";
                                        }
                                        if (StringUtils.isNotEmpty(dto.getPersonalCapital())) {
                                            content += "个人认缴出资额" + StringUtil.keepZeroDecimal(dto.getPersonalCapital()) + "万元，";
                                        }
                                        if (StringUtils.isNotEmpty(dto.getProportion())) {
                                            // 重新计算出资比例
                                            String t = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                                            content += "出资比例" + t + "%";
                                        }
                                        // reportDate must be present in paramMap, or toString
                                        // throws. Dates compare as strings after separators are
                                        // stripped, so the result is chronological only when both
                                        // reduce to the same zero-padded digits, e.g. 2023-05-01
                                        // becomes 20230501.
                                        String reportDate = paramMap.get("reportDate").toString();
                                        if (StringUtils.isNotEmpty(dto.getEstablishedDate())) {
                                            if (reportDate.replace("-", "").compareTo(dto.getEstablishedDate().replace("-", "").replace("/", "").replace(".", "")) < 0) {
                                                content = content + "（该企业为填报日期后成立的企业）";
                                            }
                                        }

                                    }
                                } else if ("企业法人".equals(dto.getInvestMold())) {
                                    sb.append(dto.getInvestMold()).append("、");
                                    countGl++;
                                    if (countGl <= 1 && !content.contains("注册资本") && StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                        content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                    }
                                } else if ("管理人员".equals(dto.getInvestMold())) {
                                    // Managers without registered capital are skipped entirely and
                                    // do not appear in the title.
                                    if (StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                        // Managers contribute their position to the title instead
                                        // of the role name.
                                        sb.append(dto.getPosition()).append("、");  // 岗位名称拼接到标题中
                                        countFr++;
                                        if (countFr <= 1 && !content.contains("注册资本")) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                        }
                                    }
                                }
                            }
                            // This removes the last character of the title, which is the "、" after
                            // the final role when a role was appended.
                            if (!listEntryValue.isEmpty()) {
                                sb = sb.deleteCharAt(sb.length() - 1);
                            }
                            if (StringUtils.isNotEmpty(content)) {
                                sb.append("，");
                            }
                            // This trims the "，" the shareholder block leaves when no proportion
                            // follows. For example, "注册资本100万元，个人认缴出资额50万元，" loses its final
                            // comma.
                            if (StringUtils.isNotEmpty(content)) {
                                if (content.endsWith("，")) {
                                    content = content.substring(0, content.lastIndexOf("，"));
                                }
                            }
                            sb.append(content);

                            String s = sb.toString();
                            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                            // 是否存在关联关系编号
                            boolean flag = false;
                            // When several records carry a relation number, the last one wins.
                            String relationNum = "";
                            for (BusinessSearchDto searchDto : listEntryValue) {
                                if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                                    flag = true;
                                    relationNum = searchDto.getRelationNum();
                                }
                            }
                            if (flag) {
                                // The key array holds the relation number, or "9999" when none
                                // exists, followed by the relation code. sorted() receives these
                                // keys.
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{relationNum, entry.getKey()});
                            } else {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{"9999", entry.getKey()});
                            }
                            // 添加内容
                            exportNineWordDTO.setContent(s);
                            sortDTOS.add(exportNineWordDTO);
                        }
                    }
                }
                // Numbers are assigned after sorting, so they follow the sorted order. The format
                // is "1." with no space, unlike the "1. " used in 9.1.
                sortDTOS = sorted(sortDTOS);
                for (int i = 0; i < sortDTOS.size(); i++) {
                    ExportNineWordDTO dto = sortDTOS.get(i);
                    searchNineList.add((i + 1) + "." + dto.getContent());
                }
                resultMap.put("searchNine", searchNineList);
                resultMap.put("align9_2", "both");
            } else {
                searchNineList.add(noReportWord);
                resultMap.put("searchNine_center", "1");
                resultMap.put("searchNine", searchNineList);
                resultMap.put("align9_2", "center");
            }
        } else {
            if (!fkList9.isEmpty()) {
                // 按关系-姓名-企业名称分组
                Map<String, Map<String, Map<String, List<BusinessSearchDto>>>> collect = fkList9.stream().collect(Collectors.groupingBy(BusinessSearchDto::getRelation, Collectors.groupingBy(BusinessSearchDto::getName, Collectors.groupingBy(BusinessSearchDto::getBusinessName))));
                for (Map.Entry<String, Map<String, Map<String, List<BusinessSearchDto>>>> entry : collect.entrySet()) {
                    Map<String, Map<String, List<BusinessSearchDto>>> ma2 = entry.getValue();
                    for (Map.Entry<String, Map<String, List<BusinessSearchDto>>> mapEntry : ma2.entrySet()) {
                        Map<String, List<BusinessSearchDto>> ma3 = mapEntry.getValue();
                        for (Map.Entry<String, List<BusinessSearchDto>> listEntry : ma3.entrySet()) {
                            StringBuilder sb = new StringBuilder();
                            // 关系
                            sb.append(TranslateUtil.getCodeNameForCode("relation", entry.getKey()));
                            // 人名
                            sb.append(mapEntry.getKey());
                            // 动作
                            sb.append("任").append(listEntry.getKey());

                            List<BusinessSearchDto> listEntryValue = listEntry.getValue();
                            String content = "";

                            int countGd = 0;
                            int countGl = 0;
                            int countFr = 0;
                            // This DTO exists only to collect the bold list from boldColumnForHN.
                            // It is replaced at the constructor calls below, so the bold list is
                            // copied out at the capture step and reattached before the row is
                            // added.
                            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();

                            List<ExportNineWordBoldDTO> boldList = new ArrayList<>();
                            for (BusinessSearchDto dto : listEntryValue) {
                                if ("企业股东".equals(dto.getInvestMold())) {
                                    sb.append(dto.getInvestMold()).append("、");
                                    countGd++;
                                    if (countGd <= 1) {
                                        if (StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元，";
                                        }
                                        if (StringUtils.isNotEmpty(dto.getPersonalCapital())) {
                                            String temp = StringUtil.keepZeroDecimal(dto.getPersonalCapital());
                                            temp = boldColumnForHN(fkBusinessListForBold, exportNineWordDTO, temp, dto.getId());
                                            content += "个人认缴出资额" + temp + "万元，";
                                            // Only the first 企业股东 record reaches here, so only
                                            // that record's personal capital can supply the bold
                                            // list.
                                            boldList = exportNineWordDTO.getBoldList();
                                        }
                                        if (StringUtils.isNotEmpty(dto.getProportion())) {
                                            // 重新计算出资比例
                                            String t = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                                            content += "出资比例" + t + "%";
                                        }
                                        String reportDate = paramMap.get("reportDate").toString();
                                        if (StringUtils.isNotEmpty(dto.getEstablishedDate())) {
                                            if (reportDate.replace("-", "").compareTo(dto.getEstablishedDate().replace("-", "").replace("/", "").replace(".", "")) < 0) {
                                                content = content + "（该企业为填报日期后成立的企业）";
                                            }
                                        }

                                    }
                                } else if ("企业法人".equals(dto.getInvestMold())) {
                                    sb.append(dto.getInvestMold()).append("、");
                                    countGl++;
                                    if (countGl <= 1 && !content.contains("注册资本") && StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                        content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                    }
                                } else if ("管理人员".equals(dto.getInvestMold())) {
                                    if (StringUtils.isNotEmpty(dto.getRegisterCapital())) {
                                        sb.append(dto.getPosition()).append("、");  // 岗位名称拼接到标题中
                                        countFr++;
                                        if (countFr <= 1 && !content.contains("注册资本")) {
                                            content += "注册资本" + StringUtil.keepZeroDecimal(dto.getRegisterCapital()) + "万元";
                                        }
                                    }
                                }
                            }

                            if (!listEntryValue.isEmpty()) {
                                sb = sb.deleteCharAt(sb.length() - 1);
                            }
                            if (StringUtils.isNotEmpty(content)) {
                                sb.append("，");
                            }
                            if (StringUtils.isNotEmpty(content)) {
                                if (content.endsWith("，")) {
                                    content = content.substring(0, content.lastIndexOf("，"));
                                }
                            }
                            sb.append(content);
                            boolean flag = false;
                            String relationNum = "";
                            for (BusinessSearchDto searchDto : listEntryValue) {
                                if (StringUtils.isNotEmpty(searchDto.getRelationNum())) {
                                    flag = true;
                                    relationNum = searchDto.getRelationNum();
                                }
                            }
                            // Rows matched by relation number stay unbolded and keyed by that
                            // number. Rows without one are bolded and get a fresh GUID, so their
                            // keyword is unique.
                            if (flag) {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{relationNum, entry.getKey()});
                                if (StringUtils.isNotEmpty(relationNum)) {
                                    exportNineWordDTO.setBold(false);
                                    exportNineWordDTO.setKeyWord(relationNum);
                                } else {
                                    exportNineWordDTO.setBold(true);
                                    exportNineWordDTO.setKeyWord(GuidUtil.get());
                                }
                            } else {
                                exportNineWordDTO = new ExportNineWordDTO(false, false, sb.toString(), new String[]{"9999", entry.getKey()});
                                exportNineWordDTO.setBold(true);
                                exportNineWordDTO.setKeyWord(GuidUtil.get());
                            }
                            exportNineWordDTO.setContent(sb.toString());
                            exportNineWordDTO.setBoldList(boldList);
                            searchNineListNine.add(exportNineWordDTO);
                        }
                    }
                }
                // 排序并编号
                searchNineListNine = sorted(searchNineListNine);
                for (int i = 0; i < searchNineListNine.size(); i++) {
                    ExportNineWordDTO dto = searchNineListNine.get(i);
                    dto.setContent((i + 1) + "." + dto.getContent());
                }
                resultMap.put("searchNine", searchNineListNine);
                resultMap.put("align9_2", "both");
            } else {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent(noReportWord);
                exportNineWordDTO.setKeyWord(noReportWord);
                exportNineWordDTO.setVerticalCenter(true);
                searchNineListNine.add(exportNineWordDTO);
                resultMap.put("searchNine_center", "1");
                resultMap.put("searchNine", searchNineListNine);
                resultMap.put("align9_2", "center");
            }
        }

        // Both raw lists and both DTO lists are passed. In the non-export mode the two DTO lists
        // are still empty.
        contentNineMergeForNine(resultMap, clFlag, tbList9, reportNineListNine, fkList9, searchNineListNine);

        // 9.3 比对结果
        ArrayList<ExportNineWordDTO> compareResultNine = new ArrayList<>();
        if (!clFlag) {
            String businessContent = compare.getBusinessContent() == null ? "" : compare.getBusinessContent();
            // The manual-comparison placeholder is shown as empty text.
            if ("此项需人工比对".equals(businessContent)) {
                resultMap.put("compareResultNine", "");
            } else {
                resultMap.put("compareResultNine", businessContent);
            }
        } else {
            String businessContent = compare.getBusinessContent() == null ? "" : compare.getBusinessContent();
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            if ("此项需人工比对".equals(businessContent)) {
                exportNineWordDTO.setBold(true);
                exportNineWordDTO.setVerticalCenter(true);
                exportNineWordDTO.setContent("");
                compareResultNine.add(exportNineWordDTO);
                resultMap.put("compareResultNine", compareResultNine);
            } else {
                exportNineWordDTO.setBold(true);
                exportNineWordDTO.setVerticalCenter(true);
                exportNineWordDTO.setContent(businessContent);
                compareResultNine.add(exportNineWordDTO);
                resultMap.put("compareResultNine", compareResultNine);
            }
        }

        // 按比对内容决定9.3是否居中显示
        if (this.useCenter(compare.getBusinessContent())) {
            resultMap.put("compareResultNine_center", "1");
        }
        // Only business result "3" gets justified alignment. Every other value, including null, is
        // centered.
        if ("3".equals(compare.getBusinessResult())) {
            resultMap.put("align9_3", "both");
        } else {
            resultMap.put("align9_3", "center");
        }
    }


    /**
     * 走访查询和非法集资查询九项合并显示
     */
    private void contentNineMergeForNine(Map<String, Object> dataMap, boolean clFlag,
                                         List<CheckBusinessDto> tbList9,
                                         List<ExportNineWordDTO> reportNineListNine,
                                         List<BusinessSearchDto> fkList9,
                                         List<ExportNineWordDTO> searchNineListNine) {

        // When clFlag is false, dataMap is left untouched.
        if (clFlag) {
            // 走访查询和非法集资查询九项合并

            // 判断走访查询和非法集资查询的九项内容对应的项是否一致,不一致则补白色空行
            List<Integer> tbIndex = new ArrayList<>();
            List<ExportNineWordDTO> tbExportWordDTO = new ArrayList<>();
            List<Integer> fkIndex = new ArrayList<>();
            List<ExportNineWordDTO> fkExportWordDTO = new ArrayList<>();

            for (int i = 0; i < reportNineListNine.size(); i++) {
                boolean flag = false;
                ExportNineWordDTO fkExportNineWordDTO = reportNineListNine.get(i);
                for (int j = 0; j < searchNineListNine.size(); j++) {
                    ExportNineWordDTO tbExportNineWordDTO = searchNineListNine.get(j);
                    // 若走访查询九项各条内容和非法集资查询九项各条内容对应不一致，则补齐
                    if ((fkExportNineWordDTO != null
                            && StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord())
                            && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord()))
                            && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    fkIndex.add(i);
                    ExportNineWordDTO dto = new ExportNineWordDTO();
                    dto.setKeyWord(fkExportNineWordDTO.getKeyWord());
                    dto.setTransparent(true);
                    dto.setContent("");
                    fkExportWordDTO.add(dto);
                }
            }

            // Blank rows go into the search list at the report positions, in ascending order, so
            // each row lands where its report counterpart sits.
            for (int i = 0; i < fkIndex.size(); i++) {
                searchNineListNine.add(fkIndex.get(i), fkExportWordDTO.get(i));
            }
            // This pass sees the search list after padding, and the padding rows already match
            // their report keywords.
            for (int i = 0; i < searchNineListNine.size(); i++) {
                boolean flag = false;
                ExportNineWordDTO tbExportNineWordDTO = searchNineListNine.get(i);
                for (int j = 0; j < reportNineListNine.size(); j++) {
                    ExportNineWordDTO fkExportNineWordDTO = reportNineListNine.get(j);
                    // 若非法集资查询九项各条内容和走访查询九项各条内容对应不一致，则补齐
                    if ((tbExportNineWordDTO != null && fkExportNineWordDTO != null
                            && StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord())
                            && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord()))
                            && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    tbIndex.add(i);
                    ExportNineWordDTO dto = new ExportNineWordDTO();
                    dto.setKeyWord(tbExportNineWordDTO.getKeyWord());
                    dto.setTransparent(true);
                    dto.setContent("");
                    tbExportWordDTO.add(dto);
                }
            }

            for (int i = 0; i < tbIndex.size(); i++) {
                reportNineListNine.add(tbIndex.get(i), tbExportWordDTO.get(i));
            }

            // The flags stay false only when both source lists have data.
            if (!tbList9.isEmpty() && !fkList9.isEmpty()) {
                // 走访查询表九项和非法集资查询表九项都有，且各条一一相对应
                dataMap.put("sNineFlag", false);
                dataMap.put("rNineFlag", false);
            } else {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent("无此类情况");
                exportNineWordDTO.setVerticalCenter(true);

                if (fkList9.isEmpty() && !tbList9.isEmpty()) {
                    // 非法集资查询表获取不到数据，走访查询表获取到了数据
                    searchNineListNine.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                    dataMap.put("sNineFlag", true);
                    dataMap.put("rNineFlag", false);
                } else if (!fkList9.isEmpty() && tbList9.isEmpty()) {
                    // 非法集资查询表获取到数据，走访查询表获取不到数据
                    reportNineListNine.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                    dataMap.put("rNineFlag", true);
                    dataMap.put("sNineFlag", false);
                } else if (fkList9.isEmpty() && tbList9.isEmpty()) {
                    // 走访查询和非法集资查询表都获取不到数据
                    reportNineListNine.add(exportNineWordDTO);
                    reportNineListNine.add(exportNineWordDTO);
                    reportNineListNine.add(exportNineWordDTO);
                    searchNineListNine.add(exportNineWordDTO);
                    searchNineListNine.add(exportNineWordDTO);
                    searchNineListNine.add(exportNineWordDTO);
                    dataMap.put("sNineFlag", true);
                    dataMap.put("rNineFlag", true);
                }
            }

            HashMap<String, List<ExportNineWordDTO>> map = new HashMap<>();
            map.put("reportNine", reportNineListNine);
            map.put("searchNine", searchNineListNine);
            dataMap.put("Nine", map);
        }
    }


    private void contentNineMergeForNine2022(Map<String, Object> dataMap, boolean clFlag,
                                             boolean tbList9IsEmpty,
                                             List<ExportNineWordDTO> reportNineListNine,
                                             boolean fkList9IsEmpty,
                                             List<ExportNineWordDTO> searchNineListNine) {

        if (clFlag) {
            // Each flag is true when its own source list is empty.
            dataMap.put("sNineFlag", fkList9IsEmpty);
            dataMap.put("rNineFlag", tbList9IsEmpty);

            // Regrouping runs only when at least one side has data. Otherwise both lists are
            // stored as given.
            if (!fkList9IsEmpty || !tbList9IsEmpty) {
                // LinkedHashMap keeps first-seen keyword order, so report keywords come first,
                // then keywords found only in search.
                Map<String, LinkedHashMap<String, List<ExportNineWordDTO>>> rsMap = new LinkedHashMap<>();
                List<ExportNineWordDTO> reportNineListNineNew = new ArrayList<>();
                List<ExportNineWordDTO> searchNineListNineNew = new ArrayList<>();

                for (ExportNineWordDTO dto : reportNineListNine) {
                    String keyWord = dto.getKeyWord();
                    // Null or empty keywords are grouped under "0", and padding rows for that
                    // group get keyWord "0".
                    keyWord = StringUtils.isEmpty(keyWord) ? "0" : keyWord;
                    if (!rsMap.containsKey(keyWord)) {
                        rsMap.put(keyWord, new LinkedHashMap<>());
                    }
                    if (!rsMap.get(keyWord).containsKey("report")) {
                        rsMap.get(keyWord).put("report", new ArrayList<>());
                    }
                    rsMap.get(keyWord).get("report").add(dto);
                }
                for (ExportNineWordDTO dto : searchNineListNine) {
                    String keyWord = dto.getKeyWord();
                    keyWord = StringUtils.isEmpty(keyWord) ? "0" : keyWord;
                    if (!rsMap.containsKey(keyWord)) {
                        rsMap.put(keyWord, new LinkedHashMap<>());
                    }
                    if (!rsMap.get(keyWord).containsKey("search")) {
                        rsMap.get(keyWord).put("search", new ArrayList<>());
                    }
                    rsMap.get(keyWord).get("search").add(dto);
                }

                for (Map.Entry<String, LinkedHashMap<String, List<ExportNineWordDTO>>> e : rsMap.entrySet()) {
                    List<ExportNineWordDTO> r = e.getValue().get("report");
                    List<ExportNineWordDTO> s = e.getValue().get("search");
                    // For each keyword, the shorter side is padded with transparent blank rows so
                    // both lists line up row by row. For example, 2 report rows and 1 search row
                    // for a keyword add one blank row to search after the real one.
                    int length = Math.max(r == null ? 0 : r.size(), s == null ? 0 : s.size());
                    for (int i = 0; i < length; i++) {
                        if (r == null || r.size() <= i) {
                            ExportNineWordDTO dto = new ExportNineWordDTO();
                            dto.setKeyWord(e.getKey());
                            dto.setTransparent(true);
                            dto.setContent("");
                            reportNineListNineNew.add(dto);
                        } else {
                            reportNineListNineNew.add(r.get(i));
                        }

                        if (s == null || s.size() <= i) {
                            ExportNineWordDTO dto = new ExportNineWordDTO();
                            dto.setKeyWord(e.getKey());
                            dto.setTransparent(true);
                            dto.setContent("");
                            searchNineListNineNew.add(dto);
                        } else {
                            searchNineListNineNew.add(s.get(i));
                        }
                    }
                }
                // Reassigning the parameters changes only local references, so the caller's lists
                // stay as they were. The regrouped lists are the ones stored under "Nine".
                reportNineListNine = reportNineListNineNew;
                searchNineListNine = searchNineListNineNew;
            }

            // Only search rows with non-blank content are numbered, so padding rows do not break
            // the run 1., 2., 3. The report list is not numbered.
            int index = 0;
            for (ExportNineWordDTO dto : searchNineListNine) {
                if (dto.getContent() != null && StringUtils.isNotEmpty(dto.getContent().trim())) {
                    dto.setContent(index + 1 + "." + dto.getContent());
                    index++;
                }
            }

            HashMap<String, List<ExportNineWordDTO>> map = new HashMap<>();
            map.put("reportNine", reportNineListNine);
            map.put("searchNine", searchNineListNine);
            dataMap.put("Nine", map);
        }
    }


    private String formatDateForHN(Date emigDate) {
        // The Date passes through its yyyy-MM-dd text form before being formatted as yyyyMMdd.
        return formatDateForHN(DateUtils.format(emigDate, "yyyy-MM-dd"));
    }


    private String formatDateForHN(String exitDate) {
        return DateUtils.format(exitDate, "yyyyMMdd");
    }


    private List<ExportNineWordDTO> sorted(List<ExportNineWordDTO> list) {
        // The sort keys are compared level by level, walking x's list. A level is skipped when the
        // two desc flags differ. desc 1 reverses the order. Keys that both parse as integers
        // compare numerically, so "9" comes before "10"; otherwise Integer.valueOf throws and they
        // compare as text, where "10" comes before "9". The stream sort is stable and returns a
        // new list.
        List<ExportNineWordDTO> result= list.stream().sorted(Comparator.comparing(ExportNineWordDTO::getSort, (x, y) -> {
            for (int i = 0; i < x.size(); i++) {
                int descX = x.get(i).getDesc();
                int descY = y.get(i).getDesc();
                if (descX != descY) {
                    continue;
                }
                boolean desc = (descX == 1);
                try {
                    Integer a1 = Integer.valueOf(x.get(i).getSort());
                    Integer b1 = Integer.valueOf(y.get(i).getSort());
                    int compare;
                    if (desc) compare = b1.compareTo(a1);
                    else compare = a1.compareTo(b1);
                    if (compare == 0) {
                        continue;
                    } else {
                        return compare;
                    }
                } catch (Exception ex) {
                    String a1 = x.get(i).getSort();
                    String b1 = y.get(i).getSort();
                    int compare;
                    if (desc) compare = b1.compareTo(a1);
                    else compare = a1.compareTo(b1);
                    if (compare == 0) {
                        continue;
                    } else {
                        return compare;
                    }
                }
            }
            return 0;
        })).collect(Collectors.toList());
        return result;
    }



    /**
     * 判断地址列表中是否包含上报地址
     */
    private boolean compareAddress(List<String> addressList, String reportAddress) {
        // An empty address list gives false.
        boolean flag = false;
        for (String s : addressList) {
            if (s.equals(reportAddress)) flag = true;
        }
        return flag;
    }


    /**
     * 根据出国（境）记录拼接每条记录的停留时间、地点和天数，加入 fkList
     */
    private void getSearchDataSixCGJLContent(List<RecordfbForSixDto> record, ExportNineListDTO listDTO) {
        // The formatters are created on each call, so no SimpleDateFormat instance is shared
        // between calls.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyyMMdd");
        String template0 = "${name}${start}至${end}在${dd}，共计${days}天";
        String template1 = "${name}${start}至今在${dd}，共计${days}天";
        for (RecordfbForSixDto dto : record) {
            String name = "";
            // "本人" is used alone. Husband or wife becomes "配偶" plus name, son or daughter becomes
            // "子女" plus name, and any other relation is prefixed to the name as is.
            if ("本人".equals(dto.getRelation())) name = dto.getRelation();
            else {
                if ("丈夫".equals(dto.getRelation()) || "妻子".equals(dto.getRelation())) {
                    name = "配偶" + dto.getName();
                } else if ("儿子".equals(dto.getRelation()) || "女儿".equals(dto.getRelation())) {
                    name = "子女" + dto.getName();
                } else {
                    name = dto.getRelation() + dto.getName();
                }
            }
            String s;
            if (dto.getExitDate() == null) s = "";
            else s = dto.getExitDate().replace("-", "");
            String e;
            // With no entry date, the report date becomes the end date used for the day count.
            if (dto.getEntryDate() == null) e = dto.getReportDate().replace("-", "");
            else e = dto.getEntryDate().replace("-", "");
            long d = DateUtils.daysBetween(s, e) + 1;
            // On a parse failure, both dates stay in yyyyMMdd form and the text is still built.
            try {
                Date parse = format1.parse(e);
                Date parse1 = format1.parse(s);
                e = format.format(parse);
                s = format.format(parse1);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
            // With no entry date, the "至今" template is used and the end date is left out of the
            // text.
            if (StringUtils.isNotEmpty(dto.getEntryDate())) {
                listDTO.getFkList().add(new ExportNineWordDTO(false, false, false,
                        template0.replace("${name}", name)
                                .replace("${start}", s)
                                .replace("${end}", e)
                                .replace("${dd}", dto.getToArea())
                                .replace("${days}", d + "")));
            } else {
                listDTO.getFkList().add(new ExportNineWordDTO(false, false, false,
                        template1.replace("${name}", name)
                                .replace("${start}", s)
                                .replace("${dd}", dto.getToArea())
                                .replace("${days}", d + "")));
            }
        }
    }


    /**
     * 保留两位小数
     */
    private String formatTwoDecimal1225(String text) {
        return StringUtil.keepTwoDecimal(text);
    }


    private String formatTao1225(int count, BigDecimal totalArea) {
        String text = "有" + count + "套" + "房产，";
        // Both branches format the area the same way; only "共" is added when there is more than
        // one property, giving "有2套房产，共<area>平米；".
        if (count > 1) {
            text = text + "共"
                    + StringUtil.keepZeroDecimal(formatTwoDecimal1225(totalArea.toPlainString()))
                    + "平米；";
        } else {
            text = text + StringUtil.keepZeroDecimal(formatTwoDecimal1225(totalArea.toPlainString())) + "平米；";
        }
        return text;
    }


    private String boldColumnForHN(List<String> listForBold, ExportNineWordDTO exportNineWord, String oh, String id, String type) {
        // A non-empty type is appended to id before the lookup, so the same id can carry a
        // separate bold setting per type.
        if (StringUtils.isNotEmpty(type)) id = id + type;
        return boldColumnForHN(listForBold, exportNineWord, oh, id);
    }


    private String boldColumnForHN(List<String> listForBold, ExportNineWordDTO exportNineWord, String oh, String id) {
        String amount;
        // A bold id returns the placeholder "TFKJ_amount" and records it with the real text oh in
        // the bold list. Otherwise oh is returned unchanged.
        if (listForBold.contains(id)) {
            amount = "TFKJ_amount";
            exportNineWord.getBoldList().add(new ExportNineWordBoldDTO(amount, oh));
        } else amount = oh;
        return amount;
    }


    private List<String> formatPunctuateNew(List<String> list) {
        List<String> numberedList = new ArrayList<>();
        int index = 0;
        for (String x : list) {
            index++;
            if (list.size() > 0) {
                // Each entry gets a line break and a 1-based number, as "\r\n1. a". The result is
                // a new list and the input is unchanged.
                x = "\r\n" + index + ". " + x;
            } else {
                x = "\r\n" + x;
            }
            numberedList.add(x);
        }
        return numberedList;
    }


    /**
     * Numbers the rows in place and returns the same list. Unlike the search numbering above,
     * blank rows are numbered too, and a null content becomes "1. null".
     */
    private List<ExportNineWordDTO> formatPunctuateNineNew(List<ExportNineWordDTO> list) {
        int index = 0;
        for (ExportNineWordDTO exportNineWordDTO : list){
            String content = exportNineWordDTO.getContent();
            index++;
            if (list.size() > 0) {
                content = index + ". " + content;
            }
            exportNineWordDTO.setContent(content);
        }
        return list;
    }


    /////////////////////////////////////内容整理
    /**
     * 股票整理
     * @param dataMap 导出数据
     * @param clFlag 是否整理
     * @param tbList8GP 举报股票
     * @param fkList8GP 反馈中的股票
     * @param tbgpForHa 举报股票按索引分组的数据
     * @param fkgpForHa 反馈股票按索引分组的数据
     */
    private void contentEightMergeForNineGP(Map<String, Object> dataMap, boolean clFlag,
                                            List<CheckStockForHeNanDto> tbList8GP, List<CheckFbStockDto> fkList8GP,
                                            LinkedHashMap<String, List<ExportNineWordDTO>> tbgpForHa, LinkedHashMap<String, List<ExportNineWordDTO>> fkgpForHa,
                                            CheckCompareResultForHeNanDto compare) {
        // Does nothing when clFlag is false, so dataMap then gets no EightGP entry and no GP
        // flags. When it is true, tbList8GP, fkList8GP and compare must be non-null. The lists
        // held in tbgpForHa and fkgpForHa are changed in place by the alignment below.
        if (clFlag == true) {
            List<Integer> tbIndex = null;
            List<ExportNineWordDTO> tbExportWordDTO = null;
            List<Integer> fkIndex = null;
            List<ExportNineWordDTO> fkExportWordDTO = null;

            LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMap = new LinkedHashMap<>();
            LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMap = new LinkedHashMap<>();

            // 专门存放 举报数据索引和反馈数据索引
            LinkedHashSet<String> allKey = new LinkedHashSet<>();
            // 要排序需要放在 ExportNineWordDTO 对象中
            ArrayList<ExportNineWordDTO> sortDTOS = new ArrayList<>();
            // 获取 举报数据的索引整体字符串来排序
            for (Map.Entry<String, List<ExportNineWordDTO>> entry : tbgpForHa.entrySet()) {
                String sortNum = getKeySortResult(entry);
                // The map key is carried in content and the sort value in the array, so the key
                // can be read back after sorting.
                sortDTOS.add(new ExportNineWordDTO(false, false, entry.getKey(), new String[]{sortNum}));
            }
            // 获取 反馈数据的索引整体字符串来排序
            for (Map.Entry<String, List<ExportNineWordDTO>> entry : fkgpForHa.entrySet()) {
                String sortNum = getKeySortResult(entry);
                sortDTOS.add(new ExportNineWordDTO(false, false, entry.getKey(), new String[]{sortNum}));
            }

            // 对这个索引集合进行排序
            List<ExportNineWordDTO> sorted = sorted(sortDTOS);
            // 去重获取 索引顺序
            for (ExportNineWordDTO nineWordDTO : sorted) {
                // A key present in both maps is in sortDTOS twice. The set keeps only its first
                // position in sorted order, so each key gets one table section.
                allKey.add(nineWordDTO.getContent());
            }
            /*
                将举报和反馈中另一边缺少的索引数据进行填充透明行
             */
            for (String key : allKey) {
                // 这对索引之间的关系数据
                tbIndex = new ArrayList<>();
                tbExportWordDTO = new ArrayList<>();
                fkIndex = new ArrayList<>();
                fkExportWordDTO = new ArrayList<>();

                // 对应的索引对应的数据
                List<ExportNineWordDTO> tbValue = tbgpForHa.get(key);
                List<ExportNineWordDTO> fkValue = fkgpForHa.get(key);

                // Only one side has rows for this key. The other side gets the same number of
                // transparent blank rows, so both sections keep equal height.
                if ((fkValue == null || fkValue.isEmpty()) && tbValue != null && !tbValue.isEmpty()) {
                    fkValue = new ArrayList<>();
                    for (ExportNineWordDTO dto : tbValue) {
                        ExportNineWordDTO fkDto = new ExportNineWordDTO();
                        fkDto.setTransparent(true);
                        fkDto.setContent("");
                        fkValue.add(fkDto);
                    }
                } else if ((tbValue == null || tbValue.isEmpty()) && fkValue != null && !fkValue.isEmpty()) {
                    tbValue = new ArrayList<>();
                    for (ExportNineWordDTO dto : fkValue) {
                        ExportNineWordDTO tbDto = new ExportNineWordDTO();
                        tbDto.setTransparent(true);
                        tbDto.setContent("");
                        tbValue.add(tbDto);
                    }
                } else {
                        // Pass one walks the report rows, held here in fkExportNineWordDTO despite
                        // the name, and looks for a feedback row with the same keyword that is not
                        // yet used. ifMerge marks a row as used, so two equal report keywords
                        // cannot pair with one feedback row.
                        for (int i = 0; i < tbValue.size(); i++) {
                            boolean flag = false;
                            ExportNineWordDTO fkExportNineWordDTO = tbValue.get(i);
                            for (int j = 0; j < fkValue.size(); j++) {
                                ExportNineWordDTO tbExportNineWordDTO = fkValue.get(j);
                                if (fkExportNineWordDTO == null) {
                                    continue;
                                } else if (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord())
                                        && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()) &&
                                        !tbExportNineWordDTO.getIfMerge() && !fkExportNineWordDTO.getIfMerge()) {
                                    flag = true;
                                    fkExportNineWordDTO.setIfMerge(true);
                                    tbExportNineWordDTO.setIfMerge(true);
                                    break;
                                } else if (StringUtils.isEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isEmpty(fkExportNineWordDTO.getKeyWord())) {
                                    // Two rows with empty keywords pair without being marked, so
                                    // one blank feedback row can stand for any number of blank
                                    // report rows.
                                    flag = true;
                                    break;
                                }
                            }
                            // No partner was found. Remember the report position and a blank
                            // feedback row carrying the report keyword, so pass two sees that row
                            // as matched rather than inserting a mirror row.
                            if (!flag) {
                                fkIndex.add(i);
                                ExportNineWordDTO dto = new ExportNineWordDTO();
                                dto.setKeyWord(fkExportNineWordDTO.getKeyWord());
                                dto.setTransparent(true);
                                dto.setContent("");
                                fkExportWordDTO.add(dto);
                            }
                        }

                        // Indices are ascending, so inserting each placeholder at its report
                        // position shifts later rows by the right amount. Example: report A,B,C
                        // and feedback A,C give feedback A,(B),C.
                        for (int i = 0; i < fkIndex.size(); i++) {
                            fkValue.add(fkIndex.get(i), fkExportWordDTO.get(i));
                        }
                        // Clear the marks so pass two starts fresh; marks left from pass one would
                        // block every pairing.
                        tbValue.forEach(e -> {
                            e.setIfMerge(false);
                        });
                        fkValue.forEach(e -> {
                            e.setIfMerge(false);
                        });

                        // Pass two mirrors pass one from the feedback side, adding blank report
                        // rows for feedback keywords still without a partner. Example: report A
                        // and feedback B become report A,(B) and feedback (A),B, two rows each.
                        for (int i = 0; i < fkValue.size(); i++) {
                            boolean flag = false;
                            ExportNineWordDTO tbExportNineWordDTO = fkValue.get(i);
                            for (int j = 0; j < tbValue.size(); j++) {
                                ExportNineWordDTO fkExportNineWordDTO = tbValue.get(j);
                                if (tbExportNineWordDTO == null) {
                                    continue;
                                }
                                if (fkExportNineWordDTO == null) {
                                    continue;
                                } else if (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord())
                                        && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()) &&
                                        !fkExportNineWordDTO.getIfMerge() && !tbExportNineWordDTO.getIfMerge()) {
                                    flag = true;
                                    tbExportNineWordDTO.setIfMerge(true);
                                    fkExportNineWordDTO.setIfMerge(true);
                                    break;
                                } else if (StringUtils.isEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isEmpty(fkExportNineWordDTO.getKeyWord())) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) {
                                tbIndex.add(i);
                                ExportNineWordDTO dto = new ExportNineWordDTO();
                                dto.setKeyWord(tbExportNineWordDTO.getKeyWord());
                                dto.setTransparent(true);
                                dto.setContent("");
                                tbExportWordDTO.add(dto);
                            }
                        }

                        for (int i = 0; i < tbIndex.size(); i++) {
                            tbValue.add(tbIndex.get(i), tbExportWordDTO.get(i));
                        }
                        // Clear the marks again so none reach the exported rows.
                        tbValue.forEach(e -> {
                            e.setIfMerge(false);
                        });
                        fkValue.forEach(e -> {
                            e.setIfMerge(false);
                        });
                    }

                // 进行填充  最后结果返回两个map集合
                // 举报中的8大类所有的数据 索引填充
                tbLinkedHashMap.put(key, tbValue);
                // 反馈中的8大类所有的数据 索引填充
                fkLinkedHashMap.put(key, fkValue);
            }

            //////////////////////////////////////////////股票
            // 存放举报数据所有的股票
            List<ExportNineWordDTO> tbFinalList = Lists.newArrayList();
            // 存放反馈数据所有的股票
            List<ExportNineWordDTO> fkFinalList = Lists.newArrayList();

            // 获取举报数据所有的股票
            for (Map.Entry<String, List<ExportNineWordDTO>> tbEntry : tbLinkedHashMap.entrySet()) {
                // Sections are joined in the sorted key order kept by the LinkedHashMap.
                tbFinalList.addAll(tbEntry.getValue());
            }

            // 存放反馈数据所有的股票
            for (Map.Entry<String, List<ExportNineWordDTO>> fkEntry : fkLinkedHashMap.entrySet()) {
                fkFinalList.addAll(fkEntry.getValue());
            }

            // 说明内容中含股票的一段追加到表格末尾
            if (StringUtils.isNotEmpty(compare.getSubMoneyContent())) {

                String subMoneyContent = "";
                String subMoneyContents = compare.getSubMoneyContent();
                // Split on the full-width comma. When several segments mention stocks, the last
                // one wins.
                String[] split = subMoneyContents.split("，");
                for (int i = 0; i < split.length; i++) {
                    if (StringUtils.isNotEmpty(split[i]) && split[i].contains("股票")) {
                        subMoneyContent = split[i];
                    }
                }
                if (StringUtils.isNotEmpty(subMoneyContent)) {
                    // 为空表格填充
                    tbFinalList.add(new ExportNineWordDTO(false, ""));
                    // Three rows are added to each side so both columns stay the same length: two
                    // blank rows, then the report cell left transparent beside the feedback cell
                    // holding the text.
                    tbFinalList.add(new ExportNineWordDTO(false, ""));
                    ExportNineWordDTO tbDto = new ExportNineWordDTO(false, "");
                    tbDto.setTransparent(true);
                    tbFinalList.add(tbDto);


                    fkFinalList.add(new ExportNineWordDTO(false, ""));
                    fkFinalList.add(new ExportNineWordDTO(false, ""));
                    // The text is indented by two ideographic spaces.
                    fkFinalList.add(new ExportNineWordDTO(true, false, "\u3000\u3000" + subMoneyContent));
                }
            }
            // The flags follow the raw input lists, not the grouped maps.
            if(!fkList8GP.isEmpty() && !tbList8GP.isEmpty()){
                // 就是不为空的情况  我们设置回复的状态位 false
                dataMap.put("sEightGPFlag", false);
                dataMap.put("rEightGPFlag", false);
            }
            // 哪一边为空，就以“无此类情况”填充那一边
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            exportNineWordDTO.setBold(false);
            exportNineWordDTO.setContent("无此类情况");
            exportNineWordDTO.setVerticalCenter(true);
            if (fkList8GP.isEmpty() && !tbList8GP.isEmpty()) {
                // Every feedback row, including any appended note rows, takes all copied
                // properties of the "无此类情况" row (content, transparency, keyword and the rest), so
                // the empty column reads as one block.
                fkFinalList.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                dataMap.put("sEightGPFlag", true);
                dataMap.put("rEightGPFlag", false);
            } else if (!fkList8GP.isEmpty() && tbList8GP.isEmpty()) {
                tbFinalList.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                dataMap.put("rEightGPFlag", true);
                dataMap.put("sEightGPFlag", false);
            } else if (fkList8GP.isEmpty() && tbList8GP.isEmpty()) {
                // Both sides are empty: five rows per side, all one shared instance, so changing
                // one changes all ten.
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);

                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                dataMap.put("sEightGPFlag", true);
                dataMap.put("rEightGPFlag", true);
            }
            // The report list goes under reportEightGP and the feedback list under searchEightGP,
            // matching rEightGPFlag and sEightGPFlag.
            HashMap<String, List<ExportNineWordDTO>> map = new HashMap<>();
            map.put("reportEightGP", tbFinalList);
            map.put("searchEightGP", fkFinalList);
            dataMap.put("EightGP", map);
        }
    }


    /**
     * 基金整理
     * @param dataMap 导出数据
     * @param clFlag 是否整理
     * @param tbList8JJ 举报基金
     * @param fkList8JJ 反馈中的基金
     * @param tbJjForHa 举报基金按索引分组的数据
     * @param fkJjForHa 反馈基金按索引分组的数据
     */
    private void contentEightMergeForNineJJ(Map<String, Object> dataMap, boolean clFlag, List<CheckFundForHeNanDto> tbList8JJ,
                                            List<CheckFbStockDto> fkList8JJ, LinkedHashMap<String, List<ExportNineWordDTO>> tbJjForHa,
                                            LinkedHashMap<String, List<ExportNineWordDTO>> fkJjForHa, CheckCompareResultForHeNanDto compare) {
        // Fund counterpart of contentEightMergeForNineGP with the same rules. Nothing happens when
        // clFlag is false, tbList8JJ, fkList8JJ and compare must be non-null, and the lists in
        // tbJjForHa and fkJjForHa are changed in place.
        if (clFlag == true) {
            List<Integer> tbIndex = new ArrayList<>();
            List<ExportNineWordDTO> tbExportWordDTO = new ArrayList<>();
            List<Integer> fkIndex = new ArrayList<>();
            List<ExportNineWordDTO> fkExportWordDTO = new ArrayList<>();

            LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMap = new LinkedHashMap<>();
            LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMap = new LinkedHashMap<>();
            // 专门存放 举报数据索引和反馈数据索引
            LinkedHashSet<String> allKey = new LinkedHashSet<>();
            // 要排序需要放在 ExportNineWordDTO 对象中
            ArrayList<ExportNineWordDTO> sortDTOS = new ArrayList<>();
            // 获取 举报数据的索引整体字符串来排序
            for (Map.Entry<String, List<ExportNineWordDTO>> entry : tbJjForHa.entrySet()) {
                String sortNum = getKeySortResult(entry);
                // The map key is carried in content and the sort value in the array, so the key
                // can be read back after sorting.
                sortDTOS.add(new ExportNineWordDTO(false, false, entry.getKey(), new String[]{sortNum}));
            }
            // 获取 反馈数据的索引整体字符串来排序
            for (Map.Entry<String, List<ExportNineWordDTO>> entry : fkJjForHa.entrySet()) {
                String sortNum = getKeySortResult(entry);
                sortDTOS.add(new ExportNineWordDTO(false, false, entry.getKey(), new String[]{sortNum}));
            }

            // 对这个索引集合进行排序
            List<ExportNineWordDTO> sorted = sorted(sortDTOS);
            // 去重获取 索引顺序
            for (ExportNineWordDTO nineWordDTO : sorted) {
                // A key found in both maps keeps only its first sorted position.
                allKey.add(nineWordDTO.getContent());
            }

            /*
                将举报和反馈中另一边缺少的索引数据进行填充透明行
             */
            for (String key : allKey) {

                // 这对索引之间的关系数据
                tbIndex = new ArrayList<>();
                tbExportWordDTO = new ArrayList<>();
                fkIndex = new ArrayList<>();
                fkExportWordDTO = new ArrayList<>();

                // 对应的索引对应的数据
                List<ExportNineWordDTO> tbValue = tbJjForHa.get(key);
                List<ExportNineWordDTO> fkValue = fkJjForHa.get(key);

                // Only one side has rows for this key. The other side gets as many transparent
                // blank rows, so both sections keep equal height.
                if ((fkValue == null || fkValue.isEmpty()) && tbValue != null && !tbValue.isEmpty()) {
                    fkValue = new ArrayList<>();
                    for (ExportNineWordDTO dto : tbValue) {
                        ExportNineWordDTO fkDto = new ExportNineWordDTO();
                        fkDto.setTransparent(true);
                        fkDto.setContent("");
                        fkValue.add(fkDto);
                    }
                } else if ((tbValue == null || tbValue.isEmpty()) && fkValue != null && !fkValue.isEmpty()) {
                    tbValue = new ArrayList<>();
                    for (ExportNineWordDTO dto : fkValue) {
                        ExportNineWordDTO tbDto = new ExportNineWordDTO();
                        tbDto.setTransparent(true);
                        tbDto.setContent("");
                        tbValue.add(tbDto);
                    }
                } else {
                        // Pass one: each report row looks for an unused feedback row with the same
                        // keyword. Rows with empty keywords on both sides pair without being
                        // marked.
                        for (int i = 0; i < tbValue.size(); i++) {
                            boolean flag = false;
                            ExportNineWordDTO fkExportNineWordDTO = tbValue.get(i);
                            for (int j = 0; j < fkValue.size(); j++) {
                                ExportNineWordDTO tbExportNineWordDTO = fkValue.get(j);
                                if (fkExportNineWordDTO == null) {
                                    continue;
                                } else if (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord())
                                        && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()) &&
                                        !tbExportNineWordDTO.getIfMerge() && !fkExportNineWordDTO.getIfMerge()) {
                                    flag = true;
                                    fkExportNineWordDTO.setIfMerge(true);
                                    tbExportNineWordDTO.setIfMerge(true);
                                    break;
                                } else if (StringUtils.isEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isEmpty(fkExportNineWordDTO.getKeyWord())) {
                                    flag = true;
                                    break;
                                }
                            }
                            // No partner was found. Queue a blank feedback row at this report
                            // position, carrying the report keyword so pass two treats it as
                            // matched.
                            if (!flag) {
                                fkIndex.add(i);
                                ExportNineWordDTO dto = new ExportNineWordDTO();
                                dto.setKeyWord(fkExportNineWordDTO.getKeyWord());
                                dto.setTransparent(true);
                                dto.setContent("");
                                fkExportWordDTO.add(dto);
                            }
                        }

                        // 内容循环插入
                        for (int i = 0; i < fkIndex.size(); i++) {
                            // Ascending indices keep later insert positions correct. Example:
                            // report A,B,C and feedback A,C give feedback A,(B),C.
                            fkValue.add(fkIndex.get(i), fkExportWordDTO.get(i));
                        }
                        // 重置合并标记
                        tbValue.forEach(e -> {
                            // Clear the marks from pass one before pass two.
                            e.setIfMerge(false);
                        });
                        fkValue.forEach(e -> {
                            e.setIfMerge(false);
                        });

                        // Pass two adds blank report rows for feedback keywords still unmatched.
                        // Example: report A and feedback B end as report A,(B) and feedback (A),B.
                        for (int i = 0; i < fkValue.size(); i++) {
                            boolean flag = false;
                            ExportNineWordDTO tbExportNineWordDTO = fkValue.get(i);
                            for (int j = 0; j < tbValue.size(); j++) {
                                ExportNineWordDTO fkExportNineWordDTO = tbValue.get(j);
                                if (tbExportNineWordDTO == null) {
                                    continue;
                                }
                                if (fkExportNineWordDTO == null) {
                                    continue;
                                } else if (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord())
                                        && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()) &&
                                        !fkExportNineWordDTO.getIfMerge() && !tbExportNineWordDTO.getIfMerge()) {
                                    flag = true;
                                    tbExportNineWordDTO.setIfMerge(true);
                                    fkExportNineWordDTO.setIfMerge(true);
                                    break;
                                } else if (StringUtils.isEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isEmpty(fkExportNineWordDTO.getKeyWord())) {
                                    flag = true;
                                    break;
                                }
                            }
                            if (!flag) {
                                tbIndex.add(i);
                                ExportNineWordDTO dto = new ExportNineWordDTO();
                                dto.setKeyWord(tbExportNineWordDTO.getKeyWord());
                                dto.setTransparent(true);
                                dto.setContent("");
                                tbExportWordDTO.add(dto);
                            }
                        }
                        // 内容循环插入
                        for (int i = 0; i < tbIndex.size(); i++) {
                            tbValue.add(tbIndex.get(i), tbExportWordDTO.get(i));
                        }
                        // Clear the marks so none reach the exported rows.
                        tbValue.forEach(e -> {
                            e.setIfMerge(false);
                        });
                        fkValue.forEach(e -> {
                            e.setIfMerge(false);
                        });
                    }

                // 进行填充  最后结果返回两个map集合
                // 举报中的8类所有的数据 索引填充
                tbLinkedHashMap.put(key, tbValue);
                // 反馈中的8类所有的数据 索引填充
                fkLinkedHashMap.put(key, fkValue);

            }

            //////////////////////////////////////////////基金
            List<ExportNineWordDTO> tbFinalList = Lists.newArrayList();
            List<ExportNineWordDTO> fkFinalList = Lists.newArrayList();

            for (Map.Entry<String, List<ExportNineWordDTO>> tbEntry : tbLinkedHashMap.entrySet()) {
                tbFinalList.addAll(tbEntry.getValue());
            }

            for (Map.Entry<String, List<ExportNineWordDTO>> fkEntry : fkLinkedHashMap.entrySet()) {
                fkFinalList.addAll(fkEntry.getValue());
            }

            // 说明内容中含基金的一段追加到表格末尾
            if (StringUtils.isNotEmpty(compare.getSubMoneyContent())) {

                String subMoneyContent = "";
                String subMoneyContents = compare.getSubMoneyContent();
                // Split on the full-width comma. The last segment that mentions funds wins.
                String[] split = subMoneyContents.split("，");
                for (int i = 0; i < split.length; i++) {
                    if (StringUtils.isNotEmpty(split[i]) && split[i].contains("基金")) {
                        subMoneyContent = split[i];
                    }
                }
                if (StringUtils.isNotEmpty(subMoneyContent)) {
                    // 为空表格填充
                    tbFinalList.add(new ExportNineWordDTO(false, ""));
                    // Both sides grow by three rows, the last being a transparent report cell
                    // beside the indented note.
                    tbFinalList.add(new ExportNineWordDTO(false, ""));
                    ExportNineWordDTO tbDto = new ExportNineWordDTO(false, "");
                    tbDto.setTransparent(true);
                    tbFinalList.add(tbDto);


                    fkFinalList.add(new ExportNineWordDTO(false, ""));
                    fkFinalList.add(new ExportNineWordDTO(false, ""));
                    fkFinalList.add(new ExportNineWordDTO(true, false, "\u3000\u3000" + subMoneyContent));
                }
            }
            // 就是不为空的情况  我们设置回复的状态位 false
            if(!fkList8JJ.isEmpty() && !tbList8JJ.isEmpty()){
                dataMap.put("sEightJJFlag", false);
                dataMap.put("rEightJJFlag", false);
            }
            // 哪一边为空，就以“无此类情况”填充那一边
            ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
            exportNineWordDTO.setBold(false);
            exportNineWordDTO.setContent("无此类情况");
            exportNineWordDTO.setVerticalCenter(true);
            // The empty side is overwritten row by row with the "无此类情况" properties, appended note
            // rows included.
            if (fkList8JJ.isEmpty() && !tbList8JJ.isEmpty()) {
                fkFinalList.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                dataMap.put("sEightJJFlag", true);
                dataMap.put("rEightJJFlag", false);
            } else if (!fkList8JJ.isEmpty() && tbList8JJ.isEmpty()) {
                tbFinalList.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                dataMap.put("rEightJJFlag", true);
                dataMap.put("sEightJJFlag", false);
            } else if (fkList8JJ.isEmpty() && tbList8JJ.isEmpty()) {
                // Five rows per side, all one shared instance.
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);
                tbFinalList.add(exportNineWordDTO);

                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                fkFinalList.add(exportNineWordDTO);
                dataMap.put("sEightJJFlag", true);
                dataMap.put("rEightJJFlag", true);
            }
            // reportEightJJ holds the report list and searchEightJJ the feedback list, matching
            // rEightJJFlag and sEightJJFlag.
            HashMap<String, List<ExportNineWordDTO>> map = new HashMap<>();
            map.put("reportEightJJ", tbFinalList);
            map.put("searchEightJJ", fkFinalList);
            dataMap.put("EightJJ", map);
        }
    }


    /**
     * Aligns insurance rows of the report side (tb) and search side (fk) so equal rows sit
     * opposite each other. Missing rows become transparent blanks. The result is stored under
     * "EightBX" in dataMap. Nothing happens when clFlag is false.
     */
    private void contentEightMergeForNineBX(Map<String, Object> dataMap, boolean clFlag, List<CheckInsuranceForHeNanDto> tbList8BX, List<CheckFbInsuranceDto> fkList8BX,
                                            LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMapBX, LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMapBX,
                                            CheckCompareResultForHeNanDto compare) {
        if (clFlag) {
            List<Integer> tbIndex = null;
            List<ExportNineWordDTO> tbExportWordDTO = null;
            List<Integer> fkIndex = null;
            List<ExportNineWordDTO> fkExportWordDTO = null;

            LinkedHashMap<String, List<ExportNineWordDTO>> tbLinkedHashMapNew = new LinkedHashMap<>();
            LinkedHashMap<String, List<ExportNineWordDTO>> fkLinkedHashMapNew = new LinkedHashMap<>();
            ExportNineWordDTO tbExportNineWordDTO;
            ExportNineWordDTO fkExportNineWordDTO;
            LinkedHashSet<String> allKey = new LinkedHashSet<>();
            String sortNum;
            List<ExportNineWordDTO> sortDTOS = new ArrayList<>();
            for (Map.Entry<String, List<ExportNineWordDTO>> entry : tbLinkedHashMapBX.entrySet()) {
                sortNum = getKeySortResult(entry);
                sortDTOS.add(new ExportNineWordDTO(false, false, entry.getKey(), new String[]{sortNum}));
            }

            for (Map.Entry<String, List<ExportNineWordDTO>> entry : fkLinkedHashMapBX.entrySet()) {
                sortNum = getKeySortResult(entry);
                sortDTOS.add(new ExportNineWordDTO(false, false, entry.getKey(), new String[]{sortNum}));
            }
            // sorted() orders keys by the rank from getKeySortResult. The LinkedHashSet keeps that
            // order and drops the second copy of a key that exists in both maps.
            List<ExportNineWordDTO> sorted = sorted(sortDTOS);
            for (ExportNineWordDTO nineWordDTO : sorted) {
                allKey.add(nineWordDTO.getContent());
            }

            for (String key : allKey) {
                tbIndex = new ArrayList<>();
                tbExportWordDTO = new ArrayList<>();
                fkIndex = new ArrayList<>();
                fkExportWordDTO = new ArrayList<>();
                List<ExportNineWordDTO> tbValue = tbLinkedHashMapBX.get(key);
                List<ExportNineWordDTO> fkValue = fkLinkedHashMapBX.get(key);
                // Reached when the search side has rows, or the report side has none. Otherwise
                // the report side has rows and the search side is null or empty, and the else
                // branch pads the search side.
                if ((fkValue != null && !fkValue.isEmpty()) || tbValue == null || tbValue.isEmpty()) {
                    // This branch runs when both sides have rows or both are empty. The else
                    // branch covers a report side that is null or empty against a non-empty search
                    // side.
                    if ((tbValue != null && !tbValue.isEmpty()) || fkValue == null || fkValue.isEmpty()) {
                        for (int i = 0; i < tbValue.size(); i++) {
                            boolean flag = false;
                            fkExportNineWordDTO = tbValue.get(i);
                            for (int j = 0; j < fkValue.size(); j++) {
                                tbExportNineWordDTO = fkValue.get(j);
                                if (fkExportNineWordDTO != null) {
                                    // A row pairs with at most one unmerged row of the same
                                    // non-empty keyword. With duplicates, two "A" rows pair with
                                    // two "A" rows and a third "A" gets a blank.
                                    if (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord())
                                            && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()) && !tbExportNineWordDTO.getIfMerge() && !fkExportNineWordDTO.getIfMerge()) {
                                        flag = true;
                                        fkExportNineWordDTO.setIfMerge(true);
                                        tbExportNineWordDTO.setIfMerge(true);
                                        break;
                                    } else {
                                        // Two rows with empty keywords count as a match, but
                                        // neither is marked merged. Such rows are never padded and
                                        // can match repeatedly.
                                        if (StringUtils.isEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isEmpty(fkExportNineWordDTO.getKeyWord())) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!flag) {
                                fkIndex.add(i);
                                ExportNineWordDTO dto = new ExportNineWordDTO();
                                dto.setKeyWord(fkExportNineWordDTO.getKeyWord());
                                // The blank keeps the report row's keyword, so in the second pass
                                // it pairs with that row and is not padded again.
                                dto.setTransparent(true);
                                dto.setContent("");
                                fkExportWordDTO.add(dto);
                            }
                        }
                        for (int i = 0; i < fkIndex.size(); i++) {
                            // Ascending indices make each blank land at the same position as its
                            // unmatched report row. For example, report [A,B,C] against search [C]
                            // inserts blanks at 0 and 1, giving [_A,_B,C]. This changes the list
                            // held in fkLinkedHashMapBX in place, so that list must be mutable.
                            fkValue.add(fkIndex.get(i), fkExportWordDTO.get(i));
                        }
                        // Reset the merge flags before the second pass. Otherwise rows paired in
                        // the first pass could not pair again and would get extra blanks.
                        tbValue.forEach(e -> e.setIfMerge(false));
                        fkValue.forEach(e -> e.setIfMerge(false));
                        //为查询侧未匹配的项目在被查侧补空行
                        for (int i = 0; i < fkValue.size(); i++) {
                            boolean flag = false;
                            tbExportNineWordDTO = fkValue.get(i);
                            for (int j = 0; j < tbValue.size(); j++) {
                                fkExportNineWordDTO = tbValue.get(j);
                                if (tbExportNineWordDTO != null && fkExportNineWordDTO != null) {
                                    if (StringUtils.isNotEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isNotEmpty(fkExportNineWordDTO.getKeyWord())
                                            && tbExportNineWordDTO.getKeyWord().equals(fkExportNineWordDTO.getKeyWord()) && !fkExportNineWordDTO.getIfMerge() && !tbExportNineWordDTO.getIfMerge()) {
                                        flag = true;
                                        tbExportNineWordDTO.setIfMerge(true);
                                        fkExportNineWordDTO.setIfMerge(true);
                                        break;
                                    } else {
                                        if (StringUtils.isEmpty(tbExportNineWordDTO.getKeyWord()) && StringUtils.isEmpty(fkExportNineWordDTO.getKeyWord())) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (!flag) {
                                tbIndex.add(i);
                                ExportNineWordDTO dto = new ExportNineWordDTO();
                                dto.setKeyWord(tbExportNineWordDTO.getKeyWord());
                                dto.setTransparent(true);
                                dto.setContent("");
                                tbExportWordDTO.add(dto);
                            }
                        }
                        for (int i = 0; i < tbIndex.size(); i++) {
                            tbValue.add(tbIndex.get(i), tbExportWordDTO.get(i));
                        }
                        tbValue.forEach(e -> e.setIfMerge(false));
                        fkValue.forEach(e -> e.setIfMerge(false));
                    } else {//查询有 被查无
                        tbValue = new ArrayList<>();
                        for (ExportNineWordDTO dto : fkValue) {
                            ExportNineWordDTO tbDto = new ExportNineWordDTO();
                            tbDto.setTransparent(true);
                            tbDto.setContent("");
                            tbValue.add(tbDto);
                        }
                    }
                } else {//查询无 被查有
                    fkValue = new ArrayList<>();
                    for (ExportNineWordDTO dto : tbValue) {
                        ExportNineWordDTO fkDto = new ExportNineWordDTO();
                        fkDto.setTransparent(true);
                        fkDto.setContent("");
                        fkValue.add(fkDto);
                    }
                }
                tbLinkedHashMapNew.put(key, tbValue);
                fkLinkedHashMapNew.put(key, fkValue);
            }
            // Both new maps hold the same keys in the same order, so flattening them yields lists
            // that line up row for row.
            List<ExportNineWordDTO> tbFinalList = Lists.newArrayList();
            List<ExportNineWordDTO> fkFinalList = Lists.newArrayList();
            for (Map.Entry<String, List<ExportNineWordDTO>> tbEntry : tbLinkedHashMapNew.entrySet()) {
                tbFinalList.addAll(tbEntry.getValue());
            }
            for (Map.Entry<String, List<ExportNineWordDTO>> fkEntry : fkLinkedHashMapNew.entrySet()) {
                fkFinalList.addAll(fkEntry.getValue());
            }
            if (StringUtils.isNotEmpty(compare.getSubMoneyContent())) {
                String subMoneyContent = "";
                String subMoneyContents = compare.getSubMoneyContent();
                // This splits on the full-width comma. If several segments mention "保险", the last
                // one wins.
                String[] split = subMoneyContents.split("，");
                for (int i = 0; i < split.length; i++) {
                    if (StringUtils.isNotEmpty(split[i]) && split[i].contains("保险")) {
                        subMoneyContent = split[i];
                    }
                }
                if (StringUtils.isNotEmpty(subMoneyContent)) {
                    // The report side gets three rows for the search side's three, so both lists
                    // keep equal length. The third row is transparent because it stands opposite
                    // the text.
                    tbFinalList.add(new ExportNineWordDTO(false, ""));
                    tbFinalList.add(new ExportNineWordDTO(false, ""));
                    ExportNineWordDTO tbDto = new ExportNineWordDTO(false, "");
                    tbDto.setTransparent(true);
                    tbFinalList.add(tbDto);
                    fkFinalList.add(new ExportNineWordDTO(false, ""));
                    fkFinalList.add(new ExportNineWordDTO(false, ""));
                    // The two leading full-width spaces indent the text.
                    fkFinalList.add(new ExportNineWordDTO(true, false, "　　" + subMoneyContent));
                }
            }
            if (fkList8BX.isEmpty() || tbList8BX.isEmpty()) {
                ExportNineWordDTO exportNineWordDTO = new ExportNineWordDTO();
                exportNineWordDTO.setBold(false);
                exportNineWordDTO.setContent("无此类情况");
                exportNineWordDTO.setVerticalCenter(true);
                if (fkList8BX.isEmpty() && !tbList8BX.isEmpty()) {
                    // copyProperties overwrites every property of each row with the template's
                    // values, so keyword and transparency are replaced too. Every row on that side
                    // then reads "无此类情况".
                    fkFinalList.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                    // sEightBXFlag marks an empty search side and rEightBXFlag an empty report
                    // side. The two agree with the map keys set at the end.
                    dataMap.put("sEightBXFlag", true);
                    dataMap.put("rEightBXFlag", false);
                } else if (!fkList8BX.isEmpty() && tbList8BX.isEmpty()) {
                    tbFinalList.stream().forEach(e -> BeanUtils.copyProperties(exportNineWordDTO, e));
                    dataMap.put("rEightBXFlag", true);
                    dataMap.put("sEightBXFlag", false);
                } else if (fkList8BX.isEmpty() && tbList8BX.isEmpty()) {
                    // The same instance is added five times per side, so a later change to one of
                    // these rows shows in all ten.
                    tbFinalList.add(exportNineWordDTO);
                    tbFinalList.add(exportNineWordDTO);
                    tbFinalList.add(exportNineWordDTO);
                    tbFinalList.add(exportNineWordDTO);
                    tbFinalList.add(exportNineWordDTO);
                    fkFinalList.add(exportNineWordDTO);
                    fkFinalList.add(exportNineWordDTO);
                    fkFinalList.add(exportNineWordDTO);
                    fkFinalList.add(exportNineWordDTO);
                    fkFinalList.add(exportNineWordDTO);
                    dataMap.put("sEightBXFlag", true);
                    dataMap.put("rEightBXFlag", true);
                }
            } else {
                dataMap.put("sEightBXFlag", false);
                dataMap.put("rEightBXFlag", false);
            }
            HashMap<String, List<ExportNineWordDTO>> map = new HashMap<>();
            map.put("reportEightBX", tbFinalList);
            map.put("searchEightBX", fkFinalList);
            dataMap.put("EightBX", map);
        }
    }


    /**
     * Ranks a key by the first fragment it contains. Stock ranks 1-9, fund 10-18 and insure 19-27,
     * each group ordered as head, title, then relations. A null, empty or unmatched key gets "".
     * The rank is returned as a String.
     */
    private String getKeySortResult(Map.Entry<String, List<ExportNineWordDTO>> entry) {
        String sortNum = "";
        if (StringUtils.isNotEmpty(entry.getKey())) {
            if (entry.getKey().contains("stockHead")) {
                sortNum = "1";
            } else if (entry.getKey().contains("stockTitle")) {
                sortNum = "2";
            } else if (entry.getKey().contains("stock本人")) {
                sortNum = "3";
            } else if (entry.getKey().contains("stock丈夫")) {
                sortNum = "4";
            } else if (entry.getKey().contains("stock妻子")) {
                sortNum = "5";
            } else if (entry.getKey().contains("stock儿子")) {
                sortNum = "6";
            } else if (entry.getKey().contains("stock女儿")) {
                sortNum = "7";
            } else if (entry.getKey().contains("stock儿媳")) {
                sortNum = "8";
            } else if (entry.getKey().contains("stock女婿")) {
                sortNum = "9";
            } else if (entry.getKey().contains("fundHead")) {
                sortNum = "10";
            } else if (entry.getKey().contains("fundTitle")) {
                sortNum = "11";
            } else if (entry.getKey().contains("fund本人")) {
                sortNum = "12";
            } else if (entry.getKey().contains("fund丈夫")) {
                sortNum = "13";
            } else if (entry.getKey().contains("fund妻子")) {
                sortNum = "14";
            } else if (entry.getKey().contains("fund儿子")) {
                sortNum = "15";
            } else if (entry.getKey().contains("fund女儿")) {
                sortNum = "16";
            } else if (entry.getKey().contains("fund儿媳")) {
                sortNum = "17";
            } else if (entry.getKey().contains("fund女婿")) {
                sortNum = "18";
            } else if (entry.getKey().contains("insureHead")) {
                sortNum = "19";
            } else if (entry.getKey().contains("insureTitle")) {
                sortNum = "20";
            } else if (entry.getKey().contains("insure本人")) {
                sortNum = "21";
            } else if (entry.getKey().contains("insure丈夫")) {
                sortNum = "22";
            } else if (entry.getKey().contains("insure妻子")) {
                sortNum = "23";
            } else if (entry.getKey().contains("insure儿子")) {
                sortNum = "24";
            } else if (entry.getKey().contains("insure女儿")) {
                sortNum = "25";
            } else if (entry.getKey().contains("insure儿媳")) {
                sortNum = "26";
            } else if (entry.getKey().contains("insure女婿")) {
                sortNum = "27";
            }
        }
        return sortNum;
    }


    /**
     * Builds one descriptive sentence for a business record. Amounts are labelled in 万元. If no
     * state branch applies, the result is "".
     */
    private String getReportNineContent(CheckBusinessAfter2022Dto business, String forTax) {
        String relation = "";
        String content = "";
        if (StringUtils.isNotEmpty(business.getRelation())) {
            // Relation code "11" is never translated. It reads "其他人员" only when forTax is "1" and
            // stays empty otherwise.
            if (!"11".equals(business.getRelation())) {
                relation = TranslateExcelUtil.getCodeNameForCode("relation", business.getRelation());
            }
            if ("1".equals(forTax) && "11".equals(business.getRelation())) {
                relation = "其他人员";
            }
        }
        String t1 = digitalFormat(business.getRegisterCapital(), 2);
        String t2 = digitalFormat(business.getPersonalCapital(), 2);
        // A null proportion becomes "0". The "%" is stripped so digitalFormat can reformat the
        // number before "%" is added back.
        String t3 = business.getProportion() == null ? "0" : String.valueOf(business.getProportion()).replace("%", "");
        // Agency types 01, 02, 04 and 05 use "开办"; all others use "投资".
        String word = ("01".equals(business.getAgencyType()) || "02".equals(business.getAgencyType())
                || "04".equals(business.getAgencyType()) || "05".equals(business.getAgencyType())) ? "开办" : "投资";
        String logout = "2".equals(business.getRegisterType()) ? "（已注销）" : "";
        // Branch order matters. Shareholder plus position is checked first, then shareholder only,
        // then position only, then busType 4, then busType 1 with both states empty.
        if ("1".equals(business.getShareholderState()) && "1".equals(business.getPositionState())) {
            content += relation + business.getName() + word + business.getBusinessName();
            // busType 4 omits registered capital and busType 3 omits the proportion.
            if (!"4".equals(business.getBusType())) {
                content += "，注册资本" + t1 + "万元";
            }
            content += "，个人出资额" + t2 + "万元";
            if (!"3".equals(business.getBusType())) {
                content += "，出资比例" + digitalFormat(t3, 2) + "%";
            }
            content += "，并担任" + business.getPosition() + "职务" + logout;
        } else if ("1".equals(business.getShareholderState())) {
            content += relation + business.getName() + word + business.getBusinessName();
            if (!"4".equals(business.getBusType())) {
                content += "，注册资本" + t1 + "万元";
            }
            content += "，个人出资额" + t2 + "万元";
            if (!"3".equals(business.getBusType())) {
                content += "，出资比例" + digitalFormat(t3, 2) + "%";
            }
        } else if ("1".equals(business.getPositionState())) {
            content += relation + business.getName() + "担任" + business.getBusinessName() + business.getPosition() + "职务" + logout;
        } else if ("4".equals(business.getBusType())) {
            content += relation + business.getName() + "仅为" + business.getBusinessName() + "的实际控制人" + logout;
        } else if ("1".equals(business.getBusType())
                && StringUtils.isEmpty(business.getShareholderState()) && StringUtils.isEmpty(business.getPositionState())) {
            content += relation + business.getName() + word + business.getBusinessName() + logout;
            content += "，注册资本" + t1 + "万元" + "，个人出资额" + t2 + "万元" + "，出资比例" + digitalFormat(t3, 2) + "%";
        }
        return content;
    }


    /**
     * str为null时返回def，否则返回str
     */
    private String toStrNoNull(String str, String def) {
        return str == null ? def : str;
    }
}
