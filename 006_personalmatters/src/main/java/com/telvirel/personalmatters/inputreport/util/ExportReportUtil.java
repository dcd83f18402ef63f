/*
 * Builds XML export files of declaration data and also loads such data back into the database.
 * downloadData asks createDocumentType for a dom4j Document and writes it as a UTF-8 .oxx file
 * under static/dataExport; typeNum 1 and 3 go to createDocumentByYear and typeNum 2 goes to
 * createDocumentByIdCard. Each builder adds one element per person and puts that person's
 * basicinfoId into the caller's param map. It then reads the person's child rows through
 * getForeignData or getForeignDataForDuly, writes them with writeForeignData or
 * writeForeignDataForDuly, and pushes progress to a websocket token. insertReportInfo takes such
 * child lists back, gives every row a new id and relinks spouse references.
 */
package com.telvirel.personalmatters.inputreport.util;

import cn.hutool.core.bean.BeanUtil;

import com.google.common.collect.Lists;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DomUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.FormatUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.dto.IAbroadNoDto;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.HeadMsg;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.IBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.pojo.IBodyStatusPojo;
import com.telvirel.personalmatters.inputreport.domain.business.dto.IBusinessDto;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.dto.ICriminalDto;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.deformity.dto.IDeformityDto;
import com.telvirel.personalmatters.inputreport.domain.deformity.pojo.IDeformityPojo;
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
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.dto.IEmployDto;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.dto.IForeignHonorDto;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.pojo.IForeignHonorPojo;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.dto.IForeignPublicationDto;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.pojo.IForeignPublicationPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.dto.IFundDto;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.domain.house.dto.IHouseDto;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;
import com.telvirel.personalmatters.inputreport.domain.income.dto.IIncomeDto;
import com.telvirel.personalmatters.inputreport.domain.income.pojo.IIncomePojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.dto.IIncompleteDto;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.dto.IInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryFsDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.dto.IIntermarryHmtDto;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.dto.IMarriageDto;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.dto.IMatterRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.pojo.IMatterRemarkPojo;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersDto;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasInvestDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.dto.IOverseasFundDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.dto.IOverseasHouseDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.dto.IOverseasInsuranceDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.dto.IOverseasStockDto;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;
import com.telvirel.personalmatters.inputreport.domain.passporno.dto.IPasspornoDto;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.dto.IPassportDto;
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.domain.salary.dto.ISalaryDto;
import com.telvirel.personalmatters.inputreport.domain.salary.pojo.ISalaryPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockDto;
import com.telvirel.personalmatters.inputreport.domain.stock.dto.IStockRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadMatters.IAbroadMattersService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.bodyStatus.IBodyStatusService;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.service.deformity.IDeformityService;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyOverdueService;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulySpouseService;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyHonorService;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyInstigateService;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyInvitationService;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyMatterService;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyMediaInterviewService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyAbroadService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyBusinessService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyCriminalResultService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyCriminalService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyEmigrateService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyEmployService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyFamilyChangeService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyIntermarryService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyLoseTrustService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyMarriageService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyPassportService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulySeriousIllnessService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulySocialAccountService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyWorkAvoidService;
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
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoDto;
import com.telvirel.personalmatters.management.domain.user.mapper.SysUserMapper;
import com.telvirel.personalmatters.management.service.backUp.DbBackUpService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.management.util.WebSocketServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring's default singleton scope gives one instance of this bean, so the synchronized
 * getForeignData locks that single object. Exports running for different requests take turns in
 * it. The static list fields below are shared by every caller in the same way.
 */
@Component
public class ExportReportUtil {

	/**
	 * Only the per-person failures in createDocumentByIdCard go through this logger; the other
	 * catch blocks in this class print the stack trace instead.
	 */
	private static final Logger log = LoggerFactory.getLogger(ExportReportUtil.class);

	/**
	 * Used only by copyEditorFile, which looks for the stored editor PDFs inside the parent
	 * directory of the backup data path this service returns.
	 */
	@Resource
	private DbBackUpService dbBackUpService;

	/**
	 * Supplies the system version map whose "version" entry is written into the head element of
	 * both export kinds; toString on a missing entry throws before any report is built.
	 */
	@Autowired
	private SysUserMapper sysUserMapper;
	@Autowired
	private IBasicinfoService iBasicinfoService;
	@Autowired
	private ISpouseService iSpouseService;
	@Autowired
	private IMarriageService iMarriageService;
	/**
	 * The field has the same name as its own type. In expressions such as
	 * IPassportNoService.getPassportNoData(param) and IPassportNoService.insert(pojo), the simple
	 * name resolves to this field and not to the interface, because Java prefers a variable in
	 * scope over a type of the same name. These are therefore ordinary instance calls on the
	 * injected service.
	 */
	@Autowired
	private IPassportNoService IPassportNoService;
	@Autowired
	private IPassportService iPassporService;
	@Autowired
	private IAbroadService iAbroadService;
	/**
	 * Serves abroad_no_list in getForeignData and the abroad-no rows in insertReportInfo under the
	 * name iAboradNoService.
	 */
	@Autowired
	private IAbroadNoService iAboradNoService;
	@Autowired
	private IEmigrateService iEmigrateService;
	@Autowired
	private IStationedAbroadService iStationedAbroadService;
	@Autowired
	private IIntermarryFsService iIntermarryFsService;
	@Autowired
	private IEmployService iEmployService;
	@Autowired
	private IIntermarryHmtService iIntermarryHmtService;
	@Autowired
	private ICriminalService iCriminalService;
	@Autowired
	private ISalaryService iSalaryService;
	@Autowired
	private IIncomeService iIncomeService;
	@Autowired
	private IHouseService iHouseService;
	@Autowired
	private IStockService iStockService;
	@Autowired
	private IFundService iFundService;
	@Autowired
	private IInsuranceService iInsuranceService;
	@Autowired
	private IBusinessService iBusinessService;
	@Autowired
	private IOverseasDepositService iOverseasDepositService;
	@Autowired
	private IOverseasInvestService iOverseasInvestService;
	@Autowired
	private IDeformityService iDeformityService;
	@Autowired
	private IOtherMattersService iOtherMattersService;
	/**
	 * This is the only service here whose table is checked with existTable before it is read.
	 * getForeignData skips the query and leaves abroadMatters_list empty when that check is false.
	 */
	@Autowired
	private IAbroadMattersService abroadMattersService;
	@Autowired
	private IStockRemarkService iStockRemarkService;
	@Autowired
	private IIncompleteService iIncompleteService;
	@Autowired
	private IUnitService iUnitService;

	/**
	 * The Duly services below back the second record kind. createDocumentByIdCard reads and marks
	 * the DulyBasicInfo rows, getForeignDataForDuly reads their child tables, and the
	 * DulyBasicInfo branch of insertReportInfo writes them back.
	 */
	@Autowired
	private DulyBasicInfoService dulyBasicInfoService;
	@Autowired
	private DulyOverdueService dulyOverdueService;
	@Autowired
	private DulySpouseService dulySpouseService;
	@Autowired
	private DulyHonorService dulyHonorService;
	@Autowired
	private DulyInstigateService dulyInstigateService;
	@Autowired
	private DulyInvitationService dulyInvitationService;
	@Autowired
	private DulyMatterService dulyMatterService;
	@Autowired
	private DulyMediaInterviewService dulyMediaInterviewService;
	@Autowired
	private DulyAbroadService dulyAbroadService;
	@Autowired
	private DulyBusinessService dulyBusinessService;
	@Autowired
	private DulyCriminalResultService dulyCriminalResultService;
	@Autowired
	private DulyCriminalService dulyCriminalService;
	@Autowired
	private DulyEmigrateService dulyEmigrateService;
	@Autowired
	private DulyEmployService dulyEmployService;
	@Autowired
	private DulyFamilyChangeService dulyFamilyChangeService;
	@Autowired
	private DulyIntermarryService dulyIntermarryService;
	@Autowired
	private DulyLoseTrustService dulyLoseTrustService;
	@Autowired
	private DulyMarriageService dulyMarriageService;
	@Autowired
	private DulyPassportService dulyPassportService;
	@Autowired
	private DulySeriousIllnessService dulySeriousIllnessService;
	@Autowired
	private DulySocialAccountService dulySocialAccountService;
	@Autowired
	private DulyStationedAbroadService dulyStationedAbroadService;
	@Autowired
	private DulyWorkAvoidService dulyWorkAvoidService;

	@Autowired
	private IBodyStatusService iBodyStatusService;
	@Autowired
	private IForeignHonorService iForeignHonorService;
	@Autowired
	private IForeignPublicationService iForeignPublicationService;

	@Autowired
	private IOverseasHouseService iOverseasHouseService;

	@Autowired
	private IOverseasStockService iOverseasStockService;

	@Autowired
	private IOverseasFundService iOverseasFundService;

	@Autowired
	private IOverseasInsuranceService iOverseasInsuranceService;

	@Autowired
	private IMatterRemarkService iMatterRemarkService;

	// 配偶子女
	private static List<IMarriageDto> marriage_list = new ArrayList<>();
	/**
	 * getForeignData removes every null element from this list right after loading it, so the list
	 * handed on to writeForeignData holds no null rows.
	 */
	private static List<ISpouseDto> spouse_list = new ArrayList<>();
	// 证件
	private static List<IPasspornoDto> passport_no_list = new ArrayList<>();
	private static List<IAbroadNoDto> abroad_no_list = new ArrayList<>();
	private static List<IPassportDto> passport_list = new ArrayList<>();
	private static List<IAbroadDto> abroad_list = new ArrayList<>();
	// 婚姻调整-配偶子女
	private static List<IIntermarryFsDto> intermarry_fs_list = new ArrayList<>();
	private static List<IIntermarryHmtDto> intermarry_hmt_list = new ArrayList<>();
	// 国（境）外因私随团前往旅行、探亲-配偶子女
	private static List<IEmigrateDto> emigrate_list = new ArrayList<>();
	// 驻外人员-配偶子女
	private static List<IStationedAbroadDto> stationed_abroad_list = new ArrayList<>();
	// 兼职、任职
	private static List<IEmployDto> employ_list = new ArrayList<>();
	// 应记录的有关明细事项
	private static List<ICriminalDto> criminal_list = new ArrayList<>();
	private static List<ISalaryDto> salary_list = new ArrayList<>();
	private static List<IIncomeDto> income_list = new ArrayList<>();
	private static List<IHouseDto> house_list = new ArrayList<>();
	private static List<IStockDto> stock_list = new ArrayList<>();
	private static List<IFundDto> fund_list = new ArrayList<>();
	private static List<IInsuranceDto> insurance_list = new ArrayList<>();
	private static List<IBusinessDto> business_list = new ArrayList<>();
	/**
	 * Unlike their neighbours, these two lists hold pojo types and not dto types. getForeignData
	 * passes each row's detail text through FormatUtils.handleLineBreakForExport before storing
	 * the list.
	 */
	private static List<IAgencyBusinessPojo> agency_business_list = new ArrayList<>();
	private static List<IStockBusinessPojo> stock_business_list = new ArrayList<>();

	private static List<IOverseasDepositDto> deposit_list = new ArrayList<>();

	private static List<IOverseasInvestDto> invest_list = new ArrayList<>();

	/**
	 * getForeignData replaces this with a new list on every call. It fills the list with the
	 * other-matters rows after turning each newline in their text into a backslash followed by n.
	 */
	private static List<IOtherMattersDto> matters_list = new ArrayList<>();

	/**
	 * Left as a fresh empty list whenever abroadMattersService.existTable() returns false. The
	 * abroadMatters element is still written in that case, with no rows.
	 */
	private static List<IAbroadMattersPojo> abroadMatters_list = new ArrayList<>();

	private static List<IDeformityDto> deformity_list = new ArrayList<>();

	private static List<IStockRemarkDto> stockRemark_list = new ArrayList<>();

	private static List<IIncompleteDto> incomplete_list = new ArrayList<>();

	/**
	 * Filled by iUnitService.getUnitListByWorkUnitId from the same param map, so its rows depend
	 * on whatever workUnitId param holds when getForeignData runs.
	 */
	private static List<IUnitDto> workUnit_list = new ArrayList<>();

	private static List<IBodyStatusDto> body_status_list = new ArrayList<>();

	private static List<IForeignHonorDto> foreign_honor_list = new ArrayList<>();

