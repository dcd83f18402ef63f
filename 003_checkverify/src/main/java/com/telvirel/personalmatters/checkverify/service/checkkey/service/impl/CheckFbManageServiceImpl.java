/*
 * Passes business operation records to CheckFbManageMapper for insert, delete by parameters and
 * batch insert, returning the mapper's counts.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbManageMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbManagePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbManageService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 明面经营信息
 */
@Service
public class CheckFbManageServiceImpl implements CheckFbManageService{
    @Autowired
    private CheckFbManageMapper checkFbManageMapper;
    public int insert(CheckFbManagePojo pojo){
        return checkFbManageMapper.insert(pojo);
    }
    /**
     * Deletes only when the map has at least one entry; null or empty input gives 0.
     */
    public int deleteByParam(Map<String, Object> delParam){
        int t_rtn=0;
        if(null!=delParam && delParam.size() >0 && !delParam.isEmpty()){
            t_rtn=checkFbManageMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }
    /**
     * One mapper call takes the whole list, unchecked.
     */
    public int insertBatch(List<CheckFbManagePojo> insertList){
        return checkFbManageMapper.insertBatch(insertList);
    }
}
