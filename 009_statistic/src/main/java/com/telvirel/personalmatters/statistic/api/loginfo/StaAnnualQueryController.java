/*
 * Serves a reporter's annual declaration data over POST endpoints, one group per section, by
 * delegating to a section service and wrapping the result in a ReturnMsg. Most list handlers make
 * two calls, one for the section rows keyed by basicinfoId and one for the reporter's basic-info
 * record, so the response can pair the rows ("data") with that section's no-case flag ("noCase").
 * The matching ById handlers reuse the same list query with an "id" key instead and return its
 * first row or a failure message. The stock, fund and insurance handlers also page their results,
 * return a total and a sum, and number unnumbered rows, writing those numbers back through the
 * service. The controller keeps no state of its own beyond the injected services, and each request
 * builds a fresh parameter map.
 */
package com.telvirel.personalmatters.statistic.api.loginfo;

import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.StringUtil;
import com.telvirel.personalmatters.statistic.domain.aborad.dto.StaAboradNoDto;
import com.telvirel.personalmatters.statistic.domain.abroad.dto.StaAbroadDto;
import com.telvirel.personalmatters.statistic.domain.basicinfo.dto.StaBasicinfoDto;
import com.telvirel.personalmatters.statistic.domain.bodystatus.dto.StaBodyStatusDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaAgencyBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaBusinessDto;
import com.telvirel.personalmatters.statistic.domain.business.dto.StaStockBusinessDto;
import com.telvirel.personalmatters.statistic.domain.criminal.dto.StaCriminalDto;
import com.telvirel.personalmatters.statistic.domain.emigrate.dto.StaEmigrateDto;
import com.telvirel.personalmatters.statistic.domain.employ.dto.StaEmployDto;
import com.telvirel.personalmatters.statistic.domain.fund.dto.StaFundDto;
import com.telvirel.personalmatters.statistic.domain.house.dto.StaHouseDto;
import com.telvirel.personalmatters.statistic.domain.income.dto.StaIncomeDto;
import com.telvirel.personalmatters.statistic.domain.insurance.dto.StaInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryFsDto;
import com.telvirel.personalmatters.statistic.domain.intermarry.dto.StaIntermarryHmtDto;
import com.telvirel.personalmatters.statistic.domain.marriage.dto.StaMarriageDto;
import com.telvirel.personalmatters.statistic.domain.matterremark.dto.StaMatterRemarkDto;
import com.telvirel.personalmatters.statistic.domain.other.dto.StaOtherMattersDto;
import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasDepositDto;
import com.telvirel.personalmatters.statistic.domain.overseas.dto.StaOverseasInvestDto;
import com.telvirel.personalmatters.statistic.domain.overseasfund.dto.StaOverseasFundDto;
import com.telvirel.personalmatters.statistic.domain.overseashouse.dto.StaOverseasHouseDto;
import com.telvirel.personalmatters.statistic.domain.overseasinsurance.dto.StaOverseasInsuranceDto;
import com.telvirel.personalmatters.statistic.domain.overseasstock.dto.StaOverseasStockDto;
import com.telvirel.personalmatters.statistic.domain.passporno.dto.StaPasspornoDto;
import com.telvirel.personalmatters.statistic.domain.passport.dto.StaPassportDto;
import com.telvirel.personalmatters.statistic.domain.salary.dto.StaSalaryDto;
import com.telvirel.personalmatters.statistic.domain.spouse.dto.StaSpouseDto;
import com.telvirel.personalmatters.statistic.domain.stationed.dto.StaStationedAbroadDto;
import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockDto;
import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockRemarkDto;
import com.telvirel.personalmatters.statistic.service.aborad.StaAboradNoService;
import com.telvirel.personalmatters.statistic.service.abroad.StaAbroadService;
import com.telvirel.personalmatters.statistic.service.basicinfo.StaBasicinfoService;
import com.telvirel.personalmatters.statistic.service.bodystatus.StaBodyStatusService;
import com.telvirel.personalmatters.statistic.service.business.StaBusinessService;
import com.telvirel.personalmatters.statistic.service.criminal.StaCriminalService;
import com.telvirel.personalmatters.statistic.service.emigrate.StaEmigrateService;
import com.telvirel.personalmatters.statistic.service.employ.StaEmployService;
import com.telvirel.personalmatters.statistic.service.fund.StaFundService;
import com.telvirel.personalmatters.statistic.service.house.StaHouseService;
import com.telvirel.personalmatters.statistic.service.income.StaIncomeService;
import com.telvirel.personalmatters.statistic.service.insurance.StaInsuranceService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryFsService;
import com.telvirel.personalmatters.statistic.service.intermarry.StaIntermarryHmtService;
import com.telvirel.personalmatters.statistic.service.marriage.StaMarriageService;
import com.telvirel.personalmatters.statistic.service.matterremark.StaMatterRemarkService;
import com.telvirel.personalmatters.statistic.service.other.StaOtherMattersService;
import com.telvirel.personalmatters.statistic.service.overseas.StaOverseasDepositService;
import com.telvirel.personalmatters.statistic.service.overseas.StaOverseasInvestService;
import com.telvirel.personalmatters.statistic.service.overseasfund.StaOverseasFundService;
import com.telvirel.personalmatters.statistic.service.overseashouse.StaOverseasHouseService;
import com.telvirel.personalmatters.statistic.service.overseasinsurance.StaOverseasInsuranceService;
import com.telvirel.personalmatters.statistic.service.overseasstock.StaOverseasStockService;
import com.telvirel.personalmatters.statistic.service.passporno.StaPasspornoService;
import com.telvirel.personalmatters.statistic.service.passport.StaPassportService;
import com.telvirel.personalmatters.statistic.service.salary.StaSalaryService;
import com.telvirel.personalmatters.statistic.service.spouse.StaSpouseService;
import com.telvirel.personalmatters.statistic.service.stationed.StaStationedAbroadService;
import com.telvirel.personalmatters.statistic.service.stock.StaStockRemarkService;
import com.telvirel.personalmatters.statistic.service.stock.StaStockService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Handlers take plain String or Pager arguments with no binding annotations, so Spring fills them
 * from request parameters of the same name. The Swagger annotations only describe the API and do
 * not change how a request is handled.
 */
