/*
 * Spring service that passes every call to CheckRandomFbSignMapper and returns its result
 * unchanged. Inserts, the search and both export queries share that one mapper, and the service
 * adds no checks, conversion or caching.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbSignDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbSignListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper.CheckRandomFbSignMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo.CheckRandomFbSignPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbSignService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomFbSignServiceImpl implements CheckRandomFbSignService {

    @Autowired
    private CheckRandomFbSignMapper checkRandomFbSignMapper;

    @Override
    public int insert(CheckRandomFbSignPojo pojo) {
        return checkRandomFbSignMapper.insert(pojo);
    }

    /**
     * Returns CheckRandomFbSignDto rows for a search map, while the export methods return
     * CheckRandomFbSignListDto rows. The map's keys are whatever the mapper query reads.
     */
    @Override
    public List<CheckRandomFbSignDto> getSearchSignData(Map<String, Object> map) {
        return checkRandomFbSignMapper.getSearchSignData(map);
    }

    @Override
    public List<CheckRandomFbSignListDto> getFbExcel(Map<String, Object> paramMap) {
        return checkRandomFbSignMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckRandomFbSignListDto> getFbExcel2(String bid) {
        return checkRandomFbSignMapper.getFbExcel2(bid);
    }
}
