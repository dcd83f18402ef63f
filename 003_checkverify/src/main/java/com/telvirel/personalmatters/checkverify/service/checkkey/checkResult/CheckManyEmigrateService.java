/*
 * Declares list, save and remove for CheckEmigrateDO records; no get by id is declared, so single
 * records come through list.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckEmigrateDO;

import java.util.List;
import java.util.Map;

public interface CheckManyEmigrateService {
    List<CheckEmigrateDO> list(Map<String, Object> queryParam);

    int save(CheckEmigrateDO entity);

    int remove(String id);
}
