/*
 * Lists, saves and removes CheckMarriageDO check results by handing each call unchanged to the
 * injected CheckManyMarriageMapper. Unlike several services beside it, it offers no single-record
 * get by id. Only save carries a transaction boundary.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckMarriageDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyMarriageMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyMarriageService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 婚姻状况：核查结果服务实现类
 *
 */
@Service
public class CheckManyMarriageServiceImpl implements CheckManyMarriageService {

    @Autowired
    private CheckManyMarriageMapper checkMarriageMapper;

    /**
     * The filter map reaches the mapper as given, so the mapper's query decides which keys have an
     * effect.
     */
    @Override
    public List<CheckMarriageDO> list(Map<String, Object> map) {
        return checkMarriageMapper.list(map);
    }

    /**
     * This single mapper write is wrapped so that a runtime exception rolls it back.
     */
    @Transactional
    @Override
    public int save(CheckMarriageDO checkMarriage) {
        return checkMarriageMapper.save(checkMarriage);
    }

    @Override
    public int remove(String id) {
        return checkMarriageMapper.remove(id);
    }
}
