/*
 * Computes a completeness report for one basic-info declaration record, and copies a record with
 * all its section rows into a new record. getDiagnosticReport calls getUnreportedItemList, which
 * runs the section checks in form order. Each check reads a "no ..." flag from the basic-info row
 * and, where the section applies, queries that section's rows. It then returns a Check with state
 * "0" (filled) or "1" (missing) and may add 1 to a shared AtomicDouble counter, which is turned
 * into a percentage at the end. dataTurnIn first calls dataTurnInUpdate to delete the same user's
 * newest earlier copy, then archives the source row, inserts it under a new id and re-inserts each
 * copied section's rows against that id, all inside one transaction.
 */
package com.telvirel.personalmatters.inputreport.service.verify.impl;

import com.google.common.collect.Maps;
import com.google.common.util.concurrent.AtomicDouble;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadListDto;
import com.telvirel.personalmatters.inputreport.domain.abroad.mapper.IAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoListDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.mapper.IAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessListDto;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalListDto;
import com.telvirel.personalmatters.inputreport.domain.criminal.mapper.ICriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityListDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.mapper.IDeformityMapper;
import com.telvirel.personalmatters.inputreport.domain.deformity.pojo.IDeformityPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateListDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundListDto;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeListDto;
import com.telvirel.personalmatters.inputreport.domain.income.mapper.IIncomeMapper;
import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceListDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsListDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtListDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageListDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.domain.merge.mapper.IMergeRecordingMapper;
import com.telvirel.personalmatters.inputreport.domain.other.mapper.IOtherMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasInvestMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoListDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.mapper.IPasspornoMapper;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportListDto;
import com.telvirel.personalmatters.inputreport.domain.passport.mapper.IPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryListDto;
import com.telvirel.personalmatters.inputreport.domain.salary.mapper.ISalaryMapper;
import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadListDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockListDto;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.domain.verify.dto.Check;
import com.telvirel.personalmatters.inputreport.domain.verify.dto.IDentityCardDto;
import com.telvirel.personalmatters.inputreport.domain.verify.mapper.IDentityCardMapper;
import com.telvirel.personalmatters.inputreport.service.verify.AnnuadataReportService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Holds no mutable state besides the injected mappers. The only running state in a report, the
 * filled counter, is created per call in getDiagnosticReport and handed down to each check method,
 * so separate calls do not share counts.
 */
@Service
public class AnnuadataReportServiceImpl implements AnnuadataReportService {

    /**
     * 基础信息-家庭成员和社会关系 iMarriageMapper
     */
    @Autowired
    private IMarriageMapper iMarriageMapper;
    /**
     * 基础信息 iBasicinfoMapper
     */
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    /**
     * 基础信息-因私出国境通行证持有情况 iPassportMapper
     */
    @Autowired
    private IPassportMapper iPassportMapper;

    /**
     * 基础信息-因私出国境明细情况 iAbroadMapper
     */
    @Autowired
    private IAbroadMapper iAbroadMapper;

    /**
     * 基础信息-无因私出国（境）证件情况 iAbroadNoMapper
     */
    @Autowired
    private IAbroadNoMapper iAbroadNoMapper;

    /**
     * Rows read by the 3-1 check on passes for Hong Kong, Macau and Taiwan, gated by the noPass
     * flag; dataTurnIn copies them as section 5.6 and dataTurnInUpdate clears them as 1.6.
     */
    @Autowired
    private IPasspornoMapper iPasspornoMapper;
    /**
     * Rows read by the 4th check, on children marrying foreigners or stateless persons, gated by
     * the noIntermarry flag of the basic-info row.
     */
    @Autowired
    private IIntermarryFsMapper iIntermarryFsMapper;
    /**
     * Rows read by the 5th check, on children marrying residents of Hong Kong, Macau or Taiwan,
     * gated by the noGensmarry flag.
     */
    @Autowired
    private IIntermarryHmtMapper iIntermarryHmtMapper;
    /**
     * Rows read by the 6-1 check, on a spouse or children who have emigrated, gated by the
     * noEmigrate flag.
     */
    @Autowired
    private IEmigrateMapper iEmigrateMapper;
    /**
     * Rows read by the 6-2 check, on a spouse or children living abroad for over a year without
     * emigrating, gated by the noUnemigrate flag.
     */
    @Autowired
    private IStationedAbroadMapper iStationedAbroadMapper;
    /**
     * Rows read by the 7th check. It needs one employ row per spouse row, and each employ row
     * needs a non-empty isOverseas value.
     */
    @Autowired
    private IEmployMapper iEmployMapper;
    /**
     * The number of spouse rows for a record is the expected number of employ rows in the 7th
     * check; getSpouseListBybasicinfoId also queries this mapper.
     */
    @Autowired
    private ISpouseMapper iSpouseMapper;
    /**
     * Rows read by the 8th check, on criminal liability of family members, gated by the noCriminal
     * flag.
     */
    @Autowired
    private ICriminalMapper iCriminalMapper;
    /**
     * Rows read by the 9th check. Unlike most sections, salary has no flag, so at least one row is
     * needed whenever that check runs.
     */
    @Autowired
    private ISalaryMapper iSalaryMapper;
    /**
     * Rows read by the 10th check, on income from lectures, writing and similar work, gated by the
     * noIncome flag.
     */
    @Autowired
    private IIncomeMapper iIncomeMapper;
    /**
     * Rows read by the 11th check, on property owned by the declarant, spouse or children living
     * with them, gated by the noHouse flag.
     */
    @Autowired
    private IHouseMapper iHouseMapper;
    /**
     * Rows read by the 12-1 check, which also needs a non-blank marketValue on every row.
     */
    @Autowired
    private IStockMapper iStockMapper;
    /**
     * Rows read by the 12-2 check, which needs a non-blank marketValue on every fund row, the same
     * rule as stocks.
     */
    @Autowired
    private IFundMapper iFundMapper;
    /**
     * Rows read by the 12-3 check, which needs a non-blank premium on every insurance row rather
     * than a market value.
     */
    @Autowired
    private IInsuranceMapper iInsuranceMapper;
    /**
     * Rows read by the 13th check, on family members running businesses, gated by the noBusiness
     * flag.
     */
    @Autowired
    private IBusinessMapper iBusinessMapper;
    /**
     * Rows read by the 14-1 check, on deposits held abroad, gated by the noOverseasDeposit flag.
     */
    @Autowired
    private IOverseasDepositMapper iOverseasDepositMapper;
    /**
     * Rows read by the 14-2 check, on investments held abroad, gated by the noOverseasInvest flag.
     */
    @Autowired
    private IOverseasInvestMapper iOverseasInvestMapper;
    /**
     * No completeness check reads these rows. They are only copied by dataTurnIn and cleared by
     * dataTurnInUpdate.
     */
    @Autowired
    private IOtherMattersMapper iOtherMattersMapper;
    /**
     * Supplies the "deformity" list of the report for types "01" and "03". It is copied and
     * cleared like the other sections.
     */
    @Autowired
    private IDeformityMapper iDeformityMapper;
    /**
     * Read only by getIdentityCardList for the report. Neither dataTurnIn nor dataTurnInUpdate
     * touches identity-card rows.
     */
    @Autowired
    private IDentityCardMapper iDentityCardMapper;
    /**
     * 合并录入 iMergeRecordingMapper
     */
    @Autowired
    private IMergeRecordingMapper iMergeRecordingMapper;

