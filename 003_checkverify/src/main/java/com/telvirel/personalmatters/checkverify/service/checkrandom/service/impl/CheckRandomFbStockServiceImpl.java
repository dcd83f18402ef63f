/*
 * Spring service that passes export queries for these records straight to CheckRandomFbStockMapper
 * and returns its rows unchanged, with no filtering or caching of its own.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbStockListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper.CheckRandomFbStockMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbStockService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl
 */
@Service
public class CheckRandomFbStockServiceImpl  implements  CheckRandomFbStockService{
    @Autowired
    private CheckRandomFbStockMapper checkRandomFbStockMapper;
    @Override
    public List<CheckRandomFbStockListDto> getFbExcel(Map<String, Object> paramMap) {
        // The parameter map goes to the mapper as given, so its keys must match what the mapper
        // query reads.
        return checkRandomFbStockMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckRandomFbStockListDto>  getFbExcel2(String bid) {
        // Same pass-through, but keyed by a single bid string.
        return checkRandomFbStockMapper.getFbExcel2(bid);
    }
}
