/*
 * Keeps work-avoidance records for a basic-info id and keeps the basic-info select item "a8" in
 * step. A save with an empty id inserts the row with a GUID, timestamps and the current user, and
 * then adds the select item. A save with any other id updates the row. A delete removes the row by
 * id and then the select item. Insert and delete mark the transaction rollback-only on a caught
 * exception and return 0. The destage helpers read, delete and insert rows through the mapper
 * only.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyWorkAvoidMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyWorkAvoid;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyWorkAvoidService;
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
public class DulyWorkAvoidServiceImpl implements DulyWorkAvoidService {
	@Autowired
	private DulyWorkAvoidMapper dulyWorkAvoidMapper;
	@Autowired
	private DulyBasicInfoService dulyBasicInfoService;

	@Override
	public List<DulyWorkAvoid> queryWorkAvoid(Map<String, Object> paramMap) {
		return dulyWorkAvoidMapper.getList(paramMap);
	}

	/**
	 * Gives 1 or 0 for an insert and the updated-row count for an update, so 0 can mean either a
	 * failed insert or a missing id.
	 */
	@Override
	@Transactional
	public int excuteWorkAvoid(DulyWorkAvoid dulyWorkAvoid) {
		if (StringUtils.isEmpty(dulyWorkAvoid.getId())) {//新增
			try {
				dulyWorkAvoid.setId(GuidUtil.get());
				dulyWorkAvoid.setCreateDate(new Date());
				dulyWorkAvoid.setUpdateDate(new Date());
				dulyWorkAvoid.setCreateBy(AuthUtil.getUser().getUserId());
				dulyWorkAvoid.setUpdateBy(AuthUtil.getUser().getUserId());
				dulyWorkAvoidMapper.insert(dulyWorkAvoid);
				// Runs after the insert; if it throws, the catch below also rolls back that
				// insert.
				dulyBasicInfoService.updateSelectItems("a8", dulyWorkAvoid.getBasicinfoId());
			} catch (Exception e) {
				e.printStackTrace();
				// The exception is caught, so this explicit rollback flag is what keeps the row
				// from being committed.
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return 0;
			}
			return 1;
		} else {//修改 
			dulyWorkAvoid.setUpdateDate(new Date());
			dulyWorkAvoid.setUpdateBy(AuthUtil.getUser().getUserId());
			// This path has no try, and exceptions pass to the caller.
			return dulyWorkAvoidMapper.update(dulyWorkAvoid);
		}
	}

	@Override
	@Transactional
	public int deleteWorkAvoid(String id, String basicinfoId) {
		try {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("id", id);
			// The row count is not read, so 1 is returned even when nothing matched the id.
			dulyWorkAvoidMapper.delete(paramMap);
			dulyBasicInfoService.removeSelectItems("a8", basicinfoId);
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
	public List<DulyWorkAvoid> queryWorkAvoidForDestage(Map<String, Object> param) {
		return dulyWorkAvoidMapper.getListForDestage(param);
	}
	
	/**
	 * 去分期方案
	 * 删除前期的数据
	 */
	@Override
	@Transactional
	public void deletePreData(Map<String, Object> param) {
		// Which rows are deleted depends only on the caller's map.
		dulyWorkAvoidMapper.deletePreData(param);
	}
	/**
	 * 去分期方案
	 * 新增当期的数据
	 */
	@Override
	public int insert(DulyWorkAvoid pojo) {
		// The object is inserted as received, with no id or audit fields set here.
		return dulyWorkAvoidMapper.insert(pojo);
	}

}
