/*
 * Contract for computing the non-emigrate comparison item of a person's check result, given record
 * ids, a type and a recheck flag, and returning the outcome as a CheckCompareDto.
 */
package com.telvirel.personalmatters.checkverify.service.zzb.checkresultcompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

public interface CheckCompareUnemigrateForZZBService
{
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type,
            String again);
}
