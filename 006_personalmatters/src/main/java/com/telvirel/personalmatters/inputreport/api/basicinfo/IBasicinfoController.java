/*
 * Exposes the HTTP endpoints for the reporter's basic-information record and the child records
 * that hang off it. A record's id is the key every child table stores as basicinfoId. Requests
 * pass through AuthUtil first, which supplies the current user, data role and system switches.
 * Those values narrow queries and pick the creator and unit of new rows; the injected services
 * then read or write the rows. Creating a record also creates its completeness, stock-remark and
 * other-matters rows. Deleting a record clears every child table before the main row. Bulk
 * endpoints reuse the single-record delete, compare a report with the previous one, and copy
 * non-central-managed reports into the central-managed set.
 */
package com.telvirel.personalmatters.inputreport.api.basicinfo;

import cn.hutool.core.util.NumberUtil;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PinyinUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicQueryListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.InputCompareDTO;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.InputCompareItemDTO;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.incomplete.pojo.IIncompletePojo;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.stock.pojo.IStockRemarkPojo;
import com.telvirel.personalmatters.inputreport.domain.unit.dto.ICurrentUnitDto;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.abroadMatters.IAbroadMattersService;
import com.telvirel.personalmatters.inputreport.service.abroadNo.IAbroadNoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.InputCompareService;
import com.telvirel.personalmatters.inputreport.service.business.IBusinessService;
import com.telvirel.personalmatters.inputreport.service.criminal.ICriminalService;
import com.telvirel.personalmatters.inputreport.service.deformity.IDeformityService;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.emigrate.IEmigrateService;
import com.telvirel.personalmatters.inputreport.service.employ.IEmployService;
import com.telvirel.personalmatters.inputreport.service.fund.IFundService;
import com.telvirel.personalmatters.inputreport.service.house.IHouseService;
import com.telvirel.personalmatters.inputreport.service.income.IIncomeService;
import com.telvirel.personalmatters.inputreport.service.incomplete.IIncompleteService;
import com.telvirel.personalmatters.inputreport.service.insurance.IInsuranceService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryFsService;
import com.telvirel.personalmatters.inputreport.service.intermarry.IIntermarryHmtService;
import com.telvirel.personalmatters.inputreport.service.marriage.IMarriageService;
import com.telvirel.personalmatters.inputreport.service.other.IOtherMattersService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasDepositService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasInvestService;
import com.telvirel.personalmatters.inputreport.service.passporno.IPassportNoService;
import com.telvirel.personalmatters.inputreport.service.passport.IPassportService;
import com.telvirel.personalmatters.inputreport.service.salary.ISalaryService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockRemarkService;
import com.telvirel.personalmatters.inputreport.service.stock.IStockService;
import com.telvirel.personalmatters.inputreport.service.unit.IUnitService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.inputreport.util.ExportReportUtil;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.user.dto.SysUserListDto;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.service.userextra.SysUserExtraService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AnalysisKeywordUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nullable;
import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 年度集中报告-基本信息（t_i_basicinfo）前端控制器
 *
 */
@Api(tags = "年度集中报告-基本情况（t_i_basicinfo）")
@RestController
@RequestMapping("/API/iBasicinfo")
public class IBasicinfoController {
	/**
	 * Service for the main basic-information table: insert, lookup, paged lists, counts, copy
	 * links and report-type conversion.
	 */
	@Autowired
	private IBasicinfoService iBasicinfoService;

	/**
	 * Reads the basic rows of the second report family that the transfer to central-managed data
	 * also copies.
	 */
	@Autowired
	private DulyBasicInfoService dulyBasicInfoService;

	/**
	 * Gathers all child data of a report and inserts it again under new ids when reports are
	 * transferred.
	 */
	@Autowired
	private ExportReportUtil exportReportUtil;

	/**
	 * Finds the previous report of the same person and builds the field-by-field differences for
	 * each section.
	 */
	@Autowired
	private InputCompareService inputCompareService;

	/**
	 * Holds the per-report completeness row that addIBasicinfo creates and the lookups return next
	 * to the record.
	 */
	@Autowired
	private IIncompleteService iIncompleteService;

	/**
	 * Besides deleting spouse rows, counts family members whose id number equals the reporter's in
	 * queryIdCardList.
	 */
	@Autowired
	private ISpouseService spouseService;

	@Autowired
	private IMarriageService marriageService;

	@Autowired
	private IPassportService passportService;

	@Autowired
	private IPassportNoService passpornoService;

	@Autowired
	private IAbroadService abroadService;

	@Autowired
	private IAbroadNoService aboradNoService;

	@Autowired
	private IIntermarryFsService intermarryFsService;

	@Autowired
	private IIntermarryHmtService intermarryHmtService;

	@Autowired
	private IEmigrateService emigrateService;

	@Autowired
	private IStationedAbroadService stationedAbroadService;

	@Autowired
	private IEmployService employService;

	@Autowired
	private ICriminalService criminalService;

	@Autowired
	private ISalaryService salaryService;

	@Autowired
	private IIncomeService iIncomeService;

	@Autowired
	private IHouseService houseService;

	@Autowired
	private IStockService stockService;

	@Autowired
	private IFundService fundService;

	@Autowired
	private IInsuranceService insuranceService;

	@Autowired
	private IBusinessService businessService;

	@Autowired
	private IOverseasDepositService overseasDepositService;

	@Autowired
	private IOverseasInvestService overseasInvestService;

	@Autowired
	private IAbroadMattersService abroadMattersService;

	@Autowired
	private IOtherMattersService otherMattersService;

	@Autowired
	private IStockRemarkService iStockRemarkService;

	@Autowired
	private IDeformityService deformityService;

	/**
	 * Builds the report-type prefix of the operation log text written after an edit.
	 */
	@Resource
	private AddLogsUtil addLogsUtil;

	/**
	 * Looks up the account named admin, whose id becomes the owner of some records and queries in
	 * the RH version.
	 */
	@Autowired
	private SysUserExtraService sysUserExtraService;

	/**
	 * Resolves creator nicknames for duplicate messages and lists the accounts whose names start
	 * with lr in the bulk delete.
	 */
	@Autowired
	private SysUserService sysUserService;

	/**
	 * Keeps each person's current unit in step with their records, keyed by id number, in the ZZB
	 * version.
	 */
	@Autowired
	private IUnitService unitService;

	/**
	 * Flag value written into the completeness row for a section counted as complete; NOTCOMPLETE
	 * is its counterpart.
	 */
	public static final String COMPLETE = "1";
	public static final String NOTCOMPLETE = "0";
	//前端文件路径配置
    //子组件预览页
     private static final String VUE_COMPONENT_PATH_SUB = "/static/previewPdf/web/subViewer.html";
    //比对页
     private static final String VUE_COMPONENT_PATH_DIG_COMPARE = "/static/previewPdf/web/compare.html";



