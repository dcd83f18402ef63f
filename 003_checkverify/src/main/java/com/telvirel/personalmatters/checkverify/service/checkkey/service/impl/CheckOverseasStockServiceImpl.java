/*
 * Spring service that serves overseas-stock list queries by handing the parameter map unchanged to
 * the injected mapper.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.mapper.CheckOverseasStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasstock.pojo.CheckOverseasStockPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckOverseasStockService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckOverseasStockServiceImpl implements CheckOverseasStockService {

	@Autowired
	private CheckOverseasStockMapper checkOverseasStockMapper;

	@Override
	public List<CheckOverseasStockPojo> list(Map<String, Object> param) {
		// The list comes straight from the mapper; nothing here filters or reorders it.
		return checkOverseasStockMapper.list(param);
	}
}
