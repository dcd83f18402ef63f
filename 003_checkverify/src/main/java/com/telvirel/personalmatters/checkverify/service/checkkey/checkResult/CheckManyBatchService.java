/*
 * Declares only read operations over CheckBatchDO data, both taking the same kind of string-keyed
 * parameter map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBatchDO;

import java.util.List;
import java.util.Map;

public interface CheckManyBatchService {
    List<CheckBatchDO> list(Map<String, Object> queryParam);

    /**
     * Returns one String id from the parameter map instead of a whole record.
     */
    String getId(Map<String, Object> queryParam);
}
