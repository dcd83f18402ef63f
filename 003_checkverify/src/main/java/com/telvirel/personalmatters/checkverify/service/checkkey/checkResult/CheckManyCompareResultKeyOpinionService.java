/*
 * Declares get by string id, list by a string-keyed parameter map, and save and remove operations
 * for CheckCompareResultKeyOpinionDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyOpinionDO;

import java.util.List;
import java.util.Map;

public interface CheckManyCompareResultKeyOpinionService {
    CheckCompareResultKeyOpinionDO get(String id);

    List<CheckCompareResultKeyOpinionDO> list(Map<String, Object> queryParam);

    int save(CheckCompareResultKeyOpinionDO entity);

    int remove(String id);
}
