/*
 * Translates dictionary codes stored in object fields into display names, using SysCodeService
 * through a static reference that the Spring container fills in at startup. TranslateAtt and
 * TranslateData collect an object's declared fields, plus those of certain direct superclasses,
 * and pass each one to translate. translate acts only on fields carrying @TranslateAtt with a
 * non-blank typeFlag. TranslateData can first take names from a JSON map held in the object itself
 * before falling back to the dictionary. The other static helpers translate single or
 * comma-separated codes, classify house sources and look codes up by name, and they all need the
 * component to be initialised first.
 */
package com.telvirel.personalmatters.inputreport.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.telvirel.personalmatters.common.translate.TranslateAtt;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.IBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.duly.dto.DulyBasicinfoDto;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBasicInfo;
import com.telvirel.personalmatters.inputreport.domain.oldData.OldDataBaseEntity;
import com.telvirel.personalmatters.management.domain.code.syscode.dto.SysCodeDto;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TranslateUtil {
    private static final Logger S_LOG = LoggerFactory.getLogger(TranslateUtil.class);


    @Autowired
    private SysCodeService sysCodeService;


    /**
     * Static handle to the container-managed instance so that the static methods can reach the
     * injected service. Until init has run it is null, and any method that reaches the service
     * fails with a NullPointerException.
     */
    private static TranslateUtil translateUtil;

    /**
     * Runs once after injection and publishes this bean through the static field. The second
     * assignment only sets the same object's field to itself.
     */
    @PostConstruct
    private void init() {
        translateUtil = this;
        translateUtil.sysCodeService = this.sysCodeService;
    }

    /**
     * Translates each element in place. An IllegalAccessException on one element is logged and the
     * remaining elements are still processed, and a null or empty list does nothing.
     */
    public static void TranslateAtt(List<?> params) {
        if (CollectionUtils.isNotEmpty(params)) {
            params.stream().forEach((Object t_obj) -> {
                try {
                    TranslateUtil.TranslateAtt(t_obj);
                } catch (IllegalAccessException e) {
                    S_LOG.error("字典翻译失败, errMsg={}", e);
                }
            });
        }
    }

    /**
     * List form of TranslateData, with the same per-element logging of failures and no action on a
     * null or empty list.
     */
    public static void TranslateData(List<?> params) {
        if (CollectionUtils.isNotEmpty(params)) {
            params.stream().forEach((Object t_obj) -> {
                try {
                    TranslateUtil.TranslateData(t_obj);
                } catch (IllegalAccessException e) {
                    S_LOG.error("字典翻译失败, errMsg={}", e);
                }
            });
        }
    }

    /**
     * Reads declared fields only. Inherited fields are added only when the direct superclass is
     * one of the three listed types, and deeper ancestors are never read. Passing a null codeMap
     * makes translate use the dictionary for every annotated field.
     */
    public static void TranslateAtt(Object param) throws IllegalAccessException {
        if (param == null) {
            return;
        }
        Class<? extends Object> t_clazz = param.getClass();
        List<Field> list = new ArrayList<>();
        if ((t_clazz.getSuperclass() == IBasicinfoDto.class) || (t_clazz.getSuperclass() == DulyBasicInfo.class) || (t_clazz.getSuperclass() == DulyBasicinfoDto.class)) {
            list.addAll(Arrays.asList(t_clazz.getSuperclass().getDeclaredFields()));
        }
        list.addAll(Arrays.asList(t_clazz.getDeclaredFields()));
        for (Field t_field : list) {
            TranslateUtil.translate(param, null, t_field);
        }
    }

    public static void TranslateData(Object param) throws IllegalAccessException {
        if (param == null) {
            return;
        }
        Map<String, String> codeMap = new HashMap<>();
        Class<? extends Object> t_clazz = param.getClass();
        List<Field> list = new ArrayList<>();
        if (t_clazz.getSuperclass() == OldDataBaseEntity.class) {
            list.addAll(Arrays.asList(t_clazz.getSuperclass().getDeclaredFields()));
        }
        list.addAll(Arrays.asList(t_clazz.getDeclaredFields()));

        // The search stops at the first such field with a non-null value. If the JSON cannot be
        // parsed, codeMap becomes null and the second pass uses the dictionary for all fields.
        for (Field check_field : list) {
            check_field.setAccessible(true);
            TranslateAtt t_transAnnotation = check_field.getAnnotation(TranslateAtt.class);
            if (t_transAnnotation != null && "old_code_text".equals(t_transAnnotation.columName())) {
                Object t_fieldValue = check_field.get(param);
                if (t_fieldValue == null) {
                    continue;
                }
                String value = String.valueOf(t_fieldValue);
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    codeMap = mapper.readValue(value, Map.class);
                } catch (Exception e) {
                    codeMap = null;
                }
                break;
            }
        }

        for (Field t_field : list) {
            TranslateUtil.translate(param, codeMap, t_field);
        }
    }

    /**
     * Translates one field of param, preferring the name stored in codeMap under the field's own
     * name and otherwise using a dictionary lookup of the current value. A null value is replaced
     * by an empty string. Any exception, such as putting a String into a non-String field, is
     * printed and the field keeps its value.
     */
    private static void translate(Object param, Map<String, String> codeMap, Field t_field) {
        try {
            t_field.setAccessible(true);
            Object t_fieldValue = t_field.get(param);
            // 校验字段-是否包含字典翻译注解@TranslateAtt
            TranslateAtt t_transAnnotation = t_field.getAnnotation(TranslateAtt.class);
            // 没有@TranslateAtt跳过字段翻译
            if (null == t_transAnnotation || !StringUtils.isNotBlank(t_transAnnotation.typeFlag())) {
                return;
            }
            // Without a usable map, every annotated field goes straight to the dictionary.
            if (codeMap == null || codeMap.size() == 0) {
                if (null != t_fieldValue) {
                    translate(param, t_field, t_fieldValue, t_transAnnotation);
                } else {
                    t_field.set(param, "");
                }
                return;
            }


            String columName = t_field.getName();
            if (StringUtils.isEmpty(columName)) {
                if (null != t_fieldValue) {
                    translate(param, t_field, t_fieldValue, t_transAnnotation);
                } else {
                    t_field.set(param, "");
                }
                return;
            }
            // Example: with codeMap {"sex": "Male"}, a field named sex is set to Male without any
            // lookup. A field that is absent from the map, or mapped to an empty string, uses the
            // dictionary instead.
            String codeName = codeMap.get(columName);
            if (StringUtils.isEmpty(codeName)) {
                if (null != t_fieldValue) {
                    translate(param, t_field, t_fieldValue, t_transAnnotation);
                } else {
                    t_field.set(param, "");
                }
                return;
            }
            t_field.set(param, codeName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the field with dictionary names for its trimmed text. typeFlag may list several
     * comma-separated dictionary types, which are tried in the order given.
     */
    private static void translate(Object param, Field t_field, Object t_fieldValue, TranslateAtt t_transAnnotation) throws IllegalAccessException {
        String t_val = String.valueOf(t_fieldValue).trim();

        String typeFlag = t_transAnnotation.typeFlag();

        // A comma in the value means several codes. Each part is translated on its own and the
        // names are joined with a full-width comma, so "01,02" becomes "Name01，Name02". A part
        // found in no type keeps its code.
        if (StringUtils.isNotBlank(t_val) && t_val.contains(",")) {
            // 读取到的字段为多选结构(val1,val2,...)

            StringBuffer result = new StringBuffer();
            String[] valSplit = t_val.split(",");
            for (String val : valSplit) {
                String codeName = TranslateUtil.translateMultiple(val, typeFlag);
                if (result.length() > 0) {
                    result.append("，");
                }
                result.append(codeName);
            }
            t_field.set(param, result.toString());


        } else {
            // 读取到的字段为单选结构

            String[] typeFlagSplit = typeFlag.split(",");
            // For a single code the first type that contains it wins. If no type contains it, the
            // field is left untouched.
            for (String flag : typeFlagSplit) {
                // 根据配置的参数,获取字典表中对应的值
                // 如果字典中值不存在,则保留字段原值
                SysCodePojo t_codePojo = translateUtil.sysCodeService.getByTypeFlagAndCode(flag, t_val, null);
                if (null != t_codePojo) {
                    t_val = t_codePojo.getCodeName();
                    // 将翻译的值重新set
                    t_field.set(param, t_val);
                    return;
                }
            }

        }
    }

    /**
     * Returns the name from the first listed type that holds the trimmed code, or the trimmed code
     * itself when no type has it.
     */
    private static String translateMultiple(Object t_fieldValue, String typeFlag) {
        String t_val = String.valueOf(t_fieldValue).trim();

        // 按照typeFlag（逗号分割）对值进行翻译
        String[] typeFlagSplit = typeFlag.split(",");
        for (String flag : typeFlagSplit) {
            SysCodePojo t_codePojo = translateUtil.sysCodeService.getByTypeFlagAndCode(flag, t_val, null);
            if (null != t_codePojo) {
                t_val = t_codePojo.getCodeName();
                break;
            }
        }
        return t_val;
    }


    /**
     * Classifies a house source code as "1" when it belongs to the houseIn dictionary and "2"
     * otherwise. The cached houseIn map, keyed by code, is checked first, and the service is
     * queried only when the cache returns nothing.
     */
    public static String getSourceTypeForHouse(String source) {
        Map<String, Object> houseCodeMap = (Map<String, Object>) EhCacheUtil.hget("sysCode", "houseIn");
        if (houseCodeMap == null) {

            SysCodePojo t_codePojo = translateUtil.sysCodeService.getByTypeFlagAndCode("houseIn", source, null);
            if (t_codePojo != null) {
                return "1";
            }
            return "2";
        }
        if (Boolean.TRUE.equals(houseCodeMap.containsKey(source))) {
            return "1";
        }
        return "2";
    }


    /**
     * Returns the name of source from houseIn or houseOut, whichever getSourceTypeForHouse
     * selects. Null or empty input is returned unchanged.
     */
    public static String getCodeNameForHouseSource(String source) {
        if (StringUtils.isEmpty(source)) {
            return source;
        }
        String flag = getSourceTypeForHouse(source);
        if ("1".equals(flag)) {
            SysCodePojo t_codePojo = translateUtil.sysCodeService.getByTypeFlagAndCode("houseIn", source, null);
            source = t_codePojo.getCodeName();
        } else {
            SysCodePojo t_codePojo = translateUtil.sysCodeService.getByTypeFlagAndCode("houseOut", source, null);
            source = t_codePojo.getCodeName();
        }

        return source;
    }

    /**
     * A single code returns its name, or null when it has no entry. A code containing commas is
     * passed to getCodeNameForSplit, which translates each part.
     */
    public static String getCodeNameForCode(String flag, String code) {
        if (org.apache.commons.lang3.StringUtils.contains(code, ",")) {
            return TranslateUtil.getCodeNameForSplit(flag, code, ",");
        }
        SysCodePojo t_codePojo = translateUtil.sysCodeService.getByTypeFlagAndCode(flag, code, null);
        if (t_codePojo == null) {
            return null;
        }
        return t_codePojo.getCodeName();
    }

    /**
     * Same as getCodeNameForCode, except that an unknown single code is returned as it is instead
     * of null.
     */
    public static String getCodeNameForCode1(String flag, String code) {
        if (org.apache.commons.lang3.StringUtils.contains(code, ",")) {
            return TranslateUtil.getCodeNameForSplit(flag, code, ",");
        }
        SysCodePojo t_codePojo = translateUtil.sysCodeService.getByTypeFlagAndCode(flag, code, null);
        if (t_codePojo == null) {
            return code;
        }
        return t_codePojo.getCodeName();
    }

    /**
     * Reverse lookup that returns the code whose name is codeName within type flag, or null if
     * there is none.
     */
    public static String getCodeForCodeName(String flag, String codeName) {
        SysCodeDto sysCodeNameByNode = translateUtil.sysCodeService.getSysCodeNameByNode(codeName, flag);
        if (sysCodeNameByNode == null) {
            return null;
        }
        return sysCodeNameByNode.getCode();
    }

    /**
     * split is a regular expression passed to String.split, and trailing empty parts are dropped,
     * so "A," gives one part and is looked up directly. With several parts, each name is followed
     * by a full-width comma and the last one is cut off, so "A,B" builds "a，b，" and returns "a，b".
     */
    public static String getCodeNameForSplit(String flag, String code, String split) {
        if (StringUtils.isEmpty(code)) {
            return "";
        }
        String[] arr = code.split(split);
        if (arr.length == 1) {
            return getCodeNameForCode(flag, arr[0]);
        }
        StringBuilder sb = new StringBuilder();

        for (String part : arr) {
            sb.append(getCodeNameForCode(flag, part)).append("，");
        }
        return sb.toString().substring(0, sb.length() - 1);
    }

    /**
     * Works like the three-argument form but joins with concat, which defaults to a full-width
     * comma when it is empty. The trailing separator is removed using its full length.
     */
    public static String getCodeNameForSplit(String flag, String code, String split, String concat) {
        if (StringUtils.isEmpty(code)) {
            return "";
        }
        if (StringUtils.isEmpty(concat)) {
            concat = "，";
        }
        String[] arr = code.split(split);
        if (arr.length == 1) {
            return getCodeNameForCode(flag, arr[0]);
        }
        StringBuilder sb = new StringBuilder();

        for (String part : arr) {
            sb.append(getCodeNameForCode(flag, part)).append(concat);
        }
        return sb.toString().substring(0, sb.length() - concat.length());
    }

    /**
     * Appends ":" and entry to value only when entry has non-whitespace text. Otherwise value
     * comes back unchanged.
     */
    public static String addEntry(String value, String entry) {
        if (org.apache.commons.lang3.StringUtils.isNotBlank(entry)) {
            value = value + ":" + entry;
        }
        return value;

    }
}
