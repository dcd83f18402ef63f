/*
 * Declares a listing of CheckAbroadMattersDO records driven by a string-keyed parameter map, plus
 * save of one entity and removal by string id.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadMattersDO;

import java.util.List;
import java.util.Map;

public interface CheckManyAbroadMattersService {
    List<CheckAbroadMattersDO> list(Map<String, Object> queryParam);

    int remove(String id);

    int save(CheckAbroadMattersDO entity);
}
