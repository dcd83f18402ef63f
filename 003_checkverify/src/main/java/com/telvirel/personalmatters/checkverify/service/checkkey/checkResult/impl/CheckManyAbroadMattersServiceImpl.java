/*
 * Exposes list, remove and save for CheckAbroadMattersDO records by handing each call straight to
 * CheckManyAbroadMattersMapper and returning its result unchanged. None of the three methods adds
 * a Spring transaction of its own, so each one runs in the caller's transaction or in none.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckAbroadMattersDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyAbroadMattersMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyAbroadMattersService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckManyAbroadMattersServiceImpl implements CheckManyAbroadMattersService {

    /**
     * Spring fills this field by type when the singleton bean is built, and it is the only state
     * the class holds.
     */
    @Autowired
    private CheckManyAbroadMattersMapper checkAbroadMattersMapper;

    @Override
    public List<CheckAbroadMattersDO> list(Map<String, Object> param) {
        return checkAbroadMattersMapper.list(param);
    }

    @Override
    public int remove(String exitentryId) {
        return checkAbroadMattersMapper.remove(exitentryId);
    }

    @Override
    public int save(CheckAbroadMattersDO checkAbroadMatters) {
        return checkAbroadMattersMapper.save(checkAbroadMatters);
    }
}
