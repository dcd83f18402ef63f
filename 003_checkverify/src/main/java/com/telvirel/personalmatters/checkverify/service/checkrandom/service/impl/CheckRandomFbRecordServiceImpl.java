/*
 * Spring service that forwards each call to a mapper and returns the result unchanged. Writes and
 * reads are split between two mappers, with one for storing records and one for the export
 * queries.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbRecordMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecordPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecordListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper.CheckRandomFbRecordMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbRecordService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomFbRecordServiceImpl implements CheckRandomFbRecordService {

    @Autowired
    private CheckFbRecordMapper checkFbRecordMapper;

    @Autowired
    private CheckRandomFbRecordMapper checkRandomFbRecordMapper;

    /**
     * Writes a CheckFbRecordPojo through CheckFbRecordMapper, not through the mapper the export
     * queries use, and returns that mapper's int unchanged.
     */
    @Override
    public int insert(CheckFbRecordPojo pojo) {
        return checkFbRecordMapper.insert(pojo);
    }

    @Override
    public List<CheckRandomFbRecordListDto> getFbExcel(Map<String, Object> paramMap) {
        return checkRandomFbRecordMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckRandomFbRecordListDto> getFbExcel2(String bid) {
        return checkRandomFbRecordMapper.getFbExcel2(bid);
    }

}
