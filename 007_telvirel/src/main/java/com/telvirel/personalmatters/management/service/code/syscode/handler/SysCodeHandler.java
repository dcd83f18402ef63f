/*
 * Keeps system code entries in the "sysCode" cache region, with one entry per type flag holding a
 * map from code to record, so put and get each work on one type's whole map.
 */
package com.telvirel.personalmatters.management.service.code.syscode.handler;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.common.util.EhCacheUtil;
import com.telvirel.personalmatters.management.domain.code.syscode.pojo.SysCodePojo;

import java.util.Map;

/**
 * @Description: 码表缓存处理器
 */
public class SysCodeHandler {

    /**
     * 添加缓存
     *
     * @param typeFlag 类型标识
     * @param codePojo 码表信息
     * @return
     */
    public static boolean put(String typeFlag, SysCodePojo codePojo){
        boolean t_rtn = Boolean.FALSE;

        // put reads the type's current map and writes the whole map back after adding, so codes
        // already cached for the type are kept; a missing map starts empty.
        Object t_obj = EhCacheUtil.hget("sysCode",typeFlag);
        Map<String,SysCodePojo> t_codeMap = Maps.newHashMap();

        if (null != t_obj){
            t_codeMap = (Map<String,SysCodePojo>) t_obj;
        }
        t_codeMap.put(codePojo.getCode(),codePojo);

        t_rtn = EhCacheUtil.hput("sysCode",typeFlag,t_codeMap);

        return t_rtn;
    }

    /**
     * 根据码表类型标识和编号获取，码对象
     *
     * @param typeFlag 类型标识
     * @param code 码表编号
     * @return
     */
    public static SysCodePojo get(String typeFlag, String code){
        SysCodePojo t_rtn = null;

        Object t_obj = EhCacheUtil.hget("sysCode",typeFlag);

        if (null != t_obj){
            Map<String,SysCodePojo> t_codeMap = (Map<String,SysCodePojo>) t_obj;
            // Returns null when the type has no cached map, when that map is empty, or when the
            // code is not in it.
            if (null != t_codeMap && !t_codeMap.isEmpty() && t_codeMap.size() > 0){
                t_rtn = t_codeMap.get(code);
            }
        }

        return t_rtn;
    }
}
