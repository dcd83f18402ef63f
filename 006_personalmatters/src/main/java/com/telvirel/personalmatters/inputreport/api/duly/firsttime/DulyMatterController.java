/*
 * Exposes two parallel sets of four POST endpoints under /API/dulyMatter, one for DulyFirstMatter
 * records and one for DulyNoMatter records: list by reporter, add or edit, delete, and fetch by
 * id. Every handler binds request parameters, delegates to the matching DulyMatterService method,
 * and wraps the result with ReturnMsg.consSuccess. The two sets share only the injected service
 * and are otherwise independent, so no call order is needed between them.
 */
package com.telvirel.personalmatters.inputreport.api.duly.firsttime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFirstMatter;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyNoMatter;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyMatterService;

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

@Api(tags = {"及时报告-其他事项-14.30日内其他事项（t_i_duly_no_matter）、5.第一时间其他事项（t_i_duly_first_matter）"})
@RestController
@RequestMapping("/API/dulyMatter")
public class DulyMatterController {

    // Single injected dependency shared by both record kinds; every endpoint goes through it.
    @Autowired
    private DulyMatterService dulyMatterService;

    /**
     * @desc 第一时间其他事项
     */
    @ApiOperation(value = "查询第一时间其他事项信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", value = "数据类型：2，非中管；3，中管", paramType = "query", required = false, dataTypeClass = String.class)})
    @PostMapping(value = "/queryFirstMatter")
    public @Translate
    ReturnMsg queryFirstMatter(String basicinfoId, String dataType) {
        // Builds the filter map with the keys basicinfoId and dataType. dataType is optional, so a
        // missing value is still stored, as null.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        List<DulyFirstMatter> matterList = dulyMatterService.queryFirstMatter(paramMap);

        // The list is returned exactly as the service produced it, with no per-record adjustment.
        // The list handlers here carry @Translate while the by-id handlers do not.
        return ReturnMsg.consSuccess(matterList, "查询成功");
    }

    /**
     * @desc 新增/修改第一时间其他事项信息
     */
    @ApiOperation(value = "新增/修改第一时间其他事项信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyFirstMatter", value = "其他事项（id为空时为新增）", paramType = "query", required = false, dataTypeClass = DulyFirstMatter.class)})
    @PostMapping(value = "/excuteFirstMatter")
    public @Loginfo(operKind = "20", operType = "0",
            operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑${matterInfo.name}其他应当第一时间向组织报告的事项。",
            operatorFlag = true)
    ReturnMsg excuteFirstMatter(DulyFirstMatter dulyFirstMatter) {
        // DulyFirstMatter is bound from request parameters by property name, and per the parameter
        // note an empty id marks a new record. The operContent template cites matterInfo.name and
        // basicInfo fields, none of which is a parameter of this method.
        dulyMatterService.excuteFirstMatter(dulyFirstMatter);

        return ReturnMsg.consSuccess();
    }

    /**
     * @desc 删除第一时间其他事项数据
     */
    @ApiOperation(value = "删除第一时间其他事项数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "数据id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/deleteFirstMatter")
    public @Loginfo(operKind = "3", operType = "0",
            operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除${matterInfo.name}其他应当第一时间向组织报告的事项。",
            operatorFlag = true)
    ReturnMsg deleteFirstMatter(String id, String basicinfoId) {
        // Deletes by record id and reporter id. Success returns an empty default result rather
        // than the removed data.
        dulyMatterService.deleteFirstMatter(id, basicinfoId);

        return ReturnMsg.consSuccess();
    }

    /**
     * @desc 根据数据id查询第一时间其他事项信息
     */
    @ApiOperation(value = "根据数据id查询第一时间其他事项信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "数据id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/queryFirstById")
    public ReturnMsg queryFirstById(String id) {
        // Calls only the first-time lookup; ids of 30-day records are fetched through /queryNoById
        // instead.
        DulyFirstMatter pojo = dulyMatterService.queryFirstById(id);

        return ReturnMsg.consSuccess(pojo, "查询成功");
    }

    /**
     * @desc 30日内其他事项
     */
    @ApiOperation(value = "查询30日内其他事项信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", value = "数据类型：2，非中管；3，中管", paramType = "query", required = false, dataTypeClass = String.class)})
    @PostMapping(value = "/queryNoMatter")
    public @Translate
    ReturnMsg queryNoMatter(String basicinfoId, String dataType) {
        // Same filter map as queryFirstMatter, but it is sent to the 30-day query, so the same
        // basicinfoId and dataType select from the other record kind.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        List<DulyNoMatter> matterList = dulyMatterService.queryNoMatter(paramMap);

        return ReturnMsg.consSuccess(matterList, "查询成功");
    }

    /**
     * @desc 新增/修改30日内其他事项信息
     */
    @ApiOperation(value = "新增/修改30日内其他事项信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyNoMatter", value = "其他事项（id为空时为新增）", paramType = "query", required = false, dataTypeClass = DulyNoMatter.class)})
    @PostMapping(value = "/excuteNoMatter")
    public @Loginfo(operKind = "20", operType = "0",
            operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑${matterInfo.name}其他应当及时向组织报告的事项。",
            operatorFlag = true)
    ReturnMsg excuteNoMatter(DulyNoMatter dulyNoMatter) {
        // Mirrors excuteFirstMatter with DulyNoMatter bound from request parameters. The two
        // annotations differ only in their operContent text, which separates first-time reports
        // from timely ones.
        dulyMatterService.excuteNoMatter(dulyNoMatter);

        return ReturnMsg.consSuccess();
    }

    /**
     * @desc 删除30日内其他事项数据
     */
    @ApiOperation(value = "删除30日内其他事项数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "数据id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/deleteNoMatter")
    public @Loginfo(operKind = "3", operType = "0",
            operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除${matterInfo.name}其他应当及时向组织报告的事项。",
            operatorFlag = true)
    ReturnMsg deleteNoMatter(String id, String basicinfoId) {
        // Same delete contract as deleteFirstMatter, routed to the 30-day service method.
        dulyMatterService.deleteNoMatter(id, basicinfoId);

        return ReturnMsg.consSuccess();
    }

    /**
     * @desc 根据数据id查询30日内其他事项信息
     */
    @ApiOperation(value = "根据数据id查询30日内其他事项")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "数据id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/queryNoById")
    public ReturnMsg queryNoById(String id) {
        // Returns the service result unchanged, with no null check before wrapping it.
        DulyNoMatter pojo = dulyMatterService.queryNoById(id);

        return ReturnMsg.consSuccess(pojo, "查询成功");
    }

}
