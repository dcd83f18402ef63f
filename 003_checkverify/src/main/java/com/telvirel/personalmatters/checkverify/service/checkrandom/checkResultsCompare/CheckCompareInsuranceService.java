/*
 * Compares insurance data passed as a map, returning a map result.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare;

import java.util.Map;

public interface CheckCompareInsuranceService {
    Map<String,Object> compareInsuranceInfo(Map<String,Object> assetMap);
}
