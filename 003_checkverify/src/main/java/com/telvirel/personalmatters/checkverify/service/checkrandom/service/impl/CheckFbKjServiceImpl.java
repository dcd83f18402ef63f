/*
 * Exposes CheckFbKjMapper as a Spring service: each of the four methods hands its argument to the
 * mapper method of the same name and returns that result unchanged, with no checks, conversion or
 * state of its own.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbKjMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbKjPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbKjService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CheckFbKj Service业务层处理
 */
@Service
public class CheckFbKjServiceImpl implements CheckFbKjService {
    @Autowired
    private CheckFbKjMapper checkFbKjMapper;

    @Override
    public int insertBatch(List<CheckFbKjPojo> insertList) {
        return checkFbKjMapper.insertBatch(insertList);
    }

    /**
     * The map goes to the mapper as given, so its keys must match what the delete query reads; no
     * transaction is declared here, so tying this to insertBatch is up to the caller.
     */
    @Override
    public int deleteByParam(Map<String, Object> delMap) {
        return checkFbKjMapper.deleteByParam(delMap);
    }

    @Override
    public List<CheckFbKjPojo> getFbExcel(Map<String, Object> paramMap) {
        return checkFbKjMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckFbKjPojo> list(Map<String, Object> param) {
        return checkFbKjMapper.list(param);
    }
}
