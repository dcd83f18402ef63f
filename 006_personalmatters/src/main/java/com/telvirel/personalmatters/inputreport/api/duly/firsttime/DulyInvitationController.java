/*
 * Exposes four POST endpoints under /API/dulyInvitation for a reporter's records of activities
 * outside the country: list by reporter, add or edit, delete, and fetch one by id. Each handler
 * binds request parameters, hands them to DulyInvitationService, and wraps the outcome in
 * ReturnMsg.consSuccess. The list handler also rewrites each record's region text before returning
 * it. The controller keeps no state besides the injected service.
 */
package com.telvirel.personalmatters.inputreport.api.duly.firsttime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyInvitation;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyInvitationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"及时报告（第一时间）-3.国境外活动（t_i_duly_invitation）"})
@RestController
@RequestMapping("/API/dulyInvitation")
public class DulyInvitationController {

    // Required injection, so startup fails if no DulyInvitationService bean exists; every handler
    // below delegates to it.
    @Autowired
    private DulyInvitationService dulyInvitationService;

    /**
     * @desc 查询国境外活动信息
     */
    @ApiOperation(value = "查询国境外活动信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", value = "数据类型：2，非中管；3，中管", paramType = "query", required = false, dataTypeClass = String.class)})
    @PostMapping(value = "/queryInvitation")
    public @Translate
    ReturnMsg queryInvitation(String basicinfoId, String dataType) {
        // The map keys must match what the service reads. dataType is optional, so when it is
        // omitted the key is still present, with a null value.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        List<DulyInvitation> invitationList = dulyInvitationService.queryInvitation(paramMap);
        if (CollectionUtils.isNotEmpty(invitationList)) {
            // Replaces every ASCII comma in region with a full-width comma on the returned objects
            // themselves, so "A,B,C" becomes "A，B，C". Records with a null region are skipped, and
            // the emptiness check above also covers a null list.
            invitationList.stream().filter(e -> e.getRegion() != null).forEachOrdered(e -> e.setRegion(e.getRegion().replaceAll(",", "，")));
        }

        return ReturnMsg.consSuccess(invitationList, "查询成功");
    }

    /**
     * @desc 新增/修改国境外活动信息
     */
    @ApiOperation(value = "新增/修改国境外活动信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyInvitation", value = "国境外活动（id为空时为新增）", paramType = "query", required = false, dataTypeClass = DulyInvitation.class)})
    @PostMapping(value = "/excuteInvitation")
    public @Loginfo(operKind = "20", operType = "0",
            operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑国境外活动等情况。",
            operatorFlag = true)
    ReturnMsg excuteInvitation(DulyInvitation dulyInvitation) {
        // Spring binds DulyInvitation from request parameters by property name. Per the parameter
        // note, an empty id means a new record, but that choice is made in the service, not here.
        dulyInvitationService.excuteInvitation(dulyInvitation);

        return ReturnMsg.consSuccess();
    }

    /**
     * @desc 删除国境外活动数据
     */
    @ApiOperation(value = "删除国境外活动数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "数据id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/deleteInvitation")
    public @Loginfo(operKind = "3", operType = "0",
            operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除国境外活动等情况。",
            operatorFlag = true)
    ReturnMsg deleteInvitation(String id, String basicinfoId) {
        // Passes both the record id and the reporter id to the service. On success the response
        // carries no data, only the default success result.
        dulyInvitationService.deleteInvitation(id, basicinfoId);

        return ReturnMsg.consSuccess();
    }

    /**
     * @desc 根据数据id查询国境外活动信息
     */
    @ApiOperation(value = "根据数据id查询国境外活动信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "数据id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/queryById")
    public ReturnMsg queryById(String id) {
        // Returns the service result unchanged; unlike the list endpoint, no region comma rewrite
        // is applied here.
        DulyInvitation pojo = dulyInvitationService.queryById(id);

        return ReturnMsg.consSuccess(pojo, "查询成功");
    }

}
