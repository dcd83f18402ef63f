/*
 * Gives get, list, save and remove over CheckCompareResultExtDO records by passing each call to
 * CheckManyCompareResultExtMapper and returning its result unchanged. Get and remove both address
 * a single record by dataId.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultExtDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCompareResultExtMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCompareResultExtService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyCompareResultExtServiceImpl implements CheckManyCompareResultExtService {

    @Autowired
    private CheckManyCompareResultExtMapper checkCompareResultExtMapper;

    /**
     * Get and remove share the dataId key, so the id a caller reads by is the same one it deletes
     * by.
     */
    @Override
    public CheckCompareResultExtDO get(String dataId) {
        return checkCompareResultExtMapper.get(dataId);
    }

    @Override
    public List<CheckCompareResultExtDO> list(Map<String, Object> map) {
        return checkCompareResultExtMapper.list(map);
    }

    /**
     * Only this write runs in a Spring-managed transaction. Remove, the other write, runs in the
     * caller's transaction if there is one, so a caller that removes and then saves needs its own
     * transaction to make the pair atomic.
     */
    @Transactional
    @Override
    public int save(CheckCompareResultExtDO checkCompareResultExt) {
        return checkCompareResultExtMapper.save(checkCompareResultExt);
    }

    @Override
    public int remove(String dataId) {
        return checkCompareResultExtMapper.remove(dataId);
    }
}
