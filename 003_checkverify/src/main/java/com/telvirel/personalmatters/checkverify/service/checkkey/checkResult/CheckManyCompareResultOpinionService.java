/*
 * Declares get by string id, list by a string-keyed parameter map, and save and remove operations
 * for CheckCompareResultOpinionDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultOpinionDO;

import java.util.List;
import java.util.Map;

public interface CheckManyCompareResultOpinionService {
    CheckCompareResultOpinionDO get(String id);

    List<CheckCompareResultOpinionDO> list(Map<String, Object> queryParam);

    int save(CheckCompareResultOpinionDO entity);

    int remove(String id);
}
