/*
 * Declares list, save and remove for CheckCriminalDO records; no get by id is declared, so single
 * records come through list.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCriminalDO;

import java.util.List;
import java.util.Map;

public interface CheckManyCriminalService {
    List<CheckCriminalDO> list(Map<String, Object> queryParam);

    int save(CheckCriminalDO entity);

    int remove(String id);
}
