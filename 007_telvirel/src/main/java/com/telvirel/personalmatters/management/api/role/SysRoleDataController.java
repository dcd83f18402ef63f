/*
 * Provides POST endpoints under /API/sysRoleData for role data records through SysRoleDataService.
 * Creating a record generates its id and sets the creator. Other endpoints delete one or many ids,
 * update with updateBy set, fetch by id, page with filters taken from the bound request bean, and
 * list by user id. Write operations count as successful when the service reports more than zero
 * affected rows.
 */
package com.telvirel.personalmatters.management.api.role;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.dataRole.dto.SysRoleDataDto;
import com.telvirel.personalmatters.management.domain.dataRole.dto.SysRoleDataListDto;
import com.telvirel.personalmatters.management.domain.dataRole.pojo.SysRoleDataPojo;
import com.telvirel.personalmatters.management.service.dataRole.SysRoleDataService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "无菜单：t_sys_role_data 角色数据")
@RestController
@RequestMapping("/API/sysRoleData")
public class SysRoleDataController {

    @Autowired
    private SysRoleDataService sysRoleDataService;


    @PostMapping("/addSysRoleData")
    public ReturnMsg addSysRoleData(SysRoleDataPojo saveParam) throws ApiException {

        LoginUser t_currentUser = AuthUtil.getUser();
        // The server assigns the GUID, overwriting any roleDataId from the request, and the
        // creator is the current logged-in user.
        saveParam.setRoleDataId(GuidUtil.get());//获取GUID
        //设置当前用户
        saveParam.setCreateBy(t_currentUser.getUserId());

        ReturnMsg t_rtn = ReturnMsg.consFail();

        //保存数据
        int t_modifyCount = sysRoleDataService.insert(saveParam);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }

        return t_rtn;
    }

    @PostMapping("/removeByIds")
    public ReturnMsg removeSysRoleDataById(String ...ids) throws ApiException {

        // Both a missing array and a zero-length array are rejected with code 41.
        if (null == ids || ids.length == 0){
            throw new ApiException(41, "参数错误");
        }
        int t_delCount = 0;
        // A single id goes through deleteById and several through deleteByIds. Any positive count
        // means success, so a batch where only some ids existed still reports success.
        if (ids.length == 1){
            t_delCount = sysRoleDataService.deleteById(ids[0]);
        }else{
            t_delCount = sysRoleDataService.deleteByIds(Arrays.asList(ids));
        }
        if (t_delCount >0 ){
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();

    }

    @PostMapping("/modifySysRoleData")
    public ReturnMsg modifySysRoleData(SysRoleDataPojo saveParam) throws ApiException {
        // A null pojo or a blank roleDataId is rejected before the current user is looked up.
        if (null == saveParam || StringUtils.isBlank(saveParam.getRoleDataId())) {
            throw new ApiException("参数错误");
        }

        //设置当前用户
        LoginUser t_currentUser = AuthUtil.getUser();
        // No existing record is loaded here. The pojo goes straight to the service with updateBy
        // set, and an unknown id shows up only as a zero count and a failure response.
        saveParam.setUpdateBy(t_currentUser.getUserId());

        //保存数据
        int t_modifyCount = sysRoleDataService.update(saveParam);
        if (t_modifyCount > 0) {
           return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    @PostMapping("/getSysRoleDataById")
    public ReturnMsg getSysRoleDataById(String id) throws ApiException {

        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();

        SysRoleDataPojo t_pojo = sysRoleDataService.getById(id);

        // A miss keeps the failure result and replaces its message, rather than throwing.
        if (null != t_pojo) {

            //声明输出实体
            SysRoleDataDto t_data = new SysRoleDataDto();
            // Copies the matching properties into SysRoleDataDto, so the response carries only the
            // DTO's fields.
            BeanUtils.copyProperties(t_pojo, t_data);

            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }


    @PostMapping("/getPageSysRoleData")
    public ReturnPageMsg getPageSysRoleData(Pager pager, SysRoleDataPojo param) throws ApiException {

        //查询条件
        Map<String, Object> t_queryParam = new HashMap<>();
        // Every property of the bound param bean becomes a filter entry keyed by its property
        // name, so the count and the list share the same criteria.
        t_queryParam.putAll(ConvertUtil.beanToMap(param));

        //查询条数
        int t_rowCount = sysRoleDataService.getCount(t_queryParam);
        List<SysRoleDataListDto> t_dtoList = null;

        // Paging keys are added only after the count, so the total covers all matches. A zero
        // count skips the list query and returns a null list.
        if (t_rowCount > 0) {
            //查询条件：页码
            t_queryParam.putAll(pager.initPage());
            t_dtoList = sysRoleDataService.getList(t_queryParam);
        }

        return ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
    }

    /**
     * 描述 根据用户id获取角色数据
     */
    @PostMapping("/getByUserId")
    public ReturnPageMsg getByUserId(String userId) {
        if (StringUtils.isBlank(userId)) {
            throw new ApiException(41, "参数错误");
        }
        Map<String, Object> t_queryParam = Maps.newHashMap();
        // Only userId is used as a filter and no paging keys are added, so the total equals the
        // list size.
        t_queryParam.put("userId", userId);

        List<SysRoleDataListDto> t_dtoList = sysRoleDataService.getList(t_queryParam);

        return ReturnPageMsg.consSuccess(t_dtoList.size(), t_dtoList);
    }

}
