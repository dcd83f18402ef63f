/*
 * Spring component with static and instance helpers for personal-matters reports. It clears a
 * report's stored rows across every matter mapper in one transaction, and it decides whether a
 * single matter record is complete. It also maps a report's type, year and date onto a yearly type
 * or version key, and it refreshes a currency rate. The completeness checks turn any bean or map
 * into the matter's POJO with Jackson and return "0" for incomplete and "1" for complete. Several
 * of their rules depend on a version string compared lexicographically against year strings such
 * as "2023".
 */
package com.telvirel.personalmatters.inputreport.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.abroad.mapper.IAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.mapper.IAbroadMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.mapper.IAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.mapper.IBodyStatusMapper;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.pojo.IBodyStatusPojo;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.mapper.ICriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.deformity.mapper.IDeformityMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.mapper.IForeignHonorMapper;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.pojo.IForeignHonorPojo;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.mapper.IForeignPublicationMapper;
import com.telvirel.personalmatters.inputreport.domain.foreignPublication.pojo.IForeignPublicationPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;
import com.telvirel.personalmatters.inputreport.domain.income.mapper.IIncomeMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.domain.other.mapper.IOtherMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasDepositMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.mapper.IOverseasInvestMapper;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasInvestPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.mapper.IOverseasFundMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasFund.pojo.IOverseasFundPojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.mapper.IOverseasHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasHouse.pojo.IOverseasHousePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.mapper.IOverseasInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasInsurance.pojo.IOverseasInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.mapper.IOverseasStockMapper;
import com.telvirel.personalmatters.inputreport.domain.overseasInvest.overseasStock.pojo.IOverseasStockPojo;
import com.telvirel.personalmatters.inputreport.domain.passporno.mapper.IPasspornoMapper;
import com.telvirel.personalmatters.inputreport.domain.passporno.pojo.IPasspornoPojo;
import com.telvirel.personalmatters.inputreport.domain.passport.mapper.IPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.salary.mapper.ISalaryMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateListDto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 真实报告数据辅助类
 * 
 */
@Component
public class ReportDataUtil {
	
	/**
	 * The mappers below are used only by isDataExist, for its deletePreData calls. The exception
	 * is the basic-info mapper, which getCurrentType also uses to load a stored basic-info record.
	 */
	@Autowired
	private IMarriageMapper iMarriageMapper;
	@Autowired
	private IBodyStatusMapper iBodyStatusMapper;
	@Autowired
	private IBasicinfoMapper iBasicinfoMapper;
	@Autowired
	private IPassportMapper iPassportMapper;
	@Autowired
	private IAbroadMapper iAbroadMapper;
	@Autowired
	private IAbroadNoMapper iAbroadNoMapper;
	@Autowired
	private IPasspornoMapper iPasspornoMapper;
	@Autowired
	private IIntermarryFsMapper iIntermarryFsMapper;
	@Autowired
	private IIntermarryHmtMapper iIntermarryHmtMapper;
	@Autowired
	private IEmigrateMapper iEmigrateMapper;
	@Autowired
	private IStationedAbroadMapper iStationedAbroadMapper;
	@Autowired
	private IForeignHonorMapper iForeignHonorMapper;
	@Autowired
	private IForeignPublicationMapper iForeignPublicationMapper;
	@Autowired
	private IEmployMapper iEmployMapper;
	@Autowired
	private ISpouseMapper iSpouseMapper;
	@Autowired
	private ICriminalMapper iCriminalMapper;
	@Autowired
	private ISalaryMapper iSalaryMapper;
	@Autowired
	private IIncomeMapper iIncomeMapper;
	@Autowired
	private IHouseMapper iHouseMapper;
	@Autowired
	private IOverseasHouseMapper iOverseasHouseMapper;
	@Autowired
	private IStockMapper iStockMapper;
	@Autowired
	private IOverseasStockMapper iOverseasStockMapper;
	@Autowired
	private IFundMapper iFundMapper;
	@Autowired
	private IOverseasFundMapper iOverseasFundMapper;
	@Autowired
	private IInsuranceMapper iInsuranceMapper;
	@Autowired
	private IOverseasInsuranceMapper iOverseasInsuranceMapper;
	@Autowired
	private IBusinessMapper iBusinessMapper;
	@Autowired
	private IOverseasDepositMapper iOverseasDepositMapper;
	@Autowired
	private IOverseasInvestMapper iOverseasInvestMapper;
	@Autowired
	private IOtherMattersMapper iOtherMattersMapper;
	@Autowired
	private IAbroadMattersMapper iAbroadMattersMapper;
	@Autowired
	private IDeformityMapper iDeformityMapper;

	/**
	 * Used only by checkAndUpdateRateInfo, both to look up a rate row and to write it back.
	 */
	@Autowired
	private CRateService cRateService;

