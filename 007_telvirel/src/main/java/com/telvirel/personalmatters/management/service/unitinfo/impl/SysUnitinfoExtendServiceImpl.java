/*
 * Spring service for unit info extension records. Every method hands its argument to
 * SysUnitinfoExtendMapper and returns the mapper's result unchanged, with no validation or
 * transformation. The write methods return the mapper's int result. getCount and getList take the
 * same query map, getList yields list DTOs, and getById yields the full pojo.
 */
package com.telvirel.personalmatters.management.service.unitinfo.impl;

import com.telvirel.personalmatters.management.domain.unitinfo.dto.SysUnitinfoExtendListDto;
import com.telvirel.personalmatters.management.domain.unitinfo.mapper.SysUnitinfoExtendMapper;
import com.telvirel.personalmatters.management.domain.unitinfo.pojo.SysUnitinfoExtendPojo;
import com.telvirel.personalmatters.management.service.unitinfo.SysUnitinfoExtendService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysUnitinfoExtendServiceImpl implements SysUnitinfoExtendService {
	
	/**
	 * The only collaborator. Spring injects it, so the class works only when obtained as a bean.
	 */
	@Autowired
	private SysUnitinfoExtendMapper sysUnitinfoExtendMapper;
	
	@Override
	public int insert(SysUnitinfoExtendPojo pojo) {
		return sysUnitinfoExtendMapper.insert(pojo);
	}

	@Override
	public int deleteById(String id) {
		return sysUnitinfoExtendMapper.deleteById(id);
	}

	@Override
	public int update(SysUnitinfoExtendPojo pojo) {
		return sysUnitinfoExtendMapper.update(pojo);
	}

	@Override
	public SysUnitinfoExtendPojo getById(String id) {
		return sysUnitinfoExtendMapper.getById(id);
	}

	@Override
	public int getCount(Map<String, Object> queryParam) {
		return sysUnitinfoExtendMapper.getCount(queryParam);
	}

	@Override
	public List<SysUnitinfoExtendListDto> getList(Map<String, Object> queryParam) {
		return sysUnitinfoExtendMapper.getList(queryParam);
	}

}
