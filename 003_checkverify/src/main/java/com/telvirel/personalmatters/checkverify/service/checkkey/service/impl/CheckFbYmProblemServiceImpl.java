/*
 * Read-only service that returns the problem entries matched by paramMap, fetched through
 * CheckFbYmProblemMapper.getListByBasicinfoId.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbYmProblemMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmProblem;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbYmProblemService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckFbYmProblemServiceImpl implements CheckFbYmProblemService {
    @Autowired
    private CheckFbYmProblemMapper checkFbYmProblemMapper;

	@Override
	public   List<CheckFbYmProblem> getListByBasicinfoId(Map<String, Object> paramMap) {
		// The mapper's query reads the map's keys, not this method, so the key names callers must
		// set are defined by that query.
		return checkFbYmProblemMapper.getListByBasicinfoId(paramMap);
	}

}
