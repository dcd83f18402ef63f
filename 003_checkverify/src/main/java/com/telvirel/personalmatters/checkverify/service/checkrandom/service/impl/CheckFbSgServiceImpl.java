/*
 * Exposes CheckFbSgMapper as a Spring service: each of the four methods forwards to the mapper
 * method of the same name and returns its result unchanged, with no logic or shared state in this
 * class.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbSgMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSgPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbSgService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CheckFbSg Service业务层处理
 */
@Service
public class CheckFbSgServiceImpl implements CheckFbSgService {
    @Autowired
    private CheckFbSgMapper checkFbSgMapper;

    /**
     * The list reaches the mapper as given; no transaction is declared here, so combining this
     * with deleteByParam atomically depends on the caller.
     */
    @Override
    public int insertBatch(List<CheckFbSgPojo> insertList) {
        return checkFbSgMapper.insertBatch(insertList);
    }

    @Override
    public int deleteByParam(Map<String, Object> delMap) {
        return checkFbSgMapper.deleteByParam(delMap);
    }

    @Override
    public List<CheckFbSgPojo> getFbExcel(Map<String, Object> paramMap) {
        return checkFbSgMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckFbSgPojo> list(Map<String, Object> param) {
        return checkFbSgMapper.list(param);
    }
}
