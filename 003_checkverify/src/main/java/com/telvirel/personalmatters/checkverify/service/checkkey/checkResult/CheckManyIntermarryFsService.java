/*
 * Declares the operations on CheckIntermarryFsDO records: get by string id, list filtered by a
 * parameter map, save one record and remove by id, with save and remove returning an int.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIntermarryFsDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-婚姻信息（父母子女）
 * 
 */
public interface CheckManyIntermarryFsService {
	
	CheckIntermarryFsDO get(String id);
	
	List<CheckIntermarryFsDO> list(Map<String, Object> map);
	
	int save(CheckIntermarryFsDO CheckResultIntermarryFsDO);
	
	int remove(String id);
}
