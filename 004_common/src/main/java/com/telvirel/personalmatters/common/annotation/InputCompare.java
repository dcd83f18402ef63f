/*
 * Runtime-retained field annotation that names a type to convert to and a number to use for null
 * values when checking whether a field's value changed.
 */
package com.telvirel.personalmatters.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 本注解用于判断 值是否更改
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InputCompare {
	interface ClassType {
		String BIGDECIMAL = "BigDecimal";
	}

	/** 判断值是否改变，数据类型转换 */
	String classType() default "";

	/** 为空时等于该值 */
	int nullIsZero() default 0;
}
