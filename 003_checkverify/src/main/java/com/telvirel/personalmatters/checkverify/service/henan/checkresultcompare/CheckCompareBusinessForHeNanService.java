package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

/**
 * @Package com.telvirel.personalmatters.checkverify.service.henan.checkresultcompare
 */
public interface CheckCompareBusinessForHeNanService {
    /**
     * @param checkCompareResult
     * @param id
     * @param basicId
     * @param type
     * @param again 0表示初次比对 1表示重新比对 2表示后台补比对（手工补填） 3
     * @param bussType 0:个体工商户 1:企业基本信息 2:企业法定代表人
     */
    CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId,String type,String again,String bussType);

    /**
     * Takes the same parameters as compare, with the same again codes and bussType codes 0, 1 and
     * 2 documented above.
     */
    CheckCompareDto compareNew(CheckCompareResultPojo checkCompareResult, String id, String basicId,String type,String again,String bussType);
}
