/*
 * Produces the Shanxi-branch check-verification Word documents. For each checked person it gathers
 * unit settings, the person's record, code-table names and audit-process data into one key/value
 * map. It then picks a template by patrol status, check type and total result, and fills the
 * template's merge fields from that map. searchDataForNineTable saves the filled documents into a
 * per-unit, per-type folder under the class path, zips them and returns the zip's relative path;
 * getNineFileList fills them the same way but returns the files and folders without zipping.
 * getAuditEightTb and getReportEightContent turn a person's stock, fund and investment-insurance
 * rows into the "reportEight" sentences.
 */
package com.telvirel.personalmatters.checkverify.service.shanxi.checkauditprocess.impl;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.ParagraphAlignment;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckExportNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ReportEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultKeyExtMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultKeyOpinionMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.dto.CheckFundDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.dto.CheckInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.dto.CheckStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.checkverify.util.ExportNineWordUtils;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 山西版本核查审计流程实现类
 */
@Service
public class CheckAuditProcessServiceForShanXiImpl extends CheckAuditProcessServiceImpl {

    @Autowired
    private CheckCompareResultKeyExtMapper checkCompareResultKeyExtMapper;

    @Autowired
    private CheckCompareResultKeyOpinionMapper checkCompareResultKeyOpinionMapper;

    /**
     * Gives the per-unit titles and supervising and relevant organisation texts that head each
     * document, chosen by patrol or check.
     */
    @Autowired
    private CheckSystemSetupService checkSystemSetupService;

    /**
     * Supplies the batch name list used when no ids are passed, plus the stock, fund and insurance
     * rows read by getAuditEightTb.
     */
    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    /**
     * Resolves codes to display names in the "ZB09A", "jobLevel" and "signCheckType" code tables.
     */
    @Autowired
    private SysCodeService sysCodeService;

    /**
     * Reads the key scheme by batchId for key-check zip names.
     */
    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;

    /**
     * Reads the random batch by batchId when it is not a random scheme, for the zip name.
     */
    @Autowired
    private CheckBatchMapper checkBatchMapper;

    /**
     * Reads the random scheme by batchId when randomSchemeUtils reports one exists, for the zip
     * name.
     */
    @Autowired
    private CheckSchemeMapper checkSchemeMapper;

    /**
     * Tells whether a batchId refers to a random scheme rather than a batch, which decides where
     * the zip name's numbers come from.
     */
    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    /**
     * Returns the ShanXi version key, which is also written into every result map under "version".
     */
    @Override
    public String getVersion() {
        return BranchVersionEnum.ShanXi.getVersion();
    }

