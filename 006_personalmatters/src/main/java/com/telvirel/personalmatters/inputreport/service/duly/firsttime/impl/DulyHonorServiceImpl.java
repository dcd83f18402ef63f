/*
 * Reads and writes reward declaration rows through DulyHonorMapper, and calls
 * DulyBasicInfoServiceImpl with the code "b2" whenever a row is created or deleted. excuteHonor
 * chooses between insert and update by whether the incoming id is empty, and stamps audit fields
 * from the logged-in user. queryHonorForDestage, deletePreData and insert serve the redo path and
 * pass straight to the mapper, without assigning ids, stamping audit fields or calling the
 * basic-info service.
 */
package com.telvirel.personalmatters.inputreport.service.duly.firsttime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyHonorMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyHonor;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.impl.DulyBasicInfoServiceImpl;
import com.telvirel.personalmatters.inputreport.service.duly.firsttime.DulyHonorService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 曾经受过何种奖励申报(b2)的实现
 */
@Service
public class DulyHonorServiceImpl implements DulyHonorService {

    @Autowired
    private DulyHonorMapper dulyHonorMapper;
    @Autowired
    private DulyBasicInfoServiceImpl dulyBasicInfoService;

    @Override
    public List<DulyHonor> queryHonor(Map<String, Object> paramMap) {
        return dulyHonorMapper.getList(paramMap);
    }

    @Override
    @Transactional
    public int excuteHonor(DulyHonor dulyHonor) {
        // A null or "" id means a new row, so it gets a fresh GUID, creator and creation time
        // before the insert, and then "b2" is registered. Under @Transactional, a runtime
        // exception from updateSelectItems rolls the insert back.
        if(StringUtils.isEmpty(dulyHonor.getId())){
            dulyHonor.setId(GuidUtil.get());
            dulyHonor.setCreateBy(AuthUtil.getUser().getUserId());
            dulyHonor.setCreateDate(new Date());
            int insert = dulyHonorMapper.insert(dulyHonor);
            dulyBasicInfoService.updateSelectItems("b2",dulyHonor.getBasicinfoId());
            return insert;
        }
        // The update path leaves createBy and createDate as the caller sent them and does not call
        // updateSelectItems.
        dulyHonor.setUpdateBy(AuthUtil.getUser().getUserId());
        dulyHonor.setUpdateDate(new Date());
        return dulyHonorMapper.update(dulyHonor);
    }

    @Override
    @Transactional
    public int deleteHonor(String id,String basicinfoId) {
        Map<String, Object> paramMap=new HashMap<>();
        paramMap.put("id",id);
        // The delete filters only on id; basicinfoId is used only by the removeSelectItems call,
        // which runs even when no row matched.
        int num = dulyHonorMapper.delete(paramMap);
        dulyBasicInfoService.removeSelectItems("b2",basicinfoId);
        return num;
    }

    @Override
    public List<DulyHonor> queryHonorForDestage(Map<String, Object> param) {
        return dulyHonorMapper.getListForDestage(param);
    }

    @Override
    public DulyHonor queryById(String id) {
        Map<String,Object> paramMap=new HashMap<>();
        paramMap.put("id",id);
        // Looks the row up through getList with "id" as the only key, returning null for an empty
        // result and otherwise the first row.
        List<DulyHonor> list = dulyHonorMapper.getList(paramMap);
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        return list.get(0);

    }

    /**
     * 重走任务对于犯规数据的删除
     * @param param
     */
    @Override
    @Transactional
    public void deletePreData(Map<String, Object> param) {
        dulyHonorMapper.deletePreData(param);
    }

    @Override
    public int insert(DulyHonor pojo) {
        // The row is written exactly as given, with no GUID, audit stamp or "b2" call, so its id
        // and audit fields must already be set.
        return dulyHonorMapper.insert(pojo);
    }
}
