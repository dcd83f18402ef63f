/*
 * Spring service for CheckStockRemarkDO that passes get, list, save and remove one to one to
 * CheckManyStockRemarkMapper. It keeps no state beyond the injected mapper.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStockRemarkDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyStockRemarkMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyStockRemarkService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyStockRemarkServiceImpl implements CheckManyStockRemarkService{
	@Autowired
	private CheckManyStockRemarkMapper checkStockRemarkMapper;
	
	@Override
	public CheckStockRemarkDO get(String id) {
		return checkStockRemarkMapper.get(id);
	}

	@Override
	public List<CheckStockRemarkDO> list(Map<String, Object> map) {
		return checkStockRemarkMapper.list(map);
	}
	
	@Override
	@Transactional
	public int save(CheckStockRemarkDO checkStockRemark) {
		return checkStockRemarkMapper.save(checkStockRemark);
	}
	
	@Override
	public int remove(String id) {
		return checkStockRemarkMapper.remove(id);
	}

}
