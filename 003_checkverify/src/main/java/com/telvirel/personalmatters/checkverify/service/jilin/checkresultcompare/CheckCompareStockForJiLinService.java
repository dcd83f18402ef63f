/*
 * Declares a stock comparison that takes a crawlUnitParam map and returns a result map.
 */
package com.telvirel.personalmatters.checkverify.service.jilin.checkresultcompare;

import java.util.Map;

public interface CheckCompareStockForJiLinService {
    public Map<String, Object> compareStockInfo(Map<String, Object> crawlUnitParam);
}
