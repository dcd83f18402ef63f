/*
 * Serves the login, logout, password-recovery, password-change and password-reset endpoints, plus
 * two small read endpoints and one that toggles Ukey retrieval per module. A login passes through
 * an optional database-version check and upgrade, a user lookup that depends on the branch, and a
 * password check that counts failures when messageType is 11. It then loads permissions, builds a
 * token and caches the user under "loginUser", seeds exchange-rate rows and cleans per-user temp
 * folders. It also restores template files and starts an asynchronous load of the code table into
 * the "sysCode" cache. Password change and reset rewrite a semicolon-separated string on the
 * encryption lock before or together with the database, and a @PostConstruct hook clears shared
 * export and import folders once at startup.
 */
package com.telvirel.personalmatters.checkverify.api.auth;

import cn.hutool.core.io.FileUtil;

import com.google.common.collect.Maps;
import com.telviRel.framework.exception.ApiException;
import com.telviRel.framework.token.TokenData;
import com.telviRel.framework.util.JWTUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckSystemSetupService;
import com.telvirel.personalmatters.common.annotation.Loginfo;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.CommonConstants;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.common.util.DESUtil;
import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.common.util.FileUtils;
import com.telvirel.personalmatters.common.util.PathUtils;
import com.telvirel.personalmatters.inputreport.service.code.rate.CRateService;
import com.telvirel.personalmatters.management.api.aspect.SysLogUtil;
import com.telvirel.personalmatters.management.api.config.CodeGroupProperties;
import com.telvirel.personalmatters.management.api.ukey.UkeyUtils;
import com.telvirel.personalmatters.management.api.util.RokeyARMUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeListDto;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoExtendListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoPojo;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.domain.userextra.dto.SysUserAndExtraDto;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.auth.AuthService;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;
import com.telvirel.personalmatters.management.service.db.MateService;
import com.telvirel.personalmatters.management.service.script.DbUpdate;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoExtendService;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoService;
import com.telvirel.personalmatters.management.service.user.SysUserService;
import com.telvirel.personalmatters.management.service.user.impl.SysUserServiceImpl;
import com.telvirel.personalmatters.management.service.userextra.SysUserExtraService;
import com.telvirel.personalmatters.management.util.AuthUtil;
import com.telvirel.personalmatters.management.util.DatabaseType;
import com.telvirel.personalmatters.management.util.WebSocketServer2;

import io.jsonwebtoken.Claims;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *    身份认证相关的接口
*
 */
@RestController
public class AuthController {
    private static final Logger log = LoggerFactory.getLogger(AuthController.class);
    @Autowired
    private SysUserService sysUserService;

    @Autowired
    private AuthService authService;

    @Autowired
    private CheckSystemSetupService checkSystemSetupService;

    @Autowired
    private SysUnitinfoService sysUnitinfoService;

    @Autowired
    private SystemSwitchService systemSwitchService;

    @Autowired
    private SysCodeService sysCodeService;

    @Autowired
    private MateService metaService;

    /**
     * Reads and writes the semicolon-separated string held on the encryption lock; dealPBOC,
     * changeUserPassword and resetUserPassword all index into that string by position.
     */
    @Autowired
    private RokeyARMUtil rokeyARMUtil;

    @Autowired
    private SysUserExtraService sysUserExtraService;

    @Autowired
    private SysUnitinfoExtendService sysUnitinfoExtendService;

    @Resource
    private CodeGroupProperties codeGroupProperties;

    /**
     * Used during login to make sure exchange-rate rows exist for the current and previous year.
     */
    @Autowired
    private CRateService cRateService;

    /**
     * Reloaded at the very end of every login that gets past the permission check.
     */
    @Autowired
    private SysConfig sysConfig;

    /**
     * Switched off on every logout and set per module by changeMoudle.
     */
    @Autowired
    private UkeyUtils ukeyUtils;

