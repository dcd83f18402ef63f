/*
 * Declares the operations on CheckInsuranceDO records: fetch one by string id, list by a key-value
 * parameter map, save one record, and remove one by id.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckInsuranceDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-保险
 * 
 */
public interface CheckManyInsuranceService {
	
	CheckInsuranceDO get(String id);
	
	List<CheckInsuranceDO> list(Map<String, Object> map);
	
	int save(CheckInsuranceDO CheckResultInsuranceDO);
	
	int remove(String id);
}
