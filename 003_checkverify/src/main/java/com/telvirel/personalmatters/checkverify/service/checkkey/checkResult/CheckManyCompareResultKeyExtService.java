/*
 * Declares get by string id, list by a string-keyed parameter map, and save and remove operations
 * for CheckCompareResultKeyExtDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyExtDO;

import java.util.List;
import java.util.Map;

public interface CheckManyCompareResultKeyExtService {
    CheckCompareResultKeyExtDO get(String id);

    List<CheckCompareResultKeyExtDO> list(Map<String, Object> queryParam);

    int save(CheckCompareResultKeyExtDO entity);

    int remove(String id);
}
