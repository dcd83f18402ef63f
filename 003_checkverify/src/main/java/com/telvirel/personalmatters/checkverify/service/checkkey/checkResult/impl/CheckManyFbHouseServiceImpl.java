/*
 * Thin service for house records that hands list, save and remove straight to the injected mapper
 * and returns its results unchanged; save alone runs inside a Spring transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbHouseDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbHouseMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbHouseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 房屋信息
 */
@Service
public class CheckManyFbHouseServiceImpl implements CheckManyFbHouseService {
    /**
     * Injected by Spring after construction, so it is null if the class is built with new outside
     * the container.
     */
    @Autowired
    private CheckManyFbHouseMapper checkFbHouseMapper;

    @Override
    public List<CheckFbHouseDO> list(Map<String, Object> map) {
        return checkFbHouseMapper.list(map);
    }

    @Override
    @Transactional
    public int save(CheckFbHouseDO checkFbHouse) {
        return checkFbHouseMapper.save(checkFbHouse);
    }

    /**
     * Not transactional here, so the removal joins a transaction only when the caller already has
     * one open.
     */
    @Override
    public int remove(String id) {
        return checkFbHouseMapper.remove(id);
    }

}
