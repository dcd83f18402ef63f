/*
 * Reads and writes CheckNameListKeyDO check results through the injected
 * CheckManyNameListKeyMapper, with one pass-through method per mapper query. Besides get, list,
 * save and remove, it exposes listIds and list2. Both take a parameter map and return record
 * lists, and the mapper defines how they filter. Only save is transactional.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckNameListKeyDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyNameListKeyMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyNameListKeyService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 人员名单核查主表：核查结果服务实现类
 *
 */
@Service
public class CheckManyNameListKeyServiceImpl implements CheckManyNameListKeyService {

    @Autowired
    private CheckManyNameListKeyMapper checkNameListKeyMapper;

    @Override
    public CheckNameListKeyDO get(String id) {
        return checkNameListKeyMapper.get(id);
    }

    @Override
    public List<CheckNameListKeyDO> list(Map<String, Object> map) {
        return checkNameListKeyMapper.list(map);
    }

    @Transactional
    @Override
    public int save(CheckNameListKeyDO checkNameListKey) {
        return checkNameListKeyMapper.save(checkNameListKey);
    }

    @Override
    public int remove(String id) {
        return checkNameListKeyMapper.remove(id);
    }

    /**
     * Despite its name, this returns CheckNameListKeyDO objects rather than a list of strings; the
     * mapper decides what each object holds.
     */
    @Override
    public List<CheckNameListKeyDO> listIds(Map<String, Object> map) {
        return checkNameListKeyMapper.listIds(map);
    }

    /**
     * It has the same shape as list but is bound to a separate mapper query, so the two can differ
     * in filtering or in the fields they fill.
     */
    @Override
    public List<CheckNameListKeyDO> list2(Map<String, Object> param) {
        return checkNameListKeyMapper.list2(param);
    }

}
