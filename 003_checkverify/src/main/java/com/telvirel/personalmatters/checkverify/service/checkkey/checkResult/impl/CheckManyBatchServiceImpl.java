/*
 * Offers read-only access to batch data. List forwards a filter map to CheckManyBatchMapper, and
 * getId forwards a parameter map and returns a single String; there are no write methods.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBatchDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyBatchMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyBatchService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckManyBatchServiceImpl implements CheckManyBatchService {

    @Autowired
    private CheckManyBatchMapper checkBatchMapper;

    @Override
    public List<CheckBatchDO> list(Map<String, Object> map) {
        return checkBatchMapper.list(map);
    }

    /**
     * The String is returned unchanged from the mapper, and this method adds no default value and
     * no check.
     */
    @Override
    public String getId(Map<String, Object> param) {
        return checkBatchMapper.getId(param);
    }


}
