package com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.Font;
import com.aspose.words.ParagraphAlignment;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultRecevieDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckNameLiskeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.CheckAuditProcessService;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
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
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService, InitializingBean {



    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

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

    @Resource
    private RandomSchemeUtils randomSchemeUtils;


    public String searchDataForTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt,
                                     String batchId, String exportType, boolean patrolFlag) throws Exception {
        // Only for type "0" with both lists empty: both are filled in place from the scheme if one
        // exists for batchId, otherwise from the batch. The caller's lists must be mutable.
        if ("0".equals(type) && (idList.size() == 0 && idBasicIds.size() == 0)) {
            if (randomSchemeUtils.existsRandomScheme(batchId)) {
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
        String pathMsg = "";
        CheckSystemSetupPojo checkSystemSetup = checkSystemSetupService.getCheckSystemSetup(unitId);
        boolean isPatrol = false;
        String realPath = PathUtils.getClassPath();
        // Decodes percent-escapes in the class path before it is used as a file path.
        realPath = URLDecoder.decode(realPath, "utf-8");
        // The folder depends on the unit name and type, so every export by the same unit and type
        // reuses this path.
        String filePath = "static" + File.separator + "exportNine" + File.separator + unitName + File.separator + typePath;
        String zipPath = (realPath + filePath);
        FileUtils.mkPermittedDirs(zipPath);
        FileUtils.delDirectory(zipPath);
        for (int i = 0; i < idList.size(); i++) {
            Map<String, Object> resultMap = new HashMap<>();
            String id = idList.get(i);
            // idBasicIds is read in step with idList, so it needs at least as many entries.
            String basicId = idBasicIds.get(i);
            String templateName = "";
            //是否巡回检查 巡返检查调用不同模板
            if (isPatrol(id)) {
                resultMap.put("fileTitle", checkSystemSetup.getPatrolTitle());
                // The numbered copies feed repeated merge fields, one key per occurrence.
                // RelevantOrgHH is set only for patrol templates.
                resultMap.put("SupervOrg", checkSystemSetup.getPatrolSupervOrg());
                resultMap.put("RelevantOrg", checkSystemSetup.getPatrolRelevantOrg());
                resultMap.put("RelevantOrgHH", checkSystemSetup.getPatrolRelevantOrg());
                resultMap.put("SupervOrg1", checkSystemSetup.getPatrolSupervOrg());
                resultMap.put("RelevantOrg1", checkSystemSetup.getPatrolRelevantOrg());
                resultMap.put("SupervOrg2", checkSystemSetup.getPatrolSupervOrg());
                resultMap.put("RelevantOrg2", checkSystemSetup.getPatrolRelevantOrg());
                resultMap.put("SupervOrg3", checkSystemSetup.getPatrolSupervOrg());
                resultMap.put("RelevantOrg3", checkSystemSetup.getPatrolRelevantOrg());
                templateName = "exportPatrol" + exportType + "Items.doc";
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
                templateName = "export" + exportType + "Items.doc";
                isPatrol = false;
            }
            String qgPath = realPath + "preview/" + templateName;
            // HuBei and SiChuan read templates from their own subfolders. Every other branch uses
            // preview/ directly.
            if (BranchVersionEnum.HuBei.getVersion().equals(BranchCache.version)) {
                qgPath = realPath + "preview/hubei/" + templateName;
            } else if (BranchVersionEnum.SiChuan.getVersion().equals(BranchCache.version)) {
                qgPath = realPath + "preview/sichuan/" + templateName;
            }
            File templateFile = new File(qgPath);
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            resultMap.put("version", this.getVersion());
            resultMap.put("exportFlag", true);
            resultMap.put("exportType", exportType);
            searchAuditProcessData(resultMap, id, basicId, type, isPatrol, isChpt);
            paramMap.put("id", id);
            CheckNameDto checkName = getCheckNameInfo(paramMap);
            // The 1-based index prefix keeps file names distinct even when two people share name
            // and ID card, e.g. "2、<name>【<idCard>】.doc".
            String fileName = (i + 1) + "、" + checkName.getName() + "【" + checkName.getIdCard() + "】" + ".doc";
            resultMap.put("name", checkName.getName());
            resultMap.put("workUnit", checkName.getWorkUnit());
            resultMap.put("position", checkName.getPosition());
            resultMap.put("year", checkName.getYear());

            SimpleDateFormat sdf = CommonConstants.getInstance().getDateFormat();
            if (StringUtils.isNotEmpty(checkName.getReportDate())) {
                // A report date not matching the shared format throws out of this method and
                // aborts the whole export.
                Date reportDate = sdf.parse(checkName.getReportDate());
                Calendar ca = Calendar.getInstance();
                ca.setTime(reportDate);
                resultMap.put("reportYear", String.valueOf(ca.get(Calendar.YEAR)));
                // Calendar.MONTH is zero-based. Month and day stay Integers and are written
                // through String.valueOf below.
                resultMap.put("reportMonth", (ca.get(Calendar.MONTH) + 1));
                resultMap.put("reportDay", ca.get(Calendar.DAY_OF_MONTH));
            }

            // Runs after workUnit and position are set, since it builds workUnitAndPosition from
            // them.
            formatWorkUnitMap(resultMap);
            Calendar calendar = Calendar.getInstance();
            // Replaces the year read from checkName, so the template gets the current calendar
            // year.
            resultMap.put("year", String.valueOf(calendar.get(Calendar.YEAR)));

            if ("SC".equals(BranchCache.version)) {
                String idCard = checkName.getIdCard();
                String bornDate = "";
                if (StringUtils.isNotEmpty(idCard) && idCard.length() == 18) {
                    // Characters 7–12 of an 18-digit ID card hold birth year and month. "19850312"
                    // at index 6 gives "1985.03". Any other length leaves bornDate empty.
                    bornDate = idCard.substring(6, 10) + "." + idCard.substring(10, 12);
                }
                resultMap.put("bornDate", bornDate);
                resultMap.put("bornDate1", bornDate);
                // Each key fills only the first merge field of that name, so a value the template
                // needs twice is stored again under a second key such as name1.
                resultMap.put("name1", resultMap.get("name"));
                resultMap.put("workUnitAndPosition1", resultMap.get("workUnitAndPosition"));
                resultMap.put("reportYear1", resultMap.get("reportYear"));
                resultMap.put("reportMonth1", resultMap.get("reportMonth"));
                resultMap.put("reportDay1", resultMap.get("reportDay"));
            }

            // Keys with no matching merge field are skipped. An exception on one key is printed
            // and the loop goes on, so that field stays blank and the rest still fill.
            resultMap.keySet().stream().forEach(e -> {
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
                            // reportFive and reportSix entries each go on their own line in the
                            // named font at 9 points, with <i> markup rendered as italics. The
                            // font is reset after every entry.
                            if (e.equals("reportFive") || e.equals("reportSix")) {
                                List<String> l = (List<String>) resultMap.get(e);
                                int index = 0;
                                for (String s1 : l) {
                                    Font font = builder.getFont();
                                    font.setName("楷体_GB2312");
                                    font.setSize(9d);
                                    recur(s1, font, builder);
                                    if(index >= 0 && l.size() > 0) {
                                        builder.writeln();
                                    }
                                    font.clearFormatting();
                                }
                            } else {
                                // Values reaching here must be ArrayList instances. Entries are
                                // joined by "\r\n" without a trailing one, so [a, b] becomes
                                // "a\r\nb".
                                StringBuilder sb = new StringBuilder();
                                for (int k = 0; k < ((ArrayList<String>) resultMap.get(e)).size(); k++) {
                                    if (k == ((ArrayList<String>) resultMap.get(e)).size() - 1) {
                                        sb.append(((ArrayList<String>) resultMap.get(e)).get(k));
                                    } else {
                                        sb.append(((ArrayList<String>) resultMap.get(e)).get(k)).append("\r\n");
                                    }
                                }
                                builder.write(sb.toString());
                            }
                        } else {
                            builder.write(String.valueOf(resultMap.get(e)));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });

            doc.save(zipPath + File.separator + fileName);
            FileUtils.setPermissions(zipPath + File.separator + fileName);
            fileList.add(new File(zipPath + File.separator + fileName));
        }
        String zipDirPath = "zip";
        FileUtils.mkPermittedDirs(zipPath + File.separator + zipDirPath);
        String zipfileName = "";
        if ("0".equals(type)) {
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
            // The zip name is prefixed with postLetterNumber, falling back to number, else no
            // prefix. Example: "<postLetterNumber>-随机抽查核实情况表.zip".
            zipfileName = (StringUtils.isNotBlank(pojo.getPostLetterNumber()) ? pojo.getPostLetterNumber() + "-" : StringUtils.isNotBlank(pojo.getNumber()) ? pojo.getNumber() + "-" : "") + "随机抽查核实情况表.zip";
        } else {
            CheckSchemeKeyPojo keyPojo = checkSchemeKeyMapper.getById(batchId);
            // The display name for the key check type comes from the "signCheckType" code table
            // and goes before the file suffix.
            String typeName = sysCodeService.getByTypeFlagAndCode("signCheckType", keyPojo.getKeyCheckType(), null).getCodeName();
            zipfileName = (StringUtils.isNotBlank(keyPojo.getPostLetterNumber()) ? keyPojo.getPostLetterNumber() + "-" : StringUtils.isNotBlank(keyPojo.getNumber()) ? keyPojo.getNumber() + "-" : "") + typeName + "抽查核实情况表.zip";
        }
        String s = zipPath + File.separator + zipDirPath + File.separator + zipfileName;
        Zip4jUtil.zip(fileList, s, null, null);
        // The returned path is relative to the class path root, without realPath.
        pathMsg = filePath + File.separator + zipDirPath + File.separator + zipfileName;
        return pathMsg;
    }

    /**
     * Writes s with each <i>...</i> pair in italics and everything else upright. "a<i>b</i>c"
     * writes "a" plain, "b" italic, then recurses on "c". An unmatched <i> is written literally,
     * and the first </i> closes the tag, so nesting is not supported.
     */
    protected void recur(String s, Font font, DocumentBuilder builder) throws Exception {
        if(s.length() == 0) {
            return;
        }
        int lIdx = s.indexOf("<i>");
        if(lIdx < 0) {
            font.setItalic(false);
            builder.write(s);
        } else {
            int rIdx = s.indexOf("</i>", lIdx);
            if(rIdx < 0) {
                font.setItalic(false);
                builder.write(s);
            } else {
                font.setItalic(false);
                builder.write(s.substring(0, lIdx));
                font.setItalic(true);
                builder.write(s.substring(lIdx + 3, rIdx));
                // Skips the 4-character closing tag. Recursion depth equals the number of tag
                // pairs.
                recur(s.substring(rIdx + 4), font, builder);
            }
        }
    }

    public void formatWorkUnitMap(Map<String, Object> resultMap) {
        if (resultMap == null) {
            return;
        }
        // Missing search keys get "" so their merge fields are still visited and emptied by the
        // fill loop, not left untouched.
        if (!resultMap.containsKey("searchOneX")) {
            resultMap.put("searchOneX", "");
        }
        if (!resultMap.containsKey("searchTwoX")) {
            resultMap.put("searchTwoX", "");
        }
        if (!resultMap.containsKey("searchThreeX")) {
            resultMap.put("searchThreeX", "");
        }
        if (!resultMap.containsKey("searchFourX")) {
            resultMap.put("searchFourX", "");
        }
        if (!resultMap.containsKey("searchSevenX")) {
            resultMap.put("searchSevenX", "");
        }
        if (!resultMap.containsKey("searchSevenReduce")) {
            resultMap.put("searchSevenReduce", "");
        } else {
            // When present, searchSevenReduce must be a List. A single empty, "\r\n" or "null"
            // entry counts as no content.
            List<String> temp = (List<String>) resultMap.get("searchSevenReduce");
            if (temp.size() == 0) {
                resultMap.put("searchSevenReduce", "");
            } else if (temp.size() == 1 && (StringUtils.isEmpty(temp.get(0)) || "\r\n".equals(temp.get(0)) || "null".equals(temp.get(0)))) {
                resultMap.put("searchSevenReduce", "");
            }
        }
        if (!resultMap.containsKey("searchEightX")) {
            resultMap.put("searchEightX", "");
        }
        if (!resultMap.containsKey("searchNineX")) {
            resultMap.put("searchNineX", "");
        }
        String[] workUnitArr = {};
        String[] positionArr = {};
        StringBuilder workUnitAndPosition = new StringBuilder();
        if (resultMap.containsKey("workUnit")) {
            String workUnit = resultMap.get("workUnit") != null ? resultMap.get("workUnit").toString() : "";
            workUnitArr = workUnit.split(",");
        }
        if (resultMap.containsKey("position")) {
            String position = resultMap.get("position") != null ? resultMap.get("position").toString() : "";
            positionArr = position.split(",");
        }
        // Work units and positions are split on ASCII commas and paired by index, joined by
        // full-width "，". The longer array drives the loop. An empty string splits to one empty
        // element.
        if (workUnitArr.length > positionArr.length) {
            for (int i = 0; i < workUnitArr.length; i++) {
                workUnitAndPosition.append(workUnitArr[i]);
                if (i < positionArr.length) {
                    try {
                        // Under the ZZB version, when the work unit already ends with the first
                        // character of the position, that character is dropped so it isn't
                        // doubled. For example "财政局" with "局长" gives "财政局长".
                        if (BranchCache.isZZBVersion() && StringUtils.isNotEmpty(workUnitArr[i]) && StringUtils.isNotEmpty(positionArr[i]) && workUnitArr[i].endsWith(positionArr[i].substring(0, 1))) {
                            workUnitAndPosition.append(positionArr[i].substring(1));
                        } else {
                            workUnitAndPosition.append(positionArr[i]);
                        }
                    } catch (Exception e) {
                        workUnitAndPosition.append(positionArr[i]);
                    }
                }
                workUnitAndPosition.append("，");
            }
        } else {
            for (int i = 0; i < positionArr.length; i++) {
                if (i < workUnitArr.length) {
                    workUnitAndPosition.append(workUnitArr[i]);
                }
                try {
                    // When positions outnumber work units, workUnitArr[i] throws past its end and
                    // the catch appends the position alone.
                    if (BranchCache.isZZBVersion() && StringUtils.isNotEmpty(workUnitArr[i]) && StringUtils.isNotEmpty(positionArr[i]) && workUnitArr[i].endsWith(positionArr[i].substring(0, 1))) {
                        workUnitAndPosition.append(positionArr[i].substring(1));
                    } else {
                        workUnitAndPosition.append(positionArr[i]);
                    }
                } catch (Exception e) {
                    workUnitAndPosition.append(positionArr[i]);
                }
                workUnitAndPosition.append("，");
            }
        }
        // drop the trailing separator
        if (workUnitAndPosition.length() > 0) {
            workUnitAndPosition = new StringBuilder(workUnitAndPosition.substring(0, workUnitAndPosition.length() - 1));
        }
        resultMap.put("workUnitAndPosition", workUnitAndPosition.toString());
    }

    public boolean isPatrol(String id) {
        boolean result = false;
        String keyCheckType = checkNameLiskeyService.getKeyCheckType(id);
        // Only key check types "05" and "06" select the patrol template and titles. Null or any
        // other code does not.
        if ("05".equals(keyCheckType) || "06".equals(keyCheckType)) {
            result = true;
        }
        return result;
    }

    @Override
    public void saveAuditProcessTotalResult(CheckCompareResultRecevieDto params) throws Exception {
        Map<String, Object> param = new HashMap<>();
        CheckCompareResultPojo compare = new CheckCompareResultPojo();
        compare.setCheckNameId(params.getId());
        compare.setTotalResult(params.getTotalResult());
        compare.setTotalContent(params.getTotalContent());
        param.put("id", params.getId());
        param.put("isContrast", "2");
        if ("0".equals(params.getType())) {
            param.put("tbl", "t_check_name_list");
        } else {
            param.put("tbl", "t_check_name_list_key");
        }
        checkSchemeService.saveTotalResult(param, compare, params.getType());
    }

    @Override
    public CheckNameDto getCheckNameInfo(Map<String, Object> paramMap) {
        return checkAuditProcessMapper.getCheckNameInfo(paramMap);
    }

    /**
     * Merges the x list into the ok key and removes x. For searchSeven, searchEight and searchNine
     * the ok entries come first, otherwise x entries come first.
     */
    private void handleFkPage(String x, String ok, Map<String, Object> dataMap) {
        List<String> xList = new ArrayList<>();
        List<String> okList = new ArrayList<>();
        List<String> resList = new ArrayList<>();
        if (dataMap.containsKey(x) && dataMap.get(x) != null) {
            xList = (List<String>) dataMap.get(x);
        }
        if (dataMap.containsKey(ok) && dataMap.get(ok) != null) {
            okList = (List<String>) dataMap.get(ok);
        }
        if ("searchSeven".equals(ok) || "searchEight".equals(ok) || "searchNine".equals(ok)) {
            resList.addAll(okList);
            resList.addAll(xList);
        } else {
            resList.addAll(xList);
            resList.addAll(okList);
        }
        dataMap.remove(x);
        dataMap.remove(ok);
        List<String> heheList = new ArrayList<>();
        for (String a : resList) {
            // Removes one leading "\r\n" per entry. Null entries are not allowed here.
            if (a.startsWith("\r\n")) {
                a = a.replaceFirst("\r\n", "");
            }
            heheList.add(a);
        }
        dataMap.put(ok, heheList);
    }
}
