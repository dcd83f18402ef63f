/*
 * Saves and deletes DulyEmploy rows through DulyEmployMapper, and keeps the select items of the
 * linked basic-info record in step by adding or removing the key "a6" through
 * DulyBasicInfoService. An empty id means insert: a new GUID and both audit pairs are set, the row
 * is inserted, and then the key is added. A non-empty id means update, which sets only the update
 * date and user before calling the mapper. Insert and delete run in Spring transactions and report
 * failure by returning 0 instead of throwing.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyEmployMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyEmploy;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyEmployService;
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
public class DulyEmployServiceImpl implements DulyEmployService{
 
    @Autowired
    private DulyEmployMapper dulyEmployMapper;
    @Autowired
    private DulyBasicInfoService dulyBasicInfoService;

    @Override
    public List<DulyEmploy> queryEmploy(Map<String, Object> paramMap) {  
        return dulyEmployMapper.getList(paramMap);
    }

    /**
     * Returns 1 after a successful insert and 0 after a failed one. On update it returns the
     * mapper's row count, and exceptions there are not caught, so they reach the caller.
     */
    @Override
    @Transactional
    public int excuteEmploy(DulyEmploy dulyEmploy) {
        if (StringUtils.isEmpty(dulyEmploy.getId())) {  
            // insert
            try {
                dulyEmploy.setId(GuidUtil.get());
                dulyEmploy.setCreateDate(new Date());
                dulyEmploy.setUpdateDate(new Date());
                dulyEmploy.setCreateBy(AuthUtil.getUser().getUserId());
                dulyEmploy.setUpdateBy(AuthUtil.getUser().getUserId());
                dulyEmployMapper.insert(dulyEmploy);
                
                dulyBasicInfoService.updateSelectItems("a6", dulyEmploy.getBasicinfoId());
                
                return 1;
            } catch (Exception e) {
                e.printStackTrace(); 
                // The exception is swallowed, so marking rollback-only is what undoes the insert;
                // without it the row could commit while the "a6" key was never added.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return 0;
            }
        }else{
            // update
            dulyEmploy.setUpdateDate(new Date());
            dulyEmploy.setUpdateBy(AuthUtil.getUser().getUserId());
            
            return dulyEmployMapper.update(dulyEmploy);
        } 
    }

    /**
     * The delete's row count is ignored, so an id that matches nothing still removes the key and
     * returns 1; 0 comes only from a thrown exception.
     */
    @Override
    @Transactional
    public int deleteEmploy(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("id", id);
            dulyEmployMapper.delete(paramMap); 
            
            dulyBasicInfoService.removeSelectItems("a6", basicinfoId);
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        } 
    }
    
  //获取重新设置重新设置撤销分类标识后的数据
    @Override
    public List<DulyEmploy> queryEmployForDestage(Map<String, Object> param) {
        return dulyEmployMapper.getListForDestage(param);
    }

    //删除重设前的数据
	@Override
	@Transactional
	public void deletePreData(Map<String, Object> param) {
		dulyEmployMapper.deletePreData(param);
	}

	/**
	 * Writes the record exactly as passed, with no generated id, no audit fields and no
	 * select-item change, unlike excuteEmploy.
	 */
	@Override
	public int insert(DulyEmploy pojo) {
		return dulyEmployMapper.insert(pojo);
	}
	
}
