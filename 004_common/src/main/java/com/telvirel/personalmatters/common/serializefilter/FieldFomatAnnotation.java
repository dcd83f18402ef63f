package com.telvirel.personalmatters.common.serializefilter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description 注解自定义：需要格式化为字符串的字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldFomatAnnotation {
    //格式化类型
    AnnotationFomatType formatType();

}
