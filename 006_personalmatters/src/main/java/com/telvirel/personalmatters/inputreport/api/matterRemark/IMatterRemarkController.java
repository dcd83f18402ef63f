/*
 * Exposes HTTP POST endpoints for remarks attached to a report person's matters, and leaves
 * storage to IMatterRemarkService. After a row changes, add and modify call
 * iBasicinfoService.updateSupply for the linked basicinfo record. They then load that record
 * through AddLogsUtil and pass an audit sentence to AuthUtil.setLogContent. Modify works as an
 * upsert keyed on basicinfoId plus matterFlag. The read and delete endpoints touch only the remark
 * service.
 */
package com.telvirel.personalmatters.inputreport.api.matterRemark;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.pojo.IMatterRemarkPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.matterRemark.IMatterRemarkService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 *  t_i_matter_remark年度集中报告-事项备注（Controller）
 *
 */
@Api(tags = "年度集中报告-事项备注（t_i_matter_remark）")
@RestController
@RequestMapping("/API/iMatterRemark")
public class IMatterRemarkController {

	/**
	 * Backs every endpoint; getByParam receives a map with basicinfoId and matterFlag keys.
	 */
	@Autowired
	private  IMatterRemarkService   iMatterRemarkService;
	/**
	 * Used only for updateSupply after an add or modify that changed a row.
	 */
	@Autowired
	private  IBasicinfoService  iBasicinfoService;
	/**
	 * Loads the basicinfo record and the log prefix for its report type, which are used to build
	 * the audit text.
	 */
	@Resource
	private AddLogsUtil addLogsUtil;
	
    @ApiOperation("新增")
	@ApiImplicitParams({
	       @ApiImplicitParam(name = "saveParam", value = "事项备注", required = true , paramType = "query", dataTypeClass = IMatterRemarkPojo.class),
	})	
	@PostMapping("/addIMatterRemark")
	@Loginfo(operKind = "1",operType = "0")
	public   ReturnMsg addIMatterRemark(IMatterRemarkPojo saveParam)  throws ApiException{
		// Creator and id are set on the server, replacing whatever the caller sent in those
		// fields.
		saveParam.setCreateBy(AuthUtil.getUser().getUserId());
		saveParam.setId(GuidUtil.get());
		// Stays a failure unless the insert reports at least one affected row.
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = iMatterRemarkService.insert(saveParam);
		if(t_modifyCount > 0){
				iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
				// The returned record is read directly, so basicinfoId is expected to refer to an
				// existing basicinfo row.
				IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
				String log = addLogsUtil.getLogHead(logsPojo.getReportType())
						+ "新增报告人事项备注成功，" + logsPojo.getYear()
						+ "年度报告人" + logsPojo.getA0101()
						+ "身份证号" + logsPojo.getA0184();
				AuthUtil.setLogContent(log);
				t_rtn = ReturnMsg.consSuccess();
		}

		return t_rtn;
	}
	
