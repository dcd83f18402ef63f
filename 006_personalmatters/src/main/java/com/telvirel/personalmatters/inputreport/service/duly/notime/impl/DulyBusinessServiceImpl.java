/*
 * Handles three kinds of records, DulyBusiness, DulyAgencyBusiness and DulyStockBusiness, each
 * through its own mapper, and pairs each insert or delete with a DulyBasicInfoService call keyed
 * "a7-1", "a7-2" or "a7-3" in turn. The excute methods insert when the id is null or "" and update
 * otherwise, stamping audit dates and the current user's id first. Insert and delete failures are
 * caught, logged and returned as 0, and the surrounding transaction is marked rollback-only so the
 * row change and the select-item change stay together. The query, ForDestage, deletePreData and
 * plain insert methods pass straight to the matching mapper.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyAgencyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyStockBusinessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyAgencyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyBusiness;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStockBusiness;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyBusinessService;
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
public class DulyBusinessServiceImpl implements DulyBusinessService {

    @Autowired
    private DulyBusinessMapper dulyBusinessMapper;
    /**
     * One select-item service serves all three record kinds; the string key passed with each call
     * tells them apart.
     */
    @Autowired
    private DulyBasicInfoService dulyBasicInfoService;
    @Autowired
    private DulyAgencyBusinessMapper dulyAgencyBusinessMapper;
    @Autowired
    private DulyStockBusinessMapper dulyStockBusinessMapper;

    @Override
    public List<DulyBusiness> queryBusiness(Map<String, Object> paramMap) {
        // Returns the DulyBusiness rows that the mapper matches for the given filter map.
        return dulyBusinessMapper.getList(paramMap);
    }
    
    @Transactional
    @Override
    public int excuteBusiness(DulyBusiness dulyBusiness) {
        // A null or empty id means a new DulyBusiness; for example, a record with id "" gets a
        // fresh GUID and is inserted.
        if(StringUtils.isEmpty(dulyBusiness.getId())){
            try {
                dulyBusiness.setId(GuidUtil.get());
                dulyBusiness.setCreateDate(new Date());
                dulyBusiness.setUpdateDate(new Date());
                // AuthUtil.getUser() is read once for each user field; a failure here falls into
                // the catch below and the method returns 0.
                dulyBusiness.setCreateBy(AuthUtil.getUser().getUserId());
                dulyBusiness.setUpdateBy(AuthUtil.getUser().getUserId());
                dulyBusinessMapper.insert(dulyBusiness);
                // Key "a7-1" is paired with DulyBusiness here and in deleteBusiness.
                this.dulyBasicInfoService.updateSelectItems("a7-1", dulyBusiness.getBasicinfoId());
                // 1 is returned without looking at the mapper's insert count.
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is swallowed, so Spring would otherwise commit; marking the
                // transaction rollback-only undoes the insert and the select-item change. This
                // needs the call to arrive through the Spring proxy so that a transaction exists.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return 0;
            }
        }else{
            // The update path is not wrapped in try/catch; an exception propagates, and Spring
            // rolls back by default on runtime exceptions.
            dulyBusiness.setUpdateDate(new Date());
            dulyBusiness.setUpdateBy(AuthUtil.getUser().getUserId());
            // The result is the mapper's row count, for example 0 when no row has this id.
            return dulyBusinessMapper.update(dulyBusiness);
        }
    }

    @Transactional
    @Override
    public int deleteBusiness(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            // The row is chosen by id alone; basicinfoId only feeds the select-item call.
            paramMap.put("id", id);
            dulyBusinessMapper.delete(paramMap);
            // Runs whether or not a row was deleted, because the delete's count is ignored.
            this.dulyBasicInfoService.removeSelectItems("a7-1", basicinfoId);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        }
        
    }
    
    @Override
    public List<DulyBusiness> queryBusinessForDestage(Map<String, Object> param) {
        // Passes the param map straight to the mapper's getListForDestage.
        return this.dulyBusinessMapper.getListForDestage(param);
    }

    @Transactional
    @Override
    public void deletePreDataForStockBusiness(Map<String, Object> param) {
        // Clears DulyStockBusiness rows matching param; unlike deleteStockBusiness, it makes no
        // select-item call.
        this.dulyStockBusinessMapper.deletePreData(param);
    }

    @Override
    public List<DulyStockBusiness> queryStockBusinessForDestage(Map<String, Object> param) {
        return this.dulyStockBusinessMapper.getListForDestage(param);
    }

    @Transactional
    @Override
    public void deletePreDataForAgencyBusiness(Map<String, Object> param) {
        // Clears DulyAgencyBusiness rows matching param, with no select-item call.
        this.dulyAgencyBusinessMapper.deletePreData(param);
    }

    @Override
    public List<DulyAgencyBusiness> queryAgencyBusinessForDestage(Map<String, Object> param) {
        return this.dulyAgencyBusinessMapper.getListForDestage(param);
    }

    @Transactional
    @Override
    public void deletePreData(Map<String, Object> param) {
        // Clears DulyBusiness rows matching param, with no select-item call.
        this.dulyBusinessMapper.deletePreData(param);

    }

    @Override
    public List<DulyAgencyBusiness> queryAgencyBusiness(Map<String, Object> paramMap) {
        return dulyAgencyBusinessMapper.getList(paramMap);
    }

    @Transactional
    @Override
    public int excuteAgencyBusiness(DulyAgencyBusiness dulyAgencyBusiness) {
        // Same insert-or-update choice as excuteBusiness, applied to DulyAgencyBusiness.
        if(StringUtils.isEmpty(dulyAgencyBusiness.getId())){
            try {
                dulyAgencyBusiness.setId(GuidUtil.get());
                dulyAgencyBusiness.setCreateDate(new Date());
                dulyAgencyBusiness.setUpdateDate(new Date());
                dulyAgencyBusiness.setCreateBy(AuthUtil.getUser().getUserId());
                dulyAgencyBusiness.setUpdateBy(AuthUtil.getUser().getUserId());
                dulyAgencyBusinessMapper.insert(dulyAgencyBusiness);
                // Key "a7-2" identifies the agency kind; deleteAgencyBusiness uses the same key.
                this.dulyBasicInfoService.updateSelectItems("a7-2", dulyAgencyBusiness.getBasicinfoId());
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
                // Marks the rollback so that the agency insert and its select-item call are undone
                // together.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return 0;
            }
        }else{
            dulyAgencyBusiness.setUpdateDate(new Date());
            dulyAgencyBusiness.setUpdateBy(AuthUtil.getUser().getUserId());
            // Returns the mapper's update count, and exceptions here are not caught.
            return dulyAgencyBusinessMapper.update(dulyAgencyBusiness);
        }
    }

    @Transactional
    @Override
    public int deleteAgencyBusiness(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", id);
            dulyAgencyBusinessMapper.delete(paramMap);
            // Called even if the id matched no row.
            this.dulyBasicInfoService.removeSelectItems("a7-2", basicinfoId);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        }
    }

    @Override
    public List<DulyStockBusiness> queryStockBusiness(Map<String, Object> paramMap) {
        return dulyStockBusinessMapper.getList(paramMap);
    }

    @Transactional
    @Override
    public int excuteStockBusiness(DulyStockBusiness dulyStockBusiness) {
        // Same insert-or-update choice, applied to DulyStockBusiness.
        if(StringUtils.isEmpty(dulyStockBusiness.getId())){
            try {
                dulyStockBusiness.setId(GuidUtil.get());
                dulyStockBusiness.setCreateDate(new Date());
                dulyStockBusiness.setUpdateDate(new Date());
                dulyStockBusiness.setCreateBy(AuthUtil.getUser().getUserId());
                dulyStockBusiness.setUpdateBy(AuthUtil.getUser().getUserId());
                dulyStockBusinessMapper.insert(dulyStockBusiness);
                // Key "a7-3" identifies the stock kind; deleteStockBusiness uses the same key.
                this.dulyBasicInfoService.updateSelectItems("a7-3", dulyStockBusiness.getBasicinfoId());
                return 1;
            } catch (Exception e) {
                e.printStackTrace();
                // Rolls back the stock insert together with its select-item change.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return 0;
            }
        }else{
            dulyStockBusiness.setUpdateDate(new Date());
            dulyStockBusiness.setUpdateBy(AuthUtil.getUser().getUserId());
            // Returns the mapper's update count, and exceptions here are not caught.
            return dulyStockBusinessMapper.update(dulyStockBusiness);
        }
    }

    @Transactional
    @Override
    public int deleteStockBusiness(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("id", id);
            dulyStockBusinessMapper.delete(paramMap);
            // Called even if the id matched no row.
            this.dulyBasicInfoService.removeSelectItems("a7-3", basicinfoId);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        }
    }

    @Override
    public int insertBusiness(DulyBusiness pojo) {
        // Raw insert: no id, dates or user fields are filled, no select item is touched, and the
        // method itself has no @Transactional.
        return dulyBusinessMapper.insert(pojo);
    }

    @Override
    public int insertAgencyBusiness(DulyAgencyBusiness pojo) {
        // Raw insert for DulyAgencyBusiness, with the same limits as insertBusiness.
        return dulyAgencyBusinessMapper.insert(pojo);
    }

    @Override
    public int insertStockBusiness(DulyStockBusiness pojo) {
        // Raw insert for DulyStockBusiness, with the same limits as insertBusiness.
        return dulyStockBusinessMapper.insert(pojo);
    }

}
