/*
 * Keeps serious-illness records tied to a basic-info id and mirrors them in the basic-info select
 * items under code "a9". A save inserts when the incoming id is empty, stamping a GUID, both dates
 * and the current user before registering the select item, and otherwise updates the row. A delete
 * removes the row and then the select item. Each pair of writes shares one transaction that is
 * marked rollback-only when either step throws. The destage helpers read, delete and insert rows
 * directly, without the stamping or select-item steps.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySeriousIllnessMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySeriousIllness;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulySeriousIllnessService;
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
public class DulySeriousIllnessServiceImpl implements DulySeriousIllnessService {
	@Autowired
	private DulySeriousIllnessMapper dulySeriousIllnessMapper;
	@Autowired
	private DulyBasicInfoService dulyBasicInfoService;
	
	@Override
	public List<DulySeriousIllness> querySeriousIllness(Map<String, Object> paramMap) {
		return dulySeriousIllnessMapper.getList(paramMap);
	}

	/**
	 * Returns 1 after a successful insert, 0 when the insert or the select-item call threw, and
	 * the mapper's affected-row count for an update.
	 */
	@Override
	@Transactional
	public int excuteSeriousIllness(DulySeriousIllness dulySeriousIllness) {
		if (StringUtils.isEmpty(dulySeriousIllness.getId())) {//新增
			try {
				dulySeriousIllness.setId(GuidUtil.get());
				dulySeriousIllness.setCreateDate(new Date());
				dulySeriousIllness.setUpdateDate(new Date());
				dulySeriousIllness.setCreateBy(AuthUtil.getUser().getUserId());
				dulySeriousIllness.setUpdateBy(AuthUtil.getUser().getUserId());
				dulySeriousIllnessMapper.insert(dulySeriousIllness);
				dulyBasicInfoService.updateSelectItems("a9", dulySeriousIllness.getBasicinfoId());
			} catch (Exception e) {
				e.printStackTrace();
				// The caught exception never reaches the transaction interceptor, so this call is
				// what undoes the insert.
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return 0;
			}
			return 1;
		} else {//修改 
			dulySeriousIllness.setUpdateDate(new Date());
			dulySeriousIllness.setUpdateBy(AuthUtil.getUser().getUserId());
			// No try here: an exception propagates to the caller, and a result of 0 means no row
			// with that id was updated.
			return dulySeriousIllnessMapper.update(dulySeriousIllness);
		}
	}

	@Override
	@Transactional
	public int deleteSeriousIllness(String id,String basicinfoId) {
		try {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("id", id);
			// Deletes by id only, and the row count is ignored, so 1 is returned even if the id
			// matched nothing.
			dulySeriousIllnessMapper.delete(paramMap);
			dulyBasicInfoService.removeSelectItems("a9", basicinfoId);
		} catch (Exception e) {
			e.printStackTrace();
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return 0;
		}
		return 1;
	}
	 /**
     * 去分期数据方案
     * 查询去分期的数据
     */
	@Override
	public List<DulySeriousIllness> querySeriousIllnessForDestage(Map<String, Object> param) {
		return dulySeriousIllnessMapper.getListForDestage(param);
	}
	/**
     * 去分期数据方案
     * 删除前期的数据
     */
	@Override
	@Transactional
	public void deletePreData(Map<String, Object> param) {
		// The caller's map alone decides which rows are removed.
		dulySeriousIllnessMapper.deletePreData(param);
	}
	/**
     * 去分期数据方案
     * 新增当期的数据
     */
	@Override
	public int insert(DulySeriousIllness pojo) {
		// Inserts the object unchanged, so the caller must already have set its id and audit
		// fields.
		return dulySeriousIllnessMapper.insert(pojo);
	}

}
