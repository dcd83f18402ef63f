/*
 * Forwards get, list, save and remove for CheckFbFuturesDO records to CheckManyFbFuturesMapper,
 * addressing single records by exitentryId and returning each mapper result unchanged, with no
 * validation in between.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbFuturesDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbFuturesMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbFuturesService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyFbFuturesServiceImpl implements CheckManyFbFuturesService {

    @Autowired
    private CheckManyFbFuturesMapper checkFbFuturesMapper;

    /**
     * Get and remove share the exitentryId key, and this method hands back whatever single object
     * the mapper returns.
     */
    @Override
    public CheckFbFuturesDO get(String exitentryId) {
        return checkFbFuturesMapper.get(exitentryId);
    }

    @Override
    public List<CheckFbFuturesDO> list(Map<String, Object> map) {
        return checkFbFuturesMapper.list(map);
    }

    /**
     * Spring opens or joins a transaction for this save and rolls back on an unchecked exception.
     * Remove is not annotated and so relies on the caller for any transaction.
     */
    @Transactional
    @Override
    public int save(CheckFbFuturesDO checkFbFutures) {
        return checkFbFuturesMapper.save(checkFbFutures);
    }

    @Override
    public int remove(String exitentryId) {
        return checkFbFuturesMapper.remove(exitentryId);
    }
}
