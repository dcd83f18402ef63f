/*
 * Passes list, save and remove for CheckAbroadNoDO records straight to CheckManyAbroadNoMapper and
 * returns whatever it returns, with no checks or conversion in between.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadNoDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyAbroadNoMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyAbroadNoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyAbroadNoServiceImpl implements CheckManyAbroadNoService {

    @Autowired
    private CheckManyAbroadNoMapper checkAbroadNoMapper;

    @Override
    public List<CheckAbroadNoDO> list(Map<String, Object> map) {
        return checkAbroadNoMapper.list(map);
    }

    @Transactional
    @Override
    public int save(CheckAbroadNoDO checkAbroadNo) {
        return checkAbroadNoMapper.save(checkAbroadNo);
    }

    @Override
    public int remove(String exitentryId) {
        return checkAbroadNoMapper.remove(exitentryId);
    }
}
