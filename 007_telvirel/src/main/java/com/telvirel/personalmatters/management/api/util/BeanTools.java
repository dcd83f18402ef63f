package com.telvirel.personalmatters.management.api.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

/**
 * Bean copies.
 */
public class BeanTools {

    /**
     * A new object of the same class holding the property values of src (null gives null).
     */
    @SuppressWarnings("unchecked")
    public static <T> T copy(T src) {
        if (src == null) {
            return null;
        }
        T target = (T) BeanUtils.instantiateClass(src.getClass());
        BeanUtils.copyProperties(src, target);
        return target;
    }

    /**
     * Fills the properties of target that are null with the values of the same-named properties of
     * source; properties the target already holds are kept.
     */
    public static void copyPropertiesIgnoreNullTarget(Object source, Object target) {
        if (source == null || target == null) {
            return;
        }
        BeanWrapper src = new BeanWrapperImpl(source);
        BeanWrapper trg = new BeanWrapperImpl(target);
        for (PropertyDescriptor pd : trg.getPropertyDescriptors()) {
            String name = pd.getName();
            Method writer = pd.getWriteMethod();
            if (writer == null || !trg.isReadableProperty(name) || !src.isReadableProperty(name)) {
                continue;
            }
            if (trg.getPropertyValue(name) != null) {
                continue;
            }
            Object value = src.getPropertyValue(name);
            if (value != null && pd.getPropertyType().isInstance(value)) {
                trg.setPropertyValue(name, value);
            }
        }
    }
}
