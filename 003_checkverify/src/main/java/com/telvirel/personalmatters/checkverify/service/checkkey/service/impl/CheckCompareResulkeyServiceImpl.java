/*
 * Service for comparison result (比对结果) records. Reads, updates, deletes, counts and lists are
 * passed straight to CheckCompareResulkeyMapper. getKeyRemarks builds on the two lookups by
 * check-name id: it picks the random-check or the regular result, then gathers that result's
 * non-empty remark fields into a list for display.
 */
package com.telvirel.personalmatters.checkverify.service.checkkey.service.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.dto.CheckCompareResulkeyListDto;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.mapper.CheckCompareResulkeyMapper;
import com.telvirel.personalmatters.checkverify.domain.checkkey.compare.pojo.CheckCompareResulkeyPojo;
import com.telvirel.personalmatters.checkverify.service.checkkey.service.CheckCompareResulkeyService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 比对结果表
 */
@Service
public class CheckCompareResulkeyServiceImpl implements CheckCompareResulkeyService {

    @Autowired
    private CheckCompareResulkeyMapper checkCompareResulkeyMapper;


    @Override
    public int deleteById(String id) {
        return checkCompareResulkeyMapper.deleteById(id);
    }


    @Override
    public int update(CheckCompareResulkeyPojo pojo) {
        return checkCompareResulkeyMapper.update(pojo);
    }


    @Override
    public CheckCompareResulkeyPojo getById(String id) {
        return checkCompareResulkeyMapper.getById(id);
    }


    @Override
    public int getCount(Map<String, Object> queryParam) {
        return checkCompareResulkeyMapper.getCount(queryParam);
    }


    @Override
    public List<CheckCompareResulkeyListDto> getList(Map<String, Object> queryParam) {
        return checkCompareResulkeyMapper.getList(queryParam);
    }

    @Override
    public CheckCompareResulkeyPojo getByCheckNameId(String id) {
        return checkCompareResulkeyMapper.getByCheckNameId(id);
    }

    @Override
    public CheckCompareResulkeyPojo getRamdomByCheckNameId(String id) {
        return checkCompareResulkeyMapper.getRamdomByCheckNameId(id);
    }

    /**
     * The type selects the source: "0" reads the random-check result, and any other value, null
     * included, reads the regular one.
     */
    @Override
    public List<String> getKeyRemarks(String id, String type) {
        List<String> list = new ArrayList<>();
        CheckCompareResulkeyPojo byCheckNameId = null;
        if ("0".equals(type)) {
            byCheckNameId = getRamdomByCheckNameId(id);
        } else {
            byCheckNameId = getByCheckNameId(id);
        }
        // No matching result gives an empty list, never null, so callers can iterate without a
        // check.
        if (byCheckNameId == null) {
            return list;
        }
        // Remarks are added in a fixed order: passport, abroad, exit card, exit, emigrate,
        // unemigrate, house, invest, business. A null or "" remark is skipped, but one made only
        // of spaces is kept. Example: if only the house and business remarks are set, the list
        // holds those two, in that order.
        if (!StringUtils.isEmpty(byCheckNameId.getPassportRemark())) {
            list.add(byCheckNameId.getPassportRemark());//因私普通护照
        }
        if (!StringUtils.isEmpty(byCheckNameId.getAbroadRemark())) {
            list.add(byCheckNameId.getAbroadRemark());//出境证
        }
        if (!StringUtils.isEmpty(byCheckNameId.getExitCardRemark())) {
            list.add(byCheckNameId.getExitCardRemark());// 出入境通行证
        }
        if (!StringUtils.isEmpty(byCheckNameId.getExitRemark())) {
            list.add(byCheckNameId.getExitRemark());// 出入境通行证
        }
        if (!StringUtils.isEmpty(byCheckNameId.getEmigrateRemark())) {
            list.add(byCheckNameId.getEmigrateRemark());//移民备注
        }
        if (!StringUtils.isEmpty(byCheckNameId.getUnemigrateRemark())) {
            list.add(byCheckNameId.getUnemigrateRemark());//未批准移民备注
        }
        if (!StringUtils.isEmpty(byCheckNameId.getHouseRemark())) {
            list.add(byCheckNameId.getHouseRemark());
        }
        if (!StringUtils.isEmpty(byCheckNameId.getInvestRemark())) {
            list.add(byCheckNameId.getInvestRemark());//关于投资移民
        }
        if (!StringUtils.isEmpty(byCheckNameId.getBusinessRemark())) {
            list.add(byCheckNameId.getBusinessRemark());//经商
        }
        return list;
    }
}
