/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckHouseDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckHouseDO;

import java.util.List;
import java.util.Map;

public interface CheckManyHouseService {
    CheckHouseDO get(String id);

    List<CheckHouseDO> list(Map<String, Object> queryParam);

    int save(CheckHouseDO entity);

    int remove(String id);
}
