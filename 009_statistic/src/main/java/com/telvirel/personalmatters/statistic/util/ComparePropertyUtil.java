/*
 * Reports which fields changed between two objects of one class and phrases the changes as a log
 * text. getDifferentProperty reads every non-static field, up the superclass chain, from both
 * objects by reflection and keeps the name, old value and new value wherever they differ.
 * getLogDetail appends one clause per kept entry to a leading message, using getPropertyLabel for
 * the label and toText for the values.
 */
package com.telvirel.personalmatters.statistic.util;

import com.telvirel.personalmatters.common.util.DateUtils;
import com.telvirel.personalmatters.statistic.domain.loginfo.dto.ModifiedPropertyInfo;

import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 比较编辑前后两个同类对象的属性，并把不同之处拼成操作日志内容。
 */
public class ComparePropertyUtil {

    private ComparePropertyUtil() {
    }

    /**
     * 逐个比较两个对象（含父类）声明的属性，返回取值不同的属性。
     * ignoreProperties 中的属性不比较；null 与空串视为相同。
     */
    public static List<ModifiedPropertyInfo> getDifferentProperty(Object oldObj, Object newObj, String... ignoreProperties) {
        List<ModifiedPropertyInfo> result = new ArrayList<>();
        // If either object is null the result is an empty list, so nothing gets logged.
        if (oldObj == null || newObj == null) {
            return result;
        }
        // Ignored names must match exactly, and they apply at every level of the class hierarchy.
        List<String> ignoreList = ignoreProperties == null ? new ArrayList<>() : Arrays.asList(ignoreProperties);
        // Subclass fields come before superclass fields in the result, and Object's own fields are
        // never read.
        for (Class<?> clazz = oldObj.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                // A static field is shared by both objects, so it can never differ between them.
                if (Modifier.isStatic(field.getModifiers()) || ignoreList.contains(field.getName())) {
                    continue;
                }
                // This is needed because the fields are private; without it field.get throws
                // IllegalAccessException.
                field.setAccessible(true);
                Object oldValue;
                Object newValue;
                // newObj must be of the old object's class or a subclass of it; otherwise
                // Field.get throws IllegalArgumentException.
                try {
                    oldValue = field.get(oldObj);
                    newValue = field.get(newObj);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                // A change between null and "" is not reported, but a change from "abc" to ""
                // still is.
                if (isBlank(oldValue) && isBlank(newValue)) {
                    continue;
                }
                // Each type's own equals decides, so BigDecimal 1.0 and 1.00 count as a change.
                if (!Objects.equals(oldValue, newValue)) {
                    ModifiedPropertyInfo info = new ModifiedPropertyInfo();
                    info.setPropertyName(field.getName());
                    info.setOldValue(oldValue);
                    info.setNewValue(newValue);
                    result.add(info);
                }
            }
        }
        return result;
    }

    /**
     * 日志内容：msg 之后逐项写“属性说明：将“旧值”修改为“新值””。属性说明取自 @ApiModelProperty，没有时用属性名。
     */
    public static String getLogDetail(Class<?> clazz, String msg, List<ModifiedPropertyInfo> modifiedList) {
        // With a null msg the text starts with the comma. One change of the field labelled 姓名 from
        // A to B gives "，姓名：将“A”修改为“B”".
        StringBuilder detail = new StringBuilder(msg == null ? "" : msg);
        for (ModifiedPropertyInfo info : modifiedList) {
            // modifiedList must not be null, because the for loop would throw
            // NullPointerException.
            detail.append("，").append(getPropertyLabel(clazz, info.getPropertyName()))
                    .append("：将“").append(toText(info.getOldValue()))
                    .append("”修改为“").append(toText(info.getNewValue())).append("”");
        }
        return detail.toString();
    }

    private static String getPropertyLabel(Class<?> clazz, String propertyName) {
        // The first class that declares the field decides the label. If that field has no
        // non-blank annotation value, its name is returned without looking further up.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(propertyName);
                ApiModelProperty property = field.getAnnotation(ApiModelProperty.class);
                if (property != null && StringUtils.isNotBlank(property.value())) {
                    return property.value();
                }
                return propertyName;
            } catch (NoSuchFieldException e) {
                // 在父类中继续查找
            }
        }
        return propertyName;
    }

    private static boolean isBlank(Object value) {
        // Only null and zero-length strings count as blank here; a string of spaces counts as a
        // value.
        return value == null || (value instanceof String && StringUtils.isEmpty((String) value));
    }

    private static String toText(Object value) {
        if (value == null) {
            return "";
        }
        // Dates print as the day only, in the form yyyy-MM-dd. A null value prints as empty quotes
        // in the log.
        if (value instanceof Date) {
            return DateUtils.format((Date) value, "yyyy-MM-dd");
        }
        return value.toString();
    }
}
