/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckFbPassportDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbPassportDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFbPassportService {
    CheckFbPassportDO get(String id);

    List<CheckFbPassportDO> list(Map<String, Object> queryParam);

    int save(CheckFbPassportDO entity);

    int remove(String id);
}
