/*
 * Declares list, save and remove for CheckAbroadDO records; there is no single-record lookup, so a
 * caller needing one record must use list.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadDO;

import java.util.List;
import java.util.Map;

public interface CheckManyAbroadService {
    List<CheckAbroadDO> list(Map<String, Object> queryParam);

    int save(CheckAbroadDO entity);

    int remove(String id);
}
