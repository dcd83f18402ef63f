/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckEmployDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckEmployDO;

import java.util.List;
import java.util.Map;

public interface CheckManyEmployService {
    CheckEmployDO get(String id);

    List<CheckEmployDO> list(Map<String, Object> queryParam);

    int save(CheckEmployDO entity);

    int remove(String id);
}
