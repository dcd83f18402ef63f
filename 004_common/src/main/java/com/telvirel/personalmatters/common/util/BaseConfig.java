/*
 * Spring passes sysconfig.middlewareType, or 1 when it is unset, to the setter, which copies it
 * into a static field that can be read without the bean.
 */
package com.telvirel.personalmatters.common.util;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class BaseConfig {

	public static int middlewareType;

	@Value("${sysconfig.middlewareType:1}")
	public void setMidType(int midType) {
		BaseConfig.middlewareType = midType;
	}

}
