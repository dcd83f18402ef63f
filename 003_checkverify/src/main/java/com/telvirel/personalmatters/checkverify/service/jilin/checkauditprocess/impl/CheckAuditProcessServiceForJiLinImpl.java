/*
 * Extends the base audit-process service for the JiLin branch: it adds extension and opinion
 * records to audit-process lookups, builds one Word document per checked person, zips those
 * documents, and writes the enterprise-investment text for the ninth item. searchDataForNineTable
 * calls getNineFileList to produce the documents and then zips them. getNineFileList fills a
 * placeholder map for each person and writes every key of that map into a template loaded fresh
 * with Aspose Words. getAuditNine chooses between the inherited 2022 builders and getAuditNineJL
 * by report year. Output files for one unit and check type share a single directory under the
 * class path, and that directory is cleared before a new export.
 */
package com.telvirel.personalmatters.checkverify.service.jilin.checkauditprocess.impl;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckExportNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultKeyExtListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultKeyOpinionListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultKeyExtMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultKeyOpinionMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameListPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;
import com.telvirel.personalmatters.checkverify.domain.jilin.checkauditprocess.mapper.CheckAuditProcessForJiLinMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare.impl.CheckCompareBusinessHandler;
import com.telvirel.personalmatters.checkverify.util.ExportNineWordUtils;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service bean whose collaborators are all field-injected; getVersion ties this
 * implementation to the JiLin branch version value.
 */
@Service
public class CheckAuditProcessServiceForJiLinImpl extends CheckAuditProcessServiceImpl {

    @Autowired
    private CheckSystemSetupService checkSystemSetupService;
    /**
     * One mapper serves both random and key checks, because callers pass the table names inside
     * the parameter map.
     */
    @Autowired
    private CheckCompareResultKeyExtMapper checkCompareResultKeyExtMapper;
    @Autowired
    private CheckCompareResultKeyOpinionMapper checkCompareResultKeyOpinionMapper;
    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;
    @Autowired
    private CheckAuditProcessForJiLinMapper checkAuditProcessForJiLinMapper;
    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;
    @Autowired
    private SysCodeService sysCodeService;
    @Autowired
    private CheckCompareMapper checkCompareMapper;
    @Autowired
    private CheckBatchMapper checkBatchMapper;
    @Autowired
    private CheckSchemeMapper checkSchemeMapper;
    /**
     * Decides whether a batch id refers to a random scheme rather than a check batch, which
     * changes where naming fields are read from.
     */
    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    /**
     * The same value is written into every exported document map under "version".
     */
    @Override
    public String getVersion() {
        return BranchVersionEnum.JiLin.getVersion();
    }

    /**
     * Keeps the base result and adds the "compareResultExt" and "compareResultOp" keys to that
     * same map.
     */
    @Override
    public Map<String, Object> searchDataForAuditProcess(String id, String basicId, String type, boolean isChpt){
        Map<String, Object> result = super.searchDataForAuditProcess(id, basicId, type,isChpt);
        buildCompareResExt(result, id, type);
        return result;
    }


    /**
     * Type "0" selects the random-check ext and opinion tables, and any other value, including
     * null, selects the key-check tables. Both keys are always set, so callers never see them
     * missing. The map passed in is mutated and also returned.
     */
    private Map<String, Object> buildCompareResExt(Map<String, Object> result, String id, String type){
        Map<String, Object> param = new HashMap<>();
        param.put("resultId", id);
        if("0".equals(type)){
            param.put("table", "t_check_compare_result_ext");
            param.put("table_opt", "t_check_compare_result_opinion");
        }else{
            param.put("table", "t_check_compare_result_key_ext");
            param.put("table_opt", "t_check_compare_result_key_opinion");
        }
        List<CheckCompareResultKeyExtListDto> exts =checkCompareResultKeyExtMapper.getList(param);
        // Only the first ext row is used, even if the query returns several.
        if(exts!=null && exts.size()>0){
            CheckCompareResultKeyExtListDto checkCompareResultKeyExtListDto = exts.get(0);
            // The numeric check result is copied into its string field only when present, so the
            // string field stays unset for a null result.
            if(checkCompareResultKeyExtListDto.getCheckResult()!=null){
                checkCompareResultKeyExtListDto.setCheckResultStr(String.valueOf(checkCompareResultKeyExtListDto.getCheckResult()));
            }
            result.put("compareResultExt", checkCompareResultKeyExtListDto);
        }else{
            // An empty DTO stands in for a missing row so that readers of the map can dereference
            // it without a null check.
            result.put("compareResultExt", new CheckCompareResultKeyExtListDto());
        }
        List<CheckCompareResultKeyOpinionListDto> ops =checkCompareResultKeyOpinionMapper.getList(param);
        if(ops!=null && ops.size()>0){
            result.put("compareResultOp", ops);
        }else{
            // An empty list replaces a null or empty query result for the same reason.
            result.put("compareResultOp", new ArrayList<>());
        }
        return result;
    }

