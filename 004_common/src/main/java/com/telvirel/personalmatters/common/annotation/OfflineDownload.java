package com.telvirel.personalmatters.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 离线下载注解
 */
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface OfflineDownload {

	/**
	 * 下载路径类型
	 * 
	 * @return
	 */
	int pathHolderType() default 0;
}
