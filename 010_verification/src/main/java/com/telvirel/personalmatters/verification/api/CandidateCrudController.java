/*
 * Exposes POST endpoints under /API/candidate for listing, exporting, editing and deleting
 * verification candidates, adding them automatically or by manual selection, and passing them on
 * to result maintenance or to key-check schemes. Each handler checks its request parameters and
 * delegates to CandidateService, ValidationCandidateService, ValidationConfigService or
 * CheckSchemeKeyService. It then wraps the outcome in ReturnMsg or ReturnPageMsg. Handlers that
 * change data set a log module and log text in AuthUtil only after the change succeeds, next to
 * their @Loginfo annotation. The detail endpoint enriches the stored record through setOtherInfo,
 * and detectData reads the newest configuration through getDataCalling to choose its prompt
 * wording.
 */
package com.telvirel.personalmatters.verification.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.checkverify.domain.checkkey.name.dto.CheckNameKeyBasicinfoDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.scheme.pojo.CheckSchemeKeyPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSchemeKeyService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.util.TranslateUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;
import com.telvirel.personalmatters.verification.domain.candidate.dto.BasicInfoDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.CandidateDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.PageParamsDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.ValidationBasicinfoDto;
import com.telvirel.personalmatters.verification.domain.candidate.dto.ValidationCandidateDto;
import com.telvirel.personalmatters.verification.domain.candidate.pojo.ValidationCandidatePojo;
import com.telvirel.personalmatters.verification.domain.config.pojo.ValidationConfigPojo;
import com.telvirel.personalmatters.verification.service.candidate.CandidateService;
import com.telvirel.personalmatters.verification.service.candidate.ValidationCandidateService;
import com.telvirel.personalmatters.verification.service.config.ValidationConfigService;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/API/candidate")
public class CandidateCrudController {
	private static final Logger log = LoggerFactory.getLogger(CandidateCrudController.class);
	@Autowired
	private CheckSchemeKeyService checkSchemeKeyService;

	/**
	 * Named candidateService but typed ValidationCandidateService; it serves the detail lookup and
	 * the automatic and manual add flows, while the field named service (CandidateService) handles
	 * paging, export, delete, update, result roll-over and the key-check person list.
	 */
	@Autowired
	private ValidationCandidateService candidateService;
	@Autowired
	private ValidationConfigService configService;
	@Autowired
	private CandidateService service;

