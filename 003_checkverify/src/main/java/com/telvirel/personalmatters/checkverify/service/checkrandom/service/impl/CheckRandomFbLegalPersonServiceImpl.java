/*
 * Spring service that forwards each call to a mapper and returns the result unchanged. Writes and
 * reads use different mappers: insert stores a CheckFbLegalPersonPojo through
 * CheckFbLegalPersonMapper, while both export queries read CheckRandomFbLegalPersonListDto rows
 * through CheckRandomFbLegalPersonMapper.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbLegalPersonMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLegalPersonPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbLegalPersonListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper.CheckRandomFbLegalPersonMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbLegalPersonService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomFbLegalPersonServiceImpl implements CheckRandomFbLegalPersonService {

    @Autowired
    private CheckFbLegalPersonMapper checkFbLegalPersonMapper;

    @Autowired
    private CheckRandomFbLegalPersonMapper checkRandomFbLegalPersonMapper;

    @Override
    public List<CheckRandomFbLegalPersonListDto> getFbExcel(Map<String, Object> paramMap) {
        return checkRandomFbLegalPersonMapper.getFbExcel(paramMap);
    }

    /**
     * Returns the same rows as getFbExcel, but selected by one bid string rather than a parameter
     * map. The string is passed on as is, null included.
     */
    @Override
    public List<CheckRandomFbLegalPersonListDto> getFbExcel2(String bid) {
        return checkRandomFbLegalPersonMapper.getFbExcel2(bid);
    }

    @Override
    public int insert(CheckFbLegalPersonPojo pojo) {
        return checkFbLegalPersonMapper.insert(pojo);
    }

}
