/*
 * Contract for counting and listing report records, both driven by a parameter map.
 */
package com.telvirel.personalmatters.inputreport.service.duly.query;

import java.util.List;
import java.util.Map;

public interface DulyQueryService {

    int getDulyQueryCount(Map<String, Object> param);

    List getDulyQueryList(Map<String, Object> param);
}
