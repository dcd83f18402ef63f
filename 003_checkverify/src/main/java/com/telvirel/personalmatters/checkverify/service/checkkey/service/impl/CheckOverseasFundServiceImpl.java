/*
 * Lists overseas fund rows by passing the caller's filter map straight to CheckOverseasFundMapper.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.mapper.CheckOverseasFundMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.overseasfund.pojo.CheckOverseasFundPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckOverseasFundService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckOverseasFundServiceImpl implements CheckOverseasFundService {

    @Autowired
    private CheckOverseasFundMapper checkOverseasFundMapper;

    /**
     * Adds nothing of its own. The map's keys are read by the mapper query, and its result is
     * returned as is.
     */
    @Override
    public List<CheckOverseasFundPojo> list(Map<String, Object> param) {
        return checkOverseasFundMapper.list(param);
    }
}
