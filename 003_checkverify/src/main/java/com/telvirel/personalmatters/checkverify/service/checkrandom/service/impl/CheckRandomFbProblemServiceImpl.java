/*
 * Spring service that forwards each call to a mapper and returns the result unchanged. insert
 * writes a CheckFbProblemPojo through CheckFbProblemMapper, while the export queries read
 * CheckRandomFbProblemListDto rows through CheckRandomFbProblemMapper.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbProblemMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbProblemPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbProblemListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper.CheckRandomFbProblemMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbProblemService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomFbProblemServiceImpl implements CheckRandomFbProblemService {

    @Autowired
    private CheckFbProblemMapper checkFbProblemMapper;

    @Autowired
    private CheckRandomFbProblemMapper checkRandomFbProblemMapper;

    @Override
    public int insert(CheckFbProblemPojo pojo) {
        return checkFbProblemMapper.insert(pojo);
    }

    @Override
    public List<CheckRandomFbProblemListDto> getFbExcel(Map<String, Object> paramMap) {
        return checkRandomFbProblemMapper.getFbExcel(paramMap);
    }

    /**
     * Selects the same row type as getFbExcel, but by one bid string passed through as is instead
     * of a parameter map.
     */
    @Override
    public List<CheckRandomFbProblemListDto> getFbExcel2(String bid) {
        return checkRandomFbProblemMapper.getFbExcel2(bid);
    }

}
