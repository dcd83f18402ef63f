/*
 * Serves POST endpoints for the serious-illness records of a timely report: list by reporter,
 * fetch one by id, save, and delete. Each handler gets its arguments from Spring's binding of
 * request parameters by name, calls DulySeriousIllnessService and wraps the outcome in a
 * ReturnMsg. Both lookups call the same service query method and differ only in which keys they
 * place in the parameter map. The save and delete handlers turn the integer count returned by the
 * service into a success or failure message.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySeriousIllness;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulySeriousIllnessService;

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
 * @Description: 及时报告-重大疾病（t_i_duly_serious_illness）
 **/
@Api(tags = "及时报告（30日内）-9.重大疾病（t_i_duly_serious_illness）")
@RestController
@RequestMapping("/API/dulySeriousIllness")
public class DulySeriousIllnessController  {

    /**
     * Injected by Spring and the only collaborator, so every handler's data access goes through
     * this service.
     */
    @Autowired
    private DulySeriousIllnessService dulySeriousIllnessService;

    /**
     *
     * 查询重大疾病信息
     *
     * @param basicinfoId 报告人id
     * @param dataType 数据类型：2，非中管；3，中管
     * @return
     */
    @ApiOperation("查询重大疾病信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="basicinfoId",paramType="query",value = "报告人id",required=true, dataTypeClass = String.class),
            @ApiImplicitParam(name="dataType",paramType="query",value = "数据类型：2，非中管；3，中管",required=false, dataTypeClass = String.class)
    })
    @PostMapping("/querySeriousIllness")
    @Translate
    public ReturnMsg querySeriousIllness(String basicinfoId, String dataType){
        // Both keys are put even when their values are null, because HashMap accepts null values;
        // dataType is declared optional, so the service can receive a null for it.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        List<DulySeriousIllness> dulySeriousIllnessList = dulySeriousIllnessService.querySeriousIllness(paramMap);
        // The list is returned unchanged, so an empty result is still reported as success, unlike
        // the by-id lookup, which reports failure when nothing is found.
        return ReturnMsg.consSuccess(dulySeriousIllnessList, "查询成功");
    }

    /**
     *
     * 查询重大疾病信息根据主键
     *
     * @param id 数据id
     * @return
     */
    @ApiOperation("根据数据id查询重大疾病信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="id",paramType="query",value = "数据id",required=true, dataTypeClass = String.class)
    })
    @PostMapping("/querySeriousIllnessById")
    public ReturnMsg querySeriousIllnessById(String id){
        // Reuses the list query with only an id key, so no reporter or dataType filter is passed;
        // unlike the list endpoint, this handler has no @Translate annotation.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        List<DulySeriousIllness> dulySeriousIllnessList = dulySeriousIllnessService.querySeriousIllness(paramMap);
        // A null list and an empty list both fall through to the failure message; if several rows
        // come back, only the first is returned, e.g. a two-element list yields element 0.
        if(null != dulySeriousIllnessList && dulySeriousIllnessList.size() > 0){
            return ReturnMsg.consSuccess(dulySeriousIllnessList.get(0), "查询成功");
        }
        return ReturnMsg.consFail("未找到相关数据");
    }

    /**
     *
     * 新增/修改重大疾病信息
     *
     * @param dulySeriousIllness 重大疾病
     * @return
     */
    @ApiOperation("新增/修改重大疾病信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="dulySeriousIllness",paramType="query",value = "重大疾病（id为空时为新增）",required=false, dataTypeClass = DulySeriousIllness.class)
    })
    @PostMapping("/excuteSeriousIllness")
    @Loginfo(operKind = "20", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑本人身患重大疾病情况，疾病名称【${matterInfo.illnessName}】。", operatorFlag = true)
    public ReturnMsg excuteSeriousIllness(DulySeriousIllness dulySeriousIllness){

        // One endpoint handles both insert and update; the choice is made inside the service, and
        // this handler only checks the returned count.
        int count = dulySeriousIllnessService.excuteSeriousIllness(dulySeriousIllness);
        // Any positive count is treated as success; zero or a negative value gives the failure
        // message.
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }

    /**
     *
     * 删除重大疾病数据
     *
     * @param id id
     * @return
     */
    @ApiOperation("删除重大疾病数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name="id",paramType="query",value = "证件id",required=true, dataTypeClass = String.class),
            @ApiImplicitParam(name="basicinfoId",paramType="query",value = "报告人id",required=true, dataTypeClass = String.class)
    })
    @PostMapping("/deleteSeriousIllness")
    @Loginfo(operKind = "3", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除本人身患重大疾病情况，疾病名称【${matterInfo.illnessName}】。", operatorFlag = true)
    public ReturnMsg deleteSeriousIllness(String id, String basicinfoId){
        // Both the record id and the reporter id are passed to the service; a returned count of 0
        // gives the failure message rather than an exception.
        int count = dulySeriousIllnessService.deleteSeriousIllness(id, basicinfoId);
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }

}
