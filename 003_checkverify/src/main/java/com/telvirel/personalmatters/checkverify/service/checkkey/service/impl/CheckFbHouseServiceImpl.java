/*
 * Passes house property records straight to CheckFbHouseMapper for single insert, delete by id and
 * batch insert, each returning the mapper's count unchanged.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbHouseMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbHousePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbHouseService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 明面财产(房屋)信息
 */
@Service
public class CheckFbHouseServiceImpl implements CheckFbHouseService{
    @Autowired
    private CheckFbHouseMapper checkFbHouseMapper;
    public int insert(CheckFbHousePojo pojo){
        return checkFbHouseMapper.insert(pojo);
    }
    public int deleteById(String id){
        return checkFbHouseMapper.deleteById(id);
    }
    /**
     * The list is sent in one mapper call with no check, so an empty or null list reaches the
     * mapper as it is.
     */
    public int insertBatch(List<CheckFbHousePojo> insertList){
        return checkFbHouseMapper.insertBatch(insertList);
    }
}