    /**
     * 登录接口
     *
     * @param username     用户名，登录参数
     * @param password     密码
     * @param rokeyIdCard     idcard
     */
    @PostMapping("/login")
    public ReturnMsg login(String username, String password, String rokeyIdCard) throws Exception {
        //解锁用户
        sysUserService.unlockUser();

        // The unlock call above runs even for requests this check rejects; a blank username or
        // password fails with code 41 before any version check or user lookup.
        if (StringUtils.isAnyBlank(username, password)) {
            throw new ApiException(41, "用户名或密码不能为空");
        }

        // Stays the success text unless the version check below swaps it for a warning; the
        // leading "1" or "2" in the replacement texts is part of what the client receives.
        String msg = "登录成功" ;
        //读取系统版本号
        String SYSVersion = SysConfig.VERSION;
        log.info("应用程序版本:" + SYSVersion);
        //读取配置，确认是否需要校验版本号
        String versionSwitch = systemSwitchService.getSwitchByName(SystemSwitchConstants.SYSCONFIGVERSIONSWITCH.getName());
        // The version check runs only when the switch value is exactly "1"; any other value,
        // including null, skips the whole block.
        if("1".equals(versionSwitch)) {
            //读取数据库版本号
            String DBVersion = sysUserService.getSysVersionID().get("version").toString();
            log.info("数据库版本:" + DBVersion);
            // A false result is treated as the database being newer than the application (see the
            // warning below), and a true result with differing strings as the database needing an
            // upgrade.
            Boolean flag = SysUserServiceImpl.versionComparev2Tv1(DBVersion, SYSVersion);
            log.info("版本比较:"+flag);
            Map mapVersion = new HashMap();
            if (flag && !SYSVersion.equals(DBVersion)) {
                try {
                    // SQLite is upgraded inline by running the update scripts from the database
                    // version to the application version; other databases only receive
                    // updateDBVersion("1") here.
                    if (SysConfig.databaseType == DatabaseType.SQLITE) {
                        // SQLITE数据库需要即时更新然后放行
                        DbUpdate.update(DBVersion, SYSVersion);
                    } else {
                        sysUserService.updateDBVersion("1");
                    }
                    // 向用户发送通知，
                    mapVersion.put("over","1");
                    // The "over" message goes out on both the success path and the failure path,
                    // so the client learns that the upgrade finished either way.
                    WebSocketServer2.sendInfo(mapVersion);
                    // 执行完成后，清理缓存。
                    EhCacheUtil.remove("sysCode");
                    EhCacheUtil.remove("sysCode_cache_finished");
                } catch (Exception e) {
                    // 如果更新过程发生错误，则向用户发送结束通知。
                    mapVersion.put("over","1");
                    WebSocketServer2.sendInfo(mapVersion);
                    // The exception is rethrown after the client has been notified, so a failed
                    // upgrade aborts the login.
                    throw e;
                }

                // 更新结束后，再次判定数据库版本。
                String DBVersion2 = sysUserService.getSysVersionID().get("version").toString();
                Boolean flag2 = SysUserServiceImpl.versionComparev2Tv1(DBVersion2, SYSVersion);
                if (flag2 && !SYSVersion.equals(DBVersion2)) {
                    return ReturnMsg.consSuccess("2自动升级失败，请使用“软件版本”升级包或最新升级包进行升级！");
                }
            }
            // A database newer than the application only changes the message; the login goes on.
            if(!flag) {
                msg = "1当前数据库版本为"+DBVersion+"，高于系统版本，请及时将系统升级到最新版本，以免影响使用！";
            }
        }

        // 根据操作系统设置远程升级开关
        try {
            // Windows gets "1" and every other OS gets "0". The empty catch keeps a failure here
            // from blocking the login.
            if(SystemUtils.IS_OS_WINDOWS) {
                sysUserService.disableSysUpgrade("1");
            } else {
                sysUserService.disableSysUpgrade("0");
            }
        } catch(Exception e) {}

        SysUserPojo t_user;
        // On the RH branch the user comes from the extra service, matched by id card as well when
        // one is given; otherwise only the username is used.
        if (BranchCache.isRHVersion()) {
            if (StringUtils.isBlank(rokeyIdCard)) {
                t_user = sysUserExtraService.getByUsername(username);
            } else {
                t_user = sysUserExtraService.getByUsernameAndIdCard(username, rokeyIdCard);
            }
        } else {
            t_user = sysUserService.getByUsername(username);
        }

        // 判断版本类型（messageType 为 11 时启用登录失败锁定及密码修改提醒）
        if(SysConfig.messageType != 11) {
            // Outside messageType 11, an unknown user and a wrong password get the same reply, and
            // no failure count is kept.
            if (null == t_user || !t_user.getPassword().equals(password)) {
                return ReturnMsg.consFail("用户名或密码错误");
            }
        } else {
            // From here on (messageType 11), failed attempts are counted and locking is enforced
            // before the password is compared.
            if(null == t_user) {
                return ReturnMsg.consFail("用户名或密码错误");
            }else {
                // With a limit of 5, a stored count of 5 or more is refused here without looking
                // at the password.
                if(t_user.getFailedLogin() >= SysConfig.failedLoginLimit) {
                    logLogin(t_user,"登录尝试次数超出限制，用户已被锁定，请联系管理员！","失败");
                    return ReturnMsg.consFail("登录尝试次数超出限制，用户已被锁定，请联系管理员！");
                }

                // Covers users flagged as locked while their count is still below the limit.
                if(t_user.isLocked() && (t_user.getFailedLogin() < SysConfig.failedLoginLimit)){
                    logLogin(t_user,"用户已被锁定，请联系管理员！","失败");
                    return ReturnMsg.consFail("用户已被锁定，请联系管理员！");
                }

                // A wrong password stores count+1. With a limit of 5 and a stored 4, the count
                // becomes 5 and the reply already says locked, so the next try is stopped by the
                // check above. A correct password resets the count to 0 before the first-login and
                // password-age returns below, so those returns also clear it.
                if (!t_user.getPassword().equals(password)) {
                    sysUserService.updateFailedLogin(username,t_user.getFailedLogin()+1);
                    String error = "用户名或密码错误";
                    if((t_user.getFailedLogin()+1) == SysConfig.failedLoginLimit) {
                        error = "登录尝试次数超出限制，用户已被锁定，请联系管理员！";
                    }
                    logLogin(t_user,error,"失败");
                    return ReturnMsg.consFail(error);
                }else {
                    // 如果登录密码正确，则重置失败次数
                    sysUserService.updateFailedLogin(username,0);
                }

                // On a first login, code "2" is returned before any permission or token is
                // created.
                if (t_user.isFirst()) {
                    return ReturnMsg.consSuccess("2", "首次登陆");
                }

                // Password-age checking runs only when the switch PWD_MODIFY_DATE is "1".
                Map<String, String> systemConfigMap = systemSwitchService.getAllConfigSwitch();
                // 判断是否启用密码修改提醒功能
                if ("1".equals(systemConfigMap.get("PWD_MODIFY_DATE"))) {
                    // 获取上次修改密码时间与现在时间相隔的秒数：
                    Date pwdModifyDate = t_user.getPwdModifyDate();
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(pwdModifyDate);
                    long time1 = cal.getTimeInMillis();
                    cal.setTime(new Date());
                    long time2 = cal.getTimeInMillis();
                    // A change made 8 days ago gives 691200 seconds, which reaches 604800 and
                    // returns code "3". Exactly 7 days also triggers, because the comparison is
                    // >=.
                    long between_seconds = (time2 - time1) / 1000;
                    //超过7天未修改密码，需要被记录！
                    if (between_seconds >= 604800L) {
                        logLogin(t_user,"【系统管理】：登录用户："+username+"，已超过7天未修改密码，请修改密码","失败");
                        return ReturnMsg.consSuccess("3",  "您已超过7天未修改密码，请修改密码");
                    }
                }
            }
        }

        // Permissions are loaded only after every password and lock check has passed.
        LoginUser t_loginUser;
        if (BranchCache.isRHVersion()) {
            // The RH path also stores the id card and reads the lock through dealPBOC, which can
            // throw to reject the login. It sets no security level and records no last-access
            // time.
            t_loginUser = getPermission(t_user, rokeyIdCard);
            dealPBOC(t_loginUser);
        } else {
            t_loginUser = getPermission(t_user);
        }
        // A null from permission loading ends the login with code -1, even though the password was
        // correct.
        if (null == t_loginUser) {
            log.warn("用户未授权, user={}", t_user);
            throw new ApiException(-1, "用户未授权");
        }
        // The password is blanked on the object that is returned to the client.
        t_loginUser.setPassword(null);

        String orgId = t_loginUser.getOrgId();

        checkSystemSetupService.addEncrypt(orgId);

        // 检查当前年及前一年的汇率数据，缺失时按最近年份的数据初始化
        String nearYear = cRateService.getNearYear(String.valueOf(DateUtils.getYear(new Date())));
        //添加前两年的数据
        for (int i = 0; i < 2; i++) {
            //DateUtils.getYear(new Date())是当前年份，
            String newYear = String.valueOf(DateUtils.getYear(new Date()) - i);
            // i=0 is the current year Y and i=1 is Y-1. A year equal to nearYear is skipped; any
            // other year with zero rows is filled by copying from nearYear.
            if (newYear.equals(nearYear))
                continue;
            Map<String, Object> param = new HashMap<>();
            param.put("year", newYear);
            int num = cRateService.getCount(param);
            if (num == 0) {
                param.put("oldYear", nearYear);
                param.put("newYear", newYear);
                cRateService.initExchangeRate(param);
            }
        }
        // 领导干部录入人固定
        if(SysConfig.messageType == 11 && t_loginUser.getRefUser().equals("leader")) {
            // For messageType 11 users whose refUser is "leader", the id is replaced by a fixed
            // value before AuthUtil stores the user, so later calls see that id.
            t_loginUser.setUserId("0953537b4ae27537641c00");
        }

        // The user is stored only after the id override above.
        AuthUtil.setUser(t_loginUser);

        //将系统版本存入cache
        SysUnitinfoPojo unit = t_loginUser.getUnit();
        if(unit != null) {
            // BranchCache fields are static, so the last successful login sets softVersion for
            // everyone. A null locateArea leaves the previous value in place.
            BranchCache.softVersion = unit.getVersion();
            String locateArea = unit.getLocateArea();
            if (locateArea != null){
                BranchCache.locateArea = locateArea.toUpperCase();
            }
        }

        // Per-user temp folders are removed and template files restored on every login.
        deleteTempFildPath(t_loginUser.userDir());
        resetTemplateFile();

        // Only starts the code-table load and returns at once; metaService is refreshed before its
        // validCh result is handed to AuthUtil.
        handleSysCode();
        metaService.refresh();
        AuthUtil.setValidCh(metaService.validCh());
        // The last-login time and the keeper-setup updates are applied only outside messageType
        // 11.
        if(SysConfig.messageType != 11) {
            t_user.setLastlogintime(new Date());
            sysUserService.update(t_user);
            systemSwitchService.updateKeeperSetup();
            systemSwitchService.updateConfigByKeeperSetup();
        }

        log.info("用户登录, user={}", t_user);
        logLogin(t_user,"【系统管理】：登录用户："+username+"，用户名为："+t_loginUser.getShowname(),"成功");
        sysConfig.reload();
        return ReturnMsg.consSuccess(t_loginUser, msg);
    }

