/*
 * Exposes HTTP endpoints over the fund code table, passing each request to CFundService and
 * wrapping the result in ReturnMsg or ReturnPageMsg. Create, delete, update and get-by-id are
 * hidden from Swagger; they take CFundPojo in and return CFundDto out. The documented paged search
 * adds a fuzzy keyword to the filter map built from the request bean. The update path must load
 * the stored record before overwriting it.
 */
package com.telvirel.personalmatters.management.api.code.fund;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.code.fund.dto.CFundDto;
import com.telvirel.personalmatters.management.domain.code.fund.dto.CFundListDto;
import com.telvirel.personalmatters.management.domain.code.fund.pojo.CFundPojo;
import com.telvirel.personalmatters.management.service.code.fund.CFundService;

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
 * <p>
 * t_c_fund 基金码表 前端控制器
 * </p>
 *
 */
@Api(tags = "t_c_fund 基金码表")
@RestController
@RequestMapping("/API/cFund")
public class CFundController {

	/**
	 * Injected service used by every endpoint; the controller holds no other state.
	 */
	@Autowired
	private CFundService cFundService;

	/**
	 * <p>
	 * 添加信息
	 * </p>
	 *
	 * @param saveParam t_c_fund 基金码表
	 */
	@ApiIgnore
	@PostMapping("/addCFund")
	public ReturnMsg addCFund(CFundPojo saveParam) throws ApiException {
		// The id is always generated here with GuidUtil, replacing anything bound from the
		// request.
		saveParam.setId(GuidUtil.get());
		int t_modifyCount = this.cFundService.insert(saveParam);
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
	@PostMapping("/removeCFundById")
	public ReturnMsg removeCFundById(String id) throws ApiException {
		// Blank ids fail fast with an ApiException. An id that matches no row gives a zero count
		// and a failure result.
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		int t_modifyCount = this.cFundService.deleteById(id);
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
	 * @param saveParam t_c_fund 基金码表
	 */
	@ApiIgnore
	@PostMapping("/modifyCFund")
	public ReturnMsg modifyCFund(CFundPojo saveParam) throws ApiException {
		if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
			throw new ApiException("参数错误");
		}
		// Loading first turns an unknown id into an exception; the loaded object then receives the
		// copy and is what gets updated.
		CFundPojo t_old = this.cFundService.getById(saveParam.getId());
		if (null == t_old) {
			throw new ApiException("未找到相关数据");
		}
		// copyProperties copies every property from the request onto the stored record, nulls
		// included, before it is written.
		BeanUtils.copyProperties(saveParam, t_old);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = this.cFundService.update(t_old);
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
	@PostMapping("/getCFundById")
	public ReturnMsg getCFundById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		CFundPojo t_pojo = this.cFundService.getById(id);
		// A missing record returns a failure result with a not-found message instead of throwing.
		if (null != t_pojo) {
			CFundDto t_data = new CFundDto();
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
	 * 可按名称或者基金编号查询
	 * @return 查询结果
	 */
	@ApiOperation("基金:获取分页数据")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "pager", value = "分页信息", required = true, paramType = "query", dataTypeClass = Pager.class),
			@ApiImplicitParam(name = "param", value = "基金信息", required = false, paramType = "query", dataTypeClass = CFundPojo.class),
			@ApiImplicitParam(name = "keyword", value = "基金代码或名称(模糊搜索条件)", required = false, paramType = "query", dataTypeClass = String.class),

	})
	@PostMapping("/getPageCFund")
	public ReturnPageMsg getPageCFund(Pager pager, CFundPojo param, String keyword) throws ApiException {
		Map<String, Object> t_queryParam = new HashMap<>();
		t_queryParam.putAll(ConvertUtil.beanToMap(param));
		// The keyword is put after the bean map, so it is always in the filter, null when not
		// sent. It would also override a bean property of the same name.
		t_queryParam.put("keyword", keyword);
		int t_rowCount = this.cFundService.getCount(t_queryParam);
		List<CFundListDto> t_dtoList = null;
		// The page is fetched only when rows exist, and paging keys are added after the count so
		// the count reflects all matches. With zero matches the response is still success, with a
		// null list.
		if (t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage());
			t_dtoList = this.cFundService.getList(t_queryParam);
		}
		return ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
	}
}
