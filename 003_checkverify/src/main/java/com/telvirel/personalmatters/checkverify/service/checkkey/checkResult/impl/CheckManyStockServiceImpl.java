/*
 * Spring service for CheckStockDO that passes get, list, save and remove straight to
 * CheckManyStockMapper and returns its results without change.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStockDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyStockMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyStockService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyStockServiceImpl implements CheckManyStockService{
	@Autowired
	private CheckManyStockMapper checkStockMapper;
	
	@Override
	public CheckStockDO get(String id) {
		return checkStockMapper.get(id);
	}

	@Override
	public List<CheckStockDO> list(Map<String, Object> map) {
		return checkStockMapper.list(map);
	}
	
	@Override
	@Transactional
	public int save(CheckStockDO checkStock) {
		return checkStockMapper.save(checkStock);
	}
	
	@Override
	public int remove(String id) {
		return checkStockMapper.remove(id);
	}


}