	@ApiOperation("添加查核验证对象：列表/检索")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "keyword", paramType = "query", value = "关键字（姓名或身份证号）", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "checkType", paramType = "query", value = "查核方式", required = true, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "addType", paramType = "query", value = "添加方式", required = true, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "year", paramType = "query", value = "报告年度", required = true, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "页码", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "每页行数", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "page")
	public ReturnPageMsg page(PageParamsDto page) {
		// The count is queried first so the list query runs only when at least one row matches;
		// with zero rows the response carries an empty list rather than null.
		Integer count = service.getCount(page);
		List<CandidateDto> list = new ArrayList<>();
		if(count>0) {
			list=service.getList(page);
		}
		return ReturnPageMsg.consSuccess(count, list, "查询成功");
	}

	@ApiOperation("添加查核验证对象：导出人员名单")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "keyword", paramType = "query", value = "关键字（姓名或身份证号）", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "checkType", paramType = "query", value = "查核方式", required = true, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "addType", paramType = "query", value = "添加方式", required = true, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "year", paramType = "query", value = "报告年度", required = true, dataTypeClass = Integer.class) })
	@PostMapping(value = "export")
	public ReturnMsg exportList(PageParamsDto page,
			@RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws Exception {
		// The service builds the export content as a map, and CompressUtils turns it into the
		// returned payload; pwd is optional and is passed to the compression step as given.
		Map<String, Object> ret = service.exportList(page);
		return ReturnMsg.consSuccess(CompressUtils.compress(ret, pwd));
	}

	@ApiOperation("添加查核验证对象：批量删除")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "ids", paramType = "query", value = "选中项id串", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "removeByIds")
	@Loginfo(operKind = "3", operType = "3", operContent = "【添加查核验证对象】：删除查核验证对象", operatorFlag = true)
	public ReturnMsg delete(String ids) {
		// Null, empty or whitespace-only ids are rejected with an ApiException before the service
		// is called.
		if (StringUtils.isBlank(ids)) {
			throw new ApiException("参数错误");
		}
		int count = service.deleteByIds(ids);
		if (count > 0) {
			String logs = null;
			// The number in the log text comes from splitting ids on commas, so "a,b,c" gives 3;
			// the service's return value only decides success versus failure.
			String[] s = ids.split(",");
			int num = s.length;
			logs = "【添加查核验证对象】：删除共计" + num + "名查核验证对象。";
			// 落库存储日志--标识
			AuthUtil.setLogModule("3");
			AuthUtil.setLogContent(logs);
			return ReturnMsg.consSuccess();
		} else {
			// A zero count from the service yields a failure response and leaves the log content
			// unset.
			return ReturnMsg.consFail();
		}
	}

	@ApiOperation("添加查核验证对象：详情-保存")
	@PostMapping(value = "update")
	@Loginfo(operKind = "2", operType = "3", operContent = "【添加查核验证对象】：编辑保存查核验证对象成功，${dto.verificationYear}年度报告人${dto.a0101}身份证号${dto.a0184}的查核验证对象。", operatorFlag = true)
	public ReturnMsg update(ValidationCandidateDto dto) {
		// The id is required because the update targets an existing row; a missing dto or id
		// returns a failure message instead of throwing.
		if (dto == null || dto.getId() == null) {
			return ReturnMsg.consFail("修改数据不可为空");
		}
		// Any positive affected-row count is treated as success.
		Integer i = service.update(dto);
		if (i > 0) {
			return ReturnMsg.consSuccess();
		} else {
			return ReturnMsg.consFail("更新失败");
		}
	}

	@ApiOperation("添加查核验证对象：详情")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "id", paramType = "query", value = "选中项id值", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "detail")
	public ReturnMsg get(String id) {
		// isEmpty, unlike the blank check in delete, lets a whitespace-only id through to the
		// lookup.
		if (StringUtils.isEmpty(id)) {
			throw new ApiException("参数错误");
		}
		ValidationCandidatePojo pojo = candidateService.selectByPrimaryKey(id);
		if (pojo == null) {
			return ReturnMsg.consFail("数据不存在");
		}
		CandidateDto candidateDto = new CandidateDto();
		BeanUtils.copyProperties(pojo, candidateDto);
		Integer verificationYear = pojo.getVerificationYear();
		// verificationYear is set explicitly because the pojo holds it as an Integer while the dto
		// takes a String; a null year stays null.
		candidateDto.setVerificationYear(verificationYear == null ? null : verificationYear.toString());
		// A ParseException from the date comparison in setOtherInfo is printed and swallowed, so
		// the detail is still returned with whatever enrichment was applied before the failure.
		try {
			setOtherInfo(candidateDto);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ReturnMsg.consSuccess(candidateDto);
	}

	@ApiOperation("转验证结果维护")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "keyword", paramType = "query", value = "选中项id串", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "rollResult")
	@Loginfo(operKind = "1", operType = "3", operContent = "【添加查核验证对象】转到验证结果维护", operatorFlag = true)
	public ReturnMsg rollResult(String ids) throws Exception {
		try {
			// Only a positive count records the log text, which again counts the comma-separated
			// ids; a zero count falls through to consFail at the end.
			Integer count = service.rollResult(ids);
			if (count > 0) {
				String logs = null;
				String[] s = ids.split(",");
				int num = s.length;
				logs = "【添加查核验证对象】：新增共计" + num + "名报告人查核验证结果。";
				// 落库存储日志--标识
				AuthUtil.setLogModule("3");
				AuthUtil.setLogContent(logs);
				return ReturnMsg.consSuccess();
			}
		} catch (ApiException e) {
			// The service can report an outcome through ApiException: a status equal to
			// ReturnMsg.SUCCESS becomes a success carrying the exception message with data set to
			// 1, and any other ApiException is printed and ends in the generic failure.
			if(e.getStatus() == ReturnMsg.SUCCESS) {
				return ReturnMsg.consSuccess(e.getMessage()).setData(1);
			}else {
				e.printStackTrace();
			}
		}
		return ReturnMsg.consFail();
	}

	@ApiOperation("添加查核验证对象：转重点查核-添加分类")
  	@PostMapping("/addCheckSchemeKey")
  	@Loginfo(operKind = "1", operType = "2", operContent = "【重点核查对象选取】：重点核查添加分类成功 ", operatorFlag = true)
	public ReturnMsg addCheckSchemeKey(CheckSchemeKeyPojo saveParam) throws ApiException{
    	
		// A fresh GUID becomes the record id and is returned on success; the creator fields come
		// from the logged-in user's org id and user id.
		String id = GuidUtil.get();
		saveParam.setId(id);
		saveParam.setCreateBy(AuthUtil.getUser().getOrgId());
		saveParam.setCreateUserId(AuthUtil.getUser().getUserId());
		int t_modifyCount = checkSchemeKeyService.insert(saveParam);
		// The log text is set before the insert result is checked, so it is present even when the
		// insert reports zero rows; the check type is translated through the signCheckType code
		// table and the date is formatted as yyyy-MM-dd.
		AuthUtil.setLogContent("【查核对象选取】：重点查核添加分类成功，查核类别为【"
				+ TranslateUtil.getCodeNameForCode("signCheckType", saveParam.getKeyCheckType())
				+ "】，查核日期为【" + DateUtils.format(saveParam.getKeyCheckDate(), "yyyy-MM-dd") + "】");
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess(id, "添加成功");
		} else {
			return ReturnMsg.consFail("添加失败");
		}
	}

	@ApiOperation("添加查核验证对象：转重点查核-获取人员列表")
	@PostMapping("getKeyPersonList")
	public ReturnMsg getKeyPersonList(String ids, String keyCheckDate) {
		if(StringUtils.isEmpty(ids)) {
			throw new ApiException("参数错误");
		}
		List<ValidationBasicinfoDto> list = service.getKeyPersonList(ids,keyCheckDate);
		try {
			// For each person with a non-empty domicile address, only check-name entries whose
			// target is "01" receive that address and all others get an empty string; entries of
			// people without an address are left untouched.
			for(ValidationBasicinfoDto v : list) {
				String add = v.getDomicileAdd();
				if(StringUtils.isNotEmpty(add)) {
					List<CheckNameKeyBasicinfoDto> checkNameList = v.getCheckNameList();
					if(v.getCheckNameList() != null && v.getCheckNameList().size()>0) {
						for(CheckNameKeyBasicinfoDto b : checkNameList) {
							if ("01".equals(b.getTarget())) {
								b.setDomicileAdd(add);
							}else {
								b.setDomicileAdd("");
							}
						}
					}
				}
				// The security class code is replaced by its display name from SecurityUtil for
				// every person, whether or not an address was present.
				v.setSecurityClass(SecurityUtil.getSecurityClassName(v.getSecurityClass()));
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return ReturnMsg.consSuccess(list);
	}

	@ApiOperation("添加查核验证对象：转重点查核-添加人员")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "schemeKeyId", paramType = "query", value = "转重点后的类别id", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "ids", paramType = "query", value = "主键id列表", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "optionMapStr", paramType = "query", value = "选中事项配置", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "checkType", paramType = "query", value = "查核类型", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "peopleInfo", paramType = "query", value = "人员信息", required = true, dataTypeClass = String.class) })
	@PostMapping("rollKey")
	public ReturnMsg rollKey(String schemeKeyId, String ids, String optionMapStr, String checkType, String peopleInfo) {
		if(StringUtils.isEmpty(schemeKeyId) || StringUtils.isEmpty(ids) || StringUtils.isEmpty(optionMapStr) || StringUtils.isEmpty(peopleInfo)) {
			throw new ApiException("参数错误");
		}
		// checkType is not part of the emptiness check above; only null is replaced with "10", and
		// an empty string passes through unchanged.
		if(checkType == null) {
			checkType = "10";
		}
		// convertDataCalling splits the ids into lists keyed by a string; doKeyScheme then runs
		// once per list with the same scheme id, unit, options and people data, and with new empty
		// maps on every call.
		Map<String, List<String>> dataCalling = service.convertDataCalling(ids);
		String unitId = AuthUtil.getUser().getOrgId();
		// peopleInfo must be a JSON array of objects and optionMapStr a JSON object; malformed
		// input makes the parse throw before any scheme work starts.
		List<Map<String,String>> listObjectPeople = (List<Map<String,String>>) JSONArray.parse(peopleInfo);
		String unitName = AuthUtil.getUser().getOrgName();
		JSONObject object = JSONObject.parseObject(optionMapStr);
		Set<String> set = dataCalling.keySet();
		for (String key : set) {
			List<String> list = dataCalling.get(key);
			checkSchemeKeyService.doKeyScheme(schemeKeyId, list, unitId, checkType, object, unitName, "", listObjectPeople, new HashMap<>(), new HashMap<>(), null);
		}
		if(StringUtils.isNotBlank(ids)) {
			// After every group is processed, all requested ids get their check type set to "1".
			service.updateCheckTypeByIds(Arrays.asList(ids.split(",")),"1");
		}
		return ReturnMsg.consSuccess();
	}

	@PostMapping("detectData")
	public ReturnMsg detectHaveData() {
		Integer haveData = service.detectHaveData();
		String msg = null;
		// A positive count means source data was already preprocessed; the prompt names the data
		// source chosen by getDataCalling, where "0" picks one wording and any other value the
		// other, and the same word fills both placeholders.
		if(haveData > 0) {
			String dataCalling = getDataCalling();
			if("0".equals(dataCalling)) {
				msg = "录入上报";
			}else {
				msg = "汇总统计";
			}
			msg = String.format("系统已对%s的源数据进行过预处理，是否重新处理，如%s数据无变化可选“否”", msg, msg);
		}
		// With no existing data msg stays null, and the success response carries only the count.
		if(msg != null) {
			return ReturnMsg.consSuccess(haveData).setMsg(msg);
		}else {
			return ReturnMsg.consSuccess(haveData);
		}
	}
	
	//设置附加信息-目标：避免Entity的冗余和数据获取的重复
	private void setOtherInfo(CandidateDto candidateDto) throws ParseException {
		//设置填报类型
		String nameListId = candidateDto.getNameListId();
		String idCard = candidateDto.getA0184();
		if(!StringUtils.isEmpty(nameListId)) {
			// The basic info rows for this name list and id card are looked up; only a non-empty
			// nameListId triggers the lookup, and only the first two rows are ever compared.
			List<Map<String,Object>> mapList = service.getBasicInfoIdAndType(nameListId,idCard);
			if(!ObjectUtils.isEmpty(mapList)) {
				Map<String,Object> map = mapList.get(0);
				//当存在两条重复数据时，取最新的那条
				if(mapList.size()>1) {
					Map<String,Object> map2 = mapList.get(1);
					// Formatting and reparsing with yyyyMMdd truncates both checkTime values to
					// the day, so two times on the same date compare equal.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
					Date checkTime = sdf.parse(sdf.format((Date) map.get("checkTime")));
					Date checkTime2 = sdf.parse(sdf.format((Date) map2.get("checkTime")));
					String type = String.valueOf(map.get("type"));
					// The later day wins; on the same day the second row is chosen only when the
					// first row's type is "0", so a first row of type 0 and a second of type 1 on
					// one day pick the second.
					if(checkTime.equals(checkTime2)) {
						if("0".equals(type)) {
							map = map2;
						}
					}else if(checkTime.before(checkTime2)) {
						map = map2;
					}
				}
				candidateDto.setType(String.valueOf(map.get("type")));
				// basicId must be present in the chosen row, or toString throws a
				// NullPointerException that the ParseException handler in get does not catch.
				candidateDto.setBasicId(map.get("basicId").toString());
			}
		}
		
		String basicinfoId = candidateDto.getBasicinfoId();
        String dataCalling = candidateDto.getDataCalling();
		//设置npeccInfo basicInfo
		BasicInfoDto basicInfoDto = service.getBasicInfoDto(basicinfoId,dataCalling);
		if(basicInfoDto != null) {
			try {
				//基本信息状态翻译
				TranslateUtil.TranslateAtt(basicInfoDto);
				BeanUtils.copyProperties(basicInfoDto, candidateDto);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
			// haveBasicInfo is set to the basicinfoId only when basic info was found; otherwise it
			// is left as copied.
			candidateDto.setHaveBasicInfo(basicinfoId);
		}
	}

	/**
	 * @return java.lang.String
	 * @Description 查询数据提报方式
	 */
	private String getDataCalling() {
		//获取生产方式
		List<ValidationConfigPojo> configs = configService.selectAll();
		// Defaults to "0" when no config exists; otherwise the config with the largest id under
		// its natural ordering supplies the value.
		String dataCalling = "0";
		if(CollectionUtils.isNotEmpty(configs)) {
			ValidationConfigPojo pojo = configs.stream().max(Comparator.comparing(ValidationConfigPojo::getId)).get();
			dataCalling = pojo.getDataCalling();
		}
		return dataCalling;
	}

	@PostMapping("automaticAddForCheck")
	public ReturnMsg automaticAddForCheck() {
		try {
			// Any exception becomes a failure response with a fixed message, and its detail goes
			// only to the log.
			String returnMsg = candidateService.automaticAddForCheck();
			return ReturnMsg.consSuccess(returnMsg, "自动校验成功");
		} catch (Exception e) {
			e.printStackTrace();
			log.error("自动添加人员-变化状态校验，报错信息：{}", e.getMessage());
			return ReturnMsg.consFail("变化状态校验失败");
		}
	}

	@ApiOperation("添加查核验证对象：自动筛选添加-确认")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "time", paramType = "query", value = "筛选范围起始日期", required = true, dataTypeClass = String.class)
	})
	@PostMapping(value = "automaticAdd")
	@Loginfo(operKind = "1", operType = "3", operContent = "【添加查核验证对象】：新增查核验证对象", operatorFlag = true)
	public ReturnMsg automaticAdd(String time) {
		// Elapsed time is logged around autoAddData; unlike the neighbouring handlers, a failure
		// is rethrown wrapped in ApiException instead of returning a failure message.
		long begin = System.currentTimeMillis();
		try {
			log.info("-------------automaticAdd ...");
			candidateService.autoAddData(time);
			long end = System.currentTimeMillis();
			log.info("-------------automaticAdd end. cost=" + (end - begin));
			return ReturnMsg.consSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApiException(e);
		}
	}

	@ApiOperation("添加查核验证对象：手动筛选添加-列表/检索")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "keyword", paramType = "query", value = "关键字", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "unitPosition", paramType = "query", value = "工作单位及职务", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "a0501b", paramType = "query", value = "职务层次", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "rank", paramType = "query", value = "职级", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "time", paramType = "query", value = "填报年份", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "页码", required = true, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "每页行数", required = true, dataTypeClass = Integer.class) })
	@PostMapping(value = "manualAddForSelect")
	public ReturnPageMsg manualAddForSelect(String condition) {
		try {
			if (StringUtils.isNotBlank(condition)) {
				// condition is a JSON object parsed into a raw Map; the service result must hold
				// an Integer under "total" and a List under "data", or the casts throw and the
				// catch returns a failure page.
				Map mapType = JSON.parseObject(condition, Map.class);
				Map map = candidateService.manualAddForSelect(mapType);
				return ReturnPageMsg.consSuccess((Integer) map.get("total"), (List) map.get("data"));
			}
			// A blank condition returns an empty page with total 0 and a null list without calling
			// the service.
			return ReturnPageMsg.consSuccess(0, null);
		} catch (Exception e) {
			e.printStackTrace();
			log.error("手动检索人员报错，报错信息：{}", e.getMessage());
			return ReturnPageMsg.consFail("手动检索失败");
		}
	}

	@PostMapping("checkConfirmData")
	public ReturnMsg checkConfirmData(String ids) {
		try {
			// Blank ids give a plain success without calling the service.
			if (StringUtils.isNotBlank(ids)) {
				String returnMsg = candidateService.checkData(ids);
				return ReturnMsg.consSuccess(returnMsg, "手动校验成功");
			}
			return ReturnMsg.consSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			log.error("手动校验人员报错，报错信息：{}", e.getMessage());
			return ReturnMsg.consFail("手动校验失败");
		}
	}

	@ApiOperation("添加查核验证对象：手动筛选添加-确定添加")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "ids", paramType = "query", value = "选中项id串", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "confirmAddData")
	@Loginfo(operKind = "1", operType = "3", operContent = "【添加查核验证对象】：新增查核验证对象", operatorFlag = true)
	public ReturnMsg confirmAddData(String ids) {
		try {
			String logs = null;
			if (StringUtils.isNotBlank(ids)) {
				String []s = ids.split(",");
				int num = s.length;

				// The year in the log text is the current system year at request time, not a value
				// taken from the added records; the count is the number of comma-separated ids.
				LocalDate localDate = LocalDate.now();
				int year = localDate.getYear();

				// confirmAddData runs before the log text is set, so an exception from it leaves
				// no log content and returns the failure message.
				candidateService.confirmAddData(ids);
				logs = "【添加查核验证对象】：新增查核验证对象，所属上报年份为" + year + "," + "手动添加"+num+"名查核验证对象。";
				// 落库存储日志--标识
				AuthUtil.setLogModule("3");
				AuthUtil.setLogContent(logs);
				return ReturnMsg.consSuccess("添加成功");
			}
			return ReturnMsg.consSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			log.error("手动添加-确定添加报错，报错信息：{}", e.getMessage());
			return ReturnMsg.consFail("手动添加-确定添加失败");
		}
	}
}
