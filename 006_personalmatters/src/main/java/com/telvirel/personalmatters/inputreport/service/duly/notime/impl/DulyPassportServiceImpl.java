/*
 * Keeps two kinds of records tied to a basic-info id: passport-number entries and passport
 * entries. Each kind has list, save and delete operations, plus helpers for the destage scheme. A
 * save inserts when the incoming id is empty and updates otherwise. An insert stamps a new GUID,
 * both timestamps and the current user, then registers a select item on the basic-info record. A
 * delete removes that select item again, using code "a4-3" for number entries and "a4-4" for
 * passport entries. Insert and delete run the row write and the select-item call in one
 * transaction, so a failure in either undoes both.
 */
package com.telvirel.personalmatters.inputreport.service.duly.notime.impl;

import com.telviRel.framework.vo.ReturnMsg;
import com.telviRel.objectid.util.GuidUtil;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyPassportMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.DulyPassportNoMapper;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassport;
import com.telvirel.personalmatters.inputreport.domain.duly.po.DulyPassportNo;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.DulyBasicInfoService;
import com.telvirel.personalmatters.inputreport.service.duly.notime.DulyPassportService;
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
public class DulyPassportServiceImpl implements DulyPassportService {
	@Autowired
	private DulyPassportMapper dulyPassportMapper;
	@Autowired
	private DulyPassportNoMapper dulyPassportNoMapper;
	/**
	 * Receives the select-item add and remove calls, each keyed by a section code and a basic-info
	 * id.
	 */
	@Autowired
	private DulyBasicInfoService dulyBasicInfoService;

	@Override
	public List<DulyPassportNo> queryPassportNo(Map<String, Object> paramMap) {
		return dulyPassportNoMapper.getList(paramMap);
	}

	/**
	 * Returns a ReturnMsg instead of an int, so the caller gets a distinct outcome for success, a
	 * caught insert failure, a missing row, a blocked type change, or zero rows updated.
	 */
	@Override
	@Transactional
	public ReturnMsg excutePassportNo(DulyPassportNo dulyPassportNo) {
		if (StringUtils.isEmpty(dulyPassportNo.getId())) {//新增
			try {
				dulyPassportNo.setId(GuidUtil.get());
				dulyPassportNo.setCreateDate(new Date());
				dulyPassportNo.setUpdateDate(new Date());
				// AuthUtil.getUser() is read separately for each field, so on a new row the
				// creator and the last updater are the same user id.
				dulyPassportNo.setCreateBy(AuthUtil.getUser().getUserId());
				dulyPassportNo.setUpdateBy(AuthUtil.getUser().getUserId());
				dulyPassportNoMapper.insert(dulyPassportNo);
				// Runs after the insert, so the select item is only registered once the row has
				// been written; if either call throws, the catch below handles both.
				dulyBasicInfoService.updateSelectItems("a4-3", dulyPassportNo.getBasicinfoId());
			} catch (Exception e) {
				e.printStackTrace();
				// The exception is swallowed, so @Transactional would otherwise see a normal
				// return and commit; marking the status rollback-only undoes the insert.
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return ReturnMsg.consFail("操作失败");
			}
			return ReturnMsg.consSuccess("操作成功");
		} else {//修改 
			// This map is reused below, and for the card-number count it still carries the id key
			// next to basicinfoId and cardNo.
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("id", dulyPassportNo.getId());
			List<DulyPassportNo> passportNoList = dulyPassportNoMapper.getList(paramMap);
			if (passportNoList != null && passportNoList.size() > 0) {
				// Only the first match is read; this stored row supplies the old pass type, card
				// number and basic-info id.
				DulyPassportNo rawPassportNo = passportNoList.get(0);
				// When the type is unchanged, the card-number check is skipped and the update goes
				// straight through.
				if (!dulyPassportNo.getPassType().equals(rawPassportNo.getPassType())) {//证件类型发生了变化
					paramMap.put("basicinfoId", rawPassportNo.getBasicinfoId());
	        		paramMap.put("cardNo", rawPassportNo.getCardNo());
	        		// The basic-info id and card number come from the stored row, not the incoming
	        		// object. For example, if the type changed and two records still reference the
	        		// stored card number, count is 2 and the method returns failure before
	        		// anything is written.
	        		int count = dulyPassportNoMapper.getCountByCardNo(paramMap);
	        		if (count > 0) {
	        			return ReturnMsg.consFail("证件号："+rawPassportNo.getCardNo()+"存在关联的出境记录，删除关联的出境记录后可修改证件类型。");
	        		}
				}
				dulyPassportNo.setUpdateDate(new Date());
				dulyPassportNo.setUpdateBy(AuthUtil.getUser().getUserId());
				// Unlike insert, this path has no try and makes no select-item call; any exception
				// leaves the method, and the affected-row count alone picks success or failure.
				int count = dulyPassportNoMapper.update(dulyPassportNo);
				if (count > 0) {
					return ReturnMsg.consSuccess("操作成功");
				} else {
					return ReturnMsg.consFail("操作失败");
				}
			} else {
				return ReturnMsg.consFail("未找到相关数据");
			}
		}
	}

