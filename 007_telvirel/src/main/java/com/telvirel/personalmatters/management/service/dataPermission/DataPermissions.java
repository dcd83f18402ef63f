/*
 * Runtime-retained annotation allowed only on methods, carrying a single alias string that
 * defaults to create_by and can be read by reflection when the method runs.
 */
package com.telvirel.personalmatters.management.service.dataPermission;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface DataPermissions {
    //需要在Mapper中设置别名
    String alias() default "create_by";
}
