/*
 * Spring REST controller under /API/iStationedAbroad that stores, edits, deletes and lists records
 * of relatives who live or work abroad long-term without emigrating, each tied to a basic-info
 * report through basicinfoId. Add and modify write through IStationedAbroadService, then call
 * updateSupply on the owning report and build an audit text from the report's year, reporter name
 * and ID number, handing it to AuthUtil.setLogContent. Delete builds the same kind of text before
 * removing the row. Every write starts from a failure ReturnMsg and switches to success only when
 * the service reports at least one changed row.
 */
package com.telvirel.personalmatters.inputreport.api.stationed;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.IStationedAbroadListDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.dto.StationedAbroadSpouseDto;
import com.telvirel.personalmatters.inputreport.domain.stationed.pojo.IStationedAbroadPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.stationed.IStationedAbroadService;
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

@Api(tags = "年度集中报告-6-2.长期驻外（t_i_stationed_abroad）")
@RestController
@RequestMapping("/API/iStationedAbroad")
public class IStationedAbroadController {
	@Autowired
	private IStationedAbroadService iStationedAbroadService;
	
	@Autowired
	private IBasicinfoService iBasicinfoService;
	/**
	 * Looks up the owning report for log texts and gives the log prefix that matches the report
	 * type.
	 */
	@Resource
	private AddLogsUtil addLogsUtil;
	/**
	 * 新增
	 *
	 * @param saveParam  配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况
	 * @return 是否成功
	 *
	 */
	@ApiOperation(value = "新增")
	@ApiImplicitParams({ @ApiImplicitParam(name = "saveParam", paramType = "query", value = "配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况", required = true, dataTypeClass = IStationedAbroadPojo.class) })
	@PostMapping("/addIStationedAbroad")
	@Loginfo(operKind="1",operType="0")
	public ReturnMsg addIStationedAbroad(IStationedAbroadPojo saveParam) throws ApiException {


		// The creator is always the logged-in user, overwriting any createBy value sent by the
		// client.
		saveParam.setCreateBy(AuthUtil.getUser().getUserId());
		ReturnMsg t_rtn = ReturnMsg.consFail();
		// 插入行
		int t_modifyCount = this.iStationedAbroadService.insert(saveParam);
		// A zero insert count skips updateSupply and the log, so the caller gets the failure
		// ReturnMsg with no audit text set.
		if (t_modifyCount > 0) {
			this.iBasicinfoService.updateSupply(saveParam.getBasicinfoId());


			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			// Reads like "prefix + added ... year + reporter A0101 + ID A0184, A3601 stationed
			// abroad + region", using the report for header fields and the request for record
			// fields.
			String log = addLogsUtil.getLogHead(logsPojo.getReportType()) +
					"新增长期驻外信息成功，"+logsPojo.getYear()+"年度报告人"
					+logsPojo.getA0101()+"身份证号"+logsPojo.getA0184()+"，"+saveParam.getA3601()+ "长期驻外"+saveParam.getRegion();
			AuthUtil.setLogContent(log);

			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}
	/**
	 * 通过主键删除
	 *
	 * @param id  数据id
	 * @return 是否成功
	 *
	 */
	@ApiOperation(value = "通过主键删除")
	@ApiImplicitParams({ @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class) })
	@PostMapping("/removeIStationedAbroadById")
	@Loginfo(operKind="3",operType="0")
	public ReturnMsg removeIStationedAbroadById(String id) throws ApiException {
		ReturnMsg t_rtn;
		// 为空判断
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}

		t_rtn = ReturnMsg.consFail();


		// The report is found from the record id plus its table name, and the text is built before
		// deleting because the record's A3601 and region can only be read while the row still
		// exists.
		IBasicinfoPojo pojo = addLogsUtil.findBasicinfoLog(id,"t_i_stationed_abroad");

		String log = addLogsUtil.getLogHead(pojo.getReportType()) +"删除"+
			pojo.getYear()+"年度报告人"
				+ pojo.getA0101()+"身份证号"+pojo.getA0184()+"的长期驻外，记录为"+this.iStationedAbroadService.getById(id).getA3601()+"长期驻外"+
				this.iStationedAbroadService.getById(id).getRegion();


		// 删除表数据
		int t_modifyCount = this.iStationedAbroadService.deleteById(id);
		if (t_modifyCount > 0) {

			// The log is recorded only when the delete removed a row; otherwise the prepared text
			// is discarded and failure is returned.
			AuthUtil.setLogContent(log);

			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}
	/**
	 * 更新
	 *
	 * @param saveParam  配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况
	 * @return 是否成功
	 *
	 */
	@ApiOperation(value = "更新")
	@ApiImplicitParams({ @ApiImplicitParam(name = "saveParam", paramType = "query", value = "配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况", required = true, dataTypeClass = IStationedAbroadPojo.class) })
	@PostMapping("/modifyIStationedAbroad")
	@Loginfo(operKind="2",operType="0")
	public ReturnMsg modifyIStationedAbroad(IStationedAbroadPojo saveParam) throws ApiException {
		// The updater is taken from the logged-in user, like createBy on insert.
		saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
		// 参数错误
		if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
			throw new ApiException("参数错误");
		}

		// A month value longer than 7 characters is replaced by emigDateText, so a 7-character
		// value is kept while a 10-character one is swapped.
		if(StringUtils.length(saveParam.getEmigDateMonth())>7){
			saveParam.setEmigDateMonth(saveParam.getEmigDateText());
		}

