/*
 * Imports a report file, parsed as XML whose report element holds one child element per section,
 * into the personal-matters tables, and deletes earlier data before a re-entry. Each section
 * method reads its elements with DomUtils.formatData, stamps the current user, a fresh GUID and
 * the basic-info id, and then either inserts at once or, when an InputSupplyReportPojo is passed,
 * only collects the rows on that pojo. The family-member step must run before any section that
 * names a person, because it fills spouseIdConvert, which maps member ids from the file and the
 * keys oneself, spouse and relation-plus-name to stored ids; getSpouseIdAnother then rewrites
 * spouseId through that map. A supplementary import attaches to an existing report found by date,
 * user, type and ID card, and checks that its family members match that report. It then replaces
 * only the sections flagged for supply. The Duly methods follow the same read-stamp-insert
 * pattern, each writing to its own Duly mapper.
 */
package com.telvirel.personalmatters.inputreport.service.merge.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.BeanConverUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.PinyinUtil;
import com.telvirel.personalmatters.common.util.SmGroupUtil;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.pojo.IBodyStatusPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBasicInfoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyCriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyCriminalResultMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyFamilyChangeMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyFirstMatterMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyHonorMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyInstigateMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyInvitationMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyLoseTrustMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyMediaInterviewMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyNoMatterMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyOverdueMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyPassportNoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySeriousIllnessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySocialAccountMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyWorkAvoidMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroadNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminal;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminalResult;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmigrate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmploy;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFamilyChange;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFirstMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyHonor;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInstigate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryFs;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryHmt;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInvitation;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyLoseTrust;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMediaInterview;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyNoMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyOverdue;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassportNo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySeriousIllness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySocialAccount;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStationedAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStockBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyWorkAvoid;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;
import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.pojo.IMatterRemarkPojo;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.InputSupplyReportPojo;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.abroad.IAbroadPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.abroadno.IAbroadNoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.agencybusiness.IAgencyBusinessPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.basicinfo.IBasicinfoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.bodystatus.IBodyStatusPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.business.IBusinessPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.criminal.ICriminalPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyAbroadForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyAbroadNoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyAgencyBusinessForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyBasicInfoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyBusinessForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyCriminalForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyCriminalResultForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyEmigrateForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyEmployForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyFamilyChangeForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyFirstMatterForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyHonorForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyInstigateForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyIntermarryFsForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyIntermarryHmtForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyInvitationForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyLoseTrustForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyMarriageForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyMediaInterviewForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyNoMatterForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyOverdueForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyPassportForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyPassportNoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulySeriousIllnessForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulySocialAccountForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulySpouseForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyStationedAbroadForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyStockBusinessForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly.pojo.DulyWorkAvoidForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.emigrate.IEmigratePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.employ.IEmployPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.fund.IFundPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.house.IHousePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.income.IIncomePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.incomplete.IIncompletePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.insurance.IInsurancePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.marriage.IMarriagePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.matterRemark.IMatterRemarkPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.other.IOtherMattersPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseas.IOverseasDepositPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasFund.IOverseasFundPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasHouse.IOverseasHousePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasInsurance.IOverseasInsurancePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.overseasStock.IOverseasStockPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.passport.IPassportPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.passportno.IPassportnoPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.salary.ISalaryPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.spouse.ISpousePojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.stationed.IStationedAbroadPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.stock.IStockPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.stockbusiness.IStockBusinessPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.domain.zzbeditor.stockremark.IStockRemarkPojoForZzbeditor;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadMatters.IAbroadMattersService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.bodyStatus.IBodyStatusService;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.service.deformity.IDeformityService;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyReportService;
import com.telvirel.personalmatters.inputreport.service.emigrate.IEmigrateService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.foreignHonor.IForeignHonorService;
import com.telvirel.personalmatters.inputreport.service.foreignPublication.IForeignPublicationService;
import com.telvirel.personalmatters.inputreport.service.fund.IFundService;
import com.telvirel.personalmatters.inputreport.service.house.IHouseService;
import com.telvirel.personalmatters.inputreport.service.income.IIncomeService;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.inputreport.service.insurance.IInsuranceService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryFsService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryHmtService;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.inputreport.service.matterRemark.IMatterRemarkService;
import com.telvirel.personalmatters.inputreport.service.merge.IReportImportService;
import com.telvirel.personalmatters.inputreport.service.other.IOtherMattersService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasDepositService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasInvestService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasFund.IOverseasFundService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasHouse.IOverseasHouseService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasInsurance.IOverseasInsuranceService;
import com.telvirel.personalmatters.inputreport.service.overseasInvest.overseasStock.IOverseasStockService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.inputreport.service.salary.ISalaryService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockRemarkService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报告人事项导入接口实现类
 */
@Service
public class ReportImportService implements IReportImportService {


    /**
     * Queried by getBasicinfo, getBasicinfoById and importSupply4Editor. Each of these takes the
     * first row returned by getBasicInfoByParam and treats an empty list as no match.
     */
    @Autowired
    private IBasicinfoMapper iBasicinfoMapper;

    /**
     * Queried by getBasicinfo for report type 05 and written to by basicInfoDuly, so the Duly
     * basic info is kept apart from the main basic-info table.
     */
    @Autowired
    private DulyBasicInfoMapper dulyBasicInfoMapper;

    /**
     * Looked up during basic-info import to replace a native place given as a full name with its
     * city code.
     */
    @Autowired
    private CCityMapper cCityMapper;

    /**
     * Receives the insertMerger insert for direct imports, the basic-info delete that ends both
     * deleteIfExists4Editor variants, and the updateSupply call that closes a supplementary
     * import.
     */
    @Resource
    private IBasicinfoService iBasicinfoService;

    @Resource
    private IIncompleteService iIncompleteService;

    /**
     * Serves the abroadNo section in imports, in both delete variants and in the supplementary
     * override, whatever the spelling of the field name.
     */
    @Resource
    private IAbroadNoService iAboradNoService;

    @Resource
    private IAbroadService iAbroadService;

    @Resource
    private IBusinessService iBusinessService;

    @Resource
    private ICriminalService iCriminalService;

    @Resource
    private IEmigrateService iEmigrateService;

    @Resource
    private IEmployService iEmployService;

    @Resource
    private IFundService iFundService;

    @Resource
    private IHouseService iHouseService;

    @Resource
    private IIncomeService iIncomeService;

    @Resource
    private IInsuranceService iInsuranceService;

    @Resource
    private IIntermarryFsService iIntermarryFsService;

    @Resource
    private IIntermarryHmtService iIntermarryHmtService;

    @Resource
    private IMarriageService iMarriageService;

    @Resource
    private IOverseasDepositService iOverseasDepositService;

    @Resource
    private IOtherMattersService iOtherMattersService;

    /**
     * Injected with the other section services.
     */
    @Resource
    private IAbroadMattersService abroadMattersService;

    @Resource
    private IOverseasInvestService iOverseasInvestService;

    @Resource
    private IPassportNoService iPassportNoService;

    @Resource
    private IPassportService iPassportService;

    @Resource
    private ISalaryService iSalaryService;

    @Resource
    private IDeformityService iDeformityService;



    @Resource
    private ISpouseService iSpouseService;



    @Resource
    private IStationedAbroadService iStationedAbroadService;

    @Resource
    private IStockService iStockService;

    @Resource
    private IStockRemarkService iStockRemarkService;

    @Resource
    private IBodyStatusService iBodyStatusService;

    @Resource
    private IForeignHonorService iForeignHonorService;

    @Resource
    private IForeignPublicationService iForeignPublicationService;

    @Resource
    private IOverseasHouseService iOverseasHouseService;

    @Resource
    private IOverseasStockService iOverseasStockService;

    @Resource
    private IOverseasFundService iOverseasFundService;

    @Resource
    private IOverseasInsuranceService iOverseasInsuranceService;

    @Resource
    private IMatterRemarkService iMatterRemarkService;

    /**
     * Used only by deleteDuly4IfExists4Editor, to remove a whole Duly report by its basic-info id.
     */
    @Autowired
    private DulyReportService dulyReportService;
    /**
     * The Duly mappers from here down each receive the inserts of the Duly method with the
     * matching name. Every row they get carries the basic-info id that importDuly4Editor
     * generated.
     */
    @Autowired
    private DulySpouseMapper dulySpouseMapper;
    @Autowired
    private DulyHonorMapper dulyHonorMapper;
    @Autowired
    private DulyInstigateMapper dulyInstigateMapper;
    @Autowired
    private DulyInvitationMapper dulyInvitationMapper;
    @Autowired
    private DulyNoMatterMapper dulyNoMatterMapper;
    @Autowired
    private DulyFirstMatterMapper dulyFirstMatterMapper;
    @Autowired
    private DulyMediaInterviewMapper dulyMediaInterviewMapper;
    @Autowired
    private DulyOverdueMapper dulyOverdueMapper;
    @Autowired
    private DulyAbroadMapper dulyAbroadMapper;
    @Autowired
    private DulyAbroadNoMapper dulyAbroadNoMapper;
    @Autowired
    private DulyBusinessMapper dulyBusinessMapper;
    @Autowired
    private DulyAgencyBusinessMapper dulyAgencyBusinessMapper;
    @Autowired
    private DulyStockBusinessMapper dulyStockBusinessMapper;
    @Autowired
    private DulyCriminalMapper dulyCriminalMapper;
    @Autowired
    private DulyCriminalResultMapper dulyCriminalResultMapper;
    @Autowired
    private DulyEmigrateMapper dulyEmigrateMapper;
    @Autowired
    private DulyEmployMapper dulyEmployMapper;
    @Autowired
    private DulyFamilyChangeMapper dulyFamilyChangeMapper;
    @Autowired
    private DulyIntermarryFsMapper dulyIntermarryFsMapper;
    @Autowired
    private DulyIntermarryHmtMapper dulyIntermarryHmtMapper;
    @Autowired
    private DulyLoseTrustMapper dulyLoseTrustMapper;
    @Autowired
    private DulyMarriageMapper dulyMarriageMapper;
    @Autowired
    private DulyPassportMapper dulyPassportMapper;
    @Autowired
    private DulyPassportNoMapper dulyPassportNoMapper;
    @Autowired
    private DulySeriousIllnessMapper dulySeriousIllnessMapper;
    @Autowired
    private DulySocialAccountMapper dulySocialAccountMapper;
    @Autowired
    private DulyStationedAbroadMapper dulyStationedAbroadMapper;
    @Autowired
    private DulyWorkAvoidMapper dulyWorkAvoidMapper;

    /**
     * 获取 当年中报告集中或者首次报告基本信息
     *
     * @param reportDate 报告日期
     * @param year       摸底年
     * @param reportType 报告类型
     * @param a0184      身份证号
     * @return 当年中报告集中或者首次报告基本信息
     */
    @Override
    public IBasicinfoDto getBasicinfo(Date reportDate, int year, String reportType,
                                      String a0184) {
        // The query map is built key by key. Which keys are present decides how the mapper matches
        // the stored report.
        Map<String, Object> param = new HashMap<String, Object>();
        // Report types 03 and 05 match on the exact report date, formatted as yyyy-MM-dd, and
        // every other type matches on the year alone. For example, type 01 with year 2022 puts
        // only year into the query, while type 03 puts a date such as 2022-06-30.
        if ("03".equals(reportType) || "05".equals(reportType)) {
            param.put("reportDate", DateUtils.format(reportDate, "yyyy-MM-dd"));
        } else {
            param.put("year", year);
        }
        // Results are limited to rows of the logged-in user, so the same ID card imported by
        // another user is not found here.
        param.put("userId", AuthUtil.getUser().getUserId());
        param.put("reportType", reportType);
        param.put("a0184", a0184);
        // Type 05 is looked up in the Duly basic-info table. The DTO returned then carries only
        // the id of the first row, so a caller must not read other fields from it in that case.
        if ("05".equals(reportType)) {
            List<DulyBasicInfo> basicInfoList = dulyBasicInfoMapper.getList(param);
            if (CollectionUtils.isNotEmpty(basicInfoList)) {
                IBasicinfoDto dto = new IBasicinfoDto();
                dto.setId(basicInfoList.get(0).getId());
                return dto;
            }
        } else {
            // Other types take the first matching row with all its fields. If several rows match,
            // the rest are ignored.
            List<IBasicinfoDto> basicInfoList = iBasicinfoMapper.getBasicInfoByParam(param);
            if (CollectionUtils.isNotEmpty(basicInfoList)) {
                return basicInfoList.get(0);
            }
        }

        // Null tells the caller that no report exists yet for these criteria, in either table.
        return null;
    }

    @Override
    public IBasicinfoDto getBasicinfoById(String basicinfoId) {
        // Same mapper query as getBasicinfo, but keyed by primary key only, with no user filter.
        // Null is returned when the id is unknown.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("id", basicinfoId);
        List<IBasicinfoDto> basicInfoList = iBasicinfoMapper.getBasicInfoByParam(param);
        if (CollectionUtils.isNotEmpty(basicInfoList)) {
            return basicInfoList.get(0);
        }
        return null;
    }

    /**
     * 重录 删除原有数据
     *
     * @param oldBasicinfo 基本信息
     */
    @Override
    public void deleteDuly4IfExists4Editor(IBasicinfoDto oldBasicinfo) {
        // Removes the whole Duly report stored under this basic-info id. oldBasicinfo must not be
        // null; for type 05 its id is the one getBasicinfo filled in.
        dulyReportService.deleteDulyReport(oldBasicinfo.getId());
    }

    /**
     * 重录 删除原有数据
     *
     * @param reportDate 报告日期
     * @param year       摸底年
     * @param reportType 报告类型
     * @param a0184      身份证号
     */
    @Override
    public void deleteIfExists4Editor(Date reportDate, int year, String reportType, String a0184) {
        // Unlike getBasicinfo, only type 03 matches on report date here; type 05 falls back to the
        // year. The same map is handed to every service below, so every delete uses identical
        // criteria.
        Map<String, Object> param = new HashMap<String, Object>();
        if ("03".equals(reportType)) {
            param.put("reportDate", DateUtils.format(reportDate, "yyyy-MM-dd"));
        } else {
            param.put("year", year);
        }
        // Rows are matched on the creating user under the key createBy, not under the userId key
        // the lookups use.
        param.put("createBy", AuthUtil.getUser().getUserId());
        param.put("reportType", reportType);
        // The ID card is passed as a one-element list under delIdCards, so the delete services
        // filter by a list of cards.
        List<String> delIdCards = new ArrayList<String>();
        delIdCards.add(a0184);
        param.put("delIdCards", delIdCards);
        // Each section is cleared with the same criteria. Business needs three calls, because
        // agency-business and stock-business rows have their own delete methods.
        iMarriageService.deletePreData(param);
        iSpouseService.deletePreData(param);
        iPassportNoService.deletePreData(param);
        iPassportService.deletePreData(param);
        iAbroadService.deletePreData(param);
        iAboradNoService.deletePreData(param);
        iEmigrateService.deletePreData(param);
        iStationedAbroadService.deletePreData(param);
        iEmployService.deletePreData(param);
        iCriminalService.deletePreData(param);
        iSalaryService.deletePreData(param);
        iIncomeService.deletePreData(param);
        iHouseService.deletePreData(param);
        iStockService.deletePreData(param);
        iStockRemarkService.deletePreData(param);
        iFundService.deletePreData(param);
        iInsuranceService.deletePreData(param);
        iBusinessService.deletePreData(param);
        iBusinessService.deletePreDataForAgencyBusiness(param);
        iBusinessService.deletePreDataForStockBusiness(param);
        iOverseasDepositService.deletePreData(param);
        iOtherMattersService.deletePreData(param);
        iIncompleteService.deletePreData(param);
        iBodyStatusService.deletePreData(param);
        iOverseasHouseService.deletePreData(param);
        iOverseasStockService.deletePreData(param);
        iOverseasFundService.deletePreData(param);
        iOverseasInsuranceService.deletePreData(param);
        iMatterRemarkService.deletePreData(param);
        iDeformityService.deletePreData(param);
        // Basic info is deleted last, after every section delete has already run with the same
        // map.
        iBasicinfoService.deletePreData(param);
    }

