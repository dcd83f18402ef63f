/*
 * Implements CheckFbTaxConditionService as a Spring @Service. Each method passes its argument
 * unchanged to the matching CheckFbTaxConditionMapper method and returns that result. The class
 * does no checks or conversion and holds no state besides the mapper.
 */
package com.telvirel.personalmatters.checkverify.service.checkentrust.impl;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxConditionDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckFbTaxConditionMapper;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckFbTaxConditionService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckFbTaxConditionServiceImpl implements CheckFbTaxConditionService {

    /**
     * Field-injected by Spring; an instance made with new leaves it null, so every method would
     * throw NullPointerException.
     */
    @Autowired
    private CheckFbTaxConditionMapper checkFbTaxConditionMapper;
    @Override
    public List<CheckFbTaxConditionDto> getCheckFbTaxConditionByTaxId(String fbTaxId) {
        return checkFbTaxConditionMapper.getCheckFbTaxConditionByTaxId(fbTaxId);
    }

    @Override
    public int insert(CheckFbTaxConditionDto checkFbTaxConditionDto) {
        return checkFbTaxConditionMapper.insert(checkFbTaxConditionDto);
    }

    @Override
    public List<CheckFbTaxConditionDto> list(Map<String, Object> params) {
        return checkFbTaxConditionMapper.list(params);
    }

    @Override
    public int remove(String id) {
        return checkFbTaxConditionMapper.remove(id);
    }

    @Override
    public CheckFbTaxConditionDto get(String id) {
        return checkFbTaxConditionMapper.get(id);
    }

    @Override
    public int insertBatch(List<CheckFbTaxConditionDto> checkFbTaxConditionDtos) {
        // Sends the whole list in one mapper call; this class does not check for a null or empty
        // list.
        return checkFbTaxConditionMapper.insertBatch(checkFbTaxConditionDtos);
    }
}
