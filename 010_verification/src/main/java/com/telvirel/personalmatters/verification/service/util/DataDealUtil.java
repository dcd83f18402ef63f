/*
 * Copies same-named bean properties from any source into a freshly built target through Spring
 * BeanWrapper. Both methods walk the target's properties and skip any the target cannot write or
 * the source cannot read, such as the read-only class property. beanMapper copies matching types
 * and renders the rest as text. beanWeakMapper hands each value to BeanWrapper's type conversion
 * and drops what fails.
 */
package com.telvirel.personalmatters.verification.service.util;

import java.beans.PropertyDescriptor;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeansException;
import org.springframework.beans.PropertyAccessorFactory;

/**
 * 对象之间按同名属性复制数据。
 */
public final class DataDealUtil {

    /**
     * Static helpers only; the private constructor prevents instances.
     */
    private DataDealUtil() {
    }

    /**
     * 新建 targetClass 的对象，把 source 的同名属性复制过去：类型相同的直接复制，
     * 目标为 String 的转成文字（日期为 yyyy-MM-dd），其余类型不同的属性不复制。
     */
    public static <T> T beanMapper(Object source, Class<T> targetClass) {
        // targetClass needs a usable no-arg constructor, or instantiateClass throws
        // BeanInstantiationException before any property is read.
        T target = BeanUtils.instantiateClass(targetClass);
        BeanWrapper from = PropertyAccessorFactory.forBeanPropertyAccess(source);
        BeanWrapper to = PropertyAccessorFactory.forBeanPropertyAccess(target);
        for (PropertyDescriptor pd : to.getPropertyDescriptors()) {
            String name = pd.getName();
            if (!to.isWritableProperty(name) || !from.isReadableProperty(name)) {
                continue;
            }
            Object value = from.getPropertyValue(name);
            // null is written through and replaces a field default such as a "0" count. A non-null
            // value never reaches a primitive target such as int, because int.class.isInstance is
            // false for every object.
            if (value == null || pd.getPropertyType().isInstance(value)) {
                to.setPropertyValue(name, value);
            } else if (pd.getPropertyType() == String.class) {
                // A Date keeps only its day, so a 13:05 time is lost. Other values use toString,
                // so Integer 2023 becomes "2023", and a new formatter is made per value.
                to.setPropertyValue(name, value instanceof Date ? new SimpleDateFormat("yyyy-MM-dd").format((Date) value) : value.toString());
            }
        }
        return target;
    }

    /**
     * 新建 targetClass 的对象，把 source 的同名属性复制过去，类型不同时按值转换
     * （如 "12" 转为 Integer）；无法转换的属性不复制。
     */
    public static <T> T beanWeakMapper(Object source, Class<T> targetClass) {
        T target = BeanUtils.instantiateClass(targetClass);
        BeanWrapper from = PropertyAccessorFactory.forBeanPropertyAccess(source);
        BeanWrapper to = PropertyAccessorFactory.forBeanPropertyAccess(target);
        for (PropertyDescriptor pd : to.getPropertyDescriptors()) {
            String name = pd.getName();
            if (!to.isWritableProperty(name) || !from.isReadableProperty(name)) {
                continue;
            }
            // Reading and writing both sit inside the try, so a failure on either side leaves just
            // that property at its default. For example, "12" becomes 12 for an Integer target,
            // while "abc" is skipped.
            try {
                to.setPropertyValue(name, from.getPropertyValue(name));
            } catch (BeansException e) {
                // 类型无法转换的属性保持默认值
            }
        }
        return target;
    }
}
