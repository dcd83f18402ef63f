/*
 * Builds the data for several kinds of report export by reading rows through the injected mappers
 * and copying them into transfer DTOs. getYearReportByParam and getDulyReportByParam work the same
 * way. They loop over a list of ID cards, load every basic-info row that matches each card, and
 * then query each matter table with a small per-row map keyed by basicinfoId. The results are
 * attached to one DTO per row. The year report also adds remarks, a province/city lookup from
 * getCityMap for house rows, and a total of overseas amounts. The norm, check and verification
 * methods read through TransferDataMapper, and getBasicinfoByParam turns any of these sources into
 * an ID-number-to-name map. Most public methods add, rename or remove keys in the param map they
 * are given, so a caller sees that map changed afterwards.
 */
package com.telvirel.personalmatters.inputreport.service.transferData.impl;

import cn.hutool.core.bean.BeanUtil;

import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadListDto;
import com.telvirel.personalmatters.inputreport.domain.abroad.mapper.IAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.mapper.IAbroadMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoListDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.mapper.IAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.IBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.mapper.IBodyStatusMapper;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessListDto;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalListDto;
import com.telvirel.personalmatters.inputreport.domain.criminal.mapper.ICriminalMapper;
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
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateListDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployListDto;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.IForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.mapper.IForeignHonorMapper;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.IForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.mapper.IForeignPublicationMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundListDto;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseListDto;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeListDto;
import com.telvirel.personalmatters.inputreport.domain.income.mapper.IIncomeMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceListDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageListDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.mapper.IMatterRemarkMapper;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.pojo.IMatterRemarkPojo;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersListDto;
import com.telvirel.personalmatters.inputreport.domain.other.mapper.IOtherMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.mapper.IOverseasFundMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.mapper.IOverseasHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.mapper.IOverseasInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.mapper.IOverseasStockMapper;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoListDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.mapper.IPasspornoMapper;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportListDto;
import com.telvirel.personalmatters.inputreport.domain.passport.mapper.IPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryListDto;
import com.telvirel.personalmatters.inputreport.domain.salary.mapper.ISalaryMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadListDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockListDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkListDto;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockRemarkMapper;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.check.TDCheckHandleSituationDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyAgencyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyCriminalDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyCriminalResultDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyEmployDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyFamilyChangeDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyFirstMatterDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyHonorDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyInstigateDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyIntermarryFsDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyIntermarryHmtDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyInvitationDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyLoseTrustDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyMediaInterviewDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyNoMatterDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyOverdueDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyPassportDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyPassportNoDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulySeriousIllnessDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulySocialAccountDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulySpouseDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyStockBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.duly.TDDulyWorkAvoidDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm.TDNormBusinessBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm.TDNormBusinessInfoDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm.TDNormBusinessSituationDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.norm.TDNormBusinessSpouseDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.verification.TDValidationResultDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDAgencyBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDBasicInfoDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDCriminalDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDEmployDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDFundDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDHouseDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDOtherMatterDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDPasspornoDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDPassportDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDSalaryDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDSpouseDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDStockBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.dto.year.TDStockDto;
import com.telvirel.personalmatters.inputreport.domain.transferData.mapper.TransferDataMapper;
import com.telvirel.personalmatters.inputreport.service.transferData.TransferDataService;
import com.telvirel.personalmatters.inputreport.util.BeanConverUtil;
import com.telvirel.personalmatters.management.domain.code.city.dto.CityList;
import com.telvirel.personalmatters.management.domain.code.city.mapper.CCityMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The class holds no mutable fields of its own besides the injected mappers. All per-call state
 * travels in the param maps passed in and in maps built inside each loop.
 */
