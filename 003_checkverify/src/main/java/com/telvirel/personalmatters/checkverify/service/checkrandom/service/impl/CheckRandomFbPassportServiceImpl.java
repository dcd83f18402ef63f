/*
 * Spring service that passes every call to CheckRandomFbPassportMapper and returns its result
 * unchanged. Inserts, the numbered searches and the export queries all share that one mapper, and
 * the service adds no checks of its own.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbPassportDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbPassportListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper.CheckRandomFbPassportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo.CheckRandomFbPassportPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbPassportService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomFbPassportServiceImpl implements CheckRandomFbPassportService {

    @Autowired
    private CheckRandomFbPassportMapper checkRandomFbPassportMapper;

    @Override
    public int insert(CheckRandomFbPassportPojo pojo) {
        return checkRandomFbPassportMapper.insert(pojo);
    }

    /**
     * getSearchDataOne and getSearchDataThree take the same kind of map and return the same DTO
     * type. They differ only in which mapper query runs, so the map keys each one needs are set by
     * that query.
     */
    @Override
    public List<CheckRandomFbPassportDto> getSearchDataOne(Map<String, Object> map) {
        return checkRandomFbPassportMapper.getSearchDataOne(map);
    }

    @Override
    public List<CheckRandomFbPassportDto> getSearchDataThree(Map<String, Object> map) {
        return checkRandomFbPassportMapper.getSearchDataThree(map);
    }

    @Override
    public List<CheckRandomFbPassportListDto> getFbExcel(Map<String, Object> paramMap) {
        return checkRandomFbPassportMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckRandomFbPassportListDto> getFbExcel2(String bid) {
        return checkRandomFbPassportMapper.getFbExcel2(bid);
    }

}
