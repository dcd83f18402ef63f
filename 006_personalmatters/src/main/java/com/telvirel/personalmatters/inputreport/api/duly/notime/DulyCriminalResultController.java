/*
 * Serves four POST endpoints for a reporter's talk, inquiry and interrogation records: a list
 * query, a single-record query, an add-or-update and a delete. Each handler packs its request
 * values into a call on the injected service. It then turns the returned list or affected-row
 * count into a success or failure ReturnMsg. Both lookups share one service query and differ only
 * in the keys placed in the parameter map.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminalResult;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyCriminalResultService;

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
 * 谈话询问讯问情况
 *
 * @Class名 DulyCriminalResultController
 */
@Api(tags = "及时报告（30日内）-11.谈话询问讯问（t_i_duly_criminal_result）")
@RestController
@RequestMapping("/API/dulyCriminalResult")
public class DulyCriminalResultController {

    /**
     * The controller's only field is this Spring-injected service, and all data access goes
     * through it.
     */
    @Autowired
    private DulyCriminalResultService dulyCriminalResultService;

    /**
     * 查询谈话询问讯问
     * @param basicinfoId    报告人id
     * @param dataType    数据类型 2非中管 3中管
     * @return DulyCriminalResult列表
     */
    @ApiOperation("查询谈话询问讯问信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "dataType", value = "数据类型：2，非中管；3，中管", paramType = "query", required = false, dataTypeClass = String.class)})
    @PostMapping(value = "/queryCriminalResult")
    @Translate
    public ReturnMsg queryCriminalResult(String basicinfoId,String dataType){
        // Both keys are always put, so a request without dataType still carries a dataType key
        // with a null value; what that null does to the filter is left to the service.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId",basicinfoId);
        paramMap.put("dataType", dataType);
        // Whatever list comes back, empty or not, is wrapped as a success, so this endpoint has no
        // failure reply of its own.
        List<DulyCriminalResult> criminalResultList= dulyCriminalResultService.queryCriminalResult(paramMap);
        return ReturnMsg.consSuccess(criminalResultList, "查询成功");
    }

    /**
     * 根据id查询谈话询问讯问
     * @param id    数据id
     * @return DulyCriminalResult
     */
    @ApiOperation("根据数据id查询谈话询问讯问信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "数据id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/queryCriminalResultById")
    public ReturnMsg queryCriminalResultById(String id){
        // The same list query is reused with only an id key, so no reporter or dataType filter
        // applies; unlike the list endpoint, this handler has no @Translate.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id",id);
        List<DulyCriminalResult> criminalResultList= dulyCriminalResultService.queryCriminalResult(paramMap);
        // A null or empty result falls through to the failure reply; if several rows match, only
        // the first is returned, e.g. a two-element list yields element 0.
        if(criminalResultList!=null && criminalResultList.size()>0){
            return ReturnMsg.consSuccess(criminalResultList.get(0), "查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    /**
     * 新增/修改谈话询问讯问
     * @param dulyCriminalResult    谈话询问讯问（id为空时为新增）
     */
    @ApiOperation("新增/修改谈话询问讯问信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "dulyCriminalResult", value = "谈话询问讯问（id为空时为新增）", paramType = "query", required = false, dataTypeClass = DulyCriminalResult.class)})
    @PostMapping(value = "/excuteCriminalResult")
    @Loginfo(operKind = "20",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑本人谈话询问讯问情况。",operatorFlag = true)
    public ReturnMsg excuteCriminalResult(DulyCriminalResult dulyCriminalResult){
        // There is no @RequestBody, so Spring binds the record's fields from request parameters,
        // matching the query paramType declared above; the count decides the reply, with any value
        // above zero meaning success.
        int count=dulyCriminalResultService.excuteCriminalResult(dulyCriminalResult);
        if(count>0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }

    /**
     * 删除谈话询问讯问
     * @param id    证件id
     * @param basicinfoId    报告人id
     */
    @ApiOperation("删除谈话询问讯问")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "证件id", paramType = "query", required = true, dataTypeClass = String.class),
            @ApiImplicitParam(name = "basicinfoId", value = "报告人id", paramType = "query", required = true, dataTypeClass = String.class)})
    @PostMapping(value = "/deleteCriminalResult")
    @Loginfo(operKind = "3",operType = "0",operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除本人谈话询问讯问情况。",operatorFlag = true)
    public ReturnMsg deleteCriminalResult(String id,String basicinfoId){
        // The record id and the reporter's basicinfoId both go to the service; a count of zero or
        // less gives the failure reply.
        int count=dulyCriminalResultService.deleteCriminalResult(id,basicinfoId);
        if(count>0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }

}
