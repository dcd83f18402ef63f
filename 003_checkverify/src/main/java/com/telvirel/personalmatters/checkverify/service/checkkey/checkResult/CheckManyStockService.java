/*
 * Declares the operations on CheckStockDO records: lookup by string id, listing by a parameter
 * map, saving one record and removing one by id.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStockDO;

import java.util.List;
import java.util.Map;

/**
 * 股票基金信息
 * 
 */
public interface CheckManyStockService {
	
	CheckStockDO get(String id);
	
	List<CheckStockDO> list(Map<String, Object> map);
	
	int save(CheckStockDO CheckStockDO);
	
	int remove(String id);
}
