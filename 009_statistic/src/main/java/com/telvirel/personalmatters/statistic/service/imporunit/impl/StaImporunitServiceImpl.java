/*
 * Implements the import-history service by delegating to the injected StaImporunitMapper. Only
 * insertImportHistoryUnit adds logic, choosing between update and insert by a lookup on year, unit
 * code and unit name.
 */
package com.telvirel.personalmatters.statistic.service.imporunit.impl;

import com.google.common.collect.Maps;
import com.telvirel.personalmatters.statistic.domain.imporunit.dto.StaImporunitForEncryptCheckDto;
import com.telvirel.personalmatters.statistic.domain.imporunit.mapper.StaImporunitMapper;
import com.telvirel.personalmatters.statistic.domain.imporunit.pojo.StaImporunitPojo;
import com.telvirel.personalmatters.statistic.service.imporunit.StaImporunitService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StaImporunitServiceImpl implements StaImporunitService {
    @Autowired
    private StaImporunitMapper staImporunitMapper;
    @Override
    public List<StaImporunitForEncryptCheckDto> getListForEncryptCheck(Map<String, Object> queryParam) {
        return staImporunitMapper.getListForEncryptCheck(queryParam);
    }

    @Override
    public int insertImportHistoryUnit(StaImporunitPojo staImporunitPojo) {
        // Year, unitCode and unitName together form the lookup key. A record differing in any one
        // of them counts as new; for example, the same code and name in another year is inserted,
        // not updated.
        HashMap<String, Object> param = Maps.newHashMap();
        param.put("year", staImporunitPojo.getYear());
        param.put("unitCode", staImporunitPojo.getUnitCode());
        param.put("unitName", staImporunitPojo.getUnitName());
        int count = staImporunitMapper.getCountByCondition(param);
        // Both branches return the mapper's own row count. When a match exists, the whole pojo
        // goes to updateHistory, and the rows that update touches are decided by the mapper, not
        // by this map.
        if (count > 0) {
            return staImporunitMapper.updateHistory(staImporunitPojo);
        } else {
            return staImporunitMapper.insert(staImporunitPojo);
        }
    }

    @Override
    public List<String> getVersionByunitIds(List<String> unitIds) {
        return staImporunitMapper.getVersionByunitIds(unitIds);
    }
}
