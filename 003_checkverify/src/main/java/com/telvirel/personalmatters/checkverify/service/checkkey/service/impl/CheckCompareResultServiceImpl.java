/*
 * Serves as the CheckCompareResultService by handing each argument straight to the
 * CheckCompareResultMapper method of the same name and returning its result unchanged. It adds no
 * checks, caching or state beyond the injected mapper.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResultListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResultMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResultPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResultService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckCompareResultServiceImpl implements CheckCompareResultService {

    @Autowired
    private CheckCompareResultMapper checkCompareResultMapper;

    @Override
    public int deleteById(String id) {
        return checkCompareResultMapper.deleteById(id);
    }

    @Override
    public CheckCompareResultPojo getById(String id) {
        return checkCompareResultMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> queryParam) {
        return checkCompareResultMapper.getCount(queryParam);
    }

    @Override
    public List<CheckCompareResultListDto> getList(Map<String, Object> queryParam) {
        return checkCompareResultMapper.getList(queryParam);
    }

    @Override
    public int updateCompareResult(Map<String, Object> map) {
        return checkCompareResultMapper.updateCompareResult(map);
    }

    @Override
    public int updateCompareResultKeyBatch(List<Map<String, Object>> mapList) {
        // The whole list goes to the mapper in one call; the returned int is whatever that batch
        // update reports.
        return checkCompareResultMapper.updateCompareResultKeyBatch(mapList);
    }

    @Override
    public void updateTotalResult(Map<String, Object> condition) {
        // Any count from the mapper is dropped, so callers cannot tell how many rows changed.
        checkCompareResultMapper.updateTotalResult(condition);
    }

}
