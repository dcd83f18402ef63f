/*
 * Reads and writes CheckResultSumRelationUploadDO check results through the injected
 * CheckManyResultSumRelationUploadMapper. Each of get, list, save and remove forwards its argument
 * and returns the mapper's result unchanged. The mapper reference is the only state kept. Only
 * save is annotated @Transactional; the reads and remove run without a boundary of their own.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumRelationUploadDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyResultSumRelationUploadMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyResultSumRelationUploadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 核查结果信息汇总关联：核查结果服务实现类
 *
 */
@Service
public class CheckManyResultSumRelationUploadServiceImpl implements CheckManyResultSumRelationUploadService {

    /**
     * This is filled by Spring, and every method fails if it is absent.
     */
    @Autowired
    private CheckManyResultSumRelationUploadMapper checkResultSumRelationUploadMapper;

    @Override
    public CheckResultSumRelationUploadDO get(String id) {
        return checkResultSumRelationUploadMapper.get(id);
    }

    @Override
    public List<CheckResultSumRelationUploadDO> list(Map<String, Object> map) {
        return checkResultSumRelationUploadMapper.list(map);
    }

    /**
     * The transaction spans just this mapper call, so it rolls back when a runtime exception
     * escapes it.
     */
    @Transactional
    @Override
    public int save(CheckResultSumRelationUploadDO checkResultSumRelationUpload) {
        return checkResultSumRelationUploadMapper.save(checkResultSumRelationUpload);
    }

    @Override
    public int remove(String id) {
        return checkResultSumRelationUploadMapper.remove(id);
    }

}
