/*
 * Creates instances of a target class through its no-argument constructor and fills them by Spring
 * property copying, for one object or for a whole list.
 */
package com.telvirel.personalmatters.common.util;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.BeanUtils;

public class BeanConverUtil {

    /**
     * 创建目标类的实例，并复制源对象的属性
     *
     * @param targetClass 返回对象的类
     */
    public static <T> T conver (Object sourceObj, Class<T> targetClass) throws InvocationTargetException, IllegalAccessException {

        if (sourceObj == null || targetClass == null) {
            return null;
        }

        T targetObj = null;

        try {
            // This needs an accessible no-argument constructor; if creation fails, null is
            // returned instead of an exception being thrown.
            targetObj = targetClass.newInstance();

        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }

        // Properties are matched by name and compatible type; the rest of the target keeps its
        // defaults.
        BeanUtils.copyProperties(sourceObj, targetObj);

        return targetObj;
    }

    /**
     * 将列表中的每个对象转换为目标类的实例
     */
    public static <T> List<T> converList (List<?> sourceList, Class<T> targetClass) {

        // A null or empty list, or a null class, gives an empty list.
        if (CollectionUtils.isEmpty(sourceList) || targetClass == null) {
            return Collections.emptyList();
        }

        return sourceList.stream().map(
                sourceObj -> {
                    try {
                        // A null element in the source list becomes null in the result.
                        return conver(sourceObj, targetClass);
                    } catch (InvocationTargetException | IllegalAccessException e) {
                        e.printStackTrace();
                        // The checked exceptions are wrapped because the lambda passed to map
                        // cannot throw them; the cause is not attached to the new exception.
                        throw new RuntimeException("converList error");

                    }
                }
        ).collect(Collectors.toList());
    }
}
