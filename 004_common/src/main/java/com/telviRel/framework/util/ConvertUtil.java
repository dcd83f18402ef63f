/*
 * Static, non-instantiable helper that turns a bean into a property map through JavaBeans
 * introspection.
 */
package com.telviRel.framework.util;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 对象转换工具。
 */
public class ConvertUtil {

    private ConvertUtil() {
    }

    /**
     * 将 bean 的各可读属性（不含 class）按属性名放入 map，值为 null 的属性不放入；bean 为 null 时返回空 map。
     */
    public static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        if (bean == null) {
            return map;
        }
        try {
            // Stopping introspection at Object.class leaves out getClass, so no class entry
            // appears.
            BeanInfo beanInfo = Introspector.getBeanInfo(bean.getClass(), Object.class);
            for (PropertyDescriptor pd : beanInfo.getPropertyDescriptors()) {
                Method getter = pd.getReadMethod();
                // Write-only properties have no getter and are skipped, just like null values.
                Object value = getter == null ? null : getter.invoke(bean);
                if (value != null) {
                    map.put(pd.getName(), value);
                }
            }
        } catch (Exception e) {
            // Any introspection or invocation failure, including a getter that throws, is rethrown
            // unchecked with the bean's class name.
            throw new IllegalStateException("bean 转换为 map 失败：" + bean.getClass().getName(), e);
        }
        return map;
    }
}
