/*
 * Moves reporters' data from the logged-in user's unit to another unit. Two list queries show
 * which reporters can be sent, and both build the same scoping map: always the user's unit, and
 * the user's own id too when configuration or role calls for it. turnOutData checks every chosen
 * id and then writes one merge record per reporter naming the target unit. turnInData passes a
 * merge record id and an isReceive value to the merge service. Bad or missing parameters on the
 * transfer endpoints throw ApiException.
 */
package com.telvirel.personalmatters.inputreport.api.dataReporting;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoListTurnDto;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.pojo.IBasicinfoPojo;
import com.telvirel.personalmatters.inputreport.domain.merge.pojo.IMergeDataPojo;
import com.telvirel.personalmatters.inputreport.service.basicinfo.IBasicinfoService;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.inputreport.service.merge.IMergeDataService;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.util.AesUtil;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 数据转出
 */
@Api(tags = "数据管理-数据转出")
@RestController
@RequestMapping("/API/dataTurnout")
public class DataTurnoutController {

    @Autowired
    private IBasicinfoService iBasicinfoService;
    @Autowired
    private CRateService cRateService;
    /**
     * Receives the merge rows written by turnOutData, and turnIdData is called on it for the
     * transfer-in step.
     */
    @Autowired
    private IMergeDataService iMergeDataService;

