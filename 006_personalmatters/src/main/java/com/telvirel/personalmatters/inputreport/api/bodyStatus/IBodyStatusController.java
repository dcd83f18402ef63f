/*
 * Exposes REST endpoints under /API/iBodyStatus for the health-status rows of a report, with
 * IBodyStatusService doing all persistence. The add and modify endpoints stamp the current user
 * from AuthUtil. After a successful write, each one calls iBasicinfoService.updateSupply for the
 * owning basicinfo record, then builds a log sentence from that record through AddLogsUtil and
 * stores it with AuthUtil.setLogContent. A write that changes zero rows returns the fail ReturnMsg
 * without these follow-ups. The paged query counts first, fetches a page only when rows exist, and
 * lets getSpecialStatus wrap the list before the total is added.
 */
package com.telvirel.personalmatters.inputreport.api.bodyStatus;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.dto.IBodyStatusDto;
import com.telvirel.personalmatters.inputreport.domain.bodyStatus.pojo.IBodyStatusPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.bodyStatus.IBodyStatusService;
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

import springfox.documentation.annotations.ApiIgnore;

/**
 * <b>功能</b>：年度集中报告-健康情况（t_i_body_status）<br>
 * <b>描述</b>：年度集中报告-健康情况（t_i_body_status）<br>
 */
@Api(tags = "年度集中报告-2.健康情况（t_i_body_status）")
@RestController
@RequestMapping("/API/iBodyStatus")
public class IBodyStatusController{
	@Autowired
	private IBasicinfoService iBasicinfoService;
	@Autowired
    private IBodyStatusService iBodyStatusService;
	@Resource
	private AddLogsUtil addLogsUtil;

