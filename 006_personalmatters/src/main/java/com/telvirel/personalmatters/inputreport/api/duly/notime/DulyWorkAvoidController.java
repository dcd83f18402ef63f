/*
 * Serves the "should avoid" records of a timely report through four POST endpoints: list by
 * reporter, fetch one by id, create or update, and delete. Each handler packs its request
 * parameters and hands them to DulyWorkAvoidService, then wraps the result or a failure message in
 * ReturnMsg. Both read endpoints call the same service query, and only the keys placed in the
 * parameter map differ. Write and delete report success only when the service returns a positive
 * count.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyWorkAvoid;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyWorkAvoidService;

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
 * <p>
 * 【30日内】8.应当回避（t_i_duly_work_avoid） 前端控制器
 * </p>
 */
@Api(tags = "及时报告（30日内）-8.应当回避（t_i_duly_work_avoid）")
@RestController
@RequestMapping("/API/dulyWorkAvoid")
public class DulyWorkAvoidController {
    /**
     * Field-injected by Spring and shared by all four handlers, which hold no other state.
     */
    @Autowired
    private DulyWorkAvoidService dulyWorkAvoidService;

    @ApiOperation("查询应当回避信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", paramType = "query", value = "数据类型：2，非中管；3，中管", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/queryWorkAvoid")
    @Translate
    public ReturnMsg queryWorkAvoid(String basicinfoId, String dataType){
        // Both keys are always put, so an omitted optional dataType reaches the service as a null
        // value under its key rather than as an absent key.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        List<DulyWorkAvoid> workAvoidList = dulyWorkAvoidService.queryWorkAvoid(paramMap);
        return ReturnMsg.consSuccess(workAvoidList, "查询成功");
    }

    @ApiOperation("根据数据id查询应当回避信息")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class)
    )
    @PostMapping("/queryWorkAvoidById")
    public ReturnMsg queryWorkAvoidById(String id){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        // Reuses the list query with only an id key, so the lookup depends on that query filtering
        // by whichever keys are present.
        List<DulyWorkAvoid> workAvoidList = dulyWorkAvoidService.queryWorkAvoid(paramMap);
        // Guards against both a null and an empty result; when several rows match, only the first
        // is returned, and zero rows yields the "not found" failure.
        if (workAvoidList != null && workAvoidList.size() > 0){
            return ReturnMsg.consSuccess(workAvoidList.get(0), "查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    @ApiOperation("新增/修改应当回避信息")
    @ApiImplicitParams(
            @ApiImplicitParam(name = "dulyWorkAvoid", paramType = "query", value = "应当回避（id为空时为新增）", required = false, dataTypeClass = DulyWorkAvoid.class)
    )
    @PostMapping("/excuteWorkAvoid")
    @Loginfo(operKind = "20", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑亲属姓名${matterInfo.name}的应当回避情况。", operatorFlag = true)
    public ReturnMsg excuteWorkAvoid(DulyWorkAvoid dulyWorkAvoid){
        // Per the Swagger description, an empty id means insert and a non-empty one means update;
        // the service makes that choice and returns a count.
        int count = dulyWorkAvoidService.excuteWorkAvoid(dulyWorkAvoid);
        // A count of zero or less, for example an update whose id matches no row, is reported as a
        // failed operation.
        if (count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }

    @ApiOperation("删除应当回避数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "证件id", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "basicinfoId", paramType = "query", value = "报告人id", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/deleteWorkAvoid")
    @Loginfo(operKind = "3", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除亲属姓名${matterInfo.name}的应当回避情况。", operatorFlag = true)
    public ReturnMsg deleteWorkAvoid(String id, String basicinfoId){
        // Both the record id and the reporter id go to the service, and only a positive deleted
        // count counts as success.
        int count = dulyWorkAvoidService.deleteWorkAvoid(id, basicinfoId);
        if (count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }

}
