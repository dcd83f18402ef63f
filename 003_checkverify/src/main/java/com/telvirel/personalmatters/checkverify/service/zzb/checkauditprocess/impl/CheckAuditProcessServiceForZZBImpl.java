/*
 * Builds the ZZB-branch content of the check-and-verify form and exports it as Word files. For
 * each person, the export methods load a .doc template and call the inherited
 * searchAuditProcessData to fill a resultMap. They then write every map entry into the merge field
 * with the same key and save the file, either zipping the files or returning them in a
 * CheckExportNineDto. The getAudit* methods put report-side (tb) and query-side (fk) texts into
 * that shared map, together with summary keys such as reportSevenResult, auditNineResult,
 * calculateResult and totalOverseasAssets. getCompareResult and appendStationAbroadAndOverseas
 * later read those keys to build the numbered resultList, so the producing methods must run before
 * them for their lines to appear.
 */
package com.telvirel.personalmatters.checkverify.service.zzb.checkauditprocess.impl;

import com.aspose.words.Document;
import com.aspose.words.DocumentBuilder;
import com.aspose.words.ParagraphAlignment;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.CheckAboradNoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbForSixDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.dto.CheckAbroadDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.pojo.CheckBodyStatusPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessAuditDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.dto.CheckExportNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.CheckNameDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.SearchEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSpouseDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.pojo.CheckCriminalPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.dto.CheckEmigrateDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.dto.CheckHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.pojo.CheckMarriagePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper.CheckOverseasDepositMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo.CheckOverseasDepositPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.mapper.CheckOverseasFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.pojo.CheckOverseasFundPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.mapper.CheckOverseasHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.pojo.CheckOverseasHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.mapper.CheckOverseasInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.pojo.CheckOverseasInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.mapper.CheckOverseasStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.pojo.CheckOverseasStockPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.dto.CheckPasspornoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.dto.CheckPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.dto.CheckStationedAbroadDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.mapper.CheckCompareMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.mapper.CheckAuditProcessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.pojo.CheckRandomNameDto;
import com.telvirel.personalmatters.checkverify.domain.zzb.checkauditprocess.dto.AuditProcessDto;
import com.telvirel.personalmatters.checkverify.domain.zzb.checkauditprocess.mapper.CheckAuditProcessForZZBMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkAuditProcess.Impl.CheckAuditProcessServiceImpl;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckCompareHyService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.zzb.IValidationForCheckService;
import com.telvirel.personalmatters.checkverify.service.zzb.ValidationResultForCheck;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightUtils;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.ExportNineWordUtils;
import com.telvirel.personalmatters.checkverify.util.RandomSchemeUtils;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.mapper.SysCodeMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;

import java.io.File;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service for the ZZB version, as getVersion reports. It extends
 * CheckAuditProcessServiceImpl and overrides the section builders, result wording and export steps
 * that this branch lays out differently, adding private helpers for the merged and summary
 * sections.
 */
@Service
public class CheckAuditProcessServiceForZZBImpl extends CheckAuditProcessServiceImpl {
    @Autowired
    private CheckCompareMapper checkCompareMapper;

    @Autowired
    private CheckAuditProcessMapper checkAuditProcessMapper;

    @Autowired
    private CheckSystemSetupService checkSystemSetupService;

    /**
     * Branch-specific queries for report-side business rows and query-side business, house, stock
     * and insurance rows. paramMap is passed straight through, so callers must set the keys those
     * queries expect.
     */
    @Autowired
    private CheckAuditProcessForZZBMapper checkAuditProcessForZZBMapper;

    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;

    @Autowired
    private SysCodeService sysCodeService;

    /**
     * Computes the threshold values and their configured limits that getCalculateResult turns into
     * the "符合查核验证条件" line.
     */
    @Autowired
    private IValidationForCheckService validationStoreService;

    @Autowired
    private SysCodeMapper sysCodeMapper;

    @Autowired
    private CheckBatchMapper checkBatchMapper;

    @Autowired
    private CheckCompareHyService checkCompareHyService;

    @Autowired
    private CheckSchemeMapper checkSchemeMapper;

    /**
     * Reads the declarant's family members from the table named under tbl_spouse. Both the
     * abroad-relatives message and the overseas-asset section use it to tell members apart.
     */
    @Autowired
    private CheckSpouseMapper checkSpouseMapper;

    /**
     * The five overseas mappers are queried together in getAuditOverseas with one shared parameter
     * map. Each gets its table name through its own tbl_* key.
     */
    @Autowired
    private CheckOverseasHouseMapper checkOverseasHouseMapper;

    @Autowired
    private CheckOverseasStockMapper checkOverseasStockMapper;

    @Autowired
    private CheckOverseasFundMapper checkOverseasFundMapper;

    @Autowired
    private CheckOverseasInsuranceMapper checkOverseasInsuranceMapper;

    @Autowired
    private CheckOverseasDepositMapper checkOverseasDepositMapper;

    /**
     * Decides whether a random-check batch id belongs to a scheme rather than a batch, which
     * changes where the zip file's letter numbers are read from.
     */
    @Resource
    private RandomSchemeUtils randomSchemeUtils;


    /**
     * The export methods store this value under "version" in each resultMap before filling a
     * template.
     */
    @Override
    public String getVersion() {
        return BranchVersionEnum.ZZB.getVersion();
    }

    /**
     * Turns the stored comparison into the summary block. resultList gets one line per finding,
     * totalResult holds the overall code, and result and compareResult hold the headline. For Five
     * and Six exports it first rebuilds totalResult and totalContent from the per-section result
     * codes and contents. Other modes reuse totalContent as stored and only append the summary
     * lines and adjust the numbering at the edges. The summary strings come from resultMap, so the
     * methods that produce them must run first.
     */
    @Override
    public void getCompareResult(Map<String, Object> resultMap, CheckCompareResultDto compareResultDto, boolean isChpt) {
        // exportFlag is unboxed from Object, so a missing key throws NullPointerException; callers
        // must always set it.
        boolean exportFlag = (boolean) resultMap.get("exportFlag");

        // 查询到本人的是业务，单独处理
        boolean businessContentForMe = false;
        String businessContent = compareResultDto.getBusinessContent();
        // Business text may carry a self-found note after a newline followed by "查询到本人". split
        // removes that prefix, leaving businessParts[0] as the comparison text and
        // businessParts[1] as the note body. Business content must not be null here.
        String[] businessParts = businessContent.split("\n查询到本人");
        if (businessParts.length > 1) {
            businessContentForMe = true;
        }

        // Only the presence of the key matters here; its value is not read.
        if (resultMap.containsKey("compareResultHYForMe")) {
            businessContentForMe = true;
        }

        // Six导出-合并
        if (exportFlag && ("Five".equals(resultMap.get("exportType")) || "Six".equals(resultMap.get("exportType")))) {
            // totalResult starts at "1" and is raised by the section codes. It becomes "2" if any
            // section is "2" and "3" if any is "3"; "3" wins because it is checked last. Example:
            // passport "2" and house "3" give jbCount 1, difCount 1 and totalResult "3". number
            // numbers each "3" section's content with a full-width point.
            String totalResult = "1";
            int difCount = 0;
            int jbCount = 0;
            int number = 0;
            String totalContent = "";
            // Only the Six export folds the HY comparison into the merged total; Five skips it.
            if ("Six".equals(resultMap.get("exportType"))) {
                if ("3".equals(compareResultDto.getHyResult())) {
                    difCount += 1;
                    number += 1;
                    totalContent += number + "．" + compareResultDto.getHyContent() + "\n";
                }
                if ("2".equals(compareResultDto.getHyResult())) {
                    jbCount++;
                }
            }
            if ("3".equals(compareResultDto.getPassportResult())) {
                difCount += 1;
                number += 1;
                totalContent += number + "．" + compareResultDto.getPassportContent() + "\n";
            }
            if ("2".equals(compareResultDto.getPassportResult())) {
                jbCount++;
            }
            if ("3".equals(compareResultDto.getAbroadResult())) {
                difCount += 1;
                number += 1;
                totalContent += number + "．" + compareResultDto.getAbroadContent() + "\n";
            }
            if ("2".equals(compareResultDto.getAbroadResult())) {
                jbCount++;
            }
            if ("3".equals(compareResultDto.getEmigrateResult())) {
                difCount += 1;
                number += 1;
                totalContent += number + "．" + compareResultDto.getEmigrateContent() + "\n";
            }
            if ("2".equals(compareResultDto.getEmigrateResult())) {
                jbCount++;
            }
            if ("3".equals(compareResultDto.getHouseResult())) {
                difCount += 1;
                number += 1;
                totalContent += number + "．" + compareResultDto.getHouseContent() + "\n";
            }
            if ("2".equals(compareResultDto.getHouseResult())) {
                jbCount++;
            }
            if ("3".equals(compareResultDto.getInvestResult())) {
                difCount += 1;
                number += 1;
                totalContent += number + "．" + compareResultDto.getInvestContentForTJ() + "\n";
            }
            if ("2".equals(compareResultDto.getInvestResult())) {
                jbCount++;
            }
            if ("3".equals(compareResultDto.getBusinessResult())) {
                difCount += 1;
                number += 1;
                // Only the part before the self-found note is listed as the business difference;
                // the note is handled separately below.
                totalContent += number + "．" + businessParts[0] + "\n";
            }
            if ("2".equals(compareResultDto.getBusinessResult())) {
                jbCount++;
            }

            // When business is already a difference, the note follows that numbered item without a
            // number of its own; otherwise it takes the next number. Example: business "3" with a
            // note gives "1．A" then "查询到本人B", and number stays 1.
            if (businessContentForMe && businessParts.length > 1) {
                if (!"3".equals(compareResultDto.getBusinessResult())) {
                    number += 1;
                    totalContent += number + "．查询到本人" + businessParts[1] + "\n";
                } else {
                    totalContent += "查询到本人" + businessParts[1] + "\n";
                }
            }

            // The three summary strings, when present and not blank, become further numbered items
            // after the section differences.
            if (resultMap.get("reportSevenResult") != null && StringUtils.isNotBlank(resultMap.get("reportSevenResult").toString())) {
                number += 1;
                totalContent += number + "．" + resultMap.get("reportSevenResult").toString() + "\n";
            }
            if (resultMap.get("auditNineResult") != null && StringUtils.isNotBlank(resultMap.get("auditNineResult").toString())) {
                number += 1;
                totalContent += number + "．" + resultMap.get("auditNineResult").toString() + "\n";
            }
            if (resultMap.get("calculateResult") != null && StringUtils.isNotBlank(resultMap.get("calculateResult").toString())) {
                number += 1;
                totalContent += number + "．" + resultMap.get("calculateResult").toString() + "\n";
            }

            // A finding list can be non-empty while totalResult stays "1", for example when only
            // summary strings were added.
            if (jbCount > 0) {
                totalResult = "2";
            }
            if (difCount > 0) {
                totalResult = "3";
            }
            // A single item is shown without a number. With number 1, replace removes the "1．"
            // prefix from the text.
            if (number == 1) {
                totalContent = totalContent.replace("1．", "");
            }
            // 结果内容序号1
            compareResultDto.setTotalResult(totalResult);
            compareResultDto.setTotalContent(totalContent);
        }

        // Splits on both a literal backslash-n sequence and a real newline, so content stored
        // either way gives one list entry per line. Blank content gives an empty list.
        String[] split = StringUtils.isBlank(compareResultDto.getTotalContent()) ? new String[0] : compareResultDto.getTotalContent().split("\\\\n|\n");
        List<String> resultList = new ArrayList<>(split.length);
        Collections.addAll(resultList, split);
        // 结果内容序号2
        boolean flag = false;
        // flag marks a lone original line that must be numbered once more items are appended.
        // fkflag turns false when a self-found note is present, which keeps the later unnumbering
        // step from touching the list.
        boolean fkflag = true;
        // Outside the Five/Six merge, totalContent already carries its own numbering. This block
        // continues the numbering for the appended summary lines and fixes the first line.
        if (!exportFlag || !("Five".equals(resultMap.get("exportType")) || "Six".equals(resultMap.get("exportType")))) {
            int size = resultList.size();

            // size counts numbered items and is the last number used when summary lines are
            // appended.
            if (size == 1) {
                flag = true;
            }
            if (size > 1) {
                for (int i = 0; i < size; i++) {
                    // A self-found note ending with the suggestion text is not a numbered item, so
                    // size drops by one. Example: two lines, the second being such a note, give
                    // size 1. If the first line lacks "1．", flag is set so it gets numbered if
                    // another item follows.
                    if (resultList.get(i).startsWith("查询到本人") && resultList.get(i).endsWith("建议以适当方式作些了解。")) {
                        size--;
                        fkflag = false;
                        if (size == 1) {
                            if (!resultList.get(0).startsWith("1．")) {
                                flag = true;
                            }
                        }
                        break;
                    }
                }
            }
            // Each appended summary line takes the next number after size. Example: size 2 plus
            // reportSevenResult gives "3．…".
            if (resultMap.get("reportSevenResult") != null && StringUtils.isNotBlank(resultMap.get("reportSevenResult").toString())) {
                size += 1;
                resultList.add(size + "．" + resultMap.get("reportSevenResult").toString());
            }
            if (resultMap.get("auditNineResult") != null && StringUtils.isNotBlank(resultMap.get("auditNineResult").toString())) {
                size += 1;
                // auditNineResult may span several lines, one per relation. Only its first line
                // takes the number, and the remaining lines are added unnumbered beneath it.
                String[] results = resultMap.get("auditNineResult").toString().split("\\\\n|\n");
                int i = 1;
                for (String result : results) {
                    resultList.add((i == 1 ? size + "．" : "") + result);
                    i++;
                }
            }

            if (resultMap.get("calculateResult") != null && StringUtils.isNotBlank(resultMap.get("calculateResult").toString())) {
                size += 1;
                resultList.add(size + "．" + resultMap.get("calculateResult").toString());
            }
            // The lone original line becomes item 1 once anything was appended. Example: one line
            // plus calculateResult gives size 2 and the lines "1．A" and "2．B".
            if (flag && size > 1) {
                resultList.set(0, "1．" + resultList.get(0));
            }

            // Still a single item and no self-found note: a "1．" prefix is removed so a lone
            // finding stays unnumbered.
            if (size == 1 && fkflag) {
                resultList.set(0, resultList.get(0).replace("1．", ""));
            }
        }
        resultMap.put("resultList", resultList);

        // Codes "1" and "2" produce the same "basically consistent" headline. A trailing colon
        // instead of a full stop shows that a self-found business note follows in the list. Any
        // other value, including null, gives empty headlines.
        String totalResult = compareResultDto.getTotalResult();
        resultMap.put("totalResult", totalResult);
        if ("1".equals(totalResult)) {
            resultMap.put("result", "查核结果与本人填报情况基本一致" + (businessContentForMe ? "：" : "。"));
            resultMap.put("compareResult", "查核结果与本人填报情况基本一致" + (businessContentForMe ? "：" : "。"));
        } else if ("2".equals(totalResult)) {
            resultMap.put("result", "查核结果与本人填报情况基本一致" + (businessContentForMe ? "：" : "。"));
            resultMap.put("compareResult", "查核结果与本人填报情况基本一致" + (businessContentForMe ? "：" : "。"));
        } else if ("3".equals(totalResult)) {
            resultMap.put("result", "查核结果与本人填报情况不一致：");
            resultMap.put("compareResult", "查核结果与本人填报情况不一致：");
        } else {
            resultMap.put("result", "");
            resultMap.put("compareResult", "");
        }
    }


