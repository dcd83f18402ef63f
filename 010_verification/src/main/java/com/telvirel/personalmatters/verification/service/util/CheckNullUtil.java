/*
 * Reports whether an entity has empty values by reflecting over the fields declared on its runtime
 * class, and also fills comma-joined summary fields as a side effect. Fields without @CheckNull
 * must be non-null and, by toString, non-empty. Annotated fields may be excluded, judged with a
 * custom nullFlag, or grouped by category, where a group counts as empty only when all its members
 * are. Integer 1 values in fields that name a collectField are gathered per target field and
 * written back once the scan ends.
 */
package com.telvirel.personalmatters.verification.service.util;

import com.telvirel.personalmatters.common.util.verification.ConditionEnum;
import com.telvirel.personalmatters.verification.domain.candidate.translate.CheckNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 使用反射技术校验实体类字段不能为空
 */
public final class CheckNullUtil {
  private static final Logger log = LoggerFactory.getLogger(CheckNullUtil.class);

  /**
   * Returns true if any check failed, but every field is still checked so each empty one gets
   * logged. A reflection exception is printed and the flag computed so far is returned, and in
   * that case the join fields are not written.
   */
  public static boolean checkNull(Object obj) {
    boolean existNull = false;
    Class<?> aClass = obj.getClass();
    // 得到类中的所有属性集合
    Field[] fields = aClass.getDeclaredFields();
    try {
      // <类别,对应需要比较的值>
      Map<String, List<Object>> categoryMap = new HashMap<>();
      // <类别,null标志位>
      Map<String, Integer> nullFlagMap = new HashMap<>();
      // 逗号连接字段相关
      Map<String, TreeSet<Object>> setMap = new HashMap<>();
      for (Field field : fields) {
        // 私有字段需要提升访问权限
        field.setAccessible(true);
        Object value = field.get(obj);
        String fieldName = field.getName();
        CheckNull checkNull = field.getAnnotation(CheckNull.class);
        if (checkNull == null) {
          // 普通字段检查是否存在空值
          if (nullOrBlank(value)) {
            log.warn("字段：{}存在空的情况", fieldName);
            existNull = true;
          }
        } else {
          String collectField = checkNull.collectField();
          // 逗号连接字段
          if (!StringUtils.isEmpty(collectField)) {
            // Collection runs before the exclude check, so excluded fields still contribute to
            // join fields.
            setCollectSet(value, setMap, collectField, fieldName);
          }
          boolean exclude = checkNull.exclude();
          // 排除校验
          if (exclude) {
            continue;
          }
          String category = checkNull.category();
          int nullFlag = checkNull.nullFlag();
          // 不存在类别 直接校验是否存在空
          if (StringUtils.isEmpty(category)) {
            if (nullOrBlank(value, nullFlag)) {
              log.warn("字段：{}存在空的情况", fieldName);
              existNull = true;
            }
          } else {
            List<Object> objects;
            // 存在类别 添加到待校验集合
            if (categoryMap.containsKey(category)) {
              objects = categoryMap.get(category);
            } else {
              objects = new ArrayList<>();
              categoryMap.put(category, objects);
              // The nullFlag of the first field seen in a category is used for the whole category,
              // and later members' flags are ignored.
              nullFlagMap.put(category, nullFlag);
            }
            objects.add(value);
          }
        }
      }
      if (!categoryMap.isEmpty()) {
        // 对待检查的值 统一检查是否存在空的情况
        Set<String> set = categoryMap.keySet();
        for (String key : set) {
          List<Object> objects = categoryMap.get(key);
          Integer nullFlag = nullFlagMap.get(key);
          // A category is empty only if every value in it is empty: two fields flagged 0 holding 0
          // and 5 pass, while holding 0 and 0 they fail.
          boolean allNull = true;
          for (Object object : objects) {
            if (!nullOrBlank(object, nullFlag)) {
              allNull = false;
              break;
            }
          }
          if (allNull) {
            // 同类字段全为空 视为存在空值
            log.warn("同类字段：{}存在空的情况", key);
            existNull = true;
          }
        }
      }
      // 逗号连接字段 设置进实体类
      setJoinValue(setMap, aClass, obj);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return existNull;
  }

  /**
   * Only an Integer equal to 1 matches, so a Long 1 or the string "1" does not. The element stored
   * is whatever ConditionEnum.keyByName returns for the field name.
   */
  private static void setCollectSet(Object value, Map<String, TreeSet<Object>> setMap,
                                    String collectField, String fieldName) {
    // 值为1的字段收集到逗号连接字段
    if (value != null && Objects.equals(1, value)) {
      TreeSet<Object> set = setMap.get(collectField);
      if (set == null) {
        set = new TreeSet<>();
      }
      set.add(ConditionEnum.keyByName(fieldName));
      setMap.put(collectField, set);
    }
  }

  /**
   * Each key must be a field declared on the entity's class. It receives the set's elements joined
   * with commas, already sorted and deduplicated by the TreeSet.
   */
  private static void setJoinValue(Map<String, TreeSet<Object>> setMap, Class<?> aClass,
                                   Object obj) throws Exception {
    // 逗号连接字段 设置进实体类
    if (!setMap.isEmpty()) {
      Set<String> set = setMap.keySet();
      for (String key : set) {
        Field field = aClass.getDeclaredField(key);
        TreeSet<Object> treeSet = setMap.get(key);
        field.setAccessible(true);
        field.set(obj, StringUtils.join(treeSet, ","));
      }
    }
  }

  private static boolean nullOrBlank(Object obj) {
    return nullOrBlank(obj, null);
  }

  /**
   * With nullFlag null or -1, null or a value whose toString is empty counts as empty. Otherwise
   * an Integer is empty when it equals nullFlag (flag 0 makes 0 empty), and any other type is
   * empty only when null.
   */
  private static boolean nullOrBlank(Object obj, Integer nullFlag) {
    if (nullFlag == null || nullFlag == -1) {
      // nullFlag为空或者为-1走的默认判断 判null或值为空串
      return Objects.isNull(obj) || "".equals(obj.toString());
    } else if (obj instanceof Integer) {
      // 值为Integer 判断是否等于nullFlag
      return Objects.equals(obj, nullFlag);
    } else {
      // 不为Integer 判断是否为null
      return Objects.isNull(obj);
    }
  }

}
