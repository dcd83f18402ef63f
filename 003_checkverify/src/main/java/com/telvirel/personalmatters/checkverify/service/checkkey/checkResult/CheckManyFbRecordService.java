/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckFbRecordDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbRecordDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFbRecordService {
    CheckFbRecordDO get(String id);

    List<CheckFbRecordDO> list(Map<String, Object> queryParam);

    int save(CheckFbRecordDO entity);

    int remove(String id);
}
