/*
 * Declares the operations on CheckNameListDO records: get by id, save and remove, plus list, list2
 * and listIds, which each take a parameter map and return a list of CheckNameListDO.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckNameListDO;

import java.util.List;
import java.util.Map;

/**
 * 人员清单
 * 
 */
public interface CheckManyNameListService {
	
	CheckNameListDO get(String id);
	
	List<CheckNameListDO> list(Map<String, Object> map);
	
	int save(CheckNameListDO CheckNameListDO);
	
	int remove(String id);

	List<CheckNameListDO> list2(Map<String, Object> map);

	List<CheckNameListDO> listIds(Map<String, Object> map);
}
