/*
 * Exposes POST endpoints that list, page, fetch, save and delete filter templates, each building a
 * parameter map and passing it to StaFilterConditionService. The read endpoints default a blank
 * dataType to "0" and sort by create_date ascending, and the two list endpoints also turn a
 * non-blank templateName into a wildcard pattern. Saving inserts with a newly generated GUID when
 * no id is given and otherwise updates by primary key. Removal splits a comma-separated id string
 * and deletes one id per service call.
 */
package com.telvirel.personalmatters.inputreport.api.filterCondition;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.inputreport.domain.filterCondition.pojo.StaFilterConditionPojo;
import com.telvirel.personalmatters.inputreport.service.filterCondition.StaFilterConditionService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 筛选模板维护Controller
 */
@Api(tags = "统计人员名单维护")
@RestController
@RequestMapping(value = "/API/filterCondition")
public class StaFilterConditionController {
	
	private static final Logger logger = LoggerFactory.getLogger(StaFilterConditionController.class);
	
	/**
	 * Single service shared by every endpoint; the controller keeps no other request state.
	 */
	@Autowired
	private StaFilterConditionService staFilterConditionService;
	
	/**
	 * Returns every matching template at once, unpaged; getPageList builds the same map and adds
	 * paging.
	 */
	@PostMapping("/getList")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "templateName", paramType = "query", value = "模板名称", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class)
	})
	@Loginfo(operContent = "查询筛选模板", operKind = "4", operType = "0", operatorFlag = true)
	public ReturnMsg getList(String templateName, String dataType) {
		Map<String, Object> param = new HashMap<String, Object>();
		//数据类型(0:录入上报汇总数据,1:汇总统计数据)
		dataType = StringUtils.isBlank(dataType) ? "0" : dataType;
		param.put("dataType", dataType);
		// Adds % on both sides so the name matches as a substring, e.g. "abc" becomes "%abc%"; a
		// blank or null name goes into the map unchanged.
		if (StringUtils.isNotBlank(templateName)) {
			templateName = "%" + templateName + "%";
		}
		param.put("templateName", templateName);
		// Ordering is fixed to oldest first by create_date; callers cannot choose another sort.
		param.put("sort", "create_date");
		param.put("order", "asc");
		List<StaFilterConditionPojo> list  = this.staFilterConditionService.getList(param);
		return ReturnMsg.consSuccess(list);
	}
	
	@PostMapping("/getPageList")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "templateName", paramType = "query", value = "模板名称", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(name = "pager", paramType = "query", value = "分页信息", required = false, dataTypeClass = Pager.class)
	})
	@Loginfo(operContent = "查询筛选模板", operKind = "4", operType = "0", operatorFlag = true)
	public ReturnPageMsg getPageList(String templateName, String dataType, Pager pager) {
		Map<String, Object> param = new HashMap<String, Object>();
		//数据类型(0:录入上报汇总数据,1:汇总统计数据)
		dataType = StringUtils.isBlank(dataType) ? "0" : dataType;
		param.put("dataType", dataType);
		if (StringUtils.isNotBlank(templateName)) {
			templateName = "%" + templateName + "%";
		}
		param.put("templateName", templateName);
		param.put("sort", "create_date");
		param.put("order", "asc");
		// PageHelper applies the page to the next query on this thread, so this call must come
		// right before getList. For example, page 2 with 10 rows returns records 11 to 20. The
		// pager must be non-null, or this line throws.
		PageHelper.startPage(pager.getPage(), pager.getRows());
		List<StaFilterConditionPojo> list  = this.staFilterConditionService.getList(param);
		// PageInfo takes the total row count from the list returned by the paged query, not from
		// the list size.
		PageInfo<StaFilterConditionPojo> pageInfo = new PageInfo<StaFilterConditionPojo>(list);
		// The long total is narrowed to int for the response.
		return ReturnPageMsg.consSuccess((int)pageInfo.getTotal(), list);
	}
	
	@PostMapping("/getTemplateById")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "id", paramType = "query", value = "模板id", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型(0:录入上报汇总数据,1:汇总统计数据)", required = true, dataTypeClass = String.class)
	})
	@Loginfo(operContent = "查询筛选模板", operKind = "4", operType = "0", operatorFlag = true)
	public ReturnMsg getTemplateById(String id, String dataType) {
		Map<String, Object> param = new HashMap<String, Object>();
		//数据类型(0:录入上报汇总数据,1:汇总统计数据)
		dataType = StringUtils.isBlank(dataType) ? "0" : dataType;
		param.put("dataType", dataType);
		// The id is matched as given with no wildcard; if several rows match, only the first is
		// returned.
		param.put("id", id);
		List<StaFilterConditionPojo> list  = this.staFilterConditionService.getList(param);
		// An empty result returns a failure message instead of null data.
		if (CollectionUtils.isEmpty(list)) {
			return ReturnMsg.consFail("获取查询模板失败。");
		}
		return ReturnMsg.consSuccess(list.get(0));
	}
	
	@PostMapping("/save")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "saveParam", paramType = "query", value = "筛选模板", required = true, dataTypeClass = StaFilterConditionPojo.class)
	})
	@Loginfo(operContent = "保存筛选模板", operKind = "1", operType = "0", operatorFlag = true)
	public ReturnMsg save(StaFilterConditionPojo saveParam) {
		// The conditions map is checked first, so a save with no filter conditions is rejected
		// before the name is checked.
		Map<String, Object> param = saveParam.createParam();
		if (param.isEmpty()) {
			return ReturnMsg.consFail("筛选条件为空，无法保存。");
		}
		if (StringUtils.isBlank(saveParam.getTemplateName())) {
			return ReturnMsg.consFail("模板名称不能为空。");
		}
		// A blank id means a new template, and only this path checks for a duplicate name.
		if (StringUtils.isBlank(saveParam.getId())) {
			Map<String, Object> map = new HashMap<String, Object>();
			// The duplicate check uses the exact name with no % and no dataType, so a template
			// with the same name under any data type blocks the insert.
			map.put("templateName", saveParam.getTemplateName());
			List<StaFilterConditionPojo> list  = this.staFilterConditionService.getList(map);
			if (CollectionUtils.isNotEmpty(list)) {
				return ReturnMsg.consFail("模板名称已存在，无法重复添加。");
			}
			// The id is assigned before insert so the stored row gets a fresh GUID.
			saveParam.setId(GuidUtil.get());
			this.staFilterConditionService.insert(saveParam);
		} else {
			this.staFilterConditionService.updateByPrimaryKey(saveParam);
		}
		return ReturnMsg.consSuccess("模板保存成功。");
	}
	
	@PostMapping("/remove")
	@ApiImplicitParams({
		@ApiImplicitParam(name = "ids", paramType = "query", value = "主键", required = false, dataTypeClass = String.class)
	})
	@Loginfo(operContent = "删除筛选模板", operKind = "3", operType = "0", operatorFlag = true)
	public ReturnMsg remove(String ids) throws ApiException {
		// A blank or null ids string is rejected before any delete runs.
		if (StringUtils.isBlank(ids)) {
			return ReturnMsg.consFail("未选中相关记录。");
		}
		Map<String, Object> param = new HashMap<String, Object>();
		// One map is reused and its id overwritten on each pass, e.g. "a,b" gives two deletes,
		// first with id "a", then "b".
		for (String id : ids.split(",")) {
			param.put("id", id);
			this.staFilterConditionService.deleteByParam(param);
		}
		return ReturnMsg.consSuccess("删除成功。");
	}
}
