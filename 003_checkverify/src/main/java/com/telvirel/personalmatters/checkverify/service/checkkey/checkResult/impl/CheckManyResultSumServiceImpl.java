/*
 * Reads and writes CheckResultSumDO check results by delegating get, list, save and remove
 * directly to the injected CheckManyResultSumMapper, with nothing added in between. Only save runs
 * within a Spring-managed transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyResultSumMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyResultSumService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 核查结果信息汇总：核查结果服务实现类
 *
 */
@Service
public class CheckManyResultSumServiceImpl implements CheckManyResultSumService {

    /**
     * Spring injects this mapper, which is the only state the class holds.
     */
    @Autowired
    private CheckManyResultSumMapper checkResultSumMapper;

    @Override
    public CheckResultSumDO get(String id) {
        return checkResultSumMapper.get(id);
    }

    @Override
    public List<CheckResultSumDO> list(Map<String, Object> map) {
        return checkResultSumMapper.list(map);
    }

    /**
     * A runtime exception from this single mapper write rolls it back.
     */
    @Transactional
    @Override
    public int save(CheckResultSumDO checkResultSum) {
        return checkResultSumMapper.save(checkResultSum);
    }

    /**
     * Removal opens no transaction of its own.
     */
    @Override
    public int remove(String id) {
        return checkResultSumMapper.remove(id);
    }
}
