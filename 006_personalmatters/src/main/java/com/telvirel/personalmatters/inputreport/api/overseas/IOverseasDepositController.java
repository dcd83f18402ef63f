/*
 * REST endpoints that add, delete, edit, fetch and list a report's overseas deposit records, each
 * tied to a report through basicinfoId. Add, delete and edit branch on BranchCache.isRHVersion().
 * When it is true, they use the service's RH variants, and add and edit first reject amounts whose
 * currency has no usable exchange rate for the report's year. Otherwise they use the plain service
 * methods, where add and edit write a log line through AddLogsUtil and AuthUtil.setLogContent;
 * delete logs on either branch. Successful edits and plain-branch adds also call
 * IBasicinfoService.updateSupply for the parent report.
 */
package com.telvirel.personalmatters.inputreport.api.overseas;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.mapper.IBasicinfoMapper;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.dto.IOverseasDepositListDto;
import com.telvirel.personalmatters.inputreport.domain.overseas.pojo.IOverseasDepositPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.overseas.IOverseasDepositService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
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

/**
 * <p>
 * 年度集中报告-14-1.国境外存款（t_i_overseas_deposit） 前端控制器
 * </p>
 *
 */
@Api(tags = "年度集中报告-14-1.国境外存款（t_i_overseas_deposit）")
@RestController
@RequestMapping("/API/iOverseasDeposit")
public class IOverseasDepositController {

    @Autowired
    private IOverseasDepositService iOverseasDepositService;

    @Resource
    private AddLogsUtil addLogsUtil;

    @Autowired
    private IBasicinfoService iBasicinfoService;

	@Autowired
	private CRateService cRateService;

	/**
	 * Used only to look up a report's year for the exchange-rate query.
	 */
	@Autowired
	private IBasicinfoMapper iBasicinfoMapper;

