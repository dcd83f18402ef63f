/*
 * Declares get by string id, list by a string-keyed parameter map, and save and remove operations
 * for CheckCompareResultKeyDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyDO;

import java.util.List;
import java.util.Map;

public interface CheckManyCompareResultKeyService {
    CheckCompareResultKeyDO get(String id);

    List<CheckCompareResultKeyDO> list(Map<String, Object> queryParam);

    int save(CheckCompareResultKeyDO entity);

    int remove(String id);
}
