/*
 * Covers the reporter's records of working abroad with four POST endpoints: list by reporter,
 * fetch one by id, add-or-update, and delete. Request values are packed into a parameter map or
 * passed directly to the injected service. The service's list or row count then selects a success
 * or failure ReturnMsg. Both reads go through the same service query, narrowed only by the keys
 * the map holds.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmploy;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyEmployService;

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
 * 国境外从业
 *
 * @Class名 DulyEmployController
 */
@Api(tags = "及时报告（30日内）-6.国境外从业（t_i_duly_employ）")
@RestController
@RequestMapping("/API/dulyEmploy")
public class DulyEmployController {

    /**
     * Single injected service; the controller holds no other state and does no data access itself.
     */
    @Autowired
    private DulyEmployService dulyEmployService;

    /**
     * 查询国境外从业
     * @param basicinfoId    报告人id
     * @param dataType    数据类型 2非中管 3中管
     * @return DulyEmploy列表
     */
    @ApiOperation("查询国境外从业信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", value = "数据类型：2，非中管；3，中管", paramType = "query", required = false, dataTypeClass = String.class)})
    @PostMapping(value = "/queryEmploy")
    @Translate
    public ReturnMsg queryEmploy(String basicinfoId,String dataType){
        // The map always holds both keys, so a missing dataType reaches the service as a key with
        // a null value.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId",basicinfoId);
        paramMap.put("dataType", dataType);
        // The list is passed through unchecked, so an empty result is still reported as a
        // successful query.
        List<DulyEmploy> employList= dulyEmployService.queryEmploy(paramMap);
        return ReturnMsg.consSuccess(employList, "查询成功");
    }

    /**
     * 根据id查询国境外从业
     * @param id    数据id
     * @return DulyEmploy
     */
    @ApiOperation("根据数据id查询国境外从业信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "数据id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/queryEmployById")
    public ReturnMsg queryEmployById(String id){
        // Unlike the list endpoint, only id is used as a filter here, and the result is not marked
        // with @Translate.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id",id);
        List<DulyEmploy> employList= dulyEmployService.queryEmploy(paramMap);
        // A null or empty list yields the not-found failure; otherwise only the first row is
        // returned, e.g. two matches still give just element 0.
        if(employList!=null && employList.size()>0){
            return ReturnMsg.consSuccess(employList.get(0), "查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    /**
     * 新增/修改国境外从业
     * @param dulyEmploy    国境外从业（id为空时为新增）
     */
    @ApiOperation("新增/修改国境外从业信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyEmploy", value = "国境外从业（id为空时为新增）", paramType = "query", required = false, dataTypeClass = DulyEmploy.class)})
    @PostMapping(value = "/excuteEmploy")
    @Loginfo(operKind = "20",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑国（境）外从业信息，记录为${matterInfo.name}在${matterInfo.region}工作。",operatorFlag = true)
    public ReturnMsg excuteEmploy(DulyEmploy dulyEmploy){
        // Spring fills the entity from request parameters because there is no @RequestBody; a
        // count above zero counts as success, and zero or less as failure.
        int count=dulyEmployService.excuteEmploy(dulyEmploy);
        if(count>0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }

    /**
     * 删除国境外从业
     * @param id    证件id
     * @param basicinfoId    报告人id
     */
    @ApiOperation("删除国境外从业数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "证件id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/deleteEmploy")
    @Loginfo(operKind = "3",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除国（境）外从业信息，记录为${matterInfo.name}在${matterInfo.region}工作。",operatorFlag = true)
    public ReturnMsg deleteEmploy(String id,String basicinfoId){
        // The service receives both the record id and the reporter's basicinfoId; only a positive
        // affected-row count yields the success reply.
        int count=dulyEmployService.deleteEmploy(id,basicinfoId);
        if(count>0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }

}
