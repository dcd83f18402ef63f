package com.telvirel.personalmatters.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description 操作日志切面注解，操作名称，操作内容
 *
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Loginfo {
    /** 一级菜单名称 */
    String operKind() default "";
    /** 二级菜单名称 */
    String operType() default "";
    /** 具体操作内容 */
    String operContent() default "";
    /** 是否记录操作人信息 */
    boolean operatorFlag() default false;
}
