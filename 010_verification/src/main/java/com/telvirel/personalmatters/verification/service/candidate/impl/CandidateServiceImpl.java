/*
 * Serves the verification candidate list: it pages and counts candidates, adds a unit name,
 * translated codes, a joined condition text and the history of earlier verification results to
 * each row, and writes the same rows into an Excel template for download. rollResult turns
 * selected candidates into validation results only after every one passes the completeness and
 * same-year checks, then deletes the candidates. convertDataCalling groups candidates by data
 * calling and publishes a basicinfo-to-candidate id map on ValidationBasicinfoDto;
 * getKeyPersonList and the deprecated doKeyScheme call it first, then choose the t_i_ table set
 * for data calling "0" and the t_sta_ set for any other value. getRelationData builds each
 * reporter's family view with check states and regions, while the private doKeyScheme copies a
 * reporter's whole declaration into the check tables under new ids.
 */
package com.telvirel.personalmatters.verification.service.candidate.impl;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.mapper.CheckAboradNoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.aborad.pojo.CheckAboradNoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.mapper.CheckAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.abroad.pojo.CheckAbroadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.mapper.CheckBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.basicinfo.pojo.CheckBasicinfoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.batch.mapper.CheckBatchMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.mapper.CheckBodyStatusMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.pojo.CheckBodyStatusPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.mapper.CheckBusinessMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckAgencyBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckBusinessPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckStockBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.mapper.CheckCriminalMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.criminal.pojo.CheckCriminalPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.mapper.CheckEmigrateMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.emigrate.pojo.CheckEmigratePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.mapper.CheckEmployMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.employ.pojo.CheckEmployPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.mapper.CheckForeignHonorMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.pojo.CheckForeignHonorPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.mapper.CheckForeignPublicationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.pojo.CheckForeignPublicationPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.mapper.CheckFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fund.pojo.CheckFundPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.mapper.CheckHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.house.pojo.CheckHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.income.mapper.CheckIncomeMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.income.pojo.CheckIncomePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.mapper.CheckInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.insurance.pojo.CheckInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.mapper.CheckIntermarryFsMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.mapper.CheckIntermarryHmtMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.pojo.CheckIntermarryFsPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.intermarry.pojo.CheckIntermarryHmtPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.mapper.CheckMarriageMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.marriage.pojo.CheckMarriagePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.mapper.CheckMatterRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.pojo.CheckMatterRemarkPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.pojo.CheckNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper.CheckAbroadMattersMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.mapper.CheckOtherMattersMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckAbroadMattersPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckDulyNoMatter;
import com.telvirel.personalmatters.checkverify.domain.checkkey.other.pojo.CheckOtherMattersPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper.CheckOverseasDepositMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.mapper.CheckOverseasInvestMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo.CheckOverseasDepositPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseas.pojo.CheckOverseasInvestPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.mapper.CheckOverseasFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.pojo.CheckOverseasFundPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.mapper.CheckOverseasHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.pojo.CheckOverseasHousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.mapper.CheckOverseasInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.pojo.CheckOverseasInsurancePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.mapper.CheckOverseasStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.pojo.CheckOverseasStockPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.mapper.CheckPasspornoMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passporno.pojo.CheckPasspornoPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.mapper.CheckPassportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.passport.pojo.CheckPassportPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.salary.mapper.CheckSalaryMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.salary.pojo.CheckSalaryPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.dto.CheckSchemeKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.mapper.CheckSchemeKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.mapper.CheckSpouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.spouse.pojo.CheckSpousePojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.mapper.CheckStateKeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.state.pojo.CheckStateKeyPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.mapper.CheckStationedAbroadMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stationed.pojo.CheckStationedAbroadPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.mapper.CheckStockRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo.CheckStockPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.stock.pojo.CheckStockRemarkPojo;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.mapper.CheckSystemSetupMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.system.pojo.CheckSystemSetupPojo;
import com.telvirel.personalmatters.checkverify.util.CheckOtherMattersHandler;
import com.telvirel.personalmatters.checkverify.util.CheckVerifyUtils;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.IdentitycardUtil;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.verification.DataProcess;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.api.util.BeanTools;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.TranslateExcelUtil;
import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.BasicInfoDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.CandidateDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.CandidateStrDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.PageParamsDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.ValidationBasicinfoDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.ValidationCandidateDto;
import com.telvirel.personalmatters.verification.domain.candidate.mapper.CandidateMapper;
import com.telvirel.personalmatters.verification.domain.candidate.mapper.ValidationCandidatePojoMapper;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationCandidatePojo;
import com.telvirel.personalmatters.verification.domain.result.dto.ValidationResultDto;
import com.telvirel.personalmatters.verification.domain.result.mapper.ValidationResultPojoMapper;
import com.telvirel.personalmatters.verification.domain.result.pojo.ValidationResultPojo;
import com.telvirel.personalmatters.verification.service.candidate.CandidateService;
import com.telvirel.personalmatters.verification.service.result.ValidationResultService;
import com.telvirel.personalmatters.verification.service.util.CheckNullUtil;
import com.telvirel.personalmatters.verification.service.util.DataDealUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean whose instance fields are only injected mappers and services, so per-call
 * data lives in local maps and lists. The one exception is the map that convertDataCalling hands
 * to the static ValidationBasicinfoDto.setMap.
 */
@Service
public class CandidateServiceImpl implements CandidateService {

    private static final Logger log = LoggerFactory.getLogger(CandidateServiceImpl.class);

    @Autowired
    private CheckStateKeyMapper checkStateKeyMapper;

    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;

    @Autowired
    private CheckSpouseMapper checkSpouseMapper;

    @Autowired
    private CheckOtherMattersMapper checkOtherMattersMapper;

    @Autowired
    private CheckBasicinfoMapper checkBasicinfoMapper;

    @Autowired
    private CheckBusinessMapper checkBusinessMapper;

    @Autowired
    private CheckHouseMapper checkHouseMapper;

    @Autowired
    private CheckPassportMapper checkPassportMapper;

    @Autowired
    private CheckFundMapper checkFundMapper;

    @Autowired
    private CheckInsuranceMapper checkInsuranceMapper;

    @Autowired
    private CheckEmigrateMapper checkEmigrateMapper;

    @Autowired
    private CheckStockMapper checkStockMapper;

    @Autowired
    private CheckPasspornoMapper checkPasspornoMapper;

    @Autowired
    private CheckAbroadMapper checkAbroadMapper;

    @Autowired
    private CheckStockRemarkMapper checkStockRemarkMapper;

    @Autowired
    private CheckStationedAbroadMapper checkStationedAbroadMapper;

    @Autowired
    private CheckAboradNoMapper checkAboradNoMapper;

    /**
     * Supplies the per-unit, per-year setup whose default address fills every region that the
     * region lookups do not return.
     */
    @Autowired
    private CheckSystemSetupMapper checkSystemSetupMapper;

    @Autowired
    private CheckSchemeKeyMapper checkSchemeKeyMapper;

    @Autowired
    private CheckNameLiskeyMapper checkNameListkeyMapper;

    /**
     * Reads, updates and deletes candidate rows. selectByIds and deleteByIds take the raw
     * comma-separated id string, while updateCheckTypeByIds takes a list.
     */
    @Autowired
    private ValidationCandidatePojoMapper candidatePojoMapper;

    /**
     * Inserts validation results in rollResult, with a separate statement when the configured
     * database is SQLite.
     */
    @Autowired
    private ValidationResultPojoMapper resultPojoMapper;

    /**
     * Candidate queries used for listing, export, counting, unit-name lookup, detectHaveData and
     * the duplicate checks in rollResult and update.
     */
    @Autowired
    private CandidateMapper mapper;

    /**
     * Used only by rollResult to derive the history condition text of each new result.
     */
    @Autowired
    private ValidationResultService resultService;

    @Autowired
    private CheckEmployMapper checkEmployMapper;

    @Autowired
    private CheckCriminalMapper checkCriminalMapper;

    @Autowired
    private CheckIncomeMapper checkIncomeMapper;

    @Autowired
    private CheckIntermarryFsMapper checkIntermarryFsMapper;

    @Autowired
    private CheckIntermarryHmtMapper checkIntermarryHmtMapper;

    @Autowired
    private CheckMarriageMapper checkMarriageMapper;

    @Autowired
    private CheckSalaryMapper checkSalaryMapper;

    @Autowired
    private CheckOverseasDepositMapper checkOverseasDepositMapper;

    @Autowired
    private CheckOverseasInvestMapper checkOverseasInvestMapper;

    @Autowired
    private CheckAbroadMattersMapper checkAbroadMattersMapper;

    @Autowired
    private CheckBodyStatusMapper checkBodyStatusMapper;

    @Autowired
    private CheckForeignHonorMapper checkForeignHonorMapper;

    @Autowired
    private CheckForeignPublicationMapper checkForeignPublicationMapper;

    @Autowired
    private CheckMatterRemarkMapper checkMatterRemarkMapper;

    @Autowired
    private CheckOverseasHouseMapper checkOverseasHouseMapper;

    @Autowired
    private CheckOverseasStockMapper checkOverseasStockMapper;

    @Autowired
    private CheckOverseasFundMapper checkOverseasFundMapper;

    @Autowired
    private CheckOverseasInsuranceMapper checkOverseasInsuranceMapper;

    /**
     * Source of batch term dates; getRelationData prefers the first of these over its five-year
     * default.
     */
    @Autowired
    private CheckBatchMapper checkBatchMapper;

    /**
     * Used only by fillHis to load the earlier results of a person.
     */
    @Autowired
    private ValidationResultService validationResultService;

    /**
     * Returns the mapper count for the paging parameters as it is; unlike getList it does no
     * per-row work.
     */
    @Override
    public Integer getCount(PageParamsDto page) {
        return mapper.getCount(page);
    }

    /**
     * Resolves the unit name from the data calling. A blank value is treated as "1", "0" returns
     * the current user's organisation name from AuthUtil, "1" asks the mapper by basicinfo id, and
     * any other value yields null. Example: a row whose data calling is null is looked up through
     * mapper.getUnitName.
     */
    private String getUnitName(String dataCalling, String basicinfoId) {
        if (StringUtils.isBlank(dataCalling)) dataCalling = "1";
        if (StringUtils.equals("0", dataCalling)) return AuthUtil.getUser().getOrgName();
        if (StringUtils.equals("1", dataCalling)) return mapper.getUnitName(basicinfoId);
        return null;
    }

    @Override
    public List<CandidateDto> getList(PageParamsDto page) {
        // Each row of the page is filled in place: unit name, reflective code translation, the
        // condition text joined from list, string and year, then the history columns. A null page
        // result is returned as null, not as an empty list. fillHis runs one result query per row,
        // so the cost grows with the page size.
        List<CandidateDto> list = mapper.getList(page);
        if (list != null) {
            list.forEach(e -> {
                e.setUnitName(getUnitName(e.getDataCalling(), e.getBasicinfoId()));
                try {
                    // A translation failure only prints the stack trace; the row stays in the list
                    // and the remaining steps still run for it.
                    TranslateUtil.TranslateData(e);
                } catch (IllegalAccessException illegalAccessException) {
                    illegalAccessException.printStackTrace();
                }
                String condition = DataProcess.joinCondition(e.getConditionList(), e.getConditionStr(), e.getVerificationYear());
                e.setConditionString(condition);
                fillHis(e);
            });
        }

        return list;
    }

