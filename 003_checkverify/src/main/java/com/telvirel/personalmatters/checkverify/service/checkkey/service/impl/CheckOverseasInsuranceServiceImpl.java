/*
 * Spring service that answers overseas-insurance list queries by passing the caller's parameter
 * map straight to the mapper and returning its rows.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.mapper.CheckOverseasInsuranceMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasinsurance.pojo.CheckOverseasInsurancePojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckOverseasInsuranceService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckOverseasInsuranceServiceImpl implements CheckOverseasInsuranceService {

	@Autowired
	private CheckOverseasInsuranceMapper checkOverseasInsuranceMapper;

	@Override
	public List<CheckOverseasInsurancePojo> list(Map<String,Object> param) {
		// Nothing is validated or defaulted here, so every key the mapper's query reads must
		// already be in param.
		return checkOverseasInsuranceMapper.list(param);
	}
}
