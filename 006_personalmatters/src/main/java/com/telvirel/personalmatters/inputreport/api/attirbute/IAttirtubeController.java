/*
 * Provides REST endpoints under /API/iAttirtube to add, delete, update, fetch by id and page
 * through attirtube records, with all storage handed to IAttirtubeService. Add and modify validate
 * in a fixed order before writing: the code must be non-blank and not already found, then the
 * value must be non-blank and not already found. A missing code or id throws ApiException, while
 * duplicates and lookup misses return ReturnMsg.consFail with a message. After a successful write
 * or delete, a descriptive string is handed to AuthUtil.setLogContent. The list endpoint starts
 * PageHelper paging before the service list query and takes the total from a separate count query.
 */
package com.telvirel.personalmatters.inputreport.api.attirbute;

import com.github.pagehelper.PageHelper;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.util.ConvertUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.inputreport.domain.attirtube.dto.IAttirtubeDto;
import com.telvirel.personalmatters.inputreport.domain.attirtube.dto.IAttirtubeListDto;
import com.telvirel.personalmatters.inputreport.domain.attirtube.pojo.IAttirtubePojo;
import com.telvirel.personalmatters.inputreport.service.attirtube.IAttirtubeService;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName IAttirtubeController
 * @Description 系统维护-归口单位维护（t_i_attirtube）
 */
@Api(tags = "系统维护-归口单位维护（t_i_attirtube）")
@RestController
@RequestMapping("/API/iAttirtube")
public class IAttirtubeController {

    /**
     * Single collaborator for every lookup, insert, update and delete; the controller keeps no
     * other state between requests.
     */
    @Autowired
    private IAttirtubeService iAttirtubeService;

