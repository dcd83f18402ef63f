/*
 * Handles CheckCompareResultKeyOpinionDO records by delegating get, list, save and remove to
 * CheckManyCompareResultKeyOpinionMapper. Unlike the key and key-ext services, single records here
 * are addressed by mxId rather than by dataId.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultKeyOpinionDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCompareResultKeyOpinionMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCompareResultKeyOpinionService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyCompareResultKeyOpinionServiceImpl implements CheckManyCompareResultKeyOpinionService {

    @Autowired
    private CheckManyCompareResultKeyOpinionMapper checkCompareResultKeyOpinionMapper;

    /**
     * The mxId goes to the mapper unchecked, and get returns the mapper's object as it is.
     */
    @Override
    public CheckCompareResultKeyOpinionDO get(String mxId) {
        return checkCompareResultKeyOpinionMapper.get(mxId);
    }

    @Override
    public List<CheckCompareResultKeyOpinionDO> list(Map<String, Object> map) {
        return checkCompareResultKeyOpinionMapper.list(map);
    }

    /**
     * The transaction boundary covers only this save. Remove, which uses the same mxId key, is not
     * wrapped by this class and joins a caller's transaction or runs without one.
     */
    @Transactional
    @Override
    public int save(CheckCompareResultKeyOpinionDO checkCompareResultKeyOpinion) {
        return checkCompareResultKeyOpinionMapper.save(checkCompareResultKeyOpinion);
    }

    @Override
    public int remove(String mxId) {
        return checkCompareResultKeyOpinionMapper.remove(mxId);
    }
}
