/*
 * Reads and writes CheckSalaryDO check results by forwarding get, list, save and remove straight
 * to the injected CheckManySalaryMapper. Arguments and results pass through untouched. Only save
 * runs under @Transactional.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckSalaryDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManySalaryMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManySalaryService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 薪酬录入：核查结果服务实现类
 *
 */
@Service
public class CheckManySalaryServiceImpl implements CheckManySalaryService {

    /**
     * This field is injected by Spring and shared by every method.
     */
    @Autowired
    private CheckManySalaryMapper checkSalaryMapper;

    @Override
    public CheckSalaryDO get(String id) {
        return checkSalaryMapper.get(id);
    }

    @Override
    public List<CheckSalaryDO> list(Map<String, Object> map) {
        return checkSalaryMapper.list(map);
    }

    /**
     * The single mapper write is rolled back if it throws a runtime exception.
     */
    @Transactional
    @Override
    public int save(CheckSalaryDO checkSalary) {
        return checkSalaryMapper.save(checkSalary);
    }

    /**
     * Removal starts no transaction of its own.
     */
    @Override
    public int remove(String id) {
        return checkSalaryMapper.remove(id);
    }
}
