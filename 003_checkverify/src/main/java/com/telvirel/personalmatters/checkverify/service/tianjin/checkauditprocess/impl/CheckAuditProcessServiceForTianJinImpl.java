/*
 * Builds the TianJin branch's audit-detail text for item nine (enterprise investments) and item
 * eight (stocks, funds, investment insurance), and exports one Word document per checked person
 * from templates filled through merge fields. getAuditNine and getAuditEightTb write sentence
 * lists and "_center" flags into a resultMap shared with the caller. The two export methods build
 * such a map for each person, add title, organisation, name, position and report-date keys, pick a
 * template by patrol flag, type and totalResult, and merge every key into it.
 * searchDataForNineTable zips the documents and returns the archive's path relative to the class
 * path. getNineFileList returns the unzipped files and their folder. Both methods first delete
 * their output folder.
 */
package com.telvirel.personalmatters.checkverify.service.tianjin.checkauditprocess.impl;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.ParagraphAlignment;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckExportNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ReportEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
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
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.checkverify.util.ExportNineWordUtils;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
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
 * @desc:审核明细表天津市公司分所
 */

@Service
public class CheckAuditProcessServiceForTianJinImpl extends CheckAuditProcessServiceImpl {

    /**
     * Supplies the per-unit document titles and the supervising and relevant organisation names,
     * looked up by the current user's org id.
     */
    @Autowired
    private CheckSystemSetupService checkSystemSetupService;

    /**
     * Source of the report and search rows for items eight and nine, and of the person lists for a
     * batch or random scheme.
     */
    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    /**
     * Translates rank, job-level and key-check-type codes into display names; for rank and job
     * level a missing entry becomes an empty string.
     */
    @Autowired
    private SysCodeService sysCodeService;

    /**
     * Looked up by batchId when type is not "0", to name the key-check archive.
     */
    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;

    /**
     * Batch and random-scheme lookups are used only to build the random-check archive name;
     * randomSchemeUtils decides which of the two applies.
     */
    @Autowired
    private CheckBatchMapper checkBatchMapper;

    @Autowired
    private CheckSchemeMapper checkSchemeMapper;

    /**
     * Tells whether batchId names a random scheme rather than a batch; the answer picks both the
     * person-list query and the source of the archive name.
     */
    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    /**
     * Stored under "version" in every per-person map built by the export methods.
     */
    @Override
    public String getVersion() {
        return BranchVersionEnum.TianJin.getVersion();
    }

    /**
     * Chooses the item-nine format by report year. reportDate, when present, must be non-null and
     * start with a four-digit year, e.g. "2021-06-30" gives "2021"; a shorter value fails in
     * substring and a non-numeric one fails in Integer.valueOf.
     */
    @Override
    public void getAuditNine(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        //2022年以前还是老模板,2022年开始使用新模板
        String reportYear = paramMap.containsKey("reportDate") ? paramMap.get("reportDate").toString().substring(0, 4) : null;
        int year2022 = 2022;

        // A missing reportDate falls back to the pre-2022 format, so "2021…" and no date both take
        // getAuditNineTJ, while "2022…" or later takes the two-step path.
        if (reportYear == null || Integer.valueOf(reportYear) < year2022) {
            getAuditNineTJ(resultMap, paramMap);
        } else {
            // The text returned by the report step is handed to the search step, so the report
            // step must run first.
            String nineContent = getAuditNineTb2022(resultMap, paramMap);
            //查询风控 第九项
            getAuditNineFk2022(nineContent, resultMap, paramMap);
        }
    }

    /**
     * 功能描述:审计明细表填报、查询第九项
     */
    public void getAuditNineTJ(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        //查询填报表第九项
        List<CheckBusinessDto> tbList = checkAuditProcessMapper.getCheckBusinessList(paramMap);
        // Codes in the report rows are translated in place before their fields are read below.
        TranslateUtil.TranslateAtt(tbList);
        List<String> reportNineList = new ArrayList<String>();
        // With no report rows the list holds only noReportWord, and reportNine_center asks the
        // merge to centre that paragraph.
        if (tbList.isEmpty()) {
            reportNineList.add(noReportWord);
            resultMap.put("reportNine", reportNineList);
            resultMap.put("reportNine_center", "1");
        } else {
            int count = tbList.size();
            int index = 0;
            for (CheckBusinessDto business : tbList) {
                index++;
                String content = "";
                // Numbering appears only when there are several rows, e.g. three rows get "1.",
                // "2.", "3." while a single row gets no prefix.
                if (count > 1) {
                    content += index + ".";
                }
                String relation = business.getRelation();
                // Relation is a code translated to its display name; an empty value skips the
                // lookup.
                if (StringUtils.isNotEmpty(relation)) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                }
                String t1 = digitalFormat(business.getRegisterCapital(), 2);
                String t2 = digitalFormat(business.getPersonalCapital(), 2);
                // Proportion may arrive with a percent sign; it is stripped so digitalFormat sees
                // a plain number, and the sign is appended once below, e.g. "25%" becomes "25"
                // before formatting.
                String t3 = business.getProportion() == null ? "0" : String.valueOf(business.getProportion()).replace("%", "");
                content += relation + business.getName() + "投资" + business.getBusinessName();
                // Both the code "2" and the literal "注销" mark a deregistered enterprise.
                if ("2".equals(business.getRegisterType()) || "注销".equals(business.getRegisterType())) {
                    content += "（已注销）";
                }
                content += "，注册资本" + t1 + "万元，个人出资额" + t2 + "万元，出资比例" + digitalFormat(t3, 2) + "%";
                // Every entry but the last ends with a semicolon and the last with a full stop, so
                // the joined list reads as one sentence.
                if (index < count) {
                    content += "；";
                } else {
                    content += "。";
                }
                reportNineList.add(content);
            }
            resultMap.put("reportNine", reportNineList);
        }