    /**
     * Fixed category codes "8" and "4" mark login entries; logout uses "23" instead of "8".
     */
    private void logLogin(SysUserPojo t_user ,String message, String result) {
        SysLogUtil.log(message, result, t_user, "8","4");
    }

    /**
     * Runs the load on CompletableFuture's default pool and never waits for it, so the login can
     * return before the cache is filled. "sysCode" is checked before the task starts, so two
     * logins close together can each start a load.
     */
    private void handleSysCode() {
        //避免登录频繁刷新缓存，因此只在第一次登录，或者缓存失效的情况下，执行加载缓存。
        if(null == EhCacheUtil.get("sysCode")) {
            CompletableFuture.supplyAsync(() -> {
                log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>加载码表进入异步");
                List<SysCodeListDto> t_sysCodeTreeListTemp = sysCodeService.getList(null);
                // The finished flag below is set even when the list is empty, in which case no
                // "sysCode" entries are written.
                if (CollectionUtils.isNotEmpty(t_sysCodeTreeListTemp)) {
                    /** 【并行流】转为 List */
                    List<SysCodeListDto> t_sysCodeTreeList = t_sysCodeTreeListTemp.parallelStream().collect(Collectors.toList());

                    // 获取集合中，码表分类型标识（去除重复）
                    t_sysCodeTreeList.stream().map(SysCodeListDto::getTypeFlag).distinct().forEach(t_typeFlag -> {
                        /**
                         * 单个码表分类别所有Code 的键值对容器 键 ：码表中代码值 值 ： 码表中实体
                         */
                        Map<String, SysCodePojo> t_codeMap = Maps.newLinkedHashMap();
                        // 过滤当前类型的代码，放入t_codeMap容器中
                        t_sysCodeTreeList.stream().filter(t_sysCode -> t_typeFlag.equals(t_sysCode.getTypeFlag()))
                                .forEachOrdered(t_typeFlagCode -> {
                                    // The linked map keeps list order within each type; a code
                                    // repeated within the same type keeps the last copy.
                                    SysCodePojo t_pojo = new SysCodePojo();
                                    BeanUtils.copyProperties(t_typeFlagCode, t_pojo);
                                    t_codeMap.put(t_pojo.getCode(), t_pojo);
                                });
                        // Each distinct typeFlag becomes one entry in the "sysCode" hash, holding
                        // its code-to-pojo map.
                        EhCacheUtil.hput("sysCode", t_typeFlag, t_codeMap);
                    });
                }
                // 码表刷新到缓存后，将特殊标识加载到缓存中，该标志非码表，用来标记缓存结束。
                EhCacheUtil.put("sysCode_cache_finished", true);
                log.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>加载码表结束");
                return true;
            });
        }

    }

