/*
 * Runtime-retained field annotation whose two string attributes both default to empty, so it can
 * be applied with no arguments and read through reflection.
 */
package com.telvirel.personalmatters.common.translate;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TranslateAtt {
    // 指定根据什么标志去翻译，默认为空
    String typeFlag() default "";
    // 翻译后，写入bean中的那个字段。
    String columName() default "";
}
