/*
 * Exposes CheckFbZcMapper as a Spring service: each of the four methods forwards its argument to
 * the mapper method of the same name and returns the result unchanged, with no validation or state
 * here.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbZcMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbZcPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbZcService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CheckFbZc Service业务层处理
 */
@Service
public class CheckFbZcServiceImpl implements CheckFbZcService {
    @Autowired
    private CheckFbZcMapper checkFbZcMapper;

    @Override
    public int insertBatch(List<CheckFbZcPojo> insertList) {
        return checkFbZcMapper.insertBatch(insertList);
    }

    @Override
    public int deleteByParam(Map<String, Object> delMap) {
        return checkFbZcMapper.deleteByParam(delMap);
    }

    /**
     * Like list, this takes a map and returns the same pojo type; the two differ only in the
     * mapper query each one calls.
     */
    @Override
    public List<CheckFbZcPojo> getFbExcel(Map<String, Object> paramMap) {
        return checkFbZcMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckFbZcPojo> list(Map<String, Object> param) {
        return checkFbZcMapper.list(param);
    }
}