	/**
	 * <b>描述</b>：新增
	 * @param saveParam
	 * @return
	 * @throws ApiException
	 */
	@ApiOperation("新增")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "saveParam", paramType = "query", value = "健康情况", required = true, dataTypeClass = IBodyStatusPojo.class)
	})
	@PostMapping("/addIBodyStatus")
	@Loginfo(operKind = "1", operType = "0")
	public ReturnMsg addIBodyStatus(IBodyStatusPojo saveParam) throws ApiException{
		// The creator comes from the logged-in user, and the id is always replaced by a fresh
		// GUID, so any id sent by the client is ignored.
		saveParam.setCreateBy(AuthUtil.getUser().getUserId());
		saveParam.setId(GuidUtil.get());
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// The supply refresh and the log run only when the service reports at least one inserted
		// row.
		int t_modifyCount = iBodyStatusService.insert(saveParam);
		if(t_modifyCount > 0){
			//更新带出信息
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			//添加日志
			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			// The log text joins a header chosen by the record's report type with its year, a0101
			// and a0184 values, all read from the basicinfo record found by basicinfoId.
			String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增报告人健康情况成功，" + logsPojo.getYear() +"年度报告人" +
					logsPojo.getA0101() + "身份证号" + logsPojo.getA0184() +"健康状况";
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * <b>描述</b>：删除
	 * @param id
	 * @return
	 * @throws ApiException
	 */
	@ApiIgnore
	@PostMapping("/removeIBodyStatusById")
	public ReturnMsg removeIBodyStatusById(String id) throws ApiException{
		// isBlank rejects null, empty and whitespace-only ids before the service is called.
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// Unlike add and modify, a delete neither refreshes the basicinfo supply data nor writes a
		// log.
		int t_modifyCount = iBodyStatusService.deleteById(id);
		if(t_modifyCount > 0){
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * <b>描述</b>：通过basicinfoId反查
	 * @param basicinfoId
	 * @return
	 * @throws ApiException
	 */
	@ApiOperation("通过basicinfoId反查")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
	})
	@PostMapping("/getByBasicinfoId")
	public ReturnMsg getByBasicinfoId(String basicinfoId) throws ApiException{
		if(StringUtils.isBlank(basicinfoId)){
			throw new ApiException("参数错误");
		}
		// Every health row linked to the report person is returned, and an empty list still comes
		// back as a success.
		List<IBodyStatusPojo> bodyStatusPojos = iBodyStatusService.getBasicinfoId(basicinfoId);
		return ReturnMsg.consSuccess(bodyStatusPojos, "查询成功！");
	}

	/**
	 * <b>描述</b>：更新
	 * @param saveParam
	 * @return
	 * @throws ApiException
	 */
	@ApiOperation("更新")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "saveParam", paramType = "query", value = "健康情况", required = true, dataTypeClass = IBodyStatusPojo.class)
	})
	@PostMapping("/modifyIBodyStatus")
	@Loginfo(operKind = "2", operType = "0")
	public ReturnMsg modifyIBodyStatus(IBodyStatusPojo saveParam) throws ApiException{
		// The updater is stamped from the logged-in user before the id check runs.
		saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
		if(null == saveParam || StringUtils.isBlank(saveParam.getId())){
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();

        //格式日期字段为YYYY-MM
        if(saveParam.getIllnessDateMonth() != null && saveParam.getIllnessDateMonth().length()>7) {
            saveParam.setIllnessDateMonth(saveParam.getIllnessDateText());
        }

		// The stored row must exist; a missing row raises ApiException instead of returning a fail
		// message.
		IBodyStatusPojo t_old = iBodyStatusService.getById(saveParam.getId());
		if(null == t_old){
			throw new ApiException("未找到相关数据");
		}
		// Spring's copyProperties copies every readable property, null ones included, so a field
		// the client leaves out overwrites the stored value with null.
		BeanUtils.copyProperties(saveParam, t_old);
		int t_modifyCount = iBodyStatusService.update(t_old);
		if(t_modifyCount > 0){
			//更新带出信息
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			//添加日志
			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存报告人健康情况成功，" + logsPojo.getYear() +"年度报告人" +
					logsPojo.getA0101() + "身份证号" + logsPojo.getA0184();
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * <b>描述</b>：根据id查询
	 * @param id
	 * @return
	 * @throws ApiException
	 */
	@ApiIgnore
	@PostMapping("/getIBodyStatusById")
	public ReturnMsg getIBodyStatusById(String id) throws ApiException{
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		IBodyStatusPojo t_pojo = iBodyStatusService.getById(id);
		if(null != t_pojo){
			IBodyStatusDto t_data = new IBodyStatusDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		}else{
			// A missing row yields the fail ReturnMsg with a message rather than an exception.
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	/**
	 * <b>描述</b>：分页条件查询数据
	 * @param pager
	 * @return
	 * @throws ApiException
	 */
	@ApiIgnore
	@PostMapping("/getPageIBodyStatus")
	@Translate
	public ReturnMsg getPageIBodyStatus(Pager pager, IBodyStatusDto iBodyStatusDto) throws ApiException{
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		Map<String, Object> dto_queryParam = MapUtils.object2Map(iBodyStatusDto);
		t_queryParam.putAll(dto_queryParam);
		// Filters come from the DTO's fields, and the count uses them before any paging keys are
		// added to the map.
		int t_rowCount = iBodyStatusService.getCount(t_queryParam);
		List<IBodyStatusDto> t_dtoList = null;
		ReturnMsg t_rtn = ReturnMsg.consFail();
		if(t_rowCount > 0){
			// Paging keys are merged only when rows exist, so t_dtoList stays null for an empty
			// result.
			t_queryParam.putAll(pager.initPage());
			t_dtoList = iBodyStatusService.getList(t_queryParam);
		}
		// getSpecialStatus receives the "BodyStatus" key and the possibly null list, and returns
		// the map that becomes the response; the total is put into that map afterwards.
		Map<String, Object> result = iBasicinfoService.getSpecialStatus(iBodyStatusDto.getBasicinfoId(), "BodyStatus", t_dtoList);
		result.put("total", t_rowCount);
		t_rtn = ReturnMsg.consSuccess(result, "查询成功");
		return t_rtn;
	}
}
