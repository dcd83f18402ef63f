/*
 * Declares list, save and remove for CheckOtherMattersDO records; there is no get, so a single
 * record is read only through list with a parameter map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckOtherMattersDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-其他事项
 * 
 */
public interface CheckManyOtherMattersService {
	
	List<CheckOtherMattersDO> list(Map<String, Object> map);
	
	int save(CheckOtherMattersDO CheckOtherMattersDO);
	
	int remove(String id);
}
