/*
 * Declares the operations on CheckStateDO records: get by string id, list by a parameter map, save
 * one record and remove by id, the same method set as the interface for CheckStateKeyDO.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStateDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-境内存款、有价证券和投资类保险等
 * 
 */
public interface CheckManyStateService {

	CheckStateDO get(String id);

	List<CheckStateDO> list(Map<String, Object> map);

	int save(CheckStateDO CheckResultHousingDO);

	int remove(String id);
}
