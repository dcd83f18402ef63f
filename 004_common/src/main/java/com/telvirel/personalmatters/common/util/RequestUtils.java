/*
 * Finds the client IP of an HTTP request, preferring proxy-supplied headers over the socket
 * address, either for a given request or for the one Spring binds to the current thread.
 */
package com.telvirel.personalmatters.common.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 获取Request帮助类
 *
 *
 */
public class RequestUtils {

    private static final String LOCALHOST = "127.0.0.1";

    /**
     * 获取IP地址
     *
     * @param request Request对象
     * @return
     */
    public static String getIp(HttpServletRequest request) {

        if(request == null) {
            return LOCALHOST;
        }
        String t_sip = "";
        t_sip = request.getHeader("x-forwarded-for");
        // Each header is used only if present, non-empty and not "unknown"; otherwise the next
        // source is tried, ending with getRemoteAddr.
        if (t_sip == null || t_sip.length() == 0 || "unknown".equalsIgnoreCase(t_sip)) {
            t_sip = request.getHeader("proxy-Client-IP");
        }
        if (t_sip == null || t_sip.length() == 0 || "unknown".equalsIgnoreCase(t_sip)) {
            t_sip = request.getHeader("WL-Proxy-Client-IP");
        }
        if (t_sip == null || t_sip.length() == 0 || "unknown".equalsIgnoreCase(t_sip)) {
            t_sip = request.getRemoteAddr();
        }
        // A forwarded list such as "a, b" keeps only its first entry, "a".
        if (t_sip != null && t_sip.indexOf(',') > 0) {
            t_sip = t_sip.split(",")[0].trim();
        }

        // The IPv6 loopback is reported in the same form as the IPv4 one.
        if(StringUtils.equals("0:0:0:0:0:0:0:1", t_sip)) {
            return LOCALHOST;
        }

        return t_sip;

    }

    /**
     * 获取IP地址
     *
     * @return
     */
    public static String getIp() {
        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
        // Outside a request-bound thread this returns an empty string, unlike the null-request
        // overload, which returns the loopback address.
        if (requestAttributes == null) {
            return "";
        }
        HttpServletRequest request = ((ServletRequestAttributes) requestAttributes).getRequest();
        return getIp(request);
    }

}