	/**
	 * 新增
	 *
	 * @param saveParam 本人、配偶、子女及其配偶在国（境）外金融机构设立账户、存款、存放现金和贵重物品情况
	 */
	@ApiOperation(value = "新增")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "saveParam",paramType = "query", value = "本人、配偶、子女及其配偶在国（境）外金融机构设立账户、存款、存放现金和贵重物品情况", required = true, dataTypeClass = IOverseasDepositPojo.class)
	})
	@PostMapping("/addIOverseasDeposit")
	@Loginfo(operKind = "1",operType = "0")
	public ReturnMsg addIOverseasDeposit(IOverseasDepositPojo saveParam) throws ApiException{
		//创建信息
		saveParam.setId(GuidUtil.get());
		// The id is generated here, so any id the client sends is replaced; the creation audit
		// fields come from the current user.
		saveParam.setCreateBy(AuthUtil.getUser().getUserId());
		saveParam.setCreateDate(new Date());
		ReturnMsg t_rtn = ReturnMsg.consFail();
		if(BranchCache.isRHVersion()){
			// The rate lookup keys on the report's year and the record's currency code.
			Map<String, Object> param = new HashMap<>();
			param.put("year", iBasicinfoMapper.getYearById(saveParam.getBasicinfoId()));
			param.put("code", saveParam.getCurrency());
			// A null sumMoney becomes an empty string, which the guard below treats as nothing to
			// convert.
			String sumMoney = "";
			if (saveParam.getSumMoney() != null) {
				sumMoney =  saveParam.getSumMoney().toString();
			}
			double rmb =  cRateService.exchangeConverter(param,sumMoney);
			// Rejects only when conversion gives 0 for a non-blank, non-zero amount. For example,
			// sumMoney 500 converting to 0.0 fails, while an amount of 0 or null passes.
			// isNotBlank is tested before new BigDecimal(sumMoney), so the empty string is never
			// parsed.
			if(BigDecimal.ZERO.compareTo(BigDecimal.valueOf(rmb)) == 0 && StringUtils.isNotBlank(sumMoney) && BigDecimal.ZERO.compareTo(new BigDecimal(sumMoney)) != 0){
				return  ReturnMsg.consFail("请先维护相关币种汇率");
			}
			// insertRH reports through a map. When flag is false, the record counts as saved and
			// is returned. When flag is true and content is present, the endpoint returns success
			// carrying that text under msg with returnflag true, so the client sees a message
			// rather than an error. When flag is true and content is null, the initial failure is
			// returned. This branch sets no log content and does not call updateSupply.
			Map insertMap = iOverseasDepositService.insertRH(saveParam);
			Boolean flag = (Boolean) insertMap.get("flag");
			if(!flag){
				t_rtn = ReturnMsg.consSuccess(saveParam,"保存成功");
			}else{
				Object content = insertMap.get("content");
				if(content != null){
					Map<String,Object> map = new HashMap<>();
					map.put("msg",content.toString());
					map.put("returnflag",true);
					t_rtn = ReturnMsg.consSuccess(map);
				}
			}
		}else{
			// On the plain branch, once a row is inserted the parent report is refreshed. The log
			// line names the report's year, its A0101 and A0184 values, and the deposit's name and
			// country.
			int t_modifyCount = iOverseasDepositService.insert(saveParam);
			if(t_modifyCount > 0){
				iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
				IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
				String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "新增国境外存款成功，"+ logsPojo.getYear() + "年度报告人"+ logsPojo.getA0101() +"身份证号"+ logsPojo.getA0184() + "，" + saveParam.getName() + "在" +saveParam.getCountry() +"存款记录";
				AuthUtil.setLogContent(log);
				t_rtn = ReturnMsg.consSuccess(saveParam,"保存成功");
			}
		}
		return t_rtn;
	}


	/**
	 * 通过主键删除
	 *
	 * @param id 数据id
	 */
	@ApiOperation(value = "通过主键删除")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "id",paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
	})
	@PostMapping("/removeIOverseasDepositById")
	@Loginfo(operKind = "3",operType = "0")
	public ReturnMsg removeIOverseasDepositById(String id) throws ApiException{
		//校验
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		// A missing record gives a failure message, not an exception, before any log lookup.
		ReturnMsg t_rtn = ReturnMsg.consFail();
		IOverseasDepositPojo t_old = iOverseasDepositService.getById(id);
		if(null == t_old){
			t_rtn.setMsg("未找到相关数据");
			return t_rtn;
		}
		// The report for the log is found from the record id and the table name. The text is
		// composed before deleting but stored only when a row was actually removed.
		IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id, "t_i_overseas_deposit");
		String log = addLogsUtil.getLogHead(pojo.getReportType()) + "删除"+ pojo.getYear() + "年度报告人"+ pojo.getA0101() +"身份证号"+ pojo.getA0184() + "的国境外存款，记录为" + t_old.getName() + "在" + t_old.getCountry() +"存款";
		int t_modifyCount = 0;
		// Both delete variants return an affected-row count; 0 leaves the failure result.
		if(BranchCache.isRHVersion()){
			t_modifyCount = iOverseasDepositService.deleteByIdRH(id);

		}else{
			t_modifyCount = iOverseasDepositService.deleteById(id);
		}
		if(t_modifyCount > 0){
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * 更新
	 *
	 * @param saveParam 本人、配偶、子女及其配偶在国（境）外金融机构设立账户、存款、存放现金和贵重物品情况
	 */
	@ApiOperation(value = "更新")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "saveParam",paramType = "query", value = "本人、配偶、子女及其配偶在国（境）外金融机构设立账户、存款、存放现金和贵重物品情况", required = true, dataTypeClass = IOverseasDepositPojo.class)
	})
	@PostMapping("/modifyIOverseasDeposit")
	@Loginfo(operKind = "2",operType = "0")
	public ReturnMsg modifyIOverseasDeposit(IOverseasDepositPojo saveParam) throws ApiException{
		//校验参数
		if(null == saveParam || StringUtils.isBlank(saveParam.getId())){
			throw new ApiException("参数错误");
		}

		// Existence is checked before the rate guard, so an unknown id throws even when its amount
		// would also be rejected.
		IOverseasDepositPojo t_old = iOverseasDepositService.getById(saveParam.getId());
		if(null == t_old){
			throw new ApiException("未找到相关数据");
		}

		// Same rate guard as in add. It runs before any field is copied, so a rejected edit writes
		// nothing.
		if(BranchCache.isRHVersion()){
			Map<String, Object> param = new HashMap<>();
			param.put("year", iBasicinfoMapper.getYearById(saveParam.getBasicinfoId()));
			param.put("code", saveParam.getCurrency());
			String sumMoney = "";
			if (saveParam.getSumMoney() != null) {
				sumMoney = saveParam.getSumMoney().toString();
			}
			double rmb = cRateService.exchangeConverter(param,sumMoney);
			if(BigDecimal.ZERO.compareTo(BigDecimal.valueOf(rmb)) == 0 && StringUtils.isNotBlank(sumMoney) && BigDecimal.ZERO.compareTo(new BigDecimal(sumMoney)) != 0){
				return  ReturnMsg.consFail("请先维护相关币种汇率");
			}
		}

		//修改赋值
		BeanUtils.copyProperties(saveParam, t_old);

		// copyProperties has overwritten t_old with all of saveParam's readable properties, nulls
		// included. The audit fields are set afterwards so that client values for them are
		// replaced.
		ReturnMsg t_rtn = ReturnMsg.consFail();
		//公共赋值
		t_old.setUpdateBy(AuthUtil.getUser().getUserId());
		t_old.setUpdateDate(new Date());
		// Every edit resets isCopy to 0, whatever the client sent.
		t_old.setIsCopy("0");
		if(BranchCache.isRHVersion()){
			// updateRH's result map is read the same way as insertRH's in add. Only the saved case
			// calls updateSupply, and no log content is set on this branch.
			Map updateMap = iOverseasDepositService.updateRH(t_old);
			Boolean flag = (Boolean) updateMap.get("flag");
			if(!flag){
				iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
				t_rtn = ReturnMsg.consSuccess(saveParam,"保存成功");
			}else{
				Object content = updateMap.get("content");
				if(content != null){
					Map<String,Object> map = new HashMap<>();
					map.put("msg",content.toString());
					map.put("returnflag",true);
					t_rtn = ReturnMsg.consSuccess(map);
				}
			}
		}else{
			// On success this branch returns an empty success, while the RH branch returns
			// saveParam.
			int t_modifyCount = iOverseasDepositService.update(t_old);
			if(t_modifyCount > 0){
				iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
				IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
				String log = addLogsUtil.getLogHead(logsPojo.getReportType()) + "编辑保存国境外存款成功，"+ logsPojo.getYear() + "年度报告人"+ logsPojo.getA0101() +"身份证号"+ logsPojo.getA0184() + "，" + saveParam.getName() + "在" +saveParam.getCountry() +"存款记录";
				AuthUtil.setLogContent(log);
				t_rtn = ReturnMsg.consSuccess();
			}
		}
		return t_rtn;
	}

	/**
	 * 通过主键获取
	 *
	 * @param id 数据id
	 */
	@ApiOperation(value = "通过主键获取")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "id",paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
	})
	@PostMapping("/getIOverseasDepositById")
	public ReturnMsg getIOverseasDepositById(String id) throws ApiException{
		//校验
		if(StringUtils.isBlank(id)){
			throw new ApiException("参数错误");
		}
		// Not-found is answered with a failure message; a found record is copied into the DTO.
		ReturnMsg t_rtn = ReturnMsg.consFail();
		IOverseasDepositPojo t_pojo = iOverseasDepositService.getById(id);
		if(null != t_pojo){
			IOverseasDepositDto t_data = new IOverseasDepositDto();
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
	 * @param iOverseasDepositListDto 本人、配偶、子女及其配偶在国（境）外金融机构设立账户、存款、存放现金和贵重物品情况
	 */
	@ApiOperation(value = "获取分页数据")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键", required = true, dataTypeClass = String.class),
			@ApiImplicitParam(name = "page",paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class),
	})
	@PostMapping("/getPageIOverseasDeposit")
	@Translate
	public ReturnMsg getPageIOverseasDeposit(Pager pager,IOverseasDepositListDto iOverseasDepositListDto) throws ApiException{
		// The DTO's fields, turned into a map, filter both the count and the list query.
		Map<String, Object> t_queryParam = new HashMap<>();
		//dto转为map
		Map<String, Object> dto_queryParam = MapUtils.object2Map(iOverseasDepositListDto);
		t_queryParam.putAll(dto_queryParam);

		//进行分页查询
		int t_rowCount = iOverseasDepositService.getCount(t_queryParam);
		List<IOverseasDepositListDto> t_dtoList = null;
		// The list is fetched only when rows exist, with pager.initPage() entries added and
		// results ordered by create_date ascending. With 0 rows, t_dtoList stays null.
		if(t_rowCount > 0){
			t_queryParam.putAll(pager.initPage());
			t_queryParam.put("sort","create_date");
			t_queryParam.put("order","asc");
			t_dtoList = iOverseasDepositService.getList(t_queryParam);
		}
		// getSpecialStatus receives the list, null included, and builds the result map; the full
		// matching count is then added under total.
		Map<String, Object> result = iBasicinfoService.getSpecialStatus(iOverseasDepositListDto.getBasicinfoId(), "overseasdeposit", t_dtoList);
		result.put("total", t_rowCount);
		return ReturnMsg.consSuccess(result,"查询成功");
	}
}
