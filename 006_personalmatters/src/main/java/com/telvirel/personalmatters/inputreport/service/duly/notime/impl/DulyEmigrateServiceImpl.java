/*
 * Saves, deletes and lists DulyEmigrate records through one mapper, and pairs each insert and
 * delete with a DulyBasicInfoService call keyed "a5-1" on the record's basicinfoId. excuteEmigrate
 * inserts when the id is null or "" and updates otherwise. On insert and delete a failure is
 * caught, logged and returned as 0, with the transaction marked rollback-only so the row and the
 * select item change together. The query, ForDestage, deletePreData and plain insert methods
 * delegate straight to the mapper.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyEmigrateMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmigrate;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyEmigrateService;
import com.telvirel.personalmatters.management.util.AuthUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class DulyEmigrateServiceImpl implements DulyEmigrateService {

    @Autowired
    private DulyEmigrateMapper dulyEmigrateMapper;
    @Autowired
    private DulyBasicInfoService dulyBasicInfoService;

    @Override
    public List<DulyEmigrate> queryEmigrate(Map<String, Object> paramMap) {
        return dulyEmigrateMapper.getList(paramMap);
    }
    
    @Transactional
    @Override
    public int excuteEmigrate(DulyEmigrate dulyEmigrate) {
        // A null or empty id means an insert with a fresh GUID; any other id, such as "abc", goes
        // to the update branch.
        if(StringUtils.isEmpty(dulyEmigrate.getId())){
            try {
                dulyEmigrate.setId(GuidUtil.get());
                dulyEmigrate.setCreateDate(new Date());
                dulyEmigrate.setUpdateDate(new Date());
                dulyEmigrate.setCreateBy(AuthUtil.getUser().getUserId());
                dulyEmigrate.setUpdateBy(AuthUtil.getUser().getUserId());
                dulyEmigrateMapper.insert(dulyEmigrate);
                // Runs in the insert's transaction, so if it throws, the new row is rolled back
                // too.
                this.dulyBasicInfoService.updateSelectItems("a5-1", dulyEmigrate.getBasicinfoId());
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
                // Because the exception is swallowed, this is what prevents the commit; it needs
                // the call to come through the Spring proxy so that a transaction exists.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return 0;
            }
        }else{
            // No catch on this path: exceptions propagate, and createDate and createBy are left
            // untouched.
            dulyEmigrate.setUpdateDate(new Date());
            dulyEmigrate.setUpdateBy(AuthUtil.getUser().getUserId());
            // Returns the mapper's row count, which is 0 when no row has this id.
            return dulyEmigrateMapper.update(dulyEmigrate);
        }
    }

    @Transactional
    @Override
    public int deleteEmigrate(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", id);
            dulyEmigrateMapper.delete(paramMap);
            // Key "a5-1" matches the insert, and the call is made whether or not a row was
            // deleted.
            this.dulyBasicInfoService.removeSelectItems("a5-1", basicinfoId);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        }        
    }
    
    @Override
    public List<DulyEmigrate> queryEmigrateForDestage(Map<String, Object> param) {
        return this.dulyEmigrateMapper.getListForDestage(param);
    }

    @Transactional
    @Override
    public void deletePreData(Map<String, Object> param) {
        // Deletes the rows that match param and makes no select-item call.
        this.dulyEmigrateMapper.deletePreData(param);

    }

    @Override
    public int insert(DulyEmigrate pojo) {
        // Raw insert: the caller fills the id and audit fields, and no select item is updated.
        return dulyEmigrateMapper.insert(pojo);
    }

}