    /**
     * 重录 删除原有数据
     *
     * @param basicinfoDto 重录基本信息
     */
    @Override
    public void deleteIfExists4Editor(IBasicinfoDto basicinfoDto) {
        // Deletes by the report's own id instead of by date, year and card, so only rows tied to
        // this exact basic-info id are affected.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("basicinfoId", basicinfoDto.getId());
        iMarriageService.deletePreData(param);
        iSpouseService.deletePreData(param);
        iPassportNoService.deletePreData(param);
        iPassportService.deletePreData(param);
        iAbroadService.deletePreData(param);
        iAboradNoService.deletePreData(param);
        iEmigrateService.deletePreData(param);
        iStationedAbroadService.deletePreData(param);
        iEmployService.deletePreData(param);
        iCriminalService.deletePreData(param);
        iSalaryService.deletePreData(param);
        iIncomeService.deletePreData(param);
        iHouseService.deletePreData(param);
        iStockService.deletePreData(param);
        iStockRemarkService.deletePreData(param);
        iFundService.deletePreData(param);
        iInsuranceService.deletePreData(param);
        iBusinessService.deletePreData(param);
        iBusinessService.deletePreDataForAgencyBusiness(param);
        iBusinessService.deletePreDataForStockBusiness(param);
        iOverseasDepositService.deletePreData(param);
        iOtherMattersService.deletePreData(param);
        iIncompleteService.deletePreData(param);
        iBodyStatusService.deletePreData(param);
        iOverseasHouseService.deletePreData(param);
        iOverseasStockService.deletePreData(param);
        iOverseasFundService.deletePreData(param);
        iOverseasInsuranceService.deletePreData(param);
        iMatterRemarkService.deletePreData(param);
        iDeformityService.deletePreData(param);
        // The id key is added only at this point. The section deletes above therefore see
        // basicinfoId alone, while the basic-info delete receives both keys.
        param.put("id", basicinfoDto.getId());
        iBasicinfoService.deletePreData(param);
    }

