/*
 * Collects relation rows and writes them, and flags relations by amount gap. appendRelation adds
 * one CheckRelationDTO with a fresh random UUID to a list the caller owns. The caller then passes
 * the whole list to the stock, fund or insurance update, which runs it as one mapper call inside a
 * transaction. calculateEightBold sets table and column names for one asset type and asks the
 * mapper for paired amounts. It then maps each relation number to true when the fk amount exceeds
 * the tb amount by more than 0.1.
 */
package com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.impl;

import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckRelationCalculateDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.dto.CheckRelationDTO;
import com.telvirel.personalmatters.checkverify.domain.checkkey.checkResult.mapper.CheckRelationMapper;
import com.telvirel.personalmatters.checkverify.service.checkrandom.checkResultsCompare.CheckRelationService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CheckRelationServiceImpl implements CheckRelationService {

    @Autowired
    private CheckRelationMapper relationMapper;

    @Override
    public void appendRelation(List<CheckRelationDTO> list, String tbId, String fkId, String relationNum, String isSystem, String autoCompare) {
        // Modifies the caller's list in place and never checks for duplicates, so appending the
        // same tbId/fkId pair twice gives two rows with different ids.
        CheckRelationDTO dto = new CheckRelationDTO();
        dto.setId(UUID.randomUUID().toString());
        dto.setTbid(tbId);
        dto.setFkid(fkId);
        dto.setRelationNum(relationNum);
        dto.setIsSystem(isSystem);
        dto.setAutoCompare(autoCompare);
        list.add(dto);
    }

    @Transactional
    @Override
    public void updateStockRelation(List<CheckRelationDTO> list, String relieveFlag) {
        // A null or empty list skips the mapper entirely, so the mapper never receives an empty
        // collection and no transaction work is done.
        if (list != null && list.size() > 0) {
            // Only the exact string "1" selects the relieve statement; null or any other value
            // takes the normal update, and the constant-first equals avoids a NullPointerException
            // on a null flag.
            if ("1".equals(relieveFlag)) {
                // Table names are passed as plain strings, so the same two mapper statements serve
                // stock, fund and insurance.
                relationMapper.updateRelationForRelieve(list, "t_check_stock", "t_check_fb_stock", "t_check_stock_relation_temp");
            } else {
                relationMapper.updateRelation(list, "t_check_stock", "t_check_fb_stock", "t_check_stock_relation_temp");
            }
        }
    }

    @Transactional
    @Override
    public void updateFundRelation(List<CheckRelationDTO> list, String relieveFlag) {
        if (list != null && list.size() > 0) {
            if ("1".equals(relieveFlag)) {
                relationMapper.updateRelationForRelieve(list, "t_check_fund", "t_check_fb_stock", "t_check_fund_relation_temp");
            } else {
                relationMapper.updateRelation(list, "t_check_fund", "t_check_fb_stock", "t_check_fund_relation_temp");
            }
        }
    }

    @Transactional
    @Override
    public void updateInsuranceRelation(List<CheckRelationDTO> list, String relieveFlag) {
        if (list != null && list.size() > 0) {
            if ("1".equals(relieveFlag)) {
                relationMapper.updateRelationForRelieve(list, "t_check_insurance", "t_check_fb_insurance", "t_check_insurance_relation_temp");
            } else {
                relationMapper.updateRelation(list, "t_check_insurance", "t_check_fb_insurance", "t_check_insurance_relation_temp");
            }
        }
    }

    @Override
    public Map<String, Boolean> calculateEightBold(String id, String checkType, String basicId, String type) {
        // The shared parameters are built first, and the switch below only adds table and
        // amount-column keys for the given asset type.
        Map<String, Object> param = CheckCompareHandler.commonParam(null, basicId, checkType);
        // A null type throws NullPointerException on a String switch. An unknown type hits default
        // and adds no table keys, yet the map is still sent to the mapper. "BX" sets no "type"
        // key, unlike "GP" and "JJ".
        switch (type) {
            case "GP":
                param.put("type", "股票");
                param.put("tbl_check_tb", "t_check_stock");
                param.put("tbl_check_tb_amount", "market_value");
                param.put("tbl_check_fk", "t_check_fb_stock");
                param.put("tbl_check_fk_amount", "market_value");
                break;
            case "JJ":
                param.put("type", "基金");
                param.put("tbl_check_tb", "t_check_fund");
                param.put("tbl_check_tb_amount", "market_value");
                param.put("tbl_check_fk", "t_check_fb_stock");
                param.put("tbl_check_fk_amount", "market_value");
                break;
            case "BX":
                param.put("tbl_check_tb", "t_check_insurance");
                param.put("tbl_check_tb_amount", "premium");
                param.put("tbl_check_fk", "t_check_fb_insurance");
                param.put("tbl_check_fk_amount", "premium");
                break;
            default:
                break;
        }
        // Returns an empty map when the query yields no rows. Rows sharing a relation number
        // overwrite each other, so the last one wins.
        List<CheckRelationCalculateDTO> data = relationMapper.calculateEightRelationAmount(param);
        Map<String, Boolean> result = new HashMap<>();
        for (CheckRelationCalculateDTO dto : data) {
            // Worked example: tb "100", fk "100.15" gives a diff of 0.15 > 0.1, which is true.
            // With fk "100.1" the diff equals 0.1, compareTo returns 0, and the result is false.
            result.put(dto.getRelationNum(), this.fkGtTb(dto.getTbAmount(), dto.getFkAmount(), 0.1));
        }
        return result;
    }

    /**
     * Blank amounts count as 0, so tb blank and fk "0.2" gives true. A non-numeric string makes
     * the BigDecimal constructor throw NumberFormatException. BigDecimal.valueOf turns 0.1 into
     * exactly 0.1 through Double.toString, so the threshold carries no binary rounding error.
     */
    private boolean fkGtTb(String tb, String fk, double difference) {
        BigDecimal diff = new BigDecimal(StringUtils.isBlank(fk) ? "0" : fk).subtract(new BigDecimal(StringUtils.isBlank(tb) ? "0" : tb));
        return diff.compareTo(BigDecimal.valueOf(difference)) > 0;
    }
}
