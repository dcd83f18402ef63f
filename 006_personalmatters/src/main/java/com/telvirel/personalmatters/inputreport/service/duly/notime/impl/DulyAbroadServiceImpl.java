/*
 * Saves, deletes and lists two kinds of records, DulyAbroadNo and DulyAbroad, each through its own
 * mapper, and keeps the basic-info select items in step with them. Each excute method inserts when
 * the record's id is empty and updates it otherwise. Inserts and deletes also call
 * DulyBasicInfoService with a fixed section key ("a4-1" for DulyAbroadNo, "a4-2" for DulyAbroad)
 * and the record's basicinfoId, inside the same transaction. On those paths a failure is caught,
 * logged and returned as 0, with the transaction marked rollback-only. The query, deletePreData
 * and plain insert methods pass straight through to the mappers.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyAbroadNoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroad;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAbroadNo;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyAbroadService;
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
public class DulyAbroadServiceImpl implements DulyAbroadService {

    @Autowired
    private DulyAbroadMapper dulyAbroadMapper;
    @Autowired
    private DulyAbroadNoMapper dulyAbroadNoMapper;
    /**
     * Shared by both record kinds; only the section key passed to it differs between them.
     */
    @Autowired
    private DulyBasicInfoService dulyBasicInfoService;

    @Override
    public List<DulyAbroadNo> queryAbroadNo(Map<String, Object> paramMap) {
        // Returns what the mapper's getList finds for the caller's filter keys; no defaults are
        // added here.
        return dulyAbroadNoMapper.getList(paramMap);
    }
    
    @Override
    public List<DulyAbroadNo> queryAbroadNoForDestage(Map<String, Object> param) {
        return dulyAbroadNoMapper.getListForDestage(param);
    }

    @Transactional
    @Override
    public int excuteAbroadNo(DulyAbroadNo dulyAbroadNo) {
        // StringUtils.isEmpty is true for both null and "", so either one means a new record; any
        // other id, such as "abc", takes the update branch.
        if(StringUtils.isEmpty(dulyAbroadNo.getId())){
            try {
                // The id, both dates and both user fields are filled before the insert; the two
                // new Date() calls can differ by a few milliseconds.
                dulyAbroadNo.setId(GuidUtil.get());
                dulyAbroadNo.setCreateDate(new Date());
                dulyAbroadNo.setUpdateDate(new Date());
                dulyAbroadNo.setCreateBy(AuthUtil.getUser().getUserId());
                dulyAbroadNo.setUpdateBy(AuthUtil.getUser().getUserId());
                dulyAbroadNoMapper.insert(dulyAbroadNo);
                // Runs after the insert in the same transaction, so if it throws, the inserted row
                // is rolled back with it.
                this.dulyBasicInfoService.updateSelectItems("a4-1", dulyAbroadNo.getBasicinfoId());
                // Returns 1 whatever row count the mapper reports.
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is swallowed here, so marking the transaction rollback-only is
                // what undoes the insert. This needs an active transaction, so the call must come
                // through the Spring proxy.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return 0;
            }
        }else{
            // The update branch has no catch, so an exception leaves the method and Spring's
            // default rule rolls back on runtime exceptions; createDate and createBy are left as
            // the caller set them.
            dulyAbroadNo.setUpdateDate(new Date());
            dulyAbroadNo.setUpdateBy(AuthUtil.getUser().getUserId());
            // Passes back the mapper's row count, so here 0 can mean that no row had this id,
            // while 0 from the insert branch means a failure.
            return dulyAbroadNoMapper.update(dulyAbroadNo);
        }
    }

    @Transactional
    @Override
    public int deleteAbroadNo(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            // Only the id goes into the delete filter; basicinfoId is used only for the
            // select-item call below.
            paramMap.put("id", id);
            dulyAbroadNoMapper.delete(paramMap);
            // Called even when the delete matched no rows, because the delete's return value is
            // not read.
            this.dulyBasicInfoService.removeSelectItems("a4-1", basicinfoId);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        }
        
    }

    @Override
    public List<DulyAbroad> queryAbroad(Map<String, Object> paramMap) {
        return dulyAbroadMapper.getList(paramMap);
    }

    @Override
    public List<DulyAbroad> queryAbroadForDestage(Map<String, Object> param) {
        return dulyAbroadMapper.getListForDestage(param);
    }
    
    @Transactional
    @Override
    public int excuteAbroad(DulyAbroad dulyAbroad) {
        // Same flow as excuteAbroadNo, but with the DulyAbroad mapper and the section key "a4-2".
        if(StringUtils.isEmpty(dulyAbroad.getId())){
            try {
                dulyAbroad.setId(GuidUtil.get());
                dulyAbroad.setCreateDate(new Date());
                dulyAbroad.setUpdateDate(new Date());
                dulyAbroad.setCreateBy(AuthUtil.getUser().getUserId());
                dulyAbroad.setUpdateBy(AuthUtil.getUser().getUserId());
                dulyAbroadMapper.insert(dulyAbroad);
                this.dulyBasicInfoService.updateSelectItems("a4-2", dulyAbroad.getBasicinfoId());
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return 0;
            }
        }else{
            dulyAbroad.setUpdateDate(new Date());
            dulyAbroad.setUpdateBy(AuthUtil.getUser().getUserId());
            return dulyAbroadMapper.update(dulyAbroad);
        }
    }

    @Transactional
    @Override
    public int deleteAbroad(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", id);
            dulyAbroadMapper.delete(paramMap);
            // Uses the same key "a4-2" as the insert in excuteAbroad.
            this.dulyBasicInfoService.removeSelectItems("a4-2", basicinfoId);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        }
        
    }

    @Transactional
    @Override
    public void deletePreData(Map<String, Object> param) {
        // Deletes by whatever keys param holds and makes no select-item call.
        this.dulyAbroadMapper.deletePreData(param);
    }

    @Transactional
    @Override
    public void deleteNoPreData(Map<String, Object> param) {
        this.dulyAbroadNoMapper.deletePreData(param);
    }

    @Override
    public int insertAbroadNo(DulyAbroadNo pojo) {
        // Raw insert: the caller supplies the id, dates and user fields, no select item is
        // updated, and the method itself carries no @Transactional.
        return dulyAbroadNoMapper.insert(pojo);
    }

    @Override
    public int insertAbroad(DulyAbroad pojo) {
        // Same raw insert as insertAbroadNo, for DulyAbroad.
        return dulyAbroadMapper.insert(pojo);
    }

}