@Service
public class TransferDataServiceImpl implements TransferDataService {
    /**
     * The mappers from here through iStockRemarkMapper feed getYearReportByParam, where each is
     * queried with a per-row map holding basicinfoId and dataType. basicinfoMapper is also used by
     * the jzReport branch of getBasicinfoByParam.
     */
    @Autowired
    private IBasicinfoMapper basicinfoMapper;
    @Autowired
    private ISpouseMapper spouseMapper;
    @Autowired
    private IMarriageMapper marriageMapper;
    @Autowired
    private IBodyStatusMapper iBodyStatusMapper;
    @Autowired
    private IAbroadNoMapper aboradNoMapper;
    @Autowired
    private IAbroadMapper abroadMapper;
    @Autowired
    private IPasspornoMapper passportNoMapper;
    @Autowired
    private IPassportMapper passportMapper;
    @Autowired
    private IEmigrateMapper emigrateMapper;
    @Autowired
    private IStationedAbroadMapper stationedAbroadMapper;
    @Autowired
    private IEmployMapper employMapper;
    @Autowired
    private ICriminalMapper criminalMapper;
    @Autowired
    private ISalaryMapper iSalaryMapper;
    @Autowired
    private IIncomeMapper iIncomeMapper;
    @Autowired
    private IHouseMapper iHouseMapper;
    @Autowired
    private IOverseasHouseMapper iOverseasHouseMapper;
    @Autowired
    private IOverseasStockMapper iOverseasStockMapper;
    @Autowired
    private IOverseasInsuranceMapper iOverseasInsuranceMapper;
    @Autowired
    private IOverseasFundMapper iOverseasFundMapper;
    @Autowired
    private IStockMapper iStockMapper;
    @Autowired
    private IInsuranceMapper iInsuranceMapper;
    @Autowired
    private IFundMapper iFundMapper;
    @Autowired
    private IBusinessMapper iBusinessMapper;
    @Autowired
    private IAgencyBusinessMapper agencyBusinessMapper;
    @Autowired
    private IStockBusinessMapper stockBusinessMapper;
    @Autowired
    private IOverseasDepositMapper iOverseasDepositMapper;
    @Autowired
    private IOtherMattersMapper iOtherMattersMapper;
    /**
     * Only the first row this mapper returns is used: its abroadMatters value goes into the
     * combined other-matters DTO.
     */
    @Autowired
    private IAbroadMattersMapper iAbroadMattersMapper;
    @Autowired
    private IForeignPublicationMapper iForeignPublicationMapper;//出版物
    @Autowired
    private IForeignHonorMapper iForeignHonorMapper;//荣誉
    /**
     * Queried once per basic-info row in the year report. Its rows become a flag-to-remark map
     * that supplies the remark of several matters, for example "Marriage", "Salary" and "House".
     */
    @Autowired
    private IMatterRemarkMapper iMatterRemarkMapper;//备注
    /**
     * Stock remarks do not go through the shared remark map. Only the first row's remark is read,
     * directly from this mapper.
     */
    @Autowired
    private IStockRemarkMapper iStockRemarkMapper;//股票备注
    /**
     * The mappers from here through dulyWorkAvoidMapper feed getDulyReportByParam, where each is
     * queried with a map that holds only basicinfoId.
     */
    @Autowired
    private DulyAbroadMapper dulyAbroadMapper;
    @Autowired
    private DulyAbroadNoMapper dulyAbroadNoMapper;
    @Autowired
    private DulyAgencyBusinessMapper dulyAgencyBusinessMapper;
    /**
     * Besides the duly report, this mapper serves the jsReport branch of getBasicinfoByParam,
     * which uses its rows only for ID number and name.
     */
    @Autowired
    private DulyBasicInfoMapper dulyBasicInfoMapper;
    @Autowired
    private DulyBusinessMapper dulyBusinessMapper;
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
    private DulyFirstMatterMapper dulyFirstMatterMapper;
    @Autowired
    private DulyHonorMapper dulyHonorMapper;
    @Autowired
    private DulyInstigateMapper dulyInstigateMapper;
    @Autowired
    private DulyIntermarryFsMapper dulyIntermarryFsMapper;
    @Autowired
    private DulyIntermarryHmtMapper dulyIntermarryHmtMapper;
    @Autowired
    private DulyInvitationMapper dulyInvitationMapper;
    @Autowired
    private DulyLoseTrustMapper dulyLoseTrustMapper;
    @Autowired
    private DulyMarriageMapper dulyMarriageMapper;
    @Autowired
    private DulyMediaInterviewMapper dulyMediaInterviewMapper;
    @Autowired
    private DulyNoMatterMapper dulyNoMatterMapper;
    @Autowired
    private DulyOverdueMapper dulyOverdueMapper;
    @Autowired
    private DulyPassportMapper dulyPassportMapper;
    @Autowired
    private DulyPassportNoMapper dulyPassportNoMapper;
    @Autowired
    private DulySeriousIllnessMapper dulySeriousIllnessMapper;
    @Autowired
    private DulySocialAccountMapper dulySocialAccountMapper;
    @Autowired
    private DulySpouseMapper dulySpouseMapper;
    @Autowired
    private DulyStationedAbroadMapper dulyStationedAbroadMapper;
    @Autowired
    private DulyStockBusinessMapper dulyStockBusinessMapper;
    @Autowired
    private DulyWorkAvoidMapper dulyWorkAvoidMapper;
    /**
     * Serves the norm, check and verification queries, and the gfjsbInfo, cchsInfo and chyzInfo
     * branches of getBasicinfoByParam, so those pairs share the same query and parameter names.
     */
    @Autowired
    private TransferDataMapper transferDataMapper;
    /**
     * Read only by getCityMap, which asks for the full city list by passing an empty filter map.
     */
    @Autowired
    private CCityMapper cCityMapper;

    /**
     * 返回省市对照关系
     *
     * @return
     */
    public Map<String,List<String>> getCityMap( ) {
        // Loads every city row in one query and splits it into two levels. Rows with a blank
        // parentId are provinces. Rows whose parentId is a province id are that province's cities.
        // Deeper rows whose parent is a city are dropped.
        List<CityList> cityList = cCityMapper.getCityList(new HashMap<>());
        // Keys are "code-label" strings built from province rows; values are the labels of that
        // province's cities. For example, a province with id p1, code 10 and label P, and cities
        // with parentId p1 labelled A and B, yield "10-P" -> [A, B].
        Map<String,List<String>> cityMap = new HashMap<>();
        //省
        Map<String, String> province = cityList.stream().filter(e -> StringUtils.isBlank(e.getParentId())).collect(Collectors.toMap(CityList::getId, e -> e.getCode() + "-" + e.getLabel(), (k1, k2) -> k1));
        //市
        Map<String, List<CityList>> city = cityList.stream().filter(e -> province.containsKey(e.getParentId())).collect(Collectors.groupingBy(CityList::getParentId));
        // Every province is visited, including those with no child rows, so each one appears in
        // the result. Iteration follows HashMap order, so there is no fixed province order.
        for (String key : province.keySet()) {
            // A province that has no cities has no entry in the grouping map, so an empty list
            // stands in and that province maps to [] instead of being left out.
            List<CityList> cList = city.get(key) == null ? new ArrayList<>() : city.get(key);
            List<String> collect = cList.stream().map(e -> e.getLabel()).collect(Collectors.toList());
            // If two provinces have the same code and label they produce the same key, and
            // whichever is visited later replaces the earlier list.
            cityMap.put(province.get(key), collect);
        }
        // The map is rebuilt on every call. getYearReportByParam calls this once per request and
        // reuses the result for all persons.
        return cityMap;
    }