	/**
	 * Compared as a string against yyyy-MM-dd text, which works because both sides are
	 * zero-padded: "2023-05-18".compareTo("2023-06-01") is negative, so a June date counts as on
	 * or after the switch. newReportType parses its own copy of this date, so changing this field
	 * alone does not move that method's cutoff.
	 */
	private static String SWITCH_2023 = "2023-05-18";

	/**
	 * 删除真实报告已有数据
	 * 
	 * @param param
	 * @返回: void
	 * @异常：
	 */
	@Transactional
	public void isDataExist(Map<String, Object> param) {
		// Despite its name, it checks nothing and returns nothing. It passes the same param map to
		// deletePreData on all 32 mappers. With @Transactional and a call made through the Spring
		// proxy, every delete shares one transaction, so a runtime exception from any mapper rolls
		// back the deletes already run. A call from another method of this class bypasses the
		// proxy.
		iSpouseMapper.deletePreData(param);
		iMarriageMapper.deletePreData(param);
		iBodyStatusMapper.deletePreData(param);
		iPassportMapper.deletePreData(param);
		iPasspornoMapper.deletePreData(param);
		iAbroadMapper.deletePreData(param);
		iAbroadNoMapper.deletePreData(param);
		iIntermarryFsMapper.deletePreData(param);
		iIntermarryHmtMapper.deletePreData(param);
		iEmigrateMapper.deletePreData(param);
		iForeignHonorMapper.deletePreData(param);
		iForeignPublicationMapper.deletePreData(param);
		iEmployMapper.deletePreData(param);
		iCriminalMapper.deletePreData(param);
		iSalaryMapper.deletePreData(param);
		iIncomeMapper.deletePreData(param);
		iHouseMapper.deletePreData(param);
		iOverseasHouseMapper.deletePreData(param);
		iStockMapper.deletePreData(param);
		iOverseasStockMapper.deletePreData(param);
		iFundMapper.deletePreData(param);
		iOverseasFundMapper.deletePreData(param);
		iInsuranceMapper.deletePreData(param);
		iOverseasInsuranceMapper.deletePreData(param);
		iBusinessMapper.deletePreData(param);
		iOverseasDepositMapper.deletePreData(param);
		iOverseasInvestMapper.deletePreData(param);
		iOtherMattersMapper.deletePreData(param);
		iAbroadMattersMapper.deletePreData(param);
		iDeformityMapper.deletePreData(param);
		iStationedAbroadMapper.deletePreData(param);
		// The basic-info delete is issued after every matter mapper's delete; new matter mappers
		// added above keep that order.
		iBasicinfoMapper.deletePreData(param);
	}