    /**
     * Returns a map with four entries. "integrityRate" holds the percentage, "integrity" the Check
     * list, "deformity" the deformity rows and "identityCardList" the identity cards. The
     * percentage is filled * 100 divided by the constant for the report type, truncated to an int
     * and stored as a String. For example, with filled at 18 and a divisor of 20 the result is
     * (int) 90.0, stored as "90". The transaction lets every mapper read in one report run share a
     * single transaction.
     */
    @Override
    @Transactional
    public Map<String, Object> getDiagnosticReport(String basicInfoId, String reportType) throws IllegalAccessException {
        // Result map. On the blank-id path it holds only integrityRate.
        Map<String, Object> diagnosticReport = new HashMap<>();
        // Counter shared by every check. It stays null on the early-return path because no check
        // runs there.
        AtomicDouble filled = null;
        // A blank or null id returns before any mapper call. The rate is put as the Integer 0 here
        // but as a String on the normal path, so callers reading integrityRate must accept both
        // types.
        if (StringUtils.isBlank(basicInfoId)) {
            diagnosticReport.put("integrityRate", 0);
            return diagnosticReport;
        }
        //累计数(默认填1为基本信息已填报)
        filled = new AtomicDouble(1d);
        String integrityRate = "";
        // Stays 0 for any reportType other than "01", "02" or "03". Such types still run the 11
        // shared checks but report a rate of "0".
        int t_integrityRate = 0;
        //获取所有未填报项的集合
        List<Check> checkList = getUnreportedItemList(basicInfoId, reportType, filled);
        //根据填报类型分别进行计算完整率
        if ("01".equals(reportType) || "03".equals(reportType)) {
            // Types "01" and "03" run 20 checks, the 11 shared ones plus 9 asset and income
            // checks, so the counter can reach 21 including its starting 1. The int cast drops the
            // fraction: if INTEGRITY were 21 and 20 items were counted, 20 * 100 / 21 = 95.2 would
            // become 95.
            t_integrityRate = (int) (filled.doubleValue() * 100 / CommonConstants.INTEGRITY);
        } else if ("02".equals(reportType)) {
            // Type "02" runs only the 11 shared checks, so the counter can reach at most 12. It is
            // divided by INTEGRITY_CHANGE instead of INTEGRITY.
            t_integrityRate = (int) (filled.doubleValue() * 100 / CommonConstants.INTEGRITY_CHANGE);
        }
        // The String form of the truncated percentage goes into the map. This differs from the
        // Integer used on the blank-id path.
        integrityRate = String.valueOf(t_integrityRate);
        //重大情况填报信息
        List<IDeformityListDto> deformityList = new ArrayList<>();
        // The deformity list is loaded only for "01" and "03". Other types get the empty ArrayList
        // created above, never null.
        if ("01".equals(reportType) || "03".equals(reportType)) {
            deformityList = getDeformityList(basicInfoId);
        }
        //基本情况第一项
        Map<String, String> map = new HashMap<>();
        map.put("basicInfoId", basicInfoId);
        map.put("reportType", reportType);
        // The basic-info mapper decides whether the basic section passes, keyed by id and report
        // type. Only the exact string "1" counts as passed, so null or any other value adds the
        // failing entry below.
        String checkState = iBasicinfoMapper.queryBasicCheck(map);
        boolean basicinfo = false;
        if ("1".equals(checkState)) {
            basicinfo = true;
        }
        //获取证件列表
        List<IDentityCardDto> identityCardList = getIdentityCardList(basicInfoId);
        diagnosticReport.put("integrityRate", integrityRate);
        // A failing basic section appends its Check after all section checks, so it becomes the
        // last entry in the list. It leaves the counter untouched, because the counter already
        // started at 1 for this section.
        if (!basicinfo) {
            Check check = new Check();
            // State "1" means not filled, matching the check methods. The number is empty because
            // this entry has no section number, and the name "jbqk" identifies it to the caller.
            check.setState("1");
            check.setItem("基本情况");
            check.setName("jbqk");
            check.setNumber("");
            checkList.add(check);
        }
        // The list holds one Check per section check that ran, plus the optional basic entry.
        // Sections whose flag says they do not apply still appear, with only their name set and no
        // state, message, number or item.
        diagnosticReport.put("integrity", checkList);
        // Holds the empty list for types other than "01" and "03".
        diagnosticReport.put("deformity", deformityList);
        diagnosticReport.put("identityCardList", identityCardList);
        return diagnosticReport;
    }