@Api(tags = "汇总年度集中填报项查询")
@RestController
@RequestMapping("/API/staAnnualQuery")
public class StaAnnualQueryController {
	
	/**
	 * One injected service per declaration section. staBasicinfoService is also called by most
	 * list handlers as a second lookup, only to read that section's no-case flag from the
	 * reporter's record.
	 */
	@Autowired
	private StaBasicinfoService staBasicinfoService;
	@Autowired
	private StaSpouseService staSpouseService;
	@Autowired
	private StaMarriageService staMarriageService;
	@Autowired
	private StaAboradNoService staAboradNoService;
	@Autowired
	private StaAbroadService staAbroadService;
	@Autowired
	private StaPasspornoService staPasspornoService;
	@Autowired
	private StaPassportService staPassportService;
	@Autowired
	private StaIntermarryFsService staIntermarryFsService;
	@Autowired
	private StaIntermarryHmtService staIntermarryHmtService;
	@Autowired
	private StaEmigrateService staEmigrateService;
	@Autowired
	private StaStationedAbroadService staStationedAbroadService;
	@Autowired
	private StaEmployService staEmployService;
	@Autowired
	private StaCriminalService staCriminalService;
	@Autowired
	private StaSalaryService staSalaryService;
	@Autowired
	private StaIncomeService staIncomeService;
	@Autowired
	private StaHouseService staHouseService;
	/**
	 * The stock, fund and insurance services each supply a count, a list query that accepts paging
	 * keys, a sum query and an update. The paged handlers below use all four.
	 */
	@Autowired
	private StaStockService staStockService;
	@Autowired
	private StaFundService staFundService;
	@Autowired
	private StaInsuranceService staInsuranceService;
	/**
	 * A single business service backs three sections (business, agency business and stock
	 * business), each through its own query method.
	 */
	@Autowired
	private StaBusinessService staBusinessService;
	@Autowired
	private StaOverseasDepositService staOverseasDepositService;
	@Autowired
	private StaOverseasInvestService staOverseasInvestService;
	/**
	 * The stock-remark service returns a list, but getStockRemark passes on at most its first
	 * element.
	 */
	@Autowired
	private StaStockRemarkService staStockRemarkService;
	@Autowired
	private StaOtherMattersService staOtherMattersService;
	@Autowired
	private StaBodyStatusService staBodyStatusService;
	@Autowired
	private StaOverseasHouseService staOverseasHouseService;
	@Autowired
	private StaOverseasStockService staOverseasStockService;
	@Autowired
	private StaOverseasFundService staOverseasFundService;
	@Autowired
	private StaOverseasInsuranceService staOverseasInsuranceService;
	@Autowired
	private StaMatterRemarkService staMatterRemarkService;
	
