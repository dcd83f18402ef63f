/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckFbLegalPersonDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbLegalPersonDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFbLegalPersonService {
    CheckFbLegalPersonDO get(String id);

    List<CheckFbLegalPersonDO> list(Map<String, Object> queryParam);

    int save(CheckFbLegalPersonDO entity);

    int remove(String id);
}
