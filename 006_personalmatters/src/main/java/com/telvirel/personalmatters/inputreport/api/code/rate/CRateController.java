/*
 * Exposes endpoints under /API/cRate for the exchange-rate code table. The id-based CRUD and
 * paging methods are hidden from Swagger and pass straight through to CRateService. The remaining
 * methods work by year: they list rates for a year and keyword, copy a year's rates forward,
 * update one currency's rate, report whether a year has rates, and look up a currency's rate for
 * the year before a report's date. Four of these year-based methods catch any exception, print its
 * stack trace and return a fail ReturnMsg carrying its message, while queryRateByParam lets
 * exceptions propagate.
 */
package com.telvirel.personalmatters.inputreport.api.code.rate;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateDto;
import com.telvirel.personalmatters.management.domain.code.rate.dto.CRateListDto;
import com.telvirel.personalmatters.management.domain.code.rate.pojo.CRatePojo;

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
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * <b>功能</b>：系统维护-汇率码表（t_c_rate）<br>
 * <b>描述</b>：系统维护-汇率码表（t_c_rate）<br>
 */
@Api(tags = "系统维护-汇率码表（t_c_rate）")
@RestController
@RequestMapping("/API/cRate")
public class CRateController{
	@Autowired
    private CRateService cRateService;
	@Autowired
    private IBasicinfoService iBasicinfoService;

