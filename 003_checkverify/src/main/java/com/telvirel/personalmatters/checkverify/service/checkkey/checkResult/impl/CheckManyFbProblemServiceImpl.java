/*
 * Provides the problem-enterprise records to the rest of the program by delegating each operation
 * to its mapper and returning the mapper's value directly; only save runs under a transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbProblemDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbProblemMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbProblemService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 问题企业信息
 */

@Service
public class CheckManyFbProblemServiceImpl implements CheckManyFbProblemService {
    @Autowired
    private CheckManyFbProblemMapper checkFbProblemMapper;

    @Override
    public CheckFbProblemDO get(String id) {
        return checkFbProblemMapper.get(id);
    }

    /**
     * Any narrowing of the result comes from the map entries the mapper reads; nothing here copies
     * or alters the list.
     */
    @Override
    public List<CheckFbProblemDO> list(Map<String, Object> map) {
        return checkFbProblemMapper.list(map);
    }

    @Override
    @Transactional
    public int save(CheckFbProblemDO checkFbProblem) {
        return checkFbProblemMapper.save(checkFbProblem);
    }

    /**
     * Returns the mapper's int unchanged and opens no transaction of its own.
     */
    @Override
    public int remove(String id) {
        return checkFbProblemMapper.remove(id);
    }

}
