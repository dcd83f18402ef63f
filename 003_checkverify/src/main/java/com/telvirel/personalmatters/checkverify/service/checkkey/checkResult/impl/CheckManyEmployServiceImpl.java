/*
 * Forwards get, list, save and remove for CheckEmployDO records to CheckManyEmployMapper, using
 * exitentryId as the key for single-record reads and deletes, and returns each mapper result
 * unchanged.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckEmployDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyEmployMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyEmployService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyEmployServiceImpl implements CheckManyEmployService {

    @Autowired
    private CheckManyEmployMapper checkEmployMapper;

    /**
     * Returns the mapper's object directly, with no handling here for an id that matches nothing.
     */
    @Override
    public CheckEmployDO get(String exitentryId) {
        return checkEmployMapper.get(exitentryId);
    }

    @Override
    public List<CheckEmployDO> list(Map<String, Object> map) {
        return checkEmployMapper.list(map);
    }

    /**
     * Only this save is wrapped in a Spring transaction, which rolls back on an unchecked
     * exception. Get, list and remove run in the caller's transaction, if there is one.
     */
    @Transactional
    @Override
    public int save(CheckEmployDO checkEmploy) {
        return checkEmployMapper.save(checkEmploy);
    }

    @Override
    public int remove(String exitentryId) {
        return checkEmployMapper.remove(exitentryId);
    }
}
