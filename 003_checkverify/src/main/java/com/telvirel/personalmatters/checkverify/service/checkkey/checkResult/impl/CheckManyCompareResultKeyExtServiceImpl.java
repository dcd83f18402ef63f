/*
 * Forwards get, list, save and remove for CheckCompareResultKeyExtDO records to
 * CheckManyCompareResultKeyExtMapper, using dataId as the key for single-record reads and deletes.
 * Results are returned exactly as the mapper gives them.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyExtDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCompareResultKeyExtMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCompareResultKeyExtService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyCompareResultKeyExtServiceImpl implements CheckManyCompareResultKeyExtService {

    /**
     * Injected by Spring by type. Every method routes through this one mapper, so swapping the
     * mapper bean changes all four operations.
     */
    @Autowired
    private CheckManyCompareResultKeyExtMapper checkCompareResultKeyExtMapper;

    @Override
    public CheckCompareResultKeyExtDO get(String dataId) {
        return checkCompareResultKeyExtMapper.get(dataId);
    }

    @Override
    public List<CheckCompareResultKeyExtDO> list(Map<String, Object> map) {
        return checkCompareResultKeyExtMapper.list(map);
    }

    /**
     * Runs inside a Spring transaction that rolls back on an unchecked exception; list, get and
     * remove are not wrapped.
     */
    @Transactional
    @Override
    public int save(CheckCompareResultKeyExtDO checkCompareResultKeyExt) {
        return checkCompareResultKeyExtMapper.save(checkCompareResultKeyExt);
    }

    @Override
    public int remove(String dataId) {
        return checkCompareResultKeyExtMapper.remove(dataId);
    }
}
