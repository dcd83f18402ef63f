/*
 * Copies a filer's earlier report into a new one, either whole through changeInputCopy or one
 * section at a time through copySingleItem and the copy methods keyed by "id" and "copyId". Each
 * section step reads the rows under the source basic-info id and gives each row a fresh GUID and
 * the target id. It then clears audit, supply and legacy fields, filters or re-links family-member
 * references, and inserts the result. All steps share one mutable param map, so order matters:
 * copyBasicInfo adds reportVersion, copyMarriage or getSpouseParam add exclude, and copySpouse or
 * getSpouseParam add the old-to-new member id pairs that later steps read.
 */
package com.telvirel.personalmatters.inputreport.service.copyInfo.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.inputreport.domain.abroad.mapper.IAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.mapper.IAbroadMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.mapper.IAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.abroadNo.pojo.IAbroadNoPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.CopyInfo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.mapper.IStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IAgencyBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.business.pojo.IStockBusinessPojo;
import com.telvirel.personalmatters.inputreport.domain.criminal.mapper.ICriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.criminal.pojo.ICriminalPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.mapper.IEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.domain.employ.mapper.IEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.employ.pojo.IEmployPojo;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.mapper.IForeignHonorMapper;
import com.telvirel.personalmatters.inputreport.domain.foreignHonor.pojo.IForeignHonorPojo;
import com.telvirel.personalmatters.inputreport.domain.fund.mapper.IFundMapper;
import com.telvirel.personalmatters.inputreport.domain.fund.pojo.IFundPojo;
import com.telvirel.personalmatters.inputreport.domain.house.mapper.IHouseMapper;
import com.telvirel.personalmatters.inputreport.domain.house.pojo.IHousePojo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.mapper.IIncompleteMapper;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.insurance.mapper.IInsuranceMapper;
import com.telvirel.personalmatters.inputreport.domain.insurance.pojo.IInsurancePojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.mapper.IIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryFsPojo;
import com.telvirel.personalmatters.inputreport.domain.intermarry.pojo.IIntermarryHmtPojo;
import com.telvirel.personalmatters.inputreport.domain.marriage.mapper.IMarriageMapper;
import com.telvirel.personalmatters.inputreport.domain.marriage.pojo.IMarriagePojo;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.mapper.IMatterRemarkMapper;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.pojo.IMatterRemarkPojo;
import com.telvirel.personalmatters.inputreport.domain.other.mapper.IOtherMattersMapper;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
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
import com.telvirel.personalmatters.inputreport.domain.passport.pojo.IPassportPojo;
import com.telvirel.personalmatters.inputreport.domain.spouse.dto.ISpouseListDto;
import com.telvirel.personalmatters.inputreport.domain.spouse.mapper.ISpouseMapper;
import com.telvirel.personalmatters.inputreport.domain.spouse.pojo.ISpousePojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.mapper.IStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.mapper.IStockRemarkMapper;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.IUnitDto;
import com.telvirel.personalmatters.inputreport.domain.unit.mapper.IUnitMapper;
import com.telvirel.personalmatters.inputreport.domain.unit.pojo.IUnitPojo;
import com.telvirel.personalmatters.inputreport.service.copyInfo.CopyInfoService;
import com.telvirel.personalmatters.inputreport.util.DeformCheck;
import com.telvirel.personalmatters.inputreport.util.ReportDataUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateListDto;
import com.telvirel.personalmatters.management.domain.code.rate.mapper.CRateMapper;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.mate.mapper.CheckVersionMapper;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.domain.userextra.mapper.SysUserExtraMapper;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service with one mapper per report section. Its fields hold only injected collaborators
 * and constants, so all state for a copy travels in the param map and in the IBasicinfoPojo and
 * IIncompletePojo objects passed between steps.
 */
@Service
@SuppressWarnings("all")
public class CopyInfoServiceImpl implements CopyInfoService {
	/**
	 * 单位信息
	 */
	@Autowired
	private IUnitMapper iUnitMapper;
	/**
	 * 基本信息表对象
	 */
	@Autowired
	private IBasicinfoMapper iBasicinfoMapper;
	
	/**
	 * Family-member rows. Besides copying them, the service reads the target's members to turn old
	 * member ids into new ones and to fill in names and relations on copied rows.
	 */
	@Autowired
	private ISpouseMapper iSpouseMapper;

	/**
	 * 婚姻情况表对象
	 */
	@Autowired
	private IMarriageMapper marriageMapper;
	
	/**
	 * 因私出国护照、旅行证件名称表对象
	 */
	@Autowired
	private IAbroadNoMapper aboradNoMapper;
	
	/**
	 * 因私出国护照、旅行证件号表对象
	 */
	@Autowired
	private IAbroadMapper abroadMapper;
	
	/**
	 * 因私出境证件名称表对象
	 */
	@Autowired
	private IPasspornoMapper passpornoMapper;
	
	/**
	 * 因私出境证件号表对象
	 */
	@Autowired
	private IPassportMapper passportMapper;
	
	/**
	 * 国境外荣誉礼品表对象
	 */
	@Autowired
	private IForeignHonorMapper foreignHonorMapper;

	/**
	 * 外国人通婚表对象
	 */
	@Autowired
	private IIntermarryFsMapper intermarryFsMapper;
	
	/**
	 * 港澳台通婚表对象
	 */
	@Autowired
	private IIntermarryHmtMapper intermarryHmtMapper;
	
	/**
	 * 因私出国(境)定居表对象
	 */
	@Autowired
	private IEmigrateMapper emigrateMapper;

	/**
	 *	任职在驻外机构年报表对象
	 */
	@Autowired
	private IStationedAbroadMapper stationedAbroadMapper;
	
	/**
	 * 从业情况表对象
	 */
	@Autowired
	private IEmployMapper employMapper;
	
	/**
	 *犯罪和刑事处罚
	 */
	@Autowired
	private ICriminalMapper iCriminalMapper;
	
	/**
	 *房产信息
	 */
	@Autowired
	private IHouseMapper iHouseMapper;
	
	/**
	 * 有价证券及股权孳息信息
	 */
	@Autowired
	private IStockMapper iStockMapper;
	/**
	 * 基金信息
	 */
	@Autowired
	private IFundMapper iFundMapper;
	/**
	 * 保险理财信息
	 */
	@Autowired
	private IInsuranceMapper iInsuranceMapper;
	/**
	 * 境外有价证券
	 */
	@Autowired
	private IOverseasStockMapper iOverseasStockMapper;
	/**
	 * 境外基金
	 */
	@Autowired
	private IOverseasFundMapper iOverseasFundMapper;
	/**
	 * 境外保险
	 */
	@Autowired
	private IOverseasInsuranceMapper iOverseasInsuranceMapper;
	/**
	 * 境外房产
	 */
	@Autowired
	private IOverseasHouseMapper iOverseasHouseMapper;
	
	/**
	 * Exchange-rate lookup, used only by copyOverseasHouse to derive the Rmb value of each copied
	 * property.
	 */
	@Autowired
	private CRateMapper cRateMapper;
	
	/**
	 * 经商办企业表
	 */
	@Autowired
	private IBusinessMapper iBusinessMapper;
	
	/**
	 * 其他事项表对象
	 */
	@Autowired
	private IOtherMattersMapper iOtherMattersMapper;
	
	/**
	 * 涉外事项表对象
	 */
	@Autowired
	private IAbroadMattersMapper iAbroadMattersMapper;
	
	/**
	 * Per-report completeness record. Copy steps set its section flags to COMPLETE ("1") or
	 * INCOMPLETE ("0"), and the whole-report path inserts a new one for the target.
	 */
	@Autowired
	private IIncompleteMapper iIncompleteMapper;
	
	@Autowired
	private IOverseasDepositMapper iOverseasDepositMapper;
	
	@Autowired
	private IOverseasInvestMapper iOverseasInvestMapper;
	
	/**
	 * Runs a section check on the target report after that section's rows are inserted. It is
	 * called with section codes such as "11-1" or "13-2".
	 */
	@Autowired
	private DeformCheck deformCheck;
	
	/**
	 * Instance used for getCurrentType(pojo), which derives the report version string from a
	 * basic-info record. The static ReportDataUtil methods compute section completeness.
	 */
	@Autowired
	private ReportDataUtil reportDataUtil;
	
	/**
	 * Looks up the "admin" user, whose id scopes the fallback source search in the amount-section
	 * copies.
	 */
	@Autowired
	private SysUserExtraMapper sysUserExtraMapper;
	
	@Autowired
	private IAgencyBusinessMapper iAgencyBusinessMapper;
	
	@Autowired
	private IStockBusinessMapper iStockBusinessMapper;
	
	/**
	 * Reads configuration values; openOverseasCopy asks it for OVERSEAS_COPY_BUTTON.
	 */
	@Autowired
	private CheckVersionMapper checkVersionMapper;
	
	/**
	 * Stock remarks, copied only on the RH version by copyStock.
	 */
	@Autowired
	private IStockRemarkMapper iStockRemarkMapper;
	
	/**
	 * Per-section remarks keyed by basic-info id and matterFlag. copyHouse copies them, and so do
	 * the fund, insurance and overseas copies on the RH version.
	 */
	@Autowired
	private IMatterRemarkMapper iMatterRemarkMapper;
	
	public static final String[] TZN = {"01","02","03","08","09","10"};
	public static final String[] TZW = {"04","07","12","13","14","15"};
	/**
	 * Completeness values stored in the incomplete record. Each section loop starts at COMPLETE
	 * and keeps the first non-complete value it computes.
	 */
	public static final String INCOMPLETE = "0";
	public static final String COMPLETE = "1";

	/**
	 * 获取套录列表
	 *
	 * @param param 套录参数
	 * @param searchType 是否精确查询
	 * @return 套录信息
	 * @throws IllegalAccessException 非法操作
	 * @throws IllegalArgumentException 非法参数
	 */
	@Override
	public List<CopyInfo> getCopyInfoList(Map<String, Object> param, boolean searchType) throws IllegalArgumentException, IllegalAccessException {
		// The exact search sends the map unchanged. The fuzzy search sends the map returned by
		// AesUtil.addSecret, so its values reach that query in transformed form.
		List<CopyInfo> returnList;
		if (searchType) {
			returnList = iBasicinfoMapper.getCopyInfoListExactSearch(param);
		} else {
			returnList = iBasicinfoMapper.getCopyInfoListFuzzySearch(AesUtil.addSecret(param));
		}
		return returnList;
	}
	
	/**
	 * 获取套录列表（按标准）
	 * 
	 * @param param
	 * @return 套录列表
	 */
	@Override
	public List<CopyInfo> getCopyInfoListByStandard(Map<String, Object> param) {
		return iBasicinfoMapper.getCopyInfoListByStandard(param);
	}

	/**
	 * 套录整份报告
	 *
	 * @param param 套录参数
	 * @return 基本信息插入条数
	 */
	@Override
	@Transactional
	public int changeInputCopy(Map<String, Object> param) {
		// Start time for the elapsed milliseconds printed before the method returns.
		long k1 = System.currentTimeMillis();
		// Must run first. It inserts the target basic-info row and stores reportVersion in param,
		// which the following lines and every section step read.
		int i = copyBasicInfo(param);
		// The freshly inserted row is reloaded so that the section steps can set their no-data and
		// change flags on it. It is written back once, after all sections are done.
		IBasicinfoPojo updateBasic = iBasicinfoMapper.getById(param.get("newId").toString());

		// updateBasicCheck reads the target id under the basicInfoId key, so the key is added
		// before the call.
		param.put("basicInfoId", param.get("newId"));
		iBasicinfoMapper.updateBasicCheck(param);

		String currentType = param.get("reportVersion").toString();
		
		// The source report's completeness record serves as a template: with a new id and the
		// target basic-info id it becomes the target's record, inserted at the end. The source
		// report therefore needs such a record.
		IIncompletePojo incomplete = iIncompleteMapper.getByBasicId(param.get("oldId").toString());
		incomplete.setId(GuidUtil.get());
		incomplete.setBasicinfoId(param.get("newId").toString());
		
		// copyBasicInfo blanks these three fields when the source and target versions differ, so a
		// blank here marks the basic section as unfinished.
		if (StringUtils.isAnyBlank(updateBasic.getUnitType(), updateBasic.getA0501B(), updateBasic.getRank())) {
			incomplete.setIsBasicinfoCmp(INCOMPLETE);
		}

		// Sections start as unfinished, and the copy steps below overwrite the flags of the
		// sections they copy. Sections with no step here, such as salary, income, stock, fund and
		// insurance, keep INCOMPLETE.
		incomplete.setIsAbroadCmp(INCOMPLETE);
		incomplete.setIsPassportCmp(INCOMPLETE);
		// On the ZZB version a 2021 report skips the emigrate and stationed-abroad copies below,
		// so these INCOMPLETE values are what gets stored for those two sections.
		if (BranchCache.isZZBVersion() && "2021".equals(currentType)) {
			incomplete.setIsEmigrateCmp(INCOMPLETE);
			incomplete.setIsStationedAbroadCmp(INCOMPLETE);
		}
		incomplete.setIsCriminalCmp(INCOMPLETE);
		incomplete.setIsSalaryCmp(INCOMPLETE);
		incomplete.setIsIncomeCmp(INCOMPLETE);
		incomplete.setIsStockCmp(INCOMPLETE);
		incomplete.setIsFundCmp(INCOMPLETE);
		incomplete.setIsInsuranceCmp(INCOMPLETE);
        if (!"2020".equals(currentType)) {
            incomplete.setIsBusinessCmp(INCOMPLETE);
        }
		incomplete.setIsAgencyBusinessCmp(INCOMPLETE);
		incomplete.setIsStockBusinessCmp(INCOMPLETE);
		incomplete.setIsBusinessCmp(INCOMPLETE);
		incomplete.setIsOverseasDepositCmp(INCOMPLETE);
		incomplete.setIsOverseasInvestCmp(INCOMPLETE);

		// copyMatters and copyAbroadMatters copy other and abroad matters wholesale and set no
		// flags, so both sections are marked complete here.
		incomplete.setIsOtherMattersCmp(COMPLETE);
		incomplete.setIsAbroadMattersCmp(COMPLETE);

		incomplete.setIsBodyStatusCmp(INCOMPLETE);
		incomplete.setIsForeignHonorCmp(INCOMPLETE);
		incomplete.setIsForeignPublicationCmp(INCOMPLETE);
		incomplete.setIsOverseasHouseCmp(INCOMPLETE);
		incomplete.setIsOverseasStockCmp(INCOMPLETE);
		incomplete.setIsOverseasFundCmp(INCOMPLETE);
		incomplete.setIsOverseasInsuranceCmp(INCOMPLETE);
	
		// logMsg is set before each step so that the wrapping exception names the section that
		// failed.
		String logMsg = null;
		// 逐项套录，异常时提示出错的事项
		
		try {
			// Marriage goes first because it puts exclude and presentState into param, and most
			// later steps call toString() on exclude.
			logMsg = "1婚姻情况";
			this.copyMarriage(param, incomplete);
			logMsg = "家庭成员";
			// The member copy must come before any section that references members, because it
			// maps each old member id to its new id in param. The no-employ flag set from its row
			// count is replaced later by copyEmploy.
			int spouse = this.copySpouse(param, incomplete);
			updateBasic.setNoEmploy(spouse == 0 ? "1" : "0");
			logMsg = "2-1 出国证件";
			this.copyAbroadNo(param, updateBasic, incomplete);
			logMsg = "3-1 出境证件";
			this.copyPassportNo(param, updateBasic, incomplete);

			// Version strings are compared as text, which orders four-digit years numerically:
			// "2023".compareTo("2024") is negative, so a 2024 report copies honors on the ZZB
			// version. In every other case the section is marked "0" with no-data "0".
			if (BranchCache.isZZBVersion() && "2023".compareTo(currentType) <= 0) {
				logMsg = "6 国境外荣誉礼品";
				copyForeignHonor(param, updateBasic, incomplete);
			} else {
				updateBasic.setNoForeignHonor("0");
				incomplete.setIsForeignHonorCmp("0");
			}
			// Intermarriage is copied only below 2023. For "2021" the comparison is positive and
			// the step runs; for "2023" it is zero and the step is skipped.
			if ("2023".compareTo(currentType) > 0){
				logMsg = "4 外国人通婚";
				this.copyIntermarryFs(param, updateBasic, incomplete);
				logMsg = "5 港澳台通婚";
				this.copyIntermarryHmt(param, updateBasic, incomplete);
			}
			// Skipped only for a 2021 report on the ZZB version. Within this block,
			// stationed-abroad is skipped for exactly "2023" and flagged "0", while a later
			// version such as "2024" copies it again.
			if (!(BranchCache.isZZBVersion() && "2021".equals(currentType))) {
				logMsg = "6-1 移民国外";
				this.copyEmigrate(param, updateBasic, incomplete);
				if (!"2023".equals(currentType)){
					logMsg = "6-2 长期驻外";
					this.copyStationedAbroad(param, updateBasic, incomplete);
				} else {
					incomplete.setIsStationedAbroadCmp("0");
					updateBasic.setNoUnemigrate("0");
				}
			}
			logMsg = "7 从业情况";
			// copyEmploy matches rows against the member rows already inserted for the target, so
			// it depends on copySpouse having run.
			this.copyEmploy(param, updateBasic, incomplete);
			//房产信息
			logMsg = "11 房产情况";
			this.copyHouse(param, updateBasic, incomplete);

			//经商办企业信息
			if("2020".equals(currentType)){
				logMsg = "13-1 经商办企业";
				this.copyBusiness(param, updateBasic, incomplete);
			}
			// New-style business, agency and stock-business rows are copied when the target is
			// type 01 or 04 from 2022 on and the source is type 01 from 2021 or type 03 from 2022.
			// For example, a 2022 type-04 target copied from a 2021 type-03 source copies none of
			// the three.
			if(("01,04".contains(updateBasic.getReportType()) && updateBasic.getYear() >= 2022)) {
				IBasicinfoPojo pojo = iBasicinfoMapper.getById(param.get("oldId").toString());
				if ("01".equals(pojo.getReportType()) && pojo.getYear() >= 2021 ||
						"03".equals(pojo.getReportType()) && pojo.getYear() >= 2022) {
					logMsg = "13 经商办企业";
					copyNewBusiness(param, updateBasic, incomplete);
					copyAgencyBusiness(param, updateBasic, incomplete);
					copyStockBusiness(param, updateBasic, incomplete);
				}
			}
			//其他事项
			logMsg = "15 其他事项";
			this.copyMatters(param);
			//涉外事项
			logMsg = "16 涉外事项";
			this.copyAbroadMatters(param);
		} catch (Exception e) {
			// Any failure is rethrown as ApiException naming the section. The method declares no
			// checked exceptions, so ApiException is unchecked, and the @Transactional boundary
			// rolls back every insert made so far, including the basic-info row.
			throw new ApiException("套录【" + logMsg + "】信息时发生异常", e);
		}

		// Deform flags are cleared before the single update of the target basic record.
		updateBasic.setIsDeform(null);
		updateBasic.setDeformConfirm(null);

		// From version 2023 on, every change flag is reset to "1" except marriage. For exactly
		// 2023, house, emigrate and all three business sections are forced to unfinished with
		// no-data "0", overriding what the copy steps computed. On the RH version, the marriage
		// and both certificate completeness flags and the two certificate no-data flags become
		// "0".
		if ("2023".compareTo(currentType) <= 0) {
			updateBasic.resetChgStatus("1");
			updateBasic.setChgMarriage("0");
			if ("2023".equals(currentType)) {
				incomplete.setIsBasicinfoCmp(INCOMPLETE);
				incomplete.setIsHouseCmp(INCOMPLETE);
				incomplete.setIsEmigrateCmp(INCOMPLETE);
				incomplete.setIsBusinessCmp(INCOMPLETE);
				incomplete.setIsAgencyBusinessCmp(INCOMPLETE);
				incomplete.setIsStockBusinessCmp(INCOMPLETE);
				
				updateBasic.setNoHouse("0");
				updateBasic.setNoEmigrate("0");
				updateBasic.setNoAgencyBusiness("0");
				updateBasic.setNoStockBusiness("0");
				updateBasic.setNoBusiness("0");
			}
			updateBasic.setNoBodyStatus("0");
			if (BranchCache.isRHVersion()) {
				incomplete.setIsMarriageCmp("0");
				updateBasic.setNoPassport("0");
				incomplete.setIsAbroadNoCmp("0");
				updateBasic.setNoPass("0");
				incomplete.setIsPassportNoCmp("0");
			}
		}
		// The basic record and the completeness record are written only here, after every section
		// has set its flags on them.
		iBasicinfoMapper.update(updateBasic);
		iIncompleteMapper.insert(incomplete);
		

		long k2 = System.currentTimeMillis();
		// Prints the elapsed milliseconds to standard output.
		System.out.println("------------------------------------" + (k2 - k1));
		// Returns the row count of the basic-info insert, not a total over all sections.
		return i;
	}
	
