/*
 * Delegates list, save and remove for CheckEmigrateDO records to CheckManyEmigrateMapper. Remove
 * is keyed by exitentryId, there is no single-record get, and nothing is checked or changed on the
 * way through.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckEmigrateDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyEmigrateMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyEmigrateService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyEmigrateServiceImpl implements CheckManyEmigrateService {

    @Autowired
    private CheckManyEmigrateMapper checkEmigrateMapper;

    @Override
    public List<CheckEmigrateDO> list(Map<String, Object> map) {
        return checkEmigrateMapper.list(map);
    }

    /**
     * Spring runs this save in a transaction that rolls back on an unchecked exception. Remove is
     * not annotated, so it runs in the caller's transaction or in none.
     */
    @Transactional
    @Override
    public int save(CheckEmigrateDO checkEmigrate) {
        return checkEmigrateMapper.save(checkEmigrate);
    }

    @Override
    public int remove(String exitentryId) {
        return checkEmigrateMapper.remove(exitentryId);
    }
}
