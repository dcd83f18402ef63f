/*
 * Declares the operations on CheckSalaryDO records: get one by string id, list by a parameter map,
 * save one record, and remove one by id.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSalaryDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-收入
 * 
 */
public interface CheckManySalaryService {
	
	CheckSalaryDO get(String id);
	
	List<CheckSalaryDO> list(Map<String, Object> map);
	
	int save(CheckSalaryDO CheckResultSalaryDO);
	
	int remove(String id);
}
