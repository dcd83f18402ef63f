/*
 * Spring service that carries out the stock code operations by handing each call directly to the
 * mapper. It adds no validation, caching or conversion, so int results, null lookups and any
 * mapper exceptions go back to the caller unchanged.
 */
package com.telvirel.personalmatters.management.service.code.stock.impl;

import com.telvirel.personalmatters.management.domain.code.stock.dto.CStockListDto;
import com.telvirel.personalmatters.management.domain.code.stock.mapper.CStockMapper;
import com.telvirel.personalmatters.management.domain.code.stock.pojo.CStockPojo;
import com.telvirel.personalmatters.management.service.code.stock.CStockService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CStockServiceImpl implements CStockService {
    /**
     * The only collaborator, injected by Spring and used by every method; the service holds no
     * other state.
     */
    @Autowired
    private CStockMapper cStockMapper;

    @Override
    public int insert(CStockPojo record) {
        return cStockMapper.insert(record);
    }

    @Override
    public int deleteById(String id) {
        return cStockMapper.deleteById(id);
    }

    @Override
    public int update(CStockPojo record) {
        return cStockMapper.update(record);
    }

    @Override
    public CStockPojo getById(String id) {
        return cStockMapper.getById(id);
    }

    @Override
    public int getCount(Map<String, Object> param) {
        return cStockMapper.getCount(param);
    }

    @Override
    public List<CStockListDto> getList(Map<String, Object> param) {
        return cStockMapper.getList(param);
    }
}
