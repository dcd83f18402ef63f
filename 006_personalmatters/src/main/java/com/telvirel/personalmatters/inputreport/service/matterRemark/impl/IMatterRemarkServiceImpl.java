/*
 * Implements the matter remark service as a thin layer over IMatterRemarkMapper that adds only
 * guards and timestamps. Single insert and update stamp the creation or update date with the
 * current time before they delegate. Batch writes and filtered deletes return 0 without touching
 * the mapper when they have nothing to act on. Lookups, deletePreData and getMattersData pass
 * their arguments straight through.
 */
package com.telvirel.personalmatters.inputreport.service.matterRemark.impl;

import com.telvirel.personalmatters.inputreport.domain.matterRemark.dto.IMatterRemarkDto;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.mapper.IMatterRemarkMapper;
import com.telvirel.personalmatters.inputreport.domain.matterRemark.pojo.IMatterRemarkPojo;
import com.telvirel.personalmatters.inputreport.service.matterRemark.IMatterRemarkService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 数据服务实现类
 */
@Service
public class IMatterRemarkServiceImpl implements IMatterRemarkService {
    @Autowired
    private IMatterRemarkMapper iMatterRemarkMapper;

    @Override
    public int insert(IMatterRemarkPojo iMatterRemarkPojo) {
        // Overwrites any createDate the caller set; a null pojo fails here with a
        // NullPointerException before the mapper is reached.
        iMatterRemarkPojo.setCreateDate(new Date());
        return iMatterRemarkMapper.insert(iMatterRemarkPojo);
    }

    /**
     * 批量新增
    */
    @Override
    public int insertPojos(List<IMatterRemarkPojo> pojos) {
        int t_rtn=0;
        // A null or empty list returns 0 at once, so the mapper's batch insert never gets an empty
        // collection.
        if (CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iMatterRemarkMapper.insertPojos(pojos);
        }
        return t_rtn;
    }

    @Override
    public int deleteById(String id) {
        return iMatterRemarkMapper.deleteById(id);
    }


    @Override
    public int deleteByParam(Map<String,Object> delParam) {
        int t_rtn=0;
        // A null or empty filter returns 0 and deletes nothing, so a map with no conditions never
        // reaches the delete; for example an empty HashMap yields 0 with no mapper call.
        if (null!=delParam && delParam.size()>0 && !delParam.isEmpty()){
            t_rtn = iMatterRemarkMapper.deleteByParam(delParam);
        }
        return t_rtn;
    }


    @Override
    public int update(IMatterRemarkPojo iMatterRemarkPojo) {
        // Overwrites any updateDate the caller set; a null pojo fails here just as in insert.
        iMatterRemarkPojo.setUpdateDate(new Date());
        return iMatterRemarkMapper.update(iMatterRemarkPojo);
    }

    /**
     * 批量编辑
    */
    @Override
    public int updatePojos(List<IMatterRemarkPojo> pojos) {
        int t_rtn=0;
        if (CollectionUtils.isNotEmpty(pojos)){
            t_rtn = iMatterRemarkMapper.updatePojos(pojos);
        }
        return t_rtn;
    }


    @Override
    public IMatterRemarkPojo getById(String id) {
        return iMatterRemarkMapper.getById(id);
    }

    @Override
    public void deletePreData(Map<String, Object> param) {
        // Unlike deleteByParam, nothing is checked here, so a null or empty map goes to the mapper
        // as it is.
        iMatterRemarkMapper.deletePreData(param);
    }

    @Override
    public List<IMatterRemarkPojo> getByParam(Map<String, Object> param) {
        return iMatterRemarkMapper.getByParam(param);
    }

    @Override
    public List<IMatterRemarkDto> getMattersData(Map<String, Object> param) {
        return iMatterRemarkMapper.getMattersData(param);
    }
}