    /**
     * Formats one history line as year, full-width colon and condition text, followed by the unit
     * in full-width parentheses only when fromUnit is non-blank. Example: year Y, condition C and
     * unit U give Y：C（U）; with a blank unit the line is Y：C.
     */
    private String hisConditionString(ValidationResultDto item) {
        return item.getVerificationYear() + "：" +
                item.getConditionString() +
                (StringUtils.isNotBlank(item.getFromUnit()) ? "（" + item.getFromUnit() + "）" : "");
    }

    /**
     * Same year prefix and full-width colon, followed by the specific info of that earlier result.
     */
    private String hisSpecificInfo(ValidationResultDto item) {
        return item.getVerificationYear() + "：" + item.getSpecificInfo();
    }

    /**
     * Fills the two history columns from every earlier result found for the person's a0184 value.
     * Each result adds one line to each column, in the order the service returns them.
     */
    private void fillHis(CandidateDto p) {
        Map<String, Object> map = new HashMap<>();
        map.put("a0184", p.getA0184());
        List<ValidationResultDto> list = validationResultService.getResultList(map);
        String hisConditionStrings = "";
        String hisSpecificInfos = "";
        if (CollectionUtils.isNotEmpty(list)) {
            for (ValidationResultDto item : list) {
                // Every line ends with CRLF so that the text wraps inside a single cell or text
                // area; the last separator is cut off below.
                hisConditionStrings += hisConditionString(item) + "\r\n";
                hisSpecificInfos += hisSpecificInfo(item) + "\r\n";
            }
        }
        // The guard is needed because an empty string has no two trailing characters to cut; with
        // no results both columns are set to empty strings. Example: two results become
        // "Y1：A\r\nY2：B" after trimming.
        if (StringUtils.isNotBlank(hisConditionStrings)) {
            hisConditionStrings = hisConditionStrings.substring(0, hisConditionStrings.length() - 2);
        }
        if (StringUtils.isNotBlank(hisSpecificInfos)) {
            hisSpecificInfos = hisSpecificInfos.substring(0, hisSpecificInfos.length() - 2);
        }

        p.setHisConditionStrings(hisConditionStrings);
        p.setHisSpecificInfos(hisSpecificInfos);
    }

