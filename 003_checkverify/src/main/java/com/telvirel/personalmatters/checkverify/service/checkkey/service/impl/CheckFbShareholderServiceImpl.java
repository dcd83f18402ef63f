/*
 * Inserts shareholder rows one by one or as a batch and deletes them by a parameter map, each
 * through CheckFbShareholderMapper. This service has no read method.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbShareholderMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbShareholderPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbShareholderService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckFbShareholderServiceImpl implements CheckFbShareholderService {
    @Autowired
    private CheckFbShareholderMapper checkFbShareholderMapper;

    @Override
    public int insert(final CheckFbShareholderPojo pojo) {
        return this.checkFbShareholderMapper.insert(pojo);
    }


	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		int t_rtn=0;
		// When delParam is null or empty, the mapper is skipped and t_rtn keeps its initial value
		// of 0, which is what the caller receives.
		if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			t_rtn = checkFbShareholderMapper.deleteByParam(delParam);
		}
		return t_rtn;	
	}
	@Override
	public int insertBatch(List<CheckFbShareholderPojo> insertList) {
		return checkFbShareholderMapper.insertBatch(insertList);
	}

}
