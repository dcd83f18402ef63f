/*
 * Settles the non-emigrate comparison item without consulting any data. On a requested recheck, or
 * when no result is stored yet, it records the basic-same result and text on the passed
 * CheckCompareResultPojo and returns them, also keeping that text in unemigrateCompareResult on a
 * first run. Otherwise the stored content, result and remark come back unchanged. The id, basicId
 * and type arguments are not used.
 */
package com.telvirel.personalmatters.checkverify.service.zzb.checkresultcompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl.CheckCompareHandler;
import com.telvirel.personalmatters.checkverify.service.zzb.checkresultcompare.CheckCompareUnemigrateForZZBService;
import com.telvirel.personalmatters.common.constants.CommonConstants;

import org.springframework.stereotype.Service;

@Service
public class CheckCompareUnemigrateForZZBServiceImpl implements CheckCompareUnemigrateForZZBService
{
    @Override
    public CheckCompareDto compare(CheckCompareResultPojo checkCompareResult, String id, String basicId, String type,
            String again)
    {
        boolean againFlag = CheckCompareHandler.isAgain(again);
        boolean firstFlag = CheckCompareHandler.isFirst(checkCompareResult.getUnemigrateResult());
        if (againFlag || firstFlag)
        {
            String success = CommonConstants.BASIC_SAME;
            String content = CommonConstants.BASIC_SAME_TEXT;
            checkCompareResult.setUnemigrateContent(content);
            checkCompareResult.setUnemigrateResult(success);
            if (firstFlag)
            {
                checkCompareResult.setUnemigrateCompareResult(content);
            }
            return CheckCompareHandler.processedCompareResult(content, success, "", againFlag, firstFlag);
        }
        // No recheck and a result already stored: the stored remark is passed through as well,
        // while the recompute path above always passes an empty remark.
        return CheckCompareHandler.processedCompareResult(checkCompareResult.getUnemigrateContent(),
                checkCompareResult.getUnemigrateResult(), checkCompareResult.getUnemigrateRemark(), againFlag,
                firstFlag);
    }
}
