/*
 * Declares a fund comparison that takes a crawlUnitParam map and returns a result map.
 */
package com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare;

import java.util.Map;

public interface CheckCompareFundForJiLinService {
    public Map<String, Object> compareFundInfo(Map<String, Object> crawlUnitParam);
}
