/*
 * Handles the reporter's records of moving abroad through four POST endpoints: list by reporter,
 * fetch one by id, add-or-update, and delete. Every handler forwards to the injected service and
 * maps its result to a ReturnMsg. A non-empty list or a positive row count gives success; anything
 * else gives a failure message. The by-id lookup reuses the list query with a narrower parameter
 * map instead of a separate service method.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmigrate;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyEmigrateService;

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
 * 移居国境外
 *
 * @Class名 DulyEmigrateController
 */
@Api(tags = "及时报告（30日内）-5-1.移居国境外（t_i_duly_emigrate）")
@RestController
@RequestMapping("/API/dulyEmigrate")
public class DulyEmigrateController {

    /**
     * This Spring-injected service is the controller's only state; each handler calls it once.
     */
    @Autowired
    private DulyEmigrateService dulyEmigrateService;

    /**
     * 查询移居国境外
     * @param basicinfoId    报告人id
     * @param dataType    数据类型 2非中管 3中管
     * @return DulyEmigrate列表
     */
    @ApiOperation("查询移居国境外信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", value = "数据类型：2，非中管；3，中管", paramType = "query", required = false, dataTypeClass = String.class)})
    @PostMapping(value = "/queryEmigrate")
    @Translate
    public ReturnMsg queryEmigrate(String basicinfoId,String dataType){
        // The map keys must match what the service query reads; dataType is put even when absent
        // from the request, in which case its value is null.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId",basicinfoId);
        paramMap.put("dataType", dataType);
        // No emptiness check is made here, so a reporter with no records still gets a success
        // reply.
        List<DulyEmigrate> emigrateList= dulyEmigrateService.queryEmigrate(paramMap);
        return ReturnMsg.consSuccess(emigrateList, "查询成功");
    }

    /**
     * 根据id查询移居国境外
     * @param id    数据id
     * @return DulyEmigrate
     */
    @ApiOperation("根据数据id查询移居国境外信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "数据id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/queryEmigrateById")
    public ReturnMsg queryEmigrateById(String id){
        // Only the id key is set, so the reporter and dataType filters of the list endpoint do not
        // apply, and no @Translate annotation is present on this handler.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id",id);
        List<DulyEmigrate> emigrateList= dulyEmigrateService.queryEmigrate(paramMap);
        // The null check guards against the service returning null; with one or more rows, element
        // 0 is the reply and any others are dropped.
        if(emigrateList!=null && emigrateList.size()>0){
            return ReturnMsg.consSuccess(emigrateList.get(0), "查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    /**
     * 新增/修改移居国境外
     * @param dulyEmigrate    移居国境外（id为空时为新增）
     */
    @ApiOperation("新增/修改移居国境外信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyEmigrate", value = "移居国境外（id为空时为新增）", paramType = "query", required = false, dataTypeClass = DulyEmigrate.class)})
    @PostMapping(value = "/excuteEmigrate")
    @Loginfo(operKind = "20",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑移居国（境）外信息，记录为${matterInfo.name}移居${matterInfo.region}。",operatorFlag = true)
    public ReturnMsg excuteEmigrate(DulyEmigrate dulyEmigrate){
        // The entity is bound by Spring from request parameters, not a JSON body; whether this
        // inserts or updates rests with the service, which the API note ties to an empty id.
        int count=dulyEmigrateService.excuteEmigrate(dulyEmigrate);
        if(count>0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }

    /**
     * 删除移居国境外
     * @param id    证件id
     * @param basicinfoId    报告人id
     */
    @ApiOperation("删除移居国境外")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "证件id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/deleteEmigrate")
    @Loginfo(operKind = "3",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除移居国（境）外信息，记录为${matterInfo.name}移居${matterInfo.region}。",operatorFlag = true)
    public ReturnMsg deleteEmigrate(String id,String basicinfoId){
        // Both ids reach the service, so a delete is scoped to the reporter; a result of 0 rows
        // becomes the failure message.
        int count=dulyEmigrateService.deleteEmigrate(id,basicinfoId);
        if(count>0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }

}
