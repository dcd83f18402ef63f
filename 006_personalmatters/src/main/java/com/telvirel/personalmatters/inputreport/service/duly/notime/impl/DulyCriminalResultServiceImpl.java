/*
 * Saves, deletes and lists DulyCriminalResult records through one mapper, and pairs each insert
 * and delete with a DulyBasicInfoService call keyed "a11" on the record's basicinfoId.
 * excuteCriminalResult inserts when the id is null or "" and updates otherwise. On insert and
 * delete a failure is caught, logged and returned as 0, and the transaction is marked
 * rollback-only so the row and the select item change together. The query, ForDestage,
 * deletePreData and plain insert methods pass straight to the mapper.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyCriminalResultMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminalResult;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyCriminalResultService;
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
public class DulyCriminalResultServiceImpl implements DulyCriminalResultService {

    @Autowired
    private DulyCriminalResultMapper dulyCriminalResultMapper;
    @Autowired
    private DulyBasicInfoService dulyBasicInfoService;

    @Override
    public List<DulyCriminalResult> queryCriminalResult(Map<String, Object> paramMap) {
        return dulyCriminalResultMapper.getList(paramMap);
    }
    
    @Transactional
    @Override
    public int excuteCriminalResult(DulyCriminalResult dulyCriminalResult) {
        // A null or empty id leads to an insert with a fresh GUID; any other id, such as "abc", is
        // updated in place.
        if(StringUtils.isEmpty(dulyCriminalResult.getId())){
            try {
                dulyCriminalResult.setId(GuidUtil.get());
                dulyCriminalResult.setCreateDate(new Date());
                dulyCriminalResult.setUpdateDate(new Date());
                dulyCriminalResult.setCreateBy(AuthUtil.getUser().getUserId());
                dulyCriminalResult.setUpdateBy(AuthUtil.getUser().getUserId());
                dulyCriminalResultMapper.insert(dulyCriminalResult);
                // Runs in the same transaction as the insert, so if it throws, the new row is
                // rolled back as well.
                this.dulyBasicInfoService.updateSelectItems("a11", dulyCriminalResult.getBasicinfoId());
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
                // The exception does not reach Spring, so this call is what rolls the transaction
                // back; it needs the call to come through the Spring proxy.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return 0;
            }
        }else{
            // No catch on this path: an exception propagates, and createDate and createBy are left
            // as the caller set them.
            dulyCriminalResult.setUpdateDate(new Date());
            dulyCriminalResult.setUpdateBy(AuthUtil.getUser().getUserId());
            // Returns the mapper's row count, which is 0 when no row has this id.
            return dulyCriminalResultMapper.update(dulyCriminalResult);
        }
    }

    @Transactional
    @Override
    public int deleteCriminalResult(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", id);
            dulyCriminalResultMapper.delete(paramMap);
            // Uses the same key "a11" as the insert, and is called even when no row was deleted.
            this.dulyBasicInfoService.removeSelectItems("a11", basicinfoId);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        }
    }
    
    @Override
    public List<DulyCriminalResult> queryCriminalResultForDestage(Map<String, Object> param) {
        return this.dulyCriminalResultMapper.getListForDestage(param);
    }
    
    @Transactional
    @Override
    public void deletePreData(Map<String, Object> param) {
        // Deletes the rows that match param and makes no select-item call.
        this.dulyCriminalResultMapper.deletePreData(param);

    }

    @Override
    public int insert(DulyCriminalResult pojo) {
        // Raw insert: the caller fills the id, dates and user fields, and no select item is
        // updated.
        return dulyCriminalResultMapper.insert(pojo);
    }

}