    /**
     * 获取所有报告人的信息列表。
     */
    @ApiOperation(value = "获取所有报告人的信息列表")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "page", value = "分页页数", paramType = "query", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", value = "分页行数", paramType = "query", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "name", value = "姓名或身份证号", paramType = "query", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "isOut", value = "转出状态：-1，全部；0，未转出；1，已转出。默认为-1", paramType = "query", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/getDataExportList")
    @ResponseBody
    @Translate
    public ReturnPageMsg getDataExportList(Pager pager, String name, String isOut) throws IllegalArgumentException {
        //当前登录人
        LoginUser user = AuthUtil.getUser();
        Map<String,Object> param = new HashMap<>();
        param.put("unitId",user.getOrgId());
        //需要获取当前登陆人的角色
        String roleType = user.getDataRoleList().get(0);
        final Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        // Rows are limited to the current user when the NETWORK_VERSION switch is "0", or else
        // when the first data role is "0"; otherwise the whole unit is visible. The role is read
        // at index 0, so a user with an empty data role list gets an IndexOutOfBoundsException.
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            param.put("userId",user.getUserId());
        }else if("0".equals(roleType)){
            param.put("userId",user.getUserId());
        }
        // A blank name becomes an empty string rather than null; non-blank input is uppercased
        // before it reaches the service.
        param.put("a0101a0184",StringUtils.isEmpty(name)?"":name.toUpperCase());

        param.put("isOut",isOut);
        // addSecret is applied to the filled map before the count, so the count and the page query
        // below receive the same prepared parameters.
        AesUtil.addSecret(param);
        // Counting first lets an empty result skip paging and the list query; the response then
        // carries count 0 and a null list.
        int count = iBasicinfoService.getTurnCountContainDuly(param);
        if(count >0){
            // Paging keys from the Pager are merged in only at this point, and rows are grouped by
            // a0184, so the list is one page while count covers all matches.
            param.putAll(pager.initPage());
            param.put("groupBy","a0184");
            List<IBasicinfoListTurnDto> list = iBasicinfoService.getTurnList(param);
            return ReturnPageMsg.consSuccess(count, list, "查询成功");
        }else{
            return ReturnPageMsg.consSuccess(count,null);
        }
    }

    /**
     * 按身份证号批量搜索数据转出列表
     */
    @ApiOperation(value = "按身份证号批量搜索")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "idCardList", paramType = "query", value = "身份证号集合", required = true, dataTypeClass = String.class)
    })
    @PostMapping("/searchDataExportListByIdCard")
    @ResponseBody
    @Translate
    public ReturnPageMsg searchDataExportListByIdCard(@RequestParam("idCardList") List<String> idCardList) throws IllegalArgumentException {
        //当前登录人
        LoginUser user = AuthUtil.getUser();
        Map<String,Object> param = new HashMap<>();
        param.put("unitId",user.getOrgId());
        //需要获取当前登陆人的角色
        String roleType = user.getDataRoleList().get(0);
        // Same scoping rule as the paged list: user-level when NETWORK_VERSION is "0" or the first
        // data role is "0", unit-level otherwise.
        final Map<String, String> sysConfigSwitch = AuthUtil.getUser().getSysConfigSwitch();
        if("0".equals(sysConfigSwitch.get("NETWORK_VERSION"))){
            param.put("userId",user.getUserId());
        }else if("0".equals(roleType)){
            param.put("userId",user.getUserId());
        }
        //身份证号转大写
        idCardList = idCardList.stream().map(String::toUpperCase).collect(Collectors.toList());
        //去重
        idCardList = idCardList.stream().distinct().collect(Collectors.toList());
        //加密后传入idCards
        param.put("idCards",AesUtil.encrypt(idCardList));
        //按身份证号分组
        param.put("groupBy","a0184");
        //查询当前登陆人有的
        final List<IBasicinfoListTurnDto> list = iBasicinfoService.getTurnList(param);
        String msg;
        // sortAndFindNoSearch fills this with the requested ID numbers that matched no row, and
        // the list it returns is the one sent back, not the raw query result.
        List<String> noSearchList = new ArrayList<>();
        //两个顺序排一下并查出没有搜索到的
        final List<IBasicinfoListTurnDto> basicinfoListTurnDtos = iBasicinfoService.sortAndFindNoSearch(list, idCardList, noSearchList);
        // With no misses the message is a plain success, and the count is the size of the returned
        // list, not of the request.
        if(noSearchList.size()==0){
            msg = "已全部搜索到";
            return ReturnPageMsg.consSuccess(basicinfoListTurnDtos.size(),basicinfoListTurnDtos,msg);
        }
        msg = "以下为未搜索到的身份证信息："+"<br/>";
        // Misses are joined with "、", with a line break after every fifth one unless it is the
        // last. For seven misses the text ends "id5、<br />id6、id7、".
        int i = 0;
        for (String idcard : noSearchList) {
            msg += idcard + "、";
            if (++i % 5 == 0 && i < noSearchList.size()) {
                msg += "<br />";
            }
        }
        // Every entry ends with "、", so dropping the last character removes exactly the trailing
        // separator.
        msg = msg.substring(0,msg.length()-1);
        return ReturnPageMsg.consSuccess(basicinfoListTurnDtos.size(),basicinfoListTurnDtos,msg);
    }

    /**
     * 数据转出
     */
    @ApiIgnore
    @ApiOperation(value = "网络版：数据转出")
    @RequestMapping("/turnOutData")
    @ResponseBody
    public ReturnMsg turnOutData(@RequestParam("basicinfoId") List<String> basicinfoId,String unitId) throws IllegalArgumentException, IllegalAccessException {
        //校验参数的合法性
        if(CollectionUtils.isEmpty(basicinfoId)||StringUtils.isEmpty(unitId)){
            // An empty id list or a blank target unit is rejected before any lookup or rate check.
            throw new ApiException("参数错误");
        }
        //汇率不能有0项
        if(cRateService.hasZoreRate(basicinfoId)){
            // A zero rate among those the ids need stops the request before any record is loaded
            // or written.
            throw new ApiException("需要的汇率有为0项，请修改后再试");
        }
        //当前登录人
        LoginUser user = AuthUtil.getUser();
        Map<String, IBasicinfoPojo> basicinfoMap = new HashMap<>();
        // Every id is loaded and checked before the insert loop starts. One unknown id, or one
        // record from another unit, throws here, and this call then writes no merge row. The map
        // also saves a second lookup per id.
        for (String id : basicinfoId) {
            IBasicinfoPojo pojo = iBasicinfoService.getById(id);
            //只能转出本单位的数据
            if (pojo == null || !user.getOrgId().equals(pojo.getUnitId())) {
                throw new ApiException("参数错误");
            }
            basicinfoMap.put(id, pojo);
        }
        //把要转出的数据加入合并表中
        basicinfoId.forEach(id->{
            // Each id becomes a new merge row with a fresh GUID. It copies identity fields from
            // the loaded record and uses the user's unit as source and unitId as target. It sets
            // isReceive "0", sourceType "1" and the current time. A duplicated id yields two rows.
            IMergeDataPojo iMergeDataPojo = new IMergeDataPojo();
            IBasicinfoPojo iBasicinfoPojo = basicinfoMap.get(id);
            iMergeDataPojo.setId(GuidUtil.get());
            iMergeDataPojo.setBasicinfoId(id);
            iMergeDataPojo.setIdCard(iBasicinfoPojo.getA0184());
            iMergeDataPojo.setName(iBasicinfoPojo.getA0101());
            iMergeDataPojo.setSex(iBasicinfoPojo.getA0104());
            iMergeDataPojo.setNation(iBasicinfoPojo.getA0117());
            iMergeDataPojo.setOutUnitId(user.getOrgId());
            iMergeDataPojo.setOutUnitName(user.getOrgName());
            iMergeDataPojo.setInUnitId(unitId);
            iMergeDataPojo.setIsReceive("0");
            iMergeDataPojo.setTurnoutData(new Date());
            iMergeDataPojo.setSourceType("1");
            iMergeDataService.insert(iMergeDataPojo);
        });
        return ReturnMsg.consSuccess("数据转出成功");
    }


    /**
     * 数据转入
     */
    @ApiIgnore
    @ApiOperation(value = "网络版：数据转入")
    @RequestMapping("/turnInData")
    @ResponseBody
    public ReturnMsg turnInData(String mergeDataId,String isReceive) throws IllegalArgumentException, IllegalAccessException {
        //校验参数的合法性
        if(StringUtils.isEmpty(mergeDataId)){
            // Only mergeDataId is required; isReceive goes to the service as given, even when
            // null.
            throw new ApiException("参数错误");
        }
        iMergeDataService.turnIdData(mergeDataId,isReceive);
        // Only "0" gets the cancel message; any other value, null included, reports a successful
        // transfer in.
        if("0".equals(isReceive)){
            return ReturnMsg.consSuccess("取消转出");
        }
        return ReturnMsg.consSuccess("数据转入成功");
    }
}
