/*
 * Provides POST endpoints under /API/sysRoleResource that manage role-resource records through
 * SysRoleResourceService. They create a record with a generated id, delete one or many ids, update
 * with updateBy set, and fetch by id. They also grant a set of resource ids to a role, list by
 * user id, and page with filters taken from the request bean. The result is success when the
 * service reports more than zero affected rows.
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
import com.telvirel.personalmatters.management.domain.resourceRole.dto.SysRoleResourceListDto;
import com.telvirel.personalmatters.management.domain.resourceRole.pojo.SysRoleResourcePojo;
import com.telvirel.personalmatters.management.service.resourceRole.SysRoleResourceService;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Arrays;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "无菜单：t_sys_role_resource 菜单资源角色表")
@RestController
@RequestMapping("/API/sysRoleResource")
public class SysRoleResourceController {

    @Autowired
    private SysRoleResourceService sysRoleResourceService;

    @Autowired
    private SysUserService sysUserService;

    @PostMapping("/addSysRoleResource")
    public ReturnMsg addSysRoleResource(SysRoleResourcePojo saveParam) throws ApiException {

        LoginUser t_currentUser = AuthUtil.getUser();
        // The GUID assigned here overwrites any roleResId sent by the client, and createBy is
        // taken from the logged-in user.
        saveParam.setRoleResId(GuidUtil.get());//获取GUID
        //设置当前用户
        saveParam.setCreateBy(t_currentUser.getUserId());

        ReturnMsg t_rtn = ReturnMsg.consFail();

        //保存数据
        int t_modifyCount = sysRoleResourceService.insert(saveParam);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }

        return t_rtn;
    }

    @PostMapping("/removeSysRoleResourceById")
    public ReturnMsg removeSysRoleResourceById(String ...ids) throws ApiException {

        // Arrays here is AssertJ's utility class. isNullOrEmpty rejects both a null array and a
        // zero-length array, and its asList builds the list for batch deletes below.
        if (Arrays.isNullOrEmpty(ids)){
            throw new ApiException("参数错误");
        }
        int t_delCount = 0;
        // One id goes through deleteById and several through deleteByIds. Any positive count is
        // success, even when some of the ids matched nothing.
        if (ids.length == 1){
            t_delCount = sysRoleResourceService.deleteById(ids[0]);
        }else{
            t_delCount = sysRoleResourceService.deleteByIds(Arrays.asList(ids));
        }
        if (t_delCount >0 ){
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();

    }

    @PostMapping("/modifySysRoleResource")
    public ReturnMsg modifySysRoleResource(SysRoleResourcePojo saveParam) throws ApiException {
        if (null == saveParam || StringUtils.isBlank(saveParam.getRoleResId())) {
            throw new ApiException("参数错误");
        }

        //设置当前用户
        LoginUser t_currentUser = AuthUtil.getUser();
        // The existing record is not loaded first. The pojo with updateBy set goes straight to the
        // service, and an unknown id results in a zero count and a failure response.
        saveParam.setUpdateBy(t_currentUser.getUserId());

        ReturnMsg t_rtn = ReturnMsg.consFail();
        //保存数据
        int t_modifyCount =  sysRoleResourceService.update(saveParam);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }

        return t_rtn;
    }

    @PostMapping("/getSysRoleResourceById")
    public ReturnMsg getSysRoleResourceById(String id) throws ApiException {

        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();

        SysRoleResourcePojo t_pojo = sysRoleResourceService.getById(id);

        // A miss keeps the failure result with its message replaced, without throwing.
        if (null != t_pojo) {

            // The pojo is returned as it stands, not copied into a DTO as in the other by-id
            // lookups.
            t_rtn = ReturnMsg.consSuccess(t_pojo, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
     * 描述 角色授权
     */
    @PostMapping("/grantAuth")
    public ReturnMsg grantAuth(@RequestParam(value = "roleResId", required = true) String roleResId,
                               @RequestParam(value = "resIds", required = false) List<String> resIds) {
        // roleResId is required and must not be blank. resIds is optional, so the service may
        // receive null, and how it treats null or an empty list is decided there.
        if (StringUtils.isBlank(roleResId)) {
            throw new ApiException(41, "参数错误");
        }
        sysRoleResourceService.grantAuth(roleResId, resIds);

        // No affected-row count is checked, so the response is success unless the service throws.
        return ReturnMsg.consSuccess();
    }

    /**
     * 描述 根据用户id获取角色资源
     */
    @PostMapping("/getByUserId")
    public ReturnPageMsg getByUserId(String userId) {
        if (StringUtils.isBlank(userId)) {
            throw new ApiException(41, "参数错误");
        }
        Map<String, Object> t_queryParam = Maps.newHashMap();
        // Only userId is used as a filter and no paging keys are added, so the reported total
        // equals the list size.
        t_queryParam.put("userId", userId);

        List<SysRoleResourceListDto> t_dtoList = sysRoleResourceService.getList(t_queryParam);

        return ReturnPageMsg.consSuccess(t_dtoList.size(), t_dtoList);
    }

    @PostMapping("/getPageSysRoleResource")
    public ReturnPageMsg getPageSysRoleResource(Pager pager, SysRoleResourcePojo sysRoleResourcePojo) throws ApiException {
        //查询条件
        Map<String, Object> t_queryParam = new HashMap<>();
        // Each property of the bound pojo becomes a filter entry, so the count and the page use
        // the same criteria.
        t_queryParam.putAll(ConvertUtil.beanToMap(sysRoleResourcePojo));

        //查询条数
        int t_rowCount = sysRoleResourceService.getCount(t_queryParam);

        List<SysRoleResourceListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();

        // Paging keys are added after counting, so the total ignores the page size. A zero count
        // skips the list query and returns a null list with success.
        if (t_rowCount > 0) {
            //查询条件：页码
            t_queryParam.putAll(pager.initPage());
            t_dtoList = sysRoleResourceService.getList(t_queryParam);
        }

        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");

        return t_rtn;
    }
}
