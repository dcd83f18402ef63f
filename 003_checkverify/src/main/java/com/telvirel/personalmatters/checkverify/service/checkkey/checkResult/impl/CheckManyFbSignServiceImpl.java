/*
 * Gives access to judgment-document records through get, list, save and remove, each a one-line
 * hand-off to the mapper; a transaction is added around save only.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbSignDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbSignMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbSignService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 裁判文书信息服务
 */

@Service
public class CheckManyFbSignServiceImpl implements CheckManyFbSignService {
    /**
     * Spring fills this field on startup; the class is unusable until that injection has happened.
     */
    @Autowired
    private CheckManyFbSignMapper checkFbSignMapper;

    @Override
    public CheckFbSignDO get(String id) {
        return checkFbSignMapper.get(id);
    }

    @Override
    public List<CheckFbSignDO> list(Map<String, Object> map) {
        return checkFbSignMapper.list(map);
    }

    /**
     * Exceptions from the mapper leave through the transaction proxy, and unchecked ones roll back
     * the write by default.
     */
    @Override
    @Transactional
    public int save(CheckFbSignDO checkFbSign) {
        return checkFbSignMapper.save(checkFbSign);
    }

    @Override
    public int remove(String id) {
        return checkFbSignMapper.remove(id);
    }

}
