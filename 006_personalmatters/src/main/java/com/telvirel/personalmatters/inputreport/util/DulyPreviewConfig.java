/*
 * Runtime-visible field annotation carrying a defaultText string, which is empty when the
 * annotation omits it.
 */
package com.telvirel.personalmatters.inputreport.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD })
@Retention(RetentionPolicy.RUNTIME)
public @interface DulyPreviewConfig {
    /**
     * 缺省值
     */
    String defaultText() default "";
}
