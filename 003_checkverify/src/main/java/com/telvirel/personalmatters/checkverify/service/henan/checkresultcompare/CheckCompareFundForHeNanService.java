package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare;

import java.util.Map;

/**
 * @Package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare
 */
public interface CheckCompareFundForHeNanService {
    /**
     * @param
     * keyId核验主表Id  id核验结果表id  paramMap入参
     */
    Map<String, Object> compareFundInfo(Map<String, Object> paramMap);
}
