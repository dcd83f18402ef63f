/*
 * Writes recertification records one at a time or as a list. Both calls go directly to
 * CheckFbRecertificationMapper, and its row count is returned untouched.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbRecertificationMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbRecertificationPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbRecertificationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckFbRecertificationServiceImpl implements CheckFbRecertificationService {
    @Autowired
    private CheckFbRecertificationMapper checkFbRecertificationMapper;

    @Override
    public int insert(final CheckFbRecertificationPojo pojo) {
        return this.checkFbRecertificationMapper.insert(pojo);
    }

	@Override
	public int insertBatch(List<CheckFbRecertificationPojo> insertList) {
		// Unlike the deleteByParam methods in the sibling services, this method does not check the
		// list for null or empty before the mapper sees it.
		return checkFbRecertificationMapper.insertBatch(insertList);		
	}

}
