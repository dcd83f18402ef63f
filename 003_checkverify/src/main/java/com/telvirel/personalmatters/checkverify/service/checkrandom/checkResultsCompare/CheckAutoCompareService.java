/*
 * Declares a batch check against the intermediate database for lists of ids and names.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare;

import java.util.List;

/**
 * @Description 中间库 批量核查
 */
public interface CheckAutoCompareService {

    void autoCompare(List<String> authId, List<String> authName, String dateStr, String checkId);
}
