/*
 * Spring service that hands each call on CheckStateKeyDO records straight to the injected
 * CheckManyStateKeyMapper and adds no logic of its own. Only save is wrapped in a transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStateKeyDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyStateKeyMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyStateKeyService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyStateKeyServiceImpl implements CheckManyStateKeyService{
	/**
	 * Spring injects this field, so it stays null if the class is built with new outside the
	 * container.
	 */
	@Autowired
	private CheckManyStateKeyMapper checkStateKeyMapper;
	
	@Override
	public CheckStateKeyDO get(String id) {
		return checkStateKeyMapper.get(id);
	}

	@Override
	public List<CheckStateKeyDO> list(Map<String, Object> map) {
		return checkStateKeyMapper.list(map);
	}
	
	@Override
	@Transactional
	public int save(CheckStateKeyDO checkStateKey) {
		return checkStateKeyMapper.save(checkStateKey);
	}
	
	@Override
	public int remove(String id) {
		return checkStateKeyMapper.remove(id);
	}

}
