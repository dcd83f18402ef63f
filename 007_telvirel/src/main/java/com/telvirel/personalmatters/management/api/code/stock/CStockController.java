/*
 * Exposes POST endpoints under /API/cStock to create, delete, update, read and page stock code
 * records, binding request parameters to arguments and delegating persistence to CStockService.
 * Write endpoints turn the service's affected-row count into success when it is above zero and
 * failure otherwise. Blank ids are rejected with ApiException before the service is called. Reads
 * copy the stored pojo into a DTO, and the paged query counts matches before fetching a page.
 */
package com.telvirel.personalmatters.management.api.code.stock;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.code.stock.dto.CStockDto;
import com.telvirel.personalmatters.management.domain.code.stock.dto.CStockListDto;
import com.telvirel.personalmatters.management.domain.code.stock.pojo.CStockPojo;
import com.telvirel.personalmatters.management.service.code.stock.CStockService;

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

@Api(tags={"t_c_stock 股票码表"})
@RestController
@RequestMapping("/API/cStock")
public class CStockController {
	
	@Autowired
	private CStockService cStockService;

	/**
	 * 
	 * 股票    新增
	 * @param saveParam 股票信息
	 * @return ReturnMsg
	 * @throws ApiException
	 */
	@ApiIgnore
	@PostMapping("/addCStock")
	public ReturnMsg addCStock(CStockPojo saveParam) throws ApiException {
		// The id is always generated here, so any id sent by the client is replaced before insert.
		saveParam.setId(GuidUtil.get());
		int t_modifyCount = this.cStockService.insert(saveParam);
		// Zero affected rows gives a failure response rather than an exception.
		if(t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	/**
	 * 
	 * 股票    通过主键删除数据
	 * @param id 股票ID
	 * @return ReturnMsg
	 * @throws ApiException
	 */
	@ApiIgnore
	@PostMapping("/removeCStockById")
	public ReturnMsg removeCStockById(String id) throws ApiException {
		// Null, empty and whitespace-only ids are all rejected before reaching the service.
		if(StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		int t_modifyCount = this.cStockService.deleteById(id);
		if(t_modifyCount > 0) {
			return ReturnMsg.consSuccess();
		}
		return ReturnMsg.consFail();
	}

	/**
	 * 
	 * 股票    修改信息
	 * @param saveParam 股票信息
	 * @return ReturnMsg
	 * @throws ApiException
	 */
	@ApiIgnore
	@PostMapping("/modifyCStock")
	public ReturnMsg modifyCStock(CStockPojo saveParam) throws ApiException {
		if(null == saveParam || StringUtils.isBlank(saveParam.getId())) {
			throw new ApiException("参数错误");
		}
		//获取数据
		CStockPojo t_old = this.cStockService.getById(saveParam.getId());
		if(null == t_old) {
			throw new ApiException("未找到相关数据");
		}
		// Both objects are CStockPojo, so Spring copies every property from the request onto the
		// loaded record, null values included; the lookup mainly confirms the row exists before
		// updating.
		BeanUtils.copyProperties(saveParam, t_old);

		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = this.cStockService.update(t_old);
		if(t_modifyCount > 0) {
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * 
	 * 股票    通过主键查询数据
	 * @return ReturnMsg
	 * @throws ApiException
	 */
	@ApiIgnore
	@PostMapping("/getCStockById")
	public ReturnMsg getCStockById(String id) throws ApiException {
		if(StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		// Starting from a failure message lets the not-found branch reuse it and only replace its
		// text.
		ReturnMsg t_rtn = ReturnMsg.consFail();
		CStockPojo t_pojo = this.cStockService.getById(id);
		if(null != t_pojo) {
			CStockDto t_data = new CStockDto();
			// Properties are copied by matching name and type; pojo fields with no counterpart in
			// CStockDto are not returned.
			BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data,"查询成功");
		}else {
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}
	
	/**
	 * 
	 * 股票    通过参数获取分页数据
	 * @param pager
	 * @param param
	 * @param keyword 股票代码或名称(模糊搜索条件)
	 * @return ReturnPageMsg
	 * @throws ApiException
	 */
	@ApiOperation("股票:获取分页数据")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "pager", value = "分页信息", required = true, paramType = "query", dataTypeClass = Pager.class),
		@ApiImplicitParam(name = "param",value = "股票信息",required = false,paramType = "query",dataTypeClass = CStockPojo.class),
		@ApiImplicitParam(name = "keyword",value = "股票代码或名称(模糊搜索条件)",required = false,paramType = "query", dataTypeClass = String.class)
	})
	@PostMapping("/getPageCStock")
	public ReturnPageMsg getPageCStock(Pager pager, CStockPojo param, String keyword) throws ApiException {
		Map<String,Object> t_queryParam = new HashMap<String,Object>();
		// Filled fields of the query object become filter entries first, so the keyword entry put
		// next overrides any same-named key from the bean.
		t_queryParam.putAll(ConvertUtil.beanToMap(param));
		t_queryParam.put("keyword", keyword);
		
		// The count runs before paging entries are added, so it reflects all matching rows, not
		// one page.
		int t_rowCount = this.cStockService.getCount(t_queryParam);
		
		List<CStockListDto> t_dtoList = null;
		ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
		// With no matches the list query is skipped and the list stays null; e.g. count 0 returns
		// success with total 0 and a null list.
		if(t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage());
			t_dtoList = this.cStockService.getList(t_queryParam);
		}
		t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
		return t_rtn;
	}

}
