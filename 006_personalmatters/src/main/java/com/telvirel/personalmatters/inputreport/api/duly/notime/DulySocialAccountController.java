/*
 * Serves POST endpoints for a timely report's records of social media accounts outside the
 * country: list by reporter, single lookup by id, save, and delete. Request parameters are bound
 * by name into the handler arguments, passed to DulySocialAccountService, and the result is
 * wrapped in a ReturnMsg. The list and by-id lookups share one service query method and differ
 * only in the keys of the parameter map they build. The write handlers decide success from the
 * integer count returned by the service.
 */
package com.telvirel.personalmatters.inputreport.api.duly.notime;

import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySocialAccount;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulySocialAccountService;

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
 * @Description: 及时报告(30日内）-13.国（境）外社交账号（t_i_duly_social_account）
 **/
@Api(tags = "及时报告（30日内）-13.国境外社交账号（t_i_duly_social_account）")
@RestController
@RequestMapping("/API/dulySocialAccount")
public class DulySocialAccountController {


    /**
     * Spring-injected service that performs every query, save and delete for this controller.
     */
    @Autowired
    private DulySocialAccountService dulySocialAccountService;

    /**
     *
     * 查询国境外社交账号信息
     *
     * @param basicinfoId 报告人id
     * @param dataType 数据类型：2，非中管；3，中管
     * @return
     */
    @ApiOperation("查询国境外社交账号信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="basicinfoId",paramType="query",value = "报告人id",required=true, dataTypeClass = String.class),
            @ApiImplicitParam(name="dataType",paramType="query",value = "数据类型：2，非中管；3，中管",required=false, dataTypeClass = String.class)
    })
    @PostMapping("/querySocialAccount")
    @Translate
    public ReturnMsg querySocialAccount(String basicinfoId, String dataType){
        // Keys are added even when the bound value is null; dataType is optional, so a request
        // without it still reaches the service with a null entry.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("basicinfoId", basicinfoId);
        paramMap.put("dataType", dataType);
        List<DulySocialAccount> socialAccountList = dulySocialAccountService.querySocialAccount(paramMap);
        // An empty list is still wrapped as a success, so callers must check the size rather than
        // the status to detect no data.
        return ReturnMsg.consSuccess(socialAccountList, "查询成功");
    }

    /**
     *
     * 查询国境外社交账号信息根据主键
     *
     * @param id 数据id
     * @return
     */
    @ApiOperation("根据数据id查询国境外社交账号信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="id",paramType="query",value = "数据id",required=true, dataTypeClass = String.class)
    })
    @PostMapping("/querySocialAccountById")
    public ReturnMsg querySocialAccountById(String id){
        // Only the id key is supplied to the shared query method, so the reporter and dataType
        // filters used by the list endpoint are absent here; no @Translate annotation is applied
        // to this handler.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        List<DulySocialAccount> socialAccountList = dulySocialAccountService.querySocialAccount(paramMap);
        // Treats a null or empty result the same way and returns only the first element, e.g. for
        // a three-row result only element 0 reaches the caller.
        if(null != socialAccountList && socialAccountList.size() > 0){
            return ReturnMsg.consSuccess(socialAccountList.get(0), "查询成功");
        }
        // Reached when the lookup produced no rows, so the caller gets a failure message instead
        // of a null payload.
        return ReturnMsg.consFail("未找到相关数据");
    }

    /**
     *
     * 新增/修改国境外社交账号信息
     *
     * @param dulySocialAccount 国境外社交账号
     * @return
     */
    @ApiOperation("新增/修改国境外社交账号信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="dulySocialAccount",paramType="query",value = "国境外社交账号（id为空时为新增）",required=false, dataTypeClass = DulySocialAccount.class)
    })
    @PostMapping("/excuteSocialAccount")
    @Loginfo(operKind = "20", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，新增编辑本人因私设立使用国（境）外社交媒体账号情况。", operatorFlag = true)
    public ReturnMsg excuteSocialAccount(DulySocialAccount dulySocialAccount){

        // Insert versus update is decided by the service from the bound object; this handler only
        // interprets the count.
        int count = dulySocialAccountService.excuteSocialAccount(dulySocialAccount);
        // A count above zero is success; 0 or less yields the failure message.
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }

    /**
     *
     * 删除国境外社交账号数据
     *
     * @param id id
     * @return
     */
    @ApiOperation("删除国境外社交账号数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name="id",paramType="query",value = "证件id",required=true, dataTypeClass = String.class),
            @ApiImplicitParam(name="basicinfoId",paramType="query",value = "报告人id",required=true, dataTypeClass = String.class)
    })
    @PostMapping("/deleteSocialAccount")
    @Loginfo(operKind = "3", operType = "0", operContent = "【及时报告】：报告日期${basicInfo.reportDate}【${basicInfo.a0101}：${basicInfo.a0184}】，删除本人因私设立使用国（境）外社交媒体账号情况。", operatorFlag = true)
    public ReturnMsg deleteSocialAccount(String id, String basicinfoId){
        // The reporter id is forwarded together with the record id; the handler succeeds only when
        // the service reports at least one affected row.
        int count = dulySocialAccountService.deleteSocialAccount(id, basicinfoId);
        if(count > 0){
            return ReturnMsg.consSuccess("操作成功");
        }
        return ReturnMsg.consFail("操作失败");
    }


}