    /**
     * Adds family-abroad and overseas-asset findings to resultList. New lines go right after the
     * last line starting with '少报告', or at the front if there is none, and the numbered items are
     * renumbered.
     */
    @Override
    protected void appendStationAbroadAndOverseas(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // list collects at most two new lines: the family-abroad message and the overseas-asset
        // total.
        List<String> list = new ArrayList<>();
        // 查询移居国（境）外情况
        List<CheckEmigrateDto> tbList1 = checkAuditProcessMapper.getCheckEmigrateList(paramMap);
        // Emigration records are translated and passed through distinctRegion5 before matching.
        // Stationed-abroad records go through distinctRegion6 below, and the employment-only
        // records are translated only.
        TranslateUtil.TranslateAtt(tbList1);

        tbList1 = distinctRegion5(tbList1);

        // 查询在国(境)外就学、就业、探亲、定居、继承情况
        List<CheckStationedAbroadDto> tbList2 = checkAuditProcessMapper.getCheckStationedAbroadList(paramMap);
        TranslateUtil.TranslateAtt(tbList2);
        tbList2 = distinctRegion6(tbList2);


        // 查询仅在国(境)外就业情况
        List<CheckStationedAbroadDto> tbList3 = checkAuditProcessMapper.getCheckOnlyStationedAbroadEmploy(paramMap);
        TranslateUtil.TranslateAtt(tbList3);

        // Family members are loaded only when at least one of the three abroad lists has rows.
        if (CollectionUtils.isNotEmpty(tbList1) || CollectionUtils.isNotEmpty(tbList2) || CollectionUtils.isNotEmpty(tbList3)) {
            // 查询配偶信息
            Map<String, Object> map = new HashMap<>();
            map.put("id", String.valueOf(paramMap.get("basicId")));
            map.put("tbl_spouse", "t_check_spouse");

            List<CheckSpousePojo> spouseData = checkSpouseMapper.getCheckSpouseListForCheck(map);
            // Relation code names come from the cached sysCode entry. They are passed into each
            // TypedSpouse and used to build its relation text.
            Map<String, Object> relations = (Map<String, Object>) EhCacheUtil.hget("sysCode", "relation");
            List<TypedSpouse> typedSpouseList = new ArrayList<>();
            for (CheckSpousePojo spousePojo : spouseData) {
                TypedSpouse typedSpouse = new TypedSpouse(spousePojo.getRelation(), spousePojo.getName(), relations);
                typedSpouseList.add(typedSpouse);
            }
            // When two members share a relation code, each one's name is appended to its relation
            // text so the message can tell them apart. Example: two members with the same child
            // relation each get their own name added.
            Map<String, Long> relationCount = typedSpouseList.stream().collect(Collectors.groupingBy(TypedSpouse::getRelation, Collectors.counting()));
            for (TypedSpouse typedSpouse : typedSpouseList) {
                if (relationCount.get(typedSpouse.getRelation()) > 1) {
                    typedSpouse.setRelationMessage(typedSpouse.getRelationMessage() + typedSpouse.getName());
                }
            }

            // A record matches a member only when both the relation and the name are equal. The
            // first matching member takes the record and the inner loop stops.
            for (CheckEmigrateDto p : tbList1) {
                for (TypedSpouse typedSpouse : typedSpouseList) {
                    if (StringUtils.equals(p.getRelation(), typedSpouse.getRelationName()) && StringUtils.equals(p.getName(), typedSpouse.getName())) {
                        typedSpouse.setType1(true);
                        typedSpouse.setTypeMessage("移居国（境）外");
                        break;
                    }
                }
            }

            // A member already marked as emigrated gets the combined "moved and living abroad"
            // wording. A blank employment kind falls back to the work/study/live text. A later
            // record for the same member overwrites the message set by an earlier one.
            for (CheckStationedAbroadDto p : tbList2) {
                String overseasType = getEmployKind(p);
                if (StringUtils.isBlank(overseasType)) {
                    overseasType = "工作/学习/生活";
                }
                for (TypedSpouse typedSpouse : typedSpouseList) {
                    if (StringUtils.equals(p.getRelation(), typedSpouse.getRelationName()) && StringUtils.equals(p.getName(), typedSpouse.getName())) {
                        typedSpouse.setType2(true);
                        if (typedSpouse.isType1()) {
                            typedSpouse.setTypeMessage("移居并在国（境）外" + overseasType);
                            break;
                        } else {
                            typedSpouse.setTypeMessage("在国（境）外" + overseasType);
                            break;
                        }
                    }
                }
            }

            // The employment-only records are applied after tbList2 with the same rules, so their
            // wording wins for a member found in both.
            for (CheckStationedAbroadDto p : tbList3) {
                String overseasType = getEmployKind(p);
                if (StringUtils.isBlank(overseasType)) {
                    overseasType = "工作/学习/生活";
                }
                for (TypedSpouse typedSpouse : typedSpouseList) {
                    if (StringUtils.equals(p.getRelation(), typedSpouse.getRelationName()) && StringUtils.equals(p.getName(), typedSpouse.getName())) {
                        typedSpouse.setType2(true);
                        if (typedSpouse.isType1()) {
                            typedSpouse.setTypeMessage("移居并在国（境）外" + overseasType);
                            break;
                        } else {
                            typedSpouse.setTypeMessage("在国（境）外" + overseasType);
                            break;
                        }
                    }
                }
            }

            // The type code is derived from each member's final message text. Members with no
            // matching code get a code that is not positive and are dropped next.
            for (TypedSpouse typedSpouse : typedSpouseList) {
                typedSpouse.setType(TypedSpouse.OverseasTypeEnum.getTypeByMessage(typedSpouse.getTypeMessage()));
            }

            // Sorting by relation keeps the message in relation-code order.
            typedSpouseList = typedSpouseList.stream().filter(e -> e.getType() > 0).sorted(Comparator.comparing(TypedSpouse::getRelation)).collect(Collectors.toList());
            String message = "";
            // Members with the same type form one clause. The first unhandled member starts it,
            // every later member of that type joins with "、", and the clause ends with their
            // shared type message and a comma. Example: two members of the same type give "A、B"
            // followed by that type message and "，".
            for (TypedSpouse typedSpouse : typedSpouseList) {
                if (typedSpouse.isHandled()) {
                    continue;
                }
                typedSpouse.setHandled(true);
                message += typedSpouse.getRelationMessage();
                for (TypedSpouse ts : typedSpouseList) {
                    if (ts.isHandled()) {
                        continue;
                    }
                    if (typedSpouse.getType() == ts.getType()) {
                        ts.setHandled(true);
                        message += "、" + ts.getRelationMessage();
                    }
                }
                message += typedSpouse.getTypeMessage() + "，";
            }

            // The suggestion sentence is added once at the end, replacing nothing; the last
            // clause's comma stays before it.
            if (message.length() > 0) {
                message += "建议以适当方式作些了解并按规定认定规范。";
                list.add(message);
            }
        }

        // totalOverseasAssets is written by getAuditOverseas, which uses "0" for no assets, so no
        // asset line is added in that case.
        String totalOverseasAssets = String.valueOf(resultMap.get("totalOverseasAssets"));
        if (StringUtils.isNotBlank(totalOverseasAssets) && !"0".equals(totalOverseasAssets)) {
            list.add("家庭在国（境）外投资、存款共" + totalOverseasAssets + "万元，建议以适当方式作些了解并按规定认定规范。");
        }
        if (CollectionUtils.isNotEmpty(list)) {
            List<String> newList = new ArrayList<>();
            List<String> unnumbered = new ArrayList<>();
            List<String> resultList = (List<String>) resultMap.get("resultList");
            // Without existing findings, the new lines form the whole list.
            if (CollectionUtils.isEmpty(resultList)) {
                newList.addAll(list);
            } else {
                // sbgIndex ends at the last line that begins with "少报告", because later matches
                // overwrite earlier ones.
                int sbgIndex = -1;
                for (int i = 0; i < resultList.size(); i++) {
                    String s = resultList.get(i);
                    // A line whose "．" is its second character, such as "3．text", loses its
                    // two-character number so it can be renumbered. Later lines without any
                    // numbering are remembered as continuation lines and stay unnumbered. The
                    // first line is never treated as a continuation.
                    if (s.indexOf("．") == 1) {
                        s = s.substring(2);
                    } else if (i > 0 && !s.matches("\\d+．.*")) {
                        unnumbered.add(s);
                    }
                    resultList.set(i, s);
                    if (s.startsWith("少报告")) {
                        sbgIndex = i;
                    }
                }
                // Without a "少报告" line the new findings go first. Otherwise they are inserted
                // right after that line.
                if (sbgIndex == -1) {
                    newList.addAll(list);
                    newList.addAll(resultList);
                } else {
                    for (int i = 0; i < resultList.size(); i++) {
                        newList.add(resultList.get(i));
                        if (i == sbgIndex) {
                            newList.addAll(list);
                        }
                    }
                }
            }
            // Renumbering happens only with more than one line, so a lone finding stays
            // unnumbered. Example: lines A, 少报告B and C with one new line N give 1．A, 2．少报告B, 3．N
            // and 4．C.
            if (newList.size() > 1) {
                int index = 1;
                for (int i = 0; i < newList.size(); i++) {
                    String s = newList.get(i);
                    if (unnumbered.contains(s)) {
                        continue;
                    }
                    s = (index++) + "．" + s;
                    newList.set(i, s);
                }
            }
            resultMap.put("resultList", newList);
        }
    }

