/*
 * Inserts passport records singly or in batch, deletes them by a filter map and lists them per
 * basic-info id. Each call is passed straight to the injected CheckFbPassportMapper, which does
 * the persistence; the delete guard below is the only logic of its own.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbPassportMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbPassportPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbPassportService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckFbPassportServiceImpl implements CheckFbPassportService {
    @Autowired
    private CheckFbPassportMapper checkFbPassportMapper;

    @Override
    public int insert(final CheckFbPassportPojo pojo) {
        return this.checkFbPassportMapper.insert(pojo);
    }


	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		int t_rtn=0;
		// A null or empty filter map never reaches the mapper, and the method returns 0 instead.
		// This way the mapper's delete statement is never run without parameters.
		if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			t_rtn = checkFbPassportMapper.deleteByParam(delParam);
		}
		return t_rtn;	
	}
	@Override
	public int insertBatch(List<CheckFbPassportPojo> insertList) {
		return checkFbPassportMapper.insertBatch(insertList);
	}

	@Override
	public  List<CheckFbPassportPojo> getListByBasicinfoId(Map<String, Object> paramMap) {
		return checkFbPassportMapper.getListByBasicinfoId(paramMap);
	}

}