    /**
     * 根据参数组装报送数据
     * @param param
     * @return
     */
    @Override
    public List<TDBasicInfoDto> getYearReportByParam(Map<String, Object> param) {
        // The lookup is built before the loop so the city table is read once per request, not once
        // per person.
        Map<String, List<String>> cityMap = getCityMap();
        List<TDBasicInfoDto> result = new ArrayList<>();
        // param must hold a List<String> under "idCards". The cast is unchecked, and a missing key
        // makes the loop below throw a NullPointerException. The key is removed so the list itself
        // is not sent as a filter to basicinfoMapper.getList.
        List<String> idCards = (List<String>) param.get("idCards");
        param.remove("idCards");
        // The fixed "01" is added as a reportType filter for every card. The caller's map keeps
        // it, along with the last card written under "idCard".
        param.put("reportType","01");
        for (String cardNo : idCards) {
            // The same param map is reused for each card with only idCard replaced. Any other
            // filters the caller supplied, such as dataType, apply to every card.
            param.put("idCard",cardNo);
            // A card can match several basic-info rows, and each row becomes its own
            // TDBasicInfoDto. A card with no rows adds nothing to the result and leaves no
            // placeholder.
            List<IBasicinfoListDto> list = basicinfoMapper.getList(param);
            if (CollectionUtils.isNotEmpty(list)){
                for (IBasicinfoListDto dto : list) {
                    TDBasicInfoDto basicInfo = new TDBasicInfoDto();
                    // The "&&" pairs are removed before copying so the DTO gets the cleaned value.
                    // Because & has no special meaning in a regex, replaceAll removes the literal
                    // pair: "A&&B" becomes "AB".
                    if(StringUtils.isNotBlank(dto.getA0111A())){
                        dto.setA0111A(dto.getA0111A().replaceAll("&&",""));
                    }
                    // Copies properties with matching names from the row onto the DTO. The matter
                    // lists and remarks are set afterwards by the calls below.
                    BeanUtil.copyProperties(dto, basicInfo);
                    // A new map is made for each row so the keys of one person never leak into the
                    // next. dataType is copied from param and is null if the caller did not send
                    // it.
                    Map<String, Object> map = new HashMap<>();
                    map.put("basicinfoId",dto.getId());
                    map.put("dataType",param.get("dataType"));
                    // Null remarks are filtered out before collecting because Collectors.toMap
                    // throws a NullPointerException on a null value.
                    List<IMatterRemarkPojo> remarkList = iMatterRemarkMapper.getByParam(map);
                    // Remarks are keyed by matter flag ("Marriage", "BodyStatus", "House" and so
                    // on). A duplicate flag keeps the first remark, and a flag with no row reads
                    // back as null. Rows whose remark is null are skipped and also read back as
                    // null.
                    Map<String, String> remarkInfo = remarkList.stream().filter(e -> e.getRemark() != null).collect(Collectors.toMap(IMatterRemarkPojo::getMatterFlag, IMatterRemarkPojo::getRemark, (k1, k2) -> k1));
                    //配偶
                    List<ISpouseListDto> matterSpouse = spouseMapper.getList(map);
                    // The spouse list is converted whole, and no remark is attached to it.
                    basicInfo.setMatterSpouse(BeanConverUtil.converList(matterSpouse,TDSpouseDto.class));
                    //婚姻
                    List<IMarriageListDto> matter01 = marriageMapper.getList(map);
                    // Marriage is treated as a single record. Only the first row is converted and
                    // given the "Marriage" remark. With no rows, marriageDto stays unset and the
                    // remark is not used.
                    if(CollectionUtils.isNotEmpty(matter01)){
                        TDMarriageDto conver = BeanConverUtil.conver(matter01.get(0), TDMarriageDto.class);
                        conver.setRemark(remarkInfo.get("Marriage"));
                        basicInfo.setMarriageDto(conver);
                    }
                    //健康状态
                    List<IBodyStatusDto> matter02 = iBodyStatusMapper.getList(map);
                    // Body status is a list, so its "BodyStatus" remark is set on the parent DTO
                    // instead of on each element.
                    basicInfo.setBodyStatusDtoList(BeanConverUtil.converList(matter02,TDBodyStatusDto.class));
                    basicInfo.setBodyStatusReamrk(remarkInfo.get("BodyStatus"));
                    // 出入境通行证
                    List<IAbroadNoListDto> matter031 = aboradNoMapper.getList(map);
                    // Travel-permit rows and the private trips made under them are converted as
                    // two separate lists, with no remark.
                    basicInfo.setAbroadNoDtoList(BeanConverUtil.converList(matter031,TDAbroadNoDto.class));
                    // 出入境通行证持有因私出国（境）情况
                    List<IAbroadListDto> matter032 = abroadMapper.getList(map);
                    basicInfo.setAbroadDtoList(BeanConverUtil.converList(matter032,TDAbroadDto.class));
                    // 因私证照
                    List<IPasspornoListDto> matter041 = passportNoMapper.getList(map);
                    // Private passports and the trips made under them follow the same two-list
                    // pattern as the travel permits above.
                    basicInfo.setPasspornoDtoList(BeanConverUtil.converList(matter041,TDPasspornoDto.class));
                    // 因私证照持有因私出国（境）情况
                    List<IPassportListDto> matter042 = passportMapper.getList(map);
                    basicInfo.setPassportDtoList(BeanConverUtil.converList(matter042,TDPassportDto.class));
                    // 境外荣誉
                    List<IForeignHonorDto> matter05 = iForeignHonorMapper.getList(map);
                    basicInfo.setForeignHonorDtoList(BeanConverUtil.converList(matter05,TDForeignHonorDto.class));
                    // 境外出版物
                    List<IForeignPublicationDto> matter06 = iForeignPublicationMapper.getList(map);
                    basicInfo.setForeignPublicationDtoList(BeanConverUtil.converList(matter06,TDForeignPublicationDto.class));
                    // 任职情况
                    List<IEmployListDto> matter07 = employMapper.getList(map);
                    basicInfo.setEmployDtoList(BeanConverUtil.converList(matter07,TDEmployDto.class));
                    // Employment is a list whose "Employ" remark is stored on the parent DTO, as
                    // with body status.
                    basicInfo.setEmployReamrk(remarkInfo.get("Employ"));
                    // 申请从业和出国（境）
                    List<IEmigrateListDto> matter08 = emigrateMapper.getList(map);
                    basicInfo.setEmigrateDtoList(BeanConverUtil.converList(matter08,TDEmigrateDto.class));
                    // 驻在国（境）外机构
                    List<IStationedAbroadListDto> matter09 = stationedAbroadMapper.getList(map);
                    basicInfo.setStationedAbroadDtoList(BeanConverUtil.converList(matter09,TDStationedAbroadDto.class));
                    // 曾受过刑事处罚或党纪处分
                    List<ICriminalListDto> matter10 = criminalMapper.getList(map);
                    basicInfo.setCriminalDtoList(BeanConverUtil.converList(matter10,TDCriminalDto.class));
                    // 工资与年收入
                    List<ISalaryListDto> matter11 = iSalaryMapper.getList(map);
                    // Salary follows the same first-row-only pattern as marriage, with the
                    // "Salary" remark set on the converted record.
                    if(CollectionUtils.isNotEmpty(matter11)){
                        TDSalaryDto conver = BeanConverUtil.conver(matter11.get(0), TDSalaryDto.class);
                        conver.setRemark(remarkInfo.get("Salary"));
                        basicInfo.setSalaryDto(conver);
                    }
                    // 本年度家庭全年收入其它收入
                    List<IIncomeListDto> matter12 = iIncomeMapper.getList(map);
                    // Other family income also uses only the first row, with the "Income" remark.
                    // No rows leaves incomeDto unset.
                    if(CollectionUtils.isNotEmpty(matter12)){
                        TDIncomeDto conver = BeanConverUtil.conver(matter12.get(0), TDIncomeDto.class);
                        conver.setRemark(remarkInfo.get("Income"));
                        basicInfo.setIncomeDto(conver);
                    }
                    // 房产情况
                    List<IHouseListDto> matter13 = iHouseMapper.getList(map);
                    // This is the only conversion that receives cityMap, so house rows are the
                    // ones converted with the province/city lookup in hand.
                    basicInfo.setHouseDtoList(BeanConverUtil.converList(matter13,TDHouseDto.class,cityMap));
                    basicInfo.setHouseReamrk(remarkInfo.get("House"));
                    // 已自行投资境外房产
                    List<IOverseasHouseDto> matter14 = iOverseasHouseMapper.getList(map);
                    // Each rmb is parsed with new BigDecimal, so every overseas house row must
                    // carry a parseable, non-null amount. An empty list sums to 0. For example,
                    // "120.5" and "80" give 200.5.
                    BigDecimal total14 = matter14.stream().map(e -> new BigDecimal(e.getRmb())).reduce(BigDecimal::add).orElse(new BigDecimal("0"));
                    basicInfo.setOverseasHouseDtoList(BeanConverUtil.converList(matter14,TDOverseasHouseDto.class));
                    basicInfo.setOverseasHouseReamrk(remarkInfo.get("OverseasHouse"));
                    // 上市公司股票情况
                    List<IStockListDto> matter15 = iStockMapper.getList(map);
                    basicInfo.setStockDtoList(BeanConverUtil.converList(matter15,TDStockDto.class));
                    List<IStockRemarkListDto> stockRemark = iStockRemarkMapper.getList(map);
                    // Only the first stock-remark row is used. With no row, the stock remark stays
                    // unset.
                    if(CollectionUtils.isNotEmpty(stockRemark)){
                        basicInfo.setStockReamrk(stockRemark.get(0).getRemark());
                    }
                    // 已自行投资境外股票
                    List<IOverseasStockDto> matter16 = iOverseasStockMapper.getList(map);
                    // Here rmb is numeric and goes through doubleValue and BigDecimal.valueOf,
                    // which uses the double's shortest decimal form. For example, 12.5 and 7.25
                    // sum to 19.75, and each row's rmb must be non-null.
                    BigDecimal total16 = matter16.stream().map(e -> BigDecimal.valueOf(e.getRmb().doubleValue())).reduce(BigDecimal::add).orElse(new BigDecimal("0"));
                    basicInfo.setOverseasStockDtoList(BeanConverUtil.converList(matter16,TDOverseasStockDto.class));
                    basicInfo.setOverseasStockReamrk(remarkInfo.get("OverseasStock"));
                    // 基金情况
                    List<IFundListDto> matter17 = iFundMapper.getList(map);
                    basicInfo.setFundDtoList(BeanConverUtil.converList(matter17,TDFundDto.class));
                    basicInfo.setFundReamrk(remarkInfo.get("Fund"));
                    // 已自行投资境外基金
                    List<IOverseasFundDto> matter18 = iOverseasFundMapper.getList(map);
                    // Overseas fund amounts are summed the same way as overseas houses, with each
                    // rmb parsed by new BigDecimal.
                    BigDecimal total18 = matter18.stream().map(e -> new BigDecimal(e.getRmb())).reduce(BigDecimal::add).orElse(new BigDecimal("0"));
                    basicInfo.setOverseasFundDtoList(BeanConverUtil.converList(matter18,TDOverseasFundDto.class));
                    basicInfo.setOverseasFundReamrk(remarkInfo.get("OverseasFund"));
                    // 商业保险情况
                    List<IInsuranceListDto> matter19 = iInsuranceMapper.getList(map);
                    basicInfo.setInsuranceDtoList(BeanConverUtil.converList(matter19,TDInsuranceDto.class));
                    basicInfo.setInsuranceReamrk(remarkInfo.get("Insurance"));
                    // 已自行投资境外商业保险
                    List<IOverseasInsuranceDto> matter20 = iOverseasInsuranceMapper.getList(map);
                    // Overseas insurance amounts are summed the same way as overseas houses and
                    // funds.
                    BigDecimal total20 = matter20.stream().map(e -> new BigDecimal(e.getRmb())).reduce(BigDecimal::add).orElse(new BigDecimal("0"));
                    basicInfo.setOverseasInsuranceDtoList(BeanConverUtil.converList(matter20,TDOverseasInsuranceDto.class));
                    basicInfo.setOverseasInsuranceReamrk(remarkInfo.get("OverseasInsurance"));
                    // 投资企业
                    List<IBusinessListDto> matter21 = iBusinessMapper.getList(map);
                    // Only rows with registerType "07" and a non-null receivedCapital add to
                    // total21, while the list below still gets every row. For example, rows (07,
                    // 30), (01, 50) and (07, null) give 30.
                    BigDecimal total21 = matter21.stream().filter(e -> "07".equals(e.getRegisterType()) && e.getReceivedCapital() != null).map(e -> BigDecimal.valueOf(e.getReceivedCapital().doubleValue())).reduce(BigDecimal::add).orElse(new BigDecimal("0"));
                    basicInfo.setBusinessDtoList(BeanConverUtil.converList(matter21,TDBusinessDto.class));
                    // 委托管理资产的企业
                    List<IAgencyBusinessPojo> matter22 = agencyBusinessMapper.getList(map);
                    // This mirrors the business total, but counts only agency rows with agencyType
                    // "08" and a non-null receivedCapital. All rows are still converted into the
                    // list.
                    BigDecimal total22 = matter22.stream().filter(e -> "08".equals(e.getAgencyType()) && e.getReceivedCapital() != null).map(e -> BigDecimal.valueOf(e.getReceivedCapital().doubleValue())).reduce(BigDecimal::add).orElse(new BigDecimal("0"));
                    basicInfo.setAgencyBusinessDtoList(BeanConverUtil.converList(matter22,TDAgencyBusinessDto.class));
                    // 担任股东的企业
                    List<IStockBusinessPojo> matter23 = stockBusinessMapper.getList(map);
                    // Shareholder enterprises are listed but add nothing to the overseas total.
                    basicInfo.setStockBusinessDtoList(BeanConverUtil.converList(matter23,TDStockBusinessDto.class));
                    // 境外存款
                    List<IOverseasDepositListDto> matter24 = iOverseasDepositMapper.getList(map);
                    // Every deposit row counts, with no filter. Each rmb is numeric, must be
                    // non-null, and is converted through doubleValue like the overseas stock
                    // amounts.
                    BigDecimal total24 = matter24.stream().map(e -> BigDecimal.valueOf(e.getRmb().doubleValue())).reduce(BigDecimal::add).orElse(new BigDecimal("0"));
                    basicInfo.setOverseasDepositDtoList(BeanConverUtil.converList(matter24,TDOverseasDepositDto.class));
                    // 境外事项与其他事项
                    List<IAbroadMattersPojo> matterAbroadOther = iAbroadMattersMapper.getList(map);
                    List<IOtherMattersListDto> matterOther = iOtherMattersMapper.getList(map);
                    // The combined DTO is always created and set, even when both queries return
                    // nothing. In that case matterOther is present with both fields unset.
                    TDOtherMatterDto tdOtherMatterDto = new TDOtherMatterDto();
                    if(CollectionUtils.isNotEmpty(matterAbroadOther)){
                        // Only the first abroad-matters row is read. The same holds for other
                        // matters below.
                        tdOtherMatterDto.setAbroadMatters(matterAbroadOther.get(0).getAbroadMatters());
                    }
                    if(CollectionUtils.isNotEmpty(matterOther)){
                        tdOtherMatterDto.setOtherMatters(matterOther.get(0).getOtherMatters());
                    }
                    basicInfo.setMatterOther(tdOtherMatterDto);//境外事项与其他事项
                    // 境外合计计算
                    BigDecimal totalOverseas = new BigDecimal(0);
                    // The overseas total adds seven sums: overseas houses, stocks, funds and
                    // insurance, the filtered business and agency capital, and deposits. Domestic
                    // stock, fund, insurance and shareholder rows are left out. For example, 200.5
                    // + 19.75 + 30 gives 250.25.
                    totalOverseas = totalOverseas.add(total14 == null ? new BigDecimal(0) : total14)
                            .add(total16 == null ? new BigDecimal(0) : total16)
                            .add(total18 == null ? new BigDecimal(0) : total18)
                            .add(total20 == null ? new BigDecimal(0) : total20)
                            .add(total21 == null ? new BigDecimal(0) : total21)
                            .add(total22 == null ? new BigDecimal(0) : total22)
                            .add(total24 == null ? new BigDecimal(0) : total24);
                    // String.valueOf on a BigDecimal uses its toString form, such as "250.25", and
                    // that string is handed to StringUtil.stripTrailingZeros before it is stored.
                    basicInfo.setMatterOverseas(StringUtil.stripTrailingZeros(String.valueOf(totalOverseas)));
                    // Results are appended in the order of the cards, and within each card in the
                    // order of the rows.
                    result.add(basicInfo);
                }
            }
        }
        return result;
    }
    /**
     * 根据参数组装报送数据
     * @param param
     * @return
     */
    @Override
    public List<TDDulyBasicinfoDto> getDulyReportByParam(Map<String, Object> param) {
        // This builds the duly report in parallel to the year report, using duly tables. There is
        // no city lookup, no remark map and no overseas total.
        List<TDDulyBasicinfoDto> result = new ArrayList<>();
        List<String> idCards = (List<String>) param.get("idCards");
        // As in the year report, idCards is required and removed before the query. Here each card
        // is written under "a0184", so the caller's map ends up holding the last card under that
        // key.
        param.remove("idCards");
        for (String cardNo : idCards) {
            param.put("a0184",cardNo);
            List<DulyBasicInfo> list = dulyBasicInfoMapper.getList(param);
            if (CollectionUtils.isNotEmpty(list)){
                for (DulyBasicInfo dto : list) {
                    // The same "&&" removal as in the year report, applied to the source row
                    // before it is copied.
                    if(StringUtils.isNotBlank(dto.getA0111A())){
                        dto.setA0111A(dto.getA0111A().replaceAll("&&",""));
                    }
                    TDDulyBasicinfoDto basicInfo = new TDDulyBasicinfoDto();
                    BeanUtil.copyProperties(dto, basicInfo);
                    Map<String, Object> map = new HashMap<>();
                    // The per-row map holds only basicinfoId. Unlike the year report, no dataType
                    // is passed to the duly matter mappers.
                    map.put("basicinfoId",dto.getId());

                    // 配偶
                    List<DulySpouse> matterSpouse = dulySpouseMapper.getList(map);
                    basicInfo.setMatterSpouse(BeanConverUtil.converList(matterSpouse,TDDulySpouseDto.class));
                    // 逾期情况
                    DulyOverdue matterOverdue = dulyOverdueMapper.get(map);
                    basicInfo.setMatterOverdue(BeanConverUtil.conver(matterOverdue,TDDulyOverdueDto.class));
                    // 婚姻
                    DulyMarriage matter01 = dulyMarriageMapper.get(map);
                    basicInfo.setMarriageDto(BeanConverUtil.conver(matter01, TDDulyMarriageDto.class));
                    // 家庭成员情况变更
                    List<DulyFamilyChange> matter02 = dulyFamilyChangeMapper.getList(map);
                    // From here on each duly matter is a list converted whole. An empty query
                    // result becomes whatever converList produces for an empty list.
                    basicInfo.setDulyFamilyChangeDtoList(BeanConverUtil.converList(matter02, TDDulyFamilyChangeDto.class));
                    // 与外籍人员婚恋
                    List<DulyIntermarryFs> matter031 = dulyIntermarryFsMapper.getList(map);
                    basicInfo.setDulyIntermarryFsDtoList(BeanConverUtil.converList(matter031, TDDulyIntermarryFsDto.class));
                    // 与港澳台人员婚恋
                    List<DulyIntermarryHmt> matter032 = dulyIntermarryHmtMapper.getList(map);
                    basicInfo.setDulyIntermarryHmtDtoList(BeanConverUtil.converList(matter032, TDDulyIntermarryHmtDto.class));
                    // 出入境通行证
                    List<DulyAbroadNo> matter041 = dulyAbroadNoMapper.getList(map);
                    basicInfo.setDulyAbroadNoDtoList(BeanConverUtil.converList(matter041, TDDulyAbroadNoDto.class));
                    // 出入境通行证持有因私出国（境）情况
                    List<DulyAbroad> matter042 = dulyAbroadMapper.getList(map);
                    basicInfo.setDulyAbroadDtoList(BeanConverUtil.converList(matter042, TDDulyAbroadDto.class));
                    // 因私护照
                    List<DulyPassportNo> matter043 = dulyPassportNoMapper.getList(map);
                    basicInfo.setDulyPassportNoDtoList(BeanConverUtil.converList(matter043, TDDulyPassportNoDto.class));
                    // 因私护照持有因私出国（境）情况
                    List<DulyPassport> matter044 = dulyPassportMapper.getList(map);
                    basicInfo.setDulyPassportDtoList(BeanConverUtil.converList(matter044, TDDulyPassportDto.class));
                    // 申请从业和出国（境）
                    List<DulyEmigrate> matter051 = dulyEmigrateMapper.getList(map);
                    basicInfo.setDulyEmigrateDtoList(BeanConverUtil.converList(matter051, TDDulyEmigrateDto.class));
                    // 驻在国（境）外机构经历
                    List<DulyStationedAbroad> matter052 = dulyStationedAbroadMapper.getList(map);
                    basicInfo.setDulyStationedAbroadDtoList(BeanConverUtil.converList(matter052, TDDulyStationedAbroadDto.class));
                    // 任职情况
                    List<DulyEmploy> matter06 = dulyEmployMapper.getList(map);
                    basicInfo.setDulyEmployDtoList(BeanConverUtil.converList(matter06, TDDulyEmployDto.class));
                    // 投资企业
                    List<DulyBusiness> matter071 = dulyBusinessMapper.getList(map);
                    basicInfo.setDulyBusinessDtoList(BeanConverUtil.converList(matter071, TDDulyBusinessDto.class));
                    // 委托管理资产企业
                    List<DulyAgencyBusiness> matter072 = dulyAgencyBusinessMapper.getList(map);
                    basicInfo.setDulyAgencyBusinessDtoList(BeanConverUtil.converList(matter072, TDDulyAgencyBusinessDto.class));
                    // 担任股东的企业
                    List<DulyStockBusiness> matter073 = dulyStockBusinessMapper.getList(map);
                    basicInfo.setDulyStockBusinessDtoList(BeanConverUtil.converList(matter073, TDDulyStockBusinessDto.class));
                    // 工作回避
                    List<DulyWorkAvoid> matter08 = dulyWorkAvoidMapper.getList(map);
                    basicInfo.setDulyWorkAvoidDtoList(BeanConverUtil.converList(matter08, TDDulyWorkAvoidDto.class));
                    // 重大疾病史
                    List<DulySeriousIllness> matter09 = dulySeriousIllnessMapper.getList(map);
                    basicInfo.setDulySeriousIllnessDtoList(BeanConverUtil.converList(matter09, TDDulySeriousIllnessDto.class));
                    // 曾受过刑事处罚或党纪处分
                    List<DulyCriminal> matter10 = dulyCriminalMapper.getList(map);
                    basicInfo.setDulyCriminalDtoList(BeanConverUtil.converList(matter10, TDDulyCriminalDto.class));
                    // 党纪政务处分现况
                    List<DulyCriminalResult> matter11 = dulyCriminalResultMapper.getList(map);
                    basicInfo.setDulyCriminalResultDtoList(BeanConverUtil.converList(matter11, TDDulyCriminalResultDto.class));
                    // 失信情况表
                    List<DulyLoseTrust> matter12 = dulyLoseTrustMapper.getList(map);
                    basicInfo.setDulyLoseTrustDtoList(BeanConverUtil.converList(matter12, TDDulyLoseTrustDto.class));
                    // 社交媒体账号
                    List<DulySocialAccount> matter13 = dulySocialAccountMapper.getList(map);
                    basicInfo.setDulySocialAccountDtoList(BeanConverUtil.converList(matter13, TDDulySocialAccountDto.class));
                    // 本人不涉恐不涉稳
                    List<DulyNoMatter> matter14 = dulyNoMatterMapper.getList(map);
                    basicInfo.setDulyNoMatterDtoList(BeanConverUtil.converList(matter14, TDDulyNoMatterDto.class));
                    // 与境外媒体交流
                    List<DulyMediaInterview> matter15 = dulyMediaInterviewMapper.getList(map);
                    basicInfo.setDulyMediaInterviewDtoList(BeanConverUtil.converList(matter15, TDDulyMediaInterviewDto.class));
                    // 境外荣誉
                    List<DulyHonor> matter16 = dulyHonorMapper.getList(map);
                    basicInfo.setDulyHonorDtoList(BeanConverUtil.converList(matter16, TDDulyHonorDto.class));
                    // 获境外组织邀请
                    List<DulyInvitation> matter17 = dulyInvitationMapper.getList(map);
                    basicInfo.setDulyInvitationDtoList(BeanConverUtil.converList(matter17, TDDulyInvitationDto.class));
                    // 因教因私组组织他人
                    List<DulyInstigate> matter18 = dulyInstigateMapper.getList(map);
                    basicInfo.setDulyInstigateDtoList(BeanConverUtil.converList(matter18, TDDulyInstigateDto.class));
                    // 首次出国参加政治
                    List<DulyFirstMatter> matter19 = dulyFirstMatterMapper.getList(map);
                    basicInfo.setDulyFirstMatterDtoList(BeanConverUtil.converList(matter19, TDDulyFirstMatterDto.class));
                    // One duly DTO is added per basic-info row, in card order then row order, as
                    // in the year report.
                    result.add(basicInfo);
                }
            }
        }
        return result;
    }

