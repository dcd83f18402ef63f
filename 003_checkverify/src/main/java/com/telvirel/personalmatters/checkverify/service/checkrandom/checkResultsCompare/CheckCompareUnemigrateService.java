/*
 * Declares the resident-staff comparison step, with the same signature as its transferred-staff
 * counterpart, so a caller can pick either one.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkResultsCompare.dto.CheckCompareDto;

import java.util.List;

public interface CheckCompareUnemigrateService {
    /**
     * @描述 常住人员
     */
    CheckCompareDto compare(CheckCompareResultPojo checkCompareResultPojo, String batchId, String branchId, String checkType, String checkSpecialType, List<String> contrastList);
}
