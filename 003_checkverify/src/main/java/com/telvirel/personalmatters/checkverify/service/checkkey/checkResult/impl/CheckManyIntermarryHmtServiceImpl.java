/*
 * Reads and writes CheckIntermarryHmtDO check-result records by passing each call straight to the
 * injected CheckManyIntermarryHmtMapper. The class adds no logic of its own. Arguments and return
 * values cross unchanged, so filtering, persistence and the meaning of the returned counts all
 * come from the mapper. Only save runs inside a Spring-managed transaction.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckIntermarryHmtDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyIntermarryHmtMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyIntermarryHmtService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 跨国（地区）婚姻—港澳台：核查结果服务实现类
 *
 */
@Service
public class CheckManyIntermarryHmtServiceImpl implements CheckManyIntermarryHmtService {

    /**
     * Spring fills this field at startup, and every method here depends on it.
     */
    @Autowired
    private CheckManyIntermarryHmtMapper checkIntermarryHmtMapper;

    @Override
    public CheckIntermarryHmtDO get(String id) {
        return checkIntermarryHmtMapper.get(id);
    }

    @Override
    public List<CheckIntermarryHmtDO> list(Map<String, Object> map) {
        return checkIntermarryHmtMapper.list(map);
    }

    /**
     * The transaction covers only this one mapper call, so a runtime exception thrown from it
     * rolls the write back under Spring's default rules.
     */
    @Transactional
    @Override
    public int save(CheckIntermarryHmtDO checkIntermarryHmt) {
        return checkIntermarryHmtMapper.save(checkIntermarryHmt);
    }

    @Override
    public int remove(String id) {
        return checkIntermarryHmtMapper.remove(id);
    }
}
