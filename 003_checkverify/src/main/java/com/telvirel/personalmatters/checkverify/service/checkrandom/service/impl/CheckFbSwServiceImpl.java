/*
 * Exposes CheckFbSwMapper as a Spring service: each of the four methods passes its argument to the
 * mapper method of the same name and returns the result unchanged, so behaviour is set entirely by
 * the mapper.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbSwMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSwPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSwService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CheckFbSw Service业务层处理
 */
@Service
public class CheckFbSwServiceImpl implements CheckFbSwService {
    @Autowired
    private CheckFbSwMapper checkFbSwMapper;

    @Override
    public int insertBatch(List<CheckFbSwPojo> insertList) {
        return checkFbSwMapper.insertBatch(insertList);
    }

    @Override
    public int deleteByParam(Map<String, Object> delMap) {
        return checkFbSwMapper.deleteByParam(delMap);
    }

    @Override
    public List<CheckFbSwPojo> getFbExcel(Map<String, Object> paramMap) {
        return checkFbSwMapper.getFbExcel(paramMap);
    }

    /**
     * The param map is handed over untouched, so the keys a caller supplies must be the ones the
     * mapper's list query reads.
     */
    @Override
    public List<CheckFbSwPojo> list(Map<String, Object> param) {
        return checkFbSwMapper.list(param);
    }
}
