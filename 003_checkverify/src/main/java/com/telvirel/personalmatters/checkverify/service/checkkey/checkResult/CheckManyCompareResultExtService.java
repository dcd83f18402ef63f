/*
 * Declares get by string id, list by a string-keyed parameter map, and save and remove operations
 * for CheckCompareResultExtDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultExtDO;

import java.util.List;
import java.util.Map;

public interface CheckManyCompareResultExtService {
    CheckCompareResultExtDO get(String id);

    List<CheckCompareResultExtDO> list(Map<String, Object> queryParam);

    int save(CheckCompareResultExtDO entity);

    int remove(String id);
}
