/*
 * Exposes POST endpoints under /API/dulyBusiness for three record kinds in the timely (30-day)
 * report: invested enterprises, invested paid intermediary agencies and invested private equity
 * funds. Each kind gets the same four operations: list by reporter, fetch one by data id, save,
 * and delete. Every handler delegates straight to the one shared DulyBusinessService field and
 * wraps the outcome in a ReturnMsg. For each kind, the list and by-id lookups call the same
 * service query method and differ only in the keys they put in the parameter map. Save and delete
 * report success only when the service returns a positive count, and both carry a @Loginfo
 * operation-log template.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStockBusiness;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyBusinessService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The tag groups all twelve endpoints under one heading in the generated Swagger docs and names
 * the three tables behind them.
 */
@Api(tags = {"及时报告（30日内）-7-1.投资企业（t_i_duly_business）、7-2.投资有偿中介机构（t_i_duly_agency_business）、7-3.投资私募股权基金（t_i_duly_stock_business）"})
@RestController
@RequestMapping("/API/dulyBusiness")
public class DulyBusinessController {
	
	// The only field, shared by every endpoint of all three kinds; the controller keeps no other
	// state, so each request carries everything it needs in its parameters.
	@Autowired
	private DulyBusinessService dulyBusinessService;
	
	/**
	 * 查询投资企业信息-list
	 * @param basicinfoId
	 * @param dataType
	 * @return
	 */
	@ApiOperation(value = "查询投资企业信息")
    @ApiImplicitParams({
    	// The parameters have no @RequestParam, so Spring binds them by name from the request
    	// parameters and leaves a missing one as null; the required flag here only shapes the
    	// generated docs and is not enforced.
    	@ApiImplicitParam(paramType = "query", name = "basicinfoId", value = "报告人id", required = true, dataTypeClass = String.class),
    	@ApiImplicitParam(paramType = "query", name = "dataType", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)
    })
    @PostMapping(value = "/queryBusiness")
    @Translate
    public ReturnMsg queryBusiness(String basicinfoId, String dataType) {
    	// dataType is put into the map even when the caller omits it, so the key is present with a
    	// null value; this method does no checking of either string.
    	Map<String,Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("basicinfoId", basicinfoId);
    	paramMap.put("dataType", dataType);
		List<DulyBusiness> businessList = dulyBusinessService.queryBusiness(paramMap);
		// An empty result still returns success with an empty list; only the three list endpoints
		// carry @Translate, and the by-id endpoints do not.
		return ReturnMsg.consSuccess(businessList, "查询成功");
	}
    
