/*
 * Exposes POST endpoints for DulyFamilyChange records, each a thin pass-through to
 * DulyFamilyChangeService that wraps the service result in a ReturnMsg. Both read endpoints call
 * the same service query method and differ only in the keys they put in the parameter map. The
 * save and delete endpoints judge success only by whether the service returns a positive affected
 * count. The controller keeps no state of its own beyond the injected service.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import static com.telviRel.framework.vo.ReturnMsg.consFail;
import static com.telviRel.framework.vo.ReturnMsg.consSuccess;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFamilyChange;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyFamilyChangeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 	及时报告（30日内）-2.家庭成员变化（t_i_duly_family_change） - 前端控制器
 * </p>
 *
 */
@Api(tags = "及时报告（30日内）-2.家庭成员变化（t_i_duly_family_change）")
@RestController
@RequestMapping("/API/dulyFamilyChange")
public class DulyFamilyChangeController {

	/**
	 * Sole collaborator for all four endpoints; the controller itself does no persistence or
	 * validation.
	 */
	@Autowired
	private DulyFamilyChangeService dulyFamilyChangeService;


	@ApiOperation("查询家庭成员变化信息")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "basicinfoId",   	dataTypeClass=String.class, paramType="query",    value = "报告人id", required = true                         ), 
		@ApiImplicitParam(name = "dataType", 		dataTypeClass=String.class, paramType="query",    value = "数据类型：2，非中管；3，中管", required = false)
	})
	@PostMapping("/queryFamilyChange")
	@Translate
	public ReturnMsg queryFamilyChange(String basicinfoId, String dataType) {
		// Both keys are always put, so an omitted dataType reaches the service as a present key
		// whose value is null, not as an absent key.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("basicinfoId", basicinfoId);
		paramMap.put("dataType", dataType);
		List<DulyFamilyChange> familyChangeList = dulyFamilyChangeService.queryFamilyChange(paramMap);
		// The list is returned as is, so an empty result is still reported as success with an
		// empty payload.
		return consSuccess(familyChangeList, "查询成功");
	}
	
	
	@ApiOperation("根据数据id查询家庭成员变化信息")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "id", dataTypeClass=String.class, paramType="query",    value = "数据id", required = true)
	})
	@PostMapping("/queryFamilyChangeById")
	public ReturnMsg queryFamilyChangeById(String id) {
		// Only the id key is set; basicinfoId is not supplied, so this lookup relies on the
		// service query narrowing by id alone.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("id", id);
		List<DulyFamilyChange> familyChangeList = dulyFamilyChangeService.queryFamilyChange(paramMap);
		// If several rows match, only element 0 is returned; a null list or a size of 0 falls
		// through to the failure message.
		if(familyChangeList != null && familyChangeList.size() > 0) {
			return consSuccess(familyChangeList.get(0), "查询成功");
		}
		return consFail("未找到相关数据");
	}
	
	
	@ApiOperation("新增/修改家庭成员变化信息")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "dulyFamilyChange", dataTypeClass=DulyFamilyChange.class, paramType="query",    value = "家庭成员变化（id为空时为新增）", required = false)
	})
	@PostMapping("/excuteFamilyChange")
	@Loginfo(operKind="20",operType="0" ,operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑家庭成员变化情况，家庭成员为${matterInfo.name}。", operatorFlag=true)
	public ReturnMsg excuteFamilyChange(DulyFamilyChange dulyFamilyChange) {
		// Insert versus update is decided inside the service; the parameter note says an empty id
		// means a new record.
		int count = dulyFamilyChangeService.excuteFamilyChange(dulyFamilyChange);
		// Any count above 0 is success, so a service result of 0 rows affected is reported as
		// failure with no further detail.
		if(count > 0) {
			return consSuccess("操作成功");
		}
		return consFail("操作失败");
	}


	@ApiOperation("删除家庭成员变化数据")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "id",   		 dataTypeClass=String.class, paramType="query",    value = "证件id", required = true                            ), 
		@ApiImplicitParam(name = "basicinfoId",  dataTypeClass=String.class, paramType="query",    value = "报告人id", required = true                        )
	})
	@PostMapping("/deleteFamilyChange")
	@Loginfo(operKind="3",operType="0" ,operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除家庭成员变化情况，家庭成员为${matterInfo.name}。", operatorFlag=true)
	public ReturnMsg deleteFamilyChange(String id, String basicinfoId) {
		// Both identifiers are forwarded unchanged, and how they limit the delete is left to the
		// service.
		int count = dulyFamilyChangeService.deleteFamilyChange(id, basicinfoId);
		// Same rule as the save endpoint: a positive count is success, and 0 or less is failure.
		if(count > 0) {
			return consSuccess("操作成功");
		}
		return consFail("操作失败");
	}
}
