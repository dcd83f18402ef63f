/*
 * Lists overseas house rows by handing the caller's filter map directly to
 * CheckOverseasHouseMapper and returning its result.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.mapper.CheckOverseasHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseashouse.pojo.CheckOverseasHousePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckOverseasHouseService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 服务实现类
 */

@Service
public class CheckOverseasHouseServiceImpl implements CheckOverseasHouseService {
    @Autowired
    private CheckOverseasHouseMapper checkOverseasHouseMapper;

    /**
     * Delegates the whole lookup. Which keys in param filter the rows is decided by the mapper's
     * query.
     */
    @Override
    public List<CheckOverseasHousePojo> list(Map<String, Object> param) {
        return checkOverseasHouseMapper.list(param);
    }
}