	private static List<IForeignPublicationDto> foreign_publication_list = new ArrayList<>();

	private static List<IOverseasHouseDto> overseas_house_list = new ArrayList<>();

	private static List<IOverseasStockDto> overseas_stock_list = new ArrayList<>();

	private static List<IOverseasFundDto> overseas_fund_list = new ArrayList<>();

	private static List<IOverseasInsuranceDto> overseas_insurance_list = new ArrayList<>();

	private static List<IMatterRemarkDto> matter_remark_list = new ArrayList<>();

	/**
	 * getForeignData clears and fills this static map under the bean's lock and returns a copy of
	 * it, so each caller keeps its own map. The static lists above hold the rows of the person
	 * last loaded.
	 */
	private static Map<String,Object> foreignDataMap = new HashMap<>();

	/**
	 * 提供多种导出途径时使用
	 *
	 * @param typeNum typeNum==1 导出当前用户填报数据 typeNum==3 导出本单位各版本数据(包含本单位普通用户填报数据)
	 * @param user
	 * @param index
	 * @throws UnsupportedEncodingException
	 * @throws FileNotFoundException
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	public Map<String, Object> downloadData(int typeNum, Map<String, Object> param, LoginUser user, int index,	AtomicInteger synchronousIndex)
			throws IllegalArgumentException, IllegalAccessException, FileNotFoundException, UnsupportedEncodingException, InterruptedException {

		// Result map returned to the caller. It holds success, path (relative to the classpath
		// root), filename for display and count; for typeNum 2 it also holds successCount and
		// errors.
		Map<String, Object> map = new HashMap<>();
		// Declared outside the try so the finally block can close it even when writing stops
		// halfway.
		XMLWriter writer = null;
		try {
			// Building the document already does real work before anything reaches disk: it marks
			// rows, copies PDFs for typeNum 2 and pushes websocket progress. A later write failure
			// does not undo these steps.
			Map<String, Object> result = createDocumentType(param, typeNum, synchronousIndex);
			// Requires a logged-in user, because AuthUtil.getUser() supplies the per-user folder.
			// tempExportPath resolves to the same folder, so PDFs copied by copyEditorFile land
			// beside this .oxx file.
			String dirPath = PathUtils.join("static", "dataExport", AuthUtil.getUser().userDir());

			String time = CommonConstants.getInstance().getTimeNoCutFormat().format(new Date());
			String fileName;
			// The name on disk ends with "-" plus index; index 2, for example, gives a name ending
			// in "-2.oxx". The filename returned to the caller comes from the builder instead,
			// which has its own timestamp and no index.
			if (typeNum == 3) {
				fileName = param.get("unitName").toString() + param.get("year").toString() + "年度数据上报文件" + time
						+ "-" + index + ".oxx"; // 单位名 + 年份 + 年度数据上报文件 + 时间 - 序号
			} else {
				fileName = ("报告表数据" + time + "-" + index + ".oxx");
			}

			// SecurityUtil.prefixDefault() is put in front of the disk name here. The builders put
			// it in front of the returned filename as well, so both names carry the same prefix.
			fileName = SecurityUtil.prefixDefault() + fileName;

			// 写到XML文档
			OutputFormat format = OutputFormat.createPrettyPrint();
			format.setEncoding("UTF-8");
			// The OutputStreamWriter uses UTF-8 to match the encoding the format declares. A
			// missing directory makes FileOutputStream throw FileNotFoundException, which is an
			// IOException, so it ends in the catch below with success false.
			writer = new XMLWriter(new OutputStreamWriter(
					new FileOutputStream((PathUtils.join(PathUtils.getAbsoluteClassPath(), dirPath, fileName))), "UTF-8"), format);

			// The Document sits under the "document" key of the builder's map.
			// XMLWriter.write(Object) accepts it as a dom4j node.
			writer.write(result.get("document"));
			writer.flush();

			// Only createDocumentByIdCard (typeNum 2) puts successCount and errors into its map,
			// so these two keys appear in the result only for that type.
			if (result.containsKey("successCount")) {
				// 本人导出时产生的额外处理信息
				map.put("successCount", result.get("successCount"));
				map.put("errors", result.get("errors"));
			}

			map.put("success", true);
			map.put("path", PathUtils.join(dirPath, fileName));
			// For typeNum 3 the builder's name already begins with the unit name. Other types get
			// user.getShowname() in front of it, so user must be non-null for them.
			map.put("filename", typeNum == 3 ? result.get("filename") : user.getShowname() + result.get("filename"));
			map.put("count", result.get("count"));
		} catch (IOException e) {
			// Only IOException is handled here. The other declared exceptions and any runtime
			// exception from the builders reach the caller without a result map.
			e.printStackTrace();
			map.put("success", false);
		} finally {
			// A failing close also sets success to false, overriding the true set in the try, even
			// though the write and flush had completed.
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				map.put("success", false);
			}
		}
		return map;
	}

	/**
	 * 根据导出类型创建相应的Document(导出结构xml)
	 *
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 * @throws InterruptedException
	 */
	public Map<String, Object> createDocumentType(Map<String, Object> param, int typeNum , AtomicInteger atomicIndex)
			throws IllegalArgumentException, IllegalAccessException, IOException, InterruptedException {
		// Stays null for any typeNum other than 1, 2 or 3, so callers must pass one of those three
		// values.
		Map<String, Object> map = null;

		if (typeNum == 1 || typeNum == 3) {
			// typeNum == 1 导出当前用户填报数据 typeNum == 3 导出本单位各版本数据(包含本单位普通用户填报数据)
			map = createDocumentByYear(typeNum, param, atomicIndex);
		} else if (typeNum == 2) {
			// 生成申报信息文档
			map = createDocumentByIdCard(param, atomicIndex);
		}

		return map;
	}

	/**
	 * 根据用户ID和年份生成文档
	 *
	 * @throws InterruptedException
	 */
	public Map<String, Object> createDocumentByYear(int typeNum, Map<String, Object> param, AtomicInteger atomicIndex)
			throws IllegalArgumentException, IllegalAccessException, IOException, InterruptedException {
		// Asks the JVM for a garbage collection before the whole document is built in memory. The
		// JVM may ignore the request.
		System.gc();

		// The system version written as sysVersion in the head; the mapper's map must contain a
		// "version" entry.
		String sysVersion = sysUserMapper.getSysVersionID().get("version").toString();
		Map<String, Object> map = new HashMap<>();
		// Progress payload pushed over the websocket after each exported person: exportStep (a
		// percentage as a string, or "" when no counter is passed), exportName and over (0 while
		// running, 1 when the step reaches "100" or there is nothing to export).
		Map<String, Object> syn_map = new HashMap<>();
		// The whole tree stays in memory until downloadData serializes it, so every report for the
		// query is held at once.
		Document document = DocumentHelper.createDocument();

		// 创建根节点
		Element root = document.addElement("reports");
		// 创建HEAD子节点
		Element head = root.addElement("head");
		// 设置头信息
		HeadMsg headmsg = new HeadMsg();
		// param must carry year, userId and unitId. toString on a missing key throws
		// NullPointerException before any report exists.
		headmsg.setSysVersion(sysVersion);
		headmsg.setYear(param.get("year").toString());
		headmsg.setUserId(param.get("userId").toString());
		headmsg.setUnitId(param.get("unitId").toString());
		headmsg.setReportTime(new Date());
		// typeNum 3 also needs version, unitCode, unitCodeSub and totalCount in param, and
		// unitInfo later. reportCount comes from a count query over the same param, while
		// totalCount and totalRecordCount both copy param's totalCount.
		if (typeNum == 3) {
			headmsg.setFileCode("2");
			headmsg.setVersion(param.get("version").toString());
			headmsg.setUnitCode(param.get("unitCode").toString());
			headmsg.setUnitCodeSub(param.get("unitCodeSub").toString());
			int count = iBasicinfoService.getBasicInfoDataCount(param);
			headmsg.setReportCount(String.valueOf(count));
			headmsg.setTotalCount(param.get("totalCount").toString());
			headmsg.setTotalRecordCount(param.get("totalCount").toString());
		}

		else if (typeNum == 1) {
			// typeNum 1 writes fileCode "1" and the same three counts, but no version or unit
			// codes. The unit id list and unitInfo stay empty for this type.
			headmsg.setFileCode("1");
			int count = iBasicinfoService.getBasicInfoDataCount(param);
			headmsg.setReportCount(String.valueOf(count));
			headmsg.setTotalCount(param.get("totalCount").toString());
			headmsg.setTotalRecordCount(param.get("totalCount").toString());
		}

		Date date = new Date();
		// A local SimpleDateFormat instance, so no format object is shared between exports running
		// at the same time. The pattern yields a 14-digit local timestamp from year down to
		// second.
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
		String time = dateformat.format(date);
		String filename;
		// This returned name has no index, and its timestamp may differ by a second from the one
		// downloadData puts in the disk name.
		if (typeNum == 3) {
			// 单位名 + 年份 + 年度数据上报文件 + 时间
			filename = param.get("unitName").toString() + param.get("year").toString() + "年度数据上报文件" + time + ".oxx";
		} else {
			filename = ("报告表数据" + time + ".oxx");
		}
		filename = SecurityUtil.prefixDefault() + filename;

		// Each row becomes one report element, and the size of this list is what the method
		// returns under "count". A null result is handled further down.
		List<BasicInfoExport> basicInfoByYear = iBasicinfoService.getBasicInfoData(param);
		// 保存个人基础信息(basic info)
		List<BasicInfoExport> basicInfo_list = new ArrayList<>();
		IBasicinfoPojo obj = new IBasicinfoPojo();
		StringBuffer sb = new StringBuffer();

		// 创建unitInfo节点
		Element unitInfo = root.addElement("unitInfo");
		// The unitInfo element was added before any report, so it sits ahead of them in document
		// order. Its content is filled only after the loop, and only for typeNum 3.
		for (BasicInfoExport b : basicInfoByYear) {
			// Every row gets the unit name from param, or "" when param has none, overwriting
			// whatever value the query returned.
			b.setUnitName(param.get("unitName")==null?"":param.get("unitName").toString());
			// 每条数据为一个report节点，每个节点下有一个basic info及其附属信息
			Element report = root.addElement("report");

			// Collects unit ids for the head. An id is appended with a comma only if its text is
			// not already in the buffer; rows with units u1, u2, u1 build "u1,u2,", and removing
			// the trailing comma after the loop leaves "u1,u2".
			if (typeNum == 3 && sb.indexOf(b.getUnitId()) == -1) {
				sb.append(b.getUnitId() + ",");
			}

			// basicInfo_list is a one-row scratch list. The row is added, handed to
			// DomUtils.addAttributes and cleared again, so each report gets only its own basic
			// info.
			basicInfo_list.add(b);
			// param is the caller's own map and is changed here. getForeignData reads basicinfoId
			// from it, so this put must come before that call; after the loop, param still holds
			// the last person's id.
			param.put("basicinfoId", b.getId());
			// The returned map is a copy for this person. It is written into this report right
			// below.
			Map<String, Object> foreignMap = getForeignData(param);

			Element basicInfo = report.addElement("basicInfo");
			DomUtils.addAttributes(basicInfo, basicInfo_list);
			basicInfo_list.clear();

			// The child elements follow basicInfo inside the same report, in the fixed order
			// writeForeignData uses.
			writeForeignData(report, foreignMap);
			// 拿到token,推送websocket消息
			String token = param.get("token").toString();
			String synchronousStep = "";
			if (atomicIndex != null) {
				atomicIndex.getAndIncrement();
				// An integer percentage of the shared counter over param's totalCount, which must
				// be stored as an Integer for the cast. With totalCount 3 and the counter starting
				// at 0, the steps are "33", "66" and "100". A totalCount of 0 while rows exist
				// makes the division throw ArithmeticException.
				synchronousStep = String.valueOf(atomicIndex.get() * 100 / (int) param.get("totalCount"));
			}
			// Prints the total, the counter and the step to standard output for each person.
			System.out.println("totalCount==="+(int) param.get("totalCount")+"     index=="+(atomicIndex == null ? null : atomicIndex.get())+"   synchronousStep==="+synchronousStep);
			// The row's getA0101 value is sent as exportName. createDocumentByIdCard also puts it
			// into its error messages.
			String synchronousName = b.getA0101();
			syn_map.put("exportStep", synchronousStep);
			syn_map.put("exportName", synchronousName);
			syn_map.put("over", 0);
			// over turns 1 only when the step string is exactly "100". Without a counter the step
			// stays "" and over stays 0 for every row.
			if ("100".equals(synchronousStep)) {
				syn_map.put("over", 1);
			}
			// syn_map is one map reused for every push, so each message carries the values just
			// set above. Send failures are dropped, so the export goes on without progress
			// updates.
			try {
				WebSocketServer.sendInfoToOneAddLock(token, syn_map);
			} catch (Exception e) {
				// 推送失败时忽略
			}

		}

		// Runs only for typeNum 3 with at least one row. Then the buffer is sure to end with a
		// comma, and deleteCharAt removes it.
		if (basicInfoByYear != null && basicInfoByYear.size() > 0 && typeNum == 3) {
			// 去除最后的逗号
			sb.deleteCharAt(sb.length() - 1);
			headmsg.setUnitIdList(sb.toString());
		}

		// 没有数据时直接通知导出结束
		if (basicInfoByYear == null || basicInfoByYear.size() == 0) {
			// With no rows the loop pushed nothing. One message with over set to 1, and with no
			// exportStep or exportName, tells the client the export has ended.
			String token = param.get("token").toString();
			syn_map.put("over", 1);
			try {
				WebSocketServer.sendInfoToOneAddLock(token, syn_map);
			} catch (Exception e) {
				// 推送失败时忽略
			}
		}

		if (typeNum == 3) {
			// param's "unitInfo" must hold a SysUnitinfoDto, or the cast throws
			// ClassCastException. A null value is still wrapped as a one-element list.
			SysUnitinfoDto unitinfoDto = (SysUnitinfoDto) param.get("unitInfo");
			List<SysUnitinfoDto> unitInfoList = new ArrayList<>();
			unitInfoList.add(unitinfoDto);
			DomUtils.addAttributes(unitInfo, unitInfoList);
		}
		// 写入头信息
		List<HeadMsg> head_list = new ArrayList<>();
		// The head receives its attributes only now, after the loop has built the unit id list.
		// The element itself was created first, so it stays at the top of the document.
		head_list.add(headmsg);
		DomUtils.addAttributes(head, head_list);

		map.put("document", document);
		// The service may return null. count then becomes 0, the same as for an empty list.
		if (basicInfoByYear != null) {
			map.put("count", basicInfoByYear.size());
		} else {
			map.put("count", 0);
		}
		map.put("filename", filename);

		return map;
	}

