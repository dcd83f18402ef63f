/*
 * Declares an insurance comparison that takes a crawlUnitParam map and returns a result map.
 */
package com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare;

import java.util.Map;

public interface CheckCompareInsuranceForJiLinService {
    public Map<String, Object> compareInsuranceInfo(Map<String, Object> crawlUnitParam);
}
