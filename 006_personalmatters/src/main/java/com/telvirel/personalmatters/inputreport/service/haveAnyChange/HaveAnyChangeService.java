/*
 * Declares one map-driven query that returns rows as maps and may throw IllegalAccessException.
 */
package com.telvirel.personalmatters.inputreport.service.haveAnyChange;

import java.util.List;
import java.util.Map;

public interface HaveAnyChangeService {

    List<Map<String,Object>> getHaveAnyChange(Map<String,Object> param) throws IllegalAccessException;
}
