/*
 * Static registries that map integer type codes to comparison-result services and to export
 * services, filled through the put methods and read through the get methods.
 */
package com.telvirel.personalmatters.checkverify.util;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultCommonService;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultExportService;

import java.util.Map;

/**
 * 比对确认操作工具类
 *
 */
public class ServiceManagerUtil {
    /**
     * Registering a code again replaces the earlier service, and looking up an unregistered code
     * returns null.
     */
    private static final Map<Integer, CheckCompareResultCommonService> serviceMap = Maps.newHashMap();
    private static final Map<Integer, CheckCompareResultExportService> exportServiceMap = Maps.newHashMap();

    public static CheckCompareResultCommonService getService(Integer type) {
        return serviceMap.get(type);
    }

    public static void putService(Integer code, CheckCompareResultCommonService messageService) {
        serviceMap.put(code, messageService);
    }

    /**
     * Export services live in a separate map, so one code may map to unrelated services in the two
     * registries.
     */
    public static CheckCompareResultExportService getExportService(Integer type) {
        return exportServiceMap.get(type);
    }

    public static void putExportService(Integer code, CheckCompareResultExportService messageService) {
        exportServiceMap.put(code, messageService);
    }

}