    /**
     * 导入电子密文（重录/补录）
     *
     * @param oxxFile   下载的oxx电子密文文件
     * @param signature 签名
     * @throws Exception
     */
    @Override
    public String importDuly4Editor(String oxxFile, String reportType, String signature,
                                    String fromEditor) throws Exception {
        // Parses the file at the given path. The sections are child elements of the report element
        // under the root.
        Document document = DomUtils.getXMLByFilePath(oxxFile);
        Element rootE = document.getRootElement();
        Element reportE = rootE.element("report");
        // smKey stays null for the whole Duly import and is passed unchanged to every formatData
        // call.
        String smKey = null;
        // 生成基本信息id
        String id = GuidUtil.get();
        // 存放 报告的配偶，有关人员id 转换
        Map<String, String> spouseIdConvert = new HashMap<String, String>();
        // Basic info is written first with the generated id, and every later Duly row stores that
        // id as basicinfoId.
        basicInfoDuly(reportE, smKey, id, reportType, fromEditor);
        // Family members must be imported before the sections below. This step fills
        // spouseIdConvert, which those sections read when they rewrite spouseId.
        dulySpouse(reportE, smKey, id, spouseIdConvert);
        // 导入报告婚姻
        dulyMarriage(reportE, smKey, id);
        // Sections that receive spouseIdConvert rewrite spouseId through getSpouseIdAnother. The
        // others store their rows as read, apart from the audit fields and ids.
        DulyOverdue(reportE, smKey, id);
        DulyAbroad(reportE, smKey, id);
        DulyAbroadNo(reportE, smKey, id);
        DulyAgencyBusiness(reportE, smKey, id, spouseIdConvert);
        DulyBusiness(reportE, smKey, id, spouseIdConvert);

        DulyCriminal(reportE, smKey, id, spouseIdConvert);
        DulyCriminalResult(reportE, smKey, id);
        DulyEmigrate(reportE, smKey, id, spouseIdConvert);
        DulyEmploy(reportE, smKey, id, spouseIdConvert);

        DulyFamilyChange(reportE, smKey, id, spouseIdConvert);
        DulyFirstMatter(reportE, smKey, id, spouseIdConvert);
        DulyHonor(reportE, smKey, id);
        DulyInstigate(reportE, smKey, id, spouseIdConvert);
        DulyIntermarryFs(reportE, smKey, id, spouseIdConvert);
        DulyIntermarryHmt(reportE, smKey, id, spouseIdConvert);
        DulyInvitation(reportE, smKey, id);
        DulyLoseTrust(reportE, smKey, id, spouseIdConvert);
        DulyMediaInterview(reportE, smKey, id);
        DulyNoMatter(reportE, smKey, id, spouseIdConvert);
        DulyPassport(reportE, smKey, id);
        DulyPassportNo(reportE, smKey, id);
        DulySeriousIllness(reportE, smKey, id);
        DulySocialAccount(reportE, smKey, id);
        DulyStationedAbroad(reportE, smKey, id, spouseIdConvert);
        DulyStockBusiness(reportE, smKey, id, spouseIdConvert);
        DulyWorkAvoid(reportE, smKey, id, spouseIdConvert);
        // The new basic-info id is returned so the caller can reach the imported Duly report.
        return id;
    }
    /**
     * 导入电子密文（重录/补录）
     *
     * @param oxxFile   下载的oxx电子密文文件
     * @param signature 签名
     * @throws Exception
     */
    @Override
    public String import4Editor(String oxxFile, String reportType, String signature, String oldId,
                                String fromEditor) throws Exception {
        // Same parsing as the Duly import; the sections below read their own child elements of the
        // report element.
        Document document = DomUtils.getXMLByFilePath(oxxFile);
        Element rootE = document.getRootElement();
        Element reportE = rootE.element("report");
        // smKey stays null. The basic-info id reuses oldId when one is given, so a re-entered
        // report keeps its key; otherwise a fresh GUID is generated.
        String smKey = null;
        // 生成基本信息id
        String id = oldId == null ? GuidUtil.get() : oldId;
        // 存放 报告的配偶，有关人员id 转换
        Map<String, String> spouseIdConvert = new HashMap<String, String>();
        /**
         * <pre>
         * 基本信息
         * </pre>
         */
        basicInfo(reportE, smKey, id, reportType, signature,null,fromEditor);
        /**
         * <pre>
         * 婚姻信息
         * </pre>
         */
        marriage(reportE, smKey, id,null);
        /**
         * <pre>
         * 配偶
         * </pre>
         */
        spouse(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 护照号码 
         * </pre>
         */
        passportNo(reportE, smKey, id,null);
        /**
         * <pre>
         * 因私出入境证件
         * </pre>
         */
        passport(reportE, smKey, id,null);
        /**
         * <pre>
         * 遴选 -因公出国（境）证件 /省管/部委干部个人重大事项填报表
         * </pre>
         */
        abroad(reportE, smKey, id,null);
        /**
         * <pre>
         * 遴选 -因公出国（境）证件号码 /省管/部委干部个人重大事项填报表
         * </pre>
         */
        abroadNo(reportE, smKey, id,null);
        /**
         * <pre>
         * 移居国（境）外
         * </pre>
         */
        emigrate(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 驻外机构
         * </pre>
         */
        stationed(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 在国（境）外工作生活
         * </pre>
         */
        employ(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 案件信息
         * </pre>
         */
        criminal(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 读取数据-工资信息
         * </pre>
         */
        salary(reportE, smKey, id,null);
        /**
         * <pre>
         * 年薪情况
         * </pre>
         */
        income(reportE, smKey, id,null);
        /**
         * <pre>
         * 房产信息 
         * </pre>
         */
        house(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 股票信息
         * </pre>
         */
        stock(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 股票补充信息
         * </pre>
         */
        stockRemark(reportE, smKey, id,null);
        /**
         * <pre>
         * 基金信息
         * </pre>
         */
        fund(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 保险信息
         * </pre>
         */
        insurance(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 投资企业或经商办企业
         * </pre>
         */
        business(reportE, smKey, id, spouseIdConvert,null);

        /**
         * <pre>
         * 工商注册/变更/存续股份制企业
         * </pre>
         */
        agencyBusiness(reportE, smKey, id, spouseIdConvert,null);

        /**
         * <pre>
         * 持股5%以上企业
         * </pre>
         */
        stockBusiness(reportE, smKey, id, spouseIdConvert,null);

        /**
         * <pre>
         * 个人存款
         * </pre>
         */
        deposit(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 其他
         * </pre>
         */
        matters(reportE, smKey, id,null);
        /**
         * <pre>
         * 不完整报告
         * </pre>
         */
        incomplete(reportE, smKey, id,null);
        /**
         * <pre>
         * 人体信息
         * </pre>
         */
        bodyStatus(reportE, smKey, id,null);
        /**
         * <pre>
         * 国（境）外房产
         * </pre>
         */
        overseasHouse(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 国（境）外股票
         * </pre>
         */
        overseasStock(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 国（境）外基金
         * </pre>
         */
        overseasFund(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 国（境）外保险
         * </pre>
         */
        overseasInsurance(reportE, smKey, id, spouseIdConvert,null);
        /**
         * <pre>
         * 基本信息补充说明
         * </pre>
         */
        matterRemark(reportE, smKey, id,null);
        // Every section above passed null as supplyReportPojo, so all rows were inserted directly.
        // The order matters in two places: spouse ran before the sections that rewrite spouseId,
        // and before employ, which reads stored family-member rows by id.
        return id;
    }

    /**
     * 导入电子密文（重录/补录）
     *
     * @param oxxFile   下载的oxx电子密文文件
     * @param signature 签名
     * @throws Exception
     */
    @Override
    public String importSupply4Editor(String oxxFile, String reportType, String signature, InputSupplyReportPojo supplyReportPojo,
                                      String fromEditor) throws Exception {
        // Supplementary import: the file is parsed as in the other imports, but its sections are
        // collected first and written only at the end.
        Document document = DomUtils.getXMLByFilePath(oxxFile);
        Element rootE = document.getRootElement();
        Element reportE = rootE.element("report");
        // smKey is null and never reassigned in this method. The decrypt loop below therefore
        // always takes the one-argument call, and every formatData call receives a null key.
        String smKey = null;
        // 生成基本信息id
        String id = GuidUtil.get();

        // 存放 报告的配偶，有关人员id 转换
        Map<String, String> spouseIdConvert = new HashMap<String, String>();

        // The data child of the head element holds the supplementary metadata as attributes. Each
        // attribute value is decrypted in place before it is used.
        Element headE = rootE.element("head");
        Element headMsg = DomUtils.getChildElement(headE, "data");
        Map<String, String> headMsgMap = DomUtils.getAttributesFromNodeToMap(headMsg);
        // Values are replaced while iterating keySet. A put on a key that already exists does not
        // change the HashMap's structure, so the iteration is not disturbed.
        for (String key : headMsgMap.keySet()) {
            if (smKey == null) {
                headMsgMap.put(key, SmGroupUtil.decryptBySmFour(headMsgMap.get(key)));
            } else {
                headMsgMap.put(key, SmGroupUtil.decryptBySmFour(headMsgMap.get(key), smKey));
            }
        }
       // Attributes a122, a123 and a124 become the supply type, entry and detail on the pojo. A
       // missing attribute leaves the field null.
       supplyReportPojo.setSupplyType(headMsgMap.get("a122"));
       supplyReportPojo.setSupplyEntry(headMsgMap.get("a123"));
        supplyReportPojo.setSupplyDetail(headMsgMap.get("a124"));



        /**
         * <pre>
         * 基本信息
         * </pre>
         */
        basicInfo(reportE, smKey, id, reportType, signature,supplyReportPojo,fromEditor);

        // basicInfo ran in supply mode, so nothing was inserted. The parsed basic info, which
        // still carries the fresh GUID, is read back from the pojo to find the existing report.
        IBasicinfoPojoForZzbeditor basicinfo = supplyReportPojo.getBasicinfo();
        Map<String, Object> param = new HashMap<String, Object>();
        // The existing report is matched on the exact report date from the supplementary file, the
        // logged-in user and the ID card.
        String reportDate = DateUtils.format(basicinfo.getReportDate(), "yyyy-MM-dd");
        param.put("reportDate", reportDate);
        param.put("userId", AuthUtil.getUser().getUserId());
        // Type 99 is searched as 01, so a supplementary file of type 99 attaches to a type 01
        // report. Any other type searches under its own code.
        param.put("reportType", ("99".equals(reportType)?"01":reportType));
        param.put("a0184", basicinfo.getA0184());
        List<IBasicinfoDto> basicInfoList = iBasicinfoMapper.getBasicInfoByParam(param);
        // With no match the import stops with a SupplyException that names the person, card and
        // date. The message text depends on the type: one for 01, one for 03, and a combined text
        // otherwise, 99 included. Nothing has been written to the database by this point.
        if(basicInfoList.size() == 0){
            if("01".equals(reportType)){
                throw new SupplyException("未找到"+basicinfo.getA0101()+"（"+basicinfo.getA0184()+"）"+reportDate+"填报的年度集中报告，请先接收该报告人的年度集中报告。");
            }else if("03".equals(reportType)){
                throw new SupplyException("未找到"+basicinfo.getA0101()+"（"+basicinfo.getA0184()+"）"+reportDate+"填报的首次报告，请先接收该报告人的首次报告。");
            }else{
                throw new SupplyException("未找到"+basicinfo.getA0101()+"（"+basicinfo.getA0184()+"）"+reportDate+"填报的年度集中或首次报告，请先接收该报告人的年度集中或首次报告。");
            }
        }

        // From here on, id is the matched report's id instead of the fresh GUID. Every section
        // collected below therefore points at the existing report, and the basic info on the pojo
        // is updated to match. The family-member check and id mapping run right after this and can
        // still abort the import.
        id = basicInfoList.get(0).getId();
        supplyReportPojo.getBasicinfo().setId(id);

        /**
         * <pre>
         * 配偶
         * </pre>
         */
        spouseForSupply(basicinfo.getA0101(),basicinfo.getA0184(),reportE, smKey, id, spouseIdConvert,supplyReportPojo);
        /**
         * <pre>
         * 婚姻信息
         * </pre>
         */
        marriage(reportE, smKey, id,supplyReportPojo);

        /**
         * <pre>
         * 护照号码
         * </pre>
         */
        passportNo(reportE, smKey, id,supplyReportPojo);
        /**
         * <pre>
         * 因私出入境证件
         * </pre>
         */
        passport(reportE, smKey, id,supplyReportPojo);
        /**
         * <pre>
         * 遴选 -因公出国（境）证件 /省管/部委干部个人重大事项填报表
         * </pre>
         */
        abroad(reportE, smKey, id,supplyReportPojo);
        /**
         * <pre>
         * 遴选 -因公出国（境）证件号码 /省管/部委干部个人重大事项填报表
         * </pre>
         */
        abroadNo(reportE, smKey, id,supplyReportPojo);
        /**
         * <pre>
         * 移居国（境）外
         * </pre>
         */
        emigrate(reportE, smKey, id, spouseIdConvert,supplyReportPojo);
        /**
         * <pre>
         * 驻外机构
         * </pre>
         */
        stationed(reportE, smKey, id, spouseIdConvert,supplyReportPojo);
        /**
         * <pre>
         * 在国（境）外工作生活
         * </pre>
         */
        employ(reportE, smKey, id, spouseIdConvert,supplyReportPojo);
        /**
         * <pre>
         * 案件信息
         * </pre>
         */
        criminal(reportE, smKey, id, spouseIdConvert,supplyReportPojo);

        /**
         * <pre>
         * 读取数据-工资信息
         * </pre>
         */
        salary(reportE, smKey, id,supplyReportPojo);

        /**
         * <pre>
         * 年薪情况
         * </pre>
         */
        income(reportE, smKey, id,supplyReportPojo);

        /**
         * <pre>
         * 房产信息
         * </pre>
         */
        house(reportE, smKey, id, spouseIdConvert,supplyReportPojo);

        /**
         * <pre>
         * 股票信息
         * </pre>
         */
        stock(reportE, smKey, id, spouseIdConvert,supplyReportPojo);

        /**
         * <pre>
         * 股票补充信息
         * </pre>
         */
        stockRemark(reportE, smKey, id,supplyReportPojo);

        /**
         * <pre>
         * 基金信息
         * </pre>
         */
        fund(reportE, smKey, id, spouseIdConvert,supplyReportPojo);

        /**
         * <pre>
         * 保险信息
         * </pre>
         */
        insurance(reportE, smKey, id, spouseIdConvert,supplyReportPojo);

        /**
         * <pre>
         * 投资企业或经商办企业
         * </pre>
         */
        business(reportE, smKey, id, spouseIdConvert,supplyReportPojo);

        /**
         * <pre>
         * 工商注册/变更/存续股份制企业
         * </pre>
         */
        agencyBusiness(reportE, smKey, id, spouseIdConvert,supplyReportPojo);

        /**
         * <pre>
         * 持股5%以上企业
         * </pre>
         */
        stockBusiness(reportE, smKey, id, spouseIdConvert,supplyReportPojo);

        /**
         * <pre>
         * 个人存款
         * </pre>
         */
        deposit(reportE, smKey, id, spouseIdConvert,supplyReportPojo);

        /**
         * <pre>
         * 其他
         * </pre>
         */
        matters(reportE, smKey, id,supplyReportPojo);

        /**
         * <pre>
         * 不完整报告
         * </pre>
         */
        incomplete(reportE, smKey, id,supplyReportPojo);
        /**
         * <pre>
         * 人体信息
         * </pre>
         */
        bodyStatus(reportE, smKey, id,supplyReportPojo);
        /**
         * <pre>
         * 国（境）外房产
         * </pre>
         */
        overseasHouse(reportE, smKey, id, spouseIdConvert,supplyReportPojo);
        /**
         * <pre>
         * 国（境）外股票
         * </pre>
         */
        overseasStock(reportE, smKey, id, spouseIdConvert,supplyReportPojo);
        /**
         * <pre>
         * 国（境）外基金
         * </pre>
         */
        overseasFund(reportE, smKey, id, spouseIdConvert,supplyReportPojo);
        /**
         * <pre>
         * 国（境）外保险
         * </pre>
         */
        overseasInsurance(reportE, smKey, id, spouseIdConvert,supplyReportPojo);
        /**
         * <pre>
         * 基本信息补充说明
         * </pre>
         */
        matterRemark(reportE, smKey, id,supplyReportPojo);
        // Sections are written only after all of them have been collected. overrideData replaces a
        // section only when it is flagged for supply, so a section that was read but not flagged
        // leaves the stored data as it was.
        overrideData(supplyReportPojo,id);
        // The matched report's id is passed to updateSupply and returned to the caller.
        iBasicinfoService.updateSupply(id);
        return id;
    }

    /**
     * Writes the collected sections to the report with basicinfoId. A list section is replaced as
     * a whole: if any item has isSupply 1, all stored rows of that section are deleted and every
     * item in the list is inserted, not only the flagged ones. Single-object sections follow the
     * same rule for their one object, while remarks are replaced whenever they are present. For
     * example, a house list of three items with one flagged deletes the stored houses and inserts
     * all three.
     */
    private void overrideData(InputSupplyReportPojo supplyReportPojo,String basicinfoId) throws InvocationTargetException, IllegalAccessException {
        Map<String, Object> param = new HashMap<String, Object>();
        // One parameter map serves all deletes. The remark blocks at the end add matterFlag to it,
        // which narrows each remark delete to one topic.
        param.put("basicinfoId", basicinfoId);
        /**
         * <pre>
         * 婚姻信息
         * </pre>
         */
        if (supplyReportPojo.getMarriage() != null && StringUtils.isNotEmpty(supplyReportPojo.getMarriage().getIsSupply()) &&"1".equals(supplyReportPojo.getMarriage().getIsSupply())) {
            // Marriage is a single object. When it is flagged, the stored marriage rows are
            // deleted and the collected one is inserted, with basicinfoId set again to the target
            // id.
            iMarriageService.deletePreData(param);
            supplyReportPojo.getMarriage().setBasicinfoId(basicinfoId);
            iMarriageService.insert(BeanConverUtil.conver(supplyReportPojo.getMarriage(),IMarriagePojo.class));
        }

        /**
         * <pre>
         * 人体信息
         * </pre>
         */
        if(supplyReportPojo.getBodyStatusList() != null && supplyReportPojo.getBodyStatusList().size() > 0 && supplyReportPojo.getBodyStatusList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // The delete runs once, before the loop, so the section ends up holding exactly the
            // collected items.
            iBodyStatusService.deletePreData(param);
            for (IBodyStatusPojoForZzbeditor dto : supplyReportPojo.getBodyStatusList()) {
                // An item with a blank flag but with a supply date is marked as supplied before
                // insert, so it is stored as a supplied row too. An item with neither keeps the
                // values it was read with.
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iBodyStatusService.insert(BeanConverUtil.conver(dto,IBodyStatusPojo.class));
            }
        }
        /**
         * <pre>
         * 遴选 -因公出国（境）证件号码 /省管/部委干部个人重大事项填报表
         * </pre>
         */
        if(supplyReportPojo.getAbroadNoList() != null && supplyReportPojo.getAbroadNoList().size() > 0 && supplyReportPojo.getAbroadNoList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // The flag test uses anyMatch, so a single flagged item triggers the replacement. A
            // list whose items all lack the flag leaves the stored abroad-number rows alone.
            iAboradNoService.deletePreData(param);
            for (IAbroadNoPojoForZzbeditor dto : supplyReportPojo.getAbroadNoList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iAboradNoService.insert(BeanConverUtil.conver(dto,IAbroadNoPojo.class));
            }
        }
        /**
         * <pre>
         * 遴选 -因公出国（境）证件 /省管/部委干部个人重大事项填报表
         * </pre>
         */
        if(supplyReportPojo.getAbroadList() != null && supplyReportPojo.getAbroadList().size() > 0 && supplyReportPojo.getAbroadList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Abroad certificates follow the same replace-all rule. BeanConverUtil.conver copies
            // each editor pojo into the persistence pojo type before the insert.
            iAbroadService.deletePreData(param);
            for (IAbroadPojoForZzbeditor dto : supplyReportPojo.getAbroadList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iAbroadService.insert(BeanConverUtil.conver(dto,IAbroadPojo.class));
            }
        }
        /**
         * <pre>
         * 护照号码
         * </pre>
         */
        if(supplyReportPojo.getPassportnoList() != null && supplyReportPojo.getPassportnoList().size() > 0 && supplyReportPojo.getPassportnoList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Passport numbers go through iPassportNoService, the same service that both
            // deleteIfExists4Editor variants clear.
            iPassportNoService.deletePreData(param);
            for (IPassportnoPojoForZzbeditor dto : supplyReportPojo.getPassportnoList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iPassportNoService.insert(BeanConverUtil.conver(dto,IPasspornoPojo.class));
            }
        }
        /**
         * <pre>
         * 因私出入境证件
         * </pre>
         */
        if(supplyReportPojo.getPassportList() != null && supplyReportPojo.getPassportList().size() > 0 && supplyReportPojo.getPassportList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Private passports are replaced the same way. An empty collected list never triggers
            // a delete, because the size must be above zero.
            iPassportService.deletePreData(param);
            for (IPassportPojoForZzbeditor dto : supplyReportPojo.getPassportList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iPassportService.insert(BeanConverUtil.conver(dto,IPassportPojo.class));
            }
        }
        /**
         * <pre>
         * 在国（境）外工作生活
         * </pre>
         */
        if(supplyReportPojo.getEmployList() != null && supplyReportPojo.getEmployList().size() > 0 && supplyReportPojo.getEmployList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Employment rows carry the spouseName that employ may have taken from the stored
            // family member, and that value is what gets inserted here.
            iEmployService.deletePreData(param);
            for (IEmployPojoForZzbeditor dto : supplyReportPojo.getEmployList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iEmployService.insert(BeanConverUtil.conver(dto,IEmployPojo.class));
            }
        }
        /**
         * <pre>
         * 移居国（境）外
         * </pre>
         */
        if(supplyReportPojo.getEmigrateList() != null && supplyReportPojo.getEmigrateList().size() > 0 && supplyReportPojo.getEmigrateList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Emigration rows keep the intermarryType and intermarryFlag that emigrate normalised
            // when reading the file.
            iEmigrateService.deletePreData(param);
            for (IEmigratePojoForZzbeditor dto : supplyReportPojo.getEmigrateList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iEmigrateService.insert(BeanConverUtil.conver(dto,IEmigratePojo.class));
            }
        }
        /**
         * <pre>
         * 驻外机构
         * </pre>
         */
        if(supplyReportPojo.getStationedAbroadList() != null && supplyReportPojo.getStationedAbroadList().size() > 0 && supplyReportPojo.getStationedAbroadList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Stationed-abroad rows are replaced with their spouseId already rewritten to the
            // stored family-member ids.
            iStationedAbroadService.deletePreData(param);
            for (IStationedAbroadPojoForZzbeditor dto : supplyReportPojo.getStationedAbroadList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iStationedAbroadService.insert(BeanConverUtil.conver(dto,IStationedAbroadPojo.class));
            }
        }
        /**
         * <pre>
         * 案件信息
         * </pre>
         */
        if(supplyReportPojo.getCriminalList() != null && supplyReportPojo.getCriminalList().size() > 0 && supplyReportPojo.getCriminalList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Case rows are replaced with the same delete-then-insert pattern through the criminal
            // service.
            iCriminalService.deletePreData(param);
            for (ICriminalPojoForZzbeditor dto : supplyReportPojo.getCriminalList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iCriminalService.insert(BeanConverUtil.conver(dto,ICriminalPojo.class));
            }
        }
        /**
         * <pre>
         * 工资信息
         * </pre>
         */
        if (supplyReportPojo.getSalaryPojo() != null && StringUtils.isNotEmpty(supplyReportPojo.getSalaryPojo().getIsSupply()) && "1".equals(supplyReportPojo.getSalaryPojo().getIsSupply())) {
            // Salary is a single object. When flagged, it replaces the stored salary through
            // insertForImport, the same insert the direct import uses.
            iSalaryService.deletePreData(param);
            iSalaryService.insertForImport(BeanConverUtil.conver(supplyReportPojo.getSalaryPojo(),ISalaryPojo.class));
        }
        /**
         * <pre>
         * 年薪情况
         * </pre>
         */
        if (supplyReportPojo.getIncomePojo() != null && StringUtils.isNotEmpty(supplyReportPojo.getIncomePojo().getIsSupply()) && "1".equals(supplyReportPojo.getIncomePojo().getIsSupply())) {
            // Income reaches the pojo only when its total is non-zero, so a zero total in the file
            // never replaces stored income.
            iIncomeService.deletePreData(param);
            iIncomeService.insertForImport(BeanConverUtil.conver(supplyReportPojo.getIncomePojo(),IIncomePojo.class));
        }
        /**
         * <pre>
         * 房产信息
         * </pre>
         */
        if(supplyReportPojo.getHouseList() != null && supplyReportPojo.getHouseList().size() > 0 && supplyReportPojo.getHouseList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Houses go through insertForImport, while the overseas sections below use insert.
            // Each block mirrors the call its section method makes in direct mode.
            iHouseService.deletePreData(param);
            for (IHousePojoForZzbeditor dto : supplyReportPojo.getHouseList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iHouseService.insertForImport(BeanConverUtil.conver(dto,IHousePojo.class));
            }
        }
        /**
         * <pre>
         * 股票信息
         * </pre>
         */
        if(supplyReportPojo.getStockList() != null && supplyReportPojo.getStockList().size() > 0 && supplyReportPojo.getStockList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Stocks are replaced in full when any of them is flagged.
            iStockService.deletePreData(param);
            for (IStockPojoForZzbeditor dto : supplyReportPojo.getStockList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iStockService.insertForImport(BeanConverUtil.conver(dto,IStockPojo.class));
            }
        }
        /**
         * <pre>
         * 基金信息
         * </pre>
         */
        if(supplyReportPojo.getFundList() != null && supplyReportPojo.getFundList().size() > 0 && supplyReportPojo.getFundList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Funds follow the same rule through insertForImport.
            iFundService.deletePreData(param);
            for (IFundPojoForZzbeditor dto : supplyReportPojo.getFundList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iFundService.insertForImport(BeanConverUtil.conver(dto,IFundPojo.class));
            }
        }
        /**
         * <pre>
         * 保险信息
         * </pre>
         */
        if(supplyReportPojo.getIInsuranceList() != null && supplyReportPojo.getIInsuranceList().size() > 0 && supplyReportPojo.getIInsuranceList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Insurance uses the list held under the IInsurance getter of the pojo, which
            // insurance fills.
            iInsuranceService.deletePreData(param);
            for (IInsurancePojoForZzbeditor dto : supplyReportPojo.getIInsuranceList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iInsuranceService.insertForImport(BeanConverUtil.conver(dto,IInsurancePojo.class));
            }
        }
        /**
         * <pre>
         * 国（境）外房产
         * </pre>
         */
        if(supplyReportPojo.getOverseasHouseList() != null && supplyReportPojo.getOverseasHouseList().size() > 0 && supplyReportPojo.getOverseasHouseList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Overseas houses keep the relation code 11 that overseasHouse may have added for
            // co-owners.
            iOverseasHouseService.deletePreData(param);
            for (IOverseasHousePojoForZzbeditor dto : supplyReportPojo.getOverseasHouseList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iOverseasHouseService.insert(BeanConverUtil.conver(dto,IOverseasHousePojo.class));
            }
        }
        /**
         * <pre>
         * 国（境）外股票
         * </pre>
         */
        if(supplyReportPojo.getOverseasStockList() != null && supplyReportPojo.getOverseasStockList().size() > 0 && supplyReportPojo.getOverseasStockList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Overseas stocks are replaced through the plain insert of their service.
            iOverseasStockService.deletePreData(param);
            for (IOverseasStockPojoForZzbeditor dto : supplyReportPojo.getOverseasStockList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iOverseasStockService.insert(BeanConverUtil.conver(dto,IOverseasStockPojo.class));
            }
        }
        /**
         * <pre>
         * 国（境）外基金
         * </pre>
         */
        if(supplyReportPojo.getOverseasFundList() != null && supplyReportPojo.getOverseasFundList().size() > 0 && supplyReportPojo.getOverseasFundList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Overseas funds are replaced the same way.
            iOverseasFundService.deletePreData(param);
            for (IOverseasFundPojoForZzbeditor dto : supplyReportPojo.getOverseasFundList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iOverseasFundService.insert(BeanConverUtil.conver(dto,IOverseasFundPojo.class));
            }
        }
        /**
         * <pre>
         * 国（境）外保险
         * </pre>
         */
        if(supplyReportPojo.getOverseasInsuranceList() != null && supplyReportPojo.getOverseasInsuranceList().size() > 0 && supplyReportPojo.getOverseasInsuranceList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Overseas insurance is replaced the same way.
            iOverseasInsuranceService.deletePreData(param);
            for (IOverseasInsurancePojoForZzbeditor dto : supplyReportPojo.getOverseasInsuranceList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iOverseasInsuranceService.insert(BeanConverUtil.conver(dto,IOverseasInsurancePojo.class));
            }
        }
        /**
         * <pre>
         * 投资企业或经商办企业
         * </pre>
         */
        if(supplyReportPojo.getBusinessList() != null && supplyReportPojo.getBusinessList().size() > 0 && supplyReportPojo.getBusinessList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Business rows use the general business delete. Agency and stock business below have
            // their own delete and insert pairs on the same service.
            iBusinessService.deletePreData(param);
            for (IBusinessPojoForZzbeditor dto : supplyReportPojo.getBusinessList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iBusinessService.insertForImport(BeanConverUtil.conver(dto,IBusinessPojo.class));
            }
        }
        /**
         * <pre>
         * 工商注册/变更/存续股份制企业
         * </pre>
         */
        if(supplyReportPojo.getAgencyBusinessList() != null && supplyReportPojo.getAgencyBusinessList().size() > 0 && supplyReportPojo.getAgencyBusinessList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Agency-business rows are cleared and inserted through the agency-specific methods of
            // iBusinessService.
            iBusinessService.deletePreDataForAgencyBusiness(param);
            for (IAgencyBusinessPojoForZzbeditor dto : supplyReportPojo.getAgencyBusinessList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iBusinessService.insertAgencyBusinessForImport(BeanConverUtil.conver(dto,IAgencyBusinessPojo.class));
            }
        }
        /**
         * <pre>
         * 持股5%以上企业. 删除老数据，插入新的
         * </pre>
         */
        if(supplyReportPojo.getStockBusinessList() != null && supplyReportPojo.getStockBusinessList().size() > 0 && supplyReportPojo.getStockBusinessList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // Stock-business rows keep the stockState and managerState that stockBusiness derived
            // from the names.
            iBusinessService.deletePreDataForStockBusiness(param);
            for (IStockBusinessPojoForZzbeditor dto : supplyReportPojo.getStockBusinessList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iBusinessService.insertStockBusinessForImport(BeanConverUtil.conver(dto,IStockBusinessPojo.class));
            }
        }
        /**
         * <pre>
         * 个人存款
         * </pre>
         */
        if(supplyReportPojo.getOverseasDepositList() != null && supplyReportPojo.getOverseasDepositList().size() > 0 && supplyReportPojo.getOverseasDepositList().stream().anyMatch(a -> StringUtils.isNotEmpty(a.getIsSupply()) && "1".equals(a.getIsSupply()))){
            // The deposit section's rows are held in the overseas-deposit list and written through
            // iOverseasDepositService.
            iOverseasDepositService.deletePreData(param);
            for (IOverseasDepositPojoForZzbeditor dto : supplyReportPojo.getOverseasDepositList()) {
                if(StringUtils.isBlank(dto.getIsSupply()) && dto.getSupplyDate() != null){
                    dto.setIsSupply("1");
                }
                iOverseasDepositService.insert(BeanConverUtil.conver(dto,IOverseasDepositPojo.class));
            }
        }
        /**
         * <pre>
         * 其他
         * </pre>
         */
        if (supplyReportPojo.getOtherMattersPojo() != null && StringUtils.isNotEmpty(supplyReportPojo.getOtherMattersPojo().getIsSupply()) && "1".equals(supplyReportPojo.getOtherMattersPojo().getIsSupply())) {
            // Other matters is a single object, replaced only when it is flagged.
            iOtherMattersService.deletePreData(param);
            iOtherMattersService.insert(BeanConverUtil.conver(supplyReportPojo.getOtherMattersPojo(),IOtherMattersPojo.class));
        }

        /**
         * <pre>
         * 婚姻说明
         * </pre>
         */
        if (supplyReportPojo.getMarriageRemark() != null) {
            // Each remark is replaced whenever present, without an isSupply check. The flag put
            // into param limits deleteByParam to remark rows of this topic, and each later block
            // overwrites the same key.
            param.put("matterFlag", "Marriage");
            iMatterRemarkService.deleteByParam(param);
            iMatterRemarkService.insert(BeanConverUtil.conver(supplyReportPojo.getMarriageRemark(),IMatterRemarkPojo.class));
        }
        /**
         * <pre>
         * 身份说明
         * </pre>
         */
        if (supplyReportPojo.getBodyStatusRemark() != null) {
            // Body-status remark rows are selected by their own flag value.
            param.put("matterFlag", "BodyStatus");
            iMatterRemarkService.deleteByParam(param);
            iMatterRemarkService.insert(BeanConverUtil.conver(supplyReportPojo.getBodyStatusRemark(),IMatterRemarkPojo.class));
        }
        /**
         * <pre>
         * 工资说明
         * </pre>
         */
        if (supplyReportPojo.getSalaryRemark() != null) {
            // Salary remark rows are selected by their own flag value.
            param.put("matterFlag", "Salary");
            iMatterRemarkService.deleteByParam(param);
            iMatterRemarkService.insert(BeanConverUtil.conver(supplyReportPojo.getSalaryRemark(),IMatterRemarkPojo.class));
        }
        /**
         * <pre>
         * 年薪说明
         * </pre>
         */
        if (supplyReportPojo.getIncomeRemark() != null) {
            // Income remark rows are selected by their own flag value.
            param.put("matterFlag", "Income");
            iMatterRemarkService.deleteByParam(param);
            iMatterRemarkService.insert(BeanConverUtil.conver(supplyReportPojo.getIncomeRemark(),IMatterRemarkPojo.class));
        }
        /**
         * <pre>
         * 房产说明
         * </pre>
         */
        if (supplyReportPojo.getHouseRemark() != null) {
            // House remark rows are selected by their own flag value.
            param.put("matterFlag", "House");
            iMatterRemarkService.deleteByParam(param);
            iMatterRemarkService.insert(BeanConverUtil.conver(supplyReportPojo.getHouseRemark(),IMatterRemarkPojo.class));
        }
        /**
         * <pre>
         * 国（境）外房产说明
         * </pre>
         */
        if (supplyReportPojo.getOverseasHouseRemark() != null) {
            // Overseas-house remark rows are selected by their own flag value.
            param.put("matterFlag", "OverseasHouse");
            iMatterRemarkService.deleteByParam(param);
            iMatterRemarkService.insert(BeanConverUtil.conver(supplyReportPojo.getOverseasHouseRemark(),IMatterRemarkPojo.class));
        }
        /**
         * <pre>
         * 股票补充说明
         * </pre>
         */
        if (supplyReportPojo.getStockRemark() != null) {
            // Stock remarks have their own service and are deleted with the shared map, not
            // through a flag-specific matter-remark delete.
            iStockRemarkService.deleteByParam(param);
            iStockRemarkService.insert(BeanConverUtil.conver(supplyReportPojo.getStockRemark(),IStockRemarkPojo.class));
        }
        /**
         * <pre>
         * 国（境）外股票说明
         * </pre>
         */
        if (supplyReportPojo.getOverseasStockRemark() != null) {
            // Overseas-stock remark rows are selected by their own flag value.
            param.put("matterFlag", "OverseasStock");
            iMatterRemarkService.deleteByParam(param);
            iMatterRemarkService.insert(BeanConverUtil.conver(supplyReportPojo.getOverseasStockRemark(),IMatterRemarkPojo.class));
        }
        /**
         * <pre>
         * 基金说明
         * </pre>
         */
        if (supplyReportPojo.getFundRemark() != null) {
            // Fund remark rows are selected by their own flag value.
            param.put("matterFlag", "Fund");
            iMatterRemarkService.deleteByParam(param);
            iMatterRemarkService.insert(BeanConverUtil.conver(supplyReportPojo.getFundRemark(),IMatterRemarkPojo.class));
        }
        /**
         * <pre>
         * 国（境）外基金说明
         * </pre>
         */
        if (supplyReportPojo.getOverseasFundRemark() != null) {
            // Overseas-fund remark rows are selected by their own flag value.
            param.put("matterFlag", "OverseasFund");
            iMatterRemarkService.deleteByParam(param);
            iMatterRemarkService.insert(BeanConverUtil.conver(supplyReportPojo.getOverseasFundRemark(),IMatterRemarkPojo.class));
        }
        /**
         * <pre>
         * 保险说明
         * </pre>
         */
        if (supplyReportPojo.getIInsuranceRemark() != null) {
            // Insurance remark rows are selected by their own flag value.
            param.put("matterFlag", "Insurance");
            iMatterRemarkService.deleteByParam(param);
            iMatterRemarkService.insert(BeanConverUtil.conver(supplyReportPojo.getIInsuranceRemark(),IMatterRemarkPojo.class));
        }
        /**
         * <pre>
         * 国（境）外保险说明
         * </pre>
         */
        if (supplyReportPojo.getOverseasInsuranceRemark() != null) {
            // Overseas-insurance remark rows are selected by their own flag value.
            param.put("matterFlag", "OverseasInsurance");
            iMatterRemarkService.deleteByParam(param);
            iMatterRemarkService.insert(BeanConverUtil.conver(supplyReportPojo.getOverseasInsuranceRemark(),IMatterRemarkPojo.class));
        }
    }

    /**
     * Reads each basic-info element of a Duly report and inserts it under the given id. It applies
     * the same enrichment as basicInfo, but it never derives the year, always inserts and writes
     * to the Duly basic-info table.
     */
    private void basicInfoDuly(Element reportE, String smKey, String id, String reportType, String fromFlag) throws Exception {
        List<Element> basicInfoEl = DomUtils.getChildElements(reportE.element("DulyBasicInfo"));
        for (Element dataEl : basicInfoEl) {
            DulyBasicInfoForZzbeditor basicInfo = DomUtils.formatData(dataEl, new DulyBasicInfoForZzbeditor(), smKey);
            // The ID card is stored in upper case, so a lowercase letter in the file, such as a
            // trailing x, becomes X.
            basicInfo.setA0184(basicInfo.getA0184().toUpperCase());
            basicInfo.setReportType(reportType);
            basicInfo.setFromEditor(fromFlag);
            // Audit fields come from the logged-in user at import time, not from the file.
            basicInfo.setCreateBy(AuthUtil.getUser().getUserId());
            basicInfo.setCreateDate(new Date());
            basicInfo.setId(id);
            // 根据人名生成英文名
            if (StringUtils.isNotEmpty(basicInfo.getA0101())) {
                // The name is converted to pinyin and uppercased to fill A0101EN. A new converter
                // is created and initialised for each element.
                PinyinUtil pinyin = new PinyinUtil();
                pinyin.init();
                String py = pinyin.getPinYin(basicInfo.getA0101());
                String uppercase = PinyinUtil.getUppercase(py);
                basicInfo.setA0101EN(uppercase);
            }
            // The record is marked as not a copy and not transferred, and is assigned to the
            // importing user's organisation.
            basicInfo.setCopyId("");
            basicInfo.setIsCopy("0");
            basicInfo.setUnitId(AuthUtil.getUser().getOrgId());
            basicInfo.setIsTransfer(0);
            try {
                // A0111A holds two parts joined by &&. The first part is passed to getByCode. If
                // the city row found has that text as its full name and a different code, the
                // first part is replaced by the code and the second part is kept. For example,
                // X&&Y, where the row for X has code C, becomes C&&Y, and a one-part value becomes
                // C&&.
                String[] arr = basicInfo.getA0111A().split("&&");
                String domicileAdd = arr[0];
                // 籍贯填的是全称时换成对应的编码
                CCityPojo city = cCityMapper.getByCode(domicileAdd);
                if (city != null && domicileAdd.equals(city.getFullName()) && !domicileAdd.equals(city.getCode())) {
                    domicileAdd = city.getCode();
                    if(arr.length == 2){
                        basicInfo.setA0111A(domicileAdd + "&&" + arr[1]);
                    }else if(arr.length == 1){
                        basicInfo.setA0111A(domicileAdd + "&&");
                    }
                }
            } catch (Exception e) {
                // Any failure during the native-place rewrite is printed and swallowed, so the
                // record is still inserted with A0111A as read.
                System.out.println(basicInfo.getA0104() + "====" + basicInfo.getA0111A());
                e.printStackTrace();
            }
            // Inserted once per element, with the shared report id.
            dulyBasicInfoMapper.insert(BeanConverUtil.conver(basicInfo, DulyBasicInfo.class));
        }
    }

    /**
     * 基本信息导入
     *
     * @param reportE  基本信息
     * @param smKey    解密的key
     * @param id       表主键
     * @param reportType 报告类型
     * @param signature  签名
     * @param supplyReportPojo 补录数据，为空时直接入库
     * @param fromEditor  源系统
     * @throws Exception
     */
    private void basicInfo(Element reportE, String smKey, String id, String reportType, String signature,InputSupplyReportPojo supplyReportPojo,String fromEditor) throws Exception {
        List<Element> basicInfoEl = DomUtils.getChildElements(reportE.element("basicInfo"));
        for (Element dataEl : basicInfoEl) {
            IBasicinfoPojoForZzbeditor basicInfo = DomUtils.formatData(dataEl, new IBasicinfoPojoForZzbeditor(), smKey);
            basicInfo.setA0184(basicInfo.getA0184().toUpperCase());
            basicInfo.setReportType(reportType);
            // For type 03 the year is derived from the report date, so a date in June 2021 gives
            // year 2021. Other types keep the year read from the file.
            if (StringUtils.equals("03", reportType)) {
                Calendar c = Calendar.getInstance();
                c.setTime(basicInfo.getReportDate());
                int year = c.get(Calendar.YEAR);
                basicInfo.setYear(year);
                basicInfo.setReportType(reportType);
            }
            // fromEditor is stored with the basic info to record the system the file came from.
            basicInfo.setFromEditor(fromEditor);
            basicInfo.setCreateBy(AuthUtil.getUser().getUserId());
            basicInfo.setCreateDate(new Date());
            basicInfo.setId(id);
            // 根据人名生成英文名
            if (StringUtils.isNotEmpty(basicInfo.getA0101())) {
                PinyinUtil pinyin = new PinyinUtil();
                pinyin.init();
                String py = pinyin.getPinYin(basicInfo.getA0101());
                String uppercase = PinyinUtil.getUppercase(py);
                basicInfo.setA0101EN(uppercase);
            }
            basicInfo.setCopyId("");
            basicInfo.setIsCopy("0");
            basicInfo.setUnitId(AuthUtil.getUser().getOrgId());
            basicInfo.setIsTransfer(0);
            // Same native-place rewrite as in basicInfoDuly. Errors are printed and the value is
            // left as read.
            try {
                String[] arr = basicInfo.getA0111A().split("&&");
                String domicileAdd = arr[0];
                // 籍贯填的是全称时换成对应的编码
                CCityPojo city = cCityMapper.getByCode(domicileAdd);
                if (city != null && domicileAdd.equals(city.getFullName()) && !domicileAdd.equals(city.getCode())) {
                    domicileAdd = city.getCode();
                    if(arr.length == 2){
                        basicInfo.setA0111A(domicileAdd + "&&" + arr[1]);
                    }else if(arr.length == 1){
                        basicInfo.setA0111A(domicileAdd + "&&");
                    }
                }
            } catch (Exception e) {
                System.out.println(basicInfo.getA0104() + "====" + basicInfo.getA0111A());
                e.printStackTrace();
            }
            // Without a supply pojo the row is inserted through insertMerger. With one, it is only
            // kept on the pojo, and if the file had several basic-info elements the last one read
            // is kept.
            if(supplyReportPojo == null) {
                iBasicinfoService.insertMerger(BeanConverUtil.conver(basicInfo, IBasicinfoPojo.class));
            }else{
                supplyReportPojo.setBasicinfo(basicInfo);
            }

        }
    }



    /**
     * 婚姻信息
     *
     * @param reportE 表基础信息
     * @param smKey   解密key
     * @param id      表主键
     * @throws Exception
     */
    private void marriage(Element reportE, String smKey, String id, InputSupplyReportPojo supplyReportPojo) throws Exception {
        // Each marriage element gets a fresh id and the report id. In supply mode setMarriage
        // overwrites, so the pojo keeps only the last element read.
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("marriage"));
        for (Element dataEl : marriageEl) {
            IMarriagePojoForZzbeditor marriage = DomUtils.formatData(dataEl, new IMarriagePojoForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            if(supplyReportPojo == null) {
                iMarriageService.insert(BeanConverUtil.conver(marriage,IMarriagePojo.class));
            }else{
                supplyReportPojo.setMarriage(marriage);
            }
        }
    }

    /**
     * Checks that the supplementary file lists the same family members as the stored report, and
     * maps the file's member ids onto the stored ones. Stored members are read by basicinfoId,
     * file members are parsed, and both sides are reduced to relation|name|idCard keys. A
     * different count or a different sorted key list throws SupplyException before anything is
     * written. The mapping then fills spouseIdConvert with stored ids, so the sections read
     * afterwards point at existing family rows; nothing is inserted or set on the pojo here.
     */
    private void spouseForSupply(String name, String idCard,  Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        Map<String, Object> queryParam = new HashMap<String, Object>();
        queryParam.put("basicinfoId", id);
        List<ISpouseListDto> oldList = iSpouseService.getListHas01(queryParam);
        List<ISpousePojoForZzbeditor> supplyList = new ArrayList<ISpousePojoForZzbeditor>();
        List<Element> spouseEl = DomUtils.getChildElements(reportE.element("spouse"));
        for (Element dataEl : spouseEl) {
            ISpousePojoForZzbeditor spouse = DomUtils.formatData(dataEl, new ISpousePojoForZzbeditor(), smKey);
            if(spouse != null) {
                supplyList.add(spouse);
            }
        }
        // Count is compared first. For example, three stored members against two in the file fails
        // at this point.
        if(supplyList.size() != oldList.size()){
            throw new SupplyException(name+"（"+idCard+"）报告的家庭成员数据与年度集中报告中不一致，请检查数据。");
        }else {
            // Sorting makes the comparison ignore order. Stored keys 02|B|ID2 and 01|A|ID1 match
            // the same file keys in either order, while any change in relation, name or ID card
            // fails.
            List list1 = oldList.stream().map(e -> e.getRelation() + "|" + e.getName()+ "|" + e.getIdCard()).sorted().collect(Collectors.toList());
            List list2 = supplyList.stream().map(e -> e.getRelation() + "|" + e.getName()+ "|" + e.getIdCard()).sorted().collect(Collectors.toList());
            if (!list1.equals(list2)) {
                throw new SupplyException(name+"（"+idCard+"）报告的家庭成员数据与年度集中报告中不一致，请检查数据。");
            }
        }
        // File member keys point to the file's member ids. If two file members share a key, the
        // later one wins.
        Map<String,String> resetSpouseIdMap = new HashMap<String,String>();
        supplyList.stream().forEach(e ->{
            resetSpouseIdMap.put(e.getRelation()+"|"+e.getName()+"|"+e.getIdCard(),e.getId());
        });

        // For each stored member, the file id with the same key is mapped to the stored id. The
        // oneself, spouse or relation-plus-name key is also set, as in spouse. Example: file
        // member r1 and stored member e1 both keyed 04|B|ID2 give r1→e1 and 04B→e1.
        oldList.stream().forEach(e ->{
            if(resetSpouseIdMap.containsKey(e.getRelation()+"|"+e.getName()+"|"+e.getIdCard())){
                String nid = resetSpouseIdMap.get(e.getRelation()+"|"+e.getName()+"|"+e.getIdCard());
                spouseIdConvert.put(nid,e.getId() );
                // Relations 01, 02 and 03 set the oneself or spouse key; any other relation sets
                // relation followed by name.
                if("01,02,03".contains(e.getRelation())){
                    spouseIdConvert.put("01".equals(e.getRelation())?"oneself": "spouse" , e.getId());
                }else{
                    spouseIdConvert.put(e.getRelation()+e.getName() ,e.getId());
                }
            }
        });
    }

    /**
     * 1、配偶信息
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     * @param spouseIdConvert 报告的配偶id转换
     * @throws Exception
     */
    private void spouse(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        HashMap<String, Object> resetSpouseIdMap = new HashMap<String,Object>();
        List<ISpousePojoForZzbeditor> resetSpouseIdList = new ArrayList<ISpousePojoForZzbeditor>();;
        // First pass: each member gets a fresh GUID, and spouseIdConvert maps its id from the file
        // to the new one. It also maps oneself for relation 01, spouse for 02 or 03, or relation
        // followed by name for anyone else, so relation 04 with name B is stored under 04B.
        List<Element> spouseEl = DomUtils.getChildElements(reportE.element("spouse"));
        for (Element dataEl : spouseEl) {
            ISpousePojoForZzbeditor spouse = DomUtils.formatData(dataEl, new ISpousePojoForZzbeditor(), smKey);
            if(spouse != null) {
                String oldId = spouse.getId();
                // The id from the file is read before it is replaced, because that id is the key
                // other sections and mateId refer to.
                spouse.setId(GuidUtil.get());
                resetSpouseIdList.add(spouse);
                resetSpouseIdMap.put(oldId, spouse);// 旧id:重置id
                spouseIdConvert.put(oldId/* 旧id */, spouse.getId());// 旧id:重置id
                // 判断是否是 本人、配偶、子女、子女配偶
                if ("01,02,03".contains(spouse.getRelation())) { // 本人，配偶
                    spouseIdConvert.put("01".equals(spouse.getRelation()) ? "oneself" : "spouse", spouse.getId());
                } else { // 非（本人，配偶），子女，有关人员
                    spouseIdConvert.put(spouse.getRelation() + spouse.getName(), spouse.getId());
                }
            }
        }

        // Second pass, run only after every member has its new id, so a mateId can refer to a
        // member that appears later in the file.
        for (ISpousePojoForZzbeditor spousePojo : resetSpouseIdList) {
            // Relation 01 gets the spouse's new id as mateId, and relation 02 or 03 gets the
            // oneself id, so the two rows point at each other. With no spouse in the file, the 01
            // member's mateId is null.
            spousePojo.setBasicinfoId(id);
            // 处理mate_id
            // 判断是否是 本人、配偶、子女、子女配偶
            if ("01,02,03".contains(spousePojo.getRelation())) { // 本人，配偶
                // 本人的id 配置给配偶
                spousePojo.setMateId(spouseIdConvert.get("01".equals(spousePojo.getRelation()) ? "spouse" : "oneself"));
            } else { // 子女，有关人员
                // 扶养人为配偶的id
                if (StringUtils.isNotBlank(spousePojo.getMateId())) {
                    // A child's or other person's mateId holds a member id from the file and is
                    // rewritten to that member's new id.
                    spousePojo.setMateId(spouseIdConvert.get(spousePojo.getMateId()));
                }
            }
            // The oneself row has its idCard uppercased, while a 02 or 03 row has its spouseIdCard
            // uppercased instead.
            if ("01".equals(spousePojo.getRelation())) {
                spousePojo.setIdCard(spousePojo.getIdCard().toUpperCase());
            } else if ("02".equals(spousePojo.getRelation()) || "03".equals(spousePojo.getRelation())) {
                spousePojo.setSpouseIdCard(StringUtils.upperCase(spousePojo.getSpouseIdCard()));
            }

            // Direct mode inserts each member here. Supply mode sets the whole list on the pojo
            // after the loop.
            if(supplyReportPojo == null) {
                iSpouseService.insert(BeanConverUtil.conver(spousePojo, ISpousePojo.class));
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setSpouseList(resetSpouseIdList);
        }
    }

    /**
     * 2、护照号码
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void passportNo(Element reportE, String smKey, String id, InputSupplyReportPojo supplyReportPojo) throws Exception {
        // Reads every passport-number element. In supply mode the list is set even when it is
        // empty, so overrideData sees an empty list rather than null.
        List<Element> passportnoEl = DomUtils.getChildElements(reportE.element("passportNo"));
        List<IPassportnoPojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : passportnoEl) {
            IPassportnoPojoForZzbeditor passportno = DomUtils.formatData(dataEl, new IPassportnoPojoForZzbeditor(), smKey);
            passportno.setCreateBy(AuthUtil.getUser().getUserId());
            passportno.setCreateDate(new Date());
            passportno.setId(GuidUtil.get());
            passportno.setBasicinfoId(id);
            if(supplyReportPojo == null) {
                iPassportNoService.insert(BeanConverUtil.conver(passportno, IPasspornoPojo.class));
            }else{
                list.add(passportno);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setPassportnoList(list);
        }
    }

    /**
     * 3、因私出入境证件
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void passport(Element reportE, String smKey, String id, InputSupplyReportPojo supplyReportPojo) throws Exception {
        // Same read-stamp-insert pattern for private passports. Each element gets its own GUID, so
        // rows from the file never reuse ids.
        List<Element> passportEl = DomUtils.getChildElements(reportE.element("passport"));
        List<IPassportPojoForZzbeditor> list = new ArrayList<>();;
        for (Element dataEl : passportEl) {
            IPassportPojoForZzbeditor passport = DomUtils.formatData(dataEl, new IPassportPojoForZzbeditor(), smKey);
            passport.setCreateBy(AuthUtil.getUser().getUserId());
            passport.setCreateDate(new Date());
            passport.setId(GuidUtil.get());
            passport.setBasicinfoId(id);
            if(supplyReportPojo == null) {
                iPassportService.insert(BeanConverUtil.conver(passport, IPassportPojo.class));
            }else{
                list.add(passport);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setPassportList(list);
        }
    }

    /**
     * 4、遴选 -因公出国（境）证件 /省管/部委干部个人重大事项填报表
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void abroad(Element reportE, String smKey, String id, InputSupplyReportPojo supplyReportPojo) throws Exception {
        // Abroad certificates are read the same way; they carry no person reference, so
        // spouseIdConvert is not needed.
        List<Element> abroadEl = DomUtils.getChildElements(reportE.element("abroad"));
        List<IAbroadPojoForZzbeditor> list = new ArrayList<>();;
        for (Element dataEl : abroadEl) {
            IAbroadPojoForZzbeditor abroad = DomUtils.formatData(dataEl, new IAbroadPojoForZzbeditor(), smKey);
            abroad.setCreateBy(AuthUtil.getUser().getUserId());
            abroad.setCreateDate(new Date());
            abroad.setId(GuidUtil.get());
            abroad.setBasicinfoId(id);
            if(supplyReportPojo == null) {
                iAbroadService.insert(BeanConverUtil.conver(abroad, IAbroadPojo.class));
            }else{
                list.add(abroad);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setAbroadList(list);
        }
    }

    /**
     * 5、遴选 -因公出国（境）证件号码 /省管/部委干部个人重大事项填报表
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void abroadNo(Element reportE, String smKey, String id, InputSupplyReportPojo supplyReportPojo) throws Exception {
        // Abroad certificate numbers are inserted through iAboradNoService in direct mode.
        List<Element> abroadnoEl = DomUtils.getChildElements(reportE.element("abroadNo"));
        List<IAbroadNoPojoForZzbeditor> list = new ArrayList<>();;
        for (Element dataEl : abroadnoEl) {
            IAbroadNoPojoForZzbeditor abroad = DomUtils.formatData(dataEl, new IAbroadNoPojoForZzbeditor(), smKey);
            abroad.setCreateBy(AuthUtil.getUser().getUserId());
            abroad.setCreateDate(new Date());
            abroad.setId(GuidUtil.get());
            abroad.setBasicinfoId(id);
            if(supplyReportPojo == null) {
                iAboradNoService.insert(BeanConverUtil.conver(abroad, IAbroadNoPojo.class));
            }else{
                list.add(abroad);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setAbroadNoList(list);
        }
    }

    /**
     * 6、移居国（境）外
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void emigrate(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> emigrateEl = DomUtils.getChildElements(reportE.element("emigrate"));
        List<IEmigratePojoForZzbeditor> list = new ArrayList<>();;
        for (Element dataEl : emigrateEl) {
            IEmigratePojoForZzbeditor emigrate = DomUtils.formatData(dataEl, new IEmigratePojoForZzbeditor(), smKey);
            emigrate.setCreateBy(AuthUtil.getUser().getUserId());
            emigrate.setCreateDate(new Date());
            emigrate.setId(GuidUtil.get());
            emigrate.setBasicinfoId(id);

            // spouseId is rewritten from file member ids to stored ids. When the file gives no id,
            // a3604a and a3601 are used as relation and name.
            emigrate.setSpouseId(getSpouseIdAnother(spouseIdConvert, emigrate.getSpouseId() , emigrate.getA3604a(), emigrate.getA3601()));
            // intermarryType is normalised. Blank gives flag 0; the value 0 gives an empty type
            // and flag 0; any other value keeps the type and gives flag 1.
            if (StringUtils.isBlank(emigrate.getIntermarryType())) {
                emigrate.setIntermarryFlag("0");
            } else {
                if ("0".equals(emigrate.getIntermarryType())) {// 没有逆向婚姻
                    emigrate.setIntermarryType("");
                    emigrate.setIntermarryFlag("0");
                } else {
                    emigrate.setIntermarryFlag("1");
                }
            }

             if(supplyReportPojo == null) {
                  iEmigrateService.insert(BeanConverUtil.conver(emigrate, IEmigratePojo.class));
             }else{
                 list.add(emigrate);
             }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setEmigrateList(list);
        }
    }

    /**
     * 7、驻外机构
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void stationed(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> stationedEl = DomUtils.getChildElements(reportE.element("stationed"));
        List<IStationedAbroadPojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : stationedEl) {
            IStationedAbroadPojoForZzbeditor stationed = DomUtils.formatData(dataEl, new IStationedAbroadPojoForZzbeditor(), smKey);
            stationed.setCreateBy(AuthUtil.getUser().getUserId());
            stationed.setCreateDate(new Date());
            stationed.setId(GuidUtil.get());
            stationed.setBasicinfoId(id);

            // Stationed-abroad rows resolve spouseId with a3604a and a3601, like emigrate.
            stationed.setSpouseId(getSpouseIdAnother(spouseIdConvert, stationed.getSpouseId() , stationed.getA3604a(), stationed.getA3601()));
            if(supplyReportPojo == null) {
                iStationedAbroadService.insert(BeanConverUtil.conver(stationed, IStationedAbroadPojo.class));
            }else{
                list.add(stationed);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setStationedAbroadList(list);
        }
    }

    /**
     * 8、在国（境）外工作生活
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void employ(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> employEl = DomUtils.getChildElements(reportE.element("employ"));
        List<IEmployPojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : employEl) {
            IEmployPojoForZzbeditor employ = DomUtils.formatData(dataEl, new IEmployPojoForZzbeditor(), smKey);
            employ.setCreateBy(AuthUtil.getUser().getUserId());
            employ.setCreateDate(new Date());
            employ.setId(GuidUtil.get());
            employ.setBasicinfoId(id);
            // Resolved before the name check below, which needs the stored member id.
            employ.setSpouseId(getSpouseIdAnother(spouseIdConvert, employ.getSpouseId() , employ.getA3604a(), employ.getA3601()));
            // 对配偶名字进行处理
            if (StringUtils.equals(employ.getA3601(), employ.getSpouseName()) && employ.getSpouseId() != null) {
                // When the person name a3601 equals spouseName and a member was resolved,
                // spouseName is replaced with that member's spouseName. The lookup reads stored
                // rows, so the members must already be inserted in direct mode, or exist in the
                // matched report in supply mode.
                ISpousePojo spouse = iSpouseService.getById(employ.getSpouseId());
                if (spouse != null) {
                    employ.setSpouseName(spouse.getSpouseName());
                }
            }
            if(supplyReportPojo == null) {
                iEmployService.insert(BeanConverUtil.conver(employ, IEmployPojo.class));
            }else{
                list.add(employ);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setEmployList(list);
        }
    }

    /**
     * 9、案件信息
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void criminal(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> criminalEl = DomUtils.getChildElements(reportE.element("criminal"));
        List<ICriminalPojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : criminalEl) {
            ICriminalPojoForZzbeditor criminal = DomUtils.formatData(dataEl, new ICriminalPojoForZzbeditor(), smKey);
            criminal.setCreateBy(AuthUtil.getUser().getUserId());
            criminal.setCreateDate(new Date());
            criminal.setId(GuidUtil.get());
            criminal.setBasicinfoId(id);
            // Case rows resolve spouseId with a3604a and a3601.
            criminal.setSpouseId(getSpouseIdAnother(spouseIdConvert, criminal.getSpouseId() , criminal.getA3604a(), criminal.getA3601()));
            if(supplyReportPojo == null) {
                iCriminalService.insert(BeanConverUtil.conver(criminal, ICriminalPojo.class));
            }else{
                list.add(criminal);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setCriminalList(list);
        }
    }

    /**
     * 10、读取数据-工资信息
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void salary(Element reportE, String smKey, String id, InputSupplyReportPojo supplyReportPojo) throws Exception {
        // Each salary element is inserted through insertForImport. In supply mode only the last
        // one read is kept.
        List<Element> salaryEl = DomUtils.getChildElements(reportE.element("salary"));
        for (Element dataEl : salaryEl) {
            ISalaryPojoForZzbeditor salary = DomUtils.formatData(dataEl, new ISalaryPojoForZzbeditor(), smKey);
            salary.setCreateBy(AuthUtil.getUser().getUserId());
            salary.setCreateDate(new Date());
            salary.setId(GuidUtil.get());
            salary.setBasicinfoId(id);
            if(supplyReportPojo == null) {
                iSalaryService.insertForImport(BeanConverUtil.conver(salary, ISalaryPojo.class));
            }else{
                supplyReportPojo.setSalaryPojo(salary);
            }
        }
    }

    /**
     * 11、年薪情况
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void income(Element reportE, String smKey, String id, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> incomeEl = DomUtils.getChildElements(reportE.element("income"));
        for (Element dataEl : incomeEl) {
            IIncomePojoForZzbeditor income = DomUtils.formatData(dataEl, new IIncomePojoForZzbeditor(), smKey);
            income.setCreateBy(AuthUtil.getUser().getUserId());
            income.setCreateDate(new Date());
            income.setId(GuidUtil.get());
            income.setBasicinfoId(id);
            // A null or zero total skips the element in both modes, so no income row is written or
            // collected. A total of 0.0 is dropped, while 12000 is kept.
            if (income.getTotal() == null || income.getTotal().doubleValue() == 0.0) {
                // 不做插入处理
            } else {
                if(supplyReportPojo == null) {
                    iIncomeService.insertForImport(BeanConverUtil.conver(income, IIncomePojo.class));
                }else{
                    supplyReportPojo.setIncomePojo(income);
                }
            }
        }
    }

    /**
     * 12、房产信息
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void house(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        // House elements get the most rework of any section: nature recoding, a saleId rule, name
        // cleanup and co-owner handling all run before spouseId is resolved.
        List<Element> houseEl = DomUtils.getChildElements(reportE.element("house"));
        List<IHousePojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : houseEl) {
            IHousePojoForZzbeditor house = DomUtils.formatData(dataEl, new IHousePojoForZzbeditor(), smKey);
            house.setCreateBy(AuthUtil.getUser().getUserId());
            house.setCreateDate(new Date());
            String houseId = GuidUtil.get();
            house.setId(houseId);
            // Nature 05 is recoded to 07, and its entry text is set to match the new code.
            if (StringUtils.isNotEmpty(house.getNature()) && "05".equals(house.getNature())) {
                house.setNature("07");
                house.setNatureEntry("自建房");
            }
            // The houseIn code map is read from the sysCode cache. A source listed among its keys
            // forces saleId to 0.
            Map<String, Object> houseIn = (Map<String, Object>) EhCacheUtil.hget("sysCode", "houseIn");
            if (houseIn.keySet().contains(house.getSource())) {
                if (!"0".equals(house.getSaleId())) {
                    house.setSaleId("0");
                }
            }
            // Relation labels in full-width brackets are stripped from the owner names. The
            // stripped names are what getSpouseId later pairs with relation codes to build
            // relation-plus-name keys.
            String nameStr = house.getName().replace("（本人）", "").replace("（妻子）", "");
            nameStr = nameStr.replace("（丈夫）", "");
            nameStr = nameStr.replace("（女儿）", "");
            nameStr = nameStr.replace("（女婿）", "");
            nameStr = nameStr.replace("（儿子）", "");
            nameStr = nameStr.replace("（儿媳）", "");
            house.setName(nameStr);
            // *****************如果房产信息中是有共同共有人，自动添加到填报家庭成员中（即添加关系和关系人）
            if (StringUtils.isNotEmpty(house.getOwnerInput())) {
                String relation = StringUtils.isEmpty(house.getRelation()) ? "" : house.getRelation();
                String spouseId = StringUtils.isEmpty(house.getSpouseId()) ? "" : house.getSpouseId();

                String[] split = relation.split(",");
                if (!Arrays.asList(split).contains("11")) {
                    if (spouseId.contains(",")) {
                        house.setRelation(house.getRelation() + ",11");
                    } else {
                        house.setRelation("11");
                    }
                }
            }

            house.setBasicinfoId(id);
            // Runs after the relation change, so an added 11 reaches the name-based fallback when
            // the file gives no spouse ids.
            house.setSpouseId(getSpouseIdAnother(spouseIdConvert, house.getSpouseId() , house.getRelation(), house.getName()));
            if(supplyReportPojo == null) {
                iHouseService.insertForImport(BeanConverUtil.conver(house, IHousePojo.class));
            }else{
                list.add(house);
            }

        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setHouseList(list);
        }
    }

    /**
     * 13、股票信息
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void stock(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> stockEl = DomUtils.getChildElements(reportE.element("stock"));
        List<IStockPojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : stockEl) {
            IStockPojoForZzbeditor stock = DomUtils.formatData(dataEl, new IStockPojoForZzbeditor(), smKey);
            stock.setCreateBy(AuthUtil.getUser().getUserId());
            stock.setCreateDate(new Date());
            stock.setId(GuidUtil.get());
            stock.setBasicinfoId(id);
            // Stock, fund, insurance, the business variants other than business itself, and the
            // overseas sections resolve spouseId from relation and name fields. Emigrate,
            // stationed, employ, criminal and business use a3604a and a3601 instead.
            stock.setSpouseId(getSpouseIdAnother(spouseIdConvert, stock.getSpouseId() , stock.getRelation(), stock.getName()));
            if(supplyReportPojo == null) {
                iStockService.insertForImport(BeanConverUtil.conver(stock, IStockPojo.class));
            }else{
                list.add(stock);
            }

        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setStockList(list);
        }
    }

    /**
     * 14、股票补充信息
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void stockRemark(Element reportE, String smKey, String id, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> stockRemarkEl = DomUtils.getChildElements(reportE.element("stockRemark"));
        for (Element dataEl : stockRemarkEl) {
            IStockRemarkPojoForZzbeditor stockRemark = DomUtils.formatData(dataEl, new IStockRemarkPojoForZzbeditor(), smKey);
            stockRemark.setCreateBy(AuthUtil.getUser().getUserId());
            stockRemark.setCreateDate(new Date());
            stockRemark.setId(GuidUtil.get());
            stockRemark.setBasicinfoId(id);
            if(supplyReportPojo == null) {
                // Direct mode stores the remark through insertStorkRemark. Supply mode keeps only
                // the last element on the pojo.
                iStockRemarkService.insertStorkRemark(BeanConverUtil.conver(stockRemark, IStockRemarkPojo.class));
            }else{
                supplyReportPojo.setStockRemark(stockRemark);
            }
        }
    }

    /**
     * 15、基金信息
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void fund(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> fundEl = DomUtils.getChildElements(reportE.element("fund"));
        List<IFundPojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : fundEl) {
            IFundPojoForZzbeditor fund = DomUtils.formatData(dataEl, new IFundPojoForZzbeditor(), smKey);
            fund.setCreateBy(AuthUtil.getUser().getUserId());
            fund.setCreateDate(new Date());
            fund.setId(GuidUtil.get());
            fund.setBasicinfoId(id);
            // Fund owners are resolved the same way as stock owners.
            fund.setSpouseId(getSpouseIdAnother(spouseIdConvert, fund.getSpouseId() , fund.getRelation(), fund.getName()));
            if(supplyReportPojo == null) {
                iFundService.insertForImport(BeanConverUtil.conver(fund, IFundPojo.class));
            }else{
                list.add(fund);
            }

        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setFundList(list);
        }
    }

    /**
     * 16、保险信息
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void insurance(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> insuranceEl = DomUtils.getChildElements(reportE.element("insurance"));
        List<IInsurancePojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : insuranceEl) {
            IInsurancePojoForZzbeditor insurance = DomUtils.formatData(dataEl, new IInsurancePojoForZzbeditor(), smKey);
            insurance.setCreateBy(AuthUtil.getUser().getUserId());
            insurance.setCreateDate(new Date());
            insurance.setId(GuidUtil.get());
            insurance.setBasicinfoId(id);
            // Insurance owners are resolved the same way; in supply mode the list goes to the
            // IInsurance setter.
            insurance.setSpouseId(getSpouseIdAnother(spouseIdConvert, insurance.getSpouseId() , insurance.getRelation(), insurance.getName()));
            if(supplyReportPojo == null) {
                iInsuranceService.insertForImport(BeanConverUtil.conver(insurance, IInsurancePojo.class));
            }else{
                list.add(insurance);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setIInsuranceList(list);
        }
    }

    /**
     * 17、投资企业或经商办企业
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void business(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> businessEl = DomUtils.getChildElements(reportE.element("business"));
        List<IBusinessPojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : businessEl) {
            IBusinessPojoForZzbeditor business = DomUtils.formatData(dataEl, new IBusinessPojoForZzbeditor(), smKey);
            business.setCreateBy(AuthUtil.getUser().getUserId());
            business.setCreateDate(new Date());
            business.setId(GuidUtil.get());
            business.setBasicinfoId(id);
            // Business rows take a3604a and a3601 as relation and name when the file gives no
            // spouse ids.
            business.setSpouseId(getSpouseIdAnother(spouseIdConvert, business.getSpouseId() , business.getA3604a(), business.getA3601()));
            if(supplyReportPojo == null) {
                iBusinessService.insertForImport(BeanConverUtil.conver(business, IBusinessPojo.class));
            }else{
                list.add(business);
            }

        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setBusinessList(list);
        }
    }

    /**
     * 18、工商注册/变更/存续股份制企业
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void agencyBusiness(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> agencyBusinessEl = DomUtils.getChildElements(reportE.element("agencyBusiness"));
        List<IAgencyBusinessPojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : agencyBusinessEl) {
            IAgencyBusinessPojoForZzbeditor agencyBusinessPojo = DomUtils.formatData(dataEl, new IAgencyBusinessPojoForZzbeditor(), smKey);
            agencyBusinessPojo.setCreateBy(AuthUtil.getUser().getUserId());
            agencyBusinessPojo.setCreateDate(new Date());
            agencyBusinessPojo.setId(GuidUtil.get());
            agencyBusinessPojo.setBasicinfoId(id);
            // Agency-business owners are resolved from relation and name, with inserts through the
            // agency-specific method.
            agencyBusinessPojo.setSpouseId(getSpouseIdAnother(spouseIdConvert, agencyBusinessPojo.getSpouseId() , agencyBusinessPojo.getRelation(), agencyBusinessPojo.getName()));
            if(supplyReportPojo == null) {
                iBusinessService.insertAgencyBusinessForImport(BeanConverUtil.conver(agencyBusinessPojo,IAgencyBusinessPojo.class));
            }else{
                list.add(agencyBusinessPojo);
            }

        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setAgencyBusinessList(list);
        }
    }

    /**
     * 19、持股5%以上企业
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void stockBusiness(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> stockBusinessEl = DomUtils.getChildElements(reportE.element("stockBusiness"));
        List<IStockBusinessPojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : stockBusinessEl) {
            IStockBusinessPojoForZzbeditor stockBusinessPojo = DomUtils.formatData(dataEl, new IStockBusinessPojoForZzbeditor(), smKey);
            stockBusinessPojo.setCreateBy(AuthUtil.getUser().getUserId());
            stockBusinessPojo.setCreateDate(new Date());
            stockBusinessPojo.setId(GuidUtil.get());
            stockBusinessPojo.setBasicinfoId(id);
            stockBusinessPojo.setSpouseId(getSpouseIdAnother(spouseIdConvert, stockBusinessPojo.getSpouseId() , stockBusinessPojo.getRelation(), stockBusinessPojo.getName()));
            // stockState is 1 when a stock name is filled and 0 otherwise. managerState follows
            // managerName the same way.
            if (StringUtils.isNotBlank(stockBusinessPojo.getStockName())) {
                stockBusinessPojo.setStockState("1");
            } else {
                stockBusinessPojo.setStockState("0");
            }
            if (StringUtils.isNotBlank(stockBusinessPojo.getManagerName())) {
                stockBusinessPojo.setManagerState("1");
            } else {
                stockBusinessPojo.setManagerState("0");
            }
            if(supplyReportPojo == null) {
                iBusinessService.insertStockBusinessForImport(BeanConverUtil.conver(stockBusinessPojo,IStockBusinessPojo.class));
            }else{
                list.add(stockBusinessPojo);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setStockBusinessList(list);
        }
    }

    /**
     * 20、个人存款
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void deposit(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        // Rows under the deposit element are read into the overseas-deposit pojo and inserted
        // through iOverseasDepositService.
        List<Element> depositEl = DomUtils.getChildElements(reportE.element("deposit"));
        List<IOverseasDepositPojoForZzbeditor> list = new ArrayList<>();;
        for (Element dataEl : depositEl) {
            IOverseasDepositPojoForZzbeditor deposit = DomUtils.formatData(dataEl, new IOverseasDepositPojoForZzbeditor(), smKey);
            deposit.setCreateBy(AuthUtil.getUser().getUserId());
            deposit.setCreateDate(new Date());
            deposit.setId(GuidUtil.get());
            deposit.setBasicinfoId(id);
            deposit.setSpouseId(getSpouseIdAnother(spouseIdConvert, deposit.getSpouseId() , deposit.getRelation(), deposit.getName()));

            if(supplyReportPojo == null) {
                iOverseasDepositService.insert(BeanConverUtil.conver(deposit, IOverseasDepositPojo.class));
            }else{
                list.add(deposit);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setOverseasDepositList(list);
        }
    }

    /**
     * 21、其他
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void matters(Element reportE, String smKey, String id, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> mattersEl = DomUtils.getChildElements(reportE.element("matters"));
        for (Element dataEl : mattersEl) {
            IOtherMattersPojoForZzbeditor matters = DomUtils.formatData(dataEl, new IOtherMattersPojoForZzbeditor(), smKey);
            // The file stores line breaks as the two characters backslash and n, and they are
            // turned into real newlines here. For example, a\nb written that way becomes two
            // lines.
            String otherMatters = matters.getOtherMatters();
            if(StringUtils.isNotBlank(otherMatters)){
                matters.setOtherMatters(otherMatters.replace("\\n","\n"));
            }
            matters.setCreateBy(AuthUtil.getUser().getUserId());
            matters.setCreateDate(new Date());
            matters.setId(GuidUtil.get());
            matters.setBasicinfoId(id);

            if(supplyReportPojo == null) {
                iOtherMattersService.insert(BeanConverUtil.conver(matters, IOtherMattersPojo.class));
            }else{
                supplyReportPojo.setOtherMattersPojo(matters);
            }
        }
    }

    /**
     * 22、不完整报告
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void incomplete(Element reportE, String smKey, String id, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> incompleteEl = DomUtils.getChildElements(reportE.element("incomplete"));
        for (Element dataEl : incompleteEl) {
            // Incomplete-report rows get only an id and the report id, without audit fields. In
            // supply mode the last one read is only kept on the pojo.
            IIncompletePojoForZzbeditor incomplete = DomUtils.formatData(dataEl, new IIncompletePojoForZzbeditor(), smKey);
            incomplete.setId(GuidUtil.get());
            incomplete.setBasicinfoId(id);

            if(supplyReportPojo == null) {
                iIncompleteService.insert(BeanConverUtil.conver(incomplete, IIncompletePojo.class));
            }else{
                supplyReportPojo.setIncompletePojo(incomplete);
            }
        }
    }



    /**
     * 25、人体信息
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void bodyStatus(Element reportE, String smKey, String id, InputSupplyReportPojo supplyReportPojo) throws Exception {
        // Body-status rows are read into a list. In supply mode the full list is set on the pojo,
        // even when it is empty.
        List<Element> bodyStatusEl = DomUtils.getChildElements(reportE.element("bodyStatus"));
        List<IBodyStatusPojoForZzbeditor> list = new ArrayList<>();;
        for (Element dataEl : bodyStatusEl) {
            IBodyStatusPojoForZzbeditor pojo = DomUtils.formatData(dataEl, new IBodyStatusPojoForZzbeditor(), smKey);
            pojo.setCreateBy(AuthUtil.getUser().getUserId());
            pojo.setCreateDate(new Date());
            pojo.setId(GuidUtil.get());
            pojo.setBasicinfoId(id);

            if(supplyReportPojo == null) {
                iBodyStatusService.insert(BeanConverUtil.conver(pojo, IBodyStatusPojo.class));
            }else{
                list.add(pojo);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setBodyStatusList(list);
        }
    }

    /**
     * 26、国（境）外房产
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void overseasHouse(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> overseasHouseEl = DomUtils.getChildElements(reportE.element("overseasHouse"));
        List<IOverseasHousePojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : overseasHouseEl) {
            IOverseasHousePojoForZzbeditor pojo = DomUtils.formatData(dataEl, new IOverseasHousePojoForZzbeditor(), smKey);
            pojo.setCreateBy(AuthUtil.getUser().getUserId());
            pojo.setCreateDate(new Date());
            pojo.setId(GuidUtil.get());
            pojo.setBasicinfoId(id);
            // *****************如果房产信息中是有共同共有人，自动添加到填报家庭成员中（即添加关系和关系人）
            if (StringUtils.isNotEmpty(pojo.getOwnerInput())) {
                String relation = StringUtils.isEmpty(pojo.getRelation()) ? "" : pojo.getRelation();
                String spouseId = StringUtils.isEmpty(pojo.getSpouseId()) ? "" : pojo.getSpouseId();

                String[] split = relation.split(",");
                if (!Arrays.asList(split).contains("11")) {
                    if (spouseId.contains(",")) {
                        pojo.setRelation(pojo.getRelation() + ",11");
                    } else {
                        pojo.setRelation("11");
                    }
                }
            }
            pojo.setSpouseId(getSpouseIdAnother(spouseIdConvert, pojo.getSpouseId() , pojo.getRelation(), pojo.getName()));
            if(supplyReportPojo == null) {
                iOverseasHouseService.insert(BeanConverUtil.conver(pojo, IOverseasHousePojo.class));
            }else{
                list.add(pojo);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setOverseasHouseList(list);
        }
    }

    /**
     * 27、国（境）外股票
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void overseasStock(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> overseasStockEl = DomUtils.getChildElements(reportE.element("overseasStock"));
        List<IOverseasStockPojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : overseasStockEl) {
            IOverseasStockPojoForZzbeditor pojo = DomUtils.formatData(dataEl, new IOverseasStockPojoForZzbeditor(), smKey);
            pojo.setCreateBy(AuthUtil.getUser().getUserId());
            pojo.setCreateDate(new Date());
            pojo.setId(GuidUtil.get());
            pojo.setBasicinfoId(id);
            // Overseas stock owners are resolved from relation and name.
            pojo.setSpouseId(getSpouseIdAnother(spouseIdConvert, pojo.getSpouseId() , pojo.getRelation(), pojo.getName()));
            if(supplyReportPojo == null) {
                iOverseasStockService.insert(BeanConverUtil.conver(pojo, IOverseasStockPojo.class));
            }else{
                list.add(pojo);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setOverseasStockList(list);
        }
    }

    /**
     * 28、国（境）外基金
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void overseasFund(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> overseasFundEl = DomUtils.getChildElements(reportE.element("overseasFund"));
        List<IOverseasFundPojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : overseasFundEl) {
            IOverseasFundPojoForZzbeditor pojo = DomUtils.formatData(dataEl, new IOverseasFundPojoForZzbeditor(), smKey);
            pojo.setCreateBy(AuthUtil.getUser().getUserId());
            pojo.setCreateDate(new Date());
            pojo.setId(GuidUtil.get());
            pojo.setBasicinfoId(id);
            // Overseas fund owners are resolved from relation and name.
            pojo.setSpouseId(getSpouseIdAnother(spouseIdConvert, pojo.getSpouseId() , pojo.getRelation(), pojo.getName()));
            if(supplyReportPojo == null) {
                iOverseasFundService.insert(BeanConverUtil.conver(pojo, IOverseasFundPojo.class));
            }else{
                list.add(pojo);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setOverseasFundList(list);
        }
    }

    /**
     * 29、国（境）外保险
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void overseasInsurance(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> overseasInsuranceEl = DomUtils.getChildElements(reportE.element("overseasInsurance"));
        List<IOverseasInsurancePojoForZzbeditor> list = new ArrayList<>();
        for (Element dataEl : overseasInsuranceEl) {
            IOverseasInsurancePojoForZzbeditor pojo = DomUtils.formatData(dataEl, new IOverseasInsurancePojoForZzbeditor(), smKey);
            pojo.setCreateBy(AuthUtil.getUser().getUserId());
            pojo.setCreateDate(new Date());
            pojo.setId(GuidUtil.get());
            pojo.setBasicinfoId(id);
            // Overseas insurance owners are resolved from relation and name.
            pojo.setSpouseId(getSpouseIdAnother(spouseIdConvert, pojo.getSpouseId() , pojo.getRelation(), pojo.getName()));
            if(supplyReportPojo == null) {
                iOverseasInsuranceService.insert(BeanConverUtil.conver(pojo, IOverseasInsurancePojo.class));
            }else{
                list.add(pojo);
            }
        }
        if(supplyReportPojo != null) {
            supplyReportPojo.setOverseasInsuranceList(list);
        }
    }

    /**
     * 30、基本信息补充说明
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     */
    private void  matterRemark(Element reportE, String smKey, String id, InputSupplyReportPojo supplyReportPojo) throws Exception {
        List<Element> matterRemarkEl = DomUtils.getChildElements(reportE.element("matterRemark"));
        for (Element dataEl : matterRemarkEl) {
            IMatterRemarkPojoForZzbeditor pojo = DomUtils.formatData(dataEl, new IMatterRemarkPojoForZzbeditor(), smKey);
            pojo.setCreateBy(AuthUtil.getUser().getUserId());
            pojo.setCreateDate(new Date());
            pojo.setId(GuidUtil.get());
            pojo.setBasicinfoId(id);
            // Every occurrence of the text null inside the remark is removed, so nullABC becomes
            // ABC.
            if(StringUtils.isNotEmpty(pojo.getRemark())) {
                pojo.setRemark(pojo.getRemark().replace("null","") );
            }
            if(supplyReportPojo == null) {
                // Direct mode inserts every remark, whatever its flag.
                iMatterRemarkService.insert(BeanConverUtil.conver(pojo, IMatterRemarkPojo.class));
            }else{
                // In supply mode each remark is routed by matterFlag to its own slot on the pojo.
                // Flags outside the eleven listed cases are dropped, and a later remark with the
                // same flag replaces the earlier one.
                switch (pojo.getMatterFlag()) {
                    case "BodyStatus":
                        supplyReportPojo.setBodyStatusRemark(pojo);
                        break;
                    case "Salary":
                        supplyReportPojo.setSalaryRemark(pojo);
                        break;
                    case "Income":
                        supplyReportPojo.setIncomeRemark(pojo);
                        break;
                    case "OverseasStock":
                        supplyReportPojo.setOverseasStockRemark(pojo);
                        break;
                    case "Fund":
                        supplyReportPojo.setFundRemark(pojo);
                        break;
                    case "OverseasFund":
                        supplyReportPojo.setOverseasFundRemark(pojo);
                        break;
                    case "Insurance":
                        supplyReportPojo.setIInsuranceRemark(pojo);
                        break;
                    case "OverseasInsurance":
                        supplyReportPojo.setOverseasInsuranceRemark(pojo);
                        break;
                    case "Marriage":
                        supplyReportPojo.setMarriageRemark(pojo);
                        break;
                    case "House":
                        supplyReportPojo.setHouseRemark(pojo);
                        break;
                    case "OverseasHouse":
                        supplyReportPojo.setOverseasHouseRemark(pojo);
                        break;
                }
            }
        }
    }

    /**
     * 将报告的配偶id 进行转换为系统的配偶id
     *
     * @param spouseIdConvert 所有配偶id 转换集合
     * @param oId             报告中的配偶id，多个以逗号分隔
     * @param relation        配偶与本人关系
     * @param name            配偶姓名
     */
    private String getSpouseIdAnother(Map<String, String> spouseIdConvert, String oId , String relation, String name) {
        // An explicit id list takes priority. Each comma-separated file id is mapped through
        // spouseIdConvert, 11 is kept as it is, and the results are joined again. Example: a,11,b
        // with a→x and b→y gives x,11,y.
        if(StringUtils.isNotBlank(oId)){
            String spouseIds = "";
            String[] ss = oId.split(",");
            for (int i = 0; i < ss.length; i++) {
                String spouseId = ss[i];
                if(!StringUtils.equals("11",spouseId)){
                    spouseId = spouseIdConvert.get(spouseId);
                }
                spouseIds += spouseId + ",";
            }
            // Drops the trailing comma added after the last id.
            if (spouseIds.length() > 0) {
                spouseIds = spouseIds.substring(0, spouseIds.length() - 1);
            }
            return spouseIds;
        }
        // Without ids, the owners are resolved from name and relation instead.
        return getSpouseId(name,relation, spouseIdConvert);
    }

    /**
     * 将报告的配偶id 进行转换为系统的配偶id
     *
     * @param name            配偶姓名
     * @param relation        配偶与本人关系
     * @param spouseIdConvert 所有配偶id 转换集合
     */
    private String getSpouseId(String name, String relation, Map<String, String> spouseIdConvert) {
        // A missing name or relation gives null, so the caller's spouseId becomes null.
        if (StringUtils.isBlank(name) || StringUtils.isBlank(relation)) {
            return null;
        }
        // 判断是否是共有人
        if (StringUtils.equals("11", relation)) {
            return relation;
        }
        // Full-width commas in the name list become ASCII commas before splitting, so both
        // separators work.
        name = name.replace("，",",");//兼容全角逗号；
        String[] names = name.split(",");
        String[] relations = relation.split(",");
        String spouseIds = "";
        // Names and relation codes are paired by position; names beyond the last relation code are
        // left out. Example: name "A，B" and relation "02,04" look up "spouse" and "04B" and return
        // "e1,e2" when those map to e1 and e2.
        for (int i = 0; i < names.length && i < relations.length; i++) {
            String n = names[i];
            String r = relations[i];
            String spouseId = "";
            // 判断是否是 本人、配偶、子女、子女配偶
            if ("01,02,03".contains(r)) { // 本人，配偶
                // 本人的id 配置给配偶
                spouseId = spouseIdConvert.get("01".equals(r) ? "oneself" : "spouse");
            } else {
                // 判断是否是共有人
                if (StringUtils.equals("11", r)) {
                    spouseId = r;
                } else {
                    spouseId = spouseIdConvert.get(r + n);
                }
            }
            // An unresolved entry becomes an empty slot, which keeps positions aligned, for
            // example x,,z.
            spouseIds += (spouseId == null ? "" : spouseId) + ",";
        }
        // Removes the trailing comma; with no pairs at all the result stays empty.
        if (spouseIds.length() > 0) {
            spouseIds = spouseIds.substring(0, spouseIds.length() - 1);
        }
        return spouseIds;
    }

    /**
     * 配偶
     *
     * @param reportE        表基础信息
     * @param smKey          解密key
     * @param id             表主键
     * @param spouseIdConvert 报告的配偶id转换
     * @throws Exception
     */
    private void dulySpouse(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        // Same two-pass id rewrite as spouse, but it writes to the Duly spouse table and always
        // inserts.
        HashMap<String, Object> resetSpouseIdMap = new HashMap<String,Object>();
        List<DulySpouseForZzbeditor> resetSpouseIdList = new ArrayList<DulySpouseForZzbeditor>();;
        List<Element> spouseEl = DomUtils.getChildElements(reportE.element("DulySpouse"));
        for (Element dataEl : spouseEl) {
            DulySpouseForZzbeditor spouse = DomUtils.formatData(dataEl, new DulySpouseForZzbeditor(), smKey);
            if (spouse != null) {
                String oldId = spouse.getId();
                spouse.setId(GuidUtil.get());
                resetSpouseIdList.add(spouse);
                resetSpouseIdMap.put(oldId, spouse);// 旧id:重置id
                spouseIdConvert.put(oldId/* 旧id */, spouse.getId());// 旧id:重置id
                // 判断是否是 本人、配偶、子女、子女配偶
                if ("01,02,03".contains(spouse.getRelation())) { // 本人，配偶
                    spouseIdConvert.put("01".equals(spouse.getRelation()) ? "oneself" : "spouse", spouse.getId());
                } else { // 非（本人，配偶），子女，有关人员
                    spouseIdConvert.put(spouse.getRelation() + spouse.getName(), spouse.getId());
                }
            }
        }

        for (DulySpouseForZzbeditor spousePojo : resetSpouseIdList) {
            spousePojo.setBasicinfoId(id);
            // 处理mate_id
            // 判断是否是 本人、配偶、子女、子女配偶
            if ("01,02,03".contains(spousePojo.getRelation())) { // 本人，配偶
                // 本人的id 配置给配偶
                spousePojo.setMateId(spouseIdConvert.get("01".equals(spousePojo.getRelation()) ? "spouse" : "oneself"));
            } else { // 子女，有关人员
                // 扶养人为配偶的id
                if (StringUtils.isNotBlank(spousePojo.getMateId())) {
                    spousePojo.setMateId(spouseIdConvert.get(spousePojo.getMateId()));
                }
            }
            // Sex is set from the relation code: 02, 04 and 07 get 01, and 03, 05 and 06 get 02.
            // Any other code keeps the sex read from the file.
            if ("02,04,07".contains(spousePojo.getRelation())) { // 配偶 丈夫
                spousePojo.setSex("01");
            } else if ("03,05,06".contains(spousePojo.getRelation())) { // 配偶 妻子
                spousePojo.setSex("02");
            }

            if ("01".equals(spousePojo.getRelation())) {
                spousePojo.setIdCard(spousePojo.getIdCard().toUpperCase());
            } else if ("02".equals(spousePojo.getRelation()) || "03".equals(spousePojo.getRelation())) {
                spousePojo.setSpouseIdCard(StringUtils.upperCase(spousePojo.getSpouseIdCard()));
            }

            // Each member is inserted here; no supply mode exists for Duly imports.
            dulySpouseMapper.insert(BeanConverUtil.conver(spousePojo, DulySpouse.class));
        }
    }
    //DulyMarriage
    private void dulyMarriage(Element reportE, String smKey, String id) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyMarriage"));
        for (Element dataEl : marriageEl) {
            DulyMarriageForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyMarriageForZzbeditor(), smKey);
            // Only elements with a change situation are stored, and the rest are skipped without
            // an id or audit fields.
            if (marriage.getChangeSituation() != null){
                marriage.setCreateBy(AuthUtil.getUser().getUserId());
                marriage.setCreateDate(new Date());
                marriage.setBasicinfoId(id);
                marriage.setId(GuidUtil.get());
                dulyMarriageMapper.insert(BeanConverUtil.conver(marriage,DulyMarriage.class));
            }
           }
    }

    //DulyOverdue
    private void DulyOverdue(Element reportE, String smKey, String id) throws Exception {
        // Each element gets audit fields, a fresh id and the report id, and is stored as read; no
        // person reference is resolved here.
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyOverdue"));
        for (Element dataEl : marriageEl) {
            DulyOverdueForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyOverdueForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setBasicinfoId(id);
            marriage.setId(GuidUtil.get());
            dulyOverdueMapper.insert(BeanConverUtil.conver(marriage,DulyOverdue.class));
        }
    }
    //DulyAbroad
    private void DulyAbroad(Element reportE, String smKey, String id) throws Exception {
        // Stored like the Duly overdue rows, with no spouseId rewrite.
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyAbroad"));
        for (Element dataEl : marriageEl) {
            DulyAbroadForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyAbroadForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setBasicinfoId(id);
            marriage.setId(GuidUtil.get());
            dulyAbroadMapper.insert(BeanConverUtil.conver(marriage,DulyAbroad.class));
        }
    }
    //DulyAbroadNo
    private void DulyAbroadNo(Element reportE, String smKey, String id) throws Exception {
        // Certificate-number rows are stored with a generated id and the report id.
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyAbroadNo"));
        for (Element dataEl : marriageEl) {
            DulyAbroadNoForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyAbroadNoForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            marriage.setId(GuidUtil.get());
            dulyAbroadNoMapper.insert(BeanConverUtil.conver(marriage,DulyAbroadNo.class));
        }
    }
    //DulyAgencyBusiness
    private void DulyAgencyBusiness(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyAgencyBusiness"));
        for (Element dataEl : marriageEl) {
            DulyAgencyBusinessForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyAgencyBusinessForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Duly agency-business owners are resolved from relation and name through the map that
            // dulySpouse filled.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyAgencyBusinessMapper.insert(BeanConverUtil.conver(marriage,DulyAgencyBusiness.class));
        }
    }
    //DulyBusiness
    private void DulyBusiness(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyBusiness"));
        for (Element dataEl : marriageEl) {
            DulyBusinessForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyBusinessForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Duly business rows use relation and name, whereas business in the main import uses
            // a3604a and a3601.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyBusinessMapper.insert(BeanConverUtil.conver(marriage,DulyBusiness.class));
        }
    }
    //DulyCriminal
    private void DulyCriminal(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyCriminal"));
        for (Element dataEl : marriageEl) {
            DulyCriminalForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyCriminalForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Case rows rewrite spouseId before insert, so they refer to the new Duly spouse ids.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyCriminalMapper.insert(BeanConverUtil.conver(marriage,DulyCriminal.class));
        }
    }

    //DulyCriminalResult
    private void DulyCriminalResult(Element reportE, String smKey, String id) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyCriminalResult"));
        for (Element dataEl : marriageEl) {
            DulyCriminalResultForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyCriminalResultForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Case results carry no person reference and are stored as read.
            dulyCriminalResultMapper.insert(BeanConverUtil.conver(marriage,DulyCriminalResult.class));
        }
    }

    //DulyEmigrate
    private void DulyEmigrate(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyEmigrate"));
        for (Element dataEl : marriageEl) {
            DulyEmigrateForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyEmigrateForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Emigration rows here keep any intermarry fields as read, with no normalisation.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyEmigrateMapper.insert(BeanConverUtil.conver(marriage,DulyEmigrate.class));
        }
    }
    //DulyEmploy
    private void DulyEmploy(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyEmploy"));
        for (Element dataEl : marriageEl) {
            DulyEmployForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyEmployForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Employment rows here are stored without the spouseName lookup that employ performs.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyEmployMapper.insert(BeanConverUtil.conver(marriage,DulyEmploy.class));
        }
    }
    //DulyFamilyChange
    private void DulyFamilyChange(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyFamilyChange"));
        for (Element dataEl : marriageEl) {
            DulyFamilyChangeForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyFamilyChangeForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Family-change rows resolve spouseId from relation and name.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyFamilyChangeMapper.insert(BeanConverUtil.conver(marriage,DulyFamilyChange.class));
        }
    }
    //DulyFirstMatter
    private void DulyFirstMatter(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyFirstMatter"));
        for (Element dataEl : marriageEl) {
            DulyFirstMatterForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyFirstMatterForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // First-matter rows resolve spouseId from relation and name.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyFirstMatterMapper.insert(BeanConverUtil.conver(marriage,DulyFirstMatter.class));
        }
    }
    //DulyHonor
    private void DulyHonor(Element reportE, String smKey, String id) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyHonor"));
        for (Element dataEl : marriageEl) {
            DulyHonorForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyHonorForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Honor rows carry no person reference.
            dulyHonorMapper.insert(BeanConverUtil.conver(marriage,DulyHonor.class));
        }
    }
    //DulyInstigate
    private void DulyInstigate(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyInstigate"));
        for (Element dataEl : marriageEl) {
            DulyInstigateForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyInstigateForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Instigate rows resolve spouseId from relation and name.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            DulyInstigate conver = BeanConverUtil.conver(marriage, DulyInstigate.class);
            // The change date is written to the converted row as yyyy-MM-dd text after conversion,
            // replacing whatever conver copied into that field.
            conver.setChangeDate(DateUtils.format(marriage.getChangeDate(),"yyyy-MM-dd"));
            dulyInstigateMapper.insert(conver);
        }
    }
    //DulyIntermarryFs
    private void DulyIntermarryFs(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyIntermarryFs"));
        for (Element dataEl : marriageEl) {
            DulyIntermarryFsForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyIntermarryFsForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Foreign-spouse intermarriage rows resolve spouseId from relation and name.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyIntermarryFsMapper.insert(BeanConverUtil.conver(marriage,DulyIntermarryFs.class));
        }
    }
    //DulyIntermarryHmt
    private void DulyIntermarryHmt(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyIntermarryHmt"));
        for (Element dataEl : marriageEl) {
            DulyIntermarryHmtForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyIntermarryHmtForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // The other intermarriage rows resolve spouseId the same way.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyIntermarryHmtMapper.insert(BeanConverUtil.conver(marriage,DulyIntermarryHmt.class));
        }
    }
    //DulyInvitation
    private void DulyInvitation(Element reportE, String smKey, String id) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyInvitation"));
        for (Element dataEl : marriageEl) {
            DulyInvitationForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyInvitationForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Invitation rows carry no person reference.
            dulyInvitationMapper.insert(BeanConverUtil.conver(marriage,DulyInvitation.class));
        }
    }
    //DulyLoseTrust
    private void DulyLoseTrust(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyLoseTrust"));
        for (Element dataEl : marriageEl) {
            DulyLoseTrustForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyLoseTrustForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Lose-trust rows resolve spouseId from relation and name.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyLoseTrustMapper.insert(BeanConverUtil.conver(marriage,DulyLoseTrust.class));
        }
    }
    //DulyMediaInterview
    private void DulyMediaInterview(Element reportE, String smKey, String id) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyMediaInterview"));
        for (Element dataEl : marriageEl) {
            DulyMediaInterviewForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyMediaInterviewForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Media-interview rows carry no person reference.
            dulyMediaInterviewMapper.insert(BeanConverUtil.conver(marriage, DulyMediaInterview.class));
        }
    }
    //DulyNoMatter
    private void DulyNoMatter(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyNoMatter"));
        for (Element dataEl : marriageEl) {
            DulyNoMatterForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyNoMatterForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // No-matter rows still resolve spouseId, so they can refer to family members.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyNoMatterMapper.insert(BeanConverUtil.conver(marriage,DulyNoMatter.class));
        }
    }
    //DulyPassportNo
    private void DulyPassportNo(Element reportE, String smKey, String id) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyPassportNo"));
        for (Element dataEl : marriageEl) {
            DulyPassportNoForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyPassportNoForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Passport-number rows carry no person reference.
            dulyPassportNoMapper.insert(BeanConverUtil.conver(marriage,DulyPassportNo.class));
        }
    }

    //DulyPassport
    private void DulyPassport(Element reportE, String smKey, String id) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyPassport"));
        for (Element dataEl : marriageEl) {
            DulyPassportForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyPassportForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Passport rows carry no person reference.
            dulyPassportMapper.insert(BeanConverUtil.conver(marriage,DulyPassport.class));
        }
    }

    //DulySeriousIllness
    private void DulySeriousIllness(Element reportE, String smKey, String id) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulySeriousIllness"));
        for (Element dataEl : marriageEl) {
            DulySeriousIllnessForZzbeditor marriage = DomUtils.formatData(dataEl, new DulySeriousIllnessForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Serious-illness rows are stored without a spouseId rewrite.
            dulySeriousIllnessMapper.insert(BeanConverUtil.conver(marriage,DulySeriousIllness.class));
        }
    }
    //DulySocialAccount
    private void DulySocialAccount(Element reportE, String smKey, String id) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulySocialAccount"));
        for (Element dataEl : marriageEl) {
            DulySocialAccountForZzbeditor marriage = DomUtils.formatData(dataEl, new DulySocialAccountForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Social-account rows are stored without a spouseId rewrite.
            dulySocialAccountMapper.insert(BeanConverUtil.conver(marriage,DulySocialAccount.class));
        }
    }
    //DulyStationedAbroad
    private void DulyStationedAbroad(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyStationedAbroad"));
        for (Element dataEl : marriageEl) {
            DulyStationedAbroadForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyStationedAbroadForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Stationed-abroad rows resolve spouseId from relation and name.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyStationedAbroadMapper.insert(BeanConverUtil.conver(marriage,DulyStationedAbroad.class));
        }
    }
    //DulyStockBusiness
    private void DulyStockBusiness(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyStockBusiness"));
        for (Element dataEl : marriageEl) {
            DulyStockBusinessForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyStockBusinessForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Unlike stockBusiness, no stockState or managerState is derived here; only spouseId
            // is rewritten.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyStockBusinessMapper.insert(BeanConverUtil.conver(marriage,DulyStockBusiness.class));
        }
    }
    //DulyWorkAvoid
    private void DulyWorkAvoid(Element reportE, String smKey, String id, Map<String, String> spouseIdConvert) throws Exception {
        List<Element> marriageEl = DomUtils.getChildElements(reportE.element("DulyWorkAvoid"));
        for (Element dataEl : marriageEl) {
            DulyWorkAvoidForZzbeditor marriage = DomUtils.formatData(dataEl, new DulyWorkAvoidForZzbeditor(), smKey);
            marriage.setCreateBy(AuthUtil.getUser().getUserId());
            marriage.setCreateDate(new Date());
            marriage.setId(GuidUtil.get());
            marriage.setBasicinfoId(id);
            // Work-avoid rows resolve spouseId from relation and name. This is the last section
            // importDuly4Editor writes.
            marriage.setSpouseId(getSpouseIdAnother(spouseIdConvert, marriage.getSpouseId() , marriage.getRelation(), marriage.getName()));
            dulyWorkAvoidMapper.insert(BeanConverUtil.conver(marriage,DulyWorkAvoid.class));
        }
    }



}
