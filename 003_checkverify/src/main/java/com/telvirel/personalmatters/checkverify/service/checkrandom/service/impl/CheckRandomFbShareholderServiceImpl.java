/*
 * Spring service whose methods each forward to a mapper and return its result unchanged. insert
 * writes a CheckFbShareholderPojo through CheckFbShareholderMapper. getFbExcel and getFbExcel2
 * read CheckRandomFbShareholderListDto rows through CheckRandomFbShareholderMapper, by parameter
 * map and by bid string respectively.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbShareholderMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbShareholderListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper.CheckRandomFbShareholderMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbShareholderService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 股东信息Service接口实现类
 */
@Service
public class CheckRandomFbShareholderServiceImpl implements CheckRandomFbShareholderService {

    @Autowired
    private CheckFbShareholderMapper checkFbShareholderMapper;

    @Autowired
    private CheckRandomFbShareholderMapper checkRandomFbShareholderMapper;

    /**
     * No validation happens before the write, so whatever fields the caller set on the pojo reach
     * the mapper as they are.
     */
    @Override
    public int insert(CheckFbShareholderPojo pojo) {
        return checkFbShareholderMapper.insert(pojo);
    }

    @Override
    public List<CheckRandomFbShareholderListDto> getFbExcel(Map<String, Object> paramMap) {
        return checkRandomFbShareholderMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckRandomFbShareholderListDto> getFbExcel2(String bid) {
        return checkRandomFbShareholderMapper.getFbExcel2(bid);
    }

}
