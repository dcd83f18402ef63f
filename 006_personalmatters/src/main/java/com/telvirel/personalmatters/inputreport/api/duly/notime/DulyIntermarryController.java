/*
 * Exposes two parallel sets of POST endpoints, one for DulyIntermarryFs records and one for
 * DulyIntermarryHmt records, all delegating to the single DulyIntermarryService. Each set has the
 * same four-step shape: a list query keyed by basicinfoId and dataType, and a by-id lookup that
 * reuses that list query and keeps the first hit. It also has a save that reports success on a
 * positive row count, and a delete that forwards both id and basicinfoId. The two sets share
 * nothing but the injected service, so a change to one set's handling does not carry over to the
 * other.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import static com.telviRel.framework.vo.ReturnMsg.consFail;
import static com.telviRel.framework.vo.ReturnMsg.consSuccess;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryFs;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryHmt;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyIntermarryService;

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
 * 	及时报告（30日内）-3-1.外国人通婚（t_i_duly_intermarry_fs）、3-2.港澳台通婚（t_i_duly_intermarry_hmt） - 前端控制器
 * </p>
 *
 */
@Api(tags = "及时报告（30日内）-3-1.外国人通婚（t_i_duly_intermarry_fs）、3-2.港澳台通婚（t_i_duly_intermarry_hmt）")
@RestController
@RequestMapping("/API/dulyIntermarry")
public class DulyIntermarryController {

