/*
 * Exports comparison-check results as a zipped XML data file and imports such packages back.
 * exportCheckResult handles the export. It resolves either a keyword scheme (type "1") or a
 * comparison batch found by year, narrows the name list to the people to export, and calls
 * downloadData. downloadData writes the document that createDocument assembles from
 * getForeignData's query lists and writeForeignData's elements into a timestamped .oxx file. That
 * file is zipped into the checkResultExport folder under the class path, and the working
 * subfolders are cleared. For import, uploadFile stores one zip in the temp subfolder.
 * createCheckScheme or repeatCheckResult then accept only a path inside that folder, unzip it into
 * the unzip subfolder and pass the first extracted .oxx file to CheckResultExportService. No
 * request state is kept in fields, but every request works in the same folder tree built from the
 * four path constants.
 */
package com.telvirel.personalmatters.checkverify.api.checkkey.checkexport;

import com.google.common.collect.Maps;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxConditionDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.dto.HeadMsgForCheck;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.pojo.CheckBodyStatusPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckAgencyBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckStockBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadMattersDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadNoDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBasicinfoDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBatchDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBusinessDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultExtDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyExtDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyOpinionDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultOpinionDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCriminalDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckEmigrateDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckEmployDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbHouseDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbInsuranceDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbLegalPersonDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbManageDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbPassportDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbProblemDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbRecertificationDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbRecordDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbShareholderDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbSignDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbStockDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFeedbackDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFundDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckHouseDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIncomeDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckInsuranceDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIntermarryFsDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIntermarryHmtDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckMarriageDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckNameListDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckNameListKeyDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOtherMattersDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOverseasDepositDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOverseasInvestDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckPassportDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckPassportNoDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumRelationDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSalaryDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSchemeKeyDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSpouseDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStateDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStateKeyDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStationedAbroadDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStockDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStockRemarkDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbKjPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLsPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbMzPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSbPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSgPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSwPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSxPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbZcPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.pojo.CheckForeignHonorPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.pojo.CheckForeignPublicationPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.pojo.CheckMatterRemarkPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.pojo.CheckOverseasFundPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.pojo.CheckOverseasHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.pojo.CheckOverseasInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.pojo.CheckOverseasStockPojo;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckFbTaxConditionService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckFbTaxService;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckTaxService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyAbroadMattersService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyAbroadNoService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyAbroadService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyBasicinfoService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyBatchService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyBusinessService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCompareResultExtService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCompareResultKeyExtService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCompareResultKeyOpinionService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCompareResultKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCompareResultOpinionService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCompareResultService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCriminalService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyEmigrateService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyEmployService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbFuturesService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbHouseService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbInsuranceService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbLegalPersonService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbManageService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbPassportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbProblemService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbRecertificationService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbRecordService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbShareholderService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbSignService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbStockService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFeedbackService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFundService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyHouseService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyIncomeService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyInsuranceService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyIntermarryFsService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyIntermarryHmtService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyMarriageService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyNameListKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyNameListService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyOtherMattersService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyOverseasDepositService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyOverseasInvestService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyPassportNoService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyPassportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyResultSumRelationService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyResultSumRelationUploadService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyResultSumService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyResultSumUploadService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManySalaryService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManySchemeKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManySchemeService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManySpouseService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyStateKeyService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyStateService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyStationedAbroadService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyStockRemarkService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyStockService;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckResultExportService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBodyStatusService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckForeignHonorService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckForeignPublicationService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckMatterRemarkService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckOverseasFundService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckOverseasHouseService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckOverseasInsuranceService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckOverseasStockService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbKjService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbLsService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbMzService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSbService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSgService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSwService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSxService;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbZcService;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.annotation.OfflineUpload;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.FormatUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * Handlers live under /API/checkExportMajor and answer with ReturnMsg bodies. Input checks return
 * consFail messages, while I/O, zip and query errors leave the handlers as thrown exceptions.
 */
@RestController
@RequestMapping("/API/checkExportMajor")
public class CheckResultExportController {

    /**
     * Receives the unpacked .oxx path in createCheckScheme and repeatCheckResult and the cover
     * choices in importCheckResult. The export path builds its file here in the controller and
     * does not call this service.
     */
    @Autowired
    private CheckResultExportService checkResultExportService;
    @Autowired
    private CheckManyAbroadNoService checkAbroadNoService;
    @Autowired
    private CheckManyAbroadService checkAbroadService;
    @Autowired
    private CheckManyBasicinfoService checkBasicinfoService;
    /**
     * Used only by exportCheckResult, which lists batches for the year after the requested one and
     * takes the first returned batch as the one to export.
     */
    @Autowired
    private CheckManyBatchService checkBatchService;
    /**
     * Supplies three lists to getForeignData: the ordinary business rows plus the agency-held and
     * held-stock rows from its two extra list methods, all queried with the same parameter map.
     */
    @Autowired
    private CheckManyBusinessService checkBusinessService;
    @Autowired
    private CheckManyCompareResultExtService checkCompareResultExtService;
    @Autowired
    private CheckManyCompareResultKeyExtService checkCompareResultKeyExtService;
    @Autowired
    private CheckManyCompareResultKeyOpinionService checkCompareResultKeyOpinionService;
    @Autowired
    private CheckManyCompareResultKeyService checkCompareResultKeyService;
    @Autowired
    private CheckManyCompareResultOpinionService checkCompareResultOpinionService;
    @Autowired
    private CheckManyCompareResultService checkCompareResultService;
    @Autowired
    private CheckManyCriminalService checkCriminalService;
    @Autowired
    private CheckManyEmigrateService checkEmigrateService;
    @Autowired
    private CheckManyEmployService checkEmployService;
    @Autowired
    private CheckManyFbFuturesService checkFbFuturesService;
    @Autowired
    private CheckManyFbHouseService checkFbHouseService;
    @Autowired
    private CheckManyFbInsuranceService checkFbInsuranceService;
    @Autowired
    private CheckManyFbLegalPersonService checkFbLegalPersonService;
    @Autowired
    private CheckManyFbManageService checkFbManageService;
    @Autowired
    private CheckManyFbPassportService checkFbPassportService;
    @Autowired
    private CheckManyFbProblemService checkFbProblemService;
    @Autowired
    private CheckManyFbRecertificationService checkFbRecertificationService;
    @Autowired
    private CheckManyFbRecordService checkFbRecordService;
    @Autowired
    private CheckManyFbShareholderService checkFbShareholderService;
    @Autowired
    private CheckManyFbSignService checkFbSignService;
    @Autowired
    private CheckManyFbStockService checkFbStockService;
    @Autowired
    private CheckManyFundService checkFundService;
    @Autowired
    private CheckManyHouseService checkHouseService;
    @Autowired
    private CheckManyIncomeService checkIncomeService;
    @Autowired
    private CheckManyInsuranceService checkInsuranceService;
    @Autowired
    private CheckManyIntermarryFsService checkIntermarryFsService;
    @Autowired
    private CheckManyIntermarryHmtService checkIntermarryHmtService;
    @Autowired
    private CheckManyMarriageService checkMarriageService;
    /**
     * Serves two roles for keyword exports. listIds picks which people may be exported, and list
     * supplies the nameListkey rows whose ids then filter the comparison-result queries.
     */
    @Autowired
    private CheckManyNameListKeyService checkNameListKeyService;
    /**
     * The comparison-batch counterpart of the keyword name-list service. listIds is keyed by year
     * plus one and also yields each entry's scheme id, and list supplies the nameList rows.
     */
    @Autowired
    private CheckManyNameListService checkNameListService;
    @Autowired
    private CheckManyOtherMattersService checkOtherMattersService;
    @Autowired
    private CheckManyOverseasDepositService checkOverseasDepositService;
    @Autowired
    private CheckManyOverseasInvestService checkOverseasInvestService;
    @Autowired
    private CheckManyPassportNoService checkPassportNoService;
    @Autowired
    private CheckManyPassportService checkPassportService;
    /**
     * Queried only when result-sum rows exist; getForeignData then adds their ids to the parameter
     * map under resultSumTempList before calling it.
     */
    @Autowired
    private CheckManyResultSumRelationService checkResultSumRelationService;
    @Autowired
    private CheckManyResultSumRelationUploadService checkResultSumRelationUploadService;
    /**
     * Its rows are read before the relation service, because their ids are what the relation query
     * is filtered by.
     */
    @Autowired
    private CheckManyResultSumService checkResultSumService;
    @Autowired
    private CheckManyResultSumUploadService checkResultSumUploadService;
    @Autowired
    private CheckManySalaryService checkSalaryService;
    /**
     * Looked up by the first schemeId of a keyword export. A scheme that has neither a post letter
     * number nor a number blocks the export.
     */
    @Autowired
    private CheckManySchemeKeyService checkSchemeKeyService;
    @Autowired
    private CheckManySchemeService checkSchemeService;
    @Autowired
    private CheckManySpouseService checkSpouseService;
    @Autowired
    private CheckManyStateKeyService checkStateKeyService;
    @Autowired
    private CheckManyStateService checkStateService;
    @Autowired
    private CheckManyStationedAbroadService checkStationedAbroadService;
    @Autowired
    private CheckManyStockRemarkService checkStockRemarkService;
    @Autowired
    private CheckManyStockService checkStockService;
    /**
     * createDocument reads the "version" entry of getSysVersionID's result from it and writes that
     * value into the file head.
     */
    @Autowired
    private SysUserMapper sysUserMapper;
    @Autowired
    private CheckManyAbroadMattersService checkAbroadMattersService;
    /**
     * Queried, together with the two tax-feedback services, with a separate map whose schemeId
     * entry holds either the keyword scheme id or the comparison batch id.
     */
    @Autowired
    private CheckTaxService checkTaxService;
    @Autowired
    private CheckFbTaxService checkFbTaxService;
    @Autowired
    private CheckFbTaxConditionService checkFbTaxConditionService;
    /**
     * Queried with its own map keyed by fid, not with the shared person-level parameters, so
     * feedback rows are not filtered by the exported basic-info ids.
     */
    @Autowired
    private CheckManyFeedbackService checkFeedbackService;
    @Autowired
    private CheckBodyStatusService checkBodyStatusService;
    @Autowired
    private CheckForeignHonorService checkForeignHonorService;
    @Autowired
    private CheckForeignPublicationService checkForeignPublicationService;
    @Autowired
    private CheckMatterRemarkService checkMatterRemarkService;
    @Autowired
    private CheckOverseasHouseService checkOverseasHouseService;
    @Autowired
    private CheckOverseasStockService checkOverseasStockService;
    @Autowired
    private CheckOverseasFundService checkOverseasFundService;
    @Autowired
    private CheckOverseasInsuranceService checkOverseasInsuranceService;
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
    @Autowired
    private CheckFbSbService checkFbSbService;
    @Autowired
    private CheckFbSxService checkFbSxService;
    @Autowired
    private CheckFbMzService checkFbMzService;

