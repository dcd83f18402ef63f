/*
 * Buckets investment records by their combined stock, fund and insurance total into five ranges
 * plus a 合计 bucket, then turns the buckets into summary rows. process is called once per record
 * and adds to statData, which the instance keeps across calls, so getResultSumRow reports every
 * record processed so far.
 */
package com.telvirel.personalmatters.statistic.service.sum.countprocessor;

import com.telvirel.personalmatters.inputreport.domain.sum.vo.SumRow;
import com.telvirel.personalmatters.statistic.domain.sum.pojo.MiddleBasicInfoDetail;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DomesticInvest2023CountProcessor extends CountProcessor {

    /**
     * Keyed by bucket name, each value being a structure from getEmptyStatData that fillStateData
     * updates. The constructor creates all six keys, so every bucket exists even when no record
     * reaches it.
     */
    private Map<String, Map<String, Map<String, Integer>>> statData = new HashMap<>();

    public DomesticInvest2023CountProcessor() {
        this.statData.put("合计", getEmptyStatData());
        this.statData.put("0-10", getEmptyStatData());
        this.statData.put("10-50", getEmptyStatData());
        this.statData.put("50-100", getEmptyStatData());
        this.statData.put("100-1000", getEmptyStatData());
        this.statData.put("1000", getEmptyStatData());
    }

    @Override
    public void process(MiddleBasicInfoDetail detail) {
        // Stays null unless at least one of the three totals is present, so a record with all
        // three null reaches isEmpty with null.
        BigDecimal investTotal = null;
        if (detail.getInvestStockTotal() != null){
            if (investTotal == null){
                investTotal = BigDecimal.ZERO;
            }
            investTotal = investTotal.add(new BigDecimal(detail.getInvestStockTotal().doubleValue()));
        }
        if (detail.getInvestFundTotal() != null){
            if (investTotal == null){
                investTotal = BigDecimal.ZERO;
            }
            investTotal = investTotal.add(new BigDecimal(detail.getInvestFundTotal().doubleValue()));
        }
        if (detail.getInvestInsuranceTotal() != null){
            if (investTotal == null){
                investTotal = BigDecimal.ZERO;
            }
            investTotal = investTotal.add(new BigDecimal(detail.getInvestInsuranceTotal().doubleValue()));
        }
        if (isEmpty(investTotal)) {
            return;
        }
        double total = investTotal.doubleValue();
        // Lower bounds are inclusive: 9.99 goes to "0-10", 10 to "10-50", and 1000 or more to
        // "1000".
        if (total < 10) {
            fillStateData(this.statData, "0-10", detail);
        } else if (total < 50) {
            fillStateData(this.statData, "10-50", detail);
        } else if (total < 100) {
            fillStateData(this.statData, "50-100", detail);
        } else if (total < 1000) {
            fillStateData(this.statData, "100-1000", detail);
        } else {
            fillStateData(this.statData, "1000", detail);
        }
        // Each counted record lands in exactly one range and also in 合计; for example, stock 30
        // plus insurance 25 gives 55, counted under "50-100" and 合计.
        fillStateData(this.statData, "合计", detail);
    }

    @Override
    public List<SumRow> getResultSumRow() {
        // Each bucket key maps to a row key, a label in 万元 and a third value running from 1 to 6
        // in the listed order.
        Map<String, String[]> keyNameMap = new HashMap<>();
        keyNameMap.put("合计", new String[]{"all", "合计", "1"});
        keyNameMap.put("0-10", new String[]{"1", "10万元以下", "2"});
        keyNameMap.put("10-50", new String[]{"2", "10万-50万元", "3"});
        keyNameMap.put("50-100", new String[]{"3", "50万-100万元", "4"});
        keyNameMap.put("100-1000", new String[]{"4", "100万-1000万元", "5"});
        keyNameMap.put("1000", new String[]{"5", "1000万元及以上", "6"});
        // Builds one root row over all buckets and returns only its child rows.
        return generateRowForStatData("all", "all", this.statData, new EnumerableKeyRowKeyToRowNameMapper(keyNameMap)).getChild();
    }
}