	/**
	 * 分模块获取事项必填项是否存在为空
	 * 
	 * @param obj
	 *            对应事项POJO
	 * @param matter
	 *            事项英文的key
	 *@param   reportVersion
	 *            当前版本号
	 * @返回: String
	 * @异常：
	 */
	@SuppressWarnings("deprecation")
	public static String getIncompleteSta(String matter, Object obj, String reportVersion) {
		// Stays false for any matter not listed in the switch, so unknown matters report as
		// complete ("1").
		boolean result = false;
		ObjectMapper om = new ObjectMapper();
		// A flag found in MATTER_FLAG_CONVERT is replaced by its mapped key, and an unmapped flag
		// passes through unchanged. A null matter would throw when the switch runs on it.
		matter = CommonConstants.MATTER_FLAG_CONVERT.get(matter) == null ? matter
				: CommonConstants.MATTER_FLAG_CONVERT.get(matter);
		switch (matter) {
		// 婚姻情况
		case "Marriage":
			// convertValue maps the given bean or map property by property onto the target POJO;
			// each case starts this way before reading getters.
			IMarriagePojo marriage = om.convertValue(obj, IMarriagePojo.class);
			result = StringUtils.isBlank(marriage.getPresentState());
			break;
		// 健康状况
		case "BodyStatus":
			IBodyStatusPojo bodyStatus = om.convertValue(obj, IBodyStatusPojo.class);
			// && binds tighter than ||, so affectNormalWork is required only when reportVersion
			// sorts at or after "2024". For example, with "2023" a blank value is ignored, and
			// with "2024" it marks the record incomplete.
			result = StringUtils.isBlank(bodyStatus.getIllnessStatus())
					|| StringUtils.isBlank(bodyStatus.getIllnessName())
					||"2024".compareTo(reportVersion) <= 0 && StringUtils.isBlank(bodyStatus.getAffectNormalWork());
			break;
		// 配偶子女
		case "Spouse":
			ISpousePojo spouse = om.convertValue(obj, ISpousePojo.class);
			// Name, relation, ID card and living-together flag are always required.
			result = StringUtils.isBlank(spouse.getName()) || StringUtils.isBlank(spouse.getRelation())
					|| StringUtils.isBlank(spouse.getIdCard()) || StringUtils.isBlank(spouse.getLiveToge());
			if(!result){
				// This runs only once the base fields are filled, so relation is non-blank here. A
				// relation that is a substring of "06,07" additionally needs mateId.
				result = "06,07".contains(spouse.getRelation()) && StringUtils.isBlank(spouse.getMateId());
			}
			break;
		// 因私护照
		case "AbroadNo":
			IAbroadNoPojo abroadNo = om.convertValue(obj, IAbroadNoPojo.class);
			// Dates go through dateToString, which returns "" for null, so a missing date counts
			// as a blank field.
			result = StringUtils.isBlank(abroadNo.getCardNo())
					|| StringUtils.isBlank(dateToString(abroadNo.getIssueDate()))
					|| StringUtils.isBlank(dateToString(abroadNo.getValidityDate()))
					|| StringUtils.isBlank(abroadNo.getSafekeep());
			if(!result){
				// When safekeep is exactly "01", a custodian must also be named; any other
				// safekeep value needs none.
				result = "01".equals(abroadNo.getSafekeep())
						&& StringUtils.isBlank(abroadNo.getCustodian());
			}
			break;
		// 因公护照
		case "PassportNo":
			// Same rules as the AbroadNo case above, applied to IPasspornoPojo.
			IPasspornoPojo passporNo = om.convertValue(obj, IPasspornoPojo.class);
			result = StringUtils.isBlank(passporNo.getCardNo())
					|| StringUtils.isBlank(dateToString(passporNo.getIssueDate()))
					|| StringUtils.isBlank(dateToString(passporNo.getValidityDate()))
					|| StringUtils.isBlank(passporNo.getSafekeep());
			if(!result){
				result =  "01".equals(passporNo.getSafekeep())
						&& StringUtils.isBlank(passporNo.getCustodian());
			}
			break;

		// 与非中国籍人通婚
		case "IntermarryFs":
			IIntermarryFsPojo intermarryFs = om.convertValue(obj, IIntermarryFsPojo.class);
			// All six fields are required regardless of version; the registration date is checked
			// through dateToString like the other dates.
			result = StringUtils.isBlank(intermarryFs.getA3601()) || StringUtils.isBlank(intermarryFs.getA3604a())
					|| StringUtils.isBlank(intermarryFs.getInterMarSt()) || StringUtils.isBlank(intermarryFs.getWorkUnit())
					|| StringUtils.isBlank(intermarryFs.getPosition())
					|| StringUtils.isBlank(dateToString(intermarryFs.getRegisterDate()));
			break;
		// 与港澳台通婚
		case "IntermarryHmt":
			IIntermarryHmtPojo intermarryHmt = om.convertValue(obj, IIntermarryHmtPojo.class);
			// Same fields as IntermarryFs plus region, all required regardless of version.
			result = StringUtils.isBlank(intermarryHmt.getA3601()) || StringUtils.isBlank(intermarryHmt.getA3604a())
					|| StringUtils.isBlank(intermarryHmt.getInterMarSt())
					|| StringUtils.isBlank(intermarryHmt.getWorkUnit())
					|| StringUtils.isBlank(intermarryHmt.getPosition())
					|| StringUtils.isBlank(dateToString(intermarryHmt.getRegisterDate()))
					|| StringUtils.isBlank(intermarryHmt.getRegion());
			break;
		// 获得外国荣誉
		case "ForeignHonor":
			IForeignHonorPojo honorPojo = om.convertValue(obj, IForeignHonorPojo.class);
			result = StringUtils.isBlank(honorPojo.getHonorName()) || StringUtils.isBlank(honorPojo.getHonorType())
					|| StringUtils.isBlank(dateToString(honorPojo.getGivenDate())) || StringUtils.isBlank(honorPojo.getGivenReason())
					|| StringUtils.isBlank(honorPojo.getOrganName()) || StringUtils.isBlank(dateToString(honorPojo.getGivenDate()));
			break;
		// 公开发表外文文章
		case "ForeignPublication":
			IForeignPublicationPojo publicationPojo = om.convertValue(obj, IForeignPublicationPojo.class);
			// Every field here is required regardless of version; the publication date is blank
			// when null.
			result = StringUtils.isBlank(publicationPojo.getPublType()) || StringUtils.isBlank(publicationPojo.getPublName())
					|| StringUtils.isBlank(publicationPojo.getPublishAgency()) || StringUtils.isBlank(publicationPojo.getPublishCountry())
					|| StringUtils.isBlank(dateToString(publicationPojo.getPublishDate()));
			break;

		case "Emigrate":
			// 配偶子女移居国（境）外
			IEmigratePojo emigrate = om.convertValue(obj, IEmigratePojo.class);
			// The remark is required only for versions sorting before "2023". For example, "2021"
			// needs it, while "2023" or "2024" does not.
			result = StringUtils.isBlank(emigrate.getA3601()) || StringUtils.isBlank(emigrate.getA3604a())
					|| StringUtils.isBlank(emigrate.getRegion()) || StringUtils.isBlank(emigrate.getCity())
					|| StringUtils.isBlank(emigrate.getCardNo()) || StringUtils.isBlank(emigrate.getEmigCtg())
					|| StringUtils.isBlank(dateToString(emigrate.getEmigDate())) || ("2023".compareTo(reportVersion) > 0 && StringUtils.isBlank(emigrate.getRemark()));
			break;
		case "StationedAbroad":
			// 配偶子女在国（境）外工作学习
			IStationedAbroadPojo stationed = om.convertValue(obj, IStationedAbroadPojo.class);
			// emigSta is required only before "2023", and overseasType only when BranchCache
			// reports the ZZB version. The other five fields are always required.
			result = StringUtils.isBlank(stationed.getA3601()) || StringUtils.isBlank(stationed.getA3604a())
					|| StringUtils.isBlank(stationed.getRegion()) || StringUtils.isBlank(stationed.getCity())
					|| StringUtils.isBlank(dateToString(stationed.getEmigDate())) || ("2023".compareTo(reportVersion) > 0 && StringUtils.isBlank(stationed.getEmigSta()))|| (BranchCache.isZZBVersion() && StringUtils.isBlank(stationed.getOverseasType()));
			break;
		// 任职
		case "Employ":
			IEmployPojo employ = om.convertValue(obj, IEmployPojo.class);
			// politics is required only when reportVersion sorts at or after "2023", because &&
			// binds before the final ||.
			result = StringUtils.isBlank(employ.getWorkUnit()) || StringUtils.isBlank(employ.getPosition())
					|| StringUtils.isBlank(employ.getEmpUnitType()) || StringUtils.isBlank(employ.getIsOverseas())
					||"2023".compareTo(reportVersion)<=0 && StringUtils.isBlank(employ.getPolitics());
			break;
		// 因犯罪受处分
		case "Criminal":
			ICriminalPojo criminal = om.convertValue(obj, ICriminalPojo.class);
			// The investigation date, reason and process stage are all required; a null date reads
			// as blank.
			result = StringUtils.isBlank(dateToString(criminal.getInvestigateDate()))
					|| StringUtils.isBlank(criminal.getReason()) || StringUtils.isBlank(criminal.getProcessStage());
			break;
		// 国内房产
		case "House":
			IHousePojo house = om.convertValue(obj, IHousePojo.class);
			// Area and trade price are checked only for null, so a value of zero passes here,
			// unlike the zero checks in Stock and Fund.
			result = StringUtils.isBlank(house.getName()) || StringUtils.isBlank(house.getSource())
					|| StringUtils.isBlank(house.getAddress()) || Objects.isNull(house.getArea())
					|| StringUtils.isBlank(dateToString(house.getTradeTime()))|| Objects.isNull(house.getTradePrice());
			break;
		// 境外房产
		case "OverseasHouse":
			IOverseasHousePojo overseasHouse = om.convertValue(obj, IOverseasHousePojo.class);
			result = StringUtils.isBlank(overseasHouse.getName()) || StringUtils.isBlank(overseasHouse.getSource())
					|| StringUtils.isBlank(overseasHouse.getAddress()) || Objects.isNull(overseasHouse.getArea())
					|| StringUtils.isBlank(overseasHouse.getCurrency())||StringUtils.isBlank(overseasHouse.getCountry())
					|| StringUtils.isBlank(dateToString(overseasHouse.getTradeTime()))|| Objects.isNull(overseasHouse.getTotalPrice());
			break;
		// 股票
		case "Stock":
			IStockPojo stock = om.convertValue(obj, IStockPojo.class);
			// Either the name or the code is enough. The isNull tests run before doubleValue, so
			// short-circuiting keeps a null quantity or market value from reaching doubleValue. A
			// zero quantity or zero market value also counts as incomplete.
			result = (StringUtils.isBlank(stock.getStockName()) && StringUtils.isBlank(stock.getStockCode())) || Objects.isNull(stock.getQuantity())
					|| stock.getQuantity().doubleValue()==0
					|| Objects.isNull(stock.getMarketValue())
					|| stock.getMarketValue().doubleValue()==0;
			break;
		// 境外股票
		case "OverseasStock":
			IOverseasStockPojo overseasStock = om.convertValue(obj, IOverseasStockPojo.class);
			// Holder name and relation, currency and country are required; product name or code is
			// enough. Quantity and market value must be non-null and non-zero, with the null test
			// guarding each doubleValue call.
			result = StringUtils.isBlank(overseasStock.getName()) || StringUtils.isBlank(overseasStock.getRelation())
					|| ((StringUtils.isBlank(overseasStock.getProductName()) && StringUtils.isBlank(overseasStock.getProductCode())))
					|| StringUtils.isBlank(overseasStock.getCurrency()) || StringUtils.isBlank(overseasStock.getCountry())
					|| Objects.isNull(overseasStock.getQuantity()) || overseasStock.getQuantity().doubleValue()==0
					|| Objects.isNull(overseasStock.getMarketValue()) || overseasStock.getMarketValue().doubleValue()==0;
			break;
		// 基金
		case "Fund":
			IFundPojo fund = om.convertValue(obj, IFundPojo.class);
			// Same shape as Stock, using share in place of quantity.
			result = (StringUtils.isBlank(fund.getFundName()) && StringUtils.isBlank(fund.getFundCode())) || Objects.isNull(fund.getShare())
					|| fund.getShare().doubleValue()==0
					|| Objects.isNull(fund.getMarketValue())
					|| fund.getMarketValue().doubleValue()==0;
			break;
		// 境外基金
		case "OverseasFund":
			IOverseasFundPojo overseasFund = om.convertValue(obj, IOverseasFundPojo.class);
			// Same rules as OverseasStock, applied to the overseas fund POJO.
			result = StringUtils.isBlank(overseasFund.getName()) || StringUtils.isBlank(overseasFund.getRelation())
					||  ((StringUtils.isBlank(overseasFund.getProductName()) && StringUtils.isBlank(overseasFund.getProductCode())))
					|| StringUtils.isBlank(overseasFund.getCurrency()) || StringUtils.isBlank(overseasFund.getCountry())
					|| Objects.isNull(overseasFund.getQuantity()) || overseasFund.getQuantity().doubleValue()==0
					|| Objects.isNull(overseasFund.getMarketValue()) || overseasFund.getMarketValue().doubleValue()==0;
			break;
		// 保险
		case "Insurance":
			IInsurancePojo insurance = om.convertValue(obj, IInsurancePojo.class);
			// isCopy equal to "1" marks the record incomplete even when every other field is
			// filled.
			result = StringUtils.isBlank(insurance.getInsuranceName()) || StringUtils.isBlank(insurance.getInsuranceCode())
					|| StringUtils.isBlank(insurance.getInsuranceCo()) || Objects.isNull(insurance.getPremium())
					|| "1".equals(insurance.getIsCopy());
			break;
		// 境外保险
		case "OverseasInsurance":
			IOverseasInsurancePojo overseasInsurance = om.convertValue(obj, IOverseasInsurancePojo.class);
			// Like Insurance, with the added holder, currency, country and company fields; isCopy
			// "1" alone makes it incomplete.
			result = StringUtils.isBlank(overseasInsurance.getName()) || StringUtils.isBlank(overseasInsurance.getRelation())
					||  ((StringUtils.isBlank(overseasInsurance.getProductName()) && StringUtils.isBlank(overseasInsurance.getProductCode())))
					|| StringUtils.isBlank(overseasInsurance.getCurrency()) || StringUtils.isBlank(overseasInsurance.getCountry())
					|| StringUtils.isBlank(overseasInsurance.getProductCompany()) || Objects.isNull(overseasInsurance.getInvestment())
					|| "1".equals(overseasInsurance.getIsCopy());
			break;
		// 投资经营企业
		case "Business":
			IBusinessPojo business = om.convertValue(obj, IBusinessPojo.class);
			// 2023及以后版本：任股东而且未收回投资资本的视为未填写完整
			if ("2023".compareTo(reportVersion) <= 0) {
				// For versions before "2023" nothing is checked and the record counts as complete.
				// Otherwise shareholderState "1" with a null receivedCapital is the only
				// incomplete case.
				result = "1".equals(business.getShareholderState()) && business.getReceivedCapital() == null;
			}
			break;
		// 中介代持企业股权
		case "AgencyBusiness":
			IAgencyBusinessPojo agency = om.convertValue(obj, IAgencyBusinessPojo.class);
			if ("2023".compareTo(reportVersion) <= 0) {
				// Same rule as Business, applied to the agency POJO.
				result = "1".equals(agency.getShareholderState()) && agency.getReceivedCapital() == null;
			}
			break;
		// 证券、期货业从业人员股票账户
		case "StockBusiness":
			IStockBusinessPojo bStock = om.convertValue(obj, IStockBusinessPojo.class);
			if ("2023".compareTo(reportVersion) <= 0) {
				// 任高管且任股东而且未收回投资资本的视为未填写完整
				result = "1".equals(bStock.getManagerState()) && "1".equals(bStock.getShareholderState()) && bStock.getReceivedCapital() == null;
			}
			break;
		// 境外存款
		case "OverseasDeposit":
			IOverseasDepositPojo deposit = om.convertValue(obj, IOverseasDepositPojo.class);
			// Country, city, bank and currency are required, and isCopy "1" makes the record
			// incomplete whatever else is filled.
			result =  StringUtils.isBlank(deposit.getCountry()) || StringUtils.isBlank(deposit.getCity())
					|| StringUtils.isBlank(deposit.getBank()) || StringUtils.isBlank(deposit.getCurrency())
					|| "1".equals(deposit.getIsCopy());
			break;
		// 境外投资
		case "OverseasInvest":
			IOverseasInvestPojo invest = om.convertValue(obj, IOverseasInvestPojo.class);
			// Same pattern as OverseasDeposit, with investment type and situation in place of
			// bank.
			result = StringUtils.isBlank(invest.getCountry()) || StringUtils.isBlank(invest.getCity())
					|| StringUtils.isBlank(invest.getInvestType()) ||StringUtils.isBlank(invest.getInvestSituation())
			
								|| StringUtils.isBlank(invest.getCurrency()) || "1".equals(invest.getIsCopy());
			break;

		}
		// The value is inverted: true, meaning a required field is missing, becomes "0"; false
		// becomes "1".
		return result ? "0" : "1";
	}