	/**
	 * Copies the source's stock-business rows into the target. In single mode, which
	 * getSpouseParam sets, rows whose member has no new id are dropped. Rows with relation 02 or
	 * 03 are dropped when exclude is "1". Each row is inserted on its own, and the method returns
	 * how many were inserted.
	 */
	private int copyStockBusiness(Map<String, Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete) {
		int count = 0;
		String complete = COMPLETE;
		// exclude must already be in param, put there by copyMarriage or getSpouseParam, because
		// toString() is called on it directly.
		boolean exclude = "1".equals(param.get("exclude").toString());

		Map<String, Object> params = new HashMap<>();
		params.put("basicinfoId", param.get("oldId").toString());
		List<IStockBusinessPojo> stockBusinessList = iStockBusinessMapper.getList(params);
		for (IStockBusinessPojo pojo : stockBusinessList) {
			if (("single".equals(param.get("methodType")) && param.get(pojo.getSpouseId()) == null)
					|| (("02,03").contains(pojo.getRelation()) && exclude)) {
				continue;
			}

			pojo.setId(GuidUtil.get());
			pojo.setBasicinfoId(param.get("newId").toString());
			// Relation "11" rows keep the literal "11" as their member reference. Every other row
			// takes its new member id from param, so its old id must have been mapped.
			if ("11".equals(pojo.getRelation())) {
				pojo.setSpouseId("11");
			} else {
				pojo.setSpouseId(param.get(pojo.getSpouseId()).toString());
			}
			pojo.setCreateBy(AuthUtil.getUser().getUserId());
			pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
			pojo.setUpdateBy(null);
			pojo.setUpdateDate(null);
			pojo.setIsSupply(null);
			pojo.setSupplyDate(null);
			pojo.setIsRevise("0");
			pojo.setIsCopy("1");

			// Completeness is computed only until the first row returns a non-complete value. With
			// rows complete, incomplete, complete, the result is the second row's value and the
			// third row is never checked.
			if (COMPLETE.equals(complete)) {
				complete = ReportDataUtil.getIncompleteStaByBasic("StockBusiness", pojo, param.get("reportVersion").toString(), updateBasic);
			}
			
			// From version 2023 on, the interest state is not carried over.
			if ("2023".compareTo(param.get("reportVersion").toString()) <= 0) {
				pojo.setInterestState(null);
			}
			iStockBusinessMapper.insert(pojo);
			count += 1;
		}
		incomplete.setIsStockBusinessCmp(complete);

		// No-data is "1" whenever no row survived the filters, even if the source had rows.
		if (count > 0) {
			updateBasic.setNoStockBusiness("0");
		} else {
			updateBasic.setNoStockBusiness("1");
		}
		// The change flag is "1" only for exactly 2023; "2024" and "2021" both get "0".
		if("2023".equals(param.get("reportVersion").toString())){
			updateBasic.setChgStockBusiness("1");
		} else {
			updateBasic.setChgStockBusiness("0");
		}

		// The checks run after the inserts, so they see the target's copied rows.
		deformCheck.check(param.get("newId").toString(), "13-3.1");
		deformCheck.check(param.get("newId").toString(), "13-3.2");
		return count;
	}
	
	/**
	 * Same flow as copyStockBusiness for agency-business rows, with one difference: there is no
	 * "11" case, so every copied row's member reference is resolved through param.
	 */
	private int copyAgencyBusiness(Map<String, Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete) {
		int count = 0;
		String complete = COMPLETE;
		boolean exclude = "1".equals(param.get("exclude").toString());

		Map<String, Object> params = new HashMap<>();
		params.put("basicinfoId", param.get("oldId").toString());
		List<IAgencyBusinessPojo> agencyBusinessList = iAgencyBusinessMapper.getList(params);
		for (IAgencyBusinessPojo pojo : agencyBusinessList) {
			if (("single".equals(param.get("methodType")) && param.get(pojo.getSpouseId()) == null)
					|| (("02,03").contains(pojo.getRelation()) && exclude)) {
				continue;
			}

			pojo.setId(GuidUtil.get());
			pojo.setBasicinfoId(param.get("newId").toString());
			pojo.setSpouseId(param.get(pojo.getSpouseId()).toString());
			pojo.setCreateBy(AuthUtil.getUser().getUserId());
			pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
			pojo.setUpdateBy(null);
			pojo.setUpdateDate(null);
			pojo.setIsSupply(null);
			pojo.setSupplyDate(null);
			pojo.setIsRevise("0");
			pojo.setIsCopy("1");

			// From version 2023 on, establishment date, scope, place, region, city and interest
			// state are not carried over.
			if ("2023".compareTo(param.get("reportVersion").toString()) <= 0) {
				pojo.setEstablishDate(null);
				pojo.setOperateScope(null);
				pojo.setOperatePlace(null);
				pojo.setRegion(null);
				pojo.setCity(null);
				pojo.setInterestState(null);
			}
			
			if (COMPLETE.equals(complete)) {
				complete = ReportDataUtil.getIncompleteStaByBasic("AgencyBusiness", pojo, param.get("reportVersion").toString(), updateBasic);
			}

			iAgencyBusinessMapper.insert(pojo);
			count += 1;
		}
		incomplete.setIsAgencyBusinessCmp(complete);

		if (count > 0) {
			updateBasic.setNoAgencyBusiness("0");
		} else {
			updateBasic.setNoAgencyBusiness("1");
		}
		if("2023".equals(param.get("reportVersion").toString())){
			updateBasic.setChgAgencyBusiness("1");
		} else {
			updateBasic.setChgAgencyBusiness("0");
		}

		// Runs the 13-2 check on the target after its rows are in place.
		deformCheck.check(param.get("newId").toString(), "13-2");
		return count;
	}
	
	/**
	 * Copies business rows in the new layout from the same source table that copyBusiness reads.
	 * Rows whose A3604a is "11" are never dropped by the single-mode member check, and they keep
	 * "11" as their member reference.
	 */
	private int copyNewBusiness(Map<String, Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete){
		int count = 0;
		String complete = COMPLETE;
		boolean exclude = "1".equals(param.get("exclude").toString());

		List<IBusinessPojo> businessList = iBusinessMapper.getByBasicinfoId(param.get("oldId").toString());
		String reportVersion = param.get("reportVersion").toString();
		for (IBusinessPojo pojo : businessList) {
			if ((!"11".equals(pojo.getA3604a()) && "single".equals(param.get("methodType")) && param.get(pojo.getSpouseId()) == null)
					|| (("02,03").contains(pojo.getA3604a()) && exclude)) {
				continue;
			}

			pojo.setId(GuidUtil.get());
			pojo.setBasicinfoId(param.get("newId").toString());
			if ("11".equals(pojo.getA3604a())) {
				pojo.setSpouseId("11");
			} else {
				pojo.setSpouseId(param.get(pojo.getSpouseId()).toString());
			}
			pojo.setCreateBy(AuthUtil.getUser().getUserId());
			pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
			pojo.setUpdateBy(null);
			pojo.setUpdateDate(null);
			pojo.setIsSupply(null);
			pojo.setSupplyDate(null);
			pojo.setIsRevise("0");
			pojo.setIsCopy("1");

			// From version 2023 on, six descriptive fields, including register place and city, are
			// blanked on the copy.
			if ("2023".compareTo(reportVersion) <= 0) {
				pojo.setEstablishDate(null);
				pojo.setOperateScope(null);
				pojo.setOperatePlace(null);
				pojo.setRegisterPlace(null);
				pojo.setCity(null);
				pojo.setInterestState(null);
			}
			
			if (COMPLETE.equals(complete)) {
				complete = ReportDataUtil.getIncompleteStaByBasic("Business", pojo, param.get("reportVersion").toString(), updateBasic);
			}

			iBusinessMapper.insert(pojo);
			count += 1;
		}
		// This flag replaces the INCOMPLETE default that changeInputCopy set, unless version 2023
		// forces it back afterwards.
		incomplete.setIsBusinessCmp(complete);

		if (count > 0) {
			updateBasic.setNoBusiness("0");
		} else {
			updateBasic.setNoBusiness("1");
		}
		if("2023".equals(reportVersion)){
			updateBasic.setChgBusiness("1");
		} else {
			updateBasic.setChgBusiness("0");
		}
		deformCheck.check(param.get("newId").toString(), "13-1");
		return count;
	}

	/**
	 * 复制用户基本信息
	 *
	 * @param param paramMap
	 * @return 复制用户条数
	 */
	@Transactional
	public int copyBasicInfo(Map<String, Object> param){
		// The source row is reused as the new record, so every field not overwritten below carries
		// over unchanged.
		IBasicinfoPojo pojo = iBasicinfoMapper.getCopyValueById(param.get("oldId").toString());
		// The versions of target and source are derived from type, year and date. copyFlag is true
		// when the two match or the target is 2023 or later; a source "2020" copied into a target
		// "2021" gives false.
		String current = ReportDataUtil.getCurrentType(param.get("reportType").toString(), param.get("year"), param.get("reportDate"));
		String oldType = ReportDataUtil.getCurrentType(pojo.getReportType(), pojo.getYear(), pojo.getReportDate());
		boolean copyFlag = oldType.equals(current) || "2023".compareTo(current) <= 0;

		pojo.setId(param.get("newId").toString());
		pojo.setYear(Integer.valueOf(param.get("year").toString()));
		pojo.setReportDate(DateUtils.parse(param.get("reportDate").toString(), "yyyy-MM-dd"));
		pojo.setA0501B(param.get("jobLevel") == null ? null : param.get("jobLevel").toString());
		pojo.setReportType(param.get("reportType").toString());
		pojo.setCreateBy(AuthUtil.getUser().getUserId());
		pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
		pojo.setDataAuth(param.get("dataAuth") == null ? null : param.get("dataAuth").toString());
		pojo.setIsReview(param.get("isReview") == null ? null : param.get("isReview").toString());
		// copyId records the source report, and getCopyId later follows this link back.
		pojo.setCopyId(param.get("oldId").toString());
		pojo.setIsDeform(null);
		pojo.setDeformConfirm(null);
		pojo.setDeformPerson(null);
		pojo.setDeformRemark(null);

		// When copyFlag is false and the RH version is off, unit type, A0501B and rank are
		// blanked. changeInputCopy then reports the basic section as unfinished.
		if (!copyFlag && !BranchCache.isRHVersion()) {
			pojo.setUnitType(null);
			pojo.setA0501B(null);
			pojo.setRank(null);
		}

		// The version is taken from the record after the target's type, year and date are set, so
		// it reflects the target rather than the source.
		if (!"2020".equals(reportDataUtil.getCurrentType(pojo))) {
			pojo.setNoBusiness("0");
			pojo.setChgBusiness("1");
			pojo.setNoAgencyBusiness("0");
			pojo.setNoStockBusiness("0");
			if (BranchCache.isZZBVersion()) {
				pojo.setNoEmigrate("0");
				pojo.setChgEmigrate("1");
				pojo.setNoUnemigrate("0");
				pojo.setChgUnemigrate("1");
			}
		}

		String workUnits = pojo.getWorkUnit();
		StringBuffer workUnitIds = new StringBuffer();
		// Outside the ZZB version, the comma-separated unit names become ids. For "A,B" with A
		// found as id u1 and B not found, the result is "u1," followed by a newly generated id for
		// B; the IUnitPojo built for B only supplies that id.
		if (!BranchCache.isZZBVersion() && StringUtils.isNotBlank(workUnits)) {
			List<String> unitNameList = Arrays.asList(workUnits.split(","));
			for (String unitName : unitNameList) {
				IUnitDto unit = iUnitMapper.findByName(unitName);
				if(unit != null){
					workUnitIds.append(workUnitIds.length() == 0 ? unit.getId() : ("," + unit.getId()));
				} else {
					IUnitPojo unitPojo = new IUnitPojo();
					unitPojo.setId(GuidUtil.get());
					unitPojo.setName(unitName);
					workUnitIds.append(workUnitIds.length() == 0 ? unitPojo.getId() : ("," + unitPojo.getId()));

				}
			}
			pojo.setWorkUnitId(workUnitIds.toString());
		}
		// ID numbers are upper-cased, matching the upper-casing that copySpouse and getSpouseParam
		// apply when they compare ID numbers.
		if (StringUtils.isNotBlank(pojo.getA0184())) {
			pojo.setA0184(pojo.getA0184().toUpperCase());
		}
		String reportVersion = reportDataUtil.getCurrentType(pojo);
		// Every later section step reads reportVersion from param.
		param.put("reportVersion", reportVersion);

		// For exactly 2023, A0111A is emptied and the change flags are reset to "1", except
		// marriage.
		if ("2023".equals(reportVersion)) {
			pojo.setA0111A("");
		}
		if ("2023".equals(reportVersion)) {
			pojo.resetChgStatus("1");
			pojo.setChgMarriage("0");
		}

		// A0501B value 6241 is dropped from 2026 on, and from 2025 on for type 01. A type-04
		// report for 2025 keeps it; a type-01 report for 2025 loses it.
		if("6241".equals(pojo.getA0501B()) && (pojo.getYear() >= 2026
				|| ("01".equals(pojo.getReportType()) && pojo.getYear() >= 2025))) {
			pojo.setA0501B("");
		}
		
		// Returns the insert's row count.
		return iBasicinfoMapper.insert(pojo);
	}

	/**
	 * 复制用户婚姻状况
	 *
	 * @param param 复制用户id、新用户id、复制时间、
	 * @param incomplete 
	 * @return 婚姻现状
	 */
	@Transactional
	public String copyMarriage(Map<String,Object> param, IIncompletePojo incomplete){
		
		// Only the present state is carried into a new marriage row. The source must have a
		// marriage row, since its state is read directly.
		IMarriagePojo old = marriageMapper.getBasicinfoId(param.get("oldId").toString());

		IMarriagePojo pojo = new IMarriagePojo();
		pojo.setId(GuidUtil.get());
		pojo.setBasicinfoId(param.get("newId").toString());
		pojo.setCreateBy(AuthUtil.getUser().getUserId());
		pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
		pojo.setIsRevise("0");
		pojo.setCopyId(param.get("oldId").toString());
		pojo.setIsCopy("1");
		pojo.setPresentState(old.getPresentState());
		
		marriageMapper.insert(pojo);
		// Completeness is computed by ReportDataUtil under section code "1".
		incomplete.setIsMarriageCmp(ReportDataUtil.getIncompleteSta("1", pojo, null));
		// exclude becomes "1" only for present state 03 or 04; any other state, null included,
		// gives "0". Later steps use it to drop rows whose relation is 02 or 03.
		param.put("exclude", !"03".equals(pojo.getPresentState()) && !"04".equals(pojo.getPresentState()) ? "0" : "1");
		param.put("presentState", pojo.getPresentState());
		return pojo.getPresentState();
	}
	
	/**
	 * 复制家庭成员
	 *
	 * @param param paramMap 复制用户id、新用户id、复制时间
	 * @param incomplete 
	 * @return 复制家庭成员条数
	 */
	@Transactional
	public int copySpouse(Map<String, Object> param, IIncompletePojo incomplete){
		
		// exclude is compared without toString(), so a missing key counts as not excluding here.
		boolean exclude = "1".equals(param.get("exclude"));
		String incompleteSta = COMPLETE;

		List<ISpousePojo> oldList = iSpouseMapper.getByBasicinfoId(param.get("oldId").toString());
		List<ISpousePojo> newList = new ArrayList<>();
		List<String> exist = new ArrayList<>();
		Map<String, ISpousePojo> idAndCard = new HashMap<>();
		// If the source has no member with relation "01", one is built from the source basic
		// record's name, sex and ID number, with card type "01", so that the target gets such a
		// row.
		if (CollectionUtils.isEmpty(oldList) || oldList.stream().noneMatch(e -> ("01").equals(e.getRelation()))) {
			IBasicinfoPojo basic = iBasicinfoMapper.getById(param.get("oldId").toString());
			ISpousePojo me = new ISpousePojo();
			me.setId(GuidUtil.get());
			me.setBasicinfoId(basic.getId());
			me.setRelation("01");
			me.setName(basic.getA0101());
			me.setSex(basic.getA0104());
			me.setCardType("01");
			me.setIdCard(basic.getA0184());
			me.setLiveToge("0");
			me.setCreateBy(AuthUtil.getUser().getUserId());
			me.setCreateDate(new Date());
			oldList.add(me);
		}
		for (ISpousePojo pojo : oldList) {
			// isMmate is true for relation 02 or 03, tested as a substring of "02,03".
			boolean isMmate = StringUtils.isNotBlank(pojo.getRelation()) && ("02,03").contains(pojo.getRelation());
			// Duplicates are members with the same relation, name, card type and ID number. Only
			// the first is copied; a later duplicate is skipped and gets no id mapping.
			if (isMmate && exclude
					|| exist.contains(pojo.getRelation() + pojo.getName() + pojo.getCardType() + pojo.getIdCard())) {
				continue;
			}
			exist.add(pojo.getRelation() + pojo.getName() + pojo.getCardType() + pojo.getIdCard());
			String nId = GuidUtil.get();
			String oId = pojo.getId();
			// The old id is kept in oId for the mapping and the lookups below.
			pojo.setId(nId);
			pojo.setBasicinfoId(param.get("newId").toString());
			pojo.setCreateBy(AuthUtil.getUser().getUserId());
			pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
			pojo.setUpdateBy(null);
			pojo.setUpdateDate(null);
			pojo.setIsSupply(null);
			pojo.setSupplyDate(null);
			
			if ("01".equals(pojo.getCardType()) && StringUtils.isNotBlank(pojo.getIdCard())) {
				pojo.setIdCard(pojo.getIdCard().toUpperCase());
			}
			
			newList.add(pojo);
			// This old-to-new id pair in param is what later section steps use to re-link their
			// rows to members.
			param.put(oId, nId);
			
			// idAndCard indexes each copy by its old id. It also indexes the copy under "self" for
			// relation 01, under "mate" for 02 or 03, and under ID number plus name for everyone
			// else.
			idAndCard.put(oId, pojo);
			if ("01".equals(pojo.getRelation()) || isMmate) {
				idAndCard.put(isMmate ? "mate" : "self", pojo);
			} else {
				idAndCard.put(pojo.getIdCard() + pojo.getName(), pojo);
			}
		}
		// oldList is emptied and reused as the list that is finally inserted.
		oldList.clear();
		// The second pass re-links spouse references to the new rows. The 01 row points to the
		// "mate" row, and 02 or 03 rows point to the "self" row. Other members resolve their old
		// mateId, or else their spouse ID number plus spouse name, to a copied row.
		for (ISpousePojo pojo : newList) {
			ISpousePojo old = null;
			if (StringUtils.isNotBlank(pojo.getRelation()) && ("01,02,03").contains(pojo.getRelation())) {
				old = idAndCard.get("01".equals(pojo.getRelation()) ? "mate" : "self");
			} else if (StringUtils.isNotBlank(pojo.getSpouseName()) || StringUtils.isNotBlank(pojo.getSpouseIdCard())
					|| StringUtils.isNotBlank(pojo.getMateId())) {
				old = idAndCard.get(pojo.getMateId()) != null ? idAndCard.get(pojo.getMateId()) : idAndCard.get(pojo.getSpouseIdCard() + pojo.getSpouseName());
				if (old == null) {
					List<ISpousePojo> collect = newList.stream().filter(spouse -> spouse.getMateId() == pojo.getId())
							.collect(Collectors.toList());
					old = CollectionUtils.isEmpty(collect) ? null : collect.get(0);
				}
			}
			// mateId, spouseName and spouseIdCard are rewritten from the matched copy, or cleared
			// when no match is found. A child whose mateId was old id o5 gets the new id of o5's
			// copy.
			pojo.setMateId(old != null ? old.getId() : null);
			pojo.setSpouseName(old != null ? old.getName() : null);
			pojo.setSpouseIdCard(old != null ? old.getIdCard() : null);
			
			// Completeness is computed under code "spouse" until the first non-complete member.
			incompleteSta = COMPLETE.equals(incompleteSta) ? ReportDataUtil.getIncompleteSta("spouse", pojo, null) : incompleteSta;
			oldList.add(pojo);
		}
		
		int result = 0;
		// The member flag is set only when rows were inserted; otherwise the template's value
		// stays.
		if (CollectionUtils.isNotEmpty(oldList)) {
			result = iSpouseMapper.insertPojos(oldList);
			incomplete.setIsSpouseCmp(incompleteSta);
		}
		// changeInputCopy uses this count: zero sets the no-employ flag to "1".
		return result;
	}

