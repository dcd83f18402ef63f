/*
 * Persists signature records through CheckFbSignMapper, either one at a time or as a list in a
 * single mapper call. Both methods only forward the call and return the mapper's int.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbSignMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbSignPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbSignService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckFbSignServiceImpl implements CheckFbSignService {
    @Autowired
    private CheckFbSignMapper checkFbSignMapper;

    @Override
    public int insert(final CheckFbSignPojo pojo) {
        return this.checkFbSignMapper.insert(pojo);
    }

	@Override
	public int insertBatch(List<CheckFbSignPojo> insertList) {
		// Whatever insertList holds, including null or an empty list, is forwarded as is.
		return checkFbSignMapper.insertBatch(insertList);		
	}

}
