/*
 * Declares one lookup of overview changes, keyed by family, user and category.
 */
package com.telvirel.personalmatters.inputreport.service.overview;

import java.util.List;
import java.util.Map;

public interface OverViewService {
    
    List<Map<String, Object>> getOverviewChanges(String familyId, String userId, String category);
}
