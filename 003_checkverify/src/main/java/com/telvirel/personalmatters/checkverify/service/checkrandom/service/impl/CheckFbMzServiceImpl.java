/*
 * Exposes CheckFbMzMapper as a Spring service: each of the four methods forwards its argument to
 * the matching mapper method and returns the result untouched, so all filtering and SQL behaviour
 * lives in the mapper.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbMzMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbMzPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckFbMzService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * CheckFbMz Service业务层处理
 */
@Service
public class CheckFbMzServiceImpl implements CheckFbMzService {
    @Autowired
    private CheckFbMzMapper checkFbMzMapper;

    @Override
    public int insertBatch(List<CheckFbMzPojo> insertList) {
        return checkFbMzMapper.insertBatch(insertList);
    }

    @Override
    public int deleteByParam(Map<String, Object> delMap) {
        return checkFbMzMapper.deleteByParam(delMap);
    }

    /**
     * Both this method and list take a map and return the same pojo type; only the mapper query
     * each calls differs, since nothing else happens here.
     */
    @Override
    public List<CheckFbMzPojo> getFbExcel(Map<String, Object> paramMap) {
        return checkFbMzMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckFbMzPojo> list(Map<String, Object> param) {
        return checkFbMzMapper.list(param);
    }
}