	/**
	 * 复制因私出国护照、旅行证件名称
	 *
	 * @param param 复制用户id、新用户id、复制时间
	 * @param updateBasic 
	 * @param incomplete 
	 * @return 复制因私出国护照、旅行证件名称条数
	 */
	@Transactional
	public int copyAbroadNo(Map<String,Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete){
		
		int result = 0;
		String incompleteSta = COMPLETE;
		
		List<IAbroadNoPojo> newList = new ArrayList<>();
		List<IAbroadNoPojo> oldList = aboradNoMapper.getByBasicinfoId(param.get("oldId").toString());
		if (CollectionUtils.isNotEmpty(oldList)) {
			for (IAbroadNoPojo pojo : oldList) {
				// A missing validity date counts as "2099-12-31", so that row is never dropped.
				// For type-01 reports, rows that expire before flagTime are dropped. yyyy-MM-dd
				// strings compare in date order: "2022-06-30" is less than "2023-01-01", so that
				// row is dropped.
				String valdate = StringUtils.isBlank(dateToString(pojo.getValidityDate())) ? "2099-12-31" : dateToString(pojo.getValidityDate()); 
				if ("01".equals(param.get("reportType")) && (valdate.compareTo(param.get("flagTime").toString()) < 0)) {
					continue;
				}
				// The source row id is stored as copyId, and updateAbroad pairs rows by it.
				String copy = pojo.getId();
				
				pojo.setId(GuidUtil.get());
				pojo.setBasicinfoId(param.get("newId").toString());
				pojo.setCreateBy(AuthUtil.getUser().getUserId());
				pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(),"yyyy-MM-dd"));
				pojo.setIsRevise("0");
				pojo.setUpdateBy(null);
				pojo.setUpdateDate(null);
				pojo.setIsSupply(null);
				pojo.setSupplyDate(null);
				pojo.setIsCopy("1");

				// isOld, oldCodeText and oldDataBatch are not carried over.
				pojo.setIsOld(null);
		        pojo.setOldCodeText(null);
		        pojo.setOldDataBatch(null);
				
				pojo.setCopyId(copy);
				
				// Completeness is computed under code "2-1" until the first non-complete row.
				incompleteSta = COMPLETE.equals(incompleteSta) ? ReportDataUtil.getIncompleteSta("2-1", pojo, null) : incompleteSta; 
				newList.add(pojo);
			}
			
