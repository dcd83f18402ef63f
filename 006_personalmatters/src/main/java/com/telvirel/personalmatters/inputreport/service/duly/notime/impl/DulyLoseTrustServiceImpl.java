/*
 * Keeps DulyLoseTrust rows and the "a12" select item of their basic-info record consistent.
 * excuteLoseTrust inserts or updates a row and adds the key on insert; deleteLoseTrust removes the
 * row and then the key. Reads, including the stage-reset list, and deletePreData are handed to
 * DulyLoseTrustMapper unchanged. Any exception on the insert or delete path is printed, the
 * transaction is marked rollback-only and 0 is returned.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyLoseTrustMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyLoseTrust;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyLoseTrustService;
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
public class DulyLoseTrustServiceImpl implements DulyLoseTrustService{

    @Autowired
    private DulyLoseTrustMapper dulyLoseTrustMapper;
    @Autowired
    private DulyBasicInfoService dulyBasicInfoService;

    @Override
    public List<DulyLoseTrust> queryLoseTrust(Map<String, Object> paramMap) {  
        return dulyLoseTrustMapper.getList(paramMap);
    }

    /**
     * The choice rests on StringUtils.isEmpty, so both null and "" ids lead to an insert with a
     * new GUID. createDate and updateDate come from two separate Date objects and can differ by a
     * millisecond or so.
     */
    @Override
    @Transactional
    public int excuteLoseTrust(DulyLoseTrust dulyLoseTrust) {
        if (StringUtils.isEmpty(dulyLoseTrust.getId())) {  
            // insert
            try {
                dulyLoseTrust.setId(GuidUtil.get());
                dulyLoseTrust.setCreateDate(new Date());
                dulyLoseTrust.setUpdateDate(new Date());
                dulyLoseTrust.setCreateBy(AuthUtil.getUser().getUserId());
                dulyLoseTrust.setUpdateBy(AuthUtil.getUser().getUserId());
                dulyLoseTrustMapper.insert(dulyLoseTrust);
                
                dulyBasicInfoService.updateSelectItems("a12", dulyLoseTrust.getBasicinfoId());
                
                return 1;
            } catch (Exception e) {
                e.printStackTrace(); 
                // Needed because the caught exception would otherwise let @Transactional commit a
                // partial result, such as an inserted row without its "a12" item.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return 0;
            }
        }else{
            // update
            dulyLoseTrust.setUpdateDate(new Date());
            dulyLoseTrust.setUpdateBy(AuthUtil.getUser().getUserId());
            
            return dulyLoseTrustMapper.update(dulyLoseTrust);
        } 
    }

    /**
     * The delete's row count is not checked, so the result is 1 for any id that does not cause an
     * exception.
     */
    @Override
    @Transactional
    public int deleteLoseTrust(String id, String basicinfoId) {
        try {
            Map<String, Object> paramMap = new HashMap<String, Object>();
            paramMap.put("id", id);
            dulyLoseTrustMapper.delete(paramMap); 
            
            dulyBasicInfoService.removeSelectItems("a12", basicinfoId);
            
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return 0;
        } 
    }
    
    //获取重新设置重新设置撤销分类标识后的数据
    @Override
    public List<DulyLoseTrust> queryLoseTrustForDestage(Map<String, Object> param) {
        return dulyLoseTrustMapper.getListForDestage(param);
    }

    //删除重设前的数据
	@Override
	@Transactional
	public void deletePreData(Map<String, Object> param) {
		dulyLoseTrustMapper.deletePreData(param);
	}

	/**
	 * Bypasses the id generation, audit stamps and "a12" update that excuteLoseTrust performs.
	 */
	@Override
	public int insert(DulyLoseTrust pojo) {
		return dulyLoseTrustMapper.insert(pojo);
	}
}
