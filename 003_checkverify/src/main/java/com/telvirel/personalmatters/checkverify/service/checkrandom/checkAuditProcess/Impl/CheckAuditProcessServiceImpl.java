/*
 * Turns one person's check data into the sentences of an audit-process table. For a
 * marriage-registration group (HY keys) and nine numbered item groups, it loads the person's own
 * report rows and the search rows through the mappers, numbers and punctuates them, and stores
 * them in a shared resultMap under keys such as reportOne, searchOne and compareResultOne.
 * searchDataForAuditProcess fills that map for the non-export view. getNineFileList and
 * searchDataForTable fill one map per person, write it into Word templates and save .doc files,
 * which searchDataForTable also zips. Callers must put compareResultDto and exportFlag into the
 * map before createAuditProcess runs.
 */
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
import com.aspose.words.Font;
import com.aspose.words.ParagraphAlignment;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.pojo.CheckBatchPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultRecevieDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemePojo;
import com.telvirel.personalmatters.common.util.Zip4jUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.CheckBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchAfter2022Dto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessAfter2022Dto;
import com.telvirel.personalmatters.checkverify.service.zzb.ValidationResultForCheck;
import com.telvirel.personalmatters.common.util.DateUtils;
import java.math.BigDecimal;
import java.util.stream.Collectors;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbMzDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareReportHYDto;
import com.telvirel.personalmatters.checkverify.domain.henan.checkauditprocess.dto.CheckCompareResultForHeNanDto;
import com.telvirel.personalmatters.checkverify.util.CheckCompareUtils;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.checkverify.util.HyUtils;
import java.util.Collections;
import java.util.Comparator;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.CheckAboradNoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.dto.CheckAbroadDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.dto.CheckPasspornoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.dto.CheckPassportDto;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import java.util.Iterator;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.dto.RecordfbForSixDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.dto.CheckEmigrateDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbSignDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbYmSimilarDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.dto.CheckStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import org.apache.commons.collections4.CollectionUtils;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.dto.CheckHouseDto;
import com.telvirel.personalmatters.common.util.StringUtil;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.ReportEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbHouseDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.dto.CheckFundDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.dto.CheckInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.dto.CheckStockDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkExport.pojo.SearchEighthItemsData;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.dto.CheckFbStockDto;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightEnum;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.BusinessSearchNineDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.dto.CheckBusinessDto;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import com.telvirel.personalmatters.checkverify.util.CheckCompareEightUtils;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxWordDto;

/**
 * Spring service for the QuanGuo branch version. Most builders take two maps: resultMap collects
 * template values, and paramMap carries query parameters (id, basicId, checkType, tableName, year,
 * reportDate, isPatrol). The builders read paramMap and add keys of their own to it, such as
 * recertificationType and type. Some protected methods, such as appendStationAbroadAndOverseas and
 * additionalSearchFiveList, are empty or minimal in this class and are called at fixed points of
 * the flow.
 */
@Service
public class CheckAuditProcessServiceImpl implements CheckAuditProcessService, InitializingBean {

    private static Logger logger = LoggerFactory.getLogger(CheckAuditProcessServiceImpl.class);

    /**
     * Called by Spring once the fields are injected. It registers this bean with
     * BranchServiceManagerUtil under getVersion(), so a lookup for that version returns this
     * instance. getVersion is an overridable instance method, so a subclass that overrides it
     * registers under its own key. The message is logged at debug level and also printed to
     * standard output.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        logger.debug("注入【" + getVersion() + "】" + this.getClass());
        System.out.println("注入【" + getVersion() + "】" + this.getClass());
        BranchServiceManagerUtil.putCheckAuditProcessService(getVersion(), this);
    }

    /**
     * Version key for this implementation; it is also copied into every resultMap under "version"
     * before the item builders run.
     */
    public String getVersion() {
        return BranchVersionEnum.QuanGuo.getVersion();
    }


    /**
     * Placeholder for an empty report side, reading "no such situation". The report builders also
     * return it when the person reported nothing, and the search side shows that value when its
     * own rows are empty.
     */
    public String noReportWord = "无此类情况";
    /**
     * Placeholder for an empty search side when the person did report rows of that item.
     * getDefText and the report builders choose between this and noReportWord by whether the
     * report list was empty.
     */
    public String noSearchWord = "未查询到此类情况";
    /**
     * Placeholder used by items five and six when nothing is found on the search side, regardless
     * of what was reported.
     */
    public String noFKWord = "未发现此类情况";
    /**
     * Appended to a searched certificate when its issue date, reduced to its digits, is
     * numerically greater than the report date; see getAuditOne and getAuditThree.
     */
    public String fkZJWord = "（该证件为年度集中填报后增加的证件）";
    /**
     * Wording for items that need manual comparison. useCenter and autoJudge test for the same
     * text as string literals, not through this field.
     */
    public String thanWord = "此项需人工比对";
    /**
     * Injected collaborators. Queries on checkAuditProcessMapper take their table names from the
     * parameter map (tableName, tbl_namelist and similar), chosen by check type, so random checks
     * (type "0") and key checks share one set of queries.
     */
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

    /**
     * Supplies calculateCheckData, whose thresholds and values getCalculateResult turns into the
     * investment prompt.
     */
    @Autowired
    private IValidationForCheckService validationStoreService;

    /**
     * hasMz(id, basicId, type) controls whether the marriage-registration group and the marriage
     * search rows of item five are loaded. searchDataForFiveTable also uses it to pick the
     * template.
     */
    @Autowired
    private CheckCompareHyService checkCompareHyService;

    /**
     * existsRandomScheme(batchId) decides whether a random-check batchId is read as a scheme id or
     * as a batch id when names and zip labels are looked up.
     */
    @Resource
    private RandomSchemeUtils randomSchemeUtils;

    /**
     * Loads the extension record and the opinion records for one result id into resultMap under
     * compareResultExt and compareResultOp. Type "0" selects the plain table pair and any other
     * type the key pair. Only the first extension row is used, and its numeric checkResult is
     * copied into checkResultStr when present. Empty or null results are replaced by an empty dto
     * and an empty list, so both keys always exist afterwards. Only searchDataForAuditProcess
     * calls it, and only for the ShanXi and TianJin versions.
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
        List<CheckCompareResultKeyExtListDto> exts  = checkCompareResultKeyExtMapper.getList(param);
        if(exts!=null&&exts.size()>0){
            CheckCompareResultKeyExtListDto checkCompareResultKeyExtListDto  = exts.get(0);
            // A null checkResult leaves checkResultStr unset on the dto.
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
     * Fills resultMap for one person. It loads the stored compare result for checkNameId = id,
     * runs createAuditProcess for every item group, then finishes the search lists. resultMap must
     * already hold exportFlag as a Boolean; a missing value makes the unboxing below throw
     * NullPointerException. The caller's map is changed in place and nothing is returned.
     */
    public void searchAuditProcessData(Map<String, Object> resultMap, String id, String basicId, String type, boolean isPatrol, boolean isChpt) {
        //查询比对结果
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("checkNameId", id);
        if("0".equals(type)){
            paramMap.put("tableName", "t_check_compare_result");
        }else{
            paramMap.put("tableName", "t_check_compare_result_key");
        }

        // A person without a stored result gets an empty dto, so the item builders read null
        // contents and show empty comparisons instead of failing.
        CheckCompareResultDto compareResultDto = checkAuditProcessMapper.getCompareResultById(paramMap);
        if (compareResultDto == null) {
            compareResultDto = new CheckCompareResultDto();
        }
        resultMap.put("compareResultDto", compareResultDto);
        // checkNameId is copied from resultMap into the query parameters later by appendText7408.
        resultMap.put("checkNameId",id);
        createAuditProcess(resultMap,id,basicId,type,isPatrol,isChpt);
        // Only the display path merges each X list into its plain list. The export path keeps the
        // two halves as separate template fields.
        boolean exportFlag = (Boolean) resultMap.get("exportFlag");
        if(!exportFlag){
            // handleFkPage joins the two halves that formatPunctuateX and formatPunctuate
            // produced. For groups one to four the X half was numbered first, and for seven to
            // nine the plain half, so handleFkPage switches the order for those keys. Example: two
            // X entries and one plain entry give "1.a；", "2.b；" and "\r\n3.c。"; after merging and
            // stripping the leading line break, the list reads 1 to 3 in order.
            handleFkPage("searchOneX", "searchOne", resultMap);
            handleFkPage("searchTwoX", "searchTwo", resultMap);
            handleFkPage("searchThreeX", "searchThree", resultMap);
            handleFkPage("searchFourX", "searchFour", resultMap);
            handleFkPage("searchSevenX", "searchSeven", resultMap);
            handleFkPage("searchEightX", "searchEight", resultMap);
            handleFkPage("searchNineX", "searchNine", resultMap);
            // resultList was set by getCompareResult from the stored total content. The prompts
            // collected by appendText7408 are appended after it.
            List<String> resultList = (List<String>)resultMap.get("resultList");
            if(resultMap.containsKey("appendText7408")){
                List<String> appendText7408List = (List<String>)resultMap.get("appendText7408");
                resultList.addAll(appendText7408List);
            }
            // In the ZZB version appendText7408 returns at once and never copies
            // compareResultHYForMe, so this line adds that sentence to resultList directly.
            if (BranchCache.isZZBVersion()&&resultMap.containsKey("compareResultHYForMe")){
                String hyForMe = resultMap.get("compareResultHYForMe").toString();
                resultList.add(hyForMe+"。");
            }
            resultMap.put("resultList",resultList);
        }else{
            // On export only the ZZB version changes resultList, for the same reason as above.
            // Other versions carry their prompts in the separate appendText7408 key.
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

    /**
     * Returns the display map for one person. Titles and organisation names come from the system
     * setup of the current user's unit; for key checks (type "1") that isPatrol marks as patrol,
     * the patrol variants replace them. exportFlag is set to false before the builders run. This
     * makes appendText7408 wrap its prompts in <i> markers outside the ZZB version and makes
     * searchAuditProcessData merge the X lists. Afterwards compareResultNine is replaced by the
     * business content split into sentences, and the branch's remarks are added.
     */
    @Override
    public Map<String, Object> searchDataForAuditProcess(String id, String basicId, String type, boolean isChpt) {

        Map<String, Object> resultMap = new HashMap<>();
        // AuthUtil.getUser() must not be null here; its org id selects the unit's system setup.
        String unitId = AuthUtil.getUser().getOrgId();
        CheckSystemSetupPojo systemSetupPojo = checkSystemSetupService.getCheckSystemSetup(unitId);
        boolean isPatrol = false;
        String supervOrg = systemSetupPojo.getCheckSupervOrg();
        String relevantOrg = systemSetupPojo.getCheckRelevantOrg();
        String fileTitle =  systemSetupPojo.getCheckTitle();
        // isPatrol is checked only for key checks here, while the export methods check it for
        // every id.
        if ("1".equals(type)) {
            isPatrol = isPatrol(id);
            if (isPatrol) {
                supervOrg = systemSetupPojo.getPatrolSupervOrg();
                relevantOrg = systemSetupPojo.getPatrolRelevantOrg();
                fileTitle = systemSetupPojo.getPatrolTitle();
            }
        }

        String opinionsStr = relevantOrg + "处理意见";

        resultMap.put("version", getVersion());
        resultMap.put("exportFlag", false);
        searchAuditProcessData(resultMap,id,basicId,type,isPatrol,isChpt);
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto)resultMap.get("compareResultDto");

        List<String> compareResultNine4Shcl  = new ArrayList<>();
        // Replaces the compareResultNine string set by getAuditNine with a list. The business
        // content is cut before each "\n查询到本人", and the marker text is put back on each later
        // part. Example: "A\n查询到本人B\n查询到本人C" becomes ["A", "查询到本人B", "查询到本人C"]. Text without the
        // marker, or a null content read as "", becomes a one-element list.
        String[] nineArr  = StringUtils.defaultString(compareResultDto.getBusinessContent()).split("\n查询到本人");
        if(nineArr.length>1){
            compareResultNine4Shcl.add(nineArr[0]);
            for(int i = 1; i < nineArr.length; i++){
                compareResultNine4Shcl.add("查询到本人"+nineArr[i]);
            }

        }else{
            compareResultNine4Shcl.add(StringUtils.defaultString(compareResultDto.getBusinessContent()));
        }
        resultMap.put("compareResultNine",compareResultNine4Shcl);
        // The compare service is looked up from BranchServiceManagerUtil on each call rather than
        // injected, so the branch's registered implementation supplies the remarks.
        CheckCompareService checkCompareService = BranchServiceManagerUtil.getCheckCompareService();
        List<String> remarks   = checkCompareService.getRemarks(id,type);
        resultMap.put("remarksList",remarks);
        resultMap.put("isPatrol", isPatrol);
        resultMap.put("SupervOrg", supervOrg);
        resultMap.put("RelevantOrg", relevantOrg);
        resultMap.put("fileTitle", fileTitle);
        resultMap.put("opinionsStr", opinionsStr);
        // Extension and opinion data are loaded only when the running branch version is ShanXi or
        // TianJin.
        if (BranchVersionEnum.ShanXi.getVersion().equals(BranchCache.version)||BranchVersionEnum.TianJin.getVersion().equals(BranchCache.version)) {
            searchAuditProcessExtData(resultMap, id, type);
        }
        return resultMap;
    }

    /**
     * Delegates to searchDataForTable with the caller's exportType; the arguments are reordered so
     * exportType comes before patrolFlag. Returns the zip path relative to the class path.
     */
    @Override
    public String searchDataForNineTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId,boolean patrolFlag, String exportType) throws Exception {

        String fileName;
        fileName = searchDataForTable(idList, idBasicIds, type, isChpt, batchId,exportType,patrolFlag);
        return fileName;
    }

