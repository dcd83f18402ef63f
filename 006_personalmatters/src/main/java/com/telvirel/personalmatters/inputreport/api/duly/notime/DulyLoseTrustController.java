/*
 * Exposes POST endpoints under /API/dulyLoseTrust to list, fetch, save and delete records of a
 * reporter or spouse listed as a dishonest judgment debtor, and passes each request to the
 * injected DulyLoseTrustService. Both reads call the same service query and differ only in the
 * keys put into the parameter map. Save and delete carry Loginfo operation-log templates, with
 * kind "20" for add/edit and "3" for delete. Every method wraps its outcome in a ReturnMsg.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyLoseTrust;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyLoseTrustService;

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

@Api(tags = "及时报告（30日内）-12.失信被执行人（t_i_duly_lose_trust）")
@RestController
@RequestMapping("/API/dulyLoseTrust")
public class DulyLoseTrustController {

    /**
     * Spring injects the service. The controller keeps no other state, so requests do not depend
     * on each other.
     */
    @Autowired
    private DulyLoseTrustService dulyLoseTrustService;

    @ApiOperation("查询失信被执行人信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId",value = "报告人id",required = true,dataTypeClass = String.class,paramType = "query"),
            @ApiImplicitParam(name = "dataType",value = "数据类型：2，非中管；3，中管",required = false,dataTypeClass = String.class,paramType = "query")
    })
    @PostMapping("/queryLoseTrust")
    @Translate
    public ReturnMsg queryLoseTrust(String basicinfoId,String dataType){
        // Both keys are always put into the filter map. dataType is null when the optional
        // parameter is left out.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId",basicinfoId);
        paramMap.put("dataType",dataType);
        List<DulyLoseTrust> loseTrustList = dulyLoseTrustService.queryLoseTrust(paramMap);
        // Whatever the service returns, even an empty list, is sent back as success. Only the
        // by-id lookup has a not-found branch.
        return ReturnMsg.consSuccess(loseTrustList,"查询成功");
    }

    @ApiOperation("根据数据id查询失信被执行人信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id",value = "数据id",required = true,dataTypeClass = String.class,paramType = "query")
    })
    @PostMapping("/queryLoseTrustById")
    public ReturnMsg queryLoseTrustById(String id){
        // This reuses the list query with only an id key, so no basicinfoId or dataType filter
        // applies.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("id",id);
        List<DulyLoseTrust> loseTrustList = dulyLoseTrustService.queryLoseTrust(paramMap);
        // A null list and an empty list both lead to the failure message. If several rows match,
        // only index 0 is returned.
        if(loseTrustList != null && loseTrustList.size() > 0){
            return ReturnMsg.consSuccess(loseTrustList.get(0),"查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    @ApiOperation("新增/修改失信被执行人信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyLoseTrust",value = "失信被执行人（id为空时为新增）",required = false,dataTypeClass = DulyLoseTrust.class,paramType = "query")
    })
    @PostMapping("/excuteLoseTrust")
    @Loginfo(operKind = "20",operType = "0",operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑本人或配偶列为失信被执行人的情况。",operatorFlag = true)
    public ReturnMsg excuteLoseTrust(DulyLoseTrust dulyLoseTrust){
        // The controller does not branch on insert versus update; per the parameter doc, an empty
        // id means insert. A positive affected-row count means success, and 0 means failure.
        int count = dulyLoseTrustService.excuteLoseTrust(dulyLoseTrust);
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }else {
            return ReturnMsg.consFail("操作失败");
        }
    }

    @ApiOperation("删除失信被执行人数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id",value = "证件id",required = true,dataTypeClass = String.class,paramType = "query"),
            @ApiImplicitParam(name = "basicinfoId",value = "报告人id",required = true,dataTypeClass = String.class,paramType = "query")
    })
    @PostMapping("/deleteLoseTrust")
    @Loginfo(operKind = "3",operType = "0",operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除本人或配偶列为失信被执行人的情况。",operatorFlag = true)
    public ReturnMsg deleteLoseTrust(String id,String basicinfoId){
        // The delete is keyed by both id and basicinfoId. A count of 0 returns the failure
        // message.
        int count = dulyLoseTrustService.deleteLoseTrust(id,basicinfoId);
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }else {
            return ReturnMsg.consFail("操作失败");
        }
    }
}
