/*
 * Stores one problem record by handing it to the injected CheckFbProblemMapper and returns the int
 * that mapper reports, unchanged.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.mapper.CheckFbProblemMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.fb.pojo.CheckFbProblemPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckFbProblemService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckFbProblemServiceImpl implements CheckFbProblemService {
    /**
     * Spring fills this field by injection when it builds the service, so it stays unset in an
     * instance created with new.
     */
    @Autowired
    private CheckFbProblemMapper checkFbProblemMapper;

    @Override
    public int insert(final CheckFbProblemPojo pojo) {
        return this.checkFbProblemMapper.insert(pojo);
    }
}
