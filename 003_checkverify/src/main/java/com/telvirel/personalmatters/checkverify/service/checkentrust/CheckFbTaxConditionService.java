/*
 * Declares storage operations for CheckFbTaxConditionDto records: lookup by fbTaxId, single and
 * batch insert, listing by a parameter map, and removal and fetch by id, with int results for
 * writes.
 */
package com.telvirel.personalmatters.checkverify.service.checkentrust;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxConditionDto;

import java.util.List;
import java.util.Map;

public interface CheckFbTaxConditionService {
    List<CheckFbTaxConditionDto> getCheckFbTaxConditionByTaxId(String fbTaxId);

    int insert(CheckFbTaxConditionDto checkFbTaxConditionDto);

    List<CheckFbTaxConditionDto> list(Map<String, Object> params);

    int remove(String id);

    CheckFbTaxConditionDto get(String id);

    int insertBatch(List<CheckFbTaxConditionDto> insertList);
}
