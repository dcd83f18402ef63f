/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckIncomeDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIncomeDO;

import java.util.List;
import java.util.Map;

public interface CheckManyIncomeService {
    CheckIncomeDO get(String id);

    List<CheckIncomeDO> list(Map<String, Object> queryParam);

    int save(CheckIncomeDO entity);

    int remove(String id);
}
