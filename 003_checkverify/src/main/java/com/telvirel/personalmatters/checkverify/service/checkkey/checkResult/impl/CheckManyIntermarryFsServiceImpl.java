/*
 * Serves marital-status records through get, list, save and remove, each a direct call to the
 * injected mapper whose result is handed back untouched; save alone runs in a transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIntermarryFsDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyIntermarryFsMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyIntermarryFsService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 婚姻状况信息
 */
@Service
public class CheckManyIntermarryFsServiceImpl implements CheckManyIntermarryFsService {
    @Autowired
    private CheckManyIntermarryFsMapper checkIntermarryFsMapper;

    @Override
    public CheckIntermarryFsDO get(String id) {
        return checkIntermarryFsMapper.get(id);
    }

    /**
     * Whatever keys the map carries go straight to the mapper, which alone decides how they filter
     * the rows.
     */
    @Override
    public List<CheckIntermarryFsDO> list(Map<String, Object> map) {
        return checkIntermarryFsMapper.list(map);
    }

    @Override
    @Transactional
    public int save(CheckIntermarryFsDO checkIntermarryFs) {
        return checkIntermarryFsMapper.save(checkIntermarryFs);
    }

    /**
     * The removal opens no transaction here and follows the caller's transaction context.
     */
    @Override
    public int remove(String id) {
        
        return checkIntermarryFsMapper.remove(id);
    }

}
