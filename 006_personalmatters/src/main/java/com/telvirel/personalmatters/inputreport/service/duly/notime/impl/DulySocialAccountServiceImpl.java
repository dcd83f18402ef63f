/*
 * Keeps social-account records for a basic-info id and keeps the basic-info select item "a13" in
 * step with them. An empty id on save means insert: the row gets a GUID, creation and update dates
 * and the current user, and then the select item is added. A non-empty id means a plain update. A
 * delete drops the row by id and removes the select item. Both inserts and deletes undo their own
 * writes by marking the transaction rollback-only when an exception is caught. The destage helpers
 * pass straight through to the mapper.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulySocialAccountMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulySocialAccount;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulySocialAccountService;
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
public class DulySocialAccountServiceImpl implements DulySocialAccountService {
	@Autowired
	private DulySocialAccountMapper dulySocialAccountMapper;
	@Autowired
	private DulyBasicInfoService dulyBasicInfoService;

	@Override
	public List<DulySocialAccount> querySocialAccount(Map<String, Object> paramMap) {
		return dulySocialAccountMapper.getList(paramMap);
	}

	/**
	 * Yields 1 or 0 for an insert (success or caught failure) and the raw updated-row count for an
	 * update.
	 */
	@Override
	@Transactional
	public int excuteSocialAccount(DulySocialAccount dulySocialAccount) {
		if (StringUtils.isEmpty(dulySocialAccount.getId())) {//新增
			try {
				dulySocialAccount.setId(GuidUtil.get());
				dulySocialAccount.setCreateDate(new Date());
				dulySocialAccount.setUpdateDate(new Date());
				dulySocialAccount.setCreateBy(AuthUtil.getUser().getUserId());
				dulySocialAccount.setUpdateBy(AuthUtil.getUser().getUserId());
				dulySocialAccountMapper.insert(dulySocialAccount);
				// Comes after the insert so the select item is only added once the row exists; a
				// failure here also rolls the insert back.
				dulyBasicInfoService.updateSelectItems("a13", dulySocialAccount.getBasicinfoId());
			} catch (Exception e) {
				e.printStackTrace();
				// Needed because the exception is caught; without this the transaction would
				// commit the partial insert.
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return 0;
			}
			return 1;
		} else {//修改 
			dulySocialAccount.setUpdateDate(new Date());
			dulySocialAccount.setUpdateBy(AuthUtil.getUser().getUserId());
			// An update does not touch the select items, and exceptions are not caught on this
			// path.
			return dulySocialAccountMapper.update(dulySocialAccount);
		}
	}

	@Override
	@Transactional
	public int deleteSocialAccount(String id,String basicinfoId) {
		try {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("id", id);
			// The delete result is not checked, so a missing id still leads to the select-item
			// removal and a return of 1.
			dulySocialAccountMapper.delete(paramMap);
			dulyBasicInfoService.removeSelectItems("a13", basicinfoId);
		} catch (Exception e) {
			e.printStackTrace();
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return 0;
		}
		return 1;
	}
	/**
	 * 去分期方案
	 * 查询去分期的数据
	 */
	@Override
	public List<DulySocialAccount> querySocialAccountForDestage(Map<String, Object> param) {
		return dulySocialAccountMapper.getListForDestage(param);
	}
	/**
	 * 去分期方案
	 * 删除前期的数据
	 */
	@Override
	@Transactional
	public void deletePreData(Map<String, Object> param) {
		// Removes whatever rows the caller's map selects, with no select-item change.
		dulySocialAccountMapper.deletePreData(param);
		
	}
	/**
	 * 去分期方案
	 * 新增当期的数据
	 */
	@Override
	public int insert(DulySocialAccount pojo) {
		// No id, dates or user are assigned here; the object is written as received.
		return dulySocialAccountMapper.insert(pojo);
	}

}
