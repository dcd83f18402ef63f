/*
 * Gives access to social-insurance records by delegating the four operations to a single mapper
 * and returning its results directly; a Spring transaction surrounds save and no other method.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckInsuranceDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyInsuranceMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyInsuranceService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 社保信息
 */
@Service
public class CheckManyInsuranceServiceImpl implements CheckManyInsuranceService {
    /**
     * Shared by all callers of this singleton bean; the service holds nothing else.
     */
    @Autowired
    private CheckManyInsuranceMapper checkInsuranceMapper;

    @Override
    public CheckInsuranceDO get(String id) {
        return checkInsuranceMapper.get(id);
    }

    @Override
    public List<CheckInsuranceDO> list(Map<String, Object> map) {
        return checkInsuranceMapper.list(map);
    }

    /**
     * The write runs inside a transaction that rolls back on an unchecked exception by default.
     */
    @Override
    @Transactional
    public int save(CheckInsuranceDO checkInsurance) {
        return checkInsuranceMapper.save(checkInsurance);
    }

    @Override
    public int remove(String id) {
        return checkInsuranceMapper.remove(id);
    }
}
