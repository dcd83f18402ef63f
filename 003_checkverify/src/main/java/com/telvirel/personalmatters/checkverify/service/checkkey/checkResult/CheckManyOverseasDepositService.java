/*
 * Declares the operations on CheckOverseasDepositDO records: get one by string id, list by a
 * key-value parameter map, save one record, and remove one by id.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOverseasDepositDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-境外存款账户
 * 
 */
public interface CheckManyOverseasDepositService {
	
	CheckOverseasDepositDO get(String id);
	
	List<CheckOverseasDepositDO> list(Map<String, Object> map);
	
	int save(CheckOverseasDepositDO CheckOverseasDepositDO);
	
	int remove(String id);
}
