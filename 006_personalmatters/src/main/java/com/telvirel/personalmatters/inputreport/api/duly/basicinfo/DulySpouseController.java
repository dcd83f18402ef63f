/*
 * Exposes POST endpoints under /API/dulySpouse for listing, fetching, saving, pre-delete checking
 * and deleting a reporter's family-member records, either building a parameter map or passing the
 * bound object to DulySpouseService and wrapping the outcome in a ReturnMsg. The three query
 * endpoints share the service's querySpouse method and differ only in the map keys they set.
 * Deletion is split across two calls: spouseCheck validates the record and gathers messages, then
 * deleteSpouse removes the record together with the items the caller names. The controller itself
 * does not enforce that order.
 */
package com.telvirel.personalmatters.inputreport.api.duly.basicinfo;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySpouse;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulySpouseService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "及时报告-家庭成员（t_i_duly_spouse）")
@RestController
@RequestMapping("/API/dulySpouse")
public class DulySpouseController {

	@Autowired
	private DulySpouseService dulySpouseService;

	@ApiOperation("查询家庭成员（不包含本人）")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class) })
	@PostMapping(value = "/querySpouse")
	@Translate
	public ReturnMsg querySpouse(String basicinfoId, String dataType) {
		// The noRelation entry set to 01 is what separates this query from querySpouseData. How it
		// narrows the rows is decided by the service, not here.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("noRelation", "01");
		paramMap.put("basicinfoId", basicinfoId);
		paramMap.put("dataType", dataType);
		List<DulySpouse> spouseList = dulySpouseService.querySpouse(paramMap);
		return ReturnMsg.consSuccess(spouseList, "查询成功");
	}

	@ApiOperation("查询家庭成员（包含本人）")
	@ApiImplicitParams(@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class))
	@PostMapping(value = "/querySpouseData")
	public ReturnMsg querySpouseData(String basicinfoId) {
		// Only the reporter id is sent, with no noRelation or dataType key, so the service applies
		// no relation or data-type filter from this endpoint.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("basicinfoId", basicinfoId);
		List<DulySpouse> spouseList = dulySpouseService.querySpouse(paramMap);
		return ReturnMsg.consSuccess(spouseList, "查询成功");
	}

	@ApiOperation("根据数据id查询家庭成员")
	@ApiImplicitParams(@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class))
	@PostMapping(value = "/querySpouseById")
	public ReturnMsg querySpouseById(String id) {
		// Looks up by record id through the same list query and returns only the first match. A
		// null or empty list yields a failure message rather than an empty success.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("id", id);
		List<DulySpouse> spouseList = dulySpouseService.querySpouse(paramMap);
		if (spouseList != null && spouseList.size() > 0) {
			return ReturnMsg.consSuccess(spouseList.get(0), "查詢成功");
		}
		return ReturnMsg.consFail("未找到相关数据");
	}

	@ApiOperation("新增/修改家庭成员信息")
	@ApiImplicitParams(@ApiImplicitParam(name = "dulySpouse", paramType = "query", value = "家庭成员（id为空时为新增）", required = false, dataTypeClass = DulySpouse.class))
	@PostMapping("/excuteSpouse")
	@Loginfo(operKind = "20", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑报告人家庭成员${matterInfo.name}。", operatorFlag = true)
	public ReturnMsg excuteSpouse(DulySpouse dulySpouse) {
		// The service builds the ReturnMsg itself, so the save result and its message text come
		// from there.
		return dulySpouseService.excuteSpouse(dulySpouse);
	}

	@ApiOperation("删除家庭成员校验，删除子女存在子女配偶不许删除")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "methodType", paramType = "query", value = "操作类型：'0' 删除;'1' 更新", required = true, dataTypeClass = String.class), })
	@PostMapping(value = "/spouseCheck")
	public ReturnMsg spouseCheck(@RequestParam(required = true) String id,
			@RequestParam(required = true) String methodType) {
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("id", id);
		// Uses getList rather than querySpouse to load the record, and an unknown id falls through
		// to the failure at the end.
		List<DulySpouse> spouseList = dulySpouseService.getList(paramMap);
		if (spouseList != null && spouseList.size() > 0) {
			DulySpouse dulySpouse = spouseList.get(0);
			// methodType 0 means delete; any other value, not only 1, takes the update branch.
			if ("0".equals(methodType)) {
				// A record with relation 04 or 05 that still has a non-blank mateId is refused
				// until the linked record is deleted. Otherwise the service's messages are
				// returned for the caller to show before deleting.
				if ("04,05".contains(dulySpouse.getRelation())&&StringUtils.isNotBlank(dulySpouse.getMateId())) {
					return ReturnMsg.consFail("当前家庭成员存在配偶信息，请先删除对应配偶记录，再进行删除。");
				}
				List<String> msgList = dulySpouseService.spouseCheck(dulySpouse);
				return ReturnMsg.consSuccess(msgList, "查询成功");
			}else {
				// On update, only relations 06 and 07 are passed to the service check. Every other
				// relation gets an empty message list that still reports success.
				if ("06,07".contains(dulySpouse.getRelation())) {
					List<String> msgList = dulySpouseService.spouseCheck(dulySpouse);
					return ReturnMsg.consSuccess(msgList, "查询成功");
				}
				return ReturnMsg.consSuccess(new ArrayList<>(), "查询成功");
			}
		}
		return ReturnMsg.consFail("未找到相关数据");
	}

	@ApiOperation("删除家庭成员同时删除涉及子项数据")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "items", paramType = "query", value = "填报项", required = true, dataTypeClass = String.class) })
	@PostMapping(value = "/deleteSpouse")
	@Loginfo(operKind = "3", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除报告人家庭成员${matterInfo.name}。", operatorFlag = true)
	public ReturnMsg deleteSpouse(@RequestParam(required = true) String id,
			@RequestParam(required = true) String basicinfoId, @RequestParam(required = true) String items) {
		// The service returns an affected-row count: zero is reported as failure and any positive
		// count as success.
		int count = dulySpouseService.deleteSpouse(id, basicinfoId, items);
		if (count > 0) {
			return ReturnMsg.consSuccess("操作成功");
		}
		return ReturnMsg.consFail("操作失败");
	}

}
