/*
 * Stores and retrieves real-estate records by forwarding get, list, save and remove to the mapper
 * and returning its output unchanged; save is the single transactional call.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckHouseDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyHouseMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyHouseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 不动产信息记录
 */
@Service
public class CheckManyHouseServiceImpl implements CheckManyHouseService {
    @Autowired
    private CheckManyHouseMapper checkHouseMapper;

    @Override
    public CheckHouseDO get(String id) {
        return checkHouseMapper.get(id);
    }

    /**
     * The map's entries are the only criteria; this class adds none and returns the mapper's list
     * directly.
     */
    @Override
    public List<CheckHouseDO> list(Map<String, Object> map) {
        return checkHouseMapper.list(map);
    }

    @Override
    @Transactional
    public int save(CheckHouseDO checkHouse) {
        return checkHouseMapper.save(checkHouse);

    }

    /**
     * No transaction is opened here, so the delete is not grouped with other writes unless the
     * caller provides one.
     */
    @Override
    public int remove(String id) {
        return checkHouseMapper.remove(id);
    }
}
