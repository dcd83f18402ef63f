/*
 * Spring service that passes every call straight to CheckRandomFbInsuranceMapper and returns its
 * result unchanged, with no checks, conversion or caching of its own. Inserts, updates, both
 * export queries and both numbered searches all go through that single mapper.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.business.dto.CheckRandomBusinessSearchDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbInsuranceDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbInsuranceListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper.CheckRandomFbInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo.CheckRandomFbInsurancePojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbInsuranceService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomFbInsuranceServiceImpl implements CheckRandomFbInsuranceService {
    @Autowired
    private CheckRandomFbInsuranceMapper checkRandomFbInsuranceMapper;


    @Override
    public int insert(CheckRandomFbInsurancePojo pojo) {
        return checkRandomFbInsuranceMapper.insert(pojo);
    }

    @Override
    public List<CheckRandomFbInsuranceListDto> getFbExcel(Map<String, Object> paramMap) {
        return checkRandomFbInsuranceMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckRandomFbInsuranceListDto> getFbExcel2(String bid) {
        return checkRandomFbInsuranceMapper.getFbExcel2(bid);
    }
    /**
     * This search returns insurance DTOs, while getSearchDataNine on the same mapper returns
     * CheckRandomBusinessSearchDto rows. The two numbered searches therefore give callers
     * different result types.
     */
    @Override
    public List<CheckRandomFbInsuranceDto> getSearchDataEight(Map<String, Object> map) {
        return checkRandomFbInsuranceMapper.getSearchDataEight(map);
    }

    /**
     * Returns the mapper's int as is. Nothing here checks it, so a zero result is left for the
     * caller to handle.
     */
    @Override
    public int updateInsuranceById(Map<String, Object> map) {
        return checkRandomFbInsuranceMapper.updateInsuranceById(map);
    }

    @Override
    public List<CheckRandomBusinessSearchDto> getSearchDataNine(Map<String, Object> map) {
        return checkRandomFbInsuranceMapper.getSearchDataNine(map);
    }
}
