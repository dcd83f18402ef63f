/*
 * Delegates list, save and remove for CheckAbroadDO records to CheckManyAbroadMapper, one call
 * each, adding no validation, so a null map or id reaches the mapper as it is.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyAbroadMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyAbroadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyAbroadServiceImpl implements CheckManyAbroadService {

    @Autowired
    private CheckManyAbroadMapper checkAbroadMapper;

    @Override
    public List<CheckAbroadDO> list(Map<String, Object> map) {
        return checkAbroadMapper.list(map);
    }

    /**
     * The transaction here covers only this single save. Remove is not annotated and joins a
     * transaction only if the caller already holds one.
     */
    @Transactional
    @Override
    public int save(CheckAbroadDO checkAbroad) {
        return checkAbroadMapper.save(checkAbroad);
    }

    @Override
    public int remove(String exitentryId) {
        return checkAbroadMapper.remove(exitentryId);
    }
}