    /**
     * 登出接口
     *
     * @param token
     */
    @PostMapping("/logout")
    public ReturnMsg logout(String token,HttpServletRequest request) {
        // Cache cleanup and the logout log entry happen only when a user is present; the Ukey
        // switch-off below always runs.
        LoginUser user = AuthUtil.getUser();
        if(user != null){

            String t_tokenStr =  token ;
            if(request != null){
                // The "token" header wins over the "token" parameter. The method argument is used
                // only when no request object is passed.
                t_tokenStr = StringUtils.isBlank(request.getHeader("token")) ? request.getParameter("token") : request.getHeader("token") ;
            }
            if(StringUtils.isNotBlank(t_tokenStr)){
                // Claims that cannot be parsed to a non-null value skip the cache removal, but the
                // logout is still logged.
                Claims t_claims = JWTUtil.parseToken(t_tokenStr);
                if (null != t_claims) {
                    TokenData t_token = TokenData.buildFromClaims(t_claims);
                    // 从用户登录缓存中移除当前用户
                    EhCacheUtil.hremove("loginUser", t_token.getUserId());
                    if(SysConfig.messageType == 11) {
                        // Only messageType 11 logins record last-access times, so only they have
                        // an entry to remove.
                        EhCacheUtil.hremove("login_last_access",t_tokenStr);
                    }
                }
            }

            // A bare pojo carrying just the id, username and display name is built for the log
            // entry.
            SysUserPojo t_user = new SysUserPojo();
            t_user.setId(user.getUserId());
            t_user.setUsername(user.getUsername());
            t_user.setNickname(user.getShowname());
            logLogout(t_user,"【系统管理】退出，"+user.getShowname()+"，退出系统。","成功");

        }

        // 关闭Ukey检索
        ukeyUtils.setUKeyEnabled(Boolean.FALSE);

        return ReturnMsg.consSuccess("成功登出");
    }

