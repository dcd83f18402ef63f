package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

/**
 * @Package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare
 */
public interface CheckCompareExitForHeNanService {
    /**
     * @param checkCompareResult
     * @param id
     * @param basicId
     * @param type
     * @param again 0表示初次比对 1表示重新比对 2表示后台补比对（手工补填） 3
     */
    CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId,String type,String again);
}
