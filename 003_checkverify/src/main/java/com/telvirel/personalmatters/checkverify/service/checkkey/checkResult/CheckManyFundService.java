/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckFundDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFundDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFundService {
    CheckFundDO get(String id);

    List<CheckFundDO> list(Map<String, Object> queryParam);

    int save(CheckFundDO entity);

    int remove(String id);
}