    private void logLogout(SysUserPojo t_user ,String message, String result) {
        SysLogUtil.log(message, result, t_user, "23","4");
    }

    /**
     * 年度集中报告表项目配置信息获取接口
     *
     */
    @PostMapping("/getReportConfig")
    public ReturnMsg getReportConfig() {
        // Returns the shared constant map directly.
        Map<String, String> reportVersion = CommonConstants.REPORT_VERSION;
        return ReturnMsg.consSuccess(reportVersion,"年度集中报告表项目配置信息获取成功");
    }

    /**
     * 登录用户获取接口
     *
     */
    @PostMapping("/API/getLoginUser")
    public ReturnMsg getLoginUser() {
        // Returns whatever AuthUtil holds, which may be null.
        return ReturnMsg.consSuccess(AuthUtil.getUser());
    }

    /**************************************************************************************
     * 加载用户权限信息
     *
     * @param user
     *************************************************************************************/
    private LoginUser getPermission(SysUserPojo user) {
        // The check throws only for a non-null user with a blank id; a null user is passed
        // straight to initPermission.
        if (null != user && StringUtils.isBlank(user.getId())) {
            throw new ApiException(41, "参数用户id主键不能为空");
        }
        LoginUser t_loginUser = authService.initPermission(user);
        if (null != t_loginUser) {
            // Only this variant copies the security level onto the login user.
            t_loginUser.setSecurityLevel(user.getSecurityLevel());
            // 生成token
            String t_tokenStr = generateToken(user);
            t_loginUser.setToken(t_tokenStr);

            // 参数设置
            t_loginUser.setSysConfigSwitch(systemSwitchService.getAllConfigSwitch());

            //加入 用户登录缓存数据中
            EhCacheUtil.hput("loginUser", t_loginUser.unique(), t_loginUser);

            //记录token的最后活动时间
            if(SysConfig.messageType == 11) {
                // For messageType 11 the token maps to the current epoch milliseconds; logout
                // removes this entry.
                EhCacheUtil.hput("login_last_access",t_tokenStr, System.currentTimeMillis());
            }

        }
        return t_loginUser;
    }

    /**
     * 生成TOKEN
     * @param user
     * @return
     */
    private static String generateToken(SysUserPojo user) {
        Map<String, Object> t_maps = new HashMap<>();
        // A non-blank rmsNo becomes the "userid" claim; otherwise the database id is used. A user
        // with rmsNo "R1" and id "42" gets "R1".
        t_maps.put("userid", StringUtils.isNotBlank(user.getRmsNo()) ? user.getRmsNo() : user.getId());
        return JWTUtil.generateToken(t_maps);
    }

    /**
     * Differs from the one-argument version only in setting the id card when it is non-empty and
     * in skipping the security level and last-access entries.
     */
    private LoginUser getPermission(SysUserPojo user, String idCard) {
        if (null != user && StringUtils.isBlank(user.getId())) {
            throw new ApiException(41, "参数用户id主键不能为空");
        }
        LoginUser t_loginUser = authService.initPermission(user);
        if (null != t_loginUser) {
            String t_tokenStr = generateToken(user);
            t_loginUser.setToken(t_tokenStr);

            // 参数设置
            t_loginUser.setSysConfigSwitch(systemSwitchService.getAllConfigSwitch());
            if (StringUtils.isNotEmpty(idCard)) {
                t_loginUser.setIdCard(idCard);
            }
            //加入 用户登录缓存数据中
            EhCacheUtil.hput("loginUser", t_loginUser.unique(), t_loginUser);
        }
        return t_loginUser;
    }

    /**  密码找回接口
     * @param username  用户code
     */
    @PostMapping("/createFindPwdFile")
    @Loginfo(operKind = "18", operType = "4",
            operContent = "用户不存在",
            operatorFlag = true)
    public ReturnMsg createFindPwdFile(String username) {

        String danwei = null;
        String log = null;
        Map<String, Object> param = new HashMap<>();
        // 请求参数简单验证
        if (StringUtils.isAnyBlank(username)) {
            return ReturnMsg.consFail("参数为空");
        } else {
            // The username is trimmed before lookup, but the original untrimmed value is used in
            // the log text below.
            SysUserPojo t_user = sysUserService.getByUsername(username.trim());
            if (null == t_user) {
                return ReturnMsg.consFail("用户不存在");
            }
            param.put("unitId", t_user.getUnitId().trim());
            List<SysUnitinfoListDto> unitList = sysUnitinfoService.getUnitList(param);
            // Uses the first matching unit's name, or the fallback text when the unit query
            // returns nothing.
            danwei = unitList.size() > 0 ? unitList.get(0).getUnitName() : "未知单位";
            DESUtil.Record rec = new DESUtil.Record();

            // The username and password go into the record in DES-encrypted form, and the unit
            // name as plain text.
            rec.yonghum = DESUtil.encrypt(t_user.getUsername().trim());

            rec.danwei = danwei.trim();

            rec.mima = DESUtil.encrypt(t_user.getPassword().trim());
            // 生成密码文件
            String fileName = DESUtil.createFindPwdFile(rec);
            log = "用户：" + username + "找回密码成功";
            // Module "4" and the success text are handed to AuthUtil for logging.
            AuthUtil.setLogModule("4");
            AuthUtil.setLogContent(log);
            // Everything before the first "static" in the generated path is dropped from the
            // returned path.
            return ReturnMsg.consSuccess(fileName.substring(fileName.indexOf("static")),"生成密码文件成功！");
        }
    }

