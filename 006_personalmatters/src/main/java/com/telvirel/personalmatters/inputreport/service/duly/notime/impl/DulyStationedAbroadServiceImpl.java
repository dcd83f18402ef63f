/*
 * Keeps stationed-abroad records tied to a basic-info id and reflects them in the basic-info
 * select items under code "a5-2". On save, an empty id leads to an insert with a fresh GUID, both
 * timestamps and the current user, followed by adding the select item. Any other id leads to a
 * straight update. A delete removes the row and then the select item. Insert and delete catch
 * exceptions, mark the transaction rollback-only and return 0, so neither write survives alone.
 * The query, delete and insert helpers for the destage scheme call the mapper directly.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyStationedAbroadMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyStationedAbroad;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyStationedAbroadService;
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
public class DulyStationedAbroadServiceImpl implements DulyStationedAbroadService {
	@Autowired
	private DulyStationedAbroadMapper dulyStationedAbroadMapper;
	@Autowired
	private DulyBasicInfoService dulyBasicInfoService;

	@Override
	public List<DulyStationedAbroad> queryStationedAbroad(Map<String, Object> paramMap) {
		return dulyStationedAbroadMapper.getList(paramMap);
	}

	/**
	 * Insert returns 1 or 0; update returns the mapper's affected-row count, where 0 means no row
	 * had that id.
	 */
	@Override
	@Transactional
	public int excuteStationedAbroad(DulyStationedAbroad dulyStationedAbroad) {
		if (StringUtils.isEmpty(dulyStationedAbroad.getId())) {//新增
			try {
				dulyStationedAbroad.setId(GuidUtil.get());
				dulyStationedAbroad.setCreateDate(new Date());
				dulyStationedAbroad.setUpdateDate(new Date());
				dulyStationedAbroad.setCreateBy(AuthUtil.getUser().getUserId());
				dulyStationedAbroad.setUpdateBy(AuthUtil.getUser().getUserId());
				dulyStationedAbroadMapper.insert(dulyStationedAbroad);
				// Called only after the row insert succeeds, so a thrown insert never adds a
				// select item.
				dulyBasicInfoService.updateSelectItems("a5-2", dulyStationedAbroad.getBasicinfoId());
			} catch (Exception e) {
				e.printStackTrace();
				// The swallowed exception would otherwise let the transaction commit the inserted
				// row.
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return 0;
			}
			return 1;
		} else {//修改 
			dulyStationedAbroad.setUpdateDate(new Date());
			dulyStationedAbroad.setUpdateBy(AuthUtil.getUser().getUserId());
			// No select-item call and no try on this path; the id passed in picks the row.
			return dulyStationedAbroadMapper.update(dulyStationedAbroad);
		}
	}

	@Override
	@Transactional
	public int deleteStationedAbroad(String id,String basicinfoId) {
		try {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("id", id);
			// Deletes by id without checking the count; basicinfoId only identifies whose select
			// item is removed.
			dulyStationedAbroadMapper.delete(paramMap);
			dulyBasicInfoService.removeSelectItems("a5-2", basicinfoId);
		} catch (Exception e) {
			e.printStackTrace();
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return 0;
		}
		return 1;
	}
	/**
     * 去分期数据方案
     * 常驻境外
     */
	@Override
	public List<DulyStationedAbroad> queryStationedAbroadForDestage(Map<String, Object> param) {
		return dulyStationedAbroadMapper.getListForDestage(param); 
	}
	/**
     * 去分期数据方案
     * 常驻境外
     */
	@Override
	@Transactional
	public void deletePreData(Map<String, Object> param) {
		// The caller's map sets the delete criteria; select items are left as they are.
		dulyStationedAbroadMapper.deletePreData(param); 
	}

	/**
	 * Writes the object as given, with no GUID, dates, user or select item added, and without a
	 * transaction declared on this method.
	 */
	@Override
	public int insert(DulyStationedAbroad pojo) {
		return dulyStationedAbroadMapper.insert(pojo);
	}
}