    /**
     * Copies record basicinfoId into a new record owned by unitId and created by the user id.
     * Before copying, it removes that user's newest earlier matching copy. All deletes, the
     * archive update and the inserts run in one Spring transaction, so an unchecked exception from
     * any mapper call rolls back the whole turn-in under Spring's default rule.
     */
    @Override
    @Transactional
    public void dataTurnIn(String basicinfoId, String id, String unitId) {

        //1.获取本表数据
        IBasicinfoPojo iBasicinfoPojo = iBasicinfoMapper.getById(basicinfoId);
        //2.处理本表历史数据
        dataTurnInUpdate(iBasicinfoPojo, id);
        //3.归档
        Calendar date = Calendar.getInstance();
        // The new id is derived from the source id by GuidUtil.getNew. It is captured before the
        // pojo is changed, because every child copy below points at it.
        String newBasicId = GuidUtil.getNew(iBasicinfoPojo.getId());
        // The current calendar year becomes the isTransfer marker on the source row.
        String year = String.valueOf(date.get(Calendar.YEAR));
        // A non-zero isTransfer marks the source as archived. The copy gets 0 a few steps later.
        iBasicinfoPojo.setIsTransfer(Integer.parseInt(year));
        // This update must run while the pojo still carries the source id, because the same object
        // is then overwritten for the insert. Moved after setId, it would target newBasicId and
        // the source would never be archived.
        iBasicinfoMapper.update(iBasicinfoPojo);
        //4.生成新模块迁移
        iBasicinfoPojo.setIsTransfer(0);
        // copyId is regenerated only when it is present. A blank or null copyId is carried into
        // the copy unchanged.
        if (StringUtils.isNotBlank(iBasicinfoPojo.getCopyId())) {
            iBasicinfoPojo.setCopyId(GuidUtil.getNew(iBasicinfoPojo.getCopyId()));
        }
        // The copy belongs to the unit given by the caller, not to the source's unit.
        iBasicinfoPojo.setUnitId(unitId);
        iBasicinfoPojo.setCreateBy(id);
        iBasicinfoPojo.setCreateDate(new Date());
        // Swapping the id last turns the same object into the new row. The archived source keeps
        // its own row because the next call inserts rather than updates.
        iBasicinfoPojo.setId(newBasicId);
        // The parent row is inserted before any section rows are copied under newBasicId.
        iBasicinfoMapper.insert(iBasicinfoPojo);
        //5.数据整理入库
        //5.1 配偶子女情况
        List<IMarriagePojo> iMarriagePojos = iMarriageMapper.getByBasicinfoId(basicinfoId);
        // Every section below follows the same pattern. It reads the source rows by the old id and
        // skips the insert when there are none. Otherwise it points each row at newBasicId, gives
        // it a fresh GuidUtil.get() id, stamps the creator and time, then batch-inserts; all other
        // fields keep the source values.
        if (CollectionUtils.isNotEmpty(iMarriagePojos)) {
            // The fetched pojos are changed in place and never written back to the source rows.
            // They only become new rows through insertPojos.
            iMarriagePojos.forEach(iMarriagePojo -> {
                iMarriagePojo.setBasicinfoId(newBasicId);
                // A fresh id per row is needed because these rows are inserted as new records;
                // reusing the fetched ids would collide with the source rows.
                iMarriagePojo.setId(GuidUtil.get());
                iMarriagePojo.setCreateBy(id);
                // Each row gets its own Date instance, so creation times within one batch can
                // differ by a few milliseconds.
                iMarriagePojo.setCreateDate(new Date());
            });
            // One batch insert per section. The isNotEmpty guard keeps a null or empty list from
            // ever reaching insertPojos.
            iMarriageMapper.insertPojos(iMarriagePojos);
        }
        //5.2因私出国境通行证持有情况
        List<IPassportPojo> iPassportPojos = iPassportMapper.getByBasicinfoId(basicinfoId);
        // These passport rows are the ones the 3-2 check on travel to Hong Kong, Macau and Taiwan
        // reads.
        if (CollectionUtils.isNotEmpty(iPassportPojos)) {
            iPassportPojos.forEach(iPassportPojo -> {
                iPassportPojo.setBasicinfoId(newBasicId);
                iPassportPojo.setId(GuidUtil.get());
                iPassportPojo.setCreateBy(id);
                iPassportPojo.setCreateDate(new Date());
            });
            iPassportMapper.insertPojos(iPassportPojos);
        }
        //5.3因私出国境明细情况
        List<IAbroadPojo> iAbroadPojos = iAbroadMapper.getByBasicinfoId(basicinfoId);
        // Copied travel rows feed the 2-2 check on private trips abroad for the new record.
        if (CollectionUtils.isNotEmpty(iAbroadPojos)) {
            iAbroadPojos.forEach(iAbroadPojo -> {
                iAbroadPojo.setBasicinfoId(newBasicId);
                iAbroadPojo.setId(GuidUtil.get());
                iAbroadPojo.setCreateBy(id);
                iAbroadPojo.setCreateDate(new Date());
            });
            iAbroadMapper.insertPojos(iAbroadPojos);
        }
        //5.4 无因私出国（境）证件情况
        List<IAbroadNoPojo> IAbroadNoPojos = iAbroadNoMapper.getByBasicinfoId(basicinfoId);
        // These rows are the ones the 2-1 check on ordinary passports reads, through the abroadNo
        // mapper.
        if (CollectionUtils.isNotEmpty(IAbroadNoPojos)) {
            IAbroadNoPojos.forEach(IAbroadNoPojo -> {
                IAbroadNoPojo.setBasicinfoId(newBasicId);
                IAbroadNoPojo.setCreateBy(id);
                IAbroadNoPojo.setId(GuidUtil.get());
                IAbroadNoPojo.setCreateDate(new Date());
            });
            iAbroadNoMapper.insertPojos(IAbroadNoPojos);
        }
        //5.6因私出国（境）证件情况
        List<IPasspornoPojo> iPasspornoPojos = iPasspornoMapper.getByBasicinfoId(basicinfoId);
        // Rows read by the 3-1 check on passes, copied with the same pattern.
        if (CollectionUtils.isNotEmpty(iPasspornoPojos)) {
            iPasspornoPojos.forEach(iPasspornoPojo -> {
                iPasspornoPojo.setBasicinfoId(newBasicId);
                iPasspornoPojo.setId(GuidUtil.get());
                iPasspornoPojo.setCreateDate(new Date());
                iPasspornoPojo.setCreateBy(id);
            });
            iPasspornoMapper.insertPojos(iPasspornoPojos);
        }

        //5.7子女与外国人、无国籍人通婚
        List<IIntermarryFsPojo> iIntermarryFsPojos = iIntermarryFsMapper.getByBasicinfoId(basicinfoId);
        // Rows for the 4th check, on marriage to foreigners or stateless persons.
        if (CollectionUtils.isNotEmpty(iIntermarryFsPojos)) {
            iIntermarryFsPojos.forEach(iIntermarryFsPojo -> {
                iIntermarryFsPojo.setBasicinfoId(newBasicId);
                iIntermarryFsPojo.setId(GuidUtil.get());
                iIntermarryFsPojo.setCreateBy(id);
                iIntermarryFsPojo.setCreateDate(new Date());
            });
            iIntermarryFsMapper.insertPojos(iIntermarryFsPojos);
        }
        //5.8子女与港澳以及台湾居民通婚
        List<IIntermarryHmtPojo> iIntermarryHmtPojos = iIntermarryHmtMapper.getByBasicinfoId(basicinfoId);
        // Rows for the 5th check, on marriage to residents of Hong Kong, Macau or Taiwan.
        if (CollectionUtils.isNotEmpty(iIntermarryHmtPojos)) {
            iIntermarryHmtPojos.forEach(iIntermarryHmtPojo -> {
                iIntermarryHmtPojo.setBasicinfoId(newBasicId);
                iIntermarryHmtPojo.setId(GuidUtil.get());
                iIntermarryHmtPojo.setCreateBy(id);
                iIntermarryHmtPojo.setCreateDate(new Date());
            });
            iIntermarryHmtMapper.insertPojos(iIntermarryHmtPojos);
        }
        //5.9配偶、子女移居国（境）外的情况
        List<IEmigratePojo> iEmigratePojos = iEmigrateMapper.getByBasicinfoId(basicinfoId);
        // Rows for the 6-1 check, on emigration of a spouse or children.
        if (CollectionUtils.isNotEmpty(iEmigratePojos)) {
            iEmigratePojos.forEach(iEmigratePojo -> {
                iEmigratePojo.setBasicinfoId(newBasicId);
                iEmigratePojo.setId(GuidUtil.get());
                iEmigratePojo.setCreateBy(id);
                iEmigratePojo.setCreateDate(new Date());
            });
            iEmigrateMapper.insertPojos(iEmigratePojos);
        }
        //5.10配偶、子女未移居国（境）外的情况
        List<IStationedAbroadPojo> iStationedAbroadPojos = iStationedAbroadMapper.getByBasicinfoId(basicinfoId);
        // Rows for the 6-2 check, on long stays abroad without emigrating.
        if (CollectionUtils.isNotEmpty(iStationedAbroadPojos)) {
            iStationedAbroadPojos.forEach(iStationedAbroadPojo -> {
                iStationedAbroadPojo.setBasicinfoId(newBasicId);
                iStationedAbroadPojo.setId(GuidUtil.get());
                iStationedAbroadPojo.setCreateBy(id);
                iStationedAbroadPojo.setCreateDate(new Date());
            });
            iStationedAbroadMapper.insertPojos(iStationedAbroadPojos);
        }
        //5.11配偶、子女及其配偶从业情况
        List<IEmployPojo> iEmployPojos = iEmployMapper.getByBasicinfoId(basicinfoId);
        // Employ rows are copied separately from the spouse rows below. The 7th check compares the
        // two lists by count, so both sections are carried into the new record.
        if (CollectionUtils.isNotEmpty(iEmployPojos)) {
            iEmployPojos.forEach(iEmployPojo -> {
                iEmployPojo.setBasicinfoId(newBasicId);
                iEmployPojo.setId(GuidUtil.get());
                iEmployPojo.setCreateBy(id);
                iEmployPojo.setCreateDate(new Date());
            });
            iEmployMapper.insertPojos(iEmployPojos);
        }
        //5.12家庭成员
        List<ISpousePojo> iSpousePojos = iSpouseMapper.getByBasicinfoId(basicinfoId);
        // Spouse rows set the expected employ count in the 7th check for the new record.
        if (CollectionUtils.isNotEmpty(iSpousePojos)) {
            iSpousePojos.forEach(iSpousePojo -> {
                iSpousePojo.setBasicinfoId(newBasicId);
                iSpousePojo.setId(GuidUtil.get());
                iSpousePojo.setCreateBy(id);
                iSpousePojo.setCreateDate(new Date());
            });
            iSpouseMapper.insertPojos(iSpousePojos);
        }
        //5.13刑事情况
        List<ICriminalPojo> iCriminalPojos = iCriminalMapper.getByBasicinfoId(basicinfoId);
        // Rows for the 8th check, on criminal liability.
        if (CollectionUtils.isNotEmpty(iCriminalPojos)) {
            iCriminalPojos.forEach(iCriminalPojo -> {
                iCriminalPojo.setBasicinfoId(newBasicId);
                iCriminalPojo.setId(GuidUtil.get());
                iCriminalPojo.setCreateBy(id);
                iCriminalPojo.setCreateDate(new Date());
            });
            iCriminalMapper.insertPojos(iCriminalPojos);
        }
        //5.14工资及各类奖金、津贴、补贴等
        List<ISalaryPojo> iSalaryPojos = iSalaryMapper.getByBasicinfoId(basicinfoId);
        // Salary rows matter most for "01" and "03" reports, where the 9th check needs at least
        // one of them.
        if (CollectionUtils.isNotEmpty(iSalaryPojos)) {
            iSalaryPojos.forEach(iSalaryPojo -> {
                iSalaryPojo.setBasicinfoId(newBasicId);
                iSalaryPojo.setId(GuidUtil.get());
                iSalaryPojo.setCreateBy(id);
                iSalaryPojo.setCreateDate(new Date());
            });
            iSalaryMapper.insertPojos(iSalaryPojos);
        }
        //5.15劳务所得
        List<IIncomePojo> iIncomePojos = iIncomeMapper.getByBasicinfoId(basicinfoId);
        // Rows for the 10th check, on income from lectures, writing and similar work.
        if (CollectionUtils.isNotEmpty(iIncomePojos)) {
            iIncomePojos.forEach(iIncomePojo -> {
                iIncomePojo.setBasicinfoId(newBasicId);
                iIncomePojo.setId(GuidUtil.get());
                iIncomePojo.setCreateBy(id);
                iIncomePojo.setCreateDate(new Date());
            });
            iIncomeMapper.insertPojos(iIncomePojos);
        }
        //5.16房产情况
        List<IHousePojo> iHousePojos = iHouseMapper.getByBasicinfoId(basicinfoId);
        // Rows for the 11th check, on property.
        if (CollectionUtils.isNotEmpty(iHousePojos)) {
            iHousePojos.forEach(iHousePojo -> {
                iHousePojo.setBasicinfoId(newBasicId);
                iHousePojo.setId(GuidUtil.get());
                iHousePojo.setCreateBy(id);
                iHousePojo.setCreateDate(new Date());
            });
            iHouseMapper.insertPojos(iHousePojos);
        }
        //5.17股票
        List<IStockPojo> iStockPojos = iStockMapper.getByBasicinfoId(basicinfoId);
        // Stock rows keep their marketValue, which the 12-1 check requires on every row.
        if (CollectionUtils.isNotEmpty(iStockPojos)) {
            iStockPojos.forEach(iStockPojo -> {
                iStockPojo.setBasicinfoId(newBasicId);
                iStockPojo.setId(GuidUtil.get());
                iStockPojo.setCreateBy(id);
                iStockPojo.setCreateDate(new Date());
            });
            iStockMapper.insertPojos(iStockPojos);
        }
        //5.18基金
        List<IFundPojo> iFundPojos = iFundMapper.getByBasicinfoId(basicinfoId);
        // Fund rows keep their marketValue, which the 12-2 check requires on every row.
        if (CollectionUtils.isNotEmpty(iFundPojos)) {
            iFundPojos.forEach(iFundPojo -> {
                iFundPojo.setBasicinfoId(newBasicId);
                iFundPojo.setId(GuidUtil.get());
                iFundPojo.setCreateBy(id);
                iFundPojo.setCreateDate(new Date());
            });
            iFundMapper.insertPojos(iFundPojos);
        }
        //5.19投资型保险
        List<IInsurancePojo> iInsurancePojos = iInsuranceMapper.getByBasicinfoId(basicinfoId);
        // Insurance rows keep their premium, which the 12-3 check requires on every row.
        if (CollectionUtils.isNotEmpty(iInsurancePojos)) {
            iInsurancePojos.forEach(iInsurancePojo -> {
                iInsurancePojo.setBasicinfoId(newBasicId);
                iInsurancePojo.setId(GuidUtil.get());
                iInsurancePojo.setCreateBy(id);
                iInsurancePojo.setCreateDate(new Date());
            });
            iInsuranceMapper.insertPojos(iInsurancePojos);
        }
        //5.20经商办企业
        List<IBusinessPojo> iBusinessPojos = iBusinessMapper.getByBasicinfoId(basicinfoId);
        // Rows for the 13th check, on businesses run by family members.
        if (CollectionUtils.isNotEmpty(iBusinessPojos)) {
            iBusinessPojos.forEach(iBusinessPojo -> {
                iBusinessPojo.setBasicinfoId(newBasicId);
                iBusinessPojo.setId(GuidUtil.get());
                iBusinessPojo.setCreateBy(id);
                iBusinessPojo.setCreateDate(new Date());
            });
            iBusinessMapper.insertPojos(iBusinessPojos);
        }
        //5.21境外账户存款
        List<IOverseasDepositPojo> iOverseasDepositPojos = iOverseasDepositMapper.getByBasicinfoId(basicinfoId);
        // Rows for the 14-1 check, on deposits abroad.
        if (CollectionUtils.isNotEmpty(iOverseasDepositPojos)) {
            iOverseasDepositPojos.forEach(iOverseasDepositPojo -> {
                iOverseasDepositPojo.setBasicinfoId(newBasicId);
                iOverseasDepositPojo.setId(GuidUtil.get());
                iOverseasDepositPojo.setCreateBy(id);
                iOverseasDepositPojo.setCreateDate(new Date());
            });
            iOverseasDepositMapper.insertPojos(iOverseasDepositPojos);
        }
        //5.22境外账户投资
        List<IOverseasInvestPojo> iOverseasInvestPojos = iOverseasInvestMapper.getByBasicinfoId(basicinfoId);
        // Rows for the 14-2 check, on investments abroad.
        if (CollectionUtils.isNotEmpty(iOverseasInvestPojos)) {
            iOverseasInvestPojos.forEach(iOverseasInvestPojo -> {
                iOverseasInvestPojo.setBasicinfoId(newBasicId);
                iOverseasInvestPojo.setId(GuidUtil.get());
                iOverseasInvestPojo.setCreateBy(id);
                iOverseasInvestPojo.setCreateDate(new Date());
            });
            iOverseasInvestMapper.insertPojos(iOverseasInvestPojos);
        }
        //5.23其他重要事项
        List<IOtherMattersPojo> iOtherMattersPojos = iOtherMattersMapper.getByBasicinfoId(basicinfoId);
        // Other-matters rows are copied even though no completeness check reads them.
        if (CollectionUtils.isNotEmpty(iOtherMattersPojos)) {
            iOtherMattersPojos.forEach(iOtherMattersPojo -> {
                iOtherMattersPojo.setBasicinfoId(newBasicId);
                iOtherMattersPojo.setId(GuidUtil.get());
                iOtherMattersPojo.setCreateBy(id);
                iOtherMattersPojo.setCreateDate(new Date());
            });
            iOtherMattersMapper.insertPojos(iOtherMattersPojos);
        }
        //5.24残疾
        List<IDeformityPojo> iDeformityPojos = iDeformityMapper.getByBasicinfoId(basicinfoId);
        // Deformity rows only get a new parent id and row id. Their creator and creation date keep
        // the source values, unlike the other copied sections.
        if (CollectionUtils.isNotEmpty(iDeformityPojos)) {
            iDeformityPojos.forEach(iDeformityPojo -> {
                iDeformityPojo.setBasicinfoId(newBasicId);
                iDeformityPojo.setId(GuidUtil.get());
            });
            iDeformityMapper.insertPojos(iDeformityPojos);
        }
    }

