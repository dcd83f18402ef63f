/*
 * Exposes CheckFbSbMapper as a Spring service: each of the four methods passes its argument to the
 * mapper method of the same name and returns that result, adding no validation, mapping or state.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbSbMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSbPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSbService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CheckFbSb Service业务层处理
 */
@Service
public class CheckFbSbServiceImpl implements CheckFbSbService {
    @Autowired
    private CheckFbSbMapper checkFbSbMapper;

    @Override
    public int insertBatch(List<CheckFbSbPojo> insertList) {
        return checkFbSbMapper.insertBatch(insertList);
    }

    /**
     * Keys in delMap go straight to the mapper's delete query, so a key it does not read has no
     * effect here; the result is the mapper's count as is.
     */
    @Override
    public int deleteByParam(Map<String, Object> delMap) {
        return checkFbSbMapper.deleteByParam(delMap);
    }

    @Override
    public List<CheckFbSbPojo> getFbExcel(Map<String, Object> paramMap) {
        return checkFbSbMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckFbSbPojo> list(Map<String, Object> param) {
        return checkFbSbMapper.list(param);
    }
}