	/**
	 * 根据传入条件查询集中报告与即时报告数据并生成文档
	 *
	 * @param param
	 * @param atomicIndex
	 *
	 * @throws InterruptedException
	 */
	public Map<String, Object> createDocumentByIdCard(Map<String, Object> param, AtomicInteger atomicIndex)
			throws IllegalArgumentException, IllegalAccessException, IOException, InterruptedException {

		// The head is set up as in createDocumentByYear, but with fileCode "3" and with unit name
		// and source type taken from param.
		String sysVersion = sysUserMapper.getSysVersionID().get("version").toString();
		Map<String, Object> map = new HashMap<>();

		// Read before anything else, so a missing token fails before any row is marked or
		// exported.
		String token = param.get("token").toString();
		Map<String, Object> syn_map = new HashMap<>();

		Document document = DocumentHelper.createDocument();

		// 创建根节点
		Element root = document.addElement("reports");
		// 创建HEAD子节点
		Element head = root.addElement("head");
		// 设置头信息
		HeadMsg headmsg = new HeadMsg();
		headmsg.setFileCode("3");
		headmsg.setSysVersion(sysVersion);
		// 未传入userId时使用当前登录者的信息
		if (param.get("userId") == null) {
			LoginUser user = AuthUtil.getUser();
			// Without a userId in param, the logged-in user's id is used, or "unknown" when no
			// user is logged in.
			headmsg.setUserId(user == null ? "unknown" : user.getUserId());
		} else {
			headmsg.setUserId(param.get("userId").toString());
		}
		// unitId, unitName and sourceType must all be present in param; toString on a missing key
		// throws NullPointerException.
		headmsg.setUnitId(param.get("unitId").toString());
		headmsg.setUnitName(param.get("unitName").toString());
		headmsg.setSourceType(param.get("sourceType").toString());
		headmsg.setReportTime(new Date());

		Date date = new Date();
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
		String time = dateformat.format(date);
		String filename;
		// Only one name form exists here and it has no unit name. Because typeNum is 2,
		// downloadData then puts the user's display name in front.
		filename = SecurityUtil.prefixDefault() + ("报告表数据" + time + ".oxx");

		// One object reused for every BasicInfoExport row. Only isTransfer and id are set on it,
		// and each iteration overwrites the id before the update.
		IBasicinfoPojo bac = new IBasicinfoPojo();
		StringBuffer sb = new StringBuffer();

		List<String> errors;
		// 保存个人基础信息(basic info)
		List<BasicInfoExport> basicInfoById = iBasicinfoService.getTurnData(param);
		List<DulyBasicInfo> dulyBasicInfos = dulyBasicInfoService.getTurnData(param);

		// For example, 2 BasicInfoExport rows and 2 DulyBasicInfo rows give all = 4. The counter
		// runs across both loops, so with a counter starting at 0 the steps are "25", "50", "75"
		// and "100".
		int all = basicInfoById.size() + dulyBasicInfos.size();
		// The head keeps the two kinds apart. totalCount counts BasicInfoExport rows and
		// totalCountForDuly counts DulyBasicInfo rows, even though param's totalCount becomes
		// their sum below.
		headmsg.setTotalCount(String.valueOf(basicInfoById.size()));
		headmsg.setTotalCountForDuly(String.valueOf(dulyBasicInfos.size()));
		// totalCount改为集中报告与即时报告的总数,用于计算导出进度百分比
		param.put("totalCount", all);

		// Nothing of either kind to export, so the loops below push nothing.
		if(all==0){
			// When all is 0, both loops are skipped, so the percentage division never meets a zero
			// total. This message carries only over.
			syn_map.put("over", 1);
			try {
				WebSocketServer.sendInfoToOneAddLock(token, syn_map);
			} catch (Exception e) {
				// 推送失败时忽略
			}
		}
		// Gets one message per failed person. That person still counts toward progress and keeps
		// whatever elements were added before the failure.
		errors = new ArrayList<>();
		// Holds the getA0184 value of each row that finished without an exception. HashSet order
		// is unspecified, so the order in idCards can change between runs.
		Set<String> idCardList = new HashSet<>();
		// Each row's work runs inside its own try. A failing person is recorded in errors, and the
		// loop moves on to the next one.
		for (BasicInfoExport b : basicInfoById) {
			try {
				// The report and basicInfo elements are added first. If a later step throws, they
				// stay in the document with only the children written so far.
				Element report = root.addElement("report");
				Element basicInfo = report.addElement("basicInfo");
				List<BasicInfoExport> basicInfo_list = new ArrayList<>();
				basicInfo_list.add(b);
				DomUtils.addAttributes(basicInfo, basicInfo_list);
				// The row is marked with the current calendar year through
				// iBasicinfoService.update before its child rows are read. A failure later in this
				// try does not remove the mark within this method.
				bac.setIsTransfer(Calendar.getInstance().get(Calendar.YEAR)); // 为这次的上报打上本年度的标记
				bac.setId(b.getId());
				iBasicinfoService.update(bac);
				param.put("basicinfoId", b.getId());
				// Unlike createDocumentByYear, this loop sets workUnitId as well, and the
				// work-unit query in getForeignData reads it from param.
				param.put("workUnitId", b.getWorkUnitId());
				// getForeignData catches its own exceptions and returns an empty map on failure. A
				// failed query there therefore reaches errors only if writeForeignData then throws
				// on the missing lists.
				Map<String, Object> foreignMap = getForeignData(param);
				writeForeignData(report, foreignMap);
				// 填表标记只有1,2才需要拷贝文件
				if (Arrays.asList("1", "2").contains(b.getFromEditor())) {
					copyEditorFile(b.getId(), b.getYear());
				}
				// Reached only when the update, the write and the PDF copy have all completed, so
				// a row that threw in any of them is not counted.
				idCardList.add(b.getA0184());
			} catch (Exception e) {
				// The message joins getA0101, getA0184 and the year. The full stack trace goes to
				// the log.
				String msg = b.getA0101() + b.getA0184() + "，" + b.getYear() + "年度集中报告数据异常";
				errors.add(msg);
				log.error(msg, e);
			}
			// 推送websocket消息

			String synchronousStep = "";
			if (atomicIndex != null) {
				atomicIndex.getAndIncrement();
				synchronousStep = String.valueOf(atomicIndex.get() * 100 / (int) param.get("totalCount"));
			}
			String synchronousName = b.getA0101();
			syn_map.put("exportStep", synchronousStep);
			syn_map.put("exportName", synchronousName);
			syn_map.put("over", 0);
			if ("100".equals(synchronousStep)) {
				syn_map.put("over", 1);
			}
			try {
				WebSocketServer.sendInfoToOneAddLock(token, syn_map);
			} catch (Exception e) {
				// 推送失败时忽略
			}

		}

		// DulyBasicInfo rows become duly elements after all report elements, and they use the Duly
		// read and write methods.
		for (DulyBasicInfo d : dulyBasicInfos) {
			try {
				Element duly = root.addElement("duly");
				Element basicInfo = duly.addElement("basicInfo");
				List<DulyBasicInfo> dulyBasicInfo_list = new ArrayList<>();
				dulyBasicInfo_list.add(d);
				DomUtils.addAttributes(basicInfo, dulyBasicInfo_list);
				DulyBasicInfo dbc = new DulyBasicInfo();
				// A fresh DulyBasicInfo for each row carries only the year mark and the id to
				// updateBasicinfoForExport.
				dbc.setIsTransfer(Calendar.getInstance().get(Calendar.YEAR)); // 为这次的上报打上本年度的标记
				dbc.setId(d.getId());
				dulyBasicInfoService.updateBasicinfoForExport(dbc);
				param.put("basicinfoId", d.getId());
				param.put("workUnitId", d.getWorkUnitId());
				// Like getForeignData, this method catches its own exceptions and returns an empty
				// map on failure. The try here sees such a failure only if writeForeignDataForDuly
				// throws on the missing lists.
				Map<String, Object> foreignMap = getForeignDataForDuly(param);
				writeForeignDataForDuly(duly, foreignMap);
				// Prompt records add their ID card numbers to the same set, so a person with both
				// kinds of record counts once. A failed prompt record does not count.
				idCardList.add(d.getA0184());
			} catch (Exception e) {
				// Same form as the BasicInfoExport message, with different wording so the two
				// kinds can be told apart in errors.
				String msg = d.getA0101() + d.getA0184() + "，" + d.getYear() + "年及时报告数据异常";
				errors.add(msg);
				log.error(msg, e);
			}

			// 填表标记只有1,2才需要拷贝文件
			if (Arrays.asList("1", "2").contains(d.getFromEditor())) {
				// The copy below runs whether or not the try above failed. An IOException from
				// the copy is not caught here and leaves the method.
				copyEditorFile(d.getId(), d.getYear() + "");
			}

			// The same counter continues from the first loop. When it started at 0, the last
			// DulyBasicInfo row reaches "100".
			String synchronousStep = "";
			if (atomicIndex != null) {
				atomicIndex.getAndIncrement();
				synchronousStep = String.valueOf(atomicIndex.get() * 100 / (int) param.get("totalCount"));
			}
			String synchronousName = d.getA0101();
			syn_map.put("exportStep", synchronousStep);
			syn_map.put("exportName", synchronousName);
			syn_map.put("over", 0);
			if ("100".equals(synchronousStep)) {
				syn_map.put("over", 1);
			}
			try {
				WebSocketServer.sendInfoToOneAddLock(token, syn_map);
			} catch (Exception e) {
				// 推送失败时忽略
			}

		}
		// Joins the collected numbers with commas in set order; an empty set gives an empty
		// string.
		headmsg.setIdCards(String.join(",", idCardList));
		// 写入头信息
		List<HeadMsg> head_list = new ArrayList<>();
		head_list.add(headmsg);
		DomUtils.addAttributes(head, head_list);

		// successCount counts distinct ID card numbers, not rows. Three successful rows, two of
		// which share a number, give 2.
		map.put("successCount", idCardList.size());
		map.put("errors", errors);

		map.put("document", document);
		// count is the number of rows of both kinds, failed ones included.
		map.put("count", all);
		map.put("filename", filename);

		return map;
	}