    /**
     * 根据参数查询规范信息报送数据
     * @param param
     * @return
     */
    @Override
    public List<TDNormBusinessBasicinfoDto> getNormInfoByParam(Map<String, Object> param) {
        // param is passed through unchanged here. If the query returns an empty list or null, that
        // value is returned as is, because CollectionUtils.isNotEmpty is false for both.
        List<TDNormBusinessBasicinfoDto> result = transferDataMapper.getBasicinfoList(param);
        if(CollectionUtils.isNotEmpty(result)){
            for (TDNormBusinessBasicinfoDto dto : result) {
                // A new map is made for each person so the infoId of one person's last business
                // cannot reach the next person's queries.
                Map<String, Object> map = new HashMap<>();
                map.put("basicinfoId",dto.getId());
                // The spouse and business-info queries run before any infoId is put in the map, so
                // they filter by basicinfoId alone.
                List<TDNormBusinessSpouseDto> spouseList = transferDataMapper.getSpouseList(map);
                dto.setSpouseList(spouseList);
                List<TDNormBusinessInfoDto> businessInfoList = transferDataMapper.getBusinessInfoList(map);
                // The loop requires getBusinessInfoList to return a list, which may be empty; an
                // empty list leaves businessList empty.
                for (TDNormBusinessInfoDto infoDto : businessInfoList) {
                    // infoId is replaced on each pass while basicinfoId stays in the map, so each
                    // situation query sees both keys for the current business.
                    map.put("infoId",infoDto.getId());
                    List<TDNormBusinessSituationDto> situationList = transferDataMapper.getSituationList(map);
                    infoDto.setSituationList(situationList);
                }
                // The business DTOs were filled in place inside the loop, so the list set here
                // already carries each one's situations.
                dto.setBusinessList(businessInfoList);
            }
        }

        return result;
    }

