/*
 * Declares the insurance comparison step, which takes a parameter map and returns a result map.
 */
package com.telvirel.personalmatters.checkverify.service.tianjin.checkresultcompare;

import java.util.Map;

public interface CheckCompareInsuranceForTianJinService {

    Map<String,Object> compareInsuranceInfo(Map<String, Object> paramMap);
}