	/**
	 * Writes one child element per duly list under the given duly element. Each key must match,
	 * spelling included, a key that getForeignDataForDuly puts, because a mismatched key just
	 * returns null. Element names differ from the keys; dulyBusinesse_list, for example, becomes
	 * business.
	 */
	private void writeForeignDataForDuly(Element duly, Map<String, Object> foreignMap) throws  IllegalAccessException{
		Element spouse = duly.addElement("spouse");
		// Spouse rows are written first, and they are the only duly list whose text
		// getForeignDataForDuly does not pass through FormatUtils.handleLineBreakForExport.
		DomUtils.addAttributes(spouse, (List<DulySpouse>) foreignMap.get("dulySpouse_list"));

		Element overdue = duly.addElement("overdue");
		DomUtils.addAttributes(overdue, (List<DulyOverdue>) foreignMap.get("dulyOverdue_list"));

		Element marriage = duly.addElement("marriage");
		DomUtils.addAttributes(marriage, (List<DulyMarriage>) foreignMap.get("dulyMarriage_list"));

		Element familyChange = duly.addElement("familyChange");
		DomUtils.addAttributes(familyChange, (List<DulyFamilyChange>) foreignMap.get("dulyFamilyChange_list"));

		Element intermarry_fs = duly.addElement("intermarry_fs");
		DomUtils.addAttributes(intermarry_fs, (List<DulyIntermarryFs>) foreignMap.get("dulyIntermarryFs_list"));

		Element intermarry_hmt = duly.addElement("intermarry_hmt");
		DomUtils.addAttributes(intermarry_hmt, (List<DulyIntermarryHmt>) foreignMap.get("dulyIntermarryHmt_list"));


		Element abroad_no = duly.addElement("abroad_no");
		DomUtils.addAttributes(abroad_no, (List<DulyAbroadNo>) foreignMap.get("dulyAbroadNo_list"));

		Element abroad = duly.addElement("abroad");
		DomUtils.addAttributes(abroad, (List<DulyAbroad>) foreignMap.get("dulyAbroad_list"));

		Element passport_no = duly.addElement("passport_no");
		DomUtils.addAttributes(passport_no, (List<DulyPassportNo>) foreignMap.get("dulyPassportNo_list"));


		Element passport = duly.addElement("passport");
		DomUtils.addAttributes(passport, (List<DulyPassport>) foreignMap.get("dulyPassport_list"));
		Element emigrate = duly.addElement("emigrate");
		DomUtils.addAttributes(emigrate, (List<DulyEmigrate>) foreignMap.get("dulyEmigrate_list"));


		Element stationed_abroad = duly.addElement("stationed_abroad");
		DomUtils.addAttributes(stationed_abroad, (List<DulyStationedAbroad>) foreignMap.get("dulyStationedAbroad_list"));
		Element employ = duly.addElement("employ");
		DomUtils.addAttributes(employ, (List<DulyEmploy>) foreignMap.get("dulyEmploy_list"));

		//经商办企业
		Element business = duly.addElement("business");
		// The key keeps its "Businesse" spelling, and it must stay equal to the one put in
		// getForeignDataForDuly and the one read in insertReportInfo.
		DomUtils.addAttributes(business, (List<DulyBusiness>) foreignMap.get("dulyBusinesse_list"));

		Element work_avoid = duly.addElement("work_avoid");
		DomUtils.addAttributes(work_avoid, (List<DulyWorkAvoid>) foreignMap.get("dulyWorkAvoid_list"));
		Element serious_illness = duly.addElement("serious_illness");
		DomUtils.addAttributes(serious_illness, (List<DulySeriousIllness>) foreignMap.get("dulySeriousIllness_list"));
		//刑事行政等
		Element criminal = duly.addElement("criminal");
		DomUtils.addAttributes(criminal, (List<DulyCriminal>) foreignMap.get("dulyCriminal_list"));

		Element criminal_result = duly.addElement("criminal_result");
		DomUtils.addAttributes(criminal_result, (List<DulyCriminalResult>) foreignMap.get("dulyCriminalResult_list"));


		Element lose_trust = duly.addElement("lose_trust");
		DomUtils.addAttributes(lose_trust, (List<DulyLoseTrust>) foreignMap.get("dulyLoseTrust_list"));

		Element social_account = duly.addElement("social_account");
		DomUtils.addAttributes(social_account, (List<DulySocialAccount>) foreignMap.get("dulySocialAccount_list"));

		Element noMatter = duly.addElement("no_matter");
		DomUtils.addAttributes(noMatter, (List<DulyNoMatter>) foreignMap.get("dulyNoMatter_list"));

		Element media_interview = duly.addElement("media_interview");
		DomUtils.addAttributes(media_interview, (List<DulyMediaInterview>) foreignMap.get("dulyMediaInterview_list"));

		Element honor = duly.addElement("honor");
		DomUtils.addAttributes(honor, (List<DulyHonor>) foreignMap.get("dulyHonor_list"));

		Element invitation = duly.addElement("invitation");
		DomUtils.addAttributes(invitation, (List<DulyInvitation>) foreignMap.get("dulyInvitation_list"));

		Element instigate = duly.addElement("instigate");
		DomUtils.addAttributes(instigate, (List<DulyInstigate>) foreignMap.get("dulyInstigate_list"));

		Element firstMatter = duly.addElement("first_matter");
		DomUtils.addAttributes(firstMatter, (List<DulyFirstMatter>) foreignMap.get("dulyFirstMatter_list"));

		//亲友经商
		Element stockBusinesses = duly.addElement("stockBusinesses");
		// Like agencyBusinesses below, this element name differs both from its map key and from
		// the stockBusiness element used in report elements.
		DomUtils.addAttributes(stockBusinesses, (List<DulyStockBusiness>)foreignMap.get("dulyStockBusinesse_list"));
		//经商代为办理
		Element agencyBusinesses = duly.addElement("agencyBusinesses");
		DomUtils.addAttributes(agencyBusinesses, (List<DulyAgencyBusiness>)foreignMap.get("dulyAgencyBusinesse_list"));
	}

	/**
	 * Reads every duly child table for the basicinfoId in param and returns a new map on each
	 * call, keyed by list name. All puts come after all queries. If any query or text step throws,
	 * the catch therefore returns an empty map, not a partly filled one.
	 */
	public Map<String, Object> getForeignDataForDuly(Map<String, Object> param) {

		// A local map, unlike getForeignData's static one, so this method needs no lock and keeps
		// no rows between calls.
		Map<String, Object> foreignDataMapForDuly = new HashMap<>();

	 	// 初始化即时报告数据结构
		List<DulyAbroad> dulyAbroad_list = new ArrayList<>();
		List<DulyAbroadNo> dulyAbroadNo_list = new ArrayList<>();
		List<DulyBusiness> dulyBusinesse_list = new ArrayList<>();

		List<DulyAgencyBusiness> dulyAgencyBusinesse_list =new ArrayList<>();
		List<DulyStockBusiness> dulyStockBusinesse_list =new ArrayList<>();
		List<DulyCriminal> dulyCriminal_list = new ArrayList<>();
		List<DulyCriminalResult> dulyCriminalResult_list = new ArrayList<>();
		List<DulyEmigrate> dulyEmigrate_list = new ArrayList<>();
		List<DulyEmploy> dulyEmploy_list = new ArrayList<>();
		List<DulyFamilyChange> dulyFamilyChange_list = new ArrayList<>();
		List<DulyFirstMatter> dulyFirstMatter_list = new ArrayList<>();
		List<DulyHonor> dulyHonor_list = new ArrayList<>();
		List<DulyInstigate> dulyInstigate_list = new ArrayList<>();
		List<DulyIntermarryFs> dulyIntermarryFs_list = new ArrayList<>();
		List<DulyIntermarryHmt> dulyIntermarryHmt_list = new ArrayList<>();
		List<DulyInvitation> dulyInvitation_list = new ArrayList<>();
		List<DulyLoseTrust> dulyLoseTrust_list = new ArrayList<>();
		List<DulyMarriage> dulyMarriage_list = new ArrayList<>();
		List<DulyMediaInterview> dulyMediaInterview_list = new ArrayList<>();
		List<DulyNoMatter> dulyNoMatter_list = new ArrayList<>();
		List<DulyOverdue> dulyOverdue_list = new ArrayList<>();
		List<DulyPassport> dulyPassport_list = new ArrayList<>();
		List<DulyPassportNo> dulyPassportNo_list = new ArrayList<>();
		List<DulySeriousIllness> dulySeriousIllness_list = new ArrayList<>();
		List<DulySocialAccount> dulySocialAccount_list = new ArrayList<>();
		List<DulySpouse> dulySpouse_list = new ArrayList<>();
		List<DulyStationedAbroad> dulyStationedAbroad_list = new ArrayList<>();
		List<DulyWorkAvoid> dulyWorkAvoid_list = new ArrayList<>();

		// Each result is processed in place before the next query runs. A null list from a service
		// makes forEach throw, which also ends in the empty map.
		try {
			dulyAbroad_list = dulyAbroadService.queryAbroadForDestage(param);
			// Each row's detail is replaced by the result of FormatUtils.handleLineBreakForExport.
			// This is done the same way for every list below except spouse; overdue converts a
			// different field.
			dulyAbroad_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyAbroadNo_list = dulyAbroadService.queryAbroadNoForDestage(param);
			dulyAbroadNo_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyBusinesse_list = dulyBusinessService.queryBusinessForDestage(param);
			dulyBusinesse_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyCriminal_list = dulyCriminalService.queryCriminalForDestage(param);
			dulyCriminal_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyCriminalResult_list = dulyCriminalResultService.queryCriminalResultForDestage(param);
			dulyCriminalResult_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyEmigrate_list = dulyEmigrateService.queryEmigrateForDestage(param);
			dulyEmigrate_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyEmploy_list = dulyEmployService.queryEmployForDestage(param);
			dulyEmploy_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyFamilyChange_list = dulyFamilyChangeService.queryFamilyChangeForDestage(param);
			dulyFamilyChange_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyFirstMatter_list = dulyMatterService.queryFirstMatterForDestage(param);
			dulyFirstMatter_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyHonor_list = dulyHonorService.queryHonorForDestage(param);
			dulyHonor_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyInstigate_list = dulyInstigateService.queryInstigateForDestage(param);
			dulyInstigate_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyIntermarryFs_list = dulyIntermarryService.queryIntermarryFsForDestage(param);
			dulyIntermarryFs_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyIntermarryHmt_list = dulyIntermarryService.queryIntermarryHmtForDestage(param);
			dulyIntermarryHmt_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyInvitation_list = dulyInvitationService.queryInvitationForDestage(param);
			dulyInvitation_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyLoseTrust_list = dulyLoseTrustService.queryLoseTrustForDestage(param);
			dulyLoseTrust_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyMarriage_list = dulyMarriageService.queryMarriageForDestage(param);
			dulyMarriage_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyMediaInterview_list = dulyMediaInterviewService.queryMediaInterviewForDestage(param);
			dulyMediaInterview_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyNoMatter_list = dulyMatterService.queryNoMatterForDestage(param);
			dulyNoMatter_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyOverdue_list = dulyOverdueService.queryOverdueForDestage(param);
			// For overdue rows it is overdueReason, not detail, that goes through the same
			// conversion.
			dulyOverdue_list.forEach(e -> e.setOverdueReason(FormatUtils.handleLineBreakForExport(e.getOverdueReason())));

			dulyPassport_list = dulyPassportService.queryPassportForDestage(param);
			dulyPassport_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyPassportNo_list = dulyPassportService.queryPassportNoForDestage(param);
			dulyPassportNo_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulySeriousIllness_list = dulySeriousIllnessService.querySeriousIllnessForDestage(param);
			dulySeriousIllness_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulySocialAccount_list = dulySocialAccountService.querySocialAccountForDestage(param);
			dulySocialAccount_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			// Spouse rows are kept as returned, with no text conversion and no null removal,
			// unlike spouse_list in getForeignData.
			dulySpouse_list = dulySpouseService.querySpouseForDestage(param);

			dulyStationedAbroad_list = dulyStationedAbroadService.queryStationedAbroadForDestage(param);
			dulyStationedAbroad_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyWorkAvoid_list = dulyWorkAvoidService.queryWorkAvoidForDestage(param);
			dulyWorkAvoid_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyAgencyBusinesse_list = dulyBusinessService.queryAgencyBusinessForDestage(param);
			dulyAgencyBusinesse_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			dulyStockBusinesse_list = dulyBusinessService.queryStockBusinessForDestage(param);
			dulyStockBusinesse_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			// These key names are what writeForeignDataForDuly and the DulyBasicInfo branch of
			// insertReportInfo read, so a renamed key silently becomes an empty element there and
			// skipped rows on import.
			foreignDataMapForDuly.put("dulyAbroad_list", dulyAbroad_list);
			foreignDataMapForDuly.put("dulyAbroadNo_list", dulyAbroadNo_list);
			foreignDataMapForDuly.put("dulyBusinesse_list", dulyBusinesse_list);
			foreignDataMapForDuly.put("dulyCriminal_list", dulyCriminal_list);
			foreignDataMapForDuly.put("dulyCriminalResult_list", dulyCriminalResult_list);
			foreignDataMapForDuly.put("dulyEmigrate_list", dulyEmigrate_list);
			foreignDataMapForDuly.put("dulyEmploy_list", dulyEmploy_list);
			foreignDataMapForDuly.put("dulyFamilyChange_list", dulyFamilyChange_list);
			foreignDataMapForDuly.put("dulyFirstMatter_list", dulyFirstMatter_list);
			foreignDataMapForDuly.put("dulyHonor_list", dulyHonor_list);
			foreignDataMapForDuly.put("dulyInstigate_list", dulyInstigate_list);
			foreignDataMapForDuly.put("dulyIntermarryFs_list", dulyIntermarryFs_list);
			foreignDataMapForDuly.put("dulyIntermarryHmt_list", dulyIntermarryHmt_list);
			foreignDataMapForDuly.put("dulyInvitation_list", dulyInvitation_list);
			foreignDataMapForDuly.put("dulyLoseTrust_list", dulyLoseTrust_list);
			foreignDataMapForDuly.put("dulyMarriage_list", dulyMarriage_list);
			foreignDataMapForDuly.put("dulyMediaInterview_list", dulyMediaInterview_list);
			foreignDataMapForDuly.put("dulyNoMatter_list", dulyNoMatter_list);
			foreignDataMapForDuly.put("dulyOverdue_list", dulyOverdue_list);
			foreignDataMapForDuly.put("dulyPassport_list", dulyPassport_list);
			foreignDataMapForDuly.put("dulyPassportNo_list", dulyPassportNo_list);
			foreignDataMapForDuly.put("dulySeriousIllness_list", dulySeriousIllness_list);
			foreignDataMapForDuly.put("dulySocialAccount_list", dulySocialAccount_list);
			foreignDataMapForDuly.put("dulySpouse_list", dulySpouse_list);
			foreignDataMapForDuly.put("dulyStationedAbroad_list", dulyStationedAbroad_list);
			foreignDataMapForDuly.put("dulyWorkAvoid_list", dulyWorkAvoid_list);

			foreignDataMapForDuly.put("dulyStockBusinesse_list", dulyStockBusinesse_list);
			foreignDataMapForDuly.put("dulyAgencyBusinesse_list", dulyAgencyBusinesse_list);
		}catch (Exception e){
			// Only the stack trace is printed. The empty map returned then looks the same to
			// callers as a person with no child keys at all.
			e.printStackTrace();
		}
		return foreignDataMapForDuly;
	}

