package com.telvirel.personalmatters.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 导出字段映射注解。
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldConfig {
    /**
     * 与xml文件里field元素的name属性值匹配。
     *
     * @return
     */
    String xmlFieldName() default "";

    /**
     * 针对日常修改报备，是否加密。
     *
     * @return
     */
    boolean encrypt() default true;

    /**
     * 如果字段类型是Map，则指定key的类型。
     * @return
     */
    Class<?> mapKeyType() default void.class;

    /**
     * 如果字段类型是Map，则指定value的类型。
     * @return
     */
    Class<?> mapValueType() default void.class;
    /**
     * 是否不处理、其他方式处理
     * @return
     */
    boolean notHandled() default false;
}