	@Override
	@Transactional
	public int deletePassportNo(String id, String basicinfoId) {
		// Deletes by id only; basicinfoId is used just for the select-item removal. The method
		// returns 1 even if no row matched, since the delete count is never read.
		try {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("id", id);
			dulyPassportNoMapper.delete(paramMap);
			dulyBasicInfoService.removeSelectItems("a4-3",basicinfoId);
		} catch (Exception e) {
			e.printStackTrace();
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return 0;
		}
		return 1;
	}

	@Override
	public List<DulyPassport> queryPassport(Map<String, Object> paramMap) {
		return dulyPassportMapper.getList(paramMap);
	}

	/**
	 * Uses the same insert/update split as the number entries, but returns 1 after a successful
	 * insert, 0 after a caught failure, and the mapper's affected-row count on update.
	 */
	@Override
	@Transactional
	public int excutePassport(DulyPassport dulyPassport) {
		if (StringUtils.isEmpty(dulyPassport.getId())) {//新增
			try {
				dulyPassport.setId(GuidUtil.get());
				dulyPassport.setCreateDate(new Date());
				dulyPassport.setUpdateDate(new Date());
				dulyPassport.setCreateBy(AuthUtil.getUser().getUserId());
				dulyPassport.setUpdateBy(AuthUtil.getUser().getUserId());
				dulyPassportMapper.insert(dulyPassport);
				dulyBasicInfoService.updateSelectItems("a4-4", dulyPassport.getBasicinfoId());
			} catch (Exception e) {
				e.printStackTrace();
				TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
				return 0;
			}
			return 1;
		} else {//修改 
			// The update writes directly, without loading the stored row and without the type or
			// card-number check used for number entries.
			dulyPassport.setUpdateDate(new Date());
			dulyPassport.setUpdateBy(AuthUtil.getUser().getUserId());
			return dulyPassportMapper.update(dulyPassport);
		}
	}

	@Override
	@Transactional
	public int deletePassport(String id,String basicinfoId) {
		try {
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("id", id);
			dulyPassportMapper.delete(paramMap);
			// Removes code a4-4, the same code that the passport insert above registers.
			dulyBasicInfoService.removeSelectItems("a4-4", basicinfoId);
		} catch (Exception e) {
			e.printStackTrace();
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			return 0;
		}
		return 1;
	}
	
	/**
	 * 去分期数据方案
	 * 查询去分期的出境记录
	 */
	@Override
	public List<DulyPassport> queryPassportForDestage(Map<String, Object> param) {
		return dulyPassportMapper.getListForDestage(param);
	}
	
	/**
	 * 去分期数据方案
	 * 查询去分期的证件号码
	 */
	@Override
	public List<DulyPassportNo> queryPassportNoForDestage(Map<String, Object> param) {
		return dulyPassportNoMapper.getListForDestage(param);
	}
	
	/**
	 * 去分期数据方案
	 * 删除前期的出境记录
	 */
	@Override
	@Transactional
	public void deletePreData(Map<String, Object> param) {
		// The delete criteria come entirely from the caller's map; no select item is touched.
		dulyPassportMapper.deletePreData(param); 
	}
	
	/**
	 * 去分期数据方案
	 * 删除前期的证件号码
	 */
	@Override
	@Transactional
	public void deleteNoPreData(Map<String, Object> param) {
		dulyPassportNoMapper.deletePreData(param); 
	}
	
	/**
	 * 去分期数据方案
	 * 新增当期的证件号码
	 */
	@Override
	public int insertPassportNo(DulyPassportNo pojo) {
		// Writes the object exactly as given: no id, dates or user are filled in, no select item
		// is registered, and the method carries no @Transactional of its own.
		return dulyPassportNoMapper.insert(pojo);
	}
	
	/**
	 * 去分期数据方案
	 * 新增当期的出境记录
	 */
	@Override
	public int insertPassport(DulyPassport pojo) {
		return dulyPassportMapper.insert(pojo);
	}

}
