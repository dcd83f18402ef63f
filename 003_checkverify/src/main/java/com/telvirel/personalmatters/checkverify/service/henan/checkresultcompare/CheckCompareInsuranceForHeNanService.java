package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare;

import java.util.Map;

/**
 * @Package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare
 */
public interface CheckCompareInsuranceForHeNanService {
    /**
     * @param
     * keyId核验主表Id  id核验结果表id  paramMap入参
     */
    Map<String, Object> compareInsuranceInfo(Map<String, Object> paramMap);
}
