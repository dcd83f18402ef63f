/*
 * Spring service that forwards listing, saving and removing of CheckStationedAbroadDO records to
 * CheckManyStationedAbroadMapper. Records are read only through list with a filter map.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckStationedAbroadDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyStationedAbroadMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyStationedAbroadService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckManyStationedAbroadServiceImpl implements CheckManyStationedAbroadService{
	@Autowired
	private CheckManyStationedAbroadMapper checkStationedAbroadMapper;
	
	@Override
	public List<CheckStationedAbroadDO> list(Map<String, Object> map) {
		return checkStationedAbroadMapper.list(map);
	}
	
	@Override
	@Transactional
	public int save(CheckStationedAbroadDO checkStationedAbroad) {
		return checkStationedAbroadMapper.save(checkStationedAbroad);
	}
	
	@Override
	public int remove(String id) {
		return checkStationedAbroadMapper.remove(id);
	}

}
