/*
 * Exposes CheckFbSxMapper as a Spring service: each of the four methods forwards its argument to
 * the matching mapper method and returns that result directly, adding no checks and holding no
 * state between calls.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbSxMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSxPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSxService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CheckFbSx Service业务层处理
 */
@Service
public class CheckFbSxServiceImpl implements CheckFbSxService {
    @Autowired
    private CheckFbSxMapper checkFbSxMapper;

    @Override
    public int insertBatch(List<CheckFbSxPojo> insertList) {
        return checkFbSxMapper.insertBatch(insertList);
    }

    @Override
    public int deleteByParam(Map<String, Object> delMap) {
        // Returns the mapper's count unchanged; no transaction is declared here, so deleting and
        // then calling insertBatch is only atomic if the caller wraps both.
        return checkFbSxMapper.deleteByParam(delMap);
    }

    @Override
    public List<CheckFbSxPojo> getFbExcel(Map<String, Object> paramMap) {
        return checkFbSxMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckFbSxPojo> list(Map<String, Object> param) {
        return checkFbSxMapper.list(param);
    }
}