	/**
	 * 分模块获取事项必填项是否存在为空（结合基本信息）
	 *
	 * @param obj
	 *            对应事项POJO
	 * @param matter
	 *            事项英文的key
	 *            @param   reportVersion
	 *            当前版本号
	 * @param pojo
	 *            基本信息
	 * @返回: String
	 * @异常：
	 */
	@SuppressWarnings("deprecation")
	public static String getIncompleteStaByBasic(String matter, Object obj, String reportVersion, IBasicinfoPojo pojo) {
		// Handles only the three business matters below. Any other matter keeps result false and
		// returns "1" whatever its fields hold.
		boolean result = false;
		ObjectMapper om = new ObjectMapper();
		matter = CommonConstants.MATTER_FLAG_CONVERT.get(matter) == null ? matter
				: CommonConstants.MATTER_FLAG_CONVERT.get(matter);
		// 需做规范投资声明的A0501B代码
		String busA0501b = "6211,6212,6221,6222,6401,6402,6411,6421,6422,6431,6432,6502,6521,6522";
		// 需做规范投资声明的职级代码
		String busRank = "0101,0202";
		switch (matter) {
			// 投资经营企业
			case "Business":
				IBusinessPojo business = om.convertValue(obj, IBusinessPojo.class);
				if ("2023".compareTo(reportVersion) <= 0) {
					// Same first check as in getIncompleteSta; the basic-info rules below apply
					// only when this one passes.
					result = "1".equals(business.getShareholderState()) && business.getReceivedCapital() == null;
					if (!result) {
						// Membership is tested with String.contains on the comma-separated lists
						// above. A blank A0501B or rank matches no code.
						if ((StringUtils.isNotBlank(pojo.getA0501B()) && busA0501b.contains(StringUtils.trimToEmpty(pojo.getA0501B())))
								|| (StringUtils.isNotBlank(pojo.getRank()) && busRank.contains(pojo.getRank()))) {
							// The pojo must be non-null when this branch is reached, since its
							// getters are called. For example, A0501B " 6211 " trims to "6211" and
							// matches, so a blank standardAffirm marks the record incomplete. Rank
							// is tested without trimming.
							result = StringUtils.isBlank(business.getStandardAffirm());
						}
					}
				}

				break;
			// 中介代持企业股权
			case "AgencyBusiness":
				IAgencyBusinessPojo agency = om.convertValue(obj, IAgencyBusinessPojo.class);
				if ("2023".compareTo(reportVersion) <= 0) {
					result = "1".equals(agency.getShareholderState()) && agency.getReceivedCapital() == null;
					if (!result) {
						if ((StringUtils.isNotBlank(pojo.getA0501B()) && busA0501b.contains(StringUtils.trimToEmpty(pojo.getA0501B())))
								|| (StringUtils.isNotBlank(pojo.getRank()) && busRank.contains(pojo.getRank()))) {
							// Same basic-info rule as the Business case, applied to the agency's
							// standardAffirm.
							result = StringUtils.isBlank(agency.getStandardAffirm());
						}
					}
				}
				break;
			// 证券、期货业从业人员股票账户
			case "StockBusiness":
				IStockBusinessPojo bStock = om.convertValue(obj, IStockBusinessPojo.class);
				if ("2023".compareTo(reportVersion) <= 0) {
					// The record is incomplete here only when managerState and shareholderState
					// are both "1" and receivedCapital is null.
					result = "1".equals(bStock.getManagerState()) && "1".equals(bStock.getShareholderState()) && bStock.getReceivedCapital() == null;
					// 符合上述代码的人员需填写规范投资声明
					if (!result) {
						if ((StringUtils.isNotBlank(pojo.getA0501B()) && busA0501b.contains(StringUtils.trimToEmpty(pojo.getA0501B())))
								|| (StringUtils.isNotBlank(pojo.getRank()) && busRank.contains(pojo.getRank()))) {
							// 持股或任高管时，对应的规范投资声明不能为空
							result = "1".equals(bStock.getStockState()) && bStock.getStockStandardAffirm() == null
									|| "1".equals(bStock.getManagerState()) && bStock.getManagerStandardAffirm() == null;
						}
					}
				}
				break;
		}
		// Same inversion as getIncompleteSta: "0" means incomplete.
		return result ? "0" : "1";
	}


