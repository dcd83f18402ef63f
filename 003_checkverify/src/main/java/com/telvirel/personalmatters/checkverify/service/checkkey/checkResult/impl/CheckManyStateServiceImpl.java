/*
 * Thin Spring service for CheckStateDO that forwards lookups, filtered lists, saves and removals
 * to CheckManyStateMapper and returns its results unchanged.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStateDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyStateMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyStateService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyStateServiceImpl implements CheckManyStateService{
	@Autowired
	private CheckManyStateMapper checkStateMapper;
	
	@Override
	public CheckStateDO get(String id){
		return checkStateMapper.get(id);
	}
	
	@Override
	public List<CheckStateDO> list(Map<String, Object> map){
		return checkStateMapper.list(map);
	}
	
	@Override
	@Transactional
	public int save(CheckStateDO checkState){
		return checkStateMapper.save(checkState);
	}
	
	@Override
	public int remove(String id){
		return checkStateMapper.remove(id);
	}
	
}
