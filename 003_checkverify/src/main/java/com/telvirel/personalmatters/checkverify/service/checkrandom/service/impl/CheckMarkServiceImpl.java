/*
 * Wraps CheckMarkMapper for inspection marks: most methods forward to the mapper and return its
 * result, while refreshMark runs fixed clear and refresh mapper calls, chosen by type, relative to
 * the current year.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.dto.CheckMarkListDto;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.mapper.CheckMarkMapper;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.checkMark.pojo.CheckMarkPojo;
import com.telvirel.personalmatters.checkverify.domain.checkrandom.developRandomPlan.dto.CheckRandomBasicinfoListDto;
import com.telvirel.personalmatters.checkverify.service.checkrandom.service.CheckMarkService;
import com.telvirel.personalmatters.common.util.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查验标记Service业务层处理
 */
@Service
public class CheckMarkServiceImpl implements CheckMarkService {

    @Autowired
    private CheckMarkMapper checkMarkMapper;

    @Override
    public int insert(CheckMarkPojo pojo) {
        return checkMarkMapper.insert(pojo);
    }

    @Override
    public int deleteById(String id) {
        return checkMarkMapper.deleteById(id);
    }

    @Override
    public int update(CheckMarkPojo pojo) {
        return checkMarkMapper.update(pojo);
    }

    @Override
    public CheckMarkPojo getById(String id) {
        return checkMarkMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return checkMarkMapper.getCount(queryParam);
    }

    @Override
    public List<CheckRandomBasicinfoListDto> getList(Map<String, Object> queryParam) {
        return checkMarkMapper.getList(queryParam);
    }

    @Override
    public List<CheckMarkListDto> getExportList(Map<String, Object> queryParam) {
        return checkMarkMapper.getExportList(queryParam);
    }

    @Override
    public int getcheckCount(Map<String, Object> param) {
        return checkMarkMapper.getCheckCount(param);
    }

    @Override
    public int clearCheckId(String id) {
        return checkMarkMapper.clearCheckId(id);
    }

    @Override
    public List<CheckMarkListDto> getCheckStateList(Map<String, Object> queryParam) {
        return checkMarkMapper.getCheckStateList(queryParam);
    }

    /**
     * 刷新查验标记
     *
     * @param type     查验类型
     * @param termDate 核查期间开始日期
     */
    @Override
    public void refreshMark(String type, String termDate) {
        int thisYear = DateUtils.getYear(new Date());
        //清除今年的自动标记和去年的基础信息自动标记
        checkMarkMapper.clearMarkAutoSign(thisYear);
        // Clearing runs before any refresh, so the refresh calls rebuild automatic marks instead
        // of adding to stale ones.
        checkMarkMapper.clearBasicAutoSign(thisYear - 1);
        // One map is reused and grows, so each mapper call sees every key put before it, not only
        // the ones set nearby.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("thisYear", thisYear);
        //类型0：标记随机查验，并按前两年至今年的范围标记关键查验
        if ("0".equals(type)) {
            // termDate should hold only a date, as a midnight time is appended; the window ends at
            // the current time.
            param.put("startDate", termDate + " 00:00:00");
            param.put("endDate", DateUtils.currentTime());
            checkMarkMapper.refreshRandomMark(param);
            // Three years inclusive, thisYear - 2 to thisYear; "year" is not yet in the map for
            // this call.
            param.put("startYear", thisYear - 2);
            param.put("endYear", thisYear);
            checkMarkMapper.refreshKeyMark(param);
        }
        param.put("year", thisYear - 1);
        //类型2、3：标记关键查验
        if ("2".equals(type) || "3".equals(type)) {
            // This call gets thisYear and year (last year) but no startYear or endYear; other
            // types, including "1" or null, skip both key refreshes.
            checkMarkMapper.refreshKeyMark(param);
        }
        //基础信息自动标记
        checkMarkMapper.refreshBasicSign(param);
    }
}
