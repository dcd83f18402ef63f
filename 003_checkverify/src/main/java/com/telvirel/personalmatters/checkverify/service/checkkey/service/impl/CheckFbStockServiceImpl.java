/*
 * Inserts stock rows singly or in batch and deletes them by a filter map, all through
 * CheckFbStockMapper. The delete path is the only place that checks its input.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbStockMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbStockPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbStockService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckFbStockServiceImpl implements CheckFbStockService {
    @Autowired
    private CheckFbStockMapper checkFbStockMapper;

    @Override
    public int insert(final CheckFbStockPojo pojo) {
        return this.checkFbStockMapper.insert(pojo);
    }


	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		int t_rtn=0;
		// An absent or empty delParam returns 0 without a mapper call. For example, passing an
		// empty HashMap yields 0 and no delete runs.
		if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			t_rtn = checkFbStockMapper.deleteByParam(delParam);
		}
		return t_rtn;	
	}
	@Override
	public int insertBatch(List<CheckFbStockPojo> insertList) {
		return checkFbStockMapper.insertBatch(insertList);
	}


}
