/*
 * Serves POST endpoints under /API/dulyHonor to list, save, delete and fetch one record of a
 * reporter's overseas honours and gifts, delegating each call to DulyHonorService. The list query
 * also normalises region text before returning it. Save and delete ignore anything the service
 * returns and answer success unless an exception escapes.
 */
package com.telvirel.personalmatters.inputreport.api.duly.firsttime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyHonor;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyHonorService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags="及时报告（第一时间）-2.国境外荣誉礼品（t_i_duly_honor）")
@RestController
@RequestMapping("/API/dulyHonor")
public class DulyHonorController {
	
	@Autowired
	private DulyHonorService dulyHonorService;
	
	@ApiOperation("查询国境外荣誉礼品")
	@ApiImplicitParams({
		 @ApiImplicitParam(name="basicinfoId",paramType="query",value="报告人id",required=true, dataTypeClass = String.class),
		 @ApiImplicitParam(name="dataType",paramType="query",value="数据类型：2，非中管；3，中管",required=false, dataTypeClass = String.class)
	 })
	@PostMapping("/queryHonor")
	@Translate
	public ReturnMsg queryHonor(String basicinfoId,String dataType) {
		// basicinfoId and dataType reach the service as map keys. dataType is optional and may be
		// null.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("basicinfoId", basicinfoId);
		paramMap.put("dataType", dataType);
		List<DulyHonor> honorList = dulyHonorService.queryHonor(paramMap);
		// Every ASCII comma in a non-null region is replaced with a full-width comma, so "A,B"
		// becomes "A，B". The elements are changed in place and the same list is returned, while
		// null regions are left untouched.
		if (CollectionUtils.isNotEmpty(honorList)) {
			honorList.stream().filter(e->e.getRegion() != null).forEachOrdered(e->e.setRegion(e.getRegion().replaceAll(",", "，")));
		}
		return ReturnMsg.consSuccess(honorList, "查询成功");
	}
	
	@ApiOperation("新增/修改国境外荣誉礼品信息")
	@ApiImplicitParams( @ApiImplicitParam(name="dulyHonor",paramType="query",value="国境外荣誉礼品（id为空时为新增）",required=false, dataTypeClass = DulyHonor.class) )
	@PostMapping("/excuteHonor")
	@Loginfo(operKind = "20", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑国境外荣誉礼品等情况。", operatorFlag = true)
	public ReturnMsg excuteHonor(DulyHonor dulyHonor) {
		// No result is checked here, so a save that changes no row still reports success.
		dulyHonorService.excuteHonor(dulyHonor);
		return ReturnMsg.consSuccess();
	}
	
	@ApiOperation("删除国境外荣誉礼品情况")
	@ApiImplicitParams({
		 @ApiImplicitParam(name="id",paramType="query",value="数据id",required=true, dataTypeClass = String.class),
		 @ApiImplicitParam(name="basicinfoId",paramType="query",value="报告人id",required=true, dataTypeClass = String.class)
	 })
	@PostMapping("/deleteHonor")
	@Loginfo(operKind = "3", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除国境外荣誉礼品等情况。", operatorFlag = true)
	public ReturnMsg deleteHonor(String id,String basicinfoId) {
		// As with saving, success is returned whenever the service call completes without
		// throwing.
		dulyHonorService.deleteHonor(id,basicinfoId);
		return ReturnMsg.consSuccess();
	}
	
	@ApiOperation("根据数据id查询国境外荣誉礼品")
	@ApiImplicitParams( @ApiImplicitParam(name="id",paramType="query",value="数据id",required=true, dataTypeClass = String.class) )
	@PostMapping("/queryById")
	public ReturnMsg queryById(String id) {
		// A null result for an unknown id is passed back as success data, not turned into a
		// failure.
		DulyHonor pojo = dulyHonorService.queryById(id);
		return ReturnMsg.consSuccess(pojo, "查询成功");
	}
}
