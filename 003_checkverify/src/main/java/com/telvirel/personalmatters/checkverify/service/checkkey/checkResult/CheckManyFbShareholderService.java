/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckFbShareholderDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbShareholderDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFbShareholderService {
    CheckFbShareholderDO get(String id);

    List<CheckFbShareholderDO> list(Map<String, Object> queryParam);

    int save(CheckFbShareholderDO entity);

    int remove(String id);
}
