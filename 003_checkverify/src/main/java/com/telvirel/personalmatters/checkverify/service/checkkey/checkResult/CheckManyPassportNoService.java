/*
 * Declares list, save and remove for CheckPassportNoDO records; reads go only through list with a
 * parameter map, since no get by id exists.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckPassportNoDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-通行证
 * 
 */
public interface CheckManyPassportNoService {
	
	List<CheckPassportNoDO> list(Map<String, Object> map);
	
	int save(CheckPassportNoDO CheckPassportNoDO);
	
	int remove(String id);
}