    /**
     * 根据参数查询抽查核实情况报送数据
     * @param param
     * @return
     */
    @Override
    public List<TDCheckHandleSituationDto> getCheckInfoByParam(Map<String, Object> param) {
        // The "year" key is renamed to "cyear" in the caller's map before the query. If no year
        // was sent, cyear is set to null. For example, {year=Y} becomes {cyear=Y}.
        param.put("cyear",param.get("year"));
        param.remove("year");
        List<TDCheckHandleSituationDto> checkHandleSituationList = transferDataMapper.getCheckHandleSituationList(param);
        return checkHandleSituationList;
    }

    /**
     * 根据参数查询核查结果报送数据
     * @param param
     * @return
     */
    @Override
    public List<TDValidationResultDto> getVerificationInfoByParam(Map<String, Object> param) {
        // The same rename as the check query, but the year becomes "verificationYear". The
        // caller's map loses "year" afterwards.
        param.put("verificationYear",param.get("year"));
        param.remove("year");
        List<TDValidationResultDto> validationResultList = transferDataMapper.getValidationResultList(param);
        return validationResultList;
    }

    /**
     * Returns a map from ID number (A0184) to name (A0101) for the record set chosen by "type".
     * Each branch prepares param the way its matching report method does, and an unknown type
     * returns an empty map.
     */
    @Override
    public Map<String, String> getBasicinfoByParam(Map<String, Object> param) {
        Map<String, String> result = new HashMap<>();
        // A missing type becomes the string "null", which matches no case and falls to default.
        String type = String.valueOf(param.get("type"));
        switch (type){
            case "jzReport":
                // The year must be stored as an Integer. Casting Object to int throws a
                // ClassCastException for a Long or String, and a NullPointerException if the key
                // is missing. Year Y is rewritten as Y-1 in the caller's map before the query.
                int year = (int)param.get("year");
                param.put("year",year-1);
                // Adds a fixed createBy filter to the basic-info query. The jsReport branch uses
                // the same value.
                param.put("createBy","0953537b4ae27537641c00");
                List<IBasicinfoListDto> list = basicinfoMapper.getList(param);
                // Duplicate ID numbers keep the first name. A row with a null A0101 would make
                // Collectors.toMap throw, because it rejects null values.
                Map<String, String> collect = list.stream().collect(Collectors.toMap(IBasicinfoListDto::getA0184, IBasicinfoListDto::getA0101, (k1, k2) -> k1));
                result.putAll(collect);
                break;
            case "jsReport":
                // Unlike jzReport, the year is not adjusted here. Only the createBy filter is
                // added before the duly basic-info query.
                param.put("createBy","0953537b4ae27537641c00");
                List<DulyBasicInfo> dulyList = dulyBasicInfoMapper.getList(param);
                Map<String, String> dulyCollect = dulyList.stream().collect(Collectors.toMap(DulyBasicInfo::getA0184, DulyBasicInfo::getA0101, (k1, k2) -> k1));
                result.putAll(dulyCollect);
                break;
            case "gfjsbInfo":
                // The norm basic-info query gets param unchanged, as in getNormInfoByParam.
                List<TDNormBusinessBasicinfoDto> normList = transferDataMapper.getBasicinfoList(param);
                Map<String, String> normCollect = normList.stream().collect(Collectors.toMap(TDNormBusinessBasicinfoDto::getA0184, TDNormBusinessBasicinfoDto::getA0101, (k1, k2) -> k1));
                result.putAll(normCollect);
                break;
            case "cchsInfo":
                // This repeats the year-to-cyear rename from getCheckInfoByParam, so both read the
                // same rows for the same input.
                param.put("cyear",param.get("year"));
                param.remove("year");
                List<TDCheckHandleSituationDto> checkList = transferDataMapper.getCheckHandleSituationList(param);
                Map<String, String> checkCollect = checkList.stream().collect(Collectors.toMap(TDCheckHandleSituationDto::getA0184, TDCheckHandleSituationDto::getA0101, (k1, k2) -> k1));
                result.putAll(checkCollect);
                break;
            case "chyzInfo":
                // This repeats the year-to-verificationYear rename from
                // getVerificationInfoByParam.
                param.put("verificationYear",param.get("year"));
                param.remove("year");
                List<TDValidationResultDto> validList = transferDataMapper.getValidationResultList(param);
                Map<String, String> validCollect = validList.stream().collect(Collectors.toMap(TDValidationResultDto::getA0184, TDValidationResultDto::getA0101, (k1, k2) -> k1));
                result.putAll(validCollect);
                break;
            // Any other type leaves result empty.
            default:
                break;
        }
        // Each branch copies its collected map into an empty HashMap, so the result holds exactly
        // that branch's entries.
        return result;
    }
}