    /**
     * 导出比对结果
     *
     * @param schemeId  关键字比对/比对方案id
     * @param idList    待导出人员id
     * @param idBasicIds  待导出人员对应基本信息id  如果为空，则导出全部
     * @param type      1：关键字比对，其他：比对
     * @param year      年份
     * @return ReturnMsg  path 下载路径  filename 文件名  idsNumber 导出人数
     * @throws Exception
     */
    @RequestMapping("/exportCheckResult")
    @ResponseBody
    public ReturnMsg exportCheckResult(
            @RequestParam(value = "schemeId") List<String> schemeId,
            @RequestParam(value = "idList") List<String> idList,
            @RequestParam(value = "idBasicIds") List<String> idBasicIds,
            @RequestParam(value = "type") String type,
            @RequestParam(value = "year") String year
    ) throws Exception {
        // keyCheckType, keyCheckDate and batchId are filled only for a keyword scheme, and
        // sjBatchId only for a comparison batch. The ones left null are turned into empty strings
        // before they reach downloadData.
        String keyCheckType = null, keyCheckDate = null,batchId = null , sjBatchId = null;
        // hanhao takes the post letter number and picihao the number, from either the scheme or
        // the batch record. Both end up in the .oxx head and in its descriptive file name.
        String hanhao, picihao;
        // These lists collect the ids actually exported. They are filled from the name-list query,
        // not copied from the request, so requested ids the query does not return are dropped
        // without an error.
        List<String> idList0 = new ArrayList<>();
        List<String> idBasicIds0 = new ArrayList<>();
        // schemeId0 is filled only in the comparison branch, where it replaces the request's
        // schemeId list before downloadData is called.
        List<String> schemeId0 = new ArrayList<>();
        // Only the exact string "1" selects a keyword scheme. Any other value, including null,
        // takes the comparison-batch branch.
        if(isKey(type)){
            //关键字批次
            CheckSchemeKeyDO checkSchemeKey = checkSchemeKeyService.get(schemeId.get(0));
            // The export is refused only when both numbers are blank. If either one is filled it
            // proceeds; for example, a blank post letter number with number "12" passes. Only the
            // first schemeId of the request is looked up.
            if(!StringUtils.isNotBlank(checkSchemeKey.getPostLetterNumber()) && !StringUtils.isNotBlank(checkSchemeKey.getNumber())){
                return ReturnMsg.consFail("该批次尚未进行委托，无法导出！");
            }
            hanhao = checkSchemeKey.getPostLetterNumber();
            picihao = checkSchemeKey.getNumber();
            keyCheckType = checkSchemeKey.getKeycheckType();
            // The scheme's check date is stored as yyyy-MM-dd text so it can travel as a plain
            // attribute string in the file head.
            keyCheckDate = DateUtils.format(checkSchemeKey.getKeycheckDate(), "yyyy-MM-dd");
            batchId = checkSchemeKey.getBatchId();
        }else {
            //比对批次
            schemeId = schemeId0;
            // The request's schemeId has just been replaced by the empty schemeId0, so for
            // comparison exports the caller's scheme ids are not used. The scheme ids come from
            // the name-list rows found below.
            Map<String, Object> param = new HashMap<>();
            // Batches are searched under the following year: fkYear turns "2023" into "2024".
            param.put("year", fkYear(year));
            List<CheckBatchDO> list = checkBatchService.list(param);
            // Only the first returned batch counts. The export stops when no batch exists or when
            // that first batch has neither a number nor a post letter number.
            if(list == null || list.isEmpty() || (!StringUtils.isNotBlank(list.get(0).getNumber()) && !StringUtils.isNotBlank(list.get(0).getPostLetterNumber()))){
                return ReturnMsg.consFail("该批次尚未进行委托，无法导出！");
            }
            picihao = list.get(0).getNumber();
            hanhao = list.get(0).getPostLetterNumber();
            // sjBatchId later keys the feedback and tax queries of a comparison export in
            // getForeignData.
            sjBatchId = list.get(0).getId();
        }
        // An empty idBasicIds list exports everyone the name-list query returns. Otherwise the
        // requested basic-info ids are sent as a filter and only the rows the query returns are
        // kept. The failure text names already compared or processed entries.
        if (idBasicIds.size() == 0) {
            //处理名单 Id为空 查询全部基本信息ID
            Map<String, Object> map = new HashMap<>();
            if (isKey(type)) {
                //关键字比对

                map.put("id", schemeId.get(0));
                // The keyword name list is looked up by scheme id alone. Each row appends its own
                // id and its basic-info id together, so idList0 and idBasicIds0 stay
                // index-aligned.
                List<CheckNameListKeyDO> checkNameList = checkNameListKeyService.listIds(map);
                // An empty or null result ends the export with a failure message before any folder
                // or file is touched.
                if (checkNameList == null || checkNameList.size() == 0) {
                    return ReturnMsg.consFail("导出失败，没有已比对或已处理状态的数据");
                }
                checkNameList.forEach(e -> {
                    idList0.add(e.getId());
                    idBasicIds0.add(e.getBasicinfoId());
                });
            } else {
                //比对
                map.put("year", fkYear(year));
                // The comparison name list is looked up by year plus one. Each row also adds its
                // scheme id to schemeId0, so the same scheme id can appear once per person.
                List<CheckNameListDO> checkNameList = checkNameListService.listIds(map);
                if (checkNameList == null || checkNameList.size() == 0) {
                    return ReturnMsg.consFail("导出失败，没有已比对或已处理状态的数据");
                }
                checkNameList.forEach(e -> {
                    idList0.add(e.getId());
                    idBasicIds0.add(e.getBasicinfoId());
                    schemeId0.add(e.getSchemeId());
                });
            }
        } else {
            //处理名单 Id不为空 校验合法性
            Map<String, Object> map = new HashMap<>();
            if (isKey(type)) {
                //关键字比对
                map.put("id", schemeId.get(0));
                // idsForCheckExport carries the requested basic-info ids as a filter. An id that
                // is unknown or not in an admitted status simply does not come back.
                map.put("idsForCheckExport", idBasicIds);
                List<CheckNameListKeyDO> checkNameList = checkNameListKeyService.listIds(map);
                if (checkNameList == null || checkNameList.size() == 0) {
                    return ReturnMsg.consFail("导出失败，没有已比对或已处理状态的数据");
                }
                checkNameList.forEach(e -> {
                    idList0.add(e.getId());
                    idBasicIds0.add(e.getBasicinfoId());
                });
            } else {
                //比对
                map.put("year", fkYear(year));
                // This uses the same requested-id filter as the keyword branch, combined with the
                // year-plus-one lookup used for comparison batches.
                map.put("idsForCheckExport", idBasicIds);
                List<CheckNameListDO> checkNameList = checkNameListService.listIds(map);
                if (checkNameList == null || checkNameList.size() == 0) {
                    return ReturnMsg.consFail("导出失败，没有已比对或已处理状态的数据");
                }
                checkNameList.forEach(e -> {
                    idList0.add(e.getId());
                    idBasicIds0.add(e.getBasicinfoId());
                    schemeId0.add(e.getSchemeId());
                });
            }
        }
        // The current login user is fetched here and passed on to downloadData with the other
        // export parameters.
        LoginUser user = AuthUtil.getUser();
        Map<String, Object> param = new HashMap<>();
        // Null values are stored as empty strings because downloadData and createDocument call
        // toString on these entries. For example, a keyword export stores sjBatchId as "", and
        // createDocument reads it without a key check.
        param.put("picihao", StringUtils.isEmpty(picihao) ? "" : picihao);
        param.put("hanhao", StringUtils.isEmpty(hanhao) ? "" : hanhao);
        param.put("keyCheckType", StringUtils.isEmpty(keyCheckType) ? "" : keyCheckType);
        param.put("keyCheckDate", StringUtils.isEmpty(keyCheckDate) ? "" : keyCheckDate);
        param.put("batchId", StringUtils.isEmpty(batchId) ? "" : batchId);
        param.put("sjBatchId", StringUtils.isEmpty(sjBatchId) ? "" : sjBatchId);

        // The counter starts at zero and is handed through downloadData to createDocument. The
        // returned map holds success, path, filename and count.
        Map<String, Object> map = downloadData(schemeId, idList0, idBasicIds0, param, user, new AtomicInteger(0), type);
        // Only an explicit Boolean.TRUE counts as success, so a map without a success entry also
        // fails the export.
        if (!Boolean.TRUE.equals(map.get("success"))) {
            return ReturnMsg.consFail("导出失败");
        }

        // This is the absolute path of the .oxx file just written into the oxx subfolder under the
        // class path.
        String xmlPath = map.get("path").toString();

        // With an empty file name the export folder itself is returned, ending in a separator, so
        // zipPath + zipfileName below names a file directly inside it.
        String zipPath = getResourceExportPath("");
        File file = new File(zipPath);
        // Old zip files directly in the export folder are deleted first, or the folder is created
        // if it is missing. After this request only the new archive is left there.
        clearZipFile(file);
        // The zip name adds the current time in the shared no-separator format to a fixed prefix,
        // so each export gets its own name.
        String zipfileName = "比对结果-" + CommonConstants.getInstance().getTimeNoCutFormat().format(new Date()) + ".zip";
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(xmlPath));
        // The archive holds only the one .oxx file. It must be created before the following
        // cleanup, because clearOxxFile deletes the oxx subfolder that holds that file, together
        // with the temp and unzip folders.
        createZip(fileList, zipPath + zipfileName);
        //全局清空临时文件夹
        clearOxxFile(file);

