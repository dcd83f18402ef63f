/*
 * Implements random-check feedback by forwarding each call unchanged to CheckFeedbackMapper. The
 * returned row counts and list contents therefore come entirely from that mapper's queries.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.dto.CheckFeedbackListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.mapper.CheckFeedbackMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.feedback.pojo.CheckFeedbackPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomFeedbackService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomFeedbackServiceImpl implements CheckRandomFeedbackService {
    /**
     * The mapper type comes from the key-check feedback domain, so random-check feedback is read
     * and written through it.
     */
    @Autowired
    private CheckFeedbackMapper checkFeedbackMapper;

    @Override
    public int insert(CheckFeedbackPojo checkfeedbackpojo) {
        // The int returned is the mapper's insert result, passed back without checking.
        return checkFeedbackMapper.insert(checkfeedbackpojo);
    }

    @Override
    public List<CheckFeedbackListDto> getList(Map<String, Object> hash) {
        return checkFeedbackMapper.getList(hash);
    }

    @Override
    public int updateFeedback(Map<String, Object> hash) {
        return checkFeedbackMapper.updateFeedback(hash);
    }
}
