/*
 * Looks up a unit's system setup row for the current calendar year, so the same unitId can yield a
 * different record once the year changes.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.mapper.CheckSystemSetupRandomMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.system.pojo.CheckSystemSetupRandomPojo;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckSystemSetupRandomService;

import java.util.Calendar;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl
 */
@Service
public class CheckSystemSetupRandomServiceImpl implements CheckSystemSetupRandomService {
    @Autowired
    private CheckSystemSetupRandomMapper checkSystemSetupRandomMapper;
    @Override
    public CheckSystemSetupRandomPojo getCheckSystemSetup(String unitId) {
        Calendar date = Calendar.getInstance();    //获取当前系统时间,年，月，日
        String year=String.valueOf(date.get(Calendar.YEAR));//获取年份
        // The year goes to the mapper as a decimal string taken from the JVM's default time zone,
        // so a call near midnight at year end depends on that zone.
        return checkSystemSetupRandomMapper.getCheckSystemSetupByYear(unitId,year);
    }

}
