/*
 * Authenticates each non-OPTIONS request from a JWT taken from the token header or the token
 * parameter. On success it stores the cached LoginUser through AuthUtil.setUser for later code.
 * The token must parse and be unexpired, and its user id must still have an entry in the loginUser
 * cache; when SysConfig.sso is on, it must also equal the token saved on that user. When
 * SysConfig.messageType is 11, a per-token last-access time in the login_last_access cache adds an
 * inactivity limit. Every rejection writes a status-0 ReturnMsg to the response and returns false,
 * and under the dev profile a fixed user replaces all checks.
 */
package com.telvirel.personalmatters.management.api.intercepter;

import com.telviRel.framework.token.TokenData;
import com.telviRel.framework.util.HttpUtil;
import com.telviRel.framework.util.JWTUtil;
import com.telviRel.framework.vo.ReturnMsg;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.management.domain.auth.vo.LoginUser;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.util.AuthUtil;

import io.jsonwebtoken.Claims;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

@Component
public class AuthenticationIntercepter implements HandlerInterceptor {

    private Logger logger = LoggerFactory.getLogger(HandlerInterceptor.class);

    /**
     * Active Spring profile; the value dev makes preHandle skip every token check.
     */
    @Value("${spring.profiles.active}")
    private String active;

    @Override
    public boolean preHandle(HttpServletRequest request,
                             HttpServletResponse response, Object handler)  {
        try {

            // Requests with method OPTIONS pass with no token and no user set.
            if ("options".equals(request.getMethod().toLowerCase())) {
                return Boolean.TRUE;
            }

            if ("dev".equals(active)) {
                AuthUtil.setUser(devUser());
                return Boolean.TRUE;
            }

            // A non-blank header wins; otherwise the request parameter named token is used, so a
            // blank header with no parameter is rejected just below.
            String S_agent_token = StringUtils.isBlank(request.getHeader("token")) ? request.getParameter("token")
                    : request.getHeader("token");
            if (StringUtils.isBlank(S_agent_token)) {
                HttpUtil.outputResponseMsg(response, ReturnMsg.newInstance().setStatus(0).setMsg("登录超时， 请重新登录"));
                return Boolean.FALSE;
            }
            Claims t_claims = JWTUtil.parseToken(S_agent_token);
            // When the claims parse but are expired, the cached user is also evicted under the
            // token's userid claim, so that user must log in again.
            if (JWTUtil.isNullOrExpired(t_claims)) {
                HttpUtil.outputResponseMsg(response, ReturnMsg.newInstance().setStatus(0).setMsg("登录超时， 请重新登录"));
                if (t_claims != null) {
                    EhCacheUtil.hremove("loginUser", t_claims.get("userid"));
                }
                return Boolean.FALSE;
            }
            TokenData t_token = TokenData.buildFromClaims(t_claims);
            if (null != t_token) {// 将登录信息放在request上
                request.setAttribute("tokenObj", t_token);
                // A missing cache entry means the user was evicted or never stored, and it is
                // reported as a login timeout.
                LoginUser t_user = getLoginUserFromCache(t_token.getUserId());
                if (null == t_user) {
                    HttpUtil.outputResponseMsg(response, ReturnMsg.newInstance().setStatus(0).setMsg("登录超时， 请重新登录"));
                    return Boolean.FALSE;
                }
                    // 同账号多地同时登录拦截
                    if (SysConfig.sso && !tokenEffective(t_user, S_agent_token)) {
                        // With SysConfig.sso on, only the token saved on the cached user is
                        // accepted; a mismatch also evicts the cached user, so the holder of the
                        // saved token is rejected on its next request too.
                        HttpUtil.outputResponseMsg(response, ReturnMsg.newInstance().setStatus(0).setMsg("您的账号已在另外一台设备登录！"));
                        EhCacheUtil.hremove("loginUser", t_claims.get("userid"));
                        return Boolean.FALSE;
                    }
                    // 会话超时校验
                    if (sessionTimeout(S_agent_token, t_token)) {
                        // sessionTimeout returns true only when the inactivity limit applies and
                        // has passed, and it has already evicted the token's timestamp and the
                        // cached user.
                        HttpUtil.outputResponseMsg(response, ReturnMsg.newInstance().setStatus(0).setMsg("登录超时， 请重新登录"));
                        return Boolean.FALSE;
                    }

                    // Reached only after every check passes, so later code can read this user back
                    // with AuthUtil.getUser, as RokeyIntercepter does.
                    AuthUtil.setUser(t_user);
            }
        } catch (Exception e) {
            // Any exception from parsing, cache access or the checks becomes a status-0
            // invalid-login reply; if writing that reply fails, the error is only logged and the
            // request is still refused.
            try {
                HttpUtil.outputResponseMsg(response, ReturnMsg.newInstance().setStatus(0).setMsg("登录失效， 请重新登录"));
            } catch (IOException e1) {
                logger.error("返回信息错误： {}", e1.getMessage());
            }
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * 比对请求token与用户当前有效token
     */
    private boolean tokenEffective(LoginUser t_user, String S_agent_token) {
    	// Plain string comparison against the token saved on the cached user; a user with no saved
    	// token never matches.
    	return S_agent_token.equals(t_user.getToken());
    }

    /**
     * Sliding inactivity check, active only when SysConfig.messageType is 11, comparing the
     * per-token last access time with SysConfig.sessionTimeout minutes. With sessionTimeout 30 the
     * limit is 30 * 60 * 1000 = 1,800,000 ms, so a request 31 minutes after the last one evicts
     * both entries and returns true, while one after 10 minutes stores the current time and
     * returns false.
     */
    private boolean sessionTimeout(String S_agent_token, TokenData t_token) {
        if (SysConfig.messageType != 11) {
            return false;
        }
        try {
            long lastAccess = (Long) EhCacheUtil.hget("login_last_access", S_agent_token);
            if (System.currentTimeMillis() - lastAccess > SysConfig.sessionTimeout * 60 * 1000L) {
                EhCacheUtil.hremove("login_last_access", S_agent_token);
                EhCacheUtil.hremove("loginUser", t_token.getUserId());
                return true;
            }

            // The timestamp is refreshed only on a passing request, so the window runs from the
            // last accepted access.
            EhCacheUtil.hput("login_last_access", S_agent_token, System.currentTimeMillis());
        } catch (Exception e) {
            // Any cache or cast failure is printed and treated as not timed out.
            e.printStackTrace();
        }
        return false;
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

    /**
     * Returns the loginUser cache entry for the id cast to LoginUser, or null when there is none.
     */
    private LoginUser getLoginUserFromCache(String p_userid) {
        Object t_obj = EhCacheUtil.hget("loginUser", p_userid);
        if (null != t_obj) {
            return (LoginUser) t_obj;
        }
        return null;
    }

    /**
     * Fixed account installed for every request under the dev profile in place of a token lookup.
     */
    private LoginUser devUser() {
        return ((LoginUser) new LoginUser()
                .setUserId("0953537b4ae27537641c00")
                .setUsername("admin")
                .setShowname("示例集团有限公司")
                .setOrgId("0956b97da932217f645d00")
                .setOrgName("示例集团有限公司")
                .setPassword("8d9f0580189f10e83180ad0f05cd04675c9ad547a581773fe595154e1c3ee53f"))
                .setVersion("05");
    }
}