    /**
     * 数据转入之前，先把本表数据处理好
     *
     * @param iBasicinfoPojo
     * @param userId
     */
    void dataTurnInUpdate(IBasicinfoPojo iBasicinfoPojo, String userId) {
        // The search keys are the source's a0184, year and report type, plus the user doing the
        // turn-in as creator. Results are sorted newest first by create_date.
        HashMap<String, Object> map = Maps.newHashMap();
        map.put("a0184", iBasicinfoPojo.getA0184());
        map.put("year", iBasicinfoPojo.getYear());
        map.put("reportType", iBasicinfoPojo.getReportType());
        map.put("createBy", userId);
        map.put("sort", "create_date");
        map.put("order", "desc");
        // Only the first row of the sorted result, the newest match, is removed; older matches
        // stay in place.
        List<IBasicinfoListDto> list = iBasicinfoMapper.getList(map);
        // With no match there is nothing to clear, and dataTurnIn goes straight on to archive and
        // insert.
        if (list == null || list.size() == 0) {
            return;
        }
        // Holds the id of the existing record that is about to be deleted.
        String newBasicId = list.get(0).getId();
        // The map is reused, and clearing it drops the search keys so that each deleteByParam
        // below receives only basicinfoId. Without the clear, every delete would also be filtered
        // by a0184, year, reportType, createBy, sort and order.
        map.clear();
        map.put("basicinfoId", newBasicId);
        //1.1 配偶子女情况
        iMarriageMapper.deleteByParam(map);
        //1.2因私出国境通行证持有情况
        iPassportMapper.deleteByParam(map);
        //1.3因私出国境明细情况
        iAbroadMapper.deleteByParam(map);
        //1.4 无因私出国（境）证件情况
        iAbroadNoMapper.deleteByParam(map);


        //1.6因私出国（境）证件情况
        iPasspornoMapper.deleteByParam(map);

        //1.7子女与外国人、无国籍人通婚
        iIntermarryFsMapper.deleteByParam(map);
        //1.8子女与港澳以及台湾居民通婚
        iIntermarryHmtMapper.deleteByParam(map);
        //1.9配偶、子女移居国（境）外的情况
        iEmigrateMapper.deleteByParam(map);
        //1.10配偶、子女未移居国（境）外的情况
        iStationedAbroadMapper.deleteByParam(map);
        //1.11配偶、子女及其配偶从业情况
        iEmployMapper.deleteByParam(map);
        //1.12家庭成员
        iSpouseMapper.deleteByParam(map);
        //1.13刑事情况
        iCriminalMapper.deleteByParam(map);
        //1.14工资及各类奖金、津贴、补贴等
        iSalaryMapper.deleteByParam(map);
        //1.15劳务所得
        iIncomeMapper.deleteByParam(map);
        //1.16房产情况
        iHouseMapper.deleteByParam(map);
        //1.17股票
        iStockMapper.deleteByParam(map);
        //1.18基金
        iFundMapper.deleteByParam(map);
        //1.19投资型保险
        iInsuranceMapper.deleteByParam(map);
        //1.20经商办企业
        iBusinessMapper.deleteByParam(map);
        //1.21境外账户存款
        iOverseasDepositMapper.deleteByParam(map);
        //1.22境外账户投资
        iOverseasInvestMapper.deleteByParam(map);
        //1.23其他重要事项
        iOtherMattersMapper.deleteByParam(map);
        //1.24残疾
        iDeformityMapper.deleteByParam(map);
        //1.0 基础信息
        iBasicinfoMapper.deleteById(newBasicId);



    }

