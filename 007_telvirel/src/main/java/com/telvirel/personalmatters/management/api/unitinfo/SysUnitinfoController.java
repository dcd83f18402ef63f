/*
 * Exposes POST endpoints under /API/sysUnitinfo that create, delete, update, look up and list
 * organization unit records, each handing the work to SysUnitinfoService. Write endpoints turn the
 * service's affected-row count into a ReturnMsg: above zero is success, otherwise failure. Updates
 * load the stored record first and copy the request onto it, so an unknown id raises an
 * ApiException instead of writing. The child-unit endpoint reshapes results into maps with node
 * keys, and the paged endpoint counts matches before fetching a page.
 */
package com.telvirel.personalmatters.management.api.unitinfo;

import com.google.common.collect.Lists;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.assertj.core.util.Arrays;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Describe: 组织机构（t_sys_unitinfo） 应用控制器
 */
@Api(tags = "组织机构（t_sys_unitinfo）")
@RestController
@RequestMapping("/API/sysUnitinfo")
public class SysUnitinfoController {

    /**
     * Injected service that performs every read and write; the controller keeps no other state.
     */
    @Autowired
    private SysUnitinfoService sysUnitinfoService;


    @ApiOperation(value = "待前端清理：新增组织机构")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "组织机构信息", required = true, dataTypeClass = SysUnitinfoPojo.class)
    })
    @PostMapping("/addSysUnitinfo")
    public ReturnMsg addSysUnitinfo(SysUnitinfoPojo saveParam) throws ApiException {
        // The id is always generated here, replacing any id the client sent.
        saveParam.setId(GuidUtil.get());
        ReturnMsg t_rtn = ReturnMsg.consFail();

        // Any count above zero is success; zero leaves the preset failure response.
        int t_modifyCount = sysUnitinfoService.insert(saveParam);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiOperation(value = "待前端清理：通过主键删除组织机构")
    @PostMapping("/removeSysUnitinfoById")
    public ReturnMsg removeSysUnitinfoById(String... ids) throws ApiException {
        // Rejects a missing or zero-length id array before the service is called.
        if (Arrays.isNullOrEmpty(ids)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();

        // All ids go to the service in one call, and one affected row is enough for success, so
        // removing ids a, b and c when only a exists still reports success.
        int t_modifyCount = sysUnitinfoService.deleteByIds(java.util.Arrays.asList(ids));
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiOperation(value = "待前端清理：更新组织机构")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "组织机构信息", required = true, dataTypeClass = SysUnitinfoPojo.class)
    })
    @PostMapping("/modifySysUnitinfo")
    public ReturnMsg modifySysUnitinfo(SysUnitinfoPojo saveParam) throws ApiException {
        // The id is the only required field, since a blank one cannot locate the stored record.
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        SysUnitinfoPojo t_old = sysUnitinfoService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        // Spring copies every readable property, null ones included, from the request onto the
        // loaded record, and that merged record is what gets saved.
        BeanUtils.copyProperties(saveParam, t_old);

        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = sysUnitinfoService.update(t_old);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiOperation(value = "确认上报通过主键获取组织机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "id", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/getSysUnitinfoById")
    public ReturnMsg getSysUnitinfoById(String id) throws ApiException {
        // The current user's unit id is read before the id check and later placed on the returned
        // record.
        LoginUser user = AuthUtil.getUser();
        String createBy=user.getUnit().getId();
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        SysUnitinfoPojo t_pojo = sysUnitinfoService.getById(id);
        if (t_pojo != null) {
            // Only the returned object gets the caller's unit id as createBy; nothing is written
            // back in this method.
            t_pojo.setCreateBy(createBy);
            t_rtn = ReturnMsg.consSuccess(t_pojo, "查询成功");
        } else {
            // A missing record is not an exception here; the failure response carries the
            // not-found message.
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }


    @ApiOperation(value = "待前端清理：根据父Code查找下一级单位")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "parentCode", paramType = "query", value = "parentCode", required = false, dataTypeClass = String.class),
            @ApiImplicitParam(name = "parentCodeSub", paramType = "query", value = "parentCodeSub", required = false, dataTypeClass = String.class)
    })
    @PostMapping("/findUnitsByParentCode")
    public ReturnMsg findUnitsByParentCode(String parentCode, String parentCodeSub) throws ApiException {
        List<SysUnitinfoListDto> unitList = sysUnitinfoService.findUnitsByParentCode(parentCode,parentCodeSub, null);
        // 转换成map
        List<Map<String, Object>> mapList = Lists.newArrayList();
        unitList.forEach(sysUnitinfoListDto -> {
            Map<String, Object> map = ConvertUtil.beanToMap(sysUnitinfoListDto);
            // Units with a child count above zero get an empty children list and loading set to
            // false, so a count of 2 adds both keys and a count of 0 adds neither.
            if (sysUnitinfoListDto.getCount() > 0) {
                map.put("children", Lists.newArrayList());
                map.put("loading", false);
            }
            mapList.add(map);
            // The map is already in the list, so title, copied from unitName, still reaches the
            // response.
            map.put("title", sysUnitinfoListDto.getUnitName());
        });
        return ReturnMsg.consSuccess(mapList);
    }

    @ApiOperation(value = "待前端清理：获取分页数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pager", paramType = "query", value = "parentCode", required = false, dataTypeClass = Pager.class),
            @ApiImplicitParam(name = "sysUnitinfoPojo", paramType = "query", value = "parentCodeSub", required = false, dataTypeClass = SysUnitinfoPojo.class)
    })
    @PostMapping("/getPageSysUnitinfo")
    @Translate
    public ReturnPageMsg getPageSysUnitinfo(Pager pager, SysUnitinfoPojo sysUnitinfoPojo) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<>(); // 来自界面的查询参数
        t_queryParam.putAll(ConvertUtil.beanToMap(sysUnitinfoPojo));
        int t_rowCount = 0;
        // The count uses only the filter fields, before paging keys are added, so it is the total
        // number of matches rather than the page size.
        t_rowCount = sysUnitinfoService.getCount(t_queryParam);

        List<SysUnitinfoListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        // With zero matches the list query is skipped and the response carries count 0 with a null
        // list.
        if (t_rowCount > 0) {
            // Paging keys from initPage go into the same map and overwrite any filter entry with
            // the same key.
            t_queryParam.putAll(pager.initPage());
            t_dtoList = sysUnitinfoService.getList(t_queryParam);
        }
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
        return t_rtn;
    }

}
