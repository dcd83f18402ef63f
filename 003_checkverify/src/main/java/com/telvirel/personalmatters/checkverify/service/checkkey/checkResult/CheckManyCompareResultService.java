/*
 * Declares get by string id, list by a string-keyed parameter map, and save and remove operations
 * for CheckCompareResultDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultDO;

import java.util.List;
import java.util.Map;

public interface CheckManyCompareResultService {
    CheckCompareResultDO get(String id);

    List<CheckCompareResultDO> list(Map<String, Object> queryParam);

    int save(CheckCompareResultDO entity);

    int remove(String id);
}
