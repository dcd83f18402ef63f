/*
 * Manages users together with their extra fields (SysUserAndExtraDto) through SysUserExtraService:
 * add, update, delete, paged search and writing user data to a hardware lock via RokeyARMUtil.
 * Add, update and delete check their input first and throw ApiException when it is missing. Any
 * service exception is then caught and turned into a failure ReturnMsg, with the message appended
 * only when it is an ApiException. Writing the lock follows a fixed order: read the lock string,
 * split it on ';', get the hid, have the service build a new string, write it back, then store its
 * keycode field.
 */
package com.telvirel.personalmatters.management.api.user;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.management.api.util.RokeyARMUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.userextra.dto.SysUserAndExtraDto;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.service.userextra.SysUserExtraService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/** 
* @Description: 人行版-用户管理
*/

@Api(tags = "t_sys_user_extra 人行版-系统用户表-人行独特需求字段表'")
@RestController
@RequestMapping("/API/sysUserExtend")
public class SysUserExtendController {
    @Autowired
    private SysUserService sysUserService;
    @Autowired
    private SysUserExtraService sysUserExtraService;
    @Autowired
    private RokeyARMUtil rokeyARMUtil;

    @ApiOperation(value="添加用户")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "userExtend", value = "人行用户扩展信息", required = true, dataTypeClass = SysUserAndExtraDto.class, paramType = "query"),
    })
    @PostMapping(value="/add")
    @Loginfo(operKind = "1", operType = "4", operContent = "【用户管理】：新增用户",operatorFlag = true)
    public ReturnMsg add(SysUserAndExtraDto userExtend) throws ApiException{
        // The login check runs before any payload check, so an anonymous call always gets the
        // not-logged-in error.
        LoginUser loginUser = AuthUtil.getUser();
        if(null == loginUser){
            throw new ApiException("当前未登录");
        }
        if(null == userExtend){
            throw new ApiException("未填写用户信息");
        }
        // Only username and idcard are required; every other field goes to the service as
        // received.
        if(StringUtils.isBlank(userExtend.getUsername())){
            throw new ApiException("未填写用户名");
        }
        if(StringUtils.isBlank(userExtend.getIdcard())){
            throw new ApiException("未填写身份证号");
        }
        ReturnMsg t_rtn = ReturnMsg.consSuccess("添加成功");
        try {
            sysUserExtraService.insert(userExtend);
            // Data is attached only when insert returns without throwing.
            t_rtn.setData(userExtend);
        }catch (Exception e){
            e.printStackTrace();
            // An ApiException's message is passed on so the service's validation text reaches the
            // caller; other errors get a generic failure text.
            if(e instanceof ApiException)
                t_rtn = ReturnMsg.consFail("添加失败,"+e.getMessage());
            else
                t_rtn = ReturnMsg.consFail("添加失败");
        }
        return t_rtn;
    }

    @ApiOperation(value="修改用户")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "userExtend", value = "人行用户扩展信息", required = true, dataTypeClass = SysUserAndExtraDto.class, paramType = "query"),
    })
    @PostMapping(value="/update")
    @Loginfo(operKind = "2", operType = "4", operContent = "【用户管理】：修改用户",operatorFlag = true)
    public ReturnMsg update(SysUserAndExtraDto userExtend) throws ApiException{
        LoginUser loginUser = AuthUtil.getUser();
        if(null == loginUser){
            throw new ApiException("当前未登录");
        }
        // userId is only checked for null, so an empty string passes this check.
        if(null == userExtend || userExtend.getUserId() == null){
            throw new ApiException("未选择用户");
        }
        if(StringUtils.isBlank(userExtend.getUsername())){
            throw new ApiException("未填写用户名");
        }
        if(StringUtils.isBlank(userExtend.getIdcard())){
            throw new ApiException("未填写身份证");
        }
        ReturnMsg t_rtn = ReturnMsg.consSuccess("修改成功");
        try {
            sysUserExtraService.update(userExtend);
        }catch (Exception e){
            e.printStackTrace();
            if(e instanceof ApiException)
                t_rtn = ReturnMsg.consFail("修改失败,"+e.getMessage());
            else
                t_rtn = ReturnMsg.consFail("修改失败");
        }
        return t_rtn;
    }

    @ApiOperation(value = "通过主键删除")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "ids", value = "人行用户扩展表id", required = true, dataTypeClass = String.class, paramType = "query")
    })
    @PostMapping("/delete")
    @Loginfo(operKind = "3", operType = "4", operContent = "【用户管理】：删除用户",operatorFlag = true)
    public ReturnMsg delete(String... ids) throws ApiException {
        // An empty id array is rejected outside the try, so it surfaces as an ApiException rather
        // than a failure message.
        if (ids != null && ids.length > 0) {
            ReturnMsg t_rtn = ReturnMsg.consSuccess("删除成功");
            try{
                sysUserExtraService.delete(Arrays.asList(ids));
            } catch (Exception e) {
                e.printStackTrace();
                if(e instanceof ApiException)
                    t_rtn = ReturnMsg.consFail("删除失败,"+e.getMessage());
                else
                    t_rtn = ReturnMsg.consFail("删除失败");
            }
            return t_rtn;
        } else {
            throw new ApiException("未选择用户");
        }
    }

    @ApiOperation(value="获取分页数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pager", value = "分页信息", required = true, dataTypeClass = Pager.class, paramType = "query"),
            @ApiImplicitParam(name = "keyword", value = "模糊查询条件username", required = false, dataTypeClass = String.class, paramType = "query")
    })
    @PostMapping("/page")
    @Loginfo(operKind = "4", operType = "4", operContent = "【用户管理】：检索用户信息",operatorFlag = true)
    public ReturnPageMsg page(Pager pager, String keyword) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<String, Object>();
        t_queryParam.put("keyword", keyword);
        // Uses the same count-then-page order as the plain user list: no rows gives count 0 and a
        // null list.
        int t_rowCount = sysUserExtraService.getCount(t_queryParam);
        List<SysUserAndExtraDto> t_dtoList = null;
        if (t_rowCount > 0) {
            t_queryParam.putAll(pager.initPage());
            t_dtoList = sysUserExtraService.getList(t_queryParam);
        }
        return ReturnPageMsg.consSuccess(t_rowCount, t_dtoList, "查询成功");
    }

    @ApiOperation(value="将用户信息写入报告录入专用锁")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "userId", value = "用户id", required = false, dataTypeClass = String.class, paramType = "query")
    })
    @PostMapping(value="/writeRokeyArm")
    @Loginfo(operKind = "2", operType = "4", operContent = "【用户管理】：制锁",operatorFlag = true)
    public ReturnMsg writeRokeyArm(String userId) throws ApiException{
        if(StringUtils.isBlank(userId)){
            throw new ApiException("参数不能为空");
        }
        ReturnMsg t_rtn = ReturnMsg.consSuccess("写入成功");
        // The read must succeed before anything is built; otherwise the reply is "cannot get lock
        // data".
        RokeyARMUtil.RekeyReturnMsg rekeyReturnMsg = rokeyARMUtil.readStr2Rokey(true);
        boolean returnFlag = rekeyReturnMsg.isReturnFlag();
        if(returnFlag){
            String rokeyStr = rekeyReturnMsg.getReturnMsg();
            // The semicolon-separated lock fields are passed to the service together with the
            // hardware id to build the new content.
            String[] rokeyInfos = rokeyStr.split(";");
            try {
                String hid = rokeyARMUtil.getHid();
                String rokeyNewStr = sysUserExtraService.createRokeyInfo(rokeyInfos, hid, userId);
                // If the service returns an empty string, nothing is written, yet the preset
                // success reply is still returned.
                if(!StringUtils.isEmpty(rokeyNewStr)){
                    RokeyARMUtil.RekeyReturnMsg writeInfo = rokeyARMUtil.writeStr2Rokey(rokeyNewStr, true);
                    if (!writeInfo.isReturnFlag()) {
                        // A failed write returns the lock utility's own message at once, before
                        // any keycode update.
                        return ReturnMsg.consFail(writeInfo.getReturnMsg());
                    }
                    //更新keycode
                    String[] datas = rokeyNewStr.split(";");
                    // The keycode is the fourth ';' field of the new string and is stored only
                    // after the lock has been written. With fewer than four fields this throws,
                    // and the outer catch reports a write failure.
                    sysUserExtraService.updateKeyCode(datas[3], userId);
                    try{
                        String log = "【用户管理】：写锁，写入信息："+rokeyNewStr;
                        // Failures while setting log content are swallowed so they cannot change
                        // the reply.
                        AuthUtil.setLogContent(log);
                    }catch (Exception e){

                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                // Any exception from getHid, the service or the write ends in the generic write
                // failure.
                t_rtn = ReturnMsg.consFail("写入失败");
            }
        }else{
            t_rtn = ReturnMsg.consFail("无法获取锁数据");
        }
        return t_rtn;
    }
}