	/**
	 * 辅助方法 获取日期字符串
	 * 
	 * @param date
	 * @返回: String
	 * @异常：
	 */
	public static String dateToString(Date date) {
		// A fresh formatter per call means no SimpleDateFormat instance is shared between threads.
		SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd");
		String time = "";
		// Null gives "", which the completeness checks read as a missing date.
		if (date != null) {
			time = sformat.format(date);
		}
		return time;
	}

	public String getCurrentType(String basicinfoId) {
		// Only the id is set, so the stored record is loaded whenever the new pojo's year, report
		// type or report date is unset.
		IBasicinfoPojo pojo = new IBasicinfoPojo();
		pojo.setId(basicinfoId);
		return getCurrentType(pojo);
	}

	public String getCurrentType(IBasicinfoPojo pojo) {
		String reportType = pojo.getReportType();
		// A null year becomes 0, which the next test treats as missing.
		int year = pojo.getYear() == null ? 0 : pojo.getYear();
		Date reportDate = pojo.getReportDate();
		// If any one of year, type or date is missing, all three are replaced from the stored
		// record rather than only the missing one.
		if (year == 0 || StringUtils.isBlank(reportType) || reportDate == null) {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			// dataType "2" points the query at the table in the other schema; any other value,
			// including null, uses the default table.
			if("2".equals(pojo.getDataType())){
				paramMap.put("t_i_basicinfo","personal_matters_receive.t_i_basicinfo");
			}else{
				paramMap.put("t_i_basicinfo","t_i_basicinfo");
			}
			paramMap.put("id", pojo.getId());
			IBasicinfoPojo basicInfo = iBasicinfoMapper.getByIdForZZB(paramMap);
			// The loaded year is unboxed into int, so the stored record must carry a year; the
			// record itself must also be found.
			year = basicInfo.getYear();
			reportType = basicInfo.getReportType();
			reportDate = basicInfo.getReportDate();
		}
		// Delegates to the three-argument rule, which falls back to the two-argument one when the
		// date is still null.
		return getCurrentType(reportType, year, reportDate);
	}

