/*
 * Reads and writes CheckOverseasInvestDO check results through the injected
 * CheckManyOverseasInvestMapper, passing arguments and results through untouched. The only shared
 * state is that mapper reference. Save alone is transactional.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOverseasInvestDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyOverseasInvestMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyOverseasInvestService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 海外投资：核查结果服务实现类
 *
 */
@Service
public class CheckManyOverseasInvestServiceImpl implements CheckManyOverseasInvestService {

    @Autowired
    private CheckManyOverseasInvestMapper checkOverseasInvestMapper;

    /**
     * Whatever the mapper returns for this id, including a missing record, reaches the caller
     * unchanged.
     */
    @Override
    public CheckOverseasInvestDO get(String id) {
        return checkOverseasInvestMapper.get(id);
    }

    @Override
    public List<CheckOverseasInvestDO> list(Map<String, Object> map) {
        return checkOverseasInvestMapper.list(map);
    }

    /**
     * The transaction spans just this mapper call and rolls back if it throws a runtime exception.
     */
    @Transactional
    @Override
    public int save(CheckOverseasInvestDO checkOverseasInvest) {
        return checkOverseasInvestMapper.save(checkOverseasInvest);
    }

    @Override
    public int remove(String id) {
        return checkOverseasInvestMapper.remove(id);
    }
}
