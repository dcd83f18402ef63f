/*
 * Handles the second-certification status records of past notices by passing get, list, save and
 * remove through to a single mapper; the class adds a transaction to save and nothing else.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbRecertificationDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbRecertificationMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbRecertificationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 历次发文公告的二次认证状态信息
 */


@Service
public class CheckManyFbRecertificationServiceImpl implements CheckManyFbRecertificationService {
    @Autowired
    private CheckManyFbRecertificationMapper checkFbRecertificationMapper;

    /**
     * Lookup by id goes straight to the mapper; no caching is done here, so each call reaches it
     * again.
     */
    @Override
    public CheckFbRecertificationDO get(String id) {
        return checkFbRecertificationMapper.get(id);
    }

    @Override
    public List<CheckFbRecertificationDO> list(Map<String, Object> map) {
        return checkFbRecertificationMapper.list(map);
    }

    @Override
    @Transactional
    public int save(CheckFbRecertificationDO checkFbRecertification) {
        return checkFbRecertificationMapper.save(checkFbRecertification);
    }

    /**
     * Not transactional here, so it follows whatever transaction context the caller has.
     */
    @Override
    public int remove(String id) {
        return checkFbRecertificationMapper.remove(id);
    }

}
