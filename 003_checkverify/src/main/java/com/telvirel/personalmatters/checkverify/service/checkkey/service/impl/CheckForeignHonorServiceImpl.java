/*
 * Lists foreign honor entries that match a parameter map by delegating to
 * CheckForeignHonorMapper.list, with no filtering or post-processing of its own.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.mapper.CheckForeignHonorMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.foreignhonor.pojo.CheckForeignHonorPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckForeignHonorService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckForeignHonorServiceImpl implements CheckForeignHonorService {

	@Autowired
	private CheckForeignHonorMapper checkForeignHonorMapper;
	
	@Override
	public List<CheckForeignHonorPojo> list(Map<String, Object> param) {
		// The mapper's query reads the filter keys in param. This layer adds none and passes the
		// returned list back unchanged.
		return this.checkForeignHonorMapper.list(param);
	}

}