	/**
	 * <b>描述</b>：新增
	 * @param saveParam
	 * @return
	 * @throws ApiException
	 */
	@ApiIgnore
	@PostMapping("/addCRate")
	public ReturnMsg addCRate(CRatePojo saveParam) throws ApiException{
		// A fresh GUID always replaces any id in the request before the insert.
		saveParam.setId(GuidUtil.get());
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = cRateService.insert(saveParam);
		if(t_modifyCount > 0){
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
	@PostMapping("/removeCRateById")
	public ReturnMsg removeCRateById(String id) throws ApiException{
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = cRateService.deleteById(id);
		if(t_modifyCount > 0){
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * <b>描述</b>：更新
	 * @param saveParam
	 * @return
	 * @throws ApiException
	 */
	@ApiIgnore
	@PostMapping("/modifyCRate")
	public ReturnMsg modifyCRate(CRatePojo saveParam) throws ApiException{
		// An id is required, because the stored row is loaded by it before merging.
		if(null == saveParam || StringUtils.isBlank(saveParam.getId())){
			throw new ApiException("参数错误");
		}
		CRatePojo t_old = cRateService.getById(saveParam.getId());
		if(null == t_old){
			throw new ApiException("未找到相关数据");
		}
		// copyProperties also copies null properties, so omitted fields clear the stored values.
		BeanUtils.copyProperties(saveParam, t_old);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = cRateService.update(t_old);
		if(t_modifyCount > 0){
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
	@PostMapping("/getCRateById")
	public ReturnMsg getCRateById(String id) throws ApiException{
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		CRatePojo t_pojo = cRateService.getById(id);
		if(null != t_pojo){
			CRateDto t_data = new CRateDto();
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		}else{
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
	@PostMapping("/getPageCRate")
	public ReturnPageMsg getPageCRate(Pager pager) throws ApiException{
		Map<String, Object> t_queryParam = new HashMap<String, Object>();
		// The map is empty, so the count and list cover the whole table with no filter.
		int t_rowCount = cRateService.getCount(t_queryParam);
		List<CRateListDto> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		if(t_rowCount > 0){
			t_queryParam.putAll(pager.initPage());
			t_dtoList = cRateService.getList(t_queryParam);
		}
		// The response carries the total and the list, and the list is null when the count is
		// zero.
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
		return t_rtn;
	}

	/****************************************************
	* @描述  获取汇率列表
	* @param  year 年度
	* @param  keyword 搜索关键词
	* @return  com.telviRel.framework.vo.ReturnMsg
	*/
	@ApiOperation("获取汇率列表")
	@ApiImplicitParams({
		@ApiImplicitParam(name="year", paramType="query", value = "年度",  required = true, dataTypeClass = String.class),
		@ApiImplicitParam(name="keyword", paramType="query", value = "搜索关键词", required = false, dataTypeClass = String.class)
	})
	@PostMapping("/getExchangeRateList")
	public ReturnMsg getExchangeRateList(String year, String keyword){
		// A null keyword is passed through as is; how it is matched is left to the service.
		Map<String,Object> param = new HashMap<>();
		param.put("year",year);
		param.put("keyword",keyword);
		try {
			List<CRateListDto> cRateList = cRateService.getExchangeRateList(param);
			return ReturnMsg.consSuccess(cRateList,"成功");
		} catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail(e.getMessage());
		}
	}

	/****************************************************
	* @描述  汇率初始化
	* @param  year 年度
	* @return  com.telviRel.framework.vo.ReturnMsg
	*/
	@ApiOperation("汇率初始化")
	@ApiImplicitParams({
		@ApiImplicitParam(name="year", paramType="query", value = "年度",  required = true, dataTypeClass = String.class)
	})
	@PostMapping("/initExchangeRate")
	public ReturnMsg initExchangeRate(String year){
		Map<String,Object> map = new HashMap<>();
		try {
			// If the year returned by getNearYear equals the requested year, that year already has
			// rates, so nothing is copied and alreadyInit is true. A null year throws at equals,
			// and the catch turns that into a fail response.
			String nearYear = cRateService.getNearYear(year);
			if(year.equals(nearYear)) {
				map.put("alreadyInit", true);
			}else {
				Map<String,Object> param = new HashMap<>();
				param.put("oldYear", nearYear);
				param.put("newYear", year);
				// Rates are copied from the year returned by getNearYear (oldYear) into the
				// requested year (newYear), and alreadyInit is reported as false.
				cRateService.initExchangeRate(param);
				map.put("alreadyInit", false);
			}
			return ReturnMsg.consSuccess(map,"初始化成功");
		} catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail(e.getMessage());
		}
	}

	/****************************************************
	* @描述  修改汇率
	* @param  cRateDto 汇率信息
	* @return  com.telviRel.framework.vo.ReturnMsg
	*/
	@ApiOperation("修改汇率")
	@ApiImplicitParams({
		@ApiImplicitParam(name="cRateDto", paramType="query", value = "汇率信息", required = true, dataTypeClass = CRateDto.class)
	})
	@PostMapping("/updateExchangeRate")
	public ReturnMsg updateExchangeRate(CRateDto cRateDto){
		try {
			String currency = cRateDto.getCode();
			// The rate goes to the service as a string; a null rate throws here and comes back as
			// a fail response.
			String rate = cRateDto.getRate().toString();
			String year = cRateDto.getYear();
			Map<String,Object> param = new HashMap<>();
			param.put("currency", currency);
			param.put("rate", rate);
			param.put("year", year);
			// The service receives both the currency/rate/year map and the original DTO.
			cRateService.updateCrate(param,cRateDto);
			return ReturnMsg.consSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail(e.getMessage());
		}
	}

	/**
	* 该年度汇率是否已初始化，控制初始化按钮是否可以点击：1，是；0，否
	* @return
	*/
	@ApiOperation("该年度汇率是否已初始化，控制初始化按钮是否可以点击：1，是；0，否")
	@ApiImplicitParams({
			@ApiImplicitParam(name="year", paramType="query", value = "年度",  required = false, dataTypeClass = String.class)
	})
	@PostMapping("/queryRateList")
	public ReturnMsg queryRateList(String year) {
		Map<String,Object> param = new HashMap<>();
		param.put("year", year);
		try {
			List<CRateListDto> cRateList = cRateService.queryRateList(param);
			// The data is 1 when the year has any rows and 0 when the list is empty, which decides
			// whether the initialise button is enabled.
			if(cRateList.size()>0) {
				return ReturnMsg.consSuccess(1,"该年度汇率已初始化，无需初始化");
			}else {
				return ReturnMsg.consSuccess(0,"未初始化");
			}
		} catch (Exception e) {
			e.printStackTrace();
			return ReturnMsg.consFail(e.getMessage());
		}
	}

	/**
	 * 国境外投资、存款获取汇率
	 * @param pojo
	 * @param basicinfoId
	 * @return
	 */
	@ApiOperation("国境外投资、存款获取汇率")
	@ApiImplicitParams({
			@ApiImplicitParam(name="pojo", paramType="query", value = "汇率信息", required = true, dataTypeClass = CRatePojo.class),
			@ApiImplicitParam(name="basicinfoId", paramType="query", value = "主表basicinfoId", required = true, dataTypeClass = String.class)
	})
	@PostMapping("/queryRateByParam")
	public ReturnMsg queryRateByParam(CRatePojo pojo, String basicinfoId) {
		// The report record supplies the date that selects which year's rates are used.
		IBasicinfoPojo basicinfo = iBasicinfoService.getById(basicinfoId);
		//获取当前报告表截至年度为查询需要年度
		Integer year = null;
		if(basicinfo!=null&&basicinfo.getReportDate()!=null) {
			// The rate year is the report date's year minus one, so a report dated in year N reads
			// the rates of year N-1. A missing record or report date leaves year null and returns
			// a fail message.
			year = DateUtils.getYear(basicinfo.getReportDate())-1;
		}
		if(year==null) {
			return ReturnMsg.consFail("无法获取到当前报告表填报日期信息。");
		}
		Map<String,Object> param = new HashMap<>();
		param.put("year", year);
		param.put("code", pojo.getCode());
		List<CRateListDto> cRateList = cRateService.queryRateList(param);
		// Only the first matching row is used, and its rate is parsed with Double.valueOf. No row,
		// a null rate, or a value not above zero all give a success response with 0.0, so callers
		// must treat 0.0 as no usable rate.
		if(cRateList!=null&&cRateList.size()>0&&cRateList.get(0).getRate()!=null&&Double.valueOf(cRateList.get(0).getRate())>0) {
			return ReturnMsg.consSuccess(Double.valueOf(cRateList.get(0).getRate()));
		}else {
			return ReturnMsg.consSuccess(0.0);
		}
	}

}
