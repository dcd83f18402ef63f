/*
 * Lists, saves and removes CheckPassportNoDO check results by forwarding each call unchanged to
 * the injected CheckManyPassportNoMapper. It has no get by id. Only save is wrapped in a
 * transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckPassportNoDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyPassportNoMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyPassportNoService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 因私证照号码：核查结果服务实现类
 *
 */
@Service
public class CheckManyPassportNoServiceImpl implements CheckManyPassportNoService {

    @Autowired
    private CheckManyPassportNoMapper checkPassportNoMapper;

    /**
     * The map goes to the mapper as is, so its query defines the accepted filter keys.
     */
    @Override
    public List<CheckPassportNoDO> list(Map<String, Object> map) {
        return checkPassportNoMapper.list(map);
    }

    @Transactional
    @Override
    public int save(CheckPassportNoDO checkPassportNo) {
        return checkPassportNoMapper.save(checkPassportNo);
    }

    /**
     * Removal has no transaction boundary of its own, unlike save.
     */
    @Override
    public int remove(String id) {
        return checkPassportNoMapper.remove(id);
    }
}
