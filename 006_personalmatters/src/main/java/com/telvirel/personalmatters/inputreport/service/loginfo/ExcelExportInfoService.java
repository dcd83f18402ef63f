/*
 * Declares six export queries. Each one takes a map of query parameters and returns rows as a list
 * of string-keyed maps. Only the first can throw a checked exception.
 */
package com.telvirel.personalmatters.inputreport.service.loginfo;

import java.util.List;
import java.util.Map;

public interface ExcelExportInfoService {

    List<Map<String, Object>> getListMap(Map<String, Object> queryParam) throws Exception;

    List<Map<String, Object>> getListMap2(Map<String, Object> queryParam);
    List<Map<String, Object>> getListMap3(Map<String, Object> queryParam);

    List<Map<String, Object>> getListMap4(Map<String, Object> queryParam);

    List<Map<String, Object>> getListMap5(Map<String, Object> queryParam);

    List<Map<String, Object>> getListMap6(Map<String, Object> queryParam);
}
