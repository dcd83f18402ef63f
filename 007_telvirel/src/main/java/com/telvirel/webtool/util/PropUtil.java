/*
 * Builds, once at class load, a shared table of query parameter definitions keyed by parameter
 * name. Defaults in initMap are merged with entries from param.properties, read through the
 * context class loader, and a file entry replaces a default that has the same key. Each merged
 * value is wrapped in a ParamBean and stored in paramMap, which StrUtil reads when it resolves
 * '#name' tokens in SQL.
 */
package com.telvirel.webtool.util;

import com.telvirel.webtool.model.ParamBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ClassName: PropUtil
 */
public class PropUtil {
    private static final Logger log = LoggerFactory.getLogger(PropUtil.class);
    /**
     * Filled only by the static block below. An entry is left out when its ParamBean reports a
     * null or empty name.
     */
    public static Map<String,ParamBean> paramMap =new HashMap<>(16);
    public static Map<String,String> initMap =new HashMap<>(16);
    static {
        initMap.put("commonTxt", "通用文本::String");
        initMap.put("number", "举报件编号::String");
        initMap.put("deptId", "单位Id::String");
        initMap.put("startDate", "开始日期::Date");
        initMap.put("userId", "用户id::String");
        initMap.put("newNumber", "新举报件编号::String");
        initMap.put("pCode", "批次号::String");
        initMap.put("userName", "用户名::String");
        initMap.put("hCode", "函号::String");
        initMap.put("year", "年份::String");
        initMap.put("unitCode", "组织机构代码::String");
        initMap.put("oldUndertakeNumber", "原来的转办文号::String");
        initMap.put("newUndertakeNumber", "新改的转办文号::String");
        initMap.put("reportingId", "举报件Id::String");
        initMap.put("endDate", "结束日期::Date");
        initMap.put("idCard", "身份证号::String");
        initMap.put("oldNumber", "老举报件编号::String");
        initMap.put("date", "日期::Date");
        initMap.put("name", "姓名::String");


        Properties properties =new Properties();
        //通过类加载器读取资源
        InputStream param = Thread.currentThread().getContextClassLoader().getResourceAsStream(SysConstr.FILE_PROPERTIES);
        try {
            Map<String, String> map = new HashMap<>();
            // Defaults go in first so that putAll of the loaded properties overrides any key
            // present in both.
            map.putAll(initMap);
            if(param!=null){
                // The stream is read as UTF-8 rather than through Properties.load(InputStream),
                // which assumes ISO-8859-1, so non-ASCII labels survive.
                properties.load(new BufferedReader(new InputStreamReader(param,"UTF-8")));
                map.putAll((Map) properties);
            }
            if (map != null && map.size() > 0) {
                for (Map.Entry<String, String> e : map.entrySet()) {
                    ParamBean paramBean = new ParamBean(e.getKey(), e.getValue());
                    if(paramBean!=null&&paramBean.getName()!=null&&!"".equals(paramBean.getName())){
                        paramMap.put(e.getKey(), paramBean);
                    }
                }
            }
        } catch (IOException e) {
            // Both throwing calls come before the conversion loop, so after a read failure
            // paramMap stays empty, without even the defaults.
            log.error(e.getMessage(),e);
        } finally {
            if (param != null) {
                try {
                    param.close();
                } catch (IOException e) {
                    log.error(e.getMessage(),e);
                }
            }
        }
    }

}
