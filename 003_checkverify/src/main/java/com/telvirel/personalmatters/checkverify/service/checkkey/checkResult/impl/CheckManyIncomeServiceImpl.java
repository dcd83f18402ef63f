/*
 * Handles income records by passing each of get, list, save and remove to the injected mapper; the
 * results return to the caller as is, and only save is transactional.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIncomeDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyIncomeMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyIncomeService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 收入信息
 */


@Service
public class CheckManyIncomeServiceImpl implements CheckManyIncomeService {
    @Autowired
    private CheckManyIncomeMapper checkIncomeMapper;

    @Override
    public CheckIncomeDO get(String id) {

        return checkIncomeMapper.get(id);
    }

    @Override
    public List<CheckIncomeDO> list(Map<String, Object> map) {
        return checkIncomeMapper.list(map);
    }

    /**
     * Transactional through the Spring proxy, so self-calls from this class would not start the
     * transaction.
     */
    @Override
    @Transactional
    public int save(CheckIncomeDO checkIncome) {

        return checkIncomeMapper.save(checkIncome);
    }

    /**
     * Forwards the id to the mapper unchecked and returns its int.
     */
    @Override
    public int remove(String id) {

        return checkIncomeMapper.remove(id);
    }
  
}