	/**
	 * Shared by the Fs and Hmt endpoints; each endpoint calls only the service method for its own
	 * record type.
	 */
	@Autowired
	private DulyIntermarryService dulyIntermarryService;

	
	@ApiOperation("查询外国人通婚信息")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "basicinfoId",   	dataTypeClass=String.class, paramType="query",    value = "报告人id", required = true                         ), 
		@ApiImplicitParam(name = "dataType", 		dataTypeClass=String.class, paramType="query",    value = "数据类型：2，非中管；3，中管", required = false)
	})
	@PostMapping("/queryIntermarryFs")
	@Translate
	public ReturnMsg queryIntermarryFs(String basicinfoId, String dataType) {
		// Both keys are always put; because HashMap accepts null values, a missing dataType is
		// passed as a key mapped to null.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("basicinfoId", basicinfoId);
		paramMap.put("dataType", dataType);
		List<DulyIntermarryFs> intermarryFsList = dulyIntermarryService.queryIntermarryFs(paramMap);
		// An empty list is still wrapped as success, so callers detect no records from the
		// payload, not from the status.
		return consSuccess(intermarryFsList, "查询成功");
	}
	
	
	@ApiOperation("根据数据id查询外国人通婚信息")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "id",   	 		dataTypeClass=String.class, paramType="query",    value = "数据id", required = true)
	})
	@PostMapping("/queryIntermarryFsById")
	public ReturnMsg queryIntermarryFsById(String id) {
		// Only id is put, so the general list query doubles as the single-record lookup instead of
		// a dedicated method.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("id", id);
		List<DulyIntermarryFs> intermarryFsList = dulyIntermarryService.queryIntermarryFs(paramMap);
		// For example, a list of size 2 yields only element 0; a null list or a size of 0 gives
		// the failure message.
		if(intermarryFsList != null && intermarryFsList.size() > 0) {
			return consSuccess(intermarryFsList.get(0), "查询成功");
		}
		return consFail("未找到相关数据");
	}
	
	
	@ApiOperation("新增/修改外国人通婚信息")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "dulyIntermarryFs", dataTypeClass=DulyIntermarryFs.class, paramType="query",    value = "外国人通婚（id为空时为新增）", required = false)
	})
	@PostMapping("/excuteIntermarryFs")
	@Loginfo(operKind="20",operType="0" ,operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑子女与外国人、无国籍人士通婚情况，子女为${matterInfo.name}。", operatorFlag=true)
	public ReturnMsg excuteIntermarryFs(DulyIntermarryFs dulyIntermarryFs) {
		// The service chooses insert or update; per the parameter note, an empty id means a new
		// record.
		int count = dulyIntermarryService.excuteIntermarryFs(dulyIntermarryFs);
		// Any count above 0 is success; a count of 0 is reported as failure without saying why.
		if(count > 0) {
			return consSuccess("操作成功");
		}
		return consFail("操作失败");
	}



	@ApiOperation("删除外国人通婚数据")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "id",   		 dataTypeClass=String.class, paramType="query",    value = "证件id", required = true    ), 
		@ApiImplicitParam(name = "basicinfoId",  dataTypeClass=String.class, paramType="query",    value = "报告人id", required = true   )
	})
	@PostMapping("/deleteIntermarryFs")
	@Loginfo(operKind="3",operType="0" ,operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除子女与外国人、无国籍人士通婚情况，子女为${matterInfo.name}。", operatorFlag=true)
	public ReturnMsg deleteIntermarryFs(String id, String basicinfoId) {
		// Both values are forwarded unchanged, and the outcome is judged only by the count the
		// service returns.
		int count = dulyIntermarryService.deleteIntermarryFs(id, basicinfoId);
		if(count > 0) {
			return consSuccess("操作成功");
		}
		return consFail("操作失败");
	}

	
	
	
	
	
	/**
	 * Hmt counterpart of queryIntermarryFs, built the same way but routed to queryIntermarryHmt.
	 */
	@ApiOperation("查询港澳台通婚信息")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "basicinfoId",   	dataTypeClass=String.class, paramType="query",    value = "报告人id", required = true                         ), 
		@ApiImplicitParam(name = "dataType", 		dataTypeClass=String.class, paramType="query",    value = "数据类型：2，非中管；3，中管", required = false)
	})
	@PostMapping("/queryIntermarryHmt")
	@Translate
	public ReturnMsg queryIntermarryHmt(String basicinfoId, String dataType) {
		// As in the Fs query, dataType is stored even when null, so the service always sees both
		// keys.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("basicinfoId", basicinfoId);
		paramMap.put("dataType", dataType);
		List<DulyIntermarryHmt> intermarryHmtList = dulyIntermarryService.queryIntermarryHmt(paramMap);
		// An empty result still returns success with an empty list.
		return consSuccess(intermarryHmtList, "查询成功");
	}
	
	
	@ApiOperation("根据数据id查询港澳台通婚信息")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "id",    		 	dataTypeClass=String.class, paramType="query",    value = "数据id", required = true   )
	})
	@PostMapping("/queryIntermarryHmtById")
	public ReturnMsg queryIntermarryHmtById(String id) {
		// Only id is set, reusing the Hmt list query for a single-record lookup.
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("id", id);
		List<DulyIntermarryHmt> intermarryHmtList = dulyIntermarryService.queryIntermarryHmt(paramMap);
		// Extra matches beyond the first are dropped; a null or empty list falls through to the
		// failure message.
		if(intermarryHmtList != null && intermarryHmtList.size() > 0) {
			return consSuccess(intermarryHmtList.get(0), "查询成功");
		}
		return consFail("未找到相关数据");
	}
	
	
	@ApiOperation("新增/修改港澳台通婚信息")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "dulyIntermarryHmt", dataTypeClass=DulyIntermarryHmt.class, paramType="query",    value = "港澳台通婚（id为空时为新增）", required = false)
	})
	@PostMapping("/excuteIntermarryHmt")
	@Loginfo(operKind="20",operType="0" ,operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑子女与香港、澳门、台湾居民通婚情况，子女为${matterInfo.name}。", operatorFlag=true)
	public ReturnMsg excuteIntermarryHmt(DulyIntermarryHmt dulyIntermarryHmt) {
		// The insert-or-update choice is left to the service, mirroring the Fs save endpoint.
		int count = dulyIntermarryService.excuteIntermarryHmt(dulyIntermarryHmt);
		// A positive count means success; 0 or less is failure.
		if(count > 0) {
			return consSuccess("操作成功");
		}
		return consFail("操作失败");
	}



	@ApiOperation("删除港澳台通婚数据")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "id",   		 dataTypeClass=String.class, paramType="query",    value = "证件id", required = true    ), 
		@ApiImplicitParam(name = "basicinfoId",  dataTypeClass=String.class, paramType="query",    value = "报告人id", required = true   )
	})
	@PostMapping("/deleteIntermarryHmt")
	@Loginfo(operKind="3",operType="0" ,operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除子女与香港、澳门、台湾居民通婚情况，子女为${matterInfo.name}。", operatorFlag=true)
	public ReturnMsg deleteIntermarryHmt(String id, String basicinfoId) {
		// Both identifiers go to the Hmt delete unchanged, and only the returned count decides the
		// response.
		int count = dulyIntermarryService.deleteIntermarryHmt(id, basicinfoId);
		if(count > 0) {
			return consSuccess("操作成功");
		}
		return consFail("操作失败");
	}
}
