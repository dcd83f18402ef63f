/*
 * Serves REST endpoints for records of reporters whose spouse has moved abroad. The endpoints
 * check uniqueness, create, update and delete records, page through locally entered or uploaded
 * rows, build summary statistics, import or prefill rows from an outside source, and export Excel
 * files. Most handlers turn the bound pojo or the raw request parameters into a map and add scope
 * keys such as createBy, version keys, unitYear and unitList (from getUnitList). They then call
 * the service for a count and, only when it is positive, a page of rows. Audit text is pushed
 * through AuthUtil.setLogContent by two private helpers, and exports write .xls files under
 * static/excel/<orgId> on the class path and return that relative path.
 */
package com.telvirel.personalmatters.inputreport.api.familyMember;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.TemplateExportParams;

import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.ExcelUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.common.util.VersionUtils;
import com.telvirel.personalmatters.inputreport.domain.familyMember.IFamilyMemberConstant;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberPojo;
import com.telvirel.personalmatters.inputreport.domain.familyMember.pojo.IFamilyMemberRelationPojo;
import com.telvirel.personalmatters.inputreport.service.familyMember.IFamilyMemberService;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.ConsDataHandler;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 *
 * 类描述：配偶已移居国（境）外信息（t_i_family_member）
 */

@Api(tags = "配偶已移居国境外信息（t_i_family_member）")
@RestController
@RequestMapping("/API/iFamilyMember")
public class IFamilyMemberController {

	/**
	 * Every read and write goes through this service. The controller keeps no other state of its
	 * own between requests.
	 */
	@Autowired
	private IFamilyMemberService iFamilyMemberService;

