/*
 * Handles the DulyFamilyChange records of a basic-info record. Queries and stage-reset reads pass
 * straight to DulyFamilyChangeMapper, while saving and deleting also add or remove the select item
 * "a2" on the basic-info record through DulyBasicInfoService. Saving chooses insert or update from
 * whether the id is empty. The mapper write and the select-item change share one Spring
 * transaction, and the caught failures mark it rollback-only so neither half survives alone.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyFamilyChangeMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyFamilyChange;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyFamilyChangeService;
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
public class DulyFamilyChangeServiceImpl implements DulyFamilyChangeService{
	
    @Autowired
    private DulyFamilyChangeMapper dulyFamilyChangeMapper;
    @Autowired
    private DulyBasicInfoService dulyBasicInfoService;

    @Override
    public List<DulyFamilyChange> queryFamilyChange(Map<String, Object> paramMap) {  
        return dulyFamilyChangeMapper.getList(paramMap);
    }

    /**
     * On insert, the object passed in is filled in place with a GUID, creation and update dates
     * and the current user's id, so the caller's reference carries the new id afterwards. The
     * update path is outside the try and returns the mapper's count directly.
     */
    @Override
    @Transactional
    public int excuteFamilyChange(DulyFamilyChange dulyFamilyChange) {
        if (StringUtils.isEmpty(dulyFamilyChange.getId())) {  
            // insert
            try {
                dulyFamilyChange.setId(GuidUtil.get());
                dulyFamilyChange.setCreateDate(new Date());
                dulyFamilyChange.setUpdateDate(new Date());
                dulyFamilyChange.setCreateBy(AuthUtil.getUser().getUserId());
                dulyFamilyChange.setUpdateBy(AuthUtil.getUser().getUserId());
                dulyFamilyChangeMapper.insert(dulyFamilyChange);
                
                // Placed after the insert so the key is added only once the row is written; a
                // failure here still rolls back the insert through the catch.
                dulyBasicInfoService.updateSelectItems("a2", dulyFamilyChange.getBasicinfoId());
                
                return 1;
            } catch (Exception e) {
                e.printStackTrace(); 
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return 0;
            }
        }else{
            // update
            dulyFamilyChange.setUpdateDate(new Date());
            dulyFamilyChange.setUpdateBy(AuthUtil.getUser().getUserId());
            
            return dulyFamilyChangeMapper.update(dulyFamilyChange);
        } 
    }

    /**
     * Returns 1 even if no row had this id, because the delete's count is not checked. It returns
     * 0 only when an exception was thrown and the transaction was marked for rollback.
     */
    @Override
    @Transactional
    public int deleteFamilyChange(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("id", id);
            dulyFamilyChangeMapper.delete(paramMap); 
            
            dulyBasicInfoService.removeSelectItems("a2", basicinfoId);
            
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        } 
    }
    
  //获取重新设置重新设置撤销分类标识后的数据
    @Override
    public List<DulyFamilyChange> queryFamilyChangeForDestage(Map<String, Object> param) {
        return dulyFamilyChangeMapper.getListForDestage(param);
    }

    //删除重设前的数据
	@Override
	@Transactional
	public void deletePreData(Map<String, Object> param) {
		dulyFamilyChangeMapper.deletePreData(param);
	}

	/**
	 * Plain insert with no generated id, no audit fields and no "a2" item, and with no transaction
	 * annotation of its own.
	 */
	@Override
	public int insert(DulyFamilyChange pojo) {
		return dulyFamilyChangeMapper.insert(pojo);
	}
	
}