    //清理带有 userid 的临时文件夹
    public void deleteTempFildPath(String userId) {
        // Each folder path is built by appending the user id under the class path.
        try {
            List<String> list = new ArrayList<>();
            list.add("/static/uploadImage/" + userId + File.separator);
            list.add("/static/temp/editor/managed/" + userId + File.separator);
            list.add("/static/temReport/" + userId + File.separator);

            // Separators are normalized to "/" so the path can be joined with the "/"-style
            // entries above.
            String project = PathUtils.getAbsoluteClassPath().replace(File.separator, "/");

            for (String path : list) {
                File temp = new File(project + path);
                if (temp.exists() && temp.isDirectory()) {
                    // A folder whose path contains the user id is deleted outright; otherwise only
                    // its contents are removed.
                    if(path.contains(userId)) {
                        FileUtils.delDirectory(temp);
                    }else {
                        FileUtils.cleanDirectory(temp);
                    }
                    log.info("临时文件夹清理成功：[" + temp.getAbsolutePath() + "]。") ;
                } else {
                    log.info("临时文件夹不存在：[" + temp.getAbsolutePath() + "]。");
                }
            }
        } catch (IOException e) {
            // IO failures are only printed, so cleanup problems never stop a login.
            e.printStackTrace();
        }
    }