    /**
     * Picks the template from the first person only. When hasMz finds marriage data for that
     * person, the caller's exportType is kept; otherwise the "Five" template is forced for the
     * whole batch. Both lists must hold at least one entry, because get(0) throws
     * IndexOutOfBoundsException on an empty list. The patrol flag is passed as false.
     */
    @Override
    public String searchDataForFiveTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId,String exportType) throws Exception {

        String fileName;

        String basicId = idBasicIds.get(0);
        String nid = idList.get(0);
        if(checkCompareHyService.hasMz(nid,basicId,type)){
            fileName = searchDataForTable(idList, idBasicIds, type, isChpt, batchId, exportType, false);
        }else{
            fileName = searchDataForTable(idList, idBasicIds, type, isChpt, batchId,"Five",false);
        }
        return fileName;
    }

    /**
     * Exports every listed person with the "Eleven" template; otherwise it works like
     * searchDataForTable with the patrol flag false.
     */
    @Override
    public String searchDataForElevenTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId) throws Exception {
        String fileName;
        fileName = searchDataForTable(idList,idBasicIds,type,isChpt,batchId,"Eleven",false);
        return fileName;
    }

    /**
     * Writes one filled .doc per person and returns the files without zipping them. For random
     * checks (type "0"), two empty id lists are first filled from the batch, which also changes
     * the caller's lists. Output goes to basePath when isExportChpt is set, otherwise to
     * static/exportNine/<unit>/<type> under the class path; that directory is deleted and
     * recreated first. The returned dto holds the files, the relative filePath and the absolute
     * zipPath.
     */
    @Override
    public CheckExportNineDto getNineFileList(List<String> idList, List<String> idBasicIds, String type, boolean isChpt, String batchId,boolean isExportChpt,String basePath,String exportType) throws Exception {
        boolean isPatrol = false;

        if ("0".equals(type)) {

            // The id and basic-id lists are parallel: entry i of each belongs to the same person.
            // They are filled together here and read by the same index below.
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
        // The class path can come back URL-encoded, for example with %20 for a space, so it is
        // decoded before being used as a file path.
        realPath = URLDecoder.decode(realPath, "utf-8");
        String filePath = "static" + File.separator + "exportNine" + File.separator + unitName + File.separator + typePath;
        if(isExportChpt){
            zipPath = basePath;
        }else{
            zipPath = realPath + filePath;
        }
        // The output directory is removed together with any files from an earlier export and then
        // recreated, so the returned list covers only this run's documents.
        FileUtils.delDirectory(zipPath);
        FileUtils.mkPermittedDirs(zipPath);
        //生成文档列表
        for (int i = 0; i < idList.size(); i++) {
            // A fresh map per person keeps one person's values out of the next document. Only
            // paramMap is reused, with its id overwritten.
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("version", getVersion());
            resultMap.put("exportFlag", true);
            String id = idList.get(i);
            String basicId = idBasicIds.get(i);
            // Patrol checks use the patrol titles, organisations and templates. SupervOrg1 to 3
            // and RelevantOrg1 to 3 repeat the same values for templates that show them more than
            // once. RelevantOrgHH is set only for patrol checks.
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

            // resolveTemplateFile throws IllegalArgumentException when exportType turns the name
            // into a path outside the preview directory.
            File templateFile = null;
            if (isPatrol) {
                templateFile = resolveTemplateFile(realPath, "exportPatrol"+exportType+"Items.doc");
            } else {
                templateFile = resolveTemplateFile(realPath, "export"+exportType+"Items.doc");
            }

            // Each person gets a freshly loaded template, so merge fields filled for one document
            // never reach the next.
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);

            String fileName;

            // 查询人员基本信息
            paramMap.put("id", id);
            // The name row must exist; a null result makes the getters below throw
            // NullPointerException. paramMap supplies id and tableName.
            CheckNameDto checkName = getCheckNameInfo(paramMap);
            resultMap.put("name", checkName.getName());
            resultMap.put("workUnit", checkName.getWorkUnit());
            resultMap.put("position", checkName.getPosition());
            // Position falls back to rank and then to job level; null, empty and the literal "无"
            // all count as missing. Example: position "无", rank "" and job level "J" give "J". The
            // result replaces the plain position put just above.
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
            // Report date parts are read with the shared date format. Calendar.MONTH is
            // zero-based, so the first month is stored as 1.
            SimpleDateFormat sdf = CommonConstants.getInstance().getDateFormat();
            if (StringUtils.isNotEmpty(checkName.getReportDate())) {
                Date reportDate = sdf.parse(checkName.getReportDate());
                Calendar ca = Calendar.getInstance();
                ca.setTime(reportDate);
                resultMap.put("reportYear", String.valueOf(ca.get(Calendar.YEAR)));
                resultMap.put("reportMonth", (ca.get(Calendar.MONTH)+1));
                resultMap.put("reportDay", ca.get(Calendar.DATE));
            }
            // The item builders do not write the person fields set above; they add only their own
            // report, search and comparison keys.
            searchAuditProcessData(resultMap,id,basicId,type,isPatrol,isChpt);
            if(isExportChpt){
                // With isExportChpt the name carries the idCard plus either the
                // automatic-comparison tag or a suffix from totalResult. "1", "2" and "3" each map
                // to their own suffix, any other value maps to none, and a missing totalResult
                // gives the plain name.
                if(isChpt){
                    fileName = checkName.getName() + "_" + checkName.getIdCard() + "_自动比对.doc";
                }else{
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
                // Without isExportChpt, files are numbered by their position in the list; the
                // third person becomes "3、name【idCard】.doc".
                fileName = (i+1)+"、"+checkName.getName()+ "【"+ checkName.getIdCard() +"】" +".doc";
            }
            // Must run after searchAuditProcessData, because it inspects the searchSevenReduce
            // list that getAuditSevenFk leaves behind. It must also run after the position
            // fallback, so workUnitAndPosition uses the final position.
            formatWorkUnitMap(resultMap);
            // 当前年份
            Calendar calendar = Calendar.getInstance();
            // Replaces the check year stored above with the current calendar year, so the "year"
            // field shows the year of export.
            resultMap.put("year", String.valueOf(calendar.get(Calendar.YEAR)));
            // Every key is handed to ExportNineWordUtils.writeData, including helper entries such
            // as the _center flags and compareResultDto.
            resultMap.keySet().forEach(e -> ExportNineWordUtils.writeData(builder, resultMap, e));

            // Aspose.Words picks the output format from the .doc extension of the file name.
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
     * Builds the template path under realPath + "preview" and compares canonical paths. A name
     * whose canonical form is not inside the preview directory, such as one that climbs out with
     * "..", raises IllegalArgumentException. The non-canonical File is returned, and
     * getCanonicalFile can itself throw IOException.
     */
    private static File resolveTemplateFile(String realPath, String templateName) throws IOException {
        File baseDir = new File(realPath + "preview").getCanonicalFile();
        File templateFile = new File(realPath + "preview/" + templateName);
        if (!templateFile.getCanonicalFile().toPath().startsWith(baseDir.toPath())) {
            throw new IllegalArgumentException("Invalid template: " + templateName);
        }
        return templateFile;
    }

    /**
     * Type "0" reads the random-check name list; any other value reads the key-check list.
     */
    @Override
    public List<CheckRandomNameDto> getCheckNameListByBatchId(String type, String batchId) {

        if ("0".equals(type)) {
            return checkAuditProcessMapper.getCheckNameListByBatchId(batchId);
        } else {
            return checkAuditProcessMapper.getCheckNameListKeyByBatchId(batchId);
        }
    }

    /**
     * Passes the map unchanged to the mapper and returns its result.
     */
    @Override
    public String getIsContrastById(Map<String, Object> param) {
        return checkAuditProcessMapper.getIsContrastById(param);
    }



    /**
     * Exports one filled .doc per person into static/exportNine/<unit>/<type> under the class
     * path, zips them into a zip subfolder and returns the zip's path relative to the class path.
     * For random checks with both id lists empty, names come from the scheme when
     * existsRandomScheme(batchId) is true and from the batch otherwise; they are appended to the
     * caller's lists. Unlike getNineFileList, this method writes the merge fields itself, uses
     * branch template folders for HuBei and SiChuan, and names files by position only.
     */
    public String searchDataForTable(List<String> idList, List<String> idBasicIds, String type, boolean isChpt,
                                     String batchId, String exportType, boolean patrolFlag) throws Exception {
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
        realPath = URLDecoder.decode(realPath, "utf-8");
        // filePath is the relative form handed back to the caller; zipPath is the same folder as
        // an absolute path.
        String filePath = "static" + File.separator + "exportNine" + File.separator + unitName + File.separator + typePath;
        String zipPath = (realPath + filePath);
        // Clearing the folder means the zip below contains only this run's documents. A later
        // export for the same unit and type replaces this folder's contents.
        FileUtils.delDirectory(zipPath);
        FileUtils.mkPermittedDirs(zipPath);
        for (int i = 0; i < idList.size(); i++) {
            Map<String, Object> resultMap = new HashMap<>();
            String id = idList.get(i);
            String basicId = idBasicIds.get(i);
            String templateName = "";
            //是否巡回检查 巡返检查调用不同模板
            if (isPatrol(id)) {
                // Each merge field can be filled only once, because
                // DocumentBuilder.moveToMergeField removes the field it moves to. The numbered
                // copies such as SupervOrg1 to 3 fill the repeated places in a template.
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
            // Templates live under preview/. The hubei/ and sichuan/ subfolders are used when the
            // running branch version is HuBei or SiChuan.
            String qgPath = realPath + "preview/" + templateName;
            if (BranchVersionEnum.HuBei.getVersion().equals(BranchCache.version)) {
                qgPath = realPath + "preview/hubei/" + templateName;
            } else if (BranchVersionEnum.SiChuan.getVersion().equals(BranchCache.version)) {
                qgPath = realPath + "preview/sichuan/" + templateName;
            }
            File templateFile = new File(qgPath);
            Document doc = new Document(templateFile.getAbsolutePath());
            DocumentBuilder builder = new DocumentBuilder(doc);
            // exportFlag and exportType must be present before the builders run.
            // createAuditProcess unboxes exportFlag, getAuditFive merges stationed-abroad data
            // only for exportType Five or Seven, and exportType Six skips
            // appendStationAbroadAndOverseas.
            resultMap.put("version", this.getVersion());
            resultMap.put("exportFlag", true);
            resultMap.put("exportType", exportType);
            searchAuditProcessData(resultMap, id, basicId, type, isPatrol, isChpt);
            paramMap.put("id", id);
            CheckNameDto checkName = getCheckNameInfo(paramMap);
            // File names carry the 1-based position in the list; the second person becomes
            // "2、name【idCard】.doc".
            String fileName = (i + 1) + "、" + checkName.getName() + "【" + checkName.getIdCard() + "】" + ".doc";
            resultMap.put("name", checkName.getName());
            resultMap.put("workUnit", checkName.getWorkUnit());
            resultMap.put("position", checkName.getPosition());
            // This value is replaced a few lines below by the current calendar year.
            resultMap.put("year", checkName.getYear());

            SimpleDateFormat sdf = CommonConstants.getInstance().getDateFormat();
            if (StringUtils.isNotEmpty(checkName.getReportDate())) {
                Date reportDate = sdf.parse(checkName.getReportDate());
                Calendar ca = Calendar.getInstance();
                ca.setTime(reportDate);
                resultMap.put("reportYear", String.valueOf(ca.get(Calendar.YEAR)));
                resultMap.put("reportMonth", (ca.get(Calendar.MONTH) + 1));
                // DAY_OF_MONTH is the same calendar field as Calendar.DATE, which getNineFileList
                // uses.
                resultMap.put("reportDay", ca.get(Calendar.DAY_OF_MONTH));
            }

            // Needs the name, workUnit and position set just above, and the search lists left by
            // the builders.
            formatWorkUnitMap(resultMap);
            Calendar calendar = Calendar.getInstance();
            resultMap.put("year", String.valueOf(calendar.get(Calendar.YEAR)));

            // For the "SC" version the template also shows bornDate: the four characters at offset
            // 6 and the two at offset 10 of an 18-character ID number, joined by a dot. Other
            // lengths give "". The "1"-suffixed copies fill the second occurrence of each field,
            // because a merge field is used up once it is filled.
            if ("SC".equals(BranchCache.version)) {
                String idCard = checkName.getIdCard();
                String bornDate = "";
                if (StringUtils.isNotEmpty(idCard) && idCard.length() == 18) {
                    bornDate = idCard.substring(6, 10) + "." + idCard.substring(10, 12);
                }
                resultMap.put("bornDate", bornDate);
                resultMap.put("bornDate1", bornDate);
                resultMap.put("name1", resultMap.get("name"));
                resultMap.put("workUnitAndPosition1", resultMap.get("workUnitAndPosition"));
                resultMap.put("reportYear1", resultMap.get("reportYear"));
                resultMap.put("reportMonth1", resultMap.get("reportMonth"));
                resultMap.put("reportDay1", resultMap.get("reportDay"));
            }

            // Writes every map entry whose name matches a merge field in the template; entries
            // without a field are skipped because moveToMergeField returns false. Strings are
            // written as they are, other lists of strings are joined by "\r\n", and other values
            // go through String.valueOf. An exception for one key is printed and the loop
            // continues with the next key, so one bad value leaves only that field unfilled.
            resultMap.keySet().stream().forEach(e -> {
                try {
                    if (builder.moveToMergeField(e)) {
                        // A companion key such as reportOne_center, set to "1" by the builders
                        // when they write a placeholder, centres the paragraph of that field.
                        String temp = e + "_center";
                        if (resultMap.containsKey(temp)) {
                            builder.getParagraphFormat().clearFormatting();
                            builder.getParagraphFormat().setAlignment(ParagraphAlignment.CENTER);
                        }

                        if (resultMap.get(e) instanceof String) {
                            builder.write((String) resultMap.get(e));
                        } else if (resultMap.get(e) instanceof List) {
                            // reportFive and reportSix may hold <i>…</i> markers from
                            // getOverseasdMessage1 and getOverseasdMessage2. Each line is written
                            // through recur in a 9-point font, and the font is cleared after each
                            // line so the formatting does not carry into later fields.
                            if (e.equals("reportFive") || e.equals("reportSix")) {
                                List<String> l = (List<String>) resultMap.get(e);
                                int index = 0;
                                for (String s1 : l) {
                                    Font font = builder.getFont();
                                    font.setName("楷体_GB2312");
                                    font.setSize(9d);
                                    recur(s1, font, builder);
                                    // Each entry is followed by its own paragraph break from
                                    // writeln.
                                    if(index >= 0 && l.size() > 0) {
                                        builder.writeln();
                                    }
                                    font.clearFormatting();
                                }
                            } else {
                                // Joins entries with "\r\n" between them but not after the last:
                                // ["a", "b", "c"] becomes "a\r\nb\r\nc".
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
                            // Values such as the report month integers are written through
                            // String.valueOf; a null value is written as the text "null".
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
        // All documents of this run are zipped into a zip subfolder of the output directory.
        String zipDirPath = "zip";
        FileUtils.mkPermittedDirs(zipPath + File.separator + zipDirPath);
        String zipfileName = "";
        // Zip names start with the post letter number plus "-", otherwise the number plus "-",
        // otherwise nothing. For a scheme the three numbers are copied into a CheckBatchPojo so
        // both sources follow that rule. Key checks add the code name of the key check type from
        // the "signCheckType" codes.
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
            zipfileName = (StringUtils.isNotBlank(pojo.getPostLetterNumber()) ? pojo.getPostLetterNumber() + "-" : StringUtils.isNotBlank(pojo.getNumber()) ? pojo.getNumber() + "-" : "") + "随机抽查核实情况表.zip";
        } else {
            CheckSchemeKeyPojo keyPojo = checkSchemeKeyMapper.getById(batchId);
            String typeName = sysCodeService.getByTypeFlagAndCode("signCheckType", keyPojo.getKeyCheckType(), null).getCodeName();
            zipfileName = (StringUtils.isNotBlank(keyPojo.getPostLetterNumber()) ? keyPojo.getPostLetterNumber() + "-" : StringUtils.isNotBlank(keyPojo.getNumber()) ? keyPojo.getNumber() + "-" : "") + typeName + "抽查核实情况表.zip";
        }
        String s = zipPath + File.separator + zipDirPath + File.separator + zipfileName;
        Zip4jUtil.zip(fileList, s, null, null);
        // The returned path is relative to the class path and is built from the same filePath as
        // the output folder.
        pathMsg = filePath + File.separator + zipDirPath + File.separator + zipfileName;
        return pathMsg;
    }


    /**
     * Writes s through builder, switching italics on only for text between the first "<i>" and the
     * next "</i>", then recursing on the remainder. Example: "a<i>b</i>c" writes "a" plain, "b"
     * italic, then "c" plain. An "<i>" with no later "</i>" writes the whole string plain, tags
     * included. The offsets 3 and 4 skip the opening and closing tag lengths. An empty string
     * writes nothing, which ends the recursion after a trailing tag.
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
            // The closing tag is searched from the opening tag onwards, so a "</i>" that comes
            // before the first "<i>" is ignored.
            int rIdx = s.indexOf("</i>", lIdx);
            if(rIdx < 0) {
                font.setItalic(false);
                builder.write(s);
            } else {
                font.setItalic(false);
                builder.write(s.substring(0, lIdx));
                font.setItalic(true);
                builder.write(s.substring(lIdx + 3, rIdx));
                recur(s.substring(rIdx + 4), font, builder);
            }
        }
    }


    /**
     * Prepares resultMap for the export templates. Missing X keys get "", and a searchSevenReduce
     * list that is empty or holds one empty, "\r\n" or "null" entry becomes "". Then the
     * comma-separated workUnit and position values are paired by index into workUnitAndPosition,
     * joined by a full-width comma. Example: workUnit "A,B" and position "X" give "AX，B". A null
     * map returns at once.
     */
    public void formatWorkUnitMap(Map<String, Object> resultMap) {
        if (resultMap == null) {
            return;
        }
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
            // A present searchSevenReduce value must be a List, or the cast throws
            // ClassCastException.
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
            // A null value is treated as "", and "".split(",") yields one empty element, so a
            // present but empty field still counts as one entry.
            String workUnit = resultMap.get("workUnit") != null ? resultMap.get("workUnit").toString() : "";
            workUnitArr = workUnit.split(",");
        }
        if (resultMap.containsKey("position")) {
            String position = resultMap.get("position") != null ? resultMap.get("position").toString() : "";
            positionArr = position.split(",");
        }
        // When there are more work units than positions, each unit gets the position with the same
        // index if there is one. In the ZZB version, in both loops, a position whose first
        // character already ends the unit drops that character: unit "abc" and position "cde" give
        // "abcde".
        if (workUnitArr.length > positionArr.length) {
            for (int i = 0; i < workUnitArr.length; i++) {
                workUnitAndPosition.append(workUnitArr[i]);
                if (i < positionArr.length) {
                    try {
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
            // With at least as many positions as units, every position is written, and units are
            // added while they last. In the ZZB version workUnitArr[i] can run past the end; the
            // exception is caught and the position alone is appended. Example: unit "A" and
            // positions "X,Y" give "AX，Y".
            for (int i = 0; i < positionArr.length; i++) {
                if (i < workUnitArr.length) {
                    workUnitAndPosition.append(workUnitArr[i]);
                }
                try {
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


    /**
     * Asks checkNameLiskeyService for the key check type of id. Only "05" and "06" count as
     * patrol; null or any other code gives false.
     */
    public boolean isPatrol(String id) {
        boolean result = false;
        String keyCheckType = checkNameLiskeyService.getKeyCheckType(id);
        if ("05".equals(keyCheckType) || "06".equals(keyCheckType)) {
            result = true;
        }
        return result;
    }


    /**
     * Saves the total result and content for one person and marks its name-list row with
     * isContrast "2". Type "0" selects the random-check name table and any other value the
     * key-check table; checkSchemeService.saveTotalResult does the writing.
     */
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


    /**
     * paramMap must carry id and tableName, as the export methods set them.
     */
    @Override
    public CheckNameDto getCheckNameInfo(Map<String, Object> paramMap) {
        return checkAuditProcessMapper.getCheckNameInfo(paramMap);
    }


    /**
     * Merges the X list and the plain list stored under x and ok into one list under ok, and
     * removes the x key. Missing or null lists count as empty. For searchSeven, searchEight and
     * searchNine the plain list goes first, for the others the X list, matching which half was
     * numbered first. One leading "\r\n" is removed from each entry, undoing the break
     * formatPunctuate puts before the first entry of the second half. The ok key is always set, to
     * an empty list if needed.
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
        List<String> trimmedList = new ArrayList<>();
        for (String a : resList) {
            if (a.startsWith("\r\n")) {
                a = a.replaceFirst("\r\n", "");
            }
            trimmedList.add(a);
        }
        dataMap.put(ok, trimmedList);
    }


    /**
     * 7408文字
     */
    protected void appendText7408(Map<String, Object> paramMap, Map<String, Object> resultMap, CheckBasicinfoDto checkBasicinfo, boolean exportFlag) {
        // Collects the prompts shown after the result text and stores them as appendText7408; the
        // ZZB version returns at once, so the key is never set there. For user versions "02", "04"
        // and "06" with a basic record whose job level, rank or unit type is among the listed
        // codes, a family-business prompt is added when either business list has a row whose
        // relation is not "01". The investment prompt from getCalculateResult and the
        // compareResultHYForMe sentence follow. Outside export, prompts are wrapped in <i>
        // markers.
        if (BranchCache.isZZBVersion()) {
            return;
        }
        List<String> appendText7408List = new ArrayList<>();
        String message1 = "（提示：如该干部现任或拟任职务属厅局级副职以上等需要规范范围，其家属经商办企业行为需按规定认定规范。）";
        if (!BranchCache.isZZBVersion() && !exportFlag) {
            message1 = "<i>" + message1 + "</i>";
        }
        String version = AuthUtil.getUser().getVersion();
        if (("02".equals(version) || "04".equals(version) || "06".equals(version)) && checkBasicinfo != null
                && ("6211".equals(checkBasicinfo.getJobLevel()) || "6212".equals(checkBasicinfo.getJobLevel()) || "6221".equals(checkBasicinfo.getJobLevel()) || "6222".equals(checkBasicinfo.getJobLevel())
                || "6231".equals(checkBasicinfo.getJobLevel()) || "0101".equals(checkBasicinfo.getRank()) || "0102".equals(checkBasicinfo.getRank())
                || "0110".equals(checkBasicinfo.getRank()) || "7".equals(checkBasicinfo.getUnitType()) || "8".equals(checkBasicinfo.getUnitType()))) {
            List<CheckBusinessAfter2022Dto> tbList = checkAuditProcessMapper.getCheckBusinessAfter2022List(paramMap);
            List<BusinessSearchAfter2022Dto> fkList = checkAuditProcessMapper.getCheckFbBusinessAfter2022List(paramMap);
            tbList = tbList.stream().filter(e -> !StringUtils.equals("01", e.getRelation())).collect(Collectors.toList());
            fkList = fkList.stream().filter(e -> !StringUtils.equals("01", e.getRelation())).collect(Collectors.toList());
            if (tbList.size() > 0 || fkList.size() > 0) {
                appendText7408List.add(message1);
            }
        }

        // 投资信息计算对比
        if (resultMap.containsKey("checkDate")) {
            paramMap.put("checkDate", resultMap.get("checkDate"));
        }
        if (resultMap.containsKey("checkNameId")) {
            paramMap.put("checkNameId", resultMap.get("checkNameId"));
        }
        // An empty result means no threshold was reached, and nothing is added.
        String message2 = getCalculateResult(paramMap);
        if (StringUtils.isNotEmpty(message2)) {
            if (BranchCache.isZZBVersion()) {
                appendText7408List.add(message2);
            } else if (!exportFlag) {
                appendText7408List.add("<i>" + message2 + "</i>");
            } else {
                appendText7408List.add(message2);
            }
        }
        // The sentence that getAuditHY built from the person's own marriage registrations is added
        // last.
        if (resultMap.containsKey("compareResultHYForMe")) {
            String hyForMe = resultMap.get("compareResultHYForMe").toString();
            appendText7408List.add(hyForMe + "。");
        }
        resultMap.put("appendText7408", appendText7408List);
    }


    /**
     * 投资信息计算对比
     */
    private String getCalculateResult(Map<String, Object> paramMap) {
        // Builds the investment prompt from calculateCheckData. A count clause is added when its
        // configured threshold is above zero and the value reaches it (value ≥ config). Amount
        // clauses use compareTo > -1, which also means value ≥ config. Example: condition2Config 3
        // and condition2 4 add "总房产4套，". The config values must not be null, since intValue and
        // compareTo are called on them. A non-empty result is wrapped as "（提示：…初步判断符合查核验证条件。）".
        String calculateResult = "";
        ValidationResultForCheck result = validationStoreService.calculateCheckData(paramMap);

        // ①本人政策性住房
        if (result.getCondition1Config().intValue() > 0 && result.getCondition1().intValue() >= result.getCondition1Config().intValue()) {
            // When an area is supplied, the policy-housing clause appears only if an area
            // threshold exists and the area is strictly above it. Without an area the count alone
            // decides.
            if (result.getCondition1_1() != null) {
                // 面积超过配置值
                if (result.getCondition1_1Config() != null && result.getCondition1_1().compareTo(result.getCondition1_1Config()) > 0) {
                    calculateResult += "本人政策性住房" + result.getCondition1() + "套，";
                    // digitalFormat with 4 decimals rounds half up and drops trailing zeros:
                    // 85.50000 becomes "85.5".
                    calculateResult += "面积共" + digitalFormat(result.getCondition1_1(), 4) + "平方米，";
                }
            } else {
                calculateResult += "本人政策性住房" + result.getCondition1() + "套，";
            }
        }

        // ②总房产
        if (result.getCondition2Config().intValue() > 0 && result.getCondition2().intValue() >= result.getCondition2Config().intValue()) {
            calculateResult += "总房产" + result.getCondition2() + "套，";
        }

        // ③一线城市房产
        if (result.getCondition3Config().intValue() > 0 && result.getCondition3().intValue() >= result.getCondition3Config().intValue()) {
            calculateResult += "一线城市房产" + result.getCondition3() + "套，";
        }

        // ⑧境内房产总面积
        if (result.getCondition8Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition8().compareTo(result.getCondition8Config()) > -1) {
            calculateResult += "境内房产总面积" + digitalFormat(result.getCondition8(), 4) + "平方米，";
        }

        // ④股票、基金和投资型保险
        if (result.getCondition4Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition4().compareTo(result.getCondition4Config()) > -1) {
            calculateResult += "股票、基金和投资型保险" + digitalFormat(result.getCondition4(), 4) + "万元，";
        }

        // ⑤投资企业总额
        if (result.getCondition5Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition5().compareTo(result.getCondition5Config()) > -1) {
            calculateResult += "投资企业总额" + digitalFormat(result.getCondition5(), 4) + "万元，";
        }

        // ⑥境外存款和投资总额
        if (result.getCondition6Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition6().compareTo(result.getCondition6Config()) > -1) {
            calculateResult += "境外存款和投资总额" + digitalFormat(result.getCondition6(), 4) + "万元，";
        }

        // ⑨家庭财产总额
        if (result.getCondition9Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition9().compareTo(result.getCondition9Config()) > -1) {
            calculateResult += "家庭财产总额" + digitalFormat(result.getCondition9(), 4) + "万元，";
        }


        // The year-on-year clauses are checked only when getCondition7Show() is Boolean.TRUE; a
        // null flag skips them. They are joined with 、 and placed after "与上年度报告相比".
        if (Boolean.TRUE.equals(result.getCondition7Show())) {
            String addConditionInfo = "";
            // ⑩总房产数量增加
            if (result.getCondition72Config().intValue() > 0 && result.getCondition72().intValue() >= result.getCondition72Config().intValue()) {
                addConditionInfo += "总房产数量增加" + result.getCondition72() + "套、";
            }
            // 一线城市房产增加
            if (result.getCondition73Config().intValue() > 0 && result.getCondition73().intValue() >= result.getCondition73Config().intValue()) {
                addConditionInfo += "一线城市房产增加" + result.getCondition73() + "套、";
            }
            // ⑬境内房产总面积增加
            if (result.getCondition77Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition77().compareTo(result.getCondition77Config()) > -1) {
                addConditionInfo += "境内房产总面积增加" + digitalFormat(result.getCondition77(), 4) + "平方米、";
            }
            // ⑪股票、基金和投资型保险总额增加
            if (result.getCondition74Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition74().compareTo(result.getCondition74Config()) > -1) {
                addConditionInfo += "股票、基金和投资型保险总额增加" + digitalFormat(result.getCondition74(), 4) + "万元、";
            }
            // ⑫经商办企业实缴总额增加
            if (result.getCondition75Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition75().compareTo(result.getCondition75Config()) > -1) {
                addConditionInfo += "经商办企业实缴总额增加" + digitalFormat(result.getCondition75(), 4) + "万元、";
            }
            // ⑭境外存款和投资总额增加
            if (result.getCondition76Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition76().compareTo(result.getCondition76Config()) > -1) {
                addConditionInfo += "境外存款和投资总额增加" + digitalFormat(result.getCondition76(), 4) + "万元、";
            }
            // ⑮家庭财产总额增加
            if (result.getCondition78Config().compareTo(BigDecimal.ZERO) > 0 && result.getCondition78().compareTo(result.getCondition78Config()) > -1) {
                addConditionInfo += "家庭财产总额增加" + digitalFormat(result.getCondition78(), 4) + "万元、";
            }

            if (StringUtils.isNotBlank(addConditionInfo)) {
                // 末尾的顿号替换为逗号
                calculateResult += "与上年度报告相比";
                calculateResult += addConditionInfo;
                // Example: "…与上年度报告相比总房产数量增加2套、" loses its final 、 and gets ， instead, so the
                // closing text of the prompt follows a comma like the other clauses.
                calculateResult = calculateResult.substring(0, calculateResult.length() - 1) + "，";
            }
        }

        // With no clause at all the method returns "", which appendText7408 skips.
        if (calculateResult.length() > 0) {
            calculateResult = "（提示：" + calculateResult + "初步判断符合查核验证条件。）";
        }
        return calculateResult;
    }


    /**
     * 生成审核过程数据
     */
    protected void createAuditProcess(Map<String, Object> resultMap, String id, String basicId, String type, boolean isPatrol, boolean isChpt) {
        // Builds the query parameters shared by every item builder and runs the builders in order:
        // all item groups, then getCompareResult, then appendText7408 and the stationed-abroad
        // hook. Builders add their own keys to the same paramMap, such as recertificationType and
        // type, so later builders see values left by earlier ones.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("basicId", basicId);
        paramMap.put("checkType", type);
        if ("0".equals(type)) {
            paramMap.put("tableName", "t_check_name_list");
        } else {
            paramMap.put("tableName", "t_check_name_list_key");
        }
        paramMap.put("isPatrol", isPatrol);
        // The basic record supplies report type, report date and year. Without it, year falls back
        // to the previous calendar year and reportType and reportDate to "". Most date comparisons
        // in the builders treat an empty reportDate as absent.
        CheckBasicinfoDto checkBasicinfo = checkAuditProcessMapper.getCheckBasicinfo(paramMap);

        int year = getSysYear() - 1;
        String reportType = "";
        String reportDate = "";
        if (checkBasicinfo != null) {
            reportType = checkBasicinfo.getReportType();
            // reportDate is kept as yyyy-MM-dd text. Later code removes the dashes to compare
            // dates as eight-digit numbers, where a larger number is a later day.
            reportDate = DateUtils.format(checkBasicinfo.getReportDate(), "yyyy-MM-dd");
            year = checkBasicinfo.getYear();
        }
        paramMap.put("year", year);
        paramMap.put("reportType", reportType);
        paramMap.put("reportDate", reportDate);

        // This local replacement is passed only to getCompareResult; the builders read
        // compareResultDto from resultMap themselves.
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        if (compareResultDto == null) {
            compareResultDto = new CheckCompareResultDto();
        }

        // 九大项匹对结果
        getAuditOneToNine(resultMap, paramMap);
        // 对比、结果
        getCompareResult(resultMap, compareResultDto, isChpt);

        // 7408文字
        boolean exportFlag = (boolean) resultMap.get("exportFlag");
        appendText7408(paramMap, resultMap, checkBasicinfo, exportFlag);

        // Only the searchDataForTable path sets exportType. Where it is missing, toString throws
        // NullPointerException and the catch runs the hook anyway, so
        // appendStationAbroadAndOverseas is skipped only for exportType "Six".
        try {
            Object exportTypeObj = resultMap.get("exportType");
            String exportType = exportTypeObj.toString();
            if (!"Six".equals(exportType)) {
                appendStationAbroadAndOverseas(resultMap, paramMap);
            }
        } catch (Exception e) {
            appendStationAbroadAndOverseas(resultMap, paramMap);
        }
    }


    /**
     * Empty in this class. createAuditProcess calls it last with the shared maps unless exportType
     * is "Six".
     */
    protected void appendStationAbroadAndOverseas(Map<String, Object> resultMap, Map<String, Object> paramMap) {
    }


    /**
     * 九大项匹对结果
     */
    public void getAuditOneToNine(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // getAuditHY may set compareResultHYForMe, which getCompareResult and appendText7408 read
        // afterwards. Every builder expects compareResultDto in resultMap and reads id, basicId,
        // checkType and reportDate from paramMap.
        getAuditHY(resultMap, paramMap);
        getAuditOne(resultMap, paramMap);
        getAuditTwo(resultMap, paramMap);
        getAuditThree(resultMap, paramMap);
        getAuditFour(resultMap, paramMap);
        getAuditFive(resultMap, paramMap);
        getAuditSix(resultMap, paramMap);
        getAuditSeven(resultMap, paramMap);
        getAuditEight(resultMap, paramMap);
        getAuditNine(resultMap, paramMap);
    }


    /**
     * 查询比对结果内容
     *
     * @param resultMap        结果
     * @param compareResultDto 比对结果dto
     * @param isChpt           是否填充自动比对结果
     */
    public void getCompareResult(Map<String, Object> resultMap, CheckCompareResultDto compareResultDto, boolean isChpt) {
        // 比对结果
        String[] split = StringUtils.isBlank(compareResultDto.getTotalContent()) ? new String[0]
                : compareResultDto.getTotalContent().split("\\\\n|\n");
        // Splits the stored total content into resultList on either a real newline or the two
        // characters backslash and n; the regex matches both. A blank content gives an empty list.
        List<String> resultList = new ArrayList<>(split.length);
        Collections.addAll(resultList, split);
        resultMap.put("resultList", resultList);
        String businessContent = compareResultDto.getBusinessContent();
        boolean businessContentForMe = false;
        if (StringUtils.isNotEmpty(businessContent)) {
            String[] businessParts = businessContent.split("\n查询到本人");
            if (businessParts.length > 1) {
                businessContentForMe = true;
            }
        }
        // A colon after the verdict signals that sentences follow. It is used when the business
        // content has a part starting with "查询到本人", or when getAuditHY found text about the
        // person's own registrations.
        if (resultMap.containsKey("compareResultHYForMe")) {
            businessContentForMe = true;
        }
        // 核查结果：1、2：查核结果与本人填报情况基本一致，3：查核结果与本人填报情况不一致
        String totalResult = compareResultDto.getTotalResult();
        resultMap.put("totalResult", totalResult);
        // totalResult "1" and "2" produce the same verdict text, "3" always ends with a colon, and
        // any other value, including null, gives empty strings.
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

        // With isChpt the automatic results are copied under auto_ keys. Every one that autoJudge
        // treats as a difference is numbered into auto_resultList, HY first and item nine last,
        // using the full-width "．".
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
            String autoHY = compareResultDto.getHyCompareResult();
            resultMap.put("auto_compareResultOne", auto1);
            resultMap.put("auto_compareResultTwo", auto2);
            resultMap.put("auto_compareResultThree", auto3);
            resultMap.put("auto_compareResultFour", auto4);
            resultMap.put("auto_compareResultFive", auto5);
            resultMap.put("auto_compareResultSix", auto6);
            resultMap.put("auto_compareResultSeven", auto7);
            resultMap.put("auto_compareResultEight", auto8);
            resultMap.put("auto_compareResultNine", auto9);
            resultMap.put("auto_compareResultHY", autoHY);
            String autoTotalResult = compareResultDto.getAutoTotalResult();
            int difCount = 0;
            String autoTotalContent = "";
            if (StringUtils.isNotEmpty(autoHY) && autoJudge(autoHY)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + autoHY;
            }
            if (StringUtils.isNotEmpty(auto1) && autoJudge(auto1)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + auto1;
            }
            if (StringUtils.isNotEmpty(auto2) && autoJudge(auto2)) {
                difCount++;
                autoTotalContent = autoTotalContent  + difCount + "．" + auto2;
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
            String content9ForMe = null;
            if (StringUtils.isNotEmpty(auto9) && autoJudge(auto9)) {
                difCount++;
                // Item nine is split as in searchDataForAuditProcess: "A\n查询到本人B" adds "k．A" and
                // then "k+1．查询到本人B", so the own-record part gets its own number and the newline is
                // dropped.
                String[] auto9Parts = auto9.split("\n查询到本人");
                if (auto9Parts.length > 1) {
                    autoTotalContent = autoTotalContent + difCount + "．" + auto9Parts[0];
                    difCount++;
                    autoTotalContent = autoTotalContent + difCount + "．";
                    for (int i = 1; i < auto9Parts.length; i++) {
                        autoTotalContent = autoTotalContent + "查询到本人" + auto9Parts[i];
                    }
                } else {
                    autoTotalContent = autoTotalContent + difCount + "．" + auto9;
                }
            }
            if (("1".equals(autoTotalResult) || "2".equals(autoTotalResult)) && StringUtils.isNotEmpty(content9ForMe)) {
                difCount++;
                autoTotalContent = autoTotalContent + difCount + "．" + content9ForMe;
            }
            // Each "。" becomes "；" followed by a literal backslash-n, and a trailing one is turned
            // back into "。". Example: "1．x。2．y。" becomes "1．x；" + backslash-n + "2．y。", which the
            // split below turns into ["1．x；", "2．y。"]. The length check of 3 covers "；" plus the
            // two characters of the marker.
            StringBuilder sb = new StringBuilder(autoTotalContent.replace("。", "；\\n"));
            if (StringUtils.isNotEmpty(sb.toString()) && sb.length() >= 3 && "；\\n".equals(sb.substring(sb.length() - 3, sb.length()))) {
                autoTotalContent = sb.replace(sb.length() - 3, sb.length(), "。").toString();
            } else {
                autoTotalContent = sb.toString();
            }

            String[] splitChpt = StringUtils.isBlank(autoTotalContent) ? new String[0]
                    : autoTotalContent.split("\\\\n|\n");
            List<String> listChpt = new ArrayList<>(splitChpt.length);
            Collections.addAll(listChpt, splitChpt);
            resultMap.put("auto_resultList", listChpt);
            // auto_compareResult is 如实报告 for "1", the consistent wording for "2", the inconsistent
            // wording with a colon for "3", and "" otherwise.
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


    /**
     * Fills the marriage-registration group. reportHY comes from the person's own marriage record,
     * searchHY from the searched registrations and compareResultHY from the stored hyContent.
     * compareResultHYForMe is set when the person's own registrations show a non-mainland
     * identity. If hasMz is false, the group gets centred placeholders and an empty comparison,
     * and compareResultHYForMe is not set.
     */
    public void getAuditHY(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        Map<String, Object> map = new HashMap<>();
        // checkType, basicId and id must be present in paramMap; toString on a missing value
        // throws NullPointerException.
        String type = paramMap.get("checkType").toString();
        String basicId = paramMap.get("basicId").toString();
        String id = paramMap.get("id").toString();
        if (!this.checkCompareHyService.hasMz(id, basicId, type)) {
            List<String> reportHyList = new ArrayList<>();
            reportHyList.add(noReportWord);
            resultMap.put("reportHY", reportHyList);
            resultMap.put("reportHY_center", "1");
            List<String> searchHyList = new ArrayList<>();
            searchHyList.add(noSearchWord);
            resultMap.put("searchHY", searchHyList);
            resultMap.put("searchHY_center", "1");
            resultMap.put("compareResultHY", "");
            return;
        }
        if ("1".equals(type)) {
            map.put("tbl_namelist", "t_check_name_list_key");
        } else {
            map.put("tbl_namelist", "t_check_name_list");
        }
        map.put("checkType", type);
        map.put("basicId", basicId);
        // noMe "0" is passed to getSearchDataHY as it is; getAuditFive runs the same query without
        // it.
        map.put("noMe", "0");
        List<String> reportHyList = new ArrayList<>();
        boolean isSangou = false;
        // 取本人填报的婚育表数据
        List<CheckCompareReportHYDto> tbList = this.checkCompareMapper.getCheckCompareReportHYByBasicId(basicId);
        if (tbList.size() > 0) {
            // 排序更新日期最晚的优先
            tbList.sort(Comparator.comparing(CheckCompareReportHYDto::getUpdateDate).reversed());
            for (CheckCompareReportHYDto reportData : tbList) {
                // Rows without a spouse ID number take name and ID from the family records with
                // relation "02" or "03"; when several match, the last one wins.
                if (StringUtils.isEmpty(reportData.getSpouseIdCard())) {
                    // 取家庭关系数据
                    Map<String, Object> param1 = new HashMap<>();
                    param1.put("tbl_spouse", "t_check_spouse");
                    param1.put("id", basicId);
                    List<CheckSpousePojo> checkSpouseListForCheck = checkSpouseMapper.getCheckSpouseListForCheck(param1);
                    if (checkSpouseListForCheck.size() > 0) {
                        for (CheckSpousePojo pojo : checkSpouseListForCheck) {
                            if ("02".equals(pojo.getRelation()) || "03".equals(pojo.getRelation())) {
                                reportData.setSpouseName(pojo.getName());
                                reportData.setSpouseIdCard(pojo.getIdCard());
                            }
                        }
                    }
                }
            }
        }
        StringBuilder meText = new StringBuilder();
        if (tbList.isEmpty()) {
            reportHyList.add(noReportWord);
            resultMap.put("reportHY", reportHyList);
            resultMap.put("reportHY_center", "1");
        } else {
            CheckCompareReportHYDto reportData = tbList.get(0);
            String content = "";
            // 现状
            String presentStateText;
            // The state text comes from presentState when set; otherwise it is derived from
            // changeSituation.
            if (StringUtils.isEmpty(reportData.getPresentState())) {
                presentStateText = CheckCompareUtils.toPresentState1(reportData.getChangeSituation());
            } else {
                presentStateText = CheckCompareUtils.toPresentState2(reportData.getPresentState());
            }
            // 补填信息
            String supply = supplyContent(reportData.getIsSupply(), reportData.getSupplyDate());
            // A married state names the spouse and the change, a divorced state only the change,
            // and any other state just the state; each sentence ends with the supply note and "。".
            // A widowed state sets isSangou for the note added to search rows.
            if ("已婚".equals(presentStateText)) {
                content = "现状为已婚，配偶为" + reportData.getSpouseName() + "，"
                        + CheckCompareUtils.toChangeSituationAndChangeDate(reportData.getChangeSituation(), reportData.getChangeDate()) + supply + "。";
            } else if ("离异".equals(presentStateText)) {
                content = "现状为" + presentStateText + "，"
                        + CheckCompareUtils.toChangeSituationAndChangeDate(reportData.getChangeSituation(), reportData.getChangeDate()) + supply + "。";
            } else {
                content = "现状为" + presentStateText + supply + "。";
            }
            reportHyList.add(content);
            if ("丧偶".equals(presentStateText)) {
                isSangou = true;
            }
        }
        resultMap.put("reportHY", reportHyList);

        // 查询来的数据
        List<CheckFbMzDto> fkList = this.checkCompareMapper.getSearchDataHY(map);
        List<String> searchHyList = new ArrayList<>();
        if (fkList.isEmpty()) {
            searchHyList.add(noSearchWord);
            resultMap.put("searchHY", searchHyList);
            resultMap.put("searchHY_center", "1");
        } else {
            // The HyUtils steps run in this order: filterSupply, mergeSpouse, sort, filterNotMe.
            // Only the rows left produce sentences.
            List<CheckFbMzDto> result = HyUtils.filterSupply(fkList);
            result = HyUtils.mergeSpouse(result);
            HyUtils.sort(result);
            result = HyUtils.filterNotMe(result);
            for (CheckFbMzDto searchData : result) {
                String content;
                // Target "01" rows are written from the person's side ("本人与…"); other rows start
                // with the searched name.
                if ("01".equals(searchData.getTarget())) {
                    // me
                    String registerType = searchData.getRegisterType();
                    // Register types get the prefix 办理 unless they start with 补发.
                    if (StringUtils.isNotEmpty(registerType) && !registerType.startsWith("补发")) {
                        registerType = "办理" + registerType;
                    }
                    // Rows whose remark mentions 最高法 use the court wording with the raw register
                    // type and marital status instead of the prefixed type.
                    if (StringUtils.isNotEmpty(searchData.getRemark()) && searchData.getRemark().contains("最高法")) {
                        // 备注含最高法的数据按法院处理的信息描述
                        if (StringUtils.isNotEmpty(searchData.getRegisterDate())) {
                            content = "本人与" + searchData.getSpouseName() + "于" + DateUtils.format(searchData.getRegisterDate(), "yyyy年M月") + "经法院" + searchData.getRegisterType() + searchData.getMaritalStatus();
                        } else {
                            content = "本人与" + searchData.getSpouseName() + "经法院" + searchData.getRegisterType() + searchData.getMaritalStatus();
                        }
                    } else {
                        if (StringUtils.isNotEmpty(searchData.getRegisterDate())) {
                            content = "本人与" + searchData.getSpouseName() + "于" + DateUtils.format(searchData.getRegisterDate(), "yyyy年M月") + registerType;
                        } else {
                            content = "本人与" + searchData.getSpouseName() + registerType;
                        }
                    }

                    // 本人登记时非内地居民、非军人且国籍非中国
                    if (!"内地居民".equals(searchData.getIdType()) && !"军人".equals(searchData.getIdType())
                            && StringUtils.isNotEmpty(searchData.getNationality())
                            && StringUtils.isNotEmpty(searchData.getNationality()) && !"中国".equals(searchData.getNationality())
                            && !"中华人民共和国".equals(searchData.getNationality()) && !"军官证".equals(searchData.getCardType())) {
                        // 处理身份类型
                        String yyyyM = DateUtils.format(searchData.getRegisterDate(), "yyyy年M月");
                        // Reached for the person's own rows registered with an identity other than
                        // mainland resident or soldier, a nationality other than China and a card
                        // type other than 军官证. Foreigners get nationality plus 人, overseas Chinese
                        // get nationality plus 华侨, and the note "yyyy年M月办理婚姻登记时为<type>；" is
                        // collected.
                        String type1 = "";
                        if ("外国人".equals(searchData.getIdType())) {
                            type1 = searchData.getNationality() + "人";
                        } else if ("华侨".equals(searchData.getIdType())) {
                            type1 = searchData.getNationality() + "华侨";
                        } else {
                            if (StringUtils.isNotEmpty(searchData.getNationality()) && !"中国".equals(searchData.getNationality())
                                    && !"中华人民共和国".equals(searchData.getNationality())) {
                                type1 = searchData.getNationality() + searchData.getIdType();
                            } else {
                                type1 = searchData.getIdType();
                            }
                        }
                        if (StringUtils.isNotEmpty(type1)) {
                            meText.append(yyyyM).append("办理婚姻登记时为").append(type1).append("；");
                        }
                    }
                } else {
                    String registerType = searchData.getRegisterType();
                    if (StringUtils.isNotEmpty(registerType) && !registerType.startsWith("补发")) {
                        registerType = "办理" + registerType;
                    }
                    if (StringUtils.isNotEmpty(searchData.getRemark()) && searchData.getRemark().contains("最高法")) {
                        // 备注含最高法的数据按法院处理的信息描述
                        if (StringUtils.isNotEmpty(searchData.getRegisterDate())) {
                            content = searchData.getName() + "与" + searchData.getSpouseName() + "于" + DateUtils.format(searchData.getRegisterDate(), "yyyy年M月") + "经法院" + searchData.getRegisterType() + searchData.getMaritalStatus();
                        } else {
                            content = searchData.getName() + "与" + searchData.getSpouseName() + "经法院" + searchData.getRegisterType() + searchData.getMaritalStatus();
                        }
                    } else {
                        if (StringUtils.isNotEmpty(searchData.getRegisterDate())) {
                            content = searchData.getName() + "与" + searchData.getSpouseName() + "于" + DateUtils.format(searchData.getRegisterDate(), "yyyy年M月") + registerType;
                        } else {
                            content = searchData.getName() + "与" + searchData.getSpouseName() + registerType;
                        }
                    }
                }
                String registerDate = searchData.getRegisterDate();
                String reportDate = paramMap.get("reportDate").toString();
                // When both dates are present, their digit strings from
                // CheckVerifyUtils.extractNumber are compared as integers, so both must use the
                // same digit layout. A widowed person's married row registered before the report
                // date is marked as marriage-time information. Otherwise a registration after the
                // report date is marked as coming after it.
                if (registerDate != null && !"".equals(registerDate) && !"".equals(reportDate)) {
                    // 按登记日期与报告日期的先后补充说明
                    int registerInt = Integer.parseInt(CheckVerifyUtils.extractNumber(registerDate));
                    int reportInt = Integer.parseInt(CheckVerifyUtils.extractNumber(reportDate));
                    if (isSangou && "已婚".equals(searchData.getMaritalStatus()) && reportInt > registerInt) {
                        content = content + "（该信息为结婚登记时信息）";
                    } else if (registerInt > reportInt) {
                        content = content + "（该婚姻登记在报告日期之后）";
                    }
                }
                searchHyList.add(content);
            }
            // Numbers the sentences only when there is more than one, ending each with "；" and the
            // last with "。". Two sentences give "1.a；" and "2.b。"; one gives "a。".
            List<String> list = formatPunctuate(new ArrayList<>(), searchHyList);
            resultMap.put("searchHY", list);
        }
        Object obj = resultMap.get("compareResultDto");
        String hyContent;
        // Handles both the plain dto and the HeNan dto, since either may be stored under
        // compareResultDto.
        if (obj instanceof CheckCompareResultForHeNanDto) {
            CheckCompareResultForHeNanDto compareResultDto = (CheckCompareResultForHeNanDto) obj;
            hyContent = compareResultDto.getHyContent();
        } else {
            CheckCompareResultDto compareResultDto = (CheckCompareResultDto) obj;
            hyContent = compareResultDto.getHyContent();
        }
        resultMap.put("compareResultHY", StringUtils.isEmpty(hyContent) ? "" : hyContent);
        if (meText.length() > 0) {
            // Removes the final "；" of the collected notes: "X；Y；" becomes "查询到本人X；Y".
            resultMap.put("compareResultHYForMe", "查询到本人" + meText.substring(0, meText.length() - 1));
        }
        if (this.useCenter(hyContent)) {
            resultMap.put("compareResultHY_center", "1");
        }
    }


	/**
	 * 是否补填补报情况
	 * @param isSupply 是否补填补报
	 * @param supplyDate 补填补报日期
	 * @return 补填补报情况
	 */
	public String supplyContent(String isSupply, Date supplyDate) {
		// Returns the supply note "（yyyy年MM月dd日补填补报）" only when isSupply is "1" and a date is
		// given. Any other combination, including "1" with a null date, returns "".
		String supply = "";
		if("1".equals(isSupply)  && supplyDate != null) {
			//补填补报日期
			supply = "（"+DateUtils.format(supplyDate, "yyyy年MM月dd日")+"补填补报）";
		}
		return supply;
	}


	/**
	 * 获取【普通护照】及【普通护照跟核查反馈比对】内容
	 * @param resultMap   结果处理map
	 * @param paramMap	  结果参数map
	 */
	public void getAuditOne(Map<String, Object> resultMap, Map<String, Object> paramMap){
		
		//报告中的普通护照
		List<CheckAboradNoDto> tbList = checkAuditProcessMapper.getCheckAboradNoList(paramMap);
		//处理后报告内容
		List<String> reportOneList = new ArrayList<String>();
		//收集报告中的护照号
		List<String> cardNoList = new ArrayList<String>();
		
		// Fills item one. Report side: each reported passport becomes "本人持有普通护照，护照号…", numbered
		// when there are several, and its number is remembered. Search side: searched passports
		// whose number was reported go to searchOne and the rest to searchOneX, and
		// recertification rows of type 1 are added to searchOne. When both the searched passports
		// and the recertifications are empty, a centred placeholder chosen by the report count is
		// used.
		if(tbList.isEmpty()){
			//内容为空
			reportOneList.add(noReportWord);
			resultMap.put("reportOne", reportOneList);
			resultMap.put("reportOne_center", "1");
		}else{
			//拼接内容
			int count = tbList.size();
			int index = 0;
			for(CheckAboradNoDto reportData : tbList){
				String content = "";
				index++;
				// Example with three rows: "1.…；", "2.…；", "3.…。". A single row gets no number and
				// ends with "。".
				if(count>1){
					content += index+".";
				}
				//拼接本人持有普通护照
				content += "本人持有普通护照，护照号"+reportData.getCardNo()+supplyContent(reportData.getIsSupply(), reportData.getSupplyDate());
				//分号与句号
				if(index<count){
					content += "；";
				}else{
					content += "。";
				}
				reportOneList.add(content);
				cardNoList.add(reportData.getCardNo());
			}
			resultMap.put("reportOne", reportOneList);
		}
		
		//反馈中的普通护照
		List<CheckFbPassportDto> fkList = checkAuditProcessMapper.getCGCheckFbPassportList(paramMap);
		//换发证件
		List<CheckFbRecertificationDto> checkFbRecertificationList = new ArrayList<CheckFbRecertificationDto>();
		// recertificationType stays in the shared paramMap; getAuditThree and
		// getRecertificationList later overwrite it with their own type.
		paramMap.put("recertificationType", 1);
		checkFbRecertificationList = checkAuditProcessMapper.getCheckFbRecertificationList(paramMap);
		//剔除因公及港澳台签发的换发记录
		Iterator<CheckFbRecertificationDto> iterator = checkFbRecertificationList.iterator();
		while (iterator.hasNext()) {
		    CheckFbRecertificationDto dto = iterator.next();
		    // Drops recertifications whose remark mentions 因公, and those whose issuing organ names
		    // Hong Kong, Macau or Taiwan. Rows with an empty organ are kept. getAuditThree keeps
		    // the opposite set of organs.
		    if(StringUtils.isNotEmpty(dto.getRemark()) && dto.getRemark().contains("因公")){
		    	//因公办理
		    	iterator.remove();
		    }else if(StringUtils.isNotEmpty(dto.getIssuedOrgan()) && (dto.getIssuedOrgan().contains("香港") || dto.getIssuedOrgan().contains("澳门") || dto.getIssuedOrgan().contains("台湾"))){
		    	//港澳台签发
		    	iterator.remove();
		    }
		}
		//换发提示默认为空
		resultMap.put("compareResultOneTip", "");
		
		//核查反馈比对
		List<String> searchOneList = new ArrayList<String>();//本人持有
		List<String> searchOneListX = new ArrayList<String>();//持有
		if(fkList.isEmpty() && checkFbRecertificationList.size()==0){
			//反馈及换发记录均为空
			searchOneList.add(getDefText(tbList.size(), noReportWord, noSearchWord));
			resultMap.put("searchOne", searchOneList);
			resultMap.put("searchOne_center", "1");
		}else{
			//拼接本人持有、持有
			if(!fkList.isEmpty()){
				for(CheckFbPassportDto searchData : fkList){
					String content = "本人持有"+searchData.getCardType()+"，护照号"+searchData.getCardNo();
					
					String issueDate = searchData.getIssueDate();
					String reportDate = paramMap.get("reportDate").toString();
					// A certificate issued after the report date, compared as integers of their
					// digits, is tagged with fkZJWord. An empty issue date or report date skips
					// the check.
					if(issueDate!=null && !"".equals(issueDate) && !"".equals(reportDate)) {
						//数字格式化
						int issueInt = Integer.parseInt(CheckVerifyUtils.extractNumber(issueDate));
						int reportInt = Integer.parseInt(CheckVerifyUtils.extractNumber(reportDate));
						//签发日期晚于报告日期，标注为集中填报后增加的证件
						if(issueInt>reportInt) {
							content += fkZJWord;
						}
					}
					
					//反馈证件号包含在报告里，就是本人持有
					if(cardNoList.contains(searchData.getCardNo())){
						searchOneList.add(content);
					} else {
						searchOneListX.add(content);
					}
				}
			}
			//拼接换发证件信息
			if(checkFbRecertificationList.size()>0){
				for(CheckFbRecertificationDto dto:checkFbRecertificationList){
					String content = "查询到"+dto.getName()+"于"+DateUtils.format(dto.getHandleDate(), "yyyy年MM月dd日")+"在"+dto.getIssuedOrgan()+"换发证件，新证件号是"+dto.getNewIdNum()+"，原证件号是"+dto.getOrgIdNum();
					searchOneList.add(content);
				}
				// The recertification tip starts with "\r\n" so it appears on its own line after
				// the comparison text.
				resultMap.put("compareResultOneTip", "\r\n（提示：证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况，需核实。）");
			}

			//调整局面标点符号后返回
			List<String> list1 = formatPunctuateX(searchOneListX, searchOneList);
			//调整局面标点符号后返回
			List<String> list2 = formatPunctuate(searchOneListX, searchOneList);
			resultMap.put("searchOneX", list1);
			resultMap.put("searchOne", list2);
		}

		//获取两表比对最终结论
		CheckCompareResultDto compareResultDto = (CheckCompareResultDto)resultMap.get("compareResultDto");
		// A null passportContent shows as "" and is not centred.
		String passportContent = compareResultDto.getPassportContent();
		resultMap.put("compareResultOne", StringUtils.isEmpty(passportContent)?"":passportContent);

		//判断是否居中显示
		if(useCenter(passportContent)){
			resultMap.put("compareResultOne_center", "1");
		}
	}


	/**
	 * 往来地区与出入境情况
	 * 获取【往来地区情况(反馈是否有出入境记录)】及【往来地区情况比对】内容
	 * @param resultMap   结果处理map
	 * @param paramMap	  结果参数map
	 */
	public void getAuditTwo(Map<String, Object> resultMap, Map<String, Object> paramMap) {
		
		//报告中的往来地区
		List<CheckAbroadDto> tbList = checkAuditProcessMapper.getCheckAbroadList(paramMap);
		//处理后报告内容
		List<String> reportTwoList = new ArrayList<String>();
		
		// Fills item two. Reported trips become "本人<start>至<end>往来<area>" with yyyyMMdd dates, and
		// searched crossing records follow. Nothing is added to searchTwoListX, so searchTwoX ends
		// up empty and searchTwo is numbered from 1.
		if(tbList.isEmpty()){
			//内容为空
			reportTwoList.add(noReportWord);
			resultMap.put("reportTwo", reportTwoList);
			resultMap.put("reportTwo_center", "1");
		}else{
			//拼接内容
			int count = tbList.size();
			int index = 0;
			for(CheckAbroadDto reportData : tbList){
				String content = "";
				index++;
				if(count>1){
					content += index+".";
				}
				//拼接本人于startTime至endTime 往来区域
				String sd = DateUtils.format(reportData.getStartDate(), "yyyyMMdd");
				String ed = DateUtils.format(reportData.getEndDate(), "yyyyMMdd");
				content += "本人"+ sd +"至"+ ed +"往来"+reportData.getToArea()+supplyContent(reportData.getIsSupply(), reportData.getSupplyDate());
				//分号与句号
				if(index<count){
					content += "；";
				}else{
					content += "。";
				}
				reportTwoList.add(content);
			}
			resultMap.put("reportTwo", reportTwoList);
		}

		//反馈中的出入境记录
		List<RecordfbDto> fkList = checkAuditProcessMapper.getCGCheckFbRecordList(paramMap);
		//处理后反馈内容
		List<String> searchTwoList = new ArrayList<String>();//记入反馈
		List<String> searchTwoListX = new ArrayList<String>();//存疑反馈
		// An empty search side shows noReportWord or noSearchWord, depending on whether anything
		// was reported, centred.
		if(fkList.isEmpty()){
			//反馈内容为空，填写默认文本
			searchTwoList.add(getDefText(tbList.size(), noReportWord, noSearchWord));
			resultMap.put("searchTwo", searchTwoList);
			resultMap.put("searchTwo_center", "1");
		}else{
			//存在反馈结果
			for(RecordfbDto searchData : fkList){
				String content = "";
				String sd = DateUtils.format(searchData.getExitDate(), "yyyyMMdd");
				String ed = DateUtils.format(searchData.getEntryDate(), "yyyyMMdd");
				// When the formatted exit date is empty the record is written as an entry only;
				// when the entry date is empty, as an exit only; otherwise as a trip.
				if(StringUtils.isEmpty(sd)) {//入境
					content = ed+"入境，未查到相关出境记录";
				}else if(StringUtils.isEmpty(ed)) {//出境
					content = sd+"前往"+searchData.getToArea()+"，未查到相关入境记录";
				}else {//往来
					content = "本人" + sd + "至" + ed + "往来" + searchData.getToArea();
				}
				searchTwoList.add(content);
			}
			//调整局面标点符号后返回
			List<String> list1 = formatPunctuateX(searchTwoListX, searchTwoList);
			//调整局面标点符号后返回
			List<String> list2 = formatPunctuate(searchTwoListX, searchTwoList);
			resultMap.put("searchTwoX", list1);
			resultMap.put("searchTwo", list2);
		}
		
		//比对结论
		CheckCompareResultDto compareResultDto = (CheckCompareResultDto)resultMap.get("compareResultDto");
		String abroadContent = compareResultDto.getAbroadContent();
		//往来地区与出入境情况比对
		resultMap.put("compareResultTwo", abroadContent==null?"":abroadContent);
		//判断是否居中显示
		if(useCenter(abroadContent)){
			resultMap.put("compareResultTwo_center", "1");
		}
	}


	/**
	 * 其他有效证件号码情况
	 * 获取【其他有效证件号码情况(反馈是否有其他有效证件号码)】及【证件跟核查反馈比对】内容
	 * @param resultMap   结果处理map
	 * @param paramMap	  结果参数map
	 */
	public void getAuditThree(Map<String, Object> resultMap, Map<String, Object> paramMap) {
		
		//报告中的证件
		List<CheckPasspornoDto> tbList = checkAuditProcessMapper.getCheckPassportNoList(paramMap);
		//处理后报告内容
		List<String> reportThreeList = new ArrayList<String>();
		//收集报告中的证件号码
		List<String> cardNoList = new ArrayList<String>();
		
		// Fills item three like item one, for other travel documents. The report side names each
		// pass type through the "passType" system codes, and that code must exist, since
		// getCodeName is called on the result. Searched documents go through formatTWCardType.
		// Recertifications of type 3 are kept only when issued in Hong Kong, Macau or Taiwan, or
		// when the organ is empty.
		if(tbList.isEmpty()){
			//内容为空
			reportThreeList.add(noReportWord);
			resultMap.put("reportThree", reportThreeList);
			resultMap.put("reportThree_center", "1");
		}else{
			//拼接内容
			int count = tbList.size();
			int index = 0;
			for(CheckPasspornoDto reportData : tbList){
				String content = "";
				index++;
				if(count>1){
					content += index+".";
				}
				//证件类型转换
				String passName = sysCodeMapper.getByTypeFlagAndCode("passType", reportData.getPassType(), null).getCodeName();
				//拼接本人持有证件
				content += "本人持有"+passName+"，证件号码"+reportData.getCardNo()+supplyContent(reportData.getIsSupply(), reportData.getSupplyDate());
				//分号与句号
				if(index<count){
					content += "；";
				}else{
					content += "。";
				}
				reportThreeList.add(content);
				cardNoList.add(reportData.getCardNo());
			}
			resultMap.put("reportThree", reportThreeList);
		}
		
		//反馈中的证件
		List<CheckFbPassportDto> fkList = checkAuditProcessMapper.getCJCheckFbPassportList(paramMap);
		//换发证件
		List<CheckFbRecertificationDto> checkFbRecertificationList = new ArrayList<CheckFbRecertificationDto>();
		paramMap.put("recertificationType", 3);
		checkFbRecertificationList = checkAuditProcessMapper.getCheckFbRecertificationList(paramMap);
		//剔除因公及非港澳台签发的换发记录
		Iterator<CheckFbRecertificationDto> iterator = checkFbRecertificationList.iterator();
		while (iterator.hasNext()) {
		    CheckFbRecertificationDto dto = iterator.next();
		    if(StringUtils.isNotEmpty(dto.getRemark()) && dto.getRemark().contains("因公")){
		    	//因公办理
		    	iterator.remove();
		    }else if(StringUtils.isNotEmpty(dto.getIssuedOrgan()) && !(dto.getIssuedOrgan().contains("香港") || dto.getIssuedOrgan().contains("澳门") || dto.getIssuedOrgan().contains("台湾"))){
		    	//非港澳台签发
		    	iterator.remove();
		    }
		}
		//换发提示默认为空
		resultMap.put("compareResultThreeTip", "");
		
		//证件跟核查反馈比对
		List<String> searchThreeList = new ArrayList<String>();//本人持有
		List<String> searchThreeListX = new ArrayList<String>();//持有
		if(fkList.isEmpty() && checkFbRecertificationList.size()==0){
			//反馈及换发记录均为空
			searchThreeList.add(getDefText(tbList.size(), noReportWord, noSearchWord));
			resultMap.put("searchThree", searchThreeList);
			resultMap.put("searchThree_center", "1");
		}else{
			//拼接本人持有、持有
			if(!fkList.isEmpty()){
				for(CheckFbPassportDto searchData : fkList){
					String content = "本人持有"+formatTWCardType(searchData.getCardType())
							+"，证件号码"+searchData.getCardNo();
					
					String issueDate = searchData.getIssueDate();
					String reportDate = paramMap.get("reportDate").toString();
					if(issueDate!=null && !"".equals(issueDate) && !"".equals(reportDate)) {
						//数字格式化
						int issueInt = Integer.parseInt(CheckVerifyUtils.extractNumber(issueDate));
						int reportInt = Integer.parseInt(CheckVerifyUtils.extractNumber(reportDate));
						//签发日期晚于报告日期，标注为集中填报后增加的证件
						if(issueInt>reportInt) {
							content += fkZJWord;
						}
					}
					
					//反馈证件号码包含在报告里，就是本人持有
					if(cardNoList.contains(searchData.getCardNo())){
						searchThreeList.add(content);
					} else {
						searchThreeListX.add(content);
					}
				}
			}
			//拼接换发证件信息
			if(checkFbRecertificationList.size()>0){
				for(CheckFbRecertificationDto dto:checkFbRecertificationList){
					String content = "查询到"+dto.getName()+"于"+DateUtils.format(dto.getHandleDate(), "yyyy年MM月dd日")+"在"+dto.getIssuedOrgan()+"换发证件，新证件号是"+dto.getNewIdNum()+"，原证件号是"+dto.getOrgIdNum();
					searchThreeList.add(content);
				}
				resultMap.put("compareResultThreeTip", "\r\n（提示：证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况，需核实。）");
			}
			
			//调整局面标点符号后返回
			List<String> list1 = formatPunctuateX(searchThreeListX, searchThreeList);
			//调整局面标点符号后返回
			List<String> list2 = formatPunctuate(searchThreeListX, searchThreeList);
			resultMap.put("searchThreeX", list1);
			resultMap.put("searchThree", list2);
		}
		
		//比对结论
		CheckCompareResultDto compareResultDto = (CheckCompareResultDto)resultMap.get("compareResultDto");
		String exitCardContent = compareResultDto.getExitCardContent();
		//证件跟核查反馈比对
		resultMap.put("compareResultThree", exitCardContent==null?"":exitCardContent);
		//判断是否居中显示
		if(useCenter(exitCardContent)){
			resultMap.put("compareResultThree_center", "1");
		}
	}

	
	/**
	 * 证件类型转换
	 * @param cardType 证件类型
	 * @return 显示用的证件类型
	 */
	protected String formatTWCardType(String cardType) {
		// Only the short Taiwan pass name is expanded to its full form; every other card type,
		// including null, is returned unchanged.
		if("往来台湾通行证".equals(cardType)) {
			return "大陆居民往来台湾通行证";
		} else {
			return cardType;
		}
	}

	
	
	/**
	 * 专用因私证件号码及有效期情况
	 * 获取【专用因私证件号码及有效期情况(反馈是否有专用因私证件、有效期、出入境情况)】及【专用因私证件、出入境情况比对】内容
	 * @param resultMap   结果处理map
	 * @param paramMap	  结果参数map
	 */
	public void getAuditFour(Map<String, Object> resultMap, Map<String, Object> paramMap) {
		
		//报告中的往来地区
		List<CheckPassportDto> tbList = checkAuditProcessMapper.getCheckPassportList(paramMap);
		//处理后报告内容
		List<String> reportFourList = new ArrayList<String>();
		// Fills item four. Reported trips have their destination translated through the
		// "specialReg" codes, and searched crossing records are written as in item two. When the
		// code is unknown, the trip text is left out, so the entry holds only its number and
		// punctuation, for example "1.；".
		if(tbList.isEmpty()){
			//内容为空
			reportFourList.add(noReportWord);
			resultMap.put("reportFour", reportFourList);
			resultMap.put("reportFour_center", "1");
		}else{
			//拼接内容
			int count = tbList.size();
			int index = 0;
			for(CheckPassportDto reportData : tbList){
				index++;
				String content = "";
				if(count>1){
					content += index+".";
				}
				String sd = DateUtils.format(reportData.getStartDate(), "yyyyMMdd");
				String ed = DateUtils.format(reportData.getEndDate(), "yyyyMMdd");
				SysCodePojo specialReg = sysCodeMapper.getByTypeFlagAndCode("specialReg", reportData.getToArea(), null);
				// specialReg 有可能为 null
				if(specialReg != null) {
					String toArea = specialReg.getCodeName();
					content += "本人"+ sd +"至"+ ed +"往来"+toArea+supplyContent(reportData.getIsSupply(), reportData.getSupplyDate());
				}
				//分号与句号
				if(index<count){
					content += "；";
				}else{
					content += "。";
				}
				reportFourList.add(content);
			}
			resultMap.put("reportFour", reportFourList);
		}

		//专用因私证件、出入境情况比对
		List<RecordfbDto> fkList = checkAuditProcessMapper.getCJCheckFbRecordList(paramMap);
		//处理后反馈内容
		List<String> searchFourList = new ArrayList<String>();//记入反馈
		List<String> searchFourListX = new ArrayList<String>();//存疑反馈
		
		// With no searched records the placeholder depends only on whether anything was reported,
		// and it is centred.
		if(fkList.isEmpty()){
			//反馈内容为空，填写默认文本
			searchFourList.add(getDefText(tbList.size(), noReportWord, noSearchWord));
			resultMap.put("searchFour", searchFourList);
			resultMap.put("searchFour_center", "1");
		}else{
			//存在反馈结果
			for(RecordfbDto searchData : fkList){
				String content = "";
				String sd = DateUtils.format(searchData.getExitDate(), "yyyyMMdd");
				String ed = DateUtils.format(searchData.getEntryDate(), "yyyyMMdd");
				if(StringUtils.isEmpty(sd)) {//入境
					content = ed+"入境，未查到相关出境记录";
				}else if(StringUtils.isEmpty(ed)) {//出境
					content = sd+"前往"+searchData.getToArea()+"，未查到相关入境记录";
				}else {//往来
					content = "本人" + sd + "至" + ed + "往来" + searchData.getToArea();
				}
				searchFourList.add(content);
			}
			//调整局面标点符号后返回
			List<String> list1 = formatPunctuateX(searchFourListX, searchFourList);
			//调整局面标点符号后返回
			List<String> list2 = formatPunctuate(searchFourListX, searchFourList);
			resultMap.put("searchFourX", list1);
			resultMap.put("searchFour", list2);
		}
		
		//比对结论
		CheckCompareResultDto compareResultDto = (CheckCompareResultDto)resultMap.get("compareResultDto");
		String exitContent = compareResultDto.getExitContent();
		//专用因私证件、出入境情况比对
		resultMap.put("compareResultFour", exitContent==null?"":exitContent);
		//判断是否居中显示
		if(useCenter(exitContent)){
			resultMap.put("compareResultFour_center", "1");
		}
	}


    /**
     * Builds the "在<region>…" phrase for a stationed-abroad row; commas in the region become 、.
     * For a row that isDuly accepts, it adds the work unit unless the kind is 生活, then the kind
     * and the remark in parentheses; with no kind it uses the remark, else the default 工作/学习/生活.
     * Other rows never use the remark, and a missing kind gives unit plus default. Example: region
     * "A,B", kind 工作, unit "U", not duly → "在A、BU工作". italic wraps remark and default in <i>
     * markers for recur.
     */
    private String getOverseasdMessage1(CheckStationedAbroadDto stationedAbroad, boolean italic) {

        String defaultType = italic ? "<i>工作/学习/生活</i>" : "工作/学习/生活";

        String remark = "";
        if (StringUtils.isNotBlank(stationedAbroad.getRemark())) {
            remark += "（";
            remark += (italic ? "<i>" : "");
            remark += stationedAbroad.getRemark();
            remark += (italic ? "</i>" : "");
            remark += "）";
        }

        String workUnit = "";
        if (StringUtils.isNotBlank(stationedAbroad.getWorkUnit())) {
            workUnit = stationedAbroad.getWorkUnit();
        }

        String content = "在";
        if (StringUtils.isNotBlank(stationedAbroad.getRegion())) {
            content += stationedAbroad.getRegion().replace(",", "、").replace("，", "、");
        }

        String overseasType = getEmployKind(stationedAbroad);

        if (isDuly(stationedAbroad)) {
            if (StringUtils.isNotBlank(overseasType)) {
                if (!StringUtils.equals("生活", overseasType)) {
                    content += workUnit;
                }
                content += overseasType;

                if (StringUtils.isNotBlank(remark)) {
                    content += remark;
                }

            } else if (StringUtils.isNotBlank(remark)) {
                content += remark;

            } else {
                content += defaultType;
            }
        } else {
            if (StringUtils.isNotBlank(overseasType)) {
                if (!StringUtils.equals("生活", overseasType)) {
                    content += workUnit;
                }
                content += overseasType;
            } else {
                content += workUnit;
                content += defaultType;
            }
        }

        // Only rows whose dulyFlag is exactly "0" get the supply note. A blank dulyFlag is neither
        // duly nor given the note.
        if ("0".equals(stationedAbroad.getDulyFlag())) {
            content += supplyContent(stationedAbroad.getIsSupply(), stationedAbroad.getSupplyDate());
        }

        return content;
    }


    /**
     * Builds the phrase for a row that only records employment abroad: a fixed request to verify
     * the country, in parentheses, then the work unit unless the kind is 生活, then the kind if
     * there is one. italic wraps the request in <i> markers.
     */
    private String getOverseasdMessage2(CheckStationedAbroadDto stationedAbroad, boolean italic) {
        String content = "在（";
        content += (italic ? "<i>" : "");
        content += "在国<境>外，请核实所在国家地区";
        content += (italic ? "</i>" : "");
        content += "）";
        String employKind = getEmployKind(stationedAbroad);
        if (!StringUtils.equals("生活", employKind)) {
            content += stationedAbroad.getWorkUnit();
        }
        if (StringUtils.isNotBlank(employKind)) {
            content += employKind;
        }

        return content;
    }


    /**
     * Joins the regions and categories of one person's emigration rows. Each row becomes region
     * plus category with 外国 removed, and the first row supplies relation and name. Example:
     * regions R1 and R2 with categories "外国X" and "Y" give "<relation><name>取得R1X、R2Y". The list
     * must not be empty.
     */
    private String getEmigCtg(List<CheckEmigrateDto> list) {
        List<String> l = list.stream().map(emigrate -> {
            String emigCtg = StringUtils.isEmpty(emigrate.getEmigCtg()) ? "" : emigrate.getEmigCtg().replace("外国", "");
            return emigrate.getRegion() + emigCtg;
        }).collect(Collectors.toList());
        CheckEmigrateDto e = list.get(0);
        String result = e.getRelation() + e.getName() + "取得" + String.join("、", l);
        return result;
    }


    /**
     * A row counts as duly when dulyFlag is non-blank and not "0".
     */
    private boolean isDuly(CheckStationedAbroadDto o) {
        return StringUtils.isNotBlank(o.getDulyFlag()) && !StringUtils.equals("0", o.getDulyFlag());
    }


    /**
     * Keeps one stationed-abroad row per relation code and name. Each group is sorted newest first
     * by emigration date, using the report date on one side when a duly row meets a non-duly one,
     * and the first row is kept; the dates used must be non-null. For a kept duly row the
     * employment fields are cleared, so getEmployKind falls back to overseasType. Group order
     * follows the HashMap from groupingBy. An empty or null query result is returned unchanged.
     */
    protected List<CheckStationedAbroadDto> getCheckStationedAbroadList(Map<String, Object> paramMap) {
        List<CheckStationedAbroadDto> list = checkAuditProcessMapper.getCheckStationedAbroadList(paramMap);
        if (CollectionUtils.isEmpty(list)) return list;

        List<CheckStationedAbroadDto> result = new ArrayList<>();
        // The group key "<relationCode>__<name>" is the same key getAuditFive uses to attach these
        // rows to emigration sentences.
        Map<String, List<CheckStationedAbroadDto>> mapList = list.stream().collect(Collectors.groupingBy(e -> e.getRelationCode() + "__" + e.getName()));
        for (Map.Entry<String, List<CheckStationedAbroadDto>> entry : mapList.entrySet()) {
            List<CheckStationedAbroadDto> l = entry.getValue();
            l.sort((o1, o2) -> {
                if (isDuly(o1)) {
                    if (isDuly(o2)) {
                        return o2.getEmigDate().compareTo(o1.getEmigDate());
                    } else {
                        return o2.getReportDate().compareTo(o1.getEmigDate());
                    }
                } else {
                    if (isDuly(o2)) {
                        return (o2.getEmigDate().compareTo(o1.getReportDate()));
                    } else {
                        return (o2.getEmigDate().compareTo(o1.getEmigDate()));
                    }
                }
            });
            // The first row after sorting is the one kept for this person.
            CheckStationedAbroadDto p = l.get(0);
            if (isDuly(p)) {
                p.setEmployOverseasType(null);
                p.setWorkUnit(null);
                p.setPosition(null);
                p.setEmpUnitType(null);
                p.setEmpUnitTypeEntry(null);
            }
            result.add(p);
        }
        return result;
    }


    public void getAuditFive(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // Stationed-abroad data joins item five only on export with exportType Five or Seven. The
        // display path and other templates show the emigration rows alone.
        boolean exportZZBSeven = (boolean) resultMap.get("exportFlag") && ("Five".equals(resultMap.get("exportType")) || "Seven".equals(resultMap.get("exportType")));
        List<CheckEmigrateDto> tbList = checkAuditProcessMapper.getCheckEmigrateList(paramMap); //出国（出境记录）
        TranslateUtil.TranslateAtt(tbList);
        List<CheckStationedAbroadDto> tbList2 = new ArrayList<>();
        List<CheckStationedAbroadDto> tbList3 = new ArrayList<>();
        if (exportZZBSeven) {
            tbList2 = getCheckStationedAbroadList(paramMap);
            if (CollectionUtils.isNotEmpty(tbList2)) {
                TranslateUtil.TranslateAtt(tbList2);
                tbList2 = distinctRegion6(tbList2);
            }

            tbList3 = checkAuditProcessMapper.getCheckOnlyStationedAbroadEmploy(paramMap);
            TranslateUtil.TranslateAtt(tbList3);
        }


        List<RelationContent> relationContents = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(tbList)) {
            // Rows with the same relation, name, region and category are reduced to one before
            // grouping.
            tbList = distinctRegion5(tbList);
            //换组写，这样便于处理同一组下最终多条数据的情况
            Map<String, List<CheckEmigrateDto>> tbMap = tbList.stream().collect(Collectors.groupingBy(e -> e.getRelationCode() + "__" + e.getName()));

            for (Map.Entry<String, List<CheckEmigrateDto>> entry : tbMap.entrySet()) {
                String k = entry.getKey();
                String content = getEmigCtg(entry.getValue());

                // For each person, the first matching stationed-abroad row and the first
                // employment-only row are appended after "，并" and removed, so they are not written
                // again as separate entries below.
                if (exportZZBSeven && (CollectionUtils.isNotEmpty(tbList2) || CollectionUtils.isNotEmpty(tbList3))) {
                    int removed = -1;
                    for (int i = 0; i < tbList2.size(); i++) {
                        CheckStationedAbroadDto stationedAbroad = tbList2.get(i);
                        if (k.equals(stationedAbroad.getRelationCode() + "__" + stationedAbroad.getName())) {
                            content += "，并" + getOverseasdMessage1(stationedAbroad, true);  //在（工作/学习/生活）。
                            removed = i;
                            break;
                        }
                    }
                    if (removed != -1) tbList2.remove(removed);

                    removed = -1;
                    for (int i = 0; i < tbList3.size(); i++) {
                        CheckStationedAbroadDto stationedAbroad = tbList3.get(i);
                        if (k.equals(stationedAbroad.getRelationCode() + "__" + stationedAbroad.getName())) {
                            content += "，并" + getOverseasdMessage2(stationedAbroad, true); //在（在国<境>外，请核实所在国家地区）。
                            removed = i;
                            break;
                        }
                    }
                    if (removed != -1) tbList3.remove(removed);
                }
                content += "；";
                // The group key is "<relationCode>__<name>", and the part before the first "__" is
                // the relation code used for sorting; "03__N" gives "03".
                relationContents.add(new RelationContent(k.substring(0, k.indexOf("__")), content));
            }
        }

        if (exportZZBSeven) {
            for (CheckStationedAbroadDto stationedAbroad : tbList2) {
                String content = "";
                content += stationedAbroad.getRelation() + stationedAbroad.getName() + getOverseasdMessage1(stationedAbroad, true);
                content += "；";
                relationContents.add(new RelationContent(stationedAbroad.getRelationCode(), content));
            }

            for (CheckStationedAbroadDto stationedAbroad : tbList3) {
                String content = "";
                content += stationedAbroad.getRelation() + stationedAbroad.getName() + getOverseasdMessage2(stationedAbroad, true);
                content += "；";
                relationContents.add(new RelationContent(stationedAbroad.getRelationCode(), content));
            }
        }

        // Entries are sorted by relation code as strings, so people appear in code order, not in
        // the order they were found.
        relationContents.sort(Comparator.comparing(RelationContent::getRelation));
        List<String> reportFiveList = new ArrayList<>();
        relationContents.forEach(relationContent -> reportFiveList.add(relationContent.getContent()));

        if (CollectionUtils.isEmpty(reportFiveList)) {
            reportFiveList.add(noReportWord);
            resultMap.put("reportFive", reportFiveList);
            resultMap.put("reportFive_center", "1");
        } else {
            // Numbers with "．" when there are several entries and turns the last entry's trailing
            // "；" into "。". ["a；", "b；"] becomes ["1．a；", "2．b。"], and a single "a；" becomes "a。".
            int index = 1;
            for (int i = 0; i < reportFiveList.size(); i++) {
                String s1 = reportFiveList.get(i);

                if (reportFiveList.size() > 1) {
                    s1 = index++ + "．" + s1;
                }

                if (i == reportFiveList.size() - 1) {
                    s1 = s1.substring(0, s1.length() - 1) + "。";
                }

                reportFiveList.set(i, s1);
            }

            resultMap.put("reportFive", reportFiveList);
        }

        // The list from the hook is computed first, because its size takes part in choosing the
        // placeholder branch below.
        List<String> additionalSearchFiveList = additionalSearchFiveList(resultMap, paramMap);
        int signCount = checkAuditProcessMapper.getCheckFbSignCount(paramMap);
        List<String> searchFiveList = new ArrayList<>();
        List<CheckFbMzDto> fkHYList = new ArrayList<>();

        String type = paramMap.get("checkType").toString();
        String basicId = paramMap.get("basicId").toString();
        String id = paramMap.get("id").toString();
        // Marriage search rows are loaded only when hasMz is true; otherwise the HyUtils chain
        // below runs on an empty list.
        if (checkCompareHyService.hasMz(id, basicId, type)) {
            Map<String, Object> map = new HashMap<>();
            if ("1".equals(type)) {
                map.put("tbl_namelist", "t_check_name_list_key");
            } else {
                map.put("tbl_namelist", "t_check_name_list");
            }
            map.put("checkType", type);
            map.put("basicId", basicId);
            fkHYList = checkCompareMapper.getSearchDataHY(map);
        }

        // Filters run in this order: filterSupply, sort, filterNotMe, filterCN, filterMe. Each
        // remaining row produces a sentence about the identity used at registration.
        List<CheckFbMzDto> fkHYList2 = HyUtils.filterSupply(fkHYList);
        HyUtils.sort(fkHYList2);
        fkHYList2 = HyUtils.filterNotMe(fkHYList2);
        fkHYList2 = HyUtils.filterCN(fkHYList2);
        fkHYList2 = HyUtils.filterMe(fkHYList2);

        List<CheckFbYmSimilarDto> searchData5ForSimilar = checkAuditProcessMapper.getCheckFbYmSimilarList(paramMap);

        // With no visa, marriage or similarity rows, the search side shows noFKWord centred with
        // an empty tip. The else branch ends in the same placeholder when nothing at all is
        // collected, so an empty additional list gives the same output.
        if (signCount == 0 && fkHYList2.size() == 0 && searchData5ForSimilar.size() == 0 && additionalSearchFiveList.size() > 0) {

            searchFiveList.add(noFKWord);
            resultMap.put("searchFive", searchFiveList);
            resultMap.put("searchFive_center", "1");
            resultMap.put("compareResultFiveTip", ""); // 签证提示语

        } else {

            // The visa tip is set only when visa rows exist. Each row gives
            // "查询到<name>于<date>在<organ>办理签证".
            if (signCount > 0) {
                List<CheckFbSignDto> checkFbSignList = checkAuditProcessMapper.getCheckFbSignList(paramMap);
                for (CheckFbSignDto dto : checkFbSignList) {
                    String content = "";
                    content += "查询到" + dto.getName() + "于" +
                            DateUtils.format(dto.getHandleDate(), "yyyy年MM月dd日") +
                            "在" + dto.getIssuedOrgan() + "办理签证";

                    searchFiveList.add(content);
                }

                // 签证提示语
                resultMap.put("compareResultFiveTip", "\r\n（提示：签证信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况，需核实。）");

            } else {
                resultMap.put("compareResultFiveTip", ""); // 签证提示语
            }

            if (fkHYList2.size() > 0) {
                for (CheckFbMzDto dto : fkHYList2) {
                    String yyyyM = DateUtils.format(dto.getRegisterDate(), "yyyy年M月");
                    String type1 = "";
                    if ("外国人".equals(dto.getIdType())) {
                        type1 = dto.getNationality() + "人";
                    } else if ("华侨".equals(dto.getIdType())) {
                        type1 = dto.getNationality() + "华侨";
                    } else {
                        if (StringUtils.isNotEmpty(dto.getNationality()) && !"中国".equals(dto.getNationality()) && !"中华人民共和国".equals(dto.getNationality())) {
                            type1 = dto.getNationality() + dto.getIdType();
                        } else type1 = dto.getIdType();
                    }

                    // The relation prefix comes from CheckVerifyUtils.getRelationForMz for the
                    // row's target code.
                    String content = CheckVerifyUtils.getRelationForMz(dto.getTarget()) + dto.getName() + yyyyM + "办理婚姻登记时为" + type1;
                    searchFiveList.add(content);
                }
            }

            if (searchData5ForSimilar.size() > 0) {
                for (CheckFbYmSimilarDto dto : searchData5ForSimilar) {

                    // Each similarity row reports an identity document of the region that was
                    // found.
                    String content = "查询到" + dto.getName() + "持有" + dto.getJwRegion() + "身份证件";
                    searchFiveList.add(content);

                }
            }

            searchFiveList.addAll(additionalSearchFiveList);

            if (searchFiveList.size() == 0) {
                searchFiveList.add(noFKWord);
                resultMap.put("searchFive", searchFiveList);
                resultMap.put("searchFive_center", "1");
                resultMap.put("compareResultFiveTip", ""); // 签证提示语

            } else {
                // formatPunctuate with an empty first list numbers the entries only when there are
                // several.
                List<String> list = formatPunctuate(new ArrayList<>(), searchFiveList);
                resultMap.put("searchFive", list);
            }

        }

        CheckCompareResultDto compareResultDto = ((CheckCompareResultDto) resultMap.get("compareResultDto"));
        String emigrateContent = compareResultDto.getEmigrateContent();
        resultMap.put("compareResultFive", (emigrateContent == null ? "" : emigrateContent));

        if (useCenter(emigrateContent)) {
            resultMap.put("compareResultFive_center", "1");
        }
    }


    /**
     * Empty in this class. getAuditFive appends whatever this returns after the visa, marriage and
     * similarity sentences, before punctuation.
     */
    protected List<String> additionalSearchFiveList(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        return new ArrayList<>();
    }


    /**
     * Fills reportSix from stationed-abroad rows (one per person, with duplicate regions and
     * remarks removed) and from employment-only rows. Outside the ZZB version each stationed
     * sentence also gives the emigration month as "自yyyy年M月至今". Entries are sorted by relation
     * code, numbered with "." when there are several, and the last ends with "。". An empty result
     * gives a centred placeholder.
     */
    public void getAuditSixTb(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        List<RelationContent> relationContents = new ArrayList<>();
        List<CheckStationedAbroadDto> tbList = getCheckStationedAbroadList(paramMap);
        TranslateUtil.TranslateAtt(tbList);
        tbList = distinctRegion6(tbList);

        for (CheckStationedAbroadDto stationedAbroad : tbList) {
            String content = "";

            if (BranchCache.isZZBVersion()) {
                content += stationedAbroad.getRelation() + stationedAbroad.getName() + getOverseasdMessage1(stationedAbroad, true);
            } else {
                content += stationedAbroad.getRelation() + stationedAbroad.getName() + "自" + DateUtils.format(stationedAbroad.getEmigDate(), "yyyy年M月") + "至今" + getOverseasdMessage1(stationedAbroad, true);
            }

            content += "；";
            relationContents.add(new RelationContent(stationedAbroad.getRelationCode(), content));
        }

        List<CheckStationedAbroadDto> tbList3 = checkAuditProcessMapper.getCheckOnlyStationedAbroadEmploy(paramMap);
        TranslateUtil.TranslateAtt(tbList3);

        for (CheckStationedAbroadDto stationedAbroad : tbList3) {
            String content = "";
            content += stationedAbroad.getRelation() + stationedAbroad.getName() + getOverseasdMessage2(stationedAbroad, true);
            content += "；";
            relationContents.add(new RelationContent(stationedAbroad.getRelationCode(), content));

        }

        relationContents.sort(Comparator.comparing(RelationContent::getRelation));
        List<String> reportSixList = new ArrayList<>();
        relationContents.forEach(relationContent -> reportSixList.add(relationContent.getContent()));

        if (CollectionUtils.isEmpty(reportSixList)) {
            reportSixList.add(noReportWord);
            resultMap.put("reportSix", reportSixList);
            resultMap.put("reportSix_center", "1");
        } else {
            int index = 1;
            for (int i = 0; i < reportSixList.size(); i++) {
                String s1 = reportSixList.get(i);

                if (reportSixList.size() > 1) {
                    s1 = index++ + "." + s1;
                }

                if (i == reportSixList.size() - 1) {
                    s1 = s1.substring(0, s1.length() - 1) + "。";
                }

                reportSixList.set(i, s1);
            }

            resultMap.put("reportSix", reportSixList);
        }
    }


    public void getAuditSix(Map<String, Object> resultMap, Map<String, Object> paramMap) {

        // Report side first, then search side; both read and extend the same paramMap.
        getAuditSixTb(resultMap, paramMap);

        getAuditSixFk(resultMap, paramMap);
    }


    /**
     * Returns the crossing-record lines for item six. The stored recordContent is used when
     * present, with "。" removed and split on "\n". Otherwise the branch's compare service rebuilds
     * the lines from all searched crossing records, split on "\r\n". Carriage returns and line
     * feeds are stripped from each line, and an empty list is returned when neither source has
     * text.
     */
    public List<String> searchCGJLContentList(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        CheckCompareResultDto compareResultDto = ((CheckCompareResultDto) resultMap.get("compareResultDto"));
        String recordContent = compareResultDto.getRecordContent();
        String[] resultSix = StringUtils.isBlank(recordContent) ? new String[]{} : recordContent.replace("。", "").split("\n");

        if (StringUtils.isBlank(recordContent)) {
            // 边检记录
            List<RecordfbForSixDto> searchDataSixCGJL = checkAuditProcessMapper.getAllCheckFbRecordList(paramMap);
            TranslateUtil.TranslateAtt(searchDataSixCGJL);
            recordContent = BranchServiceManagerUtil.getCheckCompareService().getSearchData6ForCGJLContent(searchDataSixCGJL);

            resultSix = StringUtils.isBlank(recordContent) ? new String[]{} : recordContent.replace("。", "").split("\r\n");
        }

        List<String> resultSixList = new ArrayList<>(resultSix.length);
        Collections.addAll(resultSixList, resultSix);

        if (StringUtils.isNotBlank(recordContent)) {
            List<String> resultSixListTemp = new ArrayList<>();
            for (String str : resultSixList) {
                resultSixListTemp.add(str.replace("\r", "").replace("\n", ""));
            }
            return resultSixListTemp;
        }

        return new ArrayList<>();
    }


    /**
     * Fills the search side of item six from the same record lines as searchCGJLContentList, plus
     * recertification rows. Without records, the list is noFKWord (centred) when there are no
     * recertifications, otherwise the recertification sentences with a tip. With records, the
     * recertification sentences come first, numbered after the count of record lines, followed by
     * the punctuated record lines.
     */
    public void getAuditSixFk(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        int recertificationCount = checkAuditProcessMapper.getCheckFbRecertificationCount(paramMap);
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        String recordContent = compareResultDto.getRecordContent();
        String[] resultSix = StringUtils.isBlank(recordContent) ? new String[0] : recordContent.replace("。", "").split("\n");
        if (StringUtils.isBlank(recordContent)) {
            List<RecordfbForSixDto> searchDataSixCGJL = checkAuditProcessMapper.getAllCheckFbRecordList(paramMap);
            TranslateUtil.TranslateAtt(searchDataSixCGJL);
            recordContent = BranchServiceManagerUtil.getCheckCompareService().getSearchData6ForCGJLContent(searchDataSixCGJL);
            resultSix = StringUtils.isBlank(recordContent) ? new String[0] : recordContent.replace("。", "").split("\r\n");
        }
        List<String> resultSixList = new ArrayList<>(resultSix.length);
        Collections.addAll(resultSixList, resultSix);
        // 六、出入境及换证记录
        if (StringUtils.isBlank(recordContent)) {
            if (recertificationCount == 0) {
                resultSixList.add(noFKWord);
                resultMap.put("searchSix_center", "1");
                resultMap.put("compareResultSixTip", "");
            } else {
                List<String> searchSixList = getRecertificationList(resultMap, paramMap, 0);
                resultSixList.addAll(searchSixList);
                resultMap.put("compareResultSixTip", "\r\n（提示：出入境记录、证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况。）");
            }
            resultMap.put("searchSix", resultSixList);
        } else {
            List<String> resultSixListTemp = new ArrayList<>();
            for(String sixItem : resultSixList) {
                resultSixListTemp.add(sixItem.replace("\r", "").replace("\n",""));
            }
            // Record lines are numbered and punctuated as one list, with numbers only when there
            // are several.
            List<String> searchSixList = formatPunctuate(new ArrayList<>(), resultSixListTemp);
            List<String> result6 = new ArrayList<>();
            if (recertificationCount == 0) {
                resultMap.put("compareResultSixTip", "");
            } else {
                List<String> recertificationList = getRecertificationList(resultMap, paramMap, searchSixList.size());
                result6.addAll(recertificationList);
                resultMap.put("compareResultSixTip", "\r\n（提示：出入境记录、证件换发信息是按照“姓名+性别+出生日期”检索查询，可能存在姓名、性别、出生日期相同，但并非同一人的情况。）");
            }
            result6.addAll(searchSixList);
            resultMap.put("searchSix", result6);
        }
        // 对比结果
        String unemigrateContent = compareResultDto.getUnemigrateContent();
        resultMap.put("compareResultSix", unemigrateContent == null ? "" : unemigrateContent);
        if (useCenter(unemigrateContent)) {
            resultMap.put("compareResultSix_center", "1");
        }
    }


    /**
     * 获取驻外状态
     */
    protected String getEmployKind(CheckStationedAbroadDto stationedAbroad) {
        // Returns the kind of stay abroad. overseasType wins, then employOverseasType. Otherwise
        // empUnitType decides: 学生, or a position containing 博士 or 访问学者, gives 学习; 其他 with an entry
        // such as 待业 or 无业 gives 生活; any other unit type gives 工作. position must be non-null when
        // empUnitType is set, since contains is called on it. With none of these fields set the
        // result is "".
        if (StringUtils.isNotBlank(stationedAbroad.getOverseasType())) {
            return stationedAbroad.getOverseasType();
        } else if (StringUtils.isNotBlank(stationedAbroad.getEmployOverseasType())) {
            return stationedAbroad.getEmployOverseasType();
        }  else if (StringUtils.isNotBlank(stationedAbroad.getEmpUnitType())) {
            if ("学生".equals(stationedAbroad.getEmpUnitType())) {
                return "学习";
            }
            if (stationedAbroad.getPosition().contains("博士") || stationedAbroad.getPosition().contains("访问学者") ) {
                return "学习";
            }
            if ("其他".equals(stationedAbroad.getEmpUnitType()) && Arrays.asList("待业","无","生活","无业","居家").contains(stationedAbroad.getEmpUnitTypeEntry()) ) {
                return "生活";
            }
            return "工作";
        } else {
            return "";
        }
    }


    /**
     * 获取证件换发记录相关信息
     */
    protected List<String> getRecertificationList(Map<String, Object> resultMap, Map<String, Object> paramMap, int index) {
        // Builds the recertification sentences of item six from type 0 rows, dropping those whose
        // remark mentions 因公. index is the last number already used: starting from 2, the first
        // sentence is numbered 3. Numbers appear only when more than one row remains. An entry
        // ends with "；" while its number is below the row count, otherwise with "。".
        List<String> searchSixList = new ArrayList<>();
        paramMap.put("recertificationType", 0);
        List<CheckFbRecertificationDto> checkFbRecertificationList = checkAuditProcessMapper.getCheckFbRecertificationList(paramMap);
        Iterator<CheckFbRecertificationDto> iterator = checkFbRecertificationList.iterator();
        while (iterator.hasNext()) {
            CheckFbRecertificationDto dto = iterator.next();
            if (StringUtils.isNotEmpty(dto.getRemark()) && dto.getRemark().contains("因公")) {
                iterator.remove();
            }
        }
        int count = checkFbRecertificationList.size();
        for(CheckFbRecertificationDto dto : checkFbRecertificationList) {
            index = index + 1;
            String content = "";
            if (count > 1) {
                content += index + ".";
            }
            content += "查询到" + dto.getName() + "于" + DateUtils.format(dto.getHandleDate(),"yyyy年MM月dd日") + "在"+dto.getIssuedOrgan()+"换发证件";
            if (index < count) {
                content += "；";
            } else {
                content += "。";
            }
            searchSixList.add(content);
        }
        return searchSixList;
    }


    /**
     * Keeps the first row for each relation, name, region and remark, where the remark counts only
     * when it is 已移居 or 已回国. Example: two rows for one person and region are both kept when one
     * carries 已回国, but two rows without such a remark become one.
     */
    protected List<CheckStationedAbroadDto> distinctRegion6(List<CheckStationedAbroadDto> tbList) {
        Set<String> regionCache = new HashSet<>();
        List<CheckStationedAbroadDto> list = new ArrayList<>();
        for (CheckStationedAbroadDto stationedAbroad : tbList) {
            String remark = "已移居".equals(stationedAbroad.getRemark())||"已回国".equals(stationedAbroad.getRemark()) ? stationedAbroad.getRemark() : "";
            StringBuffer tempSB = new StringBuffer();
            tempSB.append(stationedAbroad.getRelation()).append(stationedAbroad.getName()).append(stationedAbroad.getRegion()).append(remark);
            if(!regionCache.contains(tempSB.toString())){
                regionCache.add(tempSB.toString());
                list.add(stationedAbroad);
            }
        }
        return list;
    }


    /**
     * Keeps the first emigration row for each relation, name, region and category, in input order.
     */
    protected List<CheckEmigrateDto> distinctRegion5(List<CheckEmigrateDto> tbList){
        Set<String> regionCache = new HashSet<>();
        List<CheckEmigrateDto> list = new ArrayList<>();
        for (CheckEmigrateDto stationedAbroad : tbList ) {
            StringBuffer tempSB = new StringBuffer();
            tempSB.append(stationedAbroad.getRelation()).append(stationedAbroad.getName()).append(stationedAbroad.getRegion()).append(stationedAbroad.getEmigCtg());
            if(!regionCache.contains(tempSB.toString())){
                regionCache.add(tempSB.toString());
                list.add(stationedAbroad);
            }
        }
        return list;
    }


    public void getAuditSeven(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // The report side returns the placeholder the search side shows when it finds nothing.
        // Patrol checks also list houses of family members not living together.
        String sevenContent = getAuditSevenTb(resultMap, paramMap);
        getAuditSevenFk(sevenContent, resultMap, paramMap);
        getAuditSevenPatrol(resultMap, paramMap);
    }



    /**
     * Fills reportSeven and reportSevenTitle from the reported houses. Held houses (saleId "0")
     * become numbered entries. Sold houses with source 05 to 08 are collected separately under a
     * reduction heading with their total area. The count used for numbering and for the title
     * includes only held houses with source 01 to 04 or 09. Returns noReportWord when nothing was
     * reported, else noSearchWord, for getAuditSevenFk.
     */
    public String getAuditSevenTb(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        List<CheckHouseDto> tbList = checkAuditProcessMapper.getCheckHouseList(paramMap);
        tbList.forEach((houseItem) -> {
            if (StringUtils.isNotBlank(houseItem.getName()) && houseItem.getName().contains("，")) {
                houseItem.setName(houseItem.getName().replace("，", "、"));
            }
        });
        //七、房产信息
        List<String> reportSevenList = new ArrayList<>();
        List<String> tbHouseOutList = new ArrayList<>();
        String year = paramMap.get("year").toString();
        String reportDate = paramMap.get("reportDate").toString();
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
            for (CheckHouseDto house : tbList) {
                // count decides the numbering and which entry ends with "。", namely the one whose
                // running index reaches it.
                if ("0".equals(house.getSaleId()) && ("01".equals(house.getSource()) || "02".equals(house.getSource())
                        || "03".equals(house.getSource()) || "04".equals(house.getSource())
                        || "09".equals(house.getSource())
                )) {
                    count++;
                }
                // Is06 marks nature "06" so those houses sort after the others. In the ZZB version
                // it is set only for rows without a relation number.
                if (!BranchCache.isZZBVersion() || StringUtils.isEmpty(house.getRelationNum())) {
                    if ("06".equals(house.getNature())) {
                        house.setIs06(1);
                    } else {
                        house.setIs06(0);
                    }
                }
                // 经济适用住房排在后面
                // 按照有无关系人序号排序
                if(StringUtils.isNotEmpty(house.getRelationNum())) {
                    // Rows with a relation number get sort group 0 and keep that number as
                    // relationNum2; the rest go to group 1.
                    house.setRelationNumSort(0);
                    house.setRelationNum2(house.getRelationNum());
                } else {
                    house.setRelationNumSort(1);
                    // 解决空指针
                    house.setRelationNum2("99999");
                }
            }

            // Outside the HA version, houses are ordered by relation-number group, then Is06, then
            // relation number as an integer. Any exception from the sort, such as a relation
            // number that is not an integer, is printed, and the list keeps its loaded order.
            if (!BranchCache.isHAVersion()) {
                try {
                    tbList.sort(Comparator.comparing(CheckHouseDto::getRelationNumSort).thenComparing(CheckHouseDto::getIs06)
                            .thenComparingInt(item -> Integer.parseInt(item.getRelationNum2())));
                } catch (Exception e){
                    System.out.println("house sort error:::::");
                    e.printStackTrace();
                }
            }


            TranslateUtil.TranslateAtt(tbList);
            // Rows with saleId other than "0" appear only when their source is 05 to 08; held rows
            // are written whatever their source.
            for (CheckHouseDto house : tbList) {
                // 当年报告卖掉的房产信息不输出到此，在后面单独输出
                if (!"0".equals(house.getSaleId())) {
                    // 如果存在卖的房产则整理当年卖掉的房产信息
                    if ("05".equals(house.getSource()) || "06".equals(house.getSource())
                            || "07".equals(house.getSource()) || "08".equals(house.getSource())) {
                        sellNum ++;
                        // 卖房面积统计
                        sellArea = sellArea.add(BigDecimal.valueOf(house.getArea() == null ? 0.00d : house.getArea().doubleValue()));
                        String area = digitalFormat(house.getArea(), 2);
                        String content = house.getName() + "，" + area + "平米，" + StringUtil.formatterAddress(house.getAddress()) + (StringUtils.isEmpty(house.getNature()) ? "" : "（" + (StringUtils.isEmpty(house.getNatureEntry()) ? house.getNature(): house.getNatureEntry()) + "）");
                        String tradeTime = DateUtils.format(house.getTradeTime(), "yyyy-MM-dd");
                        // Dates become yyyyMMdd integers, and a missing value counts as 0, so a
                        // house without a trade date is never marked as reduced after the report
                        // date.
                        int reportDateNum = StringUtils.isEmpty(reportDate) ? 0 : Integer.parseInt(reportDate.replace("-", ""));
                        int tradeTimeNum = StringUtils.isEmpty(tradeTime) ? 0 : Integer.parseInt(tradeTime.replace("-", ""));
                        String textFK = "";
                        // 填报日期后的当年卖房输出单独的处理文字
                        if (tradeTimeNum > reportDateNum) {
                            textFK = "（该套住房为填报日期后减少的房产）";
                        }
                        content += textFK + supplyContent(house.getIsSupply(),house.getSupplyDate()) + "；";
                        tbHouseOutList.add(content); // 输出到减少的房产数据集合
                    }
                } else {
                    index++;
                    String content = "";
                    totalArea = totalArea.add(BigDecimal.valueOf(house.getArea() == null ? 0.00d : house.getArea().doubleValue()));
                    if (count > 1) content += index + ".";
                    String area = digitalFormat(house.getArea(), 2);
                    // For HuBei, the owner's relation and the unit-position text from
                    // getUnitPosition are added in parentheses after the name.
                    if(BranchVersionEnum.HuBei.getVersion().equals(BranchCache.version)) {
                        String unitPosition = getUnitPosition(house.getWorkUnit(),house.getPosition());
                        content +=  house.getName()+ (StringUtils.isEmpty(house.getRelation()) ? "":"（"+house.getRelation()+ (unitPosition.length() >0 ?  "，"+unitPosition:"")+ "）");
                        content += "，" + area + "平米，" + StringUtil.formatterAddress(house.getAddress()) + "（" + (StringUtils.isEmpty(house.getNatureEntry()) ? house.getNature(): house.getNatureEntry())+ "）";
                    } else {
                        content += house.getName() + "，" + area + "平米，" + StringUtil.formatterAddress(house.getAddress()) + "（" + (StringUtils.isEmpty(house.getNatureEntry()) ? house.getNature(): house.getNatureEntry()) + "）";
                    }
                    content += supplyContent(house.getIsSupply(),house.getSupplyDate());
                    if (index < count) {
                        content += "；";
                    } else {
                        content += "。";
                    }
                    reportSevenList.add(content);
                }
            }
            String tbHouseOutContent = "";
            // 减少房产的输出
            if (!tbHouseOutList.isEmpty()) {
                // Example: two sold houses of 50 and 60.5 square metres give
                // "<year>年度共报告减少2套房产，共110.5平米：", then "1.…；" and "2.…。". A single sale has no 共
                // and no number.
                tbHouseOutContent = year + "年度" + (sellNum > 1? "共":"") + "报告减少"+ sellNum+ "套房产，" + (sellNum > 1? "共":"") + digitalFormat(sellArea, 2) + "平米：";
                reportSevenList.add(tbHouseOutContent);
                // 判断是否单独一条，如果不是单独一条则加上序号，否则不加
                for (int x = 0; x < tbHouseOutList.size(); x++) {
                    if (tbHouseOutList.size() > 1) {
                        if (x+1 == tbHouseOutList.size()) {
                            reportSevenList.add((x+1)+ "." + tbHouseOutList.get(x).replace("；","。"));
                        } else {
                            reportSevenList.add((x+1)+ "." + tbHouseOutList.get(x));
                        }
                    } else {
                        reportSevenList.add(tbHouseOutList.get(x).replace("；","。"));
                    }
                }
            }
            resultMap.put("reportSeven", reportSevenList);
            // The "SC" title has a literal "？个车位" part for the parking count and no trailing line
            // break.
            if ("SC".equals(BranchCache.version)) {
                resultMap.put("reportSevenTitle", "有" + count + "套房产、？个车位，" + (count > 1 ? "共" : "") + digitalFormat(totalArea, 2) + "平米：");
            } else {
                resultMap.put("reportSevenTitle", "有" + count + "套房产，" + (count > 1 ? "共" : "") + digitalFormat(totalArea, 2) + "平米：\r\n");
            }
        }
        if (tbList.isEmpty()) {
            return noReportWord;
        }
        return noSearchWord;
    }


    /**
     * Fills the search side of item seven. Searched houses with no relation number and liveToge
     * "02" are dropped unless their owner text contains a spouse name from getHouseSpouseName.
     * Current houses are counted, summed and split by whether they carry a relation number.
     * Reduced houses of the report year or later are listed under their own heading in
     * searchSevenReduce. With no searched rows, or none that is current or reduced, the
     * placeholder from getAuditSevenTb is shown centred.
     */
    public void getAuditSevenFk(String sevenContent, Map<String,Object> resultMap,Map<String, Object> paramMap){
        //房产
        String year = paramMap.get("year").toString();//本年度
        String reportDate = paramMap.get("reportDate").toString();//报告日期
        List<CheckFbHouseDto> fkList = checkAuditProcessMapper.getCheckFbHouseList(paramMap);
        List<String> spouseNameList = checkAuditProcessMapper.getHouseSpouseName(paramMap);//查询家庭成员中配偶姓名
        if(!fkList.isEmpty()){
            Iterator<CheckFbHouseDto> iterator = fkList.iterator();
            while (iterator.hasNext()) {
                CheckFbHouseDto fkHouse = iterator.next();
                // This filter runs before TranslateUtil.TranslateAtt is applied to the list and
                // tests the value "02". The loop below runs afterwards and tests 是 and 否.
                if(!StringUtils.isNotBlank(fkHouse.getRelationNum()) && "02".equals(fkHouse.getLiveToge())) {
                    boolean isNotShow = true;
                    if(StringUtils.isNotBlank(fkHouse.getOwner())) {
                        for (String spouseName : spouseNameList) {
                            if (fkHouse.getOwner().contains(spouseName)) {
                                isNotShow = false;
                            }
                        }
                    }
                    if(isNotShow){
                        iterator.remove(); // 安全删除
                    }
                }
            }
        }
        TranslateUtil.TranslateAtt(fkList);
        List<String> searchSevenList = new ArrayList<>();//反馈核查内容
        List<String> searchSevenListX = new ArrayList<>();//反馈核查内容
        List<String> subSevenList = new ArrayList<>();//减少房产核查内容
        if(fkList.isEmpty()){
            searchSevenList.add(sevenContent);
            resultMap.put("searchSeven_center","1");
            resultMap.put("searchSevenSevenTitle", "");
            resultMap.put("searchSeven",searchSevenList);
        }else{
            BigDecimal totalArea = BigDecimal.ZERO;
            int addNum = 0, subNum = 0;
            BigDecimal subArea = BigDecimal.ZERO;
            // Outside the HA version, houses that CheckCompareUtils.isNature06 accepts sort after
            // the others.
            if(!BranchCache.isHAVersion()) {
                for (CheckFbHouseDto house : fkList) {
                    if (BranchCache.isZZBVersion() && StringUtils.isNotEmpty(house.getRelationNum())) continue;
                    if(CheckCompareUtils.isNature06(house.getNature())){
                        house.setIs06(1);
                    }else{
                        house.setIs06(0);
                    }
                }
                fkList.sort(Comparator.comparing(CheckFbHouseDto::getIs06));
            }
            for (CheckFbHouseDto house : fkList) {
                String relationStr = "";
                // Sons and daughters get a prefix: 是 keeps the relation word and 否 adds 非共同生活;
                // other relations get none.
                if("儿子".equals(house.getRelation()) || "女儿".equals(house.getRelation())){
                    if("是".equals(house.getLiveToge())){
                        relationStr = house.getRelation();
                    }else if("否".equals(house.getLiveToge())) {
                        relationStr = "非共同生活" + house.getRelation();
                    }
                }
                String name = house.getName();
                // Co-owners from the owner text, split on an ASCII comma, a full-width comma or 、,
                // are added after the name unless the name already contains them: name "A" and
                // owner "A、B" give "A、B".
                if(StringUtils.isNotEmpty(house.getOwner()) && !house.getOwner().equals(house.getName())
                        && !"无".equals(house.getOwner())){
                    String[] ownerStr = house.getOwner().split("[,，、]");
                    for (String owner: ownerStr) {
                        if(!name.contains(owner)){
                            name = name+"、"+owner;
                        }
                    }
                }
                String address = getHouseAddress(house.getAddress(),house.getProvince(),house.getCity(),house.getCounty());
                String tradeTime = house.getTradeTime();
                int a1 = StringUtils.isEmpty(reportDate) ? 0 : Integer.parseInt(reportDate.replace("-",""));
                int a2 = StringUtils.isEmpty(tradeTime) ? 0 : Integer.parseInt(tradeTime.replace("-",""));
                // A current house has situation 现有 and a number other than "-1". Those with a
                // relation number go to searchSevenList and the rest to searchSevenListX.
                if("现有".equals(house.getHouseSituation()) && !"-1".equals(house.getNumber())){
                    String area = digitalFormat(house.getArea(),2);
                    String content = (relationStr.length() > 0 ? relationStr : "")+name+"，"+area+"平米，"+address + ExportNineWordUtils.getHouseNature(house);
                    addNum++;
                    totalArea = totalArea.add(new BigDecimal(StringUtils.isEmpty(house.getArea()) ? "0" : house.getArea()));
                    String textFK = "";
                    if(a2 > a1){
                        textFK = "（该套住房为填报日期后增加的房产）";
                    }
                    content += textFK;
                    if(StringUtils.isEmpty(house.getRelationNum())){
                        searchSevenListX.add(content);
                    }else{
                        searchSevenList.add(content);
                    }
                }else if("减少".equals(house.getHouseSituation()) && "-1".equals(house.getNumber()) &&
                        (StringUtils.isEmpty(tradeTime) ? 0 : Integer.parseInt(tradeTime.substring(0,4))) >= Integer.parseInt(year)){
                    // A reduced house has situation 减少, number "-1" and a trade year of at least
                    // the report year; a missing trade time counts as year 0 and is left out.
                    String area = digitalFormat(house.getArea(),2);
                    String content = (relationStr.length() > 0 ? relationStr : "")+name+"，"+area+"平米，"+address + ExportNineWordUtils.getHouseNature(house);
                    String textFK = "";
                    if(a2 > a1){
                        textFK = "（该套住房为填报日期后减少的房产）";
                    }

                    subNum++;
                    subArea = subArea.add(new BigDecimal(StringUtils.isEmpty(house.getArea()) ? "0" : house.getArea()));
                    content += textFK + "；";
                    subSevenList.add(content);
                }
            }
            // searchSevenList is numbered first and stored as searchSeven, and the X entries
            // continue the numbering in searchSevenX. This is why handleFkPage puts searchSeven
            // first for this group.
            List<String> list1 = formatPunctuateX(searchSevenList,searchSevenListX);
            List<String> list2 = formatPunctuate(searchSevenList,searchSevenListX);
            List<String> searchSevenReduceList = new ArrayList<>();//减少房产核查内容
            resultMap.put("searchSeven", list1);
            resultMap.put("searchSevenX",list2);
            List<String> subContentList = new ArrayList<>();
            if(!subSevenList.isEmpty()) {
                // Example: two reduced houses give the heading "\r\n共查到<year>年度减少2套房产，<area>平米：",
                // then "1.…；" and "2.…。". The last entry is cut at its last "；" and ends with "。".
                subContentList.add("\r\n"+ (subNum > 1 ? "共" : "") + "查到"+year+"年度减少"+subNum+"套房产，"+digitalFormat(subArea,2)+"平米：");
                int row = 1;
                for (String msg : subSevenList) {
                    if(subSevenList.size() > 1) {
                        if (row == subSevenList.size()) {
                            subContentList.add(row + "." + msg.substring(0, msg.lastIndexOf("；")) + "。");
                        } else {
                            subContentList.add(row + "." + msg);
                        }
                        row++;
                    }else{
                        subContentList.add(msg.substring(0, msg.lastIndexOf("；")) + "。");
                    }
                }

                searchSevenReduceList.addAll(subContentList);
            }
            if("SC".equals(BranchCache.version)){
                resultMap.put("searchSevenSevenTitle", "有" + addNum + "套房产、？个车位，" + (addNum > 1 ? "共" : "") + digitalFormat(totalArea,2) + "平米：");
            }else {
                resultMap.put("searchSevenSevenTitle", "有" + addNum + "套房产，" + (addNum > 1 ? "共" : "") + digitalFormat(totalArea, 2) + "平米：\r\n");
            }
            if(searchSevenReduceList.size()>0){
                resultMap.put("searchSevenReduce", searchSevenReduceList);
            }

            // When every searched row failed the situation tests, the report-side placeholder is
            // shown instead and overwrites searchSeven.
            if (addNum == 0 && searchSevenReduceList.size() == 0) {
                searchSevenList.add(sevenContent);
                resultMap.put("searchSeven_center", "1");
                resultMap.put("searchSevenSevenTitle", "");
                resultMap.put("searchSeven", searchSevenList);
            }
        }
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        String houseContent = compareResultDto.getHouseContent();
        resultMap.put("compareResultSeven",houseContent==null?"":houseContent);
        if(useCenter(houseContent)){
            resultMap.put("compareResultSeven_center","1");
        }
    }


    /**
     * Patrol checks only: lists houses of family members not living together, numbered "n. " with
     * a space when there are several, with a heading of count and total area inserted first.
     * Houses traded after the report date are marked as reduced when their number is "-1",
     * otherwise as added. paramMap must hold isPatrol as a Boolean.
     */
    public void getAuditSevenPatrol(Map<String,Object> resultMap,Map<String, Object> paramMap){
        //房产
        String reportDate = paramMap.get("reportDate").toString();//报告日期
        boolean isPatrol = (boolean)paramMap.get("isPatrol");
        if(isPatrol){
            List<CheckFbHouseDto> houseList = checkAuditProcessMapper.getNotLiveTogeHouse(paramMap);//非共同生活的房产
            TranslateUtil.TranslateAtt(houseList);
            List<String> notLiveTogeHoseList = new ArrayList<>();
            if(houseList.isEmpty()){
                notLiveTogeHoseList.add(noSearchWord);
                resultMap.put("notLiveTogeHose", notLiveTogeHoseList);
                resultMap.put("notLiveTogeHose_center", "1");
            }else{
                int count = houseList.size();
                int index = 0;
                BigDecimal totalArea = BigDecimal.ZERO;
                int addNum = 0,subNum = 0;
                BigDecimal addArea = BigDecimal.ZERO,subArea = BigDecimal.ZERO;
                for (CheckFbHouseDto house : houseList) {
                    index++;
                    String content = "";
                    totalArea = totalArea.add(new BigDecimal(StringUtils.isEmpty(house.getArea()) ? "0" : house.getArea()));
                    if(count > 1){
                        content += index + ". ";
                    }
                    content += house.getName()+"，"+digitalFormat(house.getArea(),2)+"平米，"+
                            getHouseAddress(house.getAddress(),house.getProvince(),house.getCity(),house.getCounty())+
                            ExportNineWordUtils.getHouseNature(house);
                    String tradeTime = house.getTradeTime();
                    String textFK = "";
                    int a1 = StringUtils.isEmpty(reportDate) ? 0 : Integer.parseInt(reportDate.replace("-",""));
                    int a2 = StringUtils.isEmpty(tradeTime) ? 0 : Integer.parseInt(tradeTime.replace("-",""));
                    String number = house.getNumber();
                    if(a2 > a1){
                        if("-1".equals(number)){
                            textFK = "（该套住房为填报日期后减少的房产）";
                            subNum++;
                            subArea = subArea.add(new BigDecimal(StringUtils.isEmpty(house.getArea()) ? "0" : house.getArea()));
                        }else{
                            textFK = "（该套住房为填报日期后增加的房产）";
                            addNum++;
                            addArea = addArea.add(new BigDecimal(StringUtils.isEmpty(house.getArea()) ? "0" : house.getArea()));
                        }
                    }
                    content += textFK;
                    if (index < count){
                        content += "；";
                    }else{
                        content += "。";
                    }
                    notLiveTogeHoseList.add(content);
                }
                notLiveTogeHoseList.add(0,"有" + count + "套房产，" + (count > 1 ? "共" : "") + digitalFormat(totalArea,2) + "平米：");
                resultMap.put("notLiveTogeHose", notLiveTogeHoseList);
            }
        }
    }


    // 查询核查 8、
    public void getAuditEight(Map<String, Object> resultMap, Map<String, Object> paramMap) {
        // The report side returns the placeholder the search side shows when empty. The patrol
        // part adds holdings of family members not living together.
        String eightContent = getAuditEightTb(resultMap, paramMap);

        getAuditEightFk(eightContent,resultMap,paramMap);

        getAuditEightPatrol(resultMap,paramMap);
    }


    /**
     * Reads stocks, funds and investment insurance. Exporting in the "SC" version writes three
     * separate lists: reportEightGP, reportEightJJ and reportEightBX. Otherwise one combined
     * reportEight is written, with one sentence per person, or a centred placeholder. Returns
     * noReportWord only when all three lists are empty.
     */
    public String getAuditEightTb(Map<String, Object> resultMap, Map<String, Object> paramMap){
        //证券、基金、保险
        List<CheckStockDto> tbStockList = checkAuditProcessMapper.getCheckStockList(paramMap);
        List<CheckFundDto> tbFundList = checkAuditProcessMapper.getCheckFundList(paramMap);
        List<CheckInsuranceDto> tbInsuranceList = checkAuditProcessMapper.getCheckInsuranceList(paramMap);
        boolean exportFlag = (boolean) resultMap.get("exportFlag");// 是否导出
        List<String> reportEightList = new ArrayList<>();
        if("SC".equals(BranchCache.version) && exportFlag){
            // SC版导出报告专用
            processReportEight4SC(tbStockList, tbFundList, tbInsuranceList, reportEightList, resultMap);
        }else if(tbStockList.isEmpty() && tbFundList.isEmpty() && tbInsuranceList.isEmpty()){
            reportEightList.add(noReportWord);
            resultMap.put("reportEight", reportEightList);
            resultMap.put("reportEight_center", "1");
        }else{
            processReportEight(tbStockList, tbFundList, tbInsuranceList, reportEightList, resultMap);
        }
        return tbStockList.isEmpty() && tbFundList.isEmpty() && tbInsuranceList.isEmpty() ?
                noReportWord : noSearchWord;
    }


    /**
     * For each category, sums count and amount per "relation,name" key and writes one sentence per
     * person. Example: two stock rows of 1.5 and 2 for one person give count "2" and total "3.5".
     * Counts and totals are kept as strings, and a category without rows gets noReportWord. Stock
     * and insurance amounts are numbers read through doubleValue; fund amounts are strings parsed
     * as BigDecimal, with null or empty read as 0.
     */
    private void processReportEight4SC(List<CheckStockDto> tbStockList, List<CheckFundDto> tbFundList, List<CheckInsuranceDto> tbInsuranceList,
                                     List<String>reportEightList, Map<String, Object> resultMap){
        //股票
        Map<String, ReportEighthItemsData> tempMap = new HashMap<>();
        for (CheckStockDto stock : tbStockList) {
            if(!tempMap.containsKey(stock.getRelation()+","+stock.getName())){
                tempMap.put(stock.getRelation()+","+stock.getName(),new ReportEighthItemsData());
            }
            ReportEighthItemsData eightData = tempMap.get(stock.getRelation()+","+stock.getName());
            Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getStockCount()) ? "0" : eightData.getStockCount()) + 1;
            BigDecimal total = new BigDecimal(StringUtils.isEmpty(eightData.getStockTotal()) ? "0" : eightData.getStockTotal())
                    .add(BigDecimal.valueOf(stock.getMarketValue() == null ? 0.0 : stock.getMarketValue().doubleValue()));
            eightData.setStockCount(count.toString());
            eightData.setStockTotal(total.toPlainString());
            eightData.setName(stock.getName());
            eightData.setRelation(stock.getRelation());
            eightData.setWorkUnit(stock.getWorkUnit());
            eightData.setPosition(stock.getPosition());
            eightData.setStockIsSupply(stock.getIsSupply());
            eightData.setStockSupplyDate(stock.getSupplyDate());
            tempMap.put(stock.getRelation()+","+stock.getName(),eightData);
        }
        List<String>reportEightList1 = new ArrayList<>();
        if(!tempMap.isEmpty()){
            processReportEightContentList(tempMap,reportEightList1);
        }else{
            reportEightList1.add(noReportWord);
        }
        resultMap.put("reportEightGP", reportEightList1);
        //基金
        tempMap = new HashMap<>();
        for (CheckFundDto fund : tbFundList) {
            if(!tempMap.containsKey(fund.getRelation()+","+fund.getName())){
                tempMap.put(fund.getRelation()+","+fund.getName(),new ReportEighthItemsData());
            }
            ReportEighthItemsData eightData = tempMap.get(fund.getRelation()+","+fund.getName());
            Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getFundCount()) ? "0" : eightData.getFundCount()) + 1;
            BigDecimal total = new BigDecimal(StringUtils.isEmpty(eightData.getFundTotal()) ? "0" : eightData.getFundTotal())
                    .add(new BigDecimal(StringUtils.isEmpty(fund.getMarketValue()) ? "0" : fund.getMarketValue()));
            eightData.setFundCount(count.toString());
            eightData.setFundTotal(total.toPlainString());
            eightData.setName(fund.getName());
            eightData.setRelation(fund.getRelation());
            eightData.setWorkUnit(fund.getWorkUnit());
            eightData.setPosition(fund.getPosition());
            eightData.setFundIsSupply(fund.getIsSupply());
            eightData.setFundSupplyDate(fund.getSupplyDate());
            tempMap.put(fund.getRelation()+","+fund.getName(),eightData);
        }
        List<String>reportEightList2 = new ArrayList<>();
        if(!tempMap.isEmpty()){
            processReportEightContentList(tempMap,reportEightList2);
        }else{
            reportEightList2.add(noReportWord);
        }
        resultMap.put("reportEightJJ", reportEightList2);
        //保险
        tempMap = new HashMap<>();
        for (CheckInsuranceDto insurance : tbInsuranceList) {
            if(!tempMap.containsKey(insurance.getRelation()+","+insurance.getName())){
                tempMap.put(insurance.getRelation()+","+insurance.getName(),new ReportEighthItemsData());
            }
            ReportEighthItemsData eightData = tempMap.get(insurance.getRelation()+","+insurance.getName());
            Integer count = Integer.valueOf(StringUtils.isEmpty(eightData.getInsuranceCount()) ? "0" : eightData.getInsuranceCount()) + 1;
            BigDecimal total = new BigDecimal(StringUtils.isEmpty(eightData.getInsuranceTotal()) ? "0" : eightData.getInsuranceTotal())
                    .add(BigDecimal.valueOf(insurance.getPremium() == null ? 0.0 : insurance.getPremium().doubleValue()));
            eightData.setInsuranceCount(count.toString());
            eightData.setInsuranceTotal(total.toPlainString());
            eightData.setName(insurance.getName());
            eightData.setRelation(insurance.getRelation());
            eightData.setWorkUnit(insurance.getWorkUnit());
            eightData.setPosition(insurance.getPosition());
            eightData.setInsuranceIsSupply(insurance.getIsSupply());
            eightData.setInsuranceSupplyDate(insurance.getSupplyDate());
            tempMap.put(insurance.getRelation()+","+insurance.getName(),eightData);
        }
        List<String>reportEightList3 = new ArrayList<>();
        if(!tempMap.isEmpty()){
            processReportEightContentList(tempMap,reportEightList3);
        }else{
            reportEightList3.add(noReportWord);
        }
        resultMap.put("reportEightBX", reportEightList3);
    }


	/**
	 * Same aggregation as the SC variant, but all three categories share one map, so a person
	 * holding stocks and funds gets a single sentence covering both.
	 */
	private void processReportEight(List<CheckStockDto> tbStockList,
			List<CheckFundDto> tbFundList,
			List<CheckInsuranceDto> tbInsuranceList,
			List<String> reportEightList, Map<String, Object> resultMap) {
		Map<String, ReportEighthItemsData> tempMap = new HashMap<String, ReportEighthItemsData>();
		for (CheckStockDto stock : tbStockList) {
			// 使用 关系,姓名 作为key
			if (!tempMap.containsKey(stock.getRelation() + "," + stock.getName())) {
				tempMap.put(stock.getRelation() + "," + stock.getName(),
						new ReportEighthItemsData());
			}
			ReportEighthItemsData eightData = tempMap.get(stock.getRelation()
					+ "," + stock.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getStockCount()) ? "0" : eightData.getStockCount()) + 1;
			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getStockTotal()) ? "0"
							: eightData.getStockTotal())
					.add(BigDecimal.valueOf(stock.getMarketValue() == null ? 0.0
							: stock.getMarketValue().doubleValue()));
			eightData.setStockCount(count.toString());
			eightData.setStockTotal(total.toPlainString());
			eightData.setName(stock.getName());
			eightData.setRelation(stock.getRelation());
			eightData.setWorkUnit(stock.getWorkUnit());
			eightData.setPosition(stock.getPosition());
			eightData.setStockIsSupply(stock.getIsSupply());
			eightData.setStockSupplyDate(stock.getSupplyDate());
			tempMap.put(stock.getRelation() + "," + stock.getName(), eightData);
		}
		for (CheckFundDto fund : tbFundList) {
			// 使用 关系,姓名 作为key
			if (!tempMap.containsKey(fund.getRelation() + "," + fund.getName())) {
				tempMap.put(fund.getRelation() + "," + fund.getName(),
						new ReportEighthItemsData());
			}
			ReportEighthItemsData eightData = tempMap.get(fund.getRelation()
					+ "," + fund.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getFundCount()) ? "0" : eightData.getFundCount()) + 1;
			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getFundTotal()) ? "0"
							: eightData.getFundTotal())
					.add(new BigDecimal(
							StringUtils.isEmpty(fund.getMarketValue()) ? "0"
									: fund.getMarketValue()));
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
			// 使用 关系,姓名 作为key
			if (!tempMap.containsKey(insurance.getRelation() + ","
					+ insurance.getName())) {
				tempMap.put(insurance.getRelation() + ","
						+ insurance.getName(), new ReportEighthItemsData());
			}
			ReportEighthItemsData eightData = tempMap.get(insurance
					.getRelation() + "," + insurance.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getInsuranceCount()) ? "0" : eightData.getInsuranceCount()) + 1;

			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getInsuranceTotal()) ? "0"
							: eightData.getInsuranceTotal())
					.add(BigDecimal.valueOf(insurance.getPremium() == null ? 0.0
							: insurance.getPremium().doubleValue()));
			eightData.setInsuranceCount(count.toString());
			eightData.setInsuranceTotal(total.toPlainString());
			eightData.setName(insurance.getName());
			eightData.setRelation(insurance.getRelation());
			eightData.setWorkUnit(insurance.getWorkUnit());
			eightData.setPosition(insurance.getPosition());
			eightData.setInsuranceIsSupply(insurance.getIsSupply());
			eightData.setInsuranceSupplyDate(insurance.getSupplyDate());
			tempMap.put(
					insurance.getRelation() + "," + insurance.getName(),
					eightData);
		}
		// 处理为合格格式
		processReportEightContentList(tempMap, reportEightList);
		resultMap.put("reportEight", reportEightList);
	}


	/**
	 * Turns the aggregated rows into sentences. Rows with relation "11" are taken out and listed,
	 * without numbers, after the heading 委托代持、隐名投资等情况：. The rest are sorted by relation code and
	 * numbered when there are several. getReportEightContent ends each sentence with "；", which is
	 * cut and replaced by "；" or "。" according to position.
	 */
	private void processReportEightContentList(
			Map<String, ReportEighthItemsData> tempMap,
			List<String> reportEightList) {
		List<ReportEighthItemsData> reportDataEight = new ArrayList<ReportEighthItemsData>();
		for (String key : tempMap.keySet()) {
			reportDataEight.add(tempMap.get(key));
		}
		// 关系为11的单独列出
		List<ReportEighthItemsData> otherReportList = new ArrayList<>();
		Iterator<ReportEighthItemsData> iterator = reportDataEight.iterator();
		while (iterator.hasNext()) {
			ReportEighthItemsData eighth = iterator.next();
			if ("11".equals(eighth.getRelation())) {
				otherReportList.add(eighth);
				iterator.remove();
			}
		}

		String content = "";
		int i = 0;
		int count = reportDataEight.size();
		this.sortReportEight(reportDataEight);
		for (ReportEighthItemsData reportData : reportDataEight) {
			content = getReportEightContent(reportData);
			i++;
			if (count > 1) {
				content = i + "." + content;
			}
			content = content.substring(0, content.length() - 1);
			if (i < count) {
				content += "；";
			} else {
				content += "。";
			}
			reportEightList.add(content);
		}
		if (!otherReportList.isEmpty()) {
			content = "委托代持、隐名投资等情况：";
			reportEightList.add(content);
			i = 0;
			for (ReportEighthItemsData reportData : otherReportList) {
				content = getReportEightContent(reportData);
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
	}


	/**
	 * Builds one person's holdings text. The relation is translated through the "relation" codes
	 * unless it is "11", and the name is left out when the translated relation is 本人. Each
	 * category with a non-zero count adds "持有N只…，<unit><amount>元<supply>；", where the unit word
	 * comes from CheckCompareEightEnum and the amount from moneyFormat.
	 */
	private String getReportEightContent(ReportEighthItemsData reportData) {
		String content = "";
		String relation = reportData.getRelation();
		if (StringUtils.isNotEmpty(relation) && !"11".equals(relation)) {
			relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
			content += relation;
		}
		if (!"本人".equals(relation)) {
			content += reportData.getName();
		}
		if (reportData.getStockCount() != null && !"0".equals(reportData.getStockCount())) {
			String t = moneyFormat(reportData.getStockTotal());
			content += ("持有"
					+ reportData.getStockCount()
					+ "只股票，"
					+ CheckCompareEightEnum.GP.getUnit(reportData.getStockCount())
					+ t
					+ "元"
					+ supplyContent(reportData.getStockIsSupply(),
							reportData.getStockSupplyDate()) + "；");
		}
		if (reportData.getFundCount() != null && !"0".equals(reportData.getFundCount())) {
			String t = moneyFormat(reportData.getFundTotal());
			content += ("持有"
					+ reportData.getFundCount()
					+ "只基金，"
					+ CheckCompareEightEnum.JJ.getUnit(reportData.getFundCount())
					+ t
					+ "元"
					+ supplyContent(reportData.getFundIsSupply(),
							reportData.getFundSupplyDate()) + "；");
		}
		if (reportData.getInsuranceCount() != null && !"0".equals(reportData.getInsuranceCount())) {
			String t = moneyFormat(reportData.getInsuranceTotal());
			content += ("持有"
					+ reportData.getInsuranceCount()
					+ "只投资型保险，"
					+ CheckCompareEightEnum.BX.getUnit(reportData.getInsuranceCount())
					+ t
					+ "元"
					+ supplyContent(reportData.getInsuranceIsSupply(),
							reportData.getInsuranceSupplyDate()) + "；");
		}
		return content;
	}


	/**
	 * Fills the search side of item eight. The same mapper query runs twice, with paramMap type
	 * set to 股票 and then 基金, and that last value stays in the shared map. Exporting in the "SC"
	 * version writes three per-category lists. Otherwise all holdings go into searchEight, or the
	 * report-side placeholder when nothing was found.
	 */
	@Override
	public void getAuditEightFk(String eightContent,
			Map<String, Object> resultMap, Map<String, Object> paramMap) {
		paramMap.put("type", "股票");
		List<CheckFbStockDto> fkStockList = this.checkAuditProcessMapper
				.getCheckFbStockList(paramMap);
		paramMap.put("type", "基金");
		List<CheckFbStockDto> fkFundList = this.checkAuditProcessMapper
				.getCheckFbStockList(paramMap);
		List<CheckFbInsuranceDto> fkInsuranceList = this.checkAuditProcessMapper
				.getCheckFbInsuranceList(paramMap);
		boolean exportFlag = (Boolean) resultMap.get("exportFlag");
		List<String> searchEightList = new ArrayList<String>();
		List<String> searchEightListX = new ArrayList<>();

		if ("SC".equals(BranchCache.version) && exportFlag) {
			processSearchEight4SC(fkStockList, fkFundList, fkInsuranceList, searchEightList,
					searchEightListX, resultMap);
		} else {
			// Without any searched holdings, the report-side placeholder is shown centred.
			if (fkStockList.isEmpty() && fkFundList.isEmpty() && fkInsuranceList.isEmpty()) {
				searchEightList.add(eightContent);
				resultMap.put("searchEight", searchEightList);
				resultMap.put("searchEight_center", "1");
			} else {
				this.processSearchEight(fkStockList, fkFundList, fkInsuranceList, searchEightList,
						searchEightListX, resultMap);
			}
		}

		CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap
				.get("compareResultDto");
		String investContent = compareResultDto.getInvestContent();
		resultMap.put("compareResultEight", investContent == null ? ""
				: investContent);
		if (this.useCenter(investContent)) {
			resultMap.put("compareResultEight_center", "1");
		}

	}


	/**
	 * SC export variant: for each category, aggregates by "relation,name" and writes the numbered
	 * lists searchEightGP, searchEightJJ and searchEightBX, each set to noSearchWord when empty.
	 * Insurance premiums are summed per currency in a map, so amounts in different currencies are
	 * never added together.
	 */
	private void processSearchEight4SC(List<CheckFbStockDto> fkStockList, List<CheckFbStockDto> fkFundList,
			List<CheckFbInsuranceDto> fkInsuranceList, List<String> searchEightList, List<String> searchEightListX,
			Map<String, Object> resultMap) {
		Map<String, SearchEighthItemsData> tempMap = new HashMap<String, SearchEighthItemsData>();
		for (CheckFbStockDto stock : fkStockList) {
			if (!tempMap.containsKey(stock.getRelation() + ","
					+ stock.getName())) {
				tempMap.put(stock.getRelation() + ","
						+ stock.getName(), new SearchEighthItemsData());
			}
			SearchEighthItemsData eightData = tempMap.get(stock.getRelation()
					+ "," + stock.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getStockCount()) ? "0" : eightData.getStockCount()) + 1;
			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getStockTotal()) ? "0"
							: eightData.getStockTotal())
					.add(new BigDecimal(
							StringUtils.isEmpty(stock.getMarketValue()) ? "0"
									: stock.getMarketValue()));
			eightData.setStockCount(count.toString());
			eightData.setStockTotal(total.toPlainString());
			eightData.setName(stock.getName());
			eightData.setRelation(stock.getRelation());
			eightData.setLiveToge(stock.getLiveToge());

			tempMap.put(stock.getRelation() + "," + stock.getName(), eightData);
		}
		List<String> searchEightList1 = new ArrayList<>();
		if (tempMap.isEmpty()) {
			searchEightList1.add(noSearchWord);
		} else {
			processSearchEightContentList(tempMap, searchEightList1);
			this.addNum(searchEightList1);
		}
		resultMap.put("searchEightGP", searchEightList1);

		tempMap = new HashMap<String, SearchEighthItemsData>();
		for (CheckFbStockDto fund : fkFundList) {
			if (!tempMap.containsKey(fund.getRelation() + "," + fund.getName())) {
				tempMap.put(fund.getRelation() + "," + fund.getName(),
						new SearchEighthItemsData());
			}
			SearchEighthItemsData eightData = tempMap.get(fund.getRelation()
					+ "," + fund.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getFundCount()) ? "0" : eightData.getFundCount()) + 1;
			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getFundTotal()) ? "0"
							: eightData.getFundTotal())
					.add(new BigDecimal(
							StringUtils.isEmpty(fund.getMarketValue()) ? "0"
									: fund.getMarketValue()));
			eightData.setFundCount(count.toString());
			eightData.setFundTotal(total.toPlainString());
			eightData.setName(fund.getName());
			eightData.setRelation(fund.getRelation());
			eightData.setLiveToge(fund.getLiveToge());

			tempMap.put(fund.getRelation() + "," + fund.getName(), eightData);
		}
		List<String> searchEightList2 = new ArrayList<>();
		if (tempMap.isEmpty()) {
			searchEightList2.add(noSearchWord);
		} else {
			processSearchEightContentList(tempMap, searchEightList2);
			this.addNum(searchEightList2);
		}
		resultMap.put("searchEightJJ", searchEightList2);

		tempMap = new HashMap<String, SearchEighthItemsData>();
		for (CheckFbInsuranceDto insurance : fkInsuranceList) {
			if (!tempMap.containsKey(insurance.getRelation() + ","
					+ insurance.getName())) {
				tempMap.put(insurance.getRelation() + ","
						+ insurance.getName(), new SearchEighthItemsData());
			}

			SearchEighthItemsData eightData = tempMap.get(insurance
					.getRelation() + "," + insurance.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getInsuranceCount()) ? "0" : eightData.getInsuranceCount()) + 1;

			eightData.setInsuranceCount(count.toString());

			// 按币种累计保费
			if (eightData.getInsuranceTotal0604() == null) {
				eightData.setInsuranceTotal0604(new HashMap<>());
			}
			Map<String, BigDecimal> premiumTotals = eightData.getInsuranceTotal0604();
			// Example: premiums of 100 and 50 in one currency and 20 in another give two map
			// entries, 150 and 20.
			BigDecimal mlb = premiumTotals.containsKey(insurance.getCurrency()) ? premiumTotals.get(insurance.getCurrency()) : BigDecimal.ZERO;
			mlb = mlb.add(StringUtils.isEmpty(insurance.getPremium()) ? BigDecimal.ZERO : new BigDecimal(insurance.getPremium()));
			premiumTotals.put(insurance.getCurrency(), mlb);
			eightData.setInsuranceTotal0604(premiumTotals);

			eightData.setName(insurance.getName());
			eightData.setRelation(insurance.getRelation());
			eightData.setLiveToge(insurance.getLiveToge());

			tempMap.put(
					insurance.getRelation() + "," + insurance.getName(),
					eightData);
		}
		List<String> searchEightList3 = new ArrayList<>();

		if (tempMap.isEmpty()) {
			searchEightList3.add(this.noSearchWord);
		} else {
			processSearchEightContentList(tempMap, searchEightList3);
			this.addNum(searchEightList3);
		}
		resultMap.put("searchEightBX", searchEightList3);

	}


	/**
	 * Non-SC variant: one map shared across categories and one sentence per person. Nothing is
	 * added to searchEightListX here, so searchEight holds all sentences, numbered only when there
	 * are several, and searchEightX is empty.
	 */
	private void processSearchEight(List<CheckFbStockDto> fkStockList,
			List<CheckFbStockDto> fkFundList,
			List<CheckFbInsuranceDto> fkInsuranceList,
			List<String> searchEightList, List<String> searchEightListX, Map<String, Object> resultMap) {
		Map<String, SearchEighthItemsData> tempMap = new HashMap<String, SearchEighthItemsData>();
		for (CheckFbStockDto stock : fkStockList) {
			if (!tempMap.containsKey(stock.getRelation() + ","
					+ stock.getName())) {
				tempMap.put(stock.getRelation() + ","
						+ stock.getName(), new SearchEighthItemsData());
			}
			SearchEighthItemsData eightData = tempMap.get(stock.getRelation()
					+ "," + stock.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getStockCount()) ? "0" : eightData.getStockCount()) + 1;
			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getStockTotal()) ? "0"
							: eightData.getStockTotal())
					.add(new BigDecimal(
							StringUtils.isEmpty(stock.getMarketValue()) ? "0"
									: stock.getMarketValue()));
			eightData.setStockCount(count.toString());
			eightData.setStockTotal(total.toPlainString());
			eightData.setName(stock.getName());
			eightData.setRelation(stock.getRelation());
			eightData.setLiveToge(stock.getLiveToge());

			tempMap.put(stock.getRelation() + "," + stock.getName(), eightData);
		}
		for (CheckFbStockDto fund : fkFundList) {
			if (!tempMap.containsKey(fund.getRelation() + "," + fund.getName())) {
				tempMap.put(fund.getRelation() + "," + fund.getName(),
						new SearchEighthItemsData());
			}
			SearchEighthItemsData eightData = tempMap.get(fund.getRelation()
					+ "," + fund.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getFundCount()) ? "0" : eightData.getFundCount()) + 1;
			BigDecimal total = new BigDecimal(
					StringUtils.isEmpty(eightData.getFundTotal()) ? "0"
							: eightData.getFundTotal())
					.add(new BigDecimal(
							StringUtils.isEmpty(fund.getMarketValue()) ? "0"
									: fund.getMarketValue()));
			eightData.setFundCount(count.toString());
			eightData.setFundTotal(total.toPlainString());
			eightData.setName(fund.getName());
			eightData.setRelation(fund.getRelation());
			eightData.setLiveToge(fund.getLiveToge());

			tempMap.put(fund.getRelation() + "," + fund.getName(), eightData);
		}
		for (CheckFbInsuranceDto insurance : fkInsuranceList) {
			if (!tempMap.containsKey(insurance.getRelation() + ","
					+ insurance.getName())) {
				tempMap.put(insurance.getRelation() + ","
						+ insurance.getName(), new SearchEighthItemsData());
			}

			SearchEighthItemsData eightData = tempMap.get(insurance
					.getRelation() + "," + insurance.getName());
			Integer count = Integer.valueOf(StringUtils.isEmpty(eightData
					.getInsuranceCount()) ? "0" : eightData.getInsuranceCount()) + 1;

			eightData.setInsuranceCount(count.toString());

			// 按币种累计保费
			if (eightData.getInsuranceTotal0604() == null) {
				eightData.setInsuranceTotal0604(new HashMap<>());
			}
			// Premiums are summed per currency, as in the SC variant.
			Map<String, BigDecimal> premiumTotals = eightData.getInsuranceTotal0604();
			BigDecimal mlb = premiumTotals.containsKey(insurance.getCurrency()) ? premiumTotals.get(insurance.getCurrency()) : BigDecimal.ZERO;
			mlb = mlb.add(StringUtils.isEmpty(insurance.getPremium()) ? BigDecimal.ZERO : new BigDecimal(insurance.getPremium()));
			premiumTotals.put(insurance.getCurrency(), mlb);
			eightData.setInsuranceTotal0604(premiumTotals);

			eightData.setName(insurance.getName());
			eightData.setRelation(insurance.getRelation());
			eightData.setLiveToge(insurance.getLiveToge());

			tempMap.put(
					insurance.getRelation() + "," + insurance.getName(),
					eightData);
		}

		this.processSearchEightContentList(tempMap, searchEightList);

		List<String> list1 = this.formatPunctuateX(searchEightList, searchEightListX);
		List<String> list2 = this.formatPunctuate(searchEightList, searchEightListX);

		resultMap.put("searchEight", list1);
		resultMap.put("searchEightX", list2);
	}


    /**
     * Writes one sentence per aggregated person, sorted by relation code. liveToge "02" adds
     * 非共同生活, and "01" adds 共同生活 except in the ZZB version. Insurance lists the CNY total first as
     * "…元；" and other currencies after it as amount plus currency code. The final "；" is removed,
     * so entries stay unpunctuated until addNum or formatPunctuateX adds punctuation.
     */
    private void processSearchEightContentList(Map<String, SearchEighthItemsData> tempMap, List<String> searchEightList) {
        List<SearchEighthItemsData> searchDataEight = new ArrayList<>();
        for(String key:tempMap.keySet()) {
            searchDataEight.add(tempMap.get(key));
        }
        sortSearcheight(searchDataEight);

        for(int i=0; i<searchDataEight.size(); i++) {
            SearchEighthItemsData searchData = searchDataEight.get(i);
            String content = "";
            if(StringUtils.isNotEmpty(searchData.getLiveToge()) && "02".equals(searchData.getLiveToge())) {
                content += "非共同生活";
            }else if(StringUtils.isNotEmpty(searchData.getLiveToge()) && "01".equals(searchData.getLiveToge()) && !BranchCache.isZZBVersion()) {
                content += "共同生活";
            }
            String relation = searchData.getRelation();
            if(StringUtils.isNotEmpty(relation)) {
                relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
            }
            content += relation;
            if(!"本人".equals(relation)) {
                content += searchData.getName();
            }

            if(searchData.getStockCount() != null && !"0".equals(searchData.getStockCount())) {
                String t = moneyFormat(searchData.getStockTotal());
                content += "持有" + searchData.getStockCount() + "只股票，" + CheckCompareEightEnum.GP.getUnit(searchData.getStockCount()) + t + "元；";
            }
            if(searchData.getFundCount() != null && !"0".equals(searchData.getFundCount())) {
                String t = moneyFormat(searchData.getFundTotal());
                content += "持有" + searchData.getFundCount() + "只基金，" + CheckCompareEightEnum.JJ.getUnit(searchData.getFundCount()) + t + "元；";
            }
            if(searchData.getInsuranceCount() != null && !"0".equals(searchData.getInsuranceCount())) {
                content += "持有" + searchData.getInsuranceCount() + "只投资型保险，" + CheckCompareEightEnum.BX.getUnit(searchData.getInsuranceCount());
                String rmb = "";
                String otherb = "";
                Map<String, BigDecimal> insuranceTotal0604 = searchData.getInsuranceTotal0604();
                for(String key : insuranceTotal0604.keySet()) {
                    String t = moneyFormat(insuranceTotal0604.get(key));
                    // The currency key is compared in upper case, so "cny" also counts as CNY. The
                    // remaining currencies follow in the map's iteration order.
                    if("CNY".equals(key.toUpperCase())) {
                        rmb = t + "元；";
                    }else{
                        otherb += t + key + "；";
                    }
                }
                content += rmb + otherb;
            }

            // drop the trailing separator
            content = content.substring(0, content.length() - 1);
            searchEightList.add(content);
        }
    }


    /**
     * Patrol checks only: one sentence per holding row of family members not living together,
     * numbered "n. " when there are several. A count of "0" leaves out the holding text. Otherwise
     * the unit word depends on the type, with the fund unit taking no count, and the total is
     * shown in 万元 with up to two decimals.
     */
    public void getAuditEightPatrol(Map<String, Object> resultMap, Map<String, Object> paramMap){
        boolean isPatrol = (Boolean)paramMap.get("isPatrol");
        if(isPatrol){
            List<SearchEighthItemsData> notLiveTogeSearchData = checkAuditProcessMapper.getNotLiveTogeEightItemsData(paramMap);
            List<String> notLiveTogeEightList = new ArrayList<>();
            if(notLiveTogeSearchData.isEmpty()){
                notLiveTogeEightList.add(noSearchWord);
                resultMap.put("notLiveTogeEight", notLiveTogeEightList);
                resultMap.put("notLiveTogeEight_center", "1");
            }else{
                int index = 0;
                int count = notLiveTogeSearchData.size();
                for(SearchEighthItemsData eightData : notLiveTogeSearchData) {
                    String content = "";
                    index++;
                    // number the entries only when there is more than one
                    if(count > 1){
                        content += index + ". ";
                    }

                    String relation = eightData.getRelation();
                    if(StringUtils.isNotEmpty(relation)) {
                        relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                    }
                    content += relation;
                    if(!"本人".equals(relation)) {
                        content += eightData.getName();
                    }

                    if(!"0".equals(eightData.getCount())) {
                        content += "持有" + eightData.getCount() + "只" + eightData.getType() + "，";
                        if("投资型保险".equals(eightData.getType())){
                            content += CheckCompareEightEnum.BX.getUnit(eightData.getCount());
                        }else if("基金".equals(eightData.getType())){
                            content += CheckCompareEightEnum.JJ.getUnit();
                        }else{
                            content += CheckCompareEightEnum.GP.getUnit(eightData.getCount());
                        }
                        content += digitalFormat(eightData.getTotal(),2) + "万元";
                    }
                    if(index < count){
                        content += "；";
                    }else{
                        content += "。";
                    }

                    notLiveTogeEightList.add(content);
                }
                resultMap.put("notLiveTogeEight", notLiveTogeEightList);
            }
        }
    }


    // reports dated 2022 or later use the 2022 rules
    public void getAuditNine(Map<String, Object> resultMap, Map<String, Object> paramMap){
        // The first four characters of reportDate must be digits, or Integer.valueOf throws. A
        // missing or empty reportDate falls back to the older rules.
        String reportYear = StringUtils.isNotEmpty((String) paramMap.get("reportDate")) ? paramMap.get("reportDate").toString().substring(0, 4) : null;
        // Both paths follow the same pattern: the report builder returns the placeholder that its
        // search builder shows when nothing is found.
        int year2022 = 2022;
        if(reportYear != null && Integer.valueOf(reportYear) >= year2022){
            String nineContent = getAuditNineTb2022(resultMap, paramMap);
            getAuditNineFk2022(nineContent, resultMap, paramMap);
        }else{
            String nineContent = getAuditNineTb(resultMap, paramMap);
            getAuditNineFk(nineContent, resultMap, paramMap);
        }
    }


    // normal logic
    public String getAuditNineTb(Map<String, Object> resultMap, Map<String, Object> paramMap){
        List<CheckBusinessDto> tbList = checkAuditProcessMapper.getCheckBusinessList(paramMap);
        TranslateUtil.TranslateAtt(tbList);
        List<String> reportNineList = new ArrayList<>();
        if(tbList.isEmpty()){
            reportNineList.add(noReportWord);
            resultMap.put("reportNine", reportNineList);
            resultMap.put("reportNine_center", "1");
        }else{
            int count = tbList.size();
            int index = 0;
            Map<String, Map<String, String>> nineMap = new LinkedHashMap<>();
            for(CheckBusinessDto business : tbList){
                index++;
                String content = "";
                Map<String, String> unitPositionMap = new LinkedHashMap<>();

                if(count > 1){
                    content += index + ".";
                }
                String relation = business.getRelation();
                if(StringUtils.isNotEmpty(relation)){
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", relation);
                }
                String t1 = digitalFormat(business.getRegisterCapital(), 2);
                String t2 = digitalFormat(business.getPersonalCapital(), 2);
                String t3 = business.getProportion() == null ? "0" : String.valueOf(business.getProportion()).replace("%","");

                content += relation + business.getName() + "投资" + business.getBusinessName();
                if("2".equals(business.getRegisterType()) || "注销".equals(business.getRegisterType())){
                    content += "（已注销）";
                }
                content += "，注册资本" + t1 + "万元，个人出资额" + t2 + "万元，出资比例" + digitalFormat(t3,2) + "%";
                if(("01".equals(business.getIsSeniorPst()) || "1".equals(business.getIsSeniorPst())) && StringUtils.isNotEmpty(business.getWorkUnit()) && StringUtils.isNotEmpty(business.getPosition())){
                    if(nineMap.containsKey(relation+business.getName())){
                        unitPositionMap = nineMap.get(relation+business.getName());
                    }else{
                        unitPositionMap = getUnitPositionMap(business.getWorkUnit(), business.getPosition());
                        nineMap.put(relation+business.getName(), unitPositionMap);
                    }
                    if(unitPositionMap.containsKey(business.getBusinessName())){
                        content += "，并担任" + unitPositionMap.get(business.getBusinessName()) + "职务";
                        unitPositionMap.remove(business.getBusinessName());
                    }
                }
                if(index < count) {
                    content += "；";
                }else{
                    content += "。";
                }

                reportNineList.add(content);
            }
            // positions held at units that are not among the listed businesses
            if(!nineMap.isEmpty()){
                int i = 0;
                for(String key : nineMap.keySet()){
                    i++;
                    String unitPosition = "";
                    Map<String, String> unitPositionMap = nineMap.get(key);
                    for(String workUnit : unitPositionMap.keySet()){
                        unitPosition += workUnit + unitPositionMap.get(workUnit) + "，";
                    }
                    if(unitPosition.length() > 0){
                        reportNineList.add(key + "担任" + unitPosition.substring(0, unitPosition.length()-1) + "职务" + (i==nineMap.size()?"。" : "；"));
                    }
                }
            }
            resultMap.put("reportNine", reportNineList);
        }

        if(tbList.isEmpty()){
            return noReportWord;
        }else{
            return noSearchWord;
        }
    }


    // normal logic
    public void getAuditNineFk(String nineContent,Map<String, Object> resultMap, Map<String, Object> paramMap){
        List<BusinessSearchDto> fkList = checkAuditProcessMapper.getCheckFbBusinessList(paramMap);

        List<String> searchNineList = new ArrayList<>();
        List<String> searchNineListX = new ArrayList<>();
        // group the search rows by business, relation and name
        Map<String, BusinessSearchNineDto> businessData = new HashMap<>();
        for(BusinessSearchDto search : fkList){
            String key = search.getBusinessName()+search.getRelation()+search.getName();
            if(!businessData.containsKey(key)){
                String relation = "";
                if(StringUtils.isNotEmpty(search.getRelation())) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", search.getRelation());
                }
                businessData.put(key, new BusinessSearchNineDto(search.getRelation(), relation, search.getName(), search.getBusinessName(), search.getRegisterType()));
            }

            BusinessSearchNineDto dto = businessData.get(key);
            if("企业法人".equals(search.getInvestMold())){
                dto.setFR(true);
            }else if("企业股东".equals(search.getInvestMold())){
                dto.setGD(true);
                dto.setRegisterCapital(search.getRegisterCapital());
                dto.setPersonalCapital(search.getPersonalCapital());
                dto.setEstablishedDate(search.getEstablishedDate());
                if(StringUtils.isNotEmpty(search.getRelationNum())){
                    dto.setRelationNum(search.getRelationNum());
                }
                dto.setRevokedDate(search.getRevokedDate());
            }else if("管理人员".equals(search.getInvestMold())){
                dto.setGL(true);
                dto.getPosition().add(search.getPosition());
            }
        }
        if(businessData.isEmpty()){
            searchNineList.add(nineContent);
            resultMap.put("searchNine", searchNineList);
            resultMap.put("searchNine_center", "1");
        }else{
            List<BusinessSearchNineDto> list = new ArrayList<>();
            for (Map.Entry<String, BusinessSearchNineDto> data : businessData.entrySet()) {
                list.add(data.getValue());
            }
            list.sort(Comparator.comparing(BusinessSearchNineDto::getRelationCode));

            for (BusinessSearchNineDto dto : list) {
                String name = !"本人".equals(dto.getRelation()) ? dto.getRelation()+dto.getName() : dto.getRelation();
                StringBuffer content = new StringBuffer();
                if(dto.isGD()) {
                    String established = "";
                    String reportDate = paramMap.get("reportDate").toString();
                    if(StringUtils.isNotEmpty(dto.getEstablishedDate()) && reportDate.replace("-","").compareTo(dto.getEstablishedDate().replace("-","").replace("/","").replace(".","")) < 0) {
                        established = "（该企业为填报日期后成立的企业）";
                    }
                    String revoked = "";
                    try{
                        SimpleDateFormat sdf;
                        Date parse;
                        SimpleDateFormat sdf2;
                        String revokedText = dto.getRevokedDate().replace("-","").replace("/","").replace(".","");
                        if(revokedText.length() == 6){
                            sdf = new SimpleDateFormat("yyyyMM");
                            parse = sdf.parse(revokedText);
                            sdf2 = new SimpleDateFormat("yyyy年MM月");
                            revokedText = sdf2.format(parse);
                        }else if(revokedText.length() == 8) {
                            sdf = new SimpleDateFormat("yyyyMMdd");
                            parse = sdf.parse(revokedText);
                            sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                            revokedText = sdf2.format(parse);
                        }
                        revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + revokedText + "被吊销，但未注销）";

                    }catch (Exception e){
                        e.printStackTrace();
                        revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + dto.getRevokedDate() + "被吊销，但未注销）";
                    }

                    // 注册资本、个人出资，出资比例
                    String t1 = digitalFormat(dto.getRegisterCapital(), 2);
                    String t2 = digitalFormat(dto.getPersonalCapital(), 2);
                    String t3 = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                    content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established)
                            .append("，").append("注册资本").append(t1).append("万元，").append("个人出资额").append(t2).append("万元，")
                            .append("出资比例").append(t3).append("%，");

                    // 股东，职务
                    if(dto.isFR() || (dto.isGL() && dto.getPosition().size() > 0)){
                        content.append("并担任");
                    }
                }else {
                    content.append(name).append("担任").append(dto.getBusinessName());
                }

                // 法人
                if(dto.isFR()) {
                    content.append("企业法定代表人、");
                }
                if(dto.isGL() && dto.getPosition().size() > 0) {
                    String temp = "";
                    for(String p : dto.getPosition()) {
                        temp += p + "、";
                    }
                    temp = temp.substring(0, temp.length()-1);
                    content.append(temp).append("职务");
                }
                if((dto.isGL() && dto.getPosition().size() > 0) || dto.isFR() || dto.isGD()) {
                    if(content.toString().endsWith("、") || content.toString().endsWith("，") ) {
                        content.replace(content.length()-1, content.length(), "");
                    }
                    if(!StringUtils.isEmpty(dto.getRelationNum()) && (dto.isGD() || (!(dto.isGL() && dto.getPosition().size() > 0) && !dto.isFR()))) {
                        searchNineList.add(content.toString());
                    }else {
                        searchNineListX.add(content.toString());
                    }
                }
            }

            List<String> list1 = formatPunctuateX(searchNineList, searchNineListX);
            List<String> list2 = formatPunctuate(searchNineList, searchNineListX);
            resultMap.put("searchNine", list1);
            resultMap.put("searchNineX", list2);
        }
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto)resultMap.get("compareResultDto");
        String businessContent = compareResultDto.getBusinessContent();
        resultMap.put("compareResultNine", businessContent == null ? "" : businessContent);
        if(useCenter(businessContent)) {
            resultMap.put("compareResultNine_center", "1");
        }
    }


    protected int getSysYear() {
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        return year;
    }


    public List<String> formatPunctuateX(List<String> listX, List<String> list){
        List<String> resultList = new ArrayList<>();
        int count = listX.size() + list.size();
        int index = 1;
        for(String x : listX){
            if(listX.size() >1 || list.size() >0){
                x = index + "." + x;
            }
            if(index < count) {
                x += "；";
            }else{
                x += "。";
            }
            resultList.add(x);
            index++;
        }
        return resultList;
    }


    // numbering continues after the entries of listX
    public List<String> formatPunctuate(List<String> listX, List<String> list){
        List<String> resultList = new ArrayList<>();
        int count = listX.size() + list.size();
        int index = listX.size() + 1;
        boolean flag = listX.size() == 0 ? false : true;
        for(String x : list){
            if(flag){
                if(list.size() > 0){
                    x = "\r\n" + index + "." + x;
                }else{
                    x = "\r\n" + x;
                }
                flag = false;
            }else if(list.size() >1){
                x = index + "." + x;
            }
            if(index < count) {
                x += "；";
            }else{
                x += "。";
            }
            resultList.add(x);
            index++;
        }
        return resultList;
    }


    public String getDefText(int size, String text1, String text2){
        return size == 0 ? text1 : text2;
    }


    // 使用to_center的判断集合
    public boolean useCenter(String passportContent){
        if("如实报告".equals(passportContent) || "如实报告。".equals(passportContent)){
            return true;
        }else if("基本一致".equals(passportContent) || "基本一致。".equals(passportContent)){
            return true;
        }else if("此项需人工比对".equals(passportContent) || "此项需人工比对。".equals(passportContent)){
            return true;
        }
        return false;
    }


    public String digitalFormat(String digital,int d) {
        if(StringUtils.isEmpty(digital)){
            return "0";
        }
        return new BigDecimal(digital).setScale(d, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }


    public String digitalFormat(Double digital,int d) {
        if(digital == null){
            return "0";
        }
        return BigDecimal.valueOf(digital).setScale(d, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }


    public String digitalFormat(BigDecimal digital,int d) {
        return digital.setScale(d, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }


    protected void sortReportEight(List<ReportEighthItemsData> list) {
        list.sort((o1, o2) -> o1.getRelation().compareTo(o2.getRelation()));
    }

	
    public void sortSearcheight(List<SearchEighthItemsData> list) {
        list.sort((o1, o2) -> o1.getRelation().compareTo(o2.getRelation()));
    }


    @Override
    public boolean autoJudge(String text){
        if(text.contains("如实填报") || text.contains("基本一致") || text.contains("此项需人工比对") || StringUtils.isEmpty(text.trim())){
            return false;
        }
        return true;
    }


	public String getUnitPosition(String workUnit, String position){
	    String unitPosition = "";
	    if (StringUtils.isNotEmpty(workUnit) && StringUtils.isNotEmpty(position)) {
	        String[] workUnits = workUnit.split(",");
	        String[] positions = position.split(",");

            if(workUnits.length > positions.length){
                for(int i=0;i<workUnits.length;i++){
                    unitPosition += workUnits[i];
                    if(i < positions.length){
                        unitPosition += positions[i];
                    }
                    unitPosition += "，";
                }
            }else {
                for(int i=0;i<positions.length;i++){
                    if(i < workUnits.length){
                        unitPosition += workUnits[i];
                    }
                    unitPosition += positions[i];
                    unitPosition += "，";
                }
            }
	        unitPosition = unitPosition.substring(0,(unitPosition.length() - 1));
	    }
	    return unitPosition;
	}


	public Map<String, String> getUnitPositionMap(String workUnit, String position){
	    Map<String,String> unitPositionMap = new HashMap<>();
	    if (StringUtils.isNotEmpty(workUnit) && StringUtils.isNotEmpty(position)) {
	        String[] workUnits = workUnit.split(",");
	        String[] positions = position.split(",");
	        for(int i=0;i<workUnits.length;i++){
	            if(unitPositionMap.containsKey(workUnits[i])){
                    String positionsStr = unitPositionMap.get(workUnits[i]) + "、";
                    positionsStr += i < positions.length ? positions[i] : "";
                    unitPositionMap.put(workUnits[i],positionsStr);
                }else {
                    unitPositionMap.put(workUnits[i],i < positions.length ? positions[i] : "");
                }
            }
	    }
	    return unitPositionMap;
	}

	
	public String moneyFormat(String moneyTotal){
		return CheckCompareEightUtils.formatAmount(new BigDecimal(moneyTotal));
	}


	public String moneyFormat(BigDecimal moneyTotal){
	    return CheckCompareEightUtils.formatAmount(moneyTotal);
    }

	
	/**
	 * 2022及以后国对外投资和任职子公司情况(9)
	 * @param map
	 * @param params
	 * @return
	 */
	@Override
	public String getAuditNineTb2022(Map<String, Object> map, Map<String, Object> params) {
        List<CheckBusinessAfter2022Dto> tbList = checkAuditProcessMapper.getCheckBusinessAfter2022List(params);
        List<String> reportNineList = new ArrayList<>();
        //查询结果为无数据
        if(tbList.isEmpty()){
            reportNineList.add(noReportWord);
            map.put("reportNine",reportNineList);
            map.put("reportNine_center","1");
        }else {//存在数据
            //已注销在参股企业/实际控制人 存续中不再提示
            List<String> keyList = new ArrayList<>();
            tbList.stream().forEach(e->{
               if(!"0".equals(e.getDulyFlag())){
                   boolean flag = DateUtils.dateCompare(e.getDulyFlag(),params.get("reportDate").toString(),"yyyy-MM-dd");
                   if(flag){
                       String key = e.getRelation()+e.getName()+e.getCreditCode();
                       keyList.add(key);
                   }
               }
            });

            //取最新的一份存续状态的 企业注销成员
            Map<String,String> maxDulyReportDateMap = new HashMap<>();
            tbList.stream().forEach(e->{
                if(!"0".equals(e.getDulyFlag())){
                    String key = e.getRelation()+e.getName()+e.getCreditCode();
                    if(maxDulyReportDateMap.containsKey(key)){
                        String reportDate = maxDulyReportDateMap.get(key);
                        boolean flag = DateUtils.dateCompare(e.getDulyFlag(),reportDate,"yyyy-MM-dd");
                        if(flag){
                            maxDulyReportDateMap.put(key,e.getDulyFlag() == null ? "" : e.getDulyFlag());
                        }
                    }else {
                        maxDulyReportDateMap.put(key,e.getDulyFlag() == null ? "" : e.getDulyFlag());
                    }
                }
            });

            //委托代持情况 单独展示
            List<CheckBusinessAfter2022Dto> otherReportList = new ArrayList<>();

            Iterator<CheckBusinessAfter2022Dto> iterator = tbList.iterator();
            while (iterator.hasNext()) {
                CheckBusinessAfter2022Dto business = iterator.next();
                //委托代持情况
                if("11".equals(business.getRelation())){
                    otherReportList.add(business);
                    iterator.remove();
                    continue;
                }

                //存续中数据不再提示
                if("0".equals(business.getDulyFlag()) && keyList.contains(business.getRelation()+business.getName()+business.getCreditCode())){
                    iterator.remove();
                }

                //保留同一存续状态下最大商事登记时间
                if(!"0".equals(business.getDulyFlag()) && maxDulyReportDateMap.containsKey(business.getRelation()+business.getName()+business.getCreditCode())
                        && !maxDulyReportDateMap.get(business.getRelation()+business.getName()+business.getCreditCode()).equals(business.getDulyFlag())){
                    iterator.remove();
                }
            }

            //有投资信息
            int count = tbList.size();
            int index = 0;
            for (CheckBusinessAfter2022Dto business : tbList){

                String content = getReportNineContent(business);

                index++;
                if(count>1){
                    content = index + "." + content;
                }
                if(index < count){
                    content = content + "；";
                }else{
                    content = content + "。";
                }
                reportNineList.add(content);
            }

            //委托代持情况
            if(!otherReportList.isEmpty()){
                reportNineList.add("委托代持、隐名投资等情况：");
                int i = 0;
                for(CheckBusinessAfter2022Dto business : otherReportList){
                    String content = getReportNineContent(business);

                    i++;
                    if(i < otherReportList.size()){
                        content = content + "；";
                    }else{
                        content = content + "。";
                    }
                    reportNineList.add(content);
                }
            }

            map.put("reportNine",reportNineList);
        }

	    //存在数据 定义noSearchWord说明登陆人存在对外投资情况；否则，说明不存在对外投资情况
        if(tbList.isEmpty()){
            return noReportWord;
        }else {
            return noSearchWord;
        }
	}


    /**
     * 2022年以来国对外任职投资情况组装国获取
     * @param business
     * @return
     */
	protected String getReportNineContent(CheckBusinessAfter2022Dto business){
        return getReportNineContent(business, null);
    }


    private String getReportNineContent(CheckBusinessAfter2022Dto business, String forTax){
        String relation = "";
        String content = "";
        if(StringUtils.isNotEmpty(business.getRelation())){
            if(!"11".equals(business.getRelation())) {
                relation = TranslateExcelUtil.getCodeNameForCode("relation", business.getRelation());
            }
            if("1".equals(forTax) && "11".equals(business.getRelation()) ){
                relation = "其他人员" ;
            }
        }
        String t1 = digitalFormat(business.getRegisterCapital(), 2);
        String t2 = digitalFormat(business.getPersonalCapital(), 2);
        String t3 = business.getProportion() == null ? "0" : String.valueOf(business.getProportion()).replace("%","");
        String word = "01".equals(business.getAgencyType()) || "02".equals(business.getAgencyType()) || "04".equals(business.getAgencyType()) || "05".equals(business.getAgencyType()) ? "开办" : "投资";
        String logout = "2".equals(business.getRegisterType()) ? "（已注销）" : "";

        if("1".equals(business.getShareholderState()) && "1".equals(business.getPositionState())){
            content += relation + business.getName() + word + business.getBusinessName();
            if(!"4".equals(business.getBusType())){
                content += "，注册资本" + t1 + "万元";
            }
            content += "，个人出资额" + t2 + "万元";
            if(!"3".equals(business.getBusType())){
                content += "，出资比例" + digitalFormat(t3,2) + "%";
            }
            content += "，并担任" + business.getPosition() + "职务" + logout;
        }else if("1".equals(business.getShareholderState())) {
            content += relation + business.getName() + word + business.getBusinessName();
            if (!"4".equals(business.getBusType())) {
                content += "，注册资本" + t1 + "万元";
            }
            content += "，个人出资额" + t2 + "万元";
            if(!"3".equals(business.getBusType())){
                content += "，出资比例" + digitalFormat(t3,2) + "%";
            }
        }else if("1".equals(business.getPositionState())){
            content += relation + business.getName() + "担任" + business.getBusinessName() +business.getPosition()+ "职务" + logout;
        }else if("4".equals(business.getBusType())){
            content += relation + business.getName() + "仅为" + business.getBusinessName() + "的实际控制人" + logout;
        }else if("1".equals(business.getBusType()) && StringUtils.isEmpty(business.getShareholderState()) && StringUtils.isEmpty(business.getPositionState())){
            content += relation + business.getName() + word + business.getBusinessName() + logout;
            content += "，注册资本" + t1 + "万元，个人出资额" + t2 + "万元，出资比例" + digitalFormat(t3,2) + "%";
        }else{
            content += relation + business.getName() + word + business.getBusinessName() + logout;
            content += "，注册资本" + t1 + "万元";
        }
        content += supplyContent(business.getIsSupply(),business.getSupplyDate());

        return content;
    }



    /**
     * 查询2022年九要素
     */
    @Override
    public void getAuditNineFk2022(String nineContent, Map<String, Object> resultMap, Map<String, Object> paramMap) {
        Date reportDateA = DateUtils.parse(paramMap.get("reportDate").toString(), "yyyy-MM-dd");
        List<BusinessSearchAfter2022Dto> fkList = checkAuditProcessMapper.getCheckFbBusinessAfter2022List(paramMap);
        //去掉注销状态的私募股权投资基金信息
        fkList.removeIf(dto -> "私募股权投资基金信息".equals(dto.getInvestMold()) && StringUtils.isNotBlank(dto.getRevokedDate()) &&
                DateUtils.dateCompare(paramMap.get("reportDate").toString(), dto.getRevokedDate(), "yyyy-MM-dd"));
        List<String> searchNineList = new ArrayList<>();
        List<String> searchNineListX = new ArrayList<>();

        Map<String, BusinessSearchNineDto> businessData = new HashMap<>();

        for (BusinessSearchAfter2022Dto search : fkList) {
            String key = search.getBusinessName() + search.getRelation() + search.getName();
            if (!businessData.containsKey(key)) {

                //空的文本直接赋值
                String relation = "";
                if (StringUtils.isNotEmpty(search.getRelation())) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", search.getRelation());
                }
                businessData.put(key, new BusinessSearchNineDto(search.getRelation(), relation, search.getName(), search.getBusinessName(), search.getRegisterType()));
            }
            BusinessSearchNineDto dto = businessData.get(key);
            switch (search.getInvestMold()) {
                case "企业法人":
                    dto.setFR(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    sort(2, dto);
                    String positionDateText = "";

                    if (StringUtils.isNotBlank(search.getEndDate())) {
                        Date endDate = getNine2022Date(search.getEndDate());
                        if (endDate != null && endDate.before(reportDateA)) {
                            positionDateText = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    if (StringUtils.isNotBlank(search.getStartDate())) {
                        Date startDate = getNine2022Date(search.getStartDate());
                        if (startDate != null && startDate.after(reportDateA)) {
                            positionDateText = "（该职务为填报日期之后新任职）";
                        }
                    }
                    dto.setPositionFR("企业法定代表人" + positionDateText + "、");
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    break;
                case "企业股东":
                    dto.setGD(true);
                    sort(1, dto);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    dto.setPersonalCapital(search.getPersonalCapital());
                    dto.setEstablishedDate(search.getEstablishedDate());
                    dto.setInvestDate(search.getInvestDate());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setRevokedDate(search.getRevokedDate());
                    break;
                case "管理人员":
                    dto.setGL(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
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
                //事务所类型
                case "会计师事务所":
                case "资产评估机构":
                case "律师事务所":
                case "税务师事务所":
                    dto.setSWS(true);
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                    }
                    dto.setRegisterCapitalSWS(search.getRegisterCapital());
                    dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());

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
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    }
                    break;
                case "私募股权投资基金管理人":
                    dto.setSG(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }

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
            }
        }
        if (businessData.isEmpty()) {
            if (BranchCache.isZZBVersion()) {
                searchNineList.add(noSearchWord);
            } else {
                searchNineList.add(nineContent);
            }
            resultMap.put("searchNine", searchNineList);
            resultMap.put("searchNine_center", "1");
        } else {
            List<BusinessSearchNineDto> list = new ArrayList<>();
            for (Map.Entry<String, BusinessSearchNineDto> data : businessData.entrySet()) {
                list.add(data.getValue());
            }
            list.sort(Comparator.comparing(BusinessSearchNineDto::getRelationCode).thenComparing(BusinessSearchNineDto::getSort));

            for (BusinessSearchNineDto dto : list) {
                //注册资本、个人出资为空或为零时，取事务所类记录上的数据
                if (dto.getRegisterCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getRegisterCapital())) == 0) {
                    dto.setRegisterCapital(dto.getRegisterCapitalSWS());
                }
                if (dto.getPersonalCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getPersonalCapital())) == 0) {
                    dto.setPersonalCapital(dto.getPersonalCapitalSWS());
                }
                if (dto.getPersonalCapital() != null) {
                    dto.setGD(true);
                    sort(1, dto);
                }

                dto.getPosition().addAll(dto.getPositionSWS());
                if (dto.getPosition().size() > 0) {
                    dto.setGL(true);
                }
                List<String> tempList = dto.getPosition().stream().distinct().collect(Collectors.toList());
                dto.setPosition(tempList);
            }

            for (BusinessSearchNineDto dto : list) {
                String name = !"本人".equals(dto.getRelation()) ? dto.getRelation() + dto.getName() : dto.getRelation();
                StringBuffer content = new StringBuffer();

                if (dto.isGD()) {
                    String established = "";
                    if (StringUtils.isNotEmpty(dto.getEstablishedDate())) {
                        Date establishedDate = getNine2022Date(dto.getEstablishedDate());
                        getNine2022Date(dto.getInvestDate());
                        if (establishedDate != null && establishedDate.after(reportDateA)) {
                            established = "（为填报日期之后新投资）";
                        }
                    }
                    String revoked = "";
                    //吊销，未注销标识
                    try {
                        if (StringUtils.isNotBlank(dto.getRevokedDate())) {
                            String a = dto.getRevokedDate().replace("-", "").replace("/", "").replace(".", "");
                            if (a.length() == 6) {
                                //匹配成功，转换为日期格式的字符串
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                                Date parse = sdf.parse(a);
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
                                a = sdf2.format(parse);
                            } else if (a.length() == 8) {
                                //匹配成功，转换为日期格式的字符串
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                                Date parse = sdf.parse(a);
                                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                                a = sdf2.format(parse);
                            }
                            revoked = "（营业执照已于" + a + "被吊销，但未注销）";
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + dto.getRevokedDate() + "被吊销，但未注销）";
                    }

                    String t1 = digitalFormat(dto.getRegisterCapital(), 2);
                    String t2 = digitalFormat(dto.getPersonalCapital(), 2);
                    String t3 = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());



                    // 私募
                    if (dto.isSG()) {
                        String proportion = new BigDecimal(dto.getProportion()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                        content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established).append("，").append("认缴金额").append(t2).append("万元，").append("出资比例").append(proportion).append("%，");
                    } else if (dto.isSX()) {
                        content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established).append("，").append("实缴金额").append(t2).append("万元，");
                    } else {
                        String word = dto.isSWS() ? "开办" : "投资";
                        content.append(name).append(word).append(dto.getBusinessName()).append(revoked).append(established).append("，").append("注册资本").append(t1).append("万元，").append("个人出资额").append(t2).append("万元，").append("出资比例").append(t3).append("%，");
                    }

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
                    temp = temp.substring(0, temp.length() - 1);
                    content.append(temp).append("职务");
                }

                if (content.toString().endsWith("、") || content.toString().endsWith("，")) {
                    content.replace(content.length() - 1, content.length(), "");
                }
                if (StringUtils.isEmpty(dto.getRelationNum())) {
                    searchNineListX.add(content.toString());
                } else {
                    searchNineList.add(content.toString());
                }
            }
            //处理异常字符
            List<String> list1 = formatPunctuateX(searchNineList, searchNineListX);
            List<String> list2 = formatPunctuate(searchNineList, searchNineListX);
            resultMap.put("searchNine", list1);
            resultMap.put("searchNineX", list2);
        }
        CheckCompareResultDto compareResultDto = (CheckCompareResultDto) resultMap.get("compareResultDto");
        String businessContent = compareResultDto.getBusinessContent();
        resultMap.put("compareResultNine", businessContent == null ? "" : businessContent);
        if (useCenter(businessContent)) {
            resultMap.put("compareResultNine_center", "1");
        }
    }


    //获取时间
    public Date getNine2022Date(String date) {
        try {
            String a = date.replace("-", "").replace("/", "").replace(".", "");
            if (a.length() == 6) {
                a = a + "01";
            }
            return DateUtils.parse(a, "yyyyMMdd");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




    //拼接地址
    public String getHouseAddress(String address, String province, String city, String county) {
        String houseAddress = "";
        if (StringUtils.isNotBlank(address)) {
            houseAddress = address;

            if (StringUtils.isNotBlank(county)) {
                if (houseAddress.contains(county)) {
                    houseAddress = houseAddress.replace(county, "");
                }
                houseAddress = county + houseAddress;
            }

            if (StringUtils.isNotBlank(city)) {
                boolean addCity = true;
                if (StringUtils.isNotBlank(province) && (province.equals(city) || "省直辖县级行政单位".equals(city))) {
                    addCity = false;
                }
                if (addCity) {
                    if (houseAddress.contains(city)) {
                        houseAddress = houseAddress.replace(city, "");
                    }
                    houseAddress = city + houseAddress;
                }
            }

            if (StringUtils.isNotBlank(province)) {
                if (houseAddress.contains(province)) {
                    houseAddress = houseAddress.replace(province, "");
                }
                houseAddress = province + houseAddress;
            }
        }
        return houseAddress;
    }


    protected void sort(int s, BusinessSearchNineDto dto) {
        if ((s == 2 && dto.getSort() != 1) || s == 1) {
            dto.setSort(s);
        }
    }


    @Override
    public void getAuditNineFkForTaxWord(List<CheckTaxWordDto> taxWordList, Map<String, Object> paramMap) {
        Date reportDateA = DateUtils.parse(paramMap.get("reportDate").toString(), "yyyy-MM-dd");
        List<BusinessSearchAfter2022Dto> fkList = checkAuditProcessMapper.getCheckFbBusinessListForTax(paramMap);
        Map<String, BusinessSearchNineDto> businessData = new HashMap<>();
        for (BusinessSearchAfter2022Dto search : fkList) {
            String key = search.getBusinessName() + search.getRelation() + search.getName();
            if (!businessData.containsKey(key)) {
                //新建对象
                String relation = "";
                if (StringUtils.isNotEmpty(search.getRelation())) {
                    relation = TranslateExcelUtil.getCodeNameForCode("relation", search.getRelation());
                }
                businessData.put(key, new BusinessSearchNineDto(search.getRelation(), relation, search.getName(), search.getBusinessName(), search.getRegisterType()));
            }
            BusinessSearchNineDto dto = businessData.get(key);
            dto.setCreditCode(StringUtils.isNotBlank(search.getCreditCode()) ? search.getCreditCode() : search.getRegisterCode());
            dto.setRegisterUnit(search.getRegisterUnit());
            dto.setOperateScope(search.getOperateScope());
            dto.setRelationCode(search.getRelation());
            switch (search.getInvestMold()) {
                case "企业法人":
                    dto.setFR(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    sort(2, dto);
                    String positionDateText = "";
                    //论断截止时间
                    if (StringUtils.isNotBlank(search.getEndDate())) {
                        Date endDate = getNine2022Date(search.getEndDate());
                        if (endDate != null && endDate.before(reportDateA)) {
                            positionDateText = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    //论断是不是新任职
                    if (StringUtils.isNotBlank(search.getStartDate())) {
                        Date startDate = getNine2022Date(search.getStartDate());
                        if (startDate != null && startDate.after(reportDateA)) {
                            positionDateText = "（该职务为填报日期之后新任职）";
                        }
                    }
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setPositionFR("企业法定代表人" + positionDateText + "、");
                    break;
                case "企业股东":
                    dto.setGD(true);
                    sort(1, dto);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    dto.setPersonalCapital(search.getPersonalCapital());
                    dto.setEstablishedDate(search.getEstablishedDate());
                    dto.setInvestDate(search.getInvestDate());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setRevokedDate(search.getRevokedDate());
                    break;
                case "管理人员":
                    dto.setGL(true);
                    dto.setRegisterCapital(search.getRegisterCapital());
                    sort(2, dto);
                    String positionDateTextGL = "";
                    //论断截止时间
                    if (StringUtils.isNotBlank(search.getEndDate())) {
                        Date endDate = getNine2022Date(search.getEndDate());
                        if (endDate != null && endDate.before(reportDateA)) {
                            positionDateTextGL = "（在填报日期之前已不再担任此职务）";
                        }
                    }
                    //论断是不是新任职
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

                case "律师事务所":
                case "会计师事务所":
                case "资产评估机构":
                case "税务师事务所":
                    //事务所处理
                    dto.setSWS(true);
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                    }
                    dto.setRegisterCapitalSWS(search.getRegisterCapital());
                    dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (StringUtils.isNotEmpty(search.getPosition())) {
                        //管理者处理
                        dto.setGL(true);
                        sort(2, dto);
                        String positionDateTextGLSWS = "";
                        //论断是不是新任职
                        if (StringUtils.isNotBlank(search.getStartDate())) {
                            Date startDate = getNine2022Date(search.getStartDate());
                            if (startDate != null && startDate.after(reportDateA)) {
                                positionDateTextGLSWS = "（该职务为填报日期之后新任职）";
                            }
                        }
                        dto.getPositionSWS().add(search.getPosition() + positionDateTextGLSWS);
                    }
                    break;

                case "私募股权投资基金管理人":
                    dto.setSG(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (search.getPersonalCapitalOoriginal() != null) {
                        //股东处理
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                        dto.setProportion(search.getProportion());
                    }
                    if (StringUtils.isNotEmpty(search.getPosition())) {
                        //管理者处理
                        dto.setGL(true);
                        sort(2, dto);
                        String positionDateTextGLSM = "";
                        //论断是不是新任职
                        if (StringUtils.isNotBlank(search.getStartDate())) {
                            Date startDate = getNine2022Date(search.getStartDate());
                            if (startDate != null && startDate.after(reportDateA)) {
                                positionDateTextGLSM = "（该职务为填报日期之后新任职）";
                            }
                        }
                        dto.getPositionSWS().add(search.getPosition() + positionDateTextGLSM);
                    }
                    break;
                case "私募股权投资基金信息":
                    dto.setSX(true);
                    if (StringUtils.isNotEmpty(search.getRelationNum())) {
                        dto.setRelationNum(search.getRelationNum());
                    }
                    dto.setEstablishedDateSWS(search.getEstablishedDate());
                    dto.setInvestDateSWS(search.getInvestDate());
                    if (search.getPersonalCapitalOoriginal() != null) {
                        dto.setGD(true);
                        sort(1, dto);
                        dto.setRegisterCapitalSWS(search.getRegisterCapital());
                        dto.setPersonalCapitalSWS(search.getPersonalCapital());
                    }
                    break;
            }
        }
        if (businessData.isEmpty()) {
            return;
        }
        List<BusinessSearchNineDto> list = new ArrayList<>();
        for (Map.Entry<String, BusinessSearchNineDto> data : businessData.entrySet()) {
            list.add(data.getValue());
        }
        //排序
        list.sort(Comparator.comparing(BusinessSearchNineDto::getRelationCode).thenComparing(BusinessSearchNineDto::getSort));
        //组装成始语句
        for (BusinessSearchNineDto dto : list) {
            if (dto.getRegisterCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getRegisterCapital())) == 0 ) {
                dto.setRegisterCapital(dto.getRegisterCapitalSWS());
            }
            if (dto.getPersonalCapital() == null || BigDecimal.ZERO.compareTo(new BigDecimal(dto.getPersonalCapital())) == 0) {
                dto.setPersonalCapital(dto.getPersonalCapitalSWS());
            }
            if (dto.getPersonalCapital() != null) {
                dto.setGD(true);
                sort(1, dto);
            }
            dto.getPosition().addAll(dto.getPositionSWS());
            if (dto.getPosition().size() > 0) {
                dto.setGL(true);
            }
            //去重
            List<String> tempList = dto.getPosition().stream().distinct().collect(Collectors.toList());
            dto.setPosition(tempList);
        }
        for (BusinessSearchNineDto dto : list) {
            String name = !"本人".equals(dto.getRelation()) ? (dto.getRelation() + dto.getName()) : dto.getRelation();
            StringBuffer content = new StringBuffer();
            if (dto.isGD()) {
                String established = "";
                if (StringUtils.isNotEmpty(dto.getEstablishedDate())) {
                    Date establishedDate = getNine2022Date(dto.getEstablishedDate());
                    if (establishedDate != null && establishedDate.after(reportDateA)) {
                        established = "（为填报日期之后新投资）";
                    }
                }
                String revoked = "";
                //企业吊销
                try {
                    if (StringUtils.isNotBlank(dto.getRevokedDate())) {
                        String revokedText = dto.getRevokedDate().replace("-", "").replace("/", "").replace(".", "");
                        if (revokedText.length() == 6) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
                            Date parse = sdf.parse(revokedText);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月");
                            revokedText = sdf2.format(parse);
                        } else if (revokedText.length() == 8) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                            Date parse = sdf.parse(revokedText);
                            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
                            revokedText = sdf2.format(parse);
                        }
                        revoked = "（营业执照已于" + revokedText + "被吊销，但未注销）";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    revoked = StringUtils.isEmpty(dto.getRevokedDate()) ? "" : "（营业执照已于" + dto.getRevokedDate() + "被吊销，但未注销）";
                }
                String t1 = digitalFormat(dto.getRegisterCapital(), 2);
                String t2 = digitalFormat(dto.getPersonalCapital(), 2);
                String t3 = CheckCompareHandler.calculateProportion(dto.getRegisterCapital(), dto.getPersonalCapital());
                if (dto.isSG()) {
                    String proportion = new BigDecimal(dto.getProportion()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
                    content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established)
                            .append("，").append("认缴金额").append(t2).append("万元，")
                            .append("出资比例").append(proportion).append("%，");
                } else if (dto.isSX()) {
                    content.append(name).append("投资").append(dto.getBusinessName()).append(revoked).append(established)
                            .append("，").append("实缴金额").append(t2).append("万元，");
                } else {
                    String word = dto.isSWS() ? "开办" : "投资";
                    content.append(name).append(word).append(dto.getBusinessName()).append(revoked).append(established)
                            .append("，").append("注册资本").append(t1).append("万元，")
                            .append("个人出资额").append(t2).append("万元，")
                            .append("出资比例").append(t3).append("%，");
                }
                if (dto.isFR() || (dto.isGL() && dto.getPosition().size() > 0)) {
                    content.append("并担任");
                }
            } else {
                content.append(name).append("担任").append(dto.getBusinessName());
            }
            //法定代表人
            if (dto.isFR()) {
                content.append(dto.getPositionFR());
            }
            if (dto.isGL() && dto.getPosition().size() > 0) {
                String temp = "";
                for (String p : dto.getPosition()) {
                    temp = temp + p + "、";
                }
                temp = temp.substring(0, temp.length() - 1);
                content.append(temp).append("职务");
            }
            if (content.toString().endsWith("、") || content.toString().endsWith("，")) {
                content.replace(content.length() - 1, content.length(), "");
            }
            //数据对象
            CheckTaxWordDto checkTaxWordDto = new CheckTaxWordDto();
            checkTaxWordDto.setTarget(dto.getRelationCode());
            checkTaxWordDto.setCreditCode(dto.getCreditCode());
            checkTaxWordDto.setName(dto.getName());
            checkTaxWordDto.setCompany(dto.getBusinessName());
            checkTaxWordDto.setOperateScope(dto.getOperateScope());
            checkTaxWordDto.setRegisterType(dto.getRegisterType());
            checkTaxWordDto.setRegisterPlace(dto.getRegisterUnit());
            checkTaxWordDto.setBusinessText(content.toString());
            taxWordList.add(checkTaxWordDto);
        }
    }


    @Override
    public void getAuditNineTbForTaxWord(List<CheckTaxWordDto> taxWordList, Map<String, Object> paramMap) {
        List<CheckBusinessAfter2022Dto> tbList = checkAuditProcessMapper.getCheckBusinessListForTax(paramMap);
        if (!tbList.isEmpty()) {
            for (CheckBusinessAfter2022Dto business : tbList) {
                String content = getReportNineContent(business, "1");
                CheckTaxWordDto checkTaxWordDto = new CheckTaxWordDto();
                checkTaxWordDto.setBusinessText(content);
                checkTaxWordDto.setTarget(business.getRelation());
                checkTaxWordDto.setName(business.getName());
                checkTaxWordDto.setCompany(business.getBusinessName());
                checkTaxWordDto.setOperateScope(business.getOperateScope());
                checkTaxWordDto.setRegisterType(business.getRegisterType());
                checkTaxWordDto.setCreditCode(business.getCreditCode());
                checkTaxWordDto.setRegisterPlace(StringUtils.defaultIfEmpty(business.getRegisterPlace(), "") + StringUtils.defaultIfEmpty(business.getCity(), ""));
                checkTaxWordDto.setRegisterEntry(business.getRegisterEntry());
                taxWordList.add(checkTaxWordDto);
            }
        }
    }


    private void addNum(List<String> list) {
        if (list.size() == 0) {
            return;
        }
        if (list.size() > 1) {
            for (int i = 1; i <= list.size(); i++) {

                String c = i + "." + list.get(i - 1);
                if (i == list.size()) {
                    c += "。";
                } else {
                    c += "；";
                }
                list.set(i - 1, c);
            }

        } else if (list.size() == 1) {
            list.set(0, list.get(0) + "。");
        }

    }


    class RelationContent {
        String relation;
        String content;

        public String getRelation() {
            return this.relation;
        }

        public String getContent() {
            return this.content;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof CheckAuditProcessServiceImpl.RelationContent)) {
                return false;
            } else {
                CheckAuditProcessServiceImpl.RelationContent other = (CheckAuditProcessServiceImpl.RelationContent) o;
                if (!other.canEqual(this)) {
                    return false;
                } else {
                    Object this$relation = this.getRelation();
                    Object other$relation = other.getRelation();
                    if (this$relation == null) {
                        if (other$relation != null) {
                            return false;
                        }
                    } else if (!this$relation.equals(other$relation)) {
                        return false;
                    }

                    Object this$content = this.getContent();
                    Object other$content = other.getContent();
                    if (this$content == null) {
                        if (other$content != null) {
                            return false;
                        }
                    } else if (!this$content.equals(other$content)) {
                        return false;
                    }

                    return true;
                }
            }
        }

        protected boolean canEqual(Object other) {
            return other instanceof CheckAuditProcessServiceImpl.RelationContent;
        }

        public int hashCode() {
            int PRIME = 59;
            int result = 1;
            Object $relation = this.getRelation();
            int result1 = result * 59 + ($relation == null ? 43 : $relation.hashCode());
            Object $content = this.getContent();
            result1 = result1 * 59 + ($content == null ? 43 : $content.hashCode());
            return result1;
        }

        public String toString() {
            return "CheckAuditProcessServiceImpl.RelationContent(relation=" + this.getRelation() + ", content=" + this.getContent() + ")";
        }

        public RelationContent(String relation, String content) {
            this.relation = relation;
            this.content = content;
        }
    }
}
