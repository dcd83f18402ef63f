/*
 * Exposes HTTP endpoints over the country code table, each passing its request to CCountryService
 * and wrapping the result in ReturnMsg or ReturnPageMsg. The create, delete, update, get-by-id and
 * paged endpoints are hidden from Swagger and work on CCountryPojo, copying it to DTOs for output.
 * The list endpoints pass request parameters through to service queries that return CountryList or
 * CountryList0106 rows. The controller keeps no state beyond the injected service, and only
 * modifyCCountry needs a fixed order of calls: it must load the record before overwriting it.
 */
package com.telvirel.personalmatters.management.api.code.country;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.code.country.dto.CCountryDto;
import com.telvirel.personalmatters.management.domain.code.country.dto.CCountryListDto;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryFKDTO;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryList;
import com.telvirel.personalmatters.management.domain.code.country.dto.CountryList0106;
import com.telvirel.personalmatters.management.domain.code.country.pojo.CCountryPojo;
import com.telvirel.personalmatters.management.service.code.country.CCountryService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * <p>
 * t_c_country 国家码表 前端控制器
 * </p>
 *
 */
@Api(tags = "t_c_country 国家码表")
@RestController
@RequestMapping("/API/cCountry")
public class CCountryController {

	/**
	 * Injected by Spring; every endpoint reads and writes through this one service.
	 */
	@Autowired
	private CCountryService cCountryService;

