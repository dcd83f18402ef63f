/*
 * Passes legal person records to CheckFbLegalPersonMapper for insert, delete by parameters and
 * batch insert, returning the mapper's counts.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbLegalPersonMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbLegalPersonPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbLegalPersonService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 明面法人信息
 */
@Service
public class CheckFbLegalPersonServiceImpl implements CheckFbLegalPersonService{
    @Autowired
    private CheckFbLegalPersonMapper checkFbLegalPersonMapper;
    public int insert(CheckFbLegalPersonPojo pojo){
        return checkFbLegalPersonMapper.insert(pojo);
    }
    /**
     * A null or empty condition map never reaches the mapper; the method then returns 0 with
     * nothing deleted.
     */
    public int deleteByParam(Map<String, Object> delParam){
        int t_rtn=0;
        if(null!=delParam && delParam.size() >0 && !delParam.isEmpty()){
            t_rtn=checkFbLegalPersonMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }
    /**
     * Sends the list in one mapper call without checking it first.
     */
    public int insertBatch(List<CheckFbLegalPersonPojo> insertList){
        return checkFbLegalPersonMapper.insertBatch(insertList);
    }
}