	/**
	 * Adds one child element per list under the report, in a fixed order, reading each list by the
	 * key getForeignData used. A missing key yields null, which goes to DomUtils.addAttributes
	 * unchanged.
	 */
	public void writeForeignData(Element report, Map<String, Object> foreignMap) throws IllegalArgumentException, IllegalAccessException{
		// 配偶子女/婚恋信息
		Element marriage = report.addElement("marriage");
		// Element names use camel case (passportNo, abroadNo, stationed), while the keys keep the
		// underscore names from getForeignData.
		DomUtils.addAttributes(marriage, (List<IMarriageDto>) foreignMap.get("marriage_list"));
		Element spouse = report.addElement("spouse");
		DomUtils.addAttributes(spouse, (List<ISpouseDto>) foreignMap.get("spouse_list"));

		// 证件
		Element passportNo = report.addElement("passportNo");
		DomUtils.addAttributes(passportNo, (List<IPasspornoDto>) foreignMap.get("passport_no_list"));
		Element passport = report.addElement("passport");
		DomUtils.addAttributes(passport, (List<IPassportDto>) foreignMap.get("passport_list"));
		Element abroad = report.addElement("abroad");
		DomUtils.addAttributes(abroad, (List<IAbroadDto>) foreignMap.get("abroad_list"));
		Element abroadNo = report.addElement("abroadNo");
		DomUtils.addAttributes(abroadNo, (List<IAbroadNoDto>) foreignMap.get("abroad_no_list"));

		// 婚姻调整-配偶子女
		Element intermarryFs = report.addElement("intermarryFs");
		DomUtils.addAttributes(intermarryFs, (List<IIntermarryFsDto>) foreignMap.get("intermarry_fs_list"));
		Element intermarryHmt = report.addElement("intermarryHmt");
		DomUtils.addAttributes(intermarryHmt, (List<IIntermarryHmtDto>) foreignMap.get("intermarry_hmt_list"));

		// 国（境）外因私随团前往旅行、探亲-配偶子女
		Element emigrate = report.addElement("emigrate");
		DomUtils.addAttributes(emigrate, (List<IEmigrateDto>) foreignMap.get("emigrate_list"));

		// 驻外人员-配偶子女
		Element stationed = report.addElement("stationed");
		DomUtils.addAttributes(stationed, (List<IStationedAbroadDto>) foreignMap.get("stationed_abroad_list"));

		// 兼职、任职
		Element employ = report.addElement("employ");
		DomUtils.addAttributes(employ, (List<IEmployDto>) foreignMap.get("employ_list"));

		// 应记录的有关明细事项
		// 刑事等处罚
		Element criminal = report.addElement("criminal");
		DomUtils.addAttributes(criminal, (List<ICriminalDto>) foreignMap.get("criminal_list"));

		// 工资
		Element salary = report.addElement("salary");
		DomUtils.addAttributes(salary, (List<ISalaryDto>) foreignMap.get("salary_list"));

		// 个人所得
		Element income = report.addElement("income");
		DomUtils.addAttributes(income, (List<IIncomeDto>) foreignMap.get("income_list"));

		// 房屋
		Element house = report.addElement("house");
		DomUtils.addAttributes(house, (List<IHouseDto>) foreignMap.get("house_list"));

		// 股票
		Element stock = report.addElement("stock");
		DomUtils.addAttributes(stock, (List<IStockDto>) foreignMap.get("stock_list"));

		// 股票备注
		Element stockRemark = report.addElement("stockRemark");
		DomUtils.addAttributes(stockRemark, (List<IStockRemarkDto>) foreignMap.get("stockRemark_list"));

		// 基金
		Element fund = report.addElement("fund");
		DomUtils.addAttributes(fund, (List<IFundDto>) foreignMap.get("fund_list"));

		// 保险
		Element insurance = report.addElement("insurance");
		DomUtils.addAttributes(insurance, (List<IInsuranceDto>) foreignMap.get("insurance_list"));

		// 经商办企业
		Element business = report.addElement("business");
		DomUtils.addAttributes(business, (List<IBusinessDto>) foreignMap.get("business_list"));

		// 经商代为办理
		Element agencyBusiness = report.addElement("agencyBusiness");
		DomUtils.addAttributes(agencyBusiness, (List<IAgencyBusinessPojo>) foreignMap.get("agency_business_list"));

		// 亲友经商
		Element stockBusiness = report.addElement("stockBusiness");
		DomUtils.addAttributes(stockBusiness, (List<IStockBusinessPojo>) foreignMap.get("stock_business_list"));

		// 海外存款
		Element deposit = report.addElement("deposit");
		DomUtils.addAttributes(deposit, (List<IOverseasDepositDto>) foreignMap.get("deposit_list"));

		// 海外投资
		Element invest = report.addElement("invest");
		DomUtils.addAttributes(invest, (List<IOverseasInvestDto>) foreignMap.get("invest_list"));

		// 其他事项与特别说明事项分别写为不同的节点
		Element matters = report.addElement("matters");
		// getForeignData already escaped these newlines in the same DTO objects, so this pass
		// finds none. "a\nb" became a, backslash, n, b there, and replace("\n", "\\n") leaves that
		// unchanged here.
		List<IOtherMattersDto> iOtherMattersDtoList = (List<IOtherMattersDto>) foreignMap.get("matters_list");
		// The null and size check guards only the loop. A null list is still handed to
		// DomUtils.addAttributes below.
		if (iOtherMattersDtoList != null && iOtherMattersDtoList.size() > 0) {
			for (IOtherMattersDto iOtherMattersDto : iOtherMattersDtoList) {
				String matter = iOtherMattersDto.getOtherMatters();
				if (StringUtils.isNotBlank(matter)) {
					// Blank values skip the replace but are still written back through the setter,
					// unchanged.
					matter = matter.replace("\n", "\\n");
				}
				iOtherMattersDto.setOtherMatters(matter);
			}
		}
		DomUtils.addAttributes(matters, iOtherMattersDtoList);

		// 特别说明事项
		Element abroadMatters = report.addElement("abroadMatters");
		// Handled the same way as the other matters. The list is empty whenever getForeignData
		// found no abroad-matters table.
		List<IAbroadMattersPojo> abroadMattersDtoList = (List<IAbroadMattersPojo>) foreignMap.get("abroadMatters_list");
		if (abroadMattersDtoList != null && abroadMattersDtoList.size() > 0) {
			for (IAbroadMattersPojo dto : abroadMattersDtoList) {
				String matter = dto.getAbroadMatters();
				if (StringUtils.isNotBlank(matter)) {
					matter = matter.replace("\n", "\\n");
				}
				dto.setAbroadMatters(matter);
			}
		}
		DomUtils.addAttributes(abroadMatters, abroadMattersDtoList);

		// 残疾情况
		Element deformity = report.addElement("deformity");
		DomUtils.addAttributes(deformity, (List<IDeformityDto>) foreignMap.get("deformity_list"));
		Element incomplete = report.addElement("incomplete");
		DomUtils.addAttributes(incomplete, (List<IIncompleteDto>) foreignMap.get("incomplete_list"));

		// 工作单位
		Element workUnit = report.addElement("workUnit");
		DomUtils.addAttributes(workUnit, (List<IUnitDto>) foreignMap.get("workUnit_list"));

		// 身体状况
		Element bodyStatus = report.addElement("bodyStatus");
		DomUtils.addAttributes(bodyStatus, (List<IBodyStatusDto>) foreignMap.get("body_status_list"));

		//国(境)外表彰奖励记录
		Element foreignHonor = report.addElement("foreignHonor");
		DomUtils.addAttributes(foreignHonor,(List<IForeignHonorDto>)foreignMap.get("foreign_honor_list"));

		//出版（译）著作
		Element foreignPublication = report.addElement("foreignPublication");
		DomUtils.addAttributes(foreignPublication,(List<IForeignPublicationDto>)foreignMap.get("foreign_publication_list"));

		//境外房产
		Element overseasHouse = report.addElement("overseasHouse");
		DomUtils.addAttributes(overseasHouse,(List<IOverseasHouseDto>)foreignMap.get("overseas_house_list"));

		//境外股票
		Element overseasStock = report.addElement("overseasStock");
		DomUtils.addAttributes(overseasStock,(List<IOverseasStockDto>)foreignMap.get("overseas_stock_list"));

		//境外基金
		Element overseasFund = report.addElement("overseasFund");
		DomUtils.addAttributes(overseasFund,(List<IOverseasFundDto>)foreignMap.get("overseas_fund_list"));

		//境外保险
		Element overseasInsurance = report.addElement("overseasInsurance");
		DomUtils.addAttributes(overseasInsurance,(List<IOverseasInsuranceDto>)foreignMap.get("overseas_insurance_list"));

		//备注
		Element matterRemark = report.addElement("matterRemark");
		// This is the last element of each report; nothing is added after it.
		DomUtils.addAttributes(matterRemark,(List<IMatterRemarkDto>)foreignMap.get("matter_remark_list"));
	}

