/*
 * Saves, deletes and lists DulyCriminal records through one mapper, and pairs each insert and
 * delete with a DulyBasicInfoService call keyed "a10" on the record's basicinfoId.
 * excuteDulyCriminal inserts when the id is null or "" and updates otherwise. On insert and delete
 * a failure is caught, logged and returned as 0, with the transaction marked rollback-only so the
 * row and the select item change together. The query, ForDestage, deletePreData and plain insert
 * methods delegate straight to the mapper.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyCriminalMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyCriminal;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyCriminalService;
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
public class DulyCriminalServiceImpl implements DulyCriminalService {

    @Autowired
    private DulyCriminalMapper dulyCriminalMapper;
    @Autowired
    private DulyBasicInfoService dulyBasicInfoService;

    @Override
    public List<DulyCriminal> queryCriminal(Map<String, Object> paramMap) {
        return dulyCriminalMapper.getList(paramMap);
    }
    
    @Transactional
    @Override
    public int excuteCriminal(DulyCriminal dulyCriminal) {
        // StringUtils.isEmpty treats both null and "" as a new record, which then gets a GUID,
        // both dates and the current user id.
        if(StringUtils.isEmpty(dulyCriminal.getId())){
            try {
                dulyCriminal.setId(GuidUtil.get());
                dulyCriminal.setCreateDate(new Date());
                dulyCriminal.setUpdateDate(new Date());
                dulyCriminal.setCreateBy(AuthUtil.getUser().getUserId());
                dulyCriminal.setUpdateBy(AuthUtil.getUser().getUserId());
                dulyCriminalMapper.insert(dulyCriminal);
                // Same transaction as the insert, so a failure here also undoes the new row.
                this.dulyBasicInfoService.updateSelectItems("a10", dulyCriminal.getBasicinfoId());
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is swallowed here; marking the transaction rollback-only stops the
                // commit, and this requires an active transaction from the Spring proxy.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return 0;
            }
        }else{
            // No catch on this path: exceptions propagate, and the creation fields are left as the
            // caller set them.
            dulyCriminal.setUpdateDate(new Date());
            dulyCriminal.setUpdateBy(AuthUtil.getUser().getUserId());
            // Returns the mapper's row count, which is 0 when no row has this id.
            return dulyCriminalMapper.update(dulyCriminal);
        }
    }

    @Transactional
    @Override
    public int deleteCriminal(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", id);
            dulyCriminalMapper.delete(paramMap);
            // Key "a10" matches the one used on insert, and the call is made even if the delete
            // removed nothing.
            this.dulyBasicInfoService.removeSelectItems("a10", basicinfoId);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        }
    }
    
    @Override
    public List<DulyCriminal> queryCriminalForDestage(Map<String, Object> param) {
        return this.dulyCriminalMapper.getListForDestage(param);
    }
    
    @Transactional
    @Override
    public void deletePreData(Map<String, Object> param) {
        // Deletes the rows that match param and makes no select-item call.
        this.dulyCriminalMapper.deletePreData(param);

    }

    @Override
    public int insert(DulyCriminal pojo) {
        // Raw insert: no audit fields are filled and no select item is updated.
        return dulyCriminalMapper.insert(pojo);
    }

}
