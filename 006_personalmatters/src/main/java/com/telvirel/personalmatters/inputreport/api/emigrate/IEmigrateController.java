/*
 * Serves HTTP endpoints for records of the reporter, spouse, children and their spouses moving
 * abroad, each record tied to a parent basic-info report by basicinfoId. Create, update and delete
 * write through IEmigrateService. On a successful write, create and update also call updateSupply
 * on the parent report, and all three build a Chinese audit sentence from the parent report and
 * the record, then pass it to AuthUtil.setLogContent. Reads cover a single record by id, a counted
 * and paged list merged into the report's special-status map, and a spouse-based lookup.
 */
package com.telvirel.personalmatters.inputreport.api.emigrate;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.EmigrateSpouseDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.dto.IEmigrateListDto;
import com.telvirel.personalmatters.inputreport.domain.emigrate.pojo.IEmigratePojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.emigrate.IEmigrateService;
import com.telvirel.personalmatters.inputreport.util.AddLogsUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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

@Api(tags = "年度集中报告-6-1.移居国外（t_i_emigrate）")
@RestController
@RequestMapping(value = "/API/iEmigrate")
public class IEmigrateController {

	@Autowired
	private IEmigrateService iEmigrateService;

	@Autowired
	private IBasicinfoService iBasicinfoService;

	@Resource
	private AddLogsUtil addLogsUtil;

