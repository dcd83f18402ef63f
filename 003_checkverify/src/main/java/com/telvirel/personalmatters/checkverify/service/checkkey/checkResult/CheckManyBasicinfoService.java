/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and a save and a
 * removal for CheckBasicinfoDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBasicinfoDO;

import java.util.List;
import java.util.Map;

public interface CheckManyBasicinfoService {
    CheckBasicinfoDO get(String id);

    List<CheckBasicinfoDO> list(Map<String, Object> queryParam);

    int save(CheckBasicinfoDO entity);

    int remove(String id);
}