    /**
     * 增加IAttirtube
     *
     * @param saveParam
     * @return
     */
    @ApiOperation(value = "新增")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "归口单位", required = true, dataTypeClass = IAttirtubePojo.class),
    })
    @PostMapping("/addIAttirtube")
    @Loginfo(operKind = "1", operType = "0", operContent = "【归口单位维护】：新增归口单位", operatorFlag = true)
    public ReturnMsg iaddIAttirtube(IAttirtubePojo saveParam) throws ApiException {
        ReturnMsg t_rtn = null;
        // 当前时间
        Calendar now = Calendar.getInstance();
        // The year comes from the server clock at creation time and is stored as a string in both
        // year and ibatchyear, by appending "" to the integer to get its decimal digits.
        int year = now.get(Calendar.YEAR);
        // Creator id, unit code and unit name come from the logged-in user and overwrite whatever
        // the client sent in those fields.
        saveParam.setCreateBy(AuthUtil.getUser().getUserId()); //当前登录人员ID
        SysUnitinfoPojo sysUnitinfoPojo = AuthUtil.getUser().getUnit(); //机构
        saveParam.setUnitId(sysUnitinfoPojo.getUnitCode());
        saveParam.setUnitName(sysUnitinfoPojo.getUnitName());
        saveParam.setYear(year + "");//年
        saveParam.setIbatchyear(year + "");//年
        String attirtubeCode = saveParam.getAttirtubeCode();
        // A blank code aborts with an exception, whereas a blank value further down returns a
        // failure message instead.
        if (StringUtils.isBlank(attirtubeCode)) {
            throw new ApiException("归口代码不能为空");
        }
        // One map is reused for both lookups, so the value check at the next step receives
        // attirtubeCode as well as attirtubeValue.
        Map parm = new HashMap();
        parm.put("attirtubeCode", attirtubeCode);
        IAttirtubePojo attirtube = iAttirtubeService.findAttirtubeCode(parm);
        // Any record returned for this code counts as a duplicate, and nothing is inserted.
        if (null != attirtube) {
            return ReturnMsg.consFail("该归口代码已经重复");
        }
        String attirtubeValue = saveParam.getAttirtubeValue();
        if (StringUtils.isBlank(attirtubeValue)) {
            return ReturnMsg.consFail("归口名称不能为空");
        }
        parm.put("attirtubeValue", attirtubeValue);
        attirtube = iAttirtubeService.findAttirtubeValue(parm);
        if (null != attirtube) {
            return ReturnMsg.consFail("该归口名称已经重复");
        }
        // A fresh key from GuidUtil is set just before insert, replacing any id the client
        // supplied.
        saveParam.setId(GuidUtil.get());
        // A positive row count means success; the response echoes saveParam, including the
        // generated id and the server-set fields.
        int t_modifyCount = iAttirtubeService.insert(saveParam);
        if (t_modifyCount > 0) {
            String log = "【归口单位维护】：新增归口单位成功，归口单位名称" + saveParam.getAttirtubeValue();
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess(saveParam, "保存成功");
        } else {
            t_rtn = ReturnMsg.consFail();
        }
        return t_rtn;
    }

    /**
     * 删除IAttirtube
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过主键删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/removeIAttirtubeById")
    @Loginfo(operKind = "3", operType = "0", operContent = "【归口单位维护】：删除归口单位", operatorFlag = true)
    public ReturnMsg iremoveIAttirtubeById(String id) throws ApiException {
        ReturnMsg t_rtn = null;
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        // The record is loaded first so its value can go into the log text, and an unknown id
        // returns failure without calling deleteById.
        IAttirtubePojo t_old = iAttirtubeService.getById(id);
        if (null == t_old) {
            return ReturnMsg.consFail("未找到相关数据");
        }
        String log = "【归口单位维护】：删除归口单位，归口单位名称" + t_old.getAttirtubeValue();
        // The log content is set only when a row was actually removed.
        int t_modifyCount = iAttirtubeService.deleteById(id);
        if (t_modifyCount > 0) {
            AuthUtil.setLogContent(log);
            t_rtn = ReturnMsg.consSuccess();
        } else {
            t_rtn = ReturnMsg.consFail();
        }
        return t_rtn;

    }

    /**
     * 更新IAttirtube
     *
     * @param saveParam
     * @return
     */
    @ApiOperation(value = "更新")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType = "query", value = "归口单位", required = true, dataTypeClass = IAttirtubePojo.class),
    })
    @PostMapping("/modifyIAttirtube")
    @Loginfo(operKind = "2", operType = "0", operContent = "【归口单位维护】：编辑归口单位", operatorFlag = true)
    public ReturnMsg modifyIAttirtube(IAttirtubePojo saveParam) throws ApiException {
        ReturnMsg t_rtn = null;
        //往更新人员中放入值
        saveParam.setUpdateBy(AuthUtil.getUser().getUserId());
        // 判断主键是否为空
        if (null != saveParam && !StringUtils.isBlank(saveParam.getId())) {
            String attirtubeCode = saveParam.getAttirtubeCode();
            if (StringUtils.isBlank(attirtubeCode)) {
                throw new ApiException("归口代码不能为空");
            }
            Map param = new HashMap();
            // Unlike add, the lookup map also carries the record's own id; a non-null result from
            // findAttirtubeCode is still treated as a duplicate.
            param.put("id", saveParam.getId());
            param.put("attirtubeCode", attirtubeCode);
            IAttirtubePojo attirtube = iAttirtubeService.findAttirtubeCode(param);
            if (null != attirtube) {
                return ReturnMsg.consFail("该归口代码已经重复");
            }
            String attirtubeValue = saveParam.getAttirtubeValue();
            if (StringUtils.isBlank(attirtubeValue)) {
                return ReturnMsg.consFail("归口名称不能为空");
            }
            param.put("attirtubeValue", attirtubeValue);
            attirtube = iAttirtubeService.findAttirtubeValue(param);
            if (null != attirtube) {
                return ReturnMsg.consFail("该归口名称已经重复");
            }
            // 拿到原有数据
            IAttirtubePojo t_old = iAttirtubeService.getById(saveParam.getId());
            if (null != t_old) {
                BeanUtils.copyProperties(saveParam, t_old);
            } else {
                throw new ApiException("未找到相关数据");
            }
            // The failure result stays in place if update reports zero rows changed.
            t_rtn = ReturnMsg.consFail();
            int t_modifyCount = iAttirtubeService.update(t_old);
            if (t_modifyCount > 0) {
                String log = "【归口单位维护】：编辑保存归口单位成功，归口单位名称" + saveParam.getAttirtubeValue();
                AuthUtil.setLogContent(log);
                t_rtn = ReturnMsg.consSuccess();
            }
        } else {
            throw new ApiException("参数错误");
        }
        return t_rtn;
    }

    /**
     * 通过id获取一条IAttirtube数据
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "通过主键获取")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", paramType = "query", value = "数据id", required = true, dataTypeClass = String.class),
    })
    @PostMapping("/getIAttirtubeById")
    public ReturnMsg getIAttirtubeById(String id) throws ApiException {
        ReturnMsg t_rtn = null;
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        // A failure result is prepared up front; when no record exists, only its message is
        // changed to not-found. A found record is copied into an IAttirtubeDto before being
        // returned.
        t_rtn = ReturnMsg.consFail();
        IAttirtubePojo t_pojo = iAttirtubeService.getById(id);
        if (null != t_pojo) {
            IAttirtubeDto t_data = new IAttirtubeDto();
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    /**
     * 获取归口单位数据 分页
     *
     * @param param
     * @param pager
     * @return
     * @throws ApiException
     */
    @ApiOperation(value = "获取分页数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "param", paramType = "query", value = "归口单位", required = false, dataTypeClass = IAttirtubePojo.class),
            @ApiImplicitParam(name = "page", paramType = "query", value = "分页页数", required = false, dataTypeClass = Integer.class),
            @ApiImplicitParam(name = "rows", paramType = "query", value = "分页行数", required = false, dataTypeClass = Integer.class)
    })
    @PostMapping("/getPageIAttirtube")
    @Loginfo(operKind = "4", operType = "0", operContent = "【归口单位维护】：获取归口单位列表", operatorFlag = true)
    public ReturnPageMsg getIAttirtubeList(Pager pager, IAttirtubePojo param) throws ApiException {
        try {
            // Paging starts only when both page and rows are present; otherwise the list query
            // runs unpaged. PageHelper.startPage applies to the next query run on this thread, so
            // getList must stay the first query after it.
            if (null != pager.getPage() && null != pager.getRows()) {
                PageHelper.startPage(pager.getPage(), pager.getRows());
            }
            Map<String, Object> t_queryParam = new HashMap<String, Object>();
            // Bean fields go in first and pager.initPage() entries second, so a pager key with the
            // same name as a bean field wins.
            t_queryParam.putAll(ConvertUtil.beanToMap(param));
            t_queryParam.putAll(pager.initPage());
            if (t_queryParam != null) {
                // When the caller gives no sort key, results are ordered by attirtubeCode
                // ascending.
                if (!t_queryParam.containsKey("sort")) {
                    t_queryParam.put("sort", "attirtubeCode");
                    t_queryParam.put("order", "asc");
                }
            }
            List<IAttirtubeListDto> t_dtoList = iAttirtubeService.getList(t_queryParam);
            // The total comes from its own count query over the same map, not from the paged list,
            // and is returned alongside the current page.
            int t_rowCount = iAttirtubeService.getCount(t_queryParam);
            ReturnPageMsg t_rtn = null;
            // The consFail result is replaced at once; the response carries the row count, the
            // list and a success message.
            t_rtn = ReturnPageMsg.consFail();
            t_rtn = ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
            return t_rtn;
        } catch (Exception e) {
            e.printStackTrace();
            return ReturnPageMsg.consFail(e.getMessage());
        }
    }
}