	/**
	 * 获取当前年度
	 * 
	 * @desc
	 * @param reportType
	 *            报告类型
	 * @param current
	 *            申报年度
	 * @return
	 */
	public static String getCurrentType(String reportType, Object current) {
		// current may be any object whose toString is a plain integer; other text throws
		// NumberFormatException.
		int year = Integer.parseInt(current.toString());
		// For example, 2021 with type "01" gives "2021", 2021 with any other type gives "2020",
		// and 2022 or later gives "2021" for every type.
		if (year <= 2020 || (year == 2021 && !"01".equals(reportType))) {
			return "2020";
		}
		return "2021";
	}

	/**
	 * 获取当前年度
	 * @desc
	 * @param reportType
	 *            报告类型
	 * @param current
	 *            申报年度
	 *@param  reportDate
	 *            申报日期
	 * @return
	 */
	public static String getCurrentType(String reportType, Object current,Object reportDate) {
		int year = Integer.parseInt(current.toString());
		// Without a usable date, the year-only rule decides, and it never returns "2023" or
		// "2024".
		if (reportDate == null || StringUtils.isBlank(reportDate.toString())){
			return getCurrentType(reportType,current);
		}
		String dateStr = "";
		if (reportDate instanceof Date) {
			dateStr = new SimpleDateFormat("yyyy-MM-dd").format(reportDate);
		} else {
			// Non-Date values must be strings of at least ten characters starting with yyyy-MM-dd;
			// a shorter string throws StringIndexOutOfBoundsException.
			dateStr= reportDate.toString().substring(0,10);
		}
		String  yearType;
		// Type "01" is judged by year alone: 2023 or later gives "2024", 2022 gives "2023", 2021
		// gives "2021", and earlier years give "2020". Other types reach "2024" from 2024 on.
		if (("01".equals(reportType) && year >= 2023) || (!"01".equals(reportType) && year >= 2024)){
			yearType="2024";
		}else if(("01".equals(reportType) && year >= 2022) || (!"01".equals(reportType) && SWITCH_2023.compareTo(dateStr) <= 0)){
			yearType="2023";
		}else if(("01".equals(reportType) && year >= 2021) || (!"01".equals(reportType) && year >= 2022)){
			yearType="2021";
		}else{
			yearType="2020";
		}
		return yearType;
	}

