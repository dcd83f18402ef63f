/*
 * Declares a lookup by string id, a listing from a string-keyed parameter map, and save and remove
 * for CheckFbProblemDO records.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbProblemDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFbProblemService {
    CheckFbProblemDO get(String id);

    List<CheckFbProblemDO> list(Map<String, Object> queryParam);

    int save(CheckFbProblemDO entity);

    int remove(String id);
}