        //查询风控 第九项
        List<BusinessSearchDto> fkList = checkAuditProcessMapper.getCheckFbBusinessList(paramMap);
        List<BusinessSearchDto> shareholderData = new ArrayList<BusinessSearchDto>();//股东信息
        List<BusinessSearchDto> legalPersonData = new ArrayList<BusinessSearchDto>();//法定代表人
        List<BusinessSearchDto> manageData = new ArrayList<BusinessSearchDto>();//管理人员
        List<String> searchNineList = new ArrayList<String>();
        List<String> searchNineListX = new ArrayList<String>();
        // Each check calls equals on the constant, so a null investMold matches no branch and the
        // row is dropped.
        for (BusinessSearchDto fkBusiness : fkList) {
            if ("企业法人".equals(fkBusiness.getInvestMold())) {
                continue;
            } else if ("企业股东".equals(fkBusiness.getInvestMold())) {
                shareholderData.add(fkBusiness);
            } else if ("管理人员".equals(fkBusiness.getInvestMold())) {
            }
        }
        // Only shareholderData receives rows above, so this fallback is taken whenever no search
        // row is a shareholder. Its text depends on the report side: noReportWord when tbList was
        // empty, otherwise noSearchWord.
        if (shareholderData.isEmpty() && legalPersonData.isEmpty() && manageData.isEmpty()) {
            if (tbList.isEmpty()) {
                searchNineList.add(noReportWord);
            } else {
                searchNineList.add(noSearchWord);
            }
            resultMap.put("searchNine", searchNineList);
            resultMap.put("searchNine_center", "1");
        } else {
            // Shareholder sentences get no numbering or closing punctuation here, unlike the
            // report list above.
            for (BusinessSearchDto searchData : shareholderData) {
                String content = "";
                String relation = searchData.getRelation();
                if (StringUtils.isNotEmpty(relation)) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                }
                content += relation;
                // The name is left out for the person themself, so the sentence reads "本人投资…"
                // without repeating the name.
                if (!"本人".equals(relation)) {
                    content += searchData.getName();
                }
                String t1 = digitalFormat(searchData.getRegisterCapital(), 2);
                String t2 = digitalFormat(searchData.getPersonalCapital(), 2);
                // Unlike the report side, the search proportion is calculated from the two capital
                // figures instead of being read from the row.
                String t3 = CheckCompareHandler.calculateProportion(searchData.getRegisterCapital(), searchData.getPersonalCapital());
                content += "投资" + searchData.getBusinessName();
                if ("注销".equals(searchData.getRegisterType())) {
                    content += "（已注销）";
                }
                content += "，注册资本" + t1 + "万元，个人出资额" + t2 + "万元，出资比例" + t3 + "%";
                // This step is skipped when reportDate is absent from paramMap. Both dates are
                // compared as digit strings after dropping
                // separators, so "2022-12-31" becomes "20221231" and is compared with
                // "2023/01/05", which becomes "20230105". The comparison only orders correctly
                // when both are zero-padded year-month-day strings.
                String reportDate = paramMap.get("reportDate") == null ? null : paramMap.get("reportDate").toString();
                if (reportDate != null && StringUtils.isNotEmpty(searchData.getEstablishedDate()) && reportDate.replace("-", "").compareTo(
                        searchData.getEstablishedDate().replace("-", "").replace("/", "").replace(".", "")) < 0) {
                    content += "（该企业为填报日期后成立的企业）";
                }
                // Rows with a relationNum go to the main list and the rest go to searchNineListX;
                // both lists feed the two formatting calls below.
                if (StringUtils.isNotEmpty(searchData.getRelationNum())) {
                    searchNineList.add(content);
                } else {
                    searchNineListX.add(content);
                }
            }
            for (BusinessSearchDto searchData : legalPersonData) {
                String content = "";
                String relation = searchData.getRelation();
                if (StringUtils.isNotEmpty(relation)) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                }
                content += relation;
                if (!"本人".equals(relation)) {
                    content += searchData.getName();
                }
                content += "担任" + searchData.getBusinessName();
                if ("注销".equals(searchData.getRegisterType())) {
                    content += "（已注销）";
                }
                content += "企业法定代表人";
                searchNineList.add(content);
            }
            for (BusinessSearchDto searchData : manageData) {
                String content = "";
                String relation = searchData.getRelation();
                if (StringUtils.isNotEmpty(relation)) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                }
                content += relation;
                if (!"本人".equals(relation)) {
                    content += searchData.getName();
                }
                content += "担任" + searchData.getBusinessName();
                if ("注销".equals(searchData.getRegisterType())) {
                    content += "（已注销）";
                }
                content += "（" + searchData.getPosition() + "）";
                searchNineList.add(content);
            }
            // Both formatting calls receive the same two lists, and their results are stored under
            // separate keys so a template can use either one.
            List<String> list1 = super.formatPunctuateX(searchNineList, searchNineListX);
            List<String> list2 = super.formatPunctuate(searchNineList, searchNineListX);
            resultMap.put("searchNine", list1);
            resultMap.put("searchNineX", list2);
        }
        //第九项汇总结论
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        String businessContent = compareResultDto.getBusinessContent();
        resultMap.put("compareResultNine", businessContent == null ? "" : businessContent);
        // useCenter on the conclusion decides whether its paragraph is centred, in the same way
        // reportNine_center does for the fallback text.
        if (super.useCenter(businessContent)) {
            resultMap.put("compareResultNine_center", "1");
        }
    }

    /**
     * Exports one Word document per person and zips them. When type is "0" and both id lists are
     * empty, the lists are filled from the batch's or scheme's random person list. Otherwise the
     * caller's lists are used as given and must be index-aligned, since element i of each list
     * describes the same person. The returned path is relative to the class path: filePath, then
     * zip, then the archive name.
     */
    @Override
    public String searchDataForNineTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId, boolean patrolFlag, String exportType) throws Exception {
        //随机抽查名单列表
        if ("0".equals(type) && idList.size() == 0 && idBasicIds.size() == 0) {
            //判断批次号还是方案
            if (randomSchemeUtils.existsRandomScheme(batchId)) {
                // The caller's lists are extended in place, so the ids found here stay visible to
                // the caller after the call.
                List<CheckRandomNameDto> checkRandomNameList = checkAuditProcessMapper.getCheckNameListBySchemeId(batchId);
                if (!checkRandomNameList.isEmpty()) {
                    for (CheckRandomNameDto checkRandomNameDto : checkRandomNameList) {
                        idList.add(checkRandomNameDto.getId());
                        idBasicIds.add(checkRandomNameDto.getBasicId());
                    }
                }
            } else {
                List<CheckRandomNameDto> checkRandomNameList = checkAuditProcessMapper.getCheckNameListByBatchId(batchId);
                if (!checkRandomNameList.isEmpty()) {
                    for (CheckRandomNameDto checkRandomNameDto : checkRandomNameList) {
                        idList.add(checkRandomNameDto.getId());
                        idBasicIds.add(checkRandomNameDto.getBasicId());
                    }
                }
            }
        }
        List<File> fileList = new ArrayList<File>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The user's organisation selects the system setup and names the output folder.
        String unitId = AuthUtil.getUser().getOrgId();
        String unitName = AuthUtil.getUser().getOrgName();
        String typePath = "";
        // Type "0" selects the random-check person table and folder; any other value selects the
        // key-check ones.
        if ("0".equals(type)) {
            paramMap.put("tableName", "t_check_name_list");
            typePath = "random";
        } else {
            paramMap.put("tableName", "t_check_name_list_key");
            typePath = "key";
        }

        String pathMsg = "";
        CheckSystemSetupPojo checkSystemSetup = checkSystemSetupService.getCheckSystemSetup(unitId);
        boolean isPatrol = false;
        String realPath = PathUtils.getClassPath();
        // The class path may be URL-encoded, e.g. a space as %20, so it is decoded before file
        // paths are built on it.
        realPath = URLDecoder.decode(realPath, "utf-8");

        String filePath = "static" + File.separator + "exportNine" + File.separator + unitName + File.separator + typePath;
        String zipPath = realPath + filePath;
        // The unit's export folder is deleted before writing, so documents left by an earlier
        // export of the same unit and type are not packed again.
        FileUtils.delDirectory(zipPath);
        for (int i = 0; i < idList.size(); i++) {
            Map<String, Object> resultMap = new HashMap<>();
            String id = idList.get(i);
            // basicId is read at the same index, so idBasicIds must be at least as long as idList.
            String basicId = idBasicIds.get(i);
            String templateName = "";
            resultMap.put("version", getVersion());
            resultMap.put("exportFlag", true);
            // Patrol ids take the patrol title and organisation names; other ids take the check
            // values, with SupervOrg4 holding the patrol supervising organisation. isPatrol is
            // reset on every iteration, so it reflects only the current id.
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

            // The audit data is gathered before the name fields below are set, so name, workUnit,
            // position and year put afterwards replace any values it writes under the same keys.
            super.searchAuditProcessData(resultMap, id, basicId, type, isPatrol, isChpt);

            paramMap.put("id", id);
            // paramMap carries tableName from above plus the current id; it is reused across
            // iterations, with only the id overwritten.
            CheckNameDto checkName = getCheckNameInfo(paramMap);
            // File names are numbered from 1 in list order, e.g. the second person becomes
            // "2、<name>【<idCard>】.doc".
            String fileName = (i + 1) + "、" + checkName.getName() + "【" + checkName.getIdCard() + "】.doc";
            resultMap.put("name", checkName.getName());
            resultMap.put("workUnit", checkName.getWorkUnit());
            SysCodePojo tempZB09A = sysCodeService.getByTypeFlagAndCode("ZB09A", checkName.getRank(), null);
            SysCodePojo tempJobLevel = sysCodeService.getByTypeFlagAndCode("jobLevel", checkName.getJobLevel(), null);
            String rank = tempZB09A == null ? "" : tempZB09A.getCodeName();
            String jobLevel = tempJobLevel == null ? "" : tempJobLevel.getCodeName();
            // Position falls back in order: the recorded position unless it is empty or 无, then
            // the translated rank unless it is empty or 无, then the job-level name, which is empty
            // when its code has no entry.
            if (checkName.getPosition() == null || "".equals(checkName.getPosition()) || "无".equals(checkName.getPosition())) {
                if (rank == null || "".equals(rank) || "无".equals(rank)) {
                    resultMap.put("position", jobLevel);
                } else {
                    resultMap.put("position", rank);
                }
            } else {
                resultMap.put("position", checkName.getPosition());
            }
            resultMap.put("year", checkName.getYear());
            // The date is split into parts for separate merge fields. The month is shifted because
            // Calendar counts months from 0, so a June date stores 6. reportMonth and reportDay
            // are stored as Integer and are written through String.valueOf during the merge.
            SimpleDateFormat sdf = CommonConstants.getInstance().getDateFormat();
            if (StringUtils.isNotEmpty(checkName.getReportDate())) {
                // reportDate must match the pattern of the shared format, or parse throws and the
                // whole export stops.
                Date reportDate = sdf.parse(checkName.getReportDate());
                Calendar ca = Calendar.getInstance();
                ca.setTime(reportDate);
                resultMap.put("reportYear", String.valueOf(ca.get(Calendar.YEAR)));
                resultMap.put("reportMonth", ca.get(Calendar.MONTH) + 1);
                resultMap.put("reportDay", ca.get(Calendar.DAY_OF_MONTH));
            }
            formatWorkUnitMap(resultMap);
            //判断word模板
            if (isPatrol) {
                // totalResult "3" selects the NoSame template and every other value, including a
                // missing one, selects Same. The patrol check comes first, so a patrol id in a
                // random list still uses the patrol template.
                if (StringUtils.isNotEmpty((String) resultMap.get("totalResult")) && "3".equals(resultMap.get("totalResult"))) {
                    templateName = "exportPatrol" + exportType + "ItemsNoSame.doc";
                } else {
                    templateName = "exportPatrol" + exportType + "ItemsSame.doc";
                }
            }else if("0".equals(type)){
                if (StringUtils.isNotEmpty((String) resultMap.get("totalResult")) && "3".equals(resultMap.get("totalResult"))) {
                    templateName = "export" + exportType + "ItemsRandomNoSame.doc";
                } else {
                    templateName = "export" + exportType + "ItemsRandomSame.doc";
                }
            } else {
                if (StringUtils.isNotEmpty((String) resultMap.get("totalResult")) && "3".equals(resultMap.get("totalResult"))) {
                    templateName = "export" + exportType + "ItemsKeyNoSame.doc";
                } else {
                    templateName = "export" + exportType + "ItemsKeySame.doc";
                }
            }

            // Templates are read from preview/<branch folder>/ under the class path, e.g.
            // preview/tianjin/export<exportType>ItemsKeySame.doc.
            File templateFile = new File(realPath + "preview/" + getBranchPath() + "/" + templateName);
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            Calendar calendar = Calendar.getInstance();
            // The current calendar year replaces the year set from checkName, so the templates
            // receive the year of the export.
            resultMap.put("year", String.valueOf(calendar.get(Calendar.YEAR)));

            // Each resultMap key is written into the merge field of the same name, and keys with
            // no such field are ignored. A companion "<key>_center" entry centres that paragraph.
            // List values must be ArrayList<String>, and they are joined with CRLF
            // without a trailing break. A failure on one field is printed and skipped so the rest
            // of the document is still filled.
            resultMap.keySet().stream().forEach((e) -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        String temp = e + "_center";
                        if (resultMap.containsKey(temp)) {
                            builder.getParagraphFormat().clearFormatting();
                            builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
                        }
                        if (resultMap.get(e) instanceof String) {
                            builder.write((String) resultMap.get(e));
                        } else if (resultMap.get(e) instanceof List) {
                            StringBuilder sb = new StringBuilder();
                            for (int k = 0; k < ((ArrayList<String>) resultMap.get(e)).size(); k++) {
                                if (k == ((ArrayList<String>) resultMap.get(e)).size() - 1) {
                                    sb.append(((ArrayList<String>) resultMap.get(e)).get(k));
                                } else {
                                    sb.append(((ArrayList<String>) resultMap.get(e)).get(k));
                                    sb.append("\r\n");
                                }
                            }
                            builder.write(sb.toString());
                        } else {
                            builder.write(String.valueOf(resultMap.get(e)));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            });
            // Each document is saved directly in the unit folder and collected for the archive.
            doc.save(zipPath + File.separator + fileName);
            fileList.add(new File(zipPath + File.separator + fileName));
        }
        String zipDirPath = "zip";
        // Archives go into a zip subfolder of the same unit folder, which is created when it is
        // absent.
        File file = new File(zipPath + File.separator + zipDirPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        String zipfileName = "";
        if ("0".equals(type)) {
            CheckBatchPojo pojo;
            // For a random scheme, its numbers are copied into a CheckBatchPojo so the naming
            // below works the same for schemes and batches.
            if (randomSchemeUtils.existsRandomScheme(batchId)) {
                CheckSchemePojo schemePojo = checkSchemeMapper.getById(batchId);
                pojo = new CheckBatchPojo();
                pojo.setNumber(schemePojo.getNumber());
                pojo.setPostLetterNumber(schemePojo.getPostLetterNumber());
                pojo.setLetterNumber(schemePojo.getLetterNumber());
            } else {
                pojo = checkBatchMapper.getById(batchId);
            }
            // The prefix uses postLetterNumber first, then number, then nothing; e.g. a blank
            // postLetterNumber with number "A1" gives "A1-随机抽查核实情况表.zip".
            zipfileName = (StringUtils.isNotBlank(pojo.getPostLetterNumber()) ? (pojo.getPostLetterNumber() + "-") :
                    (StringUtils.isNotBlank(pojo.getNumber()) ? (pojo.getNumber() + "-") : ""))
                    + "随机抽查核实情况表.zip";
        } else {
            CheckSchemeKeyPojo keyPojo = checkSchemeKeyMapper.getById(batchId);
            // The key-check type code is translated to its name and placed before the fixed
            // suffix.
            String typeName = sysCodeService.getByTypeFlagAndCode("signCheckType", keyPojo.getKeyCheckType(), null).getCodeName();
            zipfileName = (StringUtils.isNotBlank(keyPojo.getPostLetterNumber()) ? (keyPojo.getPostLetterNumber() + "-") :
                    (StringUtils.isNotBlank(keyPojo.getNumber()) ? (keyPojo.getNumber() + "-") : "")) + typeName + "抽查核实情况表.zip";
        }
        String zipFilePath = zipPath + File.separator + zipDirPath + File.separator + zipfileName;
        // Every document saved in this call is packed into one archive at zipFilePath.
        Zip4jUtil.zip(fileList, zipFilePath, null, null);
        // The returned path omits realPath, unlike the absolute zipFilePath used for writing.
        pathMsg = filePath + File.separator + zipDirPath + File.separator + zipfileName;
        return pathMsg;
    }


    /**
     * Picks the template folder: shanxi when the running branch version is ShanXi, tianjin for any
     * other version.
     */
    public String getBranchPath(){
        if(BranchVersionEnum.ShanXi.getVersion().equals(BranchCache.version)){
            return "shanxi";
        }else{
            return "tianjin";
        }
    }

    /**
     * Builds the same per-person documents as searchDataForNineTable but returns them unzipped in
     * a CheckExportNineDto, with the files, the relative filePath and the folder they were written
     * to. When isExportChpt is set, that folder is basePath and the file names drop the numbering,
     * e.g. "<name>_<idCard>_自动比对.doc" when isChpt is also set.
     */
    @Override
    public CheckExportNineDto getNineFileList(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId, boolean isExportChpt, String basePath, String exportType) throws Exception {
        boolean isPatrol = false;
        //随机抽查名单列表
        if ("0".equals(type) && idList.size() == 0 && idBasicIds.size() == 0) {
            //判断批次号还是方案
            List<CheckRandomNameDto> checkRandomNameList = randomSchemeUtils.existsRandomScheme(batchId)
                    ? checkAuditProcessMapper.getCheckNameListBySchemeId(batchId)
                    : checkAuditProcessMapper.getCheckNameListByBatchId(batchId);
            if (!checkRandomNameList.isEmpty()) {
                for (CheckRandomNameDto checkRandomNameDto : checkRandomNameList) {
                    idList.add(checkRandomNameDto.getId());
                    idBasicIds.add(checkRandomNameDto.getBasicId());
                }
            }
        }

        List<File> fileList = new ArrayList<File>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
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
        CheckSystemSetupPojo checkSystemSetup = checkSystemSetupService.getCheckSystemSetup(unitId);
        String realPath = PathUtils.getClassPath();
        realPath = URLDecoder.decode(realPath, "utf-8");
        String filePath = "static" + File.separator + "exportNine" + File.separator + unitName + File.separator + typePath;
        String zipPath = null;
        // With isExportChpt set, the caller's basePath becomes the output folder, and it is
        // deleted below like the default folder before any document is written.
        if (isExportChpt) {
            zipPath = basePath;
        } else {
            zipPath = realPath + filePath;
        }
        FileUtils.delDirectory(zipPath);

        // The per-person steps mirror searchDataForNineTable; the differences are noted where they
        // occur.
        for (int i = 0; i < idList.size(); i++) {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("version", getVersion());
            resultMap.put("exportFlag", true);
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

            paramMap.put("id", id);
            CheckNameDto checkName = getCheckNameInfo(paramMap);

            String fileName;
            if (isExportChpt) {
                if (isChpt) {
                    fileName = checkName.getName() + "_" + checkName.getIdCard() + "_自动比对.doc";
                } else {
                    fileName = checkName.getName() + "_" + checkName.getIdCard() + ".doc";
                }
            } else {
                fileName = (i + 1) + "、" + checkName.getName() + "【" + checkName.getIdCard() + "】.doc";
            }
            resultMap.put("name", checkName.getName());
            resultMap.put("workUnit", checkName.getWorkUnit());
            // This first position value is always replaced by the fallback below.
            resultMap.put("position", checkName.getPosition());
            // As in searchDataForNineTable, rank and job level are translated through the code
            // tables.
            SysCodePojo tempZB09A = sysCodeService.getByTypeFlagAndCode("ZB09A", checkName.getRank(), null);
            SysCodePojo tempJobLevel = sysCodeService.getByTypeFlagAndCode("jobLevel", checkName.getJobLevel(), null);
            String rank = tempZB09A == null ? "" : tempZB09A.getCodeName();
            String jobLevel = tempJobLevel == null ? "" : tempJobLevel.getCodeName();
            if (checkName.getPosition() == null || "".equals(checkName.getPosition()) || "无".equals(checkName.getPosition())) {
                if (rank == null || "".equals(rank) || "无".equals(rank)) {
                    resultMap.put("position", jobLevel);
                } else {
                    resultMap.put("position", rank);
                }
            } else {
                resultMap.put("position", checkName.getPosition());
            }
            resultMap.put("year", checkName.getYear());
            SimpleDateFormat sdf = CommonConstants.getInstance().getDateFormat();
            if (StringUtils.isNotEmpty(checkName.getReportDate())) {
                Date reportDate = sdf.parse(checkName.getReportDate());
                Calendar ca = Calendar.getInstance();
                ca.setTime(reportDate);
                resultMap.put("reportYear", String.valueOf(ca.get(Calendar.YEAR)));
                resultMap.put("reportMonth", ca.get(Calendar.MONTH) + 1);
                resultMap.put("reportDay", ca.get(Calendar.DAY_OF_MONTH));
            }
            // Here the audit data is gathered after the name and date fields, so values it writes
            // under the same keys take precedence over them, the reverse of
            // searchDataForNineTable.
            searchAuditProcessData(resultMap, id, basicId, type, isPatrol, isChpt);
            formatWorkUnitMap(resultMap);
            //判断word模板
            String templateName = "";
            if (isPatrol) {
                if (StringUtils.isNotEmpty((String) resultMap.get("totalResult")) && "3".equals(resultMap.get("totalResult"))) {
                    templateName = "exportPatrol" + exportType + "ItemsNoSame.doc";
                } else {
                    templateName = "exportPatrol" + exportType + "ItemsSame.doc";
                }
            } else if ("0".equals(type)) {
                if (StringUtils.isNotEmpty((String) resultMap.get("totalResult")) && "3".equals(resultMap.get("totalResult"))) {
                    templateName = "export" + exportType + "ItemsRandomNoSame.doc";
                } else {
                    templateName = "export" + exportType + "ItemsRandomSame.doc";
                }
            } else {
                if (StringUtils.isNotEmpty((String) resultMap.get("totalResult")) && "3".equals(resultMap.get("totalResult"))) {
                    templateName = "export" + exportType + "ItemsKeyNoSame.doc";
                } else {
                    templateName = "export" + exportType + "ItemsKeySame.doc";
                }
            }

            File templateFile = new File(realPath + "preview/" + getBranchPath() + "/" + templateName);
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            Calendar calendar = Calendar.getInstance();
            resultMap.put("year", String.valueOf(calendar.get(Calendar.YEAR)));

            // Merging is handed to ExportNineWordUtils.writeData, one call per key.
            resultMap.keySet().forEach((e) -> ExportNineWordUtils.writeData(builder, resultMap, e));
            doc.save(zipPath + File.separator + fileName);
            fileList.add(new File(zipPath + File.separator + fileName));
        }
        CheckExportNineDto dto = new CheckExportNineDto();
        dto.setFileList(fileList);
        // filePath is relative to the class path, while zipPath is the absolute default folder, or
        // basePath when isExportChpt is set.
        dto.setFilePath(filePath);
        dto.setZipPath(zipPath);
        return dto;
    }

    /**
     * Builds the reported item-eight text. Stock, fund and investment-insurance rows are merged
     * into one entry per relation and name, and getReportEightContent renders each entry. Entries
     * with relation 11 are listed last under their own heading. The list goes under reportEight;
     * the return value is noReportWord when no row of any kind exists, otherwise noSearchWord.
     */
    @Override
    public String getAuditEightTb(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        //查询填报表第八项
        List<CheckStockDto> tbStockList = checkAuditProcessMapper.getCheckStockList(paramMap);
        List<CheckFundDto> tbFundList = checkAuditProcessMapper.getCheckFundList(paramMap);
        List<CheckInsuranceDto> tbInsuranceList = checkAuditProcessMapper.getCheckInsuranceList(paramMap);
        List<String> reportEightList = new ArrayList<String>();
        if (tbStockList.isEmpty() && tbFundList.isEmpty() && tbInsuranceList.isEmpty()) {
            reportEightList.add(noReportWord);
            resultMap.put("reportEight", reportEightList);
            resultMap.put("reportEight_center", "1");
        } else {
            // Entries are keyed by relation and name joined with a comma, so one person's stock,
            // fund and insurance rows share an entry, e.g. key "2,<name>".
            Map<String, ReportEighthItemsData> tempMap = new HashMap<String, ReportEighthItemsData>();
            for (CheckStockDto stock : tbStockList) {
                if (!tempMap.containsKey(stock.getRelation() + "," + stock.getName())) {
                    tempMap.put(stock.getRelation() + "," + stock.getName(), new ReportEighthItemsData());
                }
                ReportEighthItemsData eightData = tempMap.get(stock.getRelation() + "," + stock.getName());
                // Counts and totals are kept as strings on the entry and parsed again for each
                // row; two stocks worth 1000.5 and 200 under one key leave stockCount "2" and
                // stockTotal "1200.5". A null market value adds 0.
                Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getStockCount()) ? "0" : eightData.getStockCount()) + 1;
                BigDecimal total = (new BigDecimal(StringUtils.isEmpty(eightData.getStockTotal()) ? "0" : eightData.getStockTotal())).add(BigDecimal.valueOf(stock.getMarketValue() == null ? 0.0 : stock.getMarketValue().doubleValue()));
                eightData.setStockCount(count.toString());
                eightData.setStockTotal(total.toPlainString());
                // Descriptive fields are overwritten by each row, so the last row read for a key
                // decides the entry's workUnit and position; insurance rows are read last.
                eightData.setName(stock.getName());
                eightData.setRelation(stock.getRelation());
                eightData.setWorkUnit(stock.getWorkUnit());
                eightData.setPosition(stock.getPosition());
                eightData.setStockIsSupply(stock.getIsSupply());
                eightData.setStockSupplyDate(stock.getSupplyDate());
                tempMap.put(stock.getRelation() + "," + stock.getName(), eightData);
            }
            for (CheckFundDto fund : tbFundList) {
                if (!tempMap.containsKey(fund.getRelation() + "," + fund.getName())) {
                    tempMap.put(fund.getRelation() + "," + fund.getName(), new ReportEighthItemsData());
                }
                ReportEighthItemsData eightData = tempMap.get(fund.getRelation() + "," + fund.getName());
                Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getFundCount()) ? "0" : eightData.getFundCount()) + 1;
                // Fund market values are strings: an empty value counts as 0, and any other value
                // must parse as a BigDecimal.
                BigDecimal total = (new BigDecimal(StringUtils.isEmpty(eightData.getFundTotal()) ? "0" : eightData.getFundTotal()))
                        .add(new BigDecimal(StringUtils.isEmpty(fund.getMarketValue()) ? "0" : fund.getMarketValue()));
                eightData.setFundCount(count.toString());
                eightData.setFundTotal(total.toPlainString());
                eightData.setName(fund.getName());
                eightData.setRelation(fund.getRelation());
                eightData.setWorkUnit(fund.getWorkUnit());
                eightData.setPosition(fund.getPosition());
                eightData.setFundIsSupply(fund.getIsSupply());
                eightData.setFundSupplyDate(fund.getSupplyDate());
                tempMap.put(fund.getRelation() + "," + fund.getName(), eightData);
            }
            for (CheckInsuranceDto insurance : tbInsuranceList) {
                if (!tempMap.containsKey(insurance.getRelation() + "," + insurance.getName())) {
                    tempMap.put(insurance.getRelation() + "," + insurance.getName(), new ReportEighthItemsData());
                }
                ReportEighthItemsData eightData = tempMap.get(insurance.getRelation() + "," + insurance.getName());
                Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getInsuranceCount()) ? "0" : eightData.getInsuranceCount()) + 1;
                BigDecimal total = (new BigDecimal(StringUtils.isEmpty(eightData.getInsuranceTotal()) ? "0" : eightData.getInsuranceTotal())).add(BigDecimal.valueOf(insurance.getPremium() == null ? 0.0 : insurance.getPremium().doubleValue()));
                eightData.setInsuranceCount(count.toString());
                eightData.setInsuranceTotal(total.toPlainString());
                eightData.setName(insurance.getName());
                eightData.setRelation(insurance.getRelation());
                eightData.setWorkUnit(insurance.getWorkUnit());
                eightData.setPosition(insurance.getPosition());
                eightData.setInsuranceIsSupply(insurance.getIsSupply());
                eightData.setInsuranceSupplyDate(insurance.getSupplyDate());
                tempMap.put(insurance.getRelation() + "," + insurance.getName(), eightData);
            }
            List<ReportEighthItemsData> reportDataEight = new ArrayList<ReportEighthItemsData>();
            // HashMap order is arbitrary; the final order comes from sortReportEight below.
            for (String key : tempMap.keySet()) {
                reportDataEight.add(tempMap.get(key));
            }
            //关系为11的委托代持数据单独取出，放到最后输出
            List<ReportEighthItemsData> otherReportList = new ArrayList<ReportEighthItemsData>();

            Iterator<ReportEighthItemsData> iterator = reportDataEight.iterator();
            while (iterator.hasNext()) {
                ReportEighthItemsData eighth = iterator.next();
                // Relation 11 entries are removed through the iterator so the list can change
                // during the walk.
                if ("11".equals(eighth.getRelation())) {
                    otherReportList.add(eighth);
                    iterator.remove();
                }
            }

            int index = 0;
            // The count excludes relation 11 entries, so the numbering and the final full stop
            // apply only to the remaining entries.
            int count = reportDataEight.size();
            super.sortReportEight(reportDataEight);

            for (ReportEighthItemsData reportData : reportDataEight) {
                String content = getReportEightContent(reportData);
                index++;
                if (count > 1) {
                    content = index + "." + content;
                }
                // Each rendered entry ends with a semicolon because every entry has at least one
                // non-zero count; that character is replaced by a semicolon or, for the last
                // entry, a full stop.
                content = content.substring(0, content.length() - 1);
                if (index < count) {
                    content += "；";
                } else {
                    content += "。";
                }
                reportEightList.add(content);
            }
            //非委托代持情况的都输出完后，再输出委托代持情况
            if (!otherReportList.isEmpty()) {
                // Relation 11 entries follow a heading line and carry no numbers.
                reportEightList.add("委托代持、隐名投资等情况：");
                int i = 0;
                for (ReportEighthItemsData reportData : otherReportList) {
                    String content = getReportEightContent(reportData);
                    i++;
                    content = content.substring(0, content.length() - 1);
                    if (i < otherReportList.size()) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    reportEightList.add(content);
                }
            }
            resultMap.put("reportEight", reportEightList);
        }
        // The same emptiness test as above decides the returned word.
        if (tbStockList.isEmpty() && tbFundList.isEmpty() && tbInsuranceList.isEmpty()) {
            return noReportWord;
        } else {
            return noSearchWord;
        }
    }

    /**
     * Renders one entry as relation and name, then one clause for each holding kind with a count,
     * each clause ending in a semicolon.
     */
    private String getReportEightContent(ReportEighthItemsData reportData) {
        String content = "";
        String relation = reportData.getRelation();
        // Relation 11 gets no prefix, only the name. Other codes are translated, and a translated
        // 本人 drops the name.
        if (StringUtils.isNotEmpty(relation) && !"11".equals(relation)) {
            relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
            content += relation;
        }
        if (!"本人".equals(relation)) {
            content += reportData.getName();
        }
        // A count of null or "0" leaves its clause out. Stock and insurance units depend on the
        // count while funds use a fixed unit, and supplyContent adds the supply details from the
        // flag and date.
        if (reportData.getStockCount() != null && !"0".equals(reportData.getStockCount())) {
            String t = moneyFormat(reportData.getStockTotal());
            content += "持有" + reportData.getStockCount() + "只股票，" +
                    CheckCompareEightEnum.GP.getUnit(reportData.getStockCount()) +
                    t + "元" +
                    supplyContent(reportData.getStockIsSupply(), reportData.getStockSupplyDate()) + "；";
        }
        if (reportData.getFundCount() != null && !"0".equals(reportData.getFundCount())) {
            String t = moneyFormat(reportData.getFundTotal());
            content += "持有" + reportData.getFundCount() + "只基金，" +
                    CheckCompareEightEnum.JJ.getUnit() +
                    t + "元" +
                    supplyContent(reportData.getFundIsSupply(), reportData.getFundSupplyDate()) + "；";
        }
        if (reportData.getInsuranceCount() != null && !"0".equals(reportData.getInsuranceCount())) {
            String t = moneyFormat(reportData.getInsuranceTotal());
            content += "持有" + reportData.getInsuranceCount() + "只投资型保险，" +
                    CheckCompareEightEnum.BX.getUnit(reportData.getInsuranceCount()) +
                    t + "元" +
                    supplyContent(reportData.getInsuranceIsSupply(), reportData.getInsuranceSupplyDate()) + "；";
        }
        return content;
    }
}
