package com.telvirel.personalmatters.common.docking;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 此注解作用在《数据类》上
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target(ElementType.TYPE)
public @interface Table {

    /**
     * 对应表名
     *
     * @return 表名
     */
    String name();

    /**
     * 是否对应表中详情宽表
     *
     * @return bool
     */
    boolean hasItem() default true;
}
