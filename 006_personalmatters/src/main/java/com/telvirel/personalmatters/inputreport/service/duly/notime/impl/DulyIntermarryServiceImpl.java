/*
 * Manages two kinds of record under a basic-info record, DulyIntermarryFs and DulyIntermarryHmt,
 * each through its own mapper, with parallel query, save, delete, stage-reset and raw insert
 * methods. Saving an Fs record adds the select item "a3-1" and saving an Hmt record adds "a3-2"
 * through DulyBasicInfoService; deleting removes the same key. An empty id selects insert with a
 * fresh GUID and audit fields, and a non-empty id selects update. Insert and delete failures are
 * caught, mark the Spring transaction rollback-only and return 0, so the row and the select item
 * change together or not at all.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyIntermarryFsMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyIntermarryHmtMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryFs;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyIntermarryHmt;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyIntermarryService;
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
public class DulyIntermarryServiceImpl implements DulyIntermarryService{

	@Autowired
    private DulyIntermarryFsMapper dulyIntermarryFsMapper;
	@Autowired
    private DulyIntermarryHmtMapper dulyIntermarryHmtMapper;
	@Autowired
    private DulyBasicInfoService dulyBasicInfoService;
	
	@Override
	public List<DulyIntermarryFs> queryIntermarryFs(Map<String, Object> paramMap) {
        return dulyIntermarryFsMapper.getList(paramMap);
	}

	/**
	 * Returns 1 or 0 for insert. For update it returns the count from
	 * dulyIntermarryFsMapper.update, which is 0 if no row has the id, and update exceptions are
	 * not caught.
	 */
	@Override
	@Transactional
	public int excuteIntermarryFs(DulyIntermarryFs dulyIntermarryFs) {
        if (StringUtils.isEmpty(dulyIntermarryFs.getId())) {  
            // insert
            try {
            	dulyIntermarryFs.setId(GuidUtil.get());
            	dulyIntermarryFs.setCreateDate(new Date());
            	dulyIntermarryFs.setUpdateDate(new Date());
            	dulyIntermarryFs.setCreateBy(AuthUtil.getUser().getUserId());
            	dulyIntermarryFs.setUpdateBy(AuthUtil.getUser().getUserId());
            	dulyIntermarryFsMapper.insert(dulyIntermarryFs);
                
                // This key must match the one deleteIntermarryFs removes, "a3-1"; the Hmt methods
                // use "a3-2", so swapping them would mark the wrong item.
                dulyBasicInfoService.updateSelectItems("a3-1",dulyIntermarryFs.getBasicinfoId());
                
                return 1;
            } catch (Exception e) {
                e.printStackTrace(); 
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return 0;
            }
        }else{
            // update
        	dulyIntermarryFs.setUpdateDate(new Date());
        	dulyIntermarryFs.setUpdateBy(AuthUtil.getUser().getUserId());
            
            return dulyIntermarryFsMapper.update(dulyIntermarryFs);
        } 
	}

	/**
	 * Deletes by id only; basicinfoId is used just to pick which basic-info record loses "a3-1".
	 * The delete's row count is ignored, so the result is 1 whenever nothing throws.
	 */
	@Override
	@Transactional
	public int deleteIntermarryFs(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("id", id);
            dulyIntermarryFsMapper.delete(paramMap); 
            
            dulyBasicInfoService.removeSelectItems("a3-1", basicinfoId);
            
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        } 
	}

	@Override
	public List<DulyIntermarryHmt> queryIntermarryHmt(Map<String, Object> paramMap) {
        return dulyIntermarryHmtMapper.getList(paramMap);
	}

	/**
	 * Same flow as excuteIntermarryFs, applied to the Hmt mapper and the "a3-2" key.
	 */
	@Override
	@Transactional
	public int excuteIntermarryHmt(DulyIntermarryHmt dulyIntermarryHmt) {
        if (StringUtils.isEmpty(dulyIntermarryHmt.getId())) {  
            // insert
            try {
            	dulyIntermarryHmt.setId(GuidUtil.get());
            	dulyIntermarryHmt.setCreateDate(new Date());
            	dulyIntermarryHmt.setUpdateDate(new Date());
            	dulyIntermarryHmt.setCreateBy(AuthUtil.getUser().getUserId());
            	dulyIntermarryHmt.setUpdateBy(AuthUtil.getUser().getUserId());
            	dulyIntermarryHmtMapper.insert(dulyIntermarryHmt);
                
                dulyBasicInfoService.updateSelectItems("a3-2",dulyIntermarryHmt.getBasicinfoId());
                
                return 1;
            } catch (Exception e) {
                // Rollback is marked before printing here, the reverse of the other catches; the
                // order has no effect because both run before the method returns.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                e.printStackTrace(); 
                return 0;
            }
        }else{
            // update
        	dulyIntermarryHmt.setUpdateDate(new Date());
        	dulyIntermarryHmt.setUpdateBy(AuthUtil.getUser().getUserId());
            
            return dulyIntermarryHmtMapper.update(dulyIntermarryHmt);
        } 
	}

	@Override
	@Transactional
	public int deleteIntermarryHmt(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("id", id);
            dulyIntermarryHmtMapper.delete(paramMap); 
            
            dulyBasicInfoService.removeSelectItems("a3-2", basicinfoId);
            
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        } 
	}

	/**
	 * Stage-reset reads for each record type are passed straight to the matching mapper's
	 * getListForDestage.
	 */
	@Override
	public List<DulyIntermarryFs> queryIntermarryFsForDestage(Map<String, Object> param) {
		return dulyIntermarryFsMapper.getListForDestage(param);
	}

	@Override
	public List<DulyIntermarryHmt> queryIntermarryHmtForDestage(Map<String, Object> param) {
		return dulyIntermarryHmtMapper.getListForDestage(param);
	}

	/**
	 * Each pre-data delete touches only its own mapper, so resetting both record types takes both
	 * calls.
	 */
	@Override
	@Transactional
	public void deleteFsPreData(Map<String, Object> param) {
		dulyIntermarryFsMapper.deletePreData(param);
	}

	@Override
	@Transactional
	public void deleteHmtPreData(Map<String, Object> param) {
		dulyIntermarryHmtMapper.deletePreData(param);
	}

	/**
	 * Raw inserts that store the object as given: no GUID, no audit fields and no select-item
	 * change.
	 */
	@Override
	public int insertIntermarryFs(DulyIntermarryFs pojo) {
		return dulyIntermarryFsMapper.insert(pojo);
	}

	@Override
	public int insertIntermarryHmt(DulyIntermarryHmt pojo) {
		return dulyIntermarryHmtMapper.insert(pojo);
	}

}
