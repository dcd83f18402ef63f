/*
 * REST endpoints for the other-matters section of a report, keyed by the basicinfoId of a report
 * record. Reads and updates go through IOtherMattersService. A successful update also calls
 * IBasicinfoService.updateSupply for the parent report and stores a log line through
 * AuthUtil.setLogContent, built from report details that AddLogsUtil fetches. The paged query
 * inserts a blank record when the report has none, so after the first query a report has at least
 * one row, while the add endpoint stores nothing.
 */
package com.telvirel.personalmatters.inputreport.api.other;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersDto;
import com.telvirel.personalmatters.inputreport.domain.other.dto.IOtherMattersListDto;
import com.telvirel.personalmatters.inputreport.domain.other.pojo.IOtherMattersPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.other.IOtherMattersService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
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

import springfox.documentation.annotations.ApiIgnore;

/**
 * <p>
 * 年度集中报告-其他事项（t_i_salary） 前端控制器
 * </p>
 *
 */
@Api(tags = "年度集中报告-其他事项（t_i_salary）")
@RestController
@RequestMapping("/API/iOtherMatters")
public class IOtherMattersController {

    @Autowired
    private IOtherMattersService iOtherMattersService;
    @Autowired
    private IBasicinfoService iBasicinfoService;

    @Resource
    private AddLogsUtil addLogsUtil;

	/**
	 * 待前端清理：无实现
	 *
	 * @param saveParam 其他事项
	 */
	@ApiOperation(value = "待前端清理：无实现")
	@PostMapping("/addIOtherMatters")
	@Loginfo(operKind = "1",operType = "0")
	public ReturnMsg addIOtherMatters(IOtherMattersPojo saveParam) throws ApiException {
		// Returns a fixed success message; saveParam is never read and no service is called.
		return ReturnMsg.consSuccess("当前报告中其他事项已存在，内容无变化");
	}
	@ApiIgnore
	@PostMapping("/removeIOtherMattersById")
	public ReturnMsg removeIOtherMattersById(String id) throws ApiException{
		//校验
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		// The result starts as a failure and becomes a success only when deleteById reports at
		// least one affected row; no log content is set here.
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = iOtherMattersService.deleteById(id);
		if(t_modifyCount > 0){
			t_rtn = ReturnMsg.consSuccess();
		}

		return t_rtn;
	}

	/**
	 * 更新
	 *
	 * @param saveParam 其他事项
	 */
	@ApiOperation(value = "更新")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "saveParam",paramType = "query", value = "其他事项", required = true, dataTypeClass = IOtherMattersPojo.class)
	})
	@PostMapping("/modifyIOtherMatters")
	@Loginfo(operKind = "2",operType = "0")
	public ReturnMsg modifyIOtherMatters(IOtherMattersPojo saveParam) throws ApiException{
		//校验参数
		if(null == saveParam || StringUtils.isBlank(saveParam.getId())){
			throw new ApiException("参数错误");
		}

		// A missing record raises an exception here, whereas the lookup endpoint answers not-found
		// with a failure message.
		IOtherMattersPojo t_old = iOtherMattersService.getById(saveParam.getId());
		if(null == t_old){
			throw new ApiException("未找到相关数据");
		}
		//修改赋值
		BeanUtils.copyProperties(saveParam, t_old);

		// copyProperties has already overwritten t_old with every readable property of saveParam,
		// nulls included, so fields the client omits are cleared. The audit fields are set after
		// it so that any client values for them are replaced.
		ReturnMsg t_rtn = ReturnMsg.consFail();
		//公共赋值
		t_old.setUpdateBy(AuthUtil.getUser().getUserId());
		t_old.setUpdateDate(new Date());
		int t_modifyCount = iOtherMattersService.update(t_old);
		if(t_modifyCount > 0){
			// These steps run only after the update changed a row. basicinfoId comes from the
			// request, not the stored record, and the log line is built from that report's type
			// head, year, and its A0101 and A0184 values.
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存其他事项成功，"+ logsPojo.getYear() + "年度报告人"+ logsPojo.getA0101() +"身份证号"+ logsPojo.getA0184() ;
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();

		}
		return t_rtn;
	}
	@ApiIgnore
	@PostMapping("/getIOtherMattersById")
	public ReturnMsg getIOtherMattersById(String id) throws ApiException{
		//校验
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		// A blank id throws, but an unknown id yields a failure ReturnMsg with a message. A found
		// pojo is copied into the DTO that is returned.
		ReturnMsg t_rtn = ReturnMsg.consFail();
		IOtherMattersPojo t_pojo = iOtherMattersService.getById(id);
		if(null != t_pojo){
			IOtherMattersDto t_data = new IOtherMattersDto();
			BeanUtils.copyProperties(t_pojo,t_data);
			t_rtn = ReturnMsg.consSuccess(t_data,"查询成功");
		}else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	/**
	 * 获取分页数据
	 *
	 * @param iOtherMattersListDto 其他事项
	 */
	@ApiOperation(value = "获取分页数据")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
	})
	@PostMapping("/getPageIOtherMatters")
	public ReturnMsg getPageIOtherMatters(IOtherMattersListDto iOtherMattersListDto) throws ApiException{
		Map<String, Object> t_queryParam = new HashMap<>();
		//dto转为map
		Map<String, Object> dto_queryParam = MapUtils.object2Map(iOtherMattersListDto);
		t_queryParam.putAll(dto_queryParam);

		// The DTO's fields, turned into a map, filter both the count and the list query. No Pager
		// is applied, so the whole matching list comes back.
		int t_rowCount = iOtherMattersService.getCount(t_queryParam);
		//判断若报告没有其他事项，则新增一条空记录
		if(t_rowCount == 0){
			// With no rows for the report, a blank record carrying only a new id, the basicinfoId
			// and the creation audit fields is inserted, so later edits have a row to update.
			IOtherMattersPojo matters = new IOtherMattersPojo();
			matters.setId(GuidUtil.get());
			matters.setBasicinfoId(iOtherMattersListDto.getBasicinfoId());
			matters.setCreateBy(AuthUtil.getUser().getUserId());
			matters.setCreateDate(new Date());
			// t_rowCount now holds the insert's result; if that is 0 the list query below is
			// skipped.
			t_rowCount = iOtherMattersService.insert(matters);
		}

		List<IOtherMattersListDto> t_dtoList = null;

		ReturnMsg t_rtn = ReturnMsg.consFail();

		if(t_rowCount > 0){
			t_dtoList = iOtherMattersService.getList(t_queryParam);
		}

		// Success is returned even when t_dtoList stays null.
		t_rtn = ReturnMsg.consSuccess(t_dtoList,"查询成功");
		return t_rtn;

	}

}
