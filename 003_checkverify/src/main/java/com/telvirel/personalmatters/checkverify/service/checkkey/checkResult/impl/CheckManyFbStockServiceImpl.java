/*
 * Covers equity-change records by delegating get, list, save and remove to one mapper and
 * returning whatever it reports; the only behaviour added is the transaction on save.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbStockDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbStockMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbStockService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 股权变更信息
 */

@Service
public class CheckManyFbStockServiceImpl implements CheckManyFbStockService {
    @Autowired
    private CheckManyFbStockMapper checkFbStockMapper;

    @Override
    public CheckFbStockDO get(String id) {

        return checkFbStockMapper.get(id);
    }

    /**
     * The list reflects the mapper's query for the given map; this method neither sorts nor
     * filters it further.
     */
    @Override
    public List<CheckFbStockDO> list(Map<String, Object> map) {
        return checkFbStockMapper.list(map);
    }

    @Override
    @Transactional
    public int save(CheckFbStockDO checkFbStock) {
        return checkFbStockMapper.save(checkFbStock);
    }

    /**
     * Runs without a transaction started here, so it relies on the caller's transactional context
     * if any.
     */
    @Override
    public int remove(String id) {

        return checkFbStockMapper.remove(id);
    }
  
}
