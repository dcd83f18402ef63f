/*
 * Declares the operations on CheckNameListKeyDO records: get by id, save, remove, and three
 * listing methods.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckNameListKeyDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果
 * 
 */
public interface CheckManyNameListKeyService {
	
	CheckNameListKeyDO get(String id);
	
	List<CheckNameListKeyDO> list(Map<String, Object> map);
	
	int save(CheckNameListKeyDO CheckNameListKeyDO);
	
	int remove(String id);

	/**
	 * listIds and list2 have the same shape as list, a parameter map in and a list of
	 * CheckNameListKeyDO out, so callers pick among them by name.
	 */
	List<CheckNameListKeyDO> listIds(Map<String, Object> map);

	List<CheckNameListKeyDO> list2(Map<String, Object> map);
}
