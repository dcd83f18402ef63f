/*
 * Declares the operations on CheckStateKeyDO records: get by string id, list by a parameter map,
 * save one record and remove by id, each with a single argument.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStateKeyDO;

import java.util.List;
import java.util.Map;

/**
 * 核查结果-境内存款、有价证券和投资类保险等
 * 
 */
public interface CheckManyStateKeyService {

	CheckStateKeyDO get(String id);

	List<CheckStateKeyDO> list(Map<String, Object> map);

	int save(CheckStateKeyDO CheckResultHousingDO);

	int remove(String id);
}
