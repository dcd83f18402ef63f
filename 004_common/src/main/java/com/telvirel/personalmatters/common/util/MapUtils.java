/*
 * Converts between objects and maps by reflection over the instance fields of a class and its
 * superclasses. object2Map reads every non-static field into an insertion-ordered map, and
 * object2MapByTrim then trims that map's string values. map2Object creates an instance through the
 * no-argument constructor and sets each matching non-final field, after convert has turned the map
 * value into the field's type. allFields supplies the same list of fields to both directions.
 */
package com.telvirel.personalmatters.common.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 对象与Map互转工具类
 *
 */
public class MapUtils {

    /**
     * 对象转Map：键为字段名（含父类字段），值为字段值
     */
    public static Map<String, Object> object2Map(Object obj) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (obj == null) {
            return map;
        }
        // When a subclass and a superclass declare fields with the same name, the superclass value
        // is put later and overwrites the other in the map.
        for (Field field : allFields(obj.getClass())) {
            try {
                // setAccessible opens private fields; if it fails, for example because of module
                // access rules, only that field is skipped.
                field.setAccessible(true);
                map.put(field.getName(), field.get(obj));
            } catch (IllegalAccessException | RuntimeException e) {
                // 无法读取的字段跳过
            }
        }
        return map;
    }

    /**
     * 对象转Map，字符串值去掉首尾空白
     */
    public static Map<String, Object> object2MapByTrim(Object obj) {
        Map<String, Object> map = object2Map(obj);
        // Only String values are trimmed; nested objects are left as they are.
        map.replaceAll((k, v) -> v instanceof String ? ((String) v).trim() : v);
        return map;
    }

    /**
     * Map转对象：按字段名取值，值的类型按字段类型转换（字符串转数字、日期等；日期可为毫秒时间戳，无法识别的数字为空）
     */
    public static <T> T map2Object(Map<String, ?> map, Class<T> clazz) {
        if (map == null) {
            return null;
        }
        try {
            // Needs a no-argument constructor; without one the ReflectiveOperationException is
            // rethrown as an IllegalArgumentException.
            T obj = clazz.getDeclaredConstructor().newInstance();
            for (Field field : allFields(clazz)) {
                // A key missing from the map leaves the field at its constructor value, while a
                // key mapped to null sets a reference field to null.
                if (!map.containsKey(field.getName()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                Object value = convert(map.get(field.getName()), field.getType());
                // Null cannot be stored in a primitive field, so the field keeps its current
                // value; e.g. a blank string for an int field leaves it at 0 after default
                // construction.
                if (value == null && field.getType().isPrimitive()) {
                    continue;
                }
                field.setAccessible(true);
                field.set(obj, value);
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("无法转换为" + clazz.getName(), e);
        }
    }

    private static List<Field> allFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // Walks from the class upward until Object, which is excluded, listing subclass fields
        // first.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Object convert(Object value, Class<?> type) {
        // A value already of the field type passes through unchanged; primitive classes never
        // match isInstance, so an Integer bound for an int field goes on to the conversions below.
        if (value == null || type.isInstance(value)) {
            return value;
        }
        // A Date is turned into text through DateUtils.format with the yyyy-MM-dd HH:mm:ss
        // pattern; any other value through toString and trim.
        String s = value instanceof Date ? DateUtils.format((Date) value, "yyyy-MM-dd HH:mm:ss") : value.toString().trim();
        if (type == String.class) {
            return s;
        }
        if (StringUtils.isBlank(s)) {
            return null;
        }
        try {
            if (type == Integer.class || type == int.class) {
                // BigDecimal accepts decimal text and intValue drops the fraction, e.g. "12.9"
                // becomes 12; values outside the int range wrap around.
                return new BigDecimal(s).intValue();
            }
            if (type == Long.class || type == long.class) {
                return new BigDecimal(s).longValue();
            }
            if (type == Double.class || type == double.class) {
                return Double.valueOf(s);
            }
            if (type == Float.class || type == float.class) {
                return Float.valueOf(s);
            }
            if (type == BigDecimal.class) {
                return new BigDecimal(s);
            }
        } catch (NumberFormatException e) {
            // 无法识别的数字文字转为空
            return null;
        }
        if (type == Boolean.class || type == boolean.class) {
            // True for "1" or for "true" in any case; anything else, e.g. "yes", becomes false.
            return "1".equals(s) || Boolean.parseBoolean(s);
        }
        if (type == Date.class) {
            // Nine to thirteen digits, optionally negative, are read as epoch milliseconds; e.g.
            // 1000000000 is about 11.6 days after the epoch.
            if (s.matches("-?\\d{9,13}")) {
                // 毫秒时间戳
                return new Date(Long.parseLong(s));
            }
            String d = DateUtils.format(s, "yyyy-MM-dd HH:mm:ss");
            return DateUtils.parse(d, "yyyy-MM-dd HH:mm:ss");
        }
        // Types not handled above get the original value, so field.set can still throw
        // IllegalArgumentException, which the catch for reflection errors does not intercept.
        return value;
    }
}
