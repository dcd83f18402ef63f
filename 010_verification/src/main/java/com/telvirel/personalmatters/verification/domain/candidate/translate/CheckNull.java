package com.telvirel.personalmatters.verification.domain.candidate.translate;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 空处理
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CheckNull {

     /**
     * 是否排除不参与字典转换
     * false-否  true-是
     */
    boolean exclude() default false;

    /**
     * 通过字典key 从缓存中取出字典信息
     */
    String category() default "";

    /**
     * 多个字段时使用   0 第一个参数不为null                    其他参数都为null          根据第一个参数取字典值
     *                 1第一个参数为null 其他位置参数部分不为null 其中一个为null             返回空字符串
     *                 2第一个参数不为null 其他参数都不为null    其中一个为null             返回空字符串
     */
    int nullFlag() default -1;

    /**
     * 应和nullFlag属性一起使用  取其他字段值作为判断条件 ,号隔开   需要使用该属性映射的字段名称
     */
    String collectField() default "";
}