    //每次启动，清理临时文件夹
    @PostConstruct
    public void deleteTempFildPath() {
        // Runs once after the bean is built and empties, but keeps, five shared export and import
        // folders.
        try {
            List<String> list = new ArrayList<>();
            list.add("/static/checkData/");
            list.add("/static/dataExport/");
            list.add("/static/exportFive/");
            list.add("/static/exportNine/");
            list.add("/static/importData/");
            String classPath = PathUtils.getAbsoluteClassPath();
            for (String path : list) {
                // Forward slashes are converted to the platform separator before being resolved
                // against the class path.
                File temp = new File(classPath, path.replace("/", File.separator));
                if (temp.exists() && temp.isDirectory()) {
                    FileUtils.cleanDirectory(temp);
                    log.info("临时文件夹清理成功：[" + temp.getAbsolutePath() + "]。") ;
                } else {
                    log.info("临时文件夹不存在：[" + temp.getAbsolutePath() + "]。");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 模板文件
    public static final Map<String, String> templateMap = new HashMap<>();
    static {
        // Keys are display file names under static/; values are the source files that
        // resetTemplateFile copies over them.
        templateMap.put("导入模板-股票信息.xls", "template-import-stock.xls");
        templateMap.put("导入模板-基金信息.xls", "template-import-fund.xls");
        templateMap.put("导入模板-投资型保险信息.xls", "template-import-insurance.xls");
        templateMap.put("导入模板-国（境）外股票信息.xls", "template-import-overseas-stock.xls");
        templateMap.put("导入模板-国（境）外基金信息.xls", "template-import-overseas-fund.xls");
        templateMap.put("导入模板-国（境）外投资型保险信息.xls", "template-import-overseas-insurance.xls");
        templateMap.put("导入模板-国（境）外房产等不动产信息.xls", "template-import-overseas-house.xls");
        templateMap.put("导入模板-国境外荣誉.xls", "template-import-foreign-honor.xls");
        templateMap.put("导入模板-国境外文章著作.xls", "template-import-foreign-publication.xls");
        templateMap.put("模板-单位通讯录.xlsx", "template-address-book.xlsx");
        templateMap.put("报告人工作单位表.xlsx", "template-work-unit.xlsx");
        templateMap.put("查核验证报告要求及提纲.doc", "template-check_validation_outline.doc");
        templateMap.put("人员名单模板.xlsx", "template-person-list.xlsx");
    }
    // 文档下载
    public static final Map<String, String> documentMap = new HashMap<>();
    static {
        // Same pattern as templateMap, but resolved under static/document/.
        documentMap.put("反馈结果模板.zip", "feedback-zy.zip");
        documentMap.put("关于出入境记录、个签、换发查询结果的说明.doc", "abroad-relation-query-result.doc");
        documentMap.put("领导干部个人有关事项报告专项整治情况统计表.xls", "special-political-situation.xls");
        documentMap.put("人员名单模板.xlsx", "template-staff.xlsx");
    }
    //帮助文档下载
    public static final Map<String, String> helpMap = new HashMap<>();
    static {
        // Resolved under static/help/<region>/, where the region is taken from the value's name.
        helpMap.put("个报系统操作手册.zip", "operating-manual-QG.zip");
        helpMap.put("个报系统操作手册【吉林版】.zip", "operating-manual-JL.zip");
        helpMap.put("个报系统操作手册【河南版】.zip", "operating-manual-HA.zip");
    }

    public static void resetTemplateFile() {
        // Both separator styles are normalized to the platform separator.
        String project = PathUtils.getAbsoluteClassPath().replace("/",File.separator).replace("\\",File.separator);
        String staticPath = project + File.separator + "static" + File.separator;
        Map<String, String> copyMap = new HashMap<>();
        for (String key : templateMap.keySet()) {
            String zhPath = staticPath + key;
            String ehPath = staticPath + templateMap.get(key);
            copyMap.put(zhPath, ehPath);
        }
        for (String key : documentMap.keySet()) {
            String zhPath = staticPath + "document" + File.separator + key;
            String ehPath = staticPath + "document" + File.separator + documentMap.get(key);
            copyMap.put(zhPath, ehPath);
        }
        for (String key : helpMap.keySet()) {
            String region = "QG";
            // "operating-manual-JL.zip" contains "JL" and so goes to help/JL/; a value without
            // "JL" or "HA" falls back to QG.
            if (helpMap.get(key).contains("JL")) {
                region = "JL";
            } else if (helpMap.get(key).contains("HA")) {
                region = "HA";
            }
            String zhPath = staticPath + "help" + File.separator + region + File.separator + key;
            String ehPath = staticPath + "help" + File.separator + region + File.separator + helpMap.get(key);
            copyMap.put(zhPath, ehPath);
        }
        // 替换中文名称文件
        for (String zhPath : copyMap.keySet()) {
            String ehPath = copyMap.get(zhPath);
            // 判定是否需要替换文件
            if(new File(zhPath).lastModified() != new File(ehPath).lastModified()) {
                FileUtil.copy(ehPath,zhPath,true);
            }
        }
    }

    @PostMapping("/API/changeUserPassword")
    public ReturnMsg changeUserPassword(String originalPwd, String newPwd, String userId) {
        // The lookup runs before the blank check on the passwords.
        SysUserAndExtraDto userExtByUserId = sysUserExtraService.findUserExtByUserId(userId);
        if (StringUtils.isAnyBlank(originalPwd, newPwd)) {
            return ReturnMsg.consFail("新旧密码不能为空！");
        }
        if (originalPwd.equals(newPwd)) {
            return ReturnMsg.consFail("新旧密码不能相同！");
        }
        String password = userExtByUserId.getPassword();
        // The stored password is kept encrypted, so the original is encrypted before comparing.
        if (password.equals(DESUtil.encrypt(originalPwd))) {
            RokeyARMUtil.RekeyReturnMsg lockInfo = rokeyARMUtil.readStr2Rokey(true);
            if (lockInfo.isReturnFlag()) {
                // 修改加密锁密码
                String oldLockStr = lockInfo.getReturnMsg();
                // Without the -1 limit, trailing empty fields are dropped. Slots left unfilled in
                // the eight-slot array are joined as empty strings.
                String[] oldLock = oldLockStr.split(";");
                String[] newLock = new String[8];
                for (int i = 0; i < oldLock.length; i++) {
                    newLock[i] = oldLock[i];
                }
                if (newLock.length >= 4) {
                    // 修改密码
                    newLock[4] = DESUtil.encrypt(newPwd);
                    // 修改登录时间
                    newLock[5] = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
                }
                String newLockStr = StringUtils.join(newLock, ";");
                // The lock is written first; the database password changes only if that write
                // reports success, so a failed write leaves the database unchanged.
                RokeyARMUtil.RekeyReturnMsg writeInfo = rokeyARMUtil.writeStr2Rokey(newLockStr, true);
                if (writeInfo.isReturnFlag()) {
                    // 再更新密码
                    sysUserService.modifyPassword(userId, DESUtil.encrypt(newPwd),null);
                    return ReturnMsg.consSuccess("修改密码成功，请重新登录。");
                } else {
                    return ReturnMsg.consFail(writeInfo.getReturnMsg());
                }
            } else {
                return ReturnMsg.consFail(lockInfo.getReturnMsg());
            }
        } else {
            return ReturnMsg.consFail("原始密码不正确，请确认原始密码！");
        }
    }

    /**
     * 处理锁中信息
     * @param t_loginUser
     */
    private void dealPBOC(LoginUser t_loginUser) {
        // The lock is read only when the login user has a non-blank id card.
        if(t_loginUser != null && StringUtils.isNotBlank(t_loginUser.getIdCard())) {
            // 读取并处理加密锁个人信息
            RokeyARMUtil.RekeyReturnMsg rekeyReturnMsg = rokeyARMUtil.readStr2Rokey(false);
            String returnMsg = rekeyReturnMsg.getReturnMsg();
            // The -1 limit keeps trailing empty fields, so field positions stay fixed;
            // "a;b;1;d;p;;;" yields 8 fields.
            String[] lockInfo = returnMsg.split(";", -1);
            // Fewer than 5 fields means there is no password slot, and the login is rejected.
            if (lockInfo == null || lockInfo.length < 5) {
                throw new ApiException("解析锁中内容存在问题");
            }

            // 锁类型校验：类型 1 的锁仅用于首次报告
            String rokeyType = lockInfo[2];
            // A lock of type "1" is accepted only if the first unit-extension row has reportType
            // "03"; an empty list also rejects it.
            if("1".equals(rokeyType)){
                Boolean isFirstReport = false;
                List<SysUnitinfoExtendListDto> list = sysUnitinfoExtendService.getList(null);
                if (!list.isEmpty()) {
                    SysUnitinfoExtendListDto sysUnitinfoExtendListDto = list.get(0);
                    if (sysUnitinfoExtendListDto != null && "03".equals(sysUnitinfoExtendListDto.getReportType())) {
                        isFirstReport = true;
                    }
                }
                if (!isFirstReport) throw new ApiException("当前加密锁为首次报告专用加密锁，请选择联系管理员修改填报类型为首次报告！");
            }

            String password = lockInfo[4];
            // changePwd is set when field 4 equals the encrypted form of that fixed value, and
            // cleared otherwise.
            if (password.equals(DESUtil.encrypt("123456"))) {
                t_loginUser.setChangePwd(true);
            } else {
                t_loginUser.setChangePwd(false);
            }

            // Lock strings of 8 or more fields carry a login time in field 5. The previous value
            // becomes lastlogintime, and the current time is written back.
            if (lockInfo.length >= 8) {
                if(StringUtils.isNotBlank(lockInfo[5])) {
                    t_loginUser.setLastlogintime(DateUtils.parse(lockInfo[5],"yyyy-MM-dd HH:mm:ss"));
                }
                // 在新线程中更新锁中的登录时间。
                lockInfo[5] = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
                final String join = StringUtils.join(lockInfo, ";");
                if(StringUtils.isNotBlank(join)) {
                    // The write runs on a new thread so the login does not wait on the lock. Its
                    // result is never checked.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            rokeyARMUtil.writeStr2Rokey(join,false);
                        }
                    }).start();
                }
            }
        }
    }

    @PostMapping("/API/resetUserPassword")
    public ReturnMsg resetUserPassword() {
        // 读取并处理加密锁个人信息
        RokeyARMUtil.RekeyReturnMsg rekeyReturnMsg = rokeyARMUtil.readStr2Rokey(true);
        boolean returnFlag = rekeyReturnMsg.isReturnFlag();
        if (returnFlag) {
            String rokeyStr = rekeyReturnMsg.getReturnMsg();
            String[] rokeyInfos = rokeyStr.split(";", -1);
            // Fewer than 4 fields is reported as a lock read failure before the service is called.
            if (rokeyInfos == null || rokeyInfos.length < 4) {
                return ReturnMsg.consFail("读取锁信息失败，请检查锁。");
            }

            // The service builds the new lock string; an empty result is reported as a read
            // failure and nothing is written.
            String rokeyNewStr = sysUserExtraService.resetPwdUpdateUserAndRokeyInfo(rokeyInfos);
            if (!StringUtils.isEmpty(rokeyNewStr)) {
                RokeyARMUtil.RekeyReturnMsg writeInfo = rokeyARMUtil.writeStr2Rokey(rokeyNewStr, true);
                if (!writeInfo.isReturnFlag()) {
                    return ReturnMsg.consFail(writeInfo.getReturnMsg());
                }
                return ReturnMsg.consSuccess("密码重置成功。");
            } else {
                return ReturnMsg.consFail("读取锁信息失败，请检查锁。");
            }
        }else {
            return ReturnMsg.consFail(rekeyReturnMsg.getReturnMsg());

        }
    }

    // 切换模块时，变更ukey检索状态
    @PostMapping("/API/changeMoudle")
    public ReturnMsg changeMoudle(String moudleName) {
        System.out.println("进入新模块=="+moudleName);
        // Only "editorManagement", in any letter case, opens retrieval.
        boolean isOpen = "editorManagement".equalsIgnoreCase(moudleName);
        // On Windows, switching to any other module returns without touching the Ukey state, so
        // retrieval stays as it was.
        if(SystemUtils.IS_OS_WINDOWS && !isOpen) { // windows下不关闭检索
            return ReturnMsg.consSuccess("");
        }
        ukeyUtils.setUKeyEnabled(isOpen);
        return ReturnMsg.consSuccess((isOpen ? "开启" : "关闭") + "Ukey检索循环。");
    }
}
