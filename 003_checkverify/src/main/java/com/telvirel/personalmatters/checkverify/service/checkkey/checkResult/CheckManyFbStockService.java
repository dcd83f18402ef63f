/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckFbStockDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbStockDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFbStockService {
    CheckFbStockDO get(String id);

    List<CheckFbStockDO> list(Map<String, Object> queryParam);

    int save(CheckFbStockDO entity);

    int remove(String id);
}
