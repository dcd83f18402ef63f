/*
 * Serves POST endpoints under /API/dulyInstigate to list, save, delete and fetch one record of a
 * reporter's overseas recruitment attempts, delegating to DulyInstigateService and wrapping
 * results in ReturnMsg. Saving checks the count the service returns, while deleting reports
 * success whenever the call returns. Fetching by id fills a blank spouseId with a fixed text label
 * for relation 10 before the record is returned.
 */
package com.telvirel.personalmatters.inputreport.api.duly.firsttime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInstigate;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyInstigateService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags="及时报告（第一时间）-4.国境外拉拢策反（t_i_duly_instigate）")
@RestController
@RequestMapping("/API/dulyInstigate")
public class DulyInstigateController {
	@Autowired
	private DulyInstigateService dulyInstigateService;
	
	@ApiOperation("查询国境外拉拢策反信息")
	@ApiImplicitParams({
		 @ApiImplicitParam(name="basicinfoId",paramType="query",value="报告人id",required=true, dataTypeClass = String.class),
		 @ApiImplicitParam(name="dataType",paramType="query",value="数据类型：2，非中管；3，中管",required=false, dataTypeClass = String.class)
	 })
	@PostMapping("/queryInstigate")
	@Translate
	public ReturnMsg queryInstigate(String basicinfoId,String dataType) {
		// Same map shape as the honour list query: the reporter id plus the optional dataType,
		// which may be null.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("basicinfoId", basicinfoId);
		paramMap.put("dataType", dataType);
		List<DulyInstigate> instigateList = dulyInstigateService.queryInstigate(paramMap);
		return ReturnMsg.consSuccess(instigateList, "查询成功");
	}
	
	@ApiOperation("新增/修改国境外拉拢策反信息")
	@ApiImplicitParams( @ApiImplicitParam(name="dulyInstigate",paramType="query",value="国境外拉拢策反（id为空时为新增）",required=false, dataTypeClass = DulyInstigate.class) )
	@PostMapping("/excuteInstigate")
	@Loginfo(operKind = "20", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑${matterInfo.name}国境外拉拢策反的情况。", operatorFlag = true)
	public ReturnMsg excuteInstigate(DulyInstigate dulyInstigate) {
		// Only a count of exactly zero is treated as a failed save; any other value is answered
		// with success.
		int count = dulyInstigateService.excuteInstigate(dulyInstigate);
		if (count == 0) {
			return ReturnMsg.consFail("保存失败");
		}
		return ReturnMsg.consSuccess();
	}
	
	@ApiOperation("删除国境外拉拢策反情况")
	@ApiImplicitParams({
		 @ApiImplicitParam(name="id",paramType="query",value="数据id",required=true, dataTypeClass = String.class),
		 @ApiImplicitParam(name="basicinfoId",paramType="query",value="报告人id",required=true, dataTypeClass = String.class)
	 })
	@PostMapping("/deleteInstigate")
	@Loginfo(operKind = "3", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除${matterInfo.name}国境外拉拢策反的情况。", operatorFlag = true)
	public ReturnMsg deleteInstigate(String id, String basicinfoId) {
		// The service result is not read, so success is returned unless an exception escapes.
		dulyInstigateService.deleteInstigate(id,basicinfoId);
		return ReturnMsg.consSuccess();
	}
	
	@ApiOperation("根据数据id查询国境外拉拢策反信息")
	@ApiImplicitParams( @ApiImplicitParam(name="id",paramType="query",value="数据id",required=true, dataTypeClass = String.class) )
	@PostMapping("/queryById")
	public ReturnMsg queryById(String id) {
		DulyInstigate pojo = dulyInstigateService.queryById(id);
		// A missing record skips this step and comes back as null success data. When relation is
		// 10 and no spouseId is set, the field is filled with the label 身边工作人员, so the caller
		// receives text instead of an empty id.
		if (pojo != null && StringUtils.isBlank(pojo.getSpouseId()) && "10".equals(pojo.getRelation())) {
			pojo.setSpouseId("身边工作人员");
		}
		return ReturnMsg.consSuccess(pojo, "查询成功");
	}
	
}
