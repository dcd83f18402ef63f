/*
 * Lists matter remarks that match a parameter map by delegating to CheckMatterRemarkMapper.list,
 * with no filtering or post-processing of its own.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.mapper.CheckMatterRemarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.matterremark.pojo.CheckMatterRemarkPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckMatterRemarkService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckMatterRemarkServiceImpl implements CheckMatterRemarkService {

	@Autowired
	private CheckMatterRemarkMapper checkMatterRemarkMapper;
	
	@Override
	public List<CheckMatterRemarkPojo> list(Map<String, Object> param) {
		// The mapper's query reads the filter keys in param. This layer adds none and passes the
		// returned list back unchanged.
		return this.checkMatterRemarkMapper.list(param);
	}

}
