/*
 * Lists foreign publication entries that match a parameter map by delegating to
 * CheckForeignPublicationMapper.list, with no filtering or post-processing of its own.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.mapper.CheckForeignPublicationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignpublication.pojo.CheckForeignPublicationPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckForeignPublicationService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckForeignPublicationServiceImpl implements CheckForeignPublicationService {

	@Autowired
	private CheckForeignPublicationMapper checkForeignPublicationMapper;
	
	@Override
	public List<CheckForeignPublicationPojo> list(Map<String, Object> param) {
		// The mapper's query reads the filter keys in param. This method adds none of its own and
		// returns the mapper's list reference directly.
		return this.checkForeignPublicationMapper.list(param);
	}

}
