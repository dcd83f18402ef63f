/*
 * Reformats the values fastjson serializes for bean properties, according to each field's
 * FieldFomatAnnotation. For an object that is not a Map, process looks up the field with the
 * property's name, searching the class and then its superclasses. If that field carries the
 * annotation, its value becomes a formatted string or number. Any exception is logged, and the
 * value is returned unchanged.
 */
package com.telvirel.personalmatters.common.serializefilter;

import com.alibaba.fastjson.serializer.ValueFilter;
import com.telvirel.personalmatters.common.util.StringUtil;

import java.lang.reflect.Field;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description fastjson根据注解设置，返回格式化
 */
public class BeanPropertyFilter implements ValueFilter {

    private static final Logger logger = LoggerFactory.getLogger(BeanPropertyFilter.class);

    @Override
    public Object process(Object obj, String name, Object value) {
        try {
            // Map entries are skipped because their keys do not match declared fields.
            if (!(obj instanceof Map)) {
                //获取实体类下的name的属性，可能包括继承类的属性， 为null需要注意
                Field declaredField = this.getField(obj.getClass(), name);
                // The lookup gives null when no field has this name, for example a getter-only
                // property; the value is then kept as is.
                if (declaredField != null) {
                    value = getFormartValue(declaredField, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The value is only reassigned after formatting succeeds, so a failure leaves the
            // original value in place.
            logger.error(obj + "BeanPropertyFilter CustomsInfo解析格式化file异常:" ,e);
        }
        return value;
    }





    /**
     * 遍历获取包括父类在内的指定名称的属性
     */
    public Field getField(Class objCls, String name) {
        Field f = null;
        //判断实体类是否有父类
        if (objCls.getSuperclass() == null) {
            return null;
        }
        //本级class声明的属性
        Field[] declaredFields = objCls.getDeclaredFields();
        // There is no break, so the last match would win, although names are unique within one
        // class.
        for (int i = 0; i < declaredFields.length; i++) {
            if (declaredFields[i].getName().equals(name)) {
                f = declaredFields[i];
            }
        }
        //如果f为空的话说明属性为基类继承
        if (f == null) {
            // The subclass is searched first, so its field hides a same-named field in a parent
            // class.
            return getField(objCls.getSuperclass(), name);
        } else {
            return f;
        }
    }


    private static Object getFormartValue(Field field, Object value) {
        // 判断属性是否有注解
        if (field.isAnnotationPresent(FieldFomatAnnotation.class)) {
            // 获取注解信息，并取值
            FieldFomatAnnotation annotation = field.getAnnotation(FieldFomatAnnotation.class);
            AnnotationFomatType formatType = annotation.formatType();
            // 根据注解属性执行不同操作
            value = formart(formatType, value);
        }
        return value;
    }



    /**
     * formart according to AnnotationFomatType
     */
    private static Object formart(AnnotationFomatType formatType, Object obj) {
        String formatValue = "";

        // Only annotated fields reach this point, and for them a null value is serialized as an
        // empty string.
        if (obj == null) {
            return "";
        }
        if (obj instanceof String) {
            formatValue = (String) obj;
        } else if (obj instanceof Double) {
            formatValue = String.valueOf(obj);
        } else {
            // Any other type, such as Integer or Date, is replaced by a fixed marker string.
            return "非String类型!";
        }
        if (formatType.equals(AnnotationFomatType.STRING2DATE)) {
            return StringUtil.stringFormatter(formatValue);
        } else if (formatType.equals(AnnotationFomatType.STRING2NUMBER)) {
            return StringUtil.keepTwoDecimal(formatValue);
        } else if (formatType.equals(AnnotationFomatType.STRING2NUMBER_ZERO)) {
            return StringUtil.keepZeroDecimal(formatValue);
        } else if (formatType.equals(AnnotationFomatType.STRING2MONTH)) {
            return StringUtil.stringFormatter2Month(formatValue);
        } else if (formatType.equals(AnnotationFomatType.STRING2COMMA)) {
            return formatValue;
        }
        return formatValue;
    }
}
