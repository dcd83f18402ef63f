/*
 * Exposes four POST endpoints under /API/dulyMediaInterview for invitations to be interviewed by
 * media outside the country: list by reporter, add or edit, delete, and fetch one by id. Each
 * handler binds request parameters, calls DulyMediaInterviewService, and wraps the result in
 * ReturnMsg.consSuccess with no extra processing. Unlike the list handlers in the other two
 * controllers, this list handler has no @Translate annotation.
 */
package com.telvirel.personalmatters.inputreport.api.duly.firsttime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyMediaInterview;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyMediaInterviewService;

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

@Api(tags = {"及时报告（第一时间）-1.国境外媒体采访（t_i_duly_honor）"})
@RestController
@RequestMapping("/API/dulyMediaInterview")
public class DulyMediaInterviewController {

    // Required injected service; all four handlers delegate to it and hold no state of their own.
    @Autowired
    private DulyMediaInterviewService dulyMediaInterviewService;
    
    /**
     *
     * @Description 查询国境外媒体采访
     * @param basicinfoId 报告人id
     */
    @ApiOperation(value = "查询国境外媒体采访信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", value = "数据类型：2，非中管；3，中管", paramType = "query", required = false, dataTypeClass = String.class)})
    @PostMapping(value = "/queryMediaInterview")
    public ReturnMsg queryMediaInterview(String basicinfoId, String dataType) {
        // Keys basicinfoId and dataType form the query filter. An omitted dataType is stored as a
        // null value rather than left out.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        List<DulyMediaInterview> mediaInterviewList = dulyMediaInterviewService.queryMediaInterview(paramMap);

        // Returns the list untouched, so a null or empty result from the service still reaches the
        // client inside a success message.
        return ReturnMsg.consSuccess(mediaInterviewList, "查询成功");
    }

    /**
     *
     * @Description 编辑国境外媒体采访
     * @param dulyMediaInterview 国境外媒体采访（id为空时为新增）
     */
    @ApiOperation(value = "新增/修改国境外媒体采访信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyMediaInterview", value = "国境外媒体采访（id为空时为新增）", paramType = "query", required = false, dataTypeClass = DulyMediaInterview.class)})
    @PostMapping(value = "/excuteMediaInterview")
    public @Loginfo(operKind = "20", operType = "0",
            operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑受邀拟接受国（境）外媒体采访情况。",
    operatorFlag = true)
    ReturnMsg excuteMediaInterview(DulyMediaInterview dulyMediaInterview) {
        // The interview record is bound from request parameters by property name. Per the
        // parameter note an empty id means a new record, and the service makes that choice.
        dulyMediaInterviewService.excuteMediaInterview(dulyMediaInterview);

        return ReturnMsg.consSuccess();
    }

    /**
     *
     * @Description 删除国境外媒体采访数据
     * @param id 数据id
     * @param basicinfoId 报告人id
     */
    @ApiOperation(value = "删除国境外媒体采访数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "数据id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/deleteMediaInterview")
    public @Loginfo(operKind = "3", operType = "0",
            operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除受邀拟接受国（境）外媒体采访情况。",
    operatorFlag = true)
    ReturnMsg deleteMediaInterview(String id, String basicinfoId) {
        // Sends both ids to the service; the response is a bare success with no payload.
        dulyMediaInterviewService.deleteMediaInterview(id, basicinfoId);

        return ReturnMsg.consSuccess();
    }

    /**
     * @Description 根据数据id查询国境外媒体采访信息
     * @param id 数据id
     */
    @ApiOperation(value = "根据数据id查询国境外媒体采访信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "数据id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/queryById")
    public ReturnMsg queryById(String id) {
        // Passes the id straight through; the wrapped result is whatever the service returns, with
        // no null check here.
        DulyMediaInterview pojo = dulyMediaInterviewService.queryById(id);

        return ReturnMsg.consSuccess(pojo, "查询成功");
    }

}
