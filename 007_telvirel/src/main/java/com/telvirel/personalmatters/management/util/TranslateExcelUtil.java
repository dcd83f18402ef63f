/*
 * Turns stored codes into display names for spreadsheet export by querying SysCodeService from
 * static methods. Spring creates the bean, and init copies it into a static field that both static
 * methods go through, so they work only after the bean has been initialised.
 */
package com.telvirel.personalmatters.management.util;

import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;
import com.telvirel.personalmatters.management.service.code.syscode.SysCodeService;

import javax.annotation.PostConstruct;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: excel表格导出代码转换
 */
@Component
public class TranslateExcelUtil {

    @Autowired
    public SysCodeService sysCodeService;
    private static TranslateExcelUtil translateUtil;

    /**
     * @Description: 保存实例，使静态方法可以访问注入的服务
     */
    @PostConstruct
    private void init() {
        // Until this runs, translateUtil is null and any static call throws a
        // NullPointerException.
        translateUtil = this;
        translateUtil.sysCodeService = sysCodeService;
    }

    /**
     * @Description:  码值转中文
     */ 
    public static String getCodeNameForCode(String flag,String code) {
        if(StringUtils.isNotEmpty(flag)) {
            // flag may hold several comma-separated type flags, which are tried in order; the
            // first that yields a record supplies the name, otherwise the code comes back
            // unchanged.
            String[] flagSplit = flag.split(",");
            for (String f : flagSplit) {
                SysCodePojo t_codePojo = translateUtil.sysCodeService.getByTypeFlagAndCode(f,code,null);
                if(t_codePojo != null){
                    return t_codePojo.getCodeName();
                }
            }
        }
        return code;
    }

    /**
     * @Description:  支持分隔符
     */ 
    public static String getCodeNameForSplit(String flag,String code,String split) {
        if(StringUtils.isEmpty(code)){
            return "";
        }
        // split takes a regular expression, so separators such as "." or "|" must be escaped.
        // Trailing empty pieces are dropped, so "01," yields a single piece and the whole string
        // "01," is looked up as one code.
        String[] arr = code.split(split);
        if(arr.length ==1){ //不分隔
            return getCodeNameForCode(flag,code);
        }
        StringBuilder sb = new StringBuilder();
        for(String item : arr){
            sb.append(getCodeNameForCode(flag,item)).append("，");
        }
        // Each name is followed by a full-width comma and the final character is cut off, so
        // "01,02" split on "," becomes name(01) + "，" + name(02).
        return sb.toString().substring(0,sb.length()-1);
    }

}
