/*
 * Spring service that carries out the fund code operations by passing each call straight to the
 * mapper and returning its result unchanged. Nothing is checked, cached or converted here, so row
 * counts, null lookups and mapper exceptions reach the caller as they are.
 */
package com.telvirel.personalmatters.management.service.code.fund.impl;

import com.telvirel.personalmatters.management.domain.code.fund.dto.CFundListDto;
import com.telvirel.personalmatters.management.domain.code.fund.mapper.CFundMapper;
import com.telvirel.personalmatters.management.domain.code.fund.pojo.CFundPojo;
import com.telvirel.personalmatters.management.service.code.fund.CFundService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CFundServiceImpl implements CFundService {

    /**
     * Injected by Spring; every method delegates to it, so no method can work before injection.
     */
    @Autowired
    private CFundMapper cFundMapper;

    @Override
    public int insert(CFundPojo record) {
        return cFundMapper.insert(record);
    }

    @Override
    public int deleteById(String id) {
        return cFundMapper.deleteById(id);
    }

    @Override
    public int update(CFundPojo record) {
        return cFundMapper.update(record);
    }

    @Override
    public CFundPojo getById(String id) {
        return cFundMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> param) {
        return cFundMapper.getCount(param);
    }

    @Override
    public List<CFundListDto> getList(Map<String, Object> param) {
        return cFundMapper.getList(param);
    }
}
