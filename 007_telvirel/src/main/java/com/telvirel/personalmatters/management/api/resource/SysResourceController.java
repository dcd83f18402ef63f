/*
 * Exposes POST endpoints under /API/sysResource that create, delete, update, fetch and page menu
 * resource records through SysResourceService. It also toggles a disable flag, lists the enabled
 * resources for a role, and reads or updates version upgrade info. Handlers that take ids reject
 * blank ones with ApiException before calling the service. An affected-row count above zero is
 * turned into a success ReturnMsg or ReturnPageMsg. The injected service is the only state the
 * endpoints share.
 */
package com.telvirel.personalmatters.management.api.resource;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.constants.Constants;
import com.telvirel.personalmatters.management.domain.resource.dto.SysResourceDto;
import com.telvirel.personalmatters.management.domain.resource.dto.SysResourceListDto;
import com.telvirel.personalmatters.management.domain.resource.pojo.SysResourcePojo;
import com.telvirel.personalmatters.management.domain.resource.pojo.VersionUpGradePojo;
import com.telvirel.personalmatters.management.service.resource.SysResourceService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "无菜单：t_sys_resource 菜单资源表")
@RestController
@RequestMapping("/API/sysResource")
public class SysResourceController {

    @Autowired
    private SysResourceService sysResourceService;

    @PostMapping("/addSysResource")
    public ReturnMsg addSysResource(SysResourcePojo saveParam) throws ApiException {

        // The id is generated on the server, so any resId the client sent is overwritten, and
        // createBy comes from the logged-in user returned by AuthUtil rather than from the
        // request.
        saveParam.setResId(GuidUtil.get());//获取GUID
        //设置当前用户
        saveParam.setCreateBy(AuthUtil.getUser().getUserId());

        // The result starts as a failure and is replaced only when the insert reports at least one
        // row, so a zero count returns a failure response without throwing.
        ReturnMsg t_rtn = ReturnMsg.consFail();

        //保存数据
        int t_modifyCount = sysResourceService.insert(saveParam);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }

        return t_rtn;
    }

    @PostMapping("/removeSysResourceById")
    public ReturnMsg removeSysResourceById(String id) throws ApiException {

        // A null, empty or whitespace-only id is rejected before any delete is attempted.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();

        int t_modifyCount = sysResourceService.deleteById(id);

        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @PostMapping("/modifySysResource")
    public ReturnMsg modifySysResource(SysResourcePojo saveParam) throws ApiException {
        if (null == saveParam || StringUtils.isBlank(saveParam.getResId())) {
            throw new ApiException("参数错误");
        }

        //获取原始数据
        SysResourcePojo t_old = sysResourceService.getById(saveParam.getResId());
        // The stored record is loaded first, so an unknown id ends in "未找到相关数据" rather than in an
        // update that touches zero rows.
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        //复制属性到新的对象
        BeanUtils.copyProperties(saveParam, t_old);


        ReturnMsg t_rtn = ReturnMsg.consFail();
        //保存数据
        int t_modifyCount = sysResourceService.update(t_old);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }

        return t_rtn;
    }

    @PostMapping("/getSysResourceById")
    public ReturnMsg getSysResourceById(String id) throws ApiException {

        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }

        ReturnMsg t_rtn = ReturnMsg.consFail();

        SysResourcePojo t_pojo = sysResourceService.getById(id);

        // A miss keeps the failure result and only replaces its message; no exception is thrown.
        if (null != t_pojo) {

            //声明输出实体
            SysResourceDto t_data = new SysResourceDto();
            // Only properties whose names match on SysResourceDto are copied, so the response
            // exposes just the DTO's fields.
            BeanUtils.copyProperties(t_pojo, t_data);

            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    @PostMapping("/getPageSysResource")
    public ReturnPageMsg getPageSysResource(Pager pager) throws ApiException {

        //查询条件
        Map<String, Object> t_queryParam = new HashMap<>();
        //查询条数
        int t_rowCount = sysResourceService.getCount(t_queryParam);

        List<SysResourceListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();

        // Paging keys from pager.initPage() are added only after counting, so the total is not
        // limited by the page. With a zero count the list query is skipped and the response
        // carries a null list.
        if (t_rowCount > 0) {
            //查询条件：页码
            t_queryParam.putAll(pager.initPage());
            t_dtoList = sysResourceService.getList(t_queryParam);
        }

        // The response reports success with the getCount total whether or not the list was loaded.
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");

        return t_rtn;
    }


    /**
     * 描述 禁用 支持单个和多个
     */
    @PostMapping("/changeDisabled")
    public ReturnMsg changeDisabled(@RequestParam(value = "ids", required = true) List<String> ids,
                                    @RequestParam(value = "disableFlag", required = true, defaultValue = "0") String disableFlag) {
        // An empty or missing ids list is rejected with code 41. disableFlag falls back to "0"
        // when it is absent.
        if (CollectionUtils.isEmpty(ids)) {
            throw new ApiException(41, "参数错误");
        }
        int t_saveCount = sysResourceService.changeDisabled(ids, disableFlag);
        if (t_saveCount > 0) {
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    /**
     * 描述 根据角色id查询菜单
     */
    @PostMapping("/getByRoleId")
    public ReturnPageMsg getByRoleId(String roleResId) {
        if (StringUtils.isBlank(roleResId)) {
            throw new ApiException(41, "参数错误");
        }
        // Filters by role id and keeps only records whose disable and delete flags match the
        // enabled and not-deleted codes from Constants.
        Map<String, Object> t_queryParam = Maps.newHashMap();
        t_queryParam.put("roleResId", roleResId);
        t_queryParam.put("disableFlag", Constants.DisableFlagEnum.ENABLED.getCode());
        t_queryParam.put("delFlag", Constants.DelFlagEnum.UNDELETE.getCode());
        //根据角色id查询资源
        List<SysResourceListDto> t_dtoList = sysResourceService.getList(t_queryParam);
        // No paging keys are set, so the reported total is simply the size of the full list.
        return ReturnPageMsg.consSuccess(t_dtoList.size(), t_dtoList);
    }

    /**
     * @Description 获取升级信息，版本号
     */
    @PostMapping("/getUpGradeInfo")
    public ReturnMsg getUpGradeInfo(VersionUpGradePojo input) throws ApiException {
        // The bound request object is passed to the service as it stands, and the resulting list
        // is returned as success.
        List<VersionUpGradePojo> out = sysResourceService.getUpGradeInfo(input);
        return ReturnMsg.consSuccess(out, "查询成功");
    }

    @PostMapping("/updateViewUpgrade")
    public ReturnMsg updateViewUpgrade(VersionUpGradePojo input) throws ApiException {
        int updateResult = sysResourceService.updateViewUpgrade(input);
        // Success requires exactly one updated row; zero rows and several rows both produce
        // "更新失败".
        if (updateResult == 1) {
            return ReturnMsg.consSuccess(updateResult, "更新成功");
        } else {
            return ReturnMsg.consFail("更新失败");
        }
    }

}
