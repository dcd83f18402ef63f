/*
 * Declares one comparison of house-property check results, taking a result record, labels and
 * three unit ids, and returning a CheckCompareDto.
 */
package com.telvirel.personalmatters.checkverify.service.zzb.checkresultcompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

/**
 * @Description: 核查结果比对 房产
 */
public interface CheckCompareHouseForZZBService {

    CheckCompareDto compare(CheckCompareResultPojo pojo, String labels, String batUnitId, String checkApproveUnitId, String unitId);
}
