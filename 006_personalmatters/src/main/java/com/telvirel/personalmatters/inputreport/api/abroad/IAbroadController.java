/*
 * Exposes POST endpoints under /API/iAbroad that add, delete, update, fetch and page rows of the
 * t_i_abroad table through IAbroadService. A write that reports a changed row then calls
 * IBasicinfoService.updateSupply for the owning basicinfo record, builds an audit text from
 * AddLogsUtil data and passes it to AuthUtil.setLogContent. A blank id, or a record missing on
 * update, throws ApiException. Other failures return a ReturnMsg from consFail.
 */
package com.telvirel.personalmatters.inputreport.api.abroad;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.abroad.dto.IAbroadListDto;
import com.telvirel.personalmatters.inputreport.domain.abroad.pojo.IAbroadPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.service.abroad.IAbroadService;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "出国情况", tags = "年度集中报告-2-2.出国情况（t_i_abroad）")
@RestController
@RequestMapping("/API/iAbroad")
public class IAbroadController {
	
	/**
	 * Used after successful writes to call updateSupply on the owning basicinfo record, and when
	 * paging to wrap the list through getSpecialStatus.
	 */
	@Autowired
	private IBasicinfoService iBasicinfoService;
	@Autowired
	private IAbroadService iAbroadService;
	/**
	 * Finds the basicinfo row behind a record, so its report type, year, A0101 and A0184 values
	 * can go into the audit text.
	 */
	@Resource
	private AddLogsUtil addLogsUtil;
	
	@ApiOperation(value="新增出国情况",notes="新增记录")
	@ApiImplicitParams({@ApiImplicitParam(name = "saveParam", value = "出国情况信息表pojo IAbroadPojo",required = true, paramType = "query", dataTypeClass = IAbroadPojo.class)})
	@PostMapping("/addIAbroad")
	@Loginfo(operKind = "1",operType = "0")
	public ReturnMsg addIAbroad(IAbroadPojo saveParam) throws ApiException{
		// The creator comes from the logged-in user and the id is always a fresh GUID, so any id
		// sent in the request is replaced.
		saveParam.setCreateBy(AuthUtil.getUser().getUserId());
		saveParam.setId(GuidUtil.get());
		// Starts as a failure; only a positive insert count turns it into success.
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = iAbroadService.insert(saveParam);
		if(t_modifyCount > 0){
			// updateSupply and the log run only when the insert reports rows, so a failed insert
			// leaves the basicinfo record and the log content untouched.
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			//添加日志
			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			// The audit text joins the head chosen by report type, the year, the A0101 and A0184
			// values and the destination taken from the request.
			String log = addLogsUtil.getLogHead(logsPojo.getReportType()) +
					"新增出国记录成功，" +logsPojo.getYear()+
					"年度报告人"+ logsPojo.getA0101() +
					"身份证号"+logsPojo.getA0184() +
					"所到国家"+ saveParam.getToArea();
			AuthUtil.setLogContent(log);
			//返回结果
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	
	@ApiOperation(value="通过主键删除出国情况")
	@ApiImplicitParams({@ApiImplicitParam(name = "id", paramType = "query", value = "记录id",required = true, dataTypeClass = String.class)})
	@PostMapping("/removeIAbroadById")
	@Loginfo(operKind = "3",operType = "0")
	public ReturnMsg removeIAbroadById(String id)throws ApiException{
		// A blank id throws instead of returning a failure message.
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		//添加日志
		IAbroadPojo t_old = iAbroadService.getById(id);
		// findBasicinfoLog runs only when the record exists. A missing record or a missing
		// basicinfo row both return a failure message, not an exception.
		IBasicinfoPojo pojo = null == t_old ? null : addLogsUtil.findBasicinfoLog(id,"t_i_abroad");
		if(null == pojo){
			t_rtn.setMsg("未找到相关数据");
			return t_rtn;
		}
		// Built before deleteById but stored only when the delete reports rows.
		String log = addLogsUtil.getLogHead(pojo.getReportType()) +
				"删除"+pojo.getYear()+
				"年度报告人"+ pojo.getA0101() +
				"身份证号"+pojo.getA0184() +
				"所到国家"+ t_old.getToArea();
		//删除操作
		int t_modifyCount = iAbroadService.deleteById(id);
		if(t_modifyCount > 0){
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}
	
	@ApiOperation(value="更新出国情况",notes="新增记录")
	@ApiImplicitParams({@ApiImplicitParam(name = "saveParam", value = "出国情况信息表 ",required = true, paramType = "query", dataTypeClass = IAbroadPojo.class)})
	@PostMapping("/modifyIAbroad")
	@Loginfo(operKind = "2",operType = "0")
	public ReturnMsg modifyIAbroad(IAbroadPojo saveParam) throws ApiException{
		// The update user comes from the session; only after that must the id be non-blank.
		saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
		if(null == saveParam || StringUtils.isBlank(saveParam.getId())){
			throw new ApiException("参数错误");
		}
		IAbroadPojo t_old = iAbroadService.getById(saveParam.getId());
		if(null == t_old){
			throw new ApiException("未找到相关数据");
		}else{
			// The request's properties are copied onto the stored record, and this merged object
			// is what update receives.
			BeanUtils.copyProperties(saveParam, t_old);
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = iAbroadService.update(t_old);
		if(t_modifyCount > 0){
			// The basicinfo id used here and for the log comes from the request, not from the
			// stored record.
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			//添加日志
			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			String log = addLogsUtil.getLogHead(logsPojo.getReportType()) +
					"编辑保存出国记录成功，" +logsPojo.getYear()+
					"年度报告人"+ logsPojo.getA0101() +
					"身份证号"+logsPojo.getA0184() +
					"所到国家"+ saveParam.getToArea();
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}
	
	@ApiOperation(value="通过主键获取出国情况")
	@ApiImplicitParams({@ApiImplicitParam(name = "id", paramType = "query", value = "记录id",required = true, dataTypeClass = String.class)})
	@PostMapping("/getIAbroadById")
	public ReturnMsg getIAbroadById(String id)throws ApiException{
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		IAbroadPojo t_pojo = iAbroadService.getById(id);
		if(null != t_pojo){
			IAbroadDto t_data = new IAbroadDto();
			// Copies the pojo into IAbroadDto by matching property names.
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		}else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}
	
	@ApiOperation(value ="查询所有出国情况记录")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "page", paramType = "query", value = "分页页数",required = false, dataTypeClass = Integer.class),
		@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数",required = false, dataTypeClass = Integer.class),
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id",required = true, dataTypeClass = String.class),
	})
	@PostMapping("/getPageIAbroad")
	@Translate
	public ReturnMsg getPageIAbroad(Pager pager,IAbroadListDto iAbroadListDto)throws ApiException{
		Map<String, Object> t_queryParam = new HashMap<String,Object>();
		// The filter map starts from every property of the list DTO.
		Map<String,Object> dto_queryParam = MapUtils.object2Map(iAbroadListDto);
		t_queryParam.putAll(dto_queryParam);
		int t_rowCount = iAbroadService.getCount(t_queryParam);
		List<IAbroadListDto> t_dtoList = null;
		// Paging keys from pager.initPage are added, and the list is queried, only for a positive
		// count; with zero rows t_dtoList stays null.
		if (t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage());
			t_dtoList = iAbroadService.getList(t_queryParam);
		}
		Map<String,Object> result 
		= iBasicinfoService.getSpecialStatus(iAbroadListDto.getBasicinfoId(), "abroad", t_dtoList);
		result.put("total", t_rowCount);
		return ReturnMsg.consSuccess(result, "查询成功");
	}
	
}
