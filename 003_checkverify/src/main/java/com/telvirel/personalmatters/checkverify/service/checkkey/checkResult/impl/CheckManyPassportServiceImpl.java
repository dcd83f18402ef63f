/*
 * Lists, saves and removes CheckPassportDO check results by handing each call straight to the
 * injected CheckManyPassportMapper. No get by id is offered. Only save carries @Transactional.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckPassportDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyPassportMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyPassportService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 因私证照：核查结果服务实现类
 *
 */
@Service
public class CheckManyPassportServiceImpl implements CheckManyPassportService {

    @Autowired
    private CheckManyPassportMapper checkPassportMapper;

    /**
     * The mapper's query decides which keys in this map are used as filters.
     */
    @Override
    public List<CheckPassportDO> list(Map<String, Object> map) {
        return checkPassportMapper.list(map);
    }

    /**
     * The one mapper write rolls back if it throws a runtime exception.
     */
    @Transactional
    @Override
    public int save(CheckPassportDO checkPassport) {
        return checkPassportMapper.save(checkPassport);
    }

    @Override
    public int remove(String id) {
        return checkPassportMapper.remove(id);
    }
}
