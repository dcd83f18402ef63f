/*
 * Declares list, save and remove for CheckAbroadNoDO records; list takes a string-keyed parameter
 * map and remove takes a string id.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadNoDO;

import java.util.List;
import java.util.Map;

public interface CheckManyAbroadNoService {
    List<CheckAbroadNoDO> list(Map<String, Object> queryParam);

    int save(CheckAbroadNoDO entity);

    int remove(String id);
}
