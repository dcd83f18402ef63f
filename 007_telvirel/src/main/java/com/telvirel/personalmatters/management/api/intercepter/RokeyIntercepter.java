/*
 * Refuses requests unless an encryption key check passes, and answers a failure with a status -2
 * ReturnMsg. The check is skipped for OPTIONS requests, for the ZZB branch version, and when the
 * editor management show switch is 1 while the authority switch is 0. It is also skipped when
 * FrequencyHandler reports no check is due and the URI does not contain login. In the RH branch
 * version, the user name and id card, taken from request parameters or the current AuthUtil user,
 * choose between the hardware key found through Rokey3 and the id-code check of
 * RokeyARMUtil.validUser. Other versions always use the hardware key.
 */
package com.telvirel.personalmatters.management.api.intercepter;

import RY3jni.CRY3;
import RY3jni.IRY3;
import RY3jni.RTException;

import com.telviRel.framework.util.HttpUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.branch.BranchCache;
import com.telvirel.personalmatters.common.constants.BranchVersionEnum;
import com.telvirel.personalmatters.common.constants.SystemSwitchConstants;
import com.telvirel.personalmatters.management.api.auth.Rokey3;
import com.telvirel.personalmatters.management.api.intercepter.Frequency.FrequencyHandler;
import com.telvirel.personalmatters.management.api.util.RokeyARMUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.systemSwitch.SystemSwitchService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

@Component
public class RokeyIntercepter implements HandlerInterceptor {

	private static final Logger log = LoggerFactory.getLogger(RokeyIntercepter.class);

	@Value("${spring.profiles.active}")
	private String		active;

	/**
	 * Decides per request whether the key check is due; its failures force the check.
	 */
	@Autowired
	private FrequencyHandler frequencyHandler;

	/**
	 * Comma-separated user names that, in the RH version, always take the hardware key path; the
	 * match is exact and case-sensitive after the user name is trimmed.
	 */
	private String		validAdmin	= "admin," +
		"superAdmin," +
		"lr1," +
		"lr2," +
		"lr3," +
		"lr4," +
		"lr5," +
		"lr6," +
		"lr7," +
		"lr8";

	@Autowired
	private RokeyARMUtil rokeyARMUtil;
	@Autowired
	private SystemSwitchService systemSwitchService;

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
	throws Exception {
		if ("options".equals(request.getMethod().toLowerCase()))
			return Boolean.TRUE;
        String username = "";
        String idCard = "";//身份证号，唯一码验证用
        int validArmRokey = 0;//1为加密锁验证，2为唯一码验证
        // Parameters take priority; the logged-in user is consulted only when both username and
        // rokeyIdCard are empty.
        if(BranchCache.isRHVersion()){
            //判断是否为管理员账号
            username = request.getParameter("username");
            idCard = request.getParameter("rokeyIdCard");
            if(StringUtils.isEmpty(username) && StringUtils.isEmpty(idCard)){
                //说明前端没有传值，查询当前登录人
                LoginUser user = AuthUtil.getUser();
                if(user != null){
                    username = user.getUsername();
                    idCard = user.getIdCard();
                }
            }
            // A listed admin or a user with no id card uses the hardware key, and anyone else with
            // an id card uses the id-code check. For example, username "lr3 " with an id card
            // trims to lr3 and gets 1, while an unlisted name with an id card gets 2.
            if (StringUtils.isNotEmpty(username)) {
                if(Arrays.asList(validAdmin.split(",")).contains(username.trim()) || StringUtils.isEmpty(idCard)){
                    validArmRokey = 1;
                }else{
                    validArmRokey = 2;
                }
            }
        }
		// The ZZB version is let through after the mode is worked out, so nothing computed above
		// is used for it.
		if (BranchVersionEnum.ZZB.getVersion().equals(BranchCache.version)) {
			return Boolean.TRUE;
		}
		//后台页面加密锁开关配置
		String  editorAuthority=systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_MANAGEMENT_AUTHORITY.getName());
		String editorShow=systemSwitchService.getSwitchByName(SystemSwitchConstants.EDITOR_MANAGEMENT_SHOW.getName());
		// Both switches are read on every request; only the exact pair show 1 and authority 0
		// disables the check, and any other value, including null, keeps it.
		if("1".equals(editorShow)&&"0".equals(editorAuthority)){
            return Boolean.TRUE;
		}
		try {
			boolean b = false;
			try {
				// A failing frequency handler is logged and counted as true, so the key check
				// still runs.
				b = frequencyHandler.handleFrequency(request, response);
			}catch (Exception e){
				e.printStackTrace();
                log.error(e.getMessage() , e);
				b = true;
			}
			// When no check is due, only non-login URIs pass; any URI containing login is checked
			// every time.
			if (!b && !request.getRequestURI().contains("login")) {
				return Boolean.TRUE;
			}
			boolean isFind = false;
            String returnMsg = "找不到指定的加密锁。";
            if(BranchCache.isRHVersion()) {
                // Mode 0, left when no user name was found, falls in here too, so such a request
                // is checked against the hardware key.
                if(validArmRokey <= 1){
                    IRY3 ry = new CRY3();
                    Rokey3 rokey3 = new Rokey3();
                    isFind = rokey3.iSFindUkey(ry);
                }else if(validArmRokey == 2){
                    //唯一码形式验证
                    returnMsg = "相应结果的返回";
                    // The message from validUser replaces the default and is sent back unchanged
                    // when the flag is false.
                    RokeyARMUtil.RekeyReturnMsg rekeyReturnMsg = rokeyARMUtil.validUser(idCard, username);
                    //true为验证成功，false为验证失败
                    isFind = rekeyReturnMsg.isReturnFlag();
                    //返回值
                    returnMsg = rekeyReturnMsg.getReturnMsg();
                }
            }else {
                // Non-RH versions ignore the mode and always look for the hardware key.
                IRY3 ry = new CRY3();
                Rokey3 rokey3 = new Rokey3();
                isFind = rokey3.iSFindUkey(ry);
            }
			if (!isFind) {
				HttpUtil.outputResponseMsg(response, ReturnMsg.newInstance().setStatus(-2).setMsg(returnMsg));
				return Boolean.FALSE;
			}
		} catch (RTException e) {
			// An RTException from the key library gets the key-not-found message; any other
			// exception propagates out of preHandle, which declares throws Exception.
			HttpUtil.outputResponseMsg(response, ReturnMsg.newInstance().setStatus(-2).setMsg("找不到指定的加密锁。"));
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}

	/**
	 * Both post-request hooks only delegate to the interface defaults.
	 */
	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler,
			ModelAndView modelAndView) throws Exception {
		HandlerInterceptor.super.postHandle(request, response, handler, modelAndView);
	}

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex)
			throws Exception {
		HandlerInterceptor.super.afterCompletion(request, response, handler, ex);
	}

}
