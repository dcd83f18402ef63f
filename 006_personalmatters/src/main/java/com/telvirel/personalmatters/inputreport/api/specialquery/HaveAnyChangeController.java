/*
 * Handles the annual report's per-item answer for one reporter: either "no change" for an item, or
 * a has-change or no-such-case state. The request fields go into one parameter map. When flagChg
 * is "0", the item is copied from the reporter's earlier data through the copy service, and for
 * item 1 the marriage status is synced too; otherwise the map, stamped with the current user, is
 * handed to the change service. Either way the reporter's check status is refreshed and the
 * resulting list returned.
 */
package com.telvirel.personalmatters.inputreport.api.specialquery;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.copyInfo.CopyInfoService;
import com.telvirel.personalmatters.inputreport.service.haveAnyChange.HaveAnyChangeService;
import com.telvirel.personalmatters.inputreport.service.spouse.ISpouseService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "年度集中填报状态切换")
@RestController
@RequestMapping("/API/haveChange")
public class HaveAnyChangeController {
	@Autowired
    private HaveAnyChangeService haveAnyChangeService;
	@Autowired
	private IBasicinfoService basicinfoService;
	
	@Autowired
    private CopyInfoService copyInfoService;
	@Autowired
	private ISpouseService iSpouseService;
	
	/**
     * 有无变化 or 无此类情况
     */
    @ApiOperation(value = "年度集中填报 有无变化 or 无此类情况")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人basicinfoId",  required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "typeFlag", paramType = "query", value = "填报项（1,2,3,13-1。。。）", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "flagChg", paramType = "query", value = "有无变化：0无变化 1有变化", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "flagNo", paramType = "query", value = "有无此类情况：0有此类情况 1无此类情况", required = false, dataTypeClass = String.class)
            })
    @PostMapping("/getHaveAnyChange")
    public ReturnMsg getHaveAnyChange(String basicinfoId, String typeFlag, String flagChg, String flagNo) throws IllegalAccessException {
    	List<Map<String, Object>> queryParam = new ArrayList<>();
    	Map<String, Object> param = new HashMap<>();
    	param.put("basicinfoId",basicinfoId);
    	// Item 13 is stored under its first sub-item: "13" becomes "13-1", while "2" or "13-2"
    	// pass through unchanged.
    	param.put("typeFlag", "13".equals(typeFlag) ? "13-1" : typeFlag);
    	param.put("flagChg", flagChg);
    	param.put("flagNo", flagNo);

    	if(flagChg != null && "0".equals(flagChg)) {
    		// In this branch the copy calls also get basicinfoId under the key id.
    		param.put("id",basicinfoId);
    		String  copyId = copyInfoService.getCopyId(param);
    		// With no copied source there is nothing to restore, so the call stops before any
    		// update or check-status change.
    		if (copyId == null) {
    			return ReturnMsg.consFail("该报告人所套录的数据未找到，如接收自其他单位数据，则需重新接收。");
    		}
    		queryParam = copyInfoService.copySingleItem(param);
    		//第1项无变化时，同步更新婚姻状况
    		if("1".equals(typeFlag)) {
    			// A non-blank string from the spouse service is an error message, returned as the
    			// failure; the item copy above has already run by then.
    			String res = iSpouseService.updateMarriage(basicinfoId);
    			if (StringUtils.isNotBlank(res)) {
    				return ReturnMsg.consFail(res);
    			}
    		}
    	}else {
    		// Only this branch stamps the creator.
    		param.put("createBy",AuthUtil.getUser().getUserId());
    		queryParam = haveAnyChangeService.getHaveAnyChange(param);
    	}
    	//更新报告人检查状态
    	basicinfoService.updateIsCheck(basicinfoId);
    	return ReturnMsg.consSuccess(queryParam,"查询成功");
    }

}
