/*
 * Exposes POST endpoints under /API/dulyCriminal for criminal detention records in the timely
 * report, following the same pattern as DulyBusinessController: list by reporter id with an
 * optional dataType, fetch one by data id, save, and delete. Each handler delegates to the single
 * DulyCriminalService field and turns its result into a ReturnMsg, treating only a positive count
 * as a successful save or delete.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminal;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyCriminalService;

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

@Api(tags = {"及时报告（30日内）-10.刑事留置（t_i_duly_criminal）"})
@RestController
@RequestMapping("/API/dulyCriminal")
public class DulyCriminalController {
	
	// This is the controller's only state; it is shared by all four endpoints.
	@Autowired
	private DulyCriminalService dulyCriminalService;
	
	/**
	 * 查询刑事留置-list
	 * @param basicinfoId
	 * @param dataType
	 * @return
	 */
	@ApiOperation(value = "查询刑事留置信息")
    @ApiImplicitParams({
    	// Spring binds these by name from the request parameters, and a missing one arrives as
    	// null; the required flag is documentation only.
    	@ApiImplicitParam(paramType = "query", name = "basicinfoId", value = "报告人id", required = true, dataTypeClass = String.class),
    	@ApiImplicitParam(paramType = "query", name = "dataType", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)
    })
    @PostMapping(value = "/queryCriminal")
    @Translate
    public ReturnMsg queryCriminal(String basicinfoId, String dataType) {
    	// dataType is stored even when null, so the service always receives both keys.
    	Map<String,Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("basicinfoId", basicinfoId);
    	paramMap.put("dataType", dataType);
		List<DulyCriminal> criminalList = dulyCriminalService.queryCriminal(paramMap);
		// Success is returned even when the list is empty; only this endpoint carries @Translate.
		return ReturnMsg.consSuccess(criminalList, "查询成功");
	}
    
    @ApiOperation(value = "根据数据id查询刑事留置信息")
    @ApiImplicitParams({
    	@ApiImplicitParam(paramType = "query", name = "id", value = "数据id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/queryCriminalById")
    public ReturnMsg queryCriminalById(String id) {
    	// This reuses queryCriminal with only the id key rather than calling a separate lookup.
    	Map<String,Object> paramMap = new HashMap<String, Object>();
    	paramMap.put("id", id);
		List<DulyCriminal> overseasList = dulyCriminalService.queryCriminal(paramMap);
		// It takes the first row, and a null or empty result yields the not-found failure.
		if (overseasList != null && overseasList.size() > 0) {
			return ReturnMsg.consSuccess(overseasList.get(0), "查询成功");
		}
		return ReturnMsg.consFail("未找到相关数据");
	}
    
    /**
     * 新增/修改刑事留置-save
     * @param dulyCriminal
     * @return
     */
    @ApiOperation(value = "新增/修改刑事留置信息")
    @ApiImplicitParams({
    	// Spring binds DulyCriminal field by field from request parameters; per this doc an empty
    	// id means insert.
    	@ApiImplicitParam(paramType = "query", name = "dulyCriminal", value = "刑事留置（id为空时为新增）", required = false, dataTypeClass = DulyCriminal.class)
    })
    @PostMapping(value = "/excuteCriminal")
    @Loginfo(operKind = "20",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑${matterInfo.name}刑事留置情况。", operatorFlag = true)
    public ReturnMsg excuteCriminal(DulyCriminal dulyCriminal) {
    	// A count above zero is the only signal of success from the service.
    	int count  = dulyCriminalService.excuteCriminal(dulyCriminal);
        if (count > 0) {
        	return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }
    
    /**
     * 删除刑事留置
     * @param id
     * @return
     */
    @ApiOperation(value = "删除刑事留置")
    @ApiImplicitParams({
    	@ApiImplicitParam(paramType = "query", name = "id", value = "证件id", required = true, dataTypeClass = String.class),
		@ApiImplicitParam(paramType = "query", name = "basicinfoId", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping(value = "/deleteCriminal")
    @Loginfo(operKind = "3",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除${matterInfo.name}刑事留置情况。",operatorFlag = true)
    public ReturnMsg deleteCriminal(String id, String basicinfoId) {
    	// The delete passes both the record id and the reporter id, and the same positive-count
    	// rule applies.
    	int count  = dulyCriminalService.deleteCriminal(id, basicinfoId);
        if (count > 0) {
        	return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }
}