	/**
	 * 根据基础信息ID获取各附表数据
	 *
	 * @param param
	 */
	public synchronized Map<String, Object> getForeignData(Map<String, Object> param) {
		// Emptied first so that no key from the previous person survives. If a query below throws,
		// the map stays empty and the copy returned is empty too.
		foreignDataMap.clear();
		try {
			// Each result replaces the static field and is then put into the map, so the field and
			// the map share one list object until the next call.
			marriage_list = iMarriageService.getMarriageData(param);

			spouse_list = iSpouseService.getSpouseData(param);
			// Removes every null element, not only the first, because removeAll is given a
			// collection that holds null.
			spouse_list.removeAll(Collections.singleton(null));

			passport_list = iPassporService.getPassportData(param);
			passport_no_list = IPassportNoService.getPassportNoData(param);
			abroad_list = iAbroadService.getAbroadData(param);
			abroad_no_list = iAboradNoService.getAbroadNoData(param);

			intermarry_fs_list = iIntermarryFsService.getIntermarryFsData(param);
			intermarry_hmt_list = iIntermarryHmtService.getIntermarryHmtData(param);

			emigrate_list = iEmigrateService.getEmigrateData(param);

			stationed_abroad_list = iStationedAbroadService.getStationedAbroadData(param);

			employ_list = iEmployService.getEmployData(param);

			criminal_list = iCriminalService.getCriminalData(param);
			salary_list = iSalaryService.getSalaryData(param);
			income_list = iIncomeService.getIncomeData(param);

			house_list = iHouseService.getHouseData(param);
			stock_list = iStockService.getStockData(param);

			stockRemark_list = iStockRemarkService.getStockRemarkData(param);

			fund_list = iFundService.getFundData(param);
			insurance_list = iInsuranceService.getInsuranceData(param);
			business_list = iBusinessService.getBusinessData(param);
			// 经商办企业备注 替换其中的换行符
			business_list.forEach(e -> e.setRemark(FormatUtils.handleLineBreakForExport(e.getRemark())));
			agency_business_list = iBusinessService.getAgencyBusinessData(param);
			agency_business_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			stock_business_list = iBusinessService.getStockBusinessData(param);
			stock_business_list.forEach(e -> e.setDetail(FormatUtils.handleLineBreakForExport(e.getDetail())));

			deposit_list = iOverseasDepositService.getDepositData(param);
			invest_list = iOverseasInvestService.getInvestData(param);

			// 其他事项中的换行符需要转义
			matters_list = Lists.newArrayList();
			// The service rows are copied one by one into the new matters_list. Non-blank text has
			// its newlines escaped first, so "x\ny" becomes x, backslash, n, y.
			List<IOtherMattersDto> iOtherMattersDtoList = iOtherMattersService.getMattersData(param);
			for (IOtherMattersDto matters : iOtherMattersDtoList) {
				String otherMatters = matters.getOtherMatters();
				if (StringUtils.isNotBlank(otherMatters)) {
					otherMatters = otherMatters.replace("\n", "\\n");
					matters.setOtherMatters(otherMatters);
				}
				// Blank entries are kept in the list with their text untouched.
				matters_list.add(matters);
			}

			// 特别说明事项中的换行符需要转义
			abroadMatters_list = Lists.newArrayList();
			// When this is false, no read is attempted and abroadMatters_list stays the empty list
			// created just above.
			boolean existTable = abroadMattersService.existTable();
			if (existTable) {
				List<IAbroadMattersPojo> abroadMattersDtoList = abroadMattersService.getMattersData(param);
				for (IAbroadMattersPojo matters : abroadMattersDtoList) {
					String otherMatters = matters.getAbroadMatters();
					if (StringUtils.isNotBlank(otherMatters)) {
						otherMatters = otherMatters.replace("\n", "\\n");
						matters.setAbroadMatters(otherMatters);
					}
					abroadMatters_list.add(matters);
				}
			}

			deformity_list = iDeformityService.getDeformityData(param);

			incomplete_list = iIncompleteService.getIncompleteData(param);

			// Reads work units by the workUnitId in param; createDocumentByIdCard sets it for each
			// person just before calling this method.
			workUnit_list = iUnitService.getUnitListByWorkUnitId(param);

			body_status_list = iBodyStatusService.getBodyStatusData(param);

			foreign_honor_list = iForeignHonorService.getForeignHonorData(param);

			foreign_publication_list=iForeignPublicationService.getForeignPublicationData(param);

			overseas_house_list=iOverseasHouseService.getHouseData(param);

			overseas_stock_list=iOverseasStockService.getStockData(param);

			overseas_fund_list=iOverseasFundService.getFundData(param);

			overseas_insurance_list=iOverseasInsuranceService.getInsuranceData(param);

			matter_remark_list=iMatterRemarkService.getMattersData(param);

			// writeForeignData reads these same key names on export, and insertReportInfo reads
			// them again on import.
			foreignDataMap.put("marriage_list", marriage_list);
			foreignDataMap.put("spouse_list", spouse_list);
			foreignDataMap.put("passport_list", passport_list);
			foreignDataMap.put("abroad_list", abroad_list);
			foreignDataMap.put("passport_no_list", passport_no_list);
			foreignDataMap.put("abroad_no_list", abroad_no_list);
			foreignDataMap.put("intermarry_fs_list", intermarry_fs_list);
			foreignDataMap.put("intermarry_hmt_list", intermarry_hmt_list);
			foreignDataMap.put("emigrate_list", emigrate_list);
			foreignDataMap.put("stationed_abroad_list", stationed_abroad_list);
			foreignDataMap.put("employ_list", employ_list);
			foreignDataMap.put("criminal_list", criminal_list);
			foreignDataMap.put("salary_list", salary_list);
			foreignDataMap.put("income_list", income_list);
			foreignDataMap.put("house_list", house_list);
			foreignDataMap.put("stock_list", stock_list);
			foreignDataMap.put("stockRemark_list", stockRemark_list);
			foreignDataMap.put("fund_list", fund_list);
			foreignDataMap.put("insurance_list", insurance_list);
			foreignDataMap.put("business_list", business_list);
			foreignDataMap.put("agency_business_list", agency_business_list);
			foreignDataMap.put("stock_business_list", stock_business_list);
			foreignDataMap.put("deposit_list", deposit_list);
			foreignDataMap.put("invest_list", invest_list);
			foreignDataMap.put("matters_list", matters_list);
			foreignDataMap.put("abroadMatters_list", abroadMatters_list);
			foreignDataMap.put("deformity_list", deformity_list);
			foreignDataMap.put("incomplete_list", incomplete_list);
			foreignDataMap.put("workUnit_list", workUnit_list);
			foreignDataMap.put("body_status_list", body_status_list);
			foreignDataMap.put("foreign_honor_list", foreign_honor_list);
			foreignDataMap.put("foreign_publication_list", foreign_publication_list);
			foreignDataMap.put("overseas_house_list", overseas_house_list);
			foreignDataMap.put("overseas_stock_list", overseas_stock_list);
			foreignDataMap.put("overseas_fund_list", overseas_fund_list);
			foreignDataMap.put("overseas_insurance_list", overseas_insurance_list);
			foreignDataMap.put("matter_remark_list", matter_remark_list);

		} catch (Exception e) {
			// Failures are only printed; the method still returns a map, which may be empty.
			e.printStackTrace();
		}

		// A copy, so a later call does not change the map this caller writes.
		return new HashMap<>(foreignDataMap);
	}

