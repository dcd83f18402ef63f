package com.telvirel.personalmatters.verification.domain.candidate.translate;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字典转换注解
 *
 */
@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FieldMapper {

    /**
     * 当字段使用了BigDecimalFormat注解时候 可以取其他字段的值做处理 以,隔开
     */
    String format() default "";

    /**
     * 当字段使用了BigDecimalFormat注解时候 可以取其他字段的值做处理 以,隔开
     */
    String[] kv() default {};

    /**
     * 通过字典key 从缓存中取出字典信息
     */
    String fieldName() default "";
}
