package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare;

import java.util.Map;

/**
 * @Package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare
 */
public interface CheckCompareStockForHeNanService {
    /**
     * @param
     * keyId核验主表Id  id核验结果表id  paramMap入参
     */
    Map<String, Object> compareStockInfo(Map<String, Object> paramMap);
}