	/**
	 * <p>
	 * 添加信息
	 * </p>
	 *
	 * @param saveParam t_c_country 国家码表
	 */
	@ApiIgnore
	@PostMapping("/addCCountry")
	public ReturnMsg addCCountry(CCountryPojo saveParam) throws ApiException {
		// A new GUID always replaces any id bound from the request, so callers cannot choose the
		// key of an inserted row.
		saveParam.setId(GuidUtil.get());
		int t_modifyCount = this.cCountryService.insert(saveParam);
		// A positive row count from the insert means success; zero gives the generic failure
		// result, not an exception.
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	/**
	 * <p>
	 * 删除信息
	 * </p>
	 *
	 * @param id 信息ID
	 */
	@ApiIgnore
	@PostMapping("/removeCCountryById")
	public ReturnMsg removeCCountryById(String id) throws ApiException {
		// Blank ids (null, empty or whitespace) are rejected with an ApiException before the
		// service is called.
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		int t_modifyCount = this.cCountryService.deleteById(id);
		// An id that matches no row deletes nothing and returns zero, which becomes a failure
		// result rather than an exception.
		if (t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	/**
	 * <p>
	 * 修改信息
	 * </p>
	 *
	 * @param saveParam t_c_country 国家码表
	 */
	@ApiIgnore
	@PostMapping("/modifyCCountry")
	public ReturnMsg modifyCCountry(CCountryPojo saveParam) throws ApiException {
		if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
			throw new ApiException("参数错误");
		}
		// The stored record is loaded first, so a missing id raises an exception instead of
		// updating nothing.
		CCountryPojo t_old = this.cCountryService.getById(saveParam.getId());
		if (null == t_old) {
			throw new ApiException("未找到相关数据");
		}
		// Spring's copyProperties copies every property of the request onto the loaded record,
		// nulls included, so the update writes the request's values rather than merging them with
		// stored ones.
		BeanUtils.copyProperties(saveParam, t_old);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = this.cCountryService.update(t_old);
		if (t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * <p>
	 * 根据ID查询
	 * </p>
	 *
	 * @param id 信息ID
	 * @return 数据
	 */
	@ApiIgnore
	@PostMapping("/getCCountryById")
	public ReturnMsg getCCountryById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		CCountryPojo t_pojo = this.cCountryService.getById(id);
		// Unlike modifyCCountry, an unknown id does not throw: the failure result is returned with
		// a not-found message.
		if (null != t_pojo) {
			CCountryDto t_data = new CCountryDto();
			// Properties are copied by name, so only those present on both CCountryPojo and
			// CCountryDto reach the response.
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		} else {
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	/**
	 * <p>
	 * 分页查询
	 * </p>
	 *
	 * @param param 查询参数
	 * @return 查询结果
	 */
	@ApiIgnore
	@PostMapping("/getPageCCountry")
	public ReturnPageMsg getPageCCountry(Pager pager, CCountryPojo param) throws ApiException {
		Map<String, Object> t_queryParam = new HashMap<>();
		// The request bean's properties become the filter map shared by the count query and the
		// list query.
		t_queryParam.putAll(ConvertUtil.beanToMap(param));
		int t_rowCount = this.cCountryService.getCount(t_queryParam);
		List<CCountryListDto> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		if (t_rowCount > 0) {
			// Paging keys are added only after counting, so the count covers all matching rows and
			// not just one page.
			t_queryParam.putAll(pager.initPage());
			t_dtoList = this.cCountryService.getList(t_queryParam);
		}
		// Success is returned even when nothing matches; the list is then null, not empty.
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
		return t_rtn;
	}

	/**
	 * With no HTTP method given, any method is accepted. The label is passed on unchecked and
	 * possibly null, and the service's outcome is ignored, so the response is always success.
	 */
	@ApiIgnore
	@RequestMapping("/updateClickTimes")
	public ReturnMsg updateClickTimes(String label) {
		Map<String, Object> param = new HashMap<>();
		param.put("label", label);
		this.cCountryService.updateClickTimes(param);
		return ReturnMsg.consSuccess();
	}

	@ApiOperation("待前端清理：查询常用国家列表数据")
	@PostMapping("/getCommonCountryList")
	public ReturnMsg getCommonCountryList(){
		// The literal arguments are passed to the service as they stand. Only a null list gives
		// the failure result, so an empty list still counts as success.
		List<CountryList> countryLists = this.cCountryService.getCountryList(1, 0);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		if(null !=  countryLists){
			t_rtn = ReturnMsg.consSuccess(countryLists, "查询成功");
		}else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	@ApiOperation("待前端清理：查询国家列表数据")
	@PostMapping("/getCountryChildrenList/v200106")
	public ReturnMsg getCountryChildrenList200106(@RequestParam String id){
		// The id reaches the service inside a CountryFKDTO. It is a required request parameter, so
		// Spring rejects a request without it before this method runs.
		CountryFKDTO country = new CountryFKDTO();
		country.setId(id);
		List<CountryList0106> countryLists = this.cCountryService.getCountryChildrenList200106(country);

		ReturnMsg t_rtn = ReturnMsg.consFail();
		if(null !=  countryLists){
			t_rtn = ReturnMsg.consSuccess(countryLists, "查询成功");
		}else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}


	@ApiOperation("待前端清理：查询国家列表数据200106")
	@PostMapping("/getCountryList/v200106")
	public ReturnMsg getCountryList200106(@RequestParam  String china){
		CountryFKDTO country = new CountryFKDTO();
		country.setChina(china);
		List<CountryList0106> countryLists = this.cCountryService.getCountryParentList200106(country);

		ReturnMsg t_rtn = ReturnMsg.consFail();
		if(null !=  countryLists){
			t_rtn = ReturnMsg.consSuccess(countryLists, "查询成功");
		}else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}


	@ApiOperation("待前端清理：搜索国家列表数据200106")
	@PostMapping("/searchCountryList/v200106")
	public ReturnMsg searchCountryList200106(@RequestParam String china , @RequestParam String keyword){
		// Both china and keyword are required parameters and travel to the search together in one
		// CountryFKDTO.
		CountryFKDTO country = new CountryFKDTO();
		country.setChina(china);
		country.setKeyword(keyword);
		List<CountryList0106> countryLists = this.cCountryService.searchCountryChildrenList200106(country);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		if(null !=  countryLists){
			t_rtn = ReturnMsg.consSuccess(countryLists, "查询成功");
		}else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

/*
 *
 * 录入重构最终版 查询国家地区接口
 *
 * */
	@ApiOperation("录入重构最终版 查询国家地区接口")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "china", value = "是否包含中国1 不包含0", required = true, paramType = "query", dataTypeClass = String.class),
			@ApiImplicitParam(name = "haveGangAoTai", value = "是否包含港澳台1 不包含0", required = true, paramType = "query", dataTypeClass = String.class)

	})
	@PostMapping("/getCountryListByCondition")
	public ReturnMsg getCountryListByCondition( @RequestParam String china , @RequestParam String haveGangAoTai){
		// The two flag strings reach the service without checks; their 1/0 meanings are stated
		// only in the Swagger description.
		List<CountryList> countryLists = this.cCountryService.getCountryListByCondition(china,haveGangAoTai);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		if(null !=  countryLists){
			t_rtn = ReturnMsg.consSuccess(countryLists, "查询成功");
		}else{
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;

	}
}
