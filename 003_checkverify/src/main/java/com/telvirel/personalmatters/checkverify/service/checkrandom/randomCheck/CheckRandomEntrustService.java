/*
 * Declares the lookup of one entrust record for a batch and unit, with the search criteria passed
 * as a parameter map.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckEntrustDto;

import java.util.Map;

public interface CheckRandomEntrustService
{
    public CheckEntrustDto getEntrustByBatchAndUnitId(Map<String, Object> map);
}
