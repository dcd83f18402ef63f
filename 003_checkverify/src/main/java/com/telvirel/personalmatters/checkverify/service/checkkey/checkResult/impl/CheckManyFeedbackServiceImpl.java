/*
 * Read-only access to feedback records: a single list call forwards the parameter map to the
 * mapper and returns its list, and no method here is transactional.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFeedbackDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFeedbackMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFeedbackService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 反馈记录
 */
@Service
public class CheckManyFeedbackServiceImpl implements CheckManyFeedbackService {
    @Autowired
    private CheckManyFeedbackMapper checkManyFeedbackMapper;

    /**
     * The param map reaches the mapper unchanged, so its keys must suit the mapper's query.
     */
    @Override
    public List<CheckFeedbackDO> list(Map<String, Object> param) {
        return checkManyFeedbackMapper.list(param);
    }
}
