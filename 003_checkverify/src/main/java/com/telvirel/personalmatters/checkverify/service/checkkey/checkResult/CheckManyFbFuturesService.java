/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckFbFuturesDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbFuturesDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFbFuturesService {
    CheckFbFuturesDO get(String id);

    List<CheckFbFuturesDO> list(Map<String, Object> queryParam);

    int save(CheckFbFuturesDO entity);

    int remove(String id);
}