    /**
     * 获取所有未填报项的集合
     *
     * @param id 基本信息id
     * @param reportType 填报类型
     * @param filled 已填报项累计数
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    private List<Check> getUnreportedItemList(String id, String reportType, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        // Checks are appended in form order, so list positions follow the section numbers. Each
        // check returns its Check and adds at most 1 to filled.
        List<Check> list = new ArrayList<Check>();
        // The marriage section has no flag, so every report needs at least one marriage row for
        // this item to count.
        list.add(getMarriageListBybasicinfoId(id, filled));//第1项婚姻情况
        list.add(getPassportListBybasicinfoId(id, filled));//第2-1项持有普通护照情况
        list.add(getAboardListBybasicinfoId(id, filled));//第2-2项因私出国情况
        list.add(getPassListBybasicinfoId(id, filled));//第3-1项港澳台通行证持有情况
        list.add(getExitListBybasicinfoId(id, filled));//第3-2项港澳台出入情况
        list.add(getIntermarryListBybasicinfoId(id, filled));//第4项子女外国人通婚情况
        list.add(getGensMarryListBybasicinfoId(id, filled));//第5项港澳台通婚情况
        list.add(getEmigrateListBybasicinfoId(id, filled));//第6-1项移居国外情况
        list.add(getUnemigrateListBybasicinfoId(id, filled));//6-2长期驻外
        list.add(getEmployListBybasicinfoId(id, filled));//7从业情况
        list.add(getCriminalListBybasicinfoId(id, filled));//8刑事情况
        // The nine asset and income checks, 9 through 14-2, run only for "01" and "03". That is
        // why those types use a different divisor in getDiagnosticReport.
        if ("01".equals(reportType) || "03".equals(reportType)) {
            // Salary is mandatory within these types because its check ignores all flags.
            list.add(getSalaryListBybasicinfoId(id, filled));//第9项工资情况
            list.add(getincomeListBybasicinfoId(id, filled));//第10项劳务所得情况
            list.add(getHouseListBybasicinfoId(id, filled));//第11项房产情况
            list.add(getStockListBybasicinfoId(id, filled));//股票情况
            list.add(getFundListBybasicinfoId(id, filled));//基金情况
            list.add(getInsuranceListBybasicinfoId(id, filled));//投资型保险情况
            list.add(getBusinessListBybasicinfoId(id, filled));//经商办企业情况
            list.add(getDepositListBybasicinfoId(id, filled));//境外存款情况
            list.add(getInvestListBybasicinfoId(id, filled));//境外投资情况
        }
        // The caller appends to this list, so it must stay mutable, which the ArrayList is.
        return list;
    }

    //重大情况
    private List<IDeformityListDto> getDeformityList(String id) {
        // Only basicinfoId is passed, so all deformity rows linked to the record are returned.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("basicinfoId", id);
        return iDeformityMapper.getList(param);
    }

    //身份证件列表
    private List<IDentityCardDto> getIdentityCardList(String id) throws IllegalAccessException {
        // Keyed by basicinfoId like the other section queries.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("basicinfoId", id);
        return iDentityCardMapper.getIdentityCardList(param);
    }


    /**
     * Reads the spouse rows only when the noEmploy flag is exactly "1"; any other value adds 1 to
     * filled without a query. The Check it builds has the name "marriage" and no number or item.
     */
    public Check getSpouseListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("marriage");
        param.clear();

