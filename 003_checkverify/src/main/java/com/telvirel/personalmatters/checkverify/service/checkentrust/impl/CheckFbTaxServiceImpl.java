/*
 * Implements CheckFbTaxService as a Spring @Service that forwards each call unchanged to
 * CheckFbTaxMapper and returns its result, holding no state beyond the mapper.
 */
package com.telvirel.personalmatters.checkverify.service.checkentrust.impl;

import com.telvirel.personalmatters.checkverify.domain.checkentrust.dto.CheckFbTaxDto;
import com.telvirel.personalmatters.checkverify.domain.checkentrust.mapper.CheckFbTaxMapper;
import com.telvirel.personalmatters.checkverify.service.checkentrust.CheckFbTaxService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckFbTaxServiceImpl implements CheckFbTaxService {

    /**
     * Injected by Spring after construction, so it stays null if the class is created with new
     * outside the container.
     */
    @Autowired
    private CheckFbTaxMapper checkFbTaxMapper;

    @Override
    public List<CheckFbTaxDto> getCheckFbTaxByBatchId(String batchId) {
        // Returns whatever list the mapper gives; no null or empty handling happens here.
        return checkFbTaxMapper.getCheckFbTaxByBatchId(batchId);
    }

    @Override
    public int insert(CheckFbTaxDto checkFbTaxDto) {
        return checkFbTaxMapper.insert(checkFbTaxDto);
    }

    @Override
    public List<CheckFbTaxDto> list(Map<String, Object> params) {
        return checkFbTaxMapper.list(params);
    }

    @Override
    public int remove(String id) {
        return checkFbTaxMapper.remove(id);
    }

    @Override
    public CheckFbTaxDto get(String id) {
        return checkFbTaxMapper.get(id);
    }
}