		// 获取旧数据
		IStationedAbroadPojo t_old = this.iStationedAbroadService.getById(saveParam.getId());
		if (null == t_old) {
			throw new ApiException("未找到相关数据");
		}
		// 更新属性
		BeanUtils.copyProperties(saveParam, t_old);

		ReturnMsg t_rtn = ReturnMsg.consFail();
		// 更新行
		int t_modifyCount = this.iStationedAbroadService.update(t_old);
		if (t_modifyCount > 0) {
			// As on insert, the report's supply state and the audit text are updated only after a
			// successful row update.
			this.iBasicinfoService.updateSupply(saveParam.getBasicinfoId());

			IBasicinfoPojo logsPojo = addLogsUtil.findBasicinfoById(saveParam.getBasicinfoId());
			String log = addLogsUtil.getLogHead(logsPojo.getReportType()) +
					"编辑保存长期驻外信息成功，"+logsPojo.getYear()+"年度报告人"
					+logsPojo.getA0101()+"身份证号"+logsPojo.getA0184()+"，"+saveParam.getA3601()+ "长期驻外"+saveParam.getRegion();
			AuthUtil.setLogContent(log);
			t_rtn = ReturnMsg.consSuccess();
		}
		return t_rtn;
	}
	/**
	 * 通过主键获取
	 *
	 * @param id  数据id
	 * @return 数据
	 *
	 */
	@ApiOperation(value = "通过主键获取")
	@ApiImplicitParams({ @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class) })
	@PostMapping("/getIStationedAbroadById")
	public ReturnMsg getIStationedAbroadById(String id) throws ApiException {
		// 为空判断
		if (StringUtils.isBlank(id)) {
			throw new ApiException("参数错误");
		}

		ReturnMsg t_rtn = ReturnMsg.consFail();
		// A missing row still returns the failure ReturnMsg, now carrying a not-found message
		// rather than throwing.
		IStationedAbroadPojo t_pojo = this.iStationedAbroadService.getById(id);
		if (null != t_pojo) {
			IStationedAbroadDto t_data = new IStationedAbroadDto();
			BeanUtils.copyProperties(t_pojo, t_data);

			t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
		} else {
			t_rtn.setMsg("未找到相关数据");
		}
		return t_rtn;
	}
	/**
	 * 获取分页数据
	 *
	 * @param pager 分页对象
	 * @param iStationedAbroadListDto 查询条件
	 * @return 配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况 集合
	 *
	 */
	@ApiOperation(value = "获取分页数据")
	@ApiImplicitParams({ @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "外键",
			required = true, dataTypeClass = String.class), @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
			@ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class) })
	@PostMapping("/getPageIStationedAbroad")
	@Translate
	public ReturnMsg getPageIStationedAbroad(Pager pager, IStationedAbroadListDto iStationedAbroadListDto) throws ApiException {
		Map<String, Object> t_queryParam = new HashMap<>();
		// 对象转换成Map
		Map<String, Object> dto_queryParam = MapUtils.object2Map(iStationedAbroadListDto);
		t_queryParam.putAll(dto_queryParam);
		// 获取所有行数
		int t_rowCount = this.iStationedAbroadService.getCount(t_queryParam);
		List<IStationedAbroadListDto> t_dtoList = null;
		// Paging keys from pager.initPage are added only when rows exist; with a zero count
		// t_dtoList stays null and is passed on as null.
		if (t_rowCount > 0) {
			t_queryParam.putAll(pager.initPage());
			t_dtoList = this.iStationedAbroadService.getList(t_queryParam);
			if(CollectionUtils.isNotEmpty(t_dtoList)){
				t_dtoList.stream().forEachOrdered(e->{
					// For status code "03" with a non-blank entry text, the entry replaces the
					// status text shown to the client.
					if("03".equals(e.getEmigSta())&&StringUtils.isNotBlank(e.getEmigStaEntry())){
						e.setEmigStaText(e.getEmigStaEntry());
					}
				});
			}
		}

		// The response map comes from the basic-info service for this report under the
		// "unemigrate" key, and the total row count is added to it afterwards.
		Map<String, Object> result = this.iBasicinfoService.getSpecialStatus(iStationedAbroadListDto.getBasicinfoId(),"unemigrate",t_dtoList);

		result.put("total",t_rowCount);
		return ReturnMsg.consSuccess(result, "查询成功");
	}


	/**
	 * 待前端清理：查询移居状态
	 * @param spouseId 配偶主键
	 *
	 * @return 配偶、子女及其配偶虽未移居国（境）外，但连续在国（境）外工作、生活一年以上的情况 集合
	 *
	 */
	@ApiOperation(value = "待前端清理：查询移居状态")
	@PostMapping("/getStationedAbroadAndSpouseList")
	@Translate
	public ReturnMsg getStationedAbroadAndSpouseList(String spouseId) throws ApiException {
		// Results are looked up by spouse id only, passed to the service as a single-key map.
		if(StringUtils.isBlank(spouseId)){
			throw new ApiException("参数为空");
		}
		Map<String, Object> param =new HashMap<>();
		param.put("spouseId",spouseId);
		List<StationedAbroadSpouseDto> stationedAbroadAndSpouseList = this.iStationedAbroadService.getStationedAbroadAndSpouseList(param);

		// Both branches return success; only a non-empty list carries the query-success message,
		// while an empty list comes back with a null message.
		if(stationedAbroadAndSpouseList.size()>0){
			return ReturnMsg.consSuccess(stationedAbroadAndSpouseList,"查询成功");
		}
		return ReturnMsg.consSuccess(stationedAbroadAndSpouseList,null);
	}
}
