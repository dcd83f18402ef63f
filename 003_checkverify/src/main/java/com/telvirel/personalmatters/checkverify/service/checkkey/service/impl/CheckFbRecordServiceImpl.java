/*
 * Inserts record rows for a basic-info entry singly or in bulk, removes them by a filter map and
 * reads them back as a list. CheckFbRecordMapper does all the storage work, and only delete adds a
 * check of its own before delegating.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbRecordMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecordPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbRecordService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckFbRecordServiceImpl implements CheckFbRecordService {
    @Autowired
    private CheckFbRecordMapper checkFbRecordMapper;

    @Override
    public int insert(final CheckFbRecordPojo pojo) {
        return this.checkFbRecordMapper.insert(pojo);
    }


	@Override
	public int deleteByParam(Map<String, Object> delParam) {
		int t_rtn=0;
		// Both null and an empty map return 0 without a mapper call. A caller therefore gets 0
		// both when no rows matched and when no filter was given.
		if (null != delParam && delParam.size() > 0 && !delParam.isEmpty()) {
			t_rtn = checkFbRecordMapper.deleteByParam(delParam);
		}
		return t_rtn;		
	}
	@Override
	public int insertBatch(List<CheckFbRecordPojo> insertList) {
		return checkFbRecordMapper.insertBatch(insertList);
	}

	@Override
	public  List<CheckFbRecordPojo> getListByBasicinfoId(Map<String, Object> paramMap) {
		return checkFbRecordMapper.getListByBasicinfoId(paramMap);
	}

}