	/**
	 * 导入个人数据
	 *
	 * @param foreignData
	 * @param idMap
	 */
	public Boolean insertReportInfo(Map<String, Object> foreignData, Map<String, String> idMap) {
		// Starts as true and turns false only in the catch at the end.
		Boolean result = true;
		// A missing basicInfo becomes an empty list, which matches neither branch below. Nothing
		// is inserted, and the method returns true.
		Object info = foreignData.get("basicInfo") == null ? new ArrayList<>() : foreignData.get("basicInfo");
		try {
			// The runtime class of basicInfo picks the branch: a BasicInfoExport rebuilds the
			// regular tables, and a DulyBasicInfo rebuilds the duly tables.
			if (info instanceof BasicInfoExport) {
				BasicInfoExport basicInfo = (BasicInfoExport) info;
				// idMap maps each old basic-info id to its new one. An id missing from idMap gives
				// null, and the row and all its children are then stored with that null id.
				String newId = idMap.get(basicInfo.getId());
				basicInfo.setId(newId);
				// copyId is rewritten only when it is non-blank and idMap knows it; otherwise the
				// old value is kept.
				if (StringUtils.isNotBlank(basicInfo.getCopyId()) && idMap.get(basicInfo.getCopyId()) != null) {
					basicInfo.setCopyId(idMap.get(basicInfo.getCopyId()));
				}
				// The parent row is inserted before any child, and every child below takes newId
				// as its basicinfoId.
				iBasicinfoService.addBasicInfoExport(basicInfo);
				List<ISpouseDto> spouseList = foreignData.get("spouse_list") == null ? new ArrayList<>()
						: (List<ISpouseDto>) foreignData.get("spouse_list");
				// Maps this person's old spouse ids to new ones. Every child that refers to a
				// spouse is rewritten through it, and an id not in the map becomes null.
				Map<String, String> spouseMap = new HashMap<>();
				// A spouse reference of "11" maps to itself, so that value is carried over
				// unchanged instead of becoming null.
				spouseMap.put("11", "11");
				// First pass: every spouse gets a new GUID before any is inserted, so a mateId
				// that points at a later spouse still resolves. With s1 (mate s2) and s2, both
				// s1→G1 and s2→G2 exist before s1 is rewritten, so its mateId becomes G2.
				spouseList.stream().forEachOrdered(e -> spouseMap.put(e.getId(), GuidUtil.get()));
				// The second pass rewrites the DTOs in place, so the caller's lists hold the new
				// ids afterwards.
				spouseList.stream().forEachOrdered(e -> {
					e.setBasicinfoId(newId);
					e.setId(spouseMap.get(e.getId()));
					e.setMateId(spouseMap.get(e.getMateId()));
					ISpousePojo pojo = new ISpousePojo();
					// hutool's BeanUtil.copyProperties copies the matching properties from the DTO
					// into the pojo that is inserted.
					BeanUtil.copyProperties(e, pojo);
					iSpouseService.insert(pojo);
				});

				List<IMarriageDto> marriageList = foreignData.get("marriage_list") == null ? new ArrayList<>()
						: (List<IMarriageDto>) foreignData.get("marriage_list");
				// Marriage rows carry no spouse reference here. Each one gets only a new GUID and
				// the new parent id.
				marriageList.stream().forEach(e -> {
					// A new GUID for every row, so imported rows never keep the ids they had when
					// they were exported.
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IMarriagePojo pojo = new IMarriagePojo();
					BeanUtil.copyProperties(e, pojo);
					iMarriageService.insert(pojo);
				});
				List<IPasspornoDto> passport_noList = foreignData.get("passport_no_list") == null ? new ArrayList<>()
						: (List<IPasspornoDto>) foreignData.get("passport_no_list");
				passport_noList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IPasspornoPojo pojo = new IPasspornoPojo();
					BeanUtil.copyProperties(e, pojo);
					IPassportNoService.insert(pojo);
				});
				List<IAbroadNoDto> abroad_noList = foreignData.get("abroad_no_list") == null ? new ArrayList<>()
						: (List<IAbroadNoDto>) foreignData.get("abroad_no_list");
				abroad_noList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IAbroadNoPojo pojo = new IAbroadNoPojo();
					BeanUtil.copyProperties(e, pojo);
					iAboradNoService.insert(pojo);
				});
				List<IPassportDto> passportList = foreignData.get("passport_list") == null ? new ArrayList<>()
						: (List<IPassportDto>) foreignData.get("passport_list");
				passportList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IPassportPojo pojo = new IPassportPojo();
					BeanUtil.copyProperties(e, pojo);
					iPassporService.insert(pojo);
				});
				List<IAbroadDto> abroadList = foreignData.get("abroad_list") == null ? new ArrayList<>()
						: (List<IAbroadDto>) foreignData.get("abroad_list");
				abroadList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IAbroadPojo pojo = new IAbroadPojo();
					BeanUtil.copyProperties(e, pojo);
					iAbroadService.insert(pojo);
				});
				List<IIntermarryFsDto> intermarry_fsList = foreignData.get("intermarry_fs_list") == null
						? new ArrayList<>()
						: (List<IIntermarryFsDto>) foreignData.get("intermarry_fs_list");
				intermarry_fsList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					// The single spouse id is looked up in spouseMap, and an id not in the map is
					// stored as null.
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IIntermarryFsPojo pojo = new IIntermarryFsPojo();
					BeanUtil.copyProperties(e, pojo);
					iIntermarryFsService.insert(pojo);
				});
				List<IIntermarryHmtDto> intermarry_hmtList = foreignData.get("intermarry_hmt_list") == null
						? new ArrayList<>()
						: (List<IIntermarryHmtDto>) foreignData.get("intermarry_hmt_list");
				intermarry_hmtList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IIntermarryHmtPojo pojo = new IIntermarryHmtPojo();
					BeanUtil.copyProperties(e, pojo);
					iIntermarryHmtService.insert(pojo);
				});
				List<IEmigrateDto> emigrateList = foreignData.get("emigrate_list") == null ? new ArrayList<>()
						: (List<IEmigrateDto>) foreignData.get("emigrate_list");
				emigrateList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IEmigratePojo pojo = new IEmigratePojo();
					BeanUtil.copyProperties(e, pojo);
					iEmigrateService.insert(pojo);
				});
				List<IStationedAbroadDto> stationed_abroadList = foreignData.get("stationed_abroad_list") == null
						? new ArrayList<>()
						: (List<IStationedAbroadDto>) foreignData.get("stationed_abroad_list");
				stationed_abroadList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IStationedAbroadPojo pojo = new IStationedAbroadPojo();
					BeanUtil.copyProperties(e, pojo);
					iStationedAbroadService.insert(pojo);
				});
				List<IEmployDto> employList = foreignData.get("employ_list") == null ? new ArrayList<>()
						: (List<IEmployDto>) foreignData.get("employ_list");
				employList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IEmployPojo pojo = new IEmployPojo();
					BeanUtil.copyProperties(e, pojo);
					iEmployService.insert(pojo);
				});
				List<ICriminalDto> criminalList = foreignData.get("criminal_list") == null ? new ArrayList<>()
						: (List<ICriminalDto>) foreignData.get("criminal_list");
				criminalList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					ICriminalPojo pojo = new ICriminalPojo();
					BeanUtil.copyProperties(e, pojo);
					iCriminalService.insert(pojo);
				});
				List<ISalaryDto> salaryList = foreignData.get("salary_list") == null ? new ArrayList<>()
						: (List<ISalaryDto>) foreignData.get("salary_list");
				// Salary and income rows take no spouse mapping, only new ids.
				salaryList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					ISalaryPojo pojo = new ISalaryPojo();
					BeanUtil.copyProperties(e, pojo);
					iSalaryService.insert(pojo);
				});
				List<IIncomeDto> incomeList = foreignData.get("income_list") == null ? new ArrayList<>()
						: (List<IIncomeDto>) foreignData.get("income_list");
				incomeList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IIncomePojo pojo = new IIncomePojo();
					BeanUtil.copyProperties(e, pojo);
					iIncomeService.insert(pojo);
				});
				// 房屋可关联多个配偶子女,逗号分隔的ID逐个替换
				List<IHouseDto> houseList = foreignData.get("house_list") == null ? new ArrayList<>()
						: (List<IHouseDto>) foreignData.get("house_list");
				houseList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					// Several spouse ids separated by commas are mapped one by one. With a→X
					// and b→Y, "a,b" becomes "X,Y". A single id is mapped the same way, and ids
					// not in this import are dropped.
					String spouseId = e.getSpouseId();
					if (spouseId != null) {
						spouseId = remapSpouseIds(spouseId, spouseMap);
					}
					e.setSpouseId(spouseId);
					IHousePojo pojo = new IHousePojo();
					BeanUtil.copyProperties(e, pojo);
					iHouseService.insert(pojo);
				});
				List<IStockDto> stockList = foreignData.get("stock_list") == null ? new ArrayList<>()
						: (List<IStockDto>) foreignData.get("stock_list");
				stockList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					// Stocks take a single spouse id through spouseMap.get, not the
					// comma-separated form used for houses.
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IStockPojo pojo = new IStockPojo();
					BeanUtil.copyProperties(e, pojo);
					iStockService.insert(pojo);
				});
				List<IFundDto> fundList = foreignData.get("fund_list") == null ? new ArrayList<>()
						: (List<IFundDto>) foreignData.get("fund_list");
				fundList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IFundPojo pojo = new IFundPojo();
					BeanUtil.copyProperties(e, pojo);
					iFundService.insert(pojo);
				});
				List<IInsuranceDto> insuranceList = foreignData.get("insurance_list") == null ? new ArrayList<>()
						: (List<IInsuranceDto>) foreignData.get("insurance_list");
				insuranceList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IInsurancePojo pojo = new IInsurancePojo();
					BeanUtil.copyProperties(e, pojo);
					iInsuranceService.insert(pojo);
				});
				List<IBusinessDto> businessList = foreignData.get("business_list") == null ? new ArrayList<>()
						: (List<IBusinessDto>) foreignData.get("business_list");
				businessList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IBusinessPojo pojo = new IBusinessPojo();
					BeanUtil.copyProperties(e, pojo);
					iBusinessService.insert(pojo);
				});
				List<IAgencyBusinessPojo> agency_businessList = foreignData.get("agency_business_list") == null
						? new ArrayList<>()
						: (List<IAgencyBusinessPojo>) foreignData.get("agency_business_list");
				agency_businessList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IAgencyBusinessPojo pojo3 = new IAgencyBusinessPojo();
					BeanUtil.copyProperties(e, pojo3);
					// Agency and stock business rows go through insertAgencyBusiness and
					// insertStockBusiness on the same business service, not through insert.
					iBusinessService.insertAgencyBusiness(pojo3);
				});
				List<IStockBusinessPojo> stock_businessList = foreignData.get("stock_business_list") == null
						? new ArrayList<>()
						: (List<IStockBusinessPojo>) foreignData.get("stock_business_list");
				stock_businessList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IStockBusinessPojo pojo3 = new IStockBusinessPojo();
					BeanUtil.copyProperties(e, pojo3);
					iBusinessService.insertStockBusiness(pojo3);
				});
				List<IOverseasDepositDto> depositList = foreignData.get("deposit_list") == null ? new ArrayList<>()
						: (List<IOverseasDepositDto>) foreignData.get("deposit_list");
				depositList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IOverseasDepositPojo pojo = new IOverseasDepositPojo();
					BeanUtil.copyProperties(e, pojo);
					iOverseasDepositService.insert(pojo);
				});
				List<IOverseasInvestDto> investList = foreignData.get("invest_list") == null ? new ArrayList<>()
						: (List<IOverseasInvestDto>) foreignData.get("invest_list");
				investList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IOverseasInvestPojo pojo = new IOverseasInvestPojo();
					BeanUtil.copyProperties(e, pojo);
					iOverseasInvestService.insert(pojo);
				});
				// Matters text is inserted as it arrives. Any backslash-n written at export time
				// is stored by this method as those two characters.
				List<IOtherMattersDto> mattersList = foreignData.get("matters_list") == null ? new ArrayList<>()
						: (List<IOtherMattersDto>) foreignData.get("matters_list");
				mattersList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IOtherMattersPojo pojo = new IOtherMattersPojo();
					BeanUtil.copyProperties(e, pojo);
					iOtherMattersService.insert(pojo);
				});
				List<IAbroadMattersPojo> abroadMattersList = foreignData.get("abroadMatters_list") == null
						? new ArrayList<>()
						: (List<IAbroadMattersPojo>) foreignData.get("abroadMatters_list");
				abroadMattersList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IAbroadMattersPojo pojo2 = new IAbroadMattersPojo();
					BeanUtil.copyProperties(e, pojo2);
					abroadMattersService.insert(pojo2);
				});
				List<IDeformityDto> deformityList = foreignData.get("deformity_list") == null ? new ArrayList<>()
						: (List<IDeformityDto>) foreignData.get("deformity_list");
				deformityList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IDeformityPojo pojo = new IDeformityPojo();
					BeanUtil.copyProperties(e, pojo);
					iDeformityService.insert(pojo);
				});
				List<IStockRemarkDto> stockRemarkList = foreignData.get("stockRemark_list") == null ? new ArrayList<>()
						: (List<IStockRemarkDto>) foreignData.get("stockRemark_list");
				stockRemarkList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IStockRemarkPojo pojo = new IStockRemarkPojo();
					BeanUtil.copyProperties(e, pojo);
					iStockRemarkService.insert(pojo);
				});
				List<IIncompleteDto> incompleteList = foreignData.get("incomplete_list") == null ? new ArrayList<>()
						: (List<IIncompleteDto>) foreignData.get("incomplete_list");
				incompleteList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IIncompletePojo pojo = new IIncompletePojo();
					BeanUtil.copyProperties(e, pojo);
					iIncompleteService.insert(pojo);
				});
				List<IBodyStatusDto> body_statusList = foreignData.get("body_status_list") == null ? new ArrayList<>()
						: (List<IBodyStatusDto>) foreignData.get("body_status_list");
				body_statusList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IBodyStatusPojo pojo = new IBodyStatusPojo();
					BeanUtil.copyProperties(e, pojo);
					iBodyStatusService.insert(pojo);
				});
				List<IForeignHonorDto> foreign_honorList = foreignData.get("foreign_honor_list") == null ? new ArrayList<>()
						: (List<IForeignHonorDto>) foreignData.get("foreign_honor_list");
				foreign_honorList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IForeignHonorPojo pojo = new IForeignHonorPojo();
					BeanUtil.copyProperties(e, pojo);
					iForeignHonorService.insert(pojo);
				});

				List<IForeignPublicationDto> foreign_publicationList = foreignData.get("foreign_publication_list") == null ? new ArrayList<>()
						: (List<IForeignPublicationDto>) foreignData.get("foreign_publication_list");
				foreign_publicationList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IForeignPublicationPojo pojo = new IForeignPublicationPojo();
					BeanUtil.copyProperties(e, pojo);
					iForeignPublicationService.insert(pojo);
				});

				List<IOverseasHouseDto> overseas_houseList = foreignData.get("overseas_house_list") == null?new ArrayList<>()
						:(List<IOverseasHouseDto>) foreignData.get("overseas_house_list");
				overseas_houseList.stream().forEach((e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					// Same comma-separated spouse handling as for houses, including a single id.
					String spouseId = e.getSpouseId();
					if(spouseId != null){
						spouseId = remapSpouseIds(spouseId, spouseMap);
					}
					e.setSpouseId(spouseId);
					IOverseasHousePojo pojo = new IOverseasHousePojo();
					BeanUtil.copyProperties(e,pojo);
					iOverseasHouseService.insert(pojo);
				}));

				List<IOverseasStockDto> overseas_stockList = foreignData.get("overseas_stock_list") == null?new ArrayList<>()
						:(List<IOverseasStockDto>) foreignData.get("overseas_stock_list");
				overseas_stockList.stream().forEach((e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					// Overseas stocks, funds and insurance use the single-id lookup, while
					// overseas houses above go through remapSpouseIds.
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IOverseasStockPojo pojo = new IOverseasStockPojo();
					BeanUtil.copyProperties(e,pojo);
					iOverseasStockService.insert(pojo);
				}));

				List<IOverseasFundDto> overseas_fundList = foreignData.get("overseas_fund_list") == null?new ArrayList<>()
						:(List<IOverseasFundDto>) foreignData.get("overseas_fund_list");
				overseas_fundList.stream().forEach((e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IOverseasFundPojo pojo = new IOverseasFundPojo();
					BeanUtil.copyProperties(e,pojo);
					iOverseasFundService.insert(pojo);
				}));


				List<IOverseasInsuranceDto> overseas_insuranceList = foreignData.get("overseas_insurance_list") == null?new ArrayList<>()
						:(List<IOverseasInsuranceDto>) foreignData.get("overseas_insurance_list");
				overseas_insuranceList.stream().forEach((e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					IOverseasInsurancePojo pojo = new IOverseasInsurancePojo();
					BeanUtil.copyProperties(e,pojo);
					iOverseasInsuranceService.insert(pojo);
				}));

				List<IMatterRemarkDto> matter_remarkList = foreignData.get("matter_remark_list") == null?new ArrayList<>()
						:(List<IMatterRemarkDto>) foreignData.get("matter_remark_list");
				matter_remarkList.stream().forEach((e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					IMatterRemarkPojo pojo = new IMatterRemarkPojo();
					BeanUtil.copyProperties(e,pojo);
					iMatterRemarkService.insert(pojo);
				}));

			}
			// 即时报告导入
			else if (info instanceof DulyBasicInfo){
				// Mirrors the branch above, but the DulyBasicInfo and its child objects are passed
				// to the services directly, with no pojo copy.
				DulyBasicInfo dulyBasicInfo = (DulyBasicInfo) info;
				String newId = idMap.get(dulyBasicInfo.getId());
				dulyBasicInfo.setId(newId);
				if (StringUtils.isNotBlank(dulyBasicInfo.getCopyId()) && idMap.get(dulyBasicInfo.getCopyId()) != null) {
					dulyBasicInfo.setCopyId(idMap.get(dulyBasicInfo.getCopyId()));
				}
				// Inserted before its children, which then take newId as basicinfoId.
				dulyBasicInfoService.insert(dulyBasicInfo);
				List<DulySpouse> dulySpouseList = foreignData.get("dulySpouse_list") == null ? new ArrayList<>()
						: (List<DulySpouse>) foreignData.get("dulySpouse_list");
				// Built the same way as in the branch above, with the "11" entry and two passes
				// over the spouse list.
				Map<String, String> spouseMap = new HashMap<>();
				spouseMap.put("11", "11");
				dulySpouseList.stream().forEachOrdered(e -> spouseMap.put(e.getId(), GuidUtil.get()));
				dulySpouseList.stream().forEachOrdered(e -> {
					e.setBasicinfoId(newId);
					e.setId(spouseMap.get(e.getId()));
					e.setMateId(spouseMap.get(e.getMateId()));
					dulySpouseService.insert(e);
				});

				List<DulyAbroad> dulyAbroadList = foreignData.get("dulyAbroad_list") == null ? new ArrayList<>()
						: (List<DulyAbroad>) foreignData.get("dulyAbroad_list");
				dulyAbroadList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					// Abroad and abroad-no rows here carry no spouse mapping.
					dulyAbroadService.insertAbroad(e);
				});
				List<DulyAbroadNo> dulyAbroadNoList = foreignData.get("dulyAbroadNo_list") == null ? new ArrayList<>()
						: (List<DulyAbroadNo>) foreignData.get("dulyAbroadNo_list");
				dulyAbroadNoList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					dulyAbroadService.insertAbroadNo(e);
				});
				List<DulyBusiness> dulyBusinesseList = foreignData.get("dulyBusinesse_list") == null ? new ArrayList<>()
						: (List<DulyBusiness>) foreignData.get("dulyBusinesse_list");
				dulyBusinesseList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					// Business, agency business and stock business rows all pass their spouse id
					// through spouseMap.
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyBusinessService.insertBusiness(e);
				});

				List<DulyAgencyBusiness> dulyAgencyBusinesseList = foreignData.get("dulyAgencyBusinesse_list")
						== null ? new ArrayList<>() : (List<DulyAgencyBusiness>) foreignData.get("dulyAgencyBusinesse_list");
				dulyAgencyBusinesseList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyBusinessService.insertAgencyBusiness(e);
				});

				List<DulyStockBusiness> dulyStockBusinesseList = foreignData.get("dulyStockBusinesse_list")
						== null ? new ArrayList<>() : (List<DulyStockBusiness>) foreignData.get("dulyStockBusinesse_list");
				dulyStockBusinesseList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyBusinessService.insertStockBusiness(e);
				});


				List<DulyCriminal> dulyCriminalList = foreignData.get("dulyCriminal_list") == null ? new ArrayList<>()
						: (List<DulyCriminal>) foreignData.get("dulyCriminal_list");
				dulyCriminalList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyCriminalService.insert(e);
				});
				List<DulyCriminalResult> dulyCriminalResultList = foreignData.get("dulyCriminalResult_list") == null ? new ArrayList<>()
						: (List<DulyCriminalResult>) foreignData.get("dulyCriminalResult_list");
				dulyCriminalResultList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					// Criminal result rows have no spouse reference and only get new ids.
					dulyCriminalResultService.insert(e);
				});
				List<DulyEmigrate> dulyEmigrateList = foreignData.get("dulyEmigrate_list") == null ? new ArrayList<>()
						: (List<DulyEmigrate>) foreignData.get("dulyEmigrate_list");
				dulyEmigrateList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyEmigrateService.insert(e);
				});
				List<DulyEmploy> dulyEmployList = foreignData.get("dulyEmploy_list") == null ? new ArrayList<>()
						: (List<DulyEmploy>) foreignData.get("dulyEmploy_list");
				dulyEmployList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyEmployService.insert(e);
				});
				List<DulyFamilyChange> dulyFamilyChangeList = foreignData.get("dulyFamilyChange_list") == null ? new ArrayList<>()
						: (List<DulyFamilyChange>) foreignData.get("dulyFamilyChange_list");
				dulyFamilyChangeList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyFamilyChangeService.insert(e);
				});
				List<DulyFirstMatter> dulyFirstMatterList = foreignData.get("dulyFirstMatter_list") == null ? new ArrayList<>()
						: (List<DulyFirstMatter>) foreignData.get("dulyFirstMatter_list");
				dulyFirstMatterList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyMatterService.insertFirstMatter(e);
				});
				List<DulyHonor> dulyHonorList = foreignData.get("dulyHonor_list") == null ? new ArrayList<>()
						: (List<DulyHonor>) foreignData.get("dulyHonor_list");
				dulyHonorList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					dulyHonorService.insert(e);
				});
				List<DulyInstigate> dulyInstigateList = foreignData.get("dulyInstigate_list") == null ? new ArrayList<>()
						: (List<DulyInstigate>) foreignData.get("dulyInstigate_list");
				dulyInstigateList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyInstigateService.insert(e);
				});
				List<DulyIntermarryFs> dulyIntermarryFsList = foreignData.get("dulyIntermarryFs_list") == null ? new ArrayList<>()
						: (List<DulyIntermarryFs>) foreignData.get("dulyIntermarryFs_list");
				dulyIntermarryFsList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyIntermarryService.insertIntermarryFs(e);
				});
				List<DulyIntermarryHmt> dulyIntermarryHmtList = foreignData.get("dulyIntermarryHmt_list") == null ? new ArrayList<>()
						: (List<DulyIntermarryHmt>) foreignData.get("dulyIntermarryHmt_list");
				dulyIntermarryHmtList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyIntermarryService.insertIntermarryHmt(e);
				});
				List<DulyInvitation> dulyInvitationList = foreignData.get("dulyInvitation_list") == null ? new ArrayList<>()
						: (List<DulyInvitation>) foreignData.get("dulyInvitation_list");
				dulyInvitationList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					dulyInvitationService.insert(e);
				});
				List<DulyLoseTrust> dulyLoseTrustList = foreignData.get("dulyLoseTrust_list") == null ? new ArrayList<>()
						: (List<DulyLoseTrust>) foreignData.get("dulyLoseTrust_list");
				dulyLoseTrustList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyLoseTrustService.insert(e);
				});
				List<DulyMarriage> dulyMarriageList = foreignData.get("dulyMarriage_list") == null ? new ArrayList<>()
						: (List<DulyMarriage>) foreignData.get("dulyMarriage_list");
				dulyMarriageList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					dulyMarriageService.insert(e);
				});
				List<DulyMediaInterview> dulyMediaInterviewList = foreignData.get("dulyMediaInterview_list") == null ? new ArrayList<>()
						: (List<DulyMediaInterview>) foreignData.get("dulyMediaInterview_list");
				dulyMediaInterviewList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					dulyMediaInterviewService.insert(e);
				});
				List<DulyNoMatter> dulyNoMatterList = foreignData.get("dulyNoMatter_list") == null ? new ArrayList<>()
						: (List<DulyNoMatter>) foreignData.get("dulyNoMatter_list");
				dulyNoMatterList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyMatterService.insertNoMatter(e);
				});
				List<DulyOverdue> dulyOverdueList = foreignData.get("dulyOverdue_list") == null ? new ArrayList<>()
						: (List<DulyOverdue>) foreignData.get("dulyOverdue_list");
				dulyOverdueList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					dulyOverdueService.insert(e);
				});
				List<DulyPassport> dulyPassportList = foreignData.get("dulyPassport_list") == null ? new ArrayList<>()
						: (List<DulyPassport>) foreignData.get("dulyPassport_list");
				dulyPassportList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					dulyPassportService.insertPassport(e);
				});
				List<DulyPassportNo> dulyPassportNoList = foreignData.get("dulyPassportNo_list") == null ? new ArrayList<>()
						: (List<DulyPassportNo>) foreignData.get("dulyPassportNo_list");
				dulyPassportNoList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					dulyPassportService.insertPassportNo(e);
				});
				List<DulySeriousIllness> dulySeriousIllnessList = foreignData.get("dulySeriousIllness_list") == null ? new ArrayList<>()
						: (List<DulySeriousIllness>) foreignData.get("dulySeriousIllness_list");
				dulySeriousIllnessList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					dulySeriousIllnessService.insert(e);
				});
				List<DulySocialAccount> dulySocialAccountList = foreignData.get("dulySocialAccount_list") == null ? new ArrayList<>()
						: (List<DulySocialAccount>) foreignData.get("dulySocialAccount_list");
				dulySocialAccountList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					dulySocialAccountService.insert(e);
				});
				List<DulyStationedAbroad> dulyStationedAbroadList = foreignData.get("dulyStationedAbroad_list") == null ? new ArrayList<>()
						: (List<DulyStationedAbroad>) foreignData.get("dulyStationedAbroad_list");
				dulyStationedAbroadList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyStationedAbroadService.insert(e);
				});
				List<DulyWorkAvoid> dulyWorkAvoidList = foreignData.get("dulyWorkAvoid_list") == null ? new ArrayList<>()
						: (List<DulyWorkAvoid>) foreignData.get("dulyWorkAvoid_list");
				dulyWorkAvoidList.stream().forEach(e -> {
					e.setId(GuidUtil.get());
					e.setBasicinfoId(newId);
					e.setSpouseId(spouseMap.get(e.getSpouseId()));
					dulyWorkAvoidService.insert(e);
				});
			}
		} catch (Exception e) {
			// Any exception stops the remaining inserts and returns false. Nothing in this method
			// removes rows inserted before the failure.
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * Maps each comma-separated spouse id through spouseMap, keeps only those found and joins them
	 * with commas again. With a→X and c→Z, "a,q,c" gives "X,Z", "q" alone gives null, and "11"
	 * stays "11" through the self entry.
	 */
	private static String remapSpouseIds(String spouseId, Map<String, String> spouseMap) {
		List<String> newIds = new ArrayList<>();
		// An empty string splits into one empty piece that is not in the map, so "" gives null.
		for (String s : spouseId.split(",")) {
			if (spouseMap.get(s) != null) {
				newIds.add(spouseMap.get(s));
			}
		}
		// Returns null rather than an empty string when nothing maps, which matches what the
		// single-id lookup stores.
		return newIds.isEmpty() ? null : String.join(",", newIds);
	}

	/**
	 * The absolute form of dirPath in downloadData: classpath root, then static/dataExport, then
	 * the logged-in user's folder. A user must be logged in.
	 */
	public static String tempExportPath() {
		return PathUtils.join(PathUtils.getAbsoluteClassPath(), "static", "dataExport", AuthUtil.getUser().userDir());
	}


	/**
	 * Copies the stored PDF of a record into the current user's export folder when one exists. The
	 * source path is the parent of the backup data path, then EditorManagement/managed, then year,
	 * then id plus ".pdf". A missing file is skipped without error.
	 */
	public void copyEditorFile(String id, String year) throws IOException {
		File d = new File(dbBackUpService.getBackDataPath());
		// Built from the parent of the backup data path, so the editor files are looked for beside
		// the backup folder and not inside it.
		String storeEditorPath = PathUtils.join(d.getParentFile().getAbsolutePath(), "EditorManagement", "managed");
		String storedPdf = PathUtils.join(storeEditorPath, year,id + ".pdf");
		File f = new File(storedPdf);
		// Both exists and isFile must hold, so a directory with that name is skipped as well.
		if (f.exists() && f.isFile()) {
			FileUtils.copyFileToDirectory(new File(storedPdf), new File(tempExportPath()));
		}
	}
}
