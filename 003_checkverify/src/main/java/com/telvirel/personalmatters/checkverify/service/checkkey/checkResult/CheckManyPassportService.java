/*
 * Declares list, save and remove for CheckPassportDO records; with no get method, callers read
 * records only through list with a parameter map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckPassportDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-护照
 * 
 */
public interface CheckManyPassportService {
	
	List<CheckPassportDO> list(Map<String, Object> map);
	
	int save(CheckPassportDO CheckPassportDO);
	
	int remove(String id);
}
