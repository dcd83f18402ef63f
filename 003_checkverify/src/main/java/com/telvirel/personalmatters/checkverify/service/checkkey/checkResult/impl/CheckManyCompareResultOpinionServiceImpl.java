/*
 * Provides get, list, save and remove for CheckCompareResultOpinionDO records keyed by mxId. Each
 * method is a direct call to CheckManyCompareResultOpinionMapper, and its result is passed back as
 * it is.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckCompareResultOpinionDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyCompareResultOpinionMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyCompareResultOpinionService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyCompareResultOpinionServiceImpl implements CheckManyCompareResultOpinionService {

    /**
     * Field injection means the class has no constructor that takes the mapper, so tests must let
     * Spring or reflection set this private field.
     */
    @Autowired
    private CheckManyCompareResultOpinionMapper checkCompareResultOpinionMapper;

    @Override
    public CheckCompareResultOpinionDO get(String mxId) {
        return checkCompareResultOpinionMapper.get(mxId);
    }

    @Override
    public List<CheckCompareResultOpinionDO> list(Map<String, Object> map) {
        return checkCompareResultOpinionMapper.list(map);
    }

    /**
     * Only save is transactional. Removing by mxId is not, so remove joins a caller's transaction
     * or runs without one.
     */
    @Transactional
    @Override
    public int save(CheckCompareResultOpinionDO checkCompareResultOpinion) {
        return checkCompareResultOpinionMapper.save(checkCompareResultOpinion);
    }

    @Override
    public int remove(String mxId) {
        return checkCompareResultOpinionMapper.remove(mxId);
    }
}
