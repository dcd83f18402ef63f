/*
 * Serves POST endpoints under /API/cCity for the city table; only getCityList appears in the API
 * docs, and the others are hidden and marked unused. Single-row endpoints check their input, call
 * CCityService, then turn the affected-row count or the loaded row into a success or fail message.
 * getCityList adds a gat=0 filter unless haveGAT is "1" and labels top-level entries with their
 * full name.
 */
package com.telvirel.personalmatters.management.api.code.city;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.code.city.dto.CCityDto;
import com.telvirel.personalmatters.management.domain.code.city.dto.CCityListDto;
import com.telvirel.personalmatters.management.domain.code.city.dto.CityList;
import com.telvirel.personalmatters.management.domain.code.city.pojo.CCityPojo;
import com.telvirel.personalmatters.management.service.code.city.CCityService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
* t_c_city---城市码表维护
*/
@Api(value = "城市码表维护",tags = "t_c_city 城市码表维护")
@RestController
@RequestMapping("/API/cCity")
public class CCityController {
	@Autowired
	private CCityService cCityService;

	@ApiIgnore
	@ApiOperation(value = "未使用：新增城市")
	@PostMapping("/addCCity")
	public ReturnMsg addCCity(CCityPojo saveParam) throws ApiException{
		// The id is always generated here as a GUID, replacing whatever the client sent.
		saveParam.setId(GuidUtil.get());
		int t_modifyCount = cCityService.insert(saveParam);
		if (t_modifyCount > 0) {
			return  ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	@ApiIgnore
	@ApiOperation(value = "未使用：通过主键删除城市")
	@PostMapping("/removeCCityById")
	public ReturnMsg removeCCityById(String id) throws ApiException {
		// Rejects null, empty and whitespace-only ids.
		if(StringUtils.isBlank(id) ){
			throw new ApiException("参数错误");
		}
		int t_modifyCount = cCityService.deleteById(id);
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}
	@ApiIgnore
	@ApiOperation(value = "未使用：更新城市信息")
	@PostMapping("/modifyCCity")
	public ReturnMsg modifyCCity(CCityPojo saveParam) throws ApiException {
		if(null == saveParam ||  StringUtils.isBlank(saveParam.getId())){
			throw new ApiException("参数错误");
		}
		// Loads the stored row first so an unknown id is reported as not found; the request's
		// properties are then copied over it, nulls included, before the update.
		CCityPojo t_old = cCityService.getById(saveParam.getId());
		if(null == t_old){
			throw new ApiException("未找到相关数据");
		}
		BeanUtils.copyProperties(saveParam, t_old);
		ReturnMsg	t_rtn = ReturnMsg.consFail();
		int t_modifyCount = cCityService.update(t_old);
		if (t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}
	@ApiIgnore
	@ApiOperation(value = "未使用：通过主键获取城市信息")
	@PostMapping("/getCCityById")
	public ReturnMsg getCCityById(String id) throws ApiException {
		if(StringUtils.isBlank(id) ){
			throw new ApiException("参数错误");
		}
		ReturnMsg	t_rtn = ReturnMsg.consFail();
		CCityPojo t_pojo = cCityService.getById(id);
		if(null != t_pojo){
			CCityDto t_data = new CCityDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn =  ReturnMsg.consSuccess(t_data, "查询成功");
		}else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}
	@ApiIgnore
	@ApiOperation(value = "未使用：获取分页数据")
	@PostMapping("/getPageCCity")
	public ReturnPageMsg getPageCCity(Pager pager,CCityPojo param) throws ApiException {
		// Every property of the filter bean becomes a query key for both the count query and the
		// page query.
		Map<String,Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(ConvertUtil.beanToMap(param));
		// Rows are counted first, and the page query runs only when the count is above zero, so a
		// filter with no match returns count 0 with a null list.
		int t_rowCount = cCityService.getCount(t_queryParam);
		List<CCityListDto> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		if(t_rowCount > 0){
			// The pager's paging keys are merged over the filter keys, so a filter property with
			// the same name as a paging key is overwritten.
			t_queryParam.putAll(pager.initPage());
			t_dtoList = cCityService.getList(t_queryParam);
		}
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
		return t_rtn;
	}
	
	
	@ApiOperation(value = "获取分页数据。参数haveGAT是否包含港澳台：0:排除港澳台，1：包含港澳台。由于用了@Nullable注解，导致参数不显示")
	@ApiImplicitParams(
			@ApiImplicitParam(name = "haveGAT", value = "是否包含港澳台：0:排除港澳台，1：包含港澳台", required = false,paramType="query", dataTypeClass= String.class)
	)
	@PostMapping("/getCityList")
	public ReturnMsg getCityList(@Nullable String haveGAT) {
		Map<String,Object> param = new HashMap<>();
		// Any value other than exactly "1", null included, adds gat=0 to the filter; "1" sends an
		// empty map.
		if(!"1".equals(haveGAT)){
			param.put("gat", "0");
		}
		List<CityList> cityList = cCityService.getCityList(param);
		// top-level entries show their full name as label
		cityList.forEach(e->{
			// Entries with no parent, the top level, take their full name as label; child entries
			// keep the label the service set.
			if(e.getParentId()==null){
				e.setLabel(e.getCfullName());
			}
		});
		ReturnMsg t_rtn = ReturnMsg.consFail();
		if(null != cityList){
			t_rtn =  ReturnMsg.consSuccess(cityList, "查询成功");
		}else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}
	@ApiIgnore
	@ApiOperation(value = "未使用：按级别查询城市列表数据")
	@PostMapping("/getCityList/{level}")
	public ReturnMsg getCityListByLevel(@PathVariable("level") Integer level) {
	    // Uses the service's level-taking getCityList instead of the filter-map one, and applies
	    // no gat filter and no label change.
	    List<CityList> cityList = cCityService.getCityList(level);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		if(null != cityList){
			t_rtn =  ReturnMsg.consSuccess(cityList, "查询成功");
		}else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}
}
