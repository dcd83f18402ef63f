package com.telvirel.personalmatters.inputreport.domain.zzbeditor.duly;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * zzb老代码体系 的 PojoField注解
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PojoField {
	
	/**
	 * 字段名称
	 */
	public String name() default "";
	
	/**
	 * 是否必须字段
	 */
	public boolean required() default false;
	
	/**
	 * 指定检查器SpringBean
	 */
	public String checkClass() default "";
		
	/**
	 * 指定检查器方法
	 */
	public String checkMethod() default "";

	/**指其他选项所在字段名*/
	public String otherOptionField() default "";

	/**其他选项值*/
	public String otherOptionValue() default "";
	
}
