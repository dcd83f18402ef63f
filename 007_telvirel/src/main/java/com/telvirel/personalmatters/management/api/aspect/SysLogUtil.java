/*
 * Stores one user operation in the log table through the sysLoginfoServiceImpl bean fetched from
 * the Spring context, filling in a new GUID id, the user's id and name, the current request's
 * client IP, the current time and the caller's texts. Any exception while fetching the bean,
 * building the record or inserting it is caught and logged as a warning, so the caller gets no
 * exception and no row is stored.
 */
package com.telvirel.personalmatters.management.api.aspect;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.common.util.RequestUtils;
import com.telvirel.personalmatters.common.util.SpringContextUtil;
import com.telvirel.personalmatters.management.domain.loginfo.pojo.SysLoginfoPojo;
import com.telvirel.personalmatters.management.domain.user.pojo.SysUserPojo;
import com.telvirel.personalmatters.management.service.SysConfig;
import com.telvirel.personalmatters.management.service.loginfo.SysLoginfoService;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class SysLogUtil {

	private final static Logger logger = LoggerFactory.getLogger(SysLogUtil.class);

	public static void log(String message, String result, SysUserPojo sysUser, String operKind, String operType) {
		try {
			SysLoginfoService sysLoginfoService = (SysLoginfoService) SpringContextUtil.getBean("sysLoginfoServiceImpl");

			// Stays null when the call runs outside a servlet request thread, where
			// RequestContextHolder holds no attributes.
			HttpServletRequest request = null;
			if (RequestContextHolder.getRequestAttributes() != null) {
				request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
			}

			SysLoginfoPojo syslog = new SysLoginfoPojo().setId(GuidUtil.get()).setUserId(sysUser.getId())
					.setUserName(sysUser.getUsername()).setIp(RequestUtils.getIp(request)).setTime(new Date())
					.setExpMessage(result).setExpStack("").setOperKind(operKind).setOperType(operType)
					.setLogDetail(message);
			// The full name is stored only when the configured message type is 11; otherwise that
			// field stays unset.
			if(SysConfig.messageType == 11){
				syslog.setFullName(sysUser.getNickname());
			}
			sysLoginfoService.insert(syslog);
		} catch (Exception ex) {
			logger.warn("an error ocurred", ex);
		}
	}

}
