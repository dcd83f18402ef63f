/*
 * Spring service that passes every call to CheckRandomFbRecertificationMapper and returns its
 * result unchanged. Inserts, the search and the export queries all share that single mapper, and
 * no argument is checked or altered before it reaches the mapper.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecertificationDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.dto.CheckRandomFbRecertificationListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.mapper.CheckRandomFbRecertificationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.fb.pojo.CheckRandomFbRecertificationPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckRandomFbRecertificationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomFbRecertificationServiceImpl implements CheckRandomFbRecertificationService {

    @Autowired
    private CheckRandomFbRecertificationMapper checkRandomFbRecertificationMapper;

    @Override
    public int insert(CheckRandomFbRecertificationPojo pojo) {
        return checkRandomFbRecertificationMapper.insert(pojo);
    }

    /**
     * Returns CheckRandomFbRecertificationDto rows for a search map, whereas the two export
     * methods below return CheckRandomFbRecertificationListDto rows. All three are passed through
     * without filtering.
     */
    @Override
    public List<CheckRandomFbRecertificationDto> getSearchRecertificationData(Map<String, Object> map) {
        return checkRandomFbRecertificationMapper.getSearchRecertificationData(map);
    }

    @Override
    public List<CheckRandomFbRecertificationListDto> getFbExcel(Map<String, Object> paramMap) {
        return checkRandomFbRecertificationMapper.getFbExcel(paramMap);
    }

    @Override
    public List<CheckRandomFbRecertificationListDto> getFbExcel2(String bid) {
        return checkRandomFbRecertificationMapper.getFbExcel2(bid);
    }

}
