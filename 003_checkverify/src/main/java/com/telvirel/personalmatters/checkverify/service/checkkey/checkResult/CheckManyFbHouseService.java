/*
 * Declares list, save and remove for CheckFbHouseDO records; unlike CheckManyHouseService, it has
 * no get by id.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbHouseDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFbHouseService {
    List<CheckFbHouseDO> list(Map<String, Object> queryParam);

    int save(CheckFbHouseDO entity);

    int remove(String id);
}
