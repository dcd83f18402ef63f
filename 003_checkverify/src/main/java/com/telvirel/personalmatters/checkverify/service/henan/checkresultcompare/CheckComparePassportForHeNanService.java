package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

/**
 * @Package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare
 */
public interface CheckComparePassportForHeNanService {
    /**
     * @param checkCompareResult
     * @param id
     * @param basicId
     * @param type
     * @param again
     */
    CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId,String type,String again);
}
