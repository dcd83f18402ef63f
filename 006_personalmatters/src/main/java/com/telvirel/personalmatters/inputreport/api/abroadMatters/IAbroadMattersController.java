/*
 * Serves POST endpoints under /API/iAbroadMatters for foreign-related matter records keyed to a
 * basicinfo id, and passes all storage to IAbroadMattersService. modifyIAbroadMatters works as an
 * upsert per basicinfoId. If one record exists it is updated in place. If none exists a new one is
 * inserted. If several exist, all are deleted and one is re-inserted that keeps the first record's
 * id and creation fields. After a successful write it builds a log sentence from the owning
 * basicinfo and hands it to AuthUtil.setLogContent. Every endpoint answers with a ReturnMsg that
 * starts as a failure and turns into success only on a positive result.
 */
package com.telvirel.personalmatters.inputreport.api.abroadMatters;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.abroadMatters.pojo.IAbroadMattersPojo;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.service.abroadMatters.IAbroadMattersService;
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

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 其他涉外事项 前端控制器
 */

@Api(tags = "年度集中报告-其他涉外事项（t_i_abroad_matters）")
@RestController
@RequestMapping("/API/iAbroadMatters")
public class IAbroadMattersController{

	@Autowired
	private IAbroadMattersService iAbroadMattersService;

	@Resource
	private AddLogsUtil addLogsUtil;

	@ApiIgnore
	@PostMapping("/removeIAbroadMattersById")
	public ReturnMsg removeIAbroadMattersById(String id) throws ApiException{
		// A blank id is rejected with an ApiException before any service call, instead of being
		// returned as a failed ReturnMsg.
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = this.iAbroadMattersService.deleteById(id);
		// Deleting an unknown id raises no error: deleteById reports 0 rows and the default
		// failure result is returned.
		if(t_modifyCount > 0){
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	@ApiOperation(value = "修改涉外事项")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "saveParam", value = "涉外事项", required = false, dataTypeClass = IAbroadMattersPojo.class, paramType = "query")
			})
	@PostMapping("/modifyIAbroadMatters")
    @Loginfo(operKind = "2", operType = "0")
	public ReturnMsg modifyIAbroadMatters(IAbroadMattersPojo saveParam) throws ApiException {
		// basicinfoId is the only key the upsert looks records up by, so a request without it
		// cannot be matched to any record.
		if (null == saveParam || StringUtils.isBlank(saveParam.getBasicinfoId())){
			throw new ApiException("参数错误");
		}
		List<IAbroadMattersPojo> oldList = iAbroadMattersService.getByBasicinfoId(saveParam.getBasicinfoId());
		IAbroadMattersPojo t_old = null;
		if (CollectionUtils.isNotEmpty(oldList)) {
			// With exactly one existing record only its abroadMatters text and update stamps
			// change; every other field sent in saveParam is ignored.
			if (oldList.size() == 1) {
				t_old = oldList.get(0);
			} else {
				// With duplicates, for example three rows, all three are deleted and saveParam is
				// inserted under the first row's id, which leaves a single row. t_old stays null,
				// so control falls through to the insert below.
				Map<String, Object> param = new HashMap<>();
				param.put("basicinfoId", saveParam.getBasicinfoId());
				//删除所有数据
				iAbroadMattersService.deleteByParam(param);
				//新增
				saveParam.setId(oldList.get(0).getId());
				saveParam.setCreateBy(oldList.get(0).getCreateBy());
				saveParam.setCreateDate(oldList.get(0).getCreateDate());
				saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
				saveParam.setUpdateDate(new Date());
			}
		}else{
			// No record yet, so the incoming data becomes a new row with a fresh GUID and the
			// current user as creator.
			saveParam.setId(GuidUtil.get());
			saveParam.setCreateBy(AuthUtil.getUser().getUserId());
			saveParam.setCreateDate(new Date());
		}
		int t_modifyCount = 0;
		// t_old is null in both the empty branch and the duplicate branch, so both end in an
		// insert.
		if(null == t_old){
			t_modifyCount = iAbroadMattersService.insert(saveParam);
		} else {
			t_old.setUpdateBy(AuthUtil.getUser().getUserId());
			t_old.setUpdateDate(new Date());
			t_old.setAbroadMatters(saveParam.getAbroadMatters());
			t_modifyCount = iAbroadMattersService.update(t_old);
		}
        ReturnMsg t_rtn = ReturnMsg.consFail();
        if (t_modifyCount > 0) {
            // The log names the action as add when nothing was updated in place and as edit
            // otherwise, followed by the report year, person name and ID number taken from the
            // basicinfo.
            IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
            String log = addLogsUtil.getLogHead(logsPojo.getReportType())+ ((null == t_old) ? "新增" : "编辑") + "涉外事项成功，" + logsPojo.getYear() + "年度报告人" + logsPojo.getA0101() + "身份证号" + logsPojo.getA0184();
            AuthUtil.setLogContent(log);
            return ReturnMsg.consSuccess();
        }
		return t_rtn;
	}

	@ApiIgnore
	@PostMapping("/getIAbroadMattersById")
	public ReturnMsg getIAbroadMattersById(String id) throws ApiException{
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		IAbroadMattersPojo t_pojo = this.iAbroadMattersService.getById(id);
		if(null != t_pojo){
			// The found record is copied property by property into a new pojo, and that copy is
			// what goes into the response.
			IAbroadMattersPojo t_data = new IAbroadMattersPojo();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		} else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	// region 获取分页数据
	@ApiOperation(value = "获取分页数据")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", value = "外键", required = true, dataTypeClass = String.class, paramType = "query")
	})
	@PostMapping("/getPageIAbroadMatters")
	public ReturnMsg getPageIAbroadMatters(IAbroadMattersPojo iAbroadMattersPojo) throws ApiException{
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		// Fields of the incoming pojo become the query parameters, so basicinfoId and any other
		// filled field narrow the count and the list alike.
		Map<String, Object> dto_queryParam = MapUtils.object2Map(iAbroadMattersPojo);
		t_queryParam.putAll(dto_queryParam);

		int t_rowCount = this.iAbroadMattersService.getCount(t_queryParam);
		List<IAbroadMattersPojo> t_dtoList = null;
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// The list is fetched only when the count is positive. No matches still gives success, but
		// with null data rather than an empty list.
		if(t_rowCount > 0){
			t_dtoList = this.iAbroadMattersService.getList(t_queryParam);
		}
		t_rtn = ReturnMsg.consSuccess(t_dtoList, "查询成功");
		return t_rtn;
	}
	// endregion
}
