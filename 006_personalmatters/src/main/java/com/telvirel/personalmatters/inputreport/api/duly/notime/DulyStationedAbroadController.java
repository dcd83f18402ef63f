/*
 * Serves POST endpoints for a timely report's records of long-term residence outside the country:
 * list by reporter, single fetch by id, save, and delete. Spring binds request parameters by name
 * to the handler arguments, which are passed to DulyStationedAbroadService, and each result is
 * wrapped in a ReturnMsg. Both lookups use the same service query method and differ only in the
 * keys put into the parameter map. For save and delete, the integer count returned by the service
 * is the only signal used to choose between the success and failure messages.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStationedAbroad;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyStationedAbroadService;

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
 * @Description: 及时报告(30日内）-5-2.长住国（境）外（t_i_duly_stationed_abroad）
 **/

@Api(tags = "及时报告（30日内）-5-2.长住国境外（t_i_duly_stationed_abroad）")
@RestController
@RequestMapping("/API/dulyStationedAbroad")
public class DulyStationedAbroadController {

    /**
     * Spring-injected service behind every handler in this controller; nothing else is called for
     * data.
     */
    @Autowired
    private  DulyStationedAbroadService dulyStationedAbroadService;

    /**
     *
     *  查询长住国（境）外信息
     *
     * @param basicinfoId 报告人id
     * @param dataType 数据类型：2，非中管；3，中管
     * @return
     */
    @ApiOperation("查询长住国境外信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="basicinfoId",paramType="query",value = "报告人id",required=true, dataTypeClass = String.class),
            @ApiImplicitParam(name="dataType",paramType="query",value = "数据类型：2，非中管；3，中管",required=false, dataTypeClass = String.class)
    })
    @PostMapping("/queryStationedAbroad")
    @Translate
    public ReturnMsg queryStationedAbroad (String basicinfoId, String dataType){
        // A null basicinfoId or dataType is still stored as a map entry, since HashMap permits
        // null values; dataType is declared optional in the API description.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        List<DulyStationedAbroad> stationedAbroadList = dulyStationedAbroadService.queryStationedAbroad(paramMap);
        // No size check is made here, so zero matching rows still produce a success message with
        // an empty list.
        return ReturnMsg.consSuccess(stationedAbroadList, "查询成功");
    }

    /**
     *
     * 查询长住国（境）外信息根据主键
     *
     * @param id 数据id
     * @return
     */
    @ApiOperation("根据数据id查询长住国境外信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="id",paramType="query",value = "数据id",required=true, dataTypeClass = String.class)
    })
    @PostMapping("/queryStationedAbroadById")
    public ReturnMsg queryStationedAbroadById(String id){
        // The shared query method receives only the id, without reporter or dataType; this handler
        // also lacks the @Translate annotation that the list endpoint carries.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        List<DulyStationedAbroad> stationedAbroadList = dulyStationedAbroadService.queryStationedAbroad(paramMap);
        // A null or empty list falls through to the failure message; with multiple rows only the
        // first is returned, e.g. element 0 of a two-row list.
        if(null != stationedAbroadList && stationedAbroadList.size() > 0){
            return ReturnMsg.consSuccess(stationedAbroadList.get(0), "查询成功");
        }
        // Failure is returned whenever the lookup yields no row for the given id.
        return ReturnMsg.consFail("未找到相关数据");
    }

    /**
     *
     * 新增/修改长住国（境）外信息
     *
     * @param dulyStationedAbroad 长住国（境）外
     * @return
     */
    @ApiOperation("新增/修改长住国境外信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="dulyStationedAbroad",paramType="query",value = "长住国境外（id为空时为新增）",required=false, dataTypeClass = DulyStationedAbroad.class)
    })
    @PostMapping("/excuteStationedAbroad")
    @Loginfo(operKind = "20", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑长期驻外信息，记录为${matterInfo.name}长期驻外${matterInfo.region}。", operatorFlag = true)
    public ReturnMsg excuteStationedAbroad(DulyStationedAbroad dulyStationedAbroad){

        // Add and edit share this endpoint; which one happens is decided inside the service, and
        // this handler only reads the returned count.
        int count = dulyStationedAbroadService.excuteStationedAbroad(dulyStationedAbroad);
        // Success requires a count of at least 1; a count of 0 or below gives the failure message.
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }

    /**
     *
     * 删除长住国（境）外数据
     *
     * @param id id
     * @return
     */
    @ApiOperation("删除长住国境外数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name="id",paramType="query",value = "证件id",required=true, dataTypeClass = String.class),
            @ApiImplicitParam(name="basicinfoId",paramType="query",value = "报告人id",required=true, dataTypeClass = String.class)
    })
    @PostMapping("/deleteStationedAbroad")
    @Loginfo(operKind = "3", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除长期驻外信息，记录为${matterInfo.name}长期驻外${matterInfo.region}。", operatorFlag = true)
    public ReturnMsg deleteStationedAbroad(String id, String basicinfoId){
        // Passes the reporter id along with the record id; a count of 0 from the service yields
        // the failure message.
        int count = dulyStationedAbroadService.deleteStationedAbroad(id, basicinfoId);
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }
}