	/**
	 * Looks up the reporter by id and wraps whatever the service returns in a success message.
	 * Unlike the ById handlers, there is no not-found branch here.
	 */
	@ApiOperation(value = "获取基本情况")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "id", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@PostMapping("/getBasicinfo")
	public ReturnMsg getBasicinfo(String id){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(id);
		return ReturnMsg.consSuccess(dto, "查询成功！");
	}
	
	@ApiOperation(value = "获取家庭成员（转码）")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getSpouse")
	public ReturnMsg getSpouse(String basicinfoId){
		// The services take a loose parameter map instead of typed arguments. The same
		// getSpouseData query is filtered by basicinfoId here and by id in getSpouseById, so the
		// key that is put decides the filter.
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaSpouseDto> list = staSpouseService.getSpouseData(param);
		Map<String, String> employ = new HashMap<String, String>();
		// Adds an entry (member id to "1") for every member whose relation is not "01". A null
		// relation also gets an entry, because equals on the literal returns false for null.
		// Example: ids a, b, c with relations "01", "02", null give employ = {b:"1", c:"1"}.
		// Duplicate ids collapse into one key, and the list is iterated without a null check.
		for(StaSpouseDto spouse : list) {
			if(!"01".equals(spouse.getRelation())) {
				employ.put(spouse.getId(), "1");
			}
		}
		// The response shape is {data, employ}, not the bare list that getSpouseData returns.
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("employ", employ);
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@ApiOperation(value = "获取家庭成员（不转码）")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@PostMapping("/getSpouseData")
	public ReturnMsg getSpouseData(String basicinfoId){
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaSpouseDto> list = staSpouseService.getSpouseData(param);
		return ReturnMsg.consSuccess(list, "查询成功！");
	}
	
	/**
	 * Has no Swagger description. It looks up a single family-member row by its own id rather than
	 * by reporter.
	 */
	@PostMapping("/getSpouseById")
	public ReturnMsg getSpouseById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaSpouseDto> list = staSpouseService.getSpouseData(param);
		// This is the pattern every ById handler in the class follows. A null or empty result
		// gives consFail with a not-found message, and when several rows match only the first is
		// returned.
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
		
	}
	
	@ApiOperation(value = "获取婚姻情况")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@PostMapping("/getMarriage")
	public ReturnMsg getMarriage(String basicinfoId){
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaMarriageDto> list = staMarriageService.getMarriageData(param);
		return ReturnMsg.consSuccess(list, "查詢成功");
	}
	
