/*
 * Reads and writes CheckNameListDO check results through the injected CheckManyNameListMapper, and
 * each method forwards its argument unchanged. Alongside get, list, save and remove, it offers
 * list2 and listIds. Each of these maps to its own mapper query and returns records. Save is the
 * only method wrapped in a transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckNameListDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyNameListMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyNameListService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 人员名单信息：核查结果服务实现类
 *
 */
@Service
public class CheckManyNameListServiceImpl implements CheckManyNameListService {

    /**
     * Injected by Spring; all six methods delegate to it.
     */
    @Autowired
    private CheckManyNameListMapper checkNameListMapper;

    @Override
    public CheckNameListDO get(String id) {
        return checkNameListMapper.get(id);
    }

    @Override
    public List<CheckNameListDO> list(Map<String, Object> map) {
        return checkNameListMapper.list(map);
    }

    @Transactional
    @Override
    public int save(CheckNameListDO checkNameList) {
        return checkNameListMapper.save(checkNameList);
    }

    @Override
    public int remove(String id) {
        return checkNameListMapper.remove(id);
    }

    /**
     * This is a separate query from list, even though it takes the same kind of parameter map;
     * what it selects is defined by the mapper.
     */
    @Override
    public List<CheckNameListDO> list2(Map<String, Object> param) {
        return checkNameListMapper.list2(param);
    }

    /**
     * It yields CheckNameListDO objects rather than a list of strings, so callers read values from
     * the returned records.
     */
    @Override
    public List<CheckNameListDO> listIds(Map<String, Object> map) {
        return checkNameListMapper.listIds(map);
    }
}
