/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckFbManageDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbManageDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFbManageService {
    CheckFbManageDO get(String id);

    List<CheckFbManageDO> list(Map<String, Object> queryParam);

    int save(CheckFbManageDO entity);

    int remove(String id);
}
