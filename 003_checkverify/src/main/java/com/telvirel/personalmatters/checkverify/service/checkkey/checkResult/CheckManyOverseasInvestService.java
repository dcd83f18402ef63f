/*
 * Declares the operations on CheckOverseasInvestDO records: lookup by string id, listing by a
 * parameter map, saving one record and removing one by id.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOverseasInvestDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-境外投资
 * 
 */
public interface CheckManyOverseasInvestService {
	
	CheckOverseasInvestDO get(String id);
	
	List<CheckOverseasInvestDO> list(Map<String, Object> map);
	
	int save(CheckOverseasInvestDO CheckOverseasInvestDO);
	
	int remove(String id);
}
