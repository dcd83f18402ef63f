/*
 * Lets callers read, list, store and delete shareholding records, each by a direct call to the
 * injected mapper with its result passed back as is; save runs inside a Spring transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbShareholderDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbShareholderMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbShareholderService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 股权信息
 */

@Service
public class CheckManyFbShareholderServiceImpl implements CheckManyFbShareholderService {
    @Autowired
    private CheckManyFbShareholderMapper checkFbShareholderMapper;

    /**
     * The looked-up row comes back as returned by the mapper, with no defaulting applied here.
     */
    @Override
    public CheckFbShareholderDO get(String id) {

        return checkFbShareholderMapper.get(id);
    }

    @Override
    public List<CheckFbShareholderDO> list(Map<String, Object> map) {

        return checkFbShareholderMapper.list(map);
    }

    @Override
    @Transactional
    public int save(CheckFbShareholderDO checkFbShareholder) {
        return checkFbShareholderMapper.save(checkFbShareholder);
    }

    /**
     * The delete is forwarded as is; it has no transaction of its own, unlike save.
     */
    @Override
    public int remove(String id) {

        return checkFbShareholderMapper.remove(id);
    }
  
}