	/**
	 * 检查报告人是否唯一
	 *
	 * @param id
	 * @param idCard
	 * @return
	 */
	@ApiOperation("检查报告人是否唯一")
	@ApiImplicitParams({
			// id is optional here. insertIFamilyMember passes an empty string, while
			// modifyIFamilyMember passes the record's own id, so the same service check serves
			// both cases.
			@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "idCard", paramType = "query", value = "身份证号", required = true, dataTypeClass = String.class)
	})
	@PostMapping(value = "/checkUnique")
	public ReturnMsg checkUnique(String id, String idCard, String fyear) {
		// The service's boolean goes back as the response data with an empty message. The endpoint
		// reports success even when the answer is "not unique", so callers must read the data.
		return ReturnMsg.consSuccess(iFamilyMemberService.checkUnique(id,idCard,fyear),"");
	}
	/**
	 * 新增
	 *
	 * @param saveParam
	 * @return
	 */
	@ApiOperation("新增")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "saveParam", paramType = "query", value = "配偶子女移居国境外信息", required = true, dataTypeClass = IFamilyMemberPojo.class) })
	@PostMapping(value = "/insertIFamilyMember")
	@Loginfo(operKind = "1", operType = "0", operContent = "【配偶已移居国（境）外信息】：新增${saveParam.year}年度报告人${saveParam.reporterName}身份证号${saveParam.reporterIdcardNo}的配偶已移居国（境）外信息", operatorFlag = true)
	public ReturnMsg insertIFamilyMember(IFamilyMemberPojo saveParam) throws ApiException {
		// Uniqueness is keyed on the reporter's id card together with fyear. A false result stops
		// the insert before any parsing or writing is done.
		boolean flag = iFamilyMemberService.checkUnique("", saveParam.getReporterIdcardNo(),saveParam.getFyear());
		if (!flag) {
			// The failure message embeds the submitted id card number so the user can see which
			// reporter clashed.
			return ReturnMsg.consFail("已存在身份证号为" + saveParam.getReporterIdcardNo() + "的数据");
		}
			// Relation rows arrive as one JSON array string rather than as a bound list. A null or
			// empty string leaves whatever list was bound untouched, and malformed JSON makes
			// fastjson throw, which aborts the request.
			String jsonString = saveParam.getRelationPojoString();
			if (!Strings.isNullOrEmpty(jsonString)) {
				List<IFamilyMemberRelationPojo> relationPojos = JSONObject.parseArray(jsonString, IFamilyMemberRelationPojo.class);
				saveParam.setRelationPojoList(relationPojos);
			}
		// Success is reported only when the service says at least one row was written. A zero
		// count becomes a plain failure with no message.
		int t_modifyCount = iFamilyMemberService.insert(saveParam);
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		} else {
			return ReturnMsg.consFail();
		}
	}

	/**
	 * 是否允许删除
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation("是否允许删除")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)})
	@PostMapping(value = "/checkDelete")
	public ReturnMsg checkDelete(String id) throws ApiException {
		// A blank id is treated as a caller error and raised as ApiException, not returned as a
		// failure message.
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		IFamilyMemberPojo pojo = iFamilyMemberService.getById(id);
		if (null == pojo) {
			return ReturnMsg.consFail("未找到相关数据");
		}
		Map<String, Object> param = new HashMap<>();
		// Looks for the same reporter in the previous report year, for example fyear "2025"
		// queries 2024. A null or non-numeric fyear on the stored record makes Integer.parseInt
		// throw NumberFormatException.
		param.put("fyear", Integer.parseInt(pojo.getFyear()) - 1);
		param.put("reporterIdcardNo", pojo.getReporterIdcardNo());
		param.put("nakedNow", "1");//裸官
		int cnt = iFamilyMemberService.getCount(param);
		// The call itself always succeeds. The data is 1 when matching rows of the previous year
		// exist and 0 otherwise, and the caller decides what to do with it.
		if (cnt > 0){
			return ReturnMsg.consSuccess().setData(1);
		}
		return ReturnMsg.consSuccess().setData(0);
	}

	/**
	 * 通过主键删除
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation("通过主键删除")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "/deleteIFamilyMemberById")
	@Loginfo(operKind = "3", operType = "0")
	public ReturnMsg deleteIFamilyMemberById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		// The audit text is built before deleting because it reads the record by id, which would
		// no longer be found afterwards.
		showIFamilyMember(id, "3", null, null);
		int t_modifyCount = iFamilyMemberService.deleteById(id);
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		} else {
			return ReturnMsg.consFail();
		}
	}


	/**
	 * 
	 * 更新
	 *
	 * @param saveParam
	 * @return
	 */
	@ApiOperation("更新")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "saveParam", paramType = "query", value = "配偶子女移居国境外信息", required = true, dataTypeClass = IFamilyMemberPojo.class) })
	@PostMapping(value = "/modifyIFamilyMember")
	@Loginfo(operKind = "2", operType = "0")
	public ReturnMsg modifyIFamilyMember(IFamilyMemberPojo saveParam) throws ApiException {
		ReturnMsg t_rtn = null;
		// A null body or blank id is rejected up front, since the id is needed both to load the
		// stored row and to exclude it from the uniqueness check.
		if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
			throw new ApiException("参数错误");
		}
		// The stored row is the copy target and the source of the old fyear. A missing row is
		// raised as an exception rather than returned as a failure.
		IFamilyMemberPojo t_old = iFamilyMemberService.getById(saveParam.getId());
		if (null == t_old) {
			throw new ApiException("未找到相关数据");
		}
		// Passing the record's own id lets it keep its current id card and year without clashing
		// with itself.
		boolean flag = iFamilyMemberService.checkUnique(saveParam.getId(), saveParam.getReporterIdcardNo(),saveParam.getFyear());
		if (!flag) {
			return ReturnMsg.consFail("已存在身份证号为" + saveParam.getReporterIdcardNo() + "的数据");
		}
			String jsonString = saveParam.getRelationPojoString();
			if (!Strings.isNullOrEmpty(jsonString)) {
				List<IFamilyMemberRelationPojo> relationPojos = JSONObject.parseArray(jsonString, IFamilyMemberRelationPojo.class);
				saveParam.setRelationPojoList(relationPojos);
			}
		// 修改所属上报年份时，主键改变
		String oldFyear = t_old.getFyear();
		// Spring's copyProperties copies every matching readable property of saveParam onto t_old,
		// null values included. A property left out of the request therefore overwrites the stored
		// value.
		BeanUtils.copyProperties(saveParam, t_old);
		String newId = null;
		// A fresh GUID is made only when fyear changed, for example "2023" to "2024". Otherwise
		// newId stays null and the service is given no new key.
		if (!StringUtils.equals(oldFyear,t_old.getFyear())) {
			newId = GuidUtil.get();
		}
		// The result starts as failure and is switched to success only when the update touched at
		// least one row.
		t_rtn = ReturnMsg.consFail();
		int t_modifyCount = iFamilyMemberService.updateNull(t_old,newId);
		if (t_modifyCount > 0) {
			// The audit text is built after the update. When a new id was generated,
			// showIFamilyMember reads the row by that new id instead of the old one.
			showIFamilyMember(saveParam.getId(), "2", newId, oldFyear);
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * 通过主键获取
	 *
	 * @param id
	 * @return
	 */
	@ApiOperation("通过主键获取")
	@ApiImplicitParams(value = {
			@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "type", paramType = "query", value = "1.裸官数据 2.裸官上报数据", required = true, dataTypeClass = String.class)})
	@PostMapping(value = "/getIFamilyMemberById")
	public ReturnMsg getIFamilyMemberById(String id, String type) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		IFamilyMemberPojo t_pojo = new IFamilyMemberPojo();
		// Any type other than "2", null included, reads the locally entered record. Only "2" reads
		// the uploaded record.
		if (!"2".equals(type)) {
			t_pojo = iFamilyMemberService.getById(id);
		} else {
			t_pojo = iFamilyMemberService.getUploadById(id);
		}
		if (null != t_pojo) {
			t_rtn = ReturnMsg.consSuccess(t_pojo, "查询成功");
		} else {
			// When nothing is found, the failure built earlier is returned with a not-found
			// message instead of an empty success.
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}
	/**
	 * 
	 * 获取分页数据
	 *
	 * @param pager
	 * @param param
	 * @return
	 */
	@ApiOperation("获取分页数据")
	@ApiImplicitParams({

			@ApiImplicitParam(name = "fyear", paramType = "query", value = "所属上报年份", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "reporterName", paramType = "query", value = "姓名", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "reporterIdcardNo", paramType = "query", value = "身份证号", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "stateCode", paramType = "query", value = "维护状态：1，全部；2，未维护；3，已维护", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class) })
	@PostMapping(value = "/getPageIFamilyMember")
	@Translate
	public ReturnPageMsg getPageIFamilyMember(Pager pager, IFamilyMemberPojo param) throws ApiException {
		Map<String, Object> t_queryParam = new HashMap<String, Object>();

		String userId = AuthUtil.getUser().getUserId();
		// Only the first entry of the user's data role list is consulted. An empty list would
		// throw IndexOutOfBoundsException here.
		String roleType = AuthUtil.getUser().getDataRoleList().get(0);
		Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();

		// NETWORK_VERSION 为 0 或数据角色为 0 时，只查询本人创建的数据
		if ("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))) {
			param.setCreateBy(userId);
		} else {
			// On a networked setup only role "0" is limited to its own rows. Any other role is not
			// filtered by creator at all.
			if ("0".equals(roleType)) {
				param.setCreateBy(userId);
			}
		}
		// 获取所有参数（分页，高级方法）、将bean对象转换成Map对象
		t_queryParam.putAll(ConvertUtil.beanToMap(param));

		// 获取数据总数
		int t_rowCount = iFamilyMemberService.getCount(t_queryParam);
		List<IFamilyMemberPojo> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		// The count is taken before the paging keys are added, so the total covers all matching
		// rows. The page itself is fetched only when that total is positive.
		if (t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage());
			t_dtoList = iFamilyMemberService.getList(t_queryParam);
		}
		// The response is a success even when the total is zero, and in that case the list is
		// null.
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
		return t_rtn;
	}

	/**
	 * 获取上传分页数据（汇总统计-裸官明细表）
	 * 
	 * @param pager
	 * @param param
	 * @return
	 */
	@ApiOperation("获取上传分页数据（汇总统计-裸官明细表）")
	@ApiImplicitParams({ @ApiImplicitParam(name = "fyear", paramType = "query", value = "所属上报年份", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "reporterName", paramType = "query", value = "姓名", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "reporterIdcardNo", paramType = "query", value = "身份证号", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "orgIds", paramType = "query", value = "单位机构代码", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "versions", paramType = "query", value = "单位版本", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级单位：1，包含", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "stateCode", paramType = "query", value = "维护状态：1，全部；2，未维护；3，已维护", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class) })
	@PostMapping(value = "/getPageIFamilyMemberUpload")
	public ReturnPageMsg getPageIFamilyMemberUpload(Pager pager, IFamilyMemberPojo param,String title) throws ApiException {
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		// 获取所有参数（分页，高级方法）、将bean对象转换成Map对象
		t_queryParam.putAll(ConvertUtil.beanToMap(param));

		// 获取版本
		Map versionMap = Maps.newHashMap();
		// Splits the versions request value into version keys. Those keys are merged into the
		// query map beside the bean fields.
		versionMap = VersionUtils.paramVersions((String) t_queryParam.get("versions"), versionMap);
		t_queryParam.putAll(versionMap);
		t_queryParam.put("title",title);

		// 获取单位权限
		t_queryParam.put("unitList",getUnitList(t_queryParam));

		// 上报上一年信息
		String fyear = param.getFyear();
		// Uploaded rows are matched against unit data from the year before the report year, for
		// example 2025 uses 2024. A missing or non-numeric fyear throws here.
		int unitYear = Integer.parseInt(fyear) - 1;
		t_queryParam.put("unitYear", unitYear);
		// 获取数据总数
		int t_rowCount = iFamilyMemberService.getCountUpload(t_queryParam);
		List<IFamilyMemberPojo> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		// As with the local list, the page is loaded only after a positive count, and the paging
		// keys are added after counting.
		if (t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage());
			t_dtoList = iFamilyMemberService.getListUpload(t_queryParam);
		}
		// Each row's security class code is replaced by its display name. This happens only after
		// loading, so any earlier comparison works on the codes.
		if (CollectionUtils.isNotEmpty(t_dtoList)){
			for (IFamilyMemberPojo po:t_dtoList){
				po.setSecurityClass(SecurityUtil.getSecurityClassName(po.getSecurityClass()));
			}
		}
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
		return t_rtn;
	}

	/**
	 * 汇总综合-裸官统计
	 * 
	 * @param param
	 * @return
	 */
	@ApiOperation("汇总综合-裸官统计")
	@ApiImplicitParams(value = { @ApiImplicitParam(name = "fyear", paramType = "query", value = "所属上报年份", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "/statSummary")
	public ReturnMsg statSummary(IFamilyMemberPojo param) {
		Map<String, Object> paramMap = Maps.newHashMap();
		param.getFyear();
		paramMap.putAll(ConvertUtil.beanToMap(param));
		List<Map<String, String>> reList = iFamilyMemberService.statSummary(paramMap);
		List<List<IFamilyMemberController.SimpleData>> result = new ArrayList<>();
		// Each statistics row map becomes a list of column and value pairs, in the order the map's
		// keySet gives. Key "c10" is skipped, and a null value becomes the text "null" through
		// String.valueOf.
		for (Map<String, String> map : reList) {
			List<IFamilyMemberController.SimpleData> simpleList = new ArrayList<>();
			for (String key : map.keySet()) {
				if ("c10".equals(key)) {
					continue;
				}
				simpleList.add(new IFamilyMemberController.SimpleData(key, String.valueOf(map.get(key))));
			}

			result.add(simpleList);
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// An empty service result gives a failure with a not-found message instead of an empty
		// success.
		if (CollectionUtils.isNotEmpty(result)) {
			t_rtn = ReturnMsg.consSuccess(result, "查询成功");
		} else {
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	/**
	 * 汇总统计-裸官统计
	 * 
	 * @param param
	 * @return
	 */
	@ApiOperation("汇总统计-裸官统计")
	@ApiImplicitParams({ @ApiImplicitParam(name = "fyear", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "title", paramType = "query", value = "单位中文名称", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "orgIds", paramType = "query", value = "单位机构代码", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "versions", paramType = "query", value = "单位版本", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "inclSubFlg", paramType = "query", value = "是否包含下级单位：1，包含", required = true, dataTypeClass = String.class), })
	@PostMapping(value = "/statSummaryUpload")
	public ReturnMsg statSummaryUpload(IFamilyMemberPojo param,String title) {
		Map<String, Object> paramMap = Maps.newHashMap();
		paramMap.putAll(ConvertUtil.beanToMap(param));
		Map versionMap = Maps.newHashMap();
		versionMap = VersionUtils.paramVersions((String) paramMap.get("versions"), versionMap);
		paramMap.putAll(versionMap);
		// The service gets the selected unit codes under unitId as well as under orgIds, with the
		// scoped unit list added next.
		paramMap.put("unitId",param.getOrgIds());
		paramMap.put("title",title);
		// 获取单位权限
		paramMap.put("unitList",getUnitList(paramMap));

		param.getFyear();
		List<Map<String, String>> reList = iFamilyMemberService.statSummaryUpload(paramMap);
		List<List<IFamilyMemberController.SimpleData>> result = new ArrayList<>();
		// Rows are flattened the same way as in statSummary, with "c10" dropped and each value
		// turned into text.
		for (Map<String, String> map : reList) {
			List<IFamilyMemberController.SimpleData> simpleList = new ArrayList<>();
			for (String key : map.keySet()) {
				if ("c10".equals(key)) {
					continue;
				}
				simpleList.add(new IFamilyMemberController.SimpleData(key, String.valueOf(map.get(key))));
			}
			result.add(simpleList);
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		if (CollectionUtils.isNotEmpty(result)) {
			t_rtn = ReturnMsg.consSuccess(result, "查询成功");
		} else {
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	/**
	 * 人行接口-根据年份裸官信息导入
	 * 
	 * @param
	 * @return
	 */
	@ApiOperation("根据年份导入裸官信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "type", paramType = "query", value = "人行版标记：1", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "/importNakOffInfo")
	@Loginfo(operKind = "6", operType = "0")
	public ReturnMsg importNakOffInfo(String type) {
		// A blank type falls back to "0", or to "1" when BranchCache reports the RH version. Any
		// explicit value is used as sent.
		if (StringUtils.isBlank(type)){
			type = "0";
			if (BranchCache.isRHVersion()){
				type = "1";
			}
		}
		int importCount = 0;
		// The import year is always the current year of the server clock. It does not come from
		// the request.
		String fyear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		if (StringUtils.equals("1",type)){
			// Type "1" imports from the alternate source and any other value uses the default
			// import. Both return the number of rows added.
			importCount += iFamilyMemberService.importNakOffInfoFromSta(fyear);
		}else {
			importCount += iFamilyMemberService.importNakOffInfo(fyear);
		}
		if (importCount > 0) {
			// Audit text is set only when something was imported. Zero imports still return
			// success, with a nothing-to-import message.
			showcount(importCount, "6");
			return ReturnMsg.consSuccess("导入成功" + importCount + "条");
		} else {
			return ReturnMsg.consSuccess("暂无可导入数据");
		}
	}

	/**
	 * 人行-根据姓名模糊枚举裸官信息集合
	 * 
	 * @param
	 * @return
	 */
	@ApiOperation("套录:根据姓名模糊匹配裸官信息")
	@ApiImplicitParams({ 
			@ApiImplicitParam(name = "name", paramType = "query", value = "姓名", required = true, dataTypeClass = String.class) ,
			@ApiImplicitParam(name = "type", paramType = "query", value = "人行版标记：1", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "/findNakOffList")
	public ReturnMsg findNakOffList(String name,String type) {
		if (StringUtils.isBlank(type)){
			type = "0";
			if (BranchCache.isRHVersion()){
				type = "1";
			}
		}
		Map<String, Object> paramMap = Maps.newHashMap();
		// The name is sent under key a0101, and the whole map passes through AesUtil.addSecret
		// before the service sees it.
		paramMap.put("a0101",name);
		List<IFamilyMemberPojo> familyMemberPojoList;
		if (StringUtils.equals("1",type)){
			familyMemberPojoList = iFamilyMemberService.findNakOffList1FromSta(AesUtil.addSecret(paramMap));
		}else {
			familyMemberPojoList = iFamilyMemberService.findNakOffList1(AesUtil.addSecret(paramMap));
		}
		// Both branches report success and hand back the list as it came from the service. Only
		// the message tells the caller whether anything matched.
		if (CollectionUtils.isNotEmpty(familyMemberPojoList)) {
			return ReturnMsg.consSuccess(familyMemberPojoList,"查询成功");
		} else {
			return ReturnMsg.consSuccess(familyMemberPojoList,"未找到相关数据");
		}
	}

	/**
	 * 人行-根据id套录裸官信息
	 * 
	 * @param
	 * @return
	 */
	@ApiOperation("套录:根据id套录裸官信息")
	@ApiImplicitParams({ @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "type", paramType = "query", value = "人行版标记：1", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "/getNakOff")
	public ReturnMsg getNakOff(String id,String type) {
		if (StringUtils.isBlank(type)){
			type = "0";
			if (BranchCache.isRHVersion()){
				type = "1";
			}
		}
		Map<String, Object> paramMap = Maps.newHashMap();
		// The id is passed to the service as basicInfoId. The type defaulting follows the same
		// rule as the other prefill endpoints.
		paramMap.put("basicInfoId", id);
		IFamilyMemberPojo pojo;
		if (StringUtils.equals("1",type)){
			pojo =  iFamilyMemberService.getNakOffFromSta(paramMap);
		}else {
			pojo =  iFamilyMemberService.getNakOff(paramMap);
		}
		// A missing record still returns success, with null data and a not-found message.
		if (pojo != null) {
			return ReturnMsg.consSuccess(pojo,"查询成功");
		}else {
			return ReturnMsg.consSuccess(pojo,"未找到相关数据");
		}
	}

	/**
	 * 导出裸官列表为excel
	 * 
	 * @param param the param
	 */
	@ApiOperation("导出裸官列表为excel")
	@ApiImplicitParams({ @ApiImplicitParam(name = "fyear", paramType = "query", value = "所属上报年份", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "reporterName", paramType = "query", value = "姓名", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "reporterIdcardNo", paramType = "query", value = "身份证号", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "stateCode", paramType = "query", value = "维护状态：1，全部；2，未维护；3，已维护", required = false, dataTypeClass = String.class),
			@ApiImplicitParam(name = "type", paramType = "query", value = "1.裸官数据 2.裸官上报数据", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "secret", paramType = "query", value = "内部； 秘密", required = true, dataTypeClass = String.class)})
	@PostMapping("/exportFamilyMemberList")
	@Loginfo(operKind = "5", operType = "0", operContent = "【配偶已移居国（境）外信息】：导出配偶已移居国（境）外信息明细表", operatorFlag = true)
	public ReturnMsg exportFamilyMemberList(IFamilyMemberPojo param,String type, String title,@RequestParam(value = "pwd",defaultValue = "", required = false) String pwd,@Nullable String secret) throws Exception {
		Map<String, Object> paramMap = Maps.newHashMap();
		// Both export types are limited to rows created by the current user, because createBy is
		// set before the bean becomes a map.
		param.setCreateBy(AuthUtil.getUser().getUserId());
		paramMap.putAll(ConvertUtil.beanToMap(param));
		List<IFamilyMemberPojo> paramList = Lists.newArrayList();
		// Anything but "2", null included, exports locally entered rows. "2" builds the same scope
		// keys as the upload paging endpoint.
		boolean typeFlag = !"2".equals(type);
		if (typeFlag) {
			paramList = iFamilyMemberService.getList(paramMap);
		} else {
			Map versionMap = Maps.newHashMap();
			versionMap = VersionUtils.paramVersions((String) paramMap.get("versions"), versionMap);
			paramMap.putAll(versionMap);
			paramMap.put("unitId", param.getOrgIds());
			int unitYear = Integer.parseInt(param.getFyear()) - 1;
			paramMap.put("unitYear", unitYear);
			paramMap.put("title",title);
			// 获取单位权限
			paramMap.put("unitList",getUnitList(paramMap));
			paramList = iFamilyMemberService.getListUpload(paramMap);
		}

		// The file's security prefix uses the highest class among the exported rows. Starting from
		// "0", each row is folded in with SecurityUtil.max, so an empty export keeps "0".
		String securityClass = "0";
		if (CollectionUtils.isNotEmpty(paramList)) {
			for (IFamilyMemberPojo p : paramList) {
				securityClass = SecurityUtil.max(securityClass, p.getSecurityClass());
			}
		}

		String fyear = (String) paramMap.get("fyear");
		String filename = SecurityUtil.prefix(securityClass) + fyear
				+ "年配偶已移居国（境）外的国家工作人员统计明细表";
		// path is relative and returned to the client, while filePath is its absolute location
		// under the decoded class path.
		String path = "static" + File.separator + "excel" + File.separator + AuthUtil.getUser().getOrgId();
		String filePath = PathUtils.getDecodedClassPath() + File.separator + path;
		FileUtils.mkPermittedDirs(filePath);
		// The helper writes <filename>.xls into filePath. That file is then reopened by
		// ExcelUtil.addTop with the requested secret marking.
		NakeOffExportExcelHelper.export(fyear, type, paramList, filename, filePath);
		ExcelUtil.addTop(secret, filePath + File.separator + filename + ".xls");
		Map<String, Object> map = new HashMap<>();
		map.put("path", path + File.separator + filename + ".xls");
		map.put("filename", filename + ".xls");
		map.put("success", true);

		// Only type "1" logs under module "0". Every other type, including "2" and null, logs
		// under module "1" with the detail-table text.
		if ("1".equals(type)){
			AuthUtil.setLogModule("0");
			AuthUtil.setLogContent("【配偶已移居国（境）外信息】：导出配偶已移居国（境）外信息明细表");
		}else {
			AuthUtil.setLogModule("1");
			AuthUtil.setLogContent("【配偶已移居国（境）外明细表】：导出配偶已移居国（境）外信息明细表");
		}

		// The path map is handed to CompressUtils with pwd, which defaults to an empty string when
		// the request has no pwd parameter.
		return ReturnMsg.consSuccess(CompressUtils.compress(map,pwd), "导出成功");
	}

	/**
	 * 导出统计表
	 * 
	 * @param param
	 * @return
	 */
	@ApiOperation("导出统计表")
	@ApiImplicitParams({ @ApiImplicitParam(name = "fyear", paramType = "query", value = "上报年份", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "type", paramType = "query", value = "1.裸官数据 2.裸官上报数据", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "/exportStatSummary")
	public ReturnMsg exportStatSummary(IFamilyMemberPojo param,String type, String title,@Nullable String secret) throws Throwable {
		Map<String, Object> paramMap = Maps.newHashMap();
		Map<String, Object> dataMap = Maps.newHashMap();
		Map<String, Object> reMap = Maps.newHashMap();
		paramMap.putAll(ConvertUtil.beanToMap(param));
		paramMap.put("title",title);
		// 获取单位权限
		paramMap.put("unitList",getUnitList(paramMap));
		List<Map<String, String>> reList = Lists.newArrayList();
		// 获取汇总数据中最高密级
		String securityClass = "0";
		// Type "1" uses the local statistics and "2" the upload statistics with version keys and
		// unitId. Any other type exports an empty dataList with security class "0".
		if ("1".equals(type)) {
			reList = iFamilyMemberService.statSummary(paramMap);
			securityClass = iFamilyMemberService.getMaxSecurityClass(paramMap);//汇综合总
		} else if ("2".equals(type)) {
			Map versionMap = Maps.newHashMap();
			versionMap = VersionUtils.paramVersions((String) paramMap.get("versions"), versionMap);
			paramMap.putAll(versionMap);
			paramMap.put("unitId",param.getOrgIds());
			securityClass = iFamilyMemberService.getMaxSecurityClassForUpload(paramMap);//汇总统计
			reList = iFamilyMemberService.statSummaryUpload(paramMap);
		}
		dataMap.put("dataList", reList);
		String yearStr = param.getFyear() + "年";
		dataMap.put("yearStr", yearStr);
		// The save directory comes from the URL-decoded class path, while the template path comes
		// from PathUtils.getDecodedClassPath.
		String t_dir = URLDecoder.decode(PathUtils.getClassPath(), "utf-8");
		String template = "static/statFamilyMember_2025.xls";
		TemplateExportParams params = new TemplateExportParams(PathUtils.getDecodedClassPath() + template);
		// The template is filled from dataList and yearStr, for example "2025年", to build the
		// workbook.
		Workbook workbook = ExcelExportUtil.exportExcel(params, dataMap);
		String fileName = SecurityUtil.prefix(securityClass) + yearStr
				+ "配偶已移居国外统计汇总表" + ".xls";
		File saveFile = new File(
				t_dir + File.separator + "static" + File.separator + "excel" + File.separator + AuthUtil.getUser().getOrgId());
		FileUtils.mkPermittedDirs(saveFile);
		try {
			String filePath = saveFile + File.separator + fileName;
			// try-with-resources closes the stream even when writing fails. An IOException from
			// writing, marking or setting permissions turns into a failure response.
			try (FileOutputStream fos = new FileOutputStream(filePath)) {
				workbook.write(fos);
			}
			ExcelUtil.addTop(secret, filePath);
			FileUtils.setPermissions(filePath);
			// The client gets the path relative to the class path, matching the directory the file
			// was written to.
			reMap.put("path", "static" + File.separator + "excel" + File.separator + AuthUtil.getUser().getOrgId()
					+ File.separator + fileName);
			reMap.put("filename", fileName);
			reMap.put("success", true);
		} catch (IOException e) {
			e.printStackTrace();
			return ReturnMsg.consFail("导出失败");
		}
		return ReturnMsg.consSuccess(reMap, "导出成功");
	}

	private String getSqlParam(String row,String col) {
		// Looks up the row fragment by the row key and the column fragment by the column key, then
		// joins them into one SQL piece for the query map.
		return IFamilyMemberConstant.SQL_ROW.get(row) + IFamilyMemberConstant.SQL_COL.get(col);
	}

	/**
	 * 审核查看配偶信息
	 *
	 * @param
	 * @return
	 */
	@ApiIgnore
	@PostMapping(value = "/checkIFamily")
	public ReturnPageMsg checkIFamilyMember(String type,String title,@RequestParam Map<String, Object> param,Pager pager) {
		int total = 0;
		List<IFamilyMemberPojo> data = Lists.newArrayList();
		// num and col come straight from the request parameters. An absent one is passed on as the
		// text "null" through String.valueOf.
		param.put("sql",getSqlParam(String.valueOf(param.get("num")),String.valueOf(param.get("col"))));
		param.put("title",title);
		param.put("unitList",getUnitList(param));
		if (!StringUtils.equals("2",type)){
			// Any type other than "2" is limited to maintained rows (stateCode "3") created by the
			// current user.
			param.put("stateCode","3");
			param.put("createBy",AuthUtil.getUser().getUserId());
			// 开关开启且为指定角色时，按固定创建人查询
			if ("1".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(AuthUtil.getUser().getRoleId())){
				// In that case the fixed creator id replaces the user's own id, so the count and
				// the page read that creator's rows.
				param.put("createBy","0953537b4ae27537641c00");
			}
			// The count runs first, and paging keys are added only when it is positive, as in the
			// other paged endpoints.
			total = iFamilyMemberService.getCount(param);
			if (total > 0){
				param.putAll(pager.initPage());
				data = iFamilyMemberService.getList(param);
			}
		}else {
			Map versionMap = Maps.newHashMap();
			versionMap = VersionUtils.paramVersions((String) param.get("versions"), versionMap);
			param.putAll(versionMap);
			param.put("unitId", param.get("orgIds"));
			// The unit year is fyear minus one, so fyear must be numeric text. Otherwise parseInt
			// throws.
			int unitYear = Integer.parseInt(String.valueOf(param.get("fyear"))) - 1;
			param.put("unitYear", unitYear);
			total = iFamilyMemberService.getCountUpload(param);
			if (total > 0){
				param.putAll(pager.initPage());
				data = iFamilyMemberService.getListUpload(param);
			}
		}
		// Security class codes become display names for the returned page only.
		if (CollectionUtils.isNotEmpty(data)){
			for (IFamilyMemberPojo po : data) {
				po.setSecurityClass(SecurityUtil.getSecurityClassName(po.getSecurityClass()));
			}
		}
		return ReturnPageMsg.consSuccess(total,data, "查询成功");
	}

	/**
	 * 后台导出配偶信息
	 *
	 * @param
	 * @return
	 */
	@ApiIgnore
	@PostMapping(value = "/exportCheckFamilyMemberList")
	public ReturnMsg exportCheckFamilyMemberList(String type, String title,@RequestParam Map<String, Object> param,@Nullable String secret) throws FileNotFoundException, UnsupportedEncodingException {
		List<IFamilyMemberPojo> data = Lists.newArrayList();
		// Uses the same SQL fragment and unit scope as checkIFamilyMember, but loads every
		// matching row with no paging.
		param.put("sql",getSqlParam(String.valueOf(param.get("num")),String.valueOf(param.get("col"))));
		param.put("title",title);
		param.put("unitList",getUnitList(param));

		if (!StringUtils.equals("2",type)){
			// The creator and state filters follow the same rules as in checkIFamilyMember for any
			// type other than "2".
			param.put("stateCode","3");
			param.put("createBy",AuthUtil.getUser().getUserId());
			// 开关开启且为指定角色时，按固定创建人查询
			if ("1".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.GBC_USER_XJ.getName())) && "66e2d1e2eb785ebe14f8bd".equals(AuthUtil.getUser().getRoleId())){
				param.put("createBy","0953537b4ae27537641c00");
			}
			data = iFamilyMemberService.getList(param);
		}else {
			// 获取版本
			Map versionMap = Maps.newHashMap();
			versionMap = VersionUtils.paramVersions((String) param.get("versions"), versionMap);
			param.putAll(versionMap);
			param.put("unitId", param.get("orgIds"));
			int unitYear = Integer.parseInt(String.valueOf(param.get("fyear"))) - 1;
			param.put("unitYear", unitYear);
			data = iFamilyMemberService.getListUpload(param);
		}

		String fyear = String.valueOf(param.get("fyear"));
		// Unlike exportFamilyMemberList, the name takes the default security prefix and no year,
		// so every export of this kind in a unit directory reuses one file name.
		String filename = SecurityUtil.prefixDefault() +"配偶已移居国（境）外的国家工作人员统计明细表";
		String path = "static" + File.separator + "excel" + File.separator + AuthUtil.getUser().getOrgId();
		String filePath = PathUtils.getDecodedClassPath() + File.separator + path;
		FileUtils.mkPermittedDirs(filePath);
		// The extra flags tell the helper this is the back-office export, and the first column is
		// hidden only when type is "1".
		boolean hiddenColOne =StringUtils.equals("1",type);
		NakeOffExportExcelHelper.export(fyear, type, data, filename, filePath,true, hiddenColOne);
		// The finished file is marked with the requested secret before its path is returned. This
		// export is not compressed.
		ExcelUtil.addTop(secret, filePath + File.separator + filename + ".xls");
		Map<String, Object> map = new HashMap<>();
		map.put("path", path + File.separator + filename + ".xls");
		map.put("filename", filename + ".xls");
		map.put("success", true);

		return ReturnMsg.consSuccess(map, "导出成功");
	}

	/**
	 * Reads the record by newId when one was given, otherwise by id, and builds audit text for
	 * kind "2" (edit) or "3" (delete). Any other kind sets null, and any exception is printed and
	 * swallowed so the request itself never fails on logging.
	 */
	private void showIFamilyMember(String id, String loginfoOperKind, String newId, String oldFyear) {
		try {
			IFamilyMemberPojo t = iFamilyMemberService.getById(newId == null ? id : newId);
			String contents = null;
			// 编辑
			if ("2".equals(loginfoOperKind)) {
				contents = "【配偶已移居国（境）外信息】：编辑" + t.getYear() + "年度报告人" + t.getReporterName() + "身份证号"
						+ t.getReporterIdcardNo() + "的配偶已移居国（境）外信息";
				// A non-null newId means the report year changed. The edit text is then replaced
				// by one that names the old and new year.
				if (newId != null) {
					contents = "【配偶已移居国（境）外信息】：修改所属上报年份，" + t.getReporterName() + "，" + t.getReporterIdcardNo() + "，年份"
							+ t.getYear() + "，将" + oldFyear + "年修改为" + t.getFyear()+"年";
				}
				// 删除
			} else if ("3".equals(loginfoOperKind)) {
				contents = "【配偶已移居国（境）外信息】：删除" + t.getYear() + "年度报告人" + t.getReporterName() + "身份证号"
						+ t.getReporterIdcardNo() + "的配偶已移居国（境）外信息";
			}
			AuthUtil.setLogContent(contents);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only kind "6" (import) produces text. Any other kind clears the log content by setting null.
	 */
	private void showcount(int count, String loginfoOperKind) {
		String contents = null;
		if ("6".equals(loginfoOperKind)) {
			contents = "【配偶已移居国（境）外信息】：导入配偶移居国（境）外干部信息，共计" + count + "条报告人信息";
		}
		AuthUtil.setLogContent(contents);
	}

	/**
	 * 获取有权限的单位id，逗号拼接；无需限制时返回null
	 * @param paramMap
	 * @return
	 */
	public String getUnitList(Map<String, Object> paramMap) {
		// Works on a copy so that the unitId it adds never leaks into the caller's map. The caller
		// stores the returned value under unitList itself.
		Map<String, Object> param = new HashMap<>(paramMap);
		param.put("unitId", paramMap.get("orgIds"));
		// 特定版本且功能开关为0时，按单位类别查询单位列表
		if (BranchCache.isZZBVersion() && "0".equals(AuthUtil.getUser().getSysConfigSwitch().get(SystemSwitchConstants.ZZB_FUNC_CUT.getName()))){
			List<String> unitList = iFamilyMemberService.getUnitListByUnitCategoryList(param);
			// An empty unit list falls through to null, the same as when the version or switch
			// check fails.
			if (unitList.size() > 0){
				StringBuilder unitIds = new StringBuilder();
				for (String unitId : unitList){
					// Each unit id is appended followed by a comma, and the built string is passed
					// to ConsDataHandler.replaceLast before being returned.
					unitIds.append(unitId).append(",");
				}
				return ConsDataHandler.replaceLast(unitIds.toString(),"");
			}
		}
		return null;
	}
	/**
	 * 静态内部类
	 */
	@AllArgsConstructor
	@Data
	private static class SimpleData{
		/**
		 * Holds one statistics column key (col) and its value rendered as text (val). Lombok
		 * generates the all-args constructor and the accessors used when the pairs are serialized.
		 */
		private String col;
		private String val;
	}
}
