/*
 * Service for the body special-status (身体特殊情况) check records. Its single list query is passed
 * straight to CheckBodyStatusMapper with the caller's parameter map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.mapper.CheckBodyStatusMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.bodystatus.pojo.CheckBodyStatusPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckBodyStatusService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 身体特殊情况
 */
@Service
public class CheckBodyStatusServiceImpl implements CheckBodyStatusService {

    @Autowired
    private CheckBodyStatusMapper checkBodyStatusMapper;

    @Override
    public List<CheckBodyStatusPojo> list(Map<String, Object> param) {
        // Filtering and paging come only from whatever keys the caller puts in the map.
        return checkBodyStatusMapper.list(param);
    }
}
