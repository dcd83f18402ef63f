package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckExportNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultKeyExtListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultKeyOpinionListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultKeyExtMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultKeyOpinionMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHyService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareService;
import com.telvirel.personalmatters.checkverify.service.zzb.IValidationForCheckService;
import com.telvirel.personalmatters.checkverify.util.BranchServiceManagerUtil;
import com.telvirel.personalmatters.checkverify.util.ExportNineWordUtils;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService, InitializingBean {

    private static Logger logger = LoggerFactory.getLogger(CheckAuditProcessServiceImpl.class);

    @Override
    public void afterPropertiesSet() throws Exception {
        // Registers this bean under the key from getVersion(), so the branch lookup in
        // BranchServiceManagerUtil resolves to it; overriding getVersion() changes that key.
        logger.debug("注入【" + getVersion() + "】" + this.getClass());
        System.out.println("注入【" + getVersion() + "】" + this.getClass());
        BranchServiceManagerUtil.putCheckAuditProcessService(getVersion(), this);
    }

    /**
     * Always the national (QuanGuo) version; this string is also written to resultMap as
     * "version".
     */
    public String getVersion() {
        return BranchVersionEnum.QuanGuo.getVersion();
    }


    public String noReportWord = "无此类情况";
    public String noSearchWord = "未查询到此类情况";
    public String noFKWord = "未发现此类情况";
    public String fkZJWord = "（该证件为年度集中填报后增加的证件）";
    public String thanWord = "此项需人工比对";
    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Autowired
    private CheckSpouseMapper checkSpouseMapper;

    @Autowired
    private CheckCompareResultKeyExtMapper checkCompareResultKeyExtMapper;

    @Autowired
    private CheckCompareResultKeyOpinionMapper checkCompareResultKeyOpinionMapper;

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    @Autowired
    private SysCodeMapper sysCodeMapper;

    @Autowired
    private CheckSchemeService checkSchemeService;

    @Autowired
    private CheckSystemSetupService checkSystemSetupService;

    @Autowired
    private CheckNameLiskeyService checkNameLiskeyService;

    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;

    @Autowired
    private SysCodeService sysCodeService;

    @Autowired
    private CheckBatchMapper checkBatchMapper;

    @Autowired
    private CheckSchemeMapper checkSchemeMapper;

    @Autowired
    private IValidationForCheckService validationStoreService;

    @Autowired
    private CheckCompareHyService checkCompareHyService;

    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    /**
     * Type "0" reads the random-check ext and opinion tables; any other value reads the key-check
     * ones.
     */
    private  void searchAuditProcessExtData(Map<String, Object> resultMap, String id, String type){
        Map<String,Object>  param  = new HashMap<>();
        param.put("resultId",id);
        if("0".equals(type)){
            param.put("table","t_check_compare_result_ext");
            param.put("table_opt","t_check_compare_result_opinion");
        }else{
            param.put("table","t_check_compare_result_key_ext");
            param.put("table_opt","t_check_compare_result_key_opinion");
        }
        // Both queries share this param map, so each ext query gets the opinion table name as
        // well, and the reverse.
        List<CheckCompareResultKeyExtListDto> exts  = checkCompareResultKeyExtMapper.getList(param);
        // Only the first ext row is used. When nothing is found an empty DTO and an empty list are
        // stored, so the view never gets null under these keys.
        if(exts!=null&&exts.size()>0){
            CheckCompareResultKeyExtListDto checkCompareResultKeyExtListDto  = exts.get(0);
            // checkResultStr stays unset when checkResult is null.
            if(checkCompareResultKeyExtListDto.getCheckResult()!=null){
                checkCompareResultKeyExtListDto.setCheckResultStr(String.valueOf(checkCompareResultKeyExtListDto.getCheckResult()));
            }
            resultMap.put("compareResultExt",checkCompareResultKeyExtListDto);
        }else{
            resultMap.put("compareResultExt",new CheckCompareResultKeyExtListDto());
        }
        List<CheckCompareResultKeyOpinionListDto>  ops  =  checkCompareResultKeyOpinionMapper.getList(param);
        if(ops!=null&&ops.size()>0){
            resultMap.put("compareResultOp", ops);
        }else{
            resultMap.put("compareResultOp",new ArrayList<>());
        }
    }

    /**
     * Fills resultMap in place. The caller must put "exportFlag" first; a missing value fails when
     * it is unboxed.
     */
    public void searchAuditProcessData(Map<String, Object> resultMap, String id, String basicId, String type, boolean isPatrol, boolean isChpt) {
        //查询比对结果
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("checkNameId", id);
        // Type "0" reads t_check_compare_result; any other value reads the key table.
        if("0".equals(type)){
            paramMap.put("tableName", "t_check_compare_result");
        }else{
            paramMap.put("tableName", "t_check_compare_result_key");
        }

        CheckCompareResultDto compareResultDto = checkAuditProcessMapper.getCompareResultById(paramMap);
        // A missing compare result becomes an empty DTO, so "compareResultDto" is always present
        // after this call.
        if (compareResultDto == null) {
            compareResultDto = new CheckCompareResultDto();
        }
        resultMap.put("compareResultDto", compareResultDto);
        resultMap.put("checkNameId",id);
        createAuditProcess(resultMap,id,basicId,type,isPatrol,isChpt);
        boolean exportFlag = (Boolean) resultMap.get("exportFlag");
        // The page view (not the Word export) runs the handleFkPage steps and appends the extra
        // result lines.
        if(!exportFlag){
            handleFkPage("searchOneX", "searchOne", resultMap);
            handleFkPage("searchTwoX", "searchTwo", resultMap);
            handleFkPage("searchThreeX", "searchThree", resultMap);
            handleFkPage("searchFourX", "searchFour", resultMap);
            handleFkPage("searchSevenX", "searchSeven", resultMap);
            handleFkPage("searchEightX", "searchEight", resultMap);
            handleFkPage("searchNineX", "searchNine", resultMap);
            List<String> resultList = (List<String>)resultMap.get("resultList");
            // Lines under "appendText7408" go after the existing results.
            if(resultMap.containsKey("appendText7408")){
                List<String> appendText7408List = (List<String>)resultMap.get("appendText7408");
                resultList.addAll(appendText7408List);
            }
            // On the ZZB version the "compareResultHYForMe" sentence is appended last, with a full
            // stop added.
            if (BranchCache.isZZBVersion()&&resultMap.containsKey("compareResultHYForMe")){
                String hyForMe = resultMap.get("compareResultHYForMe").toString();
                resultList.add(hyForMe+"。");
            }
            resultMap.put("resultList",resultList);
        }else{
            // On export only the ZZB sentence is appended; the handleFkPage steps are skipped.
            if (BranchCache.isZZBVersion()){
                List<String> resultList = (List<String>)resultMap.get("resultList");
                if(resultMap.containsKey("compareResultHYForMe")){
                    String hyForMe = resultMap.get("compareResultHYForMe").toString();
                    resultList.add(hyForMe+"。");
                }
                resultMap.put("resultList",resultList);
            }
        }
    }

    @Override
    public Map<String, Object> searchDataForAuditProcess(String id, String basicId, String type, boolean isChpt) {

        Map<String, Object> resultMap = new HashMap<>();
        String unitId = AuthUtil.getUser().getOrgId();
        CheckSystemSetupPojo systemSetupPojo = checkSystemSetupService.getCheckSystemSetup(unitId);
        boolean isPatrol = false;
        String supervOrg = systemSetupPojo.getCheckSupervOrg();
        String relevantOrg = systemSetupPojo.getCheckRelevantOrg();
        String fileTitle =  systemSetupPojo.getCheckTitle();
        // Only type "1" checks for patrol. For other types the check-setup titles and orgs are
        // kept.
        if ("1".equals(type)) {
            isPatrol = isPatrol(id);
            if (isPatrol) {
                supervOrg = systemSetupPojo.getPatrolSupervOrg();
                relevantOrg = systemSetupPojo.getPatrolRelevantOrg();
                fileTitle = systemSetupPojo.getPatrolTitle();
            }
        }

        // Built after the patrol switch, so it uses the patrol org when one applies.
        String opinionsStr = relevantOrg + "处理意见";

        resultMap.put("version", getVersion());
        // Marks this as the page view. searchAuditProcessData needs this key.
        resultMap.put("exportFlag", false);
        searchAuditProcessData(resultMap,id,basicId,type,isPatrol,isChpt);
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto)resultMap.get("compareResultDto");

        List<String> compareResultNine4Shcl  = new ArrayList<>();
        // split removes the separator, so it is added back to every part after the first.
        // "A\n查询到本人B\n查询到本人C" gives ["A", "查询到本人B", "查询到本人C"]. Content without the separator stays
        // one item.
        String[] nineArr  = compareResultDto.getBusinessContent().split("\n查询到本人");
        if(nineArr.length>1){
            compareResultNine4Shcl.add(nineArr[0]);
            for(int i = 1; i < nineArr.length; i++){
                compareResultNine4Shcl.add("查询到本人"+nineArr[i]);
            }

        }else{
            compareResultNine4Shcl.add(compareResultDto.getBusinessContent());
        }
        resultMap.put("compareResultNine",compareResultNine4Shcl);
        // The compare service is looked up for the current branch on each call.
        CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
        List<String> remarks   = checkCompareService.getRemarks(id,type);
        resultMap.put("remarksList",remarks);
        resultMap.put("isPatrol", isPatrol);
        resultMap.put("SupervOrg", supervOrg);
        resultMap.put("RelevantOrg", relevantOrg);
        resultMap.put("fileTitle", fileTitle);
        resultMap.put("opinionsStr", opinionsStr);
        // Ext and opinion data are loaded only for the ShanXi and TianJin versions.
        if (BranchVersionEnum.ShanXi.getVersion().equals(BranchCache.version)||BranchVersionEnum.TianJin.getVersion().equals(BranchCache.version)) {
            searchAuditProcessExtData(resultMap, id, type);
        }
        return resultMap;
    }

    @Override
    public String searchDataForNineTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId,boolean patrolFlag, String exportType) throws Exception {

        String fileName;
        fileName = searchDataForTable(idList, idBasicIds, type, isChpt, batchId,exportType,patrolFlag);
        return fileName;
    }

    @Override
    public String searchDataForFiveTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId,String exportType) throws Exception {

        String fileName;

        // Only the first person decides the template for the whole list: exportType when hasMz is
        // true, otherwise "Five". Both lists must be non-empty.
        String basicId = idBasicIds.get(0);
        String nid = idList.get(0);
        if(checkCompareHyService.hasMz(nid,basicId,type)){
            fileName = searchDataForTable(idList, idBasicIds, type, isChpt, batchId, exportType, false);
        }else{
            fileName = searchDataForTable(idList, idBasicIds, type, isChpt, batchId,"Five",false);
        }
        return fileName;
    }

    @Override
    public String searchDataForElevenTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId) throws Exception {
        String fileName;
        fileName = searchDataForTable(idList,idBasicIds,type,isChpt,batchId,"Eleven",false);
        return fileName;
    }

    @Override
    public CheckExportNineDto getNineFileList(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId,boolean isExportChpt,String basePath,String exportType) throws Exception {
        boolean isPatrol = false;

        if ("0".equals(type)) {

            // For type "0" with both lists empty, every person in the batch is added to the
            // caller's lists, which are changed in place. Key checks with empty lists produce no
            // files.
            if (idList.size() == 0 && idBasicIds.size() == 0) {
                List<CheckRandomNameDto> checkRandomNameList = checkAuditProcessMapper.getCheckNameListByBatchId(batchId);
                if (!checkRandomNameList.isEmpty()) {
                    for (CheckRandomNameDto checkRandomNameDto : checkRandomNameList) {
                        idList.add(checkRandomNameDto.getId());
                        idBasicIds.add(checkRandomNameDto.getBasicId());
                    }
                }
            }
        }

        List<File> fileList = new ArrayList<>();

        Map<String, Object> paramMap = new HashMap<>();

        String unitId = AuthUtil.getUser().getOrgId();
        String unitName = AuthUtil.getUser().getOrgName();
        String typePath = "";
        String zipPath = "";
        if ("0".equals(type)) {
            paramMap.put("tableName", "t_check_name_list");
            typePath = "random";
        } else {
            paramMap.put("tableName", "t_check_name_list_key");
            typePath = "key";
        }

        CheckSystemSetupPojo checkSystemSetup = checkSystemSetupService.getCheckSystemSetup(unitId);

        // 导出路径
        String realPath = PathUtils.getClassPath();
        // The class path may be URL-encoded, e.g. %20 for a space, so it is decoded before use as
        // a file path.
        realPath = URLDecoder.decode(realPath, "utf-8");
        // The path is relative and is returned as filePath. The organisation name becomes a
        // directory level.
        String filePath = "static" + File.separator + "exportNine" + File.separator + unitName + File.separator + typePath;
        if(isExportChpt){
            zipPath = basePath;
        }else{
            zipPath = realPath + filePath;
        }
        // Deletes the whole target directory first, so earlier exports there are lost. With
        // isExportChpt this is the caller's basePath.
        FileUtils.delDirectory(zipPath);
        //生成文档列表
        for (int i = 0; i < idList.size(); i++) {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("version", getVersion());
            resultMap.put("exportFlag", true);
            String id = idList.get(i);
            String basicId = idBasicIds.get(i);
            // Patrol status is decided per person, so one export can mix patrol and check
            // templates. RelevantOrgHH is set only for patrol.
            if (isPatrol(id)) {
                // 标题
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
            } else {
                // 标题
                resultMap.put("fileTitle",  checkSystemSetup.getCheckTitle());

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
            if (isPatrol) {
                // The template name includes exportType; resolveTemplateFile rejects names that
                // resolve outside the preview directory.
                templateFile = resolveTemplateFile(realPath, "exportPatrol"+exportType+"Items.doc");
            } else {
                templateFile = resolveTemplateFile(realPath, "export"+exportType+"Items.doc");
            }

            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);

            String fileName;

            // 查询人员基本信息
            paramMap.put("id", id);
            CheckNameDto checkName = getCheckNameInfo(paramMap);
            resultMap.put("name", checkName.getName());
            resultMap.put("workUnit", checkName.getWorkUnit());
            resultMap.put("position", checkName.getPosition());
            // Position fallback: position if not blank and not "无"; else rank under the same rule;
            // else jobLevel.
            if (checkName.getPosition() == null || "".equals(checkName.getPosition()) || "无".equals(checkName.getPosition())) {
                if (checkName.getRank() == null || "".equals(checkName.getRank()) || "无".equals(checkName.getRank())) {
                    // 职级
                    resultMap.put("position", checkName.getJobLevel());
                } else {
                    resultMap.put("position", checkName.getRank());
                }
            } else {
                resultMap.put("position", checkName.getPosition());
            }
            //核查人员的年份
            resultMap.put("year", checkName.getYear());
            SimpleDateFormat sdf = CommonConstants.getInstance().getDateFormat();
            // The report date fields are set only when a report date exists. A date the format
            // cannot parse throws and stops the whole export.
            if (StringUtils.isNotEmpty(checkName.getReportDate())) {
                Date reportDate = sdf.parse(checkName.getReportDate());
                Calendar ca = Calendar.getInstance();
                ca.setTime(reportDate);
                resultMap.put("reportYear", String.valueOf(ca.get(Calendar.YEAR)));
                // Calendar.MONTH counts from zero, so March gives 2 and is stored as 3. Month and
                // day are stored as integers, the year as a string.
                resultMap.put("reportMonth", (ca.get(Calendar.MONTH)+1));
                resultMap.put("reportDay", ca.get(Calendar.DATE));
            }
            searchAuditProcessData(resultMap,id,basicId,type,isPatrol,isChpt);
            if(isExportChpt){
                if(isChpt){
                    fileName = checkName.getName() + "_" + checkName.getIdCard() + "_自动比对.doc";
                }else{
                    // totalResult 1, 2 and 3 add a suffix; any other value gives the plain
                    // name_idCard.doc.
                    if(resultMap.get("totalResult")!=null){
                        String totalResult = resultMap.get("totalResult").toString();
                        String suffix = "";
                        if("1".equals(totalResult)){
                            suffix = "_如实报告";
                        }else if("2".equals(totalResult)){
                            suffix = "_基本一致";
                        }else if("3".equals(totalResult)){
                            suffix = "_不一致";
                        }
                        fileName = checkName.getName() + "_" + checkName.getIdCard() + suffix+".doc";
                    }else{
                        fileName = checkName.getName() + "_" + checkName.getIdCard() + ".doc";
                    }
                }
            }else{
                // A 1-based sequence prefix keeps names apart, e.g. "3、name【idCard】.doc".
                fileName = (i+1)+"、"+checkName.getName()+ "【"+ checkName.getIdCard() +"】" +".doc";
            }
            formatWorkUnitMap(resultMap);
            // 当前年份
            Calendar calendar = Calendar.getInstance();
            resultMap.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
            // Every key in resultMap is passed to writeData, so any value stored above can reach
            // the template. HashMap iteration order is not fixed.
            resultMap.keySet().forEach(e -> ExportNineWordUtils.writeData(builder, resultMap, e));

            doc.save(zipPath + File.separator + fileName);
            FileUtils.setPermissions(zipPath + File.separator + fileName);
            fileList.add(new File(zipPath + File.separator + fileName));
        }
        CheckExportNineDto dto = new CheckExportNineDto();
        dto.setFileList(fileList);
        dto.setFilePath(filePath);
        dto.setZipPath(zipPath);
        return dto;
    }

    /**
     * Both paths are canonicalised before comparing, so a name containing ".." that leaves
     * realPath + "preview" throws IllegalArgumentException.
     */
    private static File resolveTemplateFile(String realPath, String templateName) throws IOException {
        File baseDir = new File(realPath + "preview").getCanonicalFile();
        File templateFile = new File(realPath + "preview/" + templateName);
        if (!templateFile.getCanonicalFile().toPath().startsWith(baseDir.toPath())) {
            throw new IllegalArgumentException("Invalid template: " + templateName);
        }
        return templateFile;
    }

    @Override
    public List<CheckRandomNameDto> getCheckNameListByBatchId(String type, String batchId) {

        // Type "0" lists random-check names; any other value lists key-check names.
        if ("0".equals(type)) {
            return checkAuditProcessMapper.getCheckNameListByBatchId(batchId);
        } else {
            return checkAuditProcessMapper.getCheckNameListKeyByBatchId(batchId);
        }
    }

    @Override
    public String getIsContrastById(Map<String, Object> param) {
        return checkAuditProcessMapper.getIsContrastById(param);
    }
}