	/**
	 * 判断是否是新报告类型
	 * @desc
	 * @param reportType
	 *            报告类型
	 * @param year
	 *            申报年度
	 * @param reportDate
	 *            申报日期
	 * @return
	 */
	public static boolean newReportType(String reportType,int year,Date reportDate) {
		boolean isNewReport = true;
		// Type "01" is new from year 2022 on, and the date is ignored.
		if ("01".equals(reportType)) {
			if (year < 2022) {
				isNewReport = false;
			}
		} else {
			// Other types need a non-null reportDate. A date on 2023-05-18 itself is not before
			// the cutoff, so it counts as new.
			if(reportDate.before(DateUtils.parse("2023-05-18", "yyyy-MM-dd"))){
				isNewReport = false;
			}
		}
		return isNewReport;
	}
	
	/**
	 * 校验并更新汇率信息
	 * @param year
	 * @param code
	 * @param name
	 * @return
	 */
	public Boolean checkAndUpdateRateInfo(String year,String code,String name){
		// The same map first serves as the lookup filter and is then cleared and reused for the
		// update.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("year",year);
		param.put("code",code);
		param.put("name",name);
		// Only the first row returned is used when several match.
		List<CRateListDto> list = cRateService.getList(param);
		if (!CollectionUtils.isEmpty(list)) {
			CRateListDto cRateListDto = list.get(0);
			// Only a positive rate is written back, using the code, rate and year from that row
			// rather than the caller's arguments. An empty result or a rate of zero or below
			// returns false with no update.
			if(Double.valueOf(cRateListDto.getRate())>0d){
				param.clear();
				param.put("currency",cRateListDto.getCode());
				param.put("rate", cRateListDto.getRate());
				param.put("year", cRateListDto.getYear());
				cRateService.updateCrate(param,null);
				return true;
			}
		}
		return false;
	}

