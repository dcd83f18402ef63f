/*
 * Declares only a listing of CheckFeedbackDO records from a string-keyed parameter map; no write
 * method is declared.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFeedbackDO;

import java.util.List;
import java.util.Map;

public interface CheckManyFeedbackService {
    List<CheckFeedbackDO> list(Map<String, Object> queryParam);
}
