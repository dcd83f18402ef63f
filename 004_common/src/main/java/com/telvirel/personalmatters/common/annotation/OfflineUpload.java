package com.telvirel.personalmatters.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 离线上传注解
 */
@Target({ ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface OfflineUpload {

	/**
	 * 上传文件类型，默认只支持zzb格式
	 * @return
	 */
	String[] fileType() default {"zzb"};

	/**
	 * 是否一次上传多个文件
	 * @return
	 */
	boolean multiple() default false;
	/**
	 * 文件最大大小，单位：字节，默认无限制
	 * @return
	 */
	long maxSize() default -1;

}
