package com.telvirel.personalmatters.common.docking;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 此注解作用在《数据类》相关属性上
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target(ElementType.FIELD)
public @interface Docking {

    /**
     * 对应表名
     *
     * @return 表名
     */
    String value();

    /**
     * 标记此列或字段是否需要转换
     *
     * @return 是否
     */
    boolean needTranslate() default false;

    /**
     * needTranslate()=>true时, 过滤字符串后返回Date类型使用此时间格式
     *
     * @return 时间格式
     */
    String dateFormat() default "yyyy-MM-dd HH:mm:ss";

    /**
     * 去除万分位一分位小数点(据此推断对象)
     *
     * @return bool
     * @mark 此功能和needTranslate()=>true是冲突的, 因为都涉及到数字过滤问题, 不宜同时使用
     */
    boolean removePu() default false;

    /**
     * 数据库所对应的字段
     *
     * @return 表字段
     */
    String field() default "";

    /**
     * 类型(有些字段在ws中定义是布尔, 而数据库中定义为int, 所以据此分辨)
     *
     * @return java类型
     */
    String typeFlag() default "";
}