        //导出成功
        map.put("idsNumber", idBasicIds0.size());
        // path is overwritten with the relative download path under static/checkResultExport, and
        // filename with the zip name, replacing the .oxx values from downloadData. count also
        // stays in the returned map.
        map.put("path", getExportPath(zipfileName));
        map.put("filename", zipfileName);
        return ReturnMsg.consSuccess(map, "导出成功");
    }

    /**
     * Adds one to the numeric year and returns it as text; for example, "2023" gives "2024". A
     * null or non-numeric year throws NumberFormatException from Integer.valueOf.
     */
    private String fkYear(String year) {
        return String.valueOf(Integer.valueOf(year).intValue()+1);
    }

    /**
     * Hands the file list to CompressUtils.zipFile. Its ZipException is not caught here, so it
     * leaves exportCheckResult as well.
     */
    public void createZip(List<File> fileList, String zipPath) throws ZipException {
        CompressUtils.zipFile(fileList, zipPath);
    }

    /**
     * 上传文件
     *
     * @param file
     * @return
     * @throws IOException
     */
    @PostMapping(value = "/uploadFile")
    @ResponseBody
    @OfflineUpload(fileType = "zip", multiple = true, maxSize = 200 * 1024L)
    public ReturnMsg uploadFile(@RequestParam(value = "file", required = false) final MultipartFile file) throws IOException {
        // Saves one uploaded zip into the temp folder and reports its stored path, name, extension
        // and size. The reported zipPath is the value createCheckScheme and repeatCheckResult
        // later accept. The annotation's maxSize above evaluates to 204800 (200 × 1024).
        String fileName = file.getOriginalFilename();
        // Everything up to the last slash or backslash is cut off. For example, "C:\data\pack.zip"
        // and "../pack.zip" both become "pack.zip". With no separator, lastIndexOf gives -1 and
        // the whole name is kept.
        if (fileName != null) {
            // 只保留文件名部分，防止路径穿越
            fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        }
        // Names that end in a separator become empty and are refused, as are names without a dot.
        // This also guarantees that lastIndexOf(".") finds a dot when the extension is taken
        // below.
        if (StringUtils.isEmpty(fileName) || !fileName.contains(".")) {
            return ReturnMsg.consFail("上传失败");
        }

        // Resolves to static/checkResultExport/temp/ under the class path, the same folder
        // isInTempDir later checks paths against.
        String filePath = getResourceTempPath();
        File dir = new File(filePath);
        //创建导入文件夹
        dir.mkdirs();
        //清空导入文件夹中的旧数据
        FileUtils.delDirectory(dir);
        // Before this point the folder was created and then passed to FileUtils.delDirectory,
        // which its comment says clears older imported data. As a result, a path returned by an
        // earlier upload may no longer exist once another upload runs.
        filePath = filePath + File.separator + fileName;
        FileUtils.createFile(filePath);
        // transferTo writes the multipart content to the prepared path, including the separator
        // joined on the line above.
        file.transferTo(new File(filePath));
        Map<String, Object> map = Maps.newHashMap();
        map.put("zipPath", filePath);
        map.put("fileName", fileName);
        // type is the last extension including its dot; for example, "pack.zip" and "a.b.zip" both
        // give ".zip".
        map.put("type", fileName.substring(fileName.lastIndexOf(".")));
        map.put("size", file.getSize());
        map.put("result", "上传成功");
        return ReturnMsg.consSuccess(map);

    }

    /**
     * @param filePath 数据包上传路径
     * @return
     * @throws Exception
     */
    @RequestMapping("/createCheckScheme")
    @ResponseBody
    public ReturnMsg createCheckScheme(String filePath) throws Exception {
        // Imports an uploaded package. The path is checked against the temp folder, the zip is
        // unpacked with a fixed password into the cleared unzip folder, and the first extracted
        // file must end in .oxx before importData receives it.
        if (StringUtils.isBlank(filePath)) {
            return ReturnMsg.consFail("请上传比对结果导出数据包");
        }
        // Paths outside the temp folder, and the temp folder itself, are refused before anything
        // is deleted or unzipped.
        if (!isInTempDir(filePath)) {
            return ReturnMsg.consFail("请上传正确的数据包");
        }
        //解压文件
        String descDir = getResourceUnzipPath();
        File parentFile = new File(descDir);
        // The unzip folder is emptied first so files left by an earlier package cannot be taken as
        // the first extracted file below.
        FileUtils.delQuietly(parentFile);
        CompressUtils.unZip4j(new File(filePath), descDir, "<zip-password>");
        // CheckVerifyUtils.getFiles lists what was extracted. Only its first entry is used, so a
        // package is expected to hold a single data file.
        List<String> oxxList = CheckVerifyUtils.getFiles(descDir);
        if (oxxList.isEmpty()) {
            return ReturnMsg.consFail("未检测到数据文件");
        }
        String oxxPath = oxxList.get(0);  //解压出的oxx路径
        // The suffix comparison is case-sensitive, so a file named "data.OXX" is refused.
        String suffix = oxxPath.substring(oxxPath.lastIndexOf("."));
        if ( ! ".oxx".equals(suffix)) {
            return ReturnMsg.consFail("请上传正确的数据包");
        }
        // The service's ReturnMsg is passed back to the caller unchanged.
        return checkResultExportService.importData(oxxPath);
    }

    /**
     * @param filePath 数据包上传路径
     * @return
     * @throws Exception
     */
    @RequestMapping("/repeatCheckResult")
    @ResponseBody
    public ReturnMsg repeatCheckResult(String filePath, String type, String schemeId) throws Exception {
        // Runs the same path check, unzip and .oxx validation as createCheckScheme. Only the final
        // service call differs, and it also takes type and schemeId.
        if (StringUtils.isBlank(filePath)) {
            return ReturnMsg.consFail("请上传比对结果导出数据包");
        }
        if (!isInTempDir(filePath)) {
            return ReturnMsg.consFail("请上传正确的数据包");
        }
        //解压文件
        String descDir = getResourceUnzipPath();
        File parentFile = new File(descDir);
        FileUtils.delQuietly(parentFile);
        // The password literal is the same one createCheckScheme uses, so both endpoints accept
        // the same packages.
        CompressUtils.unZip4j(new File(filePath), descDir, "<zip-password>");
        List<String> oxxList = CheckVerifyUtils.getFiles(descDir);
        if (oxxList.isEmpty()) {
            return ReturnMsg.consFail("未检测到数据文件");
        }
        String oxxPath = oxxList.get(0);  //解压出的oxx路径
        String suffix = oxxPath.substring(oxxPath.lastIndexOf("."));
        if ( ! ".oxx".equals(suffix)) {
            return ReturnMsg.consFail("请上传正确的数据包");
        }
        // type and schemeId are passed to the service exactly as received, without the isKey
        // interpretation used by the export.
        return checkResultExportService.repeatCheckResult(oxxPath, type, schemeId);
    }

    /**
     * Compares with equals on the literal, so a null type gives false instead of throwing.
     */
    private boolean isKey(String type) {
        return "1".equals(type);
    }

    /**
     * Both paths are made canonical, resolving ".." and links, before they are compared. With base
     * .../checkResultExport/temp, ".../temp/pack.zip" passes, while ".../temp/../oxx/x.oxx"
     * becomes .../checkResultExport/oxx/x.oxx and fails, and the base itself fails.
     * Path.startsWith compares whole name elements, so a sibling such as .../tempX does not count
     * as inside.
     */
    private boolean isInTempDir(String filePath) throws IOException {
        File base = new File(getResourceTempPath()).getCanonicalFile();
        File target = new File(filePath).getCanonicalFile();
        return !target.equals(base) && target.toPath().startsWith(base.toPath());
    }

    /**
     * @param filePath
     * @param type          1：关键字比对，其他：比对
     * @param schemeId      关键字比对/比对方案id
     * @param coverList     被覆盖的数据 basicInfoId
     * @param noCoverList   未被覆盖的数据 basicInfoId
     * @return
     * @throws Exception
     */
    @RequestMapping("/importCheckResult")
    @ResponseBody
    public ReturnMsg importCheckResult(String filePath,
                                       String type,
                                       String schemeId,
                                       @RequestParam(value = "coverList") List<String> coverList,
                                       @RequestParam(value = "noCoverList") List<String> noCoverList
    ) throws Exception {
        // Passes the path and both lists straight to the service. coverList and noCoverList are
        // required request parameters, so Spring rejects a request without them before this method
        // runs.
        return checkResultExportService.importCheckResult(filePath, type, schemeId, coverList, noCoverList);
    }

    /**
     * This is the relative folder layout every path helper below builds on. All four constants end
     * with the platform separator, so file names can be appended to them directly.
     */
    private final String checkResultExportPath = "static" + File.separator + "checkResultExport" + File.separator;
    /**
     * Extracted import packages are placed here, and the folder is emptied before each unzip.
     */
    private final String checkResultUnzipPath = checkResultExportPath + "unzip" + File.separator;
    /**
     * The single uploaded zip waits here until createCheckScheme or repeatCheckResult unpacks it.
     */
    private final String checkResultTempPath = checkResultExportPath + "temp" + File.separator;
    /**
     * downloadData writes each .oxx data file here before exportCheckResult zips it and
     * clearOxxFile removes the folder.
     */
    private final String checkResultOxxPath = checkResultExportPath + "oxx" + File.separator;

    /**
     * Writes the document from createDocument as pretty-printed UTF-8 XML to a new timestamped
     * .oxx file in the oxx folder. It returns a map with success and, when that is true, the path,
     * descriptive file name and exported-person count.
     */
    public Map<String, Object> downloadData(List<String> schemeId, List<String> idList, List<String> idBasicIds, Map<String, Object> param, LoginUser user, AtomicInteger atomicIndex, String type)
            throws IllegalArgumentException, IllegalAccessException, UnsupportedEncodingException, FileNotFoundException {
        // A missing key falls back to an empty string. A key present with a null value would fail
        // on toString, which is why exportCheckResult stores "" instead of null.
        String hanhao = param.containsKey("hanhao") ? param.get("hanhao").toString() : "";
        String picihao = param.containsKey("picihao") ? param.get("picihao").toString() : "";
        Writer out = null;
        File dir = null;
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> result = new HashMap<>();
        String dirPath = getResourceOxxPath();
        // The on-disk name is only the current time in the shared no-separator format plus ".oxx".
        // The descriptive name is kept separately in the result map.
        String filePath = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date())+".oxx";
        try {
            //创建文件夹
            dir = new File(dirPath);
            // mkdirs creates the whole missing chain under the class path, so the first export
            // works on a fresh deployment.
            if(!dir.exists()){
                dir.mkdirs();
            }
            OutputFormat format = OutputFormat.createPrettyPrint();
            // The stream charset and the OutputFormat encoding are both UTF-8, so the encoding in
            // the XML declaration matches the bytes written.
            out = new OutputStreamWriter(new FileOutputStream(dirPath+filePath), "UTF-8");
            format.setEncoding("UTF-8");
            XMLWriter writer = new XMLWriter(out,format);
            // createDocument runs while the output file is already open. Exceptions other than
            // IOException, such as IllegalAccessException from attribute copying, leave this
            // method through the finally block without returning a map.
            result = createDocument(schemeId, idList, idBasicIds, hanhao, picihao, param, atomicIndex, type);
            // result.get returns Object, so XMLWriter.write(Object) chooses its output by runtime
            // type, here a dom4j Document.
            writer.write(result.get("document"));
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from opening or writing the file records false. The finally block
            // leaves an existing false flag in place.
            map.put("success", false);
        } finally {
            if (out != null) {
                try {
                    out.close();
                    // success becomes true only when no false flag was recorded and the stream
                    // closed without error. If the stream never opened, the map holds only the
                    // false flag.
                    if (!Boolean.FALSE.equals(map.get("success"))) {
                        map.put("success", true);
                        map.put("path", dirPath+filePath);
                        // filename here is the descriptive name from createDocument, not the
                        // timestamp name used on disk.
                        map.put("filename",result.get("filename"));
                        map.put("count", result.get("count"));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    map.put("success", false);
                }
            }
        }
        return map;
    }

    /**
     * Builds a document whose checkData root holds a head element and a nested checkData element
     * with every data table. The head carries one HeadMsgForCheck as attributes. The method
     * returns the document, the number of basic-info ids exported and a descriptive file name.
     */
    public Map<String, Object> createDocument(List<String> schemeId, List<String> idList, List<String> idBasicIds, String hanhao, String picihao, Map<String, Object> param, AtomicInteger atomicIndex,
                                              String type

    ) throws IllegalArgumentException, IllegalAccessException {
        System.gc();
        // The system version comes from the "version" entry of the mapper's result and is stamped
        // into the head.
        String sysVersion = sysUserMapper.getSysVersionID().get("version").toString();
        Map<String, Object> map = new HashMap<>();
        // 定义文档 创建DOM对象
        Document document = DocumentHelper.createDocument();
        // 定义根结点
        Element root = document.addElement("checkData");
        // 结构部分
        Element head = root.addElement("head");//头部
        // The head records the system version, export type, hanhao, picihao, export time and
        // keyword metadata. keyCheckType, keyCheckDate and batchId are empty strings for
        // comparison exports.
        HeadMsgForCheck headmsg = new HeadMsgForCheck();
        headmsg.setSysVersion(sysVersion);//系统版本
        headmsg.setType(type);  //导出类型
        headmsg.setHanhao(hanhao);
        headmsg.setPicihao(picihao);
        // One yyyyMMddHHmmss timestamp is shared by the head attribute and the descriptive file
        // name, so both name the same moment.
        String exportTime = DateUtils.format(new Date(),"yyyyMMddHHmmss");
        headmsg.setExportTime(exportTime);
        headmsg.setKeyCheckType(param.containsKey("keyCheckType") ? param.get("keyCheckType").toString() : "");
        headmsg.setKeyCheckDate(param.containsKey("keyCheckDate") ? param.get("keyCheckDate").toString() : "");
        headmsg.setBatchId(param.containsKey("batchId") ? param.get("batchId").toString() : "");
        // The name joins hanhao, picihao, a fixed label and the timestamp. For example, hanhao
        // "H1" and picihao "P2" give "H1P2", then the label, then the 14-digit time and ".oxx".
        String filename = hanhao + picihao + "比对结果" + exportTime+".oxx";

        //报告
        Element report = root.addElement("checkData");
        // sjBatchId is always present because exportCheckResult stores "" for keyword exports. In
        // that case getForeignData uses the scheme id instead of this value.
        String batchId = param.get("sjBatchId").toString();
        // The "ybd" flag goes into the person-level parameter map as forSearch. The feedback and
        // tax maps do not carry it.
        Map<String, Object> foreignMap = getForeignData(schemeId, batchId, idBasicIds, type, "ybd");
        // All data tables are filled before the head gets its attributes. Because head was added
        // to the root first, it still comes before the data in the written XML.
        writeForeignData(report, foreignMap);

        List<HeadMsgForCheck> head_list = new ArrayList<>();
        head_list.add(headmsg);
		// DomUtils.addAttributes turns the single-entry list into the head element's content, the
		// same call used for every data table.
		DomUtils.addAttributes(head, head_list);
		map.put("document", document);
        // count is the number of basic-info ids passed in, not the number of rows written to any
        // table.
        map.put("count",idBasicIds.size());
        map.put("filename",filename);
		return map;
    }

    /**
     * Creates one child element per table under report, then fills each one from the matching list
     * in foreignMap. The order of creation, not the order of the fill calls, decides the order of
     * tables in the .oxx file. Element names such as aboradNo and passporno are part of that file
     * format as spelled.
     */
    public void writeForeignData(Element report, Map<String, Object> foreignMap) throws IllegalArgumentException, IllegalAccessException {
        Element basicinfo = report.addElement("basicinfo");//个人基本信息表
        Element feedback = report.addElement("feedback");//反馈信息登记

        Element aboradNo = report.addElement("aboradNo");//因私出国（境）证件情况登记表
        Element abroad = report.addElement("abroad");//因私出国（境）情况登记表

        Element business = report.addElement("business");//投资任职市场主体信息登记
        Element agencyBusiness = report.addElement("agencyBusiness");//代持股市场主体信息登记
        Element stockBusiness = report.addElement("stockBusiness");//被代持股市场主体信息登记

        Element criminal = report.addElement("criminal");//刑事追究登记表
        Element emigrate = report.addElement("emigrate");//申请移居国（境）外信息登记
        Element employ = report.addElement("employ");//在校或兼职情况登记

        Element fund = report.addElement("fund");//基金信息登记表

        Element house = report.addElement("house");//房产情况登记
        Element income = report.addElement("income");//非工资性收入登记
        Element insurance = report.addElement("insurance");//保险信息登记
        Element intermarryFs = report.addElement("intermarryFs");//与外国人、港澳台居民婚姻登记
        Element intermarryHmt = report.addElement("intermarryHmt");//与港澳台居民婚姻登记
        Element marriage = report.addElement("marriage");//婚姻登记
        Element otherMatters = report.addElement("otherMatters");//其他应报告的重大事项登记
        Element abroadMatters = report.addElement("abroadMatters");//其他应报因私出国（境）事项登记
        Element overseasDeposit = report.addElement("overseasDeposit");//境外存款、有价证券
        Element overseasInvest = report.addElement("overseasInvest");//境外投资、进出口情况
        Element passporno = report.addElement("passporno");//因私出国（境）证件使用情况
        Element passport = report.addElement("passport");//因私证件情况登记表
        Element salary = report.addElement("salary");//工资性收入登记
        Element spouse = report.addElement("spouse");//配偶情况
        Element stationedAbroad = report.addElement("stationedAbroad");//配偶及子女定居和驻外情况
        Element stock = report.addElement("stock");//股票信息登记
        Element stockRemark = report.addElement("stockRemark");//股票亏损情况说明

        Element nameListkey = report.addElement("nameListkey");//名单表（关键字）
        Element nameList = report.addElement("nameList");//名单表
        Element compareResultkey = report.addElement("compareResultkey");//比对结果表（关键字）
        Element compareResult = report.addElement("compareResult");//比对结果表
        Element compareResultKeyExt = report.addElement("compareResultKeyExt");//（关键字）比对结果异议表
        Element compareResultKeyOpinion = report.addElement("compareResultKeyOpinion");//（关键字）比对结果主管领导意见
        Element compareResultExt = report.addElement("compareResultExt");//惩处结果异议表
        Element compareResultOpinion = report.addElement("compareResultOpinion");//惩处结果主管领导意见
        Element stateKey = report.addElement("stateKey");//惩处结果表（关键字模型）
        Element state = report.addElement("state");//惩处结果表

        Element fbHouse = report.addElement("fbHouse");//房产情况报告
        Element fbLegal = report.addElement("fbLegal");//法人情况报告
        Element fbManage = report.addElement("fbManage");//专业化管理情况报告
        Element fbInsurance = report.addElement("fbInsurance");//保险经纪情况报告
        Element fbPassport = report.addElement("fbPassport");//因私证件情况报告
        Element fbProblem = report.addElement("fbProblem");//反馈问题清单
        Element fbRecertification = report.addElement("fbRecertification");//重大事项核实报告
        Element fbRecord = report.addElement("fbRecord");//重大事项报告情况
        Element fbShareholder = report.addElement("fbShareholder");//股东出资情况报告
        Element fbSign = report.addElement("fbSign");//签署情况报告
        Element fbStock = report.addElement("fbStock");//股权情况报告
        Element resultSum = report.addElement("resultSum");//不重报结果数据
        Element resultsumRelation = report.addElement("resultsumRelation");//不重报结果对象数据

        Element tax = report.addElement("tax");//委托先导数据
        Element fbTax = report.addElement("fbTax");//委托反馈数据
        Element fbTaxCondition = report.addElement("fbTaxCondition");

        Element bodyStatus = report.addElement("bodyStatus");//身体状况
        Element foreignHonor = report.addElement("foreignHonor");//国（境）外荣誉称号
        Element foreignPublication = report.addElement("foreignPublication");//发表国（境）外学术论文
        Element matterRemark = report.addElement("matterRemark");//重大事项情况说明
        Element overseasHouse = report.addElement("overseasHouse");//海外房产
        Element overseasStock = report.addElement("overseasStock");//海外股票
        Element overseasFund = report.addElement("overseasFund");//海外基金
        Element overseasInsurance = report.addElement("overseasInsurance");//海外保险

        Element fbKj = report.addElement("fbKj");//创投基金股权投资情况填报
        Element fbZc = report.addElement("fbZc");//在册人员情况报告
        Element fbLs = report.addElement("fbLs");//交易代码备案情况规范报告
        Element fbSw = report.addElement("fbSw");//上网行为情况报告
        Element fbSg = report.addElement("fbSg");// 工作人员家庭重大变故情况反馈
        Element fbSb = report.addElement("fbSb");// 工作人员身份变更情况反馈
        Element fbSx = report.addElement("fbSx");// 最新一次《信息隔离墙制度执行承诺书（三）》签署情况反馈
        Element fbMz = report.addElement("fbMz");// 媒体账户、自媒体账户报备情况报告

        // Each key must match the one getForeignData stores, exactly. The casts are unchecked and
        // succeed at run time whatever the element type, so a key or type mismatch only shows up
        // inside DomUtils.
        DomUtils.addAttributes(basicinfo, (List<Object>)foreignMap.get("basicinfo_list"));
        DomUtils.addAttributes(feedback, (List<Object>)foreignMap.get("feedback_list"));

        DomUtils.addAttributes(aboradNo, (List<Object>)foreignMap.get("aboradNo_list"));
        DomUtils.addAttributes(abroad, (List<Object>)foreignMap.get("abroad_list"));

        DomUtils.addAttributes(business, (List<Object>)foreignMap.get("business_list"));
        DomUtils.addAttributes(agencyBusiness, (List<Object>)foreignMap.get("agencyBusiness_list"));
        DomUtils.addAttributes(stockBusiness, (List<Object>)foreignMap.get("stockBusiness_list"));

        DomUtils.addAttributes(criminal, (List<Object>)foreignMap.get("criminal_list"));
        DomUtils.addAttributes(emigrate, (List<Object>)foreignMap.get("emigrate_list"));
        DomUtils.addAttributes(employ, (List<Object>)foreignMap.get("employ_list"));

        DomUtils.addAttributes(fund, (List<Object>)foreignMap.get("fund_list"));

        DomUtils.addAttributes(house, (List<Object>)foreignMap.get("house_list"));
        DomUtils.addAttributes(income, (List<Object>)foreignMap.get("income_list"));
        DomUtils.addAttributes(insurance, (List<Object>)foreignMap.get("insurance_list"));
        DomUtils.addAttributes(intermarryFs, (List<Object>)foreignMap.get("intermarryFs_list"));
        DomUtils.addAttributes(intermarryHmt, (List<Object>)foreignMap.get("intermarryHmt_list"));
        DomUtils.addAttributes(marriage, (List<Object>)foreignMap.get("marriage_list"));
        DomUtils.addAttributes(otherMatters, (List<Object>)foreignMap.get("otherMatters_list"));
        DomUtils.addAttributes(abroadMatters, (List<Object>)foreignMap.get("abroadMatters_list"));
        DomUtils.addAttributes(overseasDeposit, (List<Object>)foreignMap.get("overseasDeposit_list"));
        DomUtils.addAttributes(overseasInvest, (List<Object>)foreignMap.get("overseasInvest_list"));
        DomUtils.addAttributes(passporno, (List<Object>)foreignMap.get("passporno_list"));
        DomUtils.addAttributes(passport, (List<Object>)foreignMap.get("passport_list"));
        DomUtils.addAttributes(salary, (List<Object>)foreignMap.get("salary_list"));
        DomUtils.addAttributes(spouse, (List<Object>)foreignMap.get("spouse_list"));
        DomUtils.addAttributes(stationedAbroad, (List<Object>)foreignMap.get("stationedAbroad_list"));
        DomUtils.addAttributes(stock, (List<Object>)foreignMap.get("stock_list"));
        DomUtils.addAttributes(stockRemark, (List<Object>)foreignMap.get("stockRemark_list"));

        // For a given export, only one side of each pair has rows: nameListkey or nameList,
        // compareResultkey or compareResult, the Key or plain ext and opinion tables, and stateKey
        // or state. The other side receives an empty list.
        DomUtils.addAttributes(nameListkey, (List<Object>) foreignMap.get("nameListkey_list"));
        DomUtils.addAttributes(nameList, (List<Object>) foreignMap.get("nameList_list"));
        DomUtils.addAttributes(compareResultkey, (List<Object>) foreignMap.get("compareResultkey_list"));
        DomUtils.addAttributes(compareResult, (List<Object>) foreignMap.get("compareResult_list"));

        DomUtils.addAttributes(compareResultKeyExt, (List<Object>) foreignMap.get("compareResultKeyExt_list"));
        DomUtils.addAttributes(compareResultKeyOpinion, (List<Object>) foreignMap.get("compareResultKeyOpinion_list"));
        DomUtils.addAttributes(compareResultExt, (List<Object>) foreignMap.get("compareResultExt_list"));
        DomUtils.addAttributes(compareResultOpinion, (List<Object>) foreignMap.get("compareResultOpinion_list"));

        DomUtils.addAttributes(stateKey, (List<Object>) foreignMap.get("stateKey_list"));
        DomUtils.addAttributes(state, (List<Object>) foreignMap.get("state_list"));

        DomUtils.addAttributes(fbHouse, (List<Object>) foreignMap.get("fbHouse_list"));
        DomUtils.addAttributes(fbLegal, (List<Object>) foreignMap.get("fbLegal_list"));
        DomUtils.addAttributes(fbManage, (List<Object>) foreignMap.get("fbManage_list"));
        DomUtils.addAttributes(fbInsurance, (List<Object>) foreignMap.get("fbInsurance_list"));
        DomUtils.addAttributes(fbPassport, (List<Object>) foreignMap.get("fbPassport_list"));
        DomUtils.addAttributes(fbProblem, (List<Object>) foreignMap.get("fbProblem_list"));
        DomUtils.addAttributes(fbRecertification, (List<Object>) foreignMap.get("fbRecertification_list"));
        DomUtils.addAttributes(fbRecord, (List<Object>) foreignMap.get("fbRecord_list"));
        DomUtils.addAttributes(fbShareholder, (List<Object>) foreignMap.get("fbShareholder_list"));
        DomUtils.addAttributes(fbSign, (List<Object>) foreignMap.get("fbSign_list"));
        DomUtils.addAttributes(fbStock, (List<Object>) foreignMap.get("fbStock_list"));
        DomUtils.addAttributes(resultSum, (List<Object>) foreignMap.get("resultSum_list"));
        DomUtils.addAttributes(resultsumRelation, (List<Object>) foreignMap.get("resultsumRelation_list"));

        DomUtils.addAttributes(tax, (List<Object>) foreignMap.get("tax_list"));
        DomUtils.addAttributes(fbTax, (List<Object>) foreignMap.get("fbTax_list"));
        DomUtils.addAttributes(fbTaxCondition, (List<Object>) foreignMap.get("fbTaxCondition_list"));

        // From here on the keys use a List suffix instead of _list, matching the second naming
        // style in getForeignData. A suffix mismatch would pass null to DomUtils.
        DomUtils.addAttributes(bodyStatus, (List<Object>) foreignMap.get("bodyStatusList"));
        DomUtils.addAttributes(foreignHonor, (List<Object>) foreignMap.get("foreignHonorList"));
        DomUtils.addAttributes(foreignPublication, (List<Object>) foreignMap.get("foreignPublicationList"));
        DomUtils.addAttributes(matterRemark, (List<Object>) foreignMap.get("matterRemarkList"));
        DomUtils.addAttributes(overseasHouse, (List<Object>) foreignMap.get("overseasHouseList"));
        DomUtils.addAttributes(overseasStock, (List<Object>) foreignMap.get("overseasStockList"));
        DomUtils.addAttributes(overseasFund, (List<Object>) foreignMap.get("overseasFundList"));
        DomUtils.addAttributes(overseasInsurance, (List<Object>) foreignMap.get("overseasInsuranceList"));

        DomUtils.addAttributes(fbKj, (List<Object>) foreignMap.get("fbKjList"));
        DomUtils.addAttributes(fbZc, (List<Object>) foreignMap.get("fbZcList"));
        DomUtils.addAttributes(fbLs, (List<Object>) foreignMap.get("fbLsList"));
        DomUtils.addAttributes(fbSw, (List<Object>) foreignMap.get("fbSwList"));
        DomUtils.addAttributes(fbSg, (List<Object>) foreignMap.get("fbSgList"));
        DomUtils.addAttributes(fbSb, (List<Object>) foreignMap.get("fbSbList"));
        DomUtils.addAttributes(fbSx, (List<Object>) foreignMap.get("fbSxList"));
        DomUtils.addAttributes(fbMz, (List<Object>) foreignMap.get("fbMzList"));
    }

    /**
     * Runs every query for one export and returns the lists keyed by the names writeForeignData
     * reads. Three maps are used: param for person-level tables, fbParam for feedback, and
     * taxParam for the tax tables. param is changed along the way. Later queries also see
     * nameIdsForCheckExport, and the relation query also sees resultSumTempList, so moving a query
     * changes its filter.
     */
    public Map<String, Object> getForeignData(List<String> schemeId, String batchId, List<String> basicIds, String type, String searchFlag) {
        try {
            //报告表
            Map<String, Object> param = new HashMap<>();
            // idsForCheckExport limits the param-based queries to the exported basic-info ids.
            // forSearch carries the caller's flag.
            param.put("idsForCheckExport", basicIds);
            param.put("forSearch", searchFlag);
            // For keyword exports schemeId holds a single string. For comparison exports it holds
            // the whole list built from the name-list rows, which may repeat.
            if (isKey(type)) {
                //关键字比对
                param.put("schemeId", schemeId.get(0));
            } else {
                //比对
                param.put("schemeId", schemeId);
            }
            List<CheckBasicinfoDO> basicinfo_list = checkBasicinfoService.list(param);//个人基本信息表
            Map<String, Object> fbParam = new HashMap<>();
            // Feedback is keyed by fid, which holds the keyword scheme id or the comparison batch
            // id (sjBatchId), never the person ids.
            if (isKey(type)) {
                //关键字比对
                fbParam.put("fid", schemeId.get(0));
            } else {
                //比对
                fbParam.put("fid", batchId);
            }
            List<CheckFeedbackDO> feedback_list = checkFeedbackService.list(fbParam);//反馈信息登记

            List<CheckAbroadNoDO> aboradNo_list = checkAbroadNoService.list(param);//因私出国（境）证件情况登记表
            List<CheckAbroadDO> abroad_list = checkAbroadService.list(param);//因私出国（境）情况登记表

            List<CheckBusinessDO> business_list = checkBusinessService.list(param);//投资任职市场主体信息登记
            // The agency-held and held-stock lists come from the business service's extra methods,
            // using the same param map as the main business list.
            List<CheckAgencyBusiness> agencyBusiness_list = checkBusinessService.agencyBusinessList(param);//代持股市场主体信息登记
            List<CheckStockBusiness> stockBusiness_list = checkBusinessService.stockBusinessList(param);//被代持股市场主体信息登记

            List<CheckCriminalDO> criminal_list = checkCriminalService.list(param);//刑事追究登记表
            List<CheckEmigrateDO> emigrate_list = checkEmigrateService.list(param);//申请移居国（境）外信息登记
            List<CheckEmployDO> employ_list = checkEmployService.list(param);//在校或兼职情况登记

            List<CheckFundDO> fund_list = checkFundService.list(param);//基金信息登记表

            List<CheckHouseDO> house_list = checkHouseService.list(param);//房产情况登记
            List<CheckIncomeDO> income_list = checkIncomeService.list(param);//非工资性收入登记
            List<CheckInsuranceDO> insurance_list = checkInsuranceService.list(param);//保险信息登记
            List<CheckIntermarryFsDO> intermarryFs_list = checkIntermarryFsService.list(param);//与外国人、港澳台居民婚姻登记
            List<CheckIntermarryHmtDO> intermarryHmt_list = checkIntermarryHmtService.list(param);//与港澳台居民婚姻登记
            List<CheckMarriageDO> marriage_list = checkMarriageService.list(param);//婚姻登记
            List<CheckOtherMattersDO> otherMatters_list = checkOtherMattersService.list(param);//其他应报告的重大事项登记
            List<CheckAbroadMattersDO> abroadMatters_list = checkAbroadMattersService.list(param);//其他应报因私出国（境）事项登记
            List<CheckOverseasDepositDO> overseasDeposit_list = checkOverseasDepositService.list(param);//境外存款、有价证券
            List<CheckOverseasInvestDO> overseasInvest_list = checkOverseasInvestService.list(param);//境外投资、进出口情况
            List<CheckPassportNoDO> passporno_list = checkPassportNoService.list(param);//因私出国（境）证件使用情况
            List<CheckPassportDO> passport_list = checkPassportService.list(param);//因私证件情况登记表
            List<CheckSalaryDO> salary_list = checkSalaryService.list(param);//工资性收入登记
            List<CheckSpouseDO> spouse_list = checkSpouseService.list(param);//配偶情况
            List<CheckStationedAbroadDO> stationedAbroad_list = checkStationedAbroadService.list(param);//配偶及子女定居和驻外情况
            List<CheckStockDO> stock_list = checkStockService.list(param);//股票信息登记

            List<CheckBodyStatusPojo> bodyStatusList = checkBodyStatusService.list(param); //身体状况
            List<CheckForeignHonorPojo> foreignHonorList = checkForeignHonorService.list(param); //国(境)外荣誉称号
            List<CheckForeignPublicationPojo> foreignPublicationList = checkForeignPublicationService.list(param); //发表国(境)外学术论文
            List<CheckMatterRemarkPojo> matterRemarkList = checkMatterRemarkService.list(param); //重大事项情况说明
            List<CheckOverseasHousePojo> overseasHouseList = checkOverseasHouseService.list(param); //海外房产
            List<CheckOverseasStockPojo> overseasStockList = checkOverseasStockService.list(param); //海外股票
            List<CheckOverseasFundPojo> overseasFundList = checkOverseasFundService.list(param); //海外基金
            List<CheckOverseasInsurancePojo> overseasInsuranceList = checkOverseasInsuranceService.list(param); //海外保险

            List<CheckStockRemarkDO> stockRemark_list = checkStockRemarkService.list(param);//股票亏损说明表

            //先导数据
            Map<String, Object> taxParam = new HashMap<>();
            // For comparison exports the tax tables store the batch id under the schemeId key, so
            // that key name does not mean a scheme id here.
            if (isKey(type)) {
                taxParam.put("schemeId", schemeId.get(0));
            } else {
                taxParam.put("schemeId", batchId);
            }
            List<CheckTaxDto> tax_list = checkTaxService.list(taxParam);
            List<CheckFbTaxDto> fbTax_list = checkFbTaxService.list(taxParam);
            List<CheckFbTaxConditionDto> fbTaxCondition_list = checkFbTaxConditionService.list(taxParam);

            //名单
            List<String> nameListIds = new ArrayList<>();
            // Lists for the side not being exported stay as empty ArrayLists, so writeForeignData
            // always finds a non-null list under every key.
            List<CheckNameListKeyDO> nameListkey_list = new ArrayList<>();//名单表
            List<CheckNameListDO> nameList_list = new ArrayList<>();//名单表
            //比对结果
            List<CheckCompareResultKeyDO> compareResultkey_list = new ArrayList<>();
            List<CheckCompareResultDO> compareResult_list = new ArrayList<>();

            //（关键字）异议
            List<CheckCompareResultKeyExtDO> compareResultKeyExt_list = new ArrayList<>();
            //（关键字）主管领导意见表
            List<CheckCompareResultKeyOpinionDO> compareResultKeyOpinion_list = new ArrayList<>();

            //异议
            List<CheckCompareResultExtDO> compareResultExt_list = new ArrayList<>();
            //主管领导意见表
            List<CheckCompareResultOpinionDO> compareResultOpinion_list = new ArrayList<>();

            //惩处结果表（关键字模型）
            List<CheckStateKeyDO> stateKey_list = new ArrayList<>();
            //惩处结果表
            List<CheckStateDO> state_list = new ArrayList<>();

            // The name list is queried first so its row ids can be added to param as
            // nameIdsForCheckExport before the comparison-result queries run.
            if (isKey(type)) {
                //名单表（关键字模型）
                nameListkey_list = checkNameListKeyService.list(param);//名单表
                // nameListIds is effectively final, which lets the lambda append to it. It stays
                // empty if the name-list query returns no rows.
                nameListkey_list.forEach(e1 -> nameListIds.add(e1.getId()));

                //惩处结果表（关键字模型）
                stateKey_list = checkStateKeyService.list(param);

                //比对结果表（关键字模型）
                param.put("nameIdsForCheckExport", nameListIds);
                // compareResultkey and the two Key ext and opinion queries see
                // nameIdsForCheckExport. stateKey was queried just before that entry was added,
                // unlike state in the comparison branch.
                compareResultkey_list = checkCompareResultKeyService.list(param);
                for (CheckCompareResultKeyDO dto : compareResultkey_list) {
                    // FormatUtils.handleLineBreakForExport converts line breaks in the total and
                    // record text before the rows become XML attributes. The setters change the
                    // fetched objects themselves.
                    dto.setTotalContent(FormatUtils.handleLineBreakForExport(dto.getTotalContent()));
                    dto.setRecordContent(FormatUtils.handleLineBreakForExport(dto.getRecordContent()));
                }
                //（关键字）异议
                compareResultKeyExt_list = checkCompareResultKeyExtService.list(param);
                //（关键字）主管领导意见表
                compareResultKeyOpinion_list = checkCompareResultKeyOpinionService.list(param);

            } else {
                //名单表
                nameList_list = checkNameListService.list(param);
                // In the comparison branch the filter is added right after the name list, so the
                // compareResult, state, ext and opinion queries all see it.
                nameList_list.forEach(e1 -> nameListIds.add(e1.getId()));

                param.put("nameIdsForCheckExport", nameListIds);

                //比对结果表
                compareResult_list = checkCompareResultService.list(param);
                for (CheckCompareResultDO dto : compareResult_list) {
                    dto.setTotalContent(FormatUtils.handleLineBreakForExport(dto.getTotalContent()));
                    dto.setRecordContent(FormatUtils.handleLineBreakForExport(dto.getRecordContent()));
                }

                //惩处结果表
                state_list = checkStateService.list(param);
                //异议
                compareResultExt_list = checkCompareResultExtService.list(param);
                //主管领导意见表
                compareResultOpinion_list = checkCompareResultOpinionService.list(param);
            }

            // From here every query receives param with nameIdsForCheckExport included, for either
            // export type.
            List<CheckFbHouseDO> fbHouse_list = checkFbHouseService.list(param);//房产情况报告
            List<CheckFbLegalPersonDO> fbLegal_list = checkFbLegalPersonService.list(param);//法人情况报告
            List<CheckFbManageDO> fbManage_list = checkFbManageService.list(param);//专业化管理情况报告
            List<CheckFbInsuranceDO> fbInsurance_list = checkFbInsuranceService.list(param);//保险经纪情况报告
            List<CheckFbPassportDO> fbPassport_list = checkFbPassportService.list(param);//因私证件情况报告
            List<CheckFbProblemDO> fbProblem_list = checkFbProblemService.list(param);//反馈问题清单
            List<CheckFbRecertificationDO> fbRecertification_list = checkFbRecertificationService.list(param);//重大事项核实报告
            List<CheckFbRecordDO> fbRecord_list = checkFbRecordService.list(param);//重大事项报告情况
            List<CheckFbShareholderDO> fbShareholder_list = checkFbShareholderService.list(param);//股东出资情况报告
            List<CheckFbSignDO> fbSign_list = checkFbSignService.list(param);//签署情况报告
            List<CheckFbStockDO> fbStock_list = checkFbStockService.list(param);//股权情况报告

            List<CheckFbKjPojo> fbKjList = checkFbKjService.list(param);//创投基金股权投资情况填报
            List<CheckFbZcPojo> fbZcList = checkFbZcService.list(param);//在册人员情况报告
            List<CheckFbLsPojo> fbLsList = checkFbLsService.list(param);//交易代码备案情况规范报告
            List<CheckFbSwPojo> fbSwList = checkFbSwService.list(param);//上网行为情况报告
            List<CheckFbSgPojo> fbSgList = checkFbSgService.list(param);//工作人员家庭重大变故情况反馈表
            List<CheckFbSbPojo> fbSbList = checkFbSbService.list(param);//工作人员身份变更情况反馈表
            List<CheckFbSxPojo> fbSxList = checkFbSxService.list(param);//最新一次《信息隔离墙制度执行承诺书（三）》签署情况反馈
            List<CheckFbMzPojo> fbMzList = checkFbMzService.list(param);//媒体账户、自媒体账户报备情况报告

            // Result-sum rows are read first because their ids decide whether the relation query
            // runs and which rows it returns.
            List<CheckResultSumDO> resultSum_list = checkResultSumService.list(param);//不重报结果情况登记表
            List<String> resultSumTempList = new ArrayList<>();
            resultSum_list.forEach(e1 -> resultSumTempList.add(e1.getId()));
            List<CheckResultSumRelationDO> resultsumRelation_list;//不重报结果情况登记表对象信息
            // With no result-sum rows the relation query is skipped and an empty list is stored,
            // so the query never runs with an empty id list.
            if (resultSumTempList != null && resultSumTempList.size() > 0) {
                // resultSumTempList stays in param, but nothing after this point in the method
                // uses param again.
                param.put("resultSumTempList", resultSumTempList);
                resultsumRelation_list = checkResultSumRelationService.list(param);
            } else {
                resultsumRelation_list = new ArrayList<>();
            }

            // Every list fetched above is stored under the key writeForeignData reads. Adding a
            // table means adding a query and a key here, plus an element and a fill call in
            // writeForeignData.
            Map<String, Object> foreignDataMap = new HashMap<>();

            foreignDataMap.put("basicinfo_list", basicinfo_list);
            foreignDataMap.put("feedback_list", feedback_list);

            foreignDataMap.put("aboradNo_list", aboradNo_list);
            foreignDataMap.put("abroad_list", abroad_list);

            foreignDataMap.put("business_list", business_list);
            foreignDataMap.put("agencyBusiness_list", agencyBusiness_list);
            foreignDataMap.put("stockBusiness_list", stockBusiness_list);

            foreignDataMap.put("criminal_list", criminal_list);
            foreignDataMap.put("emigrate_list", emigrate_list);
            foreignDataMap.put("employ_list", employ_list);

            foreignDataMap.put("fund_list", fund_list);

            foreignDataMap.put("house_list", house_list);
            foreignDataMap.put("income_list", income_list);
            foreignDataMap.put("insurance_list", insurance_list);
            foreignDataMap.put("intermarryFs_list", intermarryFs_list);
            foreignDataMap.put("intermarryHmt_list", intermarryHmt_list);
            foreignDataMap.put("marriage_list", marriage_list);
            foreignDataMap.put("otherMatters_list", otherMatters_list);
            foreignDataMap.put("abroadMatters_list", abroadMatters_list);
            foreignDataMap.put("overseasDeposit_list", overseasDeposit_list);
            foreignDataMap.put("overseasInvest_list", overseasInvest_list);
            foreignDataMap.put("passporno_list", passporno_list);
            foreignDataMap.put("passport_list", passport_list);
            foreignDataMap.put("salary_list", salary_list);
            foreignDataMap.put("spouse_list", spouse_list);
            foreignDataMap.put("stationedAbroad_list", stationedAbroad_list);
            foreignDataMap.put("stock_list", stock_list);
            foreignDataMap.put("stockRemark_list", stockRemark_list);

            foreignDataMap.put("nameListkey_list", nameListkey_list);//名单表
            foreignDataMap.put("nameList_list", nameList_list);//名单表
            foreignDataMap.put("compareResultkey_list", compareResultkey_list);//比对结果表
            foreignDataMap.put("compareResult_list", compareResult_list);//比对结果表

            foreignDataMap.put("compareResultKeyExt_list", compareResultKeyExt_list);//（关键字）异议表
            foreignDataMap.put("compareResultKeyOpinion_list", compareResultKeyOpinion_list);//（关键字）主管领导意见表
            foreignDataMap.put("compareResultExt_list", compareResultExt_list);//异议表
            foreignDataMap.put("compareResultOpinion_list", compareResultOpinion_list);//主管领导意见表

            foreignDataMap.put("stateKey_list", stateKey_list);//惩处结果表（关键字模型）
            foreignDataMap.put("state_list", state_list);//惩处结果表
            foreignDataMap.put("fbHouse_list", fbHouse_list);//房产情况报告
            foreignDataMap.put("fbLegal_list", fbLegal_list);//法人情况报告
            foreignDataMap.put("fbManage_list", fbManage_list);//专业化管理情况报告
            foreignDataMap.put("fbInsurance_list", fbInsurance_list);//保险经纪情况报告
            foreignDataMap.put("fbPassport_list", fbPassport_list);//因私证件情况报告
            foreignDataMap.put("fbProblem_list", fbProblem_list);//反馈问题清单
            foreignDataMap.put("fbRecertification_list", fbRecertification_list);//重大事项核实报告
            foreignDataMap.put("fbRecord_list", fbRecord_list);//重大事项报告情况
            foreignDataMap.put("fbShareholder_list", fbShareholder_list);//股东出资情况报告
            foreignDataMap.put("fbSign_list", fbSign_list);//签署情况报告
            foreignDataMap.put("fbStock_list", fbStock_list);//股权情况报告

            foreignDataMap.put("resultSum_list", resultSum_list);//不重报结果情况登记表
            foreignDataMap.put("resultsumRelation_list", resultsumRelation_list);//不重报结果情况登记表对象信息

            foreignDataMap.put("tax_list", tax_list); //委托先导数据
            foreignDataMap.put("fbTax_list", fbTax_list); //委托反馈数据
            foreignDataMap.put("fbTaxCondition_list", fbTaxCondition_list); //委托反馈数据

            foreignDataMap.put("bodyStatusList", bodyStatusList); //身体状况
            foreignDataMap.put("foreignHonorList", foreignHonorList); //国(境)外荣誉称号
            foreignDataMap.put("foreignPublicationList", foreignPublicationList); //发表国(境)外学术论文
            foreignDataMap.put("matterRemarkList", matterRemarkList); //重大事项情况说明
            foreignDataMap.put("overseasHouseList", overseasHouseList); //海外房产
            foreignDataMap.put("overseasStockList", overseasStockList); //海外股票
            foreignDataMap.put("overseasFundList", overseasFundList); //海外基金
            foreignDataMap.put("overseasInsuranceList", overseasInsuranceList); //海外保险

            foreignDataMap.put("fbKjList", fbKjList);//创投基金股权投资情况填报
            foreignDataMap.put("fbZcList", fbZcList);//在册人员情况报告
            foreignDataMap.put("fbLsList", fbLsList);//交易代码备案情况规范报告
            foreignDataMap.put("fbSwList", fbSwList);//上网行为情况报告
            foreignDataMap.put("fbSgList", fbSgList);// 工作人员家庭重大变故情况反馈表
            foreignDataMap.put("fbSbList", fbSbList);// 工作人员身份变更情况反馈表
            foreignDataMap.put("fbSxList", fbSxList);// 最新一次《信息隔离墙制度执行承诺书（三）》签署情况反馈
            foreignDataMap.put("fbMzList", fbMzList);// 媒体账户、自媒体账户报备情况报告

            return foreignDataMap;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * URL-decodes a path as UTF-8, so percent sequences such as %20 in the class path become real
     * characters. URLDecoder also turns a plus sign into a space.
     */
    private String decode(String path) throws UnsupportedEncodingException {
        return URLDecoder.decode(path,"utf-8");
    }


    /**
     * 获取导出服务器部署路径
     * @param fileName
     * @return
     * @throws UnsupportedEncodingException
     */
    public String getExportPath(String fileName) throws UnsupportedEncodingException {
        // Returns the relative web path of an export file, for example static/checkResultExport/
        // followed by the zip name, using the platform separator. exportCheckResult returns this
        // as the download path.
        return decode(checkResultExportPath + fileName);
    }

    /**
     * 获取解压服务器部署路径
     * @return
     * @throws UnsupportedEncodingException
     */
    public String getUnzipPath() throws UnsupportedEncodingException {
        // Relative counterpart of getResourceUnzipPath, without the class-path prefix.
        return decode(checkResultUnzipPath);
    }

    /**
     * 获取oxx服务器部署路径
     * @return
     * @throws UnsupportedEncodingException
     */
    public String getOxxPath() throws UnsupportedEncodingException {
        return decode(checkResultOxxPath);
    }

    /**
     * 获取导出项目路径
     * @param fileName
     * @return
     * @throws FileNotFoundException
     * @throws UnsupportedEncodingException
     */
    public String getResourceExportPath(String fileName) throws FileNotFoundException, UnsupportedEncodingException {
        // Builds an absolute path from the class path, a separator, the export folder and the file
        // name. An empty fileName yields the folder itself with a trailing separator.
        return decode(PathUtils.getClassPath()+File.separator+(checkResultExportPath+fileName));

    }

    /**
     * 获取解压项目路径
     * @return
     * @throws FileNotFoundException
     * @throws UnsupportedEncodingException
     */
    public String getResourceUnzipPath() throws FileNotFoundException, UnsupportedEncodingException {
        // Absolute unzip folder, which import handlers empty before extracting a package into it.
        return decode(PathUtils.getClassPath()+File.separator+(checkResultUnzipPath));

    }

    /**
     * 获取oxx项目路径
     * @return
     * @throws FileNotFoundException
     * @throws UnsupportedEncodingException
     */
    public String getResourceOxxPath() throws FileNotFoundException, UnsupportedEncodingException {
        // Absolute oxx folder, where downloadData creates the folder if needed and writes the data
        // file.
        return decode(PathUtils.getClassPath()+File.separator+(checkResultOxxPath));

    }

    /**
     * 获取临时文件服务器部署路径
     * @return
     * @throws UnsupportedEncodingException
     */
    public String getTempPath() throws UnsupportedEncodingException {
        // Relative counterpart of getResourceTempPath, without the class-path prefix.
        return decode(checkResultTempPath);
    }

    /**
     * 获取临时文件项目路径
     * @return
     * @throws FileNotFoundException
     * @throws UnsupportedEncodingException
     */
    public String getResourceTempPath() throws FileNotFoundException, UnsupportedEncodingException {
        // Absolute temp folder, used both as the upload target and as the base that isInTempDir
        // checks paths against.
        return decode(PathUtils.getClassPath()+File.separator+(checkResultTempPath));

    }

    /**
     * 清空压缩包
     * @param file
     */
    public void clearZipFile(File file) {
        // Creates the export folder if it is missing, using mkdir, which makes one level only.
        // Otherwise it deletes zip files directly inside the folder and keeps subfolders and other
        // files.
        if(!file.exists()){
            file.mkdir();
        }else{
            //文件夹不为空则清空对应文件夹下的压缩包
            for(File t : file.listFiles()) {
                // The extension test is case-sensitive, so a file named "a.ZIP" is kept.
                if(!t.isDirectory() && ".zip".equals(t.getName().substring(t.getName().lastIndexOf(".")))) {
                    FileUtils.delQuietly(t);
                }
            }
        }
    }

    /**
     * 清空.oxx文件
     * @param file
     */
    public void clearOxxFile(File file) {
        // Works one level down the export folder. Each subfolder has its direct entries deleted
        // and then the folder itself, which removes the unzip, temp and oxx work folders. Loose
        // .oxx files are deleted too, while zip files stay for download. An uploaded package still
        // waiting in temp is removed by any export.
        for(File dir : file.listFiles()) {
            if(dir.isDirectory()) {
                File[] files = dir.listFiles();
                for(File f : files) {
                    FileUtils.delQuietly(f);
                }
                // FileUtils.delQuietly is applied to the folder only after its direct entries have
                // been passed to it.
                FileUtils.delQuietly(dir);
            } else if( ! dir.isDirectory() && ".oxx".equals(dir.getName().substring(dir.getName().lastIndexOf(".")))) {
                FileUtils.delQuietly(dir);
            }
        }
    }

}
