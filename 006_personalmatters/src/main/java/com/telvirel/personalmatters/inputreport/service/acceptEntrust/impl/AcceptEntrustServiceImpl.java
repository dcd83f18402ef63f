/*
 * Delegates each call one-to-one to AcceptEntrustMapper and returns the mapper's int or value
 * unchanged. The only logic of its own is the guard in the three list methods. The single-record
 * saves and the two reads pass their argument, or nothing, straight through.
 */
package com.telvirel.personalmatters.inputreport.service.acceptEntrust.impl;

import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.mapper.AcceptEntrustMapper;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptCheckEntrustPojo;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptCheckNameListPojo;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptFeedbackPojo;
import com.telvirel.personalmatters.inputreport.domain.acceptEntrust.pojo.AcceptNameListEntrustMapPojo;
import com.telvirel.personalmatters.inputreport.service.acceptEntrust.AcceptEntrustService;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 接收监督检查委托数据，写入都经由 AcceptEntrustMapper。批量保存在列表为空时什么也不写，返回 0。
 */
@Service
public class AcceptEntrustServiceImpl implements AcceptEntrustService {

    @Autowired
    private AcceptEntrustMapper acceptEntrustMapper;

    @Override
    public int saveOrUpdateCheckEntrust(AcceptCheckEntrustPojo entrust) {
        // The entrust is not checked for null here; whatever the mapper does with it decides the
        // result.
        return acceptEntrustMapper.saveOrUpdateCheckEntrust(entrust);
    }

    @Override
    public int saveOrUpdateCheckFeedback(AcceptFeedbackPojo feedback) {
        return acceptEntrustMapper.saveOrUpdateCheckFeedback(feedback);
    }

    @Override
    public int saveNameListEntrustMap(List<AcceptNameListEntrustMapPojo> pojos) {
        // CollectionUtils.isEmpty is true for a null list as well as an empty one, so the mapper
        // never receives a null or empty batch.
        if (CollectionUtils.isEmpty(pojos)) {
            return 0;
        }
        return acceptEntrustMapper.saveNameListEntrustMap(pojos);
    }

    @Override
    public int saveOrUpdateCheckNameListKey(List<AcceptCheckNameListPojo> pojos) {
        if (CollectionUtils.isEmpty(pojos)) {
            return 0;
        }
        return acceptEntrustMapper.saveOrUpdateCheckNameListKey(pojos);
    }

    @Override
    public int saveOrUpdateCheckNameList(List<AcceptCheckNameListPojo> pojos) {
        if (CollectionUtils.isEmpty(pojos)) {
            return 0;
        }
        return acceptEntrustMapper.saveOrUpdateCheckNameList(pojos);
    }

    @Override
    public String getOrgan() {
        // Nothing is cached in this class, so each call queries through the mapper again.
        return acceptEntrustMapper.getOrgan();
    }

    @Override
    public List<String> getEntrustIdList() {
        return acceptEntrustMapper.getEntrustIdList();
    }
}