    /**
     * Documents are generated with isExportChpt false and no base path, so they go under the
     * class-path export directory. The returned string is built from the relative filePath, while
     * the zip is written under the absolute zipPath. The two therefore differ only in their
     * leading part.
     */
    @Override
    public String searchDataForNineTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId, boolean patrolFlag, String exportType) throws Exception {
        String pathMsg = "";
        CheckExportNineDto checkExportNineDto = getNineFileList(idList, idBasicIds, type, isChpt, batchId, false,null, exportType);
        String zipDirPath = "zip";
        // The zip goes into a "zip" subfolder of the directory holding the generated documents.
        File file = new File(checkExportNineDto.getZipPath() + File.separator
                + zipDirPath);
        // 若目录不存在则创建文件夹
        if (!file.exists()) {
            file.mkdirs();
        }
        String zipfileName;
        if("0".equals(type)){
            CheckBatchPojo pojo;
            // batchId may name a random scheme or a check batch. The scheme's numbering fields are
            // copied into a CheckBatchPojo so the naming below handles both cases alike.
            if (randomSchemeUtils.existsRandomScheme(batchId)) {
                CheckSchemePojo schemePojo = checkSchemeMapper.getById(batchId);
                pojo = new CheckBatchPojo();
                pojo.setNumber(schemePojo.getNumber());
                pojo.setPostLetterNumber(schemePojo.getPostLetterNumber());
                pojo.setLetterNumber(schemePojo.getLetterNumber());
            } else {
                pojo = checkBatchMapper.getById(batchId);
            }
            // The zip name is prefixed with postLetterNumber if it is not blank, otherwise with
            // number, otherwise with nothing. For example, postLetterNumber blank and number "7"
            // gives "7-" followed by the fixed random-check suffix.
            zipfileName = (StringUtils.isNotBlank(pojo.getPostLetterNumber()) ?
                            (pojo.getPostLetterNumber() + "-") :
                            StringUtils.isNotBlank(pojo.getNumber()) ? (pojo.getNumber() + "-") : "")
                    + "随机抽查核实情况表.zip";
        }else{
            // For key checks, the type name is looked up in the "signCheckType" system codes by
            // the scheme's keyCheckType and placed before the fixed suffix.
            CheckSchemeKeyPojo keyPojo = checkSchemeKeyMapper.getById(batchId);
            String typeName = sysCodeService.getByTypeFlagAndCode("signCheckType", keyPojo.getKeyCheckType(), null).getCodeName();
            zipfileName = (StringUtils.isNotBlank(keyPojo.getPostLetterNumber()) ?
                                 (keyPojo.getPostLetterNumber() + "-") :
                                 StringUtils.isNotBlank(keyPojo.getNumber()) ? (keyPojo.getNumber() + "-") : "")
                    + typeName + "抽查核实情况表.zip";
        }
        String zipFilePath = checkExportNineDto.getZipPath() + File.separator + zipDirPath + File.separator + zipfileName;
        // Every generated document in the list goes into the one zip archive.
        Zip4jUtil.zip(checkExportNineDto.getFileList(), zipFilePath, null, null);
        pathMsg =checkExportNineDto.getFilePath()+ File.separator
                + zipDirPath + File.separator + zipfileName;

        return pathMsg;
    }


    /**
     * idList and idBasicIds are parallel lists, so idBasicIds must have an entry at every index of
     * idList. For random checks with both lists empty, the whole batch is exported and the
     * caller's lists are filled in place. Files are saved to basePath when isExportChpt is true,
     * and under the class path otherwise.
     */
    @Override
    public CheckExportNineDto getNineFileList(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId, boolean isExportChpt, String basePath, String exportType) throws Exception {
        boolean isPatrol=false;
        if ("0".equals(type) && idList.size() == 0 && idBasicIds.size() == 0) {
            List<CheckRandomNameDto> checkRandomNameList = checkAuditProcessMapper.getCheckNameListByBatchId(batchId);
            if (!checkRandomNameList.isEmpty()) {
                for (CheckRandomNameDto checkRandomNameDto : checkRandomNameList) {
                    idList.add(checkRandomNameDto.getId());
                    idBasicIds.add(checkRandomNameDto.getBasicId());
                }
            }
        }
        List<File> fileList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        // 获取单位
        String unitId = AuthUtil.getUser().getOrgId();
        String unitName=AuthUtil.getUser().getOrgName();
        String typePath="";
        // The table name picks the random or key name-list table for getCheckNameInfo, and
        // typePath keeps the two kinds of export in separate folders.
        if ("0".equals(type)) {
            paramMap.put("tableName","t_check_name_list");
            typePath="random";
        } else {
            paramMap.put("tableName","t_check_name_list_key");
            typePath="key";
        }

        // 获取配置
        CheckSystemSetupPojo checkSystemSetup = checkSystemSetupService.getCheckSystemSetup(unitId);
        // 获取路径
        String realPath = PathUtils.getClassPath();
        // The class path is URL-decoded because it can arrive percent-encoded; a space stored as
        // "%20" would otherwise yield a path that does not exist.
        realPath = URLDecoder.decode(realPath,"utf-8");
        String filePath = "static"+ File.separator + "exportNine"+ File.separator + unitName + File.separator +typePath;
        String  zipPath="";
        if(isExportChpt){
            zipPath=basePath;
        }else{
            zipPath= realPath +filePath;
        }
        // 清空老文件夹内内容
        if(!isExportChpt || !isChpt){
            FileUtils.delDirectory(zipPath);
        }
        // Each iteration produces exactly one document, in list order.
        for(int i=0;i<idList.size();i++) {
            Map<String, Object> resultMap = new HashMap<>();
            // 必填字段
            resultMap.put("version", getVersion());
            resultMap.put("exportFlag", true);
            String id=idList.get(i);
            String basicId=idBasicIds.get(i);
            // 判断如果是驻点巡查则赋值 督办机构、配合机构变量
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
                isPatrol = false;
                resultMap.put("fileTitle", checkSystemSetup.getCheckTitle());
                resultMap.put("SupervOrg", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg1", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg1", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg2", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg2", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg3", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg3", checkSystemSetup.getCheckRelevantOrg());
            }
            File templateFile=null;
            // The template path is joined to realPath without a separator, so it relies on
            // realPath ending in one. For example, exportType "X" gives
            // "preview/exportPatrolXItems.doc" for a patrol.
            if(isPatrol){
                templateFile = new File(realPath+"preview/exportPatrol"+exportType+"Items.doc");
            }else{
                templateFile = new File(realPath+"preview/export"+exportType+"Items.doc");
            }
            // The template is reloaded for every person, so no filled values carry over between
            // documents.
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            // 根据id获取人员基本信息
            paramMap.put("id",id);
            // paramMap is reused across iterations, and only "id" changes; "tableName" stays as
            // set above.
            CheckNameDto checkName=getCheckNameInfo(paramMap);
            // 生成文件名
            String fileName;
            // Comparison exports use "name_idCard" names, with a suffix added in automatic mode.
            // The normal export numbers files from 1, for example "1、" followed by the name and
            // the ID card in brackets.
            if (isExportChpt) {
                if (isChpt) {
                    // 自动比对
                    fileName = checkName.getName() + "_" + checkName.getIdCard() + "_自动比对.doc";
                } else {
                    // 正常导出
                    fileName = checkName.getName() + "_" + checkName.getIdCard() + ".doc";
                }
            } else {
                fileName =(i+1)+"、"+checkName.getName() + "【" + checkName.getIdCard() + "】.doc";
            }
            resultMap.put("name",checkName.getName());
            resultMap.put("workUnit",checkName.getWorkUnit());
            resultMap.put("position",checkName.getPosition());
            // The position placeholder falls back in order: position, then rank, then jobLevel. A
            // value that is null, empty or "无" counts as absent, so the put two lines above is
            // overwritten in every case.
            if(checkName.getPosition() != null && !"".equals(checkName.getPosition()) && !"无".equals(checkName.getPosition())){
                resultMap.put("position",checkName.getPosition());
            }else if(checkName.getRank() != null && !"".equals(checkName.getRank()) && !"无".equals(checkName.getRank())){
                resultMap.put("position",checkName.getRank());
            }else{
                resultMap.put("position",checkName.getJobLevel());
            }
            resultMap.put("year",checkName.getYear());
            SimpleDateFormat sdf = CommonConstants.getInstance().getDateFormat();
            // Calendar months are zero-based, so March is stored as 2 and written as 3. A report
            // date that does not match the shared format makes parse throw, which aborts the whole
            // export.
            if(StringUtils.isNotEmpty(checkName.getReportDate())){
                Date reportDate = sdf.parse(checkName.getReportDate());
                Calendar ca = Calendar.getInstance();
                ca.setTime(reportDate);
                resultMap.put("reportYear",String.valueOf(ca.get(Calendar.YEAR)));
                resultMap.put("reportMonth",ca.get(Calendar.MONTH)+1);
                resultMap.put("reportDay",ca.get(Calendar.DAY_OF_MONTH));
            }
            // 设置具体内容
            searchAuditProcessData(resultMap,id,basicId,type,isPatrol, isChpt);
            // The map is post-processed for the work unit before the values are written into the
            // document.
            formatWorkUnitMap(resultMap);
            Calendar calendar = Calendar.getInstance();
            resultMap.put("year",String.valueOf(calendar.get(Calendar.YEAR)));
            // 写入word文档
            resultMap.keySet().forEach(e->ExportNineWordUtils.writeData(builder, resultMap,e));
            // The saved file is recorded right away, so the file list follows the order of idList.
            doc.save(zipPath + File.separator + fileName);
            fileList.add(new File(zipPath + File.separator + fileName));
        }
        // filePath is the class-path-relative folder and zipPath is where the files actually are;
        // searchDataForNineTable needs both.
        CheckExportNineDto dto = new CheckExportNineDto();
        dto.setFileList(fileList);
        dto.setFilePath(filePath);
        dto.setZipPath(zipPath);
        return dto;
    }


    /**
     * The first four characters of reportDate are read as the year. If the key is missing, the JL
     * builder is used. A year of 2022 or later uses the 2022 builders, with the reported-item text
     * handed to the found-item builder. For example, "2021-12-31" gives 2021 and so goes to
     * getAuditNineJL. The value must have at least four leading digits, or substring or
     * Integer.valueOf throws.
     */
    @Override
    public void getAuditNine(Map<String, Object> resultMap, Map<String, Object> paramMap){
        String reportYear = (paramMap.containsKey("reportDate"))?paramMap.get("reportDate").toString().substring(0,4):null;
        int year2022 = 2022;
        if(reportYear !=null && Integer.valueOf(reportYear)>=year2022){
            String nineContent=getAuditNineTb2022(resultMap, paramMap);
            getAuditNineFk2022(nineContent,resultMap, paramMap);
        }else{
            getAuditNineJL(resultMap, paramMap);
        }

    }

    /**
     * Fills "reportNine" with the investments the person reported and "searchNine"/"searchNineX"
     * with enterprise records found by query. It also fills "compareResultNine" from the
     * comparison result. resultMap must already hold a CheckCompareResultDto under
     * "compareResultDto", because it is cast and dereferenced at the end.
     */
    public void getAuditNineJL(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        List<CheckBusinessDto> tbList = checkAuditProcessMapper.getCheckBusinessList(paramMap);
        TranslateUtil.TranslateAtt(tbList);
        List<String> reportNineList = new ArrayList<>();
        // With nothing reported, a single fixed line is written and flagged for centering with
        // "1".
        if (tbList.isEmpty()) {
            reportNineList.add(noReportWord);
            resultMap.put("reportNine", reportNineList);
            resultMap.put("reportNine_center","1");
        } else {
            int count = tbList.size();
            int index = 0;
            for (CheckBusinessDto business : tbList) {
                index++;
                String content = "";
                // Items are numbered only when there are several. With three items, they start
                // "1.", "2." and "3."; each ends in "；" except the last, which ends in "。".
                if (count > 1) {
                    content +=index + ".";
                }
                String relation = business.getRelation();
                if (StringUtils.isNotEmpty(relation)) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                }

                String t1 = digitalFormat(business.getRegisterCapital(),2);
                String t2 = digitalFormat(business.getPersonalCapital(),2);
                // A null proportion becomes "0", and any "%" is stripped before formatting to two
                // decimals. For example, "12.5%" becomes "12.50".
                String t3 = business.getProportion() == null ? "0" : String.valueOf(business.getProportion()).replace("%","");
                content = content + relation + business.getName() + "投资" + business.getBusinessName();
                // Either the code "2" or the text "注销" marks the enterprise as cancelled in the
                // reported list.
                if ("2".equals(business.getRegisterType()) || "注销".equals(business.getRegisterType())) {
                    content+="（已注销）";
                }
                content +="，注册资本"+t1+"万元，个人出资额"+t2+"万元，出资比例"+digitalFormat(t3,2)+"%";

                if (index < count) {
                    content+="；";
                } else {
                    content+="。";
                }
                reportNineList.add(content);
            }
            resultMap.put("reportNine", reportNineList);
        }

        List<BusinessSearchDto> fkList = checkAuditProcessForJiLinMapper.getCheckFbBusinessList(paramMap);
        // The comparison mapper reads the name-list table from "tbl_namelist", so the table name
        // is copied there. This also leaves that key in the caller's paramMap.
        paramMap.put("tbl_namelist", paramMap.get("tableName"));
        CheckNameListPojo yearAndReportDate = checkCompareMapper.getCheckNameListBean(paramMap);
        // 根据条件过滤List<BusinessSearchDto> fkList
        fkList = fkList.stream().filter(e -> CheckCompareBusinessHandler.needSearch(e.getRegisterType(),
                e.getApprovalDate(), yearAndReportDate.getYear(), yearAndReportDate.getReportDate())).collect(Collectors.toList());

        List<BusinessSearchDto> shareholderData = new ArrayList<>();
        List<BusinessSearchDto> legalPersonData = new ArrayList<>();
        List<BusinessSearchDto> manageData = new ArrayList<>();

        List<String> searchNineList = new ArrayList<>();
        List<String> searchNineListX = new ArrayList<>();

        // Records are split by investment kind; those that are not a legal person, shareholder or
        // manager are dropped.
        for (BusinessSearchDto business : fkList) {
            if ("企业法人".equals(business.getInvestMold())) {
                legalPersonData.add(business);
            } else if ("企业股东".equals(business.getInvestMold())) {
                shareholderData.add(business);
            } else if ("管理人员".equals(business.getInvestMold())) {
                manageData.add(business);
            }
        }
        // With no found records, the text says "nothing reported" if the person also reported
        // nothing, and "nothing found" otherwise, and it is centered.
        if (shareholderData.isEmpty() && legalPersonData.isEmpty() && manageData.isEmpty()) {
            if (tbList.isEmpty()) {
                searchNineList.add(noReportWord);
            } else {
                searchNineList.add(noSearchWord);
            }
            resultMap.put("searchNine", searchNineList);
            resultMap.put("searchNine_center", "1");
        } else {
            // For relations other than the person themself, the relative's name follows the
            // relation. Here the proportion is computed from the two capital figures instead of
            // using a stored value.
            for (BusinessSearchDto searchData : shareholderData) {
                String content = "";
                String relation = searchData.getRelation();
                if (StringUtils.isNotEmpty(relation)) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                }
                content+=relation;
                if (!"本人".equals(relation)) {
                    content += searchData.getName();
                }
                String t1 = digitalFormat(searchData.getRegisterCapital(),2);
                String t2 = digitalFormat(searchData.getPersonalCapital(),2);
                String t3 = CheckCompareHandler.calculateProportion(searchData.getRegisterCapital(), searchData.getPersonalCapital());
                content+="投资" + searchData.getBusinessName();
                if(CheckCompareBusinessHandler.logouted(searchData.getRegisterType())){
                    content +="（已注销）";
                }
                content+="，注册资本"+t1+"万元，个人出资额"+t2+"万元，出资比例"+t3+"%";
                // 填报日期小于企业成立日期，标注“（该企业为填报日期后成立的企业）”
                String reportDate =  paramMap.get("reportDate") == null ? null : paramMap.get("reportDate").toString();
                // Separators are removed and the dates compared as strings. For example,
                // "2021-06-30" becomes "20210630" and "2021/07/01" becomes "20210701", so the
                // enterprise is marked as founded after the report date. This holds only when both
                // dates are full, zero-padded year-month-day values.
                if (StringUtils.isNotEmpty(reportDate) && StringUtils.isNotEmpty(searchData.getEstablishedDate())
                        && (reportDate.replace("-",""))
                        .compareTo(searchData.getEstablishedDate().replace("-","")
                                .replace("/","").replace(".","")) < 0){
                    content+="（该企业为填报日期后成立的企业）";
                }
                // Shareholder lines with a relation number go to the main list, and those without
                // go to the X list.
                if (StringUtils.isNotEmpty(searchData.getRelationNum())) {
                    searchNineList.add(content);
                } else {
                    searchNineListX.add(content);
                }
            }

            // Legal-person lines count as cancelled only when the register type is exactly "注销"
            // and, unlike shareholders, never carry the founding-date note.
            for (BusinessSearchDto searchData : legalPersonData) {
                String content = "";
                String relation = searchData.getRelation();
                if (StringUtils.isNotEmpty(relation)) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                }
                content+=relation;
                if (!"本人".equals(relation)) {
                    content += searchData.getName();
                }
                content+="担任" + searchData.getBusinessName();
                if ("注销".equals(searchData.getRegisterType())) {
                    content +="（已注销）";
                }
                content+="企业法定代表人";
                searchNineList.add(content);
            }

            // Manager lines end with the held position directly after the enterprise name and its
            // cancelled mark.
            for (BusinessSearchDto searchData : manageData) {
                String content = "";
                String relation = searchData.getRelation();
                if (StringUtils.isNotEmpty(relation)) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                }
                content+=relation;
                if (!"本人".equals(relation)) {
                    content += searchData.getName();
                }
                content+="担任" + searchData.getBusinessName();
                if ("注销".equals(searchData.getRegisterType())) {
                    content +="（已注销）";
                }
                content+=searchData.getPosition();
                searchNineList.add(content);
            }
            // Both lists are passed to each punctuation helper, and their results become the two
            // placeholders.
            List<String>list1=formatPunctuateX(searchNineList,searchNineListX);
            List<String>list2=formatPunctuate(searchNineList,searchNineListX);
            resultMap.put("searchNine", list1);
            resultMap.put("searchNineX", list2);
        }

        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        String businessContent = compareResultDto.getBusinessContent();
        // A null business content is written as an empty string, and useCenter decides whether the
        // comparison text is centered.
        resultMap.put("compareResultNine", businessContent == null ? "" : businessContent);
        if (useCenter(businessContent)) {
            resultMap.put("compareResultNine_center","1");
        }
    }

}
