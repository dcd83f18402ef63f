/*
 * Exposes CheckFbLsMapper as a Spring service: each of the four methods forwards its argument to
 * the mapper method of the same name and returns its result as is, keeping no state between calls.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbLsMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLsPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbLsService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CheckFbLs Service业务层处理
 */
@Service
public class CheckFbLsServiceImpl implements CheckFbLsService {
    @Autowired
    private CheckFbLsMapper checkFbLsMapper;

    /**
     * The returned int is the mapper's count unchanged; no transaction is declared in this class,
     * so any pairing with deleteByParam as one unit must come from the caller.
     */
    @Override
    public int insertBatch(List<CheckFbLsPojo> insertList) {
        return checkFbLsMapper.insertBatch(insertList);
    }

    @Override
    public int deleteByParam(Map<String, Object> delMap) {
        return checkFbLsMapper.deleteByParam(delMap);
    }

    @Override
    public List<CheckFbLsPojo> getFbExcel(Map<String, Object> paramMap) {
        return checkFbLsMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckFbLsPojo> list(Map<String, Object> param) {
        return checkFbLsMapper.list(param);
    }
}
