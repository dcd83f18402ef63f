/*
 * Reads and writes CheckOverseasDepositDO check results by delegating each of get, list, save and
 * remove directly to the injected CheckManyOverseasDepositMapper. No state is kept between calls
 * beyond that mapper reference. Only save runs under @Transactional.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOverseasDepositDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyOverseasDepositMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyOverseasDepositService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 海外存款：核查结果服务实现类
 *
 */
@Service
public class CheckManyOverseasDepositServiceImpl implements CheckManyOverseasDepositService {

    @Autowired
    private CheckManyOverseasDepositMapper checkOverseasDepositMapper;

    @Override
    public CheckOverseasDepositDO get(String id) {
        return checkOverseasDepositMapper.get(id);
    }

    @Override
    public List<CheckOverseasDepositDO> list(Map<String, Object> map) {
        return checkOverseasDepositMapper.list(map);
    }

    /**
     * Wrapping the one mapper write lets a runtime exception from it roll back instead of leaving
     * a partial write.
     */
    @Transactional
    @Override
    public int save(CheckOverseasDepositDO checkOverseasDeposit) {
        return checkOverseasDepositMapper.save(checkOverseasDeposit);
    }

    @Override
    public int remove(String id) {
        return checkOverseasDepositMapper.remove(id);
    }
}
