/*
 * Delegates get, list, save and remove for insurance records to one mapper without adding logic,
 * so any filtering, paging or key handling lives in the mapper's query; only save is wrapped in a
 * transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbInsuranceDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbInsuranceMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbInsuranceService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 保险信息
 */
@Service
public class CheckManyFbInsuranceServiceImpl implements CheckManyFbInsuranceService {
    @Autowired
    private CheckManyFbInsuranceMapper checkFbInsuranceMapper;

    /**
     * Returns whatever the mapper yields for the id without checking it, so a caller must handle
     * an empty result itself.
     */
    @Override
    public CheckFbInsuranceDO get(String id) {
        return checkFbInsuranceMapper.get(id);
    }

    @Override
    public List<CheckFbInsuranceDO> list(Map<String, Object> map) {
        return checkFbInsuranceMapper.list(map);
    }

    /**
     * A runtime exception from the mapper rolls the transaction back by Spring's default rules
     * before it reaches the caller.
     */
    @Override
    @Transactional
    public int save(CheckFbInsuranceDO checkFbInsurance) {
        return checkFbInsuranceMapper.save(checkFbInsurance);
    }

    @Override
    public int remove(String id) {
        return checkFbInsuranceMapper.remove(id);
    }
  
}
