/*
 * Declares feedback operations for random checks: inserting one feedback record, listing feedback
 * by a parameter map, and updating feedback from a map.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck;

import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.pojo.CheckFeedbackPojo;

import java.util.List;
import java.util.Map;

public interface CheckRandomFeedbackService {

    int insert(CheckFeedbackPojo checkfeedbackpojo);

    List<CheckFeedbackListDto> getList(Map<String, Object> hash);

    int updateFeedback(Map<String, Object> hash);
}
