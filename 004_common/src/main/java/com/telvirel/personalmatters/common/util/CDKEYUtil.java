/*
 * Both methods ignore their arguments. decryptEditor always returns an empty string, and
 * getContentInfoByCode returns a new empty HashMap with neither a number key nor a date key.
 */
package com.telvirel.personalmatters.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 激活码、功能开启码的解析。
 *
 * 码的编制方法不在本项目中，这里不能解析任何码：每个码都按无效处理（解析结果为空），
 * 因此依赖它的授权、开启检查照常生效，不会被绕过。
 */
public class CDKEYUtil {

    /**
     * 解析功能开启码（与单位代码绑定），得到有效天数的文字；无法解析时返回空串
     */
    public static String decryptEditor(String unitCode, String cdKey) {
        return "";
    }

    /**
     * 解析激活码（与单位、上级单位代码绑定），得到授权人数 number 与授权年份 date；无法解析时不含这两项
     */
    public static Map<String, String> getContentInfoByCode(String unitCode, String parentCode, String registerCode) {
        return new HashMap<>();
    }
}
