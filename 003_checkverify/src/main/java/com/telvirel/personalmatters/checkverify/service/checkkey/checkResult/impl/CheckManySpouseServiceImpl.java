/*
 * Lists, saves and removes CheckSpouseDO check results by forwarding each call unchanged to the
 * injected CheckManySpouseMapper. No get by id is offered. Only save opens a transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSpouseDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManySpouseMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManySpouseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 配偶：核查结果服务实现类
 *
 */
@Service
public class CheckManySpouseServiceImpl implements CheckManySpouseService {

    @Autowired
    private CheckManySpouseMapper checkSpouseMapper;

    /**
     * The mapper's query defines which keys in this map act as filters.
     */
    @Override
    public List<CheckSpouseDO> list(Map<String, Object> map) {
        return checkSpouseMapper.list(map);
    }

    /**
     * A runtime exception from this one mapper write rolls it back.
     */
    @Transactional
    @Override
    public int save(CheckSpouseDO checkSpouse) {
        return checkSpouseMapper.save(checkSpouse);
    }

    @Override
    public int remove(String id) {
        return checkSpouseMapper.remove(id);
    }
}
