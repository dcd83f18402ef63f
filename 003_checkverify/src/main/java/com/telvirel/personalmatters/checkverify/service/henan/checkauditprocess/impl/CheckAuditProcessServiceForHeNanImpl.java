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
        appendText7408(paramMap,resultMap,checkBasicinfo);
    }

}
