/*
 * Implements the stock-remark service by forwarding each call unchanged to the injected mapper and
 * returning its result. It adds no checks, defaults or field stamping of its own.
 */
package com.telvirel.personalmatters.statistic.service.stock.impl;

import com.telvirel.personalmatters.statistic.domain.stock.dto.StaStockRemarkDto;
import com.telvirel.personalmatters.statistic.domain.stock.mapper.StaStockRemarkMapper;
import com.telvirel.personalmatters.statistic.domain.stock.pojo.StaStockRemarkPojo;
import com.telvirel.personalmatters.statistic.service.stock.StaStockRemarkService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaStockRemarkServiceImpl implements StaStockRemarkService {
    @Autowired
    private StaStockRemarkMapper staStockRemarkMapper;
    @Override
    public int insert(StaStockRemarkPojo pojo) {
        return staStockRemarkMapper.insert(pojo);
    }

    @Override
    public int deletePreData(Map<String, Object> param) {
        return staStockRemarkMapper.deletePreData(param);
    }

    @Override
    public List<StaStockRemarkDto> getStockRemarkData(Map<String, Object> params) {
        return staStockRemarkMapper.getStockRemarkData(params);
    }

    @Override
    public int update(StaStockRemarkDto newStockRemark) {
        return staStockRemarkMapper.update(newStockRemark);
    }
}
