/*
 * Field annotation kept at runtime so reflection can read it. It carries two strings, value and
 * prefix, and both default to empty.
 */
package com.telvirel.personalmatters.verification.domain.candidate.translate;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DataDetailAnnotation {
    String value() default "";

    String prefix() default "";
}
