/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckFbRecertificationDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbRecertificationDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFbRecertificationService {
    CheckFbRecertificationDO get(String id);

    List<CheckFbRecertificationDO> list(Map<String, Object> queryParam);

    int save(CheckFbRecertificationDO entity);

    int remove(String id);
}