    // No dedicated service method is used: the single-record lookup reuses the list query with a
    // map that holds only an id key.
    @ApiOperation(value = "根据数据id查询投资企业信息")
    @ApiImplicitParams({
    	@ApiImplicitParam(paramType = "query", name = "id", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/queryBusinessById")
    public ReturnMsg queryBusinessById(String id) {
    	Map<String,Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("id", id);
		List<DulyBusiness> businessList = dulyBusinessService.queryBusiness(paramMap);
		// Null and empty results both fall through to the not-found failure; if several rows come
		// back, only the first is returned and the rest are dropped.
		if (businessList != null && businessList.size() > 0) {
			return ReturnMsg.consSuccess(businessList.get(0), "查询成功");
		}
		return ReturnMsg.consFail("未找到相关数据");
	}
    
    /**
     * 新增/修改投资企业-save
     * @param dulyBusiness
     * @return
     */
    @ApiOperation(value = "新增/修改投资企业信息")
    @ApiImplicitParams({
    	// DulyBusiness has no binding annotation, so Spring fills it field by field from request
    	// parameters; per this doc an empty id means insert and a present one means update, a
    	// choice the service makes.
    	@ApiImplicitParam(paramType = "query", name = "dulyBusiness", value = "投资企业（id为空时为新增）", required = false, dataTypeClass = DulyBusiness.class)
    })
    @PostMapping(value = "/excuteBusiness")
    @Loginfo(operKind = "20",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑${matterInfo.name}名下投资的企业【${matterInfo.businessName}】。", operatorFlag = true)
    public ReturnMsg excuteBusiness(DulyBusiness dulyBusiness) {
    	// The @Loginfo template refers to basicInfo and matterInfo placeholders, and this method
    	// does not supply either of them.
    	int count  = dulyBusinessService.excuteBusiness(dulyBusiness);
        // A count of 0, meaning nothing was written, or any negative value yields the failure
        // message.
        if (count > 0) {
        	return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }
    
    /**
     * 删除投资企业
     * @param id
     * @return
     */
    @ApiOperation(value = "删除投资企业")
    @ApiImplicitParams({
    	// Both ids are passed to the service together, so a delete call carries the record id and
    	// the reporter id.
    	@ApiImplicitParam(paramType = "query", name = "id", value = "证件id", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(paramType = "query", name = "basicinfoId", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/deleteBusiness")
    @Loginfo(operKind = "3",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除${matterInfo.name}名下投资的企业【${matterInfo.businessName}】。",operatorFlag = true)
    public ReturnMsg deleteBusiness(String id, String basicinfoId) {
    	// The same positive-count rule as the save endpoints decides the outcome of the delete.
    	int count  = dulyBusinessService.deleteBusiness(id, basicinfoId);
        if (count > 0) {
        	return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }
    
    /**
     * 查询投资有偿中介机构信息-list
     * @param basicinfoId
     * @param dataType
     * @return
     */
	@ApiOperation(value = "查询投资有偿中介机构信息")
    @ApiImplicitParams({
    	@ApiImplicitParam(paramType = "query", name = "basicinfoId", value = "报告人id", required = true, dataTypeClass = String.class),
    	@ApiImplicitParam(paramType = "query", name = "dataType", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)
    })
    @PostMapping(value = "/queryAgencyBusiness")
    @Translate
    public ReturnMsg queryAgencyBusiness(String basicinfoId, String dataType) {
    	// This map has the same shape as in queryBusiness, but it is routed to
    	// queryAgencyBusiness, so the results are DulyAgencyBusiness rows.
    	Map<String,Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("basicinfoId", basicinfoId);
    	paramMap.put("dataType", dataType);
		List<DulyAgencyBusiness> agencyBusinessList = dulyBusinessService.queryAgencyBusiness(paramMap);
		return ReturnMsg.consSuccess(agencyBusinessList, "查询成功");
	}
    
    /**
     * 根据数据id查询投资有偿中介机构
     * @param id
     * @return
     */
    @ApiOperation(value = "根据数据id查询投资有偿中介机构信息")
    @ApiImplicitParams({
    	@ApiImplicitParam(paramType = "query", name = "id", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/queryAgencyBusinessById")
    public ReturnMsg queryAgencyBusinessById(String id) {
    	Map<String,Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("id", id);
		// Like queryBusinessById, this reuses the list query with only the id key.
		List<DulyAgencyBusiness> agencyBusinessList = dulyBusinessService.queryAgencyBusiness(paramMap);
		// A null or empty list means no agency record matched the id; extra matches beyond the
		// first are ignored.
		if (agencyBusinessList != null && agencyBusinessList.size() > 0) {
			return ReturnMsg.consSuccess(agencyBusinessList.get(0), "查询成功");
		}
		return ReturnMsg.consFail("未找到相关数据");
	}
    
    /**
     * 新增/修改投资有偿中介机构-save
     * @param dulyAgencyBusiness
     * @return
     */
    @ApiOperation(value = "新增/修改投资有偿中介机构信息")
    @ApiImplicitParams({
    	@ApiImplicitParam(paramType = "query", name = "dulyAgencyBusiness", value = "投资有偿中介机构（id为空时为新增）", required = false, dataTypeClass = DulyAgencyBusiness.class)
    })
    @PostMapping(value = "/excuteAgencyBusiness")
    @Loginfo(operKind = "20",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑${matterInfo.name}名下投资有偿中介机构【${matterInfo.businessName}】。", operatorFlag = true)
    public ReturnMsg excuteAgencyBusiness(DulyAgencyBusiness dulyAgencyBusiness) {
    	// Success needs a positive count; the log template reuses the matterInfo.businessName
    	// placeholder that the enterprise save also uses.
    	int count  = dulyBusinessService.excuteAgencyBusiness(dulyAgencyBusiness);
        if (count > 0) {
        	return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }
    
    /**
     * 删除投资机构
     * @param id
     * @return
     */
    @ApiOperation(value = "删除投资有偿中介机构")
    @ApiImplicitParams({
    	@ApiImplicitParam(paramType = "query", name = "id", value = "证件id", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(paramType = "query", name = "basicinfoId", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/deleteAgencyBusiness")
    @Loginfo(operKind = "3",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除${matterInfo.name}名下投资有偿中介机构【${matterInfo.businessName}】。",operatorFlag = true)
    public ReturnMsg deleteAgencyBusiness(String id, String basicinfoId) {
    	// The agency delete follows the same two-id call and positive-count rule as
    	// deleteBusiness.
    	int count  = dulyBusinessService.deleteAgencyBusiness(id, basicinfoId);
        if (count > 0) {
        	return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }
    
    /**
     * 查询投资私募股权基金-list
     * @param basicinfoId
     * @param dataType
     * @return
     */
    @ApiOperation(value = "查询投资私募股权基金信息")
    @ApiImplicitParams({
    	@ApiImplicitParam(paramType = "query", name = "basicinfoId", value = "报告人id", required = true, dataTypeClass = String.class),
    	@ApiImplicitParam(paramType = "query", name = "dataType", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)
    })
    @PostMapping(value = "/queryStockBusiness")
    @Translate
    public ReturnMsg queryStockBusiness(String basicinfoId, String dataType) {
    	// This is the third copy of the list pattern; the map keys are plain string literals with
    	// no shared constant, so a rename must be made by hand in every copy.
    	Map<String,Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("basicinfoId", basicinfoId);
    	paramMap.put("dataType", dataType);
		List<DulyStockBusiness> stockBusinessList = dulyBusinessService.queryStockBusiness(paramMap);
		return ReturnMsg.consSuccess(stockBusinessList, "查询成功");
	}
    
    /**
     * 根据数据id查询投资私募股权基金
     * @param id
     * @return
     */
    @ApiOperation(value = "根据数据id查询投资私募股权基金信息")
    @ApiImplicitParams({
    	@ApiImplicitParam(paramType = "query", name = "id", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/queryStockBusinessById")
    public ReturnMsg queryStockBusinessById(String id) {
    	Map<String,Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("id", id);
		List<DulyStockBusiness> stockBusinessList = dulyBusinessService.queryStockBusiness(paramMap);
		// Returns the first DulyStockBusiness match, or the not-found failure when the list is
		// null or empty.
		if (stockBusinessList != null && stockBusinessList.size() > 0) {
			return ReturnMsg.consSuccess(stockBusinessList.get(0), "查询成功");
		}
		return ReturnMsg.consFail("未找到相关数据");
	}
    
    /**
     * 新增/修改投资私募股权基金-save
     * @param dulyStockBusiness
     * @return
     */
    @ApiOperation(value = "新增/修改投资私募股权基金信息")
    @ApiImplicitParams({
    	@ApiImplicitParam(paramType = "query", name = "dulyStockBusiness", value = "投资私募股权基金（id为空时为新增）", required = false, dataTypeClass = DulyStockBusiness.class)
    })
    @PostMapping(value = "/excuteStockBusiness")
    @Loginfo(operKind = "20",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑${matterInfo.name}名下投资私募股权基金产品【${matterInfo.stockName}】私募股权投资基金管理人名称【${matterInfo.managerName}】。", operatorFlag = true)
    public ReturnMsg excuteStockBusiness(DulyStockBusiness dulyStockBusiness) {
    	// The stock log template uses stockName and managerName placeholders, where the other two
    	// save endpoints use businessName.
    	int count  = dulyBusinessService.excuteStockBusiness(dulyStockBusiness);
        if (count > 0) {
        	return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }
    
    /**
     * 删除投资私募股权基金
     * @param id
     * @return
     */
    @ApiOperation(value = "删除投资私募股权基金")
    @ApiImplicitParams({
    	@ApiImplicitParam(paramType = "query", name = "id", value = "证件id", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(paramType = "query", name = "basicinfoId", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/deleteStockBusiness")
    @Loginfo(operKind = "3",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除${matterInfo.name}名下投资私募股权基金产品【${matterInfo.stockName}】私募股权投资基金管理人名称【${matterInfo.managerName}】。",operatorFlag = true)
    public ReturnMsg deleteStockBusiness(String id, String basicinfoId) {
    	// Any count above zero counts as success; zero or a negative value returns the failure
    	// message.
    	int count  = dulyBusinessService.deleteStockBusiness(id, basicinfoId);
        if (count > 0) {
        	return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }
}
