/*
 * Declares the operations on CheckStockRemarkDO records: get one by string id, list by a key-value
 * parameter map, save one record, and remove one by id.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStockRemarkDO;

import java.util.List;
import java.util.Map;

/**
 * 股票备注
 * 
 */
public interface CheckManyStockRemarkService {
	CheckStockRemarkDO get(String id);

	List<CheckStockRemarkDO> list(Map<String, Object> map);

	int save(CheckStockRemarkDO checkStockRemarkDO);

	int remove(String id);
}
