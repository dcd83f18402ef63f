/*
 * Serves log management and alarm endpoints. The alarm endpoint builds a disk-space message and
 * locked-account messages, each shown only to one admin role. The CRUD endpoints wrap
 * SysLoginfoService calls and report success when more than zero rows are affected. Paged search
 * and Excel export build the same query map: the DTO's fields, a "rolesql" fragment chosen by
 * addRole or addRoleZZB from the current user's refUser, an optional userId filter, and
 * SysConfig.messageType. Export then renders the matching rows into an xls built from a template
 * under the classpath "static" folder and compresses the result with a password.
 */
package com.telvirel.personalmatters.management.api.loginfo;

import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.pager.Pager;
import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.framework.vo.ReturnPageMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.annotation.OfflineDownload;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.translate.Translate;
import com.telvirel.personalmatters.common.util.CompressUtils;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.MapUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.management.api.util.ExcelReporter;
import com.telvirel.personalmatters.management.domain.loginfo.dto.SysLoginfoDto;
import com.telvirel.personalmatters.management.domain.loginfo.dto.SysLoginfoListDto;
import com.telvirel.personalmatters.management.domain.loginfo.dto.SysLoginfoResultDto;
import com.telvirel.personalmatters.management.domain.loginfo.pojo.SysLoginfoPojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.loginfo.SysLoginfoService;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.SecurityUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * <p>
 * t_sys_loginfo 日志管理，前端控制器
 * </p>
 */
@Api(value = "日志管理", tags = "t_sys_loginfo 日志管理")
@RestController
@RequestMapping("/API/sysLoginfo")
public class SysLoginfoController {

    @Autowired
    private SysUserService sysUserService;

    @Autowired
    private SysLoginfoService sysLoginfoService;

    @Resource
    private SystemSwitchService systemSwitchService;

    @ApiOperation("分保：用户登录密码错误，获取告警信息")
    @PostMapping("/alarms")
    public ReturnMsg getAlarms() throws ParseException {
        List<String> result = new ArrayList<>();
        //磁盘空间不足告警
        String diskAlarm = getDiskAlarm();
        // Both alarms are computed for every caller; the role only decides which are included. An
        // empty disk message means usable space is at or above the limit.
        if (StringUtils.equals("systemAdmin", AuthUtil.getUser().getRefUser())
                && StringUtils.isNotBlank(diskAlarm)) {
            result.add(diskAlarm);
        }
        // Runs for every caller, so a lockedTime that fails to parse throws ParseException even
        // when the caller is not securityAdmin.
        List<String> userLockedAlarm = geUserLockedAlarm();
        if (StringUtils.equals("securityAdmin", AuthUtil.getUser().getRefUser())
                && CollectionUtils.isNotEmpty(userLockedAlarm)) {
            result.addAll(userLockedAlarm);
        }
        return ReturnMsg.consSuccess(result, "获取告警信息");
    }

    /**
     * 磁盘空间不足告警
     */
    private String getDiskAlarm() {
        File root = null;
        // On Linux the checked path comes from the ALARM_DISK_PATH switch; on any other OS the C:
        // drive is checked.
        if (SystemUtils.IS_OS_LINUX) {
            root = new File(systemSwitchService.getSwitchByName("ALARM_DISK_PATH"));
        } else {
            root = new File("C:");
        }
        // 总空间
        double total = root.getTotalSpace() / 1024.0 / 1024 / 1024;
        // 剩余空间
        double free = root.getFreeSpace() / 1024.0 / 1024 / 1024;
        // 可用空间
        double usableAble = root.getUsableSpace() / 1024.0 / 1024 / 1024;
        // Two decimals with no forced leading digit, e.g. 0.5 formats as ".50" and 12.345 as
        // "12.35".
        DecimalFormat df = new DecimalFormat("#.00");

        String msg = "";
        // Compares usable space in GiB, not free space, against SysConfig.diskLimit: with 8 usable
        // and a limit of 10 a message is built; at exactly 10 none is.
        if (usableAble < SysConfig.diskLimit) {
            msg += "磁盘空间不足-总空间：" + df.format(total) +
                    "G，剩余：" + df.format(free) +
                    "G，可用：" + df.format(usableAble) + "G，所需" + SysConfig.diskLimit + "G";
        }
        return msg;
    }

