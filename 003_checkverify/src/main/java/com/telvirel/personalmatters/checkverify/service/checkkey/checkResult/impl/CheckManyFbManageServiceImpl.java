/*
 * Forwards get, list, save and remove for senior-manager records to the mapper and returns its
 * results untouched; save is the one call that Spring wraps in a transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbManageDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbManageMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbManageService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 高管信息
 */

@Service
public class CheckManyFbManageServiceImpl implements CheckManyFbManageService {
    @Autowired
    private CheckManyFbManageMapper checkFbManageMapper;

    /**
     * The id is passed on unvalidated, so null or blank ids reach the mapper as they are.
     */
    @Override
    public CheckFbManageDO get(String id) {
        return checkFbManageMapper.get(id);
    }

    @Override
    public List<CheckFbManageDO> list(Map<String, Object> map) {
        return checkFbManageMapper.list(map);
    }

    @Override
    @Transactional
    public int save(CheckFbManageDO checkFbManage) {
        return checkFbManageMapper.save(checkFbManage);
    }

    /**
     * No transaction is started here; a caller that needs the delete to commit with other writes
     * must supply its own.
     */
    @Override
    public int remove(String id) {
        return checkFbManageMapper.remove(id);
    }
   
}