	/**
	 * 新增基本情况
	 *
	 * @param saveParam
	 * @return
	 * @throws ApiException
	 */
	@ApiOperation("新增基本情况")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "saveParam", paramType = "query", value = "基本情况信息", required = true, dataTypeClass = IBasicinfoPojo.class)
	})
	@PostMapping("/addIBasicinfo")
	@Loginfo(operKind = "1",operType = "0",operContent = "新增报告人基本信息成功，${saveParam.year}年度报告人${saveParam.a0101}身份证号${saveParam.a0184}",operatorFlag = true)
	public ReturnMsg addIBasicinfo(IBasicinfoPojo saveParam) throws ApiException {

		// Stays null until the insert succeeds; only then is it built and handed to AuthUtil as
		// the log content.
		String log = null;
		Date rd = saveParam.getReportDate();

		SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
		// The formatted report date feeds both the derived year and the log text, so reportDate
		// must be non-null here.
		String dateStr = s.format(rd);

		// Only the annual report type "01" keeps the year sent by the client; every other type
		// takes the year from the first four characters of the yyyy-MM-dd string.
		if(!"01".equals(saveParam.getReportType())){
			saveParam.setYear(Integer.valueOf(dateStr.substring(0,4)));
		}

		// In the RH version the creator and unit come from the login user, and the whole block is
		// skipped when no user is logged in.
		if(BranchCache.isRHVersion()){

			LoginUser loginUser = AuthUtil.getUser();
			if(loginUser!=null){
				saveParam.setCreateBy(loginUser.getUserId());

				// A login user with an id card hands ownership to the admin account. If that
				// lookup throws, the exception is swallowed and the login user's id remains the
				// creator.
				if(StringUtils.isNotEmpty(loginUser.getIdCard())){
					try {
						SysUserPojo byUsername = sysUserExtraService.getByUsername("admin");
						saveParam.setCreateBy(byUsername.getId());
					}catch (Exception e){

					}
				}

				saveParam.setUnitId(loginUser.getOrgId());
			}
			saveParam.setId(GuidUtil.get());
		}else {
			saveParam.setCreateBy(AuthUtil.getUser().getUserId());
			saveParam.setId(GuidUtil.get());
			LoginUser loginUser = AuthUtil.getUser();
			saveParam.setUnitId(loginUser.getOrgId());
		}

    	// The name is converted with PinyinUtil and upper-cased into A0101EN, the value that list
    	// searches on A0101EN match after upper-casing their own input.
    	if(StringUtils.isNotEmpty(saveParam.getA0101())){
            PinyinUtil pinyin  = new PinyinUtil();
            pinyin.init();
			String py = pinyin.getPinYin(saveParam.getA0101());
			String uppercase = PinyinUtil.getUppercase(py);
			saveParam.setA0101EN(uppercase);
    	}
    	
    	// A fresh id is generated again here, so only this one is stored and used as basicinfoId
    	// by the companion rows created below.
    	saveParam.setId(GuidUtil.get());
    	// A new record is marked as not copied from another report.
    	saveParam.setIsCopy("0");

    	if(saveParam.getA0184() != null){
    	    // Spaces inside the id number are stripped before saving, so duplicate checks on the
    	    // stored value see a compact string.
    	    saveParam.setA0184(saveParam.getA0184().replaceAll(" ", ""));
        }
    	
    	ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = 0;
		// Every follow-up step runs only when the insert reports at least one affected row;
		// otherwise the default failure message is returned.
		t_modifyCount = iBasicinfoService.insert(saveParam);
		if (t_modifyCount > 0) {

			// In the ZZB version with the ZZB_FUNC_CUT switch at "0", records created under the
			// fixed creator id refresh the person's current unit, using this record's data type.
			if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
				if("0953537b4ae27537641c00".equals(saveParam.getCreateBy())){
					unitService.syncCurrentUnitByA0184(saveParam.getA0184(),saveParam.getDataType());
				}
			}

			// The completeness row is built with NOTCOMPLETE and then has its basic-info, spouse,
			// employment, house, other-matters and abroad-matters flags set to COMPLETE.
			IIncompletePojo iIncompletePojo = new IIncompletePojo(NOTCOMPLETE);
			iIncompletePojo.setBasicinfoId(saveParam.getId());
			iIncompletePojo.setId(GuidUtil.get());
			iIncompletePojo.setIsBasicinfoCmp(COMPLETE);
			iIncompletePojo.setIsSpouseCmp(COMPLETE);
			iIncompletePojo.setIsEmployCmp(COMPLETE);
			iIncompletePojo.setIsHouseCmp(COMPLETE);
			iIncompletePojo.setIsOtherMattersCmp(COMPLETE);
			iIncompletePojo.setIsAbroadMattersCmp(COMPLETE);
			iIncompleteService.insert(iIncompletePojo);

			// An empty stock-remark row and, below, an empty other-matters row are created up
			// front, so later edits find one row per report to update.
			IStockRemarkPojo iStock = new IStockRemarkPojo();
			iStock.setId(GuidUtil.get());
			iStock.setBasicinfoId(saveParam.getId());
			iStock.setCreateBy(AuthUtil.getUser().getUserId());
			iStock.setCreateDate(new Date());
			iStockRemarkService.insert(iStock);

			IOtherMattersPojo iOtherMatters = new IOtherMattersPojo();
			iOtherMatters.setId(GuidUtil.get());
			iOtherMatters.setBasicinfoId(saveParam.getId());
			iOtherMatters.setCreateBy(AuthUtil.getUser().getUserId());
			iOtherMatters.setCreateDate(new Date());
			otherMattersService.insert(iOtherMatters);

			// Reads the cached reportType code table to get the display name shown in brackets at
			// the start of the log line.
			HashMap<String, SysCodePojo> report_hashMap = (HashMap<String, SysCodePojo>)EhCacheUtil.hget(CommonConstants.S_CODE_CACHE_KEY, "reportType");
			SysCodePojo type = report_hashMap.get(saveParam.getReportType());
			// Annual reports add the year to the log wording; other types only say a reporter was
			// added.
			String addMsg="01".equals(saveParam.getReportType())? "新增"+saveParam.getYear()+"年度报告人":"新增报告人";
			log = "【"+type.getCodeName()+"】：新增报告人基本信息成功，"+addMsg+saveParam.getA0101()+"身份证号"+saveParam.getA0184()+"报告日期"+dateStr;
			AuthUtil.setLogModule("0");
			AuthUtil.setLogContent(log);
			// The saved object, now carrying its generated id, is returned to the client.
			t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功!");
		}

		return t_rtn;
	}


	@ApiOperation("待前端清理：根据姓名和身份证查看是否能进行填报")
	@PostMapping("/checkIdCardAndName")
	public ReturnMsg checkIdCardAndName(String name,String idCard,String year){
		// Only the first matching row is returned; an empty result is still a success, with a
		// not-found message and no data.
		List<BasicInfoDto> basicInfoDtos = iBasicinfoService.checkIdCardAndName(name,idCard,year);
		if(CollectionUtils.isEmpty(basicInfoDtos)){
			return ReturnMsg.consSuccess(null,"姓名、身份证号不存在");
		}
		return ReturnMsg.consSuccess(basicInfoDtos.get(0),"姓名、身份证号已存在");
	}


	/**
	 * 通过主键删除报告人基本情况表
	 *
	 * @param id
	 * @return
	 * @throws ApiException
	 */
	@ApiOperation("通过主键删除报告人基本情况表")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "id", paramType = "query", value = "股票id", required = true, dataTypeClass = String.class) })
	@PostMapping("/removeIBasicinfoById")
	@Loginfo(operKind = "3",operType = "0",operContent = "删除报告人信息",operatorFlag = true)
	public ReturnMsg removeIBasicinfoById(String id) throws ApiException {
		String log = null;

		// A blank id is refused before any table is touched.
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		// The record is loaded before deletion so that its id number, creator, type and year stay
		// available for the unit sync and the log after the row is gone.
		IBasicinfoPojo saveParam= iBasicinfoService.getById(id);
		if (null == saveParam) {
			throw new ApiException("未找到相关数据");
		}
		// One parameter map keyed by basicinfoId drives the deletion in every child table.
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.put("basicinfoId", id);
		spouseService.deletePreData(t_queryParam);
		marriageService.deletePreData(t_queryParam);
		passportService.deletePreData(t_queryParam);
		passpornoService.deletePreData(t_queryParam);
		abroadService.deletePreData(t_queryParam);
		aboradNoService.deletePreData(t_queryParam);
		intermarryFsService.deletePreData(t_queryParam);
		intermarryHmtService.deletePreData(t_queryParam);
		//子女移居国（境）外
		emigrateService.deletePreData(t_queryParam);
		//配偶长期居住国（境）外
		stationedAbroadService.deletePreData(t_queryParam);
		employService.deletePreData(t_queryParam);
		criminalService.deletePreData(t_queryParam);
		salaryService.deletePreData(t_queryParam);
		//其他收入
		iIncomeService.deletePreData(t_queryParam);
		houseService.deletePreData(t_queryParam);
		//境内股票
		stockService.deletePreData(t_queryParam);
		fundService.deletePreData(t_queryParam);
		insuranceService.deletePreData(t_queryParam);
		businessService.deletePreData(t_queryParam);
		overseasDepositService.deletePreData(t_queryParam);
		//国（境）外投资
		overseasInvestService.deletePreData(t_queryParam);
		abroadMattersService.deletePreData(t_queryParam);
		//其他事项表
		otherMattersService.deletePreData(t_queryParam);
		iStockRemarkService.deletePreData(t_queryParam);
		deformityService.deletePreData(t_queryParam);
		iIncompleteService.deletePreData(t_queryParam);
		// The map is cleared and re-keyed by id, because the main table is matched on its own
		// primary key rather than on basicinfoId.
		t_queryParam.clear();
		t_queryParam.put("id", id);
		//子表删除后删除主表数据
		iBasicinfoService.deletePreData(t_queryParam);

		// After deletion in the ZZB version, the current unit of a person under the fixed creator
		// is recomputed from the remaining untransferred record. If none remains, the unit row is
		// marked with delFlag "1".
		if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
			if("0953537b4ae27537641c00".equals(saveParam.getCreateBy())){
				Map<String,Object> param = new HashMap<>();
				param.put("a0184",saveParam.getA0184());
				param.put("isTransfer",0);
				param.put("createBy","0953537b4ae27537641c00");
				IBasicinfoListDto lastInfo = iBasicinfoService.getLastInfoByParam(param);

				//仍有该人员数据则重新同步当前单位，否则删除当前单位
				if(lastInfo!=null){
					unitService.syncCurrentUnitByA0184(saveParam.getA0184(),null);
				}else {
					ICurrentUnitDto dto = new ICurrentUnitDto();
					dto.setA0184(saveParam.getA0184());
					dto.setDelFlag("1");
					unitService.updateCurrentUnit(dto);
				}

			}
		}

		t_queryParam.clear();
		// Any record whose copyId points at the deleted id has that link reset, so no copy refers
		// to a missing source.
		t_queryParam.put("copyId",id);

		iBasicinfoService.updateResetCopyId(t_queryParam);

		// Each of the report types "01" to "04" gets its own log prefix. Any other type leaves the
		// log null, and null is what is passed to setLogContent.
		if("01".equals(saveParam.getReportType())){
			log ="【年度集中报告】：删除"+saveParam.getYear()+"年度报告人"+saveParam.getA0101()+"身份证号"+saveParam.getA0184()+"的报告表";
			AuthUtil.setLogModule("0");
		}else if("02".equals(saveParam.getReportType())){
			log ="【即时报告】：删除"+saveParam.getYear()+"年度报告人"+saveParam.getA0101()+"身份证号"+saveParam.getA0184()+"的报告表";
			AuthUtil.setLogModule("0");
		}else if("03".equals(saveParam.getReportType())){
			log ="【首次报告】：删除"+saveParam.getYear()+"年度报告人"+saveParam.getA0101()+"身份证号"+saveParam.getA0184()+"的报告表";
			AuthUtil.setLogModule("0");
		}else if("04".equals(saveParam.getReportType())){
			log ="【辞职时报告】：删除"+saveParam.getYear()+"年度报告人"+saveParam.getA0101()+"身份证号"+saveParam.getA0184()+"的报告表";
			AuthUtil.setLogModule("0");
		}
		AuthUtil.setLogContent(log);

		// Returns the last parameter map, which at this point holds only copyId.
		return ReturnMsg.consSuccess(t_queryParam);
	}

	/**
	 * 更新基本情况表
	 *
	 * @param saveParam
	 * @return
	 * @throws ApiException
	 */
	@ApiOperation("更新基本情况表")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "saveParam", paramType = "query", value = "基本情况表信息", required = true, dataTypeClass = IBasicinfoPojo.class) })
	@PostMapping("/modifyIBasicinfo")
	@Loginfo(operKind = "2",operType = "0",operatorFlag = true)
	public ReturnMsg modifyIBasicinfo(IBasicinfoPojo saveParam) throws ApiException {
		// The updater is always taken from the login user, so a logged-in session is required.
		saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
		if(saveParam.getA0184() != null){
            // The id number is stripped of spaces and upper-cased, so a lower-case x in the check
            // digit is stored as X.
            saveParam.setA0184(saveParam.getA0184().replaceAll(" ", "").toUpperCase());
        }
		if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
			throw new ApiException("参数错误");
		}
		// Status columns sent by the client are cleared before the record is merged, so this
		// endpoint does not change them.
		saveParam.clearStatusColumns();
		IBasicinfoPojo t_old = iBasicinfoService.getById(saveParam.getId());
		if (null == t_old) {
			throw new ApiException("未找到相关数据");
		}
		// 姓名修改后重新生成简拼
		String name = null;
		String idCard = null;
		String sex = null;
		if (StringUtils.isNotBlank(saveParam.getA0101())
			&& !saveParam.getA0101().equals(t_old.getA0101())) {
			// The search abbreviation is regenerated only when the name actually changes, the same
			// way addIBasicinfo builds it.
			PinyinUtil pinyin = new PinyinUtil();
			pinyin.init();
			String pinYin = pinyin.getPinYin(saveParam.getA0101());
			String uppercase = PinyinUtil.getUppercase(pinYin);
			saveParam.setA0101EN(uppercase);
			name = saveParam.getA0101();
		}
		if (StringUtils.isNotBlank(saveParam.getA0184())
			&& !saveParam.getA0184().equals(t_old.getA0184())) {
			idCard = saveParam.getA0184();
		}
		if (StringUtils.isNotBlank(saveParam.getA0104())
			&& !saveParam.getA0104().equals(t_old.getA0104())) {
			sex = saveParam.getA0104();
		}
		// A blank internal-rank id also clears the rank text, so the two fields cannot disagree.
		if (StringUtils.isBlank(saveParam.getInternalRankId())) {
			saveParam.setInternalRank("");
		}

		// Spring BeanUtils copies every readable property of the request onto the loaded record,
		// null values included, and the merged record is what gets written.
		BeanUtils.copyProperties(saveParam, t_old);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = 0;

		Map<String, Object> updateMap = new HashMap<>();
		updateMap.put("name", name);
		updateMap.put("idCard", idCard);
		updateMap.put("sex", sex);
		// The changed-value map goes with the merged record to updateAllowNull. The map is then
		// reused to call updateBasicCheck for the same record, whatever the update count was.
		t_modifyCount = iBasicinfoService.updateAllowNull(t_old,updateMap);
		updateMap.clear();
		updateMap.put("basicInfoId",t_old.getId());
		iBasicinfoService.updateBasicCheck(updateMap);

		if (t_modifyCount > 0) {
			// Like the insert, a successful edit of a record under the fixed creator in the ZZB
			// version with the switch at "0" re-syncs the person's current unit.
			if(BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
				if("0953537b4ae27537641c00".equals(saveParam.getCreateBy())){
					unitService.syncCurrentUnitByA0184(saveParam.getA0184(),saveParam.getDataType());
				}
			}
			// The log head comes from AddLogsUtil for the report type and is followed by the year,
			// name and id number.
			String log =addLogsUtil.getLogHead(saveParam.getReportType())+"编辑保存报告人基本信息成功，"+saveParam.getYear()+"年度报告人"+saveParam.getA0101()+"身份证号"+saveParam.getA0184();
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * 更新数额畸大校验情况
	 *
	 * @param id
	 * @param deformConfirm
	 * @param deformRemark
	 * @param deformPerson
	 * @return
	 * @throws ApiException
	 */
	@ApiOperation("更新数额畸大校验情况")
	@ApiImplicitParams(value = { 
			@ApiImplicitParam(name = "id", paramType = "query", value = "基本情况id", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "deformConfirm", paramType = "query", value = "数额畸大确认(0:空 1:是)", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "deformRemark", paramType = "query", value = "数额畸大备注", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "deformPerson", paramType = "query", value = "复核人", required = false, dataTypeClass = String.class)
	})
	@PostMapping("/modifyDeform")
	public ReturnMsg modifyDeform(String id,String deformConfirm,String deformRemark,String deformPerson) {
		// The id must be non-blank, and at least one of confirmation, remark or reviewer must be
		// non-empty; otherwise an ApiException is thrown.
		if (null == id || StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		if(StringUtils.isEmpty(deformConfirm) && StringUtils.isEmpty(deformRemark) && StringUtils.isEmpty(deformPerson)) {
			throw new ApiException("不能为空");
		}

		// Success depends only on whether the service reports an affected row.
		int t_modifyCount = iBasicinfoService.modifyDeform(id,deformConfirm,deformRemark,deformPerson);
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	/**
	 * 通过主键获取基本情况
	 * @param id
	 * @param dataType
	 * @return
	 * @throws ApiException
	 */
	@ApiOperation("通过主键获取基本情况")
	@ApiImplicitParams(value = { 
			@ApiImplicitParam(name = "id", paramType = "query", value = "基本情况id", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)
	})
	@PostMapping("/getIBasicinfoById")
	public ReturnMsg getIBasicinfoById(String id,String dataType) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();

		// The same id-and-dataType map loads both the record and its completeness row, so dataType
		// picks the matching table set for both lookups.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("id", id);
		paramMap.put("dataType", dataType);
		IBasicinfoPojo t_pojo = iBasicinfoService.getById(paramMap);
		IIncompletePojo iIncompletePojo = iIncompleteService.getByBasicId(paramMap);

		if (null != t_pojo) {

			//如果tag(企事业单位及部门)与 上级单位及职务不够一一对应补齐
			if (StringUtils.isNotEmpty(t_pojo.getWorkUnitId()) && StringUtils.isNotEmpty(t_pojo.getA0192())){
				//如果包含','
				if(t_pojo.getWorkUnitId().contains(",")){
					StringBuffer a0192 = new StringBuffer();
					String[] ids = t_pojo.getWorkUnitId().split(",");
					String[] postions = t_pojo.getA0192().split(",");
					//长度不同补齐
					if(ids.length<postions.length){
						for (int i = 0; i < postions.length; i++) {
							if(i>0){
								a0192.append(i<ids.length?",":"，");
							}

							a0192.append(postions[i]);
						}
						t_pojo.setA0192(a0192.toString());
					}



				}else {
					// With a single unit id and no comma in WorkUnitId, every ASCII comma in A0192
					// becomes full-width, so "p1,p2" turns into "p1，p2".
					String a0192 = t_pojo.getA0192().replaceAll(",", "，");
					t_pojo.setA0192(a0192);
				}

			}




			// The rewritten record is copied into the DTO together with the completeness row. The
			// row may be null even when the record exists.
			IBasicinfoDto t_data = new IBasicinfoDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_data.setIIncompletePojo(iIncompletePojo);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");



		} else {
			// A missing record returns the failure message with the not-found text and no data.
			t_rtn.setMsg("未找到相关数据");
		}

		return t_rtn;

	}

	/**
	 * 获取报告人基本情况单表分页数据
	 * @param iBasicinfoListDto
	 * @param pager
	 * @param sort
	 * @param order
	 * @return
	 * @throws ApiException
	 */
	@ApiOperation("获取分页数据")
	@ApiImplicitParams(value = {
		@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
		@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
		@ApiImplicitParam(name = "a0101", paramType = "query", value = "姓名", required = false, dataTypeClass = String.class),
		@ApiImplicitParam(name = "a0101EN", paramType = "query", value = "简拼(汉语拼音首字母)", required = false, dataTypeClass = String.class),
		@ApiImplicitParam(name = "a0184", paramType = "query", value = "身份证号", required = false, dataTypeClass = String.class),
		@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = false, dataTypeClass = String.class),
		@ApiImplicitParam(name = "startReportDate", paramType = "query", value = "起始报告日期", required = false, dataTypeClass = String.class),
		@ApiImplicitParam(name = "endReportDate", paramType = "query", value = "结束报告日期", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "isCheck", paramType = "query", value = "是否校对", required = false, dataTypeClass = String.class),
		@ApiImplicitParam(name = "reportType", paramType = "query", value = "报告类型", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(name = "sort", paramType = "query", value = "排序字段", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(name = "order", paramType = "query", value = "排序顺序", required = true, dataTypeClass = String.class)
	})
	@PostMapping("/getPageIBasicinfo")
	@Loginfo(operKind = "4", operType = "0", operContent = "【年度集中报告】：检索年度集中报告", operatorFlag = true)
	@Translate
	public ReturnPageMsg getPageIBasicinfo(Pager pager, IBasicinfoListDto iBasicinfoListDto, String sort, String order, String searchFlag) throws ApiException {
		String log=null;
		// The first data role decides visibility: "0" limits the list to the user's own records.
		// When the NETWORK_VERSION switch is "0", the list is limited for every role.
		String userId = AuthUtil.getUser().getUserId();
		String roleType= AuthUtil.getUser().getDataRoleList().get(0);
		Map<String, Object> t_queryParam = new HashMap<>();


		// The abbreviation filter is upper-cased to match the stored A0101EN values.
		if(iBasicinfoListDto.getA0101EN() != null){
            iBasicinfoListDto.setA0101EN(iBasicinfoListDto.getA0101EN().toUpperCase());
        }

		// All DTO fields are copied into the query map, trimmed by MapUtils.object2MapByTrim,
		// before user and sort keys are added, so those later keys win on a name clash.
		Map<String, Object> dto_queryParam = MapUtils.object2MapByTrim(iBasicinfoListDto);
		t_queryParam.putAll(dto_queryParam); //先放入参数
		Map<String,String> sysConfigSwitch= AuthUtil.getUser().getSysConfigSwitch();

		if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
			t_queryParam.put("userId", userId);
		}else if("0".equals(roleType)){
			t_queryParam.put("userId", userId);
		}

		// searchFlag is set to "1" by the server when any of the date, name, id-number,
		// abbreviation or check filters is filled. The searchFlag request parameter itself is
		// never read.
		if(StringUtils.isNotEmpty(iBasicinfoListDto.getStartReportDate())||StringUtils.isNotEmpty(iBasicinfoListDto.getEndReportDate())||
           StringUtils.isNotEmpty(iBasicinfoListDto.getA0101())|| StringUtils.isNotEmpty(iBasicinfoListDto.getA0184())||
				StringUtils.isNotEmpty(iBasicinfoListDto.getA0101EN())||StringUtils.isNotEmpty(iBasicinfoListDto.getIsCheck())){
			t_queryParam.put("searchFlag","1");
		}

		// In the RH version a user with an id card sees the admin account's records for report
		// types "02" and "03". Any failure is printed and the earlier userId filter stays in
		// place.
		if(BranchCache.isRHVersion()){
			//有身份证号的用户查询即时报告和首次报告时按admin名下数据查询
			try {
				if(StringUtils.isNotEmpty(AuthUtil.getUser().getIdCard())){

					if ("02".equals(iBasicinfoListDto.getReportType()) || "03".equals(iBasicinfoListDto.getReportType())){
						SysUserPojo byUsername = sysUserExtraService.getByUsername("admin");
						t_queryParam.put("userId", byUsername.getId());
					}

				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}


		t_queryParam.put("sort", sort);
		t_queryParam.put("order", order);
		// isSupply stays in the query only when it is exactly "1", so any other value does not
		// filter at all.
		if(!"1".equals(iBasicinfoListDto.getIsSupply())){
			t_queryParam.remove("isSupply");
		}

		// Counting comes first; the page parameters are merged in and rows fetched only when the
		// count is positive, otherwise the list stays null.
		int t_rowCount = iBasicinfoService.getCount(t_queryParam);
		List<IBasicinfoListDto> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		if (t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage()); // 初始化分页参数
			t_dtoList = iBasicinfoService.getList(t_queryParam);


		}


		// The log text follows the requested report type. Anything other than "01", "02" or "03",
		// including null, is logged as the resignation report.
		if ("01".equals(iBasicinfoListDto.getReportType())){
			log= "【年度集中报告】：检索年度集中报告";
			AuthUtil.setLogModule("0");
		}else if ("02".equals(iBasicinfoListDto.getReportType())){
			log= "【即时报告】：检索即时报告";
			AuthUtil.setLogModule("0");
		}else if ("03".equals(iBasicinfoListDto.getReportType())){
			log= "【首次报告】：检索首次报告";
			AuthUtil.setLogModule("0");
		}else {
			log= "【辞职时报告】：检索辞职报告";
			AuthUtil.setLogModule("0");
		}
		AuthUtil.setLogContent(log);


		// The success message is built even for an empty result, with a count of 0 and a null
		// list.
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");

		return t_rtn;
	}
	/**
	 * 信息查询-报告表基本情况分页数据
	 * @param pager
	 * @param iBasicQueryListDto
	 * @param keyword
	 * @param dataType
	 * @return
	 */
	@ApiOperation("信息查询-报告表基本情况查询")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "iBasicQueryListDto", paramType = "query", value = "基本情况", required = false, dataTypeClass = IBasicQueryListDto.class),
			@ApiImplicitParam(name = "a0101", paramType = "query", value = "姓名", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "startYear", paramType = "query", value = "起始年度", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "endYear", paramType = "query", value = "结束年度", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "startReportDate", paramType = "query", value = "起始报告日期", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "endReportDate", paramType = "query", value = "结束报告日期", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "flag", paramType = "query", value = "配偶及子女配偶标识：1，勾选；0，不勾选", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "keyword", paramType = "query", value = "关键词", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)

	})
	@PostMapping("/getBasicQueryList")
	@Translate
	public ReturnPageMsg getbasicQueryList(Pager pager,IBasicQueryListDto iBasicQueryListDto, String keyword, String dataType) {
		Map<String, Object> t_queryParam = new HashMap<>();
		LoginUser loginUser = AuthUtil.getUser();
		String createBy = loginUser.getUserId();
		String roleType=	loginUser.getDataRoleList().get(0);
		Map<String,String> sysConfigSwitch=loginUser.getSysConfigSwitch();

		// The same role and NETWORK_VERSION rules as the paged list apply here, but the
		// restriction is set as createBy on the DTO, not as a userId map entry.
		if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
			iBasicQueryListDto.setCreateBy(createBy);
		}else if("0".equals(roleType)){
			iBasicQueryListDto.setCreateBy(createBy);
		}

		// The ZZB version reads the attribute filter from the basic table, and isZZB is added
		// below for the same version.
		if(BranchCache.isZZBVersion()){
			t_queryParam.put("attirtubeValueSource","basic");
		}

		// The keyword is split on single spaces, and each piece is parsed by AnalysisKeywordUtil
		// into a condition map. A blank keyword leaves an empty list.
		List keywords = new ArrayList<>();
		if (StringUtils.isNotBlank(keyword)){
			String reg = " ";
			String[] split = keyword.split(reg);

			for (int i = 0; i < split.length; i++) {
			Map<String, Object> keyWord = AnalysisKeywordUtil.analysis(split[i]);

			keywords.add(keyWord);
			}

		}
		t_queryParam.put("keywords",keywords);

		//gbc用户特殊放开数据权限
		if("1".equals(loginUser.getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName()))){

			// When the GBC_USER_XJ switch is "1", the listed gbc accounts see the fixed creator's
			// records. Every listed account except gbc1 is also limited to the attribute value
			// equal to its show name.
			String[] gbcUser = {"gbc1","gbc2","gbc3","gbc4","gbc5","gbc6"};
			if(Arrays.asList(gbcUser).contains(loginUser.getUsername())){
				if(!"gbc1".equals(loginUser.getUsername())){
					iBasicQueryListDto.setAttirtubeValue(loginUser.getShowname());
				}
				iBasicQueryListDto.setCreateBy("0953537b4ae27537641c00");
			}

			// Users with this fixed role id are also switched to the fixed creator's records,
			// whatever their username.
			if("66e2d1e2eb785ebe14f8bd".equals(loginUser.getRoleId())){
				iBasicQueryListDto.setCreateBy("0953537b4ae27537641c00");
			}
		}

		t_queryParam.put("iBasicQueryListDto",iBasicQueryListDto);
		t_queryParam.put("dataType",dataType);
		if(BranchCache.isZZBVersion()){
			t_queryParam.put("isZZB","1");
		}

		// A specific work-unit filter overrides the unit classification filters, which are cleared
		// so they do not narrow the result further.
		if(StringUtils.isNotBlank(iBasicQueryListDto.getSearchWorkUnitId())){
			iBasicQueryListDto.setUnitClassify(null);
			iBasicQueryListDto.setUnitSecondClassify(null);
		}
		//判断是否开启数据权限
		SecurityUtil.addSecurityParam(t_queryParam);

		// As in the paged list, rows are fetched only after a positive count, and the page
		// parameters are added after counting.
		int t_rowCount = iBasicinfoService.getbasicQueryListCount(t_queryParam);
		List<IBasicQueryListDto> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		if (t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage()); // 初始化分页参数
			t_dtoList = iBasicinfoService.getbasicQueryList(t_queryParam);

		}

		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");

		return t_rtn;
	}

	@ApiOperation("待前端清理：补填补报根据姓名和身份证号查询最新报告日期的记录")
	@PostMapping("/getNewestDate")
	@Translate
	public ReturnMsg getNewestDate(String a0101,String a0184){
		Map<String, Object> param = new HashMap<>();
		// Only the id number is used as a filter; the name parameter is accepted but not put into
		// the query.
		param.put("a0184",a0184);
		ReturnMsg t_rtn = ReturnMsg.consFail();
			// When the service returns null, the failure message is returned with no data.
			if(iBasicinfoService.getNewestDate(param)==null){
				IBasicinfoDto basicinfoDto=new IBasicinfoDto();
			}else {
				IBasicinfoDto basicinfoDto = iBasicinfoService.getNewestDate(param);
	  			t_rtn = ReturnMsg.consSuccess(basicinfoDto, "查询成功");
			}

		 return t_rtn;
	}

	@ApiOperation(value = "验证报告人身份证")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "a0184", paramType = "query", value = "身份证号", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "year", paramType = "query", value = "年度", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(name = "reportType", paramType = "query", value = "报告类型", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(name = "reportDate", paramType = "query", value = "报告日期", required = false, dataTypeClass = String.class),

			})
	@PostMapping(value = "/queryIdCardList")
	@Translate
	public ReturnMsg queryIdCardList(String basicinfoId,String a0184,String year,String reportType,String reportDate){
		Map<String, Object> t_queryParam = new HashMap<>();
		Map<String, Object> t_param = new HashMap<>();
		// The id-number check runs in this order: duplicate of a family member, unchanged id
		// number, then duplicates by report type. Each result is returned as success data "01" for
		// a conflict or "00" for no conflict.
		t_queryParam.put("idCard",a0184);
		t_queryParam.put("year",year);
		t_queryParam.put("reportType",reportType);
		t_queryParam.put("unitId",AuthUtil.getUser().getOrgId());

		ReturnMsg t_rtn = ReturnMsg.consFail();

		// When an existing record is given, a family member with the same id number under that
		// record is a conflict before anything else is checked.
		if(StringUtils.isNotBlank(basicinfoId)) {
			t_param.put("basicinfoId",basicinfoId);
			t_param.put("a0184",a0184);
			int repeatCount = spouseService.getRepeatCount(t_param);

			if(repeatCount > 0){
				return ReturnMsg.consSuccess("01", "报告人身份证号与当前家庭成员证件号重复，请确认后重新录入。");
			}
		}

		if(StringUtils.isNotBlank(basicinfoId)) {

			// An edited record whose id number equals the stored one needs no further check. This
			// assumes the basicinfoId exists, since the loaded record is used without a null
			// check.
			IBasicinfoPojo byId = iBasicinfoService.getById(basicinfoId);
			if(a0184.equals(byId.getA0184())){
				return ReturnMsg.consSuccess("00", "报告人身份证号无变化。");
			}
		}


		List<IBasicinfoListDto> t_dtoList = null;
		// Annual reports conflict with any record of the same id number, year and type in the
		// user's unit, excluding the record being edited. The message lists each duplicate's
		// creator nickname and name, using "未找到" when the creator account is gone.
		if ("01".equals(reportType)) {
			t_dtoList = iBasicinfoService.checkIdCardAndType(t_queryParam);
			if(CollectionUtils.isNotEmpty(t_dtoList)){
				t_dtoList = t_dtoList.stream().filter(e-> !e.getId().equals(basicinfoId)).collect(Collectors.toList());
			}
			if(CollectionUtils.isNotEmpty(t_dtoList)){
				StringBuffer msg = new StringBuffer();
				for(IBasicinfoListDto dto : t_dtoList){
					SysUserPojo user = sysUserService.getById(dto.getCreateBy());
					msg.append(msg.length()>0?"、":"");
					msg.append("【"+(user!=null?user.getNickname():"未找到")+"】名下【"+dto.getA0101()+"】");
				}
				return ReturnMsg.consSuccess("01", "该报告人身份证号已存在，与"+msg.toString()+"相同，无法重复录入。");
			}
		} else {
			// Other report types only conflict with one of the same type and id number on the same
			// report date. The check is skipped when the id number equals the edited record's
			// stored value.
			String oldIdCard = null;
			if(StringUtils.isNotBlank(basicinfoId)){
				IBasicinfoPojo pojo = iBasicinfoService.getById(basicinfoId);
				oldIdCard = pojo!=null?pojo.getA0184():null;
			}

			if(!a0184.equals(oldIdCard)){
				Map<String, Object> sameDate = new HashMap<>();
				sameDate.put("sameDate",reportDate);
				sameDate.put("reportType",reportType);
				sameDate.put("a0184",a0184);
				int count = iBasicinfoService.getCount(sameDate);
				if(count > 0){
					return ReturnMsg.consSuccess("01", "该报告人证件号已于【"+reportDate+"】填报过"+ CommonConstants.REPORT_TYPE_MAP.get(reportType)+"，同一天内不允许重复创建。");
				}
			}
		}
		return ReturnMsg.consSuccess("00", "报告人身份证号不重复。");
	}

	@ApiOperation(value = "待前端清理：查询数据是否被套路")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "id", required = false, dataTypeClass = String.class),
	})
	@PostMapping("/queryBasicinfoCopy")
	public ReturnMsg queryBasicinfoCopy(String basicinfoId) {
		if (StringUtils.isBlank(basicinfoId)) {
			throw new ApiException("参数错误");
		}

		Map<String, Object> map = new HashMap<>();
		map.put("basicinfoId",basicinfoId);
		List<BasicInfoDto> basicInfoDtoList = new ArrayList<>();
		basicInfoDtoList = iBasicinfoService.queryBasicinfoCopy(map);

		// The loop never goes past the first element, so the message depends only on whether the
		// first row's copyId equals the given id. Either way the full list is returned.
		if (basicInfoDtoList.size() > 0) {
			for (BasicInfoDto basicInfoDto : basicInfoDtoList) {
				//只判断第一条数据的copyId是否为当前id
				if (basicInfoDto.getCopyId().equals(basicinfoId)) {
					return ReturnMsg.consSuccess(basicInfoDtoList, "数据被套路");
				}else {
					return ReturnMsg.consSuccess(basicInfoDtoList, "查询成功");
				}
			}
		}
		return ReturnMsg.consSuccess(basicInfoDtoList, "查询数据为空");
	}

	@ApiOperation(value = "人行版：解锁，更新未校对字段使用")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "id", paramType = "query", value = "主键id", required = false, dataTypeClass = String.class),
	})
	@PostMapping("/updateIsCheck")
	public ReturnMsg updateIsCheck(String id) {
		// Prints the branch version to standard output on every call, before the version check.
		System.out.println(BranchCache.version);
		// Only the RH version updates the check flag. Every other version, and an update that
		// changes no rows, gets the failure message.
		if(BranchCache.isRHVersion()){
			if (StringUtils.isBlank(id)) {
				throw new ApiException("参数错误");
			}
			int i = iBasicinfoService.updateIsCheck(id);
			if(i>0){
				return ReturnMsg.consSuccess();
			}
		}
		return ReturnMsg.consFail("更新失败");
	}


	@ApiOperation(value = "人行版：根据身份证号填报类型查询报告人基本信息")
	@ApiImplicitParams(value = { 
			@ApiImplicitParam(name = "iBasicinfoListDto", paramType = "query", value = "基本情况", required = false, dataTypeClass = IBasicinfoListDto.class)})
	@PostMapping("/getBasicInfoByCondition")
	public ReturnMsg getBasicInfoByCondition(IBasicinfoListDto iBasicinfoListDto) {
		// Both id number and report type are required; the whole DTO is then trimmed into the
		// query map and passed to the service.
		if(StringUtils.isBlank(iBasicinfoListDto.getA0184()) || StringUtils.isBlank(iBasicinfoListDto.getReportType())){
			throw new ApiException("参数错误");
		}
		Map<String,Object> t_queryParam = new HashMap<>();
		t_queryParam = MapUtils.object2MapByTrim(iBasicinfoListDto);
		IBasicinfoDto basicinfoDto = iBasicinfoService.getBasicInfoByCondition(t_queryParam);
		return ReturnMsg.consSuccess(basicinfoDto, "查询成功");
	}

	@ApiOperation(value = "通过主键获取填报完全状态表")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "id", paramType = "query", value = "id", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)
	})
	@PostMapping("/getIncompleteByBsaicId")
	public ReturnMsg getIncompleteByBsaicId(String id,String dataType) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();

		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("id", id);
		paramMap.put("dataType", dataType);
		// Looks up only the completeness row, with the same id-and-dataType map as
		// getIBasicinfoById.
		IIncompletePojo iIncompletePojo = iIncompleteService.getByBasicId(paramMap);

		if (iIncompletePojo != null) {
			t_rtn = ReturnMsg.consSuccess(iIncompletePojo, "查询成功");
		} else {
			t_rtn.setMsg("未找到相关数据");
		}

		return t_rtn;
	}

	@ApiOperation(value = "从年度集中报告转到首次报告")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "id", paramType = "query", value = "主键id", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "type", paramType = "query", value = "类型01年度集中 03首次", required = false, dataTypeClass = String.class),
	})
	@PostMapping("/convertReportType")
	public ReturnMsg convertReportType(String id,String type) {

		// The service answers with the target type code on success and with a message text
		// otherwise. "01" and "03" become data 1 with a fixed message, and any other answer
		// becomes data 0 carrying that text.
		String message = iBasicinfoService.convertReportType(id, type);
		switch (message){
			case "01":
				return ReturnMsg.consSuccess(1,"数据已转到年度集中报告");
			case "03":
				return ReturnMsg.consSuccess(1,"数据已转到首次报告");
		}
		return ReturnMsg.consSuccess(0,message);
	}

	@ApiOperation(value = "电子填报数据与上一年度数据对比")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "id", paramType = "query", value = "主键id", required = false, dataTypeClass = String.class)
	})
	@PostMapping("/compare")
	public ReturnMsg compare(String id) throws IllegalAccessException {
		IBasicinfoPojo basicinfoPojo = iBasicinfoService.getById(id);
		// When no earlier report exists, the client still gets both page paths but an empty lastId
		// and no section list.
		String lastBasicinfoId = inputCompareService.getLastBasicinfoId(basicinfoPojo);
		if(lastBasicinfoId == null){
			InputCompareDTO dto = new InputCompareDTO();
			dto.setLastId("");
			dto.setComponentDig(VUE_COMPONENT_PATH_DIG_COMPARE);
			dto.setComponentSub(VUE_COMPONENT_PATH_SUB);
			return ReturnMsg.consSuccess(dto);
		}
		IBasicinfoPojo lastBasicinfoPojo = iBasicinfoService.getById(lastBasicinfoId);
		List<InputCompareItemDTO> list = new ArrayList<>();
		// Each entry pairs a section title with the differences between the current and previous
		// report and a third number that is passed through unchanged. The basic section compares
		// the two loaded records; every other section compares by the two record ids.
		list.add(new InputCompareItemDTO("基本情况",inputCompareService.compare0(basicinfoPojo,lastBasicinfoPojo),4));
		list.add(new InputCompareItemDTO("1 婚姻情况 ",inputCompareService.compare1(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),4));
		list.add(new InputCompareItemDTO("2 健康状况 ",inputCompareService.compare2(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),5));
		list.add(new InputCompareItemDTO("3 普通护照 ",inputCompareService.compare31(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),5));
		list.add(new InputCompareItemDTO("3 出国情况 ",inputCompareService.compare32(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),5));
		list.add(new InputCompareItemDTO("4 出境证件 ",inputCompareService.compare41(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),6));
		list.add(new InputCompareItemDTO("4 出境情况 ",inputCompareService.compare42(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),6));
		list.add(new InputCompareItemDTO("5 从业情况 ",inputCompareService.compare5(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),6));
		list.add(new InputCompareItemDTO("6 移居国境外 ",inputCompareService.compare6(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),7));
		list.add(new InputCompareItemDTO("7 长住国境外 ",inputCompareService.compare7(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),8));
		list.add(new InputCompareItemDTO("8 留置刑事情况 ",inputCompareService.compare8(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),8));
		list.add(new InputCompareItemDTO("9 工资情况 ",inputCompareService.compare9(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),9));
		list.add(new InputCompareItemDTO("10 劳务所得 ",inputCompareService.compare10(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),9));
		list.add(new InputCompareItemDTO("11 境内房产 ",inputCompareService.compare11(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),9));
		list.add(new InputCompareItemDTO("12 国境外不动产 ",inputCompareService.compare12(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),11));
		list.add(new InputCompareItemDTO("13 境内股票 ",inputCompareService.compare13(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),11));
		list.add(new InputCompareItemDTO("14 国境外股票 ",inputCompareService.compare14(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),12));
		list.add(new InputCompareItemDTO("15 境内基金 ",inputCompareService.compare15(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),13));
		list.add(new InputCompareItemDTO("16 国境外基金 ",inputCompareService.compare16(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),14));
		list.add(new InputCompareItemDTO("17 境内投资型保险 ",inputCompareService.compare17(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),14));
		list.add(new InputCompareItemDTO("18 国境外投资型保险 ",inputCompareService.compare18(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),15));
		list.add(new InputCompareItemDTO("19 投资企业 ",inputCompareService.compare19(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),16));
		list.add(new InputCompareItemDTO("20 投资有偿中介机构 ",inputCompareService.compare20(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),17));
		list.add(new InputCompareItemDTO("21 投资私募股权基金 ",inputCompareService.compare21(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),18));
		list.add(new InputCompareItemDTO("22 国境外存款 ",inputCompareService.compare22(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),19));
		list.add(new InputCompareItemDTO(" 其他事项 ",inputCompareService.compareOther(basicinfoPojo.getId(),lastBasicinfoPojo.getId()),20));

		//组装数据
		InputCompareDTO dto = new InputCompareDTO();
		dto.setComponentDig(VUE_COMPONENT_PATH_DIG_COMPARE);
		dto.setComponentSub(VUE_COMPONENT_PATH_SUB);
		dto.setLastId(lastBasicinfoPojo.getId());
		dto.setList(list);
		return ReturnMsg.consSuccess(dto);
	}

	@ApiOperation("通过条件删除非管理员名下报告人基本情况")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "year", paramType = "query", value = "year", required = true, dataTypeClass = String.class) })
	@PostMapping("/removeIBasicinfoByYear")
	@Loginfo(operKind = "3",operType = "0",operContent = "删除报告人信息",operatorFlag = true)
	public ReturnMsg removeIBasicinfoByYear(@Nullable String year){
		// A missing or non-integer year is replaced by a fixed default before any comparison.
		if(!NumberUtil.isInteger(year)){
			year = "2024";
		}
		int compareYear = Integer.valueOf(year);
		// First pass: records with a year earlier than the cut-off whose creator's username starts
		// with lr are deleted through removeIBasicinfoById. Their child rows and copy links are
		// therefore cleaned the same way as a single delete.
		List<IBasicinfoListDto> list = iBasicinfoService.getList(new HashMap<>());
		List<SysUserListDto> userListDtos = sysUserService.getList(new HashMap<>());
		Set<String> lr = userListDtos.stream().filter(e -> e.getUsername().startsWith("lr")).map(SysUserListDto::getId).collect(Collectors.toSet());
		List<IBasicinfoListDto> deleteList = list.stream().filter(e -> lr.contains(e.getCreateBy()) && e.getYear() != null && e.getYear() < compareYear).collect(Collectors.toList());
		for (IBasicinfoListDto iBasicinfoListDto : deleteList) {
			removeIBasicinfoById(iBasicinfoListDto.getId());
		}

		// The list is reloaded after the first pass, so records already deleted do not take part
		// in the duplicate search.
		list = iBasicinfoService.getList(new HashMap<>());
		list = list.stream().filter(e -> e.getYear() != null && e.getYear() < compareYear).collect(Collectors.toList());

		//数据去重
		List<String> repeatIdList = new ArrayList<>();
		// Records are grouped by id number, report type and report date, and only groups with more
		// than one record count as duplicates. For example, two copies of one person's annual
		// report on the same date form one group.
		Map<String, List<IBasicinfoListDto>> repeatList = list.stream().collect(Collectors.groupingBy(i -> i.getA0184() + "_" + i.getReportType() + "_" + i.getReportDate()));
		List<List<IBasicinfoListDto>> collect = repeatList.values().stream().filter(e -> e.size() > 1).collect(Collectors.toList());
		for (List<IBasicinfoListDto> iBasicinfoListDtos : collect) {
			// The map goes from record id to creator; a repeated id would keep its first creator.
			Map<String, String> repeatMap = iBasicinfoListDtos.stream().collect(Collectors.toMap(IBasicinfoListDto::getId, IBasicinfoListDto::getCreateBy,(v1,v2) -> v1));
			//如果包含管理员数据则删除其他用户名下的数据
			if(repeatMap.values().contains(CommonConstants.ADMINID)) {
				for (String s : repeatMap.keySet()) {
					if(!CommonConstants.ADMINID.equals(repeatMap.get(s))){
						repeatIdList.add(s);
					}
				}
			}else {
				// Without an admin record, the first id in the HashMap's key order is kept and the
				// rest are deleted. Which record survives depends on that iteration order.
				List<String> ids = new ArrayList<>(repeatMap.keySet());
				ids.remove(0);
				repeatIdList.addAll(ids);
			}
		}

		for (String id : repeatIdList) {
			//删除重复数据
			removeIBasicinfoById(id);
		}

		// The log always names the cut-off year, even when nothing was deleted.
		AuthUtil.setLogContent("【年度集中报告】：删除"+year+"年度之前非管理员名下报告人数据。");
		return ReturnMsg.consSuccess(year);
	}

	@ApiOperation("通过选择idList非中管数据转中管")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "idCardList", paramType = "query", value = "选中证件号列表", required = true, dataTypeClass = String.class) })
	@PostMapping("/transferReportToZG")
	@Loginfo(operKind = "1",operType = "0",operContent = "非中管数据转中管",operatorFlag = true)
	public ReturnMsg transferReportToZG(@Nullable String idCardList){
		LoginUser user = AuthUtil.getUser();
		String log = null;

		if(StringUtils.isEmpty(idCardList)){
			throw new ApiException("参数错误");
		}
		//选中报告人身份证
		List<String> cardList = Arrays.asList(idCardList.split(","));
		Map<String, Object> param = new HashMap<>();
		param.put("idCards",AesUtil.encrypt(cardList));
		//报告人数据
		String roleType= user.getDataRoleList().get(0);
		Map<String,String> sysConfigSwitch=user.getSysConfigSwitch();
		if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
			param.put("userId", user.getUserId());
		}else if("0".equals(roleType)){
			param.put("userId", user.getUserId());
		}
		// Source records are loaded with dataType "2" from both report families, then the same
		// cards are loaded again with dataType "3" to find what already exists.
		param.put("dataType","2");
		List<BasicInfoExport> basicInfos = iBasicinfoService.getTurnData(param);
		List<DulyBasicInfo> dulyBasicInfos = dulyBasicInfoService.getTurnData(param);
		List<String> nameList = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(basicInfos)){
			nameList.addAll(basicInfos.stream().map(e -> e.getA0101() + "（" + e.getA0184() + "）").collect(Collectors.toList()));
		}
		if(CollectionUtils.isNotEmpty(dulyBasicInfos)){
			nameList.addAll(dulyBasicInfos.stream().map(e -> e.getA0101() + "（" + e.getA0184() + "）").collect(Collectors.toList()));
		}
		//对比中管已存在的数据
		param.put("dataType","3");
		List<BasicInfoExport> basicInfoZg = iBasicinfoService.getTurnData(param);
		if(CollectionUtils.isNotEmpty(basicInfos) && CollectionUtils.isNotEmpty(basicInfoZg)){
			// A source record is skipped when a central-managed record shares its id number,
			// report type and, for annual reports, year; other types compare the report date
			// instead. For example, a "01" report with the same card and year is treated as
			// already present.
			List<String> repeat = basicInfoZg.stream().map(e -> e.getA0184() + "_" + e.getReportType() + "_" + ("01".equals(e.getReportType()) ? e.getYear() : e.getReportDate())).collect(Collectors.toList());
			basicInfos = basicInfos.stream().filter(e -> !repeat.contains(e.getA0184() + "_" + e.getReportType() + "_" + ("01".equals(e.getReportType()) ? e.getYear() : e.getReportDate()))).collect(Collectors.toList());
		}
		List<DulyBasicInfo> dulyBasicInfoZg = dulyBasicInfoService.getTurnData(param);
		if(CollectionUtils.isNotEmpty(dulyBasicInfos) && CollectionUtils.isNotEmpty(dulyBasicInfoZg)){
			// Records of the second family are matched on id number and report date only.
			List<String> repeat = dulyBasicInfoZg.stream().map(e -> e.getA0184() + "_" + e.getReportDate()).collect(Collectors.toList());
			dulyBasicInfos = dulyBasicInfos.stream().filter(e -> !repeat.contains(e.getA0184() + "_" + e.getReportDate())).collect(Collectors.toList());
		}
		// When every selected record already exists, the method logs that and returns a success
		// message without inserting anything.
		if (CollectionUtils.isEmpty(basicInfos) && CollectionUtils.isEmpty(dulyBasicInfos)) {
			AuthUtil.setLogContent("【录入上报】：所选报告人全部数据中管库已存在，无需重复转入。");
			return ReturnMsg.consSuccess("所选报告人全部数据中管库已存在，无需重复转入。");
		}

		//返回成功提示值
		List<String> insertList = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(basicInfos)){
			insertList.addAll(basicInfos.stream().map(e -> e.getA0101() + "（" + e.getA0184() + "）").collect(Collectors.toList()));
		}
		if(CollectionUtils.isNotEmpty(dulyBasicInfos)){
			insertList.addAll(dulyBasicInfos.stream().map(e -> e.getA0101() + "（" + e.getA0184() + "）").collect(Collectors.toList()));
		}
		nameList = nameList.stream().filter(e -> !insertList.contains(e)).distinct().collect(Collectors.toList());

		//转入方法
		basicInfos = basicInfos.stream().sorted(Comparator.comparing(BasicInfoExport::getReportDate)).collect(Collectors.toList());
		dulyBasicInfos = dulyBasicInfos.stream().sorted(Comparator.comparing(DulyBasicInfo::getReportDate)).collect(Collectors.toList());

		// idMap is shared by both loops and maps each source id to its newly generated id for
		// insertReportInfo. It grows with every processed record, including records whose insert
		// failed.
		Map<String,String> idMap = new HashMap<>();
		List<String> errorList = new ArrayList<>();
		List<String> successList = new ArrayList<>();
		for (BasicInfoExport basicInfo : basicInfos) {
			Map<String,Object> map = new HashMap<>();
			map.put("dataType","2");
			map.put("basicinfoId",basicInfo.getId());
			//查询数据
			Map<String, Object> foreignData = exportReportUtil.getForeignData(map);
			//生成新的id
			String newId = GuidUtil.get();
			idMap.put(basicInfo.getId(),newId);
			foreignData.put("basicInfo",basicInfo);
			basicInfo.setDataType("3");

			boolean success = exportReportUtil.insertReportInfo(foreignData, idMap);
			if (!success) {
				// A failed record is listed by name, report-type name and report date, and the
				// loop moves on to the next record.
				String key = basicInfo.getA0101() + TranslateUtil.getCodeNameForCode("reportType", basicInfo.getReportType()) + "(" + basicInfo.getReportDate() + ")";
				errorList.add(key);
				continue;
			}
			// Each person appears once in the success list, even when several of their reports
			// were copied.
			if(!successList.contains(basicInfo.getA0101() + "（" + basicInfo.getA0184() + "）")){
				successList.add(basicInfo.getA0101() + "（" + basicInfo.getA0184() + "）");
			}
		}

		//转入方法
		for (DulyBasicInfo dulyBasicInfo : dulyBasicInfos) {
			Map<String,Object> map = new HashMap<>();
			map.put("dataType","2");
			map.put("basicinfoId",dulyBasicInfo.getId());
			//查询数据
			Map<String, Object> foreignData = exportReportUtil.getForeignDataForDuly(map);
			//生成新的id
			String newId = GuidUtil.get();
			idMap.put(dulyBasicInfo.getId(),newId);
			foreignData.put("basicInfo",dulyBasicInfo);
			dulyBasicInfo.setDataType("3");

			boolean success = exportReportUtil.insertReportInfo(foreignData, idMap);
			if (!success) {
				String key = dulyBasicInfo.getA0101() + TranslateUtil.getCodeNameForCode("reportType", dulyBasicInfo.getReportType()) + "(" + dulyBasicInfo.getReportDate() + ")";
				errorList.add(key);
				continue;
			}
			if(!successList.contains(dulyBasicInfo.getA0101() + "（" + dulyBasicInfo.getA0184() + "）")){
				successList.add(dulyBasicInfo.getA0101() + "（" + dulyBasicInfo.getA0184() + "）");
			}
		}
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		String success = StringUtils.join(successList,"、");
		// The result names everyone transferred and adds a failure sentence only when some inserts
		// failed. The same text is logged and returned as success data.
		String resultMsg = "报告人"+success+"数据转入中管库成功。";
		if(CollectionUtils.isNotEmpty(errorList)){
			resultMsg += "报告人"+StringUtils.join(errorList,"、")+"数据转入中管库失败。";
		}

		AuthUtil.setLogModule("0");
		AuthUtil.setLogContent("【录入上报】："+resultMsg);

		return ReturnMsg.consSuccess(resultMsg);

	}

}