    /**
     * @description 查询导出数据，并生成文件返回路径
     * @param idList 主键集合
     * @param idBasicIds 关联用户主键集合
     * @param type 类型 随机抽查 重点抽查
     * @param isChpt 是否为自动处理-自动填报数据
     * @return
     */
    @Override
    public String searchDataForNineTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt,String batchId,boolean patrolFlag, String exportType) throws Exception{
        // 如果传入的idList为空，则按批次获取抽查名单
        if ("0".equals(type)&&idList.size()==0&&idBasicIds.size()==0){
            // Only for random checks (type "0") called with both lists empty: the batch's whole
            // name list is appended to the caller's lists, so they must be mutable, and an empty
            // batch leaves nothing to export.
            List<CheckRandomNameDto> checkRandomNameList = checkAuditProcessMapper.getCheckNameListByBatchId(batchId);
            if (!checkRandomNameList.isEmpty()){
                for (CheckRandomNameDto checkRandomNameDto : checkRandomNameList) {
                    idList.add(checkRandomNameDto.getId());
                    idBasicIds.add(checkRandomNameDto.getBasicId());
                }
            }
        }
        List<File> fileList = new ArrayList<>();
        String pathMsg = "";
        Map<String, Object> paramMap = new HashMap<>();
        // The output folder is named after the current user's organisation name, and the settings
        // are looked up by its id.
        String unitId = AuthUtil.getUser().getOrgId();
        String unitName = AuthUtil.getUser().getOrgName();
        String typePath = "";
        // Type "0" reads names from t_check_name_list and writes under "random"; any other type
        // uses t_check_name_list_key and "key".
        if("0".equals(type)){
            paramMap.put("tableName","t_check_name_list");
            typePath = "random";
        }else{
            paramMap.put("tableName","t_check_name_list_key");
            typePath = "key";
        }
        // 获取单位设置
        CheckSystemSetupPojo checkSystemSetup = checkSystemSetupService.getCheckSystemSetup(unitId);
        boolean isPatrol = false;
        // 获取临时文件路径 以及zip文件路径
        String realPath = PathUtils.getDecodedClassPath();
        // Example: unit "A" with a random check gives static/exportNine/A/random below the decoded
        // class path; this relative part is also the start of the path the method returns.
        String filePath = "static" + File.separator + "exportNine" +
                File.separator + unitName +File.separator + typePath;
        String zipPath = realPath +filePath;
        // 删除临时文件夹
        FileUtils.delDirectory(zipPath);
        // 获取八张表的对比结果，并且生成word
        for (int i = 0; i < idList.size(); i++) {
            Map<String, Object> resultMap = new HashMap<>();
            String id = idList.get(i);
            String basicId = idBasicIds.get(i);
            String templateName = "";
            resultMap.put("version", getVersion());
            resultMap.put("exportFlag",true);
            // Patrol records take the patrol title and organisations, repeated under the numbered
            // keys the templates use; only this branch sets RelevantOrgHH, and only the other
            // branch sets SupervOrg4, to the patrol supervising organisation.
            if (isPatrol(id)) {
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
                // isPatrol is reassigned on every pass, so it reflects the current id when the
                // audit data and the template are chosen.
                isPatrol = true;
            } else {
                resultMap.put("fileTitle", checkSystemSetup.getCheckTitle());
                resultMap.put("SupervOrg", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg1", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg1", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg2", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg2", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg3", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg3", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg4", checkSystemSetup.getPatrolSupervOrg());
                isPatrol = false;
            }
            // 审计流程数据
            super.searchAuditProcessData(resultMap,id,basicId,type,isPatrol,isChpt);
            // 被抽核对象基本信息
            paramMap.put("id",id);
            // paramMap is reused across passes; only "id" changes, while tableName stays fixed by
            // type.
            CheckNameDto checkName = getCheckNameInfo(paramMap);
            // 输出文件
            String fileName = i+1 + "、" + checkName.getName() + "【" + checkName.getIdCard() + "】" + ".doc";
            resultMap.put("name", checkName.getName());
            // 工作单位
            resultMap.put("workUnit",checkName.getWorkUnit());

            //获取级别和职级信息
            SysCodePojo tempZB09A = sysCodeService.getByTypeFlagAndCode("ZB09A", checkName.getRank(), null);
            SysCodePojo tempJobLevel = sysCodeService.getByTypeFlagAndCode("jobLevel", checkName.getJobLevel(), null);
            String rank = tempZB09A == null ? "" : tempZB09A.getCodeName();
            String jobLevel = tempJobLevel == null ? "" : tempJobLevel.getCodeName();

            //处理职务
            if (checkName.getPosition() != null && !"".equals(checkName.getPosition())&&!"无".equals(checkName.getPosition())) {
                resultMap.put("position", checkName.getPosition());
            } else if (rank != null && !"".equals(rank)&&!"无".equals(rank)) {
                resultMap.put("position", rank);
            } else {
                resultMap.put("position", jobLevel);
            }

            // 年份
            resultMap.put("year", checkName.getYear());
            SimpleDateFormat sdf = CommonConstants.getInstance().getDateFormat();
            // Calendar months are zero-based, hence +1, so a March report date gives reportMonth
            // 3; reportYear is stored as text, month and day as Integers. A date string the
            // CommonConstants format cannot parse throws ParseException out of the method.
            if (StringUtils.isNotEmpty(checkName.getReportDate())) {
                Date reportDate = sdf.parse(checkName.getReportDate());
                java.util.Calendar ca = java.util.Calendar.getInstance();
                ca.setTime(reportDate);
                resultMap.put("reportYear", String.valueOf(ca.get(java.util.Calendar.YEAR)));
                resultMap.put("reportMonth", ca.get(java.util.Calendar.MONTH)+1);
                resultMap.put("reportDay", ca.get(java.util.Calendar.DATE));
            }
            // 格式化工作单位
            formatWorkUnitMap(resultMap);

            // Patrol records use exportPatrol templates; otherwise type "0" picks Random and other
            // types Key. A totalResult of exactly "3" selects the NoSame variant, any other or
            // missing value the Same variant. Example: exportType "X" with a key check whose
            // totalResult is "3" loads exportXItemsKeyNoSame.doc.
            if (isPatrol) {
                if (StringUtils.isNotEmpty((String) resultMap.get("totalResult")) && "3".equals(resultMap.get("totalResult"))) {
                    templateName = "exportPatrol"+exportType+"ItemsNoSame.doc";
                } else {
                    templateName = "exportPatrol"+exportType+"ItemsSame.doc";
                }
            } else {
                if ("0".equals(type)){
                    if (StringUtils.isNotEmpty((String) resultMap.get("totalResult")) && "3".equals(resultMap.get("totalResult"))) {
                        templateName = "export"+exportType+"ItemsRandomNoSame.doc";
                    } else {
                        templateName = "export"+exportType+"ItemsRandomSame.doc";
                    }
                }else {
                    if (StringUtils.isNotEmpty((String) resultMap.get("totalResult")) && "3".equals(resultMap.get("totalResult"))) {
                        templateName = "export"+exportType+"ItemsKeyNoSame.doc";
                    } else {
                        templateName = "export"+exportType+"ItemsKeySame.doc";
                    }
                }
            }

            // Templates are read from preview/shanxi under the class path.
            File templateFile = new File(realPath+"preview/shanxi/" + templateName);
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            Calendar calendar = Calendar.getInstance();
            // Replaces the year taken from the record, so the filled document shows the year in
            // which the export runs.
            resultMap.put("year",String.valueOf(calendar.get(Calendar.YEAR)));
            // Every map key is matched to a merge field of the same name; when moveToMergeField
            // finds no such field, the key is skipped.
            resultMap.keySet().stream().forEach(e->{
                try {
                    if (builder.moveToMergeField(e)){
                        // A companion key ending in "_center", such as reportEight_center set by
                        // getAuditEightTb when nothing was reported, centers the paragraph before
                        // writing; only its presence matters, not its value.
                        String temp = e + "_center";
                        if (resultMap.containsKey(temp)){
                            builder.getParagraphFormat().clearFormatting();
                            builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
                        }

                        // Strings are written directly. Lists are joined with "\r\n" between items
                        // and no trailing break, so ["a","b"] becomes "a\r\nb". Other values, such
                        // as the Integer month and day, go through String.valueOf.
                        if (resultMap.get(e) instanceof String){
                            builder.write((String) resultMap.get(e));
                        }else if (resultMap.get(e) instanceof List){
                            StringBuilder sb = new StringBuilder();
                            for (int k = 0; k < ((ArrayList<?>) resultMap.get(e)).size(); k++) {
                                if (k==((ArrayList<?>) resultMap.get(e)).size()-1){
                                    sb.append(((ArrayList<?>) resultMap.get(e)).get(k));
                                }else {
                                    sb.append(((ArrayList<?>) resultMap.get(e)).get(k)).append("\r\n");
                                }
                            }
                            builder.write(sb.toString());
                        }else {
                            builder.write(String.valueOf(resultMap.get(e)));
                        }

                    }
                } catch (Exception e1) {
                    // A failure on one field is only printed and the remaining keys are still
                    // written, so a document can be saved with some fields left unfilled.
                    e1.printStackTrace();
                }
            });
            //先保存到临时文件，最后压缩zip
            doc.save(zipPath + File.separator + fileName);
            //加入待压缩的文件列表
            fileList.add(new File(zipPath + File.separator + fileName));
        }
        // The zip goes into a "zip" subfolder of the same output folder, created only if missing.
        String zipDirPath = "zip";
        File file = new File(zipPath + File.separator + zipDirPath);
        if(!file.exists()){
            file.mkdirs();
        }

        String s = "";
        String zipfileName;
        // Random checks name the zip after the batch, or after the random scheme when batchId
        // belongs to one. The scheme's numbers are copied into a blank CheckBatchPojo so one
        // naming expression serves both.
        if("0".equals(type)){
            CheckBatchPojo pojo;
            if (randomSchemeUtils.existsRandomScheme(batchId)) {
                CheckSchemePojo schemePojo = checkSchemeMapper.getById(batchId);
                pojo = new CheckBatchPojo();
                pojo.setNumber(schemePojo.getNumber());
                pojo.setPostLetterNumber(schemePojo.getPostLetterNumber());
                pojo.setLetterNumber(schemePojo.getLetterNumber());
            } else {
                pojo = checkBatchMapper.getById(batchId);
            }
            // The prefix is the post letter number if not blank, else the number, else nothing;
            // e.g. number "12" with a blank post letter number gives "12-随机抽查核实情况表.zip".
            zipfileName = (StringUtils.isNotBlank(pojo.getPostLetterNumber()) ? pojo.getPostLetterNumber() + "-" : StringUtils.isNotBlank(pojo.getNumber()) ? pojo.getNumber() + "-" : "") + "随机抽查核实情况表.zip";
        }else{
            // Key checks take their numbers from the key scheme and put the name of its key check
            // type, from the "signCheckType" table, before the fixed suffix.
            CheckSchemeKeyPojo keyPojo = checkSchemeKeyMapper.getById(batchId);
            String typeName = sysCodeService.getByTypeFlagAndCode("signCheckType", keyPojo.getKeyCheckType(), null).getCodeName();
            zipfileName = (StringUtils.isNotBlank(keyPojo.getPostLetterNumber()) ? keyPojo.getPostLetterNumber() + "-" : StringUtils.isNotBlank(keyPojo.getNumber()) ? keyPojo.getNumber() + "-" : "") + typeName + "抽查核实情况表.zip";
        }
        s = zipPath+ File.separator + zipDirPath+File.separator+zipfileName;
        // Only the documents saved in this call, collected in fileList, are zipped.
        Zip4jUtil.zip(fileList,s,null,null);
        // The returned path is relative, starting at "static", built from filePath rather than the
        // absolute zipPath.
        pathMsg = filePath + File.separator + zipDirPath+File.separator+zipfileName;
        return pathMsg;
    }



    /**
     *@description 获取导出的文件列表
     *@param idList 主键列表
     *@param idBasicIds 主键列表基本人员信息id
     *@param isChpt 自动处理 -自动填报数据
     */
    @Override
    public CheckExportNineDto getNineFileList(List<String> idList, List<String> idBasicIds,String type,boolean isChpt,String batchId,boolean isExportChpt,String basePath, String exportType) throws Exception{
        // Fills the same documents as searchDataForNineTable, but hands back the files and their
        // folders in a CheckExportNineDto instead of zipping them.
        String templateName;
        boolean isPatrol = false;
        // 如果传入的idList为空，则按批次获取抽查名单
        if ("0".equals(type)&&idList.size()==0&&idBasicIds.size()==0){
            // Same batch fallback as in searchDataForNineTable: the caller's lists are filled in
            // place when both are empty for type "0".
            List<CheckRandomNameDto> checkRandomNameList = checkAuditProcessMapper.getCheckNameListByBatchId(batchId);
            if (!checkRandomNameList.isEmpty()){
                for (CheckRandomNameDto checkRandomNameDto : checkRandomNameList) {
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
        if ("0".equals(type)) {
            paramMap.put("tableName", "t_check_name_list");
            typePath = "random";
        } else {
            paramMap.put("tableName", "t_check_name_list_key");
            typePath = "key";
        }
        // 获取单位设置
        CheckSystemSetupPojo checkSystemSetup = checkSystemSetupService.getCheckSystemSetup(unitId);
        // 获取临时文件路径 以及zip文件路径
        String realPath = PathUtils.getClassPath();
        // The class path is URL-decoded as UTF-8 so that escaped characters, such as %20, become
        // the real folder names before files are opened or written.
        realPath = URLDecoder.decode(realPath,"utf-8");
        String filePath = "static" + File.separator + "exportNine" +
                File.separator + unitName + File.separator + typePath;
        String zipPath;
        // With isExportChpt the caller's basePath becomes the output folder and is deleted with
        // its contents just below; otherwise the per-unit folder under the class path is used. The
        // returned filePath holds the class-path-relative folder in both cases.
        if (isExportChpt) {
            zipPath = basePath;
        } else{
            zipPath = realPath + filePath;
        }

        // 删除临时文件夹
        FileUtils.delDirectory(zipPath);
        // 获取八张表的对比结果，并且生成word
        for (int i = 0; i < idList.size(); i++) {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("version", getVersion());
            resultMap.put("exportFlag",true);
            String id = idList.get(i);
            String basicId = idBasicIds.get(i);
            if (isPatrol(id)) {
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
                resultMap.put("fileTitle", checkSystemSetup.getCheckTitle());
                resultMap.put("SupervOrg", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg1", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg1", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg2", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg2", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg3", checkSystemSetup.getCheckSupervOrg());
                resultMap.put("RelevantOrg3", checkSystemSetup.getCheckRelevantOrg());
                resultMap.put("SupervOrg4", checkSystemSetup.getPatrolSupervOrg());
                isPatrol = false;
            }
            // 被抽核对象基本信息
            paramMap.put("id", id);
            CheckNameDto checkName = getCheckNameInfo(paramMap);
            // 输出文件
            String fileName;
            // With isExportChpt files are named "name_idCard.doc", with "_自动比对" before the
            // extension when isChpt is set; otherwise they use the numbered "1、name【idCard】.doc"
            // form.
            if (isExportChpt) {
               if (isChpt) {
                   fileName = checkName.getName() + "_" + checkName.getIdCard() + "_自动比对" + ".doc";
               } else {
                   fileName = checkName.getName() + "_" + checkName.getIdCard() + ".doc";
               }
            } else {
                 fileName = i+1 + "、" + checkName.getName() + "【" + checkName.getIdCard() + "】" + ".doc";
            }
            resultMap.put("name", checkName.getName());
            // 工作单位
            resultMap.put("workUnit",checkName.getWorkUnit());
            //处理职务
            resultMap.put("position", checkName.getPosition());
            // Here the rank and job level values are translated through the code tables, as in
            // searchDataForNineTable.
            SysCodePojo tempZB09A = sysCodeService.getByTypeFlagAndCode("ZB09A", checkName.getRank(), null);
            SysCodePojo tempJobLevel = sysCodeService.getByTypeFlagAndCode("jobLevel", checkName.getJobLevel(), null);
            String rank = tempZB09A == null ? "" : tempZB09A.getCodeName();
            String jobLevel = tempJobLevel == null ? "" : tempJobLevel.getCodeName();
            // Replaces the position put a few lines above, using the same fallback order as
            // searchDataForNineTable.
            if (checkName.getPosition() != null && !"".equals(checkName.getPosition())&&!"无".equals(checkName.getPosition())) {
                resultMap.put("position", checkName.getPosition());
            } else if (rank != null && !"".equals(rank)&&!"无".equals(rank)) {
                resultMap.put("position", rank);
            } else {
                resultMap.put("position", jobLevel);
            }

            // 年份
            resultMap.put("year", checkName.getYear());
            // Same report-date split as in searchDataForNineTable: month is zero-based plus one,
            // and the day is taken as is.
            SimpleDateFormat sdf = CommonConstants.getInstance().getDateFormat();
            if (StringUtils.isNotEmpty(checkName.getReportDate())) {
                Date reportDate = sdf.parse(checkName.getReportDate());
                Calendar ca = java.util.Calendar.getInstance();
                ca.setTime(reportDate);
                resultMap.put("reportYear", String.valueOf(ca.get(Calendar.YEAR)));
                resultMap.put("reportMonth", ca.get(Calendar.MONTH) + 1);
                resultMap.put("reportDay", ca.get(Calendar.DATE));
            }
            // 审计流程数据
            searchAuditProcessData(resultMap, id, basicId, type, isPatrol, isChpt);
            // 格式化工作单位
            formatWorkUnitMap(resultMap);

            // Audit data is loaded after the person's keys in this method, so any shared key holds
            // the audit value; the template is then chosen by the same patrol, type and
            // totalResult rule.
            if (isPatrol) {
                if (StringUtils.isNotEmpty((String) resultMap.get("totalResult")) && "3".equals(resultMap.get("totalResult"))) {
                    templateName = "exportPatrol"+exportType+"ItemsNoSame.doc";
                } else {
                    templateName = "exportPatrol"+exportType+"ItemsSame.doc";
                }
            } else {
                if ("0".equals(type)){
                    if (StringUtils.isNotEmpty((String) resultMap.get("totalResult")) && "3".equals(resultMap.get("totalResult"))) {
                        templateName = "export"+exportType+"ItemsRandomNoSame.doc";
                    } else {
                        templateName = "export"+exportType+"ItemsRandomSame.doc";
                    }
                }else {
                    if (StringUtils.isNotEmpty((String) resultMap.get("totalResult")) && "3".equals(resultMap.get("totalResult"))) {
                        templateName = "export"+exportType+"ItemsKeyNoSame.doc";
                    } else {
                        templateName = "export"+exportType+"ItemsKeySame.doc";
                    }
                }

            }

            File templateFile = new File(realPath+"preview/shanxi/" + templateName);

            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            Calendar calendar = Calendar.getInstance();
            resultMap.put("year",String.valueOf(calendar.get(Calendar.YEAR)));
            // Writing each key into its merge field is handed to ExportNineWordUtils.writeData.
            resultMap.keySet().forEach(e->ExportNineWordUtils.writeData(builder,resultMap,e));
            //先保存到临时文件，最后压缩zip
            doc.save(zipPath + File.separator + fileName);
            //加入待压缩的文件列表
            fileList.add(new File(zipPath + File.separator + fileName));
        }
        // The DTO carries the saved files, the class-path-relative filePath and the folder
        // actually written to, so the caller can zip or collect them.
        CheckExportNineDto dto = new CheckExportNineDto();
        dto.setFileList(fileList);
        dto.setFilePath(filePath);
        dto.setZipPath(zipPath);
        return dto;
    }

    /**
     * Builds the "reportEight" lines from the person's stock, fund and investment-insurance rows,
     * all queried with the same paramMap. It returns noReportWord when all three lists are empty
     * and noSearchWord otherwise, so the caller can tell the two cases apart.
     */
    @Override
    public String getAuditEightTb(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        List<CheckStockDto> tbStockList = checkAuditProcessMapper.getCheckStockList(paramMap);
        List<CheckFundDto> tbFundList = checkAuditProcessMapper.getCheckFundList(paramMap);
        List<CheckInsuranceDto> tbInsuranceList = checkAuditProcessMapper.getCheckInsuranceList(paramMap);
        List<String> reportEightList = new ArrayList<>();
        // 如果以上三个集合都为空，就显示无
        if (tbStockList.isEmpty() && tbFundList.isEmpty() && tbInsuranceList.isEmpty()) {
            // The single placeholder line is paired with reportEight_center so the merge step
            // centers it.
            reportEightList.add(noReportWord);
            resultMap.put("reportEight", reportEightList);
            resultMap.put("reportEight_center","1");
        } else {
            // 存储上报八项的比较临时数据
            Map<String, ReportEighthItemsData> tempMap = new HashMap<>();
            // 按 关系,姓名 汇总股票、基金、投资型保险
            for (CheckStockDto stock : tbStockList) {
                // 判断Map中是否已经包含了标题，没有的话就put一个
                if (!tempMap.containsKey(stock.getRelation() + "," + stock.getName())) {
                    // Rows are grouped by relation and name joined with a comma, so all of one
                    // person's stocks, funds and insurance merge into one entry, and rows with
                    // equal relation and name always share an entry.
                    tempMap.put(stock.getRelation() + "," + stock.getName(),new ReportEighthItemsData());
                }
                // tempData
                ReportEighthItemsData eightData = tempMap.get(stock.getRelation() + "," + stock.getName());
                // stock count + 1
                Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getStockCount()) ? "0" : eightData.getStockCount()) + 1;
                // 累加股票市值
                BigDecimal total = new BigDecimal(StringUtils.isEmpty(eightData.getStockTotal()) ? "0" : eightData.getStockTotal())
                        .add(BigDecimal.valueOf(stock.getMarketValue() == null ? 0.0 : stock.getMarketValue().doubleValue()));
                // 设置数量以及总数和名字
                eightData.setStockCount(count.toString());
                // Counts and totals are kept as strings and reparsed on each row; e.g. market
                // values 100.5 and 200 give count "1" then "2" and total "100.5" then "300.5".
                // toPlainString keeps the total out of exponent notation.
                eightData.setStockTotal(total.toPlainString());
                // Name, relation, work unit, position and supply fields are overwritten by every
                // row, so the last row of a group decides them.
                eightData.setName(stock.getName());
                eightData.setRelation(stock.getRelation());
                eightData.setWorkUnit(stock.getWorkUnit());
                eightData.setPosition(stock.getPosition());
                // 设置补充情况
                eightData.setStockIsSupply(stock.getIsSupply());
                eightData.setStockSupplyDate(stock.getSupplyDate());
                tempMap.put(stock.getRelation() + "," + stock.getName(),eightData);

            }
            // Funds follow the same pattern, but the market value is a string parsed directly by
            // BigDecimal, with an empty value counted as "0"; a non-numeric string throws
            // NumberFormatException.
            for (CheckFundDto fund : tbFundList) {
                // 判断Map中是否已经包含了标题，没有的话就put一个
                if (!tempMap.containsKey(fund.getRelation() + "," + fund.getName())) {
                    tempMap.put(fund.getRelation() + "," + fund.getName(),new ReportEighthItemsData());
                }
                // tempData
                ReportEighthItemsData eightData = tempMap.get(fund.getRelation() + "," + fund.getName());
                // fund count + 1
                Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getFundCount()) ? "0" : eightData.getFundCount()) + 1;
                // 累加基金市值
                BigDecimal total = new BigDecimal(StringUtils.isEmpty(eightData.getFundTotal()) ? "0" : eightData.getFundTotal())
                        .add(new BigDecimal(StringUtils.isEmpty(fund.getMarketValue()) ? "0" : fund.getMarketValue()));
                // 设置数量以及总数和名字
                eightData.setFundCount(count.toString());
                eightData.setFundTotal(total.toPlainString());
                eightData.setName(fund.getName());
                eightData.setRelation(fund.getRelation());
                eightData.setWorkUnit(fund.getWorkUnit());
                eightData.setPosition(fund.getPosition());
                // 设置补充情况
                eightData.setFundIsSupply(fund.getIsSupply());
                eightData.setFundSupplyDate(fund.getSupplyDate());
                tempMap.put(fund.getRelation() + "," + fund.getName(),eightData);
            }

            // Insurance sums the premium, with a null premium counted as 0, instead of a market
            // value.
            for (CheckInsuranceDto insurance : tbInsuranceList) {
                // 判断Map中是否已经包含了标题，没有的话就put一个
                if (!tempMap.containsKey(insurance.getRelation() + "," + insurance.getName())) {
                    tempMap.put(insurance.getRelation() + "," + insurance.getName(), new ReportEighthItemsData());
                }
                // tempData
                ReportEighthItemsData eightData = tempMap.get(insurance.getRelation() + "," + insurance.getName());
                // insurance count + 1
                Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getInsuranceCount()) ? "0" : eightData.getInsuranceCount()) + 1;
                // 累加保费
                BigDecimal total = new BigDecimal(StringUtils.isEmpty(eightData.getInsuranceTotal()) ? "0" : eightData.getInsuranceTotal())
                        .add(BigDecimal.valueOf(insurance.getPremium() == null ? 0.0 : insurance.getPremium().doubleValue()));
                // 设置数量以及总数和名字
                eightData.setInsuranceCount(count.toString());
                eightData.setInsuranceTotal(total.toPlainString());
                eightData.setName(insurance.getName());
                eightData.setRelation(insurance.getRelation());
                eightData.setWorkUnit(insurance.getWorkUnit());
                eightData.setPosition(insurance.getPosition());
                // 设置补充情况
                eightData.setInsuranceIsSupply(insurance.getIsSupply());
                eightData.setInsuranceSupplyDate(insurance.getSupplyDate());
                tempMap.put(insurance.getRelation() + "," + insurance.getName(), eightData);
            }
            // HashMap iteration order is arbitrary, so this list has no meaningful order until it
            // is sorted below.
            List<ReportEighthItemsData> reportDataEight = new ArrayList<>();
            for (String key : tempMap.keySet()) {
                reportDataEight.add(tempMap.get(key));
            }

            // 将关系为11的数据单独取出
            List<ReportEighthItemsData> otherReportList = new ArrayList<>();
            // Relation "11" entries are removed through the Iterator, which avoids a
            // ConcurrentModificationException, and are listed separately after their own heading.
            Iterator<ReportEighthItemsData> iterator = reportDataEight.iterator();
            while (iterator.hasNext()) {
                ReportEighthItemsData eighth = iterator.next();
                if ("11".equals(eighth.getRelation())) {
                    otherReportList.add(eighth);
                    iterator.remove();
                }
            }

            //获取八项map的大小，以便为写入文件添加序号
            int index = 0, count = reportDataEight.size();
            // 排序
            super.sortReportEight(reportDataEight);

            // The count is taken after the relation "11" entries are removed, and numbering
            // appears only when more than one entry remains. Example with three entries: "1.…；",
            // "2.…；", "3.…。"; a single entry gives "…。" with no number.
            for (ReportEighthItemsData reportData : reportDataEight) {
                String content = getReportEightContent(reportData);
                index++;
                if (count > 1) {
                    content = index + "." + content;
                }
                // Drops the last character, the "；" that getReportEightContent puts after each
                // holding phrase, so the line's own ending can take its place.
                content = content.substring(0, content.length() - 1);
                if (index < count) {
                    content = content + "；";
                } else {
                    content = content + "。";
                }
                reportEightList.add(content);
            }

            // 将其余信息组合后再加入
            if (!otherReportList.isEmpty()) {
                // These entries follow a heading line, without numbers and in map order since they
                // are not sorted, ending in "；" except the last, which ends in "。".
                reportEightList.add("委托代持、隐名投资等情况：");
                int i = 0;
                for (ReportEighthItemsData reportData : otherReportList) {
                    String content = getReportEightContent(reportData);
                    i++;
                    content = content.substring(0, content.length() - 1);
                    if (i < otherReportList.size()) {
                        content = content + "；";
                    } else {
                        content = content + "。";
                    }
                    reportEightList.add(content);
                }
            }

            resultMap.put("reportEight", reportEightList);
        }

        // Repeats the emptiness test of the first branch to pick the return value.
        if (tbStockList.isEmpty() && tbFundList.isEmpty() && tbInsuranceList.isEmpty()) {
            return noReportWord;
        } else {
            return noSearchWord;
        }
    }

    /**
     * Builds one sentence fragment: the translated relation, then the name unless the translated
     * relation is "本人", then a "持有…" phrase ending in "；" for each holding type whose count is set
     * and not "0". Amounts pass through moneyFormat and supply status through supplyContent.
     * Example: stock count "2" with total "300.5" adds "持有2只股票，", the stock unit text, the
     * formatted amount, "元", the supply text and "；".
     */
    private String getReportEightContent(ReportEighthItemsData reportData) {
        String content = "";
        String relation = reportData.getRelation();
        // Relation "11" or an empty relation is neither translated nor written, so the fragment
        // starts with the name.
        if (StringUtils.isNotEmpty(reportData.getRelation()) && !"11".equals(reportData.getRelation())) {
            relation = TranslateExcelUtil.getCodeNameForCode("relation", reportData.getRelation());
            content = content + relation;
        }

        // The comparison uses the translated name when translation ran, and the raw code
        // otherwise, so a relation of "11" always keeps the name.
        if (!"本人".equals(relation)) {
            content = content + reportData.getName();
        }
        if (reportData.getStockCount() != null && !"0".equals(reportData.getStockCount())) {
            String t = moneyFormat(reportData.getStockTotal());
            content = content + "持有" + reportData.getStockCount() + "只股票，" + CheckCompareEightEnum.GP.getUnit(reportData.getStockCount()) + t + "元" + supplyContent(reportData.getStockIsSupply(), reportData.getStockSupplyDate()) + "；";
        }
        if (reportData.getFundCount() != null && !"0".equals(reportData.getFundCount())) {
            String t = moneyFormat(reportData.getFundTotal());
            // The fund unit text is fetched without the count, unlike the stock and insurance
            // units.
            content = content + "持有" + reportData.getFundCount() + "只基金，" + CheckCompareEightEnum.JJ.getUnit() + t + "元" + supplyContent(reportData.getFundIsSupply(), reportData.getFundSupplyDate()) + "；";
        }
        if (reportData.getInsuranceCount() != null && !"0".equals(reportData.getInsuranceCount())) {
            String t = moneyFormat(reportData.getInsuranceTotal());
            content = content + "持有" + reportData.getInsuranceCount() + "只投资型保险，" + CheckCompareEightEnum.BX.getUnit(reportData.getInsuranceCount()) + t + "元" + supplyContent(reportData.getInsuranceIsSupply(), reportData.getInsuranceSupplyDate()) + "；";
        }
        return content;
    }
}
