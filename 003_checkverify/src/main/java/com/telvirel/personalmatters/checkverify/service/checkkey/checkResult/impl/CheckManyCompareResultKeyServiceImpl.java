/*
 * Delegates get, list, save and remove for CheckCompareResultKeyDO records to
 * CheckManyCompareResultKeyMapper, addressing single records by dataId and returning each mapper
 * result unchanged.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCompareResultKeyMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCompareResultKeyService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyCompareResultKeyServiceImpl implements CheckManyCompareResultKeyService {

    @Autowired
    private CheckManyCompareResultKeyMapper checkCompareResultKeyMapper;

    @Override
    public CheckCompareResultKeyDO get(String dataId) {
        return checkCompareResultKeyMapper.get(dataId);
    }

    /**
     * The map is handed over whole, so the mapper, not this method, decides which keys filter the
     * list.
     */
    @Override
    public List<CheckCompareResultKeyDO> list(Map<String, Object> map) {
        return checkCompareResultKeyMapper.list(map);
    }

    /**
     * Spring opens or joins a transaction for this save and rolls back on an unchecked exception.
     * The other three methods rely on the caller's transaction, if there is one.
     */
    @Transactional
    @Override
    public int save(CheckCompareResultKeyDO checkCompareResultKey) {
        return checkCompareResultKeyMapper.save(checkCompareResultKey);
    }

    @Override
    public int remove(String dataId) {
        return checkCompareResultKeyMapper.remove(dataId);
    }
}