	/**
	 * 创建数据
	 *
	 * @param saveParam 本人、配偶、子女及其配偶移居国（境）外的情况
	 * @return ReturnMsg
	 */
	@ApiOperation(value = "新增")
	@ApiImplicitParams({ @ApiImplicitParam(name = "saveParam", value = "本人、配偶、子女及其配偶移居国（境）外的情况", required = true, paramType = "query", dataTypeClass = IEmigratePojo.class) })
	@PostMapping("/addIEmigrate")
	@Loginfo(operKind="1",operType="0")
	public ReturnMsg addIEmigrate(IEmigratePojo saveParam) throws ApiException {
		// The creator comes from the logged-in user and the id is generated here, so any id the
		// client sends is overwritten before insert.
		saveParam.setCreateBy(AuthUtil.getUser().getUserId());
		saveParam.setId(GuidUtil.get());
		// The reply starts as a failure and becomes a success only when the insert reports at
		// least one affected row.
		ReturnMsg t_rtn = ReturnMsg.consFail();
		int t_modifyCount = this.iEmigrateService.insert(saveParam);
		if (t_modifyCount > 0) {
			// The parent report is touched only after a successful insert, using the basicinfoId
			// taken from the request.
			this.iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			//记录新增信息
			IBasicinfoPojo logsPojo=addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			StringBuffer log=new StringBuffer();
			log.append(addLogsUtil.getLogHead(logsPojo.getReportType()));
			log.append("新增移居国（境）外信息成功");
			// Appends the report's year, its getA0101 value and its getA0184 value, each with a
			// fixed Chinese label.
			log.append("，"+logsPojo.getYear()+"年度报告人"+logsPojo.getA0101()+"身份证号"+logsPojo.getA0184());
			// The record's own getA3601 and region values come from the submitted parameters, not
			// from a reread of the stored row.
			log.append("，"+saveParam.getA3601()+"移居"+saveParam.getRegion());
			AuthUtil.setLogContent(log.toString());
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * 通过主键删除数据
	 *
	 * @param id 数据id
	 * @return ReturnMsg
	 */
	@ApiOperation(value = "通过主键删除")
	@ApiImplicitParams({ @ApiImplicitParam(name = "id", value = "数据id", required = true, paramType = "query", dataTypeClass = String.class) })
	@PostMapping("/removeIEmigrateById")
	@Loginfo(operKind="3",operType="0")
	public ReturnMsg removeIEmigrateById(String id) throws ApiException {
		// A blank id is rejected before any database access.
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// The existence check turns an unknown id into an explicit error instead of a plain
		// failure reply.
		IEmigratePojo t_old = this.iEmigrateService.getById(id);
		if (null == t_old) {
			throw new ApiException("未找到相关数据");
		}
		//记录删除信息
		IBasicinfoPojo pojo=addLogsUtil.findBasicinfoLog(id, "t_i_emigrate");
		// The log text is assembled before deleteById runs, from the row read above, so it
		// describes what is being removed.
		StringBuffer log=new StringBuffer();
		log.append(addLogsUtil.getLogHead(pojo.getReportType()));
		log.append("删除"+pojo.getYear()+"年度报告人"+pojo.getA0101()+"身份证号"+pojo.getA0184()+"的移居国境外，");
		log.append("记录为"+t_old.getA3601()+"移居"+t_old.getRegion());
		int t_modifyCount = this.iEmigrateService.deleteById(id);
		if (t_modifyCount > 0) {
			// The log content is set only when the delete affected a row. Otherwise the prepared
			// text is dropped and a failure is returned.
			AuthUtil.setLogContent(log.toString());
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * 更新数据
	 *
	 * @param saveParam 本人、配偶、子女及其配偶移居国（境）外的情况
	 * @return ReturnMsg
	 */
	@ApiOperation(value = "更新")
	@ApiImplicitParams({ @ApiImplicitParam(name = "saveParam", value = "本人、配偶、子女及其配偶移居国（境）外的情况", required = true, paramType = "query", dataTypeClass = IEmigratePojo.class) })
	@PostMapping("/modifyIEmigrate")
	@Loginfo(operKind="2",operType="0")
	public ReturnMsg modifyIEmigrate(IEmigratePojo saveParam) throws ApiException {
		// Stamps the current user as updater on the incoming object.
		saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
		if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
			throw new ApiException("参数错误");
		}
		// A null value, or one of length 7 or less, is kept as it is. A value of 8 or more
		// characters is replaced with getEmigDateText.
		if (saveParam.getEmigDateMonth() != null && saveParam.getEmigDateMonth().length() > 7) {
			saveParam.setEmigDateMonth(saveParam.getEmigDateText());
		}
		IEmigratePojo t_old = this.iEmigrateService.getById(saveParam.getId());
		if (null == t_old) {
			throw new ApiException("未找到相关数据");
		}
		// Spring BeanUtils copies every matching readable property, null ones included, onto the
		// stored row. A field the client leaves out therefore overwrites the stored value with
		// null.
		org.springframework.beans.BeanUtils.copyProperties(saveParam, t_old);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// The merged stored object is saved, not the raw request object.
		int t_modifyCount = this.iEmigrateService.update(t_old);
		if (t_modifyCount > 0) {
			// As in add, the parent report is updated and the log is written only after the update
			// affected a row.
			this.iBasicinfoService.updateSupply(saveParam.getBasicinfoId());
			//记录编辑保存信息
			IBasicinfoPojo logsPojo=addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			StringBuffer log=new StringBuffer();
			log.append(addLogsUtil.getLogHead(logsPojo.getReportType()));
			log.append("编辑保存移居国（境）外信息成功");
			log.append("，"+logsPojo.getYear()+"年度报告人"+logsPojo.getA0101()+"身份证号"+logsPojo.getA0184());
			log.append("，"+saveParam.getA3601()+"移居"+saveParam.getRegion());
			AuthUtil.setLogContent(log.toString());
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}

	/**
	 * 通过主键获取数据
	 *
	 * @param id 数据id
	 * @return ReturnMsg
	 */
	@ApiOperation(value = "通过主键获取")
	@ApiImplicitParams({ @ApiImplicitParam(name = "id", value = "数据id", required = true, paramType = "query", dataTypeClass = String.class) })
	@PostMapping("/getIEmigrateById")
	public ReturnMsg getIEmigrateById(String id) throws ApiException {
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// An unknown id yields a failure reply carrying a message rather than an exception, unlike
		// remove and modify.
		IEmigratePojo t_pojo = this.iEmigrateService.getById(id);
		if (null != t_pojo) {
			IEmigrateDto t_data = new IEmigrateDto();
			// The entity is copied into the DTO, so only properties present on IEmigrateDto reach
			// the client.
			org.springframework.beans.BeanUtils.copyProperties(t_pojo, t_data);
			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		} else {
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}

	/**
	 * 获取分页数据
	 *
	 * @param iEmigrateListDto
	 *            列表查询用
	 * @return ReturnMsg
	 */
	@ApiOperation("获取分页数据")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "basicinfoId", value = "外键", required = true, paramType = "query", dataTypeClass = String.class),
			@ApiImplicitParam(name = "page", value = "分页页数", required = false, paramType = "query", dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", value = "分页行数", required = false, paramType = "query", dataTypeClass = Integer.class) })
	@PostMapping("/getPageIEmigrate")
	@Translate
	public ReturnMsg getPageIEmigrate(Pager pager, IEmigrateListDto iEmigrateListDto) throws ApiException {
		Map<String, Object> t_queryParam = new HashMap<>();
		// Every property of the list DTO becomes a query key, so filters such as basicinfoId reach
		// getCount and getList under their property names.
		Map<String, Object> dto_queryParam = MapUtils.object2Map(iEmigrateListDto);
		t_queryParam.putAll(dto_queryParam);

		// 获取满足条件的数据数量、分页导航信息
		int t_rowCount = this.iEmigrateService.getCount(t_queryParam);
		List<IEmigrateListDto> t_dtoList = null;
		// Rows are counted first. Paging keys are added and the page is fetched only when the
		// count is positive, so for zero matches t_dtoList stays null when handed to
		// getSpecialStatus.
		if (t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage());
			// 获取当前页面数据
			t_dtoList = this.iEmigrateService.getList(t_queryParam);
			if (CollectionUtils.isNotEmpty(t_dtoList)) {
				t_dtoList.stream().forEachOrdered(e -> {
					// A remark code of "05" is shown as the free-text remarkEntry. For example,
					// remark "05" with entry "abc" becomes "abc", while "05" with a blank entry
					// keeps "05".
					if ("05".equals(e.getRemark()) && StringUtils.isNotBlank(e.getRemarkEntry())) {
						e.setRemark(e.getRemarkEntry());
					}
				});
			}
		}
		// The result map comes from getSpecialStatus with the "emigrate" key and the page list,
		// and the unpaged match count is added as total.
		Map<String, Object> result = this.iBasicinfoService.getSpecialStatus(iEmigrateListDto.getBasicinfoId(),
				"emigrate", t_dtoList);
		result.put("total", t_rowCount); // 导航
		return ReturnMsg.consSuccess(result, "查询成功");
	}
	
	@ApiOperation("待前端清理：查询移居状态")
	@PostMapping("/getEmigrateAndSpouseList")
	@Translate
	public ReturnMsg getEmigrateAndSpouseList(String spouseId) throws ApiException {
		// A blank spouseId is rejected before the query, which uses spouseId as its only
		// parameter.
		if (StringUtils.isBlank(spouseId)) {
			throw new ApiException("参数为空");
		}
		//字表查询
		Map<String, Object> param=new HashMap<String, Object>();
		param.put("spouseId", spouseId);
		List<EmigrateSpouseDto> emigrateAndSpouseList = this.iEmigrateService.getEmigrateAndSpouseList(param);
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// Both branches return success with the same list. They differ only in that an empty list
		// carries a null message instead of the query-success text.
		if (emigrateAndSpouseList.size() > 0) {
			t_rtn = ReturnMsg.consSuccess(emigrateAndSpouseList, "查询成功");
		} else {
			t_rtn = ReturnMsg.consSuccess(emigrateAndSpouseList, null);
		}
		return t_rtn;
	}

}
