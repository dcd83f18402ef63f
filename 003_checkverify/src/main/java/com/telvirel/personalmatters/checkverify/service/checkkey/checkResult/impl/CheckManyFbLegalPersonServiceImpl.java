/*
 * Exposes lookup, listing, saving and deletion of legal-representative records by forwarding each
 * call to its mapper; the service keeps no state beyond that mapper and applies a transaction only
 * to save.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckFbLegalPersonDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyFbLegalPersonMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyFbLegalPersonService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 法人代表信息
 */

@Service
public class CheckManyFbLegalPersonServiceImpl implements CheckManyFbLegalPersonService {
    @Autowired
    private CheckManyFbLegalPersonMapper checkFbLegalPersonMapper;

    @Override
    public CheckFbLegalPersonDO get(String id) {

        return checkFbLegalPersonMapper.get(id);
    }

    /**
     * The map is handed over as is, so its keys must match the parameter names the mapper's query
     * expects; an empty map adds no extra criteria from this class.
     */
    @Override
    public List<CheckFbLegalPersonDO> list(Map<String, Object> map) {

        return checkFbLegalPersonMapper.list(map);
    }

    /**
     * Runs in a Spring transaction; the int returned is the mapper's own result, passed back
     * unchanged.
     */
    @Override
    @Transactional
    public int save(CheckFbLegalPersonDO checkFbLegalPerson) {
        return checkFbLegalPersonMapper.save(checkFbLegalPerson);
    }

    @Override
    public int remove(String id) {

        return checkFbLegalPersonMapper.remove(id);
    }

}
