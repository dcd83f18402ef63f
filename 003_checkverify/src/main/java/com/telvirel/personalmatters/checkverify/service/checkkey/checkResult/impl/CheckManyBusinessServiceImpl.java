/*
 * Lists business records through CheckManyBusinessMapper in three forms: CheckBusinessDO rows,
 * agency business entries and stock business entries, each from its own mapper query that takes a
 * map of parameters. Every method is a read that passes its map on and returns the mapper's list
 * unchanged, and none is transactional.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckAgencyBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.business.pojo.CheckStockBusiness;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckBusinessDO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckManyBusinessMapper;
import com.telvirel.personalmatters.checkverify.service.checkkey.checkResult.CheckManyBusinessService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CheckManyBusinessServiceImpl implements CheckManyBusinessService {

    @Autowired
    private CheckManyBusinessMapper checkBusinessMapper;

    @Override
    public List<CheckBusinessDO> list(Map<String, Object> map) {
        return checkBusinessMapper.list(map);
    }

    /**
     * Returns CheckAgencyBusiness objects from the business pojo package rather than a DTO, yet it
     * goes through the same mapper as list.
     */
    @Override
    public List<CheckAgencyBusiness> agencyBusinessList(Map<String, Object> param) {
        return checkBusinessMapper.agencyBusinessList(param);
    }

    @Override
    public List<CheckStockBusiness> stockBusinessList(Map<String, Object> param) {
        return checkBusinessMapper.stockBusinessList(param);
    }
}
