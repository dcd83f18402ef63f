/*
 * Read-only service that returns the similar entries matched by paramMap, fetched through
 * CheckFbYmSimilarMapper.getListByBasicinfoId.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbYmSimilarMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbYmSimilar;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbYmSimilarService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckFbYmSimilarServiceImpl implements CheckFbYmSimilarService {
    @Autowired
    private CheckFbYmSimilarMapper checkFbYmSimilarMapper;

	@Override
	public  List<CheckFbYmSimilar> getListByBasicinfoId(Map<String, Object> paramMap) {
		// The mapper's query reads the map's keys, not this method, and the list it returns is
		// passed back as the same reference.
		return checkFbYmSimilarMapper.getListByBasicinfoId(paramMap);
	}

}