	@ApiOperation(value = "获取出国证件")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getAbroadNo")
	public ReturnMsg getAbroadNo(String basicinfoId){
		// The basic-info record is loaded only for its no-case flag. dto is read below without a
		// check, so a null result here would throw NullPointerException when noCase is filled.
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaAboradNoDto> list = staAboradNoService.getAbroadNoData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		// "data" holds the section rows and "noCase" the reporter-level flag. Every noCase handler
		// in this class uses these two keys, each reading a different getter on the basic-info
		// DTO.
		returnMap.put("noCase", dto.getNoPassport());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getAbroadNoById")
	public ReturnMsg getAbroadNoById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaAboradNoDto> list = staAboradNoService.getAbroadNoData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取出国情况")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getAbroad")
	public ReturnMsg getAbroad(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaAbroadDto> list = staAbroadService.getAbroadData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoabroad());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getAbroadById")
	public ReturnMsg getAbroadById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaAbroadDto> list = staAbroadService.getAbroadData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取出境证件")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getPassportNo")
	public ReturnMsg getPassportNo(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaPasspornoDto> list = staPasspornoService.getPassportNoData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoPass());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getPassportNoById")
	public ReturnMsg getPassportNoById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaPasspornoDto> list = staPasspornoService.getPassportNoData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取出境情况")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getPassport")
	public ReturnMsg getPassport(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaPassportDto> list = staPassportService.getPassportData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoExit());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getPassportById")
	public ReturnMsg getPassportById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaPassportDto> list = staPassportService.getPassportData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取外国人通婚")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getIntermarryFs")
	public ReturnMsg getIntermarryFs(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaIntermarryFsDto> list = staIntermarryFsService.getIntermarryFsData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoIntermarry());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getIntermarryFsById")
	public ReturnMsg getIntermarryFsById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaIntermarryFsDto> list = staIntermarryFsService.getIntermarryFsData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取港澳台通婚")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getIntermarryHmt")
	public ReturnMsg getIntermarryHmt(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaIntermarryHmtDto> list = staIntermarryHmtService.getIntermarryHmtData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoGensmarry());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getIntermarryHmtById")
	public ReturnMsg getIntermarryHmtById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaIntermarryHmtDto> list = staIntermarryHmtService.getIntermarryHmtData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取移居国外")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getEmigrate")
	public ReturnMsg getEmigrate(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaEmigrateDto> list = staEmigrateService.getEmigrateData(param);
		// For each row whose remark is "05" and whose remarkEntry has non-whitespace text, remark
		// is overwritten with that text. Example: ("05", "abc") becomes "abc", ("05", " ") stays
		// "05", and any other code is left alone. The DTOs are changed in place, and list.stream()
		// needs a non-null list.
		list.stream().forEachOrdered(e -> {
			if("05".equals(e.getRemark()) && StringUtils.isNotBlank(e.getRemarkEntry())) {
				e.setRemark(e.getRemarkEntry());
			}
			
		});
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoEmigrate());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getEmigrateById")
	public ReturnMsg getEmigrateById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaEmigrateDto> list = staEmigrateService.getEmigrateData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取长期驻外")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getStationedAbroad")
	public ReturnMsg getStationedAbroad(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaStationedAbroadDto> list = staStationedAbroadService.getStationedAbroadData(param);
		list.stream().forEachOrdered(e -> {
			// emigStaText takes the entry text only when emigSta is "03" and emigStaEntry is not
			// blank; otherwise it takes emigSta itself, even when that is null. Example: ("03",
			// "abc") gives "abc", ("03", "") gives "03", and ("01", "abc") gives "01".
			if("03".equals(e.getEmigSta()) && StringUtils.isNotBlank(e.getEmigStaEntry())) {
				e.setEmigStaText(e.getEmigStaEntry());
			}else {
				e.setEmigStaText(e.getEmigSta());
			}
			
		});
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoUnemigrate());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getStationedAbroadById")
	public ReturnMsg getStationedAbroadById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaStationedAbroadDto> list = staStationedAbroadService.getStationedAbroadData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取从业情况")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@PostMapping("/getEmploy")
	public ReturnMsg getEmploy(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaEmployDto> list = staEmployService.getEmployData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoEmploy());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getEmployById")
	public ReturnMsg getEmployById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaEmployDto> list = staEmployService.getEmployData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取刑事情况")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getCriminal")
	public ReturnMsg getCriminal(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaCriminalDto> list = staCriminalService.getCriminalData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoCriminal());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getCriminalById")
	public ReturnMsg getCriminalById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaCriminalDto> list = staCriminalService.getCriminalData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取工资情况")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@PostMapping("/getSalary")
	public ReturnMsg getSalary(String basicinfoId){
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaSalaryDto> list = staSalaryService.getSalaryData(param);
		return ReturnMsg.consSuccess(list, "查询成功！");
	}
	
	@ApiOperation(value = "获取劳务所得")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@PostMapping("/getIncome")
	public ReturnMsg getIncome(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaIncomeDto> list = staIncomeService.getIncomeData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoIncome());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@ApiOperation(value = "获取房产情况")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getHouse")
	public ReturnMsg getHouse(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaHouseDto> list = staHouseService.getHouseData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoHouse());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@Translate
	@PostMapping("/getHouseListDialog")
	public ReturnMsg getHouseListDialog(String basicinfoId) {
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaHouseDto> list = staHouseService.getHouseListSale(param);
		return ReturnMsg.consSuccess(list, "可选房产列表");
	}
	
	@PostMapping("/getHouseById")
	public ReturnMsg getHouseById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaHouseDto> list = staHouseService.getHouseData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	/**
	 * The paged handler for stocks. It takes the total before paging, fetches one page, numbers
	 * the rows when the page's first row has no serial number, and returns data, total, noCase and
	 * a formatted sum. getFund and getInsurance repeat these steps against their own services.
	 */
	@ApiOperation(value = "获取股票")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getStock")
	public ReturnMsg getStock(String basicinfoId, Pager pager) {
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		// The count is taken before the paging keys are added, so total covers all of the
		// reporter's rows, not just the current page.
		int row = staStockService.getCount(param);
		// Merges the paging entries from the Pager into the same map, so the following query
		// returns only one page.
		param.putAll(pager.initPage());
		List<StaStockDto> list = staStockService.getStockData(param);
		// Only the first row of the page is checked. An empty page skips numbering, and so does a
		// page whose first row already has a number, even if later rows lack one.
		if(!list.isEmpty() && list.get(0).getSerialNum() == null) {
			// Removing startLine and rows takes the paging keys back out, so the next query
			// returns the reporter's full list to number against.
			param.remove("startLine");
			param.remove("rows");
			List<StaStockDto> list2 = staStockService.getStockData(param);
			// Each row's 1-based position in the full list becomes its serial number, following
			// the order in which getStockData returns rows. Example: full list [A, B, C] with page
			// two holding only C gives C serialNum 3 in the response, and updates are sent for
			// A=1, B=2 and C=3. Objects.equals matches ids even when they are null, and the nested
			// loop costs full size times page size.
			for(int i = 0;i<list2.size();i++) {
				for(StaStockDto item : list) {
					if(Objects.equals(item.getId(), list2.get(i).getId())) {
						item.setSerialNum(i+1);
					}
				}
				// A fresh DTO is built with only id and serialNum set, so the object passed to
				// update carries just these two values rather than the whole row.
				StaStockDto dto2 = new StaStockDto();
				dto2.setId(list2.get(i).getId());
				dto2.setSerialNum(i+1);
				staStockService.update(dto2);
			}
		}
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		// total is the earlier count, not list.size(), so the client can page through every row.
		returnMap.put("total", row);
		returnMap.put("noCase", dto.getNoStock());
		// The service computes the sum from the current param map, and
		// StringUtil.stripTrailingZeros formats it before it is returned.
		returnMap.put("sum", StringUtil.stripTrailingZeros(staStockService.getStockListSum(param)));
		return ReturnMsg.consSuccess(returnMap,"查询成功！");
	}
	
	@PostMapping("/getStockById")
	public ReturnMsg getStockById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaStockDto> list = staStockService.getStockData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	/**
	 * Same count, page, number and sum steps as getStock, against the fund service and the
	 * getNoFund flag.
	 */
	@ApiOperation(value = "获取基金")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getFund")
	public ReturnMsg getFund(String basicinfoId, Pager pager) {
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		int row = staFundService.getCount(param);
		param.putAll(pager.initPage());
		List<StaFundDto> list = staFundService.getFundData(param);
		// The same first-row trigger as in getStock: if the first fund row on the page has no
		// serial number, the full list is fetched and every row is numbered by its position, then
		// written back.
		if(!list.isEmpty() && list.get(0).getSerialNum() == null) {
			param.remove("startLine");
			param.remove("rows");
			List<StaFundDto> list2 = staFundService.getFundData(param);
			for(int i = 0;i<list2.size();i++) {
				for(StaFundDto item : list) {
					if(Objects.equals(item.getId(), list2.get(i).getId())) {
						item.setSerialNum(i+1);
					}
				}
				StaFundDto dto2 = new StaFundDto();
				dto2.setId(list2.get(i).getId());
				dto2.setSerialNum(i+1);
				staFundService.update(dto2);
			}
		}
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("total", row);
		returnMap.put("noCase", dto.getNoFund());
		returnMap.put("sum", StringUtil.stripTrailingZeros(staFundService.getFundListSum(param)));
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getFundById")
	public ReturnMsg getFundById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaFundDto> list = staFundService.getFundData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	/**
	 * Same count, page, number and sum steps as getStock, against the insurance service and the
	 * getNoInsurance flag.
	 */
	@ApiOperation(value = "获取投资型保险")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getInsurance")
	public ReturnMsg getInsurance(String basicinfoId, Pager pager) {
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		int row = staInsuranceService.getCount(param);
		param.putAll(pager.initPage());
		List<StaInsuranceDto> list = staInsuranceService.getInsuranceData(param);
		// The same first-row trigger and position-based numbering as getStock. Positions come from
		// the unpaged insurance query.
		if(!list.isEmpty() && list.get(0).getSerialNum() == null) {
			param.remove("startLine");
			param.remove("rows");
			List<StaInsuranceDto> list2 = staInsuranceService.getInsuranceData(param);
			for(int i = 0;i<list2.size();i++) {
				for(StaInsuranceDto item : list) {
					if(Objects.equals(item.getId(), list2.get(i).getId())) {
						item.setSerialNum(i+1);
					}
				}
				StaInsuranceDto dto2 = new StaInsuranceDto();
				dto2.setId(list2.get(i).getId());
				dto2.setSerialNum(i+1);
				staInsuranceService.update(dto2);
			}
		}
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("total", row);
		returnMap.put("noCase", dto.getNoInsurance());
		returnMap.put("sum", StringUtil.stripTrailingZeros(staInsuranceService.getInsuranceListSum(param)));
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getInsuranceById")
	public ReturnMsg getInsuranceById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaInsuranceDto> list = staInsuranceService.getInsuranceData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取投资企业")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getBusiness")
	public ReturnMsg getBusiness(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaBusinessDto> list = staBusinessService.getBusinessData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoBusiness());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getBusinessById")
	public ReturnMsg getBusinessById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaBusinessDto> list = staBusinessService.getBusinessData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}	
	
	@ApiOperation(value = "获取投资有偿中介机构")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getAgencyBusiness")
	public ReturnMsg getAgencyBusiness(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaAgencyBusinessDto> list = staBusinessService.getAgencyBusinessData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoAgencyBusiness());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getAgencyBusinessById")
	public ReturnMsg getAgencyBusinessById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaAgencyBusinessDto> list = staBusinessService.getAgencyBusinessData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取投资私募股权基金")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getStockBusiness")
	public ReturnMsg getStockBusiness(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaStockBusinessDto> list = staBusinessService.getStockBusinessData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoStockBusiness());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getStockBusinessById")
	public ReturnMsg getStockBusinessById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaStockBusinessDto> list = staBusinessService.getStockBusinessData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取国境外存款")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getOverseasDeposit")
	public ReturnMsg getOverseasDeposit(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaOverseasDepositDto> list = staOverseasDepositService.getDepositData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoOverseasDeposit());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getOverseasDepositById")
	public ReturnMsg getOverseasDepositById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaOverseasDepositDto> list = staOverseasDepositService.getDepositData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查詢成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取国境外投资")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getOverseasInvest")
	public ReturnMsg getOverseasInvest(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaOverseasInvestDto> list = staOverseasInvestService.getInvestData(param);
		// Rows whose investType is "05" and whose investTypeEntry is not blank get investType
		// replaced by that text. Other rows keep their code. Example: ("05", "abc") becomes "abc",
		// and ("05", "") stays "05".
		list.stream().forEachOrdered(e -> {
			if("05".equals(e.getInvestType()) && StringUtils.isNotBlank(e.getInvestTypeEntry())) {
				e.setInvestType(e.getInvestTypeEntry());
			}
			
		});
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoOverseasInvest());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getOverseasInvestById")
	public ReturnMsg getOverseasInvestById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaOverseasInvestDto> list = staOverseasInvestService.getInvestData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查询成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取股票备注")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@PostMapping("/getStockRemark")
	public ReturnMsg getStockRemark(String basicinfoId){
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaStockRemarkDto> list = staStockRemarkService.getStockRemarkData(param);
		// An empty list still counts as success and returns null data, whereas the ById handlers
		// answer with consFail. isEmpty needs the list to be non-null.
		if(list.isEmpty()) {
			return ReturnMsg.consSuccess(null, "查询成功！");
		}else {
			return ReturnMsg.consSuccess(list.get(0), "查询成功！");
		}
		
	}
	
	@ApiOperation(value = "获取其他事项")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@PostMapping("/getOtherMatters")
	public ReturnMsg getOtherMatters(String basicinfoId){
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaOtherMattersDto> list = staOtherMattersService.getMattersData(param);
		return ReturnMsg.consSuccess(list, "查询成功！");
	}
	
	@ApiOperation(value = "获取健康状况")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getBodyStatus")
	public ReturnMsg getBodyStatus(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaBodyStatusDto> list = staBodyStatusService.getBodyStatusData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoBodyStatus());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getBodyStatusById")
	public ReturnMsg getBodyStatusById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaBodyStatusDto> list = staBodyStatusService.getBodyStatusData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查询成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取国境外不动产")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getOverseasHouse")
	public ReturnMsg getOverseasHouse(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaOverseasHouseDto> list = staOverseasHouseService.getOverseasHouseData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoOverseasHouse());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getOverseasHouseById")
	public ReturnMsg getOverseasHouseById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaOverseasHouseDto> list = staOverseasHouseService.getOverseasHouseData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查询成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取国境外股票")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getOverseasStock")
	public ReturnMsg getOverseasStock(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaOverseasStockDto> list = staOverseasStockService.getOverseasStockData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoOverseasStock());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getOverseasStockById")
	public ReturnMsg getOverseasStockById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaOverseasStockDto> list = staOverseasStockService.getOverseasStockData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查询成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取国境外基金")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getOverseasFund")
	public ReturnMsg getOverseasFund(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaOverseasFundDto> list = staOverseasFundService.getOverseasFundData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoOverseasFund());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getOverseasFundById")
	public ReturnMsg getOverseasFundById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaOverseasFundDto> list = staOverseasFundService.getOverseasFundData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查询成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取国境外投资型保险")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@Translate
	@PostMapping("/getOverseasInsurance")
	public ReturnMsg getOverseasInsurance(String basicinfoId){
		StaBasicinfoDto dto = staBasicinfoService.getBasicinfoById(basicinfoId);
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaOverseasInsuranceDto> list = staOverseasInsuranceService.getOverseasInsuranceData(param);
		Map<String, Object> returnMap = new HashMap<String, Object>(); 
		returnMap.put("data", list);
		returnMap.put("noCase", dto.getNoOverseasInsurance());
		return ReturnMsg.consSuccess(returnMap, "查询成功！");
	}
	
	@PostMapping("/getOverseasInsuranceById")
	public ReturnMsg getOverseasInsuranceById(String id){
		Map<String,Object> param = new HashMap<>();
		param.put("id", id);
		List<StaOverseasInsuranceDto> list = staOverseasInsuranceService.getOverseasInsuranceData(param);
		if(list!=null && list.size()>0) {
			return ReturnMsg.consSuccess(list.get(0), "查询成功");
		}else {
			return ReturnMsg.consFail("未找到相关数据");
		}
	}
	
	@ApiOperation(value = "获取事项备注")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人ID", required = true, dataTypeClass = String.class),
	})
	@PostMapping("/getMatterRemark")
	public ReturnMsg getMatterRemark(String basicinfoId){
		Map<String,Object> param = new HashMap<>();
		param.put("basicinfoId", basicinfoId);
		List<StaMatterRemarkDto> list = staMatterRemarkService.getMatterRemarkData(param);
		return ReturnMsg.consSuccess(list, "查询成功！");
	}
	
	/**
	 * Rounds a decimal string to d places with HALF_UP, drops trailing zeros and prints it without
	 * an exponent. A null or empty input returns "0", while a non-numeric string makes new
	 * BigDecimal throw NumberFormatException.
	 */
	private String digitalFormat(String digital, int d) {
		if(StringUtils.isEmpty(digital)) {
			return "0";
		}
		// Examples: ("12.345", 2) gives 12.35 and then "12.35", and ("1.500", 2) gives "1.5".
		// ("100", 2) gives 100.00, which stripTrailingZeros turns into 1E+2, so toPlainString is
		// needed to print "100". A negative d rounds to tens and above, so ("1234", -2) gives
		// "1200".
		return new BigDecimal(digital).setScale(d,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
	}
}
