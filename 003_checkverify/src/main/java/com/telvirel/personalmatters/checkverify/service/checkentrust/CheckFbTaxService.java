/*
 * Declares lookup by batch id, single insert, map-based listing, and removal and fetch by id for
 * CheckFbTaxDto records; writes return int.
 */
package com.telvirel.personalmatters.checkverify.service.checkentrust;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxDto;

import java.util.List;
import java.util.Map;

public interface CheckFbTaxService {
    List<CheckFbTaxDto> getCheckFbTaxByBatchId(String batchId);

    int insert(CheckFbTaxDto checkFbTaxDto);

    List<CheckFbTaxDto> list(Map<String, Object> params);

    int remove(String id);

    CheckFbTaxDto get(String id);

}
