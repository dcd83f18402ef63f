/*
 * Passes get, list, save and remove for CheckCompareResultDO records through to
 * CheckManyCompareResultMapper, using dataId for single-record reads and deletes, and returns each
 * result unchanged.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCompareResultMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCompareResultService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyCompareResultServiceImpl implements CheckManyCompareResultService {

    @Autowired
    private CheckManyCompareResultMapper checkCompareResultMapper;

    /**
     * No check on dataId happens here; a null or unknown id goes to the mapper, which decides how
     * to handle it.
     */
    @Override
    public CheckCompareResultDO get(String dataId) {
        return checkCompareResultMapper.get(dataId);
    }

    @Override
    public List<CheckCompareResultDO> list(Map<String, Object> map) {
        return checkCompareResultMapper.list(map);
    }

    /**
     * Wrapped in a Spring transaction that rolls back on an unchecked exception; get, list and
     * remove are not wrapped.
     */
    @Transactional
    @Override
    public int save(CheckCompareResultDO checkCompareResult) {
        return checkCompareResultMapper.save(checkCompareResult);
    }

    @Override
    public int remove(String dataId) {
        return checkCompareResultMapper.remove(dataId);
    }
}