    // 导出查核查验人员
    @Override
    public Map<String, Object> exportList(PageParamsDto page) {
        // Queries with the same parameters as getList, passes the rows through fillData into
        // string-typed export rows, fills the template and writes the file under the class path.
        // The returned map carries path, filename and success only when every step succeeded. On
        // any exception the trace is printed and an empty map is returned, so callers must read a
        // missing success key as failure.
        Map<String, Object> map = new HashMap<>();
        List<CandidateDto> list = mapper.getList(page);
        List<CandidateStrDto> mapList = new ArrayList<CandidateStrDto>();
        if (list != null) {
            fillData(list, mapList);
        }
        try {
            // The class path is URL-decoded as UTF-8 so that encoded characters such as %20 become
            // real characters before the path is used as a directory on disk.
            String t_dir = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
            // One folder per organisation id. The path value in the result is this relative part,
            // not the absolute file location.
            String pathRelativeDir =
                    File.separator + "static" + File.separator + "validation" + File.separator + AuthUtil.getUser().getOrgId();
            FileUtils.mkPermittedDirs(t_dir + pathRelativeDir);
            // The year in the title and template comes from the current calendar, not from the
            // candidates' verification years. A second export by the same organisation in the same
            // year uses the same file name, and FileOutputStream truncates and replaces the
            // earlier file.
            Integer year = Calendar.getInstance().get(Calendar.YEAR);
            String fileName = SecurityUtil.prefixDefault() + year + "年领导干部个人有关事项报告查核验证情形人员名单.xlsx";
            String templateFile = "validationPeople.xlsx";
            // The security-branch build uses a separate template; both templates are read from the
            // static folder of the decoded class path.
            if (SecurityUtil.isFBVersion()) templateFile = "validationPeople_security.xlsx";
            TemplateExportParams params =
                    new TemplateExportParams(PathUtils.getDecodedClassPath() + "/static/" + templateFile);
            params.setSheetName(new String[]{"人员名单"});
            // The keys year and mapList are the names the template export resolves; renaming them
            // changes what the template receives.
            Map<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put("year", year);
            dataMap.put("mapList", mapList);
            Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
            // try-with-resources closes the stream even when write throws; the exception then
            // reaches the outer catch and the map stays empty.
            try (FileOutputStream out = new FileOutputStream(t_dir + pathRelativeDir + File.separator + fileName)) {
                workbook.write(out);
            }
            // Permissions are set only after the file has been written completely and closed.
            FileUtils.setPermissions(t_dir + pathRelativeDir + File.separator + fileName);
            map.put("path", pathRelativeDir + File.separator + fileName);
            map.put("filename", fileName);
            map.put("success", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    // 转到查核查验结果维护
    @Override
    @Transactional
    public Integer rollResult(String ids) throws Exception {
        // Loads all selected candidates, puts them back into the order of ids, and checks every
        // one before any write: first completeness, then whether a result already exists for the
        // same encrypted id card and year. Only when all candidates pass are the results inserted
        // and the candidates deleted, inside one transaction. The method returns the number of
        // inserted results, not the number of deleted candidates.
        List<ValidationCandidatePojo> pojos = candidatePojoMapper.selectByIds(ids);
        List<ValidationResultPojo> resultPojos = new ArrayList<>();
        StringBuilder sbIntactFlag = new StringBuilder();
        Map<Integer, List<String>> mapExist = new HashMap<Integer, List<String>>();
        // candidatePojoMapper.selectByIds返回的无序，只能重新编排
        this.orderByIds(pojos, ids);


        // Because of the reordering, the names in both error messages follow the order in which
        // the ids were passed.
        for (ValidationCandidatePojo pojo : pojos) {
            String a0101 = pojo.getA0101();

            // Any flag other than the Integer 1, including null, marks the candidate as
            // incomplete.
            if (!Objects.equals(1, pojo.getIntactFlag())) {
                sbIntactFlag.append(a0101).append("，");
            }
            Integer verificationYear = pojo.getVerificationYear();
            // The id card goes through AesUtil.encrypt before matching, as in update and
            // getBasicInfoIdAndType. Each hit adds the person's name to the list kept under that
            // verification year for the message below.
            Integer count = mapper.countResult(AesUtil.encrypt(pojo.getA0184()), verificationYear);
            if (count > 0) {
                List<String> list = mapExist.get(verificationYear);
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(a0101);
                mapExist.put(verificationYear, list);
            }

            // 线索人员转到查核查验结果维护
            ValidationResultPojo resultPojo = new ValidationResultPojo();
            // copyProperties carries every property with a matching name and type from candidate
            // to result. The id, creator and creation time are then replaced and the update fields
            // cleared, so the result starts as a new record instead of keeping the candidate's
            // audit values.
            BeanUtils.copyProperties(pojo, resultPojo);
            resultPojo.setId(GuidUtil.get());
            resultPojo.setCreateBy(AuthUtil.getUser().getUserId());
            resultPojo.setCreateDate(new Date());
            resultPojo.setUpdateBy(null);
            resultPojo.setUpdateDate(null);
            resultPojos.add(resultPojo);
        }

        // The completeness error wins: if any candidate is incomplete, duplicates are not
        // reported. The trailing full-width comma is cut off, so names A and B produce "A，B"
        // followed by the fixed request to complete the data.
        if (!StringUtils.isEmpty(sbIntactFlag.toString())) {
            throw new ApiException(ReturnMsg.SUCCESS, sbIntactFlag.subSequence(0, sbIntactFlag.lastIndexOf("，")) + "的查核验证情形维护信息项存在填写不完整，请维护。");
        }
        // One fragment per year, with names joined by full-width commas, then the closing
        // sentence. HashMap iteration order is not defined, so the order of years in the message
        // can differ between calls.
        if (!mapExist.isEmpty()) {
            Set<Integer> keySet = mapExist.keySet();
            StringBuilder msg = new StringBuilder();
            for (Integer integer : keySet) {
                msg.append(StringUtils.join(mapExist.get(integer), "，"))
                        .append(String.format("已在%d年份存在，", integer));
            }
            msg.append("无法转到查核查验结果维护。");
            throw new ApiException(ReturnMsg.SUCCESS, msg.toString());
        }


        // This second pass runs only when no exception was thrown above, so nothing has been
        // inserted when validation fails.
        int count = 0;
        for (ValidationResultPojo resultPojo : resultPojos) {
            // Every result moved here starts with state "2".
            resultPojo.setState("2");
            // The history condition is derived from the new result's own condition, its freshly
            // generated id and the plain a0184 value, before that result row exists in the table.
            String hisConditionStr = resultService.updateHisConditionStr(resultPojo.getConditionStr(), resultPojo.getId(), resultPojo.getA0184());
            resultPojo.setHisConditionStr(hisConditionStr);
            // SQLite has its own insert statement; every other configured database uses
            // insertSelective.
            if (SysConfig.databaseType == DatabaseType.SQLITE) {
                count += resultPojoMapper.insertSelective4Sqlite(resultPojo);
            } else {
                count += resultPojoMapper.insertSelective(resultPojo);
            }
        }
        // The candidates are deleted after all inserts, with the same id string, so an insert
        // failure rolls the transaction back before any candidate disappears.
        candidatePojoMapper.deleteByIds(ids);

        return count;
    }

    @Override
    public List<ValidationBasicinfoDto> getKeyPersonList(String ids, String keyCheckDate) {
        // Groups the candidates' basicinfo ids by data calling, which also publishes their
        // candidate ids through convertDataCalling. It then builds one family view per reporter
        // for each group and appends the groups in HashMap key order.
        Map<String, List<String>> dataCalling = this.convertDataCalling(ids);

        List<ValidationBasicinfoDto> retList = new ArrayList<>();
        String unitId = AuthUtil.getUser().getOrgId();
        // A single parameter map is reused for all groups. Each key it needs is written again in
        // every iteration, including idList, which getRelationData overwrites once per reporter.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("unitId", unitId);
        for (String key : dataCalling.keySet()) {
            param.put("idList", dataCalling.get(key));
            // Data calling "0" selects the t_i_ tables; every other key, including a null data
            // calling, selects the t_sta_ tables.
            if ("0".equals(key)) {
                param.put("tbl_basicinfo", "t_i_basicinfo");
                param.put("tbl_spouse", "t_i_spouse");
                param.put("tbl_employ", "t_i_employ");
                param.put("tbl_duly_basicinfo", "t_i_duly_basicinfo");
                param.put("tbl_duly_spouse", "t_i_duly_spouse");
                param.put("tbl_duly_marriage", "t_i_duly_marriage");
                param.put("tbl_duly_no_matter", "t_i_duly_no_matter");
                param.put("tbl_duly_abroad", "t_i_duly_abroad");
                param.put("tbl_duly_abroad_no", "t_i_duly_abroad_no");
                param.put("tbl_duly_agency_business", "t_i_duly_agency_business");
                param.put("tbl_duly_business", "t_i_duly_business");
                param.put("tbl_duly_passport", "t_i_duly_passport");
                param.put("tbl_duly_passport_no", "t_i_duly_passport_no");
                param.put("tbl_duly_stock_business", "t_i_duly_stock_business");
                param.put("tbl_duly_emigrate", "t_i_duly_emigrate");
                param.put("tbl_duly_stationed_abroad", "t_i_duly_stationed_abroad");
            } else {
                param.put("tbl_basicinfo", "t_sta_basicinfo");
                param.put("tbl_spouse", "t_sta_spouse");
                param.put("tbl_employ", "t_sta_employ");
                param.put("tbl_duly_basicinfo", "t_sta_duly_basicinfo");
                param.put("tbl_duly_spouse", "t_sta_duly_spouse");
                param.put("tbl_duly_marriage", "t_sta_duly_marriage");
                param.put("tbl_duly_no_matter", "t_sta_duly_no_matter");
                param.put("tbl_duly_abroad", "t_sta_duly_abroad");
                param.put("tbl_duly_abroad_no", "t_sta_duly_abroad_no");
                param.put("tbl_duly_agency_business", "t_sta_duly_agency_business");
                param.put("tbl_duly_business", "t_sta_duly_business");
                param.put("tbl_duly_passport", "t_sta_duly_passport");
                param.put("tbl_duly_passport_no", "t_sta_duly_passport_no");
                param.put("tbl_duly_stock_business", "t_sta_duly_stock_business");
                param.put("tbl_duly_emigrate", "t_sta_duly_emigrate");
                param.put("tbl_duly_stationed_abroad", "t_sta_duly_stationed_abroad");
            }
            // startYear keeps the first four characters of the current time and pins them to the
            // first second of that year, so a current time in year Y gives Y-01-01 00:00:00.
            // endYear is the current time itself.
            String startYear = DateUtils.currentTime().substring(0, 4) + "-01-01 00:00:00";

            String endYear = DateUtils.currentTime();
            param.put("startYear", startYear);
            param.put("endYear", endYear);
            // 筛选日期的年月日，未传则取当天
            param.put("keyCheckDate", StringUtils.isNotBlank(keyCheckDate) ? keyCheckDate : DateUtils.currentDate());
            // getRelationData parses the first four characters of keyCheckDate as a year, so a
            // caller-supplied date must start with a four-digit year.
            List<ValidationBasicinfoDto> relationData = getRelationData(param);
            retList.addAll(relationData);
        }
        return retList;
    }

    // 监督核查-关键人员筛选
    @Override
    @Transactional
    @Deprecated
    public void doKeyScheme(String schemeKeyId, String ids, String optionMapStr,
                            String checkType, String peopleInfo) {
        // Deprecated entry point. It groups the candidates by data calling, parses peopleInfo as a
        // JSON array of string maps with per-id-card region and check-info overrides, and parses
        // optionMapStr as the option flags. It then runs the private doKeyScheme once per group
        // with schemeKeyId as its first argument. Afterwards every selected candidate gets check
        // type "1"; an exception before that point rolls back the whole transaction.
        Map<String, List<String>> dataCalling = this.convertDataCalling(ids);
        String unitId = AuthUtil.getUser().getOrgId();
        // The raw cast changes only the static type. Each element is a fastjson object, read later
        // with the string keys idCards, regionNow, regionEver and checkInfo.
        List<Map<String, String>> listObjectPeople = (List) JSONArray.parse(peopleInfo);
        String unitName = AuthUtil.getUser().getOrgName();
        // The private doKeyScheme reads nine flags from this object with toString, so every one of
        // them must be present or a NullPointerException ends the run.
        JSONObject object = JSONObject.parseObject(optionMapStr);
        Set<String> set = dataCalling.keySet();
        for (String key : set) {
            List<String> list = dataCalling.get(key);
            this.doKeyScheme(schemeKeyId, list, unitId, checkType, (Map<String, Object>) object,
                    unitName, key, listObjectPeople);
        }
        // A blank ids string skips the update. Otherwise the string is split on commas as it is,
        // without trimming the parts.
        if (StringUtils.isNotBlank(ids)) {
            candidatePojoMapper.updateCheckTypeByIds(Arrays.asList(ids.split(",")), "1");
        }
    }

    @Override
    public Integer detectHaveData() {
        //检测是否有重复人及重复人Data Calling 是否相同
        Integer count = mapper.detectHaveData();
        // Returns 0 when no preprocessed data exists. With data, it returns 1 when the data was
        // made under the configured data calling and -1 when under another one.
        if (count > 0) {
            // When diffDataCalling is positive the method returns the detectHaveData count itself;
            // zero or less maps to -1. A count of zero is returned unchanged below.
            Integer diff = mapper.diffDataCalling();
            return diff > 0 ? count : -1;
        }
        return count;
    }

    @Override
    public List<Map<String, Object>> getBasicInfoIdAndType(String id, String idCard) {
        // The id card is encrypted with AesUtil before the query, so the mapper receives only the
        // encrypted value.
        return mapper.getBasicInfoIdAndType(id, AesUtil.encrypt(idCard));
    }

    @Override
    public BasicInfoDto getBasicInfoDto(String basicinfoId, String dataCalling) {
        return mapper.getBasicInfoDto(basicinfoId, dataCalling);
    }

    @Override
    @Transactional
    public int deleteByIds(String ids) {
        // The id string reaches the mapper unchanged, and the return value is the mapper's
        // affected-row count.
        int count = candidatePojoMapper.deleteByIds(ids);
        return count;
    }

    @Override
    @Transactional
    public Integer update(ValidationCandidateDto dto) {
        // The updater and time are stamped first, so they are part of the pojo copied below.
        dto.setUpdateBy(AuthUtil.getUser().getUserId());
        dto.setUpdateDate(new Date());
        // A blank security class defaults to "2".
        if (StringUtils.isBlank(dto.getSecurityClass())) {
            dto.setSecurityClass("2");
        }

        // When CheckNullUtil returns false the flag becomes 1. When it returns true the flag keeps
        // whatever the caller sent, so an incomplete row can still be saved, and rollResult
        // rejects it later unless the flag is 1.
        boolean intactFlag = !CheckNullUtil.checkNull(dto);
        if (intactFlag) {
            dto.setIntactFlag(1);
        }

        // 检查线索人员情形是否在查核查验情形维护中存在
        String id = dto.getId();
        String a0184 = dto.getA0184();
        Integer year = dto.getVerificationYear();
        // The mapper receives the candidate's own id, the year and the encrypted id card. Any
        // positive count throws before the pojo is built, so no row changes.
        Integer count = mapper.countRepeat(id, year, AesUtil.encrypt(a0184));
        if (count > 0) {
            throw new ApiException(dto.getA0101() + "已在" + year + "年份存在，无法再次保存");
        }

        ValidationCandidatePojo pojo = new ValidationCandidatePojo();
        // Properties are copied by name into the persistence pojo; SQLite has its own update
        // statement.
        BeanUtils.copyProperties(dto, pojo);

        if (SysConfig.databaseType == DatabaseType.SQLITE) {
            return candidatePojoMapper.updateByPrimaryKey4Sqlite(pojo);
        } else {
            return candidatePojoMapper.updateByPrimaryKey(pojo);
        }
    }

    /**
     * 按ids中的顺序对人员排序
     */
    private void orderByIds(List<ValidationCandidatePojo> pojos, String ids) {
        // Sorts the candidates in place into the order of the comma-separated ids. Each found
        // position p becomes size minus p, and the comparator orders by that value descending,
        // which is p ascending; ids absent from the string keep -1 and come after those with a
        // positive value. Example: ids "b,a" with pojos [a, b] map a to 1 and b to 2, compare(a,
        // b) returns 1, and the result is [b, a]. A duplicated id in the string resolves to its
        // first position.
        List<String> idList = Arrays.asList(ids.split(","));
        pojos.sort((o1, o2) -> {
            int io1 = idList.indexOf(o1.getId());
            int io2 = idList.indexOf(o2.getId());
            if (io1 != -1) {
                io1 = pojos.size() - io1;
            }
            if (io2 != -1) {
                io2 = pojos.size() - io2;
            }
            return io2 - io1;
        });
    }

    private String getUnionCondition(List<String> list) {
        String regex = ",";
        TreeSet<String> set = new TreeSet<>();
        for (String s : list) {
            String[] split = s.split(regex, -1);
            set.addAll(Arrays.asList(split));
        }
        StringBuilder sb = new StringBuilder();
        for (String next : set) {
            sb.append(next).append(regex);
        }
        if (sb.indexOf(regex) == -1) {
            return sb.toString();
        } else {
            return sb.substring(0, sb.lastIndexOf(regex));
        }
    }

    /**
     * Does the same per-row work as getList, but translation runs before getUnitName reads the
     * data calling. Each row is then mapped onto a CandidateStrDto by DataDealUtil.beanMapper for
     * the template and appended to mapList in query order.
     */
    private void fillData(List<CandidateDto> list, List<CandidateStrDto> mapList) {
        for (CandidateDto candidateDto : list) {
            try {
                TranslateUtil.TranslateData(candidateDto);
            } catch (IllegalAccessException illegalAccessException) {
                illegalAccessException.printStackTrace();
            }
            candidateDto.setUnitName(getUnitName(candidateDto.getDataCalling(), candidateDto.getBasicinfoId()));
            String condition = DataProcess.joinCondition(candidateDto.getConditionList(), candidateDto.getConditionStr(),
                    candidateDto.getVerificationYear());
            candidateDto.setConditionString(condition);
            fillHis(candidateDto);
            CandidateStrDto obj = DataDealUtil.beanMapper(candidateDto, CandidateStrDto.class);
            mapList.add(obj);
        }
    }

    /**
     * 一个key表示datacalling的类型
     */
    @Override
    public Map<String, List<String>> convertDataCalling(String ids) {

        // Groups basicinfo ids by each candidate's data calling, keeping duplicates and query
        // order within a group. Example: candidates (c1, b1, "0"), (c2, b2, "1") and (c3, b3, "0")
        // give {"0": [b1, b3], "1": [b2]}.
        Map<String, List<String>> map = new HashMap<>();
        List<ValidationCandidatePojo> pojos = candidatePojoMapper.selectByIds(ids);
        Map<String, String> dtoMap = new HashMap<>();

        for (ValidationCandidatePojo pojo : pojos) {
            String dataCalling = pojo.getDataCalling();
            List<String> list = map.get(dataCalling);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(pojo.getBasicinfoId());
            map.put(dataCalling, list);
            // Also records basicinfo id to candidate id; when two candidates share a basicinfo id,
            // the later one wins.
            dtoMap.put(pojo.getBasicinfoId(), pojo.getId());
        }
        // The id map goes to a static setter, so it is held at class level instead of being
        // returned to the caller.
        ValidationBasicinfoDto.setMap(dtoMap);

        return map;
    }

    @Override
    public void updateCheckTypeByIds(List<String> ids, String checkType) {
        candidatePojoMapper.updateCheckTypeByIds(ids, checkType);
    }

    /**
     * For every reporter the parameters select, builds the list of people to check: the reporter
     * first, then family members in spouse-linked order, each with region, check state and id-card
     * legality. The parameter map belongs to the caller, and its idList is overwritten for each
     * reporter.
     */
    private List<ValidationBasicinfoDto> getRelationData(Map<String, Object> param) {
        // unitId must be in the map; calling toString on a missing value throws before any query
        // runs.
        String unitIds = param.get("unitId").toString();
        Calendar date = Calendar.getInstance();
        String year = String.valueOf(date.get(Calendar.YEAR));
        // The setup is for the current calendar year, not for the year of keyCheckDate. Its
        // default address fills every region the lookups do not return, so a setup row must exist
        // whenever that fallback is reached.
        CheckSystemSetupPojo checkSystemSetupPojo = checkSystemSetupMapper.getCheckSystemSetupByYear(unitIds, year);
        //用于计算当前年往前推5年的时间
        String keyCheckDate = param.get("keyCheckDate").toString();
        // keyCheckDate must begin with a four-digit year; anything else fails in parseInt.
        int keyCheckYear = Integer.parseInt(keyCheckDate.substring(0, 4));
        //默认“当前年往前推5年的时间”
        String termDate = (keyCheckYear - 5) + keyCheckDate.substring(4);
        List<String> termDateList = checkBatchMapper.getTermDateList();
        // Only the first term date is used, in whatever order the mapper returns them.
        if (!termDateList.isEmpty()) {
            //有批次期限则取批次期限
            termDate = termDateList.get(0);
        }
        List<ValidationBasicinfoDto> dto = new ArrayList<>();
        //报告人基本信息
        List<CheckNameKeyBasicinfoDto> basicinfoList = checkNameLiskeyMapper.getBasicinfoMsg(param);
        if (basicinfoList.size() > 0) {
            for (CheckNameKeyBasicinfoDto basicinfoDto : basicinfoList) {
                // The reporter's own entry is built fresh instead of being taken from
                // basicinfoDto, and it always comes first in spList.
                CheckNameKeyBasicinfoDto checkNameKeyDtoBR = new CheckNameKeyBasicinfoDto();
                //报告人及家庭信息
                List<CheckNameKeyBasicinfoDto> spList = new ArrayList<>();
                //根据报告人身份证号码查询查核状态列表
                Map<String, Object> checkStateParam = new HashMap<>();
                // The state lookup spans the three years from keyCheckYear-2 to keyCheckYear,
                // together with the check date and the term date.
                checkStateParam.put("idCard", basicinfoDto.getBIdCard());
                checkStateParam.put("endYear", keyCheckYear);
                checkStateParam.put("startYear", keyCheckYear - 2);
                checkStateParam.put("keyCheckDate", keyCheckDate);
                checkStateParam.put("termDate", termDate);
                List<String> stateList = checkNameLiskeyMapper.getCheckStateList(checkStateParam);
                //兼容陕西版监督核查处置
                if (BranchVersionEnum.ShanXi.getVersion().equals(BranchCache.version)) {
                    Map<String, Object> sxParam = new HashMap<>();
                    sxParam.put("idCard", basicinfoDto.getBIdCard());
                    if ("01".equals(basicinfoDto.getBReportType())) {
                        sxParam.put("bYear", keyCheckYear - 1);
                    }
                    String stateStr = checkNameLiskeyMapper.getEntrustState(sxParam);
                    //有数据则记录查核状态
                    if (StringUtils.isNotEmpty(stateStr)) {
                        stateList.add(stateStr);
                    }
                }

                if (stateList != null && stateList.size() > 0) {
                    // Sorts the states newest first by the number extracted from each text. A
                    // five-digit number gets a zero before its last digit so that months compare
                    // as two digits; without it "20198" would sort above "201912" as text, because
                    // the fifth characters are 8 and 1.
                    stateList.sort((o1, o2) -> {
                        String s1 = CheckVerifyUtils.extractNumber(o2);
                        if (s1.length() == 5) {
                            s1 = s1.substring(0, 4) + "0" + s1.substring(s1.length() - 1);//如20198变化为201908
                        }
                        String s2 = CheckVerifyUtils.extractNumber(o1);
                        if (s2.length() == 5) {
                            s2 = s2.substring(0, 4) + "0" + s2.substring(s2.length() - 1);//如20198变化为201908
                        }

                        return s1.compareTo(s2);
                    });
                }

                //区域信息
                CheckNameKeyDto checkNameKeyDto = checkNameLiskeyMapper.selectOldRegion((CheckNameKeyBasicinfoDto) BeanTools.copy(basicinfoDto));
                if (checkNameKeyDto != null && StringUtils.isNotEmpty(checkNameKeyDto.getRegionNow())
                        && StringUtils.isNotEmpty(checkNameKeyDto.getRegionEver())) {
                    checkNameKeyDtoBR.setRegionNow(checkNameKeyDto.getRegionNow());
                    checkNameKeyDtoBR.setRegionEver(checkNameKeyDto.getRegionEver());
                } else {
                    checkNameKeyDtoBR.setRegionNow(checkSystemSetupPojo.getDefaultAddr());
                    checkNameKeyDtoBR.setRegionEver(checkSystemSetupPojo.getDefaultAddr());
                }
                //判断配偶身份证是否合法 --start
                //根据报告人ID查询配偶信息
                List<StaSpouseDto> tbl_spouse = checkNameLiskeyMapper.getSpouseInfo(basicinfoDto.getBasicinfoId(),
                        param.get("tbl_spouse").toString());
                // Only the first spouse row is consulted. With no spouse row the entry gets the
                // fixed status "01" and the text 身份证号合法.
                if (!tbl_spouse.isEmpty()) {
                    StaSpouseDto staSpouseDto = tbl_spouse.get(0);
                    checkNameKeyDtoBR.setIsLegal(staSpouseDto.getIsLegal());
                    checkNameKeyDtoBR.setCheckResult(staSpouseDto.getCheckResult());
                } else {
                    checkNameKeyDtoBR.setIsLegal("01");
                    checkNameKeyDtoBR.setCheckResult("身份证号合法");
                }
                //判断配偶身份证是否合法 --end
                checkNameKeyDtoBR.setKeyState(basicinfoDto.getKeyState());
                // The basicinfo id becomes the single entry of idList for the family queries
                // below.
                checkNameKeyDtoBR.setId(basicinfoDto.getBasicinfoId());
                checkNameKeyDtoBR.setTarget("01");//报告人与配偶社会关系为本人
                checkNameKeyDtoBR.setName(basicinfoDto.getBName());
                checkNameKeyDtoBR.setIdCard(basicinfoDto.getBIdCard());
                checkNameKeyDtoBR.setWorkUnit(basicinfoDto.getWorkUnit());
                // Unit type and job level are turned from codes into display names here; family
                // rows get the same translation in the loop further down.
                checkNameKeyDtoBR.setUnitType(TranslateExcelUtil.getCodeNameForCode("unitType",
                        basicinfoDto.getUnitType()));
                checkNameKeyDtoBR.setReportDate(basicinfoDto.getReportDate());
                checkNameKeyDtoBR.setSex(basicinfoDto.getSex());
                checkNameKeyDtoBR.setJobLevel(TranslateExcelUtil.getCodeNameForCode("jobLevel",
                        basicinfoDto.getJobLevel()));
                // The newest state after sorting becomes keyState and the full list is attached.
                // With no states the entry reads 未查核, replacing the keyState copied above.
                if (stateList != null && stateList.size() > 0) {
                    checkNameKeyDtoBR.setKeyState(stateList.get(0));
                    checkNameKeyDtoBR.setCheckStateList(stateList);
                } else {
                    checkNameKeyDtoBR.setKeyState("未查核");
                }
                checkNameKeyDtoBR.setPosition(basicinfoDto.getPosition());
                spList.add(checkNameKeyDtoBR);

                //根据报告人基本表ID从配偶与子女就业情况表取出要查询的信息
                ArrayList<Object> ids = Lists.newArrayList();
                // idList in the shared map now holds only this reporter's id, which the family
                // queries read; getKeyPersonList sets it again for its next group.
                ids.add(checkNameKeyDtoBR.getId());
                param.put("idList", ids);
                // Current family rows and family rows from the duly tables are loaded separately
                // and merged below.
                List<CheckNameKeyBasicinfoDto> spouseList = checkNameLiskeyMapper.getSpouseAndEmployList(param);
                //报告人配偶与子女（有配偶姓名）
                List<CheckNameKeyBasicinfoDto> spouseAndEmployDulyList = checkNameLiskeyMapper.getSpouseAndEmployDulyList(param);
                // Rows are compared by target, name and id card joined as text. A duly row not yet
                // present is appended after IdentitycardUtil validates its id card; the status and
                // info of that check fill its legality fields. Rows from the current tables keep
                // the legality values the mapper returned.
                if (spouseAndEmployDulyList.size() > 0) {
                    List<String> tempSpouse = new ArrayList<>();
                    for (CheckNameKeyBasicinfoDto dto1 : spouseList) {
                        tempSpouse.add(dto1.getTarget() + dto1.getName() + dto1.getIdCard());
                    }
                    for (CheckNameKeyBasicinfoDto duly : spouseAndEmployDulyList) {
                        String temp = duly.getTarget() + duly.getName() + duly.getIdCard();
                        if (!tempSpouse.contains(temp)) {
                            Map<String, String> validate = IdentitycardUtil.validate(duly.getIdCard());
                            duly.setIsLegal(validate.get("status"));
                            duly.setCheckResult(validate.get("info"));
                            spouseList.add(duly);
                            tempSpouse.add(temp);
                        }
                    }
                }
                // Links partners by name: a duly row named X with spouse name S records S to X,
                // and any row named S without a spouse name then gets X as its spouse name.
                Map<String, String> spouseTemp = new HashMap<>();
                if (spouseAndEmployDulyList != null && spouseAndEmployDulyList.size() > 0) {
                    for (CheckNameKeyBasicinfoDto dto1 : spouseAndEmployDulyList) {
                        if (StringUtils.isNotEmpty(dto1.getSpouseName())) {
                            spouseTemp.put(dto1.getSpouseName(), dto1.getName());
                        }
                    }
                }
                if (spouseList != null && spouseList.size() > 0) {
                    for (CheckNameKeyBasicinfoDto dto1 : spouseList) {
                        if (StringUtils.isEmpty(dto1.getSpouseName())) {
                            if (spouseTemp.containsKey(dto1.getName())) {
                                dto1.setSpouseName(spouseTemp.get(dto1.getName()));
                            }
                        }
                    }
                }
                //报告人配偶与子女（有配偶姓名）----end
                //根据配偶名将信息进行排序(key为社会关系+名字)
                List<CheckNameKeyBasicinfoDto> order_dtoList = Lists.newArrayList();
                // Rows with a non-blank target and name are indexed by target plus name, and the
                // later row wins on a clash. When no row qualifies, the whole family list is
                // cleared, so only the reporter remains.
                Map<String, CheckNameKeyBasicinfoDto> iSpouseListDtoMap =
                        spouseList.stream().filter(e -> StringUtils.isNotBlank(e.getTarget()) &&
                                        StringUtils.isNotBlank(e.getName())).
                                collect(Collectors.toMap(e -> e.getTarget() + e.getName(), e -> e, (value1, value2) -> value2));
                if (iSpouseListDtoMap.isEmpty()) spouseList.clear();
                // String.contains on "01,06,07" leaves out rows whose target is 01, 06 or 07 from
                // this pass; such rows can still enter the order as the partner of another row.
                spouseList.stream().filter(e -> !"01,06,07".contains(e.getTarget())).forEach(e -> {
                    // A row with a spouse name is added, and its partner is then looked up by
                    // prefix: target 02 or 03 looks under "01", 04 under "06", and 05 under "07".
                    // Other targets keep an empty key, which never matches, because indexed keys
                    // need a non-blank target and name.
                    if (StringUtils.isNotEmpty(e.getSpouseName())) {
                        order_dtoList.add(e);
                        //判断配偶是否要查询
                        String key = "";
                        switch (e.getTarget()) {
                            case "02":
                            case "03":
                                //如果子女有配偶姓名则为子女配偶，配偶与报告人关系为本人的配偶
                                key = "01" + e.getSpouseName();
                                break;
                            case "04":
                                //如果父母有配偶姓名
                                key = "06" + e.getSpouseName();
                                break;
                            case "05":
                                //如果祖父母有配偶姓名
                                key = "07" + e.getSpouseName();
                                break;
                            default:
                                break;
                        }
                        // The partner is appended right after the row only when the row has an id
                        // card and the partner's card differs. Example: a row with target 02 and
                        // spouse name S, plus an indexed "01S" with another id card, gives [row,
                        // partner]; when the row's id card is empty, the partner is left out.
                        if (iSpouseListDtoMap.get(key) != null) {
                            CheckNameKeyBasicinfoDto checkNameKeyInfo = iSpouseListDtoMap.get(key);
                            if (StringUtils.isNotEmpty(e.getIdCard())) {
                                //如果身份证不同则加到关键人员里
                                if (!e.getIdCard().equals(checkNameKeyInfo.getIdCard()))
                                    order_dtoList.add(iSpouseListDtoMap.get(key));
                            }
                        }
                    } else {
                        order_dtoList.add(e);
                    }
                });
                // Rows whose target is not "01" get a looked-up current region or the default
                // address, an empty former region and translated codes, and are appended to
                // spList. A "01" row only passes its check info to the reporter entry.
                for (CheckNameKeyBasicinfoDto spouseDto : order_dtoList) {
                    if (!"01".equals(spouseDto.getTarget())) {
                        //区域信息
                        CheckNameKeyDto checkNameKeyDto2 = checkNameLiskeyMapper.selectOldRegion((CheckNameKeyBasicinfoDto) BeanTools.copy(spouseDto));
                        if (checkNameKeyDto2 != null && StringUtils.isNotEmpty(checkNameKeyDto2.getRegionNow())) {
                            spouseDto.setRegionNow(checkNameKeyDto2.getRegionNow());
                        } else {
                            spouseDto.setRegionNow(checkSystemSetupPojo.getDefaultAddr());
                        }
                        if (!"01".equals(spouseDto.getTarget()))
                            spouseDto.setRegionEver("");
                        spouseDto.setJobLevel(TranslateExcelUtil.getCodeNameForCode("jobLevel", spouseDto.getJobLevel()));
                        spouseDto.setUnitType(TranslateExcelUtil.getCodeNameForCode("unitType", spouseDto.getUnitType()));
                        spList.add(spouseDto);
                    } else {
                        checkNameKeyDtoBR.setCheckInfo(spouseDto.getCheckInfo());
                    }
                }
                // The reporter row carries the assembled list and is copied property by property
                // into a new ValidationBasicinfoDto. Spring's copy shares the list reference
                // instead of cloning it.
                basicinfoDto.setCheckNameList(spList);
                ValidationBasicinfoDto dto1 = new ValidationBasicinfoDto();
                BeanUtils.copyProperties(basicinfoDto, dto1);
                dto.add(dto1);
            }
        }
        return dto;
    }

    /**
     * For each reporter id in the group, copies the reporter's basicinfo and every related record
     * from the table set chosen by dataCalling into the check tables under freshly generated ids.
     * It also writes the key name-list rows with options and regions, and a check state for each
     * "01" row. The first parameter holds the scheme key id passed by the public doKeyScheme and
     * is stored as schemeKeyId, schemeId and checkId.
     */
    @Deprecated
    private void doKeyScheme(String basicinfoId, List<String> idList, String unitId,
                             String checkType, Map<String, Object> optionMap, String unitName
            , String dataCalling, List<Map<String, String>> listObjectPeople) {


        try {
            // The setup for the current calendar year is read once per call; its default address
            // fills the key-row regions.
            Calendar date = Calendar.getInstance();
            String year = String.valueOf(date.get(Calendar.YEAR));
            CheckSystemSetupPojo checkSystemSetupPojo =
                    checkSystemSetupMapper.getCheckSystemSetupByYear(unitId, year);
            for (String id : idList) {
                // A new map per reporter. It holds the whole group as idList and the current
                // reporter as id, and the mapper statements decide which of the two each query
                // reads.
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("idList", idList);
                // Same split as in getKeyPersonList, but with the full table set. The t_sta_
                // branch has no tbl_abroad_matters entry, which matches the abroad-matters copy
                // below that runs only for data calling "0".
                if ("0".equals(dataCalling)) {
                    param.put("tbl_basicinfo", "t_i_basicinfo");
                    param.put("tbl_spouse", "t_i_spouse");
                    param.put("tbl_employ", "t_i_employ");
                    param.put("tbl_abroad", "t_i_abroad");
                    param.put("tbl_aborad_no", "t_i_abroad_no");
                    param.put("tbl_business", "t_i_business");
                    param.put("tbl_agency_business", "t_i_agency_business");
                    param.put("tbl_stock_business", "t_i_stock_business");
                    param.put("tbl_criminal", "t_i_criminal");
                    param.put("tbl_emigrate", "t_i_emigrate");
                    param.put("tbl_stationed_abroad", "t_i_stationed_abroad");
                    param.put("tbl_fund", "t_i_fund");
                    param.put("tbl_house", "t_i_house");
                    param.put("tbl_income", "t_i_income");
                    param.put("tbl_insurance", "t_i_insurance");
                    param.put("tbl_intermarry_fs", "t_i_intermarry_fs");
                    param.put("tbl_intermarry_hmt", "t_i_intermarry_hmt");
                    param.put("tbl_marriage", "t_i_marriage");
                    param.put("tbl_passport", "t_i_passport");
                    param.put("tbl_passport_no", "t_i_passport_no");
                    param.put("tbl_salary", "t_i_salary");
                    param.put("tbl_stock", "t_i_stock");
                    param.put("tbl_stock_remark", "t_i_stock_remark");
                    param.put("tbl_other_matters", "t_i_other_matters");
                    param.put("tbl_overseas_deposit", "t_i_overseas_deposit");
                    param.put("tbl_overseas_invest", "t_i_overseas_invest");
                    param.put("tbl_abroad_matters", "t_i_abroad_matters");
                    param.put("tbl_body_status", "t_i_body_status");
                    param.put("tbl_foreign_honor", "t_i_foreign_honor");
                    param.put("tbl_foreign_publication", "t_i_foreign_publication");
                    param.put("tbl_matter_remark", "t_i_matter_remark");
                    param.put("tbl_overseas_house", "t_i_overseas_house");

                    param.put("tbl_overseas_stock", "t_i_overseas_stock");
                    param.put("tbl_overseas_fund", "t_i_overseas_fund");
                    param.put("tbl_overseas_insurance", "t_i_overseas_insurance");
                    param.put("tbl_duly_basicinfo", "t_i_duly_basicinfo");
                    param.put("tbl_duly_spouse", "t_i_duly_spouse");
                    param.put("tbl_duly_marriage", "t_i_duly_marriage");
                    param.put("tbl_duly_no_matter", "t_i_duly_no_matter");
                    param.put("tbl_duly_abroad", "t_i_duly_abroad");
                    param.put("tbl_duly_abroad_no", "t_i_duly_abroad_no");
                    param.put("tbl_duly_agency_business", "t_i_duly_agency_business");
                    param.put("tbl_duly_business", "t_i_duly_business");
                    param.put("tbl_duly_passport", "t_i_duly_passport");
                    param.put("tbl_duly_passport_no", "t_i_duly_passport_no");
                    param.put("tbl_duly_stock_business", "t_i_duly_stock_business");
                    param.put("tbl_duly_emigrate", "t_i_duly_emigrate");
                    param.put("tbl_duly_stationed_abroad", "t_i_duly_stationed_abroad");
                } else {
                    param.put("tbl_basicinfo", "t_sta_basicinfo");
                    param.put("tbl_spouse", "t_sta_spouse");
                    param.put("tbl_employ", "t_sta_employ");
                    param.put("tbl_abroad", "t_sta_abroad");
                    param.put("tbl_aborad_no", "t_sta_abroad_no");
                    param.put("tbl_business", "t_sta_business");
                    param.put("tbl_agency_business", "t_sta_agency_business");
                    param.put("tbl_stock_business", "t_sta_stock_business");
                    param.put("tbl_criminal", "t_sta_criminal");
                    param.put("tbl_emigrate", "t_sta_emigrate");
                    param.put("tbl_stationed_abroad", "t_sta_stationed_abroad");
                    param.put("tbl_fund", "t_sta_fund");

                    param.put("tbl_house", "t_sta_house");
                    param.put("tbl_income", "t_sta_income");
                    param.put("tbl_insurance", "t_sta_insurance");
                    param.put("tbl_intermarry_fs", "t_sta_intermarry_fs");
                    param.put("tbl_intermarry_hmt", "t_sta_intermarry_hmt");
                    param.put("tbl_marriage", "t_sta_marriage");
                    param.put("tbl_passport", "t_sta_passport");

                    param.put("tbl_passport_no", "t_sta_passport_no");
                    param.put("tbl_salary", "t_sta_salary");
                    param.put("tbl_stock", "t_sta_stock");
                    param.put("tbl_stock_remark", "t_sta_stock_remark");
                    param.put("tbl_other_matters", "t_sta_other_matters");
                    param.put("tbl_overseas_deposit", "t_sta_overseas_deposit");
                    param.put("tbl_overseas_invest", "t_sta_overseas_invest");
                    param.put("tbl_body_status", "t_sta_body_status");
                    param.put("tbl_foreign_honor", "t_sta_foreign_honor");
                    param.put("tbl_foreign_publication", "t_sta_foreign_publication");
                    param.put("tbl_matter_remark", "t_sta_matter_remark");
                    param.put("tbl_overseas_house", "t_sta_overseas_house");

                    param.put("tbl_overseas_stock", "t_sta_overseas_stock");
                    param.put("tbl_overseas_fund", "t_sta_overseas_fund");
                    param.put("tbl_overseas_insurance", "t_sta_overseas_insurance");
                    param.put("tbl_duly_basicinfo", "t_sta_duly_basicinfo");
                    param.put("tbl_duly_spouse", "t_sta_duly_spouse");
                    param.put("tbl_duly_marriage", "t_sta_duly_marriage");
                    param.put("tbl_duly_no_matter", "t_sta_duly_no_matter");
                    param.put("tbl_duly_abroad", "t_sta_duly_abroad");
                    param.put("tbl_duly_abroad_no", "t_sta_duly_abroad_no");
                    param.put("tbl_duly_agency_business", "t_sta_duly_agency_business");
                    param.put("tbl_duly_business", "t_sta_duly_business");
                    param.put("tbl_duly_passport", "t_sta_duly_passport");
                    param.put("tbl_duly_passport_no", "t_sta_duly_passport_no");
                    param.put("tbl_duly_stock_business", "t_sta_duly_stock_business");
                    param.put("tbl_duly_emigrate", "t_sta_duly_emigrate");
                    param.put("tbl_duly_stationed_abroad", "t_sta_duly_stationed_abroad");
                }
                if (param.containsKey("id")) {
                    param.replace("id", id);
                } else {
                    param.put("id", id);
                }
                // 关键人员筛选方案
                CheckSchemeKeyDto checkSchemeKeyDto = checkSchemeKeyMapper.getKeyChcckType(basicinfoId,
                        checkType);
                // The scheme is read again for each reporter; its keyCheckDate drives the query
                // date, the state text and the check time. A reporter missing from the source
                // tables throws ApiException, which also rolls back the copies of earlier
                // reporters in the same transaction.
                CheckBasicinfoPojo checkBasicinfoPojo = checkBasicinfoMapper.getCheckBasicInfoById(param);
                if (checkBasicinfoPojo == null) {
                    throw new ApiException("查无此人，源数据发生变化，请删除数据后，重新筛选");
                }
                // 关键人员筛选基准日
                param.put("keyCheckDate",
                        DateUtils.format(checkSchemeKeyDto.getKeyCheckDate(), "yyyy-MM-dd"));
                // 查询duly报告人基本信息ID
                List<String> dulyBasicinfoList = checkBasicinfoMapper.getDulyBasicInfo(param);
                // dulyIdList is added only when the reporter has duly records. Every duly query
                // below runs only under the same condition, so those statements always find it in
                // the map.
                if (dulyBasicinfoList.size() > 0) {
                    param.put("dulyIdList", dulyBasicinfoList);
                }
                param.put("idCard", checkBasicinfoPojo.getIdCard());
                // All copied child rows point to newId. isExist is set to true here and never
                // changed, so every copied row gets a new id.
                String newId = GuidUtil.get();
                boolean isExist = true;
                // The source basicinfo object itself becomes the copy: it gets the new id now and
                // is inserted after the key rows.
                checkBasicinfoPojo.setId(newId);
                /* 查询家庭信息 --start */
                // tbl_spouse
                List<CheckSpousePojo> spouseList = checkSpouseMapper.getCheckSpouseList(param);
                List<String> spouseDulyIdList = new ArrayList<>();
                if (dulyBasicinfoList.size() > 0) {
                    // 配偶未记录，将配偶信息加入其中
                    List<CheckSpousePojo> spouseDulyList = checkSpouseMapper.getCheckSpouseDulyList(param);
                    if (dulyBasicinfoList.size() > 0) {
                        List<String> tempSpouse = new ArrayList<>();
                        for (CheckSpousePojo dto : spouseList) {
                            tempSpouse.add(dto.getRelation() + dto.getName() + dto.getIdCard());
                        }
                        for (CheckSpousePojo duly : spouseDulyList) {
                            String temp = duly.getRelation() + duly.getName() + duly.getIdCard();
                            if (!tempSpouse.contains(temp)) {
                                // 验证配偶身份证是否合法
                                Map<String, String> validate = IdentitycardUtil.validate(duly.getIdCard());
                                duly.setIsLegal(validate.get("status"));
                                duly.setCheckResult(validate.get("info"));
                                spouseList.add(duly);
                                tempSpouse.add(temp);
                                spouseDulyIdList.add(duly.getId());
                            }
                        }
                    }
                }
                // 生成新的配偶ID
                Map<String, String> spouseMap = new HashMap<String, String>();
                if (!spouseList.isEmpty()) {
                    for (CheckSpousePojo spouse : spouseList) {
                        if (isExist) {
                            spouse.setId(GuidUtil.get());
                            spouse.setBasicinfoId(newId);
                        }
                        // 同居不需要记录
                        if ("01".equals(spouse.getRelation())) {
                            spouse.setLiveToge(null);
                        }
                        checkSpouseMapper.insert(spouse);
                    }
                    // Maps each id card to the copied family row's new id, with later rows winning
                    // on a shared card. Key rows use it below to point at their copied family row.
                    spouseMap = spouseList.stream().collect(Collectors.toMap(CheckSpousePojo::getIdCard
                            , CheckSpousePojo::getId, (u1, u2) -> u2));
                }

                // Only the part before the first && is kept; the trimmed value is copied onto "01"
                // key rows and into the inserted basicinfo.
                if (StringUtils.isNotBlank(checkBasicinfoPojo.getDomicileAdd())) {
                    String[] domicileAdd = checkBasicinfoPojo.getDomicileAdd().split("&&");
                    checkBasicinfoPojo.setDomicileAdd(domicileAdd[0]);
                }
                // 查询关键人员信息
                if (spouseDulyIdList.size() > 0) {
                    param.put("spouseDulyIdList", spouseDulyIdList);
                }
                // 获取所有要查询的信息（包括在任与卸任的）
                List<CheckNameLiskeyPojo> keyList = checkNameLiskeyMapper.getKeySchemeData(param);
                for (CheckNameLiskeyPojo pojo : keyList) {
                    if (!"0".equals(pojo.getDulyFlag())) {
                        // 验证家庭成员身份证是否合法
                        Map<String, String> validate = IdentitycardUtil.validate(pojo
                                .getIdCard());
                        pojo.setIsLegal(validate.get("status"));
                        pojo.setCheckResult(validate.get("info"));
                    }
                }
                // 重点查核表
                CheckStateKeyPojo checkStateKeyPojo = new CheckStateKeyPojo();
                if (!keyList.isEmpty()) {
                    // Each key row gets a new id, the scheme id, the default current region and
                    // the nine option flags. The flags are read with toString, so optionMap must
                    // contain every one of them.
                    for (CheckNameLiskeyPojo nameKey : keyList) {

                        nameKey.setId(GuidUtil.get());
                        nameKey.setSchemeKeyId(basicinfoId);
                        nameKey.setBasicinfoId(nameKey.getBasicinfoId());
                        nameKey.setRegionNow(checkSystemSetupPojo.getDefaultAddr());
                        // 存放查询选项
                        nameKey.setIsAbroad(optionMap.get("isAbroad").toString());
                        nameKey.setIsBusiness(optionMap.get("isBusiness").toString());
                        nameKey.setIsEmigrate(optionMap.get("isEmigrate").toString());
                        nameKey.setIsExit(optionMap.get("isExit").toString());
                        nameKey.setIsHouse(optionMap.get("isHouse").toString());
                        nameKey.setIsInvest(optionMap.get("isInvest").toString());
                        nameKey.setIsPass(optionMap.get("isPass").toString());
                        nameKey.setIsPassport(optionMap.get("isPassport").toString());
                        nameKey.setIsUnemigrate(optionMap.get("isUnemigrate").toString());
                        // A "01" row also gets the default former region, no cohabitation value
                        // and the trimmed domicile address.
                        if ("01".equals(nameKey.getTarget())) {
                            nameKey.setRegionEver(checkSystemSetupPojo.getDefaultAddr());
                            // 同居不需要记录
                            nameKey.setLiveToge(null);
                            nameKey.setDomicileAdd(checkBasicinfoPojo.getDomicileAdd());
                        }
                        if (isExist) {
                            nameKey.setBasicinfoId(newId);
                        }
                        //获取现任原籍区县和曾任.暂存
                        for (Map<String, String> m : listObjectPeople) {
                            if (m.get("idCards") != null && m.get("idCards").equals(nameKey.getIdCard())) {
                                nameKey.setRegionNow(m.get("regionNow"));//现任
                                nameKey.setRegionEver(m.get("regionEver"));//曾任
                                nameKey.setCheckInfo(m.get("checkInfo"));//查核信息
                            }
                        }
                        nameKey.initDate();
                        // 更新spouseId
                        if (!spouseMap.isEmpty()) {
                            nameKey.setSpouseId(spouseMap.get(nameKey.getIdCard()));
                        }
                        // 处理单位性质，去掉数字编码
                        if (nameKey != null && StringUtils.isNotEmpty(nameKey
                                .getUnitType())) {
                            if (nameKey.getUnitType().length() > 1) {
                                nameKey.setUnitType("");
                            }
                        }
                        // Key rows are marked with the data calling and the fixed check type "10";
                        // the checkType parameter goes only to the state row.
                        nameKey.setDataType(dataCalling);
                        nameKey.setCheckType("10");
                        // 创建人
                        nameKey.setCreateBy(AuthUtil.getUser().getUserId());
                        checkNameLiskeyMapper.insert(nameKey);

                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat formatMonth = new SimpleDateFormat("M");
                        // 记录报告人查核状态
                        if ("01".equals(nameKey.getTarget())) {
                            checkStateKeyPojo.setId(GuidUtil.get());
                            checkStateKeyPojo.setSchemeId(basicinfoId);
                            checkStateKeyPojo.setBasicinfoId(nameKey.getBasicinfoId());
                            checkStateKeyPojo.setIdCard(nameKey.getIdCard());
                            Calendar now = Calendar.getInstance();
                            checkStateKeyPojo.setCheckEnd(now.get(Calendar.YEAR));
                            String state = DateUtils.getYear(checkSchemeKeyDto.getKeyCheckDate())
                                    + "年" + DateUtils.getMonth(checkSchemeKeyDto.getKeyCheckDate())
                                    + "月已重点查核";
                            checkStateKeyPojo.setCheckState(state);
                            checkStateKeyPojo.setCheckType(checkType);
                            checkStateKeyPojo.setCheckYear(now.get(Calendar.YEAR));
                            checkStateKeyPojo.setCheckDate(sdf.format(checkSchemeKeyDto.getKeyCheckDate()));
                            checkStateKeyPojo.setUnitName(unitName);
                            checkStateKeyMapper.insert(checkStateKeyPojo);
                        }
                    }
                }
                // 查询报告人基本信息，进行处置已完成关键人筛选

                if("01".equals(checkBasicinfoPojo.getReportType())) {
                    checkBasicinfoPojo.setYear(checkBasicinfoPojo.getYear());
                } else {
                    checkBasicinfoPojo.setYear(checkBasicinfoPojo.getYear() - 1);
                }
                // The copied basicinfo is tagged with check type "1" and with the scheme's check
                // time and id, then inserted after the key rows.
                checkBasicinfoPojo.setCheckType("1");
                checkBasicinfoPojo.setCheckTime(checkSchemeKeyDto.getKeyCheckDate());
                checkBasicinfoPojo.setCheckId(basicinfoId);
                checkBasicinfoPojo.setCreateDate(new Date());
                checkBasicinfoMapper.insert(checkBasicinfoPojo);
                // 查询护照
                List<CheckPassportPojo> passportList = checkPassportMapper.getCheckPassportList(param);
                if (dulyBasicinfoList.size() > 0) {
                    List<CheckPassportPojo> passportDulyList = checkPassportMapper
                            .getCheckPassportDulyList(param);
                    if (passportDulyList.size() > 0) {
                        passportList.addAll(passportDulyList);
                    }
                }

                if (!passportList.isEmpty()) {
                    for (CheckPassportPojo passport : passportList) {
                        if (isExist) {
                            passport.setId(GuidUtil.get());
                            passport.setBasicinfoId(newId);
                        }
                        checkPassportMapper.insert(passport);
                    }
                }

                // 护照号
                List<CheckPasspornoPojo> passportnoList = checkPasspornoMapper.getCheckPassportnoList(param);
                if (dulyBasicinfoList.size() > 0) {
                    List<CheckPasspornoPojo> passportnoDulyList = checkPasspornoMapper
                            .getCheckPassportnoDulyList(param);
                    if (passportnoDulyList.size() > 0) {
                        passportnoList.addAll(passportnoDulyList);
                    }
                }
                if (!passportnoList.isEmpty()) {
                    for (CheckPasspornoPojo passport : passportnoList) {
                        if (isExist) {
                            passport.setId(GuidUtil.get());
                            passport.setBasicinfoId(newId);
                        }
                        checkPasspornoMapper.insert(passport);
                    }
                }
                // 涉外婚姻
                List<CheckAbroadPojo> abroadList = checkAbroadMapper.getCheckAbroadList(param);
                if (dulyBasicinfoList.size() > 0) {
                    List<CheckAbroadPojo> abroadDulyList = checkAbroadMapper
                            .getCheckAbroadDulyList(param);
                    if (abroadDulyList.size() > 0) {
                        abroadList.addAll(abroadDulyList);
                    }
                }

                if (!abroadList.isEmpty()) {
                    for (CheckAbroadPojo abroad : abroadList) {
                        if (isExist) {
                            abroad.setId(GuidUtil.get());
                            abroad.setBasicinfoId(newId);
                        }
                        checkAbroadMapper.insert(abroad);
                    }
                }
                // 因私出国情况
                List<CheckAboradNoPojo> aboradNoList = checkAboradNoMapper.getCheckAboradNoList(param);
                if (dulyBasicinfoList.size() > 0) {
                    List<CheckAboradNoPojo> aboradNoDulyList = checkAboradNoMapper
                            .getCheckAboradNoDulyList(param);
                    if (aboradNoDulyList.size() > 0) {
                        aboradNoList.addAll(aboradNoDulyList);
                    }
                }

                if (!aboradNoList.isEmpty()) {
                    for (CheckAboradNoPojo abroad : aboradNoList) {
                        if (isExist) {
                            abroad.setId(GuidUtil.get());
                            abroad.setBasicinfoId(newId);
                        }
                        checkAboradNoMapper.insert(abroad);
                    }
                }
                // 移居国（境）外
                List<CheckEmigratePojo> emigrateList = checkEmigrateMapper.getCheckEmigrateList(param);
                if (dulyBasicinfoList.size() > 0) {
                    List<CheckEmigratePojo> emigrateDulyList = checkEmigrateMapper
                            .getCheckEmigrateDulyList(param);
                    if (emigrateDulyList.size() > 0) {
                        emigrateList.addAll(emigrateDulyList);
                    }
                }

                if (!emigrateList.isEmpty()) {
                    for (CheckEmigratePojo emigrate : emigrateList) {
                        if (isExist) {
                            emigrate.setId(GuidUtil.get());
                            emigrate.setBasicinfoId(newId);
                        }
                        checkEmigrateMapper.insert(emigrate);
                    }
                }
                // 驻在国（境）外
                List<CheckStationedAbroadPojo> stationedAbroadList = checkStationedAbroadMapper
                        .getCheckStationedAbroadList(param);
                if (dulyBasicinfoList.size() > 0) {
                    List<CheckStationedAbroadPojo> stationedAbroadDulyList = checkStationedAbroadMapper
                            .getCheckStationedAbroadDulyList(param);
                    if (stationedAbroadDulyList.size() > 0) {
                        stationedAbroadList.addAll(stationedAbroadDulyList);
                    }
                }

                if (!stationedAbroadList.isEmpty()) {
                    for (CheckStationedAbroadPojo checkStationedAbroadPojo : stationedAbroadList) {
                        if (isExist) {
                            checkStationedAbroadPojo.setId(GuidUtil.get());
                            checkStationedAbroadPojo.setBasicinfoId(newId);
                        }
                        checkStationedAbroadMapper.insert(checkStationedAbroadPojo);
                    }
                }

                // 房产信息
                List<CheckHousePojo> houseList = checkHouseMapper.getCheckHouseList(param);
                // House, stock, stock remark, fund and insurance rows have no duly supplement
                // here; only current rows are copied.
                if (!houseList.isEmpty()) {
                    for (CheckHousePojo house : houseList) {
                        if (isExist) {
                            house.setId(GuidUtil.get());
                            house.setBasicinfoId(newId);
                        }
                        checkHouseMapper.insert(house);
                    }
                }
                // 有价证券
                List<CheckStockPojo> stockList = checkStockMapper.getCheckStockList(param);
                if (!stockList.isEmpty()) {
                    for (CheckStockPojo stock : stockList) {
                        if (isExist) {
                            stock.setId(GuidUtil.get());
                            stock.setBasicinfoId(newId);
                        }
                        checkStockMapper.insert(stock);
                    }
                }
                //股票明细
                List<CheckStockRemarkPojo> stockRemarkList = checkStockRemarkMapper.getCheckStockRemarkList(param);
                // Stock remark rows point to the new basicinfo through fid instead of basicinfoId.
                if (!stockRemarkList.isEmpty()) {
                    for (CheckStockRemarkPojo stockRemark : stockRemarkList) {
                        if (isExist) {
                            stockRemark.setId(GuidUtil.get());
                            stockRemark.setFid(newId);
                        }
                        checkStockRemarkMapper.insert(stockRemark);
                    }
                }
                // 基金信息
                List<CheckFundPojo> fundList = checkFundMapper.getCheckFundList(param);
                if (!fundList.isEmpty()) {
                    for (CheckFundPojo fund : fundList) {
                        if (isExist) {
                            fund.setId(GuidUtil.get());
                            fund.setBasicinfoId(newId);
                        }
                        checkFundMapper.insert(fund);
                    }
                }
                // 保险理财信息
                List<CheckInsurancePojo> insuranceList = checkInsuranceMapper.getCheckInsuranceList(param);
                if (!insuranceList.isEmpty()) {
                    for (CheckInsurancePojo insurance : insuranceList) {
                        if (isExist) {
                            insurance.setId(GuidUtil.get());
                            insurance.setBasicinfoId(newId);
                        }
                        checkInsuranceMapper.insert(insurance);
                    }
                }
                // 个人（独资或合伙）经商办企业信息
                List<CheckBusinessPojo> businessList = checkBusinessMapper
                        .getCheckBusinessList(param);
                if (dulyBasicinfoList.size() > 0) {
                    List<CheckBusinessPojo> businessDulyList = checkBusinessMapper
                            .getCheckBusinessDulyList(param);
                    if (businessDulyList.size() > 0) {
                        businessList.addAll(businessDulyList);
                    }
                }

                if (!businessList.isEmpty()) {
                    for (CheckBusinessPojo business : businessList) {
                        if (isExist) {
                            business.setId(GuidUtil.get());
                            business.setBasicinfoId(newId);
                        }
                        checkBusinessMapper.insert(business);
                    }
                }
                // 委托（代持）股票信息
                List<CheckAgencyBusiness> agencyBusinessList = checkBusinessMapper
                        .getCheckAgencyBusinessList(param);
                // Agency and stock business rows are read and inserted through the business mapper
                // with their own statements.
                if (dulyBasicinfoList.size() > 0) {
                    List<CheckAgencyBusiness> agencyBusinessDulyList = checkBusinessMapper
                            .getCheckAgencyBusinessDulyList(param);
                    if (agencyBusinessDulyList.size() > 0) {
                        agencyBusinessList.addAll(agencyBusinessDulyList);
                    }
                }

                if (!agencyBusinessList.isEmpty()) {
                    for (CheckAgencyBusiness agencyBusiness : agencyBusinessList) {
                        if (isExist) {
                            agencyBusiness.setId(GuidUtil.get());
                            agencyBusiness.setBasicinfoId(newId);
                        }
                        checkBusinessMapper.insertAgencyBusiness(agencyBusiness);
                    }
                }
                // 个人股票信息
                List<CheckStockBusiness> stockBusinessList = checkBusinessMapper
                        .getCheckStockBusinessList(param);
                if (dulyBasicinfoList.size() > 0) {
                    List<CheckStockBusiness> stockBusinessDulyList = checkBusinessMapper
                            .getCheckStockBusinessDulyList(param);
                    if (stockBusinessDulyList.size() > 0) {
                        stockBusinessList.addAll(stockBusinessDulyList);
                    }
                }

                if (!stockBusinessList.isEmpty()) {
                    for (CheckStockBusiness stockBusiness : stockBusinessList) {
                        if (isExist) {
                            stockBusiness.setId(GuidUtil.get());
                            stockBusiness.setBasicinfoId(newId);
                        }
                        checkBusinessMapper.insertStockBusiness(stockBusiness);
                    }
                }

                // 就业情况
                List<CheckEmployPojo> employList = checkEmployMapper.getCheckEmployList(param);
                // Employment rows are copied from the current tables only.
                if (!employList.isEmpty()) {
                    for (CheckEmployPojo employ : employList) {
                        if (isExist) {
                            employ.setId(GuidUtil.get());
                            employ.setBasicinfoId(newId);
                        }
                        checkEmployMapper.insert(employ);
                    }
                }
                // 其他事项说明
                param.put("idCard", checkBasicinfoPojo.getIdCard());
                // omBid carries the source reporter id for the other-matters query; idCard is
                // written again with the same value.
                param.put("omBid", id);
                List<CheckOtherMattersPojo> mattersList = checkOtherMattersMapper.getCheckMattersList(param);
                // dulyJson stays an empty string unless duly no-matter rows exist, in which case
                // fastjson serialises the whole list.
                String dulyJson = "";
                if (dulyBasicinfoList.size() > 0) {
                    List<CheckDulyNoMatter> mattersDulyList = checkOtherMattersMapper
                            .getCheckDulyNoMattersList(param);
                    if (mattersDulyList.size() > 0) {

                        dulyJson = JSON.toJSONString(mattersDulyList);
                    }
                }

                // Other matters collapse into exactly one row per copied reporter. The first row
                // is reused with new ids and the whole list is serialised into oldDataYearJson;
                // with no rows, a blank row that holds only the duly JSON is inserted.
                if (!mattersList.isEmpty()) {
                    CheckOtherMattersPojo tempMatters = mattersList.get(0);
                    tempMatters.setId(GuidUtil.get());
                    tempMatters.setBasicinfoId(newId);
                    String json = CheckOtherMattersHandler.toJson(mattersList);
                    tempMatters.setId(GuidUtil.get());
                    tempMatters.setBasicinfoId(newId);
                    // 合并数据到oldDataYearJson字段
                    tempMatters.setOldDataYearJson(json);
                    tempMatters.setDulyDataJson(dulyJson);
                    checkOtherMattersMapper.insert(tempMatters);
                } else {
                    CheckOtherMattersPojo tempMatters = new CheckOtherMattersPojo();
                    tempMatters.setId(GuidUtil.get());
                    tempMatters.setBasicinfoId(newId);
                    tempMatters.setDulyDataJson(dulyJson);
                    checkOtherMattersMapper.insert(tempMatters);
                }

                // 有无犯罪记录
                List<CheckCriminalPojo> criminalList = checkCriminalMapper.getCheckCriminalList(param);
                // Criminal, income, both intermarriage tables, salary and the overseas deposit and
                // investment rows copy current rows only.
                if (!criminalList.isEmpty()) {
                    for (CheckCriminalPojo criminal : criminalList) {
                        if (isExist) {
                            criminal.setId(GuidUtil.get());
                            criminal.setBasicinfoId(newId);
                        }
                        checkCriminalMapper.insert(criminal);
                    }

                }
                // 收入信息
                List<CheckIncomePojo> incomeList = checkIncomeMapper.getCheckIncomeList(param);
                if (!incomeList.isEmpty()) {
                    for (CheckIncomePojo income : incomeList) {
                        if (isExist) {
                            income.setId(GuidUtil.get());
                            income.setBasicinfoId(newId);
                        }
                        checkIncomeMapper.insert(income);
                    }

                }
                // 与境外人员婚姻状况1
                List<CheckIntermarryFsPojo> intermarryFsList = checkIntermarryFsMapper
                        .getCheckIntermarryFsList(param);
                if (!intermarryFsList.isEmpty()) {
                    for (CheckIntermarryFsPojo intermarryFs : intermarryFsList) {
                        if (isExist) {
                            intermarryFs.setId(GuidUtil.get());
                            intermarryFs.setBasicinfoId(newId);
                        }
                        checkIntermarryFsMapper.insert(intermarryFs);
                    }

                }
                // 与境外人员婚姻状况2
                List<CheckIntermarryHmtPojo> intermarryHmtList = checkIntermarryHmtMapper
                        .getCheckIntermarryHmtList(param);
                if (!intermarryHmtList.isEmpty()) {
                    for (CheckIntermarryHmtPojo intermarryHmt : intermarryHmtList) {
                        if (isExist) {
                            intermarryHmt.setId(GuidUtil.get());
                            intermarryHmt.setBasicinfoId(newId);
                        }
                        checkIntermarryHmtMapper.insert(intermarryHmt);
                    }

                }

                // 婚姻情况记录
                List<CheckMarriagePojo> marriageList = checkMarriageMapper.getCheckMarriageList(param);
                if (dulyBasicinfoList.size() > 0) {
                    List<CheckMarriagePojo> marriageDulyList = checkMarriageMapper
                            .getCheckMarriageDulyList(param);
                    if (marriageDulyList.size() > 0) {
                        marriageList.addAll(marriageDulyList);
                    }
                }

                if (!marriageList.isEmpty()) {
                    for (CheckMarriagePojo marriage : marriageList) {
                        if (isExist) {
                            marriage.setId(GuidUtil.get());
                            marriage.setBasicinfoId(newId);
                            // 无更新日期时取报告日期
                            if (marriage.getUpdateDate() == null) {
                                marriage.setUpdateDate(checkBasicinfoPojo.getReportDate());
                            }
                        }
                        checkMarriageMapper.insert(marriage);
                    }

                }
                // 工资情况
                List<CheckSalaryPojo> salaryList = checkSalaryMapper.getCheckSalaryList(param);
                if (!salaryList.isEmpty()) {
                    for (CheckSalaryPojo salary : salaryList) {
                        if (isExist) {
                            salary.setId(GuidUtil.get());
                            salary.setBasicinfoId(newId);
                        }
                        checkSalaryMapper.insert(salary);
                    }

                }
                // 境外存款
                List<CheckOverseasDepositPojo> overseasDepositList = checkOverseasDepositMapper
                        .getCheckDepositList(param);
                if (!overseasDepositList.isEmpty()) {
                    for (CheckOverseasDepositPojo overseasDeposit : overseasDepositList) {
                        if (isExist) {
                            overseasDeposit.setId(GuidUtil.get());
                            overseasDeposit.setBasicinfoId(newId);
                        }
                        checkOverseasDepositMapper.insert(overseasDeposit);
                    }

                }
                // 境外投资
                List<CheckOverseasInvestPojo> overseasInvestList = checkOverseasInvestMapper
                        .getCheckInvestList(param);
                if (!overseasInvestList.isEmpty()) {
                    for (CheckOverseasInvestPojo overseasInvest : overseasInvestList) {
                        if (isExist) {
                            overseasInvest.setId(GuidUtil.get());
                            overseasInvest.setBasicinfoId(newId);
                        }
                        checkOverseasInvestMapper.insert(overseasInvest);
                    }

                }
                // 境外税收情况
                if ("0".equals(dataCalling)) {
                    List<CheckAbroadMattersPojo> abroadMattersList = checkAbroadMattersMapper.getList(param);
                    if (!abroadMattersList.isEmpty()) {
                        for (CheckAbroadMattersPojo abroadMatters : abroadMattersList) {
                            if (isExist) {
                                abroadMatters.setId(GuidUtil.get());
                                abroadMatters.setBasicinfoId(newId);
                            }
                            checkAbroadMattersMapper.insert(abroadMatters);
                        }

                    }
                }
                // 身体状况
                List<CheckBodyStatusPojo> bodyStatusList = checkBodyStatusMapper.getList(param);
                // The remaining tables use the same current-only copy with fresh ids pointing to
                // newId.
                if (!bodyStatusList.isEmpty()) {
                    for (CheckBodyStatusPojo bodyStatus : bodyStatusList) {
                        if (isExist) {
                            bodyStatus.setId(GuidUtil.get());
                            bodyStatus.setBasicinfoId(newId);
                        }
                        checkBodyStatusMapper.insert(bodyStatus);
                    }

                }
                // 获得境外荣誉表彰奖励、颁发证书、入选名录情况
                List<CheckForeignHonorPojo> foreignHonorList = checkForeignHonorMapper.getList(param);
                if (!foreignHonorList.isEmpty()) {
                    for (CheckForeignHonorPojo foreignHonor : foreignHonorList) {
                        if (isExist) {
                            foreignHonor.setId(GuidUtil.get());
                            foreignHonor.setBasicinfoId(newId);
                        }
                        checkForeignHonorMapper.insert(foreignHonor);
                    }

                }
                // 获得境外出版及演讲活动情况
                List<CheckForeignPublicationPojo> foreignPublicationList = checkForeignPublicationMapper
                        .getList(param);
                if (!foreignPublicationList.isEmpty()) {
                    for (CheckForeignPublicationPojo foreignPublication : foreignPublicationList) {
                        if (isExist) {
                            foreignPublication.setId(GuidUtil.get());
                            foreignPublication.setBasicinfoId(newId);
                        }
                        checkForeignPublicationMapper.insert(foreignPublication);
                    }

                }
                // 拟任职状况
                List<CheckMatterRemarkPojo> matterRemarkList = checkMatterRemarkMapper.getList(param);
                if (!matterRemarkList.isEmpty()) {
                    for (CheckMatterRemarkPojo matterRemark : matterRemarkList) {
                        if (isExist) {
                            matterRemark.setId(GuidUtil.get());
                            matterRemark.setBasicinfoId(newId);
                        }
                        checkMatterRemarkMapper.insert(matterRemark);
                    }

                }
                // 获境外房产信息
                List<CheckOverseasHousePojo> overseasHouseList = checkOverseasHouseMapper.getList(param);
                if (!overseasHouseList.isEmpty()) {
                    for (CheckOverseasHousePojo overseasHouse : overseasHouseList) {
                        if (isExist) {
                            overseasHouse.setId(GuidUtil.get());
                            overseasHouse.setBasicinfoId(newId);
                        }
                        checkOverseasHouseMapper.insert(overseasHouse);
                    }
                }
                // 获境外股票信息
                List<CheckOverseasStockPojo> overseasStockList = checkOverseasStockMapper.getList(param);
                if (!overseasStockList.isEmpty()) {
                    for (CheckOverseasStockPojo overseasStock : overseasStockList) {
                        if (isExist) {
                            overseasStock.setId(GuidUtil.get());
                            overseasStock.setBasicinfoId(newId);
                        }
                        checkOverseasStockMapper.insert(overseasStock);
                    }
                }
                // 获境外基金信息
                List<CheckOverseasFundPojo> overseasFundList = checkOverseasFundMapper.getList(param);
                if (!overseasFundList.isEmpty()) {
                    for (CheckOverseasFundPojo overseasFund : overseasFundList) {
                        if (isExist) {
                            overseasFund.setId(GuidUtil.get());
                            overseasFund.setBasicinfoId(newId);
                        }
                        checkOverseasFundMapper.insert(overseasFund);
                    }
                }
                // 获境外保险理财信息
                List<CheckOverseasInsurancePojo> overseasInsuranceList = checkOverseasInsuranceMapper.getList(param);
                if (!overseasInsuranceList.isEmpty()) {
                    for (CheckOverseasInsurancePojo overseasInsurance : overseasInsuranceList) {
                        if (isExist) {
                            overseasInsurance.setId(GuidUtil.get());
                            overseasInsurance.setBasicinfoId(newId);
                        }
                        checkOverseasInsuranceMapper.insert(overseasInsurance);
                    }
                }
            }
        } catch (Exception e) {
            // The exception leaves unchanged through precise rethrow. Because the method declares
            // no checked exceptions, only unchecked ones arrive here, and the enclosing
            // transaction rolls back on them.
            throw e;
        }


    }
}
