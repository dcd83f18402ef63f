/*
 * Implements name key lookups through two mappers. getIdListByBasicId reads through the key-check
 * CheckNameLiskeyMapper, and the other four methods read through CheckRandomNameLiskeyMapper.
 * Results pass back unchanged.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.name.mapper.CheckNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.dto.CheckRandomNameKeyDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.mapper.CheckRandomNameLiskeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.name.pojo.CheckRandomNameLiskeyPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.randomCheck.CheckRandomNameLiskeyService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckRandomNameLiskeyServiceImpl implements CheckRandomNameLiskeyService {

    @Autowired
    private CheckNameLiskeyMapper checkNameLiskeyMapper;
	@Autowired
	private CheckRandomNameLiskeyMapper checkRandomNameLiskeyMapper;

    @Override
    public Integer getYearById(String id) {
        // The Integer is returned without unboxing. If the mapper gives null, callers that assign
        // it to an int will get a NullPointerException.
        return checkRandomNameLiskeyMapper.getYearById(id);
    }

    @Override
    public List<String> getIdListByBasicId(String id) {
        // This is the only method here that uses the key-check mapper rather than the random-check
        // one.
        return checkNameLiskeyMapper.getIdListByBasicId(id);
    }

	@Override
	public List<CheckRandomNameKeyDto> getpersonList(Map<String, Object> map) {
		return checkRandomNameLiskeyMapper.getpersonList(map);
	}

	@Override
	public CheckRandomNameLiskeyPojo getBasicinfoIdById(String fid) {
		return checkRandomNameLiskeyMapper.getBasicinfoIdById(fid);
	}

	@Override
	public List<String> getIdListSjByBasicId(String basicinfoId) {
		// Takes the same kind of basic-info id as getIdListByBasicId but queries the random-check
		// mapper, so the two methods can return different id lists for one id.
		return checkRandomNameLiskeyMapper.getIdListSjByBasicId(basicinfoId);
	}
}
