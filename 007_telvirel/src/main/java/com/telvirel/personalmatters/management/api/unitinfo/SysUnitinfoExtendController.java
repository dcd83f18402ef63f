/*
 * Exposes POST endpoints under /API/sysUnitinfoExtend that add, delete and update unit extension
 * records and return the current one, each handing the work to SysUnitinfoExtendService. Write
 * endpoints report success only when the service reports more than zero affected rows. The read
 * endpoint takes the first row of an unfiltered list, so it serves a single record no matter how
 * many are stored.
 */
package com.telvirel.personalmatters.management.api.unitinfo;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoExtendListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoExtendPojo;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoExtendService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Describe: t_sys_unitinfo_extend 人行版-单位扩展信息（填报类型、年度） 应用控制器
 */
@Api(tags = "t_sys_unitinfo_extend 人行版-单位扩展信息（填报类型、年度）")
@RestController
@RequestMapping("/API/sysUnitinfoExtend")
public class SysUnitinfoExtendController {

    @Autowired
    private SysUnitinfoExtendService sysUnitinfoExtendService;



    @ApiOperation(value = "待前端清理：新增" )
    @PostMapping("/addSysUnitinfoExtend" )
    public ReturnMsg addSysUnitinfoExtend(SysUnitinfoExtendPojo saveParam) throws ApiException {
        // A freshly generated id always replaces any client-supplied one before the insert.
        saveParam.setId(GuidUtil.get() );
        int t_modifyCount = sysUnitinfoExtendService.insert(saveParam);
        // Returns directly instead of through a preset response; zero affected rows falls through
        // to failure.
        if (t_modifyCount > 0 ){
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    @ApiOperation(value = "待前端清理：通过主键删除" )
    @PostMapping("/removeSysUnitinfoExtendById" )
    public ReturnMsg removeSysUnitinfoExtendById(String id) throws ApiException {
        // Only one id is accepted per call; a blank or whitespace-only id is rejected before the
        // service runs.
        if (StringUtils.isBlank(id) ){
            throw new ApiException("参数错误" );
        }

        int t_modifyCount = sysUnitinfoExtendService.deleteById(id);
        if (t_modifyCount > 0 ){
            return ReturnMsg.consSuccess();
        }
        return ReturnMsg.consFail();
    }

    @ApiOperation(value = "更新人行单位扩展信息" )
    @ApiImplicitParams({
            @ApiImplicitParam(name = "saveParam", paramType ="query" , value = "人行单位扩展信息" , required = true, dataTypeClass = SysUnitinfoExtendPojo.class)
    })
    @PostMapping("/modifySysUnitinfoExtend" )
    public ReturnMsg modifySysUnitinfoExtend(SysUnitinfoExtendPojo saveParam) throws ApiException {
        if (null==saveParam || StringUtils.isBlank(saveParam.getId())){
            throw new ApiException("参数错误" );
        }
        // Loading first means an unknown id raises an ApiException instead of an update that
        // matches nothing.
        SysUnitinfoExtendPojo t_old = sysUnitinfoExtendService.getById(saveParam.getId());
        if(null==t_old){
            throw new ApiException("未找到相关数据" );
        }
        // Every readable property of the request, null ones included, overwrites the loaded record
        // before it is saved.
        BeanUtils.copyProperties(saveParam, t_old);

        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount =  sysUnitinfoExtendService.update(t_old);
        if (t_modifyCount > 0){
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiOperation(value = "获取填报类型" )
    @PostMapping("/getSysUnitinfoExtend" )
    public ReturnMsg getSysUnitinfoExtend() throws ApiException {
        ReturnMsg t_rtn = ReturnMsg.consFail();

        // The null argument asks the service for an unfiltered list; only its first element is
        // used, so any further rows are ignored.
        List<SysUnitinfoExtendListDto> list = sysUnitinfoExtendService.getList(null);
        if (!list.isEmpty()) {
            SysUnitinfoExtendListDto sysUnitinfoExtendListDto = list.get(0);
            // An empty list and a null first element both end with the same failure message asking
            // for the unit data to be maintained.
            if (sysUnitinfoExtendListDto != null) {
                t_rtn = ReturnMsg.consSuccess(sysUnitinfoExtendListDto, "查询成功");
            } else {
                t_rtn.setMsg("未检测到单位信息，请维护相关信息");
            }
        } else {
            t_rtn.setMsg("未检测到单位信息，请维护相关信息");
        }
        return t_rtn;
    }


}
