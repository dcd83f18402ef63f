/*
 * Reads, lists, saves and deletes housing-fund records by handing each call to the mapper with no
 * extra logic; save is wrapped in a transaction, the other three are not.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFundDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFundMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFundService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 公积金信息
 */
@Service
public class CheckManyFundServiceImpl implements CheckManyFundService {
    @Autowired
    private CheckManyFundMapper checkFundMapper;

    /**
     * Returns the mapper's record for the id without null checks or defaults.
     */
    @Override
    public CheckFundDO get(String id) {
        return checkFundMapper.get(id);
    }

    @Override
    public List<CheckFundDO> list(Map<String, Object> map) {
        return checkFundMapper.list(map);
    }

    /**
     * The mapper's int result is returned from within the transaction, which commits after the
     * method returns normally.
     */
    @Override
    @Transactional
    public int save(CheckFundDO checkFund) {
        return checkFundMapper.save(checkFund);

    }

    @Override
    public int remove(String id) {
        return checkFundMapper.remove(id);
    }
}