        if ("1".equals(basicQueryList.getNoEmploy())) {
            List<ISpouseListDto> spouseList = iSpouseMapper.getList(param);
            if (spouseList == null || spouseList.size() == 0) {
                check.setState("1");
                check.setMessage("家庭成员未填报");
            } else {
                // A non-empty spouse list counts as filled and is reported as done.
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("家庭成员已填报");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getMarriageListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        // There is no flag gate, so a record with zero marriage rows yields state "1" and no
        // increment.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("basicinfoId", id);
        List<IMarriageListDto> marriageList = iMarriageMapper.getList(param);
        Check check = new Check();
        check.setName("marriage");
        // A null or empty list both mean not filled.
        if (marriageList == null || marriageList.size() == 0) {
            check.setState("1");
            check.setMessage("第1项本人的婚姻情况未填报");
            check.setNumber("1");
            check.setItem("婚姻情况");
        } else {
            // Each filled section adds exactly 1 to the shared counter; a missing one adds
            // nothing.
            filled.getAndAdd(1d);
            check.setState("0");
            check.setMessage("第1项本人的婚姻情况已填报");
            check.setNumber("1");
            check.setItem("婚姻情况");
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getPassportListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        // The basic-info row is loaded only to read its section flag and its id.
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("PassportList");
        param.clear();

        // "0" means the record declares holding an ordinary passport, so at least one row must
        // exist. Any other value, including null, skips the query and counts the section as
        // filled, leaving the Check with only its name.
        if ("0".equals(basicQueryList.getNoPassport())) {//有普通护照
            param.put("basicinfoId", basicQueryList.getId());
            // Ordinary passport holdings are read through the abroadNo mapper, keyed by the record
            // id.
            List<IAbroadNoListDto> abroadList = iAbroadNoMapper.getList(param);
            abroadList.stream()
                    .anyMatch(s -> StringUtils.isBlank(s.getCardNo())
                            || s.getIssueDate() == null || StringUtils.isBlank(s.getIssueDate().toString())
                            || s.getValidityDate() == null || StringUtils.isBlank(s.getValidityDate().toString())
                            || StringUtils.isBlank(s.getSafekeep())
                            || StringUtils.isBlank(s.getCustodian()));
            // Presence of rows alone decides the state here. One row is enough for state "0" and
            // an increment.
            if (abroadList == null || abroadList.size() == 0) {
                check.setState("1");
                check.setMessage("第2-1项本人持有普通护照的情况未填报");
                check.setNumber("2-1");
                check.setItem("出国证件");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第2-1项本人持有普通护照的情况已填报");
                check.setNumber("2-1");
                check.setItem("出国证件");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getAboardListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        // The noabroad flag on this row decides whether travel rows are needed.
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("Abroad");
        param.clear();

        // "0" means private trips abroad are declared and must be listed. Any other value counts
        // as filled with no query.
        if ("0".equals(basicQueryList.getNoabroad())) {//有出国
            param.put("basicinfoId", basicQueryList.getId());
            // Trip rows come from the abroad mapper.
            List<IAbroadListDto> abroadList = iAbroadMapper.getList(param);
            abroadList.stream()
                    .anyMatch(s -> s.getStartDate() == null || StringUtils.isBlank(s.getStartDate().toString())
                            || s.getEndDate() == null || StringUtils.isBlank(s.getEndDate().toString())
                            || StringUtils.isBlank(s.getCause())
                            || StringUtils.isBlank(s.getToArea())
                            || StringUtils.isBlank(s.getApproveOrg())
                            || StringUtils.isBlank(s.getCardNo()));
            // One trip row is enough to mark section 2-2 as filled.
            if (abroadList == null || abroadList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第2-2项本人因私出国的情况未填报");
                check.setNumber("2-2");
                check.setItem("出国情况");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第2-2项本人因私出国的情况已填报");
                check.setNumber("2-2");
                check.setItem("出国情况");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getPassListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        // The noPass flag on this row decides whether pass rows are needed.
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("Pass");
        param.clear();

        // "0" means passes for Hong Kong, Macau or Taiwan are declared. Any other value counts as
        // filled.
        if ("0".equals(basicQueryList.getNoPass())) {//有通行证
            param.put("basicinfoId", basicQueryList.getId());
            // Pass rows are read through the passporno mapper, not the passport mapper.
            List<IPasspornoListDto> passportList = iPasspornoMapper.getList(param);
            passportList.stream()
                    .anyMatch(s -> StringUtils.isBlank(s.getCardNo())
                            || s.getIssueDate() == null || StringUtils.isBlank(s.getIssueDate().toString())
                            || s.getValidityDate() == null || StringUtils.isBlank(s.getValidityDate().toString())
                            || StringUtils.isBlank(s.getSafekeep())
                            || StringUtils.isBlank(s.getCustodian())
                            || StringUtils.isBlank(s.getRemark())
                            || StringUtils.isBlank(s.getPassType())
            );
            // One pass row is enough for state "0"; none gives state "1" with number "3-1".
            if (passportList == null || passportList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第3-1项本人持有往来港澳通行证、因私持有大陆居民往来台湾通行证的情况未填报");
                check.setNumber("3-1");
                check.setItem("出境证件");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第3-1项本人持有往来港澳通行证、因私持有大陆居民往来台湾通行证的情况已填报");
                check.setNumber("3-1");
                check.setItem("出境证件");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getExitListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        // The noExit flag on this row decides whether trip rows to Hong Kong, Macau or Taiwan are
        // needed.
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("Exit");
        param.clear();

        // "0" means such trips are declared. Any other value counts as filled without a query.
        if ("0".equals(basicQueryList.getNoExit())) {//有往来港澳台
            param.put("basicinfoId", basicQueryList.getId());
            // These trips are read through the passport mapper, the same table that dataTurnIn
            // copies as section 5.2.
            List<IPassportListDto> passportList = iPassportMapper.getList(param);
            passportList.stream()
                    .anyMatch(s -> s.getStartDate() == null || StringUtils.isBlank(s.getStartDate().toString())
                            || s.getEndDate() == null || StringUtils.isBlank(s.getEndDate().toString())
                            || StringUtils.isBlank(s.getCause())
                            || StringUtils.isBlank(s.getToArea())
                            || StringUtils.isBlank(s.getApproveOrg())
                            || StringUtils.isBlank(s.getCardNo())
            );
            // One trip row is enough for state "0"; none gives state "1" with number "3-2".
            if (passportList == null || passportList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第3-2项本人因私往来港澳、台湾的情况未填报");
                check.setNumber("3-2");
                check.setItem("出境情况");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第3-2项本人因私往来港澳、台湾的情况已填报");
                check.setNumber("3-2");
                check.setItem("出境情况");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getIntermarryListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("intermarry");
        param.clear();

        // "0" means a child married a foreigner or stateless person, so rows are required. Any
        // other value counts as filled.
        if ("0".equals(basicQueryList.getNoIntermarry())) {//有子女外国人通婚
            param.put("basicinfoId", basicQueryList.getId());
            List<IIntermarryFsListDto> intermarryList = iIntermarryFsMapper.getList(param);
            // Presence of rows alone decides the state; one row is enough.
            if (intermarryList == null || intermarryList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第4项子女与外国人、无国籍人通婚的情况未填报");
                check.setNumber("4");
                check.setItem("外国人通婚");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第4项子女与外国人、无国籍人通婚的情况已填报");
                check.setNumber("4");
                check.setItem("外国人通婚");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getGensMarryListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("gensMarry");
        param.clear();

        // "0" means a child married a resident of Hong Kong, Macau or Taiwan, so rows are
        // required.
        if ("0".equals(basicQueryList.getNoGensmarry())) {//有港澳台通婚
            param.put("basicinfoId", basicQueryList.getId());
            List<IIntermarryHmtListDto> intermarryList = iIntermarryHmtMapper.getList(param);
            // No field-level rule applies here; one row marks section 5 as filled.
            if (intermarryList == null || intermarryList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第5项子女与港澳以及台湾居民通婚的情况未填报");
                check.setNumber("5");
                check.setItem("港澳台通婚");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第5项子女与港澳以及台湾居民通婚的情况已填报");
                check.setNumber("5");
                check.setItem("港澳台通婚");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getEmigrateListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("emigrate");
        param.clear();

        // "0" means emigration of a spouse or children is declared, so emigrate rows are required.
        if ("0".equals(basicQueryList.getNoEmigrate())) {//有移居情况
            param.put("basicinfoId", basicQueryList.getId());
            List<IEmigrateListDto> emigrateList = iEmigrateMapper.getList(param);
            // One emigrate row is enough for state "0" with number "6-1".
            if (emigrateList == null || emigrateList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第6-1项配偶、子女移居国（境）外的情况未填报");
                check.setNumber("6-1");
                check.setItem("移居国外");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第6-1项配偶、子女移居国（境）外的情况已填报");
                check.setNumber("6-1");
                check.setItem("移居国外");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getUnemigrateListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("unemigrate");
        param.clear();

        // "0" means long stays abroad are declared, so stationed rows are required.
        if ("0".equals(basicQueryList.getNoUnemigrate())) {//有未移居情况
            param.put("basicinfoId", basicQueryList.getId());
            List<IStationedAbroadListDto> emigrateList = iStationedAbroadMapper.getList(param);
            // One stationed row is enough for state "0" with number "6-2".
            if (emigrateList == null || emigrateList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第6-2项配偶、子女虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况未填报");
                check.setNumber("6-2");
                check.setItem("长期驻外");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第6-2项配偶、子女虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况已填报");
                check.setNumber("6-2");
                check.setItem("长期驻外");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getEmployListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("employ");
        param.clear();

        // "0" means family members are employed, so employ rows are required. Any other value
        // counts as filled.
        if ("0".equals(basicQueryList.getNoEmploy())) {//有从业情况
            param.put("basicinfoId", basicQueryList.getId());
            List<IEmployListDto> employList = iEmployMapper.getList(param);
            // With no employ rows the section fails before any spouse lookup.
            if (employList == null || employList.size() == 0) {
                check.setState("1");
                check.setMessage("第7项配偶、子女及其配偶从业情况未填报");
                check.setNumber("7");
                check.setItem("从业情况");
            } else {
                // Spouse rows for the same record set the expected count. For example, 3 family
                // members with 2 employ rows gives state "1" and no increment, while 3 and 3
                // passes this step.
                List<ISpouseListDto> spouseList = iSpouseMapper.getList(param);
                // Only counts are compared; the rows are not matched to each other one by one.
                if (employList.size() != spouseList.size()) {
                    check.setState("1");
                    check.setMessage("第7项配偶、子女及其配偶从业情况未填报");
                    check.setNumber("7");
                    check.setItem("从业情况");
                } else {
                    filled.getAndAdd(1d);
                    check.setState("0");
                    check.setMessage("第7项配偶、子女及其配偶从业情况已填报合格");
                    check.setNumber("7");
                    check.setItem("从业情况");
                }
                // Every employ row must also have a non-empty isOverseas value; one null or empty
                // value turns the state to "1". StringUtils.isEmpty, unlike isBlank, lets a
                // whitespace-only value pass.
                Boolean employComplete = employList.stream().noneMatch(s -> StringUtils.isEmpty(s.getIsOverseas()));
                // This test runs after the count test and can override its state. The message then
                // shows "not filled" whatever the count result was.
                if (!employComplete) {
                    check.setState("1");
                    check.setMessage("第7项配偶、子女及其配偶从业情况未填报");
                    check.setNumber("7");
                    check.setItem("从业情况");
                }
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getCriminalListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("criminal");
        param.clear();

        // "0" means criminal liability is declared, so criminal rows are required.
        if ("0".equals(basicQueryList.getNoCriminal())) {//有刑事情况
            param.put("basicinfoId", basicQueryList.getId());
            List<ICriminalListDto> criminalList = iCriminalMapper.getList(param);
            // One row is enough for state "0" with number "8".
            if (criminalList == null || criminalList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第8项配偶、子女及其配偶被司法机关追究刑事责任的情况未填报");
                check.setNumber("8");
                check.setItem("刑事情况");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第8项配偶、子女及其配偶被司法机关追究刑事责任的情况已填报");
                check.setNumber("8");
                check.setItem("刑事情况");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getSalaryListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        // Queried directly by basicinfoId with no flag or basic-info lookup, so salary is required
        // whenever this check runs.
        param.put("basicinfoId", id);
        List<ISalaryListDto> salaryList = iSalaryMapper.getList(param);
        Check check = new Check();
        check.setName("salary");
        // With no salary rows the Check gets state "1" and number "9".
        if (salaryList == null || salaryList.size() == 0) {
            check.setState("1");
            check.setMessage("第9项本人的工资及各类奖金、津贴、补贴等（万元/全年未填报");
            check.setNumber("9");
            check.setItem("工资情况");
        } else {
            filled.getAndAdd(1d);
            check.setState("0");
            check.setMessage("第9项本人的工资及各类奖金、津贴、补贴等（万元/全年已填报");
            check.setNumber("9");
            check.setItem("工资情况");
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getincomeListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("income");
        param.clear();

        // "0" means work income is declared, so income rows are required.
        if ("0".equals(basicQueryList.getNoIncome())) {//有劳务所得情况
            param.put("basicinfoId", basicQueryList.getId());
            List<IIncomeListDto> incomeList = iIncomeMapper.getList(param);
            // One income row is enough for state "0" with number "10".
            if (incomeList == null || incomeList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第10项本人从事讲学、写作、咨询、审稿、书画等劳务所得（万元/全年）未填报");
                check.setNumber("10");
                check.setItem("劳务所得");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第10项本人从事讲学、写作、咨询、审稿、书画等劳务所得（万元/全年）已填报");
                check.setNumber("10");
                check.setItem("劳务所得");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getHouseListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("house");
        param.clear();

        // "0" means property is declared, so house rows are required.
        if ("0".equals(basicQueryList.getNoHouse())) {//有房产情况
            param.put("basicinfoId", basicQueryList.getId());
            List<IHouseListDto> houseList = iHouseMapper.getList(param);
            // Presence of a single house row decides the state for section 11.
            if (houseList == null || houseList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第11项本人、配偶、共同生活的子女为所有权人或者共有人的房产情况未填报");
                check.setNumber("11");
                check.setItem("房产情况");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第11项本人、配偶、共同生活的子女为所有权人或者共有人的房产情况已填报");
                check.setNumber("11");
                check.setItem("房产情况");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getStockListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("stock");
        param.clear();

        // "0" means stock holdings are declared. Any other value counts as filled without checking
        // values.
        if ("0".equals(basicQueryList.getNoStock())) {//有股票
            param.put("basicinfoId", basicQueryList.getId());
            List<IStockListDto> stockList = iStockMapper.getList(param);
            // A row counts only if marketValue is non-null and its string form is not blank.
            // allMatch on an empty list is true, so an empty list is caught by the size test below
            // instead. For example, three rows with one null marketValue give false.
            Boolean iStockComplete = stockList.stream().allMatch(s -> s.getMarketValue() != null && StringUtils.isNotBlank(s.getMarketValue().toString()));
            // Fails when there are no rows, or when any row lacks a market value.
            if (stockList == null || stockList.size() == 0 || !iStockComplete) {
                check.setState("1");
                check.setMessage("第12-1项本人、配偶、共同生活的子女投资或以其他方式持有股票的情况未填报");
                check.setNumber("12-1");
                check.setItem("股票");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第12-1项本人、配偶、共同生活的子女投资或以其他方式持有股票的情况已填报");
                check.setNumber("12-1");
                check.setItem("股票");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getFundListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("fund");
        param.clear();

        // "0" means fund holdings are declared, so fund rows with values are required.
        if ("0".equals(basicQueryList.getNoFund())) {//有基金
            param.put("basicinfoId", basicQueryList.getId());
            List<IFundListDto> fundList = iFundMapper.getList(param);
            // Same rule as stocks: every fund row needs a non-null, non-blank marketValue, and an
            // empty list passes here but fails on size below.
            Boolean fundComplete = fundList.stream().allMatch(s -> s.getMarketValue() != null && StringUtils.isNotBlank(s.getMarketValue().toString()));
            // Either no rows or one row without a market value gives state "1" with number "12-2".
            if (fundList == null || fundList.size() == 0 || !fundComplete) {
                check.setState("1");
                check.setMessage("第12-2项本人、配偶、共同生活的子女投资或以其他方式持有基金的情况未填报");
                check.setNumber("12-2");
                check.setItem("基金");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第12-2项本人、配偶、共同生活的子女投资或以其他方式持有基金的情况已填报");
                check.setNumber("12-2");
                check.setItem("基金");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getInsuranceListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("insurance");
        param.clear();

        // "0" means investment insurance is declared, so insurance rows are required.
        if ("0".equals(basicQueryList.getNoInsurance())) {//有投资型保险
            param.put("basicinfoId", basicQueryList.getId());
            List<IInsuranceListDto> insuranceList = iInsuranceMapper.getList(param);
            // Every row needs a non-null, non-blank premium; an empty list yields true here and is
            // rejected by the size test.
            Boolean insuranceComplete = insuranceList.stream().allMatch(s -> s.getPremium() != null && StringUtils.isNotBlank(s.getPremium().toString()));
            // No rows or a missing premium gives state "1" with number "12-3".
            if (insuranceList == null || insuranceList.size() == 0 || !insuranceComplete) {
                check.setState("1");
                check.setMessage("第12-3项本人、配偶、共同生活的子女投资或以其他方式持有投资型保险的情况未填报");
                check.setNumber("12-3");
                check.setItem("投资型保险");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第12-3项本人、配偶、共同生活的子女投资或以其他方式持有投资型保险的情况已填报");
                check.setNumber("12-3");
                check.setItem("投资型保险");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getBusinessListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("business");
        param.clear();

        // "0" means family businesses are declared, so business rows are required.
        if ("0".equals(basicQueryList.getNoBusiness())) {//有经商办企业
            param.put("basicinfoId", basicQueryList.getId());
            List<IBusinessListDto> businessList = iBusinessMapper.getList(param);
            // One business row is enough for state "0" with number "13".
            if (businessList == null || businessList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第13项配偶、子女及其配偶经商办企业的情况未填报");
                check.setNumber("13");
                check.setItem("经商办企业");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第13项配偶、子女及其配偶经商办企业的情况已填报");
                check.setNumber("13");
                check.setItem("经商办企业");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getDepositListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("deposit");
        param.clear();

        // "0" means deposits abroad are declared, so deposit rows are required.
        if ("0".equals(basicQueryList.getNoOverseasDeposit())) {//有海外存款
            param.put("basicinfoId", basicQueryList.getId());
            List<IOverseasDepositListDto> depositList = iOverseasDepositMapper.getList(param);
            // One deposit row is enough for state "0" with number "14-1".
            if (depositList == null || depositList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第14-1项本人、配偶、共同生活的子女在国（境）外的存款情况未填报");
                check.setNumber("14-1");
                check.setItem("国境外存款");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第14-1项本人、配偶、共同生活的子女在国（境）外的存款情况已填报");
                check.setNumber("14-1");
                check.setItem("国境外存款");
            }
        } else {
            filled.getAndAdd(1d);
        }
        return check;
    }

    /**
     * 查询基本信息
     *
     * @param id 基本信息id
     */
    public Check getInvestListBybasicinfoId(String id, AtomicDouble filled) throws IllegalArgumentException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", id);
        IBasicinfoPojo basicQueryList = iBasicinfoMapper.getById(id);
        Check check = new Check();
        check.setName("invest");
        param.clear();

        // "0" means investments abroad are declared, so investment rows are required.
        if ("0".equals(basicQueryList.getNoOverseasInvest())) {//有海外投资
            param.put("basicinfoId", basicQueryList.getId());
            List<IOverseasInvestListDto> investList = iOverseasInvestMapper.getList(param);
            // One investment row is enough for state "0" with number "14-2".
            if (investList == null || investList.size() == 0 ) {
                check.setState("1");
                check.setMessage("第14-2项本人、配偶、共同生活的子女在国（境）外的投资情况未填报");
                check.setNumber("14-2");
                check.setItem("国境外投资");
            } else {
                filled.getAndAdd(1d);
                check.setState("0");
                check.setMessage("第14-2项本人、配偶、共同生活的子女在国（境）外的投资情况已填报");
                check.setNumber("14-2");
                check.setItem("国境外投资");
            }
        } else {
            filled.getAndAdd(1d);
        }
        // When the section does not apply, the returned Check carries only its name, like every
        // other flag-gated check.
        return check;
    }

}
