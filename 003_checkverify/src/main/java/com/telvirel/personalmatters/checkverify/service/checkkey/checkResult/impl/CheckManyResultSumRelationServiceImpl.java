/*
 * Reads and writes CheckResultSumRelationDO check results by passing get, list, save and remove
 * unchanged to the injected CheckManyResultSumRelationMapper. The class holds nothing but that
 * mapper. Only save runs inside a Spring transaction, so the other methods open no boundary of
 * their own.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumRelationDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyResultSumRelationMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyResultSumRelationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 核查结果汇总关联：核查结果服务实现类
 *
 */
@Service
public class CheckManyResultSumRelationServiceImpl implements CheckManyResultSumRelationService {

    /**
     * Spring injects this mapper field; each method uses it.
     */
    @Autowired
    private CheckManyResultSumRelationMapper checkResultSumRelationMapper;

    @Override
    public CheckResultSumRelationDO get(String id) {
        return checkResultSumRelationMapper.get(id);
    }

    @Override
    public List<CheckResultSumRelationDO> list(Map<String, Object> map) {
        return checkResultSumRelationMapper.list(map);
    }

    /**
     * The transaction covers only this single mapper call, and a runtime exception from it
     * triggers a rollback.
     */
    @Transactional
    @Override
    public int save(CheckResultSumRelationDO checkResultSumRelation) {
        return checkResultSumRelationMapper.save(checkResultSumRelation);
    }

    @Override
    public int remove(String id) {
        return checkResultSumRelationMapper.remove(id);
    }
}