    /**
     * Fills one template per person and zips the files, returning the zip path relative to the
     * class-path root. type "0" means random checking and uses t_check_name_list; any other type
     * uses t_check_name_list_key. idList and idBasicIds are read in parallel by index, so they
     * must have equal length. With type "0" and both lists empty, the batch's names are added to
     * the caller's lists, which are mutated.
     */
    @Override
    public String searchDataForTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId, String exportType, boolean patrolFlag) throws Exception {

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
        // The current user's organisation picks the system setup and names the export folder.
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
        // Titles and organisation names for both patrol and normal checks come from this one setup
        // row and are copied into each person's map.
        CheckSystemSetupPojo checkSystemSetup = checkSystemSetupService.getCheckSystemSetup(unitId);
        boolean isPatrol = false;

        String realPath = PathUtils.getClassPath();
        realPath = URLDecoder.decode(realPath, "utf-8"); //防止文件名中有空格或其他特殊符号时，无法识别路径
        // Files go under static/exportNine/<org name>/<random or key> below the class path.
        String filePath = "static" + File.separator + "exportNine" + File.separator
                + unitName + File.separator + typePath;
        String zipPath = realPath + filePath;

        // The folder is deleted before writing, so files left by an earlier export of the same
        // organisation and type are removed.
        FileUtils.delDirectory(zipPath);
        List<CheckNameDto> securityList = new ArrayList<>();
        for (int i = 0; i < idList.size(); i++) {
            Map<String, Object> resultMap = new HashMap<>();
            String id = idList.get(i);
            String basicId = idBasicIds.get(i);
            String templateName = "";
            // patrolFlag forces the patrol titles and template for every person; otherwise
            // isPatrol(id) decides per person. Example: exportType "Six" selects
            // exportSixItems.doc or exportPatrolSixItems.doc under preview/zzb.
            if (isPatrol(id) || patrolFlag) {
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
                templateName = "exportPatrol" + exportType + "Items.doc";
                isPatrol = true;
            } else {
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
                templateName = "export" + exportType + "Items.doc";
            }


            File templateFile = new File(realPath +
                    "preview" + File.separator + "zzb" + File.separator + templateName);

            // Aspose Words loads the template afresh for each person, so merge fields filled for
            // one person never carry over.
            Document doc = new Document(templateFile.getAbsolutePath());
            // 模板内容替换
            DocumentBuilder builder = new DocumentBuilder(doc);
            // exportFlag true and exportType steer the branch-specific builders, for example the
            // Five/Six merge in getCompareResult and getAuditOneToNine.
            resultMap.put("version", getVersion());
            // 导出 true
            resultMap.put("exportFlag", true);
            resultMap.put("exportType", exportType);
            // 根据核实情况审批表结果导出
            searchAuditProcessData(resultMap, id, basicId, type, isPatrol, isChpt);
            // paramMap is reused across people; only id changes, and tableName was set once above.
            paramMap.put("id", id);
            CheckNameDto checkName = getCheckNameInfo(paramMap);
            securityList.add(checkName);
            // 模板文件名称
            String fileName = (i + 1) + "、" + checkName.getName() + "【" + checkName.getIdCard() + "】.doc";
            resultMap.put("name", checkName.getName());
            resultMap.put("workUnit", checkName.getWorkUnit());
            resultMap.put("position", checkName.getPosition());
            resultMap.put("year", checkName.getYear());

            // reportMonth is 1-based because Calendar months start at 0. Example: a March report
            // date gives Calendar.MONTH 2 and reportMonth 3. An empty report date leaves the three
            // keys unset.
            SimpleDateFormat sdf = CommonConstants.getInstance().getDateFormat();
            if (StringUtils.isNotEmpty(checkName.getReportDate())) {
                Date reportDate = sdf.parse(checkName.getReportDate());
                Calendar ca = Calendar.getInstance();
                ca.setTime(reportDate);
                resultMap.put("reportYear", String.valueOf(ca.get(Calendar.YEAR)));
                resultMap.put("reportMonth", ca.get(Calendar.MONTH) + 1);
                resultMap.put("reportDay", ca.get(Calendar.DAY_OF_MONTH));
            }
            formatWorkUnitMap(resultMap);
            Calendar calendar = Calendar.getInstance();
            // The person's "year" value set a few lines above is replaced by the current calendar
            // year before merging.
            resultMap.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
            // Every map key is tried as a merge field name. moveToMergeField returns false for
            // keys without a field, so they are skipped. An exception on one field is printed and
            // the remaining fields are still written.
            resultMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        String temp = e + "_center";
                        // A companion key '<field>_center' centres the paragraph.
                        if (resultMap.containsKey(temp)) {
                            // 居中
                            builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
                        }
                        // Strings are written as they are, and lists are joined with CRLF between
                        // items and no trailing break. Other values, such as the Integer month and
                        // day, go through String.valueOf.
                        if (resultMap.get(e) instanceof String) {
                            builder.write((String) resultMap.get(e));
                        } else if (resultMap.get(e) instanceof List) {
                            StringBuilder sb = new StringBuilder();
                            for (int k = 0; k < ((ArrayList<String>) resultMap.get(e)).size(); k++) {
                                if (k == ((ArrayList<String>) resultMap.get(e)).size() - 1) {
                                    sb.append(((ArrayList<String>) resultMap.get(e)).get(k));
                                } else {
                                    sb.append(((ArrayList<String>) resultMap.get(e)).get(k)).append("\r\n");
                                }
                            }
                            builder.write(sb.toString());
                        } else {
                            builder.write(String.valueOf(resultMap.get(e)));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            // 文件另存为
            doc.save(zipPath + File.separator + fileName);
            // fileList keeps the saved files in person order for the zip step.
            fileList.add(new File(zipPath + File.separator + fileName));

        }
        // 导出文件压缩，并返回压缩包路径
        String zipDirPath = "zip";
        // The zip goes into a "zip" subfolder of the export folder, created when missing.
        File file = new File(zipPath + File.separator + zipDirPath);
        // 判断目标文件所在的目录是否存在
        if (!file.exists()) {
            // 如果目标文件所在的目录不存在，则创建父目录
            file.mkdirs();
        }
        // The zip name starts with a prefix for the highest security class among the exported
        // people.
        String prefix = SecurityUtil.prefix(SecurityUtil.maxSecurityClass(securityList));
        String zipfileName;
        if ("0".equals(type)) {
            CheckBatchPojo pojo;
            // For random checks the letter numbers come from a scheme or a batch, depending on
            // existsRandomScheme. Scheme values are copied into a CheckBatchPojo so the naming
            // rule below is shared.
            if (randomSchemeUtils.existsRandomScheme(batchId)) {
                CheckSchemePojo schemePojo = checkSchemeMapper.getById(batchId);
                pojo = new CheckBatchPojo();
                pojo.setNumber(schemePojo.getNumber());
                pojo.setPostLetterNumber(schemePojo.getPostLetterNumber());
                pojo.setLetterNumber(schemePojo.getLetterNumber());
            } else {
                pojo = checkBatchMapper.getById(batchId);
            }
            // The name uses the post letter number if set, else the number, each followed by "-",
            // else nothing. Example: blank post letter number and number N1 give prefix +
            // "N1-随机抽查核实情况表.zip".
            zipfileName = prefix + (StringUtils.isNotBlank(pojo.getPostLetterNumber()) ? pojo.getPostLetterNumber() + "-" : StringUtils.isNotBlank(pojo.getNumber()) ? pojo.getNumber() + "-" : "") + "随机抽查核实情况表.zip";

        } else {
            CheckSchemeKeyPojo keyPojo = checkSchemeKeyMapper.getById(batchId);
            // For key checks the check type's code name from signCheckType is placed before the
            // fixed suffix. The code must exist, since getCodeName is called on the result
            // directly.
            String typeName = sysCodeService.getByTypeFlagAndCode("signCheckType", keyPojo.getKeyCheckType(), null).getCodeName();
            zipfileName = prefix + (StringUtils.isNotBlank(keyPojo.getPostLetterNumber()) ? keyPojo.getPostLetterNumber() + "-" : StringUtils.isNotBlank(keyPojo.getNumber()) ? keyPojo.getNumber() + "-" : "") + typeName + "抽查核实情况表.zip";
        }
        String zipFilePath = zipPath + File.separator + zipDirPath + File.separator + zipfileName;
        // 生成zip包
        Zip4jUtil.zip(fileList, zipFilePath, null, null);
        // The returned path is relative to the class-path root, unlike zipFilePath, which is
        // absolute.
        pathMsg = filePath + File.separator + zipDirPath + File.separator + zipfileName;

        return pathMsg;
    }

    /**
     * Fills the same templates as searchDataForTable but returns the saved files and folders in a
     * CheckExportNineDto without zipping. The template choice depends only on isPatrol(id). With
     * isExportChpt the files go to basePath and are named "name_idcard.doc" instead of the
     * numbered form.
     */
    @Override
    public CheckExportNineDto getNineFileList(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId, boolean isExportChpt, String basePath, String exportType) throws Exception {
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

        // The path is URL-decoded so a class path with spaces or other escaped characters resolves
        // to a real folder.
        String realPath = PathUtils.getClassPath();
        realPath = URLDecoder.decode(realPath, "utf-8"); //防止文件名中有空格或其他特殊符号时，无法识别路径
        String filePath = "static" + File.separator + "exportNine" + File.separator
                + unitName + File.separator + typePath;
        String zipPath = realPath + filePath;

        // basePath replaces the export folder for isExportChpt, and it is deleted below like the
        // default folder, so it must hold nothing else that is needed.
        if (isExportChpt) {
            zipPath = basePath;
        }

        FileUtils.delDirectory(zipPath);

        // Each person is handled exactly as in searchDataForTable: titles, template, data build,
        // person fields, dates, then merge and save.
        for (int i = 0; i < idList.size(); i++) {
            Map<String, Object> resultMap = new HashMap<>();
            String id = idList.get(i);
            String basicId = idBasicIds.get(i);
            String templateName = "";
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
                templateName = "exportPatrol" + exportType + "Items.doc";
                isPatrol = true;
            } else {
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
                templateName = "export" + exportType + "Items.doc";
            }

            File templateFile = new File(realPath +
                    "preview" + File.separator + "zzb" + File.separator + templateName);

            Document doc = new Document(templateFile.getAbsolutePath());
            // 模板内容替换
            DocumentBuilder builder = new DocumentBuilder(doc);
            resultMap.put("version", getVersion());
            // 导出 true
            resultMap.put("exportFlag", true);
            resultMap.put("exportType", exportType);
            // 根据核实情况审批表结果导出
            searchAuditProcessData(resultMap, id, basicId, type, isPatrol, isChpt);
            paramMap.put("id", id);
            CheckNameDto checkName = getCheckNameInfo(paramMap);
            // 模板文件名称
            String fileName = (i + 1) + "、" + checkName.getName() + "【" + checkName.getIdCard() + "】.doc";
            // Without the leading index, two people with the same name and id card would write to
            // the same file name.
            if (isExportChpt) {
                fileName = checkName.getName() + "_" + checkName.getIdCard() + ".doc";
            }
            resultMap.put("name", checkName.getName());
            resultMap.put("workUnit", checkName.getWorkUnit());
            resultMap.put("position", checkName.getPosition());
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
            formatWorkUnitMap(resultMap);
            Calendar calendar = Calendar.getInstance();
            resultMap.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
            resultMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        String temp = e + "_center";
                        if (resultMap.containsKey(temp)) {
                            // 居中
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
                                    sb.append(((ArrayList<String>) resultMap.get(e)).get(k)).append("\r\n");
                                }
                            }
                            builder.write(sb.toString());
                        } else {
                            builder.write(String.valueOf(resultMap.get(e)));
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });
            // 文件另存为
            doc.save(zipPath + File.separator + fileName);
            fileList.add(new File(zipPath + File.separator + fileName));

        }

        // filePath stays the relative default folder even when zipPath was replaced by basePath.
        CheckExportNineDto dto = new CheckExportNineDto();
        dto.setFileList(fileList);
        dto.setFilePath(filePath);
        dto.setZipPath(zipPath);

        return dto;
    }


    /**
     * Fills every form section into resultMap in a fixed order. paramMap must hold checkType, id
     * and basicId as non-null values, and resultMap must hold exportFlag. Five/Six exports merge
     * passports and travel into getAuditOneToTwo. Eleven and Eleven2 use marriage instead of HY
     * when hasMz is false and add criminal records. Other modes use the separate sections one to
     * six. Every mode then runs sections five and seven to nine, the two ZZB summary lines and the
     * overseas section.
     */
    @Override
    public void getAuditOneToNine(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        boolean exportFlag = (boolean) resultMap.get("exportFlag");
        String type = paramMap.get("checkType").toString();
        String id = paramMap.get("id").toString();
        String basicId = paramMap.get("basicId").toString();

        // 是否有民族
        boolean hy = checkCompareHyService.hasMz(id, basicId, type);

        // In the merge modes, sections one to four and six are not built at all; only HY, when
        // present, and the merged section run.
        if (exportFlag && ("Five".equals(resultMap.get("exportType")) || "Six".equals(resultMap.get("exportType")))) { // 导出-合并
            if (hy) {
                getAuditHY(resultMap, paramMap);
            }
            getAuditOneToTwo(resultMap, paramMap);
        } else if (exportFlag && ("Eleven".equals(resultMap.get("exportType")) || "Eleven2".equals(resultMap.get("exportType")))) {
            // In the Eleven modes HY and marriage are exclusive, so exactly one of them is filled.
            if (hy) {
                getAuditHY(resultMap, paramMap);
            } else {
                getAuditMarriage(resultMap, paramMap);
            }
            getAuditOne(resultMap, paramMap);
            getAuditTwo(resultMap, paramMap);
            getAuditThree(resultMap, paramMap);
            getAuditFour(resultMap, paramMap);
            getAuditSix(resultMap, paramMap);
            getAuditCriminal(resultMap, paramMap);
        } else {
            if (hy) {
                getAuditHY(resultMap, paramMap);
            }
            getAuditOne(resultMap, paramMap);
            getAuditTwo(resultMap, paramMap);
            getAuditThree(resultMap, paramMap);
            getAuditFour(resultMap, paramMap);
            getAuditSix(resultMap, paramMap);
        }
        // getAuditNineResult and getCalculateResult write auditNineResult and calculateResult for
        // getCompareResult. getAuditOverseas runs last and sets totalOverseasAssets for
        // appendStationAbroadAndOverseas.
        getAuditFive(resultMap, paramMap);
        getAuditSeven(resultMap, paramMap);
        getAuditEight(resultMap, paramMap);
        getAuditNine(resultMap, paramMap);
        getAuditNineResult(resultMap, paramMap);
        getCalculateResult(resultMap, paramMap);
        getAuditOverseas(resultMap, paramMap);
    }

    /**
     * Summarises business ties per relation code into auditNineResult, one line per relation.
     * Report rows count a shareholding when shareholderState is "1" and a position when
     * positionState is "1". Positions with investMold "13-2" are spelled out with company and post
     * instead of being counted. Query rows add GD as a shareholding and GL or FR as a position.
     */
    private void getAuditNineResult(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        List<BusinessAuditDto> tbList = checkAuditProcessForZZBMapper.getCheckTbBusinessList(paramMap);
        List<BusinessAuditDto> fkList = checkAuditProcessForZZBMapper.getCheckFkBusinessList(paramMap);
        // One BusinessAuditDto per relation code accumulates counts and the spelled-out posts
        // across both lists.
        Map<String, BusinessAuditDto> map = new HashMap<String, BusinessAuditDto>();
        for (BusinessAuditDto tbDto : tbList) {
            if ("1".equals(tbDto.getShareholderState())) {
                if (map.containsKey(tbDto.getRelation())) {
                    BusinessAuditDto dto = map.get(tbDto.getRelation());
                    dto.setShareholderNum(dto.getShareholderNum() + 1);
                } else {
                    BusinessAuditDto dto = new BusinessAuditDto();
                    dto.setShareholderNum(1);
                    map.put(tbDto.getRelation(), dto);
                }
            }
            // A row can count both as a shareholding and as a position, since the two states are
            // checked independently.
            if ("1".equals(tbDto.getPositionState())) {
                if ("13-2".equals(tbDto.getInvestMold())) {
                    if (map.containsKey(tbDto.getRelation())) {
                        BusinessAuditDto dto = map.get(tbDto.getRelation());
                        // Posts accumulate as "担任<company><post>职务、" pieces, and the final "、" is
                        // trimmed when the line is written.
                        dto.setContent((StringUtils.isNotBlank(dto.getContent()) ? dto.getContent() : "") + "担任" + tbDto.getBusinessName() + tbDto.getPosition() + "职务、");
                    } else {
                        BusinessAuditDto dto = new BusinessAuditDto();
                        dto.setContent("担任" + tbDto.getBusinessName() + tbDto.getPosition() + "职务、");
                        map.put(tbDto.getRelation(), dto);
                    }
                } else {
                    if (map.containsKey(tbDto.getRelation())) {
                        BusinessAuditDto dto = map.get(tbDto.getRelation());
                        dto.setPositionNum(dto.getPositionNum() + 1);
                    } else {
                        BusinessAuditDto dto = new BusinessAuditDto();
                        dto.setPositionNum(1);
                        map.put(tbDto.getRelation(), dto);
                    }
                }
            }
        }
        List<String> gdList = new ArrayList<>();
        List<String> glList = new ArrayList<>();
        // A query row is identified by name plus register code, credit code or business name,
        // whichever are present. It is skipped when any of these keys was already seen for the
        // same kind, so one company listed under different identifiers counts once.
        for (BusinessAuditDto fkDto : fkList) {
            String key1 = "";
            String key2 = "";
            String key3 = "";
            if (StringUtils.isNotBlank(fkDto.getRegisterCode())) {
                key1 = fkDto.getName() + fkDto.getRegisterCode();
            }
            if (StringUtils.isNotBlank(fkDto.getCreditCode())) {
                key2 = fkDto.getName() + fkDto.getCreditCode();
            }
            if (StringUtils.isNotBlank(fkDto.getBusinessName())) {
                key3 = fkDto.getName() + fkDto.getBusinessName();
            }
            // GD keys and GL/FR keys are tracked separately, so a company can count once as a
            // shareholding and once as a position for the same person.
            if ("GD".equals(fkDto.getInvestMold())) {
                if (!gdList.contains(key1) && !gdList.contains(key2) && !gdList.contains(key3)) {
                    if (map.containsKey(fkDto.getRelation())) {
                        BusinessAuditDto dto = map.get(fkDto.getRelation());
                        dto.setShareholderNum(dto.getShareholderNum() + 1);
                    } else {
                        BusinessAuditDto dto = new BusinessAuditDto();
                        dto.setShareholderNum(1);
                        map.put(fkDto.getRelation(), dto);
                    }
                    if (StringUtils.isNotEmpty(key1)) {
                        gdList.add(key1);
                    }
                    if (StringUtils.isNotEmpty(key2)) {
                        gdList.add(key2);
                    }
                    if (StringUtils.isNotEmpty(key3)) {
                        gdList.add(key3);
                    }
                }
            }
            if ("GL".equals(fkDto.getInvestMold()) || "FR".equals(fkDto.getInvestMold())) {
                if (!glList.contains(key1) && !glList.contains(key2) && !glList.contains(key3)) {
                    if (map.containsKey(fkDto.getRelation())) {
                        BusinessAuditDto dto = map.get(fkDto.getRelation());
                        dto.setPositionNum(dto.getPositionNum() + 1);
                    } else {
                        BusinessAuditDto dto = new BusinessAuditDto();
                        dto.setPositionNum(1);
                        map.put(fkDto.getRelation(), dto);
                    }
                    if (StringUtils.isNotEmpty(key1)) {
                        glList.add(key1);
                    }
                    if (StringUtils.isNotEmpty(key2)) {
                        glList.add(key2);
                    }
                    if (StringUtils.isNotEmpty(key3)) {
                        glList.add(key3);
                    }
                }
            }
        }
        String auditNineResult = "";
        // Line order follows HashMap iteration, not relation order.
        for (String key : map.keySet()) {
            BusinessAuditDto dto = map.get(key);
            // Each line gives the relation name, the non-zero counts and the spelled posts.
            // Example: 2 shareholdings and 1 position give "…投资2家企业，担任1家企业高级职务，".
            auditNineResult += TranslateUtil.getCodeNameForCode("relation", key);
            if (dto.getShareholderNum() > 0) {
                auditNineResult += "投资" + dto.getShareholderNum() + "家企业，";
            }
            if (dto.getPositionNum() > 0) {
                auditNineResult += "担任" + dto.getPositionNum() + "家企业高级职务，";
            }
            if (StringUtils.isNotBlank(dto.getContent())) {
                auditNineResult += dto.getContent().substring(0, dto.getContent().length() - 1) + "，";
            }
            // A fixed sentence with blank count positions and a trailing newline ends every
            // relation's line.
            auditNineResult += " 家企业集中规范时认定不需要规范， 家企业属集中规范后新增， 家企业集中规范时应予规范，"
                    + "正在办理退出。 家企业营业执照已被吊销，可视同退出经商办企业行为，不需要规范。 "
                    + "家企业需向所在单位了解规范认定情况，并结合其拟任职务按经商办企业管理规定研判认定。\n";
        }
        // Only the final newline is removed, so multi-relation text keeps its line breaks for
        // getCompareResult to split.
        if (auditNineResult.length() > 0) {
            auditNineResult = auditNineResult.substring(0, auditNineResult.length() - 1);
        }
        resultMap.put("auditNineResult", auditNineResult);
    }


    /**
     * Lists every measure whose configured threshold is positive and whose value meets or exceeds
     * it, then appends "符合查核验证条件。". A threshold of zero turns a measure off, and if nothing is met
     * an empty string is stored. BigDecimal comparisons use compareTo > -1, which is the same as
     * greater-or-equal.
     */
    private void getCalculateResult(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        String calculateResult = "";
        // paramMap must hold checkType and basicId; the service returns the values and their
        // configured limits together.
        ValidationResultForCheck result = validationStoreService.calculateCheckData(paramMap.get("checkType").toString(), paramMap.get("basicId").toString());
        if (result.getCondition1Config() > 0 && result.getCondition1() >= result.getCondition1Config()) {
            calculateResult += "本人政策性住房" + result.getCondition1() + "套，";
            // The policy-housing area is reported only together with the policy-housing count, and
            // only when the service supplied it.
            if (result.getCondition1_1() != null) {
                calculateResult += "面积共" + digitalFormat(result.getCondition1_1(), 4) + "平方米，";
            }
        }
        if (result.getCondition2Config() > 0 && result.getCondition2() >= result.getCondition2Config()) {
            calculateResult += "总房产" + result.getCondition2() + "套，";
        }
        if (result.getCondition3Config() > 0 && result.getCondition3() >= result.getCondition3Config()) {
            calculateResult += "一线城市房产" + result.getCondition3() + "套，";
        }
        // Example: condition8Config 200 and condition8 200 adds the total domestic area line,
        // because equality passes.
        if (result.getCondition8Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition8().compareTo(result.getCondition8Config()) > -1) {
            calculateResult += "境内房产总面积" + digitalFormat(result.getCondition8(), 4) + "平方米，";
        }
        if (result.getCondition4Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition4().compareTo(result.getCondition4Config()) > -1) {
            calculateResult += "股票、基金和投资型保险"
                    + digitalFormat(result.getCondition4(), 4) + "万元，";
        }
        if (result.getCondition5Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition5().compareTo(result.getCondition5Config()) > -1) {
            calculateResult += "投资企业总额" + digitalFormat(result.getCondition5(), 4) + "万元，";
        }
        if (result.getCondition6Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition6().compareTo(result.getCondition6Config()) > -1) {
            calculateResult += "境外存款和投资总额" + digitalFormat(result.getCondition6(), 4) + "万元，";
        }
        if (result.getCondition9Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition9().compareTo(result.getCondition9Config()) > -1) {
            calculateResult += "家庭财产总额" + digitalFormat(result.getCondition9(), 4) + "万元，";
        }
        if (calculateResult.length() > 0) {
            calculateResult += "符合查核验证条件。";
        }
        resultMap.put("calculateResult", calculateResult);
    }

    /**
     * Builds the merged passport-and-travel section for Five/Six exports. Report text goes to
     * reportOne, and query text goes to searchOne, searchOneX, searchTwo and searchTwoX.
     * compareResultFiveOne then adds the comparison verdict. It sets recertificationType 1 in
     * paramMap, which stays set for any later query sharing the map.
     */
    private void getAuditOneToTwo(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        List<CheckAboradNoDto> tbOneList = checkAuditProcessMapper.getCheckAboradNoList(paramMap);
        List<CheckFbPassportDto> fkOneList = checkAuditProcessMapper.getCGCheckFbPassportList(paramMap);
        List<CheckAbroadDto> tbTwoList = checkAuditProcessMapper.getCheckAbroadList(paramMap);
        List<RecordfbDto> fkTwoList = checkAuditProcessMapper.getCGCheckFbRecordList(paramMap);

        List<CheckFbRecertificationDto> checkFbRecertificationList = new ArrayList<>();
        paramMap.put("recertificationType", 1);
        checkFbRecertificationList = checkAuditProcessMapper.getCheckFbRecertificationList(paramMap);
        // Removing through the iterator keeps the list consistent while filtering. Renewals
        // remarked "因公" are dropped, as are those whose issuing organ names Hong Kong, Macao or
        // Taiwan.
        Iterator<CheckFbRecertificationDto> iterator = checkFbRecertificationList.iterator();

        // remove逻辑
        while (iterator.hasNext()) {
            CheckFbRecertificationDto dto = iterator.next();
            if (StringUtils.isNotEmpty(dto.getRemark()) && dto.getRemark().contains("因公")) { // 1. 备注为因公删掉
                iterator.remove();
                continue;
            }
            if (StringUtils.isNotEmpty(dto.getIssuedOrgan()) // 2. 签发机关为香港，澳门，台湾删掉
                    && (dto.getIssuedOrgan().contains("香港")
                    || dto.getIssuedOrgan().contains("澳门")
                    || dto.getIssuedOrgan().contains("台湾"))) {
                iterator.remove();
            }
        }
        resultMap.put("compareResultOneTip", "");
        List<String> reportOneList = new ArrayList<>();
        List<String> cardNoList = new ArrayList<>();
        // An empty report list gives a single noReportWord line.
        if (tbOneList.isEmpty()) {
            reportOneList.add(noReportWord);
        } else {
            // Report lines are numbered only when there is more than one, and every line except
            // the last ends with "；". Example: two passports give "1.…；" and "2.…。". cardNoList
            // collects reported numbers for matching the query side.
            int count = tbOneList.size();
            int index = 0;
            for (CheckAboradNoDto reportData : tbOneList) {
                String content = "";
                index++;
                if (count > 1) {
                    content += index + ".";
                }
                content += "本人持有普通护照，护照号" + reportData.getCardNo();
                if (index < count) {
                    content += "；";
                } else {
                    content += "。";
                }
                reportOneList.add(content);
                cardNoList.add(reportData.getCardNo());
            }
        }


        List<String> searchOneList = new ArrayList<>();
        List<String> searchOneListX = new ArrayList<>();
        // Query passports and renewals share one output; the section counts as empty only when
        // both lists are.
        if (fkOneList.isEmpty() && checkFbRecertificationList.size() == 0) {
            searchOneList.add(noReportWord);
        } else {
            if (!fkOneList.isEmpty()) {
                for (CheckFbPassportDto searchData : fkOneList) {
                    String content = "本人持有" + searchData.getCardType() + "，护照号" + searchData.getCardNo();
                    String issueDate = searchData.getIssueDate();
                    String reportDate = paramMap.get("reportDate").toString();
                    // A query passport issued after the report date gets fkZJWord appended. Both
                    // dates are compared as the numbers made from their digits, for example
                    // 2023-05-01 becomes 20230501. paramMap must hold reportDate.
                    if (!"".equals(issueDate) && issueDate != null && "".equals(reportDate) == false) {
                        int issueInt = Integer.parseInt(CheckVerifyUtils.extractNumber(issueDate));
                        int reportInt = Integer.parseInt(CheckVerifyUtils.extractNumber(reportDate));
                        if (issueInt > reportInt) {
                            content += fkZJWord;
                        }
                    }
                    // Passports whose number was also reported go to searchOneList, and the rest
                    // go to the X list.
                    if (cardNoList.contains(searchData.getCardNo())) {
                        searchOneList.add(content);
                    } else {
                        searchOneListX.add(content);
                    }

                }
            }
            // Renewals always join the matched list and add a tip to compareResultOneTip, since a
            // renewal is found by name, sex and birth date only.
            if (checkFbRecertificationList.size() > 0) {
                for (CheckFbRecertificationDto dto : checkFbRecertificationList) {
                    String content = "查询到" + dto.getName() + "于" + DateUtils.format(dto.getHandleDate(), "yyyy年MM月dd日") + "在" + dto.getIssuedOrgan() + "换发证件，新证件号是" + dto.getNewIdNum() + "，原证件号是" + dto.getOrgIdNum();
                    searchOneList.add(content);
                }
                resultMap.put("compareResultOneTip", "\r\n（提示：证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况，需核实。）");
            }
        }

        List<String> reportTwoList = new ArrayList<>();
        if (tbTwoList.isEmpty()) {
            reportTwoList.add(noReportWord);
        } else {
            int count = tbTwoList.size();
            int index = 0;
            for (CheckAbroadDto reportData : tbTwoList) {
                String content = "";
                index++;
                if (count > 1) {
                    content += index + ".";
                }
                // Report trips use yyyyMMdd dates and the same numbering and end-punctuation rule
                // as the passports.
                String sd = DateUtils.format(reportData.getStartDate(), "yyyyMMdd");
                String ed = DateUtils.format(reportData.getEndDate(), "yyyyMMdd");
                content += sd + "至" + ed + "往来" + reportData.getToArea();
                if (index < count) {
                    content += "；";
                } else {
                    content += "。";
                }
                reportTwoList.add(content);
            }
        }


        List<String> searchTwoList = new ArrayList<>();
        List<String> searchTwoListX = new ArrayList<>();
        if (fkTwoList.isEmpty()) {
            searchTwoList.add(noReportWord);
        } else {
            // A record without an exit date is written as entry-only, and one without an entry
            // date as exit-only with its destination. Otherwise the trip shows both dates.
            for (RecordfbDto searchData : fkTwoList) {
                String content;
                String sd = DateUtils.format(searchData.getExitDate(), "yyyyMMdd");
                String ed = DateUtils.format(searchData.getEntryDate(), "yyyyMMdd");
                if (StringUtils.isEmpty(sd)) {
                    content = ed + "入境，未查到相关出境记录";
                } else if (StringUtils.isEmpty(ed)) {
                    content = sd + "前往" + searchData.getToArea() + "，未查到相关入境记录";
                } else {
                    content = sd + "至" + ed + "往来" + searchData.getToArea();
                }
                searchTwoList.add(content);
            }
        }


        // Report merge: both sides empty give one centred noReportWord, one side alone is used as
        // it is, and both together are renumbered from 1. Any "n." prefix is stripped first, and
        // every line but the last has "。" turned into "；". Example: one passport and one trip give
        // "1.…；" and "2.…。".
        List<String> reportOneTwoList = new ArrayList<>();
        if (tbOneList.isEmpty() && tbTwoList.isEmpty()) {
            reportOneTwoList.add(noReportWord);
            resultMap.put("reportOne", reportOneTwoList);
            resultMap.put("reportOne_center", "1");
        } else if (!tbOneList.isEmpty() && tbTwoList.isEmpty()) {
            resultMap.put("reportOne", reportOneList);
        } else if (tbOneList.isEmpty() && !tbTwoList.isEmpty()) {
            resultMap.put("reportOne", reportTwoList);
        } else {
            reportOneList.addAll(reportTwoList);
            int serialNum = 1;
            for (String content : reportOneList) {
                if (content.contains(".")) {
                    content = content.substring(content.indexOf(".") + 1);
                }
                reportOneTwoList.add(serialNum + "." + (serialNum == reportOneList.size() ? content : content.replace("。", "；")));
                serialNum++;
            }
            resultMap.put("reportOne", reportOneTwoList);
        }

        // All four query keys start as empty lists, so template fields not filled below are
        // cleared rather than left as merge fields.
        resultMap.put("searchOne", new ArrayList<>());
        resultMap.put("searchOneX", new ArrayList<>());
        resultMap.put("searchTwo", new ArrayList<>());
        resultMap.put("searchTwoX", new ArrayList<>());
        List<String> searchOneTwoList = new ArrayList<>();
        // Only the passport side present (no trips) uses formatPunctuate and formatPunctuateX on
        // the passport lists directly.
        if (fkOneList.isEmpty() && fkTwoList.isEmpty() && checkFbRecertificationList.isEmpty()) {
            searchOneTwoList.add(noReportWord);
            resultMap.put("searchOne", searchOneTwoList);
            resultMap.put("searchOne_center", "1");
        } else if ((fkOneList.isEmpty() && checkFbRecertificationList.isEmpty()) || !fkTwoList.isEmpty()) {
            // Trips alone fill only the two travel keys.
            if (fkOneList.isEmpty() && checkFbRecertificationList.isEmpty() && !fkTwoList.isEmpty()) {
                resultMap.put("searchTwo", formatPunctuate(searchTwoListX, searchTwoList));
                resultMap.put("searchTwoX", formatPunctuateX(searchTwoListX, searchTwoList));
            } else {
                // Passports plus trips are numbered as one run: the X passport lines first, then
                // matched passports, then travel. The first line of each later group starts with
                // CRLF so the group begins on a new line. searchTwoX stays an empty list in this
                // case.
                List<String> searchFiveOneList = new ArrayList<>();
                List<String> searchFiveOneXList = new ArrayList<>();
                List<String> searchFiveTwoList = new ArrayList<>();
                List<String> searchFiveTwoXList = new ArrayList<>();
                List<String> oneList = formatPunctuate(searchOneListX, searchOneList);
                List<String> twoList = formatPunctuateX(searchOneListX, searchOneList);
                List<String> threeList = formatPunctuate(searchTwoListX, searchTwoList);
                List<String> fourList = formatPunctuateX(searchTwoListX, searchTwoList);

                // totalNum also includes fourList's size, and only the line whose number equals
                // totalNum keeps its final "。".
                int totalNum = (oneList != null ? oneList.size() : 0)
                        + (twoList != null ? twoList.size() : 0)
                        + (threeList != null ? threeList.size() : 0)
                        + (fourList != null ? fourList.size() : 0);
                int serialNum = 1;
                for (String content : twoList) {
                    if (content.contains(".")) {
                        content = serialNum + "." + content.substring(content.indexOf(".") + 1);
                    } else if (totalNum > 1) {
                        content = serialNum + "." + content;
                    }
                    searchFiveOneXList.add(serialNum == (totalNum) ? content : content.replace("。", "；"));
                    serialNum++;
                }
                // twoNum tells where the matched-passport group begins, so the CRLF goes only on
                // that group's first line.
                int twoNum = twoList != null ? twoList.size() : 0;
                for (String content : oneList) {
                    if (content.contains(".")) {
                        if (twoNum > 0 && serialNum == twoNum + 1) {
                            content = "\r\n" + serialNum + "." + content.substring(content.indexOf(".") + 1);
                        } else {
                            content = serialNum + "." + content.substring(content.indexOf(".") + 1);
                        }
                    } else if (totalNum > 1) {
                        if (twoNum > 0 && serialNum == twoNum + 1) {
                            content = "\r\n" + serialNum + "." + content;
                        } else {
                            content = serialNum + "." + content;
                        }

                    }
                    searchFiveOneList.add(serialNum == (totalNum) ? content : content.replace("。", "；"));
                    serialNum++;
                }
                // oneTwoNum marks where the travel group begins in the shared numbering.
                int oneTwoNum = (oneList != null ? oneList.size() : 0) + (twoList != null ? twoList.size() : 0);
                for (String content : threeList) {
                    if (content.contains(".")) {
                        if (oneTwoNum > 0 && serialNum == oneTwoNum + 1) {
                            content = "\r\n" + serialNum + "." + content.substring(content.indexOf(".") + 1);
                        } else {
                            content = serialNum + "." + content.substring(content.indexOf(".") + 1);
                        }
                    } else if (totalNum > 1) {
                        if (oneTwoNum > 0 && serialNum == oneTwoNum + 1) {
                            content = "\r\n" + serialNum + "." + content;
                        } else {
                            content = serialNum + "." + content;
                        }
                    }
                    searchFiveTwoList.add(serialNum == (totalNum) ? content : content.replace("。", "；"));
                    serialNum++;
                }
                resultMap.put("searchOneX", searchFiveOneXList);
                resultMap.put("searchOne", searchFiveOneList);
                resultMap.put("searchTwoX", searchFiveTwoXList);
                resultMap.put("searchTwo", searchFiveTwoList);
            }
        } else {
            resultMap.put("searchOne", formatPunctuate(searchOneListX, searchOneList));
            resultMap.put("searchOneX", formatPunctuateX(searchOneListX, searchOneList));
        }
        // The verdict is based on the stored comparison codes and not on the texts built above.
        compareResultFiveOne(resultMap);
    }

    /**
     * Counterpart of getAuditOneToTwo for travel permits to Hong Kong, Macao and Taiwan. It writes
     * reportTwo, searchThree, searchThreeX, searchFour and searchFourX, then compareResultFiveTwo.
     * It sets recertificationType 3 in paramMap. Numbering, punctuation and merge rules match the
     * passport version.
     */
    private void getAuditThreeToFour(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        List<CheckPasspornoDto> tbThreeList = checkAuditProcessMapper.getCheckPassportNoList(paramMap);
        List<CheckFbPassportDto> fkThreeList = checkAuditProcessMapper.getCJCheckFbPassportList(paramMap);
        List<CheckPassportDto> tbFourList = checkAuditProcessMapper.getCheckPassportList(paramMap);
        List<RecordfbDto> fkFourList = checkAuditProcessMapper.getCJCheckFbRecordList(paramMap);

        List<CheckFbRecertificationDto> checkFbRecertificationList = new ArrayList<>();
        paramMap.put("recertificationType", 3);
        checkFbRecertificationList = checkAuditProcessMapper.getCheckFbRecertificationList(paramMap);
        Iterator<CheckFbRecertificationDto> iterator = checkFbRecertificationList.iterator();

        //  remove逻辑
        while (iterator.hasNext()) {
            CheckFbRecertificationDto dto = iterator.next();
            if (StringUtils.isNotEmpty(dto.getRemark()) && dto.getRemark().contains("因公")) { // 1. 备注为因公删掉
                iterator.remove();
                continue;
            }
            // Unlike the passport section, renewals are kept here only when the issuing organ
            // names one of those three regions.
            if (StringUtils.isNotEmpty(dto.getIssuedOrgan()) // 2. 签发机关不是香港，澳门，台湾删掉
                    && !dto.getIssuedOrgan().contains("香港")
                    && !dto.getIssuedOrgan().contains("澳门")
                    && !dto.getIssuedOrgan().contains("台湾")) {
                iterator.remove();
            }
        }
        resultMap.put("compareResultThreeTip", "");
        List<String> reportThreeList = new ArrayList<>();
        List<String> cardNoList = new ArrayList<>();
        if (tbThreeList.isEmpty()) {
            reportThreeList.add(noReportWord);
        } else {
            int count = tbThreeList.size();
            int index = 0;
            for (CheckPasspornoDto reportData : tbThreeList) {
                String content = "";
                index++;
                if (count > 1) {
                    content += index + ".";
                }
                // The permit type's code name must exist in sysCode under passType, since it is
                // read directly from the lookup result.
                String passName = sysCodeMapper.getByTypeFlagAndCode("passType", reportData.getPassType(), null).getCodeName();
                content += "本人持有" + passName + "，证件号" + reportData.getCardNo();
                if (index < count) {
                    content += "；";
                } else {
                    content += "。";
                }
                reportThreeList.add(content);
                cardNoList.add(reportData.getCardNo());
            }
        }


        List<String> searchThreeList = new ArrayList<>();
        List<String> searchThreeListX = new ArrayList<>();
        if (fkThreeList.isEmpty() && checkFbRecertificationList.size() == 0) {
            searchThreeList.add(noReportWord);
        } else {
            if (!fkThreeList.isEmpty()) {
                for (CheckFbPassportDto searchData : fkThreeList) {
                    // formatTWCardType turns the query card type into the wording used in the
                    // line.
                    String content = "本人持有" + formatTWCardType(searchData.getCardType()) + "，证件号" + searchData.getCardNo();
                    String issueDate = searchData.getIssueDate();
                    String reportDate = paramMap.get("reportDate").toString();
                    if (!"".equals(issueDate) && issueDate != null && "".equals(reportDate) == false) {
                        int issueInt = Integer.parseInt(CheckVerifyUtils.extractNumber(issueDate));
                        int reportInt = Integer.parseInt(CheckVerifyUtils.extractNumber(reportDate));
                        if (issueInt > reportInt) {
                            content += fkZJWord;
                        }
                    }
                    if (cardNoList.contains(searchData.getCardNo())) {
                        searchThreeList.add(content);
                    } else {
                        searchThreeListX.add(content);
                    }

                }
            }
            if (checkFbRecertificationList.size() > 0) {
                for (CheckFbRecertificationDto dto : checkFbRecertificationList) {
                    String content = "查询到" + dto.getName() + "于" + DateUtils.format(dto.getHandleDate(), "yyyy年MM月dd日") + "在" + dto.getIssuedOrgan() + "换发证件，新证件号是" + dto.getNewIdNum() + "，原证件号是" + dto.getOrgIdNum();
                    searchThreeList.add(content);
                }
                resultMap.put("compareResultThreeTip", "\r\n（提示：证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况，需核实。）");
            }
        }

        List<String> reportFourList = new ArrayList<>();
        if (tbFourList.isEmpty()) {
            reportFourList.add(noReportWord);
        } else {
            int count = tbFourList.size();
            int index = 0;
            for (CheckPassportDto reportData : tbFourList) {
                index++;
                String content = "";
                if (count > 1) {
                    content += index + ".";
                }
                String sd = DateUtils.format(reportData.getStartDate(), "yyyyMMdd");
                String ed = DateUtils.format(reportData.getEndDate(), "yyyyMMdd");
                // Dates and destination are written only when the destination code has a
                // specialReg entry. A blank code name keeps the dates but drops the destination.
                SysCodePojo specialReg = sysCodeMapper.getByTypeFlagAndCode("specialReg", reportData.getToArea(), null);
                if (specialReg != null) {
                    String toArea = specialReg.getCodeName();
                    if (StringUtils.isEmpty(toArea)) {
                        content += sd + "至" + ed + "往来";
                    } else {
                        content += sd + "至" + ed + "因私赴" + toArea;
                    }
                }
                if (index < count) {
                    content += "；";
                } else {
                    content += "。";
                }
                reportFourList.add(content);
            }
        }


        List<String> searchFourList = new ArrayList<>();
        List<String> searchFourListX = new ArrayList<>();
        if (fkFourList.isEmpty()) {
            searchFourList.add(noReportWord);
        } else {
            // Query trips follow the passport rules and add one more case: a trip without a
            // destination shows only its dates.
            for (RecordfbDto searchData : fkFourList) {
                String content;
                String sd = DateUtils.format(searchData.getExitDate(), "yyyyMMdd");
                String ed = DateUtils.format(searchData.getEntryDate(), "yyyyMMdd");
                if (StringUtils.isEmpty(sd)) {
                    content = ed + "入境，未查到相关出境记录";
                } else if (StringUtils.isEmpty(ed)) {
                    content = sd + "前往" + searchData.getToArea() + "，未查到相关入境记录";
                } else if (StringUtils.isEmpty(searchData.getToArea())) {
                    content = sd + "至" + ed + "往来";
                } else {
                    content = sd + "至" + ed + "因私赴" + searchData.getToArea();
                }
                searchFourList.add(content);
            }
        }

        // Merged into reportTwo with the same renumbering as reportOne.
        List<String> reportThreeFourList = new ArrayList<>();
        if (tbThreeList.isEmpty() && tbFourList.isEmpty()) {
            reportThreeFourList.add(noReportWord);
            resultMap.put("reportTwo", reportThreeFourList);
            resultMap.put("reportTwo_center", "1");
        } else if (!tbThreeList.isEmpty() && tbFourList.isEmpty()) {
            resultMap.put("reportTwo", reportThreeList);
        } else if (tbThreeList.isEmpty() && !tbFourList.isEmpty()) {
            resultMap.put("reportTwo", reportFourList);
        } else {
            reportThreeList.addAll(reportFourList);
            int serialNum = 1;
            for (String content : reportThreeList) {
                if (content.contains(".")) {
                    content = content.substring(content.indexOf(".") + 1);
                }
                reportThreeFourList.add(serialNum + "." + (serialNum == reportThreeList.size() ? content : content.replace("。", "；")));
                serialNum++;
            }
            resultMap.put("reportTwo", reportThreeFourList);
        }

        resultMap.put("searchThree", new ArrayList<>());
        resultMap.put("searchThreeX", new ArrayList<>());
        resultMap.put("searchFour", new ArrayList<>());
        resultMap.put("searchFourX", new ArrayList<>());
        // Query merge follows getAuditOneToTwo exactly, with permits in place of passports and
        // searchFourX left empty in the combined case.
        List<String> searchThreeFourList = new ArrayList<>();
        if (fkThreeList.isEmpty() && fkFourList.isEmpty() && checkFbRecertificationList.isEmpty()) {
            searchThreeFourList.add(noReportWord);
            resultMap.put("searchThree", searchThreeFourList);
            resultMap.put("searchThree_center", "1");
        } else if ((fkThreeList.isEmpty() && checkFbRecertificationList.isEmpty()) || !fkFourList.isEmpty()) {
            if (fkThreeList.isEmpty() && checkFbRecertificationList.isEmpty() && !fkFourList.isEmpty()) {
                resultMap.put("searchFour", formatPunctuate(searchFourListX, searchFourList));
                resultMap.put("searchFourX", formatPunctuateX(searchFourListX, searchFourList));
            } else {
                List<String> searchFiveThreeList = new ArrayList<>();
                List<String> searchFiveThreeXList = new ArrayList<>();
                List<String> searchFiveFourList = new ArrayList<>();
                List<String> searchFiveFourXList = new ArrayList<>();
                List<String> oneList = formatPunctuate(searchThreeListX, searchThreeList);
                List<String> twoList = formatPunctuateX(searchThreeListX, searchThreeList);
                List<String> threeList = formatPunctuate(searchFourListX, searchFourList);
                List<String> fourList = formatPunctuateX(searchFourListX, searchFourList);

                int totalNum = (oneList != null ? oneList.size() : 0)
                        + (twoList != null ? twoList.size() : 0)
                        + (threeList != null ? threeList.size() : 0)
                        + (fourList != null ? fourList.size() : 0);
                int serialNum = 1;
                for (String content : twoList) {
                    if (content.contains(".")) {
                        content = serialNum + "." + content.substring(content.indexOf(".") + 1);
                    } else if (totalNum > 1) {
                        content = serialNum + "." + content;
                    }
                    searchFiveThreeXList.add(serialNum == (totalNum) ? content : content.replace("。", "；"));
                    serialNum++;
                }
                int twoNum = twoList != null ? twoList.size() : 0;
                for (String content : oneList) {
                    if (content.contains(".")) {
                        if (twoNum > 0 && serialNum == twoNum + 1) {
                            content = "\r\n" + serialNum + "." + content.substring(content.indexOf(".") + 1);
                        } else {
                            content = serialNum + "." + content.substring(content.indexOf(".") + 1);
                        }
                    } else if (totalNum > 1) {
                        if (twoNum > 0 && serialNum == twoNum + 1) {
                            content = "\r\n" + serialNum + "." + content;
                        } else {
                            content = serialNum + "." + content;
                        }
                    }
                    searchFiveThreeList.add(serialNum == (totalNum) ? content : content.replace("。", "；"));
                    serialNum++;
                }
                int oneTwoNum = (oneList != null ? oneList.size() : 0) + (twoList != null ? twoList.size() : 0);
                for (String content : threeList) {
                    if (content.contains(".")) {
                        if (oneTwoNum > 0 && serialNum == oneTwoNum + 1) {
                            content = "\r\n" + serialNum + "." + content.substring(content.indexOf(".") + 1);
                        } else {
                            content = serialNum + "." + content.substring(content.indexOf(".") + 1);
                        }
                    } else if (totalNum > 1) {
                        if (oneTwoNum > 0 && serialNum == oneTwoNum + 1) {
                            content = "\r\n" + serialNum + "." + content;
                        } else {
                            content = serialNum + "." + content;
                        }
                    }
                    searchFiveFourList.add(serialNum == (totalNum) ? content : content.replace("。", "；"));
                    serialNum++;
                }

                resultMap.put("searchThreeX", searchFiveThreeXList);
                resultMap.put("searchThree", searchFiveThreeList);
                resultMap.put("searchFourX", searchFiveFourXList);
                resultMap.put("searchFour", searchFiveFourList);
            }
        } else {
            resultMap.put("searchThree", formatPunctuate(searchThreeListX, searchThreeList));
            resultMap.put("searchThreeX", formatPunctuateX(searchThreeListX, searchThreeList));
        }
        compareResultFiveTwo(resultMap);
    }

    /**
     * Writes one reportMarriage sentence, or an empty string when no marriage row exists. A
     * translation failure is printed and the untranslated values are used.
     */
    private void getAuditMarriage(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        CheckMarriagePojo pojo = checkAuditProcessMapper.getCheckMarriage(paramMap);
        try {
            TranslateUtil.TranslateAtt(pojo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String content = "";
        // A blank change situation gives the "no change last year" wording. Otherwise the change
        // month, as yyyy年M月, and the situation follow the present state.
        if (pojo != null) {
            if (StringUtils.isBlank(pojo.getChangeSituation())) {
                content = "婚姻现状为" + pojo.getPresentState() + "，上一年度无变化。";
            } else {
                content = "婚姻现状为" + pojo.getPresentState() + "，"
                        + DateUtils.format(pojo.getChangeDate(), "yyyy年M月") + pojo.getChangeSituation();
            }
        }
        resultMap.put("reportMarriage", content);
    }

    /**
     * 重大疾病
     */
    private void getAuditBodyStatus(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // An empty list yields one centred "no major illness" line. Each row adds an optional
        // month, optional hospital, the diagnosis and an optional current state, with the usual
        // numbering and end punctuation.
        List<CheckBodyStatusPojo> pojoList = checkAuditProcessMapper.getCheckBodyStatusList(paramMap);
        List<String> reportBodyStatusList = new ArrayList<>();
        if (pojoList.isEmpty()) {
            reportBodyStatusList.add("未患有重大疾病");
            resultMap.put("reportBodyStatus", reportBodyStatusList);
            resultMap.put("reportBodyStatus_center", "1");
        } else {
            int count = pojoList.size();
            int index = 0;
            for (CheckBodyStatusPojo pojo : pojoList) {
                String content = "";
                index++;
                if (count > 1) {
                    content += index + ".";
                }
                if (pojo.getIllnessDate() != null) {
                    content += DateUtils.format(pojo.getIllnessDate(), "yyyy年M月");
                }
                if (StringUtils.isNotBlank(pojo.getHospital())) {
                    content += "在" + pojo.getHospital();
                }
                content += "确诊" + pojo.getIllnessName();
                if (StringUtils.isNotBlank(pojo.getActuality())) {
                    content += "，" + pojo.getActuality();
                }
                if (index < count) {
                    content += "；";
                } else {
                    content += "。";
                }
                reportBodyStatusList.add(content);
            }
            resultMap.put("reportBodyStatus", reportBodyStatusList);
        }
    }

    /**
     * Turns exit and entry records into one paragraph per relation and name, kept only for people
     * whose days abroad total at least 365. Complete trips count days, trips returning from a
     * different area are written singly, and same-area trips are merged per destination. Exit-only
     * records are listed as having no entry record. Paragraphs are joined by CRLF with the last
     * one removed.
     */
    public String getSearchData6ForCGJLContent(List<RecordfbForSixDto> record) {
        StringBuffer content = new StringBuffer();
        // Record dates are expected as yyyy-MM-dd; "0000-00-00" is treated like a missing date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String template0 = "查询到${name}${count}次出国（境）记录";
        String template0_1 = "，累计在国（境）外${days}天：";
        String template0_2 = "：";
        String template1 = "${start}至${end}往返${dd}${num}次";
        String template1_1 = "，累计${days}天；";
        String template2 = "${start}出境前往${dd}，${end}从${inArea}入境";
        String template3 = "${start}出境前往${dd}，无入境记录；";
        // LinkedHashMap keeps people in the order their first record appears.
        Map<String, List<RecordfbForSixDto>> tempMap = new LinkedHashMap<>();
        for (RecordfbForSixDto dto : record) {
            String name = dto.getRelation() + dto.getName();
            if (!tempMap.containsKey(name)) {
                tempMap.put(name, new ArrayList<>());
            }
            tempMap.get(name).add(dto);
        }
        try {
            for (String name : tempMap.keySet()) {
                List<RecordfbForSixDto> list = tempMap.get(name);
                int days = 0;
                int count = 0;
                StringBuffer sb = new StringBuffer();
                Map<String, RecordfbForSixDto> recordMap = new LinkedHashMap<>();
                List<String> noEntryList = new ArrayList<>();
                for (RecordfbForSixDto dto : list) {
                    // count includes every record of the person, even ones skipped for missing
                    // dates.
                    count++;
                    if ((dto.getEntryDate() != null && !"0000-00-00".equals(dto.getEntryDate()))
                            && (dto.getExitDate() != null && !"0000-00-00".equals(dto.getExitDate())) &&
                            dto.getToArea() != null) {
                        String exitDateText = dto.getExitDate().replace("-", "");
                        String entryDateText = dto.getEntryDate().replace("-", "");
                        Date smdate = sdf.parse(dto.getExitDate());
                        Date bdate = sdf.parse(dto.getEntryDate());
                        // One day is added to DateUtils.daysBetween, and every complete trip adds
                        // to the person's total, whether it is written singly or merged.
                        int dayCount = (int) (DateUtils.daysBetween(smdate, bdate) + 1);
                        days += dayCount;
                        // A return through a different area is written on its own with its own day
                        // count.
                        if (!StringUtils.isEmpty(dto.getInArea()) && !dto.getToArea().equals(dto.getInArea())) {
                            sb.append(template2
                                    .replace("${start}", exitDateText)
                                    .replace("${end}", entryDateText)
                                    .replace("${dd}", dto.getToArea())
                                    .replace("${inArea}", dto.getInArea()));
                            sb.append(template1_1.replace("${days}", dayCount + ""));
                        } else {
                            // A merged entry reuses fields in reverse: entryDate holds the first
                            // exit text and exitDate the latest entry text. Each later trip to the
                            // same area moves the end forward, adds its days and raises the count.
                            if (recordMap.containsKey(dto.getToArea())) {
                                RecordfbForSixDto repeatDto = recordMap.get(dto.getToArea());
                                repeatDto.setExitDate(entryDateText);
                                repeatDto.setDays(repeatDto.getDays() + dayCount);
                                repeatDto.setNum(repeatDto.getNum() + 1);
                            } else {
                                RecordfbForSixDto repeatDto = new RecordfbForSixDto();
                                repeatDto.setEntryDate(exitDateText);
                                repeatDto.setExitDate(entryDateText);
                                repeatDto.setToArea(dto.getToArea());
                                repeatDto.setDays(dayCount);
                                repeatDto.setNum(1);
                                recordMap.put(dto.getToArea(), repeatDto);
                            }
                        }
                    } else if (dto.getExitDate() != null && !"0000-00-00".equals(dto.getExitDate())
                            && dto.getToArea() != null) {
                        // Exit-only records carry no day count and do not add to the total.
                        noEntryList.add(template3
                                .replace("${start}", dto.getExitDate().replace("-", ""))
                                .replace("${dd}", dto.getToArea()));
                    }
                }
                // People under 365 days are skipped entirely, including their no-entry records.
                if (days < 365) {
                    continue;
                }
                // Merged destinations are written after all single trips in the order they first
                // appeared.
                for (String toArea : recordMap.keySet()) {
                    RecordfbForSixDto repeatDto = recordMap.get(toArea);
                    sb.append(template1.replace("${start}", repeatDto.getEntryDate())
                            .replace("${end}", repeatDto.getExitDate())
                            .replace("${dd}", toArea)
                            .replace("${num}", repeatDto.getNum() + ""));
                    sb.append(template1_1.replace("${days}", repeatDto.getDays() + ""));
                }
                for (String noEntryRecord : noEntryList) {
                    sb.append(noEntryRecord);
                }
                // Example: a person with 4 records and 400 days starts
                // "查询到<relation+name>4次出国（境）记录，累计在国（境）外400天：".
                String text = template0.replace("${name}", name)
                        .replace("${count}", count + "");
                if (days == 0) {
                    text += template0_2;
                } else {
                    text += template0_1.replace("${days}", days + "");
                }
                content.append(text);
                // Every fragment ends with "；", so the last character is cut before the closing
                // "。".
                content.append(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                content.append("。\r\n");
            }
        } catch (Exception e) {
            // The try wraps the whole loop, so a date parse failure stops all remaining people and
            // returns what was built so far.
            e.printStackTrace();
        }
        // Removes the final CRLF; text without any paragraph is returned empty.
        if (content.lastIndexOf("\r\n") > 0) {
            return content.substring(0, content.lastIndexOf("\r\n"));
        }
        return content.toString();
    }

    /**
     * Report-side criminal records for the Eleven exports. Each row gives relation, name,
     * investigation month, reason and an optional result, numbered only when there is more than
     * one.
     */
    private void getAuditCriminal(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        List<CheckCriminalPojo> pojoList = checkAuditProcessMapper.getCheckCriminalList(paramMap);
        TranslateUtil.TranslateAtt(pojoList);
        List<String> reportCriminalList = new ArrayList<>();
        if (pojoList.isEmpty()) {
            reportCriminalList.add(noReportWord);
            resultMap.put("reportCriminal", reportCriminalList);
            resultMap.put("reportCriminal_center", "1");
        } else {
            int count = pojoList.size();
            int index = 0;
            for (CheckCriminalPojo pojo : pojoList) {
                String content = "";
                index++;
                if (count > 1) {
                    content += index + ".";
                }
                content += pojo.getRelation() + pojo.getName()
                        + DateUtils.format(pojo.getInvestigateDate(), "yyyy年M月")
                        + pojo.getReason();
                if (StringUtils.isNotBlank(pojo.getResult())) {
                    content += pojo.getResult();
                }
                if (index < count) {
                    content += "；";
                } else {
                    content += "。";
                }
                reportCriminalList.add(content);
            }
            resultMap.put("reportCriminal", reportCriminalList);
        }
    }

    /**
     * Collects family members and the five overseas asset tables for basicId, and lets
     * CheckOverseasUtil build the message list and total. The result feeds reportOverseas and
     * totalOverseasAssets.
     */
    private void getAuditOverseas(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        String basicId = String.valueOf(paramMap.get("basicId"));

        // One map grows with a tbl_* key per query and keeps the earlier keys; each mapper reads
        // the table name under its own key.
        Map<String, Object> map = new HashMap<>();
        map.put("id", basicId);
        map.put("tbl_spouse", "t_check_spouse");
        List<CheckSpousePojo> spouseData = checkSpouseMapper.getCheckSpouseListForCheck(map);

        map.put("tbl_overseas_house", "t_check_overseas_house");
        List<CheckOverseasHousePojo> houseList = checkOverseasHouseMapper.getList(map);

        map.put("tbl_overseas_stock", "t_check_overseas_stock");
        List<CheckOverseasStockPojo> stockList = checkOverseasStockMapper.getList(map);

        map.put("tbl_overseas_fund", "t_check_overseas_fund");
        List<CheckOverseasFundPojo> fundList = checkOverseasFundMapper.getList(map);

        map.put("tbl_overseas_insurance", "t_check_overseas_insurance");
        List<CheckOverseasInsurancePojo> insuranceList = checkOverseasInsuranceMapper.getList(map);

        map.put("tbl_overseas_deposit", "t_check_overseas_deposit");
        List<CheckOverseasDepositPojo> depositList = checkOverseasDepositMapper.getList(map);

        Map<String, Object> overseasMessage = CheckOverseasUtil.getOverseasMessage(spouseData, houseList, stockList, fundList,
                insuranceList, depositList);
        List<String> reportOverseasList = (List<String>) overseasMessage.get("messageList");
        // No messages give a centred noReportWord and a total of "0", which
        // appendStationAbroadAndOverseas treats as no overseas assets.
        if (CollectionUtils.isEmpty(reportOverseasList)) {
            reportOverseasList.add(noReportWord);
            resultMap.put("reportOverseas", reportOverseasList);
            resultMap.put("reportOverseas_center", "1");
            resultMap.put("totalOverseasAssets", "0");
        } else {
            resultMap.put("reportOverseas", reportOverseasList);
            resultMap.put("totalOverseasAssets", overseasMessage.get("total"));
        }
    }


    /**
     * Derives the merged section's verdict from the passport and abroad codes of the
     * compareResultDto in resultMap, which must be present. Any "3" lists those contents, else any
     * "2" gives a centred "基本一致", else a centred "如实报告". The value is a list in the first case and
     * a String otherwise, and the template writer handles both.
     */
    private void compareResultFiveOne(Map<String, Object> resultMap) {
        List<String> compareResultOneList = new ArrayList<>();
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        int difCount = 0;
        int jbCount = 0;

        if ("3".equals(compareResultDto.getPassportResult())) {
            difCount += 1;
            compareResultOneList.add(compareResultDto.getPassportContent());
        }

        if ("2".equals(compareResultDto.getPassportResult())) {
            jbCount++;
        }

        if ("3".equals(compareResultDto.getAbroadResult())) {
            difCount += 1;
            compareResultOneList.add(compareResultDto.getAbroadContent());
        }

        if ("2".equals(compareResultDto.getAbroadResult())) {
            jbCount++;
        }

        if (difCount > 0) {
            resultMap.put("compareResultOne", compareResultOneList);
        } else if (jbCount > 0) {
            resultMap.put("compareResultOne", "基本一致");
            resultMap.put("compareResultOne_center", "1");
        } else {
            resultMap.put("compareResultOne", "如实报告");
            resultMap.put("compareResultOne_center", "1");
        }
    }

    /**
     * Same rule as compareResultFiveOne, applied to the exit-card and exit codes and written to
     * compareResultTwo.
     */
    private void compareResultFiveTwo(Map<String, Object> resultMap) {
        List<String> compareResultTwoList = new ArrayList<>();
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        int difCount = 0;
        int jbCount = 0;

        if ("3".equals(compareResultDto.getExitCardResult())) {
            difCount += 1;
            compareResultTwoList.add(compareResultDto.getExitCardContent());
        }
        if ("2".equals(compareResultDto.getExitCardResult())) {
            jbCount++;
        }

        if ("3".equals(compareResultDto.getExitResult())) {
            difCount += 1;
            compareResultTwoList.add(compareResultDto.getExitContent());
        }
        if ("2".equals(compareResultDto.getExitResult())) {
            jbCount++;
        }

        if (difCount > 0) {
            resultMap.put("compareResultTwo", compareResultTwoList);
        } else if (jbCount > 0) {
            resultMap.put("compareResultTwo", "基本一致");
            resultMap.put("compareResultTwo_center", "1");
        } else {
            resultMap.put("compareResultTwo", "如实报告");
            resultMap.put("compareResultTwo_center", "1");
        }
    }

    /**
     * Report-side house section. It writes reportSeven lines, reportSevenTitle with the count and
     * area of current houses, and reportSevenResult summarising policy-type houses per family
     * relation. It returns noReportWord when there are no house rows and noSearchWord otherwise.
     */
    @Override
    public String getAuditSevenTb(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        List<CheckHouseDto> tbList = checkAuditProcessMapper.getCheckHouseList(paramMap);

        // Full-width commas in owner names become "、", so names can be joined and matched
        // consistently below.
        tbList.forEach(e -> {
            if (StringUtils.isNotBlank(e.getName())) {
                if (e.getName().contains("，")) {
                    e.setName(e.getName().replace("，", "、"));
                }
            }
        });

        List<String> reportSevenList = new ArrayList<>();
        List<String> tbHouseOutList = new ArrayList<>();
        String reportDate = paramMap.get("reportDate").toString();
        // reportYear is the first four characters of reportDate, or the current year when
        // reportDate is empty.
        String reportYear = StringUtils.isEmpty(reportDate) ? String.valueOf(com.telvirel.personalmatters.common.util.DateUtils.getYear(new Date())) : reportDate.substring(0, 4);
        if (tbList.isEmpty()) {
            reportSevenList.add(noReportWord);
            resultMap.put("reportSeven", reportSevenList);
            resultMap.put("reportSevenTitle", "");
            resultMap.put("reportSeven_center", "1");
        } else {
            int count = 0;
            int index = 0;
            BigDecimal totalArea = BigDecimal.ZERO;
            BigDecimal sellArea = BigDecimal.ZERO;
            int sellNum = 0;

            // 按家庭成员关系统计政策性等房产
            List<CheckSpouseDO> spouseList = checkAuditProcessMapper.getSpouseList(paramMap);
            // The map is keyed by relation, then by nature code, and holds house count and area
            // per pair.
            Map<String, Map<String, AuditProcessDto>> map = new HashMap<>();
            for (CheckHouseDto house : tbList) {
                // A nature 07 house without a specific entry, or with "其他", is labelled "其他性质房产".
                if ("07".equals(house.getNature()) && (StringUtils.isBlank(house.getNatureEntry()) || "其他".equals(house.getNatureEntry()))) {
                    house.setNatureEntry("其他性质房产");
                }
                String source = house.getSource();
                String nature = house.getNature();
                // count covers current houses (saleId "0") from sources 01, 02, 03, 04 and 09. It
                // drives numbering and the title, while index counts every current house when the
                // lines are written.
                if ("0".equals(house.getSaleId()) && ("01".equals(source)
                        || "02".equals(source) || "03".equals(source)
                        || "04".equals(source) || "09".equals(source))) {

                    count++;
                }

                // 继承
                if ("02".equals(source)) {
                    // Source 02 marks an inherited house; it shows "继承" in its label and is left
                    // out of the relation tally.
                    house.setInherit(true);
                }
                // 统计不含继承房
                if ("0".equals(house.getSaleId()) && !"02".equals(source)
                        && ("02".equals(nature) || "03".equals(nature)
                        || "04".equals(nature) || "07".equals(nature))) {
                    // Current, non-inherited houses of nature 02, 03, 04 or 07 are tallied. A
                    // missing area counts as zero.
                    BigDecimal area = BigDecimal.valueOf(house.getArea() == null ? 0 : house.getArea().doubleValue());
                    String natureName = "07".equals(nature) ? house.getNatureEntry()
                            : TranslateUtil.getCodeNameForCode("houseNat", nature);
                    boolean isAdd = false;
                    // The owner relation is the first family member whose name appears in the
                    // house's name. Houses matching nobody go to "其他人员".
                    for (CheckSpouseDO spouse : spouseList) {
                        if (house.getName().contains(spouse.getName())) {
                            isAdd = true;
                            if (map.containsKey(spouse.getRelation())) {
                                Map<String, AuditProcessDto> natureMap = map.get(spouse.getRelation());
                                if (natureMap.containsKey(nature)) {
                                    AuditProcessDto dto = natureMap.get(nature);
                                    dto.setCount(dto.getCount() + 1);
                                    dto.setArea(dto.getArea().add(area));
                                } else {
                                    AuditProcessDto dto = new AuditProcessDto();
                                    dto.setRelation(spouse.getRelation());
                                    dto.setCount(1);
                                    dto.setArea(area);
                                    dto.setNature(natureName);
                                    natureMap.put(nature, dto);
                                }
                            } else {
                                Map<String, AuditProcessDto> natureMap = new HashMap<>();
                                AuditProcessDto dto = new AuditProcessDto();
                                dto.setRelation(spouse.getRelation());
                                dto.setCount(1);
                                dto.setArea(area);
                                dto.setNature(natureName);
                                natureMap.put(nature, dto);
                                map.put(spouse.getRelation(), natureMap);
                            }
                            break;
                        }
                    }
                    if (!isAdd) {
                        if (map.containsKey("其他人员")) {
                            Map<String, AuditProcessDto> natureMap = map.get("其他人员");
                            if (natureMap.containsKey(nature)) {
                                AuditProcessDto dto = natureMap.get(nature);
                                dto.setCount(dto.getCount() + 1);
                                dto.setArea(dto.getArea().add(area));
                            } else {
                                AuditProcessDto dto = new AuditProcessDto();
                                dto.setRelation("其他人员");
                                dto.setCount(1);
                                dto.setArea(area);
                                dto.setNature(natureName);
                                natureMap.put(nature, dto);
                            }
                        } else {
                            Map<String, AuditProcessDto> natureMap = new HashMap<>();
                            AuditProcessDto dto = new AuditProcessDto();
                            dto.setRelation("其他人员");
                            dto.setCount(1);
                            dto.setArea(area);
                            dto.setNature(natureName);
                            natureMap.put(nature, dto);
                            map.put("其他人员", natureMap);
                        }
                    }
                }

                // 家庭情况排序
                if (StringUtils.isEmpty(house.getRelationNum())) {
                    // Houses with a relationNum sort first in relationNum order, compared as text.
                    // Houses without one follow, with non-06 natures before 06.
                    if ("06".equals(house.getNature())) {
                        house.setIs06(1);
                    } else {
                        house.setIs06(0);
                    }
                }
                if (StringUtils.isNotEmpty(house.getRelationNum())) {
                    house.setRelationNumSort(0);
                    house.setRelationNum2(house.getRelationNum());
                } else {
                    house.setRelationNumSort(1);
                    house.setRelationNum2("99999");
                }
            }

            tbList.sort(Comparator.comparing(CheckHouseDto::getRelationNumSort)
                    .thenComparing(CheckHouseDto::getIs06).thenComparing(CheckHouseDto::getRelationNum2));

            // Translation runs after sorting and turns codes into names. The nature check below
            // therefore compares against the translated text "车库、车位、储藏间".
            TranslateUtil.TranslateAtt(tbList);
            for (CheckHouseDto house : tbList) {
                String natureName = StringUtils.isBlank(house.getNatureEntry()) ? house.getNature() : house.getNatureEntry();
                // Parking and storage houses whose address already names a garage, space or
                // storeroom drop the nature label.
                if ("车库、车位、储藏间".equals(house.getNature())) {
                    if (house.getAddress().contains("车库") || house.getAddress().contains("车位")
                            || house.getAddress().contains("储藏间") || house.getAddress().contains("储藏室")) {
                        natureName = "";
                    }
                }
                // Label forms: "（nature）", "（nature，继承）", "（继承）" when inherited without a name, or
                // nothing.
                String nature = house.isInherit() ? StringUtils.isBlank(natureName) ? "（继承）"
                        : "（" + natureName + "，" + "继承" + "）" : StringUtils.isBlank(natureName) ? "" : "（" + natureName + "）";


                // 现有房产
                if ("0".equals(house.getSaleId())) {
                    // Only current houses add to totalArea for the title. Sold houses add to
                    // sellArea instead.
                    index++;
                    String content = "";
                    totalArea = totalArea.add(BigDecimal.valueOf(house.getArea() == null ? 0 : house.getArea().doubleValue()));
                    if (count > 1) {
                        content += index + ".";
                    }
                    String area = digitalFormat(house.getArea(), 2);
                    content += house.getName() + "，" + area + "平米，" + StringUtil.formatterAddress(house.getAddress()) + nature;

                    if (index < count) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    reportSevenList.add(content);
                } else if ("05".equals(house.getSource()) || "06".equals(house.getSource())
                        || "07".equals(house.getSource()) || "08".equals(house.getSource())) {// 出售
                    // Sold houses (sources 05 to 08) are gathered for a separate block after the
                    // current ones.
                    sellNum++;
                    sellArea = sellArea.add(BigDecimal.valueOf(house.getArea() == null ? 0 : house.getArea().doubleValue()));
                    String area = digitalFormat(house.getArea(), 2);
                    String content = house.getName() + "，" + area + "平米，" + StringUtil.formatterAddress(house.getAddress()) + nature;
                    String tradeTime = DateUtils.format(house.getTradeTime(),"yyyy-MM-dd");
                    // Dates are compared as yyyyMMdd integers, with an empty date as 0. A sale
                    // later than the report date gets the "reduced after the report date" note.
                    int reportDateNum = StringUtils.isEmpty(reportDate) ? 0 : Integer.parseInt(reportDate.replace("-", ""));
                    int tradeDateNum = StringUtils.isEmpty(tradeTime) ? 0 : Integer.parseInt(tradeTime.replace("-", ""));
                    String textFK = "";
                    // 交易时间大于填报时间 交易时间在填报时间之后发生
                    if (tradeDateNum > reportDateNum) {
                        textFK = "（该套住房为填报日期后减少的房产）";
                    }
                    content = content + textFK +"；";
                    tbHouseOutList.add(content);
                }
            }

            // The sold block header adds "共" before the count and the area only when more than one
            // house was sold.
            String tbHouseOutContent = "";
            if (!tbHouseOutList.isEmpty()) {
                tbHouseOutContent = reportYear + "年" + (sellNum > 1 ? "共" : "") + "报告减少" + sellNum
                        + "套房产，" + (sellNum > 1 ? "共" : "") + digitalFormat(sellArea, 2) + "平米：";
                reportSevenList.add(tbHouseOutContent);
                // Several sold lines are numbered from 1 and a single one is not. The last line's
                // "；" becomes "。".
                for (int x = 0; x < tbHouseOutList.size(); x++) {
                    if (tbHouseOutList.size() > 1) {
                        if (x + 1 == tbHouseOutList.size()) {
                            reportSevenList.add(x + 1 + "." + tbHouseOutList.get(x).replace("；", "。"));
                        } else {
                            reportSevenList.add(x + 1 + "." + tbHouseOutList.get(x));
                        }
                    } else {
                        reportSevenList.add(tbHouseOutList.get(x).replace("；", "。"));
                    }
                }
            }
            resultMap.put("reportSeven", reportSevenList);
            // The title ends with CRLF, so the list starts on the next line of the template field.
            resultMap.put("reportSevenTitle", "有" + count + "套房产，" +
                    (count > 1 ? "共" : "") + digitalFormat(totalArea, 2) + "平米：\r\n");

            // 房产统计
            String headStr = "";
            int houseCount = 0;
            BigDecimal houseArea = BigDecimal.ZERO;
            for (String relation : map.keySet()) {
                // Relations whose code is a substring of "04,05", such as 04 or 05, are prefixed
                // with "共同生活".
                String relationStr = ("04,05".contains(relation) ? "共同生活" : "")
                        + TranslateUtil.getCodeNameForCode1("relation", relation) + "名下";

                Map<String, AuditProcessDto> natureMap = map.get(relation);
                String natureStr = "";
                for (String nature : natureMap.keySet()) {
                    AuditProcessDto dto = natureMap.get(nature);
                    natureStr += dto.getCount() + "套" + dto.getNature() + "、";

                    houseCount += dto.getCount();
                    houseArea = houseArea.add(dto.getArea());
                }
                if (natureStr.length() > 0) {
                    natureStr = natureStr.substring(0, natureStr.length() - 1);
                }
                // Relations are joined with "，" in HashMap order, each listing its natures as
                // "<count>套<nature>" joined by "、".
                headStr += (StringUtils.isNotBlank(headStr) ? "，" : "") + relationStr + natureStr;
            }

            String reportSevenResult = "";
            // The summary is written only when more than one tallied house exists in total.
            // Example: one policy house for the spouse and one for the declarant give houseCount 2
            // and a summary; a single house leaves reportSevenResult empty.
            if (houseCount > 1) {
                reportSevenResult = headStr + "，面积共" + digitalFormat(houseArea, 2) + "平米，建议以适当方式作些了解。";
            }
            resultMap.put("reportSevenResult", reportSevenResult);
        }

        if (tbList.isEmpty()) {
            return noReportWord;
        }
        return noSearchWord;
    }

    /**
     * 房产信息
     */
    @Override
    public void getAuditSevenFk(String sevenContent, Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // Query-side house section; paramMap must hold year and reportDate. Current houses go to
        // searchSeven and searchSevenX. Houses reduced in or after year go to searchSevenReduce
        // with a count and area header. If neither exists, sevenContent is shown centred instead.
        // compareResultSeven is copied from the stored comparison.
        String year = paramMap.get("year").toString();
        String reportDate = paramMap.get("reportDate").toString();
        String reportYear = StringUtils.isEmpty(reportDate) ? String.valueOf(com.telvirel.personalmatters.common.util.DateUtils.getYear(new Date())) : reportDate.substring(0, 4);
        List<CheckFbHouseDto> fkList = checkAuditProcessForZZBMapper.getCheckFbHouseList(paramMap);
        TranslateUtil.TranslateAtt(fkList);
        List<String> searchSevenList = new ArrayList<>();
        List<String> searchSevenListX = new ArrayList<>();
        List<String> subSevenList = new ArrayList<>();
        if (fkList.isEmpty()) {
            searchSevenList.add(noSearchWord);
            resultMap.put("searchSeven_center", "1");
            resultMap.put("searchSevenSevenTitle", "");
            resultMap.put("searchSeven", searchSevenList);
        } else {
            BigDecimal totalArea = BigDecimal.ZERO;
            int addNum = 0;
            int subNum = 0;
            BigDecimal subArea = BigDecimal.ZERO;
            // is06 is set only for houses without a relationNum, using
            // CheckCompareUtils.isNature06.
            for (CheckFbHouseDto house : fkList) {
                // 家庭情况排序
                if (StringUtils.isEmpty(house.getRelationNum())) {
                    if (CheckCompareUtils.isNature06(house.getNature())) {
                        house.setIs06(1);
                    } else {
                        house.setIs06(0);
                    }
                }
            }

            // List.sort is stable, so the query order is kept within each is06 group.
            fkList.sort(Comparator.comparing(CheckFbHouseDto::getIs06));
            for (CheckFbHouseDto house : fkList) {
                String relationStr = "";
                // Sons and daughters marked as not living together get the "非共同生活" prefix.
                if (("儿子".equals(house.getRelation()) || "女儿".equals(house.getRelation()))
                        && "否".equals(house.getLiveToge())) {
                    relationStr = "非共同生活" + house.getRelation();
                }

                String name = house.getName();
                // Owners split on comma, full-width comma or "、" are added when not already part
                // of the name, so co-owners are listed once.
                if (StringUtils.isNotEmpty(house.getOwner()) && !house.getOwner().equals(house.getName())
                        && !"无".equals(house.getOwner())) {
                    String[] ownerStr = house.getOwner().split("[,，、]");
                    for (String owner : ownerStr) {
                        if (name.contains(owner) == false) {
                            name += "、" + owner;
                        }
                    }
                }
                String address = getHouseAddress(house.getAddress(), house.getProvince(), house.getCity(),
                        house.getCounty());
                String tradeTime = house.getTradeTime();
                int reportDateNum = StringUtils.isEmpty(reportDate) ? 0 : Integer.parseInt(reportDate.replace("-", ""));
                int tradeDateNum = StringUtils.isEmpty(tradeTime) ? 0 : Integer.parseInt(tradeTime.replace("-", ""));
                // Current houses need situation "现有" and a number other than "-1". They are split
                // by whether relationNum is set, which decides the matched or X list.
                if ("现有".equals(house.getHouseSituation()) && !"-1".equals(house.getNumber())) {
                    String area = digitalFormat(house.getArea(), 2);
                    String content = (relationStr.length() > 0 ? relationStr : "") + name +
                            "，" + area + "平米，" + address + ExportNineWordUtils.getHouseNature(house);
                    addNum++;
                    totalArea = totalArea.add(new BigDecimal(StringUtils.isEmpty(house.getArea()) ? "0" : house.getArea()));
                    String textFK = "";
                    if (tradeDateNum > reportDateNum) {
                        textFK = "（该套住房为填报日期后增加的房产）";
                    }
                    content = content + textFK;
                    if (StringUtils.isEmpty(house.getRelationNum())) {
                        searchSevenListX.add(content);
                    } else {
                        searchSevenList.add(content);
                    }
                } else if ("减少".equals(house.getHouseSituation()) && "-1".equals(house.getNumber())
                        && (StringUtils.isEmpty(tradeTime) ? 0 : Integer.parseInt(tradeTime.substring(0, 4))) >= Integer.parseInt(year)) {

                    // Reduced houses need situation "减少", number "-1" and a trade year of at least
                    // year. A missing trade time counts as year 0, so such houses fail that test
                    // whenever year is positive.
                    String area = digitalFormat(house.getArea(), 2);
                    String content = (relationStr.length() > 0 ? relationStr : "") + name +
                            "，" + area + "平米，" + address + ExportNineWordUtils.getHouseNature(house);

                    String textFK = "";
                    if (tradeDateNum > reportDateNum) {
                        textFK = "（该套住房为填报日期后减少的房产）";
                    }


                    subNum++;
                    subArea = subArea.add(new BigDecimal(StringUtils.isEmpty(house.getArea()) ? "0" : house.getArea()));
                    content = content + textFK + "；";
                    subSevenList.add(content);
                }
            }

            // searchSeven receives the formatPunctuateX result and searchSevenX the
            // formatPunctuate result, both called with the matched list first.
            List<String> list1 = formatPunctuateX(searchSevenList, searchSevenListX);
            List<String> list2 = formatPunctuate(searchSevenList, searchSevenListX);
            resultMap.put("searchSeven", list1);
            resultMap.put("searchSevenX", list2);

            List<String> searchSevenReduceList = new ArrayList<>();
            List<String> subContentList = new ArrayList<>();
            if (!subSevenList.isEmpty()) {
                // The reduce header starts with CRLF and adds "共" for more than one house. Several
                // lines are numbered and the last one ends with "。".
                subContentList.add("\r\n" + (subNum > 1 ? "共" : "") + "查到" + reportYear + "年减少"
                        + subNum + "套房产，" + digitalFormat(subArea, 2) + "平米：");
                int row = 1;
                for (String msg : subSevenList) {
                    if (subSevenList.size() > 1) {
                        if (row == subSevenList.size()) {
                            subContentList.add(row + "." + msg.substring(0, msg.lastIndexOf("；")) + "。");
                        } else {
                            subContentList.add(row + "." + msg);
                        }
                        row++;
                    } else {
                        subContentList.add(msg.substring(0, msg.lastIndexOf("；")) + "。");
                    }
                }
                searchSevenReduceList.addAll(subContentList);
            }

            resultMap.put("searchSevenSevenTitle", "有" + addNum + "套房产，" +
                    (addNum > 1 ? "共" : "") + digitalFormat(totalArea, 2) + "平米：\r\n");

            if (searchSevenReduceList.size() > 0) {
                resultMap.put("searchSevenReduce", searchSevenReduceList);
            }

            // No current and no reduced house, although rows existed, falls back to the centred
            // sevenContent.
            if (addNum == 0 && searchSevenReduceList.size() == 0) {
                searchSevenList.add(sevenContent);
                resultMap.put("searchSeven_center", "1");
                resultMap.put("searchSevenSevenTitle", "");
                resultMap.put("searchSeven", searchSevenList);
            }
        }
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        String houseContent = compareResultDto.getHouseContent();
        resultMap.put("compareResultSeven", houseContent == null ? "" : houseContent);
        // useCenter decides from the comparison text whether the field is centred.
        if (useCenter(houseContent)) {
            resultMap.put("compareResultSeven_center", "1");
        }
    }

    /**
     * 投资信息
     */
    @Override
    public void getAuditEightFk(String eightContent, Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // Query-side stock, fund and insurance section. Rows are grouped by relation and name:
        // stocks and funds count holdings and sum market value, and insurance counts policies and
        // sums premium per currency. paramMap's "type" is set to 股票, then 基金, and stays 基金
        // afterwards.
        paramMap.put("type", "股票");
        List<CheckFbStockDto> fkStockList = checkAuditProcessForZZBMapper.getCheckFbStockList(paramMap);
        paramMap.put("type", "基金");
        List<CheckFbStockDto> fkFundList = checkAuditProcessForZZBMapper.getCheckFbStockList(paramMap);
        List<CheckFbInsuranceDto> fkInsuranceList = checkAuditProcessForZZBMapper.getCheckFbInsuranceList(paramMap);

        List<String> searchEightList = new ArrayList<>();
        List<String> searchEightListX = new ArrayList<>();
        if (fkStockList.isEmpty() && fkFundList.isEmpty() && fkInsuranceList.isEmpty()) {
            searchEightList.add(noSearchWord);
            resultMap.put("searchEight", searchEightList);
            resultMap.put("searchEight_center", "1");
        } else {
            // Counts and totals are kept as strings in SearchEighthItemsData and parsed on every
            // update. A missing market value or premium counts as zero.
            Map<String, SearchEighthItemsData> tempMap = new HashMap<>();
            for (CheckFbStockDto stock : fkStockList) {
                if (!tempMap.containsKey(stock.getRelation() + "," + stock.getName())) {
                    tempMap.put(stock.getRelation() + "," + stock.getName(), new SearchEighthItemsData());
                }
                SearchEighthItemsData eightData = tempMap.get(stock.getRelation() + "," + stock.getName());
                Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getStockCount()) ? "0" : eightData.getStockCount()) + 1;
                BigDecimal total = new BigDecimal(StringUtils.isEmpty(eightData.getStockTotal()) ? "0" : eightData.getStockTotal())
                        .add(new BigDecimal(StringUtils.isEmpty(stock.getMarketValue()) ? "0" : stock.getMarketValue()));
                eightData.setStockCount(count.toString());
                eightData.setStockTotal(total.toPlainString());
                eightData.setName(stock.getName());
                eightData.setRelation(stock.getRelation());
                eightData.setLiveToge(stock.getLiveToge());
                tempMap.put(stock.getRelation() + "," + stock.getName(), eightData);
            }
            for (CheckFbStockDto fund : fkFundList) {
                if (!tempMap.containsKey(fund.getRelation() + "," + fund.getName())) {
                    tempMap.put(fund.getRelation() + "," + fund.getName(), new SearchEighthItemsData());
                }
                SearchEighthItemsData eightData = tempMap.get(fund.getRelation() + "," + fund.getName());
                Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getFundCount()) ? "0" : eightData.getFundCount()) + 1;
                BigDecimal total = new BigDecimal(StringUtils.isEmpty(eightData.getFundTotal()) ? "0" : eightData.getFundTotal())
                        .add(new BigDecimal(StringUtils.isEmpty(fund.getMarketValue()) ? "0" : fund.getMarketValue()));
                eightData.setFundCount(count.toString());
                eightData.setFundTotal(total.toPlainString());
                eightData.setName(fund.getName());
                eightData.setRelation(fund.getRelation());
                eightData.setLiveToge(fund.getLiveToge());
                tempMap.put(fund.getRelation() + "," + fund.getName(), eightData);
            }
            for (CheckFbInsuranceDto insurance : fkInsuranceList) {
                if (!tempMap.containsKey(insurance.getRelation() + "," + insurance.getName())) {
                    tempMap.put(insurance.getRelation() + "," + insurance.getName(), new SearchEighthItemsData());
                }
                SearchEighthItemsData eightData = tempMap.get(insurance.getRelation() + "," + insurance.getName());
                Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getInsuranceCount()) ? "0" : eightData.getInsuranceCount()) + 1;
                eightData.setInsuranceCount(count.toString());
                if (eightData.getInsuranceTotal0604() == null) {
                    eightData.setInsuranceTotal0604(new HashMap<>());
                }
                Map<String, BigDecimal> insuranceMap = eightData.getInsuranceTotal0604();
                // Premiums are summed per currency. Example: CNY 100, CNY 200 and USD 50 give CNY
                // 300 and USD 50.
                BigDecimal premiumTotal = insuranceMap.containsKey(insurance.getCurrency()) ? insuranceMap.get(insurance.getCurrency()) : BigDecimal.ZERO;
                premiumTotal = premiumTotal.add(StringUtils.isEmpty(insurance.getPremium()) ? BigDecimal.ZERO : new BigDecimal(insurance.getPremium()));
                insuranceMap.put(insurance.getCurrency(), premiumTotal);
                eightData.setInsuranceTotal0604(insuranceMap);
                eightData.setName(insurance.getName());
                eightData.setRelation(insurance.getRelation());
                eightData.setLiveToge(insurance.getLiveToge());
                tempMap.put(insurance.getRelation() + "," + insurance.getName(), eightData);
            }

            List<SearchEighthItemsData> searchDataEight = new ArrayList<>();
            for (String key : tempMap.keySet()) {
                searchDataEight.add(tempMap.get(key));
            }
            // sortSearcheight orders the grouped people before their lines are built.
            sortSearcheight(searchDataEight);
            for (SearchEighthItemsData searchData : searchDataEight) {
                String content = "";
                String relation = searchData.getRelation();
                if (StringUtils.isNotEmpty(relation)) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                }
                content += relation;
                // The declarant's own name is omitted after the relation "本人".
                if (!"本人".equals(relation)) {
                    content += searchData.getName();
                }

                if (searchData.getStockCount() != null && !"0".equals(searchData.getStockCount())) {
                    String t = moneyFormat(searchData.getStockTotal());
                    content += "持有" + searchData.getStockCount() + "只" + CheckCompareEightEnum.GP.getName() + "，" +
                            CheckCompareEightEnum.GP.getUnit(searchData.getStockCount()) + t + "元；";
                }
                if (searchData.getFundCount() != null && !"0".equals(searchData.getFundCount())) {
                    String t = moneyFormat(searchData.getFundTotal());
                    content += "持有" + searchData.getFundCount() + "只" + CheckCompareEightEnum.JJ.getName() + "，" +
                            CheckCompareEightEnum.JJ.getUnit() + t + "元；";
                }
                // Insurance totals write the CNY amount first (matched case-insensitively)
                // followed by other currencies in map order, each ending with "；".
                if (searchData.getInsuranceCount() != null && !"0".equals(searchData.getInsuranceCount())) {
                    content += "持有" + searchData.getInsuranceCount() + "只" + CheckCompareEightEnum.BX.getName() + "，" +
                            CheckCompareEightEnum.BX.getUnit(searchData.getInsuranceCount());
                    String rmb = StringUtils.EMPTY;
                    String otherb = StringUtils.EMPTY;
                    Map<String, BigDecimal> insuranceTotal0604 = searchData.getInsuranceTotal0604();
                    for (String key : insuranceTotal0604.keySet()) {
                        String t = moneyFormat(insuranceTotal0604.get(key));
                        if ("CNY".equals(key.toUpperCase())) {
                            rmb = t + "元；";
                        } else {
                            otherb += t + key + "；";
                        }
                    }
                    content += rmb + otherb;
                }
                // Every item ends with "；", so the last character is removed; each group has at
                // least one item.
                content = content.substring(0, content.length() - 1);
                searchEightList.add(content);
            }

            List<String> list1 = formatPunctuateX(searchEightList, searchEightListX);
            List<String> list2 = formatPunctuate(searchEightList, searchEightListX);
            resultMap.put("searchEight", list1);
            resultMap.put("searchEightX", list2);
        }
        // compareResultEight is the stored investment comparison split on newlines. Empty content
        // gives an empty list.
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        String investContent = compareResultDto.getInvestContent();
        List<String> investList = new ArrayList<>();
        if (StringUtils.isNotEmpty(investContent)) {
            Collections.addAll(investList, investContent.split("\n"));
        }
        resultMap.put("compareResultEight", investList);
        if (useCenter(investContent)) {
            resultMap.put("compareResultEight_center", "1");
        }
    }

    /**
     * 业务信息
     */
    @Override
    public void getAuditNineFk(String nineContent, Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // Query-side business section. Rows are merged per company, relation and name: 企业法人 sets
        // FR, 企业股东 sets GD with capital, dates and relationNum, and 管理人员 sets GL and adds a post.
        // One sentence per entry follows, sorted by relation code.
        List<BusinessSearchDto> fkList = checkAuditProcessMapper.getCheckFbBusinessList(paramMap);
        List<String> searchNineList = new ArrayList<>();
        List<String> searchNineListX = new ArrayList<>();
        Map<String, BusinessSearchNineDto> businessData = new HashMap<>();
        for (BusinessSearchDto search : fkList) {
            // The key joins company, relation and name without a separator, and the first row of a
            // key fixes its relation text and register type.
            String key = search.getBusinessName() + search.getRelation() + search.getName();
            if (!businessData.containsKey(key)) {
                String relation = "";
                if (StringUtils.isNotEmpty(search.getRelation())) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", search.getRelation());
                }
                businessData.put(key, new BusinessSearchNineDto(search.getRelation(),
                        relation, search.getName(), search.getBusinessName(), search.getRegisterType()));
            }
            BusinessSearchNineDto dto = businessData.get(key);
            if ("企业法人".equals(search.getInvestMold())) {
                dto.setFR(true);
            } else if ("企业股东".equals(search.getInvestMold())) {
                dto.setGD(true);
                dto.setRegisterCapital(search.getRegisterCapital());
                dto.setPersonalCapital(search.getPersonalCapital());
                dto.setEstablishedDate(search.getEstablishedDate());
                dto.setRelationNum(search.getRelationNum());
                dto.setRevokedDate(search.getRevokedDate());
            } else if ("管理人员".equals(search.getInvestMold())) {
                dto.setGL(true);
                dto.getPosition().add(search.getPosition());
            }
        }
        if (businessData.isEmpty()) {
            searchNineList.add(noSearchWord);
            resultMap.put("searchNine", searchNineList);
            resultMap.put("searchNine_center", "1");
        } else {
            List<BusinessSearchNineDto> list = new ArrayList<>();
            for (Map.Entry<String, BusinessSearchNineDto> data : businessData.entrySet()) {
                list.add(data.getValue());
            }
            // HashMap order is replaced by sorting on relation code.
            list.sort(Comparator.comparing(BusinessSearchNineDto::getRelationCode));
            for (BusinessSearchNineDto dto : list) {
                // The declarant is shown only as "本人"; others get relation plus name.
                String name = !"本人".equals(dto.getRelation()) ? dto.getRelation() + dto.getName() : dto.getRelation();
                StringBuffer content = new StringBuffer();
                if (dto.isGD()) {
                    String established = "";
                    // A company established after the report date gets a note. Both dates are
                    // compared as digit strings, which orders correctly only when both use the
                    // same length, such as yyyyMMdd.
                    String reportDate = paramMap.get("reportDate").toString();
                    // 成立日期在填报日期之后
                    if (StringUtils.isNotEmpty(dto.getEstablishedDate()) && reportDate.replace("-", "")
                            .compareTo(dto.getEstablishedDate().replace("-", "").replace("/", "").replace(".", "")) < 0) {
                        established = "（该企业为填报日期后成立的企业）";
                    }

                    String revoked = "";
                    try {
                        // Six digits format as yyyy年MM月, eight as yyyy年MM月dd日, and other lengths
                        // keep the digits. A null or unparsable date ends in the catch below,
                        // which gives empty text for an empty date and the raw date otherwise.
                        String revokedDateText = dto.getRevokedDate().replace("-", "").replace("/", "").replace(".", "");

                        if (revokedDateText.length() == 6) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                            Date parse = sdf.parse(revokedDateText);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
                            revokedDateText = sdf2.format(parse);
                        } else if (revokedDateText.length() == 8) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                            Date parse = sdf.parse(revokedDateText);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                            revokedDateText = sdf2.format(parse);
                        }
                        revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + revokedDateText + "被吊销，但未注销）";

                    } catch (Exception e) {
                        e.printStackTrace();
                        revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + dto.getRevokedDate() + "被吊销，但未注销）";
                    }

                    // Capitals are formatted to two decimals. calculateProportion derives the
                    // share from registered and personal capital.
                    String t1 = digitalFormat(dto.getRegisterCapital(), 2);
                    String t2 = digitalFormat(dto.getPersonalCapital(), 2);
                    String t3 = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                    content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established).append("，")
                            .append("注册资本").append(t1).append("万元，")
                            .append("个人出资额").append(t2).append("万元，")
                            .append("出资比例").append(t3).append("%，");

                    // "并担任" is added only when a legal-representative role or a post follows the
                    // investment text.
                    if (dto.isFR() || (dto.isGL() && dto.getPosition().size() > 0)) {
                        content.append("并担任");
                    }
                } else {
                    content.append(name).append("担任").append(dto.getBusinessName());
                }

                if (dto.isFR()) {
                    content.append("企业法定代表人、");
                }

                if (dto.isGL() && dto.getPosition().size() > 0) {
                    String temp = "";
                    for (String p : dto.getPosition()) {
                        temp += p + "、";
                    }
                    temp = temp.substring(0, temp.length() - 1);
                    content.append(temp).append("职务");
                }
                // The trailing "、" or "，" is removed. An entry with only GL and no posts produces
                // no line at all.
                if ((dto.isGL() && dto.getPosition().size() > 0) || dto.isFR() || dto.isGD()) {
                    if (content.toString().endsWith("、") || content.toString().endsWith("，")) {
                        content.replace(content.length() - 1, content.length(), "");
                    }
                    // Entries without relationNum, and non-GD entries holding a post or FR, go to
                    // the X list. Shareholdings with a relationNum go to the matched list.
                    if (StringUtils.isEmpty(dto.getRelationNum()) || (!dto.isGD() &&
                            (((dto.isGL() && dto.getPosition().size() > 0) || dto.isFR())))) {
                        searchNineListX.add(content.toString());
                    } else {
                        searchNineList.add(content.toString());
                    }
                }
            }
            List<String> list1 = formatPunctuateX(searchNineList, searchNineListX);
            List<String> list2 = formatPunctuate(searchNineList, searchNineListX);
            resultMap.put("searchNine", list1);
            resultMap.put("searchNineX", list2);

        }
        // compareResultNine copies the stored business comparison, using empty text for null, and
        // centres it when useCenter says so.
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        String businessContent = compareResultDto.getBusinessContent();
        resultMap.put("compareResultNine", businessContent == null ? "" : businessContent);
        if (useCenter(businessContent)) {
            resultMap.put("compareResultNine_center", "1");
        }
    }

    /**
     * Always returns text1; size and text2 are ignored in this branch.
     */
    @Override
    public String getDefText(int size, String text1, String text2) {
        return text1;
    }

    /**
     * The text is parsed as a BigDecimal first, so it must be a valid number; null or empty text
     * throws.
     */
    @Override
    public String moneyFormat(String moneyTotal) {
        return CheckCompareEightUtils.formatAmount(new BigDecimal(moneyTotal));
    }

    /**
     * Formats the amount directly with CheckCompareEightUtils.formatAmount.
     */
    @Override
    public String moneyFormat(BigDecimal moneyTotal) {
        return CheckCompareEightUtils.formatAmount(moneyTotal);
    }
}
