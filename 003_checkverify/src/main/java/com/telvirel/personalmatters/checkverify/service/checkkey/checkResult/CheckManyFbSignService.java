/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckFbSignDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbSignDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFbSignService {
    CheckFbSignDO get(String id);

    List<CheckFbSignDO> list(Map<String, Object> queryParam);

    int save(CheckFbSignDO entity);

    int remove(String id);
}
