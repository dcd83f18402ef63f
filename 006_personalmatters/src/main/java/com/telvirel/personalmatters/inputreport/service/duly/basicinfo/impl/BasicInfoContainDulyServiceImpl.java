/*
 * Spring service that implements the interface by passing the parameter map straight to
 * BasicInfoContainDulyMapper and returning its list unchanged.
 */
package com.telvirel.personalmatters.inputreport.service.duly.basicinfo.impl;

import com.telvirel.personalmatters.inputreport.domain.basicinfo.dto.BasicInfoExport;
import com.telvirel.personalmatters.inputreport.domain.duly.mapper.BasicInfoContainDulyMapper;
import com.telvirel.personalmatters.inputreport.service.duly.basicinfo.BasicInfoContainDulyService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BasicInfoContainDulyServiceImpl implements BasicInfoContainDulyService {

	/**
	 * Spring injects the mapper into this field, which is the class's only state.
	 */
	@Autowired
	private BasicInfoContainDulyMapper mapper;
	
	@Override
	public List<BasicInfoExport> getNotRepeatList(Map<String, Object> param) {
		// No filtering or checks happen here, so whatever the mapper returns, whether empty or
		// null, reaches the caller as is.
		return mapper.getNotRepeatList(param);
	}

}