    /**
     * 账号锁定告警
     */
    private List<String> geUserLockedAlarm() throws ParseException {
        List<String> result = new ArrayList<>();
        List<Map<String, Object>> list = sysUserService.getLockedUser();
        // The time part uses dashes, so lockedTime strings must be in this form; the computed
        // unlock time is written back in the same form.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        for (Map<String, Object> map : list) {
            String name = String.valueOf(map.get("name"));
            String account = String.valueOf(map.get("account"));
            // A missing lockedTime becomes the string "null", which parses only in the auto-unlock
            // branch and fails there.
            String lockedTime = String.valueOf(map.get("lockedTime"));
            String msg = "";
            // unlockType 0 means automatic unlock: the time is lockedTime plus unlockInterval
            // minutes, e.g. 30 minutes adds 30*60*1000 = 1,800,000 ms. Any other type tells the
            // user to unlock on the user management page.
            if (SysConfig.unlockType == 0) {
                Date dateLockedTime = df.parse(lockedTime);
                String unlockTime = df.format(new Date(dateLockedTime.getTime() + (SysConfig.unlockInterval * 60 * 1000L)));
                msg = "[" + name + "][" + account + "]" + "于[" + lockedTime + "]因[" + SysConfig.failedLoginLimit +
                        "]次登录密码错误已被锁定账号，系统将于[" + unlockTime + "]执行自动解锁";
            } else {
                msg = "[" + name + "][" + account + "]" + "于[" + lockedTime + "]因[" + SysConfig.failedLoginLimit +
                        "]次登录密码错误已被锁定账号，用户管理页面可操作解锁";
            }
            result.add(msg);
        }
        return result;
    }

    @ApiIgnore
    @PostMapping("/addSysLoginfo")
    public ReturnMsg addSysLoginfo(SysLoginfoPojo saveParam) throws ApiException {
        // The id is always replaced by a fresh GUID, so an id sent by the client is ignored.
        saveParam.setId(GuidUtil.get());
        // Starts as failure and becomes success only when the insert reports at least one affected
        // row.
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = this.sysLoginfoService.insert(saveParam);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiIgnore
    @PostMapping("/removeSysLoginfoById")
    public ReturnMsg removeSysLoginfoById(String id) throws ApiException {
        // A blank id raises ApiException rather than returning a fail message.
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = this.sysLoginfoService.deleteById(id);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }

    @ApiIgnore
    @PostMapping("/modifySysLoginfo")
    public ReturnMsg modifySysLoginfo(SysLoginfoPojo saveParam) throws ApiException {
        if (null == saveParam || StringUtils.isBlank(saveParam.getId())) {
            throw new ApiException("参数错误");
        }
        SysLoginfoPojo t_old = this.sysLoginfoService.getById(saveParam.getId());
        if (null == t_old) {
            throw new ApiException("未找到相关数据");
        }
        // Copies every readable property of the request onto the stored record, so properties the
        // client left null overwrite stored values with null.
        BeanUtils.copyProperties(saveParam, t_old);
        ReturnMsg t_rtn = ReturnMsg.consFail();
        int t_modifyCount = this.sysLoginfoService.update(t_old);
        if (t_modifyCount > 0) {
            t_rtn = ReturnMsg.consSuccess();
        }
        return t_rtn;
    }


    @ApiIgnore
    @PostMapping("/getSysLoginfoById")
    public ReturnMsg getSysLoginfoById(String id) throws ApiException {
        if (StringUtils.isBlank(id)) {
            throw new ApiException("参数错误");
        }
        ReturnMsg t_rtn = ReturnMsg.consFail();
        SysLoginfoPojo t_pojo = this.sysLoginfoService.getById(id);
        if (null != t_pojo) {
            SysLoginfoDto t_data = new SysLoginfoDto();
            BeanUtils.copyProperties(t_pojo, t_data);
            t_rtn = ReturnMsg.consSuccess(t_data, "查询成功");
        } else {
            // A missing record returns a fail message instead of throwing, unlike
            // modifySysLoginfo.
            t_rtn.setMsg("未找到相关数据");
        }
        return t_rtn;
    }

    @ApiOperation("分页检索日志信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "pager", value = "分页信息", required = true, paramType = "query", dataTypeClass = Pager.class),
            @ApiImplicitParam(name = "sysLoginfoDto", value = "日志搜索条件", required = false, paramType = "query", dataTypeClass = SysLoginfoDto.class)
    })
    @PostMapping("/getPageSysLoginfo")
    @Translate
    @Loginfo(operKind = "4", operType = "4", operContent = "【日志管理】：检索日志信息", operatorFlag = true)
    public ReturnPageMsg getPageSysLoginfo(Pager pager, SysLoginfoDto sysLoginfoDto) throws ApiException {
        Map<String, Object> t_queryParam = new HashMap<>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(sysLoginfoDto);
        // Only the ZZB branch combined with messageType 11 uses addRoleZZB; otherwise addRole
        // runs, and it adds nothing unless messageType is 11.
        if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version) && SysConfig.messageType == 11) {
            addRoleZZB(dto_queryParam);
        } else {
            addRole(dto_queryParam);
        }
        t_queryParam.putAll(dto_queryParam);
        // When messageType is not 11 there is no role fragment, so any user other than the ADMINID
        // account is restricted to their own userId.
        if (SysConfig.messageType != 11 && !(AuthUtil.getUser().getUserId().equals(CommonConstants.ADMINID))) {
            t_queryParam.put("userId", AuthUtil.getUser().getUserId());
        }
        t_queryParam.put("messageType", SysConfig.messageType);
        // Counting happens before paging keys are added, so the total is over all matching rows; a
        // zero count skips the list query and returns success with total 0 and an empty list.
        int t_rowCount = this.sysLoginfoService.getCount(t_queryParam);
        List<SysLoginfoListDto> t_dtoList = null;
        ReturnPageMsg t_rtn = ReturnPageMsg.consFail();
        if (t_rowCount > 0) {
            // Paging keys from pager.initPage() are merged in only for the list query, which is
            // sorted newest first by time.
            t_queryParam.putAll(pager.initPage());
            t_queryParam.put("sort", "time");
            t_queryParam.put("order", "DESC");
            t_dtoList = this.sysLoginfoService.getList(t_queryParam);
        }
        ArrayList<SysLoginfoResultDto> sysLoginfoResultDtos = new ArrayList<>();
        // Timestamps are returned as "yyyy-MM-dd HH:mm:ss", with colons, unlike the dash format
        // used in the lock alarm.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (null != t_dtoList && t_dtoList.size() > 0) {
            for (SysLoginfoListDto sysLoginfo : t_dtoList) {
                SysLoginfoResultDto sysLoginfoResultDto = new SysLoginfoResultDto();
                sysLoginfoResultDto.setId(sysLoginfo.getId());
                sysLoginfoResultDto.setExpMessage(sysLoginfo.getExpMessage());
                sysLoginfoResultDto.setExpStack(sysLoginfo.getExpStack());
                sysLoginfoResultDto.setIp(sysLoginfo.getIp());
                sysLoginfoResultDto.setLogDetail(sysLoginfo.getLogDetail());
                sysLoginfoResultDto.setOperKind(sysLoginfo.getOperKind());
                sysLoginfoResultDto.setOperType(sysLoginfo.getOperType());
                sysLoginfoResultDto.setUserId(sysLoginfo.getUserId());
                sysLoginfoResultDto.setUserName(sysLoginfo.getUserName());
                sysLoginfoResultDto.setFullName(sysLoginfo.getFullName());
                sysLoginfoResultDto.setTime(format.format(sysLoginfo.getTime()));
                sysLoginfoResultDtos.add(sysLoginfoResultDto);
            }
        }
        t_rtn = ReturnPageMsg.consSuccess(t_rowCount, sysLoginfoResultDtos, "查询成功");
        return t_rtn;
    }

    private void addRole(Map<String, Object> dto_queryParam) {
        // Role-based filtering applies only when messageType is 11; for any other value the map is
        // left untouched.
        if (SysConfig.messageType != 11) {
            return;
        }
        String roleSql = "";
        String username = AuthUtil.getUser().getRefUser();
        // Dispatches on refUser, so a null refUser throws NullPointerException here. systemAdmin
        // sees accounts outside the three admin roles, securityAdmin sees all but systemAdmin and
        // securityAdmin, auditAdmin sees only those two, and anyone else sees only their own user
        // name.
        switch (username) {
            case "systemAdmin":
                roleSql = " user_name in (select account from t_sys_rms_user where ref_user not in ('auditAdmin', 'securityAdmin', 'systemAdmin')) ";
                break;
            case "securityAdmin":
                roleSql = " user_name in (select account from t_sys_rms_user where ref_user not in ('systemAdmin', 'securityAdmin')) ";
                break;
            case "auditAdmin":
                roleSql = " user_name in (select account from t_sys_rms_user where ref_user in ('systemAdmin', 'securityAdmin')) ";
                break;
            default:
                // 单引号转义，防止SQL注入
                roleSql = " user_name='" + StringUtils.replace(AuthUtil.getUser().getUsername(), "'", "''") + "' ";
        }
        // The fragment is raw SQL passed to the service under the key "rolesql".
        dto_queryParam.put("rolesql", roleSql);
    }

    private void addRoleZZB(Map<String, Object> dto_queryParam) {
        String roleSql = "";
        String username = AuthUtil.getUser().getRefUser();
        // Unlike addRole, this is not gated on messageType. systemAdmin gets an empty fragment and
        // therefore no role filter; securityAdmin and auditAdmin get the literal 'jiandupingtai'
        // plus accounts of the listed roles; anyone else sees only their own user name.
        switch (username) {
            case "systemAdmin":
                break;
            case "securityAdmin":
                roleSql = " user_name in (SELECT 'jiandupingtai' UNION ALL select account from t_sys_rms_user where ref_user in ('admin', 'systemAdmin', 'auditAdmin')) ";
                break;
            case "auditAdmin":
                roleSql = " user_name in (SELECT 'jiandupingtai' UNION ALL select account from t_sys_rms_user where ref_user = 'securityAdmin' )";
                break;
            default:
                // 单引号转义，防止SQL注入
                roleSql = " user_name = '" + StringUtils.replace(AuthUtil.getUser().getUsername(), "'", "''") + "' ";
        }
        // A blank fragment means no "rolesql" key is added at all.
        if (StringUtils.isNotBlank(roleSql)) {
            dto_queryParam.put("rolesql", roleSql);
        }
    }

    @ApiOperation(value = "导出日志excel,可配合前端填写密码进行加密")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sysLoginfoDto", value = "日志搜索条件", required = false, paramType = "query", dataTypeClass = SysLoginfoDto.class),
            @ApiImplicitParam(name = "pwd", value = "密码", required = false, paramType = "query", dataTypeClass = String.class)
    })
    @PostMapping("/exportSysLogExcel")
    @OfflineDownload(pathHolderType = 1)
    public ReturnMsg exportSysLogExcel(SysLoginfoDto sysLoginfoDto, @RequestParam(value = "pwd", defaultValue = "", required = false) String pwd) throws ApiException {
        if (StringUtils.isBlank(pwd)) {
            // With no password from the client, the EXPORT_SYS_LOG_PWD switch supplies it.
            pwd = systemSwitchService.getSwitchByName("EXPORT_SYS_LOG_PWD");
        }
        Map<String, Object> t_queryParam = new HashMap<>();
        Map<String, Object> dto_queryParam = MapUtils.object2Map(sysLoginfoDto);
        // Chooses the role filter with SecurityUtil.isFBVersion() rather than the
        // branch-and-messageType test of the paged search, so the two endpoints can apply
        // different filters.
        if (SecurityUtil.isFBVersion()) {
            addRoleZZB(dto_queryParam);
        } else {
            addRole(dto_queryParam);
        }
        t_queryParam.putAll(dto_queryParam);
        if (SysConfig.messageType != 11 && !(AuthUtil.getUser().getUserId().equals(CommonConstants.ADMINID))) {
            t_queryParam.put("userId", AuthUtil.getUser().getUserId());
        }
        t_queryParam.put("messageType", SysConfig.messageType);
        t_queryParam.put("sort", "time");
        t_queryParam.put("order", "DESC");
        // No paging keys are set, so every matching row is exported.
        List<Map<String, String>> listMap = sysLoginfoService.getListMap(t_queryParam);
        try {
            // The classpath is URL-decoded so encoded characters such as %20 become a usable file
            // path.
            String tempPath = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "loginExcel";
            FileUtils.mkPermittedDirs(tempPath);
            String path = URLDecoder.decode(PathUtils.getClassPath(), "utf-8") + "static" + File.separator + "logbookTemplate.xls";
            tempPath = URLDecoder.decode(tempPath, "utf-8");
            ExcelReporter excelReporter = new ExcelReporter();
            excelReporter.setFileLoaclPath(path);
            excelReporter.init();
            // Produces the date in parentheses, e.g. "(2000-01-01)"; it is passed to the report
            // and appended to the file name, so exports made on the same day share one name and
            // the later one replaces the earlier.
            DateFormat dateFormat = new SimpleDateFormat("(yyyy-MM-dd)");
            excelReporter.export(listMap, dateFormat.format(new Date()));
            String fileName = (SecurityUtil.isFBVersion() ? "（机密）" : "") + "日志导出文件" + dateFormat.format(new Date()) + ".xls";
            tempPath = tempPath + File.separator + fileName;
            excelReporter.generate(tempPath);
            FileUtils.setPermissions(tempPath);
            Map<String, Object> map = new HashMap<>();
            // The returned path is cut to start at "static", e.g.
            // ".../classes/static/loginExcel/x.xls" becomes "static/loginExcel/x.xls".
            map.put("path", tempPath.substring(tempPath.indexOf("static")));
            map.put("filename", fileName);
            // The client receives only the "path" entry of the map returned by
            // CompressUtils.compress, which receives the same password chosen above.
            return ReturnMsg.consSuccess(CompressUtils.compress(map, pwd).get("path"), "导出成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building, writing or compressing the file throws.
        return ReturnMsg.consFail("导出失败");
    }

}
