/*
 * Passes insurance property records to CheckFbInsuranceMapper for insert, delete and batch insert,
 * returning the mapper's counts; only the delete by parameters adds a guard.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbInsurancePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbInsuranceService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 明面财产(保险)信息
 */
@Service
public class CheckFbInsuranceServiceImpl implements CheckFbInsuranceService{
    @Autowired
    private CheckFbInsuranceMapper checkFbInsuranceMapper;
    public int insert(CheckFbInsurancePojo pojo){
        return checkFbInsuranceMapper.insert(pojo);
    }
    public int deleteById(String id){
        return checkFbInsuranceMapper.deleteById(id);
    }
    /**
     * Only a map holding at least one entry reaches the mapper; a null or empty map returns 0 and
     * deletes nothing.
     */
    public int deleteByParam(Map<String, Object> delParam){
        int t_rtn=0;
        if(null!=delParam && delParam.size() >0 && !delParam.isEmpty()){
            t_rtn=checkFbInsuranceMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }
    /**
     * The whole list goes to the mapper in one call, unchecked.
     */
    public int insertBatch(List<CheckFbInsurancePojo> insertList){
        return checkFbInsuranceMapper.insertBatch(insertList);
    }
}
