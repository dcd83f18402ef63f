/*
 * Reads and writes CheckResultSumUploadDO check results by handing get, list, save and remove
 * unchanged to the injected CheckManyResultSumUploadMapper. The class keeps no state other than
 * that mapper. Only save is transactional.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckResultSumUploadDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyResultSumUploadMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyResultSumUploadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 核查结果信息(上传)：核查结果服务实现类
 *
 */
@Service
public class CheckManyResultSumUploadServiceImpl implements CheckManyResultSumUploadService {

    /**
     * Spring fills this field at startup, and all four methods call through it.
     */
    @Autowired
    private CheckManyResultSumUploadMapper checkResultSumUploadMapper;

    @Override
    public CheckResultSumUploadDO get(String id) {
        return checkResultSumUploadMapper.get(id);
    }

    @Override
    public List<CheckResultSumUploadDO> list(Map<String, Object> map) {
        return checkResultSumUploadMapper.list(map);
    }

    /**
     * The transaction wraps only this mapper call and rolls it back on a runtime exception.
     */
    @Transactional
    @Override
    public int save(CheckResultSumUploadDO checkResultSumUpload) {
        return checkResultSumUploadMapper.save(checkResultSumUpload);
    }

    /**
     * There is no transaction boundary here, unlike save.
     */
    @Override
    public int remove(String id) {
        return checkResultSumUploadMapper.remove(id);
    }
}