			if (CollectionUtils.isNotEmpty(newList)) {
				result = aboradNoMapper.insertPojos(newList);
			}
			incomplete.setIsAbroadNoCmp(incompleteSta);
			// No-passport is "1" when every source row was dropped as expired.
			updateBasic.setNoPassport(result == 0 ? "1" : "0");
		} else {
			// With no source rows, the section counts as complete and is marked as having no data.
			incomplete.setIsAbroadNoCmp("1");
			updateBasic.setNoPassport("1");
		}
		return result;
	}

	/**
	 * 复制因私出境证件名称
	 *
	 * @param param 复制用户id、新用户id、复制时间
	 * @param updateBasic 
	 * @param incomplete 
	 * @return 复制因私出境证件名称条数
	 */
	@Transactional
	public int copyPassportNo(Map<String,Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete){
		
		int result = 0;
		String incompleteSta = COMPLETE;
		
		List<IPasspornoPojo> newList = new ArrayList<>();
		List<IPasspornoPojo> oldList = passpornoMapper.getByBasicinfoId(param.get("oldId").toString());
		if(CollectionUtils.isNotEmpty(oldList)){
			for(IPasspornoPojo pojo : oldList){
				// Same expiry filter as copyAbroadNo, applied to exit-permit rows; type-01 reports
				// need flagTime in param.
				String valdate = StringUtils.isBlank(dateToString(pojo.getValidityDate())) ? "2099-12-31" : dateToString(pojo.getValidityDate());
				if("01".equals(param.get("reportType")) && (valdate.compareTo(param.get("flagTime").toString()) < 0)){
					continue;
				}
				String copy = pojo.getId();
				
				pojo.setId(GuidUtil.get());
				pojo.setBasicinfoId(param.get("newId").toString());
				pojo.setCreateBy(AuthUtil.getUser().getUserId());
				pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(),"yyyy-MM-dd"));
				pojo.setUpdateBy(null);
				pojo.setUpdateDate(null);
				pojo.setIsSupply(null);
				pojo.setSupplyDate(null);
				pojo.setIsRevise("0");

				pojo.setIsOld(null);
				pojo.setOldCodeText(null);
				pojo.setOldDataBatch(null);

				pojo.setIsCopy("1");
				// copyId pairs this copy with its source row for updatePassport.
				pojo.setCopyId(copy);
				incompleteSta = COMPLETE.equals(incompleteSta) ? ReportDataUtil.getIncompleteSta("3-1", pojo, null) : incompleteSta; 
				newList.add(pojo);
			}
			if (CollectionUtils.isNotEmpty(newList)) {
				result = passpornoMapper.insertPojos(newList);
			}
			incomplete.setIsPassportNoCmp(incompleteSta);
			// No-pass is "1" when every source row was dropped.
			updateBasic.setNoPass(result == 0 ? "1" : "0");
		} else {
			incomplete.setIsPassportNoCmp("1");
			updateBasic.setNoPass("1");
		}
		return result;
	}

	/**
	 * 复制国境外荣誉礼品
	 *
	 * @param param 复制用户id、新用户id、复制时间
	 * @param updateBasic  
	 * @param incomplete 
	 * @return 复制国境外荣誉礼品条数
	 */
	@Transactional
	public int copyForeignHonor(Map<String,Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete){
		int result = 0;
		String incompleteSta = COMPLETE;
		List<IForeignHonorPojo> newList = new ArrayList<>();
		// All source rows are copied without filtering and without a per-row completeness check,
		// so the flag stays COMPLETE whenever rows exist.
		List<IForeignHonorPojo> oldList = foreignHonorMapper.getBasicinfoId(param.get("oldId").toString());
		if(CollectionUtils.isNotEmpty(oldList)){
			for(IForeignHonorPojo pojo : oldList){
				pojo.setId(GuidUtil.get());
				pojo.setBasicinfoId(param.get("newId").toString());
				pojo.setCreateBy(AuthUtil.getUser().getUserId());
				pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(),"yyyy-MM-dd"));
				pojo.setIsRevise("0");
				pojo.setIsCopy("1");
				newList.add(pojo);
			}
			if (CollectionUtils.isNotEmpty(newList)) {
				result = foreignHonorMapper.insertPojos(newList);
			}
			incomplete.setIsForeignHonorCmp(incompleteSta);
			updateBasic.setNoForeignHonor(result == 0 ? "1" : "0");
		} else {
			incomplete.setIsForeignHonorCmp("1");
			updateBasic.setNoForeignHonor("1");
		}
		return result;
	}
	
	/**
	 * 复制与外国人通婚情况
	 *
	 * @param param 复制用户id、新用户id、复制时间
	 * @param updateBasic 
	 * @param incomplete 
	 * @return 复制与外国人通婚情况条数
	 */
	@Transactional
	public int copyIntermarryFs(Map<String,Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete){
		
		int result = 0;
		String incompleteSta = COMPLETE;
		
		List<IIntermarryFsPojo> oldList = intermarryFsMapper.getByBasicinfoId(param.get("oldId").toString());
		List<IIntermarryFsPojo> newList = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(oldList)) {
			for (IIntermarryFsPojo pojo : oldList) {
				// In single mode, rows whose member has no new id are skipped.
				if ("single".equals(param.get("methodType")) && param.get(pojo.getSpouseId()) == null) {
					continue;
				}
				
				ISpousePojo spouse = new ISpousePojo();
				// Single mode also loads the target member row. Rows whose member is missing or
				// has no mateId are skipped.
				if ("single".equals(param.get("methodType"))) {
					spouse = iSpouseMapper.getById(param.get(pojo.getSpouseId()).toString());
					if (spouse == null || StringUtils.isBlank(spouse.getMateId())) {
						continue;
					}
				}
				// Rows whose InterMarSt is "03" are never copied.
				if ("03".equals(pojo.getInterMarSt())) {
					continue;
				}
				
				String copy = pojo.getId();
				pojo.setId(GuidUtil.get());
				pojo.setBasicinfoId(param.get("newId").toString());
				pojo.setCreateBy(AuthUtil.getUser().getUserId());
				pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
				pojo.setUpdateBy(null);
				pojo.setUpdateDate(null);
				pojo.setIsCopy("1");
				pojo.setIsCopy(null);
				// copyId keeps the source row id.
				pojo.setCopyId(copy);			
				pojo.setIsSupply(null);
				pojo.setSupplyDate(null);
				pojo.setIsRevise("0");

				pojo.setIsOld(null);
				pojo.setOldCodeText(null);
				pojo.setOldDataBatch(null);
				
				// In single mode, name, relation and spouse name come from the target member row
				// rather than the source row.
				if ("single".equals(param.get("methodType"))) {
					pojo.setA3601(spouse.getName());
					pojo.setA3604a(spouse.getRelation());
					pojo.setSpouseName(spouse.getSpouseName());
				}

				// The member reference is the mapped new id. Failing that, it is the first target
				// member found by relation, name and spouse name, and null when neither matches.
				String mate = param.get(pojo.getSpouseId()) == null ? null : param.get(pojo.getSpouseId()).toString();
				mate = StringUtils.isNotBlank(mate) ? mate : getSpouseId(pojo.getBasicinfoId(),pojo.getA3604a(),pojo.getA3601(),pojo.getSpouseName());
				pojo.setSpouseId(mate);
				incompleteSta = COMPLETE.equals(incompleteSta) ? ReportDataUtil.getIncompleteSta("4", pojo, null) : incompleteSta;

				newList.add(pojo);
			}
			
			// The flags follow what was inserted: any copied row sets no-intermarry "0", while
			// none sets it to "1" and marks the section complete.
			if (CollectionUtils.isNotEmpty(newList)) {
				result = intermarryFsMapper.insertPojos(newList);
				incomplete.setIsIntermarryFsCmp(incompleteSta);
				updateBasic.setNoIntermarry("0");
			} else {
				updateBasic.setNoIntermarry("1");
				incomplete.setIsIntermarryFsCmp("1");
			}
		} else {
			incomplete.setIsIntermarryFsCmp("1");
			updateBasic.setNoIntermarry("1");
		}
		return result;
	}

	/**
	 * 复制与港澳台居民通婚情况
	 *
	 * @param param 复制用户id、新用户id、复制时间
	 * @param updateBasic 
	 * @param incomplete 
	 * @return 复制与港澳台居民通婚情况条数
	 */
	@Transactional
	public int copyIntermarryHmt(Map<String,Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete){
		
		int result = 0;
		String incompleteSta = COMPLETE;
		
		// Same flow as copyIntermarryFs for the Hmt table, with section code "5" and the
		// no-gensmarry flag.
		List<IIntermarryHmtPojo> oldList = intermarryHmtMapper.getByBasicinfoId(param.get("oldId").toString());
		List<IIntermarryHmtPojo> newList = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(oldList)) {
			for (IIntermarryHmtPojo pojo : oldList) {
				if ("single".equals(param.get("methodType")) && param.get(pojo.getSpouseId()) == null) {
					continue;
				}
				
				ISpousePojo spouse = new ISpousePojo();
				if ("single".equals(param.get("methodType"))) {
					spouse = iSpouseMapper.getById(param.get(pojo.getSpouseId()).toString());
					if (spouse == null || StringUtils.isBlank(spouse.getMateId())) {
						continue;
					}
				}
				if ("03".equals(pojo.getInterMarSt())) {
					continue;
				}
				
				String copy = pojo.getId();
				pojo.setId(GuidUtil.get());
				pojo.setBasicinfoId(param.get("newId").toString());
				pojo.setCreateBy(AuthUtil.getUser().getUserId());
				pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
				pojo.setUpdateBy(null);
				pojo.setUpdateDate(null);
				pojo.setIsCopy("1");
				pojo.setIsCopy(null);
				pojo.setCopyId(copy);			
				pojo.setIsSupply(null);
				pojo.setSupplyDate(null);
				pojo.setIsRevise("0");

				pojo.setIsOld(null);
				pojo.setOldCodeText(null);
				pojo.setOldDataBatch(null);

				if ("single".equals(param.get("methodType"))) {
					pojo.setA3601(spouse.getName());
					pojo.setA3604a(spouse.getRelation());
					pojo.setSpouseName(spouse.getSpouseName());
				}

				// The member reference is resolved the same way as in copyIntermarryFs: the mapped
				// id first, then a search of the target's members.
				String mate = param.get(pojo.getSpouseId()) == null ? null : param.get(pojo.getSpouseId()).toString();
				mate = StringUtils.isNotBlank(mate) ? mate : getSpouseId(pojo.getBasicinfoId(),pojo.getA3604a(),pojo.getA3601(),pojo.getSpouseName());
				pojo.setSpouseId(mate);
				incompleteSta = COMPLETE.equals(incompleteSta) ? ReportDataUtil.getIncompleteSta("5", pojo, null) : incompleteSta;
				
				newList.add(pojo);
			}
			if (CollectionUtils.isNotEmpty(newList)) {
				result = intermarryHmtMapper.insertPojos(newList);
				incomplete.setIsIntermarryHmtCmp(incompleteSta);
				updateBasic.setNoGensmarry("0");
			} else {
				incomplete.setIsIntermarryHmtCmp("1");
				updateBasic.setNoGensmarry("1");
			}
		} else {
			incomplete.setIsIntermarryHmtCmp("1");
			updateBasic.setNoGensmarry("1");
		}
		return result;
	}

	/**
	 * 复制因私出国（境）定居
	 *
	 * @param param 复制用户id、新用户id、复制时间
	 * @param updateBasic 
	 * @param incomplete 
	 * @return 复制因私出国（境）定居条数
	 */
	@SuppressWarnings("unchecked")
	@Transactional
	public int copyEmigrate(Map<String,Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete){
		
		int result = 0;
		String incompleteSta = COMPLETE;
		boolean exclude = "1".equals(param.get("exclude").toString());
		
		List<IEmigratePojo> newList = new ArrayList<>();
		List<IEmigratePojo> oldList = emigrateMapper.getByBasicinfoId(param.get("oldId").toString());
		String currentType = param.get("reportVersion").toString();
		if(CollectionUtils.isNotEmpty(oldList)){
			for(IEmigratePojo pojo : oldList){
				// Rows are skipped in single mode when the member is unmapped, and when exclude is
				// "1" and the relation is 02 or 03.
				if (("single".equals(param.get("methodType")) && param.get(pojo.getSpouseId()) == null)
						|| (exclude && !StringUtils.isBlank(pojo.getA3604a()) && ("02,03").contains(pojo.getA3604a()))) {
					continue;
				}
				
				String copy = pojo.getId();
				pojo.setId(GuidUtil.get());
				pojo.setBasicinfoId(param.get("newId").toString());
				pojo.setCreateBy(AuthUtil.getUser().getUserId());
				pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
				pojo.setUpdateBy(null);
				pojo.setUpdateDate(null);
				pojo.setIsCopy("1");
				pojo.setCopyId(copy);
				pojo.setIsSupply(null);
				pojo.setSupplyDate(null);
				pojo.setIsRevise("0");

				pojo.setIsOld(null);
				pojo.setOldCodeText(null);
				pojo.setOldDataBatch(null);

				// From version 2023 on, remark and remarkEntry are not carried over.
				if ("2023".compareTo(currentType) <= 0) {
					pojo.setRemark(null);
					pojo.setRemarkEntry(null);
				}

				// nameMap and relMap exist only after getSpouseParam, which is also what sets
				// single mode. Both are keyed by new member id.
				if ("single".equals(param.get("methodType"))) {
					pojo.setA3601(((Map<String, String>) param.get("nameMap")).get(param.get(pojo.getSpouseId()).toString()));
					pojo.setA3604a(((Map<String, String>) param.get("relMap")).get(param.get(pojo.getSpouseId()).toString()));
				}
				String mate = param.get(pojo.getSpouseId()) == null ? null : param.get(pojo.getSpouseId()).toString();
				// The fallback search uses relation and name only, with no spouse name.
				mate = StringUtils.isNotBlank(mate) ? mate : getSpouseId(pojo.getBasicinfoId(),pojo.getA3604a(),pojo.getA3601(),null);
				pojo.setSpouseId(mate);

				// Completeness under "6-1" also takes the report version.
				incompleteSta = COMPLETE.equals(incompleteSta) ? ReportDataUtil.getIncompleteSta("6-1", pojo, currentType) : incompleteSta;
				
				newList.add(pojo);
			}
			if (CollectionUtils.isNotEmpty(newList)) {
				result = emigrateMapper.insertPojos(newList);
				incomplete.setIsEmigrateCmp(incompleteSta);
				updateBasic.setNoEmigrate("0");
			} else {
				incomplete.setIsEmigrateCmp("1");
				updateBasic.setNoEmigrate("1");
			}
		} else {
			incomplete.setIsEmigrateCmp("1");
			updateBasic.setNoEmigrate("1");
		}
		return result;
	}

	/**
	 * 复制任职在驻外机构情况
	 *
	 * @param param 复制用户id、新用户id、复制时间
	 * @param updateBasic 
	 * @param incomplete 
	 * @return 复制任职在驻外机构情况条数
	 */
	@SuppressWarnings("unchecked")
	@Transactional
	public int copyStationedAbroad(Map<String,Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete){
		
		int result = 0;
		String incompleteSta = COMPLETE;
		boolean exclude = "1".equals(param.get("exclude").toString());
		
		List<IStationedAbroadPojo> newList = new ArrayList<>();
		String reportVersion = param.get("reportVersion").toString();
		List<IStationedAbroadPojo> oldList = stationedAbroadMapper.getByBasicinfoId(param.get("oldId").toString());
		if(CollectionUtils.isNotEmpty(oldList)){
			for(IStationedAbroadPojo pojo : oldList){
				// Besides the member and exclude filters, rows whose EmigSta is 01 or 02 are not
				// copied.
				if (("single".equals(param.get("methodType")) && param.get(pojo.getSpouseId()) == null)
						 || (StringUtils.isNotBlank(pojo.getEmigSta()) && "01,02".contains(pojo.getEmigSta()))
						 || (exclude && !StringUtils.isBlank(pojo.getA3604a()) && StringUtils.contains("02,03", pojo.getA3604a()))) {
					continue;
				}

				String copy = pojo.getId();
				pojo.setId(GuidUtil.get());
				pojo.setBasicinfoId(param.get("newId").toString());
				pojo.setCreateBy(AuthUtil.getUser().getUserId());
				pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
				pojo.setUpdateBy(null);
				pojo.setUpdateDate(null);
				pojo.setIsCopy("1");
				pojo.setCopyId(copy);
				pojo.setIsSupply(null);
				pojo.setSupplyDate(null);
				pojo.setIsRevise("0");
				
				pojo.setIsOld(null);
				pojo.setOldCodeText(null);
				pojo.setOldDataBatch(null);

				if ("single".equals(param.get("methodType"))) {
					pojo.setA3601(((Map<String, String>) param.get("nameMap")).get(param.get(pojo.getSpouseId()).toString()));
					pojo.setA3604a(((Map<String, String>) param.get("relMap")).get(param.get(pojo.getSpouseId()).toString()));
				}
				String mate = param.get(pojo.getSpouseId()) == null ? null : param.get(pojo.getSpouseId()).toString();
				mate = StringUtils.isNotBlank(mate) ? mate : getSpouseId(pojo.getBasicinfoId(),pojo.getA3604a(),pojo.getA3601(),null);
				pojo.setSpouseId(mate);
				// Completeness under "6-2" depends on reportVersion.
				incompleteSta = COMPLETE.equals(incompleteSta) ? ReportDataUtil.getIncompleteSta("6-2", pojo, reportVersion): incompleteSta;
				
				newList.add(pojo);
			}
			
			if (CollectionUtils.isNotEmpty(newList)) {
				incomplete.setIsStationedAbroadCmp(incompleteSta);
				result = stationedAbroadMapper.insertPojos(newList);
				// Any copied row sets no-unemigrate "0"; no rows set it to "1" and mark the
				// section complete.
				updateBasic.setNoUnemigrate("0");
			} else {
				incomplete.setIsStationedAbroadCmp("1");
				updateBasic.setNoUnemigrate("1");
			}
		} else {
			incomplete.setIsStationedAbroadCmp("1");
			updateBasic.setNoUnemigrate("1");
		}
		return result;
	}

	/**
	 * 复制从业情况
	 *
	 * @param param 复制用户id、新用户id、复制时间
	 * @param updateBasic 
	 * @param incomplete 
	 * @return 复制从业情况条数
	 */
	@Transactional
	public int copyEmploy(Map<String,Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete){
		
		int result = 0;
		boolean exclude = "1".equals(param.get("exclude").toString());
		String chgEmploy = "0";
		String incompleteSta = COMPLETE;

		// Source employment rows are matched against the target's members, which must already be
		// inserted.
		List<IEmployPojo> oldList = employMapper.getByBasicinfoId(param.get("oldId").toString());
		List<ISpousePojo> spouseList = iSpouseMapper.getByBasicinfoId(param.get("newId").toString());
		
		int spouseCount = 0;
		
		List<IEmployPojo> newList = new ArrayList<>();
		Map<String, ISpousePojo> spouseMap = new HashMap<>();
		
		if (CollectionUtils.isNotEmpty(spouseList)) {
			// Members other than relation 01 are keyed by card type, ID number and name, for
			// example "01" plus "ABC123" plus the name. spouseCount is the number of distinct
			// keys.
			spouseList.stream().forEach(e -> {
				if (!"01".equals(e.getRelation())) {
					spouseMap.put(e.getCardType() + e.getIdCard() + e.getName(), e);
				}
			});
			spouseCount = spouseMap.size();
			if(CollectionUtils.isNotEmpty(oldList)){
				for(IEmployPojo pojo : oldList){
					// Upper-casing before the lookup makes the key agree with members whose ID
					// numbers copySpouse upper-cased.
					if ("01".equals(pojo.getCardType()) && StringUtils.isNotBlank(pojo.getIdCard())) {
						pojo.setIdCard(pojo.getIdCard().toUpperCase());
					}

					// Rows with no matching member are skipped, and so are mates' rows when
					// exclude is "1".
					ISpousePojo spouse = spouseMap.get(pojo.getCardType() + pojo.getIdCard() + pojo.getA3601());
					if (spouse == null 
							|| (exclude && !StringUtils.isBlank(pojo.getA3604a()) && ("02,03").contains(pojo.getA3604a()))) {
						continue;
					}
					
					String copy = pojo.getId();
					pojo.setId(GuidUtil.get());
					pojo.setBasicinfoId(param.get("newId").toString());
					pojo.setCreateBy(AuthUtil.getUser().getUserId());
					pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
					pojo.setUpdateBy(null);
					pojo.setUpdateDate(null);
					pojo.setIsCopy("1");
					pojo.setCopyId(copy);
					pojo.setIsSupply(null);
					pojo.setSupplyDate(null);
					pojo.setIsRevise("0");
					
					pojo.setIsOld(null);
					pojo.setOldCodeText(null); 
			        pojo.setOldDataBatch(null);
			        
					// Name, relation, member id and spouse name are taken from the matched target
					// member.
					pojo.setA3601(spouse.getName());
					pojo.setA3604a(spouse.getRelation());
					pojo.setSpouseId(spouse.getId());
					pojo.setSpouseName(spouse.getSpouseName());

					// Version 2021 drops isSeniorPst.
					if ("2021".equals(param.get("reportVersion").toString())) {
						pojo.setIsSeniorPst(null);
					}

					// From version 2023 on, unit types 13 and 14 become 16, and 07 and 15 become
					// 17: "14" becomes "16" and "07" becomes "17".
					if ("2023".compareTo(param.get("reportVersion").toString()) <= 0 && ("07,13,14,15").contains(pojo.getEmpUnitType())) {
						pojo.setEmpUnitType(("13,14").contains(pojo.getEmpUnitType()) ? "16" : "17");
					}
					
					incompleteSta = COMPLETE.equals(incompleteSta) ? ReportDataUtil.getIncompleteSta("7", pojo, param.get("reportVersion").toString()) : incompleteSta;
					newList.add(pojo);
					// Removing the key gives each member at most one employment row: a second row
					// for the same member finds no entry and is skipped.
					spouseMap.remove(pojo.getCardType() + pojo.getIdCard() + pojo.getA3601());
				}
				
				if (CollectionUtils.isNotEmpty(newList)) {
					result = employMapper.insertPojos(newList);
				}
			}
		}
		// Even when every copied row is complete, the section stays unfinished if any member is
		// left without a row. Three members with two copied rows gives "0".
		if (COMPLETE.equals(incompleteSta)) {
			incompleteSta = spouseMap.size() > 0 ? "0" : "1";
		}
		incomplete.setIsEmployCmp(incompleteSta);
		// The change flag is "0" after this copy.
		updateBasic.setChgEmploy(chgEmploy);
		// No-employ is "1" only when the target has no members other than relation 01.
		updateBasic.setNoEmploy(spouseCount == 0 ? "1" : "0");
		return result;
	}
	
	/**
	 * 复制房产信息
	 * 
	 * @param param
	 * @return 
	 */
	@SuppressWarnings("unchecked")
	@Transactional
	public int copyHouse(Map<String,Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete) {
		int result = 0;
		boolean exclude = "1".equals(param.get("exclude").toString());
		String incompleteSta = COMPLETE;
		List<IHousePojo> houseList = iHouseMapper.getByBasicinfoId(param.get("oldId").toString());
		Date limitDate = null;
		// limitDate is 1 January of the report year for type 01, and 1 January of the year before
		// the report date for type 04; a report date of 2024-05-10 gives 2023-01-01. Other types
		// have no limit.
		if ("01".equals(updateBasic.getReportType())) {
			limitDate = DateUtils.parse(updateBasic.getYear() + "-01-01", "yyyy-MM-dd");
		} else if ("04".equals(updateBasic.getReportType())) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(updateBasic.getReportDate());
			calendar.add(Calendar.YEAR, -1);
			calendar.set(Calendar.MONTH, 0);
			calendar.set(Calendar.DATE, 1);
			limitDate = calendar.getTime();
		}
		
		// Effectively final copy of limitDate, so the lambdas below can use it.
		Date tradeTime = limitDate;

		List<IHousePojo> newList = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(houseList)) {
			String reportVersion = param.get("reportVersion").toString();

			// houseIn and houseOut are cached code tables. A row's source is looked up in their
			// keys to tell acquisitions from disposals.
			Map<String, SysCodePojo> houseIn = (HashMap<String, SysCodePojo>) EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, "houseIn");
			Map<String, SysCodePojo> houseOut = (HashMap<String, SysCodePojo>) EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, "houseOut");
			// Acquisitions are rows with a blank source or a houseIn code. Early sales are
			// houseOut rows traded before the limit. Kept sales are houseOut rows traded on or
			// after the limit, or every houseOut row when there is no limit.
			List<IHousePojo> buyList = houseList.stream()
					.filter(a -> StringUtils.isBlank(a.getSource()) || houseIn.keySet().contains(a.getSource())).collect(Collectors.toList());
			List<IHousePojo> saleList = houseList.stream()
					.filter(a -> StringUtils.isNotBlank(a.getSource()) && houseOut.keySet().contains(a.getSource()) && tradeTime != null && a.getTradeTime().before(tradeTime)).collect(Collectors.toList());
			List<IHousePojo> saveSaleList = houseList.stream()
					.filter(a -> StringUtils.isNotBlank(a.getSource()) && houseOut.keySet().contains(a.getSource()) && (tradeTime == null || !a.getTradeTime().before(tradeTime))).collect(Collectors.toList());
			// saleIdMap maps the acquisition a sale refers to (its saleId) to that sale's id; on
			// duplicates the later sale wins.
			Map<String, String> saleIdMap = 
					saleList.stream().collect(Collectors.toMap(k -> k.getSaleId(), k -> k.getId(), (k1, k2) -> k2));
			Map<String, IHousePojo> saleMap = 
					saleList.stream().collect(Collectors.toMap(k -> k.getName() + k.getNature() + k.getAddress(), k -> k, (k1, k2) -> k2));
			
			Map<String, String> updateIdMap = new HashMap<>();
			for (IHousePojo pojo : buyList) {
				// An acquisition that an early sale refers to is not copied; every other
				// acquisition is carried into the target.
				if (saleIdMap.get(pojo.getId()) == null) {
					// 只复制限定日期前未卖出的购入房产
					saleMap.remove(pojo.getName() + pojo.getNature() + pojo.getAddress());
					
					String newId = GuidUtil.get();
					// updateIdMap remembers each copied acquisition's new id so that kept sales
					// can point at it.
					updateIdMap.put(pojo.getId(),newId);
					pojo.setId(newId);
					pojo.setBasicinfoId(param.get("newId").toString());
					pojo.setSaleId("0");
					pojo.setCreateBy(AuthUtil.getUser().getUserId());
					pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
					pojo.setUpdateBy(null);
					pojo.setUpdateDate(null);
					pojo.setReportDate(null);
					pojo.setIsRevise("0");
					pojo.setIsCopy("1");
					pojo.setIsSupply(null);
					pojo.setSupplyDate(null);
					
					pojo.setIsOld(null);
					pojo.setOldCodeText(null); 
			        pojo.setOldDataBatch(null);
			        
			        pojo.setIsfix("0");
					
					// From version 2023 on, nature 05 is blanked, and the owner name is blanked
					// when there is no member reference.
					if ("2023".compareTo(reportVersion) <= 0) {
						pojo.setNature("05".equals(pojo.getNature()) ? null : pojo.getNature());
						pojo.setName(StringUtils.isBlank(pojo.getSpouseId()) ? null : pojo.getName());	
					}
					
					// Owners are rebuilt for the target. Member ids become new ids, with names and
					// relations taken from the target's members. Anyone who cannot be mapped moves
					// into ownerInput under the member reference "11".
					if (StringUtils.isNotBlank(pojo.getSpouseId())) {
						StringBuffer spouseIds = new StringBuffer();
						StringBuffer otherOwner = new StringBuffer();
						StringBuffer allNames = new StringBuffer();
						StringBuffer relations = new StringBuffer();
						String ownerInput = pojo.getOwnerInput();
						if (pojo.getSpouseId().contains(",")) {
							Map<String, Object> map = new HashMap<>();
							map.put("basicinfoId", pojo.getBasicinfoId());
							// The pojo already carries the target id here, so nameMap holds the
							// target's members keyed by new id.
							List<ISpousePojo> spList = iSpouseMapper.getBasicinfoId(map);
							Map<String, ISpousePojo> nameMap =spList.stream().collect(Collectors.toMap(ISpousePojo::getId, Function.identity()));
							String[] ids = pojo.getSpouseId().split(",");
							// Multi-owner example: spouseId "o1,o2", names "A，B", o1 mapped to n1
							// and o2 unmapped. The result is spouseId "n1,11", relation n1's
							// relation plus ",11", names n1's name then "B", and ownerInput "B".
							for(String id : ids){
								String mate = param.get(id) == null ? "11" : param.get(id).toString();
								if(param.get(id) != null){
									String name = nameMap.get(param.get(id)).getName();
									allNames.append(allNames.length() == 0 ? "" : "，").append(name);
									relations.append(relations.length() == 0 ? "" : ",").append(nameMap.get(param.get(id)).getRelation());
									spouseIds.append(spouseIds.length() == 0 ? "" : ",").append(param.get(id));

									// A mapped owner's name is removed from the free-text owner
									// list, along with an adjacent full-width comma.
									if (StringUtils.isNotBlank(ownerInput)) {
										ownerInput = ownerInput.replaceAll("，" + name, "").replaceAll(name + "，", "")
												.replaceAll(name, "");
									}
								}
								else if(!"11".equals(id) && param.get(id) == null){
									// An unmapped id takes the name at the same position in the
									// full-width-comma-separated name list, so names must be
									// stored in the same order as ids.
									String[] names = pojo.getName().split("，");
									int num = Arrays.asList(ids).indexOf(id);
									String name = names[num];
									otherOwner.append(otherOwner.length() == 0 ? "" : "，").append(name);	
								}
							}
							// Remaining free-text owners are appended to the unmapped names. If
							// there are any such names, one "11" entry is added to both ids and
							// relations.
							if (StringUtils.isNotBlank(ownerInput)) {
								otherOwner.append(otherOwner.length() == 0 ? "" : "，").append(ownerInput);
							}
							if (StringUtils.isNotBlank(otherOwner)) {
								spouseIds.append(spouseIds.length() == 0 ? "" : ",").append("11");
								relations.append(relations.length() == 0 ? "" : ",").append("11");
							}
							if (StringUtils.isNotBlank(otherOwner)) {
								allNames.append(allNames.length() == 0 ? "" : "，").append(otherOwner);
							}
						} else {
							// Single owner: mates are dropped when exclude is "1". Otherwise a
							// mapped id keeps the row's relation, while an unmapped id becomes
							// "11" and its name moves to ownerInput; spouseId o3 unmapped gives
							// spouseId "11" and ownerInput equal to the name.
							if (exclude && !StringUtils.isBlank(pojo.getRelation()) && ("02,03").contains(pojo.getRelation())) {
								continue;
							}
							String id = param.get(pojo.getSpouseId()) == null ? null : param.get(pojo.getSpouseId()).toString();
							spouseIds.append(id == null ? "11" : id);
							relations.append(id == null ? "11" : pojo.getRelation());
							allNames.append(pojo.getName());
							otherOwner.append(id == null ? pojo.getName() : "");
						}
						pojo.setSpouseId(spouseIds.toString());
						pojo.setName(allNames.toString());
						pojo.setRelation(relations.toString());
						pojo.setOwnerInput(otherOwner.length() == 0 ? null : otherOwner.toString());
					}
					incompleteSta = COMPLETE.equals(incompleteSta) ? ReportDataUtil.getIncompleteSta("11", pojo, reportVersion) : incompleteSta;
					newList.add(pojo);
				}
			}
			if (CollectionUtils.isNotEmpty(saveSaleList)) {
				for(IHousePojo pojo : saveSaleList) {
					String newId = GuidUtil.get();
					// A kept sale points at the new id of the acquisition it sold. If that
					// acquisition was not copied, the sale points at its own new id.
					String saleId = updateIdMap.get(pojo.getSaleId()) == null ? newId : updateIdMap.get(pojo.getSaleId());
					
					pojo.setId(newId);
					pojo.setBasicinfoId(param.get("newId").toString());
					pojo.setSaleId(saleId);
					pojo.setCreateBy(AuthUtil.getUser().getUserId());
					pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
					pojo.setUpdateBy(null);
					pojo.setUpdateDate(null);
					pojo.setReportDate(null);
					pojo.setIsRevise("0");
					pojo.setIsCopy("1");
					pojo.setIsSupply(null);
					pojo.setSupplyDate(null);
					
					pojo.setIsOld(null);
					pojo.setOldCodeText(null); 
			        pojo.setOldDataBatch(null);

					pojo.setIsfix("0");

					if ("2023".compareTo(reportVersion) <= 0) {
						pojo.setNature("05".equals(pojo.getNature()) ? null : pojo.getNature());
						pojo.setName(StringUtils.isBlank(pojo.getSpouseId()) ? null : pojo.getName());	
					}
					
					if (StringUtils.isNotBlank(pojo.getSpouseId())) {
						StringBuffer spouseIds = new StringBuffer();
						StringBuffer otherOwner = new StringBuffer();
						StringBuffer allNames = new StringBuffer();
						StringBuffer relations = new StringBuffer();

						String ownerInput = pojo.getOwnerInput();
						if (pojo.getSpouseId().contains(",")) {
							Map<String, Object> map = new HashMap<>();
							map.put("basicinfoId", pojo.getBasicinfoId());
							List<ISpousePojo> spList = iSpouseMapper.getBasicinfoId(map);
							Map<String, ISpousePojo> nameMap =spList.stream().collect(Collectors.toMap(ISpousePojo::getId, Function.identity()));
							String[] ids = pojo.getSpouseId().split(",");
							for(String id : ids){
								String mate = param.get(id) == null ? "11" : param.get(id).toString();
								if(param.get(id) != null){
									String name = nameMap.get(param.get(id)).getName();
									allNames.append(allNames.length() == 0 ? "" : "，").append(name);
									relations.append(relations.length() == 0 ? "" : ",").append(nameMap.get(param.get(id)).getRelation());
									spouseIds.append(spouseIds.length() == 0 ? "" : ",").append(param.get(id));

									if (StringUtils.isNotBlank(ownerInput)) {
										ownerInput = ownerInput.replaceAll("，" + name, "").replaceAll(name + "，", "")
												.replaceAll(name, "");
									}
								}
								else if(!"11".equals(id) && param.get(id) == null){
									String[] names = pojo.getName().split("，");
									int num = Arrays.asList(ids).indexOf(id);
									String name = names[num];
									otherOwner.append(otherOwner.length() == 0 ? "" : "，").append(name);	
								}	
							}
							if (StringUtils.isNotBlank(ownerInput)) {
								otherOwner.append(otherOwner.length() == 0 ? "" : "，").append(ownerInput);
							}
							if (StringUtils.isNotBlank(otherOwner)) {
								spouseIds.append(spouseIds.length() == 0 ? "" : ",").append("11");
								relations.append(relations.length() == 0 ? "" : ",").append("11");
							}
							if (StringUtils.isNotBlank(otherOwner)) {
								allNames.append(allNames.length() == 0 ? "" : "，").append(otherOwner);
							}
						} else {
							if (exclude && !StringUtils.isBlank(pojo.getRelation()) && ("02,03").contains(pojo.getRelation())) {
								continue;
							}
							String id = param.get(pojo.getSpouseId()) == null ? null : param.get(pojo.getSpouseId()).toString(); 
							spouseIds.append(id == null ? "11" : id);
							relations.append(id == null ? "11" : pojo.getRelation());
							allNames.append(pojo.getName());
							otherOwner.append(id == null ? pojo.getName() : "");
						}
						pojo.setSpouseId(spouseIds.toString());
						pojo.setName(allNames.toString());
						pojo.setRelation(relations.toString());
						pojo.setOwnerInput(otherOwner.length() == 0 ? null : otherOwner.toString());
					}
					incompleteSta = COMPLETE.equals(incompleteSta) ? ReportDataUtil.getIncompleteSta("11", pojo, reportVersion) : incompleteSta;
					newList.add(pojo);
				}
			}
		}
		// Any copied row sets no-house "0" and the computed completeness; otherwise no-house is
		// "1" and the section is complete.
		if (CollectionUtils.isNotEmpty(newList)) {
			result = iHouseMapper.insertPojos(newList);
			updateBasic.setNoHouse("0");
			incomplete.setIsHouseCmp(incompleteSta);
		} else {
			updateBasic.setNoHouse("1");
			incomplete.setIsHouseCmp("1");
		}
		// Both house checks run after the rows are inserted.
		deformCheck.check(param.get("newId").toString(), "11-1");
		deformCheck.check(param.get("newId").toString(), "11-2");

		// A non-blank House remark of the source is copied: every existing House remark of the
		// target is updated with it, or a new one is inserted. Only the first source remark is
		// used.
		Map<String, Object> matter = new HashMap<>();
		matter.put("basicinfoId", param.get("oldId"));
		matter.put("matterFlag", "House");
		List<IMatterRemarkPojo> matters = iMatterRemarkMapper.getByParam(matter);
		if (CollectionUtil.isNotEmpty(matters) && StringUtils.isNotBlank(matters.get(0).getRemark())) {
			matter.put("basicinfoId", param.get("newId"));
			List<IMatterRemarkPojo> current = iMatterRemarkMapper.getByParam(matter);
			IMatterRemarkPojo matterPojo = new IMatterRemarkPojo();
			matterPojo.setBasicinfoId(matter.get("basicinfoId").toString());
			matterPojo.setMatterFlag(matter.get("matterFlag").toString());
			matterPojo.setRemark(matters.get(0).getRemark());
			if (CollectionUtil.isNotEmpty(current)) {
				for (IMatterRemarkPojo iMatterRemarkPojo : current) {
					matterPojo.setId(iMatterRemarkPojo.getId());
					iMatterRemarkMapper.update(matterPojo);
				}
			} else {
				matterPojo.setId(GuidUtil.get());
				matterPojo.setCreateBy(AuthUtil.getUser().getUserId());
				matterPojo.setCreateDate(new Date());
				iMatterRemarkMapper.insert(matterPojo);
			}
		}
		return result;
	}

	/**
	 * 复制经商办企业情况
	 *
	 * @param param 复制用户id、新用户id、复制时间
	 * @param updateBasic 
	 * @param incomplete 
	 * @return 复制经商办企业情况条数
	 */
	@Transactional
	public int copyBusiness(Map<String,Object> param, IBasicinfoPojo updateBasic, IIncompletePojo incomplete){
		int result = 0;
		String incompleteSta = COMPLETE;
		boolean exclude = "1".equals(param.get("exclude").toString());
		// Old-layout business copy. Besides the member and exclude filters, rows with registerType
		// 2 or 3 are skipped.
		List<IBusinessPojo> oldList = iBusinessMapper.getByBasicinfoId(param.get("oldId").toString());
		List<IBusinessPojo> newList = new ArrayList<>();
		if (CollectionUtils.isNotEmpty(oldList)) {
			for (IBusinessPojo pojo : oldList) {
				if (("single".equals(param.get("methodType")) && param.get(pojo.getSpouseId()) == null)
						|| "2".equals(pojo.getRegisterType()) || "3".equals(pojo.getRegisterType())
						|| (exclude && !StringUtils.isBlank(pojo.getA3604a()) && ("02,03").contains(pojo.getA3604a()))) {
					continue;
				}
				
				pojo.setId(GuidUtil.get());
				pojo.setBasicinfoId(param.get("newId").toString());
				pojo.setCreateBy(AuthUtil.getUser().getUserId());
				pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
				pojo.setUpdateBy(null);
				pojo.setUpdateDate(null);
				pojo.setIsRevise("0");
				pojo.setIsCopy("1");
				pojo.setIsSupply(null);
				pojo.setSupplyDate(null);
				
				pojo.setIsOld(null);
				pojo.setOldCodeText(null); 
		        pojo.setOldDataBatch(null);

				if ("single".equals(param.get("methodType"))) {
					pojo.setA3601(((Map<String, String>) param.get("nameMap")).get(param.get(pojo.getSpouseId()).toString()));
					pojo.setA3604a(((Map<String, String>) param.get("relMap")).get(param.get(pojo.getSpouseId()).toString()));
				}
				String mate = param.get(pojo.getSpouseId()) == null ? null : param.get(pojo.getSpouseId()).toString();
				// The member reference is the mapped id or a search of the target by relation and
				// name.
				mate = StringUtils.isNotBlank(mate) ? mate : getSpouseId(pojo.getBasicinfoId(),pojo.getA3604a(),pojo.getA3601(),null);
				pojo.setSpouseId(mate);
				
				newList.add(pojo);
				
				incompleteSta = COMPLETE.equals(incompleteSta) ? ReportDataUtil.getIncompleteSta("13", pojo, null) : incompleteSta;
			}
			if (CollectionUtils.isNotEmpty(newList)) {
				result = iBusinessMapper.insertPojos(newList);
				incomplete.setIsBusinessCmp(incompleteSta);
				updateBasic.setNoBusiness("0");
			} else {
				updateBasic.setNoBusiness("1");
				incomplete.setIsBusinessCmp("1");
			}
		} else {
			updateBasic.setNoBusiness("1");
			incomplete.setIsBusinessCmp("1");
		}
		// The 13 check is skipped when the target's version is 2021.
		if(!"2021".equals(reportDataUtil.getCurrentType(updateBasic))){
			deformCheck.check(param.get("newId").toString(), "13");
		}
		return result;
	}
	
	/**
	 * 复制其他事项信息
	 * 
	 * @param param
	 * @return 插入条数
	 */
	@Transactional
	public int copyMatters(Map<String, Object> param) {
	
		List<IOtherMattersPojo> oldList = iOtherMattersMapper.getByBasicinfoId(param.get("oldId").toString());
		StringBuffer otherMatter = new StringBuffer();

		List<String> newMatters = new ArrayList<>();
		// For zero or several source rows, the distinct non-blank texts are joined with two CRLF
		// pairs: "a", "a", "b" gives "a", a blank line, then "b", and an empty list gives "". A
		// single row's text is copied as is, with null becoming "".
		if (oldList != null && oldList.size() != 1) {
			List<String> oldMatters = new ArrayList<>();
			oldList.stream().forEach(e -> oldMatters.add(StringUtils.isNotBlank(e.getOtherMatters()) ? e.getOtherMatters() : null));
			oldMatters.stream().distinct().forEach(e -> {
				if (StringUtils.isNotBlank(e)) {
					otherMatter.append(otherMatter.length() > 0 ? "\r\n\r\n" : "").append(e);
				}
			});
		} else {
			otherMatter.append(oldList != null && oldList.get(0).getOtherMatters() != null ? oldList.get(0).getOtherMatters() : "");
		}

		// One row is inserted even when the text is empty.
		IOtherMattersPojo pojo = new IOtherMattersPojo();
        pojo.setId(GuidUtil.get());
        pojo.setBasicinfoId(param.get("newId").toString());
        pojo.setCreateBy(AuthUtil.getUser().getUserId());
        pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
        pojo.setOtherMatters(otherMatter.toString());
        return iOtherMattersMapper.insert(pojo);
	}
	
	/**
	 * 复制涉外事项信息
	 * 
	 * @param param
	 * @return 插入条数
	 */
	@Transactional
	public int copyAbroadMatters(Map<String, Object> param) {
	
		// Only the first source row's text is copied. Nothing is inserted when the source has no
		// rows, and the method then returns 0.
		List<IAbroadMattersPojo> oldList = iAbroadMattersMapper.getByBasicinfoId(param.get("oldId").toString());
		if(CollectionUtils.isNotEmpty(oldList)){			
			IAbroadMattersPojo pojo = new IAbroadMattersPojo();
	        pojo.setId(GuidUtil.get());
	        pojo.setBasicinfoId(param.get("newId").toString());
	        pojo.setCreateBy(AuthUtil.getUser().getUserId());
	        pojo.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
	        pojo.setAbroadMatters(oldList != null && oldList.get(0).getAbroadMatters() != null ? oldList.get(0).getAbroadMatters() : "");
	        return iAbroadMattersMapper.insert(pojo);
		}
		return 0;
	}

	/**
	 * Searches the given report's members by relation, name and spouse name, and returns the first
	 * match's id or null. Callers pass the target id.
	 */
	private String getSpouseId(String basicinfoId, String relation, String name, String spouseName) {
		Map<String, Object> map = new HashMap<>();
		map.put("basicinfoId", basicinfoId);
		map.put("relation", relation);
		map.put("name", name);
		map.put("spouseName", spouseName);
		List<ISpouseListDto> list = iSpouseMapper.getList(map);
		return CollectionUtils.isNotEmpty(list) ? list.get(0).getId() : null;
	}
	
	/**
	 * 格式化日期为yyyy-MM-dd
	 * 
	 * @param date
	 * @return 字符串型日期
	 */
	public static String dateToString(Date date) {
		// A new SimpleDateFormat is made on each call because instances are not thread-safe. A
		// null date gives "", which callers treat as no date.
		SimpleDateFormat sformat = new SimpleDateFormat("yyyy-MM-dd");
		String time = "";
		if (date != null) {
			time = sformat.format(date);
		}
		return time;
	}

	@Override
	public List<CopyInfo> getCopyInfoListForReport(Map<String, Object> param) throws IllegalArgumentException {
		//套录数据 除去本人已经套录的数据	
		List<CopyInfo> copyInfos = iBasicinfoMapper.getCopyInfoListSearchByA0184(param);
		// Keeps only the candidates for which getCopyCount, queried with the current user as
		// createBy, returns 0. One query runs per candidate.
		List<CopyInfo> arr = new ArrayList<CopyInfo>();
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("createBy", AuthUtil.getUser().getUserId());
		for(int i=0;i<copyInfos.size();i++) {
			map.put("id", copyInfos.get(i).getId());
			int CopyCount = iBasicinfoMapper.getCopyCount(map);
			if(CopyCount==0) {
				arr.add(copyInfos.get(i));
			}
		}
		return arr;
	}
	
	
	/**
	 * 套录犯罪和刑事处罚信息
	 * 
	 * @param param
	 * @return 复制犯罪和刑事处罚条数
	 */
	@Override
	public int copyCriminal(Map<String, Object> param) {

		//先删除表中已存在数据
		Map<String, Object> basicInfoId = new HashMap<String, Object>();
		// The target's criminal rows are deleted first, so repeating the copy replaces them rather
		// than duplicating them.
		basicInfoId.put("basicinfoId", param.get("id").toString());
		iCriminalMapper.deleteByParam(basicInfoId);
		
		// oldId and newId are set because getSpouseParam reads them.
		param.put("oldId", param.get("copyId").toString());
		param.put("newId", param.get("id").toString());
		List<ICriminalPojo> copyList = new ArrayList<ICriminalPojo>();
		//根据copyId取出犯罪和刑事处罚信息
		List<ICriminalPojo> criminalList = iCriminalMapper.getByBasicinfoId(param.get("copyId").toString());
		// Code "8" makes getSpouseParam read the target's marriage state and, for state 03 or 04,
		// leave mates out of the mapping.
		param.put("copyMatter", "8");
		getSpouseParam(param);
		criminalList.stream().forEach(e -> {
			// A row is copied when A3604a is 01 or its member maps to a target member. The new
			// member id is then read from param, so 01 rows need a mapped id as well.
			if ("01".equals(e.getA3604a()) || param.get(e.getSpouseId()) != null) {
				e.setId(GuidUtil.get());
				e.setBasicinfoId(param.get("id").toString());
				e.setCreateBy(AuthUtil.getUser().getUserId());
				e.setCreateDate(DateUtils.parse(param.get("createDate").toString(), "yyyy-MM-dd"));
				e.setUpdateBy(null);
				e.setUpdateDate(null);
				e.setIsCopy("1");
				e.setIsSupply(null);
				e.setSupplyDate(null);
				e.setIsRevise("0");

				e.setIsOld(null);
				e.setOldCodeText(null);
				e.setOldDataBatch(null);

				e.setReportDate(null);
				e.setSpouseId(param.get(e.getSpouseId()).toString());
				// Name and relation are looked up by the new member id set just above.
				e.setA3601(((Map<String, String>) param.get("nameMap")).get(e.getSpouseId()));
				e.setA3604a(((Map<String, String>) param.get("relMap")).get(e.getSpouseId()));
				copyList.add(e);
			}
		});
		// If any row was inserted, the criminal section is marked COMPLETE, no-criminal is set to
		// "0", and isIncomplete is recomputed with isAllComplete. The update pojos carry only the
		// fields set here.
		int success = CollectionUtils.isEmpty(copyList) ? 0 : iCriminalMapper.insertPojos(copyList);
		if (success > 0) {
			IIncompletePojo iIncompletePojo = new IIncompletePojo();
			iIncompletePojo.setBasicinfoId(param.get("id").toString());
			iIncompletePojo.setIsCriminalCmp(COMPLETE);
			iIncompleteMapper.update(iIncompletePojo);

			IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
			iBasicinfoPojo.setId(param.get("id").toString());
			iBasicinfoPojo.setNoCriminal("0");
			iBasicinfoPojo.setIsIncomplete(
					iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
			iBasicinfoMapper.update(iBasicinfoPojo);
		}
		return success;

	}
	
	
	/**
	 * 套录有价证券及股权孳息信息
	 * 
	 * @param param
	 * @return 复制有价证券及股权孳息信息
	 */
	@Override
	public int copyStock(Map<String, Object> param) {
		//先删除表中已存在数据
		Map<String, Object> basicInfoId = new HashMap<String, Object>();
		basicInfoId.put("basicinfoId", param.get("id").toString());
		// Target rows are deleted first, so if the fallback below finds no source, the target is
		// left empty.
		iStockMapper.deleteByParam(basicInfoId); 

		param.put("newId", param.get("id").toString());
		param.put("oldId", param.get("copyId").toString());
		
		List<IStockPojo> copyList = new ArrayList<IStockPojo>();
		//根据copyId取出信息
		List<IStockPojo> stockList = iStockMapper.getByBasicinfoId(param.get("copyId").toString());
		
		//匹配本年未套录处理
		int i = stockList == null ? 0 : stockList.size();
		// For a type-02 source with no rows, another type-02 report is searched by ID number and
		// report date, scoped by the admin user's id. The first hit becomes the source and the new
		// oldId, so the member mapping is built from it. With no hit, nothing is copied and 0 is
		// returned.
		if ("02".equals(param.get("copyType").toString()) && i == 0) {
			Map<String, Object> b_param = new HashMap<String, Object>();
			b_param.put("reportTypeTL", "02");
			b_param.put("idCardTL", param.get("idCard").toString());
			b_param.put("reportDate", param.get("reportDate"));
			SysUserPojo sysUserPojo = sysUserExtraMapper.getByUsername("admin");
			b_param.put("createBy", sysUserPojo.getId());
			List<CopyInfo> copyInfo = iBasicinfoMapper.getCopyInfoListFuzzySearch(b_param);
			if (copyInfo == null || copyInfo.size() == 0) {
				return 0;
			} else {
				stockList = iStockMapper.getByBasicinfoId(copyInfo.get(0).getId());
				param.put("oldId", copyInfo.get(0).getId());
			}
		}

		// Code 12 makes getSpouseParam leave out target members whose liveToge is 02.
		param.put("copyMatter", "12");
		param = getSpouseParam(param);
		for (IStockPojo e : stockList) {
			// Rows for relation 02 or 03 are skipped when exclude is "1".
			if (("02".equals(e.getRelation()) || "03".equals(e.getRelation())) && "1".equals(param.get("exclude"))) {
				continue;
			}
			e.setId(GuidUtil.get());
			e.setBasicinfoId(param.get("id").toString());
			// Quantity and market value are reset to 0 and the remark is cleared; the other fields
			// carry over.
			e.setQuantity(0D);
			e.setMarketValue(0D);
			e.setRemark(null);
			e.setCreateBy(AuthUtil.getUser().getUserId());
			e.setUpdateBy(null);
			e.setIsSupply(null);
			e.setSupplyDate(null);
			e.setIsCopy("1");

			e.setIsOld(null);
			e.setOldCodeText(null);
			e.setOldDataBatch(null);

			e.setReportDate(null);
			
			// Rows of mapped members get the new id, name and relation. Unmapped rows are kept
			// only with relation 11, and they keep their old member reference.
			if (param.get(e.getSpouseId()) != null) {
				e.setSpouseId(param.get(e.getSpouseId()).toString());
				e.setName(((Map<String, String>) param.get("nameMap")).get(e.getSpouseId()));
				e.setRelation(((Map<String, String>) param.get("relMap")).get(e.getSpouseId()));
				copyList.add(e);
			} else if ("11".equals(e.getRelation())) {
				copyList.add(e);
			}
		}
		int success = CollectionUtils.isEmpty(copyList) ? 0 : iStockMapper.insertPojos(copyList);
		if (success > 0) {
			// After a copy, the stock section is marked unfinished ("0").
			IIncompletePojo iIncompletePojo = new IIncompletePojo();
			iIncompletePojo.setBasicinfoId(param.get("id").toString());
			iIncompletePojo.setIsStockCmp("0");
			iIncompleteMapper.update(iIncompletePojo);

			IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
			iBasicinfoPojo.setId(param.get("id").toString());
			iBasicinfoPojo.setNoStock("0");
			iBasicinfoPojo.setIsIncomplete(
					iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
			
			iBasicinfoMapper.update(iBasicinfoPojo);
		}
		
		// 复制备注

		if (BranchCache.isRHVersion()) {
			// RH version only: the first stock remark of copyId, not of a fallback source, is
			// written to the target, updating the existing remark row or inserting a new one.
			List<IStockRemarkPojo> matters = iStockRemarkMapper.getByBasicinfoId(param.get("copyId").toString());
			if (CollectionUtil.isNotEmpty(matters) && StringUtils.isNotBlank(matters.get(0).getRemark())) {
				List<IStockRemarkPojo> current = iStockRemarkMapper.getByBasicinfoId(param.get("id").toString());
				IStockRemarkPojo matterPojo = new IStockRemarkPojo();
				matterPojo.setBasicinfoId(param.get("id").toString());
				matterPojo.setRemark(matters.get(0).getRemark());
				if (CollectionUtil.isNotEmpty(current)) {
					matterPojo.setUpdateBy(AuthUtil.getUser().getUserId());
					matterPojo.setUpdateDate(new Date());
					iStockRemarkMapper.update(matterPojo);
				} else {
					matterPojo.setId(GuidUtil.get());
					matterPojo.setCreateBy(AuthUtil.getUser().getUserId());
					matterPojo.setCreateDate(new Date());
					iStockRemarkMapper.insert(matterPojo);
				}
			}
		}
		
		return success;
	}
	
	/**
	 * 套录基金信息
	 * 
	 * @param param
	 * @return 基金信息
	 */
	@Override
	public int copyFund(Map<String, Object> param) {
		//先删除表中已存在数据
		Map<String, Object> basicInfoId = new HashMap<String, Object>();
		basicInfoId.put("basicinfoId", param.get("id").toString());
		iFundMapper.deleteByParam(basicInfoId); 

		param.put("oldId", param.get("copyId").toString());
		param.put("newId", param.get("id").toString());

		List<IFundPojo> copyList = new ArrayList<IFundPojo>();
		//根据copyId取出信息
		List<IFundPojo> fundList = iFundMapper.getByBasicinfoId(param.get("copyId").toString());
		
		//匹配本年未套录处理
		int i = fundList == null ? 0 : fundList.size();
		// Same fallback source search as copyStock.
		if ("02".equals(param.get("copyType").toString()) && i == 0) {
			Map<String, Object> b_param = new HashMap<String, Object>();
			b_param.put("reportTypeTL", "02");
			b_param.put("idCardTL", param.get("idCard").toString());
			b_param.put("reportDate", param.get("reportDate"));
			SysUserPojo sysUserPojo = sysUserExtraMapper.getByUsername("admin");
			b_param.put("createBy", sysUserPojo.getId());
			List<CopyInfo> copyInfo = iBasicinfoMapper.getCopyInfoListFuzzySearch(b_param);
			if (copyInfo == null || copyInfo.size() == 0) {
				return 0;
			} else {
				fundList = iFundMapper.getByBasicinfoId(copyInfo.get(0).getId());
				param.put("oldId", copyInfo.get(0).getId());
			}
		}
	
		param.put("copyMatter", "12");
		getSpouseParam(param);
		
		// return inside forEach skips only that row.
		fundList.stream().forEach(e -> {
			if (("02".equals(e.getRelation()) || "03".equals(e.getRelation())) && "1".equals(param.get("exclude"))) {
				return;
			}
			e.setId(GuidUtil.get());
			e.setBasicinfoId(param.get("id").toString());
			// Share and market value are reset to 0.
			e.setShare(0D);
			e.setMarketValue(0D);
			e.setCreateBy(AuthUtil.getUser().getUserId());
			e.setUpdateBy(null);
			e.setIsSupply(null);
			e.setSupplyDate(null);
			e.setIsRevise("0");
			e.setIsCopy("1");

			e.setIsOld(null);
			e.setOldCodeText(null);
			e.setOldDataBatch(null);

			e.setReportDate(null);
			
			if (param.get(e.getSpouseId()) != null) {
				e.setSpouseId(param.get(e.getSpouseId()).toString());
				e.setName(((Map<String, String>) param.get("nameMap")).get(e.getSpouseId()));
				e.setRelation(((Map<String, String>) param.get("relMap")).get(e.getSpouseId()));
				copyList.add(e);
			} else if ("11".equals(e.getRelation())) {
				copyList.add(e);
			}
		});
		int success = CollectionUtils.isEmpty(copyList) ? 0 : iFundMapper.insertPojos(copyList);
		if (success > 0) {
			IIncompletePojo iIncompletePojo = new IIncompletePojo();
			iIncompletePojo.setBasicinfoId(param.get("id").toString());
			// After a copy, the fund section is marked unfinished.
			iIncompletePojo.setIsFundCmp("0");
			iIncompleteMapper.update(iIncompletePojo);

			IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
			iBasicinfoPojo.setId(param.get("id").toString());
			iBasicinfoPojo.setNoFund("0");
			iBasicinfoPojo.setIsIncomplete(
					iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
			iBasicinfoMapper.update(iBasicinfoPojo);
		}

		// 复制备注
		if (BranchCache.isRHVersion()) {
			// RH version: the Fund remark is copied from copyId in the same way copyHouse copies
			// the House remark.
			Map<String, Object> matter = new HashMap<>();
			matter.put("basicinfoId", param.get("copyId"));
			matter.put("matterFlag", "Fund");
			List<IMatterRemarkPojo> matters = iMatterRemarkMapper.getByParam(matter);
			if (CollectionUtil.isNotEmpty(matters) && StringUtils.isNotBlank(matters.get(0).getRemark())) {
				matter.put("basicinfoId", param.get("id"));
				List<IMatterRemarkPojo> current = iMatterRemarkMapper.getByParam(matter);
				IMatterRemarkPojo matterPojo = new IMatterRemarkPojo();
				matterPojo.setBasicinfoId(matter.get("basicinfoId").toString());
				matterPojo.setMatterFlag(matter.get("matterFlag").toString());
				matterPojo.setRemark(matters.get(0).getRemark());
				if (CollectionUtil.isNotEmpty(current)) {
					for (IMatterRemarkPojo iMatterRemarkPojo : current) {
						matterPojo.setId(iMatterRemarkPojo.getId());
						iMatterRemarkMapper.update(matterPojo);
					}
				} else {
					matterPojo.setId(GuidUtil.get());
					matterPojo.setCreateBy(AuthUtil.getUser().getUserId());
					matterPojo.setCreateDate(new Date());
					iMatterRemarkMapper.insert(matterPojo);
				}
			}
		}

		return success;
	}
	
	/**
	 * 套录保险理财信息
	 * 
	 * @param param
	 * @return 保险理财信息
	 */
	@Override
	public int copyInsurance(Map<String, Object> param) {
		//先删除表中已存在数据
		Map<String, Object> basicInfoId = new HashMap<String, Object>();
		basicInfoId.put("basicinfoId", param.get("id").toString());
		iInsuranceMapper.deleteByParam(basicInfoId);

		param.put("oldId", param.get("copyId").toString());
		param.put("newId", param.get("id").toString());
		
		List<IInsurancePojo> copyList = new ArrayList<IInsurancePojo>();
		//根据copyId取出信息
		List<IInsurancePojo> insuranceList = iInsuranceMapper.getByBasicinfoId(param.get("copyId").toString());
		
		//匹配本年未套录处理
		int i = insuranceList == null ? 0 : insuranceList.size();
		if ("02".equals(param.get("copyType").toString()) && i == 0) {
			Map<String, Object> b_param = new HashMap<String, Object>();
			b_param.put("reportTypeTL", "02");
			b_param.put("idCardTL", param.get("idCard").toString());
			b_param.put("reportDate", param.get("reportDate"));
			SysUserPojo sysUserPojo = sysUserExtraMapper.getByUsername("admin");
			b_param.put("createBy", sysUserPojo.getId());
			List<CopyInfo> copyInfo = iBasicinfoMapper.getCopyInfoListFuzzySearch(b_param);
			if (copyInfo == null || copyInfo.size() == 0) {
				return 0;
			} else {
				// When the fallback source is used, oldId is switched to it so member mapping
				// follows the same report.
				insuranceList = iInsuranceMapper.getByBasicinfoId(copyInfo.get(0).getId());
				param.put("oldId", copyInfo.get(0).getId());
			}
		}

		param.put("copyMatter", "12");
		getSpouseParam(param);

		insuranceList.stream().forEach(e -> {
			if (("02".equals(e.getRelation()) || "03".equals(e.getRelation())) && "1".equals(param.get("exclude"))) {
				return;
			}
			e.setId(GuidUtil.get());
			e.setBasicinfoId(param.get("id").toString());
			// The premium is reset to 0; the other fields carry over.
			e.setPremium(0D);
			e.setCreateBy(AuthUtil.getUser().getUserId());
			e.setUpdateBy(null);
			e.setIsSupply(null);
			e.setSupplyDate(null);
			e.setIsCopy("1");

			e.setIsOld(null);
			e.setOldCodeText(null);
			e.setOldDataBatch(null);

			e.setReportDate(null);
			
			if (param.get(e.getSpouseId()) != null) {
				e.setSpouseId(param.get(e.getSpouseId()).toString());
				e.setName(((Map<String, String>) param.get("nameMap")).get(e.getSpouseId()));
				e.setRelation(((Map<String, String>) param.get("relMap")).get(e.getSpouseId()));
				copyList.add(e);
			} else if ("11".equals(e.getRelation())) {
				copyList.add(e);
			}
		});
		int success = CollectionUtils.isEmpty(copyList) ? 0 : iInsuranceMapper.insertPojos(copyList);
		if (success > 0) {
			IIncompletePojo iIncompletePojo = new IIncompletePojo();
			iIncompletePojo.setBasicinfoId(param.get("id").toString());
			// After a copy, the insurance section is marked unfinished.
			iIncompletePojo.setIsInsuranceCmp("0");
			iIncompleteMapper.update(iIncompletePojo);

			IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
			iBasicinfoPojo.setId(param.get("id").toString());
			iBasicinfoPojo.setNoInsurance("0");
			iBasicinfoPojo.setIsIncomplete(
					iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
			iBasicinfoMapper.update(iBasicinfoPojo);
		}

		// 复制备注
		if (BranchCache.isRHVersion()) {
			// RH version: the Insurance remark is copied from copyId to the target.
			Map<String, Object> matter = new HashMap<>();
			matter.put("basicinfoId", param.get("copyId"));
			matter.put("matterFlag", "Insurance");
			List<IMatterRemarkPojo> matters = iMatterRemarkMapper.getByParam(matter);
			if (CollectionUtil.isNotEmpty(matters) && StringUtils.isNotBlank(matters.get(0).getRemark())) {
				matter.put("basicinfoId", param.get("id"));
				List<IMatterRemarkPojo> current = iMatterRemarkMapper.getByParam(matter);
				IMatterRemarkPojo matterPojo = new IMatterRemarkPojo();
				matterPojo.setBasicinfoId(matter.get("basicinfoId").toString());
				matterPojo.setMatterFlag(matter.get("matterFlag").toString());
				matterPojo.setRemark(matters.get(0).getRemark());
				if (CollectionUtil.isNotEmpty(current)) {
					for (IMatterRemarkPojo iMatterRemarkPojo : current) {
						matterPojo.setId(iMatterRemarkPojo.getId());
						iMatterRemarkMapper.update(matterPojo);
					}
				} else {
					matterPojo.setId(GuidUtil.get());
					matterPojo.setCreateBy(AuthUtil.getUser().getUserId());
					matterPojo.setCreateDate(new Date());
					iMatterRemarkMapper.insert(matterPojo);
				}
			}
		}

		return success;
	}
	
	/**
	 * 境外存款
	 * 
	 * @param param
	 * @return 复制境外存款条数
	 */
	@SuppressWarnings("unchecked")
	@Override
	public int copyOverseasDeposit(Map<String, Object> param) {
		
		Map<String, Object> basicInfoId = new HashMap<String, Object>();
		basicInfoId.put("basicinfoId", param.get("id").toString());
		iOverseasDepositMapper.deleteByParam(basicInfoId); 

		param.put("oldId", param.get("copyId").toString());
		param.put("newId", param.get("id").toString());
		
		List<IOverseasDepositPojo> copyList = new ArrayList<IOverseasDepositPojo>();
		// Unlike stock, fund and insurance, there is no fallback source here.
		List<IOverseasDepositPojo> depositList = iOverseasDepositMapper.getByBasicinfoId(param.get("copyId").toString());
		
		// Code 14 leaves out members whose liveToge is 02 only outside the ZZB version, because
		// only there does getSpouseParam add 14 to its list.
		param.put("copyMatter", "14");
		getSpouseParam(param);
		
		depositList.stream().forEach(e -> {
			// A row is copied when its relation is 01 or its member maps. The member id is then
			// read from param, so 01 rows need a mapped id as well.
			if ("01".equals(e.getRelation()) || param.get(e.getSpouseId()) != null) {
				e.setId(GuidUtil.get());
				e.setBasicinfoId(param.get("id").toString());
				// SumMoney is reset to 0 and Rmb to "0".
				e.setSumMoney(0D);
				e.setRmb("0");
				e.setCreateBy(AuthUtil.getUser().getUserId());
				e.setUpdateBy(null);
				e.setIsSupply(null);
				e.setSupplyDate(null);
				e.setIsCopy("1");

				e.setIsOld(null);
				e.setOldCodeText(null);
				e.setOldDataBatch(null);

				e.setReportDate(null);
				e.setSpouseId(param.get(e.getSpouseId()).toString());
				e.setName(((Map<String, String>) param.get("nameMap")).get(e.getSpouseId()));
				e.setRelation(((Map<String, String>) param.get("relMap")).get(e.getSpouseId()));
				copyList.add(e);
			} 
		});
		
		int success = CollectionUtils.isEmpty(copyList) ? 0 : iOverseasDepositMapper.insertPojos(copyList);
		if (success > 0) {
			IIncompletePojo iIncompletePojo = new IIncompletePojo();
			iIncompletePojo.setBasicinfoId(param.get("id").toString());
			// After a copy, the overseas-deposit section is marked unfinished.
			iIncompletePojo.setIsOverseasDepositCmp("0");
			iIncompleteMapper.update(iIncompletePojo);

			IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
			iBasicinfoPojo.setId(param.get("id").toString());
			iBasicinfoPojo.setNoOverseasDeposit("0");
			iBasicinfoPojo.setIsIncomplete(
					iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
			iBasicinfoMapper.update(iBasicinfoPojo);
		}

		return success;
	}
	
	
	/**
	 * 境外投资
	 * 
	 * @param param
	 * @return 复制境外投资条数
	 */
	@SuppressWarnings("unchecked")
	@Override
	public int copyOverseasInvest(Map<String, Object> param) {
		
		Map<String, Object> basicInfoId = new HashMap<String, Object>();
		basicInfoId.put("basicinfoId", param.get("id").toString());
		iOverseasInvestMapper.deleteByParam(basicInfoId); 

		param.put("oldId", param.get("copyId").toString());
		param.put("newId", param.get("id").toString());
		
		List<IOverseasInvestPojo> copyList = new ArrayList<IOverseasInvestPojo>();
		List<IOverseasInvestPojo> investList = iOverseasInvestMapper.getByBasicinfoId(param.get("copyId").toString());
			
		// Same member filtering and field resets as copyOverseasDeposit, applied to investment
		// rows.
		param.put("copyMatter", "14");
		getSpouseParam(param);
		
		investList.stream().forEach(e -> {
			if ("01".equals(e.getRelation()) || param.get(e.getSpouseId()) != null) {
				e.setId(GuidUtil.get());
				e.setBasicinfoId(param.get("id").toString());
				e.setSumMoney(0D);
				e.setRmb("0");
				e.setCreateBy(AuthUtil.getUser().getUserId());
				e.setUpdateBy(null);
				e.setIsSupply(null);
				e.setSupplyDate(null);
				e.setIsCopy("1");

				e.setIsOld(null);
				e.setOldCodeText(null);
				e.setOldDataBatch(null);

				e.setReportDate(null);
				e.setSpouseId(param.get(e.getSpouseId()).toString());
				e.setName(((Map<String, String>) param.get("nameMap")).get(e.getSpouseId()));
				e.setRelation(((Map<String, String>) param.get("relMap")).get(e.getSpouseId()));
				copyList.add(e);
			} 
		});
		
		int success = CollectionUtils.isEmpty(copyList) ? 0 : iOverseasInvestMapper.insertPojos(copyList);
		if (success > 0) {
			IIncompletePojo iIncompletePojo = new IIncompletePojo();
			iIncompletePojo.setBasicinfoId(param.get("id").toString());
			// After a copy, the overseas-invest section is marked unfinished.
			iIncompletePojo.setIsOverseasInvestCmp("0");
			iIncompleteMapper.update(iIncompletePojo);

			IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
			iBasicinfoPojo.setId(param.get("id").toString());
			iBasicinfoPojo.setNoOverseasInvest("0");
			iBasicinfoPojo.setIsIncomplete(
					iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
			iBasicinfoMapper.update(iBasicinfoPojo);
		}

		return success;
	}

	/**
	 * 根据用户数据判断套录id是否存在
	 * 
	 * @param param(基本信息表id、报告类别、填报日期、姓名、身份证号、创建时间、套录来源)
	 * @return 套录数据id
	 */
	@Override
	public String getCopyId(Map<String, Object> param) {
		//根据业务id查询
		IBasicinfoPojo basicInfo = iBasicinfoMapper.getById(param.get("id").toString());
		//判断是否从原用户对象中获取套录id
		if (basicInfo == null || StringUtils.isBlank(basicInfo.getCopyId())) {
			// With no target record or no source link there is nothing to copy from, so null is
			// returned.
			return null;
		} else {
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			// reportDate, reporter and idCard go into param; idCard and reportDate feed the
			// fallback source search in the amount copies.
			param.put("reportDate", sf.format(basicInfo.getReportDate()));
			param.put("reporter", basicInfo.getA0101());
			param.put("idCard", basicInfo.getA0184());
			IBasicinfoPojo copyBasicInfo = iBasicinfoMapper.getById(basicInfo.getCopyId());
			// The link is accepted only when the source still exists and has the same ID number,
			// ignoring case.
			if (copyBasicInfo != null && basicInfo.getA0184().equalsIgnoreCase(copyBasicInfo.getA0184())) {
					LoginUser userInfo = AuthUtil.getUser();
					param.put("createBy", userInfo.getUserId());
					param.put("createDate", DateUtils.currentTime());
					// copyId and copyType are what the copy methods read. copyType is the source's
					// report type, which they check for 02. The return value is the target's own
					// id, not the source's.
					param.put("copyId", copyBasicInfo.getId());
					param.put("copyType", copyBasicInfo.getReportType());
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("basicinfoId", param.get("id").toString());
					return basicInfo.getId();
			} else {
				return null;
			}
		}

	}
	
	/**
	 * 单项套录 
	 * 
	 * @param param
	 * @return 执行 单项套录方法
	 */
	@Override
	public List<Map<String, Object>> copySingleItem(Map<String, Object> param){
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// The target record and its completeness record. A missing completeness record is built
		// from IIncompletePojo("0") and inserted, so that copyHandle can update it.
		IBasicinfoPojo updateBasic = iBasicinfoMapper.getById(param.get("basicinfoId").toString());
		IIncompletePojo iIncompletePojo = iIncompleteMapper.getByBasicId(param.get("basicinfoId").toString());

		if (iIncompletePojo == null) {
			iIncompletePojo = new IIncompletePojo("0");
			iIncompletePojo.setId(GuidUtil.get());
			iIncompletePojo.setBasicinfoId(param.get("basicinfoId").toString());
			iIncompleteMapper.insert(iIncompletePojo);
		}
		// newId and oldId are the keys every copy step reads; basicinfoId stays in param for the
		// delete calls.
		param.put("newId", param.get("basicinfoId").toString());
		param.put("oldId", param.get("copyId").toString());
		param.put("createDate", DateUtils.currentTime());
		param.put("reportType", updateBasic.getReportType());
		param.put("reportVersion", reportDataUtil.getCurrentType(updateBasic));
		String flagTime = "";
		// flagTime is 1 January of the target year, for example "2024-01-01". Certificates
		// expiring before it are dropped for type-01 reports.
		if(StringUtils.isNotEmpty(updateBasic.getYear().toString())){
			flagTime = updateBasic.getYear().toString() + "-01-01";
		}
		
		param.put("flagTime", flagTime);
		int i = copyHandle(param, iIncompletePojo, updateBasic);
		Map<String, Object> map = new HashMap<String, Object>();

		// Success means the section count is zero or more.
		if (i >= 0) {
			map.put("success", true);
			map.put("message", "保存成功！");
		} else {
			map.put("success", false);
			map.put("message", "保存失败！");
		}
		list.add(map);
		return list;
	}
	
	private int copyHandle(Map<String, Object> param, IIncompletePojo iIncomplete, IBasicinfoPojo basicinfo) {
		int i = 0;
		// flagChg becomes the section's change flag on the basic record.
		String flagChg = param.get("flagChg").toString();
		Map<String, Object> delMap = new HashMap<>();
		delMap.put("basicinfoId", param.get("basicinfoId"));
		
		// 字典值跟业务识标不一致
		String typeFlag = param.get("typeFlag").toString();
		// typeFlag is translated through MATTER_FLAG_CONVERT when an entry exists and is used as
		// given otherwise.
		typeFlag = CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag) == null ? typeFlag : CommonConstants.MATTER_FLAG_CONVERT.get(typeFlag); 
		// Each case deletes the target's rows for its section, then copies from the source. Cases
		// that link rows to members call getSpouseParam first to build single-mode mappings. House
		// does not, yet it reads exclude from param, so the caller must supply exclude for it.
		switch (typeFlag) {
		case "Marriage":
			marriageMapper.deleteMarriageByBid(param);
			basicinfo.setChgMarriage(flagChg);
			copyMarriage(param, iIncomplete);
			break;
		case "AbroadNo":
			// The current rows are read before deletion so that updateAbroad can compare their
			// card numbers with the fresh copies.
			List<IAbroadNoPojo> abroadNo = aboradNoMapper.getByBasicinfoId(param.get("newId").toString());
			aboradNoMapper.deleteAbroadNpByBiId(param);
			basicinfo.setChgPassport(flagChg);
			copyAbroadNo(param, basicinfo, iIncomplete);
			updateAbroad(abroadNo, param.get("newId").toString());
			break;
		case "PassportNo":
			// The current rows are kept for updatePassport in the same way.
			List<IPasspornoPojo> passportNo = passpornoMapper.getByBasicinfoId(param.get("newId").toString());
			passpornoMapper.deletePassportNoByBid(param);
			basicinfo.setChgPass(flagChg);
			i = copyPassportNo(param, basicinfo, iIncomplete);
			updatePassport(passportNo, param.get("newId").toString());
			break;
		case "IntermarryFs":
			intermarryFsMapper.deleteIntermarryFsByBid(param);
			basicinfo.setChgIntermarry(flagChg);
			param = getSpouseParam(param);
			i = copyIntermarryFs(param, basicinfo, iIncomplete);
			break;
		case "IntermarryHmt":
			intermarryHmtMapper.deleteIntermarryHmtByBid(param);
			basicinfo.setChgGensmarry(flagChg);
			param = getSpouseParam(param);
			i = copyIntermarryHmt(param, basicinfo, iIncomplete);
			break;
		case "Emigrate":
			emigrateMapper.deleteEmigrateByBid(param);
			basicinfo.setChgEmigrate(flagChg);
			param = getSpouseParam(param);
			i = copyEmigrate(param, basicinfo, iIncomplete);
			break;
		case "StationedAbroad":
			stationedAbroadMapper.deleteStationedAbroadByBid(param);
			basicinfo.setChgUnemigrate(flagChg);
			param = getSpouseParam(param);
            i = copyStationedAbroad(param, basicinfo, iIncomplete);
			break;
		case "Employ":
			employMapper.deleteEmployByBid(param);
			basicinfo.setChgEmploy(flagChg);
			param = getSpouseParam(param);
			i = copyEmploy(param, basicinfo, iIncomplete);
			break;
		case "House":
			iHouseMapper.deleteByFid(param);
			basicinfo.setChgHouse(flagChg);
			i = copyHouse(param, basicinfo, iIncomplete);
			break;
		case "Business":
			iBusinessMapper.deleteByFid(delMap);
			param = getSpouseParam(param);
			i = copyNewBusiness(param, basicinfo, iIncomplete);
			break;
		case "AgencyBusiness":
			iAgencyBusinessMapper.delete(delMap);
			param = getSpouseParam(param);
			i = copyAgencyBusiness(param, basicinfo, iIncomplete);
			break;
		case "StockBusiness":
			iStockBusinessMapper.delete(delMap);
			param = getSpouseParam(param);
			i = copyStockBusiness(param, basicinfo, iIncomplete);
			break;
		// An unknown flag copies nothing, but both records below are still written.
		default:
			break;
		}
		
		// Writes the flags set by the copy step and clears the deform fields.
		iIncompleteMapper.update(iIncomplete);
		basicinfo.setIsDeform(null);
		basicinfo.setDeformConfirm(null);
		iBasicinfoMapper.update(basicinfo);
		return i;
	}
	
	@SuppressWarnings("unchecked")
	private Map<String, Object> getSpouseParam(Map<String, Object> param) {
		// Sets single mode, which makes the section loops skip unmapped rows and use nameMap and
		// relMap.
		param.put("methodType", "single");
		// Copy code 8 reads the target's marriage; any other code reads the source's. exclude and
		// presentState are set only when a marriage row exists.
		IMarriagePojo marriage = marriageMapper.getBasicinfoId(param.get("8".equals(param.get("copyMatter")) ? "newId" : "oldId").toString());
		if (marriage != null) {
			param.put("exclude", !"03".equals(marriage.getPresentState()) && !"04".equals(marriage.getPresentState()) ? "0" : "1");
			param.put("presentState", marriage.getPresentState());
		}
		List<ISpousePojo> newList = iSpouseMapper.getByBasicinfoId(param.get("newId").toString());
		List<ISpousePojo> oldList = iSpouseMapper.getByBasicinfoId(param.get("oldId").toString());
		// For code 8 with state 03 or 04, target mates are left out, so rows of the source's mates
		// get no mapping.
		if("8".equals(param.get("copyMatter")) && StringUtils.isNotBlank(marriage.getPresentState()) 
				&& "03,04".contains(marriage.getPresentState())) {
			newList = newList.stream().filter(e -> StringUtils.isBlank(e.getRelation()) || !"02,03".contains(e.getRelation())).collect(Collectors.toList());
		} 
		// Code 12 always, and outside the ZZB version also 14 and the four overseas codes, leave
		// out target members whose liveToge is 02.
		List<String> matList = new ArrayList<String>();
		matList.add("12");
		if (!BranchCache.isZZBVersion()) {
			matList.add("14");
			matList.add("copyOverseasStock");
			matList.add("copyOverseasFund");
			matList.add("copyOverseasInsurance");
			matList.add("copyOverseasHouse");
		}
		if (matList.contains(param.get("copyMatter"))) {
			newList = newList.stream().filter(e -> !"02".equals(e.getLiveToge())).collect(Collectors.toList());
		}
		// nameMap and relMap key the remaining target members by id; on duplicate ids the later
		// value wins.
		Map<String, String> nameMap = newList.stream().collect(Collectors.toMap(ISpousePojo::getId, ISpousePojo::getName,(key1, key2) -> key2));
		Map<String, String> relMap = newList.stream().collect(Collectors.toMap(ISpousePojo::getId, ISpousePojo::getRelation,(key1, key2) -> key2));
		param.put("nameMap", nameMap);
		param.put("relMap", relMap);
		
		// Members are matched by upper-cased ID number: a source member o1 with "abc123" and a
		// target member n7 with "ABC123" yields param o1 -> n7. Source members with no matching
		// number get no entry, so their rows are skipped in single mode.
		Map<String, String> newMap = new HashMap<>();
		newList.stream().forEach(e -> {
			String s = newMap.put(e.getIdCard().toUpperCase(), e.getId());
		});
		Map<String, String> oldMap = new HashMap<>();
		oldList.stream().forEach(e -> {
			String s = oldMap.put(e.getId(), e.getIdCard().toUpperCase());
		});
		for (String id : oldMap.keySet()) {
			String val = newMap.get(oldMap.get(id));
			if (StringUtils.isNotBlank(val)) {
				param.put(id, val);
			}
		}
		// Returns the same map it was given, now extended with the mappings.
		return param;
	}
	
	/**
	 * newList holds the target's rows read before deletion, and oldList those just copied. Both
	 * are keyed by copyId, the source row each came from. When a pair's card numbers differ,
	 * abroad rows using the earlier number are rewritten: pre-delete "E1" and re-copied "E2" for
	 * the same copyId turn "E1" into "E2". The method returns early when either side is empty or
	 * nothing changed.
	 */
	private void updateAbroad(List<IAbroadNoPojo> newList, String basicId) {
		Map<String, String> newMap = CollectionUtils.isNotEmpty(newList) ? newList.stream().filter(
						e -> StringUtils.isNotBlank(e.getCopyId())).collect(
								Collectors.toMap(IAbroadNoPojo::getCopyId, IAbroadNoPojo::getCardNo, (k1, k2) -> k2)): null; 
		if (newMap == null || newMap.isEmpty()) {
			return;
		}
		List<IAbroadNoPojo> oldList = aboradNoMapper.getByBasicinfoId(basicId);
		Map<String, String> oldMap = CollectionUtils.isNotEmpty(oldList) ? oldList.stream().filter(
				e -> StringUtils.isNotBlank(e.getCopyId())).collect(
				Collectors.toMap(IAbroadNoPojo::getCopyId, IAbroadNoPojo::getCardNo, (k1, k2) -> k2)): null;
		if(oldMap == null || oldMap.isEmpty()) {
			return;
		}
		
		Map<String,  String> update = new HashMap<>();
		for (String key : newMap.keySet()) {
			if(StringUtils.isNotBlank(oldMap.get(key)) && !newMap.get(key).equals(oldMap.get(key))) {
				update.put(newMap.get(key), oldMap.get(key));
			}
		}
		if (update.isEmpty()) {
			return;
		}
		
		List<IAbroadPojo> list = abroadMapper.getByBasicinfoId(basicId);
		list = CollectionUtils.isNotEmpty(list) ?  list.stream().filter(e -> update.keySet().contains(e.getCardNo())).collect(Collectors.toList()) : null;
		if(CollectionUtils.isNotEmpty(list)) {
			list.stream().forEach(e -> e.setCardNo(update.get(e.getCardNo())));
			abroadMapper.updatePojos(list);
		}
	}
	
	/**
	 * Same reconciliation as updateAbroad, applied to exit-permit numbers and the passport rows
	 * that reference them.
	 */
	private void updatePassport(List<IPasspornoPojo> newList, String basicId) {
		Map<String, String> newMap = CollectionUtils.isNotEmpty(newList) ? newList.stream().filter(
						e -> StringUtils.isNotBlank(e.getCopyId())).collect(
								Collectors.toMap(IPasspornoPojo::getCopyId, IPasspornoPojo::getCardNo, (k1, k2) -> k2)): null; 
		if (newMap == null || newMap.isEmpty()) {
			return;
		}
		List<IPasspornoPojo> oldList = passpornoMapper.getByBasicinfoId(basicId);
		Map<String, String> oldMap = CollectionUtils.isNotEmpty(oldList) ? oldList.stream().filter(
				e -> StringUtils.isNotBlank(e.getCopyId())).collect(
				Collectors.toMap(IPasspornoPojo::getCopyId, IPasspornoPojo::getCardNo, (k1, k2) -> k2)): null;
		if(oldMap == null || oldMap.isEmpty()) {
			return;
		}
		
		Map<String,  String> update = new HashMap<>();
		for (String key : newMap.keySet()) {
			if(StringUtils.isNotBlank(oldMap.get(key)) && !newMap.get(key).equals(oldMap.get(key))) {
				update.put(newMap.get(key), oldMap.get(key));
			}
		}
		if (update.isEmpty()) {
			return;
		}
		
		List<IPassportPojo> list = passportMapper.getByBasicinfoId(basicId);
		list = CollectionUtils.isNotEmpty(list) ? list.stream().filter(e -> update.keySet().contains(e.getCardNo())).collect(Collectors.toList()) : null;
		if(CollectionUtils.isNotEmpty(list)) {
			list.stream().forEach(e -> e.setCardNo(update.get(e.getCardNo())));
			passportMapper.updatePojos(list);
		}
	}
	
	
	/**
	 * 套录境外证券
	 * 
	 * @param param
	 * @return 复制条数
	 */
	@Override
	public int copyOverseasStock(Map<String, Object> param) {

		//先删除表中已存在数据
		Map<String, Object> basicInfoId = new HashMap<String, Object>();
		basicInfoId.put("basicinfoId", param.get("id").toString());
		iOverseasStockMapper.deleteByParam(basicInfoId); 

		param.put("newId", param.get("id").toString());
		param.put("oldId", param.get("copyId").toString());

		List<IOverseasStockPojo> copyList = new ArrayList<IOverseasStockPojo>();
		List<IOverseasStockPojo> stockList = iOverseasStockMapper.getByBasicinfoId(param.get("copyId").toString());
		
		//匹配本年未套录处理
		int i = stockList == null ? 0 : stockList.size();
		// Same fallback source search as copyStock.
		if ("02".equals(param.get("copyType").toString()) && i == 0) {
			Map<String, Object> b_param = new HashMap<String, Object>();
			b_param.put("reportTypeTL", "02");
			b_param.put("idCardTL", param.get("idCard").toString());
			b_param.put("reportDate", param.get("reportDate"));
			SysUserPojo sysUserPojo = sysUserExtraMapper.getByUsername("admin");
			b_param.put("createBy", sysUserPojo.getId());
			List<CopyInfo> copyInfo = iBasicinfoMapper.getCopyInfoListFuzzySearch(b_param);
			if (copyInfo == null || copyInfo.size() == 0) {
				return 0;
			} else {
				stockList = iOverseasStockMapper.getByBasicinfoId(copyInfo.get(0).getId());
				param.put("oldId", copyInfo.get(0).getId());
			}
		}

		// This code leaves out target members whose liveToge is 02, but only outside the ZZB
		// version.
		param.put("copyMatter", "copyOverseasStock");
		param = getSpouseParam(param);
		for (IOverseasStockPojo e : stockList) {
			if (("02".equals(e.getRelation()) || "03".equals(e.getRelation())) && "1".equals(param.get("exclude"))) {
				continue;
			}
			e.setId(GuidUtil.get());
			e.setBasicinfoId(param.get("id").toString());
			// Quantity and market value are reset to 0 and Rmb to "0".
			e.setQuantity(0D);
			e.setRmb("0");
			e.setMarketValue(0D);
			e.setCreateBy(AuthUtil.getUser().getUserId());
			e.setUpdateBy(null);
			e.setIsSupply(null);
			e.setSupplyDate(null);
			e.setIsCopy("1");
			// Mapped members' rows are re-linked; unmapped rows are kept only with relation 11.
			if (param.get(e.getSpouseId()) != null) {
				e.setSpouseId(param.get(e.getSpouseId()).toString());
				e.setName(((Map<String, String>) param.get("nameMap")).get(e.getSpouseId()));
				e.setRelation(((Map<String, String>) param.get("relMap")).get(e.getSpouseId()));
				copyList.add(e);
			} else if ("11".equals(e.getRelation())) {
				copyList.add(e);
			}
		}
		int success = CollectionUtils.isEmpty(copyList) ? 0 : iOverseasStockMapper.insertPojos(copyList);
		if (success > 0) {
			IIncompletePojo iIncompletePojo = new IIncompletePojo();
			iIncompletePojo.setBasicinfoId(param.get("id").toString());
			// After a copy, the overseas-stock section is marked unfinished.
			iIncompletePojo.setIsOverseasStockCmp("0");
			iIncompleteMapper.update(iIncompletePojo);

			IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
			iBasicinfoPojo.setId(param.get("id").toString());
			iBasicinfoPojo.setNoOverseasStock("0");
			iBasicinfoPojo.setIsIncomplete(
					iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
			iBasicinfoMapper.update(iBasicinfoPojo);
		}
		
		// 复制备注
		if (BranchCache.isRHVersion()) {
			// RH version: the OverseasStock remark is copied from copyId to the target.
			Map<String, Object> matter = new HashMap<>();
			matter.put("basicinfoId", param.get("copyId"));
			matter.put("matterFlag", "OverseasStock");
			List<IMatterRemarkPojo> matters = iMatterRemarkMapper.getByParam(matter);
			if (CollectionUtil.isNotEmpty(matters) && StringUtils.isNotBlank(matters.get(0).getRemark())) {
				matter.put("basicinfoId", param.get("id"));
				List<IMatterRemarkPojo> current = iMatterRemarkMapper.getByParam(matter);
				IMatterRemarkPojo matterPojo = new IMatterRemarkPojo();
				matterPojo.setBasicinfoId(matter.get("basicinfoId").toString());
				matterPojo.setMatterFlag(matter.get("matterFlag").toString());
				matterPojo.setRemark(matters.get(0).getRemark());
				if (CollectionUtil.isNotEmpty(current)) {
					for (IMatterRemarkPojo iMatterRemarkPojo : current) {
						matterPojo.setId(iMatterRemarkPojo.getId());
						iMatterRemarkMapper.update(matterPojo);
					}
				} else {
					matterPojo.setId(GuidUtil.get());
					matterPojo.setCreateBy(AuthUtil.getUser().getUserId());
					matterPojo.setCreateDate(new Date());
					iMatterRemarkMapper.insert(matterPojo);
				}
			}
		}

		return success;
	}
	
	/**
	 * 套录境外基金
	 * 
	 * @param param
	 * @return 复制条数
	 */
	@Override
	public int copyOverseasFund(Map<String, Object> param) {
		//先删除表中已存在数据
		Map<String, Object> basicInfoId = new HashMap<String, Object>();
		basicInfoId.put("basicinfoId", param.get("id").toString());
		iOverseasFundMapper.deleteByParam(basicInfoId);

		param.put("oldId", param.get("copyId").toString());
		param.put("newId", param.get("id").toString());

		List<IOverseasFundPojo> copyList = new ArrayList<IOverseasFundPojo>();
		List<IOverseasFundPojo> fundList = iOverseasFundMapper.getByBasicinfoId(param.get("copyId").toString());
		
		//匹配本年未套录处理
		int i = fundList == null ? 0 : fundList.size();
		// Same fallback source search as copyStock.
		if ("02".equals(param.get("copyType").toString()) && i == 0) {
			Map<String, Object> b_param = new HashMap<String, Object>();
			b_param.put("reportTypeTL", "02");
			b_param.put("idCardTL", param.get("idCard").toString());
			b_param.put("reportDate", param.get("reportDate"));
			SysUserPojo sysUserPojo = sysUserExtraMapper.getByUsername("admin");
			b_param.put("createBy", sysUserPojo.getId());
			List<CopyInfo> copyInfo = iBasicinfoMapper.getCopyInfoListFuzzySearch(b_param);
			if (copyInfo == null || copyInfo.size() == 0) {
				return 0;
			} else {
				fundList = iOverseasFundMapper.getByBasicinfoId(copyInfo.get(0).getId());
				param.put("oldId", copyInfo.get(0).getId());
			}
		}
		
		
		param.put("copyMatter", "copyOverseasFund");
		getSpouseParam(param);
		
		fundList.stream().forEach(e -> {
			if (("02".equals(e.getRelation()) || "03".equals(e.getRelation())) && "1".equals(param.get("exclude"))) {
				return;
			}
			e.setId(GuidUtil.get());
			e.setBasicinfoId(param.get("id").toString());
			
			// Market value and quantity are reset to 0 and Rmb to "0".
			e.setMarketValue(0D);
			e.setQuantity(0D);
			e.setRmb("0");
			e.setCreateBy(AuthUtil.getUser().getUserId());
			e.setUpdateBy(null);
			e.setIsSupply(null);
			e.setSupplyDate(null);
			e.setIsCopy("1");
			if (param.get(e.getSpouseId()) != null) {
				e.setSpouseId(param.get(e.getSpouseId()).toString());
				e.setName(((Map<String, String>) param.get("nameMap")).get(e.getSpouseId()));
				e.setRelation(((Map<String, String>) param.get("relMap")).get(e.getSpouseId()));
				copyList.add(e);
			} else if ("11".equals(e.getRelation())) {
				copyList.add(e);
			}
		});
		int success = CollectionUtils.isEmpty(copyList) ? 0 : iOverseasFundMapper.insertPojos(copyList);
		if (success > 0) {
			IIncompletePojo iIncompletePojo = new IIncompletePojo();
			iIncompletePojo.setBasicinfoId(param.get("id").toString());
			// After a copy, the overseas-fund section is marked unfinished.
			iIncompletePojo.setIsOverseasFundCmp("0");
			iIncompleteMapper.update(iIncompletePojo);

			IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
			iBasicinfoPojo.setId(param.get("id").toString());
			iBasicinfoPojo.setNoOverseasFund("0");
			iBasicinfoPojo.setIsIncomplete(
					iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
			iBasicinfoMapper.update(iBasicinfoPojo);
		}

		// 复制备注
		if (BranchCache.isRHVersion()) {
			// RH version: the OverseasFund remark is copied from copyId.
			Map<String, Object> matter = new HashMap<>();
			matter.put("basicinfoId", param.get("copyId"));
			matter.put("matterFlag", "OverseasFund");
			List<IMatterRemarkPojo> matters = iMatterRemarkMapper.getByParam(matter);
			if (CollectionUtil.isNotEmpty(matters) && StringUtils.isNotBlank(matters.get(0).getRemark())) {
				matter.put("basicinfoId", param.get("id"));
				List<IMatterRemarkPojo> current = iMatterRemarkMapper.getByParam(matter);
				IMatterRemarkPojo matterPojo = new IMatterRemarkPojo();
				matterPojo.setBasicinfoId(matter.get("basicinfoId").toString());
				matterPojo.setMatterFlag(matter.get("matterFlag").toString());
				matterPojo.setRemark(matters.get(0).getRemark());
				if (CollectionUtil.isNotEmpty(current)) {
					for (IMatterRemarkPojo iMatterRemarkPojo : current) {
						matterPojo.setId(iMatterRemarkPojo.getId());
						iMatterRemarkMapper.update(matterPojo);
					}
				} else {
					matterPojo.setId(GuidUtil.get());
					matterPojo.setCreateBy(AuthUtil.getUser().getUserId());
					matterPojo.setCreateDate(new Date());
					iMatterRemarkMapper.insert(matterPojo);
				}
			}
		}

		return success;
	}
	
	/**
	 * 境外保险
	 * 
	 * @param param
	 * @return 复制条数
	 */
	@Override
	public int copyOverseasInsurance(Map<String, Object> param) {
		//先删除表中已存在数据
		Map<String, Object> basicInfoId = new HashMap<String, Object>();
		basicInfoId.put("basicinfoId", param.get("id").toString());
		iOverseasInsuranceMapper.deleteByParam(basicInfoId);

		param.put("oldId", param.get("copyId").toString());
		param.put("newId", param.get("id").toString());
		
		List<IOverseasInsurancePojo> copyList = new ArrayList<IOverseasInsurancePojo>();
		List<IOverseasInsurancePojo> insuranceList = iOverseasInsuranceMapper.getByBasicinfoId(param.get("copyId").toString());
		
		//匹配本年未套录处理
		int i = insuranceList == null ? 0 : insuranceList.size();
		// Same fallback source search as copyStock.
		if ("02".equals(param.get("copyType").toString()) && i == 0) {
			Map<String, Object> b_param = new HashMap<String, Object>();
			b_param.put("reportTypeTL", "02");
			b_param.put("idCardTL", param.get("idCard").toString());
			b_param.put("reportDate", param.get("reportDate"));
			SysUserPojo sysUserPojo = sysUserExtraMapper.getByUsername("admin");
			b_param.put("createBy", sysUserPojo.getId());
			List<CopyInfo> copyInfo = iBasicinfoMapper.getCopyInfoListFuzzySearch(b_param);
			if (copyInfo == null || copyInfo.size() == 0) {
				return 0;
			} else {
				insuranceList = iOverseasInsuranceMapper.getByBasicinfoId(copyInfo.get(0).getId());
				param.put("oldId", copyInfo.get(0).getId());
			}
		}
		param.put("copyMatter", "copyOverseasInsurance");
		getSpouseParam(param);

		insuranceList.stream().forEach(e -> {
			if (("02".equals(e.getRelation()) || "03".equals(e.getRelation())) && "1".equals(param.get("exclude"))) {
				return;
			}
			e.setId(GuidUtil.get());
			e.setBasicinfoId(param.get("id").toString());
			// Investment is reset to 0 and Rmb to "0".
			e.setInvestment(0D);
			e.setRmb("0");
			e.setCreateBy(AuthUtil.getUser().getUserId());
			e.setUpdateBy(null);
			e.setIsSupply(null);
			e.setSupplyDate(null);
			e.setIsCopy("1");
			if (param.get(e.getSpouseId()) != null) {
				e.setSpouseId(param.get(e.getSpouseId()).toString());
				e.setName(((Map<String, String>) param.get("nameMap")).get(e.getSpouseId()));
				e.setRelation(((Map<String, String>) param.get("relMap")).get(e.getSpouseId()));
				copyList.add(e);
			} else if ("11".equals(e.getRelation())) {
				copyList.add(e);
			}
			
		});
		int success = CollectionUtils.isEmpty(copyList) ? 0 : iOverseasInsuranceMapper.insertPojos(copyList);
		if (success > 0) {
			IIncompletePojo iIncompletePojo = new IIncompletePojo();
			iIncompletePojo.setBasicinfoId(param.get("id").toString());
			// After a copy, the overseas-insurance section is marked unfinished.
			iIncompletePojo.setIsOverseasInsuranceCmp("0");
			iIncompleteMapper.update(iIncompletePojo);

			IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
			iBasicinfoPojo.setId(param.get("id").toString());
			iBasicinfoPojo.setNoOverseasInsurance("0");
			iBasicinfoPojo.setIsIncomplete(
					iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
			iBasicinfoMapper.update(iBasicinfoPojo);
		}

		// 复制备注
		if (BranchCache.isRHVersion()) {
			// RH version: the OverseasInsurance remark is copied from copyId.
			Map<String, Object> matter = new HashMap<>();
			matter.put("basicinfoId", param.get("copyId"));
			matter.put("matterFlag", "OverseasInsurance");
			List<IMatterRemarkPojo> matters = iMatterRemarkMapper.getByParam(matter);
			if (CollectionUtil.isNotEmpty(matters) && StringUtils.isNotBlank(matters.get(0).getRemark())) {
				matter.put("basicinfoId", param.get("id"));
				List<IMatterRemarkPojo> current = iMatterRemarkMapper.getByParam(matter);
				IMatterRemarkPojo matterPojo = new IMatterRemarkPojo();
				matterPojo.setBasicinfoId(matter.get("basicinfoId").toString());
				matterPojo.setMatterFlag(matter.get("matterFlag").toString());
				matterPojo.setRemark(matters.get(0).getRemark());
				if (CollectionUtil.isNotEmpty(current)) {
					for (IMatterRemarkPojo iMatterRemarkPojo : current) {
						matterPojo.setId(iMatterRemarkPojo.getId());
						iMatterRemarkMapper.update(matterPojo);
					}
				} else {
					matterPojo.setId(GuidUtil.get());
					matterPojo.setCreateBy(AuthUtil.getUser().getUserId());
					matterPojo.setCreateDate(new Date());
					iMatterRemarkMapper.insert(matterPojo);
				}
			}
		}

		return success;
	}
	
	/**
	 * 境外房产
	 * 
	 * @param param
	 * @return 复制条数
	 */
	@SuppressWarnings("unchecked")
	@Override
	public int copyOverseasHouse(Map<String, Object> param) {
		//先删除表中已存在数据
		Map<String, Object> basicInfoId = new HashMap<String, Object>();
		basicInfoId.put("basicinfoId", param.get("id").toString());
		iOverseasHouseMapper.deleteByParam(basicInfoId);

		param.put("oldId", param.get("copyId").toString());
		param.put("newId", param.get("id").toString());

		List<IOverseasHousePojo> copyList = new ArrayList<IOverseasHousePojo>();
		List<IOverseasHousePojo> houseList = iOverseasHouseMapper.getByBasicinfoId(param.get("copyId").toString());
		
		//匹配本年未套录处理
		int i = houseList == null ? 0 : houseList.size();
		// Same fallback source search as copyStock.
		if ("02".equals(param.get("copyType").toString()) && i == 0) {
			Map<String, Object> b_param = new HashMap<String, Object>();
			b_param.put("reportTypeTL", "02");
			b_param.put("idCardTL", param.get("idCard").toString());
			b_param.put("reportDate", param.get("reportDate"));
			SysUserPojo sysUserPojo = sysUserExtraMapper.getByUsername("admin");
			b_param.put("createBy", sysUserPojo.getId());
			List<CopyInfo> copyInfo = iBasicinfoMapper.getCopyInfoListFuzzySearch(b_param);
			if (copyInfo == null || copyInfo.size() == 0) {
				return 0;
			} else {
				houseList = iOverseasHouseMapper.getByBasicinfoId(copyInfo.get(0).getId());
				param.put("oldId", copyInfo.get(0).getId());
			}
		}
		param.put("copyMatter", "copyOverseasHouse");
		getSpouseParam(param);
		houseList.stream().forEach(e -> {
			if (("02".equals(e.getRelation()) || "03".equals(e.getRelation())) && "1".equals(param.get("exclude"))) {
				return;
			}
			e.setId(GuidUtil.get());
			e.setBasicinfoId(param.get("id").toString());
			// Rmb is derived from the rate for the row's currency in the year given by param
			// calYear: totalPrice × rate / 100, rounded half up to 2 places. For example, 200 ×
			// 650 / 100 = 1300.00. With no rate, Rmb is "0".
			Map<String, Object> queryParam = new HashMap<>();
			queryParam.put("year", param.get("calYear"));
			queryParam.put("code", e.getCurrency());
			List<CRateListDto> cRateListDtos = cRateMapper.queryRateList(queryParam);
			if (cRateListDtos != null && cRateListDtos.size() > 0) {
				CRateListDto rate = cRateListDtos.get(0);
				BigDecimal rmb = new BigDecimal(e.getTotalPrice().doubleValue())
						.multiply(new BigDecimal(rate.getRate()))
						.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
				e.setRmb(rmb.toPlainString());
			} else {
				e.setRmb("0");
			}
			e.setCreateBy(AuthUtil.getUser().getUserId());
			e.setUpdateBy(null);
			e.setIsSupply(null);
			e.setSupplyDate(null);
			e.setIsCopy("1");
			// Owners are rebuilt as in copyHouse, with two differences: a single mapped owner
			// takes name and relation from the target's nameMap and relMap, and every non-excluded
			// row is copied even when its owner is unmapped.
			if (StringUtils.isNotBlank(e.getSpouseId())) {
				StringBuffer spouseIds = new StringBuffer();
				StringBuffer otherOwner = new StringBuffer();
				StringBuffer allNames = new StringBuffer();
				StringBuffer relations = new StringBuffer();

				String ownerInput = e.getOwnerInput();
				if (e.getSpouseId().contains(",")) {
					Map<String, Object> map1 = new HashMap<>();
					map1.put("basicinfoId", e.getBasicinfoId());
					List<ISpousePojo> spList = iSpouseMapper.getBasicinfoId(map1);
					Map<String, ISpousePojo> nameMap =spList.stream().collect(Collectors.toMap(ISpousePojo::getId, Function.identity()));
					String[] ids = e.getSpouseId().split(",");
					for(String id : ids){
						String mate = param.get(id) == null ? "11" : param.get(id).toString();
						if(param.get(id) != null){
							String name = nameMap.get(param.get(id)).getName();
							allNames.append(allNames.length() == 0 ? "" : "，").append(name);
							relations.append(relations.length() == 0 ? "" : ",").append(nameMap.get(param.get(id)).getRelation());
							spouseIds.append(spouseIds.length() == 0 ? "" : ",").append(param.get(id));

							if (StringUtils.isNotBlank(ownerInput)) {
								ownerInput = ownerInput.replaceAll("，" + name, "").replaceAll(name + "，", "")
										.replaceAll(name, "");
							}
						}
						else if(!"11".equals(id) && param.get(id) == null){
							String[] names = e.getName().split("，");
							int num = Arrays.asList(ids).indexOf(id);
							String name = names[num];
							otherOwner.append(otherOwner.length() == 0 ? "" : "，").append(name);	
						}
					}
					if (StringUtils.isNotBlank(ownerInput)) {
						otherOwner.append(otherOwner.length() == 0 ? "" : "，").append(ownerInput);
					}
					if (StringUtils.isNotBlank(otherOwner)) {
						spouseIds.append(spouseIds.length() == 0 ? "" : ",").append("11");
						relations.append(relations.length() == 0 ? "" : ",").append("11");
					}
					if (StringUtils.isNotBlank(otherOwner)) {
						allNames.append(allNames.length() == 0 ? "" : "，").append(otherOwner);
					}
				} else if (param.get(e.getSpouseId()) != null){
					String currentId = param.get(e.getSpouseId()).toString();
					spouseIds.append(currentId);
					relations.append(((Map<String, String>) param.get("relMap")).get(currentId));
					allNames.append(((Map<String, String>) param.get("nameMap")).get(currentId));
				} else {
					spouseIds.append("11");
					relations.append("11");
					allNames.append(e.getName());
					otherOwner.append(e.getName());
				}
				e.setSpouseId(spouseIds.toString());
				e.setName(allNames.toString());
				e.setRelation(relations.toString());
				e.setOwnerInput(otherOwner.length() == 0 ? null : otherOwner.toString());
			}
			copyList.add(e);
		});
		
		int success = CollectionUtils.isEmpty(copyList) ? 0 : iOverseasHouseMapper.insertPojos(copyList);
		if (success > 0) {
			IIncompletePojo iIncompletePojo = new IIncompletePojo();
			iIncompletePojo.setBasicinfoId(param.get("id").toString());
			// Unlike the other amount copies, this section is marked complete ("1") after a copy.
			iIncompletePojo.setIsOverseasHouseCmp("1");
			iIncompleteMapper.update(iIncompletePojo);

			IBasicinfoPojo iBasicinfoPojo = new IBasicinfoPojo();
			iBasicinfoPojo.setId(param.get("id").toString());
			iBasicinfoPojo.setNoOverseasHouse("0");
			iBasicinfoPojo.setIsIncomplete(
					iIncompletePojo.isAllComplete(reportDataUtil.getCurrentType(iBasicinfoPojo)) ? "1" : "0");
			iBasicinfoMapper.update(iBasicinfoPojo);
		}

		// 复制备注
		if (BranchCache.isRHVersion()) {
			// RH version: the OverseasHouse remark is copied from copyId.
			Map<String, Object> matter = new HashMap<>();
			matter.put("basicinfoId", param.get("copyId"));
			matter.put("matterFlag", "OverseasHouse");
			List<IMatterRemarkPojo> matters = iMatterRemarkMapper.getByParam(matter);
			if (CollectionUtil.isNotEmpty(matters) && StringUtils.isNotBlank(matters.get(0).getRemark())) {
				matter.put("basicinfoId", param.get("id"));
				List<IMatterRemarkPojo> current = iMatterRemarkMapper.getByParam(matter);
				IMatterRemarkPojo matterPojo = new IMatterRemarkPojo();
				matterPojo.setBasicinfoId(matter.get("basicinfoId").toString());
				matterPojo.setMatterFlag(matter.get("matterFlag").toString());
				matterPojo.setRemark(matters.get(0).getRemark());
				if (CollectionUtil.isNotEmpty(current)) {
					for (IMatterRemarkPojo iMatterRemarkPojo : current) {
						matterPojo.setId(iMatterRemarkPojo.getId());
						iMatterRemarkMapper.update(matterPojo);
					}
				} else {
					matterPojo.setId(GuidUtil.get());
					matterPojo.setCreateBy(AuthUtil.getUser().getUserId());
					matterPojo.setCreateDate(new Date());
					iMatterRemarkMapper.insert(matterPojo);
				}
			}
		}

		return success;
	}
	
	/**
	 * 判断境外是否能套录
	 * 
	 * @return 真：加载报告后可复制境外信息
	 */
	@Override
	public boolean openOverseasCopy() {
		// Returns true only when the OVERSEAS_COPY_BUTTON config value is "1".
		Map<String, Object> param = new HashMap<>();
		param.put("confType", "OVERSEAS_COPY_BUTTON");
		String loginPageType = checkVersionMapper.getConfig(param);
		return "1".equals(loginPageType);
	}
}
