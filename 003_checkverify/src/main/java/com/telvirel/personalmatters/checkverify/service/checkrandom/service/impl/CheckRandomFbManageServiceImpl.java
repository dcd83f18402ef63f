/*
 * Spring service that forwards each call to a mapper and returns the result unchanged. insert
 * writes a CheckFbManagePojo through CheckFbManageMapper, while both export queries read from
 * CheckRandomFbManageMapper instead.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbManageMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbManagePojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbManageListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper.CheckRandomFbManageMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbManageService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomFbManageServiceImpl implements CheckRandomFbManageService {

    @Autowired
    private CheckFbManageMapper checkFbManageMapper;

    @Autowired
    private CheckRandomFbManageMapper checkRandomFbManageMapper;

    @Override
    public int insert(CheckFbManagePojo pojo) {
        return checkFbManageMapper.insert(pojo);
    }

    @Override
    public List<CheckRandomFbManageListDto> getFbExcel(Map<String, Object> paramMap) {
        return checkRandomFbManageMapper.getFbExcel(paramMap);
    }

    /**
     * Keyed by a single bid string instead of the parameter map that getFbExcel takes. Both return
     * CheckRandomFbManageListDto lists from the same mapper.
     */
    @Override
    public List<CheckRandomFbManageListDto> getFbExcel2(String bid) {
        return checkRandomFbManageMapper.getFbExcel2(bid);
    }

}
