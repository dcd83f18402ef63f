/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckFbInsuranceDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbInsuranceDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFbInsuranceService {
    CheckFbInsuranceDO get(String id);

    List<CheckFbInsuranceDO> list(Map<String, Object> queryParam);

    int save(CheckFbInsuranceDO entity);

    int remove(String id);
}
