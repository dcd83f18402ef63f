/*
 * Exposes POST endpoints under /API/dulyMarriage to read, save and delete the reporter's own
 * marriage-change record, and hands each call to DulyMarriageService. Unlike the other controllers
 * in this package, the query returns one DulyMarriage object, not a list, and there is no by-id
 * lookup. Save and delete carry Loginfo operation-log templates. Both turn the service's
 * affected-row count into success or failure.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMarriage;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyMarriageService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "及时报告（30日内）-1.婚姻变化（t_i_duly_marriage）")
@RestController
@RequestMapping("/API/dulyMarriage")
public class DulyMarriageController {

    @Autowired
    private DulyMarriageService dulyMarriageService;

    @ApiOperation("查询婚姻变化信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId",value = "报告人id",required = true,dataTypeClass = String.class,paramType = "query"),
            @ApiImplicitParam(name = "dataType",value = "数据类型：2，非中管；3，中管",required = false,dataTypeClass = String.class,paramType = "query")
    })
    @PostMapping("/queryMarriage")
    public ReturnMsg queryMarriage(String basicinfoId,String dataType){
        // Both keys go into the map even when dataType was not sent and is null.
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId",basicinfoId);
        paramMap.put("dataType",dataType);
        // The service yields one object, and the controller does no null check. Whatever comes
        // back, null included, is wrapped as a success, so the response status cannot signal "not
        // found".
        DulyMarriage dulyMarriage = dulyMarriageService.queryMarriage(paramMap);
        return ReturnMsg.consSuccess(dulyMarriage,"查询成功");
    }

    @ApiOperation("新增/修改婚姻变化信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyMarriage",value = "婚姻变化（id为空时为新增）",required = false,dataTypeClass = DulyMarriage.class,paramType = "query")
    })
    @PostMapping("/excuteMarriage")
    @Loginfo(operKind = "20",operType = "0",operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑本人婚姻变化情况。",operatorFlag = true)
    public ReturnMsg excuteMarriage(DulyMarriage dulyMarriage){
        // The service decides between insert and update; an empty id means insert, per the
        // parameter description. count > 0 maps to success, and 0 maps to failure.
        int count = dulyMarriageService.excuteMarriage(dulyMarriage);
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }else {
            return ReturnMsg.consFail("操作失败");
        }
    }

    @ApiOperation("删除婚姻变化数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id",value = "证件id",required = true,dataTypeClass = String.class,paramType = "query"),
            @ApiImplicitParam(name = "basicinfoId",value = "报告人id",required = true,dataTypeClass = String.class,paramType = "query")
    })
    @PostMapping("/deleteMarriage")
    @Loginfo(operKind = "3",operType = "0",operContent="【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除本人婚姻变化情况。",operatorFlag = true)
    public ReturnMsg deleteMarriage(String id,String basicinfoId){
        // Deletion uses both id and basicinfoId. Zero affected rows produce the failure response.
        int count = dulyMarriageService.deleteMarriage(id,basicinfoId);
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }else {
            return ReturnMsg.consFail("操作失败");
        }
    }
}