	/**
	 * 根据产品获取填表器默认版本
	 * @return
	 */
	public static Map<String, String> getVersionByBranch(){
		Map<String, String> reportVersion = new HashMap<>();
		// Every branch copies the same REPORT_VERSION entries, so the result does not vary by
		// product. The new HashMap lets a caller change the result without touching the shared
		// constant.
		if(BranchCache.isZZBVersion()){
			reportVersion.putAll(CommonConstants.REPORT_VERSION);
		}else if(BranchCache.isRHVersion()){
			reportVersion.putAll(CommonConstants.REPORT_VERSION);
		}else {
			reportVersion.putAll(CommonConstants.REPORT_VERSION);
		}
		return reportVersion;
	}

	/**
	 * 获取当前版本
	 *
	 * @param reportType
	 *            报告类型
	 * @param reportYear
	 *            申报年度
	 *@param reportDate
	 *            申报日期
	 * @return
	 */
	public static String  getCurrentVersion(String reportType, Object reportYear,Object reportDate) {
		// reportDate must be non-null here; unlike getCurrentType, there is no year-only fallback.
		Integer year = Integer.valueOf(reportYear.toString());
		String dateStr = "";
		if (reportDate instanceof Date) {
			dateStr = new SimpleDateFormat("yyyy-MM-dd").format(reportDate);
		} else {
			dateStr= reportDate.toString().substring(0,10);
		}
		Map<String, String> versionByBranch = ReportDataUtil.getVersionByBranch();
		// Starts from the "2019" entry; types other than "01" whose text is not contained in
		// "03,04" (for example "02") always keep it.
		String reportVersion = versionByBranch.get("2019");
		// For example, type "01" in 2022 gets the "2023" entry, and type "03" dated on or after
		// the switch date also gets it. reportType must be non-null, because a null one reaches
		// contains and throws.
		if(("01".equals(reportType) && year >= 2022) || ("03,04".contains(reportType) && SWITCH_2023.compareTo(dateStr)<=0) ){
			reportVersion = versionByBranch.get("2023");
		}else if(("01".equals(reportType) && year >= 2021) || ("03,04".contains(reportType) && year >= 2022)){
			reportVersion = versionByBranch.get("2022");
		}
		return reportVersion;
	}
	/**
	 * 获取当前版本
	 *@param  basicinfoPojo
	 *            基本信息
	 * @return
	 */
	public static String  getCurrentVersion(IBasicinfoPojo basicinfoPojo) {
		// Reads the three fields straight from the pojo with no database fallback, so the year and
		// report date must already be set.
		return getCurrentVersion(basicinfoPojo.getReportType(),basicinfoPojo.getYear(),basicinfoPojo.getReportDate());
	}
}
