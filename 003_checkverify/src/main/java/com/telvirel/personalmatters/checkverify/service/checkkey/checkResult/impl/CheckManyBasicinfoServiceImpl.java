/*
 * Reads, lists, saves and removes CheckBasicinfoDO records by forwarding each call to
 * CheckManyBasicinfoMapper. Get and remove take the same exitentryId key, and no method checks or
 * alters its arguments or results.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBasicinfoDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyBasicinfoMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyBasicinfoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyBasicinfoServiceImpl implements CheckManyBasicinfoService {

    @Autowired
    private CheckManyBasicinfoMapper checkBasicinfoMapper;

    /**
     * Returns the mapper's single result as it is; this layer does not treat a missing record
     * specially, so callers must allow for whatever the mapper yields in that case.
     */
    @Override
    public CheckBasicinfoDO get(String exitentryId) {
        return checkBasicinfoMapper.get(exitentryId);
    }

    @Override
    public List<CheckBasicinfoDO> list(Map<String, Object> map) {
        return checkBasicinfoMapper.list(map);
    }

    /**
     * Spring wraps this save in a transaction, which by default rolls back on an unchecked
     * exception.
     */
    @Transactional
    @Override
    public int save(CheckBasicinfoDO checkBasicinfo) {
        return checkBasicinfoMapper.save(checkBasicinfo);
    }

    @Override
    public int remove(String exitentryId) {
        return checkBasicinfoMapper.remove(exitentryId);
    }
}