	@ApiIgnore
	@PostMapping("/removeIMatterRemarkById")
	@Loginfo(operKind = "3",operType = "0")
    public ReturnMsg removeIMatterRemarkById(String id)  throws ApiException{
		// A blank id is rejected up front; a delete that affects zero rows yields a failure result
		// rather than an exception.
		if(StringUtils.isBlank(id))	throw new ApiException("参数错误");
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = iMatterRemarkService.deleteById(id);
		if(t_modifyCount > 0){
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
    }
	@ApiOperation("通过basicinfoId反查")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", value = "报告人id", required = true , paramType = "query", dataTypeClass = String.class),
			@ApiImplicitParam(name = "matterFlag", value = "事项标记", required = true , paramType = "query", dataTypeClass = String.class),
	})
	@PostMapping("/getByBasicinfoId")
	public ReturnMsg getByBasicinfoId(String basicinfoId,@Nullable String matterFlag) throws ApiException {
		if(StringUtils.isBlank(basicinfoId))	throw new ApiException("参数错误");
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("basicinfoId", basicinfoId);
		// matterFlag may be null and is passed into the map unchanged, leaving the service's query
		// to decide how a missing flag filters.
		param.put("matterFlag", matterFlag);
		List<IMatterRemarkPojo> matterRemarkPojo = iMatterRemarkService.getByParam(param);
		// Whatever list the service returns is wrapped as success, even when no remark matches.
		return ReturnMsg.consSuccess(matterRemarkPojo,"查询成功！");
	}


	@ApiOperation("修改事项备注")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "saveParam", value = "事项备注", required = false , paramType = "query", dataTypeClass = IMatterRemarkPojo.class),
	})
	@PostMapping("/modifyIMatterRemark")
	@Loginfo(operKind = "2",operType = "0")
	public  ReturnMsg  modifyIMatterRemark(IMatterRemarkPojo saveParam) throws ApiException{
		// basicinfoId and matterFlag are required because together they are the lookup key; any id
		// in the request is not used.
		if(null == saveParam
				|| StringUtils.isBlank( saveParam.getBasicinfoId())
				|| StringUtils.isBlank(saveParam.getMatterFlag()))	throw new ApiException("参数错误");
		ReturnMsg t_rtn = ReturnMsg.consFail();
		Map<String, Object> param = new HashMap<>();
		param.put("basicinfoId", saveParam.getBasicinfoId());
		param.put("matterFlag", saveParam.getMatterFlag());
		List<IMatterRemarkPojo> t_old = iMatterRemarkService.getByParam(param);
		int t_modifyCount =0;
		// With no remark for this key yet, a new one is inserted, with a fresh id and creator as
		// in addIMatterRemark.
		if(CollectionUtils.isEmpty(t_old)){
			saveParam.setCreateBy(AuthUtil.getUser().getUserId());
			saveParam.setId(GuidUtil.get());
			t_modifyCount = iMatterRemarkService.insert(saveParam);
		}else{
			// keep the first existing remark and delete any duplicates
			for(IMatterRemarkPojo pojo:t_old){
				// Example: with rows A and B found, A gets the new remark and updater, and its
				// update returns 1; B is then deleted. Only remark and updateBy change on the kept
				// row.
				if(t_modifyCount == 0) {
					pojo.setUpdateBy(AuthUtil.getUser().getUserId());
					pojo.setRemark(saveParam.getRemark());
					t_modifyCount = iMatterRemarkService.update(pojo);
				}else{
					iMatterRemarkService.deleteById(pojo.getId());
				}
			}
		}
		// Deletes of extra rows are not counted, so success depends only on the insert or the
		// update.
		if(t_modifyCount > 0){
			iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			// Whether t_old is empty picks the verb in the log: an insert logs 新增 and an update
			// logs 编辑.
			String log = addLogsUtil.getLogHead(logsPojo.getReportType())
					+ (CollectionUtils.isEmpty(t_old)?"新增":"编辑") +"事项备注成功，" + logsPojo.getYear()
					+ "年度报告人" + logsPojo.getA0101()
					+ "身份证号" + logsPojo.getA0184();
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	@ApiIgnore
	@PostMapping("/getIMatterRemarkById")
    public ReturnMsg getIMatterRemarkById(String id) throws ApiException {

		if(StringUtils.isBlank(id))	throw new ApiException("参数错误");
		ReturnMsg  t_rtn = ReturnMsg.consFail();
		IMatterRemarkPojo t_pojo = iMatterRemarkService.getById(id);
		if(null != t_pojo){
			IMatterRemarkPojo t_data = new IMatterRemarkPojo();
			// The caller receives a fresh pojo filled from the stored one, not the instance the
			// service returned.
			BeanUtils.copyProperties(t_pojo, t_data);			
			t_rtn = ReturnMsg.consSuccess(t_data,"查询成功");
		}else{
			// A missing row returns a failure result with a not-found message instead of throwing.
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
		
    }
}
